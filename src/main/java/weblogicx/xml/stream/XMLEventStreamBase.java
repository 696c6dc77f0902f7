package weblogicx.xml.stream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;

/**
 * The base of the event streams: it takes the SAX events of a parser (this class is its content
 * handler), keeps them as XMLEvents and hands them out as the readers pull them. A subclass starts
 * its parser in startDocument, sets running, and makes parseSome deliver some events.
 */
public abstract class XMLEventStreamBase implements XMLEventStream, ContentHandler {

  /** True while the parser has input left. */
  protected boolean running;

  private ArrayList events = new ArrayList();
  private Cursor top = new Cursor(0, Cursor.UNBOUNDED, 0);

  private int depth;
  private ArrayList scopes = new ArrayList();
  private HashMap prefixes = new HashMap();
  private HashMap pending;
  private StringBuffer text;
  private boolean textIgnorable;

  /**
   * Parses some more of the input, calling the handler methods for what it read.
   * @return true when the input is finished
   */
  protected abstract boolean parseSome() throws SAXException;

  public void startDocument(InputSource is) throws SAXException, IOException {
    events = new ArrayList();
    top = new Cursor(0, Cursor.UNBOUNDED, 0);
    depth = 0;
    scopes = new ArrayList();
    prefixes = new HashMap();
    pending = null;
    text = null;
    running = false;
  }

  /**
   * Called once the input is finished, or failed.
   */
  public void endDocument(boolean exceptionOccurred) throws SAXException, IOException {
    running = false;
  }

  // ---- the events, parsed as far as they are asked for

  /** The event at index i, parsing on until it is there; null past the end of the document. */
  XMLEvent eventAt(int i) throws SAXException {
    while (events.size() <= i && running) {
      boolean done;
      try {
        done = parseSome();
      } catch (SAXException e) {
        finish(true);
        throw e;
      } catch (RuntimeException e) {
        finish(true);
        throw e;
      }
      if (done) {
        flushText();
        finish(false);
      }
    }
    return i < events.size() ? (XMLEvent) events.get(i) : null;
  }

  private void finish(boolean exceptionOccurred) throws SAXException {
    running = false;
    try {
      endDocument(exceptionOccurred);
    } catch (IOException e) {
      throw new SAXException(e);
    }
  }

  // ---- ContentHandler: SAX events into XMLEvents

  public void setDocumentLocator(Locator locator) {}

  public void startDocument() throws SAXException {}

  public void endDocument() throws SAXException {
    flushText();
  }

  public void startPrefixMapping(String prefix, String uri) throws SAXException {
    if (pending == null) pending = new HashMap();
    pending.put(prefix == null ? "" : prefix, uri);
  }

  public void endPrefixMapping(String prefix) throws SAXException {}

  public void startElement(String uri, String localName, String qName, Attributes atts)
    throws SAXException {
    flushText();
    scopes.add(prefixes);
    if (pending != null) {
      prefixes = new HashMap(prefixes);
      prefixes.putAll(pending);
      pending = null;
    }
    depth++;
    events.add(new StartElementEvent(uri, localName, qName, atts, prefixes, depth));
  }

  public void endElement(String uri, String localName, String qName) throws SAXException {
    flushText();
    events.add(new EndElementEvent(uri, localName, qName, prefixes, depth));
    depth--;
    if (!scopes.isEmpty()) prefixes = (HashMap) scopes.remove(scopes.size() - 1);
  }

  public void characters(char[] ch, int start, int length) throws SAXException {
    addText(ch, start, length, false);
  }

  public void ignorableWhitespace(char[] ch, int start, int length) throws SAXException {
    addText(ch, start, length, true);
  }

  public void processingInstruction(String target, String data) throws SAXException {
    flushText();
    events.add(new ProcessingInstructionEvent(target, data, prefixes, depth));
  }

  public void skippedEntity(String name) throws SAXException {}

  private void addText(char[] ch, int start, int length, boolean ignorable) {
    if (text == null) {
      text = new StringBuffer();
      textIgnorable = ignorable;
    } else {
      textIgnorable &= ignorable;
    }
    text.append(ch, start, length);
  }

  private void flushText() {
    if (text != null) {
      events.add(new CharacterDataEvent(text.toString(), textIgnorable, prefixes, depth));
      text = null;
    }
  }

  // ---- XMLEventStream, read through the top cursor

  public boolean hasNext() throws SAXException { return top.hasNext(); }
  public XMLEvent next() throws SAXException { return top.next(); }
  public XMLEvent peek() throws SAXException { return top.peek(); }
  public boolean hasStartElement() throws SAXException { return top.hasStartElement(); }
  public StartElementEvent startElement() throws SAXException { return top.startElement(); }
  public StartElementEvent startElement(String name, String namespaceURI) throws SAXException {
    return top.startElement(name, namespaceURI);
  }

  public boolean nextElementIs(String name, String namespaceURI) throws SAXException {
    return top.nextElementIs(name, namespaceURI);
  }

  public EndElementEvent endElement(String name) throws SAXException {
    return top.endElement(name);
  }

  public EndElementEvent endElement(String name, String namespaceURI) throws SAXException {
    return top.endElement(name, namespaceURI);
  }

  public void popElement() throws SAXException { top.popElement(); }
  public XMLEventStream getSubElementStream() throws SAXException { return top.getSubElementStream(); }
  public XMLEventStream getSubStream() throws SAXException { return top.getSubStream(); }

  /**
   * A place in the shared events, with the events it may read: all that follow (the top), one
   * element (a sub element stream), or those before the end of the element it lies in (a sub
   * stream).
   */
  private final class Cursor implements XMLEventStream {
    static final int UNBOUNDED = 0, ELEMENT = 1, REST = 2;

    private int pos;
    private final int kind;
    /** For ELEMENT the depth of the element, for REST the depth of the element around. */
    private final int bound;
    private boolean done;
    private final ArrayList open = new ArrayList();

    Cursor(int pos, int kind, int bound) {
      this.pos = pos;
      this.kind = kind;
      this.bound = bound;
    }

    /** The event i places ahead, or null if it is past what this cursor may read. */
    private XMLEvent at(int i) throws SAXException {
      if (done) return null;
      for (int k = 0; k <= i; k++) {
        XMLEvent ev = eventAt(pos + k);
        if (ev == null) return null;
        if (kind == REST && ev instanceof EndElementEvent && ev.getDepth() <= bound) return null;
        if (kind == ELEMENT && k > 0) {
          XMLEvent prev = eventAt(pos + k - 1);
          if (prev instanceof EndElementEvent && prev.getDepth() == bound) return null;
        }
        if (k == i) return ev;
      }
      return null;
    }

    private XMLEvent take() throws SAXException {
      XMLEvent ev = at(0);
      if (ev == null) return null;
      pos++;
      if (ev instanceof StartElementEvent) {
        open.add(ev);
      } else if (ev instanceof EndElementEvent && !open.isEmpty()) {
        open.remove(open.size() - 1);
      }
      if (kind == ELEMENT && ev instanceof EndElementEvent && ev.getDepth() == bound) done = true;
      return ev;
    }

    /** How many events ahead the next element event lies, or -1. */
    private int nextElementEvent() throws SAXException {
      for (int i = 0; ; i++) {
        XMLEvent ev = at(i);
        if (ev == null) return -1;
        if (ev instanceof ElementEvent) return i;
      }
    }

    public void startDocument(InputSource is) {
      throw new IllegalStateException("A part of a stream reads the document of its stream");
    }

    public boolean hasNext() throws SAXException {
      return at(0) != null;
    }

    public XMLEvent next() throws SAXException {
      return take();
    }

    public XMLEvent peek() throws SAXException {
      return at(0);
    }

    public boolean hasStartElement() throws SAXException {
      int i = nextElementEvent();
      return i != -1 && at(i) instanceof StartElementEvent;
    }

    public StartElementEvent startElement() throws SAXException {
      int i = nextElementEvent();
      if (i == -1 || !(at(i) instanceof StartElementEvent)) return null;
      for (int k = 0; k < i; k++) take();
      return (StartElementEvent) take();
    }

    public StartElementEvent startElement(String name, String namespaceURI) throws SAXException {
      XMLEvent ev;
      while ((ev = take()) != null) {
        if (ev instanceof StartElementEvent && matches((ElementEvent) ev, name, namespaceURI)) {
          return (StartElementEvent) ev;
        }
      }
      return null;
    }

    public boolean nextElementIs(String name, String namespaceURI) throws SAXException {
      int i = nextElementEvent();
      if (i == -1) return false;
      XMLEvent ev = at(i);
      return ev instanceof StartElementEvent && matches((ElementEvent) ev, name, namespaceURI);
    }

    private boolean matches(ElementEvent ev, String name, String namespaceURI) {
      return ev.getName().equals(name)
        && (namespaceURI == null || namespaceURI.equals(ev.getNamespaceURI()));
    }

    public EndElementEvent endElement(String name) throws SAXException {
      return endElement(name, null);
    }

    public EndElementEvent endElement(String name, String namespaceURI) throws SAXException {
      int depthOfOpen = -1;
      for (int k = open.size() - 1; k >= 0; k--) {
        ElementEvent ev = (ElementEvent) open.get(k);
        if (matches(ev, name, namespaceURI)) {
          depthOfOpen = ev.getDepth();
          break;
        }
      }
      XMLEvent ev;
      while ((ev = take()) != null) {
        if (ev instanceof EndElementEvent && matches((ElementEvent) ev, name, namespaceURI)
            && (depthOfOpen == -1 || ev.getDepth() == depthOfOpen)) {
          return (EndElementEvent) ev;
        }
      }
      throw new SAXException("End of element '" + name + "' not found");
    }

    public void popElement() throws SAXException {
      if (open.isEmpty()) return;
      int d = ((XMLEvent) open.get(open.size() - 1)).getDepth();
      XMLEvent ev;
      while ((ev = take()) != null) {
        if (ev instanceof EndElementEvent && ev.getDepth() == d) return;
      }
    }

    public XMLEventStream getSubElementStream() throws SAXException {
      int i = nextElementEvent();
      if (i == -1 || !(at(i) instanceof StartElementEvent)) {
        Cursor empty = new Cursor(pos, ELEMENT, 0);
        empty.done = true;
        return empty;
      }
      return new Cursor(pos + i, ELEMENT, at(i).getDepth());
    }

    public XMLEventStream getSubStream() throws SAXException {
      return new Cursor(pos, REST, currentDepth());
    }

    /** The depth of the element the cursor is in. */
    private int currentDepth() throws SAXException {
      if (pos == 0) return 0;
      XMLEvent last = eventAt(pos - 1);
      if (last instanceof EndElementEvent) return last.getDepth() - 1;
      return last.getDepth();
    }
  }
}
