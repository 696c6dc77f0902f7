/*
 * Derives an ECDH shared secret at init time. It decodes the peer public point on the private
 * key's curve and multiplies it by the private scalar, scaled by the cofactor when chosen. The
 * x-coordinate bytes are stored in sharedSecret. Optional parameters carry shared info for the
 * KeyAgreement base class and a cofactor flag.
 */
package com.zalmerix.ecc.scheme;

import com.zalmerix.ecc.ECFactory;
import com.zalmerix.ecc.ECPoint;
import com.zalmerix.ecc.interfaces.ECParams;
import com.zalmerix.ecc.interfaces.ECPrivateKey;
import com.zalmerix.ecc.interfaces.ECPublicKey;
import com.zalmerix.ecc.spec.SharedInfoParameterSpec;

import java.math.BigInteger;
import java.util.Random;

public final class ECDH extends KeyAgreement {
    /**
     * Null lets conformance decide; a caller-supplied TRUE or FALSE overrides it.
     */
    private Boolean cofactorFlag = null;

    public ECDH() {
        super("ECDH");
    }

    public void init(int mode, Object[] params, Random rnd)
            throws IllegalArgumentException {
        if ((mode != 6 && mode != 7)
                || (params == null) || (params.length < 2)) {
            throw new IllegalArgumentException("wrong params");
        }
        ECPrivateKey privKey = (ECPrivateKey) params[0];
        ECPublicKey pubKey = (ECPublicKey) params[1];
        cofactorFlag = null;
        // With three parameters the third is either a Boolean cofactor flag or a
        // SharedInfoParameterSpec. With four, shared info comes before the flag, and either may be
        // null.
        if ((params.length == 3) && (params[2] != null)) {
            if (params[2] instanceof Boolean) {
                cofactorFlag = new Boolean(((Boolean) params[2]).booleanValue());
            } else {
                this.sharedInfo = ((SharedInfoParameterSpec) params[2])
                        .getSharedInfo(0);
            }
        } else if (params.length == 4) {
            if (params[2] != null) {
                this.sharedInfo = ((SharedInfoParameterSpec) params[2])
                        .getSharedInfo(0);
            }
            if (params[3] != null) {
                cofactorFlag = new Boolean(((Boolean) params[3]).booleanValue());
            }
        }
        super.init(mode, params, rnd);
        ECParams keyParams = privKey.getECParams();
        try {
            ECPoint point = computeSharedPoint(ECFactory.fromParams(keyParams)
                    .decodePoint(pubKey.getX(), pubKey.getY()), privKey.getExp(), keyParams);
            // This exception is caught below and rethrown with the same message, so reset runs
            // twice on this path.
            if (point.equals(point.getInfinity())) {
                reset();
                throw new IllegalArgumentException("keys are invalid.");
            }
            sharedSecret = point.getX().toBytes();
        } catch (Exception e) {
            reset();
            throw new IllegalArgumentException(e.getMessage());
        }
    }

    private ECPoint computeSharedPoint(ECPoint sharedP, byte[] privKey, ECParams keyParams) {
        BigInteger k = new BigInteger(1, privKey);
        BigInteger h;
        ECPoint krp;

        // The cofactor is used when the flag is unset and conformance is 32, or when the flag is
        // TRUE. Example: k = 5, cofactor 4 and order 7 give the scalar 20 mod 7 = 6.
        if (this.cofactorFlag == null && this.conformance == 32
            || (Boolean.TRUE).equals(this.cofactorFlag))
        {
            h = BigInteger.valueOf(keyParams.getCofactor());
            krp = sharedP.multiply(k.multiply(h).mod(new BigInteger(1, keyParams.getPointOrder())));
        }
        else
        {
            krp = sharedP.multiply(k.mod(new BigInteger(1, keyParams.getPointOrder())));
        }

        return krp;
    }
}
