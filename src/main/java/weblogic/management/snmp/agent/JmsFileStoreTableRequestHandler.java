/*
 * Answers SNMP GET, GETNEXT and SET requests for a table whose rows are JmsFileStoreEntry objects
 * kept in the inherited AgentTableModel tModelComplete. Each request path first registers the
 * request's property listener on the agent and fires a change event. It then splits the requested
 * OID into a column subid at index 10 and an instance suffix from index 11. GET and GETNEXT call
 * ServerInfo.setConfigMBeansVector before touching the model and share the column-level
 * processGetRequest, which wraps a row value in an SnmpString or raises NoSuchInstance. SET stores
 * no column value: each column ends in NoAccess, and any other subid ends in NoSuchInstance.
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

public final class JmsFileStoreTableRequestHandler extends BaseTableRequestHandler { 
    
    /**
     * Column subids, matched in the switches below against the OID position after the table prefix
     * (GET) or the agent node's subId (GETNEXT and SET). No case covers the values in between, so
     * a request for column 2, for example, lands in a default branch.
     */
    static final int JMSFILESTOREINDEX = 1;
    static final int JMSFILESTOREOBJECTNAME = 5;
    static final int JMSFILESTORETYPE = 10;
    static final int JMSFILESTORENAME = 15;
    static final int JMSFILESTOREPARENT = 20;
    static final int JMSFILESTOREJMSSERVER = 25;
    static final int JMSFILESTOREDIRECTORY = 30;

    /**
     * Table prefix of 10 subids; all offset arithmetic uses its length. A full instance OID is
     * prefix, column, instance, so it needs at least 12 subids: for prefix.5.7 the column is
     * oid[10] = 5 and the instance is [7]. getOidRep and the static accessor hand out this same
     * array, so writing into it changes the prefix for every request.
     */
    private static final int[] jmsFileStoreTableOidRep = new int[] { 1,3,6,1,4,1,140,625,630,1};
    /**
     * A SET of integer -1 is refused like any other. A GET on a missing row also places -1 in the
     * varbind before failing.
     */
    private static final int REMOVE_ENTRY = -1;


    /**
     * Starts with an empty model. In this class, rows are added by a SET on an unknown instance,
     * and ServerInfo.setConfigMBeansVector receives this handler before each read.
     */
    public JmsFileStoreTableRequestHandler(BEA_WEBLOGIC_MIB bea_weblogic_mib) {
        tModelComplete = new AgentTableModel();
        this.agentName = bea_weblogic_mib;
    }


    public static int[] getJmsFileStoreTableOidRep(){
        return jmsFileStoreTableOidRep;
    }


    public int[] getOidRep() {
        return jmsFileStoreTableOidRep;
    }

    protected int[] getSubidList(){
        return new int[] { 
            JMSFILESTOREINDEX,
            JMSFILESTOREOBJECTNAME,
            JMSFILESTORETYPE,
            JMSFILESTORENAME,
            JMSFILESTOREPARENT,
            JMSFILESTOREJMSSERVER,
            JMSFILESTOREDIRECTORY
        };
    }



    /**
     * GETNEXT: finds the first row after the requested instance that has a value in the agent
     * node's column, and answers with that row's full OID. The column comes from
     * agentnode.getSubId(), not from the OID, so only the instance part of the OID selects where
     * the walk starts.
     */
    protected void processGetNextRequest(SnmpVarBind snmpvarbind, AgentNode agentnode, VarBindRequestEvent varbindrequestevent)
        throws AgentSnmpException {
        utils_2.debugPrintLow("JmsFileStoreTableRequestHandler : processGetNextRequest ");     
        agentName.setPropertyRegistrationListener(varbindrequestevent.getPropertyRegistrationListener());   
        JmsFileStoreEntry entry = null;
        int[] oid = snmpvarbind.getObjectID().toValue();

        // The byte argument differs per request kind: -95 here, -96 in GET and -93 in SET.
        // Listeners get the event before the model is read.
        fireChangeEvent(createChangeEvent((byte) -95, agentnode.getSubId(), snmpvarbind, oid));
    
        utils_2.debugPrintLow("JmsFileStoreTableRequestHandler : processGetNextRequest : oid = "+ utils_2.intArrayToString(oid));
        // Runs before every model lookup in GET and GETNEXT, with identical arguments.
        ServerInfo.setConfigMBeansVector(this,ServerInfo.jmsFileStore,"JMSFileStore","weblogic.management.snmp.agent.JmsFileStoreEntry","jmsFileStore");
        // Fewer than 12 subids means no instance was given (for example the bare column OID
        // prefix.5), so the walk starts at the table's first row.
        if (oid.length < jmsFileStoreTableOidRep.length + 2) {
            entry = (JmsFileStoreEntry)tModelComplete.getFirstEntry();
        } else {
            // The instance is every subid after the column: for prefix.5.3.9 it is [3, 9], and
            // getNext returns the row after that instance.
            int[] instance = AgentUtil.getInstance(oid, jmsFileStoreTableOidRep.length + 1);
            entry = (JmsFileStoreEntry)tModelComplete.getNext(instance);
        }
        // Tries rows in model order. A null column value makes processGetRequest raise
        // NoSuchInstance; that exception is dropped and the next row is tried. The first success
        // fills the varbind and returns.
        for(;entry != null;entry = (JmsFileStoreEntry)tModelComplete.getNextEntry(entry)) {            
            utils_2.debugPrintLow("JmsFileStoreTableRequestHandler : processGetNextRequest : entry is not null");
            try {
                processGetRequest(snmpvarbind, agentnode.getSubId(), varbindrequestevent, entry);
                return;
            }  catch(AgentSnmpException agentsnmpexception) {
                // no value in this row, try the next one
            }
        }
        // Reached when no remaining row had a value in the column or the table had no rows after
        // the start, so the walk ends with NoNextObject.
        if(entry == null) {
            utils_2.debugPrintLow("JmsFileStoreTableRequestHandler : processGetNextRequest : Throwing NoNextObject -> Entry is null");          
            AgentUtil.throwNoNextObject();
        }
    }

    /**
     * Column-level read shared by GET and GETNEXT: picks the getter for columnId and raises
     * NoSuchInstance on a null value or an unknown column. Otherwise it writes the value and that
     * row's columnar OID into the varbind.
     */
    protected void processGetRequest(SnmpVarBind snmpvarbind, int columnId, VarBindRequestEvent varbindrequestevent,
                                     JmsFileStoreEntry jmsfilestoreentry)
        throws AgentSnmpException {
        SnmpVar snmpdata = null;
        utils_2.debugPrintLow("JmsFileStoreTableRequestHandler : processGetRequest : req = "+columnId);          
        switch(columnId) {
            case JMSFILESTOREINDEX:
                String jmsfilestoreindex = jmsfilestoreentry.getJmsFileStoreIndex();
                if(jmsfilestoreindex == null) {
                    AgentUtil.throwNoSuchInstance(varbindrequestevent.getVersion());
                }
                snmpdata = new SnmpString(jmsfilestoreindex);
                break;
            case JMSFILESTOREOBJECTNAME:
                String jmsfilestoreobjectname = jmsfilestoreentry.getJmsFileStoreObjectName();
                if(jmsfilestoreobjectname == null) {
                    AgentUtil.throwNoSuchInstance(varbindrequestevent.getVersion());
                }
                snmpdata = new SnmpString(jmsfilestoreobjectname);
                break;
            case JMSFILESTORETYPE:
                String jmsfilestoretype = jmsfilestoreentry.getJmsFileStoreType();
                if(jmsfilestoretype == null) {
                    AgentUtil.throwNoSuchInstance(varbindrequestevent.getVersion());
                }
                snmpdata = new SnmpString(jmsfilestoretype);
                break;
            case JMSFILESTORENAME:
                String jmsfilestorename = jmsfilestoreentry.getJmsFileStoreName();
                if(jmsfilestorename == null) {
                    AgentUtil.throwNoSuchInstance(varbindrequestevent.getVersion());
                }
                snmpdata = new SnmpString(jmsfilestorename);
                break;
            case JMSFILESTOREPARENT:
                String jmsfilestoreparent = jmsfilestoreentry.getJmsFileStoreParent();
                if(jmsfilestoreparent == null) {
                    AgentUtil.throwNoSuchInstance(varbindrequestevent.getVersion());
                }
                snmpdata = new SnmpString(jmsfilestoreparent);
                break;
            case JMSFILESTOREJMSSERVER:
                String jmsfilestorejmsserver = jmsfilestoreentry.getJmsFileStoreJMSServer();
                if(jmsfilestorejmsserver == null) {
                    AgentUtil.throwNoSuchInstance(varbindrequestevent.getVersion());
                }
                snmpdata = new SnmpString(jmsfilestorejmsserver);
                break;
            case JMSFILESTOREDIRECTORY:
                String jmsfilestoredirectory = jmsfilestoreentry.getJmsFileStoreDirectory();
                if(jmsfilestoredirectory == null) {
                    AgentUtil.throwNoSuchInstance(varbindrequestevent.getVersion());
                }
                snmpdata = new SnmpString(jmsfilestoredirectory);
                break;
            default:
                utils_2.debugPrintLow("JmsFileStoreTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> default ");          
                AgentUtil.throwNoSuchInstance(varbindrequestevent.getVersion());
                break;
      }
      snmpvarbind.setVariable(snmpdata);
      // The OID is rebuilt from the row's own instance OID, so a GETNEXT reply reports the row
      // actually reached rather than the one asked for.
      snmpvarbind.setObjectID(AgentUtil.getColumnarOid(jmsFileStoreTableOidRep, columnId, jmsfilestoreentry.getInstanceOID()));
    }

    /**
     * GET: the column is read from the OID itself (oid[10]), and the row is looked up by exact
     * instance without walking to neighbours.
     */
    protected void processGetRequest(SnmpVarBind snmpvarbind, AgentNode agentnode, VarBindRequestEvent varbindrequestevent)
        throws AgentSnmpException {
        agentName.setPropertyRegistrationListener(varbindrequestevent.getPropertyRegistrationListener());
        JmsFileStoreEntry entry = null;
        int[] oid = snmpvarbind.getObjectID().toValue();
        utils_2.debugPrintLow("JmsFileStoreTableRequestHandler : processGetRequest ");
        fireChangeEvent(createChangeEvent((byte) -96, agentnode.getSubId(), snmpvarbind, oid));
        utils_2.debugPrintLow("JmsFileStoreTableRequestHandler : processGetRequest : oid = "+ utils_2.intArrayToString(oid)); 
        ServerInfo.setConfigMBeansVector(this,ServerInfo.jmsFileStore,"JMSFileStore","weblogic.management.snmp.agent.JmsFileStoreEntry","jmsFileStore");
        // A GET must name a column and at least one instance subid; shorter OIDs go straight to
        // NoSuchInstance.
        if(oid.length >= jmsFileStoreTableOidRep.length + 2) {
            int[] instance = AgentUtil.getInstance(oid, jmsFileStoreTableOidRep.length + 1);
            entry = (JmsFileStoreEntry)tModelComplete.get(instance);
            int col = oid[jmsFileStoreTableOidRep.length];
            if(entry == null) {
                snmpvarbind.setVariable(new SnmpInt(REMOVE_ENTRY));
                utils_2.debugPrintLow("JmsFileStoreTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> entry is null");              
                AgentUtil.throwNoSuchInstance(varbindrequestevent.getVersion());
            }
            processGetRequest(snmpvarbind, col, varbindrequestevent, entry);
            // Overwrites the OID just built from the row's instance OID with one built from the
            // requested instance, so the reply echoes the exact instance asked for.
            snmpvarbind.setObjectID(AgentUtil.getColumnarOid(jmsFileStoreTableOidRep, col, instance));    
        } else {        
            AgentUtil.throwNoSuchInstance(varbindrequestevent.getVersion());
        }
    }


    /**
     * Handles SET. Integer -1 and every data column are refused with NoAccess.
     */
    protected void processSetRequest(SnmpVarBind snmpvarbind, AgentNode agentnode, VarBindRequestEvent varbindrequestevent)
        throws AgentSnmpException {
        agentName.setPropertyRegistrationListener(varbindrequestevent.getPropertyRegistrationListener());
        JmsFileStoreEntry entry = null;
        int[] oid = snmpvarbind.getObjectID().toValue();

        utils_2.debugPrintLow("JmsFileStoreTableRequestHandler : processSetRequest ");
        // Fired before any validation, so listeners also see SET attempts that are refused below.
        fireChangeEvent(createChangeEvent((byte) -93, agentnode.getSubId(), snmpvarbind, oid));
        utils_2.debugPrintLow("JmsFileStoreTableRequestHandler : processSetRequest : oid = "+ utils_2.intArrayToString(oid)); 
        int[] instance = null;
        // The else branch raises NoSuchInstance, so the code below runs only with an instance
        // taken from a full OID.
        if(oid.length >= jmsFileStoreTableOidRep.length + 2) {
            instance = AgentUtil.getInstance(oid, jmsFileStoreTableOidRep.length + 1);
            entry = (JmsFileStoreEntry)tModelComplete.get(instance);
        } 
        else {
            AgentUtil.throwNoSuchInstance(varbindrequestevent.getVersion());
        }
        SnmpVar snmpdata = snmpvarbind.getVariable();
        // The delete check comes before index validation and works on any column; every column is
        // read-only, so it is refused like any other SET.
        if(snmpdata instanceof SnmpInt) {
            if (((Integer)snmpdata.getVarObject()).intValue() == REMOVE_ENTRY) {
                AgentUtil.throwNoAccess(varbindrequestevent.getVersion());
                if(entry != null) {
                    remove(entry);
                }
                return;
            }            
        }
        SnmpVar indexVar[];
        // One-element index type list passed to resolveIndex to decode the instance subids into
        // the row's single index.
        byte indexBytes[] = new byte[] { 4};

        indexVar = AgentUtil.resolveIndex(instance, indexBytes);
        // A null result means the instance subids could not be decoded against that list; the
        // request fails with a BadValue naming Rowstatus.
        if(null == indexVar) {
            utils_2.debugPrintLow("JmsFileStoreTableRequestHandler : processSetRequest : Throwing BadValue -> indexVar is null");          
            AgentUtil.throwBadValue("Rowstatus");       
        }

        // An unknown but well-formed instance gets a new empty row, with its agent reference and
        // instance OID set, before the column switch runs. The switch then refuses the SET for
        // every column, and nothing in this method takes the row out again.
        if(entry == null) {
            JmsFileStoreEntry tmpEntry = new JmsFileStoreEntry();
            tmpEntry.setAgentRef(agentName);
            tmpEntry.setInstanceOID(instance);
            tModelComplete.addRow(tmpEntry);
        }

        // As in GETNEXT, the column comes from the agent node, not from oid[10].
        int req = agentnode.getSubId();
        utils_2.debugPrintLow("JmsFileStoreTableRequestHandler : processSetRequest : req = "+req);          
        // Each of the seven columns is read-only and raises NoAccess.
        switch(req) {
        case JMSFILESTOREINDEX:
            utils_2.debugPrintLow("JmsFileStoreTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");          
            AgentUtil.throwNoAccess(varbindrequestevent.getVersion());
            break;
        case JMSFILESTOREOBJECTNAME:
            utils_2.debugPrintLow("JmsFileStoreTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");          
            AgentUtil.throwNoAccess(varbindrequestevent.getVersion());
            break;
        case JMSFILESTORETYPE:
            utils_2.debugPrintLow("JmsFileStoreTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");          
            AgentUtil.throwNoAccess(varbindrequestevent.getVersion());
            break;
        case JMSFILESTORENAME:
            utils_2.debugPrintLow("JmsFileStoreTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");          
            AgentUtil.throwNoAccess(varbindrequestevent.getVersion());
            break;
        case JMSFILESTOREPARENT:
            utils_2.debugPrintLow("JmsFileStoreTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");          
            AgentUtil.throwNoAccess(varbindrequestevent.getVersion());
            break;
        case JMSFILESTOREJMSSERVER:
            utils_2.debugPrintLow("JmsFileStoreTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");          
            AgentUtil.throwNoAccess(varbindrequestevent.getVersion());
            break;
        case JMSFILESTOREDIRECTORY:
            utils_2.debugPrintLow("JmsFileStoreTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");          
            AgentUtil.throwNoAccess(varbindrequestevent.getVersion());
            break;
  	// Subids that are not columns, such as 2, fall here and get NoSuchInstance instead.
  	default:
            utils_2.debugPrintLow("JmsFileStoreTableRequestHandler : processSetRequest : Throwing NoSuchInstance -> default");          
            AgentUtil.throwNoSuchInstance(varbindrequestevent.getVersion());
	}
    }

    /**
     * Errors from deleteRow are ignored, so remove never throws.
     */
    private void remove(JmsFileStoreEntry entry) {
        try {
            tModelComplete.deleteRow(entry);
        } catch(Exception ex) {
        }

    }
}
