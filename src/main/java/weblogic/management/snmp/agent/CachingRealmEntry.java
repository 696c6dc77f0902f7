/*
 * Holds one row of a caching-realm SNMP table as plain fields, with string columns and integer
 * columns that begin with fixed literal values. String getters enforce a maximum length by cutting
 * the stored text and writing the shorter value back into the field. Integer getters return the
 * stored object unchanged. Only the index column can be written through an SnmpVar, and its setter
 * checks the type, null and a length of 1 to 16 before storing. setAgentRef keeps the agent
 * reference in a private field.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

public final class CachingRealmEntry
	extends BaseTableEntry
{
	/**
	 * Each String column starts as the literal text of its own name. The getters cap these at 16
	 * characters for the index, 64 for type and name, and 256 for object name, parent and basic
	 * realm.
	 */
	protected String cachingRealmIndex = "cachingRealmIndex";
	protected String cachingRealmObjectName = "cachingRealmObjectName";
	protected String cachingRealmType = "cachingRealmType";
	protected String cachingRealmName = "cachingRealmName";
	protected String cachingRealmParent = "cachingRealmParent";
	protected String cachingRealmBasicRealm = "cachingRealmBasicRealm";
	/**
	 * Every Integer column starts at 1, and no setter for them is shown. Their getters apply no
	 * range check and hand back the same Integer instance each time.
	 */
	protected Integer cachingRealmCacheCaseSensitive = new Integer(1);
	protected Integer cachingRealmACLCacheEnable = new Integer(1);
	protected Integer cachingRealmAuthenticationCacheEnable = new Integer(1);
	protected Integer cachingRealmGroupCacheEnable = new Integer(1);
	protected Integer cachingRealmPermissionCacheEnable = new Integer(1);
	protected Integer cachingRealmUserCacheEnable = new Integer(1);
	protected Integer cachingRealmACLCacheSize = new Integer(1);
	protected Integer cachingRealmAuthenticationCacheSize = new Integer(1);
	protected Integer cachingRealmPermissionGroupSize = new Integer(1);
	protected Integer cachingRealmPermissionCacheSize = new Integer(1);
	protected Integer cachingRealmUserCacheSize = new Integer(1);
	protected Integer cachingRealmACLCacheTTLPositive = new Integer(1);
	protected Integer cachingRealmGroupCacheTTLPositive = new Integer(1);
	protected Integer cachingRealmPermissionCacheTTLPositive = new Integer(1);
	protected Integer cachingRealmAuthenticationCacheTTLPositive = new Integer(1);
	protected Integer cachingRealmUserCacheTTLPositive = new Integer(1);
	protected Integer cachingRealmACLCacheTTLNegative = new Integer(1);
	protected Integer cachingRealmGroupCacheTTLNegative = new Integer(1);
	protected Integer cachingRealmAuthenticationCacheTTLNegative = new Integer(1);
	protected Integer cachingRealmPermissionCacheTTLNegative = new Integer(1);
	protected Integer cachingRealmUserCacheTTLNegative = new Integer(1);
	protected Integer cachingRealmGroupMembershipCacheTTL = new Integer(1);
	/**
	 * Written only by setAgentRef; nothing else in this class assigns it.
	 */
	private BEA_WEBLOGIC_MIB agentName;

	public Integer getCachingRealmACLCacheEnable() throws AgentSnmpException {
		 return cachingRealmACLCacheEnable;
	}

	public Integer getCachingRealmACLCacheSize() throws AgentSnmpException {
		 return cachingRealmACLCacheSize;
	}

	public Integer getCachingRealmACLCacheTTLNegative() throws AgentSnmpException {
		 return cachingRealmACLCacheTTLNegative;
	}

	public Integer getCachingRealmACLCacheTTLPositive() throws AgentSnmpException {
		 return cachingRealmACLCacheTTLPositive;
	}

	public Integer getCachingRealmAuthenticationCacheEnable() throws AgentSnmpException {
		 return cachingRealmAuthenticationCacheEnable;
	}

	public Integer getCachingRealmAuthenticationCacheSize() throws AgentSnmpException {
		 return cachingRealmAuthenticationCacheSize;
	}

	public Integer getCachingRealmAuthenticationCacheTTLNegative() throws AgentSnmpException {
		 return cachingRealmAuthenticationCacheTTLNegative;
	}

	public Integer getCachingRealmAuthenticationCacheTTLPositive() throws AgentSnmpException {
		 return cachingRealmAuthenticationCacheTTLPositive;
	}

	/**
	 * The truncation is saved, not just applied to the return value, so the first read over the
	 * limit shortens the field for good. For example, a 300-character basic realm keeps its first
	 * 256 characters. Later calls see length 256 and return it unchanged, and values at or under
	 * 256 are never touched.
	 */
	public String getCachingRealmBasicRealm() throws AgentSnmpException {
		 if (this.cachingRealmBasicRealm.length() > 256)
		 {
			this.cachingRealmBasicRealm = this.cachingRealmBasicRealm.substring(0, 256);
		 }
		 return cachingRealmBasicRealm;
	}

	public Integer getCachingRealmCacheCaseSensitive() throws AgentSnmpException {
		 return cachingRealmCacheCaseSensitive;
	}

	public Integer getCachingRealmGroupCacheEnable() throws AgentSnmpException {
		 return cachingRealmGroupCacheEnable;
	}

	public Integer getCachingRealmGroupCacheTTLNegative() throws AgentSnmpException {
		 return cachingRealmGroupCacheTTLNegative;
	}

	public Integer getCachingRealmGroupCacheTTLPositive() throws AgentSnmpException {
		 return cachingRealmGroupCacheTTLPositive;
	}

	public Integer getCachingRealmGroupMembershipCacheTTL() throws AgentSnmpException {
		 return cachingRealmGroupMembershipCacheTTL;
	}

	/**
	 * The 16-character cap matches the setter's range, so a value stored by setCachingRealmIndex
	 * is never cut here. The initial text is 17 characters long, so the first read trims it to its
	 * first 16 and stores that.
	 */
	public String getCachingRealmIndex() throws AgentSnmpException {
		 if (this.cachingRealmIndex.length() > 16)
		 {
			this.cachingRealmIndex = this.cachingRealmIndex.substring(0, 16);
		 }
		 return cachingRealmIndex;
	}

	/**
	 * Same write-back truncation as the other string getters, with a cap of 64 characters.
	 */
	public String getCachingRealmName() throws AgentSnmpException {
		 if (this.cachingRealmName.length() > 64)
		 {
			this.cachingRealmName = this.cachingRealmName.substring(0, 64);
		 }
		 return cachingRealmName;
	}

	/**
	 * Caps the stored object name at 256 characters. A longer value is cut once and the cut value
	 * is kept.
	 */
	public String getCachingRealmObjectName() throws AgentSnmpException {
		 if (this.cachingRealmObjectName.length() > 256)
		 {
			this.cachingRealmObjectName = this.cachingRealmObjectName.substring(0, 256);
		 }
		 return cachingRealmObjectName;
	}

	public String getCachingRealmParent() throws AgentSnmpException {
		 if (this.cachingRealmParent.length() > 256)
		 {
			this.cachingRealmParent = this.cachingRealmParent.substring(0, 256);
		 }
		 return cachingRealmParent;
	}

	public Integer getCachingRealmPermissionCacheEnable() throws AgentSnmpException {
		 return cachingRealmPermissionCacheEnable;
	}

	public Integer getCachingRealmPermissionCacheSize() throws AgentSnmpException {
		 return cachingRealmPermissionCacheSize;
	}

	public Integer getCachingRealmPermissionCacheTTLNegative() throws AgentSnmpException {
		 return cachingRealmPermissionCacheTTLNegative;
	}

	public Integer getCachingRealmPermissionCacheTTLPositive() throws AgentSnmpException {
		 return cachingRealmPermissionCacheTTLPositive;
	}

	public Integer getCachingRealmPermissionGroupSize() throws AgentSnmpException {
		 return cachingRealmPermissionGroupSize;
	}

	/**
	 * Caps the type at 64 characters. The 16-character initial value passes unchanged.
	 */
	public String getCachingRealmType() throws AgentSnmpException {
		 if (this.cachingRealmType.length() > 64)
		 {
			this.cachingRealmType = this.cachingRealmType.substring(0, 64);
		 }
		 return cachingRealmType;
	}

	public Integer getCachingRealmUserCacheEnable() throws AgentSnmpException {
		 return cachingRealmUserCacheEnable;
	}

	public Integer getCachingRealmUserCacheSize() throws AgentSnmpException {
		 return cachingRealmUserCacheSize;
	}

	public Integer getCachingRealmUserCacheTTLNegative() throws AgentSnmpException {
		 return cachingRealmUserCacheTTLNegative;
	}

	public Integer getCachingRealmUserCacheTTLPositive() throws AgentSnmpException {
		 return cachingRealmUserCacheTTLPositive;
	}

	/**
	 * Stores the given reference as-is with no null check, replacing any earlier one.
	 */
	public void setAgentRef(BEA_WEBLOGIC_MIB agent) {
		 this.agentName = agent ;
	}

	/**
	 * Checks run in order: a non-SnmpString value raises a generic error through AgentUtil, then a
	 * null payload or a length outside 1 to 16 raises a bad-value error. The field changes only
	 * after every check passes.
	 */
	public void setCachingRealmIndex(SnmpVar value) throws AgentSnmpException {
		 if(!( value instanceof SnmpString))
		{
			AgentUtil.throwGenErr();
		}
		String str = (String) value.getVarObject();
		if(str == null) { AgentUtil.throwBadValue(); }
		// Boundary examples: an empty string is rejected, a 16-character string is accepted, and a
		// 17-character string is rejected.
		if  (str.length() < 1 || str.length() > 16)
		{
			AgentUtil.throwBadValue();
		}
		this.cachingRealmIndex = str;
	}

}
