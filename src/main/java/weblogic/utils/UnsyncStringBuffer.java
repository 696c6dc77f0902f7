package weblogic.utils;

/**
 * A string buffer without locking, for text built by one thread.
 */
public final class UnsyncStringBuffer implements CharSequence {

  private final StringBuilder sb;

  public UnsyncStringBuffer() {
    sb = new StringBuilder();
  }

  public UnsyncStringBuffer(int capacity) {
    sb = new StringBuilder(capacity);
  }

  public UnsyncStringBuffer(String s) {
    sb = new StringBuilder(s);
  }

  public UnsyncStringBuffer append(String s) { sb.append(s); return this; }
  public UnsyncStringBuffer append(Object o) { sb.append(o); return this; }
  public UnsyncStringBuffer append(char c) { sb.append(c); return this; }
  public UnsyncStringBuffer append(char[] c) { sb.append(c); return this; }
  public UnsyncStringBuffer append(char[] c, int off, int len) { sb.append(c, off, len); return this; }
  public UnsyncStringBuffer append(int i) { sb.append(i); return this; }
  public UnsyncStringBuffer append(long l) { sb.append(l); return this; }
  public UnsyncStringBuffer append(boolean b) { sb.append(b); return this; }
  public UnsyncStringBuffer append(double d) { sb.append(d); return this; }
  public UnsyncStringBuffer append(float f) { sb.append(f); return this; }

  public UnsyncStringBuffer insert(int offset, String s) { sb.insert(offset, s); return this; }

  public int length() { return sb.length(); }
  public void setLength(int len) { sb.setLength(len); }
  public char charAt(int i) { return sb.charAt(i); }
  public void setCharAt(int i, char c) { sb.setCharAt(i, c); }
  public CharSequence subSequence(int start, int end) { return sb.subSequence(start, end); }
  public String substring(int start) { return sb.substring(start); }
  public String substring(int start, int end) { return sb.substring(start, end); }

  public String toString() { return sb.toString(); }
}
