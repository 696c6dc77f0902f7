/*
 * Decodes and encodes bare curve parameters, using ECConverter to move between the Parameters
 * structure and the positional value array. Decoding reads the first doff bytes of the inherited
 * data buffer and fills result with a tag, the parameter kind and the values. Encoding turns the
 * inherited curve array into encoded bytes in result[1].
 */
package com.zalmerix.ecc.asn1;

import com.zalmerix.ecc.codec.ECCodec;
import com.trustpoint.asn.AsnException;
import com.trustpoint.asn.AsnObject;

/**
 * Encodes and decodes Elliptic Curve Domain Parameters
 *
 */

public final class ECParamCodec extends ECCodec {

    public ECParamCodec() {
        super("SECG");
    }

    /**
     * decodes ECParameters into curve values.
     *
     */
    protected void decode() {
        Parameters params = null;
        byte[] data = new byte[doff];
        System.arraycopy(this.data, 0, data, 0, doff);
        params = new Parameters();
        try {
            ((AsnObject) params).decode(data, 1);
        } catch (AsnException e) {
            throw new IllegalArgumentException("cannot decode curve: " +
                    e.getLocalizedMessage());
        }
        Object[] temp = ECConverter.toValues(params);
        // A null array gives ImplicitlyCA and a one-element array gives the identifier, each in a
        // two-slot result. Explicit parameters are copied from slot 2 on, so a prime field's eight
        // values make a result of length 10.
        if (temp == null || temp.length == 1) {
            initResult(2);
            if (temp == null) {
                result[1] = "ImplicitlyCA";
            } else {
                result[1] = temp[0];
            }
        } else {
            initResult(2 + temp.length);
            result[1] = "ECParameters";
            for (int i = 2, j = 0; j < temp.length; i++, j++) {
                result[i] = temp[j];
            }
        }
    }

    /**
     * encodes to ECParameters
     *
     */
    protected void encode() {
        initResult(outputSize());
        AsnObject params = ECConverter.toParameters(curve);
        try {
            result[1] = params.encode(2);
        } catch (AsnException e) {
            throw new IllegalArgumentException("cannot decode params: " +
                    e.getLocalizedMessage());
        }
    }

    protected void initResult(int size) {
        super.initResult(size);
        result[0] = "ECParameters";
    }

    /**
     * @return int - returns one more than outputSize from super class when mode is 1
     */
    public int outputSize() {
        return mode == 1 ? super.outputSize() + 1 : super.outputSize();
    }
}
