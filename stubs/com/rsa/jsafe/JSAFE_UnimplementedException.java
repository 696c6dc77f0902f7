// Stand-in for the jsafe crypto toolkit (com.rsa.jsafe), which no registry serves:
// an algorithm or device that is not available.
package com.rsa.jsafe;

public class JSAFE_UnimplementedException extends JSAFE_Exception {
    public JSAFE_UnimplementedException(String msg) {
        super(msg);
    }
}
