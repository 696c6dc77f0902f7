// Stand-in for the jsafe crypto toolkit (COM.rsa.jsafe, the older package name of the same toolkit), which no registry serves:
// the toolkit's message digest: getInstance makes a JG_Digest over the toolkit's own Java
// implementation of the algorithm (JA_MD5, JA_SHA1; JA_NoDigest for "NoDigest"). Every device
// name maps to those Java implementations ("Java").
package COM.rsa.jsafe;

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
        try {
            return new JG_Digest(d);
        } catch (JSAFE_Exception e) {
            throw new JSAFE_UnimplementedException(e.getMessage());
        }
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

    /** The digest that a BER DigestInfo SEQUENCE { SEQUENCE { OID, NULL }, OCTET STRING } at offset holds. */
    public static byte[] berDecodeDigest(byte[] ber, int offset) throws JSAFE_InputException {
        COM.rsa.asn1.EndContainer end = new COM.rsa.asn1.EndContainer();
        COM.rsa.asn1.OctetStringContainer digest = new COM.rsa.asn1.OctetStringContainer(0, true, 0, null, 0, 0);
        try {
            COM.rsa.asn1.ASN1.berDecode(ber, offset, new COM.rsa.asn1.ASN1Container[] {
                new COM.rsa.asn1.SequenceContainer(0, true, 0), new COM.rsa.asn1.SequenceContainer(0, true, 0),
                new COM.rsa.asn1.OIDContainer(0x1000000, true, 0, null, 0, 0, 0, 0),
                new COM.rsa.asn1.EncodedContainer(77824, false, 5, null, 0, 0), end, digest, end });
        } catch (COM.rsa.asn1.ASN_Exception e) {
            throw new JSAFE_InputException("Invalid BER encoding of a digest.");
        }
        byte[] out = new byte[digest.dataLen];
        System.arraycopy(digest.data, digest.dataOffset, out, 0, digest.dataLen);
        return out;
    }
}
