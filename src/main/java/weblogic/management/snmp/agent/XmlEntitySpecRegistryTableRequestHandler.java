/*
 * Answers SNMP Get, GetNext and Set requests for one read-only table whose rows are entry objects
 * kept in tModelComplete. Each request first hands the event's property-registration listener to
 * the agent and fires a change event carrying the PDU type, the column sub-id and the OID. Get and
 * GetNext then call ServerInfo.setConfigMBeansVector with this handler before looking up a row by
 * the instance part of the OID. Both read paths end in the four-argument processGetRequest, which
 * reads one column of the entry and writes the value and the full columnar OID into the varbind.
 * Set changes no value: every known column is refused, and a row added for an unknown instance is
 * taken out again.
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
 * tModelComplete and agentName are inherited from BaseTableRequestHandler; the constructor must
 * assign both before any request arrives, since every process method uses them without a null
 * check.
 */
public final class XmlEntitySpecRegistryTableRequestHandler extends BaseTableRequestHandler {

    //Sub id variables
    static final int XMLENTITYSPECREGISTRYINDEX = 1;
    /**
     * Column sub-ids step by five after the index column, so a request must name one of these
     * exact numbers; a column such as 6 falls to the default branch and gets noSuchInstance on
     * both get and set.
     */
    static final int XMLENTITYSPECREGISTRYOBJECTNAME = 5;
    static final int XMLENTITYSPECREGISTRYTYPE = 10;
    static final int XMLENTITYSPECREGISTRYNAME = 15;
    static final int XMLENTITYSPECREGISTRYPARENT = 20;
    static final int XMLENTITYSPECREGISTRYPUBLICID = 25;
    static final int XMLENTITYSPECREGISTRYSYSTEMID = 30;
    static final int XMLENTITYSPECREGISTRYENTITYURI = 35;
    static final int XMLENTITYSPECREGISTRYWHENTOCACHE = 40;
    static final int XMLENTITYSPECREGISTRYCACHETIMEOUTINTERVAL = 45;


    //OID representation for the table
    private static final int[] xmlEntitySpecRegistryTableOidRep =
    {1,3,6,1,4,1,140,625,796,1};

    /**
     * A set of integer -1 on any column is refused like any other, and a get on a missing row puts
     * -1 into the varbind before the error is raised.
     */
    private static final int REMOVE_ENTRY = -1;

    /**
     * Constructor that takes the reference to the BEA_WEBLOGIC_MIB agent as its argument
     */
    public  XmlEntitySpecRegistryTableRequestHandler( BEA_WEBLOGIC_MIB agentName) {
        // The model starts empty; processSetRequest adds a row through addRow, and remove takes
        // rows out through deleteRow.
        tModelComplete = new AgentTableModel();
        this.agentName = agentName;
    }
     /**
     * Returns the OID representation for this table
     */
    public int[] getOidRep() {
        // Returns the shared static array itself, not a copy, so writing into the result would
        // change the prefix used by every later OID parse and build.
        return xmlEntitySpecRegistryTableOidRep;
    }

    /**
     * Builds a new array on each call, listing the ten column sub-ids in ascending order.
     */
    protected int[] getSubidList() { int[] t = { XMLENTITYSPECREGISTRYINDEX, XMLENTITYSPECREGISTRYOBJECTNAME, XMLENTITYSPECREGISTRYTYPE, XMLENTITYSPECREGISTRYNAME, XMLENTITYSPECREGISTRYPARENT, XMLENTITYSPECREGISTRYPUBLICID, XMLENTITYSPECREGISTRYSYSTEMID, XMLENTITYSPECREGISTRYENTITYURI, XMLENTITYSPECREGISTRYWHENTOCACHE, XMLENTITYSPECREGISTRYCACHETIMEOUTINTERVAL }; return t; }

    /**
     * Returns the table Oid representation for the table
     */
    public static int[] getXmlEntitySpecRegistryTableOidRep() { return xmlEntitySpecRegistryTableOidRep; }
    /**
     * Method that processes the getnext request for this sub-tree
     */
    protected void processGetNextRequest(SnmpVarBind varbind,AgentNode node, VarBindRequestEvent event ) throws AgentSnmpException {
        utils_2.debugPrintLow("XmlEntitySpecRegistryTableRequestHandler : processGetNextRequest ");
        agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
        XmlEntitySpecRegistryEntry entry = null;
        int[] oid = varbind.getObjectID().toValue();
        // -95 (0xA1) is the GetNext PDU type
        fireChangeEvent(createChangeEvent((byte) -95, node.getSubId(), varbind, oid));
        entry = null;
        utils_2.debugPrintLow("XmlEntitySpecRegistryTableRequestHandler : processGetNextRequest : oid = "+utils_2.intArrayToString(oid));
        ServerInfo.setConfigMBeansVector(this, ServerInfo.xmlEntitySpecRegistry, "XMLEntitySpecRegistry",
            "weblogic.management.snmp.agent.XmlEntitySpecRegistry", "xmlEntitySpecRegistry");
        entry = null;
        // The OID layout is the table prefix at positions 0 to 9, the column at position 10 and
        // the instance from position 11 on; with fewer than 12 numbers there is no instance, so
        // the walk starts at the first row. For example, the prefix plus column 5 alone (11
        // numbers) reads the first row's object name.
        if(oid.length < xmlEntitySpecRegistryTableOidRep.length+2)
            entry = (XmlEntitySpecRegistryEntry)tModelComplete.getFirstEntry();
        else {
            // getNext returns the row that follows the given instance, so a request naming the
            // last row yields null and ends in noNextObject.
            int[] instance = AgentUtil.getInstance(oid,xmlEntitySpecRegistryTableOidRep.length + 1);
            entry = (XmlEntitySpecRegistryEntry)tModelComplete.getNext( instance);
        }
        // A row whose column cannot be read, for example a null value that raises noSuchInstance,
        // is skipped and the next row is tried; the first successful read returns at once.
        while(entry != null) {
            utils_2.debugPrintLow("XmlEntitySpecRegistryTableRequestHandler : processGetNextRequest : entry is not null");
            try {
                processGetRequest(varbind,node.getSubId(), event,entry);
                return;
            }
            catch(AgentSnmpException exception) {
                entry = (XmlEntitySpecRegistryEntry)tModelComplete.getNextEntry(entry);
            }
        }
        // The loop only leaves without returning when entry is null, so this raises noNextObject
        // whenever no later row has a readable value, including when the table is empty.
        if(entry == null) {
            utils_2.debugPrintLow("XmlEntitySpecRegistryTableRequestHandler : processGetNextRequest : Throwing NoNextObject -> Entry is null");
            AgentUtil.throwNoNextObject( );
        }
    }
    /**
     * Method that processes the get request for this sub-tree
     */
    protected void processGetRequest(SnmpVarBind varbind,int req,VarBindRequestEvent event, XmlEntitySpecRegistryEntry entry ) throws AgentSnmpException {
        SnmpVar var = null;
        utils_2.debugPrintLow(("XmlEntitySpecRegistryTableRequestHandler : processGetRequest : req = "+req));
        // The column getters in the entry cut stored strings to the column's maximum length before
        // returning them (16 for the index, 64 for type and name, 256 for the rest), so a
        // 300-character object name is answered with its first 256 characters.
        switch(req) {
             case XMLENTITYSPECREGISTRYINDEX:
                String value1 = entry.getXmlEntitySpecRegistryIndex();
                // A null value raises noSuchInstance with the request's SNMP version, so the error
                // form follows the version of the incoming request.
                if(value1 == null) {
                    AgentUtil.throwNoSuchInstance(event.getVersion());
                }
                varbind.setVariable(new SnmpString(value1));
                break;
            case XMLENTITYSPECREGISTRYOBJECTNAME:
                String value2 = entry.getXmlEntitySpecRegistryObjectName();
                if(value2 == null) {
                    AgentUtil.throwNoSuchInstance(event.getVersion());
                }
                varbind.setVariable(new SnmpString(value2));
                break;
            case XMLENTITYSPECREGISTRYTYPE:
                String value3 = entry.getXmlEntitySpecRegistryType();
                if(value3 == null) {
                    AgentUtil.throwNoSuchInstance(event.getVersion());
                }
                varbind.setVariable(new SnmpString(value3));
                break;
            case XMLENTITYSPECREGISTRYNAME:
                String value4 = entry.getXmlEntitySpecRegistryName();
                if(value4 == null) {
                    AgentUtil.throwNoSuchInstance(event.getVersion());
                }
                varbind.setVariable(new SnmpString(value4));
                break;
            case XMLENTITYSPECREGISTRYPARENT:
                String value5 = entry.getXmlEntitySpecRegistryParent();
                if(value5 == null) {
                    AgentUtil.throwNoSuchInstance(event.getVersion());
                }
                varbind.setVariable(new SnmpString(value5));
                break;
            case XMLENTITYSPECREGISTRYPUBLICID:
                String value6 = entry.getXmlEntitySpecRegistryPublicId();
                if(value6 == null) {
                    AgentUtil.throwNoSuchInstance(event.getVersion());
                }
                varbind.setVariable(new SnmpString(value6));
                break;
            case XMLENTITYSPECREGISTRYSYSTEMID:
                String value7 = entry.getXmlEntitySpecRegistrySystemId();
                if(value7 == null) {
                    AgentUtil.throwNoSuchInstance(event.getVersion());
                }
                varbind.setVariable(new SnmpString(value7));
                break;
            case XMLENTITYSPECREGISTRYENTITYURI:
                String value8 = entry.getXmlEntitySpecRegistryEntityURI();
                if(value8 == null) {
                    AgentUtil.throwNoSuchInstance(event.getVersion());
                }
                varbind.setVariable(new SnmpString(value8));
                break;
            case XMLENTITYSPECREGISTRYWHENTOCACHE:
                String value9 = entry.getXmlEntitySpecRegistryWhenToCache();
                if(value9 == null) {
                    AgentUtil.throwNoSuchInstance(event.getVersion());
                }
                varbind.setVariable(new SnmpString(value9));
                break;
            case XMLENTITYSPECREGISTRYCACHETIMEOUTINTERVAL:
                Integer value10 = entry.getXmlEntitySpecRegistryCacheTimeoutInterval();
                if(value10 == null) {
                    AgentUtil.throwNoSuchInstance(event.getVersion());
                }
                varbind.setVariable(new SnmpInt(value10));
                break;
            // Any sub-id that is not one of the ten columns ends here, and the varbind OID is then
            // left unchanged.
            default:
                utils_2.debugPrintLow("XmlEntitySpecRegistryTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> default ");
                AgentUtil.throwNoSuchInstance(event.getVersion());
        }
        // Rebuilds the varbind OID as prefix, column and this entry's own instance OID; on the
        // GetNext path this is what moves the answered OID forward to the row actually read.
        varbind.setObjectID(AgentUtil.getColumnarOid(xmlEntitySpecRegistryTableOidRep,req, entry.getInstanceOID()));
    }
    /**
     * Method that processes the get request for this sub-tree
     */
    protected void processGetRequest(SnmpVarBind varbind,AgentNode node, VarBindRequestEvent event) throws AgentSnmpException {
        agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
        XmlEntitySpecRegistryEntry entry = null;
        int req = -1;
        int[] oid = varbind.getObjectID().toValue();
        utils_2.debugPrintLow("XmlEntitySpecRegistryTableRequestHandler : processGetRequest ");
        // -96 (0xA0) is the Get PDU type
        fireChangeEvent(createChangeEvent((byte) -96, node.getSubId(), varbind, oid));
        utils_2.debugPrintLow("XmlEntitySpecRegistryTableRequestHandler : processGetRequest : oid = "+utils_2.intArrayToString(oid));
        ServerInfo.setConfigMBeansVector(this, ServerInfo.xmlEntitySpecRegistry, "XMLEntitySpecRegistry",
            "weblogic.management.snmp.agent.XmlEntitySpecRegistry", "xmlEntitySpecRegistry");
        // A Get must name a row, so an OID that stops at the column gets noSuchInstance before any
        // lookup.
        if(oid.length < xmlEntitySpecRegistryTableOidRep.length+2) AgentUtil.throwNoSuchInstance(event.getVersion());
        int[] instance = AgentUtil.getInstance(oid,xmlEntitySpecRegistryTableOidRep.length + 1);
        entry = (XmlEntitySpecRegistryEntry)tModelComplete.get(instance);
        // Here the column comes from position 10 of the OID, whereas GetNext and Set take it from
        // node.getSubId().
        req = oid[xmlEntitySpecRegistryTableOidRep.length];
        if(entry == null) {
            varbind.setVariable(new SnmpInt(REMOVE_ENTRY));
            utils_2.debugPrintLow("XmlEntitySpecRegistryTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> entry is null");
            AgentUtil.throwNoSuchInstance(event.getVersion());
        }
        processGetRequest(varbind, req, event, entry);
        // The OID is set a second time from the requested instance, replacing the one built from
        // entry.getInstanceOID() inside the column read.
        varbind.setObjectID(AgentUtil.getColumnarOid(xmlEntitySpecRegistryTableOidRep,req, instance));
    }
    /**
     * Method that processes the set request for this sub-tree
     */
    protected void processSetRequest(SnmpVarBind varbind, AgentNode node, VarBindRequestEvent event) throws AgentSnmpException {
        agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
        XmlEntitySpecRegistryEntry entry = null;
        int req = -1;
        int[] oid = varbind.getObjectID().toValue();
        utils_2.debugPrintLow("XmlEntitySpecRegistryTableRequestHandler : processSetRequest ");
        // -93 (0xA3) is the Set PDU type
        fireChangeEvent(createChangeEvent((byte) -93, node.getSubId(), varbind, oid));
        utils_2.debugPrintLow("XmlEntitySpecRegistryTableRequestHandler : processSetRequest : oid = "+utils_2.intArrayToString(oid));
        // A set with no instance part is refused before any row is looked up or created.
        if(oid.length < xmlEntitySpecRegistryTableOidRep.length+2) {
           AgentUtil.throwNoSuchInstance(event.getVersion());
        }
        int[] instance = AgentUtil.getInstance(oid,xmlEntitySpecRegistryTableOidRep.length + 1);
        entry = (XmlEntitySpecRegistryEntry)tModelComplete.get(instance);
        SnmpVar var = varbind.getVariable();
        // Row deletion is checked before index validation, so removing a row never creates one,
        // and it is refused like any other set, as every column is read-only.
        if(var instanceof SnmpInt && ((Integer)var.getVarObject()).intValue() == REMOVE_ENTRY) {
            AgentUtil.throwNoAccess(event.getVersion());
            if(entry != null) { remove(entry); }
            return;
        }
        SnmpVar indexVar = null;
        byte[] types = { 4 };
        // resolveIndex turns the instance into a single index value described by the one type code
        // in types; a null result fails with badValue before any row is added.
        indexVar = resolveIndex(instance,types);
        if(indexVar == null) { utils_2.debugPrintLow("XmlEntitySpecRegistryTableRequestHandler : processSetRequest : Throwing BadValue -> indexVar is null"); AgentUtil.throwBadValue("Rowstatus"); }
        // A set on an unknown instance adds a new row before the column check; a set that is
        // then refused with noAccess takes that row out again.
        boolean created = (entry == null);
        // The new row gets the agent reference and its instance OID before addRow; its index
        // column is never set from the request, so it keeps the entry's default field value.
        if(entry == null) {
            entry = new XmlEntitySpecRegistryEntry();
            entry.setAgentRef(agentName);
            entry.setInstanceOID(instance);
            tModelComplete.addRow(entry);
        }
        // The column for a set comes from the node's sub-id, not from the OID.
        req = node.getSubId();
        utils_2.debugPrintLow("XmlEntitySpecRegistryTableRequestHandler : processSetRequest : req = "+req);
        // No column is writable here; every known column answers noAccess, and no set changes the
        // table.
        try {
        switch(req)     {
            case XMLENTITYSPECREGISTRYINDEX:
                utils_2.debugPrintLow("XmlEntitySpecRegistryTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(event.getVersion());
                break;
            case XMLENTITYSPECREGISTRYOBJECTNAME:
                utils_2.debugPrintLow("XmlEntitySpecRegistryTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(event.getVersion());
                break;
            case XMLENTITYSPECREGISTRYTYPE:
                utils_2.debugPrintLow("XmlEntitySpecRegistryTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(event.getVersion());
                break;
            case XMLENTITYSPECREGISTRYNAME:
                utils_2.debugPrintLow("XmlEntitySpecRegistryTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(event.getVersion());
                break;
            case XMLENTITYSPECREGISTRYPARENT:
                utils_2.debugPrintLow("XmlEntitySpecRegistryTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(event.getVersion());
                break;
            case XMLENTITYSPECREGISTRYPUBLICID:
                utils_2.debugPrintLow("XmlEntitySpecRegistryTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(event.getVersion());
                break;
            case XMLENTITYSPECREGISTRYSYSTEMID:
                utils_2.debugPrintLow("XmlEntitySpecRegistryTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(event.getVersion());
                break;
            case XMLENTITYSPECREGISTRYENTITYURI:
                utils_2.debugPrintLow("XmlEntitySpecRegistryTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(event.getVersion());
                break;
            case XMLENTITYSPECREGISTRYWHENTOCACHE:
                utils_2.debugPrintLow("XmlEntitySpecRegistryTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(event.getVersion());
                break;
            case XMLENTITYSPECREGISTRYCACHETIMEOUTINTERVAL:
                utils_2.debugPrintLow("XmlEntitySpecRegistryTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(event.getVersion());
                break;
            // An unknown column answers noSuchInstance; that exception is still caught below, so a
            // row created by this call is removed in this case too.
            default:
                utils_2.debugPrintLow("XmlEntitySpecRegistryTableRequestHandler : processSetRequest : Throwing NoSuchInstance -> default");
                AgentUtil.throwNoSuchInstance(event.getVersion());
        }
        } catch(AgentSnmpException e) {
            // Only a row added by this same call is deleted; a row that existed before the set
            // stays, and the original exception is rethrown unchanged.
            if(created) { remove(entry); }
            throw e;
        }
    }
    /**
     * removes the entry from the local storage
     */
    private void remove(XmlEntitySpecRegistryEntry entry) {
        // Deletion failures are swallowed, so remove never throws.
        try { tModelComplete.deleteRow(entry); }
        catch(Exception exception) {}
    }
}
