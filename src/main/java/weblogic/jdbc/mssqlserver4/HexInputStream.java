package weblogic.jdbc.mssqlserver4;

import java.io.IOException;
import java.io.InputStream;

/**
 * An extension of the InputStream that converts the bytes in the source
 * stream to hex digits, two per byte.
 *
 * <p>
 * The stream can only be used for input. If an I/O error occurs, don't
 * use the stream further.
 * </p>
 *
 */
public final class HexInputStream extends InputStream
{
  // These internal variables are used to keep the original source
  // stream and to maintain the reading state.
  private InputStream stream = null;
  /**
   * Source bytes still to be read, or -1 when unknown. Each source byte yields two hex digits.
   */
  private int length         = -1;
  private String prefix      = null;
  /**
   * Holds a source byte whose low digit has not been returned yet, or -1 when none is pending.
   */
  private int buffer         = -1;


  /**
   * A table with all the hex digits.
   */
  private static final int[] kHexDigits = {
    0x30, 0x31, 0x32, 0x33, 0x34, 0x35, 0x36, 0x37, 0x38, 0x39,
    0x41, 0x42, 0x43, 0x44, 0x45, 0x46
  };


  /**
   * Wraps a stream of unknown length. No prefix is added.
   *
   * @param  input
   *    the source input stream that keeps the original bytes.
   */
  public HexInputStream (InputStream input)
  {
    this(input, null, -1);
  }


  /**
   * Wraps a stream of unknown length.
   *
   * @param  input
   *    the source input stream that keeps the original bytes.
   * @param  prefix
   *    the prefix (a String) that must be prepended to the stream.
   */
  public HexInputStream (InputStream input, String prefix)
  {
    this(input, prefix, -1);
  }


  /**
   * Wraps a stream of known length. You can also specify a prefix
   * that should be prepended to the stream.
   *
   * @param  input
   *    the source input stream that keeps the original bytes.
   * @param  prefix
   *    the prefix (a String) that must be prepended to the stream.
   * @param  length
   *    the length of the stream not counting the prefix. Use -1 for
   *    unknown length. The prefix will not be included.
   */
  public HexInputStream (InputStream input, String prefix, int length)
  {
    stream = input;
    this.length = length;
    // An empty prefix is treated the same as no prefix.
    if (prefix != null && prefix.length() > 0)
    {
      this.prefix = prefix;
    }
  }


  /**
   * Returns an estimate of the number of bytes that can be read
   * (or skipped over) from this input stream without blocking.
   *
   * <p>
   * The prefix is not included in the estimate.
   * </p>
   *
   * @return     An estimate of the number of bytes that can be read from
   *             this input stream without blocking.
   * @exception  IOException  if an I/O error occurs.
   */

  public int available() throws IOException
  {
    // One for a pending low digit, plus two per remaining source byte. The prefix is not counted.
    return (buffer != -1 ? 1 : 0)
           + 2 * (length == -1 ? stream.available() : length);
  }


  /**
   * Reads the next byte of data from the input stream.
   * The value byte is returned as an <code>int</code> in the range
   * <code>0</code> to <code>255</code>.
   * If no byte is available because the end of the stream
   * has been reached, the value <code>-1</code> is returned.
   * This method blocks until input data is available, the
   * end of the stream is detected, or an exception is thrown.
   *
   * @return     the next byte of data, or <code>-1</code> if the end of the
   *             stream is reached.
   * @exception  IOException  if an I/O error occurs.
   */

  public int read() throws IOException
  {
    // The prefix comes out first, one char per call, before any hex digits.
    if (prefix != null)
    {
      // One character per iteration, to read everything.
      char c = prefix.charAt(0);
      if (prefix.length() > 1)
      {
        prefix = prefix.substring(1);
      }
      else
      {
        prefix = null;
      }
      return (int)c;
    }
    else if (buffer != -1)
    {
      // Second digit of the pair, from the low four bits. Example: byte 0xAB gives "A" and then
      // "B".
      int b = kHexDigits[buffer % 16];
      buffer = -1;
      return b;
    }
    else
    {
      if (length > -1)
      {
        // Once the known length is used up, this is the end of the stream even if the source has
        // more.
        if (length < 1)
        {
          return -1;
        }
        length--;
      }
      buffer = this.stream.read();
      if (buffer != -1)
      {
        // First digit of the pair, from the high four bits. The byte is kept so that the next call
        // returns its low digit.
        return kHexDigits[(buffer >> 4) % 16];
      }
      return -1;
    }
  }
}
