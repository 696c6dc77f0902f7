/*
 * Sends DRS diagnostic messages to one shared log stream named "DRS", errors at error level and
 * other messages at debug level.
 */
package weblogic.drs.internal;

import weblogic.common.internal.LogOutputStream;

public final class DRSDebug {
    
    public static final boolean DEBUG = true;

    private static final LogOutputStream log = new LogOutputStream("DRS");
    
    public static final void error(String msg) {
        log.error(msg);
    }

    public static final void log(String msg) {
        log.debug(msg);
    }

}
