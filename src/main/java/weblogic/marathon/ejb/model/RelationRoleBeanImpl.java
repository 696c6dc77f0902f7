package weblogic.marathon.ejb.model;

import weblogic.management.descriptors.cmp20.ColumnMapMBean;
import weblogic.management.descriptors.cmp20.RelationshipRoleMapMBean;
import weblogic.management.descriptors.cmp20.RelationshipRoleMapMBeanImpl;
import weblogic.management.descriptors.cmp20.WeblogicRelationshipRoleMBean;
import weblogic.management.descriptors.cmp20.WeblogicRelationshipRoleMBeanImpl;
import weblogic.management.descriptors.ejb20.EJBRelationshipRoleMBean;
import weblogic.marathon.ejb.utils.RelationUtils;
import weblogic.marathon.model.EJBJarCMBean;
import weblogic.utils.Debug;

/**
 * The presentation bean of a WL Relationship Role.  Holds the values of
 * an Ejb role and of its WLS role.  Provide a single
 * point of access for one-to-one matching of relation role elements.
 *
 */
public class RelationRoleBeanImpl extends DeferredModel implements IRelationRoleBean {

  private String m_roleName = null;
  private String m_sourceEJBName = null;
  private String m_cmrFieldName = null;
  private String m_cmrFieldType = null;
  private String m_multiplicity = null;
  private RelationshipRoleMapMBean m_relationshipRoleMap = null;
  private String m_foreignKeyTable = null;
  private String m_primaryKeyTable = null;
  private EJBRelationshipRoleMBean m_role = null;
  private WeblogicRelationshipRoleMBean m_wlRole = null;
  private EJBJarCMBean m_jar = null;

  /**
   * Constructor.  Sets jar, role, and wlRole from the given parameters.
   * Initializes the bean based on the non-null values found in role and wlRole.
   * @param jar
   * @param role
   * @param wlRole
   */
  public RelationRoleBeanImpl( EJBJarCMBean jar
                             , EJBRelationshipRoleMBean role
                             , WeblogicRelationshipRoleMBean wlRole
                             )
  {
    m_jar    = jar;
    m_role   = role;
    m_wlRole = wlRole;

    // When both roles are given, their names must match
    Debug.assertion(  m_wlRole == null 
                   || m_role   == null
                   || (   m_wlRole != null 
                       && m_role   != null
                       && m_role.getEJBRelationshipRoleName()
                              .equals( m_wlRole.getRelationshipRoleName() )
                       )
                   , "Trying to create a role with names that don't match:" + 
                         ((m_role != null && m_wlRole != null) ?
                             new StringBuffer( m_role.getEJBRelationshipRoleName() )
                              .append( m_wlRole.getRelationshipRoleName() ).toString()
                             : ""
                         )
                   // end assert
                   );

    // Only the WLS role may be null; role is dereferenced unconditionally, so a null role fails
    // here with a NullPointerException after the assertion passes.
    m_roleName        = m_role.getEJBRelationshipRoleName();

    //
    // These seem to be set in the ejb.xml model, not the weblogic.xml
    // model
    //
    m_multiplicity    = m_role.getMultiplicity();
    // The CMR field is optional in a role, so name and type stay null when it is absent.
    if ( m_role.getCMRField() != null )
    {
      m_cmrFieldName  = m_role.getCMRField().getCMRFieldName();
      m_cmrFieldType  = m_role.getCMRField().getCMRFieldType();
    }
    // A missing role source leaves the source EJB name null, and setMultiplicity later passes that
    // null on to RelationUtils.
    m_sourceEJBName   = (m_role.getRelationshipRoleSource() != null) ? 
                        m_role.getRelationshipRoleSource().getEJBName() :
                        null;

    // these seem to be set in the weblogic.xml model
    if ( m_wlRole != null && m_wlRole.getRelationshipRoleMap() != null ) 
    {
      // Values are copied once; later edits on this bean change only these fields, not the WLS
      // role map, except for column maps.
      m_foreignKeyTable   = m_wlRole.getRelationshipRoleMap().getForeignKeyTable();
      m_primaryKeyTable   = m_wlRole.getRelationshipRoleMap().getPrimaryKeyTable();  
      m_relationshipRoleMap
                          = m_wlRole.getRelationshipRoleMap();
    }
  }

  //////////////////////////////
  // Access methods
  //
  /***
   * Getter that returns the name of the CMR on the concrete Relationship
   * @returns getCMRFieldName()
   */
  public String getCMRFieldName()
  {
    return m_cmrFieldName;
  }

  /**
   * Getter. 
   * @return returns the type of the CMR on the concrete Relationship
   */
  public String getCMRFieldType()
  {
    return m_cmrFieldType;
  }

  /**
   * Getter. 
   * @return returns the join column tuples
   */
  public ColumnMapMBean[] getColumnMaps()
  {
    ColumnMapMBean[] retval = null;

    if ( m_relationshipRoleMap != null )
    {
      retval = m_relationshipRoleMap.getColumnMaps();
    }
    return retval;
  }

  /**
   * Getter.
   * @return returns the weblogic.xml relation-role-map foreign-key-table value
   */
  public String getForeignKeyTable()
  {
    return m_foreignKeyTable;
  }

  /**
   * Getter. 
   * @return returns the multiplicity
   */
  public String getMultiplicity()
  {
    return m_multiplicity;
  }

  /**
   * Getter.
   * @return returns the weblogic.xml relation-role-map primary-key-table value
   */
  public String getPrimaryKeyTable()
  {
    return m_primaryKeyTable;
  }

  /**
   * Getter -- Returns the WLS relation role map
   * @return WLS relation role map
   */
  public RelationshipRoleMapMBean getRelationshipRoleMap()
  {
    return m_relationshipRoleMap;
  }


  /**
   * Getter.
   * @return the name of the ejb relation role
   */
  public String getRoleName()
  {
    return m_roleName;
  }

  /**
   * Getter. Returns the source EJB object that notionally manages the role.
   * @return the name of the source EJB
   */
  public String getSourceEJBName()
  {
    return m_sourceEJBName;
  }
  
  /**
   * Checks the multiplicity.
   * @return true if the multiplicity is many
   */
  public boolean isMany()
  {
    // Throws NullPointerException when no multiplicity was set.
    return "many".equals(getMultiplicity().toLowerCase());
  }

  //////////////// debugging methods
  private static void logMessage(String msg)
  {
    System.out.println( "[RelationRoleBeanImpl] " + msg );
  }



  /////////////////////////////////////////////////
  // set methods. 

  /***
   * Setter. 
   */
  public void setCMRFieldName(String s)
  {
    super.addChangeEvent("CMRFieldName",getCMRFieldName(),s);
    m_cmrFieldName = s;
  }

  /***
   * Setter that sets the type of the CMR on the concrete Relationship
   */
  public void setCMRFieldType(String s)
  {
    super.addChangeEvent("CMRFieldType",getCMRFieldType(),s);
    m_cmrFieldType = s;
  }

  /***
   * Setter that provides a column tuples array and attaches it to the 
   * Relationship.
   * @param maps array of column mappings
   */
  public void setColumnMaps(ColumnMapMBean[] maps)
  {
    // The old value is read before the map may be created, so the event for a first call carries
    // null as the old value.
    super.addChangeEvent("ColumnMaps",getColumnMaps(),maps);
    // Column maps live only inside the role map, so a map and, if needed, a WLS role are created
    // on demand and linked together before the maps are stored.
    if ( m_relationshipRoleMap == null )
    {
      m_relationshipRoleMap = new RelationshipRoleMapMBeanImpl();
      m_relationshipRoleMap.setForeignKeyTable( getForeignKeyTable() );
      m_relationshipRoleMap.setPrimaryKeyTable( getPrimaryKeyTable() );
      if (m_wlRole == null)
      {
        m_wlRole = new WeblogicRelationshipRoleMBeanImpl();
        m_wlRole.setRelationshipRoleName( getRoleName() );
      }
      m_wlRole.setRelationshipRoleMap( m_relationshipRoleMap );
    }
    m_relationshipRoleMap.setColumnMaps( maps );
  }

  /***
   * Setter. 
   */
  public void setForeignKeyTable(String s)
  {
    super.addChangeEvent("ForeignKeyTable",getForeignKeyTable(),s);
    m_foreignKeyTable = s;
  }

  /***
   * Setter. Creates default column maps when the role becomes "many"
   * and has none yet.
   */
  public void setMultiplicity(String s)
  {
    super.addChangeEvent("Multiplicity",getMultiplicity(),s);
    // Default column maps are built only on the change to "many" (any case) and only when none
    // exist, so existing maps are never overwritten.
    if ("many".equalsIgnoreCase(s) && getColumnMaps() == null){
      ColumnMapMBean[] mapMBeans 
        = RelationUtils.createColumnMapMBean( m_jar, getSourceEJBName() );
      // setColumnMaps records its own change event, so one call can add two events: Multiplicity,
      // then ColumnMaps.
      setColumnMaps( mapMBeans );
    }
    // Assigned after the column maps are built, so getMultiplicity still returns the old value
    // during that step.
    m_multiplicity = s;
  }
  
  /***
   * Setter. 
   */
  public void setPrimaryKeyTable(String s)
  {
    super.addChangeEvent("PrimaryKeyTable",getPrimaryKeyTable(),s);
    m_primaryKeyTable = s;
  }

  /**
   * Setter -- Sets the WLS relationship role map
   * @param rMap The RelationshipRoleMap to set.
   */
  public void setRelationshipRoleMap(RelationshipRoleMapMBean rMap) {
    super.addChangeEvent( "RelationshipRoleMap",getRelationshipRoleMap(), rMap );
    // Only this field changes; the WLS role keeps whatever map it had, and the key table fields
    // are not refreshed from rMap.
    m_relationshipRoleMap = rMap;
  }

  /***
   * Setter. 
   */
  public void setRoleName(String s)
  {
    super.addChangeEvent("RoleName",getRoleName(),s);
    m_roleName = s;
  }

  /***
   * Setter. 
   */
  public void setSourceEJBName(String s)
  {
    super.addChangeEvent("SourceEJBName",getSourceEJBName(),s);
    m_sourceEJBName = s;
  }
  
  /**
   * Returns the internal EJBRelationshipRoleMBean instance.
   * 
   * @return internal role instance
   */
  public EJBRelationshipRoleMBean toRoleMBean()
  {
    return m_role;
  }


  /**
   * Helper method to get the WLS role mbean, built from the current
   * values when there is none yet.
   * Interface method 
   * @return the weblogic role mbean.
   */
  public WeblogicRelationshipRoleMBean toWlRoleMBean() 
  {
    // The WLS role is built only once; afterwards the existing instance is returned as is, even if
    // fields changed later.
    if ( m_wlRole == null )
    {
      m_wlRole = new WeblogicRelationshipRoleMBeanImpl();
      m_wlRole.setRelationshipRoleName( getRoleName() );
      // A role map is attached only when column maps exist; key table names alone are not enough
      // to produce one.
      if ( getColumnMaps() != null )
      {
        RelationshipRoleMapMBean roleMap = new RelationshipRoleMapMBeanImpl();
        roleMap.setForeignKeyTable( getForeignKeyTable() );
        roleMap.setPrimaryKeyTable( getPrimaryKeyTable() );
        roleMap.setColumnMaps     ( getColumnMaps() );
        m_wlRole.setRelationshipRoleMap( roleMap );
      }
    }
    return m_wlRole;
  }

}
