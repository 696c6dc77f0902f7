/*
 * Holds one row of the log table. Each string column starts as its own column name and each
 * integer column starts as 1. The getters return these values, cutting the string columns to a
 * maximum length of 16, 64 or 256 characters so replies stay within their column sizes. The index
 * column is the only one with a setter; it checks the value's type and length and reports problems
 * through AgentUtil errors. The agent reference is stored through setAgentRef.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

/**
 * The row entry class for the logTable.
 *
 */

public final class LogEntry extends BaseTableEntry
{
	//--------------------------------------------------------VARIABLES
	protected String logIndex = "logIndex";
	protected String logObjectName = "logObjectName";
	protected String logType = "logType";
	protected String logName = "logName";
	protected String logParent = "logParent";
	protected String logFileName = "logFileName";
	protected String logRotationType = "logRotationType";
	/**
	 * The integer columns start at 1 and have no setters here, so they keep that value unless code
	 * outside this file changes the protected fields.
	 */
	protected Integer logNumberOfFilesLimited = new Integer(1);
	protected Integer logFileCount = new Integer(1);
	protected Integer logFileTimeSpan = new Integer(1);
	protected Integer logFileMinSize = new Integer(1);

	
	//hook object to register system property to server
	private BEA_WEBLOGIC_MIB agentName;

	//-----------------------------------------------------------------METHODS


	//Methods that gets each columns value
	public Integer getLogFileCount() throws AgentSnmpException 
	{
		return logFileCount;
	}

	public Integer getLogFileMinSize() throws AgentSnmpException 
	{
		return logFileMinSize;
	}

	public String getLogFileName() throws AgentSnmpException 
	{
		// A 300-character file name is returned as its first 256 characters; the stored field
		// itself is left unchanged.
		if( logFileName.length() > 256 )
			return logFileName.substring(0,256);
		return logFileName;
	}

	public Integer getLogFileTimeSpan() throws AgentSnmpException 
	{
		return logFileTimeSpan;
	}

	public String getLogIndex() throws AgentSnmpException 
	{
		// The 16-character limit matches the upper bound that setLogIndex enforces.
		if( logIndex.length() > 16 )
			return logIndex.substring(0,16);
		return logIndex;
	}

	public String getLogName() throws AgentSnmpException 
	{
		if( logName.length() > 64 )
			return logName.substring(0,64);
		return logName;
	}

	public Integer getLogNumberOfFilesLimited() throws AgentSnmpException 
	{
		return logNumberOfFilesLimited;
	}

	public String getLogObjectName() throws AgentSnmpException 
	{
		if( logObjectName.length() > 256 )
			return logObjectName.substring(0,256);
		return logObjectName;
	}

	public String getLogParent() throws AgentSnmpException 
	{
		if( logParent.length() > 256 )
			return logParent.substring(0,256);
		return logParent;
	}

	public String getLogRotationType() throws AgentSnmpException 
	{
		if( logRotationType.length() > 16 )
			return logRotationType.substring(0,16);
		return logRotationType;
	}

	public String getLogType() throws AgentSnmpException 
	{
		if( logType.length() > 64 )
			return logType.substring(0,64);
		return logType;
	}


	/**
	 * Sets the agent reference.
	 */

	public void setAgentRef(BEA_WEBLOGIC_MIB inAgent)
	{
		/*hook object to register system property to server*/
		this.agentName = inAgent; 
	}


	//methods that sets column values to each entry

	/**
	 * Sets the index column; the value must be a string of 1 to 16 characters.
	 */
	public void setLogIndex(SnmpVar value)throws AgentSnmpException
	{
		// A value that is not a string raises a general error rather than a bad-value error.
		if(!(value instanceof SnmpString))
			AgentUtil.throwGenErr(); 

		String temp = (String)value.getVarObject();

		if(temp == null)
			AgentUtil.throwBadValue();

		// An empty string or a 17-character string is refused; "abc" passes.
		if(temp.length() < 1 || temp.length() > 16 )
			AgentUtil.throwBadValue();


		// The field is assigned only when none of the checks above raised an error, so a refused
		// set keeps the previous index.
		logIndex = temp;
	}


}
