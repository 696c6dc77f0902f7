// Stand-in for the jsafe crypto toolkit (COM.rsa.jsafe, the older package name of the same toolkit), which no registry serves:
// arithmetic on values that do not allow it (no inverse, a zero modulus).
package COM.rsa.jsafe;

public class JSAFE_InvalidArithmeticException extends JSAFE_Exception {
    public JSAFE_InvalidArithmeticException(String msg) {
        super(msg);
    }
}
