/*
 * Produces one byte per read by consuming two bytes of the underlying stream. In hex mode each
 * pair of hex digit characters becomes one byte; in any other mode the second byte of each pair is
 * kept and the first is dropped.
 */
package weblogic.jdbc.mssqlserver4;

import java.io.IOException;
import java.io.InputStream;

public final class AsciiInputStream extends InputStream {
  private InputStream stream = null;
  private int streamType = 0;

  public static final int kUnicodeStream = 1;
  public static final int kHexStream = 2;

  public AsciiInputStream(InputStream stream, int streamType) {
    super();
    this.stream = stream;
    this.streamType = streamType;
  }

  public int available() throws IOException {
    int amount = stream.available();
    // The count is halved because two hex characters make one output byte, so 10 available
    // characters report 5.
    if (streamType == kHexStream)
      amount /= 2;
    return amount;
  }

  private static int hexValue(int val) {
    if ('A' <= val && val <= 'F')
      return 10 + val - 'A';
    else if ('a' <= val && val <= 'f')
      return 10 + val - 'a';
    else
      return (val - '0') % 10;
  }

  /**
   * For example, in hex mode the input '4','F' gives (4 << 4) + 15 = 79. If either read returns
   * -1, the pair is discarded and -1 is returned, so a trailing odd byte is lost.
   */
  public int read() throws IOException {
    int first = stream.read();
    int second = stream.read();

    if (first == -1 || second == -1)
      return -1;

    if (streamType == kHexStream) {
      first = hexValue(first);
      second = hexValue(second);
      return (first << 4) + second;
    }

    return second;
  }
}
