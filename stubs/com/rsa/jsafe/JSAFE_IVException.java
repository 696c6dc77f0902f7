// Stand-in for the jsafe crypto toolkit (com.rsa.jsafe), which no registry serves:
// an initialization vector of the wrong form or size.
package com.rsa.jsafe;

public class JSAFE_IVException extends JSAFE_Exception {
    public JSAFE_IVException(String msg) {
        super(msg);
    }
}
