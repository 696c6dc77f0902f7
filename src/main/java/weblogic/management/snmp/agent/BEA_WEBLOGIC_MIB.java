/*
 * Runs an SNMP agent whose tree is served by one request handler per table or group, all
 * registered with a single PduRequestHandler; notifications go out through an SnmpTrapService
 * registered with that same handler. Setup reads port, version, debug level and community from
 * AgentParamOptions. It sets up proxies for the other agents in the static agentList, opens the
 * agent session, builds per-server community lists, creates every table handler and optionally
 * loads extra MIB modules named by the static userDefinedMib. The args constructor runs that setup
 * on a new thread through run(); the initialized flag, set under the monitor with notify(), tells
 * other code when setup is done. The sendwls methods build one-varbind trap events stamped with
 * uptime from the listener given to setPropertyRegistrationListener, while initSubAgent swaps in a
 * fresh PDU handler and trap service and rebuilds only the table handlers.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.mibs.agent.InterprettedAgent;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.snmp.snmp2.agent.AgentRuntimeException;
import com.adventnet.snmp.snmp2.agent.PduRequestHandler;
import com.adventnet.snmp.snmp2.agent.PropertyRegistrationListener;
import com.adventnet.snmp.snmp2.agent.SnmpProxy;
import com.adventnet.snmp.snmp2.agent.SnmpTrapService;
import com.adventnet.snmp.snmp2.agent.TrapRequestEvent;
import com.adventnet.utils.agent.AgentParamOptions;
import com.adventnet.utils.agent.utils_2;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Enumeration;
import java.util.TooManyListenersException;
import java.util.Vector;

/**
 * Acts as the agent through Bea_SnmpAgent, whose port, version, debug level, communities and PDU
 * listener are set through super calls; Runnable lets the args constructor move all setup onto its
 * own thread.
 */
public class BEA_WEBLOGIC_MIB extends Bea_SnmpAgent implements Runnable{

	/**
	 * Settings read by initBEA_WEBLOGIC_MIB: port, SNMP version, debug level and the community
	 * that seeds every read and write community name. Each constructor sets it before any setup
	 * step runs.
	 */
	private   AgentParamOptions agentOptions		= null;
	/**
	 * Becomes true only at the very end of initBEA_WEBLOGIC_MIB, after every handler is
	 * registered; it is written and read under this object's monitor, so a thread waiting on the
	 * object sees the change once notify() is called.
	 */
	private   boolean 		initialized 			= false;

	/**
	 * Static list of OtherAgent entries shared by every instance; initProxies turns each entry
	 * into an SnmpProxy. Null means no proxying at all, and the list must be filled before an
	 * instance is built, because the constructors read it.
	 */
	protected static Vector agentList 			= null;
	/**
	 * Static name of extra MIB modules for the InterprettedAgent; the value "na" turns that step
	 * off. It must be non-null before setup reaches initInterpretedAgent, which calls equals on
	 * it.
	 */
	protected static String userDefinedMib 		= null;

	/**
	 * Source of the agent uptime stamped on every trap and of the windowsSubAgent flag; it stays
	 * null until setPropertyRegistrationListener is called.
	 */
	PropertyRegistrationListener agentListener = null;

	/**
	 * Copied into each TrapRequestEvent by the sendwls methods; it is filled from agentListener
	 * when that listener is set, and is false before then.
	 */
	boolean windowsSubAgent = false;

	/**
	 * Holds the value last passed to setSubAgent.
	 */
	private boolean subAgent = false;
	/**
	 * One handler per group or table of the tree. Each field stays null until
	 * initSnmpExtensionNodes creates the handler and registers it with hdlr, so the matching
	 * getter returns null before then, and initSubAgent replaces them all with new instances.
	 */
	private   ExperimentalRequestHandler						experimentalListener = null;
	private   TrapVarsRequestHandler						trapVarsListener = null;
	private   ApplicationRuntimeTableRequestHandler						applicationRuntimeTableListener = null;
	private   CacheMonitorRuntimeTableRequestHandler						cacheMonitorRuntimeTableListener = null;
	private   ClusterRuntimeTableRequestHandler						clusterRuntimeTableListener = null;
	private   DeploymentRuntimeTableRequestHandler						deploymentRuntimeTableListener = null;
	private   DeploymentTaskRuntimeTableRequestHandler						deploymentTaskRuntimeTableListener = null;
	private   DomainRuntimeTableRequestHandler						domainRuntimeTableListener = null;
	private   EjbCacheMonitorRuntimeTableRequestHandler						ejbCacheMonitorRuntimeTableListener = null;
	private   EjbCacheRuntimeTableRequestHandler						ejbCacheRuntimeTableListener = null;
	private   EjbComponentRuntimeTableRequestHandler						ejbComponentRuntimeTableListener = null;
	private   EjbEntityHomeRuntimeTableRequestHandler						ejbEntityHomeRuntimeTableListener = null;
	private   EjbLockingRuntimeTableRequestHandler						ejbLockingRuntimeTableListener = null;
	private   EjbMessageDrivenRuntimeTableRequestHandler						ejbMessageDrivenRuntimeTableListener = null;
	private   EjbPoolRuntimeTableRequestHandler						ejbPoolRuntimeTableListener = null;
	private   EjbStatelessHomeRuntimeTableRequestHandler						ejbStatelessHomeRuntimeTableListener = null;
	private   EjbTransactionRuntimeTableRequestHandler						ejbTransactionRuntimeTableListener = null;
	private   EntityCacheCumulativeRuntimeTableRequestHandler						entityCacheCumulativeRuntimeTableListener = null;
	private   EntityCacheCurrentStateRuntimeTableRequestHandler						entityCacheCurrentStateRuntimeTableListener = null;
	private   EntityCacheRuntimeTableRequestHandler						entityCacheRuntimeTableListener = null;
	private   ExecuteQueueRuntimeTableRequestHandler						executeQueueRuntimeTableListener = null;
	private   JdbcConnectionPoolRuntimeTableRequestHandler						jdbcConnectionPoolRuntimeTableListener = null;
	private   JmsConnectionRuntimeTableRequestHandler						jmsConnectionRuntimeTableListener = null;
	private   JmsConsumerRuntimeTableRequestHandler						jmsConsumerRuntimeTableListener = null;
	private   JmsDestinationRuntimeTableRequestHandler						jmsDestinationRuntimeTableListener = null;
	private   JmsProducerRuntimeTableRequestHandler						jmsProducerRuntimeTableListener = null;
	private   JmsRuntimeTableRequestHandler						jmsRuntimeTableListener = null;
	private   JmsServerRuntimeTableRequestHandler						jmsServerRuntimeTableListener = null;
	private   JmsSessionPoolRuntimeTableRequestHandler						jmsSessionPoolRuntimeTableListener = null;
	private   JmsSessionRuntimeTableRequestHandler						jmsSessionRuntimeTableListener = null;
	private   JoltConnectionPoolRuntimeTableRequestHandler						joltConnectionPoolRuntimeTableListener = null;
	private   JoltConnectionRuntimeTableRequestHandler						joltConnectionRuntimeTableListener = null;
	private   JoltConnectionServiceRuntimeTableRequestHandler						joltConnectionServiceRuntimeTableListener = null;
	private   JtaRuntimeTableRequestHandler						jtaRuntimeTableListener = null;
	private   JtaRecoveryRuntimeTableRequestHandler						jtaRecoveryRuntimeTableListener = null;
	private   JtaStatisticsRuntimeTableRequestHandler						jtaStatisticsRuntimeTableListener = null;
	private   JvmRuntimeTableRequestHandler						jvmRuntimeTableListener = null;
	private   LogBroadcasterRuntimeTableRequestHandler						logBroadcasterRuntimeTableListener = null;
	private   MessageDrivenEJBRuntimeTableRequestHandler						messageDrivenEJBRuntimeTableListener = null;
	private   MigrationTaskRuntimeTableRequestHandler						migrationTaskRuntimeTableListener = null;
	private   ServerRuntimeTableRequestHandler						serverRuntimeTableListener = null;
	private   ServerLifeCycleRuntimeTableRequestHandler						serverLifeCycleRuntimeTableListener = null;
	private   ServerSecurityRuntimeTableRequestHandler						serverSecurityRuntimeTableListener = null;
	private   ServletRuntimeTableRequestHandler						servletRuntimeTableListener = null;
	private   ServletSessionRuntimeTableRequestHandler						servletSessionRuntimeTableListener = null;
	private   TaskRuntimeTableRequestHandler						taskRuntimeTableListener = null;
	private   TimeServiceRuntimeTableRequestHandler						timeServiceRuntimeTableListener = null;
	private   TransactionNameRuntimeTableRequestHandler						transactionNameRuntimeTableListener = null;
	private   TransactionResourceRuntimeTableRequestHandler						transactionResourceRuntimeTableListener = null;
	private   WebAppComponentRuntimeTableRequestHandler						webAppComponentRuntimeTableListener = null;
	private   WebServerRuntimeTableRequestHandler						webServerRuntimeTableListener = null;
	private   WlecConnectionPoolRuntimeTableRequestHandler						wlecConnectionPoolRuntimeTableListener = null;
	private   WlecConnectionRuntimeTableRequestHandler						wlecConnectionRuntimeTableListener = null;
	private   WlecConnectionServiceRuntimeTableRequestHandler						wlecConnectionServiceRuntimeTableListener = null;
	private   XmlCacheCumulativeRuntimeTableRequestHandler						xmlCacheCumulativeRuntimeTableListener = null;
	private   XmlCacheMonitorRuntimeTableRequestHandler						xmlCacheMonitorRuntimeTableListener = null;
	private   ConnectorConnectionRuntimeTableRequestHandler						connectorConnectionRuntimeTableListener = null;
	private   ConnectorConnectionPoolRuntimeTableRequestHandler						connectorConnectionPoolRuntimeTableListener = null;
	private   ConnectorServiceRuntimeTableRequestHandler						connectorServiceRuntimeTableListener = null;
	private   EjbStatefulHomeRuntimeTableRequestHandler						ejbStatefulHomeRuntimeTableListener = null;
	private   JMSDurableSubscriberRuntimeTableRequestHandler						jMSDurableSubscriberRuntimeTableListener = null;
	private   ApplicationTableRequestHandler						applicationTableListener = null;
	private   ClusterTableRequestHandler						clusterTableListener = null;
	private   ComTableRequestHandler						comTableListener = null;
	private   ConnectorComponentTableRequestHandler						connectorComponentTableListener = null;
	private   DomainLogFilterTableRequestHandler						domainLogFilterTableListener = null;
	private   DomainTableRequestHandler						domainTableListener = null;
	private   EjbComponentTableRequestHandler						ejbComponentTableListener = null;
	private   EjbContainerTableRequestHandler						ejbContainerTableListener = null;
	private   ExecuteQueueTableRequestHandler						executeQueueTableListener = null;
	private   IiopTableRequestHandler						iiopTableListener = null;
	private   JdbcConnectionPoolTableRequestHandler						jdbcConnectionPoolTableListener = null;
	private   JdbcDataSourceTableRequestHandler						jdbcDataSourceTableListener = null;
	private   JdbcDataSourceFactoryTableRequestHandler						jdbcDataSourceFactoryTableListener = null;
	private   JdbcMultiPoolTableRequestHandler						jdbcMultiPoolTableListener = null;
	private   JdbcTxDataSourceTableRequestHandler						jdbcTxDataSourceTableListener = null;
	private   JmsBridgeDestinationTableRequestHandler						jmsBridgeDestinationTableListener = null;
	private   JmsConnectionConsumerTableRequestHandler						jmsConnectionConsumerTableListener = null;
	private   JmsConnectionFactoryTableRequestHandler						jmsConnectionFactoryTableListener = null;
	private   JmsDestCommonTableRequestHandler						jmsDestCommonTableListener = null;
	private   JmsDestinationTableRequestHandler						jmsDestinationTableListener = null;
	private   JmsDestinationKeyTableRequestHandler						jmsDestinationKeyTableListener = null;
	private   JmsDistributedQueueTableRequestHandler						jmsDistributedQueueTableListener = null;
	private   JmsFileStoreTableRequestHandler						jmsFileStoreTableListener = null;
	private   JmsJDBCStoreTableRequestHandler						jmsJDBCStoreTableListener = null;
	private   JmsQueueTableRequestHandler						jmsQueueTableListener = null;
	private   JmsServerTableRequestHandler						jmsServerTableListener = null;
	private   JmsSessionPoolTableRequestHandler						jmsSessionPoolTableListener = null;
	private   JmsTopicTableRequestHandler						jmsTopicTableListener = null;
	private   JmsVirtualDestinationTableRequestHandler						jmsVirtualDestinationTableListener = null;
	private   JtaTableRequestHandler						jtaTableListener = null;
	private   KernelTableRequestHandler						kernelTableListener = null;
	private   LogTableRequestHandler						logTableListener = null;
	private   NetworkChannelTableRequestHandler						networkChannelTableListener = null;
	private   NetworkAccessPointTableRequestHandler						networkAccessPointTableListener = null;
	private   NodeManagerTableRequestHandler						nodeManagerTableListener = null;
	private   SecurityTableRequestHandler						securityTableListener = null;
	private   ServerTableRequestHandler						serverTableListener = null;
	private   ServerStartTableRequestHandler						serverStartTableListener = null;
	private   StartupClassTableRequestHandler						startupClassTableListener = null;
	private   WebAppComponentTableRequestHandler						webAppComponentTableListener = null;
	private   WebServerTableRequestHandler						webServerTableListener = null;
	private   WlecConnectionPoolTableRequestHandler						wlecConnectionPoolTableListener = null;
	private   BridgeDestinationTableRequestHandler						bridgeDestinationTableListener = null;
	private   CachingRealmTableRequestHandler						cachingRealmTableListener = null;
	private   MessagingBridgeTableRequestHandler						messagingBridgeTableListener = null;
	private   RdbmsRealmTableRequestHandler						rdbmsRealmTableListener = null;
	private   VirtualHostTableRequestHandler						virtualHostTableListener = null;
	private   WebDeploymentTableRequestHandler						webDeploymentTableListener = null;
	private   XmlEntityCacheTableRequestHandler						xmlEntityCacheTableListener = null;
	private   XmlEntitySpecRegistryTableRequestHandler						xmlEntitySpecRegistryTableListener = null;
	private   XmlParserSelectRegistryTableRequestHandler						xmlParserSelectRegistryTableListener = null;
	private   XmlRegistryTableRequestHandler						xmlRegistryTableListener = null;
	private   WtctBridgeGlobalTableRequestHandler						wtctBridgeGlobalTableListener = null;
	private   WtcExportTableRequestHandler						wtcExportTableListener = null;
	private   WtcImportTableRequestHandler						wtcImportTableListener = null;
	private   WtcLocalTuxDomTableRequestHandler						wtcLocalTuxDomTableListener = null;
	private   WtcRemoteTuxDomTableRequestHandler						wtcRemoteTuxDomTableListener = null;
	private   WtctBridgeRedirectTableRequestHandler						wtctBridgeRedirectTableListener = null;

	/**
	 * Central PDU handler: it is added as the agent's PDU request listener, and the trap service,
	 * every table handler, every proxy and the interpreted agent register with it. It is created
	 * at field initialization, so it already exists when a constructor calls initProxies;
	 * initSubAgent replaces it.
	 */
	PduRequestHandler 		hdlr = new PduRequestHandler();
	/**
	 * Sends the traps built by the sendwls methods and is exposed through getTrapService; it is
	 * registered with hdlr during setup and replaced by initSubAgent.
	 */
	SnmpTrapService 		trapListener = new SnmpTrapService();

	/**
	 * Uses default AgentParamOptions and does all setup synchronously through the options
	 * constructor.
	 */
	public BEA_WEBLOGIC_MIB()
	{
		this(new AgentParamOptions());
	}

	/**
	 * Runs all setup on the caller's thread, so isInitialized() is already true when the
	 * constructor returns, unless an exception escapes setup.
	 */
	public BEA_WEBLOGIC_MIB(AgentParamOptions options)
	{
		agentOptions = options;
		// Proxies register with hdlr here, before the next call attaches hdlr to the agent as its
		// PDU listener.
		initProxies();
		initBEA_WEBLOGIC_MIB();
	}

	/**
	 * Unlike the other constructors, this one only parses the arguments and hands initProxies and
	 * initBEA_WEBLOGIC_MIB to a new thread through run(). The object is returned before setup
	 * finishes, so callers must check isInitialized() or wait on the object before relying on the
	 * handlers or getters.
	 */
	public BEA_WEBLOGIC_MIB(String []args)
	{
		// Options are parsed on the caller's thread before the setup thread is started, so run()
		// always finds agentOptions set.
		agentOptions = new AgentParamOptions(args);
		//initialize the SNMP stuff
		Thread thread=new Thread(this);
		// The thread runs run() on this same instance, so setup fills in the fields of the object
		// this constructor returns; the monitor-guarded initialized flag is how other threads
		// learn that setup is complete.
		thread.start();
	}
		/**
		 * Every handler getter returns its field as it stands: null before initSnmpExtensionNodes
		 * has run, and the newest instance after initSubAgent. None of them waits for
		 * initialization.
		 */
		public ApplicationRuntimeTableRequestHandler getApplicationRuntimeTable()
		{
			return applicationRuntimeTableListener;
		}
		public ApplicationTableRequestHandler getApplicationTable()
		{
			return applicationTableListener;
		}
		public BridgeDestinationTableRequestHandler getBridgeDestinationTable()
		{
			return bridgeDestinationTableListener;
		}
		public CacheMonitorRuntimeTableRequestHandler getCacheMonitorRuntimeTable()
		{
			return cacheMonitorRuntimeTableListener;
		}
		public CachingRealmTableRequestHandler getCachingRealmTable()
		{
			return cachingRealmTableListener;
		}
		public ClusterRuntimeTableRequestHandler getClusterRuntimeTable()
		{
			return clusterRuntimeTableListener;
		}
		public ClusterTableRequestHandler getClusterTable()
		{
			return clusterTableListener;
		}
		public ComTableRequestHandler getComTable()
		{
			return comTableListener;
		}
		public ConnectorComponentTableRequestHandler getConnectorComponentTable()
		{
			return connectorComponentTableListener;
		}
		public ConnectorConnectionPoolRuntimeTableRequestHandler getConnectorConnectionPoolRuntimeTable()
		{
			return connectorConnectionPoolRuntimeTableListener;
		}
		public ConnectorConnectionRuntimeTableRequestHandler getConnectorConnectionRuntimeTable()
		{
			return connectorConnectionRuntimeTableListener;
		}
		public ConnectorServiceRuntimeTableRequestHandler getConnectorServiceRuntimeTable()
		{
			return connectorServiceRuntimeTableListener;
		}
		public DeploymentRuntimeTableRequestHandler getDeploymentRuntimeTable()
		{
			return deploymentRuntimeTableListener;
		}
		public DeploymentTaskRuntimeTableRequestHandler getDeploymentTaskRuntimeTable()
		{
			return deploymentTaskRuntimeTableListener;
		}
		public DomainLogFilterTableRequestHandler getDomainLogFilterTable()
		{
			return domainLogFilterTableListener;
		}
		public DomainRuntimeTableRequestHandler getDomainRuntimeTable()
		{
			return domainRuntimeTableListener;
		}
		public DomainTableRequestHandler getDomainTable()
		{
			return domainTableListener;
		}
		public EjbCacheMonitorRuntimeTableRequestHandler getEjbCacheMonitorRuntimeTable()
		{
			return ejbCacheMonitorRuntimeTableListener;
		}
		public EjbCacheRuntimeTableRequestHandler getEjbCacheRuntimeTable()
		{
			return ejbCacheRuntimeTableListener;
		}
		public EjbComponentRuntimeTableRequestHandler getEjbComponentRuntimeTable()
		{
			return ejbComponentRuntimeTableListener;
		}
		public EjbComponentTableRequestHandler getEjbComponentTable()
		{
			return ejbComponentTableListener;
		}
		public EjbContainerTableRequestHandler getEjbContainerTable()
		{
			return ejbContainerTableListener;
		}
		public EjbEntityHomeRuntimeTableRequestHandler getEjbEntityHomeRuntimeTable()
		{
			return ejbEntityHomeRuntimeTableListener;
		}
		public EjbLockingRuntimeTableRequestHandler getEjbLockingRuntimeTable()
		{
			return ejbLockingRuntimeTableListener;
		}
		public EjbMessageDrivenRuntimeTableRequestHandler getEjbMessageDrivenRuntimeTable()
		{
			return ejbMessageDrivenRuntimeTableListener;
		}
		public EjbPoolRuntimeTableRequestHandler getEjbPoolRuntimeTable()
		{
			return ejbPoolRuntimeTableListener;
		}
		public EjbStatefulHomeRuntimeTableRequestHandler getEjbStatefulHomeRuntimeTable()
		{
			return ejbStatefulHomeRuntimeTableListener;
		}
		public EjbStatelessHomeRuntimeTableRequestHandler getEjbStatelessHomeRuntimeTable()
		{
			return ejbStatelessHomeRuntimeTableListener;
		}
		public EjbTransactionRuntimeTableRequestHandler getEjbTransactionRuntimeTable()
		{
			return ejbTransactionRuntimeTableListener;
		}
		public EntityCacheCumulativeRuntimeTableRequestHandler getEntityCacheCumulativeRuntimeTable()
		{
			return entityCacheCumulativeRuntimeTableListener;
		}
		public EntityCacheCurrentStateRuntimeTableRequestHandler getEntityCacheCurrentStateRuntimeTable()
		{
			return entityCacheCurrentStateRuntimeTableListener;
		}
		public EntityCacheRuntimeTableRequestHandler getEntityCacheRuntimeTable()
		{
			return entityCacheRuntimeTableListener;
		}
		public ExecuteQueueRuntimeTableRequestHandler getExecuteQueueRuntimeTable()
		{
			return executeQueueRuntimeTableListener;
		}
		public ExecuteQueueTableRequestHandler getExecuteQueueTable()
		{
			return executeQueueTableListener;
		}
		/**
		 * Handler for the experimental group, the first one initSnmpExtensionNodes creates.
		 */
		public ExperimentalRequestHandler getExperimental()
		{
			return experimentalListener;
		}
		public IiopTableRequestHandler getIiopTable()
		{
			return iiopTableListener;
		}
		public JMSDurableSubscriberRuntimeTableRequestHandler getJMSDurableSubscriberRuntimeTable()
		{
			return jMSDurableSubscriberRuntimeTableListener;
		}
		public JdbcConnectionPoolRuntimeTableRequestHandler getJdbcConnectionPoolRuntimeTable()
		{
			return jdbcConnectionPoolRuntimeTableListener;
		}
		public JdbcConnectionPoolTableRequestHandler getJdbcConnectionPoolTable()
		{
			return jdbcConnectionPoolTableListener;
		}
		public JdbcDataSourceFactoryTableRequestHandler getJdbcDataSourceFactoryTable()
		{
			return jdbcDataSourceFactoryTableListener;
		}
		public JdbcDataSourceTableRequestHandler getJdbcDataSourceTable()
		{
			return jdbcDataSourceTableListener;
		}
		public JdbcMultiPoolTableRequestHandler getJdbcMultiPoolTable()
		{
			return jdbcMultiPoolTableListener;
		}
		public JdbcTxDataSourceTableRequestHandler getJdbcTxDataSourceTable()
		{
			return jdbcTxDataSourceTableListener;
		}
		public JmsBridgeDestinationTableRequestHandler getJmsBridgeDestinationTable()
		{
			return jmsBridgeDestinationTableListener;
		}
		public JmsConnectionConsumerTableRequestHandler getJmsConnectionConsumerTable()
		{
			return jmsConnectionConsumerTableListener;
		}
		public JmsConnectionFactoryTableRequestHandler getJmsConnectionFactoryTable()
		{
			return jmsConnectionFactoryTableListener;
		}
		public JmsConnectionRuntimeTableRequestHandler getJmsConnectionRuntimeTable()
		{
			return jmsConnectionRuntimeTableListener;
		}
		public JmsConsumerRuntimeTableRequestHandler getJmsConsumerRuntimeTable()
		{
			return jmsConsumerRuntimeTableListener;
		}
		public JmsDestCommonTableRequestHandler getJmsDestCommonTable()
		{
			return jmsDestCommonTableListener;
		}
		public JmsDestinationKeyTableRequestHandler getJmsDestinationKeyTable()
		{
			return jmsDestinationKeyTableListener;
		}
		public JmsDestinationRuntimeTableRequestHandler getJmsDestinationRuntimeTable()
		{
			return jmsDestinationRuntimeTableListener;
		}
		public JmsDestinationTableRequestHandler getJmsDestinationTable()
		{
			return jmsDestinationTableListener;
		}
		public JmsDistributedQueueTableRequestHandler getJmsDistributedQueueTable()
		{
			return jmsDistributedQueueTableListener;
		}
		public JmsFileStoreTableRequestHandler getJmsFileStoreTable()
		{
			return jmsFileStoreTableListener;
		}
		public JmsJDBCStoreTableRequestHandler getJmsJDBCStoreTable()
		{
			return jmsJDBCStoreTableListener;
		}
		public JmsProducerRuntimeTableRequestHandler getJmsProducerRuntimeTable()
		{
			return jmsProducerRuntimeTableListener;
		}
		public JmsQueueTableRequestHandler getJmsQueueTable()
		{
			return jmsQueueTableListener;
		}
		public JmsRuntimeTableRequestHandler getJmsRuntimeTable()
		{
			return jmsRuntimeTableListener;
		}
		public JmsServerRuntimeTableRequestHandler getJmsServerRuntimeTable()
		{
			return jmsServerRuntimeTableListener;
		}
		public JmsServerTableRequestHandler getJmsServerTable()
		{
			return jmsServerTableListener;
		}
		public JmsSessionPoolRuntimeTableRequestHandler getJmsSessionPoolRuntimeTable()
		{
			return jmsSessionPoolRuntimeTableListener;
		}
		public JmsSessionPoolTableRequestHandler getJmsSessionPoolTable()
		{
			return jmsSessionPoolTableListener;
		}
		public JmsSessionRuntimeTableRequestHandler getJmsSessionRuntimeTable()
		{
			return jmsSessionRuntimeTableListener;
		}
		public JmsTopicTableRequestHandler getJmsTopicTable()
		{
			return jmsTopicTableListener;
		}
		public JmsVirtualDestinationTableRequestHandler getJmsVirtualDestinationTable()
		{
			return jmsVirtualDestinationTableListener;
		}
		public JoltConnectionPoolRuntimeTableRequestHandler getJoltConnectionPoolRuntimeTable()
		{
			return joltConnectionPoolRuntimeTableListener;
		}
		public JoltConnectionRuntimeTableRequestHandler getJoltConnectionRuntimeTable()
		{
			return joltConnectionRuntimeTableListener;
		}
		public JoltConnectionServiceRuntimeTableRequestHandler getJoltConnectionServiceRuntimeTable()
		{
			return joltConnectionServiceRuntimeTableListener;
		}
		public JtaRecoveryRuntimeTableRequestHandler getJtaRecoveryRuntimeTable()
		{
			return jtaRecoveryRuntimeTableListener;
		}
		public JtaRuntimeTableRequestHandler getJtaRuntimeTable()
		{
			return jtaRuntimeTableListener;
		}
		public JtaStatisticsRuntimeTableRequestHandler getJtaStatisticsRuntimeTable()
		{
			return jtaStatisticsRuntimeTableListener;
		}
		public JtaTableRequestHandler getJtaTable()
		{
			return jtaTableListener;
		}
		public JvmRuntimeTableRequestHandler getJvmRuntimeTable()
		{
			return jvmRuntimeTableListener;
		}
		public KernelTableRequestHandler getKernelTable()
		{
			return kernelTableListener;
		}
		public LogBroadcasterRuntimeTableRequestHandler getLogBroadcasterRuntimeTable()
		{
			return logBroadcasterRuntimeTableListener;
		}
		public LogTableRequestHandler getLogTable()
		{
			return logTableListener;
		}
		public MessageDrivenEJBRuntimeTableRequestHandler getMessageDrivenEJBRuntimeTable()
		{
			return messageDrivenEJBRuntimeTableListener;
		}
		public MessagingBridgeTableRequestHandler getMessagingBridgeTable()
		{
			return messagingBridgeTableListener;
		}
		public MigrationTaskRuntimeTableRequestHandler getMigrationTaskRuntimeTable()
		{
			return migrationTaskRuntimeTableListener;
		}
		public NetworkAccessPointTableRequestHandler getNetworkAccessPointTable()
		{
			return networkAccessPointTableListener;
		}
		public NetworkChannelTableRequestHandler getNetworkChannelTable()
		{
			return networkChannelTableListener;
		}
		public NodeManagerTableRequestHandler getNodeManagerTable()
		{
			return nodeManagerTableListener;
		}
		public RdbmsRealmTableRequestHandler getRdbmsRealmTable()
		{
			return rdbmsRealmTableListener;
		}
		public SecurityTableRequestHandler getSecurityTable()
		{
			return securityTableListener;
		}
		public ServerLifeCycleRuntimeTableRequestHandler getServerLifeCycleRuntimeTable()
		{
			return serverLifeCycleRuntimeTableListener;
		}
		public ServerRuntimeTableRequestHandler getServerRuntimeTable()
		{
			return serverRuntimeTableListener;
		}
		public ServerSecurityRuntimeTableRequestHandler getServerSecurityRuntimeTable()
		{
			return serverSecurityRuntimeTableListener;
		}
		public ServerStartTableRequestHandler getServerStartTable()
		{
			return serverStartTableListener;
		}
		public ServerTableRequestHandler getServerTable()
		{
			return serverTableListener;
		}
		public ServletRuntimeTableRequestHandler getServletRuntimeTable()
		{
			return servletRuntimeTableListener;
		}
		public ServletSessionRuntimeTableRequestHandler getServletSessionRuntimeTable()
		{
			return servletSessionRuntimeTableListener;
		}
		public StartupClassTableRequestHandler getStartupClassTable()
		{
			return startupClassTableListener;
		}
		public TaskRuntimeTableRequestHandler getTaskRuntimeTable()
		{
			return taskRuntimeTableListener;
		}
		public TimeServiceRuntimeTableRequestHandler getTimeServiceRuntimeTable()
		{
			return timeServiceRuntimeTableListener;
		}
		public TransactionNameRuntimeTableRequestHandler getTransactionNameRuntimeTable()
		{
			return transactionNameRuntimeTableListener;
		}
		public TransactionResourceRuntimeTableRequestHandler getTransactionResourceRuntimeTable()
		{
			return transactionResourceRuntimeTableListener;
		}
		/**
		 * Returns the current trap service; after initSubAgent this is the replacement, not the
		 * one created with the object.
		 */
		public SnmpTrapService getTrapService()
		{
			return trapListener;
		}
		/**
		 * Handler for the trap variables group, the second one initSnmpExtensionNodes creates.
		 */
		public TrapVarsRequestHandler getTrapVars()
		{
			return trapVarsListener;
		}
		public VirtualHostTableRequestHandler getVirtualHostTable()
		{
			return virtualHostTableListener;
		}
		public WebAppComponentRuntimeTableRequestHandler getWebAppComponentRuntimeTable()
		{
			return webAppComponentRuntimeTableListener;
		}
		public WebAppComponentTableRequestHandler getWebAppComponentTable()
		{
			return webAppComponentTableListener;
		}
		public WebDeploymentTableRequestHandler getWebDeploymentTable()
		{
			return webDeploymentTableListener;
		}
		public WebServerRuntimeTableRequestHandler getWebServerRuntimeTable()
		{
			return webServerRuntimeTableListener;
		}
		public WebServerTableRequestHandler getWebServerTable()
		{
			return webServerTableListener;
		}
		public WlecConnectionPoolRuntimeTableRequestHandler getWlecConnectionPoolRuntimeTable()
		{
			return wlecConnectionPoolRuntimeTableListener;
		}
		public WlecConnectionPoolTableRequestHandler getWlecConnectionPoolTable()
		{
			return wlecConnectionPoolTableListener;
		}
		public WlecConnectionRuntimeTableRequestHandler getWlecConnectionRuntimeTable()
		{
			return wlecConnectionRuntimeTableListener;
		}
		public WlecConnectionServiceRuntimeTableRequestHandler getWlecConnectionServiceRuntimeTable()
		{
			return wlecConnectionServiceRuntimeTableListener;
		}
		public WtcExportTableRequestHandler getWtcExportTable()
		{
			return wtcExportTableListener;
		}
		public WtcImportTableRequestHandler getWtcImportTable()
		{
			return wtcImportTableListener;
		}
		public WtcLocalTuxDomTableRequestHandler getWtcLocalTuxDomTable()
		{
			return wtcLocalTuxDomTableListener;
		}
		public WtcRemoteTuxDomTableRequestHandler getWtcRemoteTuxDomTable()
		{
			return wtcRemoteTuxDomTableListener;
		}
		public WtctBridgeGlobalTableRequestHandler getWtctBridgeGlobalTable()
		{
			return wtctBridgeGlobalTableListener;
		}
		public WtctBridgeRedirectTableRequestHandler getWtctBridgeRedirectTable()
		{
			return wtctBridgeRedirectTableListener;
		}
		public XmlCacheCumulativeRuntimeTableRequestHandler getXmlCacheCumulativeRuntimeTable()
		{
			return xmlCacheCumulativeRuntimeTableListener;
		}
		public XmlCacheMonitorRuntimeTableRequestHandler getXmlCacheMonitorRuntimeTable()
		{
			return xmlCacheMonitorRuntimeTableListener;
		}
		public XmlEntityCacheTableRequestHandler getXmlEntityCacheTable()
		{
			return xmlEntityCacheTableListener;
		}
		public XmlEntitySpecRegistryTableRequestHandler getXmlEntitySpecRegistryTable()
		{
			return xmlEntitySpecRegistryTableListener;
		}
		public XmlParserSelectRegistryTableRequestHandler getXmlParserSelectRegistryTable()
		{
			return xmlParserSelectRegistryTableListener;
		}
		public XmlRegistryTableRequestHandler getXmlRegistryTable()
		{
			return xmlRegistryTableListener;
		}

	/**
	 * Brings the agent up in a fixed order: it sets port, version and debug level, restarts the
	 * session and installs the community lists. It then attaches hdlr as the PDU listener and
	 * registers the trap service, the table handlers and the interpreted agent with hdlr, and
	 * finally sets the initialized flag. Failures in the early steps are reported and setup
	 * carries on.
	 */
	public void initBEA_WEBLOGIC_MIB()
	{
		// Initialize the SNMP stuff
		try
		{
			// The three settings share one try, so if setPort throws, the version and debug level
			// are left unset too; the printed message assumes the port is already taken.
			super.setPort(agentOptions.getPort());
			super.setSnmpVersion(agentOptions.getVersion());
			super.setDebugLevel(agentOptions.getDebugLevel());
		}
		catch(AgentRuntimeException e)
		{
			System.err.println("SNMP could not be initialized, SNMP port "+
					agentOptions.getPort()+ " may already be in use");
			e.printStackTrace();
		}
		try
		{
			// Opens the session with the settings just applied; any exception is logged at medium
			// debug level and ignored, on the view that a session is already open.
			super.restartSnmpAgent();
		}
		catch  (Exception rx)
		{
			//Proceed
			utils_2.debugPrintMedium("AgentRuntimeExcepion caught :Session Already opened");
		}
		// Server names come from ServerMap, and the arrays below are sized from
		// ServerMap.getServersNo(), so the enumeration must yield no more names than that count or
		// a write runs past the end of the arrays.
		Enumeration serverNames = ServerMap.getServerNames();

		String namePostfix;
		String serverName;
		// Read and write lists both start from the same configured community, so the two lists
		// come out identical.
		String readCommunity=new String(agentOptions.getCommunity());
		String writeCommunity=new String(agentOptions.getCommunity());
		String [] readCommunities=null;
		String [] writeCommunities=null;
		int i=0;
		// One slot per server plus one last slot for the bare community.
		readCommunities=new String[ ServerMap.getServersNo()+1];
		writeCommunities=new String[ServerMap.getServersNo()+1];

		// Each server gets its own community, the base name followed by "@" and the server name.
		// With community "public" and servers A and B, both lists become {"public@A", "public@B",
		// "public"}.
		while(serverNames.hasMoreElements())
		{
			serverName=(String)serverNames.nextElement();
			namePostfix="@"+serverName;
			readCommunities[i]=new String(readCommunity+namePostfix);
			writeCommunities[i]=new String(writeCommunity+namePostfix);
			// After the loop, i equals the number of server names seen, which is the index where
			// the bare community goes.
			i++;
		}
		// The bare community goes in the slot right after the last server entry, so it is also in
		// both lists.
		readCommunities[i]=new String(readCommunity);
		writeCommunities[i]=new String(writeCommunity);
		super.setWriteCommunities(writeCommunities);
		super.setReadCommunities(readCommunities);

		try
		{
			// Makes hdlr the receiver of incoming PDUs. By the JavaBeans convention,
			// TooManyListenersException means the source takes one listener and already has one;
			// here it is only logged, and setup continues with whatever listener is in place.
			super.addSnmpPduRequestListener(hdlr);
		}
		catch(TooManyListenersException e)
		{
			utils_2.debugPrintMedium("TooManyListenerException caught");
		}

		try
		{
			// Registers the trap service with hdlr; any failure is only logged.
			trapListener.addRegistrationListener(hdlr);
		}
		catch (Exception e3)
		{
			utils_2.debugPrintMedium("Exception caught");
		}

		// Table handlers are created after hdlr is attached to the agent, and the interpreted
		// agent is created after them.
		initSnmpExtensionNodes();

		initInterpretedAgent();

		// Setting the flag and calling notify() under the monitor wakes one thread waiting on this
		// object; isInitialized reads the flag under the same monitor, so it sees true as soon as
		// this block ends.
		synchronized(this)
		{
			initialized = true;
			notify();
		}
	}

	/**
	 * Loads the extra MIB modules named by userDefinedMib into an InterprettedAgent and registers
	 * that agent with hdlr, unless the name is "na".
	 */
	public void initInterpretedAgent()
	{
		if(!userDefinedMib.equals("na"))
		{
			InterprettedAgent intr = new InterprettedAgent();
			try
			{
				// If setMibModules throws, the trace is printed and the agent below is registered
				// with hdlr anyway.
				intr.setMibModules(userDefinedMib);
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			intr.addRegistrationListener(hdlr);
		}
	}

	/**
	 * Builds one SnmpProxy for each OtherAgent in agentList and registers it with hdlr. Each proxy
	 * points at this host's address, uses the other agent's port and is registered at its OID. No
	 * proxy is kept in a field; its registration with hdlr is the only reference left. The method
	 * does nothing when agentList is null or empty.
	 */
	private void initProxies()
	{
		if(agentList!=null)
		{
		Enumeration enum1 = agentList.elements();
		InetAddress inetAddress = null;
		// The local address is looked up only when at least one entry exists, and once for all of
		// them.
		if(enum1.hasMoreElements())
		{
			try
			{
				// getLocalHost throws UnknownHostException when the local host name cannot be
				// resolved to an address.
				inetAddress = InetAddress.getLocalHost();
			}
			catch(UnknownHostException une)
			{
				// The method logs through WlsSnmpAgent.log and returns, so no entry in agentList
				// gets a proxy.
				une.printStackTrace();
				WlsSnmpAgent.log(16 , "Agent will be unable to proxy for other agents specified ...");
				// without a local address no proxy can be set up
				return;
			}
		}
		while(enum1.hasMoreElements())
		{
			SnmpProxy proxy = new SnmpProxy();
			// Every proxy targets this host; the other agents differ only by port and OID.
			proxy.setAgentHost(inetAddress.getHostAddress());
			// Entries must be OtherAgent instances; anything else fails this cast.
			OtherAgent ota = (OtherAgent) enum1.nextElement();

			proxy.setAgentPortNumber(ota.getPort());
			proxy.setRegisteredOid(ota.getOID());
			// "na" means the entry has no community of its own, and the proxy keeps its default
			// community policy; any other value switches on the user-based policy with that
			// community.
			if(!ota.getCommunity().equals("na"))
			{
				proxy.setUserBasedCommunityPolicy(true);
				proxy.setCommunity(ota.getCommunity());
			}
			// A timeout of -1 keeps the proxy's default timeout; any other value, including 0, is
			// passed through.
			if(ota.getTimeout()!=-1)
				proxy.setAgentTimeOut(ota.getTimeout());
			proxy.addRegistrationListener(hdlr);
		}
		}
	}

	/**
	 * Creates each table or group handler with this agent as its argument and registers it with
	 * hdlr right away, one construction paired with one registration. A second call, as
	 * initSubAgent makes, replaces every field with a new handler and registers the new ones with
	 * the hdlr in place at that moment.
	 */
	public void initSnmpExtensionNodes()
	{
		// The experimental and trap-variables handlers are registered before any table.
		experimentalListener  = new ExperimentalRequestHandler(this);
		experimentalListener.addRegistrationListener(hdlr);
		trapVarsListener  = new TrapVarsRequestHandler(this);
		trapVarsListener.addRegistrationListener(hdlr);
		// Runtime tables come next, running through jMSDurableSubscriberRuntimeTableListener.
		applicationRuntimeTableListener  = new ApplicationRuntimeTableRequestHandler(this);
		applicationRuntimeTableListener.addRegistrationListener(hdlr);
		cacheMonitorRuntimeTableListener  = new CacheMonitorRuntimeTableRequestHandler(this);
		cacheMonitorRuntimeTableListener.addRegistrationListener(hdlr);
		clusterRuntimeTableListener  = new ClusterRuntimeTableRequestHandler(this);
		clusterRuntimeTableListener.addRegistrationListener(hdlr);
		deploymentRuntimeTableListener  = new DeploymentRuntimeTableRequestHandler(this);
		deploymentRuntimeTableListener.addRegistrationListener(hdlr);
		deploymentTaskRuntimeTableListener  = new DeploymentTaskRuntimeTableRequestHandler(this);
		deploymentTaskRuntimeTableListener.addRegistrationListener(hdlr);
		domainRuntimeTableListener  = new DomainRuntimeTableRequestHandler(this);
		domainRuntimeTableListener.addRegistrationListener(hdlr);
		ejbCacheMonitorRuntimeTableListener  = new EjbCacheMonitorRuntimeTableRequestHandler(this);
		ejbCacheMonitorRuntimeTableListener.addRegistrationListener(hdlr);
		ejbCacheRuntimeTableListener  = new EjbCacheRuntimeTableRequestHandler(this);
		ejbCacheRuntimeTableListener.addRegistrationListener(hdlr);
		ejbComponentRuntimeTableListener  = new EjbComponentRuntimeTableRequestHandler(this);
		ejbComponentRuntimeTableListener.addRegistrationListener(hdlr);
		ejbEntityHomeRuntimeTableListener  = new EjbEntityHomeRuntimeTableRequestHandler(this);
		ejbEntityHomeRuntimeTableListener.addRegistrationListener(hdlr);
		ejbLockingRuntimeTableListener  = new EjbLockingRuntimeTableRequestHandler(this);
		ejbLockingRuntimeTableListener.addRegistrationListener(hdlr);
		ejbMessageDrivenRuntimeTableListener  = new EjbMessageDrivenRuntimeTableRequestHandler(this);
		ejbMessageDrivenRuntimeTableListener.addRegistrationListener(hdlr);
		ejbPoolRuntimeTableListener  = new EjbPoolRuntimeTableRequestHandler(this);
		ejbPoolRuntimeTableListener.addRegistrationListener(hdlr);
		ejbStatelessHomeRuntimeTableListener  = new EjbStatelessHomeRuntimeTableRequestHandler(this);
		ejbStatelessHomeRuntimeTableListener.addRegistrationListener(hdlr);
		ejbTransactionRuntimeTableListener  = new EjbTransactionRuntimeTableRequestHandler(this);
		ejbTransactionRuntimeTableListener.addRegistrationListener(hdlr);
		entityCacheCumulativeRuntimeTableListener  = new EntityCacheCumulativeRuntimeTableRequestHandler(this);
		entityCacheCumulativeRuntimeTableListener.addRegistrationListener(hdlr);
		entityCacheCurrentStateRuntimeTableListener  = new EntityCacheCurrentStateRuntimeTableRequestHandler(this);
		entityCacheCurrentStateRuntimeTableListener.addRegistrationListener(hdlr);
		entityCacheRuntimeTableListener  = new EntityCacheRuntimeTableRequestHandler(this);
		entityCacheRuntimeTableListener.addRegistrationListener(hdlr);
		executeQueueRuntimeTableListener  = new ExecuteQueueRuntimeTableRequestHandler(this);
		executeQueueRuntimeTableListener.addRegistrationListener(hdlr);
		jdbcConnectionPoolRuntimeTableListener  = new JdbcConnectionPoolRuntimeTableRequestHandler(this);
		jdbcConnectionPoolRuntimeTableListener.addRegistrationListener(hdlr);
		jmsConnectionRuntimeTableListener  = new JmsConnectionRuntimeTableRequestHandler(this);
		jmsConnectionRuntimeTableListener.addRegistrationListener(hdlr);
		jmsConsumerRuntimeTableListener  = new JmsConsumerRuntimeTableRequestHandler(this);
		jmsConsumerRuntimeTableListener.addRegistrationListener(hdlr);
		jmsDestinationRuntimeTableListener  = new JmsDestinationRuntimeTableRequestHandler(this);
		jmsDestinationRuntimeTableListener.addRegistrationListener(hdlr);
		jmsProducerRuntimeTableListener  = new JmsProducerRuntimeTableRequestHandler(this);
		jmsProducerRuntimeTableListener.addRegistrationListener(hdlr);
		jmsRuntimeTableListener  = new JmsRuntimeTableRequestHandler(this);
		jmsRuntimeTableListener.addRegistrationListener(hdlr);
		jmsServerRuntimeTableListener  = new JmsServerRuntimeTableRequestHandler(this);
		jmsServerRuntimeTableListener.addRegistrationListener(hdlr);
		jmsSessionPoolRuntimeTableListener  = new JmsSessionPoolRuntimeTableRequestHandler(this);
		jmsSessionPoolRuntimeTableListener.addRegistrationListener(hdlr);
		jmsSessionRuntimeTableListener  = new JmsSessionRuntimeTableRequestHandler(this);
		jmsSessionRuntimeTableListener.addRegistrationListener(hdlr);
		joltConnectionPoolRuntimeTableListener  = new JoltConnectionPoolRuntimeTableRequestHandler(this);
		joltConnectionPoolRuntimeTableListener.addRegistrationListener(hdlr);
		joltConnectionRuntimeTableListener  = new JoltConnectionRuntimeTableRequestHandler(this);
		joltConnectionRuntimeTableListener.addRegistrationListener(hdlr);
		joltConnectionServiceRuntimeTableListener  = new JoltConnectionServiceRuntimeTableRequestHandler(this);
		joltConnectionServiceRuntimeTableListener.addRegistrationListener(hdlr);
		jtaRuntimeTableListener  = new JtaRuntimeTableRequestHandler(this);
		jtaRuntimeTableListener.addRegistrationListener(hdlr);
		jtaRecoveryRuntimeTableListener  = new JtaRecoveryRuntimeTableRequestHandler(this);
		jtaRecoveryRuntimeTableListener.addRegistrationListener(hdlr);
		jtaStatisticsRuntimeTableListener  = new JtaStatisticsRuntimeTableRequestHandler(this);
		jtaStatisticsRuntimeTableListener.addRegistrationListener(hdlr);
		jvmRuntimeTableListener  = new JvmRuntimeTableRequestHandler(this);
		jvmRuntimeTableListener.addRegistrationListener(hdlr);
		logBroadcasterRuntimeTableListener  = new LogBroadcasterRuntimeTableRequestHandler(this);
		logBroadcasterRuntimeTableListener.addRegistrationListener(hdlr);
		messageDrivenEJBRuntimeTableListener  = new MessageDrivenEJBRuntimeTableRequestHandler(this);
		messageDrivenEJBRuntimeTableListener.addRegistrationListener(hdlr);
		migrationTaskRuntimeTableListener  = new MigrationTaskRuntimeTableRequestHandler(this);
		migrationTaskRuntimeTableListener.addRegistrationListener(hdlr);
		serverRuntimeTableListener  = new ServerRuntimeTableRequestHandler(this);
		serverRuntimeTableListener.addRegistrationListener(hdlr);
		serverLifeCycleRuntimeTableListener  = new ServerLifeCycleRuntimeTableRequestHandler(this);
		serverLifeCycleRuntimeTableListener.addRegistrationListener(hdlr);
		serverSecurityRuntimeTableListener  = new ServerSecurityRuntimeTableRequestHandler(this);
		serverSecurityRuntimeTableListener.addRegistrationListener(hdlr);
		servletRuntimeTableListener  = new ServletRuntimeTableRequestHandler(this);
		servletRuntimeTableListener.addRegistrationListener(hdlr);
		servletSessionRuntimeTableListener  = new ServletSessionRuntimeTableRequestHandler(this);
		servletSessionRuntimeTableListener.addRegistrationListener(hdlr);
		taskRuntimeTableListener  = new TaskRuntimeTableRequestHandler(this);
		taskRuntimeTableListener.addRegistrationListener(hdlr);
		timeServiceRuntimeTableListener  = new TimeServiceRuntimeTableRequestHandler(this);
		timeServiceRuntimeTableListener.addRegistrationListener(hdlr);
		transactionNameRuntimeTableListener  = new TransactionNameRuntimeTableRequestHandler(this);
		transactionNameRuntimeTableListener.addRegistrationListener(hdlr);
		transactionResourceRuntimeTableListener  = new TransactionResourceRuntimeTableRequestHandler(this);
		transactionResourceRuntimeTableListener.addRegistrationListener(hdlr);
		webAppComponentRuntimeTableListener  = new WebAppComponentRuntimeTableRequestHandler(this);
		webAppComponentRuntimeTableListener.addRegistrationListener(hdlr);
		webServerRuntimeTableListener  = new WebServerRuntimeTableRequestHandler(this);
		webServerRuntimeTableListener.addRegistrationListener(hdlr);
		wlecConnectionPoolRuntimeTableListener  = new WlecConnectionPoolRuntimeTableRequestHandler(this);
		wlecConnectionPoolRuntimeTableListener.addRegistrationListener(hdlr);
		wlecConnectionRuntimeTableListener  = new WlecConnectionRuntimeTableRequestHandler(this);
		wlecConnectionRuntimeTableListener.addRegistrationListener(hdlr);
		wlecConnectionServiceRuntimeTableListener  = new WlecConnectionServiceRuntimeTableRequestHandler(this);
		wlecConnectionServiceRuntimeTableListener.addRegistrationListener(hdlr);
		xmlCacheCumulativeRuntimeTableListener  = new XmlCacheCumulativeRuntimeTableRequestHandler(this);
		xmlCacheCumulativeRuntimeTableListener.addRegistrationListener(hdlr);
		xmlCacheMonitorRuntimeTableListener  = new XmlCacheMonitorRuntimeTableRequestHandler(this);
		xmlCacheMonitorRuntimeTableListener.addRegistrationListener(hdlr);
		connectorConnectionRuntimeTableListener  = new ConnectorConnectionRuntimeTableRequestHandler(this);
		connectorConnectionRuntimeTableListener.addRegistrationListener(hdlr);
		connectorConnectionPoolRuntimeTableListener  = new ConnectorConnectionPoolRuntimeTableRequestHandler(this);
		connectorConnectionPoolRuntimeTableListener.addRegistrationListener(hdlr);
		connectorServiceRuntimeTableListener  = new ConnectorServiceRuntimeTableRequestHandler(this);
		connectorServiceRuntimeTableListener.addRegistrationListener(hdlr);
		ejbStatefulHomeRuntimeTableListener  = new EjbStatefulHomeRuntimeTableRequestHandler(this);
		ejbStatefulHomeRuntimeTableListener.addRegistrationListener(hdlr);
		jMSDurableSubscriberRuntimeTableListener  = new JMSDurableSubscriberRuntimeTableRequestHandler(this);
		jMSDurableSubscriberRuntimeTableListener.addRegistrationListener(hdlr);
		// From here on, the handlers are for the tables without Runtime in their names.
		applicationTableListener  = new ApplicationTableRequestHandler(this);
		applicationTableListener.addRegistrationListener(hdlr);
		clusterTableListener  = new ClusterTableRequestHandler(this);
		clusterTableListener.addRegistrationListener(hdlr);
		comTableListener  = new ComTableRequestHandler(this);
		comTableListener.addRegistrationListener(hdlr);
		connectorComponentTableListener  = new ConnectorComponentTableRequestHandler(this);
		connectorComponentTableListener.addRegistrationListener(hdlr);
		domainLogFilterTableListener  = new DomainLogFilterTableRequestHandler(this);
		domainLogFilterTableListener.addRegistrationListener(hdlr);
		domainTableListener  = new DomainTableRequestHandler(this);
		domainTableListener.addRegistrationListener(hdlr);
		ejbComponentTableListener  = new EjbComponentTableRequestHandler(this);
		ejbComponentTableListener.addRegistrationListener(hdlr);
		ejbContainerTableListener  = new EjbContainerTableRequestHandler(this);
		ejbContainerTableListener.addRegistrationListener(hdlr);
		executeQueueTableListener  = new ExecuteQueueTableRequestHandler(this);
		executeQueueTableListener.addRegistrationListener(hdlr);
		iiopTableListener  = new IiopTableRequestHandler(this);
		iiopTableListener.addRegistrationListener(hdlr);
		jdbcConnectionPoolTableListener  = new JdbcConnectionPoolTableRequestHandler(this);
		jdbcConnectionPoolTableListener.addRegistrationListener(hdlr);
		jdbcDataSourceTableListener  = new JdbcDataSourceTableRequestHandler(this);
		jdbcDataSourceTableListener.addRegistrationListener(hdlr);
		jdbcDataSourceFactoryTableListener  = new JdbcDataSourceFactoryTableRequestHandler(this);
		jdbcDataSourceFactoryTableListener.addRegistrationListener(hdlr);
		jdbcMultiPoolTableListener  = new JdbcMultiPoolTableRequestHandler(this);
		jdbcMultiPoolTableListener.addRegistrationListener(hdlr);
		jdbcTxDataSourceTableListener  = new JdbcTxDataSourceTableRequestHandler(this);
		jdbcTxDataSourceTableListener.addRegistrationListener(hdlr);
		jmsBridgeDestinationTableListener  = new JmsBridgeDestinationTableRequestHandler(this);
		jmsBridgeDestinationTableListener.addRegistrationListener(hdlr);
		jmsConnectionConsumerTableListener  = new JmsConnectionConsumerTableRequestHandler(this);
		jmsConnectionConsumerTableListener.addRegistrationListener(hdlr);
		jmsConnectionFactoryTableListener  = new JmsConnectionFactoryTableRequestHandler(this);
		jmsConnectionFactoryTableListener.addRegistrationListener(hdlr);
		jmsDestCommonTableListener  = new JmsDestCommonTableRequestHandler(this);
		jmsDestCommonTableListener.addRegistrationListener(hdlr);
		jmsDestinationTableListener  = new JmsDestinationTableRequestHandler(this);
		jmsDestinationTableListener.addRegistrationListener(hdlr);
		jmsDestinationKeyTableListener  = new JmsDestinationKeyTableRequestHandler(this);
		jmsDestinationKeyTableListener.addRegistrationListener(hdlr);
		jmsDistributedQueueTableListener  = new JmsDistributedQueueTableRequestHandler(this);
		jmsDistributedQueueTableListener.addRegistrationListener(hdlr);
		jmsFileStoreTableListener  = new JmsFileStoreTableRequestHandler(this);
		jmsFileStoreTableListener.addRegistrationListener(hdlr);
		jmsJDBCStoreTableListener  = new JmsJDBCStoreTableRequestHandler(this);
		jmsJDBCStoreTableListener.addRegistrationListener(hdlr);
		jmsQueueTableListener  = new JmsQueueTableRequestHandler(this);
		jmsQueueTableListener.addRegistrationListener(hdlr);
		jmsServerTableListener  = new JmsServerTableRequestHandler(this);
		jmsServerTableListener.addRegistrationListener(hdlr);
		jmsSessionPoolTableListener  = new JmsSessionPoolTableRequestHandler(this);
		jmsSessionPoolTableListener.addRegistrationListener(hdlr);
		jmsTopicTableListener  = new JmsTopicTableRequestHandler(this);
		jmsTopicTableListener.addRegistrationListener(hdlr);
		jmsVirtualDestinationTableListener  = new JmsVirtualDestinationTableRequestHandler(this);
		jmsVirtualDestinationTableListener.addRegistrationListener(hdlr);
		jtaTableListener  = new JtaTableRequestHandler(this);
		jtaTableListener.addRegistrationListener(hdlr);
		kernelTableListener  = new KernelTableRequestHandler(this);
		kernelTableListener.addRegistrationListener(hdlr);
		logTableListener  = new LogTableRequestHandler(this);
		logTableListener.addRegistrationListener(hdlr);
		networkChannelTableListener  = new NetworkChannelTableRequestHandler(this);
		networkChannelTableListener.addRegistrationListener(hdlr);
		networkAccessPointTableListener  = new NetworkAccessPointTableRequestHandler(this);
		networkAccessPointTableListener.addRegistrationListener(hdlr);
		nodeManagerTableListener  = new NodeManagerTableRequestHandler(this);
		nodeManagerTableListener.addRegistrationListener(hdlr);
		securityTableListener  = new SecurityTableRequestHandler(this);
		securityTableListener.addRegistrationListener(hdlr);
		serverTableListener  = new ServerTableRequestHandler(this);
		serverTableListener.addRegistrationListener(hdlr);
		serverStartTableListener  = new ServerStartTableRequestHandler(this);
		serverStartTableListener.addRegistrationListener(hdlr);
		startupClassTableListener  = new StartupClassTableRequestHandler(this);
		startupClassTableListener.addRegistrationListener(hdlr);
		webAppComponentTableListener  = new WebAppComponentTableRequestHandler(this);
		webAppComponentTableListener.addRegistrationListener(hdlr);
		webServerTableListener  = new WebServerTableRequestHandler(this);
		webServerTableListener.addRegistrationListener(hdlr);
		wlecConnectionPoolTableListener  = new WlecConnectionPoolTableRequestHandler(this);
		wlecConnectionPoolTableListener.addRegistrationListener(hdlr);
		bridgeDestinationTableListener  = new BridgeDestinationTableRequestHandler(this);
		bridgeDestinationTableListener.addRegistrationListener(hdlr);
		cachingRealmTableListener  = new CachingRealmTableRequestHandler(this);
		cachingRealmTableListener.addRegistrationListener(hdlr);
		messagingBridgeTableListener  = new MessagingBridgeTableRequestHandler(this);
		messagingBridgeTableListener.addRegistrationListener(hdlr);
		rdbmsRealmTableListener  = new RdbmsRealmTableRequestHandler(this);
		rdbmsRealmTableListener.addRegistrationListener(hdlr);
		virtualHostTableListener  = new VirtualHostTableRequestHandler(this);
		virtualHostTableListener.addRegistrationListener(hdlr);
		webDeploymentTableListener  = new WebDeploymentTableRequestHandler(this);
		webDeploymentTableListener.addRegistrationListener(hdlr);
		xmlEntityCacheTableListener  = new XmlEntityCacheTableRequestHandler(this);
		xmlEntityCacheTableListener.addRegistrationListener(hdlr);
		xmlEntitySpecRegistryTableListener  = new XmlEntitySpecRegistryTableRequestHandler(this);
		xmlEntitySpecRegistryTableListener.addRegistrationListener(hdlr);
		xmlParserSelectRegistryTableListener  = new XmlParserSelectRegistryTableRequestHandler(this);
		xmlParserSelectRegistryTableListener.addRegistrationListener(hdlr);
		xmlRegistryTableListener  = new XmlRegistryTableRequestHandler(this);
		xmlRegistryTableListener.addRegistrationListener(hdlr);
		wtctBridgeGlobalTableListener  = new WtctBridgeGlobalTableRequestHandler(this);
		wtctBridgeGlobalTableListener.addRegistrationListener(hdlr);
		wtcExportTableListener  = new WtcExportTableRequestHandler(this);
		wtcExportTableListener.addRegistrationListener(hdlr);
		wtcImportTableListener  = new WtcImportTableRequestHandler(this);
		wtcImportTableListener.addRegistrationListener(hdlr);
		wtcLocalTuxDomTableListener  = new WtcLocalTuxDomTableRequestHandler(this);
		wtcLocalTuxDomTableListener.addRegistrationListener(hdlr);
		wtcRemoteTuxDomTableListener  = new WtcRemoteTuxDomTableRequestHandler(this);
		wtcRemoteTuxDomTableListener.addRegistrationListener(hdlr);
		wtctBridgeRedirectTableListener  = new WtctBridgeRedirectTableRequestHandler(this);
		wtctBridgeRedirectTableListener.addRegistrationListener(hdlr);
	}
	/**
	 * Rebuilds the request path without the rest of initBEA_WEBLOGIC_MIB. It creates a new hdlr
	 * and trap service, adds that hdlr as the agent's PDU listener, registers the trap service
	 * with it and recreates every table handler against it. Port, version, communities, proxies,
	 * the interpreted agent and the initialized flag are left as they are, and proxies or an
	 * interpreted agent registered earlier remain tied to the previous hdlr.
	 */
	public void initSubAgent()
	{
		// Replaced before anything registers, so every handler created below binds to this new
		// instance.
		hdlr=new PduRequestHandler();

		// A caller that already holds the old service from getTrapService keeps the old one, while
		// the sendwls methods use this new one.
		trapListener=new SnmpTrapService();

		try
		{
		// Same rule as in initBEA_WEBLOGIC_MIB: TooManyListenersException is only logged, and the
		// method goes on.
		super.addSnmpPduRequestListener(hdlr);
		}
		catch(TooManyListenersException e)
		{
			utils_2.debugPrintMedium("TooManyListenerException caught");
		}

		try
		{
		// Registers with the new hdlr, not the one set up by initBEA_WEBLOGIC_MIB.
		trapListener.addRegistrationListener(hdlr);
		}
		catch (Exception e3)
		{
		utils_2.debugPrintMedium("Exception caught");
		}
		initSnmpExtensionNodes();
	}

	/**
	 * Reads the flag under the same monitor that initBEA_WEBLOGIC_MIB uses to set it, so a thread
	 * polling this method sees the write.
	 */
	synchronized protected boolean isInitialized() {return initialized;}

	/**
	 * Starts the agent from the command line; the args constructor parses the options and does all
	 * setup on its own thread, so main returns right away.
	 */
	public static void main (String [] args)
	{
		BEA_WEBLOGIC_MIB BEA_WEBLOGIC_MIB_agent = new BEA_WEBLOGIC_MIB(args);
	}

	/**
	 * Body of the thread started by the args constructor.
	 */
	public void run()
	{
	// Same two steps as the options constructor, in the same order, so proxies register with hdlr
	// before initBEA_WEBLOGIC_MIB attaches it.
	initProxies();
	initBEA_WEBLOGIC_MIB();

	}
	/**
	 * Sends one trap carrying the single varbind vbs, with specific code 80; the other sendwls
	 * methods differ only in that code. agentListener must be set first, because its uptime is
	 * read for the time stamp, and the send is skipped only when trapListener is null.
	 */
	public void sendwlsAttributeChange(SnmpVarBind vbs) {
		// The event takes a Vector of varbinds, so the single binding is wrapped in one.
		Vector vecVbs = new Vector() ;
		vecVbs.addElement(vbs) ;

		// Arguments, in order: event source, varbinds, a fixed 1, the enterprise OID string and
		// this method's specific code.
		TrapRequestEvent ev=new TrapRequestEvent(this, vecVbs, 1, ".1.3.6.1.4.1.140.625",80) ;

		// TrapUtil converts the uptime into the time-ticks form the event expects; a null
		// agentListener fails here, before the null check on trapListener is reached.
		ev.setTimeTicks(TrapUtil.convertTimeToRFC1213(agentListener.getUpTime()));

		// Carries the flag cached from agentListener into the event.
		ev.setSubAgent(windowsSubAgent);

		if (trapListener != null) {
			trapListener.sendTrap(ev) ;
		}
	}


	/**
	 * Same steps as sendwlsAttributeChange, with specific code 60.
	 */
	public void sendwlsLogNotification(SnmpVarBind vbs) {
		Vector vecVbs = new Vector() ;
		vecVbs.addElement(vbs) ;

		TrapRequestEvent ev=new TrapRequestEvent(this, vecVbs, 1, ".1.3.6.1.4.1.140.625",60) ;

		ev.setTimeTicks(TrapUtil.convertTimeToRFC1213(agentListener.getUpTime()));

		ev.setSubAgent(windowsSubAgent);

		if (trapListener != null) {
			trapListener.sendTrap(ev) ;
		}
	}


	/**
	 * Same steps as sendwlsAttributeChange, with specific code 75.
	 */
	public void sendwlsMonitorNotification(SnmpVarBind vbs) {
		Vector vecVbs = new Vector() ;
		vecVbs.addElement(vbs) ;

		TrapRequestEvent ev=new TrapRequestEvent(this, vecVbs, 1, ".1.3.6.1.4.1.140.625",75) ;

		ev.setTimeTicks(TrapUtil.convertTimeToRFC1213(agentListener.getUpTime()));

		ev.setSubAgent(windowsSubAgent);

		if (trapListener != null) {
			trapListener.sendTrap(ev) ;
		}
	}


	/**
	 * Same steps as sendwlsAttributeChange, with specific code 70.
	 */
	public void sendwlsServerShutDown(SnmpVarBind vbs) {
		Vector vecVbs = new Vector() ;
		vecVbs.addElement(vbs) ;

		TrapRequestEvent ev=new TrapRequestEvent(this, vecVbs, 1, ".1.3.6.1.4.1.140.625",70) ;

		ev.setTimeTicks(TrapUtil.convertTimeToRFC1213(agentListener.getUpTime()));

		ev.setSubAgent(windowsSubAgent);

		if (trapListener != null) {
			trapListener.sendTrap(ev) ;
		}
	}


	/**
	 * Same steps as sendwlsAttributeChange, with specific code 65.
	 */
	public void sendwlsServerStart(SnmpVarBind vbs) {
		Vector vecVbs = new Vector() ;
		vecVbs.addElement(vbs) ;

		TrapRequestEvent ev=new TrapRequestEvent(this, vecVbs, 1, ".1.3.6.1.4.1.140.625",65) ;

		ev.setTimeTicks(TrapUtil.convertTimeToRFC1213(agentListener.getUpTime()));

		ev.setSubAgent(windowsSubAgent);

		if (trapListener != null) {
			trapListener.sendTrap(ev) ;
		}
	}

	/**
	 * Must be called before any sendwls method. The windowsSubAgent flag is read from the listener
	 * only here, so a later change on the listener side is not seen until this is called again. A
	 * null argument sets agentListener to null and then fails on getWindowsSubAgent.
	 */
	public void setPropertyRegistrationListener(PropertyRegistrationListener propertyRegistrationListener) {
		this.agentListener = propertyRegistrationListener;
		this.windowsSubAgent = agentListener.getWindowsSubAgent();
	}
	public void setSubAgent(boolean subAgentVar) {
		this.subAgent = subAgentVar;
	}

}
