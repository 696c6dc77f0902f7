// Stand-in for the SNMP toolkit's VacmContextTable: the contexts the agent knows, by name.
package com.adventnet.snmp.snmp2;

import java.io.Serializable;
import java.util.Hashtable;

public class VacmContextTable implements Serializable
{
    private final Hashtable contexts = new Hashtable();

    public void addEntry(VacmContextEntry e)
    {
        contexts.put(new String(e.getContextName()), e);
    }

    public VacmContextEntry getEntry(byte[] contextName)
    {
        return (VacmContextEntry)contexts.get(new String(contextName == null ? new byte[0] : contextName));
    }
}
