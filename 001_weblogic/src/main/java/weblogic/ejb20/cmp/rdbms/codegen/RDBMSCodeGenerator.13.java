package weblogic.ejb20.cmp.rdbms.codegen;
import java.util.Iterator;
import weblogic.ejb20.cmp.rdbms.RDBMSBean;
import weblogic.ejb20.cmp.rdbms.finders.Finder;
import weblogic.ejb20.interfaces.EntityBeanInfo;
import weblogic.ejb20.persistence.spi.CMPBeanDescriptor;
import weblogic.ejb20.persistence.spi.CMPCodeGenerator;
import weblogic.ejb20.utils.ClassUtils;
import weblogic.ejb20.utils.MethodUtils;
import weblogic.utils.compiler.CodeGenerationException;

public final class RDBMSCodeGenerator extends CMPCodeGenerator {
    public static String EOL = "\n";
    /**
     * The RDBMSBean corresponding to this generator.
     */
    private RDBMSBean bean = null;

    /**
     * The Finder we're currently building code for.
     */
    private Finder curFinder = null;
    /**
     * The field name we're currently generating code for.
     */
    private String curField = null;

    // index of the next prepared statement parameter to bind when no
    // counter variable is used in the generated code
    private int preparedStatementParamIndex = -1;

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
        EntityBeanInfo ebi = (EntityBeanInfo) bi;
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



}
