package com.adventnet.snmp.snmp2.agent;

import com.adventnet.snmp.snmp2.SnmpAPI;
import com.adventnet.snmp.snmp2.SnmpSession;
import com.adventnet.utils.agent.utils_2;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Keeps the SnmpAPI and sessions in the shared cache under fixed keys: "API", "PROXY-SESSION", and
 * "SESSION" or "SESSION" plus the local address.
 */
public abstract class SnmpStore extends com.adventnet.snmp.snmp2.agent.Cache
{
    /**
     * Counted up in initSnmpStore and down in finalize, but never read in the code here.
     */
    private static int cacheUsers = 0;

    protected SnmpStore()
    {
        initSnmpStore(this);
    }

    protected SnmpStore(String id)
    {
        // Must be set before initSnmpStore so the per-address session key is used.
        this.oldAddress = id;
        initSnmpStore(this);
    }

    /*
     * Note: the API is shared through the cache by all SnmpStores
     */
    public com.adventnet.snmp.snmp2.SnmpAPI getSnmpAPI()
    {
        com.adventnet.snmp.snmp2.SnmpAPI api1 = null;
        utils_2.methodTrace("getting SnmpAPI from cache..");
        api1=  (com.adventnet.snmp.snmp2.SnmpAPI)
               super.cache.get("API");
        if(api1 == null)
        {
            api1 = new com.adventnet.snmp.snmp2.SnmpAPI();
            api1.start();
            super.cache.put( "API", api1);
        }
        return api1;
    }

    /*
     * returns the cached SnmpSession that is used for proxyCommand,
     * opening it if it is not alive
     */
    public com.adventnet.snmp.snmp2.SnmpSession getProxySession()
    {
        utils_2.methodTrace("getting proxySession from cache..");
        com.adventnet.snmp.snmp2.SnmpSession session1 =
            (com.adventnet.snmp.snmp2.SnmpSession)
            super.cache.get("PROXY-SESSION");
        if(session1== null)
        {
            com.adventnet.snmp.snmp2.SnmpAPI api1= getSnmpAPI();
            session1= new com.adventnet.snmp.snmp2.SnmpSession(api1);
            super.cache.put( "PROXY-SESSION", session1);
        }
        // An open failure is ignored; the closed session is returned and the error shows up later,
        // when a send fails.
        if(!session1.isAlive())
        {
            try
            {
                session1.open();
            }
            catch ( Exception exp)
            {
                // if there is any socket allocation problem.. then
                // session operation such as sync.. will fail..
                // It will be taken care then
            }
        }
        return session1;
    }

    public SnmpSession getSnmpSession()
    {
        utils_2.methodTrace("getting SnmpSession from cache..");
        // Based on the oldAddress variable value we will fetch
        // the session, since if the SnmpStore is per Address the
        // key used must be different.
        if (oldAddress != null)
        {
            return (SnmpSession) super.cache.get(new StringBuffer()
                    .append("SESSION")
                    .append(oldAddress)
                    .toString());
        }
        return (SnmpSession) super.cache.get("SESSION");
    }

    protected void initSnmpStore(SnmpStore snmpStore)
    {
        cacheUsers++;
        utils_2.methodTrace("inside SnmpStore.initSnmpStore");
        // Creates the cache on first use, so it must run before any cache lookup below.
        if (super.cache == null) super.cache = new Hashtable();

        SnmpAPI api = (SnmpAPI) super.cache.get("API");
        if(api== null)
        {
            api= new SnmpAPI();
            api.start();
            utils_2.methodTrace("starting the API...");
            super.cache.put( "API", api);
        }

        if(snmpStore instanceof SnmpProxy)
        {
            //one session for proxying
            SnmpSession session = (SnmpSession)super.cache.get("PROXY-SESSION");
            if(session == null)
            {
                session = new SnmpSession(api);
                super.cache.put( "PROXY-SESSION", session);
            }
            if ( !session.isAlive())
            {
                try
                {
                    //if session is not alive, start it..
                    utils_2.methodTrace("starting the proxy session...");
                    session.open();
                }
                catch ( Exception exp)
                {
                    // if there is any socket allocation problem.. then
                    // session operation such as sync.. will fail..
                    // It will be taken care then
                }
            }
        }

        if ( snmpStore instanceof SnmpAgent )
        {
            // Based on the oldAddress variable value we will fetch
            // the session, since if the SnmpStore is per Address the
            // key used must be different.
            if (oldAddress != null)
            {
                this.session = (SnmpSession) super.cache.get(new StringBuffer()
                        .append("SESSION")
                        .append(oldAddress)
                        .toString());
            }
            else
            {
                this.session = (SnmpSession) super.cache.get("SESSION");
            }
            utils_2.methodTrace("initializing SnmpSession with default parameters");

            //create a new session with default parameters
            initSession();
        }
    }

    protected String localAddress = "";
    String oldAddress;
    protected transient SnmpSession session;
    protected int debugLevel= 1;

    /**
     * Close any cached session and create a new one with default
     * parameters.
     */
    protected void initSession()
    {
        if (oldAddress != null)
        {
            this.session = (SnmpSession) super.cache.get(new StringBuffer()
                    .append("SESSION")
                    .append(oldAddress)
                    .toString());
        }
        else
        {
            this.session = (SnmpSession) super.cache.get("SESSION");
        }
        if(session!= null)//close existing session, if any...
        {
            session.close();
            if (oldAddress != null)
            {
                super.cache.remove(new StringBuffer()
                        .append("SESSION")
                        .append(oldAddress)
                        .toString());
            }
            else
            {
                super.cache.remove( "SESSION");
            }
            session = null;
        }

        // Always true at this point, because any existing session was set to null above.
        if( session ==null || !session.isAlive())
        {
            session = new SnmpSession( getSnmpAPI());
            if (oldAddress != null)
            {
                super.cache.put( new StringBuffer()
                                 .append("SESSION")
                                 .append(oldAddress)
                                 .toString(),
                                 session);
                // Binds to oldAddress only; the shared "SESSION" key uses null, meaning no
                // specific local address.
                session.setLocalAddresses(new String[]{oldAddress});
            }
            else
            {
                super.cache.put( "SESSION", session);
                session.setLocalAddresses(null);
            }
            // Callbacks run on the session's own thread. The session is set to SNMP version 3 with
            // community "public" as defaults.
            session.setCallbackthread(true);
            session.setCommunity("public");
            if( this instanceof SnmpAgent)
            {
                session.setLocalPort(((SnmpAgent)this).getPort());
            }
            session.setVersion(3);
        }
    }

    public boolean isAlive()
    {
        SnmpAPI api;
        api = (SnmpAPI)this.getFromCache("API");
        if (api == null) return false;
        boolean status = api.isAlive();
        if (status==false) return false;
        SnmpSession session1;
        // Based on the oldAddress variable value we will fetch
        // the session, since if the SnmpStore is per Address the
        // key used must be different.
        if (oldAddress != null)
        {
            session1 =(SnmpSession)this.getFromCache(new StringBuffer()
                    .append("SESSION")
                    .append(oldAddress)
                    .toString());
        }
        else
        {
            session1 =(SnmpSession)this.getFromCache("SESSION");
        }
        if (session1 == null) return false;
        return session1.isAlive();
    }

    public synchronized void closeAll()
    throws Throwable
    {
        utils_2.methodTrace("SnmpStore.closeAll::closing all opened sessions");
        clean();
    }

    /**
     * Closes this object's session when it is bound to this store's own address; the shared cached
     * session is left open for the other stores still using it.
     */
    protected synchronized void finalize() throws Throwable
    {
        utils_2.methodTrace("inside SnmpStore.finalize()");
        cacheUsers--;
        if (session!= null && oldAddress != null) session.close();
    }

    private void clean() throws Throwable
    {
        utils_2.methodTrace("cleaning the sessions and api");
        SnmpAPI api =(SnmpAPI) super.cache.get("API");
        if (api == null) return;
        Enumeration enm = api.getSessionList().elements();
        while(enm.hasMoreElements())
        {
            SnmpSession session_tmp = (SnmpSession)enm.nextElement();
            try
            {
                // Only sessions whose local port matches this agent's port are closed; other
                // sessions on the API stay open.
                if( this instanceof SnmpAgent && session_tmp.getLocalPort()==((SnmpAgent)this).getPort())
                {
                    utils_2.methodTrace("closing for SnmpAgent"+
                                      session_tmp.getLocalPort());
                    session_tmp.close();
                    api=null;
                }
            }
            catch(Exception e){
            }
        }
    }

    public void setDebug(final boolean enabled)
    {
        if (super.cache == null)
        {
            super.cache = new Hashtable();
        }
        // The flag is kept in the shared cache, so it applies to every SnmpStore.
        super.cache.put( "DEBUG", new Boolean(enabled));
        SnmpAPI api=getSnmpAPI();
        // API debugging only follows the flag at debug levels 3, 7 and 8
        if( debugLevel== 3 ||
            debugLevel== 7 ||
            debugLevel== 8)
        {
            api.setDebug(enabled);
        }
        else api.setDebug(false);
        utils_2.setDebug(enabled);
    }

    public boolean isDebug()
    {
        Boolean bool = (Boolean)super.cache.get("DEBUG");
        if(bool == null)return false;
        return bool.booleanValue();
    }
}
