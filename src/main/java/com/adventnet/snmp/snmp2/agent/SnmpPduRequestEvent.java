/*
 * Event carrying an SnmpPDU with its SnmpAgent as source; getSnmpPDU returns the PDU passed to the
 * constructor.
 */
package com.adventnet.snmp.snmp2.agent;

import com.adventnet.snmp.snmp2.SnmpPDU;

import java.util.EventObject;

public class SnmpPduRequestEvent  extends EventObject
{
    private SnmpPDU pdu;
    
    public SnmpPDU getSnmpPDU()
    {
        return this.pdu;
    }
    
    public SnmpPduRequestEvent(SnmpAgent agent, SnmpPDU p)
    {
        super(agent);
        this.pdu = p;
    }
    
}
