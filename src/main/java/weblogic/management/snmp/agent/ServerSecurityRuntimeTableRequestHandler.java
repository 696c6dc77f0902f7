/*
 * Answers SNMP get, get-next and set requests for the server security runtime table, whose rows
 * are ServerSecurityRuntimeEntry objects kept in an AgentTableModel. Before a get or get-next
 * reads anything, it refreshes that model from the ServerInfo for the target server and answers
 * noSuchInstance while that server is down. Both read paths then use the column dispatch in
 * processGetRequest(getVb, req, event, entry), which fills in the varbind value and rewrites its
 * OID to table, column and row instance. Sets never change a value: every column refuses writes,
 * and a row created only to handle the request is removed again.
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

public final
class ServerSecurityRuntimeTableRequestHandler extends BaseTableRequestHandler {
    /**
     * Column sub-ids of the table; they must match getSubidList and the case labels in both switch
     * statements, because a request's column number is compared against them directly.
     */
    static final int SERVERSECURITYRUNTIMEINDEX                    = 1;
    static final int SERVERSECURITYRUNTIMEOBJECTNAME               = 5;
    static final int SERVERSECURITYRUNTIMETYPE                     = 10;
    static final int SERVERSECURITYRUNTIMENAME                     = 15;
    static final int SERVERSECURITYRUNTIMEPARENT                   = 20;
    static final int SERVERSECURITYRUNTIMEUSERLOCKOUTTOTALCOUNT    = 25;
    static final int SERVERSECURITYRUNTIMEINVALIDLOGINATTEMPTSTOTALCOUNT = 30;
    static final int SERVERSECURITYRUNTIMELOGINATTEMPTSWHILELOCKEDTOTALCOUNT = 35;
    static final int SERVERSECURITYRUNTIMEINVALIDLOGINUSERSHIGHCOUNT = 40;
    static final int SERVERSECURITYRUNTIMEUNLOCKEDUSERSTOTALCOUNT  = 45;
    static final int SERVERSECURITYRUNTIMELOCKEDUSERSCURRENTCOUNT  = 50;

    /**
     * Table OID of ten sub-ids; a full cell OID is these ten, then the column sub-id at position
     * 10, then the row instance.
     */
    private static final int[]   serverSecurityRuntimeTableOidRep =
    { 1, 3, 6, 1, 4, 1, 140, 625, 370, 1 };
    /**
     * Value placed in the varbind when a get finds no row for the instance, just before
     * noSuchInstance is thrown.
     */
    private static final int REMOVE_ENTRY = -1;
	/**
	 * Last vector passed to setTableVector; it is compared by reference, so the table model is
	 * reloaded only when ServerInfo returns a different vector object.
	 */
	private Vector preVector=null;
    /**
     * The model starts empty; rows reach it on the first get or get-next through setTableVector.
     */
    public ServerSecurityRuntimeTableRequestHandler (BEA_WEBLOGIC_MIB agentName){
        super();
        tModelComplete  = new AgentTableModel();
		this.agentName=agentName;
    }

    public int[] getOidRep() {
        return serverSecurityRuntimeTableOidRep;
    }
    public static int[] getServerSecurityRuntimeTableOidRep() {
        return serverSecurityRuntimeTableOidRep;
    }

    protected int[] getSubidList() {
        // Same column numbers as the constants above, in ascending order.
        return new int[]{1, 5, 10, 15, 20, 25, 30, 35, 40, 45, 50};
    }

    /**
     * Finds the first row after the requested instance that can answer the column of mibNode, and
     * answers with that row's value and OID.
     */
    protected void processGetNextRequest(SnmpVarBind getVb, AgentNode mibNode, VarBindRequestEvent event) throws AgentSnmpException {
        utils_2.debugPrintLow( "ServerSecurityRuntimeTableRequestHandler : processGetNextRequest " );
        agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
        ServerSecurityRuntimeEntry entry = null;
        int[] oid = getVb.getObjectID().toValue();
        // The change event fires before the server check, so listeners see the request even when
        // it then fails.
        fireChangeEvent(createChangeEvent((byte) -95, mibNode.getSubId(), getVb, oid));
        utils_2.debugPrintLow( new StringBuffer().append("ServerSecurityRuntimeTableRequestHandler : processGetNextRequest : oid = ").append(utils_2.intArrayToString(oid)).toString() );
        // The refresh and the row walk run under this handler's lock, so a concurrent request
        // cannot swap the table vector between the lookup and the answer.
        synchronized (this) {
		ServerInfo serverInfo = super.setTableVectorForServer(event);

       	// Passes the cached vector to ServerInfo and stores the returned vector back on
       	// serverInfo.
       	serverInfo.serverSecurityRuntimeVector = serverInfo.getRuntimeMBeansVector(serverInfo.serverSecurityRuntimeVector,ServerInfo.serverSecurityRuntime,"ServerSecurityRuntime","weblogic.management.snmp.agent.ServerSecurityRuntimeEntry","serverSecurityRuntime");
       	if (preVector!=serverInfo.serverSecurityRuntimeVector) {
        	setTableVector(serverInfo.serverSecurityRuntimeVector);
			preVector=serverInfo.serverSecurityRuntimeVector;
		}
        
    
        // This check comes after the refresh, so the model is updated even when the server is
        // down.
        if ( !serverInfo.isServerUp() ) {
            utils_2.debugPrintLow( "ServerSecurityRuntimeTableRequestHandler : processGetNextRequest : Throwing NoSuchInstance -> server is down" );
            AgentUtil.throwNoSuchInstance(event.getVersion());
        }

        Object indexArray = null;

               Object indexVarbind = null;

        // Fewer than 12 sub-ids means no instance follows the table OID and column, so the walk
        // starts at the first row; for example, ...370.1.15 has 11 sub-ids and yields the first
        // entry.
        if ( oid.length < serverSecurityRuntimeTableOidRep.length + 2) {
            entry = (ServerSecurityRuntimeEntry) tModelComplete.getFirstEntry();
        } else {
            // Otherwise the sub-ids after the column, from position 11 on, form the instance, and
            // getNext returns the row after that instance rather than the row itself; the column
            // still comes from mibNode, not from the OID.
            int[] prefix = AgentUtil.getInstance(oid, serverSecurityRuntimeTableOidRep.length + 1);
            entry = (ServerSecurityRuntimeEntry) tModelComplete.getNext(prefix);
        }

       // skip entries that cannot answer the requested column
       for (; (entry != null); entry = (ServerSecurityRuntimeEntry) tModelComplete.getNextEntry(entry)) {
            utils_2.debugPrintLow( "ServerSecurityRuntimeTableRequestHandler : processGetNextRequest : entry is not null" );

            try {
                // A successful read returns at once; an AgentSnmpException, such as one for a null
                // column value, is swallowed and the next row is tried.
                processGetRequest(getVb, mibNode.getSubId(), event, entry);

            return;
            } catch ( AgentSnmpException e ) {
           }
        }

        // The loop ends only by returning or by running past the last row, so reaching this point
        // means no row could answer and the walk must move beyond this table.
        if ( entry == null ) {
           utils_2.debugPrintLow( "ServerSecurityRuntimeTableRequestHandler : processGetNextRequest : Throwing NoNextObject -> Entry is null" );
           AgentUtil.throwNoNextObject();
        }

  
        return;

        }
    }

    /**
     * Reads column req of entry into getVb, using SnmpString for text columns and SnmpInt for
     * counters, then sets the OID to that column plus the entry's instance. A null value or an
     * unknown column number raises noSuchInstance, and the get-next walk relies on that exception
     * to skip a row.
     */
    protected void processGetRequest(SnmpVarBind getVb, int req, VarBindRequestEvent event, ServerSecurityRuntimeEntry entry) throws AgentSnmpException {
        Object value = null;      
        utils_2.debugPrintLow( new StringBuffer().append("ServerSecurityRuntimeTableRequestHandler : processGetRequest : req = ").append(req).toString() );
        switch ( req  ) {
            case  SERVERSECURITYRUNTIMEINDEX:
                value = entry.getServerSecurityRuntimeIndex();
                if ( value == null ) {
                    AgentUtil.throwNoSuchInstance(event.getVersion());
                }
                getVb.setVariable(new SnmpString((String)value));
                break;

            case  SERVERSECURITYRUNTIMEOBJECTNAME:
                value = entry.getServerSecurityRuntimeObjectName();
                if ( value == null ) {
                    AgentUtil.throwNoSuchInstance(event.getVersion());
                }
                getVb.setVariable(new SnmpString((String)value));
                break;

            case  SERVERSECURITYRUNTIMETYPE:
                value = entry.getServerSecurityRuntimeType();
                if ( value == null ) {
                    AgentUtil.throwNoSuchInstance(event.getVersion());
                }
                getVb.setVariable(new SnmpString((String)value));
                break;

            case  SERVERSECURITYRUNTIMENAME:
                value = entry.getServerSecurityRuntimeName();
                if ( value == null ) {
                    AgentUtil.throwNoSuchInstance(event.getVersion());
                }
                getVb.setVariable(new SnmpString((String)value));
                break;

            case  SERVERSECURITYRUNTIMEPARENT:
                value = entry.getServerSecurityRuntimeParent();
                if ( value == null ) {
                    AgentUtil.throwNoSuchInstance(event.getVersion());
                }
                getVb.setVariable(new SnmpString((String)value));
                break;

            case  SERVERSECURITYRUNTIMEUSERLOCKOUTTOTALCOUNT:
                value = entry.getServerSecurityRuntimeUserLockoutTotalCount();
                if ( value == null ) {
                    AgentUtil.throwNoSuchInstance(event.getVersion());
                }
                getVb.setVariable(new SnmpInt((Integer)value));
                break;

            case  SERVERSECURITYRUNTIMEINVALIDLOGINATTEMPTSTOTALCOUNT:
                value = entry.getServerSecurityRuntimeInvalidLoginAttemptsTotalCount();
                if ( value == null ) {
                    AgentUtil.throwNoSuchInstance(event.getVersion());
                }
                getVb.setVariable(new SnmpInt((Integer)value));
                break;

            case  SERVERSECURITYRUNTIMELOGINATTEMPTSWHILELOCKEDTOTALCOUNT:
                value = entry.getServerSecurityRuntimeLoginAttemptsWhileLockedTotalCount();
                if ( value == null ) {
                    AgentUtil.throwNoSuchInstance(event.getVersion());
                }
                getVb.setVariable(new SnmpInt((Integer)value));
                break;

            case  SERVERSECURITYRUNTIMEINVALIDLOGINUSERSHIGHCOUNT:
                value = entry.getServerSecurityRuntimeInvalidLoginUsersHighCount();
                if ( value == null ) {
                    AgentUtil.throwNoSuchInstance(event.getVersion());
                }
                getVb.setVariable(new SnmpInt((Integer)value));
                break;

            case  SERVERSECURITYRUNTIMEUNLOCKEDUSERSTOTALCOUNT:
                value = entry.getServerSecurityRuntimeUnlockedUsersTotalCount();
                if ( value == null ) {
                    AgentUtil.throwNoSuchInstance(event.getVersion());
                }
                getVb.setVariable(new SnmpInt((Integer)value));
                break;

            case  SERVERSECURITYRUNTIMELOCKEDUSERSCURRENTCOUNT:
                value = entry.getServerSecurityRuntimeLockedUsersCurrentCount();
                if ( value == null ) {
                    AgentUtil.throwNoSuchInstance(event.getVersion());
                }
                getVb.setVariable(new SnmpInt((Integer)value));
                break;

            // Column numbers outside the eleven listed, such as 2, have no object.
            default :
                utils_2.debugPrintLow( "ServerSecurityRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> default " );
                AgentUtil.throwNoSuchInstance(event.getVersion());
        }
        // The OID is built from the entry's own instance, so get-next reports the row it actually
        // found rather than the OID that was requested.
        getVb.setObjectID(AgentUtil.getColumnarOid(serverSecurityRuntimeTableOidRep, req, entry.getInstanceOID()));
    }

    /**
     * Exact-match get: the column comes from the OID at position 10 and the row from the instance
     * after it; a short OID or a missing row yields noSuchInstance.
     */
    protected void processGetRequest(SnmpVarBind getVb, AgentNode mibNode, VarBindRequestEvent event) throws AgentSnmpException {
        agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
        ServerSecurityRuntimeEntry entry = null;
        int[] oid = getVb.getObjectID().toValue();
        // Placeholder; the column taken from the OID replaces it before it is used.
        int req = 1;
        utils_2.debugPrintLow( "ServerSecurityRuntimeTableRequestHandler : processGetRequest " );
        fireChangeEvent(createChangeEvent((byte) -96, mibNode.getSubId(), getVb, oid));

        utils_2.debugPrintLow( new StringBuffer().append("ServerSecurityRuntimeTableRequestHandler : processGetRequest : oid = ").append(utils_2.intArrayToString(oid)).toString() );
        synchronized (this) {
		ServerInfo serverInfo = super.setTableVectorForServer(event);

       	serverInfo.serverSecurityRuntimeVector = serverInfo.getRuntimeMBeansVector(serverInfo.serverSecurityRuntimeVector,ServerInfo.serverSecurityRuntime,"ServerSecurityRuntime","weblogic.management.snmp.agent.ServerSecurityRuntimeEntry","serverSecurityRuntime");
       	if (preVector!=serverInfo.serverSecurityRuntimeVector) {
        	setTableVector(serverInfo.serverSecurityRuntimeVector);
			preVector=serverInfo.serverSecurityRuntimeVector;
		}
        
    
        if ( !serverInfo.isServerUp() ) {
            utils_2.debugPrintLow( "ServerSecurityRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> server is down" );
            AgentUtil.throwNoSuchInstance(event.getVersion());
        }

        int[] prefix = null;
        // An OID with fewer than 12 sub-ids lacks a column or an instance and so cannot name a
        // cell.
        if ( oid.length < serverSecurityRuntimeTableOidRep.length + 2 ) {
            AgentUtil.throwNoSuchInstance(event.getVersion());
        } else {
            prefix = AgentUtil.getInstance(oid, serverSecurityRuntimeTableOidRep.length + 1);
            entry = (ServerSecurityRuntimeEntry) tModelComplete.get(prefix);
            // For ...370.1.40.x, oid[10] is 40, which selects the invalid-login-users high count
            // column.
            req = oid[serverSecurityRuntimeTableOidRep.length];
        }

        if ( entry == null ) {
            getVb.setVariable(new SnmpInt(REMOVE_ENTRY));
           utils_2.debugPrintLow( "ServerSecurityRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> entry is null" );
            AgentUtil.throwNoSuchInstance(event.getVersion());
        }
        processGetRequest(getVb, req, event, entry);
        // Rewrites the OID from the requested prefix; for an exact get this matches the instance
        // that the dispatch already set.
        getVb.setObjectID(AgentUtil.getColumnarOid(serverSecurityRuntimeTableOidRep, req, prefix));
        }
    }

    /**
     * Handles a set on any column. No column is writable, so except in the -1 case the call ends
     * in noAccess or noSuchInstance, and a row the call created along the way is removed before
     * the error propagates.
     */
    protected void processSetRequest(SnmpVarBind setVb, AgentNode mibNode, VarBindRequestEvent event) throws AgentSnmpException {
    agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
        ServerSecurityRuntimeEntry entry = null;
        int[] oid = setVb.getObjectID().toValue();

        utils_2.debugPrintLow( "ServerSecurityRuntimeTableRequestHandler : processSetRequest " );
        fireChangeEvent(createChangeEvent((byte) -93, mibNode.getSubId(), setVb, oid));
        utils_2.debugPrintLow( new StringBuffer().append("ServerSecurityRuntimeTableRequestHandler : processSetRequest : oid = ").append(utils_2.intArrayToString(oid)).toString() );
        // This length check runs outside the lock, before the instance is cut from the OID.
        if ( oid.length < serverSecurityRuntimeTableOidRep.length + 2) {
            AgentUtil.throwNoSuchInstance(event.getVersion());
        }

        int[] prefix = AgentUtil.getInstance(oid, serverSecurityRuntimeTableOidRep.length + 1);
        // Lookup, row creation and rollback share the handler's lock with the read paths.
        synchronized (this) {
        entry = (ServerSecurityRuntimeEntry) tModelComplete.get(prefix);
        SnmpVar val = setVb.getVariable();

        // a value of -1 on an existing row is refused like any other write
        if ( (val instanceof SnmpInt) && (((Integer) val.getVarObject()).intValue() == -1) ) {
            if ( entry != null ) {
                AgentUtil.throwNoAccess(event.getVersion());
            }
            // A -1 value for an instance that has no row is accepted, and no row is created.
            return;
        }

        // Resolves the instance sub-ids into index values for the single index column; a null
        // result means the instance cannot be decoded, and the set is refused.
        SnmpVar[] indexVar = AgentUtil.resolveIndex(prefix, new byte[]{4});

        if ( indexVar == null ) {
           utils_2.debugPrintLow( "ServerSecurityRuntimeTableRequestHandler : processSetRequest : Throwing BadValue -> indexVar is null" );
            AgentUtil.throwBadValue("Rowstatus");
        }

        // Records whether this call added the row, so only a row added here is rolled back.
        boolean created = ( entry == null );
        if ( entry == null ) {
            // The new row gets the agent reference and the requested instance, and it joins the
            // model before the column is checked; this is why the catch below must undo it.
            entry = new ServerSecurityRuntimeEntry();
			entry.setAgentRef(agentName);

            entry.setInstanceOID(prefix);

            tModelComplete.addRow(entry);
        }
        
        // Unlike get, set takes the column from mibNode rather than from the OID.
        int req = mibNode.getSubId();
        utils_2.debugPrintLow( new StringBuffer().append("ServerSecurityRuntimeTableRequestHandler : processSetRequest : req = ").append(req).toString() );

        try {
        // Each known column ends in noAccess and any other number ends in noSuchInstance, so no
        // entry value is ever written here.
        switch ( req ) {

            case  SERVERSECURITYRUNTIMEINDEX:
           utils_2.debugPrintLow( "ServerSecurityRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable" );
                AgentUtil.throwNoAccess(event.getVersion());
                    break;

            case  SERVERSECURITYRUNTIMEOBJECTNAME:
           utils_2.debugPrintLow( "ServerSecurityRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable" );
                AgentUtil.throwNoAccess(event.getVersion());
                    break;

            case  SERVERSECURITYRUNTIMETYPE:
           utils_2.debugPrintLow( "ServerSecurityRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable" );
                AgentUtil.throwNoAccess(event.getVersion());
                    break;

            case  SERVERSECURITYRUNTIMENAME:
           utils_2.debugPrintLow( "ServerSecurityRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable" );
                AgentUtil.throwNoAccess(event.getVersion());
                    break;

            case  SERVERSECURITYRUNTIMEPARENT:
           utils_2.debugPrintLow( "ServerSecurityRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable" );
                AgentUtil.throwNoAccess(event.getVersion());
                    break;

            case  SERVERSECURITYRUNTIMEUSERLOCKOUTTOTALCOUNT:
           utils_2.debugPrintLow( "ServerSecurityRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable" );
                AgentUtil.throwNoAccess(event.getVersion());
                    break;

            case  SERVERSECURITYRUNTIMEINVALIDLOGINATTEMPTSTOTALCOUNT:
           utils_2.debugPrintLow( "ServerSecurityRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable" );
                AgentUtil.throwNoAccess(event.getVersion());
                    break;

            case  SERVERSECURITYRUNTIMELOGINATTEMPTSWHILELOCKEDTOTALCOUNT:
           utils_2.debugPrintLow( "ServerSecurityRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable" );
                AgentUtil.throwNoAccess(event.getVersion());
                    break;

            case  SERVERSECURITYRUNTIMEINVALIDLOGINUSERSHIGHCOUNT:
           utils_2.debugPrintLow( "ServerSecurityRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable" );
                AgentUtil.throwNoAccess(event.getVersion());
                    break;

            case  SERVERSECURITYRUNTIMEUNLOCKEDUSERSTOTALCOUNT:
           utils_2.debugPrintLow( "ServerSecurityRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable" );
                AgentUtil.throwNoAccess(event.getVersion());
                    break;

            case  SERVERSECURITYRUNTIMELOCKEDUSERSCURRENTCOUNT:
           utils_2.debugPrintLow( "ServerSecurityRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable" );
                AgentUtil.throwNoAccess(event.getVersion());
                    break;

            default :
           utils_2.debugPrintLow( "ServerSecurityRuntimeTableRequestHandler : processSetRequest : Throwing NoSuchInstance -> default" );
                AgentUtil.throwNoSuchInstance(event.getVersion());
        }
        } catch ( AgentSnmpException e ) {
            // Only a row added by this call is removed; an existing row stays, and the original
            // exception is rethrown.
            if ( created ) {
                remove(entry);
            }
            throw e;
        }
        }

    }
    /**
     * Deletes a row from the model and ignores any failure, so the caller's exception is the one
     * that propagates.
     */
    private void remove(ServerSecurityRuntimeEntry entry) {

        try {
            tModelComplete.deleteRow(entry);

        } catch ( Exception e ) {}
    }


}
