package weblogic.management.configuration.application;

import weblogic.management.configuration.ConfigurationMBean;

/**
 * One field of an entity bean; isCMP tells which kind.
 */
public interface EJBCMFieldMBean extends ConfigurationMBean {
	String getFieldName();
	
	/**
	 * Establishes if this a cmp field or cmr field
	 */
	boolean isCMP(); 

	void setFieldName(String field);
	void setCMP(boolean flag);
}
