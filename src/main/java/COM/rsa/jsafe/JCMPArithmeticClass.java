/*
 * Holds a single public constant: the fully qualified name of a class in this package.
 */
package COM.rsa.jsafe;

public final class JCMPArithmeticClass {
    public static final String CLASS_NAME = "COM.rsa.jsafe.JCMPInt";
}
