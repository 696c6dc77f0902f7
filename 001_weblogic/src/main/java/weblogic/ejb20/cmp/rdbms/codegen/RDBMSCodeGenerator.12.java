package weblogic.ejb20.cmp.rdbms.codegen;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import weblogic.ejb20.cmp.rdbms.RDBMSBean;
import weblogic.ejb20.cmp.rdbms.finders.Finder;
import weblogic.ejb20.ejbc.EJBCException;
import weblogic.ejb20.persistence.spi.CMPCodeGenerator;
import weblogic.ejb20.utils.ClassUtils;
import weblogic.ejb20.utils.MethodUtils;
import weblogic.utils.Debug;
import weblogic.utils.DebugCategory;
import weblogic.utils.compiler.CodeGenerationException;
import weblogic.utils.compiler.CodeGenerator;

/**
 * Generates code for an RDBMS enabled bean from production rules.
 */
public final class RDBMSCodeGenerator extends CMPCodeGenerator {

    public static String EOL = "\n";

    // Debug category and variables that control debugging of this compilation
    private static final DebugCategory debug = Debug.getCategory("weblogic.ejb20.cmp.rdbms.debug");
    private static final DebugCategory verbose = Debug.getCategory("weblogic.ejb20.cmp.rdbms.verbose");

    private RDBMSBean bean = null;
    private int tableCount = 1;             // number of dependent tables (default == 1)
    private List pkFieldNames = null;     // primary key field names
    private Map variableToField = null;   // Maps variables (to hold snapshots) to CMP fields
    private Map fieldNameToIsModifiedIndex = null;  // maps a cmp-field-name to its is-modified index
    private List finderList = null;	// List of Finder classes
    private Finder curFinder = null;	// used by method expansion productions

    private String curField = null;
    private String curTableName = null;
    private int curTableIndex = 0;
    private Map parameterMap = null;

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
        int index = 0;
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

}
