/*
 * Builds DTD-style documentation for the configuration MBean interfaces by expanding named rules
 * from template files. The constructor scans MBEAN_SRC once and keeps the MBeanInfo of each
 * interface that extends ConfigurationMBean, keyed by MBean type. For each output, prepare resets
 * the rule cache and seeds a stack with the Domain info. mbeans then pops infos depth-first, and
 * setContext sorts each info's attributes into plain attributes, memberbeans and children, pushing
 * the last two for later visits. The public rule methods read that current-context state, and the
 * iterating ones (attributes, children, memberbeans) set a current item before expanding a nested
 * rule.
 */
package weblogic.management.tools.docs;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Stack;
import java.util.TreeSet;
import java.util.Vector;

import javax.management.MBeanAttributeInfo;
import javax.management.MBeanInfo;
import javax.management.MBeanOperationInfo;
import javax.management.MBeanParameterInfo;

import weblogic.management.WebLogicMBean;
import weblogic.management.configuration.ConfigurationException;
import weblogic.management.info.ExtendedAttributeInfo;
import weblogic.management.info.ExtendedInfo;
import weblogic.management.internal.Helper;
import weblogic.utils.Getopt2;
import weblogic.utils.NestedRuntimeException;
import weblogic.utils.ParsingException;
import weblogic.utils.compiler.BadOutputException;
import weblogic.utils.compiler.CodeGenerationException;
import weblogic.utils.compiler.CodeGenerator;

public class ConfigDocGenerator
  extends CodeGenerator 
{
  /**
   * The ConfigurationMBean interface, used to test whether an MBean class or an attribute type
   * counts as configuration.
   */
  private final static Class CLASS_CONFIGURATION;
  /**
   * Type names that setContext appends as children of Domain in addition to those found through
   * Domain's own attributes; each is looked up in mInfos by this exact name.
   */
  private final static String[] TOPLEVEL_TYPES = {
    "Administrator",
    "Application",
    "ApplicationManager",
    "BridgeDestination",
    "CachingRealm",
    "Cluster",
    "ConnectorComponent",
    "CustomRealm",
    "DomainLogFilter",
    "FileRealm",
    "FileT3",
    "JDBCConnectionPool",
    "JDBCDataSource",
    "JDBCMultiPool",
    "JDBCTxDataSource",
    "JMSConnectionFactory",
    "JMSFileStore",
    "JMSJDBCStore",
    "JMSServer",
    "JMSTemplate",
    "JoltConnectionPool",
    "LDAPRealm",
    "Machine",
    "MailSession",
    "MessagingBridge",
    "NTRealm",
    "PasswordPolicy",
    "RDBMSRealm",
    "Realm",
    "Server",
    "ShutdownClass",
    "StartupClass",
    "UnixMachine",
    "UnixRealm",
    "VirtualHost",
    "WLECConnectionPool",
    "WebServer",
    "XMLEntityCache",
    "XMLEntitySpecRegistryEntry",
    "XMLParserSelectRegistryEntry",
    "XMLRegistry",
  };

  private final static String[] TOPLEVEL_TYPES_60 = {
    "Server",
    "Cluster",
    "Machine",
    "UnixMachine",
    "Application",
    "FileRealm",
    "NTRealm",
    "UnixRealm",
    "JMSServer",
    "JMSConnectionFactory",
    "JMSFileStore",
    "JMSTemplate",
    "JMSJDBCStore",
    "JDBCTxDataSource",
    "XMLRegistry",
    "StartupClass",
    "ShutdownClass",
    "DomainLogFilter",
    "VirtualHost",
    "Realm",
    "CachingRealm",
    "CustomRealm",
    "LDAPRealm",
    "RDBMSRealm",
    "WLECConnectionPool",
    "JoltConnectionPool",
    "XMLRegistryEntry",
    "JMSFileStore",
    "JDBCConnectionPool",
    "JDBCDataSource",
    "JDBCMultiPool",
    "FileT3",
    "MailSession",
  };

  /**
   * Attribute names setContext drops entirely: they are not rendered, not counted for padding and
   * not classified as children or memberbeans.
   */
  private final static String[] SKIP_ATTS = {
    "Parent",
    "Registered",
    "Type", 
    "ObjectName", 
    "CachingDisabled", 
    "MBeanInfo"
  };
  

  static {
    try {
      // Loading by name at class initialisation means a missing class fails initialisation of this
      // class with the wrapped exception.
      CLASS_CONFIGURATION = Class.forName("weblogic.management.configuration.ConfigurationMBean");
    } catch (ClassNotFoundException e) {
      throw new NestedRuntimeException(e);
    }
  }

  // ----------------------------------------------------------------------------------------------
  // Globals

  private static final String QUOTE = "\"";

  /**
   * Character set handed to the base class parser by parse(String) with every rule body.
   */
  public static final String HTML_NON_WORD_CHARS = "@.,();:[]=+-*/\" \r\n\t'*?%&<>\\/"; 

  /**
   * Package name given to every Output built in outputs.
   */
  private static final String PACKAGE  = "";

  /**
   * Relative path, so it is resolved against the process working directory when the constructor
   * scans it.
   */
  private static final String MBEAN_SRC = "weblogic/management/configuration";


  /**
   * The MBean whose element is being rendered; set only by setContext.
   */
  private ExtendedInfo mCurrentMBeanInfo = null;
  /**
   * Set only while children() loops, then reset to null, which childSeparator relies on to emit
   * nothing outside that loop.
   */
  private ExtendedInfo mCurrentChildInfo = null;
  private ExtendedInfo mCurrentMemberbeanInfo = null;
  private ExtendedAttributeInfo mCurrentAttributeInfo = null;

  /**
   * Holds i.hasNext() for the current child, so it is true while more children follow; with
   * children A and B, only A gets a separator after it.
   */
  boolean mIsCurrentChildLast = true;
  boolean mIsCurrentMemberbeanLast = true;

  /**
   * Length of the longest kept attribute name of the current MBean, or -1 before setContext finds
   * one; padding is this minus each name's own length.
   */
  private int mLongestAttributeName = -1;
  private int mLongestAttributeType = -1;

  /**
   * setContext makes this a TreeSet ordered by InfoComparator, so attributes render sorted by name
   * and two with the same name collapse into one.
   */
  Collection mCurrentAttributes = null;
  Collection mCurrentMemberbeans = null;
  Collection mCurrentChildren = null;

  /**
   * Rule name to rule body, loaded lazily from mTemplate by parseRule; null means not loaded yet,
   * and prepare resets it for each output.
   */
  private Hashtable mRules = null;

  /**
   * Gates say() output and the report of unrendered MBeans at the end of mbeans().
   */
  private boolean mVerbose = false;

  // ------------------------------------------------------------------------------------------------
  // Private variables

  /** the infos for all the config mbeans, keyed by mbean type. */
  private Map mInfos;

  /** the stack of stuff we have left to process. */
  private Stack mInfoStack;

  /** the current template being processed. */
  private String mTemplate;

  private File mFile;


  /**
   * The scan runs once here, so every output generated by this instance shares the same mInfos.
   */
  ConfigDocGenerator(Getopt2 opts) {
    super(opts);
    mInfos = getMBeanInfos(new File(MBEAN_SRC));
  }


  // -----------------------------------------------------------------------------------------------
  // Internal helper methods

  private boolean arrayContains(String[] a, String s) {
    // Linear scan with equals, so every entry of a must be non-null.
    for (int i = 0; i < a.length; i++) 
      if (a[i].equals(s))	
	return true;
    return false;
  }


  // ------------------------------------------------------------------------------------------------
  // Rule methods

  /** Return a description of the default value of the current attribute,
   * specialized for the DTD format. Without a default value, an attribute
   * other than Name that may be null is #IMPLIED; otherwise it is #REQUIRED.
   */
  public String attributeDefault()
    throws Exception
  {
    // Example: a null default on an attribute named Name gives #REQUIRED even when null is legal;
    // a default array {a, b} gives 'a,b'; an empty array gives #IMPLIED.
    StringBuffer buf = new StringBuffer();

    Object default_ = mCurrentAttributeInfo.getDefaultValue();

    if (default_ == null) {
      if (!mCurrentAttributeInfo.getName().equals("Name") && mCurrentAttributeInfo.getLegalNull()) {
	buf.append("#IMPLIED");
      } else {
	buf.append("#REQUIRED");
      }
    } else {
      // An MBean default is shown by its name, quoted.
      if (default_ instanceof WebLogicMBean) {
	buf.append("'");
	buf.append(((WebLogicMBean)default_).getName());
	buf.append("'");
      } else {
	if (default_.getClass().isArray()) {
	  // Read through Array, as the default may be a primitive array (byte[] of Salt).
	  int length = Array.getLength(default_);
	  // An empty array is treated like having no default value.
	  if (length != 0) {
	    buf.append("'");
	    for (int i=0; i<length; i++) {
	      Object a = Array.get(default_, i);
	      if (a instanceof WebLogicMBean) {
		buf.append(((WebLogicMBean)a).getName());
	      } else {
		buf.append(a);
	      }
	      if (i < length - 1) 
		buf.append(",");
	    }
	    buf.append("'");
	  } else {
	    buf.append("#IMPLIED");
	  }
	} else {
	  buf.append("'");
	  buf.append(default_);
	  buf.append("'");
	}
      }
    }
    return buf.toString();
  }

  /** Describe the current attribute */
  public String attributeDescription()
    throws Exception
  {
    return mCurrentAttributeInfo.getDescription();
  }

  /** Return the name of the current attribute. */
  public String attributeName()
    throws Exception
  {
    return mCurrentAttributeInfo.getName();
  }

  /** make a string of right length to pad this attribute's name. */
  public String attributeNamePadding()
    throws Exception 
  {
    StringBuffer buf = new StringBuffer();
    // Example: longest name 12 and name Port (4) gives 8 copies of the padding rule; a negative
    // size gives none.
    int size = mLongestAttributeName - mCurrentAttributeInfo.getName().length();
    for (int j = 0; j < size; j++) {
      // The padding rule is parsed afresh on every iteration.
      buf.append(parseRule("padding"));
    }
    return buf.toString();
  }

  /** Return the old property name for this attribute, or an empty string. */
  public String attributeOldprop()
    throws Exception
  {
    String oldprop = mCurrentAttributeInfo.getOldProp();
    return (oldprop == null ? "" : oldprop);
  }

  /** Return the attributes type string. */
  public String attributeType()
    throws Exception
  {
    // <!ATTLIST JMSConnectionFactory
    //           useJNDI ( true | false ) 'true'>

    Object [] legalvalues = mCurrentAttributeInfo.getLegalValues();
    StringBuffer buf  = new StringBuffer();
    // Example: legal values Bronze and Gold give (Bronze|Gold).
    if (legalvalues != null && legalvalues.length > 0) {
      buf.append("(");
      for (int j = 0; j < legalvalues.length; j++) {
	String content = legalvalues[j].toString();
	// The concat test is true only for an empty string; an empty value or one containing a space
	// cannot be a DTD enumerated token, so it is written as #PCDATA instead.
	if (content.concat("abc").equals("abc") || content.indexOf(" ") != -1) {
	  content = "#PCDATA";
	}
	buf.append(content);
	if (j < legalvalues.length - 1)
	  buf.append("|");
      }
      buf.append(")");
    } else if (mCurrentAttributeInfo.getTypeClass().equals(Boolean.TYPE)) {
      buf.append("(true|false)");
    } else {
      buf.append("CDATA");
    }
    return buf.toString();
  }

  /** make a string of right length to pad this attributes type string. */
  public String attributeTypePadding()
    throws Exception 
  {
    StringBuffer buf = new StringBuffer();
    // Recomputes the same string attributeType renders, so the padding lines up with what the type
    // rule actually emits.
    String type = attributeType();
    int size = mLongestAttributeType - type.length();
    for (int j = 0; j < size; j++) {
      buf.append(parseRule("padding"));
    }
    return buf.toString();
  }

  /** Return the rendering of this attributes. */
  public String attributes()
    throws Exception
  {
    StringBuffer buf = new StringBuffer();
    // Requires setContext to have filled mCurrentAttributes; after the loop mCurrentAttributeInfo
    // is left pointing at the last attribute.
    Iterator i = mCurrentAttributes.iterator();
    while (i.hasNext()) {
      mCurrentAttributeInfo = (ExtendedAttributeInfo)i.next();
      buf.append(parseRule("attribute"));
    }
    return buf.toString();
  }

  /** Child separator	*/
  public String childSeparator() {
    // Emits the separator rule only inside children() and only when another child follows.
    if (mCurrentChildInfo != null &&  mIsCurrentChildLast) {
      return new StringBuffer(" ").append(parseRule("separator")).append(" ").toString();
    }
    return "";
  }

  /** Child type. */
  public String childType()
    throws Exception
  {
    // Same class-name-to-type conversion that keys mInfos.
    return Helper.mbeanType(mCurrentChildInfo.getClassName());
  }

  /** Children. */
  public String children()
    throws Exception
  {
    StringBuffer buf = new StringBuffer();
    Iterator i = mCurrentChildren.iterator();
    while (i.hasNext()) {	
      mCurrentChildInfo = (ExtendedInfo)i.next();
      // Must be set before the child rule is expanded, because childSeparator reads it during that
      // expansion.
      mIsCurrentChildLast = i.hasNext();
      buf.append(parseRule("child"));
    }
    // Cleared so later rule expansions see no current child.
    mCurrentChildInfo = null;
    return buf.toString();
  }

  /** Return a series | seperator, if children exist. */
  public String childrenAndMemberbeansSeparator()
  {
    // Both lists non-empty gives a separator, both empty gives EMPTY, and exactly one non-empty
    // gives an empty string; mbeanContent tests for the EMPTY marker.
    if (mCurrentMemberbeans != null && mCurrentMemberbeans.size() > 0 &&
	mCurrentChildren != null && mCurrentChildren.size() > 0) {
      return new StringBuffer(" ").append(parseRule("separator")).append(" ").toString();
    } else if ((mCurrentMemberbeans == null || mCurrentMemberbeans.size() == 0) &&
	       (mCurrentChildren == null || mCurrentChildren.size() == 0)) {
      return "EMPTY";
    }
    return "";
  }

    
  /**
   * Find an add operation of the given info that takes the given class.
   */
  public static MBeanOperationInfo getAdder(Class clazz, ExtendedInfo info,
					    boolean checkConfigurable) 
  {
    // Matches an operation whose name starts with add, that takes one parameter, and whose
    // parameter type is assignable from clazz; with checkConfigurable set it also requires the
    // attribute named by Helper.makePlural of the text after add to be configurable.
    MBeanOperationInfo add = null;
        
    MBeanOperationInfo[] ops = info.getOperations();
    for (int i=0; i<ops.length; i++) {
      String name = ops[i].getName();
      if (name.startsWith("add")) {
	MBeanParameterInfo[] params = ops[i].getSignature();
	if (params.length == 1) {
	  Class clazz2 = null;
	  // Parameter types are loaded by name; a type that cannot be loaded becomes a runtime
	  // exception.
	  try { clazz2 = Class.forName(params[0].getType()); }
	  catch (ClassNotFoundException cnfe)
	    { throw new NestedRuntimeException(cnfe); }
	  if (clazz2.isAssignableFrom(clazz)) {
	    if (! checkConfigurable) 
	      return ops[i];

	    ExtendedAttributeInfo attr = getAttributeInfo(info, 
							  Helper.makePlural(name.substring(3, name.length())));
	    if (attr.isConfigurable()) {
	      return ops[i];
	    } 
	  }
	}
      }
    }
    // Reached only when no operation matched, so the result is null.
    return add;
  }

  private static ExtendedAttributeInfo getAttributeInfo(ExtendedInfo info, String attrName) {
    // The cast requires the info's attribute array to be an ExtendedAttributeInfo array at
    // runtime.
    ExtendedAttributeInfo[] array = (ExtendedAttributeInfo[])info.getAttributes();
    for (int i=0; i<array.length; i++) 
      if (array[i].getName().equals(attrName)) 
	return array[i];
    return null;
  }

  private ExtendedInfo getInfo(String type) {
    // Returns null for a type that the scan did not record.
    return (ExtendedInfo)mInfos.get(type);
  }

  private  Map getMBeanInfos(File mbeanSrc) {
    Map mbeanInfoTable = new HashMap();    
    say("Looking in " + mbeanSrc);
    String[] classes = mbeanSrc.list();
    for (int i = 0; i < classes.length; i++) {
      // Every file name containing .java is tried as a class in the configuration package;
      // classes that are not config MBean interfaces (helpers, the *_CachingStub classes) are
      // skipped and load failures are only printed.
      int index = classes[i].indexOf(".java");
      if (index != -1) {
	String subName = classes[i].substring(0, index);
	try {
	  // Each name is tried in the configuration package; classes that are not configuration
	  // interfaces are skipped below.
	  Class c = Class.forName("weblogic.management.configuration."+subName);
	  if (c.isInterface() && CLASS_CONFIGURATION.isAssignableFrom(c)) {
	    MBeanInfo mbi = Helper.getMBeanInfo(c);
	    // Keyed by MBean type, so later lookups such as getInfo("Domain") use the short type name.
	    mbeanInfoTable.put(Helper.mbeanType(mbi.getClassName()), mbi);
	    say("added " + c);
	  } else {
	    say("skipped " + c);
	  }
	} catch (ConfigurationException ce) {
	  // Load failures are printed and the scan continues with the next file.
	  ce.printStackTrace();
	} catch (ClassNotFoundException cnf) {
	  cnf.printStackTrace();
	}
      }
    }
    return mbeanInfoTable;
  }


  private boolean hasMethod(String beanName, String methodName, Class arg) {
    // With a null arg, clazzes stays null, and getMethod treats that as a search for a no-argument
    // method.
    Class[] clazzes = null;
    if (arg != null) {
      clazzes = new Class[1];
      clazzes[0] = arg;
    }
    Class clazz = null;
    try { clazz = Class.forName(beanName); } catch (ClassNotFoundException cnf) { throw new NestedRuntimeException(cnf); }
    // getMethod finds only public methods, inherited ones included, so a missing or non-public
    // method reports false.
    try { clazz.getMethod(methodName, clazzes); } catch (NoSuchMethodException nsme) { return false; } 
    return true;
  }

  private boolean isChild(ExtendedInfo beanInfo, ExtendedAttributeInfo attr) {

    
    // JMSTopic and JMSQueue's Destinations list is not treated as children.
    if ((beanInfo.getClassName().endsWith("JMSTopicMBean") || beanInfo.getClassName().endsWith("JMSQueueMBean")) &&
	attr.getName().equals("Destinations")) {
      return false;
    }



    // These mbeans have such fields, but it's really not a parent/child relationship. 
    if (beanInfo.getClassName().endsWith("SNMPStringMonitorMBean") ||
	beanInfo.getClassName().endsWith("SNMPGaugeMonitorMBean") || 
	beanInfo.getClassName().endsWith("SNMPCounterMonitorMBean") ||
	beanInfo.getClassName().endsWith("SNMPLogFilterMBean") ||
	beanInfo.getClassName().endsWith("SNMPAttributeChangeMBean") ||
	beanInfo.getClassName().endsWith("WebAppComponentMBean") ||
	beanInfo.getClassName().endsWith("SecurityMBean")) {
      return false;
    }



    // we're a child 
    // if i'm an array of CONFIGURATION mbeans, and i have an add<CHILD> opereration.
    Class clazz = attr.getTypeClass();
    if (! clazz.isArray()) { 
      return false;
    } else {
      clazz =  clazz.getComponentType();
      if (! CLASS_CONFIGURATION.isAssignableFrom(clazz)) {
	return false;
      } else {
	// Passes false, so the configurable flag of the attribute is not consulted here.
	if (getAdder(clazz, beanInfo, false) == null) {
	  return false;
	} else {
	  say("#########" + beanInfo.getClassName() + "." + attr.getName() + " is a child.");
	  return true;
	}
      }
    }
  }

  private boolean isMemberbean(ExtendedInfo beanInfo, ExtendedAttributeInfo attr) {
    // is this a configuration type?
    if (! CLASS_CONFIGURATION.isAssignableFrom(attr.getTypeClass())) {
      return false;
    }

    // see if this mbean has a setMEMBERBEAN method that takes this parameter,
    // if it doesnt, then its a membebean
    boolean result = !hasMethod(beanInfo.getClassName(), "set" + attr.getName(), attr.getTypeClass());
    if (result) {
      say("#########" + beanInfo.getClassName() + "." + attr.getName() + " is a memberbean.");
    }
    return result;
  }
    

  /** Return the MBeans content.
      <!-- Content model for Domain  -->
      <!ENTITY % Domain.cntmdl "(( Application | %parms; | %auths;)+) ">
  */
  public String mbeanContent()
    throws Exception
  {
    String cntmdlSeparator = childrenAndMemberbeansSeparator();
    StringBuffer sb = new StringBuffer();
    // Memberbeans are rendered before children because the appends run left to right, giving for
    // example ( A | B | C )* with memberbean A and children B and C, depending on the separator
    // rule.
    sb.append((cntmdlSeparator.equals("EMPTY") ? "EMPTY" : 
	       new StringBuffer("( ").append(memberbeans()).append(cntmdlSeparator).append(children()).append( " )*").toString()));
    return sb.toString();
  }

  /** The current MBeans description. */
  public String mbeanDescription()
  {
    return mCurrentMBeanInfo.getDescription();
  }
    
  /** Return the current MBeans type. */
  public String mbeanType()
  {
    return Helper.mbeanType(mCurrentMBeanInfo.getClassName());
  }

  /** Return the MBeans of this configuration. */
  public String mbeans()
    throws Exception
  {

    StringBuffer buf = new StringBuffer();
    // Each info is rendered at most once even when pushed several times; because setContext is
    // skipped for a processed info, its children are not pushed again, which stops cycles.
    Collection processed = new java.util.ArrayList();

    while (! mInfoStack.empty()) {
      // Popping after setContext has pushed children and memberbeans gives a depth-first pre-order
      // walk starting at Domain.
      ExtendedInfo info = (ExtendedInfo)mInfoStack.pop();
      if (! processed.contains(info)) {
	setContext(info);
	buf.append(parseRule("mbean"));
	processed.add(info);
      }
    }

    if (mVerbose) {
      say("\n\n The following MBeans were not represented in the DTD:");
      Collection infos = mInfos.values();
      // Removing through the values view also removes those entries from mInfos.
      infos.removeAll(processed);
      // The report is sorted by class name through InfoComparator.
      TreeSet missed = new TreeSet(new InfoComparator());
      missed.addAll(infos);
      Iterator infoi = missed.iterator();
      while (infoi.hasNext()) {
	ExtendedInfo info = (ExtendedInfo)infoi.next();
	say(info.getClassName());
      }
    }
    return buf.toString();
  }

  public String memberbeanSeparator() {
    // Same rule as childSeparator, applied inside the memberbeans() loop.
    if (mCurrentMemberbeanInfo != null &&  mIsCurrentMemberbeanLast) {
      return new StringBuffer(" ").append(parseRule("separator")).append(" ").toString();
    }
    return "";
  }

  /** Memberbean type. */
  public String memberbeanType()
    throws Exception
  {
    return Helper.mbeanType(mCurrentMemberbeanInfo.getClassName());
  }

  /** Memberbeans. */
  public String memberbeans()
    throws Exception
  {
    StringBuffer buf = new StringBuffer();
    Iterator i = mCurrentMemberbeans.iterator();
    while (i.hasNext()) {	
      mCurrentMemberbeanInfo = (ExtendedInfo)i.next();
      // Set before the memberbean rule expands, because memberbeanSeparator reads it then.
      mIsCurrentMemberbeanLast = i.hasNext();
      buf.append(parseRule("memberbean"));
    }
    // Cleared so that memberbeanSeparator emits nothing outside the loop.
    mCurrentMemberbeanInfo = null;
    return buf.toString();
  }

  /**
   * Return an Enumeration of outputs, one per template, each named after
   * the template's file name without the .template extension.
   *
   * @param templates to process
   * @return an enumeration of output objects
   */
  protected Enumeration outputs(Object[] templates) 
    throws IOException, ParsingException   
  {
    // Example: a template path ending in config.dtd.template gives the output name config.dtd.
    Vector outputs = new Vector();
    for ( int idx = 0; idx < templates.length; idx++ ) {
      String template = templates[idx].toString();
      String outputFileName = new File(templates[idx].toString()).getName();
      if (outputFileName.endsWith(".template")) {
	int dotIndex =  outputFileName.indexOf(".template");
	outputFileName = outputFileName.substring(0, dotIndex);
      }
      outputs.addElement(new Output(outputFileName, template, PACKAGE));
    }
    return outputs.elements();
  }


  // ------------------------------------------------------------------------------------------
  public String parse(String code)
    throws CodeGenerationException
  {
    return super.parse(code, HTML_NON_WORD_CHARS);
  }

  private String parseRule(String ruleName) {
    // Rules load once per output from mTemplate; a load failure is rethrown wrapped.
    if (mRules == null) {
      mRules = new Hashtable();
      try {
	processTemplate(mRules, mTemplate);
      } catch (Exception e) {
	throw new NestedRuntimeException(e);
      }
    }
    String result = null;
    try {
      String rule = (String)mRules.get(ruleName);
      // This exception is caught just below, so a missing rule prints a stack trace and the method
      // returns null.
      if (rule == null) {
	throw new RuntimeException("Could not find rule '" + ruleName +"' in template '" + mTemplate);
      }
      result = parse(rule);
      // drop the line break that ends the parsed rule
      if (result != null && result.length() > 1) {
	// Each rule body ends with a line break, which parse writes as EOL; a result of length one or
	// less is returned unchanged.
	result = result.substring(0, result.length() - EOL.length());
      }
    } catch (Exception e) {
      // Any parse failure is printed and null is returned instead of a string.
      e.printStackTrace();
    }
    return result;
  }

  

  /**
   * Prepare to run the code generator on this output by setting the
   * internal state of the instance
   *
   * @param output the output to prepare
   * @exception BadOutputException if the output is bad
   */
  protected void prepare(Output output) 
    throws BadOutputException 
  {
    // A fresh stack and rule cache are needed for each output, because mbeans() drains the stack
    // and the rules come from this output's template.
    mInfoStack = new Stack();
    mRules = null;

    // Domain is the root of the walk; if no Domain info was scanned, getInfo pushes null.
    mInfoStack.push(getInfo("Domain"));
    mCurrentMBeanInfo = null;
    mTemplate = output.getTemplate();

    alwaysSay("generating " + output.getOutputFile() + " from " + mTemplate);
  }


  private void say(String s) {
    if (mVerbose) {
      System.out.println(s);
    }
  }

  private void alwaysSay(String s) {
    System.out.println(s);
  }

  /**
   * Replaces the whole current context: resets the attribute lengths, then classifies each
   * attribute and pushes memberbeans and children for later visits by mbeans().
   */
  private void setContext(ExtendedInfo info) 
    throws Exception
  {
    mCurrentMBeanInfo = info;
    mCurrentChildInfo = null;
    mCurrentAttributeInfo = null;
    mLongestAttributeName = -1;
    mLongestAttributeType = -1;

    mCurrentAttributes = new TreeSet(new InfoComparator());

    mCurrentMemberbeans = new ArrayList();
    mCurrentChildren = new ArrayList();

    MBeanAttributeInfo[] atts = mCurrentMBeanInfo.getAttributes();

    for (int i = 0; i < atts.length; i++) {

      mCurrentAttributeInfo = (ExtendedAttributeInfo)atts[i];
      say("  checking " + mCurrentMBeanInfo.getClassName() + "." + mCurrentAttributeInfo.getName());
      String attName = mCurrentAttributeInfo.getName();
      String className = mCurrentMBeanInfo.getClassName();

      // Non-excluded attributes are kept, plus three excluded ones that are listed by owner class
      // and attribute name.
      if (!mCurrentAttributeInfo.isExcluded() || 
	  (className.endsWith("JMSJDBCStoreMBean") && attName.equals("JMSServer")) ||
	  (className.endsWith("JMSFileStoreMBean") && attName.equals("JMSServer")) ||
	  (className.endsWith("RealmMBean") && attName.equals("FileRealm"))) {
	if (!arrayContains(SKIP_ATTS, attName)) {
	  if (attName.length() > mLongestAttributeName) 
	    mLongestAttributeName = attName.length();

	  // attributeType reads mCurrentAttributeInfo, so it must be set first, as it is at the top of
	  // the loop.
	  String type = attributeType();
	  if (type.length() > mLongestAttributeType) 
	    mLongestAttributeType = type.length();
		
	  if (isMemberbean(mCurrentMBeanInfo, mCurrentAttributeInfo)) {
	    // Memberbeans are looked up by attribute name, so the attribute name must equal the MBean
	    // type.
	    mCurrentMemberbeans.add(getInfo(atts[i].getName()));
	  } else if (isChild(mCurrentMBeanInfo, mCurrentAttributeInfo)) {
	    // Children are looked up by the array's component type.
	    String childType = Helper.mbeanType(mCurrentAttributeInfo.getTypeClass().getComponentType().getName());
	    // Target arrays are rendered as plain attributes rather than as child elements.
	    if (childType.equals("Target")) {
	      mCurrentAttributes.add(atts[i]);
	    } else if (childType.equals("JMSDestination")) {
	      // A JMSDestination child is expanded into both of its concrete types.
	      mCurrentChildren.add(getInfo("JMSTopic"));
	      mCurrentChildren.add(getInfo("JMSQueue"));
	    } else {
	      mCurrentChildren.add(getInfo(childType));
	    }
	  } else {
	    mCurrentAttributes.add(atts[i]);
	  }
	  // Cleared so later rule methods do not see this attribute as current.
	  mCurrentAttributeInfo = null;
	}
      }
    }
    String mbeanType = Helper.mbeanType(mCurrentMBeanInfo.getClassName());
    // Domain also gets every top-level type, and Application gets its two component types.
    if (mbeanType.equals("Domain")) {
      // add top level elements
      for (int i=0; i<TOPLEVEL_TYPES.length; i++) 
	mCurrentChildren.add(getInfo(TOPLEVEL_TYPES[i]));
    } else if (mbeanType.equals("Application")) {
      mCurrentChildren.add(getInfo("EJBComponent"));
      mCurrentChildren.add(getInfo("WebAppComponent"));
    }
    int i;
    // Pushing in reverse makes infos pop in list order, and pushing memberbeans last makes them
    // pop before the children.
    for (i = mCurrentChildren.size()-1; i>=0; i--) 
      mInfoStack.push((ExtendedInfo)((ArrayList)mCurrentChildren).get(i));
    for (i = mCurrentMemberbeans.size()-1; i>=0; i--) 
      mInfoStack.push((ExtendedInfo)((ArrayList)mCurrentMemberbeans).get(i));	
  }


}
