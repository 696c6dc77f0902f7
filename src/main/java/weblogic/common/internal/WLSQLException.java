/*
 * Holds an SQL-style error made of a message, an optional state string, a numeric vendor code that
 * stays 0 unless given, and a link to one following exception, so instances can form a chain.
 */
package weblogic.common.internal;

public class WLSQLException extends Exception {

	protected String	SQLState = null;
	protected int	vendorCode = 0;
	protected WLSQLException next = null;

	public 	WLSQLException()
{
	super();
}

	public 	WLSQLException(String msg)
{
	super(msg);
}

	public WLSQLException(String msg, String SQLState)
{
	super(msg);
	this.SQLState = SQLState;
}

public 	WLSQLException(String msg, String SQLState, int vendorCode)
{
	super(msg);
	this.SQLState = SQLState;
	this.vendorCode = vendorCode;
}

	public int getErrorCode() 
{
	return vendorCode;
}

	public WLSQLException getNextException() 
{
	return next;
}

	public String getSQLState() 
{
	return SQLState;
}

	/**
	 * Replaces the direct successor only; it does not walk to the end of an existing chain.
	 */
	public void setNextException(WLSQLException ex) 
{
	next = ex;
}

}
