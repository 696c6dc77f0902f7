package weblogic.ejb20.cmp.rdbms.codegen;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import weblogic.ejb20.EJBTextTextFormatter;
import weblogic.ejb20.cmp.rdbms.RDBMSBean;
import weblogic.ejb20.cmp.rdbms.RDBMSUtils;
import weblogic.ejb20.cmp.rdbms.finders.Finder;
import weblogic.ejb20.cmp.rdbms.finders.ParamNode;
import weblogic.ejb20.ejbc.EJBCException;
import weblogic.ejb20.persistence.spi.CMPBeanDescriptor;
import weblogic.ejb20.persistence.spi.CMPCodeGenerator;
import weblogic.ejb20.utils.MethodUtils;
import weblogic.utils.Debug;
import weblogic.utils.DebugCategory;
import weblogic.utils.compiler.CodeGenerationException;

public final class RDBMSCodeGenerator extends CMPCodeGenerator {

    /**
     * Line separator used in the generated code.
     */
    public static String EOL = "\n";  

    // Debug categories
    private static final DebugCategory debug = Debug.getCategory
        ("weblogic.ejb20.cmp.rdbms.debug");
    private static final DebugCategory verbose = Debug.getCategory
        ("weblogic.ejb20.cmp.rdbms.verbose");

    /** Set up in setRDBMSBean */
    private RDBMSBean bean = null;

    /**
     * Number of tables for this bean
     */
    private int tableCount = 1;
    
    /**
     * Never modified here. The create methods copy it before removing fields.
     */
    private List cmpFieldNames = null; 

    /**
     * List<String> of primary key field names
     */
    private List pkFieldNames   = null;

    /**
     * Map<String,Class> of cmp fields (identity maps to field name variable string)
     * and of fk column variable names (cannonicalized) to Class
     */
    private Map variableToClass = null;

      /**
       * Map<String,String> of 
       * cmp <field_name> field mapping (identity maps to field name)
       * and of fk column variable names (cannonicalized) to <field_name>
       */
    private Map variableToField = null;;

    /**
     * Map<String, Integer> fieldName to position in isModified Array
     */
    private Map fieldNameToIsModifiedIndex = null;

    /**
     * Array of List<String> indexed by table index.
     * List of fields for each table.
     */
    private List[] tableIndexToFieldList;

    /**
     * Array of List<String> indexed by table index.
     * List of non-pk fields for each table.
     */
    private List[] tableIndexToNonPKFieldList;

    /**
     * Array of List<String> indexed by table index.
     * List for each table of cmp fields only
     */
    private List[] tableIndexToCMPFieldList;

    /**
     * Array of List<String> indexed by table index.
     * List for each table of cmr fields only
     */
    private List[] tableIndexToCMRFieldList;

    private List finderList = null;
    private Map beanMap = null;

    /** List of ejbSelect methods */
    private List ejbSelectInternalList = null;

    /** Map<String,String> of EJB names of the select bean targets
     * of the finders with query type 4
     */
    private Map ejbSelectBeanTargetMap = null;

    /**
     * Cursor state that the template methods read. Callers set curFinder and curField before
     * invoking them. The per-table loops overwrite curTableName and curTableIndex.
     */
    private Finder curFinder = null;
    private String curField = null;
    private String curTableName = null;
    private int curTableIndex = 0;
    private Map parameterMap = null;

    private String currCachingElementCmrField = null;

	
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

        List fieldList = null;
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
  }


}
