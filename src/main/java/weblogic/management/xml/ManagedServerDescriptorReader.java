package weblogic.management.xml;

import java.io.IOException;
import java.io.InputStream;

import weblogic.xml.process.InProcessor;
import weblogic.xml.process.XMLParsingException;
import weblogic.xml.process.XMLProcessingException;

/**
 * Reads running-managed-servers.xml into a ManagedServerDescriptor; the generated reader for the
 * file's DTD version extends it.
 */
public abstract class ManagedServerDescriptorReader implements InProcessor {

  protected ManagedServerDescriptor dd;

  public void setDD(ManagedServerDescriptor dd) {
    this.dd = dd;
  }

  public abstract void process(InputStream in)
    throws IOException, XMLParsingException, XMLProcessingException;
}
