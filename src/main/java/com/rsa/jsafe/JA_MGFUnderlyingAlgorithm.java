/*
 * Declares how a cloneable, serializable algorithm sets and reports its integer instantiation
 * parameters.
 */
package com.rsa.jsafe;

import java.io.Serializable;

public interface JA_MGFUnderlyingAlgorithm extends Cloneable, Serializable
{
    public abstract void
    setInstantiationParameters(int parameters[])
        throws JSAFE_InvalidParameterException;

    public abstract int[] getInstantiationParameters();
}
