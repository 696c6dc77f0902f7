package weblogic.application;

import weblogic.utils.NestedException;

/**
 * A module of an application could not be deployed, started or undeployed.
 */
public class ModuleException extends NestedException {
    public ModuleException(String msg) {
        super(msg);
    }

    public ModuleException(String msg, Throwable cause) {
        super(msg, cause);
    }

    /** The failure of the module's own code, null when there is none. */
    public Throwable getTargetException() {
        return getNestedException();
    }
}
