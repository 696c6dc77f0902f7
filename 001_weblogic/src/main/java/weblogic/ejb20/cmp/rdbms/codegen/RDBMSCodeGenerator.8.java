package weblogic.ejb20.cmp.rdbms.codegen;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import weblogic.ejb20.EJBTextTextFormatter;
import weblogic.ejb20.cmp.rdbms.FieldGroup;
import weblogic.ejb20.cmp.rdbms.RDBMSBean;
import weblogic.ejb20.cmp.rdbms.finders.Finder;
import weblogic.ejb20.ejbc.EJBCException;
import weblogic.ejb20.persistence.spi.CMPCodeGenerator;
import weblogic.ejb20.utils.MethodUtils;
import weblogic.utils.Debug;
import weblogic.utils.DebugCategory;
import weblogic.utils.compiler.CodeGenerationException;

/**
 * Builds Java source text for an RDBMS CMP bean. Each implement* method returns a fragment. The
 * curFinder, curField and curGroup fields hold the item being generated while parse runs
 * production rules.
 */
public final class RDBMSCodeGenerator extends CMPCodeGenerator {

  /**
   * Line separator for all emitted code. It is public and non-final, so changing it affects every
   * fragment generated afterwards.
   */
  public static String EOL = "\n";

  private static final DebugCategory debug =
          Debug.getCategory("weblogic.ejb20.cmp.rdbms.debug");
  private static final DebugCategory verbose =
          Debug.getCategory("weblogic.ejb20.cmp.rdbms.verbose");

  private RDBMSBean bean = null;

  private List cmpFieldNames = null;
  private List pkFieldNames = null;
  private Map fieldNameToIsModifiedIndex = null;
  private List finderList = null;
  private List ejbSelectInternalList = null;
  /**
   * Maps an EJB name to a manager variable name that is passed to bmVar. Values must be Strings.
   */
  private Map declaredManagerVars = new HashMap();

  private Finder curFinder = null;
  private String curField = null;
  private FieldGroup curGroup = null;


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
}
