// Stand-in for the jsafe crypto toolkit (COM.rsa.jsafe, the older package name of the same toolkit), which no registry serves:
// an algorithm whose big-number arithmetic class (a JCMPInteger) can be chosen.
package COM.rsa.jsafe;

interface JA_AlternateArithmetic {
    void setArithmetic(Class arith) throws JSAFE_InvalidArithmeticException;
}
