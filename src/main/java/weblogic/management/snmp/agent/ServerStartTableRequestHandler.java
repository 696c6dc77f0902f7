/*
 * Answers SNMP get, get-next and set requests for the server start table, whose rows are
 * ServerStartEntry objects kept in the tModelComplete table model. A requested OID is read as the
 * prefix in serverStartTableOidRep, then one column subid, then the row instance, so an OID
 * shorter than the prefix plus two names no instance. Each request first passes the event's
 * property registration listener to the agent and fires a change event. Get and get-next then call
 * ServerInfo before looking up rows, and both share the column switch in processGetRequest. Set
 * changes no value and removes any row it created while failing.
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

public final class ServerStartTableRequestHandler extends BaseTableRequestHandler {



    /**
     * Column subids, spaced by five; the switches below and getSubidList must list the same
     * values, or a column becomes unreachable or falls to the default NoSuchInstance branch.
     */
    static final int SERVERSTARTINDEX = 1;
    static final int SERVERSTARTOBJECTNAME = 5;
    static final int SERVERSTARTTYPE = 10;
    static final int SERVERSTARTNAME = 15;
    static final int SERVERSTARTPARENT = 20;
    static final int SERVERSTARTARGUMENTS = 25;
    static final int SERVERSTARTBEAHOME = 30;
    static final int SERVERSTARTCLASSPATH = 35;
    static final int SERVERSTARTJAVAHOME = 40;
    static final int SERVERSTARTROOTDIRECTORY = 45;
    static final int SERVERSTARTSECURITYPOLICYFILE = 50;
    static final int SERVERSTARTUSERNAME = 55;




    
    /**
     * Table prefix, ten subids long; the column subid sits at index 10 of a request OID and the
     * instance starts at index 11.
     */
    private static final int[] serverStartTableOidRep =   {1,3,6,1,4,1,140,625,735,1};
    // A set request with this integer value is refused like any other
    private static final int REMOVE_ENTRY = -1;


    /**
     * Starts with an empty row model; the agent reference is kept so listeners can be passed to it
     * on every request.
     */
    public ServerStartTableRequestHandler (BEA_WEBLOGIC_MIB agentRef) {
        tModelComplete = new AgentTableModel();
        agentName = agentRef;
    }


    /**
     * Returns the shared static array itself, so a caller that writes into it changes the prefix
     * every request here is matched against.
     */
    public int[] getOidRep () {
        return serverStartTableOidRep;
    }
    public static int[] getServerStartTableOidRep() {
        return serverStartTableOidRep;
    }
    /**
     * A new array per call, in the same order as the column constants.
     */
    protected int[] getSubidList()  {

        return new int[]   {   1, 5, 10, 15, 20, 25, 30, 35, 40, 45, 50, 55};
    }






    /**
     * Finds the next row that can answer the column of the target node. With an OID of only prefix
     * plus column, for example eleven subids ending in 15, it starts at the model's first row.
     * Otherwise it takes the instance from index 11 and starts at the row after it. A row whose
     * value lookup throws is skipped in favour of the following one, and running off the end
     * throws NoNextObject.
     */
    protected void processGetNextRequest( SnmpVarBind bind, AgentNode node, VarBindRequestEvent varbindRequestEvent) throws AgentSnmpException {
        utils_2.debugPrintLow("ServerStartTableRequestHandler : processGetNextRequest ");
        agentName.setPropertyRegistrationListener(varbindRequestEvent.getPropertyRegistrationListener());
        ServerStartEntry entry;
        int[] oid = bind.getObjectID().toValue();
        fireChangeEvent(createChangeEvent((byte) -95, node.getSubId(), bind, oid));
        utils_2.debugPrintLow("ServerStartTableRequestHandler : processGetNextRequest : oid = " + utils_2.intArrayToString(oid));

        // Called before any lookup, with this handler and the ServerStartEntry class name, so the
        // rows walked below are whatever ServerInfo leaves in the model; the set path makes no
        // such call.
        ServerInfo.setConfigMBeansVector(this, ServerInfo.serverStart, "ServerStart", "weblogic.management.snmp.agent.ServerStartEntry", "serverStart");
        int[] instance = null;
        if (oid.length < (serverStartTableOidRep.length+2))
            entry = (ServerStartEntry)tModelComplete.getFirstEntry();
        else   {
            instance = AgentUtil.getInstance(oid, (serverStartTableOidRep.length +1));
            entry = (ServerStartEntry)tModelComplete.getNext(instance);
        }
        while (entry != null)   {
            utils_2.debugPrintLow("ServerStartTableRequestHandler : processGetNextRequest : entry is not null");
		try   {
			// The column comes from the node, not the OID, and the inner call also rewrites the
			// OID to name the row actually returned rather than the one requested.
			processGetRequest(bind, node.getSubId(), varbindRequestEvent, entry);
			return;
		}  catch (AgentSnmpException e)  {
	             entry = (ServerStartEntry)tModelComplete.getNextEntry(entry);
		}
        }
        if (entry == null)   {
            utils_2.debugPrintLow("ServerStartTableRequestHandler : processGetNextRequest : Throwing NoNextObject -> Entry is null");
	    AgentUtil.throwNoNextObject();
        }
    }


    /**
     * Reads one column of an already found row into the bind. The column subid picks the getter,
     * and a null value or an unknown subid throws NoSuchInstance for the request's SNMP version.
     * On success the OID is rebuilt from the prefix, the column and the row's own instance.
     */
    protected void processGetRequest(SnmpVarBind bind, int requestid, VarBindRequestEvent varbindRequestEvent, ServerStartEntry entry) throws AgentSnmpException {
        utils_2.debugPrintLow("ServerStartTableRequestHandler : processGetRequest : req = " + requestid);

        switch (requestid)   {
          case SERVERSTARTINDEX :

            String varSnmpServerStartIndex     = entry.getServerStartIndex();
            if (varSnmpServerStartIndex == null)   {
              AgentUtil.throwNoSuchInstance(varbindRequestEvent.getVersion());
            }
            bind.setVariable(new SnmpString(varSnmpServerStartIndex));
 
            break;

          case SERVERSTARTOBJECTNAME :

            String varSnmpServerStartObjectName     = entry.getServerStartObjectName();
            if (varSnmpServerStartObjectName == null)   {
              AgentUtil.throwNoSuchInstance(varbindRequestEvent.getVersion());
            }
            bind.setVariable(new SnmpString(varSnmpServerStartObjectName));
 
            break;

          case SERVERSTARTTYPE :

            String varSnmpServerStartType     = entry.getServerStartType();
            if (varSnmpServerStartType == null)   {
              AgentUtil.throwNoSuchInstance(varbindRequestEvent.getVersion());
            }
            bind.setVariable(new SnmpString(varSnmpServerStartType));
 
            break;

          case SERVERSTARTNAME :

            String varSnmpServerStartName     = entry.getServerStartName();
            if (varSnmpServerStartName == null)   {
              AgentUtil.throwNoSuchInstance(varbindRequestEvent.getVersion());
            }
            bind.setVariable(new SnmpString(varSnmpServerStartName));
 
            break;

          case SERVERSTARTPARENT :

            String varSnmpServerStartParent     = entry.getServerStartParent();
            if (varSnmpServerStartParent == null)   {
              AgentUtil.throwNoSuchInstance(varbindRequestEvent.getVersion());
            }
            bind.setVariable(new SnmpString(varSnmpServerStartParent));
 
            break;

          case SERVERSTARTARGUMENTS :

            String varSnmpServerStartArguments     = entry.getServerStartArguments();
            if (varSnmpServerStartArguments == null)   {
              AgentUtil.throwNoSuchInstance(varbindRequestEvent.getVersion());
            }
            bind.setVariable(new SnmpString(varSnmpServerStartArguments));
 
            break;

          case SERVERSTARTBEAHOME :

            String varSnmpServerStartBeaHome     = entry.getServerStartBeaHome();
            if (varSnmpServerStartBeaHome == null)   {
              AgentUtil.throwNoSuchInstance(varbindRequestEvent.getVersion());
            }
            bind.setVariable(new SnmpString(varSnmpServerStartBeaHome));
 
            break;

          case SERVERSTARTCLASSPATH :

            String varSnmpServerStartClassPath     = entry.getServerStartClassPath();
            if (varSnmpServerStartClassPath == null)   {
              AgentUtil.throwNoSuchInstance(varbindRequestEvent.getVersion());
            }
            bind.setVariable(new SnmpString(varSnmpServerStartClassPath));
 
            break;

          case SERVERSTARTJAVAHOME :

            String varSnmpServerStartJavaHome     = entry.getServerStartJavaHome();
            if (varSnmpServerStartJavaHome == null)   {
              AgentUtil.throwNoSuchInstance(varbindRequestEvent.getVersion());
            }
            bind.setVariable(new SnmpString(varSnmpServerStartJavaHome));
 
            break;

          case SERVERSTARTROOTDIRECTORY :

            String varSnmpServerStartRootDirectory     = entry.getServerStartRootDirectory();
            if (varSnmpServerStartRootDirectory == null)   {
              AgentUtil.throwNoSuchInstance(varbindRequestEvent.getVersion());
            }
            bind.setVariable(new SnmpString(varSnmpServerStartRootDirectory));
 
            break;

          case SERVERSTARTSECURITYPOLICYFILE :

            String varSnmpServerStartSecurityPolicyFile     = entry.getServerStartSecurityPolicyFile();
            if (varSnmpServerStartSecurityPolicyFile == null)   {
              AgentUtil.throwNoSuchInstance(varbindRequestEvent.getVersion());
            }
            bind.setVariable(new SnmpString(varSnmpServerStartSecurityPolicyFile));
 
            break;

          case SERVERSTARTUSERNAME :

            String varSnmpServerStartUsername     = entry.getServerStartUsername();
            if (varSnmpServerStartUsername == null)   {
              AgentUtil.throwNoSuchInstance(varbindRequestEvent.getVersion());
            }
            bind.setVariable(new SnmpString(varSnmpServerStartUsername));
 
            break;



          default:
	    utils_2.debugPrintLow("ServerStartTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> default ");
            AgentUtil.throwNoSuchInstance(varbindRequestEvent.getVersion());
        }


        // For column 15 and a row whose instance is i, the OID becomes
        // 1.3.6.1.4.1.140.625.735.1.15.i, which is what lets get-next report the next row's OID.
        bind.setObjectID(AgentUtil.getColumnarOid( serverStartTableOidRep, requestid, entry.getInstanceOID()));
    }

    /**
     * Exact lookup: the instance after the column must match a row in the model, and the column is
     * read from the OID itself at index 10.
     */
    protected void processGetRequest(SnmpVarBind bind, AgentNode node, VarBindRequestEvent varbindRequestEvent) throws AgentSnmpException {
       agentName.setPropertyRegistrationListener(varbindRequestEvent.getPropertyRegistrationListener());
       ServerStartEntry entry = null;
       int[] instance = null;
       int[] oid = bind.getObjectID().toValue();

       utils_2.debugPrintLow("ServerStartTableRequestHandler : processGetRequest ");
       fireChangeEvent(createChangeEvent((byte) -96, node.getSubId(), bind, oid));
       utils_2.debugPrintLow("ServerStartTableRequestHandler : processGetRequest : oid = " + utils_2.intArrayToString(oid));
	ServerInfo.setConfigMBeansVector(this, ServerInfo.serverStart, "ServerStart", "weblogic.management.snmp.agent.ServerStartEntry", "serverStart");

        // Short OIDs are rejected before index 10 is read below, so that read stays within the
        // array.
        if (oid.length < (serverStartTableOidRep.length+2))
            AgentUtil.throwNoSuchInstance(varbindRequestEvent.getVersion());
        else   {
              instance = AgentUtil.getInstance(oid, (serverStartTableOidRep.length +1));
              entry = (ServerStartEntry)tModelComplete.get(instance);
        }

        int requestsubid = oid[serverStartTableOidRep.length];

        // Checked after the column is read, so the inner switch never sees a null entry.
        if (entry == null)   {
          bind.setVariable(new SnmpInt(REMOVE_ENTRY));
          utils_2.debugPrintLow("ServerStartTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> entry is null");
          AgentUtil.throwNoSuchInstance(varbindRequestEvent.getVersion());
        }

        processGetRequest(bind, requestsubid, varbindRequestEvent, entry);


        // Sets the OID again from the instance parsed out of the request.
        bind.setObjectID(AgentUtil.getColumnarOid( serverStartTableOidRep, requestsubid, instance));

    }






    /**
     * Looks up the row by the instance in the OID, then refuses the write: each listed column
     * throws NoAccess and any other subid throws NoSuchInstance. Unlike get, it does not call
     * ServerInfo first, so only rows already in the model are found.
     */
    protected void processSetRequest( SnmpVarBind bind, AgentNode node, VarBindRequestEvent varbindRequestEvent) throws AgentSnmpException {
        agentName.setPropertyRegistrationListener(varbindRequestEvent.getPropertyRegistrationListener());
        ServerStartEntry entry2 = null;
        int[] instance2 = null;
        int[] oid = bind.getObjectID().toValue();

        utils_2.debugPrintLow("ServerStartTableRequestHandler : processSetRequest ");
        fireChangeEvent(createChangeEvent((byte) -93, node.getSubId(), bind, oid));
        utils_2.debugPrintLow("ServerStartTableRequestHandler : processSetRequest : oid = " + utils_2.intArrayToString(oid));

        // This check also ensures instance2 is set before resolveIndex uses it below.
        if (oid.length < (serverStartTableOidRep.length +2))   {
          AgentUtil.throwNoSuchInstance(varbindRequestEvent.getVersion());
        }
        else   {
          int i = serverStartTableOidRep.length;
          instance2 = AgentUtil.getInstance(oid, (i+1));
          entry2 = (ServerStartEntry)tModelComplete.get(instance2);
        }









        SnmpVar value2 = bind.getVariable();


	// The removal value is tested before the instance is parsed, so it is refused with NoAccess
	// even when the instance would not resolve.
	if ((value2 instanceof SnmpInt)&&(((Integer)value2.getVarObject()).intValue()==REMOVE_ENTRY)){
		AgentUtil.throwNoAccess(varbindRequestEvent.getVersion());
		if (entry2!=null){
			remove(entry2);
		}
		return;
	}

	
        // Parses the instance as one index of type code 4; null means the subids do not form such
        // an index, and the set fails with BadValue naming Rowstatus.
        SnmpVar[] indexVar = AgentUtil.resolveIndex(instance2, new byte[] {4});

        if (indexVar == null)   {
	  utils_2.debugPrintLow("ServerStartTableRequestHandler : processSetRequest : Throwing BadValue -> indexVar is null");
          AgentUtil.throwBadValue("Rowstatus");
        }



        // Records whether this call added the row, so the catch below deletes only a row made here
        // and never one that existed before the request.
        boolean created = (entry2 == null);
        if (entry2 == null)   {

	        // The agent reference and instance are set before addRow, so the row is complete when
	        // the model receives it.
	        entry2 = new ServerStartEntry();
		entry2.setAgentRef(agentName);
		entry2.setInstanceOID(instance2);


            tModelComplete.addRow(entry2);
        }



        // The column comes from the target node rather than from index 10 of the OID.
        int requestsubid = node.getSubId();
        utils_2.debugPrintLow("ServerStartTableRequestHandler : processSetRequest : req = " + requestsubid);
        try {
        switch (requestsubid)   {
          case SERVERSTARTINDEX :
	            utils_2.debugPrintLow("ServerStartTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(varbindRequestEvent.getVersion());
                break;

          case SERVERSTARTOBJECTNAME :
	            utils_2.debugPrintLow("ServerStartTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(varbindRequestEvent.getVersion());
                break;

          case SERVERSTARTTYPE :
	            utils_2.debugPrintLow("ServerStartTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(varbindRequestEvent.getVersion());
                break;

          case SERVERSTARTNAME :
	            utils_2.debugPrintLow("ServerStartTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(varbindRequestEvent.getVersion());
                break;

          case SERVERSTARTPARENT :
	            utils_2.debugPrintLow("ServerStartTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(varbindRequestEvent.getVersion());
                break;

          case SERVERSTARTARGUMENTS :
	            utils_2.debugPrintLow("ServerStartTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(varbindRequestEvent.getVersion());
                break;

          case SERVERSTARTBEAHOME :
	            utils_2.debugPrintLow("ServerStartTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(varbindRequestEvent.getVersion());
                break;

          case SERVERSTARTCLASSPATH :
	            utils_2.debugPrintLow("ServerStartTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(varbindRequestEvent.getVersion());
                break;

          case SERVERSTARTJAVAHOME :
	            utils_2.debugPrintLow("ServerStartTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(varbindRequestEvent.getVersion());
                break;

          case SERVERSTARTROOTDIRECTORY :
	            utils_2.debugPrintLow("ServerStartTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(varbindRequestEvent.getVersion());
                break;

          case SERVERSTARTSECURITYPOLICYFILE :
	            utils_2.debugPrintLow("ServerStartTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(varbindRequestEvent.getVersion());
                break;

          case SERVERSTARTUSERNAME :
	            utils_2.debugPrintLow("ServerStartTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
                AgentUtil.throwNoAccess(varbindRequestEvent.getVersion());
                break;






          default:
	    utils_2.debugPrintLow("ServerStartTableRequestHandler : processSetRequest : Throwing NoSuchInstance -> default");
            AgentUtil.throwNoSuchInstance(varbindRequestEvent.getVersion());
        }
        } catch (AgentSnmpException e) {
            // For example, a set on column 15 for an unknown instance adds a row, gets NoAccess,
            // deletes the row here and rethrows, leaving the model as it was.
            if (created) {
                remove(entry2);
            }
            throw e;
        }
    }
    /**
     * Swallows any failure from deleteRow, so cleanup in the set path never replaces the SNMP
     * error being rethrown.
     */
    private void remove(ServerStartEntry entry){
	try{
            	tModelComplete.deleteRow(entry);
	} catch (Exception e){}
    }

}
