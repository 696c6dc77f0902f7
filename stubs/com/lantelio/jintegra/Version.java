// Stand-in for the COM bridge runtime's Version: the version that generated wrappers record.
package com.lantelio.jintegra;

public class Version {
    public static String getVersion() {
        return "1.4.1";
    }
}
