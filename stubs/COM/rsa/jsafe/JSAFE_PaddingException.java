// Stand-in for the jsafe crypto toolkit (COM.rsa.jsafe, the older package name of the same toolkit), which no registry serves:
// data whose padding is wrong, or that needs padding the scheme cannot give.
package COM.rsa.jsafe;

public class JSAFE_PaddingException extends JSAFE_Exception {
    public JSAFE_PaddingException(String msg) {
        super(msg);
    }
}
