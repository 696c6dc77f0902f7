/*
 * Wraps one container-managed EJB relationship from the deployment descriptor as an editable bean,
 * pairing the standard ejb-jar relation with its WebLogic RDBMS relation. Construction looks both
 * up by name and builds two role beans, each joining an EJB relationship role with a WebLogic
 * relationship role. Getters read the descriptor beans through those roles, and setters write them
 * directly, first creating a missing CMR field, role source or role map, then fire a property
 * change event with the old and new values. The Between, CMR1 and Mapping1 properties go to the
 * source role and the And, CMR2 and Mapping2 properties go to the target role, both chosen by
 * RelationUtils. Column mappings and foreign key tables are addressed by role 1 and role 2
 * instead.
 */
package weblogic.marathon.ejb.model;

import java.util.Comparator;
import java.util.Vector;

import weblogic.management.descriptors.cmp20.ColumnMapMBean;
import weblogic.management.descriptors.cmp20.RelationshipRoleMapMBean;
import weblogic.management.descriptors.cmp20.RelationshipRoleMapMBeanImpl;
import weblogic.management.descriptors.cmp20.WeblogicRDBMSRelationMBean;
import weblogic.management.descriptors.cmp20.WeblogicRelationshipRoleMBean;
import weblogic.management.descriptors.cmp20.WeblogicRelationshipRoleMBeanImpl;
import weblogic.management.descriptors.ejb20.CMRFieldMBean;
import weblogic.management.descriptors.ejb20.CMRFieldMBeanImpl;
import weblogic.management.descriptors.ejb20.EJBRelationMBean;
import weblogic.management.descriptors.ejb20.EJBRelationshipRoleMBean;
import weblogic.management.descriptors.ejb20.RelationshipRoleSourceMBeanImpl;
import weblogic.management.descriptors.toplevel.EJBDescriptorMBean;
import weblogic.marathon.ejb.utils.RelationUtils;
import weblogic.marathon.model.BaseCMBean;
import weblogic.marathon.model.EJBJarCMBean;
import weblogic.utils.Debug;

public class RelationCMBean extends BaseCMBean implements java.beans.PropertyChangeListener, IRelationBean
{
  /**
   * Property names; the setters below pass the matching name as the event name to
   * firePropertyChange.
   */
  public static final String RELATION_NAME = "RelationName";

  public static final String MULTIPLICITY_BETWEEN = "MultiplicityBetween";
  public static final String MULTIPLICITY_AND = "MultiplicityAnd";

  public static final String EJB_BETWEEN = "EJBBetween";
  public static final String EJB_AND     = "EJBAnd";

  public static final String ROLE1_NAME = "Role1Name";
  public static final String ROLE2_NAME = "Role2Name";

  public static final String CMR1_NAME = "CMR1Name";
  public static final String CMR1_TYPE = "CMR1Type";
  public static final String MAPPING = "Mapping";
  public static final String MAPPING2 = "Mapping2";
  public static final String MAPPING_BETWEEN = "MappingBetween";
  public static final String MAPPING_AND = "MappingAnd";
  public static final String BIDIRECTIONAL = "Bidirectional";
  public static final String CMR2_NAME = "CMR2Name";
  public static final String CMR2_TYPE = "CMR2Type";
  public static final String TABLE_NAME = "TableName";
  public static final String RELATION_ADDED = "RelationAdded";
  public static final String RELATION_DELETED = "RelationDeleted";
  public static final String RELATION_MODIFIED = "RelationModified";
  public static final String FOREIGN_KEY_TABLE1 = "ForeignKeyTable1";
  public static final String FOREIGN_KEY_TABLE2 = "ForeignKeyTable2";

  /**
   * Captured once at construction; getTableName, setTableName and the assertions in setMapping use
   * it, while other lookups call m_jar.getEJBDescriptor() again.
   */
  private EJBDescriptorMBean m_descriptor = null;

  /**
   * Both relation beans are found once in init; setRelationName renames both so they stay matched
   * by name.
   */
  private EJBRelationMBean m_relation = null;
  private WeblogicRDBMSRelationMBean  m_wlRelation = null;

  /**
   * Role 1 wraps the first WebLogic role of the relation; role 2 wraps the other EJB role with the
   * second WebLogic role, which may be null.
   */
  private IRelationRoleBean m_role1 = null;
  private IRelationRoleBean m_role2 = null;

  private String m_relationName = null;
  /**
   * Equal to m_relationName except while the RELATION_NAME event is being fired in
   * setRelationName; setMapping1 and setMapping2 look roles up by this name.
   */
  private String m_relationOriginalName = null;

  /**
   * Holds role 1's CMR field while bidirectional is turned off, so turning it back on can restore
   * the same field with its name and type.
   */
  private CMRFieldMBean m_savedCMRField = null;
  private EJBJarCMBean m_jar = null;

  private static Comparator m_comparator = null;

  Vector m_pendingChanges = new Vector();

  static {
    // Orders beans by relation name with String.compareTo, so "Customer-Order" sorts before
    // "Order-Item"; a null bean or a null name compares equal to anything.
    m_comparator = new Comparator () {
      public int compare (Object leftO, Object rightO) {
        if (leftO == null && rightO == null) {
          return 0;
        }
        if (leftO == null || rightO == null) {
          return 0;
        }
        RelationCMBean left = (RelationCMBean) leftO;
        RelationCMBean right = (RelationCMBean) rightO;
        String lmn = left.getRelationName();
        String rmn = right.getRelationName();
        if (lmn != null && rmn != null) {
          return lmn.compareTo (rmn);
        } else {
          return 0;
        }
      }
    };
  }
  
  /**
   * The jar's descriptor must already contain a relation named relName, because init looks it up
   * and asserts it was found.
   */
  public RelationCMBean (EJBJarCMBean jar, String relName) {
    super();

    m_descriptor = jar.getEJBDescriptor();
    m_relationName = relName;
    m_relationOriginalName = relName;
    m_jar = jar;

    init();
  }
  
  // should not be called till
  // deployment descriptor is ready.
  private void init() {
    // Looks up both relation beans under the current name, asserts the EJB relation exists and
    // that its first two roles have different names, then hands the roles to initRoles.
    EJBDescriptorMBean descriptor = m_jar.getEJBDescriptor();
    m_relation = RelationUtils.findRelationMBean(m_relationName,
                                                 descriptor, false);
    
    Debug.assertion(m_relation != null);
    EJBRelationshipRoleMBean ejbRole1 = m_relation.getEJBRelationshipRoles() [0];
    EJBRelationshipRoleMBean ejbRole2 = m_relation.getEJBRelationshipRoles() [1];
    Debug.assertion(!ejbRole1.getEJBRelationshipRoleName()
                    .equals(ejbRole2.getEJBRelationshipRoleName()));
    m_wlRelation = RelationUtils.findWlRelationMBean(m_relationName,
                                                     descriptor, false);
    Debug.assertion(m_wlRelation != null);
    // Adds an empty WebLogic role when there are none, so wlRole1 below is never null; wlRole2
    // stays null unless a second WebLogic role exists.
    if (m_wlRelation.getWeblogicRelationshipRoles().length == 0) {
      m_wlRelation.addWeblogicRelationshipRole(
                   new WeblogicRelationshipRoleMBeanImpl());
    }
    WeblogicRelationshipRoleMBean wlRole1 = 
      m_wlRelation.getWeblogicRelationshipRoles() [0];
    WeblogicRelationshipRoleMBean wlRole2 = null;
    if (m_wlRelation.getWeblogicRelationshipRoles().length > 1) {
      wlRole2 = m_wlRelation.getWeblogicRelationshipRoles() [1];
    }
    initRoles(ejbRole1, wlRole1, 
              ejbRole2, wlRole2);

  }

  /**
   * wlRole1 must be non-null because its name is read; wlRole2 may be null and is passed on as
   * given.
   */
  public void initRoles(EJBRelationshipRoleMBean ejbRole1, WeblogicRelationshipRoleMBean wlRole1,
                        EJBRelationshipRoleMBean ejbRole2, WeblogicRelationshipRoleMBean wlRole2) {
    // make the first EJB role the one matching the first WebLogic role
    if (!ejbRole1.getEJBRelationshipRoleName().equals(wlRole1.getRelationshipRoleName())) {
      // Example: EJB roles A and B with WebLogic role 1 named B are swapped, so role 1 becomes B
      // with WebLogic role 1 and role 2 becomes A with wlRole2.
      EJBRelationshipRoleMBean tmp = ejbRole1;
      ejbRole1 = ejbRole2;
      ejbRole2 = tmp;
    }
    m_role1 = new RelationRoleBeanImpl(m_jar, ejbRole1, wlRole1);
    m_role2 = new RelationRoleBeanImpl(m_jar, ejbRole2, wlRole2);
  }

  /**
   * Does nothing; every setter already writes straight into the descriptor beans.
   */
  public void commit(Object handle) {
  }
    
  /**
   * Clears the jar and role references, so any later getter or setter that reaches a role or the
   * jar throws NullPointerException; onDelete must run before this.
   */
  public void cleanup () {
    super.cleanup ();
    m_jar = null;
    m_savedCMRField = null;
    m_role1 = null;
    m_role2 = null;
  }
  
  /**
   * Creates an empty role map on first use so the foreign key setters always have a map to write
   * to.
   */
  private RelationshipRoleMapMBean findOrCreateRoleMap (WeblogicRelationshipRoleMBean role) {
    if (role.getRelationshipRoleMap () == null) {
      role.setRelationshipRoleMap (new RelationshipRoleMapMBeanImpl ());
    }
    return role.getRelationshipRoleMap ();
  }
                               
  /**
   * True only when both roles have a CMR field; clearing either one makes the relation
   * unidirectional.
   */
  public Boolean getBidirectional() {
    Boolean isBidirectional = Boolean.TRUE;
    if (m_role1.toRoleMBean().getCMRField() == null ||
        m_role2.toRoleMBean().getCMRField() == null) {
      isBidirectional = Boolean.FALSE;
    }
    return isBidirectional;
  }

  /**
   * Reads the source role's CMR field and returns null when that role has no field yet.
   */
  public String getCMR1Name() {
    String name = null;
    if (getCMR1Role().toRoleMBean().getCMRField() != null) {
      name = getCMR1Role().toRoleMBean().getCMRField().getCMRFieldName();
    }
    return name;
  }
  
  /**
   * CMR1 and EJB Between both resolve to the source role, so they always describe the same side.
   */
  private IRelationRoleBean getCMR1Role() {
    return getSourceRole();
  }

  public String getCMR1Type() {
    String type = null;
    if (getCMR1Role().toRoleMBean().getCMRField() != null) {
      type = getCMR1Role().toRoleMBean().getCMRField().getCMRFieldType();
    }
    return type;
  }
  
  public String getCMR2Name() {
    String name = null;
    if (getCMR2Role().toRoleMBean().getCMRField() != null) {
      name = getCMR2Role().toRoleMBean().getCMRField().getCMRFieldName();
    }
    return name;
  }
  
  /**
   * CMR2 and EJB And both resolve to the target role.
   */
  private IRelationRoleBean getCMR2Role() {
    return getTargetRole();
  }

  public String getCMR2Type() {
    String type = null;
    if (getCMR2Role().toRoleMBean().getCMRField() != null) {
      type = getCMR2Role().toRoleMBean().getCMRField().getCMRFieldType();
    }
    return type;
  }
  
  /**
   * Reads role 2's column maps, or role 1's when both multiplicities are "many" ignoring case; for
   * example One/Many reads role 2 and Many/many reads role 1, and a role with no map gives null.
   */
  private ColumnMapMBean[] getColumnMapping() {
    boolean testReverseMapping = 
      ("many".equalsIgnoreCase(getMultiplicityAnd()) && 
       "many".equalsIgnoreCase(getMultiplicityBetween()));
    WeblogicRelationshipRoleMBean wlRole2 = m_role2.toWlRoleMBean();
    if (testReverseMapping) {
      wlRole2 = m_role1.toWlRoleMBean();
    }
    ColumnMapMBean[] columns = null;
    if (wlRole2.getRelationshipRoleMap() != null) {
      columns = wlRole2.getRelationshipRoleMap().getColumnMaps();
    }
    return columns;
  }

  /**
   * Mirror of getColumnMapping: role 1 normally, role 2 when both multiplicities are "many".
   */
  public ColumnMapMBean[] getColumnMapping2() {
    boolean testReverseMapping = 
      ("many".equalsIgnoreCase(getMultiplicityAnd()) && 
       "many".equalsIgnoreCase(getMultiplicityBetween()));
    WeblogicRelationshipRoleMBean wlRole2 = m_role1.toWlRoleMBean();
    if (testReverseMapping) {
      wlRole2 = m_role2.toWlRoleMBean();
    }
    ColumnMapMBean[] columns = null;
    if (wlRole2.getRelationshipRoleMap() != null) {
      columns = wlRole2.getRelationshipRoleMap().getColumnMaps();
    }
    return columns;
  }

  public static java.util.Comparator getComparator() {
    return m_comparator;
  }

  /**
   * EJB name from the target role's relationship role source, or null when that source element is
   * missing.
   */
  public String getEJBAnd()  {
    String name = null;
    if (getEJBAndRole().toRoleMBean().
        getRelationshipRoleSource() != null) {
      name = getEJBAndRole().toRoleMBean().
        getRelationshipRoleSource().getEJBName();
    }
    return name;
  }

  private IRelationRoleBean getEJBAndRole () {
    return getTargetRole();
  }
  
  public String getEJBBetween() {
    String name =  null;
    if (getEJBBetweenRole().toRoleMBean().
        getRelationshipRoleSource() != null) {
      name = getEJBBetweenRole().toRoleMBean().
        getRelationshipRoleSource().getEJBName();
    }
    return name;
  }

  private IRelationRoleBean getEJBBetweenRole () {
    return getSourceRole();
  }
  
  /**
   * Foreign key tables are tied to role 1 and role 2, not to source and target; null when the role
   * has no map.
   */
  public String getForeignKeyTable1() {
    String foreignKeyTable1 = null;
    if (m_role1.toWlRoleMBean().getRelationshipRoleMap() != null) {
      foreignKeyTable1 = m_role1.toWlRoleMBean().getRelationshipRoleMap().
        getForeignKeyTable();
    }
    return foreignKeyTable1;
  }

  public String getForeignKeyTable2() {
    String foreignKeyTable2 = null;
    if (m_role2.toWlRoleMBean().getRelationshipRoleMap() != null) {
      foreignKeyTable2 = m_role2.toWlRoleMBean().getRelationshipRoleMap().
        getForeignKeyTable();
    }
    return foreignKeyTable2;
  }

  /**
   * Finds the source role's WebLogic role by the current relation name and returns its role map,
   * or null when either the role or the map is missing.
   */
  public RelationshipRoleMapMBean getMapping1() {
    RelationshipRoleMapMBean mapping1 = null;
    WeblogicRelationshipRoleMBean role = 
      RelationUtils.findWlRole(m_jar.getEJBDescriptor(), getRelationName(),
                               getSourceRole().getRoleName(), false);
    if (role != null) {
        mapping1 = role.getRelationshipRoleMap();
    }
    return mapping1;
  }
  
  /**
   * Same lookup as getMapping1, for the target role.
   */
  public RelationshipRoleMapMBean getMapping2() {
    RelationshipRoleMapMBean mapping2 = null;
    WeblogicRelationshipRoleMBean role = 
      RelationUtils.findWlRole(m_jar.getEJBDescriptor(), getRelationName(),
                               getTargetRole().getRoleName(), false);
    if (role != null) {
        mapping2 = role.getRelationshipRoleMap();
    }
    return mapping2;
  }

  /**
   * Multiplicity of the target role; together with getMultiplicityBetween it decides which role
   * the column mapping methods use.
   */
  public String getMultiplicityAnd() {
    return getEJBAndRole().getMultiplicity();
  }

  public String getMultiplicityBetween() {
    return getEJBBetweenRole().getMultiplicity();
  }

  public String getRelationName() {
    return m_relationName;
  }

  public String getRelationOriginalName() {
    return m_relationOriginalName;
  }

  public IRelationRoleBean getRole1 () {
    return m_role1;
  }

  public String getRole1Name() {
    return m_role1.toRoleMBean().
      getEJBRelationshipRoleName();
  }
  
  public IRelationRoleBean getRole2() {
    return m_role2;
  }

  public String getRole2Name() {
    return m_role2.toRoleMBean().
      getEJBRelationshipRoleName();
  }

  /**
   * Which role is the source is decided by RelationUtils from both roles; the Between, CMR1 and
   * Mapping1 properties all follow it.
   */
  public IRelationRoleBean getSourceRole () {
    return RelationUtils.getSourceRole(m_role1, m_role2);
  }
  
  /**
   * Looks the WebLogic relation up again by the current name, through the descriptor captured at
   * construction.
   */
  public String getTableName()  {
    return RelationUtils.findWlRelationMBean(m_relationName,m_descriptor,true).getTableName();
  }
  
  public IRelationRoleBean getTargetRole () {
    return RelationUtils.getTargetRole(m_role1, m_role2);
  }

  public void initializeNewRelation() {
  }

  /**
   * Always false, and setIsDirty ignores its argument.
   */
  public boolean isDirty() {
    return false;
  }

  public boolean isNewRelation () {
    return false;
  }
  
  /**
   * Removes this bean from its jar; needs m_jar, so it must be called before cleanup.
   */
  public void onDelete () {
    m_jar.removeRelation (this);
  }

  private static void logRelationMessage(String s) {
    System.out.println("[RelationCMBean] " + s);
  }

  /**
   * Re-fires each received event unchanged to this bean's own listeners.
   */
  public void propertyChange(java.beans.PropertyChangeEvent p1) {
    firePropertyChange(p1);
  }

  /**
   * Turning bidirectional off saves and clears role 1's CMR field, whatever role is the CMR1
   * source role. Turning it on restores the saved field on role 1 when that field is missing;
   * otherwise it sets a placeholder CMR1 name through setCMR1Name, which creates the field if it
   * is missing.
   */
  public void setBidirectional(Boolean bible) {
    if (!bible.booleanValue()) {
      // TODO we have to remove field from one direction.
      m_savedCMRField = m_role1.toRoleMBean().getCMRField();
      m_role1.toRoleMBean().setCMRField(null);
      // Reported as a CMR2_NAME change, with null as both the old and the new value.
      firePropertyChange(CMR2_NAME, null, null);
    } else {
      // Restores only when a field was saved and role 1 has none now; an existing field is left in
      // place and renamed to the placeholder instead.
      if (m_savedCMRField != null && m_role1.toRoleMBean().getCMRField() == null) {
        m_role1.toRoleMBean().setCMRField(m_savedCMRField);
      } else {
        setCMR1Name("SELECT_A_CMR_FIELD>");
      }
      // The new value comes from getCMR1Name, which reads the source role.
      firePropertyChange(CMR2_NAME, null, getCMR1Name());
    }
  }

  /**
   * Boxes the flag and delegates, so both overloads share one code path.
   */
  public void setBidirectional(boolean bible) {
    setBidirectional(new Boolean(bible));
  }

  public void setCMR1Name(String name) {
    // Read before the field is created, so a role without a field reports a null old name.
    String oldName = getCMR1Name();
    if (getCMR1Role().toRoleMBean().getCMRField() == null) {
      // An empty CMR field is created on demand; its type stays unset until setCMR1Type.
      getCMR1Role().toRoleMBean().setCMRField(new CMRFieldMBeanImpl());
    }
    getCMR1Role().toRoleMBean().getCMRField().setCMRFieldName(name);
    firePropertyChange(CMR1_NAME, oldName, name);
  }

  /**
   * This fires a CMR1_TYPE event carrying the old and new type values.
   */
  public void setCMR1Type(String type) {
    String oldType = getCMR1Type();
    // Same create-if-missing pattern as setCMR1Name, on the source role.
    if (getCMR1Role().toRoleMBean().getCMRField() == null) {
      getCMR1Role().toRoleMBean().setCMRField(new CMRFieldMBeanImpl());
    }
    getCMR1Role().toRoleMBean().getCMRField().setCMRFieldType(type);
    firePropertyChange(CMR1_TYPE, oldType, type);
  }
  
  /**
   * Works on the target role, otherwise the same as setCMR1Name.
   */
  public void setCMR2Name(String name) {
    String oldName = getCMR2Name();
    if (getCMR2Role().toRoleMBean().getCMRField() == null) {
      getCMR2Role().toRoleMBean().setCMRField(new CMRFieldMBeanImpl());
    }
    getCMR2Role().toRoleMBean().getCMRField().setCMRFieldName(name);
    firePropertyChange(CMR2_NAME, oldName, name);
  }
  
  public void setCMR2Type(String type) {
    String oldType = getCMR2Type();
    if (getCMR2Role().toRoleMBean().getCMRField() == null) {
      getCMR2Role().toRoleMBean().setCMRField(new CMRFieldMBeanImpl());
    }
    getCMR2Role().toRoleMBean().getCMRField().setCMRFieldType(type);
    firePropertyChange(CMR2_TYPE, oldType, type);
  }

  /**
   * Sets the target role's EJB name, creating its role source if absent, then lets RelationUtils
   * build a mapping for that EJB on the target's WebLogic role.
   */
  public void setEJBAnd(String ejbName) {
    String oldEJBName = getEJBAnd();
    if (getEJBAndRole().toRoleMBean().getRelationshipRoleSource()==null) {
      getEJBAndRole().toRoleMBean().setRelationshipRoleSource(new RelationshipRoleSourceMBeanImpl());
    }
    getEJBAndRole().toRoleMBean().getRelationshipRoleSource().setEJBName(ejbName);
    
    WeblogicRelationshipRoleMBean wlrole = 
      getEJBAndRole ().toWlRoleMBean ();
    RelationUtils.createIncompleteMapping (wlrole, m_jar, ejbName);

    // The MAPPING_AND event goes out first with a null new value, then EJB_AND with the old and
    // new EJB names.
    firePropertyChange(MAPPING_AND, oldEJBName, null);
    firePropertyChange(EJB_AND, oldEJBName, ejbName);
  }

  /**
   * Same steps as setEJBAnd, applied to the source role and firing MAPPING_BETWEEN then
   * EJB_BETWEEN.
   */
  public void setEJBBetween(String ejbName) {
    String oldEJBName = getEJBBetween();
    if (getEJBBetweenRole().toRoleMBean().getRelationshipRoleSource()==null) {
      getEJBBetweenRole().toRoleMBean().setRelationshipRoleSource(new RelationshipRoleSourceMBeanImpl());
    }
    getEJBBetweenRole().toRoleMBean().getRelationshipRoleSource().setEJBName(ejbName);

    WeblogicRelationshipRoleMBean wlrole = 
      getEJBBetweenRole ().toWlRoleMBean ();
    RelationUtils.createIncompleteMapping (wlrole, m_jar, ejbName);
    
    firePropertyChange(MAPPING_BETWEEN, oldEJBName, null);
    firePropertyChange(EJB_BETWEEN, oldEJBName, ejbName);
  }

  /**
   * Writes to role 1's WebLogic role map, creating the map if needed; the old value is null when
   * no map existed.
   */
  public void setForeignKeyTable1(String foreignKeyTable1) {
    String oldForeignKeyTable1 = getForeignKeyTable1();
    WeblogicRelationshipRoleMBean  role = m_role1.toWlRoleMBean();
    RelationshipRoleMapMBean map = findOrCreateRoleMap(role);
    map.setForeignKeyTable(foreignKeyTable1);
    firePropertyChange(FOREIGN_KEY_TABLE1, oldForeignKeyTable1, 
                       foreignKeyTable1);
  }

  /**
   * Same as setForeignKeyTable1, for role 2.
   */
  public void setForeignKeyTable2(String foreignKeyTable2) {
    String oldForeignKeyTable2 = getForeignKeyTable2();
    WeblogicRelationshipRoleMBean  role = m_role2.toWlRoleMBean();
    RelationshipRoleMapMBean map = findOrCreateRoleMap(role);
    map.setForeignKeyTable(foreignKeyTable2);
    firePropertyChange(FOREIGN_KEY_TABLE2, oldForeignKeyTable2, 
                       foreignKeyTable2);
  }
  
  /**
   * Ignores its argument; isDirty always returns false.
   */
  public void setIsDirty(boolean isdirty) {
    
  }

  public void setMapping(ColumnMapMBean[] mapping) {
    ColumnMapMBean[] oldMapping = getColumnMapping();
    // Uses the same choice as getColumnMapping, so the old value and the write always refer to the
    // same role; for example multiplicities "Many" and "many" select role 1.
    boolean testReverseMapping = 
      ("many".equalsIgnoreCase(getMultiplicityAnd()) && 
       "many".equalsIgnoreCase(getMultiplicityBetween()));
    WeblogicRelationshipRoleMBean wlRole2 = m_role2.toWlRoleMBean();
    if (testReverseMapping) {
      wlRole2 = m_role1.toWlRoleMBean();
    }
    if (wlRole2.getRelationshipRoleMap() == null) {
      wlRole2.setRelationshipRoleMap(new RelationshipRoleMapMBeanImpl());
    }
    // Replaces the whole column map array rather than merging entries.
    wlRole2.getRelationshipRoleMap().setColumnMaps(mapping);
    // Checks that the chosen WebLogic role can still be found by name in the relation stored under
    // the current name.
    Debug.assertion(RelationUtils.findWlRole(m_descriptor, m_relationName,
                                             wlRole2.getRelationshipRoleName(),
                                             false) != null);
    firePropertyChange(MAPPING, oldMapping, mapping);
  }

  /**
   * Replaces the source role's whole role map, finding the WebLogic role by the original relation
   * name; unlike setMapping, it fires no event.
   */
  public void setMapping1(RelationshipRoleMapMBean mapping1) {
    String sourceRoleName = getSourceRole().getRoleName();
    WeblogicRelationshipRoleMBean  wlRole = 
      RelationUtils.findWlRole(m_jar.getEJBDescriptor(), 
                               getRelationOriginalName(),
                               sourceRoleName, true);
    wlRole.setRelationshipRoleMap(mapping1);
  }
  
  /**
   * Same as setMapping1, for the target role.
   */
  public void setMapping2(RelationshipRoleMapMBean mapping2) {
    WeblogicRelationshipRoleMBean  wlRole = RelationUtils.findWlRole(m_jar.getEJBDescriptor(),
                     getRelationOriginalName(), getTargetRole().getRoleName(), true);
    wlRole.setRelationshipRoleMap(mapping2);
  }


  /**
   * The role chosen here is role 1 normally and role 2 for many-to-many, which matches
   * getColumnMapping2. The old value passed in the MAPPING2 event
   * comes from getColumnMapping2.
   */
  public void setMapping2(ColumnMapMBean[] mapping) {
    ColumnMapMBean[] oldMapping = getColumnMapping2();
    boolean testReverseMapping = 
      ("many".equalsIgnoreCase(getMultiplicityAnd()) && 
       "many".equalsIgnoreCase(getMultiplicityBetween()));
    WeblogicRelationshipRoleMBean wlRole2 = m_role1.toWlRoleMBean();
    if (testReverseMapping) {
      wlRole2 = m_role2.toWlRoleMBean();
    }
    // Creates the role map on demand, as setMapping does.
    if (wlRole2.getRelationshipRoleMap() == null) {
      wlRole2.setRelationshipRoleMap(new RelationshipRoleMapMBeanImpl());
    }
    wlRole2.getRelationshipRoleMap().setColumnMaps(mapping);
    Debug.assertion(RelationUtils.findWlRole(m_descriptor, m_relationName,
                                             wlRole2.getRelationshipRoleName(),
                                             false) != null);
    firePropertyChange(MAPPING2, oldMapping, mapping);
  }

  
  /**
   * Changing a multiplicity can change which role setMapping and setMapping2 write to, since that
   * choice depends on both being "many".
   */
  public void setMultiplicityAnd(String multiplicityAnd) {
    String oldMultiplicityAnd = getMultiplicityAnd();
    getEJBAndRole ().setMultiplicity(multiplicityAnd);
    firePropertyChange(MULTIPLICITY_AND, oldMultiplicityAnd, 
                       multiplicityAnd);
  }

  /**
   * Sets the source role's multiplicity and fires the old and new values.
   */
  public void setMultiplicityBetween(String multiplicityBetween) {
    String oldMultiplicityBetween = getMultiplicityBetween();
    getEJBBetweenRole ().setMultiplicity(multiplicityBetween);
    firePropertyChange(MULTIPLICITY_BETWEEN, oldMultiplicityBetween, 
                       multiplicityBetween);
  }
  
  /**
   * Renames both relation beans and the cached name before firing. m_relationOriginalName is
   * updated only after the event, so listeners still read the old name from
   * getRelationOriginalName.
   */
  public void setRelationName(String relationName) {
    String oldRelationName = m_relationName;
    //Set the RelationName and also fire events
    m_relation.setEJBRelationName(relationName);
    m_wlRelation.setRelationName(relationName);
    m_relationName = relationName;
    firePropertyChange(RELATION_NAME, oldRelationName, 
                       relationName);
    m_relationOriginalName = relationName;
  }
  
  /**
   * Replaces the wrapper only; the descriptor beans are not touched.
   */
  public void  setRole1 (IRelationRoleBean b) {
    m_role1 = b;
  }

  /**
   * Renames the EJB role and its WebLogic role together, keeping the pair matched by name as
   * initRoles expects.
   */
  public void setRole1Name(String role1Name) {
    String oldRole1Name = getRole1Name();
    m_role1.toRoleMBean ().
      setEJBRelationshipRoleName(role1Name);
    m_role1.toWlRoleMBean().setRelationshipRoleName(role1Name);
    firePropertyChange(ROLE1_NAME, oldRole1Name, role1Name);
  }

  public void  setRole2 (IRelationRoleBean b) {
    m_role2 = b;
  }

  /**
   * Same as setRole1Name, for role 2.
   */
  public void setRole2Name(String role2Name) {
    String oldRole2Name = getRole2Name();
    m_role2.toRoleMBean ().
      setEJBRelationshipRoleName(role2Name);
    m_role2.toWlRoleMBean().setRelationshipRoleName(role2Name);
    firePropertyChange(ROLE2_NAME, oldRole2Name, role2Name);
  }
  
  /**
   * Looks the WebLogic relation up again by the current name, then fires the table name it held
   * before as the old value.
   */
  public void setTableName(String tableName) {
    WeblogicRDBMSRelationMBean wlRel = RelationUtils.findWlRelationMBean(m_relationName,m_descriptor, true);
    String oldTableName = wlRel.getTableName();
    wlRel.setTableName(tableName);
    firePropertyChange(TABLE_NAME, oldTableName, tableName);
  }
}
