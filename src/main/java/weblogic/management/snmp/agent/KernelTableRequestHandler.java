package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.snmp.snmp2.agent.AgentNode;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;
import com.adventnet.snmp.snmp2.agent.VarBindRequestEvent;
import com.adventnet.utils.agent.AgentTableModel;
import com.adventnet.utils.agent.utils_2;

/**
 * Serves the SNMP table rooted at kernelTableOidRep. Its rows are the Kernel configuration MBeans of the domain; a row is
 * keyed by the MD5 index ServerInfo gives it. Every column is read-only; a SET of integer -1 is refused like any other.
 */
public final class KernelTableRequestHandler extends BaseTableRequestHandler
{
  static final int KERNELINDEX = 1;
  static final int KERNELOBJECTNAME = 5;
  static final int KERNELTYPE = 10;
  static final int KERNELNAME = 15;
  static final int KERNELPARENT = 20;
  static final int KERNELCOMPLETECOMMESSAGETIMEOUT = 25;
  static final int KERNELCOMPLETEHTTPMESSAGETIMEOUT = 30;
  static final int KERNELCOMPLETEIIOPMESSAGETIMEOUT = 35;
  static final int KERNELCOMPLETET3MESSAGETIMEOUT = 40;
  static final int KERNELDEFAULTGIOPMINORVERSION = 45;
  static final int KERNELDEFAULTPROTOCOL = 50;
  static final int KERNELDEFAULTSECUREPROTOCOL = 55;
  static final int KERNELDGCIDLEPERIODSUNTILTIMEOUT = 60;
  static final int KERNELIDLEIIOPCONNECTIONTIMEOUT = 65;
  static final int KERNELMAXCOMMESSAGESIZE = 70;
  static final int KERNELMAXHTTPMESSAGESIZE = 75;
  static final int KERNELMAXIIOPMESSAGESIZE = 80;
  static final int KERNELMAXOPENSOCKCOUNT = 85;
  static final int KERNELMAXT3MESSAGESIZE = 90;
  static final int KERNELSTDOUTFORMAT = 95;
  static final int KERNELSTDOUTSEVERITYLEVEL = 100;
  static final int KERNELSTUCKTHREADMAXTIME = 105;
  static final int KERNELSTUCKTHREADTIMERINTERVAL = 110;
  static final int KERNELTHREADPOOLPERCENTSOCKETREADERS = 115;
  static final int KERNELINSTRUMENTSTACKTRACEENABLED = 120;
  static final int KERNELLOGREMOTEEXCEPTIONSENABLED = 125;
  static final int KERNELNATIVEIOENABLED = 130;
  static final int KERNELREVERSEDNSALLOWED = 135;
  static final int KERNELSTDOUTDEBUGENABLED = 140;
  static final int KERNELSTDOUTENABLED = 145;
  static final int KERNELSTDOUTLOGSTACK = 150;

  private static final int[] kernelTableOidRep = { 1, 3, 6, 1, 4, 1, 140, 625, 695, 1 };

  public KernelTableRequestHandler(BEA_WEBLOGIC_MIB agentName)
  {
    this.tModelComplete = new AgentTableModel();
    this.agentName = agentName;
  }

  public static int[] getKernelTableOidRep()
  {
    return kernelTableOidRep;
  }

  public int[] getOidRep()
  {
    return kernelTableOidRep;
  }

  protected int[] getSubidList()
  {
    return new int[] { 1, 5, 10, 15, 20, 25, 30, 35, 40, 45, 50, 55, 60, 65, 70, 75, 80, 85, 90, 95, 100, 105, 110, 115, 120, 125, 130, 135, 140, 145, 150 };
  }

  /**
   * Brings the table model up to date with the MBeans before a request is answered.
   */
  private void refresh(VarBindRequestEvent event) throws AgentSnmpException
  {
    ServerInfo.setConfigMBeansVector(this, ServerInfo.kernel, "Kernel", "weblogic.management.snmp.agent.KernelEntry", "kernel");
  }

  protected void processGetNextRequest(SnmpVarBind bind, AgentNode node, VarBindRequestEvent event)
    throws AgentSnmpException
  {
    utils_2.debugPrintLow("KernelTableRequestHandler : processGetNextRequest ");
    this.agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
    int[] oid = bind.getObjectID().toValue();
    fireChangeEvent(createChangeEvent((byte)-95, node.getSubId(), bind, oid));
    synchronized (this) {
      refresh(event);
      KernelEntry entry = null;
      // A GET-NEXT with no instance part starts from the first row.
      if (oid.length < kernelTableOidRep.length + 2)
        entry = (KernelEntry)this.tModelComplete.getFirstEntry();
      else
        entry = (KernelEntry)this.tModelComplete.getNext(AgentUtil.getInstance(oid, kernelTableOidRep.length + 1));
      // Rows whose column has no value are skipped.
      for (; entry != null; entry = (KernelEntry)this.tModelComplete.getNextEntry(entry)) {
        try {
          processGetRequest(bind, node.getSubId(), event, entry);
          return;
        } catch (AgentSnmpException e) {
        }
      }
      AgentUtil.throwNoNextObject();
    }
  }

  /**
   * Fills bind with one column of entry and names that row and column in its OID.
   */
  protected void processGetRequest(SnmpVarBind bind, int column, VarBindRequestEvent event, KernelEntry entry)
    throws AgentSnmpException
  {
    Object value = null;
    SnmpVar var = null;
    switch (column)
    {
    case KERNELINDEX:
      value = entry.getKernelIndex();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case KERNELOBJECTNAME:
      value = entry.getKernelObjectName();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case KERNELTYPE:
      value = entry.getKernelType();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case KERNELNAME:
      value = entry.getKernelName();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case KERNELPARENT:
      value = entry.getKernelParent();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case KERNELCOMPLETECOMMESSAGETIMEOUT:
      value = entry.getKernelCompleteCOMMessageTimeout();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case KERNELCOMPLETEHTTPMESSAGETIMEOUT:
      value = entry.getKernelCompleteHTTPMessageTimeout();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case KERNELCOMPLETEIIOPMESSAGETIMEOUT:
      value = entry.getKernelCompleteIIOPMessageTimeout();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case KERNELCOMPLETET3MESSAGETIMEOUT:
      value = entry.getKernelCompleteT3MessageTimeout();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case KERNELDEFAULTGIOPMINORVERSION:
      value = entry.getKernelDefaultGIOPMinorVersion();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case KERNELDEFAULTPROTOCOL:
      value = entry.getKernelDefaultProtocol();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case KERNELDEFAULTSECUREPROTOCOL:
      value = entry.getKernelDefaultSecureProtocol();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case KERNELDGCIDLEPERIODSUNTILTIMEOUT:
      value = entry.getKernelDGCIdlePeriodsUntilTimeout();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case KERNELIDLEIIOPCONNECTIONTIMEOUT:
      value = entry.getKernelIdleIIOPConnectionTimeout();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case KERNELMAXCOMMESSAGESIZE:
      value = entry.getKernelMaxCOMMessageSize();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case KERNELMAXHTTPMESSAGESIZE:
      value = entry.getKernelMaxHTTPMessageSize();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case KERNELMAXIIOPMESSAGESIZE:
      value = entry.getKernelMaxIIOPMessageSize();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case KERNELMAXOPENSOCKCOUNT:
      value = entry.getKernelMaxOpenSockCount();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case KERNELMAXT3MESSAGESIZE:
      value = entry.getKernelMaxT3MessageSize();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case KERNELSTDOUTFORMAT:
      value = entry.getKernelStdoutFormat();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case KERNELSTDOUTSEVERITYLEVEL:
      value = entry.getKernelStdoutSeverityLevel();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case KERNELSTUCKTHREADMAXTIME:
      value = entry.getKernelStuckThreadMaxTime();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case KERNELSTUCKTHREADTIMERINTERVAL:
      value = entry.getKernelStuckThreadTimerInterval();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case KERNELTHREADPOOLPERCENTSOCKETREADERS:
      value = entry.getKernelThreadPoolPercentSocketReaders();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case KERNELINSTRUMENTSTACKTRACEENABLED:
      value = entry.getKernelInstrumentStackTraceEnabled();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case KERNELLOGREMOTEEXCEPTIONSENABLED:
      value = entry.getKernelLogRemoteExceptionsEnabled();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case KERNELNATIVEIOENABLED:
      value = entry.getKernelNativeIOEnabled();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case KERNELREVERSEDNSALLOWED:
      value = entry.getKernelReverseDNSAllowed();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case KERNELSTDOUTDEBUGENABLED:
      value = entry.getKernelStdoutDebugEnabled();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case KERNELSTDOUTENABLED:
      value = entry.getKernelStdoutEnabled();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case KERNELSTDOUTLOGSTACK:
      value = entry.getKernelStdoutLogStack();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    default:
      break;
    }
    if (var == null)
      AgentUtil.throwNoSuchInstance(event.getVersion());
    bind.setVariable(var);
    bind.setObjectID(AgentUtil.getColumnarOid(kernelTableOidRep, column, entry.getInstanceOID()));
  }

  protected void processGetRequest(SnmpVarBind bind, AgentNode node, VarBindRequestEvent event)
    throws AgentSnmpException
  {
    utils_2.debugPrintLow("KernelTableRequestHandler : processGetRequest ");
    this.agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
    int[] oid = bind.getObjectID().toValue();
    fireChangeEvent(createChangeEvent((byte)-96, node.getSubId(), bind, oid));
    synchronized (this) {
      refresh(event);
      if (oid.length < kernelTableOidRep.length + 2)
        AgentUtil.throwNoSuchInstance(event.getVersion());
      KernelEntry entry = (KernelEntry)this.tModelComplete.get(AgentUtil.getInstance(oid, kernelTableOidRep.length + 1));
      if (entry == null)
        AgentUtil.throwNoSuchInstance(event.getVersion());
      processGetRequest(bind, oid[kernelTableOidRep.length], event, entry);
    }
  }

  protected void processSetRequest(SnmpVarBind bind, AgentNode node, VarBindRequestEvent event)
    throws AgentSnmpException
  {
    utils_2.debugPrintLow("KernelTableRequestHandler : processSetRequest ");
    this.agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
    int[] oid = bind.getObjectID().toValue();
    fireChangeEvent(createChangeEvent((byte)-93, node.getSubId(), bind, oid));
    if (oid.length < kernelTableOidRep.length + 2)
      AgentUtil.throwNoSuchInstance(event.getVersion());
    KernelEntry entry = (KernelEntry)this.tModelComplete.get(AgentUtil.getInstance(oid, kernelTableOidRep.length + 1));
    SnmpVar variable = bind.getVariable();
    // Every column is read-only, so an integer value of -1 is refused like any other set
    if ((variable instanceof SnmpInt) && ((Integer)variable.getVarObject()).intValue() == -1) {
      AgentUtil.throwNoAccess(event.getVersion());
      if (entry != null) {
        try {
          this.tModelComplete.deleteRow(entry);
        } catch (Exception e) {
        }
      }
      return;
    }
    switch (node.getSubId())
    {
    case KERNELINDEX:
    case KERNELOBJECTNAME:
    case KERNELTYPE:
    case KERNELNAME:
    case KERNELPARENT:
    case KERNELCOMPLETECOMMESSAGETIMEOUT:
    case KERNELCOMPLETEHTTPMESSAGETIMEOUT:
    case KERNELCOMPLETEIIOPMESSAGETIMEOUT:
    case KERNELCOMPLETET3MESSAGETIMEOUT:
    case KERNELDEFAULTGIOPMINORVERSION:
    case KERNELDEFAULTPROTOCOL:
    case KERNELDEFAULTSECUREPROTOCOL:
    case KERNELDGCIDLEPERIODSUNTILTIMEOUT:
    case KERNELIDLEIIOPCONNECTIONTIMEOUT:
    case KERNELMAXCOMMESSAGESIZE:
    case KERNELMAXHTTPMESSAGESIZE:
    case KERNELMAXIIOPMESSAGESIZE:
    case KERNELMAXOPENSOCKCOUNT:
    case KERNELMAXT3MESSAGESIZE:
    case KERNELSTDOUTFORMAT:
    case KERNELSTDOUTSEVERITYLEVEL:
    case KERNELSTUCKTHREADMAXTIME:
    case KERNELSTUCKTHREADTIMERINTERVAL:
    case KERNELTHREADPOOLPERCENTSOCKETREADERS:
    case KERNELINSTRUMENTSTACKTRACEENABLED:
    case KERNELLOGREMOTEEXCEPTIONSENABLED:
    case KERNELNATIVEIOENABLED:
    case KERNELREVERSEDNSALLOWED:
    case KERNELSTDOUTDEBUGENABLED:
    case KERNELSTDOUTENABLED:
    case KERNELSTDOUTLOGSTACK:
      AgentUtil.throwNoAccess(event.getVersion());
      break;
    default:
      AgentUtil.throwNoSuchInstance(event.getVersion());
    }
  }
}
