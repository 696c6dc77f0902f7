/*
 * Wraps a ServerDebugMBean delegate and answers most attribute getters from per-attribute fields
 * filled on first use, so repeated reads skip another delegate call. Each cached attribute has a
 * value field and a matching IsCached flag: a getter calls the delegate only while its flag is
 * false, and a typed setter writes to the delegate first and then stores the new value with the
 * flag raised. The constructor registers this object as a notification listener on the delegate,
 * and handleNotification lowers the listed flags whenever any AttributeChangeNotification arrives,
 * so the next read of each attribute goes back to the delegate. Generic JMX access, XML export,
 * registration callbacks and listener management pass straight through without touching the cache,
 * and serialization writes the delegate in place of this object.
 */
package weblogic.management.configuration;

import java.io.Serializable;

import javax.management.NotificationListener;

import weblogic.management.internal.CachingStub;

/**
 * A generated Caching Stub.
 * It is intended to reduce runtime invocations by using caches for all
 * remote calls.
 *
 */
public final class ServerDebugMBean_CachingStub
	implements
		CachingStub,
		ServerDebugMBean,
		NotificationListener,
		Serializable
{
	/**
	 * Fixed stream identifier, so serialization does not depend on a computed default; changing it
	 * makes streams written under the old value fail to read back into this class.
	 */
	private static final long serialVersionUID = 3019247547721725031L;

	/** The delegate we use for dispatching remote calls. */
	private ServerDebugMBean delegate;

	/** Caching Stub constructor.
	 * Registers with the delegate for cache update notifications.
	 *
	 * @param delegate the rmi stub to dispatch to.
	 * @param rms the RemoteMBeanServer; not used.
	 */
	public ServerDebugMBean_CachingStub(
		ServerDebugMBean delegate, 
	    weblogic.management.RemoteMBeanServer rms)
	{
		// Stored before the listener call so that call goes through the field; a null delegate
		// makes the next line throw NullPointerException and no stub is built.
		this.delegate = delegate;
		// Null filter and null handback ask the delegate to pass every notification to
		// handleNotification. The only code that lowers the cache flags is handleNotification, so
		// without this registration each cached value would stay fixed for the life of the stub.
		this.delegate.addNotificationListener(this, null, null);
	}

	// Accessor implementations.
	public weblogic.management.WebLogicMBean getDelegate() {
    	// Hands back the wrapped object itself; calls made on it bypass this stub, and their
    	// effects reach the cached fields here only after a notification lowers the flags.
    	return delegate;
	}

	/**
	 * Forwarded on each call with no cache, since the answer depends on the name passed in.
	 */
	public java.lang.String getAttributeStringValue(java.lang.String attributeName) {
		// Because this path reads the delegate directly, it can report a newer value than a typed
		// getter here that still holds an older cached copy.
		return delegate.getAttributeStringValue(attributeName);
	}

	/**
	 * Flag pattern used by every cached attribute: false means the companion field holds nothing
	 * meaningful and the next getter call must ask the delegate; true means the field is what this
	 * stub returns.
	 */
	private boolean cachingDisabledIsCached = false;
	/**
	 * Starts at the JVM default false, which is never returned because the flag above gates every
	 * read.
	 */
	private boolean cachingDisabled;

	/**
	 * No setter for this attribute exists in this class, so its cache changes only on the first
	 * read and when handleNotification lowers the flag.
	 */
	public boolean isCachingDisabled() {
		// check to see if this value is cached.
		if (!this.cachingDisabledIsCached) {
			// If this delegate call throws, the exception reaches the caller and the flag stays
			// false, so the next call tries the delegate again instead of returning the default.
			this.cachingDisabled = this.delegate.isCachingDisabled();
			// Raised only after the value is stored, so a raised flag always has a filled field
			// behind it.
			this.cachingDisabledIsCached = true;
		} 
		return this.cachingDisabled;
	}

	/**
	 * A null parent from the delegate is cached like any other value, because the flag and not the
	 * field decides whether to call again; a bean with no parent is queried once per invalidation.
	 */
	public weblogic.management.WebLogicMBean getParent() {
		// check to see if this value is cached.
		if (!this.parentIsCached) {
			// The delegate is reached here only on the first read or the first read after a
			// notification.
			this.parent = this.delegate.getParent();
			this.parentIsCached = true;
		} 
		return this.parent;
	}

	/**
	 * Declared after the methods that use them, which Java permits for instance fields; the flag
	 * starts false so the first getParent goes to the delegate.
	 */
	private boolean parentIsCached = false;
	private weblogic.management.WebLogicMBean parent;

	/**
	 * The delegate is updated first; if it throws ConfigurationException the two assignments below
	 * are skipped, so the cache keeps the old parent rather than one the delegate rejected.
	 */
	public void setParent(weblogic.management.WebLogicMBean parent) throws weblogic.management.configuration.ConfigurationException {
		this.delegate.setParent(parent);
		// update the cached value.
		this.parent = parent;
		// With the flag raised, a following getParent returns exactly the object passed in here,
		// not whatever the delegate would now report for it.
		this.parentIsCached = true;
	}

	/**
	 * Forwarded without touching any cached field; whatever this changes on the delegate shows in
	 * the typed getters only after a notification clears the flags.
	 */
	public void addLinkMbeanAttribute(java.lang.String attributeName,javax.management.ObjectName name) {
		this.delegate.addLinkMbeanAttribute(attributeName,name);
	}

	/**
	 * Example: the first call fetches the name and stores it; a second call returns that same
	 * string with no delegate call; after any attribute change notification, the third call
	 * fetches again.
	 */
	public java.lang.String getName() {
		// check to see if this value is cached.
		if (!this.nameIsCached) {
			this.name = this.delegate.getName();
			this.nameIsCached = true;
		} 
		return this.name;
	}

	/**
	 * Shares nothing with the other flags: reading the name does not warm any other attribute.
	 */
	private boolean nameIsCached = false;
	private java.lang.String name;

	/**
	 * Both checked exceptions come from the delegate call; when one is thrown, name and
	 * nameIsCached stay as they were before the call.
	 */
	public void setName(java.lang.String name) throws javax.management.InvalidAttributeValueException, weblogic.management.ManagementException {
		this.delegate.setName(name);
		// update the cached value.
		this.name = name;
		// If the delegate emits a change notification for this set after the method returns,
		// handleNotification lowers this flag again and the next getName goes back to the
		// delegate.
		this.nameIsCached = true;
	}

	/**
	 * Notes are cached as returned, including null, and served from the field until invalidation.
	 */
	public java.lang.String getNotes() {
		// check to see if this value is cached.
		if (!this.notesIsCached) {
			this.notes = this.delegate.getNotes();
			this.notesIsCached = true;
		} 
		return this.notes;
	}

	/**
	 * Starts false, so the first getNotes after construction or after a notification goes to the
	 * delegate.
	 */
	private boolean notesIsCached = false;
	private java.lang.String notes;

	/**
	 * A failure from the delegate, such as DistributedManagementException, leaves the old notes
	 * cached; only a successful delegate call reaches the cache update.
	 */
	public void setNotes(java.lang.String notes) throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException {
		this.delegate.setNotes(notes);
		// update the cached value.
		this.notes = notes;
		this.notesIsCached = true;
	}

	/**
	 * No setter for type exists in this class; the cached copy is refreshed only after
	 * handleNotification lowers typeIsCached.
	 */
	public java.lang.String getType() {
		// check to see if this value is cached.
		if (!this.typeIsCached) {
			this.type = this.delegate.getType();
			this.typeIsCached = true;
		} 
		return this.type;
	}

	/**
	 * Holds the type once read; the flag controls whether this field or the delegate answers.
	 */
	private boolean typeIsCached = false;
	private java.lang.String type;

	/**
	 * The server reference is cached, so every caller after the first receives the same
	 * ServerMBean object until invalidation.
	 */
	public weblogic.management.configuration.ServerMBean getServer() {
		// check to see if this value is cached.
		if (!this.serverIsCached) {
			this.server = this.delegate.getServer();
			this.serverIsCached = true;
		} 
		return this.server;
	}

	/**
	 * Starts false like every other flag here, so construction performs no delegate reads apart
	 * from the listener registration.
	 */
	private boolean serverIsCached = false;
	private weblogic.management.configuration.ServerMBean server;

	/**
	 * The argument is cached only after the delegate accepts it; an InvalidAttributeValueException
	 * from the delegate leaves server and its flag untouched.
	 */
	public void setServer(weblogic.management.configuration.ServerMBean server) throws javax.management.InvalidAttributeValueException {
		this.delegate.setServer(server);
		// update the cached value.
		this.server = server;
		this.serverIsCached = true;
	}

	/**
	 * Boolean attributes cache false as readily as true, since the decision to call the delegate
	 * rests on the flag alone.
	 */
	public boolean isPersistenceEnabled() {
		// check to see if this value is cached.
		if (!this.persistenceEnabledIsCached) {
			this.persistenceEnabled = this.delegate.isPersistenceEnabled();
			this.persistenceEnabledIsCached = true;
		} 
		return this.persistenceEnabled;
	}

	/**
	 * Lowered by handleNotification along with the others on any attribute change.
	 */
	private boolean persistenceEnabledIsCached = false;
	private boolean persistenceEnabled;

	/**
	 * Calling this twice with the same value reaches the delegate both times, because nothing
	 * compares the argument with the cached field.
	 */
	public void setPersistenceEnabled(boolean persistenceEnabled) {
		this.delegate.setPersistenceEnabled(persistenceEnabled);
		// update the cached value.
		this.persistenceEnabled = persistenceEnabled;
		this.persistenceEnabledIsCached = true;
	}

	/**
	 * Registration state is cached too, so a deregistration done elsewhere is seen here only after
	 * a notification lowers registeredIsCached; the registration callbacks forwarded further down
	 * do not lower it.
	 */
	public boolean isRegistered() {
		// check to see if this value is cached.
		if (!this.registeredIsCached) {
			this.registered = this.delegate.isRegistered();
			this.registeredIsCached = true;
		} 
		return this.registered;
	}

	/**
	 * No setter writes this flag; only the first read raises it and only handleNotification lowers
	 * it.
	 */
	private boolean registeredIsCached = false;
	private boolean registered;

	/**
	 * The same Set reference is returned on each call until invalidation, so any change a caller
	 * makes through it is seen by later callers of this stub.
	 */
	public java.util.Set getSetFields() {
		// check to see if this value is cached.
		if (!this.setFieldsIsCached) {
			this.setFields = this.delegate.getSetFields();
			this.setFieldsIsCached = true;
		} 
		return this.setFields;
	}

	private boolean setFieldsIsCached = false;
	/**
	 * After a notification the next call fetches a Set from the delegate and replaces this
	 * reference.
	 */
	private java.util.Set setFields;

	/**
	 * Not cached: the result depends on the document argument, so each call goes to the delegate.
	 */
	public org.w3c.dom.Element getXml(org.w3c.dom.Document document) {
		return this.delegate.getXml(document);
	}

	/**
	 * Forwarded per call for the same reason as getXml; the document passed in decides the result.
	 */
	public org.w3c.dom.Element getXmlConverter(org.w3c.dom.Document document) {
		return this.delegate.getXmlConverter(document);
	}

	/**
	 * The object name is fetched once and reused; it is still refetched after any attribute
	 * change, since handleNotification does not spare it.
	 */
	public weblogic.management.WebLogicObjectName getObjectName() {
		// check to see if this value is cached.
		if (!this.objectNameIsCached) {
			this.objectName = this.delegate.getObjectName();
			this.objectNameIsCached = true;
		} 
		return this.objectName;
	}

	/**
	 * Declared with the same false start as the other flags.
	 */
	private boolean objectNameIsCached = false;
	private weblogic.management.WebLogicObjectName objectName;

	/**
	 * Cached after the first read; a later change on the delegate shows here only once
	 * handleNotification lowers magicThreadDumpEnabledIsCached.
	 */
	public boolean isMagicThreadDumpEnabled() {
		// check to see if this value is cached.
		if (!this.magicThreadDumpEnabledIsCached) {
			this.magicThreadDumpEnabled = this.delegate.isMagicThreadDumpEnabled();
			this.magicThreadDumpEnabledIsCached = true;
		} 
		return this.magicThreadDumpEnabled;
	}

	/**
	 * Each flag pairs with exactly one value field; the pair here covers only this attribute.
	 */
	private boolean magicThreadDumpEnabledIsCached = false;
	private boolean magicThreadDumpEnabled;

	/**
	 * Write-through: the delegate sees the new value before the cache does, so a value the
	 * delegate refuses with an exception never lands in the field.
	 */
	public void setMagicThreadDumpEnabled(boolean magicThreadDumpEnabled) {
		this.delegate.setMagicThreadDumpEnabled(magicThreadDumpEnabled);
		// update the cached value.
		this.magicThreadDumpEnabled = magicThreadDumpEnabled;
		this.magicThreadDumpEnabledIsCached = true;
	}

	/**
	 * Each getter keeps its own flag, so reading this attribute does not warm forceGCEachDGCPeriod
	 * or any other.
	 */
	public boolean getLogDGCStatistics() {
		// check to see if this value is cached.
		if (!this.logDGCStatisticsIsCached) {
			this.logDGCStatistics = this.delegate.getLogDGCStatistics();
			this.logDGCStatisticsIsCached = true;
		} 
		return this.logDGCStatistics;
	}

	/**
	 * Starts false; the value field beside it is meaningless until the flag is raised.
	 */
	private boolean logDGCStatisticsIsCached = false;
	private boolean logDGCStatistics;

	/**
	 * A set before any read also raises the flag, so the stub then skips the first delegate read
	 * for this attribute.
	 */
	public void setLogDGCStatistics(boolean logDGCStatistics) {
		this.delegate.setLogDGCStatistics(logDGCStatistics);
		// update the cached value.
		this.logDGCStatistics = logDGCStatistics;
		this.logDGCStatisticsIsCached = true;
	}

	/**
	 * Served from the field on every call after the first until a notification arrives.
	 */
	public boolean getForceGCEachDGCPeriod() {
		// check to see if this value is cached.
		if (!this.forceGCEachDGCPeriodIsCached) {
			this.forceGCEachDGCPeriod = this.delegate.getForceGCEachDGCPeriod();
			this.forceGCEachDGCPeriodIsCached = true;
		} 
		return this.forceGCEachDGCPeriod;
	}

	/**
	 * Lowered together with every other listed flag on any attribute change notification.
	 */
	private boolean forceGCEachDGCPeriodIsCached = false;
	private boolean forceGCEachDGCPeriod;

	/**
	 * The delegate call comes first; if it throws, the caller sees the exception and the cached
	 * state stays as it was.
	 */
	public void setForceGCEachDGCPeriod(boolean forceGCEachDGCPeriod) {
		this.delegate.setForceGCEachDGCPeriod(forceGCEachDGCPeriod);
		// update the cached value.
		this.forceGCEachDGCPeriod = forceGCEachDGCPeriod;
		this.forceGCEachDGCPeriodIsCached = true;
	}

	/**
	 * A null file name from the delegate is cached, and callers keep receiving null without
	 * another delegate call until invalidation.
	 */
	public java.lang.String getMagicThreadDumpFile() {
		// check to see if this value is cached.
		if (!this.magicThreadDumpFileIsCached) {
			this.magicThreadDumpFile = this.delegate.getMagicThreadDumpFile();
			this.magicThreadDumpFileIsCached = true;
		} 
		return this.magicThreadDumpFile;
	}

	/**
	 * Flag for the dump file path, independent of the host and socket flags that follow.
	 */
	private boolean magicThreadDumpFileIsCached = false;
	private java.lang.String magicThreadDumpFile;

	/**
	 * The declared InvalidAttributeValueException can only come from the delegate call here; this
	 * stub performs no check of its own on the path.
	 */
	public void setMagicThreadDumpFile(java.lang.String magicThreadDumpFile) throws javax.management.InvalidAttributeValueException {
		this.delegate.setMagicThreadDumpFile(magicThreadDumpFile);
		// update the cached value.
		this.magicThreadDumpFile = magicThreadDumpFile;
		this.magicThreadDumpFileIsCached = true;
	}

	/**
	 * Cached string, returned as the same reference on every call until handleNotification lowers
	 * the flag.
	 */
	public java.lang.String getMagicThreadDumpHost() {
		// check to see if this value is cached.
		if (!this.magicThreadDumpHostIsCached) {
			this.magicThreadDumpHost = this.delegate.getMagicThreadDumpHost();
			this.magicThreadDumpHostIsCached = true;
		} 
		return this.magicThreadDumpHost;
	}

	/**
	 * Starts false, so the first read after construction reaches the delegate.
	 */
	private boolean magicThreadDumpHostIsCached = false;
	private java.lang.String magicThreadDumpHost;

	/**
	 * Any validation of the host happens in the delegate; once it returns normally, the argument
	 * is cached as given.
	 */
	public void setMagicThreadDumpHost(java.lang.String magicThreadDumpHost) throws javax.management.InvalidAttributeValueException {
		this.delegate.setMagicThreadDumpHost(magicThreadDumpHost);
		// update the cached value.
		this.magicThreadDumpHost = magicThreadDumpHost;
		this.magicThreadDumpHostIsCached = true;
	}

	/**
	 * Cached boolean; returns the stored answer, true or false, until the next attribute change
	 * notification.
	 */
	public boolean getMagicThreadDumpBackToSocket() {
		// check to see if this value is cached.
		if (!this.magicThreadDumpBackToSocketIsCached) {
			this.magicThreadDumpBackToSocket = this.delegate.getMagicThreadDumpBackToSocket();
			this.magicThreadDumpBackToSocketIsCached = true;
		} 
		return this.magicThreadDumpBackToSocket;
	}

	/**
	 * Paired with the value field below; both are reset only by flag, never by clearing the value.
	 */
	private boolean magicThreadDumpBackToSocketIsCached = false;
	private boolean magicThreadDumpBackToSocket;

	/**
	 * If the delegate throws InvalidAttributeValueException, the assignments below do not run and
	 * the previous cached answer remains.
	 */
	public void setMagicThreadDumpBackToSocket(boolean magicThreadDumpBackToSocket) throws javax.management.InvalidAttributeValueException {
		this.delegate.setMagicThreadDumpBackToSocket(magicThreadDumpBackToSocket);
		// update the cached value.
		this.magicThreadDumpBackToSocket = magicThreadDumpBackToSocket;
		this.magicThreadDumpBackToSocketIsCached = true;
	}

	/**
	 * First call reads from the delegate; later calls return the field without a remote call.
	 */
	public boolean getListenThreadDebug() {
		// check to see if this value is cached.
		if (!this.listenThreadDebugIsCached) {
			this.listenThreadDebug = this.delegate.getListenThreadDebug();
			this.listenThreadDebugIsCached = true;
		} 
		return this.listenThreadDebug;
	}

	/**
	 * Starts false like the rest; handleNotification is the only code that sets it back to false
	 * after that.
	 */
	private boolean listenThreadDebugIsCached = false;
	private boolean listenThreadDebug;

	/**
	 * The delegate call is made even when the argument equals the cached value.
	 */
	public void setListenThreadDebug(boolean listenThreadDebug) throws javax.management.InvalidAttributeValueException {
		this.delegate.setListenThreadDebug(listenThreadDebug);
		// update the cached value.
		this.listenThreadDebug = listenThreadDebug;
		this.listenThreadDebugIsCached = true;
	}

	/**
	 * Cached independently of the three cluster sub-attributes that follow, each of which has its
	 * own flag and first read.
	 */
	public boolean getDebugCluster() {
		// check to see if this value is cached.
		if (!this.debugClusterIsCached) {
			this.debugCluster = this.delegate.getDebugCluster();
			this.debugClusterIsCached = true;
		} 
		return this.debugCluster;
	}

	/**
	 * Starts false, so the first read goes to the delegate.
	 */
	private boolean debugClusterIsCached = false;
	private boolean debugCluster;

	/**
	 * Write-through order: delegate first, cache second; an exception from the delegate leaves the
	 * cache untouched.
	 */
	public void setDebugCluster(boolean debugCluster) {
		this.delegate.setDebugCluster(debugCluster);
		// update the cached value.
		this.debugCluster = debugCluster;
		this.debugClusterIsCached = true;
	}

	/**
	 * Served from the field after the first read; reading getDebugCluster does not fill this one.
	 */
	public boolean getDebugClusterAnnouncements() {
		// check to see if this value is cached.
		if (!this.debugClusterAnnouncementsIsCached) {
			this.debugClusterAnnouncements = this.delegate.getDebugClusterAnnouncements();
			this.debugClusterAnnouncementsIsCached = true;
		} 
		return this.debugClusterAnnouncements;
	}

	/**
	 * Lowered on every attribute change notification, whichever attribute the notification names.
	 */
	private boolean debugClusterAnnouncementsIsCached = false;
	private boolean debugClusterAnnouncements;

	/**
	 * After a successful delegate call the argument is cached, so a following get returns it with
	 * no remote call.
	 */
	public void setDebugClusterAnnouncements(boolean debugClusterAnnouncements) {
		this.delegate.setDebugClusterAnnouncements(debugClusterAnnouncements);
		// update the cached value.
		this.debugClusterAnnouncements = debugClusterAnnouncements;
		this.debugClusterAnnouncementsIsCached = true;
	}

	/**
	 * One delegate call per invalidation period; subsequent calls return the stored answer.
	 */
	public boolean getDebugClusterFragments() {
		// check to see if this value is cached.
		if (!this.debugClusterFragmentsIsCached) {
			this.debugClusterFragments = this.delegate.getDebugClusterFragments();
			this.debugClusterFragmentsIsCached = true;
		} 
		return this.debugClusterFragments;
	}

	/**
	 * Flag for the fragments attribute, independent of the other cluster flags.
	 */
	private boolean debugClusterFragmentsIsCached = false;
	private boolean debugClusterFragments;

	/**
	 * Sets the delegate, then caches the argument and raises the flag.
	 */
	public void setDebugClusterFragments(boolean debugClusterFragments) {
		this.delegate.setDebugClusterFragments(debugClusterFragments);
		// update the cached value.
		this.debugClusterFragments = debugClusterFragments;
		this.debugClusterFragmentsIsCached = true;
	}

	/**
	 * Cached after the first read until handleNotification lowers the flag.
	 */
	public boolean getDebugClusterHeartbeats() {
		// check to see if this value is cached.
		if (!this.debugClusterHeartbeatsIsCached) {
			this.debugClusterHeartbeats = this.delegate.getDebugClusterHeartbeats();
			this.debugClusterHeartbeatsIsCached = true;
		} 
		return this.debugClusterHeartbeats;
	}

	/**
	 * Starts false; raised by the getter or by the setter below.
	 */
	private boolean debugClusterHeartbeatsIsCached = false;
	private boolean debugClusterHeartbeats;

	/**
	 * The value cached is the argument given, not a value read back from the delegate after the
	 * set.
	 */
	public void setDebugClusterHeartbeats(boolean debugClusterHeartbeats) {
		this.delegate.setDebugClusterHeartbeats(debugClusterHeartbeats);
		// update the cached value.
		this.debugClusterHeartbeats = debugClusterHeartbeats;
		this.debugClusterHeartbeatsIsCached = true;
	}

	/**
	 * Example: the delegate reports level 2 on the first call, so the field becomes 2; if the
	 * level on the delegate becomes 4 and no attribute change notification reaches this stub, this
	 * method keeps returning 2.
	 */
	public int getDebugXMLRegistryDebugLevel() {
		// check to see if this value is cached.
		if (!this.debugXMLRegistryDebugLevelIsCached) {
			this.debugXMLRegistryDebugLevel = this.delegate.getDebugXMLRegistryDebugLevel();
			this.debugXMLRegistryDebugLevelIsCached = true;
		} 
		return this.debugXMLRegistryDebugLevel;
	}

	/**
	 * Int attributes follow the same flag rule; the field's initial 0 is never returned while the
	 * flag is false.
	 */
	private boolean debugXMLRegistryDebugLevelIsCached = false;
	private int debugXMLRegistryDebugLevel;

	/**
	 * Passing 4 calls the delegate with 4 and then caches 4, so a following get returns 4 with no
	 * remote call; this class checks no range, and a delegate exception leaves the previous level
	 * cached.
	 */
	public void setDebugXMLRegistryDebugLevel(int debugXMLRegistryDebugLevel) {
		this.delegate.setDebugXMLRegistryDebugLevel(debugXMLRegistryDebugLevel);
		// update the cached value.
		this.debugXMLRegistryDebugLevel = debugXMLRegistryDebugLevel;
		this.debugXMLRegistryDebugLevelIsCached = true;
	}

	/**
	 * A null name is cached as readily as a non-null one, because only the flag is tested.
	 */
	public java.lang.String getDebugXMLRegistryDebugName() {
		// check to see if this value is cached.
		if (!this.debugXMLRegistryDebugNameIsCached) {
			this.debugXMLRegistryDebugName = this.delegate.getDebugXMLRegistryDebugName();
			this.debugXMLRegistryDebugNameIsCached = true;
		} 
		return this.debugXMLRegistryDebugName;
	}

	/**
	 * Flag for the name, separate from the level flag above.
	 */
	private boolean debugXMLRegistryDebugNameIsCached = false;
	private java.lang.String debugXMLRegistryDebugName;

	/**
	 * The string reference passed in is the one later returned by the getter.
	 */
	public void setDebugXMLRegistryDebugName(java.lang.String debugXMLRegistryDebugName) {
		this.delegate.setDebugXMLRegistryDebugName(debugXMLRegistryDebugName);
		// update the cached value.
		this.debugXMLRegistryDebugName = debugXMLRegistryDebugName;
		this.debugXMLRegistryDebugNameIsCached = true;
	}

	/**
	 * Cached boolean, fetched on the first read and then served from the field.
	 */
	public boolean getDebugXMLRegistryIncludeClass() {
		// check to see if this value is cached.
		if (!this.debugXMLRegistryIncludeClassIsCached) {
			this.debugXMLRegistryIncludeClass = this.delegate.getDebugXMLRegistryIncludeClass();
			this.debugXMLRegistryIncludeClassIsCached = true;
		} 
		return this.debugXMLRegistryIncludeClass;
	}

	/**
	 * Starts false and is lowered again on every attribute change notification.
	 */
	private boolean debugXMLRegistryIncludeClassIsCached = false;
	private boolean debugXMLRegistryIncludeClass;

	/**
	 * Delegate first; the cache changes only if that call returns normally.
	 */
	public void setDebugXMLRegistryIncludeClass(boolean debugXMLRegistryIncludeClass) {
		this.delegate.setDebugXMLRegistryIncludeClass(debugXMLRegistryIncludeClass);
		// update the cached value.
		this.debugXMLRegistryIncludeClass = debugXMLRegistryIncludeClass;
		this.debugXMLRegistryIncludeClassIsCached = true;
	}

	/**
	 * Served from the field after the first read until invalidation.
	 */
	public boolean getDebugXMLRegistryIncludeTime() {
		// check to see if this value is cached.
		if (!this.debugXMLRegistryIncludeTimeIsCached) {
			this.debugXMLRegistryIncludeTime = this.delegate.getDebugXMLRegistryIncludeTime();
			this.debugXMLRegistryIncludeTimeIsCached = true;
		} 
		return this.debugXMLRegistryIncludeTime;
	}

	/**
	 * Independent flag; reading the class option above does not fill this one.
	 */
	private boolean debugXMLRegistryIncludeTimeIsCached = false;
	private boolean debugXMLRegistryIncludeTime;

	/**
	 * Raises the flag on success, so a read after a set costs no delegate call.
	 */
	public void setDebugXMLRegistryIncludeTime(boolean debugXMLRegistryIncludeTime) {
		this.delegate.setDebugXMLRegistryIncludeTime(debugXMLRegistryIncludeTime);
		// update the cached value.
		this.debugXMLRegistryIncludeTime = debugXMLRegistryIncludeTime;
		this.debugXMLRegistryIncludeTimeIsCached = true;
	}

	/**
	 * The stream object itself is cached, so every caller after the first receives the same stream
	 * instance obtained from the delegate.
	 */
	public java.io.OutputStream getDebugXMLRegistryOutputStream() {
		// check to see if this value is cached.
		if (!this.debugXMLRegistryOutputStreamIsCached) {
			this.debugXMLRegistryOutputStream = this.delegate.getDebugXMLRegistryOutputStream();
			this.debugXMLRegistryOutputStreamIsCached = true;
		} 
		return this.debugXMLRegistryOutputStream;
	}

	/**
	 * Starts false; after a notification the next read replaces the cached stream reference with
	 * whatever the delegate returns then.
	 */
	private boolean debugXMLRegistryOutputStreamIsCached = false;
	private java.io.OutputStream debugXMLRegistryOutputStream;

	/**
	 * The stub keeps a reference to the caller's stream, and the getter later hands back that very
	 * object, with nothing copied or wrapped here.
	 */
	public void setDebugXMLRegistryOutputStream(java.io.OutputStream debugXMLRegistryOutputStream) {
		this.delegate.setDebugXMLRegistryOutputStream(debugXMLRegistryOutputStream);
		// update the cached value.
		this.debugXMLRegistryOutputStream = debugXMLRegistryOutputStream;
		this.debugXMLRegistryOutputStreamIsCached = true;
	}

	/**
	 * Cached boolean; the first read goes to the delegate.
	 */
	public boolean getDebugXMLRegistryIncludeLocation() {
		// check to see if this value is cached.
		if (!this.debugXMLRegistryIncludeLocationIsCached) {
			this.debugXMLRegistryIncludeLocation = this.delegate.getDebugXMLRegistryIncludeLocation();
			this.debugXMLRegistryIncludeLocationIsCached = true;
		} 
		return this.debugXMLRegistryIncludeLocation;
	}

	/**
	 * Flag paired with the location field below.
	 */
	private boolean debugXMLRegistryIncludeLocationIsCached = false;
	private boolean debugXMLRegistryIncludeLocation;

	/**
	 * Delegate first, then cache; repeated calls with the same value each reach the delegate.
	 */
	public void setDebugXMLRegistryIncludeLocation(boolean debugXMLRegistryIncludeLocation) {
		this.delegate.setDebugXMLRegistryIncludeLocation(debugXMLRegistryIncludeLocation);
		// update the cached value.
		this.debugXMLRegistryIncludeLocation = debugXMLRegistryIncludeLocation;
		this.debugXMLRegistryIncludeLocationIsCached = true;
	}

	/**
	 * Returns the stored answer once fetched, until handleNotification lowers the flag.
	 */
	public boolean getDebugXMLRegistryIncludeName() {
		// check to see if this value is cached.
		if (!this.debugXMLRegistryIncludeNameIsCached) {
			this.debugXMLRegistryIncludeName = this.delegate.getDebugXMLRegistryIncludeName();
			this.debugXMLRegistryIncludeNameIsCached = true;
		} 
		return this.debugXMLRegistryIncludeName;
	}

	/**
	 * Starts false; set by the getter or the setter, cleared only by notification.
	 */
	private boolean debugXMLRegistryIncludeNameIsCached = false;
	private boolean debugXMLRegistryIncludeName;

	/**
	 * A failed delegate call leaves the prior cached answer in place.
	 */
	public void setDebugXMLRegistryIncludeName(boolean debugXMLRegistryIncludeName) {
		this.delegate.setDebugXMLRegistryIncludeName(debugXMLRegistryIncludeName);
		// update the cached value.
		this.debugXMLRegistryIncludeName = debugXMLRegistryIncludeName;
		this.debugXMLRegistryIncludeNameIsCached = true;
	}

	/**
	 * Cached after the first read; each registry option is fetched separately.
	 */
	public boolean getDebugXMLRegistryUseShortClass() {
		// check to see if this value is cached.
		if (!this.debugXMLRegistryUseShortClassIsCached) {
			this.debugXMLRegistryUseShortClass = this.delegate.getDebugXMLRegistryUseShortClass();
			this.debugXMLRegistryUseShortClassIsCached = true;
		} 
		return this.debugXMLRegistryUseShortClass;
	}

	/**
	 * Last of the registry flags; all of them are lowered together on an attribute change.
	 */
	private boolean debugXMLRegistryUseShortClassIsCached = false;
	private boolean debugXMLRegistryUseShortClass;

	/**
	 * The argument is cached only after the delegate call returns normally.
	 */
	public void setDebugXMLRegistryUseShortClass(boolean debugXMLRegistryUseShortClass) {
		this.delegate.setDebugXMLRegistryUseShortClass(debugXMLRegistryUseShortClass);
		// update the cached value.
		this.debugXMLRegistryUseShortClass = debugXMLRegistryUseShortClass;
		this.debugXMLRegistryUseShortClassIsCached = true;
	}

	/**
	 * Same rule as the registry level: the first read stores the int, later reads return it until
	 * a notification lowers the flag.
	 */
	public int getDebugXMLEntityCacheDebugLevel() {
		// check to see if this value is cached.
		if (!this.debugXMLEntityCacheDebugLevelIsCached) {
			this.debugXMLEntityCacheDebugLevel = this.delegate.getDebugXMLEntityCacheDebugLevel();
			this.debugXMLEntityCacheDebugLevelIsCached = true;
		} 
		return this.debugXMLEntityCacheDebugLevel;
	}

	/**
	 * The field's initial 0 is never returned while this flag is false.
	 */
	private boolean debugXMLEntityCacheDebugLevelIsCached = false;
	private int debugXMLEntityCacheDebugLevel;

	/**
	 * Example: setting 3 sends 3 to the delegate, then caches 3; a following get returns 3 without
	 * a remote call.
	 */
	public void setDebugXMLEntityCacheDebugLevel(int debugXMLEntityCacheDebugLevel) {
		this.delegate.setDebugXMLEntityCacheDebugLevel(debugXMLEntityCacheDebugLevel);
		// update the cached value.
		this.debugXMLEntityCacheDebugLevel = debugXMLEntityCacheDebugLevel;
		this.debugXMLEntityCacheDebugLevelIsCached = true;
	}

	/**
	 * A null name from the delegate is cached and returned without a further call until
	 * invalidation.
	 */
	public java.lang.String getDebugXMLEntityCacheDebugName() {
		// check to see if this value is cached.
		if (!this.debugXMLEntityCacheDebugNameIsCached) {
			this.debugXMLEntityCacheDebugName = this.delegate.getDebugXMLEntityCacheDebugName();
			this.debugXMLEntityCacheDebugNameIsCached = true;
		} 
		return this.debugXMLEntityCacheDebugName;
	}

	/**
	 * Flag for the entity cache name, separate from its level flag.
	 */
	private boolean debugXMLEntityCacheDebugNameIsCached = false;
	private java.lang.String debugXMLEntityCacheDebugName;

	/**
	 * The exact reference passed in is what the getter returns afterwards.
	 */
	public void setDebugXMLEntityCacheDebugName(java.lang.String debugXMLEntityCacheDebugName) {
		this.delegate.setDebugXMLEntityCacheDebugName(debugXMLEntityCacheDebugName);
		// update the cached value.
		this.debugXMLEntityCacheDebugName = debugXMLEntityCacheDebugName;
		this.debugXMLEntityCacheDebugNameIsCached = true;
	}

	/**
	 * Cached boolean, fetched once per invalidation period.
	 */
	public boolean getDebugXMLEntityCacheIncludeClass() {
		// check to see if this value is cached.
		if (!this.debugXMLEntityCacheIncludeClassIsCached) {
			this.debugXMLEntityCacheIncludeClass = this.delegate.getDebugXMLEntityCacheIncludeClass();
			this.debugXMLEntityCacheIncludeClassIsCached = true;
		} 
		return this.debugXMLEntityCacheIncludeClass;
	}

	/**
	 * Starts false and is reset by handleNotification.
	 */
	private boolean debugXMLEntityCacheIncludeClassIsCached = false;
	private boolean debugXMLEntityCacheIncludeClass;

	/**
	 * Delegate first; an exception there skips the cache update.
	 */
	public void setDebugXMLEntityCacheIncludeClass(boolean debugXMLEntityCacheIncludeClass) {
		this.delegate.setDebugXMLEntityCacheIncludeClass(debugXMLEntityCacheIncludeClass);
		// update the cached value.
		this.debugXMLEntityCacheIncludeClass = debugXMLEntityCacheIncludeClass;
		this.debugXMLEntityCacheIncludeClassIsCached = true;
	}

	/**
	 * Returns the cached answer after the first call.
	 */
	public boolean getDebugXMLEntityCacheIncludeTime() {
		// check to see if this value is cached.
		if (!this.debugXMLEntityCacheIncludeTimeIsCached) {
			this.debugXMLEntityCacheIncludeTime = this.delegate.getDebugXMLEntityCacheIncludeTime();
			this.debugXMLEntityCacheIncludeTimeIsCached = true;
		} 
		return this.debugXMLEntityCacheIncludeTime;
	}

	/**
	 * Independent of the other entity cache flags.
	 */
	private boolean debugXMLEntityCacheIncludeTimeIsCached = false;
	private boolean debugXMLEntityCacheIncludeTime;

	/**
	 * Caches the argument after the delegate accepts it.
	 */
	public void setDebugXMLEntityCacheIncludeTime(boolean debugXMLEntityCacheIncludeTime) {
		this.delegate.setDebugXMLEntityCacheIncludeTime(debugXMLEntityCacheIncludeTime);
		// update the cached value.
		this.debugXMLEntityCacheIncludeTime = debugXMLEntityCacheIncludeTime;
		this.debugXMLEntityCacheIncludeTimeIsCached = true;
	}

	/**
	 * Every caller after the first receives the same cached stream object until invalidation.
	 */
	public java.io.OutputStream getDebugXMLEntityCacheOutputStream() {
		// check to see if this value is cached.
		if (!this.debugXMLEntityCacheOutputStreamIsCached) {
			this.debugXMLEntityCacheOutputStream = this.delegate.getDebugXMLEntityCacheOutputStream();
			this.debugXMLEntityCacheOutputStreamIsCached = true;
		} 
		return this.debugXMLEntityCacheOutputStream;
	}

	/**
	 * After a notification, the next read stores whatever stream the delegate returns then,
	 * dropping the old reference from this stub.
	 */
	private boolean debugXMLEntityCacheOutputStreamIsCached = false;
	private java.io.OutputStream debugXMLEntityCacheOutputStream;

	/**
	 * The caller's stream is held as given and returned by the getter, not copied.
	 */
	public void setDebugXMLEntityCacheOutputStream(java.io.OutputStream debugXMLEntityCacheOutputStream) {
		this.delegate.setDebugXMLEntityCacheOutputStream(debugXMLEntityCacheOutputStream);
		// update the cached value.
		this.debugXMLEntityCacheOutputStream = debugXMLEntityCacheOutputStream;
		this.debugXMLEntityCacheOutputStreamIsCached = true;
	}

	/**
	 * First read goes to the delegate; later reads use the field.
	 */
	public boolean getDebugXMLEntityCacheIncludeLocation() {
		// check to see if this value is cached.
		if (!this.debugXMLEntityCacheIncludeLocationIsCached) {
			this.debugXMLEntityCacheIncludeLocation = this.delegate.getDebugXMLEntityCacheIncludeLocation();
			this.debugXMLEntityCacheIncludeLocationIsCached = true;
		} 
		return this.debugXMLEntityCacheIncludeLocation;
	}

	/**
	 * Paired with the location field below; lowered on any attribute change.
	 */
	private boolean debugXMLEntityCacheIncludeLocationIsCached = false;
	private boolean debugXMLEntityCacheIncludeLocation;

	/**
	 * Write-through with the delegate updated before the cache.
	 */
	public void setDebugXMLEntityCacheIncludeLocation(boolean debugXMLEntityCacheIncludeLocation) {
		this.delegate.setDebugXMLEntityCacheIncludeLocation(debugXMLEntityCacheIncludeLocation);
		// update the cached value.
		this.debugXMLEntityCacheIncludeLocation = debugXMLEntityCacheIncludeLocation;
		this.debugXMLEntityCacheIncludeLocationIsCached = true;
	}

	/**
	 * Cached boolean; the false default never leaks because the flag gates the read.
	 */
	public boolean getDebugXMLEntityCacheIncludeName() {
		// check to see if this value is cached.
		if (!this.debugXMLEntityCacheIncludeNameIsCached) {
			this.debugXMLEntityCacheIncludeName = this.delegate.getDebugXMLEntityCacheIncludeName();
			this.debugXMLEntityCacheIncludeNameIsCached = true;
		} 
		return this.debugXMLEntityCacheIncludeName;
	}

	/**
	 * Starts false; raised on first read or successful set.
	 */
	private boolean debugXMLEntityCacheIncludeNameIsCached = false;
	private boolean debugXMLEntityCacheIncludeName;

	/**
	 * A set before any read also avoids the first delegate read.
	 */
	public void setDebugXMLEntityCacheIncludeName(boolean debugXMLEntityCacheIncludeName) {
		this.delegate.setDebugXMLEntityCacheIncludeName(debugXMLEntityCacheIncludeName);
		// update the cached value.
		this.debugXMLEntityCacheIncludeName = debugXMLEntityCacheIncludeName;
		this.debugXMLEntityCacheIncludeNameIsCached = true;
	}

	/**
	 * Served from the field after the first read.
	 */
	public boolean getDebugXMLEntityCacheUseShortClass() {
		// check to see if this value is cached.
		if (!this.debugXMLEntityCacheUseShortClassIsCached) {
			this.debugXMLEntityCacheUseShortClass = this.delegate.getDebugXMLEntityCacheUseShortClass();
			this.debugXMLEntityCacheUseShortClassIsCached = true;
		} 
		return this.debugXMLEntityCacheUseShortClass;
	}

	/**
	 * Last of the entity cache flags; the handler lowers it with the rest.
	 */
	private boolean debugXMLEntityCacheUseShortClassIsCached = false;
	private boolean debugXMLEntityCacheUseShortClass;

	/**
	 * If the delegate throws, the cache keeps its previous state.
	 */
	public void setDebugXMLEntityCacheUseShortClass(boolean debugXMLEntityCacheUseShortClass) {
		this.delegate.setDebugXMLEntityCacheUseShortClass(debugXMLEntityCacheUseShortClass);
		// update the cached value.
		this.debugXMLEntityCacheUseShortClass = debugXMLEntityCacheUseShortClass;
		this.debugXMLEntityCacheUseShortClassIsCached = true;
	}

	/**
	 * Same caching as the other int levels: fetched once, then returned from the field until a
	 * notification arrives.
	 */
	public int getDebugJAXPDebugLevel() {
		// check to see if this value is cached.
		if (!this.debugJAXPDebugLevelIsCached) {
			this.debugJAXPDebugLevel = this.delegate.getDebugJAXPDebugLevel();
			this.debugJAXPDebugLevelIsCached = true;
		} 
		return this.debugJAXPDebugLevel;
	}

	/**
	 * The int field's initial 0 is ignored until this flag is raised.
	 */
	private boolean debugJAXPDebugLevelIsCached = false;
	private int debugJAXPDebugLevel;

	/**
	 * Example: passing 1 updates the delegate to 1 and then caches 1; no bound is checked in this
	 * class.
	 */
	public void setDebugJAXPDebugLevel(int debugJAXPDebugLevel) {
		this.delegate.setDebugJAXPDebugLevel(debugJAXPDebugLevel);
		// update the cached value.
		this.debugJAXPDebugLevel = debugJAXPDebugLevel;
		this.debugJAXPDebugLevelIsCached = true;
	}

	/**
	 * A null name is cached like any other result.
	 */
	public java.lang.String getDebugJAXPDebugName() {
		// check to see if this value is cached.
		if (!this.debugJAXPDebugNameIsCached) {
			this.debugJAXPDebugName = this.delegate.getDebugJAXPDebugName();
			this.debugJAXPDebugNameIsCached = true;
		} 
		return this.debugJAXPDebugName;
	}

	/**
	 * Flag for the JAXP name, independent of the level flag.
	 */
	private boolean debugJAXPDebugNameIsCached = false;
	private java.lang.String debugJAXPDebugName;

	/**
	 * The reference passed in becomes the cached value returned by the getter.
	 */
	public void setDebugJAXPDebugName(java.lang.String debugJAXPDebugName) {
		this.delegate.setDebugJAXPDebugName(debugJAXPDebugName);
		// update the cached value.
		this.debugJAXPDebugName = debugJAXPDebugName;
		this.debugJAXPDebugNameIsCached = true;
	}

	/**
	 * Cached after the first read; each JAXP option is fetched on its own.
	 */
	public boolean getDebugJAXPIncludeClass() {
		// check to see if this value is cached.
		if (!this.debugJAXPIncludeClassIsCached) {
			this.debugJAXPIncludeClass = this.delegate.getDebugJAXPIncludeClass();
			this.debugJAXPIncludeClassIsCached = true;
		} 
		return this.debugJAXPIncludeClass;
	}

	/**
	 * Starts false and is lowered again on every attribute change notification.
	 */
	private boolean debugJAXPIncludeClassIsCached = false;
	private boolean debugJAXPIncludeClass;

	/**
	 * Delegate first, cache second.
	 */
	public void setDebugJAXPIncludeClass(boolean debugJAXPIncludeClass) {
		this.delegate.setDebugJAXPIncludeClass(debugJAXPIncludeClass);
		// update the cached value.
		this.debugJAXPIncludeClass = debugJAXPIncludeClass;
		this.debugJAXPIncludeClassIsCached = true;
	}

	/**
	 * Returns the stored answer until invalidation.
	 */
	public boolean getDebugJAXPIncludeTime() {
		// check to see if this value is cached.
		if (!this.debugJAXPIncludeTimeIsCached) {
			this.debugJAXPIncludeTime = this.delegate.getDebugJAXPIncludeTime();
			this.debugJAXPIncludeTimeIsCached = true;
		} 
		return this.debugJAXPIncludeTime;
	}

	/**
	 * Independent flag for the time option.
	 */
	private boolean debugJAXPIncludeTimeIsCached = false;
	private boolean debugJAXPIncludeTime;

	/**
	 * Cached only after the delegate call returns normally.
	 */
	public void setDebugJAXPIncludeTime(boolean debugJAXPIncludeTime) {
		this.delegate.setDebugJAXPIncludeTime(debugJAXPIncludeTime);
		// update the cached value.
		this.debugJAXPIncludeTime = debugJAXPIncludeTime;
		this.debugJAXPIncludeTimeIsCached = true;
	}

	/**
	 * Returns one shared stream reference to all callers until the flag is lowered.
	 */
	public java.io.OutputStream getDebugJAXPOutputStream() {
		// check to see if this value is cached.
		if (!this.debugJAXPOutputStreamIsCached) {
			this.debugJAXPOutputStream = this.delegate.getDebugJAXPOutputStream();
			this.debugJAXPOutputStreamIsCached = true;
		} 
		return this.debugJAXPOutputStream;
	}

	/**
	 * Starts false; the next read after a notification replaces the cached stream reference.
	 */
	private boolean debugJAXPOutputStreamIsCached = false;
	private java.io.OutputStream debugJAXPOutputStream;

	/**
	 * The stream passed in is held as given and later returned by the getter.
	 */
	public void setDebugJAXPOutputStream(java.io.OutputStream debugJAXPOutputStream) {
		this.delegate.setDebugJAXPOutputStream(debugJAXPOutputStream);
		// update the cached value.
		this.debugJAXPOutputStream = debugJAXPOutputStream;
		this.debugJAXPOutputStreamIsCached = true;
	}

	/**
	 * First read goes to the delegate; subsequent reads use the field.
	 */
	public boolean getDebugJAXPIncludeLocation() {
		// check to see if this value is cached.
		if (!this.debugJAXPIncludeLocationIsCached) {
			this.debugJAXPIncludeLocation = this.delegate.getDebugJAXPIncludeLocation();
			this.debugJAXPIncludeLocationIsCached = true;
		} 
		return this.debugJAXPIncludeLocation;
	}

	/**
	 * Lowered by handleNotification like the other JAXP flags.
	 */
	private boolean debugJAXPIncludeLocationIsCached = false;
	private boolean debugJAXPIncludeLocation;

	/**
	 * Repeated sets with the same value each reach the delegate.
	 */
	public void setDebugJAXPIncludeLocation(boolean debugJAXPIncludeLocation) {
		this.delegate.setDebugJAXPIncludeLocation(debugJAXPIncludeLocation);
		// update the cached value.
		this.debugJAXPIncludeLocation = debugJAXPIncludeLocation;
		this.debugJAXPIncludeLocationIsCached = true;
	}

	/**
	 * Cached boolean, returned from the field after the first call.
	 */
	public boolean getDebugJAXPIncludeName() {
		// check to see if this value is cached.
		if (!this.debugJAXPIncludeNameIsCached) {
			this.debugJAXPIncludeName = this.delegate.getDebugJAXPIncludeName();
			this.debugJAXPIncludeNameIsCached = true;
		} 
		return this.debugJAXPIncludeName;
	}

	/**
	 * Starts false; raised by a read or a successful set.
	 */
	private boolean debugJAXPIncludeNameIsCached = false;
	private boolean debugJAXPIncludeName;

	/**
	 * An exception from the delegate leaves the cache unchanged.
	 */
	public void setDebugJAXPIncludeName(boolean debugJAXPIncludeName) {
		this.delegate.setDebugJAXPIncludeName(debugJAXPIncludeName);
		// update the cached value.
		this.debugJAXPIncludeName = debugJAXPIncludeName;
		this.debugJAXPIncludeNameIsCached = true;
	}

	/**
	 * Served from the field until a notification lowers the flag.
	 */
	public boolean getDebugJAXPUseShortClass() {
		// check to see if this value is cached.
		if (!this.debugJAXPUseShortClassIsCached) {
			this.debugJAXPUseShortClass = this.delegate.getDebugJAXPUseShortClass();
			this.debugJAXPUseShortClassIsCached = true;
		} 
		return this.debugJAXPUseShortClass;
	}

	/**
	 * Last of the JAXP flags.
	 */
	private boolean debugJAXPUseShortClassIsCached = false;
	private boolean debugJAXPUseShortClass;

	/**
	 * The argument is cached after the delegate accepts it.
	 */
	public void setDebugJAXPUseShortClass(boolean debugJAXPUseShortClass) {
		this.delegate.setDebugJAXPUseShortClass(debugJAXPUseShortClass);
		// update the cached value.
		this.debugJAXPUseShortClass = debugJAXPUseShortClass;
		this.debugJAXPUseShortClassIsCached = true;
	}

	/**
	 * Generic lookup by name goes to the delegate on each call, so it can report a newer value
	 * than the matching typed getter when no notification has arrived yet.
	 */
	public java.lang.Object getAttribute(java.lang.String attributeName) throws javax.management.AttributeNotFoundException, javax.management.MBeanException, javax.management.ReflectionException {
		return this.delegate.getAttribute(attributeName);
	}

	/**
	 * Invalidation only lowers flags; the value fields keep their old contents, which are never
	 * returned because each getter checks its flag first. Every listed flag is lowered for any
	 * attribute change, not just the attribute the notification names, so one change costs a fresh
	 * delegate call for each attribute read afterwards. The handback argument is ignored.
	 */
	public void handleNotification(javax.management.Notification notification,java.lang.Object handback) {
		// If the notification was anything other than an attribute change
		// notification it really has nothing to do with our cache, so
		// ignore it.
		if (notification instanceof javax.management.AttributeChangeNotification) {
			// A cached attribute whose flag is missing from this list would keep serving its
			// stored value after attribute changes, so a new cached attribute needs a line here.
			this.debugClusterIsCached = false;
			this.debugClusterAnnouncementsIsCached = false;
			this.debugClusterFragmentsIsCached = false;
			this.debugClusterHeartbeatsIsCached = false;
			this.debugXMLRegistryDebugLevelIsCached = false;
			this.debugXMLRegistryDebugNameIsCached = false;
			this.debugXMLRegistryIncludeClassIsCached = false;
			this.debugXMLRegistryIncludeTimeIsCached = false;
			this.debugXMLRegistryOutputStreamIsCached = false;
			this.debugXMLRegistryIncludeLocationIsCached = false;
			this.debugXMLRegistryIncludeNameIsCached = false;
			this.debugXMLRegistryUseShortClassIsCached = false;
			this.debugXMLEntityCacheDebugLevelIsCached = false;
			this.debugXMLEntityCacheDebugNameIsCached = false;
			this.debugXMLEntityCacheIncludeClassIsCached = false;
			this.debugXMLEntityCacheIncludeTimeIsCached = false;
			this.debugXMLEntityCacheOutputStreamIsCached = false;
			this.debugXMLEntityCacheIncludeLocationIsCached = false;
			this.debugXMLEntityCacheIncludeNameIsCached = false;
			this.debugXMLEntityCacheUseShortClassIsCached = false;
			this.debugJAXPDebugLevelIsCached = false;
			this.debugJAXPDebugNameIsCached = false;
			this.debugJAXPIncludeClassIsCached = false;
			this.debugJAXPIncludeTimeIsCached = false;
			this.debugJAXPOutputStreamIsCached = false;
			this.debugJAXPIncludeLocationIsCached = false;
			this.debugJAXPIncludeNameIsCached = false;
			this.debugJAXPUseShortClassIsCached = false;
			this.cachingDisabledIsCached = false;
			this.parentIsCached = false;
			this.nameIsCached = false;
			this.notesIsCached = false;
			this.typeIsCached = false;
			this.serverIsCached = false;
			this.persistenceEnabledIsCached = false;
			this.objectNameIsCached = false;
			this.magicThreadDumpEnabledIsCached = false;
			this.logDGCStatisticsIsCached = false;
			this.forceGCEachDGCPeriodIsCached = false;
			this.magicThreadDumpFileIsCached = false;
			this.magicThreadDumpHostIsCached = false;
			this.magicThreadDumpBackToSocketIsCached = false;
			this.listenThreadDebugIsCached = false;
			// The flags are lowered in no particular grouping; the order has no effect because
			// nothing reads them during this method.
			this.debugAbbreviationIsCached = false;
			this.debugConnectionIsCached = false;
			this.debugConnectorAllocConnectionIsCached = false;
			this.debugConnectorDetectedIdleIsCached = false;
			this.debugConnectorDetectedLeakIsCached = false;
			this.debugConnectorDumpToConsoleIsCached = false;
			this.debugConnectorDumpToLogIsCached = false;
			this.debugConnectorFreeConnectionIsCached = false;
			this.debugConnectorGetConnectionIsCached = false;
			this.debugConnectorPoolManagementIsCached = false;
			this.debugConnectorPoolModifiedIsCached = false;
			this.debugConnectorPoolShutdownIsCached = false;
			this.debugConnectorPoolStartupIsCached = false;
			this.debugConnectorServiceStartupIsCached = false;
			this.debugConnectorXAResourceIsCached = false;
			this.debugDGCEnrollmentIsCached = false;
			this.debugDRSCallsIsCached = false;
			this.debugDRSHeartbeatsIsCached = false;
			this.debugDRSMessagesIsCached = false;
			this.debugDRSQueuesIsCached = false;
			this.debugDRSStateTransitionsIsCached = false;
			this.debugDRSUpdateStatusIsCached = false;
			this.debugEJBIsCached = false;
			this.debugEJBCacheIsCached = false;
			this.debugEJBCallsIsCached = false;
			this.debugEJBDeploymentIsCached = false;
			this.debugEJBFreepoolIsCached = false;
			this.debugEJBLockingIsCached = false;
			this.debugEJBPersistenceIsCached = false;
			this.debugEJBSecurityIsCached = false;
			this.debugEmbeddedLDAPIsCached = false;
			this.debugEmbeddedLDAPLogLevelIsCached = false;
			this.debugEmbeddedLDAPLogToConsoleIsCached = false;
			this.debugEmbeddedLDAPWriteOverridePropsIsCached = false;
			this.debugEventManagerIsCached = false;
			this.debugFailOverIsCached = false;
			this.debugHttpIsCached = false;
			this.debugIIOPIsCached = false;
			this.debugJMSBackEndIsCached = false;
			this.debugJMSBootIsCached = false;
			this.debugJMSCommonIsCached = false;
			this.debugJMSConfigIsCached = false;
			this.debugJMSDispatcherIsCached = false;
			this.debugJMSDurableSubscribersIsCached = false;
			this.debugJMSFrontEndIsCached = false;
			this.debugJMSJDBCScavengeOnFlushIsCached = false;
			this.debugJMSLockingIsCached = false;
			this.debugJMSStoreIsCached = false;
			this.debugJMSXAIsCached = false;
			this.debugJNDIIsCached = false;
			this.debugJNDIFactoriesIsCached = false;
			this.debugJNDIResolutionIsCached = false;
			this.debugLeaderElectionIsCached = false;
			this.debugLoadBalancingIsCached = false;
			this.debugMessagingIsCached = false;
			this.debugMessagingBridgeDumpToConsoleIsCached = false;
			this.debugMessagingBridgeDumpToLogIsCached = false;
			this.debugMessagingBridgeRuntimeIsCached = false;
			this.debugMessagingBridgeRuntimeVerboseIsCached = false;
			this.debugMessagingBridgeStartupIsCached = false;
			this.debugRC4IsCached = false;
			this.debugRSAIsCached = false;
			this.debugReplicationIsCached = false;
			this.debugReplicationDetailsIsCached = false;
			this.debugRoutingIsCached = false;
			this.debugSSLIsCached = false;
			this.debugSecurityAdjudicatorIsCached = false;
			this.debugSecurityAtnIsCached = false;
			this.debugSecurityAtzIsCached = false;
			this.debugSecurityAuditorIsCached = false;
			this.debugSecurityCredMapIsCached = false;
			this.debugSecurityKeyStoreIsCached = false;
			this.debugSecurityPasswordPolicyIsCached = false;
			this.debugSecurityProfilerIsCached = false;
			this.debugSecurityRealmIsCached = false;
			this.debugSecurityRoleMapIsCached = false;
			this.debugSecurityUserLockoutIsCached = false;
			this.debugTunnelingConnectionIsCached = false;
			this.debugTunnelingConnectionTimeoutIsCached = false;
			this.debugURLResolutionIsCached = false;
			this.jdbcConnIsCached = false;
			this.jdbcsqlIsCached = false;
			this.jta2pcIsCached = false;
			this.jta2pcStackTraceIsCached = false;
			this.jtaapiIsCached = false;
			this.jtaGatewayIsCached = false;
			this.jtaGatewayStackTraceIsCached = false;
			this.jtaHealthIsCached = false;
			this.jtajdbcIsCached = false;
			this.jtaLifecycleIsCached = false;
			this.jtaMigrationIsCached = false;
			this.jtaNamingIsCached = false;
			this.jtaNamingStackTraceIsCached = false;
			this.jtaPropagateIsCached = false;
			this.jtarmiIsCached = false;
			this.jtaRecoveryIsCached = false;
			this.jtaRecoveryStackTraceIsCached = false;
			this.jtaResourceHealthIsCached = false;
			this.jtaResourceNameIsCached = false;
			this.jtatlogIsCached = false;
			this.jtaTransactionNameIsCached = false;
			this.jtaxaIsCached = false;
			this.jtaxaStackTraceIsCached = false;
			// MBean metadata is refetched after any attribute change as well, since its flags are
			// lowered here alongside the attribute flags.
			this.mBeanInfoIsCached = false;
			this.notificationInfoIsCached = false;
			// Registration state and the set-fields collection are also invalidated, so their next
			// reads go to the delegate.
			this.registeredIsCached = false;
			this.setFieldsIsCached = false;
		} 
	}

	/**
	 * Listeners are added to the delegate, not kept by this stub, so they receive the delegate's
	 * notifications directly; filter and handback are passed on unchanged.
	 */
	public void addNotificationListener(javax.management.NotificationListener listener,javax.management.NotificationFilter filter,java.lang.Object handback) throws java.lang.IllegalArgumentException {
		this.delegate.addNotificationListener(listener,filter,handback);
	}

	/**
	 * Removal also happens on the delegate; passing this stub itself would drop the registration
	 * made in the constructor and stop all cache invalidation.
	 */
	public void removeNotificationListener(javax.management.NotificationListener listener) throws javax.management.ListenerNotFoundException {
		this.delegate.removeNotificationListener(listener);
	}

	/**
	 * The MBeanInfo object is fetched once and shared by every caller until an attribute change
	 * notification lowers the flag.
	 */
	public javax.management.MBeanInfo getMBeanInfo() {
		// check to see if this value is cached.
		if (!this.mBeanInfoIsCached) {
			this.mBeanInfo = this.delegate.getMBeanInfo();
			this.mBeanInfoIsCached = true;
		} 
		return this.mBeanInfo;
	}

	/**
	 * Starts false, so no metadata is read at construction.
	 */
	private boolean mBeanInfoIsCached = false;
	private javax.management.MBeanInfo mBeanInfo;

	/**
	 * The same array is handed to every caller; writing into one of its elements changes what
	 * later callers of this stub see until the next notification.
	 */
	public javax.management.MBeanNotificationInfo[] getNotificationInfo() {
		// check to see if this value is cached.
		if (!this.notificationInfoIsCached) {
			this.notificationInfo = this.delegate.getNotificationInfo();
			this.notificationInfoIsCached = true;
		} 
		return this.notificationInfo;
	}

	/**
	 * Flag and array reference for notification metadata, reset together with the other flags.
	 */
	private boolean notificationInfoIsCached = false;
	private javax.management.MBeanNotificationInfo[] notificationInfo;

	/**
	 * Writes through the generic path without updating any typed field; a typed getter here keeps
	 * its old cached value until handleNotification runs.
	 */
	public void setAttribute(javax.management.Attribute attribute) throws javax.management.AttributeNotFoundException, javax.management.InvalidAttributeValueException, javax.management.MBeanException, javax.management.ReflectionException {
		this.delegate.setAttribute(attribute);
	}

	/**
	 * Forwarded with its result; none of the attributes set this way is cached by this call.
	 */
	public javax.management.AttributeList setAttributes(javax.management.AttributeList attributes) {
		return this.delegate.setAttributes(attributes);
	}

	/**
	 * Reads every requested attribute from the delegate, bypassing the per-attribute fields.
	 */
	public javax.management.AttributeList getAttributes(java.lang.String[] attributeNames) {
		return this.delegate.getAttributes(attributeNames);
	}

	/**
	 * Declared ahead of its getter; the order of members has no effect on behavior.
	 */
	public void setDebugAbbreviation(boolean debugAbbreviation) {
		this.delegate.setDebugAbbreviation(debugAbbreviation);
		// update the cached value.
		this.debugAbbreviation = debugAbbreviation;
		// After a successful delegate call the flag is raised, so getDebugAbbreviation returns the
		// argument without a remote call.
		this.debugAbbreviationIsCached = true;
	}

	/**
	 * Starts false; the getter below fills it on first use.
	 */
	private boolean debugAbbreviationIsCached = false;
	private boolean debugAbbreviation;

	/**
	 * Registration callbacks are forwarded as is; none of them touches a cached flag, so
	 * isRegistered keeps its cached answer across them.
	 */
	public void postDeregister() {
		this.delegate.postDeregister();
	}

	/**
	 * The Boolean is passed through unchanged, including null.
	 */
	public void postRegister(java.lang.Boolean registrationDone) {
		this.delegate.postRegister(registrationDone);
	}

	/**
	 * Cached after the first read until a notification lowers the flag.
	 */
	public boolean getDebugAbbreviation() {
		// check to see if this value is cached.
		if (!this.debugAbbreviationIsCached) {
			this.debugAbbreviation = this.delegate.getDebugAbbreviation();
			this.debugAbbreviationIsCached = true;
		} 
		return this.debugAbbreviation;
	}

	/**
	 * Any exception from the delegate propagates to the caller unchanged.
	 */
	public void preDeregister() throws java.lang.Exception {
		this.delegate.preDeregister();
	}

	/**
	 * Returns whatever object name the delegate chooses; the cached objectName field is not
	 * updated here.
	 */
	public javax.management.ObjectName preRegister(javax.management.MBeanServer server,javax.management.ObjectName name) throws java.lang.Exception {
		return this.delegate.preRegister(server,name);
	}

	/**
	 * Operations run on the delegate; attributes they change are seen through the typed getters
	 * only after a notification lowers the flags.
	 */
	public java.lang.Object invoke(java.lang.String operationName,java.lang.Object[] params,java.lang.String[] signature) throws javax.management.MBeanException, javax.management.ReflectionException {
		return this.delegate.invoke(operationName,params,signature);
	}

	/**
	 * Each EJB debug attribute has its own flag, so reading this one does not fill the locking,
	 * cache or other EJB attributes.
	 */
	public boolean getDebugEJB() {
		// check to see if this value is cached.
		if (!this.debugEJBIsCached) {
			this.debugEJB = this.delegate.getDebugEJB();
			this.debugEJBIsCached = true;
		} 
		return this.debugEJB;
	}

	/**
	 * Starts false; raised by the first read or a successful set.
	 */
	private boolean debugEJBIsCached = false;
	private boolean debugEJB;

	/**
	 * Delegate first, cache second; an exception from the delegate leaves the cache as it was.
	 */
	public void setDebugEJB(boolean debugEJB) {
		this.delegate.setDebugEJB(debugEJB);
		// update the cached value.
		this.debugEJB = debugEJB;
		this.debugEJBIsCached = true;
	}

	/**
	 * Served from the field after the first read until invalidation.
	 */
	public boolean getDebugEJBLocking() {
		// check to see if this value is cached.
		if (!this.debugEJBLockingIsCached) {
			this.debugEJBLocking = this.delegate.getDebugEJBLocking();
			this.debugEJBLockingIsCached = true;
		} 
		return this.debugEJBLocking;
	}

	private boolean debugEJBLockingIsCached = false;
	private boolean debugEJBLocking;

	/**
	 * Sends the value to the delegate and then caches the argument.
	 */
	public void setDebugEJBLocking(boolean debugEJBLocking) {
		this.delegate.setDebugEJBLocking(debugEJBLocking);
		// update the cached value.
		this.debugEJBLocking = debugEJBLocking;
		this.debugEJBLockingIsCached = true;
	}

	/**
	 * Cached boolean; false from the delegate is stored as readily as true.
	 */
	public boolean getDebugSSL() {
		// check to see if this value is cached.
		if (!this.debugSSLIsCached) {
			this.debugSSL = this.delegate.getDebugSSL();
			this.debugSSLIsCached = true;
		} 
		return this.debugSSL;
	}

	private boolean debugSSLIsCached = false;
	private boolean debugSSL;

	/**
	 * Repeated calls with the same value each reach the delegate.
	 */
	public void setDebugSSL(boolean debugSSL) {
		this.delegate.setDebugSSL(debugSSL);
		// update the cached value.
		this.debugSSL = debugSSL;
		this.debugSSLIsCached = true;
	}

	/**
	 * First read goes to the delegate, later reads use the field.
	 */
	public boolean getDebugRC4() {
		// check to see if this value is cached.
		if (!this.debugRC4IsCached) {
			this.debugRC4 = this.delegate.getDebugRC4();
			this.debugRC4IsCached = true;
		} 
		return this.debugRC4;
	}

	private boolean debugRC4IsCached = false;
	private boolean debugRC4;

	/**
	 * Caches the argument only after the delegate accepts it.
	 */
	public void setDebugRC4(boolean debugRC4) {
		this.delegate.setDebugRC4(debugRC4);
		// update the cached value.
		this.debugRC4 = debugRC4;
		this.debugRC4IsCached = true;
	}

	/**
	 * Returns the stored answer until handleNotification lowers the flag.
	 */
	public boolean getDebugRSA() {
		// check to see if this value is cached.
		if (!this.debugRSAIsCached) {
			this.debugRSA = this.delegate.getDebugRSA();
			this.debugRSAIsCached = true;
		} 
		return this.debugRSA;
	}

	private boolean debugRSAIsCached = false;
	private boolean debugRSA;

	/**
	 * Write-through order keeps a value the delegate rejected out of the cache.
	 */
	public void setDebugRSA(boolean debugRSA) {
		this.delegate.setDebugRSA(debugRSA);
		// update the cached value.
		this.debugRSA = debugRSA;
		this.debugRSAIsCached = true;
	}

	/**
	 * Each security debug attribute is cached separately with its own flag.
	 */
	public boolean getDebugSecurityAtn() {
		// check to see if this value is cached.
		if (!this.debugSecurityAtnIsCached) {
			this.debugSecurityAtn = this.delegate.getDebugSecurityAtn();
			this.debugSecurityAtnIsCached = true;
		} 
		return this.debugSecurityAtn;
	}

	private boolean debugSecurityAtnIsCached = false;
	private boolean debugSecurityAtn;

	/**
	 * A set before any read raises the flag and spares the first delegate read.
	 */
	public void setDebugSecurityAtn(boolean debugSecurityAtn) {
		this.delegate.setDebugSecurityAtn(debugSecurityAtn);
		// update the cached value.
		this.debugSecurityAtn = debugSecurityAtn;
		this.debugSecurityAtnIsCached = true;
	}

	/**
	 * Served from the field after the first call.
	 */
	public boolean getDebugSecurityAtz() {
		// check to see if this value is cached.
		if (!this.debugSecurityAtzIsCached) {
			this.debugSecurityAtz = this.delegate.getDebugSecurityAtz();
			this.debugSecurityAtzIsCached = true;
		} 
		return this.debugSecurityAtz;
	}

	private boolean debugSecurityAtzIsCached = false;
	private boolean debugSecurityAtz;

	/**
	 * Delegate first; the cache update runs only on a normal return.
	 */
	public void setDebugSecurityAtz(boolean debugSecurityAtz) {
		this.delegate.setDebugSecurityAtz(debugSecurityAtz);
		// update the cached value.
		this.debugSecurityAtz = debugSecurityAtz;
		this.debugSecurityAtzIsCached = true;
	}

	/**
	 * Cached after the first read until any attribute change notification.
	 */
	public boolean getDebugSecurityRoleMap() {
		// check to see if this value is cached.
		if (!this.debugSecurityRoleMapIsCached) {
			this.debugSecurityRoleMap = this.delegate.getDebugSecurityRoleMap();
			this.debugSecurityRoleMapIsCached = true;
		} 
		return this.debugSecurityRoleMap;
	}

	private boolean debugSecurityRoleMapIsCached = false;
	private boolean debugSecurityRoleMap;

	/**
	 * The argument, not a value read back from the delegate, becomes the cached answer.
	 */
	public void setDebugSecurityRoleMap(boolean debugSecurityRoleMap) {
		this.delegate.setDebugSecurityRoleMap(debugSecurityRoleMap);
		// update the cached value.
		this.debugSecurityRoleMap = debugSecurityRoleMap;
		this.debugSecurityRoleMapIsCached = true;
	}

	/**
	 * Returns the cached boolean once fetched.
	 */
	public boolean getDebugSecurityAdjudicator() {
		// check to see if this value is cached.
		if (!this.debugSecurityAdjudicatorIsCached) {
			this.debugSecurityAdjudicator = this.delegate.getDebugSecurityAdjudicator();
			this.debugSecurityAdjudicatorIsCached = true;
		} 
		return this.debugSecurityAdjudicator;
	}

	private boolean debugSecurityAdjudicatorIsCached = false;
	private boolean debugSecurityAdjudicator;

	/**
	 * An exception from the delegate skips the two assignments that update the cache.
	 */
	public void setDebugSecurityAdjudicator(boolean debugSecurityAdjudicator) {
		this.delegate.setDebugSecurityAdjudicator(debugSecurityAdjudicator);
		// update the cached value.
		this.debugSecurityAdjudicator = debugSecurityAdjudicator;
		this.debugSecurityAdjudicatorIsCached = true;
	}

	/**
	 * First read per invalidation period reaches the delegate.
	 */
	public boolean getDebugSecurityCredMap() {
		// check to see if this value is cached.
		if (!this.debugSecurityCredMapIsCached) {
			this.debugSecurityCredMap = this.delegate.getDebugSecurityCredMap();
			this.debugSecurityCredMapIsCached = true;
		} 
		return this.debugSecurityCredMap;
	}

	private boolean debugSecurityCredMapIsCached = false;
	private boolean debugSecurityCredMap;

	/**
	 * Sends to the delegate, then caches the argument.
	 */
	public void setDebugSecurityCredMap(boolean debugSecurityCredMap) {
		this.delegate.setDebugSecurityCredMap(debugSecurityCredMap);
		// update the cached value.
		this.debugSecurityCredMap = debugSecurityCredMap;
		this.debugSecurityCredMapIsCached = true;
	}

	/**
	 * Served from the field after the first read.
	 */
	public boolean getDebugSecurityRealm() {
		// check to see if this value is cached.
		if (!this.debugSecurityRealmIsCached) {
			this.debugSecurityRealm = this.delegate.getDebugSecurityRealm();
			this.debugSecurityRealmIsCached = true;
		} 
		return this.debugSecurityRealm;
	}

	private boolean debugSecurityRealmIsCached = false;
	private boolean debugSecurityRealm;

	/**
	 * Delegate is updated before the cache.
	 */
	public void setDebugSecurityRealm(boolean debugSecurityRealm) {
		this.delegate.setDebugSecurityRealm(debugSecurityRealm);
		// update the cached value.
		this.debugSecurityRealm = debugSecurityRealm;
		this.debugSecurityRealmIsCached = true;
	}

	/**
	 * Cached boolean, lowered with every other flag on attribute change.
	 */
	public boolean getDebugSecurityUserLockout() {
		// check to see if this value is cached.
		if (!this.debugSecurityUserLockoutIsCached) {
			this.debugSecurityUserLockout = this.delegate.getDebugSecurityUserLockout();
			this.debugSecurityUserLockoutIsCached = true;
		} 
		return this.debugSecurityUserLockout;
	}

	private boolean debugSecurityUserLockoutIsCached = false;
	private boolean debugSecurityUserLockout;

	/**
	 * Repeated sets each reach the delegate; nothing compares with the cached value.
	 */
	public void setDebugSecurityUserLockout(boolean debugSecurityUserLockout) {
		this.delegate.setDebugSecurityUserLockout(debugSecurityUserLockout);
		// update the cached value.
		this.debugSecurityUserLockout = debugSecurityUserLockout;
		this.debugSecurityUserLockoutIsCached = true;
	}

	/**
	 * Returns the stored answer after the first call.
	 */
	public boolean getDebugSecurityPasswordPolicy() {
		// check to see if this value is cached.
		if (!this.debugSecurityPasswordPolicyIsCached) {
			this.debugSecurityPasswordPolicy = this.delegate.getDebugSecurityPasswordPolicy();
			this.debugSecurityPasswordPolicyIsCached = true;
		} 
		return this.debugSecurityPasswordPolicy;
	}

	private boolean debugSecurityPasswordPolicyIsCached = false;
	private boolean debugSecurityPasswordPolicy;

	/**
	 * Caches only on a normal return from the delegate.
	 */
	public void setDebugSecurityPasswordPolicy(boolean debugSecurityPasswordPolicy) {
		this.delegate.setDebugSecurityPasswordPolicy(debugSecurityPasswordPolicy);
		// update the cached value.
		this.debugSecurityPasswordPolicy = debugSecurityPasswordPolicy;
		this.debugSecurityPasswordPolicyIsCached = true;
	}

	/**
	 * First read goes to the delegate.
	 */
	public boolean getDebugSecurityKeyStore() {
		// check to see if this value is cached.
		if (!this.debugSecurityKeyStoreIsCached) {
			this.debugSecurityKeyStore = this.delegate.getDebugSecurityKeyStore();
			this.debugSecurityKeyStoreIsCached = true;
		} 
		return this.debugSecurityKeyStore;
	}

	private boolean debugSecurityKeyStoreIsCached = false;
	private boolean debugSecurityKeyStore;

	/**
	 * Write-through: delegate, then cache and flag.
	 */
	public void setDebugSecurityKeyStore(boolean debugSecurityKeyStore) {
		this.delegate.setDebugSecurityKeyStore(debugSecurityKeyStore);
		// update the cached value.
		this.debugSecurityKeyStore = debugSecurityKeyStore;
		this.debugSecurityKeyStoreIsCached = true;
	}

	/**
	 * Served from the field until invalidation.
	 */
	public boolean getDebugSecurityAuditor() {
		// check to see if this value is cached.
		if (!this.debugSecurityAuditorIsCached) {
			this.debugSecurityAuditor = this.delegate.getDebugSecurityAuditor();
			this.debugSecurityAuditorIsCached = true;
		} 
		return this.debugSecurityAuditor;
	}

	private boolean debugSecurityAuditorIsCached = false;
	private boolean debugSecurityAuditor;

	/**
	 * A set raises the flag, so a following read costs no delegate call.
	 */
	public void setDebugSecurityAuditor(boolean debugSecurityAuditor) {
		this.delegate.setDebugSecurityAuditor(debugSecurityAuditor);
		// update the cached value.
		this.debugSecurityAuditor = debugSecurityAuditor;
		this.debugSecurityAuditorIsCached = true;
	}

	/**
	 * Cached after the first read.
	 */
	public boolean getDebugSecurityProfiler() {
		// check to see if this value is cached.
		if (!this.debugSecurityProfilerIsCached) {
			this.debugSecurityProfiler = this.delegate.getDebugSecurityProfiler();
			this.debugSecurityProfilerIsCached = true;
		} 
		return this.debugSecurityProfiler;
	}

	private boolean debugSecurityProfilerIsCached = false;
	private boolean debugSecurityProfiler;

	/**
	 * Delegate first, cache second.
	 */
	public void setDebugSecurityProfiler(boolean debugSecurityProfiler) {
		this.delegate.setDebugSecurityProfiler(debugSecurityProfiler);
		// update the cached value.
		this.debugSecurityProfiler = debugSecurityProfiler;
		this.debugSecurityProfilerIsCached = true;
	}

	/**
	 * Each call after the first returns the field until a notification arrives.
	 */
	public boolean getDebugDGCEnrollment() {
		// check to see if this value is cached.
		if (!this.debugDGCEnrollmentIsCached) {
			this.debugDGCEnrollment = this.delegate.getDebugDGCEnrollment();
			this.debugDGCEnrollmentIsCached = true;
		} 
		return this.debugDGCEnrollment;
	}

	private boolean debugDGCEnrollmentIsCached = false;
	private boolean debugDGCEnrollment;

	/**
	 * An exception from the delegate leaves the previous cached answer.
	 */
	public void setDebugDGCEnrollment(boolean debugDGCEnrollment) {
		this.delegate.setDebugDGCEnrollment(debugDGCEnrollment);
		// update the cached value.
		this.debugDGCEnrollment = debugDGCEnrollment;
		this.debugDGCEnrollmentIsCached = true;
	}

	/**
	 * Cached boolean, fetched once per invalidation period.
	 */
	public boolean getDebugFailOver() {
		// check to see if this value is cached.
		if (!this.debugFailOverIsCached) {
			this.debugFailOver = this.delegate.getDebugFailOver();
			this.debugFailOverIsCached = true;
		} 
		return this.debugFailOver;
	}

	private boolean debugFailOverIsCached = false;
	private boolean debugFailOver;

	/**
	 * Caches the argument after the delegate call returns.
	 */
	public void setDebugFailOver(boolean debugFailOver) {
		this.delegate.setDebugFailOver(debugFailOver);
		// update the cached value.
		this.debugFailOver = debugFailOver;
		this.debugFailOverIsCached = true;
	}

	/**
	 * Reading this does not fill the replication details attribute, which has its own flag.
	 */
	public boolean getDebugReplication() {
		// check to see if this value is cached.
		if (!this.debugReplicationIsCached) {
			this.debugReplication = this.delegate.getDebugReplication();
			this.debugReplicationIsCached = true;
		} 
		return this.debugReplication;
	}

	private boolean debugReplicationIsCached = false;
	private boolean debugReplication;

	/**
	 * Write-through with the delegate updated first.
	 */
	public void setDebugReplication(boolean debugReplication) {
		this.delegate.setDebugReplication(debugReplication);
		// update the cached value.
		this.debugReplication = debugReplication;
		this.debugReplicationIsCached = true;
	}

	/**
	 * Served from the field after the first read.
	 */
	public boolean getDebugReplicationDetails() {
		// check to see if this value is cached.
		if (!this.debugReplicationDetailsIsCached) {
			this.debugReplicationDetails = this.delegate.getDebugReplicationDetails();
			this.debugReplicationDetailsIsCached = true;
		} 
		return this.debugReplicationDetails;
	}

	private boolean debugReplicationDetailsIsCached = false;
	private boolean debugReplicationDetails;

	/**
	 * Sends to the delegate, then caches.
	 */
	public void setDebugReplicationDetails(boolean debugReplicationDetails) {
		this.delegate.setDebugReplicationDetails(debugReplicationDetails);
		// update the cached value.
		this.debugReplicationDetails = debugReplicationDetails;
		this.debugReplicationDetailsIsCached = true;
	}

	/**
	 * Cached after the first read until a notification lowers the flag.
	 */
	public boolean getDebugIIOP() {
		// check to see if this value is cached.
		if (!this.debugIIOPIsCached) {
			this.debugIIOP = this.delegate.getDebugIIOP();
			this.debugIIOPIsCached = true;
		} 
		return this.debugIIOP;
	}

	private boolean debugIIOPIsCached = false;
	private boolean debugIIOP;

	/**
	 * The delegate is called even when the argument matches the cached value.
	 */
	public void setDebugIIOP(boolean debugIIOP) {
		this.delegate.setDebugIIOP(debugIIOP);
		// update the cached value.
		this.debugIIOP = debugIIOP;
		this.debugIIOPIsCached = true;
	}

	/**
	 * Returns the stored answer after the first call.
	 */
	public boolean getDebugRouting() {
		// check to see if this value is cached.
		if (!this.debugRoutingIsCached) {
			this.debugRouting = this.delegate.getDebugRouting();
			this.debugRoutingIsCached = true;
		} 
		return this.debugRouting;
	}

	private boolean debugRoutingIsCached = false;
	private boolean debugRouting;

	/**
	 * Caches only after the delegate accepts the value.
	 */
	public void setDebugRouting(boolean debugRouting) {
		this.delegate.setDebugRouting(debugRouting);
		// update the cached value.
		this.debugRouting = debugRouting;
		this.debugRoutingIsCached = true;
	}

	/**
	 * First read reaches the delegate; later reads use the field.
	 */
	public boolean getDebugConnection() {
		// check to see if this value is cached.
		if (!this.debugConnectionIsCached) {
			this.debugConnection = this.delegate.getDebugConnection();
			this.debugConnectionIsCached = true;
		} 
		return this.debugConnection;
	}

	private boolean debugConnectionIsCached = false;
	private boolean debugConnection;

	/**
	 * Delegate first; a thrown exception leaves the cache unchanged.
	 */
	public void setDebugConnection(boolean debugConnection) {
		this.delegate.setDebugConnection(debugConnection);
		// update the cached value.
		this.debugConnection = debugConnection;
		this.debugConnectionIsCached = true;
	}

	/**
	 * Cached boolean, reset on any attribute change notification.
	 */
	public boolean getDebugURLResolution() {
		// check to see if this value is cached.
		if (!this.debugURLResolutionIsCached) {
			this.debugURLResolution = this.delegate.getDebugURLResolution();
			this.debugURLResolutionIsCached = true;
		} 
		return this.debugURLResolution;
	}

	private boolean debugURLResolutionIsCached = false;
	private boolean debugURLResolution;

	/**
	 * Write-through: delegate, then cache.
	 */
	public void setDebugURLResolution(boolean debugURLResolution) {
		this.delegate.setDebugURLResolution(debugURLResolution);
		// update the cached value.
		this.debugURLResolution = debugURLResolution;
		this.debugURLResolutionIsCached = true;
	}

	/**
	 * Each JTA debug attribute keeps its own flag and is fetched on its own first read.
	 */
	public boolean getJTAMigration() {
		// check to see if this value is cached.
		if (!this.jtaMigrationIsCached) {
			this.jtaMigration = this.delegate.getJTAMigration();
			this.jtaMigrationIsCached = true;
		} 
		return this.jtaMigration;
	}

	private boolean jtaMigrationIsCached = false;
	private boolean jtaMigration;

	/**
	 * Caches the argument after the delegate call returns normally.
	 */
	public void setJTAMigration(boolean jtaMigration) {
		this.delegate.setJTAMigration(jtaMigration);
		// update the cached value.
		this.jtaMigration = jtaMigration;
		this.jtaMigrationIsCached = true;
	}

	/**
	 * Served from the field after the first read.
	 */
	public boolean getJTAAPI() {
		// check to see if this value is cached.
		if (!this.jtaapiIsCached) {
			this.jtaapi = this.delegate.getJTAAPI();
			this.jtaapiIsCached = true;
		} 
		return this.jtaapi;
	}

	private boolean jtaapiIsCached = false;
	private boolean jtaapi;

	/**
	 * Delegate first, cache second.
	 */
	public void setJTAAPI(boolean jtaapi) {
		this.delegate.setJTAAPI(jtaapi);
		// update the cached value.
		this.jtaapi = jtaapi;
		this.jtaapiIsCached = true;
	}

	/**
	 * Reading this does not fill the 2PC stack trace attribute, which has a separate flag.
	 */
	public boolean getJTA2PC() {
		// check to see if this value is cached.
		if (!this.jta2pcIsCached) {
			this.jta2pc = this.delegate.getJTA2PC();
			this.jta2pcIsCached = true;
		} 
		return this.jta2pc;
	}

	private boolean jta2pcIsCached = false;
	private boolean jta2pc;

	/**
	 * A set raises the flag, sparing the first delegate read.
	 */
	public void setJTA2PC(boolean jta2pc) {
		this.delegate.setJTA2PC(jta2pc);
		// update the cached value.
		this.jta2pc = jta2pc;
		this.jta2pcIsCached = true;
	}

	/**
	 * Cached after the first read until invalidation.
	 */
	public boolean getJTAResourceHealth() {
		// check to see if this value is cached.
		if (!this.jtaResourceHealthIsCached) {
			this.jtaResourceHealth = this.delegate.getJTAResourceHealth();
			this.jtaResourceHealthIsCached = true;
		} 
		return this.jtaResourceHealth;
	}

	private boolean jtaResourceHealthIsCached = false;
	private boolean jtaResourceHealth;

	/**
	 * An exception from the delegate skips the cache update.
	 */
	public void setJTAResourceHealth(boolean jtaResourceHealth) {
		this.delegate.setJTAResourceHealth(jtaResourceHealth);
		// update the cached value.
		this.jtaResourceHealth = jtaResourceHealth;
		this.jtaResourceHealthIsCached = true;
	}

	/**
	 * A null resource name from the delegate is cached and returned without another call until
	 * invalidation.
	 */
	public java.lang.String getJTAResourceName() {
		// check to see if this value is cached.
		if (!this.jtaResourceNameIsCached) {
			this.jtaResourceName = this.delegate.getJTAResourceName();
			this.jtaResourceNameIsCached = true;
		} 
		return this.jtaResourceName;
	}

	private boolean jtaResourceNameIsCached = false;
	private java.lang.String jtaResourceName;

	/**
	 * The reference passed in becomes the value the getter returns.
	 */
	public void setJTAResourceName(java.lang.String jtaResourceName) {
		this.delegate.setJTAResourceName(jtaResourceName);
		// update the cached value.
		this.jtaResourceName = jtaResourceName;
		this.jtaResourceNameIsCached = true;
	}

	/**
	 * Cached string, served from the field after the first read.
	 */
	public java.lang.String getJTATransactionName() {
		// check to see if this value is cached.
		if (!this.jtaTransactionNameIsCached) {
			this.jtaTransactionName = this.delegate.getJTATransactionName();
			this.jtaTransactionNameIsCached = true;
		} 
		return this.jtaTransactionName;
	}

	private boolean jtaTransactionNameIsCached = false;
	private java.lang.String jtaTransactionName;

	/**
	 * Delegate first; the argument is cached only after that call returns.
	 */
	public void setJTATransactionName(java.lang.String jtaTransactionName) {
		this.delegate.setJTATransactionName(jtaTransactionName);
		// update the cached value.
		this.jtaTransactionName = jtaTransactionName;
		this.jtaTransactionNameIsCached = true;
	}

	/**
	 * Returns the stored answer until a notification lowers the flag.
	 */
	public boolean getJTALifecycle() {
		// check to see if this value is cached.
		if (!this.jtaLifecycleIsCached) {
			this.jtaLifecycle = this.delegate.getJTALifecycle();
			this.jtaLifecycleIsCached = true;
		} 
		return this.jtaLifecycle;
	}

	private boolean jtaLifecycleIsCached = false;
	private boolean jtaLifecycle;

	/**
	 * Write-through with the delegate updated first.
	 */
	public void setJTALifecycle(boolean jtaLifecycle) {
		this.delegate.setJTALifecycle(jtaLifecycle);
		// update the cached value.
		this.jtaLifecycle = jtaLifecycle;
		this.jtaLifecycleIsCached = true;
	}

	/**
	 * Reading this does not fill the recovery stack trace attribute.
	 */
	public boolean getJTARecovery() {
		// check to see if this value is cached.
		if (!this.jtaRecoveryIsCached) {
			this.jtaRecovery = this.delegate.getJTARecovery();
			this.jtaRecoveryIsCached = true;
		} 
		return this.jtaRecovery;
	}

	private boolean jtaRecoveryIsCached = false;
	private boolean jtaRecovery;

	/**
	 * Sends to the delegate, then caches.
	 */
	public void setJTARecovery(boolean jtaRecovery) {
		this.delegate.setJTARecovery(jtaRecovery);
		// update the cached value.
		this.jtaRecovery = jtaRecovery;
		this.jtaRecoveryIsCached = true;
	}

	/**
	 * Takes no argument and forwards as is; it writes neither jtaNamingStackTrace nor its flag, so
	 * getJTANamingStackTrace keeps returning any value already cached until an attribute change
	 * notification lowers the flag.
	 */
	public void setJTANamingStackTrace() {
		this.delegate.setJTANamingStackTrace();
	}

	/**
	 * Cached after the first read.
	 */
	public boolean getJTARMI() {
		// check to see if this value is cached.
		if (!this.jtarmiIsCached) {
			this.jtarmi = this.delegate.getJTARMI();
			this.jtarmiIsCached = true;
		} 
		return this.jtarmi;
	}

	private boolean jtarmiIsCached = false;
	private boolean jtarmi;

	/**
	 * Delegate first, cache second.
	 */
	public void setJTARMI(boolean jtarmi) {
		this.delegate.setJTARMI(jtarmi);
		// update the cached value.
		this.jtarmi = jtarmi;
		this.jtarmiIsCached = true;
	}

	/**
	 * Served from the field after the first call.
	 */
	public boolean getJTATLOG() {
		// check to see if this value is cached.
		if (!this.jtatlogIsCached) {
			this.jtatlog = this.delegate.getJTATLOG();
			this.jtatlogIsCached = true;
		} 
		return this.jtatlog;
	}

	private boolean jtatlogIsCached = false;
	private boolean jtatlog;

	/**
	 * Caches only on a normal return from the delegate.
	 */
	public void setJTATLOG(boolean jtatlog) {
		this.delegate.setJTATLOG(jtatlog);
		// update the cached value.
		this.jtatlog = jtatlog;
		this.jtatlogIsCached = true;
	}

	/**
	 * Separate from the naming stack trace attribute, which has its own flag.
	 */
	public boolean getJTANaming() {
		// check to see if this value is cached.
		if (!this.jtaNamingIsCached) {
			this.jtaNaming = this.delegate.getJTANaming();
			this.jtaNamingIsCached = true;
		} 
		return this.jtaNaming;
	}

	private boolean jtaNamingIsCached = false;
	private boolean jtaNaming;

	/**
	 * Write-through: delegate, then cache.
	 */
	public void setJTANaming(boolean jtaNaming) {
		this.delegate.setJTANaming(jtaNaming);
		// update the cached value.
		this.jtaNaming = jtaNaming;
		this.jtaNamingIsCached = true;
	}

	/**
	 * The only setter for this attribute in the class is the no-argument one, which leaves this
	 * cache alone; the flag is lowered only by handleNotification.
	 */
	public boolean getJTANamingStackTrace() {
		// check to see if this value is cached.
		if (!this.jtaNamingStackTraceIsCached) {
			this.jtaNamingStackTrace = this.delegate.getJTANamingStackTrace();
			this.jtaNamingStackTraceIsCached = true;
		} 
		return this.jtaNamingStackTrace;
	}

	private boolean jtaNamingStackTraceIsCached = false;
	private boolean jtaNamingStackTrace;

	/**
	 * Cached after the first read until invalidation.
	 */
	public boolean getJTA2PCStackTrace() {
		// check to see if this value is cached.
		if (!this.jta2pcStackTraceIsCached) {
			this.jta2pcStackTrace = this.delegate.getJTA2PCStackTrace();
			this.jta2pcStackTraceIsCached = true;
		} 
		return this.jta2pcStackTrace;
	}

	private boolean jta2pcStackTraceIsCached = false;
	private boolean jta2pcStackTrace;

	/**
	 * Sends to the delegate, then caches the argument.
	 */
	public void setJTA2PCStackTrace(boolean jta2pcStackTrace) {
		this.delegate.setJTA2PCStackTrace(jta2pcStackTrace);
		// update the cached value.
		this.jta2pcStackTrace = jta2pcStackTrace;
		this.jta2pcStackTraceIsCached = true;
	}

	/**
	 * Returns the stored answer after the first call.
	 */
	public boolean getJTARecoveryStackTrace() {
		// check to see if this value is cached.
		if (!this.jtaRecoveryStackTraceIsCached) {
			this.jtaRecoveryStackTrace = this.delegate.getJTARecoveryStackTrace();
			this.jtaRecoveryStackTraceIsCached = true;
		} 
		return this.jtaRecoveryStackTrace;
	}

	private boolean jtaRecoveryStackTraceIsCached = false;
	private boolean jtaRecoveryStackTrace;

	/**
	 * An exception from the delegate leaves the previous cached answer.
	 */
	public void setJTARecoveryStackTrace(boolean jtaRecoveryStackTrace) {
		this.delegate.setJTARecoveryStackTrace(jtaRecoveryStackTrace);
		// update the cached value.
		this.jtaRecoveryStackTrace = jtaRecoveryStackTrace;
		this.jtaRecoveryStackTraceIsCached = true;
	}

	/**
	 * Cached boolean, fetched once per invalidation period.
	 */
	public boolean getJDBCSQL() {
		// check to see if this value is cached.
		if (!this.jdbcsqlIsCached) {
			this.jdbcsql = this.delegate.getJDBCSQL();
			this.jdbcsqlIsCached = true;
		} 
		return this.jdbcsql;
	}

	private boolean jdbcsqlIsCached = false;
	private boolean jdbcsql;

	/**
	 * Delegate first, cache second.
	 */
	public void setJDBCSQL(boolean jdbcsql) {
		this.delegate.setJDBCSQL(jdbcsql);
		// update the cached value.
		this.jdbcsql = jdbcsql;
		this.jdbcsqlIsCached = true;
	}

	/**
	 * Served from the field after the first read.
	 */
	public boolean getJDBCConn() {
		// check to see if this value is cached.
		if (!this.jdbcConnIsCached) {
			this.jdbcConn = this.delegate.getJDBCConn();
			this.jdbcConnIsCached = true;
		} 
		return this.jdbcConn;
	}

	private boolean jdbcConnIsCached = false;
	private boolean jdbcConn;

	/**
	 * Caches the argument after the delegate accepts it.
	 */
	public void setJDBCConn(boolean jdbcConn) {
		this.delegate.setJDBCConn(jdbcConn);
		// update the cached value.
		this.jdbcConn = jdbcConn;
		this.jdbcConnIsCached = true;
	}

	/**
	 * First read reaches the delegate; later reads use the field.
	 */
	public boolean getJTAHealth() {
		// check to see if this value is cached.
		if (!this.jtaHealthIsCached) {
			this.jtaHealth = this.delegate.getJTAHealth();
			this.jtaHealthIsCached = true;
		} 
		return this.jtaHealth;
	}

	private boolean jtaHealthIsCached = false;
	private boolean jtaHealth;

	/**
	 * Write-through with the delegate updated first.
	 */
	public void setJTAHealth(boolean jtaHealth) {
		this.delegate.setJTAHealth(jtaHealth);
		// update the cached value.
		this.jtaHealth = jtaHealth;
		this.jtaHealthIsCached = true;
	}

	/**
	 * Cached after the first read.
	 */
	public boolean getJTAJDBC() {
		// check to see if this value is cached.
		if (!this.jtajdbcIsCached) {
			this.jtajdbc = this.delegate.getJTAJDBC();
			this.jtajdbcIsCached = true;
		} 
		return this.jtajdbc;
	}

	private boolean jtajdbcIsCached = false;
	private boolean jtajdbc;

	/**
	 * Repeated sets each reach the delegate.
	 */
	public void setJTAJDBC(boolean jtajdbc) {
		this.delegate.setJTAJDBC(jtajdbc);
		// update the cached value.
		this.jtajdbc = jtajdbc;
		this.jtajdbcIsCached = true;
	}

	/**
	 * Reading this does not fill the XA stack trace attribute.
	 */
	public boolean getJTAXA() {
		// check to see if this value is cached.
		if (!this.jtaxaIsCached) {
			this.jtaxa = this.delegate.getJTAXA();
			this.jtaxaIsCached = true;
		} 
		return this.jtaxa;
	}

	private boolean jtaxaIsCached = false;
	private boolean jtaxa;

	/**
	 * Caches only after the delegate call returns.
	 */
	public void setJTAXA(boolean jtaxa) {
		this.delegate.setJTAXA(jtaxa);
		// update the cached value.
		this.jtaxa = jtaxa;
		this.jtaxaIsCached = true;
	}

	/**
	 * Returns the stored answer until a notification arrives.
	 */
	public boolean getJTAPropagate() {
		// check to see if this value is cached.
		if (!this.jtaPropagateIsCached) {
			this.jtaPropagate = this.delegate.getJTAPropagate();
			this.jtaPropagateIsCached = true;
		} 
		return this.jtaPropagate;
	}

	private boolean jtaPropagateIsCached = false;
	private boolean jtaPropagate;

	/**
	 * Delegate first, then cache and flag.
	 */
	public void setJTAPropagate(boolean jtaPropagate) {
		this.delegate.setJTAPropagate(jtaPropagate);
		// update the cached value.
		this.jtaPropagate = jtaPropagate;
		this.jtaPropagateIsCached = true;
	}

	/**
	 * Cached boolean with its own flag.
	 */
	public boolean getJTAXAStackTrace() {
		// check to see if this value is cached.
		if (!this.jtaxaStackTraceIsCached) {
			this.jtaxaStackTrace = this.delegate.getJTAXAStackTrace();
			this.jtaxaStackTraceIsCached = true;
		} 
		return this.jtaxaStackTrace;
	}

	private boolean jtaxaStackTraceIsCached = false;
	private boolean jtaxaStackTrace;

	/**
	 * An exception from the delegate skips the cache update.
	 */
	public void setJTAXAStackTrace(boolean jtaxaStackTrace) {
		this.delegate.setJTAXAStackTrace(jtaxaStackTrace);
		// update the cached value.
		this.jtaxaStackTrace = jtaxaStackTrace;
		this.jtaxaStackTraceIsCached = true;
	}

	/**
	 * Reading this does not fill the gateway stack trace attribute.
	 */
	public boolean getJTAGateway() {
		// check to see if this value is cached.
		if (!this.jtaGatewayIsCached) {
			this.jtaGateway = this.delegate.getJTAGateway();
			this.jtaGatewayIsCached = true;
		} 
		return this.jtaGateway;
	}

	private boolean jtaGatewayIsCached = false;
	private boolean jtaGateway;

	/**
	 * Sends to the delegate, then caches.
	 */
	public void setJTAGateway(boolean jtaGateway) {
		this.delegate.setJTAGateway(jtaGateway);
		// update the cached value.
		this.jtaGateway = jtaGateway;
		this.jtaGatewayIsCached = true;
	}

	/**
	 * Served from the field after the first read.
	 */
	public boolean getJTAGatewayStackTrace() {
		// check to see if this value is cached.
		if (!this.jtaGatewayStackTraceIsCached) {
			this.jtaGatewayStackTrace = this.delegate.getJTAGatewayStackTrace();
			this.jtaGatewayStackTraceIsCached = true;
		} 
		return this.jtaGatewayStackTrace;
	}

	private boolean jtaGatewayStackTraceIsCached = false;
	private boolean jtaGatewayStackTrace;

	/**
	 * Write-through: delegate, then cache.
	 */
	public void setJTAGatewayStackTrace(boolean jtaGatewayStackTrace) {
		this.delegate.setJTAGatewayStackTrace(jtaGatewayStackTrace);
		// update the cached value.
		this.jtaGatewayStackTrace = jtaGatewayStackTrace;
		this.jtaGatewayStackTraceIsCached = true;
	}

	/**
	 * Each JMS debug attribute is cached separately with its own flag.
	 */
	public boolean getDebugJMSCommon() {
		// check to see if this value is cached.
		if (!this.debugJMSCommonIsCached) {
			this.debugJMSCommon = this.delegate.getDebugJMSCommon();
			this.debugJMSCommonIsCached = true;
		} 
		return this.debugJMSCommon;
	}

	private boolean debugJMSCommonIsCached = false;
	private boolean debugJMSCommon;

	/**
	 * Caches the argument after the delegate call returns normally.
	 */
	public void setDebugJMSCommon(boolean debugJMSCommon) {
		this.delegate.setDebugJMSCommon(debugJMSCommon);
		// update the cached value.
		this.debugJMSCommon = debugJMSCommon;
		this.debugJMSCommonIsCached = true;
	}

	/**
	 * Cached after the first read.
	 */
	public boolean getDebugJMSFrontEnd() {
		// check to see if this value is cached.
		if (!this.debugJMSFrontEndIsCached) {
			this.debugJMSFrontEnd = this.delegate.getDebugJMSFrontEnd();
			this.debugJMSFrontEndIsCached = true;
		} 
		return this.debugJMSFrontEnd;
	}

	private boolean debugJMSFrontEndIsCached = false;
	private boolean debugJMSFrontEnd;

	/**
	 * Delegate first, cache second.
	 */
	public void setDebugJMSFrontEnd(boolean debugJMSFrontEnd) {
		this.delegate.setDebugJMSFrontEnd(debugJMSFrontEnd);
		// update the cached value.
		this.debugJMSFrontEnd = debugJMSFrontEnd;
		this.debugJMSFrontEndIsCached = true;
	}

	/**
	 * Returns the stored answer until invalidation.
	 */
	public boolean getDebugJMSBackEnd() {
		// check to see if this value is cached.
		if (!this.debugJMSBackEndIsCached) {
			this.debugJMSBackEnd = this.delegate.getDebugJMSBackEnd();
			this.debugJMSBackEndIsCached = true;
		} 
		return this.debugJMSBackEnd;
	}

	private boolean debugJMSBackEndIsCached = false;
	private boolean debugJMSBackEnd;

	/**
	 * A set raises the flag, so the next read needs no delegate call.
	 */
	public void setDebugJMSBackEnd(boolean debugJMSBackEnd) {
		this.delegate.setDebugJMSBackEnd(debugJMSBackEnd);
		// update the cached value.
		this.debugJMSBackEnd = debugJMSBackEnd;
		this.debugJMSBackEndIsCached = true;
	}

	/**
	 * First read reaches the delegate.
	 */
	public boolean getDebugJMSStore() {
		// check to see if this value is cached.
		if (!this.debugJMSStoreIsCached) {
			this.debugJMSStore = this.delegate.getDebugJMSStore();
			this.debugJMSStoreIsCached = true;
		} 
		return this.debugJMSStore;
	}

	private boolean debugJMSStoreIsCached = false;
	private boolean debugJMSStore;

	/**
	 * An exception from the delegate leaves the cache unchanged.
	 */
	public void setDebugJMSStore(boolean debugJMSStore) {
		this.delegate.setDebugJMSStore(debugJMSStore);
		// update the cached value.
		this.debugJMSStore = debugJMSStore;
		this.debugJMSStoreIsCached = true;
	}

	/**
	 * Cached boolean, separate from the other EJB flags.
	 */
	public boolean getDebugEJBDeployment() {
		// check to see if this value is cached.
		if (!this.debugEJBDeploymentIsCached) {
			this.debugEJBDeployment = this.delegate.getDebugEJBDeployment();
			this.debugEJBDeploymentIsCached = true;
		} 
		return this.debugEJBDeployment;
	}

	private boolean debugEJBDeploymentIsCached = false;
	private boolean debugEJBDeployment;

	/**
	 * Write-through with the delegate updated first.
	 */
	public void setDebugEJBDeployment(boolean debugEJBDeployment) {
		this.delegate.setDebugEJBDeployment(debugEJBDeployment);
		// update the cached value.
		this.debugEJBDeployment = debugEJBDeployment;
		this.debugEJBDeploymentIsCached = true;
	}

	/**
	 * Served from the field after the first read.
	 */
	public boolean getDebugEJBPersistence() {
		// check to see if this value is cached.
		if (!this.debugEJBPersistenceIsCached) {
			this.debugEJBPersistence = this.delegate.getDebugEJBPersistence();
			this.debugEJBPersistenceIsCached = true;
		} 
		return this.debugEJBPersistence;
	}

	private boolean debugEJBPersistenceIsCached = false;
	private boolean debugEJBPersistence;

	/**
	 * Sends to the delegate, then caches.
	 */
	public void setDebugEJBPersistence(boolean debugEJBPersistence) {
		this.delegate.setDebugEJBPersistence(debugEJBPersistence);
		// update the cached value.
		this.debugEJBPersistence = debugEJBPersistence;
		this.debugEJBPersistenceIsCached = true;
	}

	/**
	 * Cached after the first read until a notification lowers the flag.
	 */
	public boolean getDebugEJBSecurity() {
		// check to see if this value is cached.
		if (!this.debugEJBSecurityIsCached) {
			this.debugEJBSecurity = this.delegate.getDebugEJBSecurity();
			this.debugEJBSecurityIsCached = true;
		} 
		return this.debugEJBSecurity;
	}

	private boolean debugEJBSecurityIsCached = false;
	private boolean debugEJBSecurity;

	/**
	 * Caches only after the delegate accepts the value.
	 */
	public void setDebugEJBSecurity(boolean debugEJBSecurity) {
		this.delegate.setDebugEJBSecurity(debugEJBSecurity);
		// update the cached value.
		this.debugEJBSecurity = debugEJBSecurity;
		this.debugEJBSecurityIsCached = true;
	}

	/**
	 * Returns the stored answer after the first call.
	 */
	public boolean getDebugEJBCache() {
		// check to see if this value is cached.
		if (!this.debugEJBCacheIsCached) {
			this.debugEJBCache = this.delegate.getDebugEJBCache();
			this.debugEJBCacheIsCached = true;
		} 
		return this.debugEJBCache;
	}

	private boolean debugEJBCacheIsCached = false;
	private boolean debugEJBCache;

	/**
	 * Delegate first; the cache follows only on success.
	 */
	public void setDebugEJBCache(boolean debugEJBCache) {
		this.delegate.setDebugEJBCache(debugEJBCache);
		// update the cached value.
		this.debugEJBCache = debugEJBCache;
		this.debugEJBCacheIsCached = true;
	}

	/**
	 * Cached boolean with its own flag.
	 */
	public boolean getDebugEJBFreepool() {
		// check to see if this value is cached.
		if (!this.debugEJBFreepoolIsCached) {
			this.debugEJBFreepool = this.delegate.getDebugEJBFreepool();
			this.debugEJBFreepoolIsCached = true;
		} 
		return this.debugEJBFreepool;
	}

	private boolean debugEJBFreepoolIsCached = false;
	private boolean debugEJBFreepool;

	/**
	 * Repeated sets each reach the delegate.
	 */
	public void setDebugEJBFreepool(boolean debugEJBFreepool) {
		this.delegate.setDebugEJBFreepool(debugEJBFreepool);
		// update the cached value.
		this.debugEJBFreepool = debugEJBFreepool;
		this.debugEJBFreepoolIsCached = true;
	}

	/**
	 * Served from the field after the first read.
	 */
	public boolean getDebugEJBCalls() {
		// check to see if this value is cached.
		if (!this.debugEJBCallsIsCached) {
			this.debugEJBCalls = this.delegate.getDebugEJBCalls();
			this.debugEJBCallsIsCached = true;
		} 
		return this.debugEJBCalls;
	}

	private boolean debugEJBCallsIsCached = false;
	private boolean debugEJBCalls;

	/**
	 * Write-through: delegate, then cache.
	 */
	public void setDebugEJBCalls(boolean debugEJBCalls) {
		this.delegate.setDebugEJBCalls(debugEJBCalls);
		// update the cached value.
		this.debugEJBCalls = debugEJBCalls;
		this.debugEJBCallsIsCached = true;
	}

	/**
	 * Cached after the first read.
	 */
	public boolean getDebugJMSDispatcher() {
		// check to see if this value is cached.
		if (!this.debugJMSDispatcherIsCached) {
			this.debugJMSDispatcher = this.delegate.getDebugJMSDispatcher();
			this.debugJMSDispatcherIsCached = true;
		} 
		return this.debugJMSDispatcher;
	}

	private boolean debugJMSDispatcherIsCached = false;
	private boolean debugJMSDispatcher;

	/**
	 * An exception from the delegate skips the cache update.
	 */
	public void setDebugJMSDispatcher(boolean debugJMSDispatcher) {
		this.delegate.setDebugJMSDispatcher(debugJMSDispatcher);
		// update the cached value.
		this.debugJMSDispatcher = debugJMSDispatcher;
		this.debugJMSDispatcherIsCached = true;
	}

	/**
	 * Reading this does not fill the JNDI resolution or factories attributes.
	 */
	public boolean getDebugJNDI() {
		// check to see if this value is cached.
		if (!this.debugJNDIIsCached) {
			this.debugJNDI = this.delegate.getDebugJNDI();
			this.debugJNDIIsCached = true;
		} 
		return this.debugJNDI;
	}

	private boolean debugJNDIIsCached = false;
	private boolean debugJNDI;

	/**
	 * Sends to the delegate, then caches the argument.
	 */
	public void setDebugJNDI(boolean debugJNDI) {
		this.delegate.setDebugJNDI(debugJNDI);
		// update the cached value.
		this.debugJNDI = debugJNDI;
		this.debugJNDIIsCached = true;
	}

	/**
	 * Returns the stored answer until invalidation.
	 */
	public boolean getDebugLeaderElection() {
		// check to see if this value is cached.
		if (!this.debugLeaderElectionIsCached) {
			this.debugLeaderElection = this.delegate.getDebugLeaderElection();
			this.debugLeaderElectionIsCached = true;
		} 
		return this.debugLeaderElection;
	}

	private boolean debugLeaderElectionIsCached = false;
	private boolean debugLeaderElection;

	/**
	 * Delegate first, cache second.
	 */
	public void setDebugLeaderElection(boolean debugLeaderElection) {
		this.delegate.setDebugLeaderElection(debugLeaderElection);
		// update the cached value.
		this.debugLeaderElection = debugLeaderElection;
		this.debugLeaderElectionIsCached = true;
	}

	/**
	 * Cached after the first read.
	 */
	public boolean getDebugLoadBalancing() {
		// check to see if this value is cached.
		if (!this.debugLoadBalancingIsCached) {
			this.debugLoadBalancing = this.delegate.getDebugLoadBalancing();
			this.debugLoadBalancingIsCached = true;
		} 
		return this.debugLoadBalancing;
	}

	private boolean debugLoadBalancingIsCached = false;
	private boolean debugLoadBalancing;

	/**
	 * Caches only on a normal return from the delegate.
	 */
	public void setDebugLoadBalancing(boolean debugLoadBalancing) {
		this.delegate.setDebugLoadBalancing(debugLoadBalancing);
		// update the cached value.
		this.debugLoadBalancing = debugLoadBalancing;
		this.debugLoadBalancingIsCached = true;
	}

	/**
	 * Reading this does not fill the tunneling timeout attribute.
	 */
	public boolean getDebugTunnelingConnection() {
		// check to see if this value is cached.
		if (!this.debugTunnelingConnectionIsCached) {
			this.debugTunnelingConnection = this.delegate.getDebugTunnelingConnection();
			this.debugTunnelingConnectionIsCached = true;
		} 
		return this.debugTunnelingConnection;
	}

	private boolean debugTunnelingConnectionIsCached = false;
	private boolean debugTunnelingConnection;

	/**
	 * Write-through with the delegate updated first.
	 */
	public void setDebugTunnelingConnection(boolean debugTunnelingConnection) {
		this.delegate.setDebugTunnelingConnection(debugTunnelingConnection);
		// update the cached value.
		this.debugTunnelingConnection = debugTunnelingConnection;
		this.debugTunnelingConnectionIsCached = true;
	}

	/**
	 * Served from the field after the first read.
	 */
	public boolean getDebugTunnelingConnectionTimeout() {
		// check to see if this value is cached.
		if (!this.debugTunnelingConnectionTimeoutIsCached) {
			this.debugTunnelingConnectionTimeout = this.delegate.getDebugTunnelingConnectionTimeout();
			this.debugTunnelingConnectionTimeoutIsCached = true;
		} 
		return this.debugTunnelingConnectionTimeout;
	}

	private boolean debugTunnelingConnectionTimeoutIsCached = false;
	private boolean debugTunnelingConnectionTimeout;

	/**
	 * A set raises the flag, sparing the first delegate read.
	 */
	public void setDebugTunnelingConnectionTimeout(boolean debugTunnelingConnectionTimeout) {
		this.delegate.setDebugTunnelingConnectionTimeout(debugTunnelingConnectionTimeout);
		// update the cached value.
		this.debugTunnelingConnectionTimeout = debugTunnelingConnectionTimeout;
		this.debugTunnelingConnectionTimeoutIsCached = true;
	}

	/**
	 * Cached boolean, fetched once per invalidation period.
	 */
	public boolean getDebugJMSBoot() {
		// check to see if this value is cached.
		if (!this.debugJMSBootIsCached) {
			this.debugJMSBoot = this.delegate.getDebugJMSBoot();
			this.debugJMSBootIsCached = true;
		} 
		return this.debugJMSBoot;
	}

	private boolean debugJMSBootIsCached = false;
	private boolean debugJMSBoot;

	/**
	 * Delegate first, then cache and flag.
	 */
	public void setDebugJMSBoot(boolean debugJMSBoot) {
		this.delegate.setDebugJMSBoot(debugJMSBoot);
		// update the cached value.
		this.debugJMSBoot = debugJMSBoot;
		this.debugJMSBootIsCached = true;
	}

	/**
	 * Returns the stored answer after the first call.
	 */
	public boolean getDebugJMSLocking() {
		// check to see if this value is cached.
		if (!this.debugJMSLockingIsCached) {
			this.debugJMSLocking = this.delegate.getDebugJMSLocking();
			this.debugJMSLockingIsCached = true;
		} 
		return this.debugJMSLocking;
	}

	private boolean debugJMSLockingIsCached = false;
	private boolean debugJMSLocking;

	/**
	 * An exception from the delegate leaves the previous cached answer.
	 */
	public void setDebugJMSLocking(boolean debugJMSLocking) {
		this.delegate.setDebugJMSLocking(debugJMSLocking);
		// update the cached value.
		this.debugJMSLocking = debugJMSLocking;
		this.debugJMSLockingIsCached = true;
	}

	/**
	 * Cached after the first read.
	 */
	public boolean getDebugEventManager() {
		// check to see if this value is cached.
		if (!this.debugEventManagerIsCached) {
			this.debugEventManager = this.delegate.getDebugEventManager();
			this.debugEventManagerIsCached = true;
		} 
		return this.debugEventManager;
	}

	private boolean debugEventManagerIsCached = false;
	private boolean debugEventManager;

	/**
	 * Sends to the delegate, then caches.
	 */
	public void setDebugEventManager(boolean debugEventManager) {
		this.delegate.setDebugEventManager(debugEventManager);
		// update the cached value.
		this.debugEventManager = debugEventManager;
		this.debugEventManagerIsCached = true;
	}

	/**
	 * Reading this does not fill the LDAP log level, console or override attributes.
	 */
	public boolean getDebugEmbeddedLDAP() {
		// check to see if this value is cached.
		if (!this.debugEmbeddedLDAPIsCached) {
			this.debugEmbeddedLDAP = this.delegate.getDebugEmbeddedLDAP();
			this.debugEmbeddedLDAPIsCached = true;
		} 
		return this.debugEmbeddedLDAP;
	}

	private boolean debugEmbeddedLDAPIsCached = false;
	private boolean debugEmbeddedLDAP;

	/**
	 * Write-through: delegate, then cache.
	 */
	public void setDebugEmbeddedLDAP(boolean debugEmbeddedLDAP) {
		this.delegate.setDebugEmbeddedLDAP(debugEmbeddedLDAP);
		// update the cached value.
		this.debugEmbeddedLDAP = debugEmbeddedLDAP;
		this.debugEmbeddedLDAPIsCached = true;
	}

	/**
	 * Int level cached like the others: example, a first read of 7 is stored and returned on later
	 * calls until a notification lowers the flag.
	 */
	public int getDebugEmbeddedLDAPLogLevel() {
		// check to see if this value is cached.
		if (!this.debugEmbeddedLDAPLogLevelIsCached) {
			this.debugEmbeddedLDAPLogLevel = this.delegate.getDebugEmbeddedLDAPLogLevel();
			this.debugEmbeddedLDAPLogLevelIsCached = true;
		} 
		return this.debugEmbeddedLDAPLogLevel;
	}

	/**
	 * The field's initial 0 is never returned while this flag is false.
	 */
	private boolean debugEmbeddedLDAPLogLevelIsCached = false;
	private int debugEmbeddedLDAPLogLevel;

	/**
	 * Passing 7 updates the delegate to 7, then caches 7; this class checks no range.
	 */
	public void setDebugEmbeddedLDAPLogLevel(int debugEmbeddedLDAPLogLevel) {
		this.delegate.setDebugEmbeddedLDAPLogLevel(debugEmbeddedLDAPLogLevel);
		// update the cached value.
		this.debugEmbeddedLDAPLogLevel = debugEmbeddedLDAPLogLevel;
		this.debugEmbeddedLDAPLogLevelIsCached = true;
	}

	/**
	 * Served from the field after the first read.
	 */
	public boolean getDebugEmbeddedLDAPLogToConsole() {
		// check to see if this value is cached.
		if (!this.debugEmbeddedLDAPLogToConsoleIsCached) {
			this.debugEmbeddedLDAPLogToConsole = this.delegate.getDebugEmbeddedLDAPLogToConsole();
			this.debugEmbeddedLDAPLogToConsoleIsCached = true;
		} 
		return this.debugEmbeddedLDAPLogToConsole;
	}

	private boolean debugEmbeddedLDAPLogToConsoleIsCached = false;
	private boolean debugEmbeddedLDAPLogToConsole;

	/**
	 * Caches the argument after the delegate accepts it.
	 */
	public void setDebugEmbeddedLDAPLogToConsole(boolean debugEmbeddedLDAPLogToConsole) {
		this.delegate.setDebugEmbeddedLDAPLogToConsole(debugEmbeddedLDAPLogToConsole);
		// update the cached value.
		this.debugEmbeddedLDAPLogToConsole = debugEmbeddedLDAPLogToConsole;
		this.debugEmbeddedLDAPLogToConsoleIsCached = true;
	}

	/**
	 * Cached boolean with its own flag.
	 */
	public boolean getDebugEmbeddedLDAPWriteOverrideProps() {
		// check to see if this value is cached.
		if (!this.debugEmbeddedLDAPWriteOverridePropsIsCached) {
			this.debugEmbeddedLDAPWriteOverrideProps = this.delegate.getDebugEmbeddedLDAPWriteOverrideProps();
			this.debugEmbeddedLDAPWriteOverridePropsIsCached = true;
		} 
		return this.debugEmbeddedLDAPWriteOverrideProps;
	}

	private boolean debugEmbeddedLDAPWriteOverridePropsIsCached = false;
	private boolean debugEmbeddedLDAPWriteOverrideProps;

	/**
	 * Delegate first; an exception skips the cache update.
	 */
	public void setDebugEmbeddedLDAPWriteOverrideProps(boolean debugEmbeddedLDAPWriteOverrideProps) {
		this.delegate.setDebugEmbeddedLDAPWriteOverrideProps(debugEmbeddedLDAPWriteOverrideProps);
		// update the cached value.
		this.debugEmbeddedLDAPWriteOverrideProps = debugEmbeddedLDAPWriteOverrideProps;
		this.debugEmbeddedLDAPWriteOverridePropsIsCached = true;
	}

	/**
	 * Cached after the first read until invalidation.
	 */
	public boolean getDebugJMSConfig() {
		// check to see if this value is cached.
		if (!this.debugJMSConfigIsCached) {
			this.debugJMSConfig = this.delegate.getDebugJMSConfig();
			this.debugJMSConfigIsCached = true;
		} 
		return this.debugJMSConfig;
	}

	private boolean debugJMSConfigIsCached = false;
	private boolean debugJMSConfig;

	/**
	 * Write-through with the delegate updated first.
	 */
	public void setDebugJMSConfig(boolean debugJMSConfig) {
		this.delegate.setDebugJMSConfig(debugJMSConfig);
		// update the cached value.
		this.debugJMSConfig = debugJMSConfig;
		this.debugJMSConfigIsCached = true;
	}

	/**
	 * Returns the stored answer after the first call.
	 */
	public boolean getDebugHttp() {
		// check to see if this value is cached.
		if (!this.debugHttpIsCached) {
			this.debugHttp = this.delegate.getDebugHttp();
			this.debugHttpIsCached = true;
		} 
		return this.debugHttp;
	}

	private boolean debugHttpIsCached = false;
	private boolean debugHttp;

	/**
	 * Sends to the delegate, then caches the argument.
	 */
	public void setDebugHttp(boolean debugHttp) {
		this.delegate.setDebugHttp(debugHttp);
		// update the cached value.
		this.debugHttp = debugHttp;
		this.debugHttpIsCached = true;
	}

	/**
	 * Cached after the first read.
	 */
	public boolean getDebugJMSXA() {
		// check to see if this value is cached.
		if (!this.debugJMSXAIsCached) {
			this.debugJMSXA = this.delegate.getDebugJMSXA();
			this.debugJMSXAIsCached = true;
		} 
		return this.debugJMSXA;
	}

	private boolean debugJMSXAIsCached = false;
	private boolean debugJMSXA;

	/**
	 * Delegate first, cache second.
	 */
	public void setDebugJMSXA(boolean debugJMSXA) {
		this.delegate.setDebugJMSXA(debugJMSXA);
		// update the cached value.
		this.debugJMSXA = debugJMSXA;
		this.debugJMSXAIsCached = true;
	}

	/**
	 * Each messaging bridge attribute is cached separately with its own flag.
	 */
	public boolean getDebugMessagingBridgeStartup() {
		// check to see if this value is cached.
		if (!this.debugMessagingBridgeStartupIsCached) {
			this.debugMessagingBridgeStartup = this.delegate.getDebugMessagingBridgeStartup();
			this.debugMessagingBridgeStartupIsCached = true;
		} 
		return this.debugMessagingBridgeStartup;
	}

	private boolean debugMessagingBridgeStartupIsCached = false;
	private boolean debugMessagingBridgeStartup;

	/**
	 * Caches only after the delegate call returns normally.
	 */
	public void setDebugMessagingBridgeStartup(boolean debugMessagingBridgeStartup) {
		this.delegate.setDebugMessagingBridgeStartup(debugMessagingBridgeStartup);
		// update the cached value.
		this.debugMessagingBridgeStartup = debugMessagingBridgeStartup;
		this.debugMessagingBridgeStartupIsCached = true;
	}

	/**
	 * Served from the field after the first read.
	 */
	public boolean getDebugMessagingBridgeDumpToLog() {
		// check to see if this value is cached.
		if (!this.debugMessagingBridgeDumpToLogIsCached) {
			this.debugMessagingBridgeDumpToLog = this.delegate.getDebugMessagingBridgeDumpToLog();
			this.debugMessagingBridgeDumpToLogIsCached = true;
		} 
		return this.debugMessagingBridgeDumpToLog;
	}

	private boolean debugMessagingBridgeDumpToLogIsCached = false;
	private boolean debugMessagingBridgeDumpToLog;

	/**
	 * Write-through: delegate, then cache.
	 */
	public void setDebugMessagingBridgeDumpToLog(boolean debugMessagingBridgeDumpToLog) {
		this.delegate.setDebugMessagingBridgeDumpToLog(debugMessagingBridgeDumpToLog);
		// update the cached value.
		this.debugMessagingBridgeDumpToLog = debugMessagingBridgeDumpToLog;
		this.debugMessagingBridgeDumpToLogIsCached = true;
	}

	/**
	 * Separate from the dump-to-log attribute above, with its own first read.
	 */
	public boolean getDebugMessagingBridgeDumpToConsole() {
		// check to see if this value is cached.
		if (!this.debugMessagingBridgeDumpToConsoleIsCached) {
			this.debugMessagingBridgeDumpToConsole = this.delegate.getDebugMessagingBridgeDumpToConsole();
			this.debugMessagingBridgeDumpToConsoleIsCached = true;
		} 
		return this.debugMessagingBridgeDumpToConsole;
	}

	private boolean debugMessagingBridgeDumpToConsoleIsCached = false;
	private boolean debugMessagingBridgeDumpToConsole;

	/**
	 * Repeated sets each reach the delegate.
	 */
	public void setDebugMessagingBridgeDumpToConsole(boolean debugMessagingBridgeDumpToConsole) {
		this.delegate.setDebugMessagingBridgeDumpToConsole(debugMessagingBridgeDumpToConsole);
		// update the cached value.
		this.debugMessagingBridgeDumpToConsole = debugMessagingBridgeDumpToConsole;
		this.debugMessagingBridgeDumpToConsoleIsCached = true;
	}

	/**
	 * Reading this does not fill the verbose runtime attribute.
	 */
	public boolean getDebugMessagingBridgeRuntime() {
		// check to see if this value is cached.
		if (!this.debugMessagingBridgeRuntimeIsCached) {
			this.debugMessagingBridgeRuntime = this.delegate.getDebugMessagingBridgeRuntime();
			this.debugMessagingBridgeRuntimeIsCached = true;
		} 
		return this.debugMessagingBridgeRuntime;
	}

	private boolean debugMessagingBridgeRuntimeIsCached = false;
	private boolean debugMessagingBridgeRuntime;

	/**
	 * Sends to the delegate, then caches.
	 */
	public void setDebugMessagingBridgeRuntime(boolean debugMessagingBridgeRuntime) {
		this.delegate.setDebugMessagingBridgeRuntime(debugMessagingBridgeRuntime);
		// update the cached value.
		this.debugMessagingBridgeRuntime = debugMessagingBridgeRuntime;
		this.debugMessagingBridgeRuntimeIsCached = true;
	}

	/**
	 * Cached after the first read until invalidation.
	 */
	public boolean getDebugMessagingBridgeRuntimeVerbose() {
		// check to see if this value is cached.
		if (!this.debugMessagingBridgeRuntimeVerboseIsCached) {
			this.debugMessagingBridgeRuntimeVerbose = this.delegate.getDebugMessagingBridgeRuntimeVerbose();
			this.debugMessagingBridgeRuntimeVerboseIsCached = true;
		} 
		return this.debugMessagingBridgeRuntimeVerbose;
	}

	private boolean debugMessagingBridgeRuntimeVerboseIsCached = false;
	private boolean debugMessagingBridgeRuntimeVerbose;

	/**
	 * An exception from the delegate leaves the cache unchanged.
	 */
	public void setDebugMessagingBridgeRuntimeVerbose(boolean debugMessagingBridgeRuntimeVerbose) {
		this.delegate.setDebugMessagingBridgeRuntimeVerbose(debugMessagingBridgeRuntimeVerbose);
		// update the cached value.
		this.debugMessagingBridgeRuntimeVerbose = debugMessagingBridgeRuntimeVerbose;
		this.debugMessagingBridgeRuntimeVerboseIsCached = true;
	}

	/**
	 * Each DRS debug attribute is cached separately.
	 */
	public boolean getDebugDRSCalls() {
		// check to see if this value is cached.
		if (!this.debugDRSCallsIsCached) {
			this.debugDRSCalls = this.delegate.getDebugDRSCalls();
			this.debugDRSCallsIsCached = true;
		} 
		return this.debugDRSCalls;
	}

	private boolean debugDRSCallsIsCached = false;
	private boolean debugDRSCalls;

	/**
	 * Delegate first, cache second.
	 */
	public void setDebugDRSCalls(boolean debugDRSCalls) {
		this.delegate.setDebugDRSCalls(debugDRSCalls);
		// update the cached value.
		this.debugDRSCalls = debugDRSCalls;
		this.debugDRSCallsIsCached = true;
	}

	/**
	 * Returns the stored answer after the first call.
	 */
	public boolean getDebugDRSMessages() {
		// check to see if this value is cached.
		if (!this.debugDRSMessagesIsCached) {
			this.debugDRSMessages = this.delegate.getDebugDRSMessages();
			this.debugDRSMessagesIsCached = true;
		} 
		return this.debugDRSMessages;
	}

	private boolean debugDRSMessagesIsCached = false;
	private boolean debugDRSMessages;

	/**
	 * Caches the argument after the delegate accepts it.
	 */
	public void setDebugDRSMessages(boolean debugDRSMessages) {
		this.delegate.setDebugDRSMessages(debugDRSMessages);
		// update the cached value.
		this.debugDRSMessages = debugDRSMessages;
		this.debugDRSMessagesIsCached = true;
	}

	/**
	 * Cached boolean with its own flag.
	 */
	public boolean getDebugDRSHeartbeats() {
		// check to see if this value is cached.
		if (!this.debugDRSHeartbeatsIsCached) {
			this.debugDRSHeartbeats = this.delegate.getDebugDRSHeartbeats();
			this.debugDRSHeartbeatsIsCached = true;
		} 
		return this.debugDRSHeartbeats;
	}

	private boolean debugDRSHeartbeatsIsCached = false;
	private boolean debugDRSHeartbeats;

	/**
	 * Write-through with the delegate updated first.
	 */
	public void setDebugDRSHeartbeats(boolean debugDRSHeartbeats) {
		this.delegate.setDebugDRSHeartbeats(debugDRSHeartbeats);
		// update the cached value.
		this.debugDRSHeartbeats = debugDRSHeartbeats;
		this.debugDRSHeartbeatsIsCached = true;
	}

	/**
	 * Served from the field after the first read.
	 */
	public boolean getDebugDRSStateTransitions() {
		// check to see if this value is cached.
		if (!this.debugDRSStateTransitionsIsCached) {
			this.debugDRSStateTransitions = this.delegate.getDebugDRSStateTransitions();
			this.debugDRSStateTransitionsIsCached = true;
		} 
		return this.debugDRSStateTransitions;
	}

	private boolean debugDRSStateTransitionsIsCached = false;
	private boolean debugDRSStateTransitions;

	/**
	 * A set raises the flag, sparing the first delegate read.
	 */
	public void setDebugDRSStateTransitions(boolean debugDRSStateTransitions) {
		this.delegate.setDebugDRSStateTransitions(debugDRSStateTransitions);
		// update the cached value.
		this.debugDRSStateTransitions = debugDRSStateTransitions;
		this.debugDRSStateTransitionsIsCached = true;
	}

	/**
	 * Cached after the first read.
	 */
	public boolean getDebugDRSUpdateStatus() {
		// check to see if this value is cached.
		if (!this.debugDRSUpdateStatusIsCached) {
			this.debugDRSUpdateStatus = this.delegate.getDebugDRSUpdateStatus();
			this.debugDRSUpdateStatusIsCached = true;
		} 
		return this.debugDRSUpdateStatus;
	}

	private boolean debugDRSUpdateStatusIsCached = false;
	private boolean debugDRSUpdateStatus;

	/**
	 * Sends to the delegate, then caches.
	 */
	public void setDebugDRSUpdateStatus(boolean debugDRSUpdateStatus) {
		this.delegate.setDebugDRSUpdateStatus(debugDRSUpdateStatus);
		// update the cached value.
		this.debugDRSUpdateStatus = debugDRSUpdateStatus;
		this.debugDRSUpdateStatusIsCached = true;
	}

	/**
	 * Returns the stored answer until a notification lowers the flag.
	 */
	public boolean getDebugDRSQueues() {
		// check to see if this value is cached.
		if (!this.debugDRSQueuesIsCached) {
			this.debugDRSQueues = this.delegate.getDebugDRSQueues();
			this.debugDRSQueuesIsCached = true;
		} 
		return this.debugDRSQueues;
	}

	private boolean debugDRSQueuesIsCached = false;
	private boolean debugDRSQueues;

	/**
	 * Delegate first; the cache follows only on success.
	 */
	public void setDebugDRSQueues(boolean debugDRSQueues) {
		this.delegate.setDebugDRSQueues(debugDRSQueues);
		// update the cached value.
		this.debugDRSQueues = debugDRSQueues;
		this.debugDRSQueuesIsCached = true;
	}

	/**
	 * Cached boolean, separate from the base JNDI flag.
	 */
	public boolean getDebugJNDIResolution() {
		// check to see if this value is cached.
		if (!this.debugJNDIResolutionIsCached) {
			this.debugJNDIResolution = this.delegate.getDebugJNDIResolution();
			this.debugJNDIResolutionIsCached = true;
		} 
		return this.debugJNDIResolution;
	}

	private boolean debugJNDIResolutionIsCached = false;
	private boolean debugJNDIResolution;

	/**
	 * Write-through: delegate, then cache.
	 */
	public void setDebugJNDIResolution(boolean debugJNDIResolution) {
		this.delegate.setDebugJNDIResolution(debugJNDIResolution);
		// update the cached value.
		this.debugJNDIResolution = debugJNDIResolution;
		this.debugJNDIResolutionIsCached = true;
	}

	/**
	 * Served from the field after the first read.
	 */
	public boolean getDebugJNDIFactories() {
		// check to see if this value is cached.
		if (!this.debugJNDIFactoriesIsCached) {
			this.debugJNDIFactories = this.delegate.getDebugJNDIFactories();
			this.debugJNDIFactoriesIsCached = true;
		} 
		return this.debugJNDIFactories;
	}

	private boolean debugJNDIFactoriesIsCached = false;
	private boolean debugJNDIFactories;

	/**
	 * Caches only on a normal return from the delegate.
	 */
	public void setDebugJNDIFactories(boolean debugJNDIFactories) {
		this.delegate.setDebugJNDIFactories(debugJNDIFactories);
		// update the cached value.
		this.debugJNDIFactories = debugJNDIFactories;
		this.debugJNDIFactoriesIsCached = true;
	}

	/**
	 * Cached after the first read until invalidation.
	 */
	public boolean getDebugJMSDurableSubscribers() {
		// check to see if this value is cached.
		if (!this.debugJMSDurableSubscribersIsCached) {
			this.debugJMSDurableSubscribers = this.delegate.getDebugJMSDurableSubscribers();
			this.debugJMSDurableSubscribersIsCached = true;
		} 
		return this.debugJMSDurableSubscribers;
	}

	private boolean debugJMSDurableSubscribersIsCached = false;
	private boolean debugJMSDurableSubscribers;

	/**
	 * Delegate first, cache second.
	 */
	public void setDebugJMSDurableSubscribers(boolean debugJMSDurableSubscribers) {
		this.delegate.setDebugJMSDurableSubscribers(debugJMSDurableSubscribers);
		// update the cached value.
		this.debugJMSDurableSubscribers = debugJMSDurableSubscribers;
		this.debugJMSDurableSubscribersIsCached = true;
	}

	/**
	 * Returns the stored answer after the first call.
	 */
	public boolean getDebugJMSJDBCScavengeOnFlush() {
		// check to see if this value is cached.
		if (!this.debugJMSJDBCScavengeOnFlushIsCached) {
			this.debugJMSJDBCScavengeOnFlush = this.delegate.getDebugJMSJDBCScavengeOnFlush();
			this.debugJMSJDBCScavengeOnFlushIsCached = true;
		} 
		return this.debugJMSJDBCScavengeOnFlush;
	}

	private boolean debugJMSJDBCScavengeOnFlushIsCached = false;
	private boolean debugJMSJDBCScavengeOnFlush;

	/**
	 * An exception from the delegate skips the cache update.
	 */
	public void setDebugJMSJDBCScavengeOnFlush(boolean debugJMSJDBCScavengeOnFlush) {
		this.delegate.setDebugJMSJDBCScavengeOnFlush(debugJMSJDBCScavengeOnFlush);
		// update the cached value.
		this.debugJMSJDBCScavengeOnFlush = debugJMSJDBCScavengeOnFlush;
		this.debugJMSJDBCScavengeOnFlushIsCached = true;
	}

	/**
	 * Cached boolean with its own flag.
	 */
	public boolean getDebugMessaging() {
		// check to see if this value is cached.
		if (!this.debugMessagingIsCached) {
			this.debugMessaging = this.delegate.getDebugMessaging();
			this.debugMessagingIsCached = true;
		} 
		return this.debugMessaging;
	}

	private boolean debugMessagingIsCached = false;
	private boolean debugMessaging;

	/**
	 * Sends to the delegate, then caches the argument.
	 */
	public void setDebugMessaging(boolean debugMessaging) {
		this.delegate.setDebugMessaging(debugMessaging);
		// update the cached value.
		this.debugMessaging = debugMessaging;
		this.debugMessagingIsCached = true;
	}

	/**
	 * Each connector debug attribute is cached separately with its own flag.
	 */
	public boolean getDebugConnectorXAResource() {
		// check to see if this value is cached.
		if (!this.debugConnectorXAResourceIsCached) {
			this.debugConnectorXAResource = this.delegate.getDebugConnectorXAResource();
			this.debugConnectorXAResourceIsCached = true;
		} 
		return this.debugConnectorXAResource;
	}

	private boolean debugConnectorXAResourceIsCached = false;
	private boolean debugConnectorXAResource;

	/**
	 * Write-through with the delegate updated first.
	 */
	public void setDebugConnectorXAResource(boolean debugConnectorXAResource) {
		this.delegate.setDebugConnectorXAResource(debugConnectorXAResource);
		// update the cached value.
		this.debugConnectorXAResource = debugConnectorXAResource;
		this.debugConnectorXAResourceIsCached = true;
	}

	/**
	 * Served from the field after the first read.
	 */
	public boolean getDebugConnectorAllocConnection() {
		// check to see if this value is cached.
		if (!this.debugConnectorAllocConnectionIsCached) {
			this.debugConnectorAllocConnection = this.delegate.getDebugConnectorAllocConnection();
			this.debugConnectorAllocConnectionIsCached = true;
		} 
		return this.debugConnectorAllocConnection;
	}

	private boolean debugConnectorAllocConnectionIsCached = false;
	private boolean debugConnectorAllocConnection;

	/**
	 * Caches the argument after the delegate accepts it.
	 */
	public void setDebugConnectorAllocConnection(boolean debugConnectorAllocConnection) {
		this.delegate.setDebugConnectorAllocConnection(debugConnectorAllocConnection);
		// update the cached value.
		this.debugConnectorAllocConnection = debugConnectorAllocConnection;
		this.debugConnectorAllocConnectionIsCached = true;
	}

	/**
	 * Cached after the first read.
	 */
	public boolean getDebugConnectorGetConnection() {
		// check to see if this value is cached.
		if (!this.debugConnectorGetConnectionIsCached) {
			this.debugConnectorGetConnection = this.delegate.getDebugConnectorGetConnection();
			this.debugConnectorGetConnectionIsCached = true;
		} 
		return this.debugConnectorGetConnection;
	}

	private boolean debugConnectorGetConnectionIsCached = false;
	private boolean debugConnectorGetConnection;

	/**
	 * Delegate first, cache second.
	 */
	public void setDebugConnectorGetConnection(boolean debugConnectorGetConnection) {
		this.delegate.setDebugConnectorGetConnection(debugConnectorGetConnection);
		// update the cached value.
		this.debugConnectorGetConnection = debugConnectorGetConnection;
		this.debugConnectorGetConnectionIsCached = true;
	}

	/**
	 * Returns the stored answer until invalidation.
	 */
	public boolean getDebugConnectorFreeConnection() {
		// check to see if this value is cached.
		if (!this.debugConnectorFreeConnectionIsCached) {
			this.debugConnectorFreeConnection = this.delegate.getDebugConnectorFreeConnection();
			this.debugConnectorFreeConnectionIsCached = true;
		} 
		return this.debugConnectorFreeConnection;
	}

	private boolean debugConnectorFreeConnectionIsCached = false;
	private boolean debugConnectorFreeConnection;

	/**
	 * Repeated sets each reach the delegate.
	 */
	public void setDebugConnectorFreeConnection(boolean debugConnectorFreeConnection) {
		this.delegate.setDebugConnectorFreeConnection(debugConnectorFreeConnection);
		// update the cached value.
		this.debugConnectorFreeConnection = debugConnectorFreeConnection;
		this.debugConnectorFreeConnectionIsCached = true;
	}

	/**
	 * Cached boolean, separate from the pool shutdown and modified attributes.
	 */
	public boolean getDebugConnectorPoolStartup() {
		// check to see if this value is cached.
		if (!this.debugConnectorPoolStartupIsCached) {
			this.debugConnectorPoolStartup = this.delegate.getDebugConnectorPoolStartup();
			this.debugConnectorPoolStartupIsCached = true;
		} 
		return this.debugConnectorPoolStartup;
	}

	private boolean debugConnectorPoolStartupIsCached = false;
	private boolean debugConnectorPoolStartup;

	/**
	 * Sends to the delegate, then caches.
	 */
	public void setDebugConnectorPoolStartup(boolean debugConnectorPoolStartup) {
		this.delegate.setDebugConnectorPoolStartup(debugConnectorPoolStartup);
		// update the cached value.
		this.debugConnectorPoolStartup = debugConnectorPoolStartup;
		this.debugConnectorPoolStartupIsCached = true;
	}

	/**
	 * Served from the field after the first read.
	 */
	public boolean getDebugConnectorPoolShutdown() {
		// check to see if this value is cached.
		if (!this.debugConnectorPoolShutdownIsCached) {
			this.debugConnectorPoolShutdown = this.delegate.getDebugConnectorPoolShutdown();
			this.debugConnectorPoolShutdownIsCached = true;
		} 
		return this.debugConnectorPoolShutdown;
	}

	private boolean debugConnectorPoolShutdownIsCached = false;
	private boolean debugConnectorPoolShutdown;

	/**
	 * Caches only after the delegate call returns normally.
	 */
	public void setDebugConnectorPoolShutdown(boolean debugConnectorPoolShutdown) {
		this.delegate.setDebugConnectorPoolShutdown(debugConnectorPoolShutdown);
		// update the cached value.
		this.debugConnectorPoolShutdown = debugConnectorPoolShutdown;
		this.debugConnectorPoolShutdownIsCached = true;
	}

	/**
	 * Cached after the first read.
	 */
	public boolean getDebugConnectorPoolModified() {
		// check to see if this value is cached.
		if (!this.debugConnectorPoolModifiedIsCached) {
			this.debugConnectorPoolModified = this.delegate.getDebugConnectorPoolModified();
			this.debugConnectorPoolModifiedIsCached = true;
		} 
		return this.debugConnectorPoolModified;
	}

	private boolean debugConnectorPoolModifiedIsCached = false;
	private boolean debugConnectorPoolModified;

	/**
	 * Write-through: delegate, then cache.
	 */
	public void setDebugConnectorPoolModified(boolean debugConnectorPoolModified) {
		this.delegate.setDebugConnectorPoolModified(debugConnectorPoolModified);
		// update the cached value.
		this.debugConnectorPoolModified = debugConnectorPoolModified;
		this.debugConnectorPoolModifiedIsCached = true;
	}

	/**
	 * Returns the stored answer after the first call.
	 */
	public boolean getDebugConnectorPoolManagement() {
		// check to see if this value is cached.
		if (!this.debugConnectorPoolManagementIsCached) {
			this.debugConnectorPoolManagement = this.delegate.getDebugConnectorPoolManagement();
			this.debugConnectorPoolManagementIsCached = true;
		} 
		return this.debugConnectorPoolManagement;
	}

	private boolean debugConnectorPoolManagementIsCached = false;
	private boolean debugConnectorPoolManagement;

	/**
	 * An exception from the delegate leaves the previous cached answer.
	 */
	public void setDebugConnectorPoolManagement(boolean debugConnectorPoolManagement) {
		this.delegate.setDebugConnectorPoolManagement(debugConnectorPoolManagement);
		// update the cached value.
		this.debugConnectorPoolManagement = debugConnectorPoolManagement;
		this.debugConnectorPoolManagementIsCached = true;
	}

	/**
	 * Cached boolean with its own flag.
	 */
	public boolean getDebugConnectorDetectedLeak() {
		// check to see if this value is cached.
		if (!this.debugConnectorDetectedLeakIsCached) {
			this.debugConnectorDetectedLeak = this.delegate.getDebugConnectorDetectedLeak();
			this.debugConnectorDetectedLeakIsCached = true;
		} 
		return this.debugConnectorDetectedLeak;
	}

	private boolean debugConnectorDetectedLeakIsCached = false;
	private boolean debugConnectorDetectedLeak;

	/**
	 * Delegate first, cache second.
	 */
	public void setDebugConnectorDetectedLeak(boolean debugConnectorDetectedLeak) {
		this.delegate.setDebugConnectorDetectedLeak(debugConnectorDetectedLeak);
		// update the cached value.
		this.debugConnectorDetectedLeak = debugConnectorDetectedLeak;
		this.debugConnectorDetectedLeakIsCached = true;
	}

	/**
	 * Served from the field after the first read.
	 */
	public boolean getDebugConnectorServiceStartup() {
		// check to see if this value is cached.
		if (!this.debugConnectorServiceStartupIsCached) {
			this.debugConnectorServiceStartup = this.delegate.getDebugConnectorServiceStartup();
			this.debugConnectorServiceStartupIsCached = true;
		} 
		return this.debugConnectorServiceStartup;
	}

	private boolean debugConnectorServiceStartupIsCached = false;
	private boolean debugConnectorServiceStartup;

	/**
	 * A set raises the flag, sparing the first delegate read.
	 */
	public void setDebugConnectorServiceStartup(boolean debugConnectorServiceStartup) {
		this.delegate.setDebugConnectorServiceStartup(debugConnectorServiceStartup);
		// update the cached value.
		this.debugConnectorServiceStartup = debugConnectorServiceStartup;
		this.debugConnectorServiceStartupIsCached = true;
	}

	/**
	 * Cached after the first read until invalidation.
	 */
	public boolean getDebugConnectorDetectedIdle() {
		// check to see if this value is cached.
		if (!this.debugConnectorDetectedIdleIsCached) {
			this.debugConnectorDetectedIdle = this.delegate.getDebugConnectorDetectedIdle();
			this.debugConnectorDetectedIdleIsCached = true;
		} 
		return this.debugConnectorDetectedIdle;
	}

	private boolean debugConnectorDetectedIdleIsCached = false;
	private boolean debugConnectorDetectedIdle;

	/**
	 * Sends to the delegate, then caches the argument.
	 */
	public void setDebugConnectorDetectedIdle(boolean debugConnectorDetectedIdle) {
		this.delegate.setDebugConnectorDetectedIdle(debugConnectorDetectedIdle);
		// update the cached value.
		this.debugConnectorDetectedIdle = debugConnectorDetectedIdle;
		this.debugConnectorDetectedIdleIsCached = true;
	}

	/**
	 * Separate from the dump-to-console attribute below.
	 */
	public boolean getDebugConnectorDumpToLog() {
		// check to see if this value is cached.
		if (!this.debugConnectorDumpToLogIsCached) {
			this.debugConnectorDumpToLog = this.delegate.getDebugConnectorDumpToLog();
			this.debugConnectorDumpToLogIsCached = true;
		} 
		return this.debugConnectorDumpToLog;
	}

	private boolean debugConnectorDumpToLogIsCached = false;
	private boolean debugConnectorDumpToLog;

	/**
	 * Caches only on a normal return from the delegate.
	 */
	public void setDebugConnectorDumpToLog(boolean debugConnectorDumpToLog) {
		this.delegate.setDebugConnectorDumpToLog(debugConnectorDumpToLog);
		// update the cached value.
		this.debugConnectorDumpToLog = debugConnectorDumpToLog;
		this.debugConnectorDumpToLogIsCached = true;
	}

	/**
	 * Returns the stored answer until a notification lowers the flag.
	 */
	public boolean getDebugConnectorDumpToConsole() {
		// check to see if this value is cached.
		if (!this.debugConnectorDumpToConsoleIsCached) {
			this.debugConnectorDumpToConsole = this.delegate.getDebugConnectorDumpToConsole();
			this.debugConnectorDumpToConsoleIsCached = true;
		} 
		return this.debugConnectorDumpToConsole;
	}

	private boolean debugConnectorDumpToConsoleIsCached = false;
	private boolean debugConnectorDumpToConsole;

	/**
	 * Write-through with the delegate updated first.
	 */
	public void setDebugConnectorDumpToConsole(boolean debugConnectorDumpToConsole) {
		this.delegate.setDebugConnectorDumpToConsole(debugConnectorDumpToConsole);
		// update the cached value.
		this.debugConnectorDumpToConsole = debugConnectorDumpToConsole;
		this.debugConnectorDumpToConsoleIsCached = true;
	}

	/**
	 * Reads the delegate's own text on each call rather than caching it.
	 */
	public java.lang.String toString() {
		// Example: a delegate whose toString gives X yields [Caching Stub]X, with no separator
		// added.
		return new java.lang.StringBuffer("[Caching Stub]").append(this.delegate.toString()).toString();
	}

	private void writeObject(java.io.ObjectOutputStream out)
		throws java.io.IOException, ClassNotFoundException
	{
		// Only the delegate goes into the stream; no cached value or flag is written.
		out.writeObject(delegate);
	}

	private void readObject(java.io.ObjectInputStream in)
		throws java.io.IOException, ClassNotFoundException
	{
		// Fields other than delegate keep their JVM defaults, so every IsCached flag is false and
		// each getter fetches afresh; the constructor does not run, so no notification listener is
		// registered for a stub rebuilt this way. A stream object of another type makes the cast
		// throw ClassCastException.
		delegate = (ServerDebugMBean)in.readObject();
	}

	// the delegate is serialized in place of this stub.
	private Object writeReplace() throws java.io.ObjectStreamException {
		// The receiving side therefore gets the delegate itself, with no cached values and no
		// listener registration from this stub.
		return delegate;
	}}
