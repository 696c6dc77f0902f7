package weblogic.security.service;

/**
 * A security service call was given a missing or unknown argument (a realm, a service type).
 */
public class InvalidParameterException extends SecurityServiceRuntimeException {

    public InvalidParameterException() {
        super();
    }

    public InvalidParameterException(String s) {
        super(s);
    }

    public InvalidParameterException(String s, Throwable t) {
        super(s, t);
    }

    public InvalidParameterException(Throwable t) {
        super(t);
    }
}
