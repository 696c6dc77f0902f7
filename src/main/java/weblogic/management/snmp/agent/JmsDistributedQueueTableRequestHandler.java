/*
 * Serves SNMP get, get-next and set requests for one table whose rows are JmsDistributedQueueEntry
 * objects held in tModelComplete. Each request handler first hands the event's registration
 * listener to the agent and fires a change event tagged with the request's PDU type. It then
 * splits the requested OID into the 10-arc table prefix, a column arc and the row instance. Get
 * and get-next both call ServerInfo.setConfigMBeansVector before reading the model, and both end
 * in the per-column processGetRequest, which builds the value and the response OID. Set never
 * stores a value: every column is refused, though a row for an unknown instance may be added
 * first.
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

public final class JmsDistributedQueueTableRequestHandler extends BaseTableRequestHandler {
        // Required declarations
        static final int JMSDISTRIBUTEDQUEUEINDEX      =         1;
        /**
         * Column subids, in the order getSubidList lists them; processGetRequest switches on these
         * same numbers, and any other column arc is answered as no such instance.
         */
        static final int JMSDISTRIBUTEDQUEUEOBJECTNAME =         5;
        static final int JMSDISTRIBUTEDQUEUETYPE       =        10;
        static final int JMSDISTRIBUTEDQUEUENAME       =        15;
        static final int JMSDISTRIBUTEDQUEUEPARENT     =        20;
        static final int JMSDISTRIBUTEDQUEUEFORWARDDELAY =      25;

    /**
     * Table OID ending in the entry arc; its length of 10 fixes where the column arc (index 10)
     * and the instance (from index 11) sit in every request OID.
     */
    private final static int[] jmsDistributedQueueTableOidRep =
        {1,3,6,1,4,1,140,625,622,1};

    /**
     * A set whose value is an SnmpInt equal to this is refused like any other, as every column is
     * read-only.
     */
    private static final int REMOVE_ENTRY = -1;


        //Constructor
        public JmsDistributedQueueTableRequestHandler(BEA_WEBLOGIC_MIB agentName) {
                // Starts with an empty model, so no lookup finds a row until rows are added to
                // tModelComplete.
                tModelComplete = new AgentTableModel();
                this.agentName = agentName;
        }

        /**
         * Returns the static array itself, not a copy; callers must not write to it, since that
         * would change the OID used by every handler of this table.
         */
        public static int[] getJmsDistributedQueueTableOidRep() {
                return jmsDistributedQueueTableOidRep;
        }

        public int[] getOidRep(){
                return jmsDistributedQueueTableOidRep;
        }

        protected int[] getSubidList(){
                // Builds a fresh array on each call, listing the six columns in ascending order:
                // 1, 5, 10, 15, 20, 25.
                int [] subids = {
                        JMSDISTRIBUTEDQUEUEINDEX       ,
                        JMSDISTRIBUTEDQUEUEOBJECTNAME     ,
                        JMSDISTRIBUTEDQUEUETYPE        ,
                        JMSDISTRIBUTEDQUEUENAME        ,
                        JMSDISTRIBUTEDQUEUEPARENT      ,
                        JMSDISTRIBUTEDQUEUEFORWARDDELAY,
                };
                return subids;
        }


        protected void processGetNextRequest(SnmpVarBind var,AgentNode node,VarBindRequestEvent e) throws AgentSnmpException {
                utils_2.debugPrintLow("JmsDistributedQueueTableRequestHandler : processGetNextRequest ");
                agentName.setPropertyRegistrationListener(e.getPropertyRegistrationListener());

		int[] id = null;
		JmsDistributedQueueEntry entry = null;

                // The requested OID as raw arcs; it is both passed to the change event and parsed
                // below for the instance.
                id = var.getObjectID().toValue();
                // 0xA1: GetNextRequest PDU type
                fireChangeEvent(createChangeEvent((byte) -95,
                                                                                  node.getSubId(),var,id));

                int oid[] = id;
                utils_2.debugPrintLow("JmsDistributedQueueTableRequestHandler : processGetNextRequest : oid = " + utils_2.intArrayToString(oid));
                // Called with this handler and the entry class name on every get-next, before the
                // model is read, so the lookup below sees tModelComplete as this call leaves it.
                ServerInfo.setConfigMBeansVector(this,ServerInfo.jmsDistributedQueue,"JMSDistributedQueue",
                        "weblogic.management.snmp.agent.JmsDistributedQueueEntry","jmsDistributedQueue");


                // An OID with no instance arcs, such as the 11-arc column OID
                // 1.3.6.1.4.1.140.625.622.1.15, has fewer than 12 arcs and starts the walk at the
                // first row; a longer one such as ...622.1.15.5 asks the model for the row after
                // instance {5}.
                if (oid.length < ( jmsDistributedQueueTableOidRep.length + 2)) {
                    entry = (JmsDistributedQueueEntry)tModelComplete.getFirstEntry();
                }else {
                    int inst [] = AgentUtil.getInstance(oid,(jmsDistributedQueueTableOidRep.length+1));
                    entry = (JmsDistributedQueueEntry)tModelComplete.getNext(inst);
                }
                // The column stays node.getSubId() throughout: a row whose value for it is null
                // makes processGetRequest throw, and the walk moves on to the next row, while the
                // first row that yields a value ends the request.
                while(entry != null) {
		utils_2.debugPrintLow("JmsDistributedQueueTableRequestHandler : processGetNextRequest : entry is not null");
		    try {
		       processGetRequest(var,node.getSubId(),e,entry);
		       return;
                    }catch ( AgentSnmpException ex ) {
			 entry = (JmsDistributedQueueEntry)tModelComplete.getNextEntry((BaseTableEntry)entry);
		    }
		}
                // Reached only once the loop has run out of rows, so entry is always null here and
                // the call reports that no next object exists.
                if(entry == null) {
                    utils_2.debugPrintLow("JmsDistributedQueueTableRequestHandler : processGetNextRequest : Throwing NoNextObject -> Entry is null");
                    AgentUtil.throwNoNextObject();
                }
        }

        /**
         * Fills varBind with row entry's value for column req, then rewrites its OID as table,
         * column and the row's own instance OID. String columns become SnmpString and the forward
         * delay becomes SnmpInt; a null value or an unknown column ends in throwNoSuchInstance
         * before the OID is changed, which processGetNextRequest relies on to skip rows.
         */
        protected void processGetRequest(SnmpVarBind varBind,int req,VarBindRequestEvent e,JmsDistributedQueueEntry entry)  throws AgentSnmpException {
		Integer intval = null;

		utils_2.debugPrintLow("JmsDistributedQueueTableRequestHandler : processGetRequest : req = " + req);

                switch ( req ) {
                        case JMSDISTRIBUTEDQUEUEINDEX :
                                String subindex= entry.getJmsDistributedQueueIndex();

                                // A null attribute means this row has no value for the column;
                                // every case below guards its value the same way.
                                if ( subindex == null) {
                                        AgentUtil.throwNoSuchInstance(e.getVersion());
                                }
                                varBind.setVariable(new SnmpString(subindex));
                                break;
                        case JMSDISTRIBUTEDQUEUEOBJECTNAME :
                                String objectname = entry.getJmsDistributedQueueObjectName();

                                if ( objectname == null) {
                                        AgentUtil.throwNoSuchInstance(e.getVersion());
                                }
                                varBind.setVariable(new SnmpString(objectname));
                                break;
                        case JMSDISTRIBUTEDQUEUETYPE :
                                String type= entry.getJmsDistributedQueueType();

                                if ( type == null) {
                                        AgentUtil.throwNoSuchInstance(e.getVersion());
                                }
                                varBind.setVariable(new SnmpString(type));
                                break;
                        case JMSDISTRIBUTEDQUEUENAME :
                                String name= entry.getJmsDistributedQueueName();

                                if ( name == null) {
                                        AgentUtil.throwNoSuchInstance(e.getVersion());
                                }
                                varBind.setVariable(new SnmpString(name));
                                break;
                        case JMSDISTRIBUTEDQUEUEPARENT :
                                String parent= entry.getJmsDistributedQueueParent();

                                if ( parent == null) {
                                        AgentUtil.throwNoSuchInstance(e.getVersion());
                                }
                                varBind.setVariable(new SnmpString(parent));
                                break;
                        case JMSDISTRIBUTEDQUEUEFORWARDDELAY:
                                intval = entry.getJmsDistributedQueueForwardDelay();

                                if ( intval == null) {
                                        AgentUtil.throwNoSuchInstance(e.getVersion());
                                }
                                varBind.setVariable(new SnmpInt(intval));
                                break;
                        default:
                                utils_2.debugPrintLow("JmsDistributedQueueTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> default ");
                                AgentUtil.throwNoSuchInstance(e.getVersion());
                }
                // The instance comes from the entry, not the request, so under get-next the reply
                // names the row actually found, e.g. ...622.1.15.7 when row 7 follows the
                // requested 5.
                varBind.setObjectID(AgentUtil.getColumnarOid(jmsDistributedQueueTableOidRep,req,entry.getInstanceOID()));
        }


        /**
         * Exact-match get: the OID must carry a column arc and at least one instance arc, and a
         * row must exist under that instance.
         */
        protected void processGetRequest(SnmpVarBind var,AgentNode node,VarBindRequestEvent e) throws AgentSnmpException {
                agentName.setPropertyRegistrationListener(e.getPropertyRegistrationListener());
		JmsDistributedQueueEntry entry=null;
		int[] id = null;

                id = var.getObjectID().toValue();
		utils_2.debugPrintLow("JmsDistributedQueueTableRequestHandler : processGetRequest ");
                // 0xA0: GetRequest PDU type
                fireChangeEvent(createChangeEvent((byte) -96,
                                                                                  node.getSubId(),var,id));

                int oid[] = id;
                utils_2.debugPrintLow("JmsDistributedQueueTableRequestHandler : processGetRequest : oid = " + utils_2.intArrayToString(oid));
                ServerInfo.setConfigMBeansVector(this,ServerInfo.jmsDistributedQueue,"JMSDistributedQueue",
                        "weblogic.management.snmp.agent.JmsDistributedQueueEntry","jmsDistributedQueue");


                // Fewer than 12 arcs means there is no instance part, as with a bare column OID,
                // and this is answered as no such instance.
                if ( oid.length < ( jmsDistributedQueueTableOidRep.length + 2)) {
                        AgentUtil.throwNoSuchInstance(e.getVersion());
                }
                int inst [] = AgentUtil.getInstance(oid,(jmsDistributedQueueTableOidRep.length+1) );
                // Exact lookup by instance; a null result means no row exists under that instance.
                entry = (JmsDistributedQueueEntry)tModelComplete.get(inst);

                // The arc right after the table OID is the column, e.g. 15 in ...622.1.15.5;
                // unlike get-next, the column comes from the OID rather than from node.getSubId().
                int req = oid[jmsDistributedQueueTableOidRep.length];
                if(entry != null) {
		  processGetRequest(var,req,e,entry);
   		} else {
			// For an unknown row, the variable is set to -1 before no such instance is reported.
			var.setVariable(new SnmpInt(-1));
                        utils_2.debugPrintLow("JmsDistributedQueueTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> entry is null");
			AgentUtil.throwNoSuchInstance(e.getVersion());
                }
   	       	// Overwrites the OID set by the inner call, using the requested instance instead of
   	       	// entry.getInstanceOID().
   	       	var.setObjectID(AgentUtil.getColumnarOid(jmsDistributedQueueTableOidRep,req,inst));
        }


        /**
         * No branch here writes a value to an entry; the outcomes are an error from the checks or
         * from the column switch below.
         */
        protected void processSetRequest(SnmpVarBind var,AgentNode node,VarBindRequestEvent e) throws AgentSnmpException {
		agentName.setPropertyRegistrationListener(e.getPropertyRegistrationListener());

		int [] oid = null ;
    		JmsDistributedQueueEntry entry=null;

                oid = var.getObjectID().toValue();
                utils_2.debugPrintLow("JmsDistributedQueueTableRequestHandler : processSetRequest ");
                // 0xA3: SetRequest PDU type
                fireChangeEvent(createChangeEvent((byte) -93,
                                                                                  node.getSubId(),var,oid));

                int entryOid[] = oid;
                utils_2.debugPrintLow("JmsDistributedQueueTableRequestHandler : processSetRequest : oid = " + utils_2.intArrayToString(entryOid));

		// Same 12-arc minimum as get: without an instance part there is no row to address.
		if ( oid.length < ( jmsDistributedQueueTableOidRep.length + 2 ) ) {
			AgentUtil.throwNoSuchInstance(e.getVersion());
		}

		int inst [] = AgentUtil.getInstance(oid,(jmsDistributedQueueTableOidRep.length+1) );
                entry = (JmsDistributedQueueEntry)tModelComplete.get(inst);

		// Only an SnmpInt holding -1 counts as a removal request; any other value, including other
		// integers, goes on to the index check.
		SnmpVar variable = var.getVariable();
		// Removal is checked before index validation and row creation, and refused like any other
		// set, as every column is read-only.
		if (variable instanceof SnmpInt && ((Integer)variable.getVarObject()).intValue() == REMOVE_ENTRY) {
		  AgentUtil.throwNoAccess(e.getVersion());
		  if( entry != null )
		    remove(entry);
		  return;
		}


		// index is resolved as an OCTET STRING (type 4)
		Object indexVar = AgentUtil.resolveIndex(inst,new byte[] { 4 });
		// An instance that resolves to null as an OCTET STRING index is rejected with a bad-value
		// error naming Rowstatus, before any row is created.
		if (indexVar == null) {
                        utils_2.debugPrintLow("JmsDistributedQueueTableRequestHandler : processSetRequest : Throwing BadValue -> indexVar is null");
			AgentUtil.throwBadValue("Rowstatus");
		}

		// A set on an unknown instance adds a fresh row, carrying the agent and that instance OID,
		// to tModelComplete before the column is checked below.
		if( entry == null )
                {
			entry = new JmsDistributedQueueEntry ();
                        entry.setAgentRef(agentName);
			entry.setInstanceOID(inst);
			tModelComplete.addRow(entry);
		}

                // Unlike get, the column here comes from node.getSubId(), not from oid[10].
                int req = node.getSubId();
                utils_2.debugPrintLow("JmsDistributedQueueTableRequestHandler : processSetRequest : req = " + req);
                // Each of the six known columns is answered with no access and any other column
                // with no such instance; no branch writes to the entry.
                switch ( req ) {
                        case JMSDISTRIBUTEDQUEUEINDEX :
                                utils_2.debugPrintLow("JmsDistributedQueueTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                                AgentUtil.throwNoAccess(e.getVersion());
                                break;

                        case JMSDISTRIBUTEDQUEUEOBJECTNAME :
                                utils_2.debugPrintLow("JmsDistributedQueueTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                                AgentUtil.throwNoAccess(e.getVersion());
                                break;

                        case JMSDISTRIBUTEDQUEUETYPE :
                                utils_2.debugPrintLow("JmsDistributedQueueTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                                AgentUtil.throwNoAccess(e.getVersion());
                                break;

                        case JMSDISTRIBUTEDQUEUENAME :
                                utils_2.debugPrintLow("JmsDistributedQueueTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                                AgentUtil.throwNoAccess(e.getVersion());
                                break;

                        case JMSDISTRIBUTEDQUEUEPARENT :
                                utils_2.debugPrintLow("JmsDistributedQueueTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                                AgentUtil.throwNoAccess(e.getVersion());
                                break;

                        case JMSDISTRIBUTEDQUEUEFORWARDDELAY :
                                utils_2.debugPrintLow("JmsDistributedQueueTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                                AgentUtil.throwNoAccess(e.getVersion());
                                break;


                        default :
                                utils_2.debugPrintLow("JmsDistributedQueueTableRequestHandler : processSetRequest : Throwing NoSuchInstance -> default");
                                AgentUtil.throwNoSuchInstance(e.getVersion());
                }
        }

        	/**
        	 * Deletion failures are swallowed, so remove never throws.
        	 */
        	private void remove(JmsDistributedQueueEntry entry){
		try {
			tModelComplete.deleteRow(entry);
		} catch (Exception ex) { }

	}

}
