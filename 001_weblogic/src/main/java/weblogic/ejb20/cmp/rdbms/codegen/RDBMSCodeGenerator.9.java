package weblogic.ejb20.cmp.rdbms.codegen;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import weblogic.ejb20.EJBTextTextFormatter;
import weblogic.ejb20.cmp.rdbms.FieldGroup;
import weblogic.ejb20.cmp.rdbms.RDBMSBean;
import weblogic.ejb20.cmp.rdbms.RelationshipCaching;
import weblogic.ejb20.persistence.spi.CMPBeanDescriptor;
import weblogic.ejb20.persistence.spi.CMPCodeGenerator;
import weblogic.ejb20.utils.ClassUtils;
import weblogic.ejb20.utils.MethodUtils;
import weblogic.utils.Debug;
import weblogic.utils.DebugCategory;
import weblogic.utils.compiler.CodeGenerationException;

/**
 * This class generates the RDBMS persistence code for a single EJB.
 */
public final class RDBMSCodeGenerator extends CMPCodeGenerator {

  //////////////////////////////////////////////////
  //
  // CONSTANTS
  //
  //////////////////////////////////////////////////

  /** Common End-of-Line character.  Exposed publicly.  */
  public static String EOL = "\n";

  /** Used to dispay verbose level debugging info for this class.
   * @see Debug#getCategory
   */
  private static final DebugCategory verbose =
    Debug.getCategory("weblogic.ejb20.cmp.rdbms.verbose");

  //////////////////////////////////////////////////
  //
  // MEMBERS
  //
  //////////////////////////////////////////////////

  /** The bean for which this is generating code. */
  private RDBMSBean bean = null;

  /** Map of variable names to a corresponding Class. */
  private Map variableToClass = null;

  /** The <tt>fieldNameToIsModifiedIndex</tt> member is used by {@link #isModifiedVar}.
   * It maps field names to the index of the corresponding isModified and
   * isLoaded array entries.
   */
  private Map fieldNameToIsModifiedIndex = null;

  /** The <tt>isModifiedIndexToFieldName</tt> member is used to turn an index
   * into a field name.
   */
  private Map isModifiedIndexToFieldName = null;

  /**
   * The <tt>isModifiedIndexToTableNumber</tt> member tracks which indicies
   * correspond to which tables.  It is used by
   * <tt>{@link #isModifiedToTableMethod}</tt>.
   */
  private List isModifiedIndexToTableNumber = new ArrayList();

  /** The map of ejb names to {@link CMPBeanDescriptor}
   * instances.
   */
  private Map beanMap = null;

  /** A map of declared manager variables, keyed by ejb name.
   */
  private Map declaredManagerVars = new HashMap();

  // Relationship variables

  /** The current CMP field that's being operated on, if applicable. Otherwise null. */
  private String curField = null;

  /** The current field group that's being operated on, if applicable. Otherwise null. */
  private FieldGroup curGroup = null;

  /**
   * Current relationship caching info, used while generating the
   * eager caching code.
   */
  private RelationshipCaching curRelationshipCaching = null;

  /**
   * <p>The <code>initializePersistentVars</code> is used to initialize
   * instance variables to their default values.
   *
   * @see #variableToClass
   */
  public String initializePersistentVars()
  {
    StringBuffer buff = new StringBuffer();
    Iterator i = this.variableToClass.keySet().iterator();
    // The leading EOL is added only when there are variables, so an empty map yields an empty
    // string. Assignments follow the key order of the map.
    if (i.hasNext()) {
      buff.append(EOL);
    }
    while (i.hasNext()) {
      String varName = (String)i.next();
      Class c = (Class)variableToClass.get(varName);
      buff.append(varName + " = " + ClassUtils.getDefaultValue(c) + ";" + EOL);
    }
    return buff.toString();
  }

  /**
   * Initializes all relationship field variables to their default values.
   *
   * @see #initializePersistentVars()
   */
  public String initializeRelationVars()
  {
    StringBuffer buff = new StringBuffer();

    // Every name returned by getAllFieldNames is passed to getCmrFieldClass. Unlike
    // initializePersistentVars, a trailing EOL is always appended.
    Iterator i = this.bean.getAllFieldNames().iterator();
    if (i.hasNext()) {
      buff.append(EOL);
    }

    while (i.hasNext()) {
      String fieldName = (String)i.next();
      String variableName = fieldVarName(fieldName);
      Class passedClass = this.bean.getCmrFieldClass(fieldName);
      buff.append(variableName + " = " +
        ClassUtils.getDefaultValue(passedClass) + ";" + EOL);
    }

    buff.append(EOL);

    return buff.toString();
  }

  /** Name of the generated invalid flag variable. */
  public String invalidVar() {
    return varPrefix()+"invalid";
  }

  /**
   * Name of the generated invalidatedBeanIsRegistered flag variable.
   */
  public String invalidatedBeanIsRegisteredVar() {
    return varPrefix()+"invalidatedBeanIsRegistered";
  }

  /**
   * <p>The <code>invokeEagerCachingMethods</code> is used to return the code
   * that loads the relationship caching beans of the current group. </p>
   */
  public String invokeEagerCachingMethods()
  {
    StringBuffer buff = new StringBuffer();

    // The caching columns follow the current group's own columns in the result set. curGroup and
    // curRelationshipCaching must both be set before this is called.
    int offset = getGroupColumnCount(bean, this.curGroup.getName());
    // Contains the caching elements called in scope of this group
    Iterator iterator = this.curRelationshipCaching.getCachingElements().iterator();

    invokeEagerCachingMethodsForCachingElements(this.bean, iterator, null,
      offset, buff);
    return buff.toString();
  }


  /**
   * <p>The <code>invokeEagerCachingMethodsForCachingElements</code> is used
   * to return the code that loads the beans of the given caching elements
   * from the result set.  Nested caching elements are handled recursively.</p>
   *
   * <p>It is invoked from {@link #invokeEagerCachingMethods()}. Results are
   * returned in the <code>buff</code> parameter.</p>
   *
   * @param bean is the lhs bean. It is not the related bean.
   * @param iterator iterates over the caching elements to process.
   * @param parentPath the path of cmr fields leading to the current bean,
   * null for the top level. For each nested call the cmrField is appended,
   * using this convention: cmrField_cmrField_...
   * @param fieldsOffset is the index of the first column in the current
   * bean being processed in the result set.  This value gets
   * incremented each iteration of the while loop within this method.
   * @param buff is an out parameter, the generated string results
   * are returned in this parameter.
   * @return the fieldsOffset entry parameter plus the number of columns
   * swept over by this call.
   */
  public int invokeEagerCachingMethodsForCachingElements(
    RDBMSBean bean, Iterator iterator, String parentPath, int fieldsOffset,
    StringBuffer buff)
  {
    while (iterator.hasNext()) {
      RelationshipCaching.CachingElement element =
        (RelationshipCaching.CachingElement)iterator.next();
      String cmrField = element.getCmrField();
      String groupName = element.getGroupName();
      setCurrCachingElementCmrField(cmrField);

      RDBMSBean relatedBean = bean.getRelatedRDBMSBean(cmrField);
      String bmVar = bmVar((String)declaredManagerVars.get(
        relatedBean.getEjbName()));

      String relatedBeanClassName = ((CMPBeanDescriptor)(beanMap.get(
        relatedBean.getEjbName()))).getGeneratedBeanClassName();

      buff.append("// load " + cmrField + " bean from RS" + EOL);

      // The offset variable must be assigned before the primary key is read, because the generated
      // key extraction reads its columns starting at this offset.
      buff.append(assignOffsetIntObjVar(fieldsOffset));
      buff.append("Object " + cmrFieldPKVar(parentPath) +
        " = " + relatedBeanClassName + "." + getPKFromRSMethodName() +
        getPKFromRSMethodParams() + EOL);
      buff.append(relatedBeanClassName + " " + cmrFieldBeanVar() +
        " = null;" + EOL);
      buff.append(eoRCVar() + " = null;" + EOL);
      // A null key means there is no related row; the related bean and eoRC both stay null, but
      // the add calls below still run.
      buff.append("if (" + cmrFieldPKVar(parentPath) + " != null) {" + EOL);
      // The map ties each primary key to the bean already built from it, so a related bean that
      // appears in several rows is read from the result set only once and then reused.
      buff.append("if (!" + cmrFieldPKMapVar(parentPath) + ".containsKey(" +
        cmrFieldPKVar(parentPath) + ")) {" + EOL);

      String rhsCMRField = bean.getRelatedFieldName(cmrField);
      // The related bean's group columns start at fieldsOffset, so its nested columns begin right
      // after them; for example, an offset of 5 and a 3-column group give a recurseOffset of 8.
      int recurseOffset = fieldsOffset +
        getGroupColumnCount(relatedBean, groupName);

      buff.append("RSInfo " + rsInfoVar() + " = new RSInfoImpl(" +
        rsVar() + ", " +
        loadGroupFromRSIndex(relatedBean, groupName) + ", " +
        (fieldsOffset) + ", " +
        "\"" + rhsCMRField + "\", " +
        recurseOffset + ", " +
        cmrFieldPKVar(parentPath) + ");" + EOL);

      buff.append(cmrFieldBeanVar() + " = (" + relatedBeanClassName + ") " + bmVar + ".getBeanFromRS(" +
        cmrFieldPKVar(parentPath) + ", " +
        rsInfoVar() + ");" + EOL);

      // The offset is advanced while generating, not at run time, so both runtime branches (null
      // key, or a key already in the map) still assume these columns are in every row.
      fieldsOffset = recurseOffset;

      if (verbose.isEnabled()) {
        Debug.say(bean.getEjbName() + " is relationship caching " +
          relatedBean.getEjbName() + " through cmrField " + cmrField + ", " +
          relatedBean.getEjbName() + " has cmrField " + rhsCMRField);
      }

      // skip the foreign key columns of whichever side holds the key
      if (lhsBeanHasFKForLocal11or1NPath(bean, cmrField)) {
        fieldsOffset += bean.getForeignKeyColNames(cmrField).size();
      } else {
        fieldsOffset += relatedBean.getForeignKeyColNames(rhsCMRField).size();
      }

      buff.append(cmrFieldPKMapVar(parentPath) + ".put(" +
        cmrFieldPKVar(parentPath) + ", " +
        cmrFieldBeanVar() + ");" + EOL);
      buff.append("} else {" + EOL);
      buff.append(cmrFieldBeanVar() + " = (" + relatedBeanClassName + ") " +
        cmrFieldPKMapVar(parentPath) + ".get(" + cmrFieldPKVar(parentPath) +
        ");" + EOL);
      buff.append("}" + EOL);
      buff.append(eoRCVar() + " = " + bmVar + ".finderGetEoFromBeanOrPk(" +
        cmrFieldBeanVar() + ", " + cmrFieldPKVar(parentPath) +
        ", true);" + EOL);

      buff.append("}" + EOL);

      // the last cmr field of the parent path names the parent bean variable
      String prevCmr = "";
      // The parent bean variable is named by the last segment of parentPath; for "a_b" that is
      // "b". At the top level prevCmr is left empty.
      if (parentPath != null) {
        int lastForward = parentPath.lastIndexOf("_");
        if (lastForward == -1) {
          prevCmr = parentPath;
        } else {
          prevCmr = parentPath.substring(lastForward + 1);
        }
      }

      buff.append("// set *_isLoaded_ flag even when " + eoRCVar() + " is null" + EOL);
      buff.append("if (" + cmrFieldBeanVar(prevCmr) + " != null) {" + EOL);
      buff.append(cmrFieldBeanVar(prevCmr) + "." + methodNameForAddFieldVar(cmrField) +
        "(" + eoRCVar() + ");" + EOL);

      // In a nested call, the related bean's back-reference is the parent bean's EO, found through
      // the parent's manager. At the top level it is the EO of the bean being loaded.
      if (parentPath != null) {
        String prevBM = bmVar((String)declaredManagerVars.get(bean.getEjbName()));
        buff.append(eoRCVar() + " = " + prevBM +
          ".finderGetEoFromBeanOrPk(" +
          cmrFieldBeanVar(prevCmr) + ", null, true);" + EOL);
      } else {
        buff.append(eoRCVar() + " = " + eoVar() + ";" + EOL);
      }
      buff.append("} else {" + EOL);
      buff.append(eoRCVar() + " = null;" + EOL);
      buff.append("}" + EOL);

      // This sets the inverse field on the related bean to eoRC, which is null when the parent
      // bean is null.
      buff.append("if (" + cmrFieldBeanVar() + " != null) {" + EOL);
      buff.append(cmrFieldBeanVar() + "." + methodNameForAddFieldVar(rhsCMRField) +
        "(" + eoRCVar() + ");" + EOL);
      buff.append("}" + EOL + EOL);

      Iterator iter = element.getCachingElements().iterator();
      if (iter.hasNext()) {
        String nextParentPath = null;
        if (parentPath == null) {
          // The nested path is the cmr fields joined by "_", for example "a" at the first level
          // and "a_b" at the next.
          nextParentPath = cmrField;
        } else {
          nextParentPath =  parentPath + "_" + cmrField;
        }
        // The nested call starts where this element's columns end and returns the offset past all
        // nested columns, so the next sibling element reads the columns that follow.
        fieldsOffset =
          invokeEagerCachingMethodsForCachingElements(relatedBean,
            iter, nextParentPath, fieldsOffset, buff);
      }
    }
    // This is the offset just past the last column consumed by this call and all nested calls.
    return fieldsOffset;
  }

  /**
   * Invoke the loadGroupFromRS method for the current group.
   *
   * @see #loadGroupFromRSMethodName(FieldGroup)
   *
   */
  public String invokeLoadGroupFromRSMethod()
    throws CodeGenerationException
  {
    StringBuffer buff = new StringBuffer();

    // The generated call passes the current bean variable in and assigns the returned bean back to
    // it.
    buff.append(beanVar() + " = " + loadGroupFromRSMethodName(this.curGroup) +
      "(" + rsVar() + ", " + offsetIntObjVar() + ", " + pkVar() +
      ", " + beanVar() + ");" + EOL);

    return buff.toString();
  }

  /**
   * Name of the variable that holds whether the given
   * relationship field has been loaded.
   * @param fieldName a CMR field name.
   * @return the prefix followed by <tt>fieldName_isLoaded_</tt>.
   */
  public String isCmrLoadedVarName(String fieldName) {
    return varPrefix() + fieldName + "_isLoaded_";
  }

  public String isCmrLoadedVarNameForField() {
    return isCmrLoadedVarName(this.curField);
  }


  /**
   * Name of the array that holds whether the
   * CMP fields in the bean have been loaded.
   *
   * @see #isModifiedVar
   */
  public String isLoadedVar() {
    return varPrefix() + "isLoaded";
  }

  /**
   * Returns the isLoaded variable representing a value for the CMP
   * field whose name is passed in.
   */
  public String isLoadedVar(String fieldName) {
    // The field must have an entry in fieldNameToIsModifiedIndex, because the index is pasted into
    // the generated source as text.
    return isLoadedVar()+"["+this.fieldNameToIsModifiedIndex.get(fieldName)+"]";
  }

  /**
   * Returns the isLoadedVar corresponding to the current fields value.
   * @return the isLoaded variable with the current fields value.
   * @see #isModifiedVar()
   * @see #isLoadedVar(String)
   * @see #curField
   */
  public String isLoadedVarForField() {
    return isLoadedVar(this.curField);
  }

  /**
   * Return the field name corresponding to an isModifiedIndex.
   * This is the reverse lookup of the field's index.
   *
   * @see #isModifiedVar
   * @see #isLoadedVar
   */
  public String isModifiedIndexToField(int isModifiedLogicalIndex)
  {
    // Keys are boxed Integers; an index with no entry returns null.
    return (String)this.isModifiedIndexToFieldName.get(
      new Integer(isModifiedLogicalIndex));
  }

  /**
   * Create a standalone method to convert from a isModifiedIndex into a table number.
   */
  public String isModifiedToTableMethod()
  {
    StringBuffer buff = new StringBuffer();
    buff.append("int " + isModifiedToTableMethodName() + "(int isModifiedIndex) {" + EOL);
    buff.append("    switch (isModifiedIndex) {" + EOL);

    // Case labels are positions in isModifiedIndexToTableNumber and the returned values are table
    // numbers; for example, the list [0, 0, 1] maps index 2 to table 1.
    int index = 0;
    Iterator i = this.isModifiedIndexToTableNumber.iterator();
    while (i.hasNext()) {
      Integer i1 = (Integer)i.next();
      buff.append("     case " + Integer.toString(index) + ":" + EOL);
      buff.append("       return " + i1.toString() + ";" + EOL + EOL);
      index++;
    }
    buff.append("      default:" + EOL);

    buff.append("        throw new RuntimeException(");

    buff.append("\" Internal Error attempt to call " +
      isModifiedToTableMethodName() +
      ", with isModifiedIndex = \"+" + EOL);

    // The limit in the message is the size of fieldNameToIsModifiedIndex, taken when the code is
    // generated and embedded as a literal. It matches the cases only if that map and the table
    // list have the same length.
    buff.append("           \" '\"+isModifiedIndex+\"', " +
      "this exceeds the expected size limit: '" +
      this.fieldNameToIsModifiedIndex.size() + "'. \"); " + EOL);
    buff.append("    }" + EOL);
    buff.append("  }" + EOL);
    buff.append(EOL);

    return buff.toString();
  }

  public String isModifiedToTableMethodName() {
    return "isModifiedToTableIndex";
  }

  /**
   * Name of the array of isModified flags.
   */
  public String isModifiedVar() {
    return varPrefix() + "isModified";
  }
  /**
   * Provides the isModified array entry for the
   * respective field.
   */
  public String isModifiedVar(String fieldName) {
    // The same index selects both the isModified and the isLoaded entries for a field.
    return isModifiedVar() + "[" + this.fieldNameToIsModifiedIndex.get(fieldName) + "]";
  }

  /**
   * Returns the isModifiedVar corresponding to the current field.
   * @return the isModified variable with the current field name.
   * @see #isModifiedVar()
   * @see #isModifiedVar(String)
   * @see #isLoadedVarForField()
   * @see #curField
   */
  public String isModifiedVarForField() {
    return isModifiedVar(this.curField);
  }





  /**
   * Name of the generated isMulti variable.
   */
  public String isMultiVar() {
    return varPrefix() + "isMulti";
  }

  /**
   * Returns "true" or "false" depending on whether the bean related
   * through the current field is to be treated as read-only.
   */
  public String isReadOnly() {
    String s = "false";

    // curField must be a relationship field that has a related descriptor.
    CMPBeanDescriptor bd = this.bean.getRelatedDescriptor(curField);
    // concurrency strategy 4 is also treated as read-only
    if (bd.isReadOnly() ||
      bd.getConcurrencyStrategy() == 4)
    {
      s = "true";
    }

    return s;
  }


  /** Name of the generated initial context variable. */
  public String jctxVar() {
    return varPrefix() + "initialCtx";
  }

  /**
   * Name of the generated key variable.
   */
  public String keyVar()
  {
    return varPrefix() + "key";
  }

  private boolean lhsBeanHasFKForLocal11or1NPath(RDBMSBean lhsBean, String cmrField) {
    return lhsBean.isForeignKeyField(cmrField);
  }

  /**
   * <p>The <code>listRelBeansVar</code> method returns the name of the
   * listRelBeans variant to use for the current field; the variant
   * without DB update is used when the database cascades deletes.</p>
   */
  public String listRelBeansVar() throws CodeGenerationException {
    StringBuffer buff = new StringBuffer();
    if (this.bean.isDBCascadeDelete(this.curField)) {
      buff.append("listRelBeans_WithoutDBUpdate");
    } else {
      buff.append("listRelBeans");
    }
    return buff.toString();
  }

  /**
   * Returns the name of the method used to load cmrField information from a
   * ResultSet instance.
   */
  private String loadCMRFieldFromRSMethodName(String cmrField) {
    return varPrefix() + "loadCMRFieldFromRS_" + cmrField;
  }

  /**
   * <p>The <code>loadCheckForCmrField</code> generates the check whether the
   * current field has been loaded, and the load call if not.</p>
   *
   * <p>For a foreign cmp field the check is generated for the cmp field of each
   * foreign key column; if all those fields share one load method suffix, only
   * the first column is checked. Otherwise the <code>simpleLoadCheckForField</code>
   * production is used.</p>
   */
  public String loadCheckForCmrField() throws CodeGenerationException {
    StringBuffer buff = new StringBuffer();
    if (this.bean.isForeignCmpField(this.curField)) {
      // gather the types of load methods required based upon the CMP fields.
      Set columnTypes = new HashSet();

      // The HashSet merges equal suffixes; for example, two columns with the same suffix count as
      // one type. An empty column list generates no code.
      Iterator i = this.bean.getForeignKeyColNames(this.curField).iterator();
      while (i.hasNext()) {
        String column = (String)i.next();
        String cmpField = this.bean.getCmpFieldForColumn(column);
        columnTypes.add(getMethodSuffix(cmpField));
      }
      // More than one type?  Need a composite pk flag
      boolean isComposite = columnTypes.size() > 1 ? true : false;

      i = this.bean.getForeignKeyColNames(this.curField).iterator();
      while (i.hasNext()) {
        String column = (String)i.next();
        String cmpField = this.bean.getCmpFieldForColumn(column);
        buff.append("if (!" + isLoadedVar(cmpField) + ") ");
        buff.append(callLoadMethod(cmpField) + EOL);
        if (!isComposite) {
          // simple primary key
          break;
        }
      }
    } else {
      // just a standard cmp field to go check the bitmap
      buff.append(parse(getProductionRule(
        "simpleLoadCheckForField")));
    }
    return buff.toString();
  }

  /**
   * <p>The <code>loadClass</code> method returns a Class based upon the name passed as a
   * parameter.</p>
   *
   * @param name the class name.
   */
  private Class loadClass(String name)
    throws CodeGenerationException
  {
    Class c = null;
    try {
      // Classes are resolved through the descriptor's class loader. A missing class becomes a
      // CodeGenerationException that carries only the formatted message.
      ClassLoader cl = this.bd.getClassLoader();
      c = cl.loadClass(name);
    } catch (ClassNotFoundException cnf) {
      EJBTextTextFormatter emt = new EJBTextTextFormatter();
      throw new CodeGenerationException(
        emt.unableToLoadClass("RDBMSCodeGenerator", name));
    }
    return c;
  }

  /**
   * This method returns the argument list used to generate calls to "loadFromRS" methods:
   *
   * <pre>
   * (rs, offsetIntObj, cmrFieldBean);
   * </pre>
   */
  private String loadFromRSMethodParams() {
    // The returned text ends with ");", so it can only complete a call statement.
    return "(" + rsVar() + ", " + offsetIntObjVar() + ", " + cmrFieldBeanVar() + ");";
  }

  /**
   * Returns the index of the named field group of the given bean.
   */
  private int loadGroupFromRSIndex(RDBMSBean bean, String groupName) {
    FieldGroup fg = bean.getFieldGroup(groupName);
    return fg.getIndex();
  }

  private String loadGroupFromRSMethodName(FieldGroup group) {
    String name = getFieldGroupSuffix(group);
    // For a group suffix s, the name is the prefix, "load", and the capitalized form of s followed
    // by "FromRS".
    return loadMethodName(name + "FromRS");
  }

  /**
   * Returns the name of the method that loads the named field group
   * of the given bean from a result set.
   * @see #loadMethodName
   */
  private String loadGroupFromRSMethodName(RDBMSBean bean, String groupName) {
    FieldGroup fg = bean.getFieldGroup(groupName);
    return loadGroupFromRSMethodName(fg);
  }

  /**
   * This method constructs the standard name of load method used to load data for the
   * passed in argument from the database.
   * @see #loadGroupFromRSMethodName(RDBMSBean, String)
   * @see #loadFromRSMethodParams()
   */
  public String loadMethodName(String s) {
    return varPrefix() + "load" + capitalize(s);
  }

  /**
   * This method constructs the standard load method name for the current
   * field group.
   */
  public String loadMethodNameForGroup() {
    return loadMethodName(getFieldGroupSuffix(this.curGroup));
  }

  /**
   * Returns the manager instance variable declaration.
   *
   * @param ejbName the manager variable key.
   */
  private String managerVar(String ejbName) {
    return "private " + "CMPBeanManager "+bmVar(ejbName)+";" + EOL;
  }

  /**
   * Generates the setter method for the current many-to-many field,
   * using the <code>oneToManySetBody</code> production for its body.
   */
  private String manyToManySetMethod() throws CodeGenerationException {
    StringBuffer buff = new StringBuffer();

    // pass the type of the field
    Class c = this.bean.getCmrFieldClass(this.curField);
    String fieldTypeStr = ClassUtils.classToJavaSourceType(c);
    buff.append("public void ");
    buff.append(MethodUtils.setMethodName(this.curField));
    buff.append("(");
    buff.append(fieldTypeStr);
    buff.append(" ");
    buff.append(this.curField);
    buff.append(") {");

    buff.append(EOL);
    // Many-to-many setters reuse the oneToManySetBody production, and the parameter carries the
    // name of the field.
    buff.append(parse(getProductionRule("oneToManySetBody")));
    buff.append("}");
    buff.append(EOL);
    buff.append(EOL);
    return buff.toString();
  }

  public String mapVar() {
    return varPrefix() + "map";
  }

  /**
   * For a given related field, construct the standard add method name for that field.
   *
   * @see #allocateOneToManySet()
   */
  private String methodNameForAddFieldVar(String cmrField) {
    return varPrefix() + "add" + fieldVarName(cmrField);
  }

  public String modifiedBeanIsRegisteredVar() {
    return varPrefix()+"modifiedBeanIsRegistered";
  }

  /**
   * <p>The <code>nameToField</code> method returns a Field object for the
   * corresponding name.</p>
   *
   * @param fieldName the name of a field in the user's class.
   * @return the field.
   * @throws NoSuchFieldException when the field does not exist.
   */
  private Field nameToField(String fieldName)
    throws NoSuchFieldException
  {
    // Class.getField finds only public fields, including inherited ones.
    return this.ejbClass.getField(fieldName);
  }

  public String numVar() {
    return varPrefix() + "num";
  }

  public String offsetIntObjVar() {
    return varPrefix()+"offsetIntObj";
  }

  public String offsetVar() {
    return varPrefix() + "offset";
  }

  /**
   * Generates the add method for the current relationship field.
   *
   * <p>For a single-valued field the passed object is assigned to the field.
   * For a collection-valued field the set is allocated if needed, the object
   * added to its cache, and the set cloned for the current transaction when it
   * was created in another one. In both cases the field is marked as loaded.</p>
   *
   * @see #methodNameForAddFieldVar
   */
  private String oneToManyAddMethod() throws CodeGenerationException {
    StringBuffer buff = new StringBuffer();

    // add the declaration
    buff.append("public void " + methodNameForAddFieldVar(this.curField) +
      "(Object " +
      this.curField + ") {" + EOL);

    // The multiplicity is compared to the exact string "one"; any other value is treated as
    // collection-valued.
    if (this.bean.getRelatedMultiplicity(this.curField).equals("one")) {
      // single-valued field
      String typeStr =
        ClassUtils.classToJavaSourceType(this.bean.getCmrFieldClass(this.curField));
      // A null argument leaves a single-valued field unchanged, but the field is still marked as
      // loaded below.
      buff.append("if (" + this.curField + " != null) {" + EOL);
      buff.append(fieldVarName(this.curField) + " = (" + typeStr + ") " + this.curField + ";" + EOL);
      buff.append("}" + EOL);
    } else { // collection-valued field
      buff.append("if (" + fieldVarName(this.curField) + " == null) {" + EOL);
      buff.append(fieldVarName(this.curField) + " = " + allocateOneToManySet() + EOL);
	  buff.append("((RDBMSSet)" + fieldVarName(this.curField) + ").doAddToCache(" + this.curField + ");" + EOL);
      buff.append("}" + EOL);

	  // catch any transaction exception thrown by TxHelper.getTransaction()
	  buff.append("try {" + EOL);

      buff.append("Transaction currentTx = TxHelper.getTransaction();" + EOL);
      // A set created in another transaction is replaced by a clone tied to the current one. When
      // there is no transaction, the existing set is kept.
      buff.append("if(currentTx != null && !((RDBMSSet)" + fieldVarName(this.curField) + ").checkIfCurrentTxEqualsCreateTx(currentTx)) {" + EOL);
      buff.append(fieldVarName(this.curField) + " = " + "(Set)(((" +
        collectionClassForField() + ")" + fieldVarName(this.curField) +
        ").clone());" + EOL);
	  buff.append("((RDBMSSet)" + fieldVarName(this.curField) + ").setTransaction(currentTx);" + EOL);
      buff.append("}" + EOL);
	  buff.append(parse(getProductionRule("standardCatch")));
    }

    // mark the related field as loaded
    buff.append(isCmrLoadedVarName(this.curField) + " = true;" + EOL);

    buff.append("}" + EOL );
    buff.append(EOL);
    return buff.toString();
  }

}
