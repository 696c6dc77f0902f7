/*
 * Represents one row of the SNMP agent's network channel table, keeping each column in a protected
 * field that starts as a placeholder: string columns hold their own column name and integer
 * columns hold 1. Agent code reads columns through the getters, which declare AgentSnmpException
 * but in these bodies only return or trim the stored value. The index column is written only
 * through setNetworkChannelIndex, which checks the incoming SNMP variable's type, null value and
 * length before storing it. setAgentRef records the agent object this row belongs to.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

/**
 * Row of the network channel table: each column is a field whose getter returns it as stored, with
 * string columns cut to their column's length limit. Only
 * the index column has a setter.
 */
public
class NetworkChannelEntry extends BaseTableEntry
{
	/**
	 * The setter accepts only 1 to 16 characters, but this 19-character placeholder is longer, so
	 * until a set arrives getNetworkChannelIndex returns its first 16 characters,
	 * networkChannelIn.
	 */
	protected String networkChannelIndex = "networkChannelIndex";

	protected String networkChannelObjectName = 
		"networkChannelObjectName";

	protected String networkChannelType = 
		"networkChannelType";

	protected String networkChannelName = 
		"networkChannelName";

	protected String networkChannelParent = 
		"networkChannelParent";

	/**
	 * Every Integer column from here down starts at 1; with no setter in this class, it changes
	 * only through direct assignment to the protected field.
	 */
	protected Integer networkChannelAcceptBacklog = 
		new Integer(1);

	protected Integer networkChannelChannelWeight = 
		new Integer(1);

	protected String networkChannelClusterAddress = 
		"networkChannelClusterAddress";

	protected Integer networkChannelCompleteCOMMessageTimeout = 
		new Integer(1);

	protected Integer networkChannelCompleteHTTPMessageTimeout = 
		new Integer(1);

	protected Integer networkChannelCompleteT3MessageTimeout = 
		new Integer(1);

	protected String networkChannelDescription = 
		"networkChannelDescription";

	protected Integer networkChannelListenPort = 
		new Integer(1);

	protected Integer networkChannelLoginTimeoutMillis = 
		new Integer(1);

	protected Integer networkChannelLoginTimeoutMillisSSL = 
		new Integer(1);

	protected Integer networkChannelMaxCOMMessageSize = 
		new Integer(1);

	protected Integer networkChannelMaxT3MessageSize = 
		new Integer(1);

	protected Integer networkChannelMaxHTTPMessageSize = 
		new Integer(1);

	protected Integer networkChannelSSLListenPort = 
		new Integer(1);

	protected Integer networkChannelTunnelingClientPingSecs = 
		new Integer(1);

	protected Integer networkChannelTunnelingClientTimeoutSecs = 
		new Integer(1);

	protected Integer networkChannelBoundOutgoingEnabled = 
		new Integer(1);

	protected Integer networkChannelCOMEnabled = 
		new Integer(1);

	protected Integer networkChannelHTTPEnabled = 
		new Integer(1);

	protected Integer networkChannelHTTPSEnabled = 
		new Integer(1);

	protected Integer networkChannelListenPortEnabled = 
		new Integer(1);

	protected Integer networkChannelOutgoingEnabled = 
		new Integer(1);

	protected Integer networkChannelSSLListenPortEnabled = 
		new Integer(1);

	protected Integer networkChannelT3Enabled = 
		new Integer(1);

	protected Integer networkChannelT3SEnabled = 
		new Integer(1);

	protected Integer networkChannelTunnelingEnabled = 
		new Integer(1);


	/**
	 * Agent this row is attached to, assigned by setAgentRef; it stays null until that call.
	 */
	private BEA_WEBLOGIC_MIB agentName;
public
Integer
getNetworkChannelAcceptBacklog()
	throws AgentSnmpException
{
	// Integer getters hand back the stored object itself, with no range check.
	return networkChannelAcceptBacklog;
}

public
Integer
getNetworkChannelBoundOutgoingEnabled()
	throws AgentSnmpException
{
	return networkChannelBoundOutgoingEnabled;
}

public
Integer
getNetworkChannelCOMEnabled()
	throws AgentSnmpException
{
	return networkChannelCOMEnabled;
}

public
Integer
getNetworkChannelChannelWeight()
	throws AgentSnmpException
{
	return networkChannelChannelWeight;
}

public
String
getNetworkChannelClusterAddress()
	throws AgentSnmpException
{
	// Strings longer than 256 characters come back cut to 256. The other string getters cut to
	// their 64 or 16 limit the same way.
	if (networkChannelClusterAddress.length()  > 256)
		return networkChannelClusterAddress.substring(0,256);

	return networkChannelClusterAddress;
}

public
Integer
getNetworkChannelCompleteCOMMessageTimeout()
	throws AgentSnmpException
{
	return networkChannelCompleteCOMMessageTimeout;
}

public
Integer
getNetworkChannelCompleteHTTPMessageTimeout()
	throws AgentSnmpException
{
	return networkChannelCompleteHTTPMessageTimeout;
}

public
Integer
getNetworkChannelCompleteT3MessageTimeout()
	throws AgentSnmpException
{
	return networkChannelCompleteT3MessageTimeout;
}

public
String
getNetworkChannelDescription()
	throws AgentSnmpException
{
	// Trimming works on a copy: a 70-character description is returned as its first 64 characters
	// while the field keeps all 70, so every read trims again.
	if (networkChannelDescription.length()  > 64)
		return networkChannelDescription.substring(0,64);

	return networkChannelDescription;
}

public
Integer
getNetworkChannelHTTPEnabled()
	throws AgentSnmpException
{
	return networkChannelHTTPEnabled;
}

public
Integer
getNetworkChannelHTTPSEnabled()
	throws AgentSnmpException
{
	return networkChannelHTTPSEnabled;
}

public
String
getNetworkChannelIndex()
	throws AgentSnmpException
{
	// The 16 bound matches the setter's limit, so any index stored through setNetworkChannelIndex
	// comes back unchanged.
	if (networkChannelIndex.length()  > 16)
		return networkChannelIndex.substring(0,16);

	return networkChannelIndex;
}

public
Integer
getNetworkChannelListenPort()
	throws AgentSnmpException
{
	return networkChannelListenPort;
}

public
Integer
getNetworkChannelListenPortEnabled()
	throws AgentSnmpException
{
	return networkChannelListenPortEnabled;
}

public
Integer
getNetworkChannelLoginTimeoutMillis()
	throws AgentSnmpException
{
	return networkChannelLoginTimeoutMillis;
}

public
Integer
getNetworkChannelLoginTimeoutMillisSSL()
	throws AgentSnmpException
{
	return networkChannelLoginTimeoutMillisSSL;
}

public
Integer
getNetworkChannelMaxCOMMessageSize()
	throws AgentSnmpException
{
	return networkChannelMaxCOMMessageSize;
}

public
Integer
getNetworkChannelMaxHTTPMessageSize()
	throws AgentSnmpException
{
	return networkChannelMaxHTTPMessageSize;
}

public
Integer
getNetworkChannelMaxT3MessageSize()
	throws AgentSnmpException
{
	return networkChannelMaxT3MessageSize;
}

public
String
getNetworkChannelName()
	throws AgentSnmpException
{
	// The 18-character default networkChannelName is well under the 64 bound, so it is returned
	// whole.
	if (networkChannelName.length()  > 64)
		return networkChannelName.substring(0,64);

	return networkChannelName;
}

public
String
getNetworkChannelObjectName()
	throws AgentSnmpException
{
	if (networkChannelObjectName.length()  > 256)
		return networkChannelObjectName.substring(0,256);

	return networkChannelObjectName;
}

public
Integer
getNetworkChannelOutgoingEnabled()
	throws AgentSnmpException
{
	return networkChannelOutgoingEnabled;
}

public
String
getNetworkChannelParent()
	throws AgentSnmpException
{
	if (networkChannelParent.length()  > 256)
		return networkChannelParent.substring(0,256);

	return networkChannelParent;
}

public
Integer
getNetworkChannelSSLListenPort()
	throws AgentSnmpException
{
	return networkChannelSSLListenPort;
}

public
Integer
getNetworkChannelSSLListenPortEnabled()
	throws AgentSnmpException
{
	return networkChannelSSLListenPortEnabled;
}

public
Integer
getNetworkChannelT3Enabled()
	throws AgentSnmpException
{
	return networkChannelT3Enabled;
}

public
Integer
getNetworkChannelT3SEnabled()
	throws AgentSnmpException
{
	return networkChannelT3SEnabled;
}

public
Integer
getNetworkChannelTunnelingClientPingSecs()
	throws AgentSnmpException
{
	return networkChannelTunnelingClientPingSecs;
}

public
Integer
getNetworkChannelTunnelingClientTimeoutSecs()
	throws AgentSnmpException
{
	return networkChannelTunnelingClientTimeoutSecs;
}

public
Integer
getNetworkChannelTunnelingEnabled()
	throws AgentSnmpException
{
	return networkChannelTunnelingEnabled;
}

public
String
getNetworkChannelType()
	throws AgentSnmpException
{
	if (networkChannelType.length()  > 64)
		return networkChannelType.substring(0,64);

	return networkChannelType;
}


/**
 * Stores the reference without checking it, so null is accepted.
 */
public
void 
setAgentRef(BEA_WEBLOGIC_MIB agentNameIn)
{
	agentName = agentNameIn;
}
public
void
setNetworkChannelIndex(SnmpVar snmpv)
	throws AgentSnmpException
{
	// A value of any other SNMP type is answered with a general error from AgentUtil rather than a
	// bad-value error.
	if ( snmpv instanceof SnmpString == false ) 
		AgentUtil.throwGenErr();

	// After the type check, the variable's object is cast to String for the null and length
	// checks.
	String s = (String)snmpv.getVarObject();

	if ( s == null ) 
		AgentUtil.throwBadValue();

	// Length must be 1 to 16: an empty string or a 17-character string is rejected as a bad value,
	// while a 16-character string passes.
	if ( s.length() < 1  || s.length() > 16 ) 
		AgentUtil.throwBadValue();
		
	// Assigned last, so a check that throws leaves the previous index in place.
	networkChannelIndex = s;
}


}
