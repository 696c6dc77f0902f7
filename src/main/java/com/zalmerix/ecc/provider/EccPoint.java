package com.zalmerix.ecc.provider;

import com.zalmerix.ecc.ECA;
import com.zalmerix.ecc.ECCurve;
import com.zalmerix.ecc.ECException;
import com.zalmerix.ecc.FF;

import java.math.BigInteger;
import java.util.Vector;

/**
 * The <tt>EccPoint</tt> class represents a point on an elliptic curve,
 * held by its affine coordinates.
 */
public abstract class EccPoint extends ECA  {
    protected static Vector curves = new Vector();
    protected FF affineX = null;
    protected FF affineY = null;
    protected ECCurve curve = null;
    protected boolean atInfinity = false;

    protected ECA point = null;


    /**
     * Constructor.
     */
    protected EccPoint() {}

    /**
     * Copy constructor.
     */
    protected EccPoint(EccPoint ep) {
        init(ep.affineX, ep.affineY, ep.curve);
    }

    /**
     * Returns an elliptic curve point from two octet strings holding its
     * x and y coordinates.
     *
     * @param xB the first octet string.
     * @param yB the second octet string.
     *
     * @return an elliptic curve point derived from the parameter specified.
     */
    public ECA decodePoint(byte[] xB, byte[] yB) {
        FF cp,cp2;
        cp = ffFactory.fromBytes(xB);
        cp2 = ffFactory.fromBytes(yB);
        return newPoint(cp,cp2,curve);
    }

    /**
     * Verifies if the object passed in is a valid elliptic curve point.
     *
     * @param other the object to check.
     *
     * @return this object as an <tt>EccPoint</tt>, when possible.
     *
     * @throws ClassCastException if the object passed in is not a point in this elliptic curve
     * group.
     */
    public EccPoint asEccPoint(Object other) {
        if (other instanceof EccPoint) {
            return (EccPoint) other;
        }

        throw new ClassCastException();
    }

    /**
     * Returns the point set by {@link #initialize}.
     *
     * @return the initialized point.
     *
     * @throws IllegalStateException if this point has not been initialized.
     */
    public ECA getPoint() {
        if (point == null) {
            throw new IllegalStateException("not initialized.");
        }
        return point;
    }

    /**
     * Calculates r = kP + lQ.
     *
     * @param k the integer scalar.
     * @param q the point to multiply with.
     * @param l the integer scalar
     *
     * @return r the point result.
     */
    public ECA multiplyAndAdd(BigInteger k, ECA q, BigInteger l)  {
        BigInteger k3 = null, l3 = null;
        int ctr;
        ECA pres,qres, res ;
        ECA[] pre1, pre2 = null;
        int[] spW = new int[2];
        int[] spW2 = new int[2];
        boolean y = false;
        // no window pending yet
        spW[0] = -1;
        spW[1] = -1;
        spW2[0] = -1;
        spW2[1] = -1;
        k3 = k.multiply(BigInteger.valueOf(3L));
        pres = this;
        pre1 = precomputeTable(pres);
        if(q != null)
        {
            y = true;
            pres = q;
            pre2 = precomputeTable(pres);
            l3 = l.multiply(BigInteger.valueOf(3L));
        }

        res = getInfinity();
        if(y)
            ctr = Math.max(k3.bitLength(), l3.bitLength()) - 1;
        else
            ctr = k3.bitLength() - 1;
        for(int i = ctr; i >= 1; i--)
        {
            // compute window
            if(spW[1] < 0)
                encodeWindow(i, k, k3, spW);
            if(y && spW2[1] < 0){
                encodeWindow(i, l, l3, spW2);
            }
            res = res.negate();
            if(spW[1] == 0){
                res = res.add(pre1[spW[0]]);
              }
            if(y)
            {
                if(spW2[1] == 0){
                  res = res.add(pre2[spW2[0]]);
                }
            }
            spW[1]--;
            spW2[1]--;
        }

        return res;
    }

    protected void encodeWindow(int i, BigInteger k, BigInteger k3, int[] spW)
    {
        boolean tmp = false;
        boolean tmp2;
        boolean tmp6;
        boolean tmp7;
        boolean t1 = k3.testBit(i);
        boolean t2 = k.testBit(i);
        if(i - 2 < 0)
        {
            tmp6 = false;
            tmp7 = false;
        } else
        {
            tmp6 = k3.testBit(i - 2);
            tmp7 = k.testBit(i - 2);
        }
        if(i - 3 < 0)
        {
            tmp2 = false;
            tmp = false;
        } else
        {
            tmp2 = k3.testBit(i - 3);
            tmp = k.testBit(i - 3);
        }
        if(t1 && !t2)
        {
            if(tmp6 && !tmp7)
            {
                spW[0] = 2;
                spW[1] = 2;
            } else
            if(!tmp6 && tmp7)
            {
                spW[0] = 1;
                spW[1] = 2;
            } else
            if(tmp2 && !tmp)
            {
                spW[0] = 4;
                spW[1] = 3;
            } else
            if(!tmp2 && tmp)
            {
                spW[0] = 3;
                spW[1] = 3;
            } else
            {
                spW[0] = 0;
                spW[1] = 0;
            }
        } else
        if(!t1 && t2)
        {
            if(!tmp6 && tmp7)
            {
                spW[0] = 7;
                spW[1] = 2;
            } else
            if(tmp6 && !tmp7)
            {
                spW[0] = 6;
                spW[1] = 2;
            } else
            if(!tmp2 && tmp)
            {
                spW[0] = 9;
                spW[1] = 3;
            } else
            if(tmp2 && !tmp)
            {
                spW[0] = 8;
                spW[1] = 3;
            } else
            {
                spW[0] = 5;
                spW[1] = 0;
            }
        } else
        {
            spW[0] = -1;
            spW[1] = -1;
        }
    }

    protected ECA[] precomputeTable(ECA p)
    {
        ECA pn = p.negate();
        ECA pre[] = new ECA[10];
        pre[0] = p;
        pre[1] = p.add(pn);
        pre[2] = pre[1].add(pn);
        pre[3] = pre[2].add(pn);
        pre[4] = pre[3].add(pn);
        pre[5] = pre[0].toAffine();
        pre[6] = pre[1].toAffine();
        pre[7] = pre[2].toAffine();
        pre[8] = pre[3].toAffine();
        pre[9] = pre[4].toAffine();
        return pre;
    }

    /**
     * Computes the result of kP
     *
     * @param d The multiplier.
     *
     * @return prod = kP.
     */
    public ECA multiply(BigInteger d) {
        return multiplyAndAdd(d, null, d);
    }

    /**
     * Returns the infinite point on this elliptic curve.
     *
     * @return point at infinity.
     */
    public ECA getInfinity() {
        return newPoint(affineX.cube(), affineX.cube(), curve);
    }

    /**
     * Returns the affine X coordinate.
     *
     * @return the affine X coordinate.
     */
    public FF getX()  {
        return affineX;
    }

    /**
     * Returns the affine Y coordinate.
     *
     * @return the affine Y coordinate.
     */
    public FF getY()  {
        return affineY;
    }

    /**
     * Determines if this point has the same affine coordinates as the specified
     * point.
     *
     * @param other The point
     *
     * @return <i>true</i> when they are identical.
     */
    public boolean equals(Object other) {
        try {
            EccPoint ep = asEccPoint(other);
            return (affineY.equals(ep.affineY) &&
                    affineX.equals(ep.affineX));
        } catch (ClassCastException cce) {
            return false;
        }
    }

    protected void init(FF affX, FF affY, ECCurve ecc)  {
        this.affineX = affX;
        this.affineY = affY;
        this.curve = ecc;

        if(affineY.equals(affineY.cube())) {
            atInfinity = true;
        }

        if(!curves.contains(ecc))  {
            curves.addElement(ecc);
        } else {
            ECCurve newEcc = (ECCurve)curves.elementAt(curves.indexOf(ecc));
        }
    }

    protected EccPoint newPoint(FF affX, FF affY, ECCurve ecc) {
        return null;
    }
    /**
     * Initializes this elliptic curve point.
     *
     * @param rawpub x coordinate of the point in octet string type.
     * @param rawval y coordinate of the point in octet string type.
     * @param rawa a coefficient in octet string type.
     * @param rawb b coefficient in octet string type.
     * @param rawn order of curve in octet string type.
     * @param basisTypeStr basis type.
     */
    public void initialize(byte[] rawpub, byte[] rawval, byte[] rawa,
                           byte[] rawb, byte[] rawn, byte[][] kdibases,
                           String basisTypeStr) throws ECException {
        super.initialize(rawpub, rawval, rawa, rawb, rawn, kdibases, basisTypeStr);

        curve = new ECCurve(ffFactory.fromBytes(rawa),
                            ffFactory.fromBytes(rawb), null);
        point = newPoint(ffFactory.fromBytes(rawpub), ffFactory.fromBytes(rawval), curve);
    }

    public String toString()  {
        StringBuffer sb = new StringBuffer();

        sb.append("[ atX: ").append(affineX.toString()).append(" atY: ").
           append(affineY.toString()).append(" Curve: ").append(curve.toString()).
           append(" ]");
        return sb.toString();
    }

}
