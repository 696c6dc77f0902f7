package weblogic.soap.wsdl.javagen;

import java.io.DataInput;
import java.io.IOException;

/**
 * The constant pool of a class file, read in order from the stream; entries are looked up by
 * their index for the names that methods and attributes refer to.
 */
public class ConstantPool {
  private Object[] entries;

  public ConstantPool(DataInput input) throws IOException {
    int count = input.readUnsignedShort();
    entries = new Object[count];
    for (int i = 1; i < count; i++) {
      int tag = input.readUnsignedByte();
      switch (tag) {
        case 1: entries[i] = input.readUTF(); break;               // Utf8
        case 3: case 4: input.readInt(); break;                    // Integer, Float
        case 5: case 6: input.readLong(); i++; break;              // Long, Double take two slots
        case 7: case 8: case 16: case 19: case 20:                 // Class, String, MethodType, Module, Package
          entries[i] = new Integer(input.readUnsignedShort()); break;
        case 15: input.readUnsignedByte(); input.readUnsignedShort(); break; // MethodHandle
        case 9: case 10: case 11: case 12: case 17: case 18:       // refs, NameAndType, dynamic
          input.readInt(); break;
        default: throw new IOException("bad constant pool tag " + tag + " at " + i);
      }
    }
  }

  /** The text of a Utf8 entry, or of the Utf8 entry that a class or string entry names. */
  public String getValue(int index) {
    Object entry = entries[index & 0xffff];
    if (entry instanceof Integer)
      return getValue(((Integer) entry).intValue());
    return (String) entry;
  }
}
