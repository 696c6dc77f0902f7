// Stand-in for the jsafe crypto toolkit (COM.rsa.jsafe, the older package name of the same toolkit), which no registry serves:
// an initialization vector of the wrong form or size.
package COM.rsa.jsafe;

public class JSAFE_IVException extends JSAFE_Exception {
    public JSAFE_IVException(String msg) {
        super(msg);
    }
}
