/*
 * Computes an MQV-style shared secret entirely within init, from the caller's static and ephemeral
 * private keys, the caller's ephemeral public point and the peer's static and ephemeral points. It
 * stores the result's x-coordinate in sharedSecret, which KeyAgreement.transform returns raw in
 * mode 6 or passes through the KDF in mode 7.
 */
package com.zalmerix.ecc.scheme;

import com.zalmerix.ecc.ECA;
import com.zalmerix.ecc.ECException;
import com.zalmerix.ecc.ECFactory;
import com.zalmerix.ecc.interfaces.ECParams;
import com.zalmerix.ecc.interfaces.ECPrivateKey;
import com.zalmerix.ecc.interfaces.ECPublicKey;
import com.zalmerix.ecc.interfaces.PointParams;
import com.zalmerix.ecc.spec.SharedInfoParameterSpec;

import java.math.BigInteger;
import java.util.Random;

/**
 * Implementation of ECMQV.
 * @see com.zalmerix.ecc.scheme.KeyAgreement
 */
public final class ECMQV extends KeyAgreement {

    /**
     * Constructor.
     */
    public ECMQV() {
        super("ECMQV");
    }

    /**
     * ECMQV reduction function.
     * @param orderLength  Length of the curve order.
     * @param checkedSetupKey  Public key to reduce.
     *
     * @return  The reduced value.
     */
    private BigInteger reduceCoordinate(int orderLength, PointParams checkedSetupKey) {
        // t = 2^ceil(L/2); for L = 163, 81 + 1 = 82, so t = 2^82.
        BigInteger t = BigInteger.valueOf(1).shiftLeft(orderLength / 2 + orderLength % 2);
        BigInteger x = new BigInteger(1, checkedSetupKey.getX());
        // conformance 32 adds the upper bound back after the reduction
        if (conformance == 32)
            x = x.mod(t).add(t);
        else
            x = x.mod(t);
        // Example with L = 8: t = 16, and x = 43 gives 11, or 27 under conformance 32.
        return x;
    }

    /**
     * Checks that a point is not the point at infinity and has the curve order.
     */
    private static boolean isInSubgroup(ECA point, BigInteger order) throws ECException {
        ECA inf = point.getInfinity();
        // n·P equal to infinity means the order of P divides n, and P itself must not be infinity.
        return !point.equals(inf) && point.multiply(order).equals(inf);
    }
    //
    // Override KeyAgreement.
    //

    /* inherit doc */
    public void init(int mode, Object[] params, Random rnd)
        throws IllegalArgumentException {

        // Index 0 is the own static private key, 2 the own ephemeral private key, 3 its public
        // point, 4 and 5 the peer's static and ephemeral points, and 6 optional shared info.
        if (!(mode == 6 || mode == 7) || params == null ||
            params.length < 6)
            throw new IllegalArgumentException("wrong params");
        reset();
        BigInteger dU = new BigInteger(1, ((ECPrivateKey) params[0]).getExp());
        ((ECPublicKey) params[1]).getPoint();
        BigInteger dUPrime = new BigInteger(1, ((ECPrivateKey) params[2]).getExp());
        PointParams u2 = ((ECPublicKey) params[3]).getPoint();
        PointParams setupKeyV = ((ECPublicKey) params[4]).getPoint();
        PointParams v2 = ((ECPublicKey) params[5]).getPoint();
        if (params.length >= 7 && params[6] != null)
            sharedInfo = ((SharedInfoParameterSpec) params[6]).getSharedInfo(0);

        super.init(mode, params, rnd);

        ECParams ecParams = ((ECPrivateKey) params[0]).getECParams();
        BigInteger orderBigInt = new BigInteger(1, ecParams.getPointOrder());
        BigInteger cofactorBigInt = BigInteger.valueOf(ecParams.getCofactor());

        int orderLength = orderBigInt.bitLength();

        // sU = dU' + reduce(x of U2)·dU is left unreduced here; it is taken modulo n only after
        // the cofactor is applied.
        BigInteger sU = dUPrime.add(reduceCoordinate(orderLength, u2).multiply(dU));
        try {
            ECFactory fact = ECFactory.fromParams(ecParams);

            ECA tmp = fact.decodePoint(setupKeyV.getX(), setupKeyV.getY());
            ECA v2Point = fact.decodePoint(v2.getX(), v2.getY());
            if (!isInSubgroup(tmp, orderBigInt) || !isInSubgroup(v2Point, orderBigInt)) {
                reset();
                throw new IllegalArgumentException("invalid keys.");
            }
            // Computes V2 + reduce(x of V2)·V, with the scalar taken modulo n first.
            ECA u = v2Point.
                add(tmp.multiply(
                    reduceCoordinate(orderLength, v2).mod(orderBigInt)));
            u = u.multiply(sU.multiply(cofactorBigInt).mod(orderBigInt));
            // Infinity has no x-coordinate to use, so it counts as invalid keys.
            if (u.equals(u.getInfinity())) {
                reset();
                throw new IllegalArgumentException("invalid keys.");
            }
            sharedSecret = u.getX().toBytes();
        } catch (ECException e) {
            reset();
            throw new IllegalStateException("cannot do cryptography.");
        }
        return;
    }
}
