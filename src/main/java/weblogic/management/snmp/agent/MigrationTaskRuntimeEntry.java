/*
 * Holds one row of the migration task runtime table. String columns come back cut to fixed maximum
 * lengths, and integer columns come back as stored. Fields start with defaults: each string holds
 * its own column name and each integer holds 1. The index is the only column with a setter, and
 * that setter checks its SNMP input before storing it.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

public class MigrationTaskRuntimeEntry extends BaseTableEntry {

	protected String migrationTaskRuntimeIndex = "migrationTaskRuntimeIndex";
	protected String migrationTaskRuntimeObjectName = "migrationTaskRuntimeObjectName";
	protected String migrationTaskRuntimeType = "migrationTaskRuntimeType";
	protected String migrationTaskRuntimeName = "migrationTaskRuntimeName";
	protected String migrationTaskRuntimeParent = "migrationTaskRuntimeParent";
	protected Integer migrationTaskRuntimeJTA = new Integer(1);
	protected Integer migrationTaskRuntimeRunning = new Integer(1);
	protected Integer migrationTaskRuntimeTerminal = new Integer(1);
	protected Integer migrationTaskRuntimeWaitingForUser = new Integer(1);
	
    /**
     * Agent reference the request handler passes in when it creates this row.
     */
    private weblogic.management.snmp.agent.BEA_WEBLOGIC_MIB agentName;
    
	// Getters.
	public String getMigrationTaskRuntimeIndex() throws AgentSnmpException {
		// The 16-character cap matches the upper bound the index setter enforces. For example, a
		// 20-character index returns only its first 16 characters.
		if (migrationTaskRuntimeIndex.length() > 16) {  return migrationTaskRuntimeIndex.substring(0,16); }
		return migrationTaskRuntimeIndex;
	}

	public Integer getMigrationTaskRuntimeJTA() throws AgentSnmpException {
		return migrationTaskRuntimeJTA;
	}

	public String getMigrationTaskRuntimeName() throws AgentSnmpException {
		// Name and type are capped at 64 characters, object name and parent at 256.
		if (migrationTaskRuntimeName.length() > 64) {  return migrationTaskRuntimeName.substring(0,64); }
		return migrationTaskRuntimeName;
	}

	public String getMigrationTaskRuntimeObjectName() throws AgentSnmpException {
		if (migrationTaskRuntimeObjectName.length() > 256) {  return migrationTaskRuntimeObjectName.substring(0,256); }
		return migrationTaskRuntimeObjectName;
	}

	public String getMigrationTaskRuntimeParent() throws AgentSnmpException {
		if (migrationTaskRuntimeParent.length() > 256) {  return migrationTaskRuntimeParent.substring(0,256); }
		return migrationTaskRuntimeParent;
	}

	public Integer getMigrationTaskRuntimeRunning() throws AgentSnmpException {
		return migrationTaskRuntimeRunning;
	}

	public Integer getMigrationTaskRuntimeTerminal() throws AgentSnmpException {
		return migrationTaskRuntimeTerminal;
	}

	public String getMigrationTaskRuntimeType() throws AgentSnmpException {
		if (migrationTaskRuntimeType.length() > 64) {  return migrationTaskRuntimeType.substring(0,64); }
		return migrationTaskRuntimeType;
	}

	public Integer getMigrationTaskRuntimeWaitingForUser() throws AgentSnmpException {
		return migrationTaskRuntimeWaitingForUser;
	}
	
    public void setAgentRef(weblogic.management.snmp.agent.BEA_WEBLOGIC_MIB agent) {
        agentName = agent;
    }

	

	// Setters.
	public void setMigrationTaskRuntimeIndex(SnmpVar val) throws AgentSnmpException {
		// A variable of any other SNMP type gets a general error before the String cast below is
		// reached.
		if ( !(val instanceof com.adventnet.snmp.snmp2.SnmpString)) { AgentUtil.throwGenErr();  }
		String str = (String)val.getVarObject();
		if ( str == null ) {  AgentUtil.throwBadValue();  }
		// Lengths 1 to 16 inclusive are accepted. An empty string, or one of 17 or more
		// characters, gets a bad-value error and the stored index stays unchanged.
		if ( !(str.length() >= 1 && str.length() <=16) ) {  AgentUtil.throwBadValue();  }
		migrationTaskRuntimeIndex = str;
	}
}
