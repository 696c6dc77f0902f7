/*
 * Holds one row of the virtual host table as plain fields: string columns and integer columns.
 * String getters cap each value at a fixed length and store the trimmed value back, while integer
 * getters return the field as it is. Only the index column can be written from an SNMP variable,
 * after a type, null and length check, and setAgentRef records the agent the row belongs to.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

/**
 * <code>VirtualHostEntry</code> represents the
 * row object for the conceptual <code>virtualHostEntry</code>
 * table in the custom MIB.
 *
*/

public final class VirtualHostEntry extends BaseTableEntry
{

	  /**
	   * Each string column starts out holding its own field name. This one is exactly 16
	   * characters, so the getter's 16-character cap leaves it whole.
	   */
	  protected String virtualHostIndex = "virtualHostIndex";
	 
	  protected String virtualHostObjectName = "virtualHostObjectName";
	 
	  protected String virtualHostType = "virtualHostType";
	 
	  protected String virtualHostName = "virtualHostName";
	 
	  protected String virtualHostParent = "virtualHostParent";
	 
	  protected String virtualHostTargets = "virtualHostTargets";
	 
	  /**
	   * Each integer column starts at 1 and has no setter here, so it keeps that value unless code
	   * outside this class changes the protected field.
	   */
	  protected Integer virtualHostLoggingEnabled = new Integer(1);
	 
	  protected String virtualHostLogFileFormat = "virtualHostLogFileFormat";
	 
	  protected String virtualHostLogFileName = "virtualHostLogFileName";
	 
	  protected Integer virtualHostLogFileBufferKBytes = new Integer(1);
	 
	  protected Integer virtualHostMaxLogFileSizeKBytes = new Integer(1);
	 
	  protected String virtualHostLogRotationType = "virtualHostLogRotationType";
	 
	  protected Integer virtualHostLogRotationPeriodMins = new Integer(1);
	 
	  protected Integer virtualHostLogFileFlushSecs = new Integer(1);
	 
	  protected String virtualHostLogRotationTimeBegin = "virtualHostLogRotationTimeBegin";
	 
	  protected Integer virtualHostKeepAliveEnabled = new Integer(1);
	 
	  protected Integer virtualHostKeepAliveSecs = new Integer(1);
	 
	  protected Integer virtualHostHttpsKeepAliveSecs = new Integer(1);
	 
	  protected Integer virtualHostPostTimeoutSecs = new Integer(1);
	 
	  protected Integer virtualHostMaxPostTimeSecs = new Integer(1);
	 
	  protected Integer virtualHostMaxPostSize = new Integer(1);
	 
	  protected String virtualHostDefaultWebApp = "virtualHostDefaultWebApp";
	 
	  protected String virtualHostCharsets = "virtualHostCharsets";
	 
	  protected Integer virtualHostWAPEnabled = new Integer(1);
	 
	  protected Integer virtualHostClusteringEnabled = new Integer(1);
	 
	  protected String virtualHostURLResource = "virtualHostURLResource";
	 
	  protected String virtualHostVirtualHostNames = "virtualHostVirtualHostNames";
	 


	// Agent this entry belongs to
	private BEA_WEBLOGIC_MIB agentName = null;

  /////////////////////////////////
  //      GET METHODS            //
  /////////////////////////////////

    public String getVirtualHostCharsets() throws AgentSnmpException {
    	// Every string getter follows this pattern: if the field is longer than its cap, it is cut
    	// to the first cap characters and the field is overwritten. For example, a 3000-character
    	// value comes back as 2048 characters, and later calls find it already short. Caps are 16
    	// for the index, 32 for the log format and rotation fields, 64 for name, type and log file
    	// name, 256 for object name, parent, default web app, URL resource and host names, and
    	// 2048 for charsets and targets.
    	if (this.virtualHostCharsets.length() > 2048) this.virtualHostCharsets = this.virtualHostCharsets.substring(0,2048);
    		return this.virtualHostCharsets;
    }
    public Integer getVirtualHostClusteringEnabled() throws AgentSnmpException {
    	return this.virtualHostClusteringEnabled;
    }
    public String getVirtualHostDefaultWebApp() throws AgentSnmpException {
    	if (this.virtualHostDefaultWebApp.length() > 256) this.virtualHostDefaultWebApp = this.virtualHostDefaultWebApp.substring(0,256);
    		return this.virtualHostDefaultWebApp;
    }
    public Integer getVirtualHostHttpsKeepAliveSecs() throws AgentSnmpException {
    	return this.virtualHostHttpsKeepAliveSecs;
    }
    public String getVirtualHostIndex() throws AgentSnmpException {
    	// The cap of 16 matches the largest length setVirtualHostIndex accepts, so an index set
    	// through that setter is never shortened here.
    	if (this.virtualHostIndex.length() > 16) this.virtualHostIndex = this.virtualHostIndex.substring(0,16);
    		return this.virtualHostIndex;
    }
    public Integer getVirtualHostKeepAliveEnabled() throws AgentSnmpException {
    	return this.virtualHostKeepAliveEnabled;
    }
    public Integer getVirtualHostKeepAliveSecs() throws AgentSnmpException {
    	return this.virtualHostKeepAliveSecs;
    }
    public Integer getVirtualHostLogFileBufferKBytes() throws AgentSnmpException {
    	return this.virtualHostLogFileBufferKBytes;
    }
    public Integer getVirtualHostLogFileFlushSecs() throws AgentSnmpException {
    	return this.virtualHostLogFileFlushSecs;
    }
    public String getVirtualHostLogFileFormat() throws AgentSnmpException {
    	if (this.virtualHostLogFileFormat.length() > 32) this.virtualHostLogFileFormat = this.virtualHostLogFileFormat.substring(0,32);
    		return this.virtualHostLogFileFormat;
    }
    public String getVirtualHostLogFileName() throws AgentSnmpException {
    	if (this.virtualHostLogFileName.length() > 64) this.virtualHostLogFileName = this.virtualHostLogFileName.substring(0,64);
    		return this.virtualHostLogFileName;
    }
    public Integer getVirtualHostLogRotationPeriodMins() throws AgentSnmpException {
    	return this.virtualHostLogRotationPeriodMins;
    }
    public String getVirtualHostLogRotationTimeBegin() throws AgentSnmpException {
    	if (this.virtualHostLogRotationTimeBegin.length() > 32) this.virtualHostLogRotationTimeBegin = this.virtualHostLogRotationTimeBegin.substring(0,32);
    		return this.virtualHostLogRotationTimeBegin;
    }
    public String getVirtualHostLogRotationType() throws AgentSnmpException {
    	if (this.virtualHostLogRotationType.length() > 32) this.virtualHostLogRotationType = this.virtualHostLogRotationType.substring(0,32);
    		return this.virtualHostLogRotationType;
    }
    public Integer getVirtualHostLoggingEnabled() throws AgentSnmpException {
    	return this.virtualHostLoggingEnabled;
    }
    public Integer getVirtualHostMaxLogFileSizeKBytes() throws AgentSnmpException {
    	return this.virtualHostMaxLogFileSizeKBytes;
    }
    public Integer getVirtualHostMaxPostSize() throws AgentSnmpException {
    	return this.virtualHostMaxPostSize;
    }
    public Integer getVirtualHostMaxPostTimeSecs() throws AgentSnmpException {
    	return this.virtualHostMaxPostTimeSecs;
    }
    public String getVirtualHostName() throws AgentSnmpException {
    	if (this.virtualHostName.length() > 64) this.virtualHostName = this.virtualHostName.substring(0,64);
    		return this.virtualHostName;
    }
    public String getVirtualHostObjectName() throws AgentSnmpException {
    	if (this.virtualHostObjectName.length() > 256) this.virtualHostObjectName = this.virtualHostObjectName.substring(0,256);
    		return this.virtualHostObjectName;
    }
    public String getVirtualHostParent() throws AgentSnmpException {
    	if (this.virtualHostParent.length() > 256) this.virtualHostParent = this.virtualHostParent.substring(0,256);
    		return this.virtualHostParent;
    }
    public Integer getVirtualHostPostTimeoutSecs() throws AgentSnmpException {
    	return this.virtualHostPostTimeoutSecs;
    }
    public String getVirtualHostTargets() throws AgentSnmpException {
    	if (this.virtualHostTargets.length() > 2048) this.virtualHostTargets = this.virtualHostTargets.substring(0,2048);
    		return this.virtualHostTargets;
    }
    public String getVirtualHostType() throws AgentSnmpException {
    	if (this.virtualHostType.length() > 64) this.virtualHostType = this.virtualHostType.substring(0,64);
    		return this.virtualHostType;
    }
    public String getVirtualHostURLResource() throws AgentSnmpException {
    	if (this.virtualHostURLResource.length() > 256) this.virtualHostURLResource = this.virtualHostURLResource.substring(0,256);
    		return this.virtualHostURLResource;
    }
    public String getVirtualHostVirtualHostNames() throws AgentSnmpException {
    	if (this.virtualHostVirtualHostNames.length() > 256) this.virtualHostVirtualHostNames = this.virtualHostVirtualHostNames.substring(0,256);
    		return this.virtualHostVirtualHostNames;
    }
    public Integer getVirtualHostWAPEnabled() throws AgentSnmpException {
    	return this.virtualHostWAPEnabled;
    }

  /////////////////////////////////
  //      SET METHODS            //
  /////////////////////////////////

   public void setAgentRef(BEA_WEBLOGIC_MIB agentParent) {
   		// The reference replaces any earlier one, and null is stored without a check.
   		this.agentName = agentParent;
   }



    /**
     * Fails with a general error when the variable is not an SnmpString, and with a bad-value
     * error when the string is null or outside 1 to 16 characters; the field changes only when
     * every check passes.
     */
    public void setVirtualHostIndex (SnmpVar snmpVar) throws AgentSnmpException {
    if(snmpVar instanceof SnmpString) {
    	// The value object is cast straight to String, so this relies on SnmpString carrying a
    	// String.
    	String val = (String)snmpVar.getVarObject();
     	// Null is tested first so that length() below is never called on a null value.
     	if(val == null) AgentUtil.throwBadValue();
     	else {

     		// Examples: an empty string or a 17-character string is rejected, while "host1" (5
     		// characters) or a 16-character string is stored.
     		if(!(val.length() >= 1 && val.length() <= 16))
     			AgentUtil.throwBadValue();
     		else
     			virtualHostIndex = val;

     	}
    } else {
    	// A wrong type is reported as a general error rather than a bad value, so a manager can
    	// tell a type mismatch from an out-of-range string.
    	AgentUtil.throwGenErr();
    }
   } 

} // end of class VirtualHostEntry
