package weblogic.management.commo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import javax.management.Descriptor;
import javax.management.MBeanOperationInfo;
import javax.management.MBeanParameterInfo;
import javax.management.modelmbean.DescriptorSupport;
import javax.management.modelmbean.ModelMBeanAttributeInfo;
import javax.management.modelmbean.ModelMBeanConstructorInfo;
import javax.management.modelmbean.ModelMBeanNotificationInfo;
import javax.management.modelmbean.ModelMBeanOperationInfo;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Makes custom (Commo) MBean types from MBean definition files (MDF). An MDF is an XML file whose
 * MBeanType root names the type (Name, Package and further fields such as Extends or Abstract)
 * and holds its MBeanAttribute elements (Name, Type, Default, Readable, Writeable, ...) and
 * MBeanOperation elements (Name, ReturnType, with MBeanOperationArg children). Every XML
 * attribute of these elements becomes a field of the descriptor of what it describes. The type
 * becomes a CommoModelMBeanInfoSupport, written as NAME.mbi in the folder of its package, and all
 * the types go into one jar that Commo.initTypes loads from a mbeantypes folder.
 * <p>
 * The instances of a type keep their attributes in their descriptors. A type's operations run on
 * its delegate: the class the root's DelegateClassName names, else PACKAGE.NAMEImpl; a type without
 * operations needs no behaviour of its own, and its delegate is a plain object.
 * <pre>java weblogic.management.commo.WebLogicMBeanMaker [-files DIR] -MJF JAR MDF...</pre>
 */
public class WebLogicMBeanMaker extends AbstractDumpLoadUtility {

  /** The MBeanType element of the MDF being made. */
  Node root;
  /** Its MBeanAttribute and MBeanOperation elements, in their order. */
  Vector attributes = new Vector();
  Vector operations = new Vector();
  /** The folder that the .mbi files are written under. */
  String fileDir = ".";
  /** The jar made of them. */
  String mjf;
  /** Set when an MDF could not be made. */
  boolean error = false;

  /** The value of the node's XML attribute, or null when it has none. */
  String attrVal(Node node, String name) {
    Node a = node.getAttributes().getNamedItem(name);
    return a == null ? null : a.getNodeValue();
  }

  /** True when the node's XML attribute starts with t or T. */
  boolean attrValBool(Node node, String name) {
    String v = attrVal(node, name);
    return v != null && v.trim().toLowerCase().startsWith("t");
  }

  boolean isArray(Node node) {
    String type = attrVal(node, "Type");
    return type != null && (type.trim().endsWith("]") || type.trim().startsWith("["));
  }

  String mBeanName() {
    return attrVal(root, "Name");
  }

  String getMBeanPackageName() {
    return attrVal(root, "Package");
  }

  /** The types of the operation's arguments, in their order. */
  Vector getParameterTypes(Node operation) {
    Vector types = new Vector();
    NodeList args = operation.getChildNodes();
    for (int i = 0; i < args.getLength(); i++) {
      if (args.item(i).getNodeName().equals("MBeanOperationArg")) {
        types.add(attrVal(args.item(i), "Type"));
      }
    }
    return types;
  }

  /** A type as written in Java ("a.B[]") in the form JMX names it ("[La.B;"). */
  static String jmxType(String type) {
    type = type.trim();
    int bracket = type.indexOf('[');
    if (bracket <= 0) return type;
    String prefix = "";
    for (int i = bracket; i < type.length(); i++) {
      if (type.charAt(i) == '[') prefix += "[";
    }
    return prefix + "L" + type.substring(0, bracket) + ";";
  }

  /** Reads the MDF: its root and its attribute and operation elements. */
  void readMDF(File mdf) throws Exception {
    Element doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(mdf).getDocumentElement();
    if (!doc.getNodeName().equals("MBeanType") || attrVal(doc, "Name") == null) {
      throw new IllegalArgumentException(mdf + ": the root must be an MBeanType with a Name");
    }
    root = doc;
    attributes.clear();
    operations.clear();
    NodeList children = doc.getChildNodes();
    for (int i = 0; i < children.getLength(); i++) {
      Node n = children.item(i);
      if (n.getNodeName().equals("MBeanAttribute")) attributes.add(n);
      else if (n.getNodeName().equals("MBeanOperation")) operations.add(n);
    }
  }

  /** The node's XML attributes as fields of a descriptor of the given type, named by Name. */
  private Descriptor descriptor(Node node, String descriptorType) {
    Descriptor d = new DescriptorSupport();
    NamedNodeMap attrs = node.getAttributes();
    for (int i = 0; i < attrs.getLength(); i++) {
      d.setField(attrs.item(i).getNodeName(), attrs.item(i).getNodeValue());
    }
    d.setField("name", attrVal(node, "Name"));
    d.setField("descriptorType", descriptorType);
    return d;
  }

  /** The description of the type read last, as Commo.initTypes reads it from the .mbi. */
  CommoModelMBeanInfoSupport makeInfo() throws Exception {
    String pkg = getMBeanPackageName();
    String full = pkg == null ? mBeanName() : pkg + "." + mBeanName();

    ModelMBeanAttributeInfo[] attrs = new ModelMBeanAttributeInfo[attributes.size()];
    for (int i = 0; i < attrs.length; i++) {
      Node a = (Node) attributes.get(i);
      String type = jmxType(attrVal(a, "Type"));
      Descriptor d = descriptor(a, "attribute");
      String def = attrVal(a, "Default");
      if (def != null) d.setField("default", getValueFromAttributeString(def, type));
      attrs[i] = new ModelMBeanAttributeInfo(attrVal(a, "Name"), type, attrVal(a, "Description"),
        !"false".equalsIgnoreCase(attrVal(a, "Readable")), !"false".equalsIgnoreCase(attrVal(a, "Writeable")),
        type.equals("boolean"), d);
    }

    ModelMBeanOperationInfo[] ops = new ModelMBeanOperationInfo[operations.size()];
    for (int i = 0; i < ops.length; i++) {
      Node o = (Node) operations.get(i);
      List params = new ArrayList();
      NodeList args = o.getChildNodes();
      for (int j = 0; j < args.getLength(); j++) {
        Node arg = args.item(j);
        if (!arg.getNodeName().equals("MBeanOperationArg")) continue;
        params.add(new MBeanParameterInfo(attrVal(arg, "Name"), jmxType(attrVal(arg, "Type")),
                                          attrVal(arg, "Description")));
      }
      String ret = attrVal(o, "ReturnType");
      Descriptor d = descriptor(o, "operation");
      d.setField("role", "operation");
      ops[i] = new ModelMBeanOperationInfo(attrVal(o, "Name"), attrVal(o, "Description"),
        (MBeanParameterInfo[]) params.toArray(new MBeanParameterInfo[params.size()]),
        ret == null ? "void" : jmxType(ret), MBeanOperationInfo.UNKNOWN, d);
    }

    Descriptor d = descriptor(root, "mbean");
    d.removeField("Name");
    d.setField("name", mBeanName());
    if (pkg != null) d.setField("package", pkg);
    d.setField("displayName", full);
    d.setField("interfaceClassName", full + "MBean");
    String delegate = attrVal(root, "DelegateClassName");
    if (delegate == null) delegate = ops.length > 0 ? full + "Impl" : "java.lang.Object";
    d.setField("delegateClassName", delegate);
    return CommoModelMBeanInfoSupport.makeInstanceNoClone("weblogic.management.commo.CommoModelMBean",
      attrVal(root, "Description"), attrs, new ModelMBeanConstructorInfo[0], ops,
      new ModelMBeanNotificationInfo[0], d);
  }

  /** Writes the description of the type read last; returns its path below fileDir. */
  String writeMBI(CommoModelMBeanInfoSupport info) throws IOException {
    String pkg = getMBeanPackageName();
    String path = (pkg == null ? "" : pkg.replace('.', '/') + "/") + mBeanName() + ".mbi";
    File f = new File(fileDir, path);
    f.getParentFile().mkdirs();
    ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(f));
    try {
      out.writeObject(info);
    } finally {
      out.close();
    }
    return path;
  }

  /** Makes each MDF's .mbi and, when mjf is set, the jar of them all. */
  void make(String[] mdfs) throws Exception {
    List written = new ArrayList();
    for (int i = 0; i < mdfs.length; i++) {
      try {
        readMDF(new File(mdfs[i]));
        written.add(writeMBI(makeInfo()));
      } catch (Exception e) {
        System.err.println("Cannot make the MBean type of " + mdfs[i] + ": " + e);
        error = true;
      }
    }
    if (error || mjf == null) return;
    File jarFile = new File(mjf).getAbsoluteFile();
    jarFile.getParentFile().mkdirs();
    JarOutputStream jar = new JarOutputStream(new FileOutputStream(jarFile));
    try {
      for (int i = 0; i < written.size(); i++) {
        String path = (String) written.get(i);
        jar.putNextEntry(new JarEntry(path));
        java.nio.file.Files.copy(new File(fileDir, path).toPath(), jar);
        jar.closeEntry();
      }
    } finally {
      jar.close();
    }
  }

  public static void main(String[] args) throws Exception {
    WebLogicMBeanMaker maker = new WebLogicMBeanMaker();
    List mdfs = new ArrayList();
    for (int i = 0; i < args.length; i++) {
      if (args[i].equalsIgnoreCase("-files") && i + 1 < args.length) maker.fileDir = args[++i];
      else if (args[i].equalsIgnoreCase("-MJF") && i + 1 < args.length) maker.mjf = args[++i];
      else mdfs.add(args[i]);
    }
    if (mdfs.isEmpty()) {
      System.err.println("Usage: java weblogic.management.commo.WebLogicMBeanMaker [-files DIR] -MJF JAR MDF...");
      System.exit(1);
    }
    maker.make((String[]) mdfs.toArray(new String[mdfs.size()]));
    if (maker.error) System.exit(1);
  }
}
