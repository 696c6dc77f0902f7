package weblogic.management.configuration;

import javax.management.InvalidAttributeValueException;

/**
 * Configuration attributes for an exported resource.
 */

public interface WTCExportMBean
  extends weblogic.management.configuration.ConfigurationMBean
{
  /**
   * Get EJBName.
   */

  String getEJBName();

  /**
   * Get LocalAccessPoint.
   */

  String getLocalAccessPoint();

  /**
   * Get RemoteName.
   */

  String getRemoteName();

  /**
   * Get ResourceName.
   */

  String getResourceName();

  /**
   * Set EJBName.
   * <p />
   * @param name The new EJBName value
   */

  void setEJBName(
    String name)
    throws InvalidAttributeValueException;

  /**
   * Set LocalAccessPoint.
   * <p />
   * @param name The new LocalAccessPoint value
   */

  void setLocalAccessPoint(
    String name)
    throws InvalidAttributeValueException;

  /**
   * Set RemoteName.
   * <p />
   * @param name The new RemoteName value
   */

  void setRemoteName(
    String name)
    throws InvalidAttributeValueException;

  /**
   * Set ResourceName.
   * <p />
   * @param name The new ResourceName value
   */

  void setResourceName(
    String name)
    throws InvalidAttributeValueException;
}
