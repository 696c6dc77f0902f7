package weblogic.t3.srvr;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * The server's console when console input is enabled: it reads standard input until the command
 * "shutdown" shuts the server down (or the input ends).
 */
final class T3SrvrConsole {

    void processCommands() {
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        while (true) {
            String line;
            try {
                line = in.readLine();
            } catch (IOException e) {
                return;
            }
            if (line == null) return;
            if (line.trim().equalsIgnoreCase("shutdown")) {
                try {
                    System.out.println(T3Srvr.getT3Srvr().requestShutdownFromConsole());
                    return;
                } catch (SecurityException e) {
                    System.out.println(e.getMessage());
                }
            }
        }
    }
}
