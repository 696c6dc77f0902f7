package weblogic.management.descriptors;

import java.beans.PropertyChangeListener;

import weblogic.management.ManagementException;
import weblogic.management.WebLogicMBean;

/**
 * One element of a deployment descriptor, held as an MBean: it writes itself back as XML, joins
 * the MBean server under its parent element, and tells listeners of changes to its values.
 * Descriptor elements are kept in their archives' descriptors, not in config.xml.
 * @nonPersistent
 */
public interface XMLElementMBean extends WebLogicMBean {
  String toXML(int indent);

  String getName();

  void setName(String name);

  void setParent(WebLogicMBean parent);

  void register() throws ManagementException;

  void unregister() throws ManagementException;

  void addPropertyChangeListener(PropertyChangeListener listener);

  void removePropertyChangeListener(PropertyChangeListener listener);
}
