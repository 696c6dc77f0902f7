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
public class IiopEntry extends BaseTableEntry {

    /**
     * Variable declarations.
     */
    protected  String  iiopIndex = "iiopIndex"  ;


    /**
     * Each string field starts out holding its own name, so a row that was never populated reports
     * the column name instead of null, and the null checks in the request handler do not fire for
     * it.
     */
    protected  String  iiopObjectName = "iiopObjectName"  ;


    protected  String  iiopType = "iiopType"  ;


    protected  String  iiopName = "iiopName"  ;


    protected  String  iiopParent = "iiopParent"  ;


    /**
     * The Integer columns default to 1, not 0 or null, so a row nobody has filled in still answers
     * GET with the value 1.
     */
    protected  Integer  iiopCompleteMessageTimeout = new Integer(1)  ;


    protected  Integer  iiopIdleConnectionTimeout = new Integer(1)  ;


    protected  Integer  iiopMaxMessageSize = new Integer(1)  ;


    private BEA_WEBLOGIC_MIB agentName;

 /**
  * Method for obtaining the value of <b>iiopCompleteMessageTimeout</b> variable
  */
 public Integer getIiopCompleteMessageTimeout() throws AgentSnmpException  {


    return( iiopCompleteMessageTimeout);
}

 /**
  * Method for obtaining the value of <b>iiopIdleConnectionTimeout</b> variable
  */
 public Integer getIiopIdleConnectionTimeout() throws AgentSnmpException  {


    return( iiopIdleConnectionTimeout);
}

 /**
  * Method for obtaining the value of <b>iiopIndex</b> variable
  */
 public String getIiopIndex() throws AgentSnmpException  {

     // Values longer than 16 characters are cut to their first 16, the same upper bound that
     // setIiopIndex enforces; a 20-character index reads back as its first 16 characters.
     if(iiopIndex.length()>16)
     return( iiopIndex.substring(0,16));

    return( iiopIndex);
}

 /**
  * Method for obtaining the value of <b>iiopMaxMessageSize</b> variable
  */
 public Integer getIiopMaxMessageSize() throws AgentSnmpException  {


    return( iiopMaxMessageSize);
}

 /**
  * Method for obtaining the value of <b>iiopName</b> variable
  */
 public String getIiopName() throws AgentSnmpException  {

     if(iiopName.length()>64)
     return( iiopName.substring(0,64));

    return( iiopName);
}

 /**
  * Method for obtaining the value of <b>iiopObjectName</b> variable
  */
 public String getIiopObjectName() throws AgentSnmpException  {

     // Object name and parent are capped at 256 characters, while name and type are capped at 64.
     if(iiopObjectName.length()>256)
     return( iiopObjectName.substring(0,256));

    return( iiopObjectName);
}

 /**
  * Method for obtaining the value of <b>iiopParent</b> variable
  */
 public String getIiopParent() throws AgentSnmpException  {

     if(iiopParent.length()>256)
     return( iiopParent.substring(0,256));

    return( iiopParent);
}

 /**
  * Method for obtaining the value of <b>iiopType</b> variable
  */
 public String getIiopType() throws AgentSnmpException  {

     if(iiopType.length()>64)
     return( iiopType.substring(0,64));

    return( iiopType);
}

 /**
  * Method for setting the reference to the agent
  */
 public void setAgentRef(BEA_WEBLOGIC_MIB agentName) {
    this.agentName = agentName;
} 

 /**
  * Method for setting iiopIndex variable
  */
 public void setIiopIndex(SnmpVar var) throws AgentSnmpException {
    // A value that is not an SnmpString is reported as a general error, not as a bad value.
    if(!(var instanceof SnmpString))
        AgentUtil.throwGenErr();
    String temp = (String)var.getVarObject();

    if(temp == null) AgentUtil.throwBadValue();
    // An accepted index has 1 to 16 characters, so an empty string is rejected just like a null
    // one.
    if((temp.length() < 1)||(temp.length() > 16))
        AgentUtil.throwBadValue();

        this.iiopIndex = temp;
    
 }





} // End of IiopEntry Class
