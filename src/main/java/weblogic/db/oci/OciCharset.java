package weblogic.db.oci;

public final class OciCharset {

  /**
   * Returns max number of bytes consumed by an Oracle character
   * in a CLOB.
   */
  public static int bytesPerCLOBChar(String setName) {
    // Null, empty and ASCII character set names count as one byte per character; every other name
    // is assumed to take two.
    if (setName == null) return 1;
    if (setName.equals("")) return 1;
    if (setName.equalsIgnoreCase("ASCII")) return 1;
    return 2;
  }

}
