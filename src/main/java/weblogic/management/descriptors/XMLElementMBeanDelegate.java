package weblogic.management.descriptors;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import weblogic.management.ManagementException;
import weblogic.management.MBeanHome;
import weblogic.management.WebLogicMBean;
import weblogic.management.WebLogicObjectName;
import weblogic.management.internal.DynamicMBeanImpl;

/**
 * Base of the descriptor element beans. The values live in the subclass's fields; this class
 * keeps the element's parent, tells the listeners of each changed value, and joins the element to
 * the server's MBean server under its parent when it is registered there. Off the server (the
 * tools) an element is a plain bean that is never registered.
 */
public abstract class XMLElementMBeanDelegate extends DynamicMBeanImpl implements XMLElementMBean {
  private static final long serialVersionUID = 1L;

  protected transient PropertyChangeSupport changeSupport;
  private WebLogicMBean parentElement;

  protected XMLElementMBeanDelegate() {
    super();
  }

  public void addPropertyChangeListener(PropertyChangeListener listener) {
    if (changeSupport == null)
      changeSupport = new PropertyChangeSupport(this);
    changeSupport.addPropertyChangeListener(listener);
  }

  public void removePropertyChangeListener(PropertyChangeListener listener) {
    if (changeSupport != null)
      changeSupport.removePropertyChangeListener(listener);
  }

  /**
   * Tells the listeners that a value changed; values that are equal (or both null, or arrays of
   * equal elements) are not told.
   */
  protected void checkChange(String property, Object oldValue, Object newValue) {
    if (changeSupport == null)
      return;
    if (java.util.Objects.deepEquals(oldValue, newValue))
      return;
    changeSupport.firePropertyChange(property, oldValue, newValue);
  }

  protected void checkChange(String property, boolean oldValue, boolean newValue) {
    checkChange(property, Boolean.valueOf(oldValue), Boolean.valueOf(newValue));
  }

  protected void checkChange(String property, int oldValue, int newValue) {
    checkChange(property, new Integer(oldValue), new Integer(newValue));
  }

  /** Off the server (the tools' boxes and lists) an element shows its name. */
  public String toString() {
    return registered ? super.toString() : String.valueOf(getName());
  }

  public WebLogicMBean getParent() {
    return parentElement;
  }

  /**
   * Records the element this one sits in. A registered element is also moved under the
   * parent's object name, when the parent is registered too.
   */
  public void setParent(WebLogicMBean parent) {
    parentElement = parent;
    if (registered && parent != null && parent.isRegistered()) {
      try {
        super.setParent(parent);
      } catch (ManagementException e) {
        throw new IllegalStateException(e.toString());
      }
    }
  }

  /**
   * Registers the element with the local MBean server, named after its name (or, for elements
   * without one, after itself) under its parent's object name.
   */
  public void register() throws ManagementException {
    if (registered)
      return;
    try {
      MBeanHome home = getLocalMBeanHome();
      String name = getName();
      if (name == null) {
        name = getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(this));
        setName(name);
      }
      WebLogicObjectName parentName = null;
      if (parentElement != null && parentElement.isRegistered())
        parentName = parentElement.getObjectName();
      WebLogicObjectName on = new WebLogicObjectName(name, getType(), home.getDomainName(), parentName);
      home.getMBeanServer().registerMBean(this, on);
    } catch (Exception e) {
      throw new ManagementException("Could not register " + getName(), e);
    }
  }

  public void unregister() throws ManagementException {
    if (!registered)
      return;
    try {
      getLocalMBeanHome().getMBeanServer().unregisterMBean(getObjectName());
    } catch (Exception e) {
      throw new ManagementException("Could not unregister " + getName(), e);
    }
  }

  protected static String indent(int n) {
    StringBuffer buf = new StringBuffer(n);
    for (int i = 0; i < n; i++)
      buf.append(' ');
    return buf.toString();
  }

  protected static void open(StringBuffer buf, int indent, String tag) {
    buf.append(indent(indent)).append('<').append(tag).append(">\n");
  }

  /** Opens an element with attributes, given as name, value pairs; null values are left out. */
  protected static void open(StringBuffer buf, int indent, String tag, String[] attributes) {
    buf.append(indent(indent)).append('<').append(tag);
    for (int i = 0; i + 1 < attributes.length; i += 2)
      if (attributes[i + 1] != null)
        buf.append(' ').append(attributes[i]).append("=\"").append(escape(attributes[i + 1])).append('"');
    buf.append(">\n");
  }

  protected static void close(StringBuffer buf, int indent, String tag) {
    buf.append(indent(indent)).append("</").append(tag).append(">\n");
  }

  /** Writes a text element; a null value writes nothing. */
  protected static void element(StringBuffer buf, int indent, String tag, String value) {
    if (value == null)
      return;
    buf.append(indent(indent)).append('<').append(tag).append('>').append(escape(value))
      .append("</").append(tag).append(">\n");
  }

  /**
   * Writes a nested element. The child writes itself under its own tag; where the document names
   * it otherwise (an init-param kept as a context-param), its content is put under the tag given.
   */
  protected static void child(StringBuffer buf, int indent, String tag, XMLElementMBean child) {
    if (child == null)
      return;
    String xml = child.toXML(indent);
    String head = indent(indent) + "<";
    if (tag.length() == 0 || !xml.startsWith(head) || xml.startsWith(head + tag + ">")
        || xml.startsWith(head + tag + " ")) {
      buf.append(xml);
      return;
    }
    int first = xml.indexOf('\n') + 1;
    int last = xml.lastIndexOf('\n', xml.length() - 2) + 1;
    open(buf, indent, tag);
    buf.append(xml.substring(first, last));
    close(buf, indent, tag);
  }

  public static String escape(String text) {
    StringBuffer buf = null;
    for (int i = 0; i < text.length(); i++) {
      char c = text.charAt(i);
      String rep = c == '&' ? "&amp;" : c == '<' ? "&lt;" : c == '>' ? "&gt;" : c == '"' ? "&quot;" : null;
      if (rep != null && buf == null)
        buf = new StringBuffer(text.substring(0, i));
      if (buf != null)
        buf.append(rep != null ? rep : String.valueOf(c));
    }
    return buf == null ? text : buf.toString();
  }

  /**
   * Fills a descriptor bean from its element of a parsed document. Each bean class lists in its
   * ELEMENTS table the tags of its children, the setter or adder that takes them and, for a nested
   * element, the class that holds it ("*" for a list of texts, null for a single text, and
   * "=class:setter" for an element that the document gives by name). Children that no entry names are
   * skipped.
   */
  public static void read(Element element, Object bean) throws DescriptorValidationException {
    String[] table = elements(bean.getClass());
    // An entry without a tag is a part whose elements stand directly in this one (the display
    // name and icons): it reads the same element.
    for (int i = 0; i < table.length; i += 3) {
      if (table[i].length() > 0)
        continue;
      try {
        Object part = Class.forName(table[i + 2]).newInstance();
        read(element, part);
        invoke(bean, table[i + 1], part);
      } catch (DescriptorValidationException x) {
        throw x;
      } catch (Exception x) {
        throw new DescriptorValidationException(x);
      }
    }
    NamedNodeMap attributes = element.getAttributes();
    for (int a = 0; attributes != null && a < attributes.getLength(); a++) {
      Node attr = attributes.item(a);
      for (int i = 0; i < table.length; i += 3) {
        if (table[i].equals(attr.getNodeName()) && table[i + 2] == null) {
          try {
            invoke(bean, table[i + 1], attr.getNodeValue());
          } catch (Exception x) {
            throw new DescriptorValidationException(x);
          }
          break;
        }
      }
    }
    for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (n.getNodeType() != Node.ELEMENT_NODE)
        continue;
      Element e = (Element) n;
      String tag = e.getTagName();
      boolean found = false;
      for (int i = 0; i < table.length && !found; i += 3) {
        if (!table[i].equals(tag))
          continue;
        try {
          if (table[i + 2] == null || "*".equals(table[i + 2])) {
            invoke(bean, table[i + 1], text(e));
          } else if (table[i + 2].startsWith("=")) {
            // an element named in the document: a new one that holds only the name
            int colon = table[i + 2].indexOf(':');
            Object named = Class.forName(table[i + 2].substring(1, colon)).newInstance();
            invoke(named, table[i + 2].substring(colon + 1), text(e));
            invoke(bean, table[i + 1], named);
          } else {
            Object child = Class.forName(table[i + 2]).newInstance();
            read(e, child);
            invoke(bean, table[i + 1], child);
          }
        } catch (DescriptorValidationException x) {
          throw x;
        } catch (Exception x) {
          throw new DescriptorValidationException(x);
        }
        found = true;
      }
      if (!found && table.length == 0)
        readByName(e, bean);
    }
  }

  /**
   * For a bean without an ELEMENTS table: the child element "ejb-ref" goes to the bean's
   * setEJBRef or addEJBRef (case and hyphens ignored), a nested element into a new instance of
   * the method's class, or of its interface's Impl class.
   */
  private static void readByName(Element e, Object bean) throws DescriptorValidationException {
    StringBuffer key = new StringBuffer();
    String tag = e.getTagName();
    for (int i = 0; i < tag.length(); i++)
      if (tag.charAt(i) != '-')
        key.append(Character.toLowerCase(tag.charAt(i)));
    Method[] ms = bean.getClass().getMethods();
    for (int i = 0; i < ms.length; i++) {
      String n = ms[i].getName().toLowerCase();
      if (ms[i].getParameterTypes().length != 1 || !(n.equals("set" + key) || n.equals("add" + key)))
        continue;
      Class p = ms[i].getParameterTypes()[0];
      try {
        if (p == String.class || p.isPrimitive() || p == Integer.class || p == Boolean.class) {
          invoke(bean, ms[i].getName(), text(e));
        } else {
          Class c = p.isInterface() ? ownImpl(bean, p) : p;
          Object child = c.newInstance();
          read(e, child);
          invoke(bean, ms[i].getName(), child);
        }
      } catch (DescriptorValidationException x) {
        throw x;
      } catch (Exception x) {
        throw new DescriptorValidationException(x);
      }
      return;
    }
  }

  /** The Impl of the interface in the bean's own package where there is one (an EJB 2.0 session's
   *  resource-ref), else the one beside the interface. */
  private static Class ownImpl(Object bean, Class p) throws ClassNotFoundException {
    String name = p.getName().substring(p.getName().lastIndexOf('.') + 1) + "Impl";
    try {
      Class c = Class.forName(bean.getClass().getPackage().getName() + "." + name);
      if (p.isAssignableFrom(c))
        return c;
    } catch (ClassNotFoundException e) {
      // none there
    }
    return Class.forName(p.getName() + "Impl");
  }

  private static String[] elements(Class c) {
    for (; c != null; c = c.getSuperclass()) {
      try {
        Field f = c.getDeclaredField("ELEMENTS");
        f.setAccessible(true);
        return (String[]) f.get(null);
      } catch (NoSuchFieldException e) {
        // look in the superclass
      } catch (IllegalAccessException e) {
        break;
      }
    }
    return new String[0];
  }

  /** The element's text, trimmed. */
  public static String text(Element e) {
    StringBuffer buf = new StringBuffer();
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
      if (n.getNodeType() == Node.TEXT_NODE || n.getNodeType() == Node.CDATA_SECTION_NODE)
        buf.append(n.getNodeValue());
    return buf.toString().trim();
  }

  /** Calls the one-argument method of that name which takes the value, converting a text to the
   *  number or truth value the method wants. Returns false when the bean has no such method. */
  private static boolean invoke(Object bean, String name, Object value) throws Exception {
    Method[] ms = bean.getClass().getMethods();
    for (int i = 0; i < ms.length; i++) {
      if (!ms[i].getName().equals(name) || ms[i].getParameterTypes().length != 1)
        continue;
      Class p = ms[i].getParameterTypes()[0];
      Object arg = value;
      if (value instanceof String) {
        String s = (String) value;
        if (p == int.class || p == Integer.class)
          arg = Integer.valueOf(s);
        else if (p == long.class || p == Long.class)
          arg = Long.valueOf(s);
        else if (p == boolean.class || p == Boolean.class)
          arg = Boolean.valueOf(s.equalsIgnoreCase("true") || s.length() == 0);
        else if (p != String.class && p != Object.class)
          continue;
      } else if (!p.isInstance(value)) {
        continue;
      }
      ms[i].invoke(bean, new Object[] {arg});
      return true;
    }
    return false;
  }

  /**
   * Writes documents, given as path to bytes, into a module: into files under a directory, or
   * into an archive, whose other entries are kept.
   */
  protected static void writeDocuments(String destination, Map docs) throws IOException {
    if (destination == null)
      throw new IOException("usePersistenceDestination must be called before persist");
    File dest = new File(destination);
    if (dest.isDirectory()) {
      for (Iterator it = docs.entrySet().iterator(); it.hasNext();) {
        Map.Entry e = (Map.Entry) it.next();
        File f = new File(dest, (String) e.getKey());
        f.getParentFile().mkdirs();
        OutputStream os = new FileOutputStream(f);
        try {
          os.write((byte[]) e.getValue());
        } finally {
          os.close();
        }
      }
      return;
    }
    File tmp = new File(dest.getPath() + ".tmp");
    Set written = new HashSet();
    ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(tmp));
    try {
      if (dest.exists()) {
        ZipInputStream zis = new ZipInputStream(new FileInputStream(dest));
        try {
          byte[] buf = new byte[8192];
          for (ZipEntry ze = zis.getNextEntry(); ze != null; ze = zis.getNextEntry()) {
            if (docs.containsKey(ze.getName()) || !written.add(ze.getName()))
              continue;
            zos.putNextEntry(new ZipEntry(ze.getName()));
            for (int n; (n = zis.read(buf)) > 0;)
              zos.write(buf, 0, n);
            zos.closeEntry();
          }
        } finally {
          zis.close();
        }
      }
      for (Iterator it = docs.entrySet().iterator(); it.hasNext();) {
        Map.Entry e = (Map.Entry) it.next();
        zos.putNextEntry(new ZipEntry((String) e.getKey()));
        zos.write((byte[]) e.getValue());
        zos.closeEntry();
      }
    } finally {
      zos.close();
    }
    if (dest.exists() && !dest.delete())
      throw new IOException("Could not replace " + dest);
    if (!tmp.renameTo(dest))
      throw new IOException("Could not rename " + tmp + " to " + dest);
  }

  /** Checks that each document, given as path to bytes, is well-formed XML. */
  protected static void checkDocuments(Map docs) throws DescriptorValidationException {
    for (Iterator it = docs.entrySet().iterator(); it.hasNext();) {
      Map.Entry e = (Map.Entry) it.next();
      try {
        parse(new ByteArrayInputStream((byte[]) e.getValue()));
      } catch (Exception x) {
        throw new DescriptorValidationException(e.getKey() + ": " + x.getMessage());
      }
    }
  }

  /**
   * Parses a descriptor document and returns its root element. Document types named in a
   * DOCTYPE are not fetched: the beans check what they read themselves.
   */
  public static Element parse(InputStream in) throws IOException, DescriptorValidationException {
    try {
      DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
      f.setValidating(false);
      f.setNamespaceAware(false);
      javax.xml.parsers.DocumentBuilder b = f.newDocumentBuilder();
      b.setEntityResolver(new EntityResolver() {
        public InputSource resolveEntity(String publicId, String systemId) {
          return new InputSource(new StringReader(""));
        }
      });
      return b.parse(in).getDocumentElement();
    } catch (SAXException e) {
      throw new DescriptorValidationException(e);
    } catch (javax.xml.parsers.ParserConfigurationException e) {
      throw new DescriptorValidationException(e);
    }
  }

  /** Parses a document whose root element must have the given name. */
  public static Element parse(InputStream in, String root) throws IOException, DescriptorValidationException {
    Element e = parse(in);
    if (!e.getTagName().equals(root))
      throw new DescriptorValidationException("Expected the document element <" + root + ">, found <"
                                              + e.getTagName() + ">");
    return e;
  }

  /** The encoding that the XML declaration at the head of the stream names; UTF-8 without one. */
  public static String encodingOf(InputStream in) throws IOException {
    byte[] head = new byte[200];
    int n = 0;
    for (int r; n < head.length && (r = in.read(head, n, head.length - n)) > 0;)
      n += r;
    String s = new String(head, 0, n, "ISO-8859-1");
    int decl = s.indexOf("<?xml");
    int end = s.indexOf("?>");
    int enc = s.indexOf("encoding", decl);
    if (decl < 0 || end < 0 || enc < 0 || enc > end)
      return "UTF-8";
    int q = enc + 8;
    while (q < end && s.charAt(q) != '"' && s.charAt(q) != '\'')
      q++;
    int q2 = q < end ? s.indexOf(s.charAt(q), q + 1) : -1;
    return q2 < 0 ? "UTF-8" : s.substring(q + 1, q2);
  }
}
