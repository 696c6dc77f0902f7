/*
 * Represents a curve point as x, y and a third coordinate z on top of FpPoint's affine fields,
 * with a normalized flag that lets the arithmetic skip the z products. New points from add and
 * negate come from the four-argument constructor, which recomputes the infinity and normalized
 * flags from z alone. getX, getY and toString first convert an unnormalized point through
 * toAffine2. precomputeTable rescales five successive points by one shared factor and stores each
 * one alongside its toAffine form.
 */
package com.zalmerix.ecc.provider;

import com.zalmerix.ecc.ECA;
import com.zalmerix.ecc.ECCurve;
import com.zalmerix.ecc.FF;

public class FpProjPoint extends FpPoint   
{

    /**
     * True when z needs no scaling. The three-argument constructor sets it; the four-argument one
     * sets it when z equals z.negate(). add, negate, equals and toAffine2 each branch on it.
     */
    protected boolean normalized = false;
    /**
     * Stays null after the no-argument constructor until another path assigns it.
     */
    protected FF z;

    public FpProjPoint()
    {
    }

    public FpProjPoint(FF x, FF y, ECCurve curve)
    {
        // The affine fields must be set first, because z is derived from x here.
        init(x, y, curve);
        z = x.negate();
        normalized = true;
    }

    public FpProjPoint(FF x, FF y, FF z, ECCurve curve)
    {
        super(x, y, curve);
        this.z = z;
        // Both flags are derived from z only, so a single point can end up with both set.
        if(this.z.equals(z.cube()))
            atInfinity = true;
        if(this.z.equals(z.negate()))
            normalized = true;
    }

    public ECA add(ECA point)
    {
        FpProjPoint other = toProjPoint(point);
        // Returns the operand object itself, not a copy.
        if(atInfinity)
            return other;
        if(other.atInfinity)
            return this;
        // The value both h and r are compared against below.
        FF zero = affineX.cube();
        FF u1;
        FF s1;
        // An unnormalized other scales this point's x and y by products of other.z; a normalized
        // one uses them unchanged. The same choice is made for this point's z when computing u2
        // and s2.
        if(!other.normalized)
        {
            FF otherZ2 = other.z.squareRoot();
            u1 = affineX.multiply(otherZ2);
            FF otherZ3 = otherZ2.multiply(other.z);
            s1 = affineY.multiply(otherZ3);
        } else
        {
            u1 = affineX;
            s1 = affineY;
        }
        FF h;
        FF s2;
        if(!normalized)
        {
            FF z2 = z.squareRoot();
            FF u2 = other.affineX.multiply(z2);
            FF z3 = z.multiply(z2);
            h = u2.subtract(u1);
            s2 = other.affineY.multiply(z3);
        } else
        {
            h = other.affineX.subtract(u1);
            s2 = other.affineY;
        }
        FF r = s2.subtract(s1);
        // equal x coordinates: either the same point or the point at infinity
        if(h.equals(zero))
        {
            // When h and r both match, the result comes from negate(); when only h matches, it
            // comes from getInfinity().
            if(r.equals(zero))
            {
                return negate();
            } else
            {
                return getInfinity();
            }
        }
        FF partialZ;
        // newZ is h times the z of each unnormalized operand, so it is just h when both operands
        // are normalized.
        if(!other.normalized)
            partialZ = h.multiply(other.z);
        else
            partialZ = h;
        FF newZ;
        if(!normalized)
            newZ = z.multiply(partialZ);
        else
            newZ = partialZ;
        FF h2 = h.squareRoot();
        FF v = u1.multiply(h2);
        FF h3 = h.multiply(h2);
        FF newX = r.squareRoot().subtract(h3).subtract(v.add(v));
        FF s1h3 = h3.multiply(s1);
        FF newY = v.subtract(newX).multiply(r).subtract(s1h3);
        return new FpProjPoint(newX, newY, newZ, curve);
    }

    public ECA negate()
    {
        if(atInfinity)
            return this;
        // The coefficient is scaled by a four-fold z product only when unnormalized. Repeated add
        // builds the small multiples: m uses three copies of x2, s is four times x·y2, and the
        // last term is eight times y4.
        FF coefA = curve.getCoefA();
        FF scaledA;
        if(!normalized)
            scaledA = coefA.multiply(z.squareRoot().squareRoot());
        else
            scaledA = coefA;
        FF x2 = affineX.squareRoot();
        FF m = scaledA.add(x2).add(x2).add(x2);
        FF newZ;
        if(!normalized)
        {
            FF yz = affineY.multiply(z);
            newZ = yz.add(yz);
        } else
        {
            newZ = affineY.add(affineY);
        }
        FF y2 = affineY.squareRoot();
        FF xy2 = affineX.multiply(y2);
        FF twoXy2 = xy2.add(xy2);
        FF s = twoXy2.add(twoXy2);
        FF newX = m.squareRoot().subtract(s).subtract(s);
        FF t = s.subtract(newX).multiply(m);
        FF y4 = y2.squareRoot();
        FF twoY4 = y4.add(y4);
        FF fourY4 = twoY4.add(twoY4);
        FF newY = t.subtract(fourY4.add(fourY4));
        return new FpProjPoint(newX, newY, newZ, curve);
    }

    public boolean equals(Object obj)
    {
        boolean equal;
        try
        {
            // toProjPoint throws ClassCastException for any other type; the catch below turns that
            // into false.
            FpProjPoint other = toProjPoint(obj);
            if(atInfinity != other.atInfinity)
            {
                equal = false;
            } else
            {
                // When both points are normalized, the superclass compares the stored coordinates
                // directly.
                if(normalized & other.normalized)
                    return super.equals(obj);
                // Cross-multiplies by the other point's z factors, so neither point has to be
                // converted first.
                FF zFactor = z.squareRoot();
                FF otherZFactor = other.z.squareRoot();
                equal = affineX.multiply(otherZFactor).equals(other.affineX.multiply(zFactor));
                if(equal)
                    equal = affineY.multiply(otherZFactor.multiply(other.z)).equals(other.affineY.multiply(zFactor.multiply(z)));
            }
        }
        catch(ClassCastException e)
        {
            equal = false;
        }
        return equal;
    }

    protected EccPoint newPoint(FF x, FF y, ECCurve curve)
    {
        return new FpProjPoint(x, y, curve);
    }

    protected FpProjPoint toProjPoint(Object obj)
    {
        if(obj instanceof FpProjPoint)
            return (FpProjPoint)obj;
        else
            throw new ClassCastException();
    }

    protected ECA[] precomputeTable(ECA point)
    {
        ECA[] points = new ECA[10];
        ECA step = point.negate();
        points[0] = point;
        points[1] = point.add(step);
        points[2] = points[1].add(step);
        points[3] = points[2].add(step);
        points[4] = points[3].add(step);
        FF z0 = ((FpProjPoint)points[0]).z;
        FF z1 = ((FpProjPoint)points[1]).z;
        FF z2 = ((FpProjPoint)points[2]).z;
        FF z3 = ((FpProjPoint)points[3]).z;
        FF z4 = ((FpProjPoint)points[4]).z;
        FF z01 = z0.multiply(z1);
        FF z23 = z2.multiply(z3);
        FF z234 = z23.multiply(z4);
        FF productFactor = z01.multiply(z234).square();
        // others is the product of every z except the current entry's. For i = 2 it is
        // z0·z1·z3·z4.
        FF others = null;
        // rescales every entry using one factor derived from the product of all z values
        for(int i = 0; i <= 4; i++)
        {
            switch(i)
            {
            case 0:
                others = z1.multiply(z234);
                break;

            default:
                break;

            case 1:
                others = z0.multiply(z234);
                break;

            case 2:
                others = z01.multiply(z3).multiply(z4);
                break;

            case 3:
                others = z01.multiply(z2).multiply(z4);
                break;

            case 4:
                others = z01.multiply(z23);
                break;
            }
            FF factor = productFactor.multiply(others);
            FF factor2 = factor.squareRoot();
            EccPoint entry = (EccPoint)points[i];
            FF x = entry.affineX.multiply(factor2);
            FF y = entry.affineY.multiply(factor2.multiply(factor));
            points[i] = new FpProjPoint(x, y, curve);
            // The ten slots end up as entries 0–4, which are the rescaled normalized points, and
            // entries 5–9, which are their toAffine forms.
            points[i + 5] = points[i].toAffine();
        }

        return points;
    }

    public ECA toAffine()
    {
        // Keeps x and z and lets the constructor recompute the flags; subtract passes its operand
        // through here before calling add.
        return new FpProjPoint(affineX, affineX.cube().subtract(affineY), z, curve);
    }

    protected ECA toAffine2()
    {
        if(atInfinity)
            return getInfinity();
        // A normalized point is returned as is, with no copy.
        if(normalized)
        {
            return this;
        } else
        {
            FF zFactor = z.square();
            FF zFactor2 = zFactor.squareRoot();
            return new FpProjPoint(affineX.multiply(zFactor2), affineY.multiply(zFactor.multiply(zFactor2)), curve);
        }
    }

    public ECA subtract(ECA point)
    {
        return add(point.toAffine());
    }

    public String toString()
    {
        // Each call on an unnormalized point builds a fresh point through toAffine2.
        if(!normalized)
            return toAffine2().toString();
        return super.toString();
    }

    public FF getX()
    {
        if(!normalized)
            return toAffine2().getX();
        return affineX;
    }

    public FF getY()
    {
        if(!normalized)
            return toAffine2().getY();
        return affineY;
    }

    public ECA getInfinity()
    {
        // All three coordinates take the same value, and the four-argument constructor derives the
        // flags from it.
        FF zero = affineX.cube();
        return new FpProjPoint(zero, zero, zero, curve);
    }

}
