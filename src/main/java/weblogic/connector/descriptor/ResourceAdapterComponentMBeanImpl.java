/*
 * Holds the parsed contents of a resource adapter's ra.xml and weblogic-ra.xml as plain fields
 * behind the connector component management interface. The static loader creates two instances,
 * one per XML entry of an archive. A DDLoader fills each instance through the setters, and the
 * loader then copies in the property tables, permission sets and principal maps that the DDLoader
 * collected. The weblogic-ra.xml bean is wrapped in WeblogicRAMBeanImpl and the ra.xml bean in
 * RAMBeanImpl. Target, application, class loader, notes and URI members keep no state, and the
 * connector-descriptor accessors throw. main loads a descriptor, renders both halves as XML and
 * parses each back into a fresh instance.
 */
package weblogic.connector.descriptor;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.util.HashSet;
import java.util.Hashtable;

import javax.management.InvalidAttributeValueException;

import weblogic.connector.deploy.dd.xml.DDLoader;
import weblogic.management.configuration.ApplicationMBean;
import weblogic.management.configuration.ConnectorComponentMBean;
import weblogic.management.configuration.TargetMBean;
import weblogic.management.descriptors.connector.ConnectorDescriptorMBean;
import weblogic.management.internal.ConfigurationMBeanImpl;
import weblogic.utils.jars.VirtualJarFile;
import weblogic.xml.process.ProcessorFactory;

/**
 * Every setter stores its argument as given; none of them validates, even where the signature
 * declares InvalidAttributeValueException.
 */
public class ResourceAdapterComponentMBeanImpl extends ConfigurationMBeanImpl
  implements ConnectorComponentMBean
{

    private static final long serialVersionUID = -1307566337795522047L;
    /**
     * Reported by isPersistenceEnabled; starts true and changes only through
     * setPersistenceEnabled.
     */
    private boolean isPersisted = true;
	/**
	 * Deployment order is 1000 until set, and setDeploymentOrder also falls back to 1000 for a
	 * negative value.
	 */
	private int order = 1000;
    // ra.xml elements
    private String Description;
    private String DisplayName;
    private String EisType;
    private String SmallIcon;
    private String LargeIcon;
    private String LicenseDescription;
    private boolean LicenseRequired;
    private String SpecVersion;
    private String VendorName;
    private String Version;
    private String ConnectionFactoryImpl;
    private String ConnectionFactoryInterface;
    private String ConnectionImpl;
    private String ConnectionInterface;
    private String ManagedConnectionFactoryClass;
    private boolean reauthenticationSupport;
    private String TransactionSupport;
    /**
     * Config properties, authentication mechanisms and security permissions come from the ra.xml
     * pass, read off the DDLoader after process rather than set element by element.
     */
    private Hashtable ConfigProperties;
    private HashSet AuthenticationMechanisms;
    private HashSet SecurityPermissions;

  // weblogic-ra.xml elements
    private String ConnectionFactoryName;
    private String ConnectionFactoryDescription;
    private String JndiName;
    private String RALinkRef;
    private String NativeLibDir;
    /**
     * Filled from the weblogic-ra.xml pass in the same way, from the loader's mapConfigProperties
     * and securityPrincipalMap.
     */
    private Hashtable MapConfigProperties;
    private Hashtable SecurityPrincipalMaps;

    /**
     * Boxed so that there are three states: null means the descriptor never set logging, which
     * isLoggingEnabledSet reports, while getLoggingEnabled reads null as false.
     */
    private Boolean loggingEnabled;
    private String LogFileName;

    private  int InitialCapacity;
    private  int MaxCapacity;
    private  int ConnectionMaxIdleTime;
    private  int CapacityIncrement;
    private  boolean ShrinkingEnabled;
    private  boolean DelayedBinding;
    private  int ShrinkPeriodMinutes;
    private  int ConnectionCleanupFrequency;
    private  int ConnectionDurationTime;
    private  boolean ConnectionProfilingEnabled;
  

    public ResourceAdapterComponentMBeanImpl()
    {
       // Passes the fixed name ConnectorComponent to the configuration base class, so every
       // instance uses the same one.
       super("ConnectorComponent");
    }

  public int getDeploymentOrder()
  {
	return this.order;
  }

  public void setDeploymentOrder(int order)
  {
 	 // Negative input is replaced by the default. For example, -5 stores 1000, while 0 and 250 are
 	 // stored as given.
 	 if ( order < 0 || order> Integer.MAX_VALUE)
	   order = 1000;
	 this.order = order;
  }

  public boolean isPersistenceEnabled()
  {
    return (isPersisted );
  }

  public void setPersistenceEnabled(boolean isPersisted)
  {
    this.isPersisted = isPersisted;
  }

    /**
     * Target bookkeeping is not kept: activated and addTarget report false, the target getters
     * return null, and the remove and set variants do nothing.
     */
    public boolean activated(TargetMBean target)
    {
        return false;
    }

    public void addActivatedTarget(TargetMBean target) {
    }

    public boolean addTarget(TargetMBean target)
    {
        return false;
    }

    public ConnectorDescriptorMBean findOrCreateConnectorDescriptor()
    {
      // Any call fails with weblogic's AssertionError; getConnectorDescriptor and
      // setConnectorDescriptor behave the same way.
      throw new weblogic.utils.AssertionError("must not be called!");
    }

    public TargetMBean[] getActivatedTargets()
    {
        return null;
    }

    public ApplicationMBean getApplication()
    {
        return null;
    }

    /**
     * Returns the stored set itself, so changes made through the result alter this bean's state;
     * the other table and set getters behave the same way.
     */
    public HashSet getAuthenticationMechanisms()
    {
        return AuthenticationMechanisms;
    }

    public int getCapacityIncrement()
    {
        return CapacityIncrement;
    }

    public ClassLoader getClassLoader()
    {
        return null;
    }

    public Hashtable getConfigProperties()
    {
        return ConfigProperties;
    }


    public int getConnectionCleanupFrequency()
    {
        return ConnectionCleanupFrequency;
    }

    public int getConnectionDurationTime()
    {
        return ConnectionDurationTime;
    }

    public String getConnectionFactoryDescription()
    {
        return ConnectionFactoryDescription;
    }

    public String getConnectionFactoryImpl()
    {
        return ConnectionFactoryImpl;
    }

    public String getConnectionFactoryInterface()
    {
        return ConnectionFactoryInterface;
    }

    public String getConnectionFactoryName()
    {
        return ConnectionFactoryName;
    }

  

    public String getConnectionImpl()
    {
        return ConnectionImpl;
    }

    public String getConnectionInterface()
    {
        return ConnectionInterface;
    }

    public int getConnectionMaxIdleTime()
    {
        return ConnectionMaxIdleTime;
    }

    public boolean getConnectionProfilingEnabled()
    {
        return ConnectionProfilingEnabled;
    }

    public ConnectorDescriptorMBean getConnectorDescriptor()
    {
      throw new weblogic.utils.AssertionError("must not be called!");
    }

    /**
     * Reads META-INF/weblogic-ra.xml and then META-INF/ra.xml from the archive, fills one fresh
     * instance per file and hands each to its wrapper bean. Nothing is returned, and any parse or
     * I/O failure propagates to the caller.
     */
    public static void getConnectorDescriptorMBean(VirtualJarFile vjf)
            throws Exception
    {
      // weblogic-ra.xml parsing

      ProcessorFactory processorFactory = new ProcessorFactory();
      ConnectorComponentMBean weblogicRAMBean = new ResourceAdapterComponentMBeanImpl();

      // Each entry is opened twice. This first stream goes to getProcessor to choose the DDLoader,
      // which may read from it, and a second, unread stream is opened for process.
      InputStream wlsIn = vjf.getInputStream(vjf.getEntry("META-INF/weblogic-ra.xml"));
      InputStream wlsIn2 = null;
      DDLoader ddLoader;
      try {
        ddLoader = (DDLoader) processorFactory.getProcessor(wlsIn, null);
        // true marks this pass as the weblogic-ra.xml one; the ra.xml pass gives false to the same
        // loader type.
        ddLoader.setMbean(weblogicRAMBean, true);
        wlsIn2 = vjf.getInputStream(vjf.getEntry("META-INF/weblogic-ra.xml"));
        ddLoader.process(new InputStreamReader(wlsIn2));
      } finally {
        // The nested finally closes the second stream even when closing the first throws. wlsIn2
        // is still null if getProcessor or setMbean failed before it was opened.
        try {
          wlsIn.close();
        } finally {
          if (wlsIn2 != null) wlsIn2.close();
        }
      }

      // mapConfigproperties
      weblogicRAMBean.setMapConfigProperties(ddLoader.mapConfigProperties);
      // The loader collects the mapped config properties and principal maps itself rather than
      // through setters, so they can be copied over only after process has run.
      weblogicRAMBean.setSecurityPrincipalMaps(ddLoader.securityPrincipalMap);

      // Wraps the filled weblogic-ra.xml bean; the ra.xml half follows with its own loader.
      WeblogicRAMBeanImpl rw  = new WeblogicRAMBeanImpl(weblogicRAMBean);

              // ra.xml parsing

      ConnectorComponentMBean raMBean = new ResourceAdapterComponentMBeanImpl();
        InputStream raIn = vjf.getInputStream(vjf.getEntry("META-INF/ra.xml"));
        InputStream raIn2 = null;
        try {
          // ddLoader is reassigned to a new loader for ra.xml, so the weblogic-ra.xml loader's
          // tables have to be copied before this point.
          ddLoader = (DDLoader) processorFactory.getProcessor(raIn, null);
          ddLoader.setMbean(raMBean, false);
          raIn2 = vjf.getInputStream(vjf.getEntry("META-INF/ra.xml"));
          ddLoader.process(new InputStreamReader(raIn2));
        } finally {
          try {
            raIn.close();
          } finally {
            if (raIn2 != null) raIn2.close();
          }
        }

	// configProperties
        raMBean.setConfigProperties(ddLoader.configProperties);

        // authMechanism
        raMBean.setAuthenticationMechanisms(ddLoader.authMechanisms);

        // securityPermission
        raMBean.setSecurityPermissions(ddLoader.securityPermissions);

        // Wraps the filled ra.xml bean in the same way.
        RAMBeanImpl ra  = new RAMBeanImpl(raMBean);
    }

    public String getDescription()
    {
        return Description;
    }

    public String getDisplayName()
    {
        return DisplayName;
    }

    public String getEisType()
    {
        return EisType;
    }

    public int getInitialCapacity() {
        return InitialCapacity;
    }

    public String getJndiName() {
        return JndiName;
    }

    public String getLargeIcon() {
        return LargeIcon;
    }

    public String getLicenseDescription() {
        return LicenseDescription;
    }

    public boolean getLicenseRequired() {
        return LicenseRequired;
    }

    public String getLogFileName() {
        return LogFileName;
    }

    public boolean getLoggingEnabled() {
        // Unset logging reads as disabled. For example, before setLoggingEnabled is called this
        // returns false and isLoggingEnabledSet also returns false.
        return (loggingEnabled != null) ? loggingEnabled.booleanValue() : false;
    }

    public String getManagedConnectionFactoryClass() {
        return ManagedConnectionFactoryClass;
    }

    public Hashtable getMapConfigProperties() {
        return MapConfigProperties;
    }

    public int getMaxCapacity() {
        return MaxCapacity;
    }

    public String getNativeLibDir() {
        return NativeLibDir;

    }

    
    public String getRALinkRef() {
        return RALinkRef;
    }

    /**
     * Notes and URI are not stored: getNotes and getURI return null, and their setters ignore the
     * argument.
     */
    public String getNotes() {
        return null;
    }

    public HashSet getSecurityPermissions() {
        return SecurityPermissions;
    }

    public Hashtable getSecurityPrincipalMaps() {
        return SecurityPrincipalMaps;
    }

    public int getShrinkPeriodMinutes() {
        return ShrinkPeriodMinutes;
    }

    public String getSmallIcon() {
        return SmallIcon;
    }

    public String getSpecVersion() {
        return SpecVersion;
    }

    public TargetMBean[] getTargets() {
        return null;
    }

    public String getTransactionSupport() {
        return TransactionSupport;
    }

    public String getURI() {
        return null;
    }

    public String getVendorName() {
        return VendorName;
    }

    public String getVersion() {
        return Version;
    }

    public boolean getreauthenticationSupport() {
        return reauthenticationSupport;
    }

    public boolean isDelayedBinding() {
        return DelayedBinding;
    }

    public boolean isLoggingEnabledSet() {
        return (loggingEnabled != null);
    }

    public boolean isShrinkingEnabled() {
        return ShrinkingEnabled;
    }

    /**
     * Loads a descriptor from a rar file through ConnectorDescriptorMBeanImpl and renders both
     * halves as XML. It then feeds each string back through a new DDLoader into a fresh instance,
     * printing any exception instead of throwing it.
     */
    static public void main(String[] args) {
        ConnectorDescriptorMBeanImpl connectorDescriptorMBean;
        String raXML;
        String weblogicRaXML;
        try {
            connectorDescriptorMBean =
                    (ConnectorDescriptorMBeanImpl) ConnectorDescriptorMBeanImpl.getConnectorDescriptorMBean(
                            new VirtualJarFile(new File(
                            "E:\\weblogic\\config\\mydomain\\applications\\blackbox-tx.rar")));
            raXML = connectorDescriptorMBean.getRAMBean().toXML(0);
            weblogicRaXML = connectorDescriptorMBean.getWeblogicRAMBean().toXML(0);

            ProcessorFactory pf = new ProcessorFactory();

            // As in the loader, one reader picks the processor and a new StringReader over the
            // same text is given to process. The false and true flags keep the ra.xml and
            // weblogic-ra.xml convention.
            DDLoader raLoader = (DDLoader) pf.getProcessor(new StringReader(raXML), null);
            raLoader.setMbean(new ResourceAdapterComponentMBeanImpl(), false);
            raLoader.process(new StringReader(raXML));

            DDLoader weblogicRaLoader = (DDLoader) pf.getProcessor(new StringReader(weblogicRaXML), null);
            weblogicRaLoader.setMbean(new ResourceAdapterComponentMBeanImpl(), true);
            weblogicRaLoader.process(new StringReader(weblogicRaXML));
        } catch (Exception ex) {
               ex.printStackTrace();
           
        }
    }

    public void removeActivatedTarget(TargetMBean target) {
    }

    public boolean removeTarget(TargetMBean target) {
        return false;
    }

    public void setActivatedTargets(TargetMBean[] targets) {
    }

    public void setApplication(ApplicationMBean application) {
    }

    public void setAuthenticationMechanisms(HashSet authmechanisms) {
         AuthenticationMechanisms = authmechanisms;
    }

    /**
     * No range check is made, so a zero or negative increment is stored as given, as are the other
     * capacity and time values.
     */
    public void setCapacityIncrement(int capacity)
            throws InvalidAttributeValueException {
            this.CapacityIncrement = capacity;
    }

    public void setClassLoader(ClassLoader classLoader)
            throws InvalidAttributeValueException {
    }

    /**
     * Keeps the caller's table reference rather than a copy, so later changes to that table show
     * through getConfigProperties; the other collection setters do the same.
     */
    public void setConfigProperties(Hashtable configproperties) {
        ConfigProperties = configproperties;
    }

    public void setConnectionCleanupFrequency(int frequency) {
        ConnectionCleanupFrequency = frequency;
    }

    public void setConnectionDurationTime(int duration) {
        ConnectionDurationTime = duration;
    }

    public void setConnectionFactoryDescription(String descri)
            throws InvalidAttributeValueException {
        ConnectionFactoryDescription = descri;
    }

    public void setConnectionFactoryImpl(String confacImpl)
            throws InvalidAttributeValueException {
            this.ConnectionFactoryImpl = confacImpl;
    }

    public void setConnectionFactoryInterface(String confacInterface)
            throws InvalidAttributeValueException {
            this.ConnectionFactoryInterface = confacInterface;
    }

    public void setConnectionFactoryName(String conName)
            throws InvalidAttributeValueException {
         ConnectionFactoryName = conName;
    }

    

    public void setConnectionImpl(String conImpl)
            throws InvalidAttributeValueException {
        {
            this.ConnectionImpl = conImpl;
        }
    }

    public void setConnectionInterface(String confacInterface)
            throws InvalidAttributeValueException {
            this.ConnectionInterface = confacInterface;
    }

    public void setConnectionMaxIdleTime(int maxidletime)
            throws InvalidAttributeValueException {
        this.ConnectionMaxIdleTime = maxidletime;
    }

    public void setConnectionProfilingEnabled(boolean profilingenabled) {
        this.ConnectionProfilingEnabled = profilingenabled;
    }

    public void setConnectorDescriptor(ConnectorDescriptorMBean description)
    {
      throw new weblogic.utils.AssertionError("must not be called!");
    }

    public void setDelayedBinding(boolean delaybind)
            {
        this.DelayedBinding = delaybind;
    }

    public void setDescription(String descri)
            throws InvalidAttributeValueException {
        this.Description = descri;
    }

    public void setDisplayName(String displayname)
            throws InvalidAttributeValueException {
            this.DisplayName = displayname;
    }

    public void setEisType(String eis)
            throws InvalidAttributeValueException {
        this.EisType = eis;
        ;
    }

    public void setInitialCapacity(int initialcapacity)
            throws InvalidAttributeValueException {
        this.InitialCapacity = initialcapacity;
        ;
    }


    public void setJndiName(String name)
            throws InvalidAttributeValueException {
          this.JndiName = name;
        ;
    }

    public void setLargeIcon(String largeicon)
            throws InvalidAttributeValueException {
            this.LargeIcon = largeicon;
        ;
    }

    public void setLicenseDescription(String licensedescri)
            throws InvalidAttributeValueException {
            this.LicenseDescription = licensedescri;
    }

    public void setLicenseRequired(boolean required)
            throws InvalidAttributeValueException {
            this.LicenseRequired = required;
    }

    public void setLogFileName(String loggerName) {
          this.LogFileName = loggerName;
    }

    public void setLoggingEnabled(boolean isenabled) {
          // Once this is called the field is never null again, so isLoggingEnabledSet stays true
          // even when false is passed.
          this.loggingEnabled = new Boolean(isenabled);
    }

    public void setManagedConnectionFactoryClass(String lClass)
            throws InvalidAttributeValueException {
            this.ManagedConnectionFactoryClass = lClass;
    }

    public void setMapConfigProperties(Hashtable mapconfigprops) {
        MapConfigProperties = mapconfigprops;
    }

    public void setMaxCapacity(int maxcapacity)
            throws InvalidAttributeValueException {
            this.MaxCapacity = maxcapacity;
    }

    public void setNativeLibDir(String libdir)
            throws InvalidAttributeValueException {
        {
            this.NativeLibDir = libdir;
        }

    }

    
    public void setRALinkRef(String linkref)
            throws InvalidAttributeValueException {
           this.RALinkRef = linkref;
    }

    public void setNotes(String notes) {
        ;
    }

    public void setreauthenticationSupport(boolean support)
            throws InvalidAttributeValueException {
        this.reauthenticationSupport = support;
    }

    public void setSecurityPermissions(HashSet permissions) {
        SecurityPermissions = permissions;
    }

    public void setSecurityPrincipalMaps(Hashtable principleMaps) {
        SecurityPrincipalMaps = principleMaps;
    }

    public void setShrinkPeriodMinutes(int perminute)
            throws InvalidAttributeValueException {
        this.ShrinkPeriodMinutes  = perminute;
    }

    public void setShrinkingEnabled(boolean shrinkingenabled)
            throws InvalidAttributeValueException {
        this.ShrinkingEnabled = shrinkingenabled;
    }

    public void setSmallIcon(String smallicon)
            throws InvalidAttributeValueException {
        this.SmallIcon = smallicon;
    }

    public void setSpecVersion(String version)
            throws InvalidAttributeValueException {
        this.SpecVersion = version;
        ;
    }

    public void setTargets(TargetMBean[] targets) {
    }

    public void setTransactionSupport(String support)
            throws InvalidAttributeValueException {
        this.TransactionSupport = support;
    }

    public void setURI(String uri) {
        ;
    }

    public void setVendorName(String vendorName)
            throws InvalidAttributeValueException {
             this.VendorName = vendorName;
    }

    public void setVersion(String version)
            throws InvalidAttributeValueException {
          this.Version = version;
    }

}
