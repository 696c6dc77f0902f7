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
 * This is the Request Handler for ejbPoolRuntimeTable table.
 **/

public final class EjbPoolRuntimeTableRequestHandler extends BaseTableRequestHandler
{
	/**
	 * Column sub-ids of the table.
	 **/
	static final int EJBPOOLRUNTIMEINDEX = 1;
	/**
	 * Column sub-ids step by 5, so walks and switches must use these constants rather than
	 * consecutive numbers.
	 */
	static final int EJBPOOLRUNTIMEOBJECTNAME = 5;
	static final int EJBPOOLRUNTIMETYPE = 10;
	static final int EJBPOOLRUNTIMENAME = 15;
	static final int EJBPOOLRUNTIMEPARENT = 20;
	static final int EJBPOOLRUNTIMEBEANSINUSECOUNT = 25;
	static final int EJBPOOLRUNTIMEIDLEBEANSCOUNT = 30;
	static final int EJBPOOLRUNTIMETIMEOUTTOTALCOUNT = 35;
	static final int EJBPOOLRUNTIMEWAITERTOTALCOUNT = 40;

	/**
	 * This gives the OID of the table handled by this Request Handler.
	 **/
	public static int[] getEjbPoolRuntimeTableOidRep()
	{
		return ejbPoolRuntimeTableOidRep ;
	}

	public int[] getOidRep()
	{
		return ejbPoolRuntimeTableOidRep ;
	}

	/**
	 * This is the constructor for the Request Handler.
	 * It initializes the table model (which represent or wraps the set of
	 * all rows in the ejbPoolRuntimeTable.)
	 **/
	public EjbPoolRuntimeTableRequestHandler(BEA_WEBLOGIC_MIB agentName)
	{
		this.tModelComplete = new AgentTableModel();
		this.agentName    	= agentName;
	}

	protected int[] getSubidList()
	{
		// Order here is the column order the base handler walks; keep it ascending to match the
		// sub-id values.
		return new int[] 	{
					EJBPOOLRUNTIMEINDEX,
					EJBPOOLRUNTIMEOBJECTNAME,
					EJBPOOLRUNTIMETYPE,
					EJBPOOLRUNTIMENAME,
					EJBPOOLRUNTIMEPARENT,
					EJBPOOLRUNTIMEBEANSINUSECOUNT,
					EJBPOOLRUNTIMEIDLEBEANSCOUNT,
					EJBPOOLRUNTIMETIMEOUTTOTALCOUNT,
					EJBPOOLRUNTIMEWAITERTOTALCOUNT
		};
	}

	protected void processGetNextRequest(SnmpVarBind var,
		AgentNode node, VarBindRequestEvent reqEvent)
		throws AgentSnmpException
	{
		utils_2.debugPrintLow("EjbPoolRuntimeTableRequestHandler : processGetNextRequest ") ;

		agentName.setPropertyRegistrationListener(reqEvent.getPropertyRegistrationListener());
		Object obtainedValue = null;

		int[] varOid = var.getObjectID().toValue() ;

		// The byte passed identifies the request kind of the change event: -95 for get-next here,
		// -96 for get and -93 for set below.
		fireChangeEvent(createChangeEvent((byte) -95, node.getSubId(),
						var, varOid));

		utils_2.debugPrintLow("EjbPoolRuntimeTableRequestHandler : processGetNextRequest : oid = " +
			utils_2.intArrayToString(varOid)) ;

		EjbPoolRuntimeEntry tmpObj = null;

		// Server-specific MBeans
		synchronized( this ) {

			// Set the table vector for this server
			ServerInfo tmpServerInfo = super.setTableVectorForServer(reqEvent);

			// Rows are rebuilt from the server's runtime MBeans on each request; the returned
			// vector replaces the cached one on ServerInfo.
			tmpServerInfo.ejbPoolRuntimeVector = tmpServerInfo.getRuntimeMBeansVector( tmpServerInfo.ejbPoolRuntimeVector, ServerInfo.ejbPoolRuntime,
								"EJBPoolRuntime", "weblogic.management.snmp.agent.EjbPoolRuntimeEntry", "ejbPoolRuntime");

			// Reference comparison: the model is reloaded only when a different vector object
			// comes back, not when its contents change.
			if (preVector != tmpServerInfo.ejbPoolRuntimeVector) {
				setTableVector (tmpServerInfo.ejbPoolRuntimeVector);
				preVector = tmpServerInfo.ejbPoolRuntimeVector;
			}

			// Throw NoSuchInstance if server is down
			if(!tmpServerInfo.isServerUp()) {
				utils_2.debugPrintLow("EjbPoolRuntimeTableRequestHandler : processGetNextRequest : "
					+ "Throwing NoSuchInstance -> server is down");
				AgentUtil.throwNoSuchInstance( reqEvent.getVersion() ) ;
			}

			int[] instance = null ;
			// An OID shorter than table OID plus column plus one index sub-id has no instance, so
			// the walk starts at the first row.
			if ( varOid.length  < ejbPoolRuntimeTableOidRep.length + 2 )
			{
				tmpObj = (EjbPoolRuntimeEntry)tModelComplete.getFirstEntry();
			}
			else
			{
				// The instance starts after the table OID and the column sub-id, hence the offset
				// of length plus 1.
				instance = AgentUtil.getInstance( varOid, ( ejbPoolRuntimeTableOidRep.length ) + 1);
				tmpObj = (EjbPoolRuntimeEntry)tModelComplete.getNext( instance );
			}


			// A row whose column fails to read is skipped and the next row is tried, so one bad
			// row does not end the walk.
			while ( tmpObj != null )
			{
				utils_2.debugPrintLow("EjbPoolRuntimeTableRequestHandler : processGetNextRequest : entry is not null");
				try
				{
					processGetRequest( var, node.getSubId(), reqEvent, tmpObj);
					break;
				}
				catch(AgentSnmpException e){
					tmpObj = (EjbPoolRuntimeEntry)tModelComplete.getNextEntry( tmpObj );
				}
			} //while

			// Running past the last row reports end of column, letting the agent move on to the
			// next column or object.
			if (tmpObj == null) {
				utils_2.debugPrintLow("EjbPoolRuntimeTableRequestHandler : processGetNextRequest : "
					+ "Throwing NoNextObject -> Entry is null");
				AgentUtil.throwNoNextObject() ;
			}
		} // end synchronized region

		return ;

	} //end - processGetNextRequest



	/**
	 * Fills var with one column of tmpObj and rewrites its OID to table, column and the row's
	 * instance; a null value or unknown column is reported as no such instance.
	 */
	protected void processGetRequest(SnmpVarBind var,
					int req,
					VarBindRequestEvent reqEvent,
					EjbPoolRuntimeEntry tmpObj)
		throws AgentSnmpException
	{
		Object obtainedValue = null;

		utils_2.debugPrintLow("EjbPoolRuntimeTableRequestHandler : processGetRequest : req = " + req) ;

		switch ( req )
		{

			case EJBPOOLRUNTIMEINDEX : 	obtainedValue = tmpObj.getEjbPoolRuntimeIndex();
							if ( obtainedValue == null ) AgentUtil.throwNoSuchInstance( reqEvent.getVersion() );
							var.setVariable( new SnmpString( ( String)obtainedValue ) );
							break ;

			case EJBPOOLRUNTIMEOBJECTNAME : 	obtainedValue = tmpObj.getEjbPoolRuntimeObjectName();
							if ( obtainedValue == null ) AgentUtil.throwNoSuchInstance( reqEvent.getVersion() );
							var.setVariable( new SnmpString( ( String)obtainedValue ) );
							break ;

			case EJBPOOLRUNTIMETYPE : 	obtainedValue = tmpObj.getEjbPoolRuntimeType();
							if ( obtainedValue == null ) AgentUtil.throwNoSuchInstance( reqEvent.getVersion() );
							var.setVariable( new SnmpString( ( String)obtainedValue ) );
							break ;

			case EJBPOOLRUNTIMENAME : 	obtainedValue = tmpObj.getEjbPoolRuntimeName();
							if ( obtainedValue == null ) AgentUtil.throwNoSuchInstance( reqEvent.getVersion() );
							var.setVariable( new SnmpString( ( String)obtainedValue ) );
							break ;

			case EJBPOOLRUNTIMEPARENT : 	obtainedValue = tmpObj.getEjbPoolRuntimeParent();
							if ( obtainedValue == null ) AgentUtil.throwNoSuchInstance( reqEvent.getVersion() );
							var.setVariable( new SnmpString( ( String)obtainedValue ) );
							break ;

			case EJBPOOLRUNTIMEBEANSINUSECOUNT : 	obtainedValue = tmpObj.getEjbPoolRuntimeBeansInUseCount();
							if ( obtainedValue == null ) AgentUtil.throwNoSuchInstance( reqEvent.getVersion() );
							var.setVariable( new SnmpInt( ( Integer)obtainedValue ) );
							break ;

			case EJBPOOLRUNTIMEIDLEBEANSCOUNT : 	obtainedValue = tmpObj.getEjbPoolRuntimeIdleBeansCount();
							if ( obtainedValue == null ) AgentUtil.throwNoSuchInstance( reqEvent.getVersion() );
							var.setVariable( new SnmpInt( ( Integer)obtainedValue ) );
							break ;

			case EJBPOOLRUNTIMETIMEOUTTOTALCOUNT : 	obtainedValue = tmpObj.getEjbPoolRuntimeTimeoutTotalCount();
							if ( obtainedValue == null ) AgentUtil.throwNoSuchInstance( reqEvent.getVersion() );
							var.setVariable( new SnmpInt( ( Integer)obtainedValue ) );
							break ;

			case EJBPOOLRUNTIMEWAITERTOTALCOUNT : 	obtainedValue = tmpObj.getEjbPoolRuntimeWaiterTotalCount();
							if ( obtainedValue == null ) AgentUtil.throwNoSuchInstance( reqEvent.getVersion() );
							var.setVariable( new SnmpInt( ( Integer)obtainedValue ) );
							break ;

			default :
				utils_2.debugPrintLow("EjbPoolRuntimeTableRequestHandler : processGetRequest : " +
					"Throwing NoSuchInstance -> default ");
				AgentUtil.throwNoSuchInstance( reqEvent.getVersion() );
		}

		var.setObjectID( AgentUtil.getColumnarOid( ejbPoolRuntimeTableOidRep, req, tmpObj.getInstanceOID() ) );

		return ;
	} //end - processGetRequest

	protected void processGetRequest( SnmpVarBind var, AgentNode node, VarBindRequestEvent reqEvent )
		throws AgentSnmpException
	{
		agentName.setPropertyRegistrationListener(reqEvent.getPropertyRegistrationListener());
		Object obtainedValue = null;

		int[] varOid = var.getObjectID().toValue();

		utils_2.debugPrintLow("EjbPoolRuntimeTableRequestHandler : processGetRequest ");

		fireChangeEvent(createChangeEvent((byte) -96, node.getSubId(), var, varOid));

		utils_2.debugPrintLow("EjbPoolRuntimeTableRequestHandler : processGetRequest : oid = " +
			utils_2.intArrayToString(varOid)) ;

		// Server-specific MBeans
		synchronized( this ) {

			// Set the table vector for this server
			ServerInfo tmpServerInfo = super.setTableVectorForServer(reqEvent);

			tmpServerInfo.ejbPoolRuntimeVector = tmpServerInfo.getRuntimeMBeansVector( tmpServerInfo.ejbPoolRuntimeVector, ServerInfo.ejbPoolRuntime,
								"EJBPoolRuntime", "weblogic.management.snmp.agent.EjbPoolRuntimeEntry", "ejbPoolRuntime");

			if (preVector != tmpServerInfo.ejbPoolRuntimeVector) {
				setTableVector (tmpServerInfo.ejbPoolRuntimeVector);
				preVector = tmpServerInfo.ejbPoolRuntimeVector;
			}

			// Throw NoSuchInstance if server is down
			if(!tmpServerInfo.isServerUp()) {
				utils_2.debugPrintLow("EjbPoolRuntimeTableRequestHandler : processGetRequest : " +
					"Throwing NoSuchInstance -> server is down");
				AgentUtil.throwNoSuchInstance( reqEvent.getVersion() ) ;
			}

			// Get needs an exact instance; a bare table or column OID has none and is rejected.
			if ( varOid.length  < ejbPoolRuntimeTableOidRep.length + 2  )
			{
				AgentUtil.throwNoSuchInstance( reqEvent.getVersion() ) ;
			}

			int[] instance = AgentUtil.getInstance( varOid, ( ejbPoolRuntimeTableOidRep.length ) + 1);

			EjbPoolRuntimeEntry tmpObj =(EjbPoolRuntimeEntry) tModelComplete.get(instance);

			// The column sub-id sits right after the table OID, e.g. table length 10 puts it at
			// varOid[10].
			int req = varOid[ ejbPoolRuntimeTableOidRep.length] ;

			if (tmpObj == null)
			{
				// The variable is set before throwing, so the response binding carries -1 rather
				// than the request's value.
				var.setVariable( new SnmpInt( -1 ) );
				utils_2.debugPrintLow("EjbPoolRuntimeTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> entry is null");
				AgentUtil.throwNoSuchInstance( reqEvent.getVersion() );
			}

			processGetRequest( var, req, reqEvent, tmpObj );

			// Overwrites the OID set inside the column getter with the instance taken from the
			// request.
			var.setObjectID( AgentUtil.getColumnarOid( ejbPoolRuntimeTableOidRep, req, instance ) );

		} // end synchronized region

		return ;
	} //end - processGetRequest

	/**
	 * Sets run outside the synchronized block and, unlike gets, do not reload rows from the server
	 * first.
	 */
	protected void processSetRequest( SnmpVarBind var, AgentNode node, VarBindRequestEvent reqEvent )
		throws AgentSnmpException
	{
		agentName.setPropertyRegistrationListener( reqEvent.getPropertyRegistrationListener() ) ;

		Object obtainedValue = null;

		int[] varOid = var.getObjectID().toValue() ;

		utils_2.debugPrintLow("EjbPoolRuntimeTableRequestHandler : processSetRequest ");

		fireChangeEvent(createChangeEvent((byte) -93, node.getSubId(), var, varOid));

		utils_2.debugPrintLow("EjbPoolRuntimeTableRequestHandler : processSetRequest : oid = " +
			utils_2.intArrayToString(varOid)) ;

		if ( varOid.length  < ejbPoolRuntimeTableOidRep.length + 2 )
		{
			AgentUtil.throwNoSuchInstance( reqEvent.getVersion() ) ;
		}

		int[] instance = AgentUtil.getInstance( varOid, ( ejbPoolRuntimeTableOidRep.length) + 1);

		EjbPoolRuntimeEntry tmpObj = (EjbPoolRuntimeEntry) tModelComplete.get( instance );

		SnmpVar tnmp = var.getVariable();

		// Every column is read-only, so an integer value of -1 is refused like any other set.
		if ( tnmp instanceof SnmpInt && ((Integer)tnmp.getVarObject() ).intValue() == REMOVE_ENTRY ){
			AgentUtil.throwNoAccess( reqEvent.getVersion() );
			if (tmpObj != null){
				remove(tmpObj);
			}
			return ;
		}

		SnmpVar [] usmVars = new SnmpVar[ 1 ];
		// The instance must decode as one string index, type tag 4; otherwise the set is refused
		// as a bad value.
		SnmpVar tt = resolveIndex( instance, new byte[] { 4} );

		if ( tt == null )
		{
			 utils_2.debugPrintLow("EjbPoolRuntimeTableRequestHandler : processSetRequest : Throwing BadValue -> indexVar is null");
			AgentUtil.throwBadValue("Rowstatus" );
		}

		// A set on an unknown instance adds a new row before the column is checked; the row is
		// removed again when the set is then refused.
		boolean isNewRow = false;
		if ( tmpObj == null )
		{
			tmpObj = new EjbPoolRuntimeEntry ();
			tmpObj.setAgentRef(agentName);
			tmpObj.setInstanceOID( instance );
			tModelComplete.addRow( tmpObj );
			isNewRow = true;
		}

		int req = node.getSubId();

		utils_2.debugPrintLow("EjbPoolRuntimeTableRequestHandler : processSetRequest : req = " + req) ;

		try {
		// Every column is read-only; any set on a known column is refused with no access.
		switch ( req )
		{
			case  EJBPOOLRUNTIMEINDEX:
				utils_2.debugPrintLow("EjbPoolRuntimeTableRequestHandler : processSetRequest : " +
					"Throwing NoAccess -> No Access for variable");
				AgentUtil.throwNoAccess( reqEvent.getVersion() );
				break;
			case  EJBPOOLRUNTIMEOBJECTNAME:
				utils_2.debugPrintLow("EjbPoolRuntimeTableRequestHandler : processSetRequest : " +
					"Throwing NoAccess -> No Access for variable");
				AgentUtil.throwNoAccess( reqEvent.getVersion() );
				break;
			case  EJBPOOLRUNTIMETYPE:
				utils_2.debugPrintLow("EjbPoolRuntimeTableRequestHandler : processSetRequest : " +
					"Throwing NoAccess -> No Access for variable");
				AgentUtil.throwNoAccess( reqEvent.getVersion() );
				break;
			case  EJBPOOLRUNTIMENAME:
				utils_2.debugPrintLow("EjbPoolRuntimeTableRequestHandler : processSetRequest : " +
					"Throwing NoAccess -> No Access for variable");
				AgentUtil.throwNoAccess( reqEvent.getVersion() );
				break;
			case  EJBPOOLRUNTIMEPARENT:
				utils_2.debugPrintLow("EjbPoolRuntimeTableRequestHandler : processSetRequest : " +
					"Throwing NoAccess -> No Access for variable");
				AgentUtil.throwNoAccess( reqEvent.getVersion() );
				break;
			case  EJBPOOLRUNTIMEBEANSINUSECOUNT:
				utils_2.debugPrintLow("EjbPoolRuntimeTableRequestHandler : processSetRequest : " +
					"Throwing NoAccess -> No Access for variable");
				AgentUtil.throwNoAccess( reqEvent.getVersion() );
				break;
			case  EJBPOOLRUNTIMEIDLEBEANSCOUNT:
				utils_2.debugPrintLow("EjbPoolRuntimeTableRequestHandler : processSetRequest : " +
					"Throwing NoAccess -> No Access for variable");
				AgentUtil.throwNoAccess( reqEvent.getVersion() );
				break;
			case  EJBPOOLRUNTIMETIMEOUTTOTALCOUNT:
				utils_2.debugPrintLow("EjbPoolRuntimeTableRequestHandler : processSetRequest : " +
					"Throwing NoAccess -> No Access for variable");
				AgentUtil.throwNoAccess( reqEvent.getVersion() );
				break;
			case  EJBPOOLRUNTIMEWAITERTOTALCOUNT:
				utils_2.debugPrintLow("EjbPoolRuntimeTableRequestHandler : processSetRequest : " +
					"Throwing NoAccess -> No Access for variable");
				AgentUtil.throwNoAccess( reqEvent.getVersion() );
				break;
			default:
				utils_2.debugPrintLow("EjbPoolRuntimeTableRequestHandler : processSetRequest : " +
					"Throwing NoSuchInstance -> default");
				AgentUtil.throwNoSuchInstance( reqEvent.getVersion() );
				break;
		} //end switch
		} catch ( AgentSnmpException e ) {
			if ( isNewRow ) remove( tmpObj );
			throw e;
		}
	} //end - processSetRequest


	/**
	 * A failure while deleting the row is swallowed, so removal never throws.
	 */
	private void remove(EjbPoolRuntimeEntry target) {
		try {
			this.tModelComplete.deleteRow(target);
		} catch (Exception e) {}

	}

	/**
	 * MIB oids supported by this Request Handler.
	 **/
	private static final int[] ejbPoolRuntimeTableOidRep = { 1, 3, 6, 1, 4, 1, 140, 625, 161, 1 } ;
	/**
	 * Row-delete marker compared against integer values in processSetRequest.
	 */
	private static final int REMOVE_ENTRY = -1;
	/**
	 * Last row vector loaded into the model, used to skip reloading when the same vector is
	 * returned.
	 */
	private java.util.Vector preVector = null;
}
