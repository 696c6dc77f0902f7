/*
 * The base configuration bean extended by the entity, session and message-driven variants in this
 * package. It holds a JNDI name, a description, a version string, call-by-reference and
 * finders-load-bean flags, and a transaction timeout in seconds.
 */
package weblogic.management.configuration.application;

import weblogic.management.configuration.ConfigurationMBean;

public interface EJBWebLogicMBean extends ConfigurationMBean {
	String getJNDIName();
	String getWLDescription();
	String getWeblogicVersion();
	boolean isUseCallByReference();
	boolean isFindersLoadBean();
	int getTransactionTimeoutSeconds();

	void setJNDIName(String name);
	void setWLDescription(String s);
	void setWeblogicVersion(String s);
	void setUseCallByReference(boolean flag);
	void setFindersLoadBean(boolean flag);
	void setTransactionTimeoutSeconds(int n);
}
