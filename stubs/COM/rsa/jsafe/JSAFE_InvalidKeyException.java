// Stand-in for the jsafe crypto toolkit (COM.rsa.jsafe, the older package name of the same toolkit), which no registry serves:
// a key that does not fit the algorithm.
package COM.rsa.jsafe;

public class JSAFE_InvalidKeyException extends JSAFE_Exception {
    public JSAFE_InvalidKeyException(String msg) {
        super(msg);
    }
}
