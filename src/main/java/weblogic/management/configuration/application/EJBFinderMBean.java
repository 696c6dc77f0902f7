/*
 * A configuration bean describing a named finder: its query text, its parameter strings, a group
 * name and a find-for-update flag, each with paired accessors.
 */
package weblogic.management.configuration.application;

import weblogic.management.configuration.ConfigurationMBean;

public interface EJBFinderMBean extends ConfigurationMBean {
	String getName();
	String getQuery();
	String[] getParams();
	String getGroupName();
	boolean isFindForUpdate();

	void setName(String s);
	void setQuery(String s);
	void setParams(String[] params);
	void setGroupName(String s);
	void setFindForUpdate(boolean flag);
}
