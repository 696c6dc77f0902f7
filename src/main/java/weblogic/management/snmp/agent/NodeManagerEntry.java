/*
 * Represents one row of the SNMP agent's node manager table, with string columns starting as their
 * own column name and integer columns as 1. Unlike plain getters, the string getters here write
 * the trimmed value back into the field when it exceeds its bound (16 for the index, 64 for name
 * and type, 256 for the rest). As a result, the first trimming read changes what later reads
 * return. setNodeManagerIndex is the only column setter and validates an SNMP string before
 * storing it; setAgentRef records the owning agent.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

public
class NodeManagerEntry extends BaseTableEntry
{

	protected String nodeManagerIndex = 
		"nodeManagerIndex";

	protected String nodeManagerObjectName = 
		"nodeManagerObjectName";

	protected String nodeManagerType = 
		"nodeManagerType";

	protected String nodeManagerName = 
		"nodeManagerName";

	protected String nodeManagerParent = 
		"nodeManagerParent";

	protected String nodeManagerCertificate = 
		"nodeManagerCertificate";

	protected String nodeManagerCertificateType = 
		"nodeManagerCertificateType";

	protected String nodeManagerListenAddress = 
		"nodeManagerListenAddress";

	protected Integer nodeManagerListenPort = 
		new Integer(1);

	protected Integer nodeManagerTrustedCertsFile = 
		new Integer(1);


	private BEA_WEBLOGIC_MIB agentName;

public
String
getNodeManagerCertificate()
	throws AgentSnmpException
{
	// Values longer than 256 characters are cut to 256 characters before being returned. The other
	// string getters do the same at their own bounds.
	if (nodeManagerCertificate.length()  > 256)
		nodeManagerCertificate = nodeManagerCertificate.substring(0,256);

	// Because the field itself was reassigned, the untrimmed text is gone: a 300-character
	// certificate reads as 256 characters now and on every later call.
	return nodeManagerCertificate;
}

public
String
getNodeManagerCertificateType()
	throws AgentSnmpException
{
	if (nodeManagerCertificateType.length()  > 256)
		nodeManagerCertificateType = nodeManagerCertificateType.substring(0,256);

	return nodeManagerCertificateType;
}

public
String
getNodeManagerIndex()
	throws AgentSnmpException
{
	// The 16-character default fits exactly and the setter caps at 16, so this trim affects only
	// values placed in the field some other way.
	if (nodeManagerIndex.length()  > 16)
		nodeManagerIndex = nodeManagerIndex.substring(0,16);

	return nodeManagerIndex;
}

public
String
getNodeManagerListenAddress()
	throws AgentSnmpException
{
	if (nodeManagerListenAddress.length()  > 256)
		nodeManagerListenAddress = nodeManagerListenAddress.substring(0,256);

	return nodeManagerListenAddress;
}

public
Integer
getNodeManagerListenPort()
	throws AgentSnmpException
{
	// Returns the stored Integer object directly, starting at 1, with no bound applied.
	return nodeManagerListenPort;
}

public
String
getNodeManagerName()
	throws AgentSnmpException
{
	if (nodeManagerName.length()  > 64)
		nodeManagerName = nodeManagerName.substring(0,64);

	return nodeManagerName;
}

public
String
getNodeManagerObjectName()
	throws AgentSnmpException
{
	if (nodeManagerObjectName.length()  > 256)
		nodeManagerObjectName = nodeManagerObjectName.substring(0,256);

	return nodeManagerObjectName;
}

public
String
getNodeManagerParent()
	throws AgentSnmpException
{
	if (nodeManagerParent.length()  > 256)
		nodeManagerParent = nodeManagerParent.substring(0,256);

	return nodeManagerParent;
}

public
Integer
getNodeManagerTrustedCertsFile()
	throws AgentSnmpException
{
	return nodeManagerTrustedCertsFile;
}

public
String
getNodeManagerType()
	throws AgentSnmpException
{
	if (nodeManagerType.length()  > 64)
		nodeManagerType = nodeManagerType.substring(0,64);

	return nodeManagerType;
}


public
void 
setAgentRef(BEA_WEBLOGIC_MIB agentNameIn)
{
	agentName = agentNameIn;
}
public
void
setNodeManagerIndex(SnmpVar snmpv)
	throws AgentSnmpException
{
	if ( snmpv instanceof SnmpString == false ) 
		AgentUtil.throwGenErr();

	String s = (String)snmpv.getVarObject();

	if ( s == null ) 
		AgentUtil.throwBadValue();

	// Accepts 1 to 16 characters, the same bound getNodeManagerIndex trims to, so an index stored
	// here is not shortened on read; empty or 17-character strings are rejected as bad values.
	if ( s.length() < 1  || s.length() > 16 ) 
		AgentUtil.throwBadValue();
		
	nodeManagerIndex = s;
}


}
