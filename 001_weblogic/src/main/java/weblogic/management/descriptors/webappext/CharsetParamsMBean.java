/*
 * Read-only descriptor element bean grouping charset mappings and input charset descriptors as
 * arrays.
 */
package weblogic.management.descriptors.webappext;

import weblogic.management.descriptors.XMLElementMBean;

public interface CharsetParamsMBean extends XMLElementMBean {
  CharsetMappingMBean[] getCharsetMappings();

  InputCharsetDescriptorMBean[] getInputCharsets();
}
