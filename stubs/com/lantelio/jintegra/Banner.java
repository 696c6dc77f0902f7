// Stand-in for the COM bridge runtime's Banner: the product name that the log and the licence
// check print.
package com.lantelio.jintegra;

public class Banner {
    public static final String productName = "COM bridge runtime stand-in " + Version.getVersion();

    public static void printBanner() {
        System.err.println(productName);
    }
}
