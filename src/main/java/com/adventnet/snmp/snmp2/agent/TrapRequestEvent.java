/*
 * Event carrying the data for one trap: varbinds, a code for where trap info comes from, and
 * either timeticks or an enterprise OID with trap index, depending on the constructor. Setters let
 * a handler fill an OidandValue list, replace the varbinds, timeticks or source, and mark a
 * subagent origin.
 */
package com.adventnet.snmp.snmp2.agent;

import java.util.EventObject;
import java.util.Vector;

/**
 * It contains various fields that would complete a valid SNMP TRAP packet
 * including enterprise OID, trap index, sourceForTrapInfo, varbinds and
 * TimeTicks
 *
 */

public class  TrapRequestEvent extends EventObject{

    public TrapRequestEvent(Object o, Vector vb, int type, long timeticks){
	super(o);
	this.varbinds=vb;
	this.sourceForTrapInfo = type;
	this.timeticks = timeticks;
	
    }

    /**
     * Leaves varbinds null.
     */
    public TrapRequestEvent(Object o,int type, long timeticks){
	this(o,null,type,timeticks);
    }

    /**
     * Gives no varbinds, the DEFAULT source and zero timeticks.
     */
    public TrapRequestEvent(Object o){
	this(o,null,0,0);
    }

    /**
     * This form does not chain to the timeticks constructor, so timeticks stays 0.
     */
    public TrapRequestEvent(Object o, Vector vb, int type,String enterpriseOID, int trapIndex){
	super(o);
	this.varbinds=vb;
        this.enterpriseOID = enterpriseOID;
        this.sourceForTrapInfo = type;
        this.trapIndex = trapIndex;
    }

    String enterpriseOID;
    int trapIndex;


    public String getEnterpriseOID(){
	return this.enterpriseOID;
    }

    public int getTrapIndex(){
	return this.trapIndex;
    }


    /**
     * Indicates the source for TrapInfo
     */
    
    public static final int DEFAULT = 0;
    /**
     * These are the values stored in sourceForTrapInfo; nothing here keeps a set value within 0 to
     * 4.
     */
    public static final int TFTABLE = 1;
    public static final int ACL = 2;
    public static final int MIBS = 3;
    public static final int MIBS_TFTABLE = 4;
    int sourceForTrapInfo = 0;
    OidandValue oidvalues[];
    Vector varbinds;
    long timeticks;

    public int getSourceForTrapInfo(){
	return this.sourceForTrapInfo;
    }
    public void setSourceForTrapInfo(int info){
        this.sourceForTrapInfo = info;
    }

    public void setOidandValueList(OidandValue oidvalues[]){
	this.oidvalues = oidvalues;
    }

    public OidandValue[] getOidandValueList(){
	return this.oidvalues;
    }

    public Vector getVarBinds(){
        return this.varbinds;
    }

    public void setVarBinds(Vector vb){
        this.varbinds = vb;
    }

    public long getTimeTicks(){
	return this.timeticks;
    }

    public void setTimeTicks(long timeticks){
	this.timeticks = timeticks;
    }

    boolean subAgent=false;
    public boolean getSubAgent(){
	return subAgent;

    }
    public void setSubAgent(boolean subAgent){
	this.subAgent = subAgent;

    }
}
