package weblogic.ejb20.cmp.rdbms.codegen;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import weblogic.ejb20.cmp.rdbms.RDBMSBean;
import weblogic.ejb20.cmp.rdbms.finders.ParamNode;
import weblogic.ejb20.ejbc.EJBCException;
import weblogic.ejb20.persistence.spi.CMPCodeGenerator;
import weblogic.ejb20.utils.ClassUtils;
import weblogic.ejb20.utils.MethodUtils;
import weblogic.utils.Debug;
import weblogic.utils.DebugCategory;
import weblogic.utils.compiler.CodeGenerationException;

public final class RDBMSCodeGenerator
  extends CMPCodeGenerator
{
  public static String   EOL        = "\n";

  private static final DebugCategory debug = Debug.getCategory("weblogic.ejb20.cmp.rdbms.debug");

  private RDBMSBean bean = null;
  /**
   * There is one table unless changed elsewhere, so wlStoreToTables parses the store body at least
   * once.
   */
  private int tableCount = 1;

  private List          cmpFieldNames = null;
  private Map           fieldNameToIsModifiedIndex = null;

  private List[] tableIndexToNonPKFieldList;
  private int numFields = 0;
  // current stuff.. name, index, etc
  private String curField = null; // which cmp field we are processing
  private String curTableName = null; // which table we are processing
  /**
   * The snapshot and update generators use this index to pick which fields belong to the table now
   * being generated.
   */
  private int curTableIndex = 0; // which table we are processing..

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
