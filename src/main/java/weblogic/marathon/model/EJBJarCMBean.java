/*
 * Builds and maintains an editable model of one EJB jar. The standard, WebLogic and CMP RDBMS
 * descriptors are merged into a single EJBDescriptorMBean. Each entity, session and message-driven
 * bean, and each relation, is wrapped in a child model that reports property changes back to this
 * object. setup loads the descriptors only when none was supplied, then initBeans builds the child
 * models; save writes every descriptor back through the FS. refresh compares the descriptor with
 * the beans EJBInit finds, matching by EJB class, and caches m_stdDesc, m_stdDesc20, m_wlDesc and
 * m_cmpJars for addBean, the initNew methods and initRelationsXMLBeans, which must run after it.
 * removeRelation keeps the descriptor's relationships, the RDBMS relations and m_relations in
 * step.
 */
package weblogic.marathon.model;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import weblogic.ejb20.WLDeploymentException;
import weblogic.ejb20.deployer.CompositeMBeanDescriptor;
import weblogic.management.descriptors.TopLevelDescriptorMBean;
import weblogic.management.descriptors.cmp20.WeblogicRDBMSBeanMBean;
import weblogic.management.descriptors.cmp20.WeblogicRDBMSJarMBean;
import weblogic.management.descriptors.cmp20.WeblogicRDBMSJarMBeanImpl;
import weblogic.management.descriptors.cmp20.WeblogicRDBMSRelationMBean;
import weblogic.management.descriptors.ejb11.EJBJarMBean;
import weblogic.management.descriptors.ejb11.EnterpriseBeanMBean;
import weblogic.management.descriptors.ejb11.EnterpriseBeansMBean;
import weblogic.management.descriptors.ejb11.EntityMBean;
import weblogic.management.descriptors.ejb11.SessionMBean;
import weblogic.management.descriptors.ejb20.CMRFieldMBean;
import weblogic.management.descriptors.ejb20.EJBJarMBeanImpl;
import weblogic.management.descriptors.ejb20.EJBRelationMBean;
import weblogic.management.descriptors.ejb20.EJBRelationshipRoleMBean;
import weblogic.management.descriptors.ejb20.MessageDrivenMBean;
import weblogic.management.descriptors.ejb20.RelationshipsMBean;
import weblogic.management.descriptors.ejb20.RelationshipsMBeanImpl;
import weblogic.management.descriptors.toplevel.EJBDescriptorMBean;
import weblogic.management.descriptors.toplevel.EJBDescriptorMBeanImpl;
import weblogic.management.descriptors.weblogic.WeblogicEJBJarMBean;
import weblogic.management.descriptors.weblogic.WeblogicEJBJarMBeanImpl;
import weblogic.management.descriptors.weblogic.WeblogicEnterpriseBeanMBean;
import weblogic.marathon.I18N;
import weblogic.marathon.MainApp;
import weblogic.marathon.ddinit.EJBInit;
import weblogic.marathon.ejb.model.BaseEJBCMBean;
import weblogic.marathon.ejb.model.EJBLocalRefCMBean;
import weblogic.marathon.ejb.model.EJBRefCMBean;
import weblogic.marathon.ejb.model.EntityCMBean;
import weblogic.marathon.ejb.model.FinderCMBean;
import weblogic.marathon.ejb.model.IRelationBean;
import weblogic.marathon.ejb.model.MessageDrivenCMBean;
import weblogic.marathon.ejb.model.RelationCMBean;
import weblogic.marathon.ejb.model.SecurityCMBean;
import weblogic.marathon.ejb.model.SessionCMBean;
import weblogic.marathon.ejb.utils.RelationUtils;
import weblogic.marathon.fs.FS;
import weblogic.marathon.fs.FSVJF;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.model.BaseModel;
import weblogic.tools.ui.App;
import weblogic.tools.ui.Cleanable;
import weblogic.utils.Debug;

/**
 * Listens to its own child models: propertyChange rebuilds the relation models when a child
 * reports RelationDeleted, then hands every event to the superclass.
 */
public class EJBJarCMBean extends ModuleCMBean implements
		PropertyChangeListener {
	private MarathonTextFormatter m_fmt;
	private EJBDescriptorMBean m_desc;
	/**
	 * Child models are held in plain arrays; every add or remove assigns a newly built array
	 * instead of resizing, so an array a caller got earlier from a getter keeps its old contents.
	 */
	private EntityCMBean[] m_entityBeans;
	private SessionCMBean[] m_sessionBeans;
	private MessageDrivenCMBean[] m_messageDrivenBeans;
	private RelationCMBean[] m_relations;
	private SecurityCMBean m_security;
	/**
	 * Descriptor beans removed by removeBean, returned by getRemovedBeans; this class only ever
	 * adds to it.
	 */
	private Collection m_removedBeans;
	/**
	 * Only a flag; setEnablePerformanceSettings also pushes call-by-reference, check-exists and
	 * include-updates values into every entity bean.
	 */
	private boolean m_enablePerformanceSettings;
	private static final String STD_DD = "META-INF/ejb-jar.xml";
	private static final String WLS_DD = "META-INF/weblogic-ejb-jar.xml";
	private static final String CMP_DD = "META-INF/weblogic-cmp-rdbms-jar.xml";
	/**
	 * Property names fired by setCreateDefaultDBMSTables and setEJBClientJar, which writes the
	 * same literal inline.
	 */
	public static final String CREATE_DEFAULT_DBMS_TABLES = "<create-default-dbms-tables>";
	public static final String EJB_CLIENT_JAR = "<ejb-client-jar>";
	/**
	 * The standard descriptor as cached by refresh; addBean and initNewEntity read it, so they
	 * depend on refresh having run.
	 */
	EJBJarMBean m_stdDesc;
	/**
	 * The 2.0 view of m_stdDesc, set only when refresh finds a 2.0 jar; initRelationsXMLBeans
	 * asserts it is non-null.
	 */
	weblogic.management.descriptors.ejb20.EJBJarMBean m_stdDesc20;
	WeblogicEJBJarMBean m_wlDesc;
	/**
	 * The 2.0 CMP jars as cached by refresh; initNewEntities creates one when the array is empty,
	 * and initNewEntity and initRelationsXMLBeans write RDBMS beans and relations into element 0.
	 */
	WeblogicRDBMSJarMBean[] m_cmpJars;

	/**
	 * Starts with empty child arrays so getBeans, findEntity and the getters work before
	 * initBeans. m_desc stays null until a constructor, setDescriptor or one of the load methods
	 * sets it.
	 */
	public EJBJarCMBean(final FS fs) {
		super(fs);
		m_fmt = I18N.getTextFormatter();
		m_entityBeans = new EntityCMBean[0];
		m_sessionBeans = new SessionCMBean[0];
		m_messageDrivenBeans = new MessageDrivenCMBean[0];
		m_relations = new RelationCMBean[0];
		m_security = null;
		m_removedBeans = new ArrayList();
		m_enablePerformanceSettings = false;
	}

	public EJBJarCMBean(final FS fs, final ClassLoader loader) {
		this(fs);
		setClassLoader(loader);
	}

	/**
	 * Supplying the descriptor makes setup skip reading from the jar and only build the models.
	 */
	public EJBJarCMBean(final FS fs, final EJBDescriptorMBean desc) {
		this(fs);
		Debug.assertion(desc != null);
		m_desc = desc;
	}

	/**
	 * Adds a bean created elsewhere. The initNew call registers it in the standard and WebLogic
	 * descriptors when no existing bean has the same EJB class. The add*CMBean call then builds a
	 * model for it. Returns that call's result, which is true when a CompositeMBeanDescriptor
	 * could be built. A bean of any other type returns false.
	 */
	public boolean addBean(final EnterpriseBeanMBean bean) {
		boolean added = false;
		final EJBInit init = new EJBInit(getFS());
		// The quiet EJBInit is used only to derive WebLogic and RDBMS descriptors for the new
		// bean.
		init.setVerbose(false);
		if (bean instanceof EntityMBean) {
			initNewEntities(
					new EntityMBean[] { (EntityMBean) bean }, init, m_stdDesc);
			added = addEntityCMBean((EntityMBean) bean);
		} else if (bean instanceof SessionMBean) {
			initNewSessions(new SessionMBean[] { (SessionMBean) bean }, init,
					m_stdDesc);
			added = addSessionCMBean((SessionMBean) bean);
		} else if (bean instanceof MessageDrivenMBean) {
			// Message-driven beans exist only in 2.0 descriptors, hence the cast of the cached
			// standard descriptor.
			initNewMessageDrivens(new MessageDrivenMBean[] { (MessageDrivenMBean) bean },
					init, (weblogic.management.descriptors.ejb20.EJBJarMBean) m_stdDesc);
			added = addMessageDrivenCMBean((MessageDrivenMBean) bean);
		}
		return added;
	}

	/**
	 * Combines the bean with m_desc in a CompositeMBeanDescriptor. When that fails, getCMBean
	 * gives null, nothing changes and false is returned. Otherwise a listened-to model is
	 * appended, for example turning 3 entity models into a new array of 4 with the new model last.
	 */
	private boolean addEntityCMBean(final EntityMBean bean) {
		final CompositeMBeanDescriptor cmBean = getCMBean(bean);
		final boolean added = cmBean != null;

		if (added) {
			final BaseModel model = new EntityCMBean(cmBean, this);
			model.addPropertyChangeListener(EJBJarCMBean.this);
			// The array is copied into a Vector, the model is appended, and the result is copied
			// back into a fresh array one slot longer.
			final Vector vector = new Vector(Arrays.asList(m_entityBeans));
			vector.add(model);
			m_entityBeans = new EntityCMBean[vector.size()];
			vector.copyInto(m_entityBeans);
		}
		return added;
	}

	private boolean addMessageDrivenCMBean(final MessageDrivenMBean bean) {
		final CompositeMBeanDescriptor cmBean = getCMBean(bean);
		final boolean added = cmBean != null;

		if (added) {
			final BaseModel model = new MessageDrivenCMBean(cmBean, this);
			model.addPropertyChangeListener(EJBJarCMBean.this);
			final Vector vector = new Vector(Arrays.asList(m_messageDrivenBeans));
			vector.add(model);
			m_messageDrivenBeans = new MessageDrivenCMBean[vector.size()];
			vector.copyInto(m_messageDrivenBeans);
		}
		return added;
	}

	/**
	 * Appends one relation model per relation name, and adds none when the 2.0 jar has no
	 * relationships element. Callers put the relations into the descriptor first, through
	 * initRelationsXMLBeans, and then call this. The cast assumes a 2.0 standard descriptor.
	 */
	private void addRelations(final EJBRelationMBean[] beans) {
		final weblogic.management.descriptors.ejb20.EJBJarMBean ejbJarMBean =
				(weblogic.management.descriptors.ejb20.EJBJarMBean) m_desc.getEJBJarMBean();
		final Vector v = new Vector(Arrays.asList(m_relations));
		if (ejbJarMBean.getRelationships() != null) {
			for (int i = 0; i < beans.length; i++) {
				final BaseModel model = new RelationCMBean(this, beans[i].getEJBRelationName());
				model.addPropertyChangeListener(EJBJarCMBean.this);
				inform(new StringBuffer("adding relation: ").append(
						beans[i].getEJBRelationName()).toString());
				v.add(model);
			}
		}
		m_relations = new RelationCMBean[v.size()];
		v.copyInto(m_relations);
	}

	private boolean addSessionCMBean(final SessionMBean bean) {
		final CompositeMBeanDescriptor cmBean = getCMBean(bean);
		final boolean added = cmBean != null;

		if (added) {
			final BaseModel model = new SessionCMBean(cmBean, this);

			model.addPropertyChangeListener(EJBJarCMBean.this);

			final Vector vector = new Vector(Arrays.asList(m_sessionBeans));

			vector.add(model);

			m_sessionBeans = new SessionCMBean[vector.size()];
			vector.copyInto(m_sessionBeans);
		}
		return added;
	}

	/**
	 * Cleans every child model and nulls both the array slots and the fields. Afterwards getBeans,
	 * findEntity and removeBean dereference null arrays, so the object is not usable.
	 */
	public void cleanup() {
		super.cleanup();
		// The inner arrays are the field arrays themselves, so nulling cleanables[i][j] clears the
		// fields' elements too.
		final Cleanable[][] cleanables = { m_entityBeans, m_sessionBeans,
				m_messageDrivenBeans, m_relations };
		for (int i = 0; i < cleanables.length; i++) {
			if (cleanables[i] != null) {
				for (int j = 0; j < cleanables[i].length; j++) {
					cleanables[i][j].cleanup();
					cleanables[i][j] = null;
				}
				cleanables[i] = null;
			}
		}
		m_entityBeans = null;
		m_sessionBeans = null;
		m_messageDrivenBeans = null;
		m_relations = null;
		if (m_security != null) {
			m_security.cleanup();
			m_security = null;
		}
	}

	/**
	 * Detaches this listener from every relation model and drops the array. initRelations calls it
	 * before rebuilding, so the discarded models stop reporting to this jar.
	 */
	private void disposeRelations() {
		if (m_relations != null) {
			for (int i = 0; i < m_relations.length; i++) {
				m_relations[i].removePropertyChangeListener(this);
			}
			m_relations = null;
		}
	}

	/**
	 * Linear search by EJB name; returns null when nothing matches, including when name is null.
	 */
	public EntityCMBean findEntity(final String name) {
		for (int i = 0; i < m_entityBeans.length; i++) {
			if (m_entityBeans[i].getEJBName().equals(name)) {
				return m_entityBeans[i];
			}
		}
		return null;
	}

	/**
	 * Scans getRelations, which sorts m_relations in place, for a name match. With create true, an
	 * unknown name gets a new listened-to model appended and a RelationAdded event. Otherwise the
	 * result is null. The relation is not added to the descriptor here.
	 */
	public RelationCMBean findRelation(final String name,
			final boolean create) {
		RelationCMBean bean = null;
		final RelationCMBean[] relations = getRelations();
		for (int i = 0; i < relations.length; i++) {
			if (relations[i].getRelationName().equals(name)) {
				bean = relations[i];
				break;
			}
		}
		if ((bean == null) && (create)) {
			bean = new RelationCMBean(this, name);
			bean.addPropertyChangeListener(EJBJarCMBean.this);
			// Appended by copying into an array one longer; the next getRelations call puts it
			// into sorted position.
			final RelationCMBean[] beans = new RelationCMBean[m_relations.length + 1];
			System.arraycopy(m_relations, 0, beans, 0, m_relations.length);
			beans[m_relations.length] = bean;
			m_relations = beans;
			firePropertyChange("RelationAdded", null, name);
		}
		return bean;
	}

	/**
	 * Returns a fresh array in a fixed order: entities, then sessions, then message-driven beans.
	 * For example, 2, 1 and 1 beans give entities at 0 and 1, the session at 2 and the
	 * message-driven bean at 3.
	 */
	public BaseEJBCMBean[] getBeans() {
		final BaseEJBCMBean[] beans = new BaseEJBCMBean[m_entityBeans.length + m_sessionBeans.length +
		                                                m_messageDrivenBeans.length];
		int i = 0;
		for (int j = 0; j < m_entityBeans.length; j++) {
			beans[i++] = m_entityBeans[j];
		}
		for (int j = 0; j < m_sessionBeans.length; j++) {
			beans[i++] = m_sessionBeans[j];
		}
		for (int j = 0; j < m_messageDrivenBeans.length; j++) {
			beans[i++] = m_messageDrivenBeans[j];
		}
		return beans;
	}

	/**
	 * Deployment errors are printed and turned into null, which the add methods read as a failure
	 * to add.
	 */
	private CompositeMBeanDescriptor getCMBean(final EnterpriseBeanMBean bean) {
		CompositeMBeanDescriptor descriptor = null;
		try {
			descriptor = new CompositeMBeanDescriptor(bean, m_desc);
		} catch (final WLDeploymentException e) {
			e.printStackTrace();
		}
		return descriptor;
	}

	/**
	 * Keeps only the entity models that report CMP, in their original order, in a new array.
	 */
	public EntityCMBean[] getCMPEntityBeans() {
		final List list = new ArrayList();
		for (int i = 0; i < m_entityBeans.length; i++) {
			if (m_entityBeans[i].isCMP()) {
				list.add(m_entityBeans[i]);
			}
		}
		final EntityCMBean[] beans = new EntityCMBean[list.size()];
		final Iterator iterator = list.iterator();
		int i = 0;
		while (iterator.hasNext()) {
			beans[i++] = (EntityCMBean) iterator.next();
		}
		return beans;
	}

	/**
	 * True as soon as any 1.1 or 2.0 RDBMS jar has the flag set; false when none has it or there
	 * are no jars.
	 */
	public boolean getCreateDefaultDBMSTables() {
		final weblogic.management.descriptors.cmp11.WeblogicRDBMSJarMBean[] weblogicRDBMSJarMBeans =
				m_desc.getWeblogicRDBMSJarMBeans();
		for (int i = 0; i < weblogicRDBMSJarMBeans.length; i++) {
			if (weblogicRDBMSJarMBeans[i].getCreateDefaultDBMSTables()) {
				return true;
			}
		}
		final WeblogicRDBMSJarMBean[] weblogicRDBMSJar20MBeans =
				m_desc.getWeblogicRDBMSJar20MBeans();
		for (int i = 0; i < weblogicRDBMSJar20MBeans.length; i++) {
			if (weblogicRDBMSJar20MBeans[i].getCreateDefaultDBMSTables()) {
				return true;
			}
		}
		return false;
	}

	public TopLevelDescriptorMBean getDescriptor() {
		return getEJBDescriptor();
	}

	public String getEJBClientJar() {
		return m_desc.getEJBJarMBean().getEJBClientJar();
	}

	public weblogic.management.descriptors.toplevel.EJBDescriptorMBean getEJBDescriptor() {
		return m_desc;
	}

	public boolean getEnablePerformanceSettings() {
		return m_enablePerformanceSettings;
	}

	public EntityCMBean[] getEntityBeans() {
		return m_entityBeans;
	}

	/**
	 * Prefers the FS path, then the descriptor's jar file name, and otherwise returns the literal
	 * default.
	 */
	public String getJarFileName() {
		String jarName = "EJB Jar";
		final FS fs = getFS();
		if (fs != null) {
			jarName = fs.getPath();
		} else if (m_desc != null) {
			jarName = m_desc.getJarFileName();
		}
		return jarName;
	}

	public MessageDrivenCMBean[] getMessageDrivenBeans() {
		return m_messageDrivenBeans;
	}

	/**
	 * Sorts m_relations in place with the relation comparator on every call, so the field itself
	 * stays ordered; for a 1.1 jar after initRelations it returns null.
	 */
	public RelationCMBean[] getRelations() {
		if (m_relations != null) {
			Arrays.sort(m_relations, RelationCMBean.getComparator());
		}
		return m_relations;
	}

	/**
	 * Copies the removed beans into a typed array; the collection itself is left unchanged.
	 */
	public EnterpriseBeanMBean[] getRemovedBeans() {
		final EnterpriseBeanMBean[] beans = new EnterpriseBeanMBean[m_removedBeans.size()];
		return (EnterpriseBeanMBean[]) m_removedBeans.toArray(beans);
	}

	public SecurityCMBean getSecurity() {
		return m_security;
	}

	public SessionCMBean[] getSessionBeans() {
		return m_sessionBeans;
	}

	/**
	 * Maps descriptor display names to their beans. A numeric suffix is added only when a kind has
	 * more than one jar: two 2.0 jars give weblogic-cmp20-rdbms-jar.xml[0] and [1], while a single
	 * jar keeps the plain name. The 2.0 array is null-checked; the 1.1 array is not.
	 */
	public Map getXMLMap() {
		final HashMap map = new HashMap();
		map.put("ejb-jar.xml", m_desc.getEJBJarMBean());
		map.put("weblogic-ejb-jar.xml", m_desc.getWeblogicEJBJarMBean());
		final WeblogicRDBMSJarMBean[] weblogicRDBMSJar20MBeans;
		if ((weblogicRDBMSJar20MBeans = m_desc.getWeblogicRDBMSJar20MBeans()) != null) {
			for (int i = 0; i < weblogicRDBMSJar20MBeans.length; i++) {
				final String suffix =
						(weblogicRDBMSJar20MBeans.length > 1) ? ("[" + i + "]")
								: "";
				map.put(new StringBuffer(
						"weblogic-cmp20-rdbms-jar.xml").append(suffix).toString(),
						weblogicRDBMSJar20MBeans[i]);
			}
		}
		final weblogic.management.descriptors.cmp11.WeblogicRDBMSJarMBean[] weblogicRDBMSJarMBeans =
				m_desc.getWeblogicRDBMSJarMBeans();
		for (int i = 0; i < weblogicRDBMSJarMBeans.length; i++) {
			final String suffix =
					(weblogicRDBMSJarMBeans.length > 1) ? ("[" + i + "]") : "";
			map.put(new StringBuffer(
					"weblogic-cmp11-rdbms-jar.xml").append(suffix).toString(),
					weblogicRDBMSJarMBeans[i]);
		}
		return map;
	}

	/**
	 * Builds models for each entity, session and, for 2.0 only, message-driven bean, appending
	 * them to the current arrays. The first bean whose CompositeMBeanDescriptor cannot be built
	 * aborts with a LoadFailureException naming ejb-jar.xml. Models added before that point
	 * remain.
	 */
	public void initBeans() throws LoadFailureException {
		final EnterpriseBeansMBean enterpriseBeans = m_desc.getEJBJarMBean().getEnterpriseBeans();
		final EntityMBean[] entities = enterpriseBeans.getEntities();
		String ejbName;
		if (entities.length > 0) {
			verbose(m_fmt.getProcessingEntities());

			// Relation models are rebuilt only when at least one entity exists, so a jar without
			// entities keeps its current m_relations.
			initRelations();
			for (int i = 0; i < entities.length; i++) {
				if (!addEntityCMBean(entities[i])) {
					ejbName = entities[i].getEJBName();
					throw new LoadFailureException(
							(new StringBuffer("cannot find entity bean: ")).append(
									ejbName).toString(), getFS(),
									"META-INF/ejb-jar.xml");
				}
			}
		}
		final SessionMBean[] sessions = enterpriseBeans.getSessions();
		if (sessions.length > 0) {
			verbose(m_fmt.getProcessingSessions());
			for (int i = 0; i < sessions.length; i++) {
				if (!addSessionCMBean(sessions[i])) {
					ejbName = sessions[i].getEJBName();
					throw new LoadFailureException((new StringBuffer(
							"cannot find session bean: ")).append(ejbName).toString(),
							getFS(), "META-INF/ejb-jar.xml");
				}
			}
		}
		// Message-driven beans exist only in the 2.0 interface, so a 1.1 descriptor skips this
		// block.
		if (enterpriseBeans instanceof weblogic.management.descriptors.ejb20.EnterpriseBeansMBean) {
			final MessageDrivenMBean[] messageDrivens = ((weblogic.management.descriptors.ejb20.EnterpriseBeansMBean) enterpriseBeans).getMessageDrivens();
			if (messageDrivens.length > 0) {
				verbose(m_fmt.getProcessingMDBs());
				for (int i = 0; i < messageDrivens.length; i++) {
					if (!addMessageDrivenCMBean(messageDrivens[i])) {
						ejbName = messageDrivens[i].getEJBName();
						throw new LoadFailureException((new StringBuffer(
								"cannot find message-driven bean: ")).append(ejbName).toString(),
								getFS(), (new StringBuffer(
										"META-INF/ejb-jar.xml")).toString());
					}
				}
			}
		}
	}

	/**
	 * Registers each given entity whose EJB class is not already among the jar's entities.
	 * Matching is by class, not by name. First ensures that a 2.0 CMP jar exists, so that
	 * initNewEntity can write into m_cmpJars[0].
	 */
	private void initNewEntities(final EntityMBean[] beans, final EJBInit init, final EJBJarMBean bean) {
		// This snapshot is taken before any addition. Two given beans of the same new class are
		// therefore both added, because neither one is in the snapshot.
		final EntityMBean[] entities = bean.getEnterpriseBeans().getEntities();
		if (m_cmpJars.length == 0) {
			m_cmpJars = new WeblogicRDBMSJarMBeanImpl[1];
			m_cmpJars[0] = new WeblogicRDBMSJarMBeanImpl();
			m_desc.setWeblogicRDBMSJar20MBeans(m_cmpJars);
		}
		for (int i = 0; i < beans.length; i++) {
			final EntityMBean newEntity = beans[i];
			boolean found = false;
			for (int j = 0; j < entities.length; j++) {
				final EnterpriseBeanMBean entity = entities[j];
				if (newEntity.getEJBClass().equals(entity.getEJBClass())) {
					found = true;
					break;
				}
			}
			if (!found) {
				initNewEntity(newEntity, init);
			}
		}
	}

	/**
	 * Adds the entity to the standard descriptor and its WebLogic entry to m_wlDesc. For a 2.0
	 * entity it also adds an RDBMS bean and the relations EJBInit finds against all entities now
	 * in the jar, then builds the models. The order matters. addEntity comes first so the new bean
	 * is among the entities searched. initRelationsXMLBeans writes the relations into the
	 * descriptor before addRelations builds their models.
	 */
	private void initNewEntity(final EntityMBean bean, final EJBInit init) {
		final EnterpriseBeansMBean enterpriseBeans = m_stdDesc.getEnterpriseBeans();
		final WeblogicRDBMSBeanMBean wlrdbmsBean;
		EJBRelationMBean[] relations;
		enterpriseBeans.addEntity(bean);
		final WeblogicEnterpriseBeanMBean wlDesc = init.getWLDesc(bean);
		m_wlDesc.addWeblogicEnterpriseBean(wlDesc);
		// This stays empty for a 1.1 entity, so no relation models are added for it.
		relations = new EJBRelationMBean[0];
		if (bean instanceof weblogic.management.descriptors.ejb20.EntityMBean) {
			final weblogic.management.descriptors.ejb20.EntityMBean entityBean = (weblogic.management.descriptors.ejb20.EntityMBean) bean;

			wlrdbmsBean = init.getWLRDBMSBean(entityBean);
			m_cmpJars[0].addWeblogicRDBMSBean(wlrdbmsBean);

			relations = init.getRelations(init.get20Entities(enterpriseBeans.getEntities()),
											entityBean, true);

			initRelationsXMLBeans(relations, init.get20Entities(enterpriseBeans.getEntities()), init);
		}
		addEntityCMBean(bean);

		inform(new StringBuffer("added new entity bean ").append(
						bean.getEJBName()).toString());

		if (relations.length > 0) {
			addRelations(relations);
			inform(new StringBuffer("added ").append(relations.length).append(
							" new relation(s) for entity bean ").append(
							bean.getEJBName()).toString());
		}
	}

	/**
	 * Same class-based check as for sessions. Each new message-driven bean goes into the standard
	 * descriptor, gets a WebLogic entry from EJBInit and a model, and is logged.
	 */
	private void initNewMessageDrivens(final MessageDrivenMBean[] beans,
			final EJBInit init, final weblogic.management.descriptors.ejb20.EJBJarMBean bean) {
		final weblogic.management.descriptors.ejb20.EnterpriseBeansMBean enterpriseBeans = bean.getEnterpriseBeans();
		final MessageDrivenMBean[] messageDrivens = enterpriseBeans.getMessageDrivens();
		for (int i = 0; i < beans.length; i++) {
			final MessageDrivenMBean newBean = beans[i];
			boolean found = false;
			for (int j = 0; j < messageDrivens.length; j++) {
				final MessageDrivenMBean currentBean = messageDrivens[j];
				if (newBean.getEJBClass().equals(currentBean.getEJBClass())) {
					found = true;
					break;
				}
			}
			if (!found) {
				enterpriseBeans.addMessageDriven(newBean);
				final WeblogicEnterpriseBeanMBean wlDesc = init.getWLDesc(newBean);
				m_wlDesc.addWeblogicEnterpriseBean(wlDesc);
				addMessageDrivenCMBean(newBean);
				inform(new StringBuffer("added new message driven bean ").append(
						newBean.getEJBName()).toString());
			}
		}
	}

	/**
	 * The existing sessions are copied before any addSession, so the given beans are compared only
	 * with the sessions present on entry.
	 */
	private void initNewSessions(final SessionMBean[] beans, final EJBInit init, final EJBJarMBean bean) {
		final EnterpriseBeansMBean enterpriseBeans = bean.getEnterpriseBeans();
		final SessionMBean[] sessions = enterpriseBeans.getSessions();
		final SessionMBean[] existingSessions = new SessionMBean[sessions.length];
		System.arraycopy(sessions, 0, existingSessions, 0, sessions.length);
		for (int i = 0; i < beans.length; i++) {
			final SessionMBean newBean = beans[i];
			boolean found = false;
			for (int j = 0; j < existingSessions.length; j++) {
				final SessionMBean currentBean = existingSessions[j];
				if (newBean.getEJBClass().equals(currentBean.getEJBClass())) {
					found = true;
					break;
				}
			}
			if (!found) {
				enterpriseBeans.addSession(newBean);
				final WeblogicEnterpriseBeanMBean wlDesc = init.getWLDesc(newBean);
				m_wlDesc.addWeblogicEnterpriseBean(wlDesc);
				addSessionCMBean(newBean);
				inform((new StringBuffer("added new session bean ")).append(
								newBean.getEJBName()).toString());
			}
		}
	}

	/**
	 * Rebuilds the relation models from the 2.0 descriptor's relationships, sorted by the relation
	 * comparator. An absent relationships element gives an empty array. For a 1.1 jar, m_relations
	 * stays null after disposeRelations.
	 */
	public void initRelations() {
		disposeRelations();
		final List list = new LinkedList();
		if (m_desc.getEJBJarMBean() instanceof weblogic.management.descriptors.ejb20.EJBJarMBean) {
			final RelationshipsMBean relationships = ((weblogic.management.descriptors.ejb20.EJBJarMBean) m_desc.getEJBJarMBean()).getRelationships();
			if (relationships != null) {
				verbose(m_fmt.getProcessingRelations());

				for (int i = 0; i < relationships.getEJBRelations().length; i++) {
					final BaseModel model = new RelationCMBean(this, relationships.getEJBRelations()[i].getEJBRelationName());
					model.addPropertyChangeListener(EJBJarCMBean.this);
					list.add(model);
				}
			}
			m_relations = new RelationCMBean[list.size()];
			final Iterator iterator = list.iterator();
			for (int i = 0; i < m_relations.length; i++) {
				m_relations[i] = (RelationCMBean) iterator.next();
			}
		}
		if (m_relations != null) {
			Arrays.sort(m_relations, RelationCMBean.getComparator());
		}
	}

	/**
	 * Adds the given relations to the standard descriptor and their
	 * WebLogic RDBMS relations to the first CMP jar.
	 */
	private void initRelationsXMLBeans(
			final EJBRelationMBean[] beans,
			final weblogic.management.descriptors.ejb20.EntityMBean[] entities, final EJBInit init) {
		// The relationships element is created only when there is something to add; with no beans
		// and no element, nothing is written to the standard descriptor.
		Debug.assertion(m_stdDesc20 != null);
		RelationshipsMBean relationships = m_stdDesc20.getRelationships();
		if ((relationships == null) && (beans.length > 0)) {
			relationships = new RelationshipsMBeanImpl();
			m_stdDesc20.setRelationships(relationships);
		}
		for (int i = 0; i < beans.length; i++) {
			relationships.addEJBRelation(beans[i]);
		}
		// EJBInit receives the RDBMS beans of every CMP jar, yet each WebLogic relation it returns
		// is added to the first jar only.
		final Collection collection = new ArrayList();
		for (int i = 0; i < m_cmpJars.length; i++) {
			collection.addAll(Arrays.asList(m_cmpJars[i].getWeblogicRDBMSBeans()));
		}
		final WeblogicRDBMSBeanMBean[] rdbmsBeans = new WeblogicRDBMSBeanMBean[collection.size()];
		final WeblogicRDBMSRelationMBean[] weblogicRelations =
				init.getWeblogicRelations(beans,
						(WeblogicRDBMSBeanMBean[]) collection.toArray(new WeblogicRDBMSBeanMBean[collection.size()])
				, entities);
		for (int i = 0; i < weblogicRelations.length; i++) {
			m_cmpJars[0].addWeblogicRDBMSRelation(weblogicRelations[i]);
		}
	}

	/**
	 * Creates an empty descriptor on first use, so the three load methods can fill the same
	 * object. A missing file becomes a LoadFailureException with a fixed message; any other
	 * exception is wrapped together with the descriptor path.
	 */
	public void loadStdDescriptor() throws LoadFailureException {
		if (m_desc == null) {
			m_desc = new EJBDescriptorMBeanImpl();
		}
		try {
			weblogic.ejb20.deployer.EJBDescriptorMBeanUtils.createStdDescriptorFromJarFile(
					m_desc, new FSVJF(getFS()), true);
			verbose("Loaded ejb-jar.xml");
		} catch (final java.io.FileNotFoundException e) {
			throw new LoadFailureException(
					"Unable to locate META-INF/ejb-jar.xml", getFS(),
					"META-INF/ejb-jar.xml");
		} catch (final Exception e) {
			throw new LoadFailureException(e, getFS(), "META-INF/ejb-jar.xml");
		}
	}

	/**
	 * Same pattern as loadStdDescriptor, reading the CMP RDBMS descriptors into m_desc.
	 */
	public void loadWLCMPDescriptor() throws LoadFailureException {
		if (m_desc == null) {
			m_desc = new EJBDescriptorMBeanImpl();
		}
		try {
			weblogic.ejb20.deployer.EJBDescriptorMBeanUtils.createCMPDescriptorFromJarFile(
					m_desc,
					new FSVJF(getFS()), true);
			verbose("Loaded CMP descriptor file(s)");
		} catch (final java.io.FileNotFoundException e) {
			throw new LoadFailureException(
					"Unable to locate META-INF/weblogic-cmp-rdbms-jar.xml", getFS(),
					"META-INF/weblogic-cmp-rdbms-jar.xml");
		} catch (final Exception e) {
			throw new LoadFailureException(e, getFS(), "META-INF/weblogic-cmp-rdbms-jar.xml");
		}
	}

	/**
	 * Same pattern as loadStdDescriptor, reading weblogic-ejb-jar.xml into m_desc.
	 */
	public void loadWLDescriptor() throws LoadFailureException {
		if (m_desc == null) {
			m_desc = new EJBDescriptorMBeanImpl();
		}
		try {
			weblogic.ejb20.deployer.EJBDescriptorMBeanUtils.createWLDescriptorFromJarFile(
					m_desc,
					new FSVJF(getFS()), true);
			verbose("Loaded weblogic-ejb-jar.xml");
		} catch (final java.io.FileNotFoundException e) {
			throw new LoadFailureException(
					"Unable to locate META-INF/weblogic-ejb-jar.xml", getFS(),
					"META-INF/weblogic-ejb-jar.xml");
		} catch (final Exception e) {
			throw new LoadFailureException(e, getFS(), "META-INF/weblogic-ejb-jar.xml");
		}
	}

	private static void logMessage(final String message) {
		System.out.println((new StringBuffer("[EJBJarCMBean] ")).append(message).toString());
	}

	/**
	 * A child's RelationDeleted event rebuilds all relation models from the descriptor before the
	 * event is forwarded, so the superclass's handling sees the rebuilt list.
	 */
	public void propertyChange(final PropertyChangeEvent e) {
		final String propertyName = e.getPropertyName();
		if ("RelationDeleted".equals(propertyName)) {
			initRelations();
		}
		super.propertyChange(e);
	}

	/**
	 * Matches the descriptor's beans against those EJBInit finds now, by EJB class. It drops
	 * vanished beans, adds new ones, reconciles relations and refreshes each entity model. Returns
	 * true when anything changed and marks the module modified without firing events. A 1.1 jar
	 * returns false at once, with only m_stdDesc cached.
	 */
	public boolean refresh() {
		boolean changed = false;
		m_stdDesc = m_desc.getEJBJarMBean();
		if (!(m_stdDesc instanceof weblogic.management.descriptors.ejb20.EJBJarMBean)) {
			verbose("Cannot refresh 1.1 EJBs");
			return changed;
		}
		m_stdDesc20 = (weblogic.management.descriptors.ejb20.EJBJarMBean) m_stdDesc;
		m_wlDesc = m_desc.getWeblogicEJBJarMBean();
		// A missing WebLogic descriptor is created so that new beans have somewhere to receive
		// their WebLogic entries.
		if (m_wlDesc == null) {
			m_wlDesc = new WeblogicEJBJarMBeanImpl();
			m_desc.setWeblogicEJBJarMBean(m_wlDesc);
		}
		m_cmpJars = m_desc.getWeblogicRDBMSJar20MBeans();
		final EJBInit init = new EJBInit(getFS());
		init.setProgressListener(getProgressListener());
		MainApp.getInstance();
		// The debug option turns verbose on and silent mode off. An absent option parses as false,
		// giving a quiet, silent EJBInit.
		init.setVerbose(Boolean.valueOf(App.getOptions().getProperty("debug"))
				.booleanValue());
		MainApp.getInstance();
		init.setSilentMode(!Boolean.valueOf(
				App.getOptions().getProperty("debug")).booleanValue());
		EnterpriseBeansMBean stdBeans = m_stdDesc.getEnterpriseBeans();
		final EnterpriseBeanMBean[] currentBeans;
		final EnterpriseBeanMBean[] newBeans;
		WeblogicEnterpriseBeanMBean descBean;
		currentBeans = CompositeMBeanDescriptor.getEnterpriseBeans(m_stdDesc);
		// The descriptor's bean list read above is replaced here by the beans EJBInit finds in the
		// module.
		stdBeans = init.getStdBeans();
		// Wrapping the found beans in a throwaway jar lets
		// CompositeMBeanDescriptor.getEnterpriseBeans flatten them the same way as the current
		// descriptor.
		final EJBJarMBean bean = new EJBJarMBeanImpl();
		bean.setEnterpriseBeans(stdBeans);
		newBeans = CompositeMBeanDescriptor.getEnterpriseBeans(bean);
		// A current bean is a removal candidate only when no found bean has the same EJB class.
		for (int i = 0; i < currentBeans.length; i++) {
			EnterpriseBeanMBean newBean = null;
			boolean found = false;
			final EnterpriseBeanMBean currentBean = currentBeans[i];
			descBean = null;
			for (int j = 0; j < newBeans.length; j++) {
				if (newBeans[j].getEJBClass().equals(currentBean.getEJBClass())) {
					found = true;
					newBean = newBeans[j];
					break;
				}
			}
			if (!found) {
				// only drop beans whose class can no longer be loaded
				if (init.getModuleClass(currentBean.getEJBClass()) == null && removeBean(currentBean)) {
					inform((new StringBuffer("removing ")).append(
							currentBean.getEJBName()).append(
							" from descriptors as it is no ").append(
							"longer present").toString());
					changed = true;
					setModifiedNoEvent(true);
				}
			}
		}
		final EnterpriseBeansMBean descBeans = m_stdDesc.getEnterpriseBeans();
		EntityMBean[] beans = new EntityMBean[0];
		// New beans are detected by count: EJBInit must find more of a kind than the descriptor
		// holds, for example 3 entities found against 2 described. initNewEntities then adds those
		// whose class is missing.
		if (stdBeans.getEntities().length > descBeans.getEntities().length) {
			initNewEntities(stdBeans.getEntities(), init, m_stdDesc);
			changed = true;
			setModifiedNoEvent(true);
		}
		if (stdBeans.getSessions().length > descBeans.getSessions().length) {
			initNewSessions(stdBeans.getSessions(), init, m_stdDesc);
			changed = true;
			setModifiedNoEvent(true);
		}
		if (descBeans instanceof weblogic.management.descriptors.ejb20.EnterpriseBeansMBean) {
			final weblogic.management.descriptors.ejb20.EnterpriseBeansMBean descEnterpriseBeans =
					(weblogic.management.descriptors.ejb20.EnterpriseBeansMBean) descBeans;
			final weblogic.management.descriptors.ejb20.EnterpriseBeansMBean newEnterpriseBeans =
					(weblogic.management.descriptors.ejb20.EnterpriseBeansMBean) stdBeans;
			if (newEnterpriseBeans.getMessageDrivens().length > descEnterpriseBeans.getMessageDrivens().length) {
				initNewMessageDrivens(newEnterpriseBeans.getMessageDrivens(), init,
						(weblogic.management.descriptors.ejb20.EJBJarMBean) m_stdDesc);
				changed = true;
				setModifiedNoEvent(true);
			}
		}
		// Relations are reconciled after the additions, against the entities now in the
		// descriptor; the copy into a 2.0 entity array is what refreshRelations takes.
		if (m_stdDesc20 != null) {
			final EntityMBean[] entities = descBeans.getEntities();
			final weblogic.management.descriptors.ejb20.EntityMBean[] entityCopy = new weblogic.management.descriptors.ejb20.EntityMBean[entities.length];
			System.arraycopy(entities, 0, entityCopy, 0, entities.length);
			if (refreshRelations(entityCopy, m_stdDesc20, init)) {
				changed = true;
				setModifiedNoEvent(true);
			}
		}
		// Each entity model refreshes itself last, using the jar's progress listener.
		for (int i = 0; i < m_entityBeans.length; i++) {
			m_entityBeans[i].setProgressListener(getProgressListener());
			if (m_entityBeans[i].refresh()) {
				changed = true;
				setModifiedNoEvent(true);
			}
		}
		return changed;
	}

	/**
	 * Removes relations whose CMR fields no longer exist and adds relations
	 * newly found between each pair of entities. CMR fields are matched by
	 * name only.
	 */
	private boolean refreshRelations(final weblogic.management.descriptors.ejb20.EntityMBean[] beans,
			final weblogic.management.descriptors.ejb20.EJBJarMBean bean, final EJBInit init) {
		boolean changed = false;
		final RelationshipsMBean relationships = bean.getRelationships();
		EJBRelationMBean[] relationArray = new EJBRelationMBean[0];
		if (relationships != null) {
			relationArray = relationships.getEJBRelations();
		}
		// list holds the descriptor's relations for the existing-relation lookups and is re-read
		// after each removal. relationArray is what getNewRelations treats as existing, and it is
		// re-read after each addition.
		List list = Arrays.asList(relationArray);
		// Each entity is paired with every entity still in collection, itself included. Removing
		// it after its pass visits each unordered pair once: for A, B, C that is AA, AB, AC, BB,
		// BC and CC.
		final Collection collection = new ArrayList(Arrays.asList(beans));
		for (int i = 0; i < beans.length; i++) {
			final weblogic.management.descriptors.ejb20.EntityMBean entity = beans[i];
			final Iterator j = collection.iterator();
			while (j.hasNext()) {
				final weblogic.management.descriptors.ejb20.EntityMBean other = (weblogic.management.descriptors.ejb20.EntityMBean) j.next();
				EJBRelationMBean[] existingRelations = null;
				existingRelations = init.getExistingRelations(list, entity, other);
				CMRFieldMBean[] cmrFields = new CMRFieldMBean[0];
				// CMR fields are gathered in both directions, entity to other and other to entity,
				// and only when the pair already has relations to check.
				if (existingRelations.length > 0) {
					final Collection collection1 = new ArrayList();
					collection1.addAll(Arrays.asList(
									init.findCMRFields(entity, other, false)));
					collection1.addAll(Arrays.asList(
									init.findCMRFields(other, entity, false)));
					cmrFields = (CMRFieldMBean[]) collection1.toArray(new CMRFieldMBean[collection1.size()]);
				}
				for (int k = 0; k < existingRelations.length; k++) {
					final EJBRelationMBean existingRelation = existingRelations[k];
					final EJBRelationshipRoleMBean[] ejbRelationshipRoles = existingRelation.getEJBRelationshipRoles();
					for (int l = 0; l < ejbRelationshipRoles.length; l++) {
						final EJBRelationshipRoleMBean ejbRelationshipRole = ejbRelationshipRoles[l];
						final CMRFieldMBean cmrField =
								ejbRelationshipRole.getCMRField();
						// Only roles whose CMR field has no field type are checked against the
						// gathered fields; a role carrying a type is never removed here.
						if ((cmrField != null) && (cmrField.getCMRFieldType() == null)) {
							boolean found = false;
							final String cmrFieldName = cmrField.getCMRFieldName();
							for (int m = 0; m < cmrFields.length; m++) {
								if ((cmrFields[m].getCMRFieldType() == null) && cmrFields[m].getCMRFieldName().equals(cmrFieldName)) {
									// candidate found
									found = true;
									break;
								}
							}
							if (!found) {
								// remove the stale relation
								removeRelation(existingRelation.getEJBRelationName());
								inform(new StringBuffer("Removed relation ").append(
										existingRelation.getEJBRelationName()).toString());
								changed = true;
								if (bean.getRelationships() != null) {
									list = Arrays.asList(bean.getRelationships().getEJBRelations());
								} else {
									list = Arrays.asList(new EJBRelationMBean[0]);
								}
								// Once the relation is removed, its remaining roles need no check.
								break;
							}
						}
					}
				}

				final Collection filteredRelations = new ArrayList();
				final EJBRelationMBean[] newRelations =
						init.getNewRelations(entity, other, relationArray, false);
				// drop relations that lack a CMR field on both roles
				for (int k = 0; k < newRelations.length; k++) {
					// Counts the roles whose CMR field has a name. A relation with fewer than two,
					// for example 1, goes to filteredRelations and is not added.
					int count = 0;
					final EJBRelationshipRoleMBean[] ejbRelationshipRoles = newRelations[k].getEJBRelationshipRoles();
					for (int l = 0; l < ejbRelationshipRoles.length; l++) {
						final CMRFieldMBean field = ejbRelationshipRoles[l].getCMRField();
						if ((field != null) && (field.getCMRFieldName() != null)) {
							count++;
						}
					}
					if (count < 2) {
						filteredRelations.add(newRelations[k]);
					}
				}
				// The filtered relations are subtracted from all new relations by equals, leaving
				// only those with named fields on two roles.
				final Collection relationsToAdd = new ArrayList(Arrays.asList(newRelations));
				relationsToAdd.removeAll(filteredRelations);
				final EJBRelationMBean[] toAdd = (EJBRelationMBean[]) relationsToAdd.toArray(
						new EJBRelationMBean[relationsToAdd.size()]);
				if (toAdd.length > 0) {
					// The descriptor is updated first. relationArray is then re-read so later
					// pairs do not propose the same relations again, and models are built last.
					initRelationsXMLBeans(toAdd, beans, init);
					relationArray = bean.getRelationships().getEJBRelations();
					addRelations(toAdd);
					inform((new StringBuffer("added ")).append(toAdd.length).append(
							" new relation(s) for entity bean ").append(
							entity.getEJBName()).toString());
					changed = true;
				}
			}
			collection.remove(entity);
		}
		return changed;
	}

	/**
	 * Matches a model by EJB name, because the descriptor bean may be a different object from the
	 * model's. It deletes the model, stops listening to it, clears ejb-links to it in every bean,
	 * records the descriptor bean, and rebuilds the right array without it. Only the first match
	 * is removed; without a match, false is returned and the arrays stay unchanged.
	 */
	public boolean removeBean(final EnterpriseBeanMBean bean) {
		final BaseEJBCMBean[] beans = new BaseEJBCMBean[m_entityBeans.length
		                                                + m_sessionBeans.length
		                                                + m_messageDrivenBeans.length];
		Vector v = new Vector();
		v.addAll(Arrays.asList(m_entityBeans));
		v.addAll(Arrays.asList(m_sessionBeans));
		v.addAll(Arrays.asList(m_messageDrivenBeans));
		v.copyInto(beans);
		boolean removed = false;
		final String ejbName = bean.getEJBName();
		BaseEJBCMBean cmBean = null;
		for (int i = 0; i < beans.length; i++) {
			final String ejbName2 = beans[i].getEJBName();
			if (ejbName.equals(ejbName2)) {
				beans[i].delete();
				beans[i].removePropertyChangeListener(this);
				cmBean = beans[i];
				removeReferences(ejbName2);
				m_removedBeans.add(bean);
				removed = true;
				break;
			}
		}
		if (cmBean instanceof EntityCMBean) {
			// removeObjectFromArray returns an Object array, so its contents are copied into a
			// correctly typed array of the same length.
			final Object[] remaining = removeObjectFromArray(cmBean, m_entityBeans);
			m_entityBeans = new EntityCMBean[remaining.length];
			System.arraycopy(remaining, 0, m_entityBeans, 0, remaining.length);
		} else if (cmBean instanceof SessionCMBean) {
			final Object[] remaining = removeObjectFromArray(cmBean, m_sessionBeans);
			m_sessionBeans = new SessionCMBean[remaining.length];
			System.arraycopy(remaining, 0, m_sessionBeans, 0, remaining.length);
		} else if (cmBean instanceof MessageDrivenCMBean) {
			final Object[] remaining = removeObjectFromArray(cmBean, m_messageDrivenBeans);
			m_messageDrivenBeans = new MessageDrivenCMBean[remaining.length];
			System.arraycopy(remaining, 0, m_messageDrivenBeans, 0, remaining.length);
		}
		return removed;
	}

	/**
	 * Calls onDelete on every EJB ref and local ref, in any bean, whose ejb-link equals beanName;
	 * refs without a link are skipped. removeBean calls this before taking the bean out of the
	 * arrays, so the removed bean's own refs are visited too.
	 */
	private void removeReferences(final String beanName) {
		EJBLocalRefCMBean[] localRefs = null;
		EJBRefCMBean[] refs = null;
		final BaseEJBCMBean[] beans = new BaseEJBCMBean[m_entityBeans.length
		                                                + m_sessionBeans.length
		                                                + m_messageDrivenBeans.length];
		Vector v = new Vector();
		v.addAll(Arrays.asList(m_entityBeans));
		v.addAll(Arrays.asList(m_sessionBeans));
		v.addAll(Arrays.asList(m_messageDrivenBeans));
		v.copyInto(beans);
		for (int i = 0; i < beans.length; i++) {
			refs = beans[i].getEJBRefs();
			for (int j = 0; j < refs.length; j++) {
				final String ejbLink = refs[j].getEJBLink();
				if ((ejbLink == null) || (!ejbLink.equals(beanName))) {
					continue;
				}
				refs[j].onDelete();
			}
			localRefs = beans[i].getEJBLocalRefs();
			for (int j = 0; j < localRefs.length; j++) {
				final String ejbLink = localRefs[j].getEJBLink();
				if ((ejbLink == null) || (!ejbLink.equals(beanName))) {
					continue;
				}
				localRefs[j].onDelete();
			}
		}
	}

	/**
	 * Looks the model up by name without creating one, then removes it.
	 */
	public void removeRelation(final String relationName) {
		removeRelation(findRelation(relationName, false));
	}

	/**
	 * Removes the relation from three places in turn. First the standard descriptor's
	 * relationships, dropping the element when it held the last one. Then the WebLogic RDBMS
	 * relation in the CMP jar that holds it. Then m_relations. Finally fires RelationDeleted.
	 */
	public void removeRelation(final IRelationBean bean) {
		final String relationName = bean.getRelationName();
		final weblogic.management.descriptors.ejb20.EJBJarMBean ejbJarMBean =
				(weblogic.management.descriptors.ejb20.EJBJarMBean) getEJBDescriptor().getEJBJarMBean();
		final EJBRelationMBean[] ejbRelations = ejbJarMBean.getRelationships().getEJBRelations();
		// Entries before the match are copied, then the rest shift left one slot. Removing b from
		// [a, b, c]: a is copied, b is found at 1, remaining[1] becomes c, giving [a, c]. The
		// assertion checks the name existed.
		final EJBRelationMBean[] remaining = new EJBRelationMBean[ejbRelations.length - 1];
		int i = 0;
		boolean found = false;
		while (i < ejbRelations.length && !found) {
			if (!ejbRelations[i].getEJBRelationName().equals(relationName)) {
				remaining[i] = ejbRelations[i];
				i++;
			} else {
				found = true;
			}
		}
		Debug.assertion(found,
				(new StringBuffer("Couldn't find relation named ")).append(
						relationName).toString());
		for (; i < ejbRelations.length - 1; i++) {
			remaining[i] = ejbRelations[i + 1];
		}
		if (remaining.length > 0) {
			// A fresh relationships object replaces the old one rather than editing it in place.
			ejbJarMBean.setRelationships(new RelationshipsMBeanImpl());
			ejbJarMBean.getRelationships().setEJBRelations(remaining);
		} else {
			ejbJarMBean.setRelationships(null);
		}

		final weblogic.management.descriptors.cmp20.WeblogicRDBMSJarMBean wlJarMBean =
				RelationUtils.findJarThatContainsRelation(relationName, getEJBDescriptor());
		wlJarMBean.removeWeblogicRDBMSRelation(RelationUtils.findWlRelationMBean(relationName, getEJBDescriptor(), false));

		// The same copy-and-shift is applied to the relation models, giving an array one shorter.
		final RelationCMBean[] remainingCM = new RelationCMBean[m_relations.length - 1];
		int j = 0;
		boolean foundCM = false;
		while (j < m_relations.length && !foundCM) {
			if (!m_relations[j].getRelationName().equals(relationName)) {
				remainingCM[j] = m_relations[j];
				j++;
			} else {
				foundCM = true;
			}
		}
		Debug.assertion(foundCM);
		for (; j < m_relations.length - 1; j++) {
			remainingCM[j] = m_relations[j + 1];
		}
		m_relations = remainingCM;
		firePropertyChange("RelationDeleted", relationName, null);
	}

	/**
	 * Writes the descriptors into the FS, saves the FS, then clears modified and fires
	 * module-saved. A failing write or save throws before modified is cleared.
	 */
	public void save() throws IOException {
		writeDescriptors();
		getFS().save();
		setModified(false);
		firePropertyChange("module-saved", null, getName());
	}

	/**
	 * Applies the flag to every 1.1 and 2.0 RDBMS jar. The event's old value is the any-jar result
	 * read before the change.
	 */
	public void setCreateDefaultDBMSTables(final boolean createDefault) {
		final Boolean oldValue = new Boolean(getCreateDefaultDBMSTables());
		final weblogic.management.descriptors.cmp11.WeblogicRDBMSJarMBean[] weblogicRDBMSJarMBeans =
				m_desc.getWeblogicRDBMSJarMBeans();
		for (int i = 0; i < weblogicRDBMSJarMBeans.length; i++) {
			weblogicRDBMSJarMBeans[i].setCreateDefaultDBMSTables(
					createDefault);
		}
		final WeblogicRDBMSJarMBean[] weblogicRDBMSJar20MBeans =
				m_desc.getWeblogicRDBMSJar20MBeans();
		for (int i = 0; i < weblogicRDBMSJar20MBeans.length; i++) {
			weblogicRDBMSJar20MBeans[i].setCreateDefaultDBMSTables(createDefault);
		}
		firePropertyChange(CREATE_DEFAULT_DBMS_TABLES, oldValue,
				new Boolean(createDefault));
	}

	/**
	 * Existing bean models are dropped before initBeans rebuilds them, and a load failure is
	 * printed and then rethrown as an unchecked exception.
	 */
	public void setDescriptor(final TopLevelDescriptorMBean desc) {
		// The descriptor is swapped and the module is marked modified before the models are
		// rebuilt.
		Debug.assertion(desc instanceof EJBDescriptorMBean);
		m_desc = (EJBDescriptorMBean) desc;
		setModified(true);
		final BaseEJBCMBean[] oldBeans = getBeans();
		for (int i = 0; i < oldBeans.length; i++) {
			oldBeans[i].removePropertyChangeListener(this);
		}
		m_entityBeans = new EntityCMBean[0];
		m_sessionBeans = new SessionCMBean[0];
		m_messageDrivenBeans = new MessageDrivenCMBean[0];
		try {
			initBeans();
		} catch (final Exception e) {
			e.printStackTrace();
			throw new IllegalArgumentException(e.toString());
		}
	}

	/**
	 * The old value is read before the write so the event carries both values.
	 */
	public void setEJBClientJar(final String clientJar) {
		final String ejbClientJar = getEJBClientJar();
		m_desc.getEJBJarMBean().setEJBClientJar(clientJar);
		firePropertyChange("<ejb-client-jar>", ejbClientJar, clientJar);
	}

	/**
	 * The parameter shadows the field, hence the this-qualified assignment. Enabling sets
	 * call-by-reference to true and check-exists-on-method and include-updates to false on every
	 * entity and finder; disabling reverses all three. A text listing each new value is sent with
	 * the old and new flags in one event object.
	 */
	public void setEnablePerformanceSettings(
			final boolean m_enablePerformanceSettings) {
		final boolean enablePerformanceSettings = getEnablePerformanceSettings();
		this.m_enablePerformanceSettings = m_enablePerformanceSettings;
		final StringBuffer buffer =
				new StringBuffer(
				(new StringBuffer("\n")).append(m_fmt.getEnablePerformanceSettings()).append("\n").toString());
		final EntityCMBean[] entityBeans = getEntityBeans();
		for (int i = 0; i < entityBeans.length; i++) {
			buffer.append((new StringBuffer("  [")).append(entityBeans[i].getEJBName()).append("] enable-call-by-reference = ").append(
									m_enablePerformanceSettings).append("\n").toString());
			entityBeans[i].setCallByReference(m_enablePerformanceSettings);
			buffer.append((new StringBuffer("  [")).append(entityBeans[i].getEJBName()).append("] check-exists-on-methods = ").append(
									!m_enablePerformanceSettings).append("\n").toString());
			entityBeans[i].setCheckExistsOnMethod(!m_enablePerformanceSettings);
			final FinderCMBean[] finders = entityBeans[i].getFinders();
			for (int j = 0; j < finders.length; j++) {
				buffer.append((new StringBuffer("     ")).append(finders[j].getEJBMethod().getMethodName()).append("()").append(
										" include-updates = ").append(
										!m_enablePerformanceSettings).append(
										"\n").toString());
				finders[j].setIncludeUpdates(new Boolean(!m_enablePerformanceSettings));
			}
		}
		final SessionCMBean[] sessionBeans = getSessionBeans();
		for (int i = 0; i < sessionBeans.length; i++) {
		}
		final MessageDrivenCMBean[] messageDrivenBeans = getMessageDrivenBeans();
		for (int i = 0; i < messageDrivenBeans.length; i++) {
		}
		firePropertyChange(
			new EJBJarCMBeanClosure(buffer, this, "EnablePerformanceSettings",
				new Boolean(enablePerformanceSettings),
				new Boolean(m_enablePerformanceSettings)
		));
	}

	public void setRelations(final RelationCMBean[] array) {
	}

	/**
	 * The security model is created first and listened to like the other children. Descriptors are
	 * loaded only when no constructor supplied one, in standard, WebLogic, CMP order, and
	 * initBeans then builds the models.
	 */
	public void setup() throws LoadFailureException {
		m_security = new SecurityCMBean(this);
		m_security.addPropertyChangeListener(this);
		if (m_desc == null) {
			loadStdDescriptor();
			loadWLDescriptor();
			loadWLCMPDescriptor();
		}
		initBeans();
	}

	/**
	 * One buffer is reused and reset after each put, so every file receives only its own
	 * descriptor. The cast requires m_desc to be an EJBDescriptorMBeanImpl, and the local variable
	 * shadows the field. The RDBMS maps give each jar bean's file name; 1.1 names are also logged
	 * to standard output.
	 */
	public void writeDescriptors() throws IOException {
		final FS fs = getFS();
		final ByteArrayOutputStream stream = new ByteArrayOutputStream();
		final EJBDescriptorMBeanImpl m_desc = (EJBDescriptorMBeanImpl) EJBJarCMBean.this.m_desc;
		m_desc.persistEJBJarDescriptor(stream, false);
		fs.put("META-INF/ejb-jar.xml", stream.toByteArray());
		stream.reset();
		m_desc.persistWLEJBJarDescriptor(stream, false);
		fs.put("META-INF/weblogic-ejb-jar.xml", stream.toByteArray());
		stream.reset();
		final Map map = m_desc.get11RDBMSDescriptorMap();
		for (final Iterator iterator = map.keySet().iterator(); iterator.hasNext();) {
			final weblogic.management.descriptors.cmp11.WeblogicRDBMSJarMBean bean = (weblogic.management.descriptors.cmp11.WeblogicRDBMSJarMBean) iterator.next();
			final String fileName = (String) map.get(bean);
			m_desc.persist11RDBMSJarDescriptor(stream, bean, true);
			logMessage((new StringBuffer("WriteDD(): would put 1.1 CMP filename '")).append(fileName).append("'").toString());
			fs.put(fileName, stream.toByteArray());
			stream.reset();
		}
		final Map map1 = m_desc.get20RDBMSDescriptorMap();
		for (final Iterator iterator = map1.keySet().iterator(); iterator.hasNext();) {
			final WeblogicRDBMSJarMBean bean = (WeblogicRDBMSJarMBean) iterator.next();
			final String fileName = (String) map1.get(bean);
			m_desc.persist20RDBMSJarDescriptor(stream, bean, true);
			fs.put(fileName, stream.toByteArray());
			stream.reset();
		}
	}

}
