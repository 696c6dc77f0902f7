package com.zalmerix.ecc;

/**
 * This class represents exceptions when the type
 * of an ec implementation cannot be found.
 */

public class NoSuchECTypeException extends ECException
{
    /** Constructs an empty exception. */

    public NoSuchECTypeException()
    {
    }

    /**
     * Constructs an exception with a message.
     *
     * @param msg the message.
     */

    public NoSuchECTypeException(String msg)
    {
        // The message is passed unchanged to ECException.
        super(msg);
    }
}
