// Stand-in for the COM bridge runtime's Version: the version that generated wrappers record, the
// java2com tool's own product version.
package com.lantelio.jintegra;

public class Version {
    public static String getVersion() {
        return com.lantelio.java2com.Strings.PRODUCT_VERSION;
    }
}
