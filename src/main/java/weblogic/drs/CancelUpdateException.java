package weblogic.drs;

import weblogic.utils.NestedException;

public class CancelUpdateException extends NestedException {
    public CancelUpdateException(String msg) {
        super(msg);
    }

    public CancelUpdateException(Throwable cause) {
        super(cause);
    }
}
