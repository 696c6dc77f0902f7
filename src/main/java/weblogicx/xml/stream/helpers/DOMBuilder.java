package weblogicx.xml.stream.helpers;

import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

import weblogicx.xml.stream.CharacterDataEvent;
import weblogicx.xml.stream.EndElementEvent;
import weblogicx.xml.stream.ProcessingInstructionEvent;
import weblogicx.xml.stream.StartElementEvent;
import weblogicx.xml.stream.XMLEvent;
import weblogicx.xml.stream.XMLEventStream;

/**
 * Builds DOM nodes from an event stream.
 */
public final class DOMBuilder {

  private DOMBuilder() {}

  /**
   * The rest of the element being read, as nodes of the document in a fragment; takes the events
   * up to and including its end (or to the end of the stream).
   */
  public static DocumentFragment process(XMLEventStream stream, Document doc)
    throws SAXException {
    DocumentFragment fragment = doc.createDocumentFragment();
    ArrayList parents = new ArrayList();
    Node current = fragment;
    while (stream.hasNext()) {
      XMLEvent ev = stream.next();
      if (ev instanceof StartElementEvent) {
        StartElementEvent se = (StartElementEvent) ev;
        String uri = se.getNamespaceURI();
        Element e = uri.length() == 0 ? doc.createElement(se.getQualifiedName())
          : doc.createElementNS(uri, se.getQualifiedName());
        Attributes atts = se.getAttributes();
        for (int i = 0; i < atts.getLength(); i++) {
          String auri = atts.getURI(i);
          if (auri == null || auri.length() == 0) {
            e.setAttribute(atts.getQName(i), atts.getValue(i));
          } else {
            e.setAttributeNS(auri, atts.getQName(i), atts.getValue(i));
          }
        }
        current.appendChild(e);
        parents.add(current);
        current = e;
      } else if (ev instanceof EndElementEvent) {
        if (parents.isEmpty()) break;
        current = (Node) parents.remove(parents.size() - 1);
      } else if (ev instanceof CharacterDataEvent) {
        current.appendChild(doc.createTextNode(((CharacterDataEvent) ev).getContent()));
      } else if (ev instanceof ProcessingInstructionEvent) {
        ProcessingInstructionEvent pi = (ProcessingInstructionEvent) ev;
        current.appendChild(doc.createProcessingInstruction(pi.getTarget(), pi.getData()));
      }
    }
    return fragment;
  }
}
