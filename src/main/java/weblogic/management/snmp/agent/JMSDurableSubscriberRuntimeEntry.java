package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

/**
 * <p>
 * TableEntry Class for Weblogic Server MBeans.
 * </p>
 */
public final class JMSDurableSubscriberRuntimeEntry extends BaseTableEntry {

    /**
     * Variable declarations.
     */
    protected  String  jMSDurableSubscriberRuntimeIndex = "jMSDurableSubscriberRuntimeIndex"  ;


    /**
     * Each string field starts out holding its own name, so an unfilled row reports the column
     * name rather than null.
     */
    protected  String  jMSDurableSubscriberRuntimeObjectName = "jMSDurableSubscriberRuntimeObjectName"  ;


    protected  String  jMSDurableSubscriberRuntimeType = "jMSDurableSubscriberRuntimeType"  ;


    protected  String  jMSDurableSubscriberRuntimeName = "jMSDurableSubscriberRuntimeName"  ;


    protected  String  jMSDurableSubscriberRuntimeParent = "jMSDurableSubscriberRuntimeParent"  ;


    protected  String  jMSDurableSubscriberRuntimeClientID = "jMSDurableSubscriberRuntimeClientID"  ;


    protected  String  jMSDurableSubscriberRuntimeSubscriptionName = "jMSDurableSubscriberRuntimeSubscriptionName"  ;


    protected  String  jMSDurableSubscriberRuntimeSelector = "jMSDurableSubscriberRuntimeSelector"  ;


    /**
     * The Integer columns start at 1, so unfilled counts and flags read as 1 rather than 0.
     */
    protected  Integer  jMSDurableSubscriberRuntimeNoLocal = new Integer(1)  ;


    protected  Integer  jMSDurableSubscriberRuntimeActive = new Integer(1)  ;


    protected  Integer  jMSDurableSubscriberRuntimeMessagesPendingCount = new Integer(1)  ;


    protected  Integer  jMSDurableSubscriberRuntimeMessagesCurrentCount = new Integer(1)  ;


    protected  Integer  jMSDurableSubscriberRuntimeBytesPendingCount = new Integer(1)  ;


    protected  Integer  jMSDurableSubscriberRuntimeBytesCurrentCount = new Integer(1)  ;


    private BEA_WEBLOGIC_MIB agentName;

 /**
  * Method for obtaining the value of <b>jMSDurableSubscriberRuntimeActive</b> variable
  */
 public Integer getJMSDurableSubscriberRuntimeActive() throws AgentSnmpException  {


    return( jMSDurableSubscriberRuntimeActive);
}

 /**
  * Method for obtaining the value of <b>jMSDurableSubscriberRuntimeBytesCurrentCount</b> variable
  */
 public Integer getJMSDurableSubscriberRuntimeBytesCurrentCount() throws AgentSnmpException  {


    return( jMSDurableSubscriberRuntimeBytesCurrentCount);
}

 /**
  * Method for obtaining the value of <b>jMSDurableSubscriberRuntimeBytesPendingCount</b> variable
  */
 public Integer getJMSDurableSubscriberRuntimeBytesPendingCount() throws AgentSnmpException  {


    return( jMSDurableSubscriberRuntimeBytesPendingCount);
}

 /**
  * Method for obtaining the value of <b>jMSDurableSubscriberRuntimeClientID</b> variable
  */
 public String getJMSDurableSubscriberRuntimeClientID() throws AgentSnmpException  {

     // Client ID, subscription name, selector, object name and parent are all cut to 256
     // characters when read.
     if(jMSDurableSubscriberRuntimeClientID.length()>256)
     return( jMSDurableSubscriberRuntimeClientID.substring(0,256));

    return( jMSDurableSubscriberRuntimeClientID);
}

 /**
  * Method for obtaining the value of <b>jMSDurableSubscriberRuntimeIndex</b> variable
  */
 public String getJMSDurableSubscriberRuntimeIndex() throws AgentSnmpException  {

     // The index is cut to 16 characters, the same bound that the setter enforces.
     if(jMSDurableSubscriberRuntimeIndex.length()>16)
     return( jMSDurableSubscriberRuntimeIndex.substring(0,16));

    return( jMSDurableSubscriberRuntimeIndex);
}

 /**
  * Method for obtaining the value of <b>jMSDurableSubscriberRuntimeMessagesCurrentCount</b> variable
  */
 public Integer getJMSDurableSubscriberRuntimeMessagesCurrentCount() throws AgentSnmpException  {


    return( jMSDurableSubscriberRuntimeMessagesCurrentCount);
}

 /**
  * Method for obtaining the value of <b>jMSDurableSubscriberRuntimeMessagesPendingCount</b> variable
  */
 public Integer getJMSDurableSubscriberRuntimeMessagesPendingCount() throws AgentSnmpException  {


    return( jMSDurableSubscriberRuntimeMessagesPendingCount);
}

 /**
  * Method for obtaining the value of <b>jMSDurableSubscriberRuntimeName</b> variable
  */
 public String getJMSDurableSubscriberRuntimeName() throws AgentSnmpException  {

     // Name and type are cut to 64 characters.
     if(jMSDurableSubscriberRuntimeName.length()>64)
     return( jMSDurableSubscriberRuntimeName.substring(0,64));

    return( jMSDurableSubscriberRuntimeName);
}

 /**
  * Method for obtaining the value of <b>jMSDurableSubscriberRuntimeNoLocal</b> variable
  */
 public Integer getJMSDurableSubscriberRuntimeNoLocal() throws AgentSnmpException  {


    return( jMSDurableSubscriberRuntimeNoLocal);
}

 /**
  * Method for obtaining the value of <b>jMSDurableSubscriberRuntimeObjectName</b> variable
  */
 public String getJMSDurableSubscriberRuntimeObjectName() throws AgentSnmpException  {

     if(jMSDurableSubscriberRuntimeObjectName.length()>256)
     return( jMSDurableSubscriberRuntimeObjectName.substring(0,256));

    return( jMSDurableSubscriberRuntimeObjectName);
}

 /**
  * Method for obtaining the value of <b>jMSDurableSubscriberRuntimeParent</b> variable
  */
 public String getJMSDurableSubscriberRuntimeParent() throws AgentSnmpException  {

     if(jMSDurableSubscriberRuntimeParent.length()>256)
     return( jMSDurableSubscriberRuntimeParent.substring(0,256));

    return( jMSDurableSubscriberRuntimeParent);
}

 /**
  * Method for obtaining the value of <b>jMSDurableSubscriberRuntimeSelector</b> variable
  */
 public String getJMSDurableSubscriberRuntimeSelector() throws AgentSnmpException  {

     if(jMSDurableSubscriberRuntimeSelector.length()>256)
     return( jMSDurableSubscriberRuntimeSelector.substring(0,256));

    return( jMSDurableSubscriberRuntimeSelector);
}

 /**
  * Method for obtaining the value of <b>jMSDurableSubscriberRuntimeSubscriptionName</b> variable
  */
 public String getJMSDurableSubscriberRuntimeSubscriptionName() throws AgentSnmpException  {

     if(jMSDurableSubscriberRuntimeSubscriptionName.length()>256)
     return( jMSDurableSubscriberRuntimeSubscriptionName.substring(0,256));

    return( jMSDurableSubscriberRuntimeSubscriptionName);
}

 /**
  * Method for obtaining the value of <b>jMSDurableSubscriberRuntimeType</b> variable
  */
 public String getJMSDurableSubscriberRuntimeType() throws AgentSnmpException  {

     if(jMSDurableSubscriberRuntimeType.length()>64)
     return( jMSDurableSubscriberRuntimeType.substring(0,64));

    return( jMSDurableSubscriberRuntimeType);
}

 /**
  * Method for setting the reference to the agent
  */
 public void setAgentRef(BEA_WEBLOGIC_MIB agentName) {
    this.agentName = agentName;
} 

 /**
  * Method for setting jMSDurableSubscriberRuntimeIndex variable
  */
 public void setJMSDurableSubscriberRuntimeIndex(SnmpVar var) throws AgentSnmpException {
    // A value that is not an SnmpString is reported as a general error rather than a bad value.
    if(!(var instanceof SnmpString))
        AgentUtil.throwGenErr();
    String temp = (String)var.getVarObject();

    if(temp == null) AgentUtil.throwBadValue();
    // An index is accepted only with a length of 1 to 16 characters; 0 characters or 17 and more
    // are rejected.
    if((temp.length() < 1)||(temp.length() > 16))
        AgentUtil.throwBadValue();

        this.jMSDurableSubscriberRuntimeIndex = temp;
    
 }





} // End of JMSDurableSubscriberRuntimeEntry Class
