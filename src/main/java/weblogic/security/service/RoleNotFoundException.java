/*
 * Security-service exception type with four constructors, each passing its message and cause
 * unchanged to SecurityServiceException.
 */
package weblogic.security.service;

public class RoleNotFoundException extends SecurityServiceException {

    public RoleNotFoundException() {
        super();
    }

    public RoleNotFoundException(String s) {
        super(s);
    }

    public RoleNotFoundException(String s, Throwable t) {
        super(s, t);
    }

    public RoleNotFoundException(Throwable t) {
        super(t);
    }
}
