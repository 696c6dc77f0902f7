package weblogic.common.internal;

import java.io.IOException;
import java.io.ObjectStreamClass;

/**
 * Finds the class of an object being read from a stream; null when it cannot.
 */
public interface Resolver {

  Class resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException;
}
