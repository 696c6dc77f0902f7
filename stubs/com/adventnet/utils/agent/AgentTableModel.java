// Stand-in for the SNMP toolkit's AgentTableModel: the rows of an SNMP table kept in instance-OID order.
package com.adventnet.utils.agent;

import java.util.Vector;

import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

public class AgentTableModel
{
    private Vector rows = new Vector();

    private static int[] instance(Object row)
    {
        TableEntry e = (TableEntry)row;
        int[] oid = e.getInstanceOID();
        if (oid == null) {
            oid = e.computeInstanceOID();
            e.setInstanceOID(oid);
        }
        return oid;
    }

    public synchronized Vector getTableElements()
    {
        return rows;
    }

    /** Replaces all rows; they are kept sorted by instance OID. */
    public synchronized void setTableElements(Vector v)
    {
        rows = new Vector();
        for (int i = 0; v != null && i < v.size(); i++) {
            try {
                addRow(v.elementAt(i));
            } catch (AgentSnmpException e) {
                // a second row with the same instance is left out
            }
        }
    }

    /** Inserts the row in instance order; a row whose instance is already there is refused. */
    public synchronized void addRow(Object entry) throws AgentSnmpException
    {
        int[] key = instance(entry);
        for (int i = 0; i < rows.size(); i++) {
            int c = AgentUtil.compareTo(instance(rows.elementAt(i)), key);
            if (c == 0) throw new AgentSnmpException("Row exists: " + utils_2.intArrayToString(key), (byte)5);
            if (c > 0) { rows.insertElementAt(entry, i); return; }
        }
        rows.addElement(entry);
    }

    public synchronized void deleteRow(Object entry) throws Exception
    {
        if (!rows.removeElement(entry)) throw new Exception("No such row");
    }

    public synchronized TableEntry get(int[] inst)
    {
        for (int i = 0; i < rows.size(); i++) {
            if (AgentUtil.compareTo(instance(rows.elementAt(i)), inst) == 0) return (TableEntry)rows.elementAt(i);
        }
        return null;
    }

    /** The first row whose instance is after inst. */
    public synchronized TableEntry getNext(int[] inst)
    {
        for (int i = 0; i < rows.size(); i++) {
            if (AgentUtil.compareTo(instance(rows.elementAt(i)), inst) > 0) return (TableEntry)rows.elementAt(i);
        }
        return null;
    }

    public synchronized TableEntry getFirstEntry()
    {
        return rows.size() == 0 ? null : (TableEntry)rows.firstElement();
    }

    public synchronized TableEntry getNextEntry(Object entry)
    {
        int i = rows.indexOf(entry);
        return (i < 0 || i + 1 >= rows.size()) ? null : (TableEntry)rows.elementAt(i + 1);
    }

    public synchronized int size()
    {
        return rows.size();
    }

    public synchronized TableEntry getEntryAt(int index)
    {
        return (TableEntry)rows.elementAt(index);
    }

    public synchronized int getRowCount()
    {
        return rows.size();
    }
}
