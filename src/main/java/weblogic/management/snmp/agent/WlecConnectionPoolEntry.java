/*
 * Holds one table row's column values, each starting from a fixed default: every String field
 * holds its own field name and every Integer field holds 1. Callers read through getters. String
 * getters cut their result to a per-column maximum length, and Integer getters return the stored
 * object unchanged. Apart from setAgentRef, the index is the only value this class lets a caller
 * replace, through a setter that takes an SnmpVar and accepts the same 1 to 16 characters that its
 * getter allows, so an index set that way is returned in full.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

public final class WlecConnectionPoolEntry extends BaseTableEntry  {
	/**
	 * The default text is 23 characters, more than the 16 that getWlecConnectionPoolIndex allows,
	 * so until the setter replaces it reads return "wlecConnectionPo".
	 */
	protected String  wlecConnectionPoolIndex ="wlecConnectionPoolIndex";
	protected String  wlecConnectionPoolObjectName ="wlecConnectionPoolObjectName";
	protected String  wlecConnectionPoolType ="wlecConnectionPoolType";
	protected String  wlecConnectionPoolName ="wlecConnectionPoolName";
	protected String  wlecConnectionPoolParent ="wlecConnectionPoolParent";
	protected String  wlecConnectionPoolPrimaryAddresses ="wlecConnectionPoolPrimaryAddresses";
	protected String  wlecConnectionPoolFailoverAddresses ="wlecConnectionPoolFailoverAddresses";
	protected Integer wlecConnectionPoolMinimumPoolSize = new Integer(1);
	protected Integer wlecConnectionPoolMaximumPoolSize = new Integer(1);
	protected String  wlecConnectionPoolUserName ="wlecConnectionPoolUserName";
	protected String  wlecConnectionPoolUserRole ="wlecConnectionPoolUserRole";
	protected String  wlecConnectionPoolWLEDomain ="wlecConnectionPoolWLEDomain";
	protected Integer wlecConnectionPoolMinimumEncryptionLevel = new Integer(1);
	protected Integer wlecConnectionPoolMaximumEncryptionLevel = new Integer(1);
	protected Integer wlecConnectionPoolCertificateAuthenticationEnabled = new Integer(1);
	protected Integer wlecConnectionPoolSecurityContextEnabled = new Integer(1);
	protected String  wlecConnectionPoolTargets ="wlecConnectionPoolTargets";
	 /**
	  * Holds whatever setAgentRef last received; it stays null until that method is called.
	  */
	 private  BEA_WEBLOGIC_MIB agentName;

	 /**
	  * The Integer getters do no range check, and each returns the field's current object, which
	  * starts at 1 because this class has no setter for it.
	  */
	 public  Integer  getWlecConnectionPoolCertificateAuthenticationEnabled() throws AgentSnmpException {
		return  wlecConnectionPoolCertificateAuthenticationEnabled;
	 }

	 /**
	  * The cut happens on every read and leaves the field untouched, so a 3000-character value
	  * comes back as its first 2048 characters each time while the full text stays stored.
	  */
	 public  String getWlecConnectionPoolFailoverAddresses() throws AgentSnmpException {
		if (wlecConnectionPoolFailoverAddresses.length() > 2048) {
			return wlecConnectionPoolFailoverAddresses.substring(0, 2048);
		}
		return wlecConnectionPoolFailoverAddresses;
	 }

	 public  String getWlecConnectionPoolIndex() throws AgentSnmpException {
		if (wlecConnectionPoolIndex.length() > 16) {
			return wlecConnectionPoolIndex.substring(0, 16);
		}
		return wlecConnectionPoolIndex;
	 }

	 public  Integer  getWlecConnectionPoolMaximumEncryptionLevel() throws AgentSnmpException {
		return  wlecConnectionPoolMaximumEncryptionLevel;
	 }

	 public  Integer  getWlecConnectionPoolMaximumPoolSize() throws AgentSnmpException {
		return  wlecConnectionPoolMaximumPoolSize;
	 }

	 public  Integer  getWlecConnectionPoolMinimumEncryptionLevel() throws AgentSnmpException {
		return  wlecConnectionPoolMinimumEncryptionLevel;
	 }

	 public  Integer  getWlecConnectionPoolMinimumPoolSize() throws AgentSnmpException {
		return  wlecConnectionPoolMinimumPoolSize;
	 }

	 public  String getWlecConnectionPoolName() throws AgentSnmpException {
		if (wlecConnectionPoolName.length() > 64) {
			return wlecConnectionPoolName.substring(0, 64);
		}
		return wlecConnectionPoolName;
	 }

	 public  String getWlecConnectionPoolObjectName() throws AgentSnmpException {
		if (wlecConnectionPoolObjectName.length() > 256) {
			return wlecConnectionPoolObjectName.substring(0, 256);
		}
		return wlecConnectionPoolObjectName;
	 }

	 public  String getWlecConnectionPoolParent() throws AgentSnmpException {
		if (wlecConnectionPoolParent.length() > 256) {
			return wlecConnectionPoolParent.substring(0, 256);
		}
		return wlecConnectionPoolParent;
	 }

	 public  String getWlecConnectionPoolPrimaryAddresses() throws AgentSnmpException {
		if (wlecConnectionPoolPrimaryAddresses.length() > 2048) {
			return wlecConnectionPoolPrimaryAddresses.substring(0, 2048);
		}
		return wlecConnectionPoolPrimaryAddresses;
	 }

	 public  Integer  getWlecConnectionPoolSecurityContextEnabled() throws AgentSnmpException {
		return  wlecConnectionPoolSecurityContextEnabled;
	 }

	 public  String getWlecConnectionPoolTargets() throws AgentSnmpException {
		if (wlecConnectionPoolTargets.length() > 2048) {
			return wlecConnectionPoolTargets.substring(0, 2048);
		}
		return wlecConnectionPoolTargets;
	 }

	 public  String getWlecConnectionPoolType() throws AgentSnmpException {
		if (wlecConnectionPoolType.length() > 64) {
			return wlecConnectionPoolType.substring(0, 64);
		}
		return wlecConnectionPoolType;
	 }

	 public  String getWlecConnectionPoolUserName() throws AgentSnmpException {
		if (wlecConnectionPoolUserName.length() > 32) {
			return wlecConnectionPoolUserName.substring(0, 32);
		}
		return wlecConnectionPoolUserName;
	 }

	 public  String getWlecConnectionPoolUserRole() throws AgentSnmpException {
		if (wlecConnectionPoolUserRole.length() > 32) {
			return wlecConnectionPoolUserRole.substring(0, 32);
		}
		return wlecConnectionPoolUserRole;
	 }

	 public  String getWlecConnectionPoolWLEDomain() throws AgentSnmpException {
		if (wlecConnectionPoolWLEDomain.length() > 32) {
			return wlecConnectionPoolWLEDomain.substring(0, 32);
		}
		return wlecConnectionPoolWLEDomain;
	 }

	 /**
	  * Stores the reference exactly as passed, and a null argument replaces any earlier reference.
	  */
	 public  void setAgentRef( BEA_WEBLOGIC_MIB agentName) {
		this.agentName = agentName;
	 }

	 /**
	  * A value that is not an SnmpString goes to AgentUtil.throwGenErr; a null payload, or a
	  * length outside 1 to 16, goes to AgentUtil.throwBadValue; the field is assigned after these
	  * checks. For example, "" or a 17-character string is refused, while "7" or a 16-character
	  * string is stored.
	  */
	 public  void setWlecConnectionPoolIndex(SnmpVar ssnmpval) throws AgentSnmpException {
		if (!(ssnmpval instanceof SnmpString)) {
			AgentUtil.throwGenErr();
		}

		String val = (String)ssnmpval.getVarObject();
		// The null test must come before the length test, because val.length() on null would raise
		// a NullPointerException instead of the SNMP bad-value error.
		if (val == null) {
			AgentUtil.throwBadValue();
		}

		if(val.length() < 1 || val.length() > 16) {
			AgentUtil.throwBadValue();
		}
		 wlecConnectionPoolIndex = val;
	}
}
