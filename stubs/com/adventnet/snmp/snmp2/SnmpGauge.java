// Stand-in for the SNMP toolkit's SnmpGauge: a Gauge32 value.
package com.adventnet.snmp.snmp2;

public class SnmpGauge extends SnmpUnsignedInt
{
    public SnmpGauge(long val)
    {
        super(val);
    }

    public String toTagString()
    {
        return "GAUGE: " + toString();
    }
}
