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
        Iterator itr1 = fkColumns.iterator();
        while(itr1.hasNext()) {
            String fkColumn = (String)itr1.next();
            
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
        Iterator itr1 = pkColumns.iterator();
        while(itr1.hasNext()) {
            String pkColumn = (String)itr1.next();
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

}
