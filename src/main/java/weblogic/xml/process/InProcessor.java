package weblogic.xml.process;

/**
 * A processor of documents read in: it is called at the start (preProc) and the end (postProc)
 * of every element, with the element's context.
 */
public interface InProcessor {

  void preProc(ProcessingContext ctx) throws SAXProcessorException;

  void postProc(ProcessingContext ctx) throws SAXProcessorException;
}
