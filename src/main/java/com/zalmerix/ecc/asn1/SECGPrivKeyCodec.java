/*
 * Handles SEC 1 ECPrivateKey structures. Decoding parses the first doff bytes of data, extracts
 * the private key octets and the parameters, and lays out result as tag, parameter kind, key
 * bytes, then explicit values from slot 3. Encoding builds the structure from the first doff bytes
 * of data and the curve array, and places the encoded bytes in result[1].
 */
package com.zalmerix.ecc.asn1;

import com.zalmerix.ecc.codec.ECCodec;
import com.trustpoint.asn.AsnException;
import com.trustpoint.asn.AsnOctetString;
import com.trustpoint.asn.AsnSequence;

/**
 * Decodes and encodes Restricted case of ASN.1 EC Private keys in SEC 1 format
 *
 */
public class SECGPrivKeyCodec extends ECCodec {

    public SECGPrivKeyCodec() {
        super("SECG");
    }

    /**
     * Lets a subclass supply its own format name while reusing this decode and encode.
     */
    protected SECGPrivKeyCodec(String fmt) {
        super(fmt);
    }

    /**
     * decodes ECPrivateKey
     */
    protected void decode() {
        byte[] temp = new byte[doff];
        System.arraycopy(data, 0, temp, 0, doff);
        ECPrivateKey key = new ECPrivateKey();
        try {
            ((AsnSequence) key).decode(temp, 1);
        } catch (AsnException e) {
            throw new IllegalArgumentException("cannot decode key: " +
                    e.getLocalizedMessage());
        }
        // Element 2 holds the parameters and element 1 the private key octets, and element 0 is
        // not read.
        Parameters params =
                (Parameters) ((AsnSequence) key).getValue(2);
        Object[] tempres = ECConverter.toValues(params);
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
            for(int i=3, j=0; j < tempres.length; i++, j++) {
                result[i] = tempres[j];
            }
        }
        AsnOctetString bigpriv =
                (AsnOctetString) ((AsnSequence) key).getValue(1);
        result[2] = bigpriv.getValue();
    }

    /**
     * encodes to ECPrivateKey
     *
     */
    protected void encode() {
        initResult(outputSize());
        byte[] temp = new byte[doff];
        System.arraycopy(data, 0, temp, 0, doff);
        Parameters params = ECConverter.toParameters(curve);
        // The arguments are version 1, the key bytes, the parameters from curve, and null for the
        // last component.
        ECPrivateKey key = new ECPrivateKey(1, temp, params, null);
        try {
            result[1] = key.encode(2);
        } catch (AsnException e) {
            throw new IllegalArgumentException("cannot encode key" +
                    e.getLocalizedMessage());
        }
    }

    protected void initResult(int size) {
        super.initResult(size);
        result[0] = "ECPrivateKey";
    }

    /**
     * @return int - returns exactly 2.
     */
    public int outputSize() {
        // The result is fixed at two slots, the tag and the encoded bytes, whatever the curve.
        return 2;
    }

}
