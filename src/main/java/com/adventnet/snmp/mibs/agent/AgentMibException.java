package com.adventnet.snmp.mibs.agent;

import com.adventnet.snmp.mibs.MibException;

/**
 * An exception class thrown in case of agentmib errors.
 */

public class AgentMibException extends MibException
{
	public AgentMibException() 
	{
	}
	/**
	 * Being a MibException, it is caught by any handler for MibException.
	 */
	public AgentMibException (String s)
	{
		super(s);
	}
}
