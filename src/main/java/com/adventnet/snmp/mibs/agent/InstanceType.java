/*
 * Pairs an instance OID with its value; the constructor and setters store the given array and
 * object references without copying them.
 */
package com.adventnet.snmp.mibs.agent;

public class InstanceType{
    int[] instanceOID;
    Object value;

   public int[] getInstanceOID(){
      return  instanceOID;
   }

   public void setInstanceOID(int[] instance){
       this.instanceOID = instance;
   }

   public Object getValue(){
      return value;
   }
   public void setValue(Object value){
      this.value = value;
   }
   public InstanceType(int[] ins, Object value){
       this.instanceOID = ins;
       this.value = value;
   }
}
