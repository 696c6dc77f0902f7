// Stand-in for the jsafe crypto toolkit (COM.rsa.jsafe, the older package name of the same toolkit), which no registry serves:
// the toolkit's base exception.
package COM.rsa.jsafe;

public class JSAFE_Exception extends Exception {
    public JSAFE_Exception(String msg) {
        super(msg);
    }
}
