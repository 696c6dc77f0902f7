package com.zalmerix.ecc;

/**
 * This class represents exceptions when the parameters
 * specified are not supported.
 */

public class UnsupportedFFException extends ECException
{
    /** Constructs an empty exception. */

    public UnsupportedFFException()
    {
    }

    /**
     * Constructs an exception with a message.
     *
     * @param msg the message.
     */

    public UnsupportedFFException(String msg)
    {
        // The message is passed unchanged to ECException.
        super(msg);
    }
}
