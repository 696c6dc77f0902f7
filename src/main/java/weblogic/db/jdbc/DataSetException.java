package weblogic.db.jdbc;

/**
 * This exception is thrown whenever an error occurs that is by nature 'dataset related' -
 * it is not thrown for low level SQLExceptions.
 */
public class DataSetException extends Exception
{

    /**
	 * Creates the exception; the message is wrapped in square brackets.
	 *
	 * @param s the error message
	 */
    public DataSetException(String s)
    {
        // The message reads "[text]", and getMessage returns it with the brackets.
        super("["+s+"]");
    }
}
