/*
 * Answers SNMP GET, GET-NEXT and SET for one agent table whose rows are JtaRuntimeEntry objects,
 * keyed by instance OIDs in an AgentTableModel. Each get path fires a change event and then works
 * under the instance lock. Under that lock it asks ServerInfo for the per-server row vector and
 * loads it into the model only when the Vector reference differs from preVector. It refuses the
 * request with NoSuchInstance when the server is down. GET-NEXT and GET both end in the
 * column-level processGetRequest, which maps a column sub-identifier to an entry getter and writes
 * the value and its OID into the varbind. SET finds or creates the row and then answers each known
 * column with NoAccess.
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
 * Serves the JTA runtime table of the agent. Rows come from the per-server vector that ServerInfo
 * builds, and every read, write or walk of the table model happens inside synchronized(this),
 * including the set path.
 */
public final class JtaRuntimeTableRequestHandler extends BaseTableRequestHandler {

    //  Column sub-identifiers of this table
    static final int JTARUNTIMEINDEX = 1;
    /**
     * The column numbers run 1, 5, 10 and then in steps of five up to 75. getSubidList and both
     * switch statements list the same sixteen values, so adding a column means touching all three.
     * Any other number reaches a default branch and gives NoSuchInstance.
     */
    static final int JTARUNTIMEOBJECTNAME = 5;
    static final int JTARUNTIMETYPE = 10;
    static final int JTARUNTIMENAME = 15;
    static final int JTARUNTIMEPARENT = 20;
    static final int JTARUNTIMETRANSACTIONTOTALCOUNT = 25;
    static final int JTARUNTIMETRANSACTIONCOMMITTEDTOTALCOUNT = 30;
    static final int JTARUNTIMETRANSACTIONROLLEDBACKTOTALCOUNT = 35;
    static final int JTARUNTIMETRANSACTIONHEURISTICSTOTALCOUNT = 40;
    static final int JTARUNTIMETRANSACTIONROLLEDBACKRESOURCETOTALCOUNT = 45;
    static final int JTARUNTIMETRANSACTIONROLLEDBACKAPPTOTALCOUNT = 50;
    static final int JTARUNTIMETRANSACTIONROLLEDBACKSYSTEMTOTALCOUNT = 55;
    static final int JTARUNTIMESECONDSACTIVETOTALCOUNT = 60;
    static final int JTARUNTIMETRANSACTIONROLLEDBACKTIMEOUTTOTALCOUNT = 65;
    static final int JTARUNTIMETRANSACTIONNAMERUNTIMEMBEANS = 70;
    static final int JTARUNTIMETRANSACTIONRESOURCERUNTIMEMBEANS = 75;

    //  OID identifying this table
    private static final int[] jtaRuntimeTableOidRep = { 1, 3, 6, 1, 4, 1, 140, 625, 310, 1 };

    //  Value that would remove the index from the list; a set of it is refused like any other
    private static final int REMOVE_ENTRY = -1;

    //  pre vector used to compare vector between get and set packet processing 
    private Vector preVector = null;


    /**
     *
     * Constructor for class JtaRuntimeTableRequestHandler
     *
     */
    public JtaRuntimeTableRequestHandler(BEA_WEBLOGIC_MIB agentName) {
        // The model holds no rows until a get path passes it the server's vector through
        // setTableVector, or until processSetRequest adds a row.
        this.tModelComplete = new AgentTableModel();
        this.agentName = agentName;
    }

    //  Provides the OID of this table
    public static int[] getJtaRuntimeTableOidRep() {
        // Returns the shared static array itself, not a copy, so writing into the result would
        // change the OID that every method here builds and parses against.
        return jtaRuntimeTableOidRep;
    }

    //  Provides the OID of this table
    public int[] getOidRep() {
        // Same array reference as getJtaRuntimeTableOidRep, reachable through an instance.
        return jtaRuntimeTableOidRep;
    }

    //  Provides the leaf OID's in this table 
    protected int[] getSubidList() {
        // A fresh array on each call, in ascending order from 1 to 75, holding exactly the sixteen
        // column constants above.
        int[] tmpArray = {
                 JtaRuntimeTableRequestHandler.JTARUNTIMEINDEX,
                 JtaRuntimeTableRequestHandler.JTARUNTIMEOBJECTNAME,
                 JtaRuntimeTableRequestHandler.JTARUNTIMETYPE,
                 JtaRuntimeTableRequestHandler.JTARUNTIMENAME,
                 JtaRuntimeTableRequestHandler.JTARUNTIMEPARENT,
                 JtaRuntimeTableRequestHandler.JTARUNTIMETRANSACTIONTOTALCOUNT,
                 JtaRuntimeTableRequestHandler.JTARUNTIMETRANSACTIONCOMMITTEDTOTALCOUNT,
                 JtaRuntimeTableRequestHandler.JTARUNTIMETRANSACTIONROLLEDBACKTOTALCOUNT,
                 JtaRuntimeTableRequestHandler.JTARUNTIMETRANSACTIONHEURISTICSTOTALCOUNT,
                 JtaRuntimeTableRequestHandler.JTARUNTIMETRANSACTIONROLLEDBACKRESOURCETOTALCOUNT,
                 JtaRuntimeTableRequestHandler.JTARUNTIMETRANSACTIONROLLEDBACKAPPTOTALCOUNT,
                 JtaRuntimeTableRequestHandler.JTARUNTIMETRANSACTIONROLLEDBACKSYSTEMTOTALCOUNT,
                 JtaRuntimeTableRequestHandler.JTARUNTIMESECONDSACTIVETOTALCOUNT,
                 JtaRuntimeTableRequestHandler.JTARUNTIMETRANSACTIONROLLEDBACKTIMEOUTTOTALCOUNT,
                 JtaRuntimeTableRequestHandler.JTARUNTIMETRANSACTIONNAMERUNTIMEMBEANS,
                 JtaRuntimeTableRequestHandler.JTARUNTIMETRANSACTIONRESOURCERUNTIMEMBEANS,
        };

        return tmpArray;
    }

    /**
     *
     * processGetNextRequest for class JtaRuntimeTableRequestHandler.
     * Answers with the first readable entry following the requested instance.
     *
     * @param var : SnmpVarBind 
     * @param node : Node 
     * @param request : Snmp Request Event 
     *
     */
    protected void processGetNextRequest( final SnmpVarBind var, final AgentNode node, final VarBindRequestEvent request ) throws AgentSnmpException {

        utils_2.debugPrintLow( "JtaRuntimeTableRequestHandler : processGetNextRequest " );

        // The request's registration listener is stored on agentName before anything else. Entries
        // created in processSetRequest get their agent reference from that same object.
        agentName.setPropertyRegistrationListener( request.getPropertyRegistrationListener( ) ); 

        // The full requested OID. For column 25 of instance 3 it is
        // 1.3.6.1.4.1.140.625.310.1.25.3: twelve ints, with the column at position 10 and the
        // instance from position 11.
        final int[] oid = var.getObjectID( ).toValue( );

        // CHANGE EVENT 
        fireChangeEvent( createChangeEvent( ( byte )-95, node.getSubId( ), var, oid ) );


        utils_2.debugPrintLow( "JtaRuntimeTableRequestHandler : processGetNextRequest : oid = " + utils_2.intArrayToString( oid ) );

        // The refresh, the model swap and the row walk all run under one lock. A concurrent
        // request on this handler therefore cannot replace the model's vector while a row is being
        // read.
        synchronized ( this ) {



            // The base handler resolves which server this request is about and returns its
            // ServerInfo. The row vector below belongs to that ServerInfo.
            ServerInfo serverInfo = super.setTableVectorForServer( request );

            // The current vector is handed in and the result is stored back on serverInfo. The
            // next call then starts from whatever getRuntimeMBeansVector returned, whether the
            // same Vector or a new one.
            serverInfo.jtaRuntimeVector = serverInfo.getRuntimeMBeansVector( serverInfo.jtaRuntimeVector, ServerInfo.jtaRuntime, "JTARuntime", "weblogic.management.snmp.agent.JtaRuntimeEntry", "jtaRuntime" );


            // A reference comparison, not a content comparison. The model is reloaded only when
            // ServerInfo handed back a different Vector object, so repeated requests against the
            // same object skip setTableVector.
            if ( preVector != serverInfo.jtaRuntimeVector ) {

                //  Pass Vector to TableModel
                this.setTableVector( serverInfo.jtaRuntimeVector );
                //  Keep a Reference of Vector get from serverInfo
                preVector = serverInfo.jtaRuntimeVector;  
            }

            // The refresh above runs before this check, so the model may already hold the new
            // vector when a down server makes the request end in NoSuchInstance.
            if (serverInfo.isServerUp()==false ) {
                utils_2.debugPrintLow("JtaRuntimeTableRequestHandler : processGetNextRequest : Throwing NoSuchInstance -> server is down");
                AgentUtil.throwNoSuchInstance(request.getVersion());
            }

            JtaRuntimeEntry entry = null;


            // The table OID already ends in the entry sub-identifier, so an OID of 10 or 11 ints
            // carries no instance. In that case the walk starts at the model's first row instead
            // of looking up a successor.
            if ( oid.length < this.jtaRuntimeTableOidRep.length+2 ) {
                entry = (JtaRuntimeEntry) this.tModelComplete.getFirstEntry( );

            } else {
                //  Instance information
                int[] instance = AgentUtil.getInstance( oid, this.jtaRuntimeTableOidRep.length+1 );

                // Finds the row after the requested instance while keeping the same column. For
                // instance {3} in a model holding {3} and {7}, this yields row {7}.
                entry = (JtaRuntimeEntry )this.tModelComplete.getNext( instance );


            }
            // Tries rows in order. When the column value of a row is null, processGetRequest
            // throws, and the catch moves to the next row instead of failing the whole GET-NEXT.
            // An unknown column throws for every row, so the loop ends with entry null.
            while( entry != null ) {
                utils_2.debugPrintLow("JtaRuntimeTableRequestHandler : processGetNextRequest : entry is not null");
                try {
                    // The column comes from node.getSubId(), not from the OID. This lets a short
                    // OID with no column part still be answered for the node's column.
                    this.processGetRequest( var, node.getSubId( ), request, entry );
                    break;
                }
                catch( AgentSnmpException ex ) {
                    entry = (JtaRuntimeEntry)this.tModelComplete.getNextEntry( entry );
                }
            }

            // Reached when the model is empty, when the requested instance is the last row, or
            // when no later row has a non-null value in this column.
            if ( entry == null ) {
                utils_2.debugPrintLow("JtaRuntimeTableRequestHandler : processGetNextRequest : Throwing NoNextObject -> Entry is null");
                // no more in this subtree
                AgentUtil.throwNoNextObject( );
            }
        }
    }

    /**
     *
     * localized processGetRequest for class JtaRuntimeTableRequestHandler
     *
     * @param var : SnmpVarBind receiving the value
     * @param req : column sub-identifier
     * @param agentReqEvent : AgentRequest event
     * @param entry : table entry to read
     *
     */
    protected void processGetRequest( final SnmpVarBind var, final int req, final VarBindRequestEvent agentReqEvent, final JtaRuntimeEntry entry ) throws AgentSnmpException {

        // Variable Bindings
        Object tempVar = null;
        utils_2.debugPrintLow("JtaRuntimeTableRequestHandler : processGetRequest : req = " + req);
        // req is a column sub-identifier, not a row. Each case reads one getter and refuses a null
        // with NoSuchInstance before touching var, so a failed read leaves the varbind's value as
        // it was.
        switch( req ) {
        // The five leading columns are cast to String and wrapped as SnmpString. The getter must
        // therefore return a String, or the cast fails.
        case JtaRuntimeTableRequestHandler.JTARUNTIMEINDEX:
            tempVar = entry.getJtaRuntimeIndex( );
            if( tempVar == null ) AgentUtil.throwNoSuchInstance( agentReqEvent.getVersion( ) );
            var.setVariable( new SnmpString( ( String )tempVar ) );
            break;
        case JtaRuntimeTableRequestHandler.JTARUNTIMEOBJECTNAME:
            tempVar = entry.getJtaRuntimeObjectName( );
            if( tempVar == null ) AgentUtil.throwNoSuchInstance( agentReqEvent.getVersion( ) );
            var.setVariable( new SnmpString( ( String )tempVar ) );
            break;
        case JtaRuntimeTableRequestHandler.JTARUNTIMETYPE:
            tempVar = entry.getJtaRuntimeType( );
            if( tempVar == null ) AgentUtil.throwNoSuchInstance( agentReqEvent.getVersion( ) );
            var.setVariable( new SnmpString( ( String )tempVar ) );
            break;
        case JtaRuntimeTableRequestHandler.JTARUNTIMENAME:
            tempVar = entry.getJtaRuntimeName( );
            if( tempVar == null ) AgentUtil.throwNoSuchInstance( agentReqEvent.getVersion( ) );
            var.setVariable( new SnmpString( ( String )tempVar ) );
            break;
        case JtaRuntimeTableRequestHandler.JTARUNTIMEPARENT:
            tempVar = entry.getJtaRuntimeParent( );
            if( tempVar == null ) AgentUtil.throwNoSuchInstance( agentReqEvent.getVersion( ) );
            var.setVariable( new SnmpString( ( String )tempVar ) );
            break;
        // The count columns from 25 to 65 are cast to Integer and wrapped as SnmpInt. For example,
        // a committed count of 7 on column 30 becomes SnmpInt 7.
        case JtaRuntimeTableRequestHandler.JTARUNTIMETRANSACTIONTOTALCOUNT:
            tempVar = entry.getJtaRuntimeTransactionTotalCount( );
            if( tempVar == null ) AgentUtil.throwNoSuchInstance( agentReqEvent.getVersion( ) );
            var.setVariable( new SnmpInt( ( Integer )tempVar ) );
            break;
        case JtaRuntimeTableRequestHandler.JTARUNTIMETRANSACTIONCOMMITTEDTOTALCOUNT:
            tempVar = entry.getJtaRuntimeTransactionCommittedTotalCount( );
            if( tempVar == null ) AgentUtil.throwNoSuchInstance( agentReqEvent.getVersion( ) );
            var.setVariable( new SnmpInt( ( Integer )tempVar ) );
            break;
        case JtaRuntimeTableRequestHandler.JTARUNTIMETRANSACTIONROLLEDBACKTOTALCOUNT:
            tempVar = entry.getJtaRuntimeTransactionRolledBackTotalCount( );
            if( tempVar == null ) AgentUtil.throwNoSuchInstance( agentReqEvent.getVersion( ) );
            var.setVariable( new SnmpInt( ( Integer )tempVar ) );
            break;
        case JtaRuntimeTableRequestHandler.JTARUNTIMETRANSACTIONHEURISTICSTOTALCOUNT:
            tempVar = entry.getJtaRuntimeTransactionHeuristicsTotalCount( );
            if( tempVar == null ) AgentUtil.throwNoSuchInstance( agentReqEvent.getVersion( ) );
            var.setVariable( new SnmpInt( ( Integer )tempVar ) );
            break;
        case JtaRuntimeTableRequestHandler.JTARUNTIMETRANSACTIONROLLEDBACKRESOURCETOTALCOUNT:
            tempVar = entry.getJtaRuntimeTransactionRolledBackResourceTotalCount( );
            if( tempVar == null ) AgentUtil.throwNoSuchInstance( agentReqEvent.getVersion( ) );
            var.setVariable( new SnmpInt( ( Integer )tempVar ) );
            break;
        case JtaRuntimeTableRequestHandler.JTARUNTIMETRANSACTIONROLLEDBACKAPPTOTALCOUNT:
            tempVar = entry.getJtaRuntimeTransactionRolledBackAppTotalCount( );
            if( tempVar == null ) AgentUtil.throwNoSuchInstance( agentReqEvent.getVersion( ) );
            var.setVariable( new SnmpInt( ( Integer )tempVar ) );
            break;
        case JtaRuntimeTableRequestHandler.JTARUNTIMETRANSACTIONROLLEDBACKSYSTEMTOTALCOUNT:
            tempVar = entry.getJtaRuntimeTransactionRolledBackSystemTotalCount( );
            if( tempVar == null ) AgentUtil.throwNoSuchInstance( agentReqEvent.getVersion( ) );
            var.setVariable( new SnmpInt( ( Integer )tempVar ) );
            break;
        case JtaRuntimeTableRequestHandler.JTARUNTIMESECONDSACTIVETOTALCOUNT:
            tempVar = entry.getJtaRuntimeSecondsActiveTotalCount( );
            if( tempVar == null ) AgentUtil.throwNoSuchInstance( agentReqEvent.getVersion( ) );
            var.setVariable( new SnmpInt( ( Integer )tempVar ) );
            break;
        case JtaRuntimeTableRequestHandler.JTARUNTIMETRANSACTIONROLLEDBACKTIMEOUTTOTALCOUNT:
            tempVar = entry.getJtaRuntimeTransactionRolledBackTimeoutTotalCount( );
            if( tempVar == null ) AgentUtil.throwNoSuchInstance( agentReqEvent.getVersion( ) );
            var.setVariable( new SnmpInt( ( Integer )tempVar ) );
            break;
        // Columns 70 and 75 are read as String like the leading columns, despite sitting after the
        // numeric counts.
        case JtaRuntimeTableRequestHandler.JTARUNTIMETRANSACTIONNAMERUNTIMEMBEANS:
            tempVar = entry.getJtaRuntimeTransactionNameRuntimeMBeans( );
            if( tempVar == null ) AgentUtil.throwNoSuchInstance( agentReqEvent.getVersion( ) );
            var.setVariable( new SnmpString( ( String )tempVar ) );
            break;
        case JtaRuntimeTableRequestHandler.JTARUNTIMETRANSACTIONRESOURCERUNTIMEMBEANS:
            tempVar = entry.getJtaRuntimeTransactionResourceRuntimeMBeans( );
            if( tempVar == null ) AgentUtil.throwNoSuchInstance( agentReqEvent.getVersion( ) );
            var.setVariable( new SnmpString( ( String )tempVar ) );
            break;
        // Any sub-identifier outside the sixteen columns lands here. In the GET-NEXT loop this
        // makes every row fail, which ends in NoNextObject.
        default:
            utils_2.debugPrintLow( "JtaRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> default " );
            // no such instance exception
            AgentUtil.throwNoSuchInstance( agentReqEvent.getVersion( ) );
            break;
        } //  end of switch( req )
        // The reply OID is rebuilt from the table OID, the column and the entry's own instance
        // OID. For a GET-NEXT this reports the row actually found rather than the one requested:
        // column 25 of row {7} instead of the asked-for {3}.
        var.setObjectID( AgentUtil.getColumnarOid( jtaRuntimeTableOidRep, req, entry.getInstanceOID( ) ) );
    } //  end of processGetRequest

    /**
     *
     * processGetRequest for class JtaRuntimeTableRequestHandler
     *
     * @param var : SnmpVarBind 
     * @param node : Node 
     * @param request : Snmp Request Event 
     *
     */
    protected void processGetRequest( final SnmpVarBind var, final AgentNode node, final VarBindRequestEvent request ) throws AgentSnmpException {

        ( agentName ).setPropertyRegistrationListener( request.getPropertyRegistrationListener( ) ); 

        // Unlike GET-NEXT, a GET always needs the instance part of this OID.
        final int[] oid = var.getObjectID( ).toValue( );
        utils_2.debugPrintLow( "JtaRuntimeTableRequestHandler : processGetRequest " );
        int[] instance = null;
        JtaRuntimeEntry entry = null;
        // CHANGE EVENT 
        fireChangeEvent( createChangeEvent( ( byte )-96, node.getSubId( ), var, oid ) );

        utils_2.debugPrintLow( "JtaRuntimeTableRequestHandler : processGetRequest : oid = " + utils_2.intArrayToString( oid ) );
        // Same locked refresh as in processGetNextRequest: fetch the ServerInfo, refresh its
        // vector, and reload the model only on a new Vector reference.
        synchronized ( this ) {

            ServerInfo serverInfo = super.setTableVectorForServer( request );

            serverInfo.jtaRuntimeVector = serverInfo.getRuntimeMBeansVector( serverInfo.jtaRuntimeVector, ServerInfo.jtaRuntime, "JTARuntime", "weblogic.management.snmp.agent.JtaRuntimeEntry", "jtaRuntime" );


            if ( preVector != serverInfo.jtaRuntimeVector ) {
                //  Pass Vector to TableModel
                this.setTableVector( serverInfo.jtaRuntimeVector );
                //  Keep a Reference of Vector get from serverInfo
                preVector = serverInfo.jtaRuntimeVector;  
            }


            if (serverInfo.isServerUp() == false ) {
                utils_2.debugPrintLow("JtaRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> server is down");
                AgentUtil.throwNoSuchInstance(request.getVersion());
            }


            // A GET needs a full instance. An OID of 10 or 11 ints, which names at most a column,
            // is refused rather than mapped to the first row.
            if ( oid.length < this.jtaRuntimeTableOidRep.length+2 ) {
                AgentUtil.throwNoSuchInstance( request.getVersion( ) );
            }

            //  Instance information
            instance = AgentUtil.getInstance( oid, this.jtaRuntimeTableOidRep.length+1 );

            // An exact lookup of the requested instance, in contrast with getNext in the GET-NEXT
            // path.
            entry = (JtaRuntimeEntry )this.tModelComplete.get( instance );

            // The column is read from position 10 of the OID itself rather than from
            // node.getSubId(). For ...310.1.25.3 that is 25.
            int index = oid[this.jtaRuntimeTableOidRep.length];
            if( entry == null ) {
                var.setVariable( new SnmpInt( -1 ) );
                utils_2.debugPrintLow( "JtaRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> entry is null" );
                // no such instance exception
                AgentUtil.throwNoSuchInstance( request.getVersion( ) );
            }

            // The inner call sets the value and an OID built from the entry's instance OID. The
            // next line then overwrites that OID using the requested instance.
            this.processGetRequest( var, index, request, entry );
            var.setObjectID( AgentUtil.getColumnarOid( jtaRuntimeTableOidRep, index, instance ) );
        }
    }

    /**
     *
     * processSetRequest for class JtaRuntimeTableRequestHandler
     *
     * @param var : SnmpVarBind 
     * @param node : Node 
     * @param request : Snmp Request Event 
     *
     */
    protected void processSetRequest( final SnmpVarBind var, final AgentNode node, final VarBindRequestEvent request ) throws AgentSnmpException {

        ( agentName ).setPropertyRegistrationListener( request.getPropertyRegistrationListener( ) ); 
        // Handles SET. Its model access takes the lock that guards the get paths, and it does not refresh
        // the table vector.
        final int[] oid = var.getObjectID( ).toValue( );
        utils_2.debugPrintLow( "JtaRuntimeTableRequestHandler : processSetRequest " );
        fireChangeEvent( createChangeEvent( ( byte )-93, node.getSubId( ), var, oid ) );


        utils_2.debugPrintLow("JtaRuntimeTableRequestHandler : processSetRequest : oid = " + utils_2.intArrayToString(oid));

        // This length check reads only the request OID, so it runs before the lock. OIDs of 10 or
        // 11 ints are refused before any model access.
        if ( oid.length < this.jtaRuntimeTableOidRep.length+2 ) {
            AgentUtil.throwNoSuchInstance( request.getVersion( ) );
        }

        //  Instance information
        synchronized ( this ) {
        // The instance is read from position 11 onward, the same as in the get paths, so a set and
        // a get on the same OID address the same row.
        final int[] instance = AgentUtil.getInstance( oid, this.jtaRuntimeTableOidRep.length+1 );

        // May be null when the instance is not yet in the model. That case is handled by the row
        // creation further down.
        JtaRuntimeEntry entry = (JtaRuntimeEntry )this.tModelComplete.get( instance );
        // Check for removing entry
        SnmpVar tvar = var.getVariable( );
        // An integer value of -1 on any column is refused like any other set, as every column is
        // read-only.
        if( tvar instanceof SnmpInt ) {
            Integer value = ( Integer )tvar.getVarObject( );
            if( value.intValue( ) == REMOVE_ENTRY ) {
                AgentUtil.throwNoAccess(request.getVersion());
                if( entry != null ) {
                    remove( entry );
                }
                return;
            }
        } //  end of if( tvar instanceof SnmpInt )
        SnmpVar indexVar = null;
        // The instance is passed to the base handler's resolveIndex. A null result refuses the set
        // with BadValue naming Rowstatus before any row is created.
        indexVar = resolveIndex( instance, new byte[] {4} );
        if ( indexVar==null) {
            utils_2.debugPrintLow("JtaRuntimeTableRequestHandler : processSetRequest : Throwing BadValue -> indexVar is null");
            AgentUtil.throwBadValue("Rowstatus");
        }
        // A missing row is built with the agent reference and the requested instance OID, and
        // added to the model while the lock is still held. The column check below happens only
        // after this.
        if( entry == null ) {
            entry = new JtaRuntimeEntry( );
            ( entry ).setAgentRef( agentName );
            entry.setInstanceOID( instance );
            this.tModelComplete.addRow( entry );

        }
        }
        // The column comes from node.getSubId(), as in GET-NEXT. It is read after the lock has
        // been released, because the switch does not touch the model.
        int req = node.getSubId( );

        utils_2.debugPrintLow( "JtaRuntimeTableRequestHandler : processSetRequest : req = " + req );

        // Every known column is read-only. Past row creation, each SET ends in NoAccess, or
        // NoSuchInstance for an unknown column.
        switch( req ) {
        case JtaRuntimeTableRequestHandler.JTARUNTIMEINDEX:
            utils_2.debugPrintLow( "JtaRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable" );
            AgentUtil.throwNoAccess(request.getVersion());
            break;
        case JtaRuntimeTableRequestHandler.JTARUNTIMEOBJECTNAME:
            utils_2.debugPrintLow( "JtaRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable" );
            AgentUtil.throwNoAccess(request.getVersion());
            break;
        case JtaRuntimeTableRequestHandler.JTARUNTIMETYPE:
            utils_2.debugPrintLow( "JtaRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable" );
            AgentUtil.throwNoAccess(request.getVersion());
            break;
        case JtaRuntimeTableRequestHandler.JTARUNTIMENAME:
            utils_2.debugPrintLow( "JtaRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable" );
            AgentUtil.throwNoAccess(request.getVersion());
            break;
        case JtaRuntimeTableRequestHandler.JTARUNTIMEPARENT:
            utils_2.debugPrintLow( "JtaRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable" );
            AgentUtil.throwNoAccess(request.getVersion());
            break;
        case JtaRuntimeTableRequestHandler.JTARUNTIMETRANSACTIONTOTALCOUNT:
            utils_2.debugPrintLow( "JtaRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable" );
            AgentUtil.throwNoAccess(request.getVersion());
            break;
        case JtaRuntimeTableRequestHandler.JTARUNTIMETRANSACTIONCOMMITTEDTOTALCOUNT:
            utils_2.debugPrintLow( "JtaRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable" );
            AgentUtil.throwNoAccess(request.getVersion());
            break;
        case JtaRuntimeTableRequestHandler.JTARUNTIMETRANSACTIONROLLEDBACKTOTALCOUNT:
            utils_2.debugPrintLow( "JtaRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable" );
            AgentUtil.throwNoAccess(request.getVersion());
            break;
        case JtaRuntimeTableRequestHandler.JTARUNTIMETRANSACTIONHEURISTICSTOTALCOUNT:
            utils_2.debugPrintLow( "JtaRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable" );
            AgentUtil.throwNoAccess(request.getVersion());
            break;
        case JtaRuntimeTableRequestHandler.JTARUNTIMETRANSACTIONROLLEDBACKRESOURCETOTALCOUNT:
            utils_2.debugPrintLow( "JtaRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable" );
            AgentUtil.throwNoAccess(request.getVersion());
            break;
        case JtaRuntimeTableRequestHandler.JTARUNTIMETRANSACTIONROLLEDBACKAPPTOTALCOUNT:
            utils_2.debugPrintLow( "JtaRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable" );
            AgentUtil.throwNoAccess(request.getVersion());
            break;
        case JtaRuntimeTableRequestHandler.JTARUNTIMETRANSACTIONROLLEDBACKSYSTEMTOTALCOUNT:
            utils_2.debugPrintLow( "JtaRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable" );
            AgentUtil.throwNoAccess(request.getVersion());
            break;
        case JtaRuntimeTableRequestHandler.JTARUNTIMESECONDSACTIVETOTALCOUNT:
            utils_2.debugPrintLow( "JtaRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable" );
            AgentUtil.throwNoAccess(request.getVersion());
            break;
        case JtaRuntimeTableRequestHandler.JTARUNTIMETRANSACTIONROLLEDBACKTIMEOUTTOTALCOUNT:
            utils_2.debugPrintLow( "JtaRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable" );
            AgentUtil.throwNoAccess(request.getVersion());
            break;
        case JtaRuntimeTableRequestHandler.JTARUNTIMETRANSACTIONNAMERUNTIMEMBEANS:
            utils_2.debugPrintLow( "JtaRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable" );
            AgentUtil.throwNoAccess(request.getVersion());
            break;
        case JtaRuntimeTableRequestHandler.JTARUNTIMETRANSACTIONRESOURCERUNTIMEMBEANS:
            utils_2.debugPrintLow( "JtaRuntimeTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable" );
            AgentUtil.throwNoAccess(request.getVersion());
            break;
        // A sub-identifier that matches none of the sixteen columns is answered with
        // NoSuchInstance instead of NoAccess.
        default:
            utils_2.debugPrintLow("JtaRuntimeTableRequestHandler : processSetRequest : Throwing NoSuchInstance -> default");
            AgentUtil.throwNoSuchInstance(request.getVersion());
            break;
        }

        } // end of processSetRequest

        //  Removes the given entry from the table model
        private void remove( JtaRuntimeEntry t ) {
            // Any failure while deleting is dropped, so remove never throws.
            try {
            // Called from processSetRequest while the lock is held, so it does not lock on its
            // own.
            this.tModelComplete.deleteRow( t );
            }
            catch( Exception ex ) {
            //  exceptions are ignored
            } 
        } // end of remove
    } // end of JtaRuntimeTableRequestHandler
