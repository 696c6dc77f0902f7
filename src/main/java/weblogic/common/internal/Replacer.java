package weblogic.common.internal;

import java.io.IOException;

/**
 * Swaps objects on their way into a stream (replaceObject) and back out of it (resolveObject),
 * as ObjectOutputStream.replaceObject and ObjectInputStream.resolveObject do.
 */
public interface Replacer {

  Object replaceObject(Object obj) throws IOException;

  Object resolveObject(Object obj) throws IOException;
}
