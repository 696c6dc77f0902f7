package weblogic.utils.classfile;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * What a class file says of its class, read from the file without loading the class: its name,
 * superclass, interfaces, access, fields and methods. Type names are as in Java source
 * ("java.lang.String", "int", "byte[]").
 */
public class ClassFileBean {

  static final int ACC_PUBLIC = 0x0001;
  static final int ACC_INTERFACE = 0x0200;
  static final int ACC_ABSTRACT = 0x0400;

  private String name;
  private String superName;
  private String[] interfaces;
  private int access;
  private FieldBean[] fields;
  private MethodBean[] methods;

  private ClassFileBean() {}

  /** Reads a class file. */
  public static ClassFileBean load(InputStream is) throws IOException {
    DataInputStream in = new DataInputStream(is);
    if (in.readInt() != 0xCAFEBABE) throw new IOException("Not a class file");
    in.readUnsignedShort(); // minor version
    in.readUnsignedShort(); // major version
    int count = in.readUnsignedShort();
    Object[] pool = new Object[count];
    int[] classIndex = new int[count];
    for (int i = 1; i < count; i++) {
      int tag = in.readUnsignedByte();
      switch (tag) {
      case 1: pool[i] = in.readUTF(); break;               // Utf8
      case 3: case 4: in.readInt(); break;                 // Integer, Float
      case 5: case 6: in.readLong(); i++; break;           // Long, Double take two slots
      case 7: classIndex[i] = in.readUnsignedShort(); break; // Class
      case 8: case 16: case 19: case 20: in.readUnsignedShort(); break; // String, MethodType, Module, Package
      case 9: case 10: case 11: case 12: case 17: case 18: in.readInt(); break; // refs, NameAndType, dynamic
      case 15: in.readUnsignedByte(); in.readUnsignedShort(); break; // MethodHandle
      default: throw new IOException("Bad constant pool tag " + tag + " at " + i);
      }
    }
    ClassFileBean b = new ClassFileBean();
    b.access = in.readUnsignedShort();
    b.name = className(pool, classIndex, in.readUnsignedShort());
    int superIndex = in.readUnsignedShort();
    b.superName = superIndex == 0 ? null : className(pool, classIndex, superIndex);
    b.interfaces = new String[in.readUnsignedShort()];
    for (int i = 0; i < b.interfaces.length; i++) {
      b.interfaces[i] = className(pool, classIndex, in.readUnsignedShort());
    }
    b.fields = new FieldBean[in.readUnsignedShort()];
    for (int i = 0; i < b.fields.length; i++) {
      int acc = in.readUnsignedShort();
      String n = (String) pool[in.readUnsignedShort()];
      String d = (String) pool[in.readUnsignedShort()];
      skipAttributes(in, pool, null);
      b.fields[i] = new FieldBean(n, typeName(d, new int[] {0}), acc);
    }
    MethodBean[] methods = new MethodBean[in.readUnsignedShort()];
    for (int i = 0; i < methods.length; i++) {
      int acc = in.readUnsignedShort();
      String n = (String) pool[in.readUnsignedShort()];
      String d = (String) pool[in.readUnsignedShort()];
      ArrayList exceptions = new ArrayList();
      skipAttributes(in, pool, new Object[] {exceptions, classIndex});
      int[] pos = {1};
      ArrayList params = new ArrayList();
      while (d.charAt(pos[0]) != ')') params.add(typeName(d, pos));
      pos[0]++;
      String ret = typeName(d, pos);
      methods[i] = new MethodBean(n, ret, (String[]) params.toArray(new String[params.size()]),
                                  (String[]) exceptions.toArray(new String[exceptions.size()]),
                                  acc);
    }
    b.methods = methods;
    return b;
  }

  private static String className(Object[] pool, int[] classIndex, int i) {
    return ((String) pool[classIndex[i]]).replace('/', '.');
  }

  /** Skips attributes; the Exceptions attribute of a method is read into the list given. */
  private static void skipAttributes(DataInputStream in, Object[] pool, Object[] exceptionsOut)
    throws IOException {
    int n = in.readUnsignedShort();
    for (int i = 0; i < n; i++) {
      String attr = (String) pool[in.readUnsignedShort()];
      int len = in.readInt();
      if (exceptionsOut != null && "Exceptions".equals(attr)) {
        int k = in.readUnsignedShort();
        for (int j = 0; j < k; j++) {
          int ci = in.readUnsignedShort();
          ((ArrayList) exceptionsOut[0]).add(className(pool, (int[]) exceptionsOut[1], ci));
        }
      } else {
        in.readFully(new byte[len]);
      }
    }
  }

  /** The Java name of the type at pos[0] of a descriptor; pos[0] is moved past it. */
  static String typeName(String d, int[] pos) {
    int dims = 0;
    while (d.charAt(pos[0]) == '[') {
      dims++;
      pos[0]++;
    }
    String t;
    char c = d.charAt(pos[0]++);
    switch (c) {
    case 'B': t = "byte"; break;
    case 'C': t = "char"; break;
    case 'D': t = "double"; break;
    case 'F': t = "float"; break;
    case 'I': t = "int"; break;
    case 'J': t = "long"; break;
    case 'S': t = "short"; break;
    case 'Z': t = "boolean"; break;
    case 'V': t = "void"; break;
    case 'L': {
      int end = d.indexOf(';', pos[0]);
      t = d.substring(pos[0], end).replace('/', '.');
      pos[0] = end + 1;
      break;
    }
    default: throw new IllegalArgumentException("Bad descriptor " + d);
    }
    StringBuffer sb = new StringBuffer(t);
    for (int i = 0; i < dims; i++) sb.append("[]");
    return sb.toString();
  }

  public String getName() {
    return name;
  }

  /** The superclass's name; null for java.lang.Object. */
  public String getSuperName() {
    return superName;
  }

  public String[] getInterfaces() {
    return interfaces;
  }

  public boolean isInterface() {
    return (access & ACC_INTERFACE) != 0;
  }

  public boolean isAbstract() {
    return (access & ACC_ABSTRACT) != 0;
  }

  public FieldBean[] getFields() {
    return fields;
  }

  /** The public methods the class declares (constructors and static initializers left out). */
  public MethodBean[] getPublicMethods() {
    ArrayList l = new ArrayList();
    for (int i = 0; i < methods.length; i++) {
      MethodBean m = methods[i];
      if (m.isPublic() && !m.getName().startsWith("<")) l.add(m);
    }
    return (MethodBean[]) l.toArray(new MethodBean[l.size()]);
  }

  /** Whether the class declares a method of the same name and parameter types. */
  public boolean hasMethod(MethodBean m) {
    for (int i = 0; i < methods.length; i++) {
      if (methods[i].getName().equals(m.getName())
          && java.util.Arrays.equals(methods[i].getParams(), m.getParams())) {
        return true;
      }
    }
    return false;
  }

  public String toString() {
    return name;
  }
}
