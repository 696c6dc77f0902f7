package weblogic.utils.meta.bytecode;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * A class file read so that attributes of the class can be added to it and it can be written
 * back: its constant pool (to which the attributes' names are added), the rest up to the class
 * attributes kept as it is, and the class attributes.
 */
public class SClass {

  private int minor;
  private int major;
  /** The constant pool entries as written (index 0 unused; null after a long or double). */
  private ArrayList pool = new ArrayList();
  private byte[] body;
  /** The class attributes: {Integer name index, byte[] data}. */
  private ArrayList attributes = new ArrayList();

  public void read(DataInputStream in) throws IOException {
    if (in.readInt() != 0xCAFEBABE) throw new IOException("Not a class file");
    minor = in.readUnsignedShort();
    major = in.readUnsignedShort();
    int count = in.readUnsignedShort();
    pool = new ArrayList();
    pool.add(null);
    for (int i = 1; i < count; i++) {
      ByteArrayOutputStream bo = new ByteArrayOutputStream();
      DataOutputStream o = new DataOutputStream(bo);
      int tag = in.readUnsignedByte();
      o.writeByte(tag);
      int len;
      switch (tag) {
      case 1: {
        int n = in.readUnsignedShort();
        o.writeShort(n);
        len = n;
        break;
      }
      case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: len = 4; break;
      case 5: case 6: len = 8; break;
      case 7: case 8: case 16: case 19: case 20: len = 2; break;
      case 15: len = 3; break;
      default: throw new IOException("Bad constant pool tag " + tag + " at " + i);
      }
      byte[] b = new byte[len];
      in.readFully(b);
      o.write(b);
      o.flush();
      pool.add(bo.toByteArray());
      if (tag == 5 || tag == 6) {
        pool.add(null);
        i++;
      }
    }
    ByteArrayOutputStream bo = new ByteArrayOutputStream();
    DataOutputStream o = new DataOutputStream(bo);
    o.writeShort(in.readUnsignedShort()); // access
    o.writeShort(in.readUnsignedShort()); // this
    o.writeShort(in.readUnsignedShort()); // super
    int ni = in.readUnsignedShort();
    o.writeShort(ni);
    for (int i = 0; i < ni; i++) o.writeShort(in.readUnsignedShort());
    for (int kind = 0; kind < 2; kind++) { // fields, then methods
      int n = in.readUnsignedShort();
      o.writeShort(n);
      for (int i = 0; i < n; i++) {
        o.writeShort(in.readUnsignedShort());
        o.writeShort(in.readUnsignedShort());
        o.writeShort(in.readUnsignedShort());
        copyAttributes(in, o);
      }
    }
    o.flush();
    body = bo.toByteArray();
    attributes = new ArrayList();
    int na = in.readUnsignedShort();
    for (int i = 0; i < na; i++) {
      int name = in.readUnsignedShort();
      byte[] data = new byte[in.readInt()];
      in.readFully(data);
      attributes.add(new Object[] {Integer.valueOf(name), data});
    }
  }

  private static void copyAttributes(DataInputStream in, DataOutputStream o) throws IOException {
    int n = in.readUnsignedShort();
    o.writeShort(n);
    for (int i = 0; i < n; i++) {
      o.writeShort(in.readUnsignedShort());
      byte[] data = new byte[in.readInt()];
      in.readFully(data);
      o.writeInt(data.length);
      o.write(data);
    }
  }

  /** Adds a class attribute, or replaces the one of that name. */
  public void addCustomAttribute(String name, byte[] data) {
    int index = utf8Index(name);
    for (int i = 0; i < attributes.size(); i++) {
      Object[] a = (Object[]) attributes.get(i);
      if (((Integer) a[0]).intValue() == index) {
        a[1] = data;
        return;
      }
    }
    attributes.add(new Object[] {Integer.valueOf(index), data});
  }

  /** The class attribute of that name; null if there is none. */
  public byte[] getCustomAttribute(String name) {
    int index = findUtf8(name);
    for (int i = 0; index != -1 && i < attributes.size(); i++) {
      Object[] a = (Object[]) attributes.get(i);
      if (((Integer) a[0]).intValue() == index) return (byte[]) a[1];
    }
    return null;
  }

  private int findUtf8(String s) {
    for (int i = 1; i < pool.size(); i++) {
      byte[] e = (byte[]) pool.get(i);
      if (e == null || e[0] != 1) continue;
      try {
        if (new DataInputStream(new java.io.ByteArrayInputStream(e, 1, e.length - 1)).readUTF().equals(s)) return i;
      } catch (IOException ex) {
        // not readable: not the one
      }
    }
    return -1;
  }

  private int utf8Index(String s) {
    int i = findUtf8(s);
    if (i != -1) return i;
    try {
      ByteArrayOutputStream bo = new ByteArrayOutputStream();
      DataOutputStream o = new DataOutputStream(bo);
      o.writeByte(1);
      o.writeUTF(s);
      o.flush();
      pool.add(bo.toByteArray());
    } catch (IOException e) {
      throw new IllegalStateException(e.toString());
    }
    return pool.size() - 1;
  }

  public void write(DataOutputStream out) throws IOException {
    out.writeInt(0xCAFEBABE);
    out.writeShort(minor);
    out.writeShort(major);
    out.writeShort(pool.size());
    for (int i = 1; i < pool.size(); i++) {
      byte[] e = (byte[]) pool.get(i);
      if (e != null) out.write(e);
    }
    out.write(body);
    out.writeShort(attributes.size());
    for (int i = 0; i < attributes.size(); i++) {
      Object[] a = (Object[]) attributes.get(i);
      out.writeShort(((Integer) a[0]).intValue());
      byte[] data = (byte[]) a[1];
      out.writeInt(data.length);
      out.write(data);
    }
    out.flush();
  }
}
