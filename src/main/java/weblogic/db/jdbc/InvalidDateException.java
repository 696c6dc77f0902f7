package weblogic.db.jdbc;

/**
 * This exception signals an invalid date value.
 */
public final class InvalidDateException extends DataSetException
{

    /**
	 * Creates the exception; the message is wrapped in square brackets.
	 *
	 * @param s the error message
	 */
    public InvalidDateException(String s)
    {
        // The superclass adds the brackets, so "bad" becomes "[bad]".
        super(s);
    }
}
