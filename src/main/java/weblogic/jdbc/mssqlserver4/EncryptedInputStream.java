package weblogic.jdbc.mssqlserver4;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * An extension of the BufferdFilterInputStream that transparently extracts
 * encrypted bytes from the source stream.
 *
 * <p>
 * The InputStream is compatible with the EncryptedOutputStream class.
 * </p>
 *
 * <p>
 * The source strem bytes are formatted as follows:
 * <ol>
 * <li> The first 4 bytes uncrypted byte count.
 * <li> One byte with the number of padding bytes.
 * <li> Then that number of bytes follows, crypted with the specified
 * cryptographer.
 * </ol>
 * </p>
 *
 * <p>
 * This IS thread safe.
 * </p>
 *
 * @see EncryptedOutputStream
 * @see Cryptographer
 * @see BufferedFilterInputStream
 * @see BlowfishCryptographer
 *
 */
public final class EncryptedInputStream extends BufferedFilterInputStream
{
  protected Cryptographer crypto = null;


  /**
   * Creates a BufferedFilterInputStream chained to the specified
   * source stream with the default cryptographer.
   *
   * @param input the source input stream to filter.
   */
  public EncryptedInputStream (InputStream input)
  {
    super(input);
    crypto = new BlowfishCryptographer();
  }


  /**
   * Creates a BufferedFilterInputStream chained to the specified
   * source stream with a BlowfishCryptographer using the specified key.
   *
   * @param input the source input stream to filter.
   * @param key the key to use to crypt the traffic.
   */
  public EncryptedInputStream (InputStream input, String key)
  {
    super(input);
    crypto = new BlowfishCryptographer(key);
  }


  /**
   * Creates a BufferedFilterInputStream chained to the specified
   * source stream with the specified cryptographer.
   *
   * @param input the source input stream to filter.
   */
  public EncryptedInputStream (InputStream input, Cryptographer crypto)
  {
    super(input);
    this.crypto = crypto;
  }


  /**
   * Fills the filter's buffer by extracting the bytes from the input
   * stream.  If they're encrypted then this will also decrypt
   * them.
   */
  public synchronized void fill () throws IOException
  {
    if (position >= count)
    {
      int skip = 0;
      position = 0;
      count    = 0;
      
      // Must agree with the writer. With a block length every frame has a header; without one the
      // bytes are read plain and nothing is skipped.
      if (crypto.getBlockLength() != -1)
      {
        int b1 = input.read();
        int b2 = input.read();
        int b3 = input.read();
        int b4 = input.read();

        // If the stream ends before a full header, count stays 0, which signals that there is no
        // more data.
        if (b4 == -1)
        {
          return;
        }
        // Big-endian length, padding included. Example: 0x00 0x00 0x01 0x00 is a 256-byte frame.
        int todo = ((b1 << 24) 
                   |(b2 << 16) 
                     |(b3 <<  8) 
                     | b4);
                 
        // A set top bit makes the length negative.
        if (todo < 0)
        {
          throw new IOException("EncryptedInputStream.fill - invalid " +
                                "block length (" + todo + " bytes).");
        }

        skip = input.read();
        if (skip == -1)
        {
          throw new EOFException("The stream ended unexpectedly, "     +
                                 "this is probably due to a " +
                                 "trasmission error.");
        }
        // Padding must fit in a signed byte (0 to 127) and within the frame, so subtracting it
        // from count never goes below zero.
        if ((byte)skip < 0 || skip > todo)
        {
          throw new IOException("EncryptedInputStream.fill - invalid " +
                                "padding (" + skip + " bytes).");
        }

        // The buffer grows with the bytes actually received.
        byte[] data = (todo == buffer.length)
                      ? buffer
                      : new byte[Math.min(todo, Math.max(buffer.length, 1))];

        // The array grows only as bytes arrive, starting at the old buffer size and doubling up to
        // the frame length, so a large header is not allocated all at once. Example: an old buffer
        // of 512 and a frame of 2000 give 512, 1024, then 2000.
        int offset = 0;
        while (offset < todo)
        {
          if (offset == data.length)
          {
            byte[] grown = new byte[(int)Math.min((long)todo, 2L * data.length)];
            System.arraycopy(data, 0, grown, 0, offset);
            data = grown;
          }
          // read may return fewer bytes than asked for, so keep looping until the whole frame is
          // in.
          int amt = input.read(data, offset, (data.length - offset));
          if (amt == -1)
          {
            throw new EOFException("The stream ended unexpectedly, "     +
                                   "this is probably due to a " +
                                   "trasmission error.");
          }
          offset += amt;
        }
        buffer = data;
        count = todo;
      }
      else // no encryption, plain stream.
      {
        super.fill();
      }
      
      // The whole frame, padding included, is decrypted because it was encrypted as one unit. Only
      // after that is the padding dropped.
      crypto.decrypt (buffer, 0, count);
      
      // skip is still 0 on the plain path, so count does not change there.
      count -= (byte)skip;
    }
  }
}
