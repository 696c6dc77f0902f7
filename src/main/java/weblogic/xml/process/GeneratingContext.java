package weblogic.xml.process;

import java.io.IOException;
import java.io.Writer;

/**
 * An element (or a text) of a document being written. The root context is made with the root
 * element's name and given the writer; each element makes its children's contexts in document
 * order and releases each when it is done, which writes its end tag.
 */
public class GeneratingContext {

  private final GeneratingContext parent;
  private final String name;
  private final String path;
  private final int depth;
  private Writer out;
  private boolean startWritten;
  private boolean delayedWrite = true;
  private boolean hasChildElements;
  private boolean released;

  /** The root element's context. */
  public GeneratingContext(String rootElement) {
    this(null, rootElement, 0);
  }

  private GeneratingContext(GeneratingContext parent, String name, int depth) {
    this.parent = parent;
    this.name = name;
    this.depth = depth;
    this.path = name == null ? parent.path : (parent == null ? "." : parent.path) + name + ".";
    if (parent != null) out = parent.out;
  }

  public void setWriter(Writer out) {
    this.out = out;
  }

  public Writer getWriter() {
    return out;
  }

  /** The names of the elements from the root to this one, each followed by a dot: ".a.b.". */
  public String getPath() {
    return path;
  }

  /**
   * Whether the start tag waits until content comes (true, the start) or is written now.
   */
  public void setDelayedWrite(boolean delayed) throws XMLProcessingException {
    delayedWrite = delayed;
    if (!delayed) writeStart();
  }

  /** A child element's context; its start tag follows what this element wrote so far. */
  public GeneratingContext newElementNode(String childName) throws XMLProcessingException {
    writeStart();
    hasChildElements = true;
    write("\n" + indent(depth + 1));
    return new GeneratingContext(this, childName, depth + 1);
  }

  /** A context for text in this element. */
  public GeneratingContext newTextNode() throws XMLProcessingException {
    writeStart();
    return new GeneratingContext(this, null, depth);
  }

  /** Writes the text of a text context. */
  public void setValue(String value) throws XMLProcessingException {
    if (name != null) writeStart();
    if (value != null) write(escape(value));
  }

  /** Ends the element: writes its end tag (and the start tag, if not yet written). */
  public void release() throws XMLProcessingException {
    if (released || name == null) {
      released = true;
      return;
    }
    released = true;
    if (!startWritten) {
      write("<" + name + "/>");
      startWritten = true;
    } else {
      if (hasChildElements) write("\n" + indent(depth));
      write("</" + name + ">");
    }
    if (parent == null) write("\n");
  }

  private void writeStart() throws XMLProcessingException {
    if (name == null || startWritten) return;
    startWritten = true;
    write("<" + name + ">");
  }

  private void write(String s) throws XMLProcessingException {
    if (out == null) throw new XMLProcessingException("No writer set for " + path);
    try {
      out.write(s);
    } catch (IOException e) {
      throw new XMLProcessingException(e);
    }
  }

  private static String indent(int depth) {
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < depth; i++) sb.append("  ");
    return sb.toString();
  }

  private static String escape(String s) {
    StringBuffer sb = new StringBuffer(s.length());
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      switch (c) {
      case '<': sb.append("&lt;"); break;
      case '>': sb.append("&gt;"); break;
      case '&': sb.append("&amp;"); break;
      default: sb.append(c);
      }
    }
    return sb.toString();
  }
}
