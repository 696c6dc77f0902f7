package weblogic.ejb20.cmp.rdbms.codegen;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import weblogic.ejb20.cmp.rdbms.FieldGroup;
import weblogic.ejb20.cmp.rdbms.RDBMSBean;
import weblogic.ejb20.cmp.rdbms.RelationshipCaching;
import weblogic.ejb20.cmp.rdbms.finders.Finder;
import weblogic.ejb20.persistence.spi.CMPBeanDescriptor;
import weblogic.ejb20.persistence.spi.CMPCodeGenerator;
import weblogic.ejb20.utils.ClassUtils;
import weblogic.ejb20.utils.MethodUtils;
import weblogic.utils.Debug;
import weblogic.utils.DebugCategory;
import weblogic.utils.Getopt2;
import weblogic.utils.StackTraceUtils;
import weblogic.utils.compiler.CodeGenerationException;
import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;
import weblogic.ejb20.EJBTextTextFormatter;
import weblogic.ejb20.cmp.rdbms.finders.ParamNode;
import weblogic.ejb20.persistence.spi.EjbEntityRef;
import weblogic.ejb20.cmp.rdbms.RDBMSUtils;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import weblogic.ejb20.ejbc.codegen.MethodSignature;
import java.util.Collection;
import weblogic.ejb20.ejbc.EJBCException;
import weblogic.ejb20.cmp.rdbms.finders.Expression;
import weblogic.ejb20.cmp.rdbms.finders.RemoteFinderNode;
import weblogic.utils.compiler.CodeGenerator;
import weblogic.ejb20.interfaces.EntityBeanInfo;

/**
 * <P>
 * A concrete implementation of CMPCodeGenerator that generates the
 * source for a CMP 2.0 EJB using RDBMS persistence.
 * </P>
 *
 * <P>
 * Most of the methods return pieces of generated source code as strings.
 * </P>
 */
public final class RDBMSCodeGenerator extends CMPCodeGenerator
{	
	/**
	 * Line separator used in all generated source.
	 */
	public static String EOL = "\n";

	private static final DebugCategory debug = Debug.getCategory("weblogic.ejb20.cmp.rdbms.debug");
    private static final DebugCategory verbose = Debug.getCategory("weblogic.ejb20.cmp.rdbms.verbose");

    /**
     * The Bean that we are generating code for
     */
    private RDBMSBean bean = null; 

    /**
     * The number of tables used [default = 1]
     */
    private int tableCount = 1; 

    /**
     * A list of the names of all the CMP fields of the bean
     */
    private List cmpFieldNames = null; 

    /**
     * A list of the names of the primary key fields
     */
    private List pkFieldNames = null;

    /**
     * A mapping of the declared variables to their classes
     */
    private Map variableToClass = null;

   /**
     * A mapping of the declared variables to their fields
     */
    private Map variableToField = null;

   /**
     * A mapping of field names to their index in the isModified / isLoaded arrays
     */
    private Map fieldNameToIsModifiedIndex = null;
    private Map isModifiedIndexToFieldName = null;
    private List isModifiedPKIndexList = null;
    /**
     * Unlike the other index maps, this list is created up front rather than left null.
     */
    private List isModifiedIndexToTableNumber = new ArrayList();

    /**
     * For each table, the fields mapped to it
     */
    private List[] tableIndexToFieldList;
    
    /**
     * For each table, the fields mapped to it that are not primary key fields.
     */
    private List[] tableIndexToNonPKFieldList;
    
    /**
     * For each table, the CMP fields mapped to it
     */
    private List[] tableIndexToCMPFieldList;
    
    /**
     * For each table, the CMR fields mapped to it
     */
    private List[] tableIndexToCMRFieldList;

    /**
     * The total number of fields
     */
    private int numFields = 0;

    /**
     * A list of all the finders associated with the current bean
     */
    private List finderList = null;

    /**
     * A mapping of remote interfaces to bean implementations for related ejbs
     * and ejb-selects.
     */
    private Map beanMap = null;

    /**
     * A list of all the ejbSelect methods associated with the current bean.
     */
    private List ejbSelectInternalList = null; 

    /**
     * The bean targets of the ejbSelect methods of the current bean.
     */
    private Map ejbSelectBeanTargetMap = null; 

    /**
     * These are the managers we declared in our current method
     */
    private Map declaredManagerVars = new HashMap();
    
    /**
     * The current finder method being written
     */
    private Finder curFinder = null;

    /**
     * The current field that is being written.
     */
    private String curField = null;

    /**
     * The current table name
     */
    private String curTableName = null;
    
    /**
     * The current table index
     */
    private int curTableIndex = 0;
    
    /**
     * The current field group that is being written
     */
    private FieldGroup curGroup = null;
   
    /**
     * The current SQL statement
     */
    private String curSQL = null;

    /**
     * The current relationship caching that is being written
     */
    private RelationshipCaching curRelationshipCaching = null;

    /**
     * The counter that indicates where we are in the current prepared
     * statement.
     */
    private int preparedStatementParamIndex = -1;

    /**
     * The parameters of the current finder.
     */
    private Map parameterMap = null;
    
    /**
     * The CMR field of the current relationship caching element.
     */
    private String currCachingElementCmrField = null;

    //=============================================================
    /**
     * Default constructor 
     */
    public RDBMSCodeGenerator() {
    	super();
    }

    //-------------------------------------------------------------
    /**
     * Constructor that takes a command line object.
     *
     * @param getopt an object representing the command-line arguments
     */
    public RDBMSCodeGenerator(Getopt2 getopt) {
    	super(getopt);
    }

    //=============================================================
    public String EJBObjectForField() {
		if(debug.isEnabled()) {
			Debug.assertion(curField != null);
		}

		// curField must be set before this call. The local or remote interface is chosen from the
		// related bean's client view.
		if (bean.getRelatedDescriptor(curField).hasLocalClientView())
			return "javax.ejb.EJBLocalObject";
		return "javax.ejb.EJBObject";
	}

    //-------------------------------------------------------------
	public String PkOrGenBeanClassName() throws CodeGenerationException {
		// Finders that load the bean return generated bean instances, and all others return
		// primary keys. PkVarOrWLBean must choose its variable the same way.
		if (curFinder.finderLoadsBean())
			return getGeneratedBeanClassName();
		return pk_class();
	}

	//-------------------------------------------------------------
	public String PkVarOrWLBean() throws CodeGenerationException {
		if (curFinder.finderLoadsBean())
			return beanVar();
		return pkVar();
	}

	//=============================================================
	public String addBeanToRelationships() {
		StringBuffer source = new StringBuffer();

		Iterator fields = bean.getAllFieldNames().iterator();
		// The leading newline is emitted only when there is at least one field, so a bean without
		// fields yields "".
		if(fields.hasNext()) { source.append(EOL); }
		while(fields.hasNext()) {
			String field = (String) fields.next();

			// Only local fields that are foreign primary key fields get a post-set call.
			if(!bean.isRemoteField(field)) {
				if(bean.isForeignPrimaryKeyField(field)) {
					source.append(MethodUtils.postSetMethodName(field)+"();"+EOL);
				}
			}

		}

		return source.toString();
	}

    //=============================================================
	/**
	 * Adds the ejbSelect field result to the list.  For SELECT DISTINCT
	 * the result is only added when it could be added to the set.
	 *
	 * <pre>
	 * if ((<Set>.add(<This Object's Value>))) {
	 * 		<Collection>.add(<This Object's Value>));
	 * }
	 * </pre>
	 */
	public String addEjbSelectFieldToList() {
		StringBuffer source = new StringBuffer();
		
		// With SELECT DISTINCT, the set filters repeats. The list keeps the first occurrence of
		// each value in result order.
		if(curFinder.isSelectDistinct()) {
			source.append("if ("+setVar()+".add("+ejbSelectFieldResultVar()+")) {"+EOL);
			source.append("list.add("+ejbSelectFieldResultVar()+");"+EOL);
			source.append("}"+EOL);
		} else {
			source.append("list.add("+ejbSelectFieldResultVar()+");"+EOL);
		}

		return source.toString();
	}

    //=============================================================
	private void addNullCheck(StringBuffer outBuf, String variable, String jdbcType, int idx) {
		// Overloads without a statement argument bind against the default statement variable from
		// stmtVar().
		addNullCheck(outBuf, variable, jdbcType, idx, stmtVar());
	}

	private void addNullCheck(StringBuffer outBuf, String variable, String jdbcType, int idx, String stmt) {
		// Emits setNull with the given JDBC type and leaves the else branch open. The caller must
		// write the binding and then close the brace.
		outBuf.append("if (" +variable+ " == null) {"+EOL);
		outBuf.append( stmt+ ".setNull(" +idx+ "," +jdbcType+ ");"+ EOL);
		outBuf.append("} else {"+EOL);
	}

	private void addNullCheck(StringBuffer outBuf, String accessString, String fieldName, String idx) {
		addNullCheck(outBuf,accessString,fieldName,idx, stmtVar());
	}

	private void addNullCheck(StringBuffer outBuf, String accessString, String fieldName, String idx, String stmt) {
		// Opens an if block without closing it. Every caller must append the matching "}" after
		// the binding.
		outBuf.append("if(!"+pmVar()+".setParamNull("+stmt+", "+idx+", "+
					accessString+", "+"\""+fieldName+"\"))"+" {"+EOL);
	}

    //-------------------------------------------------------------
    private void addPreparedStatementBinding(StringBuffer source,
                                             String var,
                                             String obj,
                                             String num,
                                             boolean isMethod,
                                             boolean setWasModified,
                                             boolean addToIsModified) {
		addPreparedStatementBinding(source,var,obj,num,isMethod,setWasModified,addToIsModified,stmtVar());
    }


    //-------------------------------------------------------------
    /**
     * Generates the binding of one variable to a prepared statement,
     * with a null check for non-primitive variables.
     *
     * @param var The variable name being bound 
     * @param obj The object reference being called
     * @param num The number or constant being used to mark the index of the current position being bound
     * @param isMethod Whether the value is accessed as <tt>obj.var</tt> or as <tt>obj</tt> itself
     * @param setWasModified Whether the snapshot of the variable is reset when the value is null
     * @param addToIsModified Passed on to the binding body
     * @param stmt The name of the PreparedStatement variable
     */
    private void addPreparedStatementBinding(StringBuffer source,
                                             String var,
                                             String obj,
                                             String num,
                                             boolean isMethod,
                                             boolean setWasModified,
                                             boolean addToIsModified, 
                                             String stmt) {
		if(verbose.isEnabled()) {
			Debug.say("Adding a prepared statement binding: ");
			Debug.say("\t\tfield = " + var);
			Debug.say("\t\tobj = " + obj);
			Debug.say("\t\tparamIdx = " + num);
			Debug.say("\t\tobjIsCompound = " + isMethod);
		}

		String field = null;
		if (isMethod)
			field = obj + "." + var;
		else
			field = obj;

		Class varClass = getVariableClass(var);
		if(debug.isEnabled()) { Debug.assertion(varClass != null); }

		// num is a String here, so the generated null test calls setParamNull rather than emitting
		// setNull directly. The brace this opens is closed right after the binding body.
		if (!varClass.isPrimitive())
			addNullCheck(source, field, var, num, stmt);
		preparedStatementBindingBody(source,obj,var,varClass,num,isMethod,setWasModified,addToIsModified, stmt);
		if (!varClass.isPrimitive()) {
			source.append("}"+EOL);
			// This else attaches to the if opened by setParamNull, so it runs only when
			// setParamNull returned true and the value binding was skipped. It then also clears
			// the snapshot. It is emitted only for reference types, when setWasModified is set and
			// the variable is snapshotted.
			if (setWasModified && doSnapshot(var)) {
				source.append("else {" + EOL);
				source.append(obj+"."+snapshotNameForVar(var)+" = null;"+EOL);
				source.append("}" + EOL);
			}
		}
    }

	//-------------------------------------------------------------
	private void addSnapshotBinding(StringBuffer source, String var, String obj, String num) {
		if(verbose.isEnabled()) {
			Debug.say("Adding a snapshot binding: ");
			Debug.say("\t\tvar = " + var);
			Debug.say("\t\tobj = " + obj);
			Debug.say("\t\tparamIdx = " + num);
		}

		Class varClass = getVariableClass(var);
		String snapshotVar = snapshotNameForVar(var);
		Class snapshotClass = getSnapshotClass(varClass);
		// The test uses the snapshot class, not the variable class, because the two may differ.
		// Only a reference-typed snapshot can be null.
		if (!snapshotClass.isPrimitive())
			source.append("if ("+snapshotVar+"!= null) {"+EOL);

		snapshotBindingBody(source, obj, var, varClass, num);
		// The parameter counter is bumped inside the null test. A null reference snapshot
		// therefore uses no placeholder index, and later parameters shift down by one.
		source.append(numVar() + "++;"+EOL);

		if (!snapshotClass.isPrimitive())
			source.append("}"+EOL);
	}

    //=============================================================
	public String allColumnsFieldNames() {
		StringBuffer source = new StringBuffer("{ ");

		int len = keyFieldNames.length;
		for (int i = 0; i < len; i++) {
			source.append("\"").append(keyFieldNames[i]).append("\"");
			if (i < len-1)
				source.append(", ");
		}
		// The separator between key and non-key names is added only when non-key names exist.
		// Example: keys {id} and non-keys {name, age} give { "id", "name", "age" }.
		if (nonKeyFieldNames.length > 0)
			source.append(", ");

		len = nonKeyFieldNames.length;
		for (int i = 0; i < len; i++) {
			source.append("\"").append(nonKeyFieldNames[i]).append("\"");
			if (i < len-1)
				source.append(", ");
		}

		return source.append(" }").toString();
	}

	//=============================================================
	public String allFieldsCount() {
		return String.valueOf(numFields);
	}

    //=============================================================
	public String allocateBeanVar() {
		StringBuffer source = new StringBuffer();
		// A pooled instance is reused, so it is re-initialized before anything else touches it.
		source.append(beanVar() + " = (" + getGeneratedBeanClassName() + ")" + pmVar() + ".getBeanFromPool();" + EOL);
		source.append(beanVar() + ".__WL_initialize();" + EOL);
		return source.toString();
	}


	//=============================================================
	public String allocateFkVarForField() {
		String pkClassName = bean.getRelatedDescriptor(curField).getPrimaryKeyClass().getName();
		String fkBean = fkVar();

		return fkBean + " = new " + pkClassName + "();" + EOL;
	}

	//=============================================================
	public String allocateManyToManySet() {
		StringBuffer source = new StringBuffer();
		// A local collection gets the bean manager and finder variables. A remote one gets the
		// home variable instead.
		if (!bean.isRemoteField(curField))
			source.append("new " +collectionClassForField()+ "(" +
						  "this" + ", " +bmVarForField()+ ", " +finderVarForField()+ ", "+pmVar()+");"+EOL);
		else
			source.append("new " +collectionClassForField()+ "(" +
						  "this" + ", " +homeVarForField()+ ", " +pmVar()+");"+EOL);
		return source.toString();
	}

	//=============================================================
	public String allocateOneToManySet() {
		StringBuffer source = new StringBuffer();
		// Local one-to-many collections, unlike many-to-many ones, are built without the
		// persistence manager.
		if (!bean.isRemoteField(curField))
			source.append("new " +collectionClassForField()+ "(" +
						  "this" + ", " +bmVarForField()+ ", " +finderVarForField()+ ");"+EOL);
		else
			source.append("new " +collectionClassForField()+ "(" +
						  "this" + ", " +homeVarForField()+ ", " +pmVar()+");"+EOL);
		return source.toString();
	}


	//=============================================================
	/**
	 * <p>Only allocates the pkVar if the primary key is complex.</p>
	 */
	public String allocatePkVar() {
		// A simple key needs no allocation and yields an empty string. The template must not rely
		// on pkVar having been created.
		if(bd.hasComplexPrimaryKey()) {
			return pkVar() + " = new " + pk_class() + "();";
		} else {
			return "";
		}
	}

	//=============================================================
	private boolean appendComma(boolean last, StringBuffer names, StringBuffer questionMarks) {

		// The first call adds no separator and only flips the flag. Later calls add ", " to both
		// buffers. Callers must feed the returned value back in; for names a, b and c this yields
		// "a, b, c" and "?, ?, ?".
		if(last) {
			names.append(", ");
			questionMarks.append(", ");
		} else {
			last = true;
		}

		return last;

	}

    //=============================================================
    /**
     * @param objectName the base name of the object
     * @param cmrField the CMR field whose FK columns are assigned
     */
	public String assignCMRFieldFKColumns(String objectName, String cmrField) 
		throws CodeGenerationException 
	{	
		StringBuffer source = new StringBuffer();
	
		// FK columns are translated to this bean's variable names before assignment, because
		// assignToVars works on variable names.
		List fkColumns = new ArrayList();
		Iterator itr = bean.getForeignKeyColNames(cmrField).iterator();
		while (itr.hasNext()) {
			String column = (String)itr.next();
			fkColumns.add(bean.variableForField(cmrField,column));
		}

        assignToVars(source, objectName, true, fkColumns, 1, true);

        // mark each FK column as loaded
        Iterator fkColumnIter = fkColumns.iterator();
        while(fkColumnIter.hasNext()) {
            String fkColumn = (String)fkColumnIter.next();
            
            // An FK column that has no isLoaded slot of its own is marked through the slot of its
            // CMR field instead.
            if (fieldNameToIsModifiedIndex.get(fkColumn) != null) {
                source.append(objectName+"."+isLoadedVar()+
                              "["+fieldNameToIsModifiedIndex.get(fkColumn)+"]");
            } 
            else {
                source.append(objectName+"."+isLoadedVar()+
							  "["+fieldNameToIsModifiedIndex.get(cmrField)+"]");
            }
            
            source.append(" = true;"+EOL);
        }
        
		return source.toString();
	}

	//=============================================================
    /**
     * <p>Assigns the primary key fields and marks them as loaded.</p>
     *
     * @param objectName the base name of the object
     */
	public String assignCMRFieldPKColumns(String objectName) 
		throws CodeGenerationException 
	{	
		StringBuffer source = new StringBuffer();
    
		List pkColumns = new ArrayList();
		// The key field names are copied into a new list before they are handed to assignToVars.
		pkColumns.addAll(bd.getPrimaryKeyFieldNames());
    
        assignToVars(source, objectName, true, pkColumns, 1, true);
        
        // mark each PK column as loaded
        Iterator pkColumnIter = pkColumns.iterator();
        while(pkColumnIter.hasNext()) {
            String pkColumn = (String)pkColumnIter.next();
            source.append(objectName+"."+isLoadedVar()+
                          "["+fieldNameToIsModifiedIndex.get(pkColumn)+"]");
            source.append(" = true;"+EOL);
        }

		return source.toString();
	}

    //=============================================================
	public String assignCmrIsLoadedFalse() {
		StringBuffer source = new StringBuffer();
		
		Iterator fields = bean.getAllFieldNames().iterator();
		// Same leading-newline rule as addBeanToRelationships.
		if(fields.hasNext()) { source.append(EOL); }
		while(fields.hasNext()) {
            String field = (String)fields.next();
            String cmrVariable = isCmrLoadedVarName(field);
			// The loaded flag is reset for every field name the bean returns, not only for CMR
			// fields.
			source.append(cmrVariable+" = false;");
			source.append(EOL);
		}
        
        return source.toString();
    }

    //=============================================================
	public String assignEjbSelectFieldCollResultVar() {
		Class fieldClass = curFinder.getSelectFieldClass();
		// Collection results cannot hold primitives, so a primitive select field is read into its
		// wrapper class.
		if (fieldClass.isPrimitive())
			fieldClass = ClassUtils.getObjectClass(fieldClass);
		return assignEjbSelectFieldResultVar(fieldClass);
	}

	//=============================================================
	public String assignEjbSelectFieldResultVar() {
		return assignEjbSelectFieldResultVar(curFinder.getReturnClassType());
	}

    //-------------------------------------------------------------
	public String assignEjbSelectFieldResultVar(Class fieldClass) {
		StringBuffer source = new StringBuffer();

		// The select result is always read from column 1 of the result set.
		source.append("    "+ejbSelectFieldResultVar()+" = "+
					  resultSetToVariable(1, fieldClass)+";");

		// SQL NULL can be restored only for reference types. A primitive result keeps whatever the
		// ResultSet getter returned, which JDBC defines as 0 or false for NULL.
		if (!fieldClass.isPrimitive()) {
			source.append("  if (").append(rsVar()).append(".wasNull()) { ");
			source.append(ejbSelectFieldResultVar()).append(" = null; }").append(EOL);
		}
		return source.toString();
	}

	//=============================================================
	public String assignFkVarForField() {
		StringBuffer source = new StringBuffer();

		Iterator columns = bean.getForeignKeyColNames(curField).iterator();
		while(columns.hasNext()) {
			String column = (String) columns.next();

			String field = bean.getRelatedPkFieldName(curField, column);

			source.append(fkVar() + "." + field);

			RDBMSBean relatedBean=bean.getRelatedRDBMSBean(curField);
			CMPBeanDescriptor cbd=relatedBean.getCMPBeanDescriptor();
			Class fieldClass = cbd.getFieldClass(field);
			String fieldClassName = fieldClass.getName();
			// Each field of the new key object is filled from this bean's FK variable for the
			// matching column, passed through the conversion chosen for the key field's class.
			source.append(" = " + "this" + "." + bean.variableForField(curField, column) + lookupConvert(classLookup(fieldClassName)) + ";");

			source.append(EOL);
		}

		return source.toString();
	}

	//=============================================================
	public String assignFkVarsFkField_forField() throws CodeGenerationException {

		StringBuffer source = new StringBuffer();
		// Foreign primary key fields produce no code at all, so the result is then an empty
		// string.
		if (!bean.isForeignPrimaryKeyField(curField)) {

			boolean fieldIsComplexFk    = false;
			if(!bean.isRemoteField(curField)) {
				CMPBeanDescriptor fieldBd = bean.getRelatedDescriptor(curField);
				Class fieldBdPkClass = fieldBd.getPrimaryKeyClass();
				String fieldBdPkClassName = fieldBdPkClass.getName();

				if(fieldBd.hasComplexPrimaryKey()) {

					fieldIsComplexFk = true;

					// fk = (PkClassName) field.getPrimaryKey();
					source.append(declareFkVarForField());
					// The related bean's primary key is fetched once into the FK variable. Each FK
					// column is then copied out of its public fields.
					source.append(fkVar() + " = " + "(" + fieldBdPkClassName + ")" + fieldVarForField() + ".getPrimaryKey();" + EOL);

					java.lang.reflect.Field field;
					String variableName, fieldName;

					Iterator columns = bean.getForeignKeyColNames(curField).iterator();

					while(columns.hasNext()) {
						String column = (String) columns.next();

						variableName = bean.variableForField(curField, column);

						fieldName = bean.getRelatedPkFieldName(curField, column);

						field = null;

						// Class.getField finds only public fields, including inherited ones. A
						// missing or non-public key field stops code generation with an
						// AssertionError that carries the cause's stack trace.
						try {
							field = fieldBdPkClass.getField(fieldName);
						} catch(Exception e) {
							// the pk class lacks a field the code generation refers to
							throw new weblogic.utils.AssertionError("Unable to access field '" + fieldName + "' in class '" + fieldBdPkClassName + "'. " + StackTraceUtils.throwable2StackTrace(e));
						}

						source.append(assignPkFieldToVariable(variableName, fkVar(), field));
					}

				}

			}

			// This path is taken for a simple related key and for every remote field. Only the
			// first foreign-key column is assigned, from the whole primary key object.
			if(!fieldIsComplexFk ) {
				String column = (String) bean.getForeignKeyColNames(curField).iterator().next();

				String variableName = bean.variableForField(curField, column);

				Class c = (Class) variableToClass.get(variableName);
				String varClassName = ClassUtils.classToJavaSourceType(c);

				source.append(variableName + " = ");

				// Cast the primary key to the type of the variable
				source.append("(" + varClassName + ")");

				source.append(fieldVarForField() + ".getPrimaryKey();" + EOL);
			}

			// When the FK columns are also mapped to CMP fields, each of those CMP fields is
			// flagged modified, so that the columns are written. Otherwise the CMR field's own
			// flag is set.
			if (bean.isForeignCmpField(curField)) {
				Iterator modfields_itr = bean.getForeignKeyColNames(curField).iterator();
				while(modfields_itr.hasNext()) {

					String col = (String) modfields_itr.next();
					String field = bean.getCmpFieldForColumn(col);

					source.append(isModifiedVar(field) + " = true;"+EOL);

				}
			} else {
				source.append(isModifiedVarForField() + " = true;"+EOL);
			}

		}

		return source.toString();
	}

	//=============================================================
	public String assignFkVarsNull_forField() throws CodeGenerationException {

		StringBuffer source = new StringBuffer();

		// Foreign primary key fields produce no code here either.
		if (!bean.isForeignPrimaryKeyField(curField)) {

			String variableName;

			Iterator columns = bean.getForeignKeyColNames(curField).iterator();

			while(columns.hasNext()) {
				String column = (String) columns.next();

				variableName = bean.variableForField(curField, column);

				source.append(variableName+" = null;"+EOL);

			}

			// Same modified-flag rule as assignFkVarsFkField_forField, applied after every FK
			// variable is set to null.
			if (bean.isForeignCmpField(curField)) {
				Iterator modfields_itr = bean.getForeignKeyColNames(curField).iterator();
				while(modfields_itr.hasNext()) {

					String col = (String) modfields_itr.next();
					String field = bean.getCmpFieldForColumn(col);

					source.append(isModifiedVar(field) + " = true;"+EOL);

				}
			} else {
				source.append(isModifiedVarForField() + " = true;"+EOL);
			}

		}

		return source.toString();
	}

    /**
     * Generates code that assigns the current group's columns from the
     * result set to the given bean variable and marks them as loaded.
     */
    public String assignGroupColumns(String bean_variable, boolean assigningBean)
        throws CodeGenerationException {
        StringBuffer buff = new StringBuffer();
        List vars = new ArrayList();
        Set columnNames = new HashSet();
        Set cmpFields = new TreeSet();

        // When assigning a bean, pk fields go first in vars so that they are read ahead of the
        // group fields.
        if (assigningBean) {
            // add pk fields first
            vars.addAll(bd.getPrimaryKeyFieldNames());

            // In the generated code the pk columns are read from the result set only when no pk is
            // known yet. Otherwise the bean takes the existing pk.
            buff.append(new StringBuffer().append("if (").append(pkVar())
                .append(" == null) {").append(EOL).toString());
            assignToVars(buff, bean_variable, true, vars, 1, true);
            // otherwise set the primary key from the existing pk
            buff.append(new StringBuffer().append("} else {").append(EOL)
                .toString());
            buff.append(new StringBuffer().append(beanVar())
                .append(".__WL_setPrimaryKey((").append(pk_class()).append(
                    ") ").append(pkVar()).append(");").append(EOL).toString());
            buff.append(new StringBuffer().append("}").append(EOL).toString());
        }

        // now add group specific fields - don't add the primary key fields
        // back in
        for (Iterator it = new TreeSet(curGroup.getCmpFields()).iterator();
            it.hasNext();) {
            String nextField = ((String) it.next());
            // Skips group fields that are also pk fields, so a pk column is not assigned twice.
            if (!vars.contains(nextField)) {
                vars.add(nextField);
            }
        }

        // sorted copy of the field names
        cmpFields.addAll(vars);

        // populate the column name set for lookups in the sections below
        for (Iterator it = cmpFields.iterator(); it.hasNext();) {
            String nextField = ((String) it.next());
            columnNames.add(bean.getCmpColumnForField(nextField));
        }

        // now add group specific cmr fields
        for (Iterator i = curGroup.getCmrFields().iterator(); i.hasNext();) {
            // for each foreign key, see if it has already been assigned
            // by the pk or a group cmp column assignment statement.
            String fieldName = ((String) i.next());
            List foreignKeyNames = bean.getForeignKeyColNames(fieldName);

            for (Iterator j = foreignKeyNames.iterator(); j.hasNext();) {
                String nextFKName = (String) j.next();

                // columnNames holds the columns already read for cmp fields. A foreign key that
                // shares a column with a cmp field is read only once, through that cmp field.
                if (!columnNames.contains(nextFKName)) {
                    // this foreign key column isn't assigned by a previous statement
                    // yet, so we'll need to set it here.
                    String assignedVar = bean.variableForField(fieldName,
                        nextFKName);
                    // Unlike the cmp entries, this adds the generated variable name for the fk
                    // column, not a field name.
                    vars.add(assignedVar);
                }
            }
        }

        // var list is now initialized, so do assignment
        if (assigningBean) {
            // pk columns were assigned above, so start after them
            vars.removeAll(bd.getPrimaryKeyFieldNames());
            // The pk columns take the first result-set positions, so the remaining columns are
            // read from 1 + pk count. With a two-field key, the first group column is read from
            // index 3.
            assignToVars(buff, bean_variable, true, vars,
                1 + bd.getPrimaryKeyFieldNames().size(), true);
        } else {
            assignToVars(buff, bean_variable, true, vars, 1, true);
        }

        // mark the loaded fields
        for (Iterator it = cmpFields.iterator(); it.hasNext();) {
            String nextField = ((String) it.next());
            buff.append(new StringBuffer().append(bean_variable).append(".")
                .append(isLoadedVar()).append("[").append(fieldNameToIsModifiedIndex
                    .get(nextField)).toString());
            buff.append(new StringBuffer().append("]").append(" = true;")
                .append(EOL).toString());
        }

        // set foreign key indices
        for (Iterator it = curGroup.getCmrFields().iterator();
                it.hasNext();) {
            String nextField = ((String) it.next());
            // Only the first foreign-key column of each cmr field is checked. If it is already a
            // cmp column, the cmp loop above has set its loaded flag.
            String fkColName = (String) bean.getForeignKeyColNames(nextField)
                .iterator().next();

            if (!columnNames.contains(fkColName)) {
                // foreign key was newly-assigned
                fkColName = bean.variableForField(nextField, fkColName);
                // The flag index is found by mapping the fk variable back to its field through
                // variableToField and then through fieldNameToIsModifiedIndex.
                buff.append(new StringBuffer().append(bean_variable).append(".")
                    .append(isLoadedVar()).append("[").append(fieldNameToIsModifiedIndex
                        .get((String) variableToField.get(fkColName))).append(
                        "]").toString());
                buff.append(new StringBuffer().append(" = true;").append(EOL)
                    .toString());
            }
        }

        // No EOL is appended after this statement.
        buff.append(new StringBuffer().append(bean_variable).append(".")
            .append(beanIsLoadedVar()).append(" = true;").toString());

        return buff.toString();
    }

    /**
     * Assigns the group columns to the bean variable.
     */
    public String assignGroupColumnsToBean() throws CodeGenerationException {
        return assignGroupColumns(beanVar(), true);
    }

    /**
     * Assigns the group columns to "this".
     */
    public String assignGroupColumnsToThis() throws CodeGenerationException {
        return assignGroupColumns("this", false);
    }

    public String assignHomeVars() throws CodeGenerationException {
        StringBuffer homeVars = new StringBuffer();

        boolean foundRemote = false;

        //If there's a remote
        Iterator remoteItor = bean.getRemoteFieldNames().iterator();
        // Probing with hasNext() does not advance the iterator, so the loop below still sees the
        // first remote field. The opening "try {" is emitted only when at least one remote field
        // exists.
        if (remoteItor.hasNext()) {
            homeVars.append("try {");
            foundRemote = true;
            homeVars.append(new StringBuffer().append("if (")
                .append(verboseVar()).append(") {").append(EOL).toString());
            homeVars.append(new StringBuffer().append("Context ctx = (Context)")
                .append(jctxVar()).append(".lookup(\"java:comp/env\");")
                .append(EOL).toString());
            homeVars.append(new StringBuffer().append(
                    "Debug.assertion(ctx!=null);").append(EOL).toString());
            homeVars.append(new StringBuffer().append(
                    "Debug.say(\"Listing contents of java:comp/env\");")
                .append(EOL).toString());
            homeVars.append(new StringBuffer().append(
                    "NamingEnumeration nenum = ctx.list(\"\");").append(EOL)
                .toString());
            homeVars.append(new StringBuffer().append(
                    "while (nenum.hasMore()) {").append(EOL).toString());
            homeVars.append(new StringBuffer().append(
                    "NameClassPair ncp = (NameClassPair)nenum.next();")
                .append(EOL).toString());
            homeVars.append(new StringBuffer().append(
                    "Debug.say(\"name bound- \" + ncp.getName());").append(EOL)
                .toString());
            homeVars.append(new StringBuffer().append("}").append(EOL)
                .toString());
            homeVars.append(new StringBuffer().append("}").append(EOL)
                .toString());
        }

        while (remoteItor.hasNext()) {
            String fieldName = (String) remoteItor.next();
            EjbEntityRef entityRef = bean.getEjbEntityRef(fieldName);

            homeVars.append(new StringBuffer().append("if (").append(
                    verboseVar()).append(") {").append(EOL).toString());
            homeVars.append(new StringBuffer().append(
                    "Debug.say(\"Looking up name- ").append(entityRef
                        .getEjbRefName()).append("\");").append(EOL).toString());
            homeVars.append(new StringBuffer().append("}").append(EOL)
                .toString());

            homeVars.append(new StringBuffer().append(homeVar(fieldName))
                .append(" = (").append(entityRef.getHome()).append(")")
                .toString());
            homeVars.append(new StringBuffer().append(jctxVar()).append(
                    ".lookup(\"java:comp/env/").toString());
            homeVars.append(new StringBuffer().append(entityRef.getEjbRefName())
                .append("\");").append(EOL).toString());
        }

        // This closes the "try {" opened above. Both depend on foundRemote, so the generated
        // braces always balance.
        if (foundRemote) {
            homeVars.append(parse(getProductionRule("standardCatch")));
        }

        return homeVars.toString();
    }

    /**
     * Generates code that assigns the relationship finder, ejbSelect and
     * bean-manager variables.
     */
    public String assignManagerVars() throws CodeGenerationException {
        StringBuffer assignVars = new StringBuffer();
        boolean foundOne = false;

        for (Iterator it = bean.getAllFieldNames().iterator(); it.hasNext();) {
            String fieldName = (String) it.next();

            // The non-short-circuit | joins the two && terms. The whole test is true for a
            // non-remote field with a one-to-one, one-to-many or many-to-many relation.
            if (!bean.isRemoteField(fieldName) && (bean.isOneToOneRelation(
                        fieldName) || bean.isOneToManyRelation(fieldName)) |
                    !bean.isRemoteField(fieldName) &&
                    bean.isManyToManyRelation(fieldName)) {
                String returnBeanClassName = bean.getRelatedBeanClassName(
                    fieldName);
                String finderName = bean.finderMethodName(bd, fieldName);

                // Many-to-many relations use the internal ejbSelect name with a single Object
                // parameter. The other relations use the finder name with the primary field
                // classes.
                if (bean.isManyToManyRelation(fieldName)) {
                    finderName = MethodUtils.convertToEjbSelectInternalName(
                            finderName);
                } else {
                    finderName = MethodUtils.convertToFinderName(finderName);
                }

                assignVars.append(new StringBuffer().append(finderVarName(
                        fieldName)).append(" = ").append(returnBeanClassName)
                    .append(".class.getMethod(\"").append(finderName).append(
                        "\", ").toString());

                // many-to-many finders take an Object key; the others take
                // the primary field classes
                if (bean.isManyToManyRelation(fieldName)) {
                    assignVars.append(" new Class[] { Object.class } ");
                } else {
                    assignVars.append(primaryFieldClassesArray(fieldName));
                }

                assignVars.append(new StringBuffer().append(");").append(EOL)
                    .toString());
                foundOne = true;
            }
        }

        // Process all the ejbSelect queries.
        for (Iterator it = finderList.iterator(); it.hasNext();) {
            Finder finder = ((Finder) it.next());

            // Only finders of query type 2 or 4 get a reflective Method lookup. Each needs a
            // target bean that is also present in beanMap, and if either is missing code
            // generation aborts.
            if (finder.getQueryType() == 4 ||
                    finder.getQueryType() == 2) {
                RDBMSBean targetBean = finder.getSelectBeanTarget();

                if (targetBean == null) {
                    //Got a null target bean
                    EJBTextTextFormatter text = new EJBTextTextFormatter();
                    throw new CodeGenerationException(text.gotNullXForFinder(
                            "getSelectBeanTarget", finder.toString()));
                }

                CMPBeanDescriptor targetBd = (CMPBeanDescriptor) beanMap.get(targetBean
                        .getEjbName());

                if (targetBd == null) {
                    EJBTextTextFormatter text = new EJBTextTextFormatter();
                    throw new CodeGenerationException(text
                        .gotNullBeanFromBeanMap(targetBean.getEjbName()));
                }

                String targetBeanClass = targetBd.getGeneratedBeanClassName();

                foundOne = true;
                assignVars.append("  ");
                assignVars.append(ejbSelectMDName(finder.getName()));
                assignVars.append(" = ");
                assignVars.append(EOL);
                assignVars.append("    ");
                assignVars.append(targetBeanClass);
                assignVars.append(".class.getMethod(\"");
                assignVars.append(ejbSelectMDName(finder.getName()));
                assignVars.append("\", ");
                assignVars.append(EOL);
                assignVars.append("         ");
                // add signature
                assignVars.append("new Class[] { ");

                StringBuffer paramTypes = new StringBuffer();
                for (Iterator k =
                            finder.getExternalMethodAndInEntityParmList()
                            .iterator();
                        k.hasNext();) {
                    ParamNode mn = (ParamNode) k.next();
                    paramTypes.append(mn.getParamClass().getName());
                    paramTypes.append(".class, ");
                    paramTypes.append(EOL);
                }

                // drop the trailing separator
                if (paramTypes.length() > 2) {
                    paramTypes.setLength(paramTypes.length() - 2);
                }

                assignVars.append(paramTypes.toString());
                assignVars.append("} );");
                assignVars.append(new StringBuffer().append(EOL).append(EOL)
                    .toString());
            }
        } // for each finder

        // One assignment is made per declared manager variable. When the debug flag is set, the
        // generated code also asserts that the bmMap entry is not null.
        for (Iterator it = declaredManagerVars.keySet().iterator();
                it.hasNext();) {
            String beanVarName = (String) it.next();
            String bmMapKey = (String) declaredManagerVars.get(beanVarName);

            assignVars.append(new StringBuffer().append(bmVar(beanVarName))
                .append(" = ").toString());
            assignVars.append("(CMPBeanManager)bmMap.get(\"");
            assignVars.append(bmMapKey);
            assignVars.append(new StringBuffer().append("\");").append(EOL)
                .toString());
            assignVars.append(new StringBuffer().append("if (").append(
                    debugVar()).append(") Debug.assertion(bmMap.get(\"")
                .toString());
            assignVars.append(bmMapKey);
            assignVars.append(new StringBuffer().append("\")!=null);")
                .append(EOL).append(EOL).toString());
            foundOne = true;
        }

        // The try prefix and the standardCatch suffix are added only when something was generated.
        // With nothing to assign, the result is an empty string rather than an empty try/catch.
        if (foundOne) {
            assignVars.insert(0, "try {");
            assignVars.append(parse(getProductionRule("standardCatch")));

            return assignVars.toString();
        } else {
            // nothing to assign
            return "";
        }
    }

    /**
     * The offset is kept as an Integer object and unwrapped by assignOffsetVar into a local int.
     */
    public String assignOffsetIntObjVar(int offset) {
        return new StringBuffer().append(offsetIntObjVar()).append(" = new Integer(")
            .append(offset).append(");").append(EOL).toString();
    }

    public String assignOffsetVar() {
        return new StringBuffer().append("int ").append(offsetVar()).append(" = ")
            .append(offsetIntObjVar()).append(".intValue();").append
            (EOL).toString();
    }

    /**
     * Primitive fields are wrapped in their wrapper class and reference fields are used as is. For
     * an int field id read from "pk", this yields "var = new Integer(pk.id);".
     */
    public String assignPkFieldToVariable(String var, String from, Field field) {
        Class modifierType = field.getType();
        String inner_rhs =
            new StringBuffer().append(from).append(".").append(field.getName())
            .toString();
        String rhs;

        if (modifierType.isPrimitive()) {
            if (modifierType == boolean.class) {
                rhs = new StringBuffer().append("new Boolean(").append(inner_rhs)
                    .append(")").toString();
            } else if (modifierType == byte.class) {
                rhs = new StringBuffer().append("new Byte(").append(inner_rhs)
                    .append(")").toString();
            } else if (modifierType == char.class) {
                rhs = new StringBuffer().append("new Character(").append
                        (inner_rhs).append(")").toString();
            } else if (modifierType == double.class) {
                rhs = new StringBuffer().append("new Double(").append(inner_rhs)
                    .append(")").toString();
            } else if (modifierType == float.class) {
                rhs = new StringBuffer().append("new Float(").append(inner_rhs)
                    .append(")").toString();
            } else if (modifierType == int.class) {
                rhs = new StringBuffer().append("new Integer(").append(inner_rhs)
                    .append(")").toString();
            } else if (modifierType == long.class) {
                rhs = new StringBuffer().append("new Long(").append(inner_rhs)
                    .append(")").toString();
            } else if (modifierType == short.class) {
                rhs = new StringBuffer().append("new Short(").append(inner_rhs)
                    .append(")").toString();
            } else {
                // Reached only by a primitive not listed above, which among field types leaves
                // nothing but void.
                throw new weblogic.utils.AssertionError(
                    "Missing primitive in CommonRules.assignPkFieldToVariable");
            }
        } else {
            rhs = inner_rhs;
        }

        return new StringBuffer().append(var).append(" = ").append(rhs).append (
            ";").append(EOL).toString();
    }

    /**
     * A complex pk is copied field by field. A simple pk copies the single field and appends no
     * EOL. The simple case needs at least one pk field, or next() throws at generation time.
     */
    public String assignPkFieldsToPkVar() {
        StringBuffer retval = new StringBuffer();
        Iterator it = bd.getPrimaryKeyFieldNames().iterator();

        if (bd.hasComplexPrimaryKey()) {
            while (it.hasNext()) {
                String nextField = (String) it.next();
                retval.append(new StringBuffer().append(pkVar()).append(".").append(
                        nextField).append(" = ").append("this.").append(
                        nextField).append(";").append(EOL).toString());
            }
        } else {
            retval.append(new StringBuffer().append(pkVar()).append(" = ")
                .append("this.").append((String) it.next()).append(";").toString());
        }

        return retval.toString();
    }

    /**
     * This is the mirror of assignPkFieldsToPkVar, with the same rules for complex and simple
     * keys.
     */
    public String assignPkVarToPkFields() {
        StringBuffer retval = new StringBuffer();
        Iterator it = bd.getPrimaryKeyFieldNames().iterator();

        if (bd.hasComplexPrimaryKey()) {
            while (it.hasNext()) {
                String nextField = (String) it.next();
                retval.append(new StringBuffer().append("this.").append (
                        nextField).append(" = ").append(pkVar()).append(".")
                    .append(nextField).append(";").append(EOL).toString());
            }
        } else {
            retval.append(new StringBuffer().append("this.").append (
                    (String) it.next()).append(" = ").append(pkVar()).append(";")
                .toString());
        }

        return retval.toString();
    }

    public String assignRSToPkVar() throws CodeGenerationException {
        StringBuffer buff = new StringBuffer();
        ArrayList pkFieldsToAssign = new ArrayList(bd
            .getPrimaryKeyFieldNames());

        // The boolean tells assignToVars whether to assign fields of pkVar or pkVar itself,
        // reading from column 1 in both cases.
        if (bd.hasComplexPrimaryKey()) {
            assignToVars(buff, pkVar(), true, pkFieldsToAssign, 1, false);
        } else {
            assignToVars(buff, pkVar(), false, pkFieldsToAssign, 1, false);
        }

        return buff.toString();
    }

    /**
     * Generates code that stores one row of the current finder's result.
     */
    public String assignResultVar() throws CodeGenerationException {
        // curFinder must be set before this is called. The null check runs only with debug
        // enabled, so otherwise a null curFinder fails on the next use.
        if (debug.isEnabled()) {
            Debug.assertion(curFinder != null);
        }

        StringBuffer buff = new StringBuffer();

        if (curFinder.finderLoadsBean()) {
            String fgName = curFinder.getGroupName();

            // curGroup is set here for this row's code and is cleared again before the method
            // returns.
            curGroup = bean.getFieldGroup(fgName);

            boolean cachingSpecified = false;
            String curCaching = curFinder.getCachingName();

            if (curCaching != null) {
                curRelationshipCaching = bean.getRelationshipCaching(curCaching);

                if (curRelationshipCaching != null) {
                    Iterator relCachI = curRelationshipCaching
                        .getCachingElements().iterator();
                    // Caching counts as specified only when the named caching exists and has at
                    // least one caching element.
                    cachingSpecified = relCachI.hasNext();
                }
            }

            buff.append(EOL);
            buff.append(new StringBuffer().append("Integer ").append
                    (offsetIntObjVar()).append(" = new Integer(0);").append
                    (EOL).toString());
            buff.append(new StringBuffer().append("Object ").append(pkVar())
                .append(" = ").append(getPKFromRSMethodName()).append
                    (getPKFromRSMethodParams()).append(EOL)
                .toString());

            buff.append(new StringBuffer().append(eoVar()).append(" = null;")
                .append(EOL).toString());

            buff.append(new StringBuffer().append("if (").append(pkVar()).append
                    (" != null) { ").append(EOL).toString());

            // with relationship caching, skip beans already in the pk map
            if (cachingSpecified) {
                buff.append(new StringBuffer().append("if (!").append(pkMapVar())
                    .append(".containsKey(").append(pkVar()).append(
                        ")) {").append(EOL).toString());
            }

            // A findByPrimaryKey allocates a fresh bean and inserts it into the finder cache.
            // Other finders build the bean from the row and resolve the eo from the bean or the
            // pk.
            if (curFinder.isFindByPrimaryKey()) {
                buff.append(allocateBeanVar());
                buff.append(invokeLoadGroupFromRSMethod() + EOL);
                buff.append(new StringBuffer().append(eoVar()).append(" = ")
                    .append(pmVar()).append(".finderCacheInsert(").append(beanVar())
                    .append(", __WL_getIsLocal());").append(EOL).toString());
            } else {
                buff.append(getBeanFromRS());

                buff.append(new StringBuffer().append(eoVar()).append(" = ")
                    .append(pmVar()).append(".finderGetEoFromBeanOrPk(").append(
                        beanVar()).append(", ").append(pkVar()).append(
                        ", __WL_getIsLocal());").append(EOL).toString());
            }

            buff.append(new StringBuffer().append("if (").append(verboseVar())
                .append(") Debug.say(\"bean after finder load: \" + __WL_bean);")
                .append(EOL).toString());

            if (curFinder.isMultiFinder()) {
                if (curFinder.isSetFinder()) {
                    // With SQL DISTINCT the database already removes duplicates, so each eo is
                    // added directly. Otherwise setVar filters on pk, so rows with pks A, B, A
                    // give the ordered set A, B.
                    if (curFinder.getSqlSelectDistinct()) {
                        buff.append(new StringBuffer().append(orderedSetVar())
                            .append(".add(").append(eoVar()).append(");").append
                            (EOL)
                            .toString());
                    } else {
                        buff.append(new StringBuffer().append("if (").append(
                                setVar()).append(".add(").append(beanVar()).append(
                                ".__WL_getPrimaryKey())) {").append(EOL)
                            .toString());
                        buff.append(new StringBuffer().append(orderedSetVar())
                            .append(".add(").append(eoVar()).append(");")
                            .append(EOL).toString());
                        buff.append(new StringBuffer().append("}").append (
                                EOL).toString());
                    }
                } else if (curFinder.isSelectDistinct()) {
                    // A non-set finder marked select-distinct is de-duplicated on pk in generated
                    // code before adding to the collection.
                    buff.append(new StringBuffer().append("if (").append(
                            setVar()).append(".add(").append(beanVar()).append(
                            ".__WL_getPrimaryKey())) {").append(EOL)
                        .toString());
                    buff.append(new StringBuffer().append(colVar()).append(".add(")
                        .append(eoVar()).append(");").append(EOL).toString());
                    buff.append(new StringBuffer().append("}").append(EOL)
                        .toString());
                } else {
                    buff.append(new StringBuffer().append(colVar()).append(".add(")
                        .append(eoVar()).append(");").append(EOL).toString());
                }
            }

            buff.append(new StringBuffer().append("Object __WL_retVal = ")
                .append(pkMapVar()).append(".put(").append(pkVar()).append(
                    ", ").append(beanVar()).append(");").append(EOL).toString());

            // a repeated pk in a single-object finder marks the result as multiple
            if (!cachingSpecified && !curFinder.isMultiFinder()) {
                buff.append(new StringBuffer().append("if (__WL_retVal!=null) ")
                    .append(isMultiVar()).append("=true;").append(EOL).toString());
            }

            if (cachingSpecified) {
                buff.append(new StringBuffer().append("} else {").append(EOL)
                    .toString());
                buff.append(new StringBuffer().append(beanVar()).append(" = (")
                    .append(getGeneratedBeanClassName()).append(") ").append(
                        pkMapVar()).append(".get(").append(pkVar()).append(")")
                    .append(";").append(EOL).toString());
                buff.append(new StringBuffer().append(eoVar()).append(" = ")
                    .append(pmVar()).append(".finderGetEoFromBeanOrPk(").append(
                        beanVar()).append(", ").append(pkVar()).append(
                        ", __WL_getIsLocal());").append(EOL).toString());
                buff.append(new StringBuffer().append("}").append(EOL)
                    .toString());
            }

            buff.append(new StringBuffer().append("}").append(EOL).append(EOL)
                .toString());

            if (cachingSpecified) {
                buff.append(new StringBuffer().append(invokeEagerCachingMethods())
                    .append(EOL).toString());
            }

            // reset curGroup
            curGroup = null;
        } else {
            // no beans are being loaded, so create the complex pk from
            // the pk fields and set the multi-query vars
            if (bd.hasComplexPrimaryKey()) {
                buff.append(pkVar()).append(" = new ").append(pk_class())
                    .append("();").append(EOL);
            }

            assignToVars(buff, pkVar(), bd.hasComplexPrimaryKey(), pkFieldNames,
                1, false);

            if (curFinder.isMultiFinder()) {
                if (curFinder.isSetFinder()) {
                    if (curFinder.getSqlSelectDistinct()) {
                        buff.append(new StringBuffer().append(orderedSetVar())
                            .append(".add(").append(pkVar()).append(");")
                            .toString());
                    } else {
                        buff.append(new StringBuffer().append("if (").append(
                                setVar()).append(".add(").append(pkVar())
                            .append(")) {").append(EOL).toString());
                        buff.append(new StringBuffer().append(orderedSetVar())
                            .append(".add(").append(pkVar()).append(");")
                            .append(EOL).toString());
                        buff.append(new StringBuffer().append("}").append (
                                EOL).toString());
                    }
                } else if (curFinder.isSelectDistinct()) {
                    buff.append(new StringBuffer().append("if (").append(
                            setVar()).append(".add(").append(pkVar()).append(
                            ")) {").append(EOL).toString());
                    buff.append(new StringBuffer().append(colVar()).append(".add(")
                        .append(pkVar()).append(");").append(EOL).toString());
                    buff.append(new StringBuffer().append("}").append(EOL)
                        .toString());
                } else {
                    buff.append(new StringBuffer().append(colVar()).append(".add(")
                        .append(pkVar()).append(");").toString());
                }
            }

            buff.append(new StringBuffer().append("if (").append(pkVar()).append
                    (" != null) {").toString());

            buff.append(new StringBuffer().append("Object __WL_retVal = ")
                .append(pkMapVar()).append(".put(").append(pkVar()).append(
                    ", ").append(pkVar()).append(");").append(EOL).toString());

            // a repeated pk in a single-object finder marks the result as multiple
            if (!curFinder.isMultiFinder()) {
                buff.append(new StringBuffer().append("if (__WL_retVal!=null) ")
                    .append(isMultiVar()).append("=true;").append(EOL).toString());
            }

            buff.append(new StringBuffer().append("}").append(EOL).toString());
        }

        return buff.toString();
    }
  
  
  /**
   * Appends to <code>sb</code> a snippet of Java code assigning the
   * values of the listed variables from an <code>SQLResultSet</code>.
   *
   * @param varList List of variables to be assigned from the result set.
   * @param qualifyVars If true, <code>varName</code> will be qualified
   * with the field names (e.g. <pre>beanName.fieldName</pre>). Otherwise,
   * <code>varName</code> is used by itself (e.g. <pre>varName</pre>)
   */
  private void assignToVars (StringBuffer sb,
                             String varName,
                             boolean qualifyVars,
                             List varList,
                             int iter,
                             boolean checkModified)
    throws CodeGenerationException 
  {
    // Each variable consumes one result set column, and iter is that column's index. The order of
    // varList must therefore match the column order of the SELECT the generated code reads from.
    Iterator i = varList.iterator();
    int order = varList.size();
    while (i.hasNext()) {
      String var = (String)i.next();    // string var name
      Class vc = getVariableClass(var); 
      String targetVar = null;
      if (qualifyVars)
        targetVar = new StringBuffer()
          .append(varName).append(".").append(var).toString();
      else
        targetVar = varName;
      String rsToVar = getFromResultSet(iter, vc);

    // check if bean is loaded, before updating variable
      if (checkModified) {
        sb.append(checkFieldNotModifiedOrLoaded(varName, 
                                                (String) variableToField.get(var)));
      }

      // Fields with a special column type are handled on their own.
      if (bean.hasCmpColumnType(var) && 
        !("SybaseBinary".equals(bean.getCmpColumnTypeForField(var))) &&
        !("LongString".equals(bean.getCmpColumnTypeForField(var)))) {
        if (bean.isOracleBlobCmpColumnTypeForField(var) ||
            bean.isOracleClobCmpColumnTypeForField(var)) {
          this.curField = var;
          sb.append(new StringBuffer().append("\n")
                    .append(setBlobClobForInputMethodName())
                    .append("(").append(this.rsVar())
                    .append(",").append(varName).append(");").toString());
        }
        sb.append(new StringBuffer().append("}").append(EOL).toString());
        // The continue skips the closing block and the increment at the loop end, so the column
        // index is advanced here and the brace is appended here.
        iter++;
        continue;
      } else {
    
      // if this variable not a valid type, byte it out

      if(!ClassUtils.isValidSQLType(vc))
      {
        sb.append(new StringBuffer()
                  .append("byte[] byteArray = ")
                  .append(rsToVar).append(";").append(EOL).toString()
                  );
        sb.append(new StringBuffer()
                  .append("if (")
                    .append(verboseVar())
                  .append(") {").append(EOL).toString());
        sb.append(new StringBuffer()
                  .append("Debug.say(\"returned bytes\" + byteArray );")
                  .append(EOL).toString());
        sb.append(new StringBuffer()
                    .append("if (byteArray!=null) {").append(EOL).toString());  
        sb.append(new StringBuffer()
                    .append("Debug.say(\"length- \" + byteArray.length);")
                    .append(EOL).toString());  
        sb.append(new StringBuffer()
                    .append("}").append(EOL).toString());  
        sb.append(new StringBuffer()
                  .append("}").append(EOL).toString()); 
       sb.append(new StringBuffer()
                  .append("if (").append(rsVar())
                    .append(".wasNull() || byteArray==null ||"
                            + " byteArray.length==0) { ")
                  .append(EOL).toString());       
       sb.append(new StringBuffer()
                  .append(targetVar).append(" = null;")
                  .append(EOL).toString());
        // For optimistic beans the snapshot records what was read, so a later verify can compare
        // against it. The raw byte array is the snapshot for serialized values.
        if (checkModified && bd.isOptimistic()
          && doSnapshot(var)) {
          // remember the snapshot
          sb.append(new StringBuffer()
              .append(varName).append(".")
              .append(snapshotNameForVar(var))
              .append(" = null;")
              .append(EOL).toString());
        }

        sb.append(new StringBuffer()
                  .append("}").append(EOL).toString() 
                  );
        String cast = new StringBuffer()
          .append("(").append(javaCodeForType(vc))
          .append(")").toString(); 

        sb.append(new StringBuffer()
                  .append("else { ").append(EOL).toString()
                  );
        if (checkModified && bd.isOptimistic()
          && doSnapshot(var)) {
          // remember the snapshot
          sb.append(new StringBuffer()
              .append(varName).append(".")
              .append(snapshotNameForVar(var))
              .append(" = byteArray;")
              .append(EOL).toString());
        }

        sb.append(new StringBuffer()
                  .append("ByteArrayInputStream bstr = "
                          + "new java.io.ByteArrayInputStream(byteArray);")
                  .append(EOL)
                  .toString());
        // The deserializing stream is given the bean's class loader variable so application
        // classes can be resolved.
        sb.append(new StringBuffer()
                  .append("RDBMSObjectInputStream ostr = "
                          + "new RDBMSObjectInputStream(bstr, ")
                  .append(classLoaderVar()).append(");")
                  .append(EOL)
                  .toString());
        // Home and component references are stored as handles, so the stored object is a handle
        // and the reference is rebuilt from it.
        if (javax.ejb.EJBHome.class.isAssignableFrom(vc)) {
          sb.append(new StringBuffer()
                    .append("HomeHandle handle = (HomeHandle)ostr.readObject();")
                    .append(EOL)
                    .toString());
          sb.append(new StringBuffer()
                    .append(targetVar).append(" = ").append(cast)
                    .append("handle.getEJBHome();")
                    .append(EOL).toString());
      } else if (javax.ejb.EJBObject.class.isAssignableFrom(vc)) {
          sb.append(new StringBuffer()
                    .append("Handle handle = (Handle)ostr.readObject();")
                    .append(EOL)
                    .toString());
          sb.append(new StringBuffer()
                    .append(targetVar).append(" = ").append(cast)
                    .append("handle.getEJBObject();")
                    .append(EOL).toString());
        } else {
          sb.append(new StringBuffer()
                    .append(targetVar).append(" = ").append(cast)
                    .append("ostr.readObject();")
                    .append(EOL).toString()
                    );
        } 
        sb.append(new StringBuffer()
                  .append("}").append(EOL).toString()
                  );
      } else {
        String assignTo = resultSetToVariable(iter, vc);
        // A char is read as a String. SQL NULL, a null string or an empty string yields the type's
        // default value; otherwise the first character is used. For example, "xy" gives 'x'.
        if ((vc == Character.class) || (vc == char.class)) {
          sb.append(new StringBuffer()
                    .append("String ").append(stringVar(iter)).append(" = ")
                    .append(assignTo).append(";").append(EOL)
                    .toString());
          sb.append(new StringBuffer()
                    .append("if (").append(rsVar()).append(".wasNull() || ")
                    .append(stringVar(iter)).append("==null || ")
                    .append(stringVar(iter)).append(".length()==0) { ")
                    .append(EOL).toString());
          sb.append(new StringBuffer()
                    .append(targetVar).append(" = ")
                    .append(ClassUtils.getDefaultValue(vc))
                    .append(";").append(EOL).toString());
          sb.append(new StringBuffer()
                    .append("}").append(EOL)
                    .toString());
          sb.append(new StringBuffer()
                    .append("else { ").append(EOL)
                    .toString());
          sb.append(new StringBuffer()
                    .append(targetVar).append(" = ")
                    .toString());
          if (vc == (Character.class)) {
            sb.append(new StringBuffer()
                      .append("new Character(").append(stringVar(iter))
                      .append(".charAt(0));").append(EOL)
                      .toString());
          } else {
            sb.append(new StringBuffer()
                      .append(stringVar(iter)).append(".charAt(0);")
                      .append(EOL).toString());
          }
          sb.append(new StringBuffer()
                    .append("}").append(EOL)
                    .toString());
        } else if (vc == (java.util.Date.class)) {
          sb.append(new StringBuffer()
                    .append("java.sql.Timestamp ")
                    .append(sqlTimestampVar(iter)).append(" = ")
                    .append(assignTo).append(";").append(EOL)
                    .toString());
          sb.append(new StringBuffer()
                    .append("if (").append(rsVar()).append(".wasNull() || ")
                    .append(sqlTimestampVar(iter)).append("==null) { ")
                    .append(EOL).toString());
          sb.append(new StringBuffer()
                    .append(targetVar).append(" = ")
                    .append(ClassUtils.getDefaultValue(vc))
                    .append(";").append(EOL).toString());
          sb.append(new StringBuffer()
                    .append("}").append(EOL)
                    .toString());
          sb.append(new StringBuffer()
                    .append("else { ").append(EOL)
                    .toString());
          sb.append(new StringBuffer()
                    .append(targetVar).append(" = ")
                    .toString());
          sb.append(new StringBuffer()
                    .append("new java.util.Date(")
                    .append(sqlTimestampVar(iter)).append(".getTime());")
                    .append(EOL)
                    .toString());
          sb.append(new StringBuffer()
                    .append("}").append(EOL)
                    .toString());
        } else {
          sb.append(new StringBuffer()
                    .append(targetVar).append(" = ")
                    .append(assignTo).append(";").append(EOL)
                    .toString());
        }

        // Primitives, Character and Date already handled SQL NULL above. Other object types must
        // be nulled after the read, because wasNull can only be checked once the column has been
        // read.
        if (!(vc.isPrimitive() || vc == (Character.class)
              || vc == (java.util.Date.class))) {
          // only object values can be null
          sb.append(new StringBuffer()
                    .append("if (").append(rsVar()).append(".wasNull()) { ")
                    .append(EOL).toString());
          sb.append(new StringBuffer()
                    .append(targetVar).append(" = null;")
                    .append(EOL).toString());
          sb.append(new StringBuffer()
                    .append("}").append(EOL)
                    .toString());
        }
        
        // remember the snapshot
        if (checkModified && bd.isOptimistic()
          && doSnapshot(var)) {
          sb.append(takeSnapshotForVar(varName, var));
        }
      }
      }

      // Closes the block opened by checkFieldNotModifiedOrLoaded. In the else branch the column is
      // still read but its value is discarded, so a field that is already loaded or modified keeps
      // its in-memory value.
      if (checkModified) {
        // close the 'otherwise' block for checking if field isModified
        sb.append(new StringBuffer().append("}").append(EOL).toString());
        sb.append(new StringBuffer().append("else {").append(EOL).toString());
        sb.append(new StringBuffer().append(rsToVar).append(";").append(EOL)
                  .toString());
        sb.append(new StringBuffer().append("}").append(EOL).toString());
      }

      iter++;
    }
  }

  /**
   * For an array of attributes, returns a string consisting of code
   * snippets of each attribute as a column, versus a parameter
   * (e.g. <b>"attr1 = ?, attr2 = ?, attr3 = ?"</b>)
   */
  private String attrsAsColumnsAsParams(String[] attrs, String separator) {
    // With columns c1 and c2 and separator ", ", this gives "c1 = ?, c2 = ?", each column passed
    // through escQuotedID. An empty array gives "".
    StringBuffer sb = new StringBuffer();
    final int count = attrs.length;
    for (int i = 0; i < count; i++) {
      sb.append(RDBMSUtils.escQuotedID(bean.getCmpColumnForField(attrs[i])))
        .append(" = ?");
      if (i < (count - 1))
        sb.append(separator);
    }
    return sb.toString();
  }

  /**
   * For an array of attributes, returns a string consisting of code
   * snippets of each attribute as a column for a given table
   * versus a parameter
   * (e.g. <b>"attr1 = ?, attr2 = ?, attr3 = ?"</b>)
   */
  private String attrsAsColumnsAsParamsForTable(String tableName, String[] attrs, String separator) {
    // Same as attrsAsColumnsAsParams, but each column is looked up for the given table.
    StringBuffer sb = new StringBuffer();
    final int count = attrs.length;
    for (int i = 0; i < count; i++) {
      sb.append(RDBMSUtils.escQuotedID(bean.getColumnForCmpFieldAndTable(attrs[i], tableName)))
        .append(" = ?");
      if (i < (count - 1))
        sb.append(separator);
    }
    return sb.toString();
  }

  // ----<------------------------------------------------------------>------
  // ----<variable name methods>---------------------------------------------
  // ----<------------------------------------------------------------>------

  /**
   * Returns the name of the variable that tells whether the bean
   * is loaded.
   */
  public String beanIsLoadedVar() {
    return new StringBuffer()
      .append(varPrefix()).append("beanIsLoaded")
      .toString();
  }

  /**
   * Returns the name of the tmp Beanvariable used in this
   * <code>RDBMSCodeGenerator</code> for an input parameter
   * <code>RDBMSBean</code>.
   */
  public String beanVar() {
    return new StringBuffer()
      .append(varPrefix()).append("bean")
      .toString();
  }

  /**
   * Returns the name of the variable counting the blob and clob columns.
   */
  public String blobClobCountVar() {
    return new StringBuffer()
      .append(varPrefix()).append("blobClob_count")
      .toString();
  }

  /**
   * Gives the literal "0" when there is no blob or clob column, so generated code does not refer
   * to a count variable that was never declared.
   */
  public String blobClobCountVarOrZero() {
    if(bean.hasBlobClobColumn()){
      return blobClobCountVar();
    } else {
      return "0";
    }
    
  }

  /**
   * Returns a legal variable name for the bit mask associated with the
   * arg represented the CMP attr name.
   */
  private String bmVar (String name) {
    return new StringBuffer()
      .append(varPrefix()).append(ClassUtils.makeLegalName(name)).append("_bm")
      .toString();
  }

  /**
   * Returns a legal variable name for the bit mask associated with the
   * arg represented the CMP attr name.
   */
  public String bmVarForField() {
    // Depends on curField being set; the name is made legal and ends in "_bm".
    return bmVar(this.curField);
  }

  /**
   * Returns true if the code should serialize all byte[] into the 
   * proprietary structure used when processing blob and clob values.
   */
  public boolean byteArrayIsSerializedToOracleBlob() {

    // The property is only consulted when the bean has a blob or clob column; it defaults to true
    // when unset.
    if(bean.hasBlobClobColumn()){
      return Boolean.valueOf(
        System.getProperty("weblogic.byteArrayIsSerializedToOracleBlob", "true")
        ).booleanValue();
    } else {
      return false;
    }

  }

  private String byteArrayVar(String name) {
    return new StringBuffer().append(varPrefix()).append("byteArray_")
      .append(name)
      .toString();
  }

  /**
   * The load method name is built from the attribute's method suffix, followed by "();".
   */
  public String callLoadMethod(String attrName) {
    String methodSuffix = getMethodSuffix(attrName);
    return new StringBuffer()
      .append(loadMethodName(methodSuffix))
      .append("();")
      .toString();
  }

  /**
   * Convenience method for <code>callLoadMethod</code> on the current field.
   */
  public String callLoadMethodForField() {
    return  callLoadMethod(this.curField);
  }

  private String capitalize(String s) {
    // An empty string fails the assertion. For example, "name" gives "Name".
    Debug.assertion(s.length() > 0);
    return new StringBuffer()
      .append(s.substring(0, 1).toUpperCase())
      .append(s.substring(1))
      .toString();
  }

  /**
   *  call this first in .rule files that call methods requiring
   *  a finder; otherwise, the null finder will result in a NPE.
   */
  public void checkCurFinder()
    throws CodeGenerationException
    {
    // Fails code generation early with a message, instead of a null pointer inside a later finder
    // method.
    if (this.curFinder == null) {
      EJBTextTextFormatter msg = new EJBTextTextFormatter();
      throw new CodeGenerationException(msg.nullFinder("checkCurFinder"));
    }
  }

  /** Creates a stub that checks at runtime to see if a field is modified
  */
  private String checkFieldNotModifiedOrLoaded(String varName, String field) {
    StringBuffer sb = new StringBuffer();
    sb.append(new StringBuffer()
      .append("if (!(").append(varName).append(".").append(isLoadedVar()).append("[")
      .append(fieldNameToIsModifiedIndex.get(field)).append("] || ")
      .append(varName).append(".").append(isModifiedVar()).append("[")
      .append(fieldNameToIsModifiedIndex.get(field))
      .append("])) {").append(EOL).toString());
    return sb.toString();
  }

  /**
   * Returns the name of the ClassLoader variable to be used in generated
   * code.
   */
  public String classLoaderVar() {
    return new StringBuffer()
      .append(varPrefix()).append("classLoader")
      .toString();
  }

  /** Returns the name of the class of the current cmr-field.
  */
  public String classNameForField() {
    // Requires curField to name a cmr-field.
    return bean.getCmrFieldClass(this.curField).getName();
  }

  /**
   * Returns the column name of the current CMP field.
   */
  public String cmpColumnForCmpField() {
    return bean.getCmpColumnForField(curField);
  }

  /**
   * Generate (optional) code to determine whether the instance field is being
   * set to the same value and simply return.  This will only be true for
   * primitive types, or immutable types.
   * Note: We do not apply this optimization to PrimaryKey fields because they
   * can only be set in ejbCreate().
   */
  public String cmpSetMethodCheck() {
    if (debug.isEnabled()) {
      Debug.assertion(curField != null);
    }
    String cmd = "";
    // The primary key is excluded because its setter is only legal during ejbCreate, where the
    // early return would skip setting it.
    if (bd.getPrimaryKeyFieldNames().contains(curField)) {
      // Do not apply this optimization to primary keys.
      return cmd;
    }

    ((CMPCodeGenerator.Output) currentOutput).getCMPBeanDescriptor();
    Class fieldClass = bean.getCmpFieldClass(curField);

    if (ClassUtils.isPrimitiveOrImmutable(fieldClass)) {
      // Primitives compare with ==. For immutable objects, == or a non-null equals() counts as the
      // same value.
      String equality= "this." + fieldNameForField() + " == "
          + fieldNameForField();
      if (! fieldClass.isPrimitive()) {
        equality = "(" + equality + " || ("
          + "this." + fieldNameForField() + "!=null && "
          + "this." + fieldNameForField() + ".equals(" + fieldNameForField() + ")))";
      }
      // The early return also requires the field to be loaded, since the current value of an
      // unloaded field is not yet known.
      cmd = "if (" + equality + " && " + isLoadedVarForField() + ") return;" + EOL;
    }
    return cmd;
  }

  /**
   * Returns guard code for setXXX method.
   */
  public String cmpSetMethodGuard() 
    throws 
    CodeGenerationException 
  {
    StringBuffer sb = new StringBuffer();

    // The generated setter for a primary key field throws unless the bean is in the ejbCreate
    // state.
    if (bd.getPrimaryKeyFieldNames().contains(curField)) {
      sb.append(
        new StringBuffer()
        .append("if (__WL_method_state!=STATE_EJB_CREATE) {").append(EOL)
        .toString());
      sb.append(new StringBuffer()
        .append("throw new IllegalStateException(\"The setXXX method for a primary key field may only be called during ejbCreate.\");")
          .append(EOL).toString());
      sb.append(new StringBuffer().append("}").append(EOL).toString());
      sb.append(parse(getProductionRule("cmpSetMethodBody")));
    } else if (bean.isCmrMappedCmpField(this.curField)) {
      // Cannot call set on a read-only cmp-field.
      sb.append(
        new StringBuffer()
        .append("throw new EJBException(\"When a cmp-field and a cmr-field (relationship) ")
        .append("are mapped to the same column, the setXXX method for the cmp-field may not ")
        .append("be called.  The cmp-field is read-only.\");")
        .append(EOL).append(EOL).toString());
    } else {
      // Only the first tableCount tables are searched. A field counts as the optimistic column
      // when its table verifies by version or timestamp and that table's optimistic column maps to
      // the current field.
      if (bd.isOptimistic()) {
        boolean found = false;
        for (int k = 0; k < tableCount; k++) {
          String table = bean.tableNameAt(k);
          if ( bean.getVerifyColumns(table).equalsIgnoreCase("version") ||
            bean.getVerifyColumns(table).equalsIgnoreCase("timestamp") ) {
            String col = bean.getOptimisticColumn(table); 
            if (bean.getCmpFieldForTableAndColumn(table, col).equals(this.curField)) {
              found = true;
              break;
            }
          }
        }
        // The setter delegates to a generated setX__WL_optimisticField method and then updates the
        // snapshot. The brace closes the setter, and the new method's header is opened here; its
        // body and closing brace come from the cmpSetMethodBody rule.
        if(found) {
          sb.append(new StringBuffer()
            .append(setMethodNameForField()).append("__WL_optimisticField(")
            .append(fieldNameForField()).append(");").append(EOL)
            .toString());
          sb.append(new StringBuffer().append("this.")
            .append(snapshotNameForVar(this.curField)).append(" = ")
            .append(fieldNameForField()).append(";").append(EOL).toString());
          sb.append(new StringBuffer().append("}").append(EOL).append(EOL)
            .toString());
          sb.append(new StringBuffer().append("public void ")
            .append(setMethodNameForField()).append("__WL_optimisticField(")
            .append(fieldClassForCmpField()).append(" ")
            .append(fieldNameForField()).append(") {").append(EOL).toString());
          sb.append(parse(getProductionRule("cmpSetMethodBody")));
        } else {
          // Other fields of an optimistic bean use their own body rule.
          sb.append(parse(getProductionRule("cmpSetMethodBodyForOptimistic"))); 
        }
      } else {
        sb.append(parse(getProductionRule("cmpSetMethodBody")));
      }
    }
    return sb.toString();
  }

  /* Constructs the name of the bean variable used in cmr utility methods,
  * based on currCachingElementCmrField, so that the same template can be
  * re-used by rule files that call back to java for methods.
  */
  private String cmrFieldBeanVar () {
    // Depends on currCachingElementCmrField being set before this is called; the result ends in
    // "_" plus that value.
    return new StringBuffer()
      .append(beanVar()).append("_").append(this.currCachingElementCmrField)
      .toString();
  }

  /* Constructs the name of the bean variable used in cmr utility methods
  * for the given name; an empty name gives the plain bean variable.
  */
  private String cmrFieldBeanVar (String fkName) {
    // An empty name gives the plain bean variable. For example, "fk" gives the bean variable
    // followed by "_fk".
    if ( "".equals(fkName) ) {
      return beanVar();
    }
    return new StringBuffer()
    .append(beanVar()).append("_").append(fkName)
    .toString();
  }

  /** 
  * Utility var to support EJB relationships.
  */
  private String cmrFieldClassLoaderVar() {
    return new StringBuffer()
      .append(classLoaderVar()).append("_").append(this.currCachingElementCmrField)
      .toString();
  }

  /**
   * Constructs variable names that may be used for items of 
   * composite-pk in th PKCachingRecord.  
   */
  private String cmrFieldPKMapVar(String fieldName) {
    // assumption is that pk-fieldName of target is known before this is called.
    if (fieldName == null) {
      // A null fieldName gives the map variable, "_" and the cmr field. Otherwise fieldName is
      // inserted between them, for example <pkMap>_id_<cmrField>.
      return new StringBuffer()
        .append(pkMapVar()).append("_").append(this.currCachingElementCmrField)
        .toString();
    } else {
      return new StringBuffer()
        .append(pkMapVar()).append("_").append(fieldName).append("_").append(this.currCachingElementCmrField)
        .toString();
    }
  }

  /**
   * Constructs variable names that may be used for items of 
   * composite-pk in the PKCachingRecord.  
   */
  private String cmrFieldPKVar(String fieldName) {
    // assumption is that pk-fieldName of target is known before this is called.
    if (fieldName == null) {
      // Same naming as cmrFieldPKMapVar, built on the primary key variable.
      return new StringBuffer()
        .append(pkVar()).append("_").append(this.currCachingElementCmrField)
        .toString();
    } else {
      return new StringBuffer()
        .append(pkVar()).append("_").append(fieldName).append("_").append(this.currCachingElementCmrField)
        .toString();
    }
  }

  /**
   * Returns the name of the variable used for caching collection
   * information.
   */
  public String colVar() {
    return new StringBuffer()
      .append(varPrefix()).append("collection")
      .toString();
  }

  /**
   * Returns the Java class name of the collection class used to hold
   * the collection for the current field.
   */
  public String collectionClassForField() {
    return ClassUtils.setClassName(bd, this.curField);
  }

  /**
   * Returns the name of the collection finder rule for the finder's
   * result type.
   */
  public String collectionFinder(Finder finder) {
    String toReturn = null;
    CMPBeanDescriptor rbd = 
      finder.getSelectBeanTarget().getCMPBeanDescriptor();
        
    // A local result type uses the local rule only when the target bean has a local view; every
    // other case uses the remote rule.
    if (finder.hasLocalResultType()) {
      if (rbd.hasLocalClientView())
        toReturn = "localCollectionFinder";
      else 
        toReturn = "remoteCollectionFinder";
    } else {
      if (debug.isEnabled()) {
        Debug.assertion(rbd.hasRemoteClientView());
      }
      toReturn = "remoteCollectionFinder";
    }
    return toReturn;
  }

  /**
   * Returns the Java class name of the component interface for this
   * bean: the local interface if the bean has a local client view,
   * otherwise the remote interface.
   */
  public String componentInterfaceForBean() {
    // The local interface takes precedence when the bean has both views.
    if (this.bd.hasLocalClientView())
      return bd.getLocalInterfaceClass().getName();
    else 
      return bd.getRemoteInterfaceClass().getName();
  }

  /**
   * Returns the name of the java.sql.Connection variable used in a
   * finder call.
   */
  public String conVar() {
    return new StringBuffer()
      .append(varPrefix()).append("con")
      .toString();
  } // index of the table currently being generated

  /**
   * Name of the runtime counter that the generated SET-clause code uses to place commas.
   */
  public String countVar() { return varPrefix() + "count"; }

  /**
   * Emits runtime code that builds the SET list of an UPDATE for the table at curTableIndex. Only
   * fields flagged in the isModified array at run time are written, and primary key indexes are
   * never written. Blob and clob fields are counted apart and not put in the SET text.
   */
  public String constructModifiedFieldStoreColumnStrings()
             throws CodeGenerationException {
    StringBuffer buf = new StringBuffer();

    buf.append(EOL);

    // Reset the statement buffer
    buf.append("sb.setLength(0);" + EOL);
    // Iterate through all isModified indexes
    for (int j = 0; j < numFields; j++) {
      // filter out the primary keys
      if (!isModifiedPKIndexList.contains(new Integer(j))) {
        // Every isModified index below numFields needs an entry in isModifiedIndexToTableNumber. A
        // shorter list makes get throw IndexOutOfBoundsException, not fail the assertion.
        Integer iTableNumber = (Integer) isModifiedIndexToTableNumber.get(j);

        Debug.assertion(iTableNumber != null);

        // Fields that map to other tables are left for the pass that generates those tables.
        if (iTableNumber.intValue() == curTableIndex) {
          // Get the corresponding field for this index

          String j_field = isModifiedIndexToField(j);

          Debug.assertion(j_field != null);

          StringBuffer pstmt = new StringBuffer();

          boolean optCol = false;

          if (bean.isCmpFieldName(j_field)) {
            String col = bean.getColumnForCmpFieldAndTable(j_field,
                curTableName);

            // The optimistic column of the table is skipped.
            if (!bean.hasOptimisticColumn(curTableName) ||
                !bean.getOptimisticColumn(curTableName).equals(col)) {
              pstmt.append(col + " = ? ");
            } else {
              optCol = true;
            }
          } else {
            // This is a foreign key field
            Debug.assertion(bean.isForeignKeyField(j_field));

            // Only foreign key columns held by this bean that are not
            // also cmp fields are written here.
            if (bean.containsFkField(j_field) &&
                !bean.isForeignCmpField(j_field)) {
              for (Iterator i = bean.getForeignKeyColNames(j_field).iterator(); i.hasNext(); ) {
                String currColName = (String) i.next();
                pstmt.append(currColName + " = ? ");

                if (i.hasNext()) {
                  pstmt.append(", ");
                }
              }
            }
          }

          // if this column is not an optimistic column then append to the
          // buffer.
          if (!optCol) {
            // only create text if this field is modified.
            buf.append("if (" + isModifiedVar() + "[" + j + "])  {" + EOL);

            // These columns add nothing to sb. Only blobClobCountVar is raised, so countVar and
            // the comma logic ignore them.
            if (bean.isOracleBlobCmpColumnTypeForField(j_field) ||
                bean.isOracleClobCmpColumnTypeForField(j_field)) {
              buf.append(blobClobCountVar() + "++;" + EOL);
            } else {
              // The comma is decided at run time because which modified field comes first is only
              // known then. If fields 2 and 5 change, field 2 adds "c2 = ? " with no comma and
              // field 5 adds ", c5 = ? ".
              buf.append("if (" + countVar() + " > 0) sb.append(\", \");" + EOL);
              buf.append("sb.append(\"" + pstmt.toString() + "\");" + EOL);
              buf.append(countVar() + "++;" + EOL);
            }

            buf.append("}" + EOL + EOL);
          } // end of optCol check.
        }
      }
    }

    return buf.toString();
  }


  /**
   * Mirrors the throws clause of the bean class's public no-argument constructor, for example "
   * throws A, B". Returns an empty string when it declares none. getConstructor finds public
   * constructors only, and a missing one raises AssertionError.
   */
  public String constructorExceptionList() {
    StringBuffer b = new StringBuffer();
    Class beanClass = ((Output) currentOutput).getCMPBeanDescriptor().getBeanClass();

    try {
      Constructor con = beanClass.getConstructor();

      if (debug.isEnabled()) {
        Debug.assertion(con != null);
      }

      Class[] exceptions = con.getExceptionTypes();

      if (exceptions.length > 0) {
        b.append(" throws ");

        for (int i = 0; i < exceptions.length; i++) {
          b.append(javaCodeForType(exceptions[i]));

          if (i < exceptions.length - 1)
            b.append(", ");
        }
      }
    } catch (NoSuchMethodException e) {
      throw new weblogic.utils.AssertionError("Unable to find constructor on class '" +
          beanClass.getName() +
          "'.");
    }

    return b.toString();
  }

  /**
   * Reads curField, which must be set to an FK field first. Each FK column is copied into the
   * matching primary key field of the related bean's key variable.
   */
  public String copyBeanToComplexFk_forField() {
    StringBuffer b = new StringBuffer();

    for (Iterator it = bean.getForeignKeyColNames(curField).iterator(); it.hasNext(); ) {
      String colName = (String) it.next();
      String cmpName =
          bean.getRelatedPkFieldName(curField, colName);

      b.append(fkVar()).append(".").append(cmpName);
      b.append(" = ").append("this").append(".").append(
          bean.variableForField(curField, colName));
      b.append(";");
      b.append(EOL);
    }

    return b.toString();
  }

  /**
   * Generated code copies from otherBean only what this bean has not modified or loaded and what
   * otherBean has loaded. Every copied field is then marked loaded here, so a later copy cannot
   * overwrite it.
   */
  public String copyFromMethodBody() throws CodeGenerationException {
    StringBuffer buffer = new StringBuffer();

    buffer.append(cmpBeanClassName() + " " + beanVar() + " = null;" + EOL);
    buffer.append("try {" + EOL);
    buffer.append(beanVar() + " = (" + cmpBeanClassName() + ")otherBean;" +
        EOL);
    buffer.append(parse(getProductionRule("standardCatch")));

    String fieldName;

    // COPY ALL THE CMP FIELDS

    for (Iterator it = cmpFieldNames.iterator(); it.hasNext(); ) {
      fieldName = (String) it.next();

      // If it's not modified then copy the value,
      // but only if it is loaded in the other bean.
      buffer.append(checkFieldNotModifiedOrLoaded("this", fieldName));
      buffer.append("if (" + beanVar() + "." + isLoadedVar() +
          "[" +
          fieldNameToIsModifiedIndex.get(fieldName) + "]) {" + EOL);

      buffer.append("if (" + verboseVar() + ") {" + EOL);
      buffer.append("Debug.say(\"copying field '" + fieldName +
          "' to bean '\" +" + EOL + beanVar() +
          ".__WL_getPrimaryKey() + \"'.\");" +
          EOL);
      buffer.append("}" + EOL);

      buffer.append("this." + fieldName + " = " + beanVar() + "." +
          fieldName + ";" +
          EOL);
      buffer.append("this." + isLoadedVar() + "[" +
          fieldNameToIsModifiedIndex.get(fieldName) + "]");

      buffer.append(" = true;" + EOL);

      // check to see if we must also snapshot this field.
      if (bd.isOptimistic() && !bd.getPrimaryKeyFieldNames().contains(
          fieldName)) {

        if (doSnapshot(fieldName)) {
          buffer.append("this." + snapshotNameForVar(fieldName) +
              " = " +
              beanVar() + "." +
              snapshotNameForVar(fieldName) + ";" +
              EOL);
        }
      }

      buffer.append("}" + EOL);
      // The first brace closes the isLoaded check. The second closes the block begun by the
      // checkFieldNotModifiedOrLoaded output, so the two must stay paired.
      buffer.append("}" + EOL + EOL);
    }

    // COPY THE FK FIELDS
    for (Iterator it = bean.getForeignKeyFieldNames().iterator(); it.hasNext(); ) {
      fieldName = (String) it.next();

      // Fields not held by this bean are skipped. So are FK fields that are also cmp fields, since
      // the cmp loop above already copied them.
      if (!bean.containsFkField(fieldName) || bean.isForeignCmpField(fieldName)) {
        continue;
      }

      buffer.append(checkFieldNotModifiedOrLoaded("this", fieldName));
      buffer.append("if (" + beanVar() + "." +
          isLoadedVar() + "[" +
          fieldNameToIsModifiedIndex.get(fieldName) + "]==true) {" +
          EOL);

      buffer.append("if (" + verboseVar() + ") {" + EOL);
      buffer.append("Debug.say(\"copying field '" + fieldName +
          "' to bean '\" +" + EOL + beanVar() +
          ".__WL_getPrimaryKey() + \"'.\");" +
          EOL);
      buffer.append("}" + EOL);

      for (Iterator it2 = bean.getForeignKeyColNames(fieldName).iterator(); it2.hasNext(); ) {
        String var = bean.variableForField(fieldName, (String) it2.next());

        buffer.append("this." + var + " = " + beanVar() + "." + var +
            ";" +
            EOL);

        // iff we are optimistic make sure to copy the snapshot columns
        if (bd.isOptimistic()) {
          if (doSnapshot(var)) {
            buffer.append("this." + snapshotNameForVar(var) +
                " = " +
                beanVar() + "." +
                snapshotNameForVar(var) +
                ";" +
                EOL);
          }
        }
      }

      // The loaded flag is set once per FK field, after all of its columns have been copied.
      buffer.append("this." + isLoadedVar() + "[" +
          fieldNameToIsModifiedIndex.get(fieldName) + "]");

      buffer.append(" = true;" + EOL);

      buffer.append("}" + EOL);
      buffer.append("}" + EOL + EOL);
    }

    // COPY THE CMR FIELDS
    for (Iterator it = bean.getAllCmrFields().iterator(); it.hasNext(); ) {
      fieldName = (String) it.next();

      buffer.append("if (!this." + isCmrLoadedVarName(fieldName) + ") {" +
          EOL);

      buffer.append("if (" + beanVar() + "." +
          isCmrLoadedVarName(fieldName) + "==true) {" +
          EOL);

      buffer.append("if (" + verboseVar() + ") {" + EOL);
      buffer.append("Debug.say(\"copying cmr field '" + fieldName +
          "' to bean '\" +" + EOL + beanVar() +
          ".__WL_getPrimaryKey() + \"'.\");" +
          EOL);
      buffer.append("}" + EOL);

      buffer.append("this." + fieldVarName(fieldName) + " = " + beanVar() +
          "." + fieldVarName(fieldName) +
          ";" + EOL);

      buffer.append("this." + isCmrLoadedVarName(fieldName) +
          " = true;" + EOL);

      buffer.append("}" + EOL);
      buffer.append("}" + EOL + EOL);
    }

    return buffer.toString();
  }


  /**
   * Method to copy the values of the PK variables to the __WL_pk vars.
   *
   * @return a <code>String</code> with code that accomplishes this.
   */
  public String copyKeyValuesToPkVar() {

    StringBuffer retVal = new StringBuffer();

    retVal.append(EOL);

    // Since pk variables are just the PK fieldNames
    String[] pkVars = (String[]) pkFieldNames.toArray(new String[0]);
    int size = pkVars.length;

    for (int i = 0; i < size; i++) {

      String var = pkVars[i];

      // An object primitive key class holds a single value, so only one PK field is allowed. The
      // assertion runs only when debug is enabled.
      if (ClassUtils.isObjectPrimitive(
          bd.getPrimaryKeyClass())) {
        if (debug.isEnabled()) {
          Debug.assertion(
              i == 0,
              "Too many fields for an object primitive PK class");
        }

        bean.getCmpFieldClass(pkVars[i]);

        retVal.append(pkVar());
        retVal.append(" = ");
        retVal.append("this").append(".").append(pkVars[i]);
        retVal.append(";");

      } else if (bd.hasComplexPrimaryKey()) {
        retVal.append(pkVar()).append(".").append(var);

        retVal.append(" = ").append("this").append(".").append(var);
        retVal.append(";");
      } else {
        retVal.append(pkVar());
        retVal.append(" = ").append("this").append(".").append(var);
        retVal.append(";");
      }

      retVal.append(EOL);
    }

    return retVal.toString();
  }

  public String createColumnsQMs() {
    StringBuffer buf = new StringBuffer();

    String[] namePK = (String[]) cmpFieldNames.toArray(new String[0]);

    int size = namePK.length;

    // the excluded generated key column is the last one
    if (bean.genKeyExcludePKColumn())
      size--;

    for (int i = 0; i < size; i++) {
      String var = namePK[i];

      // blob and clob columns are inserted as empty locators.
      if (bean.isOracleBlobCmpColumnTypeForField(var)) {
        // These slots take no bound parameter, so the number of "?" marks is lower than the column
        // count.
        buf.append("EMPTY_BLOB()");
      } else if (bean.isOracleClobCmpColumnTypeForField(var)) {
        buf.append("EMPTY_CLOB()");
      } else {
        buf.append("?");
      }

      if (i < size - 1) {
        buf.append(", ");
      }
    }

    // COPY THE FK FIELDS
    for (Iterator it = bean.getForeignKeyFieldNames().iterator(); it.hasNext(); ) {
      String fieldName = (String) it.next();

      if (!bean.containsFkField(fieldName) || bean.isForeignCmpField(fieldName)) {
        continue;
      }

      Iterator it2 = bean.getForeignKeyColNames(fieldName).iterator();
      // FK placeholders follow the cmp placeholders in the same field and column order that
      // createColumnsSql uses for the FK column names.
      buf.append(", ");

      while (it2.hasNext()) {
        buf.append("?");
        it2.next();

        if (it2.hasNext()) {
          buf.append(", ");
        }
      }
    }

    return buf.toString();
  }

  public String createColumnsSql() {
    StringBuffer buf = new StringBuffer();

    // A flag is used, not the loop position, because the first cmp fields may be skipped.
    boolean commaNeeded = false;

    String pkName = null;
    String defVal = null;

    if (bean.hasAutoKeyGeneration()) {
      pkName = bean.getGenKeyPKField();
      defVal = bean.getGenKeyDefaultColumnVal();
    }

    for (Iterator j = cmpFieldNames.iterator(); j.hasNext(); ) {
      String cmpName = (String) j.next();

      // next 2 if statements deal with Auto-Generation Keys ONLY
      if (bean.genKeyExcludePKColumn() && pkName.equals(cmpName)) {
        if (verbose.isEnabled())
          Debug.say("   matched PK exclude field: " + cmpName);
        continue;
      }

      // The default value takes the place of the key column's name in the column list.
      if (defVal != null && pkName.equals(cmpName)) {
        if (commaNeeded) {
          buf.append(", ");
        }

        buf.append(defVal);
        commaNeeded = true;

        if (verbose.isEnabled())
          Debug.say("   substitute default column value '" + defVal + "'");
        continue;
      }

      String var = RDBMSUtils.escQuotedID(bean.getCmpColumnForField(cmpName));

      if (debug.isEnabled()) {
        Debug.assertion(var != null);
      }

      if (commaNeeded) {
        buf.append(", ");
      }

      buf.append(var);
      commaNeeded = true;
    }

    // COPY THE FK FIELDS
    for (Iterator it = bean.getForeignKeyFieldNames().iterator(); it.hasNext(); ) {
      String fieldName = (String) it.next();

      if (!bean.containsFkField(fieldName) || bean.isForeignCmpField(fieldName)) {
        continue;
      }

      Iterator it2 = bean.getForeignKeyColNames(fieldName).iterator();

      // The separator is written only when the FK field has columns.
      if (it2.hasNext()) {
        buf.append(", ");
      }

      while (it2.hasNext()) {
        buf.append(RDBMSUtils.escQuotedID((String) it2.next()));

        if (it2.hasNext()) {
          buf.append(", ");
        }
      }
    }

    return buf.toString();
  }

  /**
   * Returns the code run when the create statement fails: a duplicate key
   * check, or a rethrow when the key is generated by the DBMS on insert.
   *
   * @exception CodeGenerationException   if the production rule fails
   */
  public String createExceptionCheckForDuplicateKey()
             throws CodeGenerationException {

    // A key produced by the DBMS during the insert cannot collide, so the generated code rethrows
    // the SQL exception instead of checking for a duplicate.
    if (bean.hasAutoKeyGeneration() && !bean.getGenKeyBeforeInsert()) {
      return "throw se;   // not possible for there to be duplicate key with " +
          "DBMS Identity Column, skip dup key check.";
    } else {
      return parse(getProductionRule("createMethodDuplicateKeyCheck"));
    }
  }

  public String createMethodName() {
    return varPrefix() + "create";
  }

  /**
   * The result is spliced into a Java string literal in generated code. The \" + pkVar() + \" pair
   * closes the literal, appends the key value, and reopens it. When the DBMS assigns the key on
   * insert there is no key value yet, so only the fixed text is returned.
   */
  public String createUpdateFailureMsg() {
    StringBuffer b = new StringBuffer("Failed to CREATE Bean.");

    if (bean.hasAutoKeyGeneration() && !bean.getGenKeyBeforeInsert()) {
      return b.toString();
    }

    // else
    b.append("  Primary Key Value: '\" + ");
    b.append(pkVar()).append(" + \"'");
    return b.toString();
  }

  public String ctxVar() {
    return varPrefix() + "ctx";
  }

  public int curTableIndex() {
    return this.curTableIndex;
  }

  public String curTableName() {
    return this.curTableName;
  }

  public String currentFinderName() throws CodeGenerationException {
    checkCurFinder();

    return curFinder.getName();
  }

  public String debugVar() {
    return varPrefix() + "debug";
  }

  /**
   * Declares the specified methodName of the bean class.
   *
   * @param methodName The method name to be declared.
   * @param args An array of the parameter types for the method of the current CMP bean.
   *
   * @return this method returns a code fragment that is the method signature for the passed
   * methodName.
   */
  public String declareBeanMethod(String methodName, Class[] args) {
    StringBuffer retVal = new StringBuffer();
    Class beanClass = bd.getBeanClass();

    try {
      // getMethod finds public methods only, inherited ones included. A missing method raises
      // AssertionError instead of a CodeGenerationException.
      Method method = beanClass.getMethod(methodName, args);

      if (debug.isEnabled()) {
        Debug.assertion(method != null);
      }

      MethodSignature sig = new MethodSignature(method);
      retVal.append(sig.toString());
    } catch (NoSuchMethodException e) {
      throw new weblogic.utils.AssertionError("Unable to find '" +
          methodName +
          "' method on class '" +
          beanClass.getName() +
          "'.");
    }

    return retVal.toString();
  }

  /**
   * @return entity bean's variable declaration
   */
  public String declareBeanVar() {
    String VAR = beanVar();
    StringBuffer b = new StringBuffer();

    b.append(getGeneratedBeanClassName());
    b.append(" ").append(VAR).append(" = null;").append(EOL);

    return b.toString();
  }

  public String declareByteArrayVars() {
    StringBuffer retval = new StringBuffer();
    for (Iterator iter = variableToField.keySet().iterator(); iter.hasNext(); ) {
      String var = (String) iter.next();

      // Blob and clob variables, primary key fields, and variables whose class is already a valid
      // SQL type get no byte[] holder.
      if (!bean.isOracleBlobCmpColumnTypeForField(var) &&
          !bean.isOracleClobCmpColumnTypeForField(var) &&
          !this.bd.getPrimaryKeyFieldNames().contains(var) &&
          !(ClassUtils.isValidSQLType(getVariableClass(var)))) {
        retval.append("byte[] " + byteArrayVar(var) + " = null;" +
            EOL);
      }
    }

    return retval.toString();
  }

  public String declareCmpGettersAndSetters() throws CodeGenerationException {
    StringBuffer content = new StringBuffer();

    String fieldName = null;

    Iterator it = this.cmpFieldNames.iterator();

    while (it.hasNext()) {
      fieldName = (String) it.next();

      // the production rules read the current field
      this.curField = fieldName;

      content.append(parse(getProductionRule("cmpGetMethod")));
      content.append(parse(getProductionRule("cmpSetMethod")));
      content.append(EOL);
    }

    return content.toString();
  }

  public String declareCmrGettersAndSetters()
             throws CodeGenerationException {

    StringBuffer returnBuff = new StringBuffer();

    Iterator iter = bean.getAllFieldNames().iterator();

    while (iter.hasNext()) {
      this.curField = (String) iter.next();

      returnBuff.append(generateCmrGetterMethod());

      if (bean.isOneToOneRelation(curField)) {
        returnBuff.append(oneToOneSetMethod());
        returnBuff.append(oneToManyAddMethod());
      } else if (bean.isOneToManyRelation(curField)) {
        returnBuff.append(oneToManySetMethod());
        returnBuff.append(oneToManyAddMethod());
      } else if (bean.isManyToManyRelation(curField)) {
        returnBuff.append(manyToManySetMethod());
      } else {
        throw new weblogic.utils.AssertionError("Invalid " +
            " multiplicity for relation.");
      }
    }
    return returnBuff.toString();
  }

  public String declareCmrIsLoadedVars() {
    StringBuffer b = new StringBuffer();

    for (Iterator it = bean.getAllFieldNames().iterator(); it.hasNext(); ) {
      String name = (String) it.next();

      String var = isCmrLoadedVarName(name);

      b.append("public ");
      b.append("boolean ");
      b.append(var + " = false;");
      b.append(EOL);
    }

    return b.toString();
  }

  /**
   * Generates public getters for FK column variables of local one-to-many relations. Columns that
   * are also cmp columns are skipped because they already get cmp getters.
   */
  public String declareCmrVariableGetters()
             throws CodeGenerationException {

    StringBuffer returnBuff = new StringBuffer();

    try {

      for (Iterator it = this.bean.getForeignKeyFieldNames().iterator(); it.hasNext(); ) {
        String fieldName = (String) it.next();

        // it has to be a OneToMany relationship AND it cannot be a remote field.
        if (!bean.isOneToManyRelation(fieldName) || bean.isRemoteField(fieldName)) {
          continue;
        }

        // loadCheckForCmrField works on the current field
        this.curField = fieldName;

        Iterator i = bean.getForeignKeyColNames(fieldName).iterator();

        while (i.hasNext()) {

          String currColName = (String) i.next();

          if (bean.hasCmpColumn(currColName)) {
            continue;
          }

          String var = bean.variableForField(fieldName,
              currColName);
          String CMP_field = MethodUtils.getMethodName(var);

          String type =
              ClassUtils.classToJavaSourceType(
              bean.getForeignKeyColClass(curField,
              currColName));

          returnBuff.append("public ");
          returnBuff.append(type + " ");
          returnBuff.append(CMP_field);
          returnBuff.append("() {" + EOL);
          returnBuff.append("try {" + EOL);
          returnBuff.append(this.loadCheckForCmrField());
          returnBuff.append(parse(getProductionRule("standardCatch")));

          returnBuff.append("return " + var + ";" + EOL);
          returnBuff.append("}" + EOL + EOL);
        }

        // curField is cleared after each field. It stays set if an exception ends the loop.
        this.curField = null;
      }

    } catch (CodeGenerationException ce) {
      // CodeGenerationException is rethrown unchanged so it is not wrapped twice. Other exceptions
      // are wrapped with their stack trace as text.
      throw ce;
    } catch (Exception e) {

      if (verbose.isEnabled())
        e.printStackTrace();

      throw new CodeGenerationException(
          "Error in RDBMSCodeGenerator.generateCmrVariableGetterMethods: " +
          StackTraceUtils.throwable2StackTrace(e));

    }

    return returnBuff.toString();
  }

  /**
   * Returns the code that declares the collection variable as a new ArrayList.
   */
  public String declareColVar() {
    StringBuffer col = new StringBuffer();

    col.append("java.util.Collection ").append(colVar()).append(
        " = new java.util.ArrayList();");

    return col.toString();
  }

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

  static Class class$java$math$BigDecimal;

  
  //--------------------------------------------------------------------------
  //
  //  Public Variable and Method Name Accessors
  //
  //--------------------------------------------------------------------------


  private String fieldVarName(String fieldName)
  {
    // For field "name" this gives the prefix followed by "name_field_".
    return varPrefix() + fieldName + "_field_";
  }


  //---------------------------------------------------------------------------
  //
  //  Accessors for template generation
  //
  //---------------------------------------------------------------------------

  /**
   * Used to dispatch to the correct findByPrimaryKey method based on visibility
   * of the related bean's home.
   */
  public String findByPrimaryKeyForField()
  {
    if (debug.isEnabled())
    {
      Debug.assertion(this.curField != null);
    }

    // The local finder is used whenever the related bean's descriptor has a local client view.
    return (this.bean.getRelatedDescriptor(this.curField).hasLocalClientView() ?
            "localFindByPrimaryKey" : "remoteFindByPrimaryKey");
  }


  /**
   * Used as a return value when no bean is found by a finder.
   * This method returns a statement that throws a
   * javax.ejb.ObjectNotFoundException with a message naming the finder.
   *
   * @return A throw statement that throws an ObjectNotFoundException.
   */
  public String findOrEjbSelectBeanNotFound()
  {
    StringBuffer buf = new StringBuffer();
    buf.append("throw new ");
    buf.append("javax.ejb.ObjectNotFoundException(");

    if (this.curFinder.isFindByPrimaryKey())
    {
      // special case for findByPrimaryKey
      buf.append("\"Bean with primary key ");
      // The escaped quotes close and reopen the string in the generated source, so the key's
      // toString() is joined into the message when the finder runs. This assumes the generated
      // finder names its first parameter param0.
      buf.append("'\" + param0.toString() + \"' was not found by 'findByPrimaryKey'.");
      buf.append("\");");
    }
    else
    {
      buf.append("\"Bean not found in '");
      buf.append(finderMethodName()).append("'.\");");
    }

    return buf.toString();
  }


  /**
   * Used in the finders code template.
   *
   * @throws weblogic.ejb20.ejbc.EJBCException
   */
  public String finderColumnsSql()
    throws EJBCException
  {
    StringBuffer sb = new StringBuffer();
    String columnName;

    List fields = null;

    // finder loads the whole bean
    if (this.curFinder.finderLoadsBean())
    {
      fields = this.cmpFieldNames;
    }
    else   // otherwise only the primary key columns are selected
    {
      fields = this.pkFieldNames;
    }

    int count = 0;
    // count advances with the iterator, so a comma follows every column but the last. Three fields
    // give "A, B, C", and an empty list gives "".
    for (Iterator i = fields.iterator(); i.hasNext(); count++)
    {
      String fieldName = (String) i.next();
      
      columnName = this.bean.getCmpColumnForField(fieldName);
      
      if (debug.isEnabled())
      {
        Debug.assertion(columnName != null);
      }
      
      sb.append(RDBMSUtils.escQuotedID(columnName));
      
      if (count < (fields.size()-1))
      {
        sb.append(", ");
      }
      
    }
    
    return sb.toString();
  }


  /**
   * Used in the finders code template to access the finder bean manager or
   * home.
   */
  public String finderInvokerForField()
  {
    // A remote field calls through the home variable, a local one through the bean manager
    // variable.
    if (this.bean.isRemoteField(this.curField))
    {
      return this.homeVarForField();
    }

    return this.bmVarForField();
  }


  /**
   * A method to get the name of the finder being processed.
   */
  public String finderMethodName()
  {
    if (debug.isEnabled())
    {
      Debug.assertion(this.curFinder != null);
    }

    return this.curFinder.getName();
  }


  /**
   * A method to return the parameter to pass to a particular finder.
   */
  public String finderParamForField()
  {
    // call remote finder with no params.
    if (this.bean.isRemoteField(this.curField))
    {
      // A remote finder call takes no finder variable. A local one passes it with a trailing ", "
      // so the template can append further arguments.
      return "";
    }

    // call local finder with finderVarForField as param
    return this.finderVarForField() + ", ";
  }


  /**
   * Used in the finders code template to access the generated SQLQuery when non
   * compiled queries are used.
   */
  public String finderQuery()
  {
    if (verbose.isEnabled())
    {
      Debug.say("ejb20.cmp.rdbms.codegen.RDBMSCodeGenerator.finderQuery() called for method " + this.curFinder.getName());
    }

    if (debug.isEnabled())
    {
      Debug.assertion(this.curFinder != null);
      Debug.assertion(this.curFinder.getSQLQuery() != null);
    }

    return this.curFinder.getSQLQuery();
  }


  /**
   * Used in the finders code template to access the generated SQLQuery for
   * update when non compiled queries are used.
   */
  public String finderQueryForUpdate()
  {
    if (verbose.isEnabled())
    {
      Debug.say("ejb20.cmp.rdbms.codegen.RDBMSCodeGenerator.finderQueryForUpdate() called for method " + this.curFinder.getName());
    }

    if (debug.isEnabled())
    {
      Debug.assertion(this.curFinder != null);
      Debug.assertion(this.curFinder.getSQLQueryForUpdate() != null);
    }
    
    return this.curFinder.getSQLQueryForUpdate();
  }


  /**
   * Used in the finders code template to access the generated SQLQuery for
   * update without waiting when non compiled queries are used.
   */
  public String finderQueryForUpdateNoWait()
  {
    if (verbose.isEnabled())
    {
      Debug.say("ejb20.cmp.rdbms.codegen.RDBMSCodeGenerator.finderQueryForUpdateNoWait() called for method " + this.curFinder.getName());
    }

    if (debug.isEnabled())
    {
      Debug.assertion(this.curFinder != null);
      Debug.assertion(this.curFinder.getSQLQueryForUpdateNoWait() != null);
    }

    return this.curFinder.getSQLQueryForUpdateNoWait();
  }


  /**
   * Used when calling finders.
   */
  public String finderVarForField()
  {
    return this.finderVarName(this.curField);
  }


  /**
   * Used in the finders code template to access the finders.
   *
   * @param  fieldName
   */
  private String finderVarName(String fieldName)
  {
    // For field "name" this gives the prefix followed by "name_finder_".
    return varPrefix() + fieldName + "_finder_";
  }

  /** 
   * Used to return the first column in the current related 
   * table (we will set curTableName iterating through all 
   * related tables)
   */
  public String firstPrimaryKeyColumn() {
    if (debug.isEnabled())
      Debug.assertion(this.curTableName != null);
    // Only the first value the map's iterator yields is returned, so which column counts as first
    // depends on that map's iteration order. An empty map makes next() throw
    // NoSuchElementException.
    return (String) bean.getPKCmpf2ColumnForTable(this.curTableName).values().iterator().next();
  }
    

  /**
   * The foreign key variable name used for complex primary keys.
   */
  public String fkVar()
  {
    return varPrefix() + "fk";
  }

  
  /**
   * A method to return the name of the foreign key variable to use as a parameter
   * to findByPrimaryKey or onetomanyfinderEquivalent.
   *
   * @returns the name of the foreign key field.
   */
  public String fkVarForField()
  {
    if (this.bean.isRemoteField(this.curField))
    {
      // remote field: use the variable of the first foreign key column
      String fld =
        (String) this.bean.getForeignKeyColNames(this.curField).iterator().next();

      return "this." + this.bean.variableForField(this.curField, fld);
    }
    else
    {
      // A complex related key is passed as the single fk variable instead of a column variable.
      if (this.bean.getRelatedDescriptor(this.curField).hasComplexPrimaryKey())
      {
        return this.fkVar();
      }
      else
      {
        String fld =
          (String) this.bean.getForeignKeyColNames(this.curField).iterator().next();

        return "this." + this.bean.variableForField(this.curField, fld);
      }
    }
  }


  /**
   * Used in the code template for finders to generate code to determine if the
   * fk is valid.
   *
   * @return boolean expression to determine if the foreign key var is invalid,
   *         meaning any of its variables is null, e.g. (fk1==null || fk2==null)
   */
  public String fkVarForFieldIsNull()
  {
    StringBuffer buf = new StringBuffer();
    String varName;

    Iterator colNameIterator = this.bean.getForeignKeyColNames(this.curField).iterator();
    String colName;

    buf.append("(");
    while (colNameIterator.hasNext())
    {
      colName = (String) colNameIterator.next();
      varName = this.bean.variableForField(this.curField, colName);

      buf.append((varName + "==null"));
      
      // A separator is added only when another column follows, so two columns give "(a==null ||
      // b==null)" and one gives "(a==null)".
      if (colNameIterator.hasNext())
      {
        buf.append(" || ");
      }
    }
    buf.append(")");

    return buf.toString();
  }


  /**
   * Returns a list of temporary variables used to represent a foreign key for
   * the given field.
   *
   * @param  fieldName The name of the field.
   * @return A list of foreign key variables names.
   */
  private List foreignKeyVarNames(String fieldName)
  {
    Iterator iterator = this.bean.getForeignKeyColNames(fieldName).iterator();
    List varNames = new ArrayList();
    
    while (iterator.hasNext())
    {
      String colName = (String) iterator.next();
      varNames.add(this.bean.variableForField(fieldName, colName));
    }
    
    return varNames;
  }


  /**
   * Test for PK null from beans
   */
  public String genIsPKNull()
    throws CodeGenerationException
  {
    StringBuffer pkCheck = new StringBuffer();

    // if we have a complex pk
    if (this.bd.hasComplexPrimaryKey())
    {
      Iterator i = this.bd.getPrimaryKeyFieldNames().iterator();
      while (i.hasNext())
      {
        String name = (String) i.next();
        Class cls = this.getVariableClass(name);
        // if this isn't a primitive, add test for null
        if (!cls.isPrimitive())
        {
          // Each check makes the generated method return null as soon as one key member is null.
          pkCheck.append("if (").append(this.pkVar()).append(".").append(name)
                 .append(" == null) return null;").append(EOL);
        }
      }    
    }

    return pkCheck.toString();
  }


  /**
   * Generates a call to the setter of the generated key primary key field,
   * passing the generated key variable.
   */
  private String genKeyCallSetPK() throws CodeGenerationException
  {
    StringBuffer buf = new StringBuffer();
    String setGenKeyPKFieldValue = RDBMSUtils.setterMethodName(this.bean.getGenKeyPKField());
    
    buf.append(setGenKeyPKFieldValue);
    buf.append("(").append(this.genKeyVar()).append(");").append(EOL);

    return buf.toString();
  }


  /*
    Return the name of the class for the primary key of the CMP bean
    ("java.lang.Integer" or "java.lang.Long")
  */
  private String genKeyGetPKClassName()
    throws CodeGenerationException
  {
    String pkClassName;
    
    // Only 0 (Integer) and 1 (Long) are accepted. Any other value throws.
    switch (this.bean.getGenKeyPKFieldClassType())
    {
    case 0:
      pkClassName = "java.lang.Integer";
      break;
      
    case 1:
      pkClassName = "java.lang.Long";
      break;
      
    default:
      throw new CodeGenerationException
        (" Internal Error, unknown genKeyPKFieldClassType: " +
         this.bean.getGenKeyPKFieldClassType());
    }

    return pkClassName;
  }

  
  /**
   * For a bean which supports automated key generation, return
   * the following code block:
   *
   * <MyPKType> <genKeyVar>
   *
   * <genKeyVar> = (<MyPKType>) __WL_pm. -- call to PersistenceManager 
   */
  public String genKeyQuery()
    throws CodeGenerationException
  {
    StringBuffer query = new StringBuffer();

    short genKeyType = this.bean.getGenKeyTypeAsConstant();

    // The key class is resolved first, so an unknown class type fails before the generator type is
    // checked.
    String pkClassName = this.genKeyGetPKClassName();
    
    query.append(pkClassName).append(" ").append(this.genKeyVar());

    // Each constant maps to one persistence manager call. An unmatched value throws, and no EOL is
    // appended.
    if (genKeyType == 0)
    {
      // Oracle
      query.append(" = (").append(pkClassName).append(") __WL_pm.getNextGenKeyOracle();");
    }
    else if (genKeyType == 1)
    {
      // SQL Server
      query.append(" = (").append(pkClassName).append(") __WL_pm.getNextGenKeySQLServer();");
    }
    else if (genKeyType == 3)
    {
      // SQL Server 2000
      query.append(" = (").append(pkClassName).append(") __WL_pm.getNextGenKeySQLServer2000();");
    }
    else if (genKeyType == 2)
    {
      // named sequence table
      query.append(" = (").append(pkClassName).append(") __WL_pm.getNextGenKeyNamedSequenceTable();");
    }
    else
    {
      // unknown key type
      EJBTextTextFormatter fmt = new EJBTextTextFormatter();
      throw new CodeGenerationException(fmt.unknownAutoKeyGeneratorName
                                        (this.bean.getGenKeyType()));
    }

    query.append(EOL);
    
    return query.toString();
  }


  /**
   * A method to return the name for the generated key variable to use for
   * obtaining unique keys, that are then used when creating a bean.
   */
  private String genKeyVar()
  {
    // Shares varPrefix() with the other generated names, so all generated variables carry the same
    // prefix.
    return varPrefix() + "genKey";
  }


  private String generateCmrGetterMethod()
    throws CodeGenerationException
  {
    StringBuffer cmrGetterBody = new StringBuffer();

    Class cmrType = this.bean.getCmrFieldClass(this.curField);
    String typeName = ClassUtils.classToJavaSourceType(cmrType);

    cmrGetterBody.append("public ");
    cmrGetterBody.append(typeName + " ");
    // method name of the form getFoo()
    cmrGetterBody.append(this.getMethodNameForField());
    cmrGetterBody.append("() {");
    cmrGetterBody.append(EOL);

    // Any exception from parse or the helper generators is rethrown as CodeGenerationException,
    // with the full stack trace text in the message.
    try
    {
      if (this.bean.isOneToOneRelation(this.curField))
      {
        if (this.bean.isForeignKeyField(this.curField))
        {
          cmrGetterBody.append(this.parse(
            this.getProductionRule("oneToOneGetterBody_fkOwner")));
        }
        else
        {
          cmrGetterBody.append(this.parse(
            this.getProductionRule("oneToOneGetterBody")));
        }
      }
      else if (this.bean.isOneToManyRelation(this.curField))
      {
        // Only the exact string "one" takes the fk-owner body. Every other value falls to the
        // collection branch, which also generates a helper class for the field.
        if (this.bean.getRelatedMultiplicity(this.curField).equals("one"))
        {
          cmrGetterBody.append(this.parse(
            this.getProductionRule("oneToManyGetterBody_fkOwner")));

        }
        else
        {
          cmrGetterBody.append(this.parse(
            this.getProductionRule("oneToManyGetterBody")));

          //generate class

          // if remote
          if (this.bean.isRemoteField(this.curField))
          {
            generateRemoteSet();
          }
          else
          {
            generateOneToManyCollection();
          }
        }
      }
      else if (this.bean.isManyToManyRelation(this.curField))
      {
        cmrGetterBody.append(this.parse(
          this.getProductionRule("ManyToManyGetterBody")));

        // if remote
        if (this.bean.isRemoteField(this.curField))
        {
          generateRemoteSet();
        }
        else
        {
          generateManyToManyCollection();
        }
      }
      else
      {
        // otherwise it's an invalid  multiplicity for relation
        throw new weblogic.utils.AssertionError("Invalid  multiplicity for relation.");
      }
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
      throw new CodeGenerationException("Error in RDBMSCodeGenerator.generateCmrGetterMethod: "
                                      + weblogic.utils.StackTraceUtils.throwable2StackTrace(ex));
    }

    cmrGetterBody.append("}");
    cmrGetterBody.append(EOL);

    return cmrGetterBody.toString();
  }


  private void generateManyToManyCollection()
    throws CodeGenerationException
  {
    if (verbose.isEnabled())
    {
      Debug.say("called generateManyToManyCollection");
    }

    try
    {
      ManyToManyGenerator g = new ManyToManyGenerator();
      // The root directory doubles as the target directory, so the collection class is written
      // under the same root as the bean.
      g.setRootDirectoryName(this.getRootDirectoryName());
      g.setTargetDirectory(this.getRootDirectoryName());
      g.setRDBMSBean(this.bean);
      g.setCMPBeanDescriptor(this.bd);
      g.setCmrFieldName(this.curField);

      // A fresh empty list is passed on each call, so nothing is shared between generated fields.
      g.generate(new ArrayList());
    }
    catch (Exception ex)
    {
      EJBTextTextFormatter fmt = new EJBTextTextFormatter();

      ex.printStackTrace();

      throw new CodeGenerationException(
        fmt.errorWhileGenerating("One to Many Collection") +
        " " + weblogic.utils.StackTraceUtils.throwable2StackTrace(ex));
    }
  }

  
  private void generateOneToManyCollection()
    throws CodeGenerationException
  {
    try
    {
      OneToManyGenerator g = new OneToManyGenerator();
      g.setRootDirectoryName(this.getRootDirectoryName());
      g.setTargetDirectory(this.getRootDirectoryName());
      g.setRDBMSBean(this.bean);
      g.setCMPBeanDescriptor(this.bd);
      g.setCmrFieldName(this.curField);

      g.generate(new ArrayList());
    }
    catch (Exception ex)
    {
      EJBTextTextFormatter fmt = new EJBTextTextFormatter();
      ex.printStackTrace();
      throw new CodeGenerationException(fmt.errorWhileGenerating("One to Many Collection") +
        " " + weblogic.utils.StackTraceUtils.throwable2StackTrace(ex));
    }
  }

  
  private void generateRemoteSet()
    throws CodeGenerationException
  {
    if (verbose.isEnabled())
    {
      Debug.say("called generateRemoteSet");
    }
    try
    {
      RemoteGenerator g = new RemoteGenerator();
      g.setRootDirectoryName(this.getRootDirectoryName());
      g.setTargetDirectory(this.getRootDirectoryName());
      g.setRDBMSBean(this.bean);
      g.setCMPBeanDescriptor(this.bd);
      g.setCmrFieldName(this.curField);

      g.generate(new ArrayList());
    }
    catch (Exception ex)
    {
      // Unlike the collection generators, this one prints the stack trace only when verbose is
      // enabled.
      if (verbose.isEnabled())
      {
        ex.printStackTrace();
      }

      EJBTextTextFormatter fmt = new EJBTextTextFormatter();

      throw new CodeGenerationException(fmt.errorWhileGenerating("Remote Set") +
        " " + weblogic.utils.StackTraceUtils.throwable2StackTrace(ex));
    }
  }


  /**
   * Generates cascade delete code for local one-to-one relations where
   * both sides are foreign key owners.
   */
  public String get11_RelBeans_EachOtherFKOwner()
    throws CodeGenerationException
  {
    StringBuffer sb = new StringBuffer();

    RDBMSBean relatedBean;
    String relatedField;

//  for each field in the bean:
    for (Iterator i = this.bean.getAllFieldNames().iterator(); i.hasNext(); )
    {
      // curField is assigned before parse because production rules read the current field through
      // accessors such as fkVarForField. After the loop it is left holding the last field name.
      this.curField = (String) i.next();

      if (this.bean.isCascadeDelete(this.curField))
      {
        // one-to-one
        if (this.bean.isOneToOneRelation(this.curField))
        {
          // local one to one
          if (!this.bean.isRemoteField(this.curField))
          {
            relatedBean = this.bean.getRelatedRDBMSBean(this.curField);
            relatedField = this.bean.getRelatedFieldName(this.curField);
            // if I am a fk owner and I'm in a 11 and he is a f-k owner:
            if (this.bean.relatedFieldIsFkOwner(this.curField) &&
                relatedBean.relatedFieldIsFkOwner(relatedField))
            {
              sb.append(EOL);
              sb.append(this.parse(this.getProductionRule("oneToOneCascadeDel")));
            }
          }
        }
      }
    }

    return sb.toString();
  }

  /**
   * Generates cascade delete code for local one-to-one relations where
   * only the related side is the foreign key owner.
   */
  public String get11_RelBeans_RootBeanFKOwner()
    throws CodeGenerationException
  {
    StringBuffer sb = new StringBuffer();

    RDBMSBean relatedBean;
    String relatedField;

//  for each field in the bean:
    for (Iterator i = this.bean.getAllFieldNames().iterator(); i.hasNext(); )
    {
      this.curField = (String) i.next();

      if (this.bean.isCascadeDelete(this.curField))
      {
        // one-to-one
        if (this.bean.isOneToOneRelation(this.curField))
        {
          // local one to one
          if (!this.bean.isRemoteField(this.curField))
          {
            relatedBean = this.bean.getRelatedRDBMSBean(this.curField);
            relatedField = this.bean.getRelatedFieldName(this.curField);
            // if I am NOT a fk owner and I'm in a 11
            // and he IS a f-k owner:
            if (!this.bean.relatedFieldIsFkOwner(this.curField) &&
                relatedBean.relatedFieldIsFkOwner(relatedField))
            {
              sb.append(EOL);
              sb.append(this.parse(this.getProductionRule("oneToOneCascadeDel")));
            }
          }
        }
      }
    }

    return sb.toString();
  }

  /**
   * Generates cascade delete code for local one-to-one and one-to-many
   * relations where the related side is not the foreign key owner.
   */
  public String get1N11_RelBeans_RootBeanNotFKOwner()
    throws CodeGenerationException
  {
    StringBuffer sb = new StringBuffer();

    RDBMSBean relatedBean;
    String relatedField;

//  for each field in the bean:
    for (Iterator i = this.bean.getAllFieldNames().iterator(); i.hasNext(); )
    {
      this.curField = (String) i.next();

      if (this.bean.isCascadeDelete(this.curField))
      {
        // one-to-one
        if (this.bean.isOneToOneRelation(this.curField))
        {
          // local one to one
          if (!this.bean.isRemoteField(this.curField))
          {
            relatedBean = this.bean.getRelatedRDBMSBean(this.curField);
            relatedField = this.bean.getRelatedFieldName(this.curField);
            // if I am a fk owner and I'm in a 11 and he IS NOT a f-k owner:
            if (this.bean.relatedFieldIsFkOwner(this.curField) &&
                !relatedBean.relatedFieldIsFkOwner(relatedField))
            {
              sb.append(EOL);
              sb.append(this.parse(this.getProductionRule("oneToOneCascadeDel")));
            }
          }
        }
        else if (this.bean.isOneToManyRelation(this.curField))
        {
          // local one to many
          if (!this.bean.isRemoteField(this.curField))
          {
            // many to one
            if (this.bean.getRelatedMultiplicity(this.curField).equals("many"))
            {
              relatedBean = this.bean.getRelatedRDBMSBean(this.curField);
              relatedField = this.bean.getRelatedFieldName(this.curField);

              // if I am a fk owner and I'm in a 1N and he IS NOT a f-k owner:
              if (this.bean.relatedFieldIsFkOwner(this.curField) &&
                  !relatedBean.relatedFieldIsFkOwner(relatedField))
              {
                sb.append(EOL);
                sb.append(this.parse(this.getProductionRule("oneToManyCascadeDel")));
              }
            }
          }
        }
      }
    }

    return sb.toString();
  }

  
  /**
   * A method to return a List of all the var names for the statement
   * processing.  These are used to set values from the
   * callable statements and resultsets of queries.
   *
   * @return the list of var names.
   */
  private List getAllVarNames()
  {
    List ret = new ArrayList();

    // add the names of all cmpf's to return
    ret.addAll(this.cmpFieldNames);
    
    //  then add all the foreign key var names that are owned by the bean
    Iterator iterator = this.bean.getForeignKeyFieldNames().iterator();  
    while (iterator.hasNext())
    {
      String fieldName = (String) iterator.next();

      // only set it if it's owned by the bean
      if (this.bean.containsFkField(fieldName))
      {
        ret.addAll(this.foreignKeyVarNames(fieldName));
      }
    }

    return ret;
  }


  /**
   * Return a string representing a call to getBeanFromRs which is used to load a related bean
   */
  public String getBeanFromRS()
  {
    StringBuffer returnValue = new StringBuffer();


    // Builds the RSInfoImpl from the result set variable, the current group's index, 0 and the key
    // variable. curGroup must be set before this is called.
    returnValue.append
      ("RSInfo " + this.rsInfoVar() +
       " = new RSInfoImpl(" + this.rsVar() + ", " +
       this.curGroup.getIndex() + ", 0, " +
       this.pkVar() + ");" + EOL);



    returnValue.append
      (this.beanVar() + " = (" + this.getGeneratedBeanClassName() + ")" +
       this.pmVar() + ".getBeanFromRS(" + this.pkVar() +
       ", " + this.rsInfoVar() + ");");
                    
    returnValue.append (EOL + EOL);

    return returnValue.toString();
  }


  /**
   * Get the column names that can be included in a create query (non-default column
   * names).  Do this work here, as the template code becomes unbearable otherwise.
   * Sets the values of the ?'s or function names in the passed-in StringBuffer
   */
  private String getCreateQueryColumnSQLForTable(int tableIndex, StringBuffer sql)
  {
    StringBuffer columns = new StringBuffer();

    // Side effect: the current table index and name stay set after return, so template accessors
    // such as firstPrimaryKeyColumn see this table.
    this.curTableIndex = tableIndex;
    this.curTableName  = this.bean.tableNameAt(tableIndex);

    // The list is copied so that removing the generated key field below leaves the shared
    // tableIndexToFieldList entry untouched for later calls on the same table.
    List fieldNames = new ArrayList(this.tableIndexToFieldList[tableIndex]);
    
    // remove the field that represents the gen key
    // if RDBMSBean excludes the gen key column (to set to default val)
    String genKeyFieldName = null;
    String genKeyDefaultColumnVal = null;

    if (this.bean.hasAutoKeyGeneration())
    {
      genKeyFieldName = this.bean.getGenKeyPKField();
      genKeyDefaultColumnVal = this.bean.getGenKeyDefaultColumnVal();
    }
    
    // The generated key field is dropped only when the bean both generates keys and excludes the
    // key column. Otherwise it stays and may be replaced by the default column value.
    if (this.bean.hasAutoKeyGeneration() &&
        this.bean.genKeyExcludePKColumn())
    {
      if (debug.isEnabled())
      {
        Debug.assertion(fieldNames.contains(genKeyFieldName));
      }
      
      fieldNames.remove(genKeyFieldName);
    }
    
    boolean needComma = false;
    Iterator fieldNamesIterator = fieldNames.iterator();
    
    while (fieldNamesIterator.hasNext())
    {
      String fieldName = (String) fieldNamesIterator.next();
      // cmp field
      if (this.bean.isCmpFieldName(fieldName))
      {
        // if this is the genKeyPKField
        if (fieldName.equals(genKeyFieldName) &&
            genKeyDefaultColumnVal != null)
        {
          // appendComma decides and returns the new flag, so the column list and the value list
          // get their separators in step.
          needComma = appendComma(needComma, columns, sql);
          columns.append(genKeyDefaultColumnVal);
          sql.append(genKeyDefaultColumnVal);
          if (verbose.isEnabled()) Debug.say("substitute default column value '" + genKeyDefaultColumnVal + "'");
        }
        else
        {
          String column = this.bean.getColumnForCmpFieldAndTable(fieldName, this.curTableName);
          
          if (debug.isEnabled())
          {
            Debug.assertion(column != null);
          }
          
          String qColumn = RDBMSUtils.escQuotedID(column);
          
          needComma = appendComma(needComma, columns, sql);
          columns.append(qColumn);

          // ORACLE: in the case of a BLOB field, the value to insert is
          // just an oracle-specific function (EMPTY_BLOB());
          // for clobs it's EMPTY_CLOB()

          if (this.bean.isOracleBlobCmpColumnTypeForField(fieldName))
          {
            sql.append("EMPTY_BLOB()");
          }
          else if (this.bean.isOracleClobCmpColumnTypeForField(fieldName))
          {
            sql.append("EMPTY_CLOB()");
          }
          else
          {
            sql.append("?");
          }
          
        }
      }
      else if (this.bean.containsFkField(fieldName) &&
               !this.bean.isForeignCmpField(fieldName))
      {
        // Each foreign key column gets its own "?", so a key spread over two columns adds two
        // columns and two bind markers.
        Iterator colNamesIterator = this.bean.getForeignKeyColNames(fieldName).iterator();
        while (colNamesIterator.hasNext())
        {
          String colName = (String) colNamesIterator.next();
          
          needComma = appendComma(needComma, columns, sql);
          columns.append(RDBMSUtils.escQuotedID(colName));
          sql.append("?");
        }
      }
    }

    return columns.toString();
  }


  /**
   * Returns the name of the method that gets the local or remote EJB object.
   */
  public String getEJBObject()
  {
    // A bean with a local client view always gets the local object getter.
    if (this.bd.hasLocalClientView())
    {
      return "getEJBLocalObject";
    }
    else
    {
      return "getEJBObject";
    }
  }

  /**
   * Gets the suffix to be used for a field group
   */
  public String getFieldGroupSuffix(FieldGroup fg)
  {
    // For a group with index 2 this gives "group2".
    return "group" + fg.getIndex();
  }


  /**
   * create the appropriate ResultSet getter call (rs.getXxx(index + offset)) for this type
   */
  private String getFromResultSet(int curFkVar, Class cl)
  {
    String retStr = null;

    if (cl.equals(java.math.BigDecimal.class))
    {
      retStr = rsVar() +
               ".get" + MethodUtils.getResultSetMethodPostfix(cl) +
               "(" + curFkVar + "+" + offsetVar() + ")";
    }
    else
    {
      retStr = rsVar() + ".get" + MethodUtils.getResultSetMethodPostfix(cl) +
        "(" + curFkVar + "+" + offsetVar() + ")";
    }

    return retStr;
  }


  /**
   * Used by almost all of the ejb code templates, this returns the name of
   * the generatedBeanClassName  for the bean currently being processed.
   */
  public String getGeneratedBeanClassName()
  {
    return this.bd.getGeneratedBeanClassName();
  }

	

	/**
	 * Counts distinct column names, not fields. The HashSet means a column that is mapped both by
	 * a CMP field and by a foreign key is counted once. Primary key columns are always included.
	 * With no group of that name, the count is just the primary key fields.
	 */
	public int getGroupColumnCount(RDBMSBean bean, String groupname)
    {
		FieldGroup group = bean.getFieldGroup(groupname);

		if (group != null)
		{
			java.util.Set entries = new java.util.HashSet();
			java.util.SortedSet sortedSet = new java.util.TreeSet(group.getCmpFields());
			sortedSet.addAll(bean.getPrimaryKeyFields());
			java.util.Iterator itcf = sortedSet.iterator();

			while (itcf.hasNext())
			{
				entries.add(bean.getCmpColumnForField((String)itcf.next()));
			}
			
			java.util.Iterator itr = group.getCmrFields().iterator();
			while (itr.hasNext()) 
			{
				java.util.List fkcols = bean.getForeignKeyColNames((String)itr.next());

				for (java.util.Iterator itc = fkcols.iterator(); itc.hasNext(); ) 
				{
					entries.add(itc.next());
				}
			}
			return entries.size();
		}
		else
		{
			return bean.getPrimaryKeyFields().size();
		}
	}


	public String getMethodNameForField()
	{
        return MethodUtils.getMethodName(curField);
	}

	public String getMethodSuffix(String fieldname) 
	{
		return getFieldGroupSuffix(bean.getFieldGroup(bean.getGroupNameForCmpField(fieldname)));
	}


    public String getPKFromRSMethodName ()
    {
        return varPrefix() + "getPKFromRS";
    }


    /**
     * Produces a complete argument list including the closing ";", e.g. "(rs, offset, loader);"
     * built from the prefixed variable names. Callers append it directly after the method name.
     */
    private String getPKFromRSMethodParams ()
    {
        StringBuffer sb = new StringBuffer(30);
        sb.append("(").append(rsVar()).append(", ")
            .append(offsetIntObjVar()).append(", ")
            .append(classLoaderVar()).append(");");

        return sb.toString();
    }

    public int getPKOrGroupColumnCount ()
    {
        return curFinder.getPKOrGroupColumnCount();
    }

    public String getRelatedMethodNameForField()
    {
        return MethodUtils.getMethodName(bean.getRelatedFieldName(curField));
    }


    public String getRemoteBeanParamName ()
        throws CodeGenerationException
    {
        ParamNode pn = curFinder.getRemoteBeanParam();
        if (null  == pn)
        {
            String finderName = curFinder.getName();
            throw new CodeGenerationException("While processing Remote Finder for " +
                    finderName + ", " +
                    "could not get ParamNode for Remote Bean: ");
        }
        return pn.getParamName();
    }


    private Class getRemoteFinderHomeClass ()
        throws CodeGenerationException
    {
        String remoteHomeClassName = getRemoteFinderHomeClassName();
        return loadClass(remoteHomeClassName);
    }


    private String getRemoteFinderHomeClassName ()
        throws CodeGenerationException
    {
        String remoteHomeClass = getRemoteFinderNode().getHomeName();

        if (null  == remoteHomeClass || remoteHomeClass.length() == 0)
        {
            EJBTextTextFormatter txt = new EJBTextTextFormatter();
            throw new CodeGenerationException(txt.noHomeClassForFinderExpression(curFinder.getName()));
        }
        return remoteHomeClass;
    }


    private java.lang.reflect.Method getRemoteFinderMethod ()
        throws CodeGenerationException
    {
        // Fails early when the remote finder has no name.
        getRemoteFinderMethodName();

        java.lang.reflect.Method m = getRemoteFinderNode().getFinderMethod();

        if (m == null)
        {
            EJBTextTextFormatter txt = new EJBTextTextFormatter();
            throw new CodeGenerationException(txt.noHomeClassForFinderExpression(curFinder.getName()));
        }

        return m;
    }

    public String getRemoteFinderMethodName()
        throws CodeGenerationException
    {
        String s = getRemoteFinderNode().getFinderName();
        if (s == null || s.length() <= 0)
        {
            EJBTextTextFormatter txt = new EJBTextTextFormatter();
            throw new CodeGenerationException(txt.remoteFinderNameNull(curFinder.getName()));
        }
        return s;
    }

    /**
     * Only the first remote finder node is used. An empty list, or a null first element, is
     * reported as "no remote finder node".
     */
    private RemoteFinderNode getRemoteFinderNode ()
        throws CodeGenerationException
    {
        checkCurFinder();
        Iterator it = curFinder.getRemoteFinderNodes().iterator();

        if (it.hasNext())
        {
            RemoteFinderNode rf = (RemoteFinderNode)it.next();
            if (null != rf) return rf;
        }

        EJBTextTextFormatter txt = new EJBTextTextFormatter();
        throw new CodeGenerationException(txt.noRemoteFinderNode(curFinder.getName()));
    }

    private List getRemoteFinderParameters ()
        throws CodeGenerationException
    {
        return getRemoteFinderNode().getParams();
    }

    /**
     * Builds the argument text for the call to the remote finder, in node order, separated by ",
     * ". For example, a string literal x, the integer 5 and finder parameter 1 give: "x", 5,
     * followed by the declared name of parameter 1.
     */
    private String getRemoteFinderParms ()
        throws CodeGenerationException
    {
        String methodName = getRemoteFinderMethodName();

        ParamNode paramNode = null;
        StringBuffer sb = new StringBuffer();
        List l = getRemoteFinderParameters();

        if (!l.isEmpty())
        {
            List parameterList = curFinder.getExternalMethodParmList();
            Iterator it = l.iterator();
            while (it.hasNext())
            {
                Expression exp = (Expression)it.next();
                switch (exp.type())
                {
                    case 18: // string literal
                        sb.append("\"").append(exp.getSval()).append("\"");
                        break;
                    case 19: // integer literal
                        sb.append(Long.toString(exp.getIval()));
                        break;
                    case 20:
                        sb.append(exp.getSval());
                        break;
                    case 25: // finder parameter
                        {
                            // The parameter number is parsed from the string value here. It must
                            // match the variable number of one declared finder parameter, or
                            // generation fails.
                            int parameterNumber = Integer.parseInt(exp.getSval());
                            paramNode = null;
                            Iterator it2 = parameterList.iterator();
                            while (it2.hasNext())
                            {
                                paramNode = (ParamNode)it2.next();
                                if (paramNode.getVariableNumber() == parameterNumber)
                                    break;
                                paramNode = null;
                            }

                            if (null == paramNode)
                            {
                                throw new CodeGenerationException("Finder: " + curFinder.getName() +
                                        ", Remote Finder: " + methodName + ", " +
                                        "could not get Finders Param Node for " +
                                        "VARIABLE Parameter number: " + parameterNumber);
                            }

                            sb.append(paramNode.getParamName());
                        }
                        break;
                    case 53: // primitive wrapper constructor
                        {
                            // We need to get:  java.lang.[PrimitveWrapperClassName],
                            // followed by '(', followed by the argument, followed by ')'
                            Expression child = exp.term1;
                            if (null == child)
                            {
                                throw new CodeGenerationException("Finder: " + curFinder.getName() +
                                    ", Remote Finder: " + methodName + ", " + 
                                    " we were expecting to get a java Primitive Wrapper Class Name " +
                                    " (such as 'Integer'), but we didn't get one.");
                            }
                            // Now get the Primitive Wrapper Class Name.
                            String primitiveWrapperClassName = child.getSval();

                            if (null == primitiveWrapperClassName || primitiveWrapperClassName.length() == 0)
                            {
                                throw new CodeGenerationException("Finder: " + curFinder.getName() +
                                    ", Remote Finder: " + methodName + ", " + 
                                    " we were expecting to get a java Primitive Wrapper Class Name " +
                                    " (such as 'Integer'), but we didn't get one.");
                            }

                            // Only these seven wrapper names are accepted, so the generated text
                            // is always "new java.lang.<Name>(...)". Character is not among them.
                            if (!(primitiveWrapperClassName.equals("Boolean") || primitiveWrapperClassName.equals("Byte") || 
                                  primitiveWrapperClassName.equals("Short") || primitiveWrapperClassName.equals("Integer") || 
                                  primitiveWrapperClassName.equals("Long") || primitiveWrapperClassName.equals("Float") || 
                                  primitiveWrapperClassName.equals("Double")))
                            {

                                throw new CodeGenerationException("Finder: " + curFinder.getName() +
                                    ", Remote Finder: " + methodName + 
                                    ", we found a java primitive wrapper constructor: " +
                                    "java.lang." + primitiveWrapperClassName + 
                                    ".  The only allowable constructors are for:" +
                                    "Boolean, Byte, Short, Integer, Long, Float, Double");
                            }

                            child = exp.term2;
                            
                            if (null == child)
                            {
                                throw new CodeGenerationException("Finder: " + curFinder.getName() +
                                    ", Remote Finder: " + methodName + 
                                    "  the java Primitive Wrapper Class Constructor for " +
                                    primitiveWrapperClassName + 
                                    " has no argument, we were expecting one.");
                            }

                            sb.append("new java.lang.").append(primitiveWrapperClassName);
                            sb.append("(");

                            // Get argument as Java paramname or as a String literal or Long Literal
                            if (child.type() == 25)
                            {
                                int variableNumber = (int)child.getIval();
                                ParamNode pNode = curFinder.getParamNodeForVariableNumber(variableNumber);
                                if (null == pNode)
                                {
                                    throw new CodeGenerationException("Finder: " + curFinder.getName() +
                                        ", Remote Finder: " + methodName + 
                                        "  with java Primitive Wrapper Class Constructor for " +
                                        primitiveWrapperClassName + 
                                        ", we were unable to get a ParamNode for the Finder Parameter ?" + 
                                        child.getIval());
                                }
                                sb.append(pNode.getParamName());
                            }
                            else if (child.type() == 18)
                            {
                                sb.append("\"");
                                sb.append(child.getSval());
                                sb.append("\"");
                            }
                            else
                            {
                                // Can just print out Literal longs even for float/double.
                                sb.append(child.getSval());
                            }
                            sb.append(")");
                        }
                        break;
                    default:
                        throw new CodeGenerationException("Finder: " + curFinder.getName() +
                                ", Remote Finder: " + methodName + ", " + 
                                "UNKNOWN Parameter Expression: " + exp.toString());
                }
                // The separator goes only between arguments, so no trailing comma is left.
                if (it.hasNext())
                    sb.append(", ");
            }
        }
        return sb.toString();
    }


    public Class getRemoteFinderReturnClass ()
        throws CodeGenerationException
    {
        return getRemoteFinderMethod().getReturnType();
    }


    public String getRemoteFinderReturnClassName ()
        throws CodeGenerationException
    {
        return getRemoteFinderReturnClass().getName();
    }


    public String getRemoteHomeVarForFinder()
        throws CodeGenerationException
    {
        String cmrFieldName = null;

        // A remote finder node takes precedence over a remote bean parameter when choosing the CMR
        // field whose home variable is used.
        if (curFinder.hasRemoteFinderNode())
        {
            cmrFieldName = getRemoteFinderNode().getCMRField();
        }
        else if (curFinder.hasRemoteBeanParam())
        {
            ParamNode pn = curFinder.getRemoteBeanParam();
            if (null != pn) cmrFieldName = pn.getId();
        }

        if (null == cmrFieldName)
        {
            EJBTextTextFormatter txt = new EJBTextTextFormatter();
            throw new CodeGenerationException(txt.noCMRFieldForRemoteRelationship(curFinder.getName()));
        }
        return homeVar(cmrFieldName);
    }


    /**
     * The remote primary key class is the parameter type of the first method named
     * findByPrimaryKey on the remote home. A findByPrimaryKey that takes more than one parameter
     * is rejected.
     */
    public Class getRemotePKClass()
        throws CodeGenerationException
    {
        // Find the findByPrimaryKey method in the Remote Home Interface
        // and get its parameter class.
        Class clazz = null;
        String remoteHomeClassName = null;
        if (curFinder.hasRemoteFinderNode())
        {
            remoteHomeClassName = getRemoteFinderNode().getHomeName();
        }
        else if (curFinder.hasRemoteBeanParam())
        {
            ParamNode pn = curFinder.getRemoteBeanParam();
            remoteHomeClassName = pn.getRemoteHomeName();
        }
        else
        {
            EJBTextTextFormatter txt = new EJBTextTextFormatter();
            throw new CodeGenerationException(txt.noRemoteHome(curFinder.getName()));
        }

        Class remotePKClass = null;
        String remotePKClassName = null;
        
        clazz = null;
        clazz = loadClass(remoteHomeClassName);

        java.lang.reflect.Method[] methods = clazz.getMethods(); 

        java.lang.reflect.Method finderByPK = null;

        for (int i = 0; i < methods.length; i++)
	    {
            if (methods[i].getName().compareTo("findByPrimaryKey") == 0)
            {
                finderByPK = methods[i];
                break;
            }
	    }

        if (finderByPK == null)
        {
            EJBTextTextFormatter txt = new EJBTextTextFormatter();
            throw new CodeGenerationException(txt.methodNotFoundInInterface("findByPrimaryKey",remoteHomeClassName));
        }

        Class pkClasses[] = finderByPK.getParameterTypes();
        if (pkClasses.length > 1)
        {
            EJBTextTextFormatter txt = new EJBTextTextFormatter();
            throw new CodeGenerationException(txt.methodHasWrongParamCount("findByPrimaryKey",remoteHomeClassName,"1"));
        }
        
        Class pkClass = pkClasses[0];
        remotePKClassName = pkClasses[0].getName();
            
        remotePKClass =  pkClass;

        return remotePKClass;
    }


    public String getRemotePKClassString ()
        throws CodeGenerationException
    { return getRemotePKClass().getName(); }

    /**
     * Primary keys whose class is in java.lang use a different production rule for reading the
     * column than other object types.
     */
    public String getRemotePKObject ()
        throws CodeGenerationException
    {
        StringBuffer sb = new StringBuffer();

        String s = getRemotePKClass().getName(); 

        if (s.startsWith("java.lang."))
        {
            sb.append(parse(getProductionRule("remoteReadJavaLangEOColumn")));
        }
        else
        {
            sb.append(parse(getProductionRule("remoteReadJavaObjectEOColumn")));
        }
        return sb.toString();
    }


	/**
	 * Types that have no SQL mapping are snapshotted as byte[].
	 */
	private Class getSnapshotClass(Class c)
	{
		if (ClassUtils.isValidSQLType(c))
			return c;
		else
			return byte[].class;
	}
    
    public String getTableCount()
    {
        return Integer.toString(tableCount);
    }

    /**
     * Returns null for a variable name that was never recorded.
     */
    private Class getVariableClass(String variableName)
    {
        return (Class)variableToClass.get(variableName);
    }

	/**
	 * Unlike getGroupColumnCount, this does not remove duplicates and adds no primary key columns.
	 * CMR fields that are foreign CMP fields are skipped, so their columns are not counted twice.
	 * It must stay in step with groupColumnsSql.
	 */
	public int groupColumnCount () {
		int colCount = 0;

		Iterator itcf = curGroup.getCmpFields().iterator();

		while (itcf.hasNext()) 
		{
			itcf.next();
			colCount++;
		}
		
		java.util.Iterator itr = curGroup.getCmrFields().iterator();
		while (itr.hasNext()) 
		{
			String fieldName = (String)itr.next();
			if (bean.isForeignCmpField(fieldName))
				continue;
			java.util.List fkcols = bean.getForeignKeyColNames(fieldName);
			for (java.util.Iterator itc = fkcols.iterator(); itc.hasNext(); ) 
			{
				itc.next();
				colCount++;
			}
		}
		return colCount;
	}

	public String groupColumnsSql() 
	{
		StringBuffer fields = new StringBuffer (); // to be sql fields

		// Column order here, CMP columns and then foreign key columns, must match groupColumnCount
		// and the order in which values are bound.
		Iterator itcf = curGroup.getCmpFields().iterator();
		String column;

		while (itcf.hasNext()) 
		{
			column = RDBMSUtils.escQuotedID(bean.getCmpColumnForField((String)itcf.next()));
			if (debug.isEnabled())
				Debug.assertion(column != null);
			fields.append(column);
			fields.append(", ");
		}
		
		java.util.Iterator itr = curGroup.getCmrFields().iterator();
		while (itr.hasNext()) 
		{
			String fieldName = (String)itr.next();
			if (bean.isForeignCmpField(fieldName))
				continue;
			java.util.List fkcols = bean.getForeignKeyColNames(fieldName);

			for (java.util.Iterator itc = fkcols.iterator(); itc.hasNext(); ) 
			{
				fields.append(RDBMSUtils.escQuotedID((String)itc.next()));
				fields.append(", ");
			}
		}

        // Every column is followed by ", ", so the last comma is overwritten with a space. For
        // example "A, B, " becomes "A, B  ". An empty group leaves an empty string untouched.
        if (fields.length() > 1)
        {
            fields.setCharAt(fields.length() - 2, ' ');
        }

        return fields.toString();
    }

    /**
     * The three groupSqlNonFinder* variants differ only in the mode passed, which selects the
     * plain, for-update or for-update-nowait form. Any failure is rethrown without the original
     * exception.
     */
    public String groupSqlNonFinder()
        throws CodeGenerationException
    {
        try
        {
            return Finder.generateGroupSQLNonFinder(bean, curGroup.getName(), 0);
        }
        catch (Exception e)
        {
            throw new CodeGenerationException("Internal Error while attempting to generate an Internal Finder for FieldGroup: '"+ curGroup.getName());
        }
    }

    public String groupSqlNonFinderForUpdate()
        throws CodeGenerationException
    {
        try
        {
            return Finder.generateGroupSQLNonFinder(bean, curGroup.getName(), 1);
        }
        catch (Exception e)
        {
            throw new CodeGenerationException("Internal Error while attempting to generate an Internal Finder for FieldGroup: '"+ curGroup.getName());
        }
    }

    public String groupSqlNonFinderForUpdateNoWait()
        throws CodeGenerationException
    {
        try
        {
            return Finder.generateGroupSQLNonFinder(bean, curGroup.getName(), 2);
        }
        catch (Exception e)
        {
            throw new CodeGenerationException("Internal Error while attempting to generate an Internal Finder for FieldGroup: '"+ curGroup.getName());
        }
    }

    /**
     * Upper-cases the first character of the home method name after the prefix. For example,
     * "ejbHome" plus "getCount" gives "ejbHomeGetCount". The home method name must not be empty.
     */
    private String homeToBeanName(String prefix, String homeMethodName)
    {
        StringBuffer sb = new StringBuffer(prefix + homeMethodName);
        sb.setCharAt(prefix.length(), Character.toUpperCase(sb.charAt(prefix.length())));
        return sb.toString();
    }

    private String homeVar(String fld)
    {
        return varPrefix() + fld + "_home";
    }

    public String homeVarForField()
    {
        return homeVar(curField);
    }

    /**
     * Every home interface method must have a matching ejbHome method on the bean class with the
     * same parameter types. A missing one is an internal error, not a generation error. setMethod
     * must run before parsing so that the "home_method" rule sees this method.
     */
    public String home_methods()
        throws CodeGenerationException
    {
        StringBuffer sb = new StringBuffer(200);

        if (null != homeMethods)
        {
            java.lang.reflect.Method beanMethod = null;
            for (int i = 0; i < homeMethods.length; i++)
            {
                try
                {
                    String name = homeToBeanName("ejbHome", homeMethods[i].getName());
                    beanMethod = ejbClass.getMethod(name, homeMethods[i].getParameterTypes());
                    setMethod(beanMethod, false);
                    sb.append(parse(getProductionRule("home_method")));
                }
                catch (NoSuchMethodException nsme)
                {
                    throw new weblogic.utils.AssertionError(nsme);
                }
            }
        }
        return sb.toString();
    }

    public String iVar()
    {
        return varPrefix() + "i";
    }

    /**
     * Produces a guard line from the indices of modified primary key fields. For example, indices
     * 0 and 2 give "if (! (i == 0 || i == 2 ) )", with the prefixed index variable, plus a
     * trailing line comment.
     */
    public String iVarIsNotPK()
    {
        StringBuffer sb = new StringBuffer();
        sb.append("  if (! (");
        java.util.Iterator ip = isModifiedPKIndexList.iterator();
        while (ip.hasNext())
        {
            Integer cur = (Integer)ip.next();
            sb.append(iVar()).append(" == ").append(cur.toString());
            if (ip.hasNext())
                sb.append(" || ");
        }
        sb.append(" ) )  ").append("//  ").append(iVar()).append(" does not point to a PK field").append(EOL);
        return sb.toString();
    }

    public String idColumnsSql() {
		String [] pkStringFields = (String [])pkFieldNames.toArray(new String [0]);

		// The assertion runs only when debug logging is enabled.
		if (debug.isEnabled())
			Debug.assertion(pkStringFields != null);
			
		return weblogic.utils.StringUtils.join (pkStringFields, ", ");
    }

    public String idParamsSql() {
		String [] pkStringFields = (String [])pkFieldNames.toArray(new String [0]);

		if (debug.isEnabled())
			Debug.assertion(pkStringFields != null);

		return attrsAsColumnsAsParams (pkStringFields, " AND ");
    }

    public String idParamsSqlForCurTable() {
        return idParamsSqlForTable(curTableName);
    }

    public String idParamsSqlForTable (String tableName) { 
		String [] pkStringFields = (String [])pkFieldNames.toArray(new String [0]);

		return attrsAsColumnsAsParamsForTable (tableName, pkStringFields, " AND ");
	}

    /**
     * Generates one ejbSelect method. The result-set form is checked first, then multi versus
     * scalar.
     */
    private String implementEJBSelectField(Finder curFinder) throws CodeGenerationException
    {
		if (verbose.isEnabled())
			weblogic.utils.Debug.say("ejb20.cmp.rdbms.codegen.RDBMSCodeGenerator.implementEJBSelectField(" + curFinder + ") called.");

		if (debug.isEnabled()) 
		{
			Debug.assertion(this.bd != null);
		}

		// curFinder must be set before parsing, because the body production rules read it through
		// the getter methods above.
		this.curFinder = curFinder;

		if (curFinder == null)
		{
			EJBTextTextFormatter txt = new EJBTextTextFormatter();
			throw new CodeGenerationException(txt.nullFinder("implementEJBSelectField"));
		}

        StringBuffer sb = new StringBuffer();
        sb.append(MethodUtils.getFinderMethodDeclaration(curFinder, curFinder.getReturnClassType()));
        sb.append ("{").append(EOL);
		
		try 
		{
			if (this.curFinder.isResultSetFinder())
            {
				sb.append(parse(getProductionRule("ejbSelectFieldBodyResultSet")));
            }
			else
			{
                if (this.curFinder.isMultiFinder())
                {
                    sb.append(parse(getProductionRule("ejbSelectFieldBodyMulti")));
                }
                else
                {
                    sb.append(parse(getProductionRule("ejbSelectFieldBodyScalar")));
                }
			}
		}
		catch (CodeGenerationException e)
		{
			if (verbose.isEnabled())
				weblogic.utils.Debug.say("finderMethod cought CodeGenerationException : " + e);
		}
		
		sb.append(EOL).append("}").append(EOL);
        // Cleared so that later rules cannot see a stale finder.
        this.curFinder = null;

        return sb.toString();
    }

    public String implementEjbCreateMethods ()
        throws CodeGenerationException
    {
        StringBuffer sb = new StringBuffer();
        // getMethods also returns inherited public methods, and its order is unspecified, so the
        // order of the generated methods can vary. Every method whose name starts with "ejbCreate"
        // gets an implementation.
        java.lang.reflect.Method[] rgMethod = bd.getBeanClass().getMethods();

        for (int i = 0; i < rgMethod.length; i++)
        {
            java.lang.reflect.Method m = rgMethod[i];
            if (m.getName().startsWith("ejbCreate"))
            {
                this.setMethod(m, false);
                sb.append(parse(getProductionRule("ejbCreateMethod")));
            }
        }
        return sb.toString();
    }

    public String implementEjbPostCreateMethods ()
        throws CodeGenerationException
    {
        StringBuffer sb = new StringBuffer();
        java.lang.reflect.Method[] rgMethod = bd.getBeanClass().getMethods();

        for (int i = 0; i < rgMethod.length; i++)
        {
            java.lang.reflect.Method m =  rgMethod[i];
            if (m.getName().startsWith("ejbPostCreate"))
            {
                // setMethod precedes parse so that the production rule renders this particular
                // method.
                this.setMethod(m, false);
                sb.append(parse(getProductionRule("ejbPostCreateMethod")));
            }
        }
        return sb.toString();
    }

    public String implementEjbRemoveMethod ()
        throws CodeGenerationException
    {
        StringBuffer sb = new StringBuffer();
        sb.append(declareBeanMethod("ejbRemove", new Class[0])).append(" {").append(EOL);
        sb.append(parse(getProductionRule("implementEjbRemoveMethodBody")));
        sb.append("}");
        return sb.toString();
    }

    /**
     * Only the body is emitted. Unlike implementEjbRemoveMethod, no method declaration or braces
     * are added here.
     */
    public String implementEjbRemoveWithoutDBUpdateMethod ()
        throws CodeGenerationException
    {
        StringBuffer sb = new StringBuffer();

        sb.append(parse(getProductionRule("implementEjbRemoveWithoutDBUpdateMethodBody")));

        return sb.toString();
    }


  /**
   * Construct the code for an implementation of the abstract methods in the
   * Finder node of the parse tree.
   * @throws CodeGenerationException if a finder could not be generated
   */
  public String implementEjbSelectInternalMethods()
          throws CodeGenerationException {
    // A null list means there are no ejbSelectInternal finders, so no code is emitted.
    if (ejbSelectInternalList == null)
      return "";

    StringBuffer buf = new StringBuffer();

    for (Iterator fit = ejbSelectInternalList.iterator(); fit.hasNext();) {

      // This local shadows the curFinder field. implementFinderMethod sets and clears the field
      // itself.
      Finder curFinder = (Finder) fit.next();
      try {

        if (verbose.isEnabled())
          Debug.say("generating ejbSelectInternal Finder: " + curFinder);

        buf.append(this.implementFinderMethod(curFinder));
      } catch (EJBCException ecex) {
        EJBTextTextFormatter fr = new EJBTextTextFormatter();
        // Only EJBCException is caught and rewrapped here. A CodeGenerationException thrown
        // directly by implementFinderMethod passes through unchanged.
        throw new CodeGenerationException(fr.couldNotGenerateFinder
                ("ejbSelectInternal", curFinder.toString(), ecex.toString()));
      }
    }
    return buf.toString();

  }


  /**
   * Constructs code for the ejbSelect methods of the finder list.
   */
  public String implementEjbSelectMethods() throws CodeGenerationException {

    StringBuffer uBuf = null;
    // finderList must be non-null. The buffer is created only when at least one finder exists, and
    // if none has type 2–5 the result is still "".
    Iterator curIt = finderList.iterator();
    if (curIt.hasNext()) uBuf = new StringBuffer();
    while (curIt.hasNext()) {
      Finder curFinder = (Finder) (curIt.next());

      int qType = curFinder.getQueryType();
      // Query types 3 and 5 go to implementEJBSelectField, and 4 and 2 are built inline. Any other
      // type produces nothing here.
      if (qType == 3 || qType == 5) {

        uBuf.append(implementEJBSelectField(curFinder));

      } else if ((qType == 4) || (qType == 2)) {
        Class curRetType = curFinder.getReturnClassType();
        String retValName = varPrefix() + "ret";
        String beanTarget = curFinder.getSelectBeanTarget().getEjbName();

        // Exact class equality decides the method. Only Collection and Set switch away from the
        // scalar form, so a subtype such as List stays scalar.
        String doSelectMethod = scalarFinder(curFinder);
        if (curRetType.equals(java.util.Collection.class)) {
          doSelectMethod = collectionFinder(curFinder);
        } else if (curRetType.equals(Set.class)) {
          doSelectMethod = setFinder(curFinder);
        }

        String selectBeanCallName = "";
        // Type 4 uses the manager variable recorded for the target EJB name. Type 2 casts the
        // persistence manager's bean manager.
        if (qType == 4) {
          selectBeanCallName =
                  bmVar((String) declaredManagerVars.get(beanTarget));
        } else if (qType == 2)
          selectBeanCallName = "((CMPBeanManager) " + pmVar()
                  + ".getBeanManager())";


        uBuf.append("  ");
        List parmList = curFinder.getExternalMethodParmList();
        uBuf.append(MethodUtils
                .getFinderMethodDeclaration(curFinder, curFinder
                        .getReturnClassType().getName(), curFinder.getName(),
                        parmList));

        uBuf.append("  {" + EOL);
        uBuf.append("    " + curRetType.getName() +
                " " + retValName + " = null;" + EOL);

        if (curFinder.isSelectInEntity()) {
          uBuf.append("Object " + this.selectInEntityPKVar() + " = ");
          uBuf.append(" __WL_ctx.getPrimaryKey();" + EOL);
        }

        // The emitted try gets no closing brace here. The selectCatch rule appended below must
        // close it and add the catch, because the final "}" closes the method body opened above.
        uBuf.append("try {");

        // Emits: ret = (RetType) manager.<doSelect>(<select method name>, new Object[] { <params>
        // } );
        uBuf.append("      ")
                .append(retValName)
                .append(" = (")
                .append(curRetType.getName())
                .append(')')
                .append(EOL)
                .append(selectBeanCallName)
                .append('.')
                .append(doSelectMethod)
                .append('(')
                .append(ejbSelectMDName(curFinder.getName()))
                .append(',')
                .append(EOL)
                .append("new Object[] { ")
                .append(wrapped_ejbSelect_params(curFinder
                        .getExternalMethodAndInEntityParmList())).append(
                        " } ").append(" ); ").append(EOL);
        uBuf.append(parse(this
                .getProductionRule("selectCatch")));
        uBuf.append("return " + retValName + ";" + EOL);
        uBuf.append("}");
        uBuf.append(EOL);

      }
    }
    // no finders, nothing to generate
    if (uBuf == null) return "";
    return uBuf.toString();
  }


  /**
   * Constructs code for the ejbStore() implementation.
   */
  public String implementEjbStoreMethod() throws CodeGenerationException {
    StringBuffer buf = new StringBuffer();

    buf.append(EOL);
    buf.append(this.declareBeanMethod("ejbStore", new Class[0]));
    buf.append(" {").append(EOL);
    buf.append(parse(getProductionRule("implementEjbStoreMethodBody")));
    buf.append("}");

    return buf.toString();
  } 


  /**
   * Constructs code for an implementation of a finder on the entity bean.
   */
  private String implementFinderMethod(Finder curFinder) throws
          EJBCException, CodeGenerationException {
    if (verbose.isEnabled())
      Debug.say("implementFinderMethod(" + curFinder + ") called.");
    if (debug.isEnabled())
      Debug.assertion(bd != null);
    // Set before any parse call and before the null check. The bd assertion runs only when debug
    // is enabled.
    this.curFinder = curFinder;

    if (this.curFinder == null) {
      EJBTextTextFormatter fmt = new EJBTextTextFormatter();
      throw new EJBCException(fmt.nullFinder("implementFinderMethod"));
    }

    StringBuffer buf = new StringBuffer();
    // First generate the method declaration
    String methodDeclaration = null;
    // Types 4 and 2 get the ejbSelectInternal declaration form. All other types get the ordinary
    // finder declaration.
    if (curFinder.getQueryType() != 4 &&
            curFinder.getQueryType() != 2)
      methodDeclaration =
              MethodUtils.getFinderMethodDeclaration(curFinder,
                      bd.getPrimaryKeyClass());
    else
      methodDeclaration =
              MethodUtils.getEjbSelectInternalMethodDeclaration(curFinder,
                      bd.getPrimaryKeyClass());
    buf.append(methodDeclaration);
    buf.append("{").append(EOL);

    try {

      // A remote finder node takes precedence over a remote bean parameter. Node finders accept
      // only remote commands 0 and 1, parameter finders only 2 and 3, and any other value throws.
      // That throw sits inside this try, so the catch below replaces it with the generic
      // EJBCException.
      if (this.curFinder.hasRemoteFinderNode()) { // remote finder function

        // read in the remote bean's instance to get an EO list
        buf.append(parse(getProductionRule("remoteReadAndGetEO")));
        buf.append(parse(getProductionRule("remoteFinderExec")));

        // Perform the reconciliation of the remoteEOList with the
        // instance of this remote-bean.
        if (curFinder.getRemoteBeanCommand() == 0) {
          buf.append(parse(getProductionRule("reconcileEOListsEQ")));
        } else if (curFinder.getRemoteBeanCommand() == 1) {
          buf.append(parse(getProductionRule("reconcileEOListsNOTEQ")));
        } else { // unknown, throw an exception
          EJBTextTextFormatter fmt = new EJBTextTextFormatter();
          throw new CodeGenerationException(
                  fmt.unknownRemoteFinderCommand(Integer.toString(curFinder
                          .getRemoteBeanCommand())));
        }

        // now, return a collection or a scalar?
        if (this.curFinder.isMultiFinder()) {
          buf.append(parse(getProductionRule("finderMethodRemoteBodyCollection")));
        }
        else {
          buf.append(parse(getProductionRule("finderMethodRemoteBodyScalar")));
        }
      } else if (this.curFinder.hasRemoteBeanParam()) {

        buf.append(parse(getProductionRule("remoteReadAndGetEO")));
        buf.append(parse(getProductionRule("remoteParmToRemoteEOList")));

        // Perform the reconciliation of the remoteEOList with the
        // instance of this remote-bean.
        if (curFinder.getRemoteBeanCommand() == 2) {
          buf.append(parse(getProductionRule("reconcileEOListsEQ")));
        } else if (curFinder.getRemoteBeanCommand() == 3) {
          buf.append(parse(getProductionRule("reconcileEOListsNOTEQ")));
        } else { // unknown, throw an exception
          EJBTextTextFormatter fmt = new EJBTextTextFormatter();
          throw new CodeGenerationException(
                  fmt.unknownRemoteFinderCommand(Integer.toString(curFinder
                          .getRemoteBeanCommand())));
        }

        // now, return a collection or a scalar?
        if (this.curFinder.isMultiFinder()) {
          buf.append(parse(getProductionRule("finderMethodRemoteBodyCollection")));
        }
        else {
          buf.append(parse(getProductionRule("finderMethodRemoteBodyScalar")));
        }
      } else if (this.curFinder.isMultiFinder()) { // local finder, returns a Collection
        buf.append(parse(getProductionRule("finderMethodBodyMulti")));
      } else { // local finder, returns a scalar
        buf.append(parse(getProductionRule("finderMethodBodyScalar")));
      }
    } catch (CodeGenerationException cgex) {
      if (verbose.isEnabled())
        Debug.say("finderMethod cought CodeGenerationException : " + cgex);
      if (verbose.isEnabled())
        cgex.printStackTrace();
      EJBTextTextFormatter fmt = new EJBTextTextFormatter();
      throw new EJBCException(fmt.couldNotProduceProductionRule("finder "));
    }
    buf.append(EOL).append("}").append(EOL).append(EOL);
    // Reset only on the success path. If an exception escapes, the field still holds the failed
    // finder.
    this.curFinder = null;
    return buf.toString();
  }


  /**
   * Constructs code for the finder methods, including the relation finders.
   */
  public String implementFinderMethods() throws EJBCException {
    if (verbose.isEnabled())
      Debug.say("ejb20.cmp.rdbms.codegen.RDBMSCodeGenerator.implementFinderMethods() called.");
    StringBuffer buf = new StringBuffer(100);
    for (int i = 0; (i < finderList.size()); i++) {
      Finder curFinder = (Finder) finderList.get(i);
      // Only query type 0 is generated here, for both the bean's finders and its relation finders.
      // Unlike the ejbSelectInternal list, finderList has no null guard.
      if (curFinder.getQueryType() == 0) {
        try {
          if (verbose.isEnabled())
            Debug.say("generating finder: " + curFinder);
          buf.append(this.implementFinderMethod(curFinder));
        } catch (CodeGenerationException ecex) {
          EJBTextTextFormatter fmt = new EJBTextTextFormatter();
          throw new EJBCException(fmt.couldNotGenerateFinder("finder",
                  curFinder.toString(), ecex.getMessage()));
        }
      }
    }
    // relation finders
    Iterator it = bean.getRelationFinders();
    while (it.hasNext()) {
      Finder curFinder = (Finder) it.next();
      if (curFinder.getQueryType() == 0) {
        try {
          buf.append(this.implementFinderMethod(curFinder));
        } catch (CodeGenerationException ecex) {
          EJBTextTextFormatter fmt = new EJBTextTextFormatter();
          throw new EJBCException(fmt.couldNotGenerateFinder(" relation finder",
                  curFinder.toString(), ecex.getMessage()));
        }
      }
    }
    return buf.toString();
  }


  /**
   * Constructs code for the getPrimaryKey() implementation.
   */
  public String implementGetPrimaryKey() {
    StringBuffer buf = new StringBuffer();
    // Declare, then allocate, then copy the PK fields, then return. Each step relies on the
    // previous one.
    buf.append(declarePkVar() + EOL);
    buf.append(allocatePkVar() + EOL);
    buf.append(assignPkFieldsToPkVar() + EOL);
    buf.append("return " + pkVar() + ";" + EOL);
    return buf.toString();
  }


  /**
   * Constructs code for the GroupLoader() implementations.
   */
  public String implementGroupLoadMethods() throws CodeGenerationException {
    StringBuffer buf = new StringBuffer();
    for (Iterator curIt = bean.getFieldGroups().iterator();
         curIt.hasNext();) {
      // Left set to the last group after the loop ends.
      curGroup = (FieldGroup) curIt.next();

      buf.append(EOL);
      buf.append("// loadGroup method for the '" + curGroup.getName() +
              "' group." + EOL);
      buf.append("public void " + loadMethodName(getFieldGroupSuffix(curGroup))
              + "() ");
      buf.append("throws Exception {" + EOL);

      // A group with no columns still gets its load method, just with an empty body, so calls to
      // it stay valid.
      if (groupColumnCount() > 0)
        buf.append(parse(getProductionRule("implementGroupLoadMethodBody")));

      buf.append("}" + EOL);
    }
    return buf.toString();
  }


  /**
   * Constructs code for the loadCMRFieldFromRS() 'router' switching logic.
   */
  public String implementLoadCMRFieldFromRSMethod()
          throws CodeGenerationException {
    StringBuffer buf = new StringBuffer();

    // Dispatch to the loadCMRFieldFromRS method of the named CMR field.
    Set cmrFields = bean.getAllCmrFields();

    for (Iterator curIt = cmrFields.iterator(); curIt.hasNext();) {
      String curCmrField = (String) curIt.next();

      // Independent ifs with no else, matched case-insensitively. An unknown cmrField loads
      // nothing, and two CMR fields differing only in case would both load.
      buf.append("if (\"" + curCmrField +
              "\".equalsIgnoreCase(cmrField)) " +
              loadCMRFieldFromRSMethodName(curCmrField) + "(rs, offset," +
              "(" + getGeneratedBeanClassName() + ")eb" +
              ");" + EOL);
    }

    return buf.toString();
  }


  /**
   * Constructs code for the loadCMRFieldFromRS methods.
   */
  public String implementLoadCMRFieldFromRSMethods()
          throws CodeGenerationException {
    StringBuffer buf = new StringBuffer();

    // create a loadCMRFieldFromRS method for each CMR field
    Set cmrFields = bean.getAllCmrFields();

    for (Iterator curIt = cmrFields.iterator(); curIt.hasNext();) {
      String curCmrField = (String) curIt.next();
      buf.append(EOL);

      buf.append("public " + getGeneratedBeanClassName() + EOL +
              loadCMRFieldFromRSMethodName(curCmrField) + EOL +
              "(java.sql.ResultSet " + rsVar() + ", " + EOL +
              "java.lang.Integer " + offsetIntObjVar() + ", " + EOL +
              getGeneratedBeanClassName() + " " + beanVar() + ") " +
              EOL);

      buf.append("throws java.sql.SQLException, java.lang.Exception" + EOL);
      buf.append("{" + EOL);
      buf.append("if (" + verboseVar() + ") {" + EOL);
      buf.append("Debug.say(\"" + loadCMRFieldFromRSMethodName(curCmrField) +
              "\");" + EOL);
      buf.append("}" + EOL + EOL);
      // The offset has to be assigned before any column is read from the ResultSet.
      buf.append(assignOffsetVar() + EOL);

      // The check on the related bean and its field chooses the columns. When it holds, PK columns
      // are assigned to the bean; otherwise the FK columns of this CMR field are.
      if (lhsBeanHasFKForLocal11or1NPath(
              bean.getRelatedRDBMSBean(curCmrField),
              bean.getRelatedFieldName(curCmrField)))
        buf.append(assignCMRFieldPKColumns(beanVar()) + EOL);
      else
        buf.append(assignCMRFieldFKColumns(beanVar(), curCmrField) + EOL);

      buf.append("return " + beanVar() + ";" + EOL);
      buf.append("}" + EOL);
    }
    return buf.toString();
  }


  /**
   * Constructs code for the loadGroupFromRS methods.
   */
  public String implementLoadGroupFromRSMethods()
          throws CodeGenerationException {
    StringBuffer buf = new StringBuffer();

    for (Iterator curIt = bean.getFieldGroups().iterator();
         curIt.hasNext();) {
      curGroup = (FieldGroup) curIt.next();

      buf.append(EOL);
      buf.append("// loadGroup from ResultSet to bean method for the '" +
              curGroup.getName() +
              "' group." + EOL);

      buf.append("public " + getGeneratedBeanClassName() + EOL +
              loadGroupFromRSMethodName(curGroup) + EOL +
              "(java.sql.ResultSet " + rsVar() + ", " +
              EOL +
              "java.lang.Integer " +
              offsetIntObjVar() + ", " + EOL +
              "Object " +
              pkVar() + "," + EOL +
              getGeneratedBeanClassName() + " " + beanVar() + ")" + EOL);

      buf.append("throws java.sql.SQLException, java.lang.Exception" + EOL);
      buf.append("{" + EOL);
      buf.append("if (" + verboseVar() + ") {" + EOL);
      buf.append("Debug.say(\"" + loadGroupFromRSMethodName(curGroup) + "\");" +
              EOL);
      buf.append("}" + EOL + EOL);
      buf.append(assignOffsetVar() + EOL);
      buf.append(assignGroupColumnsToBean() + EOL);
      buf.append(EOL + "return " + beanVar() + ";" + EOL);
      buf.append("}" + EOL);
    }
    return buf.toString();
  }


  /**
   * Constructs code for the 'router' implementation of the int-based-switch
   * based method invocation for the loadGroupFromRS methods.
   */
  public String implementLoadIndexedGroupFromRSMethod()
          throws CodeGenerationException {
    StringBuffer buf = new StringBuffer();

    // one case per field group
    for (Iterator curIt = bean.getFieldGroups().iterator();
         curIt.hasNext();) {
      curGroup = (FieldGroup) curIt.next();

      // The group index becomes a case label, so two groups with the same index would make the
      // generated switch fail to compile. The fragment expects to sit inside a switch on index
      // with rs, offset and eb in scope.
      buf.append("case " + curGroup.getIndex() + ": " +
              loadGroupFromRSMethodName(curGroup) + "(rs, offset, " +
              pkVar() + ", " +
              "(" + getGeneratedBeanClassName() + ")eb" +
              ")" + "; break;" + EOL);
    }
    // Any index without a group fails at run time with the bad index in the message.
    buf.append("default: throw new AssertionError(\"Bad Group index: \"+index);" +
            EOL);
    return buf.toString();
  }


  /**
   * Constructs code for the makeCascadeDelList() implementation.
   */
  public String implementMakeCascadeDelListMethod()
          throws CodeGenerationException {
    StringBuffer buf = new StringBuffer();

    if (bean.isCascadeDelete()) {
      buf.append(parse(getProductionRule("implementMakeCascadeDelListMethodBody")));
    } else {
      // A bean without cascade delete still gets a body, built from the rule that adds only this
      // bean.
      buf.append(parse(getProductionRule("implementMakeCascadeDelListMethodBody_AddThisBean")));
    }

    return buf.toString();
  }


  /**
   * Constructs code for the pkCheck() implementation.
   */
  public String implementPkCheckMethodBody() {
    StringBuffer buf = new StringBuffer();

    for (Iterator curIt = pkFieldNames.iterator();
         curIt.hasNext();) {
      String name = (String) curIt.next();

      buf.append("// check that '" + name + "' was set" + EOL);
      // Every primary key field needs an entry in fieldNameToIsModifiedIndex. The entry is spliced
      // into the generated array subscript.
      buf.append("if (!" + isModifiedVar() + "[" +
              fieldNameToIsModifiedIndex.get(name) + "]) {" + EOL);
      buf.append("throw new javax.ejb.CreateException(\"In EJB " +
              bean.getEjbName() + ", primary key field '" + name +
              "' was not set during ejbCreate.  " +
              "All primary key fields must be initialized " +
              "during ejbCreate.\");" + EOL);
      buf.append("}");

      // Separators go only between checks, so the fragment ends without a trailing newline.
      if (curIt.hasNext()) buf.append(EOL);
    }

    return buf.toString();
  }


  /**
   * Constructs the set null methods of the one-to-one relations.
   */
  public String implementSetNullMethods()
          throws CodeGenerationException {
    StringBuffer buf = new StringBuffer();

    // for every field.
    for (Iterator curIt = bean.getAllFieldNames().iterator();
         curIt.hasNext();) {
      curField = (String) curIt.next();

      // Remote fields get no set-null method. A field holding the foreign key uses the fkOwner
      // body.
      if (bean.isOneToOneRelation(curField) &&
              !bean.isRemoteField(curField)) {
        // manufacture a set null method for a one-to-one relation
        buf.append("public void " + MethodUtils.setNullMethodName(curField) +
                "(boolean ejbStore) {" + EOL);
        if (bean.isForeignKeyField(curField))
          buf.append(parse(getProductionRule("oneToOneSetNullBody_fkOwner")));
        else
          buf.append(parse(getProductionRule("oneToOneSetNullBody")));
        buf.append("}" + EOL + EOL);
      }
      // Cleared after every field, not just matching ones, so no later parse sees a stale field.
      curField = null;
    }
    return buf.toString();
  }


  /**
   * Constructs code for the setPrimaryKey() implementation.
   */
  public String implementSetPrimaryKey() {
    StringBuffer buf = new StringBuffer();

    buf.append(assignPkVarToPkFields() + EOL);

    return buf.toString();
  }


  /**
   * Constructs a setParam helper method for each cmp field.
   */
  public String implementStoreUtilities() {
    // One setParam<Field> method per CMP field. The field name also serves as the parameter name
    // and the binding value.
    String[] params = (String[]) cmpFieldNames.toArray(new String[0]);

    StringBuffer buf = new StringBuffer();
    for (int i = 0; i < params.length; i++) {
      buf.append("private void setParam" + params[i]);
      buf.append("(PreparedStatement " + stmtVar() + ", ");
      buf.append("int " + numVar() + ", ");
      buf.append(bean.getCmpFieldClass(params[i]).getName() + " " + params[i]);
      buf.append(") {" + EOL);


      this.addPreparedStatementBinding(buf,
              params[i],
              params[i],
              numVar(),
              false,
              false,
              false);

      buf.append(EOL);
      buf.append("}" + EOL + EOL);
    }

    return buf.toString();
  }


  /**
   * used to calculate the 'initial' optimistic column value.
   */
  private String initialOptimisticValue(String columnName) {
    // The match ignores case, so "VERSION" yields new Long(1) and "Timestamp" yields the current
    // time. Any other name is an assertion error.
    if (columnName.equalsIgnoreCase("version"))
      return "new Long(1)";
    else if (columnName.equalsIgnoreCase("timestamp"))
      return "new java.sql.Timestamp(System.currentTimeMillis())";
    else
      throw new weblogic.utils.AssertionError("Invalid verify-columns: " + columnName);
  }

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
      Integer tableNumber = (Integer)i.next();
      buff.append("     case " + Integer.toString(index) + ":" + EOL);
      buff.append("       return " + tableNumber.toString() + ";" + EOL + EOL);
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

	private String oneToManySetMethod()
		throws CodeGenerationException
	{
		StringBuffer sb = new StringBuffer();
		String cmrType = ClassUtils.classToJavaSourceType(bean.getCmrFieldClass(curField));

		// Write out the public setter
		sb.append("public void ");
		sb.append(MethodUtils.setMethodName(curField));
		sb.append("(");
		sb.append(cmrType);
		sb.append(" ");
		sb.append(curField);
		sb.append(") {");
		sb.append(EOL);

		// With a related multiplicity of "one", three public setter overloads are emitted: set(x),
		// prefixed set(x, ejbStore) and prefixed set(x, ejbStore, remove).
		if (bean.getRelatedMultiplicity(curField).equals("one")) {
			// When the field is mapped to this bean's primary key, the public setter body is only
			// a throw; the closing brace at line 57 is still emitted.
			if (bean.isForeignPrimaryKeyField(curField)) {
				sb.append(new StringBuffer("throw new EJBException")
							.append("(")
							.append("\"The setXXX method for a cmr-field that is mapped to")
							.append(" a primary key may not be called.")
							.append("  The cmr-field is read-only.\");")
							.append(EOL)
							.append(EOL).toString());
			} else {
				// The generated setter rejects calls during ejbCreate; CMR setters are allowed
				// only from ejbPostCreate on.
				sb.append("if (__WL_method_state==STATE_EJB_CREATE) {").append(EOL);
				sb.append(	new StringBuffer("throw new IllegalStateException")
							.append("(")
							.append("\"The setXXX method for a cmr-field may not")
							.append(" be called during ejbCreate.")
							.append("  The setXXX method should be called during")
							.append(" ejbPostCreate instead.\");").append(EOL).toString());
				sb.append("}").append(EOL);
				// The public setter always passes ejbStore=false to the prefixed overload.
				sb.append(varPrefix() + MethodUtils.setMethodName(curField) + "(" + curField + ", false);");
				sb.append(EOL);
			}
			sb.append("}");
			sb.append(EOL);

			sb.append("public void ");
			sb.append(varPrefix() + MethodUtils.setMethodName(curField));
			sb.append("(");
			sb.append(cmrType);
			sb.append(" ");
			sb.append(curField);
			sb.append(", boolean ejbStore) {");
			sb.append(EOL);
			sb.append(varPrefix() + MethodUtils.setMethodName(curField));
			sb.append("(");
			sb.append(curField);
			// The two-argument overload always passes remove=true; only callers that remove
			// through an Iterator pass false.
			sb.append(", ejbStore, true);");
			sb.append(EOL);
			sb.append("}");
			sb.append(EOL);
			sb.append(EOL);

			sb.append("// The flag 'remove' controls whether the Relationship's");
			sb.append(EOL);
			sb.append("// underlying __WL_cache does a remove() operation.");
			sb.append(EOL);
			sb.append("// If an Iterator of the __WL_cache is used to effect a remove()");
			sb.append(EOL);
			sb.append("// then we must be sure to not to do a");
			sb.append("__WL_cache.remove()");
			sb.append(EOL);
			sb.append("//   that is the intended use of the 'remove' flag.");
			sb.append(EOL);
			sb.append(EOL);

			sb.append("public void ");
			sb.append(varPrefix() + MethodUtils.setMethodName(curField));
			sb.append("(");
			sb.append(cmrType);
			sb.append(" ");
			sb.append(curField);
			sb.append(", boolean ejbStore");
			sb.append(", boolean remove");
			sb.append(") {");
			sb.append(EOL);
			if (!bean.isRemoteField(curField)) {
				sb.append(parse(getProductionRule("oneToManySetBody_local_fkOwner")));
			} else {
				sb.append(parse(getProductionRule("oneToManySetBody_remote_fkOwner")));
			}
			sb.append("}");
			sb.append(EOL);
			sb.append(EOL);

			// Only local fields get a postSet method, matching setters that call postSet only for
			// local fields.
			if(!bean.isRemoteField(curField)) {
				sb.append("private void ");
				sb.append(MethodUtils.postSetMethodName(curField));
				sb.append("() throws java.lang.Exception {");
				sb.append(EOL);
				sb.append(parse(getProductionRule("oneToManyPostSetBody")));
				sb.append("}");
				sb.append(EOL);
				sb.append(EOL);
			}
		}
		else {
			// Set when the related bean's inverse field is part of its primary key; the ejbCreate
			// guard and the body are then skipped, but the closing brace at line 154 is still
			// emitted.
			boolean illegal_set=false;

			// Remote fields skip the related-bean lookup, so this check never applies to them.
			if(!bean.isRemoteField(curField))
			{
				RDBMSBean related = bean.getRelatedRDBMSBean(curField);
				String relField = bean.getRelatedFieldName(curField);
				if(related.isForeignPrimaryKeyField(relField))
				{
					illegal_set=true;
					sb.append(new StringBuffer("throw new EJBException")
								.append("(")
								.append("\"The setXXX method for a cmr-field that is mapped to")
								.append(" a primary key may not be called.")
								.append("  The cmr-field is read-only.\");")
								.append(EOL)
								.append(EOL).toString());
				}
			}


			if(!illegal_set)
			{
				sb.append("if (__WL_method_state==STATE_EJB_CREATE) {").append(EOL);
				sb.append(	new StringBuffer("throw new IllegalStateException")
							.append("(")
							.append("\"The setXXX method for a cmr-field may not")
							.append(" be called during ejbCreate.")
							.append("  The setXXX method should be called during")
							.append(" ejbPostCreate instead.\");").append(EOL).toString());
				sb.append("}").append(EOL);
				sb.append(parse(getProductionRule("oneToManySetBody")));
			}

			sb.append("}");
			sb.append(EOL);
			sb.append(EOL);
		}

		// Write out the 'do' setter
		if (bean.getRelatedMultiplicity(curField).equals("one")) {
			sb.append("public void ");
			sb.append(MethodUtils.doSetMethodName(curField));
			sb.append("(");
			sb.append(cmrType);
			sb.append(" ");
			sb.append(curField);
			sb.append(") {");
			sb.append(EOL);
			sb.append(parse(getProductionRule("oneToOneDoSetBody_fkOwner")));
			sb.append("}");
			sb.append(EOL);
			sb.append(EOL);
		}

		return sb.toString();
	} /* oneToManySetMethod */


	/**
	 * Assigns the field, marks it loaded, then appends the registerInvalidatedBean rule, in that
	 * order.
	 */
	public String oneToOneDoSetBody()
		throws CodeGenerationException
	{
		StringBuffer sb = new StringBuffer();

		sb.append(fieldVarForField() + " = " + curField + ";");
		sb.append(EOL);
		sb.append(isCmrLoadedVarName(curField) + " = true;");
		sb.append(EOL);
		sb.append(parse(getProductionRule("registerInvalidatedBean")));

		return sb.toString();
	} /* oneToOneDoSetBody */



	public String oneToOneSetBody()
		throws CodeGenerationException
	{
		StringBuffer sb = new StringBuffer();

		RDBMSBean related = bean.getRelatedRDBMSBean(curField);
		String relField = bean.getRelatedFieldName(curField);
		// This non-owner variant checks the related bean's field; the fk-owner variant checks this
		// bean's own field.
		if(related.isForeignPrimaryKeyField(relField))
		{
			sb.append(	new StringBuffer("throw new EJBException")
						.append("(")
						.append("\"The setXXX method for a cmr-field that is mapped to")
						.append(" a primary key may not be called.")
						.append("  The cmr-field is read-only.\");")
						.append(EOL)
						.append(EOL).toString());
		}
		else
		{
			sb.append("if (__WL_method_state==STATE_EJB_CREATE) {").append(EOL);
			sb.append(	new StringBuffer("throw new IllegalStateException")
						.append("(")
						.append("\"The setXXX method for a cmr-field may not")
						.append(" be called during ejbCreate.")
						.append("  The setXXX method should be called during")
						.append(" ejbPostCreate instead.\");").append(EOL).toString());
			sb.append("}").append(EOL);
			// The try opened here has no closing brace in this method; it is expected to come from
			// the standardCatch rule.
			sb.append("try {").append(EOL);
			// Order matters: setNull(false) runs before doSet, and postSet runs last.
			sb.append(MethodUtils.setNullMethodName(curField) + "(false);");
			sb.append(EOL);
			sb.append(MethodUtils.doSetMethodName(curField) + "(" + curField + ");");
			sb.append(EOL);
			sb.append(EOL);
			sb.append(MethodUtils.postSetMethodName(curField) + "();");
			sb.append(EOL);

			sb.append(parse(getProductionRule("standardCatch")));
		}
		return sb.toString();
	} /* oneToOneSetBody */


	public String oneToOneSetBody_fkOwner()
		throws CodeGenerationException
	{
		StringBuffer sb = new StringBuffer();

		if(bean.isForeignPrimaryKeyField(curField))
		{
			sb.append(	new StringBuffer("throw new EJBException")
						.append("(")
						.append("\"The setXXX method for a cmr-field that is mapped to")
						.append(" a primary key may not be called.")
						.append("  The cmr-field is read-only.\");")
						.append(EOL)
						.append(EOL).toString());
		}
		else
		{
			sb.append("if (__WL_method_state==STATE_EJB_CREATE) {").append(EOL);
			sb.append(	new StringBuffer("throw new IllegalStateException")
						.append("(")
						.append("\"The setXXX method for a cmr-field may not")
						.append(" be called during ejbCreate.")
						.append("  The setXXX method should be called during")
						.append(" ejbPostCreate instead.\");").append(EOL).toString());
			sb.append("}").append(EOL);
			sb.append("try {").append(EOL);
			sb.append("if (" + verboseVar() + ") {").append(EOL);
			sb.append("Debug.say(\"[\" + " + ctxVar() + ".getPrimaryKey() + \"]called ");
			sb.append(MethodUtils.setMethodName(curField) + "...\");");
			sb.append(EOL);
			sb.append("}");
			sb.append(EOL);
			// Remote fields get neither the setNull nor the postSet call.
			if(!bean.isRemoteField(curField))
			{
				sb.append(MethodUtils.setNullMethodName(curField) + "(false);");
				sb.append(EOL);
			}
			sb.append(MethodUtils.doSetMethodName(curField) + "(" + curField + ");");
			sb.append(EOL);
			if(!bean.isRemoteField(curField))
			{
				sb.append(MethodUtils.postSetMethodName(curField) + "();");
				sb.append(EOL);
			}

			sb.append(parse(getProductionRule("standardCatch")));
		}

		return sb.toString();

	} /* oneToOneSetBody_fkOwner */


	private String oneToOneSetMethod()
		throws CodeGenerationException
	{
		StringBuffer sb = new StringBuffer();
		String cmrType = ClassUtils.classToJavaSourceType(bean.getCmrFieldClass(curField));

		sb.append("public void ");
		sb.append(MethodUtils.setMethodName(curField));
		sb.append("(");
		sb.append(cmrType);
		sb.append(" ");
		sb.append(curField);
		sb.append(") {");
		sb.append(EOL);
		// The fk-owner variants are chosen by whether this bean holds the foreign key for the
		// field.
		if (bean.isForeignKeyField(curField)) {
			sb.append(oneToOneSetBody_fkOwner());
		} else {
			sb.append(oneToOneSetBody());
		}
		sb.append("}");
		sb.append(EOL);
		sb.append(EOL);

		sb.append("public void ");
		sb.append(MethodUtils.doSetMethodName(curField));
		sb.append("(");
		sb.append(cmrType);
		sb.append(" ");
		sb.append(curField);
		sb.append(") {");
		sb.append(EOL);
		if (bean.isForeignKeyField(curField)) {
			sb.append(parse(getProductionRule("oneToOneDoSetBody_fkOwner")));
		} else {
			sb.append(oneToOneDoSetBody());
		}
		sb.append("}");
		sb.append(EOL);
		sb.append(EOL);


		// postSet, setRest and setCmrIsLoaded are emitted only for local fields.
		if(!bean.isRemoteField(curField))
		{
			sb.append("private void ");
			sb.append(MethodUtils.postSetMethodName(curField));
			sb.append("() throws java.lang.Exception {");
			sb.append(EOL);
			if (bean.isForeignKeyField(curField)) {
				sb.append(parse(getProductionRule("oneToOnePostSetBody_fkOwner")));
			} else {
				sb.append(parse(getProductionRule("oneToOnePostSetBody")));
			}
			sb.append("}");
			sb.append(EOL);
			sb.append(EOL);

			sb.append("public void ");
			sb.append(MethodUtils.setRestMethodName(curField));
			sb.append("(");
			sb.append(cmrType);
			sb.append(" ");
			sb.append(curField);
			sb.append(") {");
			sb.append(EOL);
			if (bean.isForeignKeyField(curField)) {
				sb.append(parse(getProductionRule("oneToOneSetRestBody_fkOwner")));
			} else {
				sb.append(parse(getProductionRule("oneToOneSetRestBody")));
			}
			sb.append("}");
			sb.append(EOL);
			sb.append(EOL);

			sb.append("public void ");
			sb.append(MethodUtils.setCmrIsLoadedMethodName(curField));
			sb.append("(boolean b) {");
			sb.append(EOL);
			sb.append(isCmrLoadedVarName(curField) + " = b;");
			sb.append(EOL);
			sb.append("}");
			sb.append(EOL);
			sb.append(EOL);
		}

		return sb.toString();
	} /* oneToOneSetMethod */



	public String orderedSetVar()
	{
		return varPrefix() + "orderedSet";
	}

	public String otherPkVar()
	{
		// Example: if pkVar() returns "pk", this returns "pk_2".
		return pkVar() + "_2";
	}

	public String perhapsAddSnapshotPredicate()
	{
		StringBuffer sb = new StringBuffer();

		if (bd.isOptimistic()) {
			// Starts with "+ " so it can be appended to a string expression in generated code;
			// empty when not optimistic.
			sb.append("+ " + snapshotBufferVar() + ".toString()");
		}

		return sb.toString();
	}


	public String perhapsAllocateFkVar()
	{
		if (!bean.isRemoteField(curField) && bean.getRelatedDescriptor(curField).hasComplexPrimaryKey()) {
			return allocateFkVarForField();
		} else {
			return "";
		}
	}



	public String perhapsAssignFkVar()
	{
		if (!bean.isRemoteField(curField) && bean.getRelatedDescriptor(curField).hasComplexPrimaryKey()) {
			return assignFkVarForField();
		} else {
			return "";
		}
	}

  public String perhapsAssignInitialContext()
    throws CodeGenerationException
  {
    // An InitialContext is created only when the bean has at least one remote field.
    if (bean.getRemoteFieldNames().size() > 0) {
      StringBuffer sb = new StringBuffer();
		
      sb.append("try {");
      sb.append(jctxVar() + " = " + 
                "new InitialContext();" + EOL);
      sb.append(parse(getProductionRule("standardCatch")));

      return sb.toString();
    } else {
      return "";
    }
  }


	public String perhapsAssignOptimisticField()
	{
		if (bd.isOptimistic()) {
			StringBuffer sb = new StringBuffer();
			Iterator ti = bean.tableNameIterator();
			while (ti.hasNext()) {
				String tableName = (String) ti.next();
				String version = bean.getVerifyColumns(tableName);
				if (version.equalsIgnoreCase("version") ||
					version.equalsIgnoreCase("timestamp")) {
					String versionColumn = bean.getOptimisticColumn(tableName);
					String versionField = bean.getCmpFieldForTableAndColumn(tableName,
						versionColumn);

					// curField is set temporarily because the setter name helper reads it; it is
					// reset to null afterwards, so a caller's curField does not survive this
					// method.
					curField = versionField;
					// The initial version or timestamp is assigned only if the bean has not
					// already set that field itself.
					sb.append("if (!" + isModifiedVar(curField) + ") {");
					sb.append(EOL);
					sb.append(setterMethodNameForField() +
						"(" + initialOptimisticValue(version) + ");" + EOL);
					sb.append("}");
					sb.append(EOL);
					curField = null;
				}
			}
			return sb.toString();
		} else {
			return "";
		}
	}

  public String perhapsCallPkCheck() {
		// Beans with automatic key generation get no pkCheck() call.
		if (!bean.hasAutoKeyGeneration()) {
			return EOL + "pkCheck();" + EOL;
		} else {
			return "";
		}
	}
                
  public String perhapsCallPostSetMethodForField()
    throws CodeGenerationException
  {
    StringBuffer sb = new StringBuffer();
    
    // No postSet call for a field mapped to a foreign primary key, whose setter only throws.
    if(!bean.isForeignPrimaryKeyField(curField))
    {
      sb.append(MethodUtils.postSetMethodName(curField) + "();" + EOL);
    }
    
    return sb.toString();
  }
                
	/**
	 * The exception that the generated ejbCreate throws when its insert fails: a CreateException
	 * where the bean's ejbCreate declares it, else an EJBException.
	 */
	public String createFailureException()
	{
		return throwsCreateException(method) ? "javax.ejb.CreateException" : "javax.ejb.EJBException";
	}

	public String perhapsCatchCreateException()
	{
		if (throwsCreateException(method)) {
			StringBuffer sb = new StringBuffer();

			// Starts with a closing brace, so it must follow a try body directly; rethrowing here
			// keeps a CreateException away from any later, broader catch.
			sb.append("} catch (javax.ejb.CreateException ce) {");
			sb.append(EOL);
			sb.append("throw ce;");
			sb.append(EOL);

			return sb.toString();
		} else {
			return "";
		}
	}

	public String perhapsCheckExistsOnMethod()
		throws CodeGenerationException
	{
		StringBuffer sb = new StringBuffer();

		if (bean.getCheckExistsOnMethod()) {
			// The check uses the "defaultGroup" field group; curGroup is cleared once the rule is
			// parsed.
			curGroup = bean.getFieldGroup("defaultGroup");
			sb.append(parse(getProductionRule("checkExistsOnMethodBody")));
			curGroup = null;
		}

		return sb.toString();
	}

	public String perhapsCheckExistsOneOne()
		throws CodeGenerationException
	{
		StringBuffer sb = new StringBuffer();

		if (bean.getCheckExistsOnMethod()) {
			sb.append(parse(getProductionRule("checkExistsOneOne")));
		}

		return sb.toString();
	}

	public String perhapsCheckRelatedExistsOneMany()
		throws CodeGenerationException
	{
		StringBuffer sb = new StringBuffer();

		// The condition is read from the related bean, not this one.
		if (bean.getRelatedRDBMSBean(curField).getCheckExistsOnMethod()) {
			sb.append(parse(getProductionRule("checkRelatedExistsOneMany")));
		}

		return sb.toString();
	}

    /**
     * Substitutions into the EJB code.
     */
    public String perhapsConstructSnapshotPredicate()
        throws CodeGenerationException
    {
        StringBuffer buff = new StringBuffer();

        // For an optimistic bean the generated code clears the snapshot buffer and then appends "
        // AND " plus one predicate per verified field. A non-optimistic bean gets an empty string.
        if (bd.isOptimistic()) {

            String tableName = bean.tableNameAt(curTableIndex);

            buff = buff.append(EOL);
            buff = buff.append(snapshotBufferVar() + ".setLength(0);" + EOL);

            // with version/timestamp verification the snapshot predicate
            // only holds the optimistic column.
            if (!bean.getVerifyColumns(tableName).equalsIgnoreCase("version") &&
                !bean.getVerifyColumns(tableName).equalsIgnoreCase("timestamp"))
            {
                // Walks the isModified indexes 0 to numFields-1. Fields whose column lies outside
                // curTableIndex add nothing, so the generated predicate covers one table only.
                for (int i = 0; i < numFields; i++) {

                    String fieldName = isModifiedIndexToField(i);

                    if (bean.isCmpFieldName(fieldName)) {

                        // skip columns of TYPE BLOB, CLOB.
                        // skip PrimaryKey Fields.
                        if (!bean.isOracleBlobCmpColumnTypeForField(fieldName) &&
                            !bean.isOracleClobCmpColumnTypeForField(fieldName) &&
                            !bd.getPrimaryKeyFieldNames().contains(fieldName))
                        {
                            int tableIndex = bean.getTableIndexForCmpField(fieldName);

                            // A field that maps to no table stops generation here instead of
                            // producing a predicate for an unknown column.
                            if (tableIndex == -1) {
                                throw new CodeGenerationException("perhapsConstructSnapshotPredicate: " +
                                                                  "Could not find tableIndex for cmp-field: '" +
                                                                  fieldName + "'");
                            }

                            // building snapshot predicate for each table.
                            if (tableIndex == curTableIndex) {

                                Class snapshotClass =
                                        getSnapshotClass(bean.getCmpFieldClass(fieldName));

                                buff = buff.append("if (" + isLoadedVar(fieldName));

                                // With "modified" verification a field is checked only when it is
                                // both loaded and modified. Otherwise being loaded is enough.
                                if (bean.getVerifyColumns(tableName).equalsIgnoreCase("modified")) {
                                    buff = buff.append(" && " + isModifiedVar(fieldName));
                                }

                                buff = buff.append(") {" + EOL);

                                // For primitive snapshot types the generated call passes only the
                                // isModified index. Other types also pass this bean's snapshot
                                // variable.
                                if (snapshotClass.isPrimitive()) {
                                    buff = buff.append(
                                                 snapshotBufferVar() + ".append(\" AND \" +" +
                                                 pmVar() + ".getSnapshotPredicate(" +
                                                 fieldNameToIsModifiedIndex.get(fieldName) + ")" +
                                                 ");" + EOL);
                                }
                                else {
                                    buff = buff.append(
                                                 snapshotBufferVar() + ".append(\" AND \" +" +
                                                 pmVar() + ".getSnapshotPredicate(" +
                                                 fieldNameToIsModifiedIndex.get(fieldName) + ", " +
                                                 "this." + snapshotNameForVar(fieldName) + ")" +
                                                 ");" + EOL);
                                }

                                buff = buff.append("}" + EOL);
                            }
                        }
                    }
                    else if (bean.containsFkField(fieldName) &&
                             !bean.isForeignCmpField(fieldName))
                    {
                        int tableIndex = bean.getTableIndexForCmrf(fieldName);

                        if (tableIndex == -1) {
                            throw new CodeGenerationException("perhapsConstructSnapshotPredicate: " +
                                                              "Could not find tableIndex for cmr-field: '" +
                                                              fieldName + "'");
                        }

                        // building snapshot predicate for each table.
                        if (tableIndex == curTableIndex) {

                            // the snapshot uses the first FK column.
                            String fkCol = (String)bean.getForeignKeyColNames(fieldName).iterator().next();

                            // Only the first foreign key column's variable and snapshot are used,
                            // even when the key has several columns.
                            String fkFieldName = bean.variableForField(fieldName, fkCol);

                            Class fkClass =
                                    bean.getForeignKeyColClass(fieldName, fkCol);

                            String fkSnapshotName =
                                    snapshotNameForVar(fkFieldName);

                            Class snapshotClass = getSnapshotClass(fkClass);

                            buff = buff.append("if (" + isLoadedVar(fieldName));

                            if (bean.getVerifyColumns(tableName).equalsIgnoreCase("modified")) {
                                buff = buff.append(" && " + isModifiedVar(fieldName));
                            }

                            buff = buff.append(") {" + EOL);

                            if (snapshotClass.isPrimitive()) {
                                buff = buff.append(
                                             snapshotBufferVar() + ".append(\" AND \" +" +
                                             pmVar() + ".getSnapshotPredicate(" +
                                             fieldNameToIsModifiedIndex.get(fieldName) + ")" +
                                             ");" + EOL);
                            }
                            else {
                                buff = buff.append(
                                             snapshotBufferVar() + ".append(\" AND \" +" +
                                             pmVar() + ".getSnapshotPredicate(" +
                                             fieldNameToIsModifiedIndex.get(fieldName) + ", " +
                                             "this." + fkSnapshotName + ")" +
                                             ");" + EOL);
                            }

                            buff = buff.append("}" + EOL);
                        }
                    }
                }
            }
            else {
                // use the cmp-field mapped to the table's version/timestamp column.
                String col = bean.getOptimisticColumn(tableName);
                String fieldName = bean.getCmpFieldForTableAndColumn(tableName, col);

                // Here the predicate is added when the optimistic field is loaded or modified. The
                // snapshot value is always passed, whatever the field's type.
                buff = buff.append("if (" + isLoadedVar(fieldName) +
                                   " || " + isModifiedVar(fieldName) + ") {" +
                                   EOL);

                buff = buff.append(
                             snapshotBufferVar() + ".append(\" AND \" +" +
                             pmVar() + ".getSnapshotPredicate(" +
                             fieldNameToIsModifiedIndex.get(fieldName) + ", " +
                             "this." + snapshotNameForVar(fieldName) + ")" +
                             ");" + EOL);

                buff = buff.append("}" + EOL);

            }
        }
        return buff.toString();
    }

    /**
     * Substitutions into the EJB code.
     */
    public String perhapsCopyKeyValuesToPkVar() {

        // Key values are copied into the pk variable only for a complex primary key, matching the
        // declaration in perhapsDeclarePkVar.
        if (((CMPCodeGenerator.Output)currentOutput).getCMPBeanDescriptor().hasComplexPrimaryKey()) {
            return copyKeyValuesToPkVar();
        }
        else {
            return "";
        }
    }

    /**
     * Substitutions into the EJB code.
     */
     public String perhapsCreateSnapshotBuffer() {
        // The snapshot buffer is declared only for optimistic beans, because only they emit the
        // snapshot predicate code that fills it.
        if (!bd.isOptimistic()) {
            return "";
        }
        return ("StringBuffer " + snapshotBufferVar() + " = new StringBuffer();");
    }

    /**
     * Substitutions into the EJB code.
     */
    public String perhapsDeSerializeIfByteArrayForBlobInput() {
        StringBuffer buff = new StringBuffer();
        // fieldNameForField depends on curField being set by the caller. A byte array not
        // serialized to a Blob is assigned as is. Anything else is rebuilt by Java deserialization
        // from the first length bytes of inByteArray.
        String fieldName = fieldNameForField();
        if(ClassUtils.isByteArray(bean.getCmpFieldClass(fieldName)) &&
           !byteArrayIsSerializedToOracleBlob())
        {
            buff = buff.append(fieldName + " = inByteArray;");
        }
        else { // The Default Java Serialized Object De-Serialization
            buff = buff.append(
               "ByteArrayInputStream bais = new ByteArrayInputStream(inByteArray, 0, length);").append(EOL);
            buff = buff.append("ObjectInputStream ois = new ObjectInputStream(bais);").append(EOL);
            buff = buff.append("try {").append(EOL);
            buff = buff.append(fieldName + " = (" + fieldClassForCmpField() + ") ois.readObject();").append(EOL);
            buff = buff.append("} catch (ClassNotFoundException cnfe) {").append(EOL);
            buff = buff.append("if (" + debugVar() + ") {").append(EOL);
            buff = buff.append("Debug.say(\"ClassNotFoundException for Blob-Clob\" + cnfe.getMessage());").append(EOL);
            buff = buff.append("}").append(EOL);
            // The generated code rethrows the checked ClassNotFoundException after optional debug
            // output, so the enclosing generated method has to allow it.
            buff = buff.append("throw cnfe;").append(EOL);
            buff = buff.append("}").append(EOL);
            buff = buff.append("bais.close();").append(EOL);
            buff = buff.append("ois.close();").append(EOL);
        }

        return buff.toString();
    }

    /**
     * Substitutions into the EJB code.
     */
    public String perhapsDeclareBlobClobCountVar() {
        // The Blob/Clob counter exists only for beans with such a column.
        // perhapsResetBlobClobCountVar uses the same condition, so the reset never refers to an
        // undeclared variable.
        if (bean.hasBlobClobColumn()) {
            return ("int " + blobClobCountVar() + " = 0;");
        }
        else {
            return "";
        }
    }

    /**
     * The distinct filter set is declared only for multi-object finders that use select distinct
     * and do not return a Set. A Set result already drops duplicates.
     */
    public String perhapsDeclareDistinctFilterVar() {
        if (curFinder.isMultiFinder() && !curFinder.isSetFinder() &&
            curFinder.isSelectDistinct())
        {
            return new String(declareSetVar() + EOL);
        }
        return "";
    }

    /**
     * Substitutions into the EJB code.
     */
    public String perhapsDeclareFkVar() {

        // isRemoteField is tested first, so getRelatedDescriptor is reached only for local
        // relationships. The foreign key variable is declared only when the related bean has a
        // complex primary key.
        if (!bean.isRemoteField(curField) &&
            bean.getRelatedDescriptor(curField).hasComplexPrimaryKey()) {
            return declareFkVarForField();
        }
        else {
            return "";
        }
    }

    /**
     * Substitutions into the EJB code.
     */
    public String perhapsDeclareInitialContext() {
        // The JNDI context variable starts out null and is declared only for beans with remote
        // fields.
        if (bean.getRemoteFieldNames().size() > 0) {
            return ("Context " + jctxVar() + " = null;");
        }
        else {
            return "";
        }
    }

    /**
     * Substitutions into the EJB code.
     */
    public String perhapsDeclarePkCheckMethod()
        throws CodeGenerationException
    {
        // The primary key check method is produced only when the bean does not generate its keys
        // automatically.
        if (!bean.hasAutoKeyGeneration()) {
            String methodName = "declarePkCheckMethod";
            String methodText = getProductionRule(methodName);
            return parse(methodText);
        }
        else {
            return "";
        }
    }

    /**
     * Substitutions into the EJB code.
     */
    public String perhapsDeclarePkVar() {

        if (((CMPCodeGenerator.Output)currentOutput).getCMPBeanDescriptor().hasComplexPrimaryKey()) {
            return declarePkVar();
        }
        else {
            return "";
        }
    }

    /**
     * Substitutions into the EJB code.
     */
    public String perhapsDeclareRowSetFactoryVar() {
        // A static factory field, initialised to null, is declared only for beans that have a
        // result-set finder.
        return (bean.hasResultSetFinder() ?
                ("private static " + rowSetFactoryName() + " " + rowSetFactoryVar() + " = null;") : "");
    }

    /**
     * Substitutions into the EJB code.
     */
    public String perhapsDeclareSetBlobClobForOutputMethod()
        throws CodeGenerationException
    {
        if (!bean.hasBlobClobColumn()) {
            return "";
        }

        StringBuffer buff = new StringBuffer();

        // Before each parse, the loop sets curField, curTableName and curTableIndex, because the
        // Blob and Clob production rules read them. Every matching field gets an output body
        // followed by an input body.
        String tmp[] = (String[])cmpFieldNames.toArray(new String[0]);
        int len = tmp.length;

        for (int i = 0; i < len; i++) {

            String fieldName = tmp[i];

            // Only fields with an explicit column type can be Blob or Clob columns here.
            if (bean.hasCmpColumnType(fieldName)) {

                if (bean.isOracleBlobCmpColumnTypeForField(fieldName)) {
                    // A field that tests as both Blob and Clob gets both sets of bodies.
                    curField = tmp[i];
                    curTableName = bean.getTableForCmpField(curField);
                    curTableIndex = bean.tableIndex(curTableName);
                    String methodText;

                    methodText = getProductionRule("setBlobForOutputBody");
                    buff.append(parse(methodText));

                    methodText = getProductionRule("setBlobForInputBody");
                    buff.append(parse(methodText));
                }

                if (bean.isOracleClobCmpColumnTypeForField(fieldName)) {
                    curField = tmp[i];
                    curTableName = bean.getTableForCmpField(curField);
                    curTableIndex = bean.tableIndex(curTableName);
                    String methodText;

                    methodText = getProductionRule("setClobForOutputBody");
                    buff.append(parse(methodText));

                    methodText = getProductionRule("setClobForInputBody");
                    buff.append(parse(methodText));
                }
            }
        }

        return buff.toString();
    }

    /**
     * Substitutions into the EJB code.
     */
    public String perhapsDeclareSnapshotVars() {
        // Declares one private snapshot field per verified variable, table by table. The declared
        // type comes from getSnapshotClass, not from the field's own class.
        if (!bd.isOptimistic()) {
            return "";
        }

        StringBuffer buff = new StringBuffer();

        Iterator i = bean.tableNameIterator();
        while (i.hasNext()) {

            String tableName = (String)i.next();

            // with version/timestamp verification only the optimistic
            // column needs a snapshot var.
            if (!bean.getVerifyColumns(tableName).equalsIgnoreCase("version") &&
                !bean.getVerifyColumns(tableName).equalsIgnoreCase("timestamp"))
            {
                Iterator j = variableToField.keySet().iterator();
                while (j.hasNext()) {

                    String variableName = (String)j.next();
                    String fieldName = (String)variableToField.get(variableName);

                    // skip columns of TYPE BLOB, CLOB.
                    // skip PrimaryKey Fields.
                    if (!bean.isOracleBlobCmpColumnTypeForField(variableName) &&
                        !bean.isOracleClobCmpColumnTypeForField(variableName) &&
                        !bd.getPrimaryKeyFieldNames().contains(variableName))
                    {
                        // CMR Field
                        // Create Snapshot for FK if this Table has that one.
                        if (!bean.hasCmpField(fieldName) &&
                            bean.getTableForVariable(variableName).equals(tableName))
                        {

                            Class fieldClass = getVariableClass(variableName);
                            Class snapshotClass = getSnapshotClass(fieldClass);
                            String javaType = ClassUtils.classToJavaSourceType(snapshotClass);
                            buff = buff.append("private ");
                            buff = buff.append(javaType + " ");
                            buff = buff.append(snapshotNameForVar(variableName) + ";");
                            buff = buff.append(EOL);
                        }
                        // CMP Field
                        // get snapshot for all cmp-fields that are in this current table.
                        else if (bean.hasCmpField(fieldName) &&
                            bean.getTableForCmpField(fieldName).equals(tableName))
                        {
                            Class fieldClass = getVariableClass(variableName);
                            Class snapshotClass = getSnapshotClass(fieldClass);
                            String javaType = ClassUtils.classToJavaSourceType(snapshotClass);
                            buff = buff.append("private ");
                            buff = buff.append(javaType + " ");
                            buff = buff.append(snapshotNameForVar(variableName) + ";");
                            buff = buff.append(EOL);
                        }
                    }
                }
            }
            else {
                // use the cmp-field mapped to the table's version/timestamp column.
                String col = bean.getOptimisticColumn(tableName);
                // With version or timestamp verification a table declares only the snapshot of the
                // cmp-field mapped to its optimistic column.
                String fieldName = bean.getCmpFieldForTableAndColumn(tableName, col);

                // create snapshot for optimistic field ( "version" or "timestamp" )
                Class fieldClass = getVariableClass(fieldName);
                Class snapshotClass = getSnapshotClass(fieldClass);
                String javaType = ClassUtils.classToJavaSourceType(snapshotClass);
                buff = buff.append("private ");
                buff = buff.append(javaType + " ");
                buff = buff.append(snapshotNameForVar(fieldName) + ";");
                buff = buff.append(EOL);
            }
        }

        return buff.toString();
    }

    /**
     * Substitutions into the EJB code.
     */
    public String perhapsFlushCaches() {

        StringBuffer buff = new StringBuffer();

        // Finders with include-updates flush modified beans first, so the query runs after this
        // transaction's pending changes are written.
        if (curFinder.getIncludeUpdates()) {
            if (verbose.isEnabled()) {
                Debug.say("flushing caches for finder- " + curFinder.getName());
            }

            buff.append(pmVar() + ".flushModifiedBeans();" + EOL);
        }
        return buff.toString();
    }

    /**
     * Substitutions into the EJB code.
     */
    public String perhapsGenKeyAfterInsertEjbCreate()
        throws CodeGenerationException
    {

        // The three genKey methods have mutually exclusive conditions, so at most one of them
        // emits code for a bean. Key-before-insert uses the setter; key-after-insert sets the
        // field directly.
        if (bean.hasAutoKeyGeneration() &&
            !bean.getGenKeyBeforeInsert() &&
            bean.getDelayInsertUntil().equals("ejbCreate")) {

            StringBuffer buff = new StringBuffer();
            buff.append(genKeyQuery()).append(EOL);
            buff.append("// cannot call set<PK> from here because this might ").append(EOL);
            buff.append("// trigger an UPDATE on the Auto Generated Column ").append(EOL);
            buff.append("// which the Database might not allow. ").append(EOL);
            buff.append("// so set the PK field directly here. ").append(EOL);
            buff.append("this.").append(bean.getGenKeyPKField()).append(" = ");
            buff.append(genKeyVar()).append(";").append(EOL);

            // refresh the pk var from the bean after setting the generated key.
            buff.append(pkVar());
            // Re-reads the primary key through __WL_getPrimaryKey after the generated key is
            // assigned, so pkVar holds the generated value.
            buff.append(" = (").append(genKeyGetPKClassName()).append(") __WL_getPrimaryKey();").append(EOL);
            
            return buff.toString();
        }
        else {
            return "";
        }
    }

    /**
     * Substitutions into the EJB code.
     */
    public String perhapsGenKeyAfterInsertEjbPostCreate()
        throws CodeGenerationException
    {
        // In the post-create path the PK field is assigned directly and pkVar is not refreshed.
        if (bean.hasAutoKeyGeneration() &&
            !bean.getGenKeyBeforeInsert() &&
            !bean.getDelayInsertUntil().equals("ejbCreate"))
        {
            StringBuffer buff = new StringBuffer();
            buff.append(genKeyQuery()).append(EOL);
            buff.append("// calling set<PK> from ejbPostCreate is not allowed, ").append(EOL);
            buff.append("// so set the PK field directly. ").append(EOL);
            buff.append("this.").append(bean.getGenKeyPKField()).append(" = ");
            buff.append(genKeyVar()).append(";").append(EOL);
            
            return buff.toString();
        }
        else {
            return "";
        }
    }

    /**
     * Substitutions into the EJB code.
     */
    public String perhapsGenKeyBeforeInsert()
        throws CodeGenerationException
    {
        if (bean.hasAutoKeyGeneration() && bean.getGenKeyBeforeInsert())
        {
            StringBuffer buff = new StringBuffer();
            buff.append(EOL);
            buff.append(genKeyQuery()).append(EOL);
            buff.append(genKeyCallSetPK()).append(EOL);
            return buff.toString();
        }
        else {
            return "";
        }
    }

    /**
     * Substitutions into the EJB code.
     */
    public String perhapsGetM2NSQL()
        throws CodeGenerationException
    {
        // SQL is only returned when inserts are delayed until commit.
        String delayInsert = bean.getDelayInsertUntil();
        // This emits whole statements for a method body, not an expression. Unless inserts are
        // delayed until commit, the generated method just returns an empty string.
        if (!delayInsert.equals("commit")) {
            return "return \"\";";
        }

        Iterator i = bean.getDeclaredFieldNames().iterator();
        String fieldName = null;

        if (! i.hasNext()) {
            return "return \"\";";
        }

        StringBuffer buff = new StringBuffer();

        while (i.hasNext()) {

            fieldName = (String)i.next();

            if (bean.isManyToManyRelation(fieldName)) {

                curField = fieldName;

                String methodText;
                methodText = getProductionRule("manyToManyGetSQL");
                buff.append(parse(methodText));
            }
        }

        // Each many-to-many rule parsed above handles one cmr-field. A cmrf that matches none of
        // them reaches this assertion. The trailing return is needed because the generated method
        // returns a String and a plain method call can complete normally.
        buff.append("   Debug.assertion(1 == 0, \" in __WL_getM2NSQL: unknown Many To Many cmr-field \"+cmrf+\".\");").append(EOL);
        buff.append("  return \"\";   // never reached. ").append(EOL);

        return buff.toString();
    }

    /**
     * Substitutions into the EJB code.
     */
    public String perhapsIVarContinueOnTableCheck()  {
        // Emits the body check of a loop over isModified indexes. Primary-key indexes are skipped
        // first, then any index whose column lives in another table. curTableIndex is written in
        // as a literal, so with curTableIndex 1 the output is "if (<method>(<i>) != 1) continue;".
        StringBuffer buff = new StringBuffer();
        buff.append(iVarIsNotPK());
        buff.append("            if (" + isModifiedToTableMethodName() + "(" + iVar() + ") != ");
        buff.append(curTableIndex + ")" + EOL);
        buff.append("              continue;  // this Field's Column is not in the current Table").append(EOL + EOL);
        return buff.toString();
    }

    /**
     * Substitutions into the EJB code.
     */
    public String perhapsImplementWLCreateMethod()
        throws CodeGenerationException
    {
        StringBuffer buff = new StringBuffer();
        buff.append(EOL);

        // The result always starts with EOL, so it is never empty even when the create method is
        // skipped because inserts are delayed until commit.
        if (!bean.getDelayInsertUntil().equals("commit")) {
            String methodText;
            methodText = getProductionRule("implementCreateMethod");
            buff.append(parse(methodText));
        }
        return buff.toString();
    }

    /**
     * Substitutions into the EJB code.
     */
    public String perhapsInitializeSnapshotVars() {
        // Mirrors perhapsDeclareSnapshotVars and assigns each snapshot the default value of its
        // snapshot class. The two methods must select the same variables, or the generated code
        // refers to undeclared fields.
        if (!bd.isOptimistic()) {
            return "";
        }

        StringBuffer buff = new StringBuffer();

        Iterator i = bean.tableNameIterator();
        while (i.hasNext()) {

            String tableName = (String)i.next();

            // with version/timestamp verification only the optimistic
            // column's snapshot var is initialized.
            if (!bean.getVerifyColumns(tableName).equalsIgnoreCase("version") &&
                !bean.getVerifyColumns(tableName).equalsIgnoreCase("timestamp"))
            {
                Iterator j = variableToField.keySet().iterator();
                while (j.hasNext()) {

                    String variableName = (String)j.next();
                    String fieldName = (String)variableToField.get(variableName);

                    // skip columns of TYPE BLOB, CLOB.
                    // skip PrimaryKey Fields.
                    if (!bean.isOracleBlobCmpColumnTypeForField(variableName) &&
                        !bean.isOracleClobCmpColumnTypeForField(variableName) &&
                        !bd.getPrimaryKeyFieldNames().contains(fieldName))
                    {
                        // CMR Field
                        // Initialize Snapshot for FK if this Table has that one.
                        if (!bean.hasCmpField(fieldName) &&
                            bean.getTableForVariable(variableName).equals(tableName))
                        {

                            Class fieldClass = getVariableClass(variableName);

                            // snapshot "variable" name for varname.
                            String snapshotName = snapshotNameForVar(variableName);

                            Class snapshotClass = getSnapshotClass(fieldClass);

                            // the initial value for Java primitive variables.
                            String initialValue =
                                ClassUtils.getDefaultValue(snapshotClass);

                            buff = buff.append(snapshotName + " = " +
                                               initialValue + ";" + EOL);
                        }
                        // CMP Field
                        // initialize snapshot for all cmp-fields that are in this current table.
                        else if (bean.hasCmpField(fieldName) &&
                            bean.getTableForCmpField(fieldName).equals(tableName))
                        {
                            Class fieldClass = getVariableClass(variableName);

                            // snapshot "variable" name for varname.
                            String snapshotName = snapshotNameForVar(variableName);

                            Class snapshotClass = getSnapshotClass(fieldClass);

                            // the initial value for Java primitive variables.
                            String initialValue =
                                ClassUtils.getDefaultValue(snapshotClass);

                            buff = buff.append(snapshotName + " = " +
                                               initialValue + ";" + EOL);
                        }
                    }
                }
                // A blank line follows each table that is not verified by version or timestamp.
                buff = buff.append(EOL);
            }
            else {
                // use the cmp-field mapped to the table's version/timestamp column.
                String col = bean.getOptimisticColumn(tableName);
                String fieldName = bean.getCmpFieldForTableAndColumn(tableName, col);


                Class fieldClass = getVariableClass(fieldName);

                // snapshot "variable" name for varname.
                String snapshotName = snapshotNameForVar(fieldName);

                Class snapshotClass = getSnapshotClass(fieldClass);

                // the initial value for Java primitive variables.
                String initialValue =
                    ClassUtils.getDefaultValue(snapshotClass);

                buff = buff.append(snapshotName + " = " +
                                   initialValue + ";" + EOL);

            }
        }

        return buff.toString();
    }

    /**
     * Substitutions into the EJB code.
     */
    public String perhapsInsertBean()
        throws CodeGenerationException
    {
        StringBuffer buff = new StringBuffer();

        Class pkClass = bd.getPrimaryKeyClass();

        // When inserts are delayed until ejbPostCreate, the generated code calls the create method
        // here.
        if (bean.getDelayInsertUntil().equals("ejbPostCreate")) {

            buff.append(createMethodName() + "();" + EOL);
        }
        return buff.toString();
    }

    /**
     * Substitutions into the EJB code.
     */
    public String perhapsLoadDefaultGroup() throws CodeGenerationException {

        StringBuffer buff = new StringBuffer();

        Iterator it = bean.getAllFieldNames().iterator();

        String fieldName = null;
        while (it.hasNext()) {

            fieldName = (String)it.next();

            // Only fields with CascadeDelete are of concern here.
            if (!bean.isCascadeDelete(fieldName)) {

                continue;
            }

            String cmrfName = fieldName;

            RDBMSBean relatedBd = bean.getRelatedRDBMSBean(cmrfName);

            // The default group is loaded only when this bean's lock order is lower than the
            // related bean's. The break means it is loaded at most once, whatever the number of
            // cascade-delete fields.
            if (bean.getLockOrder() < relatedBd.getLockOrder()) {
                // load the default group once for the first such cascade-delete field.
                FieldGroup fg = bean.getFieldGroup("defaultGroup");
                buff = buff.append(loadMethodName(getFieldGroupSuffix(fg)) + "();");
                break;
            }
        }
        return (buff.toString());
    }

    /**
     * Substitutions into the EJB code.
     */
    public String perhapsManyToManySetSymmetricBeanInsertParams()
        throws CodeGenerationException
    {

        // only needed when inserts are delayed until commit.
        String delayInsert = bean.getDelayInsertUntil();
        if (!delayInsert.equals("commit")) {
            return "";
        }

        // Symmetric insert parameters are emitted only for symmetric fields and only when inserts
        // are delayed until commit.
        boolean isSymmetric = bean.isSymmetricField(curField);
        if (!isSymmetric) {
            return "";
        }

        String methodText;
        methodText = getProductionRule("manyToManySetSymmetricBeanInsertParams");
        return parse(methodText);
    }

    /**
     * Substitutions into the EJB code.
     */
    public String perhapsResetBlobClobCountVar() {
        if (bean.hasBlobClobColumn()) {
            return (blobClobCountVar() + " = 0;");
        }
        else {
            return "";
        }
    }

    /**
     * Returns the code necessary to try to resume a transaction
     */
    public String perhapsResumeTransaction() {
        // This condition must stay identical in perhapsSuspendTransaction and
        // perhapsTransactionParam. The code emitted here closes the try block opened there and
        // reads the shouldSuspendTx and transaction variables declared there.
        if (bd.isOptimistic() && bean.getDatabaseType()!=1) {
            StringBuffer buf = new StringBuffer();
            // Resuming runs in a finally block, so a suspended transaction is resumed even when
            // the statement work in between throws.
            buf.append("} finally {" + EOL);
            buf.append("try {" + EOL);
            buf.append("if (shouldSuspendTx) {" + EOL);
            buf.append(pmVar() + ".resumeTransaction(" + txVar() + ");" + EOL);
            buf.append("}" + EOL);
            buf.append("} catch (weblogic.ejb20.persistence.spi.PersistenceRuntimeException e) {" + EOL);
            // If resuming fails, the connection, statement and result set are released before the
            // exception is rethrown.
            buf.append(pmVar() + ".releaseResources(__WL_con, "  + stmtVar() + ", " + rsVar() + ");" + EOL);
            buf.append("throw e;" + EOL);
            buf.append("}" + EOL); // catch
            buf.append("}" + EOL); // finally
            return buf.toString();
        }
        return "";
    }

    /**
     * Returns the code necessary to complete filling in the 'write bytes' code
     */
    public String perhapsSerializeIfByteArrayForBlobOutput() {
        StringBuffer buf = new StringBuffer();
        String name = fieldNameForField();

        // A byte[] field is written as is unless it is serialized to an Oracle blob. Otherwise the
        // generated code must already declare outByteArray.
        if (ClassUtils.isByteArray(bean.getCmpFieldClass(name)) && !byteArrayIsSerializedToOracleBlob()) {
            String varName = name;
            buf.append("os.write(" + varName + ");").append(EOL);
        } else {
            buf.append ("os.write(outByteArray);").append(EOL);

        }
        return buf.toString();
    }

    /**
     * Returns the code necessary to try to handle the set of cmp-fields
     * for the many-to-many relationships
     */
    public String perhapsSetBeanParamsForM2NStmt() throws CodeGenerationException {
        // Only executed when delay-insert-until is bound to a commit
        if (!bean.getDelayInsertUntil().equals("commit"))
            return "";

        Iterator i = bean.getDeclaredFieldNames().iterator();
        String fieldName = null;
        if (!i.hasNext()) {
            return "";
        }
        StringBuffer buf = new StringBuffer();
        while(i.hasNext()) {
            fieldName = (String)i.next();
            if (bean.isManyToManyRelation(fieldName)) {
                // curField is set before parsing because the production rule reads it. It is left
                // at the last many-to-many field.
                curField = fieldName;
                buf.append(parse(getProductionRule("manyToManySetBeanParams")));
            }
        }
        return buf.toString();
    }

    /**
     * Returns the code necessary set the maximum number of rows
     */
    public String perhapsSetMaxRows() {
        StringBuffer buf = new StringBuffer();
        // A max-elements value of 0 emits no setMaxRows call, leaving the row count unlimited.
        if (curFinder.getMaxElements() != 0) {
            buf.append(stmtVar() + ".setMaxRows(" + curFinder.getMaxElements() + ");" + EOL);
        }
        return buf.toString();
    }

    /**
     * Returns the code binding the optimistic column of the current table
     * when that column was modified
     */
    public String perhapsSetOptimisticColumnParam() {
        StringBuffer buf = new StringBuffer();
        String tableName = bean.tableNameAt(curTableIndex);
        if (bean.hasOptimisticColumn(tableName)) {
            String col = bean.getOptimisticColumn(tableName);
            String name = bean.getCmpFieldForTableAndColumn(tableName, col);
            // The column is bound only when it is flagged modified at run time. The parameter
            // counter therefore advances only in that case, and later bindings shift by one.
            buf.append("if (" + isModifiedVar() + "[" + fieldNameToIsModifiedIndex.get(name) + "]) {" + EOL);
            buf.append("if(" + verboseVar() + ") Debug.say(\"setting(\"+this+\") '" +
                       name +"' using column \" +"+numVar()+" + \". Value is \" + this." + name + ");"+EOL);
            addPreparedStatementBinding(buf, name, "this", numVar(), true, false,
                                  !bd.getPrimaryKeyFieldNames().contains(name));
            buf.append(numVar()+"++;"+EOL);
            buf.append("};" + EOL + EOL);
        }

        return buf.toString();
    }

    /**
     * Returns the code necessary to bind the snapshot parameters
     */
    public String perhapsSetSnapshotParameters()
        throws CodeGenerationException
    {
        StringBuffer buf = new StringBuffer();
        if (bd.isOptimistic()) {
            buf.append(setSnapshotParams());
        }
        return buf.toString();
    }

    /**
     * Returns the code necessary to try to suspend a transaction
     */
    public String perhapsSuspendTransaction() {
        // The try block opened here is closed only by the finally block that
        // perhapsResumeTransaction emits under the same condition.
        if (bd.isOptimistic() && bean.getDatabaseType()!=1) {
            StringBuffer buf = new StringBuffer();
            buf.append(EOL);
            buf.append("    Integer isolation = " + pmVar() + ".getTransactionIsolationLevel();" + EOL);
            // The transaction is suspended only when the isolation level is known and is neither
            // READ_UNCOMMITTED nor READ_COMMITTED. A null level leads to the else branch, which
            // only looks up the current transaction.
            buf.append("    boolean shouldSuspendTx = (isolation != null && (" + EOL);
            buf.append("         isolation.intValue() != " +
                       "Connection.TRANSACTION_READ_UNCOMMITTED &&" + EOL);
            buf.append("         isolation.intValue() != " +
                       "Connection.TRANSACTION_READ_COMMITTED));" + EOL);
            buf.append("javax.transaction.Transaction "+txVar()+"= null;"+EOL); 
            buf.append(EOL);
            buf.append("try {" + EOL);
            buf.append("if (shouldSuspendTx) {" + EOL);
            buf.append(txVar() + " = " + pmVar() + ".suspendTransaction();" + EOL);
            buf.append("}"+EOL);
            buf.append("else { "+EOL);
            buf.append("try {"+EOL);
            buf.append(txVar()+" = TxHelper.getTransactionManager().getTransaction();");
            buf.append(EOL+ "} catch(Exception e) {"+EOL);
            // Any failure looking up the current transaction is wrapped, so callers only see
            // PersistenceRuntimeException.
            buf.append("throw new PersistenceRuntimeException(e);"+EOL);
            buf.append("}"+EOL+"}"+EOL);

            return buf.toString();
        }
        return "";
    }

    /**
     * Returns the code necessary to try to take a snapshot of the object
     */
    public String perhapsTakeSnapshot() {
        if (!bd.isOptimistic())
            return "";

        StringBuffer buf = new StringBuffer();

        for (Iterator i = bean.tableNameIterator(); i.hasNext(); ) {
            String tableName = (String)i.next();
            // Tables verified by version or timestamp snapshot only their optimistic column. All
            // other tables snapshot every variable mapped to them.
            if (bean.getVerifyColumns(tableName).equalsIgnoreCase("version") ||
                bean.getVerifyColumns(tableName).equalsIgnoreCase("timestamp")) {

                String col = bean.getOptimisticColumn(tableName);
                String name = bean.getCmpFieldForTableAndColumn(tableName, col);
                buf.append(
                           "if (" + isLoadedVar(name)
                           + " || " + isModifiedVar(name)
                           + ") {" + EOL);
                buf.append(takeSnapshotForVar("this", name));
                buf.append("}" + EOL);
            } else {
                buf.append(EOL);
                for (Iterator j = variableToField.keySet().iterator(); j.hasNext(); ) {
                    String var = (String)j.next();
                    String name = (String)variableToField.get(var);

                    // no snapshot at all when a blob/clob is present
                    if (bean.isOracleBlobCmpColumnTypeForField(var) ||
                        bean.isOracleClobCmpColumnTypeForField(var)) {
                        // Returning here discards the snapshot code already built for earlier
                        // tables. One blob or clob variable turns off snapshots for the whole
                        // bean.
                        return "";
                    }

                    // Primary key fields are never snapshotted.
                    if (bd.getPrimaryKeyFieldNames().contains(name))
                        continue;

                    // A CMP field is matched to its table by field. A variable that is not a CMP
                    // field is matched by variable.
                    if ((bean.hasCmpField(name) && bean.getTableForCmpField(name).equals(tableName)) || (!bean.hasCmpField(name) && bean.getTableForVariable(var).equals(tableName))) {
                        Class type = getVariableClass(var);
                        buf.append( "if (" + isLoadedVar(name) + ")" + EOL);

                        // Types with no direct SQL mapping are snapshotted as the serialized byte
                        // array kept for that variable, not as the object.
                        if (!ClassUtils.isValidSQLType(type))
                            buf.append(snapshotNameForVar(var) + " = " +
                                       byteArrayVar(var) + ";" + EOL);
                        else
                            buf.append(takeSnapshotForVar("this", var));
                    }
                }
            }
        }
        return buf.toString();
    }

    /**
     * Returns the code necessary to try to handle the transaction as
     * a parameter (or not)
     */
    public String perhapsTransactionParam() {
        if (bd.isOptimistic() && bean.getDatabaseType()!=1)
            return txVar();
        else
            return "";
    }

    /**
     * Returns the code needed to update the optimistic field
     */
    public String perhapsUpdateOptimisticField() {
        if (!bd.isOptimistic())
            return "";

        String tableName = curTableName;
        if (bean.getVerifyColumns(tableName).equalsIgnoreCase("version") ||
            bean.getVerifyColumns(tableName).equalsIgnoreCase("timestamp")) {

            StringBuffer buf = new StringBuffer();
            String col = bean.getOptimisticColumn(tableName);
            String name = bean.getCmpFieldForTableAndColumn(tableName, col);
            // curField is set because the get/set method name helpers read it. It is reset to null
            // before returning.
            curField = name;

            buf.append( "if (" + isLoadedVar(name)
                                 + " || " + isModifiedVar(name)
                                 + ") {" + EOL);

            if (bean.getVerifyColumns(tableName).equalsIgnoreCase("version")) {

                // The version column is incremented by one on each update.
                buf.append(setMethodNameForField() + "__WL_optimisticField(" +
                           "new Long(" + getMethodNameForField() + "().longValue()+1));" + EOL);

            } else {
                buf.append("long cur = System.currentTimeMillis();" + EOL);
                // This makes the new timestamp at least 1000 ms after the stored one. For example,
                // with a stored value of 5000 and a clock of 5500, 4500 <= 5000, so cur becomes
                // 6000.
                buf.append("if ((cur-1000)<=" + getMethodNameForField() +"().getTime()) {" + EOL);
                buf.append("cur = " + getMethodNameForField() +"().getTime()+1000;" + EOL);
                buf.append("}" + EOL);
                buf.append(setMethodNameForField() + "__WL_optimisticField("+
                           "new java.sql.Timestamp(cur));" + EOL);
            }

            // The generated code appends the optimistic column to the SET clause held in sb, only
            // when the field is loaded or modified.
            buf. append("sb.append(\", " + col + " = ? \");" + EOL);
            buf. append("}" + EOL);
            curField = null;
            return buf.toString();
        }

        return "";
    }


 /**
     * Includes the resultSetToCollection rule when java.util.Collection is available
     */
    public String perhaps_include_result_set_to_collection()
        throws CodeGenerationException {

    boolean isCollectionPresent;
    try {
        // The rule is included only if java.util.Collection can be loaded in the running JVM.
        Class.forName("java.util.Collection");
        isCollectionPresent = true;

    } catch (ClassNotFoundException e) {
        isCollectionPresent = false;
    }

    StringBuffer buf = new StringBuffer();
    if (isCollectionPresent) {
        buf.append(parse(getProductionRule("resultSetToCollection")));
    }
    return buf.toString();
}


    public String pkMapVar() {
        return varPrefix() + "pkMap";
    }

    /**
     * returns variable for the primary key
     */
    public String pkVar() {
        return varPrefix() + "pk";
    }

    /**
     * returns variable name for a field of the primary key
     */
    public String pkVarForField() {
        // For a simple key, this uses the first primary key field name, so pkFieldNames must not
        // be empty.
        return bd.hasComplexPrimaryKey()
            ? pkVar()
            : (String)pkFieldNames.iterator().next();
    }

    public String pmVar() {
        return varPrefix() + "pm";
    }

    /**
     * Returns an empty string if the bean is not read-only
     */
    public String postReadOnlyStateChange() {
        if (bd.isReadOnly()) {
            return pmVar() + ".postReadOnlyStateChange(" + ctxVar() + ".getPrimaryKey(), entry);" + EOL;
        } else {
            return "";
        }
    }

    /**
     * Returns an empty string if the bean is not read-only
     */
    public String preReadOnlyStateChange() {
        if (bd.isReadOnly()) {
            // This declares the local entry that postReadOnlyStateChange passes on. Both must be
            // emitted in one scope, with this one first.
            return "Object entry = " + pmVar() + ".preReadOnlyStateChange(" + ctxVar() + ".getPrimaryKey(), this);" + EOL;
        } else {
            return "";
        }
    }

    /**
     * Prepares the generator for generation; checks the required state
     * when debugging is enabled.
     */
    protected void prepare(CodeGenerator.Output output)
        throws EJBCException, ClassNotFoundException
    {
        super.prepare(output);

        // These state checks run only with debugging enabled. Otherwise a missing bean, finder
        // list, key list or parameter map is not detected here.
        if (debug.isEnabled()) {
            Debug.assertion(bean != null);
            Debug.assertion(finderList != null);
            Debug.assertion(pkFieldNames != null);
            Debug.assertion(parameterMap!= null);
        }

        if (verbose.isEnabled())
            Debug.say("cmp.rdbms.codegen.RDBMSCodeGenerator.prepare() called");
    }

    /**
     * Prepare statement array for dependants.
     */
    public String prepareStmtArray() {
        StringBuffer buf = new StringBuffer();
        buf.append(EOL);
        // One statement is prepared per table, tableCount of them, starting at index 0.
        for (int i = 0; i < tableCount; i++) {
            buf.append(stmtArrayElement(i) + " = ");
            buf.append(conVar() + ".prepareStatement("
                       + queryArrayElement(i) + ");" + EOL);
        }
        return buf.toString();
    }

    private void preparedStatementBindingBody(StringBuffer buf,
                                              String beanRef,
                                              String field,
                                              Class type,
                                              String paramIdx,
                                              boolean beanRefIsObject,
                                              boolean takeSnapshot,
                                              boolean isNonKey)
    {
        preparedStatementBindingBody(buf, beanRef, field,
                                     type,
                                     paramIdx, beanRefIsObject,
                                     takeSnapshot,
                                     isNonKey, stmtVar());
    }

    private void preparedStatementBindingBody(StringBuffer buf,
                                              String beanRef,
                                              String field,
                                              Class type,
                                              String paramIdx,
                                              boolean beanRefIsObject,
                                              boolean takeSnapshot,
                                              boolean isNonKey,
                                              String stmt)
    {
        String db2ColType =bean.getCmpColumnTypeForField(field);
        // Any explicit column type other than LongString or SybaseBinary gets no binding from this
        // method.
        boolean isDB2Long = bean.hasCmpColumnType(field) &&
            (!db2ColType.equalsIgnoreCase("LongString")) &&
            (!db2ColType.equalsIgnoreCase("SybaseBinary"));

        if (isDB2Long) {
            // no binding is generated here for other explicit column types
            buf.append("  ");
            return;
        }

        String varName = null ;

        if (beanRefIsObject) {
            varName = beanRef + "." + field;
        } else {
            varName = beanRef;
        }

        if (!ClassUtils.isValidSQLType(type)) {
            // Each binding declares locals such as bstr, ostr, handle and inputStream. Callers
            // must emit each binding in its own block, or the generated code declares them twice.
            buf.append("ByteArrayOutputStream bstr = new ByteArrayOutputStream();" + EOL);
            buf.append("ObjectOutputStream ostr = new ObjectOutputStream(bstr);" + EOL);
            // Home and remote references are stored by serializing their handles, not the objects.
            if (javax.ejb.EJBHome.class.isAssignableFrom(type)) {
                buf.append("HomeHandle handle = " + varName + ".getHomeHandle();" + EOL);
                buf.append("ostr.writeObject(handle);" + EOL);
            } else if (javax.ejb.EJBObject.class.isAssignableFrom(type)) {
                buf.append("Handle handle = " + varName + ".getHandle();" + EOL);
                buf.append("ostr.writeObject(handle);" + EOL);
            } else {
                buf.append("ostr.writeObject(" + varName + ");" + EOL);
            }

            String byteArray;
            // Non-key fields keep the serialized bytes in their own byte array variable so the
            // snapshot can reuse them. Key fields use a new local named byteArray.
            if (isNonKey)
                byteArray = byteArrayVar(field);
            else {
                byteArray = "byteArray";
                buf.append("byte[] ");
            }

            buf.append(byteArray + " = bstr.toByteArray();" + EOL);
            buf.append("if ("+verboseVar()+") {"+EOL);
            buf.append("Debug.say(\"writing bytes: \" + " + byteArray + ");" + EOL);
            buf.append("if (" + byteArray + "!=null) {"+EOL);
            buf.append("Debug.say(\"bytes length: \" + " + byteArray + ".length);" + EOL);
            buf.append("}"+EOL);
            buf.append("}"+EOL);
            // The snapshot is taken from the serialized bytes, so it matches exactly what is
            // bound.
            if (takeSnapshot) {
                if (doSnapshot(field))
                    buf.append(beanRef + "." + snapshotNameForVar(field) + " = " +
                               byteArray + ";" + EOL);
            }
            buf.append("InputStream inputStream  = new ByteArrayInputStream(" + byteArray + ");" + EOL);
            buf.append(stmt + ".setBinaryStream(" + paramIdx
                        + ", inputStream, " + byteArray + ".length);" + EOL);
        } else {
            if (takeSnapshot && doSnapshot(field))
                buf.append(takeSnapshotForVar(beanRef, field));

            if (ClassUtils.isByteArray(type)) {
                // SybaseBinary byte arrays are bound with setBytes. Any other byte array is bound
                // as a binary stream of its full length.
                if ("SybaseBinary".equalsIgnoreCase(
                        bean.getCmpColumnTypeForField(field))) {
                    buf.append(stmt + ".setBytes(" + paramIdx + ","
                                   + varName + ");" + EOL);
                } else {
                    buf.append("InputStream inputStream  = new ByteArrayInputStream(" + varName + ");" + EOL);
                    buf.append(stmt + ".setBinaryStream(" + paramIdx
                            + ", inputStream, " + varName + ".length);" + EOL);
                }
            } else {
                String statementSetType = StatementBinder.getStatementTypeNameForClass(type) ;
                // Strings mapped to LongString are bound through a character stream sized by the
                // string length.
                if (String.class.equals(type) && (
                                                 "LongString".equals(
                    bean.getCmpColumnTypeForField(field)))) {
                    buf.append("java.io.StringReader stringReader  = new java.io.StringReader(" + varName + ");" +  EOL);
                    buf.append(stmt+".setCharacterStream(" + paramIdx
                               + ", stringReader, "
                               + varName
                               + ".length());" + EOL);
                } else {
                    buf.append(stmt)  ;
                    buf.append(".set" + statementSetType + "(") ;
                    buf.append(paramIdx + ", ") ;
                    if (beanRefIsObject) {
                        // A char or Character is bound as a one-character String.
                        if (type == Character.TYPE) {
                            buf.append("String.valueOf(" + beanRef + "." + field + ")");
                        } else if (type == Character.class )
                            buf.append("String.valueOf(" + beanRef + "." + field + ".charValue())");
                        else if (type == java.util.Date.class) {
                            // A java.util.Date is converted to a java.sql.Timestamp with the same
                            // millisecond value before binding.
                            buf.append("new java.sql.Timestamp(");
                            buf.append(beanRef + ".");
                            buf.append(MethodUtils.convertToPrimitive(type, field));
                            buf.append(".getTime())");
                        } else {
                            buf.append(beanRef + ".");
                            buf.append(MethodUtils.convertToPrimitive(type, field));
                        }
                    } else {
                        if (type == Character.TYPE) {
                            buf.append("String.valueOf(" + beanRef + ")");
                        } else if (type == Character.class )
                            buf.append("String.valueOf(" + beanRef + ".charValue())");
                        else if (type == java.util.Date.class) {
                            buf.append("new java.sql.Timestamp(");
                            buf.append(MethodUtils.convertToPrimitive(type, beanRef));
                            buf.append(".getTime())");
                        } else
                            buf.append(MethodUtils.convertToPrimitive(type, beanRef));
                    }
                    buf.append(");" + EOL);
                }
                buf.append("if ("+verboseVar()+") {"+EOL);
                buf.append("Debug.say(\"paramIdx :\"+"+paramIdx + "+\" binded with value :\"+" + varName + ");" + EOL);
                buf.append("}"+EOL);

            }
        }
    }

    /**
     * The trailing space lets a variable name be appended directly to form a declaration.
     */
    public String rowSetFactoryName() {
        return "weblogic.jdbc.rowset.RowSetFactory ";
    }

    public String rowSetFactoryVar() {
        return varPrefix() + "rowSetFactory";
    }

    public String rowSetVar() {
        return varPrefix() + "rowSet";
    }

    public String rsInfoVar() {
        return varPrefix() + "rsInfo";
    }

    public String rsVar() {
        return varPrefix() + "rs";
    }

    /**
     * Generates code to do bindings for prepared statements given the
     * names of the fields and the variable that the EJB code uses to access
     * them.
     */
    private String preparedStatementBindings(String[] fieldNames,
                                             String beanVar,
                                             boolean doSetNull,
                                             boolean doPrekey,
                                             boolean omitKeyFields) {
        // Binds against the default statement variable from stmtVar().
        return preparedStatementBindings(
                fieldNames, beanVar, doSetNull, doPrekey,
                omitKeyFields, stmtVar());
    }


    // adds PreparedStatement bindings
    private String preparedStatementBindings(String[] fieldNames,
                                             String beanVar,
                                             boolean doSetNull,
                                             boolean doPrekey,
                                             boolean omitKeyFields,
                                             String stmt)
    {
        StringBuffer buf = new StringBuffer();
        buf.append("\n");
        int end = fieldNames.length;
        for (int i = 0; i < end; i++) {

            String field = fieldNames[i];
            String idxExpr;

            // With doPrekey the generated code tracks the parameter position in a runtime counter
            // named by numVar(). Otherwise the position is fixed at generation time from
            // preparedStatementParamIndex. That index starts at -1, so resetParams() must run
            // before any non-prekey binding.
            if (doPrekey)
                idxExpr = numVar();
            else
                idxExpr = String.valueOf(preparedStatementParamIndex);

            // The fifth flag is true only when omitKeyFields is set and the field is not a primary
            // key field. Key fields always get false here.
            addPreparedStatementBinding(buf, field, beanVar, idxExpr,
                                        doSetNull,
                                        omitKeyFields &&
                                        !bd.getPrimaryKeyFieldNames().contains(field),
                                        false, stmt);

            // Each branch advances its own counter once per field. Two fields bound as indexes 1
            // and 2 leave the counter or the index at 3 for the next binding.
            if (doPrekey)
                buf.append(numVar() + "++;" + EOL);
            else
                preparedStatementParamIndex++;

            // Bindings are separated by a blank line, with none after the last. The buffer starts
            // with a newline, so an empty fieldNames array yields "\n".
            if (i < (end - 1))
                buf.append(EOL);
        }
        return buf.toString();
    }

    /**
     * Converts a class to it's java-code equivalent.
     * For instance, it converts <code>boolean</code> to
     * <code>Boolean</code>, <code>int</code> to
     * <code>Integer</code>, <code>short</code>
     * to <code>Short</code>, etc.
     */
    private String primConversion(String classname) {
        // Names other than the eight primitives are returned unchanged. Wrapper and object types
        // pass through as given.
        String temp = classname;
        if (classname.equals("boolean"))
            temp = "Boolean";
        if (classname.equals("int"))
            temp = "Integer";
        if (classname.equals("short"))
            temp = "Short";
        if (classname.equals("long"))
            temp = "Long";
        if (classname.equals("double"))
            temp = "Double";
        if (classname.equals("float"))
            temp = "Float";
        if (classname.equals("char"))
            temp = "Character";
        if (classname.equals("byte"))
            temp = "Byte";
        return temp;
    }

    /**
     * Returns an an initialization value
     * for a primitive class.
     * For instance, <code>boolean</code> returns <code>false</code>.
     * <code>int</code>, <code>short</code>, <code>long</code> return
     * <code>0</code>, <code>double</code> and <code>float</code> return
     * <code>0.0</code>.
     * default case (Object) returns <code>null</code>.
     */
    private String primInitialization(String classname) {
        // Any name other than the eight primitives, including wrapper types, gets "null". char and
        // byte both get the literal 0x00.
        String temp = "null";
        if (classname.equals("boolean"))
            temp = "false";
        if (classname.equals("int"))
            temp = "0";
        if (classname.equals("short"))
            temp = "0";
        if (classname.equals("long"))
            temp = "0";
        if (classname.equals("double"))
            temp = "0.0";
        if (classname.equals("float"))
            temp = "0.0";
        if (classname.equals("char"))
            temp = "0x00";
        if (classname.equals("byte"))
            temp = "0x00";
        return temp;
    }

    /**
     * Generates a one-element array of Classes holding the primary key
     * class of this bean, or of the related bean when the field is a
     * foreign key field held by this bean.
     */
    public String primaryFieldClassesArray(String field) {
        CMPBeanDescriptor bd = null;
        // The related descriptor is used only when the field is both a foreign key field and one
        // whose key this bean holds. Every other field uses this bean's own descriptor.
        if (bean.isForeignKeyField(field) && bean.containsFkField(field)) {
            bd = bean.getRelatedDescriptor(field);
        } else
            bd = this.bd;
        StringBuffer code = new StringBuffer();
        code.append("new Class[] {");
        code.append(bd.getPrimaryKeyClass().getName() + ".class }");

        return code.toString();
    }

    public String queryArrayElement(int index) {
        return varPrefix() + "query_array[" + index + "]";
    }

    public String queryArrayVar() {
        return varPrefix() + "query_array";
    }

    public String queryVar() {
        return varPrefix() + "query";
    }

    public String readOnlyFinderOneToOneGetterBody() {
        CMPBeanDescriptor relatedBd = bean.getRelatedDescriptor(curField);
        StringBuffer code = new StringBuffer();
        // For concurrency strategy 4 the emitted finder call runs in a new transaction, begun
        // after the caller's transaction is suspended and committed in a finally block.
        // readOnlyResumeTx() emits the matching resume of orgTx under the same test, so the two
        // conditions must stay identical.
        if (relatedBd.getConcurrencyStrategy() == 4) {
            code.append("TransactionManager tms = TxHelper.getTransactionManager();\n");
            code.append("tms.suspend();\n");
            code.append("tms.begin();\n");
            code.append("Transaction tx = tms.getTransaction();\n");
            code.append("try { " + EOL);

            code.append(fieldVarForField() + " = (" + classNameForField() + ")" + bmVarForField()
                        + "." + scalarFinderForField() + "(\n");
            code.append(finderVarForField() + ",new Object[]{" + ctxVar() + ".getPrimaryKey()});\n");
            code.append("} finally { " + EOL);
            code.append("// Dont need to worry for rollback call etc, " + EOL);
            code.append("// as this is readonly tx and this is used only for a finder call. " + EOL);
            code.append("tx.commit();\n");
            code.append("} " + EOL);
            return code.toString();
        } else {
            code.append(fieldVarForField() + " = (" + classNameForField() + ")" + bmVarForField() + "."
                        + scalarFinderForField() + "(\n");
            code.append(finderVarForField() + ",new Object[]{" + ctxVar() + ".getPrimaryKey()});\n");
            return code.toString();
        }

    }

    public String readOnlyOneToManyGetterBody_fkOwner() {
        CMPBeanDescriptor relatedBd = bean.getRelatedDescriptor(curField);
        StringBuffer code = new StringBuffer();
        // Same suspend/begin/commit wrapping as the one-to-one getter. Only the finder invoked
        // differs: findByPrimaryKey on the foreign key variable.
        if (relatedBd.getConcurrencyStrategy() == 4) {
            code.append("TransactionManager tms = TxHelper.getTransactionManager();" + EOL);
            code.append("tms.suspend();" + EOL);
            code.append("tms.begin();" + EOL);
            code.append("Transaction tx = tms.getTransaction();" + EOL);
            code.append("try { " + EOL);

            code.append(fieldVarForField() + " = (" + classNameForField() + ")" + finderInvokerForField()
                        + "." + findByPrimaryKeyForField() + "(" + EOL);
            code.append(finderParamForField() + fkVarForField() + ");" + EOL);
            code.append("} finally { " + EOL);
            code.append("// Dont need to worry for rollback call etc, " + EOL);
            code.append("// as this is readonly tx and this is used only for a finder call. " + EOL);
            code.append("tx.commit(); " + EOL);
            code.append("} " + EOL);
            return code.toString();
        } else {
            code.append(fieldVarForField() + " = (" + classNameForField() + ")" + finderInvokerForField()
                        + "." + findByPrimaryKeyForField() + "( " + EOL);
            code.append(finderParamForField() + fkVarForField() + ");" + EOL);
            return code.toString();
        }
    }

    public String readOnlyOneToOneGetterBody_fkOwner() {
        CMPBeanDescriptor relatedBd = bean.getRelatedDescriptor(curField);
        StringBuffer code = new StringBuffer();
        if (relatedBd.getConcurrencyStrategy() == 4) {
            code.append("TransactionManager tms = TxHelper.getTransactionManager();\n");
            code.append("tms.suspend();\n");
            code.append("tms.begin();\n");
            code.append("Transaction tx = tms.getTransaction();\n");
            code.append("try { " + EOL);

            code.append(fieldVarForField() + " = (" + classNameForField() + ")" + finderInvokerForField()
                        + "." + findByPrimaryKeyForField() + "(\n");
            code.append(finderParamForField() + fkVarForField() + ");\n");
            code.append("} finally { " + EOL);
            code.append("// Dont need to worry for rollback call etc, " + EOL);
            code.append("// as this is readonly tx and this is used only for a finder call. " + EOL);
            code.append("tx.commit();\n");
            code.append("} " + EOL);
            return code.toString();
        } else {
            code.append(fieldVarForField() + " = (" + classNameForField() + ")" + finderInvokerForField()
                        + "." + findByPrimaryKeyForField() + "(\n");
            code.append(finderParamForField() + fkVarForField() + ");\n");
            return code.toString();
        }
    }

    public String readOnlyResumeTx() {
        CMPBeanDescriptor relatedBd = bean.getRelatedDescriptor(curField);
        // Returns an empty string for other strategies, so the template can place this call
        // unconditionally after any read-only getter body.
        if (relatedBd.getConcurrencyStrategy() == 4) {
            StringBuffer code = new StringBuffer();
            code.append("TxHelper.getTransactionManager().resume(orgTx);\n");
            return code.toString();
        } else {
            return "";
        }
    }

    public String refresh_bean_from_key() {
        // The emitted text relies on variables named ctx and, for the bean-managed path, pk being
        // in scope where it is inserted.
        if (isContainerManagedBean) {
            return "loadByPrimaryKey(ctx);";
        } else {
            return "((" + ejbClass.getName()
                + ")(ctx.getBean())).ejbFindByPrimaryKey(pk);";
        }

    }

    public String registerInvalidationBean() {
        EntityBeanInfo ebi = bi;
        StringBuffer code = new StringBuffer();
        // Emits nothing unless an invalidation target EJB name is configured. The caller can
        // append the result unconditionally.
        if (ebi.getInvalidationTargetEJBName() != null) {
            code.append(pmVar() + ".registerModifiedBean(" +
                        ctxVar() + ".getPrimaryKey());" + EOL);
        }
        return code.toString();
    }


//------------------------------------------------------------------------
// Methods related to relationships (foreign-keys, etc)
//------------------------------------------------------------------------

    public String relClassNameForField() {
        return bean.getRelatedBeanClassName(curField);
    }

    public String relatedDoSetForField() {
        return MethodUtils.doSetMethodName(bean.getRelatedFieldName(curField));
    }

    public String relatedIsCmrLoadedVarNameForField() {
        return MethodUtils.setCmrIsLoadedMethodName(bean.getRelatedFieldName(curField));
    }

    public String relatedSetRestForField() {
        return MethodUtils.setRestMethodName(bean.getRelatedFieldName(curField));
    }

    /**
     * Generates code to find an EJBObject given a primary key.
     */
    public String remoteFindByPKExec() throws CodeGenerationException {
        StringBuffer body = new StringBuffer();
        String remoteHome = getRemoteHomeVarForFinder();
        // The home's result is passed through PortableRemoteObject.narrow before the cast, as
        // RMI-IIOP remote references require. The key is cast to the remote bean's primary key
        // class.
        body.append("remoteEO = (javax.ejb.EJBObject) ");
        body.append(EOL);
        body.append("PortableRemoteObject.narrow( ");
        body.append(remoteHome + ".");
        body.append("findByPrimaryKey( ");
        body.append("(");
        body.append(getRemotePKClassString());
        body.append(") ");
        body.append("remotePKObject), javax.ejb.EJBObject.class);");
        body.append(EOL);
        return body.toString();
    }

    /**
     * Generates code to return a Collection
     */
    public String remoteFinderCollection() throws CodeGenerationException {
        StringBuffer body = new StringBuffer();
        String remoteHome = getRemoteHomeVarForFinder();
        String finderMethodName = getRemoteFinderMethodName();
        body.append("c = (java.util.Collection) ");
        body.append(EOL);
        body.append("PortableRemoteObject.narrow( ");
        body.append(remoteHome + ".");
        body.append(finderMethodName);
        body.append("(");
        body.append(getRemoteFinderParms());
        body.append(") ");
        body.append(", java.util.Collection.class);");
        body.append(EOL);
        return body.toString();
    }

    public String remoteFinderEnumeration() throws CodeGenerationException {
        StringBuffer body = new StringBuffer();
        String remoteHome = getRemoteHomeVarForFinder();
        String finderMethodName = getRemoteFinderMethodName();
        body.append("e = (java.util.Enumeration) ");
        body.append(EOL);
        body.append("PortableRemoteObject.narrow( ");
        body.append(remoteHome + ".");
        body.append(finderMethodName);
        body.append("(");
        body.append(getRemoteFinderParms());
        body.append(") ");
        body.append(", java.util.Enumeration.class);");
        body.append(EOL);
        return body.toString();
    }

    public String remoteFinderSingle() throws CodeGenerationException {
        StringBuffer body = new StringBuffer();
        String remoteHome = getRemoteHomeVarForFinder();
        String finderMethodName = getRemoteFinderMethodName();
        body.append("remoteEo = (javax.ejb.EJBObject) ");
        body.append(EOL);
        body.append("PortableRemoteObject.narrow( ");
        body.append(remoteHome + ".");
        body.append(finderMethodName);
        body.append("(");
        body.append(getRemoteFinderParms());
        body.append(") ");
        body.append(", javax.ejb.EJBObject.class);");
        body.append(EOL);
        return body.toString();
    }

    public String removeBeanFromRelationships() {
        StringBuffer body = new StringBuffer();
        // Every field name is visited. The local curField shadows the member of the same name,
        // which is left unchanged.
        Iterator it = bean.getAllFieldNames().iterator();
        // A leading newline is emitted only when at least one field exists. A bean with no fields
        // yields an empty string.
        if (it.hasNext())
            body.append(EOL);
        while (it.hasNext()) {
            String curField = (String) it.next();
            if (bean.isOneToOneRelation(curField)) {


                // Remote one-to-one fields are skipped entirely; no code is emitted for them.
                if (!bean.isRemoteField(curField)) {

                    // Get the related bean
                    RDBMSBean relatedBean = bean.getRelatedRDBMSBean(curField);
                    String relatedBeanFieldName = bean.getRelatedFieldName(curField);

                    // "true" when the related field owns the foreign key, is not
                    // a foreign primary key field and cascade-delete is not set
                    String relatedIsFk = "false";
                    // "true" only when the related side owns the foreign key, that key is not part
                    // of the related bean's primary key, and cascade delete is off. Any other
                    // combination passes "false".
                    if (bean.relatedFieldIsFkOwner(curField)
                        && !relatedBean.isForeignPrimaryKeyField(
                            relatedBeanFieldName)
                        && !bean.isCascadeDelete(curField)) {
                        relatedIsFk = "true";
                    }
                    String setNullMethod = MethodUtils.setNullMethodName(
                        curField);
                    body.append(setNullMethod + "(" +
                                relatedIsFk + ");" + EOL);
                }
            } else if (bean.isOneToManyRelation(curField)) {


                if (!bean.isRemoteField(curField)) {
                    if (bean.getRelatedMultiplicity(curField).equals("many")) {

                        RDBMSBean relatedBean = bean.getRelatedRDBMSBean(curField);
                        String relatedBeanFieldName = bean.getRelatedFieldName(
                            curField);

                        String relatedIsFk = "false";
                        if (bean.relatedFieldIsFkOwner(curField) &&
                            !relatedBean.isForeignPrimaryKeyField(
                                relatedBeanFieldName) &&
                            !bean.isCascadeDelete(curField)) {
                            relatedIsFk = "true";
                        }

                        String getRemoteMethod = MethodUtils.getMethodName(
                            curField);
                        // The getter is called first so the field variable holds the collection
                        // before it is cast and cleared.
                        body.append(getRemoteMethod + "();" + EOL);

                        body.append("((" +
                                    ClassUtils.setClassName(bd, curField) +
                                    ")" +
                                    fieldVarName(curField) + ").clear(" +
                                    relatedIsFk + ");" +
                                    EOL);
                    } else {
                        // The related side holds one bean, so the prefixed setter is emitted with
                        // (null, false) instead of clearing a collection.
                        String setMethod = MethodUtils.setMethodName(curField);
                        String setVar = varPrefix() + setMethod;
                        body.append(setVar + "(null, false);" + EOL);
                    }
                } else {
                    // Remote one-to-many fields use the public setter with null.
                    String setMethod = MethodUtils.setMethodName(curField);
                    body.append(setMethod + "(null);" + EOL);
                }
            } else { // many to many - unidir / bidir
                String getRemoteMethod = MethodUtils.getMethodName(curField);
                body.append(getRemoteMethod + "().clear();" + EOL);
            }
        }
        return body.toString();
    }

    public String resetParams() {
        // JDBC parameter indexes start at 1. The returned text is a comment, so the call can sit
        // in a template and leave only a marker in the generated source.
        preparedStatementParamIndex = 1;
        return "// preparedStatementParamIndex reset.";
    }

    private String resultSetToVariable(int column, Class type) {
        String typeString = "(" + javaCodeForType(type) + ")";
        String firstPart = getFromResultSet(column, type);

        // Wrapper types are built with their constructor around the extracted value. Primitive
        // types other than char fall through to the plain cast at the end.
        if (type == Boolean.class) {
            return "new Boolean(" + firstPart + ")";
        } else if (type == Byte.class) {
            return "new Byte(" + firstPart + ")";
        } else if (type == Character.class ||
                   type == char.class) {
            return "(java.lang.String)" + firstPart;
        } else if (type == Double.class) {
            return "new Double(" + firstPart + ")";
        } else if (type == Float.class) {
            return "new Float(" + firstPart + ")";
        } else if (type == Integer.class) {
            return "new Integer(" + firstPart + ")";
        } else if (type == Long.class) {
            return "new Long(" + firstPart + ")";
        } else if (type == Short.class) {
            return "new Short(" + firstPart + ")";
        } else if (type == java.util.Date.class) {
            // java.sql.Timestamp extends java.util.Date, so the cast result can be assigned to a
            // Date field.
            return "(java.sql.Timestamp)" + firstPart;
        }
        return typeString + firstPart;

    }

    public String resultVar() {
        StringBuffer code = new StringBuffer();
        // Multi-object finders return the ordered set variable for set finders and the collection
        // variable otherwise. Single-object finders return the EJB object variable when the finder
        // loads the bean, else the primary key variable.
        if (curFinder.isMultiFinder()) {
            if (curFinder.isSetFinder()) {
                code.append(orderedSetVar());
            } else {
                code.append(colVar());
            }
        } else if (curFinder.finderLoadsBean()) {
            code.append(eoVar());
        } else {
            code.append(pkVar());
        }
        return code.toString();
    }

    public String returnPkPerhapsInsertBean()
        throws CodeGenerationException {
        StringBuffer code = new StringBuffer();

        code.append(EOL);

        Class pkClass = bd.getPrimaryKeyClass();

        // When the insert is delayed until "ejbCreate", the key comes from the create method's
        // return value, followed by any key generation after that insert. Otherwise it is read
        // with __WL_getPrimaryKey().
        if (bean.getDelayInsertUntil().equals("ejbCreate")) {
            code.append(ClassUtils.classToJavaSourceType(pkClass) + " " +
                        pkVar() + " = (" +
                        ClassUtils.classToJavaSourceType(pkClass) + ")" +
                        createMethodName() + "();" + EOL);
            code.append(perhapsGenKeyAfterInsertEjbCreate());
        } else {
            code.append(ClassUtils.classToJavaSourceType(pkClass) + " " +
                        pkVar()+ " = (" +
                        ClassUtils.classToJavaSourceType(pkClass)+
                        ") __WL_getPrimaryKey();" + EOL);
        }

        code.append("return " + pkVar() + ";" + EOL);
        // The catch text follows the return statement, so it closes the try that encloses it in
        // the generated method.
        code.append(perhapsCatchCreateException());

        // With auto key generation and no "ejbCreate" delay, only a closing brace is emitted.
        // Every other case appends the standardCatch production rule.
        if (!bean.getDelayInsertUntil().equals("ejbCreate") &&
            bean.hasAutoKeyGeneration()) {
            code.append("}" + EOL);
            code.append(EOL);
        } else {
            code.append(parse(getProductionRule("standardCatch")));
        }
        return code.toString();
    }

	
    /*-----[ scalarFinder ]----------------------------------------------*/

    public String scalarFinder(Finder finder) {
      // Picks the template name from the finder's result type and the select target's client
      // views. A local result type whose target has no local view falls back to the remote
      // template. The remote-view check is asserted only when debug is enabled; otherwise it is
      // assumed.
      CMPBeanDescriptor cbd = finder.getSelectBeanTarget().getCMPBeanDescriptor();
        if(finder.hasLocalResultType()) {
            if(cbd.hasLocalClientView()) {
                return "localScalarFinder";
            } else {
                return "remoteScalarFinder";
          }
        } else {
          if(debug.isEnabled())
            Debug.assertion(cbd.hasRemoteClientView());
            return "remoteScalarFinder";
      }
  }

	
    /*-----[ scalarFinderForField ]--------------------------------------*/

    public String scalarFinderForField() {
      if(debug.isEnabled())
        Debug.assertion(curField != null);
        // Requires curField to be set by the caller. The choice depends only on whether the
        // related bean has a local client view.
        if(bean.getRelatedDescriptor(curField).hasLocalClientView()) {
            return "localScalarFinder";
      } else {
            return "remoteScalarFinder";
      }
  }

	
    /*-----[ selectInEntityPKVar ]---------------------------------------*/

    public String selectInEntityPKVar() {
      // Generated variable name, formed as varPrefix() + "selectInEntityPK".
      return new StringBuffer().append(varPrefix())
                               .append("selectInEntityPK").toString();
  }

    /*-----[ setBeanParamsForCreate ]------------------------------------*/

    public String setBeanParamsForCreate() {
      // when the generated key excludes the pk column, the pk field
      // is removed from the field list bound on create.

        List cmpList = new ArrayList(cmpFieldNames);
      // When the generated key excludes the pk column, the pk field is dropped from the bound
      // values. List.remove does nothing if the field is absent.
      if(bean.genKeyExcludePKColumn()) {
          String genKeyPKField = bean.getGenKeyPKField();
          if(verbose.isEnabled()) {
                Debug.say(
                    new StringBuffer().append("CreateBeanParams Exclude PK field: ")
                                      .append(genKeyPKField).toString()
                );
          }
          cmpList.remove(genKeyPKField);
      }
        // blob / clob fields are not bound here
        for(Iterator itrBlobClobFields = cmpFieldNames.iterator();itrBlobClobFields.hasNext();) {
            String field = (String)itrBlobClobFields.next();
            if(bean.isOracleBlobCmpColumnTypeForField(field) ||
               bean.isOracleClobCmpColumnTypeForField(field)) {
                cmpList.remove(field);
      }
    }

        // add the fk from all the cmr fields that are not cmp (we're already bound for those)
        for(Iterator itrFk = bean.getForeignKeyFieldNames().iterator(); itrFk.hasNext(); ) {
            String fkField = (String)itrFk.next();
            // Only fk fields that do not overlap cmp fields are added, because values already in
            // cmpList must not be bound twice. The fk variables are appended after the cmp fields,
            // so they bind last.
            if(bean.containsFkField(fkField) && !bean.isForeignCmpField(fkField)) {
                List fkColNameList = bean.getForeignKeyColNames(fkField);
                for(Iterator itrFKColNames = fkColNameList.iterator(); itrFKColNames.hasNext(); ) {
                    // Bind on canonicalized column name in order to match the variableForField name
                    // ...create column variable
                    String fkColumn = (String)itrFKColNames.next();
                    String fkColEscapedUnquoted = RDBMSUtils.escQuotedID(fkColumn);
                    String fkVar = bean.variableForField(fkField, fkColEscapedUnquoted);
                    cmpList.add(fkVar);
        }
    }
        }
        // Fields are read from "this". The last argument passes the bean's optimistic setting
        // through.
        return preparedStatementBindings((String[])cmpList.toArray(new String[0]), "this",
                                         true, false, bd.isOptimistic());
    }

    /*-----[ setBeanParamsForCreateArray ]------------------------------------*/
    public String setBeanParamsForCreateArray() {
        StringBuffer retVal = new StringBuffer();
        for (int tableIndex=0; tableIndex < tableCount; tableIndex++) {
            retVal.append(resetParams());  // reset offset on new query string
            List cmpList = new ArrayList(tableIndexToCMPFieldList[tableIndex]);
            if(bean.genKeyExcludePKColumn()) {
                String genKeyPKField = bean.getGenKeyPKField();
                if(verbose.isEnabled()) {
                    Debug.say(
                        new StringBuffer().append("CreateBeanParams Exclude PK field: ")
                            .append(genKeyPKField).toString()
                    );
                }
                cmpList.remove(genKeyPKField);
            }

            // blob / clob fields are not bound here
            for(Iterator itrBlobClobFields = ((List)(new ArrayList(tableIndexToCMPFieldList[tableIndex])))
                    .iterator(); itrBlobClobFields.hasNext();) {
               String field = (String)itrBlobClobFields.next();
               if(bean.isOracleBlobCmpColumnTypeForField(field) ||
                  bean.isOracleClobCmpColumnTypeForField(field)) {
                    cmpList.remove(field);
                }
            }

            // add the fk from all the cmr fields that are not cmp (we're already bound for those)
            for(Iterator itrFk = tableIndexToCMRFieldList[tableIndex].iterator(); itrFk.hasNext(); ) {
                String fkField = (String)itrFk.next();
                if(bean.containsFkField(fkField) && !bean.isForeignCmpField(fkField)) {
                    List fkColNameList = bean.getForeignKeyColNames(fkField);
                    for(Iterator itrFKColNames = fkColNameList.iterator(); itrFKColNames.hasNext(); ) {
                        // Bind on canonicalized column name in order to match the variableForField name
                        // ...create column variable
                        String fkColumn = (String)itrFKColNames.next();
                        String fkColEscapedUnquoted = RDBMSUtils.escQuotedID(fkColumn);
                        String fkVar = bean.variableForField(fkField, fkColEscapedUnquoted);
                        cmpList.add(fkVar);
                    }
                }
            }
            // Each table's values are bound to that table's own statement element.
            retVal.append(
                preparedStatementBindings(
                    (String[])cmpList.toArray(new String[0]), "this", true, false,
                    bd.isOptimistic(), stmtArrayElement(tableIndex)
                )
            );
        }
        return retVal.toString();
    }

    /*-----[ setBlobClobForCreate ]----------------------------------*/

    public String setBlobClobForCreate() throws CodeGenerationException {
        // early exit
        if(!bean.hasBlobClobColumn()) {
            // Beans without blob or clob columns get no generated code at all.
            return "";
        }

        StringBuffer buf = new StringBuffer();
        String[] currFields = (String[])cmpFieldNames.toArray(new String[0]);
        for (int i=0, il=currFields.length; i<il; ++i) {
            String currField = currFields[i];
            // Either Blob or Clob:  Process set_<foo>ForOutput to an Empty / Null Blob / Clob
            if(bean.hasCmpColumnType(currField) &&
               (bean.isOracleBlobCmpColumnTypeForField(currField) || 
                bean.isOracleClobCmpColumnTypeForField(currField))) {
                // curField, curTableName and curTableIndex are set before building the call.
                // setBlobClobForOutputMethodName reads curField, so these must be assigned first.
                curField = currFields[i];
                curTableName = bean.getTableForCmpField(curField);
                curTableIndex = bean.tableIndex(curTableName);
                buf.append(
                    new StringBuffer()
                        .append("\n")
                        .append(setBlobClobForOutputMethodName())
                        .append("(").append(conVar()).append(",").append(pkVar()).append(");")
                        .toString()
                );
            }
        }
        return buf.toString();
    }

    /*-----[ setBlobClobForInputMethodName ]-------------------------------------*/
    public String setBlobClobForInputMethodName() {
      // Name built from shared state, as varPrefix() + "set_" + curField + "ForInput". For field
      // photo this gives the prefix followed by "set_photoForInput".
      return new StringBuffer().append(varPrefix())
                               .append("set_").append(curField)
                               .append("ForInput").toString();
    }

    /*-----[ setBlobClobForOutputMethodName ]-------------------------------------*/
    public String setBlobClobForOutputMethodName() {
      // As above with "ForOutput". For field photo this gives the prefix followed by
      // "set_photoForOutput".
      return new StringBuffer().append(varPrefix())
                               .append("set_").append(curField)
                               .append("ForOutput").toString();
    }

    /*-----[ setBlobClobForStore ]------------------------------------*/

    public String setBlobClobForStore() throws CodeGenerationException {
        // early exit
        if(!bean.hasBlobClobColumn()) {
            return "";
        }

        StringBuffer buf = new StringBuffer();
        String[] currFields = (String[])cmpFieldNames.toArray(new String[0]);
        for (int i=0, il=currFields.length; i<il; ++i) {
            String currField = currFields[i];
            // Either Blob or Clob:  process the stream / reader if it is dirty
            if(bean.hasCmpColumnType(currField) &&
               (bean.isOracleBlobCmpColumnTypeForField(currField) ||
                bean.isOracleClobCmpColumnTypeForField(currField))) {
                curField = currFields[i];
                curTableName = bean.getTableForCmpField(curField);
                curTableIndex = bean.tableIndex(curTableName);
                buf.append(EOL);
                // The emitted write is guarded by the field's isModified flag, so an unchanged
                // blob or clob is not rewritten on store.
                buf.append(
                    new StringBuffer()
                        .append("if (").append(isModifiedVar()).append("[")
                        .append(fieldNameToIsModifiedIndex.get(currField))
                        .append("]) {").append(EOL)
                        .toString()
                );
                buf.append(
                    new StringBuffer()
                        .append("if(").append(verboseVar()).append(") ")
                        .append("Debug.say(\"setting(\"+this+\") '").append(currField)
                        .append("' using column \" +").append(numVar())
                        .append(" + \". Value is \" + this.").append(currField).append(");")
                        .append(EOL)
                        .toString()
                );
                buf.append(
                    new StringBuffer()
                        .append(setBlobClobForOutputMethodName())
                        .append("(").append(conVar()).append(",").append(pkVar())
                        .append(");\n")
                        .toString()
                );
                buf.append("}").append(EOL);
            }
        }

        return buf.toString();
    }

    /**
     * Must be called before setRDBMSBean, which asserts that bd is set and reads the primary key
     * names from it.
     */
    public void setCMPBeanDescriptor(CMPBeanDescriptor cbd) {
        super.setCMPBeanDescriptor(cbd);
    }

    /*-----[ setCreateQueryArray ]------------------------------------*/
    public String setCreateQueryArray() {
        StringBuffer retVal = new StringBuffer();
        retVal.append(EOL);
        for (int tableIndex=0; tableIndex < tableCount; tableIndex++) {
            // The shared table cursor is moved to each table before its INSERT is emitted.
            curTableIndex = tableIndex;
            curTableName = bean.tableNameAt(tableIndex);

            retVal.append(queryArrayElement(tableIndex)).append(" = ");
            retVal.append("\"INSERT INTO ").append(curTableName).append(" (");                 // eg. "INSERT INTO <tablename> (
            StringBuffer qmarks = new StringBuffer();
            // This call fills qmarks as it lists the columns. It must therefore run before qmarks
            // is appended, so the placeholder count matches the column count.
            retVal.append(getCreateQueryColumnSQLForTable(tableIndex, qmarks));        // eg. field1, field2
            retVal.append(") VALUES (");                                               // eg. ) VALUES (
            retVal.append(qmarks);                                                     // eg. ?, ?
            retVal.append(")\";").append(EOL);
        }
        return retVal.toString();
    }

	
    /*-----[ Set CachingElement CMR Field ]--------------------------------------*/

    private void setCurrCachingElementCmrField(String field) {
        currCachingElementCmrField = field;
    }

    /*-----[ setEjbSelectInternalList ]---------------------------------------*/

    public void setEjbSelectInternalList(List ejbSelectInternalList) {
      if(verbose.isEnabled())
            Debug.say(
                new StringBuffer()
                    .append("RDBMSCodeGenerator.setEjbSelectInternalList(")
                    .append(ejbSelectInternalList).append(")").toString()
      );
        this.ejbSelectInternalList = ejbSelectInternalList;
    }


	
    /*-----[ setFinder ]----------------------------------------------*/

    public String setFinder(Finder finder) {
      // Same selection rule as scalarFinder, returning the set-finder template names instead.
      CMPBeanDescriptor cbd = finder.getSelectBeanTarget().getCMPBeanDescriptor();
        if(finder.hasLocalResultType()) {
            if(cbd.hasLocalClientView()) {
                return "localSetFinder";
            } else {
                return "remoteSetFinder";
          }
        } else {
          if(debug.isEnabled())
            Debug.assertion(cbd.hasRemoteClientView());
            return "remoteSetFinder";
      }
  }

    /*-----[ setFinderList ]----------------------------------------------*/

    public void setFinderList(List finderList) {
      if(verbose.isEnabled())
            Debug.say(new StringBuffer().append("RDBMSCodeGenerator.setFinderList(")
            .append(finderList).append(")").toString());
        this.finderList = finderList;

        // Collect the EJB names of the select bean targets
        ejbSelectBeanTargetMap = new HashMap();
        // The map is rebuilt on every call and used as a set of distinct EJB names. Finders whose
        // select target is null are skipped. A null finderList fails on iteration.
        for (Iterator itr = finderList.iterator(); itr.hasNext(); ) {
            Finder finder = (Finder)itr.next();
            if (finder.getQueryType() == 4) {
                  RDBMSBean selectBeanTarget = finder.getSelectBeanTarget();
                  if (selectBeanTarget != null) {
                      String ejbName = selectBeanTarget.getEjbName();
                      if (!ejbSelectBeanTargetMap.containsKey(ejbName)) {
                          ejbSelectBeanTargetMap.put(ejbName, ejbName);
                      }
                  }
            }
        }
    }

    /*-----[ setFinderQueryParams ]------------------------------------*/

    public String setFinderQueryParams() throws EJBCException {
        StringBuffer retVal = new StringBuffer();
        retVal.append("\n");

        Finder finder = curFinder;
      if(debug.isEnabled()) {
            Debug.assertion(finder != null);
            Debug.assertion(finder.getSQLQuery() != null);
      }

        List parameterList;
        // The query type is read once and reused for every parameter in the loop.
        int queryType = finder.getQueryType();   // cache this

        Class typeClass = null;

        // For a key finder on a bean with a complex primary key, the bind list is built from the
        // key bean's primary key fields rather than taken from the finder. Each field becomes a
        // field access on param0, numbered from 1. For example, pk fields id and name give
        // "param0.id" at 1 and "param0.name" at 2.
        if (finder.isKeyFinder() &&
            finder.getKeyBean().getCMPBeanDescriptor().hasComplexPrimaryKey()) {
            parameterList =  new ArrayList();

            RDBMSBean myKeyBean   = finder.getKeyBean();
            CMPBeanDescriptor cbd = myKeyBean.getCMPBeanDescriptor();
            String[] fields = (String[])cbd.getPrimaryKeyFieldNames().toArray(new String[0]);
            Class[] fieldTypes = new Class[fields.length];
            String[] paramNames = new String[fields.length];
            for (int i=0; i<fieldTypes.length; i++) {
                fieldTypes[i]  = cbd.getFieldClass(fields[i]);
                paramNames[i] = "param0." + fields[i];
                parameterList.add(new ParamNode(myKeyBean, paramNames[i], i+1, fieldTypes[i],
                                                "", "", false, false, null, false));
            }

        } else {
            parameterList = finder.getInternalQueryAndInEntityParmList();
        }

        // Write the setXXX calls for the query parameters
        int index = 0;

        if(verbose.isEnabled())
            Debug.say(new StringBuffer().append("\n  prepStmt setXX processing, ")
            .append("parameterList is: ")
            .append(parameterList).toString());

        for (Iterator parmitr = parameterList.iterator(); parmitr.hasNext();) {
          ParamNode param = (ParamNode)parmitr.next();
            index++;

            // Each bean param can be one PK
            if (param.isBeanParam()) {  // bean instance
                String paramName = param.getParamName();
                // Generated local holding the parameter's primary key, named varPrefix() +
                // paramName + "_PK". For a parameter emp this is the prefix followed by "emp_PK".
                String pkTemp = new StringBuffer()
                                       .append(varPrefix())
                                       .append(paramName)
                                       .append("_PK").toString();
                Class pkClass = param.getPrimaryKeyClass();
                String className = pkClass.getName();
                
                retVal.append(
                    new StringBuffer()
                        .append(className)
                        .append(" ").append(pkTemp).append(";").append(EOL)
                        .toString()
                );
                // A bean parameter is bound through its key. The generated code calls
                // getPrimaryKey() and casts the result to the key class.
                retVal.append(new StringBuffer()
                                     .append(pkTemp).append(" = ").append("(")
                                     .append(className).append(")")
                                     .append(paramName)
                                     .append(".getPrimaryKey();")
                                     .append(EOL)
                                     .append(EOL).toString()
                );

                // Bind each primitive field of the PK container for a CompoundKey
                if (param.hasCompoundKey()) {
                  int i=0;
                  List pkFieldList = param.getParamSubList();
                  for(Iterator pkitr = pkFieldList.iterator(); pkitr.hasNext();) {
                    ParamNode pkParam = (ParamNode) pkitr.next();
                        writePrepStmtSet(retVal, index,
                                         new StringBuffer().append(varPrefix())
                                                           .append(paramName)
                                                           .append("_PK.")
                                                           .append(pkParam.getId()).toString(),
                                         pkParam.getParamClass());
                        // Advance only between sub-fields. The outer loop's index++ then moves
                        // past the last sub-field for the next parameter. For example, a two-field
                        // compound key followed by a plain parameter binds 1, 2 and then 3.
                        if(pkitr.hasNext()) {
                            index++; // incr to handle set# correctly
                      }
                  }
              } else {  // Base class bind
                  writePrepStmtSet(retVal, index, pkTemp, pkClass);
              }

            } else {  // if (param.isBeanParam())
                if (param.isSelectInEntity()) {
                    // Outside query types 3 and 5, a select-in-entity parameter is treated as the
                    // key itself. It is cast directly to the key class without calling
                    // getPrimaryKey().
                    if (queryType != 5 && queryType != 3) {
                        // Bind the primary key of the parameter
                        String paramName = param.getParamName();
                        String pkTemp = new StringBuffer()
                                               .append(varPrefix())
                                               .append(paramName)
                                               .append("_PK").toString();
                        Class pkClass = param.getPrimaryKeyClass();
                        String className = pkClass.getName();

                        retVal.append(className);
                        retVal.append(" ").append(pkTemp).append(";");
                        retVal.append(EOL);
                        retVal.append(pkTemp).append(" = ");
                        retVal.append("(").append(className).append(")");
                        retVal.append(paramName).append(";");
                        retVal.append(EOL);

                        if (param.hasCompoundKey()) {
                          int i = 0;
                          List pkFieldList = param.getParamSubList();
                          for (Iterator pkitr = pkFieldList.iterator(); pkitr.hasNext();) {
                            ParamNode pkParam = (ParamNode) pkitr.next();
                                writePrepStmtSet(retVal, index,
                                                 new StringBuffer().append(varPrefix())
                                                                   .append(paramName)
                                                                   .append("_PK.")
                                                                   .append(pkParam.getId()).toString(),
                                                 pkParam.getParamClass());
                                if(pkitr.hasNext())
                                    index++; // incr to handle set# correctly
                          }
                      } else {
                          writePrepStmtSet(retVal, index, pkTemp, pkClass);
                          }
                    } else {  // query types 3 and 5
                        // Select field list to space var list
                        List myFieldList = param.getParamSubList();
                        // Query types 3 and 5 bind the listed fields of the current bean. Each
                        // value is read through the field's getter in the generated code.
                        for (Iterator fitr = myFieldList.iterator(); fitr.hasNext();) {
                            param = (ParamNode) fitr.next();
                            if (verbose.isEnabled())
                                Debug.say(new StringBuffer()
                                              .append(" process Select In Entity returning ")
                                              .append("Field  param node: ")
                                              .append(param.toString()).toString());
                            String field = param.getId();
                            typeClass = param.getParamClass();
                            // A field whose class cannot be resolved stops generation with an
                            // EJBCException that names the finder and the field.
                            if (typeClass == null) {
                              EJBTextTextFormatter ejbtf = new EJBTextTextFormatter();
                                throw new EJBCException(ejbtf.couldNotGetClassForParam(
                                    curFinder.getName(), field));
                            }
                            String var = new StringBuffer()
                                             .append(varPrefix()).append(field)
                                             .toString();
                            retVal.append(typeClass.getName());
                            retVal.append(" ").append(var).append(" = ");
                            retVal.append(MethodUtils.getMethodName(field))
                                  .append("();");
                            retVal.append(EOL);
                            writePrepStmtSet(retVal, index, var, typeClass);
                        }
                  }
              } else {  // if (param.isSelectInEntity())
                  if(verbose.isEnabled())
                        Debug.say(new StringBuffer().append(" process param node: ")
                        .append(param.toString()).toString());
                    // Append the bind
                    writePrepStmtSet(retVal, index, param.getParamName(), param.getParamClass());
              }
          } // if
        } // for

        return retVal.toString();
  }


	
    /*-----[ setMethodNameForField ]---------------------------------------*/

    public String setMethodNameForField() {
        // Requires curField to be set. The name is derived by MethodUtils.
        return MethodUtils.setMethodName(curField);
  }


    /*-----[ setParameterMap ]----------------------------------------------*/
    /**
     * Sets the parameter map of this Code Generator.
     */
    public void setParameterMap(Map map) {
        parameterMap = map;     
  }


    /*-----[ setPrimaryKeyParams ]-------------------------------------*/
    
    public String setPrimaryKeyParams() {
      // Binds the key fields read from the pk variable. The complex-key flag comes from the bean
      // descriptor.
      return preparedStatementBindings((String[])pkFieldNames.toArray(new String[0]),
                                       pkVar(), bd.hasComplexPrimaryKey(), false, false);
  }

    /*-----[ setPrimaryKeyParamsArray ]-------------------------------------*/

    public String setPrimaryKeyParamsArray() throws CodeGenerationException {
        StringBuffer retVal = new StringBuffer();
        for (int tableIndex=0; tableIndex < tableCount; tableIndex++) {
            // Set per table before emitting. Each pass declares the parameter counter as 1 and
            // points the statement variable at this table's statement.
            curTableIndex = tableIndex;
            curTableName = bean.tableNameAt(tableIndex);
            resetParams();
            retVal.append(numVar())    .append(" = 1;").append(EOL);
            retVal.append(stmtVar())   .append(" = ").append(stmtArrayElement(tableIndex)).append(";").append(EOL);
            retVal.append(setPrimaryKeyParamsUsingNum());
            retVal.append(perhapsSetSnapshotParameters());
        }
        return retVal.toString();
    }

    /*-----[ setPrimaryKeyParamsForTableIndex ]------------------------------------*/

    public String setPrimaryKeyParamsForTableIndex(int tableIndex) {
        StringBuffer retVal = new StringBuffer();
        return preparedStatementBindings((String[])pkFieldNames.toArray(new String[0]),
                                         pkVar(), bd.hasComplexPrimaryKey(), false,
                                         false, stmtArrayElement(tableIndex));
    }

    /*-----[ setPrimaryKeyParamsForTableUsingNum ]------------------------------------*/

    public String setPrimaryKeyParamsForTableUsingNum(String tableName) {
        return "whoa..  setPrimaryKeyParamsForTableUsingNum  needs to be implemented";
    }


    /*-----[ setPrimaryKeyParamsUsingNum ]------------------------------------*/

    public String setPrimaryKeyParamsUsingNum() {
      return preparedStatementBindings((String[])pkFieldNames.toArray(new String[0]),
                                       pkVar(), bd.hasComplexPrimaryKey(), true, false);
    }

    /*-----[ setRDBMSBean ]--------------------------------------------*/
    /*
     * Cache the bean information for reuse
     * as we generate the methods
     */
      public void setRDBMSBean(RDBMSBean bean) {
        if(debug.isEnabled())
            Debug.assertion(bean != null);
        if(debug.isEnabled())
            Debug.assertion(bd != null);

        // Other methods read the cached bean. This must run before any generation method.
        this.bean = bean;

        // make list of casted field variables
        variableToClass = new HashMap();
        variableToField = new HashMap();
          cmpFieldNames = bean.getCmpFieldNames();
        // The cmp field names map to themselves. Each field's variable is its own name.
        for (Iterator itr = cmpFieldNames.iterator(); itr.hasNext();) {
            String next = (String)itr.next();
            variableToClass.put(next,bean.getCmpFieldClass(next));
            variableToField.put(next,next);
        }
        // Taken from the bean descriptor, so setCMPBeanDescriptor must come first.
        pkFieldNames = new ArrayList(bd.getPrimaryKeyFieldNames());

        // per-table field lists
        tableCount = bean.tableNameCount();
        tableIndexToFieldList    = new List[tableCount];
        tableIndexToCMPFieldList = new List[tableCount];
        tableIndexToCMRFieldList = new List[tableCount];
        tableIndexToNonPKFieldList    = new List[tableCount];
        Iterator iter = bean.tableNameIterator();
        int count = 0;
        while (iter.hasNext()) {
            iter.next();
            tableIndexToFieldList[count] = new ArrayList();
            tableIndexToCMPFieldList[count] = new ArrayList();
            tableIndexToCMRFieldList[count] = new ArrayList();
            tableIndexToNonPKFieldList[count] = new ArrayList();
            count++;
        }

        for (Iterator itrFk = bean.getForeignKeyFieldNames().iterator(); itrFk.hasNext(); ) {
        String fkField = (String)itrFk.next(); 
            if(bean.containsFkField(fkField)) {
              // Retrieve the table and column variable maps
            List fkColNameList = bean.getForeignKeyColNames(fkField);
              for(Iterator itrFKColNames = fkColNameList.iterator();itrFKColNames.hasNext();) {
                  String fkColumn = (String)itrFKColNames.next();
                  // Fk columns that are also cmp columns are skipped. The cmp field entry already
                  // covers that column and is not overwritten.
                  if(!bean.hasCmpColumn(fkColumn)) { // skip columns that are also cmp columns
                    // ...create column variable
                      String fkVar = bean.variableForField(fkField, fkColumn);
                        Class fkClass = bean.getForeignKeyColClass(fkField, fkColumn);
                      if(verbose.isEnabled()) {
                          Debug.say(new StringBuffer()
                              .append("fkField: ").append(fkField)
                                    .append(" fkColumn: ").append(fkColumn)
                                    .append(" fkVar: ").append(fkVar)
                              .append(" fkClass: ").append(fkClass.getName())
                              .toString()
                          );
                      }
                      variableToClass.put(fkVar,fkClass);
                      // The fk variable maps back to its cmr field name, not to the column.
                      variableToField.put(fkVar,fkField);  // map fk_var to this fk_field
                    }
                }
            } 
        }

        if(verbose.isEnabled()) {
            // Do some debugging output
            Debug.say("Variable to Class Map--------------------");
            for(Iterator mapItr = variableToClass.keySet().iterator(); mapItr.hasNext(); ) {
            String var = (String) mapItr.next();
                Debug.say(
                  new StringBuffer()
                      .append("(").append(var).append(", \t")
                      .append(((Class)variableToClass.get(var)).getName()).toString()
                );
            }
        }

        // cache the bean.getTableName and beanMap
        curTableName = bean.getTableName();
        beanMap      = bean.getBeanMap();
    }

    /*-----[ setRemoveQueryArray ]------------------------------------*/
    /**
     * Builds the DELETE query of each table
     */
    public String setRemoveQueryArray() throws CodeGenerationException {
        StringBuffer retVal = new StringBuffer();
        for (int tableIndex=0; tableIndex < tableCount; tableIndex++) {
            curTableIndex = tableIndex;
            curTableName = bean.tableNameAt(curTableIndex);

            // The snapshot predicate is constructed before the assignment. It is then appended
            // between the closing quote and the semicolon, so its output becomes part of the same
            // Java expression.
            retVal.append(perhapsConstructSnapshotPredicate());
            retVal.append(queryArrayElement(tableIndex)).append(" = ");
            retVal.append("\"DELETE FROM ").append(curTableName).append(" WHERE ");      // eg. "DELETE FROM <tablename> WHERE 
            // The WHERE clause is built from this table's id columns only.
            retVal.append(idParamsSqlForTable(curTableName)).append("\" ");              // eg. field1 = ? and field2 = ? ...
            retVal.append(perhapsAddSnapshotPredicate());
            retVal.append(";").append(EOL);
      }
        return retVal.toString();
  }


	
    /*-----[ setRestMethodNameForField ]---------------------------------------*/

    public String setRestMethodNameForField() {
      if(debug.isEnabled())
            Debug.assertion(curField != null);
        return MethodUtils.setRestMethodName(curField);
  } // which table we are processing..

  /** 
   * Generates the snapshot parameter bindings for the current table.
   */
  public String setSnapshotParams()
    throws CodeGenerationException
  {
    StringBuffer sb = new StringBuffer();
    sb.append(EOL);

    /*  we need to verify the table with the corresponding columns
     * which have cmp-fields mapped to them. Otherwise, we have to verify
     * the tables even if there are no corr. cmp fields to the columns
     * Anyway, lets set the snapshot params which are mapped to the cmp
     * fields for which we use optimistic-constraints/Timestamp-constraints
     * to verify in that table.
     */
    String tablename = this.bean.tableNameAt(curTableIndex);
    // With version or timestamp verification, only the optimistic column is bound as a snapshot
    // parameter, and its guard is loaded OR modified. The per-field branch below requires loaded,
    // plus modified in "modified" mode.
    if (this.bean.getVerifyColumns(tablename).equalsIgnoreCase("version") ||
        this.bean.getVerifyColumns(tablename).equalsIgnoreCase("timestamp") )
    {
        String col = this.bean.getOptimisticColumn(tablename);
        String cmpFname = bean.getCmpFieldForTableAndColumn(tablename,col);
        String varName = snapshotNameForVar(cmpFname);
    sb.append("if (").append(isLoadedVar(cmpFname));
    sb.append(" || ").append(isModifiedVar(cmpFname));
    sb.append(") {").append(EOL);

    sb.append("if(").append(verboseVar()).append(") ");
    sb.append("Debug.say(\"setting(\"+this+\") '").append(varName).append("' using column \" +");
    sb.append(numVar()).append(" + \". Value is \" + this.");
    sb.append(varName).append(");").append(EOL);
                  // write the bindings at index=numVar()
                  addSnapshotBinding(sb,cmpFname,"this",numVar());
    sb.append("}").append(EOL);
    }
    else // table verification is done for all tables or modified-cols
    {
      // Index i runs over the isModified slots 0..numFields-1, not over cmpFieldNames.
      for (int i = 0; i < numFields; i++) {
    //get the field name of corres. column.
    String fieldname = isModifiedIndexToField(i);
    if (debug.isEnabled()) Debug.assertion(fieldname != null);

    // if it is a cmp field or cmp-reference field
    if (this.bean.isCmpFieldName(fieldname)) {
      // we don't want to have primary key. they are not used for update
          if (!bd.getPrimaryKeyFieldNames().contains(fieldname) &&
              !this.bean.isOracleBlobCmpColumnTypeForField(fieldname) &&
              !this.bean.isOracleClobCmpColumnTypeForField(fieldname)) {
        // get the table to which the cmp colmun is mapped to
        int tableIndexForCmpField =
              bean.getTableIndexForCmpField(fieldname);
        // -1 means the field maps to no table. Generation stops instead of emitting a binding for
        // a nonexistent table.
        if (tableIndexForCmpField == -1) {
              throw new CodeGenerationException(
            "perhapsSetSnapshotParameters: "+
            "Could not find tableIndex for field: '" + fieldname + "'");
        }
          // if the table to which this field is mapped to is this table
          // only then insert the sql binding
        if (tableIndexForCmpField == curTableIndex) {
            String varName   = snapshotNameForVar(fieldname);

        // In any mode other than "modified", a loaded field is verified even if it was never
        // changed.
        sb.append("if (").append(isLoadedVar(fieldname));

        // When only modified columns are verified, the field must also be modified.
        if (this.bean.getVerifyColumns(tablename).equalsIgnoreCase("modified"))
        {
        sb.append(" && ").append(isModifiedVar(fieldname));
        }
        sb.append(") {").append(EOL);

        sb.append("if(").append(verboseVar()).append(") ");
        sb.append("Debug.say(\"setting(\"+this+\") '").append(varName).append("' using column \" +");
        sb.append(numVar()).append(" + \". Value is \" + this.");
        sb.append(varName).append(");").append(EOL);
                      // write the bindings at index=numVar()
                      addSnapshotBinding(sb,fieldname,"this",numVar());
        sb.append("}").append(EOL);
      }
    }
      }
          else { // we have a foriegn reference to deal with
        int tableIndexForCmrf =
              bean.getTableIndexForCmrf(fieldname);
        if (tableIndexForCmrf == -1) {
              throw new CodeGenerationException(
            "perhapsSetSnapshotParameters: "+
            "Could not find tableIndex for field: '" + fieldname + "'");
        }
        if (tableIndexForCmrf == curTableIndex) {
          // foreach column, check for mapping and set
              Iterator j = bean.getForeignKeyColNames(fieldname).iterator();
              while(j.hasNext())  {
            String colname = (String)j.next();
            String fkfname = bean.variableForField(fieldname,colname);
            String varName = snapshotNameForVar(fkfname);

        // The loaded and modified flags belong to the relationship field, not to each foreign key
        // column, so every column of that key shares one guard.
        sb.append("if (").append(isLoadedVar(fieldname));

        // When only modified columns are verified, the field must also be modified.
        if (this.bean.getVerifyColumns(tablename).equalsIgnoreCase("modified"))
        {
        sb.append(" && ").append(isModifiedVar(fieldname));
        }
        sb.append(") {").append(EOL);

        sb.append("if(").append(verboseVar()).append(") ");
        sb.append("Debug.say(\"setting(\"+this+\") '").append(varName).append("' using column \" +");
        sb.append(numVar()).append(" + \". Value is \" + this.");
        sb.append(varName).append(");").append(EOL);
                    // write the bindings at index=numVar()
                    addSnapshotBinding(sb,fkfname,"this",numVar());
        sb.append("}").append(EOL);
      }
        }
          }
        }  // for
    }
    return sb.toString();
  }

  /**
   * Generates the bindings for the modified fields of the current table.
   *
   * We iterate thro all the fields and check if they are marked modified.
   *  If marked then find out to which table it belongs  and
   * if it belongs to this table then generate the sql binding.
   * The optimistic column of a table is not set here.
   */

  public String setUpdateBeanParams()
    throws CodeGenerationException
  {
    // get all the cmp fields
    String cmpfields[] = (String[])this.cmpFieldNames.toArray(new String[0]);
    StringBuffer sb = new StringBuffer();
    for(int i= 0; i < cmpfields.length; i++) {
      // Oracle BLOB and CLOB columns get no binding in this update.
      if (this.bean.isOracleBlobCmpColumnTypeForField(cmpfields[i]) || 
          this.bean.isOracleClobCmpColumnTypeForField(cmpfields[i]))
        continue;
      if (bd.getPrimaryKeyFieldNames().contains(cmpfields[i])) {
          continue;
      }

      // get the table to which the cmp colmun is mapped to
      int tableIndexForCmpField =
        bean.getTableIndexForCmpField(cmpfields[i]);
      Debug.assertion(tableIndexForCmpField >= 0);

      // if the table to which this field is mapped to is this table
      // only then insert the sql binding
      if (tableIndexForCmpField == curTableIndex) {

        // IF THE COLUMN IS THE OPTIMISTIC COLUMN OF ITS TABLE
        // THEN DONT SET
        String tname = this.bean.getTableForCmpField(cmpfields[i]);
        String col =  this.bean.getColumnForCmpFieldAndTable(cmpfields[i],tname );                
        // The optimistic column is left out of the modified-field bindings even when its field is
        // marked modified.
        if(this.bean.hasOptimisticColumn(tname) &&
          this.bean.getOptimisticColumn(tname).equals(col))
        {       // THE OPT COLUMN CORRESPONDS TO THIS CMP FIELD.
          continue;
        }    
      
        // The generated code binds the field and advances the counter only when its modified slot
        // is set at run time, so parameter positions depend on which fields are actually modified.
        sb.append("if (").append(isModifiedVar()).append("[").append(fieldNameToIsModifiedIndex.get(cmpfields[i])).append("]");
        sb.append(") {").append(EOL);

        sb.append("if(").append(verboseVar()).append(") ");
        sb.append("Debug.say(\"setting(\"+this+\") '").append(cmpfields[i]).append("' using column \" +");
        sb.append(numVar()).append(" + \". Value is \" + this.");
        sb.append(cmpfields[i]).append(");").append(EOL);

        addPreparedStatementBinding(sb,cmpfields[i],"this",numVar(),true,false,
                                    (!bd.getPrimaryKeyFieldNames().contains(cmpfields[i])));
        sb.append(numVar()).append("++;").append(EOL);
        sb.append("};").append(EOL);
        sb.append(EOL);
      }
    }
    // handle forgeign reference fields (cmr is one to one)

    List fkfields = bean.getForeignKeyFieldNames();
    for( Iterator itr= fkfields.iterator() ; itr.hasNext() ; ) {
      String fkfn = (String)itr.next();
      // Foreign key fields without a matching column in this bean, and those that are also cmp
      // fields, are skipped. The latter were already handled in the cmp loop.
      if(!bean.containsFkField(fkfn)) continue; // no matching column in bean
      
      if (bean.isForeignCmpField(fkfn))
      continue;

      // get the table to which the cmp colmun is mapped to
      int tableIndexForCmrf =
        bean.getTableIndexForCmrf(fkfn);
      Debug.assertion(tableIndexForCmrf >= 0);

      // if the table to which this field is mapped to is this table
      // only then insert the sql binding
      if(tableIndexForCmrf == curTableIndex) {
        // foreach column, set
        for (Iterator j = bean.getForeignKeyColNames(fkfn).iterator();
         j.hasNext();) 
        {
          String colname = (String)j.next();
          String fkfname = bean.variableForField(fkfn,colname);
          // Every column of a foreign key is guarded by the single modified slot of its
          // relationship field, so all of that key's columns are bound together or none are.
          sb.append("if (").append(isModifiedVar()).append("[").append(fieldNameToIsModifiedIndex.get(fkfn)).append("]");
          sb.append(") {").append(EOL);

          sb.append("if(").append(verboseVar()).append(") ");
          sb.append("Debug.say(\"setting(\"+this+\") '").append(fkfname).append("' using column \" +");
          sb.append(numVar()).append(" + \". Value is \" + this.");
          sb.append(fkfname).append(");").append(EOL);

                    // we can be sure this isn't the PK

                    addPreparedStatementBinding(sb,fkfname,"this",numVar(),true,false,true);
          sb.append(numVar()).append("++;").append(EOL);
          sb.append("};").append(EOL);
        } // for j
      } // if within this table
    } // for fkfields

    return sb.toString();
  }

  public String setVar() {
    return varPrefix() + "set";
  }
   
  public String setterMethodNameForField() {
    // curField must hold at least one character; for example, "name" gives "setName".
    return "set" + curField.substring(0, 1).toUpperCase() + curField.substring(1);
  }

  private void snapshotBindingBody(
    StringBuffer buffer, 
    String beanPrefix, 
    String fieldName, 
    Class fieldClass,
    String index)
  {

    // don't snapshot oracle columns
    if (this.bean.hasCmpColumnType(fieldName)) {
    buffer.append("  ");
    return;
      }

    String varName = snapshotNameForVar(fieldName);
    Class snapshotClass = getSnapshotClass(fieldClass);

    // Non-SQL types and byte arrays are bound as a binary stream. The generated code reads
    // varName.length, so the snapshot variable must be an array.
    if(!ClassUtils.isValidSQLType(fieldClass) || ClassUtils.isByteArray(fieldClass))
    {
      // Binary and non-SQL types are bound as a byte stream.
      buffer.append("InputStream inputStream  = new ByteArrayInputStream(").append(varName);
      buffer.append(");").append(EOL);

      buffer.append(stmtVar());
      buffer.append(".setBinaryStream(").append(index).append(", inputStream, ");
      buffer.append(varName).append(".length);").append(EOL); 
    
    }
    else
    {
      String sqlType = StatementBinder.getStatementTypeNameForClass(fieldClass);
      buffer.append(stmtVar());

      buffer.append(".set").append(sqlType).append("(");
      buffer.append(index).append(", ");

      // char and Character values are bound as one-character Strings.
      if(fieldClass == char.class) //convert the char to a string
      {
       buffer.append("String.valueOf(").append(beanPrefix).append(".").append(varName).append(")");
      }
      else if(fieldClass == Character.class) 
      {
        buffer.append("String.valueOf(").append(beanPrefix).append(".");
        buffer.append(varName).append(".charValue())");
      }
      else if (fieldClass == java.util.Date.class) {
        buffer.append("new java.sql.Timestamp(");
        buffer.append(beanPrefix).append(".");
        buffer.append(MethodUtils.convertToPrimitive(fieldClass, varName));
        buffer.append(".getTime()");
        buffer.append(")");
      } 
    
      else {
        buffer.append(beanPrefix).append(".");
        buffer.append(MethodUtils.convertToPrimitive(fieldClass, varName));
      }
      buffer.append(");");
      buffer.append(EOL);
    }
  }

  private String snapshotBufferVar() {
    return "sb_snap";
  }

  private String snapshotNameForVar(String fieldName) {
    return "__WL_snapshot_" + fieldName;
  }
   
  public String sqlTimestampVar(int count) {
    return  varPrefix() + "sqlTimestampVar" +count;  }

  public String stmtArrayElement(int index) {
    return    varPrefix()  + "stmt_array[" + index + "]";
  }

  public String stmtArrayVar() {
    return    varPrefix()  + "stmt_array";
  }

  /** member variable name for the PreparedStatement of the given table. */
  public String stmtTableVar(String tableName) {
    // Dots become underscores and the table index is appended. For example, "app.orders" at index
    // 2 gives "__WL_stmt_app_orders_2", and the index keeps names distinct when two table names
    // differ only by '.' versus '_'.
    return    varPrefix()  + "stmt" + "_" + tableName.replace('.','_') + "_" + this.bean.tableIndex(tableName);

  }

  /** member variable name for the PreparedStatement. */
  public String stmtVar() {
    return varPrefix() + "stmt";
  }

  public String stringVar(int count) {
    return  varPrefix() + "stringVar" +count;
  }

  public String tableName() {
    return this.bean.getQuotedTableName();
  }

  private String takeSnapshotForVar(String beanPrefix, String fieldName) {
    // bypass the EJB attributes column
    if (this.bean.isOracleBlobCmpColumnTypeForField(fieldName) ||
            this.bean.isOracleClobCmpColumnTypeForField(fieldName))
      return "";

    StringBuffer sb = new StringBuffer();

    // Primary key fields are never snapshotted, so an empty string is returned for them.
    if (!bd.getPrimaryKeyFieldNames().contains(fieldName)) {
      Class fieldClass = getVariableClass(fieldName);
      String varName = snapshotNameForVar(fieldName);
      Class snapshotClass = getSnapshotClass(fieldClass);
      String typeString = ClassUtils.classToJavaSourceType(snapshotClass);

        /*
         * <p>If the given field is of the type java.util.Date, then clone it.  This
         * ensures that we are synchronizing effectively and not just holding a reference
         * to this date -- which can be changed.</p>
         */
        if (java.util.Date.class.isAssignableFrom(fieldClass))
        {
          // Then, if it is of the type java.util.Date, do the following codegen:
          // if (this.myfield==null) {
          //   this.__WL_snapshot_myfield = null;
          // }
          // else {
          //   this.__WL_snapshot_myfield = (FieldClass)this.myfield.clone();
          // }
          sb.append("if (")
            .append(beanPrefix).append(".").append(fieldName)
            .append("==null) {").append(EOL);

          sb.append(beanPrefix).append(".").append(varName).append(" = null;").append(EOL);
          sb.append("}").append(EOL);
          sb.append("else {").append(EOL);

          sb.append(beanPrefix).append(".").append(varName).append(" = ");
          // cast it to the right type
          sb.append("(").append(fieldClass.getName()).append(")");
          // clone() returns Object, so the cast restores the field type. The snapshot then stays
          // unaffected by later in-place changes to the bean's Date.
          sb.append(beanPrefix).append(".").append(fieldName).append(".clone()");
          sb.append(";").append(EOL);

          sb.append("}").append(EOL);

        } 
        else {
          // Did not get a java.util.Date, so simply copy the reference.
          sb.append(beanPrefix).append(".").append(varName).append(" = ");
          // The snapshot shares the same reference, so in-place changes to a mutable value show up
          // in both.
          sb.append(beanPrefix).append(".").append(fieldName).append(";");
          sb.append(EOL);
        }// end, snapshot possiblity.

      
      }// end, if the field is not a pk
      return sb.toString();
    }
  
  public String throwOperationFailedException() {
    // Optimistic beans report a failure as a concurrency conflict, while other beans report a
    // missing entity.
    if (bd.isOptimistic()) {
    return " EJBTextTextFormatter fmt = new EJBTextTextFormatter(); " +
      EOL +
      " throw new OptimisticConcurrencyException(" +
      "fmt.optimisticUpdateFailed(\""+
                    bd.getEJBName()+"\"," + 
                    pkVar()+".toString())" +
      ");";
    }
    else {
      return " " +
        "EJBTextTextFormatter fmt = new EJBTextTextFormatter(); " + EOL +
        "throw new NoSuchEntityException(" +
        "fmt.beanDoesNotExist(\""+bd.getEJBName()+"\","+pkVar()+".toString())" +
        "); ";
    }
  }

  /** Return true if the method throws CreateException */
  private boolean throwsCreateException(Method m) {
    Class throwClasses [] = m.getExceptionTypes();
    for(int i = 0; i < throwClasses.length; i++)
    {
      // The test is reversed from a subclass check: it is true when the declared type is
      // CreateException or one of its supertypes, so a method declaring "throws Exception" or
      // "throws Throwable" also counts.
      if( throwClasses[i].isAssignableFrom(javax.ejb.CreateException.class) )
        return true;
    }
    return false;
  }

  public String totalVar() {
    return varPrefix() + "total";
  }

  public String txVar() {
    return varPrefix() + "tx";
  }

        /** return list of string-names for type specific templates */
  protected List typeSpecificTemplates() {
    List v = new ArrayList();
        v.add("weblogic/ejb20/cmp/rdbms/codegen/bean.j");
    v.add("weblogic/ejb20/cmp/rdbms/codegen/relationship.j");
    return v;
  }

  public String updateBeanColumnsSql() {
    if (debug.isEnabled()) Debug.assertion(nonKeyFieldNames != null);
    return attrsAsColumnsAsParams(nonKeyFieldNames, ", ");
  }

  public String updateBeanColumnsSqlForTable(String privateTableName) {

    // The table's index must lie within tableIndexToNonPKFieldList.
    List list = tableIndexToNonPKFieldList[bean.tableIndex(privateTableName)];
    if (debug.isEnabled()) Debug.assertion(list != null);
    return  attrsAsColumnsAsParamsForTable(
                           privateTableName,
             (String[])list.toArray(new String[0]),
                           ", ");
  }

  /** Every return type is accepted. */
  public boolean validateEjbSelectFieldCollReturnType(String cmpField) {
    return true;
  }

  /** Every return type is accepted. */
  public boolean validateEjbSelectFieldReturnType(String cmpField) {
    return true;
  }

  public static String varPrefix() { return  "__WL_"; }

  public String verboseVar() { return varPrefix() + "verbose"; }

  public String wlStoreToTables()
    throws CodeGenerationException
  {
    StringBuffer sb = new StringBuffer();
    // Each pass sets curTableIndex and curTableName before parsing the rule, because the rule's
    // callbacks, such as setUpdateBeanParams and setSnapshotParams, read them. After the loop they
    // are left pointing at the last table.
    for (int i = 0; i < this.tableCount; i++) {
      this.curTableIndex = i;
      this.curTableName = this.bean.tableNameAt(this.curTableIndex);
      sb.append(parse(getProductionRule("implementWLStoreBody")));
    }
    return sb.toString();
  }

  private String wrapped_ejbSelect_params(List ejbSelectParams){
    StringBuffer retString = new StringBuffer();
    // loop
    Iterator iter = ejbSelectParams.iterator();
    while (iter.hasNext()) {
      ParamNode thisParam = (ParamNode)iter.next();
      if (thisParam.isBeanParam()) {
      retString.append(thisParam.getParamName());
      retString.append(", ");
      } else if (thisParam.isSelectInEntity()) {
      // A select running inside an entity passes the current bean's primary key in place of this
      // parameter.
      retString.append("__WL_ctx.getPrimaryKey(), ");
      } else {
      retString.append(wrapped_param(thisParam.getParamClass().getName(), thisParam.getParamName()));
      retString.append(", ");
      }
    }
    // Every branch leaves a trailing ", ", and that text is returned as is.
    return retString.toString();
  }

  private String wrapped_param(String className, String paramName) {
    StringBuffer retString = new StringBuffer();
    boolean wrapped = false;
    // When primConversion returns the name unchanged, the parameter is passed bare. Otherwise it
    // is wrapped in a constructor of the returned class. If "int" maps to "Integer", for example,
    // the result is "new Integer( p ) ".
    boolean isPrim = primConversion(className).equals(className) ? true : false;
    if (!isPrim) {
      wrapped = true;
      retString.append("new ").append(primConversion(className)).append("(");
    }
    retString.append(" ").append(paramName);
    if (wrapped) {
      retString.append(" )");
    }
    retString.append(" ");
    return retString.toString();
  }

  /**
   * <p>This method is used to generate the code to handle the PreparedStatement
   * binding of the given variable at the given parameter index.</p>
   */
  private void writePrepStmtSet(StringBuffer code, int index, String stmtVar, Class field) throws EJBCException {
    // Check for null if the field is not a primitive
    if(!field.isPrimitive()) {
      // addNullCheck opens a block that the closing brace below ends. Both are guarded by the same
      // isPrimitive test, so the braces always balance.
      addNullCheck(code, stmtVar, ClassUtils.getSQLTypeForClass(field), index);
    }

    preparedStatementBindingBody(code, stmtVar, stmtVar, field, String.valueOf(index),
        false, false, false);

    // Close the if (!=null)
    if (!field.isPrimitive()) 
      code.append("}").append(EOL);
  }


}
