package weblogic.management.snmp.agent;

/**
 * Agent representation class holding the port, OID, community and
 * timeout of an agent.
 */
final class OtherAgent
{
	private int agentPort;
	private String agentOID;
	private String agentCommunity;
	private long agentTimeout;

	/**
	 * Constructor makes a new Agent with passed parameters 
	 */
	public OtherAgent (int agentPort, String agentOID, String agentCommunity, 
			long agentTimeout) 
	{
		this.agentOID = agentOID;
		this.agentPort = agentPort;
		this.agentCommunity = agentCommunity;
		this.agentTimeout = agentTimeout;
	}

	/**
	 * returns the Community string of the Agent
	 */
	public String getCommunity()
	{
		return agentCommunity;
	}

	/**
	 * returns the OID associated with the Agent
	 */
	public String getOID()
	{
		return agentOID;
	}

	/**
	 * returns the port of the Agent
	 */
	public int getPort()
	{
		return agentPort;
	}

	/**
	 * returns the timeout of the Agent
	 */
	public long getTimeout()
	{
		return agentTimeout;
	}
}
