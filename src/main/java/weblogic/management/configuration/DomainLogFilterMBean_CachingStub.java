/*
 * Wraps a DomainLogFilterMBean so that reads of the filter's severity level, subsystem names and
 * user ids, along with the common bean attributes, are served from fields filled on first use.
 * Each cached value is paired with a flag. A getter calls the wrapped bean only while the flag is
 * false, and a typed setter writes through and then caches the value it passed. handleNotification
 * clears all flags on any AttributeChangeNotification from the wrapped bean. Name-based access,
 * invoke and the registration callbacks go straight through, and serialization hands out the
 * wrapped bean rather than the stub.
 */
package weblogic.management.configuration;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.Set;

import javax.management.Attribute;
import javax.management.AttributeChangeNotification;
import javax.management.AttributeList;
import javax.management.AttributeNotFoundException;
import javax.management.InvalidAttributeValueException;
import javax.management.ListenerNotFoundException;
import javax.management.MBeanException;
import javax.management.MBeanInfo;
import javax.management.MBeanNotificationInfo;
import javax.management.MBeanServer;
import javax.management.Notification;
import javax.management.NotificationFilter;
import javax.management.NotificationListener;
import javax.management.ObjectName;
import javax.management.ReflectionException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import weblogic.management.DistributedManagementException;
import weblogic.management.ManagementException;
import weblogic.management.RemoteMBeanServer;
import weblogic.management.WebLogicMBean;
import weblogic.management.WebLogicObjectName;
import weblogic.management.internal.CachingStub;

/**
 * Serves both as the DomainLogFilterMBean view given to callers and as the listener that the
 * constructor subscribes to the wrapped bean.
 */
public final class DomainLogFilterMBean_CachingStub
	implements CachingStub, DomainLogFilterMBean, NotificationListener, Serializable
{
    //
    // Member variables
    //
	private static final long serialVersionUID = -2550435810183014303L;

	/**
	 * The only link to the real filter; every getter miss, setter and pass-through call lands
	 * here.
	 */
	private DomainLogFilterMBean delegate;

	private boolean cachingDisabledIsCached = false;
	private boolean cachingDisabled;
	private boolean mBeanInfoIsCached = false;
	private MBeanInfo mBeanInfo;
	private boolean nameIsCached = false;
	private String name;
	private boolean notesIsCached = false;
	private String notes;
	private boolean notificationInfoIsCached = false;
	private MBeanNotificationInfo[] notificationInfo;
	private boolean objectNameIsCached = false;
	private WebLogicObjectName objectName;
	private boolean parentIsCached = false;
	private WebLogicMBean parent;
	private boolean persistenceEnabledIsCached = false;
	private boolean persistenceEnabled;
	private boolean registeredIsCached = false;
	private boolean registered;
	private boolean setFieldsIsCached = false;
	private Set setFields;
	/**
	 * Holds the level as last fetched or set. When callers use the interface constants, the value
	 * is one of those, such as WARNING (0x0020). The stub itself checks nothing, so any int the
	 * wrapped bean accepts through setSeverityLevel is cached as given.
	 */
	private boolean severityLevelIsCached = false;
	private int severityLevel;
	/**
	 * Both string arrays are cached by reference. Repeated getSubsystemNames or getUserIds calls
	 * return the same array until the cache is cleared, and the setters keep the caller's array,
	 * so edits to it by either side change what later reads return.
	 */
	private boolean subsystemNamesIsCached = false;
	private String[] subsystemNames;
	private boolean typeIsCached = false;
	private String type;
	private boolean userIdsIsCached = false;
	private String[] userIds;

    //
    // Constructor
    //
    public DomainLogFilterMBean_CachingStub(DomainLogFilterMBean 
		p,
		RemoteMBeanServer 
		delegateServer) {
        this.delegate = p;
        // Registered with no filter, so handleNotification sees every notification of the wrapped
        // bean and must sort out the attribute changes itself.
        p.addNotificationListener( (NotificationListener) this, null, null);
	}


    //
    // Accessors
    //
	public void addLinkMbeanAttribute(String attributeName, ObjectName mbean) { 
		delegate.addLinkMbeanAttribute( attributeName,  mbean);
	}

	/**
	 * Forwards the caller's listener to the wrapped bean; the stub's own cache listener is
	 * separate and was added in the constructor.
	 */
	public void addNotificationListener(NotificationListener listener, NotificationFilter filter, Object handback) throws IllegalArgumentException { 
		delegate.addNotificationListener( listener,  filter,  handback);
	}

	public Object getAttribute(String attributeName) throws AttributeNotFoundException , MBeanException , ReflectionException { 
		return delegate.getAttribute( attributeName);
	}

	public String getAttributeStringValue(String attributeName) { 
		return delegate.getAttributeStringValue( attributeName);
	}

	public AttributeList getAttributes(String[] attribute) { 
		return delegate.getAttributes( attribute);
	}

	/**
	 * Hands back the wrapped bean, so calls on it bypass the cached fields.
	 */
	public WebLogicMBean getDelegate() { return (WebLogicMBean) delegate; }

	public MBeanInfo getMBeanInfo() { 
		if (!mBeanInfoIsCached) {
			mBeanInfo = delegate.getMBeanInfo();
			mBeanInfoIsCached = true;
		}
		return mBeanInfo;
	}

	public String getName() { 
		if (!nameIsCached) {
			name = delegate.getName();
			nameIsCached = true;
		}
		return name;
	}

	public String getNotes() { 
		if (!notesIsCached) {
			notes = delegate.getNotes();
			notesIsCached = true;
		}
		return notes;
	}

	public MBeanNotificationInfo[] getNotificationInfo() { 
		if (!notificationInfoIsCached) {
			notificationInfo = delegate.getNotificationInfo();
			notificationInfoIsCached = true;
		}
		return notificationInfo;
	}

	public WebLogicObjectName getObjectName() { 
		if (!objectNameIsCached) {
			objectName = delegate.getObjectName();
			objectNameIsCached = true;
		}
		return objectName;
	}

	public WebLogicMBean getParent() { 
		if (!parentIsCached) {
			parent = delegate.getParent();
			parentIsCached = true;
		}
		return parent;
	}

	public Set getSetFields() { 
		if (!setFieldsIsCached) {
			setFields = delegate.getSetFields();
			setFieldsIsCached = true;
		}
		return setFields;
	}

	/**
	 * The flag guards the fetch, so a level of 0 from the wrapped bean is cached like any other
	 * value rather than taken as unset.
	 */
	public int getSeverityLevel() { 
		if (!severityLevelIsCached) {
			severityLevel = delegate.getSeverityLevel();
			severityLevelIsCached = true;
		}
		return severityLevel;
	}

	public String[] getSubsystemNames() { 
		if (!subsystemNamesIsCached) {
			subsystemNames = delegate.getSubsystemNames();
			subsystemNamesIsCached = true;
		}
		return subsystemNames;
	}

	public String getType() { 
		if (!typeIsCached) {
			type = delegate.getType();
			typeIsCached = true;
		}
		return type;
	}

	public String[] getUserIds() { 
		if (!userIdsIsCached) {
			userIds = delegate.getUserIds();
			userIdsIsCached = true;
		}
		return userIds;
	}

	public Element getXml(Document doc) { 
		return delegate.getXml( doc);
	}

	public Element getXmlConverter(Document doc) { 
		return delegate.getXmlConverter( doc);
	}

	/**
	 * Resets all fourteen flags for any attribute change. A change to notes, for instance, also
	 * forces the next getSeverityLevel and getUserIds to fetch again. Notifications of other types
	 * are ignored.
	 */
	public void handleNotification(Notification notification, Object handback) { 
		if (notification instanceof AttributeChangeNotification) {
		cachingDisabledIsCached = false;
		mBeanInfoIsCached = false;
		nameIsCached = false;
		notesIsCached = false;
		notificationInfoIsCached = false;
		objectNameIsCached = false;
		parentIsCached = false;
		persistenceEnabledIsCached = false;
		registeredIsCached = false;
		setFieldsIsCached = false;
		severityLevelIsCached = false;
		subsystemNamesIsCached = false;
		typeIsCached = false;
		userIdsIsCached = false;
    	}
	}

	/**
	 * Executes on the wrapped bean and leaves every cached field as it was.
	 */
	public Object invoke(String method, Object[] params, String[] signature) throws MBeanException , ReflectionException { 
		return delegate.invoke( method,  params,  signature);
	}

	public boolean isCachingDisabled() { 
		if (!cachingDisabledIsCached) {
			cachingDisabled = delegate.isCachingDisabled();
			cachingDisabledIsCached = true;
		}
		return cachingDisabled;
	}

	public boolean isPersistenceEnabled() { 
		if (!persistenceEnabledIsCached) {
			persistenceEnabled = delegate.isPersistenceEnabled();
			persistenceEnabledIsCached = true;
		}
		return persistenceEnabled;
	}

	public boolean isRegistered() { 
		if (!registeredIsCached) {
			registered = delegate.isRegistered();
			registeredIsCached = true;
		}
		return registered;
	}

	public void postDeregister() { 
		delegate.postDeregister();
	}

	public void postRegister(Boolean param) { 
		delegate.postRegister( param);
	}

	public void preDeregister() throws Exception { 
		delegate.preDeregister();
	}

	public ObjectName preRegister(MBeanServer param0, ObjectName param1) throws Exception { 
		return delegate.preRegister( param0,  param1);
	}

	/**
	 * Only the wrapped bean is read back; all flags stay false, so the first read of each
	 * attribute goes to the wrapped bean.
	 */
	private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException {
		delegate = (DomainLogFilterMBean) ois.readObject();
	}


	public void removeNotificationListener(NotificationListener listener) throws ListenerNotFoundException { 
		delegate.removeNotificationListener( listener);
	}

	/**
	 * Bypasses the typed setters, so no cached field changes here. A level changed this way is not
	 * seen by getSeverityLevel until an AttributeChangeNotification clears severityLevelIsCached.
	 */
	public void setAttribute(Attribute attribute) throws AttributeNotFoundException , InvalidAttributeValueException , MBeanException , ReflectionException { 
		delegate.setAttribute( attribute);
	}

	public AttributeList setAttributes(AttributeList attributes) { 
		return delegate.setAttributes( attributes);
	}

	public void setName(String name) throws InvalidAttributeValueException, ManagementException { 
		delegate.setName(name );
		this.name = name;
		nameIsCached = true;
	}

	public void setNotes(String notes) throws InvalidAttributeValueException, DistributedManagementException { 
		delegate.setNotes(notes );
		this.notes = notes;
		notesIsCached = true;
	}

	public void setParent( WebLogicMBean parent) throws weblogic.management.configuration.ConfigurationException{ 
		delegate.setParent(parent );
		this.parent = parent;
		parentIsCached = true;
	}

	public void setPersistenceEnabled(boolean enabled) { 
		delegate.setPersistenceEnabled(enabled );
		this.persistenceEnabled = enabled;
		persistenceEnabledIsCached = true;
	}

	/**
	 * The wrapped bean is called first. If it rejects the level with an exception, the cached
	 * level and flag keep their old state. Otherwise the given level is cached without being read
	 * back.
	 */
	public void setSeverityLevel(int level) throws InvalidAttributeValueException, DistributedManagementException { 
		delegate.setSeverityLevel(level );
		this.severityLevel = level;
		severityLevelIsCached = true;
	}

	public void setSubsystemNames(String[] names) throws InvalidAttributeValueException, DistributedManagementException { 
		delegate.setSubsystemNames(names );
		this.subsystemNames = names;
		subsystemNamesIsCached = true;
	}

	/**
	 * For example, after setUserIds(arr) succeeds, getUserIds returns arr itself, without calling
	 * the wrapped bean, until a notification clears userIdsIsCached.
	 */
	public void setUserIds(String[] names) throws InvalidAttributeValueException, DistributedManagementException { 
		delegate.setUserIds(names );
		this.userIds = names;
		userIdsIsCached = true;
	}

	/**
	 * Prefixes [Caching Stub] to the wrapped bean's own text, so logs show which view was printed.
	 */
	public String toString(){
		StringBuffer sb = new StringBuffer();
		sb.append("[Caching Stub]");
		sb.append(delegate.toString());
		return sb.toString();
	}

	private void writeObject(ObjectOutputStream oos) throws IOException, ClassNotFoundException {
		oos.writeObject(delegate);
	}

	/**
	 * The serialized form is the wrapped bean, so the receiving side never holds this stub or its
	 * cached values.
	 */
	private Object writeReplace() throws ObjectStreamException {
		return delegate;
    }
}
