/*
 * Declares a large-integer type with conversion to and from byte strings, single-bit access, plain
 * and modular arithmetic, prime generation and clearing of sensitive data. The arithmetic methods
 * return void, so their results are not passed back as return values, and most methods can throw
 * JSAFE_InputException.
 */
package COM.rsa.jsafe;

import java.io.Serializable;
import java.security.SecureRandom;

/**
 * Extending Cloneable and Serializable obliges implementations to support copying and Java
 * serialization.
 */
public interface JCMPInteger extends Cloneable, Serializable {
    void setValue(int i) throws JSAFE_InputException;

    void setValue(JCMPInteger jCMPInteger) throws JSAFE_InputException;

    void setValue(byte[] b, int pos, int len) throws JSAFE_InputException;

    byte[] toOctetString() throws JSAFE_InputException;

    byte[] toFixedLenOctetString(int fixedLen) throws JSAFE_InputException;

    int getBitLength();

    int getBit(int pos) throws JSAFE_InputException;

    void setBit(int pos, int val) throws JSAFE_InputException;

    void setPowerOfTwo(int power) throws JSAFE_InputException;

    int compareTo(JCMPInteger value) throws JSAFE_InputException;

    void add(JCMPInteger value1, JCMPInteger value2) throws JSAFE_InputException;

    void addInPlace(int value) throws JSAFE_InputException;

    void addInPlace(JCMPInteger jCMPInteger) throws JSAFE_InputException;

    void subtract(JCMPInteger value1, JCMPInteger value2) throws JSAFE_InputException;

    void subtractInPlace(int value) throws JSAFE_InputException;

    void subtractInPlace(JCMPInteger jCMPInteger) throws JSAFE_InputException;

    void multiply(JCMPInteger c_IntRef, JCMPInteger c_Int2) throws JSAFE_InputException;

    void modMultiply(JCMPInteger c_Int1, JCMPInteger c_Int2, JCMPInteger c_Int3) throws JSAFE_InputException;

    void divide(JCMPInteger c_IntDivisor, JCMPInteger c_Int2, JCMPInteger remainder) throws JSAFE_InputException;

    void modReduce(JCMPInteger modulus, JCMPInteger remainder) throws JSAFE_InputException;

    boolean modInvert(JCMPInteger value, JCMPInteger modulus) throws JSAFE_InputException;

    void modExp(JCMPInteger base, JCMPInteger exponent, JCMPInteger modulus) throws JSAFE_InputException;

    /**
     * Unlike modExp, this variant takes an explicit result parameter besides its eight inputs.
     */
    void modExpCRT(JCMPInteger base, JCMPInteger dp, JCMPInteger dq, JCMPInteger p, JCMPInteger q, JCMPInteger u, JCMPInteger k, JCMPInteger l, JCMPInteger result) throws JSAFE_InputException;

    boolean buildPrime() throws JSAFE_InputException;

    boolean generatePrime(int bitsize, SecureRandom random) throws JSAFE_InputException;

    void obfuscate();

    void deobfuscate();

    /**
     * Redeclaring clone here makes it callable through the interface, since Object.clone is
     * protected.
     */
    Object clone() throws CloneNotSupportedException;

    void clearSensitiveData();
}
