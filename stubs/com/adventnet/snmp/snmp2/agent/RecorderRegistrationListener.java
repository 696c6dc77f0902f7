// Stand-in for the SNMP toolkit's RecorderRegistrationListener: told of a Recorder to hand proxy PDUs to.
package com.adventnet.snmp.snmp2.agent;

import java.util.EventListener;

public interface RecorderRegistrationListener extends EventListener
{
    void recorderRegistrationPerformed(RecorderRegistrationEvent event);
}
