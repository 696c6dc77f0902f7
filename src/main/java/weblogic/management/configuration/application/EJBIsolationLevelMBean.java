/*
 * A configuration bean tying one isolation-level string to an array of EJBMethodDescriptorMBean
 * entries, through matching getters and setters.
 */
package weblogic.management.configuration.application;

import weblogic.management.configuration.ConfigurationMBean;

public interface EJBIsolationLevelMBean extends ConfigurationMBean {
	String getIsolationLevel();
	EJBMethodDescriptorMBean[] getMethodDescriptors();

	void setIsolationLevel(String s);
	void setMethodDescriptors(EJBMethodDescriptorMBean[] methodDescriptors);
}
