package weblogic.time.common;

/**
 * A trigger could not be scheduled or cancelled.
 */
public class TimeTriggerException extends Exception {
    public TimeTriggerException(String msg) {
        super(msg);
    }
}
