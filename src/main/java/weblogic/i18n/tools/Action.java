package weblogic.i18n.tools;

/**
 * Contains logging information.
 * This is a simple class that is used to specify the action associated
 * with a log message.
 */
public final class Action extends CData {
    /**
     * Creates a new empty <tt>Action</tt>.
     */
    public Action() {}

    /**
     * Creates a new <tt>Action</tt> and sets the action (text) to
     * <tt>cdata</tt>.
     *
     * @param cdata the text of this <tt>Action</tt>.
     */
    public Action(String cdata) {
        // setCdata appends, so this text is added to the empty string set by the CData
        // constructor.
        setCdata(cdata);
    }
}
