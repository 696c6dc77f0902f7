// Stand-in for the SNMP toolkit's SnmpOID: an OBJECT IDENTIFIER value, BER through SNMP4J.
package com.adventnet.snmp.snmp2;

import java.util.StringTokenizer;

import org.snmp4j.smi.OID;

public class SnmpOID extends SnmpVar
{
    /** Stays null when the text given is no OID. */
    int[] value;

    public SnmpOID(String s)
    {
        Type = (byte)6;
        value = parse(s);
    }

    public SnmpOID(int[] oid)
    {
        Type = (byte)6;
        value = oid;
    }

    /** Parses "1.3.6.1" or ".1.3.6.1"; null for anything else. */
    static int[] parse(String s)
    {
        if (s == null) return null;
        s = s.trim();
        if (s.startsWith(".")) s = s.substring(1);
        if (s.length() == 0) return null;
        StringTokenizer st = new StringTokenizer(s, ".", true);
        int[] oid = new int[(st.countTokens() + 1) / 2];
        int i = 0;
        boolean wantNumber = true;
        try {
            while (st.hasMoreTokens()) {
                String t = st.nextToken();
                if (wantNumber) {
                    long v = Long.parseLong(t);
                    if (v < 0 || v > 0xffffffffL) return null;
                    oid[i++] = (int)v;
                } else if (!t.equals(".")) {
                    return null;
                }
                wantNumber = !wantNumber;
            }
        } catch (NumberFormatException e) {
            return null;
        }
        return wantNumber ? null : oid;
    }

    public int[] toIntArray()
    {
        return value;
    }

    public int[] toValue()
    {
        return value;
    }

    public Object getVarObject()
    {
        return toString();
    }

    public String toString()
    {
        if (value == null) return "";
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < value.length; i++) {
            sb.append('.').append(value[i] & 0xffffffffL);
        }
        return sb.toString();
    }

    public String toTagString()
    {
        return "Object ID: " + toString();
    }

    public byte[] toBytes()
    {
        return new OID(value).toByteArray();
    }

    public boolean equals(Object o)
    {
        return (o instanceof SnmpOID) && java.util.Arrays.equals(value, ((SnmpOID)o).value);
    }

    public int hashCode()
    {
        return java.util.Arrays.hashCode(value);
    }

    int encode(byte[] destAry, int index)
    {
        return ASNTypes.encodeVariable(destAry, index, new OID(value));
    }
}
