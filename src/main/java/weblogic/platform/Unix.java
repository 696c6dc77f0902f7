package weblogic.platform;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * The Unix operating system. The effective user and group are read with id(1); a Java process
 * cannot change its own user or group, so the setters report that they did not.
 */
public class Unix extends OperatingSystem {

    public Unix() {
    }

    public String getEffectiveUser() {
        return id("-un");
    }

    public String getEffectiveGroup() {
        return id("-gn");
    }

    private static String id(String option) {
        try {
            Process p = Runtime.getRuntime().exec(new String[] { "id", option });
            BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()));
            String line = r.readLine();
            r.close();
            p.waitFor();
            return line == null ? null : line.trim();
        } catch (IOException e) {
            return null;
        } catch (InterruptedException e) {
            return null;
        }
    }
}
