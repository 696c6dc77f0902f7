/*
 * Requires implementers to accept and report integer instantiation parameters and to be cloneable
 * and serializable.
 */
package COM.rsa.jsafe;

import java.io.Serializable;

public interface JA_MGFUnderlyingAlgorithm extends Cloneable, Serializable
{
    public void setInstantiationParameters(int[] instantiationParameters) throws JSAFE_InvalidParameterException;

    public int[] getInstantiationParameters();
}
