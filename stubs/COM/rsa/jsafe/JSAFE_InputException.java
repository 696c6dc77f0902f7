// Stand-in for the jsafe crypto toolkit (COM.rsa.jsafe, the older package name of the same toolkit), which no registry serves:
// input data that does not fit the operation.
package COM.rsa.jsafe;

public class JSAFE_InputException extends JSAFE_Exception {
    public JSAFE_InputException(String msg) {
        super(msg);
    }
}
