/*
 * A configuration bean for a named table mapping that gathers this package's other types: finders,
 * field maps, field groups, dependents and relations, each held as an array with a matching
 * setter.
 */
package weblogic.management.configuration.application;

import weblogic.management.configuration.ConfigurationMBean;

public interface EJBRdbmsMBean extends ConfigurationMBean {
	String getName();
	String getDataSourceName();
	String getTableName();
	EJBFinderMBean[] getFinders();
	EJBFieldMapMBean[] getFieldMap();
	EJBFieldGroupMBean[] getFieldGroups();
	EJBRdbmsDependentMBean[] getDependents();
	EJBRdbmsRelationMBean[] getRelations();
	/**
	 * The beans property holds more instances of this same type, so the configuration can nest
	 * into a tree.
	 */
	EJBRdbmsMBean[] getBeans();

	void setName(String name);
	void setDataSourceName(String ds);
	void setTableName(String table);
	void setFinders(EJBFinderMBean[] finders);
	void setFieldMap(EJBFieldMapMBean[] fieldMapList);
	void setFieldGroups(EJBFieldGroupMBean[] fieldGroups);
	void setDependents(EJBRdbmsDependentMBean[] dependents);
	void setRelations(EJBRdbmsRelationMBean[] relations);
	void setBeans(EJBRdbmsMBean[] beans);
}
