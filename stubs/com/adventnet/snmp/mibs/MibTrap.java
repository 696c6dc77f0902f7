// Stand-in for the SNMP toolkit's MibTrap: an SMIv1 TRAP-TYPE definition.
package com.adventnet.snmp.mibs;

import java.util.Vector;

import com.adventnet.snmp.snmp2.SnmpOID;

public class MibTrap
{
    public String name;
    /** The ENTERPRISE as written, and its OID once the name is resolved. */
    public String enterpriseName;
    public SnmpOID enterprise;
    public int value;
    public Vector variables = new Vector();
    public String description;
    public String reference;
    public String moduleName;

    public String getName() { return name; }
    public String getEnterpriseString() { return enterpriseName; }
    public int getValue() { return value; }
    public Vector getVariables() { return variables; }
    public String getDescription() { return description; }
}
