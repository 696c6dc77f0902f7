/*
 * Generates key pairs. init stores the curve parameters and builds an ECFactory. Each
 * transformToObject call draws a random scalar modulo the point order and multiplies the factory's
 * getInfinity point by it. The result is an ECKey array with the private key first and the public
 * key second, the layout that ECES and ECDSA read.
 */
package com.zalmerix.ecc.scheme;

import com.zalmerix.ecc.ECException;
import com.zalmerix.ecc.ECFactory;
import com.zalmerix.ecc.ECPoint;
import com.zalmerix.ecc.interfaces.ECKey;
import com.zalmerix.ecc.interfaces.ECParams;
import com.zalmerix.ecc.spec.ECPrivateKeySpec;
import com.zalmerix.ecc.spec.ECPublicKeySpec;
import com.zalmerix.ecc.spec.PointSpec;

import java.math.BigInteger;
import java.util.Random;

public final class ECKeyGen extends ECTransform {
    private ECParams params = null;
    private int size;
    private ECFactory factory = null;

    public ECKeyGen() {
        super("ECKeyGen");
    }

    public void init(int mode, Object[] params, Random rnd)
            throws IllegalArgumentException {
        reset();
        super.init(mode, params, rnd);
        // A Random is required because every key pair is drawn from it.
        if ((mode != 5) || (rnd == null)
                || (params == null)) {
            reset();
            throw new IllegalArgumentException("wrong params");
        }
        this.params = (ECParams) params[0];
        // Curve size in bits; transformToObject draws twice this many random bits.
        size = this.params.getSize();
        createFactory();
    }

    private void createFactory() {
        try {
            factory = ECFactory.fromParams(params);
        } catch (ECException e) {
            throw new IllegalStateException("cannot do cryptography.");
        }
    }

    public int outputSize(int inLen, boolean padding){
        return 0;
    }

    public void reset() {
        super.reset();
        params = null;
        size = 0;
        factory = null;
    }

    public int transform(byte[] inBuf, int inOff, int inLen, byte[] outBuf,
            int outPosition, boolean lastBlock)
            throws IllegalArgumentException, IllegalStateException {
        return 0;
    }

    public Object transformToObject(byte[] inBuf, int inOff, int inLen,
            boolean lastBlock) throws IllegalArgumentException,
            IllegalStateException {
        if ((rnd == null) || (params == null)) {
            throw new IllegalStateException("no rnd or no curve");
        }
        // Draws 2*size random bits before reducing modulo the order; for a 256-bit curve, a
        // 512-bit value is reduced.
        BigInteger k = new BigInteger(2 * size, rnd).mod(new BigInteger(1,
                params.getPointOrder()));
        ECPoint krp = factory.getInfinity().multiply(k);
        // The public key holds the product point's x and y coordinates as byte arrays.
        return new ECKey[] {new ECPrivateKeySpec(format, k, params),
                new ECPublicKeySpec(format, ptCompression, new PointSpec(krp.getX().toBytes(), krp.getY()
                        .toBytes(), params), params) };
    }
}
