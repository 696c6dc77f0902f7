// Stand-in for the jsafe crypto toolkit (com.rsa.jsafe), which no registry serves:
// a multi-precision integer of the toolkit's arithmetic, as JA_Prime uses it (the results are
// written into the object the method is called on).
package com.rsa.jsafe;

import java.io.Serializable;
import java.security.SecureRandom;

public interface JCMPInteger extends Cloneable, Serializable {
    void setValue(int i) throws JSAFE_InputException;

    void setValue(JCMPInteger value) throws JSAFE_InputException;

    void setValue(byte[] b, int pos, int len) throws JSAFE_InputException;

    byte[] toOctetString() throws JSAFE_InputException;

    int getBitLength();

    int getBit(int pos) throws JSAFE_InputException;

    void setBit(int pos, int val) throws JSAFE_InputException;

    int compareTo(JCMPInteger value) throws JSAFE_InputException;

    void add(JCMPInteger value1, JCMPInteger value2) throws JSAFE_InputException;

    void addInPlace(int value) throws JSAFE_InputException;

    void addInPlace(JCMPInteger value) throws JSAFE_InputException;

    void subtract(JCMPInteger value1, JCMPInteger value2) throws JSAFE_InputException;

    void subtractInPlace(int value) throws JSAFE_InputException;

    void subtractInPlace(JCMPInteger value) throws JSAFE_InputException;

    void multiply(JCMPInteger value1, JCMPInteger value2) throws JSAFE_InputException;

    void modMultiply(JCMPInteger value1, JCMPInteger value2, JCMPInteger modulus) throws JSAFE_InputException;

    void modReduce(JCMPInteger modulus, JCMPInteger remainder) throws JSAFE_InputException;

    /** Sets this to the inverse of value modulo modulus; false when there is none. */
    boolean modInvert(JCMPInteger value, JCMPInteger modulus) throws JSAFE_InputException;

    void modExp(JCMPInteger base, JCMPInteger exponent, JCMPInteger modulus) throws JSAFE_InputException;

    void shiftRightByBits(int bits) throws JSAFE_InputException;

    Object clone() throws CloneNotSupportedException;

    void clearSensitiveData();
}
