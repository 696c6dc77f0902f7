/*
 * Implements a configuration MBean that exists in two forms, told apart by mbeanType: an admin
 * form (-1) and a local config form (1). The config form is made from an admin one by localize or
 * cloneCustomToConfig, and it keeps the admin name in adminObjectName. During preRegister it asks
 * that admin MBean to record it, so configMBeans maps each config MBean name to the server that
 * holds it. Attribute sets and operations on the admin form are applied locally first and then
 * replayed on every recorded server, with per-server failures collected into one
 * DistributedManagementException. The class also renders attributes as strings and as XML
 * elements, encrypting marked values unless the per-thread encrypt flag is set.
 */
package weblogic.management.internal;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.StringTokenizer;

import javax.management.Attribute;
import javax.management.AttributeNotFoundException;
import javax.management.InstanceNotFoundException;
import javax.management.InvalidAttributeValueException;
import javax.management.MBeanAttributeInfo;
import javax.management.MBeanException;
import javax.management.MBeanServer;
import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;
import javax.management.ReflectionException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import weblogic.logging.Loggable;
import weblogic.management.Admin;
import weblogic.management.DistributedAttributeUpdateException;
import weblogic.management.DistributedManagementException;
import weblogic.management.DistributedOperationUpdateException;
import weblogic.management.MBeanCreationException;
import weblogic.management.MBeanHome;
import weblogic.management.RemoteMBeanServer;
import weblogic.management.WebLogicObjectName;
import weblogic.management.configuration.AdminMBean;
import weblogic.management.configuration.ConfigurationError;
import weblogic.management.configuration.ConfigurationException;
import weblogic.management.configuration.DeploymentMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.configuration.WebDeploymentMBean;
import weblogic.management.info.ExtendedAttributeInfo;
import weblogic.management.info.ExtendedInfo;
import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.security.service.MBeanResource;
import weblogic.t3.srvr.T3Srvr;
import weblogic.utils.Debug;
import weblogic.utils.DebugCategory;
import weblogic.utils.collections.ConcurrentHashMap;

/**
 * A Configuration MBean that propagates changes to regsitered MBean Servers.
 *
 */
public class ConfigurationMBeanImpl extends DynamicMBeanImpl {

    /*
     * Serialization version descriptor, do not manually edit.
     */
    private static final long serialVersionUID = 2830531009839204111L;

    /**
     * Debug categories that gate tracing: general propagation traces, the encryption steps in
     * getXml, and the per-server trace of each propagated attribute.
     */
    private static final DebugCategory debugConfigMBean = Debug.getCategory("weblogic.ConfigMBean");
    private static final DebugCategory debugConfigMBeanEncrypt = Debug.getCategory("weblogic.ConfigMBeanEncrypt");
    private static final DebugCategory debugConfigMBeanSetAttribute = Debug.getCategory("weblogic.ConfigMBeanSetAttribute");

    /**
     * Name of the admin MBean this config MBean was made from; set by localize and
     * cloneCustomToConfig and used by registerForAdminChanges to find where to register.
     */
    protected WebLogicObjectName adminObjectName;

    /**
     * Map of RemoteMBeanServers for the registered configMBeans.
     * The key is the normalized ObjectName this same as the one used to
     * register with the MBeanServer.
     */
    private transient Map configMBeans = new ConcurrentHashMap();

    ServerMBean serverMBean = null;



    /**
     * When serializing MBeans, encrypt String attributes
     * which are marked
     * <code>encrypted = true</code>.
     *
     * Otherwise, serialize and "decrypted" values, even those marked
     * <code>encrypted = true</code>.
     * Holds Boolean.FALSE only on the thread that runs a converter export.
     */
    static final ThreadLocal encrypt = new ThreadLocal();


    /**
     * link name cache. Used to determine which attributes to link
     * on other servers.
     */
     private HashMap linkedMbeanAttributes = new HashMap();

    /**
     * Public single-argument constructor looked up reflectively by clone and cloneCustomToConfig;
     * the name starts null and a null type yields null MBean info instead of a lookup.
     */
    public ConfigurationMBeanImpl(String type) {
      super(null, type, type != null ? Helper.getAdminOrConfigMBeanInfo(type) : null);
    }

    protected ConfigurationMBeanImpl(String name, String type, ExtendedInfo info) {
      super(name, type, info);
    }

    /**
     * Records an attribute name with the object name it links to; a second call with the same
     * attribute name replaces the earlier entry.
     */
    public void addLinkMbeanAttribute(String attributeName, ObjectName objectName) {
      linkedMbeanAttributes.put(attributeName, objectName);
    }

    /**
     * Renames the referenced SSL, Log, debug, execute queue and network access point
     * mbeans so that they follow the bootstrap naming convention.
     */
    public void bootstrap() {

      // SSL and Log are dereferenced below without a null check, so they must be set before
      // bootstrap runs; ServerDebug, KernelDebug and the two arrays may be null and are then
      // stored back as null.
      WebLogicObjectName secObject = (WebLogicObjectName)valuesGet("SSL");
      WebLogicObjectName logObject = (WebLogicObjectName)valuesGet("Log");
      WebLogicObjectName svrDbg = (WebLogicObjectName)valuesGet("ServerDebug");
      WebLogicObjectName kerDbg = (WebLogicObjectName)valuesGet("KernelDebug");
      WebLogicObjectName[] queues = (WebLogicObjectName[])valuesGet("ExecuteQueues");
      WebLogicObjectName[] naps = (WebLogicObjectName[])valuesGet("NetworkAccessPoints");

      // Cloning the key property list keeps the domain and every other key and changes only Name,
      // so a reference named "myserver" becomes "wl_bootstrap_myserver" with the same type.
      Hashtable secHt = (Hashtable)secObject.getKeyPropertyList().clone();
      secHt.put("Name", "wl_bootstrap_" + secObject.getName());
      WebLogicObjectName newSecObject;
      WebLogicObjectName newLogObject;

      try {
        newSecObject = new WebLogicObjectName(secObject.getDomain(), secHt) ;
        Hashtable logHt = (Hashtable)logObject.getKeyPropertyList().clone();
        logHt.put("Name", "wl_bootstrap_" + logObject.getName());
        newLogObject = new WebLogicObjectName(logObject.getDomain(), logHt);

        if (svrDbg != null) {
          Hashtable svrDbgHt = (Hashtable)svrDbg.getKeyPropertyList().clone();
          svrDbgHt.put("Name", "wl_bootstrap_" + svrDbg.getName());
          svrDbg = new WebLogicObjectName(svrDbg.getDomain(), svrDbgHt);
        }

        if (kerDbg != null) {
          Hashtable kerDbgHt = (Hashtable)kerDbg.getKeyPropertyList().clone();
          kerDbgHt.put("Name", "wl_bootstrap_" + kerDbg.getName());
          kerDbg = new WebLogicObjectName(kerDbg.getDomain(), kerDbgHt);
        }

        // copy all the queue mbeans
        if (queues != null) {
          // Array entries are replaced in place, so the array held in the value store is changed
          // even before it is put back below.
          for (int i=0; i<queues.length; i++) {
            WebLogicObjectName en = queues[i];
            Hashtable enHt = (Hashtable)en.getKeyPropertyList().clone();
            enHt.put("Name", "wl_bootstrap_" + en.getName());
            queues[i] = new WebLogicObjectName(en.getDomain(), enHt);
          }
        }

        if (naps != null) {
          for (int i=0; i<naps.length; i++) {
            WebLogicObjectName en = naps[i];
            Hashtable enHt = (Hashtable)en.getKeyPropertyList().clone();
            enHt.put("Name", "wl_bootstrap_" + en.getName());
            naps[i] = new WebLogicObjectName(en.getDomain(), enHt);
          }
        }
      } catch (MalformedObjectNameException e) {
        // The names are rebuilt from keys of names that already parsed, so a malformed result is
        // treated as impossible and raised as an assertion.
        throw new weblogic.utils.AssertionError(e);
      }

      // Only the stored references change here; nothing in this method registers MBeans under the
      // new names.
      valuesPut("SSL", newSecObject);
      valuesPut("Log", newLogObject);
      valuesPut("ServerDebug", svrDbg);
      valuesPut("KernelDebug", kerDbg);
      valuesPut("ExecuteQueues", queues);
      valuesPut("NetworkAccessPoints", naps);
    }
    /**
     * Lazily cached Class object for String, used as the parameter type when the clone methods
     * look up the (String) constructor.
     */
    static Class stringClass;

    /**
     * Converts the checked ClassNotFoundException into NoClassDefFoundError carrying the same
     * message, so the inline caching expressions need no try block.
     */
    static Class classForName(String name) {
      try {
        return Class.forName(name);
      } catch (ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage());
      }
    }

    /**
     * Builds the copy through the runtime class's public (String) constructor, so any subclass
     * without one makes clone fail with a ConfigurationError wrapping NoSuchMethodException.
     */
    public synchronized Object clone() {
        ConfigurationMBeanImpl newMbean=null;
        try
        {
            Constructor cc = this.getClass().getConstructor(
            (stringClass != null) ? stringClass :
            (stringClass = ConfigurationMBeanImpl.classForName(
            "java.lang.String")));

            // The constructor sets the type and derives info from it; name and objectName are
            // copied afterwards because that constructor always leaves the name null.
            newMbean = (ConfigurationMBeanImpl) cc.newInstance(this.type);
            newMbean.name = this.name;
            newMbean.objectName = this.objectName;
            newMbean.type = this.type;
            newMbean.copyFrom( this );
        }
        catch (NoSuchMethodException nsme) {
            throw new ConfigurationError(nsme);
        }
        catch (InvocationTargetException ite) {
            throw new ConfigurationError(ite);
        }
        catch (IllegalAccessException iae) {
            throw new ConfigurationError(iae);
        }
        catch (InstantiationException ie) {
            throw new ConfigurationError(ie);
        }
        return(newMbean);
    }
    /**
     * Lazily cached Class object for the ConfigurationMBean interface, tested against read-only
     * attribute types in initializeReadOnlyMBeanFields.
     */
    static Class configMBeanClass;

    /**
     * Unlike clone, always builds a plain ConfigurationMBeanImpl whatever the runtime class is,
     * then turns the copy into the config form by keeping adminObjectName and setting mbeanType to
     * 1.
     */
    public synchronized Object cloneCustomToConfig() {
      ConfigurationMBeanImpl newMbean=null;
      try
      {
        if(debugConfigMBean.isEnabled())
        {
          TraceHelper.trace("In ConfigurationMBeanImpl.cloneCustomToConfig for TYPE: "+this.getType()+" NAME: "+this.getName());
        }
        Constructor cc = Class.forName("weblogic.management.internal.ConfigurationMBeanImpl").getConstructor(
                           new Class[]{
                              (stringClass != null) ? stringClass :
                                (stringClass = ConfigurationMBeanImpl.classForName(
                                  "java.lang.String"))
                           }
                         );
        newMbean = (ConfigurationMBeanImpl)cc.newInstance(new Object[]{
                                                                       this.type}
                                                       );
        newMbean.name         = this.name;
        newMbean.objectName   = this.objectName;
        newMbean.type         = this.type;
        newMbean.copyFrom(this);
        newMbean.adminObjectName = this.adminObjectName;
        newMbean.mbeanType = 1;
      }
      catch(ClassNotFoundException cnfe) {
        throw new ConfigurationError(cnfe);
      }
      catch(NoSuchMethodException nsme) {
        throw new ConfigurationError(nsme);
      }
      catch(InvocationTargetException ite) {
        throw new ConfigurationError(ite);
      }
      catch(IllegalAccessException iae) {
        throw new ConfigurationError(iae);
      }
      catch(InstantiationException ie) {
        throw new ConfigurationError(ie);
      }
      return(newMbean);
    }

    /**
     * Returns the ObjectName of the AdminMBean that holds this.
     */
    WebLogicObjectName getAdminObjectName() {
        return adminObjectName;
    }

    public Object getAttribute(String attribute)
    throws AttributeNotFoundException, MBeanException, ReflectionException
    {
        try {
            // The value comes from the parent's lookup; the translation below is skipped while
            // localize runs, because localize rewrites references itself and must see the values
            // it stored.
            Object retVal = super.getAttribute(attribute);
            // references in local config mbeans are translated to local, imported names
            if ((mbeanType == 1) && !localizing && !getAttributeInfo(attribute).isLinkable())
                retVal = Helper.ensureLocalAndImported(attribute, retVal);
            return retVal;

        } catch (ConfigurationException e) {
            // Checked ConfigurationException from the lookup or the translation surfaces to
            // callers as MBeanException.
            throw new MBeanException(e);
        }
    }

    /**
     * Get the string representation of the attribute.
     * For most objects, the result would be just object.toString.
     * For objects of type ObjectName and ObjectName[], the string
     * representation would be the value of the Name property
     */
    public String getAttributeStringValue(String attribute)
      throws ConfigurationError
    {
        String valueString = null;
        try
        {
            // The value is read through the MBean server rather than the local store, so the
            // returned text reflects whatever that server's getAttribute path returns; a null
            // value becomes the empty string.
            Object value = mbeanServer.getAttribute(objectName, attribute);
            if( null == value ) return "";
            if( value instanceof ObjectName )
            {
                ObjectName o = (ObjectName)value;
                // Linked references keep the full object name so the target can be found on
                // another server; other references print only their Name key, for example
                // "myserver".
                if (getAttributeInfo(attribute).isLinkable())
                {
                    valueString = o.toString();
                    System.out.println("Attribute: \"" + attribute + "\" in mbean: " + getObjectName() +" is linked to mbean: "+valueString);
                }
                else
                {
                    valueString = o.getKeyProperty("Name");
                }
            }
            else if(value instanceof  ObjectName[] )
            {
                String separator = ",";
                // Names are joined with commas in array order; for two unlinked names a and b the
                // result is "a,b", and an empty array gives "".
                ObjectName o[] = (ObjectName[])value;
                boolean linkable = getAttributeInfo(attribute).isLinkable();
                StringBuffer sb = new StringBuffer();
                for( int i = 0; i < o.length; i++ )
                {
                    if( 0 != sb.length() ) sb.append( separator );
                    if (linkable) {
                      sb.append(o[i].toString());
                    }
                    else {
                      sb.append(o[i].getKeyProperty("Name"));
                    }
                }
                valueString = sb.toString();
                if (linkable)
                {
                    System.out.println("Attribute: \"" + attribute + "\" in mbean: " + getObjectName() +" is linked to mbeans: "+valueString);
                }
            }
            else if(value instanceof String[] )
            {
                String separator = ",";
                String s[] = (String[])value;
                StringBuffer sb = new StringBuffer();
                for( int i = 0; i < s.length; i++ )
                {
                    if( 0 != sb.length() ) sb.append( separator );
                    sb.append(s[i]);
                }
                valueString = sb.toString();
            }
            else if(value instanceof Properties )
            {
                String separator = ";";
                StringBuffer sb = new StringBuffer();
                Properties props = (Properties)value;
                // Pairs come out as "k=v" joined by ";", in the order the properties' key set
                // iterates, which the code does not fix.
                for( Iterator i = props.keySet().iterator(); i.hasNext(); )
                {
                    if( 0 != sb.length() ) sb.append( separator );
                    String k = (String) i.next();
                    String v = (String) props.get(k);
                    sb.append(k).append("=").append(v);
                }
                valueString = sb.toString();
            }
            else if(value instanceof Map )
            {
                // turn "{key1=value1, key2=value2}" into "key1=value1;key2=value2"
                String separator = ";";
                // Worked example: the text "{a=1, b=2}" splits on commas and spaces into "{a=1"
                // and "b=2}", joins as "{a=1;b=2}", and after the braces become spaces and are
                // trimmed yields "a=1;b=2"; an empty map gives "".
                String objToStr = value.toString();
                StringTokenizer st = new StringTokenizer(objToStr,", ");
                String value2="";
                while (st.hasMoreTokens())
                {
                    if( 0 != value2.length() ) value2 += separator;
                    value2 += st.nextToken();
                }
                value2 = value2.replace('{',' ');
                value2 = value2.replace('}',' ');
                valueString = value2.trim();
            }
            else
            {
                valueString = value.toString();
            }
        }
        catch (Exception e)
        {
            // Every failure, including an unknown attribute or an unreachable server, is raised as
            // the unchecked ConfigurationError.
            throw new ConfigurationError(e);
        }
        return valueString;
    }

    /**
     * Only attributes that have been set are returned, so getXml writes nothing for attributes
     * left at their defaults.
     */
    public Set getSetFields() {
      return getSetAttributes();
    }

    public Element getXml(Document doc)
      throws ConfigurationError
    {
        Element er = null;
        try
        {
            // The element is named after the MBean type, and the domain of this MBean's name is
            // the key domain passed to EncryptedData.encrypt.
            er = doc.createElement( type );
            WebLogicObjectName weblogicName = this.getObjectName();
            String domain = weblogicName.getDomain();

            Set values = getSetFields();
            for( Iterator i = values.iterator(); i.hasNext(); )
            {
                String attribute = (String) i.next();
                ExtendedAttributeInfo info = getAttributeInfo(attribute);

                // If the attribute is not configurable, then don't include it in the output
                if (!info.isConfigurable())
                {
                    continue;
                }

                String attr = info.getName();
                String attrVal = this.getAttributeStringValue(attr);

                // Encryption happens only when the per-thread flag is unset, the attribute is
                // marked encrypted, and the text is non-empty; an empty value is written as ""
                // unchanged.
                if (encrypt.get() == null && info.isEncrypted() && attrVal!=null && attrVal.length()!=0 ) {
                        if (debugConfigMBeanEncrypt.isEnabled())
                            TraceHelper.trace("encrypting...");

                        attrVal = EncryptedData.encrypt(domain, attrVal);

                        if (debugConfigMBeanEncrypt.isEnabled())
                            TraceHelper.trace("encrypted value: " +attrVal);
                }
                er.setAttribute( attr, attrVal );
            }
        }
        catch (Throwable t)
        {
          // Any Throwable is logged and turned into a null element, so callers must check for null
          // instead of catching an exception.
          ManagementLogger.logInternalError(getClass().getName(), "updateConfigMBeans", t);
          return null;
        }

        return( er );
    }

    /**
     * The encrypt flag is per thread, so while this runs it is off for this thread's export only,
     * not for a save that another thread makes meanwhile. It is switched back on only because
     * getXml catches every Throwable and returns null instead of throwing.
     */
    public Element getXmlConverter( Document doc ) throws ConfigurationError
    {
        // Make sure we don't call encrypt on values
        encrypt.set(Boolean.FALSE);
        // getXml does not throw, which is why the reset on the next step is always reached and the
        // thread's flag is not left set.
        Element xml = getXml(doc);
        encrypt.set(null);
        return( xml );
    }

    private void initializeReadOnlyMBeanFields()
        throws MBeanCreationException
    {
        // Nothing to initialize for mbeans in the weblogic domain
        String domain = objectName.getDomain();
        // MBeans in the "weblogic" domain are returned from early, so their read-only child
        // references are never filled in here.
        if(domain.equals("weblogic"))
            return;

        MBeanAttributeInfo[] a = this.getMBeanInfo().getAttributes();

        for (int i=0; i<a.length; i++)
        {
            MBeanAttributeInfo attributeInfo = a[i];

            // If the attribute is READ ONLY then find out if its type is a subclass 
            // of ConfigurationMBean.  If so, then make sure that the adminMBean is
            // created for this enclosedMBean.
            if((attributeInfo.isReadable()) && !attributeInfo.isWritable())
            {
                try
                {
                    // The attribute's declared type name is resolved to a class; one that cannot
                    // be loaded aborts the whole loop as MBeanCreationException.
                    Class attribType = Helper.findClass(attributeInfo.getType());

                    if(((configMBeanClass != null) ? configMBeanClass :
                            (configMBeanClass = ConfigurationMBeanImpl.classForName("weblogic.management.configuration.ConfigurationMBean"))).isAssignableFrom(attribType)) {


                        // Now, we know that this is a ReadOnly attribute and it corresponds
                        // to a Configuration.  So create the AdminMBean for this
                        // and add it to the values map.
                        String type = Helper.mbeanType(attributeInfo.getType());
                        String adminPkg = new String(domain);
                        // The child admin name is built from this MBean's own name, the
                        // attribute's MBean type, this MBean's domain and this MBean's name as
                        // parent, and is created only when not registered yet, so a repeated call
                        // reuses the existing MBean.
                        WebLogicObjectName adminMBeanName =
                                new WebLogicObjectName(name, type, adminPkg, objectName);

                        if(!Admin.getInstance().getMBeanHome().getMBeanServer().isRegistered(adminMBeanName))
                        {
                            // Create the AdminMBean for the attribute.
                            adminMBeanName = Helper.createAdminMBean(name, type, adminPkg, objectName);
                        }

                        // The reference is stored straight into the value store because the
                        // attribute has no setter to go through.
                        valuesPut(attributeInfo.getName(), adminMBeanName);
                    }
                }
                catch(ClassNotFoundException cnfe)
                {
                    throw new MBeanCreationException(cnfe);
                }
                catch(MalformedObjectNameException mone)
                {
                    throw new MBeanCreationException(mone);
                }
            }
        }
    }


    /**
     * Attribute and operation names whose changes are never replayed on config MBeans; both
     * updateConfigMBeans overloads check the name against this set.
     */
    private static final Set NON_DYNAMIC_OPS_ATTRIBS = new HashSet(Arrays.asList (new String[] {
      "ActivatedTargets", "addActivatedTarget", "removeActivatedTarget",
      "StagedTargets", "addStagedTarget", "removeStagedTarget",
    }));

    // localize the arguments before invoking the operation
    public Object invoke(String operationName, Object[] args, String signature[])
      throws ReflectionException, MBeanException
    {

      try {
        // registerConfigMBean is passed through as is, since one of its arguments is an MBean
        // server rather than a value to localize.
        if (!operationName.equals("registerConfigMBean")) {
          args = (Object[]) ensureArgumentLocality(args);
        }
      } catch (InvalidAttributeValueException e) {
        throw new MBeanException(e);
      }

      // The operation runs locally before propagation, so a DistributedManagementException raised
      // afterwards does not undo the local change.
      Object result = super.invoke(operationName, args, signature);

      try {
          if (isAdmin()) {
            updateConfigMBeans(operationName, args, signature);
          }

      } catch (DistributedManagementException de) {
         throw new MBeanException(de);
      }

      return result;
    }

    /**
     * Disables attribute caching. Makes sure that all attribute reads are forwarded to the mbeanServer
     */
    public boolean isCachingDisabled() {
      // Always true, so every attribute read is forwarded to the MBean server instead of a cache.
      return true;
    }

    /**
     * Turns this admin mbean into a local config mbean under the given domain:
     * the object name, parent and type are moved to their config form and the
     * attribute references are localized.
     */
    synchronized void localize(String newDomain)
        throws ConfigurationException
    {
      try
      {
        // Set before the checks so getAttribute skips its reference translation and setAttribute
        // skips the Deployed notification; the finally block clears it on every exit.
        localizing = true;

        // Guards against double localizing: an MBean already in config form, mbeanType 1, or a
        // type ending in "Config" is rejected.
        if (this.mbeanType == 1)
          throw new weblogic.utils.AssertionError("Localizing a local type MBean: " +
                                this.objectName);

        if (type.endsWith("Config"))
          throw new weblogic.utils.AssertionError("Localizing a local MBean: " + this.objectName);

        // The admin name is kept before objectName is replaced, because registerForAdminChanges
        // later uses it to find the admin MBean.
        this.adminObjectName = this.objectName;

        this.objectName = new WebLogicObjectName(objectName, newDomain);
        this.mbeanType = 1;
        // For example, type "Server" becomes "ServerConfig", which also makes a second localize
        // call fail the guard above.
        this.type = type + "Config";

        if (parent != null) {
          parent = new WebLogicObjectName(parent, newDomain);
        }

        ExtendedAttributeInfo[] mbeanAttributes = (ExtendedAttributeInfo[]) getMBeanInfo().getAttributes();

        for (int i = 0; i < mbeanAttributes.length; i++) {
          ExtendedAttributeInfo mbeanAttribute = mbeanAttributes[i];

          String attributeName = mbeanAttribute.getName();


          // Reads through the parent's getAttribute, not this class's override, so the values are
          // the raw stored ones.
          Object attributeValue = super.getAttribute(attributeName);

          if ((this.mbean instanceof DeploymentMBean) && (attributeName.equals("Targets"))) {
            // don't localize Targets for Deployment
          } else if ((this.mbean instanceof WebDeploymentMBean) && (attributeName.equals("WebServers"))) {
            // don't localize WebServers for WebDeployment
          } else {
            // Linked references are left pointing at their original MBeans; only unlinked ones are
            // moved to the new domain.
            if (!mbeanAttribute.isLinkable()) {
              if (attributeValue instanceof ObjectName) {
                attributeValue = localizeNameIfNeeded((ObjectName) attributeValue, newDomain);
              } else if (attributeValue instanceof ObjectName[]) {
                attributeValue = localizeNamesIfNeeded((ObjectName[]) attributeValue, newDomain);
              }
            }

            // Writable attributes go through setAttribute so its checks and bookkeeping run;
            // read-only ones are written straight to the store.
            if (mbeanAttribute.isWritable()) {
              setAttribute(new WebLogicAttribute(attributeName, attributeValue));
            } else {
              valuesPut(attributeName, attributeValue);
            }
          }
        }
      } catch(Exception ex) {
        // Any failure while localizing, including one from an individual attribute, is reported as
        // a single ConfigurationException.
        throw new ConfigurationException(ex);
      }
      finally
      {
        localizing = false;
      }
    }

    /**
     * Returns the attribute to send to the named config MBean, or null to skip that MBean.
     */
    private Attribute localizeAttributeArgument(WebLogicObjectName wlsServerName, Attribute attribute) {
      Object value = attribute.getValue();
      if ((attribute.getName().equals("Targets")) && (this.mbean instanceof DeploymentMBean)) {
        // never update the targets
        return null;
      } else if ((attribute.getName().equals("WebServers")) && (this.mbean instanceof WebDeploymentMBean)) {
          // never update the WebServers
        return null;
      } else if (value instanceof WebLogicObjectName) {
        WebLogicObjectName attributeValue = (WebLogicObjectName) value;

        // A reference to any type other than Server is sent to every config MBean unchanged.
        if (!attributeValue.getType().equals("Server")) return attribute;

        // A Server reference goes only to the config MBean with the same name; for example, a
        // value naming server "s2" is skipped for config MBean "s1".
        if (attributeValue.getName().equals(wlsServerName.getName())) {
          return attribute;
        } else {
          return null;
        }
      } else {
        return attribute;
      }
    }

    /**
     * Returns null to skip propagation of the operation, otherwise the arguments unchanged.
     */
    private Object[] localizeInvokeArguments(ObjectName wlsServerName, String operationName, Object[] args) {
      if ((operationName.equals("addTarget") || operationName.equals("removeTarget")) && (this.mbean instanceof DeploymentMBean)) {
        // never update the targets
        return null;
      } else if ((operationName.equals("addWebServer") || operationName.equals("removeWebServer")) && (this.mbean instanceof WebDeploymentMBean)) {
          // never update the WebServers
        return null;
      } else {
        return args;
      }
    }

    /**
     * Rewrites a single reference into the new domain when its Type key exists and does not end in
     * "Config"; for example, Type=Log is rebuilt, while Type=LogConfig or a name without Type is
     * returned as is.
     */
    private static ObjectName localizeNameIfNeeded(ObjectName objectName, String newDomain)
        throws MalformedObjectNameException
    {
        // localize references whose type is not yet a Config type,
        // leave names without a type or with a Config type intact
        String type = objectName.getKeyProperty("Type");

        if (type!=null && !type.endsWith("Config"))
            return new WebLogicObjectName(objectName, newDomain);
        else
            return objectName;
    }

    /**
     * Converts the given array in place and returns that same array, so callers holding it see the
     * localized names.
     */
    private static ObjectName[] localizeNamesIfNeeded(ObjectName[] objectNames, String newDomain)
        throws MalformedObjectNameException
    {
        for (int i=0; i<objectNames.length; i++)
            objectNames[i] = localizeNameIfNeeded(objectNames[i], newDomain);
        return objectNames;
    }

    private void notifyApplicationDeployed(String type, String message) {
      // Sends an ApplicationNotification from this MBean's object name with the given notification
      // type and message.
      sendNotification(new ApplicationNotification(this.objectName, type, message));
    }

    // Override the postDeregister so that when any ConfigurationMBean config that is removed;
    // if there are any configMBeans registered for the removed config mbean, then it removes
    // the config mbeans from the mbean server as well.
    public void postDeregister() {
      try {
        super.postDeregister();
        // Only the admin form tracks config MBeans, so the config form stops after the parent's
        // cleanup.
        if (!this.isAdmin()) return;

        for (Iterator it = this.configMBeans.keySet().iterator(); it.hasNext(); ) {
          // Each entry gets its own try block, so one unreachable server or missing MBean does not
          // stop the rest from being unregistered.
          try {
            WebLogicObjectName wlsObject = (WebLogicObjectName) it.next();
            if(debugConfigMBean.isEnabled()) TraceHelper.trace("unregistering config mbean " + wlsObject.getNormalizedToStringName());

            // clear the cached proxy in the local mbean home
            ((MBeanHomeImpl) getLocalMBeanHome()).cleanupProxy(wlsObject);

            // Removing the entry before unregistering means a failed unregister still drops the
            // server from the map.
            RemoteMBeanServer wlsMBeanServer = (RemoteMBeanServer) this.configMBeans.remove(wlsObject);
            wlsMBeanServer.unregisterMBean(wlsObject);
          } catch (Exception e) {
            if(debugConfigMBean.isEnabled()) e.printStackTrace();
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    public void postRegister(Boolean status) {
      super.postRegister(status);
      // Initialization runs only when registration succeeded, and only for the admin form.
      if (status.booleanValue()) {
        try {
          if (this.mbeanType == -1) {
            // Initialize all the read-only fields
            initializeReadOnlyMBeanFields();
          }
        } catch (Throwable t) {
          // Failures are logged and swallowed so a bad read-only child does not undo the completed
          // registration.
          ManagementLogger.logInternalError(getClass().getName(), "postRegister", t);
        }
      }
    }

    public ObjectName preRegister(MBeanServer server, ObjectName name)
        throws Exception
    {
      try
        {
            // The parent's result is passed through; the admin-change registration below does not
            // alter the registered name.
            ObjectName preRegisteredObj = super.preRegister(server, name);

          // config mbeans register for admin changes only in the admin server
          // or in a running server
          if (isConfig()) {
            // Registration for admin changes happens only on the admin server or when T3Srvr
            // reports run state 2.
            if (Admin.isAdminServer() ||
                T3Srvr.getT3Srvr().getRunState() == 2) {
              registerForAdminChanges();
            }
          }
            return preRegisteredObj;
        }
        catch (Throwable t) {
            // Any failure is logged and null is returned instead of an exception.
            ManagementLogger.logInternalError(getClass().getName(), "preRegister", t);
            return null;
        }
    }

    // Registers the mbean server of a config mbean so that changes made to this
    // admin mbean are propagated to it.
    public void registerConfigMBean(String adminObjectName, MBeanServer targetsMBeanServer)
      throws MalformedObjectNameException
    {
      // Only the admin form holds the configMBeans map, so calling this on a config MBean is
      // treated as an assertion failure.
      if (this.mbeanType != -1) {
        throw new weblogic.utils.AssertionError("This method should only be called on admin mbeans");
      }
      WebLogicObjectName targetObjectName = new WebLogicObjectName(adminObjectName);

      // The key must carry a location, since registerForAdminChanges compares names against that
      // location; a name without one is rejected.
      if (targetObjectName.getLocation() == null) {
          throw new MalformedObjectNameException("config MBean name doesn't have a location: " + adminObjectName);
      }

      if(debugConfigMBean.isEnabled())
      {
          TraceHelper.trace("adding to configMBeans: " + adminObjectName +
                     " with mbean server: " + targetsMBeanServer);
      }
      // verify that the principal making this call can at least FIND the configMBean
      Helper.isAccessAllowed(targetObjectName, MBeanResource.ActionType.FIND, null, "registerConfigMBean");
      // Then register the MBeanServer for the AdminMBean
      this.configMBeans.put(targetObjectName, targetsMBeanServer);
    }

    // Registers this config mbean with its admin mbean so that it receives the admin changes.
    // Migratable target and server config mbeans that do not belong to the local server are skipped.
    private void registerForAdminChanges()
        throws Exception
    {
        // Only the config form registers with an admin MBean; the admin form receives
        // registrations instead.
        if (this.mbeanType != 1) {
            throw new weblogic.utils.AssertionError("This method should only be called on config mbeans");
       }



          // A migratable target is registered only when its name is its location plus "
          // (migratable)"; for example, location "s1" accepts "s1 (migratable)" and skips any
          // other name.
          if (this.objectName.getType().equals("MigratableTargetConfig") && !this.objectName.getName().equals(this.objectName.getLocation()+" (migratable)"))
          {
            if (debugConfigMBean.isEnabled()) {
                      Debug.say("-------------> will not register mbean : "+this.objectName+" for Admin Changes");
                     }
          } else if (this.objectName.getType().equals("ServerConfig") && !this.objectName.getName().equals(this.objectName.getLocation()))
          {
            if (debugConfigMBean.isEnabled()) {
                      Debug.say("-------------> will not register mbean : "+this.objectName+" for Admin Changes");
                     }
          } else
          {

          MBeanHome adminMBeanHome = Admin.getInstance().getAdminMBeanHome();
            // Without an admin MBean home or a recorded admin name there is nothing to register
            // with, and the method returns silently.
            if(adminMBeanHome != null && this.adminObjectName != null)
            {
                AdminMBean adminMB = (AdminMBean)adminMBeanHome.getMBean(this.adminObjectName);
                // The name is passed as a string and the local MBean server as the target,
                // matching what registerConfigMBean parses and stores.
                adminMB.registerConfigMBean(this.objectName.toString(),
                        Admin.getInstance().getMBeanHome().getMBeanServer());
            }
           }
    }

  /**
   * Changes a single attribute.
   * Calls Attributes.setAttribute().
   */
  public void setAttribute(Attribute attribute)
      throws ReflectionException, MBeanException, AttributeNotFoundException, InvalidAttributeValueException {

    // verify handles
    if (isAdmin()) {
      // On the admin form a reference value must name an MBean registered on the admin server;
      // otherwise the attempt is logged and rejected before anything changes.
      if (attribute.getValue() instanceof WebLogicObjectName) {
        MBeanServer s = Admin.getInstance().getAdminMBeanHome().getMBeanServer();
        if (!(s.isRegistered((ObjectName) attribute.getValue()))) {
          // mbean not known to server!
          Loggable l = ManagementLogger.logAttemptToSetUnresolvedMBeanReferenceLoggable(getObjectName(),
              attribute.getName(), (WebLogicObjectName) attribute.getValue());
          l.log();
          throw new InvalidAttributeValueException(l.getMessage());
        }
      }

    }

    String oldVal = null;
    String newVal = null;

    if (isAdmin()) {
        // The old value is captured before the change for the change log further down; only the
        // admin form reads it.
        Object o = getAttribute(attribute.getName());
        if (o!=null)
            oldVal = o.toString();
    }

    // The local store is updated first; propagation failures after this point leave the local
    // value changed.
    super.setAttribute(attribute);

    try {
      if (isAdmin()) {
        updateConfigMBeans(attribute);
        // Changing Deployed on an Application sends an application notification: deployed when the
        // stored value is TRUE, undeployed otherwise, including null.
        if (!this.localizing && this.type.equals("Application") && attribute.getName().equals("Deployed")) {
          if (Boolean.TRUE.equals(this.valuesGet("Deployed"))) {
            this.notifyApplicationDeployed(this.name, "weblogic.management.application.deployed");
          } else {
            this.notifyApplicationDeployed(this.name, "weblogic.management.application.undeployed");
          }
        }
        // The change is logged only after Admin reports finished and only with debug enabled;
        // values of encrypted attributes are logged as null.
        if (Admin.getInstance().isFinished()) {
          if (attribute.getValue() != null) {
            newVal = attribute.getValue().toString();
          }
          if (debugConfigMBean.isEnabled()) {
              // never log the values of encrypted attributes
              if (isEncryptedAttribute(attribute.getName())) {
                  oldVal = null;
                  newVal = null;
              }
              ManagementLogger.logAdminAttributeChange(getObjectName().toString(), attribute.getName(), oldVal, newVal);
          }
        }        
      }
    } catch (DistributedManagementException de) {
      throw new MBeanException(de);
    }

    if (isAdmin()) {
      // The config-level increment is skipped when propagation throws, since the exception leaves
      // the method first.
      SaveDomainTrigger.incrementConfigLevel();
    }
  }

    public String toString() {
        String orig = super.toString();
        // Appends the mbeanType and identity hash code to the parent's text.
        return orig + "mbeanType: " + mbeanType + ", hashCode: " + hashCode();
    }

  // tells whether the attribute is marked encrypted; unknown attributes are not
  private boolean isEncryptedAttribute(String attributeName) {
    try {
      // Unknown attributes count as not encrypted, so trace code can call this with any name.
      return getAttributeInfo(attributeName).isEncrypted();
    } catch (AttributeNotFoundException e) {
      return false;
    }
  }


  // updates the configMBeans if the operation arguments have changed.
  private void updateConfigMBeans(String methodId, Object[] args, String signature[])
    throws DistributedManagementException
  {
    // Don't need to update the server state for non-dynamic operations
    if (NON_DYNAMIC_OPS_ATTRIBS.contains(methodId)) {
        // Operations named in the non-dynamic set are never replayed on config MBeans.
        return;
    }

    Exception e;


    if (debugConfigMBean.isEnabled()) {
      StringBuffer msg = new StringBuffer();
      msg.append(objectName)
          .append(" invoke updating ")
          .append(configMBeans.size())
          .append(" config mbeans\n");

      msg.append(objectName)
         .append(", action: ")
         .append(methodId)
         .append("\n");

      if (args != null) {
        for (int i = 0; i < args.length; i++) msg.append("\t").append(i).append("> ").append(args[i]).append("\n");
      }
      TraceHelper.trace(msg.toString());
    }

    List errorList = new ArrayList();
    boolean isDynamic = false;

    try {
      // A missing operation description is logged and ends the method without propagating, so no
      // exception reaches the caller.
      isDynamic = getExtendedOperationInfo(
          methodId
          ,signature
      ).isDynamic();
    } catch (ReflectionException re) {
        ManagementLogger.logInternalError(getClass().getName(), "updateConfigMBeans", re);
        return;
    }

    // only add/remove and dynamic operations are propagated
    if (methodId.startsWith("add")
        || methodId.startsWith("remove")
        || isDynamic) {
      // Update all the active RemoteMBeanServers
      Set configMBeanNames = new HashSet(configMBeans.keySet());

      for (Iterator i = configMBeanNames.iterator(); i.hasNext();) {
        Object o = i.next();
        ObjectName mbeanName = (ObjectName) o;
        MBeanServer server = (RemoteMBeanServer) configMBeans.get(mbeanName);

        try {

          // Null arguments become an empty array so the remote invoke always receives an array.
          if (args == null) args = new Object[0];
          Object[] localizedArgs = localizeInvokeArguments( mbeanName, methodId, args);
          if (localizedArgs == null) continue;
          server.invoke(mbeanName, methodId, localizedArgs, signature);

          if (debugConfigMBean.isEnabled()) {
            TraceHelper.trace(mbeanName + " update operation " + methodId + " with params " + localizedArgs + " and signature " + signature);
          }

        } catch (javax.management.MBeanException mbe) {
          Exception targetException = mbe.getTargetException();
          // Failures reported by the remote MBean, missing instances and reflection errors are
          // collected so every remaining server is still tried.
          e = new DistributedOperationUpdateException(mbeanName, server, targetException, methodId, args, signature);
          errorList.add(e);
        } catch (javax.management.InstanceNotFoundException infe) {
          // We get this when the config mbeans are deregistered while we iterate through this.
          ManagementLogger.logInternalError(getClass().getName(), "updateConfigMBeans", infe);
          e = new DistributedOperationUpdateException(mbeanName, server, infe, methodId, args, signature);
          errorList.add(e);
        } catch (javax.management.ReflectionException re) {
          ManagementLogger.logInternalError(getClass().getName(), "updateConfigMBeans", re);
          e = new DistributedOperationUpdateException(mbeanName, server, re, methodId, args, signature);
          errorList.add(e);
        } catch (RemoteRuntimeException rre) {
          Throwable t = rre.getNested();
          // An IOException inside the remote exception is treated as an unreachable server: its
          // entry is dropped and no error is recorded; any other nested cause is rethrown at once
          // and ends the loop.
          if (t instanceof java.io.IOException) {
            // remote server is down
            configMBeans.remove(mbeanName);
            if (debugConfigMBean.isEnabled()) {
              TraceHelper.trace("removing " + mbeanName + " because update failed", t);
            }

          } else {
            ManagementLogger.logInternalError(getClass().getName(), "updateConfigMBeans", rre);
            throw rre;
          }
        }
      }
      if (errorList.size() > 0) {
        // something went wrong when updating remote servers
        // (even though some servers probably took the operation and some didn't)
        Iterator it = errorList.iterator();

        if (debugConfigMBean.isEnabled()) {
          while (it.hasNext()) {
            e = (Exception) it.next();
            TraceHelper.trace("Exception : " + e);
          }
        }

        // All collected failures are reported together once every server has been tried, even if
        // some servers applied the change.
        throw new DistributedManagementException(errorList);
      }
    } // isDynamic...

  }

  /**
   * Updates the configMBeans if an attribute changes.
   */
  private void updateConfigMBeans(Attribute attribute) throws DistributedManagementException {
    // Don't need to update the server state for non-dynamic operations
    if (NON_DYNAMIC_OPS_ATTRIBS.contains(attribute.getName())) return;

    // don't propagate changes for attributes that are override dynamic
    try {
      // Override-dynamic attributes are not propagated; an unknown attribute is not treated as
      // override-dynamic and still propagates.
      if (getAttributeInfo(attribute.getName()).isOverrideDynamic()) return;
    } catch (AttributeNotFoundException e) { /* ignored */ }

    if (debugConfigMBean.isEnabled()) {
      TraceHelper.trace(objectName + "attribute updating " + configMBeans.size() + " config mbeans");
      TraceHelper.trace(objectName + ", attr: " + attribute.getName() + ", value: "
                        + (isEncryptedAttribute(attribute.getName()) ? "<encrypted>" : attribute.getValue()));
    }

    try {

      Exception e;
      List errorList = new ArrayList();

      // Update all the active RemoteMBeanServers
      Set objectNames = new HashSet(configMBeans.keySet());

      for (Iterator i = objectNames.iterator(); i.hasNext();) {
        WebLogicObjectName name = (WebLogicObjectName) i.next();

        // A null result means this config MBean must not receive the attribute, for example a
        // Server reference for another server.
        Attribute localizedAttribute = localizeAttributeArgument(name, attribute);
        if (localizedAttribute == null) continue;

        MBeanServer server = (MBeanServer) configMBeans.get(name);
        try {

          server.setAttribute(name, localizedAttribute);

          if (debugConfigMBeanSetAttribute.isEnabled()) {
            // The per-server trace prints the value only when the attribute is not marked
            // encrypted.
            if (getAttributeInfo(localizedAttribute.getName()).isEncrypted()) {
              TraceHelper.trace(objectName + " updating " + name + " for attribute " + attribute.getName() +
                                ".  Not printing the encrypted value for security reasons");
            }
            else {
              TraceHelper.trace(objectName + " updating " + name + " for attribute " + attribute.getName() +
                                " with value " +  attribute.getValue());
            }
          }
        } catch (MBeanException mbe) {
          e = new DistributedAttributeUpdateException(name, server, mbe, attribute);
          errorList.add(e);
        } catch (InstanceNotFoundException infe) {
          // We get this when the config mbeans are deregistered while we iterate through this.
          e = new DistributedAttributeUpdateException(name, server, infe, attribute);
          errorList.add(e);
        } catch (InvalidAttributeValueException iave) {
          e = new DistributedAttributeUpdateException(name, server, iave, attribute);
          errorList.add(e);
        } catch (ReflectionException re) {
          e = new DistributedAttributeUpdateException(name, server, re, attribute);
          errorList.add(e);
        } catch (RemoteRuntimeException rre) {
          Throwable t = rre.getNested();
          // A nested IOException drops the unreachable server's entry without recording an error;
          // other remote runtime failures are rethrown and skip the remaining servers.
          if (t instanceof java.io.IOException) {
            // remote server is down
            configMBeans.remove(name);
            if (debugConfigMBean.isEnabled()) {
              TraceHelper.trace("removing " + name + " because update failed", t);
            }

          } else {
            throw rre;
          }
        }
      } // for

      // Collected failures are thrown together after the loop, so servers later in the set are
      // still updated when an earlier one fails.
      if (errorList.size() > 0) {
        // something went wrong when updating remote servers
        // (even though some servers probably took the Attribute and some didn't)

        throw new DistributedManagementException(errorList);
      }
    } catch (AttributeNotFoundException anfe) {
        // An attribute missing from the MBean info during the trace is raised as the unchecked
        // ConfigurationError.
        throw new ConfigurationError(anfe);
    }
  }
}
