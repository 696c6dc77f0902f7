// Stand-in for the jsafe crypto toolkit (com.rsa.jsafe), which no registry serves:
// what every padding scheme of the toolkit offers.
package com.rsa.jsafe;

public interface JA_AllPaddingSchemes extends Cloneable {
    String getPaddingScheme();

    void setInstantiationParameters(int[] params) throws JSAFE_InvalidParameterException;

    int[] getInstantiationParameters();

    void setAlgorithmBER(byte[] value, int offset, int length)
        throws JSAFE_UnimplementedException, JSAFE_InvalidParameterException;

    Object clone() throws CloneNotSupportedException;
}
