package weblogic;

import weblogic.kernel.Kernel;
import weblogic.t3.srvr.T3Srvr;

/**
 * Starts the server. The process is marked as a server first: the boot identity that
 * T3Srvr.run reads before initializing is kept by the server's Admin, which only a server has.
 */
public class Server {
    public static void main(String[] args) {
        Kernel.setIsServer(true);
        System.exit(T3Srvr.run(args));
    }
}
