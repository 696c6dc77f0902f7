package weblogic.ejb20;

import weblogic.utils.NestedException;

/**
 * A fault in an EJB module found while deploying it or reading its descriptors, with the exception
 * that caused it, if any.
 */
public class WLDeploymentException extends NestedException {

    private static final long serialVersionUID = 1L;

    public WLDeploymentException(String message) {
        super(message);
    }

    public WLDeploymentException(String message, Throwable cause) {
        super(message, cause);
    }

    public Throwable getEmbeddedThrowable() {
        return getNested();
    }
}
