/*
 * Declares a named configuration bean holding an array of EJBCMFieldMBean entries, each property
 * with a getter and setter.
 */
package weblogic.management.configuration.application;

import weblogic.management.configuration.ConfigurationMBean;

public interface EJBFieldGroupMBean extends ConfigurationMBean {
	String getName();
	EJBCMFieldMBean[] getFields(); 

	void setName(String name);
	void setFields(EJBCMFieldMBean[] cmpFields);
}
