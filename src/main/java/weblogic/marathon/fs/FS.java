package weblogic.marathon.fs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.jar.JarFile;

import weblogic.tools.utils.file.JarFileUtils;
import weblogic.utils.FileUtils;

/**
 * The file system of a module: a folder, or an archive (jar, war, rar, ear) worked on as an
 * expanded copy in a temporary folder that save() packs back into the archive. Entry paths are
 * relative and use '/' ("META-INF/ejb-jar.xml"). A nested FS is a module inside another module's
 * FS ("ejb.jar" of an ear); its path is its URI in the outer FS, and saving it writes it back there.
 */
public class FS {

  private final File root;
  private final File dir;
  private final String path;
  private final FS parent;
  private final boolean archive;

  private FS(File root, File dir, String path, FS parent, boolean archive) {
    this.root = root;
    this.dir = dir;
    this.path = path;
    this.parent = parent;
    this.archive = archive;
  }

  /** Mounts a module folder, or an archive (expanded into a temporary folder). */
  public static FS mount(File file) throws IOException {
    if (file.isDirectory())
      return new FS(file, file, file.getPath(), null, false);
    if (!file.isFile())
      throw new IOException("no such file or directory: " + file);
    return new FS(file, expand(file), file.getPath(), null, true);
  }

  /** Mounts the module at uri in this FS (a folder or an archive) as an FS of its own. */
  public FS mountNested(String uri) throws IOException {
    File f = getFile(uri);
    if (f.isDirectory())
      return new FS(f, f, uri, this, false);
    if (!f.isFile())
      throw new IOException("'" + uri + "' not found in " + path);
    return new FS(f, expand(f), uri, this, true);
  }

  private static File expand(File archive) throws IOException {
    File tmp = File.createTempFile("module", ".dir");
    tmp.delete();
    JarFile jf = new JarFile(archive);
    try {
      JarFileUtils.expandJarFileIntoDirectory(jf, tmp, false);
    } finally {
      jf.close();
    }
    return tmp;
  }

  /** The folder or archive mounted. */
  public File getRoot() {
    return root;
  }

  /** The folder the entries are read from and written to. */
  public File getDirectory() {
    return dir;
  }

  /** The mounted file's path; for a nested FS its URI in the outer FS. */
  public String getPath() {
    return path;
  }

  public boolean isArchive() {
    return archive;
  }

  public FS getParent() {
    return parent;
  }

  File getFile(String entryPath) {
    return new File(dir, entryPath.replace('/', File.separatorChar));
  }

  public boolean exists(String entryPath) {
    return getFile(entryPath).exists();
  }

  /** The entry at that path; null if there is none. */
  public Entry getEntry(String entryPath) {
    File f = getFile(entryPath);
    return f.exists() ? new Entry(this, entryPath, f) : null;
  }

  /** The entries of this FS, folders and files, at any depth. */
  public Collection getEntries() {
    ArrayList l = new ArrayList();
    list(dir, "", l);
    return l;
  }

  private void list(File d, String prefix, Collection l) {
    File[] children = d.listFiles();
    if (children == null) return;
    for (int i = 0; i < children.length; i++) {
      String p = prefix + children[i].getName();
      l.add(new Entry(this, p, children[i]));
      if (children[i].isDirectory())
        list(children[i], p + "/", l);
    }
  }

  /** Writes the entry at that path, making its folders. */
  public void put(String entryPath, byte[] bytes) throws IOException {
    File f = getFile(entryPath);
    File p = f.getParentFile();
    if (p != null && !p.exists())
      p.mkdirs();
    FileOutputStream out = new FileOutputStream(f);
    try {
      out.write(bytes);
    } finally {
      out.close();
    }
  }

  /** Packs an archive's folder back into the archive; a folder is written in place already. */
  public void save() throws IOException {
    if (archive)
      JarFileUtils.createJarFileFromDirectory(root.getAbsolutePath(), dir);
  }

  /** Lets go of the expanded copy of an archive. */
  public void close() throws IOException {
    if (archive && dir.exists())
      FileUtils.rmFileOrDir(dir);
  }

  public String toString() {
    return path;
  }
}
