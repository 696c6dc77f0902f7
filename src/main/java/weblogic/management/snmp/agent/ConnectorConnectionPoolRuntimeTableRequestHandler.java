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
import java.util.Vector;

/**
 * Serves the SNMP table rooted at connectorConnectionPoolRuntimeTableOidRep. Its rows are the ConnectorConnectionPoolRuntime MBeans of the server that the request community names (see setTableVectorForServer); a row is
 * keyed by the MD5 index ServerInfo gives it. Every column is read-only; a SET of integer -1 is refused like any other.
 */
public final class ConnectorConnectionPoolRuntimeTableRequestHandler extends BaseTableRequestHandler
{
  static final int CONNECTORCONNECTIONPOOLRUNTIMEINDEX = 1;
  static final int CONNECTORCONNECTIONPOOLRUNTIMEOBJECTNAME = 5;
  static final int CONNECTORCONNECTIONPOOLRUNTIMETYPE = 10;
  static final int CONNECTORCONNECTIONPOOLRUNTIMENAME = 15;
  static final int CONNECTORCONNECTIONPOOLRUNTIMEPARENT = 20;
  static final int CONNECTORCONNECTIONPOOLRUNTIMEPOOLNAME = 25;
  static final int CONNECTORCONNECTIONPOOLRUNTIMEJNDINAME = 30;
  static final int CONNECTORCONNECTIONPOOLRUNTIMECONNECTIONFACTORYNAME = 35;
  static final int CONNECTORCONNECTIONPOOLRUNTIMERESOURCEADAPTERLINKREFNAME = 40;
  static final int CONNECTORCONNECTIONPOOLRUNTIMELOGFILENAME = 45;
  static final int CONNECTORCONNECTIONPOOLRUNTIMETRANSACTIONSUPPORT = 50;
  static final int CONNECTORCONNECTIONPOOLRUNTIMECONNECTIONS = 55;
  static final int CONNECTORCONNECTIONPOOLRUNTIMELOGGINGENABLED = 60;
  static final int CONNECTORCONNECTIONPOOLRUNTIMEMAXCAPACITY = 65;
  static final int CONNECTORCONNECTIONPOOLRUNTIMEINITIALCAPACITY = 70;
  static final int CONNECTORCONNECTIONPOOLRUNTIMECAPACITYINCREMENT = 75;
  static final int CONNECTORCONNECTIONPOOLRUNTIMESHRINKINGENABLED = 80;
  static final int CONNECTORCONNECTIONPOOLRUNTIMESHRINKPERIODMINUTES = 85;
  static final int CONNECTORCONNECTIONPOOLRUNTIMEACTIVECONNECTIONSCURRENTCOUNT = 90;
  static final int CONNECTORCONNECTIONPOOLRUNTIMEACTIVECONNECTIONSHIGHCOUNT = 95;
  static final int CONNECTORCONNECTIONPOOLRUNTIMEFREECONNECTIONSCURRENTCOUNT = 100;
  static final int CONNECTORCONNECTIONPOOLRUNTIMEFREECONNECTIONSHIGHCOUNT = 105;
  static final int CONNECTORCONNECTIONPOOLRUNTIMEAVERAGEACTIVEUSAGE = 110;
  static final int CONNECTORCONNECTIONPOOLRUNTIMESHRINKCOUNTDOWNTIME = 115;
  static final int CONNECTORCONNECTIONPOOLRUNTIMERECYCLEDTOTAL = 120;
  static final int CONNECTORCONNECTIONPOOLRUNTIMECONNECTIONSCREATEDTOTALCOUNT = 125;
  static final int CONNECTORCONNECTIONPOOLRUNTIMECONNECTIONSMATCHEDTOTALCOUNT = 130;
  static final int CONNECTORCONNECTIONPOOLRUNTIMECONNECTIONSDESTROYEDTOTALCOUNT = 135;
  static final int CONNECTORCONNECTIONPOOLRUNTIMECONNECTIONSREJECTEDTOTALCOUNT = 140;

  private static final int[] connectorConnectionPoolRuntimeTableOidRep = { 1, 3, 6, 1, 4, 1, 140, 625, 455, 1 };

  /** The server vector last copied into the table model. */
  private Vector preVector = null;

  public ConnectorConnectionPoolRuntimeTableRequestHandler(BEA_WEBLOGIC_MIB agentName)
  {
    this.tModelComplete = new AgentTableModel();
    this.agentName = agentName;
  }

  public static int[] getConnectorConnectionPoolRuntimeTableOidRep()
  {
    return connectorConnectionPoolRuntimeTableOidRep;
  }

  public int[] getOidRep()
  {
    return connectorConnectionPoolRuntimeTableOidRep;
  }

  protected int[] getSubidList()
  {
    return new int[] { 1, 5, 10, 15, 20, 25, 30, 35, 40, 45, 50, 55, 60, 65, 70, 75, 80, 85, 90, 95, 100, 105, 110, 115, 120, 125, 130, 135, 140 };
  }

  /**
   * Brings the table model up to date with the MBeans before a request is answered.
   */
  private void refresh(VarBindRequestEvent event) throws AgentSnmpException
  {
    ServerInfo serverInfo = setTableVectorForServer(event);
    if (serverInfo == null)
      AgentUtil.throwNoSuchInstance(event.getVersion());
    serverInfo.connectorConnectionPoolRuntimeVector = serverInfo.getRuntimeMBeansVector(serverInfo.connectorConnectionPoolRuntimeVector, ServerInfo.connectorConnectionPoolRuntime, "ConnectorConnectionPoolRuntime", "weblogic.management.snmp.agent.ConnectorConnectionPoolRuntimeEntry", "connectorConnectionPoolRuntime");
    if (this.preVector != serverInfo.connectorConnectionPoolRuntimeVector) {
      setTableVector(serverInfo.connectorConnectionPoolRuntimeVector);
      this.preVector = serverInfo.connectorConnectionPoolRuntimeVector;
    }
    if (!serverInfo.isServerUp())
      AgentUtil.throwNoSuchInstance(event.getVersion());
  }

  protected void processGetNextRequest(SnmpVarBind bind, AgentNode node, VarBindRequestEvent event)
    throws AgentSnmpException
  {
    utils_2.debugPrintLow("ConnectorConnectionPoolRuntimeTableRequestHandler : processGetNextRequest ");
    this.agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
    int[] oid = bind.getObjectID().toValue();
    fireChangeEvent(createChangeEvent((byte)-95, node.getSubId(), bind, oid));
    synchronized (this) {
      refresh(event);
      ConnectorConnectionPoolRuntimeEntry entry = null;
      // A GET-NEXT with no instance part starts from the first row.
      if (oid.length < connectorConnectionPoolRuntimeTableOidRep.length + 2)
        entry = (ConnectorConnectionPoolRuntimeEntry)this.tModelComplete.getFirstEntry();
      else
        entry = (ConnectorConnectionPoolRuntimeEntry)this.tModelComplete.getNext(AgentUtil.getInstance(oid, connectorConnectionPoolRuntimeTableOidRep.length + 1));
      // Rows whose column has no value are skipped.
      for (; entry != null; entry = (ConnectorConnectionPoolRuntimeEntry)this.tModelComplete.getNextEntry(entry)) {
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
  protected void processGetRequest(SnmpVarBind bind, int column, VarBindRequestEvent event, ConnectorConnectionPoolRuntimeEntry entry)
    throws AgentSnmpException
  {
    Object value = null;
    SnmpVar var = null;
    switch (column)
    {
    case CONNECTORCONNECTIONPOOLRUNTIMEINDEX:
      value = entry.getConnectorConnectionPoolRuntimeIndex();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case CONNECTORCONNECTIONPOOLRUNTIMEOBJECTNAME:
      value = entry.getConnectorConnectionPoolRuntimeObjectName();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case CONNECTORCONNECTIONPOOLRUNTIMETYPE:
      value = entry.getConnectorConnectionPoolRuntimeType();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case CONNECTORCONNECTIONPOOLRUNTIMENAME:
      value = entry.getConnectorConnectionPoolRuntimeName();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case CONNECTORCONNECTIONPOOLRUNTIMEPARENT:
      value = entry.getConnectorConnectionPoolRuntimeParent();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case CONNECTORCONNECTIONPOOLRUNTIMEPOOLNAME:
      value = entry.getConnectorConnectionPoolRuntimePoolName();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case CONNECTORCONNECTIONPOOLRUNTIMEJNDINAME:
      value = entry.getConnectorConnectionPoolRuntimeJNDIName();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case CONNECTORCONNECTIONPOOLRUNTIMECONNECTIONFACTORYNAME:
      value = entry.getConnectorConnectionPoolRuntimeConnectionFactoryName();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case CONNECTORCONNECTIONPOOLRUNTIMERESOURCEADAPTERLINKREFNAME:
      value = entry.getConnectorConnectionPoolRuntimeResourceAdapterLinkRefName();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case CONNECTORCONNECTIONPOOLRUNTIMELOGFILENAME:
      value = entry.getConnectorConnectionPoolRuntimeLogFileName();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case CONNECTORCONNECTIONPOOLRUNTIMETRANSACTIONSUPPORT:
      value = entry.getConnectorConnectionPoolRuntimeTransactionSupport();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case CONNECTORCONNECTIONPOOLRUNTIMECONNECTIONS:
      value = entry.getConnectorConnectionPoolRuntimeConnections();
      if (value != null)
        var = new SnmpString((String)value);
      break;
    case CONNECTORCONNECTIONPOOLRUNTIMELOGGINGENABLED:
      value = entry.getConnectorConnectionPoolRuntimeLoggingEnabled();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case CONNECTORCONNECTIONPOOLRUNTIMEMAXCAPACITY:
      value = entry.getConnectorConnectionPoolRuntimeMaxCapacity();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case CONNECTORCONNECTIONPOOLRUNTIMEINITIALCAPACITY:
      value = entry.getConnectorConnectionPoolRuntimeInitialCapacity();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case CONNECTORCONNECTIONPOOLRUNTIMECAPACITYINCREMENT:
      value = entry.getConnectorConnectionPoolRuntimeCapacityIncrement();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case CONNECTORCONNECTIONPOOLRUNTIMESHRINKINGENABLED:
      value = entry.getConnectorConnectionPoolRuntimeShrinkingEnabled();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case CONNECTORCONNECTIONPOOLRUNTIMESHRINKPERIODMINUTES:
      value = entry.getConnectorConnectionPoolRuntimeShrinkPeriodMinutes();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case CONNECTORCONNECTIONPOOLRUNTIMEACTIVECONNECTIONSCURRENTCOUNT:
      value = entry.getConnectorConnectionPoolRuntimeActiveConnectionsCurrentCount();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case CONNECTORCONNECTIONPOOLRUNTIMEACTIVECONNECTIONSHIGHCOUNT:
      value = entry.getConnectorConnectionPoolRuntimeActiveConnectionsHighCount();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case CONNECTORCONNECTIONPOOLRUNTIMEFREECONNECTIONSCURRENTCOUNT:
      value = entry.getConnectorConnectionPoolRuntimeFreeConnectionsCurrentCount();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case CONNECTORCONNECTIONPOOLRUNTIMEFREECONNECTIONSHIGHCOUNT:
      value = entry.getConnectorConnectionPoolRuntimeFreeConnectionsHighCount();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case CONNECTORCONNECTIONPOOLRUNTIMEAVERAGEACTIVEUSAGE:
      value = entry.getConnectorConnectionPoolRuntimeAverageActiveUsage();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case CONNECTORCONNECTIONPOOLRUNTIMESHRINKCOUNTDOWNTIME:
      value = entry.getConnectorConnectionPoolRuntimeShrinkCountDownTime();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case CONNECTORCONNECTIONPOOLRUNTIMERECYCLEDTOTAL:
      value = entry.getConnectorConnectionPoolRuntimeRecycledTotal();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case CONNECTORCONNECTIONPOOLRUNTIMECONNECTIONSCREATEDTOTALCOUNT:
      value = entry.getConnectorConnectionPoolRuntimeConnectionsCreatedTotalCount();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case CONNECTORCONNECTIONPOOLRUNTIMECONNECTIONSMATCHEDTOTALCOUNT:
      value = entry.getConnectorConnectionPoolRuntimeConnectionsMatchedTotalCount();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case CONNECTORCONNECTIONPOOLRUNTIMECONNECTIONSDESTROYEDTOTALCOUNT:
      value = entry.getConnectorConnectionPoolRuntimeConnectionsDestroyedTotalCount();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    case CONNECTORCONNECTIONPOOLRUNTIMECONNECTIONSREJECTEDTOTALCOUNT:
      value = entry.getConnectorConnectionPoolRuntimeConnectionsRejectedTotalCount();
      if (value != null)
        var = new SnmpInt((Integer)value);
      break;
    default:
      break;
    }
    if (var == null)
      AgentUtil.throwNoSuchInstance(event.getVersion());
    bind.setVariable(var);
    bind.setObjectID(AgentUtil.getColumnarOid(connectorConnectionPoolRuntimeTableOidRep, column, entry.getInstanceOID()));
  }

  protected void processGetRequest(SnmpVarBind bind, AgentNode node, VarBindRequestEvent event)
    throws AgentSnmpException
  {
    utils_2.debugPrintLow("ConnectorConnectionPoolRuntimeTableRequestHandler : processGetRequest ");
    this.agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
    int[] oid = bind.getObjectID().toValue();
    fireChangeEvent(createChangeEvent((byte)-96, node.getSubId(), bind, oid));
    synchronized (this) {
      refresh(event);
      if (oid.length < connectorConnectionPoolRuntimeTableOidRep.length + 2)
        AgentUtil.throwNoSuchInstance(event.getVersion());
      ConnectorConnectionPoolRuntimeEntry entry = (ConnectorConnectionPoolRuntimeEntry)this.tModelComplete.get(AgentUtil.getInstance(oid, connectorConnectionPoolRuntimeTableOidRep.length + 1));
      if (entry == null)
        AgentUtil.throwNoSuchInstance(event.getVersion());
      processGetRequest(bind, oid[connectorConnectionPoolRuntimeTableOidRep.length], event, entry);
    }
  }

  protected void processSetRequest(SnmpVarBind bind, AgentNode node, VarBindRequestEvent event)
    throws AgentSnmpException
  {
    utils_2.debugPrintLow("ConnectorConnectionPoolRuntimeTableRequestHandler : processSetRequest ");
    this.agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
    int[] oid = bind.getObjectID().toValue();
    fireChangeEvent(createChangeEvent((byte)-93, node.getSubId(), bind, oid));
    if (oid.length < connectorConnectionPoolRuntimeTableOidRep.length + 2)
      AgentUtil.throwNoSuchInstance(event.getVersion());
    ConnectorConnectionPoolRuntimeEntry entry = (ConnectorConnectionPoolRuntimeEntry)this.tModelComplete.get(AgentUtil.getInstance(oid, connectorConnectionPoolRuntimeTableOidRep.length + 1));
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
    case CONNECTORCONNECTIONPOOLRUNTIMEINDEX:
    case CONNECTORCONNECTIONPOOLRUNTIMEOBJECTNAME:
    case CONNECTORCONNECTIONPOOLRUNTIMETYPE:
    case CONNECTORCONNECTIONPOOLRUNTIMENAME:
    case CONNECTORCONNECTIONPOOLRUNTIMEPARENT:
    case CONNECTORCONNECTIONPOOLRUNTIMEPOOLNAME:
    case CONNECTORCONNECTIONPOOLRUNTIMEJNDINAME:
    case CONNECTORCONNECTIONPOOLRUNTIMECONNECTIONFACTORYNAME:
    case CONNECTORCONNECTIONPOOLRUNTIMERESOURCEADAPTERLINKREFNAME:
    case CONNECTORCONNECTIONPOOLRUNTIMELOGFILENAME:
    case CONNECTORCONNECTIONPOOLRUNTIMETRANSACTIONSUPPORT:
    case CONNECTORCONNECTIONPOOLRUNTIMECONNECTIONS:
    case CONNECTORCONNECTIONPOOLRUNTIMELOGGINGENABLED:
    case CONNECTORCONNECTIONPOOLRUNTIMEMAXCAPACITY:
    case CONNECTORCONNECTIONPOOLRUNTIMEINITIALCAPACITY:
    case CONNECTORCONNECTIONPOOLRUNTIMECAPACITYINCREMENT:
    case CONNECTORCONNECTIONPOOLRUNTIMESHRINKINGENABLED:
    case CONNECTORCONNECTIONPOOLRUNTIMESHRINKPERIODMINUTES:
    case CONNECTORCONNECTIONPOOLRUNTIMEACTIVECONNECTIONSCURRENTCOUNT:
    case CONNECTORCONNECTIONPOOLRUNTIMEACTIVECONNECTIONSHIGHCOUNT:
    case CONNECTORCONNECTIONPOOLRUNTIMEFREECONNECTIONSCURRENTCOUNT:
    case CONNECTORCONNECTIONPOOLRUNTIMEFREECONNECTIONSHIGHCOUNT:
    case CONNECTORCONNECTIONPOOLRUNTIMEAVERAGEACTIVEUSAGE:
    case CONNECTORCONNECTIONPOOLRUNTIMESHRINKCOUNTDOWNTIME:
    case CONNECTORCONNECTIONPOOLRUNTIMERECYCLEDTOTAL:
    case CONNECTORCONNECTIONPOOLRUNTIMECONNECTIONSCREATEDTOTALCOUNT:
    case CONNECTORCONNECTIONPOOLRUNTIMECONNECTIONSMATCHEDTOTALCOUNT:
    case CONNECTORCONNECTIONPOOLRUNTIMECONNECTIONSDESTROYEDTOTALCOUNT:
    case CONNECTORCONNECTIONPOOLRUNTIMECONNECTIONSREJECTEDTOTALCOUNT:
      AgentUtil.throwNoAccess(event.getVersion());
      break;
    default:
      AgentUtil.throwNoSuchInstance(event.getVersion());
    }
  }
}
