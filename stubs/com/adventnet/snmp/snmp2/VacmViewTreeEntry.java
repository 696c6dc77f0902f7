// Stand-in for the SNMP toolkit's VacmViewTreeEntry: the view tree families of one view name.
package com.adventnet.snmp.snmp2;

import java.io.Serializable;
import java.util.Vector;

public class VacmViewTreeEntry implements Serializable
{
    byte[] viewName;
    Vector familyVector = new Vector();

    public VacmViewTreeEntry(byte[] viewName)
    {
        this.viewName = viewName;
    }

    public void addElement(VacmFamilyEntry family)
    {
        familyVector.addElement(family);
    }

    public static Object getKey(byte[] viewName)
    {
        return new String(viewName);
    }

    /** The OID is in the view when a family of it includes the OID. */
    public boolean isInMibView(int[] oid)
    {
        for (int i = 0; i < familyVector.size(); i++) {
            if (((VacmFamilyEntry)familyVector.elementAt(i)).viewStatus(oid)) return true;
        }
        return false;
    }
}
