package com.adventnet.snmp.snmp2.agent;

import com.adventnet.snmp.snmp2.SnmpPDU;

/**
 * You can handle Access polices to check for security for a particular MibOperation, specified by the Variable.
 *
 */
public interface AccessPolicy
{

/**
 * This method consults the access policy properties and returns true if the received packet qualifies for 
 * the defined access policies. 
 * @param pdu        : The SnmpPDU from the remote manager.
 */
    public boolean authenticate(SnmpPDU pdu);

    /**
     * Tells callers whether this policy applies to read requests; its use is decided by the
     * caller.
     */
    public boolean isReadPolicy();

}
