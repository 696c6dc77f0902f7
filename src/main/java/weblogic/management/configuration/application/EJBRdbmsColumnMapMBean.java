/*
 * A configuration bean pairing a key column name with a foreign key column name, both readable and
 * writable.
 */
package weblogic.management.configuration.application;

import weblogic.management.configuration.ConfigurationMBean;

public interface EJBRdbmsColumnMapMBean extends ConfigurationMBean {
	String getKeyColumn();
	String getForeignKeyColumn();

	void setKeyColumn(String s);
	void setForeignKeyColumn(String s);
}
