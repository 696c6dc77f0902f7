package weblogic.management.configuration;

import java.util.Properties;
import javax.management.InvalidAttributeValueException;
import weblogic.management.runtime.JDBCConnectionPoolRuntimeMBean;

/**
 * Configuration MBean JDBCConnectionPool: its attributes and operations, as its caching stub serves them.
 */
public interface JDBCConnectionPoolMBean extends DeploymentMBean
{
  /** Equals the serialVersionUID of JDBCConnectionPoolMBean_CachingStub. */
  long CACHING_STUB_SVUID = 54849689395897523L;

  String getACLName();
  /**
   * The connections a pool that needs more makes at a time.
   * @default 1
   */
  int getCapacityIncrement();
  int getCountOfRefreshFailuresTillDisable();
  int getCountOfTestFailuresTillFlush();
  String getDriverName();
  boolean getEnableResourceHealthMonitoring();
  int getInitialCapacity();
  JDBCConnectionPoolRuntimeMBean getJDBCConnectionPoolRuntime();
  int getJDBCXADebugLevel();
  boolean getKeepLogicalConnOpenOnRelease();
  boolean getKeepXAConnTillTxComplete();
  int getLoginDelaySeconds();
  /**
   * The most connections the pool holds.
   * @default 1
   */
  int getMaxCapacity();
  boolean getNeedTxCtxOnClose();
  boolean getNewXAConnForCommit();
  String getPassword();
  int getPrepStmtCacheProfilingThreshold();
  int getPreparedStatementCacheSize();
  Properties getProperties();
  boolean getRecoverOnlyOnce();
  int getRefreshMinutes();
  int getShrinkPeriodMinutes();
  int getSqlStmtMaxParamLength();
  boolean getSupportsLocalTransaction();
  boolean getTestConnectionsOnRelease();
  boolean getTestConnectionsOnReserve();
  String getTestTableName();
  String getURL();
  boolean getXAEndOnlyOnce();
  String getXAPassword();
  int getXAPreparedStatementCacheSize();
  boolean getXASetTransactionTimeout();
  int getXATransactionTimeout();
  boolean isConnLeakProfilingEnabled();
  boolean isPrepStmtCacheProfilingEnabled();
  boolean isShrinkingEnabled();
  boolean isSqlStmtParamLoggingEnabled();
  boolean isSqlStmtProfilingEnabled();
  void setACLName(String aclName) throws InvalidAttributeValueException;
  void setCapacityIncrement(int capacityIncrement) throws InvalidAttributeValueException;
  void setConnLeakProfilingEnabled(boolean connLeakProfilingEnabled) throws InvalidAttributeValueException;
  void setCountOfRefreshFailuresTillDisable(int countOfRefreshFailuresTillDisable);
  void setCountOfTestFailuresTillFlush(int countOfTestFailuresTillFlush);
  void setDriverName(String driverName) throws InvalidAttributeValueException;
  void setEnableResourceHealthMonitoring(boolean enableResourceHealthMonitoring) throws InvalidAttributeValueException;
  void setInitialCapacity(int initialCapacity) throws InvalidAttributeValueException;
  void setJDBCConnectionPoolRuntime(JDBCConnectionPoolRuntimeMBean jdbcConnectionPoolRuntime) throws InvalidAttributeValueException;
  void setJDBCXADebugLevel(int jdbcxaDebugLevel) throws InvalidAttributeValueException;
  void setKeepLogicalConnOpenOnRelease(boolean keepLogicalConnOpenOnRelease) throws InvalidAttributeValueException;
  void setKeepXAConnTillTxComplete(boolean keepXAConnTillTxComplete) throws InvalidAttributeValueException;
  void setLoginDelaySeconds(int loginDelaySeconds) throws InvalidAttributeValueException;
  void setMaxCapacity(int maxCapacity) throws InvalidAttributeValueException;
  void setNeedTxCtxOnClose(boolean needTxCtxOnClose) throws InvalidAttributeValueException;
  void setNewXAConnForCommit(boolean newXAConnForCommit) throws InvalidAttributeValueException;
  void setPassword(String password) throws InvalidAttributeValueException;
  void setPrepStmtCacheProfilingEnabled(boolean prepStmtCacheProfilingEnabled) throws InvalidAttributeValueException;
  void setPrepStmtCacheProfilingThreshold(int prepStmtCacheProfilingThreshold) throws InvalidAttributeValueException;
  void setPreparedStatementCacheSize(int preparedStatementCacheSize);
  void setProperties(Properties properties) throws InvalidAttributeValueException;
  void setRecoverOnlyOnce(boolean recoverOnlyOnce) throws InvalidAttributeValueException;
  void setRefreshMinutes(int refreshMinutes) throws InvalidAttributeValueException;
  void setShrinkPeriodMinutes(int shrinkPeriodMinutes) throws InvalidAttributeValueException;
  void setShrinkingEnabled(boolean shrinkingEnabled) throws InvalidAttributeValueException;
  void setSqlStmtMaxParamLength(int sqlStmtMaxParamLength) throws InvalidAttributeValueException;
  void setSqlStmtParamLoggingEnabled(boolean sqlStmtParamLoggingEnabled) throws InvalidAttributeValueException;
  void setSqlStmtProfilingEnabled(boolean sqlStmtProfilingEnabled) throws InvalidAttributeValueException;
  void setSupportsLocalTransaction(boolean supportsLocalTransaction) throws InvalidAttributeValueException;
  void setTestConnectionsOnRelease(boolean testConnectionsOnRelease) throws InvalidAttributeValueException;
  void setTestConnectionsOnReserve(boolean testConnectionsOnReserve) throws InvalidAttributeValueException;
  void setTestTableName(String testTableName) throws InvalidAttributeValueException;
  void setURL(String url) throws InvalidAttributeValueException;
  void setXAEndOnlyOnce(boolean xaEndOnlyOnce) throws InvalidAttributeValueException;
  void setXAPassword(String xaPassword) throws InvalidAttributeValueException;
  void setXAPreparedStatementCacheSize(int xaPreparedStatementCacheSize) throws InvalidAttributeValueException;
  void setXASetTransactionTimeout(boolean xaSetTransactionTimeout) throws InvalidAttributeValueException;
  void setXATransactionTimeout(int xaTransactionTimeout) throws InvalidAttributeValueException;
}
