// Stand-in for the SNMP toolkit's SnmpIpAddress: an IpAddress value.
package com.adventnet.snmp.snmp2;

import java.net.InetAddress;
import java.net.UnknownHostException;

import org.snmp4j.smi.IpAddress;

public class SnmpIpAddress extends SnmpString
{
    public SnmpIpAddress(String s)
    {
        super(address(s));
        Type = (byte)64;
    }

    public SnmpIpAddress(byte[] b)
    {
        super(b);
        Type = (byte)64;
    }

    private static byte[] address(String s)
    {
        try {
            return InetAddress.getByName(s).getAddress();
        } catch (UnknownHostException e) {
            return new byte[4];
        }
    }

    public String toString()
    {
        return netbToString(value);
    }

    /** Address bytes in dotted form: {127, 0, 0, 1} gives "127.0.0.1". */
    public static String netbToString(byte[] b)
    {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < b.length; i++) {
            if (i > 0) sb.append('.');
            sb.append(b[i] & 0xff);
        }
        return sb.toString();
    }

    public String toTagString()
    {
        return "IpAddress: " + toString();
    }

    int encode(byte[] destAry, int index)
    {
        return ASNTypes.encodeVariable(destAry, index, new IpAddress(value));
    }
}
