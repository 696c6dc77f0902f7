/*
 * Checks and holds the pieces of a trap for exchange with native code: enterprise OID string, trap
 * type numbers, time ticks and a Vector of NativeSnmpVar bindings. The constructor rejects an
 * unparsable enterprise and chooses the generic and specific types from it.
 */
package com.adventnet.snmp.snmp2.agent;

import com.adventnet.utils.agent.utils_2;

import java.util.Vector;

public class NativeSnmpTrap
{
  
  public int  specificType;
  public int  genericType;
  public long timeTicks;
  public String enterprise;
  public Vector trapVector;

  public NativeSnmpTrap(String enterprise,int specificType,long timeTicks,Vector trapVector)
    throws AgentSnmpException
    {
      this.enterprise = enterprise;
      this.timeTicks = timeTicks;
      this.trapVector = trapVector;
  int[]  i = null;
  try{
    i = utils_2.stringToIntArray(enterprise);
  }catch(Exception ee){
    throw new AgentSnmpException("Invalid enterprise String");
  }
  if(i==null)
    throw new AgentSnmpException("Invalid enterprise String");
  // An enterprise parsing to {1,3,6,1,2,1,11} with type 3 gives genericType 3 and specificType 0;
  // any other enterprise with type 5 gives genericType 6 and specificType 5.
  if(OIDequalsSnmp(i)){
    if((specificType>6) || (specificType<0))
      throw new AgentSnmpException("Generic Trap Index should be between 0-6");
    this.genericType = specificType;
    this.specificType = 0;
  }else {
    this.genericType=6;
    this.specificType=specificType;
  }
  // Only the first element is type-checked.
  if(trapVector!=null && trapVector.size()>0){
    Object el = trapVector.elementAt(0);
    if(!(el instanceof NativeSnmpVar))
      throw new AgentSnmpException("Vector Element should be NativeSnmpVar Instance ");
  }
}

  private boolean OIDequalsSnmp(int[] snmp){
    int[] snmptrap={1,3,6,1,2,1,11};
  if(snmptrap.length!=snmp.length)
    return false;
  else {
    for(int i=0;i< snmp.length;i++)
      if(snmp[i]!=snmptrap[i])
	return false;
  }
  return true;
}

  public String getEnterprise()
    {
      return enterprise;
      
    }

  public void getTrapIndex(int gno,int specno)
    {
      gno = specificType;
      specno = genericType;  
    } 

  public long      timeTicks()
    {
      return timeTicks;
    }

  public int varBindSize()
    {
      // A null vector counts as zero bindings.
      if(trapVector==null)
	return 0;
    utils_2.messageTrace("trapVector Size = "+trapVector.size());
    return trapVector.size();
    }

  /**
   * An out-of-range index or an element of another type yields null instead of an exception.
   */
  public NativeSnmpVar  getElementAt(int i)
    {
      if(trapVector==null)
	return null;
      NativeSnmpVar element = null;
      try{
	element = (NativeSnmpVar) trapVector.elementAt(i);
      }catch(ArrayIndexOutOfBoundsException ae){
	return null;
      }catch(ClassCastException ce){
	return null;
      }
      return element;
    }
}
