/*
 * Base for every SNMP value type. Subclasses set the Type tag byte and supply the value, text,
 * byte and encoding forms, while this class names the tags and builds instances from text.
 * createVariable picks a subclass by tag and parses the string for it, turning number format
 * errors into SnmpException. Tags it does not handle, such as 5, return null rather than throwing.
 */
package com.adventnet.snmp.snmp2;

import java.io.Serializable;

/**
 * This class encapsulates management instrumentation for a variable.
 */
public abstract class SnmpVar implements Serializable {
    /**
     * Holds the value's ASN.1 tag byte, set by each subclass constructor (for example, 66 or 67 in
     * the unsigned classes). getTypeString and the varbind rendering branch on it.
     */
    byte Type;
    byte varbindErrorVal;

    public byte getType() {
        return Type;
    }

    public String getTypeString() {
        // Tests run in order and the first match wins, so tag 66 is reported as GAUGE.
        if (Type == 2) {
            return "INTEGER";
        } else if (Type == 4) {
            return "STRING";
        } else if (Type == 6) {
            return "OBJID";
        } else if (Type == 5) {
            return "NULLOBJ";
        } else if (Type == 64) {
            return "IPADDRESS";
        } else if (Type == 3) {
            return "BITSTRING";
        } else if (Type == 65) {
            return "COUNTER";
        } else if (Type == 66) {
            return "GAUGE";
        } else if (Type == 66) {
            return "UNSIGNED32";
        } else if (Type == 67) {
            return "TIMETICKS";
        } else if (Type == 68) {
            return "OPAQUE";
        } else if (Type == 69) {
            return "NSAP";
        } else if (Type == 70) {
            return "COUNTER64";
        } else if (Type == 71) {
            return "UINTEGER32";
        } else {
            return "UNKNOWN";
        }
    }

    public byte getError() {
        return varbindErrorVal;
    }

    abstract public Object toValue();

    public abstract Object getVarObject();

    public abstract String toString();

    public abstract String toTagString();

    public abstract byte[] toBytes();

    abstract int encode(byte[] destAry, int index)
            throws ArrayIndexOutOfBoundsException;

    public static SnmpVar createVariable(String data, byte ntype)
            throws SnmpException {
        if (ntype == 4) {
            return new SnmpString(data);
        } else if (ntype == 3) {
            return new SnmpBitstring(data);
        } else if (ntype == 69) {
            return new SnmpNsap(data);
        } else if (ntype == 64) {
            return new SnmpIpAddress(data);
        } else if (ntype == 68) {
            return new SnmpOpaque(data);
        } else if (ntype == 6) {
            SnmpOID op = new SnmpOID(data);
            // A null value after parsing is reported as a bad OID format, so the code does not
            // depend on the OID constructor throwing.
            if (op.value == null) {
                throw new SnmpException("Invalid OID format: " + data);
            }
            return op;
        } else if (ntype == 2) {
            int val = 0;
            try {
                // Text outside the int range also raises NumberFormatException, so it fails the
                // same way as non-numeric text.
                val = new Integer(data).intValue();
            } catch (NumberFormatException n) {
                throw new SnmpException("Invalid format for : " + data);
            }
            return new SnmpInt(val);
        } else if (ntype == 67) {
            long val = 0;
            try {
                val = new Long(data).longValue();
            } catch (NumberFormatException n) {
                throw new SnmpException("Invalid format for : " + data);
            }

            return new SnmpTimeticks(val);
        } else if (ntype == 65) {
            long val = 0;
            try {
                val = new Long(data).longValue();
            } catch (NumberFormatException n) {
                throw new SnmpException("Invalid format for : " + data);
            }
           return new SnmpCounter(val);
        } else if (ntype == 70) {
            long[] valarr = new long[2];
            try {
                valarr[0] = new Long(data).longValue();
            } catch (NumberFormatException n) {
                throw new SnmpException("Invalid format for : " + data);
            }
            // Splits the parsed long into high and low 32-bit halves, so 4294967297 gives high 1
            // and low 1. The shift is signed, so -1 gives high -1 and low 0xffffffff.
            valarr[1] = valarr[0] >> 32;
            valarr[0] = valarr[0] & 0xffffffffL;
            return new SnmpCounter64(valarr);          
        } else if (ntype == 66) {
            long val = 0;
            try {
                val = new Long(data).longValue();
            } catch (NumberFormatException n) {
                throw new SnmpException("Invalid format for : " + data);
            }
			return new SnmpGauge(val);
	    }
        return null;
    }
}
