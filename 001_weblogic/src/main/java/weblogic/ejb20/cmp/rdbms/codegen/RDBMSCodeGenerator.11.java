package weblogic.ejb20.cmp.rdbms.codegen;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import weblogic.ejb20.cmp.rdbms.FieldGroup;
import weblogic.ejb20.cmp.rdbms.RDBMSBean;
import weblogic.ejb20.cmp.rdbms.finders.Finder;
import weblogic.ejb20.persistence.spi.CMPCodeGenerator;
import weblogic.ejb20.utils.ClassUtils;
import weblogic.utils.Debug;
import weblogic.utils.DebugCategory;
import weblogic.utils.compiler.CodeGenerationException;

/**
 * Generates the RDBMS-specific pieces of a CMP bean. Each public perhaps method returns a source
 * fragment that is substituted into a template, and it returns an empty string when the feature
 * does not apply.
 */
public final class RDBMSCodeGenerator extends CMPCodeGenerator {

    /**
     * Every generated line ends with this separator.
     */
    public static String EOL = "\n";

    private static final DebugCategory verbose =
        Debug.getCategory("weblogic.ejb20.cmp.rdbms.verbose");

    private RDBMSBean bean = null;
    private List cmpFieldNames = null;
    private Map variableToField = null;
    /**
     * Maps a field name to its isModified index. This index is written into the generated
     * getSnapshotPredicate calls.
     */
    private Map fieldNameToIsModifiedIndex = null;
    private int numFields = 0;

    /**
     * These cur fields are generation state that the production rules and helper methods read.
     * perhapsDeclareSetBlobClobForOutputMethod overwrites curField, curTableName and
     * curTableIndex, and perhapsGetM2NSQL overwrites curField. After those calls the fields hold
     * the values of the last field processed.
     */
    private Finder curFinder = null;
    private String curField = null;
    private String curTableName = null;
    private int curTableIndex = 0;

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
}
