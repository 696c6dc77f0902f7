/*
 * Turns a data source configuration MBean into a JNDI binding, and removes such bindings.
 * startDataSource resolves the named pool to the pool MBeans behind it by scanning the server's
 * deployments. It then checks names and pool existence in validateConnectionPool and XA use in
 * validateMultiPool. Next it builds driver settings and, for a transactional data source, a
 * property set, and binds the resulting RmiDataSource under its JNDI name, creating any missing
 * intermediate contexts. shutdownDataSource only unbinds the name. The multipool MBean class,
 * loaded on first validation and cached, is the only static state.
 */
package weblogic.jdbc.common.internal;

import java.util.Hashtable;

import javax.management.InstanceNotFoundException;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;

import weblogic.common.ResourceException;
import weblogic.jdbc.JDBCLogger;
import weblogic.jdbc.common.JdbcServices;
import weblogic.jdbc.rmi.internal.RmiDriverSettings;
import weblogic.management.Admin;
import weblogic.management.MBeanHome;
import weblogic.management.configuration.ConfigurationError;
import weblogic.management.configuration.DeploymentMBean;
import weblogic.management.configuration.JDBCConnectionPoolMBean;
import weblogic.management.configuration.JDBCDataSourceMBean;
import weblogic.management.configuration.JDBCMultiPoolMBean;
import weblogic.management.configuration.JDBCTxDataSourceMBean;
import weblogic.server.Server;
import weblogic.utils.StackTraceUtils;
import weblogic.utils.collections.ConcurrentProperties;

/** Validates JDBC data source configurations and binds or unbinds the data sources in JNDI. */
public final class JdbcInfo
{
    // lazily loaded class of JDBCMultiPoolMBean
    static Class jdbcMultiPoolMBeanClass;

    /**
     * Binds o under a slash-separated name one segment at a time, creating any missing subcontext.
     * For "jdbc/app/ds" it looks up or creates "jdbc", then "app" inside it, then binds "ds" in
     * that last context. A segment already bound to something other than a Context stops the walk
     * with NameNotFoundException.
     */
    private static void bindDeeply( Context ctx, String name, Object o ) throws NamingException
    {
        int next;
        while( (next = name.indexOf('/')) >= 0 ) {
            String s = name.substring(0,next);
            // The remainder is kept for the next pass, so after the loop name holds only the leaf,
            // which has no slash.
            name = name.substring(next+1);

            Object obj = null;
            try {
                obj = ctx.lookup( s );
            } catch( NameNotFoundException nnfe ) {
                // A missing segment is handled like a null lookup result, so the check below
                // creates the subcontext.
                obj = null;
            }

            if( obj == null )
                ctx = ctx.createSubcontext( s );
            else if( obj instanceof Context ) 
                ctx = (Context)obj;
            else 
                throw new NameNotFoundException();
        }

        // Context.bind rather than rebind, so under the JNDI contract a name already bound at the
        // leaf makes this call fail instead of replacing it.
        ctx.bind( name, o );
    }

    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, which lets
     * the lookup sit inside the conditional expression in validateConnectionPool.
     */
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch(ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Disabling prefetch zeroes the row cache whatever size is configured: prefetch false with
     * size 48 gives a cache size of 0. The chunk size passes through unchanged.
     */
    private static RmiDriverSettings createRmiDriverSettings(boolean shouldPrefetch,
             int rowCacheSize, int chunkSize)
    {
        RmiDriverSettings rds = new RmiDriverSettings();
        if (!shouldPrefetch)
            rowCacheSize = 0;
        rds.setRowCacheSize(rowCacheSize);
        rds.setChunkSize(chunkSize);
        return rds;
    }

    // if connection pool "poolName" exists, return
    // an array of the constituent pools
    private static JDBCConnectionPoolMBean[] getConnectionPoolMBean(String poolName)
    {
        // Scans every deployment in configuration order and returns on the first whose name equals
        // poolName exactly, case included. A plain pool comes back as a one-element array and a
        // multipool as its own pool list. No match gives null, which validateConnectionPool treats
        // as a missing pool unless a multipool MBean by that name is found.
        DeploymentMBean [] childDeployments;
        childDeployments = Server.getConfig().getDeployments();
        DeploymentMBean aDeployment;

        for(int i=0; i<childDeployments.length; i++) {
            aDeployment = childDeployments[i];
            if(aDeployment instanceof JDBCConnectionPoolMBean) {
                JDBCConnectionPoolMBean pool = (JDBCConnectionPoolMBean)aDeployment;
                if (pool.getName().equals(poolName)) {
                    JDBCConnectionPoolMBean[] p = new JDBCConnectionPoolMBean[1];
                    p[0] = pool;
                    return p;
                }
            } else if (aDeployment instanceof JDBCMultiPoolMBean ) {
                JDBCMultiPoolMBean mp = (JDBCMultiPoolMBean ) aDeployment;
                if (aDeployment.getName().equals(poolName)) {
                    return mp.getPoolList();
                }
            }
        }
        return null;
    }

    /**
     * Builds a fresh InitialContext on each call through the WebLogic factory, asking for
     * intermediate contexts to be created. Any failure is logged and rethrown as
     * ConfigurationError with the original as its cause.
     */
    private static Context getContext() {
        try {
            Hashtable env = new Hashtable();
            env.put(Context.INITIAL_CONTEXT_FACTORY,
                    "weblogic.jndi.WLInitialContextFactory");
            env.put("weblogic.jndi.createIntermediateContexts", "true");
            return (new InitialContext(env));
        } catch (Exception ne) {
            JDBCLogger.logGetJDNDIContextError(ne.toString());
            throw new ConfigurationError("ERROR: Could not get JNDI context: " + ne.toString(), ne);
        }

    }

    /**
     * pool is used only in the log messages. The second message is written only when unbind
     * returns without throwing.
     */
    public static void shutdownDataSource( String pool, String jndiName ) throws Exception {
        JDBCLogger.logShutdownDataSource(pool, jndiName);
        getContext().unbind( jndiName );
        JDBCLogger.logShutdownedDataSource(pool, jndiName);
    }

    /**
     * Any Exception raised while validating or binding is logged and rethrown as a new plain
     * Exception, so callers see one exception type whatever failed.
     */
    public static void startDataSource( DeploymentMBean mbean ) throws Exception
    {
        JDBCTxDataSourceMBean txMBean = null;
        JDBCDataSourceMBean dsMBean = null;
        Object bindObject = null;
        try {
            if (mbean instanceof JDBCTxDataSourceMBean) {
                txMBean = (JDBCTxDataSourceMBean) mbean;

                String jndiName = txMBean.getJNDIName();
                String poolName = txMBean.getPoolName();

                JDBCLogger.logCreatingTxDataSourceInfo(jndiName, poolName);
                // if connection pool "poolName" exists, return
                // an array of the constituent pools
                JDBCConnectionPoolMBean[] pools = getConnectionPoolMBean(poolName);
                // Order matters: validateConnectionPool rejects blank names and unknown pools
                // before validateMultiPool reads pools.length. The true argument marks a
                // transactional data source, which may use a single XA pool.
                validateConnectionPool(pools, poolName, jndiName);
                validateMultiPool(pools, poolName, jndiName, true);

                // Built before the XA test, so both kinds of transactional data source get the
                // same row and chunk settings.
                RmiDriverSettings rd = createRmiDriverSettings(txMBean.isRowPrefetchEnabled(),
                                                               txMBean.getRowPrefetchSize(),
                                                               txMBean.getStreamChunkSize());

                // These two entries are set in both branches; everything added after them depends
                // on the pool's driver.
                ConcurrentProperties props = new ConcurrentProperties();
                String url;
                String driver;
                props.put("connectionPoolID", poolName);
                props.put("jdbcTxDataSource", "true");

                // Only the first pool's driver decides the branch. validateMultiPool has already
                // rejected any XA pool in a list of two or more, so this branch runs only for a
                // single pool, and pools[0] is that pool.
                if (DataSourceUtil.isXADataSource(pools[0].getDriverName())) {
                    //
                    // Setting EnableTwoPhaseCommit is only relevant for
                    // non XA drivers. Providing a warning.
                    //
                    if( txMBean.getEnableTwoPhaseCommit() )
                    {
                        JDBCLogger.logIgnoringTwoPhaseCommitPropWarning(mbean.getName()); 
                    }
                    
                    // Every XA tuning attribute of the pool is stored as text through
                    // String.valueOf, so booleans and numbers travel as strings such as "true" or
                    // "30".
                    props.put("supportsLocalTransaction", String.valueOf(pools[0].getSupportsLocalTransaction()));
                    props.put("jdbcxaDebugLevel", String.valueOf(pools[0].getJDBCXADebugLevel()));
                    props.put("keepXAConnTillTxComplete", String.valueOf(pools[0].getKeepXAConnTillTxComplete()));
                    props.put("needTxCtxOnClose", String.valueOf(pools[0].getNeedTxCtxOnClose()));
                    props.put("xaEndOnlyOnce", String.valueOf(pools[0].getXAEndOnlyOnce()));
                    props.put("newXAConnForCommit", String.valueOf(pools[0].getNewXAConnForCommit()));
                    props.put("keepLogicalConnOpenOnRelease", String.valueOf(pools[0].getKeepLogicalConnOpenOnRelease()));
                    props.put("preparedStatementCacheSize", String.valueOf(pools[0].getXAPreparedStatementCacheSize()));
                    props.put("enableResourceHealthMonitoring", String.valueOf(pools[0].getEnableResourceHealthMonitoring()));
                    props.put("callXASetTransactionTimeout", String.valueOf(pools[0].getXASetTransactionTimeout()));
                    props.put("xaTransactionTimeout", String.valueOf(pools[0].getXATransactionTimeout()));
                    // Guarded because String.valueOf on a null String yields the text "null",
                    // which would otherwise be stored as the table name.
                    if (pools[0].getTestTableName() != null)
                        props.put("testTableName", String.valueOf(pools[0].getTestTableName()));
                    props.put("callRecoverOnlyOnce", 
                        String.valueOf(pools[0].getRecoverOnlyOnce()));

                    driver = "weblogic.jdbc.jta.DataSource";
                    // The URL carries the pool name, so pool OrdersPool gives
                    // "jdbc:weblogic:jta:OrdersPool". The jts branch below builds its URL the same
                    // way.
                    url = "jdbc:weblogic:jta:" + poolName;
                    bindObject = new weblogic.jdbc.common.internal.RmiDataSource(driver, url, props, true, rd);

                } else {
                    // The two-phase commit flag is stored only for non-XA drivers; for XA drivers
                    // it is ignored with the warning above.
                    props.put("enableTwoPhaseCommit", String.valueOf(txMBean.getEnableTwoPhaseCommit()));
                    props.put("dataSourceName",String.valueOf(txMBean.getName()));
                    driver = "weblogic.jdbc.jts.Driver";
                    url = "jdbc:weblogic:jts:" + poolName;
                    bindObject = new weblogic.jdbc.common.internal.RmiDataSource(driver, url, props, true, rd);

                }

                // Binding happens only after all validation and property building, so a failed
                // check leaves nothing bound under jndiName.
                Context ctx = getContext();
                bindDeeply( ctx, jndiName, bindObject );

            } else if( mbean instanceof JDBCDataSourceMBean ) {
                dsMBean = (JDBCDataSourceMBean) mbean;

                String jndiName = dsMBean.getJNDIName();
                String poolName = dsMBean.getPoolName();

                JDBCLogger.logCreatingDataSourceInfo(jndiName, poolName);

                validateConnectionPool( getConnectionPoolMBean(poolName), poolName, jndiName );
                // false means any XA pool is refused for a plain data source, even when it is the
                // only pool.
                validateMultiPool( getConnectionPoolMBean(poolName), poolName, jndiName, false );

                RmiDriverSettings rd = createRmiDriverSettings(dsMBean.isRowPrefetchEnabled(),
                                                               dsMBean.getRowPrefetchSize(),
                                                               dsMBean.getStreamChunkSize());

                // Unlike the transactional branch, this data source is built from the pool name
                // and driver settings alone, with no property set.
                RmiDataSource ds = new RmiDataSource(poolName, rd);
                // The wait period is applied only when waiting is enabled; otherwise the data
                // source is left as constructed.
                if (dsMBean.isWaitForConnectionEnabled()) {
                    ds.setWaitForConnectionEnabled(true);
                    ds.setConnectionWaitPeriod(dsMBean.getConnectionWaitPeriod());
                }
                Context ctx = getContext();
                bindDeeply( ctx, jndiName, ds );
            } else {
                throw new weblogic.utils.AssertionError("Bad mbean type passed to startDataSource");
            }

        } catch(Exception e ) {
            // The caught exception is flattened to its stack trace text, which becomes both the
            // log entry and the message of the rethrown Exception; no cause is attached.
            String s = StackTraceUtils.throwable2StackTrace(e);
            JDBCLogger.logCreateDsError(s);
            throw new Exception(s);
        }
    }

    /**
     * Rejects a null or blank JNDI name or pool name, and requires JdbcServices to be found in
     * JNDI. The pool must then exist either as a pool known to JdbcServices or as a multipool
     * MBean in the admin MBean home.
     */
    private static void validateConnectionPool(JDBCConnectionPoolMBean[] pools,
                            String poolName,
                            String jndiname ) throws Exception {
        if( jndiname == null || jndiname.trim().length() == 0 )
            throw new ResourceException( "DataSource with undefined JNDI name can't be created" );

        if( poolName == null || poolName.trim().length() == 0 )
            throw new ResourceException( "DataSource with undefined connection pool name can't be created" );

        JdbcServices js;
        try {
            InitialContext ic = new InitialContext();
            js  = (JdbcServices) ic.lookup("weblogic.jdbc.JdbcServices");
        } catch (NamingException ne) {
            throw new ResourceException( "DataSource("+jndiname+") can't be created. " +
                                         "Can not find weblogic.jdbc.JdbcServices in JNDI tree" );
        }

        Admin admin = Admin.getInstance();

        MBeanHome hh = admin.getAdminMBeanHome();

        JDBCMultiPoolMBean mp = null;

        // This should throw an InstanceNotFound exception if
        // the pool name is not a multipool name
        try {
            // The multipool MBean class is loaded on first use and kept in the static field. A
            // name that is not a multipool makes getMBean throw InstanceNotFoundException, which
            // is swallowed so mp stays null.
            mp = (JDBCMultiPoolMBean) hh.getMBean( poolName,
             jdbcMultiPoolMBeanClass != null ? jdbcMultiPoolMBeanClass
                                    : (jdbcMultiPoolMBeanClass = loadClass("weblogic.management.configuration.JDBCMultiPoolMBean")));
        } catch (InstanceNotFoundException in) {
        }

        // Fails only when both checks miss. pools null with no multipool MBean throws; a multipool
        // MBean that is found passes even when pools is null.
        if ((pools == null || !js.poolExists(poolName)) && (mp == null))
            throw new ResourceException( "DataSource("+jndiname+") can't be created with non-existent Pool (connection or multi) (" + poolName +")" );

    }


    // a method to validate multipools
    // %% We may have several pools of different types (XA, hybrid, etc.)
    // in a single multipool someday

    private static boolean validateMultiPool(JDBCConnectionPoolMBean[] pools,
                            String poolName,
                            String jndiname,
                            boolean isTxDataSource
                            ) throws Exception {
        // a TxDataSource may use a single pool, even an XA-aware one
        if( isTxDataSource && (pools.length == 1)) return true;

        // A transactional data source with exactly one pool has already returned above, XA or not.
        // Anything else fails on the first XA driver, with wording chosen by list size. Three
        // pools with one XA give "contains XA-aware pools"; a single XA pool for a plain data
        // source gives "is an XA-aware pool".
        for( int i = 0; i < pools.length; i++ ) {
            if (DataSourceUtil.isXADataSource(pools[i].getDriverName())) {
                throw new ResourceException( "DataSource '"+jndiname+"' can not be created. " + "It can not use '"+poolName+"' because it " +
                ((pools.length>1) ? "contains XA-aware pools": "is an XA-aware pool"));
            }
        }
        // Never returns false; rejection is signalled only by the exception.
        return true;
    }
}
