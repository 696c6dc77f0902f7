/*
 * Holds one table row of string and Integer column values for an SNMP agent. String getters cap
 * each value at a column limit instead of rejecting it. The one setter checks an incoming SNMP
 * variable before storing it as the row index.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

public final class JtaEntry extends BaseTableEntry {
    /**
     * Until changed, each string column holds its own field name and each Integer column holds 1.
     */
    protected String jtaIndex = "jtaIndex";
    // jtaIndex INDEX
    protected String jtaObjectName = "jtaObjectName";
    protected String jtaType = "jtaType";
    protected String jtaName = "jtaName";
    protected String jtaParent = "jtaParent";
    protected Integer jtaTimeoutSeconds = new Integer(1);
    protected Integer jtaAbandonTimeoutSeconds = new Integer(1);
    protected Integer jtaForgetHeuristics = new Integer(1);
    protected Integer jtaBeforeCompletionIterationLimit = new Integer(1);
    protected Integer jtaMaxTransactions = new Integer(1);
    protected Integer jtaMaxUniqueNameStatistics = new Integer(1);

    private BEA_WEBLOGIC_MIB agentName;

    public Integer getJtaAbandonTimeoutSeconds() throws AgentSnmpException{
	return jtaAbandonTimeoutSeconds;
    }
    public Integer getJtaBeforeCompletionIterationLimit() throws AgentSnmpException{
	return jtaBeforeCompletionIterationLimit;
    }
    public Integer getJtaForgetHeuristics() throws AgentSnmpException{
	return jtaForgetHeuristics;
    }
    public String getJtaIndex() throws AgentSnmpException{
	// The index is capped at 16 characters, the same upper bound setJtaIndex accepts, so a
	// 20-character value comes back as its first 16.
	if (jtaIndex.length() > 16)
	{
	    return jtaIndex.substring(0,16);
	}
	return jtaIndex;
    }
    public Integer getJtaMaxTransactions() throws AgentSnmpException{
	return jtaMaxTransactions;
    }
    public Integer getJtaMaxUniqueNameStatistics() throws AgentSnmpException{
	return jtaMaxUniqueNameStatistics;
    }
    public String getJtaName() throws AgentSnmpException{
	// Name and type are capped at 64 characters, while object name and parent are capped at 256.
	if (jtaName.length() > 64)
	{
	    return jtaName.substring(0,64);
	}
	return jtaName;
    }
    public String getJtaObjectName() throws AgentSnmpException{
	if (jtaObjectName.length() > 256)
	{
	    return jtaObjectName.substring(0,256);
	}
	return jtaObjectName;
    }
    public String getJtaParent() throws AgentSnmpException{
	if (jtaParent.length() > 256)
	{
	    return jtaParent.substring(0,256);
	}
	return jtaParent;
    }

    public Integer getJtaTimeoutSeconds() throws AgentSnmpException{
	return jtaTimeoutSeconds;
    }
    public String getJtaType() throws AgentSnmpException{
	if (jtaType.length() > 64)
	{
	    return jtaType.substring(0,64);
	}
	return jtaType;
    }
    public void setAgentRef(BEA_WEBLOGIC_MIB agentName)
    {
      this.agentName = agentName;
    }
    public void setJtaIndex(SnmpVar value) throws AgentSnmpException {
	// A variable that is not an SnmpString is a general error, and a null string or a length
	// outside 1 to 16 is a bad value; an empty string or 17 characters is rejected, while 16 is
	// stored.
	if (!(value instanceof SnmpString)){
	    AgentUtil.throwGenErr();
	}
	String tmp = (String)value.getVarObject();
	if (tmp == null)
	{
	    AgentUtil.throwBadValue();
	}
	if (tmp.length() < 1 ||  tmp.length() > 16)
	{
	    AgentUtil.throwBadValue();
	}
	this.jtaIndex = tmp;
    }
}
