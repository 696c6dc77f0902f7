/*
 * Holds one row of a cache-monitor runtime table. String fields start as the column's own name and
 * Integer fields start at 1. Getters return the fields, and each string getter cuts an over-long
 * value to its column limit, storing the shortened value back into the field. Only the index has a
 * setter, which checks the SNMP type and a length of 1 to 16 before storing.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

public class CacheMonitorRuntimeEntry extends BaseTableEntry {

	/**
	 * Column limits enforced by the getters: index 16, name and type 64, object name and parent
	 * 256, time created 2048.
	 */
	protected String cacheMonitorRuntimeIndex="cacheMonitorRuntimeIndex";
	protected String cacheMonitorRuntimeObjectName="cacheMonitorRuntimeObjectName";
	protected String cacheMonitorRuntimeType="cacheMonitorRuntimeType";
	protected String cacheMonitorRuntimeName="cacheMonitorRuntimeName";
	protected String cacheMonitorRuntimeParent="cacheMonitorRuntimeParent";
	protected Integer cacheMonitorRuntimeAccessCount=new Integer(1);
	protected Integer cacheMonitorRuntimeHitCount=new Integer(1);
	protected Integer cacheMonitorRuntimeCurrentTotalEntries=new Integer(1);
	protected Integer cacheMonitorRuntimeFlushesCount=new Integer(1);
	protected Integer cacheMonitorRuntimeInsertCount=new Integer(1);
	protected Integer cacheMonitorRuntimeCurrentSize=new Integer(1);
	protected Integer cacheMonitorRuntimeAccessTime=new Integer(1);
	protected Integer cacheMonitorRuntimeInsertTime=new Integer(1);
	protected String cacheMonitorRuntimeTimeCreated="cacheMonitorRuntimeTimeCreated";
	protected Integer cacheMonitorRuntimeTimeSinceStart=new Integer(1);

    /**
     * Written only by setAgentRef; nothing in this class reads it.
     */
    private BEA_WEBLOGIC_MIB agentName;

	public Integer getCacheMonitorRuntimeAccessCount() throws AgentSnmpException {
		return cacheMonitorRuntimeAccessCount;
	}

	public Integer getCacheMonitorRuntimeAccessTime() throws AgentSnmpException {
		return cacheMonitorRuntimeAccessTime;
	}

	public Integer getCacheMonitorRuntimeCurrentSize() throws AgentSnmpException {
		return cacheMonitorRuntimeCurrentSize;
	}

	public Integer getCacheMonitorRuntimeCurrentTotalEntries() throws AgentSnmpException {
		return cacheMonitorRuntimeCurrentTotalEntries;
	}

	public Integer getCacheMonitorRuntimeFlushesCount() throws AgentSnmpException {
		return cacheMonitorRuntimeFlushesCount;
	}

	public Integer getCacheMonitorRuntimeHitCount() throws AgentSnmpException {
		return cacheMonitorRuntimeHitCount;
	}

	/**
	 * Truncation changes the field itself: a 20-character index becomes its first 16 characters,
	 * and later reads return that shortened value.
	 */
	public String getCacheMonitorRuntimeIndex() throws AgentSnmpException {
		if (cacheMonitorRuntimeIndex.length() > 16 )
			cacheMonitorRuntimeIndex = cacheMonitorRuntimeIndex.substring(0,16);
		return cacheMonitorRuntimeIndex;
	}

	public Integer getCacheMonitorRuntimeInsertCount() throws AgentSnmpException {
		return cacheMonitorRuntimeInsertCount;
	}

	public Integer getCacheMonitorRuntimeInsertTime() throws AgentSnmpException {
		return cacheMonitorRuntimeInsertTime;
	}

	public String getCacheMonitorRuntimeName() throws AgentSnmpException {
		if (cacheMonitorRuntimeName.length() > 64 )
			cacheMonitorRuntimeName = cacheMonitorRuntimeName.substring(0,64);
		return cacheMonitorRuntimeName;
	}

	public String getCacheMonitorRuntimeObjectName() throws AgentSnmpException {
		if (cacheMonitorRuntimeObjectName.length() > 256 )
			cacheMonitorRuntimeObjectName = cacheMonitorRuntimeObjectName.substring(0,256);
		return cacheMonitorRuntimeObjectName;
	}

	public String getCacheMonitorRuntimeParent() throws AgentSnmpException {
		if (cacheMonitorRuntimeParent.length() > 256 )
			cacheMonitorRuntimeParent = cacheMonitorRuntimeParent.substring(0,256);
		return cacheMonitorRuntimeParent;
	}

	/**
	 * Time created is kept as a string, with the largest limit of any column, 2048 characters.
	 */
	public String getCacheMonitorRuntimeTimeCreated() throws AgentSnmpException {
		if (cacheMonitorRuntimeTimeCreated.length() > 2048 )
			cacheMonitorRuntimeTimeCreated = cacheMonitorRuntimeTimeCreated.substring(0,2048);
		return cacheMonitorRuntimeTimeCreated;
	}

	public Integer getCacheMonitorRuntimeTimeSinceStart() throws AgentSnmpException {
		return cacheMonitorRuntimeTimeSinceStart;
	}

	public String getCacheMonitorRuntimeType() throws AgentSnmpException {
		if (cacheMonitorRuntimeType.length() > 64 )
			cacheMonitorRuntimeType = cacheMonitorRuntimeType.substring(0,64);
		return cacheMonitorRuntimeType;
	}

  public void setAgentRef(BEA_WEBLOGIC_MIB aname){
  	agentName=aname;
  }

// Start of cacheMonitorRuntimeIndex index
	public void setCacheMonitorRuntimeIndex(SnmpVar val) throws AgentSnmpException{
		// A value that is not an SnmpString raises a general error rather than a bad-value error.
		if (!(val instanceof SnmpString)){
			AgentUtil.throwGenErr();
		}
		String value=(String)val.getVarObject();
		if(value==null){
			AgentUtil.throwBadValue();
		}
		// An empty string or one over 16 characters is rejected, matching the getter's limit, so a
		// stored index never needs truncating.
		if (value.length() < 1  || value.length() > 16 ){
			AgentUtil.throwBadValue();
		}
	cacheMonitorRuntimeIndex=value;
	}

}
