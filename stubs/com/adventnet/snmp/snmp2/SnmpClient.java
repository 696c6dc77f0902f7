// Stand-in for the SNMP toolkit's SnmpClient: what a session hands each message it receives to.
package com.adventnet.snmp.snmp2;

public interface SnmpClient
{
    /** Called for each message received; returns true when the message is dealt with. */
    boolean callback(SnmpSession session, SnmpPDU pdu, int requestID);
}
