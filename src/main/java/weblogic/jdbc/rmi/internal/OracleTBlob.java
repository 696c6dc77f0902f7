package weblogic.jdbc.rmi.internal;

import java.io.OutputStream;
import java.sql.SQLException;

import weblogic.jdbc.common.internal.BlockGetter;
import weblogic.rmi.Remote;

/**
 * A java.sql.Blob that can also be reached remotely, with extra calls for streamed, block-wise
 * transfer of its bytes.
 */
public interface OracleTBlob extends java.sql.Blob, Remote {
	public void internalClose() ;
	/**
	 * Register a stream with the blob object
	 */
	public int registerStream(int type) throws SQLException;
	/**
	 * Insert bytes into the blob at the given position
	 */
	public int putBytes(long pos, byte[] bytes) throws SQLException ;
	/**
	 * Get the block getter for this blob.
	 */
	public BlockGetter getBlockGetter() throws SQLException;
	/**
	 * What is the chunk size?
	 */
	public int getChunkSize() throws SQLException;
	/**
	 * What is the buffer's size
	 */
	public int getBufferSize() throws SQLException;
	/**
	 * Gives the driver Blob behind this object.
	 */
	public java.sql.Blob getTheRealBlob();
	/**
	 * Return an outputstream that will be used to write the bytes
	 */
	public OutputStream getBinaryOutputStream() throws SQLException;
}
