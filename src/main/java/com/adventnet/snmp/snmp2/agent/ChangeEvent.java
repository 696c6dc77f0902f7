package com.adventnet.snmp.snmp2.agent;

import java.util.EventObject;

/**
 * This is the event sent by the MibOperations, so that the variables' values
 * could be stored for further use.
 *
 */
public class ChangeEvent extends EventObject
{
    private byte requestType;
    private int subId;
    private Object value;
    private int[] oidArray;

    /**
     * The RequestType could be SnmpPDU.GETNEXT, SnmpPDU.SET, SnmpPDU.GET.
     */
    public byte getRequestType()
    {
        return this.requestType;
    }

    /**
     * Sets the RequestType.
     */
    public void setRequestType(byte type)
    {
        this.requestType = type;
    }
    
    /*
     * This method is useful to get the subId of the changed variable.
     *
     */
    public int getSubId()
    {
        return this.subId;
    }

    /**
     * Sets the subId of the changed variable.
     */
    public void setSubId(int value)
    {
        subId = value;
    }
    
    /*
     * Returns the value of the variable.
     */
    public Object getValue()
    {
        return value;
    }

    /**
     * Sets the value of the changed variable.
     */
    public void setValue(Object value)
    {
        this.value = value;
    }

    /*
     * Returns the OID of the variable.
     */
    public int[] getOIDArray()
    {
        return this.oidArray;
    }

    /**
     * Sets the OID of the variable in int[] format.
     */
    public void setOIDArray(int[] value)
    {
        this.oidArray = value;
    }

    /*
     * Constructor for the ChangeEvent with 4 parameters.
     */
    public ChangeEvent(Object source, byte reqType, int[] oidArray, Object value)
    {
        super(source);
        this.requestType = reqType;
        this.oidArray = oidArray;
        this.value = value;
    }

    /*
     * Constructor for the ChangeEvent with 5 parameters.
     */
    public ChangeEvent(Object source, byte requestType, int subId, Object value, int[] oidArray)
    {
        super(source);
        this.requestType = requestType;
        this.subId = subId;
        this.value = value;
        this.oidArray = oidArray;
    }

    /*
     * Constructor for the ChangeEvent with only one parameter, source.
     */
    public ChangeEvent(Object source)
    {
        super(source);
    }
}
