/*
 * Presents one entity bean's deployment descriptors as an editable model: the ejb-jar entity entry
 * (possibly its EJB 2.0 form) and its WebLogic RDBMS CMP entry, which may be 1.1 or 2.0. The
 * constructor caches typed views of these descriptors. For container-managed beans it also builds
 * child models for finders and CMP fields and works out the CMP version and persistence type.
 * Getters read the descriptors directly and return defaults when an optional element is absent.
 * Most setters write the descriptor and then fire a property change with the old and new values.
 * Child models have this object as their listener, so their events are re-fired from here. refresh
 * rereads CMP fields and queries from the jar's class files and reconciles them by name.
 */
package weblogic.marathon.ejb.model;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import weblogic.ejb20.deployer.CompositeMBeanDescriptor;
import weblogic.management.descriptors.cmp11.BaseWeblogicRDBMSBeanMBean;
import weblogic.management.descriptors.cmp20.AutomaticKeyGenerationMBean;
import weblogic.management.descriptors.cmp20.FieldMapMBean;
import weblogic.management.descriptors.cmp20.FieldMapMBeanImpl;
import weblogic.management.descriptors.cmp20.RelationshipCachingMBean;
import weblogic.management.descriptors.cmp20.TableMapMBean;
import weblogic.management.descriptors.cmp20.TableMapMBeanImpl;
import weblogic.management.descriptors.cmp20.WeblogicQueryMBean;
import weblogic.management.descriptors.cmp20.WeblogicRDBMSBeanMBean;
import weblogic.management.descriptors.cmp20.WeblogicRDBMSBeanMBeanImpl;
import weblogic.management.descriptors.cmp20.WeblogicRDBMSJarMBean;
import weblogic.management.descriptors.cmp20.WeblogicRDBMSJarMBeanImpl;
import weblogic.management.descriptors.ejb11.CMPFieldMBean;
import weblogic.management.descriptors.ejb11.CMPFieldMBeanImpl;
import weblogic.management.descriptors.ejb11.EntityMBean;
import weblogic.management.descriptors.ejb20.CMRFieldMBean;
import weblogic.management.descriptors.ejb20.EJBJarMBean;
import weblogic.management.descriptors.ejb20.EJBRelationMBean;
import weblogic.management.descriptors.ejb20.EJBRelationshipRoleMBean;
import weblogic.management.descriptors.ejb20.QueryMBean;
import weblogic.management.descriptors.ejb20.QueryMethodMBean;
import weblogic.management.descriptors.weblogic.EntityDescriptorMBean;
import weblogic.management.descriptors.weblogic.EntityDescriptorMBeanImpl;
import weblogic.management.descriptors.weblogic.InvalidationTargetMBeanImpl;
import weblogic.management.descriptors.weblogic.PersistenceMBean;
import weblogic.management.descriptors.weblogic.PersistenceMBeanImpl;
import weblogic.management.descriptors.weblogic.PersistenceUseMBeanImpl;
import weblogic.management.descriptors.weblogic.TransactionDescriptorMBean;
import weblogic.marathon.ddinit.EJBInit;
import weblogic.marathon.ejb.utils.EJBMethod;
import weblogic.marathon.ejb.utils.MBeanUtils;
import weblogic.marathon.model.EJBJarCMBean;
import weblogic.marathon.utils.UIUtils;
import weblogic.marathon.utils.Utils;
import weblogic.tools.model.BaseModel;
import weblogic.utils.Debug;
import weblogic.utils.classfile.ClassFileBean;

public class EntityCMBean extends BaseEntitySessionCMBean 
  implements PropertyChangeListener {

  /**
   * Property name fired by setCMP, with the new Boolean, whenever persistence switches between
   * container and bean managed.
   */
  public static final String CMP = "CMP";
  
  /**
   * The angle-bracketed names are the property keys that the matching setters below pass to
   * firePropertyChange after writing that descriptor element.
   */
  public static final String DATA_SOURCE_NAME = "<data-source-name>";
  public static final String TABLE_NAME = "<table-name>";
  public static final String TRANS_TIMEOUT_SECONDS = "<trans-timeout-seconds>";

  public static final String PERSISTENCE_TYPE = "<persistence-type>";

  public static final String CMP_VERSION = "<cmp-version>";

  public static final String PRIM_KEY_CLASS = "<prim-key-class>";
  public static final String PRIMKEY_FIELD = "<primkey-field>";

  // adding/removing CMPFields
  public static final String CMP_FIELD_REMOVED = "CMPFieldRemoved";
  /**
   * CMP_FIELD_ADDED carries the field name as its new value; CMP_FIELD_REMOVED carries the removed
   * model as its old value and null as its new value.
   */
  public static final String CMP_FIELD_ADDED = "CMPFieldAdded";

  /**
   * Fired by setUseSelectForUpdates, and only when a 2.0 RDBMS bean is cached.
   */
  public static final String USE_SELECT_FOR_UPDATE = "UseSelectForUpdate";

  // EJB 2.0 stuff
  public static final String ABSTRACT_SCHEMA_NAME = "<abstract-schema-name>";
  public static final String DELAY_DATABASE_INSERT_UNTIL = "<delay-database-insert-until>";
  public static final String INVALIDATION_TARGET = "<invalidation-target>";

  public static final String REENTRANT = "<reentrant>";
  public static final String CALL_BY_REFERENCE = "<call-by-reference>";
  public static final String FINDERS_LOAD_BEANS = "<finders-load-beans>";
  public static final String DELAY_UPDATES_UNTIL_END_OF_TX = "<delay-updates-until-end-of-tx>";
  public static final String DB_IS_SHARED = "<database-is-shared>";
  public static final String CHECK_EXISTS_ON_METHOD = "<check-exists-on-method>";

  //
  // CMP 2.0 properties
  //
  public static final String TABLE_MAP = "<table-map>";
  /**
   * Keys for the automatic-key-generation element; the generator and cache-size setters create
   * that element on demand before writing to it.
   */
  public static final String AUTOMATIC_KEY_GENERATION = "<automatic-key-generation>";
  public static final String GENERATOR_TYPE = "<generator-type>";
  public static final String GENERATOR_NAME = "<generator-type-name>";
  public static final String KEY_CACHE_SIZE = "<key-cache-size>";

  // adding/removing Queries
  public static final String QUERY_ADDED = "QueryAdded";
  /**
   * QUERY_ADDED is fired by addOrModifyFinder, with the new finder's EJBMethod as the new value.
   */
  public static final String WEBLOGIC_QUERY_ADDED = "WeblogicQueryAdded";
  /**
   * Fired by setRelationshipCachings with null as the old value, because the previous array is not
   * captured.
   */
  public static final String RELATIONSHIP_CACHING = "RelationshipCaching";

  // cached stuff
  private EntityMBean m_bean = null;
  /**
   * Set to the same object as m_bean when the descriptor is the EJB 2.0 kind, otherwise null; null
   * checks on it gate every 2.0-only feature (abstract schema, queries, relationships).
   */
  private weblogic.management.descriptors.ejb20.EntityMBean m_bean20 = null;
  /**
   * Holds the 2.0 RDBMS bean that setCMP(false) detaches, so that a later setCMP(true) restores
   * the same entry with its mappings instead of creating a blank one.
   */
  private BaseWeblogicRDBMSBeanMBean m_savedCMPBean = null; 
  private BaseWeblogicRDBMSBeanMBean m_cmpBean = null; // may be 1.1 or 2.0
  /**
   * Non-null only while the RDBMS bean is the 2.0 type and persistence is container managed; most
   * CMP 2.0 getters fall back to defaults when it is null.
   */
  private WeblogicRDBMSBeanMBean m_cmpBean20 = null;
 
  /**
   * The constructor picks PT_60 or PT_OTHER by comparing the persistence-use identifier and
   * version.
   */
  public static final int PT_60 = 1;
  public static final int PT_510 = 2;
  public static final int PT_OTHER = 3;
  /**
   * Bean-managed entities keep this PT_60 default, because the constructor re-derives it only
   * inside the isCMP branch.
   */
  private int m_persistenceType = PT_60;

  /**
   * CV_1X and CV_2X correspond to the descriptor strings "1.x" and "2.x"; m_cmpVersion stays 0 for
   * a bean-managed entity.
   */
  public static final int CV_1X = 11;
  public static final int CV_2X = 20;
  private int m_cmpVersion = 0;

  /**
   * Both arrays start empty rather than null. getFinders and getCMPFields treat length 0 as "not
   * built" and rebuild, so an entity that really has no finders is rescanned on every call.
   */
  private FinderCMBean[] m_finders = new FinderCMBean[0];
  private CMPFieldCMBean[] m_cmpFields = new CMPFieldCMBean[0];

  /**
   * Caches the descriptor views before isCMP is tested, because isCMP reads m_bean.
   */
  public EntityCMBean(CompositeMBeanDescriptor d, EJBJarCMBean cmbean) {
    super(d, cmbean);
    
    // d must be non-null; its bean is always treated as an EntityMBean.
    Debug.assertion(d != null);
    m_bean = (EntityMBean)d.getBean();
    if (m_bean instanceof weblogic.management.descriptors.ejb20.EntityMBean) {
      m_bean20 = (weblogic.management.descriptors.ejb20.EntityMBean)m_bean;
    }

    // The RDBMS bean may be null, the 1.1 type or the 2.0 type; m_cmpBean20 is set only in the 2.0
    // case.
    m_cmpBean = d.getRDBMSBean();
    if (m_cmpBean instanceof WeblogicRDBMSBeanMBean) {
      m_cmpBean20 = (WeblogicRDBMSBeanMBean)m_cmpBean;
    }

    // The child models, version and persistence type are set up only for container persistence;
    // bean-managed entities keep version 0 and type PT_60.
    if (isCMP()) {
      initFinders();
      initCMPFields();
      // CV_1X is the default for 1.1 descriptors, which have no cmp-version element. A 2.0 bean
      // overwrites it from "1.x" or "2.x", and any other string trips the assertion.
      m_cmpVersion = CV_1X;
      if (m_bean instanceof weblogic.management.descriptors.ejb20.EntityMBean) {
	String cmpVersion = 
	    ((weblogic.management.descriptors.ejb20.EntityMBean)m_bean)
	    .getCMPVersion();
	if ("1.x".equals(cmpVersion)) {
	  m_cmpVersion = CV_1X;
	}
	else if ("2.x".equals(cmpVersion)) {
	  m_cmpVersion = CV_2X;
	}
	else {
	  Debug.assertion(false, "Unknown CMP version:" + cmpVersion);
	}
      } 
      final String expectedIdentifier = "WebLogic_CMP_RDBMS";
      final String expectedVersion = "6.0";
      d.getWlBean().getEntityDescriptor();
      // For example, identifier "WebLogic_CMP_RDBMS" with version "6.0" gives PT_60, while the
      // same identifier with any other version, or a missing one, gives PT_OTHER.
      String identifier = d.getPersistenceUseIdentifier();
      String version = d.getPersistenceUseVersion();
      if (expectedIdentifier.equals(identifier) &&
          expectedVersion.equals(version)) {
        m_persistenceType = PT_60;
      }
      else {
        m_persistenceType = PT_OTHER;
      }
    }
  }

  /**
   * A null or empty field name returns before anything changes. Otherwise the field is written to
   * the ejb-jar descriptor through MBeanUtils, then a table map is added to the 2.0 RDBMS bean,
   * then the model is appended and two events fire. m_cmpBean20 is dereferenced, so the entity
   * must have a 2.0 RDBMS bean.
   */
  public void addCMPField(ICMPFieldBean cmpField) {
    String cmpFieldName = cmpField.getFieldName();
    if (cmpFieldName == null || "".equals(cmpFieldName)) {
      return;
    }
    
    MBeanUtils.findOrCreateCMPField
      (getDescriptor(), cmpFieldName, this, cmpField);

    // backend
    TableMapMBean t = new TableMapMBeanImpl();
    t.setTableName(cmpField.getTableName());
    FieldMapMBean f = new FieldMapMBeanImpl();
    f.setCMPField(cmpField.getFieldName());
    f.setDBMSColumn(cmpField.getDBMSColumn());
    f.setDBMSColumnType(cmpField.getDBMSColumnType());
    f.setGroupName(cmpField.getDefaultGroupName());
    t.addFieldMap(f);
    m_cmpBean20.addTableMap(t);
    m_cmpBean20.setTableMaps(MBeanUtils.consolidateMap(m_cmpBean20.
						       getTableMaps()));

    // model
    CMPFieldCMBean newCMPField = 
	new CMPFieldCMBean(this, cmpField.getFieldName());
    newCMPField.setGroupNames(cmpField.getGroupNames());
    newCMPField.addPropertyChangeListener(this);
    
    // The array is grown by one: with 3 existing fields the new array has length 4 and the new
    // model sits at index 3.
    CMPFieldCMBean[] newCMPFields = new CMPFieldCMBean[m_cmpFields.length + 1];
    int index = 0;
    for (int i = 0; i < m_cmpFields.length; i++) newCMPFields[index++] = 
	m_cmpFields[i];
    newCMPFields[index++] = newCMPField;

    m_cmpFields = newCMPFields;

    // model update event
    firePropertyChange(CMP_FIELD_ADDED, null, cmpField.getFieldName());

    // force tree update
    firePropertyChange("TreeModified", null, cmpField.getFieldName());

    return;
  }

  public void addFinder(FinderCMBean finder) {
    addOrModifyFinder(finder, true);
  }

  /**
   * Returns at once when the finder has no EJBMethod. Otherwise it updates the QueryMBean found or
   * created for that method, writes a WebLogic query only when WebLogic QL is present, and always
   * appends a new FinderCMBean wrapping both queries.
   */
  private void addOrModifyFinder(FinderCMBean fe, boolean add) {
    if (fe.getEJBMethod() == null) {
      return;
    }

    // This one QueryMethodMBean is the lookup key for the QueryMBean and is also set on both the
    // standard and the WebLogic query.
    QueryMethodMBean queryMethod = fe.getEJBMethod().toQueryMethodMBean();

    // first update QueryMBean in source tree
    QueryMBean q = MBeanUtils.findOrCreateQueryMBean
      (this, queryMethod, add, this);
    
    q.setEJBQl(fe.getEJBQl());
    // result-type-mapping is written only for finders that report support for it.
    if (fe.supportsResultTypeMapping()) {
      q.setResultTypeMapping(fe.getResultTypeMapping());
    }
    q.setQueryMethod(queryMethod);

    // then update weblogic-specific RDBMS query
    Debug.assertion(m_bean instanceof weblogic.management.descriptors.ejb20
		    .EntityMBean);
    
    String wql = fe.getWeblogicEJBQl();

    // only create the weblogic query when there is weblogic QL
    WeblogicQueryMBean wq = null;

    // With null or empty WebLogic QL no WebLogic query is touched, and the new model is built with
    // a null wq.
    if (wql != null && !"".equals(wql)) {
      wq = MBeanUtils.findOrCreateWeblogicQueryMBean(this, q, true, this);
      wq.setWeblogicQl(wql);
      wq.setQueryMethod(queryMethod);
      wq.setGroupName(fe.getGroupName());
      
      if (fe.getMaxElements() != null) {
	wq.setMaxElements(new Integer(fe.getMaxElements()));
      }
      
      if (fe.getIncludeUpdates() != null) {
	wq.setIncludeUpdates(fe.getIncludeUpdates());
      }
    }

    // add to finder list
    FinderCMBean newFinder = new FinderCMBean(this, q, wq);
    FinderCMBean[] f = new FinderCMBean[m_finders.length + 1];
    int index = 0;
    for (int i = 0; i < m_finders.length; i++) {
      f[index++] = m_finders[i];
    }
    f[index++] = newFinder;
    m_finders = f;
    
    // model update
    firePropertyChange(QUERY_ADDED, null, newFinder.getEJBMethod());

    // force tree update
    firePropertyChange("TreeModified", null, fe.getMethod());
  }

  /**
   * Creates the WebLogic query when any of QL, max elements, include-updates or group name is set.
   * In add mode it appends a new model; otherwise it looks up the existing model by EJBMethod.
   * Include-updates is then copied onto that model.
   */
  private void addOrModifyFinder_(FinderCMBean finder, boolean add) {
    
    // first update backend.
    QueryMBean q = MBeanUtils.findOrCreateQueryMBean(this, finder.getEJBMethod().
					  toQueryMethodMBean(), 
					  add, this);

    WeblogicQueryMBean w = null;

    if ((!UIUtils.isEmptyString(finder.getWeblogicEJBQl())) ||
	(finder.getMaxElements() != null) ||
	(finder.getIncludeUpdates() != null) ||
	(finder.getGroupName() != null)) {
      w = MBeanUtils.findOrCreateWeblogicQueryMBean(this, q, true, this);
    }
    
    FinderCMBean fe = null;

    if (add) {
      // add to finder list
      fe = new FinderCMBean(this, q, w);
      FinderCMBean[] f = new FinderCMBean[m_finders.length + 1];
      int index = 0;
      for (int i = 0; i < m_finders.length; i++) {
	f[index++] = m_finders[i];
      }
      f[index++] = fe;
      m_finders = f;
    }
    else {
      //then modify existing finder list
      fe = findFinder(finder.getEJBMethod());
    }

    if (finder.getIncludeUpdates() != null) {
      fe.setIncludeUpdates(finder.getIncludeUpdates());
    }

    return;
  }

  /**
   * Builds a fresh model over the same descriptor and jar rather than copying this one's state, so
   * the constructor rebuilds the child models from the descriptor.
   */
  public Object clone() {
    return new EntityCMBean(getDescriptor(), getEJBJar());
  }

  /**
   * The superclass delete runs first, then the RDBMS entry is removed and, for 2.0 beans, every
   * relationship that names this entity.
   */
  public void delete() {
    super.delete();
    deleteRDBMSBeanForBean(m_bean);

    // need to delete relationships for this entity
    if (m_bean20 != null) {
      deleteRelationsInvolvingBean(m_bean20);
    }
  }

  /**
   * In each 2.0 RDBMS jar, the first bean entry whose EJB name matches triggers removal of
   * m_cmpBean20 from that jar. The break leaves only the inner loop, so the scan goes on to the
   * next jar.
   */
  private void deleteRDBMSBeanForBean(EntityMBean b) {
    WeblogicRDBMSJarMBean[] wrj = getDescriptor().getEJBDescriptor().
      getWeblogicRDBMSJar20MBeans();
    for (int i = 0; i < wrj.length; i++) {
      for (int j = 0; j < wrj[i].getWeblogicRDBMSBeans().length; j++) {
	if (wrj[i].getWeblogicRDBMSBeans()[j].getEJBName().
	    equals(b.getEJBName())) {
	  wrj[i].removeWeblogicRDBMSBean(m_cmpBean20);
	  break;
	}
      }
    }
  }

  /**
   * For each relation that involves the bean, every relation model in the jar with the same
   * relation name gets onDelete, compared by equals.
   */
  private void deleteRelationsInvolvingBean(weblogic.management.descriptors.
					    ejb20.EntityMBean b) {
    EJBRelationMBean[] relations = getRelationsInvolvingBean(b);
    for (int i = 0; i < relations.length; i++) {
      String relationshipName = relations[i].getEJBRelationName();
      RelationCMBean[] models = getEJBJar().getRelations();
      for (int j = 0; j < models.length; j++) {
	if (models[j].getRelationName().equals(relationshipName)) {
	  models[j].onDelete();
	}
      }
    }
  }

  /**
   * Unregistering the listener stops discarded models from re-firing events through this bean; the
   * array is then reset to empty, which the lazy getters read as "rebuild".
   */
  private void disposeCMPFields() {
    if (m_cmpFields != null) {
      for (int i = 0; i < m_cmpFields.length; i++) {
	m_cmpFields[i].removePropertyChangeListener(this);
      }
      m_cmpFields = new CMPFieldCMBean[0];
    }
  }

  private void disposeFinders() {
    if (m_finders != null) {
      for (int i = 0; i < m_finders.length; i++) {
	m_finders[i].removePropertyChangeListener(this);
      }
      m_finders = new FinderCMBean[0];
    }
  }

  /**
   * Linear scan over getFinders, which may rebuild the list first, matching by EJBMethod equality;
   * returns null when no finder matches.
   */
  private FinderCMBean findFinder(EJBMethod method) {
    FinderCMBean[] finders = getFinders();
    for (int i = 0; i < finders.length; i++) {
      if (finders[i].getEJBMethod().equals(method)) {
	return finders[i];
      }
    }
    return null;
  }

  /**
   * Always null for EJB 1.1 beans, which have no abstract schema name.
   */
  public String getAbstractSchemaName() {
    String abstractSchemaName = null;

    if (m_bean20 != null) {
      abstractSchemaName = m_bean20.getAbstractSchemaName();
    }

    return abstractSchemaName;
  }

  /**
   * returns all group names from every CMP field in the bean, for convenience
   */
  public String[] getAllGroupNames() {
    // The HashMap acts as a set keyed by group name, so names shared by several fields collapse:
    // fields with groups {a, b} and {b} give two names. Result order follows map iteration, not
    // field order.
    HashMap groupNames = new HashMap();
    CMPFieldCMBean[] fields = getCMPFields();
    
    for (int i = 0; i < fields.length; i++) {
      String[] groups = fields[i].getGroupNames();
      for (int j = 0; j < groups.length; j++) {
	groupNames.put(groups[j], groups[j]);
      }
    }
    
    String[] lights = new String[groupNames.size()];
    Collection values = groupNames.values();
    Iterator valueIterator = values.iterator();
    int light = 0;
 
    while (valueIterator.hasNext()) {
      lights[light++] = (String)valueIterator.next();
    }
 
    return lights;
  }

  /**
   * True whenever the automatic-key-generation element exists, whatever it contains; false for
   * non-2.0 beans.
   */
  public boolean getAutomaticKeyGeneration() {
    boolean autogen = false;
    if (m_cmpBean20 != null) {
      autogen = m_cmpBean20.getAutomaticKeyGeneration() != null;
    }
    return autogen;
  }

  /**
   * Returns the cached RDBMS bean only when it is the cmp11 WeblogicRDBMSBeanMBean type, otherwise
   * null.
   */
  public weblogic.management.descriptors.cmp11.WeblogicRDBMSBeanMBean
      getCMPBean() {
    weblogic.management.descriptors.cmp11.WeblogicRDBMSBeanMBean bean = null;
    if (m_cmpBean instanceof weblogic.management.descriptors.cmp11.
	WeblogicRDBMSBeanMBean)
    {
      bean = (weblogic.management.descriptors.cmp11.WeblogicRDBMSBeanMBean)
	m_cmpBean;
    }
    return bean;
  }

  public WeblogicRDBMSBeanMBean getCMPBean20() {
    return m_cmpBean20;
  }

  /**
   * Rebuilds from the descriptor whenever the cached array is empty, including right after
   * disposeCMPFields.
   */
  public CMPFieldCMBean[] getCMPFields() {
    if (m_cmpFields.length == 0) {
      initCMPFields();
    }
    return m_cmpFields;
  }

  /**
   * Reads m_cmpBean20 directly, so it needs a 2.0 RDBMS bean.
   */
  public TableMapMBean[] getCMPMapping() {
    return m_cmpBean20.getTableMaps();
  }

  public int getCMPVersion() {
    return m_cmpVersion;
  }

  /**
   * Each role in a relation involving this bean that has a CMR field gives one entry. Its
   * destination is the other role (index 1 for role 0, index 0 otherwise). Entries whose
   * destination is this bean are skipped, so only CMR fields declared on this bean's side of a
   * relation with another bean remain. Example: in A–B with a field on A's role, A reports it and
   * B does not.
   */
  public XCMRFieldBean[] getCMRFields() {
    ArrayList a = new ArrayList();

    EJBRelationMBean[] relationships = getRelationsInvolvingBean
      (getAsEntity());

    for (int i = 0; i < relationships.length; i++) {
      EJBRelationMBean r = relationships[i];
      for (int j = 0; j < r.getEJBRelationshipRoles().length; j++) {
	EJBRelationshipRoleMBean f = r.getEJBRelationshipRoles()[j];
	if (f.getCMRField() == null) {
	  continue;
	}
	String name = f.getCMRField().getCMRFieldName();
	// The many flag comes from the multiplicity of the role that holds the field, compared
	// ignoring case.
	boolean many = "many".equalsIgnoreCase(f.getMultiplicity());
	int index = 0;
	if (j == 0) {
	  index = 1;
	}
	String destEJB = r.getEJBRelationshipRoles()[index].
	  getRelationshipRoleSource().getEJBName();
	if (!destEJB.equals(getEJBName())) {
	  a.add(new XCMRFieldBean(name, destEJB, many));
	}
      }
    }
    return (XCMRFieldBean[])a.toArray(new XCMRFieldBean[0]);
  }

  /**
   * Collects the CMR field of every role, so the result holds null entries for roles without one;
   * refresh checks for those nulls.
   */
  private CMRFieldMBean[] getCMRFields(EJBRelationMBean[] relations) {
    Collection c = new ArrayList();

    for (int i = 0; i < relations.length; i++) {
      EJBRelationshipRoleMBean[] roles = relations[i].getEJBRelationshipRoles
	();
      for (int j = 0; j < roles.length; j++) {
	c.add(roles[j].getCMRField());
      }
    }

    return (CMRFieldMBean[])c.toArray(new CMRFieldMBean[c.size()]);
  }

  public boolean getCheckExistsOnMethod() {
    boolean checkExistsOnMethod = false;

    if (m_cmpBean20 != null) {
      checkExistsOnMethod = m_cmpBean20.getCheckExistsOnMethod();
    }

    return checkExistsOnMethod;
  }

  /**
   * Converts the dotted class name to a path, so "pkg.FooBean" is looked up as "pkg/FooBean.class"
   * in the jar's file system. Returns null when the entry is missing or loading fails; a load
   * failure is logged. The stream is closed in finally, and errors on close are ignored.
   */
  private ClassFileBean getClassFile(String class_name) {
    InputStream in = null;
    ClassFileBean c = null;
    // convert dotted notation to slashed notation and open up classfile
    if (class_name.indexOf(".") > -1) {
      class_name = class_name.replace('.', '/');
    }

    if (getEJBJar().getFS().exists(class_name + ".class")) {
      try {
	in = getEJBJar().getFS().getEntry(class_name + ".class").
	  getInputStream();
	c = ClassFileBean.load(in);
      }
      catch (Exception e) {
	logMessage("Error loading class " + class_name + " " + e.getMessage());
      }
      finally {
	if (in != null) {
	  try {
	    in.close();
	  }
	  catch (IOException io) {
	  }
	}
      }
    }
    return c;
  }

  /**
   * Reads whichever RDBMS bean is cached, 1.1 or 2.0, so it needs one to be present.
   */
  public String getDataSourceName() {
    return m_cmpBean.getDataSourceName();
  }

  public String getDelayDatabaseInsertUntil() {
    String delayDatabaseInsertUntil = null;

    if (m_cmpBean20 != null) {
      delayDatabaseInsertUntil = m_cmpBean20.getDelayDatabaseInsertUntil();
    }

    return delayDatabaseInsertUntil;
  }

  /**
   * Defaults to true when the WebLogic entity descriptor is absent.
   */
  public boolean getDelayUpdatesUntilEndOfTx() {
    boolean delayUpdatesUntilEndOfTx = true;

    EntityDescriptorMBean wle = getDescriptor().getWlBean().
      getEntityDescriptor();

    if (wle != null) {
      delayUpdatesUntilEndOfTx = wle.getPersistence().
	getDelayUpdatesUntilEndOfTx();
    }
    return delayUpdatesUntilEndOfTx;
  }

  public String getEJBClass() {
    return m_bean.getEJBClass();
  }

  /**
   * Rebuilt lazily from the descriptor whenever the cached array is empty.
   */
  public FinderCMBean[] getFinders() {
    if (m_finders.length == 0) {
      initFinders();
    }

    return m_finders;
  }

  /**
   * Defaults to true when the WebLogic entity descriptor is absent.
   */
  public boolean getFindersLoadBean() {
    boolean findersLoadBean = true;

    EntityDescriptorMBean wle = getDescriptor().getWlBean().
      getEntityDescriptor();

    if (wle != null) {
      findersLoadBean = wle.getPersistence().getFindersLoadBean();
    }
    return findersLoadBean;
  }

  /**
   * Null when there is no 2.0 bean or no automatic-key-generation element.
   */
  public String getGeneratorName() {
    String generatorName = null;

    if (m_cmpBean20 != null) {
      AutomaticKeyGenerationMBean a = m_cmpBean20.getAutomaticKeyGeneration();
      if (a != null) {
	generatorName = a.getGeneratorName();
      }
    }

    return generatorName;
  }

  /**
   * Null when there is no 2.0 bean or no automatic-key-generation element.
   */
  public String getGeneratorType() {
    String generatorType = null;

    if (m_cmpBean20 != null) {
      AutomaticKeyGenerationMBean a = m_cmpBean20.getAutomaticKeyGeneration();
      if (a != null) {
	generatorType = a.getGeneratorType();
      }
    }

    return generatorType;
  }

  /**
   * Null when the entity descriptor or its invalidation-target element is absent.
   */
  public String getInvalidationTarget() {
    String i = null;
    EntityDescriptorMBean wle = getDescriptor().getWlBean().
      getEntityDescriptor();

    if (wle != null && wle.getInvalidationTarget() != null) {
      i = wle.getInvalidationTarget().getEJBName();
    }

    return i;
  }
  
  /**
   * The int cache size is returned as text, for example 10 becomes "10"; null when there is no
   * key-generation element.
   */
  public String getKeyCacheSize() {
    String cacheSize = null;

    if (m_cmpBean20 != null) {
      AutomaticKeyGenerationMBean automaticKeyGeneration = m_cmpBean20.
	getAutomaticKeyGeneration();
      if (automaticKeyGeneration != null) {
	cacheSize =
	  (new Integer(automaticKeyGeneration.getKeyCacheSize())).toString();
      }
    }
    return cacheSize;
  }

  /**
   * A 2.0 CMP bean with no single table name set counts as multi-table; 1.1 and bean-managed
   * entities never do.
   */
  public boolean getMappedToMultipleTables() {
    return isCMP() && m_cmpBean20 != null 
      && m_cmpBean20.getTableName() == null;
  }

  /**
   * Creates and attaches an empty entity descriptor when it is missing, so the setters below can
   * always write into one.
   */
  private static EntityDescriptorMBean getOrCreateEntityDescriptor
    (CompositeMBeanDescriptor d)
  {
    EntityDescriptorMBean eb = d.getWlBean().getEntityDescriptor();
    if (eb == null) {
      eb = new EntityDescriptorMBeanImpl();
      d.getWlBean().setEntityDescriptor(eb);
    }
    return eb;
  }

  public int getPersistenceType() {
    return m_persistenceType;
  }

  public String getPrimKeyClass() {
    return m_bean.getPrimKeyClass();
  }

  public String getPrimKeyField() {
    return m_bean.getPrimkeyField();
  }

  /**
   * Returns an empty array when the jar has no relationships element. A relation counts when the
   * source EJB name of either of its first two roles equals this bean's name, so each relation is
   * expected to have two roles.
   */
  private EJBRelationMBean[] getRelationsInvolvingBean(weblogic.management.
						       descriptors.ejb20.
						       EntityMBean b) {
    EJBRelationMBean[] relation = new EJBRelationMBean[0];
    String beanName = b.getEJBName();

    // find all the ejbRelations that involve this bean
    EJBJarMBean ejbjarMBean = (EJBJarMBean)getDescriptor().getEJBDescriptor
      ().getEJBJarMBean();

    if (ejbjarMBean.getRelationships() == null) {
      return relation;
    }
    else {
      EJBRelationMBean[] allRelations = ejbjarMBean.getRelationships().
	getEJBRelations();
      Collection involvingRelations = new ArrayList();

      for (int i = 0; i < allRelations.length; ++i) {
	EJBRelationshipRoleMBean[] roles = allRelations[i].
	  getEJBRelationshipRoles();
	
	if (roles[0].getRelationshipRoleSource().getEJBName().equals(beanName)
	    || roles[1].getRelationshipRoleSource().getEJBName()
	    .equals(beanName)) {
	  involvingRelations.add(allRelations[i]);
	}
      }

      relation = (EJBRelationMBean[])involvingRelations.
	toArray(new EJBRelationMBean[involvingRelations.size()]);
    }

    return relation;
  }

  /**
   * Returns an empty array instead of null for non-2.0 beans.
   */
  public RelationshipCachingMBean[] getRelationshipCachings() {
    return (m_cmpBean20 != null) ? m_cmpBean20.getRelationshipCachings() : new
      RelationshipCachingMBean[0];
  }

  /**
   * For a multi-table mapping it returns the distinct table-map names, in map order. Otherwise it
   * returns a one-element array holding the 2.0 or 1.1 table name, which may itself be null.
   */
  public String[] getTableNames() {
    String[] tableNames = null;

    if (getMappedToMultipleTables()) {

      HashMap hm = new HashMap();

      TableMapMBean[] tm = m_cmpBean20.getTableMaps();
      for (int i = 0; i < tm.length; i++) {
	String tableName = tm[i].getTableName();
	hm.put(tableName, tableName);
      }

      tableNames = new String[hm.size()];

      Collection values = hm.values();
      Iterator valueIterator = values.iterator();
      int tableIndex = 0;
      
      while (valueIterator.hasNext()) {
	tableNames[tableIndex++] = (String)valueIterator.next();
      }
    }
    else {
      Debug.assertion(m_cmpBean20 != null || m_cmpBean != null, getEJBName()
		      + " IS NOT A CMP");
      String tableName = null;
      if (m_cmpBean20 != null) {
	tableName = m_cmpBean20.getTableName();
      }
      else {
	tableName = m_cmpBean.getTableName();
      }
      tableNames = new String[] { tableName };
    }

    return tableNames;
  }

  /**
   * Null when there is no transaction descriptor; otherwise the int is returned as text, for
   * example 30 becomes "30".
   */
  public String getTransTimeoutSeconds() {
    String transTimeoutSeconds = null;
    TransactionDescriptorMBean td = getDescriptor().getWlBean().
      getTransactionDescriptor();
    if (td != null) {
      transTimeoutSeconds = (new Integer(td.
	getTransTimeoutSeconds())).toString();
    }
    return transTimeoutSeconds;
  }

  /**
   * Always returns a non-null Boolean; it is FALSE for non-2.0 beans.
   */
  public Boolean getUseSelectForUpdates() {
    Boolean useSelectForUpdate = Boolean.FALSE;
    if (m_cmpBean20 != null) {
      // unset in the descriptor (null) means false
      useSelectForUpdate = new Boolean(Boolean.TRUE.equals(m_cmpBean20.getUseSelectForUpdate()));
    }
    return useSelectForUpdate;
  }

  public String getVerifyColumn() {
    return null;
  }

   /**
    * Disposes the old models first so they stop forwarding events. It then builds one listened-to
    * model per CMP field in the descriptor and sorts them with CMPFieldCMBean's comparator.
    */
   private void initCMPFields() {
     disposeCMPFields();

     Vector fields = new Vector();

     CMPFieldMBean[] m_CMPFields = ((EntityMBean)getDescriptor().
				    getBean()).getCMPFields();
     for (int i = 0; i < m_CMPFields.length; i++) {
       String fieldName = m_CMPFields[i].getFieldName();
       Debug.assertion(fieldName != null);
       BaseModel model = new CMPFieldCMBean(this, fieldName);
       model.addPropertyChangeListener(this);
       fields.add(model);
     }

     // convert to array, since we need array
     m_cmpFields = new CMPFieldCMBean[fields.size()];
     fields.copyInto(m_cmpFields);

     Arrays.sort(m_cmpFields, CMPFieldCMBean.getComparator());

     return;
   }

  /**
   * Runs only for EJB 2.0 beans; for 1.1 beans m_finders stays empty. Each query is paired with
   * its WebLogic query, looked up with create set to false. The models are keyed by themselves in
   * a map, so only models that FinderCMBean's equals treats as equal collapse.
   */
  private void initFinders() {
    disposeFinders();

    HashMap finderMap = new HashMap();

    weblogic.management.descriptors.ejb20.EntityMBean bean20 = null;

    if (m_bean instanceof weblogic.management.descriptors.ejb20.
        EntityMBean) {
      bean20 = (weblogic.management.descriptors.ejb20.EntityMBean)m_bean;

      QueryMBean[] queries = bean20.getQueries();

      for (int j = 0; j < queries.length; j++) {
	WeblogicQueryMBean w = MBeanUtils.
	  findOrCreateWeblogicQueryMBean(m_cmpBean20, queries[j],
					 false, this);
	BaseModel model = new FinderCMBean(this, queries[j], w);
	model.addPropertyChangeListener(this);
	finderMap.put(model, model);
      }

      m_finders = new FinderCMBean[finderMap.size()];

      Collection values = finderMap.values();
      Iterator valueIterator = values.iterator();
      int finderIndex = 0;
      
      while (valueIterator.hasNext()) {
	m_finders[finderIndex++] = (FinderCMBean)valueIterator.next();
      }

      // sort, since the map keeps no order
      Arrays.sort(m_finders, FinderCMBean.getComparator());

      // put the queries back, sorted, in the EJB bean
      if (queries != null) {
	// Sorting and writing the descriptor's own query array back means rebuilding the finder list
	// also reorders the queries in the ejb-jar descriptor.
	Arrays.sort(queries, new EntityCMBeanClosure());
      }

      bean20.setQueries(queries);

    }

    return;
  }

  /**
   * Compared ignoring case, so "Container" and "container" both count.
   */
  public boolean isCMP() {
    return "container".equalsIgnoreCase(m_bean.getPersistenceType());
  }

  public boolean isCallByReference() {
    return getDescriptor().getWlBean().getEnableCallByReference();
  }

  public boolean isReentrant() {
    return m_bean.isReentrant();
  }

  /**
   * Messages go to standard output with a class-name prefix.
   */
  private void logMessage(String s) {
    System.out.println("[EntityCMBean] " + s);
  }

  /**
   * Every child event is re-fired unchanged, so listeners on this bean see field and finder edits
   * under the child's property names.
   */
  public void propertyChange(PropertyChangeEvent pce) {
    pce.getPropertyName();

    // for all property events, map them to events in this bean
    firePropertyChange(pce);
  }

  /**
   * Bean-managed entities (exact "Bean") and entities whose bean class is missing from the jar
   * return false at once. For 2.0 beans, queries derived from the home and local home classes are
   * reconciled first. CMP fields found in the bean class, minus those named as CMR fields, are
   * reconciled next. Returns true if either step changed anything.
   */
  public boolean refresh() {
    if (m_bean.getPersistenceType().equals("Bean")) {
      return false;
    }

    boolean changed = false;
    EJBInit ejbInit = new EJBInit(getEJBJar().getFS(), false);
    ejbInit.setVerbose(false);
    ClassFileBean home = null;
    ClassFileBean localHome = null;

    // first find bean class file from source path
    ClassFileBean bean = getClassFile(m_bean.getEJBClass());
    if (bean == null) {
      return false;
    }

    if (m_bean20 != null) {
      // now find home classfiles
      if (m_bean20.getLocalHome() != null) {
	localHome = getClassFile(m_bean20.getLocalHome());
      }

      if (m_bean.getHome() != null) {
	home = getClassFile(m_bean.getHome());
      }

      // When no abstract schema name is set, the EJB name stands in for the queries EJBInit
      // derives.
      String absName = m_bean20.getAbstractSchemaName();
      if (absName == null) {
	absName = m_bean.getEJBName();
      }

      Collection c = new ArrayList();

      if (home != null) {
	QueryMBean[] queries = ejbInit.getQueries(home, bean, absName);
	c.addAll(Arrays.asList(queries));
      }

      if (localHome != null) {
	QueryMBean[] queries = ejbInit.getQueries(localHome, bean, absName);
	c.addAll(Arrays.asList(queries));
      }

      QueryMBean[] queries = (QueryMBean[])c.toArray(new QueryMBean[c.size()]
						     );
      if (refreshQueries(queries, ejbInit)) {
	changed = true;
      }
    }

    // The fields found in the bean class also include CMR accessors; fields whose names match a
    // CMR field of any relation involving this bean are removed before reconciling.
    CMPFieldMBean[] fields = ejbInit.getCMPFields(bean);
    // remove CMR fields from the list of discovered fields

    Collection cmrfields = new ArrayList();
    if (m_bean20 != null) {
      CMRFieldMBean[] cmrfields20 = getCMRFields(getRelationsInvolvingBean
						 (m_bean20));
      for (int i = 0; i < cmrfields20.length; i++) {
	if (cmrfields20[i] != null) {
	  String fieldName = cmrfields20[i].getCMRFieldName();
	  for (int j = 0; j < fields.length; j++) {
	    String cmpFieldName = fields[j].getFieldName();
	    if (fieldName.equals(cmpFieldName)) {
	      cmrfields.add(fields[j]);
	    }
	  }
	}
      }
    }

    Iterator cmrfieldsIterator = cmrfields.iterator();
    
    while (cmrfieldsIterator.hasNext()) {
      Object toRemove = cmrfieldsIterator.next();
      // removeObjectFromArray yields an Object[], so each removal copies the result into a new
      // typed CMPFieldMBean array.
      Object[] trunc = removeObjectFromArray(toRemove, fields);
      fields = new CMPFieldMBean[trunc.length];
      System.arraycopy(trunc, 0, fields, 0, trunc.length);
    }

    if (refreshCMPFields(fields, ejbInit)) {
      changed = true;
    }

    return changed;
  }

  /**
   * Fields in the model but not among those discovered are deleted through onDelete. Discovered
   * fields that are missing are added to the ejb-jar descriptor and, for 2.0 beans, mapped in the
   * first table map. Matching is by field name only.
   */
  private boolean refreshCMPFields(CMPFieldMBean[] possibleFields, EJBInit
				   ejbInit) {
    
    boolean changed = false;

    m_bean.getCMPFields();

    // look for deletions
    for (int i = m_cmpFields.length - 1; i >= 0; i--) {
      CMPFieldCMBean thisField = m_cmpFields[i];
      String name = thisField.getFieldName();
      
      boolean found = false;
      for (int j = 0; j < possibleFields.length && !found; j++) {
	String possibleField = possibleFields[j].getFieldName();
	if (name.equals(possibleField)) {
	  found = true;
	}
      }

      if (!found) {
	// delete from model and source
	thisField.onDelete(); // source
	inform("Removed CMP field " + name);
	changed = true;
      }
    }

    // look for additions
    for (int i = 0; i < possibleFields.length; i++) {
      CMPFieldMBean thisField = possibleFields[i];
      String name = possibleFields[i].getFieldName();

      boolean found = false;
      for (int j = 0; j < m_cmpFields.length && !found; j++) {
	String thisFieldName = m_cmpFields[j].getFieldName();
	if (name.equals(thisFieldName)) {
	  found = true;
	}
      }

      if (!found) {
	// add a new cmpfield
	m_bean.addCMPField(thisField);
	
	// With no table map yet, one is created using the table name EJBInit derives for the bean; the
	// new field's column map always goes into the first table map.
	if (m_cmpBean20 != null) {
	TableMapMBean[] tables = m_cmpBean20.getTableMaps();
	if (tables.length == 0) {
	  inform("Creating new table-map for RDBMS descriptor");
	  tables = new TableMapMBean[1];
	  tables[0] = new TableMapMBeanImpl();
	  tables[0].setTableName(ejbInit.tableName(m_bean20));
	  m_cmpBean20.addTableMap(tables[0]);
	}
	
	for (int j = 0; j < tables.length; j++) {
	}
	tables[0].addFieldMap(ejbInit.getFieldMap(thisField));
	}
	
	// add to model
	CMPFieldCMBean[] cmpFields = new CMPFieldCMBean[m_cmpFields.length+1];
	CMPFieldCMBean newField = new CMPFieldCMBean(this, name);
	int index = m_cmpFields.length;
	for (int j = 0; j < m_cmpFields.length; j++) {
	  cmpFields[j] = m_cmpFields[j];
	}
	
	newField.addPropertyChangeListener(this);
	cmpFields[index] = newField;
	m_cmpFields = cmpFields;
	
	inform("Added new CMP field " + name);
	changed = true;
      }
    }

    return changed;
  }

  /**
   * Matching is by method name only, so overloaded finders sharing a name count as one. Deletion
   * runs from the last index down: removeFinder drops entry i and leaves entries 0 to i-1 in
   * place, so the remaining indices stay valid.
   */
  private boolean refreshQueries(QueryMBean[] queries, EJBInit ejbInit) {
    
    boolean changed = false;

    // look for deletions first
    for (int i = m_finders.length - 1; i >= 0; i--) {
      FinderCMBean thisFinder = m_finders[i];
      String name = thisFinder.getFinderName();
      
      boolean found = false;
      for (int j = 0; j < queries.length && !found; j++) {
	String query = queries[j].getQueryMethod().getMethodName();
	if (name.equals(query)) {
	  found = true;
	}
      }

      if (!found) {
	// delete from model and source
	removeFinder(thisFinder); // source
	changed = true;
	inform("Removed finder " + name);
      }
    }

    // look for additions
    for (int i = 0; i < queries.length; i++) {
      QueryMBean query = queries[i];
      String name = queries[i].getQueryMethod().getMethodName();

      boolean found = false;
      for (int j = 0; j < m_finders.length && !found; j++) {
	String existingName = m_finders[j].getFinderName();
	if (name.equals(existingName)) {
	  found = true;
	}
      }

      if (!found) {
	// add a new query
	WeblogicQueryMBean weblogicQuery = ejbInit.getWLQuery(query);

	m_bean20.addQuery(query);
	m_cmpBean20.addWeblogicQuery(weblogicQuery);

	// add to model
	FinderCMBean model = new FinderCMBean(this, query, weblogicQuery);
	FinderCMBean[] tmp = new FinderCMBean[m_finders.length+1];
	int index = m_finders.length;
	for (int j = 0; j < m_finders.length; j++) {
	  tmp[j] = m_finders[j];
	}
	model.addPropertyChangeListener(this);
	tmp[index] = model;
	m_finders = tmp;
	
	inform("Added finder " + name);
	changed = true;
      }
    }

    return changed;
  }

  /**
   * The loop exits through break, which skips the i++ step, so i is left at the matching index.
   * The assertion requires a match. setCMPFields then rewrites both descriptors from the remaining
   * models.
   */
  public void removeCMPField(CMPFieldCMBean cmpField) {

    // remove from model first
    CMPFieldCMBean[] models = getCMPFields();

    // find index of bean
    boolean found = false;
    int i;
    for (i = 0; i < models.length && !found; i++) {
      if (models[i].getFieldName().equals
	  (cmpField.getFieldName())) {
	found = true;
	break;
      }
    }

    Debug.assertion(found);

    // remove at index
    CMPFieldCMBean[] tmp = new CMPFieldCMBean[models.length - 1];
    MBeanUtils.removeIndexFromArray(i, models, tmp);

    setCMPFields(tmp);

    // then notify of model update
    firePropertyChange(CMP_FIELD_REMOVED, cmpField, null);
  }

  /**
   * Removes the query and, for a 2.0 RDBMS bean, its WebLogic query, looked up without creating
   * one. It then drops the model matched by equals; a finder not in the list leaves the model
   * unchanged.
   */
  public void removeFinder(FinderCMBean finder) {

    // update source

    // remove the corresponding QueryMBean
    QueryMBean q = finder.getQueryMBean();
    if (q != null) {
      MBeanUtils.removeQuery(this, q);

      WeblogicQueryMBean weblogicQuery = 
	MBeanUtils.findOrCreateWeblogicQueryMBean(this, q, false, this);
      if (weblogicQuery != null && getDescriptor().getRDBMSBean() instanceof
	  WeblogicRDBMSBeanMBean)
      {
	((WeblogicRDBMSBeanMBean)getDescriptor().getRDBMSBean()).
	  removeWeblogicQuery(weblogicQuery);
      }
    }
    // update model

    // find index of finder
    FinderCMBean[] models = getFinders();

    boolean found = false;
    int i;
    for (i = 0; i < models.length && !found; i++) {
      if (models[i].equals(finder)) {
	found = true;
	break;
      }
    }

    if (found) {
      // remove at index
      FinderCMBean[] tmp = new FinderCMBean[models.length - 1];
      MBeanUtils.removeIndexFromArray(i, models, tmp);
      setFinders(tmp);
    }
  }

  /**
   * Replaces only whole identifiers: a match is kept when the character before or after it is a
   * Java identifier part. Example: s "Account AccountLine", old "Account", new "Acct" gives "Acct
   * AccountLine". Null or empty arguments go to Utils.replaceString instead.
   */
  private static String replaceIdentifier(String s, String oldId, String newId) {
    if (s == null || oldId == null || oldId.length() == 0 || newId == null) {
      return Utils.replaceString(s, oldId, newId);
    }
    StringBuffer sb = new StringBuffer();
    int from = 0;
    int at;
    while ((at = s.indexOf(oldId, from)) >= 0) {
      int end = at + oldId.length();
      boolean whole = (at == 0 || !Character.isJavaIdentifierPart(s.charAt(at - 1)))
        && (end == s.length() || !Character.isJavaIdentifierPart(s.charAt(end)));
      sb.append(s.substring(from, at)).append(whole ? newId : oldId);
      from = end;
    }
    sb.append(s.substring(from));
    return sb.toString();
  }

  /**
   * Rewrites the EJB-QL of every 2.0 entity in the jar and the WebLogic QL of every RDBMS bean,
   * not only this bean's, because any query may refer to this schema name.
   */
  private void replaceAbstractSchemaName(String oldASN, String newASN) {
    
    // update all EJB-QL queries in EJB tree
    EntityMBean[] entities = getEJBDescriptor().getEJBJarMBean()
      .getEnterpriseBeans().getEntities();
    for (int j = 0; j < entities.length; j++) {
      if (entities[j] instanceof weblogic.management.descriptors.ejb20.
          EntityMBean) {
	
	QueryMBean[] queries = ((weblogic.management.descriptors.ejb20.
				 EntityMBean)entities[j]).getQueries();
	for (int k = 0; k < queries.length; k++) {
	  QueryMBean query = queries[k];
	  query.setEJBQl(replaceIdentifier(query.getEJBQl(), oldASN,
					     newASN));
	}
      }
    }
    
    // update all WebLogic-QL queries in RDBMS tree
    WeblogicRDBMSJarMBean[] jarBeans = getDescriptor().getEJBDescriptor().
      getWeblogicRDBMSJar20MBeans();
    for (int k = 0; k < jarBeans.length; k++) {
      
      WeblogicRDBMSBeanMBean[] beanBeans = jarBeans[k].
	getWeblogicRDBMSBeans();
      for (int l = 0; l < beanBeans.length; l++) {
	
	for (int m = 0; m < beanBeans[l].getWeblogicQueries().length; m++) {
	  WeblogicQueryMBean query = beanBeans[l].getWeblogicQueries()[m];
	  query.setWeblogicQl(replaceIdentifier(query.getWeblogicQl(),
						  oldASN, newASN));
	}
      }
    }
  }

  /**
   * Only 2.0 beans are changed. The descriptor receives the converted string, while query
   * rewriting and the event use the raw argument.
   */
  public void setAbstractSchemaName(String abstractSchemaName) {
    if (m_bean20 != null) {
      String prev = getAbstractSchemaName();
      m_bean20.setAbstractSchemaName(convertString(abstractSchemaName));
      replaceAbstractSchemaName(prev, abstractSchemaName);

      firePropertyChange(ABSTRACT_SCHEMA_NAME, prev, abstractSchemaName);
    }
  }

  public void setAutomaticKeyGeneration(Boolean autogen) {
    // Unboxes the argument, so a null Boolean throws NullPointerException.
    setAutomaticKeyGeneration(autogen.booleanValue());
  }

  /**
   * True ensures the element exists; false removes it, dropping any generator type, name and cache
   * size. Nothing changes and no event fires without a 2.0 bean.
   */
  public void setAutomaticKeyGeneration(boolean autogen) {
    boolean prev = getAutomaticKeyGeneration();
    if (m_cmpBean20 != null) {
      if (autogen) {
	getOrCreateAutomaticKeyGeneration(m_cmpBean20);
      }
      else {
	m_cmpBean20.setAutomaticKeyGeneration((AutomaticKeyGenerationMBean)
					      null);
      }
      
      firePropertyChange(AUTOMATIC_KEY_GENERATION, new Boolean(prev), new
			 Boolean(autogen));
    }
  }

  public void setCMP(Boolean c) {
    setCMP(c.booleanValue());
  }

  /**
   * True sets container persistence (and "2.x" for 2.0 beans), writes persistence-use through
   * setPersistenceType, then restores the saved RDBMS bean or creates one and adds it to the first
   * RDBMS jar. False reverts to bean persistence and strips the CMP fields, queries,
   * relationships, persistence element and RDBMS entry.
   */
  public void setCMP(boolean c) {
    if (c) {
      if (m_bean20 != null) {
	m_bean20.setPersistenceType("Container");
	m_bean20.setCMPVersion("2.x");
      }
      else {
	m_bean.setPersistenceType("Container");
      }
      setPersistenceType(PT_60);

      if (m_savedCMPBean != null) {
	m_cmpBean = m_savedCMPBean;
	if (m_savedCMPBean instanceof WeblogicRDBMSBeanMBean) {
	  m_cmpBean20 = (WeblogicRDBMSBeanMBean)m_cmpBean;
	}
      }
      else {

	// create new CMP bean entry

	m_cmpBean20 = new WeblogicRDBMSBeanMBeanImpl();
	m_cmpBean = m_cmpBean20;
	m_cmpBean20.setEJBName(m_bean.getEJBName());

	// A newly created entry has no data source or table, so visible placeholder values are filled
	// in for the user to replace.
	if (m_cmpBean20.getDataSourceName() == null) {
	  m_cmpBean20.setDataSourceName("[Specify a datasource]");
	}
	if (m_cmpBean20.getTableName() == null) {
	  m_cmpBean20.setTableName("[Specify a table]");
	}
	
      }

      // add this bean to DDs.
      // find existing WeblogicRDBMSJarMBeans
      WeblogicRDBMSJarMBean[] jars = getDescriptor().getEJBDescriptor().getWeblogicRDBMSJar20MBeans();
      // When the jar has no 2.0 RDBMS descriptor yet, one is created; the bean is always added to
      // the first one.
      if (jars.length == 0) {
	jars = new WeblogicRDBMSJarMBean[1];
	jars[0] = new WeblogicRDBMSJarMBeanImpl();
	getDescriptor().getEJBDescriptor().addWeblogicRDBMSJar20MBean(jars[0]);
      }
      jars[0].addWeblogicRDBMSBean(m_cmpBean20);
    }
    else {
      m_bean.setPersistenceType("Bean");
      // The cast picks the array overload of setCMPFields for the null argument.
      m_bean.setCMPFields((CMPFieldMBean[])null);

      if (m_bean20 != null) {
	m_bean20.setCMPVersion(null);
	m_bean20.setAbstractSchemaName(null);
	m_bean20.setQueries((QueryMBean[])null);

	// need to delete relationships for this entity
	deleteRelationsInvolvingBean(m_bean20);
      }
      
      getDescriptor().getWlBean().getEntityDescriptor().setPersistence
	(null);
      
      // delete from the RDBMS descriptor
      deleteRDBMSBeanForBean(m_bean);
      // The detached 2.0 bean is kept for restoring; m_cmpBean still refers to it after
      // m_cmpBean20 is cleared.
      m_savedCMPBean = m_cmpBean20;
      m_cmpBean20 = null;
    }

    // refresh tree
    firePropertyChange(CMP, null, new Boolean(c));

    return;
  }


  /**
   * Rewrites the ejb-jar CMP field list and every table map from the models alone, keeping each
   * field's name, table and column; other field-map settings such as group names are not carried
   * over.
   */
  public void setCMPFields(CMPFieldCMBean[] cmpFields) {
    // backend - ejb-jar
    CMPFieldMBean[] tmp = new CMPFieldMBean[cmpFields.length];
    for (int i = 0; i < tmp.length; i++) {
      CMPFieldMBean b = new CMPFieldMBeanImpl();
      Debug.assertion(cmpFields[i].getFieldName() != null);
      b.setFieldName(cmpFields[i].getFieldName());
      tmp[i] = b;
    }

    ((EntityMBean)getDescriptor().getBean()).setCMPFields(tmp);

    // backend - weblogic-rdbms-jar
    TableMapMBean[] maps = new TableMapMBean[cmpFields.length];
    for (int i = 0; i < cmpFields.length; i++) {
      maps[i] = new TableMapMBeanImpl();
      maps[i].setTableName(cmpFields[i].getTableName());
      FieldMapMBean fm = new FieldMapMBeanImpl();
      fm.setCMPField(cmpFields[i].getFieldName());
      fm.setDBMSColumn(cmpFields[i].getDBMSColumn());
      maps[i].setFieldMaps(new FieldMapMBean[] { fm });
    }

    getCMPBean20().setTableMaps(MBeanUtils.consolidateMap(maps));

    m_cmpFields = cmpFields;
  }

  /**
   * Any value other than CV_2X is written as "1.x". The event fires before m_cmpVersion is
   * updated, so a listener that calls getCMPVersion during the event still sees the old value.
   */
  public void setCMPVersion(int cmpVersion) {

    // the int version maps to the descriptor's 1.x or 2.x

    Integer prev = new Integer(m_cmpVersion);
    if (m_bean instanceof weblogic.management.descriptors.ejb20.EntityMBean)
    {
      weblogic.management.descriptors.ejb20.EntityMBean eb = 
	(weblogic.management.descriptors.ejb20.EntityMBean)m_bean;
      if (cmpVersion == CV_2X) {
	eb.setCMPVersion("2.x");
      }
      else {
	eb.setCMPVersion("1.x");
      }
    }

    firePropertyChange(CMP_VERSION, prev, new Integer(cmpVersion));
    m_cmpVersion = cmpVersion;
  }

  public void setCallByReference(boolean callByRef) {
    Boolean prev = new Boolean(isCallByReference());
    getDescriptor().getWlBean().setEnableCallByReference(callByRef);
    firePropertyChange(CALL_BY_REFERENCE, prev, new Boolean(callByRef));
  }

  public void setCheckExistsOnMethod(boolean checkExistsOnMethod) {
    boolean prev = getCheckExistsOnMethod();

    if (m_cmpBean20 != null) {
      m_cmpBean20.setCheckExistsOnMethod(checkExistsOnMethod);
      firePropertyChange(CHECK_EXISTS_ON_METHOD, new Boolean(prev), new
			 Boolean(checkExistsOnMethod));
    }
  }

  /**
   * Ignored for bean-managed entities; the value is stored as given, without convertString.
   */
  public void setDataSourceName(String dataSourceName) {
    if (isCMP()) {
      String prev = null;
      Debug.assertion(m_cmpBean != null);

      prev = m_cmpBean.getDataSourceName();
      m_cmpBean.setDataSourceName(dataSourceName);

      firePropertyChange(DATA_SOURCE_NAME, prev, dataSourceName);
    }
  }

  /**
   * The descriptor gets the converted string while the event carries the raw argument; nothing
   * happens without a 2.0 bean.
   */
  public void setDelayDatabaseInsertUntil(String delayDatabaseInsertUntil) {

    // only exists for EJB 2.0
    if (m_cmpBean20 != null) {
      String prev = getDelayDatabaseInsertUntil();
      m_cmpBean20.setDelayDatabaseInsertUntil(convertString
					      (delayDatabaseInsertUntil));
      firePropertyChange(DELAY_DATABASE_INSERT_UNTIL, prev, 
						       delayDatabaseInsertUntil);
    }
  }

  /**
   * The entity descriptor and persistence element are created when missing before prev is read, so
   * prev comes from the persistence element itself.
   */
  public void setDelayUpdatesUntilEndOfTx(boolean delayUpdatesUntilEndOfTx)
  {

    EntityDescriptorMBean wle = getOrCreateEntityDescriptor
      (getDescriptor());
    
    if (wle.getPersistence() == null) {
      wle.setPersistence(new PersistenceMBeanImpl());
    }
    Boolean prev = new Boolean(getDelayUpdatesUntilEndOfTx());

    wle.getPersistence().setDelayUpdatesUntilEndOfTx
      (delayUpdatesUntilEndOfTx);
    firePropertyChange(DELAY_UPDATES_UNTIL_END_OF_TX, prev, new
		       Boolean(delayUpdatesUntilEndOfTx));
  }

  /**
   * Replaces only the cached array; no descriptor is written and no listeners are registered or
   * removed.
   */
  public void setFinders(FinderCMBean[] finders) {
    m_finders = finders;
  }

  /**
   * Creates the entity descriptor and persistence element when missing before reading prev.
   */
  public void setFindersLoadBean(boolean findersLoadBean) {
    EntityDescriptorMBean wle = getOrCreateEntityDescriptor
      (getDescriptor());

    if (wle.getPersistence() == null) {
      wle.setPersistence(new PersistenceMBeanImpl());
    }
    Boolean prev = new Boolean(getFindersLoadBean());

    wle.getPersistence().setFindersLoadBean(findersLoadBean);
    firePropertyChange(FINDERS_LOAD_BEANS, prev, new
		       Boolean (findersLoadBean));
  }

  public void setGeneratorName(String generatorName) {
    AutomaticKeyGenerationMBean a =
      getOrCreateAutomaticKeyGeneration(m_cmpBean20);
    String prev = getGeneratorName();
    a.setGeneratorName(convertString(generatorName));
    firePropertyChange(GENERATOR_NAME, prev, generatorName);
  }

  public void setGeneratorType(String generatorType) {
    AutomaticKeyGenerationMBean a =
      getOrCreateAutomaticKeyGeneration(m_cmpBean20);
    String prev = getGeneratorType();
    a.setGeneratorType(convertString(generatorType));
    firePropertyChange(GENERATOR_TYPE, prev, generatorType);
  }

  /**
   * A non-empty name is written, creating the element if needed; a null or empty name removes the
   * invalidation-target element.
   */
  public void setInvalidationTarget(String invalidationTarget) {
    EntityDescriptorMBean wle = getOrCreateEntityDescriptor
      (getDescriptor());
    String prev = getInvalidationTarget();

    if (UIUtils.isNonEmptyString(invalidationTarget)) {

      if (wle.getInvalidationTarget() == null) {
	wle.setInvalidationTarget(new InvalidationTargetMBeanImpl());
      }
      wle.getInvalidationTarget().setEJBName(invalidationTarget);
    }
    else {
      wle.setInvalidationTarget(null);
    }
    firePropertyChange(INVALIDATION_TARGET, prev, invalidationTarget);
  }

  /**
   * The key-generation element is created before parsing. A non-numeric value such as "abc" prints
   * a stack trace and fires no event, leaving the stored size unchanged.
   */
  public void setKeyCacheSize(String keyCacheSize) {
    AutomaticKeyGenerationMBean a =
      getOrCreateAutomaticKeyGeneration(m_cmpBean20);
    String prev = getKeyCacheSize();
    try {
      a.setKeyCacheSize(Integer.parseInt(keyCacheSize));
      firePropertyChange(KEY_CACHE_SIZE, prev, keyCacheSize);
    }
    catch (NumberFormatException nfe) {
      nfe.printStackTrace();
    }
  }

  public void setMappedToMultipleTables(boolean b) {
    // The multi-table flag is derived from the table-map layout, so direct assignment trips the
    // assertion.
    Debug.assertion(false);
  }

  /**
   * The persistence-use element always gets the WebLogic_CMP_RDBMS identifier, version "6.0" and
   * the cmp-rdbms storage path; only the cached code takes the argument's value.
   */
  public void setPersistenceType(int persistenceType) {
    CompositeMBeanDescriptor d = getDescriptor();
    Integer previous = new Integer(m_persistenceType);

    EntityDescriptorMBean wle = getOrCreateEntityDescriptor(d);
    PersistenceMBean a = null;

    if (wle.getPersistence() == null) {
      a = new PersistenceMBeanImpl();
      wle.setPersistence(a);
    }
    else {
      a = wle.getPersistence();
    }

    String typeIdentifier = "WebLogic_CMP_RDBMS";
    String typeVersion = "6.0";

    if (a.getPersistenceUse() == null) {
      a.setPersistenceUse(new PersistenceUseMBeanImpl());
    }

    a.getPersistenceUse().setTypeIdentifier(typeIdentifier);
    a.getPersistenceUse().setTypeVersion(typeVersion);
    a.getPersistenceUse().setTypeStorage("META-INF/weblogic-cmp-rdbms-jar.xml");

    m_persistenceType = persistenceType;
    firePropertyChange(PERSISTENCE_TYPE, previous, 
							       new Integer
							       (persistenceType));
  }

  public void setPrimKeyClass(String primKeyClass) {
    String prev = m_bean.getPrimKeyClass();
    m_bean.setPrimKeyClass(convertString(primKeyClass));
    firePropertyChange(PRIM_KEY_CLASS, prev, primKeyClass);
  }

  public void setPrimKeyField(String primkeyField) {
    String prev = m_bean.getPrimkeyField();
    m_bean.setPrimkeyField(convertString(primkeyField));

    firePropertyChange(PRIMKEY_FIELD, prev, primkeyField);
  }

  public void setReentrant(boolean reentrant) {
    Boolean prev = new Boolean(isReentrant());
    m_bean.setReentrant(reentrant);
    firePropertyChange(REENTRANT, prev, new Boolean(reentrant));
  }

  /**
   * Writes to m_cmpBean20 directly, so it needs a 2.0 bean.
   */
  public void setRelationshipCachings(RelationshipCachingMBean[] r) {
    m_cmpBean20.setRelationshipCachings(r);
    firePropertyChange(RELATIONSHIP_CACHING, null, r);
  }

  /**
   * For 2.0 beans, every field map from all existing table maps is gathered into one new map with
   * the given name, which replaces the whole list; a multi-table mapping becomes single-table, and
   * prev stays null. For 1.1 beans the bean's own table name is set.
   */
  public void setTableName(String tableName) {
    if (isCMP()) {
      String prev = null;

      Debug.assertion(m_cmpBean != null);

      if (m_cmpBean20 != null) {
	TableMapMBean[] tm = m_cmpBean20.getTableMaps();
	TableMapMBean t = new TableMapMBeanImpl();
	if (tm != null) {
	  // save field maps if existing
	  ArrayList l = new ArrayList();
	  for (int i = 0; i < tm.length; i++) {
	    for (int j = 0; j < tm[i].getFieldMaps().length; j++) {
	      l.add(tm[i].getFieldMaps()[j]);
	    }
	  }
	  t.setFieldMaps((FieldMapMBean[])l.toArray(new FieldMapMBean[0])); 
	  m_cmpBean20.addTableMap(t);
	}
	else {
	  m_cmpBean20.addTableMap(t);
	}	
	t.setTableName(tableName);
	m_cmpBean20.setTableMaps(new TableMapMBean[] { t });
      }
      else {
	prev = m_cmpBean.getTableName();
	m_cmpBean.setTableName(convertString(tableName));
      }

      firePropertyChange(TABLE_NAME, prev, tableName);
    }
  }

  /**
   * "Default", in any case, is stored as 0. The update happens only when a transaction descriptor
   * exists and the value is non-empty; a non-numeric value throws NumberFormatException from the
   * Integer constructor.
   */
  public void setTransTimeoutSeconds(String transTimeoutSeconds) {

    // map from Default to 0
    if ("Default".equalsIgnoreCase(transTimeoutSeconds)) {
      transTimeoutSeconds = "0";
    }
    
    TransactionDescriptorMBean td = getDescriptor().getWlBean().
      getTransactionDescriptor();
    if (td != null && UIUtils.isNonEmptyString(transTimeoutSeconds)) {
      String prev 
              = (new Integer(td.getTransTimeoutSeconds())).toString();
      td.setTransTimeoutSeconds(new Integer(transTimeoutSeconds));
      firePropertyChange(TRANS_TIMEOUT_SECONDS, prev, 
							       transTimeoutSeconds);
    }
  }

  /**
   * prev is always non-null because the getter maps an unset value to FALSE; the argument, null
   * included, is passed straight to the descriptor.
   */
  public void setUseSelectForUpdates(Boolean useSelectForUpdate) {
    Boolean prev = getUseSelectForUpdates();

    if (m_cmpBean20 != null) {
      m_cmpBean20.setUseSelectForUpdate(useSelectForUpdate);
      firePropertyChange(USE_SELECT_FOR_UPDATE, prev, useSelectForUpdate);
    }
  }
}
