// Stand-in for the jsafe crypto toolkit (com.rsa.jsafe), which no registry serves:
// the base of the toolkit's padding schemes; schemes take no instantiation parameters unless
// they say otherwise.
package com.rsa.jsafe;

import java.io.Serializable;

abstract class JA_PaddingScheme extends JSAFE_Object implements Cloneable, Serializable {

    public void setInstantiationParameters(int[] params) throws JSAFE_InvalidParameterException {
        if (params != null && params.length != 0) {
            throw new JSAFE_InvalidParameterException("Incorrect Number of Padding Parameters: expected none.");
        }
    }

    public int[] getInstantiationParameters() {
        return new int[0];
    }

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
