/*
 * Reads and writes a secret key wrapped as a SEQUENCE of an algorithm-identifier SEQUENCE (OID
 * plus an encoded element) followed by an OCTET STRING of raw key bytes. The OID content bytes
 * carry the algorithm name as 16-bit characters, two bytes each with the high byte first.
 * getKeyInfoBER unpacks them into a StringBuffer and getKeyDataBER packs a String the same way, so
 * the two methods round-trip.
 */
package COM.rsa.jsafe;

import COM.rsa.asn1.ASN1;
import COM.rsa.asn1.ASN1Container;
import COM.rsa.asn1.ASN_Exception;
import COM.rsa.asn1.EncodedContainer;
import COM.rsa.asn1.EndContainer;
import COM.rsa.asn1.OIDContainer;
import COM.rsa.asn1.OctetStringContainer;
import COM.rsa.asn1.SequenceContainer;

final class JA_SecretKeyBER extends JSAFE_Object {
    static byte[] getKeyInfoBER(StringBuffer algorithmID, byte[] key_ber, int off) throws JSAFE_InvalidKeyException {
        // Emptied first so the buffer ends up holding only the decoded name; if decoding fails it
        // is left empty.
        algorithmID.setLength(0);

        SequenceContainer keySequenceContainer = new SequenceContainer(0, true, 0);
        SequenceContainer algIDSequenceContainer = new SequenceContainer(0, true, 0);

        EndContainer endContainer = new EndContainer();

        ASN1Container algorithmIDContainer = new OIDContainer(16777216, true, 0, null, -1, -1);
        EncodedContainer nullContainer = new EncodedContainer(77824, false, 5, null, 0, 0); //NULL object
        ASN1Container keyContainer = new OctetStringContainer(0, true, 0, null, 0, 0);

        ASN1Container[] asn1List = new ASN1Container[]{keySequenceContainer, algIDSequenceContainer, algorithmIDContainer, nullContainer, endContainer, keyContainer, endContainer};

        try {
            ASN1.berDecode(key_ber, off, asn1List);

            // Two bytes make one character, so an odd trailing byte is dropped by the integer
            // division.
            char[] algID = new char[((OIDContainer) algorithmIDContainer).dataLen / 2];

            for (int i = 0, start = ((OIDContainer) algorithmIDContainer).dataOffset; i < algID.length; i++, start += 2) {
                // The byte sign-extends before the shift, but the char cast keeps only the low 16
                // bits, so byte 0x9A still yields 0x9A00.
                algID[i] = (char) (((OIDContainer) algorithmIDContainer).data[start] << 8);
                // Masking with 0xff stops a negative low byte from setting the upper eight bits of
                // the character.
                algID[i] |= (char) (((OIDContainer) algorithmIDContainer).data[start + 1] & 0x00ff);
            }

            algorithmID.insert(0, algID);

            // If the container has no data, the result is a zero-filled array of dataLen bytes.
            byte[] secretKeyByteArray = new byte[((OctetStringContainer) keyContainer).dataLen];

            if (((OctetStringContainer) keyContainer).data != null) {
                System.arraycopy(((OctetStringContainer) keyContainer).data, ((OctetStringContainer) keyContainer).dataOffset, secretKeyByteArray, 0, ((OctetStringContainer) keyContainer).dataLen);
            }

            return secretKeyByteArray;

        } catch (ASN_Exception aSN_Exception) {
            throw new JSAFE_InvalidKeyException("Could not decode Secret key from BER.");
        }
    }

    static byte[] getKeyDataBER(String asn_oid, byte[] keyByteArray) throws JSAFE_InvalidKeyException {
        char[] value = asn_oid.toCharArray();

        byte[] oIDvalue = new byte[value.length * 2];

        // Each char is split high byte first, so 'A' (0x0041) becomes 0x00, 0x41, the order
        // getKeyInfoBER reads back.
        for (int i = 0, j = 0; i < value.length; i++, j += 2) {
            oIDvalue[j] = (byte) ((value[i] >>> 8) & 0x00ff);
            oIDvalue[j + 1] = (byte) (value[i] & 0x00ff);
        }

        //new key sequence container
        SequenceContainer keySequenceContainer = new SequenceContainer(0, true, 0);
        //new algorithm ID sequence container
        SequenceContainer algIDSequenceContainer = new SequenceContainer(0, true, 0);

        //a new end container
        EndContainer endContainer = new EndContainer();

        //algorithm ID container
        OIDContainer oidContainer = new OIDContainer(16777216, true, 0, oIDvalue, 0, oIDvalue.length, -1, -1);

        EncodedContainer nullContainer = new EncodedContainer(77824, false, 5, null, 0, 0); //NULL object

        //the key is an octetstring
        OctetStringContainer octetStringContainer = new OctetStringContainer(0, true, 0, keyByteArray, 0, keyByteArray.length);

        //the containers are put in an array and sent off to be encoded
        ASN1Container[] asn1List = new ASN1Container[]{keySequenceContainer, algIDSequenceContainer, oidContainer, nullContainer, endContainer, octetStringContainer, endContainer};

        //get resulting encoded byte array
        byte[] encodedKeyArray = null;
        try {
            // Any encoding failure is reported as JSAFE_InvalidKeyException, matching the decode
            // path.
            encodedKeyArray = ASN1.derEncode(asn1List);
        } catch (ASN_Exception aSN_Exception) {
            throw new JSAFE_InvalidKeyException("Could not BER encode the Secret key.");
        }
        return encodedKeyArray;
    }
}
