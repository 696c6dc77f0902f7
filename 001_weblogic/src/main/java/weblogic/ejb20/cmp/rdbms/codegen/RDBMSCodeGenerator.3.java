package weblogic.ejb20.cmp.rdbms.codegen;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import weblogic.ejb20.EJBTextTextFormatter;
import weblogic.ejb20.cmp.rdbms.RDBMSBean;
import weblogic.ejb20.cmp.rdbms.RDBMSUtils;
import weblogic.ejb20.cmp.rdbms.finders.Finder;
import weblogic.ejb20.persistence.spi.CMPBeanDescriptor;
import weblogic.ejb20.persistence.spi.CMPCodeGenerator;
import weblogic.ejb20.utils.ClassUtils;
import weblogic.utils.Debug;
import weblogic.utils.DebugCategory;
import weblogic.utils.compiler.CodeGenerationException;

/**
 * Code generator for RDBMS based CMP beans.
 */
public final class RDBMSCodeGenerator extends CMPCodeGenerator
{
  public static String EOL = "\n";

  private static final DebugCategory debug = 
    Debug.getCategory("weblogic.ejb20.cmp.rdbms.debug");

  private RDBMSBean bean = null;
  private int tableCount = 1;
  private Map variableToField = null;
  private Map fieldNameToIsModifiedIndex=null; 
  private Finder curFinder = null;
  private String curField = null;
  private String currCachingElementCmrField = null;
  
  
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
      String var2 = null;
      if (qualifyVars)
        var2 = new StringBuffer()
          .append(varName).append(".").append(var).toString();
      else
        var2 = varName;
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
                  .append(var2).append(" = null;")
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
                    .append(var2).append(" = ").append(cast)
                    .append("handle.getEJBHome();")
                    .append(EOL).toString());
      } else if (javax.ejb.EJBObject.class.isAssignableFrom(vc)) {
          sb.append(new StringBuffer()
                    .append("Handle handle = (Handle)ostr.readObject();")
                    .append(EOL)
                    .toString());
          sb.append(new StringBuffer()
                    .append(var2).append(" = ").append(cast)
                    .append("handle.getEJBObject();")
                    .append(EOL).toString());
        } else {
          sb.append(new StringBuffer()
                    .append(var2).append(" = ").append(cast)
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
                    .append(var2).append(" = ")
                    .append(ClassUtils.getDefaultValue(vc))
                    .append(";").append(EOL).toString());
          sb.append(new StringBuffer()
                    .append("}").append(EOL)
                    .toString());
          sb.append(new StringBuffer()
                    .append("else { ").append(EOL)
                    .toString());
          sb.append(new StringBuffer()
                    .append(var2).append(" = ")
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
                    .append(var2).append(" = ")
                    .append(ClassUtils.getDefaultValue(vc))
                    .append(";").append(EOL).toString());
          sb.append(new StringBuffer()
                    .append("}").append(EOL)
                    .toString());
          sb.append(new StringBuffer()
                    .append("else { ").append(EOL)
                    .toString());
          sb.append(new StringBuffer()
                    .append(var2).append(" = ")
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
                    .append(var2).append(" = ")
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
                    .append(var2).append(" = null;")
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
  }
}
