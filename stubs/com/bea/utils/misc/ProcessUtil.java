// Stand-in for the licence library's ProcessUtil (the library can't be had): where the licence
// file of a product would be.
package com.bea.utils.misc;

import java.io.File;

public final class ProcessUtil {
    private ProcessUtil() {}

    public static File getProcessPathName(String product, String release) {
        return new File(System.getProperty("bea.home", "."), "license.bea");
    }
}
