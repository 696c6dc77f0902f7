/*
 * Keeps a shared, case-insensitive lookup from an MBean type name to two strings: the SNMP handler
 * class name and the MBean type name with its proper capitalization. The first constructor call
 * fills one static Hashtable. Each value is a single "Handler ; MBeanName" string. Both getters
 * lowercase the caller's name, fetch that string and split it at its first semicolon, trimming the
 * side they return. The getters and printKeys read the static field directly, so an instance must
 * be constructed before any of them is called, because until then the field is null.
 */
package weblogic.management.snmp.agent;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Translates each key to the name of the SNMP handler class that is registered for
 * that key, and the name of the MBean represented.
 */
final class MBeanTable {
  /**
   * Holds String keys mapped to String values. Every key is stored lowercase because both getters
   * lowercase their input before the lookup. Every value holds one semicolon with a space on each
   * side, and the getters trim those spaces off.
   */
  private static Hashtable mbeantable = null;

  /**
   * Fills the shared table on first use. The field before the ";" is the name
   * of the SNMP handler class, and the field after the ";" is the name of the MBean.
   */
  public MBeanTable() {
    // The table is static and shared by every instance, so only the first constructor call fills
    // it and later calls reuse it. The check and the filling run under a class lock, so a second
    // thread constructing at once waits until all entries are put.
    synchronized (MBeanTable.class) {
    if (mbeantable == null) {
       // The field is assigned before the entries are put; the lock keeps other constructors
       // from using it until the table is complete.
       mbeantable = new Hashtable();
      
       // A new entry needs a lowercase key, or neither getter can ever find it. It also needs a
       // semicolon in its value, or both getters return null for it. If a key is put twice, the
       // later put replaces the earlier value.
       mbeantable.put("application","ApplicationTable ; Application");
       mbeantable.put("applicationruntime","ApplicationRuntimeTable ; ApplicationRuntime");
       mbeantable.put("basetable","BaseTableTable ; BaseTable");
       mbeantable.put("bridgedestination","BridgeDestinationTable ; BridgeDestination");
       mbeantable.put("cachemonitorruntime","CacheMonitorRuntimeTable ; CacheMonitorRuntime");
       mbeantable.put("cachingrealm","CachingRealmTable ; CachingRealm");
       mbeantable.put("cluster","ClusterTable ; Cluster");
       mbeantable.put("clusterruntime","ClusterRuntimeTable ; ClusterRuntime");
       mbeantable.put("connectorconnectionpoolruntime","ConnectorConnectionPoolRuntimeTable ; ConnectorConnectionPoolRuntime");
       mbeantable.put("connectorconnectionruntime","ConnectorConnectionRuntimeTable ; ConnectorConnectionRuntime");
       mbeantable.put("connectorserviceruntime","ConnectorServiceRuntimeTable ; ConnectorServiceRuntime");
       mbeantable.put("deploymentruntime","DeploymentRuntimeTable ; DeploymentRuntime");
       mbeantable.put("deploymenttaskruntime","DeploymentTaskRuntimeTable ; DeploymentTaskRuntime");
       mbeantable.put("domain","DomainTable ; Domain");
       mbeantable.put("domainlogfilter","DomainLogFilterTable ; DomainLogFilter");
       mbeantable.put("domainruntime","DomainRuntimeTable ; DomainRuntime");
       // The two halves can differ in capitalization, as here: the handler is
       // EjbCacheMonitorRuntimeTable while the MBean type is EJBCacheMonitorRuntime. Neither can
       // be derived from the key alone, which is why both are stored.
       mbeantable.put("ejbcachemonitorruntime","EjbCacheMonitorRuntimeTable ; EJBCacheMonitorRuntime");
       mbeantable.put("ejbcacheruntime","EjbCacheRuntimeTable ; EJBCacheRuntime");
       mbeantable.put("ejbcomponent","EjbComponentTable ; EJBComponent");
       mbeantable.put("ejbcomponentruntime","EjbComponentRuntimeTable ; EJBComponentRuntime");
       mbeantable.put("ejbentityhomeruntime","EjbEntityHomeRuntimeTable ; EJBEntityHomeRuntime");
       mbeantable.put("ejblockingruntime","EjbLockingRuntimeTable ; EJBLockingRuntime");
       mbeantable.put("ejbmessagedrivenruntime","EjbMessageDrivenRuntimeTable ; EJBMessageDrivenRuntime");
       mbeantable.put("ejbpoolruntime","EjbPoolRuntimeTable ; EJBPoolRuntime");
       mbeantable.put("ejbstatefulhomeruntime","EjbStatefulHomeRuntimeTable ; EJBStatefulHomeRuntime");
       mbeantable.put("ejbstatelesshomeruntime","EjbStatelessHomeRuntimeTable ; EJBStatelessHomeRuntime");
       mbeantable.put("ejbtransactionruntime","EjbTransactionRuntimeTable ; EJBTransactionRuntime");
       mbeantable.put("entitycachecumulativeruntime","EntityCacheCumulativeRuntimeTable ; EntityCacheCumulativeRuntime");
       mbeantable.put("entitycacheruntime","EntityCacheRuntimeTable ; EntityCacheRuntime");
       mbeantable.put("executequeue","ExecuteQueueTable ; ExecuteQueue");
       mbeantable.put("executequeueruntime","ExecuteQueueRuntimeTable ; ExecuteQueueRuntime");
       mbeantable.put("jmsdurablesubscriberruntime","JMSDurableSubscriberRuntimeTable ; JMSDurableSubscriberRuntime");
       mbeantable.put("jdbcconnectionpool","JdbcConnectionPoolTable ; JDBCConnectionPool");
       mbeantable.put("jdbcconnectionpoolruntime","JdbcConnectionPoolRuntimeTable ; JDBCConnectionPoolRuntime");
       mbeantable.put("jdbcdatasource","JdbcDataSourceTable ; JDBCDataSource");
       mbeantable.put("jdbcmultipool","JdbcMultiPoolTable ; JDBCMultiPool");
       mbeantable.put("jdbctxdatasource","JdbcTxDataSourceTable ; JDBCTxDataSource");
       mbeantable.put("jmsconnectionconsumer","JmsConnectionConsumerTable ; JMSConnectionConsumer");
       mbeantable.put("jmsconnectionfactory","JmsConnectionFactoryTable ; JMSConnectionFactory");
       mbeantable.put("jmsconnectionruntime","JmsConnectionRuntimeTable ; JMSConnectionRuntime");
       mbeantable.put("jmsconsumerruntime","JmsConsumerRuntimeTable ; JMSConsumerRuntime");
       mbeantable.put("jmsdestinationkey","JmsDestinationKeyTable ; JMSDestinationKey");
       mbeantable.put("jmsdestinationruntime","JmsDestinationRuntimeTable ; JMSDestinationRuntime");
       mbeantable.put("jmsfilestore","JmsFileStoreTable ; JMSFileStore");
       mbeantable.put("jmsjdbcstore","JmsJDBCStoreTable ; JMSJDBCStore");
       mbeantable.put("jmsproducerruntime","JmsProducerRuntimeTable ; JMSProducerRuntime");
       mbeantable.put("jmsqueue","JmsQueueTable ; JMSQueue");
       mbeantable.put("jmsruntime","JmsRuntimeTable ; JMSRuntime");
       mbeantable.put("jmsserver","JmsServerTable ; JMSServer");
       mbeantable.put("jmsserverruntime","JmsServerRuntimeTable ; JMSServerRuntime");
       mbeantable.put("jmssessionpool","JmsSessionPoolTable ; JMSSessionPool");
       mbeantable.put("jmssessionpoolruntime","JmsSessionPoolRuntimeTable ; JMSSessionPoolRuntime");
       mbeantable.put("jmssessionruntime","JmsSessionRuntimeTable ; JMSSessionRuntime");
       mbeantable.put("jmstopic","JmsTopicTable ; JMSTopic");
       mbeantable.put("joltconnectionpoolruntime","JoltConnectionPoolRuntimeTable ; JoltConnectionPoolRuntime");
       mbeantable.put("joltconnectionruntime","JoltConnectionRuntimeTable ; JoltConnectionRuntime");
       mbeantable.put("joltconnectionserviceruntime","JoltConnectionServiceRuntimeTable ; JoltConnectionServiceRuntime");
       mbeantable.put("jta","JtaTable ; JTA");
       mbeantable.put("jtarecoveryruntime","JtaRecoveryRuntimeTable ; JTARecoveryRuntime");
       mbeantable.put("jtaruntime","JtaRuntimeTable ; JTARuntime");
       mbeantable.put("jvmruntime","JvmRuntimeTable ; JVMRuntime");
       mbeantable.put("jtastatisticruntime","JtaStatisticRuntimeTable ; JTAStatisticRuntime");
       mbeantable.put("logbroadcasterruntime","LogBroadcasterRuntimeTable ; LogBroadcasterRuntime");
       mbeantable.put("log","LogTable ; Log");
       mbeantable.put("messagingbridge","MessagingBridgeTable ; MessagingBridge");
       mbeantable.put("messagedrivenejbruntime","MessageDrivenEjbRuntimeTable ; MessageDrivenEJBRuntime");
       mbeantable.put("migrationtaskruntime","MigrationTaskRuntimeTable ; MigrationTaskRuntime");
       mbeantable.put("rdbmsrealm","RdbmsRealmTable ; RDBMSRealm");
       mbeantable.put("server","ServerTable ; Server");
       mbeantable.put("serverlifecycleruntime","ServerLifeCycleRuntimeTable ; ServerLifeCycleRuntime");
       mbeantable.put("serverruntime","ServerRuntimeTable ; ServerRuntime");
       mbeantable.put("serversecurityruntime","ServerSecurityRuntimeTable ; ServerSecurityRuntime");
       mbeantable.put("servletruntime","ServletRuntimeTable ; ServletRuntime");
       mbeantable.put("servletsessionruntime","ServletSessionRuntimeTable ; ServletSessionRuntime");
       mbeantable.put("startupclass","StartupClassTable ; StartupClass");
       mbeantable.put("taskruntime","TaskRuntimeTable ; TaskRuntime");
       mbeantable.put("timeserviceruntime","TimeServiceRuntimeTable ; TimeServiceRuntime");
       mbeantable.put("transactionnameruntime","TransactionNameRuntimeTable ; TransactionNameRuntime");
       mbeantable.put("transactionresourceruntime","TransactionResourceRuntimeTable ; TransactionResourceRuntime");
       mbeantable.put("virtualhost","VirtualHostTable ; VirtualHost");
       mbeantable.put("webappcomponent","WebAppComponentTable ; WebAppComponent");
       mbeantable.put("webappcomponentruntime","WebAppComponentRuntimeTable ; WebAppComponentRuntime");
       mbeantable.put("webdeployment","WebDeploymentTable ; WebDeployment");
       mbeantable.put("webserver","WebServerTable ; WebServer");
       mbeantable.put("webserverruntime","WebServerRuntimeTable ; WebServerRuntime");
       mbeantable.put("wlecconnectionpool","WlecConnectionPoolTable ; WLECConnectionPool");
       mbeantable.put("wlecconnectionpoolruntime","WlecConnectionPoolRuntimeTable ; WLECConnectionPoolRuntime");
       mbeantable.put("wlecconnectionruntime","WlecConnectionRuntimeTable ; WLECConnectionRuntime");
       mbeantable.put("wlecconnectionserviceruntime","WlecConnectionServiceRuntimeTable ; WLECConnectionServiceRuntime");
       mbeantable.put("xmlcachecumulativeruntime","XmlCacheCumulativeRuntimeTable ; XMLCacheCumulativeRuntime");
       mbeantable.put("xmlcachemonitorruntime","XmlCacheMonitorRuntimeTable ; XMLCacheMonitorRuntime");
       mbeantable.put("xmlentitycache","XmlEntityCacheTable ; XMLEntityCache");
       mbeantable.put("xmlentityspecregistry","XmlEntitySpecRegistryTable ; XMLEntitySpecRegistry");
       mbeantable.put("xmlparserselectregistry","XmlParserSelectRegistryTable ; XMLParserSelectRegistry");
       // The text after the semicolon need not match the key: this key returns XMLRegistryEntry,
       // and the connectorcomponent key below returns Connector. getCaseSensitiveMbeanType returns
       // that stored text, not a re-cased copy of the key.
       mbeantable.put("xmlregistry","XmlRegistryTable ; XMLRegistryEntry");
       mbeantable.put("connectorcomponent","ConnectorComponentTable ; Connector");
       mbeantable.put("ejbcontainer","EjbContainerTable ; EJBContainer");
       mbeantable.put("jmsdestcommon","JmsDestCommonTable ; JMSDestCommon");
       mbeantable.put("kernel","KernelTable ; Kernel");
       mbeantable.put("machine","MachineTable ; Machine");
       mbeantable.put("security","SecurityTable ; Security");
       mbeantable.put("serverstart","ServerStartTable ; ServerStart");
       mbeantable.put("com","ComTable ; Com");
       mbeantable.put("iiop","IiopTable ; Iiop");
       mbeantable.put("jdbcdatasourcefactory","JdbcDataSourceFactoryTable ; JdbcDataSourceFactory");
       mbeantable.put("jmsbridgedestination","JmsBridgeDestinationTable ; JmsBridgeDestination");
       mbeantable.put("jmsvirtualdestination","JmsVirtualDestinationTable ; JmsVirtualDestination");
       mbeantable.put("networkchannel","NetworkChannelTable ; NetworkChannel");
       mbeantable.put("networkaccesspoint","NetworkAccessPointTable ; NetworkAccessPoint");
       mbeantable.put("wtctbridgeglobal","WtctBridgeGlobalTable ; WtctBridgeGlobal");
       mbeantable.put("wtcexport","WtcExportTable ; WtcExport");
       mbeantable.put("wtcimport","WtcImportTable ; WtcImport");
       mbeantable.put("wtclocaltuxdom","WtcLocalTuxDomTable ; WtcLocalTuxDom");
       mbeantable.put("wtcremotetuxdom","WtcRemoteTuxDomTable ; WtcRemoteTuxDom");
       mbeantable.put("wtcpassword","WtcPasswordTable ; WtcPassword");
       mbeantable.put("wtctbridgeredirect","WtctBridgeRedirectTable ; WtctBridgeRedirect");
    }
    }
  }
  /**
   * Gets a case sensitive MBean type name for mbeanType.
   */
  public String getCaseSensitiveMbeanType(String mbeanType) {
     // indexOf returns -1 when the character is absent, so this marks a value that has no
     // separator.
     final int NOTFOUND = -1;
     Object property = null;
     Object value = null;
     int pindex = 0;

     // A null name returns null here, before toLowerCase would be called on it.
     if (mbeanType == null) return null;

     // Lowercasing makes the lookup ignore case: "ServerRuntime", "serverRuntime" and
     // "SERVERRUNTIME" all reach the "serverruntime" entry.
     property =  mbeantable.get(mbeanType.toLowerCase());
     // A name with no entry gives null rather than an exception, so callers must check the result.
     if (property == null) return null;

     //++ Get the bit after the semicolon
     pindex = ((String)property).indexOf(';');
     if (pindex == NOTFOUND) return null;
     // For "ServerRuntimeTable ; ServerRuntime" the semicolon is at index 19. The substring from
     // 20 is " ServerRuntime", and trim turns it into "ServerRuntime". Passing length() as the end
     // index takes everything to the end of the string, so any later semicolon stays in the
     // result.
     value = ((String)property).substring(pindex+1, ((String)property).length()).trim();

     // The cast is safe as long as only Strings are put into the table, which holds for every
     // entry the constructor adds.
     return (String) value;
  }

  /**
   * Gets the handler class name for mbeanType.
   */
  public String getHandlerClassName(String mbeanType) {
     // This method follows the same steps as getCaseSensitiveMbeanType but keeps the text before
     // the separator instead of after it.
     final int NOTFOUND = -1;
	 Object property = null;
	 Object value = null;
     int pindex = 0;

   if (mbeanType == null) return null;

   	 // The key and the lowercasing are the same as in getCaseSensitiveMbeanType, so a name found
   	 // by one getter is found by the other.
   	 property =  mbeantable.get(mbeanType.toLowerCase());
         if (property == null) return null;

     //++ Get the bit before the semicolon
     pindex = ((String)property).indexOf(';');
     // Unknown names, and values with no semicolon, both end in null, so a null result alone does
     // not say which case happened.
     if (pindex == NOTFOUND) return null;
     // For "ServerRuntimeTable ; ServerRuntime", pindex is 19. substring(0, 19) gives
     // "ServerRuntimeTable " and trim drops the trailing space. The result is a bare class name
     // with no package prefix.
     value = ((String)property).substring(0, pindex).trim();

   	 return (String) value;
  }

  /**
   * Debug hook; prints every table entry.
   */
  public void printKeys(){
    // elements() enumerates values, not keys, so each printed line is a full "Handler ; MBeanName"
    // string and the keys never appear. The order is whatever order the Hashtable yields, which
    // need not match the order of the put calls.
    Enumeration entries = mbeantable.elements();
    while (entries.hasMoreElements()) System.out.println(entries.nextElement());
  }
}
