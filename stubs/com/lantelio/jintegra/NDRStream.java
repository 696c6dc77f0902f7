// Stand-in for the COM bridge runtime's NDRStream: the state that the NDR (DCE RPC Network Data
// Representation) readers share (position, byte order, alignment, tracing), the trace output,
// and the conversions of the COM DECIMAL and DATE types.
package com.lantelio.jintegra;

import java.io.PrintStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

abstract class NDRStream {
    int position;
    boolean littleEndian;
    boolean alignEnabled = true;
    PrintStream traceStream;
    boolean tracing;
    Object sharedState;
    private String indent = "";

    NDRStream(boolean littleEndian, PrintStream traceStream) {
        this.littleEndian = littleEndian;
        this.traceStream = traceStream;
        this.tracing = traceStream != null;
    }

    void traceBegin(String title) {
        if (tracing) {
            traceStream.println(indent + title + " {");
            indent += "  ";
        }
    }

    void traceEnd() {
        if (tracing) {
            indent = indent.substring(Math.min(2, indent.length()));
            traceStream.println(indent + "}");
        }
    }

    void traceValue(String section, String label, String value) {
        if (tracing)
            traceStream.println(indent + "[" + position + "] " + (section == null ? "" : section + " ")
                + (label == null ? "" : label) + " = " + value);
    }

    void traceValue(String section, String label, int value) {
        traceValue(section, label, String.valueOf(value));
    }

    void traceValue(String section, String label, long value) {
        traceValue(section, label, String.valueOf(value));
    }

    void traceValue(String section, String label, short value) {
        traceValue(section, label, String.valueOf(value));
    }

    void traceValue(String section, String label, byte[] value) {
        if (tracing) {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; value != null && i < value.length; i++)
                sb.append(Integer.toHexString((value[i] & 0xff) | 0x100).substring(1));
            traceValue(section, label, sb.toString());
        }
    }

    /** A COM DECIMAL: the 96-bit magnitude high32:low64 over 10^scale, negative when sign is 0x80. */
    static BigDecimal toBigDecimal(int scale, int sign, long high32, long low64) {
        BigInteger magnitude = BigInteger.valueOf(high32).shiftLeft(64)
            .or(new BigInteger(Long.toUnsignedString(low64)));
        BigDecimal value = new BigDecimal(magnitude, scale);
        return (sign & 0x80) != 0 ? value.negate() : value;
    }

    /** A COM DATE: days since 30 December 1899 (UTC), the fraction being the time of day. */
    static Date comDateToJavaDate(double comDate) {
        return new Date(Math.round((comDate - 25569.0) * 86400000.0));
    }
}
