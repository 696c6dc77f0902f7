/*
 * Declares one method that returns a database type as a string.
 */
package weblogic.jdbc.common.internal;

public interface DBTypeable
{
	public String dbType();	
}
