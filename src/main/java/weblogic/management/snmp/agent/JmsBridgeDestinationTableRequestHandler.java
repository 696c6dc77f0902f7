/*
 * Answers SNMP get, get-next and set requests for the JMS bridge destination table, whose rows are
 * JmsBridgeDestinationEntry objects kept in the inherited table model. Each get and get-next first
 * notifies change listeners, then refreshes the rows through ServerInfo, then splits the request
 * OID into a column number and an instance suffix. The lookup is done with that instance suffix.
 * The column-specific processGetRequest fills the varbind with the row's string value and rewrites
 * its OID. Get-next reuses that method and walks forward past rows that fail. Set requests end in
 * a NoAccess or NoSuchInstance error for every column, because none of the columns can be written.
 */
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

public final class JmsBridgeDestinationTableRequestHandler extends BaseTableRequestHandler
{

    /**
     * Column sub-identifiers; they match the list in getSubidList and the cases in both switch
     * statements, so a new column must be added in all three places.
     */
    static final int JMSBRIDGEDESTINATIONINDEX = 1;
    static final int JMSBRIDGEDESTINATIONOBJECTNAME = 5;
    static final int JMSBRIDGEDESTINATIONTYPE = 10;
    static final int JMSBRIDGEDESTINATIONNAME = 15;
    static final int JMSBRIDGEDESTINATIONPARENT = 20;
    static final int JMSBRIDGEDESTINATIONCONNECTIONFACTORYJNDINAME = 25;
    static final int JMSBRIDGEDESTINATIONCONNECTIONURL = 30;
    static final int JMSBRIDGEDESTINATIONDESTINATIONJNDINAME = 35;
    static final int JMSBRIDGEDESTINATIONDESTINATIONTYPE = 40;
    static final int JMSBRIDGEDESTINATIONINITIALCONTEXTFACTORY = 45;
    /**
     * An integer value of -1 in a set request is treated as a request to remove the row.
     */
    private static final int REMOVE_ENTRY = -1;
    /**
     * Table prefix: its length of 10 is the position of the column number in a full OID, and the
     * instance starts one position after that.
     */
    private static final int jmsBridgeDestinationTableOidRep[] = {
        1, 3, 6, 1, 4, 1, 140, 625, 595, 1 
    };

    public JmsBridgeDestinationTableRequestHandler(BEA_WEBLOGIC_MIB agentName)
    {
        // The model starts empty. The requests fill it through the ServerInfo refresh, and remove
        // takes rows out of it.
        tModelComplete = new AgentTableModel();
        this.agentName = agentName;
    }

    public static int[] getJmsBridgeDestinationTableOidRep()
    {
        return jmsBridgeDestinationTableOidRep;
    }

    public int[] getOidRep()
    {
        return jmsBridgeDestinationTableOidRep;
    }

    /**
     * Returns a new array on each call, so callers can change it without affecting the table.
     */
    protected int[] getSubidList()
    {
        return (new int[] {
            1, 5, 10, 15, 20, 25, 30, 35, 40, 45 
        });
    }

    protected void processGetNextRequest(SnmpVarBind snmpvarbind, AgentNode agentnode, VarBindRequestEvent varbindrequestevent)
        throws AgentSnmpException
    {
        utils_2.debugPrintLow("JmsBridgeDestinationTableRequestHandler : processGetNextRequest ");
        // The listener comes from the current request, so it must be set on the agent before any
        // row is read.
        agentName.setPropertyRegistrationListener(varbindrequestevent.getPropertyRegistrationListener());
        JmsBridgeDestinationEntry jmsbridgedestinationentry = null;
        int oid[] = snmpvarbind.getObjectID().toValue();
        // The byte argument marks which kind of request this change event reports; the get and set
        // handlers pass their own codes.
        fireChangeEvent(createChangeEvent((byte)-95, agentnode.getSubId(), snmpvarbind, oid));
        utils_2.debugPrintLow((new StringBuffer()).append("JmsBridgeDestinationTableRequestHandler : processGetNextRequest : oid = ").append(utils_2.intArrayToString(oid)).toString());
        // The row set is refreshed on every request, before the lookup, so an OID resolves against
        // the current entries and not against those from an earlier call.
        ServerInfo.setConfigMBeansVector(this, ServerInfo.jmsBridgeDestination, "JMSBridgeDestination", "weblogic.management.snmp.agent.JmsBridgeDestinationEntry", "jmsBridgeDestination");
        // An OID with no instance part (shorter than 12 elements, for example the prefix plus only
        // the column number) starts the walk at the first row.
        if(oid.length < jmsBridgeDestinationTableOidRep.length + 2)
        {
            jmsbridgedestinationentry = (JmsBridgeDestinationEntry)tModelComplete.getFirstEntry();
        } else
        {
            // The instance is taken from position 11 onward, after the prefix and the column
            // number. getNext then returns the first row that follows it.
            int instance[] = AgentUtil.getInstance(oid, jmsBridgeDestinationTableOidRep.length + 1);
            jmsbridgedestinationentry = (JmsBridgeDestinationEntry)tModelComplete.getNext(instance);
        }
        // Skip entries whose column cannot be read until one answers
        do
        {
            if(jmsbridgedestinationentry == null)
                break;
            utils_2.debugPrintLow("JmsBridgeDestinationTableRequestHandler : processGetNextRequest : entry is not null");
            try
            {
                // The column comes from the agent node, not from the OID, so a request whose
                // instance runs past the last row still reaches the right switch case.
                int column = agentnode.getSubId();
                processGetRequest(snmpvarbind, column, varbindrequestevent, jmsbridgedestinationentry);
                return;
            }
            catch(AgentSnmpException agentsnmpexception)
            {
                // A row that cannot supply this column, for example one whose getter returns null,
                // is skipped, and the next row is tried.
                jmsbridgedestinationentry = (JmsBridgeDestinationEntry)tModelComplete.getNextEntry(jmsbridgedestinationentry);
            }
        } while(true);
        // Reached only when the table is empty or every remaining row has failed, so the request
        // is answered with NoNextObject.
        if(jmsbridgedestinationentry == null)
        {
            utils_2.debugPrintLow("JmsBridgeDestinationTableRequestHandler : processGetNextRequest : Throwing NoNextObject -> Entry is null");
            AgentUtil.throwNoNextObject();
        }
    }

    protected void processGetRequest(SnmpVarBind snmpvarbind, int column, VarBindRequestEvent varbindrequestevent, JmsBridgeDestinationEntry jmsbridgedestinationentry)
        throws AgentSnmpException
    {
        Object value = null;
        utils_2.debugPrintLow((new StringBuffer()).append("JmsBridgeDestinationTableRequestHandler : processGetRequest : req = ").append(column).toString());
        // Every case follows the same steps: call the matching getter, raise NoSuchInstance if it
        // returns null, and otherwise wrap the string in an SnmpString. An unknown column goes to
        // the default case.
        switch(column)
        {
        case JMSBRIDGEDESTINATIONINDEX:
            value = jmsbridgedestinationentry.getJmsBridgeDestinationIndex();
            // The SNMP version is passed so that AgentUtil can choose the error form that matches
            // the protocol version of the request.
            if(value == null)
                AgentUtil.throwNoSuchInstance(varbindrequestevent.getVersion());
            snmpvarbind.setVariable(new SnmpString((String)value));
            break;

        case JMSBRIDGEDESTINATIONOBJECTNAME:
            value = jmsbridgedestinationentry.getJmsBridgeDestinationObjectName();
            if(value == null)
                AgentUtil.throwNoSuchInstance(varbindrequestevent.getVersion());
            snmpvarbind.setVariable(new SnmpString((String)value));
            break;

        case JMSBRIDGEDESTINATIONTYPE:
            value = jmsbridgedestinationentry.getJmsBridgeDestinationType();
            if(value == null)
                AgentUtil.throwNoSuchInstance(varbindrequestevent.getVersion());
            snmpvarbind.setVariable(new SnmpString((String)value));
            break;

        case JMSBRIDGEDESTINATIONNAME:
            value = jmsbridgedestinationentry.getJmsBridgeDestinationName();
            if(value == null)
                AgentUtil.throwNoSuchInstance(varbindrequestevent.getVersion());
            snmpvarbind.setVariable(new SnmpString((String)value));
            break;

        case JMSBRIDGEDESTINATIONPARENT:
            value = jmsbridgedestinationentry.getJmsBridgeDestinationParent();
            if(value == null)
                AgentUtil.throwNoSuchInstance(varbindrequestevent.getVersion());
            snmpvarbind.setVariable(new SnmpString((String)value));
            break;

        case JMSBRIDGEDESTINATIONCONNECTIONFACTORYJNDINAME:
            value = jmsbridgedestinationentry.getJmsBridgeDestinationConnectionFactoryJNDIName();
            if(value == null)
                AgentUtil.throwNoSuchInstance(varbindrequestevent.getVersion());
            snmpvarbind.setVariable(new SnmpString((String)value));
            break;

        case JMSBRIDGEDESTINATIONCONNECTIONURL:
            value = jmsbridgedestinationentry.getJmsBridgeDestinationConnectionURL();
            if(value == null)
                AgentUtil.throwNoSuchInstance(varbindrequestevent.getVersion());
            snmpvarbind.setVariable(new SnmpString((String)value));
            break;

        case JMSBRIDGEDESTINATIONDESTINATIONJNDINAME:
            value = jmsbridgedestinationentry.getJmsBridgeDestinationDestinationJNDIName();
            if(value == null)
                AgentUtil.throwNoSuchInstance(varbindrequestevent.getVersion());
            snmpvarbind.setVariable(new SnmpString((String)value));
            break;

        case JMSBRIDGEDESTINATIONDESTINATIONTYPE:
            value = jmsbridgedestinationentry.getJmsBridgeDestinationDestinationType();
            if(value == null)
                AgentUtil.throwNoSuchInstance(varbindrequestevent.getVersion());
            snmpvarbind.setVariable(new SnmpString((String)value));
            break;

        case JMSBRIDGEDESTINATIONINITIALCONTEXTFACTORY:
            value = jmsbridgedestinationentry.getJmsBridgeDestinationInitialContextFactory();
            if(value == null)
                AgentUtil.throwNoSuchInstance(varbindrequestevent.getVersion());
            snmpvarbind.setVariable(new SnmpString((String)value));
            break;

        default:
            utils_2.debugPrintLow("JmsBridgeDestinationTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> default ");
            AgentUtil.throwNoSuchInstance(varbindrequestevent.getVersion());
            break;
        }
        // The OID is rebuilt from the row's own instance, so a get-next answer names the row that
        // was actually found. For example, a request for the prefix plus column 15 with no
        // instance comes back as the prefix, then 15, then the first row's instance.
        int oid[] = jmsbridgedestinationentry.getInstanceOID();
        snmpvarbind.setObjectID(AgentUtil.getColumnarOid(jmsBridgeDestinationTableOidRep, column, oid));
    }

    /**
     * Handles a plain get. Unlike get-next, this method needs an exact row match and does not move
     * on to another row when the lookup fails.
     */
    protected void processGetRequest(SnmpVarBind snmpvarbind, AgentNode agentnode, VarBindRequestEvent varbindrequestevent)
        throws AgentSnmpException
    {
        agentName.setPropertyRegistrationListener(varbindrequestevent.getPropertyRegistrationListener());
        JmsBridgeDestinationEntry jmsbridgedestinationentry = null;
        int oid[] = snmpvarbind.getObjectID().toValue();
        utils_2.debugPrintLow("JmsBridgeDestinationTableRequestHandler : processGetRequest ");
        fireChangeEvent(createChangeEvent((byte)-96, agentnode.getSubId(), snmpvarbind, oid));
        utils_2.debugPrintLow((new StringBuffer()).append("JmsBridgeDestinationTableRequestHandler : processGetRequest : oid = ").append(utils_2.intArrayToString(oid)).toString());
        ServerInfo.setConfigMBeansVector(this, ServerInfo.jmsBridgeDestination, "JMSBridgeDestination", "weblogic.management.snmp.agent.JmsBridgeDestinationEntry", "jmsBridgeDestination");
        // A get must name an instance, so an OID without one is answered with NoSuchInstance and
        // not with the first row.
        if(oid.length < jmsBridgeDestinationTableOidRep.length + 2)
            AgentUtil.throwNoSuchInstance(varbindrequestevent.getVersion());
        int instance[] = AgentUtil.getInstance(oid, jmsBridgeDestinationTableOidRep.length + 1);
        jmsbridgedestinationentry = (JmsBridgeDestinationEntry)tModelComplete.get(instance);
        // For a get, the column is read from the OID itself, at position 10 right after the
        // prefix. For example, the prefix followed by 15 and then an instance selects the name
        // column.
        int column = oid[jmsBridgeDestinationTableOidRep.length];
        if(jmsbridgedestinationentry == null)
        {
            // The varbind is given an integer -1 before the error is raised, so it does not keep
            // the value it arrived with.
            snmpvarbind.setVariable(new SnmpInt(-1));
            utils_2.debugPrintLow("JmsBridgeDestinationTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> entry is null");
            AgentUtil.throwNoSuchInstance(varbindrequestevent.getVersion());
        }
        processGetRequest(snmpvarbind, column, varbindrequestevent, jmsbridgedestinationentry);
        // The OID is set again from the requested instance, after the column-specific method has
        // already set it from the row's instance OID.
        snmpvarbind.setObjectID(AgentUtil.getColumnarOid(jmsBridgeDestinationTableOidRep, column, instance));
    }

    protected void processSetRequest(SnmpVarBind snmpvarbind, AgentNode agentnode, VarBindRequestEvent varbindrequestevent)
        throws AgentSnmpException
    {
        agentName.setPropertyRegistrationListener(varbindrequestevent.getPropertyRegistrationListener());
        JmsBridgeDestinationEntry jmsbridgedestinationentry = null;
        int oid[] = snmpvarbind.getObjectID().toValue();
        utils_2.debugPrintLow("JmsBridgeDestinationTableRequestHandler : processSetRequest ");
        fireChangeEvent(createChangeEvent((byte)-93, agentnode.getSubId(), snmpvarbind, oid));
        utils_2.debugPrintLow((new StringBuffer()).append("JmsBridgeDestinationTableRequestHandler : processSetRequest : oid = ").append(utils_2.intArrayToString(oid)).toString());
        // As with get, a set must name an instance, and the row is looked up by the exact suffix
        // that follows the column number.
        if(oid.length < jmsBridgeDestinationTableOidRep.length + 2)
            AgentUtil.throwNoSuchInstance(varbindrequestevent.getVersion());
        int instance[] = AgentUtil.getInstance(oid, jmsBridgeDestinationTableOidRep.length + 1);
        jmsbridgedestinationentry = (JmsBridgeDestinationEntry)tModelComplete.get(instance);
        SnmpVar snmpvar = snmpvarbind.getVariable();
        // Every column is read-only, so setting an integer -1 is refused like any other set
        if(snmpvar instanceof SnmpInt && ((Integer) snmpvar.getVarObject()).intValue() == REMOVE_ENTRY)
        {
            AgentUtil.throwNoAccess(varbindrequestevent.getVersion());
            if(jmsbridgedestinationentry != null)
                remove(jmsbridgedestinationentry);
            return;
        }
        // The instance is resolved against a list with one index type. If resolution fails,
        // BadValue is raised before any row is created or changed.
        SnmpVar[] indexVar = AgentUtil.resolveIndex(instance, new byte[] {
            4
        });
        if(indexVar == null)
        {
            utils_2.debugPrintLow("JmsBridgeDestinationTableRequestHandler : processSetRequest : Throwing BadValue -> indexVar is null");
            AgentUtil.throwBadValue("Rowstatus");
        }
        // An instance with no matching row gets a new entry. The entry is given the agent
        // reference and the requested instance OID, so that the column switch has a row to work
        // with.
        if(jmsbridgedestinationentry == null)
        {
            JmsBridgeDestinationEntry newEntry = new JmsBridgeDestinationEntry();
            newEntry.setAgentRef(agentName);
            newEntry.setInstanceOID(instance);
            jmsbridgedestinationentry = newEntry;
        }
        // As in get-next, the column comes from the agent node and not from the OID.
        int column = agentnode.getSubId();
        utils_2.debugPrintLow((new StringBuffer()).append("JmsBridgeDestinationTableRequestHandler : processSetRequest : req = ").append(column).toString());
        switch(column)
        {
        // All ten known columns raise NoAccess, so a set never changes a row's values. Only
        // sub-identifiers outside the list in getSubidList reach the default case.
        case JMSBRIDGEDESTINATIONINDEX:
            utils_2.debugPrintLow("JmsBridgeDestinationTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
            AgentUtil.throwNoAccess(varbindrequestevent.getVersion());
            break;

        case JMSBRIDGEDESTINATIONOBJECTNAME:
            utils_2.debugPrintLow("JmsBridgeDestinationTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
            AgentUtil.throwNoAccess(varbindrequestevent.getVersion());
            break;

        case JMSBRIDGEDESTINATIONTYPE:
            utils_2.debugPrintLow("JmsBridgeDestinationTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
            AgentUtil.throwNoAccess(varbindrequestevent.getVersion());
            break;

        case JMSBRIDGEDESTINATIONNAME:
            utils_2.debugPrintLow("JmsBridgeDestinationTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
            AgentUtil.throwNoAccess(varbindrequestevent.getVersion());
            break;

        case JMSBRIDGEDESTINATIONPARENT:
            utils_2.debugPrintLow("JmsBridgeDestinationTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
            AgentUtil.throwNoAccess(varbindrequestevent.getVersion());
            break;

        case JMSBRIDGEDESTINATIONCONNECTIONFACTORYJNDINAME:
            utils_2.debugPrintLow("JmsBridgeDestinationTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
            AgentUtil.throwNoAccess(varbindrequestevent.getVersion());
            break;

        case JMSBRIDGEDESTINATIONCONNECTIONURL:
            utils_2.debugPrintLow("JmsBridgeDestinationTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
            AgentUtil.throwNoAccess(varbindrequestevent.getVersion());
            break;

        case JMSBRIDGEDESTINATIONDESTINATIONJNDINAME:
            utils_2.debugPrintLow("JmsBridgeDestinationTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
            AgentUtil.throwNoAccess(varbindrequestevent.getVersion());
            break;

        case JMSBRIDGEDESTINATIONDESTINATIONTYPE:
            utils_2.debugPrintLow("JmsBridgeDestinationTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
            AgentUtil.throwNoAccess(varbindrequestevent.getVersion());
            break;

        case JMSBRIDGEDESTINATIONINITIALCONTEXTFACTORY:
            utils_2.debugPrintLow("JmsBridgeDestinationTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
            AgentUtil.throwNoAccess(varbindrequestevent.getVersion());
            break;

        // A sub-identifier that is not one of the ten columns is reported as NoSuchInstance, not
        // NoAccess.
        default:
            utils_2.debugPrintLow("JmsBridgeDestinationTableRequestHandler : processSetRequest : Throwing NoSuchInstance -> default");
            AgentUtil.throwNoSuchInstance(varbindrequestevent.getVersion());
            break;
        }
    }

    private void remove(JmsBridgeDestinationEntry jmsbridgedestinationentry)
    {
        try
        {
            // Any exception from deleteRow is caught and dropped, so the caller cannot tell
            // whether the row was actually removed.
            tModelComplete.deleteRow(jmsbridgedestinationentry);
        }
        catch(Exception exception)
        {
            return;
        }
    }
}
