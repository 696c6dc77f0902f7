/*
 * Converts RSA public keys between encoded bytes and the modulus and exponent of a
 * JA_RSAPublicKey. The outer layout is a SEQUENCE of an algorithm-identifier SEQUENCE (an OID plus
 * an encoded element) and a BIT STRING, whose contents are a SEQUENCE of two INTEGERs, modulus
 * first. Both directions work in two passes of ASN.1 container lists, one per layer, and every
 * failure surfaces as JSAFE_InvalidKeyException.
 */
package COM.rsa.jsafe;

import COM.rsa.asn1.ASN1;
import COM.rsa.asn1.ASN1Container;
import COM.rsa.asn1.ASN_Exception;
import COM.rsa.asn1.BitStringContainer;
import COM.rsa.asn1.EncodedContainer;
import COM.rsa.asn1.EndContainer;
import COM.rsa.asn1.IntegerContainer;
import COM.rsa.asn1.OIDContainer;
import COM.rsa.asn1.SequenceContainer;

final class JA_RSAPublicKeyBER extends JSAFE_Object {
    /**
     * Decodes the outer layer and accepts it only when the OID container reports the
     * transformation name RSA. It then decodes the bit string's bytes from its data offset and
     * hands each integer's data, offset and length to loadKeyData.
     */
    static void setKeyDataBER(JA_RSAPublicKey jc_RSAPublicKey, byte[] key_ber, int off) throws JSAFE_InvalidKeyException {
        SequenceContainer sequenceContainer = new SequenceContainer(0, true, 0);
        SequenceContainer sequenceContainer2 = new SequenceContainer(0, true, 0);
        EndContainer endContainer = new EndContainer();
        OIDContainer oIDContainer = new OIDContainer(0, true, 0, null, 11, 15);
        EncodedContainer encodedContainer = new EncodedContainer(77824, false, 5, null, 0, 0);
        ASN1Container bitStringContainer = new BitStringContainer(0, true, 0, null, 0, 0, 0, 1);
        // Each EndContainer closes the most recently opened SEQUENCE, so the one instance appears
        // twice: after the algorithm identifier and after the bit string.
        ASN1Container[] asn1List = new ASN1Container[]{sequenceContainer, sequenceContainer2, oIDContainer, encodedContainer, endContainer, bitStringContainer, endContainer};
        try {
            ASN1.berDecode(key_ber, off, asn1List);
            if (oIDContainer.transformation.compareTo("RSA") == 0) {
                ASN1Container modulusContainer = new IntegerContainer(0, true, 0, 0);
                ASN1Container asn1Container = new IntegerContainer(0, true, 0, 0);
                // The outer sequence and end containers are reused for the second pass over the
                // key layer inside the bit string.
                asn1List = new ASN1Container[]{sequenceContainer, modulusContainer, asn1Container, endContainer};
                try {
                    ASN1.berDecode(((BitStringContainer) bitStringContainer).data, ((BitStringContainer) bitStringContainer).dataOffset, asn1List);
                    jc_RSAPublicKey.loadKeyData(((IntegerContainer) modulusContainer).data, ((IntegerContainer) modulusContainer).dataOffset, ((IntegerContainer) modulusContainer).dataLen, ((IntegerContainer) asn1Container).data, ((IntegerContainer) asn1Container).dataOffset, ((IntegerContainer) asn1Container).dataLen);
                    return;
                } catch (ASN_Exception aSN_Exception) {
                    throw new JSAFE_InvalidKeyException("Could not decode RSA key from BER.");
                }
            }
            // Reached only when the OID does not name RSA; this is not an ASN_Exception, so the
            // enclosing catch lets it through unchanged.
            throw new JSAFE_InvalidKeyException("Invalid RSA parameter BER encoding.");
        } catch (ASN_Exception aSN_Exception) {
            throw new JSAFE_InvalidKeyException("Could not decode RSA key from BER.");
        }
    }

    /**
     * Builds the output inside out: the INTEGER pair is DER-encoded first, and that encoding
     * becomes the bit string payload of the second encoding.
     */
    static byte[] getKeyDataBER(byte[] arrangedModulus, byte[] arrangedExponent) throws JSAFE_InvalidKeyException {
        SequenceContainer keySequenceContainer = new SequenceContainer(0, true, 0);
        SequenceContainer algIDSequenceContainer = new SequenceContainer(0, true, 0);
        EndContainer endContainer = new EndContainer();
        IntegerContainer keyIntegerContainer = new IntegerContainer(0, true, 0, arrangedModulus, 0, arrangedModulus.length, true);
        IntegerContainer keyIntegerContainer2 = new IntegerContainer(0, true, 0, arrangedExponent, 0, arrangedExponent.length, true);
        ASN1Container[] asn1List = new ASN1Container[]{keySequenceContainer, keyIntegerContainer, keyIntegerContainer2, endContainer};
        byte[] publicKeyBER;
        try {
            publicKeyBER = ASN1.derEncode(asn1List);
        } catch (ASN_Exception aSN_Exception) {
            throw new JSAFE_InvalidKeyException("Could not BER encode the RSA key.");
        }
        OIDContainer algIDOIDContainer = new OIDContainer(0, true, 0, "RSA", 11, 15);
        EncodedContainer nullEncodedContainer = new EncodedContainer(77824, false, 5, null, 0, 0);
        // The bit count is the byte count times eight, so a 140-byte inner encoding is declared as
        // 1120 bits.
        BitStringContainer keyBitStringContainer = new BitStringContainer(0, true, 0, publicKeyBER, 0, publicKeyBER.length, publicKeyBER.length * 8, 1);
        // keySequenceContainer, already used for the inner encoding, is reused here as the outer
        // SEQUENCE.
        ASN1Container[] asn1List2 = new ASN1Container[]{keySequenceContainer, algIDSequenceContainer, algIDOIDContainer, nullEncodedContainer, endContainer, keyBitStringContainer, endContainer};
        try {
            return ASN1.derEncode(asn1List2);
        } catch (ASN_Exception aSN_Exception) {
            throw new JSAFE_InvalidKeyException("Could not BER encode the RSA key.");
        }
    }
}
