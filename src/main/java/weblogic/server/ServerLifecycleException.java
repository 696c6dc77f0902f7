/*
 * Exception for server lifecycle failures; each constructor passes its message and/or cause
 * straight to the NestedException base.
 */
package weblogic.server;

import weblogic.utils.NestedException;

public class ServerLifecycleException extends NestedException {

    public ServerLifecycleException() {
        super();
    }

    public ServerLifecycleException(String s) {
        super(s);
    }

    public ServerLifecycleException(Throwable t) {
        super(t);
    }

    public ServerLifecycleException(String message, Throwable cause) {
        super(message, cause);
    }

}
