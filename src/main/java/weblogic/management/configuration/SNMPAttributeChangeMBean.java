/*
 * Declares three String attributes as getter and setter pairs on top of SNMPTrapSourceMBean, and
 * each setter may reject a value with InvalidAttributeValueException or ConfigurationException.
 */
package weblogic.management.configuration;

import javax.management.InvalidAttributeValueException;

public abstract interface SNMPAttributeChangeMBean extends SNMPTrapSourceMBean{

	public static final long CACHING_STUB_SVUID = 6212806665840734493L;

	public String getAttributeMBeanType();

	public void setAttributeMBeanType(String type)
			throws InvalidAttributeValueException, ConfigurationException;

	public String getAttributeMBeanName();

	public void setAttributeMBeanName(String name)
			throws InvalidAttributeValueException, ConfigurationException;

	public String getAttributeName();

	public void setAttributeName(String name)
			throws InvalidAttributeValueException, ConfigurationException;
}
