package com.adventnet.snmp.snmp2;

import java.io.Serializable;

/**
 * This class is represent an entry in vacmGroup table. This table is indexed by
 * securityName and securityModel. 
 *
 */
public class VacmGroupEntry implements Serializable
{
    
    int securityModel;
    byte[] securityName;
    
    byte[] groupName;
    
    public int getSecurityModel()
    {
        return securityModel;
    } //end of method getSecurityModel
    
    public byte[] getSecurityName()
    {
        return securityName;
    } //end of method getSecurityName
    
    public byte[] getVacmGroupName()
    {
        return groupName;
    }
    
    public void setVacmGroupName(byte[] groupName)
    {
        // Stores a copy, so the caller's array can change freely. A null name throws
        // NullPointerException.
        this.groupName=groupName.clone();
    }
    
    public VacmGroupEntry(int securityModel, byte[] securityName)
    {
        this.securityModel=securityModel;
        this.securityName=new byte[securityName.length];
        System.arraycopy(securityName, 0, this.securityName, 0, securityName.length);
    }

    /**
     * Returns the hash key of this entry
     */

    public Object getKey()
    {
        return(getKey(securityModel, securityName));
    }//end of method getKey
    
    /**
     * Creates and returns the hashkey for the given values
     */
    public static Object getKey(int securityModel, byte[] securityName)
    {
        // The key is "model##name". For example, model 3 with name bytes "user" gives "3##user".
        // String(byte[],int) maps each byte to one char, so equal model and bytes always give
        // equal keys.
        StringBuffer key=new StringBuffer(new String(Integer.toString(securityModel)));
        key.append("##");
        key.append(new String(securityName,0));
        return key.toString();
    } //end of method getKey
    
    
}//end of class VacmGroupEntry
