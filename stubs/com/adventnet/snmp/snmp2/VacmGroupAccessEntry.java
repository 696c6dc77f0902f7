// Stand-in for the SNMP toolkit's VacmGroupAccessEntry: the access rows of one group.
package com.adventnet.snmp.snmp2;

import java.io.Serializable;
import java.util.Vector;

public class VacmGroupAccessEntry implements Serializable
{
    byte[] groupName;
    Vector accessEntryVector = new Vector();

    public VacmGroupAccessEntry(byte[] groupName)
    {
        this.groupName = groupName;
    }

    public void addElement(VacmAccessEntry access)
    {
        accessEntryVector.addElement(access);
    }

    public static Object getKey(byte[] groupName)
    {
        return new String(groupName);
    }

    /** The first row (they are kept by descending security model) that serves the request. */
    public VacmAccessEntry getMibView(int securityModel, int securityLevel, byte[] contextName)
    {
        for (int i = 0; i < accessEntryVector.size(); i++) {
            VacmAccessEntry e = (VacmAccessEntry)accessEntryVector.elementAt(i);
            if (e.matches(securityModel, securityLevel, contextName)) return e;
        }
        return null;
    }
}
