package weblogic.utils.classloaders;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * A class or resource found by a ClassFinder: a file, or an entry of a jar.
 */
public interface Source {

  InputStream getInputStream() throws IOException;

  /** The URL of the class or resource itself. */
  URL getURL();

  /** The URL of the directory or jar it comes from (the code source of a class). */
  URL getCodeSourceURL();

  /** When it was last changed, in milliseconds; 0 if not known. */
  long lastModified();

  /** Its length in bytes; -1 if not known. */
  long length();

  byte[] getBytes() throws IOException;
}
