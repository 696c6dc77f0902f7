/*
 * Builds a serialized MBean description (.mbi file) for each interface source file whose name ends
 * in "MBean.java" in the given input directories, by combining tags and declarations read from the
 * source text with reflection on the compiled interface. parseAndSave loops over the directories
 * and calls parseSourceFile per file. parseSourceFile sends comment lines to assignKeywords and
 * declaration lines to parseMethodBody, collecting one Attributes record per declaration plus one
 * header record for the interface itself. makeMBeanInfo then merges getter and setter records per
 * attribute, builds attribute and operation infos, and adds inherited members through the two
 * addFromSuperInterface methods. Those can call resolveMBeanInfo, which may parse a super
 * interface's source recursively. Shared state is the reflector field, replaced each time an
 * interface line is read and used by the type, setter, method and constant lookups, and the mbeans
 * map, which caches descriptions built during the run.
 */
package weblogic.management.tools;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import javax.management.MBeanConstructorInfo;
import javax.management.MBeanNotificationInfo;

import weblogic.management.configuration.ConfigurationError;
import weblogic.management.configuration.ConfigurationException;
import weblogic.management.info.ExtendedAttributeInfo;
import weblogic.management.info.ExtendedInfo;
import weblogic.management.info.ExtendedOperationInfo;
import weblogic.management.internal.Helper;
import weblogic.utils.Debug;
import weblogic.utils.Getopt2;
import weblogic.utils.StringUtils;

/**
 * One instance per run holds the command-line options; parsing one file at a time mutates
 * reflector and mbeans, so an instance is not meant for parallel use.
 */
public class MBeanSourceParser {

  /**
   * The same string registers the flag in main and reads it back in the constructor, so the two
   * cannot drift apart.
   */
  public static final String VERBOSE = "verbose";
  private boolean verbose = false;
  /**
   * Root under which each .mbi file is written at the same relative path as its source file.
   */
  private File outputdir = null;
  /**
   * Besides being scanned for sources, these are the search path that resolveMBeanInfo uses for
   * super interfaces, matched by exact path against the package folder, so they must be given as
   * package-relative paths.
   */
  private File[] directories;
  /**
   * Created fresh by parseAndSave and keyed by fully qualified class name; parseSourceFile stores
   * each description it builds, and resolveMBeanInfo checks here first so a super interface parsed
   * earlier in the run is not parsed again.
   */
  private Map    mbeans = null;
  private static boolean callSystemExit = true;

  /**
   * Fails early with ConfigurationError when the output directory is missing; the input
   * directories are only checked for existence later, in parseAndSave.
   */
  public MBeanSourceParser(Getopt2 opt)  {
    verbose = opt.hasOption(VERBOSE);
    outputdir = new File(opt.getOption("d", "."));
    if (! outputdir.exists())
      throw new ConfigurationError("output directory " +
          outputdir + " does not exists.");
    String[] dirs = opt.args();
    directories = new File[dirs.length];
    for (int i = 0; i < dirs.length; i++)
      directories[i] = new File(dirs[i]);
  }

  /**
   * Loads the named class and, for each directly implemented interface whose name ends in "MBean"
   * other than DynamicMBean, merges that interface's members into the sets. With the overload
   * below, which calls back here with the super's own class name, this climbs the interface
   * hierarchy until no further MBean interface is found.
   */
  private void addFromSuperInterface(String superClass,
                                     File[] directories,
                                     Set attributes, Set operations)
      throws ClassNotFoundException, FileNotFoundException,
      IOException,ConfigurationException
  {
    Class subClass = Class.forName(superClass);
    Class[] superInterfaces = subClass.getInterfaces();
    for (int i = 0; i < superInterfaces.length; i++) {
      // DynamicMBean itself ends in "MBean", so without this identity check it would be resolved
      // as if it had a source file; the Class object is loaded once and kept in the static field.
      if (superInterfaces[i].getName().endsWith("MBean") &&
          (superInterfaces[i] != (dynamicMBeanClass != null ?
              dynamicMBeanClass :
              (dynamicMBeanClass =
                  loadClass("javax.management.DynamicMBean")))))
        addFromSuperInterface(directories, superInterfaces[i].getName(),
            attributes, operations);
    }
  }

  /**
   * Adds a super interface's attributes to the given sets only when the name is not already
   * present, so a redeclaration in the subinterface wins over the inherited one. It then recurses
   * upward through the super's own supers.
   */
  private void addFromSuperInterface(File[] directories,
                                     String superName,
                                     Set attributes, Set operations)
      throws ClassNotFoundException, FileNotFoundException,
      IOException,ConfigurationException
  {

    if (superName == null) return;
    // do attributes first
    Set atNames = getAttributeNames(attributes);
    Set opNames = getOperationNames(operations);
    ExtendedInfo info = null;
    // need to resolve the superName.  it could be either the short name
    // or fully qualified
    info = resolveMBeanInfo(directories, superName);
    ExtendedAttributeInfo[] superAttributes =
        (ExtendedAttributeInfo[])info.getAttributes();
    ExtendedOperationInfo[] superOperations =
        (ExtendedOperationInfo[])info.getOperations();
    for (int i = 0; i < superAttributes.length; i++)
    {
      // Example: if the subinterface already has an attribute "Name" and the super also defines
      // "Name", the super's copy is skipped and only the super's other attributes are added.
      if (! atNames.contains(superAttributes[i].getName()))
        attributes.add(superAttributes[i]);
    }
    for (int i = 0; i < superOperations.length; i++) {
      if (! opNames.contains(superOperations[i]))
        operations.add(superOperations[i]);
    }
    // Continues with the super's own class name, so its super interfaces are merged too; members
    // already present by then still take precedence.
    addFromSuperInterface(info.getClassName(), directories,
        attributes, operations);
  }

  private Object[] allTokens(String input) throws ConfigurationException {
    StringTokenizer t = new StringTokenizer(input, ", ");
      //without passing "returnDelims" flag, parser
      //returns just the tokens, no delims.
    Object[] returnArray = new Object[t.countTokens()];
    int i = 0;
    while(t.hasMoreTokens()) {
      String s = t.nextToken().trim();
      // A whole number is read as an Integer. getDefaultObject hands back the input string itself
      // when the token is neither quoted, a decimal number nor a resolvable constant, so an
      // unchanged string means the token could not be evaluated.
      Object o = isNumber(s) ? new Integer(s) : getDefaultObject(s);
      if ((s != null) && (o != null))
        // we could not evaluate this token so lets throw an exception.
        if (s.equals(o))
          throw new ConfigurationException("Could not evaluate @legalValues "
              + input);
      returnArray[i++] = o;
    }
    return returnArray;
  }

  /**
   * Called for every line inside a comment block. Each tag test is an independent substring
   * search, so one line can set several fields, and a tag is found anywhere on the line.
   * Description text is taken only from lines carrying no tag and no comment delimiter, as
   * everything after the first '*', so " * Returns the name." appends " Returns the name.".
   */
  private void assignKeywords(String line, Attributes a)
      throws IOException, ConfigurationException
  {
    if ((line.indexOf("*/") < 0) &&
        (line.indexOf("/**") < 0) &&
        (line.indexOf("@") < 0))
    {
      a.description += (line.substring(line.indexOf('*') + 1));
    }
    // The trailing space keeps "@legal-deletion-response" lines from also matching this tag.
    if (line.indexOf("@legal-deletion ") > -1)
      a.legalDelete = toEOL("@legal-deletion", line);
    if (line.indexOf("@legal-deletion-response ") > -1)
      a.legalDeleteResponse = toEOL("@legal-deletion-response", line);
    if (line.indexOf("@since") > -1)
      a.since = toEOL("@since", line);
    if (line.indexOf("@cachingDisabled") > -1)
      a.cachingDisabled = true;
    if (line.indexOf("@nonPersistent") > -1)
      a.isPersistent= false;
    if (line.indexOf("@abstract") > -1)
      a.isAbstract = true;
    if ((line.indexOf("@private") > -1))
      a.privte = true;
    if ((line.indexOf("@non-configurable") > -1))
      a.configurable = false;
    if (((line.indexOf("@dynamic")) > -1))
      a.dynamic = true;
    // Only the single token after the tag is kept, unlike the toEOL tags, which take the rest of
    // the line.
    if (((line.indexOf("@collectionClass")) > -1))
      a.collectionType = nextToken("@collectionClass", line);
    // Matches "@legal expr" and ordered forms such as "@legal-2 expr", but not lines with
    // @legal-deletion. "@legalResponse", "@legalMax" and "@legalValues" fail both tests because a
    // letter follows "@legal".
    if ((line.indexOf("@legal ") > -1)  ||
        ((line.indexOf("@legal-") > -1) &&
            ((line.indexOf("@legal-deletion") == -1))))
      a.addLegalCheck("@legal", line);

    if ((line.indexOf("@legalResponse ") > -1)  ||
        ((line.indexOf("@legalResponse-") > -1))) {
      a.addLegalCheckResponse("@legalResponse", line);
    }

    // The value is first evaluated like a default, then its text is parsed as a Long. "65535"
    // comes back unchanged and parses; "java.lang.Integer.MAX_VALUE" resolves through the class
    // constant; a decimal such as "1.5" becomes a Double whose text "1.5" makes new Long throw
    // NumberFormatException.
    if ((line.indexOf("@legalMax") > -1))
      a.legalMax = new Long(getDefaultObject(toEOL("@legalMax", line)).
          toString());
    if ((line.indexOf("@legalMin") > -1))
      a.legalMin = new Long(getDefaultObject(toEOL("@legalMin", line)).
          toString());
    // Boolean parsing makes anything other than "true" (any case) false; with no @legalNull tag
    // the field stays at its true default.
    if ((line.indexOf("@legalNull") > -1))
      a.legalNull = (new Boolean(toEOL("@legalNull", line)).booleanValue());
    if ((line.indexOf("@legalValues") > -1))
      a.legalValues =  allTokens(toEOL("@legalValues", line));
    // The raw evaluated value is stored here; setDefaults later converts String values to the
    // attribute's declared type.
    if ((line.indexOf("@default") > -1))
      a.defalt = getDefaultObject(toEOL("@default", line));
    if ((line.indexOf("@clientDefault") > -1))
      a.clientDefault = getDefaultObject(toEOL("@clientDefault", line));
    if ((line.indexOf("@exclude") > -1))
      a.isExcluded = true;
    if ((line.indexOf("@oldprop") > -1))
      a.oldProp = toEOL("@oldprop", line);
    // Encryption always implies disabled caching, the same coupling that merge applies.
    if ((line.indexOf("@encrypted") > -1)) {
      a.isEncrypted = true;
      a.cachingDisabled = true;
    }
    if ((line.indexOf("@units") > -1))
      a.units = nextToken("@units", line);
    if ((line.indexOf("@linkable") > -1))
      a.isLinkable = true;
    if ((line.indexOf("@overrideDynamic") > -1))
      a.overrideDynamic = true;
    // Evaluated like @legalMax, then its text is parsed as an Integer; without the tag the field
    // keeps its default of 0.
    if ((line.indexOf("@protectionLevel") > -1))
      a.protectionLevel =
          new Integer(getDefaultObject(toEOL("@protectionLevel", line)).
              toString());
  }

  /**
   * Turns the checked ClassNotFoundException into an Error, so the call can sit inside the
   * lazy-caching conditional expressions used for the Class fields below.
   */
  static Class loadClass(String clsName) {
    try {
      return Class.forName(clsName);
    } catch (ClassNotFoundException cnf) {
      throw new NoClassDefFoundError(cnf.getMessage());
    }
  }
  /**
   * Both Class fields start null and are filled on first use by the conditional pattern at their
   * use sites, then compared by identity.
   */
  static Class dynamicMBeanClass;
  static Class stringClass;

  /**
   * Every element must be an ExtendedAttributeInfo, or the cast throws ClassCastException.
   */
  private HashSet getAttributeNames(Set set) {
    HashSet returnSet = new HashSet();
    Iterator it = set.iterator();
    while(it.hasNext()) {
      ExtendedAttributeInfo attr = (ExtendedAttributeInfo)it.next();
      returnSet.add(attr.getName());
    }
    return returnSet;
  }

  /**
   * getFields includes inherited public fields, so a constant declared on a super interface is
   * found too. Only a field that is both static and final with the exact name counts; if none
   * exists the method throws ConfigurationException, which callers use to detect an unresolved
   * name.
   */
  private Object getConstantField(Class c, String name)
      throws ConfigurationException {
    Field[] fields = c.getFields();
    for (int i = 0; i < fields.length; i++) {
      int mod = fields[i].getModifiers();
      try {
        if ((Modifier.isStatic(mod)) &&
            (Modifier.isFinal(mod)) &&
            (fields[i].getName().equals(name)))
        {
          return fields[i].get(null);
        }
      }
      catch (IllegalAccessException e) { /*ignore, already public*/ }
    }
    throw new ConfigurationException("Could not resolve '" +
        name + "'");
  }


  /**
   * Tries to parse the attribute type Class and return a default value
   * Class type that should at least compile.
   * @param  c class of attribute type
   * @return object of default value.
   * @throws ConfigurationException
   * @throws ClassNotFoundException  Threw only when parse error, should never
   * happen.
   */
  private Object getDefaultObject(Class c)
      throws ConfigurationException, ClassNotFoundException {

    Object o = null;
    // Primitives get their zero value by reusing the text converter: "false" for boolean and "0"
    // otherwise. For char the one-character text "0" gives the digit character '0', not the zero
    // code point.
    if (c == Boolean.TYPE)      { return getDefaultObject("false", c);         }
    else if (c == Byte.TYPE)    { return getDefaultObject("0", c);             }
    else if (c == Short.TYPE)   { return getDefaultObject("0", c);             }
    else if (c == Character.TYPE) { return getDefaultObject("0", c);           }
    else if (c == Integer.TYPE) { return getDefaultObject("0", c);             }
    else if (c == Float.TYPE)   { return getDefaultObject("0", c);             }
    else if (c == Double.TYPE)  { return getDefaultObject("0", c);             }
    else if (c == Long.TYPE)    { return getDefaultObject("0", c);             }
    else if (c == (stringClass != null ?
        stringClass :
        (stringClass = loadClass("java.lang.String")))) {
      // String attributes without a default get null, and array types get an empty array of their
      // component type; any other type also falls through to null.
      return null;
    }
    else if (c.isArray())         return Array.newInstance(c.getComponentType(),
        0);
    return o;
  }

  /**
   * Evaluates tag text in a fixed order: a quoted value gives its inner text, a number with a dot
   * gives a Double, a "pkg.Class.FIELD" form gives that constant, and a bare name is looked up as
   * a constant on the interface held by reflector. If that lookup fails, the trimmed input comes
   * back unchanged, which callers such as allTokens treat as failure. Example: "\"abc\"" gives abc
   * and "2.5" gives Double 2.5.
   */
  private Object getDefaultObject(String input)
      throws ConfigurationException {
    input = input.trim();
    int end = input.length();
    // The length check keeps a lone quote character from being read as an empty quoted string.
    if ((end > 1) && (input.startsWith("\"")) && input.endsWith("\"")) {
      // default value is an explicit string of the format "X" where X is
      // the String we want. So we return X.
      return input.substring(1, end - 1);
    } else if (input.indexOf(".") != -1) {
      try {
        // Text like "java.lang.Long.MAX_VALUE" also contains a dot; its NumberFormatException is
        // swallowed so it can fall through to the constant lookup.
        return new Double(input);
      } catch (NumberFormatException nfe) {};
    };

    // input must be a constant
    //chk to see if value is another field name
    int lastEnd = input.lastIndexOf(".");
    // The part before the last dot must be a fully qualified class name; a missing class becomes
    // ConfigurationException, and a missing field's ConfigurationException from getConstantField
    // is not caught here.
    if (lastEnd != -1) {
      // value probably points to a field.
      try {
        return getConstantField(Class.forName(input.substring(0,lastEnd)),
            input.substring(lastEnd + 1));
      } catch (ClassNotFoundException cnfe) {
        throw new ConfigurationException("default class not found",cnfe);
      }
    }
    try {
      // A bare number such as "42" matches no field name, so it returns as the String "42" and is
      // typed later by setDefaults.
      return getConstantField(reflector.getSubject(), input);
    } catch (ConfigurationException ce) {
      return input;
    }
  }

  /**
   * Converts default text to a value of the attribute type: "null" gives null, numbers and
   * booleans are parsed into boxed values, char needs exactly one character, a String is returned
   * as is, and a String[] is split on spaces and commas. Any other type gets the text back
   * unchanged.
   */
  private Object getDefaultObject(String input, Class type)
      throws ConfigurationException, ClassNotFoundException {
    try {
      if (input.equals("null")) return null;
      // Non-numeric text for a numeric or char primitive is read as a constant.
      // "Integer.MAX_VALUE" resolves to java.lang.Integer's field. A bare name is looked up on the
      // primitive class, which has no public fields, so it ends in the NoSuchFieldException
      // branch.
      if (type.isPrimitive() && (type != Boolean.TYPE) && !isNumber(input)) {
        //if string is of the form "XXX.YYY" then we do package stuff.
        //else we assume its just YYY
        //i.e. assume its a type of the form java.lang.XXX.YYY
        Class useClass = type;
        String fieldName = input;
        int classIndex = input.indexOf(".");
        if (classIndex > 0) {
          String className = input.substring(0, classIndex);
          fieldName = input.substring(classIndex +1);
          // Only the first segment is used as a java.lang class name, so the form is exactly
          // "Class.FIELD".
          useClass = Class.forName("java.lang." + className);
        }
        try {
          return useClass.getField(fieldName).get(null);
        } catch (IllegalAccessException e) {
          throw new ConfigurationException("field " + fieldName +
              " not accessible on class " + useClass.getName()
              + " for default.",e);
        } catch (NoSuchFieldException e) {
          throw new ConfigurationException("field " + fieldName +
              " not found on class " + useClass.getName()
              + " for default.",e);
        }
      }

      if (type == Boolean.TYPE)         return new Boolean(input);
      else if (type == Byte.TYPE)       return new Byte(input);
      else if (type == Short.TYPE)      return new Short(input);
      else if (type == Character.TYPE) {
        // An empty or multi-character default for a char attribute is rejected rather than
        // truncated.
        if (input.length() != 1)
          throw new ConfigurationException("bad default for char: " + input);
        return new Character(input.charAt(0));
      }
      else if (type == Integer.TYPE)    return new Integer(input);
      else if (type == Float.TYPE)      return new Float(input);
      else if (type == Double.TYPE)     return new Double(input);
      else if (type == Long.TYPE)       return new Long(input);
      else if (type == (stringClass != null ? stringClass : (stringClass =
          loadClass("java.lang.String")))) {
        return input;
      } else if (type.isArray() && type.getComponentType() ==
          (stringClass != null ? stringClass : (stringClass =
              loadClass("java.lang.String")))) {
        java.util.List l = new ArrayList();
        // Example: "a, b c" yields the array {"a", "b", "c"}.
        StringTokenizer st = new StringTokenizer(input, " ,");
        while (st.hasMoreTokens())
          l.add(st.nextToken());
        return (String[]) l.toArray(new String[l.size()]);
      }
      return input;
    } catch (NumberFormatException nfe) {
      throw nfe;
    }
  }

  private boolean getDoSystemExit() {
    return callSystemExit;
  }

  /**
   * Returns the first public method, inherited ones included, whose name, parameter types and
   * exception types agree with the parsed signature according to matchSignatures. If none agrees,
   * the failure is reported through Debug.assertion and null is returned.
   */
  private Method getMethod(Operation mi, Class c) {
    final Method[] methods = c.getMethods();
    for (int i = 0; i < methods.length; i++)   {
      String name = methods[i].getName();
      Class[] sigs = methods[i].getParameterTypes();
      Class[] exs = methods[i].getExceptionTypes();
      if (matchSignatures(methods[i], mi))
        return methods[i];
    }
    Debug.assertion(false, "Operation:"+mi+" class:" + c);
    return null;
  }

  private HashSet getOperationNames(Set set) {
    HashSet returnSet = new HashSet();
    Iterator it = set.iterator();
    while(it.hasNext()) {
      ExtendedOperationInfo op = (ExtendedOperationInfo)it.next();
      returnSet.add(op.getName());
    }
    return returnSet;
  }

  /**
   * Returns Class.getName of the reflected attribute type, so the text is "java.lang.String",
   * "int" or "[Ljava.lang.String;" for a String array. An attribute name the reflector does not
   * know raises ConfigurationError.
   */
  private String getType(String attribute) {
    MBeanReflector.Attribute[] attrs = reflector.getAttributes();
    for (int i = 0; i < attrs.length; i++) {
      if (attribute.equals(attrs[i].getName()))
        return attrs[i].getType().getName();
    }
    throw new ConfigurationError("could not determine attribute type for " +
        attribute);
  }

  private void info(String s) {
    System.out.println("<MBean Source Parser><I>" + s);
  }

  /**
   * Accepts an optional leading minus followed by digits only: "12" and "-3" pass, "1.5" fails. A
   * lone "-" also passes because the loop body never runs, and an empty string throws
   * StringIndexOutOfBoundsException at charAt(0).
   */
  private static boolean isNumber(String input) {
    int pos = 0;
    if (input.charAt(0) == '-') pos = 1;
    for (;pos < input.length(); pos++) {
      if (!Character.isDigit(input.charAt(pos)))
        return false;
    }
    return true;
  }

  /*
    Start of the application.
    */
  /**
   * MBeanSourceParser [-verbose] [-d outputdir] inputdir...: writes the .mbi file of each
   * *MBean.java interface of the input directories (package paths, relative to the source root
   * that the command runs in) into the output directory.
   */
  public static void main(String[] args) throws Throwable {
    Getopt2 opt = new Getopt2();
    opt.addOption("d", "dir", "output directory");
    opt.addFlag(VERBOSE, "print progress");
    opt.grok(args);
    // The constructor checks the output directory before any parsing starts; parseAndSave wraps
    // any failure in ConfigurationException, which main lets propagate.
    new MBeanSourceParser(opt).parseAndSave();
  }

  /*
    make array of ExtendedAttributeInfo objects from the given Attributes,
    setting their defaults first.
    */
  private ExtendedAttributeInfo[] makeAttributeInfos(Set attributes)
      throws ConfigurationException {
    // Output order follows the set's iteration order, so the array order is unspecified.
    ExtendedAttributeInfo[] ai = new ExtendedAttributeInfo[attributes.size()];
    Iterator it = attributes.iterator();
    int i = 0;
    while (it.hasNext()) {
      Attributes a = (Attributes)it.next();
      try {
        // Defaults must be typed before they are copied into the AttributeInfo; a type name that
        // cannot be loaded surfaces as ConfigurationException.
        setDefaults(a);
      } catch (ClassNotFoundException cnf) {
        throw new ConfigurationException("default class",cnf);
      }
      ai[i++] = new AttributeInfo(
          a.attribute,           //String attribute,
          a.type,                //String type,
          a.description,         //String description,
          a.defalt,              //Object defalt,
          a.clientDefault,       //Object clientDefault,
          a.collectionType,      //String collectionType,
          a.readAttribute,       //boolean canRead,
          a.writeAttribute,      //boolean canWrite,
          a.configurable,        //boolean configurable,
          a.isIsGetter,          //boolean isIsGetter,
          a.oldProp,             //String oldProp,
          a.dynamic,             //boolean dynamic,
          a.getLegalChecks(),    //String[] legalChecks,
          a.legalValues,         //Object[] legalValues,
          a.legalMax,            //Long legalMax,
          a.legalMin,            //Long legalMin,
          a.legalNull,           //boolean legalNull
          a.isExcluded,          //boolean isExcluded,
          a.isEncrypted,         //boolean encryptedFlag
          a.units,               //String units
          a.isLinkable,          //boolean isLinkable
          a.getLegalResponses(), //String[] legalResponses
          a.protectionLevel,     //Integer protectionLevel
          a.overrideDynamic      //boolean hasOverrideDynamic
      );
    }
    return ai;
  }

  /**
   * Builds the description for the interface currently parsed: merges getter and setter records
   * per attribute, gathers operation records, takes the MBean-level fields from the header record,
   * converts both groups to info arrays, adds inherited members, and derives persistence from the
   * super interfaces.
   */
  private ExtendedInfo makeMBeanInfo(File[] directories,
                                     Set attributes) throws ClassNotFoundException,
      ConfigurationException,
      FileNotFoundException,
      IOException {
    String mbeanClass = null;
    String mbeanDescription = "";
    boolean cacheDisable = false;
    boolean isPersistent = true;
    boolean isAbstract = false;
    String mbeanLegalDeletion = null;
    String mbeanLegalDeletionResponse = null;
    String mbeanSince = null;


    // Example: a getter record and a setter record for "Port" become one record with both read and
    // write flags. a.merge(comb) keeps a and lets the earlier record's non-null values override
    // it. Operation and header records have neither flag and are skipped here.
    Map aMap = new HashMap();
    Iterator it = attributes.iterator();
    while(it.hasNext()) {
      Attributes a = (Attributes)it.next();
      if (a.readAttribute || a.writeAttribute) {
        Attributes comb = (Attributes)aMap.get(a.attribute);
        if (comb != null) {
          comb = a.merge(comb);
        }
        else {
          comb = a ;
        }
        aMap.put(comb.attribute, comb);
      }
    }
    Set combineAttributes = new HashSet(aMap.values());
    // A setter declared here whose getter is inherited (ejb20.EJBJarMBean's AssemblyDescriptor)
    // hides the super interface's attribute, so it must be readable itself.
    MBeanReflector.Attribute[] getters = reflector.getAttributes();
    // The inner loop stops at the first reflected attribute with the same name, since finding one
    // sets readAttribute and ends the condition.
    for (it = combineAttributes.iterator(); it.hasNext(); ) {
      Attributes a = (Attributes)it.next();
      for (int i = 0; i < getters.length && !a.readAttribute; i++)
        a.readAttribute = getters[i].getName().equals(a.attribute);
    }
    Set operations = new HashSet();
    it = attributes.iterator();
    while(it.hasNext()) {
      Attributes a = (Attributes)it.next();
      // Records from parseMethodBody always have a read flag, a write flag or an operation, so
      // only the interface header reaches the branch below; if several did, the last one seen
      // would win.
      if (a.operation != null) {
        operations.add(a);
      }     // an entry without read or write access describes the MBean
      // itself.
      else if (! a.readAttribute && ! a.writeAttribute) {
        // The header record got pkg from the package line and mbeanName from the interface line,
        // and any tags from the interface's own Javadoc before that line.
        mbeanClass = a.pkg + "." + a.mbeanName;
        mbeanDescription = a.description;
        cacheDisable = a.cachingDisabled;
        isPersistent = a.isPersistent;
        isAbstract = a.isAbstract;
        mbeanLegalDeletion = a.legalDelete;
        mbeanLegalDeletionResponse = a.legalDeleteResponse;
        mbeanSince = a.since;
      }
    }
    verbose("\nExtracting meta-information for " + mbeanClass);
    ExtendedAttributeInfo[] attrArray = makeAttributeInfos(combineAttributes);
    ExtendedOperationInfo[] opArray = makeMethodDescriptors(operations);

    // combine attrArray and opArray with the attributes and operations
    // inherited from the super interfaces.
    Set attrBuf = new HashSet(attrArray.length);
    Set opBuf = new HashSet(opArray.length);
    for (int i = 0; i < attrArray.length; i++ )
      attrBuf.add(attrArray[i]);
    for (int i = 0; i < opArray.length; i++ )
      opBuf.add(opArray[i]);
    addFromSuperInterface(mbeanClass, directories, attrBuf, opBuf);
    // An MBean extending one that is not persisted (@nonPersistent, as the descriptor elements'
    // XMLElementMBean) is not persisted either.
    Class[] supers = Class.forName(mbeanClass).getInterfaces();
    // Only direct supers are checked, and the loop ends at the first non-persistent one. A super
    // whose description was built here already had its own supers folded into its persistence
    // flag, so the rule carries up the whole hierarchy.
    for (int i = 0; i < supers.length && isPersistent; i++)
      if (supers[i].getName().endsWith("MBean") &&
          !supers[i].getName().equals("javax.management.DynamicMBean"))
        isPersistent = resolveMBeanInfo(directories, supers[i].getName()).isPersistent();
    // These arrays only give toArray its element type and size.
    AttributeInfo[] attrBuffer = new AttributeInfo[attrBuf.size()];
    OperationInfo[] opBuffer = new OperationInfo[opBuf.size()];

    // No constructors or notifications are described; empty arrays are passed so the info never
    // holds null for them.
    MBeanConstructorInfo[] consArray = new MBeanConstructorInfo[0];
    MBeanNotificationInfo[]  notfList = new MBeanNotificationInfo[0];

    // Create the database entry.
    ExtendedInfo description = new Info(
        mbeanClass,     // className,
        // name of the reflected MBean interface
        new String[] {reflector.getSubject().getName()},
        mbeanDescription,
        (ExtendedAttributeInfo[])attrBuf.toArray(attrBuffer),
        consArray,
        (ExtendedOperationInfo[])opBuf.toArray(opBuffer),
        notfList,
        null,
        null,
        null,
        cacheDisable,
        isPersistent,
        isAbstract,
        mbeanLegalDeletion,
        mbeanLegalDeletionResponse,
        mbeanSince
    );
    return description;
  }

  private ExtendedOperationInfo[]
      makeMethodDescriptors(Set attributes) throws ClassNotFoundException
  {
    Class mbeanClass = reflector.getSubject();
    ExtendedOperationInfo[] mi = new ExtendedOperationInfo[attributes.size()];
    Iterator it = attributes.iterator();
    int i = 0;
    while(it.hasNext()) {
      Attributes a = (Attributes)it.next();
      Method m = getMethod(a.operation, mbeanClass);
      String name = m.getName();
      mi[i++] = new OperationInfo(
          name,                   //String name,
          m,                      //Method method,
          a.dynamic               //boolean dynamic,
      );
    }
    return mi;
  }

  /**
   * Splits the declaration with its delimiters returned as tokens. After the modifiers, the first
   * word is the return type and the next the name. Inside the parentheses the first word, and the
   * first word after each comma, is kept as a parameter type, so "(String name, int count)" gives
   * String and int. Array types stay one token like "String[]", the form match compares against.
   */
  private Operation makeOperation(String methodline) {
    Operation mi = new Operation();
    List params = new ArrayList();
    mi.exceptions = new HashSet();
    String name;
    StringTokenizer t = new StringTokenizer(methodline, "\t\n\r ();,", true);
    name = null;
    while(t.hasMoreTokens())  {
      name = t.nextToken();
      if (name.equals("public") || name.equals("abstract") ||
          StringUtils.isEmptyString(name))
        continue;
      else if (mi.returnType == null) {
        mi.returnType = name;
        continue;
      }
      else if (mi.name == null) {
        mi.name = name;
        continue;
      }
      if (name.equals("(")) {
        boolean isStart = true;
        while (!(name = t.nextToken()).equals(")")) {
          if (StringUtils.isEmptyString(name))
            continue;
          if (isStart)
            params.add(name);
          isStart = false;
          if (name.equals(",")) isStart = true;
        }
      }
      // Every word after "throws" up to the semicolon is recorded as an exception name, commas
      // skipped, in whatever short or qualified form the source uses.
      if (name.equals("throws")) {
        while (t.hasMoreTokens()) {
          name = t.nextToken();
          if (StringUtils.isEmptyString(name) || name.equals(","))
            continue;
          if (name.equals(";")) break;
          else mi.exceptions.add(name);
        }
      }
    }
    Iterator it = params.iterator();
    mi.parameterTypes = (String[])params.toArray((String[])params.toArray(new
        String[params.size()]));
    return mi;
  }

  /**
   * Compares a reflected type with type text from the source, accepting either the full or the
   * simple name. Array classes are first turned from their JVM name into source form: "[I" becomes
   * "int[]" and "[Ljava.lang.String;" becomes "java.lang.String[]", which the simple-name step
   * reduces to "String[]".
   */
  private boolean match(Class c, String name) {

    String cname = c.getName();
    if (cname.startsWith("[")) {
      // demangle the array class name
      switch (cname.charAt(1))
      {
        case 'B':
          cname = "byte[]";
          break;
        case 'C':
          cname = "char[]";
          break;
        case 'D':
          cname = "double[]";
          break;
        case 'F':
          cname = "float[]";
          break;
        case 'I':
          cname = "int[]";
          break;
        case 'J':
          cname = "long[]";
          break;
        case 'L':
          cname = cname.substring(2 , cname.length() -1) + "[]";
          break;
        case 'S':
          cname = "short[]";
          break;
        case 'Z':
          cname = "boolean[]";
          break;
        default:
          Debug.assertion(false, "Class:"+c+" sourceName:"+name);
          break;
      }
    }
    if (cname.equals(name)) return true;
    int pos = cname.lastIndexOf(".");
    // Example: "java.util.Map" is reduced to "Map", so source text written with either form
    // matches.
    if (pos > -1)  cname = cname.substring(pos + 1);
    if (cname.equals(name)) return true;
    return false;
  }

  /**
   * Requires the same name, parameter count and exception count. Parameters are compared by
   * position through match, and each reflected exception must appear in the parsed set under its
   * full or simple name, so "java.io.IOException" matches a source that wrote "IOException".
   */
  private boolean matchSignatures(Method m, Operation mi) {
    if (!m.getName().equals(mi.name)) return false;
    Class[] paramSig = m.getParameterTypes();
    Class[] exeSig = m.getExceptionTypes();

    if (paramSig.length != mi.parameterTypes.length)  return false;
    if (exeSig.length != mi.exceptions.size())  return false;

    for (int j = 0; j < paramSig.length; j++)
      if (!match(paramSig[j], mi.parameterTypes[j]))
        return false;
    for (int j = 0; j < exeSig.length; j++) {
      String name = exeSig[j].getName();

      if (! mi.exceptions.contains(name)) {
        // we may have only the short name in the MethodImpl
        int pos = name.lastIndexOf(".");
        if (pos > -1) {
          name = name.substring(pos + 1);
          if (! mi.exceptions.contains(name))
            return false;
          else
            continue;
        } else
          return false;
      }
    }
    return true;
  }

  /**
   * Returns a copy of the set in which all read/write records sharing an attribute name are folded
   * into one via merge, the first seen absorbing later ones; operation and header records pass
   * through unchanged.
   */
  private Set mergeAttributeSet(Set attributes) throws ConfigurationException {
    // merge the attribute set
    Set s = new HashSet(attributes);
    Iterator it = attributes.iterator();
    Map aMap = new HashMap();
    while(it.hasNext()) {
      Attributes a = (Attributes)it.next();
      if (!a.readAttribute && !a.writeAttribute) continue;
      s.remove(a);
      Attributes comb = (Attributes)aMap.get(a.attribute);
      if (comb == null) {
        aMap.put(a.attribute, a);
        continue;
      }
      comb = comb.merge(a);
      aMap.put(a.attribute, comb);
    }
    s.addAll(aMap.values());
    return s;
  }

  //--------------------------------------------------------------------------
  // Private utility methods.

  private String nextToken(String keyword, String input) throws IOException {
    StringTokenizer t = new StringTokenizer(input, " ,");
    while(t.hasMoreTokens()) {
      String token = t.nextToken();
      if (token.equals(keyword)) {
        token = t.nextToken();
        return token;
      }
    }
    return null;
  }

  /*
    parse every *MBean.java file found directly in the input directories.
    */
  public void parseAndSave() throws IOException,
      ConfigurationException,
      ClassNotFoundException
  {
    verbose("MBeanSource Parser Running");
    verbose("Will Scan output directory for .mbi files that are older than corresponding *MBean.java files from the input directory");
    File currentFile       = null;

    // The cache is reset per run, so lookups in resolveMBeanInfo only see descriptions built in
    // this call.
    mbeans = new HashMap();
    // traverse the directories
    try
    {
      for(int j=0; j < directories.length; j++)
      {
        verbose("Scanning directory : " + directories[j].toString());
        // A missing directory throws inside the try, so it is reported through the same handler as
        // parse errors.
        if (! directories[j].exists())
          throw new IOException("Directory : "
              + directories[j].getAbsolutePath() + " does not exist");
        // Listing order depends on the file system, so a super interface may already have been
        // parsed through resolveMBeanInfo before the loop reaches its own file.
        String[] files = directories[j].list();
        for (int i = 0; i < files.length; i++ )
        {
          if (files[i].endsWith("MBean.java"))
          {
            currentFile = new File(directories[j],files[i]);
            ExtendedInfo description = parseSourceFile(directories, currentFile);
          }
        }
      }
    }
    catch(Throwable t)
    {
      // currentFile names the top-level file of the loop, even when the error came from a super
      // interface parsed on its behalf.
      t.printStackTrace();
      String msg = "Error parsing file " + currentFile + ": " + t.getMessage();
      System.err.println(msg);
      throw new ConfigurationException(msg, t);
    }
  }

  /*
    reads the input until the end of the method declaration.
    then sets the appropriate fields in the given Attributes.
    returns null if the line is not a method declaration.
    */
  Attributes parseMethodBody(Attributes info, String input, BufferedReader reader)
      throws IOException
  {
    String s;

    //skip closing braces and assignments
    if ((input.indexOf("}") > -1) ||
        (input.indexOf("=") > -1))
      return null;

    //skip the comment
    if (((input.indexOf("/*") > -1) || (input.indexOf("//") > -1)) ||
        StringUtils.isEmptyString(input))
      return null;

    // A declaration spread over several lines is joined without separators until the text holds a
    // semicolon, so the tokenizer below sees the whole prototype.
    while (input.indexOf(";") < 0)
      input = input + reader.readLine() ;
    // now we should have the entire prototype in front of us

    //read the method header
    StringTokenizer t = new StringTokenizer(input, "\t\n\r ()");
    // remove the modifiers
    s = t.nextToken();
    while (s.equals("public") || s.equals("abstract"))
      s = t.nextToken();

    //this is the return type
    String returnType = s;
    // the method name
    s = t.nextToken();
    // A getter has a get or is prefix, a non-void return and "()" somewhere in the text. "String
    // getName();" gives attribute "Name" with the reflected type "java.lang.String", and "boolean
    // isEnabled();" gives "Enabled" with isIsGetter set. "getX(int i)" has no "()" and becomes an
    // operation.
    if ((s.startsWith("get") || (s.startsWith("is"))) &&
        !returnType.equals("void") &&
        (input.indexOf("()") > -1) )
    {
      if (s.startsWith("is"))  info.isIsGetter = true;
      info.readAttribute = true;
      int c = 3;
      int len = s.length();
      if (info.isIsGetter) c = 2;
      info.attribute = s.substring(c,len);
      info.type = getType(info.attribute);
    }
    else if ((s.startsWith("set")) &&
        returnType.equals("void") &&
        singleArgument(s))
    {
      boolean isSet = s.startsWith("set");
      int c = 3;
      if (! isSet) c = 6;
      info.attribute = s.substring(c);
      info.writeAttribute = true;
      if (isSet)  info.type = getType(info.attribute);
      else        info.type = "boolean";
    }
    else
    {
      // Everything that is neither getter nor setter is kept as an operation, parsed from the full
      // joined prototype.
      info.operation = makeOperation(input);
    }
    while ((input.indexOf(";")) < 0)//skip past the end of method declaration.
      input = reader.readLine() ;
    return info;
  }

  /*
    parses one MBean source file and writes its .mbi file, unless the
    .mbi file is newer than the source.
    */
  ExtendedInfo parseSourceFile(File[] directories, File file)
      throws ClassNotFoundException, FileNotFoundException, IOException,
      ConfigurationException
  {
    // The class name comes from the file path, so the file must be given relative to the source
    // root: "a/b/FooMBean.java" loses ".java" and becomes "a.b.FooMBean".
    String n = file.toString();
    String className = n.substring(0,n.length() - 5).replace(File.separatorChar,
        '.');
    // Cutting the last four characters removes "java" but keeps the dot, so the output path
    // becomes "a/b/FooMBean.mbi" under the output directory.
    StringBuffer outf = new StringBuffer(file.toString());
    outf.setLength(outf.length() - 4);
    outf.append("mbi");

    /* Read through entire file line by line and store the
    * information the I am interested in
    */


    File f = new File(outputdir, outf.toString());
    // note: file.lastModifed() returns 0 if file does not exist
    if (file.lastModified() < f.lastModified()) {
      // An up-to-date file prints a progress dot and returns the description obtained through
      // Helper; that result is not put into the mbeans cache.
      System.out.print(".");
      ExtendedInfo description =
          Helper.getMBeanInfo(Class.forName(className));
      return description;
    }
    Set attributes = new HashSet();
    BufferedReader reader =  null;
    boolean inComment = false;
    boolean inMethod = false;

    // The first record collects the package line, the interface's Javadoc and the interface name,
    // and becomes the header record that makeMBeanInfo reads.
    Attributes info = new Attributes();

    reader = new BufferedReader(new FileReader(file));
    String line = null;
    try {
    while ((line = reader.readLine()) != null)
    {
      if (StringUtils.isEmptyString(line))
        continue;

      if (line.indexOf("/*") > -1)
        inComment = true;
      if (inComment)
      {
        assignKeywords(line, info);
        if (line.indexOf("*/") > -1)
          inComment = false;
      }
      else if (inMethod)
      {               //reads the method declaration.
        info = parseMethodBody(info, line, reader);
        // Set of Attribute Wrappers
        if (info != null) {
          attributes.add(info);
          // @encrypted is accepted only on a getter returning java.lang.String; the check runs
          // only for getter records, so a setter record with the tag passes here.
          if (info.isEncrypted) {
            if (info.isIsGetter && (!info.type.equals("java.lang.String")))
            throw new ConfigurationException("Invalid use of @encrypted in MBean, "
                + info.mbeanName + ", attribute=" + info.attribute);
          }
        }
        // Starting a new record after each declaration makes the Javadoc that precedes the next
        // member attach to that member.
        info = new Attributes();
      }
      else
      {
        if ((line.indexOf("package")) > -1)
        {
          // Example: "package a.b;" gives "a.b;" from toEOL and the trailing semicolon is cut off.
          String pkg = toEOL("package", line);
          info.pkg = pkg.substring(0, pkg.length() - 1);
        }
        else if ((line.indexOf("interface")) > -1)
        {
          // Lines are joined until the opening brace so the interface name and its supers are all
          // on one line before nextToken runs.
          while(line.indexOf("{") < 0)
            line += reader.readLine();
          info.mbeanName = nextToken("interface", line);
          attributes.add(info);

          // From here on, getType, singleArgument, getMethod and bare-name constant lookups all
          // refer to this interface.
          reflector = new MBeanReflector(info.pkg + "." + info.mbeanName);
          info = new Attributes();
        }

        if (line.indexOf("{") > -1)
          inMethod = true;
      }
    }
    } finally {
      // The reader is closed even when parsing throws.
      reader.close();
    }
    ExtendedInfo description = makeMBeanInfo(directories, attributes);
    // The output file is created only once the info has been built.
    FileOutputStream outStream  = new FileOutputStream(f);
    BufferedOutputStream bufout   = new BufferedOutputStream(outStream);
    // Java serialization of the description; closing the object stream flushes it through the
    // buffered and file streams.
    ObjectOutputStream outObject = new ObjectOutputStream(bufout);
    outObject.writeObject(description);
    outObject.close();
    // Cached under the derived class name, the same key resolveMBeanInfo uses for super
    // interfaces.
    mbeans.put(className, description);
    return description;
  }

  /**
   * Formats a reflected method as "method: [int]getCount (java.lang.String) throws
   * java.io.IOException", listing parameter and exception types by Class.getName joined with
   * commas.
   */
  private String printMethod(Method m)
  {

    StringBuffer output = new StringBuffer("method: [");
    output.append(m.getReturnType().getName()).append("]").
        append(m.getName()).append(" (");
    Class[] sig = m.getParameterTypes();
    Class[] exc = m.getExceptionTypes();
    for (int j = 0; j < sig.length; j++)
    {
      output.append(sig[j].getName());
      if (j != sig.length - 1)
        output.append(",");
    }
    output.append(")");
    if (exc.length > 0)
      output.append(" throws ");
    for (int j = 0; j < exc.length; j++)
      {
        output.append(exc[j].getName());
        if (j != exc.length - 1)
          output.append(",");
      }
    return output.toString();
  }

  /**
   * Looks up a super interface's description in order: the run's cache, then Helper on the loaded
   * class, then its source file. The source is taken only from an input directory whose path
   * equals the package folder, so "a.b.BarMBean" needs a directory given as "a/b" containing
   * "BarMBean.java"; super_ must be fully qualified.
   */
  private ExtendedInfo resolveMBeanInfo(File[] dirs, String super_) throws ClassNotFoundException,
      FileNotFoundException,
      IOException,ConfigurationException {
    ExtendedInfo info =
        (ExtendedInfo)mbeans.get(super_);
    if (info == null)
      info =
          Helper.getMBeanInfo(Class.forName(super_));
    if (info == null) { // no info known yet, parse the source file
      // First we need to create a .java filename out of the super_ name
      String fileName = Helper.trimPackage(super_) + ".java";
      // the folder of the super interface's own package: short names repeat across packages
      String pkgDir = new File(super_.substring(0, super_.lastIndexOf('.')).replace('.', '/')).getPath();
      File dir = null;
      search:
        for (int j = 0; j < dirs.length; j++) {
          // The comparison is on path strings, so an input directory written as "./a/b" or with a
          // trailing separator does not match "a/b".
          if (!dirs[j].getPath().equals(pkgDir)) continue;
          String[] list = dirs[j].list();
          for (int i = 0; i < list.length; i ++) {
            if (list[i].equals(fileName)) {
              dir = dirs[j];
              break search;
            }
          }
        }
      if (dir == null)
        throw new ConfigurationException("File not found trying to resolve: " +
            fileName);
      // Parsing the super writes its .mbi, caches it and replaces reflector for the rest of the
      // run.
      info = parseSourceFile(dirs, new File(dir, fileName));
    }
    return info;
  }

  /**
   * Maps a name found after "extends" to a fully qualified interface name: a trailing "{" is
   * stripped, a name not ending in "MBean" gives null, and otherwise the reflector subject's
   * direct interfaces are searched by simple or full name. Example: "BarMBean{" gives
   * "a.b.BarMBean"; no match throws ConfigurationException.
   */
  private String resolveSuperInterface(String superInterfaceName)
      throws ConfigurationException
  {
    if (superInterfaceName == null) return superInterfaceName;
    // we may see the full name or just the short
    if (superInterfaceName.endsWith("{"))
      superInterfaceName =
          superInterfaceName.substring(0, superInterfaceName.length() - 1);
    if (! superInterfaceName.endsWith("MBean")) return null;
    Class mbeanClass = reflector.getSubject();
    Class[] interfaces =  mbeanClass.getInterfaces();
    for (int j = 0; j < interfaces.length; j++) {
      String fullName = interfaces[j].getName();
      String tmp = Helper.trimPackage(fullName);
      if (tmp.equals(superInterfaceName) || fullName.equals(superInterfaceName))
        return fullName;
    }
    throw new ConfigurationException("super interface " + superInterfaceName +
        " not found.");
  }

  // sets the default classes... primitives or classes to type of attribute.
  // attr types must already be set.
  private void setDefaults(Attributes a)
      throws ClassNotFoundException, ConfigurationException {

    // Without a default, both fields get the type's zero value, overwriting any client default
    // after the warning. A String default is converted to the type: "@default 7" on an int becomes
    // Integer 7. Non-String defaults are kept as evaluated: "@default 1.5" is already a Double and
    // resolved constants already have their value.
    Object theDefault = a.defalt;
    Object clientDefault = a.clientDefault;
    Class type = Helper.findClass(a.type);
    if (theDefault == null) {
      if (clientDefault != null)
        System.err.println("Warning: " + a.attribute +
            " has a client default but no real default.");
      a.defalt = a.clientDefault = getDefaultObject(type);
    }
    else if (theDefault.getClass() ==
        (stringClass != null ?
            stringClass : (stringClass = loadClass("java.lang.String")))) {
      a.defalt = getDefaultObject((String)theDefault, type);
      // A client default is converted only when it is still a String and only on this branch.
      if (clientDefault instanceof String)
        a.clientDefault = getDefaultObject((String)clientDefault, type);
    }
  }



  /**
   * Writes the static flag, so the setting applies to every instance in the JVM.
   */
  public void setDoSystemExit(boolean setting) {
    callSystemExit = setting;
  }

  /**
   * Separates setters from other set* methods: true only when the reflected interface has a public
   * void method with this name and exactly one parameter. "setAll(int a, int b)" gives false and
   * is treated as an operation.
   */
  private boolean singleArgument(String methodName) {
    Class  mbeanClass = reflector.getSubject();
    Method[] methods = mbeanClass.getMethods();
    for (int i = 0; i < methods.length; i++) {
      if ((methods[i].getReturnType() == Void.TYPE) &&
          (methods[i].getName().equals(methodName)) &&
          (methods[i].getParameterTypes().length == 1))
        return true;
    }
    return false;
  }

  /*
    returns the rest of the line after the token s, with the remaining
    tokens joined by single spaces.
    */
  private static String toEOL(String s, String input) {
    // Tokens are split on whitespace only, so the keyword must stand alone: toEOL("@default", " *
    // @default   \"a b\" ") gives "\"a b\"", runs of spaces collapse to one, and a missing keyword
    // gives "".
    boolean isFound = false;
    String returnS = "";
    StringTokenizer t = new StringTokenizer(input);
    // returnS is built up buffer of the found tokens
    while(t.hasMoreTokens()) {
      String token = t.nextToken();
      // skip tokens until s has been found
      if (!isFound) {
        if (token.equals(s)) isFound = true;
        continue;
      }
      if (returnS.length() != 0) {
        returnS += " ";
      }
      returnS += token;
    }
    return returnS;
  }

  private void verbose (String s) { if (verbose) info(s); }

  /**
   * Replaced for each interface parsed, including super interfaces parsed recursively in the
   * middle of another file's processing.
   */
  MBeanReflector reflector = null;

  /**
   * One record per member declaration or interface header. assignKeywords fills it from Javadoc
   * tags, parseMethodBody from the declaration, merge combines getter and setter records, and
   * setDefaults types its defaults.
   */
  class Attributes  {

    /**
     * Returns the legal checks ordered by their count, or null if there
     * are none.
     * @return Returns the orderedLegalChecks.
     */
    String[] getLegalChecks() {
      // The sorted array is built once and kept, so legal checks added after the first call are
      // not reflected in the result.
      if (legalChecks == null) {
        legalChecks = hashToCountedArray(addLegalCheckHash);
      }
      return legalChecks;
    }

    /**
     * Returns the legal check responses ordered by their count, or null if
     * there are none.
     * @return Returns the orderedLegalCheckResponses.
     */
    String[] getLegalResponses() {
      if (legalCheckResponses == null) {
        legalCheckResponses = hashToCountedArray(addLegalResponseHash);
      }
      return legalCheckResponses;
    }

    private void addCountedLegalism(Map map, String tok, String line) {
      final String temp = line;
      line = line.substring(line.indexOf(tok), line.length());
      String subStr = line.substring(0, line.indexOf(" ",
          line.indexOf(tok) + tok.length()));
      int order = 0;

      if (subStr.indexOf("-") != -1) {
        try {
          order = Integer.parseInt(subStr.substring(
              subStr.indexOf("-") + 1, subStr.length()));

          if (order < 0) {
            System.out.println("Parsing : " + temp  + "\nIllegal count of : " +
                order + "  Syntax" +
                " @legal-1 or @legalResponse-1");
            if (callSystemExit) System.exit(-1);
          }
        } catch (NumberFormatException nfe) {
          nfe.printStackTrace();
          System.out.println("Parsing : " +
              temp + "\nExpecting to parse an ordered legal for " + "\"" + subStr +
              "\"" + " tag.  Syntax" + " @legal-1 or @legalResponse-1");
          if (callSystemExit) System.exit(-1);
        }

      }
      // A second expression with the same order replaces the first; the old text is only reported
      // in the warning.
      Object previous = map.put(new Integer(order), toEOL(subStr, line));
      if (previous != null) {
        System.out.println("\n\n**********WARNING**********\n\n Adding an ordered @legal\"" +
            temp + "\" but there appears to be a value : \""  +
            (String)previous + "\" for count : " + order);
      }

    }

    private void addLegalCheck(String tok, String line) {
      addCountedLegalism(addLegalCheckHash, tok, line);
    }

    private void addLegalCheckResponse(String tok, String line) {
      addCountedLegalism(addLegalResponseHash, tok, line);
    }

    /**
     * Keys are Integer orders and values the expression text; hashToCountedArray turns it into the
     * ordered array.
     */
    Map addLegalCheckHash = new Hashtable();

    private String[] legalChecks;

    Map addLegalResponseHash = new Hashtable();

    private String[] legalCheckResponses;

    /**
     * Returns null for no entries, else the values sorted by their numeric order, with gaps
     * closed: orders {3, 0, 1} give the texts for 0, 1 and 3 at indexes 0, 1 and 2.
     */
    private String[] hashToCountedArray(Map hash) {
      String[] returnValue = null;
      if (hash.size() == 0) {
        return returnValue;
      }
      Object[] order = hash.keySet().toArray();
      // the keys are the counts; sort them so the values come out in order.

      int[] order2 = new int[order.length];

      //shift from Object to int values with array.
      for (int counter = 0; counter < order2.length; counter++) {
        order2[counter] = ((Integer)order[counter]).intValue();
      }
      Arrays.sort(order2);

      // get the strings back
      returnValue = new String[order2.length];
      for (int counter = 0; counter < order2.length; counter++) {
        returnValue[counter] =
            (String)hash.get(new Integer(order2[counter]));
      }


      return returnValue;

    }

    boolean privte, isAbstract, isPersistent = true, isExcluded = false,
    isEncrypted = false, isLinkable = false, overrideDynamic = false;

    String pkg, mbeanName, superInterface,
        description = "",     // default description
        legalDelete, legalDeleteResponse,
        since;
    boolean cachingDisabled = false; // when set, disables caching
    boolean dynamic, isIsGetter;
    
    Object defalt;
    Long legalMax,legalMin;
    boolean legalNull = true;
    Object[] legalValues;
    String oldProp;
    Integer protectionLevel = new Integer(0);
    String type;
    String collectionType;
    Object clientDefault;

    boolean writeAttribute, readAttribute;
    boolean configurable = true;
    String attribute;
    Operation operation;

    // if the element is a units type attribute, this will be non-null
    String units = null;

    /**
     * Folds another record for the same attribute into this one. Positive flags stick once set,
     * configurable, isPersistent and legalNull stay cleared once cleared, and non-null values from
     * info override this record's. The description is kept unless this one is empty. this.type
     * must already be set, since the default rule below reads it.
     */
    Attributes merge(Attributes info) throws ConfigurationException{
      if (info.readAttribute)
        this.readAttribute = true;
      if (info.writeAttribute)
        this.writeAttribute = true;
      if (!info.configurable)
        this.configurable = false;
      if (info.dynamic)
        this.dynamic = true;
      if (info.isIsGetter) this.isIsGetter = true;
      if (info.cachingDisabled) this.cachingDisabled = true;
      if (!info.isPersistent) this.isPersistent = false;
      if (info.isAbstract) this.isAbstract = true;
      // for strings always use latest override
      if ((this.type.equals("String")) || (this.type.equals("java.lang.String"))) {
        // For String attributes, an empty default counts as none: if both sides are null or empty
        // the result is null; otherwise info's non-null default wins, so "a" here and null in info
        // keeps "a".
        if (((info.defalt != null) && (((String)info.defalt).length() != 0)) ||
            ((this.defalt != null) && (((String)this.defalt).length() != 0))) {
          if (info.defalt != null)
            this.defalt = info.defalt;
        } else
          this.defalt = null;

      } else if (info.defalt != null)
        this.defalt = info.defalt;
      // Calling getLegalChecks first builds info's array from its hash, so the field copied next
      // is filled.
      if (info.getLegalChecks() != null) this.legalChecks =
          info.legalChecks;
      if (info.legalValues != null) this.legalValues = info.legalValues;
      if (info.legalMax != null) this.legalMax = info.legalMax;
      if (info.legalMin != null) this.legalMin = info.legalMin;
      if (!info.legalNull) this.legalNull = false;
      if (info.oldProp != null) this.oldProp = info.oldProp;
      if (info.collectionType != null) this.collectionType =
          info.collectionType;
      if (info.clientDefault != null) this.clientDefault =
          info.clientDefault;
      if (info.isExcluded) this.isExcluded = true;
      if (info.isEncrypted) {
        this.isEncrypted = true;
        this.cachingDisabled = true;
      }
      if (info.units != null) this.units = info.units;
      if (info.isLinkable) this.isLinkable = true;
      if (info.overrideDynamic) this.overrideDynamic = true;

      if (info.getLegalResponses() != null)
        this.legalCheckResponses = info.legalCheckResponses;
      if (StringUtils.isEmptyString(this.description)) {
        this.description = info.description;
      }
      return this;
    }

    /**
     * Debug text: header, read and write parts are appended, but an operation record returns only
     * its operation line.
     */
    public String toString () {
      String s = "";
      if (this.mbeanName != null) {
        s += "mbeanName: " + this.mbeanName;
        s += " [package: " + this.pkg + "]";
        if (this.privte)
          s+= " [private]";
        if (this.description != null) {
          s += " [description: " + this.description + "]";
        }

	    s += "[since: " + this.since + "]";
        s += "\n";
      }
      if (this.readAttribute) {
        s += "\treadAttribute: " + this.attribute;
        if (this.type != null)
          s += " [type = " + this.type + "]";
        if (this.collectionType != null)
          s += " [collectionType = " + this.collectionType + "]";
        if (this.defalt != null)
          s += " [default = " + this.defalt + "]";
        if (this.clientDefault != null)
          s += " [client default = " + this.clientDefault + "]";
        if (this.oldProp != null)
          s += " [oldprop = " + this.oldProp + "]";
        s += "\n";
      }
      if (this.writeAttribute) {
        s += "\twriteAttribute: " + this.attribute;
        if (this.type != null)
          s += " [type = " + this.type + "]";
        if (this.dynamic)
          s += " [dynamic]";
        String[] legalCheckList = this.getLegalChecks();
        String[] legalResponseList = this.getLegalResponses();

        if (legalCheckList != null)  {
          for (int counter = 0; counter < legalCheckList.length; counter++)
            s +=" [legalCheck[" + new Integer(counter).toString() + "] = " +
                legalCheckList[counter] + "]";

        } else
          s += " [legalCheck[<null>]]";

        if (legalResponseList != null) {
          for (int counter = 0; counter < legalResponseList.length; counter++)
            s += " [legalResponse[" + new Integer(counter).toString() +
                "] = " + legalResponseList[counter] + "]";
        } else
          s += " [legalResponse[<null>]]";

        if (this.legalDelete != null)
          s += " [legalDelete = " + this.legalDelete + "]";

        if (this.legalDeleteResponse != null)
          s += " [legalDeleteResponse = " + this.legalDeleteResponse + "]";

        s += "\n";
      }
      if (this.operation != null) {
        String plist = "";
        for (int i = 0; i < this.operation.parameterTypes.length; i++) {
          plist += this.operation.parameterTypes[i];
          if (i < this.operation.parameterTypes.length - 1)
            plist += ", ";
        }

        return "\toperation: " + this.operation.name + "[" + plist + "]\n" ;
      }
      return s;
    }
  }

  /**
   * A signature parsed from source text; type and exception names stay as written, short or
   * qualified, and are resolved only when matchSignatures compares them.
   */
  class Operation {
    Method method;
    String returnType;
    String name;
    String[] parameterTypes;
    Set exceptions;

    /**
     * Example output: "operation: [void]reset (int,String) throws IOException ", each exception
     * followed by a space in set iteration order.
     */
    public String toString() {

      StringBuffer result =
          new StringBuffer("operation: ["+returnType).append("]").
              append(name).append(" (");
      for (int i = 0; i < parameterTypes.length; i++) {
        result.append(parameterTypes[i]);
        if (i != parameterTypes.length - 1) result.append(",");
      }

      result.append(")");
      if ((exceptions != null) && (exceptions.size() > 0)) {
        result.append(" throws ");
        Iterator it = exceptions.iterator();
        while(it.hasNext()) {
          result.append(it.next()).append(" ");
        }
      }
      return result.toString();
    }
  }
}
