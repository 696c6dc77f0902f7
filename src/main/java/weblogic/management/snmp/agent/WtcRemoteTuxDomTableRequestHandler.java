/*
 * Answers SNMP get, get-next and set requests for one table of the agent, whose rows are
 * WtcRemoteTuxDomEntry objects kept in the inherited tModelComplete model. A request OID is split
 * at fixed offsets after the 10-sub-identifier table prefix: the next sub-identifier names the
 * column and the sub-identifiers after it name the row. Get and get-next first put the request's
 * property registration listener on the shared agent, fire a change event and call
 * ServerInfo.setConfigMBeansVector with this handler. They then look up a row and pass it to the
 * per-column getter, which fills the varbind. Set stores no column value: each known column calls
 * throwNoAccess.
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
 * Handler for a single table; the constructor ties it to one agent object, and every request
 * method writes that request's listener onto that agent before doing anything else.
 */
public final class WtcRemoteTuxDomTableRequestHandler extends BaseTableRequestHandler 
{
    /**
     * Column sub-identifiers inside a table entry, used as the case labels of both switches; they
     * run in steps of five but are not one ordered run, since 100, 105 and 110 sit between 55 and
     * 60 in the list returned by getSubidList.
     */
    static final int WTCREMOTETUXDOMINDEX = 1;
    static final int WTCREMOTETUXDOMOBJECTNAME = 5;
    static final int WTCREMOTETUXDOMTYPE = 10;
    static final int WTCREMOTETUXDOMNAME = 15;
    static final int WTCREMOTETUXDOMPARENT = 20;
    static final int WTCREMOTETUXDOMACCESSPOINT = 25;
    static final int WTCREMOTETUXDOMACCESSPOINTID = 30;
    static final int WTCREMOTETUXDOMACLPOLICY = 35;
    static final int WTCREMOTETUXDOMCMPLIMIT = 40;
    static final int WTCREMOTETUXDOMCONNECTIONPOLICY = 45;
    static final int WTCREMOTETUXDOMCONNPRINCIPALNAME = 50;
    static final int WTCREMOTETUXDOMCREDENTIALPOLICY = 55;
    static final int WTCREMOTETUXDOMFEDERATIONNAME = 100;
    static final int WTCREMOTETUXDOMFEDERATIONURL = 105;
    static final int WTCREMOTETUXDOMLOCALACCESSPOINT = 110;
    static final int WTCREMOTETUXDOMMAXENCRYPTBITS = 60;
    static final int WTCREMOTETUXDOMMAXRETRIES = 65;
    static final int WTCREMOTETUXDOMMINENCRYPTBITS = 70;
    static final int WTCREMOTETUXDOMNWADDR = 75;
    static final int WTCREMOTETUXDOMRETRYINTERVAL = 80;
    static final int WTCREMOTETUXDOMTPUSRFILE = 85;

    /**
     * Table prefix of 10 sub-identifiers; its length fixes every offset used below: the column
     * sits at index 10, the instance starts at index 11, and a full columnar OID needs at least 12
     * sub-identifiers.
     */
    private static final int [] wtcRemoteTuxDomTableOidRep = { 1, 3, 6, 1, 4, 1, 140, 625, 820, 1};
    /**
     * Marker value: a get on a missing row puts it into the varbind, and a set carrying this
     * integer takes the row-removal branch.
     */
    private static final int REMOVE_ENTRY = -1;
    
    public WtcRemoteTuxDomTableRequestHandler(BEA_WEBLOGIC_MIB agentName)
    {
        super();
        // The table model starts with no rows; the get and get-next paths call
        // ServerInfo.setConfigMBeansVector with this handler before they read tModelComplete.
        tModelComplete = new AgentTableModel();
        this.agentName = agentName;
    }
    /**
     * Returns the shared static array itself, so a caller that writes into it changes the prefix
     * used by every offset calculation in this class.
     */
    public int[] getOidRep()
    {
        return wtcRemoteTuxDomTableOidRep;
    }
    /**
     * Lists the 21 column sub-identifiers in the order written here, which is not numeric order
     * because 100, 105 and 110 come before 60.
     */
    protected int[] getSubidList()
    {
        return new int[] {
            WTCREMOTETUXDOMINDEX,
            WTCREMOTETUXDOMOBJECTNAME,
            WTCREMOTETUXDOMTYPE,
            WTCREMOTETUXDOMNAME,
            WTCREMOTETUXDOMPARENT,
            WTCREMOTETUXDOMACCESSPOINT,
            WTCREMOTETUXDOMACCESSPOINTID,
            WTCREMOTETUXDOMACLPOLICY,
            WTCREMOTETUXDOMCMPLIMIT,
            WTCREMOTETUXDOMCONNECTIONPOLICY,
            WTCREMOTETUXDOMCONNPRINCIPALNAME,
            WTCREMOTETUXDOMCREDENTIALPOLICY,
            WTCREMOTETUXDOMFEDERATIONNAME,
            WTCREMOTETUXDOMFEDERATIONURL,
            WTCREMOTETUXDOMLOCALACCESSPOINT,
            WTCREMOTETUXDOMMAXENCRYPTBITS,
            WTCREMOTETUXDOMMAXRETRIES,
            WTCREMOTETUXDOMMINENCRYPTBITS,
            WTCREMOTETUXDOMNWADDR,
            WTCREMOTETUXDOMRETRYINTERVAL,
            WTCREMOTETUXDOMTPUSRFILE
        };
    }
    /**
     * Static access to the same prefix array that getOidRep returns.
     */
    public static int[] getWtcRemoteTuxDomTableOidRep()
    {
        return wtcRemoteTuxDomTableOidRep;
    }
    
    /**
     * Finds the first row after the requested instance that has a non-null value in the column
     * given by agentNode.getSubId(); the column is taken from the node, not read from the OID.
     */
    protected void processGetNextRequest(SnmpVarBind snmpVarBind, AgentNode agentNode, VarBindRequestEvent varBindRequestEvent) throws AgentSnmpException
    {
        utils_2.debugPrintLow("WtcRemoteTuxDomTableRequestHandler : processGetNextRequest ");
        // The listener is stored on the agent object shared by the handlers built for it, so it
        // has to be set again on each request.
        agentName.setPropertyRegistrationListener(varBindRequestEvent.getPropertyRegistrationListener());
        WtcRemoteTuxDomEntry entry = null;
        int[] oid = snmpVarBind.getObjectID().toValue();
        // 0xA1 is the SNMP GetNextRequest PDU tag, so listeners can tell this event from a get
        // (0xA0) or a set (0xA3).
        fireChangeEvent(createChangeEvent((byte)0xa1, agentNode.getSubId(),snmpVarBind, oid));
        utils_2.debugPrintLow("WtcRemoteTuxDomTableRequestHandler : processGetNextRequest : oid = " + utils_2.intArrayToString(oid));
        // Called before the table is read, so the rows passed to getFirstEntry and getNext below
        // come from tModelComplete as it stands after this call.
        ServerInfo.setConfigMBeansVector(this,ServerInfo.wtcRemoteTuxDom,"WTCRemoteTuxDom","weblogic.management.snmp.agent.WtcRemoteTuxDomEntry","wtcRemoteTuxDom");
        int[] instance = null;
        // With fewer than 12 sub-identifiers there is no instance part, e.g. a walk that starts at
        // prefix.15 has 11, so the scan begins at the first row rather than after a given one.
        if (oid.length < (wtcRemoteTuxDomTableOidRep.length + 2) )
        {
            entry = (WtcRemoteTuxDomEntry)tModelComplete.getFirstEntry();
        }
        else
        {
            // For a request such as prefix.15.7 (12 sub-identifiers) the instance is taken
            // starting at offset 11, giving the row part [7], and getNext returns the row after
            // it.
            instance = AgentUtil.getInstance(oid, wtcRemoteTuxDomTableOidRep.length + 1);
            entry = (WtcRemoteTuxDomEntry)tModelComplete.getNext(instance);
        }
        // Skip entries that have no value for the requested column
        while (entry != null)
        {
            utils_2.debugPrintLow("WtcRemoteTuxDomTableRequestHandler : processGetNextRequest : entry is not null");
            try
            {
                // Delegates to the per-column getter, which also rewrites the varbind OID to this
                // row's own instance, so the reply names the row actually found and not the one
                // asked for.
                processGetRequest(snmpVarBind, agentNode.getSubId(), varBindRequestEvent,entry);
                return;
            }
            catch (AgentSnmpException ase)
            {
                // An AgentSnmpException from the getter, for example a null column value, makes
                // the loop try the following row instead of failing the whole walk.
                entry = (WtcRemoteTuxDomEntry)tModelComplete.getNextEntry(entry);
            }
        }
        // Reached only when there was no row to start from or every remaining row was skipped, so
        // the walk leaves this column.
        if (entry == null)
        {
            utils_2.debugPrintLow("WtcRemoteTuxDomTableRequestHandler : processGetNextRequest : Throwing NoNextObject -> Entry is null");
            AgentUtil.throwNoNextObject();
        }
        return;
    }


    /**
     * Fills the varbind from one row for column req and then sets its OID to prefix, column and
     * the row's instance. Columns 40, 65 and 80 come from Integer getters and are sent as SnmpInt;
     * every other column, including 60 and 70, comes from a String getter and is sent as
     * SnmpString. A null value goes to throwNoSuchInstance with the request's SNMP version; the
     * get-next loop treats an AgentSnmpException from here as a missing value.
     */
    protected void processGetRequest(SnmpVarBind snmpVarBind, int req, VarBindRequestEvent varBindRequestEvent,WtcRemoteTuxDomEntry entry) throws AgentSnmpException
    {       
        utils_2.debugPrintLow("WtcRemoteTuxDomTableRequestHandler : processGetRequest : req = " + req);
        switch(req)
        {
            // Index column; its String value matches the OCTET STRING index type that
            // processSetRequest passes to resolveIndex.
            case 1:
            {
                String wtcRemoteTuxDomIndex = entry.getWtcRemoteTuxDomIndex();
                if (wtcRemoteTuxDomIndex == null)
                {        
                    AgentUtil.throwNoSuchInstance(varBindRequestEvent.getVersion());
                }
                snmpVarBind.setVariable(new SnmpString(wtcRemoteTuxDomIndex));
                break;
            }
            case 5:
            {
                String wtcRemoteTuxDomObjectName = entry.getWtcRemoteTuxDomObjectName();
                if (wtcRemoteTuxDomObjectName == null)
                {        
                    AgentUtil.throwNoSuchInstance(varBindRequestEvent.getVersion());
                }
                snmpVarBind.setVariable(new SnmpString(wtcRemoteTuxDomObjectName));
                break;
            }
            case 10:
            {
                String wtcRemoteTuxDomType = entry.getWtcRemoteTuxDomType();
                if (wtcRemoteTuxDomType == null)
                {        
                    AgentUtil.throwNoSuchInstance(varBindRequestEvent.getVersion());
                }
                snmpVarBind.setVariable(new SnmpString(wtcRemoteTuxDomType));
                break;
            }
            case 15:
            {
                String wtcRemoteTuxDomName = entry.getWtcRemoteTuxDomName();
                if (wtcRemoteTuxDomName == null)
                {        
                    AgentUtil.throwNoSuchInstance(varBindRequestEvent.getVersion());
                }
                snmpVarBind.setVariable(new SnmpString(wtcRemoteTuxDomName));
                break;
            }
            case 20:
            {
                String wtcRemoteTuxDomParent = entry.getWtcRemoteTuxDomParent();
                if (wtcRemoteTuxDomParent == null)
                {        
                    AgentUtil.throwNoSuchInstance(varBindRequestEvent.getVersion());
                }
                snmpVarBind.setVariable(new SnmpString(wtcRemoteTuxDomParent));
                break;
            }
            case 25:
            {
                String wtcRemoteTuxDomAccessPoint = entry.getWtcRemoteTuxDomAccessPoint();
                if (wtcRemoteTuxDomAccessPoint == null)
                {        
                    AgentUtil.throwNoSuchInstance(varBindRequestEvent.getVersion());
                }
                snmpVarBind.setVariable(new SnmpString(wtcRemoteTuxDomAccessPoint));
                break;
            }
            case 30:
            {
                String wtcRemoteTuxDomAccessPointId = entry.getWtcRemoteTuxDomAccessPointId();
                if (wtcRemoteTuxDomAccessPointId == null)
                {        
                    AgentUtil.throwNoSuchInstance(varBindRequestEvent.getVersion());
                }
                snmpVarBind.setVariable(new SnmpString(wtcRemoteTuxDomAccessPointId));
                break;
            }
            case 35:
            {
                String wtcRemoteTuxDomAclPolicy = entry.getWtcRemoteTuxDomAclPolicy();
                if (wtcRemoteTuxDomAclPolicy == null)
                {        
                    AgentUtil.throwNoSuchInstance(varBindRequestEvent.getVersion());
                }
                snmpVarBind.setVariable(new SnmpString(wtcRemoteTuxDomAclPolicy));
                break;
            }
            // The Integer is unboxed for the SnmpInt constructor, which is why the null check has
            // to come first.
            case 40:
            {
                Integer wtcRemoteTuxDomCmpLimit = entry.getWtcRemoteTuxDomCmpLimit();
                if (wtcRemoteTuxDomCmpLimit == null)
                {        
                    AgentUtil.throwNoSuchInstance(varBindRequestEvent.getVersion());
                }
                snmpVarBind.setVariable(new SnmpInt(wtcRemoteTuxDomCmpLimit));
                break;
            }
            case 45:
            {
                String wtcRemoteTuxDomConnectionPolicy = entry.getWtcRemoteTuxDomConnectionPolicy();
                if (wtcRemoteTuxDomConnectionPolicy == null)
                {        
                    AgentUtil.throwNoSuchInstance(varBindRequestEvent.getVersion());
                }
                snmpVarBind.setVariable(new SnmpString(wtcRemoteTuxDomConnectionPolicy));
                break;
            }
            case 50:
            {
                String wtcRemoteTuxDomConnPrincipalName = entry.getWtcRemoteTuxDomConnPrincipalName();
                if (wtcRemoteTuxDomConnPrincipalName == null)
                {        
                    AgentUtil.throwNoSuchInstance(varBindRequestEvent.getVersion());
                }
                snmpVarBind.setVariable(new SnmpString(wtcRemoteTuxDomConnPrincipalName));
                break;
            }
            case 55:
            {
                String wtcRemoteTuxDomCredentialPolicy = entry.getWtcRemoteTuxDomCredentialPolicy();
                if (wtcRemoteTuxDomCredentialPolicy == null)
                {        
                    AgentUtil.throwNoSuchInstance(varBindRequestEvent.getVersion());
                }
                snmpVarBind.setVariable(new SnmpString(wtcRemoteTuxDomCredentialPolicy));
                break;
            }
            case 100:
            {
                String wtcRemoteTuxDomFederationName = entry.getWtcRemoteTuxDomFederationName();
                if (wtcRemoteTuxDomFederationName == null)
                {        
                    AgentUtil.throwNoSuchInstance(varBindRequestEvent.getVersion());
                }
                snmpVarBind.setVariable(new SnmpString(wtcRemoteTuxDomFederationName));
                break;
            }
            case 105:
            {
                String wtcRemoteTuxDomFederationURL = entry.getWtcRemoteTuxDomFederationURL();
                if (wtcRemoteTuxDomFederationURL == null)
                {        
                    AgentUtil.throwNoSuchInstance(varBindRequestEvent.getVersion());
                }
                snmpVarBind.setVariable(new SnmpString(wtcRemoteTuxDomFederationURL));
                break;
            }
            case 110:
            {
                String wtcRemoteTuxDomLocalAccessPoint = entry.getWtcRemoteTuxDomLocalAccessPoint();
                if (wtcRemoteTuxDomLocalAccessPoint == null)
                {        
                    AgentUtil.throwNoSuchInstance(varBindRequestEvent.getVersion());
                }
                snmpVarBind.setVariable(new SnmpString(wtcRemoteTuxDomLocalAccessPoint));
                break;
            }
            // Kept as a string column although the name suggests a number, because
            // getWtcRemoteTuxDomMaxEncryptBits returns a String.
            case 60:
            {
                String wtcRemoteTuxDomMaxEncryptBits = entry.getWtcRemoteTuxDomMaxEncryptBits();
                if (wtcRemoteTuxDomMaxEncryptBits == null)
                {        
                    AgentUtil.throwNoSuchInstance(varBindRequestEvent.getVersion());
                }
                snmpVarBind.setVariable(new SnmpString(wtcRemoteTuxDomMaxEncryptBits));
                break;
            }
            case 65:
            {
                Integer wtcRemoteTuxDomMaxRetries = entry.getWtcRemoteTuxDomMaxRetries();
                if (wtcRemoteTuxDomMaxRetries == null)
                {        
                    AgentUtil.throwNoSuchInstance(varBindRequestEvent.getVersion());
                }
                snmpVarBind.setVariable(new SnmpInt(wtcRemoteTuxDomMaxRetries));
                break;
            }
            case 70:
            {
                String wtcRemoteTuxDomMinEncryptBits = entry.getWtcRemoteTuxDomMinEncryptBits();
                if (wtcRemoteTuxDomMinEncryptBits == null)
                {        
                    AgentUtil.throwNoSuchInstance(varBindRequestEvent.getVersion());
                }
                snmpVarBind.setVariable(new SnmpString(wtcRemoteTuxDomMinEncryptBits));
                break;
            }
            case 75:
            {
                String wtcRemoteTuxDomNWAddr = entry.getWtcRemoteTuxDomNWAddr();
                if (wtcRemoteTuxDomNWAddr == null)
                {        
                    AgentUtil.throwNoSuchInstance(varBindRequestEvent.getVersion());
                }
                snmpVarBind.setVariable(new SnmpString(wtcRemoteTuxDomNWAddr));
                break;
            }
            case 80:
            {
                Integer wtcRemoteTuxDomRetryInterval = entry.getWtcRemoteTuxDomRetryInterval();
                if (wtcRemoteTuxDomRetryInterval == null)
                {        
                    AgentUtil.throwNoSuchInstance(varBindRequestEvent.getVersion());
                }
                snmpVarBind.setVariable(new SnmpInt(wtcRemoteTuxDomRetryInterval));
                break;
            }
            case 85:
            {
                String wtcRemoteTuxDomTpUsrFile = entry.getWtcRemoteTuxDomTpUsrFile();
                if (wtcRemoteTuxDomTpUsrFile == null)
                {        
                    AgentUtil.throwNoSuchInstance(varBindRequestEvent.getVersion());
                }
                snmpVarBind.setVariable(new SnmpString(wtcRemoteTuxDomTpUsrFile));
                break;
            }
            // A column sub-identifier that is not among the 21 in getSubidList, such as 2, reports
            // no such instance instead of an empty value.
            default:
            {
                utils_2.debugPrintLow("WtcRemoteTuxDomTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> default ");
                AgentUtil.throwNoSuchInstance(varBindRequestEvent.getVersion());
            }
        }
        // Uses entry.getInstanceOID(), not the request's OID, so a get-next reply carries the next
        // row's instance, e.g. prefix.15 followed by that row's instance.
        snmpVarBind.setObjectID(AgentUtil.getColumnarOid(wtcRemoteTuxDomTableOidRep, req, entry.getInstanceOID()));
    }

    /**
     * Exact get: the column comes from the OID at index 10 and the row from offset 11 onward, and
     * only an exact match in tModelComplete is answered.
     */
    protected void processGetRequest(SnmpVarBind snmpVarBind, AgentNode agentNode, VarBindRequestEvent varBindRequestEvent) throws AgentSnmpException
    {
        agentName.setPropertyRegistrationListener(varBindRequestEvent.getPropertyRegistrationListener());
        int[] oid = snmpVarBind.getObjectID().toValue();
        utils_2.debugPrintLow("WtcRemoteTuxDomTableRequestHandler : processGetRequest ");
        // 0xA0 is the SNMP GetRequest PDU tag.
        fireChangeEvent(createChangeEvent((byte)0xa0, agentNode.getSubId(),snmpVarBind, oid));
        utils_2.debugPrintLow("WtcRemoteTuxDomTableRequestHandler : processGetRequest : oid = " + utils_2.intArrayToString(oid));
        ServerInfo.setConfigMBeansVector(this,ServerInfo.wtcRemoteTuxDom,"WTCRemoteTuxDom","weblogic.management.snmp.agent.WtcRemoteTuxDomEntry","wtcRemoteTuxDom");
        // A get must name both column and instance, so an OID of 11 or fewer sub-identifiers
        // cannot address a cell.
        if (oid.length < (wtcRemoteTuxDomTableOidRep.length + 2) )
        {
            AgentUtil.throwNoSuchInstance(varBindRequestEvent.getVersion());
        }
        int[] instance = AgentUtil.getInstance(oid, wtcRemoteTuxDomTableOidRep.length + 1);
        // get looks for this exact instance; unlike getNext in the get-next path it does not move
        // on to a later row.
        WtcRemoteTuxDomEntry entry = (WtcRemoteTuxDomEntry)tModelComplete.get(instance);
        // For prefix.25.7 this reads 25 and answers from the access point column of row [7].
        int req = oid[wtcRemoteTuxDomTableOidRep.length];
        if (entry == null)
        {
            // The varbind is given REMOVE_ENTRY before no-such-instance is reported for the
            // missing row.
            snmpVarBind.setVariable(new SnmpInt(REMOVE_ENTRY));
            utils_2.debugPrintLow("WtcRemoteTuxDomTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> entry is null");
            AgentUtil.throwNoSuchInstance(varBindRequestEvent.getVersion());
        }
        processGetRequest(snmpVarBind,req,varBindRequestEvent,entry);
        // Sets the reply OID again, this time from the instance parsed out of the request.
        snmpVarBind.setObjectID(AgentUtil.getColumnarOid(wtcRemoteTuxDomTableOidRep, req, instance));
        return;
    }

    /**
     * Handles a set on one cell: it parses the instance, looks up or creates the row, and then
     * dispatches on the column from agentNode.getSubId(), where each known column calls
     * throwNoAccess and an unknown one calls throwNoSuchInstance.
     */
    protected void processSetRequest(SnmpVarBind snmpVarBind, AgentNode agentNode, VarBindRequestEvent varBindRequestEvent) throws AgentSnmpException
    {
        agentName.setPropertyRegistrationListener(varBindRequestEvent.getPropertyRegistrationListener());
        int [] instance = null;
        SnmpVar indexVar = null;
        int[] oid = snmpVarBind.getObjectID().toValue();
        utils_2.debugPrintLow("WtcRemoteTuxDomTableRequestHandler : processSetRequest ");
        // 0xA3 is the SNMP SetRequest PDU tag; the event is fired before any check, so listeners
        // see refused sets as well.
        fireChangeEvent(createChangeEvent((byte)0xa3, agentNode.getSubId(),snmpVarBind, oid));
        utils_2.debugPrintLow("WtcRemoteTuxDomTableRequestHandler : processSetRequest : oid = " + utils_2.intArrayToString(oid));
        if (oid.length < (wtcRemoteTuxDomTableOidRep.length + 2) )
        {
            AgentUtil.throwNoSuchInstance(varBindRequestEvent.getVersion());
        }
        // Same split as in get: for prefix.15.7 the instance is [7].
        instance = AgentUtil.getInstance(oid, wtcRemoteTuxDomTableOidRep.length + 1);
        WtcRemoteTuxDomEntry entry = (WtcRemoteTuxDomEntry)tModelComplete.get(instance);
        SnmpVar snmpVar = snmpVarBind.getVariable();
        // Every column is read-only, so an integer value of REMOVE_ENTRY is refused like any other set
        if ((snmpVar instanceof SnmpInt) && (((Integer)snmpVar.getVarObject()).intValue() == REMOVE_ENTRY))
        {
            AgentUtil.throwNoAccess(varBindRequestEvent.getVersion());
            if (entry != null)
            {
                remove(entry);
            }
            return;
        }
        // The row index is read as a single value of type 4, the ASN.1 OCTET STRING tag, which
        // matches the string index column; a null result is reported as a bad value.
        indexVar = resolveIndex(instance, new byte[] { 4 });
        if (indexVar == null)
        {
            utils_2.debugPrintLow("WtcRemoteTuxDomTableRequestHandler : processSetRequest : Throwing BadValue -> indexVar is null");
            AgentUtil.throwBadValue("Rowstatus");
        }

        
        // An instance not yet in the table gets a new row carrying the agent reference and the
        // requested instance, added to tModelComplete before the column is checked.
        if (entry == null)
        {
            entry = new WtcRemoteTuxDomEntry();
            entry.setAgentRef(agentName);
            entry.setInstanceOID(instance);
            tModelComplete.addRow(entry);
        }
        // The column comes from the agent node here, while processGetRequest reads it from the OID
        // at index 10.
        int req = agentNode.getSubId();
        utils_2.debugPrintLow("WtcRemoteTuxDomTableRequestHandler : processSetRequest : req = " + req);
        switch(req)
        {
            // Known columns from 1 to 110 each go through throwNoAccess, so no branch writes a
            // value into the row.
            case 1:
            {
                utils_2.debugPrintLow("WtcRemoteTuxDomTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(varBindRequestEvent.getVersion());
                break;
            }
            case 5:
            {
                utils_2.debugPrintLow("WtcRemoteTuxDomTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(varBindRequestEvent.getVersion());
                break;
            }
            case 10:
            {
                utils_2.debugPrintLow("WtcRemoteTuxDomTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(varBindRequestEvent.getVersion());
                break;
            }
            case 15:
            {
                utils_2.debugPrintLow("WtcRemoteTuxDomTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(varBindRequestEvent.getVersion());
                break;
            }
            case 20:
            {
                utils_2.debugPrintLow("WtcRemoteTuxDomTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(varBindRequestEvent.getVersion());
                break;
            }
            case 25:
            {
                utils_2.debugPrintLow("WtcRemoteTuxDomTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(varBindRequestEvent.getVersion());
                break;
            }
            case 30:
            {
                utils_2.debugPrintLow("WtcRemoteTuxDomTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(varBindRequestEvent.getVersion());
                break;
            }
            case 35:
            {
                utils_2.debugPrintLow("WtcRemoteTuxDomTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(varBindRequestEvent.getVersion());
                break;
            }
            case 40:
            {
                utils_2.debugPrintLow("WtcRemoteTuxDomTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(varBindRequestEvent.getVersion());
                break;
            }
            case 45:
            {
                utils_2.debugPrintLow("WtcRemoteTuxDomTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(varBindRequestEvent.getVersion());
                break;
            }
            case 50:
            {
                utils_2.debugPrintLow("WtcRemoteTuxDomTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(varBindRequestEvent.getVersion());
                break;
            }
            case 55:
            {
                utils_2.debugPrintLow("WtcRemoteTuxDomTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(varBindRequestEvent.getVersion());
                break;
            }
            case 100:
            {
                utils_2.debugPrintLow("WtcRemoteTuxDomTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(varBindRequestEvent.getVersion());
                break;
            }
            case 105:
            {
                utils_2.debugPrintLow("WtcRemoteTuxDomTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(varBindRequestEvent.getVersion());
                break;
            }
            case 110:
            {
                utils_2.debugPrintLow("WtcRemoteTuxDomTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(varBindRequestEvent.getVersion());
                break;
            }
            case 60:
            {
                utils_2.debugPrintLow("WtcRemoteTuxDomTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(varBindRequestEvent.getVersion());
                break;
            }
            case 65:
            {
                utils_2.debugPrintLow("WtcRemoteTuxDomTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(varBindRequestEvent.getVersion());
                break;
            }
            case 70:
            {
                utils_2.debugPrintLow("WtcRemoteTuxDomTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(varBindRequestEvent.getVersion());
                break;
            }
            case 75:
            {
                utils_2.debugPrintLow("WtcRemoteTuxDomTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(varBindRequestEvent.getVersion());
                break;
            }
            case 80:
            {
                utils_2.debugPrintLow("WtcRemoteTuxDomTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(varBindRequestEvent.getVersion());
                break;
            }
            case 85:
            {
                utils_2.debugPrintLow("WtcRemoteTuxDomTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(varBindRequestEvent.getVersion());
                break;
            }
            // Any sub-identifier outside the 21 columns is reported as no such instance rather
            // than no access.
            default:
            {
                utils_2.debugPrintLow("WtcRemoteTuxDomTableRequestHandler : processSetRequest : Throwing NoSuchInstance -> default");
                AgentUtil.throwNoSuchInstance(varBindRequestEvent.getVersion());
            }
        }
        return;
    }

    /**
     * Deletes a row from tModelComplete; any exception from deleteRow is swallowed, so deleting a
     * row that is absent gives the caller no error.
     */
    private void remove(WtcRemoteTuxDomEntry entry)
    {
        try
        {
            tModelComplete.deleteRow(entry);
        }
        catch (Exception e) {}
    }
}
