// Stand-in for the SNMP toolkit's OidandValue: an OID and the text of its value, for a trap.
package com.adventnet.snmp.snmp2.agent;

public class OidandValue
{
    private String oid;
    private String value;

    public String getOid() { return oid; }
    public void setOid(String oid) { this.oid = oid; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
}
