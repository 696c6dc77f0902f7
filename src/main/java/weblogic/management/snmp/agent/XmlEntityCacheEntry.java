/*
 * Holds one row of the XML entity cache SNMP table: five string columns and three integer columns,
 * which the table request handler reads through the getters. String getters cap each value at its
 * column's maximum length. The only setter, for the index, checks an SNMP string before storing
 * it.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

public final class XmlEntityCacheEntry extends BaseTableEntry {

  /**
   * Defaults: each string column holds its own column name and each integer column holds 1.
   */
  protected String xmlEntityCacheIndex = "xmlEntityCacheIndex";
  protected String xmlEntityCacheObjectName = "xmlEntityCacheObjectName";
  protected String xmlEntityCacheType = "xmlEntityCacheType";
  protected String xmlEntityCacheName = "xmlEntityCacheName";
  protected String xmlEntityCacheParent = "xmlEntityCacheParent";
  protected Integer xmlEntityCacheCacheMemorySize = new Integer(1);
  protected Integer xmlEntityCacheCacheDiskSize = new Integer(1);
  protected Integer xmlEntityCacheCacheTimeoutInterval = new Integer(1);

  private BEA_WEBLOGIC_MIB agentName;

  public XmlEntityCacheEntry() {
  }

public Integer getXmlEntityCacheCacheDiskSize()
				throws AgentSnmpException {
				return xmlEntityCacheCacheDiskSize;
			}

public Integer getXmlEntityCacheCacheMemorySize()
				throws AgentSnmpException {
				return xmlEntityCacheCacheMemorySize;
			}

public Integer getXmlEntityCacheCacheTimeoutInterval()
				throws AgentSnmpException {
				return xmlEntityCacheCacheTimeoutInterval;
			}

/**
 * The truncated value is written back to the field, so the cap also holds for later reads; a
 * 20-character index is stored and returned as its first 16 characters.
 */
public String getXmlEntityCacheIndex()
				throws AgentSnmpException {
				if (xmlEntityCacheIndex.length() > 16)
					xmlEntityCacheIndex = xmlEntityCacheIndex.substring(0,16);
				return xmlEntityCacheIndex;
			}

public String getXmlEntityCacheName()
				throws AgentSnmpException {
				if (xmlEntityCacheName.length() > 64)
					xmlEntityCacheName = xmlEntityCacheName.substring(0,64);
				return xmlEntityCacheName;
			}

/**
 * Object name and parent share a 256-character cap, while name and type use 64.
 */
public String getXmlEntityCacheObjectName()
				throws AgentSnmpException {
				if (xmlEntityCacheObjectName.length() > 256)
					xmlEntityCacheObjectName = xmlEntityCacheObjectName.substring(0,256);
				return xmlEntityCacheObjectName;
			}

public String getXmlEntityCacheParent()
				throws AgentSnmpException {
				if (xmlEntityCacheParent.length() > 256)
					xmlEntityCacheParent = xmlEntityCacheParent.substring(0,256);
				return xmlEntityCacheParent;
			}

public String getXmlEntityCacheType()
				throws AgentSnmpException {
				if (xmlEntityCacheType.length() > 64)
					xmlEntityCacheType = xmlEntityCacheType.substring(0,64);
				return xmlEntityCacheType;
			}

  public void setAgentRef(BEA_WEBLOGIC_MIB agent) {
    agentName = agent;
  }

  /**
   * Accepts only an SnmpString whose text is 1 to 16 characters, the same limit
   * getXmlEntityCacheIndex applies. Any other type gets a generic error, and null or out-of-range
   * text gets a bad-value error.
   */
  public void setXmlEntityCacheIndex(SnmpVar value)  throws AgentSnmpException {
				if (! (value instanceof  SnmpString))
					AgentUtil.throwGenErr();
				String val = (String)value.getVarObject();
				if (val == null) 
					AgentUtil.throwBadValue();
				if (val.length() < 1 || val.length() > 16) 
					AgentUtil.throwBadValue();
				
				xmlEntityCacheIndex=val;
			}
}
