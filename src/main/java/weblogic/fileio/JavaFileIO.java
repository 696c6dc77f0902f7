package weblogic.fileio;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * The Java file driver: a RandomAccessFile, opened "rwd" for direct writes.
 */
final class JavaFileIO extends FileIO {

  private RandomAccessFile raf;

  public int getMajorVersion() {
    return 1;
  }

  public int getMinorVersion() {
    return 0;
  }

  public void open(File file, boolean read, boolean write, boolean direct) throws IOException {
    raf = new RandomAccessFile(file, write ? (direct ? "rwd" : "rw") : "r");
  }

  public long length() throws IOException {
    return raf.length();
  }

  public void setLength(long length) throws IOException {
    raf.setLength(length);
  }

  public void seek(long pos) throws IOException {
    raf.seek(pos);
  }

  public int read(byte[] b, int off, int len) throws IOException {
    return raf.read(b, off, len);
  }

  public void write(byte[] b, int off, int len) throws IOException {
    raf.write(b, off, len);
  }

  public void writeInt(int v) throws IOException {
    raf.writeInt(v);
  }

  public void sync() throws IOException {
    raf.getFD().sync();
  }

  public void close() throws IOException {
    if (raf != null) raf.close();
    raf = null;
  }
}
