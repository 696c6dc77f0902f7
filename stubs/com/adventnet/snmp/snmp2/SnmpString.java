// Stand-in for the SNMP toolkit's SnmpString: an OCTET STRING value, BER through SNMP4J.
package com.adventnet.snmp.snmp2;

import org.snmp4j.smi.OctetString;

public class SnmpString extends SnmpVar
{
    byte[] value;

    public SnmpString(String s)
    {
        this(s == null ? new byte[0] : s.getBytes());
    }

    public SnmpString(byte[] b)
    {
        value = b;
        Type = (byte)4;
    }

    public Object toValue()
    {
        return toString();
    }

    public Object getVarObject()
    {
        return toString();
    }

    public String toString()
    {
        return new String(value);
    }

    public String toTagString()
    {
        return "STRING: " + toString();
    }

    public byte[] toBytes()
    {
        return value;
    }

    /** The octets as two-digit hex values separated by blanks. */
    public String toByteString()
    {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < value.length; i++) {
            if (i > 0) sb.append(' ');
            String h = Integer.toHexString(value[i] & 0xff);
            if (h.length() < 2) sb.append('0');
            sb.append(h);
        }
        return sb.toString();
    }

    int encode(byte[] destAry, int index)
    {
        return ASNTypes.encodeVariable(destAry, index, new OctetString(value));
    }
}
