package weblogic.xml.process;

import java.io.IOException;
import java.io.Writer;

/**
 * Writes a document from objects to a writer.
 */
public interface XMLGenerator {

  /** Writes the document whose root element is rootElement, from the objects. */
  void generate(String rootElement, Object[] objects) throws IOException, XMLProcessingException;

  Writer getWriter();

  void setWriter(Writer out);
}
