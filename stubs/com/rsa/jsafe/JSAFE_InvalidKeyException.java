// Stand-in for the jsafe crypto toolkit (com.rsa.jsafe), which no registry serves:
// a key that does not fit the algorithm.
package com.rsa.jsafe;

public class JSAFE_InvalidKeyException extends JSAFE_Exception {
    public JSAFE_InvalidKeyException(String msg) {
        super(msg);
    }
}
