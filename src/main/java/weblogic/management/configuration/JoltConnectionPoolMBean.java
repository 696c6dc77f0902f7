package weblogic.management.configuration;

import javax.management.InvalidAttributeValueException;

/**
 * Configuration MBean JoltConnectionPool: a pool of connections to Jolt servers, deployed on its
 * targets.
 */
public interface JoltConnectionPoolMBean extends DeploymentMBean
{
  /**
   * The addresses of the Jolt servers the pool connects to, each //host:port.
   */
  String[] getPrimaryAddresses();

  void setPrimaryAddresses(String[] addresses) throws InvalidAttributeValueException;

  /**
   * The addresses tried when no primary address answers.
   */
  String[] getFailoverAddresses();

  void setFailoverAddresses(String[] addresses) throws InvalidAttributeValueException;

  /**
   * The connections opened when the pool starts.
   */
  int getMinimumPoolSize();

  void setMinimumPoolSize(int size) throws InvalidAttributeValueException;

  /**
   * The most connections the pool holds.
   */
  int getMaximumPoolSize();

  void setMaximumPoolSize(int size) throws InvalidAttributeValueException;

  /**
   * The user the pool signs in as.
   */
  String getUserName();

  void setUserName(String userName) throws InvalidAttributeValueException;

  /**
   * The role of that user.
   */
  String getUserRole();

  void setUserRole(String userRole) throws InvalidAttributeValueException;

  /**
   * Whether the caller's identity is passed on to the Jolt server.
   */
  boolean isSecurityContextEnabled();

  void setSecurityContextEnabled(boolean enabled);

  /**
   * Seconds to wait for a Jolt server's answer.
   */
  int getRecvTimeout();

  void setRecvTimeout(int seconds) throws InvalidAttributeValueException;
}
