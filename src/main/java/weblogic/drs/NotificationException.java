package weblogic.drs;

import weblogic.utils.NestedException;

public class NotificationException extends NestedException {
    public NotificationException(String msg) {
        super(msg);
    }

    public NotificationException(Throwable cause) {
        super(cause);
    }
}
