/*
 * Adds three integer limits, for ACLs, groups and users, to ConfigurationMBean; each setter may
 * reject a value.
 */
package weblogic.management.configuration;

import javax.management.InvalidAttributeValueException;

public interface FileRealmMBean extends ConfigurationMBean
{
	/**
	 * Same number as FileRealmMBean_CachingStub's serialVersionUID.
	 */
	public static long CACHING_STUB_SVUID = 1980984686798584118L;
	
	public int getMaxACLs();
	
	public int getMaxGroups();
	
	public int getMaxUsers();
	
	public void setMaxACLs(int maxACLs) throws InvalidAttributeValueException;
	
	public void setMaxGroups(int maxGroups) throws InvalidAttributeValueException;
	
	public void setMaxUsers(int maxUsers) throws InvalidAttributeValueException;
}
