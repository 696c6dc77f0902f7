/*
 * Event carrying an SnmpPDU and an error string from its source to ProxyPduListener callbacks,
 * read back through two getters.
 */
package com.adventnet.snmp.snmp2.agent;

import com.adventnet.snmp.snmp2.SnmpPDU;

import java.util.EventObject;

public class ProxyPduEvent extends EventObject {
    SnmpPDU pdu=null;
    String error="";
    public ProxyPduEvent(Object o ,SnmpPDU p,String  e){
	super( o);
	pdu = p;
	error = e;
	
    }
   
    public SnmpPDU getPdu()
    {
	return pdu;
    }

    public String getError()
    {
	return error;
    }
    
}
