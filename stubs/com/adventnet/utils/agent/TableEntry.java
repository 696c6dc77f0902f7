// Stand-in for the SNMP toolkit's TableEntry: a row of an AgentTableModel, identified by its instance OID.
package com.adventnet.utils.agent;

public interface TableEntry
{
    /** The instance part of the row's OIDs, worked out from its index columns (null if not known). */
    int[] computeInstanceOID();

    int[] getInstanceOID();

    void setInstanceOID(int[] oid);
}
