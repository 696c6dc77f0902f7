package weblogic.marathon.ejb.model;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import weblogic.management.descriptors.cmp20.ColumnMapMBean;
import weblogic.management.descriptors.cmp20.ColumnMapMBeanImpl;
import weblogic.management.descriptors.cmp20.RelationshipRoleMapMBean;
import weblogic.management.descriptors.cmp20.RelationshipRoleMapMBeanImpl;
import weblogic.management.descriptors.cmp20.WeblogicRelationshipRoleMBean;
import weblogic.management.descriptors.cmp20.WeblogicRelationshipRoleMBeanImpl;
import weblogic.management.descriptors.ejb20.CMRFieldMBean;
import weblogic.management.descriptors.ejb20.CMRFieldMBeanImpl;
import weblogic.management.descriptors.ejb20.EJBRelationshipRoleMBean;
import weblogic.management.descriptors.ejb20.EJBRelationshipRoleMBeanImpl;
import weblogic.management.descriptors.ejb20.RelationshipRoleSourceMBean;
import weblogic.management.descriptors.ejb20.RelationshipRoleSourceMBeanImpl;
import weblogic.management.descriptors.toplevel.EJBDescriptorMBean;
import weblogic.marathon.model.BaseCMBean;
import weblogic.marathon.model.EJBJarCMBean;
import weblogic.utils.Debug;

/**
 * The presentation bean of an EJB Relationship Role.
 */
public class RelationRoleCMBean extends BaseCMBean 
                                implements PropertyChangeListener, 
                                           Cloneable, 
                                           IRelationRoleBean
{

  private CMRFieldMBean m_cmrField = null;
  private EJBDescriptorMBean m_descriptor = null;
  private EJBRelationshipRoleMBean m_role = null;
  private WeblogicRelationshipRoleMBean m_wlRole = null;			
  private EJBJarCMBean m_jar = null;

  /**
   * Used only by clone, which fills the fields directly without calling init.
   */
  private RelationRoleCMBean() {}
  // FIXME - is this the way we should pass things to this?
  public RelationRoleCMBean(EJBJarCMBean jar, 
      EJBRelationshipRoleMBean role,
      WeblogicRelationshipRoleMBean wlRole )
  {
    init(jar, role, wlRole);
  }

  /**
   * Shallow copy: the clone shares the same role, WLS role and CMR field MBeans, so edits through
   * either are seen by both. m_jar is not copied and stays null in the clone.
   */
  public Object clone()
  { 
    RelationRoleCMBean rr = new RelationRoleCMBean();
    rr.m_descriptor       = m_descriptor;
    rr.m_role             = m_role;
    rr.m_wlRole           = m_wlRole;
    rr.m_cmrField         = m_cmrField;
    return rr;
  }
  
  //////////////////////////////
  // Access methods
  //

  /***
   * Getter that returns the CMR field of the role.
   * @returns m_role.getCMRField()
   */
  public CMRFieldMBean getCMRField()
  {
    // Reads the role directly, unlike the name and type getters, which use the cached m_cmrField;
    // setCMRField keeps both in step.
    return m_role.getCMRField();
  }

  /***
   * Getter that returns the name of the CMR on the concrete Relationship.
   * @returns getCMRField().getCMRFieldName()
   */
  public String getCMRFieldName()
  {
    String retval = null;
    if ( m_cmrField != null ) retval = m_cmrField.getCMRFieldName();
    return retval;
  }

  /***
   * Getter that returns the type of the CMR on the concrete Relationship.
   * @returns getCMRField().getCMRFieldType()
   */
  public String getCMRFieldType()
  {
    String retval = null;
    if ( m_cmrField != null )retval = m_cmrField.getCMRFieldType();
    return retval;
  }


  /***
   * Getter that returns the column tuples contained in the Relationship.
   * @return an array of column maps
   */
  public ColumnMapMBean[] getColumnMaps()
  {
    ColumnMapMBean[] maps = null;
    // Unlike the other map getters, this one tolerates a null WLS role and returns null.
    if (m_wlRole != null && m_wlRole.getRelationshipRoleMap() != null ) {
      maps = m_wlRole.getRelationshipRoleMap().getColumnMaps();
    }
    return maps;
  }

  /**
   * Getter; the foreign key table.
   * @return the foreign key table name
   */
  public String getForeignKeyTable()
  {
    String retval = null;
    // Assumes a WLS role is present; a null wlRole passed to the constructor makes this throw.
    if (m_wlRole.getRelationshipRoleMap() != null) {
      retval   = m_wlRole.getRelationshipRoleMap().getForeignKeyTable();
    }  
    return retval;
  }

  /**
   * Getter; the jar module.
   * @return the JAR module associated with the bean
   */
  public EJBJarCMBean getJarCMBean()
  {
    return m_jar;
  }

  /**
   * Getter; data pulled from the ejb.xml (EJBRelationshipRoleMBean)
   * @return the multiplicity of the relationship role
   */
  public String getMultiplicity()
  {
    return m_role.getMultiplicity();
  }

  /**
   * Getter.
   * @return the primary key table used in the relationship role
   */
  public String getPrimaryKeyTable()
  {
    String retval = null;
    if ( m_wlRole.getRelationshipRoleMap() != null ) {
      retval = m_wlRole.getRelationshipRoleMap().getPrimaryKeyTable();
    }  
    return retval;
  }

  /**
   * Getter.  Returns the weblogic relationship role map used in the role.
   * @return the relationship role map used in the WLS-specific uses
   */
  public RelationshipRoleMapMBean getRelationshipRoleMap() {
    return m_wlRole.getRelationshipRoleMap();
  }

  /**
   * Returns the m_wlRole mbean of the role..
   * @return the weblogic role mbean
   */
  public WeblogicRelationshipRoleMBean getRoleMBean() {
    return m_wlRole;
  }

  /**
   * Getter.
   * @return the role name
   */
  public String getRoleName()
  {
    return m_role.getEJBRelationshipRoleName();
  }

  /**
   * Getter; builds the source from the ejb name of the source reltionship 
   * source.
   * @return the name of the source EJB object that notionally manages the role
   */
  public String getSourceEJBName()
  {
    // Throws NullPointerException if the role has no relationship role source.
    return m_role.getRelationshipRoleSource().getEJBName();
  }

  /**
   * Returns the mbean of the weblogic relationship role.
   * 
   * @return the weblogic role instance
   */
  public WeblogicRelationshipRoleMBean getWlRole() {
    return m_wlRole;
  }

  /**
   * Intializes the bean.
   * @param jar package the bean is associated with
   * @param role EJBRelationshipRoleMBean role to snarf
   * @param wlRole the weblogic relationship role
   */
  private void init(EJBJarCMBean jar,
      EJBRelationshipRoleMBean role,
      WeblogicRelationshipRoleMBean wlRole )
  {
    String cmrFieldName;
    String cmrFieldType;
    
    // this following might not be necessary.
    m_descriptor = jar.getEJBDescriptor();

    // The role and WLS MBeans are held by reference, so every setter writes straight into the
    // descriptor objects.
    m_role    = role;
    m_wlRole  = wlRole;
    m_jar     = jar;

    // Runs after jar.getEJBDescriptor(), so a null jar fails there first.
    Debug.assertion( m_jar != null );

    cmrFieldName     = null;
    cmrFieldType     = null;

    // m_cmrField caches the role's CMR field; the CMR setters create one on demand when it is
    // missing.
    if ( role.getCMRField() != null ) {
       cmrFieldName = role.getCMRField().getCMRFieldName();
       cmrFieldType = role.getCMRField().getCMRFieldType();
      m_cmrField     = m_role.getCMRField();
    }
  }
  
  /**
   * Checks the multiplicity is many.
   * 
   * @return true if the multiplicity is many
   */
  public boolean isMany() {
    // Throws NullPointerException when the role has no multiplicity.
    return "many".equals(getMultiplicity().toLowerCase());    
  }
  
  //////////////// debugging methods
  private static void logMessage(String msg)
  {
    System.out.println( "[RelationRoleCMBean] " + msg );
  }
  


  public static final String MAPPING = "mapping";
  public static final String MULTIPLICITY = "multiplicity";
  
  public void propertyChange(PropertyChangeEvent pce) {
    // Forwards events unchanged so listeners on this bean see changes from the beans it listens
    // to.
    firePropertyChange(pce);
  }
  
  /////////////////////////////////////////////////
  // set methods.
  public void setCMRField(CMRFieldMBean cmrField)
  {
    // The cache and the role are both updated so getCMRField and getCMRFieldName stay consistent.
    m_cmrField = cmrField;
    m_role.setCMRField(cmrField);
  }
  
  /***
   * Setter; sets the name of the CMR on the concrete Relationship.
   * @param cmrFieldName the CMR field name
   */
  public void setCMRFieldName( String cmrFieldName )
  {
    // Creating the field here also attaches it to the role, so setting only the name yields a CMR
    // field with a null type.
    if ( m_cmrField == null ) {
      m_cmrField = new CMRFieldMBeanImpl();
      m_role.setCMRField(m_cmrField);
    }
    m_cmrField.setCMRFieldName( cmrFieldName );    
  }

  /***
   * Setter; sets the type of the CMR on the concrete Relationship.
   * @param cmrFieldType the type of the CMR on the concrete Relationship
   */
  public void setCMRFieldType( String cmrFieldType )
  {
    if ( m_cmrField == null )
    {
      m_cmrField = new CMRFieldMBeanImpl();
      m_role.setCMRField(m_cmrField);
    }
    m_cmrField.setCMRFieldType( cmrFieldType );
  }

  /**
   * Setter -- Sets the column map tuples for the Relationship foreign-key.
   * @param maps list of column mappings
   */
  public void setColumnMaps( ColumnMapMBean[] maps )
  {
    // A missing role map is created and attached first, so key tables and column maps always end
    // up in the same map.
    if ( m_wlRole.getRelationshipRoleMap() == null )  
      m_wlRole.setRelationshipRoleMap( new RelationshipRoleMapMBeanImpl() );
    m_wlRole.getRelationshipRoleMap().setColumnMaps( maps );
  }

  /**
   * Setter; sets the foreign key table name for the Relationship foreign-key.
   * @param foreignKeyTable the name of the foreign key table for the role
   */
  public void setForeignKeyTable( String foreignKeyTable )
  {
    RelationshipRoleMapMBean relationshipRoleMap 
      = m_wlRole.getRelationshipRoleMap();
    if ( relationshipRoleMap == null )  {
      relationshipRoleMap = new RelationshipRoleMapMBeanImpl();
      m_wlRole.setRelationshipRoleMap( relationshipRoleMap );
    }
    relationshipRoleMap.setForeignKeyTable( foreignKeyTable );
  }

  /***
   * Setter; sets the multiplicity of the role in the relationship
   * @param multiplicity the multiplicity of the role in the relationship
   */
  public void setMultiplicity( String multiplicity )
  {
    // Fired before the change, so the old value is read from the role while it still holds it.
    firePropertyChange( MULTIPLICITY, getMultiplicity(), multiplicity );
    m_role.setMultiplicity( multiplicity );
  }

  /**
   * Setter; sets the primary key table for teh Relationship foreign-key.
   * @param primaryKeyTable primary key table name
   */
  public void setPrimaryKeyTable( String primaryKeyTable )
  {
    RelationshipRoleMapMBean relationshipRoleMap 
      = m_wlRole.getRelationshipRoleMap();
    if ( relationshipRoleMap == null )  {
      relationshipRoleMap = new RelationshipRoleMapMBeanImpl();
      m_wlRole.setRelationshipRoleMap( relationshipRoleMap );
    }
    relationshipRoleMap.setPrimaryKeyTable( primaryKeyTable );
  }

  
  /**
   * Setter; sets the RelationshipRoleMap MBean to use
   * @param roleMap the instance to use
   */
  public void setRelationshipRoleMap( RelationshipRoleMapMBean roleMap )
  {
    m_wlRole.setRelationshipRoleMap( roleMap );
  }

  /***
   * Setter; sets the name of the role.
   * @param roleName the name of the role
   */
  public void setRoleName(String roleName)
  {
    m_role.setEJBRelationshipRoleName( roleName );
  }

  /***
   * Setter; sets the availability source for the role.
   * @param name the ejb name for the computed source
   */
  public void setSourceEJBName( String name )
  {
    // Throws NullPointerException if the role has no source; unlike the CMR field, no source is
    // created here.
    m_role.getRelationshipRoleSource().setEJBName( name );
  }

  public String toDebug() {
     String cmr;

    if ( m_cmrField != null )
       cmr = m_cmrField.getCMRFieldName();
    else
       cmr = " <not defined>";

    return "[Role:" + getRoleName()      + 
        " from:" + getSourceEJBName()    + 
        " cmr:" + cmr                    +
        " mult:" + getMultiplicity()     + "]";
  }



  /**
   * Helper method. Builds a copy of the EJB relationship role MBean from the 
   * current RelationRoleCMBean
   * @return the role mbean instance
   */
  public EJBRelationshipRoleMBean toEJBRelationshipRoleMBean(){
    // Builds fresh source and CMR field MBeans so the copy shares no child objects with this bean.
    EJBRelationshipRoleMBean bean;
    RelationshipRoleSourceMBean sourceBean;
    CMRFieldMBean cmrField, cmrFieldBean;

    bean = new EJBRelationshipRoleMBeanImpl();
    bean.setEJBRelationshipRoleName( this.getRoleName() );
    bean.setMultiplicity( this.getMultiplicity() );

    // source
    sourceBean = new RelationshipRoleSourceMBeanImpl();
    sourceBean.setEJBName( this.getSourceEJBName() );
    bean.setRelationshipRoleSource( sourceBean );

    // cmr field
    if ( (cmrField = getCMRField() ) != null ) {
      cmrFieldBean = new CMRFieldMBeanImpl();
      cmrFieldBean.setCMRFieldName( cmrField.getCMRFieldName() );
      cmrFieldBean.setCMRFieldType( cmrField.getCMRFieldType() );
      bean.setCMRField( cmrFieldBean );
    }

    return bean;
  }


  /**
   * Returns the internal role mbean instance.
   * @return the role mbean
   */
  public EJBRelationshipRoleMBean toRoleMBean() {
    return m_role;
  }


  /**
   * Helper method. Builds a new WLS relationship role MBean from the 
   * current RelationRoleCMBean
   * @return the weblogic role mbean instance
   */
  public WeblogicRelationshipRoleMBean toWLRelationshipRoleMBean(){
    ColumnMapMBean columnMap;
    ColumnMapMBean[] maps, columnMapBeans;
    RelationshipRoleMapMBean roleMap;

    WeblogicRelationshipRoleMBean wlRole;
    
    wlRole = new WeblogicRelationshipRoleMBeanImpl();
    wlRole.setRelationshipRoleName( this.getRoleName() );
    
    // Without column maps the result carries only the role name and no role map.
    if ( (maps = this.getColumnMaps()) != null ) {
      // Each column map is copied into a new MBean, so the result shares no column map objects
      // with this bean; an empty array yields an empty copy.
      columnMapBeans = new ColumnMapMBean[maps.length];
      for ( int i = 0; i < maps.length; i++ )
      {
        columnMap = new ColumnMapMBeanImpl();
        columnMap = new ColumnMapMBeanImpl();
        columnMap.setForeignKeyColumn( maps[i].getForeignKeyColumn() );
        columnMap.setKeyColumn( maps[i].getKeyColumn() );
        columnMapBeans[i] = columnMap;
      }
      roleMap = new RelationshipRoleMapMBeanImpl();
      wlRole.setRelationshipRoleMap( roleMap );
      // Key table names are not copied from this bean; fixed placeholder strings are written
      // instead.
      roleMap.setForeignKeyTable( "[TODO:RelationRoleCMBean]" );
      roleMap.setPrimaryKeyTable( "[TODO:RelationRoleCMBean]" );
      roleMap.setColumnMaps( columnMapBeans );
      roleMap.setColumnMaps( columnMapBeans );
    }

    return wlRole;
  }

  /**
   * Getter - returns the internal representation of the WLS role bean
   * @return the wls role bean instance
   */
  public WeblogicRelationshipRoleMBean toWlRoleMBean() {
    return m_wlRole;
  }

}
