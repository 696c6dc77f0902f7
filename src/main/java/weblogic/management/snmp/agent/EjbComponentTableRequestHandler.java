/*
 * Serves SNMP GET, GET-NEXT and SET requests for one table whose rows are EjbComponentEntry
 * objects kept in the inherited AgentTableModel tModelComplete. Each entry point registers the
 * event's property registration listener on agentName, fires a change event and logs the OID; GET
 * and GET-NEXT then call ServerInfo.setConfigMBeansVector with this handler before reading rows.
 * Both read paths end in the four-argument processGetRequest, which copies one column of one row
 * into the varbind and sets its OID. Every path through SET ends in an AgentUtil throw call, since
 * no column accepts writes, and a row SET added is taken out again.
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
 * Relies on BaseTableRequestHandler for the tModelComplete and agentName fields and for
 * fireChangeEvent, createChangeEvent and resolveIndex, none of which are declared here.
 */
final public class EjbComponentTableRequestHandler extends BaseTableRequestHandler
{

    /**
     * Column sub-ids, spaced five apart; each value is both a case label in the GET and SET
     * switches and the sub-id that follows the table OID in a request.
     */
    static final int EJBCOMPONENTINDEX = 1;

    static final int EJBCOMPONENTOBJECTNAME = 5;

    static final int EJBCOMPONENTTYPE = 10;

    static final int EJBCOMPONENTNAME = 15;

    static final int EJBCOMPONENTPARENT = 20;

    static final int EJBCOMPONENTJAVACOMPILER = 25;

    static final int EJBCOMPONENTJAVACOMPILERPRECLASSPATH = 30;

    static final int EJBCOMPONENTJAVACOMPILERPOSTCLASSPATH = 35;

    static final int EJBCOMPONENTEXTRARMICOPTIONS = 40;

    static final int EJBCOMPONENTKEEPGENERATED = 45;

    static final int EJBCOMPONENTTMPPATH = 50;

    static final int EJBCOMPONENTEJBDESCRIPTOR = 55;

    static final int EJBCOMPONENTAPPLICATION = 60;

    static final int EJBCOMPONENTURI = 65;

    /**
     * Ten sub-ids long, so a full cell OID is these ten, then the column at index 10, then the
     * row's instance sub-ids from index 11; that is why every handler wants at least twelve
     * sub-ids. Both getters hand out this same array.
     */
    private static final int[] ejbComponentTableOidRep = {1, 3, 6, 1, 4, 1, 140, 625, 540, 1};

    /**
     * Integer value that asks for a row's removal on SET, which is refused like any other, and is
     * written into the binding on a GET that finds no row.
     */
    private static final int REMOVE_ENTRY = -1;

    /**
     * Starts with an empty model; agentName later receives each request's registration listener
     * and is set as the agent reference on every row SET creates.
     */
    public EjbComponentTableRequestHandler(BEA_WEBLOGIC_MIB agentName)
    {
        this.tModelComplete = new AgentTableModel();
        this.agentName = agentName;
    }


    /**
     * Returns the Object Identifier of this table
     */
    public static int[] getEjbComponentTableOidRep()
    {
        return ejbComponentTableOidRep;
    }

    /**
     * Returns the Object Identifier of this table
     */
    public int[] getOidRep()
    {
        return ejbComponentTableOidRep;
    }

    /**
     * Returns the list of columns in this table
     */
    protected int[] getSubidList()
    {
        // Builds a new array on each call, listing all fourteen columns in ascending order.
        return new int[]{EJBCOMPONENTINDEX, EJBCOMPONENTOBJECTNAME, EJBCOMPONENTTYPE,
                         EJBCOMPONENTNAME, EJBCOMPONENTPARENT, EJBCOMPONENTJAVACOMPILER,
                         EJBCOMPONENTJAVACOMPILERPRECLASSPATH, EJBCOMPONENTJAVACOMPILERPOSTCLASSPATH,
                         EJBCOMPONENTEXTRARMICOPTIONS, EJBCOMPONENTKEEPGENERATED, EJBCOMPONENTTMPPATH,
                         EJBCOMPONENTEJBDESCRIPTOR, EJBCOMPONENTAPPLICATION, EJBCOMPONENTURI};
    }


    /**
     * Answers GET-NEXT for the column of node: it finds the first row after the requested instance
     * whose value in that column is not null and writes that value and the row's full OID into
     * varBind. The column comes from node.getSubId(), not from the request OID, so when the rows
     * of one column run out this method raises NoNextObject instead of moving on to the next
     * column.
     */
    protected void processGetNextRequest(SnmpVarBind varBind,
                                         AgentNode node,
                                         VarBindRequestEvent event)
        throws AgentSnmpException
    {
        utils_2.debugPrintLow("EjbComponentTableRequestHandler : processGetNextRequest ");
        agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
        int[] oid = varBind.getObjectID().toValue();
        // The change event is fired before any lookup, so listeners see requests that later fail
        // as well.
        fireChangeEvent(createChangeEvent((byte) -95, node.getSubId(), varBind, oid));
        utils_2.debugPrintLow("EjbComponentTableRequestHandler : processGetNextRequest : oid = " +
                              utils_2.intArrayToString(oid));
        // Called with this handler before any row is read; SET makes no such call and works on the
        // rows the model already holds.
        ServerInfo.setConfigMBeansVector(this,
                                         ServerInfo.ejbComponent,
                                         "EJBComponent",
                                         "weblogic.management.snmp.agent.EjbComponentEntry",
                                         "ejbComponent");
        EjbComponentEntry rec = null;
        int[] newInst = null;
        // An OID with no instance part starts the walk at the first row; for example the table OID
        // followed only by column 15 has eleven sub-ids, one short of the twelve needed.
        if (oid.length < ejbComponentTableOidRep.length + 2)
        {
            rec = (EjbComponentEntry) tModelComplete.getFirstEntry();
        }
        else
        {
            // Otherwise position 11, the first sub-id after the column, marks where the instance
            // begins, and the model is asked for the row after it.
            newInst = AgentUtil.getInstance(oid, ejbComponentTableOidRep.length + 1);
            rec = (EjbComponentEntry) tModelComplete.getNext(newInst);
        }

        // Each pass tries one row; the four-argument processGetRequest raises NoSuchInstance when
        // the row's value for this column is null, which moves the walk to the next row. A success
        // returns at once with varBind filled and its OID pointing at the row that was found.
        while (rec != null)
        {
            utils_2.debugPrintLow(
                "EjbComponentTableRequestHandler : processGetNextRequest : entry is not null");
            try
            {
                processGetRequest(varBind, node.getSubId(), event, rec);
                return;
            }
            catch (AgentSnmpException exc)
            {
                // skip entries without a value for this column
                rec = (EjbComponentEntry) tModelComplete.getNextEntry(rec);
                continue;
            }
        }
        // Reached when the rows ran out before one had a value for the column, which includes an
        // empty table.
        if (rec == null)
        {
            utils_2.debugPrintLow(
                "EjbComponentTableRequestHandler : processGetNextRequest : Throwing NoNextObject -> Entry is null");
            AgentUtil.throwNoNextObject();
        }
    }


    /**
     * Answers GET for one exact cell: the column is read from the request OID and the row is
     * looked up by its exact instance. A short OID, an unknown row, a null value or an unknown
     * column each lead to NoSuchInstance.
     */
    protected void processGetRequest(SnmpVarBind varBind,
                                     AgentNode node,
                                     VarBindRequestEvent event)
        throws AgentSnmpException
    {
        agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());

        int[] oid = varBind.getObjectID().toValue();
        utils_2.debugPrintLow("EjbComponentTableRequestHandler : processGetRequest ");
        fireChangeEvent(createChangeEvent((byte) -96,
                                          node.getSubId(), varBind, oid));
        utils_2.debugPrintLow("EjbComponentTableRequestHandler : processGetRequest : oid = " +
                              utils_2.intArrayToString(oid));
        ServerInfo.setConfigMBeansVector(this,
                                         ServerInfo.ejbComponent,
                                         "EJBComponent",
                                         "weblogic.management.snmp.agent.EjbComponentEntry",
                                         "ejbComponent");
        if (oid.length < (ejbComponentTableOidRep.length + 2))
        {
            // A short OID cannot name a cell, so GET refuses it instead of starting at the first
            // row as GET-NEXT does.
            AgentUtil.throwNoSuchInstance(event.getVersion());
        }
        int[] inst = AgentUtil.getInstance(oid, ejbComponentTableOidRep.length + 1);
        EjbComponentEntry rec = (EjbComponentEntry) tModelComplete.get(inst);
        // The column sub-id sits directly after the ten table sub-ids, at index 10.
        int subid = oid[ejbComponentTableOidRep.length];

        if (rec == null)
        {
            // The binding gets the integer -1 before NoSuchInstance is raised, so it no longer
            // holds the value that came with the request.
            varBind.setVariable(new SnmpInt(REMOVE_ENTRY));
            utils_2.debugPrintLow(
                "EjbComponentTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> entry is null");
            AgentUtil.throwNoSuchInstance(event.getVersion());
        }
        processGetRequest(varBind, subid, event, rec);
        // The OID is set again from the requested instance, replacing the one the inner call built
        // from rec.getInstanceOID().
        varBind.setObjectID(AgentUtil.getColumnarOid(ejbComponentTableOidRep, subid, inst));
    }


    /**
     * Copies one column of rec into varBind and points its OID at table, column and rec's own
     * instance OID; that last step is what lets GET-NEXT report the row it actually found. A null
     * value or a column outside the fourteen known ones raises NoSuchInstance, which GET-NEXT
     * depends on to skip rows.
     */
    protected void processGetRequest(SnmpVarBind varBind,
                                     int subid,
                                     VarBindRequestEvent event,
                                     EjbComponentEntry rec)
        throws AgentSnmpException
    {
        Object extract = null; // temp variable holding the value
        // of the requested column.
        utils_2.debugPrintLow("EjbComponentTableRequestHandler : processGetRequest : req = " +
                              subid);
        // subid is the column taken from the request OID for GET, but the node's column for
        // GET-NEXT.
        switch (subid)
        {


        case EJBCOMPONENTINDEX:
            extract = rec.getEjbComponentIndex();
            if (extract == null)
                AgentUtil.throwNoSuchInstance(event.getVersion());
            varBind.setVariable(new SnmpString((String) extract));
            break;

        case EJBCOMPONENTOBJECTNAME:
            extract = rec.getEjbComponentObjectName();
            if (extract == null)
                AgentUtil.throwNoSuchInstance(event.getVersion());
            varBind.setVariable(new SnmpString((String) extract));
            break;

        case EJBCOMPONENTTYPE:
            extract = rec.getEjbComponentType();
            if (extract == null)
                AgentUtil.throwNoSuchInstance(event.getVersion());
            varBind.setVariable(new SnmpString((String) extract));
            break;

        case EJBCOMPONENTNAME:
            extract = rec.getEjbComponentName();
            if (extract == null)
                AgentUtil.throwNoSuchInstance(event.getVersion());
            varBind.setVariable(new SnmpString((String) extract));
            break;

        case EJBCOMPONENTPARENT:
            extract = rec.getEjbComponentParent();
            if (extract == null)
                AgentUtil.throwNoSuchInstance(event.getVersion());
            varBind.setVariable(new SnmpString((String) extract));
            break;

        case EJBCOMPONENTJAVACOMPILER:
            extract = rec.getEjbComponentJavaCompiler();
            if (extract == null)
                AgentUtil.throwNoSuchInstance(event.getVersion());
            varBind.setVariable(new SnmpString((String) extract));
            break;

        case EJBCOMPONENTJAVACOMPILERPRECLASSPATH:
            extract = rec.getEjbComponentJavaCompilerPreClassPath();
            if (extract == null)
                AgentUtil.throwNoSuchInstance(event.getVersion());
            varBind.setVariable(new SnmpString((String) extract));
            break;

        case EJBCOMPONENTJAVACOMPILERPOSTCLASSPATH:
            extract = rec.getEjbComponentJavaCompilerPostClassPath();
            if (extract == null)
                AgentUtil.throwNoSuchInstance(event.getVersion());
            varBind.setVariable(new SnmpString((String) extract));
            break;

        case EJBCOMPONENTEXTRARMICOPTIONS:
            extract = rec.getEjbComponentExtraRmicOptions();
            if (extract == null)
                AgentUtil.throwNoSuchInstance(event.getVersion());
            varBind.setVariable(new SnmpString((String) extract));
            break;

        case EJBCOMPONENTKEEPGENERATED:
            extract = rec.getEjbComponentKeepGenerated();
            if (extract == null)
                AgentUtil.throwNoSuchInstance(event.getVersion());
            // This is the only integer column: its getter's value is cast to Integer and sent as
            // SnmpInt, while every other column is cast to String, so a change to a getter's
            // return type must be matched here or the cast throws ClassCastException.
            varBind.setVariable(new SnmpInt((Integer) extract));
            break;

        case EJBCOMPONENTTMPPATH:
            extract = rec.getEjbComponentTmpPath();
            if (extract == null)
                AgentUtil.throwNoSuchInstance(event.getVersion());
            varBind.setVariable(new SnmpString((String) extract));
            break;

        case EJBCOMPONENTEJBDESCRIPTOR:
            extract = rec.getEjbComponentEJBDescriptor();
            if (extract == null)
                AgentUtil.throwNoSuchInstance(event.getVersion());
            varBind.setVariable(new SnmpString((String) extract));
            break;

        case EJBCOMPONENTAPPLICATION:
            extract = rec.getEjbComponentApplication();
            if (extract == null)
                AgentUtil.throwNoSuchInstance(event.getVersion());
            varBind.setVariable(new SnmpString((String) extract));
            break;

        case EJBCOMPONENTURI:
            extract = rec.getEjbComponentURI();
            if (extract == null)
                AgentUtil.throwNoSuchInstance(event.getVersion());
            varBind.setVariable(new SnmpString((String) extract));
            break;

        // In GET-NEXT an unknown column makes every row fail here, so the walk ends in
        // NoNextObject.
        default:
            utils_2.debugPrintLow(
                "EjbComponentTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> default ");
            AgentUtil.throwNoSuchInstance(event.getVersion());
        }
        varBind.setObjectID(AgentUtil.getColumnarOid(ejbComponentTableOidRep, subid,
                                                     rec.getInstanceOID()));
    }


    /**
     * Handles SET for one cell: it checks the OID length, the delete value and the index, adds a
     * placeholder row for an unknown instance, then switches on the node's column, where each
     * column refuses the write. The catch block takes out a row this call added before the error
     * goes back to the caller.
     */
    protected void processSetRequest(SnmpVarBind varBind, AgentNode node,
                                     VarBindRequestEvent event)
        throws AgentSnmpException
    {
        agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());

        int[] oid = varBind.getObjectID().toValue();
        utils_2.debugPrintLow("EjbComponentTableRequestHandler : processSetRequest ");
        fireChangeEvent(
            createChangeEvent((byte) -93, node.getSubId(),
                              varBind, oid));
        utils_2.debugPrintLow("EjbComponentTableRequestHandler : processSetRequest : oid = " +
                              utils_2.intArrayToString(oid));
        // Needs the ten table sub-ids, a column and at least one instance sub-id, as in GET.
        if (oid.length < (ejbComponentTableOidRep.length + 2))
        {
            AgentUtil.throwNoSuchInstance(event.getVersion());
        }
        int[] inst = AgentUtil.getInstance(oid, ejbComponentTableOidRep.length + 1);
        EjbComponentEntry rec = (EjbComponentEntry) tModelComplete.get(inst);
        // The value sent with the request; its type and value decide between the delete branch and
        // the column switch.
        SnmpVar newValue = varBind.getVariable();
        // An integer value of -1 in any column means delete the row, which is refused like any other
        // set, as every column is read-only.
        if ((newValue instanceof SnmpInt) &&
            ((Integer) (newValue.getVarObject())).intValue() == REMOVE_ENTRY)
        {
            AgentUtil.throwNoAccess(event.getVersion());
            if (rec != null)
                this.remove(rec);
            return;
        }
        SnmpVar[] indexVar = new SnmpVar[1];
        // the table index is an octet string (type 4)
        indexVar[0] = resolveIndex(inst, new byte[]{4});
        // A null index is refused with BadValue before any row is added, so this path leaves the
        // model unchanged.
        if (indexVar[0] == null)
        {
            utils_2.debugPrintLow(
                "EjbComponentTableRequestHandler : processSetRequest : Throwing BadValue -> indexVar is null");
            AgentUtil.throwBadValue("Rowstatus");
        }
        // A set on an unknown index adds the row first and removes it again when the column below
        // rejects the write.
        boolean newRow = (rec == null);
        if (rec == null)
        {
            // The new row takes the agent reference and the requested instance before it goes into
            // the model.
            rec = new EjbComponentEntry();
            rec.setAgentRef(agentName);
            rec.setInstanceOID(inst);
            tModelComplete.addRow(rec);
        }

        // The column comes from node here, not from oid[10] as in GET.
        int subid = node.getSubId();
        utils_2.debugPrintLow("EjbComponentTableRequestHandler : processSetRequest : req = " +
                              subid);
        try
        {
        switch (subid)
        {


        // Every column is read-only, so any set ends in NoAccess.
        case EJBCOMPONENTINDEX:
            utils_2.debugPrintLow(
                "EjbComponentTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
            AgentUtil.throwNoAccess(event.getVersion());
            break;

        case EJBCOMPONENTOBJECTNAME:
            utils_2.debugPrintLow(
                "EjbComponentTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
            AgentUtil.throwNoAccess(event.getVersion());
            break;

        case EJBCOMPONENTTYPE:
            utils_2.debugPrintLow(
                "EjbComponentTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
            AgentUtil.throwNoAccess(event.getVersion());
            break;

        case EJBCOMPONENTNAME:
            utils_2.debugPrintLow(
                "EjbComponentTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
            AgentUtil.throwNoAccess(event.getVersion());
            break;

        case EJBCOMPONENTPARENT:
            utils_2.debugPrintLow(
                "EjbComponentTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
            AgentUtil.throwNoAccess(event.getVersion());
            break;

        case EJBCOMPONENTJAVACOMPILER:
            utils_2.debugPrintLow(
                "EjbComponentTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
            AgentUtil.throwNoAccess(event.getVersion());
            break;

        case EJBCOMPONENTJAVACOMPILERPRECLASSPATH:
            utils_2.debugPrintLow(
                "EjbComponentTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
            AgentUtil.throwNoAccess(event.getVersion());
            break;

        case EJBCOMPONENTJAVACOMPILERPOSTCLASSPATH:
            utils_2.debugPrintLow(
                "EjbComponentTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
            AgentUtil.throwNoAccess(event.getVersion());
            break;

        case EJBCOMPONENTEXTRARMICOPTIONS:
            utils_2.debugPrintLow(
                "EjbComponentTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
            AgentUtil.throwNoAccess(event.getVersion());
            break;

        case EJBCOMPONENTKEEPGENERATED:
            utils_2.debugPrintLow(
                "EjbComponentTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
            AgentUtil.throwNoAccess(event.getVersion());
            break;

        case EJBCOMPONENTTMPPATH:
            utils_2.debugPrintLow(
                "EjbComponentTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
            AgentUtil.throwNoAccess(event.getVersion());
            break;

        case EJBCOMPONENTEJBDESCRIPTOR:
            utils_2.debugPrintLow(
                "EjbComponentTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
            AgentUtil.throwNoAccess(event.getVersion());
            break;

        case EJBCOMPONENTAPPLICATION:
            utils_2.debugPrintLow(
                "EjbComponentTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
            AgentUtil.throwNoAccess(event.getVersion());
            break;

        case EJBCOMPONENTURI:
            utils_2.debugPrintLow(
                "EjbComponentTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
            AgentUtil.throwNoAccess(event.getVersion());
            break;

        // A column outside the table gets NoSuchInstance instead of NoAccess, and the catch below
        // still removes any row added for it.
        default:
            utils_2.debugPrintLow(
                "EjbComponentTableRequestHandler : processSetRequest : Throwing NoSuchInstance -> default");
            AgentUtil.throwNoSuchInstance(event.getVersion());
        }
        }
        catch (AgentSnmpException e)
        {
            // Only a row added by this call is taken out; an existing row stays as it was, and the
            // original exception is rethrown in both cases.
            if (newRow)
                remove(rec);
            throw e;
        }
    }


    /**
     * Errors from deleting the row are swallowed, so remove never fails.
     */
    private void remove(EjbComponentEntry rec)
    {
        try
        {
            // Used both by the delete branch of SET and by the rollback of a row SET added.
            tModelComplete.deleteRow(rec);
        }
        catch (Exception exc)
        {}
    }
}
