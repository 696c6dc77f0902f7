/*
 * Serves SNMP get, get-next and set requests for a table of application rows held in an
 * AgentTableModel. Each entry point passes the event's property registration listener to the
 * agent, fires a change event, then reads the request OID as the 10-int table prefix, a column
 * subid and an instance suffix. Gets and get-nexts call ServerInfo.setConfigMBeansVector with this
 * handler before looking up a row by instance, then delegate to the per-row processGetRequest,
 * which fills the varbind value and its columnar OID. Every known column of a set is answered with
 * NoAccess, and a row added for an unknown instance is removed again.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpOID;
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
 * Handles the snmp requests for all the columns of the Application Table .
 * It handles the <I>getRequest,setRequest and getNextRequest</I> for the columns in the Table .
 */
public final class ApplicationTableRequestHandler extends BaseTableRequestHandler
{

    /**
     * Column subids, matched against either position 10 of the request OID or the agent node's
     * subid; they are not consecutive (1, 5, 10 up to 45), so getSubidList, not arithmetic,
     * defines which columns exist.
     */
    static final int APPLICATIONINDEX = 0x1;
    static final int APPLICATIONOBJECTNAME = 0x5;
    static final int APPLICATIONTYPE = 0xa;
    static final int APPLICATIONNAME = 0xf;
    static final int APPLICATIONPARENT = 0x14;
    static final int APPLICATIONLASTMODIFIED = 0x19;
    static final int APPLICATIONDEPLOYED = 0x1e;
    static final int APPLICATIONCOMPONENTS = 0x23;
    static final int APPLICATIONAPPLICATIONDESCRIPTOR = 0x28;
    static final int APPLICATIONPATH = 0x2d;
    /**
     * Table prefix of 10 sub-identifiers; a full request OID is this prefix, one column subid at
     * position 10, then the row instance from position 11 on, so any OID shorter than 12 ints
     * names no instance.
     */
    private static final int[] applicationTableOidRep = {
        1,3,6,1,4,1,140,625,500,1
    };
    /**
     * A set carrying this integer value is refused like any other, and a get on a missing row writes
     * it into the varbind before failing.
     */
    private static final int REMOVE_ENTRY = -1;


    /**
     * Starts with an empty table model; within this class only processSetRequest adds a row, and
     * every lookup below reads tModelComplete.
     */
    public ApplicationTableRequestHandler(BEA_WEBLOGIC_MIB agentName)
    {
        tModelComplete = new AgentTableModel();
        this.agentName = agentName;
    }

    /**
     * Returns the shared array itself rather than a copy, so a caller that writes into it changes
     * the prefix every request here is parsed against.
     */
    public static int[] getApplicationTableOidRep()
    {
        return applicationTableOidRep;
    }

    //Gets the Oid representation for Application Table .
    public int[] getOidRep()
    {
        // Same array instance as getApplicationTableOidRep, under the same rule against modifying
        // it.
        return applicationTableOidRep;
    }

    //Get the List for all the Columns supported by this Table .
    protected int[] getSubidList()
    {
        // Builds a new array on each call; a column added here also needs a case in the per-row
        // processGetRequest switch and in the processSetRequest switch.
        return new int[] {
                APPLICATIONINDEX,
                APPLICATIONOBJECTNAME,
                APPLICATIONTYPE,
                APPLICATIONNAME,
                APPLICATIONPARENT,
                APPLICATIONLASTMODIFIED,
                APPLICATIONDEPLOYED,
                APPLICATIONCOMPONENTS,
                APPLICATIONAPPLICATIONDESCRIPTOR,
                APPLICATIONPATH
        };
    }


    //Handles the <CODE>getNextRequest</CODE> received .
    protected void processGetNextRequest(SnmpVarBind varBind,AgentNode nd,VarBindRequestEvent varBindRequestEvent) throws AgentSnmpException
    {
        utils_2.debugPrintLow("ApplicationTableRequestHandler : processGetNextRequest ");
        agentName.setPropertyRegistrationListener(varBindRequestEvent.getPropertyRegistrationListener());
        ApplicationEntry applicationEntry = null;
        int oid[] = varBind.getObjectID().toValue();
        //Generate a Trap
        fireChangeEvent(createChangeEvent((byte) -95,nd.getSubId(),varBind,oid));

        utils_2.debugPrintLow("ApplicationTableRequestHandler : processGetNextRequest : oid = "+utils_2.intArrayToString(oid));
        // Called before the table model is read, so the row lookup below runs after whatever this
        // call does to this handler; processSetRequest makes no such call.
        ServerInfo.setConfigMBeansVector(
        this, ServerInfo.application, "Application", "weblogic.management.snmp.agent.ApplicationEntry","application");
        /** ****************************************
         *
         * We look for the next instance.
         *
         * If the oid carries no instance part we
         * start from the begining
         *
         *******************************************/
        if (oid.length < applicationTableOidRep.length + 2)
        {
            // An OID of 11 ints or fewer, such as the bare prefix plus a column, carries no
            // instance, so the walk starts at the model's first row.
            applicationEntry = (ApplicationEntry)tModelComplete.getFirstEntry();
        }
        else
        {
            // Instance ints begin at position 11, past the prefix and column; the model is asked
            // for the row following that instance, not the instance itself.
            int[] instance = AgentUtil.getInstance(oid, applicationTableOidRep.length + 1);
            applicationEntry = (ApplicationEntry)tModelComplete.getNext(instance);
        }
        // The column comes from nd.getSubId(), not the OID, so the walk stays in one column; a row
        // whose value there is null makes processGetRequest throw and the catch moves on. Example:
        // rows A, B, C with B's name null, a get-next on the name column after A skips B and
        // answers with C's name.
        while (applicationEntry != null)
        {
            utils_2.debugPrintLow("ApplicationTableRequestHandler : processGetNextRequest : entry is not null");
            try
            {
                /** ****************************************
                 *
                 * Here we compile and return the OID for
                 * the requested attribute and value
                 *
                 *******************************************/

                processGetRequest(varBind,nd.getSubId(),varBindRequestEvent, applicationEntry );
                // The per-row call has already set the varbind's OID to the found row's columnar
                // OID, which the manager sends back in its next get-next.
                return;
            } catch (AgentSnmpException e)
            {
                applicationEntry = (ApplicationEntry)tModelComplete.getNextEntry(applicationEntry);
            }
        }
        if (applicationEntry == null)
        {
            utils_2.debugPrintLow("ApplicationTableRequestHandler : processGetNextRequest : Throwing NoNextObject -> Entry is null");
            // Reached only once the walk has run past the last row, which includes an empty table;
            // this error ends the walk of this column.
            AgentUtil.throwNoNextObject();
        }
    }


    //Handles the <CODE>getRequest</CODE> specific to a row in the table .
    protected void processGetRequest( SnmpVarBind varBind,int subId, VarBindRequestEvent varBindRequestEvent,ApplicationEntry applicationEntry) throws AgentSnmpException
    {
        utils_2.debugPrintLow("ApplicationTableRequestHandler : processGetRequest : req = "+subId);
        // subId is the column: for a plain get it was read from the request OID, for a get-next it
        // is the agent node's subid.
        int propToGet = subId;
        switch(propToGet){
            case APPLICATIONINDEX:
            {
                String applicationIndex = applicationEntry.getApplicationIndex();
                // Each null value throws NoSuchInstance, which processGetNextRequest relies on to
                // skip a row lacking this column.
                if( applicationIndex == null){AgentUtil.throwNoSuchInstance(varBindRequestEvent.getVersion());}
                varBind.setVariable(new SnmpString(applicationIndex));
                break;
            }
            case APPLICATIONOBJECTNAME:
            {
                String applicationObjectName = applicationEntry.getApplicationObjectName();
                if( applicationObjectName == null){AgentUtil.throwNoSuchInstance(varBindRequestEvent.getVersion());}
                varBind.setVariable(new SnmpString(applicationObjectName));
                break;
            }
            case APPLICATIONTYPE:
            {
                String applicationType = applicationEntry.getApplicationType();
                if( applicationType == null){AgentUtil.throwNoSuchInstance(varBindRequestEvent.getVersion());}
                varBind.setVariable(new SnmpString(applicationType));
                break;
            }
            case APPLICATIONNAME:
            {
                String applicationName = applicationEntry.getApplicationName();
                if( applicationName == null){AgentUtil.throwNoSuchInstance(varBindRequestEvent.getVersion());}
                varBind.setVariable(new SnmpString(applicationName));
                break;
            }
            case APPLICATIONPARENT:
            {
                String applicationParent = applicationEntry.getApplicationParent();
                if( applicationParent == null){AgentUtil.throwNoSuchInstance(varBindRequestEvent.getVersion());}
                varBind.setVariable(new SnmpString(applicationParent));
                break;
            }
            case APPLICATIONLASTMODIFIED:
            {
                String applicationLastModified = applicationEntry.getApplicationLastModified();
                if( applicationLastModified == null){AgentUtil.throwNoSuchInstance(varBindRequestEvent.getVersion());}
                varBind.setVariable(new SnmpString(applicationLastModified));
                break;
            }
            case APPLICATIONDEPLOYED:
            {
                Integer applicationDeployed = applicationEntry.getApplicationDeployed();
                if( applicationDeployed == null){AgentUtil.throwNoSuchInstance(varBindRequestEvent.getVersion());}
                // Deployed is the only integer column; every other column is sent as a string.
                varBind.setVariable(new SnmpInt(applicationDeployed));
                break;
            }
            case APPLICATIONCOMPONENTS:
            {
                String applicationComponents = applicationEntry.getApplicationComponents();
                if( applicationComponents == null){AgentUtil.throwNoSuchInstance(varBindRequestEvent.getVersion());}
                varBind.setVariable(new SnmpString(applicationComponents));
                break;
            }
            case APPLICATIONAPPLICATIONDESCRIPTOR:
            {
                String applicationApplicationDescriptor = applicationEntry.getApplicationApplicationDescriptor();
                if( applicationApplicationDescriptor == null){AgentUtil.throwNoSuchInstance(varBindRequestEvent.getVersion());}
                varBind.setVariable(new SnmpString(applicationApplicationDescriptor));
                break;
            }
            case APPLICATIONPATH:
            {
                String applicationPath = applicationEntry.getApplicationPath();
                if( applicationPath == null){AgentUtil.throwNoSuchInstance(varBindRequestEvent.getVersion());}
                varBind.setVariable(new SnmpString(applicationPath));
                break;
            }
            default:
                utils_2.debugPrintLow("ApplicationTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> default ");
                // An unknown column subid is reported as a missing instance, the same error a null
                // value gives.
                AgentUtil.throwNoSuchInstance(varBindRequestEvent.getVersion());
        }
        // The reply OID is rebuilt from prefix, column and the row's own instance OID, which is
        // how a get-next answer names the row actually found.
        SnmpOID oid11 = AgentUtil.getColumnarOid(applicationTableOidRep, propToGet,applicationEntry.getInstanceOID());
        varBind.setObjectID(oid11);
        return;
    }

    //Handles the <CODE>getRequest</CODE> received .
    protected void processGetRequest(SnmpVarBind varBind,AgentNode nd,VarBindRequestEvent varBindRequestEvent) throws AgentSnmpException
    {
        agentName.setPropertyRegistrationListener(varBindRequestEvent.getPropertyRegistrationListener());
        ApplicationEntry applicationEntry = null;
        int oid[] = varBind.getObjectID().toValue();
        utils_2.debugPrintLow("ApplicationTableRequestHandler : processGetRequest ");
        //Generate a Trap
        fireChangeEvent(createChangeEvent((byte) -96,nd.getSubId(),varBind,oid));

        utils_2.debugPrintLow("ApplicationTableRequestHandler : processGetRequest : oid = "+utils_2.intArrayToString(oid));
        ServerInfo.setConfigMBeansVector(
        this, ServerInfo.application, "Application", "weblogic.management.snmp.agent.ApplicationEntry","application");
        // Unlike get-next, a get needs a full instance, so an OID under 12 ints fails at once.
        if (oid.length < applicationTableOidRep.length + 2)
        {
            //Thrown in case of invalid request
            AgentUtil.throwNoSuchInstance(varBindRequestEvent.getVersion());
        }
        int[] instance = AgentUtil.getInstance(oid, applicationTableOidRep.length + 1);
        applicationEntry = (ApplicationEntry)tModelComplete.get(instance);
        // The column is read from position 10, directly after the prefix. Example: prefix followed
        // by 15 and 3 selects APPLICATIONNAME for instance {3}.
        int propToGet = oid[applicationTableOidRep.length ];
        /** ****************************************
         *
         * Check if an entry exists for the
         * instance oid in the table model
         *
         *******************************************/

        if (applicationEntry == null)
        {
            varBind.setVariable(new SnmpInt(REMOVE_ENTRY));
            utils_2.debugPrintLow("ApplicationTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> entry is null");
            AgentUtil.throwNoSuchInstance(varBindRequestEvent.getVersion());

        }
        /** ****************************************
         *
         *Process the get request here
         *
         *******************************************/

        processGetRequest(varBind,propToGet,varBindRequestEvent, applicationEntry );
        // Overwrites the OID the per-row method set with one built from the instance parsed from
        // the request, so the reply names exactly the instance asked for.
        varBind.setObjectID(AgentUtil.getColumnarOid(applicationTableOidRep, propToGet, instance));
        return;
    }

    //Handles the <CODE>setRequest</CODE> received .
    protected void processSetRequest(SnmpVarBind varBind,AgentNode nd,VarBindRequestEvent varBindRequestEvent) throws AgentSnmpException
    {
        agentName.setPropertyRegistrationListener(varBindRequestEvent.getPropertyRegistrationListener());
        ApplicationEntry applicationEntry = null;
        int oid[] = varBind.getObjectID().toValue();
        utils_2.debugPrintLow("ApplicationTableRequestHandler : processSetRequest ");
        //Generate a Trap
        fireChangeEvent(createChangeEvent((byte) -93,nd.getSubId(),varBind,oid));

        utils_2.debugPrintLow("ApplicationTableRequestHandler : processSetRequest : oid = "+utils_2.intArrayToString(oid));
        // Same 12-int minimum as a get; no ServerInfo call is made first, so the lookup uses the
        // model as it stands.
        if (oid.length < applicationTableOidRep.length + 2)
        {
            AgentUtil.throwNoSuchInstance(varBindRequestEvent.getVersion());
        }
        int[] instance = AgentUtil.getInstance(oid, applicationTableOidRep.length + 1);
        applicationEntry = (ApplicationEntry)tModelComplete.get(instance);

        //getting info Entries .
        SnmpVar var = varBind.getVariable();

        /** ****************************************
         * Entry deletion: refused, as every column is read-only
         *******************************************/

        if (var instanceof SnmpInt && ((Integer) var.getVarObject()).intValue() == REMOVE_ENTRY)
        {
            // Checked before the index is validated or any row is created, so a deletion request
            // never adds a row.
            AgentUtil.throwNoAccess(varBindRequestEvent.getVersion());
            if (applicationEntry != null)
            {
                remove(applicationEntry);
                return;
            }
            else
                return;
        }
        /** ****************************************
         * Entry existence checking
         *******************************************/

        if (AgentUtil.resolveIndex(instance, new byte[]
        {4}) == null)
        {
            // The instance must resolve against the one-element index type list given here;
            // otherwise the set fails with BadValue before any row is created.
            utils_2.debugPrintLow("ApplicationTableRequestHandler : processSetRequest : Throwing BadValue -> indexVar is null");
            AgentUtil.throwBadValue("Rowstatus");
        }
        // A set on an unknown instance first adds an empty row; since every column then refuses
        // writes, that row is removed again when the set fails.
        boolean newEntry = (applicationEntry == null);
        if (applicationEntry == null)
        {
            applicationEntry = new ApplicationEntry();
            applicationEntry.setAgentRef(agentName);
            applicationEntry .setInstanceOID(instance);
			tModelComplete.addRow(applicationEntry);
        }
        /*******************************************
         *
         *Processes the entry For all Columns .
         *
         *******************************************/
        int propToSet = nd.getSubId();
        utils_2.debugPrintLow("ApplicationTableRequestHandler : processSetRequest : req = "+propToSet);
        try
        {
        // The column comes from the agent node; every known column answers NoAccess and an unknown
        // one NoSuchInstance, so no value is ever written into the row.
        switch(propToSet){
            case APPLICATIONINDEX:
                    utils_2.debugPrintLow("ApplicationTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                    AgentUtil.throwNoAccess(varBindRequestEvent.getVersion());
                break;
            case APPLICATIONOBJECTNAME:
                    utils_2.debugPrintLow("ApplicationTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                    AgentUtil.throwNoAccess(varBindRequestEvent.getVersion());
                break;
            case APPLICATIONTYPE:
                    utils_2.debugPrintLow("ApplicationTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                    AgentUtil.throwNoAccess(varBindRequestEvent.getVersion());
                break;
            case APPLICATIONNAME:
                    utils_2.debugPrintLow("ApplicationTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                    AgentUtil.throwNoAccess(varBindRequestEvent.getVersion());
                break;
            case APPLICATIONPARENT:
                    utils_2.debugPrintLow("ApplicationTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                    AgentUtil.throwNoAccess(varBindRequestEvent.getVersion());
                break;
            case APPLICATIONLASTMODIFIED:
                    utils_2.debugPrintLow("ApplicationTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                    AgentUtil.throwNoAccess(varBindRequestEvent.getVersion());
                break;
            case APPLICATIONDEPLOYED:
                    utils_2.debugPrintLow("ApplicationTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                    AgentUtil.throwNoAccess(varBindRequestEvent.getVersion());
                break;
            case APPLICATIONCOMPONENTS:
                    utils_2.debugPrintLow("ApplicationTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                    AgentUtil.throwNoAccess(varBindRequestEvent.getVersion());
                break;
            case APPLICATIONAPPLICATIONDESCRIPTOR:
                    utils_2.debugPrintLow("ApplicationTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                    AgentUtil.throwNoAccess(varBindRequestEvent.getVersion());
                break;
            case APPLICATIONPATH:
                    utils_2.debugPrintLow("ApplicationTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                    AgentUtil.throwNoAccess(varBindRequestEvent.getVersion());
                break;
            default:
                utils_2.debugPrintLow("ApplicationTableRequestHandler : processSetRequest : Throwing NoSuchInstance -> default");
                AgentUtil.throwNoSuchInstance(varBindRequestEvent.getVersion());
        }
        }
        catch (AgentSnmpException e)
        {
            // Only a row created by this same request is removed; a row that already existed stays
            // in the model.
            if (newEntry)
            {
                remove(applicationEntry);
            }
            // Rethrown unchanged so the manager still receives the NoAccess or NoSuchInstance
            // error after the cleanup.
            throw e;
        }
    }


    /**
     * Removes the entry from the table model ; failures are ignored.
     *
     * @param entry The ApplicationEntry to be removed.
     */
    private void remove(ApplicationEntry entry)
    {
        // Deletion errors are dropped, so removing a row never fails.
        try
        {
            tModelComplete.deleteRow(entry);
        }
        catch (Exception e)
        {
        }
    }


}
