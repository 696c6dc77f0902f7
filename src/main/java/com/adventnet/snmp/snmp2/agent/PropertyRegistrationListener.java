package com.adventnet.snmp.snmp2.agent;

import com.adventnet.snmp.snmp2.SnmpGroup;

import java.util.EventListener;

/**
 * A RegistrationListener specific to Agent
 * Returns some more management related messages.
 */
public interface PropertyRegistrationListener extends EventListener {
    /**
     * Returns the Ip id of the agent.
     *
     * @return  the local address on which the agent has
     *           registered
     */
    public String getLocalAddress();
    /**
     * Returns the port of the agent.
     *
     * @return  the port on which the agent has
     *           registered
     */
    public int getPort();
    /**
     * Returns whether the agent is a WindowsSubAgent.
     *
     * @return true or false
     */
    public boolean getWindowsSubAgent();
    /**
     * Returns the SnmpGroup object.
     * 
     * @return  SnmpGroup
     */
    public SnmpGroup getSnmpGroup();

    /**
     * Returns the UpTime of the agent.
     *
     * @return  the up time of the agent
     */
    public long getUpTime();
}
