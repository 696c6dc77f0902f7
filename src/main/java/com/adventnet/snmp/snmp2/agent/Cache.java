package com.adventnet.snmp.snmp2.agent;

import com.adventnet.utils.agent.utils_2;

import java.io.Serializable;
import java.util.Hashtable;

/**
 * All instances share a single static Hashtable, so values put through one instance are visible to
 * every other instance.
 */
public abstract class Cache implements Serializable
{
    protected Cache()
    {
        // The table is created by the first instance and reused after that.
        if(cache == null)
        {
            cache = new Hashtable();
        }
    }
    
    public void putInCache(String key, Object value)
    {
        cache.put(key, value);
    }

    public Object getFromCache(String key)
    {
        return cache.get(key);
    }

    public Object getMibOperations()
    {
        // Mib operations are stored under the fixed key "MIBS", so a putInCache call with that key
        // replaces them.
        return cache.get("MIBS");
    }

    public void setMibOperations(Object value)
    {
        cache.put("MIBS", value);
    }

    static Hashtable cache = null;
    boolean debug = true;// true by default

    /**
     * This method used to set the debug mode.
     */
    public void setDebug(boolean value)
    {
        debug = value;
        utils_2.setDebug(value);
    }

    /**
     * returns whether the debug mode is set or not.
     */
    public boolean isDebug()
    {
        return debug;
    }
}
