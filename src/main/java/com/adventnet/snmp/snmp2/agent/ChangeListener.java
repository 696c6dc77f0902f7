package com.adventnet.snmp.snmp2.agent;

import java.util.EventListener;

/**
 * This is an agent listener which comes into action whenever, there is any change in the mibvariables.
 *
 */
public interface ChangeListener extends EventListener
{
    /**
     * indicates that one or more variables has been modified by a set PDU, the
         * data are available in the ChangeEvent
     */
    public void handleRequest(ChangeEvent req);
}
