package com.adventnet.snmp.snmp2.agent;

import java.util.EventListener;

/**
 * Sends the Trap Packet.
 */
public interface TrapGenListener extends EventListener{
    /**
     * Called to send the trap described by the event.
     */
    public void sendTrap(TrapRequestEvent TRE);

}
