// Stand-in for the SNMP toolkit's RecorderRegistrationEvent: carries the Recorder (its source),
// which listens to the proxy's PDUs.
package com.adventnet.snmp.snmp2.agent;

import java.util.EventObject;

public class RecorderRegistrationEvent extends EventObject
{
    public RecorderRegistrationEvent(Object recorder)
    {
        super(recorder);
    }

    public ProxyPduListener getProxyPduListener()
    {
        return (ProxyPduListener)getSource();
    }
}
