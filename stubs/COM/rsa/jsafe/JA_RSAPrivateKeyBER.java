// Stand-in for the jsafe crypto toolkit (COM.rsa.jsafe, the older package name of the same toolkit), which no registry serves:
// an RSA private key with its CRT values as BER: the PKCS #8 PrivateKeyInfo
// SEQUENCE { 0, SEQUENCE { rsaEncryption, NULL }, OCTET STRING { SEQUENCE { 0, n, e, d, p, q,
// dP, dQ, qInv } } }, built and read with the ASN.1 toolkit.
package COM.rsa.jsafe;

import COM.rsa.asn1.ASN1;
import COM.rsa.asn1.ASN1Container;
import COM.rsa.asn1.ASN_Exception;
import COM.rsa.asn1.EncodedContainer;
import COM.rsa.asn1.EndContainer;
import COM.rsa.asn1.IntegerContainer;
import COM.rsa.asn1.OIDContainer;
import COM.rsa.asn1.OctetStringContainer;
import COM.rsa.asn1.SequenceContainer;

final class JA_RSAPrivateKeyBER {

    private JA_RSAPrivateKeyBER() {
    }

    static void setKeyDataBER(JA_RSAPrivateKey key, byte[] ber, int offset) throws JSAFE_InvalidKeyException {
        EndContainer end = new EndContainer();
        OIDContainer oid = new OIDContainer(0, true, 0, null, 11, 15);
        OctetStringContainer inner = new OctetStringContainer(0, true, 0, null, 0, 0);
        ASN1Container[] info = {
            new SequenceContainer(0, true, 0), new IntegerContainer(0, true, 0, 0),
            new SequenceContainer(0, true, 0), oid, new EncodedContainer(77824, false, 5, null, 0, 0), end,
            inner, end };
        IntegerContainer[] v = new IntegerContainer[9];
        ASN1Container[] rsa = new ASN1Container[11];
        rsa[0] = new SequenceContainer(0, true, 0);
        for (int i = 0; i < 9; i++) rsa[i + 1] = v[i] = new IntegerContainer(0, true, 0, 0);
        rsa[10] = end;
        try {
            ASN1.berDecode(ber, offset, info);
            if (oid.transformation.compareTo("RSA") != 0) {
                throw new JSAFE_InvalidKeyException("Invalid RSA parameter BER encoding.");
            }
            ASN1.berDecode(inner.data, inner.dataOffset, rsa);
        } catch (ASN_Exception e) {
            throw new JSAFE_InvalidKeyException("Could not decode RSA key from BER.");
        }
        key.loadCRTData(v[1].data, v[1].dataOffset, v[1].dataLen, v[2].data, v[2].dataOffset, v[2].dataLen,
                        v[3].data, v[3].dataOffset, v[3].dataLen, v[4].data, v[4].dataOffset, v[4].dataLen,
                        v[5].data, v[5].dataOffset, v[5].dataLen, v[6].data, v[6].dataOffset, v[6].dataLen,
                        v[7].data, v[7].dataOffset, v[7].dataLen, v[8].data, v[8].dataOffset, v[8].dataLen);
    }

    static byte[] getKeyDataBER(byte[] modulus, byte[] publicExponent, byte[] privateExponent, byte[] prime1,
                                byte[] prime2, byte[] exponent1, byte[] exponent2, byte[] coefficient)
        throws JSAFE_InvalidKeyException {
        byte[][] values = { modulus, publicExponent, privateExponent, prime1, prime2, exponent1, exponent2, coefficient };
        EndContainer end = new EndContainer();
        ASN1Container[] rsa = new ASN1Container[11];
        rsa[0] = new SequenceContainer(0, true, 0);
        rsa[1] = new IntegerContainer(0, true, 0, 0);
        for (int i = 0; i < 8; i++) rsa[i + 2] = new IntegerContainer(0, true, 0, values[i], 0, values[i].length, true);
        rsa[10] = end;
        try {
            byte[] inner = ASN1.derEncode(rsa);
            ASN1Container[] info = {
                new SequenceContainer(0, true, 0), new IntegerContainer(0, true, 0, 0),
                new SequenceContainer(0, true, 0), new OIDContainer(0, true, 0, "RSA", 11, 15),
                new EncodedContainer(77824, true, 5, null, 0, 0), end,
                new OctetStringContainer(0, true, 0, inner, 0, inner.length), end };
            return ASN1.derEncode(info);
        } catch (ASN_Exception e) {
            throw new JSAFE_InvalidKeyException("Could not BER encode the RSA key.");
        }
    }
}
