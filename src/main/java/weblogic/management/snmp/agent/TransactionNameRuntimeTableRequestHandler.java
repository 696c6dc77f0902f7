/*
 * Answers SNMP Get, GetNext and Set requests on one table by mapping each column sub-id to a
 * getter on a TransactionNameRuntimeEntry row. Get and GetNext first pick the server the request
 * targets and refresh that server's row vector from its runtime MBeans. They load that vector into
 * the shared tModelComplete when it is a new object, and only then look up rows, all while holding
 * the handler's lock. The processGetRequest overload that takes an entry is their common last
 * step: it fills the varbind value and renames the varbind to the row actually served. Set never
 * stores a column value; at most it adds a blank row before refusing the column.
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

/**
 * Serves SNMP Get, GetNext and Set for the transaction-name runtime table, whose rows are read
 * from runtime MBeans of the server named in each request. Every column is read-only, so a Set can
 * only add an empty row.
 */
public final class TransactionNameRuntimeTableRequestHandler extends BaseTableRequestHandler {

    /**
     * Column sub-ids, spaced by 5, that follow the table OID in a request. They select the getter
     * in processGetRequest and the refusal case in processSetRequest, and getSubidList must list
     * the same values.
     */
    static final int TRANSACTIONNAMERUNTIMEINDEX = 1 ;
    static final int TRANSACTIONNAMERUNTIMEOBJECTNAME = 5 ;
    static final int TRANSACTIONNAMERUNTIMETYPE = 10 ;
    static final int TRANSACTIONNAMERUNTIMENAME = 15 ;
    static final int TRANSACTIONNAMERUNTIMEPARENT = 20 ;
    static final int TRANSACTIONNAMERUNTIMETRANSACTIONTOTALCOUNT = 25 ;
    static final int TRANSACTIONNAMERUNTIMETRANSACTIONCOMMITTEDTOTALCOUNT = 30 ;
    static final int TRANSACTIONNAMERUNTIMETRANSACTIONROLLEDBACKTOTALCOUNT = 35 ;
    static final int TRANSACTIONNAMERUNTIMETRANSACTIONHEURISTICSTOTALCOUNT = 40 ;
    static final int TRANSACTIONNAMERUNTIMETRANSACTIONROLLEDBACKRESOURCETOTALCOUNT = 45 ;
    static final int TRANSACTIONNAMERUNTIMETRANSACTIONROLLEDBACKAPPTOTALCOUNT = 50 ;
    static final int TRANSACTIONNAMERUNTIMETRANSACTIONROLLEDBACKSYSTEMTOTALCOUNT = 55 ;
    static final int TRANSACTIONNAMERUNTIMESECONDSACTIVETOTALCOUNT = 60 ;
    static final int TRANSACTIONNAMERUNTIMETRANSACTIONROLLEDBACKTIMEOUTTOTALCOUNT = 65 ;
    static final int TRANSACTIONNAMERUNTIMETRANSACTIONNAME = 70 ;
    /**
     * Table prefix of 10 sub-ids. In a full request OID, position 10 holds the column and
     * positions 11 onward hold the row instance, so an OID needs at least 12 sub-ids before it
     * names a row.
     */
    private static final int[] transactionNameRuntimeTableOidRep = {1, 3, 6, 1, 4, 1, 140, 625, 410, 1} ;
    /**
     * Used as a flag in both directions. Set with this integer is refused like any other, and a
     * Get on a missing row writes it into the varbind before throwing.
     */
    private final static int REMOVE_ENTRY = -1 ;
    /**
     * Last row vector handed to setTableVector. It is compared by reference, so the table model is
     * reloaded only when getRuntimeMBeansVector returns a different Vector object. It is read and
     * written only inside synchronized(this) in the Get and GetNext paths.
     */
    private Vector preVector = null ;

	/**
	 * tModelComplete and agentName are inherited fields; the model starts as a fresh empty
	 * AgentTableModel until a Get, GetNext or Set puts rows in it.
	 */
	public TransactionNameRuntimeTableRequestHandler(BEA_WEBLOGIC_MIB agentName) {
	tModelComplete = new AgentTableModel() ;
    this.agentName = agentName ;
    }

    public int[] getOidRep()
    {
    return transactionNameRuntimeTableOidRep ;
    }

    /**
     * Builds a new array on every call, so a caller may change it without affecting later calls.
     * Its entries must stay in step with the column constants above.
     */
    protected int[] getSubidList()
    {
    int[] subidList = {1, 5, 10, 15, 20, 25, 30, 35, 40, 45, 50, 55, 60, 65, 70} ;
    return subidList ;
    }

    /**
     * Gives static access to the same prefix array that getOidRep returns, with no handler
     * instance needed.
     */
    public static int[] getTransactionNameRuntimeTableOidRep ()
    {
    return transactionNameRuntimeTableOidRep ;
    }

	/**
	 * Answers the row after the requested instance in the column given by the node's sub-id, and
	 * skips rows that have no value in that column.
	 */
	protected void processGetNextRequest(SnmpVarBind varBind, AgentNode node, VarBindRequestEvent reqEvent)
        throws AgentSnmpException
	{
    utils_2.debugPrintLow ("TransactionNameRuntimeTableRequestHandler : processGetNextRequest ") ;

        agentName.setPropertyRegistrationListener ( reqEvent.getPropertyRegistrationListener () ) ;
        // The OID is read once as an int array and then used both for the change event and for
        // locating the row.
        int[] oid = varBind.getObjectID().toValue() ;
        // -95 is the GetNext request PDU type
        fireChangeEvent(createChangeEvent ((byte) -95,node.getSubId(), varBind, oid)) ;
        utils_2.debugPrintLow
             ("TransactionNameRuntimeTableRequestHandler : processGetNextRequest : oid = " +
           utils_2.intArrayToString(oid)) ;
        TransactionNameRuntimeEntry entry = null ;


    // The lock covers refresh, model load and lookup together. Without it, a concurrent Get or
    // GetNext for another server could replace the model between this request's load and its
    // lookup.
    synchronized ( this )
    {
        // Picks the server this request targets and refreshes its row vector.
        // getRuntimeMBeansVector receives the current vector, and its result replaces that vector
        // on the ServerInfo, so the next request starts from the result.
        ServerInfo server = super.setTableVectorForServer ( reqEvent ) ;
        server.transactionNameRuntimeVector = server.getRuntimeMBeansVector (
                            server.transactionNameRuntimeVector,
                            ServerInfo.transactionNameRuntime,
        "TransactionNameRuntime",
        "weblogic.management.snmp.agent.TransactionNameRuntimeEntry",
        "transactionNameRuntime") ;

        // Reloading only on a new Vector object avoids rebuilding the model on every request. A
        // vector changed in place does not trigger setTableVector here.
        if ( preVector != server.transactionNameRuntimeVector ) {
            setTableVector ( server.transactionNameRuntimeVector ) ;
            preVector = server.transactionNameRuntimeVector ;
        }

        // The down check comes after the refresh, so the vector and model are already updated when
        // a down server gets NoSuchInstance.
        if ( ! server.isServerUp () ) {
            utils_2.debugPrintLow
                 ("TransactionNameRuntimeTableRequestHandler : processGetNextRequest : " +
                "Throwing NoSuchInstance -> server is down" );
            AgentUtil.throwNoSuchInstance(reqEvent.getVersion()) ;
        }

        // With no instance part the walk starts at the first row. For example, oid = table.15 has
        // 11 sub-ids, below 12. Otherwise the instance from position 11 on is the starting point,
        // and getNext returns the row after it.
        if(oid.length<transactionNameRuntimeTableOidRep.length+2) {
            entry = (TransactionNameRuntimeEntry)tModelComplete.getFirstEntry() ;
        }
        else {
            int[] instOid1 = AgentUtil.getInstance(oid, transactionNameRuntimeTableOidRep.length+1) ;
            entry = (TransactionNameRuntimeEntry)tModelComplete.getNext(instOid1) ;
        }

        // processGetRequest throws when a row has no value in the column, and the loop then tries
        // the following row. Example: rows A, B and C, where B's name is null and the request
        // names A's name column; B throws and C is answered. Returning on the first success leaves
        // C's value and OID in the varbind.
        while(entry!=null) {
            utils_2.debugPrintLow
                 ("TransactionNameRuntimeTableRequestHandler : processGetNextRequest : " +
                "entry is not null") ;
            try {
                // The column comes from the node's sub-id, not from the OID, so the walk stays
                // within one column.
                processGetRequest(varBind, node.getSubId(), reqEvent, entry) ;
                return ;
            }
            catch(AgentSnmpException ase) {
                // Steps from the entry that just failed, not from the requested instance.
                entry = (TransactionNameRuntimeEntry)tModelComplete.getNextEntry(entry) ;
            }
        }

        // Reached once the walk has run past the last row, or when no row follows the requested
        // instance.
        if (entry==null) {
            utils_2.debugPrintLow
                 ("TransactionNameRuntimeTableRequestHandler : processGetNextRequest : " +
                "Throwing NoNextObject -> Entry is null") ;
		    AgentUtil.throwNoNextObject() ;
	   }
    }
	}

    /**
     * Fills varBind with entry's value for column req, then names it table.req.instance using the
     * row's own instance OID. String columns become SnmpString and count columns SnmpInt. A null
     * value, or a req outside the 15 column ids, is reported as NoSuchInstance before the OID is
     * changed.
     */
    protected void processGetRequest(SnmpVarBind varBind, int req, VarBindRequestEvent reqEvent,
                   TransactionNameRuntimeEntry entry)  throws AgentSnmpException
    {
    utils_2.debugPrintLow
         ("TransactionNameRuntimeTableRequestHandler : processGetRequest : req = " + req);
    switch ( req ) {
        case TRANSACTIONNAMERUNTIMEINDEX:
            // The index column is served like any other string column: its value comes from the
            // entry's getter, not from the request's instance OID.
            String transactionNameRuntimeIndex = entry.getTransactionNameRuntimeIndex() ;
            if (transactionNameRuntimeIndex == null)
                AgentUtil.throwNoSuchInstance(reqEvent.getVersion()) ;
            varBind.setVariable(new SnmpString(transactionNameRuntimeIndex)) ;
            break ;

        case TRANSACTIONNAMERUNTIMEOBJECTNAME:
            String transactionNameRuntimeObjectName = entry.getTransactionNameRuntimeObjectName() ;
            if (transactionNameRuntimeObjectName == null)
                AgentUtil.throwNoSuchInstance(reqEvent.getVersion()) ;
            varBind.setVariable(new SnmpString(transactionNameRuntimeObjectName)) ;
            break ;

        case TRANSACTIONNAMERUNTIMETYPE:
            String transactionNameRuntimeType = entry.getTransactionNameRuntimeType() ;
            if (transactionNameRuntimeType == null)
                AgentUtil.throwNoSuchInstance(reqEvent.getVersion()) ;
            varBind.setVariable(new SnmpString(transactionNameRuntimeType)) ;
            break ;

        case TRANSACTIONNAMERUNTIMENAME:
            String transactionNameRuntimeName = entry.getTransactionNameRuntimeName() ;
            if (transactionNameRuntimeName == null)
                AgentUtil.throwNoSuchInstance(reqEvent.getVersion()) ;
            varBind.setVariable(new SnmpString(transactionNameRuntimeName)) ;
            break ;

        case TRANSACTIONNAMERUNTIMEPARENT:
            String transactionNameRuntimeParent = entry.getTransactionNameRuntimeParent() ;
            if (transactionNameRuntimeParent == null)
                AgentUtil.throwNoSuchInstance(reqEvent.getVersion()) ;
            varBind.setVariable(new SnmpString(transactionNameRuntimeParent)) ;
            break ;

        case TRANSACTIONNAMERUNTIMETRANSACTIONTOTALCOUNT:
            Integer transactionNameRuntimeTransactionTotalCount = entry.getTransactionNameRuntimeTransactionTotalCount() ;
            if (transactionNameRuntimeTransactionTotalCount == null)
                AgentUtil.throwNoSuchInstance(reqEvent.getVersion()) ;
            varBind.setVariable(new SnmpInt(transactionNameRuntimeTransactionTotalCount)) ;
            break ;

        case TRANSACTIONNAMERUNTIMETRANSACTIONCOMMITTEDTOTALCOUNT:
            Integer transactionNameRuntimeTransactionCommittedTotalCount = entry.getTransactionNameRuntimeTransactionCommittedTotalCount() ;
            if (transactionNameRuntimeTransactionCommittedTotalCount == null)
                AgentUtil.throwNoSuchInstance(reqEvent.getVersion()) ;
            varBind.setVariable(new SnmpInt(transactionNameRuntimeTransactionCommittedTotalCount)) ;
            break ;

        case TRANSACTIONNAMERUNTIMETRANSACTIONROLLEDBACKTOTALCOUNT:
            Integer transactionNameRuntimeTransactionRolledBackTotalCount = entry.getTransactionNameRuntimeTransactionRolledBackTotalCount() ;
            if (transactionNameRuntimeTransactionRolledBackTotalCount == null)
                AgentUtil.throwNoSuchInstance(reqEvent.getVersion()) ;
            varBind.setVariable(new SnmpInt(transactionNameRuntimeTransactionRolledBackTotalCount)) ;
            break ;

        case TRANSACTIONNAMERUNTIMETRANSACTIONHEURISTICSTOTALCOUNT:
            Integer transactionNameRuntimeTransactionHeuristicsTotalCount = entry.getTransactionNameRuntimeTransactionHeuristicsTotalCount() ;
            if (transactionNameRuntimeTransactionHeuristicsTotalCount == null)
                AgentUtil.throwNoSuchInstance(reqEvent.getVersion()) ;
            varBind.setVariable(new SnmpInt(transactionNameRuntimeTransactionHeuristicsTotalCount)) ;
            break ;

        case TRANSACTIONNAMERUNTIMETRANSACTIONROLLEDBACKRESOURCETOTALCOUNT:
            Integer transactionNameRuntimeTransactionRolledBackResourceTotalCount = entry.getTransactionNameRuntimeTransactionRolledBackResourceTotalCount() ;
            if (transactionNameRuntimeTransactionRolledBackResourceTotalCount == null)
                AgentUtil.throwNoSuchInstance(reqEvent.getVersion()) ;
            varBind.setVariable(new SnmpInt(transactionNameRuntimeTransactionRolledBackResourceTotalCount)) ;
            break ;

        case TRANSACTIONNAMERUNTIMETRANSACTIONROLLEDBACKAPPTOTALCOUNT:
            Integer transactionNameRuntimeTransactionRolledBackAppTotalCount = entry.getTransactionNameRuntimeTransactionRolledBackAppTotalCount() ;
            if (transactionNameRuntimeTransactionRolledBackAppTotalCount == null)
                AgentUtil.throwNoSuchInstance(reqEvent.getVersion()) ;
            varBind.setVariable(new SnmpInt(transactionNameRuntimeTransactionRolledBackAppTotalCount)) ;
            break ;

        case TRANSACTIONNAMERUNTIMETRANSACTIONROLLEDBACKSYSTEMTOTALCOUNT:
            Integer transactionNameRuntimeTransactionRolledBackSystemTotalCount = entry.getTransactionNameRuntimeTransactionRolledBackSystemTotalCount() ;
            if (transactionNameRuntimeTransactionRolledBackSystemTotalCount == null)
                AgentUtil.throwNoSuchInstance(reqEvent.getVersion()) ;
            varBind.setVariable(new SnmpInt(transactionNameRuntimeTransactionRolledBackSystemTotalCount)) ;
            break ;

        case TRANSACTIONNAMERUNTIMESECONDSACTIVETOTALCOUNT:
            Integer transactionNameRuntimeSecondsActiveTotalCount = entry.getTransactionNameRuntimeSecondsActiveTotalCount() ;
            if (transactionNameRuntimeSecondsActiveTotalCount == null)
                AgentUtil.throwNoSuchInstance(reqEvent.getVersion()) ;
            varBind.setVariable(new SnmpInt(transactionNameRuntimeSecondsActiveTotalCount)) ;
            break ;

        case TRANSACTIONNAMERUNTIMETRANSACTIONROLLEDBACKTIMEOUTTOTALCOUNT:
            Integer transactionNameRuntimeTransactionRolledBackTimeoutTotalCount = entry.getTransactionNameRuntimeTransactionRolledBackTimeoutTotalCount() ;
            if (transactionNameRuntimeTransactionRolledBackTimeoutTotalCount == null)
                AgentUtil.throwNoSuchInstance(reqEvent.getVersion()) ;
            varBind.setVariable(new SnmpInt(transactionNameRuntimeTransactionRolledBackTimeoutTotalCount)) ;
            break ;

        case TRANSACTIONNAMERUNTIMETRANSACTIONNAME:
            String transactionNameRuntimeTransactionName = entry.getTransactionNameRuntimeTransactionName() ;
            if (transactionNameRuntimeTransactionName == null)
                AgentUtil.throwNoSuchInstance(reqEvent.getVersion()) ;
            varBind.setVariable(new SnmpString(transactionNameRuntimeTransactionName)) ;
            break ;

        default:
            utils_2.debugPrintLow
                 ("TransactionNameRuntimeTableRequestHandler : processGetRequest : " +
                "Throwing NoSuchInstance -> default " );
            AgentUtil.throwNoSuchInstance(reqEvent.getVersion()) ;
    }
    // The OID is rebuilt from the entry rather than kept from the request. This is what makes a
    // GetNext reply name the row actually served, for example table.15 followed by the next row's
    // instance.
    varBind.setObjectID(AgentUtil.getColumnarOid (transactionNameRuntimeTableOidRep, req, entry.getInstanceOID())) ;
    }



    /**
     * Exact-match Get: the column comes from position 10 of the OID and the row from the instance
     * after it. No later row is searched when that row is missing.
     */
    protected void processGetRequest(SnmpVarBind varBind, AgentNode node, VarBindRequestEvent reqEvent)
    throws AgentSnmpException
    {
    agentName.setPropertyRegistrationListener ( reqEvent.getPropertyRegistrationListener () ) ;

    int req ;
    int[] oid = varBind.getObjectID().toValue() ;
        utils_2.debugPrintLow
             ("TransactionNameRuntimeTableRequestHandler : processGetRequest ");
    // -96 is the Get request PDU type
    fireChangeEvent(createChangeEvent((byte) -96,node.getSubId(), varBind, oid)) ;
        utils_2.debugPrintLow
             ("TransactionNameRuntimeTableRequestHandler : processGetRequest : oid = " +
           utils_2.intArrayToString(oid)) ;
    // Same lock as GetNext, so model loading and the exact lookup can't interleave with another
    // request's reload.
    synchronized ( this )
    {
        ServerInfo server = super.setTableVectorForServer ( reqEvent ) ;
        server.transactionNameRuntimeVector = server.getRuntimeMBeansVector (
                            server.transactionNameRuntimeVector,
                            ServerInfo.transactionNameRuntime,
                        "TransactionNameRuntime",
                        "weblogic.management.snmp.agent.TransactionNameRuntimeEntry",
                        "transactionNameRuntime") ;

        if ( preVector != server.transactionNameRuntimeVector ) {
            setTableVector ( server.transactionNameRuntimeVector ) ;
            preVector = server.transactionNameRuntimeVector ;
        }

        if ( ! server.isServerUp () ) {
            utils_2.debugPrintLow
                 ("TransactionNameRuntimeTableRequestHandler : processGetRequest : " +
                "Throwing NoSuchInstance -> server is down" );
            AgentUtil.throwNoSuchInstance(reqEvent.getVersion()) ;
       }

    // An OID without an instance part has no row to match, so a Get on it fails at once, where
    // GetNext would start at the first row.
    if(oid.length<transactionNameRuntimeTableOidRep.length+2) {
        AgentUtil.throwNoSuchInstance(reqEvent.getVersion()) ;
    }

    int[] instOid = AgentUtil.getInstance(oid, transactionNameRuntimeTableOidRep.length+1) ;
        TransactionNameRuntimeEntry entry =
         (TransactionNameRuntimeEntry)tModelComplete.get(instOid);
    // Example: for table.25 followed by instance i, req is 25, the total-count column, and instOid
    // is i.
    req = oid[transactionNameRuntimeTableOidRep.length] ;
    if(entry==null) {
        varBind.setVariable(new SnmpInt(REMOVE_ENTRY)) ;
        utils_2.debugPrintLow
             ("TransactionNameRuntimeTableRequestHandler : processGetRequest : " +
            "Throwing NoSuchInstance -> entry is null") ;
        AgentUtil.throwNoSuchInstance(reqEvent.getVersion()) ;
    }
    // A null column value or an unknown req throws inside this call, so the OID below is set only
    // on success. It repeats the helper's own setObjectID, this time with the request's instance.
    processGetRequest(varBind, req, reqEvent, entry) ;
    varBind.setObjectID(AgentUtil.getColumnarOid (transactionNameRuntimeTableOidRep, req, instOid)) ;

    }
    }

	/**
	 * Set is not synchronized, unlike Get and GetNext. The integer REMOVE_ENTRY is rejected with
	 * NoAccess; any other value adds a missing row, and then every known column is rejected with
	 * NoAccess.
	 */
	protected void processSetRequest(SnmpVarBind varBind, AgentNode node, VarBindRequestEvent reqEvent)
        throws AgentSnmpException
	{
    agentName.setPropertyRegistrationListener ( reqEvent.getPropertyRegistrationListener () ) ;


        TransactionNameRuntimeEntry entry = null ;
        int[] oid = varBind.getObjectID().toValue() ;
            utils_2.debugPrintLow
             ("TransactionNameRuntimeTableRequestHandler : processSetRequest ");
        // -93 is the Set request PDU type
        fireChangeEvent(createChangeEvent((byte) -93,node.getSubId(), varBind, oid)) ;
            utils_2.debugPrintLow
             ("TransactionNameRuntimeTableRequestHandler : processSetRequest : oid = " +
           utils_2.intArrayToString(oid)) ;
        // Without an instance part there is no row to create, so the Set fails before its value is
        // examined.
        if(oid.length<transactionNameRuntimeTableOidRep.length+2) {
            AgentUtil.throwNoSuchInstance(reqEvent.getVersion()) ;
        }

    int[] instOid = AgentUtil.getInstance(oid, transactionNameRuntimeTableOidRep.length+1) ;
        // Unlike Get, Set neither refreshes from the server nor takes the lock, so the lookup sees
        // whatever rows tModelComplete holds from earlier requests.
        entry = (TransactionNameRuntimeEntry)tModelComplete.get(instOid);
        SnmpVar inputValue = varBind.getVariable() ;

        // Only an SnmpInt can request deletion, which is refused like any other Set, as every
        // column is read-only.
        if(inputValue instanceof SnmpInt) {
        if((((Integer)inputValue.getVarObject()).intValue())==REMOVE_ENTRY) {
            AgentUtil.throwNoAccess(reqEvent.getVersion()) ;
            if (entry!=null)
            remove(entry) ;
        return ;
        }
        }

        // The instance OID must parse as the table's single index; the array holds one type code.
        // A null result is reported as a bad value before any row is added.
        SnmpVar[] indexVar = AgentUtil.resolveIndex(instOid, new byte[] {4});
        if (indexVar==null) {
            utils_2.debugPrintLow
               ("TransactionNameRuntimeTableRequestHandler : processSetRequest : " +
               "Throwing BadValue -> indexVar is null") ;
            AgentUtil.throwBadValue("Rowstatus") ;
        }
        // A new row carries the same instance OID that get(instOid) missed. It stays in
        // tModelComplete after the NoAccess below, because nothing on this path removes it.
        if(entry==null) {
        entry = new TransactionNameRuntimeEntry() ;
        entry.setAgentRef(agentName);
        entry.setInstanceOID(instOid) ;
        tModelComplete.addRow(entry) ;
        }

        // As in GetNext, the column comes from the node's sub-id here, not from the OID.
        int req = node.getSubId() ;
            utils_2.debugPrintLow
             ("TransactionNameRuntimeTableRequestHandler : processSetRequest : req = " + req);
        switch ( req ) {

        // All 15 columns take the same path; only an id outside them is reported as NoSuchInstance
        // instead of NoAccess.
        case TRANSACTIONNAMERUNTIMEINDEX:
                              utils_2.debugPrintLow
                                   ("TransactionNameRuntimeTableRequestHandler : processSetRequest : " +
                                  "Throwing NoAccess -> No Access for variable");
                              AgentUtil.throwNoAccess(reqEvent.getVersion()) ;
                              break ;

        case TRANSACTIONNAMERUNTIMEOBJECTNAME:
                              utils_2.debugPrintLow
                                   ("TransactionNameRuntimeTableRequestHandler : processSetRequest : " +
                                  "Throwing NoAccess -> No Access for variable");
                              AgentUtil.throwNoAccess(reqEvent.getVersion()) ;
                              break ;

        case TRANSACTIONNAMERUNTIMETYPE:
                              utils_2.debugPrintLow
                                   ("TransactionNameRuntimeTableRequestHandler : processSetRequest : " +
                                  "Throwing NoAccess -> No Access for variable");
                              AgentUtil.throwNoAccess(reqEvent.getVersion()) ;
                              break ;

        case TRANSACTIONNAMERUNTIMENAME:
                              utils_2.debugPrintLow
                                   ("TransactionNameRuntimeTableRequestHandler : processSetRequest : " +
                                  "Throwing NoAccess -> No Access for variable");
                              AgentUtil.throwNoAccess(reqEvent.getVersion()) ;
                              break ;

        case TRANSACTIONNAMERUNTIMEPARENT:
                              utils_2.debugPrintLow
                                   ("TransactionNameRuntimeTableRequestHandler : processSetRequest : " +
                                  "Throwing NoAccess -> No Access for variable");
                              AgentUtil.throwNoAccess(reqEvent.getVersion()) ;
                              break ;

        case TRANSACTIONNAMERUNTIMETRANSACTIONTOTALCOUNT:
                              utils_2.debugPrintLow
                                   ("TransactionNameRuntimeTableRequestHandler : processSetRequest : " +
                                  "Throwing NoAccess -> No Access for variable");
                              AgentUtil.throwNoAccess(reqEvent.getVersion()) ;
                              break ;

        case TRANSACTIONNAMERUNTIMETRANSACTIONCOMMITTEDTOTALCOUNT:
                              utils_2.debugPrintLow
                                   ("TransactionNameRuntimeTableRequestHandler : processSetRequest : " +
                                  "Throwing NoAccess -> No Access for variable");
                              AgentUtil.throwNoAccess(reqEvent.getVersion()) ;
                              break ;

        case TRANSACTIONNAMERUNTIMETRANSACTIONROLLEDBACKTOTALCOUNT:
                              utils_2.debugPrintLow
                                   ("TransactionNameRuntimeTableRequestHandler : processSetRequest : " +
                                  "Throwing NoAccess -> No Access for variable");
                              AgentUtil.throwNoAccess(reqEvent.getVersion()) ;
                              break ;

        case TRANSACTIONNAMERUNTIMETRANSACTIONHEURISTICSTOTALCOUNT:
                              utils_2.debugPrintLow
                                   ("TransactionNameRuntimeTableRequestHandler : processSetRequest : " +
                                  "Throwing NoAccess -> No Access for variable");
                              AgentUtil.throwNoAccess(reqEvent.getVersion()) ;
                              break ;

        case TRANSACTIONNAMERUNTIMETRANSACTIONROLLEDBACKRESOURCETOTALCOUNT:
                              utils_2.debugPrintLow
                                   ("TransactionNameRuntimeTableRequestHandler : processSetRequest : " +
                                  "Throwing NoAccess -> No Access for variable");
                              AgentUtil.throwNoAccess(reqEvent.getVersion()) ;
                              break ;

        case TRANSACTIONNAMERUNTIMETRANSACTIONROLLEDBACKAPPTOTALCOUNT:
                              utils_2.debugPrintLow
                                   ("TransactionNameRuntimeTableRequestHandler : processSetRequest : " +
                                  "Throwing NoAccess -> No Access for variable");
                              AgentUtil.throwNoAccess(reqEvent.getVersion()) ;
                              break ;

        case TRANSACTIONNAMERUNTIMETRANSACTIONROLLEDBACKSYSTEMTOTALCOUNT:
                              utils_2.debugPrintLow
                                   ("TransactionNameRuntimeTableRequestHandler : processSetRequest : " +
                                  "Throwing NoAccess -> No Access for variable");
                              AgentUtil.throwNoAccess(reqEvent.getVersion()) ;
                              break ;

        case TRANSACTIONNAMERUNTIMESECONDSACTIVETOTALCOUNT:
                              utils_2.debugPrintLow
                                   ("TransactionNameRuntimeTableRequestHandler : processSetRequest : " +
                                  "Throwing NoAccess -> No Access for variable");
                              AgentUtil.throwNoAccess(reqEvent.getVersion()) ;
                              break ;

        case TRANSACTIONNAMERUNTIMETRANSACTIONROLLEDBACKTIMEOUTTOTALCOUNT:
                              utils_2.debugPrintLow
                                   ("TransactionNameRuntimeTableRequestHandler : processSetRequest : " +
                                  "Throwing NoAccess -> No Access for variable");
                              AgentUtil.throwNoAccess(reqEvent.getVersion()) ;
                              break ;

        case TRANSACTIONNAMERUNTIMETRANSACTIONNAME:
                              utils_2.debugPrintLow
                                   ("TransactionNameRuntimeTableRequestHandler : processSetRequest : " +
                                  "Throwing NoAccess -> No Access for variable");
                              AgentUtil.throwNoAccess(reqEvent.getVersion()) ;
                              break ;

        // A sub-id that is not a column still leaves behind any row created above.
        default:              utils_2.debugPrintLow
                                   ("TransactionNameRuntimeTableRequestHandler : processSetRequest : " +
                                  "Throwing NoSuchInstance -> default");
                              AgentUtil.throwNoSuchInstance(reqEvent.getVersion()) ;
        }

	}

    /**
     * A failed delete is swallowed, so remove never throws and the row may remain.
     */
    private void remove(TransactionNameRuntimeEntry entry) {
        try {
            tModelComplete.deleteRow(entry) ;
        }
        catch(Exception e) {
        }
    }
}
