/*
 * Answers SNMP GET, GET-NEXT and SET requests for a table of DomainRuntimeEntry rows held in the
 * inherited table model tModelComplete. Before each get, the row vector is rebuilt through
 * ServerInfo under the handler's monitor. It is handed to the model only when its reference
 * differs from the one last installed. A request OID is read as the table root, then the column
 * subid, then the row instance, and reply OIDs are rebuilt in the same layout. Every column is
 * read-only, so a SET can only fail.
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

import java.util.Vector;

public final class DomainRuntimeTableRequestHandler extends BaseTableRequestHandler
{

    /**
     * These column subids match the numbers beside the DomainRuntimeEntry fields. Each one is both
     * an agent node subid and the OID arc that follows the table root.
     */
    static final int DOMAINRUNTIMEINDEX = 1;
    static final int DOMAINRUNTIMEOBJECTNAME = 5;
    static final int DOMAINRUNTIMETYPE = 10;
    static final int DOMAINRUNTIMENAME = 15;
    static final int DOMAINRUNTIMEPARENT = 20;
    static final int DOMAINRUNTIMEACTIVATIONTIME = 25;
    static final int DOMAINRUNTIMECLUSTERS = 30;
    /**
     * The table root has ten arcs. Index 10 of a request OID holds the column and index 11 onward
     * holds the row instance, so a full instance OID has at least 12 arcs.
     */
    private static final int domainRuntimeTableOidRep[] = {
	1, 3, 6, 1, 4, 1, 140, 625, 130, 1
    };
    /**
     * A SET whose value is the integer -1 is refused like any other. A GET on a missing row also
     * writes this value into the varbind before failing.
     */
    private static final int REMOVE_ENTRY = -1;  // constant for set operation


    /**
     * Holds the row vector last installed in the model. It is compared by reference, so a newly
     * built vector replaces the model's rows and an unchanged one is not installed again.
     */
    private Vector preVector=null;


    /**
     * tModelComplete and agentName come from the base class. The model starts empty and gets its
     * rows on the first get request.
     */
    public DomainRuntimeTableRequestHandler(BEA_WEBLOGIC_MIB agentname)
    {
        tModelComplete = new AgentTableModel();
        agentName = agentname;
    }

    /**
     * Returns the shared array, not a copy, so callers must not modify it; getOidRep hands out the
     * same array.
     */
    public static int[] getDomainRuntimeTableOidRep()
    {
        return domainRuntimeTableOidRep;
    }

    public int[] getOidRep()
    {
        return domainRuntimeTableOidRep;
    }

    /**
     * Adding a column means adding it here, as a constant, and to the switches in
     * processGetRequest and processSetRequest.
     */
    protected int[] getSubidList()
    {
        return (new int[] {
            DOMAINRUNTIMEINDEX, DOMAINRUNTIMEOBJECTNAME, DOMAINRUNTIMETYPE, DOMAINRUNTIMENAME, DOMAINRUNTIMEPARENT,
		DOMAINRUNTIMEACTIVATIONTIME, DOMAINRUNTIMECLUSTERS
        });
    }

    protected void processGetNextRequest(SnmpVarBind snmpvarbind, AgentNode agentnode, VarBindRequestEvent varbindrequestevent)
        throws AgentSnmpException
    {
	utils_2.debugPrintLow("DomainRuntimeTableRequestHandler : processGetNextRequest ");

        agentName.setPropertyRegistrationListener(varbindrequestevent.getPropertyRegistrationListener());
        DomainRuntimeEntry domainruntimeentry = null;
        int[] oid = snmpvarbind.getObjectID().toValue();
        // The change event is fired before the server or row is checked, so listeners hear of
        // requests that then fail.
        fireChangeEvent(createChangeEvent((byte)-95, agentnode.getSubId() , snmpvarbind, oid));

	utils_2.debugPrintLow("DomainRuntimeTableRequestHandler : processGetNextRequest : oid = "+utils_2.intArrayToString(oid) );

        synchronized(this)
        {
            ServerInfo serverInfo = super.setTableVectorForServer(varbindrequestevent);
            // getRuntimeMBeansVector receives the previous vector and returns the one to keep,
            // which lets the reference test below decide whether the model needs new rows.
            serverInfo.domainRuntimeVector = serverInfo.getRuntimeMBeansVector(serverInfo.domainRuntimeVector, ServerInfo.domainRuntime, "DomainRuntime","weblogic.management.snmp.agent.DomainRuntimeEntry","domainRuntime");
                if(preVector!=serverInfo.domainRuntimeVector)
		{
			setTableVector(serverInfo.domainRuntimeVector);
			preVector=serverInfo.domainRuntimeVector;
		}

            if(!serverInfo.isServerUp())
            {
		utils_2.debugPrintLow("DomainRuntimeTableRequestHandler : processGetNextRequest : Throwing NoSuchInstance -> server is down");
                AgentUtil.throwNoSuchInstance(varbindrequestevent.getVersion());
            }
            int[] instance = null;
            // An OID with no instance arcs, such as the table root or the root plus a column,
            // starts at the first row. Otherwise the walk continues after the row named by the
            // instance taken from index 11 onward.
            if (oid.length < (domainRuntimeTableOidRep.length + 2))
                domainruntimeentry = (DomainRuntimeEntry)tModelComplete.getFirstEntry();
            else
            {
                instance = AgentUtil.getInstance(oid, domainRuntimeTableOidRep.length + 1);
                domainruntimeentry = (DomainRuntimeEntry)tModelComplete.getNext(instance);
            }
            // Tries the requested column, taken from the agent node, on each row in model order. A
            // row whose getter returns null, or any other failure, moves the loop to the next row
            // instead of ending the request. For example, if row 2 has a null name, a GET-NEXT on
            // name after row 1 answers with row 3.
            do
            {
                if(domainruntimeentry == null)
                    break;

		utils_2.debugPrintLow("DomainRuntimeTableRequestHandler : processGetNextRequest : entry is not null");

                try
                {
                    // On success the varbind already holds the value and the OID of the row
                    // actually used, both set by the per-column method.
                    processGetRequest(snmpvarbind, agentnode.getSubId(), varbindrequestevent, domainruntimeentry);
                    return;
                }
                catch(AgentSnmpException agentsnmpexception)
                {
                    domainruntimeentry = (DomainRuntimeEntry)tModelComplete.getNextEntry(domainruntimeentry);
                }
            } while(true);
            // Reached only after the walk runs past the last row, so the request reports that
            // there is no next object.
            if (domainruntimeentry == null)
            {
		utils_2.debugPrintLow("DomainRuntimeTableRequestHandler : processGetNextRequest : Throwing NoNextObject -> Entry is null");
                AgentUtil.throwNoNextObject();
            }
        }
    }

    /**
     * Fills the varbind with one column of the given row. The getter returns the value cut to the
     * column's limit, a null value means no such instance, and an unknown subid takes the default
     * branch. The OID is then rewritten as root, column and the entry's own instance, for example
     * root.15.3 for the name of row 3. This is what lets GET-NEXT report the row it moved to.
     */
    protected void processGetRequest(SnmpVarBind snmpvarbind, int i, VarBindRequestEvent varbindrequestevent, DomainRuntimeEntry domainruntimeentry)
        throws AgentSnmpException
    {
        String dbstring = null;

	utils_2.debugPrintLow("DomainRuntimeTableRequestHandler : processGetRequest : req = "+i );

        switch (i)
        {
            case DOMAINRUNTIMEINDEX:
		dbstring = domainruntimeentry.getDomainRuntimeIndex();
                if(dbstring == null)
		    AgentUtil.throwNoSuchInstance(varbindrequestevent.getVersion());
                snmpvarbind.setVariable(new SnmpString(dbstring));
                break;

            case DOMAINRUNTIMEOBJECTNAME:
		dbstring = domainruntimeentry.getDomainRuntimeObjectName();
                if(dbstring == null)
		    AgentUtil.throwNoSuchInstance(varbindrequestevent.getVersion());
                snmpvarbind.setVariable(new SnmpString(dbstring));
                break;

            case DOMAINRUNTIMETYPE:
		dbstring = domainruntimeentry.getDomainRuntimeType();
                if(dbstring == null)
		    AgentUtil.throwNoSuchInstance(varbindrequestevent.getVersion());
                snmpvarbind.setVariable(new SnmpString(dbstring));
                break;

            case DOMAINRUNTIMENAME:
		dbstring = domainruntimeentry.getDomainRuntimeName();
                if(dbstring == null)
		    AgentUtil.throwNoSuchInstance(varbindrequestevent.getVersion());
                snmpvarbind.setVariable(new SnmpString(dbstring));
                break;

            case DOMAINRUNTIMEPARENT:
		dbstring = domainruntimeentry.getDomainRuntimeParent();
                if(dbstring == null)
		    AgentUtil.throwNoSuchInstance(varbindrequestevent.getVersion());
                snmpvarbind.setVariable(new SnmpString(dbstring));
                break;

            case DOMAINRUNTIMEACTIVATIONTIME:
		dbstring = domainruntimeentry.getDomainRuntimeActivationTime();
                if(dbstring == null)
		    AgentUtil.throwNoSuchInstance(varbindrequestevent.getVersion());
                snmpvarbind.setVariable(new SnmpString(dbstring));
                break;

            case DOMAINRUNTIMECLUSTERS:
		dbstring = domainruntimeentry.getDomainRuntimeClusters();
                if(dbstring == null)
		    AgentUtil.throwNoSuchInstance(varbindrequestevent.getVersion());
                snmpvarbind.setVariable(new SnmpString(dbstring));
                break;

            default:
		utils_2.debugPrintLow("DomainRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> default ");
                AgentUtil.throwNoSuchInstance(varbindrequestevent.getVersion());
                break;
        }
        snmpvarbind.setObjectID(AgentUtil.getColumnarOid(domainRuntimeTableOidRep, i, domainruntimeentry.getInstanceOID()));
    }

    protected void processGetRequest(SnmpVarBind snmpvarbind, AgentNode agentnode, VarBindRequestEvent varbindrequestevent)
        throws AgentSnmpException
    {

        agentName.setPropertyRegistrationListener(varbindrequestevent.getPropertyRegistrationListener());
        DomainRuntimeEntry domainruntimeentry = null;
        int[] oid = snmpvarbind.getObjectID().toValue();

	utils_2.debugPrintLow("DomainRuntimeTableRequestHandler : processGetRequest ");
        fireChangeEvent(createChangeEvent((byte)-96, agentnode.getSubId(), snmpvarbind, oid));

	utils_2.debugPrintLow("DomainRuntimeTableRequestHandler : processGetRequest : oid = "+utils_2.intArrayToString(oid) );

        synchronized(this)
        {
            ServerInfo serverInfo = super.setTableVectorForServer(varbindrequestevent);
            serverInfo.domainRuntimeVector = serverInfo.getRuntimeMBeansVector(serverInfo.domainRuntimeVector, ServerInfo.domainRuntime, "DomainRuntime","weblogic.management.snmp.agent.DomainRuntimeEntry","domainRuntime");

		if(preVector!=serverInfo.domainRuntimeVector)
		{
			setTableVector(serverInfo.domainRuntimeVector);
			preVector=serverInfo.domainRuntimeVector;
		}
            if(!serverInfo.isServerUp())
            {
		utils_2.debugPrintLow("DomainRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> server is down");
                AgentUtil.throwNoSuchInstance(varbindrequestevent.getVersion());
            }

            // A GET must name a full instance, so fewer than 12 arcs fails at once instead of
            // picking a row.
            if (oid.length < (domainRuntimeTableOidRep.length + 2))
		AgentUtil.throwNoSuchInstance(varbindrequestevent.getVersion());

            int instance[] = AgentUtil.getInstance(oid, domainRuntimeTableOidRep.length + 1);
            domainruntimeentry = (DomainRuntimeEntry)tModelComplete.get(instance);
            // Unlike GET-NEXT, this reads the column from the request OID itself, at index 10 just
            // after the root.
            int subid = oid[domainRuntimeTableOidRep.length];
            if(domainruntimeentry == null)
            {
                snmpvarbind.setVariable(new SnmpInt(REMOVE_ENTRY));
		utils_2.debugPrintLow("DomainRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> entry is null");
                AgentUtil.throwNoSuchInstance(varbindrequestevent.getVersion());
            }
            processGetRequest(snmpvarbind, subid, varbindrequestevent, domainruntimeentry);
            // Rewrites the OID with the request's own instance, which names the same row that
            // get(instance) found.
            snmpvarbind.setObjectID(AgentUtil.getColumnarOid(domainRuntimeTableOidRep, subid, instance));
        }
    }

    /**
     * Handles row creation only; a -1 value is refused with NoAccess. Setting any column value
     * always fails afterwards with NoAccess or NoSuchInstance.
     */
    protected void processSetRequest(SnmpVarBind snmpvarbind, AgentNode agentnode, VarBindRequestEvent varbindrequestevent)
        throws AgentSnmpException
    {

        agentName.setPropertyRegistrationListener(varbindrequestevent.getPropertyRegistrationListener());
        DomainRuntimeEntry domainruntimeentry = null;
        int[] oid = snmpvarbind.getObjectID().toValue();
	utils_2.debugPrintLow("DomainRuntimeTableRequestHandler : processSetRequest ");
        // Unlike the get paths, a set does not refresh the row vector, check the server or take
        // the monitor; it works on whatever rows the model already holds.
        fireChangeEvent(createChangeEvent((byte)-93, agentnode.getSubId(), snmpvarbind, oid));

	utils_2.debugPrintLow("DomainRuntimeTableRequestHandler : processSetRequest : oid = "+utils_2.intArrayToString(oid) );

        if (oid.length < (domainRuntimeTableOidRep.length + 2))
	    AgentUtil.throwNoSuchInstance(varbindrequestevent.getVersion());

        int instance[] = AgentUtil.getInstance(oid, domainRuntimeTableOidRep.length + 1);
        domainruntimeentry = (DomainRuntimeEntry)tModelComplete.get(instance);
        SnmpVar snmpvar = snmpvarbind.getVariable();

        // Every column is read-only, so a -1 value is refused like any other set.
        if ((snmpvar instanceof SnmpInt) && ((Integer)snmpvar.getVarObject()).intValue() == -1)
        {
            AgentUtil.throwNoAccess(varbindrequestevent.getVersion());
            if (domainruntimeentry != null)
                remove(domainruntimeentry);
            return;
        }

        // A null result from resolveIndex for this instance is refused as a bad value before any
        // row is created.
        SnmpVar indexVar = resolveIndex(instance, new byte[] {
            4
        });
        if(indexVar == null)
	{
	    utils_2.debugPrintLow("DomainRuntimeTableRequestHandler : processSetRequest : Throwing BadValue -> indexVar is null");
            AgentUtil.throwBadValue("Rowstatus");
	}
        // A new row is added before the column switch. A SET that then fails with NoAccess
        // removes that row again.
        DomainRuntimeEntry domainruntimeentry1 = null;
        if(domainruntimeentry == null)
        {
            // The new row gets the agent reference and the requested instance, so that
            // getInstanceOID and later lookups by instance find it.
            domainruntimeentry1 = new DomainRuntimeEntry();
            domainruntimeentry1.setAgentRef(agentName);
            domainruntimeentry1.setInstanceOID(instance);
            tModelComplete.addRow(domainruntimeentry1);
        }
        // As in GET-NEXT, the column comes from the agent node here, not from the OID.
        int i = agentnode.getSubId();

	utils_2.debugPrintLow("DomainRuntimeTableRequestHandler : processSetRequest : req = "+i );

        try
        {
        switch (i)
        {
        case DOMAINRUNTIMEINDEX:
	    utils_2.debugPrintLow("DomainRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
            AgentUtil.throwNoAccess(varbindrequestevent.getVersion());
            break;

        case DOMAINRUNTIMEOBJECTNAME:
	    utils_2.debugPrintLow("DomainRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
            AgentUtil.throwNoAccess(varbindrequestevent.getVersion());
            break;

        case DOMAINRUNTIMETYPE:
	    utils_2.debugPrintLow("DomainRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
            AgentUtil.throwNoAccess(varbindrequestevent.getVersion());
            break;

        case DOMAINRUNTIMENAME:
	    utils_2.debugPrintLow("DomainRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
            AgentUtil.throwNoAccess(varbindrequestevent.getVersion());
            break;

        case DOMAINRUNTIMEPARENT:
	    utils_2.debugPrintLow("DomainRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
            AgentUtil.throwNoAccess(varbindrequestevent.getVersion());
            break;

        case DOMAINRUNTIMEACTIVATIONTIME:
	    utils_2.debugPrintLow("DomainRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
            AgentUtil.throwNoAccess(varbindrequestevent.getVersion());
            break;

        case DOMAINRUNTIMECLUSTERS:
	    utils_2.debugPrintLow("DomainRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
            AgentUtil.throwNoAccess(varbindrequestevent.getVersion());
            break;

        default:
	    utils_2.debugPrintLow("DomainRuntimeTableRequestHandler : processSetRequest : Throwing NoSuchInstance -> default");
            AgentUtil.throwNoSuchInstance(varbindrequestevent.getVersion());
            break;
        }
        }
        catch(AgentSnmpException agentsnmpexception)
        {
            // Only a row created by this request is removed; a row that already existed stays. The
            // original error is then rethrown to the caller.
            if (domainruntimeentry1 != null)
                remove(domainruntimeentry1);
            throw agentsnmpexception;
        }
    }

    /**
     * Errors from deleteRow are swallowed, so deletion never throws.
     */
    private void remove(DomainRuntimeEntry domainruntimeentry)
    {
        try{
            tModelComplete.deleteRow(domainruntimeentry);
        }catch(Exception exc)
        {
        }
    }


}
