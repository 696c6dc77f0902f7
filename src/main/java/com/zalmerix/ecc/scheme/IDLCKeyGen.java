/*
 * Generates a key pair for a discrete-log group given to init as modulus, order and generator byte
 * arrays; init requires mode 5 and a Random. transformToObject draws a random private value
 * reduced modulo the order, derives the public value from the generator, and returns {priv, pub}.
 * transform and outputSize produce nothing.
 */
package com.zalmerix.ecc.scheme;

import com.zalmerix.ecc.Mod;
import com.zalmerix.ecc.ModFactory;
import com.zalmerix.ecc.UnsupportedModException;
import com.zalmerix.ecc.util.Conversion;

import java.math.BigInteger;
import java.util.Random;

/**
 * Key pair generator.
 *
 * @see com.zalmerix.ecc.scheme.CryptoTransform
 */
public final class IDLCKeyGen extends CryptoTransform {

    private ModFactory orderFactory = null;
    private Mod generator = null;
    private int orderLength = 0;

    /**
     * Constructor.
     */
    public IDLCKeyGen() {
        super("IDLCKeyGen");
    }

    /* inherit doc */
    public void init(int mode, Object[] params, Random rnd)
        throws IllegalArgumentException {
        reset();
        super.init(mode, params, rnd);
        if (!(mode == 5) ||
            rnd == null || params == null ||
            params.length != 3) {
            reset();
            throw new IllegalArgumentException("wrong params");
        }
        initParams((byte[]) params[0], (byte[]) params[1], (byte[]) params[2]);
    }

    private void initParams(byte[] modulus, byte[] order, byte[] gen) {
        try {
            // The generator lives in the group modulo modulus, while private values are reduced in
            // a separate factory modulo order.
            generator = ModFactory.forModulus(modulus).fromBytes(gen);
            orderFactory = ModFactory.forModulus(order);
            // The order's length in bytes, used to size the random draw.
            orderLength = order.length;
        } catch (UnsupportedModException e) {
            System.out.println(Conversion.OS2Hex(modulus, 8));
            System.out.println(Conversion.OS2Hex(order, 8));
            e.printStackTrace();
            throw new IllegalStateException("cannot do cryptography.");
        }
    }

    /* inherit doc */

    public int outputSize(int inLen, boolean finish) {
        return 0;
    }

    /**
     * Override CryptoTransform. We conform to reset documentation.
     */
    public void reset() {
        super.reset();
        orderFactory = null;
        generator = null;
        orderLength = 0;
    }

    /* inherit doc */
    public int transform(byte a[], int aOff, int aLen, byte b[], int bOff,
        boolean finish)
        throws IllegalArgumentException, IllegalStateException {
        return 0;
    }

    /* inherit doc */
    public Object transformToObject(byte[] a, int aOff, int aLen, boolean finish)
        throws IllegalArgumentException, IllegalStateException {

        if (rnd == null || generator == null || orderFactory == null)
            throw new IllegalStateException("no rnd or parameters");
        // Draws twice the order length in random bytes, e.g. 40 for a 20-byte order, so reducing
        // modulo the order leaves the private value close to uniform.
        byte[] bytes = new byte[2*orderLength];
        rnd.nextBytes(bytes);
        byte[] priv = orderFactory.fromBytes(bytes).toBytes();
        // priv is read as an unsigned big-endian number.
        byte[] pub = generator.fromBigInteger(new BigInteger(1, priv)).toBytes();
        return(new Object[]{priv,pub});
    }
}
