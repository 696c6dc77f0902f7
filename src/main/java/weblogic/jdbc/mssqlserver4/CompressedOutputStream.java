package weblogic.jdbc.mssqlserver4;

import java.io.IOException;
import java.io.OutputStream;

/**
 * An extension of the BufferedFilterOutputStream that transparently stores
 * compressed bytes to the source stream.  
 *
 * <p>This Class IS thread safe.</p>
 *
 * <p>
 * The output stream bytes are formatted as follows:
 * <ol>
 * <li> The first 3 bytes hold the count of the bytes that follow.  The most
 * significant bit is used as a flag to indicate compression.
 * <li> Then that number of bytes follow, compressed if the compressor
 * produced a shorter result, otherwise as they were written.
 * </ol>
 * </p>
 *
 * <p>
 * The OutputStream is compatible with the CompressedInputStream class.
 * </p>
 *
 * @see CompressedInputStream
 * @see Compressor
 * @see BufferedFilterOutputStream
 * @see LzssCompressor
 *
 */
public final class CompressedOutputStream extends BufferedFilterOutputStream
{
  protected Compressor compressor = null;
  /**
   * Running total of bytes handed to flush before compression. written counts only the payload
   * bytes actually sent, without the three-byte headers.
   */
  public int writtenUncompressed = 0;


  /**
   * Creates a BufferedFilterOutputStream chained to the specified
   * source stream with the default compressor.
   *
   * @param output the source output stream to filter.
   */
  public CompressedOutputStream (OutputStream output)
  {
    super(output);
    compressor = new LzssCompressor();
  }


  /**
   * Creates a BufferedFilterOutputStream chained to the specified
   * source stream with the specified compressor.
   *
   * @param output the source output stream to filter.
   */
  public CompressedOutputStream (OutputStream output, Compressor compressor)
  {
    super(output);
    this.compressor = compressor;
  }


  /**
   * Creates a BufferedFilterOutputStream chained to the specified
   * source stream with the specified compressor.
   *
   * @param output the source output stream to filter.
   */
  public CompressedOutputStream (OutputStream output, Compressor compressor, int size)
  {
    // This should never be more than 8,388,607 (16,777,215 divided by 2).
    super(output, size);
    this.compressor = compressor;
  }

  
  public synchronized void flush () throws IOException
  {
    if (count > 0)
    {
      // The frame length must fit in the 23 bits left beside the compression flag in the
      // three-byte header.
      if (count > 8388607)
        throw new IOException("CompressedOutputStream - buffer is " +
                              "too big ("+count+" bytes).");
      writtenUncompressed += count;

      byte[] output = compressor.compress(buffer, 0, count);
      // A null or not-shorter result falls back to the raw bytes, so a frame never grows. The base
      // Compressor always returns null.
      if (output != null && output.length < count)
      {
        int comCount = output.length;
        int b1 = ((comCount >> 24) & 0xFF);
        int b2 = ((comCount >> 16) & 0xFF);
        int b3 = ((comCount >> 8) & 0xFF);
        int b4 = (comCount & 0xFF);
        // Only the low three bytes of the length are sent, because the top byte is zero after the
        // size check. Bit 7 of the first byte marks compression. Example: 300 compressed bytes
        // give 0x80 0x01 0x2C.
        this.output.write(b2 | 0x80);
        this.output.write(b3);
        this.output.write(b4);
        this.output.write(output);
        written += output.length;
      }
      else
      {
        int b1 = ((count >> 24) & 0xFF);
        int b2 = ((count >> 16) & 0xFF);
        int b3 = ((count >> 8) & 0xFF);
        int b4 = (count & 0xFF);
        // Same header without the flag, so the reader passes these bytes through unchanged.
        this.output.write(b2);
        this.output.write(b3);
        this.output.write(b4);
        this.output.write(buffer, 0, count);
        written += count;
      }
      
      // Clear the buffer.
      count = 0;
    }
    
    // Also flushes the wrapped stream when nothing was buffered.
    output.flush();
  }
}
