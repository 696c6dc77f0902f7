// Stand-in for the licence library's ProcessException (the library can't be had): the failure
// that every licence check of the stand-in reports.
package com.bea.utils.misc;

public class ProcessException extends Exception {
    public ProcessException(String msg) {
        super(msg);
    }
}
