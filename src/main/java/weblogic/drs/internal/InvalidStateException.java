package weblogic.drs.internal;

/**
 * An update was asked to do something that its current state does not allow.
 */
public class InvalidStateException extends Exception {
    public InvalidStateException(String msg) {
        super(msg);
    }
}
