package weblogic.utils.encoders;

import java.io.IOException;

/**
 * Decodes hexBinary text (two hex digits a byte, as XML Schema writes binary data).
 */
public class HexBinaryDecoder {

  public byte[] decodeBuffer(String s) throws IOException {
    s = s.trim();
    if (s.length() % 2 != 0) throw new IOException("Odd number of hex digits: " + s.length());
    byte[] b = new byte[s.length() / 2];
    for (int i = 0; i < b.length; i++) {
      int hi = Character.digit(s.charAt(2 * i), 16);
      int lo = Character.digit(s.charAt(2 * i + 1), 16);
      if (hi == -1 || lo == -1) throw new IOException("Not a hex digit at " + (2 * i));
      b[i] = (byte) ((hi << 4) | lo);
    }
    return b;
  }
}
