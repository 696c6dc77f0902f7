/*
 * Holds one row of a read-only SNMP table of cumulative XML cache runtime statistics, with five
 * string columns and five integer columns. The constructor fills placeholders. The string getters
 * cap each value's length before the request handler wraps it into an SnmpString, while the
 * integer getters return their values unchanged. Only the index column has a setter, and it
 * validates the SNMP type and a length of 1 to 16 characters.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

public class XmlCacheCumulativeRuntimeEntry extends BaseTableEntry 
{
	/**
	 * Index column of the row, limited to 16 characters both by the setter and again by its
	 * getter.
	 */
	protected String xmlCacheCumulativeRuntimeIndex;
	protected String xmlCacheCumulativeRuntimeObjectName;
	protected String xmlCacheCumulativeRuntimeType;
	protected String xmlCacheCumulativeRuntimeName;
	protected String xmlCacheCumulativeRuntimeParent;
	/**
	 * Integer columns are handed out unchanged; no range is enforced on them here.
	 */
	protected Integer xmlCacheCumulativeRuntimeAverageEntrySizeFlushed;
	protected Integer xmlCacheCumulativeRuntimeFlushesPerHour;
	protected Integer xmlCacheCumulativeRuntimePercentRejected;
	protected Integer xmlCacheCumulativeRuntimeRejectionsCount;
	protected Integer xmlCacheCumulativeRuntimeRenewalsCount;

	/**
	 * Set by the request handler through setAgentRef right after it creates a row.
	 */
	private BEA_WEBLOGIC_MIB agentName;

	/**
	 * Placeholders only: each string holds its own field name and each integer holds 1. For
	 * example, the index getter on a fresh entry returns the first 16 characters of its
	 * 30-character placeholder, "xmlCacheCumulati".
	 */
	public XmlCacheCumulativeRuntimeEntry() 
	{
		xmlCacheCumulativeRuntimeIndex = "xmlCacheCumulativeRuntimeIndex";
		xmlCacheCumulativeRuntimeObjectName = "xmlCacheCumulativeRuntimeObjectName";
		xmlCacheCumulativeRuntimeType = "xmlCacheCumulativeRuntimeType";
		xmlCacheCumulativeRuntimeName = "xmlCacheCumulativeRuntimeName";
		xmlCacheCumulativeRuntimeParent = "xmlCacheCumulativeRuntimeParent";
		xmlCacheCumulativeRuntimeAverageEntrySizeFlushed = new Integer(1);
		xmlCacheCumulativeRuntimeFlushesPerHour = new Integer(1);
		xmlCacheCumulativeRuntimePercentRejected = new Integer(1);
		xmlCacheCumulativeRuntimeRejectionsCount = new Integer(1);
		xmlCacheCumulativeRuntimeRenewalsCount = new Integer(1);
	}

	public Integer getXmlCacheCumulativeRuntimeAverageEntrySizeFlushed() throws AgentSnmpException 
	{
		return xmlCacheCumulativeRuntimeAverageEntrySizeFlushed;
	}

	public Integer getXmlCacheCumulativeRuntimeFlushesPerHour() throws AgentSnmpException 
	{
		return xmlCacheCumulativeRuntimeFlushesPerHour;
	}

	/**
	 * Truncates to 16 characters; shorter strings come back as the same object, and a null field
	 * would fail in length() with a NullPointerException.
	 */
	public String getXmlCacheCumulativeRuntimeIndex() throws AgentSnmpException 
	{
		if( xmlCacheCumulativeRuntimeIndex.length()> 16)
		{
			return xmlCacheCumulativeRuntimeIndex.substring(0,16);
		}
		return xmlCacheCumulativeRuntimeIndex;
	}

	public String getXmlCacheCumulativeRuntimeName() throws AgentSnmpException 
	{
		if( xmlCacheCumulativeRuntimeName.length()> 64)
		{
			return xmlCacheCumulativeRuntimeName.substring(0,64);
		}
		return xmlCacheCumulativeRuntimeName;
	}

	/**
	 * Object name and parent share a 256-character cap, while type and name are capped at 64.
	 */
	public String getXmlCacheCumulativeRuntimeObjectName() throws AgentSnmpException 
	{
		if( xmlCacheCumulativeRuntimeObjectName.length()> 256)
		{
			return xmlCacheCumulativeRuntimeObjectName.substring(0,256);
		}
		return xmlCacheCumulativeRuntimeObjectName;
	}

	public String getXmlCacheCumulativeRuntimeParent() throws AgentSnmpException 
	{
		if( xmlCacheCumulativeRuntimeParent.length()> 256)
		{
			return xmlCacheCumulativeRuntimeParent.substring(0,256);
		}
		return xmlCacheCumulativeRuntimeParent;
	}

	public Integer getXmlCacheCumulativeRuntimePercentRejected() throws AgentSnmpException 
	{
		return xmlCacheCumulativeRuntimePercentRejected;
	}

	public Integer getXmlCacheCumulativeRuntimeRejectionsCount() throws AgentSnmpException 
	{
		return xmlCacheCumulativeRuntimeRejectionsCount;
	}

	public Integer getXmlCacheCumulativeRuntimeRenewalsCount() throws AgentSnmpException 
	{
		return xmlCacheCumulativeRuntimeRenewalsCount;
	}

	public String getXmlCacheCumulativeRuntimeType() throws AgentSnmpException 
	{
		if( xmlCacheCumulativeRuntimeType.length()> 64)
		{
			return xmlCacheCumulativeRuntimeType.substring(0,64);
		}
		return xmlCacheCumulativeRuntimeType;
	}

	public void setAgentRef(BEA_WEBLOGIC_MIB inst)
	{
		this.agentName = inst;
	}

	/**
	 * The checks run in order: the type must be SnmpString, the value must be non-null, and its
	 * length must be 1 to 16. The assignment comes last, so a rejected value leaves the previous
	 * index in place.
	 */
	public void setXmlCacheCumulativeRuntimeIndex(SnmpVar val) throws AgentSnmpException 
	{
		if (!(val instanceof SnmpString)) 
		{
			AgentUtil.throwGenErr();
		}
		String value = (String)val.getVarObject();
		if( value == null ) 
		{
			AgentUtil.throwBadValue();
		}
		// Example: "" and a 17-character string are refused, while a 16-character string is stored
		// as is.
		if (value.length()< 1 || value.length()> 16) 
		{
			AgentUtil.throwBadValue();
		}
		this.xmlCacheCumulativeRuntimeIndex = value;
	}

}
