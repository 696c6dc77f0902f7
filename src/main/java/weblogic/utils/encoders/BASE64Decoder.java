package weblogic.utils.encoders;

import java.io.IOException;
import java.util.Base64;

/**
 * Decodes base64 text; line breaks and blanks in it are skipped.
 */
public class BASE64Decoder {

  public byte[] decodeBuffer(String s) throws IOException {
    try {
      return Base64.getMimeDecoder().decode(s);
    } catch (IllegalArgumentException e) {
      throw new IOException("Not base64: " + e.getMessage());
    }
  }
}
