/*
 * Holds the column values of one JVM runtime table row for the SNMP agent. Every String field
 * starts out holding its own name, and each Integer starts at 1. The getters hand these values
 * back, cutting any String longer than its column limit down to that limit and storing the
 * shortened value in place. Only the index has a setter, which accepts an SnmpString of 1 to 16
 * characters; setAgentRef just records the agent.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

public final class JvmRuntimeEntry extends BaseTableEntry  {
	

        /**
         * Placeholder values until something assigns them; no column other than the index can be
         * changed through the methods here.
         */
        protected String jvmRuntimeIndex = "jvmRuntimeIndex";
        protected String jvmRuntimeObjectName = "jvmRuntimeObjectName";
        protected String jvmRuntimeType = "jvmRuntimeType";
        protected String jvmRuntimeName = "jvmRuntimeName";
        protected String jvmRuntimeParent = "jvmRuntimeParent";
        /**
         * Heap values are returned untouched by their getters, with no range or null check.
         */
        protected Integer jvmRuntimeHeapFreeCurrent = new Integer(1);
        protected Integer jvmRuntimeHeapSizeCurrent = new Integer(1);
        protected String jvmRuntimeJavaVersion = "jvmRuntimeJavaVersion";
        protected String jvmRuntimeJavaVendor = "jvmRuntimeJavaVendor";
        protected String jvmRuntimeOSName = "jvmRuntimeOSName";
        protected String jvmRuntimeOSVersion = "jvmRuntimeOSVersion";
        private BEA_WEBLOGIC_MIB agentName;

	public Integer getJvmRuntimeHeapFreeCurrent()
			throws AgentSnmpException
	{
		return jvmRuntimeHeapFreeCurrent;
	}

	public Integer getJvmRuntimeHeapSizeCurrent()
			throws AgentSnmpException
	{
		return jvmRuntimeHeapSizeCurrent;
	}

	/**
	 * Truncation rewrites the field, so a 20-character index returns its first 16 characters now
	 * and on every later call, and the cut characters are lost. The limits are: index 16; Java
	 * vendor, Java version, OS name and OS version 32; name and type 64; object name and parent
	 * 256.
	 */
	public java.lang.String getJvmRuntimeIndex()
			throws AgentSnmpException
	{
		if((jvmRuntimeIndex.length() > 16))
		{
			jvmRuntimeIndex = jvmRuntimeIndex.substring(0, 16);
		}

		return jvmRuntimeIndex;
	}

	public java.lang.String getJvmRuntimeJavaVendor()
			throws AgentSnmpException
	{
		if((jvmRuntimeJavaVendor.length() > 32))
		{
			jvmRuntimeJavaVendor = jvmRuntimeJavaVendor.substring(0, 32);
		}

		return jvmRuntimeJavaVendor;
	}

	public java.lang.String getJvmRuntimeJavaVersion()
			throws AgentSnmpException
	{
		if((jvmRuntimeJavaVersion.length() > 32))
		{
			jvmRuntimeJavaVersion = jvmRuntimeJavaVersion.substring(0, 32);
		}

		return jvmRuntimeJavaVersion;
	}

	public java.lang.String getJvmRuntimeName()
			throws AgentSnmpException
	{
		if((jvmRuntimeName.length() > 64))
		{
			jvmRuntimeName = jvmRuntimeName.substring(0, 64);
		}

		return jvmRuntimeName;
	}

	public java.lang.String getJvmRuntimeOSName()
			throws AgentSnmpException
	{
		if((jvmRuntimeOSName.length() > 32))
		{
			jvmRuntimeOSName = jvmRuntimeOSName.substring(0, 32);
		}

		return jvmRuntimeOSName;
	}

	public java.lang.String getJvmRuntimeOSVersion()
			throws AgentSnmpException
	{
		if((jvmRuntimeOSVersion.length() > 32))
		{
			jvmRuntimeOSVersion = jvmRuntimeOSVersion.substring(0, 32);
		}

		return jvmRuntimeOSVersion;
	}

	public java.lang.String getJvmRuntimeObjectName()
			throws AgentSnmpException
	{
		if((jvmRuntimeObjectName.length() > 256))
		{
			jvmRuntimeObjectName = jvmRuntimeObjectName.substring(0, 256);
		}

		return jvmRuntimeObjectName;
	}

	public java.lang.String getJvmRuntimeParent()
			throws AgentSnmpException
	{
		if((jvmRuntimeParent.length() > 256))
		{
			jvmRuntimeParent = jvmRuntimeParent.substring(0, 256);
		}

		return jvmRuntimeParent;
	}

	public java.lang.String getJvmRuntimeType()
			throws AgentSnmpException
	{
		if((jvmRuntimeType.length() > 64))
		{
			jvmRuntimeType = jvmRuntimeType.substring(0, 64);
		}

		return jvmRuntimeType;
	}
 
        public void setAgentRef(BEA_WEBLOGIC_MIB agentName) {
          this.agentName = agentName;
        }

	/**
	 * Accepts only an SnmpString whose text is 1 to 16 characters long, matching the getter's
	 * 16-character cut. Any other SnmpVar type gives a general error, and a null, empty or
	 * over-long string gives bad-value. In each failing case the stored index stays unchanged.
	 */
	public void setJvmRuntimeIndex(SnmpVar snmpvar)
			throws AgentSnmpException
	{
		if(!(snmpvar instanceof SnmpString))
		{
			AgentUtil.throwGenErr();
		}

		String jvmRuntimeIndexvar = ((String) snmpvar.getVarObject());

		if(jvmRuntimeIndexvar == null)
		{
			AgentUtil.throwBadValue();
		}

		// For example, "" (length 0) and a 17-character string are both refused, while a
		// 16-character one is stored.
		if((jvmRuntimeIndexvar.length() < 1)
				|| (jvmRuntimeIndexvar.length() > 16))
		{
			AgentUtil.throwBadValue();
		}

		jvmRuntimeIndex = jvmRuntimeIndexvar;
	}

}
