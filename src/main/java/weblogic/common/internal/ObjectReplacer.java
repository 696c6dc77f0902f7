package weblogic.common.internal;

import java.io.IOException;

/**
 * A stream that swaps objects on their way in.
 */
public interface ObjectReplacer {

  Object replaceObject(Object obj) throws IOException;
}
