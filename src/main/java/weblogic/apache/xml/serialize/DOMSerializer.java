package weblogic.apache.xml.serialize;

import java.io.IOException;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;

/**
 * Writes DOM nodes as XML.
 */
public interface DOMSerializer {

  void serialize(Element elem) throws IOException;

  void serialize(Document doc) throws IOException;

  void serialize(DocumentFragment frag) throws IOException;
}
