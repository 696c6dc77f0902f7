/*
 * Exposes an OCI LOB value held on a cursor as a JDBC character large object. Length and substring
 * reads go to the OciLob kept in the value's valobj field, while the stream methods build readers,
 * writers and byte streams from the stored cursor and value. Each stream handed out is recorded in
 * a lazily created vector, so close can shut them together with the LOB, unregister this object
 * from its connection and mark it closed. The reads, the stream methods and both position methods
 * call checkIfClosed first, so after close they fail with SQLException.
 */
package weblogic.jdbc.oci;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Vector;

import weblogic.db.oci.OciCursor;
import weblogic.db.oci.OciLob;
import weblogic.db.oci.OciLobInputStream;
import weblogic.db.oci.OciLobReader;
import weblogic.db.oci.OciOutputStream;
import weblogic.db.oci.OciValue;
import weblogic.db.oci.OciWriter;
import weblogic.jdbc.JDBCTextTextFormatter;
import weblogic.jdbc.common.OracleClob;
import weblogic.jdbc.common.OracleLobCloser;

/*
 * java.sql.Clob backed by an OCI LOB value bound on a cursor.
 */

public final class Clob implements java.sql.Clob, OracleLobCloser, OracleClob
{
    private OciCursor ocicursor;
    private int column;
    private String jdk_codeset;
    /**
     * valobj is cast to OciLob by close, getOciLob, getSubString and length, so it must hold an
     * OciLob or those calls throw ClassCastException.
     */
    private OciValue val;
    /**
     * Starts false and is set only as the last step of close.
     */
    private boolean closed;

    // for storing the streams that LOB has given out so that
    // upon calling close() on this LOB, I can call close() on
    // the stream too
    private Vector streams = null;
    // too keep track of the connection so that I can call
    // removeLob(this) upon the closing of this LOB object
    private Connection con = null;

    /**
     * References are stored without checks; conn must be non-null because close calls removeLob on
     * it.
     */
    public Clob (OciCursor cursor, int column, String codeset, OciValue val,
            Connection conn) throws SQLException 
    {
        ocicursor = cursor;
        this.column = column;
        jdk_codeset = codeset;
        this.val = val;
        con  = conn;
    }

    /**
     * Called first by the reads, the stream factories and both position methods; close and
     * getOciLob do not call it.
     */
    private void checkIfClosed() throws SQLException {
        if (closed) {
            throw new SQLException("No operations allowed on this Blob.  It has been closed. The Transaction that within which it was created has been  either COMMITED or ROLLEDBACK");
        }
    }
    /*
     * Closes the underlying OciLob and every stream handed out
     * by this object, then unregisters it from the connection.
     */

    public void close() {
        // A repeated close returns here, so closeLob and removeLob run at most once after a close
        // that finished.
        if (closed ) {
            return;
        }

        // close the underlying oci LOB object
        ((OciLob)val.valobj).closeLob();

        // close all InputStream / Reader / Outstream / Writer's that
        // this LOB object has given out so far
        if (streams != null) {
            // Each recorded object is tested against InputStream, Reader, OutputStream and Writer
            // in that order. A failure while closing one is only logged, and only when
            // Connection.JDBCDebug is set, so the loop still reaches the rest.
            Enumeration e = streams.elements();
            while(e.hasMoreElements()) {
                Object o = e.nextElement();
                if (o instanceof InputStream) {
                    try {
                        ((InputStream)o).close();
                    } catch (Exception ex) {
                        if (Connection.JDBCDebug) {
                            DriverManager.println(new JDBCTextTextFormatter().
                                    ociClobOutputStreamCloseError(ex.toString()));
                        }
                    }
                } else if (o instanceof Reader) {
                    try {
                        ((Reader)o).close();
                    } catch (Exception ex) {
                        if (Connection.JDBCDebug) {
                            DriverManager.println(new JDBCTextTextFormatter().
                                    ociClobReaderCloseError(ex.toString()));
                        }
                    }
                } else if (o instanceof OutputStream) {
                    try {
                        ((OutputStream)o).close();
                    } catch (Exception ex) {
                        if (Connection.JDBCDebug) {
                            DriverManager.println(new JDBCTextTextFormatter().
                                    ociClobOutStreamCloseError(ex.toString()));
                        }
                    }
                } else if (o instanceof Writer) {
                    try {
                        ((Writer)o).close();
                    } catch (Exception ex) {
                        if (Connection.JDBCDebug) {
                            DriverManager.println(new JDBCTextTextFormatter().
                                    ociClobWriterCloseError(ex.toString()));
                        }
                    }
                } else {
                    // unexpected type of stream
                    if (Connection.JDBCDebug) {
                        DriverManager.println(new JDBCTextTextFormatter().
                                ociClobUnexpextedStreamTypeError());
                    }
                }
            }
            // Clearing the vector drops the references to streams that are now closed.
            streams.removeAllElements();
        }
        // closed is set only after closeLob and removeLob return, so if either throws, the flag
        // stays false and a later close runs the whole sequence again.
        con.removeLob(this);
        closed = true;
    }

    /**
     * Entry point from OracleLobCloser; it behaves exactly like close.
     */
    public void closeLob() {
        this.close();
    }

    /*
     * Get an OutputStream for writing to the LOB.
     */

    public OutputStream getAsciiOutputStream() throws SQLException {
        checkIfClosed();
        try {
            OciOutputStream str;
            str = new OciOutputStream(ocicursor, val);
            // The vector is created on first use; registering the stream here is what lets close
            // shut it later.
            if (streams == null) {
                streams = new Vector();
            }
            streams.addElement(str);
            return str;
        } catch (IOException ioe) {
            // The IOException text is wrapped in the SQLException; because addElement is never
            // reached, a stream that failed to construct is not recorded.
            throw new SQLException("IOException while creating new OciOutputStream " + ioe.toString());
        }
    }

    /*
     * Get an InputStream for reading the CLOB data.
     */

    public java.io.InputStream getAsciiStream() throws SQLException {
        checkIfClosed();
        try {
            OciLobInputStream str;
            // Input streams and readers get jdk_codeset; the writer-side constructors receive only
            // the cursor and value.
            str = new OciLobInputStream(ocicursor,
                    2, jdk_codeset, val,
                    112);
            if (streams == null) {
                streams = new Vector();
            }
            streams.addElement(str);
            return str;
        } catch (IOException ioe) {
            throw new SQLException("Exception trying to create OciLobInputStream: " + ioe.toString());
        }
    }

    public Writer getCharacterOutputStream() throws SQLException {
        checkIfClosed();
        try {
            OciWriter wr;
            wr = new OciWriter(ocicursor, val);
            if (streams == null) {
                streams = new Vector();
            }
            streams.addElement(wr);
            return wr;
        } catch (IOException ioe) {
            throw new SQLException("IOException while creating new OciWriter "+ ioe.toString());
        }
    }

    /*
     * Get a Reader for the CLOB data.
     * Returns a java.io.Reader.
     */
    public Reader getCharacterStream() throws SQLException {
        checkIfClosed();
        try {
            OciLobReader reader;
            // Built like getAsciiStream except for the second integer argument, 1 here versus 2
            // there; the other arguments match.
            reader = new OciLobReader(ocicursor,
                    1,
                    jdk_codeset, val, 112);
            if (streams == null) {
                streams = new Vector();
            }
            streams.addElement(reader);
            return reader;
        } catch (IOException ioe) {
            throw new SQLException("Exception trying to create OciLobReader: "+ ioe.toString());
        }
    }

    /*
     * Returns the underlying OCI LOB object.
     */

    protected OciLob getOciLob() {
        // No closed check here, so the LOB is returned even after close.
        return (OciLob) val.valobj;
    }
    public String getSubString(long pos, int length) throws SQLException {
        checkIfClosed();
        // pos and length are passed to getLobStringValue unchanged, with no range checks in this
        // class.
        return ((OciLob)val.valobj).getLobStringValue(pos, length);
    }

    public long length() throws SQLException {
        checkIfClosed();
        return ((OciLob)val.valobj).getLobLength();
    }

    public long position(String substr, long start) throws SQLException {
        checkIfClosed();
        // Once the closed check passes, this always throws, so a closed object reports being
        // closed instead of this message.
        throw new SQLException("position(Clob, long)  not implemented");
    }
    public long position(java.sql.Clob substr, long start) throws SQLException
    {
        checkIfClosed();
        // The Clob-pattern overload behaves the same way: a closed check, then an unconditional
        // SQLException.
        throw new SQLException("position(Clob, long)  not implemented");
    }

    /**
     * Not implemented
     *
     * @see java.sql.Clob#setAsciiStream(long)
     */
    public OutputStream setAsciiStream(long pos)
            throws SQLException
    {
        // No closed check, so the same SQLException is thrown whether or not the object is closed.
        throw new SQLException("This JDBC 3.0 method is not implemented");
    }

    /**
     * Not implemented
     *
     * @see java.sql.Clob#setCharacterStream(long)
     */
    public Writer setCharacterStream(long pos)
            throws SQLException
    {
        // Always throws; writing starts only through getCharacterOutputStream or
        // getAsciiOutputStream.
        throw new SQLException("This JDBC 3.0 method is not implemented");
    }

    /**
     * Not implemented
     *
     * @see java.sql.Clob#setString(long, String)
     */
    public int setString(long pos, String str)
            throws SQLException
    {
        // Always throws without touching the LOB; both setString overloads behave the same way.
        throw new SQLException("This JDBC 3.0 method is not implemented");
    }

    /**
     * Not implemented
     *
     * @see java.sql.Clob#setString(long, String, int, int)
     */
    public int setString(long pos, String str, int offset, int len)
            throws SQLException
    {
        throw new SQLException("This JDBC 3.0 method is not implemented");
    }

    /**
     * Not implemented
     *
     * @see java.sql.Clob#truncate(long)
     */
    public void truncate(long len) throws SQLException
    {
        // Always throws, so the LOB length can't be changed through this object.
        throw new SQLException("This JDBC 3.0 method is not implemented");
    }

  // JDBC 4 and later methods: not supported by this driver.
  public void free() throws java.sql.SQLException {
    // SQLFeatureNotSupportedException is a subclass of SQLException; this does not release
    // anything, so resources are freed only through close or closeLob.
    throw new java.sql.SQLFeatureNotSupportedException("free");
  }

  public java.io.Reader getCharacterStream(long pos, long length) throws java.sql.SQLException {
    // The ranged overload always throws, unlike the no-argument getCharacterStream, which builds
    // and records an OciLobReader.
    throw new java.sql.SQLFeatureNotSupportedException("getCharacterStream");
  }
}
