package weblogic.fileio;

import java.io.File;
import java.io.IOException;

/**
 * The native file driver; its methods are in the native library wlfileio2 (not part of this
 * build), which FileIO.getNative loads first.
 */
final class NativeFileIO extends FileIO {

  /** The native handle of the open file. */
  private long handle;

  public native int getMajorVersion();

  public native int getMinorVersion();

  public void open(File file, boolean read, boolean write, boolean direct) throws IOException {
    handle = open0(file.getPath(), read, write, direct);
  }

  private native long open0(String path, boolean read, boolean write, boolean direct)
    throws IOException;

  public long length() throws IOException {
    return length0(handle);
  }

  private native long length0(long h) throws IOException;

  public void setLength(long length) throws IOException {
    setLength0(handle, length);
  }

  private native void setLength0(long h, long length) throws IOException;

  public void seek(long pos) throws IOException {
    seek0(handle, pos);
  }

  private native void seek0(long h, long pos) throws IOException;

  public int read(byte[] b, int off, int len) throws IOException {
    return read0(handle, b, off, len);
  }

  private native int read0(long h, byte[] b, int off, int len) throws IOException;

  public void write(byte[] b, int off, int len) throws IOException {
    write0(handle, b, off, len);
  }

  private native void write0(long h, byte[] b, int off, int len) throws IOException;

  public void writeInt(int v) throws IOException {
    write(new byte[] {(byte) (v >>> 24), (byte) (v >>> 16), (byte) (v >>> 8), (byte) v}, 0, 4);
  }

  public void sync() throws IOException {
    sync0(handle);
  }

  private native void sync0(long h) throws IOException;

  public void close() throws IOException {
    close0(handle);
  }

  private native void close0(long h) throws IOException;
}
