package weblogic.jms.store;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import weblogic.jms.common.ObjectIOBypass;

/**
 * Writes an Externalizable object as its class name followed by what its writeExternal writes,
 * and rebuilds it through its public no-argument constructor and readExternal. A null is written
 * as an empty class name.
 */
public class ObjectIOBypassImpl implements ObjectIOBypass {
  public void writeObject(ObjectOutput out, Object obj) throws IOException {
    if (obj == null) {
      out.writeUTF("");
      return;
    }
    if (!(obj instanceof Externalizable)) {
      throw new IOException("not Externalizable: " + obj.getClass().getName());
    }
    out.writeUTF(obj.getClass().getName());
    ((Externalizable) obj).writeExternal(out);
  }

  public Object readObject(ObjectInput in) throws IOException, ClassNotFoundException {
    String name = in.readUTF();
    if (name.length() == 0) return null;
    Class c = Class.forName(name, true, Thread.currentThread().getContextClassLoader() != null
        ? Thread.currentThread().getContextClassLoader() : ObjectIOBypassImpl.class.getClassLoader());
    Externalizable obj;
    try {
      obj = (Externalizable) c.getDeclaredConstructor().newInstance();
    } catch (ReflectiveOperationException e) {
      throw new IOException("cannot create " + name + ": " + e);
    }
    obj.readExternal(in);
    return obj;
  }
}
