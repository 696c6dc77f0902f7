package weblogic.utils.jars;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Archives that come over the network.
 */
public final class JarUtils {

  private JarUtils() {}

  /** Writes the archive read from the stream under the directory, and closes the stream. */
  public static void unpackRemoteJar(InputStream in, File dest) throws IOException {
    try {
      dest.mkdirs();
      JarFileUtils.expand(in, dest, true);
    } finally {
      in.close();
    }
  }
}
