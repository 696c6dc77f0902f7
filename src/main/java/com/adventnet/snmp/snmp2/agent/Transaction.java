/*
 * Records one varbind's request and response during processing. The constructor takes the command
 * and OID from the request PDU at a given index, and setResponsePdu later swaps the key to the
 * response OID and captures the varbind and error fields. Both PDUs are transient, so a serialized
 * copy keeps only the key, varbind, error values and other plain fields. Optional vectors for
 * earlier OIDs and GetBulk data are created on first add.
 */
package com.adventnet.snmp.snmp2.agent;

import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.utils.agent.utils_2;

import java.io.Serializable;
import java.util.Vector;

/** 
 * Data structure to store the transaction Info 
 */
class Transaction implements Serializable{
   
    private String key;
    /**
     * Transient, so null after deserialization; printObjects checks responsePdu for that case.
     */
    private transient SnmpPDU requestPdu;
    private transient SnmpPDU responsePdu;
    private SnmpVarBind varBind;
    Byte errStat;
    private Byte errIndex;
    private String error;
    private Byte command;
    private Boolean requestFailed;
    private String requestOid;
    Vector prevOidVec;

    /**
     * varBindIndex must name an existing varbind of requestPdu; the key starts as that varbind's
     * OID.
     */
    Transaction(SnmpPDU requestPdu,int varBindIndex){
        this.requestPdu = requestPdu;
        this.command = new java.lang.Byte(requestPdu.getCommand());
        this.requestFailed = new java.lang.Boolean(false);
        //get the request Oid
        this.requestOid = requestPdu.getVariableBinding(varBindIndex).getObjectID().toString(); 
        //by default we use request Oid to store the transaction
        // later on if required we can replace the key by response Oid.
        this.key = requestOid;
    }

    String getKey(){
        return this.key;
    }

    void setKey(String key){
        this.key = key;
    }

    SnmpPDU getRequestPdu(){
        return this.requestPdu;
    }
    void setRequestPdu(SnmpPDU requestPdu){
        this.requestPdu = requestPdu;
    }

    SnmpPDU getResponsePdu(){
        return responsePdu;
    }

    /**
     * Must be called with the index of this transaction's varbind in the response. errStat and
     * errIndex are narrowed to byte, so values above 127 wrap to negative.
     */
    void setResponsePdu(SnmpPDU responsePdu,int varBindIndex){
        this.responsePdu = responsePdu;
        this.key = responsePdu.getVariableBinding(varBindIndex).getObjectID().toString();
        varBind = responsePdu.getVariableBinding(varBindIndex);
        errStat = new Byte((byte)responsePdu.getErrstat());
        errIndex = new Byte((byte)responsePdu.getErrindex());
    }

    SnmpVarBind getVarBind(){
        return varBind;
    }

    Byte getErrStat(){
        return errStat;
    }

    Byte getErrIndex(){
        return errIndex;
    }

    String getError(){
        return error;
    }

    void setError(String error){
        this.error = error;
    }

    Byte getCommand(){
        return this.command;
    }
    
    void setCommand(Byte cmdType){
        this.command = cmdType;
    }

    Boolean getRequestFailed(){
        return this.requestFailed;
    }
    
    void setRequestFailed(Boolean requestFailed){
        this.requestFailed = requestFailed;
    }

    String getRequestOid(){
        return this.requestOid;
    }
    void setRequestOid(String requestOid){
        this.requestOid = requestOid;
    }
    
    /**
     * Traces the response bytes, key, failure flag and command. The constructor sets requestFailed
     * and command, so only a null passed to their setters would break the toString calls here.
     */
    void printObjects(){


    String respData = null;

        
        // After deserialization responsePdu is null and the text "null" is traced instead.
        if(responsePdu!=null){
	respData =  AgentUtil.printOctets(responsePdu.getData(), responsePdu.getData().length);
        }
        utils_2.methodTrace("***Response pdu***\n"+respData);
        utils_2.methodTrace("key = "+key);
        utils_2.methodTrace("requestFailed = "+requestFailed.toString());
        utils_2.methodTrace("command type  ="+ (command.toString()));
    }

    void addPrevOids(String oid){
        if (prevOidVec == null)
	    prevOidVec = new Vector();

        prevOidVec.addElement(oid);
    }

    Byte type;

    /**
     * A null argument is ignored, keeping the previous type.
     */
    void setType(Byte type){
        if(type!=null)
        this.type = type;
    }

    Byte getType(){
        return this.type;
    }




    /**
     * Captures whether GetBulk is supported 
     * along with  additional information required for processing getbulk.
     */

    boolean getBulkSupported = false;
    Vector getBulkVector;

    boolean isGetBulkSupported(){
	return getBulkSupported;
    }

    /**
     * Creates the vector on first use; elements keep insertion order.
     */
    void addToGetBulkVector(Object Obj){
	if (getBulkVector == null)
	    getBulkVector = new Vector();
	getBulkVector.addElement(Obj);
    }	

}
