Template of the concrete class of a CMP 2.0 bean with RDBMS persistence, read by RDBMSCodeGenerator:
each rule runs from "@start rule: NAME" to "@end rule: NAME"; @name in a rule is replaced by the
generator's method of that name or by the rule of that name. The class holds the cmp fields with
their loaded and modified flags, implements the abstract accessors, the finders and the ejbSelects
of the bean, and ejbCreate (insert), ejbLoad, ejbStore (update of the modified fields) and
ejbRemove, over JDBC, with the connection pool that the container sets in __WL_dataSource.

@start rule: main
@packageStatement

import weblogic.utils.Debug;

/**
 * Concrete class of @ejbClassName, written by @generator.
 */
public class @cmpBeanClassName extends @ejbClassName
{
  /** The pool that the container gives the beans of this class. */
  public static javax.sql.DataSource __WL_dataSource;

  private static final boolean @verboseVar = Debug.getCategory("weblogic.ejb20.cmp.rdbms.verbose").isEnabled();

  /** What the generated statements ask of the persistence manager: binding nulls. */
  private static final class __WL_PersistenceManager {
    /** Binds a null value of a field; false when the value is not null and the caller binds it. */
    boolean setParamNull(java.sql.PreparedStatement stmt, int index, Object value, String field)
        throws java.sql.SQLException {
      if (value != null) return false;
      stmt.setNull(index, java.sql.Types.NULL);
      return true;
    }
  }

  private static final __WL_PersistenceManager @pmVar = new __WL_PersistenceManager();

  /** The key of the row this instance holds. */
  public Object __WL_primaryKey;

@declareContainerManagedFieldVars
@declareIsModifiedVar
@declareIsLoadedVar
@declareCmpGettersAndSetters
@implementEjbCreateMethods
@implementEjbRemoveMethod
@implementGroupLoadMethods
@implementEjbStoreMethod

  /** Loads the fields of the default group, then calls the bean's ejbLoad. */
  @declareEjbLoadMethod {
    try {
      __WL_loadGroup0();
    } catch (javax.ejb.EJBException e) {
      throw e;
    } catch (Exception e) {
      throw new javax.ejb.EJBException("ejbLoad of @cmpBeanClassName: " + e);
    }
    super.ejbLoad();
  }
@implementFinderMethods
@implementEjbSelectMethods
  public void __WL_setPrimaryKey(Object pk) {
    __WL_primaryKey = pk;
  }

  private static java.sql.Connection __WL_getConnection() throws java.sql.SQLException {
    if (__WL_dataSource == null) {
      throw new java.sql.SQLException("No connection pool for @cmpBeanClassName");
    }
    return __WL_dataSource.getConnection();
  }

  private static void __WL_close(java.sql.Connection con, java.sql.Statement stmt, java.sql.ResultSet rs) {
    try { if (rs != null) rs.close(); } catch (java.sql.SQLException ignore) { }
    try { if (stmt != null) stmt.close(); } catch (java.sql.SQLException ignore) { }
    try { if (con != null) con.close(); } catch (java.sql.SQLException ignore) { }
  }
}
@end rule: main

@start rule: cmpGetMethod
  public @fieldClassForCmpField @getMethodNameForField() {
    return this.@fieldNameForField;
  }
@end rule: cmpGetMethod

@start rule: cmpSetMethod
  public void @setMethodNameForField(@fieldClassForCmpField value) {
    this.@fieldNameForField = value;
    this.@isModifiedVarForField = true;
    this.@isLoadedVarForField = true;
  }
@end rule: cmpSetMethod

@start rule: finderMethodBodyMulti
    java.sql.Connection @conVar = null;
    java.sql.PreparedStatement @stmtVar = null;
    java.sql.ResultSet @rsVar = null;
    int @offsetVar = 0;
    java.util.List __WL_keys = new java.util.ArrayList();
    try {
      @conVar = __WL_getConnection();
      @stmtVar = @conVar.prepareStatement("@finderQuery");
@setFinderQueryParams
      @rsVar = @stmtVar.executeQuery();
      while (@rsVar.next()) {
        @declarePkVar
        @allocatePkVar
@assignRSToPkVar
        __WL_keys.add(@pkVar);
      }
      return __WL_keys;
    } catch (java.sql.SQLException e) {
      throw new javax.ejb.FinderException("@finderMethodName: " + e);
    } finally {
      __WL_close(@conVar, @stmtVar, @rsVar);
    }
@end rule: finderMethodBodyMulti

@start rule: finderMethodBodyScalar
    java.sql.Connection @conVar = null;
    java.sql.PreparedStatement @stmtVar = null;
    java.sql.ResultSet @rsVar = null;
    int @offsetVar = 0;
    try {
      @conVar = __WL_getConnection();
      @stmtVar = @conVar.prepareStatement("@finderQuery");
@setFinderQueryParams
      @rsVar = @stmtVar.executeQuery();
      if (!@rsVar.next()) {
        throw new javax.ejb.ObjectNotFoundException("@finderMethodName found nothing");
      }
      @declarePkVar
      @allocatePkVar
@assignRSToPkVar
      return @pkVar;
    } catch (java.sql.SQLException e) {
      throw new javax.ejb.FinderException("@finderMethodName: " + e);
    } finally {
      __WL_close(@conVar, @stmtVar, @rsVar);
    }
@end rule: finderMethodBodyScalar

@start rule: ejbSelectFieldBodyMulti
    java.sql.Connection @conVar = null;
    java.sql.PreparedStatement @stmtVar = null;
    java.sql.ResultSet @rsVar = null;
    int @offsetVar = 0;
    try {
      @conVar = __WL_getConnection();
      @stmtVar = @conVar.prepareStatement("@finderQuery");
@setFinderQueryParams
      @rsVar = @stmtVar.executeQuery();
@ejbSelect_result_set_to_collection_class
    } catch (java.sql.SQLException e) {
      throw new javax.ejb.FinderException("@finderMethodName: " + e);
    } finally {
      __WL_close(@conVar, @stmtVar, @rsVar);
    }
@end rule: ejbSelectFieldBodyMulti

@start rule: ejbSelectFieldToCollection
      java.util.Collection list = new java.util.ArrayList();
      java.util.Set @setVar = new java.util.HashSet();
      while (@rsVar.next()) {
@declareEjbSelectFieldCollResultVar
@assignEjbSelectFieldCollResultVar
@addEjbSelectFieldToList
      }
      return list;
@end rule: ejbSelectFieldToCollection

@start rule: ejbSelectFieldToSet
      java.util.Set list = new java.util.HashSet();
      java.util.Set @setVar = new java.util.HashSet();
      while (@rsVar.next()) {
@declareEjbSelectFieldCollResultVar
@assignEjbSelectFieldCollResultVar
@addEjbSelectFieldToList
      }
      return list;
@end rule: ejbSelectFieldToSet

@start rule: ejbSelectFieldBodyScalar
    java.sql.Connection @conVar = null;
    java.sql.PreparedStatement @stmtVar = null;
    java.sql.ResultSet @rsVar = null;
    int @offsetVar = 0;
    try {
      @conVar = __WL_getConnection();
      @stmtVar = @conVar.prepareStatement("@finderQuery");
@setFinderQueryParams
      @rsVar = @stmtVar.executeQuery();
      if (!@rsVar.next()) {
        throw new javax.ejb.ObjectNotFoundException("@finderMethodName found nothing");
      }
@declareEjbSelectFieldResultVar
@assignEjbSelectFieldResultVar
      return @ejbSelectFieldResultVar;
    } catch (java.sql.SQLException e) {
      throw new javax.ejb.FinderException("@finderMethodName: " + e);
    } finally {
      __WL_close(@conVar, @stmtVar, @rsVar);
    }
@end rule: ejbSelectFieldBodyScalar

@start rule: ejbCreateMethod
  @method_signature {
    super.@method_name(@method_arguments);
    java.sql.Connection @conVar = null;
    int @numVar = 1;
@declareQueryArrayVars
@declareStmtArrayVars
    try {
      @conVar = __WL_getConnection();
@setCreateQueryArray
@prepareStmtArray
@setBeanParamsForCreateArray
      for (int i = 0; i < @stmtArrayVar.length; i++) {
        @stmtArrayVar[i].executeUpdate();
      }
    } catch (java.sql.SQLException e) {
      throw new @createFailureException("@method_name of @cmpBeanClassName: " + e);
    } finally {
      for (int i = 0; i < @stmtArrayVar.length; i++) {
        __WL_close(null, @stmtArrayVar[i], null);
      }
      __WL_close(@conVar, null, null);
    }
    @declarePkVar
    @allocatePkVar
@assignPkFieldsToPkVar
    __WL_primaryKey = @pkVar;
    return @pkVar;
  }
@end rule: ejbCreateMethod

@start rule: implementEjbRemoveMethodBody
    super.ejbRemove();
    java.sql.Connection @conVar = null;
    int @numVar = 1;
    java.sql.PreparedStatement @stmtVar = null;
    @declarePkVar
    @pkVar = (@pk_class) __WL_primaryKey;
@declareQueryArrayVars
@declareStmtArrayVars
    try {
      @conVar = __WL_getConnection();
@setRemoveQueryArray
@prepareStmtArray
@setPrimaryKeyParamsArray
      for (int i = 0; i < @stmtArrayVar.length; i++) {
        if (@stmtArrayVar[i].executeUpdate() == 0) {
          throw new javax.ejb.NoSuchEntityException("No row for " + @pkVar + " in @cmpBeanClassName");
        }
      }
    } catch (java.sql.SQLException e) {
      throw new javax.ejb.EJBException("ejbRemove of @cmpBeanClassName: " + e);
    } finally {
      for (int i = 0; i < @stmtArrayVar.length; i++) {
        __WL_close(null, @stmtArrayVar[i], null);
      }
      __WL_close(@conVar, null, null);
    }
@end rule: implementEjbRemoveMethodBody

@start rule: implementGroupLoadMethodBody
    java.sql.Connection @conVar = null;
    java.sql.PreparedStatement @stmtVar = null;
    java.sql.ResultSet @rsVar = null;
    int @offsetVar = 0;
    @declarePkVar
    @pkVar = (@pk_class) __WL_primaryKey;
    try {
      @conVar = __WL_getConnection();
      @stmtVar = @conVar.prepareStatement("@groupSqlNonFinder");
@setPrimaryKeyParams
      @rsVar = @stmtVar.executeQuery();
      if (!@rsVar.next()) {
        throw new javax.ejb.NoSuchEntityException("No row for " + @pkVar + " in @cmpBeanClassName");
      }
@assignGroupColumnsToThis
    } finally {
      __WL_close(@conVar, @stmtVar, @rsVar);
    }
@end rule: implementGroupLoadMethodBody

@start rule: implementEjbStoreMethodBody
    super.ejbStore();
    java.sql.Connection @conVar = null;
    java.sql.PreparedStatement @stmtVar = null;
    int @numVar = 1;
    int @countVar = 0;
    StringBuffer sb = new StringBuffer();
    @declarePkVar
    @pkVar = (@pk_class) __WL_primaryKey;
    try {
      @conVar = __WL_getConnection();
@wlStoreToTables
      for (int i = 0; i < @isModifiedVar.length; i++) {
        @isModifiedVar[i] = false;
      }
    } catch (java.sql.SQLException e) {
      throw new javax.ejb.EJBException("ejbStore of @cmpBeanClassName: " + e);
    } finally {
      __WL_close(@conVar, null, null);
    }
@end rule: implementEjbStoreMethodBody

@start rule: implementWLStoreBody
    @countVar = 0;
@constructModifiedFieldStoreColumnStrings
    if (@countVar > 0) {
      try {
        @stmtVar = @conVar.prepareStatement("UPDATE @curTableName SET " + sb + " WHERE @idParamsSqlForCurTable");
        @numVar = 1;
@setUpdateBeanParams
@setPrimaryKeyParamsUsingNum
        if (@stmtVar.executeUpdate() == 0) {
          throw new javax.ejb.NoSuchEntityException("No row for " + @pkVar + " in @cmpBeanClassName");
        }
      } finally {
        __WL_close(null, @stmtVar, null);
      }
    }
@end rule: implementWLStoreBody
