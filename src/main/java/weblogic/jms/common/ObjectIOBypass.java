package weblogic.jms.common;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Writes and reads the objects of the JMS store streams without Java serialization: each
 * implementation chooses how an object is tagged and rebuilt.
 */
public interface ObjectIOBypass {
  void writeObject(ObjectOutput out, Object obj) throws IOException;

  Object readObject(ObjectInput in) throws IOException, ClassNotFoundException;
}
