package weblogic.xml.process;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

import org.xml.sax.InputSource;

/**
 * A processor of one type of document (one DTD), reading it through its driver.
 */
public interface XMLProcessor {

  ProcessorDriver getDriver();

  void process(File file) throws IOException, XMLParsingException, XMLProcessingException;

  void process(InputStream is) throws IOException, XMLParsingException, XMLProcessingException;

  void process(Reader r) throws IOException, XMLParsingException, XMLProcessingException;

  void process(String uri) throws IOException, XMLParsingException, XMLProcessingException;

  void process(InputSource is) throws IOException, XMLParsingException, XMLProcessingException;
}
