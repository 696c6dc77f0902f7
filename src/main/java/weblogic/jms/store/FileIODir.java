package weblogic.jms.store;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * The directory of a file store. Its files are named &lt;store name&gt;&lt;6-digit number&gt;.&lt;suffix&gt;,
 * numbered from 0, and it keeps count of the bytes they hold.
 */
final class FileIODir {
  private final String dirName;
  private final File dir;
  private final String storeName;
  private final String suffix;
  private long bytesUsed;

  /** dirName is taken relative to rootDirectory unless it is absolute. */
  FileIODir(String rootDirectory, String dirName, String storeName, String suffix) {
    this.dirName = dirName;
    this.dir = isRelativePath(dirName) ? new File(rootDirectory, dirName) : new File(dirName);
    this.storeName = storeName;
    this.suffix = suffix;
  }

  /** dirName is taken relative to the current directory unless it is absolute. */
  FileIODir(String dirName, String storeName, String suffix) {
    this.dirName = dirName;
    this.dir = new File(dirName);
    this.storeName = storeName;
    this.suffix = suffix;
  }

  boolean isRelativePath(String path) {
    return !new File(path).isAbsolute();
  }

  /**
   * Creates the directory when it is missing. True when it already holds files of this store,
   * false when it holds none; an unusable directory throws.
   */
  boolean checkOK() throws IOException {
    if (!dir.exists() && !dir.mkdirs()) {
      throwIOException("cannot create directory");
    }
    if (!dir.isDirectory()) {
      throwIOException("not a directory");
    }
    if (!dir.canWrite()) {
      throwIOException("no write access");
    }
    String[] names = dir.list();
    for (int i = 0; names != null && i < names.length; i++) {
      if (fileNum(names[i]) >= 0) return true;
    }
    return false;
  }

  /** The number of a file of this store, or -1 for any other name. */
  private int fileNum(String name) {
    String end = "." + suffix;
    if (!name.startsWith(storeName) || !name.endsWith(end)) return -1;
    String digits = name.substring(storeName.length(), name.length() - end.length());
    if (digits.length() != 6) return -1;
    try {
      return Integer.parseInt(digits);
    } catch (NumberFormatException e) {
      return -1;
    }
  }

  /** Puts each file of this store at the index of its number; gaps stay null. */
  void findFiles(FileIOStream stream, ArrayList files) {
    String[] names = dir.list();
    for (int i = 0; names != null && i < names.length; i++) {
      int num = fileNum(names[i]);
      if (num < 0) continue;
      while (files.size() <= num) files.add(null);
      files.set(num, new FileIOFile(stream, this, new File(dir, names[i]), (short) num));
    }
  }

  String fileNumToFileName(int fileNum) {
    String digits = String.valueOf(fileNum);
    while (digits.length() < 6) digits = "0" + digits;
    return storeName + digits + "." + suffix;
  }

  File createFile(short fileNum) throws IOException {
    File file = new File(dir, fileNumToFileName(fileNum));
    if (!file.createNewFile()) {
      throwIOException("file " + file.getName() + " already exists");
    }
    return file;
  }

  String getDirName() {
    return dirName;
  }

  String getDirAbsolutePath() {
    return dir.getAbsolutePath();
  }

  long getBytesUsed() {
    return bytesUsed;
  }

  void incBytesUsed(long bytes) {
    bytesUsed += bytes;
  }

  void throwIOException(String message) throws IOException {
    throw new IOException("JMS file store " + storeName + " in " + dir.getAbsolutePath() + ": " + message);
  }
}
