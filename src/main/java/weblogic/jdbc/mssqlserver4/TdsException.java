package weblogic.jdbc.mssqlserver4;

import java.io.IOException;
import java.sql.SQLException;

/**
 *
 * SQL exception thrown by this driver.
 *
 */
public final class TdsException extends SQLException
{

	private static final long serialVersionUID = 1990378669236951126L;

	/**
	 * default exception
	 *
	 */
	TdsException()
	{
		super("Error");
	}

	/**
	 * exception thrown when there is an IO error
	 *
	 */
	TdsException(IOException e)
	{
		// The IOException's text is kept in the message, but it is not chained as the cause.
		super("I/O exception while talking to the server, " + e.toString());
	}

	/**
	 * exception with the given message
	 *
	 */
	TdsException(String message)
	{
		// A null message is replaced with "unknown" so that the SQLException always has text.
		super(message == null ? "unknown" : message);
	}

	/**
	 * exception with the given message and SQL state
	 *
	 */
	TdsException(String message, String state)
	{
		super(message, state);
	}

	/**
	 * exception with the given message, SQL state and vendor code
	 *
	 */
	TdsException(String message, String state, int code)
	{
		super(message, state, code);
	}
}
