// Stand-in for the licence library's InvalidProcessException (the library can't be had): a licence
// that was found but does not hold.
package com.bea.utils.misc;

public class InvalidProcessException extends ProcessException {
    public InvalidProcessException(String msg) {
        super(msg);
    }
}
