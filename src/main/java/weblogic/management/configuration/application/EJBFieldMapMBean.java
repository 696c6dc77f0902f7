/*
 * A configuration bean pairing one field string with one column string, both readable and
 * writable.
 */
package weblogic.management.configuration.application;

import weblogic.management.configuration.ConfigurationMBean;

public interface EJBFieldMapMBean extends ConfigurationMBean {
	String getField();
	String getColumn();

	void setField(String s);
	void setColumn(String s);
}
