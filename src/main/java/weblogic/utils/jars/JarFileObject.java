package weblogic.utils.jars;

import java.io.File;
import java.io.IOException;
import java.util.zip.ZipFile;

/**
 * An archive file to extract into a directory, or to make from one (makeJar, then save).
 */
public class JarFileObject {

  private final File file;
  private File sourceDir;
  private boolean preserveTimeStamps;

  public JarFileObject(File file) {
    this.file = file;
  }

  public JarFileObject(String fileName) {
    this(new File(fileName));
  }

  /** An archive to be made at jarPath of the files under dir, when saved. */
  public static JarFileObject makeJar(String jarPath, File dir) {
    JarFileObject jfo = new JarFileObject(jarPath);
    jfo.sourceDir = dir;
    return jfo;
  }

  /** Gives the extracted files the times of their entries. */
  public void setPreserveTimeStamps() {
    preserveTimeStamps = true;
  }

  public File getFile() {
    return file;
  }

  /** Writes the entries of the archive under the directory. */
  public void extract(File dir) throws IOException {
    dir.mkdirs();
    ZipFile zf = new ZipFile(file);
    try {
      JarFileUtils.expand(zf, dir, preserveTimeStamps);
    } finally {
      zf.close();
    }
  }

  /** Writes the archive of the directory given to makeJar. */
  public void save() throws IOException {
    if (sourceDir == null) throw new IOException("No directory to make " + file + " of");
    JarFileUtils.createJarFileFromDirectory(file.getPath(), sourceDir);
  }
}
