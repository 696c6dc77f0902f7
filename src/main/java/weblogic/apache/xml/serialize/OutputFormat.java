package weblogic.apache.xml.serialize;

import org.w3c.dom.Document;

/**
 * How a serializer writes XML (declaration, doctype, indenting, encoding): Xerces' OutputFormat.
 */
public class OutputFormat extends org.apache.xml.serialize.OutputFormat {

  public OutputFormat() {
    super();
  }

  /** The format for the document: its encoding, doctype and method. */
  public OutputFormat(Document doc) {
    super(doc);
  }
}
