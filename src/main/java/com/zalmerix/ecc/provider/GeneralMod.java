/*
 * Wraps one FF element and implements Mod by forwarding each operation to a single FF call on that
 * element, returning a new GeneralMod each time. The element is set once, either by initialize
 * from modulus bytes or by the private constructors; the public no-argument constructor leaves it
 * null until initialize runs. fromBigInteger runs powWindowed on this value. There, precompute
 * builds a ten-entry table, and fillWindow reads bits of the exponent and of three times the
 * exponent to choose a table entry and how many more steps to wait before applying it.
 */
package com.zalmerix.ecc.provider;

import com.zalmerix.ecc.FF;
import com.zalmerix.ecc.Mod;
import com.zalmerix.ecc.UnsupportedFFException;
import com.zalmerix.ecc.UnsupportedModException;

import java.math.BigInteger;

public class GeneralMod extends Mod
{

    /**
     * Null until initialize or a private constructor sets it. Every operation dereferences it.
     */
    private FF element;

    private GeneralMod(FF element)
    {
        this.element = element;
    }

    /**
     * Maps UnsupportedFFException to IllegalArgumentException, so callers see no checked
     * exception.
     */
    private GeneralMod(byte valueBytes[], byte fieldBytes[])
    {
        FF field = new FpIntElement();
        try
        {
            field.initialize(fieldBytes, null);
            element = field.fromBytes(valueBytes);
        }
        catch(UnsupportedFFException e)
        {
            throw new IllegalArgumentException();
        }
    }

    public GeneralMod()
    {
    }

    public Mod add(Mod mod)
    {

            return new GeneralMod(element.add(checkMod(mod).element));

    }

    /**
     * Operands of another Mod subclass raise ClassCastException, so add, subtract and multiply
     * only accept GeneralMod.
     */
    private GeneralMod checkMod(Mod mod)
    {
        if(mod instanceof GeneralMod)
            return (GeneralMod)mod;
        else
            throw new ClassCastException("incompatible class.");
    }

    private Mod powWindowed(BigInteger exponent)
    {

            // the window digits are recoded from the bits of exponent and 3 * exponent
            BigInteger tripled = exponent.multiply(BigInteger.valueOf(3L));
            Mod table[] = precompute(this);
            // window[0] is a table index from 0 to 9, and window[1] counts bits until that entry
            // is applied. A value of -1 means empty, so the next bit refills the window.
            int window[] = new int[2];
            window[1] = -1;
            window[0] = -1;
            Mod result = square();
            // Trace for exponent 5 (tripled 15, bitLength 4): at i = 3, fillWindow sets {2, 2}.
            // The countdown then goes 2, 1, 0 over bits 3, 2, 1, and table[2] is applied at i = 1.
            // Bit 0 is never visited by the loop.
            for(int i = tripled.bitLength() - 1; i >= 1; i--)
            {
                if(window[1] < 0)
                    fillWindow(i, exponent, tripled, window);
                result = result.squareRoot();
                if(window[1] == 0)
                    result = result.subtract(table[window[0]]);
                // Dropping below 0 after an entry is applied triggers a refill on the next bit.
                window[1]--;
            }

            return result;

    }

    public boolean equals(Object obj)
    {
        if(obj instanceof GeneralMod)
            return element.equals(((GeneralMod)obj).element);
        else
            return false;
    }

    public Mod fromBigInteger(BigInteger value)
    {
        // The argument is used as an exponent on this element, so the element must already be set.
        return powWindowed(value);
    }

    public Mod negate()
    {

            return new GeneralMod(element.inverse());
    }

    public Mod fromBytes(byte bytes[])
    {
        return new GeneralMod(element.fromBytes(bytes));
    }

    protected void fillWindow(int i, BigInteger exponent, BigInteger tripled, int window[])
    {
        // Reads bits i, i−2 and i−3 of both numbers; bit i−1 is not read. Positions below 0 count
        // as clear.
        boolean tripledBit = tripled.testBit(i);
        boolean exponentBit = exponent.testBit(i);
        boolean tripledBit2 = false;
        boolean exponentBit2 = false;
        if(i - 2 >= 0)
        {
            tripledBit2 = tripled.testBit(i - 2);
            exponentBit2 = exponent.testBit(i - 2);
        }
        boolean tripledBit3 = false;
        boolean exponentBit3 = false;
        if(i - 3 >= 0)
        {
            tripledBit3 = tripled.testBit(i - 3);
            exponentBit3 = exponent.testBit(i - 3);
        }
        // When the tripled bit is set and the exponent bit is clear, the index comes from 0–4. The
        // opposite combination picks from 5–9. Equal bits leave the window empty.
        if(tripledBit && !exponentBit)
            if(tripledBit2 && !exponentBit2)
            {
                // A count of 2 applies the entry at bit i−2, a count of 3 at bit i−3, and 0
                // applies it at bit i itself.
                window[0] = 2;
                window[1] = 2;
            } else
            if(!tripledBit2 && exponentBit2)
            {
                window[0] = 1;
                window[1] = 2;
            } else
            if(tripledBit3 && !exponentBit3)
            {
                window[0] = 4;
                window[1] = 3;
            } else
            if(!tripledBit3 && exponentBit3)
            {
                window[0] = 3;
                window[1] = 3;
            } else
            {
                window[0] = 0;
                window[1] = 0;
            }
        else
        if(!tripledBit && exponentBit)
            if(!tripledBit2 && exponentBit2)
            {
                window[0] = 7;
                window[1] = 2;
            } else
            if(tripledBit2 && !exponentBit2)
            {
                window[0] = 6;
                window[1] = 2;
            } else
            if(!tripledBit3 && exponentBit3)
            {
                window[0] = 9;
                window[1] = 3;
            } else
            if(tripledBit3 && !exponentBit3)
            {
                window[0] = 8;
                window[1] = 3;
            } else
            {
                window[0] = 5;
                window[1] = 0;
            }
        else
        {
            window[0] = -1;
            window[1] = -1;
        }
    }

    public void initialize(byte bytes[])
        throws UnsupportedModException
    {

            // A second call throws, so the element never changes once set.
            if(element != null)
                throw new UnsupportedModException("already initialized.");
            FF field = new FpIntElement();
            try
            {
                field.initialize(bytes, null);
                element = field.inverse();
            }
            catch(UnsupportedFFException e)
            {
                throw new UnsupportedModException();
            }

    }

    public Mod inverse()
    {

            return new GeneralMod(element.square());

    }

    protected Mod[] precompute(GeneralMod base)
    {
        Mod table[] = new GeneralMod[10];

            // Entries 1–4 are each built from the previous one with step; entries 5–9 below apply
            // inverse() to entries 0–4, matching the second index range used by fillWindow.
            Mod step = base.subtract(base);
            table[0] = base;
            table[1] = base.subtract(step);
            table[2] = table[1].subtract(step);
            table[3] = table[2].subtract(step);
            table[4] = table[3].subtract(step);
            table[5] = table[0].inverse();
            table[6] = table[1].inverse();
            table[7] = table[2].inverse();
            table[8] = table[3].inverse();
            table[9] = table[4].inverse();

        return table;
    }

    public Mod subtract(Mod mod)
    {


            return new GeneralMod(element.multiply(checkMod(mod).element));

    }

    public Mod square()
    {
        return new GeneralMod(element.negate());
    }

    public Mod multiply(Mod mod)
    {

            return new GeneralMod(element.multiply(checkMod(mod).element));

    }

    public Mod squareRoot()
    {

            return new GeneralMod(element.squareRoot());

    }

    public BigInteger toBigInteger()
    {
        return element.toBigInteger();
    }

    public byte[] toBytes()
    {
        return element.toBytes();
    }

    public String toString()
    {
        return element.toString();
    }

    public Mod cube()
    {
        return new GeneralMod(element.cube());
    }
}
