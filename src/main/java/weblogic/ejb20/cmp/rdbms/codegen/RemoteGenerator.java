/*
 * Generates Java source for a set class and an iterator class that expose a container-managed
 * relationship field whose rows live in a join table, from the templates RemoteSet.j and
 * RemoteIterator.j. setRDBMSBean, setCMPBeanDescriptor and setCmrFieldName must be called first,
 * in that order for rbean before the CMR field, because most methods read rbean, bd, cmrField and
 * the remote primary key class they leave behind. The public methods return variable names sharing
 * the "__WL_" prefix, SQL text for the join table, and code fragments that bind statement
 * parameters or read result columns. Parameter order in the SQL builders matches the order used by
 * the binding generators, foreign-key columns first and the remote column last.
 */
package weblogic.ejb20.cmp.rdbms.codegen;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.lang.reflect.Field;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import weblogic.ejb20.cmp.rdbms.RDBMSBean;
import weblogic.ejb20.cmp.rdbms.RDBMSException;
import weblogic.ejb20.cmp.rdbms.RDBMSUtils;
import weblogic.ejb20.persistence.spi.CMPBeanDescriptor;
import weblogic.ejb20.persistence.spi.EjbEntityRef;
import weblogic.ejb20.utils.ClassUtils;
import weblogic.ejb20.utils.MethodUtils;
import weblogic.utils.Debug;
import weblogic.utils.DebugCategory;
import weblogic.utils.Getopt2;
import weblogic.utils.PlatformConstants;
import weblogic.utils.compiler.CodeGenerationException;
import weblogic.utils.compiler.CodeGenerator;

/**
 * Each instance serves one bean and one CMR field at a time, held in the fields set by the setter
 * methods.
 */
public final class RemoteGenerator extends CodeGenerator { 

  // debugging variables
  private static final DebugCategory debug = Debug.getCategory("weblogic.ejb20.cmp.rdbms.debug");
  /**
   * verbose only gates trace messages and debug only gates assertions, so neither changes the
   * generated code.
   */
  private static final DebugCategory verbose = Debug.getCategory("weblogic.ejb20.cmp.rdbms.verbose");

  // member variables
  private RDBMSBean rbean = null;
  private CMPBeanDescriptor bd = null;
  /**
   * cmrField, eref, remotePkClass and remotePkClassName are all filled together by setCmrFieldName
   * and stay null until it runs.
   */
  private String cmrField;
  private Class remotePkClass;
  private String remotePkClassName;
  private EjbEntityRef eref; 


  // variable names
  private String packageName = null;


  /**
   * Constructor for RemoteGenerator
   */
  public RemoteGenerator() {
    super();
  }

  /**
   * Constructor for RemoteGenerator
   */
  public RemoteGenerator(Getopt2 opts) {
    super(opts);
  }


  /**
   * Like every name method here, it joins varPrefix() with a fixed suffix, so changing varPrefix
   * renames every generated local at once.
   */
  public String addIter() {
    return varPrefix() + "additer";
  }

  /**
   * Adds exactly two outputs, the set class and then the iterator class, both in the bean's
   * package, with file names derived by ClassUtils from the descriptor and the CMR field.
   */
  protected void addOutputs(List v) throws RDBMSException {
    if (verbose.isEnabled()) {
      Debug.say("OneToManyGenerator.addOutputs called");
    }

    Output[] o = new Output[2];

    // set 
    o[0] = new Output();
    o[0].setOutputFile(setClassName() + ".java");
    o[0].setTemplate("/weblogic/ejb20/cmp/rdbms/codegen/RemoteSet.j");
    o[0].setPackage(packageName());
    v.add(o[0]);

    // iterator
    o[1] = new Output();
    o[1].setOutputFile(iteratorClassName() + ".java");
    o[1].setTemplate("/weblogic/ejb20/cmp/rdbms/codegen/RemoteIterator.j");
    o[1].setPackage(packageName());
    v.add(o[1]);

  }

  /**
   * Emits one statement line such as __WL_stmt.setX(3, value); where the value is prefix followed
   * by MethodUtils.convertToPrimitive's rendering of the field name, and position must already be
   * 1-based.
   */
  private void addPrimaryKeyBinding(StringBuffer buf, 
				    String setMethod, 
				    int position, // 1-based
				    String prefix,
				    Class pkClass, 
				    String pkFieldName) 
  {
    buf.append(stmtVar() + ".set" + setMethod + "(");
    buf.append(position);
    buf.append(", ");
    buf.append(prefix + MethodUtils.convertToPrimitive(pkClass, pkFieldName));
    buf.append(");" + PlatformConstants.EOL);
  }

  /**
   * Emits one binding per foreign-key column of the CMR field at consecutive parameter indexes and
   * returns the next free index; for example two columns starting at 1 bind 1 and 2 and return 3,
   * while an empty column list emits nothing and returns the start index unchanged.
   */
  private int addPrimaryKeyBindings(StringBuffer buf, RDBMSBean rbean, CMPBeanDescriptor bd, String cmrField, int paramIndex, String pkVar) throws CodeGenerationException {
    // int paramIndex is the index of the current parameter in the SQL being
    // set; it is 1-based.
    // pkVar is the name of the field containing the primary key

    boolean isComplexPk = bd.hasComplexPrimaryKey();
    Class clazz = bd.getPrimaryKeyClass();

    String pkPrefix = null;
    Class pkFieldClass = null;
    String setMethod = null;

    List fks = rbean.getForeignKeyColNames(cmrField);
    Iterator iter = fks.iterator();

    while (iter.hasNext()) {

      // set parameter
      String fkColName = (String)iter.next();
      // Maps the foreign-key column to the name of the related primary key field, which a complex
      // key must expose as a field.
      String pkFieldName = rbean.getRelatedPkFieldName(cmrField, fkColName);
      
      Object f = null; // get the type of the field since we don't 
      // know nec. what the complex pk. type
      if (isComplexPk) {
	pkPrefix = "((" + clazz.getName() + ")" + pkVar + ").";
	try {
	  // Class.getField only finds public fields, so a non-public key field is reported as not
	  // found.
	  f = clazz.getField(pkFieldName);
	}
	catch (NoSuchFieldException e) {
	  String msg = "Field '" + pkFieldName + 
	    "' not found in class '" + clazz.getName() + "'.";
	  throw new CodeGenerationException(msg);
	}
	// The field's declared type picks the statement setter name through StatementBinder.
	pkFieldClass = ((Field)f).getType();
	setMethod = StatementBinder.getStatementTypeNameForClass(pkFieldClass);
      }
      else { // use the whole thing
	pkPrefix = "";
	pkFieldClass = clazz;
	setMethod = StatementBinder.getStatementTypeNameForClass(pkFieldClass);
	// With a simple key, the whole cast key value is bound for every foreign-key column, so
	// pkFieldName is replaced by the cast expression and the prefix is empty.
	pkFieldName = "((" + clazz.getName() + ")" + pkVar + ")";
      }

      addPrimaryKeyBinding(buf, setMethod, 
			   paramIndex, pkPrefix, pkFieldClass, pkFieldName);
      paramIndex++;
    } 

    return paramIndex;

  }

  public String addVar() {
    return varPrefix() + "add";
  }

  /**
   * Assign query result set to the primary key variable.
   */
  public String assignPk2Var() {
    // Reads column 1 of the result set, which is the only column the SELECT queries here return,
    // and converts it to the remote key type.
    return pk2Var() + " = " + 
      resultSetToVariable(1, remotePkClass) + ";";
  }

  public String beanClassName() {
    return bd.getGeneratedBeanClassName();
  }

  public String beanVar() {
    return varPrefix() + "bean";
  }

  public String bmVar() {
    return varPrefix() + "bm";
  }


  public String byteArrayVar() {
    return varPrefix() + "byteArry";
  }
  
  public String byteStreamVar() {
    return varPrefix() + "byteStream";
  }

  public String cacheVar() {
    return varPrefix() + "cache";
  }

  /**
   * Capitalize a String
   */
  private String capitalize(String s) {
    // Maps "abc" to "Abc"; an empty string would make substring(0, 1) throw
    // StringIndexOutOfBoundsException.
    Debug.assertion(s.length() > 0);
    return s.substring(0, 1).toUpperCase() + s.substring(1);
  }

  public String colVar() {
    return varPrefix() + "collection";
  }

  public String conVar() {
    return varPrefix() + "con";
  }

  public String countVar() {
    return varPrefix() + "count";
  }

  public String creatorVar() {
    return varPrefix() + "creator";
  }

  public String ctxVar() {
    return varPrefix() + "ctx";
  }

  public String debugVar() {
    return varPrefix() + "debug";
  }
  
  public String declarePk2Var() {
    StringBuffer buf = new StringBuffer();

    // Produces a line like RemotePkType __WL_pk2 = null; using the class name captured by
    // setCmrFieldName.
    buf.append(remotePkClassName + " " + pk2Var() + " = ");
    buf.append("null;");

    return buf.toString();
  }

  public String eoCacheVar() {
    return varPrefix() + "eoCache";
  }

  public String eoVar() {
    return varPrefix() + "eo";
  }

  private String existsJoinTableQuery() {
    return existsJoinTableQuery(0);
  }

  /**
   * For columns A and B, remote column R and table J, a querytype of 0 gives SELECT R FROM J WHERE
   * (A = ?) AND (B = ?) AND R = ? followed by whatever selectForUpdateToString returns for 0;
   * querytype 1 and 2 select the lock variants.
   */
  private String existsJoinTableQuery(int querytype) {
    StringBuffer q = new StringBuffer();
    q.append("SELECT ");
    q.append(primKey2ColSql());
    q.append(" FROM ");
    q.append(joinTableName());
    switch (rbean.getDatabaseType()) {
      case 0:
      case 1:
      case 3: 
      case 4: 
      case 5:
      case 6:
        q.append(" WHERE ");
        q.append(joinParamsSql());
        q.append(RDBMSUtils.selectForUpdateToString(querytype));
        break;
      // For this database type, querytype 1 puts a table hint before WHERE instead of a trailing
      // clause, while querytype 2 still appends the trailing clause.
      case 2:
        // the update lock hint goes before the WHERE clause
        if (querytype == 1)
          q.append(" WITH(UPDLOCK)");
        q.append(" WHERE ");
        q.append(joinParamsSql());
        if (querytype == 2)
          q.append(RDBMSUtils.selectForUpdateToString(querytype));
        break;
      // Any other database type gets no WHERE clause and no locking suffix.
      default:
        break;
    }
    return q.toString();
  }

  private String existsJoinTableQueryForUpdate() {
    return existsJoinTableQuery(1);
  }

  private String existsJoinTableQueryForUpdateNoWait() {
    return existsJoinTableQuery(2);
  }

  public String finderVar() {
    return varPrefix() + "finder";
  }

  public String fkVar() {
    return varPrefix() + "fk";
  }

  /**
   * Return Java code which gets data out of the ResultSet.
   */
  private String getFromResultSet(int i, Class javaType) {
    // Produces text like __WL_rs.getXxx(i), with the suffix taken from MethodUtils for the Java
    // type.
    return rsVar() + ".get"
      + MethodUtils.getResultSetMethodPostfix(javaType)
      + "(" + i + ")";
  }

  public String homeVar() {
    return varPrefix() + "home";
  }

  public String iVar() {
    return varPrefix() + "i";
  }

  public String iterVar() {
    return varPrefix() + "iter";
  }

  public String iteratorClassName() {
    return ClassUtils.iteratorClassName(bd, cmrField);
  }

  /**
   * Gives one placeholder per foreign-key column plus one for the remote column, so two columns
   * yield "?, ?, ?", in the same order as joinColumnsSql.
   */
  public String joinColsQMs() {
    List fks = rbean.getForeignKeyColNames(cmrField);
    StringBuffer b = new StringBuffer();
    Iterator i = fks.iterator();
    while (i.hasNext()) {
      i.next();
      b.append("?");
      b.append(", ");
    }
    b.append("?");
    return b.toString();
  }

  /**
   * Lists the foreign-key columns then the remote column, for example "A, B, R", and is paired
   * with joinColsQMs.
   */
  public String joinColumnsSql() {
    List fks = rbean.getForeignKeyColNames(cmrField);
    StringBuffer b = new StringBuffer();
    Iterator i = fks.iterator();
    while (i.hasNext()) {
      b.append(i.next());
      b.append(", ");
    }
    b.append(rbean.getRemoteColumn(cmrField));
    return b.toString();
  }

  /**
   * Unlike primKey1ParamsSql, every foreign-key term is followed by AND because the remote column
   * test always ends the clause.
   */
  public String joinParamsSql() {
    StringBuffer b = new StringBuffer();
    Iterator i = rbean.getForeignKeyColNames(cmrField).iterator();
    while (i.hasNext()) {
      b.append("(" + i.next() + " = ?)");
      b.append(" AND ");
    }
    b.append(rbean.getRemoteColumn(cmrField) + " = ?");
    return b.toString();
  }

  public String joinTableName() {
    if (debug.isEnabled())
      Debug.assertion(rbean.getJoinTableName(cmrField) != null);
    return rbean.getJoinTableName(cmrField);
  }

  public String keyVar() {
    return varPrefix() + "key";
  }

  protected PrintWriter makeOutputStream(File f) throws IOException {
    return super.makeIndentingOutputStream(f);
  }

  public String numVar() {
    return varPrefix() + "num";
  }

  /**
   * The passed list is not used; a new Vector is filled by addOutputs on every call.
   */
  protected Enumeration outputs(List ignore) throws Exception {
    if (verbose.isEnabled()) {
      Debug.say("OneToManyGenerator.outputs() called");
    }

    if (debug.isEnabled())
      Debug.assertion(ignore.size() == 0);
    
    Vector v = new Vector();
    addOutputs(v);
    return v.elements();
  }

  public String packageName() {
    if (debug.isEnabled())
      Debug.assertion(packageName != null);
    return packageName;
  }

  /**
   * Returns an empty string for a null or empty package so the generated file can sit in the
   * default package, whereas packageName() asserts non-null.
   */
  public String packageStatement() {
    String pkg = packageName;
    if (pkg != null && !pkg.equals(""))
      return "package " + pkg + ";";
    else
      return "";
  }

  public String pk1Var() {
    return varPrefix() + "pk1";
  }

  public String pk2Var() {
    return varPrefix() + "pk2";
  }

  public String pkVar() {
    return varPrefix() + "pk";
  }

  public String pmVar() {
    return varPrefix() + "pm";
  }

  private String populateCacheQuery() {
    return populateCacheQuery(0);
  }

  /**
   * Matches existsJoinTableQuery except that only the foreign-key columns are tested, so it
   * selects every remote key related to one owning key instead of testing one pair.
   */
  private String populateCacheQuery(int querytype) {
    StringBuffer q = new StringBuffer();
    q.append("SELECT ");
    q.append(primKey2ColSql());
    q.append(" FROM ");
    q.append(joinTableName());
    switch (rbean.getDatabaseType()) {
      case 0:
      case 1:
      case 3: 
      case 4: 
      case 5:
      case 6:
        q.append(" WHERE ");
        q.append(primKey1ParamsSql());
        q.append(RDBMSUtils.selectForUpdateToString(querytype));
        break;
      case 2:
        // the update lock hint goes before the WHERE clause
        if (querytype == 1)
          q.append(" WITH(UPDLOCK)");
        q.append(" WHERE ");
        q.append(primKey1ParamsSql());
        if (querytype == 2)
          q.append(RDBMSUtils.selectForUpdateToString(querytype));
        break;
      default:
        break;
    }
    return q.toString();
  }

  private String populateCacheQueryForUpdate() {
    return populateCacheQuery(1);
  }

  private String populateCacheQueryForUpdateNoWait() {
    return populateCacheQuery(2);
  }

  /**
   * Calls the superclass first and then asserts under debug that setRDBMSBean has run before any
   * template is expanded.
   */
  protected void prepare(Output o) throws Exception {
    super.prepare(o);

    // we would better have some data to work with
    if (debug.isEnabled())
      Debug.assertion(rbean != null);

    if (verbose.isEnabled()) {
      Debug.say("cmp.rdbms.codegen.OneToManyGenerator.prepare() called");
    }
  }

  /**
   * Joins the terms with AND only between them, so columns A and B give "(A = ?) AND (B = ?)" and
   * no columns give an empty string.
   */
  public String primKey1ParamsSql() {
    StringBuffer b = new StringBuffer();
    Iterator i = rbean.getForeignKeyColNames(cmrField).iterator();
    while (i.hasNext()) {
      String n = (String)i.next();
      b.append("(" + n + " = ?)");
      if (i.hasNext())
	b.append(" AND ");
    }
    return b.toString();
  }

  public String primKey2ColSql() {
    return rbean.getRemoteColumn(cmrField);
  }

  public String primaryKeyClassName() {
    return bd.getPrimaryKeyClass().getName();
  }

  public String queryVar() {
    return varPrefix() + "query";
  }

  public String relatedGetMethodName() {
    return MethodUtils.
      getMethodName(rbean.getRelatedFieldName(cmrField));
  }

  public String relatedHomeInterfaceName() {
    return rbean.getEjbEntityRef(cmrField).getHome();
  }

  public String relatedPkClassName() {
    return remotePkClassName;
  }

  public String relatedRemoteInterfaceName() {
    return rbean.getEjbEntityRef(cmrField).getRemote();
  }

  public String remIter() {
    return varPrefix() + "remiter";
  }

  public String remoteInterfaceName() {
    return bd.getRemoteInterfaceName();
  }

  public String removeVar() {
    return varPrefix() + "rem";
  }

  /**
   * Return Java code which instantiates the correct Java type,
   * and extracts the data for the variable from the ResultSet.
   */
  private String resultSetToVariable(int index, Class javaType) {
    // Wrapper types are boxed with new Wrapper(fetch), types accepted by ClassUtils.isValidSQLType
    // are cast directly, Serializable types are read back through ObjectInputStream, and anything
    // else is cast.
    String prepend = "(" + javaCodeForType(javaType) + ")";

    String fetch = getFromResultSet(index, javaType);

    if (javaType == Boolean.class) {
      return "new " + "Boolean" + "(" + fetch + ")";
    }
    else if (javaType == Byte.class) {
      return "new " + "Byte" + "(" + fetch + ")";
    } 
    else if (javaType == Character.class) {
      // The column is read as text and its first character is boxed, with a null column giving
      // null; the generated code calls the getter twice.
      return "((" + fetch + " == null) ? " +
	"null : " + 
	"(new Character(" + fetch + ".charAt(0))))";
    }  
    else if (javaType == Double.class) {
      return "new " + "Double" + "(" + fetch + ")";
    }  
    else if (javaType == Float.class) {
      return "new " + "Float" + "(" + fetch + ")";
    }  
    else if (javaType == Integer.class) {
      return "new " + "Integer" + "(" + fetch + ")";
    }  
    else if (javaType == Long.class) {
      return "new " + "Long" + "(" + fetch + ")";
    }   
    else if (javaType == Short.class) {
      return "new " + "Short" + "(" + fetch + ")";
    }  
    else if (ClassUtils.isValidSQLType(javaType)) {
      return prepend + fetch;
    }   
    else {
      StringBuffer buf = new StringBuffer();
      buf.append(prepend);

      Class serClass = java.io.Serializable.class;

      if (serClass.isAssignableFrom(javaType)) {
	// A null column becomes an empty byte array before deserialization; the trim call applies only
	// to the literal "))))) " and not to the whole expression.
	buf.append("(" + 
		   "new java.io.ObjectInputStream(" + 
		   "new java.io.ByteArrayInputStream((" +
		   fetch + 
		   "==null?" +
		   "new byte[0]:(" +fetch + "))))) " .trim() +
		   ".readObject()");
      }
      else {
	buf.append(fetch);
      }
      return buf.toString();
    }
  }

  public String rsVar() {
    return varPrefix() + "rs";
  }

  public void setCMPBeanDescriptor(CMPBeanDescriptor b) {
    this.bd = b;
    // The package name is derived by RDBMSUtils.head from the bean class's full name, so generated
    // classes share the bean's package.
    packageName = RDBMSUtils.head(bd.getBeanClass().getName());
    b.getPrimaryKeyFieldNames();
  }

  public String setClassName() {
    return ClassUtils.setClassName(bd, cmrField);
  }

  /**
   * Needs rbean already set, because the entity reference and the remote primary key class are
   * looked up through it here.
   */
  public void setCmrFieldName(String cmrFieldName) throws RDBMSException {
    if (debug.isEnabled()) Debug.assertion(cmrFieldName != null);
    this.cmrField = cmrFieldName;
    this.eref = rbean.getEjbEntityRef(cmrField);
    this.remotePkClass= rbean.getRemotePrimaryKeyClass(eref);
    this.remotePkClassName = remotePkClass.getName();
  }

  /**
   * Binds the owning key's foreign-key columns from index 1, then the remote key at the next
   * index, matching joinParamsSql and joinColsQMs; with two foreign-key columns the remote key
   * goes to index 3.
   */
  public String setJoinTableParams() throws CodeGenerationException {
    
    StringBuffer buf = new StringBuffer();

    int query_num = 1;
    query_num = addPrimaryKeyBindings(buf, rbean, bd, cmrField, query_num, pk1Var());
    
    String prefix = "";
    Class clazz = remotePkClass;
    String fieldName;
    String setMethod;
 

    // A remote key that is Serializable but not a direct SQL type is written with
    // ObjectOutputStream into a byte array, and that array variable becomes the bound value.
    if (!ClassUtils.isValidSQLType(remotePkClass) && 
	java.io.Serializable.class.
	isAssignableFrom(remotePkClass)) {

      buf.append("ByteArrayOutputStream " + byteStreamVar() + " = new ByteArrayOutputStream();" + PlatformConstants.EOL);
      buf.append("ObjectOutputStream " + varPrefix() + "objStream = new ObjectOutputStream(" +
			 byteStreamVar() + ");"+ PlatformConstants.EOL);
      buf.append(varPrefix() + "objStream.writeObject(" + pk2Var() + ");" + PlatformConstants.EOL);
      buf.append(varPrefix() + "objStream.flush();" + PlatformConstants.EOL);
      buf.append("byte[] " + byteArrayVar() + " = " + byteStreamVar() + ".toByteArray();" + PlatformConstants.EOL);
      fieldName = byteArrayVar();
    }
    else {
      fieldName = "((" + relatedPkClassName() + ")" + pk2Var() + ")";
    }

    // The setter is chosen from the remote key class in both branches, including the serialized
    // one.
    setMethod = StatementBinder.getStatementTypeNameForClass(clazz);
    addPrimaryKeyBinding(buf, setMethod, query_num, prefix, clazz, fieldName);

    return buf.toString();
  }

  /**
   * Binds only the foreign-key parameters of primKey1ParamsSql, starting at 1, and drops the
   * returned next index because nothing follows them.
   */
  public String setPrimKey1Params() throws CodeGenerationException {

   StringBuffer buf = new StringBuffer();

   int query_num = 1;
   addPrimaryKeyBindings(buf, rbean, bd, cmrField, query_num, pk1Var());
   return buf.toString();
  }

  public void setRDBMSBean(RDBMSBean b) {
    if (debug.isEnabled()) Debug.assertion(b != null);
    rbean = b;
  }

  /**
   * Starts with a closing brace that ends the block opened by standardTry, so the two must be
   * emitted as a pair; runtime exceptions are rethrown as is and all others are wrapped in
   * EJBException, each printed first when the generated debug flag is true.
   */
  public String standardCatch() {
    StringBuffer b = new StringBuffer();
    b.append("} catch (RuntimeException e) {" + PlatformConstants.EOL);
    b.append("if (" + debugVar() + ") e.printStackTrace();" + PlatformConstants.EOL);
    b.append("throw e;" + PlatformConstants.EOL);
    b.append("}" + PlatformConstants.EOL);
    b.append("catch (Exception ex) {" + PlatformConstants.EOL);
    b.append("if (" + debugVar() + ") ex.printStackTrace();" + PlatformConstants.EOL);
    b.append("throw new EJBException(ex);" + PlatformConstants.EOL);
    b.append("}" + PlatformConstants.EOL);

    return b.toString();
  }

  public String standardTry() {
    return "try {" + PlatformConstants.EOL;
  }

  public String stmtVar() {
    return varPrefix() + "stmt";
  }

  /**
   * Every generated variable name starts with this prefix.
   */
  public String varPrefix() {
    return "__WL_";
  }

  public String verboseVar() {
    return varPrefix() + "verbose";
  }

  public String wrapperVar() {
    return varPrefix() + "wrapper";
  }

}
