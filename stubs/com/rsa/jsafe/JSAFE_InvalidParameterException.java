// Stand-in for the jsafe crypto toolkit (com.rsa.jsafe), which no registry serves:
// a parameter (key data, IV, ...) of the wrong form.
package com.rsa.jsafe;

public class JSAFE_InvalidParameterException extends JSAFE_Exception {
    public JSAFE_InvalidParameterException(String msg) {
        super(msg);
    }
}
