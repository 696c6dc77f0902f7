// Stand-in for the SNMP toolkit's RegistrationListener: takes the registrations of request handlers.
package com.adventnet.snmp.snmp2.agent;

import java.util.EventListener;

public interface RegistrationListener extends EventListener
{
    void registrationPerformed(RegistrationEvent event);
}
