package weblogic.management.configuration;

import javax.management.InvalidAttributeValueException;

import weblogic.management.DistributedManagementException;

/**
 * <code>DomainLogFilterMBean</code> is part of the logging infrastructure for WebLogic Server.
 *
 */
public interface DomainLogFilterMBean extends ConfigurationMBean {

  /**
   * The serial version UID of the matching caching stub.
   */	
  long CACHING_STUB_SVUID = -2550435810183014303L;


  /* Severity Constants */
  /**
   * The most verbose severity level. The <code>INFO</code> severity level is
   * the most verbose severity level, which generally indicates a log
   * message that is related to the routine operation of the server.
   */
  static final int INFO           = 0x0040;

  /**
   * The second most verbose severity level. The <code>WARNING</code>
   * severity level is the second most verbose severity, which generally
   * indicates an abnormal or unexpected event that was recovered from.
   */
  static final int WARNING        = 0x0020;

  /**
   * An event occurred that prevents the successful completion of an action
   * associated with a log message. The requested action has
   * failed, but servicing other actions will continue.
   */
  static final int ERROR          = 0x0010;

  /**
   * An event occurred and notice logs are broadcast publicly from a
   * server.
   */
  static final int NOTICE         = 0x0008;

  /**
   * A critical service failure has occurred. Critical severity level logs
   * indicate that a serious problem has occurred in the server or system
   * that you will need to recover.
   */
  static final int CRITICAL       = 0x0004;

  /**
   * A data corruption or other similar issue has occurred and emergency
   * personnel should be notified immediately.
   */
  static final int ALERT          = 0x0002;

  /**
   * A server shutdown or other unrecoverable failure has occurred, such as
   * an automatic service restart or system crash.
   */
  static final int EMERGENCY      = 0x0001;

  /**
   * Returns the log level used for the message filter.
   * 
   * @return the log level.
   */
  int getSeverityLevel();
 
  /**
   * Returns the log message subsystems to be accepted by the message filter.
   * 
   * @return the log message subsystems.
   */
  String[] getSubsystemNames();

  /**
   * Returns the user Ids whose base log messages or log messages with the
   * user Id included in the message text to be accepted by the message 
   * filter.
   * 
   * @return the user Ids.
   */
  String[] getUserIds();
  
  /**
   * Sets the log level used for the message filter.
   * @param severityLevel The severity log level.
   * 
   * @throws InvalidAttributeValueException Thrown if the value of the 
   * attribute specified in the <code>severityLevel</code> parameter is 
   * invalid for this attribute.
   * 
   * @throws DistributedManagementException Thrown for general distributed
   * exceptions.
   */
  void setSeverityLevel(int severityLevel) 
    throws InvalidAttributeValueException, DistributedManagementException;
  
  /**
   * Sets the log message subsystems to be accepted by the message filter.
   * 
   * @param subsystemNames The subsystem names.
   * 
   * @throws InvalidAttributeValueException Thrown if the value of the 
   * attribute specified in the <code>subsystemNames</code> parameter is 
   * invalid for this attribute.
   * 
   * @throws DistributedManagementException Thrown for general distributed
   * exceptions.
   */
  void setSubsystemNames(String[] subsystemNames) 
    throws InvalidAttributeValueException, DistributedManagementException;
  
  /**
   * Sets the user Ids whose base log messages or log messages with the
   * user Id included in the message text to be accepted by the message 
   * filter.
   * 
   * @param userIds The user Ids.
   * 
   * @throws InvalidAttributeValueException Thrown if the value of the 
   * attribute specified in the <code>userIds</code> parameter is 
   * invalid for this attribute.
   * 
   * @throws DistributedManagementException Thrown for general distributed
   * exceptions.
   */
  void setUserIds(String[] userIds) 
    throws InvalidAttributeValueException, DistributedManagementException;
     
}
