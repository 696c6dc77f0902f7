package com.zalmerix.ecc;

/**
 * This class represents exceptions when the parameters
 * specified are not supported.
 */

public class UnsupportedModException extends ECException
{
    /** Constructs an empty exception. */

    public UnsupportedModException()
    {
    }

    /**
     * Constructs an exception with a message.
     *
     * @param msg the message.
     */

    public UnsupportedModException(String msg)
    {
        // The message is passed unchanged to ECException.
        super(msg);
    }
}
