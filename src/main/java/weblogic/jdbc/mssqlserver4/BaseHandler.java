package weblogic.jdbc.mssqlserver4;

import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.SQLWarning;

import weblogic.jdbc.JDBCTextTextFormatter;

/**
 * <p>Base class for several of the JDBC interfaces which already
 * implements some of them (for example, <code>getWarnings()</code>).</p>
 *
 */

public abstract class BaseHandler implements IBaseHandler
{
	/**
	 * Guards closed, so close() and isClosed() see a consistent state.
	 */
	Object Lock = new Object();

	public static final int kUnknownProtocol = 0;
	public static final int kSybaseProtocol = 1;
	public static final int kMicrosoftProtocol = 2;
	public static final int kOracleProtocol = 3;
	public static final int kInformixProtocol = 4;

	/**
	 * Defaults to kUnknownProtocol until setProtocol is called.
	 */
	int handlerProtocol = kUnknownProtocol;
	private static int availableUnique = 0;


	protected int           unique;
	protected SQLWarning    warnings  = null;
	protected boolean       closed    = false;

	BaseHandler()
	{
		// Every handler gets a distinct id at construction.
		assignUnique(this);
	}

	/**
	 * Saves a new database warning.
	 *
	 * @param newWarn the warning to append
	 */
	protected void appendWarning(SQLWarning newWarn)
	{
		DriverManager.println(
				new JDBCTextTextFormatter().
				baseHandlerAppendWarning(newWarn.toString()));
		// setNextWarning on the head adds the new warning at the end of the chain, so warnings
		// keep their arrival order.
		if (warnings != null)
			warnings.setNextWarning(newWarn);
		else
			warnings = newWarn;
	}

	/**
	 * Static synchronization keeps the ids distinct and increasing from 1, across all handler
	 * types.
	 */
	static synchronized void assignUnique(BaseHandler bh)
	{
		bh.unique = availableUnique + 1;
		availableUnique = bh.unique;
	}

	/**
	 * Clears all accumulated database warnings.
	 *
	 * @throws SQLException database or JDBC error
	 */
	public void clearWarnings() throws SQLException
	{
		warnings = null;
	}


	/**
	 * Clears the warnings and marks this object as closed.
	 *
	 * @exception SQLException unable to close()
	 */
	public synchronized void close() throws SQLException
	{
		// Warnings are dropped before the object is marked closed.
		clearWarnings();
		synchronized (Lock)
		{
			closed = true;
		}
	}

	/**
	 * Complains if close() has been called
	 * on this object.
	 *
	 * @throws SQLException database or JDBC error
	 */
	protected synchronized void complainIfClosed() throws SQLException
	{
		if (isClosed())
			throw new SQLException("This object was closed()"
					+ " and cannot be used anymore.");
	}

	public int getProtocol()
	{
		return handlerProtocol;
	}	

	/**
	 * Returns the first pending warning and removes it from this object,
	 * so that later warnings remain reachable through getNextWarning().
	 *
	 * @return a SQLWarning object, or null if there is none
	 * @throws SQLException database or JDBC error
	 */
	public SQLWarning getWarnings() throws SQLException
	{
		// The head warning is removed from this object, so each call returns the next warning in
		// the chain and finally null.
		SQLWarning ret = warnings;
		if (warnings != null) warnings = warnings.getNextWarning();
		return ret;
	}

	/**
	 * Checks to see if this object is closed.
	 *
	 * @return true if close() has been called
	 */
	public boolean isClosed()
	{
		boolean state;
		synchronized (Lock)
		{
			state = closed;
		}
		return state;
	}

	public void setProtocol(int p)
	{
		this.handlerProtocol = p;
	}	

}
