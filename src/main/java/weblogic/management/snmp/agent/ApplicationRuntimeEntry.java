/*
 * Holds one row of the application-runtime MIB table. ApplicationRuntimeTableRequestHandler reads
 * the row column by column, creates blank rows, and gives them their agent reference and instance
 * OID. Each string getter cuts its field to a column-specific maximum and writes the shortened
 * value back into the field. Fields start out holding their own column names as text, and only the
 * index column can be set from an SNMP variable.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

public class ApplicationRuntimeEntry extends BaseTableEntry
{

  /**
   * This initial text is 23 characters long, so the first getApplicationRuntimeIndex call shortens
   * it to applicationRunti.
   */
  protected String applicationRuntimeIndex = "applicationRuntimeIndex";

  protected String applicationRuntimeObjectName = "applicationRuntimeObjectName";

  protected String applicationRuntimeType = "applicationRuntimeType";

  protected String applicationRuntimeName = "applicationRuntimeName";

  protected String applicationRuntimeParent = "applicationRuntimeParent";

  protected String applicationRuntimeApplicationName = "applicationRuntimeApplicationName";

    private BEA_WEBLOGIC_MIB agentName;
    
  public String getApplicationRuntimeApplicationName() throws AgentSnmpException
  {
    // The application-name column allows up to 2048 characters, the widest limit in this row.
    if (applicationRuntimeApplicationName.length() > 2048)
      applicationRuntimeApplicationName = applicationRuntimeApplicationName.substring(0, 2048);
    return this.applicationRuntimeApplicationName;
  }

  public String getApplicationRuntimeIndex() throws AgentSnmpException
  {
    // The cap matches the setter's upper bound, so an index accepted by setApplicationRuntimeIndex
    // is never shortened here.
    if (applicationRuntimeIndex.length() > 16)
      applicationRuntimeIndex = applicationRuntimeIndex.substring(0, 16);
    return this.applicationRuntimeIndex;
  }

  public String getApplicationRuntimeName() throws AgentSnmpException
  {
    if (applicationRuntimeName.length() > 64)
      applicationRuntimeName = applicationRuntimeName.substring(0, 64);
    return this.applicationRuntimeName;
  }

  public String getApplicationRuntimeObjectName() throws AgentSnmpException
  {
    if (applicationRuntimeObjectName.length() > 256)
      applicationRuntimeObjectName = applicationRuntimeObjectName.substring(0, 256);
    return this.applicationRuntimeObjectName;
  }

  public String getApplicationRuntimeParent() throws AgentSnmpException
  {
    if (applicationRuntimeParent.length() > 256)
      applicationRuntimeParent = applicationRuntimeParent.substring(0, 256);
    return this.applicationRuntimeParent;
  }

  public String getApplicationRuntimeType() throws AgentSnmpException
  {
    if (applicationRuntimeType.length() > 64)
      applicationRuntimeType = applicationRuntimeType.substring(0, 64);
    return this.applicationRuntimeType;
  }

  public void setAgentRef(BEA_WEBLOGIC_MIB handler)
  {
    this.agentName = handler;
  }

/**
 * Rejects a non-string variable as a general error, and a null or a string of length 0 or above 16
 * as a bad value, before storing it.
 */
public void setApplicationRuntimeIndex(SnmpVar var) throws AgentSnmpException
  {
    String name = null;
    if (var instanceof SnmpString)
	name = (String) var.getVarObject();
    else
        AgentUtil.throwGenErr();

    if (name == null ) 
        AgentUtil.throwBadValue();
    else if ((name.length() < 1) ||
                         (name.length() > 16))
        AgentUtil.throwBadValue();

    if (name != null) 
        this.applicationRuntimeIndex = name;

  }

}
