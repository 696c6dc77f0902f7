package com.adventnet.snmp.snmp2.agent;

import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVarBind;

/**
 * Records the error status, error index and error value for one failed varbind.
 */
public class VarBindAndFailure{

    private byte errstat=0;
    public void setErrstat(byte err){
    	errstat=err;
    }
    public byte getErrstat(){
    	return errstat;
    }
    private int version=0;
   
    /**
     * The varbind to which an error status and index is to be set
     */
    SnmpVarBind varbind;

    /**
     * The ErrorValue
     */
    private byte errvalue;

    public byte getErrvalue(){
	return errvalue;
    }
    
    public void setErrvalue(byte err){
    	errvalue=err;
    }

    /**
     * The error index to be set
     */
    private int errindex=-1;

    public void setErrindex(int err){
    	errindex=err;
    }
    public int getErrindex(){
    	return errindex;
    }

    /**
     * creates a VarBindAndFailure class with an error index, an error status and an error value
     */
    public VarBindAndFailure(int errindex, byte errstat, byte errvalue)
    {
    	setErrindex(errindex);
    	this.errstat=errstat;
    	this.errvalue = errvalue;
    }

    /**
     * Takes the status and value from the exception together with the given index.
     */
    public VarBindAndFailure(AgentSnmpException ee, int errindex)
    {
    	setErrindex(errindex);
    	this.errstat=ee.getErrstat();
    	this.errvalue = ee.getErrvalue();
    }

    VarBindAndFailure(){
    	
    }

    /**
     * For version 0 the varbind is never altered. For later versions a non-zero error value
     * replaces the variable with an SnmpNull carrying that value.
     */
    void fillVarBindIndex(SnmpVarBind snmpvb, int version){
    	// a version 0 request leaves the varbind unchanged
        if (version == 0)
    		return;
    	// otherwise the error value is set as a null value
    	if (errvalue != 0)
    	    snmpvb.setVariable(new SnmpNull(errvalue));
    }
}
