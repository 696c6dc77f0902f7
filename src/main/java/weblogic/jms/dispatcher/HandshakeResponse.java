package weblogic.jms.dispatcher;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import weblogic.jms.common.JMSUtilities;

final public class HandshakeResponse extends Response
    implements Externalizable
{
    // --- Static fields ---
    static final long serialVersionUID = 2206334257418885855L;

    // --- private constants ---

    /**
     * The externalization version.  Used in
     * <code>Externalizable.read/writeExternal()</code> to control the format
     * of the externalized data.
     */
    private static final byte EXTVERSION = 1;

    // --- public methods ---

    /**
     * Constructor - Default constructor.  Has to be public for
     *   <code>Externalizable</code>.
     */
    public HandshakeResponse() {
	super(0L);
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
	// The version byte comes before the Response data, matching writeExternal. Swapping the order
	// in only one of the two methods breaks reading.
	final byte extVersion = in.readByte();

	if (extVersion != EXTVERSION)  {
	    throw JMSUtilities.versionIOException(
		extVersion, EXTVERSION, EXTVERSION);
	}

	super.readExternal(in);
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
	// This must stay the first item written, because readExternal checks it before reading the
	// Response fields.
	out.writeByte(EXTVERSION);
	super.writeExternal(out);
    }
}
