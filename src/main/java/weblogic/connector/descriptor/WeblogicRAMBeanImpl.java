package weblogic.connector.descriptor;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import weblogic.management.configuration.ConnectorComponentMBean;
import weblogic.management.descriptors.XMLElementMBeanDelegate;
import weblogic.management.descriptors.connector.MapConfigPropertyMBean;
import weblogic.management.descriptors.connector.SecurityPrincipalMapEntryMBean;
import weblogic.management.descriptors.connector.WeblogicRAMBean;
import weblogic.management.tools.ToXML;

/**
 *
 * <p>
 * The representation of a weblogic-connection-factory-dd element.
 *
 */
public final class WeblogicRAMBeanImpl extends XMLElementMBeanDelegate implements WeblogicRAMBean
{
    /**
     * Fixed so that serialized instances keep deserializing. Changing it makes streams written
     * with this value unreadable.
     */
    private static final long serialVersionUID = 8404637688396097142L;
    public static final String WLS_V60_HEADER = "<!DOCTYPE weblogic-connection-factory-dd PUBLIC '-//BEA Systems, Inc.//DTD WebLogic 6.0.0 Connector//EN' 'http://www.bea.com/servers/wls600/dtd/weblogic600-ra.dtd'>\n";
    public static final String WLS_V70_HEADER = "<!DOCTYPE weblogic-connection-factory-dd PUBLIC '-//BEA Systems, Inc.//DTD WebLogic 7.0.0 Connector//EN' 'http://www.bea.com/servers/wls700/dtd/weblogic700-ra.dtd'>\n";

    /** Connector descriptor encoding - used when exporting to xml.
     */
    private String descrEncoding = null; 

    /**
     * The description of the weblogic connection factory information.
     * @serial
     */
    private String description;

    /**
     * The name of the connection facotroy.
     * @serial
     */
    private String connectionFactoryName;

    /**
     * The jndi name to which the connection factory will be bound.
     * @serial
     */
    private String jndiName;

    /**
     * The number of connections to initially create in the pool when it is
     * loaded.
     * @serial
     */
    private Integer initialCapacity;

    /**
     * The number of connections that will be pre-allocated in a connection
     * pool for this connection factory.  If the client requests a connection
     * when there are no connections left in the pool, the request will fail.
     * @serial
     */
    private Integer maxCapacity;

    /**
     * The number of connections to expand the pool by if it runs out of sped
     * up connections.  The maximum pool size is the sum of the initial capacity
     * and the product of the capacity increment and capacity increment expansions.
     * @serial
     */
    private Integer capacityIncrement;

    /**
     * Flag indicating that a thread should periodically try to remove connections
     * if they have been inactive for more than the shrink period minutes.
     * @serial
     */
    private Boolean shrinkingEnabled;

    /**
     * The number of minutes that a connection must be inactive in order to be
     * considered for shrinking.
     * @serial
     */
    private Integer shrinkPeriodMinutes;

    /**
     * The number of minutes that the connection manager should allow a connection
     * to be idle before it closes the connection with the RA instance.
     * @serial
     */
    private Integer connectionMaxIdleTime;

    /**
     * Flag indicating that profiling should be performed for this pool.  Note
     * that there will be a performance degradation if this flag is enabled.
     */
    private Boolean connectionProfilingEnabled;

    /**
     * The link to which the pool should be tied.  This string should correspond
     * to a resource adpater JNDI name.
     * @serial
     */
    private String raLinkRef;

    /**
     * The path to a directory containing the native libraries for this connection
     * factory.
     * @serial     */
    private String nativeLibDir;

    /**
     * Flag indicating whether the connection factory should perform logging.
     * By default, logging is turned off.
     * @serial
     */
    private Boolean loggingEnabled;

    /**
     * The name of the debug file for this pool.
     * @serial
     */
    private String logFilename;

    /**
     * The configuration parameters to pass to managed connections instances for
     * this connection facotry.  These properties will generally be included
     * in the MCF initialization.
     * @serial
     */
    private MapConfigPropertyMBean[] mapConfigProperties = new MapConfigPropertyMBean[0];

    /**
     * The array of principal map entries.
     * @serial
     */
    private SecurityPrincipalMapEntryMBean[] securityPrincipalMapEntries = new SecurityPrincipalMapEntryMBean[0];


    /**
     * The number of seconds to wait before initiating cleanup
     * on a connection.
     * @serial
     */
    private Integer connectionCleanupFrequency;

    /**
     * The number of seconds to wait before reacquiring a physical
     * connection after it has been placed back in the pool.
     * @serial
     */
    private Integer connectionDurationTime;

    /**
     * The version of the weblogic-ra.xml descriptor.  It determines which
     * DTD and which pool elements are used when writing out the descriptor.
     */
    private String version;

    /**
     * The no args constructor.
     */
    public WeblogicRAMBeanImpl()
    {
        //
    }

    /**
     * Initializes the bean from the values of the given connector component
     * mbean.
     */
    public WeblogicRAMBeanImpl(ConnectorComponentMBean bean)
    {
        // Each setter reports its change through checkChange, starting from the getter defaults,
        // as the fields are still unset at this point.
        setDescription(bean.getConnectionFactoryDescription());
        setConnectionFactoryName(bean.getConnectionFactoryName());
        setJndiName(bean.getJndiName());
        setLogFilename(bean.getLogFileName());
        setLoggingEnabled(bean.getLoggingEnabled());
        setNativeLibDir(bean.getNativeLibDir());
        setRaLinkRef(bean.getRALinkRef());
        setInitialCapacity(bean.getInitialCapacity());
        setMaxCapacity(bean.getMaxCapacity());
        setCapacityIncrement(bean.getCapacityIncrement());
        setShrinkingEnabled(bean.isShrinkingEnabled());
        setShrinkPeriodMinutes(bean.getShrinkPeriodMinutes());
        setConnectionCleanupFrequency(bean.getConnectionCleanupFrequency());
        setConnectionDurationTime(bean.getConnectionDurationTime());
        setConnectionMaxIdleTime(bean.getConnectionMaxIdleTime());
        setConnectionProfilingEnabled(bean.getConnectionProfilingEnabled());
        setVersion(bean.getVersion());

        // iterate through the mapConfigProperties
        Vector vector = new Vector();
        // A null table is treated as empty, so the array ends up zero-length rather than null.
        // Keys and values are cast to String, so any other type throws ClassCastException here.
        Hashtable props = bean.getMapConfigProperties();
        if(props == null)
        {
            props = new Hashtable();
        }
        // Hashtable enumeration order is unspecified, so the order of the property array does not
        // follow the order of the source table.
        for(Enumeration e = props.keys(); e.hasMoreElements();)
        {
            String key = (String)e.nextElement();
            String value = (String)props.get(key);
            vector.add(new MapConfigPropertyMBeanImpl(key, value));
        }
        this.mapConfigProperties = new MapConfigPropertyMBean[vector.size()];
        vector.toArray(mapConfigProperties);
        // Runs last, after the property array is built, and replaces the empty default array with
        // the grouped principal-map entries.
        initializeSecurityMapEntries(bean.getSecurityPrincipalMaps());
    }

    /**
     * Constructor that sets the required default names derived from the
     * pool name, if one is given.
     */
    public WeblogicRAMBeanImpl(String poolName)
    {
        // With a null pool name nothing is set, and both name getters return the bare placeholder
        // prefixes.
        if(poolName != null)
        {
            setRequiredDefaults(poolName);
        }
    }

    /**
     * Adds a new map config property.
     *
     * @param prop The new map config property.
     */
    public void addMapConfigProperty(MapConfigPropertyMBean prop)
    {
        // create the new sized array
        MapConfigPropertyMBean[] newProps = new MapConfigPropertyMBean[mapConfigProperties.length+1];

        // copy the existing values into the new array
        for(int i=0;i<mapConfigProperties.length;i++)
        {
            newProps[i] = mapConfigProperties[i];
        }
        // The new element goes in the last slot, so properties are written in the order they were
        // added. A null argument is stored as given.
        newProps[newProps.length-1] = prop;
        // assign the new array to the old one
        mapConfigProperties = newProps;
    }

    /**
     * Adds a new Security Principal Map entry.
     */
    public void addSecurityPrincipalMapEntry(SecurityPrincipalMapEntryMBean entry)
    {
        // create the new sized array
        SecurityPrincipalMapEntryMBean[] newEntries =
            new SecurityPrincipalMapEntryMBean[securityPrincipalMapEntries.length+1];

        // copy the existing values into the new array
        for(int i=0;i<securityPrincipalMapEntries.length;i++)
        {
            newEntries[i] = securityPrincipalMapEntries[i];
        }
        // Appended at the end. Each add copies the whole array, so n adds cost O(n²) copies in
        // total.
        newEntries[newEntries.length-1] = entry;
        // assign the new array to the old one
        securityPrincipalMapEntries = newEntries;
    }

    /**
     * Returns the number of connections to expand the pool by if it runs out
     * of sped up connections.  The maximum pool size is the sum of the
     * initial capacity and the product of the capacity increment and
     * capacity increment expansions.  The initial value is 1.
     *
     * @return The current number of connection to use to expand a pool by
     *         if the pool runs out of connections.
     *
     * @see #setCapacityIncrement
     */
    public int getCapacityIncrement()
    {
        // 1 is the default when the field was never set, and toXML writes it.
        int ret = 1;
        if(capacityIncrement != null)
            ret = capacityIncrement.intValue();
        return ret;
    }

    /**
     * Returns the maximum number of seconds that can pass before a connection
     * that is not in use is considered for cleanup.  The valid values are from
     * -1 to 2^31-1.  The initial value is -1.
     *
     * @return The current number of seconds to wait until a connection that is
     *         not in use is considered for cleanup.
     *
     * @see #setConnectionCleanupFrequency
     */
    public int getConnectionCleanupFrequency()
    {
        // -1 is the default reported while unset. For 7.0 output an unset value is not written at
        // all.
        int ret = -1;
        if(connectionCleanupFrequency != null)
            ret = connectionCleanupFrequency.intValue();
        return ret;
    }

    /**
     * Returns the maximum time that a connection can be in the pool before it is
     * released and the RA instance reacquires a physical connection.  The initial
     * value is -1.  The valid values are from -1 to 2^31-1.
     *
     * @return The current number of seconds to wait before releasing and
     *         reacquiring a physical connection for a managed connection.
     *
     * @see #setConnectionDurationTime
     */
    public int getConnectionDurationTime()
    {
        int ret = -1;
        if(connectionDurationTime != null)
            ret = connectionDurationTime.intValue();
        return ret;
    }

    /**
     * @return The configured name of the connection factory.
     *
     * @see #setConnectionFactoryName
     */
    public String getConnectionFactoryName()
    {
        // A placeholder is returned when no name was set, so toXML always has a value to write.
        // The pool-name constructor extends this same prefix, for example "pool1" gives
        // "__TMP_CFNAME_pool1".
        String ret = "__TMP_CFNAME_";
        if(connectionFactoryName != null)
            ret = connectionFactoryName;
        return ret;
    }

    /**
     * Returns the maximum number of minutes that are allowed to expire
     * before an idle connection is closed.  If 0 or less is set then
     * connections will not be closed while they are in the pool.
     *
     * @return The current number of minutes to wait before closing an idle
     *         connection.
     *
     * @see #setConnectionMaxIdleTime
     */
    public int getConnectionMaxIdleTime()
    {
        // 0 is the default when unset, and it is written only in 7.0 output.
        int ret = 0;
        if(connectionMaxIdleTime != null)
            ret = connectionMaxIdleTime.intValue();
        return ret;
    }

    /**
     * Returns whether or not profiling is enabled for connections in a pool.
     * This will initially be set to false as profiling incurs a performance
     * degradation.
     *
     * @return The connection profiling flag.  If set, profiling is enabled.
     *
     * @see #setConnectionProfilingEnabled
     */
    public boolean getConnectionProfilingEnabled()
    {
        boolean ret = false;
        if(connectionProfilingEnabled != null)
            ret = connectionProfilingEnabled.booleanValue();
        return ret;
    }

    /**
     * @return The configured value for the description of the weblogic connection factory
     *         information.
     *
     * @see #setDescription
     */
    public String getDescription()
    {
        return description;
    }

    /**
     * Get the encoding value.
     *
     * @return The encoding attribute of the descriptor or null. 
     */
     public String getEncoding() 
     {
          return this.descrEncoding;
     }

    /**
     * Returns the number of connections to initially create in the pool when it is loaded.
     * The initial value is 1.
     *
     * @return The current number of connection to initially create in a pool.
     *
     * @see #setInitialCapacity
     */
    public int getInitialCapacity()
    {
        int ret = 1;
        if(initialCapacity != null)
        {
            ret = initialCapacity.intValue();
        }
        return ret;
    }

    /**
     * @return The configured jndi name to which the connection factory will be
     *         bound.
     *
     * @see #setJndiName
     */
    public String getJndiName()
    {
        // Same placeholder scheme as the connection factory name. For example, pool "pool1" gives
        // "__TMP_JNDINAME_pool1".
        String ret = "__TMP_JNDINAME_";
        if(jndiName != null)
            ret = jndiName;
        return ret;
    }

    /**
     * @return The weblogic-specific name of the debugging file.
     *
     * @see #setLogFilename
     */
    public String getLogFilename()
    {
        return logFilename;
    }

    /**
     * Returns whether or not logging is turned on for this pool.
     *
     * @return The logging flag.  Set to true if the pool should provide
     *         logging information.
     *
     * @see #setLoggingEnabled
     */
    public boolean getLoggingEnabled()
    {
        boolean ret = false;
        if(loggingEnabled != null)
            ret = loggingEnabled.booleanValue();
        return ret;
    }
    /**
     * @return the list of configuration parameters to pass to managed connections instances for
     *         this connection facotry.
     *
     * @see #setMapConfigProperties
     */
    public MapConfigPropertyMBean[] getMapConfigProperties()
    {
        // Returns the field itself, not a copy. The add and remove methods swap in a new array, so
        // an array returned earlier does not see later additions or removals.
        return mapConfigProperties;
    }

    /**
     * Returns the maximum number of connections that will be pre-allocated
     * in a connection pool for this connection factory.  If the client
     * requests a connection when there are no connections left in the
     * pool, the request will fail. The initial value is 10.
     *
     * @return The current max number of connection to initialize a pool with.
     *
     * @see #setMaxCapacity
     */
    public int getMaxCapacity()
    {
        // The default is 10. Because of it, an unset field never matches the max-capacity-0 test
        // that suppresses pool-params in toXML.
        int ret = 10;
        if(maxCapacity != null)
            ret = maxCapacity.intValue();
        return ret;
    }

    /**
     * @return the path to a directory containing the native libraries for
     *         this connection factory.
     *
     * @see #setNativeLibDir
     */
    public String getNativeLibDir()
    {
        return nativeLibDir;
    }

    /**
     * @return the configured link to which the pool should be tied.  This string
     *         should correspond to a resource adpater JNDI name.
     *
     * @see #setRaLinkRef
     */
    public String getRaLinkRef()
    {
        return raLinkRef;
    }

    /**
     * @return the array of Security Principal Map Entries.
     *
     * @see #setSecurityPrincipalMapEntries
     */
    public SecurityPrincipalMapEntryMBean[] getSecurityPrincipalMapEntries()
    {
        // Returns the live field. Writes into this array show up in toXML, but add and remove
        // replace it with a new array.
        return securityPrincipalMapEntries;
    }

    /**
     * Returns the number of minutes that a connection must be inactive in order
     * to be considered for shrinking.  The initial value is 15.
     *
     * @return The current number of minutes of inactivity that must pass before a
     *         connection can be considered for shrinking.
     *
     * @see #setShrinkPeriodMinutes
     */
    public int getShrinkPeriodMinutes()
    {
        int ret = 15;
        if(shrinkPeriodMinutes != null)
            ret = shrinkPeriodMinutes.intValue();
        return ret;
    }

    /**
     * Returns whether or not periodic shrinking is enabled for the pool.  By
     * default this value is true.
     *
     * @return The shrinking flag.  If set, shrinking is enabled.
     *
     * @see #setShrinkingEnabled
     */
    public boolean getShrinkingEnabled()
    {
        // Shrinking defaults to true when the field is unset, unlike the logging and profiling
        // flags, which default to false.
        boolean ret = true;
        if(shrinkingEnabled != null)
            ret = shrinkingEnabled.booleanValue();
        return ret;
    }

    /**
     * Returns the version of the corresponding weblogic-ra.xml descriptor
     * for this bean.
     */
    public String getVersion()
    {
        // An unset version reads as "Weblogic v7.0". toXML compares against this exact text, so
        // changing it changes which DOCTYPE and pool elements are written.
        String ret = "Weblogic v7.0";
        if(version != null)
        {
            ret = version;
        }
        return ret;
    }

    /**
     * Loops through the principal maps and adds the entry for each to the array.
     * @param principalMaps The hashtable returned from the rar pool config bean.
     */
    private void initializeSecurityMapEntries(Hashtable principalMaps)
    {
        if(principalMaps == null)
        {
            principalMaps = new Hashtable();
        }

        // determine which map belongs to which entry
        Hashtable entriesByPrincipalMap = new Hashtable();

        // determine the set of unique maps
        for(Enumeration e = principalMaps.keys(); e.hasMoreElements();)
        {
            String ci = (String)e.nextElement();
            Hashtable maps = (Hashtable)principalMaps.get(ci);

            // Hashtable keys compare by content through equals and hashCode, so connection-info
            // names whose principal maps hold equal contents land in the same Vector even when the
            // maps are different objects. For example, {a→M1, b→M1', c→M2} with M1 equal to M1'
            // gives two groups: M1→[a, b] and M2→[c].
            Vector vec = (Vector)entriesByPrincipalMap.get(maps);
            if(vec == null)
            {
                vec = new Vector();
                entriesByPrincipalMap.put(maps, vec);
            }
            vec.add(ci);
        }

        // loop through the known unique maps and create the entries
        Vector vec = new Vector();
        // Builds one entry per distinct map, carrying every connection-info name that shares it.
        // Hashtable enumeration order is unspecified, so the order of the resulting array (and of
        // the written XML) is not tied to the order of the input.
        for(Enumeration e = entriesByPrincipalMap.keys(); e.hasMoreElements();)
        {
            Hashtable map = (Hashtable)e.nextElement();
            Vector entryList = (Vector)entriesByPrincipalMap.get(map);
            vec.add(new SecurityPrincipalMapEntryMBeanImpl(map, entryList));
        }
        // Sized from the grouped result, so an empty or null input leaves a zero-length array
        // rather than null.
        this.securityPrincipalMapEntries = new SecurityPrincipalMapEntryMBean[vec.size()];
        vec.toArray(this.securityPrincipalMapEntries);
    }

    /**
     * Remvoes a map config property.
     *
     * @param prop The MapConfigProperty to remove.
     */
    public void removeMapConfigProperty(MapConfigPropertyMBean prop)
    {
        // The replacement array is one element shorter than the current one. On an empty array the
        // allocation throws NegativeArraySizeException before the field is changed.
        MapConfigPropertyMBean[] oldProps = mapConfigProperties;
        // create the new sized array
        MapConfigPropertyMBean[] newProps = new MapConfigPropertyMBean[oldProps.length-1];

        // copy the existing values into the new array
        ConnectorDescriptorMBeanImpl.removeElementFromArray(oldProps, newProps, prop);

        // assign the new array to the old one
        mapConfigProperties = newProps;
    }

    /**
     * Removes a security principal map entry from the array.  This is emulated
     * by creating a new temporary array without the specified entry.
     * @param entry The security map entry to be removed.
     */
    public void removeSecurityPrincipalMapEntry(SecurityPrincipalMapEntryMBean entry)
    {
        // Same sizing as removeMapConfigProperty: one slot shorter than the current array, so an
        // empty array throws NegativeArraySizeException here and the field stays as it was.
        SecurityPrincipalMapEntryMBean[] oldEntries = securityPrincipalMapEntries;
        // create the new sized array
        SecurityPrincipalMapEntryMBean[] newEntries = new SecurityPrincipalMapEntryMBean[oldEntries.length-1];

        // copy the existing values into the new array
        ConnectorDescriptorMBeanImpl.removeElementFromArray(oldEntries, newEntries, entry);

        // assign the new array to the old one
        securityPrincipalMapEntries = newEntries;
    }

    /**
     * Sets the number of connections to expand the pool by if it runs out
     * of sped up connections.  The maximum pool size is the sum of the
     * initial capacity and the product of the capacity increment and
     * capacity increment expansions.  The initial value is 1.
     *
     * @param capacityIncrement The new number of connection to use to expand a pool by
     *                          if the pool runs out of connections.
     *
     * @see #getCapacityIncrement
     */
    public void setCapacityIncrement(int capacityIncrement)
    {
        // The old value comes from the getter, so an unset field is reported to checkChange as its
        // default (1 here), not as null. The same pattern holds in the other numeric and boolean
        // setters.
        int oldValue = getCapacityIncrement();
        this.capacityIncrement = new Integer(capacityIncrement);
        checkChange("CapacityIncrement", oldValue, capacityIncrement);
    }

    /**
     * Sets the maximum number of seconds that can pass before a connection
     * that is not in use is considered for cleanup.  The valid values are from
     * -1 to 2^31-1.  The initial value is -1.
     *
     * @param connectionCleanupFrequency The new number of seconds to wait until a connection
     *                                   that is not in use is considered for cleanup.
     *
     * @see #getConnectionCleanupFrequency
     */
    public void setConnectionCleanupFrequency(int connectionCleanupFrequency)
    {
        int oldValue = getConnectionCleanupFrequency();
        this.connectionCleanupFrequency = new Integer(connectionCleanupFrequency);
        checkChange("ConnectionCleanupFrequency", oldValue, connectionCleanupFrequency);
    }

    /**
     * Sets the maximum time that a connection can be in the pool before it is
     * released and the RA instance reacquires a physical connection.  The initial
     * value is -1.  The valid values are from -1 to 2^31-1.
     *
     * @param connectionDurationTime The new number of seconds to wait before releasing and
     *                               reacquiring a physical connection for a managed
     *                               connection.
     *
     * @see #getConnectionDurationTime
     */
    public void setConnectionDurationTime(int connectionDurationTime)
    {
        int oldValue = getConnectionDurationTime();
        this.connectionDurationTime = new Integer(connectionDurationTime);
        checkChange("ConnectionDurationTime", oldValue, connectionDurationTime);
    }

    /**
     * @param connectionFactoryName The name of the connection factory.
     *
     * @see #getConnectionFactoryName
     */
    public void setConnectionFactoryName(String connectionFactoryName)
    {
        // The old value is read through the getter, so an unset name is passed on as
        // "__TMP_CFNAME_" and not as null. The new value may be null, which makes the getter fall
        // back to that placeholder again.
        String oldValue = getConnectionFactoryName();
        this.connectionFactoryName = connectionFactoryName;
        checkChange("ConnectionFactoryName", oldValue, connectionFactoryName);
    }

    /**
     * Sets the maximum number of minutes that are allowed to expire
     * before an idle connection is closed.  If 0 or less is set then
     * connections will not be closed while they are in the pool.
     *
     * @param connectionMaxIdleTime The number of minutes to wait before cloing an idle connection.
     *
     * @see #getConnectionMaxIdleTime
     */
    public void setConnectionMaxIdleTime(int connectionMaxIdleTime)
    {
        int oldValue = getConnectionMaxIdleTime();
        this.connectionMaxIdleTime = new Integer(connectionMaxIdleTime);
        checkChange("ConnectionMaxIdleTime", oldValue, connectionMaxIdleTime);
    }

    /**
     * Enables or disables profiling for a pool.  Note that profiling will
     * incur a performance degradation.
     *
     * @param connectionProfilingEnabled The connection profiling enabled flag.  Set to
     *                                   true if profiling should be performed
     *                                   for the pool.
     *
     * @see #getConnectionProfilingEnabled
     */
    public void setConnectionProfilingEnabled(boolean connectionProfilingEnabled)
    {
        boolean oldValue = getConnectionProfilingEnabled();
        this.connectionProfilingEnabled = new Boolean(connectionProfilingEnabled);
        checkChange("ConnectionProfilingEnabled", oldValue, connectionProfilingEnabled);
    }

    /**
     * @param description The description of the weblogic connection
     *                    factory information.
     *
     * @see #getDescription
     */
    public void setDescription(String description)
    {
        // Unlike most setters, this reads the field directly, because getDescription has no
        // default. The old value may therefore be null.
        String oldValue = this.description;
        this.description = description;
        checkChange("Description", oldValue, description);
    }

     /**
      * Set the encoding attribute value.
      *
      * @param enc The encoding value
      */
     public void setEncoding(String enc)
     {
          // Stored without checkChange. A null encoding makes toXML leave out the XML declaration.
          descrEncoding = enc;
     }

    /**
     * Sets the number of connections to initially create in the pool when
     * it is loaded.  The initial value is 1.
     *
     * @param newCapacity The new initial capacity value for a pool.
     *
     * @see #getInitialCapacity
     */
    public void setInitialCapacity(int newCapacity)
    {
        int oldValue = getInitialCapacity();
        initialCapacity = new Integer(newCapacity);
        checkChange("InitialCapacity", oldValue, newCapacity);
    }

    /**
     * @param jndiName The jndi name to which the connection factory will be
     *                 bound.
     *
     * @see #getJndiName
     */
    public void setJndiName(String jndiName)
    {
        // The getter supplies "__TMP_JNDINAME_" when the field is unset, so that string becomes
        // the old value passed on.
        String oldValue = getJndiName();
        this.jndiName = jndiName;
        checkChange("JndiName", oldValue, jndiName);
    }

    /**
     * @param logFilename The weblogic-specific name of the debugging file.
     *
     * @see #getLogFilename
     */
    public void setLogFilename(String logFilename)
    {
        String oldValue = getLogFilename();
        this.logFilename = logFilename;
        checkChange("LogFilename", oldValue, logFilename);
    }

    /**
     * Enables or disables logging for a pool.
     *
     * @param loggingEnabled The logging flag.  Set to true if the pool
     *                       should provide logging information.
     *
     * @see #getLoggingEnabled
     */
    public void setLoggingEnabled(boolean loggingEnabled)
    {
        boolean oldValue = getLoggingEnabled();
        this.loggingEnabled = new Boolean(loggingEnabled);
        checkChange("LoggingEnabled", oldValue, loggingEnabled);
    }

    /**
     * @param mapConfigProperties The array of configuration parameters to pass
     *                            to managed connections instances for this
     *                            connection facotry.
     *
     * @see #getMapConfigProperties
     */
    public void setMapConfigProperties(MapConfigPropertyMBean[] mapConfigProperties)
    {
        // The array is stored as given, not copied, so later changes the caller makes to it are
        // visible to this bean.
        MapConfigPropertyMBean[] oldValue = getMapConfigProperties();
        this.mapConfigProperties = mapConfigProperties;
        checkChange("MapConfigProperties", oldValue, mapConfigProperties);
    }

    /**
     * Sets the number of connections that will be pre-allocated
     * in a connection pool for this connection factory.  If the client
     * requests a connection when there are no connections left in the
     * pool, the request will fail. The initial value is 10.
     *
     * @param capacity The new max number of connection to initialize a pool
     *                 with.
     *
     * @see #getMaxCapacity
     */
    public void setMaxCapacity(int capacity)
    {
        int oldValue = getMaxCapacity();
        maxCapacity = new Integer(capacity);
        checkChange("MaxCapacity", oldValue, capacity);
    }

    /**
     * @param nativeLibDir The path to a directory containing the native
     *                     libraries for this connection factory.
     *
     * @see #getNativeLibDir
     */
    public void setNativeLibDir(String nativeLibDir)
    {
        String oldValue = getNativeLibDir();
        this.nativeLibDir = nativeLibDir;
        checkChange("NativeLibDir", oldValue, nativeLibDir);
    }

    /**
     * @param raLinkRef The link to which the pool should be tied.  This string
     *                  should correspond to a resource adpater JNDI name.
     *
     * @see #getRaLinkRef
     */
    public void setRaLinkRef(String raLinkRef)
    {
        String oldValue = getRaLinkRef();
        this.raLinkRef = raLinkRef;
        checkChange("RaLinkRef", oldValue, raLinkRef);
    }

    /**
     * Sets the default connection factory name and jndi name derived from
     * the pool name.
     *
     * @param poolName The name of the managed connection pool.  Used to
     *                 generate defaults.
     *
     * @see #getConnectionFactoryName
     * @see #getJndiName
     */
    private void setRequiredDefaults(String poolName)
    {
        // Goes through the public setters, so each default name is reported through checkChange
        // with the bare prefix as the old value.
        setConnectionFactoryName(new StringBuffer("__TMP_CFNAME_").append(poolName).toString());
        setJndiName(new StringBuffer("__TMP_JNDINAME_").append(poolName).toString());
    }

    /**
     * @param securityPrincipalMapEntries The array of principal map entries
     *                                    to associate with the connection
     *                                    factory.
     *
     * @see #getSecurityPrincipalMapEntries
     */
    public void setSecurityPrincipalMapEntries(SecurityPrincipalMapEntryMBean[] securityPrincipalMapEntries)
    {
        SecurityPrincipalMapEntryMBean[] oldValue = getSecurityPrincipalMapEntries();
        this.securityPrincipalMapEntries = securityPrincipalMapEntries;
        checkChange("SecurityPrincipalMapEntries", oldValue, securityPrincipalMapEntries);
    }

    /**
     * Sets the number of minutes that a connection must be inactive in order
     * to be considered for shrinking.  The initial value is 15.
     *
     * @param shrinkPeriodMinutes The new number of minutes of inactivity that
     *                            must pass before a connection can be considered
     *                            for shrinking.
     *
     * @see #getShrinkPeriodMinutes
     */
    public void setShrinkPeriodMinutes(int shrinkPeriodMinutes)
    {
        int oldValue = getShrinkPeriodMinutes();
        this.shrinkPeriodMinutes = new Integer(shrinkPeriodMinutes);
        checkChange("ShrinkPeriodMinutes", oldValue, shrinkPeriodMinutes);
    }

    /**
     * Enables or disables shrinking of the connection pool.  By default periodic
     * shrinking is initially enabled.
     *
     * @param shrinkingEnabled The shrinking flag.  Set to true if the pool should
     *                         shrink.
     *
     * @see #getShrinkingEnabled
     */
    public void setShrinkingEnabled(boolean shrinkingEnabled)
    {
        boolean oldValue = getShrinkingEnabled();
        this.shrinkingEnabled = new Boolean(shrinkingEnabled);
        checkChange("ShrinkingEnabled", oldValue, shrinkingEnabled);
    }

    /**
     * Sets the version of the corresponding weblogic-ra.xml descriptor
     * for this bean.
     */
    public void setVersion(String version)
    {
        // No checkChange call here, so version changes are not reported the way the other
        // properties are.
        this.version = version;
    }

    /**
     * Generates the configuration XML for the bean.  This method will
     * provide information in the following form:<ul>
     *
     * <li><code>&lt;weblogic-connection-factory-dd&gt;</code>
     * <li> &nbsp;<code>&lt;connection-factory-name&gt;<em>name</em>&lt;/connection-factory-name&gt;</code>
     * <li> &nbsp;<code>&lt;description&gt;<em>description</em>&lt;/description&gt;</code>
     * <li> &nbsp;<code>&lt;jndi-name&gt;<em>name</em>&lt;/jndi-name&gt;</code>
     * ...<br>
     * <li> &nbsp;etc
     * ...<br>
     * <li>&lt;/weblogic-connection-factory-dd&gt;</code>
     *
     * @param indent The number of spaces to indent
     *
     * @return The XML String representation of the bean.
     */
    public String toXML(int indent)
    {
        StringBuffer sbuf = new StringBuffer();

        // write out the xml file declaration 
        if (getEncoding() != null)
        {
             // The XML declaration is written only when an encoding was set. Otherwise the output
             // starts directly with the DOCTYPE line.
             sbuf.append("<?xml version=\"1.0\" encoding=\"")
                 .append(getEncoding())
                 .append("\"?>\n");
        }

        // use the appropriate DOCTYPE
        if(getVersion().equals("Weblogic v6.0"))
        {
            sbuf.append(WLS_V60_HEADER);
        }
        else
        {
            sbuf.append(WLS_V70_HEADER);
        }

        // create the root element
        sbuf.append(ToXML.indent(indent)).append("<weblogic-connection-factory-dd>\n");
        // Children sit two spaces deeper than the root. The closing root tag uses indent-2 to
        // return to the caller's level.
        indent+=2;

        RAMBeanImpl.addElement("connection-factory-name", getConnectionFactoryName(), sbuf, indent);
        RAMBeanImpl.addElement("description", getDescription(), sbuf, indent, true);
        RAMBeanImpl.addElement("jndi-name", getJndiName(), sbuf, indent);
        RAMBeanImpl.addElement("ra-link-ref", getRaLinkRef(), sbuf, indent, true);
        RAMBeanImpl.addElement("native-libdir", getNativeLibDir(), sbuf, indent, true);

        // check to see if the pool element should be set
        boolean setPooling = true;
        // The pool-params block is left out only when an ra-link-ref is set and max-capacity was
        // set explicitly to 0. The getter default is 10, so an unset max-capacity keeps the block.
        // For example, raLinkRef "x" with max 0 writes no pool-params; raLinkRef null with max 0
        // still writes it.
        if(getRaLinkRef() != null && getMaxCapacity() == 0)
        {
            setPooling = false;
        }
        // add the pool element (skipped for a linked pool whose max-capacity is 0)
        if(setPooling)
        {
            sbuf.append(ToXML.indent(indent)).append("<pool-params>\n");

            // Pool values are written through the getters, so unset fields appear with their
            // defaults: initial 1, max 10, increment 1, shrinking true, shrink period 15.
            RAMBeanImpl.addElement("initial-capacity", String.valueOf(getInitialCapacity()), sbuf, indent+2);
            RAMBeanImpl.addElement("max-capacity", String.valueOf(getMaxCapacity()), sbuf, indent+2);
            RAMBeanImpl.addElement("capacity-increment", String.valueOf(getCapacityIncrement()), sbuf, indent+2);
            RAMBeanImpl.addElement("shrinking-enabled", String.valueOf(getShrinkingEnabled()), sbuf, indent+2);
            RAMBeanImpl.addElement("shrink-period-minutes", String.valueOf(getShrinkPeriodMinutes()),
                                   sbuf, indent+2);

            // these elements only are written out if version is v6.0 or if version 7.0
            // and they've been explicitly set
            if(getVersion().equals("Weblogic v6.0")
                || (getVersion().equals("Weblogic v7.0") && connectionCleanupFrequency != null))
            {
                // For a v6.0 descriptor this element is always written, with -1 when unset. For
                // v7.0 it is written only when the field was set, which is why the field is tested
                // and not the getter: the getter never returns null.
                RAMBeanImpl.addElement("connection-cleanup-frequency", String.valueOf(getConnectionCleanupFrequency()),
                                       sbuf, indent+2);
            }
            if(getVersion().equals("Weblogic v6.0")
                || (getVersion().equals("Weblogic v7.0") && connectionDurationTime != null))
            {
                RAMBeanImpl.addElement("connection-duration-time", String.valueOf(getConnectionDurationTime()),
                                       sbuf, indent+2);
            }

            // Only the exact string "Weblogic v7.0" gets these elements. A version string matching
            // neither "Weblogic v6.0" nor "Weblogic v7.0" still gets the 7.0 DOCTYPE, but it omits
            // cleanup frequency, duration time, max idle time and profiling.
            if(getVersion().equals("Weblogic v7.0"))
            {
                // these in turn are only generated if this is a v 7 descriptor
                RAMBeanImpl.addElement("connection-maxidle-time", String.valueOf(getConnectionMaxIdleTime()), sbuf,
                    indent+2);
                RAMBeanImpl.addElement("connection-profiling-enabled", String.valueOf(getConnectionProfilingEnabled()),
                                       sbuf, indent+2);
            }

            sbuf.append(ToXML.indent(indent)).append("</pool-params>\n");
        }

        // add the logging elements if logging is enabled
        if(getLoggingEnabled())
        {
            // Inside this branch the flag is always true, so the logging-enabled element always
            // reads "true". With logging off, neither element is written, and the log file name is
            // dropped.
            RAMBeanImpl.addElement("logging-enabled", String.valueOf(getLoggingEnabled()), sbuf, indent);
            RAMBeanImpl.addElement("log-filename", getLogFilename(), sbuf, indent);
        }

        // iterate the configured properties
        for(int i=0;i<mapConfigProperties.length;i++)
        {
            // Properties are written at the same level as pool-params, with no wrapping element
            // around them.
            sbuf.append(mapConfigProperties[i].toXML(indent));
        }

        // loop through the various principal map entries
        sbuf.append(ToXML.indent(indent)).append("<security-principal-map>\n");
        // The security-principal-map wrapper is written even when there are no entries, so an
        // empty map still produces the open and close tags.
        for(int i=0;i<securityPrincipalMapEntries.length;i++)
        {
            sbuf.append(securityPrincipalMapEntries[i].toXML(indent+2));
        }
        sbuf.append(ToXML.indent(indent)).append("</security-principal-map>\n");

        // close out the descriptor
        sbuf.append(ToXML.indent(indent-2)).append("</weblogic-connection-factory-dd>\n");
        return sbuf.toString();
    }
}
