package weblogic.marathon.fs;

import java.io.File;
import java.io.IOException;

import javax.swing.filechooser.FileSystemView;

/**
 * A file chooser's view of a module FS: its folder is the one root, and nothing above it shows.
 */
public class FSView extends FileSystemView {

  private final FS fs;

  public FSView(FS fs) {
    this.fs = fs;
  }

  public FS getFS() {
    return fs;
  }

  public File[] getRoots() {
    return new File[] { fs.getDirectory() };
  }

  public File getDefaultDirectory() {
    return fs.getDirectory();
  }

  public File getHomeDirectory() {
    return fs.getDirectory();
  }

  public boolean isRoot(File f) {
    return fs.getDirectory().equals(f);
  }

  public File getParentDirectory(File f) {
    return (f == null || isRoot(f)) ? null : f.getParentFile();
  }

  public String getSystemDisplayName(File f) {
    return isRoot(f) ? new File(fs.getPath()).getName() : f.getName();
  }

  public File createNewFolder(File containingDir) throws IOException {
    File f = new File(containingDir, "NewFolder");
    for (int i = 1; f.exists(); i++)
      f = new File(containingDir, "NewFolder" + i);
    if (!f.mkdir())
      throw new IOException("cannot create " + f);
    return f;
  }
}
