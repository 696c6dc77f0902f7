// Stand-in for the SNMP toolkit's SnmpException: the checked exception of the SNMP API.
package com.adventnet.snmp.snmp2;

public class SnmpException extends Exception
{
    public SnmpException()
    {
        super();
    }

    public SnmpException(String s)
    {
        super(s);
    }

    /** The name of an SNMP error status or v2 exception value. */
    protected String exceptionString(byte code)
    {
        switch (code & 0xff) {
        case 1: return "tooBig";
        case 2: return "noSuchName";
        case 3: return "badValue";
        case 4: return "readOnly";
        case 5: return "genErr";
        case 6: return "noAccess";
        case 0x80: return "noSuchObject";
        case 0x81: return "noSuchInstance";
        case 0x82: return "endOfMibView";
        default: return "error " + (code & 0xff);
        }
    }
}
