/*
 * Callback contract that receives trap requests as TrapRequestEvent objects.
 */
package com.adventnet.snmp.snmp2.agent;

import java.util.EventListener;

/**
 * Processes the TRAP Request.
 */
public interface TrapRequestListener extends EventListener{
    public void addTrapRequest(TrapRequestEvent TRE);
}
