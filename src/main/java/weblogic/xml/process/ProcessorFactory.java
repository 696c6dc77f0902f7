package weblogic.xml.process;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;

/**
 * Finds the processor for a document from the public id of its DOCTYPE. The descriptor loaders
 * of the server (EJB 1.1 and those DDLoader names for connectors) are known to every factory;
 * others are added with registerProcessor.
 */
public class ProcessorFactory {

  /** The descriptor loaders of the connector deployer, by the names of their DDLoader constants. */
  private static final String DD_LOADER = "weblogic.connector.deploy.dd.xml.DDLoader";
  private static final String[] CONNECTOR_LOADERS = {"CONNECTOR10", "WLS600_CONNECTOR", "WLS700_CONNECTOR"};

  private final Map processors = new HashMap();

  public ProcessorFactory() {
    processors.put("-//Sun Microsystems, Inc.//DTD Enterprise JavaBeans 1.1//EN",
                   "weblogic.ejb20.dd.xml.EjbJarLoader_EJB11");
    try {
      Class dd = Class.forName(DD_LOADER);
      for (int i = 0; i < CONNECTOR_LOADERS.length; i++) {
        processors.put(dd.getField(CONNECTOR_LOADERS[i] + "_RAR_PUBLIC_ID").get(null),
                       dd.getField(CONNECTOR_LOADERS[i] + "_RAR_LOADER_CLASS").get(null));
      }
    } catch (Exception e) {
      // without the connector deployer its descriptors have no processor
    } catch (LinkageError e) {
      // the same
    }
  }

  /** Makes documents of that public id go to a new object of the class. */
  public void registerProcessor(String publicId, String className) {
    processors.put(publicId, className);
  }

  /**
   * The processor for the document in the file.
   * @param validPublicIds the public ids allowed, or null for any
   */
  public Object getProcessor(String fileName, String[] validPublicIds)
    throws ProcessorFactoryException, IOException {
    InputStream in = new FileInputStream(new File(fileName));
    try {
      return getProcessor(in, validPublicIds);
    } finally {
      in.close();
    }
  }

  /** The processor for the document of the stream (of which it reads the head). */
  public Object getProcessor(InputStream in, String[] validPublicIds)
    throws ProcessorFactoryException, IOException {
    byte[] head = new byte[4096];
    InputStream bin = new BufferedInputStream(in);
    int n = 0;
    int r;
    while (n < head.length && (r = bin.read(head, n, head.length - n)) != -1) n += r;
    return forPublicId(publicIdOf(new String(head, 0, n, "ISO-8859-1")), validPublicIds);
  }

  /** The processor for the document of the reader (of which it reads the head). */
  public Object getProcessor(Reader in, String[] validPublicIds)
    throws ProcessorFactoryException, IOException {
    char[] head = new char[4096];
    int n = 0;
    int r;
    while (n < head.length && (r = in.read(head, n, head.length - n)) != -1) n += r;
    return forPublicId(publicIdOf(new String(head, 0, n)), validPublicIds);
  }

  /** The public id of the DOCTYPE at the head of a document; null if it has none. */
  static String publicIdOf(String head) {
    int d = head.indexOf("<!DOCTYPE");
    if (d == -1) return null;
    int p = head.indexOf("PUBLIC", d);
    int end = head.indexOf('>', d);
    if (p == -1 || (end != -1 && p > end)) return null;
    int q = p + 6;
    while (q < head.length() && head.charAt(q) != '"' && head.charAt(q) != '\'') q++;
    if (q >= head.length()) return null;
    int q2 = head.indexOf(head.charAt(q), q + 1);
    return q2 == -1 ? null : head.substring(q + 1, q2);
  }

  private Object forPublicId(String publicId, String[] validPublicIds)
    throws ProcessorFactoryException {
    if (publicId == null) {
      throw new ProcessorFactoryException("The document has no DOCTYPE with a public id");
    }
    if (validPublicIds != null) {
      boolean ok = false;
      for (int i = 0; i < validPublicIds.length && !ok; i++) ok = publicId.equals(validPublicIds[i]);
      if (!ok) throw new ProcessorFactoryException("Document type not allowed here: " + publicId);
    }
    String className = (String) processors.get(publicId);
    if (className == null) {
      throw new ProcessorFactoryException("No processor registered for document type " + publicId);
    }
    try {
      ClassLoader cl = Thread.currentThread().getContextClassLoader();
      if (cl == null) cl = ProcessorFactory.class.getClassLoader();
      return Class.forName(className, true, cl).getDeclaredConstructor().newInstance();
    } catch (Exception e) {
      throw new ProcessorFactoryException("Processor " + className + " could not be made", e);
    } catch (LinkageError e) {
      throw new ProcessorFactoryException("Processor " + className + " could not be made", e);
    }
  }
}
