// Stand-in for the SNMP toolkit's MibNode: a node of the OID tree built from MIB files, with the
// clauses of its definition (syntax, access, status, index, ...).
package com.adventnet.snmp.mibs;

import java.util.Vector;

import com.adventnet.snmp.snmp2.SnmpException;
import com.adventnet.snmp.snmp2.SnmpVar;

public class MibNode
{
    public static final int NOACCESS = 0;
    public static final int READONLY = 1;
    public static final int READWRITE = 2;
    public static final int WRITEONLY = 3;
    public static final int READCREATE = 4;
    public static final int NOTIFY = 5;

    public String label;
    public int subid;
    public MibNode parent;
    public Vector childList = new Vector();
    public LeafSyntax syntax;
    public int access = -999;
    public String status;
    public String description;
    public String reference;
    public String units;
    public String defval;
    public Vector indexNames;
    public String tableSequence;
    public Vector tableItems;
    public String macroType;
    public String moduleName;
    public String rowName;
    public boolean isAugmented;
    public MibNode baseEntry;
    public String lastupdated;
    public String organization;
    public String contactinfo;
    public String productrelease;
    public Vector objectNames;
    public Vector notificationsNames;

    public String getLabel() { return label; }
    public int getSubId() { return subid; }
    public int getSubid() { return subid; }
    public MibNode getParent() { return parent; }
    public Vector getChildList() { return childList; }
    public LeafSyntax getSyntax() { return syntax; }
    public int getAccess() { return access; }
    public String getStatus() { return status; }
    public String getDescription() { return description; }
    public String getDefval() { return defval; }
    public String getMacroType() { return macroType; }
    public String getModuleName() { return moduleName; }
    public Vector getIndexNames() { return indexNames; }
    public Vector getTableItems() { return tableItems; }

    /** Whether this column is one of its entry's INDEX objects. */
    public boolean isIndex()
    {
        return parent != null && parent.indexNames != null && parent.indexNames.contains(label);
    }

    /** The OID from the root down to this node. */
    public int[] getOID()
    {
        int n = 0;
        for (MibNode m = this; m != null; m = m.parent) n++;
        int[] oid = new int[n];
        for (MibNode m = this; m != null; m = m.parent) oid[--n] = m.subid;
        return oid;
    }

    /** The OID as ".1.3.6.1...". */
    public String getNumberedOIDString()
    {
        StringBuffer sb = new StringBuffer();
        int[] oid = getOID();
        for (int i = 0; i < oid.length; i++) sb.append('.').append(oid[i]);
        return sb.toString();
    }

    public String getOIDString()
    {
        return getNumberedOIDString();
    }

    /** A table: SYNTAX SEQUENCE OF. */
    public boolean isTable()
    {
        return tableSequence != null;
    }

    /** The entry (row) of a table: it has an INDEX or AUGMENTS. */
    public boolean isTableEntry()
    {
        return indexNames != null || isAugmented || (parent != null && parent.isTable());
    }

    public boolean isTableColumn()
    {
        return syntax != null && parent != null && parent.isTableEntry();
    }

    public boolean isScalar()
    {
        return syntax != null && !isTableColumn();
    }

    /** The index nodes of a table entry (its own, or the base entry's when it AUGMENTS one). */
    public Vector getIndexes(MibOperations ops)
    {
        Vector names = isAugmented && baseEntry != null ? baseEntry.indexNames : indexNames;
        Vector v = new Vector();
        for (int i = 0; names != null && i < names.size(); i++) {
            MibNode n = ops.getMibNode((String)names.elementAt(i));
            if (n != null) v.addElement(n);
        }
        return v;
    }

    /** The next leaf after this node in OID order, or null. */
    public MibNode getNextLeafNode()
    {
        MibNode n = next(this);
        while (n != null && n.childList.size() > 0) n = next(n);
        return n;
    }

    private static MibNode next(MibNode n)
    {
        if (n.childList.size() > 0) return (MibNode)n.childList.firstElement();
        while (n.parent != null) {
            Vector sib = n.parent.childList;
            int i = sib.indexOf(n);
            if (i >= 0 && i + 1 < sib.size()) return (MibNode)sib.elementAt(i + 1);
            n = n.parent;
        }
        return null;
    }

    /** The DEFVAL as a value of the node's syntax. */
    public SnmpVar decodeDefval() throws SnmpException
    {
        if (defval == null || syntax == null) return null;
        String v = defval.trim();
        if (v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2) v = v.substring(1, v.length() - 1);
        return syntax.createVariable(v);
    }

    public String toString()
    {
        return label;
    }
}
