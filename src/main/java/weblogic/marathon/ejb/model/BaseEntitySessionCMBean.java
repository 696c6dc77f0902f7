package weblogic.marathon.ejb.model;

import weblogic.ejb20.deployer.CompositeMBeanDescriptor;
import weblogic.management.descriptors.ejb11.EntityMBean;
import weblogic.management.descriptors.ejb11.SessionMBean;
import weblogic.marathon.model.EJBJarCMBean;
import weblogic.marathon.utils.UIUtils;
import weblogic.utils.Debug;

/**
 * Base composite mbean for EJB Entity and Session mbeans
 */
public class BaseEntitySessionCMBean extends BaseEJBCMBean {
    // -----------------------------------------------------------------------------------
    //
    // Statics
    //
    public static final String REMOTE_CLASS = "<remote>";
    /**
     * Each constant is the property name sent with firePropertyChange when the matching class name
     * is set; listeners must compare against these strings.
     */
    public static final String LOCAL_CLASS = "<local>";
    public static final String REMOTE_HOME_CLASS = "<remote-home>";
    public static final String LOCAL_HOME_CLASS = "<local-home>";

    // -----------------------------------------------------------------------------------
    //
    // Private data members
    //
    private EntityMBean m_entity;
	/**
	 * Exactly one of m_entity and m_session is non-null after construction; every accessor picks
	 * the branch by testing m_entity against null.
	 */
	private SessionMBean m_session;

	// -----------------------------------------------------------------------------------
	//
	// Ctor
	//
    public BaseEntitySessionCMBean(CompositeMBeanDescriptor descriptor, EJBJarCMBean parent) {
	    super(descriptor, parent);

		m_entity = null;
		m_session = null;

	    // The descriptor's bean type is read through isSession() and isEntity() in the base class,
	    // so the assertion must follow the super call.
	    Debug.assertion(descriptor != null);
	    Debug.assertion(isSession() || isEntity());

		// Anything that is not an entity is cast to SessionMBean, relying on the assertion above;
		// a descriptor of another bean kind would fail here with a ClassCastException.
		if (isEntity()) {
			m_entity = (EntityMBean) descriptor.getBean();
		}
		else {
			m_session = (SessionMBean) descriptor.getBean();
		}
	}

    /**
     * Get the local class name of the bean - applicable for 2.0 beans, defaults to null for 1.1 beans
     * @return class name
     */
    public String getLocalClassName() {
		// Stays null for a 1.1 descriptor, since only the ejb20 interface declares getLocal.
		String className = null;

		if (m_entity != null ) {
			if (m_entity instanceof weblogic.management.descriptors.ejb20.EntityMBean) {
				className = ((weblogic.management.descriptors.ejb20.EntityMBean)m_entity).getLocal();
			}
		}
		else {
			// The session branch assumes m_session is set whenever m_entity is null; an instanceof
			// test on null is simply false, so a null here yields null rather than an exception.
			if (m_session instanceof weblogic.management.descriptors.ejb20.SessionMBean) {
				className = ((weblogic.management.descriptors.ejb20.SessionMBean)m_session).getLocal();
			}
		}
		return className;
    }

    /**
     * Get the local home class name of the bean - applicable for 2.0 beans, defaults to null for 1.1 beans
     * @return local home class name
     */
    public String getLocalHomeClassName() {
		String className = null;

		if (m_entity != null ) {
			if (m_entity instanceof weblogic.management.descriptors.ejb20.EntityMBean) {
				className = ((weblogic.management.descriptors.ejb20.EntityMBean)m_entity).getLocalHome();
			}
		}
		else {
			if (m_session instanceof weblogic.management.descriptors.ejb20.SessionMBean) {
				className = ((weblogic.management.descriptors.ejb20.SessionMBean)m_session).getLocalHome();
			}
		}
		return className;
    }

    /**
     * Get the remote class name of the bean
     * @return class name
     */
    public String getRemoteClassName() {
		// Remote and home names exist on both 1.1 and 2.0 descriptors, so no version check is
		// needed here.
		if (m_entity != null ) {
			return m_entity.getRemote();
		}
		else {
			return m_session.getRemote();
		}
    }

    /**
     * Get the home class name of the bean
     * @return home class name
     */
    public String getRemoteHomeClassName() {
		if (m_entity != null) {
			return m_entity.getHome();
		}
		else {
			return m_session.getHome();
		}
    }

    /**
     * Is this a 2.0 bean?
     * @return true if 2.0, false otherwise
     */
    public boolean isEJB20() {
		boolean ejb20 = false;

		if (m_entity != null ) {
			if (m_entity instanceof weblogic.management.descriptors.ejb20.EntityMBean) {
				ejb20 = true;
			}
		}
		else if (m_session != null ) {
			if (m_session instanceof weblogic.management.descriptors.ejb20.SessionMBean) {
				ejb20 = true;
			}
		}
		return ejb20;
    }

	/**
	 * Turns "" into null so that a cleared field is stored as absent, not as an empty value.
	 */
	private String normalize(final String classname) {
		// if class name is an empty string, we'll save it as null - looks cleaner in the XML
		String val = classname;
		if(UIUtils.isEmptyString(val)) {
			val = null;
		}
		return val;
	}

    /**
     * Set the local class name of the 2.0 bean
     * @param className local class name
     */
    public void setLocalClassName(String className) {
		String oldName = null;
		// Normalized before comparison, so the event reports null rather than "" as the new value.
		className = normalize(className);

		// On a 1.1 bean nothing is stored and no event fires; the call is silently ignored.
		if (m_entity != null ) {
			if (m_entity instanceof weblogic.management.descriptors.ejb20.EntityMBean) {
				weblogic.management.descriptors.ejb20.EntityMBean nt = (weblogic.management.descriptors.ejb20.EntityMBean)m_entity;
				oldName = nt.getLocal();
				nt.setLocal(className);
				firePropertyChange(LOCAL_CLASS, oldName, className);
			}
		}
		else {
			if (m_session instanceof weblogic.management.descriptors.ejb20.SessionMBean) {
				weblogic.management.descriptors.ejb20.SessionMBean nt = (weblogic.management.descriptors.ejb20.SessionMBean)m_session;
				oldName = nt.getLocal();
				nt.setLocal(className);
				firePropertyChange(LOCAL_CLASS, oldName, className);
			}
		}
    }

    /**
     * Set the local home class name of the 2.0 bean
     * @param className local home class name
     */
    public void setLocalHomeClassName(String className) {
		String oldName = null;
		className = normalize(className);

		if (m_entity != null ) {
			if (m_entity instanceof weblogic.management.descriptors.ejb20.EntityMBean) {
				weblogic.management.descriptors.ejb20.EntityMBean nt = (weblogic.management.descriptors.ejb20.EntityMBean)m_entity;
				oldName = nt.getLocalHome();
				nt.setLocalHome(className);
				firePropertyChange(LOCAL_HOME_CLASS, oldName, className);
			}
		}
		else {
			if (m_session instanceof weblogic.management.descriptors.ejb20.SessionMBean) {
				weblogic.management.descriptors.ejb20.SessionMBean nt = (weblogic.management.descriptors.ejb20.SessionMBean)m_session;
				oldName = nt.getLocalHome();
				nt.setLocalHome(className);
				firePropertyChange(LOCAL_HOME_CLASS, oldName, className);
			}
		}

    }

    /**
     * Set the remote class name of the bean
     * @param className remote class name
     */
    public void setRemoteClassName(String className) {
		String oldName = null;
		className = normalize(className);

		if (m_entity != null) {
			oldName = m_entity.getRemote();
			m_entity.setRemote(className);
		}
		else {
			oldName = m_session.getRemote();
			m_session.setRemote(className);
		}

		// Fires even when the old and new names are equal; the base class decides whether
		// listeners are notified.
		firePropertyChange(REMOTE_CLASS, oldName, className);
    }

    /**
     * Set the home class name of the bean
     * @param className home class name
     */
    public void setRemoteHomeClassName(String className) {
		className = normalize(className);

		if (m_entity != null ) {
			String oldName = m_entity.getHome();
			m_entity.setHome(className);
			firePropertyChange(REMOTE_HOME_CLASS, oldName, className);
		}
		else {
			String oldName = m_session.getHome();
			m_session.setHome(className);
			firePropertyChange(REMOTE_HOME_CLASS, oldName, className);
		}
    }
}
