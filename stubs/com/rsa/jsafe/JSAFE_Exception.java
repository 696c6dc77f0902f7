// Stand-in for the jsafe crypto toolkit (com.rsa.jsafe), which no registry serves:
// the toolkit's base exception.
package com.rsa.jsafe;

public class JSAFE_Exception extends Exception {
    public JSAFE_Exception(String msg) {
        super(msg);
    }
}
