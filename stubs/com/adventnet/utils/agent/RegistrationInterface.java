// Stand-in for the SNMP toolkit's RegistrationInterface: something that registers request handlers
// with a RegistrationListener (the agent's PduRequestHandler).
package com.adventnet.utils.agent;

import com.adventnet.snmp.snmp2.agent.RegistrationListener;

public interface RegistrationInterface
{
    void addRegistrationListener(RegistrationListener l);

    void removeRegistrationListener(RegistrationListener l);
}
