package weblogic.apache.xml.serialize;

import java.io.IOException;

/**
 * A serializer made by a SerializerFactory for one output.
 */
public interface Serializer {

  /** The serializer as one that writes DOM nodes. */
  DOMSerializer asDOMSerializer() throws IOException;
}
