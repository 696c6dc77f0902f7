/*
 * Serves SNMP get, get-next and set requests for one table whose rows are WtctBridgeRedirectEntry
 * objects held in the inherited tModelComplete model. A request OID is split into three parts: the
 * ten-subid table prefix, one column subid, and the instance subids that key a row. The column
 * picks which string getter of the entry answers. Get and get-next pass the request's property
 * listener to the agent, fire a change event and call ServerInfo.setConfigMBeansVector before
 * looking the row up. Get-next then walks forward through rows until one has a non-null value in
 * the asked column. Set never stores a value: each known column calls throwNoAccess and any other
 * column calls throwNoSuchInstance.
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
 * Columns are identified by subids spaced five apart; the same values appear as case labels in
 * both switches and in getSubidList, so adding or renumbering a column means changing all three
 * together.
 */
public final class WtctBridgeRedirectTableRequestHandler extends BaseTableRequestHandler
{
    /**
     * Column subid of the index column; getSubidList writes it as the literal 1, so the two must
     * stay equal.
     */
    static final int WTCTBRIDGEREDIRECTINDEX = 1;
    static final int WTCTBRIDGEREDIRECTOBJECTNAME = 5;
    static final int WTCTBRIDGEREDIRECTTYPE = 10;
    static final int WTCTBRIDGEREDIRECTNAME = 15;
    static final int WTCTBRIDGEREDIRECTPARENT = 20;
    static final int WTCTBRIDGEREDIRECTDIRECTION = 25;
    static final int WTCTBRIDGEREDIRECTMETADATAFILE = 30;
    static final int WTCTBRIDGEREDIRECTREPLYQ = 35;
    static final int WTCTBRIDGEREDIRECTSOURCEACCESSPOINT = 40;
    static final int WTCTBRIDGEREDIRECTSOURCENAME = 45;
    static final int WTCTBRIDGEREDIRECTSOURCEQSPACE = 50;
    static final int WTCTBRIDGEREDIRECTTARGETACCESSPOINT = 55;
    static final int WTCTBRIDGEREDIRECTTARGETNAME = 60;
    static final int WTCTBRIDGEREDIRECTTARGETQSPACE = 65;
    static final int WTCTBRIDGEREDIRECTTRANSLATEFML = 70;
    /**
     * Entry prefix of ten subids. In a request OID, position 10 holds the column subid and
     * positions 11 onward the row instance, so an OID naming a row has at least 12 subids.
     */
    private static final int[] wtctBridgeRedirectTableOidRep = { 1, 3, 6, 1, 4, 1, 140, 625, 825, 1 };
    private static final int REMOVE_ENTRY = -1;

    /**
     * The model starts empty; agentName is kept so each request can hand it the
     * property-registration listener and so rows created by set can take it as their agent
     * reference.
     */
    public WtctBridgeRedirectTableRequestHandler(final BEA_WEBLOGIC_MIB agentName) {
        this.tModelComplete = new AgentTableModel();
        this.agentName = agentName;
    }

    public int[] getOidRep() {
        return WtctBridgeRedirectTableRequestHandler.wtctBridgeRedirectTableOidRep;
    }

    @Override
    protected int[] getSubidList() {
        // Builds a new array on each call listing the fifteen column subids in ascending order,
        // from the index column 1 up to 70.
        return new int[] { 1, WtctBridgeRedirectTableRequestHandler.WTCTBRIDGEREDIRECTOBJECTNAME, WtctBridgeRedirectTableRequestHandler.WTCTBRIDGEREDIRECTTYPE, WtctBridgeRedirectTableRequestHandler.WTCTBRIDGEREDIRECTNAME, WtctBridgeRedirectTableRequestHandler.WTCTBRIDGEREDIRECTPARENT, WtctBridgeRedirectTableRequestHandler.WTCTBRIDGEREDIRECTDIRECTION, WtctBridgeRedirectTableRequestHandler.WTCTBRIDGEREDIRECTMETADATAFILE, WtctBridgeRedirectTableRequestHandler.WTCTBRIDGEREDIRECTREPLYQ, WtctBridgeRedirectTableRequestHandler.WTCTBRIDGEREDIRECTSOURCEACCESSPOINT, WtctBridgeRedirectTableRequestHandler.WTCTBRIDGEREDIRECTSOURCENAME, WtctBridgeRedirectTableRequestHandler.WTCTBRIDGEREDIRECTSOURCEQSPACE, WtctBridgeRedirectTableRequestHandler.WTCTBRIDGEREDIRECTTARGETACCESSPOINT, WtctBridgeRedirectTableRequestHandler.WTCTBRIDGEREDIRECTTARGETNAME, WtctBridgeRedirectTableRequestHandler.WTCTBRIDGEREDIRECTTARGETQSPACE, WtctBridgeRedirectTableRequestHandler.WTCTBRIDGEREDIRECTTRANSLATEFML };
    }

    /**
     * Returns the shared prefix array itself rather than a copy, so callers must not write into
     * it, or every lookup and reply OID built from it would change.
     */
    public static int[] getWtctBridgeRedirectTableOidRep() {
        return WtctBridgeRedirectTableRequestHandler.wtctBridgeRedirectTableOidRep;
    }

    /**
     * Answers with the first row after the requested instance, in model order, whose value in the
     * requested column is non-null.
     */
    @Override
    protected void processGetNextRequest(final SnmpVarBind varBind, final AgentNode reqObject, final VarBindRequestEvent request) throws AgentSnmpException {
        SnmpVar snmpVar = null;
        utils_2.debugPrintLow(new StringBuffer().append("WtctBridgeRedirectTableRequestHandler : processGetNextRequest ").toString());
        // Passed to the agent on every request, before any row is read.
        this.agentName.setPropertyRegistrationListener(request.getPropertyRegistrationListener());
        WtctBridgeRedirectEntry element = null;
        int[] instance = null;
        final int[] oid = varBind.getObjectID().toValue();
        // Listeners are told of the request before the model is refreshed or read; the byte
        // argument differs by request kind, with -96 used by get and -93 by set.
        this.fireChangeEvent(this.createChangeEvent((byte)(-95), reqObject.getSubId(), varBind, oid));
        utils_2.debugPrintLow(new StringBuffer().append("WtctBridgeRedirectTableRequestHandler : processGetNextRequest : oid = ").append(utils_2.intArrayToString(oid)).toString());
        // Called before every lookup here and in the get path, with this handler and the entry
        // class name; the set path does not call it.
        ServerInfo.setConfigMBeansVector(this, ServerInfo.wtctBridgeRedirect, "WTCtBridgeRedirect", "weblogic.management.snmp.agent.WtctBridgeRedirectEntry", "wtctBridgeRedirect");
        // An OID with no instance part starts the walk at the first row; e.g. the 11-subid OID
        // 1.3.6.1.4.1.140.625.825.1.15 is below the limit of 12 and gets the first entry.
        if (oid.length < WtctBridgeRedirectTableRequestHandler.wtctBridgeRedirectTableOidRep.length + 2) {
            element = (WtctBridgeRedirectEntry)this.tModelComplete.getFirstEntry();
        }
        else {
            // Instance subids begin at position 11, just past the prefix and column; getNext
            // returns the row after that instance, so the row named by the request is itself
            // skipped.
            instance = AgentUtil.getInstance(oid, WtctBridgeRedirectTableRequestHandler.wtctBridgeRedirectTableOidRep.length + 1);
            element = (WtctBridgeRedirectEntry)this.tModelComplete.getNext(instance);
        }
        // skip entries whose requested column has no value
        while (element != null) {
            utils_2.debugPrintLow("WtctBridgeRedirectTableRequestHandler : processGetNextRequest : entry is not null");
            try {
                // Reuses the column-specific get, with reqObject.getSubId() as the column, which
                // stays fixed while rows advance; a null attribute makes it throw, and the catch
                // turns that into a step to the next row.
                this.processGetRequest(varBind, reqObject.getSubId(), request, element);
            }
            catch (AgentSnmpException aex) {
                element = (WtctBridgeRedirectEntry)this.tModelComplete.getNextEntry((Object)element);
                continue;
            }
            // The first row that yields a value ends the request; varBind already holds its value
            // and the columnar OID of that row.
            return;
        }
        if (element == null) {
            utils_2.debugPrintLow("WtctBridgeRedirectTableRequestHandler : processGetNextRequest : Throwing NoNextObject -> Entry is null");
            // Reached when the model is empty, the instance is at or past the last row, or no
            // later row has a value in this column.
            AgentUtil.throwNoNextObject();
        }
    }

    /**
     * Fills varBind from one row: req is the column subid and is matched to one getter, and each
     * value is sent as an SnmpString. A null value or an unknown column calls throwNoSuchInstance
     * with the request's SNMP version, which get-next catches to skip the row.
     */
    protected void processGetRequest(final SnmpVarBind varBind, final int req, final VarBindRequestEvent request, final WtctBridgeRedirectEntry element) throws AgentSnmpException {
        SnmpVar snmpVar = null;
        utils_2.debugPrintLow(new StringBuffer().append("WtctBridgeRedirectTableRequestHandler : processGetRequest : req = ").append(req).toString());
        switch (req) {
            case 1: {
                final String attributeValue = element.getWtctBridgeRedirectIndex();
                // Null means the entry has no value for this column; this is the signal get-next
                // relies on to move past the row.
                if (attributeValue == null) {
                    AgentUtil.throwNoSuchInstance(request.getVersion());
                }
                varBind.setVariable(new SnmpString(attributeValue));
                break;
            }
            case 5: {
                final String attributeValue = element.getWtctBridgeRedirectObjectName();
                if (attributeValue == null) {
                    AgentUtil.throwNoSuchInstance(request.getVersion());
                }
                varBind.setVariable(new SnmpString(attributeValue));
                break;
            }
            case 10: {
                final String attributeValue = element.getWtctBridgeRedirectType();
                if (attributeValue == null) {
                    AgentUtil.throwNoSuchInstance(request.getVersion());
                }
                varBind.setVariable(new SnmpString(attributeValue));
                break;
            }
            case 15: {
                final String attributeValue = element.getWtctBridgeRedirectName();
                if (attributeValue == null) {
                    AgentUtil.throwNoSuchInstance(request.getVersion());
                }
                varBind.setVariable(new SnmpString(attributeValue));
                break;
            }
            case 20: {
                final String attributeValue = element.getWtctBridgeRedirectParent();
                if (attributeValue == null) {
                    AgentUtil.throwNoSuchInstance(request.getVersion());
                }
                varBind.setVariable(new SnmpString(attributeValue));
                break;
            }
            case 25: {
                final String attributeValue = element.getWtctBridgeRedirectDirection();
                if (attributeValue == null) {
                    AgentUtil.throwNoSuchInstance(request.getVersion());
                }
                varBind.setVariable(new SnmpString(attributeValue));
                break;
            }
            case 30: {
                final String attributeValue = element.getWtctBridgeRedirectMetaDataFile();
                if (attributeValue == null) {
                    AgentUtil.throwNoSuchInstance(request.getVersion());
                }
                varBind.setVariable(new SnmpString(attributeValue));
                break;
            }
            case 35: {
                final String attributeValue = element.getWtctBridgeRedirectReplyQ();
                if (attributeValue == null) {
                    AgentUtil.throwNoSuchInstance(request.getVersion());
                }
                varBind.setVariable(new SnmpString(attributeValue));
                break;
            }
            case 40: {
                final String attributeValue = element.getWtctBridgeRedirectSourceAccessPoint();
                if (attributeValue == null) {
                    AgentUtil.throwNoSuchInstance(request.getVersion());
                }
                varBind.setVariable(new SnmpString(attributeValue));
                break;
            }
            case 45: {
                final String attributeValue = element.getWtctBridgeRedirectSourceName();
                if (attributeValue == null) {
                    AgentUtil.throwNoSuchInstance(request.getVersion());
                }
                varBind.setVariable(new SnmpString(attributeValue));
                break;
            }
            case 50: {
                final String attributeValue = element.getWtctBridgeRedirectSourceQspace();
                if (attributeValue == null) {
                    AgentUtil.throwNoSuchInstance(request.getVersion());
                }
                varBind.setVariable(new SnmpString(attributeValue));
                break;
            }
            case 55: {
                final String attributeValue = element.getWtctBridgeRedirectTargetAccessPoint();
                if (attributeValue == null) {
                    AgentUtil.throwNoSuchInstance(request.getVersion());
                }
                varBind.setVariable(new SnmpString(attributeValue));
                break;
            }
            case 60: {
                final String attributeValue = element.getWtctBridgeRedirectTargetName();
                if (attributeValue == null) {
                    AgentUtil.throwNoSuchInstance(request.getVersion());
                }
                varBind.setVariable(new SnmpString(attributeValue));
                break;
            }
            case 65: {
                final String attributeValue = element.getWtctBridgeRedirectTargetQspace();
                if (attributeValue == null) {
                    AgentUtil.throwNoSuchInstance(request.getVersion());
                }
                varBind.setVariable(new SnmpString(attributeValue));
                break;
            }
            case 70: {
                final String attributeValue = element.getWtctBridgeRedirectTranslateFML();
                if (attributeValue == null) {
                    AgentUtil.throwNoSuchInstance(request.getVersion());
                }
                varBind.setVariable(new SnmpString(attributeValue));
                break;
            }
            // Subids between or beyond the defined columns, such as 2 or 71, land here.
            default: {
                utils_2.debugPrintLow("WtctBridgeRedirectTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> default ");
                AgentUtil.throwNoSuchInstance(request.getVersion());
                break;
            }
        }
        // Rewrites the OID as prefix, column, then the row's own instance OID; get-next needs this
        // because its reply must name the row actually found, not the instance that was asked for.
        varBind.setObjectID(AgentUtil.getColumnarOid(WtctBridgeRedirectTableRequestHandler.wtctBridgeRedirectTableOidRep, req, element.getInstanceOID()));
    }

    /**
     * Exact get: the row must match the instance exactly, and the column is read from position 10
     * of the OID rather than from reqObject.
     */
    @Override
    protected void processGetRequest(final SnmpVarBind varBind, final AgentNode reqObject, final VarBindRequestEvent request) throws AgentSnmpException {
        this.agentName.setPropertyRegistrationListener(request.getPropertyRegistrationListener());
        WtctBridgeRedirectEntry element = null;
        final int[] oid = varBind.getObjectID().toValue();
        utils_2.debugPrintLow("WtctBridgeRedirectTableRequestHandler : processGetRequest ");
        this.fireChangeEvent(this.createChangeEvent((byte)(-96), reqObject.getSubId(), varBind, oid));
        utils_2.debugPrintLow(new StringBuffer().append("WtctBridgeRedirectTableRequestHandler : processGetRequest : oid = ").append(utils_2.intArrayToString(oid)).toString());
        ServerInfo.setConfigMBeansVector(this, ServerInfo.wtctBridgeRedirect, "WTCtBridgeRedirect", "weblogic.management.snmp.agent.WtctBridgeRedirectEntry", "wtctBridgeRedirect");
        // Fewer than 12 subids leaves no instance part, so no row can be named.
        if (oid.length < WtctBridgeRedirectTableRequestHandler.wtctBridgeRedirectTableOidRep.length + 2) {
            AgentUtil.throwNoSuchInstance(request.getVersion());
        }
        final int[] instance = AgentUtil.getInstance(oid, WtctBridgeRedirectTableRequestHandler.wtctBridgeRedirectTableOidRep.length + 1);
        element = (WtctBridgeRedirectEntry)this.tModelComplete.get(instance);
        // The column subid sits right after the prefix; e.g. an OID …825.1.60 followed by instance
        // subids gives req = 60, the target-name column.
        final int req = oid[WtctBridgeRedirectTableRequestHandler.wtctBridgeRedirectTableOidRep.length];
        if (element == null) {
            // The variable is set to -1 before throwNoSuchInstance is called for a missing row.
            varBind.setVariable(new SnmpInt(-1));
            utils_2.debugPrintLow("WtctBridgeRedirectTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> entry is null");
            AgentUtil.throwNoSuchInstance(request.getVersion());
        }
        this.processGetRequest(varBind, req, request, element);
        // Sets the OID again, now from the request's own instance, after the inner call set it
        // from the row's instance OID.
        varBind.setObjectID(AgentUtil.getColumnarOid(WtctBridgeRedirectTableRequestHandler.wtctBridgeRedirectTableOidRep, req, instance));
    }

    /**
     * Looks up, or creates, the row for the instance and then refuses the column. Unlike get, it
     * does not call ServerInfo.setConfigMBeansVector, so it sees only the rows the model already
     * holds.
     */
    @Override
    protected void processSetRequest(final SnmpVarBind varBind, final AgentNode reqObject, final VarBindRequestEvent request) throws AgentSnmpException {
        this.agentName.setPropertyRegistrationListener(request.getPropertyRegistrationListener());
        SnmpVar snmpVar = null;
        WtctBridgeRedirectEntry element = null;
        final int[] oid = varBind.getObjectID().toValue();
        utils_2.debugPrintLow("WtctBridgeRedirectTableRequestHandler : processSetRequest ");
        this.fireChangeEvent(this.createChangeEvent((byte)(-93), reqObject.getSubId(), varBind, oid));
        utils_2.debugPrintLow(new StringBuffer().append("WtctBridgeRedirectTableRequestHandler : processSetRequest : oid = ").append(utils_2.intArrayToString(oid)).toString());
        if (oid.length < WtctBridgeRedirectTableRequestHandler.wtctBridgeRedirectTableOidRep.length + 2) {
            AgentUtil.throwNoSuchInstance(request.getVersion());
        }
        // Same split as in get: instance subids start at position 11.
        final int[] index = AgentUtil.getInstance(oid, WtctBridgeRedirectTableRequestHandler.wtctBridgeRedirectTableOidRep.length + 1);
        element = (WtctBridgeRedirectEntry)this.tModelComplete.get(index);
        final SnmpVar var = varBind.getVariable();
        // every column is read-only, so setting an integer -1 is refused like any other set
        if (var instanceof SnmpInt && ((Integer)var.getVarObject()).intValue() == -1) {
            AgentUtil.throwNoAccess(request.getVersion());
            if (element != null) {
                this.remove(element);
            }
            return;
        }
        // One index column, with syntax code 4; resolveIndex converts the instance subids against
        // that syntax, and a null result is reported as BadValue naming Rowstatus.
        final byte[] destSyntax = { 4 };
        final SnmpVar[] indexVar = AgentUtil.resolveIndex(index, destSyntax);
        if (indexVar == null) {
            utils_2.debugPrintLow("WtctBridgeRedirectTableRequestHandler : processSetRequest : Throwing BadValue -> indexVar is null");
            AgentUtil.throwBadValue("Rowstatus");
        }
        // A row for an instance not yet in the model is built here, given the agent reference and
        // the instance OID, and added before the column switch below runs.
        if (element == null) {
            element = new WtctBridgeRedirectEntry();
            element.setAgentRef(this.agentName);
            element.setInstanceOID(index);
            this.tModelComplete.addRow(element);
        }
        // Unlike exact get, the column comes from reqObject.getSubId(), not from position 10 of
        // the OID.
        final int req = reqObject.getSubId();
        utils_2.debugPrintLow(new StringBuffer().append("WtctBridgeRedirectTableRequestHandler : processSetRequest : req = ").append(req).toString());
        // All fifteen known columns take the NoAccess path; only an unknown subid reaches the
        // default.
        switch (req) {
            case 1: {
                utils_2.debugPrintLow("WtctBridgeRedirectTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(request.getVersion());
                break;
            }
            case 5: {
                utils_2.debugPrintLow("WtctBridgeRedirectTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(request.getVersion());
                break;
            }
            case 10: {
                utils_2.debugPrintLow("WtctBridgeRedirectTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(request.getVersion());
                break;
            }
            case 15: {
                utils_2.debugPrintLow("WtctBridgeRedirectTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(request.getVersion());
                break;
            }
            case 20: {
                utils_2.debugPrintLow("WtctBridgeRedirectTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(request.getVersion());
                break;
            }
            case 25: {
                utils_2.debugPrintLow("WtctBridgeRedirectTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(request.getVersion());
                break;
            }
            case 30: {
                utils_2.debugPrintLow("WtctBridgeRedirectTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(request.getVersion());
                break;
            }
            case 35: {
                utils_2.debugPrintLow("WtctBridgeRedirectTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(request.getVersion());
                break;
            }
            case 40: {
                utils_2.debugPrintLow("WtctBridgeRedirectTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(request.getVersion());
                break;
            }
            case 45: {
                utils_2.debugPrintLow("WtctBridgeRedirectTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(request.getVersion());
                break;
            }
            case 50: {
                utils_2.debugPrintLow("WtctBridgeRedirectTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(request.getVersion());
                break;
            }
            case 55: {
                utils_2.debugPrintLow("WtctBridgeRedirectTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(request.getVersion());
                break;
            }
            case 60: {
                utils_2.debugPrintLow("WtctBridgeRedirectTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(request.getVersion());
                break;
            }
            case 65: {
                utils_2.debugPrintLow("WtctBridgeRedirectTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(request.getVersion());
                break;
            }
            case 70: {
                utils_2.debugPrintLow("WtctBridgeRedirectTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(request.getVersion());
                break;
            }
            default: {
                utils_2.debugPrintLow("WtctBridgeRedirectTableRequestHandler : processSetRequest : Throwing NoSuchInstance -> default");
                AgentUtil.throwNoSuchInstance(request.getVersion());
                break;
            }
        }
    }

    /**
     * Deletes the row from the model, ignoring any exception that deleteRow raises.
     */
    private void remove(final WtctBridgeRedirectEntry element) {
        try {
            this.tModelComplete.deleteRow(element);
        }
        catch (Exception ex) {}
    }
}
