package weblogic.i18n.tools;

/**
 * An <tt>Exception</tt> that indicates that a duplicate element might
 * have been added to the resource bundle.
 *
 * @see BasicMessage
 */
public final class DuplicateElementException extends Exception {
    // Exception is Serializable.
    private static final long serialVersionUID = -1361690185631144717L;
    
    /**
     * Constructs a <tt>DuplicateElementException</tt> with the 
     * specified detail message.  A detail message is a <tt>String</tt>
     * that describes this particular exception.
     *
     * @param s the detail message.
     */
    public DuplicateElementException(String s) {
	// The message is passed to the superclass unchanged.
	super(s);
    }
}
