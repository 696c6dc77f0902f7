// Stand-in for the SNMP toolkit's MibException: a MIB file that cannot be read or parsed.
package com.adventnet.snmp.mibs;

public class MibException extends Exception
{
    public MibException()
    {
        super();
    }

    public MibException(String s)
    {
        super(s);
    }
}
