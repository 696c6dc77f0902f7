package weblogic.security.SSL;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import weblogic.security.Utils;

/**
 * ServerHelloDone - handshake message
 */

final class ServerHelloDone extends HandshakeMessage
{

	/**
	 * initializes the message from the given InputStream
	 * <p>
	 * @param is InputStream to read from
	 * @exception IOException if an I/O error occured
	 */
	public void input(InputStream is) throws IOException
	{
		Utils.input24bit(is); // skip the length of the empty body
	}

	/**
	 * returns the length of this message
	 */
	public int length()
	{
		return 3;
	}

	/**
	 * write the message to the given OutputStream
	 * @param os OutputStream to write to
	 * @exception IOException if an I/O error occured
	 */
	public void output(OutputStream os) throws IOException
	{
		Utils.output24bit(0,os);
	}

	/**
	 * returns a String representation of this message
	 */
	public String toString()
	{
		return "";
	}
}
