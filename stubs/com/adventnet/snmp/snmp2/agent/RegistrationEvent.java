// Stand-in for the SNMP toolkit's RegistrationEvent: a handler (the source) asking to serve the
// subtree of an OID; status "add" (default), "modify" (replace) or "remove".
package com.adventnet.snmp.snmp2.agent;

import java.util.EventObject;

public class RegistrationEvent extends EventObject
{
    private final String oid;
    private final int[] subidList;
    private String status = "add";

    public RegistrationEvent(Object source, String oid, int[] subidList)
    {
        super(source);
        this.oid = oid;
        this.subidList = subidList;
    }

    public String getRegisteredOID() { return oid; }
    public int[] getSubidList() { return subidList; }
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
}
