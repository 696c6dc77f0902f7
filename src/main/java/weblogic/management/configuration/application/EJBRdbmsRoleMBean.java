/*
 * A configuration bean for a named role with a group name and an array of EJBRdbmsColumnMapMBean
 * key-to-foreign-key column pairs.
 */
package weblogic.management.configuration.application;

import weblogic.management.configuration.ConfigurationMBean;

public interface EJBRdbmsRoleMBean extends ConfigurationMBean {
	String getName();
	String getGroupName();
	EJBRdbmsColumnMapMBean[] getColumnMaps();

	void setName(String name);
	void setGroupName(String group);
	void setColumnMaps(EJBRdbmsColumnMapMBean[] columnMaps);
}
