package weblogic.ejb20.cmp.rdbms.codegen;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import weblogic.ejb20.cmp.rdbms.RDBMSBean;
import weblogic.ejb20.cmp.rdbms.RDBMSUtils;
import weblogic.ejb20.cmp.rdbms.finders.Finder;
import weblogic.ejb20.ejbc.codegen.MethodSignature;
import weblogic.ejb20.persistence.spi.CMPCodeGenerator;
import weblogic.ejb20.utils.ClassUtils;
import weblogic.ejb20.utils.MethodUtils;
import weblogic.utils.Debug;
import weblogic.utils.DebugCategory;
import weblogic.utils.StackTraceUtils;
import weblogic.utils.compiler.CodeGenerationException;

public final class RDBMSCodeGenerator extends CMPCodeGenerator {

  public static String EOL = "\n";

  private static final DebugCategory debug = Debug.getCategory("weblogic.ejb20.cmp.rdbms.debug");
  private static final DebugCategory verbose = Debug.getCategory("weblogic.ejb20.cmp.rdbms.verbose");

  private RDBMSBean bean = null;

  private List cmpFieldNames = null;
  private List pkFieldNames = null;
  private Map variableToField = null;
  private Map fieldNameToIsModifiedIndex = null;
  private List isModifiedPKIndexList = null;
  /**
   * Indexed by isModified index, each entry gives the table number that field is stored in.
   */
  private List isModifiedIndexToTableNumber = new ArrayList();
  /**
   * Count of isModified indexes, including primary key fields. It bounds the loop over
   * isModifiedIndexToTableNumber.
   */
  private int numFields = 0;

  private Finder curFinder = null;
  private String curField = null;
  private String curTableName = null;
  private int curTableIndex = 0; // index of the table currently being generated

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

}
