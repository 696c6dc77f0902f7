/*
 * Holds a TimeTicks value (tag 67) on top of the unsigned-integer class. The raw count is read as
 * hundredths of a second and rendered either in words or in a compact "d hh:mm:ss" form. Encoding
 * reuses the unsigned-integer encoder, passing tag 67.
 */
package com.adventnet.snmp.snmp2;

/**
  *
  * This class encapsulates management instrumentation for a TimeTicks variable.
  */

public class SnmpTimeticks extends SnmpUnsignedInt
{
	public SnmpTimeticks(long val) 
    {
        super(val);
        Type = (byte)67;
    }

	public String toString()
	{
		StringBuffer retVal = new StringBuffer();
		

		// Integer division drops the hundredths. For example, 9012345 becomes 90123 s, which
		// splits into 1 day plus 3723 s, giving "1 day, 1 hours, 2 minutes, 3 seconds. ". A day
		// count of zero prints no day part.
		long val = value / 100;
		int  days = (int) (val / 86400);
		int  hours = (int) ((val % 86400) / 3600);
		int  minutes = (int) (( (val % 86400) % 3600) / 60);
		int  seconds = (int) (( (val % 86400) % 3600) % 60);
		
		if (days == 1) 
			retVal.append("1 day, ");
		else if (days != 0) 
			retVal.append(String.valueOf(days)+" days, ");
		
		retVal.append(String.valueOf(hours)+" hours, ");
		retVal.append(String.valueOf(minutes)+" minutes, ");
		retVal.append(String.valueOf(seconds)+" seconds. "); 

		return retVal.toString();
	}

	public String toShortString()
	{
		StringBuffer retVal = new StringBuffer();
		

		// This is the same split as toString, so 9012345 prints as "1d 01:02:03", with fmt padding
		// each field to two digits.
		long val = value / 100;
		int  days = (int) (val / 86400);
		int  hours = (int) ((val % 86400) / 3600);
		int  minutes = (int) (( (val % 86400) % 3600) / 60);
		int  seconds = (int) (( (val % 86400) % 3600) % 60);
		
		if (days == 1) 
			retVal.append("1d ");
		else if (days != 0) 
			retVal.append(String.valueOf(days)+"d ");
		
		retVal.append(String.valueOf(fmt(hours))+":");
		retVal.append(String.valueOf(fmt(minutes))+":");
		retVal.append(fmt(seconds)); 

		return retVal.toString();

	}

    public String toTagString()
    {
        return "TimeTicks: " + toString();
    }

    int encode( byte [] destAry, int index )
	throws ArrayIndexOutOfBoundsException
    {
        return ASNTypes.encodeUInt( destAry, index, (int) value, 67 );
    }


    String fmt ( int i )
	{
		String fstr = String.valueOf(i);
		if ( fstr.length() < 2 )
			fstr = "0" + fstr;
		return fstr;
	}
}
