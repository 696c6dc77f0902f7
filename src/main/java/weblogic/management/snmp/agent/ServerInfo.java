/*
 * Tracks whether one server is reachable and turns its configuration and runtime MBeans into SNMP
 * table rows. A refresh request names an MBean type, a handler class and a field prefix, and the
 * stale bitmasks decide whether that type is fetched again. Config MBeans are read through
 * getWlsConfigMBeanInfo from the admin home, and runtime MBeans through getWlsRuntimeMBeanInfo
 * from this server's home after checkServerUp. getWlsMBeanInfo then builds one handler object per
 * MBean and copies each attribute whose prefixed name matches a declared field, converting values
 * through convertToSNMPString and setTableEntryFieldValue. Server state is cached in serverUp,
 * serverMBH and serverRuntimeMBean, which checkServerUpForTrap fills and clears together.
 */
package weblogic.management.snmp.agent;

import com.adventnet.utils.agent.utils_2;

import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.Properties;
import java.util.Set;
import java.util.Vector;

import javax.management.MBeanAttributeInfo;

import weblogic.management.MBeanHome;
import weblogic.management.WebLogicMBean;
import weblogic.management.WebLogicObjectName;
import weblogic.management.runtime.ExecuteThread;
import weblogic.management.runtime.ServerRuntimeMBean;
import weblogic.rmi.extensions.RemoteRuntimeException;

/**
 * Holds one server's URL, address and cached connection state, plus one public Vector per runtime
 * table; config staleness is shared by every instance through static masks, while runtime
 * staleness is kept per instance.
 */
public final class ServerInfo {

    /**
     * Cached up flag: once true, checkServerUp returns it without contacting the server; failed
     * checks, setServerDown or a RemoteRuntimeException in getWlsRuntimeMBeanInfo clear it.
     */
    private boolean serverUp;

    /**
     * Each indicator below sets exactly one of these two high bits, which chooses the stale mask
     * it is tested against, and one or more low bits that identify its type within that mask.
     */
    static final int firstStaleBit             = 0x80000000;
    static final int secondStaleBit            = 0x40000000;

    //Constants specifying the type of configuration MBean in use by WLS ...
    public static int isConfigStale1 = 0x9FFFFFFF;
    /**
     * Config masks are static, so one refresh of a type serves every ServerInfo. A type counts as
     * stale while any of its low bits is still set in its mask; setConfigMBeansVector clears those
     * bits after a refresh, so later calls skip the fetch until the bits are set again.
     */
    public static int isConfigStale2 = 0x7FFFFFFF;
    static final int application              = 0x80000001;
    static final int cluster                  = 0x80000002;
    static final int domain                   = 0x80000004;
    static final int domainLogFilter          = 0x80000008;
    static final int ejbComponent             = 0x80000010;
    static final int executeQueue             = 0x80000020;
    static final int jdbcConnectionPool       = 0x80000040;
    static final int jdbcDataSource           = 0x80000080;
    static final int jdbcMultiPool            = 0x80000100;
    static final int jdbcTxDataSource         = 0x80000200;
    static final int jmsSessionPool           = 0x80000400;
    static final int jmsQueue                 = 0x80000800;
    static final int jmsServer                = 0x80001000;
    static final int jmsTopic                 = 0x80002000;
    static final int jmsDestinationKey        = 0x80004000;
    static final int jmsFileStore             = 0x80008000;
    static final int jmsJDBCStore             = 0x80010000;
    static final int jmsConnectionConsumer    = 0x80020000;
    static final int jmsConnectionFactory     = 0x80040000;
    static final int jta                      = 0x80080000;
    static final int log                      = 0x80100000;
    static final int server                   = 0x80200000;
    static final int startupClass             = 0x80400000;
    static final int webAppComponent          = 0x80800000;
    static final int webServer                = 0x81000000;
    static final int wlecConnectionPool       = 0x82000000;
    static final int bridgeDestination        = 0x84000000;
    static final int cachingRealm             = 0x88000000;
    /**
     * Low bit 0x1 is reused here after application 0x80000001 without clashing, because this group
     * is tested against the second mask and the first group against the first.
     */
    static final int messagingBridge          = 0x40000001;
    static final int rdbmsRealm               = 0x40000002;
    static final int virtualHost              = 0x40000004;
    static final int webDeployment            = 0x40000008;
    static final int xmlEntityCache           = 0x40000010;
    static final int xmlEntitySpecRegistry    = 0x40000020;
    static final int xmlParserSelectRegistry  = 0x40000040;
    static final int xmlRegistry              = 0x40000080;
    static final int connectorComponent       = 0x40000100;
    static final int ejbContainer             = 0x40000200;
    static final int jmsDestCommon            = 0x40000400;
    static final int jmsDestination           = 0x40000800;
    static final int kernel                   = 0x40001000;
    static final int machine                  = 0x40002000;
    static final int security                 = 0x40004000;
    static final int serverStart              = 0x40008000;
    static final int com                      = 0x40010000;
    static final int iiop                     = 0x40020000;
    static final int jdbcDataSourceFactory    = 0x40040000;
    static final int jmsBridgeDestination     = 0x40080000;
    static final int nodeManager              = 0x40100000;
    /**
     * Besides the first high bit this indicator carries bit 0x10000000, which 0x9FFFFFFF starts
     * with set, so it starts stale; a refresh clears that bit and leaves 0x8FFFFFFF.
     */
    static final int jmsDistributedQueue      = 0x90000000;
    static final int jmsVirtualDestination    = 0x40200000;
    static final int networkChannel           = 0x40400000;
    static final int networkAccessPoint       = 0x40800000;
    static final int wtctBridgeGlobal         = 0x41000000;
    static final int wtcExport                = 0x42000000;
    static final int wtcImport                = 0x44000000;
    static final int wtcLocalTuxDom           = 0x48000000;
    static final int wtcRemoteTuxDom          = 0x50000000;
    static final int wtctBridgeRedirect       = 0x60000000;

    //Constants specifying the type of runtime MBean in use by WLS ...
    public int isRuntimeStale1 = 0x8FFFFFFF;
    /**
     * Runtime masks are per instance, so each server refreshes its runtime tables on its own. For
     * example jvmRuntime 0x80200000 ANDed with 0x8FFFFFFF leaves 0x80200000, which differs from
     * firstStaleBit, so the table is fetched; clearing bit 0x00200000 leaves 0x8FDFFFFF, and the
     * next test gives 0x80000000, so the old vector is kept.
     */
    public int isRuntimeStale2 = 0x4FFFFFFF;
    static final int clusterRuntime                = 0x80000001;
    static final int deploymentRuntime             = 0x80000002;
    static final int domainRuntime                 = 0x80000004;
    static final int ejbComponentRuntime           = 0x80000008;
    static final int ejbEntityHomeRuntime          = 0x80000010;
    static final int ejbMessageDrivenRuntime       = 0x80000020;
    static final int ejbStatelessHomeRuntime       = 0x80000040;
    static final int executeQueueRuntime           = 0x80000080;
    static final int jdbcConnectionPoolRuntime     = 0x80000100;
    static final int jmsConnectionRuntime          = 0x80000200;
    static final int jmsConsumerRuntime            = 0x80000400;
    static final int jmsDestinationRuntime         = 0x80000800;
    static final int jmsProducerRuntime            = 0x80001000;
    static final int jmsRuntime                    = 0x80002000;
    static final int jmsServerRuntime              = 0x80004000;
    static final int jmsSessionPoolRuntime         = 0x80008000;
    static final int jmsSessionRuntime             = 0x80010000;
    static final int joltConnectionPoolRuntime     = 0x80020000;
    static final int joltConnectionRuntime         = 0x80040000;
    static final int joltConnectionServiceRuntime  = 0x80080000;
    static final int jtaRuntime                    = 0x80100000;
    static final int jvmRuntime                    = 0x80200000;
    static final int logBroadcasterRuntime         = 0x80400000;
    static final int serverRuntime                 = 0x80800000;
    static final int serverSecurityRuntime         = 0x81000000;
    static final int servletRuntime                = 0x82000000;
    static final int servletSessionRuntime         = 0x84000000;
    static final int timeServiceRuntime            = 0x88000000;
    static final int transactionNameRuntime        = 0x40000001;
    static final int transactionResourceRuntime    = 0x40000002;
    static final int webAppComponentRuntime        = 0x40000004;
    static final int wlecConnectionPoolRuntime     = 0x40000008;
    static final int wlecConnectionRuntime         = 0x40000010;
    static final int wlecConnectionServiceRuntime  = 0x40000020;
    static final int connectorConnectionPoolRuntime = 0x40000040;
    static final int connectorConnectionRuntime     = 0x40000080;
    static final int connectorServiceRuntime        = 0x40000100;
    static final int ejbStatefulHomeRuntime         = 0x40000200;
    static final int jMSDurableSubscriberRuntime    = 0x40000400;
    static final int applicationRuntime             = 0x40000800;
    static final int cacheMonitorRuntime            = 0x40001000;
    static final int deploymentTaskRuntime          = 0x40002000;
    static final int ejbCacheMonitorRuntime         = 0x40004000;
    static final int ejbCacheRuntime                = 0x40008000;
    static final int ejbLockingRuntime              = 0x40010000;
    static final int ejbPoolRuntime                 = 0x40020000;
    static final int ejbTransactionRuntime          = 0x40040000;
    static final int jtaRecoveryRuntime             = 0x40100000;
    static final int messageDrivenEJBRuntime        = 0x40400000;
    static final int migrationTaskRuntime           = 0x40800000;
    static final int serverLifeCycleRuntime         = 0x41000000;
    static final int taskRuntime                    = 0x42000000;
    static final int webServerRuntime               = 0x44000000;
    static final int xmlCacheCumulativeRuntime      = 0x48000000;
    static final int xmlCacheMonitorRuntime         = 0x44000001;
    static final int entityCacheRuntime             = 0x44000002;
    static final int entityCacheCumulativeRuntime   = 0x44000004;
    static final int jtaStatisticsRuntime           = 0x44000008;
    static final int entityCacheCurrentStateRuntime = 0x44000010;


    // Vector of MBean Runtime information ...
    public Vector clusterRuntimeVector              = null;
    /**
     * Each holds the last fetched rows of one runtime table and is null until first use;
     * getRuntimeMBeansVector takes one of these and returns either it or a new vector, so a
     * refresh only sticks if its result is stored back into the field.
     */
    public Vector deploymentRuntimeVector           = null;
    public Vector domainRuntimeVector               = null;
    public Vector ejbComponentRuntimeVector         = null;
    public Vector ejbEntityHomeRuntimeVector        = null;
    public Vector ejbMessageDrivenRuntimeVector     = null;
    public Vector ejbStatelessHomeRuntimeVector     = null;
    public Vector executeQueueRuntimeVector         = null;
    public Vector jdbcConnectionPoolRuntimeVector   = null;
    public Vector jmsConnectionRuntimeVector        = null;
    public Vector jmsConsumerRuntimeVector          = null;
    public Vector jmsDestinationRuntimeVector       = null;
    public Vector jmsProducerRuntimeVector          = null;
    public Vector jmsRuntimeVector                  = null;
    public Vector jmsServerRuntimeVector            = null;
    public Vector jmsSessionPoolRuntimeVector       = null;
    public Vector jmsSessionRuntimeVector           = null;
    public Vector joltConnectionPoolRuntimeVector   = null;
    public Vector joltConnectionRuntimeVector       = null;
    public Vector joltConnectionServiceRuntimeVector = null;
    public Vector jtaRuntimeVector                  = null;
    public Vector jtaStatisticsRuntimeVector        = null;
    public Vector jtaTransactionStatisticsRuntimeVector = null;
    public Vector jvmRuntimeVector                  = null;
    public Vector logBroadcasterRuntimeVector       = null;

    public Vector serverRuntimeVector               = null;
    public Vector serverSecurityRuntimeVector       = null;
    public Vector servletRuntimeVector              = null;
    public Vector servletSessionRuntimeVector       = null;
    public Vector timeServiceRuntimeVector          = null;
    public Vector transactionNameRuntimeVector      = null;
    public Vector transactionResourceRuntimeVector  = null;
    public Vector webAppComponentRuntimeVector      = null;
    public Vector wlecConnectionPoolRuntimeVector   = null;
    public Vector wlecConnectionRuntimeVector       = null;
    public Vector wlecConnectionServiceRuntimeVector = null;
    public Vector connectorConnectionPoolRuntimeVector = null;
    public Vector connectorConnectionRuntimeVector  = null;
    public Vector connectorServiceRuntimeVector     = null;
    public Vector ejbStatefulHomeRuntimeVector      = null;
    public Vector jMSDurableSubscriberRuntimeVector = null;
    public Vector applicationRuntimeVector          = null;
    public Vector cacheMonitorRuntimeVector         = null;
    public Vector deploymentTaskRuntimeVector       = null;
    public Vector ejbCacheMonitorRuntimeVector      = null;
    public Vector ejbCacheRuntimeVector             = null;
    public Vector ejbLockingRuntimeVector           = null;
    public Vector ejbPoolRuntimeVector              = null;
    public Vector ejbTransactionRuntimeVector       = null;
    public Vector ejbCacheCumulativeRuntimeVector   = null;
    public Vector entityCacheCumulativeRuntimeVector = null;
    public Vector entityCacheCurrentStateRuntimeVector = null;
    public Vector entityCacheRuntimeVector          = null;
    public Vector jtaRecoveryRuntimeVector          = null;
    public Vector messageDrivenEJBRuntimeVector     = null;
    public Vector migrationTaskRuntimeVector        = null;
    public Vector serverLifeCycleRuntimeVector      = null;
    public Vector taskRuntimeVector                 = null;
    public Vector webServerRuntimeVector            = null;
    public Vector xmlCacheCumulativeRuntimeVector   = null;
    public Vector xmlCacheMonitorRuntimeVector      = null;


    //  Context URL of the server
    private String URL;

    //  Server address in name format
    private String address;

    /**
     * MBean home of this server, found lazily through ServerMap by server name; when it equals
     * ServerMap.adminMBH the server is taken as running without a state check. It is reset to null
     * whenever a check finds the server down.
     */
    private MBeanHome serverMBH            = null;
    /**
     * First ServerRuntime MBean found on serverMBH, kept so that later checks only need to call
     * getState; it is dropped together with serverMBH when a check fails.
     */
    private ServerRuntimeMBean serverRuntimeMBean = null;

    // This is an indication of whether the server was running
    // at the time of trap was sent.
    private boolean serverUpForTrap;


    // -------------------------- Constructors -----------------------------
    /**
     * It just creates a ServerInfo with the server port and costly
     * component just initalized lazily. The Cost of fetching serverMBH
     * and checking whether the server is running or not is deferred
     * till such time a WLS entity corresponding to this ServerInfo is
     * instantiated by SNMP.
     *
     * @param URL       context URL of the server.
     * @param address   the address of the server.
     */
    public ServerInfo(String URL, String address) {
        this.URL = URL;
        this.address = address;
        // Starting as down makes the first checkServerUp perform a real lookup.
        this.serverUp = false;
    }

    // Creates a ServerInfo with an already known server MBeanHome and state.
    public ServerInfo(String URL, String address, MBeanHome serverMBH, boolean serverUp) {
        // With a home given here, the first check skips the ServerMap lookup, and with serverUp
        // true, checkServerUp skips contacting the server entirely.
        this.URL = URL;
        this.address = address;
        this.serverUp = serverUp;
        this.serverMBH = serverMBH;
    }

    /**
     * Checks whether the server is running or not ....
     * <p>This method tries to get the Server MBean Home from entity
     * <code>ServerMap</code>. If it gets server Mbean Home not null, it
     * tries to get the server runtime information. If it fails (due
     * to any exception), declares the server to be not running. If
     * this method fails to get the server MBH from entity <code>
     * ServerMap</code>, it declares the server to be not running too.
     * </p>
     * @return  True if the server is up and running, false otherwise.
     */
    public boolean checkServerUp() {

        // Only a positive result is cached: a down server is checked again on every call, while an
        // up server is trusted until something clears serverUp.
        if(serverUp) return true;

        else
            return checkServerUpForTrap();
    }

    /**
     * Checks whether the server is running and records the result for traps.
     */

    public boolean checkServerUpForTrap() {
        // Get the Server MBeanHome...
        if (serverMBH == null) {
            // try to get the serverMBH from the server address
            serverMBH = ServerMap.getMBeanHome(this.getServerName());
            if (serverMBH == null) {
                // if serverMBH is null, Server is down.
                this.serverRuntimeMBean = null;
                this.serverUpForTrap = false;
                this.serverUp = false;
                return this.serverUpForTrap;
            } else if (serverMBH == ServerMap.adminMBH) {
                // Running because the mbeanHome is for adminserver
                this.serverUpForTrap = true;
                this.serverUp = true;

                return this.serverUpForTrap;
            }
        }

        // Runs only for a managed server with no cached runtime MBean, so the remote lookup
        // happens once per successful connection. Only the first element of the set is kept; if
        // the set is empty, serverRuntimeMBean stays null and getState below throws
        // NullPointerException, which the catch treats as down.
        if (serverMBH != ServerMap.adminMBH && this.serverRuntimeMBean == null) {
            Set serverRuntimeMBeanSet = null;
            try {
                // Get the ServerRuntime MBeans of this server
                serverRuntimeMBeanSet = serverMBH.getMBeansByType("ServerRuntime");
            } catch (Exception e) {
                // A failed lookup drops the home as well, so the next check asks ServerMap again.
                this.serverUpForTrap = false;
                serverUp = false;
                this.serverMBH = null;
                this.serverRuntimeMBean = null;
                return this.serverUpForTrap;
            }
            Iterator it = serverRuntimeMBeanSet.iterator();
            //get the server runtime MBean
            if (it.hasNext()) {
                this.serverRuntimeMBean = (ServerRuntimeMBean) it.next();
            }
        }

        // If we came here then we either had serverMBH or we got from
        // new server instance.

        // The admin server's state is not checked.
        if(serverMBH == ServerMap.adminMBH) {
            // Running because the mbeanHome is for adminserver
            this.serverUpForTrap = true;
            // Reached for an admin home that was already set before this call, such as one passed
            // to the second constructor, because the first block only tests a home it has just
            // looked up.
            serverUp = true;
            return this.serverUpForTrap;

        }

        String state;
        try {
            //get the current state of the server from WLS server
            state = this.serverRuntimeMBean.getState();
        } catch (Exception e) {
            // error getting state of the server from Server Runtime,
            // maybe it is down.
            this.serverUpForTrap = false;
            serverUp = false;
            this.serverMBH = null;
            this.serverRuntimeMBean = null;

            return this.serverUpForTrap;
        }

        // The comparison ignores case; any other state string counts as down and discards the
        // cached home and runtime MBean, so the next check starts from the ServerMap lookup.
        if (state.equalsIgnoreCase("Running")) {
            serverUp = true;
            this.serverUpForTrap = true;
        } else {
            this.serverUpForTrap = false;
            serverUp = false;
            this.serverMBH = null;
            this.serverRuntimeMBean = null;
        }

        return this.serverUpForTrap;
    }

    /**
     * Renders an MBean attribute value as one SNMP string. Arrays are joined with commas after a
     * leading single space, so {"a","b"} becomes " a,b" and an empty array becomes " "; Properties
     * become key=value pairs joined by commas in keySet order. A single object name or MBean
     * becomes type:name, while array elements give only their names.
     */
    public static String convertToSNMPString(Object value) {

        String returnStr = null;
        StringBuffer buf;
        String[] strings;
        WebLogicMBean webLogicMBean;
        WebLogicObjectName webLogicObjectName;
        WebLogicObjectName[] webLogicObjectNames;
        WebLogicMBean[] webLogicMBeans;
        ExecuteThread[] executeThreads;
        String nullStr = "null";
        String nilStr = " ";

        // Null input stays null, which makes getWlsMBeanInfo leave the field unset.
        if (value == null) return null;

        // String array
        if (value instanceof String[]) {

            strings = (String[]) value;
            if (strings != null) {

                returnStr = nilStr;
                for (int i = 0; i < strings.length; i++) {

                    returnStr = returnStr + strings[i];
                    if ((i + 1) < strings.length)
                        returnStr = returnStr + ",";

                }
            } else
                returnStr = nullStr;

            // Properties
        } else if (value instanceof Properties) {

            buf = null;
            Properties properties = (Properties) value;
            String key;
            Iterator iterator = properties.keySet().iterator();
            while (iterator.hasNext()) {
                // Keys are cast to String, so a Properties holding another key type throws
                // ClassCastException, which this method does not catch.
                key = (String) iterator.next();
                if (buf == null) {
                    buf = new StringBuffer(key + "=" + properties.getProperty(key));
                } else {
                    buf.append(",");
                    buf.append(key + "=" + properties.getProperty(key));
                }
            }
            // buf is only created for the first key, so empty Properties give null here, not an
            // empty string.
            returnStr = (buf == null) ? null : buf.toString();

        } else if (value instanceof WebLogicObjectName) {
            // Object name.
            webLogicObjectName = (WebLogicObjectName) value;

            returnStr = webLogicObjectName.getType() + ":" + webLogicObjectName.getName();

            // Object name array
        } else if (value instanceof WebLogicObjectName[]) {

            webLogicObjectNames = (WebLogicObjectName[]) value;
            if (webLogicObjectNames != null) {
                returnStr = nilStr;
                for (int i = 0; i < webLogicObjectNames.length; i++) {

                    returnStr = returnStr + webLogicObjectNames[i].getName();
                    if ((i + 1) < webLogicObjectNames.length)
                        returnStr = returnStr + ",";

                }
            } else
                returnStr = nullStr;

            // Mbeans
        } else if (value instanceof WebLogicMBean) {
            // Mbean.

            webLogicMBean = (WebLogicMBean) value;
            // A single MBean or object name carries its type prefix, so a value and a one-element
            // array holding it give different strings, "T:n" against " n".
            returnStr = new String(webLogicMBean.getType() + ":" + webLogicMBean.getName());

            // Mbeans array
        } else if (value instanceof WebLogicMBean[]) {

            webLogicMBeans = (WebLogicMBean[]) value;
            if (webLogicMBeans != null) {

                returnStr = nilStr;
                for (int i = 0; i < webLogicMBeans.length; i++) {

                    returnStr = returnStr + webLogicMBeans[i].getName();
                    if ((i + 1) < webLogicMBeans.length)
                        returnStr = returnStr + ",";

                }

            } else
                returnStr = nullStr;

            // Execute thread array
        } else if (value instanceof ExecuteThread[]) {

            executeThreads = (ExecuteThread[]) value;

            if (executeThreads != null) {
                returnStr = nilStr;
                for (int i = 0; i < executeThreads.length; i++) {

                    returnStr = returnStr + executeThreads[i].getName();
                    if ((i + 1) < executeThreads.length)
                        returnStr = returnStr + ",";
                }
            } else
                returnStr = nullStr;

        }

        // Types not matched above, such as Long or Boolean, reach here with returnStr still null,
        // and the caller then keeps the raw value.
        return returnStr;

    }

    /**
     * Matches prefix plus attribute name against the declared field names ignoring case, so prefix
     * "server" and attribute "ListenPort" find a field named serverListenPort. The loop does not
     * stop early, so when two fields differ only in case the last one wins; -1 means no field
     * matched.
     */
    private static int findFieldIndex(Field[] fields, String attrName, String prefix) {
        String fieldName;
        int fieldIndex = -1;  // default

        // Look for field matching with the attribute name
        fieldName = prefix + attrName;

        for (int i = 0; i < fields.length; i++) {
            if (fieldName.equalsIgnoreCase(fields[i].getName()))
                fieldIndex = i;
        }

        return fieldIndex;
    }

    /**
     * Appends type:name for each MBean in iteration order directly after the previous one with no
     * separator, so two MBeans give "A:xB:y" and an empty set gives an empty buffer; each element
     * must be a WebLogicMBean or the cast throws.
     */
    private static StringBuffer getMbeansNameList(Set mbeansSet) {

        StringBuffer strBuffer = new StringBuffer();

        Iterator iterator = mbeansSet.iterator();
        boolean isFirstMbean = true;

        while (iterator.hasNext()) {

            if (isFirstMbean == true)
                isFirstMbean = false;

            WebLogicMBean webLogicMBean = (WebLogicMBean) iterator.next();

            strBuffer.append(webLogicMBean.getType());
            strBuffer.append(":");
            strBuffer.append(webLogicMBean.getName());
        }

        return strBuffer;

    }

    /**
     * Fetches a runtime table again only while its indicator's low bits are still set in the
     * matching instance mask, then clears them; otherwise it returns the given vector, or a new
     * empty one if it was null. The high bit picks the mask, and the XOR removes that bit from the
     * indicator so it stays set in the mask; serverRuntime 0x80800000 clears only 0x00800000.
     */
    public Vector getRuntimeMBeansVector(Vector mbeansVector, int mbeanIndicator, String type, String handler, String prefix) {
        if (mbeansVector == null)
            mbeansVector = new Vector();
        if (((mbeanIndicator & firstStaleBit) == firstStaleBit)
                && ((mbeanIndicator & this.isRuntimeStale1) != firstStaleBit)) {
            mbeansVector = this.getWlsRuntimeMBeanInfo(type, handler, prefix);
            this.isRuntimeStale1 = isRuntimeStale1 & (~(mbeanIndicator ^ firstStaleBit));
        } else if (((mbeanIndicator & secondStaleBit) == secondStaleBit)
                && ((mbeanIndicator & this.isRuntimeStale2) != secondStaleBit)) {
            mbeansVector = this.getWlsRuntimeMBeanInfo(type, handler, prefix);
            this.isRuntimeStale2 = isRuntimeStale2 & (~(mbeanIndicator ^ secondStaleBit));
        }
        return mbeansVector;
    }

    public MBeanHome getServerMBH() {
        return this.serverMBH;
    }

    /**
     * Takes the text after the last dot of the address, so "domain.server1" gives "server1"; an
     * address with no dot is returned whole, because lastIndexOf gives -1 and substring starts at
     * 0. ServerMap is searched by this name.
     */
    public String getServerName() {
        int index = this.address.lastIndexOf(".");

        return this.address.substring(index + 1);

    }

    /**
     * Builds the instance OID passed to setInstanceOID: the string length followed by each char
     * code, so "ab" gives {2, 97, 98} and an empty string gives {0}; a char above 127 is copied as
     * its full UTF-16 value.
     */
    public static int[] getTableEntryIndexValue(String index) {
        int length = index.length();
        int[] intIndex = new int[length + 1];
        int i = 0;

        intIndex[i++] = length;
        for (int j = 0; j < length; j++) {
            intIndex[i++] = (int) index.charAt(j);
        }
        return intIndex;
    }

    // private method used by setConfigMBeansVector() for getting config mbeans info.
    private static Vector getWlsConfigMBeanInfo(String type, String handler, String prefix) {
        Set configMbeanSet = null;
        Vector mbeanInfoVector = null;

        // Config MBeans always come from the admin home within ServerMap.DomainAdmin, whichever
        // server the request concerns; any failure, including a null admin home, is logged at
        // level 16 and yields an empty table instead of an exception.
        try {
            ServerMap.adminMBH.getMBeanServer();
            configMbeanSet = ServerMap.adminMBH.getMBeansByType(type,
                    ServerMap.DomainAdmin);
        } catch (Exception e) {
            WlsSnmpAgent.log(16, " Unable to get mbeans of type "
                    + type);

            mbeanInfoVector = new Vector();
            return mbeanInfoVector;
        }

        mbeanInfoVector = getWlsMBeanInfo(configMbeanSet, handler, prefix);
        return mbeanInfoVector;
    }

    // method used to get entry data from wls server(WlsSnmpAgent).
    private static Vector getWlsMBeanInfo(Set mbeanSet, String handler, String prefix) {
        Vector mbeanInfoVector;
        Iterator iterator = null;
        WebLogicMBean mbean = null;
        Object entry = null;
        String[] attrNames;
        Object attrValue = null;
        Class entryClass = null;
        Field[] fields = null;
        int fieldIndex = -1;

        // create new vector to hold info about entries ...
        mbeanInfoVector = new Vector();

        // An empty set returns before the handler class is loaded, so a handler name that cannot
        // be loaded is only logged once its type has MBeans.
        if (mbeanSet.size() == 0)
            return mbeanInfoVector;

        // Get reflection on Entry object ...
        try {
            // The handler must name a BaseTableEntry subclass with an accessible no-argument
            // constructor: newInstance needs the constructor, and the setInstanceOID cast below
            // needs the superclass and sits outside any try.
            entryClass = Class.forName(handler);
        } catch (Exception e) {
            WlsSnmpAgent.log(16, "Unable to get reflection on Entry objet ...");
            e.printStackTrace();
            return mbeanInfoVector;
        }

        // Get the fields from the Class ...
        fields = entryClass.getDeclaredFields();

        // Start the traversal on the mbeans
        iterator = mbeanSet.iterator();

        // getDeclaredFields returns only the handler's own fields, not inherited ones, so every
        // target field must be declared in the handler class itself.
        while (iterator.hasNext()) {
            // Create an entry object and add it to vector.
            try {
                // If instantiation fails, the current MBean is skipped.
                entry = entryClass.newInstance();
            } catch (Exception e) {
                WlsSnmpAgent.log(16, "Unable to instantiate Entry Object ... ");
                e.printStackTrace();
                // The MBean is still consumed, so the next entry object pairs with the next MBean
                // rather than with this one.
                iterator.next();
                continue;
            }
            // The entry joins the result before it is filled, so an attribute failure leaves a
            // partly filled row rather than no row.
            mbeanInfoVector.addElement(entry);
            // Set the value of each attribute in it's Entry field.
            mbean = (WebLogicMBean) iterator.next();
            MBeanAttributeInfo[] attrInfoArray = mbean.getMBeanInfo().getAttributes();
            attrNames = new String[attrInfoArray.length];

            for (int i = 0; i < attrNames.length; i++) {

                attrNames[i] = attrInfoArray[i].getName();

                // Get the fieldIndex for this attr Name...
                fieldIndex = findFieldIndex(fields, attrNames[i], prefix);
                // The field check comes before getAttribute, so attributes without a matching
                // field cost no remote call.
                if (fieldIndex == -1)      // attr name not found ...
                    continue;

                try {
                    // When getAttribute fails, this attribute is skipped.
                    attrValue = mbean.getAttribute(attrNames[i]);
                } catch (Exception e) {
                    e.printStackTrace();
                    WlsSnmpAgent.log(16,
                            "Failed to retrieve " + prefix + "" +
                            " MBean attribute value " + attrNames[i] +
                            " For MBean "
                            + "Type:" + mbean.getType() +
                            "  Name:" + mbean.getName());
                    continue;
                }

                // special case for attribute objectName ...
                if (attrNames[i].equals("ObjectName")) {

                    // Get the field index and set the INDEX_String value in it ...
                    int indexFieldIndex = findFieldIndex(fields, "Index",
                                                         prefix);
                    // Reached only when the handler has a field for ObjectName itself, because
                    // unmatched attributes were skipped above. The row index is the MD5 digest of
                    // the object name's toString text, turned into a string by MD5.dumpBytes, so
                    // the same object name yields the same index on every refresh.
                    MD5 md5 = new MD5();
                    byte[] hash = new byte[16]; // put the result in here
                    String sHash;
                    md5.update(attrValue.toString().getBytes());
                    md5.md5final(hash);
                    sHash = MD5.dumpBytes(hash);

                    try {
                        // With no Index field, indexFieldIndex is -1 and this throws
                        // ArrayIndexOutOfBoundsException, which is only logged; the instance OID
                        // is still set below.
                        fields[indexFieldIndex].set(entry, sHash);
                    } catch (Exception ex) {
                        WlsSnmpAgent.log(16,
                                         "Unable to add index for the current row in table " +
                                         mbean.getType());
                        ex.printStackTrace();
                    }

                    ((BaseTableEntry)entry).
                        setInstanceOID(getTableEntryIndexValue(sHash));



                }

                // get attr Value in SNMP string format ...
                String returnStr;
                // A null result, from a null attribute or a type convertToSNMPString does not
                // handle, keeps the raw value, such as a Long or Boolean, for
                // setTableEntryFieldValue to convert; a null attribute leaves the field at its
                // default.
                returnStr = ServerInfo.convertToSNMPString(attrValue);
                if (returnStr != null) {
                    attrValue = returnStr;
                }
                // add appropriate attrValue in the field of the table ...
                if (attrValue != null)
                    setTableEntryFieldValue(entry, fields,
                                            fieldIndex, attrValue);


            }
        }

        utils_2.sort(mbeanInfoVector);
        return mbeanInfoVector;
    }

    // Return Vector containing lastest info on particular RuntimeMBean
    public Vector getWlsRuntimeMBeanInfo(String type, String handler, String prefix) {
        Set mBeans = null;

        // Check whether server is UP of not ...
        if (!this.checkServerUp()) {
            // A down server yields an empty table, logged at level 128, without touching
            // serverMBH.
            WlsSnmpAgent.log(128, "Server at address="+address+" is DOWN");

            return new Vector();

        }

        // Get the mbeans/attrNames/value from WLS server ..
        try {
            // Only RemoteRuntimeException is handled; any other exception from getMBeansByType
            // reaches the caller.
            mBeans = serverMBH.getMBeansByType(type);
        } catch (RemoteRuntimeException e) {
            // This implies that 'serverMBH' corresponds to a server that 
            // is DOWN or dead now. Set the corresponding server instance
            // to null
            serverMBH = null;
            // With the home cleared and serverUp false, the next checkServerUp looks the home up
            // again through ServerMap.
            this.setServerDown();

            // Return an empty vector
            return new Vector();

        }

        return getWlsMBeanInfo(mBeans, handler, prefix);
    }

    public boolean isServerUp() {
        return this.serverUp;
    }

    public boolean isServerUpForTrap() {
        return this.serverUpForTrap;
    }

    // method to get entry data for particular config Mbean from wls server
    public static void setConfigMBeansVector(BaseTableRequestHandler tableHandler, int indicator, String type, String handler, String prefix) {
        Vector mbeansVector = null;

        // Same stale-bit test as getRuntimeMBeansVector, but against the static config masks, and
        // the result goes straight into the handler's table instead of being returned; when the
        // type is not stale the handler's table is left as it was.
        if (((indicator & firstStaleBit) == firstStaleBit)
                && ((indicator & ServerInfo.isConfigStale1) != firstStaleBit)) {
            mbeansVector = ServerInfo.getWlsConfigMBeanInfo(type, handler, prefix);
            tableHandler.setTableVector(mbeansVector);
            // Clears only this indicator's low bits. For example, domain 0x80000004 turns
            // 0x9FFFFFFF into 0x9FFFFFFB.
            ServerInfo.isConfigStale1 = ServerInfo.isConfigStale1 &
                (~(indicator ^ firstStaleBit));
        } else if (((indicator & secondStaleBit) == secondStaleBit)
                && ((indicator & ServerInfo.isConfigStale2) != secondStaleBit)) {
            mbeansVector = ServerInfo.getWlsConfigMBeanInfo(type, handler, prefix);
            tableHandler.setTableVector(mbeansVector);
            // In the second group, virtualHost 0x40000004 clears only bit 0x4 of isConfigStale2,
            // and bit 0x40000000 stays set for later tests.
            ServerInfo.isConfigStale2 = ServerInfo.isConfigStale2 &
                (~(indicator ^ secondStaleBit));
        }
    }

    public void setServerDown() {
        // Only the flag changes; the cached home and runtime MBean stay, so the next checkServerUp
        // reuses them and only calls getState.
        this.serverUp = false;
    }

    public void setServerUp() {
        // From here checkServerUp returns true without any check until the flag is cleared.
        this.serverUp = true;
    }

    /**
     * Stores a value in the chosen entry field, converting by the field's declared type: String
     * fields take value.toString(), Integer fields take a Long narrowed by an int cast, and
     * anything else is set as is. The narrowing keeps the low 32 bits, so 4294967297L becomes 1.
     * Any failure, such as a value the field cannot hold, is logged at level 16 and the field
     * keeps its old value.
     */
    private static void setTableEntryFieldValue(Object entry, Field[] fields, int fieldIndex, Object value) {
        try {
            Class classObj = fields[fieldIndex].getType();

            if (classObj.getName().equals("java.lang.String")) {
                if (value instanceof String) {
                    // set the field of the table entry with the value.
                    fields[fieldIndex].set(entry, value);

                } else {
                    String objStr = value.toString();
                    fields[fieldIndex].set(entry, objStr);
                }
            } else if (classObj.getName().equals("java.lang.Integer") && value.getClass().
                    getName().equals("java.lang.Long")) {
                Integer value1 = new Integer((int) ((Long) value).
                                             longValue());
                fields[fieldIndex].set(entry, value1);
            } else if (classObj.getName().equals("java.lang.Integer") && (value instanceof Boolean)) {
                // Booleans map to 1 (true) and 2 (false)
                if ((Boolean) value) {
                    Integer value1 = new Integer(1);
                    fields[fieldIndex].set(entry, value1);
                } else {
                    Integer value1 = new Integer(2);
                    fields[fieldIndex].set(entry, value1);
                }
            }
            else {
                fields[fieldIndex].set(entry, value);
            }
        } catch (Exception e) {
            WlsSnmpAgent.log(16, " Unable to set EntryField Value ...");
            e.printStackTrace();
        }


    }

    /**
     * Fills two fields from one list of object names, both matched ignoring case:
     * prefix+seed+"Count" gets the array length as an Integer, and prefix+seed gets the type:name
     * items joined by commas. For prefix "server" and seed "Targets" the fields are
     * serverTargetsCount and serverTargets, and two names give 2 and "T:a,T:b". A null array
     * throws on length, which is printed to standard error.
     */
    private static void setTableMbeanArrayEntryFields(Object entry,
            Field[] fields,
            String seed,
            WebLogicObjectName [] Names,
            String prefix) {
        try {
            StringBuffer fieldName = null;
            StringBuffer lastFieldName = null;

            StringBuffer mbeanList = new StringBuffer();

            fieldName = new StringBuffer(prefix + seed);
            fieldName.append("Count");
            lastFieldName = new StringBuffer(prefix + seed);

            for (int fieldTraversal = 0; fieldTraversal < fields.length; fieldTraversal++) {
                if (fieldName.toString().equalsIgnoreCase(
                        fields[fieldTraversal].getName())) {
                   fields[fieldTraversal].set(entry, new Integer(Names.length));
                } else if (lastFieldName.toString().equalsIgnoreCase(
                        fields[fieldTraversal].getName())) {
                  for (int nameTraversal = 0;
                          nameTraversal < Names.length;
                          nameTraversal++) {

                    if (nameTraversal == 0) {
                      mbeanList.append(new String(Names[nameTraversal].getType() +
                                                  ":" + Names[nameTraversal].getName()));
                    } else {
                      mbeanList.append(new String("," + Names[nameTraversal].getType() +
                                                  ":" + Names[nameTraversal].getName()));
                    }

                }

               fields[fieldTraversal].set(entry, mbeanList.toString());
              }
            }
        } catch (Exception e) {
            System.err.println("ServerInfo : setTableMbeanArrayEntryFields()" +
                               ": Config Error " + e);
            e.printStackTrace();
        }
    }


    /**
     * Here seed is an index into fields, not a name; that field gets the bean's type:name, and an
     * index out of range or a null bean is printed to standard error instead of thrown.
     */
    private static void setTableMbeanEntryField(Object entry, Field[] fields,
            int seed, WebLogicObjectName bean) {

        try {
          fields[seed].set(entry ,
                           new String(bean.getType() + ":" +
                                      bean.getName()));

        } catch (Exception e) {
            System.err.println("ServerInfo : setTableMbeanEntryField" +
                               " : Config Error " + e);
            e.printStackTrace();
        }
    }


}
