package weblogic.management.xml;

import java.io.IOException;

import weblogic.xml.process.XMLProcessingException;

/**
 * Writes a ManagedServerDescriptor as running-managed-servers.xml; the generated writer for the
 * file's DTD version extends it.
 */
public abstract class ManagedServerDescriptorWriter {

  protected ManagedServerDescriptor dd;

  public void setDD(ManagedServerDescriptor dd) {
    this.dd = dd;
  }

  protected static boolean isEmpty(String s) {
    return s == null || s.trim().length() == 0;
  }

  public abstract void generate(String rootElement, Object[] args)
    throws IOException, XMLProcessingException;
}
