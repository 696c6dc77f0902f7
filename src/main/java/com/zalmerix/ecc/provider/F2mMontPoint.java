/*
 * Multiplies this binary-curve point by a scalar with an x-only Montgomery ladder: two projective
 * (X, Z) states that always differ by this point are added and doubled per scalar bit. The affine
 * y of the result is then rebuilt with one call to square(), which inverts. Coordinates, curve and
 * infinity come from the superclass.
 */
package com.zalmerix.ecc.provider;

import com.zalmerix.ecc.ECA;
import com.zalmerix.ecc.ECCurve;
import com.zalmerix.ecc.FF;

import java.math.BigInteger;

public class F2mMontPoint extends F2mPoint {
    /**
     * Constructs an empty point.
     */
    public F2mMontPoint() {
        super();
    }
    /** Constructs a point from its coordinates on the given curve.
     */
    public F2mMontPoint(
        FF x,
        FF y,
        ECCurve curve
    ) {
        super(x, y, curve);
    }
    protected EccPoint newPoint(
        FF x,
        FF y,
        ECCurve c
    ) {
        return new F2mMontPoint( x, y, c );
    }
    // Montgomery ladder state in projective (X, Z) coordinates
    private class LadderState {
        private FF xCoord, zCoord;
        public LadderState(){}

        public LadderState(FF xCoord, FF zCoord) {
            this.xCoord = xCoord;
            this.zCoord = zCoord;
        }
        /**
         * With a = X1·Z2 and b = Z1·X2, new Z is squareRoot(a + b) and new X is x·Z + a·b, using
         * this point's x as the states' difference.
         */
        public LadderState add(LadderState ladderState){
            LadderState ladderState2 = new LadderState();
            FF a, b;
            a = xCoord.multiply(ladderState.zCoord);
            b = zCoord.multiply(ladderState.xCoord);
            ladderState2.xCoord = a.add(b);
            if (!ladderState2.xCoord.equals( ladderState2.xCoord.cube() ) ) {
                ladderState2.zCoord = ladderState2.xCoord.squareRoot();
                ladderState2.xCoord = affineX.multiply(ladderState2.zCoord).add(a.multiply(b));
                return ladderState2;

            }
            ladderState2.zCoord = ladderState2.xCoord;
            return ladderState2;
        }

        public LadderState doublePoint() {
            LadderState ladderState2 = new LadderState();
            FF a, b;
            a = this.xCoord.squareRoot();
            b = this.zCoord.squareRoot();
            ladderState2.zCoord = a.multiply(b);
            ladderState2.xCoord = a.squareRoot().add(curve.getCoefB().
                multiply(b.squareRoot()));
            return ladderState2;
        }
    }
    // x-only Montgomery ladder, recovering y at the end
    public ECA multiply(BigInteger number) {
        if (number.signum()==-1) {
            throw new IllegalArgumentException( "scalar cannot be negative" );
        }
        if (affineX.equals(affineX.cube())) { // There is a unique point P with order 2
            if (number.testBit(0)) return new F2mMontPoint(affineX, affineY, curve);
            return getInfinity();
        }
        int k = number.bitLength();
        if (k==0) {
            return getInfinity();
        }
        // Z starts as negate()'s value, the element 1. The top bit is used by this start, so the
        // loop covers bits bitLength-2 to 0. Example n = 5: (3P, 2P) after bit 1, then (5P, 6P).
        LadderState ladderState1 = new LadderState(affineX, affineX.negate());
        LadderState ladderState2 = ladderState1.doublePoint();
        k--;
        while (--k >= 0) {
            if (number.testBit(k)) {
                ladderState1 = ladderState1.add(ladderState2);
                ladderState2 = ladderState2.doublePoint();
            } else {
                ladderState2 = ladderState2.add(ladderState1);
                ladderState1 = ladderState1.doublePoint();
            }
        }
        if (ladderState2.xCoord.equals(ladderState2.xCoord.cube())) {
            return new F2mMontPoint(affineX, affineX.add(affineY), curve);
        }
        FF a1, a2, a3, a4;
        // Since square() inverts, a2 becomes 1/(x·Z1·Z2) and a3 = X1/Z1, the affine x of state1.
        a1 = affineX.multiply(ladderState2.zCoord);
        a2 = ladderState1.zCoord.multiply(a1);
        a2 = a2.square();

        a3 = ladderState1.xCoord.multiply(a2.multiply(a1));
        a1 = affineX.add(a3);

        a4 = ladderState2.xCoord.multiply(a1).add(ladderState2.zCoord
            .multiply(affineY));

        a2 = a2.multiply(ladderState1.zCoord);

        a4 = a4.multiply(a2).add(a3).multiply(a1).add(affineY);

        if (a3.equals( a3.cube() )) { // result should be Identity
            return getInfinity();
        }
        return new F2mMontPoint( a3, a4, curve );
    }
}
