package weblogic.t3.srvr;

import weblogic.utils.NestedException;

/**
 * A startup class whose failure is fatal failed, so the server cannot start.
 */
public class FatalStartupException extends NestedException {
    public FatalStartupException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
