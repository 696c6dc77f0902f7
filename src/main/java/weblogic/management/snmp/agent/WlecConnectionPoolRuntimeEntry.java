/*
 * Keeps the column values of one runtime row, with the same defaults as its sibling entry: String
 * fields hold their own field names and Integer fields hold 1. Getters for text columns cut the
 * result to a fixed length per column, so each read is bounded without changing what is stored.
 * Besides the agent reference, the index is the only value that can be replaced here, and its
 * setter checks the incoming SnmpVar before assigning it.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

public final class WlecConnectionPoolRuntimeEntry extends BaseTableEntry  {
	/**
	 * This 30-character default is longer than the 16-character cap in its getter, so reads return
	 * "wlecConnectionPo" until a valid index is set.
	 */
	protected String  wlecConnectionPoolRuntimeIndex ="wlecConnectionPoolRuntimeIndex";
	protected String  wlecConnectionPoolRuntimeObjectName ="wlecConnectionPoolRuntimeObjectName";
	protected String  wlecConnectionPoolRuntimeType ="wlecConnectionPoolRuntimeType";
	protected String  wlecConnectionPoolRuntimeName ="wlecConnectionPoolRuntimeName";
	protected String  wlecConnectionPoolRuntimeParent ="wlecConnectionPoolRuntimeParent";
	protected String  wlecConnectionPoolRuntimePoolName ="wlecConnectionPoolRuntimePoolName";
	protected String  wlecConnectionPoolRuntimeWLEDomainName ="wlecConnectionPoolRuntimeWLEDomainName";
	protected Integer wlecConnectionPoolRuntimeMaxCapacity = new Integer(1);
	/**
	 * The 34-character default also exceeds its 16-character read limit, and because nothing in
	 * this class sets it, getWlecConnectionPoolRuntimePoolState returns "wlecConnectionPo".
	 */
	protected String  wlecConnectionPoolRuntimePoolState ="wlecConnectionPoolRuntimePoolState";
	protected Integer wlecConnectionPoolRuntimeSecurityContextPropagation = new Integer(1);
	protected Integer wlecConnectionPoolRuntimeCertificateBasedAuthentication = new Integer(1);
	protected String  wlecConnectionPoolRuntimeConnections ="wlecConnectionPoolRuntimeConnections";
	 private  BEA_WEBLOGIC_MIB agentName;

	 /**
	  * Returns the Integer object as stored; its only value in this class is the default of 1.
	  */
	 public  Integer  getWlecConnectionPoolRuntimeCertificateBasedAuthentication() throws AgentSnmpException {
		return  wlecConnectionPoolRuntimeCertificateBasedAuthentication;
	 }

	 /**
	  * Columns are capped at different lengths: 2048 here, 256 for object name and parent, 64 for
	  * name, type, pool name and domain name, and 16 for index and state.
	  */
	 public  String getWlecConnectionPoolRuntimeConnections() throws AgentSnmpException {
		if (wlecConnectionPoolRuntimeConnections.length() > 2048) {
			return wlecConnectionPoolRuntimeConnections.substring(0, 2048);
		}
		return wlecConnectionPoolRuntimeConnections;
	 }

	 public  String getWlecConnectionPoolRuntimeIndex() throws AgentSnmpException {
		if (wlecConnectionPoolRuntimeIndex.length() > 16) {
			return wlecConnectionPoolRuntimeIndex.substring(0, 16);
		}
		return wlecConnectionPoolRuntimeIndex;
	 }

	 public  Integer  getWlecConnectionPoolRuntimeMaxCapacity() throws AgentSnmpException {
		return  wlecConnectionPoolRuntimeMaxCapacity;
	 }

	 public  String getWlecConnectionPoolRuntimeName() throws AgentSnmpException {
		if (wlecConnectionPoolRuntimeName.length() > 64) {
			return wlecConnectionPoolRuntimeName.substring(0, 64);
		}
		return wlecConnectionPoolRuntimeName;
	 }

	 public  String getWlecConnectionPoolRuntimeObjectName() throws AgentSnmpException {
		if (wlecConnectionPoolRuntimeObjectName.length() > 256) {
			return wlecConnectionPoolRuntimeObjectName.substring(0, 256);
		}
		return wlecConnectionPoolRuntimeObjectName;
	 }

	 public  String getWlecConnectionPoolRuntimeParent() throws AgentSnmpException {
		if (wlecConnectionPoolRuntimeParent.length() > 256) {
			return wlecConnectionPoolRuntimeParent.substring(0, 256);
		}
		return wlecConnectionPoolRuntimeParent;
	 }

	 public  String getWlecConnectionPoolRuntimePoolName() throws AgentSnmpException {
		if (wlecConnectionPoolRuntimePoolName.length() > 64) {
			return wlecConnectionPoolRuntimePoolName.substring(0, 64);
		}
		return wlecConnectionPoolRuntimePoolName;
	 }

	 public  String getWlecConnectionPoolRuntimePoolState() throws AgentSnmpException {
		if (wlecConnectionPoolRuntimePoolState.length() > 16) {
			return wlecConnectionPoolRuntimePoolState.substring(0, 16);
		}
		return wlecConnectionPoolRuntimePoolState;
	 }

	 public  Integer  getWlecConnectionPoolRuntimeSecurityContextPropagation() throws AgentSnmpException {
		return  wlecConnectionPoolRuntimeSecurityContextPropagation;
	 }

	 public  String getWlecConnectionPoolRuntimeType() throws AgentSnmpException {
		if (wlecConnectionPoolRuntimeType.length() > 64) {
			return wlecConnectionPoolRuntimeType.substring(0, 64);
		}
		return wlecConnectionPoolRuntimeType;
	 }

	 public  String getWlecConnectionPoolRuntimeWLEDomainName() throws AgentSnmpException {
		if (wlecConnectionPoolRuntimeWLEDomainName.length() > 64) {
			return wlecConnectionPoolRuntimeWLEDomainName.substring(0, 64);
		}
		return wlecConnectionPoolRuntimeWLEDomainName;
	 }

	 /**
	  * Replaces any reference held before, even with null.
	  */
	 public  void setAgentRef( BEA_WEBLOGIC_MIB agentName) {
		this.agentName = agentName;
	 }

	 /**
	  * The type, null and length checks run in that order, each handing off to an AgentUtil error
	  * method, and the field is assigned after them. A 16-character string passes and is later
	  * returned whole, since the getter's cap matches the setter's upper bound.
	  */
	 public  void setWlecConnectionPoolRuntimeIndex(SnmpVar ssnmpval) throws AgentSnmpException {
		if (!(ssnmpval instanceof SnmpString)) {
			AgentUtil.throwGenErr();
		}

		String val = (String)ssnmpval.getVarObject();
		if (val == null) {
			AgentUtil.throwBadValue();
		}

		if(val.length() < 1 || val.length() > 16) {
			AgentUtil.throwBadValue();
		}
		 wlecConnectionPoolRuntimeIndex = val;
	}
}
