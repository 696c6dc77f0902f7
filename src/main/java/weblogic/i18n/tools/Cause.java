package weblogic.i18n.tools;

/**
 * Contains logging information.
 * This is a simple class that is used to specify the cause associated
 * with a log message.
 */
public final class Cause extends CData {
    /**
     * Creates a new empty <tt>Cause</tt>.
     */
    public Cause() {}

    /**
     * Creates a new <tt>Cause</tt> and sets the cause (text) to
     * <tt>cdata</tt>.
     *
     * @param cdata the text of this <tt>Cause</tt>.
     */
    public Cause(String cdata) {
        // setCdata appends, so this text is added to the empty string set by the CData
        // constructor.
        setCdata(cdata);
    }
}
