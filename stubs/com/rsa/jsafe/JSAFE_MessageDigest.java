// Stand-in for the jsafe crypto toolkit (com.rsa.jsafe), which no registry serves:
// the toolkit's message digest: getInstance makes a JG_Digest over the toolkit's own Java
// implementation of the algorithm (JA_MD5, JA_SHA1; JA_NoDigest for "NoDigest"). Every device
// name maps to those Java implementations ("Java").
package com.rsa.jsafe;

public abstract class JSAFE_MessageDigest extends JSAFE_Object implements Cloneable {

    protected JSAFE_MessageDigest() {
    }

    public static JSAFE_MessageDigest getInstance(String algorithm, String device)
        throws JSAFE_UnimplementedException {
        JA_AlgaeDigest d;
        if (algorithm.equalsIgnoreCase("MD5")) {
            d = new JA_MD5();
        } else if (algorithm.equalsIgnoreCase("SHA1") || algorithm.equalsIgnoreCase("SHA")) {
            d = new JA_SHA1();
        } else if (algorithm.equalsIgnoreCase("NoDigest")) {
            d = new JA_NoDigest();
        } else {
            throw new JSAFE_UnimplementedException("Digest " + algorithm + " is not available");
        }
        return new JG_Digest(d);
    }

    public abstract String getAlgorithm();

    public abstract byte[] getDERAlgorithmID();

    public abstract int getDigestSize();

    public abstract int getEncodedDigestSize();

    public abstract void digestInit();

    public abstract void digestUpdate(byte[] input, int offset, int length) throws JSAFE_InvalidUseException;

    public abstract int digestFinal(byte[] output, int offset) throws JSAFE_InvalidUseException;

    /** Finishes the digest into a new array of the digest's size. */
    public byte[] digestFinal() throws JSAFE_InvalidUseException {
        byte[] out = new byte[getDigestSize()];
        digestFinal(out, 0);
        return out;
    }

    public abstract int derEncode(byte[] input, int inputOffset, byte[] output, int outputOffset);

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
