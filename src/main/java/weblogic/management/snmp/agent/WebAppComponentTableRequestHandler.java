/*
 * Serves SNMP GET, GET-NEXT and SET requests against a model of WebAppComponentEntry rows, with
 * one column per sub-id constant. Each request first registers the event's property listener on
 * the MIB object and fires a change event. The GET paths then resync the rows through ServerInfo
 * before looking anything up. A GET splits the request OID into column and instance, finds the row
 * in tModelComplete and hands it to the per-column processGetRequest, which fills the bind and
 * rewrites its OID; GET-NEXT walks rows forward through that same method until one yields a value.
 * A SET adds a row for an unknown instance, then refuses the column and deletes the row it added.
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
  * Handles SNMP GET, GET-NEXT and SET requests for the columns of the
  * WebAppComponent table.
  * <br>
  * All columns are read-only: a SET on any column is answered with NoAccess,
  * an integer value of -1 included.
  * @see weblogic.management.snmp.agent.WebAppComponentEntry
  */
public final class WebAppComponentTableRequestHandler extends BaseTableRequestHandler 
{
    /* Column sub-ids of the table */
    static final int WEBAPPCOMPONENTINDEX = 1;
    /**
     * These and WEBAPPCOMPONENTINDEX above run 1, then 5 to 65 in steps of 5; the same values are
     * the switch labels in both processGetRequest and processSetRequest and the list in
     * getSubidList, so a new column has to be added in all four places.
     */
    static final int WEBAPPCOMPONENTOBJECTNAME = 5;
    static final int WEBAPPCOMPONENTTYPE = 10;
    static final int WEBAPPCOMPONENTNAME = 15;
    static final int WEBAPPCOMPONENTPARENT = 20;
    static final int WEBAPPCOMPONENTAPPLICATION = 25;
    static final int WEBAPPCOMPONENTURI = 30;
    static final int WEBAPPCOMPONENTWEBSERVERS = 35;
    static final int WEBAPPCOMPONENTINDEXDIRECTORYENABLED = 40;
    static final int WEBAPPCOMPONENTSERVLETEXTENSIONCASESENSITIVE = 45;
    static final int WEBAPPCOMPONENTSERVLETRELOADCHECKSECS = 50;
    static final int WEBAPPCOMPONENTSINGLETHREADEDSERVLETPOOLSIZE = 55;
    static final int WEBAPPCOMPONENTAUTHREALMNAME = 60;
    static final int WEBAPPCOMPONENTWEBAPPDESCRIPTOR = 65;
    
    /*Represents the OID of this Table*/
    private static final int[] webAppComponentTableOidRep = {1, 3, 6, 1, 4, 1, 140, 625, 760, 1};
    /**
     * A SET whose value is the integer -1 is refused like any other. A GET on an unknown instance
     * also puts this value into the bind before it throws NoSuchInstance.
     */
    private static final int REMOVE_ENTRY = -1 ;

    /**
     * Constructor Initializes the Table. 
     * @param agentName weblogic.management.snmp.agent.BEA_WEBLOGIC_MIB instance. 
     * This prevents static reference to the MIB, and allows us to extend multiple MIBs.
     */
    public WebAppComponentTableRequestHandler(BEA_WEBLOGIC_MIB agentName)
    {
        super ();
        // Each handler gets its own empty model; the GET paths resync it through
        // ServerInfo.setConfigMBeansVector, which is passed this handler, and processSetRequest
        // may add a row to it.
        this.tModelComplete = new AgentTableModel(); 
        this.agentName = agentName;
    }


    /**
     * Returns the OID of this Table
     */
    public int[] getOidRep()
    {
        // Returns the shared static array rather than a copy, so callers must not modify it; every
        // OID split in this class uses its length of 10 as the position of the column sub-id.
        return webAppComponentTableOidRep;
    }

    /**
     * Column sub-ids in ascending order, matching the constants above; a new array is built on
     * each call.
     */
    protected int[] getSubidList()
    {
        int [] subids = {WEBAPPCOMPONENTINDEX,
                WEBAPPCOMPONENTOBJECTNAME,
                WEBAPPCOMPONENTTYPE,
                WEBAPPCOMPONENTNAME,
                WEBAPPCOMPONENTPARENT,
                WEBAPPCOMPONENTAPPLICATION,
                WEBAPPCOMPONENTURI,
                WEBAPPCOMPONENTWEBSERVERS,
                WEBAPPCOMPONENTINDEXDIRECTORYENABLED,
                WEBAPPCOMPONENTSERVLETEXTENSIONCASESENSITIVE,
                WEBAPPCOMPONENTSERVLETRELOADCHECKSECS,
                WEBAPPCOMPONENTSINGLETHREADEDSERVLETPOOLSIZE,
                WEBAPPCOMPONENTAUTHREALMNAME,
                WEBAPPCOMPONENTWEBAPPDESCRIPTOR};
        return subids;
    }
    
    /**
     * To get the TableOid Representation.
     */
    public static int[] getWebAppComponentTableOidRep()
    {
        // Hands out the same static array as getOidRep, for use without a handler instance.
        return webAppComponentTableOidRep;
    }

    /** 
     * Answers a getNext request for the table. The entries of tModelComplete
     * are scanned starting after the requested instance (or from the first
     * entry if no instance is given); the first entry that has the requested
     * column set is answered through processGetRequest(). If no such entry
     * exists, NoNextObject is thrown.
     * 
     */
    protected void processGetNextRequest(final SnmpVarBind bind,
                                         final AgentNode node,
                                         final VarBindRequestEvent event)
    throws AgentSnmpException
    {
        utils_2.debugPrintLow("WebAppComponentTableRequestHandler : processGetNextRequest ");
        agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
        int [] oid = null;
                
        oid = bind.getObjectID().toValue();

        // The byte passed to createChangeEvent marks the kind of request; GET, GET-NEXT and SET
        // each pass a different value.
        fireChangeEvent(createChangeEvent((byte) -95,
                node.getSubId(),bind,oid));

        utils_2.debugPrintLow("WebAppComponentTableRequestHandler : processGetNextRequest : oid = "+utils_2.intArrayToString(oid));

        // Stays null only if the table has no row at or after the starting point, in which case
        // the loop below is skipped.
        WebAppComponentEntry entry = null;
        // make sure our entries are in sync before processing this query
        // this way we will ensure newly added rows will get noticed
        ServerInfo.setConfigMBeansVector(this,
                                         ServerInfo.webAppComponent,
                                         "WebAppComponent",
                                         "weblogic.management.snmp.agent.WebAppComponentEntry",
                                         "webAppComponent");


        // Fewer than 12 sub-ids (10 table ids, the column and at least one instance id) means no
        // instance was named, e.g. a walk starting at the bare column OID, so the scan begins at
        // the first row.
        if(oid.length < (webAppComponentTableOidRep.length+2))
        {
            entry = (WebAppComponentEntry) tModelComplete.getFirstEntry();
        }
        else
        {
            // getInstance is given offset 11, just past the column id, so for a 13-id OID the
            // instance is its last two ids; getNext then returns the row after that instance,
            // never the instance itself.
            int [] temp = AgentUtil.getInstance(oid,webAppComponentTableOidRep.length+1);
            entry = (WebAppComponentEntry) tModelComplete.getNext(temp);
       }
       while(entry != null)
        {
			utils_2.debugPrintLow("WebAppComponentTableRequestHandler : processGetNextRequest : entry is not null");
            try {
                // The column comes from node.getSubId(), not from the OID; on success the call has
                // filled the bind and set its OID to this row's instance, which the next GET-NEXT
                // resumes from.
                processGetRequest(bind,node.getSubId(),event,entry);
				return;
            }
            catch (AgentSnmpException excep) {
                // ignore and continue through the table till we find an entry that
                // has this column set.
                entry = (WebAppComponentEntry)tModelComplete.getNextEntry(entry);
            }
        }
       
        // The loop ends only by returning or by running out of rows, so reaching here means no
        // later row has a value in this column, e.g. an empty table or a column that is null in
        // every remaining row.
        if (entry == null) {
            utils_2.debugPrintLow("WebAppComponentTableRequestHandler : processGetNextRequest : Throwing NoNextObject -> Entry is null");
            AgentUtil.throwNoNextObject();
        }
    }

    /** 
     * We use the conventional approach of implementing processGetRequest for get
     * request in case of TableVariables.
     * 
     */
    protected void processGetRequest(final SnmpVarBind bind, 
                                     final int req,
                                     final VarBindRequestEvent event,
                                     final WebAppComponentEntry entry) 
    throws AgentSnmpException {
        utils_2.debugPrintLow("WebAppComponentTableRequestHandler : processGetRequest : req = "+req);
     
        // Each case reads one getter; a null value throws NoSuchInstance, which GET-NEXT catches
        // to move on to the next row, while a plain GET reports it to the manager.
        switch(req) {

            case WEBAPPCOMPONENTINDEX:
            final String valINDEX = entry.getWebAppComponentIndex();
            if( valINDEX==null )
            {
                AgentUtil.throwNoSuchInstance(event.getVersion());
            }
            bind.setVariable(new SnmpString(valINDEX));
            break;

        case WEBAPPCOMPONENTOBJECTNAME:
            final String valOBJECTNAME = entry.getWebAppComponentObjectName();
            if( valOBJECTNAME==null )
            {
                AgentUtil.throwNoSuchInstance(event.getVersion());
            }
            bind.setVariable(new SnmpString(valOBJECTNAME));
            break;

        case WEBAPPCOMPONENTTYPE:
            final String valTYPE = entry.getWebAppComponentType();
            if( valTYPE==null )
            {
                AgentUtil.throwNoSuchInstance(event.getVersion());
            }
            bind.setVariable(new SnmpString(valTYPE));
            break;

        case WEBAPPCOMPONENTNAME:
            final String valNAME = entry.getWebAppComponentName();
            if( valNAME==null )
            {
                AgentUtil.throwNoSuchInstance(event.getVersion());
            }
            bind.setVariable(new SnmpString(valNAME));
            break;

        case WEBAPPCOMPONENTPARENT:
            final String valPARENT = entry.getWebAppComponentParent();
            if( valPARENT==null )
            {
                AgentUtil.throwNoSuchInstance(event.getVersion());
            }
            bind.setVariable(new SnmpString(valPARENT));
            break;

        case WEBAPPCOMPONENTAPPLICATION:
            final String valAPPLICATION = entry.getWebAppComponentApplication();
            if( valAPPLICATION==null )
            {
                AgentUtil.throwNoSuchInstance(event.getVersion());
            }
            bind.setVariable(new SnmpString(valAPPLICATION));
            break;

        case WEBAPPCOMPONENTURI:
            final String valURI = entry.getWebAppComponentURI();
            if( valURI==null )
            {
                AgentUtil.throwNoSuchInstance(event.getVersion());
            }
            bind.setVariable(new SnmpString(valURI));
            break;

        case WEBAPPCOMPONENTWEBSERVERS:
            final String valWEBSERVERS = entry.getWebAppComponentWebServers();
            if( valWEBSERVERS==null )
            {
                AgentUtil.throwNoSuchInstance(event.getVersion());
            }
            bind.setVariable(new SnmpString(valWEBSERVERS));
            break;

        // The four Integer-typed columns, this one and the three after it, are wrapped in SnmpInt
        // rather than SnmpString.
        case WEBAPPCOMPONENTINDEXDIRECTORYENABLED:
            final Integer valINDEXDIRECTORYENABLED = entry.getWebAppComponentIndexDirectoryEnabled();
            if( valINDEXDIRECTORYENABLED==null )
            {
                AgentUtil.throwNoSuchInstance(event.getVersion());
            }
            bind.setVariable(new SnmpInt(valINDEXDIRECTORYENABLED));
            break;

        case WEBAPPCOMPONENTSERVLETEXTENSIONCASESENSITIVE:
            final Integer valSERVLETEXTENSIONCASESENSITIVE = entry.getWebAppComponentServletExtensionCaseSensitive();
            if( valSERVLETEXTENSIONCASESENSITIVE==null )
            {
                AgentUtil.throwNoSuchInstance(event.getVersion());
            }
            bind.setVariable(new SnmpInt(valSERVLETEXTENSIONCASESENSITIVE));
            break;

        case WEBAPPCOMPONENTSERVLETRELOADCHECKSECS:
            final Integer valSERVLETRELOADCHECKSECS = entry.getWebAppComponentServletReloadCheckSecs();
            if( valSERVLETRELOADCHECKSECS==null )
            {
                AgentUtil.throwNoSuchInstance(event.getVersion());
            }
            bind.setVariable(new SnmpInt(valSERVLETRELOADCHECKSECS));
            break;

        case WEBAPPCOMPONENTSINGLETHREADEDSERVLETPOOLSIZE:
            final Integer valSINGLETHREADEDSERVLETPOOLSIZE = entry.getWebAppComponentSingleThreadedServletPoolSize();
            if( valSINGLETHREADEDSERVLETPOOLSIZE==null )
            {
                AgentUtil.throwNoSuchInstance(event.getVersion());
            }
            bind.setVariable(new SnmpInt(valSINGLETHREADEDSERVLETPOOLSIZE));
            break;

        case WEBAPPCOMPONENTAUTHREALMNAME:
            final String valAUTHREALMNAME = entry.getWebAppComponentAuthRealmName();
            if( valAUTHREALMNAME==null )
            {
                AgentUtil.throwNoSuchInstance(event.getVersion());
            }
            bind.setVariable(new SnmpString(valAUTHREALMNAME));
            break;

        case WEBAPPCOMPONENTWEBAPPDESCRIPTOR:
            final String valWEBAPPDESCRIPTOR = entry.getWebAppComponentWebAppDescriptor();
            if( valWEBAPPDESCRIPTOR==null )
            {
                AgentUtil.throwNoSuchInstance(event.getVersion());
            }
            bind.setVariable(new SnmpString(valWEBAPPDESCRIPTOR));
            break;

            // A sub-id that matches no column, e.g. 3, which falls between the defined values, is
            // answered with NoSuchInstance.
            default : utils_2.debugPrintLow("WebAppComponentTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> default ");
                AgentUtil.throwNoSuchInstance(event.getVersion());
                break;
        }

        // The reply OID is rebuilt from the table OID, the column and the row's stored instance
        // OID, so a GET-NEXT reply names the row that was actually answered.
        bind.setObjectID(AgentUtil.getColumnarOid(webAppComponentTableOidRep,req,entry.getInstanceOID()));
    }

    /**
     * To process the Get Request
     */
    protected void processGetRequest(final SnmpVarBind bind,
                                     final AgentNode node,
                                     final VarBindRequestEvent event)
    throws AgentSnmpException
    {
        // set the Property Registration Listener so we know message's origin
        agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
        // The request OID is read once and used for the change event, the length check and the
        // split into column and instance.
        final int [] oid1 = bind.getObjectID().toValue();
		utils_2.debugPrintLow("WebAppComponentTableRequestHandler : processGetRequest ");
        fireChangeEvent(createChangeEvent((byte) -96,
                node.getSubId(),bind,oid1));

        utils_2.debugPrintLow("WebAppComponentTableRequestHandler : processGetRequest : oid = "+utils_2.intArrayToString(oid1));
        // Rows are resynced before a plain GET as well, so the lookup below sees the current
        // entries.
        ServerInfo.setConfigMBeansVector(this,
                                         ServerInfo.webAppComponent,
                                         "WebAppComponent",
                                         "weblogic.management.snmp.agent.WebAppComponentEntry",
                                         "webAppComponent");


        // An OID of 11 or fewer ids, e.g. the table ids plus a column with no instance, names no
        // row and is rejected.
        if( oid1.length < (webAppComponentTableOidRep.length+2) )
        {
            AgentUtil.throwNoSuchInstance(event.getVersion());
        }
        final int [] temp = AgentUtil.getInstance(oid1,webAppComponentTableOidRep.length+1);
        // get returns null for an instance not in the model; that case is handled below, once the
        // column has been read.
        final WebAppComponentEntry answer = (WebAppComponentEntry) tModelComplete.get(temp);
        // The column is the sub-id right after the 10 table ids, e.g. 15 at index 10 for the name
        // column.
        final int req = oid1[webAppComponentTableOidRep.length];

        if( answer == null )
        {
            bind.setVariable(new SnmpInt(REMOVE_ENTRY));
            utils_2.debugPrintLow("WebAppComponentTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> entry is null");
            AgentUtil.throwNoSuchInstance(event.getVersion());
        }

        // The per-column lookup throws NoSuchInstance if the column is unknown or the row's value
        // is null, so the OID below is set only for a successful read.
        processGetRequest(bind,req,event,answer);
        // The OID is set again, this time from the requested instance rather than from the row's
        // stored instance OID.
        bind.setObjectID(AgentUtil.getColumnarOid(webAppComponentTableOidRep,req,temp));
    }

    /**
     * To process the Set Request
     * 
     */
    protected void processSetRequest(final SnmpVarBind bind,
                                     final AgentNode node,
                                     final VarBindRequestEvent event)
      throws AgentSnmpException
    {
        // set the Property Registration Listener so we know message's origin
        agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
        final int [] oid1 = bind.getObjectID().toValue();
		utils_2.debugPrintLow("WebAppComponentTableRequestHandler : processSetRequest ");
        fireChangeEvent(createChangeEvent((byte) -93,
                node.getSubId(),bind,oid1));

        utils_2.debugPrintLow("WebAppComponentTableRequestHandler : processSetRequest : oid = "+utils_2.intArrayToString(oid1));
          // Unlike the GET paths, there is no ServerInfo resync here; the same 12-id minimum
          // applies.
          if( oid1.length < (webAppComponentTableOidRep.length+2) )
          {
            AgentUtil.throwNoSuchInstance(event.getVersion());
          }
          final int [] temp = AgentUtil.getInstance(oid1,webAppComponentTableOidRep.length+1);
         WebAppComponentEntry answer = null;
         // Null for an instance not yet in the model; a row is created for it further down, after
         // the index check.
         answer = (WebAppComponentEntry) tModelComplete.get(temp);
        // The value is inspected only for the integer -1 test; no branch below ever stores it.
        final SnmpVar snmpval = bind.getVariable();

        // this means our request asks to remove the current entry, refused as every column is read-only
        if(snmpval instanceof SnmpInt &&
           ((Integer)snmpval.getVarObject()).intValue() == REMOVE_ENTRY)
        {
            AgentUtil.throwNoAccess(event.getVersion());
            if( answer != null)
            {
                // it might be null to begin with
                remove(answer);
            }
            return;
        }
        
        final SnmpVar [] indexvars=new SnmpVar[1];

            // The instance OID is checked against the index type given to resolveIndex; if it
            // cannot be resolved the SET fails with BadValue before any row is added, so nothing
            // needs undoing.
            indexvars[0] = resolveIndex(temp, new byte []{4});
            if(indexvars[0] == null) {
				utils_2.debugPrintLow("WebAppComponentTableRequestHandler : processSetRequest : Throwing BadValue -> indexVar is null");
                AgentUtil.throwBadValue("Rowstatus");
            }
        
        // A row for an unknown instance is added, keyed by the requested instance OID, before the
        // column is checked, and taken out again if the set is refused.
        final boolean created = (answer == null);
        if (answer == null) {
	  // A new row gets the MIB reference and the requested instance OID, so that lookups by that
	  // OID in tModelComplete find it while the request runs.
	  answer = new WebAppComponentEntry();
	  answer.setAgentRef(agentName);
 	  answer.setInstanceOID(temp);
          tModelComplete.addRow(answer);
       }

        // Here the column is the node's sub-id, not read from the OID as in the plain GET.
        final int req = node.getSubId();
        utils_2.debugPrintLow("WebAppComponentTableRequestHandler : processSetRequest : req = "+req);

        // Each case calls a throw helper: NoAccess for the fourteen defined columns and
        // NoSuchInstance for any other sub-id, so no value is written by a SET.
        try {
        switch(req)
        {

            case WEBAPPCOMPONENTINDEX:
			utils_2.debugPrintLow("WebAppComponentTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
            AgentUtil.throwNoAccess(event.getVersion());
            break;

        case WEBAPPCOMPONENTOBJECTNAME:
			utils_2.debugPrintLow("WebAppComponentTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
            AgentUtil.throwNoAccess(event.getVersion());
            break;

        case WEBAPPCOMPONENTTYPE:
			utils_2.debugPrintLow("WebAppComponentTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
            AgentUtil.throwNoAccess(event.getVersion());
            break;

        case WEBAPPCOMPONENTNAME:
			utils_2.debugPrintLow("WebAppComponentTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
            AgentUtil.throwNoAccess(event.getVersion());
            break;

        case WEBAPPCOMPONENTPARENT:
			utils_2.debugPrintLow("WebAppComponentTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
            AgentUtil.throwNoAccess(event.getVersion());
            break;

        case WEBAPPCOMPONENTAPPLICATION:
			utils_2.debugPrintLow("WebAppComponentTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
            AgentUtil.throwNoAccess(event.getVersion());
            break;

        case WEBAPPCOMPONENTURI:
			utils_2.debugPrintLow("WebAppComponentTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
            AgentUtil.throwNoAccess(event.getVersion());
            break;

        case WEBAPPCOMPONENTWEBSERVERS:
			utils_2.debugPrintLow("WebAppComponentTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
            AgentUtil.throwNoAccess(event.getVersion());
            break;

        case WEBAPPCOMPONENTINDEXDIRECTORYENABLED:
			utils_2.debugPrintLow("WebAppComponentTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
            AgentUtil.throwNoAccess(event.getVersion());
            break;

        case WEBAPPCOMPONENTSERVLETEXTENSIONCASESENSITIVE:
			utils_2.debugPrintLow("WebAppComponentTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
            AgentUtil.throwNoAccess(event.getVersion());
            break;

        case WEBAPPCOMPONENTSERVLETRELOADCHECKSECS:
			utils_2.debugPrintLow("WebAppComponentTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
            AgentUtil.throwNoAccess(event.getVersion());
            break;

        case WEBAPPCOMPONENTSINGLETHREADEDSERVLETPOOLSIZE:
			utils_2.debugPrintLow("WebAppComponentTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
            AgentUtil.throwNoAccess(event.getVersion());
            break;

        case WEBAPPCOMPONENTAUTHREALMNAME:
			utils_2.debugPrintLow("WebAppComponentTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
            AgentUtil.throwNoAccess(event.getVersion());
            break;

        case WEBAPPCOMPONENTWEBAPPDESCRIPTOR:
			utils_2.debugPrintLow("WebAppComponentTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
            AgentUtil.throwNoAccess(event.getVersion());
            break;

            default : 
			utils_2.debugPrintLow("WebAppComponentTableRequestHandler : processSetRequest : Throwing NoSuchInstance -> default");
						AgentUtil.throwNoSuchInstance(event.getVersion());
						break;
        }
        } catch (AgentSnmpException e) {
            // Only a row that this request created is deleted, and an existing row is left in
            // place; the original exception is then rethrown so the manager still gets the
            // refusal.
            if (created) {
                remove(answer);
            }
            throw e;
        }
 
    }

    /**
     * This is called for a refused SET's new row. Any failure while deleting the row is
     * swallowed.
     */
    private void remove(WebAppComponentEntry answer) {
        try {
            // If deleteRow fails, the row stays in tModelComplete, and the caller rethrows its own
            // exception rather than this one.
            tModelComplete.deleteRow(answer);
        } catch (Exception e) {
            // we don't care if this blows-up
        }
    }
}
