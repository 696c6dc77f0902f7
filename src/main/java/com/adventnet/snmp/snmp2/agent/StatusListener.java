/*
 * Callback contract that receives StatusEvent notifications through processStatus.
 */
package com.adventnet.snmp.snmp2.agent;

import java.util.EventListener;

public interface StatusListener extends EventListener{
    public void processStatus(StatusEvent SE);
}
