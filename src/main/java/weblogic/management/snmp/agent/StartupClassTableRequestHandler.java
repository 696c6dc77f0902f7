/*
 * Answers SNMP get, get-next and set requests for a table of startup-class rows, each row a
 * StartupClassEntry held in the inherited table model tModelComplete. Get and get-next first call
 * ServerInfo.setConfigMBeansVector, then find a row from the instance part of the requested OID
 * and pass it to the column-level processGetRequest, which fills the varbind value and rewrites
 * its OID. Get-next walks forward through rows until one yields a value for the requested column.
 * Set creates a row when the index is new and removes that row again if the column switch raises
 * an error. Each of the six known columns answers a set by calling AgentUtil.throwNoAccess.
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

public final class StartupClassTableRequestHandler extends BaseTableRequestHandler  
{
    /**
     * Column subids of the table; each value must match an entry in getSubidList and a case in
     * both switch statements, or requests for it fall to the default branches.
     */
    static final int STARTUPCLASSINDEX = 
        1 ;


    static final int STARTUPCLASSOBJECTNAME = 
        5 ;


    static final int STARTUPCLASSTYPE = 
        10 ;


    static final int STARTUPCLASSNAME = 
        15 ;


    static final int STARTUPCLASSPARENT = 
        20 ;


    static final int STARTUPCLASSFAILUREISFATAL = 
        25 ;


    /**
     * OID prefix of the table, ten subids long; requests are parsed as this prefix, then one
     * column subid at position 10, then the instance index from position 11 on.
     */
    private static final int[] startupClassTableOidRep = 
        { 1 , 3 , 6 , 1 , 4 , 1 , 140 , 625 , 750 , 1 } ;
    /**
     * Marker value: a get on a missing row puts SnmpInt(-1) into the varbind, and a set carrying
     * the integer -1 is diverted before the column switch.
     */
    private static final int REMOVE_ENTRY = -1 ;
    public StartupClassTableRequestHandler( BEA_WEBLOGIC_MIB agentName ) 
    {
        // Starts with an empty row model that the request methods below read by index and that
        // processSetRequest may add rows to.
        tModelComplete = new AgentTableModel () ;
        this.agentName = agentName ;
    } // End custom constructor for StartupClassTable


    /**
     * Returns the shared static array itself, not a copy, so callers must not modify it.
     */
    public int[] getOidRep() 
    {
        return startupClassTableOidRep ;
    } // End getOidRep()


    public static int[] getStartupClassTableOidRep() 
    {
        return startupClassTableOidRep ;
    } // End getStartupClassTableOidRep()


    /**
     * Column subids served by this handler, in ascending order, matching the STARTUPCLASS
     * constants.
     */
    protected int[] getSubidList()
    {
        return new int[] { 1 , 5 , 10 , 15 , 20 , 25 };
    } // End getSubidList()


    /**
     * Serves get-next within the column given by node.getSubId(), not the column in the OID. With
     * the 10-subid prefix, an OID shorter than 12 subids has no instance part and starts at the
     * first row; otherwise the search starts from the row after the given index. Rows whose value
     * cannot be produced are skipped, and running out of rows ends in a no-next-object error.
     */
    protected void processGetNextRequest( SnmpVarBind varbind, AgentNode node, VarBindRequestEvent requestEvent )throws AgentSnmpException 
    {
        utils_2.debugPrintLow( "StartupClassTableRequestHandler : processGetNextRequest "  ) ;
        agentName.setPropertyRegistrationListener( requestEvent.getPropertyRegistrationListener() ) ;
        StartupClassEntry startupClassEntry = null ;
        SnmpOID requestedOid = varbind.getObjectID() ;
        int[] oid = requestedOid.toValue() ;
        // GET-NEXT request PDU type
        this.fireChangeEvent(this.createChangeEvent(
            ( byte ) -95, node.getSubId() , varbind , oid ) ) ;
        utils_2.debugPrintLow( "StartupClassTableRequestHandler : processGetNextRequest : oid = " 
            + utils_2.intArrayToString( oid )) ;
        // Called on every get and get-next before tModelComplete is read, with this handler, the
        // startupClass source and the entry class name; processSetRequest does not call it.
        ServerInfo.setConfigMBeansVector(
             this , 
             ServerInfo.startupClass 
            , "StartupClass"
            , "weblogic.management.snmp.agent.StartupClassEntry" , "startupClass" );
        // Example: the table OID plus column 15 is 11 subids, below 12, so the walk starts at the
        // first row.
        if( oid.length < ( startupClassTableOidRep.length + 2 ))
        {
            startupClassEntry = ( StartupClassEntry ) tModelComplete.getFirstEntry() ;
        } // End if Block − length < (startupClassTableOidRep.length+2)
        else
        {
            // Regular case
            int[] index = AgentUtil.getInstance( oid , startupClassTableOidRep.length + 1 ) ;
            startupClassEntry = ( StartupClassEntry ) tModelComplete.getNext( index ) ;
        } // End else Block − length < (startupClassTableOidRep.length+2)
        // When processGetRequest raises AgentSnmpException, for example for a null attribute, the
        // loop moves on to the next row instead of failing the request.
        while( startupClassEntry != null )
        {
            utils_2.debugPrintLow("StartupClassTableRequestHandler : processGetNextRequest : entry is not null") ; 
            try
            {
                processGetRequest( varbind, node.getSubId() , requestEvent , startupClassEntry ) ;
                return ;
            } // End try Block
            catch( AgentSnmpException e )
            {
                startupClassEntry = ( StartupClassEntry ) 
                    tModelComplete.getNextEntry( startupClassEntry ) ;
            } // End catch Block
        } // End while( startupClassEntry != null )
        // The loop exits only with a null row, since a row that succeeds returns, so this branch
        // is always taken when reached.
        if( startupClassEntry == null )
        {
             utils_2.debugPrintLow( "StartupClassTableRequestHandler : processGetNextRequest : " + "Throwing NoNextObject -> Entry is null" )  ;
             AgentUtil.throwNoNextObject() ;
        } // End if Block − startupClassEntry == null
    } // End processGetNextRequest() 


    /**
     * Fills the varbind with the value of column req from the given row: string columns become
     * SnmpString and the fatal flag becomes SnmpInt. A null attribute or an unknown column raises
     * no-such-instance for the request's SNMP version. On success the varbind OID is set to the
     * table prefix, the column and the row's own instance OID, so get-next reports the OID of the
     * row it actually found.
     */
    protected void processGetRequest( SnmpVarBind varbind, int req , VarBindRequestEvent requestEvent , StartupClassEntry startupClassEntry )throws AgentSnmpException
    {
        SnmpVar snmpVar = null ;
        utils_2.debugPrintLow( "StartupClassTableRequestHandler : processGetRequest : req = " + req ) ;
        switch( req ) 
        {
            case STARTUPCLASSINDEX :
                {
                    String startupClassIndex = startupClassEntry.getStartupClassIndex() ;
                    if( startupClassIndex == null ) 
                    {
                        AgentUtil.throwNoSuchInstance( requestEvent.getVersion() ) ;
                    } // End if Block − startupClassIndex == null
                    snmpVar = ( SnmpVar ) new SnmpString(startupClassIndex ) ;
                    varbind.setVariable( snmpVar ) ;
                    break ;
                } // End case "STARTUPCLASSINDEX"
            case STARTUPCLASSOBJECTNAME : 
                {
                    String startupClassObjectName = startupClassEntry.getStartupClassObjectName() ;
                    if( startupClassObjectName == null ) 
                    {
                        AgentUtil.throwNoSuchInstance( requestEvent.getVersion() ) ;
                    } // End if Block − startupClassObjectName == null
                    snmpVar = ( SnmpVar ) new SnmpString(startupClassObjectName ) ;
                    varbind.setVariable( snmpVar ) ;
                    break ;
                } // End case "STARTUPCLASSOBJECTNAME"
            case STARTUPCLASSTYPE : 
                {
                    String startupClassType = startupClassEntry.getStartupClassType() ;
                    if( startupClassType == null ) 
                    {
                        AgentUtil.throwNoSuchInstance( requestEvent.getVersion() ) ;
                    } // End if Block − startupClassType == null
                    snmpVar = ( SnmpVar ) new SnmpString(startupClassType ) ;
                    varbind.setVariable( snmpVar ) ;
                    break ;
                } // End case "STARTUPCLASSTYPE"
            case STARTUPCLASSNAME : 
                {
                    String startupClassName = startupClassEntry.getStartupClassName() ;
                    if( startupClassName == null ) 
                    {
                        AgentUtil.throwNoSuchInstance( requestEvent.getVersion() ) ;
                    } // End if Block − startupClassName == null
                    snmpVar = ( SnmpVar ) new SnmpString(startupClassName ) ;
                    varbind.setVariable( snmpVar ) ;
                    break ;
                } // End case "STARTUPCLASSNAME"
            case STARTUPCLASSPARENT : 
                {
                    String startupClassParent = startupClassEntry.getStartupClassParent() ;
                    if( startupClassParent == null ) 
                    {
                        AgentUtil.throwNoSuchInstance( requestEvent.getVersion() ) ;
                    } // End if Block − startupClassParent == null
                    snmpVar = ( SnmpVar ) new SnmpString(startupClassParent ) ;
                    varbind.setVariable( snmpVar ) ;
                    break ;
                } // End case "STARTUPCLASSPARENT"
            case STARTUPCLASSFAILUREISFATAL : 
                {
                    Integer startupClassFailureIsFatal = 
                        startupClassEntry.getStartupClassFailureIsFatal()  ;
                    if( startupClassFailureIsFatal == null ) 
                    {
                        AgentUtil.throwNoSuchInstance( requestEvent.getVersion() ) ;
                    } // End if Block − startupClassFailureIsFatal == null
                    snmpVar = ( SnmpVar ) new SnmpInt(startupClassFailureIsFatal  ) ;
                    varbind.setVariable( snmpVar ) ;
                    break ;
                } // End case "STARTUPCLASSFAILUREISFATAL"
            // Any subid that is not one of the six columns, for example 2, lands here.
            default : 
                utils_2.debugPrintLow( "StartupClassTableRequestHandler : processGetRequest : "+ "Throwing NoSuchInstance -> default " ) ;
                AgentUtil.throwNoSuchInstance( requestEvent.getVersion() ) ;
                break ;
        } // End switch( req )
        SnmpOID snmpOid = AgentUtil.getColumnarOid(
            StartupClassTableRequestHandler.getStartupClassTableOidRep() ,
            req, 
            startupClassEntry.getInstanceOID()) ;
        varbind.setObjectID( snmpOid ) ;
    } // End Method processGetRequest(SnmpVarBind, int, VarBindRequestEvent, StartupClassEntry)


    /**
     * Exact get: needs at least 12 subids, reads the column from position 10 and the instance
     * index from position 11 on, then delegates to the column-level overload.
     */
    protected void processGetRequest(SnmpVarBind varbind, AgentNode node, VarBindRequestEvent requestEvent )
        throws AgentSnmpException
        {
            agentName.setPropertyRegistrationListener( requestEvent.getPropertyRegistrationListener() ) ;
            SnmpOID requestedOid = varbind.getObjectID() ;
            StartupClassEntry startupClassEntry = null ;
            int[] oid = requestedOid.toValue() ;
            utils_2.debugPrintLow( "StartupClassTableRequestHandler : processGetRequest "  ) ;
            //Firing the ChangeEvent...
            this.fireChangeEvent(this.createChangeEvent(
                ( byte ) -96, node.getSubId() , varbind , oid ) ) ;
            utils_2.debugPrintLow( "StartupClassTableRequestHandler : processGetRequest : oid = " 
                + utils_2.intArrayToString( oid )) ;
            ServerInfo.setConfigMBeansVector(
                 this , 
                 ServerInfo.startupClass 
                , "StartupClass" 
                , "weblogic.management.snmp.agent.StartupClassEntry" , "startupClass" );

            // Example: the table OID plus column 5 alone is 11 subids with no instance, so the
            // request fails here.
            if( oid.length < ( startupClassTableOidRep.length + 2 ))
            {
                AgentUtil.throwNoSuchInstance( requestEvent.getVersion() ) ;
            } // End if − length  < ( startupClassTableOidRep.length + 2)
            SnmpVar snmpVar = null ;
            int []index = AgentUtil.getInstance( oid , startupClassTableOidRep.length + 1 ) ;
            startupClassEntry = ( StartupClassEntry ) tModelComplete.get( index ) ;
            // The column comes from the OID itself here, unlike get-next, which uses
            // node.getSubId().
            int req = oid[ startupClassTableOidRep.length ] ; 
            if ( startupClassEntry == null )
            {
                // The marker is written into the varbind before the error is raised.
                snmpVar = new SnmpInt( REMOVE_ENTRY ) ;
                varbind.setVariable( snmpVar ) ;
                utils_2.debugPrintLow( "StartupClassTableRequestHandler : processGetRequest : "+ "Throwing NoSuchInstance -> entry is null" ) ;
                AgentUtil.throwNoSuchInstance( requestEvent.getVersion() ) ;
            } // End if Block − startupClassEntry == null
            processGetRequest( varbind, req , requestEvent , startupClassEntry ) ;
            // The OID is rebuilt from the index parsed out of the request, replacing the one the
            // overload built from the row's instance OID.
            SnmpOID snmpOid = AgentUtil.getColumnarOid(
                StartupClassTableRequestHandler.getStartupClassTableOidRep() ,
                req, 
                index ) ;
            varbind.setObjectID( snmpOid ) ;
        } // End Method processGetRequest(SnmpVarBind, AgentNode, VarBindRequestEvent)


    /**
     * Handles a set on one column of one row, found by the index in the OID. A missing row is
     * created and added before the column is checked, and the created flag records whether this
     * call must undo that.
     */
    protected void processSetRequest(SnmpVarBind varbind, AgentNode agentNode, VarBindRequestEvent requestEvent) throws AgentSnmpException 
    {
        agentName.setPropertyRegistrationListener( requestEvent.getPropertyRegistrationListener() ) ;
        StartupClassEntry startupClassEntry = null ;
        SnmpOID requestedOid = varbind.getObjectID() ;
        int[] oid = requestedOid.toValue() ;
        utils_2.debugPrintLow( "StartupClassTableRequestHandler : processSetRequest "  ) ;
        //Firing the ChangeEvent...
        this.fireChangeEvent(this.createChangeEvent(
            ( byte ) -93, agentNode.getSubId() , varbind , oid ) ) ;
        utils_2.debugPrintLow( "StartupClassTableRequestHandler : processSetRequest : oid = " 
            + utils_2.intArrayToString( oid )) ;
        // Same 12-subid minimum as get: a set must name both a column and an instance.
        if( oid.length < StartupClassTableRequestHandler.getStartupClassTableOidRep().length + 2 )
        {
            AgentUtil.throwNoSuchInstance( requestEvent.getVersion() ) ;
        } // End if Block − length ( StartupClassTableRequestHandler.getStartupClassTableOidRep().length + 2 )
        SnmpVar snmpVar = null ;
        int[] index = AgentUtil.getInstance( oid , 
            StartupClassTableRequestHandler.getStartupClassTableOidRep().length + 1 ) ;
        startupClassEntry = ( StartupClassEntry ) tModelComplete.get( index ) ;
        snmpVar = varbind.getVariable() ;
        // A set carrying the integer REMOVE_ENTRY is handled here and never reaches the column
        // switch.
        if( ( snmpVar instanceof SnmpInt ) && ( ((Integer) ((SnmpInt) snmpVar).getVarObject()).intValue() == REMOVE_ENTRY ))
        {
            AgentUtil.throwNoAccess( requestEvent.getVersion() ) ;
            if( startupClassEntry != null )
            {
                remove( startupClassEntry ) ;
            }
            return ;
        } // End if Block − value == REMOVE_ENTRY
        // The index must resolve against a one-entry type list; a null result is reported as a bad
        // value.
        SnmpVar[] indexVar = AgentUtil.resolveIndex( index ,
            new byte[] 
        {
            ( byte )4 
        } ) ;
        if( indexVar == null ) 
        {
            utils_2.debugPrintLow( "StartupClassTableRequestHandler : processSetRequest : " + "Throwing BadValue -> indexVar is null") ;
            AgentUtil.throwBadValue( "Rowstatus" ) ;
        }
        boolean created = ( startupClassEntry == null ) ;
        if( startupClassEntry == null )
            // Add a new row when none exists for this index
        {
            // The new row gets the agent reference and the requested index as its instance OID
            // before it is added, so later gets find it under that index.
            startupClassEntry = new StartupClassEntry() ;
            startupClassEntry.setAgentRef( agentName ) ;
            startupClassEntry.setInstanceOID( index ) ;
            tModelComplete.addRow( startupClassEntry ) ;
        } // End if Block − startupClassEntry == null
        // For a set the column comes from the node, not from the OID.
        int req = agentNode.getSubId() ;
        utils_2.debugPrintLow(
            "StartupClassTableRequestHandler : processSetRequest : req = " 
            + req) ;
        try
        {
        switch( req ) 
        {
            case STARTUPCLASSINDEX : 
                utils_2.debugPrintLow( "StartupClassTableRequestHandler : processSetRequest : " + "Throwing NoAccess -> No Access for variable") ;
                AgentUtil.throwNoAccess( requestEvent.getVersion() ) ;
                break ;
            case STARTUPCLASSOBJECTNAME : 
                utils_2.debugPrintLow( "StartupClassTableRequestHandler : processSetRequest : " + "Throwing NoAccess -> No Access for variable") ;
                AgentUtil.throwNoAccess( requestEvent.getVersion() ) ;
                break ;
            case STARTUPCLASSTYPE : 
                utils_2.debugPrintLow( "StartupClassTableRequestHandler : processSetRequest : " + "Throwing NoAccess -> No Access for variable") ;
                AgentUtil.throwNoAccess( requestEvent.getVersion() ) ;
                break ;
            case STARTUPCLASSNAME : 
                utils_2.debugPrintLow( "StartupClassTableRequestHandler : processSetRequest : " + "Throwing NoAccess -> No Access for variable") ;
                AgentUtil.throwNoAccess( requestEvent.getVersion() ) ;
                break ;
            case STARTUPCLASSPARENT : 
                utils_2.debugPrintLow( "StartupClassTableRequestHandler : processSetRequest : " + "Throwing NoAccess -> No Access for variable") ;
                AgentUtil.throwNoAccess( requestEvent.getVersion() ) ;
                break ;
            case STARTUPCLASSFAILUREISFATAL : 
                utils_2.debugPrintLow( "StartupClassTableRequestHandler : processSetRequest : " + "Throwing NoAccess -> No Access for variable") ;
                AgentUtil.throwNoAccess( requestEvent.getVersion() ) ;
                break ;
            default : 
                utils_2.debugPrintLow( "StartupClassTableRequestHandler : processSetRequest : " + "Throwing NoSuchInstance -> default" )  ;
                AgentUtil.throwNoSuchInstance( requestEvent.getVersion() ) ;
        } // End switch( req )
        } // End try Block
        catch( AgentSnmpException e )
        {
            // Only a row added by this call is removed; a row that already existed stays, and the
            // error is rethrown either way.
            if( created )
            {
                remove( startupClassEntry ) ;
            }
            throw e ;
        } // End catch Block
    } // End Method processSetRequest(SnmpVarBind, AgentNode, VarBindRequestEvent)


    /**
     * Deletes the row from the table model; any exception from deleteRow is discarded, so callers
     * cannot tell whether the row was present.
     */
    private void remove( StartupClassEntry startupClassEntry ) 
    {
        try
        {
            tModelComplete.deleteRow( startupClassEntry ) ;
        } // End try Block
        catch( Exception e ) 
        {
        } // End catch Block
    } // End Method remove(StartupClassEntry)
} // End Class StartupClassTableRequestHandler
