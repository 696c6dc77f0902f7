// Stand-in for the SNMP toolkit's RegistrationException: a registration that cannot be made.
package com.adventnet.snmp.snmp2.agent;

public class RegistrationException extends RuntimeException
{
    public RegistrationException(String s)
    {
        super(s);
    }
}
