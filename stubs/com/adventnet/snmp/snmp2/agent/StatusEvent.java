// Stand-in for the SNMP toolkit's StatusEvent: a status message of a recorder or player.
package com.adventnet.snmp.snmp2.agent;

import java.util.EventObject;

public class StatusEvent extends EventObject
{
    private final String status;

    public StatusEvent(Object source, String status)
    {
        super(source);
        this.status = status;
    }

    public String getStatus()
    {
        return status;
    }
}
