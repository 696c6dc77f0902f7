/*
 * A configuration bean that identifies a method by bean name, interface, method name, parameter
 * array and signature string, plus a free-text description. Every property has a getter and a
 * setter.
 */
package weblogic.management.configuration.application;

import weblogic.management.configuration.ConfigurationMBean;

public interface EJBMethodDescriptorMBean extends ConfigurationMBean {
	String getDescription();
	String getEjbName();
	String getMethodIntf();
	String getMethodName();
	String[] getMethodParams();
	String getMethodSignature();

	void setDescription(String s);
	void setEjbName(String s);
	void setMethodIntf(String s);
	void setMethodName(String name);
	void setMethodParams(String[] params);
	void setMethodSignature(String s);
}
