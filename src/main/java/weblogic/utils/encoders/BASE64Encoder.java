package weblogic.utils.encoders;

import java.util.Base64;

/**
 * Encodes bytes as base64 text (RFC 2045: lines of 76 characters).
 */
public class BASE64Encoder {

  /** The bytes as base64 text in lines of at most 76 characters. */
  public String encodeBuffer(byte[] b) {
    return Base64.getMimeEncoder().encodeToString(b);
  }
}
