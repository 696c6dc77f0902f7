package weblogic.security.SSL;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import weblogic.security.RandomBitsSource;
import weblogic.security.Utils;

/**
 * ServerHello - handshake message
 */

final class ServerHello extends HandshakeMessage
{
	public ProtocolVersion version = new ProtocolVersion();
	public Random random;
	public SessionID sessionID;

	public short cipherSuite;
	public byte compressionMethod;

	/**
	 * Creates a new ServerHello object
	 */
	public ServerHello()
	{
		random = new Random();
		sessionID = new SessionID();
	}

	/**
	 * Creates a new ServerHello object
	 * @param cs short - cipher suite to use
	 * @param id SessionID - session id for the session associated with this connection
	 * @param rng RandomBitsSource - rng to be used for random number generation
	 */
	public ServerHello(short cs,SessionID id,RandomBitsSource rng)
	{
		random = new Random(rng);
		sessionID = id;
		cipherSuite = cs;
		compressionMethod = 0;
	}

	/**
	 * initializes the Hello from the given InputStream
	 * @param is InputStream to read from
	 * @exception IOException if an I/O error occured
	 */
	public void input(InputStream is) throws IOException
	{
		Utils.input24bit(is);
		version.input(is);
		random.input(is);
		sessionID.input(is);
		cipherSuite = Utils.inputShort(is);
		compressionMethod = Utils.inputByte(is);
	}

	/**
	 * returns the length of this Hello message
	 */
	public int length()
	{
		return 3 + version.length() + random.length() + sessionID.length() +2 + 1;
	}

	/**
	 * write the Hello to the given OutputStream
	 * @param os OutputStream to write to
	 * @exception IOException if an I/O error occured
	 */
	public void output(OutputStream os) throws IOException
	{
		Utils.output24bit(length() - 3, os);
		version.output(os);
		random.output(os);
		sessionID.output(os);
		Utils.output(cipherSuite,os);
		os.write(compressionMethod);
	}

	/**
	 * returns a String representation of this Hello object
	 */
	public String toString()
	{
		return "Version = "+version+", sessionID = "+sessionID+", cipherSuite = "+cipherSuite + ", compressionMethod = " + compressionMethod + ", random = " + random;
	}
}
