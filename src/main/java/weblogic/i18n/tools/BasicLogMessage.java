package weblogic.i18n.tools;

/**
 * Used to store information about a message.
 * This is an abstract class.  Stores the information for the message
 * including &lt;action&gt;, &lt;cause&gt;, and &lt;detail&gt;.
 */
public abstract class BasicLogMessage extends BasicMessage {
    /**
     * The detail of the message.
     */
    protected MessageDetail messageDetail;

    /**
     * The cause of the message.
     */
    protected Cause cause;

    /**
     * The action associated with the message.
     */
    protected Action action;

    /**
     * Sets the action of the message.
     *
     * @param a the <tt>Action</tt> of the message.
     */
    public void addAction(Action a) {
        // This replaces any earlier action; only one action is kept per message.
        action = a;
    }

    /**
     * Sets the cause of the message.
     *
     * @param c the cause of the message.
     */
    public void addCause(Cause c) {
        // This replaces any earlier cause; only one cause is kept per message.
        cause = c;
    }

    /**
     * Sets the detail of the message.
     *
     * @param md the <tt>MessageDetail</tt> of the message.
     */
    public void addMessageDetail(MessageDetail md) {
        // This replaces any earlier detail; only one detail is kept per message.
        messageDetail = md;
    }

    /**
     * Returns the action of the message.
     *
     * @return the <tt>Action</tt> of the message.
     */
    public Action getAction() {
        // This is null until addAction has been called.
        return(action);
    }

    /**
     * Return the cause of the message.
     *
     * @return the cause of the message.
     */
    public Cause getCause() {
        // This is null until addCause has been called.
        return(cause);
    }

    /**
     * Returns the detail of the message.
     *
     * @return the message detail of the message.
     */
    public MessageDetail getMessageDetail() {
        // This is null until addMessageDetail has been called.
        return(messageDetail);
    }

    /**
     * Returns the string representation (in XML) of this message.
     *
     * @return the XML (<tt>String</tt>) representation of this message.
     */
    public abstract String toXML();
}
