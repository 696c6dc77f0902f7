/*
 * Serves SNMP GET, GET-NEXT and SET requests for a table whose rows are RdbmsRealmEntry objects
 * held in the inherited tModelComplete model. Each request handler first records the event's
 * registration listener on the agent, fires a change event tagged with the PDU type, and calls
 * ServerInfo.setConfigMBeansVector before it looks up any row. Both the GET path and the GET-NEXT
 * row walk go through the entry-level processGetRequest, which picks a getter by column subid and
 * also writes the reply OID. For SET, every known column case ends in AgentUtil.throwNoAccess, and
 * an unknown column ends in throwNoSuchInstance.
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

public final class RdbmsRealmTableRequestHandler extends BaseTableRequestHandler
{
    /**
     * Column subids as they appear right after the table OID in a request; the gaps between them
     * are as defined here, and getSubidList returns them in ascending order.
     */
    static final int RDBMSREALMINDEX = 1 ;
    static final int RDBMSREALMOBJECTNAME = 5 ;
    static final int RDBMSREALMTYPE = 10 ;
    static final int RDBMSREALMNAME = 15 ;
    static final int RDBMSREALMPARENT = 20 ;
    static final int RDBMSREALMREALMCLASSNAME = 25 ;
    static final int RDBMSREALMDATABASEDRIVER = 30 ;
    static final int RDBMSREALMDATABASEURL = 35 ;
    /**
     * Ten subids, so in a full request OID position 10 holds the column and positions 11 onward
     * hold the row index; the checks against length + 2 require at least one index subid.
     */
    private static final int[] rdbmsRealmTableOidRep = {1,3,6,1,4,1,140,625,788,1};
    /**
     * A SET carrying this integer is refused like any other.
     */
    private static final int REMOVE_ENTRY = -1;

    public RdbmsRealmTableRequestHandler(BEA_WEBLOGIC_MIB agentName)
    {
        tModelComplete = new AgentTableModel();
        this.agentName = agentName;
    }

    public int[] getOidRep()
    {
        return rdbmsRealmTableOidRep;
    }
    
    public static int[] getRdbmsRealmTableOidRep()
    {
        return rdbmsRealmTableOidRep;
    }


     /**
      * Lists the columns this table serves, in ascending subid order.
      */
     protected int[] getSubidList()
     {
	return new int[] {
		RDBMSREALMINDEX ,
		RDBMSREALMOBJECTNAME ,
		RDBMSREALMTYPE ,
		RDBMSREALMNAME ,
		RDBMSREALMPARENT ,
		RDBMSREALMREALMCLASSNAME ,
		RDBMSREALMDATABASEDRIVER ,
		RDBMSREALMDATABASEURL
		};
      }
      
     /**
      * Finds the first row after the requested index, or the first row when no index is given,
      * that has a non-null value in the column agentNode names, and answers it as a GET of that
      * row.
      */
     protected void processGetNextRequest(SnmpVarBind varBind, AgentNode agentNode, VarBindRequestEvent event)
        throws AgentSnmpException
   {
        utils_2.debugPrintLow("RdbmsRealmTableRequestHandler : processGetNextRequest ");
        agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
        
        int oid[] = varBind.getObjectID().toValue();
        // 0xA1 is the SNMP GetNextRequest PDU tag; the GET and SET paths pass 0xA0 and 0xA3.
        fireChangeEvent(createChangeEvent((byte)0xA1, agentNode.getSubId(),varBind,oid));
        utils_2.debugPrintLow("RdbmsRealmTableRequestHandler : processGetNextRequest : oid = " + utils_2.intArrayToString(oid));
        ServerInfo.setConfigMBeansVector(this,ServerInfo.rdbmsRealm,"RDBMSRealm","weblogic.management.snmp.agent.RdbmsRealmEntry","rdbmsRealm");
        RdbmsRealmEntry e = null;
        // An OID with no index subid, e.g. table OID plus column (11 subids), starts the walk at
        // the first row instead of decoding an index.
        if(oid.length < rdbmsRealmTableOidRep.length + 2)
            e = (RdbmsRealmEntry)tModelComplete.getFirstEntry();

        else      
        {
        
                // Index subids start right after the column, at position 11.
                int[] idx = AgentUtil.getInstance(oid, rdbmsRealmTableOidRep.length+1);

                e = (RdbmsRealmEntry)tModelComplete.getNext(idx);
        
        }

	// A row whose column value is null makes processGetRequest throw; that exception is swallowed
	// and the walk moves to the following row, so rows missing this column are skipped rather than
	// ending the walk.
	while(e != null)
	{
            
                utils_2.debugPrintLow("RdbmsRealmTableRequestHandler : processGetNextRequest : entry is not null");

		try
		{

                    // On success the varbind already holds the value and the found row's OID, both
                    // set inside processGetRequest, so nothing else is needed before returning.
                    processGetRequest(varBind,agentNode.getSubId(),event,e);

                    return;

		}catch(AgentSnmpException err){}
		
		e = (RdbmsRealmEntry)tModelComplete.getNextEntry(e);
	}
        
            // The loop only ends with e null, so reaching here means no later row has a value in
            // this column and the manager gets noNextObject.
            if(e == null)
            {
                utils_2.debugPrintLow("RdbmsRealmTableRequestHandler : processGetNextRequest : Throwing NoNextObject -> Entry is null");

                AgentUtil.throwNoNextObject();

            }

    }
    
    /**
     * Fills varBind with one column of the given row as an OCTET STRING and rewrites its OID as
     * table OID, column req and the row's own instance OID. A null getter result or an unknown req
     * goes to throwNoSuchInstance, which the GET-NEXT walk relies on to skip rows.
     */
    protected void processGetRequest(SnmpVarBind varBind, int req, VarBindRequestEvent event, RdbmsRealmEntry entry)
        throws AgentSnmpException
    {
        int version = event.getVersion();
        String variable = null;
        utils_2.debugPrintLow("RdbmsRealmTableRequestHandler : processGetRequest : req = " + req);
        switch(req)
        {

                case RDBMSREALMINDEX :
                variable = entry.getRdbmsRealmIndex();
                if(variable == null)
                    AgentUtil.throwNoSuchInstance(version);

                varBind.setVariable(new SnmpString(variable));
                break;

                case RDBMSREALMOBJECTNAME :
                variable = entry.getRdbmsRealmObjectName();
                if(variable == null)
                    AgentUtil.throwNoSuchInstance(version);

                varBind.setVariable(new SnmpString(variable));
                break;

                case RDBMSREALMTYPE :
                variable = entry.getRdbmsRealmType();
                if(variable == null)
                    AgentUtil.throwNoSuchInstance(version);

                varBind.setVariable(new SnmpString(variable));
                break;

                case RDBMSREALMNAME :
                variable = entry.getRdbmsRealmName();
                if(variable == null)
                    AgentUtil.throwNoSuchInstance(version);

                varBind.setVariable(new SnmpString(variable));
                break;

                case RDBMSREALMPARENT :
                variable = entry.getRdbmsRealmParent();
                if(variable == null)
                    AgentUtil.throwNoSuchInstance(version);

                varBind.setVariable(new SnmpString(variable));
                break;

                case RDBMSREALMREALMCLASSNAME :
                variable = entry.getRdbmsRealmRealmClassName();
                if(variable == null)
                    AgentUtil.throwNoSuchInstance(version);

                varBind.setVariable(new SnmpString(variable));
                break;

                case RDBMSREALMDATABASEDRIVER :
                variable = entry.getRdbmsRealmDatabaseDriver();
                if(variable == null)
                    AgentUtil.throwNoSuchInstance(version);

                varBind.setVariable(new SnmpString(variable));
                break;

                case RDBMSREALMDATABASEURL :
                variable = entry.getRdbmsRealmDatabaseURL();
                if(variable == null)
                    AgentUtil.throwNoSuchInstance(version);

                varBind.setVariable(new SnmpString(variable));
                break;

                default:
                    utils_2.debugPrintLow("RdbmsRealmTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> default ");
                    AgentUtil.throwNoSuchInstance(version);
                    break;

        }
        // Using the entry's instance OID matters for GET-NEXT, where the reply must name the row
        // actually found, not the one requested.
        varBind.setObjectID(AgentUtil.
                        getColumnarOid(rdbmsRealmTableOidRep, req, entry.getInstanceOID()));

    }
     /**
      * Answers a GET for an exact cell: the column is taken from the OID, and the row is looked up
      * by the index subids that follow it.
      */
     protected void processGetRequest(SnmpVarBind varBind, AgentNode agentNode, VarBindRequestEvent event)
        throws AgentSnmpException
    {
        agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
        RdbmsRealmEntry entry = null ;
	int oid[] = varBind.getObjectID().toValue();
        utils_2.debugPrintLow("RdbmsRealmTableRequestHandler : processGetRequest ");
        fireChangeEvent(createChangeEvent((byte)0xA0, agentNode.getSubId(),varBind,oid));
        utils_2.debugPrintLow("RdbmsRealmTableRequestHandler : processGetRequest : oid = "+utils_2.intArrayToString(oid));
        ServerInfo.setConfigMBeansVector(this,ServerInfo.rdbmsRealm,"RDBMSRealm","weblogic.management.snmp.agent.RdbmsRealmEntry","rdbmsRealm");
        // Without at least one index subid there is no cell to name, so the request fails with
        // noSuchInstance.
        if(oid.length < rdbmsRealmTableOidRep.length + 2)
            AgentUtil.throwNoSuchInstance(event.getVersion());

        int idx[] = AgentUtil.getInstance(oid, rdbmsRealmTableOidRep.length+1);
        entry = (RdbmsRealmEntry)tModelComplete.get(idx);

        // Column subid, e.g. oid[10] = 15 selects RDBMSREALMNAME.
        int req = oid[rdbmsRealmTableOidRep.length];
       
        // A missing row is answered with noSuchInstance, not with an empty value.
        if(entry == null)
        {
                varBind.setVariable(new SnmpInt(REMOVE_ENTRY));
                utils_2.debugPrintLow("RdbmsRealmTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> entry is null");

                AgentUtil.throwNoSuchInstance(event.getVersion());
        }
        
        processGetRequest(varBind,req,event,entry);

        // The reply OID is built again from the index as requested, after the inner call set it
        // from the entry.
        varBind.setObjectID(AgentUtil.
                        getColumnarOid(rdbmsRealmTableOidRep, req, idx));
    }
      
    /**
     * SET: the integer REMOVE_ENTRY fails with noAccess. Any other value creates the row if it is
     * missing and then fails with noAccess, since no column here is writable.
     */
    protected void processSetRequest(SnmpVarBind varBind, AgentNode agentNode, VarBindRequestEvent event)
        throws AgentSnmpException
    {
        agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
        RdbmsRealmEntry entry = null ;
        int oid[] = varBind.getObjectID().toValue();

        utils_2.debugPrintLow("RdbmsRealmTableRequestHandler : processSetRequest ");
        fireChangeEvent(createChangeEvent((byte)0xA3, agentNode.getSubId(),varBind,oid));
        utils_2.debugPrintLow("RdbmsRealmTableRequestHandler : processSetRequest : oid = "+utils_2.intArrayToString(oid));
        int index[] = null;
        // Same minimum length as GET: table OID, column and at least one index subid.
        if(oid.length < rdbmsRealmTableOidRep.length + 2)
            AgentUtil.throwNoSuchInstance(event.getVersion());

        index = AgentUtil.getInstance(oid, rdbmsRealmTableOidRep.length+1);
        entry = (RdbmsRealmEntry)tModelComplete.get(index);
        // rVar is the value the manager asked to write; only its type and integer value are
        // inspected here.
        SnmpVar rVar = varBind.getVariable();

        // The delete check comes before the index is decoded, and a delete of any index is
        // refused like any other set, as no column here is writable.
        if(rVar instanceof SnmpInt)
        {
           if(((Integer)rVar.getVarObject()).intValue() == REMOVE_ENTRY)
           {
                AgentUtil.throwNoAccess(event.getVersion());
                //Remove entry
                if(entry != null)
                        remove(entry);
                // Not reached: the set was refused above.
                return;
           }
        }

        SnmpVar[] indexVar;
        // the index is a single octet-string value
        indexVar = AgentUtil.resolveIndex(index,new byte[]{4});
        // A null result means the index subids do not decode as that octet string, which is
        // reported as badValue.
        if(indexVar == null)
        {
            utils_2.debugPrintLow("RdbmsRealmTableRequestHandler : processSetRequest : Throwing BadValue -> indexVar is null");
            AgentUtil.throwBadValue("Rowstatus");
        }
        // The row is added to the model before the column switch, so it stays in tModelComplete
        // after the noAccess below.
        if( entry == null){
            entry = new RdbmsRealmEntry();
            entry.setAgentRef(agentName);
            entry.setInstanceOID(index);
            tModelComplete.addRow(entry);
         }
	// Unlike GET, the column comes from the node the agent dispatched to, not from the OID.
	int req = agentNode.getSubId();


        utils_2.debugPrintLow("RdbmsRealmTableRequestHandler : processSetRequest : req = " + req);
	// Every listed column is read-only here; a subid outside the list gets noSuchInstance.
	switch(req)
        {

                case RDBMSREALMINDEX :

                    utils_2.debugPrintLow("RdbmsRealmTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");

                    AgentUtil.throwNoAccess(event.getVersion());

                break;
                case RDBMSREALMOBJECTNAME :

                    utils_2.debugPrintLow("RdbmsRealmTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");

                    AgentUtil.throwNoAccess(event.getVersion());

                break;
                case RDBMSREALMTYPE :

                    utils_2.debugPrintLow("RdbmsRealmTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");

                    AgentUtil.throwNoAccess(event.getVersion());

                break;
                case RDBMSREALMNAME :

                    utils_2.debugPrintLow("RdbmsRealmTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");

                    AgentUtil.throwNoAccess(event.getVersion());

                break;
                case RDBMSREALMPARENT :

                    utils_2.debugPrintLow("RdbmsRealmTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");

                    AgentUtil.throwNoAccess(event.getVersion());

                break;
                case RDBMSREALMREALMCLASSNAME :

                    utils_2.debugPrintLow("RdbmsRealmTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");

                    AgentUtil.throwNoAccess(event.getVersion());

                break;
                case RDBMSREALMDATABASEDRIVER :

                    utils_2.debugPrintLow("RdbmsRealmTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");

                    AgentUtil.throwNoAccess(event.getVersion());

                break;
                case RDBMSREALMDATABASEURL :

                    utils_2.debugPrintLow("RdbmsRealmTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");

                    AgentUtil.throwNoAccess(event.getVersion());

                break;
                default:

                    utils_2.debugPrintLow("RdbmsRealmTableRequestHandler : processSetRequest : Throwing NoSuchInstance -> default");

                    AgentUtil.throwNoSuchInstance(event.getVersion());

                break;

        }

    }
     /**
      * Failures from deleteRow are ignored, so remove never throws.
      */
     private void remove(RdbmsRealmEntry entry)
    {
        try{
            // Deletes the row object from the model; this is called only from the REMOVE_ENTRY
            // branch of processSetRequest.
            tModelComplete.deleteRow(entry);
           
           }catch(Exception ex){}
           	
    }
}
