package weblogic.ejb20.cmp.rdbms.codegen;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import weblogic.ejb20.EJBTextTextFormatter;
import weblogic.ejb20.cmp.rdbms.FieldGroup;
import weblogic.ejb20.cmp.rdbms.RDBMSBean;
import weblogic.ejb20.cmp.rdbms.RDBMSUtils;
import weblogic.ejb20.cmp.rdbms.finders.Finder;
import weblogic.ejb20.ejbc.EJBCException;
import weblogic.ejb20.persistence.spi.CMPCodeGenerator;
import weblogic.ejb20.utils.ClassUtils;
import weblogic.ejb20.utils.MethodUtils;
import weblogic.utils.Debug;
import weblogic.utils.DebugCategory;
import weblogic.utils.compiler.CodeGenerationException;

public final class RDBMSCodeGenerator extends CMPCodeGenerator
{
  /** The end of line variable  we use instead of actually issuing a newline */
  public static String EOL = "\n";


  private static final DebugCategory debug   = Debug.getCategory("weblogic.ejb20.cmp.rdbms.debug");
  private static final DebugCategory verbose = Debug.getCategory("weblogic.ejb20.cmp.rdbms.verbose");

  private RDBMSBean bean = null;
  private List cmpFieldNames = null;
  private List pkFieldNames = null;
  private List[] tableIndexToFieldList;

  //--------------------------------------------------------------------------
  //
  //  Template variable
  //
  //--------------------------------------------------------------------------

  /** The finder currently being processed in the code template */
  private Finder     curFinder = null;

  /** The field currently being processed in the code template */
  private String     curField = null;
  
  /** 
   * Set to the current related table name in the related field iteration 
   * parse tokens in code generation.
   */
  private String     curTableName = null;

  /** 
   * Set to the current related table index in the related field iteration 
   * parse tokens in code generation.
   */
  private int        curTableIndex = 0;

  /** The field group currently being processed in the code template */
  private FieldGroup curGroup = null;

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

    if (cl.equals((class$java$math$BigDecimal != null ? class$java$math$BigDecimal : (class$java$math$BigDecimal = class$("java.math.BigDecimal")))))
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
  
}
