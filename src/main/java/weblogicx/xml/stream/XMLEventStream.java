package weblogicx.xml.stream;

import java.io.IOException;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * An XML document read as a stream of events that the reader pulls one at a time, element by
 * element. A stream may be a part of another: the events of one element (getSubElementStream)
 * or the rest of the element being read (getSubStream); the parts and the whole share the
 * document and each keeps its own place in it.
 */
public interface XMLEventStream {

  /** Starts reading the document. */
  void startDocument(InputSource is) throws SAXException, IOException;

  /** True while the stream has events left. */
  boolean hasNext() throws SAXException;

  /** The next event, taken off the stream; null at the end. */
  XMLEvent next() throws SAXException;

  /** The next event, left on the stream; null at the end. */
  XMLEvent peek() throws SAXException;

  /**
   * True when the next element event, past any text, starts an element (rather than ending the
   * one being read, or the stream ending).
   */
  boolean hasStartElement() throws SAXException;

  /**
   * Takes events up to and including the next element start and returns it; null, taking only
   * the text before it, when an element ends first or the stream ends.
   */
  StartElementEvent startElement() throws SAXException;

  /**
   * Takes events up to and including the next start of an element of that local name and
   * namespace (any namespace when null) and returns it; null when the stream ends first.
   */
  StartElementEvent startElement(String name, String namespaceURI) throws SAXException;

  /**
   * True when the next element event, past any text, starts an element of that local name and
   * namespace.
   */
  boolean nextElementIs(String name, String namespaceURI) throws SAXException;

  /**
   * Takes events up to and including the end of the open element of that name (the innermost
   * one this stream started, else the next end of that name).
   */
  EndElementEvent endElement(String name) throws SAXException;

  EndElementEvent endElement(String name, String namespaceURI) throws SAXException;

  /** Takes the rest of the innermost element this stream started, its end included. */
  void popElement() throws SAXException;

  /**
   * A stream of the next element of this one, from its start to its end; this stream keeps its
   * place.
   */
  XMLEventStream getSubElementStream() throws SAXException;

  /**
   * A stream of the rest of the element being read, from here to just before its end (to the end
   * of the document at the top); this stream keeps its place.
   */
  XMLEventStream getSubStream() throws SAXException;
}
