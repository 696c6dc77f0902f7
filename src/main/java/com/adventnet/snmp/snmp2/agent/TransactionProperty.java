/*
 * Carries a type and a table of OID lists keyed by Integer. addPrevOids appends each OID to its
 * key's list, creating the list on first use.
 */
package com.adventnet.snmp.snmp2.agent;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.Vector;

class TransactionProperty implements Serializable{

   
    
    TransactionProperty(Byte type){
        this.type = type;
    }


    void setType(Byte type){
       if(type!=null)
        this.type = type;
    }

    Byte getType(){
        return this.type;
    }
 
    Byte type;
    Hashtable prevOids = new Hashtable();

    /**
     * Hashtable rejects a null key or oid with NullPointerException.
     */
    void addPrevOids(Integer key, String oid){
        Vector vector = (Vector)prevOids.get(key);
        if(vector == null){
            vector = new Vector();
        }
        vector.addElement(oid);
        prevOids.put(key,vector);

    }

}
