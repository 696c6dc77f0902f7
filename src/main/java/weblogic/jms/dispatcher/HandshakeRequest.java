package weblogic.jms.dispatcher;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import weblogic.jms.common.JMSID;
import weblogic.jms.common.JMSUtilities;

final public class HandshakeRequest extends Request
    implements Externalizable
{
    // --- Static fields ---
    static final long serialVersionUID = 7454865590727507800L;

    // --- private constants ---

    private static final int HELLO = 0x0100;
    /**
     * The externalization version.  Used in
     * <code>Externalizable.read/writeExternal()</code> to control the format
     * of the externalized data.
     */
    private static final int EXTVERSION = 1;
    /**
     * The low byte of the leading int carries the extension version, and the higher bits carry the
     * type.
     */
    private static final int VERSION_MASK = 0xff;

    // --- private fields ---

    private int type;
    private DispatcherWrapper	clientWrapper;
    private DispatcherId	dispatcherId;

    // --- public methods ---

    /**
     * Constructor - Default constructor.  Has to be public for
     *    <code>Externalizable</code>.
     */
    public HandshakeRequest() {}

    /**
     * <code>HandshakeRequest</code> Constructor
     *
     * @param wrapper the <code>DispatcherWrapper</code> of the client.
     */
     public HandshakeRequest(DispatcherWrapper wrapper)
    {
        super(null, 15872);
	this.type = HELLO;
	this.clientWrapper = wrapper;
    }

    /**
     * <code>HandshakeRequest</code> Constructor of a client's connection
     *
     * @param connectionId the id the client gave its connection.
     * @param wrapper the <code>DispatcherWrapper</code> of the client.
     */
     public HandshakeRequest(JMSID connectionId, DispatcherWrapper wrapper)
    {
        super(connectionId, 15872);
	this.type = HELLO;
	this.clientWrapper = wrapper;
    }

    /**
     * Returns the <code>DispatcherWrapper</code> of the client.
     * @return DispatcherWrapper the client side DispatchWrapper
     */
    public DispatcherWrapper getClientWrapper()
    {
	return this.clientWrapper;
    }

    /**
     * Returns the <code>DispatcherId</code> of the dispatcher
     * @return dispatcherId the <code>DispatcherId</code>
     */
     public DispatcherId getDispatcherId()
    {
	return this.dispatcherId;
    }


    /**
     * Implements <code>readExternal</code> as
     * defined in <code>java.io.Externalizable</code>.
     *
     * @param in the input stream
     * @exception IOException error while reading data from the stream
     * @exception ClassNotFoundException the class not found
     */
    public void readExternal(ObjectInput in)
	    throws IOException, ClassNotFoundException
    {
	// The version is checked only after super.readExternal, but the stream order still has to
	// mirror writeExternal: the int, then the Request data, then the wrapper.
	final int tmp = in.readInt();
	final int extVersion = tmp & VERSION_MASK;

	super.readExternal(in);

	if (extVersion != EXTVERSION)  {
	    throw JMSUtilities.versionIOException(
		extVersion, EXTVERSION, EXTVERSION);
	}

	// Masking with HELLO keeps only bit 0x0100, so type is either HELLO or 0. For example, 0x0101
	// gives extension version 1 and type 0x0100.
	this.type = tmp & HELLO;
	if (this.type == HELLO) {
	    // The client wrapper is on the stream only for HELLO; for any other type it stays null.
	    this.clientWrapper = (DispatcherWrapper)in.readObject();
	}
    }

    /**
     *  What the type of result does this work unit expect?
     * @return int the JDMS_Signature
     */
    public int remoteSignature()
    {
	return 16;
    }

    /**
     * Implements <code>writeExternal</code> as
     * defined in <code>java.io.Externalizable</code>.
     *
     * @param out the output stream
     * @exception IOException error while writing data to the stream
     */
    public void writeExternal(ObjectOutput out)
	    throws IOException
    {
	// With type HELLO this writes 1 | 0x0100 = 0x0101. The type must stay clear of the low byte,
	// or it would corrupt the version.
	out.writeInt(EXTVERSION | this.type );

	super.writeExternal(out);
	if (this.type == HELLO) {
	    out.writeObject(this.clientWrapper);
	}
    }
}
