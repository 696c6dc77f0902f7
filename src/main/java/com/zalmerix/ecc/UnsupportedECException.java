package com.zalmerix.ecc;

/**
 * This class represents exceptions when the parameters
 * specified are not supported.
 */

public class UnsupportedECException extends ECException
{
    /** Constructs an empty exception. */

    public UnsupportedECException()
    {
    }

    /**
     * Constructs an exception with a message.
     *
     * @param msg the message.
     */

    public UnsupportedECException(String msg)
    {
        // The message is passed unchanged to ECException.
        super(msg);
    }
}
