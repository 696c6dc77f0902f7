/*
 * Holds one WebDeployment table row as seven strings, each starting out as its own field name
 * until it is set. Getters cut longer values to the column's maximum length, e.g. a 300-character
 * object name comes back as its first 256 characters. Only the index has a setter, which checks
 * the value's type and length.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

/**
 * Row of the WebDeployment table; getters cut values to their column's
 * maximum length.
 */
public final class WebDeploymentEntry extends BaseTableEntry
{
    /**
     * The defaults are the field names, so a fresh row returns non-null text for every column.
     */
    protected String webDeploymentIndex  = "webDeploymentIndex";
	protected String webDeploymentObjectName  = "webDeploymentObjectName";
	protected String webDeploymentType  = "webDeploymentType";
	protected String webDeploymentName  = "webDeploymentName";
	protected String webDeploymentParent  = "webDeploymentParent";
	protected String webDeploymentTargets  = "webDeploymentTargets";
	protected String webDeploymentWebServers  = "webDeploymentWebServers";
	private BEA_WEBLOGIC_MIB agentName;


	public String getWebDeploymentIndex () throws AgentSnmpException {
    	// The limit here is 16, the same bound the setter enforces, so the cut only affects values
    	// assigned to the field without the setter.
    	if(webDeploymentIndex.length() > 16)
    	{
    	    return webDeploymentIndex.substring (0, 16);
    	 }
    	return webDeploymentIndex;
	}
	

	public String getWebDeploymentName () throws AgentSnmpException {
    	if(webDeploymentName.length() > 64)
    	{
    	    return webDeploymentName.substring (0, 64);
    	 }
    	return webDeploymentName;
	}
	

	public String getWebDeploymentObjectName () throws AgentSnmpException {
    	if(webDeploymentObjectName.length() > 256)
    	{
    	    return webDeploymentObjectName.substring (0, 256);
    	 }
    	return webDeploymentObjectName;
	}
	

	public String getWebDeploymentParent () throws AgentSnmpException {
    	if(webDeploymentParent.length() > 256)
    	{
    	    return webDeploymentParent.substring (0, 256);
    	 }
    	return webDeploymentParent;
	}
	

	public String getWebDeploymentTargets () throws AgentSnmpException {
    	// Targets and web servers allow 2048 characters, name and type allow 64, and object name
    	// and parent allow 256.
    	if(webDeploymentTargets.length() > 2048)
    	{
    	    return webDeploymentTargets.substring (0, 2048);
    	 }
    	return webDeploymentTargets;
	}
	

	public String getWebDeploymentType () throws AgentSnmpException {
    	if(webDeploymentType.length() > 64)
    	{
    	    return webDeploymentType.substring (0, 64);
    	 }
    	return webDeploymentType;
	}
	

	public String getWebDeploymentWebServers () throws AgentSnmpException {
    	if(webDeploymentWebServers.length() > 2048)
    	{
    	    return webDeploymentWebServers.substring (0, 2048);
    	 }
    	return webDeploymentWebServers;
	}
	
    /**
     * Stores the MIB reference handed over when a row is created.
     */
    public void setAgentRef (BEA_WEBLOGIC_MIB agentName)
    {
        this.agentName = agentName;
	}

    public void setWebDeploymentIndex(SnmpVar var) throws AgentSnmpException {
        // A non-string value raises GenErr, and a null payload or a length outside 1 to 16 raises
        // BadValue; e.g. an empty string or a 17-character one is refused and the field keeps its
        // old value.
        if(!(var instanceof SnmpString)) {
            AgentUtil.throwGenErr();
        }
        String target = (String)var.getVarObject();
        if(target == null) AgentUtil.throwBadValue();
        int targetLength = target.length();
        if((targetLength < 1)||(targetLength > 16)) AgentUtil.throwBadValue();
        webDeploymentIndex = target;
    }
}
