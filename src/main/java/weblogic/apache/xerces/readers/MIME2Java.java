package weblogic.apache.xerces.readers;

/**
 * Maps the encoding names of XML declarations (IANA/MIME names such as "ISO-8859-1") to Java's
 * names (such as "ISO8859_1"), as Xerces does.
 */
public final class MIME2Java {

  private MIME2Java() {}

  /** The Java name of the MIME encoding name; null when it has none. */
  public static String convert(String mimeName) {
    return org.apache.xerces.readers.MIME2Java.convert(mimeName);
  }

  /** The MIME name of the Java encoding name; null when it has none. */
  public static String reverse(String javaName) {
    return org.apache.xerces.readers.MIME2Java.reverse(javaName);
  }
}
