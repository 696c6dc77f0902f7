package weblogic.drs;

import weblogic.utils.NestedException;

public class RegisterException extends NestedException {
    public RegisterException(String msg) {
        super(msg);
    }

    public RegisterException(Throwable cause) {
        super(cause);
    }
}
