/*
 * Answers SNMP GET, GET-NEXT and SET requests for the message-driven EJB runtime table rooted at
 * 1.3.6.1.4.1.140.625.160.1. Each read first gets the ServerInfo for the target server and
 * refreshes its row vector. It rebinds that vector into tModelComplete only when a different
 * vector object comes back, and then finds rows by their instance OID. Both reads end in the
 * entry-level processGetRequest, which maps a column sub-id to an EjbMessageDrivenRuntimeEntry
 * getter and writes the value and the full columnar OID into the varbind. SET always fails because
 * every column is read-only, and any row it adds for the attempt is deleted again.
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

import java.util.Vector;

public final class EjbMessageDrivenRuntimeTableRequestHandler extends BaseTableRequestHandler 
{

    /**
     * The model starts empty and is filled from the server's vector on the first read; the agent
     * is used on each request to register the event's property listener.
     */
    public EjbMessageDrivenRuntimeTableRequestHandler(BEA_WEBLOGIC_MIB abean)
    {
        tModelComplete = new AgentTableModel();
        agentName = abean;
    }


    /**
     * Column sub-ids are not contiguous (1, 5, 10 ... 30); in a request OID the column arc comes
     * right after the 10-arc table prefix.
     */
    final static int EJBMESSAGEDRIVENRUNTIMEINDEX = 1;

    final static int EJBMESSAGEDRIVENRUNTIMEOBJECTNAME = 5;

    final static int EJBMESSAGEDRIVENRUNTIMETYPE = 10;

    final static int EJBMESSAGEDRIVENRUNTIMENAME = 15;

    final static int EJBMESSAGEDRIVENRUNTIMEPARENT = 20;

    final static int EJBMESSAGEDRIVENRUNTIMEDESTINATIONNAME = 25;

    final static int EJBMESSAGEDRIVENRUNTIMEDESTINATIONTOPIC = 30;

    /**
     * A SET with this integer value is refused like any other, and a GET on a missing row writes it
     * into the varbind before failing.
     */
    private final static int REMOVE_ENTRY = -1; 

    /**
     * Last vector bound into the model, compared by identity so the model is rebound only when
     * ServerInfo returns a new vector object.
     */
    private Vector preVector = null;

    /**
     * Table OID prefix of 10 arcs, so the column sits at index 10 of a request OID and the row
     * instance starts at index 11.
     */
    private static final int[] ejbMessageDrivenRuntimeTableOidRep = {1,
        3,
        6,
        1,
        4,
        1,
        140,
        625,
        160,
        1}
    ;

    /**
     * Returns the shared array itself, so a caller that changes it changes the prefix used by
     * every request.
     */
    public static int[] getEjbMessageDrivenRuntimeTableOidRep()
    {
        return ejbMessageDrivenRuntimeTableOidRep;
    } 

    public int[] getOidRep()
    {
        return ejbMessageDrivenRuntimeTableOidRep;
    } 

    protected int[] getSubidList()
    {
        return new int[]{EJBMESSAGEDRIVENRUNTIMEINDEX,
            EJBMESSAGEDRIVENRUNTIMEOBJECTNAME,
            EJBMESSAGEDRIVENRUNTIMETYPE,
            EJBMESSAGEDRIVENRUNTIMENAME,
            EJBMESSAGEDRIVENRUNTIMEPARENT,
            EJBMESSAGEDRIVENRUNTIMEDESTINATIONNAME,
            EJBMESSAGEDRIVENRUNTIMEDESTINATIONTOPIC};
    } 

    /**
     * GET-NEXT finds the next row for the column named by the agent node. If the request OID has
     * fewer than 12 arcs it starts at the first row; otherwise it asks the model for the row after
     * the given instance. A row whose read fails is skipped and the next one is tried, so the
     * reply names the first row that can be read.
     */
    protected void processGetNextRequest(SnmpVarBind var, AgentNode agentnode, VarBindRequestEvent varbindrequestevent) throws AgentSnmpException
    {
        utils_2.debugPrintLow(
            "EjbMessageDrivenRuntimeTableRequestHandler : processGetNextRequest ");
        agentName.setPropertyRegistrationListener(varbindrequestevent.getPropertyRegistrationListener());
        Vector v = null;
        int instance[] = var.getObjectID().toValue();
        // -95 is 0xA1 as a signed byte, the ASN.1 tag of a GetNextRequest PDU.
        fireChangeEvent(createChangeEvent((byte) -95, agentnode.getSubId(), var, instance));
        utils_2.debugPrintLow(
            "EjbMessageDrivenRuntimeTableRequestHandler : processGetNextRequest : " +
            "oid = " +
            utils_2.intArrayToString(instance));
        synchronized (this)
        {
            // Holds the handler lock while the shared model and preVector are refreshed and read,
            // so concurrent reads see one bound vector.
            ServerInfo si = super.setTableVectorForServer(varbindrequestevent);
            si.ejbMessageDrivenRuntimeVector =
                       si.getRuntimeMBeansVector(si.ejbMessageDrivenRuntimeVector, ServerInfo.ejbMessageDrivenRuntime, "EJBMessageDrivenRuntime", "weblogic.management.snmp.agent.EjbMessageDrivenRuntimeEntry", "ejbMessageDrivenRuntime");
            if (preVector != si.ejbMessageDrivenRuntimeVector) {
               setTableVector(si.ejbMessageDrivenRuntimeVector);
               preVector = si.ejbMessageDrivenRuntimeVector;
            }
            // With the target server down, every read fails with noSuchInstance even if rows
            // remain in the model.
            if (!si.isServerUp())
            {
                utils_2.debugPrintLow("EjbMessageDrivenRuntimeTableRequestHandler : processGetNextRequest : " +
                    "Throwing NoSuchInstance -> server is down");
                AgentUtil.throwNoSuchInstance(varbindrequestevent.getVersion());
            }
            EjbMessageDrivenRuntimeEntry entry = null;
            EjbMessageDrivenRuntimeEntry resultEntry = null;
            // 10 prefix arcs plus one column arc plus at least one instance arc gives 12; e.g.
            // ...160.1.5, which is 11 arcs long, starts at the first row.
            if (instance.length < this.ejbMessageDrivenRuntimeTableOidRep.length + 2)
            {
                entry = (EjbMessageDrivenRuntimeEntry)tModelComplete.getFirstEntry();
            } 
            else
            {
                // Takes the instance arcs that follow the prefix and column arc.
                int oid[] = AgentUtil.getInstance(instance, this.ejbMessageDrivenRuntimeTableOidRep.length + 1);
                entry = (EjbMessageDrivenRuntimeEntry)tModelComplete.getNext(oid);
            } 
            while (true)
            {
                if (entry == null)
                    break;
                try
                {
                    utils_2.debugPrintLow(
                        "EjbMessageDrivenRuntimeTableRequestHandler : processGetNextRequest : " + 
                        "entry " + "is not null");
                    // The column comes from the agent node, not the OID; on success the varbind
                    // already carries the found row's OID, so the method returns at once.
                    processGetRequest(var, agentnode.getSubId(), varbindrequestevent, entry );
                    return;
                } 
                catch (AgentSnmpException gex)
                {
                }
                // A row whose getter or null check failed is passed over in favor of the next one.
                entry = (EjbMessageDrivenRuntimeEntry)tModelComplete.getNextEntry(entry);
            } 
            // The loop only exits with entry null, so reaching here means no readable row follows
            // and the column is exhausted.
            if (entry == null)
            {
                utils_2.debugPrintLow(
                    "EjbMessageDrivenRuntimeTableRequestHandler : processGetNextRequest : " + 
                    "Throwing NoNextObject -> Entry is null");
                AgentUtil.throwNoNextObject();
            }
        } // sync
        return;
    } 

    /**
     * Reads one column of a given row. A null getter result or an unknown sub-id fails with
     * noSuchInstance. String columns become SnmpString values and the topic becomes an SnmpInt.
     * The varbind OID is then rebuilt from the table prefix, the column and the row's own instance
     * OID.
     */
    protected void processGetRequest(SnmpVarBind var, int reqType, VarBindRequestEvent varbindrequestevent, EjbMessageDrivenRuntimeEntry entry) throws AgentSnmpException
    {
        Object value = null;
        utils_2.debugPrintLow(
            "EjbMessageDrivenRuntimeTableRequestHandler :" + 
            " processGetRequest : req = " + reqType);
        switch (reqType)
        {
            case EJBMESSAGEDRIVENRUNTIMEINDEX:
               value = entry.getEjbMessageDrivenRuntimeIndex();
               if( value == null)
                  {
                  AgentUtil.throwNoSuchInstance(varbindrequestevent.getVersion());
              }
              var.setVariable(new SnmpString( (String)value ));
                break;
            case EJBMESSAGEDRIVENRUNTIMEOBJECTNAME:
               value = entry.getEjbMessageDrivenRuntimeObjectName();
               if( value == null)
                  {
                  AgentUtil.throwNoSuchInstance(varbindrequestevent.getVersion());
              }
              var.setVariable(new SnmpString( (String)value ));
                break;
            case EJBMESSAGEDRIVENRUNTIMETYPE:
               value = entry.getEjbMessageDrivenRuntimeType();
               if( value == null)
                  {
                  AgentUtil.throwNoSuchInstance(varbindrequestevent.getVersion());
              }
              var.setVariable(new SnmpString( (String)value ));
                break;
            case EJBMESSAGEDRIVENRUNTIMENAME:
               value = entry.getEjbMessageDrivenRuntimeName();
               if( value == null)
                  {
                  AgentUtil.throwNoSuchInstance(varbindrequestevent.getVersion());
              }
              var.setVariable(new SnmpString( (String)value ));
                break;
            case EJBMESSAGEDRIVENRUNTIMEPARENT:
               value = entry.getEjbMessageDrivenRuntimeParent();
               if( value == null)
                  {
                  AgentUtil.throwNoSuchInstance(varbindrequestevent.getVersion());
              }
              var.setVariable(new SnmpString( (String)value ));
                break;
            case EJBMESSAGEDRIVENRUNTIMEDESTINATIONNAME:
               value = entry.getEjbMessageDrivenRuntimeDestinationName();
               if( value == null)
                  {
                  AgentUtil.throwNoSuchInstance(varbindrequestevent.getVersion());
              }
              var.setVariable(new SnmpString( (String)value ));
                break;
            case EJBMESSAGEDRIVENRUNTIMEDESTINATIONTOPIC:
               value = entry.getEjbMessageDrivenRuntimeDestinationTopic();
               if( value == null)
                  {
                  AgentUtil.throwNoSuchInstance(varbindrequestevent.getVersion());
              }
              // The topic is the only integer column; the cast matches its getter's Integer
              // return.
              var.setVariable(new SnmpInt( (Integer)value ));
                break;
            default:
                utils_2.debugPrintLow("EjbMessageDrivenRuntimeTableRequestHandler : processGetRequest : " + "Throwing NoSuchInstance -> default "
                       );
                AgentUtil.throwNoSuchInstance(varbindrequestevent.getVersion());
                break;
        } 
        // Built from the entry's instance OID, so GET-NEXT reports the row it actually found
        // rather than the one requested.
        var.setObjectID(AgentUtil.getColumnarOid(ejbMessageDrivenRuntimeTableOidRep, reqType, entry.getInstanceOID()));
        return;
    } 

    /**
     * Exact GET: the request OID must hold at least one instance arc after the column, and the row
     * must already exist in the model.
     */
    protected void processGetRequest(SnmpVarBind var, AgentNode agentnode, VarBindRequestEvent varbindrequestevent) throws AgentSnmpException
    {
        agentName.setPropertyRegistrationListener(varbindrequestevent.getPropertyRegistrationListener());
        Vector v = null;
        int instance[] = var.getObjectID().toValue();
        utils_2.debugPrintLow(
            "EjbMessageDrivenRuntimeTableRequestHandler : processGetRequest ");
        // -96 is 0xA0, the ASN.1 tag of a GetRequest PDU.
        fireChangeEvent(createChangeEvent((byte) -96, agentnode.getSubId(), var, instance));
        utils_2.debugPrintLow(
            "EjbMessageDrivenRuntimeTableRequestHandler : processGetRequest : " +
            "oid = " +
            utils_2.intArrayToString(instance));
        synchronized (this)
        {
            ServerInfo si = super.setTableVectorForServer(varbindrequestevent);
            si.ejbMessageDrivenRuntimeVector =
                       si.getRuntimeMBeansVector(si.ejbMessageDrivenRuntimeVector, ServerInfo.ejbMessageDrivenRuntime, "EJBMessageDrivenRuntime", "weblogic.management.snmp.agent.EjbMessageDrivenRuntimeEntry", "ejbMessageDrivenRuntime");
            if (preVector != si.ejbMessageDrivenRuntimeVector) {
               setTableVector(si.ejbMessageDrivenRuntimeVector);
               preVector = si.ejbMessageDrivenRuntimeVector;
            }
            if (!si.isServerUp())
            {
                utils_2.debugPrintLow("EjbMessageDrivenRuntimeTableRequestHandler : processGetRequest : " +
                    "Throwing NoSuchInstance -> server is down");
                AgentUtil.throwNoSuchInstance(varbindrequestevent.getVersion());
            }
            if (instance.length < this.ejbMessageDrivenRuntimeTableOidRep.length + 2)
            {
                AgentUtil.throwNoSuchInstance(varbindrequestevent.getVersion());
            } 
            int oid[] = AgentUtil.getInstance(instance, this.ejbMessageDrivenRuntimeTableOidRep.length + 1);
            EjbMessageDrivenRuntimeEntry entry = null;
            entry = (EjbMessageDrivenRuntimeEntry)tModelComplete.get(oid);
            // Column arc at index 10; e.g. ...160.1.25.x asks for the destination name.
            int reqType = instance[ejbMessageDrivenRuntimeTableOidRep.length];
            if (entry == null)
            {
                var.setVariable(new SnmpInt(REMOVE_ENTRY));
                utils_2.debugPrintLow(
                    "EjbMessageDrivenRuntimeTableRequestHandler : processGetRequest : " + 
                    "Throwing NoSuchInstance -> entry is null");
                AgentUtil.throwNoSuchInstance(varbindrequestevent.getVersion());
            } 
            processGetRequest(var, reqType, varbindrequestevent, entry);
            // Rewrites the OID from the requested instance after the entry-level call has used the
            // entry's own OID.
            var.setObjectID(AgentUtil.getColumnarOid(ejbMessageDrivenRuntimeTableOidRep, reqType, oid));
        } // sync
        return;
    } 

    /**
     * All columns are read-only; the delete sentinel is refused, and any other SET fails without
     * leaving a newly added row behind.
     */
    protected void processSetRequest(SnmpVarBind var, AgentNode agentnode, VarBindRequestEvent varbindrequestevent) throws AgentSnmpException
    {
        // -93 below is 0xA3, the SetRequest PDU tag. Unlike the read paths, this does not refresh
        // the row vector; it looks rows up in whatever the model last held.
        agentName.setPropertyRegistrationListener(varbindrequestevent.getPropertyRegistrationListener());
        Vector v = null;
        int instance[] = var.getObjectID().toValue();
        utils_2.debugPrintLow(
            "EjbMessageDrivenRuntimeTableRequestHandler : processSetRequest ");
        fireChangeEvent(createChangeEvent((byte) -93, agentnode.getSubId(), var, instance));
        utils_2.debugPrintLow(
            "EjbMessageDrivenRuntimeTableRequestHandler : processSetRequest : " +
            "oid = " +
            utils_2.intArrayToString(instance));
        // Same 12-arc minimum as GET.
        if (instance.length < this.ejbMessageDrivenRuntimeTableOidRep.length + 2)
        {
            AgentUtil.throwNoSuchInstance(varbindrequestevent.getVersion());
        } 
        int oid[] = AgentUtil.getInstance(instance, this.ejbMessageDrivenRuntimeTableOidRep.length + 1);
        EjbMessageDrivenRuntimeEntry entry = (EjbMessageDrivenRuntimeEntry)tModelComplete.get(oid);
        SnmpVar retry = var.getVariable();
        // The delete sentinel is refused like any other SET, before the index is checked, as every
        // column is read-only.
        if ( retry instanceof SnmpInt )
        {
            Integer value = (Integer) retry.getVarObject();
            int iValue = value.intValue();
            if (iValue == REMOVE_ENTRY)
            {
                AgentUtil.throwNoAccess(varbindrequestevent.getVersion());
                if ( entry != null ) remove(entry);
                return;
            }
        }
        // Type byte 4 is the ASN.1 OCTET STRING tag, so the instance must decode as one string
        // index; otherwise the SET fails with a bad value.
        SnmpVar[] indexVar = AgentUtil.resolveIndex(oid, new byte[]{ (byte) 4 });
        if ( indexVar == null )
        {
            utils_2.debugPrintLow(
                "EjbMessageDrivenRuntimeTableRequestHandler : processSetRequest : " + 
                "Throwing BadValue -> indexVar is null");
            AgentUtil.throwBadValue("Rowstatus");
        } 
        // A new row is added to the model before the column access check and is removed again
        // if the SET then fails.
        boolean added = false;
        if (entry == null)
        {
            entry = new EjbMessageDrivenRuntimeEntry();
            entry.setAgentRef(agentName);
            entry.setInstanceOID(oid);
            tModelComplete.addRow(entry);
            added = true;
        } 
        // The column comes from the agent node; every known column answers noAccess and an unknown
        // sub-id answers noSuchInstance.
        int reqType = agentnode.getSubId();
        utils_2.debugPrintLow(
            "EjbMessageDrivenRuntimeTableRequestHandler : processSetRequest : req = " + reqType);
        try
        {
        switch(reqType)
        {
            case EJBMESSAGEDRIVENRUNTIMEINDEX:
                utils_2.debugPrintLow("EjbMessageDrivenRuntimeTableRequestHandler : processSetRequest : " + "Throwing NoAccess -> No Access for variable"
                       );
                AgentUtil.throwNoAccess(varbindrequestevent.getVersion());
                break;
            case EJBMESSAGEDRIVENRUNTIMEOBJECTNAME:
                utils_2.debugPrintLow("EjbMessageDrivenRuntimeTableRequestHandler : processSetRequest : " + "Throwing NoAccess -> No Access for variable"
                       );
                AgentUtil.throwNoAccess(varbindrequestevent.getVersion());
                break;
            case EJBMESSAGEDRIVENRUNTIMETYPE:
                utils_2.debugPrintLow("EjbMessageDrivenRuntimeTableRequestHandler : processSetRequest : " + "Throwing NoAccess -> No Access for variable"
                       );
                AgentUtil.throwNoAccess(varbindrequestevent.getVersion());
                break;
            case EJBMESSAGEDRIVENRUNTIMENAME:
                utils_2.debugPrintLow("EjbMessageDrivenRuntimeTableRequestHandler : processSetRequest : " + "Throwing NoAccess -> No Access for variable"
                       );
                AgentUtil.throwNoAccess(varbindrequestevent.getVersion());
                break;
            case EJBMESSAGEDRIVENRUNTIMEPARENT:
                utils_2.debugPrintLow("EjbMessageDrivenRuntimeTableRequestHandler : processSetRequest : " + "Throwing NoAccess -> No Access for variable"
                       );
                AgentUtil.throwNoAccess(varbindrequestevent.getVersion());
                break;
            case EJBMESSAGEDRIVENRUNTIMEDESTINATIONNAME:
                utils_2.debugPrintLow("EjbMessageDrivenRuntimeTableRequestHandler : processSetRequest : " + "Throwing NoAccess -> No Access for variable"
                       );
                AgentUtil.throwNoAccess(varbindrequestevent.getVersion());
                break;
            case EJBMESSAGEDRIVENRUNTIMEDESTINATIONTOPIC:
                utils_2.debugPrintLow("EjbMessageDrivenRuntimeTableRequestHandler : processSetRequest : " + "Throwing NoAccess -> No Access for variable"
                       );
                AgentUtil.throwNoAccess(varbindrequestevent.getVersion());
                break;
            default:
                utils_2.debugPrintLow(
                    "EjbMessageDrivenRuntimeTableRequestHandler : processSetRequest : Throwing NoSuchInstance -> default");
                AgentUtil.throwNoSuchInstance(varbindrequestevent.getVersion());
                break;
        } 
        }
        catch (AgentSnmpException sex)
        {
            // Only a row created by this call is deleted; the original exception is rethrown so
            // its error status reaches the caller.
            if (added) remove(entry);
            throw sex;
        }
        return;
    } 

    /**
     * Deletion errors are swallowed so remove never throws.
     */
    private void remove(EjbMessageDrivenRuntimeEntry entry)
    {
        try
        {
            // deleteRow is the model's own removal; any exception it raises goes no further than
            // the catch below.
            tModelComplete.deleteRow(entry);
        } 
        catch (Exception ex)
        {} 
    } 
}
