/*
 * Holds one row of kernel settings for the SNMP agent: each column is a field with a placeholder
 * starting value, read through a getter, and only the index column has a setter. String getters
 * cap their column at 16, 64 or 256 characters and write the shortened value back into the field,
 * so the first read changes what later reads see. setKernelIndex accepts a value only if it is an
 * SnmpString of 1 to 16 characters. setAgentRef keeps a reference to the agent object in this row.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

public class KernelEntry extends BaseTableEntry {

  /**
   * Each string column starts out holding its own column name as text. The index setter keeps the
   * field at 1 to 16 characters once it has been set.
   */
  protected String kernelIndex = "kernelIndex";
  protected String kernelObjectName = "kernelObjectName";
  protected String kernelType = "kernelType";
  protected String kernelName = "kernelName";
  protected String kernelParent = "kernelParent";
  /**
   * Every Integer column starts at 1, and its getter returns it as is, with no range check.
   */
  protected Integer kernelCompleteCOMMessageTimeout = new Integer(1);
  protected Integer kernelCompleteHTTPMessageTimeout = new Integer(1);
  protected Integer kernelCompleteIIOPMessageTimeout = new Integer(1);
  protected Integer kernelCompleteT3MessageTimeout = new Integer(1);
  protected Integer kernelDefaultGIOPMinorVersion = new Integer(1);
  protected String kernelDefaultProtocol = "kernelDefaultProtocol";
  protected String kernelDefaultSecureProtocol = "kernelDefaultSecureProtocol";
  protected Integer kernelDGCIdlePeriodsUntilTimeout = new Integer(1);
  protected Integer kernelIdleIIOPConnectionTimeout = new Integer(1);
  protected Integer kernelMaxCOMMessageSize = new Integer(1);
  protected Integer kernelMaxHTTPMessageSize = new Integer(1);
  protected Integer kernelMaxIIOPMessageSize = new Integer(1);
  protected Integer kernelMaxOpenSockCount = new Integer(1);
  protected Integer kernelMaxT3MessageSize = new Integer(1);
  protected String kernelStdoutFormat = "kernelStdoutFormat";
  protected Integer kernelStdoutSeverityLevel = new Integer(1);
  protected Integer kernelStuckThreadMaxTime = new Integer(1);
  protected Integer kernelStuckThreadTimerInterval = new Integer(1);
  protected Integer kernelThreadPoolPercentSocketReaders = new Integer(1);
  protected Integer kernelInstrumentStackTraceEnabled = new Integer(1);
  
  protected Integer kernelLogRemoteExceptionsEnabled = new Integer(1);
  protected Integer kernelNativeIOEnabled = new Integer(1);
  protected Integer kernelReverseDNSAllowed = new Integer(1);
  protected Integer kernelStdoutDebugEnabled = new Integer(1);
  protected Integer kernelStdoutEnabled = new Integer(1);
  protected Integer kernelStdoutLogStack = new Integer(1);
  /**
   * Agent reference that setAgentRef fills in; no method in this class reads it.
   */
  private BEA_WEBLOGIC_MIB agentName;
  public Integer getKernelCompleteCOMMessageTimeout()
    throws AgentSnmpException {
    return kernelCompleteCOMMessageTimeout;
  }
  public Integer getKernelCompleteHTTPMessageTimeout()
    throws AgentSnmpException {
    return kernelCompleteHTTPMessageTimeout;
  }
  public Integer getKernelCompleteIIOPMessageTimeout()
    throws AgentSnmpException {
    return kernelCompleteIIOPMessageTimeout;
  }
  public Integer getKernelCompleteT3MessageTimeout()
    throws AgentSnmpException {
    return kernelCompleteT3MessageTimeout;
  }
  public Integer getKernelDGCIdlePeriodsUntilTimeout()
    throws AgentSnmpException {
    return kernelDGCIdlePeriodsUntilTimeout;
  }
  public Integer getKernelDefaultGIOPMinorVersion()
    throws AgentSnmpException {
    return kernelDefaultGIOPMinorVersion;
  }
  public String getKernelDefaultProtocol()
    throws AgentSnmpException {
    // Truncation changes the field itself, not just the returned value. A 300-character value is
    // cut to its first 256 characters and stored that way, so later calls skip the branch.
    if(kernelDefaultProtocol.length()>256)
    kernelDefaultProtocol = kernelDefaultProtocol.substring(0, 256);
    return kernelDefaultProtocol;
  }
  public String getKernelDefaultSecureProtocol()
    throws AgentSnmpException {
    if(kernelDefaultSecureProtocol.length()>256)
    kernelDefaultSecureProtocol = kernelDefaultSecureProtocol.substring(0, 256);
    return kernelDefaultSecureProtocol;
  }
  public Integer getKernelIdleIIOPConnectionTimeout()
    throws AgentSnmpException {
    return kernelIdleIIOPConnectionTimeout;
  }
  public String getKernelIndex()
    throws AgentSnmpException {
    // The 16-character cap matches the setter's upper bound, so it only trims values put into the
    // protected field by some other route, such as a subclass.
    if(kernelIndex.length()>16)
    kernelIndex = kernelIndex.substring(0, 16);
    return kernelIndex;
  }
  public Integer getKernelInstrumentStackTraceEnabled()
    throws AgentSnmpException {
    return kernelInstrumentStackTraceEnabled;
  }
  public Integer getKernelLogRemoteExceptionsEnabled()
    throws AgentSnmpException {
    return kernelLogRemoteExceptionsEnabled;
  }
  public Integer getKernelMaxCOMMessageSize()
    throws AgentSnmpException {
    return kernelMaxCOMMessageSize;
  }
  public Integer getKernelMaxHTTPMessageSize()
    throws AgentSnmpException {
    return kernelMaxHTTPMessageSize;
  }
  public Integer getKernelMaxIIOPMessageSize()
    throws AgentSnmpException {
    return kernelMaxIIOPMessageSize;
  }
  public Integer getKernelMaxOpenSockCount()
    throws AgentSnmpException {
    return kernelMaxOpenSockCount;
  }
  public Integer getKernelMaxT3MessageSize()
    throws AgentSnmpException {
    return kernelMaxT3MessageSize;
  }
  public String getKernelName()
    throws AgentSnmpException {
    // Name and type are capped at 64 characters, not the 256 used for object name, parent and
    // protocols.
    if(kernelName.length()>64)
    kernelName = kernelName.substring(0, 64);
    return kernelName;
  }
  public Integer getKernelNativeIOEnabled()
    throws AgentSnmpException {
    return kernelNativeIOEnabled;
  }
  public String getKernelObjectName()
    throws AgentSnmpException {
    if(kernelObjectName.length()>256)
    kernelObjectName = kernelObjectName.substring(0, 256);
    return kernelObjectName;
  }
  public String getKernelParent()
    throws AgentSnmpException {
    if(kernelParent.length()>256)
    kernelParent = kernelParent.substring(0, 256);
    return kernelParent;
  }
  public Integer getKernelReverseDNSAllowed()
    throws AgentSnmpException {
    return kernelReverseDNSAllowed;
  }
  public Integer getKernelStdoutDebugEnabled()
    throws AgentSnmpException {
    return kernelStdoutDebugEnabled;
  }
  public Integer getKernelStdoutEnabled()
    throws AgentSnmpException {
    return kernelStdoutEnabled;
  }
  public String getKernelStdoutFormat()
    throws AgentSnmpException {
    if(kernelStdoutFormat.length()>256)
    kernelStdoutFormat = kernelStdoutFormat.substring(0, 256);
    return kernelStdoutFormat;
  }
  public Integer getKernelStdoutLogStack()
    throws AgentSnmpException {
    return kernelStdoutLogStack;
  }
  public Integer getKernelStdoutSeverityLevel()
    throws AgentSnmpException {
    return kernelStdoutSeverityLevel;
  }
  public Integer getKernelStuckThreadMaxTime()
    throws AgentSnmpException {
    return kernelStuckThreadMaxTime;
  }
  public Integer getKernelStuckThreadTimerInterval()
    throws AgentSnmpException {
    return kernelStuckThreadTimerInterval;
  }
  public Integer getKernelThreadPoolPercentSocketReaders()
    throws AgentSnmpException {
    return kernelThreadPoolPercentSocketReaders;
  }
  public String getKernelType()
    throws AgentSnmpException {
    if(kernelType.length()>64)
    kernelType = kernelType.substring(0, 64);
    return kernelType;
  }
    public void setAgentRef(BEA_WEBLOGIC_MIB agentName) {
    this.agentName = agentName;
  }
  public void setKernelIndex(SnmpVar val)
    throws AgentSnmpException {
        // A null argument also fails this instanceof test, so it is rejected here before val is
        // dereferenced.
        if(!(val instanceof SnmpString))
            AgentUtil.throwGenErr();
        // The payload of an SnmpString is read as a String; null is rejected just below.
        String newVal = (String)val.getVarObject();
        if(newVal==null)
            AgentUtil.throwBadValue();
        int len = newVal.length();
        // For example, "" (length 0) and a 17-character string are both rejected, while a
        // 16-character string passes and is stored unchanged.
        if(len<1 || len>16)
            AgentUtil.throwBadValue();
        // The field is assigned only after the type, null and length checks, so a rejected value
        // leaves the previous index in place.
        this.kernelIndex=newVal;
  }
}
