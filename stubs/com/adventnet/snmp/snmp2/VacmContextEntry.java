// Stand-in for the SNMP toolkit's VacmContextEntry: a context the agent knows.
package com.adventnet.snmp.snmp2;

import java.io.Serializable;

public class VacmContextEntry implements Serializable
{
    byte[] contextName;

    public VacmContextEntry(byte[] contextName)
    {
        this.contextName = contextName;
    }

    public byte[] getContextName() { return contextName; }
}
