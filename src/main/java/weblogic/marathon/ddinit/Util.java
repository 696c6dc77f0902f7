package weblogic.marathon.ddinit;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Utility class to help determine class names etc.
 *
 */
public class Util {

  static final int CFILE_MAGIC = 0xCAFEBABE;

  // constant pool entry tags
  public static final int CONSTANT_Class                 =  7;
  public static final int CONSTANT_Fieldref              =  9;
  public static final int CONSTANT_Methodref             = 10;
  public static final int CONSTANT_InterfaceMethodref    = 11;

  public static final int CONSTANT_String                =  8;
  public static final int CONSTANT_Integer               =  3;
  public static final int CONSTANT_Float                 =  4;
  public static final int CONSTANT_Long                  =  5;
  public static final int CONSTANT_Double                =  6;
  public static final int CONSTANT_NameAndType           = 12;
  public static final int CONSTANT_Utf8                  =  1;

    /**
     * Return the class name by examining the data stream.  The stream is
     * assumed to contain a class file.
     */
  public static String cname(InputStream is) throws IOException {
    DataInputStream dis = null;
    if(is instanceof DataInputStream) {
      dis = (DataInputStream)is;
    } else {
      dis = new DataInputStream(is);
    }
    
    int magic = dis.readInt();
    if (magic != CFILE_MAGIC) {
      throw new IOException("not a classfile: 0x" +Integer.toHexString(magic));
    }
    
    // Skip the minor and major version numbers; neither affects how the constant pool is parsed
    // here.
    dis.readUnsignedShort();
    dis.readUnsignedShort();
    
    Map classToClassIndexTable = new HashMap();
    Map classToNameIndexTable = new HashMap();
    Map nameTable = new HashMap();
    // The count is one more than the number of pool slots, because slots are numbered from 1.
    int count = dis.readUnsignedShort();
    // constant pool has count - 1 entries.
    for (int i = 1; i < count; i++) {
      int entry = dis.readUnsignedByte();
      
      switch(entry) {
        case CONSTANT_Integer:
          dis.readInt();
          break;
          
        case CONSTANT_Float:
          dis.readFloat();
          break;
          
        // Long and double entries take two pool slots, so the index skips one. Without this, every
        // later index would be off by one and the class lookup would resolve to the wrong entry.
        case CONSTANT_Long:
          dis.readLong();
          i++;
          break;
          
        case CONSTANT_Double:
          dis.readDouble();
          i++;
          break;
          
          
        // Maps the slot index of each class entry to the index of the Utf8 entry holding its name.
        case CONSTANT_Class:
          {
            classToClassIndexTable.put(new Integer(i),new Integer(dis.readUnsignedShort()));
          }
          break;
          
        case CONSTANT_Fieldref:
        case CONSTANT_Methodref:
        case CONSTANT_InterfaceMethodref:
        case CONSTANT_NameAndType:
          dis.readUnsignedShort();
          dis.readUnsignedShort();
          break;
          
        case CONSTANT_String:
          {
            classToNameIndexTable.put(new Integer(i),new Integer(dis.readUnsignedShort()));
          }
          break;
          
        // Class files store names in modified UTF-8, the encoding readUTF expects.
        case CONSTANT_Utf8:
          {
            nameTable.put(new Integer(i), dis.readUTF());
          }
          break;
          
        case 15: // CONSTANT_MethodHandle
          dis.readUnsignedByte();
          dis.readUnsignedShort();
          break;

        case 16: // CONSTANT_MethodType
          dis.readUnsignedShort();
          break;

        case 18: // CONSTANT_InvokeDynamic
          dis.readUnsignedShort();
          dis.readUnsignedShort();
          break;

        // Any tag not listed above, including tags added in later class file versions, aborts
        // parsing, because the size of such an entry is unknown.
        default:
          throw new IOException("malformed class file: constant pool entry="+ entry);
      }
    }
    
    dis.readUnsignedShort();// access flags
    
    // this_class is a pool index of a class entry. Its name is in the class file's internal form,
    // with '/' as the package separator. The result is null if either lookup misses.
    int thisClass = dis.readUnsignedShort();
    return (String)nameTable.get((Integer)classToClassIndexTable.get(new Integer(thisClass)));
  }

  
  // -------- Testing Code with main hook ---------
  public static void main(String []args) throws Exception {
    FileInputStream is = new FileInputStream("C:/tmp/GB.class");
    String name = nameOfClass(is);
    p(name);
  }
  
  /**
    * Return the name of the class loaded from the input stream.
    * The input stream is closed after the name is read.
    */                                                         
  public static String nameOfClass(InputStream is) throws IOException
  {
    return nameOfClass(is, true);
  }

  /**
   * Return the name of the class loaded from the input stream.
   * The input stream is closed after the name is read only if closeAfterNameLoaded
   * is set to true.
   */
  public static String nameOfClass(InputStream is,
                                   boolean closeAfterNameLoaded) throws IOException
  {
    try
    {
      // cname reads only up to this_class, so the rest of the stream is left unread.
      return cname(is);
    } finally
    {
      if (closeAfterNameLoaded) is.close();
    }
  }
  
  // ------------------------ Logging and Debugging methods ----------------------------
  
  /**
   * Logging methods
   */
  static void p(String s) {
    System.err.println("[Util]: "+s);
  }
}
