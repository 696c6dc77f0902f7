// Stand-in for the jsafe crypto toolkit (com.rsa.jsafe), which no registry serves:
// data whose padding is wrong, or that needs padding the scheme cannot give.
package com.rsa.jsafe;

public class JSAFE_PaddingException extends JSAFE_Exception {
    public JSAFE_PaddingException(String msg) {
        super(msg);
    }
}
