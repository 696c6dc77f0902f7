/*
 * A configuration bean for a named table mapping: data source, schema and table names, primary key
 * field names, and arrays of EJBFieldMapMBean and EJBFieldGroupMBean entries. Array properties
 * have only whole-array setters, so callers replace the full array rather than editing single
 * elements.
 */
package weblogic.management.configuration.application;

import weblogic.management.configuration.ConfigurationMBean;

public interface EJBRdbmsDependentMBean extends ConfigurationMBean {
	String getName();
	String getDataSourceName();
	String getSchemaName();
	String getTableName();
	String[] getPrimaryKeyFields();
	EJBFieldMapMBean[] getFieldMaps();
	EJBFieldGroupMBean[] getFieldGroups();

	void setName(String s);
	void setDataSourceName(String ds);
	void setSchemaName(String schema);
	void setTableName(String table);
	void setPrimaryKeyFields(String[] primaryKeyFields);
	void setFieldMaps(EJBFieldMapMBean[] fieldMaps);
	void setFieldGroups(EJBFieldGroupMBean[] fieldGroups);
}
