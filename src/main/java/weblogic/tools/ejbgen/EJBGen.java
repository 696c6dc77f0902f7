package weblogic.tools.ejbgen;

import com.sun.javadoc.ClassDoc;
import com.sun.javadoc.DocErrorReporter;
import com.sun.javadoc.MethodDoc;
import com.sun.javadoc.RootDoc;
import com.sun.javadoc.Tag;

import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Javadoc doclet entry point: main() relaunches javadoc with this class as the doclet, and javadoc
 * then calls the static optionLength(), _validOptions() and start() methods.
 */
public class EJBGen {

  /**
   * Every phase in start() walks this array in order, so each generator sees beforeGenerateCode()
   * before any generateCode(beans) call, and all of them finish generateCode before any
   * afterGenerateCode().
   */
  static final Generator[] m_generators = new Generator [] {
      new HomeGenerator(),
      new RemoteGenerator(),
      new LocalGenerator(),
      new LocalHomeGenerator(),
      new DDGenerator(),
      new WLDDGenerator(),
      new CMPDDGenerator(),
      new ValueGenerator()
  };

  /**
   * Keyed by "@" plus the tag name, because checkTags looks up Tag.name(), which carries the
   * leading "@".
   */
  private static HashMap m_knownTags = new HashMap();

  static {
    // Initialize all the EJBGen known tags
    initKnownTags();
  }

  // Cache the two classes
  static Class tagsClass;
  /**
   * Set lazily by loadClass on first use and reused afterwards.
   */
  static Class ejbgenClass;

  /**
   * The leading underscore keeps javadoc from finding this as the doclet's validOptions hook, so
   * the default option validation applies unless something calls this directly.
   */
  public static boolean _validOptions(String[][] options,
                                      DocErrorReporter reporter) {
    System.out.println("validOptions returning:");
    boolean result = Options.validOptions(options, reporter);
    System.out.println("validOptions returning:" + result);
    return result;
  }

  /**
   * Check that the Javadoc tags defined in the source file are known,
   * emit a warning if they're not.
   */
  private static void checkTags(RootDoc root, ClassDoc cls) {
    Tag[] tags = cls.tags();
    Collection tagNames = m_knownTags.keySet();
    // This loop only walks the key set.
    for (Iterator i = tagNames.iterator(); i.hasNext();) {
      i.next();
    }

    // Class tags
    for (int i = 0; i < tags.length; i++) {
      String tag = tags[i].name();
      // Only names under the "@ejbgen:" prefix are checked; other Javadoc tags pass with no
      // warning.
      if (tag.startsWith("@ejbgen:")) {
        Object t = m_knownTags.get(tag);
        if (t == null) {
          Utils.warning(null, cls.name() + ", unknown class tag: " + tags[i].name());
        }
      }
    }

    // Method tags
    MethodDoc[] methods = cls.methods();
    // Unknown tags only produce warnings, so generation still goes ahead.
    for (int i = 0; i < methods.length; i++) {
      for (int j = 0; j < methods[i].tags().length; j++) {
        String tag = methods[i].tags()[j].name();
        if (tag.startsWith("@ejbgen:")) {
          Object t = m_knownTags.get(tag);
          if (t == null) {
            Utils.warning(null,
                cls.name()
                  + "."
                  + methods[i].name()
                  + ", unknown method tag: "
                  + methods[i].tags()[j].name());
          }
        }
      }
    }   
  }

  /**
   * Turns the checked ClassNotFoundException into an Error, so callers need no try block; the
   * original message is kept.
   */
  static Class loadClass(String s) {
    try {
      return (Class.forName(s));
    }
    catch (ClassNotFoundException e) {
      // Rewrap in a NoClassDefFoundError
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Fill in the missing parts of the remote references between
   * all the beans:
   * - if ejb-ref-name is not set, set it to "ejb/<jndi-name>"
   * - if home, remote or type are not set, fill them properly
   * Do the same with the local references.
   */
  private static void completeBeanInformation(Bean[] beans) {
    // Fill in the information of the remote refs
    completeEJBRemoteRefs(beans);

    // Fill in the information of the local refs
    completeEJBLocalRefs(beans);
  }

  /**
   * Fill in the missing information for ejb-local-ref
   */
  private static void completeEJBLocalRefs(Bean[] beans) {
    completeEJBRefs(beans, false);
  }

  /**
   * Takes an ejb-ref or an ejb-local-ref and fill in the type and
   * the remote (or local) information.
   */
  private static void completeEJBRef(BaseEJBRef ejbRef, Bean bean, boolean remote) {

    // Default the type from the kind of the referenced bean
    if(ejbRef.getEJBRefType()==null){
      // Anything that is not an EntityBean, message-driven beans included, defaults to "Session".
      String type="Session";
      if(bean instanceof EntityBean){
        type="Entity";
      }
      ejbRef.setEJBRefType(type);
    }
    
    // The caller passes remote=true only for refs taken from getEJBRefs(), so the casts below
    // depend on that pairing.
    if (remote) {
      // This is an EJBRef
      EJBRef ejbRef2 = (EJBRef) ejbRef;
      // Only empty fields are filled, so values the user gave explicitly always win over the
      // defaults taken from the linked bean.
      if (ejbRef.getEJBRefName() == null)
        ejbRef2.setEJBRefName("ejb/" + bean.getRemoteJNDIName());
      if (ejbRef2.getEJBRefRemote() == null)
        ejbRef2.setEJBRefRemote(bean.getFullRemoteName());
      if (ejbRef2.getEJBRefHome() == null)
        ejbRef2.setEJBRefHome(bean.getFullHomeName());
      if (ejbRef2.getEJBRefJNDIName() == null)
        ejbRef.setEJBRefJNDIName(bean.getRemoteJNDIName());
    }
    else {
      // This is an EJBLocalRef
      EJBLocalRef ejbRef2 = (EJBLocalRef) ejbRef;
      if (ejbRef.getEJBRefName() == null)
        ejbRef.setEJBRefName("ejb/" + bean.getLocalJNDIName());
      if (ejbRef2.getEJBRefLocal() == null)
        ejbRef2.setEJBRefLocal(bean.getFullLocalName());
      if (ejbRef2.getEJBRefHome() == null)
        ejbRef2.setEJBRefHome(bean.getFullLocalHomeName());
      if (ejbRef2.getEJBRefJNDIName() == null)
        ejbRef.setEJBRefJNDIName(bean.getLocalJNDIName());
    }
  }

  /**
  * Fill in the missing information for ejb-ref or ejb-local-ref
  */
  private static void completeEJBRefs(Bean[] beans, boolean remote) {
    // O(beans squared): every incomplete linked ref scans all beans by EJB name.
    for(int i = 0; i < beans.length; i++) {
      Iterator refs = null;
      if (remote) {
        refs = beans[i].getEJBRefs();
      }
      else {
        refs = beans[i].getEJBLocalRefs();
      }
      while(refs.hasNext()) {
        BaseEJBRef ref = (BaseEJBRef) refs.next();
        // Refs with no link are never completed here; they fall straight through to the error
        // below if incomplete.
        if(ref.getEJBRefLink() != null && (!ref.isComplete())) {
          // If two beans share the EJB name, the ref is completed from each in turn, but
          // already-set fields keep the first match's values.
          for(int j = 0; j < beans.length; j++)
            if(beans[j].getEJBName().equals(ref.getEJBRefLink())) {
              completeEJBRef(ref, beans[j], remote);
              if (!ref.isComplete()) {
                Utils.warning(beans[i].getEJBName(), ref + " references a non-existing or external EJB (" + ref.getEJBRefLink() + ")");
              }
            }
          }
          // Reached for an unmatched link as well, so a dangling link gets this error with no
          // preceding warning.
          if (!ref.isComplete()) {
            // A ref must be either a link or have all its elements present
            Utils.error(beans[i].getEJBName(), ref + " must have either 'link' or all of 'name', 'type', 'home', 'remote|local' attributes specified");
          }
        }
      }
    }

  /**
   * Fill in the missing information for ejb-ref
   */
  private static void completeEJBRemoteRefs(Bean[] beans) {
    completeEJBRefs(beans, true /* remote */);
  }

  /**
   * @param doc Document containing the bean
   * @return the matching bean (session or entity) or null if this
   *         document does not contain an EJB (i.e. no @ejbgen:session, 
   *         @ejbgen:entity or @ejbgen:ejb-interface).
   */
  private static Bean createBean(ClassDoc doc) {
    Bean bean = null;

    // Look at @ejbgen:ejb-interface first
    Collection c = XJavadoc.findTags(doc, Tags.EJB_INTERFACE);
    // An explicit ejb-interface tag takes priority; when it is present, the superclass tag scan is
    // skipped entirely.
    if (c != null && c.size() > 0) {
      for (Iterator j = c.iterator(); j.hasNext();) {
        Properties p = (Properties) j.next();
        // Great, the EJB type was specified explicitly
        String classname = p.getProperty("ejb-type");
        // Create the bean
        bean = createBean(doc, classname);
        if (bean != null) return bean;
      }
    }
    else {
      // Try to see if the base classes are beans
      ClassDoc currentClass = doc;
      // Walks up the superclass chain, so a subclass inherits its bean kind from an annotated
      // ancestor.
      while (currentClass != null) {
        String classname = null;
        if (currentClass.tags(Tags.ENTITY.getName()).length > 0) {
          classname = "javax.ejb.EntityBean";
        }
        else if (currentClass.tags(Tags.SESSION.getName()).length > 0) {
          classname = "javax.ejb.SessionBean";
        }
        else if (currentClass.tags(Tags.MESSAGE_DRIVEN.getName()).length > 0) {
          classname = "javax.ejb.MessageDrivenBean";
        }
        // Kind tags on an ancestor still build the bean from doc itself, not from the ancestor.
        if (classname != null) {
          bean = createBean(doc, classname);
          if (bean != null) return bean;
        }
        currentClass = currentClass.superclass();
      }
    }

    // Check if any of the superclasses or self implement SessionBean or EntityBean
    ClassDoc interfaceOwner = doc;
    ClassDoc[] classes = doc.interfaces();
    // Matches only interfaces listed directly on doc or one of its superclasses, by their
    // toString() name; superinterfaces of those interfaces are not searched.
    while (classes != null && classes.length > 0) {
      for (int i = 0; i < classes.length; i++) {
        bean = createBean(doc, classes[i].toString());
        if (bean != null) return bean;
      }
      interfaceOwner = interfaceOwner.superclass();
      if (interfaceOwner == null) {
        classes = null;
      }
      else {
        classes = interfaceOwner.interfaces();
      }
    }

    // If we got there, it means we couldn't find a type for this document!
    Utils.error(null,
        "Couldn't determine the type of the EJB \""
          + doc.toString()
          + "\". \n"
          + "Please make sure that:\n"
          + "  - It is an Enterprise Java Bean\n"
          + "  - Its superclass is in your classpath or that its type is specified\n"
          + "    with an @ejbgen:entity|session|message-driven attribute.\n");
    // Reached only after Utils.error; start() then asserts the bean is non-null.
    return null;
  }

  /**
   * Create and return a Bean object from the given javaDoc and fully qualified
   * name of the base bean type class. Return null if the classDoc isn't an EJB.
   * @param doc the classDoc of the bean to create
   * @param ejbType the name of the javax.ejb.(Session|Entity|MessageDriven)Bean
   *        interface that the bean implements.
   */
  private static Bean createBean(ClassDoc doc, String ejbType) {
    String SESSION_BEAN = "javax.ejb.SessionBean";
    String ENTITY_BEAN = "javax.ejb.EntityBean";
    String MESSAGE_DRIVEN_BEAN = "javax.ejb.MessageDrivenBean";
    Bean result = null;

    // ejbType may be null (no "ejb-type" property); equals() then simply fails and null is
    // returned.
    if (SESSION_BEAN.equals(ejbType)) {
      // It's a session bean
      result = new SessionBean(doc, doc.toString());
    }
    else if (ENTITY_BEAN.equals(ejbType)) {
      // It's an entity bean
      result = new EntityBean(doc, doc.toString());
    }
    else if (MESSAGE_DRIVEN_BEAN.equals(ejbType)) {
      // It's a message driven bean
      result = new MessageDrivenBean(doc, doc.toString());
    }
    return result;
  }

  private static void displayAttributes(String title, Iterator i) {
    // The title and trailing newline are printed only when there is at least one attribute, so
    // empty groups leave no output.
    boolean c = i.hasNext();
    if (c) System.out.print(title);
    while (i.hasNext()) {
      Object attribute = i.next();
      System.out.print(attribute + " ");
    }
    if (c) System.out.println("");
  }

  /**
   * Display the attributes of the tag as rows of a table.
   * If 'mandatory' is true and at least one row was written,
   * add a separator row.
   */
  private static void displayAttributesHTML(EJBGenTag tag,
                                           Iterator i,
                                           PrintStream out,
                                           boolean mandatory)
  {
    String color = "";
    String oddColor = "";
    boolean displayed = false;
    int displayedItems = 0;

    while (i.hasNext()) {
      displayed = true;
      // Alternates row styles by parity of the row index, starting from the even style.
      String c = (displayedItems++%2) == 0 ? color : oddColor;
      String attribute = (String) i.next();
      String doc = tag.getDocumentation(attribute);
      String mand = mandatory ? "Yes" : "No";
      out.println("<tr>");
      out.println("<td " + c + " width=\"30%\" align=\"top\">" + attribute + "</td>");
      out.println("<td " + c + "  align=\"top\">" + doc + "</td>");
      out.println("<td " + c + "  width=\"10%\" align=\"center\">" + mand + "</td>");
      out.println("</tr>");
    }

    // If we processed at least one group of attributes,
    // insert a separator
    if (mandatory && displayed) {
      out.println("<tr><td></td><td></td><td></td></tr>");
    }
  }

  /**
   * Display the mandatory and optional parameters for <tt>tagName</tt>
   */
  private static void displayDocTag(String tagName) {
    // Find the matching tag
    for (Iterator i = m_knownTags.values().iterator(); i.hasNext();) {
      EJBGenTag tag = (EJBGenTag) i.next();
      if (tag.getName().equals(tagName)) {
        // Display the mandatory tags
        for (Iterator j = tag.getMandatoryAttributes().values().iterator();
             j.hasNext();)
        {
          // Attributes with no documentation are left out of this listing.
          String attName = (String) j.next();
          if (tag.getDocumentation(attName) != null) {
            System.out.println(
              "  + " + attName + ": " + tag.getDocumentation(attName));
          }
        }

        // Display the optional tags
        for (Iterator j = tag.getOptionalAttributes().values().iterator();
             j.hasNext();)
        {
          String attName = (String) j.next();
          if (tag.getDocumentation(attName) != null) {
            System.out.println(
              "    " + attName + ": " + tag.getDocumentation(attName));
          }
        }
      }
    }
  }

  /**
   * Display the documentation in an HTML table.
   */
  private static void displayDocTagHTML() {
    Iterator i = getSortedTags();
    PrintStream out = System.out;
    out.print(
        "<!-- Begin automatic generation for EJBGen 2.12beta -->\n");

    while (i.hasNext()) {
      EJBGenTag tag = (EJBGenTag) i.next();
      // Hidden tags are left out of the HTML output only; the plain listing still shows them.
      if (tag.doNotDisplay()) continue;
      String where = tag.isMethod() ? "Method" : "Class";
      String applicable = "";
      // "All" only when the tag applies to all three kinds; otherwise each kind is appended with a
      // leading space.
      if (tag.isEntity() && tag.isSession() && tag.isMessageDriven()) {
        applicable = "All";
      }
      else {
        if (tag.isEntity()) applicable += " Entity";
        if (tag.isSession()) applicable += " Session";
        if (tag.isMessageDriven()) applicable += " Message-Driven";
      }

      out.print("<b>@" + tag.getName() + "</b>");
      out.print("<br><em>Where:</em>" + where);
      out.print("<br><em>Applicable on:</em>" + applicable);
      out.print("<p>\n");

      out.println("<table class=\"tags-documentation\" width=\"100%\" border=\"1\" "
          + "cellspacing=\"0\" bordercolorlight=\"#000000\" "
          + "bordercolordark=\"#FFFFFF\" cellpadding=\"3\">");
      out.println("<tr class=\"tags-documentation-header\">");
      out.println("<td width=\"30%\"valign = \"top\"><b>Attribute</b></td>");
      out.println("<td valign = \"top\"><b>Description</b></td>");
      out.println("<td width=\"10%\" valign = \"center\"><b>Required</b></td>");
      out.println("</tr>");
      displayAttributesHTML(tag,
                            tag.getSortedMandatoryAttributes(),
                            out,
                            true /* mandatory, display the separator */);
      displayAttributesHTML(tag,
                            tag.getSortedOptionalAttributes(),
                            out,
                            false /* optional */);
      out.println("</table><p><br>");

    }
    out.print("<!-- End automatic generation -->\n");
  }

  /**
   * Display all the known tags.
   */
  private static void displayDocTags() {
    Iterator i = getSortedTags();
    while (i.hasNext()) {
      EJBGenTag tag = (EJBGenTag) i.next();
      System.out.println(
          "== "
            + tag.getName()
            + (tag.isMethod() ? " (method)" : " (class)"));
      displayAttributes("  Required:", tag.getSortedMandatoryAttributes());
      displayAttributes("  Optional:", tag.getSortedOptionalAttributes());
      System.out.println("");
    }
  }

  /**
   * Return an iterator over the known tags, sorted by their name.
   */
  private static Iterator getSortedTags() {
    LinkedList list = new LinkedList();
    for (Iterator i = m_knownTags.values().iterator(); i.hasNext();) {
      Object o = i.next();
      list.add(o);
    }
    // Sorted by name so the listings come out in a stable order.
    Collections.sort(list, new Comparator () {
      public int compare(Object o1, Object o2) {
        EJBGenTag t1 = (EJBGenTag) o1;
        EJBGenTag t2 = (EJBGenTag) o2;
        return t1.getName().compareTo(t2.getName());
      }
    });
    return list.iterator();
  }

  /**
   * Initialize all the known Javadoc tags. The actual values are defined in Tags.java
   */
  private static void initKnownTags() {
    try {
      // Use reflection to get all the tag fields in Tags.java
      Class c = (tagsClass != null) ? tagsClass : (tagsClass = loadClass("weblogic.tools.ejbgen.Tags"));

      Map knownTags = new HashMap();
      Field[] fields = c.getFields();

      // Go through all the public fields in Tags.java
      for (int i = 0; i < fields.length; i++) {
        Field field = fields[i];
        int modifiers = field.getModifiers();
        // getFields() already returns only public fields, so this check always passes.
        if ((modifiers & Modifier.PUBLIC) != 0) {
          // if it's public
          Object o = field.get(c);
          if (o instanceof EJBGenTag) {
            // And it's an EJBGenTag
            EJBGenTag tag = (EJBGenTag) o;

            // Store it in the map of known tags.
            m_knownTags.put("@" + tag.getName(), tag);
          }
        }
      }
    }
    catch (Exception e) {
      // Any failure is printed and otherwise swallowed, leaving the known-tag map partly or fully
      // empty, so every "@ejbgen:" tag would then be reported unknown.
      e.printStackTrace();
    }
  }

  public static void main(String[] args) {
    // Runs javadoc as "-doclet EJBGen" followed by the user's arguments unchanged.
    if (args.length != 0) {
      List argv = new ArrayList();

      argv.add("-doclet");
      // Cache the class
      Class saved = (ejbgenClass != null) ? ejbgenClass : (ejbgenClass = loadClass("weblogic.tools.ejbgen.EJBGen"));
      argv.add(saved.getName());
      for (int i = 0; i < args.length; i++) {
        argv.add(args[i]);
      }

      com.sun.tools.javadoc.Main.main((String[]) argv.toArray(new String[0]));
    }
    else {
      usage();
    }
  }

  public static int optionLength(String option) {
    return Options.optionLength(option);
  }

  /**
   * Print a message to the user with the appropriate formatting.
   */
  private static void ppp(String message) {
    System.out.println("[EJBGen] " + message);
  }

  public static boolean start(RootDoc root) {
    ClassDoc[] classes = root.classes();
    Collection ejbs = new LinkedList();

    // Read (or re-read) the options from the command line
    Options.readOptions(root);

    // Display version information
    if (!Options.isDocTagHtml()) {
      System.out.println("EJBGen 2.12beta  -  http://tools.example/ejbgen");
    }

    // Display the tags only, not the actual file
    if (Options.isDocTags()) {
      System.out.println("Known tags:");
      displayDocTags();
      return true;
    }
    else if (Options.getDocTag() != null) {
      System.out.println("Documentation for tag "
          + Options.getDocTag()
          + " (+ means mandatory)");
      displayDocTag(Options.getDocTag());
      return true;
    }
    // Display the tag documentation in an HTML table
    else if (Options.isDocTagHtml()) {
      displayDocTagHTML();
      return true;
    }
    // Display the list of properties found
    else if (Options.isPrintDiagnostic()) {
      System.out.println("Properties found...");
      for (int i = 0; i < classes.length; i++) {
        XJavadoc.printDiagnostic(classes[i], System.out, m_knownTags.values());
      }
    }

    // Do a first pass on the tags to check that they're all valid
    // ejbgen tags
    for (int i = 0; i < classes.length; i++) {
      checkTags(root, classes[i]);
    }

    for (int i = 0; i < classes.length; i++) {
      // Only top-level classes are beans, skip inner classes
      if (classes[i].containingClass() == null) {
        Bean bean = createBean(classes[i]);
        // createBean already reported the failure; without this check a null bean would cause a
        // NullPointerException at getPackage().
        Debug.assertion(bean != null);
        ejbs.add(bean);

        // Create the package for this bean in the destination directory
        String pkg = bean.getPackage();
        if (pkg != null) {
          Utils.createDir(Options.getOutputPath() + Utils.classToPath(pkg));
        }
      }
    }

    Bean[] beans = new Bean[ejbs.size()];
    Iterator iterator = ejbs.iterator();
    for (int i = 0; iterator.hasNext();) {
      beans[i++] = (Bean) iterator.next();
    }

    // All refs must be completed before any generator runs, since the generators receive this same
    // array.
    completeBeanInformation(beans);

    // An IOException from any generator stops the remaining generators and phases, and start then
    // returns false.
    try {
      // Call beforeGenerateCode() on all the generators
      for (int i = 0; i < m_generators.length; i++) {
        m_generators[i].beforeGenerateCode();
      }

      // Call generateCode() on all the generators
      for (int i = 0; i < m_generators.length; i++) {
        m_generators[i].generateCode(beans);
      }

      // Call afterGenerateCode() on all the generators
      for (int i = 0; i < m_generators.length; i++) {
        m_generators[i].afterGenerateCode();
      }

      // Generate package.html
      new PKGenerator().generateCode(beans, classes);

      // Generate ANT code
      new ANTGenerator().generateCode(beans, classes);

    }
    catch (IOException ioe) {
      ioe.printStackTrace();
      return false;
    }

    return true;
  }

  public static void usage() {
    System.out.println("EJBGen 2.12beta Build: 20030130-1149");
    System.out.println("http://tools.example");
    Option[] options = Options.getAllOptions();
    for (int i = 0; i < options.length; i++) {
      Option option = options[i];
      String argument = option.getArgument() != null ? option.getArgument() : "";
      System.out.println(option.getCommandLine() + " " + argument);
      System.out.println("\t" + option.getDocumentation());
    }
  }

}
