/*
 * Answers SNMP Get, GetNext and Set requests for a table of JDBC data source factory rows, mapping
 * each column arc to a string getter on a JdbcDataSourceFactoryEntry. Rows live in the inherited
 * table model, keyed by instance OID. Get and GetNext first call ServerInfo.setConfigMBeansVector
 * with this handler and the entry class name, then look rows up in that model. GetNext picks a
 * starting row and calls the per-entry Get, moving to the following row whenever that Get fails,
 * so rows with a null value in the requested column are skipped. Set stores no value: after the
 * index checks, and after creating a missing row, every column answers with no-access.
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

/**
 * This class performs get/set requests for the variables in jdbcDataSourceFactoryTable.<br> 
 *
 */


public final class JdbcDataSourceFactoryTableRequestHandler extends BaseTableRequestHandler
{

    /**
     * Column arcs of the table, spaced five apart; processGetRequest and processSetRequest switch
     * on them to choose a getter or an error.
     */
    static final int JDBCDATASOURCEFACTORYINDEX = 1;
    static final int JDBCDATASOURCEFACTORYOBJECTNAME = 5;
    static final int JDBCDATASOURCEFACTORYTYPE = 10;
    static final int JDBCDATASOURCEFACTORYNAME = 15;
    static final int JDBCDATASOURCEFACTORYPARENT = 20;
    static final int JDBCDATASOURCEFACTORYDRIVERCLASSNAME = 25;
    static final int JDBCDATASOURCEFACTORYFACTORYNAME = 30;
    static final int JDBCDATASOURCEFACTORYURL = 35;
    static final int JDBCDATASOURCEFACTORYUSERNAME = 40;

    /**
     * Table OID arcs; its length of 10 fixes where the column arc and the instance start inside a
     * request OID.
     */
    private static final int[] jdbcDataSourceFactoryTableOidRep =  { 1, 3, 6, 1, 4, 1, 140, 625, 575, 1 };

    /**
     * Sentinel that processSetRequest compares against integer Set values.
     */
    private static final int REMOVE_ENTRY=-1;

    /**
     * Contructs a new JdbcDataSourceFactoryTableRequestHandler object.
     *@param agentName  AgentName is the SnmpRequestHandler object from which we get the values.
     */

    public JdbcDataSourceFactoryTableRequestHandler(BEA_WEBLOGIC_MIB agentName)
    {
        // Both fields are inherited from BaseTableRequestHandler; the model starts with no rows,
        // and processSetRequest is one place that adds them.
        tModelComplete = new AgentTableModel();
        this.agentName=agentName;
    }

    /**
     * returns OID of this jdbcDataSourceFactoryTable table.
     * @return OID of the jdbcDataSourceFactoryTable table.
     */

    public static int[] getJdbcDataSourceFactoryTableOidRep()
    {
        // Returns the static array itself rather than a copy, so callers must treat it as
        // read-only or they change the OID for every handler.
        return jdbcDataSourceFactoryTableOidRep;
    }

    /**
     * returns the OID of this jdbcDataSourceFactoryTable table.
     */

    public int[] getOidRep()
    {
        // Instance form of the static accessor; it returns the same shared array.
        return jdbcDataSourceFactoryTableOidRep;
    }

    /**
     * Returns the sub id list of all the variables in the jdbcDataSourceFactoryTable.
     * @return Sub id list of all the variables in the jdbcDataSourceFactoryTable.
     */

    protected int[] getSubidList()
    {
        // Builds a fresh array on each call, listing all nine column arcs in ascending order.
        return new int[] { JDBCDATASOURCEFACTORYINDEX, JDBCDATASOURCEFACTORYOBJECTNAME,
        JDBCDATASOURCEFACTORYTYPE, JDBCDATASOURCEFACTORYNAME,
        JDBCDATASOURCEFACTORYPARENT, JDBCDATASOURCEFACTORYDRIVERCLASSNAME,
        JDBCDATASOURCEFACTORYFACTORYNAME, JDBCDATASOURCEFACTORYURL,
        JDBCDATASOURCEFACTORYUSERNAME };
    }

    /**
     * Performs GetNext operation on the variables in jdbcDataSourceFactoryTable.
     * @param req SnmpVarBind of Agent Request.
     * @param vbTable Table Node
     * @param eve Agent Request Event
     * @exception AgentSnmpException
     */
    protected void processGetNextRequest(SnmpVarBind req, AgentNode vbTable,
    VarBindRequestEvent eve) throws AgentSnmpException
    {
        utils_2.debugPrintLow("JdbcDataSourceFactoryTableRequestHandler : processGetNextRequest ");

        // Each request handler starts by passing the event's registration listener to the shared
        // agent object.
        agentName.setPropertyRegistrationListener(eve.getPropertyRegistrationListener());

        int oid[]=null;
   	    oid=req.getObjectID().toValue();
        
        // Change listeners are notified before any lookup; GetNext, Get and Set each pass their
        // own byte code here.
        fireChangeEvent(createChangeEvent(((byte)-95),vbTable.getSubId(),req,oid));
        
        utils_2.debugPrintLow("JdbcDataSourceFactoryTableRequestHandler : processGetNextRequest : oid = "+utils_2.intArrayToString(oid));

        // Runs on every GetNext before the model is read, with this handler, the entry class name
        // and the table's naming strings.
        ServerInfo.setConfigMBeansVector(this, ServerInfo.jdbcDataSourceFactory, "JDBCDataSourceFactory",
        "weblogic.management.snmp.agent.JdbcDataSourceFactoryEntry", "jdbcDataSourceFactory");
        JdbcDataSourceFactoryEntry JdbcDataSourceFactoryEntry = null;
        // A request OID shorter than the table arcs plus two (12 arcs for this 10-arc table)
        // carries no instance, so the walk starts at the first row; for example, the bare table
        // OID or the table OID plus one column arc.
        if ( oid.length < ( jdbcDataSourceFactoryTableOidRep.length +2 ) )
        {
            JdbcDataSourceFactoryEntry = (JdbcDataSourceFactoryEntry)tModelComplete.getFirstEntry();
        }
        else
        {
            // An offset of table length plus one skips the table arcs and the column arc; the
            // model is then asked for the row that follows that instance.
            int instance[]= AgentUtil.getInstance(oid,jdbcDataSourceFactoryTableOidRep.length + 1);
            JdbcDataSourceFactoryEntry = (JdbcDataSourceFactoryEntry)tModelComplete.getNext(instance);
        }
		// A failed per-entry Get, thrown when the column's value is null or the column arc is
		// unknown, moves on to the next row in model order; the first success ends the request.
		while( JdbcDataSourceFactoryEntry != null )
		{
			utils_2.debugPrintLow("JdbcDataSourceFactoryTableRequestHandler : processGetNextRequest : entry is not null");
			try
			{
				// The column comes from the table node's sub id rather than the request OID, so
				// every row tried is read in that same column.
				processGetRequest( req, vbTable.getSubId(), eve, JdbcDataSourceFactoryEntry );
				return;
			}
			catch(AgentSnmpException e)
			{
				JdbcDataSourceFactoryEntry = (JdbcDataSourceFactoryEntry)tModelComplete.getNextEntry(JdbcDataSourceFactoryEntry);
			}
		}
		// Reached only when every remaining row has failed or the model had none; the manager then
		// receives the no-next-object error.
		if( JdbcDataSourceFactoryEntry == null )
		{
				utils_2.debugPrintLow("JdbcDataSourceFactoryTableRequestHandler : processGetNextRequest : Throwing NoNextObject -> Entry is null");
			AgentUtil.throwNoNextObject();
		}	
    }

 
    /**
     * Performs Get operation on the variables in jdbcDataSourceFactoryTable.
     * @param req SnmpVarBind of Agent Request.
     * @param entry JdbcDataSourceFactoryEntry of jdbcDataSourceFactoryTable has the requested value 
     * @param eve Agent Request Event
     * @exception AgentSnmpException
     */
    protected void processGetRequest( SnmpVarBind req, int subid, VarBindRequestEvent eve, JdbcDataSourceFactoryEntry entry ) throws AgentSnmpException
    {
        Object val=null;
        utils_2.debugPrintLow("JdbcDataSourceFactoryTableRequestHandler : processGetRequest : req = "+subid);
        // Every column is a string: a null getter result answers NoSuchInstance using the
        // request's SNMP version, and any other value is wrapped in an SnmpString.
        switch ( subid )
        {
            case JDBCDATASOURCEFACTORYINDEX :
                val = entry.getJdbcDataSourceFactoryIndex( );
                if ( val == null )
                {
                    AgentUtil.throwNoSuchInstance( eve.getVersion() );
                }
                req.setVariable( new SnmpString( ( String ) val ) );
                break;

            case JDBCDATASOURCEFACTORYOBJECTNAME :
                val = entry.getJdbcDataSourceFactoryObjectName( );
                if ( val == null )
                {
                    AgentUtil.throwNoSuchInstance( eve.getVersion() );
                }
                req.setVariable( new SnmpString( ( String ) val ) );
                break;

            case JDBCDATASOURCEFACTORYTYPE :
                val = entry.getJdbcDataSourceFactoryType( );
                if ( val == null )
                {
                    AgentUtil.throwNoSuchInstance( eve.getVersion() );
                }
                req.setVariable( new SnmpString( ( String ) val ) );
                break;

            case JDBCDATASOURCEFACTORYNAME :
                val = entry.getJdbcDataSourceFactoryName( );
                if ( val == null )
                {
                    AgentUtil.throwNoSuchInstance( eve.getVersion() );
                }
                req.setVariable( new SnmpString( ( String ) val ) );
                break;

            case JDBCDATASOURCEFACTORYPARENT :
                val = entry.getJdbcDataSourceFactoryParent( );
                if ( val == null )
                {
                    AgentUtil.throwNoSuchInstance( eve.getVersion() );
                }
                req.setVariable( new SnmpString( ( String ) val ) );
                break;

            case JDBCDATASOURCEFACTORYDRIVERCLASSNAME :
                val = entry.getJdbcDataSourceFactoryDriverClassName( );
                if ( val == null )
                {
                    AgentUtil.throwNoSuchInstance( eve.getVersion() );
                }
                req.setVariable( new SnmpString( ( String ) val ) );
                break;

            case JDBCDATASOURCEFACTORYFACTORYNAME :
                val = entry.getJdbcDataSourceFactoryFactoryName( );
                if ( val == null )
                {
                    AgentUtil.throwNoSuchInstance( eve.getVersion() );
                }
                req.setVariable( new SnmpString( ( String ) val ) );
                break;

            case JDBCDATASOURCEFACTORYURL :
                val = entry.getJdbcDataSourceFactoryURL( );
                if ( val == null )
                {
                    AgentUtil.throwNoSuchInstance( eve.getVersion() );
                }
                req.setVariable( new SnmpString( ( String ) val ) );
                break;

            case JDBCDATASOURCEFACTORYUSERNAME :
                val = entry.getJdbcDataSourceFactoryUserName( );
                if ( val == null )
                {
                    AgentUtil.throwNoSuchInstance( eve.getVersion() );
                }
                req.setVariable( new SnmpString( ( String ) val ) );
                break;

            // An arc outside the nine columns also answers NoSuchInstance.
            default :
                utils_2.debugPrintLow("JdbcDataSourceFactoryTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> default ");
                AgentUtil.throwNoSuchInstance( eve.getVersion() );

        }
				// The reply OID is rebuilt from the table OID, the column and the entry's own
				// instance OID, so a GetNext reply names the row that was actually returned.
				req.setObjectID( AgentUtil.getColumnarOid(jdbcDataSourceFactoryTableOidRep,subid,entry.getInstanceOID()) );
    }

    /**
     * Performs Get operation on the variables in jdbcDataSourceFactoryTable.
     * This method gets the index OIDs of the table.
     * For the according index OID corresponding entry has been retrieved.
     * @param req SnmpVarBind of Agent Request.
     * @param vbTable Table Node
     * @param eve Agent Request Event
     * @exception AgentSnmpException
     */

    protected void processGetRequest( SnmpVarBind req, AgentNode vbTable, VarBindRequestEvent eve) throws AgentSnmpException
    {
        agentName.setPropertyRegistrationListener(eve.getPropertyRegistrationListener());

        int oid[]=null;
   	    oid=req.getObjectID().toValue();
        
        utils_2.debugPrintLow("JdbcDataSourceFactoryTableRequestHandler : processGetRequest ");
        
        fireChangeEvent(createChangeEvent(((byte)-96),vbTable.getSubId(),req,oid));
        
        utils_2.debugPrintLow("JdbcDataSourceFactoryTableRequestHandler : processGetRequest : oid = "+utils_2.intArrayToString(oid));

	
	ServerInfo.setConfigMBeansVector(this, ServerInfo.jdbcDataSourceFactory, "JDBCDataSourceFactory",
        "weblogic.management.snmp.agent.JdbcDataSourceFactoryEntry", "jdbcDataSourceFactory");
	
        // Get needs both a column arc and an instance; for example, the 10-arc table OID plus only
        // a column arc (11 arcs) is refused.
        if ( oid.length < ( jdbcDataSourceFactoryTableOidRep.length +2 ) )
        {
            AgentUtil.throwNoSuchInstance( eve.getVersion() );
        }
        int instance[]= AgentUtil.getInstance(oid,jdbcDataSourceFactoryTableOidRep.length + 1);
        // Exact lookup by instance; unlike GetNext, there is no fallback to another row.
        JdbcDataSourceFactoryEntry entry = (JdbcDataSourceFactoryEntry)tModelComplete.get(instance);
        // The arc right after the table OID is the column; for example, the table OID followed by
        // 35 and an instance selects the URL column.
        int subid = oid[jdbcDataSourceFactoryTableOidRep.length];
        if ( entry == null )
        {
		    // The -1 marker is written into the varbind before failing, matching the value that a
		    // Set treats as a row-removal request and refuses.
		    req.setVariable(new SnmpInt(REMOVE_ENTRY));
            utils_2.debugPrintLow("JdbcDataSourceFactoryTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> entry is null");
            AgentUtil.throwNoSuchInstance( eve.getVersion() );
        }

        // Shares the column switch with GetNext; the OID set there is then overwritten by one
        // built from the requested instance.
        processGetRequest( req, subid, eve, entry );
        req.setObjectID( AgentUtil.getColumnarOid(jdbcDataSourceFactoryTableOidRep,subid,instance) );
    }

    /**
     * Performs Set operation on the variables in jdbcDataSourceFactoryTable.
     * This method gets the index OIDs of the table.
     * For the according index OID corresponding entry has been retrieved.
     * The entry is created if the entry is not there.
     * @param req SnmpVarBind of Agent Request.
     * @param vbTable Table Node
     * @param eve Agent Request Event
     * @exception AgentSnmpException
     */

    protected void processSetRequest( SnmpVarBind req, AgentNode vbTable, VarBindRequestEvent eve) throws AgentSnmpException
    {
        agentName.setPropertyRegistrationListener(eve.getPropertyRegistrationListener());

        int oid[]=null;
   	    oid=req.getObjectID().toValue();

        utils_2.debugPrintLow("JdbcDataSourceFactoryTableRequestHandler : processSetRequest ");
        
        // Unlike Get and GetNext, Set does not call ServerInfo.setConfigMBeansVector, so it works
        // only on rows already in the model.
        fireChangeEvent(createChangeEvent(((byte)-93),vbTable.getSubId(),req,oid));
        
        utils_2.debugPrintLow("JdbcDataSourceFactoryTableRequestHandler : processSetRequest : oid = "+utils_2.intArrayToString(oid));

        // Same instance-length rule as Get: a request OID with fewer than 12 arcs answers
        // NoSuchInstance.
        if ( oid.length < ( jdbcDataSourceFactoryTableOidRep.length +2 ) )
        {
            AgentUtil.throwNoSuchInstance( eve.getVersion() );
        }
        int instance[]= AgentUtil.getInstance(oid,jdbcDataSourceFactoryTableOidRep.length + 1);
        JdbcDataSourceFactoryEntry entry = (JdbcDataSourceFactoryEntry)tModelComplete.get( instance );
		// The removal-sentinel check below runs before the index check and before any row is
		// created.
		SnmpVar var = req.getVariable();		
		// Every column is read-only, so an integer value of -1 is refused like any other set.
		if(var instanceof SnmpInt && ((Integer)var.getVarObject()).intValue()==REMOVE_ENTRY)
		{
			AgentUtil.throwNoAccess(eve.getVersion());
			if(entry!=null)
				remove(entry);
			return;
		}
		// resolveIndex is inherited; a null result for this instance is reported as a bad value
		// before any row can be created.
		SnmpVar	indexVar = resolveIndex(instance,new byte[] { 4});
		if(indexVar==null)
		{
            utils_2.debugPrintLow("JdbcDataSourceFactoryTableRequestHandler : processSetRequest : Throwing BadValue -> indexVar is null");
			AgentUtil.throwBadValue("Rowstatus");
		}
        // A row missing for this instance is built, linked to the agent, given the request's
        // instance OID and added to the model before the column is checked.
        if ( entry == null )
        {
            entry = new JdbcDataSourceFactoryEntry( );
            entry.setAgentRef(agentName);
			entry.setInstanceOID(instance);
            tModelComplete.addRow(entry);
        }
		// Unlike Get, the column is taken from the table node's sub id rather than from the
		// request OID.
		int subid = vbTable.getSubId();
        utils_2.debugPrintLow("JdbcDataSourceFactoryTableRequestHandler : processSetRequest : req = "+subid);
        // All nine columns answer NoAccess, so no Set stores a value, and an arc outside them
        // answers NoSuchInstance.
        switch ( subid ) 
        {
            case JDBCDATASOURCEFACTORYINDEX:

                utils_2.debugPrintLow("JdbcDataSourceFactoryTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(eve.getVersion());
                break;
            case JDBCDATASOURCEFACTORYOBJECTNAME:

                utils_2.debugPrintLow("JdbcDataSourceFactoryTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(eve.getVersion());
                break;
            case JDBCDATASOURCEFACTORYTYPE:

                utils_2.debugPrintLow("JdbcDataSourceFactoryTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(eve.getVersion());
                break;
            case JDBCDATASOURCEFACTORYNAME:

                utils_2.debugPrintLow("JdbcDataSourceFactoryTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(eve.getVersion());
                break;
            case JDBCDATASOURCEFACTORYPARENT:

                utils_2.debugPrintLow("JdbcDataSourceFactoryTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(eve.getVersion());
                break;
            case JDBCDATASOURCEFACTORYDRIVERCLASSNAME:

                utils_2.debugPrintLow("JdbcDataSourceFactoryTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(eve.getVersion());
                break;
            case JDBCDATASOURCEFACTORYFACTORYNAME:

                utils_2.debugPrintLow("JdbcDataSourceFactoryTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(eve.getVersion());
                break;
            case JDBCDATASOURCEFACTORYURL:

                utils_2.debugPrintLow("JdbcDataSourceFactoryTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(eve.getVersion());
                break;
            case JDBCDATASOURCEFACTORYUSERNAME:

                utils_2.debugPrintLow("JdbcDataSourceFactoryTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(eve.getVersion());
                break;
            default:
                utils_2.debugPrintLow("JdbcDataSourceFactoryTableRequestHandler : processSetRequest : Throwing NoSuchInstance -> default");
                AgentUtil.throwNoSuchInstance(eve.getVersion());
        }
    }
	/**
	 * Failures while deleting are swallowed, so remove never throws.
	 */
	private void remove(JdbcDataSourceFactoryEntry entry)
	{
		try
		{
			// Deletes from the same model that Get and GetNext read.
			tModelComplete.deleteRow(entry);
		}
		catch(Exception e){}
	}
}
