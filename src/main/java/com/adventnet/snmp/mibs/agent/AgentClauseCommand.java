package com.adventnet.snmp.mibs.agent;

import com.adventnet.snmp.mibs.AgentMibNode;
import com.adventnet.snmp.mibs.AgentMibOperations;
import com.adventnet.snmp.mibs.MibException;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Class specifying information for each AGENTCLAUSE COMMAND 
 */

public abstract class AgentClauseCommand
{
	/**
	 * instantiate each time the command is executed
	 */
	public static final int EACH_TIME = 0;

	/**
	 * instantiated the first time the command is executed
	 */
	public static final int FIRST_TIME = 1;

	/**
	 * the command should be instantiated at the start of the agent
	 */
	public static final int AT_START = 2;

	/**
	 * Determines when the given command string is instantiated
	 */
	public  int instantiate;

	/**
	 * The command string specified in the agent clause
	 */
	String command_string;

	/**
	 * The command string specified in the agent clause
	 */
	public void setCommandString(String s)
	{
		command_string = s;
	}

	public String getCommandString()
	{
		return command_string;
	}


	/**
	 * timer for waiting for asyncronous requests
	 */
	long timeout = 1000;
	String name;
	/**
	 * Replaced by AgentClause before every request, so it holds the operations of the latest one.
	 */
	AgentMibOperations mibOperations;
	/**
	 * Assigned by AgentClause only after parseCommand returns; parseCommand cannot rely on it,
	 * initialize can.
	 */
	AgentMibNode node;


	public long getTimeout()
	{
		return timeout;
	}
	public void setTimeout(long timeout)
	{
		this.timeout = timeout;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String s)
	{
		this.name = s;
	}


	void setAgentMibOperations(AgentMibOperations a)
	{
		this.mibOperations = a;
	}

	/**
	 * AgentClause copies its own runtime flag here only for FILE and CLASS commands.
	 */
	boolean runTime = true;

	public void setRunTime(boolean b)
	{
		this.runTime = b;
	}
	public boolean isRunTime()
	{
		return runTime;
	}

	/**
	 * function is implemented by each specific COMMAND class
	 */ 
	abstract void parseCommand(StringTokenizer st, String s) throws MibException;

	/**
	 * Called by AgentClause only for runtime clauses, after the node is set. Does nothing by
	 * default.
	 */
	public void initialize() throws MibException
	{
	}

	/**
	 * function is implemented by each specific COMMAND class
	 */ 

	abstract String getReqMesg(byte pduType) throws AgentSnmpException;


	/**
	 * Returns the text of the agentclause; null by default
	 */

	public String getAgentClauseString()
	{
		return null;
	}

	/**
	 * function is implemented by each specific COMMAND class
	 */ 

	abstract String getReqMesg(SnmpVarBind varBind, byte pduType) throws AgentSnmpException;

	/**
	 * function is implemented by each specific COMMAND class
	 */ 

	abstract String setReqMesg(Vector clauseArgs) throws AgentSnmpException;

	/**
	 * function is implemented by each specific COMMAND class
	 */ 
	abstract String setReqMesg(SnmpVarBind varBind, Vector clauseArgs) throws AgentSnmpException;


	/**
	 * function is implemented by each specific COMMAND class
	 */ 

	public abstract Vector makeInstances(AgentMibNode node) throws MibException;

}
