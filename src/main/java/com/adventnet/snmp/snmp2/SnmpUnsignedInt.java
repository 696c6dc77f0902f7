/*
 * Stores an unsigned integer (tag 66) in a long. It exposes the value as a Long object, as decimal
 * text, as a cached four-byte big-endian array, or in encoded form. Subclasses reset Type and
 * override encode.
 */
package com.adventnet.snmp.snmp2;

/**
  *
  * This class encapsulates management instrumentation for an unsigned integer variable.
  */

public class SnmpUnsignedInt extends SnmpVar
{
	long value;
	byte[] byteValue;

	public SnmpUnsignedInt(long val) 
    {
		value = val;
		Type = (byte)66;
	}

	public Object getVarObject()
	{ 
		return toValue();
	}

    public Object toValue()
    {
        return (Object) new Long(value);
    }

    public long longValue()
    {
        return value;
    }

	public  String toString()
	{ 
		return Long.toString(value);
	}

    public  String toTagString()
    {
        return "UNSIGNED: " + Long.toString(value);
    }

	public byte[] toBytes()
	{
		// The array is built once and then cached. Bytes fill from the end, so 258 gives
		// {0,0,1,2}, and zero leaves all four bytes at 0. The >>> shift lets a negative int stop
		// after four bytes. Bits above 32 are lost in the int cast.
		if (byteValue == null) 
		{
			byteValue = new byte[4];

			//Encode the value
			int temp = (int)value;
            int i = byteValue.length;
            while (temp != 0)
            {
                byteValue[--i] = (byte)(temp & 0xFF);
				temp = temp >>> 8;
            }

		}
		return byteValue;
	}
    int encode( byte [] destAry, int index )
	throws ArrayIndexOutOfBoundsException
    {
        return ASNTypes.encodeUInt(destAry, index, (int) value, 66);
    }


}
