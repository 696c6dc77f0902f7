// Stand-in for the COM bridge runtime's Dispatch, the base of the generated wrappers: here only
// the runtime switches that the bridge's own classes read (debug output, the version line, and
// the always-off control flag of the NDR readers).
package com.lantelio.jintegra;

public class Dispatch {
    public static boolean debug = false;
    public static String versionInfo = "COM bridge runtime stand-in " + Version.getVersion();
    static final boolean controlFlag = false;
}
