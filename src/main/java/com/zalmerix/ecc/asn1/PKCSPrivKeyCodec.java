/*
 * Handles PKCS#8 private keys by removing the PrivateKeyInfo wrapper and passing the inner key to
 * the SEC 1 private key codec it extends. Decoding checks the algorithm identifier, places the
 * wrapped octets back into data and calls the parent decode. Encoding lets the parent build the
 * inner key and then wraps it, so results keep the parent's ECPrivateKey tag and two-slot size.
 */
package com.zalmerix.ecc.asn1;

import com.trustpoint.asn.AsnException;
import com.trustpoint.asn.AsnObjectId;
import com.trustpoint.asn.AsnOctetString;
import com.trustpoint.asn.AsnSequence;
import com.trustpoint.pkcs.pkcs8.PrivateKeyAlgorithmIdentifier;
import com.trustpoint.pkcs.pkcs8.PrivateKeyInfo;

/**
 * Decodes and encodes PKCS#8 ASN1 EC private keys
 *
 */

public class PKCSPrivKeyCodec extends SECGPrivKeyCodec {
    private static final AsnObjectId ecPublicKeyOid = new
            AsnObjectId("1.2.840.10045.2.1");
    public PKCSPrivKeyCodec() {
        super("PKCS#8");
    }

    /**
     * decodes PKCS#8 key
     *
     */
    protected void decode() {
        byte[] temp = new byte[doff];
        System.arraycopy(data, 0, temp, 0, doff);
        PrivateKeyInfo pkinfo = new PrivateKeyInfo();
        try {
            ((AsnSequence) pkinfo).decode(temp, 1);
        } catch (AsnException e) {
            throw new IllegalArgumentException("cannot decode key: " +
                    e.getLocalizedMessage());
        }
        AsnSequence algid =
            (AsnSequence)
            ((AsnSequence) pkinfo).getValue(1);
        if (!((Object) algid.getValue(0)).equals(
                ecPublicKeyOid)) {
            throw new IllegalArgumentException(pkinfo.getAlgorithm() +
                    " not an ECPrivateKey.");
        }
        AsnOctetString kp =
            (AsnOctetString) ((AsnSequence) pkinfo).getValue(2);
        byte[] pbytes = kp.getValue();
        // The inner bytes are copied into the existing buffer when that buffer is longer,
        // otherwise the buffer is replaced. Either way doff is set to their length, so the parent
        // decode reads exactly those bytes.
        if (data.length > pbytes.length) {
            System.arraycopy(pbytes, 0, data, 0, pbytes.length);
        } else {
            data = pbytes;
        }
        doff = pbytes.length;
        super.decode();
    }

    /**
     * encodes to PKCS#8 key
     *
     */
    protected void encode() {

        super.encode();

        // The same parameters go both inside the inner key built by super.encode and into the
        // outer algorithm identifier.
        Parameters params = ECConverter.toParameters(curve);
        PrivateKeyInfo pkinfo = new
            PrivateKeyInfo(new PrivateKeyAlgorithmIdentifier(ecPublicKeyOid,
                                                             params),
                           new AsnOctetString((byte[]) result[1]),
                           null);
        try {
            result[1] = pkinfo.encode(2);
        } catch (AsnException e) {
            throw new IllegalArgumentException("cannot encode key" +
                    e.getLocalizedMessage());
        }
    }
}
