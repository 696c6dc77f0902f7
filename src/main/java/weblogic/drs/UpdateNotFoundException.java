package weblogic.drs;

/**
 * No update of the given version or data item is known.
 */
public class UpdateNotFoundException extends Exception {
    public UpdateNotFoundException(String msg) {
        super(msg);
    }
}
