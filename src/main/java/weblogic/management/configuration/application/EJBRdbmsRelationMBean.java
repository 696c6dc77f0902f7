package weblogic.management.configuration.application;

import weblogic.management.configuration.ConfigurationMBean;

/**
 * A configuration bean for a named relation linking two EJBRdbmsRoleMBean ends, from and to, plus
 * a table name. Each property has a getter and a setter.
 */
public interface EJBRdbmsRelationMBean extends ConfigurationMBean {
	String getName();
	EJBRdbmsRoleMBean getRoleFrom();
	EJBRdbmsRoleMBean getRoleTo();
	String getTableName(); 

	void setName(String name);
	void setRoleFrom(EJBRdbmsRoleMBean roleFrom);
	void setRoleTo(EJBRdbmsRoleMBean roleTo);
	void setTableName(String tableName);
}
