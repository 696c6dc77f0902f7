/*
 * Holds one row of the recovery runtime table as five string columns and three Integer columns,
 * read by JtaRecoveryRuntimeTableRequestHandler when it answers GET and GETNEXT. String getters
 * cut values to a column limit rather than fail. The row index is the only column with a setter,
 * and that setter checks the SNMP variable's type and length before storing it.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

public class JtaRecoveryRuntimeEntry extends BaseTableEntry {
    /**
     * Until changed, each string column holds its own field name and each Integer column holds 1;
     * the handler sends the Integer columns as SnmpInt.
     */
    protected String jtaRecoveryRuntimeIndex = "jtaRecoveryRuntimeIndex";
    // jtaRecoveryRuntimeIndex INDEX
    protected String jtaRecoveryRuntimeObjectName = "jtaRecoveryRuntimeObjectName";
    protected String jtaRecoveryRuntimeType = "jtaRecoveryRuntimeType";
    protected String jtaRecoveryRuntimeName = "jtaRecoveryRuntimeName";
    protected String jtaRecoveryRuntimeParent = "jtaRecoveryRuntimeParent";
    protected Integer jtaRecoveryRuntimeInitialRecoveredTransactionTotalCount = new Integer(1);
    protected Integer jtaRecoveryRuntimeRecoveredTransactionCompletionPercent = new Integer(1);
    protected Integer jtaRecoveryRuntimeActive = new Integer(1);

    private BEA_WEBLOGIC_MIB agentName;

    public Integer getJtaRecoveryRuntimeActive() throws AgentSnmpException{
	return jtaRecoveryRuntimeActive;
    }
    public String getJtaRecoveryRuntimeIndex() throws AgentSnmpException{
	// The index is capped at 16 characters, the same upper bound the index setter accepts, so a
	// 20-character value returns its first 16.
	if (jtaRecoveryRuntimeIndex.length() > 16)
	{
	    return jtaRecoveryRuntimeIndex.substring(0,16);
	}
	return jtaRecoveryRuntimeIndex;
    }
    public Integer getJtaRecoveryRuntimeInitialRecoveredTransactionTotalCount() throws AgentSnmpException{
	return jtaRecoveryRuntimeInitialRecoveredTransactionTotalCount;
    }
    public String getJtaRecoveryRuntimeName() throws AgentSnmpException{
	// Name and type are capped at 64 characters, while object name and parent are capped at 256.
	if (jtaRecoveryRuntimeName.length() > 64)
	{
	    return jtaRecoveryRuntimeName.substring(0,64);
	}
	return jtaRecoveryRuntimeName;
    }
    public String getJtaRecoveryRuntimeObjectName() throws AgentSnmpException{
	if (jtaRecoveryRuntimeObjectName.length() > 256)
	{
	    return jtaRecoveryRuntimeObjectName.substring(0,256);
	}
	return jtaRecoveryRuntimeObjectName;
    }
    public String getJtaRecoveryRuntimeParent() throws AgentSnmpException{
	if (jtaRecoveryRuntimeParent.length() > 256)
	{
	    return jtaRecoveryRuntimeParent.substring(0,256);
	}
	return jtaRecoveryRuntimeParent;
    }
    public Integer getJtaRecoveryRuntimeRecoveredTransactionCompletionPercent() throws AgentSnmpException{
	return jtaRecoveryRuntimeRecoveredTransactionCompletionPercent;
    }
    public String getJtaRecoveryRuntimeType() throws AgentSnmpException{
	if (jtaRecoveryRuntimeType.length() > 64)
	{
	    return jtaRecoveryRuntimeType.substring(0,64);
	}
	return jtaRecoveryRuntimeType;
    }
    public void setAgentRef(BEA_WEBLOGIC_MIB agentName)
    {
      this.agentName = agentName;
    }
    public void setJtaRecoveryRuntimeIndex(SnmpVar value) throws AgentSnmpException {
	// A non-string variable is a general error, and a null string or a length outside 1 to 16 is a
	// bad value, so an empty string or 17 characters is refused and 16 is stored.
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
	this.jtaRecoveryRuntimeIndex = tmp;
    }
}
