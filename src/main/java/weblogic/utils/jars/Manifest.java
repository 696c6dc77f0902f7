package weblogic.utils.jars;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * An archive's manifest, read from and written to streams.
 */
public class Manifest {

  private java.util.jar.Manifest manifest = new java.util.jar.Manifest();

  /** Reads the manifest from the stream (which stays open). */
  public void stream(InputStream in) throws IOException {
    manifest = new java.util.jar.Manifest(in);
  }

  /** Writes the manifest to the stream and closes it. */
  public void stream(OutputStream out) throws IOException {
    try {
      if (manifest.getMainAttributes().getValue(java.util.jar.Attributes.Name.MANIFEST_VERSION) == null) {
        manifest.getMainAttributes().put(java.util.jar.Attributes.Name.MANIFEST_VERSION, "1.0");
      }
      manifest.write(out);
    } finally {
      out.close();
    }
  }

  /** The headers of the main section. */
  public ManifestEntry getHeaders() {
    return new ManifestEntry(manifest.getMainAttributes());
  }
}
