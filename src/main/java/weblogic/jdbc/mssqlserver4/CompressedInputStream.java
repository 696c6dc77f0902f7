package weblogic.jdbc.mssqlserver4;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * An extension of the BufferdFilterInputStream that transparently extracts
 * compressed bytes from the source stream.
 *
 * <p>
 * The InputStream is compatible with the CompressedOutputStream class.
 * </p>
 *
 * <p>
 * The source stream bytes are formatted as follows:
 * <ol>
 * <li> The first 3 bytes hold the count of the bytes that follow.  The most
 * significant bit is used as a flag to indicate compression.
 * <li> Then that number of bytes follow.  If compression is being used they
 * are expanded before being presented to the client.
 * </ol>
 * </p>
 *
 * <p>
 * This IS thread safe.
 * </p>
 *
 * @see CompressedOutputStream
 * @see Compressor
 * @see BufferedFilterInputStream
 * @see LzssCompressor
 *
 */
public final class CompressedInputStream extends BufferedFilterInputStream
{
  protected Compressor compressor = null;


  /**
   * Creates a BufferedFilterInputStream chained to the specified
   * source stream with the default expander.
   *
   * @param input the source input stream to filter.
   */
  public CompressedInputStream (InputStream input)
  {
    super(input);
    compressor = new LzssCompressor();
  }


  /**
   * Creates a BufferedFilterInputStream chained to the specified
   * source stream with the specified expander.
   *
   * @param input the source input stream to filter.
   */
  public CompressedInputStream (InputStream input, Compressor compressor)
  {
    super(input);
    this.compressor = compressor;
  }


  /**
   * Fills the filter's buffer by extracting the bytes from the input
   * stream.  If they're compressed then this will also uncompress
   * them.
   */
  public synchronized void fill () throws IOException
  {
    // Refills only after every byte of the previous frame has been consumed. A call with unread
    // data left does nothing.
    if (position >= count)
    {
      count = 0;
      position = 0;
      int b1 = input.read();
      int b2 = input.read();
      int b3 = input.read();
      // Fewer than three header bytes means the stream has ended. count stays 0, so the buffer
      // reports no data.
      if (b3 != -1)
      {
        // Read will always be at position 0 in the buffer.
        boolean compressed = ((b1 & 0x80) != 0);
        b1 &= 0x7F;
        // Bit 7 of the first byte is the compression flag, which leaves 23 bits of length, at most
        // 8,388,607. Example: 0x81 0x00 0x10 is a compressed frame of 65,552 bytes.
        int origCount = ((b1 << 16) | (b2 << 8) | b3);
        int todo = origCount;
        // The buffer only grows and never shrinks, so the whole frame always fits from position 0.
        if (todo > buffer.length)
          buffer = new byte[todo];
        while (todo > 0)
        {
          // read may return fewer bytes than asked for, so keep looping until the frame is
          // complete.
          int amt = input.read(buffer, count, todo);
          if (amt == -1)
            throw new EOFException("CompressedInputStream.fill - " +
                                   "The stream ended unexpectedly, "     +
                                   "this is probably due to a " +
                                   "trasmission error.");
          count += amt;
          todo -= amt;
        }

        if (compressed)
        {
          // The expanded array replaces the buffer and its full length becomes the count, so
          // expand must return an array sized exactly to the data.
          buffer = compressor.expand(buffer, 0, count);
          count = buffer.length;
        }
      }
    }
  }
}
