package weblogic.management;

import javax.management.DynamicMBean;
import javax.management.InvalidAttributeValueException;
import javax.management.MBeanRegistration;
import javax.management.NotificationBroadcaster;

import weblogic.management.configuration.ConfigurationException;

/**
 * What every server MBean, configuration or runtime, offers: its name, type, object name and
 * parent, besides the dynamic MBean interface through which the MBean server reaches it.
 */
public interface WebLogicMBean extends DynamicMBean, NotificationBroadcaster, MBeanRegistration {

  String getName();

  void setName(String name) throws InvalidAttributeValueException, ManagementException;

  String getType();

  WebLogicObjectName getObjectName();

  /**
   * The MBean that contains this one; config.xml gives it by nesting the elements.
   * @non-configurable
   */
  WebLogicMBean getParent();

  void setParent(WebLogicMBean parent) throws ConfigurationException;

  boolean isRegistered();

  boolean isCachingDisabled();
}
