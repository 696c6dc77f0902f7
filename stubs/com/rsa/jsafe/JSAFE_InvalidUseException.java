// Stand-in for the jsafe crypto toolkit (com.rsa.jsafe), which no registry serves:
// an object used out of order (e.g. update before init).
package com.rsa.jsafe;

public class JSAFE_InvalidUseException extends JSAFE_Exception {
    public JSAFE_InvalidUseException(String msg) {
        super(msg);
    }
}
