/*
 * Exposes SNMP protocol statistics counters as Long getters and holds the snmpEnableAuthenTraps
 * setting. Every counter getter follows one path: take agentListener from the AgentSnmpGroup
 * passed to setAgentRef, ask it for the current SnmpGroup, and wrap that group's counter in a new
 * Long, so values are read live rather than stored. setAgentRef must therefore run before any
 * counter getter, or agentName is null and the call fails with NullPointerException. Only
 * snmpEnableAuthenTraps is held locally; it is range-checked on set and returned as stored.
 */
package com.adventnet.snmp.snmp2.agent;

import com.adventnet.snmp.snmp2.SnmpGroup;
import com.adventnet.snmp.snmp2.SnmpVar;

class SnmpInstrument
{    
    /**
     * Set only through setAgentRef, and dereferenced by every counter getter.
     */
    private AgentSnmpGroup agentName;
    /**
     * Each getter overwrites this from agentName.agentListener before using it, so a listener
     * replaced on the AgentSnmpGroup is picked up on the next read.
     */
    private PropertyRegistrationListener agentListener;
    
    public void setAgentRef(AgentSnmpGroup name)
    {
        this.agentName = name;
    }
    
    /**
     * Every counter field starts at 1. Within this class, only snmpInPkts is ever reassigned, so
     * the other counter fields keep 1 while their getters return values straight from SnmpGroup.
     */
    protected Long snmpInPkts=new Long(1);
    protected Long snmpOutPkts=new Long(1);
    protected Long snmpInBadVersions=new Long(1);
    protected Long snmpInBadCommunityNames=new Long(1);
    protected Long snmpInBadCommunityUses=new Long(1);
    protected Long snmpInASNParseErrs=new Long(1);
    protected Long snmpInTooBigs=new Long(1);
    protected Long snmpInNoSuchNames=new Long(1);
    protected Long snmpInBadValues=new Long(1);
    protected Long snmpInReadOnlys=new Long(1);
    protected Long snmpInGenErrs=new Long(1);
    protected Long snmpInTotalReqVars=new Long(1);
    protected Long snmpInTotalSetVars=new Long(1);
    protected Long snmpInGetRequests=new Long(1);
    protected Long snmpInGetNexts=new Long(1);
    protected Long snmpInSetRequests=new Long(1);
    protected Long snmpInGetResponses=new Long(1);
    protected Long snmpInTraps=new Long(1);
    protected Long snmpOutTooBigs=new Long(1);
    protected Long snmpOutNoSuchNames=new Long(1);
    protected Long snmpOutBadValues=new Long(1);
    protected Long snmpOutGenErrs=new Long(1);
    protected Long snmpOutGetRequests=new Long(1);
    protected Long snmpOutGetNexts=new Long(1);
    protected Long snmpOutSetRequests=new Long(1);
    protected Long snmpOutGetResponses=new Long(1);	
    protected Long snmpOutTraps=new Long(1);
    protected Integer snmpEnableAuthenTraps=new Integer(1);	
    
    /**
     * Unlike the other counter getters, this one also stores the fresh value in snmpInPkts before
     * returning it, so the field reflects the last read.
     */
    public Long getSnmpInPkts() throws AgentSnmpException
    {
        this.agentListener = this.agentName.agentListener;
        // If getSnmpGroup returned null, the counter call on the next line would throw
        // NullPointerException; the same holds in every getter below.
        SnmpGroup snmpGroup = this.agentListener.getSnmpGroup();

        this.snmpInPkts=new Long (snmpGroup.getSnmpInPkts());
        return this.snmpInPkts;
    }
    
    /**
     * Returns a new Long on each call without touching snmpOutPkts, which keeps its initial 1.
     */
    public Long getSnmpOutPkts() throws AgentSnmpException
    {
        this.agentListener = this.agentName.agentListener;
        SnmpGroup snmpGroup = this.agentListener.getSnmpGroup();

        return new Long (snmpGroup.getSnmpOutPkts());
    }
    
    /**
     * The remaining counter getters repeat the same three steps and differ only in which SnmpGroup
     * accessor they call.
     */
    public Long getSnmpInBadVersions() throws AgentSnmpException
    {
        this.agentListener = this.agentName.agentListener;
        SnmpGroup snmpGroup = this.agentListener.getSnmpGroup();

        return new Long (snmpGroup.getSnmpInBadVersions());
    }
    public Long getSnmpInBadCommunityNames() throws AgentSnmpException
    {
        this.agentListener = this.agentName.agentListener;
        SnmpGroup snmpGroup = this.agentListener.getSnmpGroup();

        return new Long (snmpGroup.getSnmpInBadCommunityNames());
    }
    public Long getSnmpInBadCommunityUses() throws AgentSnmpException
    {
        this.agentListener = this.agentName.agentListener;
        SnmpGroup snmpGroup = this.agentListener.getSnmpGroup();

        return new Long (snmpGroup.getSnmpInBadCommunityUses());
    }
    
    /**
     * Each call fetches the group anew, so two getters called back to back may report counts taken
     * at different moments.
     */
    public Long getSnmpInASNParseErrs() throws AgentSnmpException
    {
        this.agentListener = this.agentName.agentListener;
        SnmpGroup snmpGroup = this.agentListener.getSnmpGroup();

        return new Long (snmpGroup.getSnmpInASNParseErrs());
    }

    
    public Long getSnmpInTooBigs() throws AgentSnmpException
    {
        this.agentListener = this.agentName.agentListener;
        SnmpGroup snmpGroup = this.agentListener.getSnmpGroup();

        return new Long (snmpGroup.getSnmpInTooBigs());
    }
    
    public Long getSnmpInNoSuchNames() throws AgentSnmpException
    {
        this.agentListener = this.agentName.agentListener;
        SnmpGroup snmpGroup = this.agentListener.getSnmpGroup();

        return new Long (snmpGroup.getSnmpInNoSuchNames());
    }
    
    public Long getSnmpInBadValues() throws AgentSnmpException
    {
        this.agentListener = this.agentName.agentListener;
        SnmpGroup snmpGroup = this.agentListener.getSnmpGroup();

        return new Long (snmpGroup.getSnmpInBadValues());
    }

    
    public Long getSnmpInReadOnlys() throws AgentSnmpException
    {
        this.agentListener = this.agentName.agentListener;
        SnmpGroup snmpGroup = this.agentListener.getSnmpGroup();

        return new Long (snmpGroup.getSnmpInReadOnlys());
    }

    
    public Long getSnmpInGenErrs() throws AgentSnmpException
    {
        this.agentListener = this.agentName.agentListener;
        SnmpGroup snmpGroup = this.agentListener.getSnmpGroup();

        return new Long (snmpGroup.getSnmpInGenErrs());
    }
    /**
     * This counter and getSnmpInTotalSetVars come from the SnmpGroup like the request counters,
     * not from the snmpInTotalReqVars or snmpInTotalSetVars fields.
     */
    public Long getSnmpInTotalReqVars() throws AgentSnmpException
    {
        this.agentListener = this.agentName.agentListener;
        SnmpGroup snmpGroup = this.agentListener.getSnmpGroup();

        return new Long (snmpGroup.getSnmpInTotalReqVars());
    }
    public Long getSnmpInTotalSetVars() throws AgentSnmpException
    {
        this.agentListener = this.agentName.agentListener;
        SnmpGroup snmpGroup = this.agentListener.getSnmpGroup();

        return new Long (snmpGroup.getSnmpInTotalSetVars());
    }
    public Long getSnmpInGetRequests() throws AgentSnmpException
    {
        this.agentListener = this.agentName.agentListener;
        SnmpGroup snmpGroup = this.agentListener.getSnmpGroup();

        return new Long (snmpGroup.getSnmpInGetRequests());
    }
    public Long getSnmpInGetNexts() throws AgentSnmpException
    {
        this.agentListener = this.agentName.agentListener;
        SnmpGroup snmpGroup = this.agentListener.getSnmpGroup();

        return new Long (snmpGroup.getSnmpInGetNexts());
    }
    public Long getSnmpInSetRequests() throws AgentSnmpException
    {
        this.agentListener = this.agentName.agentListener;
        SnmpGroup snmpGroup = this.agentListener.getSnmpGroup();

        return new Long (snmpGroup.getSnmpInSetRequests());
    }
    public Long getSnmpInGetResponses() throws AgentSnmpException
    {
        this.agentListener = this.agentName.agentListener;
        SnmpGroup snmpGroup = this.agentListener.getSnmpGroup();

        return new Long (snmpGroup.getSnmpInGetResponses());
    }
    public Long getSnmpInTraps() throws AgentSnmpException
    {
        this.agentListener = this.agentName.agentListener;
        SnmpGroup snmpGroup = this.agentListener.getSnmpGroup();

        return new Long (snmpGroup.getSnmpInTraps());
    }
    /**
     * The Out counters read the same SnmpGroup object as the In counters, obtained through the
     * same listener.
     */
    public Long getSnmpOutTooBigs() throws AgentSnmpException
    {
        this.agentListener = this.agentName.agentListener;
        SnmpGroup snmpGroup = this.agentListener.getSnmpGroup();

        return new Long (snmpGroup.getSnmpOutTooBigs());
    }
    public Long getSnmpOutNoSuchNames() throws AgentSnmpException
    {
        this.agentListener = this.agentName.agentListener;
        SnmpGroup snmpGroup = this.agentListener.getSnmpGroup();

        return new Long (snmpGroup.getSnmpOutNoSuchNames());
    }
    public Long getSnmpOutBadValues() throws AgentSnmpException
    {
        this.agentListener = this.agentName.agentListener;
        SnmpGroup snmpGroup = this.agentListener.getSnmpGroup();

        return new Long (snmpGroup.getSnmpOutBadValues());
    }
    public Long getSnmpOutGenErrs() throws AgentSnmpException
    {
        this.agentListener = this.agentName.agentListener;
        SnmpGroup snmpGroup = this.agentListener.getSnmpGroup();

        return new Long (snmpGroup.getSnmpOutGenErrs());
    }
    public Long getSnmpOutGetRequests() throws AgentSnmpException
    {
        this.agentListener = this.agentName.agentListener;
        SnmpGroup snmpGroup = this.agentListener.getSnmpGroup();

        return new Long (snmpGroup.getSnmpOutGetRequests());
    }
    public Long getSnmpOutGetNexts() throws AgentSnmpException
    {
        this.agentListener = this.agentName.agentListener;
        SnmpGroup snmpGroup = this.agentListener.getSnmpGroup();

        return new Long (snmpGroup.getSnmpOutGetNexts());
    }
    public Long getSnmpOutSetRequests() throws AgentSnmpException
    {
        this.agentListener = this.agentName.agentListener;
        SnmpGroup snmpGroup = this.agentListener.getSnmpGroup();

        return new Long (snmpGroup.getSnmpOutSetRequests());
    }
    public Long getSnmpOutGetResponses() throws AgentSnmpException
    {
        this.agentListener = this.agentName.agentListener;
        SnmpGroup snmpGroup = this.agentListener.getSnmpGroup();

        return new Long (snmpGroup.getSnmpOutGetResponses());
    }
    /**
     * The last SnmpGroup-backed getter; the snmpEnableAuthenTraps accessors below do not consult
     * SnmpGroup.
     */
    public Long getSnmpOutTraps() throws AgentSnmpException
    {
        this.agentListener = this.agentName.agentListener;
        SnmpGroup snmpGroup = this.agentListener.getSnmpGroup();

        return new Long (snmpGroup.getSnmpOutTraps());
    }
    /**
     * Returns the stored value, not one read from SnmpGroup. It starts at 1 and changes only
     * through setSnmpEnableAuthenTraps.
     */
    public Integer getSnmpEnableAuthenTraps()throws AgentSnmpException	
    {
        return this.snmpEnableAuthenTraps;
    }
    
    
    /**
     * Accepts only 1 or 2: a varbind holding 3 fails the range test and goes to
     * AgentUtil.throwBadValue, while 2 passes and is stored. The cast means a varbind whose object
     * isn't an Integer raises ClassCastException before either check.
     */
    public void setSnmpEnableAuthenTraps(SnmpVar i)throws AgentSnmpException	
    {
        //Enumerated integer mapping :
        //enabled(1),disabled(2)
        Integer objValue = (Integer) i.getVarObject();
        if(objValue == null)
        {
            AgentUtil.throwBadValue();
        }	
        if ((objValue.intValue() < 1)|| (objValue.intValue() > 2))
        {
            AgentUtil.throwBadValue();
        }					
        this.snmpEnableAuthenTraps =(Integer) i.getVarObject();
        
    }
}
