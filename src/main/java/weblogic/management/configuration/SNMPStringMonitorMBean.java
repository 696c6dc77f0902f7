package weblogic.management.configuration;

import javax.management.InvalidAttributeValueException;

/**
 * String monitor settings. notifyMatch and notifyDiffer are separate flags, so both, one or
 * neither may be set at the same time.
 */
public interface SNMPStringMonitorMBean
  extends SNMPJMXMonitorMBean
{
  /**
   * Serialization id constant. setNotifyDiffer and setNotifyMatch declare no checked exceptions,
   * while setStringToCompare may throw InvalidAttributeValueException or ConfigurationException.
   */
  public static final long CACHING_STUB_SVUID =  672348386641074274L;

  /**
   * Get the string to use when comparing attributes of the string's monitored
   * by this string monitor
   */
  public java.lang.String getStringToCompare();

  /**
   * Indicates if this SNMPStringMonitor should send trap notifications to the
   * monitored SNMP client when the monitored attributes are not the same as the
   * String to compare.
   */
  public boolean isNotifyDiffer();

  /**
   * Indicates if this SNMPStringMonitor should send trap notifications to the
   * monitored SNMP client when the monitored attributes are the same as the String
   * to compare.
   */
  public boolean isNotifyMatch();

  /**
   * Indicates if this SNMPStringMonitor should send trap notifications to the
   * monitored SNMP client when the monitored attributes are not the same as the
   * String to compare.
   */
  public void setNotifyDiffer(boolean notifyDiffer);

  /**
   * Indicates if this SNMPStringMonitor should send trap notifications to the
   * monitored SNMP client when the monitored attributes are the same as the String
   * to compare.
   */
  public void setNotifyMatch(boolean notifyMatch);

  /**
   * Set the string used when comparing the string's monitored by this string monitor
   */
  public void setStringToCompare(java.lang.String stringToCompare) throws InvalidAttributeValueException,ConfigurationException;

}
