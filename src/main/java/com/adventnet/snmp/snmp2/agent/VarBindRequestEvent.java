/*
 * Event passed to varbind listeners for one request. It wraps the SnmpPDU, copying its data bytes
 * at construction, and holds lists that package code fills, such as varbinds, failed varbinds,
 * leaf nodes, global indexes and original OIDs. Accessors read community, host, port, version,
 * request ID and command from the PDU, with fixed fallbacks when the field is null. The holder
 * supplies next sub IDs.
 */
package com.adventnet.snmp.snmp2.agent;

import com.adventnet.snmp.snmp2.SnmpPDU;

import java.util.EventObject;
import java.util.Vector;

public class VarBindRequestEvent extends EventObject{

    SnmpPDU pdu;
    /**
     * The tree node corresponding to the varbind
     */
    AgentNode registeredNode;

    public AgentNode getRegisteredNode() {
	return registeredNode;
    }


    /**
     * pdu must be non-null, since its data is read here.
     */
    public VarBindRequestEvent(Object o, SnmpPDU pdu){
	super(o);
        this.pdu = pdu;
        this.data = pdu.getData();
    }
    
    PropertyRegistrationListener propListener;

    public VarBindRequestEvent(Object o, PropertyRegistrationListener pListener, SnmpPDU pdu){
        super(o);
        this.propListener = pListener;
        this.pdu = pdu;
        this.data = pdu.getData();
    }
    
    public PropertyRegistrationListener getPropertyRegistrationListener() {
        return propListener;
    }
    

    /** A list containing pointers to the varbinds that have resulted in an errorStatus
     * This is a subset of the varbinds containing the field errorIndex
     */
    Vector failedVarBindList;

    /** The vector containing the SnmpVarBinds
     */
    Vector varbindList;

    /**
     * The holder used to look up the next sub id
     */
    VarBindRequestListenerHolder holder;

    public void setFailedVarBindList(Vector ll){
	failedVarBindList = ll;
    }
    public Vector getVarBindList(){
	return varbindList;
    }

    public String getCommunity(){
	// The constructors dereference pdu, so this null fallback applies only if the field is cleared
	// later. In that case getRemotePort and getReqId return -1 and getVersion returns 0.
	if(pdu == null) {
	    return null;
	}
	return pdu.getCommunity();
    }

    public String getRemoteHost(){
	if(pdu == null) {
	    return null;
	}
	return pdu.getRemoteHost();
    }

    byte command;

    /**
     * The stored command is used only when no PDU is present.
     */
    public byte getCommand(){
	if(pdu != null)
	    return pdu.getCommand();
	else
	    return command;
    }

    public int getRemotePort(){
	if(pdu == null) {
	    return -1;
	}
	return pdu.getRemotePort();
    }

    public int getVersion(){
	if(pdu == null) {
	    return 0;
	}
	return pdu.getVersion();
    }
    int agentVersion;
    /**
     * The tests run in order, so "v2c" is matched before the plain "v2" check. "SNMPv2c" gives 1,
     * "v2" gives 2, "v3" gives 3, and any string that also holds "v1" gives 0. A string matching
     * none leaves the previous value, and null throws.
     */
    public void setAgentVersion(String s){
	if(s.toLowerCase().indexOf("v1")  != -1){
	    agentVersion = 0;
	    return;
	}
	if(s.toLowerCase().indexOf("v2c") != -1){
	    agentVersion = 1;
	    return;
	}
	if(s.toLowerCase().indexOf("v2")  != -1){
	    agentVersion = 2;
	    return;
	}
	if(s.toLowerCase().indexOf("v3")  != -1){
	    agentVersion = 3;
	}
	return;
    }

    public void setAgentVersion(int version){
	this.agentVersion = version;
    }
    public int getAgentVersion(){
	return agentVersion;
    }


    public int getReqId(){
	if(pdu == null){
	    return -1;
	}
	return pdu.getReqid();
    }

    public Vector getLeafNodes(){
	return this.leafNodes;
    }
    
    public void setVarBindList(Vector old){
	this.varbindList = old;
    }
    
    
    /**
     * Delegates to holder, which must be set before this is called.
     */
    public int getNextSubId(int subId){
	return holder.getNextSubId(subId);
    }
        
    Vector leafNodes;
    Vector failedList;

    public void setFailedList(Vector vb){
	failedList = vb;
    }
    public Vector getFailedList(){
	return failedList;
    }

    byte[] data;

    byte[] getData(){
	return data;
    }

    void setData(byte[] data){
	this.data = data;
    }
    
    Vector globalIndexList;
    
    Vector getGlobalIndexList(){
        return globalIndexList;    
    }

    Vector originalOIDList;
    
    Vector getOriginalOIDList(){
        return originalOIDList;
    }

    
    int holderKey[];
    
    void setHolderKey(int[] key){
       holderKey = key;
    }

    int[] getHolderKey(){
       return holderKey;
    }

    String agentAddress;

    String getAgentAddress(){
        return agentAddress;
    }
    
    /**
     * To denote if roll back is required ... in case of a set request 
     */
    private boolean rollback = false;
    public boolean isRollback(){
	return rollback;
    }
    void setRollback(boolean rb){
	this.rollback = rb;
    }

}
