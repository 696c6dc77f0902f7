package weblogic.fileio;

import java.io.File;
import java.io.IOException;

/**
 * Random access to a store file through a driver: the Java driver (a RandomAccessFile) or the
 * native one, which can write through the operating system's cache (direct I/O) and needs the
 * native library wlfileio2.
 */
public abstract class FileIO {

  /** The driver in Java. */
  public static FileIO getJava() {
    return new JavaFileIO();
  }

  /**
   * The native driver.
   * @throws UnsatisfiedLinkError when the native library is not on java.library.path
   */
  public static FileIO getNative() {
    System.loadLibrary("wlfileio2");
    return new NativeFileIO();
  }

  public abstract int getMajorVersion();

  public abstract int getMinorVersion();

  /**
   * Opens the file.
   * @param direct whether writes go to the disk before they return
   */
  public abstract void open(File file, boolean read, boolean write, boolean direct)
    throws IOException;

  public abstract long length() throws IOException;

  public abstract void setLength(long length) throws IOException;

  public abstract void seek(long pos) throws IOException;

  /** Reads up to len bytes; returns how many were read, -1 at the end of the file. */
  public abstract int read(byte[] b, int off, int len) throws IOException;

  public abstract void write(byte[] b, int off, int len) throws IOException;

  public abstract void writeInt(int v) throws IOException;

  /** Makes what was written reach the disk. */
  public abstract void sync() throws IOException;

  public abstract void close() throws IOException;
}
