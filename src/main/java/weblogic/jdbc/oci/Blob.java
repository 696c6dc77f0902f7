package weblogic.jdbc.oci;

import java.sql.SQLException;

import weblogic.db.oci.OciCursor;
import weblogic.db.oci.OciLob;
import weblogic.db.oci.OciLobInputStream;
import weblogic.db.oci.OciOutputStream;
import weblogic.db.oci.OciValue;
import weblogic.jdbc.common.OracleBlob;
import weblogic.jdbc.common.OracleLobCloser;

public final class Blob implements java.sql.Blob,
  OracleLobCloser, OracleBlob
{

	private OciCursor ocicursor;
	private int column;
	private OciValue val;
	private boolean closed;
	// Keep a vector of OutputStreams and InputStreams returned
	// from this Blob.getBinaryOutputStream() and Blob.getBinaryStream()
	// So that we can close() them when we close();
	private java.util.Vector streams = null;
	private weblogic.jdbc.oci.Connection con = null;
	
	public Blob(OciCursor ocicursor_in, int column_in, OciValue val_in,Connection con_in)
          throws SQLException
	{
		ocicursor = ocicursor_in;
		column = column_in;
		val = val_in;
		closed = false;
		con = con_in;
    }

	/**
	   * Checks if the Blob has been closed.
	   */

	private void checkIfClosed() throws SQLException {
	  if (closed)
	    throw new SQLException("No operations allowed on this Blob.  It has been closed."
                             +" The Transaction that within which it"
							 + " was created has been "
							 + " either COMMITED or ROLLEDBACK");
	}

	/**
	 * Close the JDBC blob, but do not close the connection.
	 */
	public void close() {
	  if (closed) return;     // has closed

	  getOciLob().closeLob(); // close Lob
	  if(streams != null){
		  for (java.util.Enumeration e = streams.elements() ;
		 e.hasMoreElements() ;) {
			  Object o = e.nextElement();
			  if (o instanceof java.io.OutputStream){
				try {((java.io.OutputStream) o).close();}
				catch(Exception eio){
					if(weblogic.jdbc.oci.Connection.JDBCDebug)
					  java.sql.DriverManager.println(new weblogic.jdbc.JDBCTextTextFormatter()
											.ociBlobOutputStreamCloseError(eio.toString()));
				}
			  }
			  else if(o instanceof java.io.InputStream)
			  {
				try {((java.io.InputStream) o).close();}
				catch(Exception eio){
					if(weblogic.jdbc.oci.Connection.JDBCDebug)
					  java.sql.DriverManager.println(new weblogic.jdbc.JDBCTextTextFormatter()
											.ociBlobInputStreamCloseError(eio.toString()));
				}
			  }
			  else
			  {
				if(weblogic.jdbc.oci.Connection.JDBCDebug)
				  java.sql.DriverManager.println(new weblogic.jdbc.JDBCTextTextFormatter()
									.ociBlobUnexpextedStreamTypeError());
			  }
		  }
		  streams.removeAllElements();
		  }

	  con.removeLob(this);
	  closed = true;
	}

	/**
	 * Same as close() (Implements weblogic.jdbc.common.OracleLobCloser).
	 */
	public void closeLob() {
		close();
	}

	/**
	 * Retrieves a stream that can be used to write to the Blob.
	 * The stream is closed when this Blob is closed.
	 * @return an output stream object
	 * @exception SQLException if the Blob is closed or the stream cannot be created
	 */
	public java.io.OutputStream getBinaryOutputStream() throws SQLException {
		checkIfClosed();

		try {
			OciOutputStream oos = new OciOutputStream(ocicursor,val);
			if(streams==null)	streams = new java.util.Vector();
			streams.addElement(oos);
			return oos;
		}
		catch(java.io.IOException e) {
			throw new SQLException("IOException while creating new OciOutputStream "+e.toString());
		}
	}

	/**
	 * getBinaryStream returns an InputStream from which data can be read.
	 * The stream is closed when this Blob is closed.
	 * @exception SQLException if the Blob is closed or the stream cannot be created
	 * @return an InputStream object
	 */
	public java.io.InputStream getBinaryStream() throws SQLException {
		checkIfClosed();

		try {
		    OciLobInputStream ois = new OciLobInputStream(ocicursor,
															   3,
															   null,
															   val,
															   113);
			if(streams==null)	streams = new java.util.Vector();
			streams.addElement(ois);
			return ois;
		}
		catch(java.io.IOException e) {
			throw new SQLException("Exception trying to create OciLobInputStream: "+e.toString());
		}
		}

	/**
	 * Retrieve part of the Blob data.
	 * @param pos the ordinal byte postion of the first byte.
	 * @param length is the amount of data to be returned.
	 * @exception SQLException thrown if a database access error occurs
	 * @return the bytes read, or null if none were returned
	 */
	public byte[] getBytes(long pos, int length)
          throws SQLException
	{
		checkIfClosed();

		byte []retval = ((OciLob)val.valobj).getLobByteValue(pos, length);

		if (retval.length==0)
			return (null);
		else
		  return (retval);
	}

    protected OciLob getOciLob()
    {
      return ((OciLob)val.valobj);
    }

	/**
	 * Returns the number of bytes in the Blob object.
	 * @exception SQLException thrown if a database access error occurs
	 * @return long value
	 */
	public long length() throws SQLException {
		checkIfClosed();

	    return ((OciLob)val.valobj).getLobLength();
	}

	/**
	 * Not implemented; always throws.
	 * @param pattern is a Blob object that specifies the sequence of bytes for which to search.
	 * @param start is the ordinal byte postition in the BLOB value at which to begin the search.
	 * @exception SQLException always
	 */
	public long position(java.sql.Blob pattern, long start) throws SQLException {
		checkIfClosed();

		throw new SQLException("position(Blob, long)  not implemented");
	}

	/**
	 * Not implemented; always throws.
	 * @param pattern is a byte[] that specifies the sequence of bytes for which to search.
	 * @param start is the ordinal byte postition in the BLOB value at which to begin the search.
	 * @exception SQLException always
	 */
	public long position(byte[] pattern, long start) throws SQLException {
		checkIfClosed();

		throw new SQLException("position(byte[], long)  not implemented");
	}

  /*============================ JDBC 3.0 ==============================*/

  /**
   * Not implemented; always throws.
   * @param pos is the postition in the BLOB value at which to start writing
   * @exception SQLException always
   */
  public java.io.OutputStream setBinaryStream(long pos) throws SQLException
  {
    throw new SQLException("This JDBC 3.0 method is not implemented");
  }
  
  /**
   * Not implemented; always throws.
   * @param pos is the postition in the BLOB value at which to start writing
   * @param bytes is a byte array containing the data to be written
   * @exception SQLException always
   */
  public int setBytes(long pos, byte[] bytes) throws SQLException
  {
    throw new SQLException("This JDBC 3.0 method is not implemented");
  }
  
  /**
   * Not implemented; always throws.
   * @param pos is the postition in the BLOB value at which to start writing
   * @param bytes is a byte array containing the data to be written
   * @exception SQLException always
   */
  public int setBytes(long pos, byte[] bytes, int offset, int len) throws SQLException
  {
    throw new SQLException("This JDBC 3.0 method is not implemented");
  }
  
  /**
   * Not implemented; always throws.
   * @param len is the length, in bytes, to which the BLOB value should be truncated
   * @exception SQLException always
   */
  public void truncate(long len) throws SQLException
  {
    throw new SQLException("This JDBC 3.0 method is not implemented");
  }


  // JDBC 4 and later methods: not supported by this driver.
  public void free() throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("free");
  }

  public java.io.InputStream getBinaryStream(long pos, long length) throws java.sql.SQLException {
    throw new java.sql.SQLFeatureNotSupportedException("getBinaryStream");
  }
}
