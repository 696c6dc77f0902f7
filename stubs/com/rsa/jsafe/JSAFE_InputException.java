// Stand-in for the jsafe crypto toolkit (com.rsa.jsafe), which no registry serves:
// input data that does not fit the operation.
package com.rsa.jsafe;

public class JSAFE_InputException extends JSAFE_Exception {
    public JSAFE_InputException(String msg) {
        super(msg);
    }
}
