package com.zalmerix.ecc.provider;

import com.zalmerix.ecc.ECA;
import com.zalmerix.ecc.ECCurve;
import com.zalmerix.ecc.FF;

/**
 * Class which extends EccPoint and implements appropriate functionality for F2m (binary finite field points).
 *
 */

public class F2mPoint  extends EccPoint {

    /**
     * Bare bones Constructor
     */
    public F2mPoint() {
    }

    /**
     * Constructor which sets members to given values
     * @param x
     * @param y
     * @param curve
     */
    public F2mPoint(FF x, FF y, ECCurve curve) {
        init(x, y, curve);
    }

    /**
     * Method implements binary finite field point addition. Returns result.
     * @param val
     *
     */

    public ECA add(ECA val) {
        // The point at infinity is the identity, so the other operand is returned unchanged.
        EccPoint input = asEccPoint(val);
        if (atInfinity)
            return input;
        if (input.atInfinity)
            return this;
        FF temp0;
        FF temp1;
        FF lambda;
        FF resX;
        FF resY;

        temp0 = affineY.add(input.affineX.add(input.affineY));

        if (affineX.equals(input.affineX) && temp0.equals(affineY.cube()))
            return getInfinity();
        if (!affineX.equals(input.affineX)) {

            temp0 = affineX.add(input.affineX);
            temp1 = affineY.add(input.affineY);
            lambda = (temp0.square()).multiply(temp1);

            resX = lambda.squareRoot();
            resX = resX.add(lambda);
            resX = resX.add(affineX);
            resX = resX.add(input.affineX);
            resX = resX.add(curve.getCoefA());
            resY = (lambda.multiply((affineX.add(resX))))
                    .add(resX).add(affineY);

            if (resY.equals(resY.cube()))
                return newPoint(resY, resY, curve);
            else
                return newPoint(resX, resY, curve);
        } else {
            return negate();
        }

    }

    /**
     * Implements binary field point doubling.
     */

    public ECA negate() {
        if (atInfinity)
            return this;
        FF temp1;
        FF alpha;
        FF resX;
        FF resY;
        FF beta;
        alpha = affineX.square().multiply(affineY).add(affineX);
        beta = alpha.squareRoot().add(alpha);
        temp1 = affineX.squareRoot();
        resX = beta.add(curve.getCoefA());
        resY = temp1.add(resX.multiply((alpha.add(alpha.negate()))));
        if (resY.equals(resY.negate())) {
            return newPoint(resY, resY, curve);
        } else {
            return newPoint(resX, resY, curve);
        }
    }

    /**
     * Facility required for performing double, addition and negation on a general purpose point.
     * @param affineX
     * @param affineY
     * @param curve
     */
    protected EccPoint newPoint(FF affineX, FF affineY,
            ECCurve curve) {
        return new F2mPoint(affineX, affineY, curve);
    }


    /**
     * Returns the point (x, x + y).
     */
    public ECA toAffine() {
        return newPoint(affineX, affineX.add(affineY), curve);
    }

    /**
     * Implements subtraction of two points.
     * @param val
     */
    public ECA subtract(ECA val) {
        // The operand's y is replaced by x + y before adding, giving the point (x, x + y) that
        // toAffine also produces.
        EccPoint aux = asEccPoint(val);
        return add(newPoint(aux.affineX,aux.affineX.add(aux.affineY), curve));
    }

}
