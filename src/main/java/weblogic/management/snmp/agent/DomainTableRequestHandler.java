/*
 * Answers SNMP GET, GET-NEXT and SET requests for the rows of a domain table whose columns are all
 * read-only. Each request first updates the agent's property-registration listener and fires a
 * change event carrying an operation code, the column sub-id and the request OID. GET and GET-NEXT
 * pass this handler to ServerInfo.setConfigMBeansVector before they consult the inherited table
 * model tModelComplete. Both then use the column switch in the four-argument processGetRequest,
 * which fills in the value and rewrites the varbind OID as table OID, then column, then instance.
 * SET resolves the index, may add a temporary row, and rolls that row back through remove when the
 * column is refused.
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
 * <code>DomainTableRequestHandler</code> provides method to
 * handle the SNMP requests for <code>DomainTable</code> 
 *
 */

public final class DomainTableRequestHandler extends BaseTableRequestHandler {
     /**
      * Column sub-ids of the table: each is the number that follows the table OID in a column's
      * OID, and the get and set switches branch on these values.
      */
     final static int DOMAININDEX = 1;
     final static int DOMAINOBJECTNAME = 5;
     final static int DOMAINTYPE = 10;
     final static int DOMAINNAME = 15;
     final static int DOMAINPARENT = 20;
     final static int DOMAINLASTMODIFICATIONTIME = 25;
     final static int DOMAINACTIVE = 30;
     final static int DOMAINROOTDIRECTORY = 35;
     final static int DOMAINJTA = 40;
     final static int DOMAINLOG = 45;
     final static int DOMAINSNMPAGENT = 50;

    /**
     * Table OID, ten sub-ids long. A full instance OID is these ten, then a column sub-id at
     * position 10, then the row index from position 11 on, which is why requests shorter than 12
     * sub-ids carry no instance.
     */
    private final static int[] domainTableOidRep = { 1, 3, 6, 1, 4, 1, 140, 625, 530, 1 };
    /**
     * A SET carrying an SnmpInt of this value is refused like any other, as every column is
     * read-only.
     */
    private static final int REMOVE_ENTRY=-1;

    /** Creates a new instance of DomainTableRequestHandler*/
    public DomainTableRequestHandler ( BEA_WEBLOGIC_MIB agentName ) {
        // The table model and agent reference are inherited fields; every lookup and row change in
        // this handler goes through this one model.
        tModelComplete = new AgentTableModel ();
        this.agentName = agentName;
    }

    /** Returns the OID representation of the table */
    public static int[] getDomainTableOidRep() {
        // Returns the shared array itself, not a copy, so callers must not write to it.
        return domainTableOidRep;
    }

    /** Returns the OID representation of the table */
    public int[] getOidRep() {
        return domainTableOidRep;
    }

    protected int[] getSubidList() {
       // Lists the same column sub-ids as the constants above, in ascending order; a column added
       // to one must also be added to the other.
       return new int[] {1, 5, 10, 15, 20, 25, 30, 35, 40, 45, 50};
    }

    /**
     * handles the getNextRequest for this table
     *
     *
     * @param varBind			the varbind to be processed.
     * @param node			the AgentNode that is associated with
     * @param pdu			pdu whose varbind is to processed.
     * @throws AgentSnmpException		throws the AgentSnmpException with suitable error message
     *
     *
     */
    protected void processGetNextRequest ( SnmpVarBind varBind , AgentNode node , VarBindRequestEvent pdu ) throws AgentSnmpException {
        utils_2.debugPrintLow("DomainTableRequestHandler : processGetNextRequest ");
        agentName.setPropertyRegistrationListener ( pdu.getPropertyRegistrationListener ());
        DomainEntry entry=null;
        int[] reqOid = varBind.getObjectID().toValue();
        // The change event is fired before the table is refreshed or searched, so listeners see
        // every request, including ones that end in an error.
        fireChangeEvent(createChangeEvent((byte) -95,node.getSubId(),varBind,reqOid));
		utils_2.debugPrintLow("DomainTableRequestHandler : processGetNextRequest : oid = "+utils_2.intArrayToString(reqOid));
       ServerInfo.setConfigMBeansVector (this , ServerInfo.domain, "Domain", "weblogic.management.snmp.agent.DomainEntry", "domain" );
        // An OID with no instance part, such as the table OID plus column 5 (11 sub-ids), starts
        // from the first row; a longer OID such as table.5.x continues with the row after the one
        // indexed x.
        if ( reqOid.length < domainTableOidRep.length + 2) {
             entry = (DomainEntry) tModelComplete.getFirstEntry();
            } else {
                int[] index = AgentUtil.getInstance (reqOid , domainTableOidRep.length + 1);
                entry = (DomainEntry) tModelComplete.getNext(index);
            }
            // A row whose value for this column is null makes processGetRequest throw, and that
            // row is skipped, so the walk returns the first later row that has a value. The column
            // here comes from the node, not from the OID.
            while ( entry!= null) {
				utils_2.debugPrintLow("DomainTableRequestHandler : processGetNextRequest : entry is not null");
               try {
                    // On success the shared varBind already holds the value and the row's OID, so
                    // the method returns at once.
                    processGetRequest ( varBind , node.getSubId() , pdu , entry );
                    return;
               } catch ( AgentSnmpException ame ) {
                    entry = (DomainEntry) tModelComplete.getNextEntry ( entry );
               }
            }
            // Reached when no row remains, which includes an empty table.
            if ( entry == null ) {
				utils_2.debugPrintLow("DomainTableRequestHandler : processGetNextRequest : Throwing NoNextObject -> Entry is null");
            	AgentUtil.throwNoNextObject();
            }
    }

     /**
      * Fills varBind with column req of the given row: string columns become SnmpString and
      * DOMAINACTIVE becomes an SnmpInt. A null value or an unknown column raises NoSuchInstance
      * for the request's SNMP version. On success the OID is rebuilt from the row's own instance
      * OID, so GET-NEXT reports the row it actually found rather than the one requested.
      */
     protected void processGetRequest ( SnmpVarBind varBind , int req , VarBindRequestEvent pdu, DomainEntry entry )  throws AgentSnmpException {
		utils_2.debugPrintLow("DomainTableRequestHandler : processGetRequest : req = "+req);
        switch ( req ) {
        case DOMAININDEX:
		{
                  	String var = entry.getDomainIndex();
                  	if ( var == null ) {
                  		AgentUtil.throwNoSuchInstance ( pdu.getVersion());
                  	}
                  	varBind.setVariable(new SnmpString(var ));
                 	
                  	break;
		}
        case DOMAINOBJECTNAME:
		{
                  	String var = entry.getDomainObjectName();
                  	if ( var == null ) {
                  		AgentUtil.throwNoSuchInstance ( pdu.getVersion());
                  	}
                  	varBind.setVariable(new SnmpString(var ));
                 	
                  	break;
		}
        case DOMAINTYPE:
		{
                  	String var = entry.getDomainType();
                  	if ( var == null ) {
                  		AgentUtil.throwNoSuchInstance ( pdu.getVersion());
                  	}
                  	varBind.setVariable(new SnmpString(var ));
                 	
                  	break;
		}
        case DOMAINNAME:
		{
                  	String var = entry.getDomainName();
                  	if ( var == null ) {
                  		AgentUtil.throwNoSuchInstance ( pdu.getVersion());
                  	}
                  	varBind.setVariable(new SnmpString(var ));
                 	
                  	break;
		}
        case DOMAINPARENT:
		{
                  	String var = entry.getDomainParent();
                  	if ( var == null ) {
                  		AgentUtil.throwNoSuchInstance ( pdu.getVersion());
                  	}
                  	varBind.setVariable(new SnmpString(var ));
                 	
                  	break;
		}
        case DOMAINLASTMODIFICATIONTIME:
		{
                  	String var = entry.getDomainLastModificationTime();
                  	if ( var == null ) {
                  		AgentUtil.throwNoSuchInstance ( pdu.getVersion());
                  	}
                  	varBind.setVariable(new SnmpString(var ));
                 	
                  	break;
		}
        case DOMAINACTIVE:
		{
                  	// The only integer column; the Integer is unboxed into SnmpInt after the null
                  	// check.
                  	Integer var = entry.getDomainActive();
                  	if ( var == null ) {
                  		AgentUtil.throwNoSuchInstance ( pdu.getVersion());
                  	}
                  	varBind.setVariable(new SnmpInt(var ));
                 	
                  	break;
		}
        case DOMAINROOTDIRECTORY:
		{
                  	String var = entry.getDomainRootDirectory();
                  	if ( var == null ) {
                  		AgentUtil.throwNoSuchInstance ( pdu.getVersion());
                  	}
                  	varBind.setVariable(new SnmpString(var ));
                 	
                  	break;
		}
        case DOMAINJTA:
		{
                  	String var = entry.getDomainJTA();
                  	if ( var == null ) {
                  		AgentUtil.throwNoSuchInstance ( pdu.getVersion());
                  	}
                  	varBind.setVariable(new SnmpString(var ));
                 	
                  	break;
		}
        case DOMAINLOG:
		{
                  	String var = entry.getDomainLog();
                  	if ( var == null ) {
                  		AgentUtil.throwNoSuchInstance ( pdu.getVersion());
                  	}
                  	varBind.setVariable(new SnmpString(var ));
                 	
                  	break;
		}
        case DOMAINSNMPAGENT:
		{
                  	String var = entry.getDomainSNMPAgent();
                  	if ( var == null ) {
                  		AgentUtil.throwNoSuchInstance ( pdu.getVersion());
                  	}
                  	varBind.setVariable(new SnmpString(var ));
                 	
                  	break;
		}
          default :
				  utils_2.debugPrintLow("DomainTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> default ");
               	  AgentUtil.throwNoSuchInstance ( pdu.getVersion());
        }
        varBind.setObjectID(AgentUtil.getColumnarOid (domainTableOidRep , req , entry.getInstanceOID()));
     }

    /**
     * handles the getRequest for this table
     *
     *
     * @param varBind			the varbind to be processed.
     * @param node			the AgentNode that is associated with
     * @param pdu			pdu whose varbind is to processed.
     * @throws AgentSnmpException		throws the AgentSnmpException with suitable error message
     *
     * @see <code>SnmpVarBind</code>
     *
     */
    protected void processGetRequest ( SnmpVarBind varBind , AgentNode node , VarBindRequestEvent pdu ) throws AgentSnmpException {
        agentName.setPropertyRegistrationListener ( pdu.getPropertyRegistrationListener ());
        DomainEntry entry=null;
        int req=0;
        int[] reqOid = varBind.getObjectID().toValue();
		utils_2.debugPrintLow("DomainTableRequestHandler : processGetRequest ");
        fireChangeEvent(createChangeEvent((byte) -96,node.getSubId(),varBind,reqOid));
		utils_2.debugPrintLow("DomainTableRequestHandler : processGetRequest : oid = "+utils_2.intArrayToString(reqOid));
        ServerInfo.setConfigMBeansVector (this , ServerInfo.domain, "Domain", "weblogic.management.snmp.agent.DomainEntry", "domain" );
        // A GET must name a full instance, so anything shorter than table, column and one index
        // sub-id is answered with NoSuchInstance.
        if ( reqOid.length < domainTableOidRep.length + 2) {
			  AgentUtil.throwNoSuchInstance ( pdu.getVersion());
		 }
			 // The index is taken from position 11 onward, after the column sub-id.
			 int index[] = AgentUtil.getInstance (reqOid , domainTableOidRep.length + 1);
			 entry = (DomainEntry) tModelComplete.get(index);
				   // Unlike GET-NEXT, this path reads the column from the request OID itself, at
				   // the position right after the table OID.
				   req = reqOid[domainTableOidRep.length];
                   if ( entry == null ) {
                       varBind.setVariable(new SnmpInt(-1));
					   utils_2.debugPrintLow("DomainTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> entry is null");
                       AgentUtil.throwNoSuchInstance ( pdu.getVersion());
                   }
			processGetRequest ( varBind ,req,pdu,entry);
        	// The OID is set again, this time from the requested index rather than from the row's
        	// stored instance OID.
        	varBind.setObjectID(AgentUtil.getColumnarOid (domainTableOidRep , req , index));

    }
    
    /**
     * handles the setRequest for this table
     *
     *
     * @param varBind			the varbind to be processed.
     * @param node			the AgentNode that is associated with
     * @param pdu			pdu whose varbind is to processed.
     * @throws AgentSnmpException		throws the AgentSnmpException with suitable error message
     *
     *
     */
    protected void processSetRequest ( SnmpVarBind varBind , AgentNode node , VarBindRequestEvent pdu ) throws AgentSnmpException {
        agentName.setPropertyRegistrationListener ( pdu.getPropertyRegistrationListener ());
        DomainEntry entry=null;
        int req=0;
        int[] reqOid = varBind.getObjectID().toValue();
		utils_2.debugPrintLow("DomainTableRequestHandler : processSetRequest ");
    	fireChangeEvent(createChangeEvent((byte) -93,node.getSubId(),varBind,reqOid));
		utils_2.debugPrintLow("DomainTableRequestHandler : processSetRequest : oid = "+utils_2.intArrayToString(reqOid));
		// Unlike the GET paths, no ServerInfo refresh is done here before the lookup.
		if ( reqOid.length < domainTableOidRep.length + 2) {
			  AgentUtil.throwNoSuchInstance ( pdu.getVersion());
		 }
        int index[] = AgentUtil.getInstance (reqOid , domainTableOidRep.length + 1);
        entry = (DomainEntry) tModelComplete.get(index);
       // every column is read-only, so an integer value of REMOVE_ENTRY is refused like any other set
        SnmpVar v = varBind.getVariable();
		if(v instanceof SnmpInt){
			Integer actionValue = (Integer)v.getVarObject();
			if(actionValue.intValue()==REMOVE_ENTRY){
				AgentUtil.throwNoAccess ( pdu.getVersion());
				// Not reached: the set was refused above.
				if(entry!=null){
					this.remove(entry);
				}
				return;
			}
		}
        SnmpVar[] indexVar;
        byte[] indexType = new byte[]{0x04};
        // The index must resolve as a single value of the given type; if it cannot, BadValue is
        // raised before any row is created.
        indexVar = AgentUtil.resolveIndex(index,indexType);
        if (indexVar == null) {
        	utils_2.debugPrintLow("DomainTableRequestHandler : processSetRequest : Throwing BadValue -> indexVar is null");
			AgentUtil.throwBadValue("Rowstatus");
        }
		// The row is added before the column check and is removed again when the SET on a new
		// index then fails, as every column throws NoAccess.
		boolean newRow = (entry==null);
		if(entry==null){
			entry = new DomainEntry();
			// The new row keeps a reference to the actual agent.
			entry.setAgentRef(agentName);
			entry.setInstanceOID(index);
			tModelComplete.addRow(entry);
		}
		// The column comes from the node sub-id, as in GET-NEXT.
		req=node.getSubId();
		utils_2.debugPrintLow("DomainTableRequestHandler : processSetRequest : req = "+req);
		try {
		
        // Every listed column refuses the write with NoAccess and any other sub-id gets
        // NoSuchInstance, so a SET changes no value here.
        switch ( req ) {
            case DOMAININDEX : 
            {
					utils_2.debugPrintLow("DomainTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                    AgentUtil.throwNoAccess ( pdu.getVersion());
                    break;
            }
            case DOMAINOBJECTNAME : 
            {
					utils_2.debugPrintLow("DomainTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                    AgentUtil.throwNoAccess ( pdu.getVersion());
                    break;
            }
            case DOMAINTYPE : 
            {
					utils_2.debugPrintLow("DomainTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                    AgentUtil.throwNoAccess ( pdu.getVersion());
                    break;
            }
            case DOMAINNAME : 
            {
					utils_2.debugPrintLow("DomainTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                    AgentUtil.throwNoAccess ( pdu.getVersion());
                    break;
            }
            case DOMAINPARENT : 
            {
					utils_2.debugPrintLow("DomainTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                    AgentUtil.throwNoAccess ( pdu.getVersion());
                    break;
            }
            case DOMAINLASTMODIFICATIONTIME : 
            {
					utils_2.debugPrintLow("DomainTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                    AgentUtil.throwNoAccess ( pdu.getVersion());
                    break;
            }
            case DOMAINACTIVE : 
            {
					utils_2.debugPrintLow("DomainTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                    AgentUtil.throwNoAccess ( pdu.getVersion());
                    break;
            }
            case DOMAINROOTDIRECTORY : 
            {
					utils_2.debugPrintLow("DomainTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                    AgentUtil.throwNoAccess ( pdu.getVersion());
                    break;
            }
            case DOMAINJTA : 
            {
					utils_2.debugPrintLow("DomainTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                    AgentUtil.throwNoAccess ( pdu.getVersion());
                    break;
            }
            case DOMAINLOG : 
            {
					utils_2.debugPrintLow("DomainTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                    AgentUtil.throwNoAccess ( pdu.getVersion());
                    break;
            }
            case DOMAINSNMPAGENT : 
            {
					utils_2.debugPrintLow("DomainTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                    AgentUtil.throwNoAccess ( pdu.getVersion());
                    break;
            }

               default :
					utils_2.debugPrintLow("DomainTableRequestHandler : processSetRequest : Throwing NoSuchInstance -> default");
                    AgentUtil.throwNoSuchInstance ( pdu.getVersion()	);
        }
		} catch (AgentSnmpException e) {
			// Only a row created by this call is removed; an existing row is left in place, and
			// the original error is rethrown in both cases.
			if(newRow){
				this.remove(entry);
			}
			throw e;
		}
    }
	
	/**
	 *	Remove specified entry from the table.
	 */
	private void remove(DomainEntry entry){
	    // Any failure from deleteRow is swallowed so that, during rollback, it cannot replace the
	    // AgentSnmpException that processSetRequest rethrows.
	    try{
	    	tModelComplete.deleteRow(entry);
	    }catch(Exception e){
	    }
	}


 }
