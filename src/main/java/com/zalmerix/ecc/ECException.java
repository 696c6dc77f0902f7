package com.zalmerix.ecc;

/**
 * This class represents ec exceptions.
 */

public class ECException extends Exception
{
    /**
     * Constructs a default ec exception.
     */
    public ECException()
    {
    }

    /**
     * Constructs an ec exception with the specified message.
     *
     * @param msg the message.
     */
    public ECException(String msg)
    {
        // The message is passed unchanged to Exception.
        super(msg);
    }
}
