/*
 * Holds one row of the application MIB table as plain fields that the get methods hand to the
 * agent. Each string getter cuts its field to a column-specific maximum length and stores the cut
 * value back, so the full text is gone after the first over-long read. The fields start out
 * holding their own column names as text, and applicationDeployed starts at 1. Only the index
 * column can be written from an SNMP variable, and that variable is checked for type and length
 * first.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

public final class ApplicationEntry extends BaseTableEntry
{

  /**
   * Its initial text is exactly 16 characters, so it passes the 16-character limit of both the
   * getter and setApplicationIndex unchanged.
   */
  protected String applicationIndex = "applicationIndex";

  protected String applicationObjectName = "applicationObjectName";

  protected String applicationType = "applicationType";

  protected String applicationName = "applicationName";

  protected String applicationParent = "applicationParent";

  protected String applicationLastModified = "applicationLastModified";

  /**
   * The only non-string column; its getter applies no length limit.
   */
  protected Integer applicationDeployed = new Integer(1);

  protected String applicationComponents = "applicationComponents";

  protected String applicationApplicationDescriptor = "applicationApplicationDescriptor";

  protected String applicationPath = "applicationPath";

  private BEA_WEBLOGIC_MIB agentName;

  /**
   * Example: a 300-character descriptor is returned as its first 256 characters, and the field
   * keeps only those; a null field makes length() throw NullPointerException instead of returning
   * null.
   */
  public String getApplicationApplicationDescriptor() throws AgentSnmpException
  {
    if (applicationApplicationDescriptor.length() > 256)
      applicationApplicationDescriptor = applicationApplicationDescriptor.substring(0, 256);
    return this.applicationApplicationDescriptor;
  }

  public String getApplicationComponents() throws AgentSnmpException
  {
    // The 25-character cap here is far below the 256 used for the other descriptive columns.
    if (applicationComponents.length() > 25)
      applicationComponents = applicationComponents.substring(0, 25);
    return this.applicationComponents;
  }

  public Integer getApplicationDeployed() throws AgentSnmpException
  {
    return this.applicationDeployed;
  }

  public String getApplicationIndex() throws AgentSnmpException 
  {
      if (applicationIndex.length() > 16)
        applicationIndex = applicationIndex.substring(0, 16);
    return this.applicationIndex;
  }

  public String getApplicationLastModified() throws AgentSnmpException
  {
    if (applicationLastModified.length() > 32)
      applicationLastModified = applicationLastModified.substring(0, 32);
    return this.applicationLastModified;
  }

  public String getApplicationName() throws AgentSnmpException
  {
    if (applicationName.length() > 64)
      applicationName = applicationName.substring(0, 64);
    return this.applicationName;
  }

  public String getApplicationObjectName() throws AgentSnmpException
  {
    if (applicationObjectName.length() > 256)
      applicationObjectName = applicationObjectName.substring(0, 256);
    return this.applicationObjectName;
  }

  public String getApplicationParent() throws AgentSnmpException
  {
    if (applicationParent.length() > 256)
      applicationParent = applicationParent.substring(0, 256);
    return this.applicationParent;
  }

  public String getApplicationPath() throws AgentSnmpException
  {
    // Paths get the largest cap in this row, 1024 characters.
    if (applicationPath.length() > 1024)
      applicationPath = applicationPath.substring(0, 1024);
    return this.applicationPath;
  }

  public String getApplicationType() throws AgentSnmpException
  {
    if (applicationType.length() > 64)
      applicationType = applicationType.substring(0, 64);
    return this.applicationType;
  }

  public void setAgentRef(BEA_WEBLOGIC_MIB handler)
  {
    this.agentName = handler;
  }

/**
 * A non-string variable is reported as a general error, and a null or a string outside 1 to 16
 * characters as a bad value; for example, a 17-character name fails the length check.
 */
public void setApplicationIndex(SnmpVar var) throws AgentSnmpException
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
        this.applicationIndex = name;

  }

}
