// Stand-in for the jsafe crypto toolkit (COM.rsa.jsafe, the older package name of the same toolkit), which no registry serves:
// an object used out of order (e.g. update before init).
package COM.rsa.jsafe;

public class JSAFE_InvalidUseException extends JSAFE_Exception {
    public JSAFE_InvalidUseException(String msg) {
        super(msg);
    }
}
