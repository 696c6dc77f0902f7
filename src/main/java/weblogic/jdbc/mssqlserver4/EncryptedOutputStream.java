package weblogic.jdbc.mssqlserver4;

import java.io.IOException;
import java.io.OutputStream;

/**
 * An extension of the BufferedFilterOutputStream that transparently stores
 * encrypted bytes to the source stream.  
 *
 * <p>This Class IS thread safe.</p>
 *
 * <p>
 * The output stream bytes are formatted as follows:
 * <ol>
 * <li> The first 4 bytes uncrypted byte count.
 * <li> One byte with the number of padding bytes.
 * <li> Then that number of bytes follows, crypted with the specified
 * cryptographer.
 * </ol>
 * </p>
 *
 * <p>
 * The OutputStream is compatible with the EncryptedInputStream class.
 * </p>
 *
 * @see EncryptedInputStream
 * @see Cryptographer
 * @see BufferedFilterOutputStream
 * @see BlowfishCryptographer
 *
 */
public final class EncryptedOutputStream extends BufferedFilterOutputStream
{
  protected Cryptographer crypto = null;


  /**
   * Creates a BufferedFilterOutputStream chained to the specified
   * source stream with the default cryptographer.
   *
   * @param output the source output stream to filter.
   */
  public EncryptedOutputStream (OutputStream output)
  {
    super(output);
    crypto = new BlowfishCryptographer();
  }


  /**
   * Creates a BufferedFilterOutputStream chained to the specified
   * source stream with a BlowfishCryptographer using the specified key.
   *
   * @param output the source output stream to filter.
   * @param key the key to use to crypt the traffic.
   */
  public EncryptedOutputStream (OutputStream output, String key)
  {
    super(output);
    crypto = new BlowfishCryptographer(key);
  }


  /**
   * Creates a BufferedFilterOutputStream chained to the specified
   * source stream with the specified cryptographer.
   *
   * @param output the source output stream to filter.
   */
  public EncryptedOutputStream (OutputStream output, Cryptographer crypto)
  {
    super(output);
    this.crypto = crypto;
  }
  
  
  public synchronized void flush () throws IOException
  {
    if (count > 0)
    {
      byte[] theBuf = buffer;
      int length = crypto.getBlockLength();
      
      if (length != -1)
      {
        // Pads up to the next multiple of the block length. Example: with block 8, 13 bytes get 3
        // padding bytes and make a 16-byte frame; 16 bytes get none.
        int padding = ((length - (count % length)) % length);
        if (padding > 0)
        {
          count += padding;
          // be smart, only create what you need
          if (count > buffer.length)
          {
            // The original buffer is left alone; the padding goes into a larger copy only when it
            // would not fit.
            theBuf = new byte[count];
            System.arraycopy(buffer, 0, theBuf, 0, count - padding);
          }
          // Each padding byte comes from the byte before it and a clock-based mask, so padding
          // varies between frames. The reader discards it.
          byte mask = (byte)System.currentTimeMillis();
          for (int i = count-padding; i < count; i++)
          {
            theBuf[i] = (byte)(theBuf[i-1] ^ mask);
          }
        }
        
        // The header carries the padded length, so the reader reads the padding too.
        length = count;
        
        int b1 = ((length >> 24) & 0xFF);
        int b2 = ((length >> 16) & 0xFF);
        int b3 = ((length >> 8) & 0xFF);
        int b4 = (length & 0xFF);
        output.write(b1);
        output.write(b2);
        output.write(b3);
        output.write(b4);
        // Padding is always less than the block length and is written as a single byte.
        output.write(padding);
      }
      
      // Encrypts in place, so the buffer contents are overwritten; count is reset right after.
      crypto.encrypt (theBuf, 0, count);      

      output.write (theBuf, 0, count);

      // Clear the buffer.
      count = 0;
    }

    output.flush();
  }
}
