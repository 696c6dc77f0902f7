/*
 * Holds the values of one row of an SNMP security table and hands them to the agent through
 * getters. Each string getter caps its field at a fixed maximum (16, 64 or 256 characters) and
 * stores the shortened value back, so the cut is permanent. The two Integer columns are returned
 * unchanged. Only the index column can be written through SNMP, and setSecurityIndex checks its
 * type and length before storing it. setAgentRef keeps a reference to the owning agent object.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

public class SecurityEntry extends BaseTableEntry // for snmpAgent
{
	/**
	 * The String fields start out holding their own column names, so an unset row reports those
	 * names as values.
	 */
	protected String securityIndex			    = new String("securityIndex");
	protected String securityObjectName			= new String("securityObjectName");
	protected String securityType			    = new String("securityType");
	protected String securityName			    = new String("securityName");
	protected String securityParent			    = new String("securityParent");
	protected String securityAuditProviderClassName			= new String("securityAuditProviderClassName");
	protected String securityConnectionFilter			= new String("securityConnectionFilter");
	protected String securityConnectionFilterRules			= new String("securityConnectionFilterRules");
	protected String securityConnectionLoggerEnabled			= new String("securityConnectionLoggerEnabled");
	protected String securitySystemUser			= new String("securitySystemUser");
	protected Integer securityCompatibilityMode					 = new Integer(1);
	protected Integer securityGuestDisabled					 = new Integer(1);
	
	private BEA_WEBLOGIC_MIB agentName		    = null;

	public String getSecurityAuditProviderClassName() throws AgentSnmpException
	{
		// A value over 256 characters, say 300, is replaced by its first 256 characters; a value
		// of 256 or fewer is returned as is.
		if ( securityAuditProviderClassName.length() > 256 )
        {
          securityAuditProviderClassName = securityAuditProviderClassName.substring(0 , 256 );
        }
        return securityAuditProviderClassName;
	}


	public Integer getSecurityCompatibilityMode() throws AgentSnmpException
	{
		return securityCompatibilityMode;
	}


	public String getSecurityConnectionFilter() throws AgentSnmpException
	{
		if ( securityConnectionFilter.length() > 256 )
        {
          securityConnectionFilter = securityConnectionFilter.substring(0 , 256 );
        }
        return securityConnectionFilter;
	}


	public String getSecurityConnectionFilterRules() throws AgentSnmpException
	{
		if ( securityConnectionFilterRules.length() > 256 )
        {
          securityConnectionFilterRules = securityConnectionFilterRules.substring(0 , 256 );
        }
        return securityConnectionFilterRules;
	}


	public String getSecurityConnectionLoggerEnabled() throws AgentSnmpException
	{
		if ( securityConnectionLoggerEnabled.length() > 256 )
        {
          securityConnectionLoggerEnabled = securityConnectionLoggerEnabled.substring(0 , 256 );
        }
        return securityConnectionLoggerEnabled;
	}


	public Integer getSecurityGuestDisabled() throws AgentSnmpException
	{
		return securityGuestDisabled;
	}


	public String getSecurityIndex() throws AgentSnmpException
	{
		// The index column is capped at 16 characters, the same upper bound setSecurityIndex
		// enforces on writes.
		if ( securityIndex.length() > 16 )
        {
          securityIndex = securityIndex.substring(0 , 16 );
        }
        return securityIndex;
	}


	public String getSecurityName() throws AgentSnmpException
	{
		// The name column is capped at 64 characters rather than 256.
		if ( securityName.length() > 64 )
        {
          securityName = securityName.substring(0 , 64 );
        }
        return securityName;
	}


	public String getSecurityObjectName() throws AgentSnmpException
	{
		if ( securityObjectName.length() > 256 )
        {
          securityObjectName = securityObjectName.substring(0 , 256 );
        }
        return securityObjectName;
	}


	public String getSecurityParent() throws AgentSnmpException
	{
		if ( securityParent.length() > 256 )
        {
          securityParent = securityParent.substring(0 , 256 );
        }
        return securityParent;
	}


	public String getSecuritySystemUser() throws AgentSnmpException
	{
		if ( securitySystemUser.length() > 256 )
        {
          securitySystemUser = securitySystemUser.substring(0 , 256 );
        }
        return securitySystemUser;
	}


	public String getSecurityType() throws AgentSnmpException
	{
		// The type column shares the 64-character cap used for the name.
		if ( securityType.length() > 64 )
        {
          securityType = securityType.substring(0 , 64 );
        }
        return securityType;
	}

 public void setAgentRef(BEA_WEBLOGIC_MIB ref)
  {
    agentName = ref;
  }



	/**
	 * The index is accepted only as an SnmpString whose value is 1 to 16 characters long; any
	 * other variable type is reported as a general error.
	 */
	public void setSecurityIndex(SnmpVar val) throws AgentSnmpException
	{
		if(!(val instanceof SnmpString ))
				AgentUtil.throwGenErr();

  	String value = (String)val.getVarObject();
   	// A null payload is reported as a bad value before its length is read.
   	if (value == null)
			AgentUtil.throwBadValue();

  	// An empty string or one over 16 characters is rejected, so a stored index never needs the
  	// truncation in getSecurityIndex.
  	if ( (value.length() < 1) || (value.length() > 16) )
			AgentUtil.throwBadValue();
		this.securityIndex = value;
	}

}
