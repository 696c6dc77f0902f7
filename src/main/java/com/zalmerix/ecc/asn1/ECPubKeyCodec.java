/*
 * Handles elliptic curve public keys wrapped in an X.509 SubjectPublicKeyInfo. Decoding parses the
 * first doff bytes of data and rejects any algorithm identifier other than ecPublicKeyOid. It then
 * spreads the curve parameters and the raw key bits into result. Encoding wraps the first doff
 * bytes of data as the key bit string, together with parameters built from curve.
 */
package com.zalmerix.ecc.asn1;

import com.zalmerix.ecc.codec.ECCodec;
import com.trustpoint.asn.AsnBitString;
import com.trustpoint.asn.AsnException;
import com.trustpoint.asn.AsnObjectId;
import com.trustpoint.asn.AsnSequence;
import com.trustpoint.pkix.pkix1explicit.AlgorithmIdentifier;
import com.trustpoint.pkix.pkix1explicit.PublicKeyAlgorithmIdentifier;
import com.trustpoint.pkix.pkix1explicit.SubjectPublicKeyInfo;

/**
 * Decodes and encodes X.509 - RESTRICTED CASE ASN.1 EC Public Keys
 *
 */
public class ECPubKeyCodec extends ECCodec {

    private static final AsnObjectId ecPublicKeyOid = new
            AsnObjectId("1.2.840.10045.2.1");

    public ECPubKeyCodec() {
        super("X.509");
    }

    /**
     * decode
     * @throws IllegalArgumentException is thrown if decoding fails
     */
    protected void decode() {
        byte[] temp = new byte[doff];
        System.arraycopy(data, 0, temp, 0, doff);
        SubjectPublicKeyInfo pkinfo = new SubjectPublicKeyInfo();
        try {
            ((AsnSequence) pkinfo).decode(temp, 1);
        } catch (AsnException e) {
            throw new IllegalArgumentException("cannot decode key: " +
                    e.getLocalizedMessage());
        }

        // Only the algorithm object identifier is compared. Element 1 of the identifier is then
        // cast to Parameters.
        AlgorithmIdentifier algid = (AlgorithmIdentifier)
            ((AsnSequence) pkinfo).getValue(0);
        if (!((Object) algid.getValue(0)).
                equals(ecPublicKeyOid)) {
            throw new IllegalArgumentException(pkinfo.getAlgorithm() +
                    " not ECPublicKey.");
        }
        Parameters params =
                (Parameters) algid.getValue(1);
        Object[] tempres = ECConverter.toValues(params);
        // result[0] is ECPublicKey, result[1] the parameter kind and result[2] the raw key, with
        // explicit values starting at result[3]. A trinomial field therefore gives 3 + 10 = 13
        // slots.
        if(tempres == null || tempres.length == 1) {
            initResult(3);
            if(tempres == null) {
                result[1] = "ImplicitlyCA";
            } else {
                result[1] = tempres[0];
            }
        } else {
            initResult(3 + tempres.length);
            result[1] = "ECParameters";
            for(int i=3, j=0; j< tempres.length; i++, j++) {
                result[i] = tempres[j];
            }
        }
        // This is set after initResult so that every branch carries the key in slot 2.
        result[2] = pkinfo.getRawKey();
    }

    /**
     * encode
     *
     */
    protected void encode() {
        initResult(outputSize());
        byte[] temp = new byte[doff];
        System.arraycopy(data, 0, temp, 0, doff);
        Parameters params = ECConverter.toParameters(curve);
        // The key bytes become the bit string contents, and result[1] then holds the encoding of
        // the whole structure.
        SubjectPublicKeyInfo pkinfo = new SubjectPublicKeyInfo(
                new PublicKeyAlgorithmIdentifier(ecPublicKeyOid, params),
                new AsnBitString(temp));
        try {
            result[1] = pkinfo.encode(2);

        } catch (AsnException e) {
            throw new IllegalArgumentException("cannot encode key: " +
                    e.getLocalizedMessage());
        }
    }

    protected void initResult(int size) {
        super.initResult(size);
        result[0] = "ECPublicKey";
    }

    /**
     *
     * @return int - returns one more than outputSize from super class
     */
    public int outputSize() {
        return super.outputSize() + 1;
    }
}
