package weblogic.soap.wsdl.javagen;

import java.io.DataInput;
import java.io.IOException;
import java.util.List;

/**
 * One attribute of a class file method. The local variable names found in its code (the
 * LocalVariableTable inside a Code attribute) are added to the given list in table order;
 * other attributes are skipped.
 */
public class AttributeInfo {
  private List parameterNames;

  public AttributeInfo(List parameterNames) {
    this.parameterNames = parameterNames;
  }

  public void read(DataInput input, ConstantPool cPool) throws IOException {
    String name = cPool.getValue(input.readShort());
    int length = input.readInt();
    if ("Code".equals(name)) {
      input.readUnsignedShort();                        // max_stack
      input.readUnsignedShort();                        // max_locals
      input.skipBytes(input.readInt());                 // code
      input.skipBytes(8 * input.readUnsignedShort());   // exception table
      int count = input.readUnsignedShort();
      for (int i = 0; i < count; i++)
        new AttributeInfo(parameterNames).read(input, cPool);
    } else if ("LocalVariableTable".equals(name)) {
      int count = input.readUnsignedShort();
      for (int i = 0; i < count; i++) {
        input.readUnsignedShort();                      // start_pc
        input.readUnsignedShort();                      // length
        parameterNames.add(cPool.getValue(input.readUnsignedShort()));
        input.readUnsignedShort();                      // descriptor
        input.readUnsignedShort();                      // slot
      }
    } else {
      input.skipBytes(length);
    }
  }
}
