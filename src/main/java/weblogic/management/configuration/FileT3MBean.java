/*
 * Adds one path attribute to DeploymentMBean; its setter may reject a value with
 * InvalidAttributeValueException.
 */
package weblogic.management.configuration;

import javax.management.InvalidAttributeValueException;

public interface FileT3MBean extends DeploymentMBean
{
	public static long CACHING_STUB_SVUID = 8244865649806220139L;
	
	public String getPath();
	
	public void setPath(String path) throws InvalidAttributeValueException;
}
