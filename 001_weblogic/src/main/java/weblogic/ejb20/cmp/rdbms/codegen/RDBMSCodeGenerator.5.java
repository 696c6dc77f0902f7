package weblogic.ejb20.cmp.rdbms.codegen;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import weblogic.ejb20.cmp.rdbms.RDBMSBean;
import weblogic.ejb20.cmp.rdbms.RelationshipCaching;
import weblogic.ejb20.cmp.rdbms.finders.Finder;
import weblogic.ejb20.persistence.spi.CMPBeanDescriptor;
import weblogic.ejb20.persistence.spi.CMPCodeGenerator;
import weblogic.ejb20.persistence.spi.EjbEntityRef;
import weblogic.ejb20.utils.ClassUtils;
import weblogic.ejb20.utils.MethodUtils;
import weblogic.utils.Debug;
import weblogic.utils.DebugCategory;
import weblogic.utils.compiler.CodeGenerationException;

public final class RDBMSCodeGenerator extends CMPCodeGenerator {

    public static String EOL = "\n";
    private static final DebugCategory debug = Debug
	.getCategory("weblogic.ejb20.cmp.rdbms.debug");
    private RDBMSBean bean = null;
    private int tableCount = 1;
    private List cmpFieldNames = null;
    private List pkFieldNames = null;
    private Map variableToField = null;
    private Map fieldNameToIsModifiedIndex = null;
    private Map isModifiedIndexToFieldName = null;
    private List isModifiedPKIndexList = null;
    private List isModifiedIndexToTableNumber = new ArrayList();
    private List[] tableIndexToFieldList;
    private List[] tableIndexToNonPKFieldList;
    private List[] tableIndexToCMPFieldList;
    private List[] tableIndexToCMRFieldList;
    private int numFields = 0;
    private List finderList = null;
    private Map ejbSelectBeanTargetMap = null;
    private Map declaredManagerVars = new HashMap();
    private Finder curFinder = null;
    private String curField = null;
    private String curTableName = null;
    private int curTableIndex = 0;

    /**
     * Numbers each CMP field in iteration order, starting at 0, and records the number both ways.
     * declareForeignKeyFieldVars continues this numbering and uses the maps created here, so this
     * must run first. For example, with fields id (primary key), name and age over two tables, id
     * gets 0, name 1 and age 2. id is added to the lists of both tables, and name and age only to
     * their own table.
     */
    public String declareContainerManagedFieldVars() {
	StringBuffer buffer = new StringBuffer();
	numFields = 0;
	fieldNameToIsModifiedIndex = new HashMap();
	isModifiedIndexToFieldName = new HashMap();
	isModifiedPKIndexList = new ArrayList();
	String cmpFieldName;
	for (Iterator i=cmpFieldNames.iterator(); i.hasNext();) {
	    cmpFieldName = (String)i.next();
	    buffer.append("public ");
	    buffer.append((new StringBuffer()).append(ClassUtils.
		    classToJavaSourceType(bean.getCmpFieldClass(
				cmpFieldName))).
		    append(" ").toString());
	    buffer.append((new StringBuffer()).
		    append(cmpFieldName).append(";").toString());
	    buffer.append(EOL);
	    fieldNameToIsModifiedIndex.put(cmpFieldName, new Integer(numFields));
	    isModifiedIndexToFieldName.put(new Integer(numFields), cmpFieldName);
	    String tableName = bean.getTableForCmpField(cmpFieldName);
	    int tableIndex = bean.tableIndex(tableName);
	    // Appended in step with numFields, so position n holds the table index of the field
	    // numbered n.
	    isModifiedIndexToTableNumber.add(new Integer(tableIndex));
	    // Primary-key fields go into every table's field list, since each table is keyed by them.
	    // They are kept out of the non-PK lists.
	    if(pkFieldNames.contains(cmpFieldName)) {
		isModifiedPKIndexList.add(new Integer(numFields));
	        for(int t=0; t<bean.tableNameCount(); t++) {
		    tableIndexToFieldList[t].add(cmpFieldName);
		    tableIndexToCMPFieldList[t].add(cmpFieldName);
		}
	    } else {
		tableIndexToFieldList[tableIndex].add(cmpFieldName);
		tableIndexToCMPFieldList[tableIndex].add(cmpFieldName);
		tableIndexToNonPKFieldList[tableIndex].add(cmpFieldName);
	    }
	    numFields++;
	}
	return buffer.toString();
    }

    public String declareEjbLoadMethod() {
	return declareBeanMethod("ejbLoad", new Class[0]);
    }

    public String declareEjbPassivateMethod() {
	return declareBeanMethod("ejbPassivate", new Class[0]);
    }

    /**
     * Decides whether a variable's value is snapshotted. For a CMP field under "version" or
     * "timestamp" verification, only the optimistic column is. Under any other verification, every
     * field is. Variables that are not CMP fields are never snapshotted under version or timestamp
     * verification.
     */
    private boolean doSnapshot(String fieldName) {
	String cmpFieldName = (String)variableToField.get(fieldName);
	String tableName = null;
	String verifyColumnName = null;
	if(bean.hasCmpField(cmpFieldName)) {
	    tableName = bean.getTableForCmpField(cmpFieldName);
	    String cmpColName = 
		bean.getColumnForCmpFieldAndTable(cmpFieldName, tableName);
	     if((bean.getVerifyColumns(tableName).equalsIgnoreCase("version")) ||
		(bean.getVerifyColumns(tableName).equalsIgnoreCase("timestamp"))){
		 return (cmpColName.equals(
			 bean.getOptimisticColumn(tableName)));
	    }
	    return true;
	} else {
	    tableName = bean.getTableForVariable(fieldName);
	    if((bean.getVerifyColumns(tableName).equalsIgnoreCase("version")) ||
		(bean.getVerifyColumns(tableName).equalsIgnoreCase("timestamp"))){
		return false;
	    }
	    return true;
        }
    }

    public String declareEntityContextVar() {
	StringBuffer buffer = new StringBuffer();
	buffer.append((new StringBuffer()).append("private EntityContext ").
	    append(ctxVar()).append(";").toString());
	return buffer.toString();
    }

    /**
     * Declares one Method variable for every relationship field, remote ones included.
     */
    public String declareFinderVars() {
	StringBuffer buffer = new StringBuffer();
	for (Iterator i=bean.getAllFieldNames().iterator(); i.hasNext();) {
	    String cmrFieldName = (String)i.next();
	    String finderVar = finderVarName(cmrFieldName);
	    buffer.append("public ");
	    buffer.append("java.lang.reflect.Method ");
	    buffer.append((new StringBuffer()).append(finderVar).
		      append(";").toString());
	    buffer.append(EOL);
	}
	return buffer.toString();
    }

    /**
     * Uses curField, which must name a relationship field. The variable's type is the related
     * bean's primary-key class.
     */
    public String declareFkVarForField() {
	String pkClassName = 
	    bean.getRelatedDescriptor(curField).
	    getPrimaryKeyClass().getName();
	return (new StringBuffer()).append(pkClassName).append(" ").
	    append(fkVar()).append(";").append(EOL).toString();
    }

    /**
     * Both EJB-object variables start as null.
     */
    public String declareEoVar() {
	return (new StringBuffer()).append("Object ").append(eoVar()).append(" = null;").
	    append(EOL).append("Object ").append(eoRCVar()).append(" = null;").
	    append(EOL).toString();
    }

    /**
     * Gives each foreign-key relationship field one modified index after the CMP fields, however
     * many columns it spans. A two-column key declares two variables but takes a single slot.
     */
    public String declareForeignKeyFieldVars() {
	StringBuffer buffer = new StringBuffer();
	String cmrFieldName;
	String cmpFieldName;
	String jspType;
	for (Iterator i=bean.getForeignKeyFieldNames().iterator();
	     i.hasNext();) {
	    cmrFieldName = (String)i.next();
	    // Fields that hold no foreign key in this bean, or whose key is a foreign CMP field, get
	    // no variables here and no modified index.
	    if(!bean.containsFkField(cmrFieldName) ||
		bean.isForeignCmpField(cmrFieldName)) {
		continue;
	    }
	    for (Iterator fki=bean.getForeignKeyColNames(cmrFieldName).iterator();
		 fki.hasNext();) {
		cmpFieldName = (String)fki.next();
		// The type is looked up with the column name before the name is replaced by the generated
		// variable name below.
		jspType = 
		    ClassUtils.classToJavaSourceType(bean.
			    getForeignKeyColClass(cmrFieldName, cmpFieldName));
		cmpFieldName = bean.variableForField(cmrFieldName, cmpFieldName);
		buffer.append("public ");
		buffer.append((new StringBuffer()).append(jspType).
			      append(" ").toString());
		buffer.append((new StringBuffer()).append(cmpFieldName).
			   append(";").toString());
		buffer.append(EOL);
	    }
	    fieldNameToIsModifiedIndex.put(cmrFieldName, new Integer(numFields));
	    isModifiedIndexToFieldName.put(new Integer(numFields), cmrFieldName);
	    String tableName = bean.getTableForCmrf(cmrFieldName);
	    int tableIndex = bean.tableIndex(tableName);
 
	    isModifiedIndexToTableNumber.add(new Integer(tableIndex));
	    tableIndexToFieldList[tableIndex].add(cmrFieldName);
	    tableIndexToCMRFieldList[tableIndex].add(cmrFieldName);
	    tableIndexToNonPKFieldList[tableIndex].add(cmrFieldName);
	    numFields++;
	}
	return buffer.toString();
    }

    public String declareHomeVars() {
	StringBuffer buffer = new StringBuffer();
	for (Iterator i=bean.getRemoteFieldNames().iterator(); i.hasNext();) {
	    String remoteFieldName = (String)i.next();
	    EjbEntityRef ejbEntityRef = bean.getEjbEntityRef(remoteFieldName);
	    buffer.append((new StringBuffer()).append(ejbEntityRef.getHome()).
		append(" ").append(homeVar(remoteFieldName)).append(";").
		append(EOL).toString());
	}
	return buffer.toString();
    }

    public String declareIsInvalidatedVar() {
	StringBuffer buffer = new StringBuffer();
	buffer.append((new StringBuffer()).append("private boolean ").
	    append(invalidatedBeanIsRegisteredVar()).append("= false;").
	    append(EOL).toString());
	return buffer.toString();
    }

    public String declareIsLoadedVar() {
	StringBuffer buffer = new StringBuffer();
	// The array length is numFields when this runs, so both field-declaring methods must already
	// have run. Otherwise the flags array is too short for the indexes handed out.
	buffer.append("private boolean[] ");
	buffer.append(isLoadedVar());
	buffer.append(" = new boolean[");
	buffer.append(numFields);
	buffer.append("];");
	buffer.append(EOL);
	buffer.append((new StringBuffer()).append("private boolean ").
	    append(beanIsLoadedVar()).append("= false;").
	    append(EOL).toString());
	return buffer.toString();
    }

    public String declareIsModifiedVar() {
	StringBuffer buffer = new StringBuffer();
	// Sized by numFields like the loaded flags, so it has the same ordering requirement.
	buffer.append((new StringBuffer()).append("private boolean[] ").append(isModifiedVar()).
	    append(" = new boolean[").append(numFields).append("];").append(EOL).toString());
	buffer.append((new StringBuffer()).append("private boolean ").
	    append(modifiedBeanIsRegisteredVar()).append("= false;").
	    append(EOL).toString());
	return buffer.toString();
    }

    /**
     * declaredManagerVars persists across calls. A key seen before yields an empty string, so each
     * manager variable is declared once. Field entries are keyed by CMR field name, while bean
     * entries are keyed by EJB name.
     */
    private String declareManagerVarField(String targetCMRFieldName) {
	RDBMSBean targetRDBMSBean = 
	    bean.getRelatedRDBMSBean(targetCMRFieldName);
	String ejbName = targetRDBMSBean.getEjbName();
	if(!declaredManagerVars.containsKey(targetCMRFieldName)) {
	    declaredManagerVars.put(targetCMRFieldName, ejbName);
	    return managerVar(targetCMRFieldName);
	}
	return "";
    }

    private String declareManagerVarBean(String ejbName) {
	if(!declaredManagerVars.containsKey(ejbName)) {
	    declaredManagerVars.put(ejbName, ejbName);
	    return managerVar(ejbName);
	}
	return "";
    }

    public String declareManagerVars() {
	StringBuffer buffer = new StringBuffer();
	buffer.append((new StringBuffer()).append("private RDBMSPersistenceManager ").
	    append(pmVar()).append(";").append(EOL).toString());
	buffer.append((new StringBuffer()).append("private ClassLoader ").append(classLoaderVar()).
	    append(";").append(EOL).toString());
	for (Iterator i=bean.getAllFieldNames().iterator(); i.hasNext();) {
	    String targetCMRFieldName = (String)i.next();
	    if(!bean.isRemoteField(targetCMRFieldName)) {
	        buffer.append(declareManagerVarField(targetCMRFieldName));
	    }
	}
	for (Iterator bi = ejbSelectBeanTargetMap.keySet().iterator();
	     bi.hasNext();) {
	    String ejbName = (String)bi.next();
	    buffer.append(declareManagerVarBean(ejbName));
	}
	for (Iterator rci = bean.getRelationshipCachings().iterator();
	     rci.hasNext();) {
	   RelationshipCaching relationshipCaching = 
	       (RelationshipCaching)rci.next();
	    Iterator ci = relationshipCaching.getCachingElements().iterator();
	    buffer.append(declareManagerVarsForCachingElements(bean, ci));
	}
	return buffer.toString();
    }

    /**
     * Recurses as deep as the caching elements nest. Each level resolves its CMR field against the
     * bean reached one level up, not against the starting bean.
     */
    private String declareManagerVarsForCachingElements
	(RDBMSBean targetBean, Iterator ci) {

        StringBuffer buffer = new StringBuffer();
	while ( ci.hasNext() ) {
	    RelationshipCaching.CachingElement ce = 
		(RelationshipCaching.CachingElement) ci.next();
	    String cmrField = ce.getCmrField();
      	    String groupName = ce.getGroupName();
	    RDBMSBean nextTargetBean = 
	        targetBean.getRelatedRDBMSBean(cmrField);
	    String nTBEjbName = nextTargetBean.getEjbName();
	    buffer.append(declareManagerVarBean(nTBEjbName));
	    Iterator ci2 =ce.getCachingElements().iterator();
	    if (ci2.hasNext() ) {
		// there is a caching element below this at current depth
		// so descend into it and declare the manager variables
		// of the beans it reaches.
	      buffer.append(declareManagerVarsForCachingElements(
		 nextTargetBean, ci2));
	    }
        }
	return buffer.toString();
    }

    public String declareOrderedSetVar() {
	return (new StringBuffer()).append("java.util.Set ").
	    append(orderedSetVar()).
	    append(" = new weblogic.ejb20.utils.OrderedSet();").toString();
    }

    /**
     * A complex primary key starts as a new instance built with its no-argument constructor. A
     * simple key starts as null.
     */
    public String declareOtherPkVar() {
	StringBuffer buffer = new StringBuffer();
	CMPBeanDescriptor bd = ((CMPCodeGenerator.Output)currentOutput).getCMPBeanDescriptor();
	buffer.append((new StringBuffer()).append(pk_class()).append(" ").
	    append(otherPkVar()).append(" = ").toString());
	if(bd.hasComplexPrimaryKey()) {
	    buffer.append((new StringBuffer()).append("new ").
		    append(pk_class()).append("();").toString());
	} else {
	    buffer.append("null;");
	}
	return buffer.toString();
    }

    /**
     * Emits one Map per caching element and recurses into child elements. Each child level
     * receives the path of CMR field names joined with "_". For example, elements orders
     * containing items containing parts pass null, then "orders", then "orders_items".
     */
    public String declarePKMapVarForCachingElements
	(RDBMSBean targetBean, Iterator cachingElementIter, String nextListName){

        StringBuffer buffer = new StringBuffer();
	while ( cachingElementIter .hasNext() ) {
	    RelationshipCaching.CachingElement ce 
		= (RelationshipCaching.CachingElement) cachingElementIter.next();
	    String cmrField = ce.getCmrField();
      	    String groupName = ce.getGroupName();
	    // Sets the current element before the map variable name is built below.
	    setCurrCachingElementCmrField(cmrField);
	    RDBMSBean nextTargetBean= targetBean.getRelatedRDBMSBean(cmrField);
	    buffer.append((new StringBuffer()).append("Map ").append(
	         cmrFieldPKMapVar(nextListName)).append(" = new HashMap();").append(EOL).toString());
	    Iterator nextCachingElementIter = ce.getCachingElements().iterator();
	    if ( nextCachingElementIter.hasNext() ) {
	        Class fxClass = null;
		String nextNextListName = null;
		if (nextListName == null) {
		    nextNextListName = cmrField;
		} else {
		    nextNextListName = (new StringBuffer()).append(nextListName).
		    	append("_").append(cmrField).toString();
		}
	        buffer.append(declarePKMapVarForCachingElements(
		    nextTargetBean, nextCachingElementIter, nextNextListName));
	    }
	}
	return buffer.toString();
    }

    /**
     * Only the base PK map is declared when the finder names no caching, or the name matches no
     * relationship caching.
     */
    public String declarePKMapVar() {
	StringBuffer buffer = new StringBuffer();
	buffer.append((new StringBuffer()).append(EOL).append("Map ").
	    append(pkMapVar()).append(" = new HashMap();").append(EOL).toString());
	String cachingName = curFinder.getCachingName();
	if ( cachingName == null) {
	  return buffer.toString();
	}
	RelationshipCaching relationshipCaching = 
	    bean.getRelationshipCaching(cachingName);
	if ( relationshipCaching == null) {
	  return buffer.toString();
	}
	// walk the caching name element association tree for
	// definition of caching to be done so that the proper
	// tree of Map objects, each with the PK/Obj as entries,
	// can be composed.
        Iterator CachingElementIter =
	    relationshipCaching.getCachingElements().iterator();
	RDBMSBean targetBean = bean;
	buffer.append(declarePKMapVarForCachingElements(
	    targetBean, CachingElementIter, null));
	return buffer.toString();
    }

    public String declarePkVar() {
      return (new StringBuffer()).append(pk_class()).append(" ").append(pkVar()).
	append(" = null;").toString();
    }

    /**
     * Reads curFinder, which must be set before this is called.
     */
    public String declarePkVarIfLoadsBean() throws CodeGenerationException {
	if (curFinder.finderLoadsBean()) {
	  return declarePkVar();
	}
	return "";
    }

    /**
     * One query string slot per table, tableCount of them.
     */
    public String declareQueryArrayVars() {
	return (new StringBuffer()).append(EOL).append("String[] ").append(queryArrayVar()).
	    append(" = new String[").append(tableCount).append("];").append(EOL).toString();
    }

    public String declareRelationFieldVars() {
	StringBuffer buffer = new StringBuffer();
	for (Iterator i=bean.getAllFieldNames().iterator(); i.hasNext();) {
	    String cmrFieldName = (String)i.next();
	    String cmrFieldVar = fieldVarName(cmrFieldName);
	    String cmrFieldClass = ClassUtils.classToJavaSourceType(bean.
		    getCmrFieldClass(cmrFieldName));
	    buffer.append("public ");
	    buffer.append((new StringBuffer()).append(cmrFieldClass).
		      append(" ").toString());
	    buffer.append((new StringBuffer()).append(cmrFieldVar).
		      append(";").toString());
	    buffer.append(EOL);
	}
	return buffer.toString();
    }

    /**
     * Set finders get a HashSet plus an ordered set that keeps arrival order. Collection finders
     * get an extra set only when the select is distinct. A bean-loading finder declares bean and
     * EJB-object variables; any other finder declares a primary-key variable instead.
     */
    public String declareResultVar() {
	StringBuffer buffer = new StringBuffer();
	if (curFinder.isMultiFinder()) {
	  if (curFinder.isSetFinder()) {
	    buffer.append((new StringBuffer()).append(declareSetVar()).append(EOL).toString());
	    // variable that remembers the elements in the order they
	    // are received.
	    buffer.append((new StringBuffer()).append(declareOrderedSetVar()).append(EOL).toString());
	  } else {
	    buffer.append((new StringBuffer()).append(declareColVar()).
		append(EOL).toString());
	    if (curFinder.isSelectDistinct()) {
	        buffer.append((new StringBuffer()).append(declareSetVar()).append(EOL).toString());
	    }
	  }
	}
	if (curFinder.finderLoadsBean()) {
	  buffer.append(declareBeanVar());
	  buffer.append(declareEoVar());
	} else {
          buffer.append(declarePkVar());
        }
	return buffer.toString();
    }

    public String declareSetEntityContextMethod() {
	return declareBeanMethod("setEntityContext",
	    new Class[]{javax.ejb.EntityContext.class});
    }

    public String declareSetVar() {
	return (new StringBuffer()).append("java.util.Set ").
	    append(setVar()).
	    append(" = new java.util.HashSet();").toString();
    }

    /**
     * Declares one named statement per table and stores it in slot t of the array. As a side
     * effect, curTableIndex and curTableName are left at the last table.
     */
    public String declareStmtArrayVars() {
	StringBuffer buffer = new StringBuffer();
	buffer.append(EOL);
	buffer.append("java.sql.PreparedStatement[] ").append(stmtArrayVar()).
	    append(" = ");
	buffer.append("new java.sql.PreparedStatement[").append(tableCount).
	    append("];");
	buffer.append(EOL).append(EOL);
	for (int t=0; t<tableCount; t++) {
	    curTableIndex = t;
	    curTableName = bean.tableNameAt(t);
	    buffer.append("java.sql.PreparedStatement ").append(stmtTableVar(curTableName)).
		append(" = null;").append(EOL);
	    buffer.append(stmtArrayElement(t)).append(" = ").
		append(stmtTableVar(curTableName)).append(";").append(EOL);
	}
	buffer.append(EOL);
	return buffer.toString();
    }

    public String doSetMethodNameForField() {
	return MethodUtils.doSetMethodName(curField);
    }

    /**
     * Looks up only a public method with no parameters, including inherited ones. A missing method
     * is raised as an AssertionError. Exception types A and B yield " throws A, B", and a method
     * declaring none yields an empty string.
     */
    public String ejbCallbackMethodExceptionList(String ejbMethod) {
	StringBuffer buffer = new StringBuffer();
	Class beanClass =
	    ((CMPCodeGenerator.Output)currentOutput).getCMPBeanDescriptor().getBeanClass();
	try {
	    Method containerMethod = beanClass.getMethod(ejbMethod);
	    if (debug.isEnabled()) {
	        Debug.assertion(containerMethod != null);
	    }
	    Class[] exceptionTypes = containerMethod.getExceptionTypes();
	    if (exceptionTypes.length > 0) {
		buffer.append(" throws ");
		for (int i=0; i<exceptionTypes.length; i++) {
		    String exceptionName = javaCodeForType(exceptionTypes[i]);
		    buffer.append(exceptionName);
		    if(i<exceptionTypes.length-1) {
			buffer.append(", ");
		    }
		}
	    }
	} catch (NoSuchMethodException exc) {
	    throw new weblogic.utils.AssertionError("Unable to find " + ejbMethod +
				 " on class '" + beanClass.getName() + "'.");
	}
	return buffer.toString();
    }

    public String ejbLoadExceptionList() {
	return ejbCallbackMethodExceptionList("ejbLoad");
    }

    public String ejbRemoveExceptionList() {
	return ejbCallbackMethodExceptionList("ejbRemove");
    }

    public String ejbStoreExceptionList() {
	return ejbCallbackMethodExceptionList("ejbStore");
    }

    public String ejbSelectFieldResultVar() {
	return (new StringBuffer()).append(varPrefix()).append("retVal").toString();
    }

    private String ejbSelectMDName(String ejbSelectMethod)
	throws CodeGenerationException {
	
	return MethodUtils.convertToEjbSelectInternalName(ejbSelectMethod);
    }

    /**
     * The return type must be exactly Collection or Set. Any other type, subtypes included, fails
     * the equality test and is rejected.
     */
    public String ejbSelect_result_set_to_collection_class()
	throws CodeGenerationException {
	
	if (debug.isEnabled()) {
	    Debug.assertion(curFinder != null);
	}
	StringBuffer buffer = new StringBuffer();
	Class returnClass = curFinder.getReturnClassType();
	if (returnClass.equals(Collection.class)) {
	    buffer.append(parse(getProductionRule("ejbSelectFieldToCollection")));
	} else if (returnClass.equals(Set.class)) {
	    buffer.append(parse(getProductionRule("ejbSelectFieldToSet")));
	} else {
	    throw new weblogic.utils.AssertionError("Invalid return type for ejbSelect.");
	}
	return buffer.toString();
    }

    /**
     * Primitive results start at the type's default value, and every other type starts at null.
     */
    public String declareEjbSelectFieldResultVar(Class toDeclCls) {
	StringBuffer buffer = new StringBuffer();
	String cls = toDeclCls.getName();
	buffer.append("    ").append(cls).append(" ").
	    append(ejbSelectFieldResultVar());;
	if (toDeclCls.isPrimitive()) {
	    buffer.append(" = ").
		append(ClassUtils.getDefaultValue(toDeclCls)).append(";");
	} else {
	    buffer.append(" = null;");
	}
	buffer.append(EOL);
 	return buffer.toString();
   }

    public String declareEjbSelectFieldResultVar() {
	Class toDeclCls = curFinder.getReturnClassType();
	validateEjbSelectFieldReturnType(toDeclCls.getName());
        return declareEjbSelectFieldResultVar(toDeclCls);
    }

    /**
     * Primitive select fields are replaced by their wrapper class, since the collection holds
     * objects.
     */
    public String declareEjbSelectFieldCollResultVar() {
	Class srclass = curFinder.getSelectFieldClass();
	Class toDeclCls = srclass;
	if (srclass.isPrimitive()) { 
	    toDeclCls = ClassUtils.getObjectClass(srclass);
	}
	validateEjbSelectFieldCollReturnType(toDeclCls.getName());
        return declareEjbSelectFieldResultVar(toDeclCls);
    }

    /**
     * Only finders with query type 4 or 2 get a static Method field, named by the internal
     * ejbSelect name.
     */
    public String declareEjbSelectMethods()
	throws CodeGenerationException {
	
	StringBuffer buffer = new StringBuffer();
	for (Iterator i=finderList.iterator(); i.hasNext();) {
	    Finder finder = (Finder)i.next();
	    if (finder.getQueryType() == 4 ||
	        finder.getQueryType() == 2) {
	        buffer.append("\n  public static java.lang.reflect.Method ").
		    append(ejbSelectMDName(finder.getName())).append(";");
	        buffer.append(EOL);
	    }
	}
	return buffer.toString();
    }

    public String eoRCVar() {
	return (new StringBuffer()).append(varPrefix()).append("eo_rc").toString();
    }

    public String eoVar() {
	return (new StringBuffer()).append(varPrefix()).append("eo").toString();
    }

    /**
     * Matches by exact class name. Any return type other than Collection or Enumeration is treated
     * as a single-object finder.
     */
    public String execRemoteFinderByReturnClass()
	throws CodeGenerationException {
	
	StringBuffer buffer = new StringBuffer();
	Class returnClass = getRemoteFinderReturnClass();
	String returnClassName = returnClass.getName();
	if (returnClassName.equals("java.util.Collection")) {
	    buffer.append(parse(getProductionRule("remoteFinderExecCollection")));
	} else if (returnClassName.equals("java.util.Enumeration")) {
	    buffer.append(parse(getProductionRule("remoteFinderExecEnumeration")));
	} else {
	    buffer.append(parse(getProductionRule("remoteFinderExecSingle")));
	}
	return buffer.toString();
    }

    public String existsMethodName() {
	return (new StringBuffer()).append(varPrefix()).append("exists").toString();
    }

    public String fieldClassForCmpField() {
	return ClassUtils.classToJavaSourceType(bean.getCmpFieldClass(curField));
    }

    public String fieldNameForField() {
	return curField;
    }

    public String fieldVarForField() {
	return fieldVarName(curField);
    }
}
