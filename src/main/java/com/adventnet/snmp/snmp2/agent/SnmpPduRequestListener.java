/*
 * Listener for SnmpPduRequestEvent, registered through SnmpAgent's add and remove listener
 * methods.
 */
package com.adventnet.snmp.snmp2.agent;

import java.util.EventListener;

public interface SnmpPduRequestListener extends EventListener
{
	
	public void processSnmpPduRequest(SnmpPduRequestEvent ev);
}
