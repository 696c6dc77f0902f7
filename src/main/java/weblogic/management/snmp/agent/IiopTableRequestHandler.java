/*
 * Serves SNMP GET, GET-NEXT and SET requests for the IIOP table, whose rows are IiopEntry objects
 * held in the AgentTableModel tModelComplete and keyed by instance OID. A request OID is read as
 * the table prefix iiopTableOidRep, then one column subid, then the row instance. GET looks up the
 * exact row, and GET-NEXT finds a starting row; both fill the varbind through the four-argument
 * processGetRequest, and GET-NEXT moves to later rows while that call throws. SET accepts no
 * column: each known column is answered with NoAccess, though a row for the instance may be
 * created first. Each of the three request entry points first gives the agent the request's
 * property registration listener and fires a change event carrying the PDU type.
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
 * <p>
 * Table Request Handler for the Iiop table.
 * </p>
 */
public final class IiopTableRequestHandler extends BaseTableRequestHandler {


        /**
         * Column subids. Each value is both a switch label below and the element that follows
         * iiopTableOidRep in a columnar OID; for example, IIOPNAME gives iiopTableOidRep, then 15,
         * then the instance.
         */
        static final int IIOPINDEX  = 1;
        static final int IIOPOBJECTNAME  = 5;
        static final int IIOPTYPE  = 10;
        static final int IIOPNAME  = 15;
        static final int IIOPPARENT  = 20;
        static final int IIOPCOMPLETEMESSAGETIMEOUT  = 25;
        static final int IIOPIDLECONNECTIONTIMEOUT  = 30;
        static final int IIOPMAXMESSAGESIZE  = 35;

        /**
         * Table prefix of 10 subids. oid[10] is the column and the instance starts at index 11, so
         * a request OID needs at least 12 elements to name a row.
         */
        private static final int[] iiopTableOidRep = { 1,3,6,1,4,1,140,625,555,1 };

        /**
         * This sentinel is written as an SnmpInt for a missing row on GET, and when it arrives as
         * the value of a SET it is refused like any other value.
         */
        private static final int REMOVE_ENTRY= -1;

        //Constructor
        public IiopTableRequestHandler(BEA_WEBLOGIC_MIB agentName) {
                // Starts with no rows; every lookup in this class reads this one model.
                tModelComplete = new AgentTableModel();
                this.agentName = agentName;
        }

        /**
         * Both accessors return the shared static array itself rather than a copy.
         */
        public static int[] getIiopTableOidRep() {
            return iiopTableOidRep;
        }

        public int[] getOidRep() {
            return iiopTableOidRep;
        }

        /**
        * Method to know the OID of each Sub Id supported by the table
        */
        protected int[] getSubidList() {
            // Same values, in the same ascending order, as the column constants above.
            return new int[] {1 , 5 , 10 , 15 , 20 , 25 , 30 , 35  };
        }

        /**
        * Method for processing the Getnext Request in the table.
        */
        protected void processGetNextRequest(SnmpVarBind varBind,AgentNode agentNode,VarBindRequestEvent req) throws AgentSnmpException {
                utils_2.debugPrintLow("IiopTableRequestHandler : processGetNextRequest ");
                // Setup Listener for MBeans
                agentName.setPropertyRegistrationListener(req.getPropertyRegistrationListener());

                Object entry = null ;
                // The full requested OID as an int array, including prefix, column and instance.
                int[] oid = varBind.getObjectID().toValue();

                // 0xA1 is the GET-NEXT request PDU type
                fireChangeEvent(createChangeEvent((byte)0xA1,agentNode.getSubId(),varBind,oid));
                utils_2.debugPrintLow( "IiopTableRequestHandler : processGetNextRequest : oid = "+
                                                        utils_2.intArrayToString(oid));
                
          // Called with this handler before the model is read, so it runs ahead of the row lookup
          // below; the GET path makes the same call in the same position.
          weblogic.management.snmp.agent.ServerInfo.setConfigMBeansVector(this,ServerInfo.iiop,"IIOP","weblogic.management.snmp.agent.IiopEntry","iiop");

                // An OID with no instance part, such as the table or column OID alone, starts the
                // walk at the first row. Otherwise the walk starts at the row after the given
                // instance.
                if (oid.length < (iiopTableOidRep.length + 2)) {
                        entry = (IiopEntry)tModelComplete.getFirstEntry();
                }
                else {
                        int[] instance = AgentUtil.getInstance(oid,iiopTableOidRep.length+1);
                        entry = (IiopEntry)tModelComplete.getNext(instance);
                }
                // Rows are tried in model order. The first row whose GET for this column succeeds
                // fills varBind and ends the request, and a row whose GET throws is skipped. The
                // column comes from agentNode.getSubId(), not from the OID.
                while(entry != null) {
                    utils_2.debugPrintLow( "IiopTableRequestHandler : processGetNextRequest : entry is not null");
                    try {
                            // Checking whether GET request returns a value
                            // If not move to next entry...
                            processGetRequest(varBind,agentNode.getSubId(),req,(IiopEntry)entry);
                            return ;
                    }
                    catch(AgentSnmpException e) {
                            entry = (IiopEntry)tModelComplete.getNextEntry((IiopEntry)entry);
                    }
                }
                // Reached only when the rows run out, including when the model is empty, so the
                // walk ends with NoNextObject.
                if(entry == null) {
                    utils_2.debugPrintLow( "IiopTableRequestHandler : processGetNextRequest : Throwing NoNextObject -> Entry is null");
                        AgentUtil.throwNoNextObject() ;
                }
        }


        /**
        * Method for processing the Get Request in the table. Typically called from processGetNextRequest
        */
        protected void processGetRequest(SnmpVarBind varBind,int req,VarBindRequestEvent reqEvent,IiopEntry entry) throws AgentSnmpException {
           SnmpVar var ;
            utils_2.debugPrintLow( "IiopTableRequestHandler : processGetRequest : req = "+req) ;
            // Here req is a column subid, not a PDU type. Each case reads one getter of the entry,
            // wraps a String as SnmpString or an Integer as SnmpInt, and throws NoSuchInstance on
            // null. The string getters cut values to 16, 64 or 256 characters depending on the
            // column.
            switch(req) {


                case IIOPINDEX : String val1 = entry.getIiopIndex();
                        if ( val1 == null)
                                AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
                        var = new SnmpString(val1);
                        varBind.setVariable(var);
                        break;


                case IIOPOBJECTNAME : String val5 = entry.getIiopObjectName();
                        if ( val5 == null)
                                AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
                        var = new SnmpString(val5);
                        varBind.setVariable(var);
                        break;


                case IIOPTYPE : String val10 = entry.getIiopType();
                        if ( val10 == null)
                                AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
                        var = new SnmpString(val10);
                        varBind.setVariable(var);
                        break;


                case IIOPNAME : String val15 = entry.getIiopName();
                        if ( val15 == null)
                                AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
                        var = new SnmpString(val15);
                        varBind.setVariable(var);
                        break;


                case IIOPPARENT : String val20 = entry.getIiopParent();
                        if ( val20 == null)
                                AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
                        var = new SnmpString(val20);
                        varBind.setVariable(var);
                        break;


                case IIOPCOMPLETEMESSAGETIMEOUT : Integer val25 = entry.getIiopCompleteMessageTimeout();
                        if ( val25 == null)
                                AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
                        var = new SnmpInt(val25);
                        varBind.setVariable(var);
                        break;


                case IIOPIDLECONNECTIONTIMEOUT : Integer val30 = entry.getIiopIdleConnectionTimeout();
                        if ( val30 == null)
                                AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
                        var = new SnmpInt(val30);
                        varBind.setVariable(var);
                        break;


                case IIOPMAXMESSAGESIZE : Integer val35 = entry.getIiopMaxMessageSize();
                        if ( val35 == null)
                                AgentUtil.throwNoSuchInstance(reqEvent.getVersion());
                        var = new SnmpInt(val35);
                        varBind.setVariable(var);
                        break;

                
                // An unknown column throws NoSuchInstance; under GET-NEXT this sends every row to
                // the catch, so the walk ends with NoNextObject.
                default : utils_2.debugPrintLow( "IiopTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> default ");
                        AgentUtil.throwNoSuchInstance(reqEvent.getVersion());

            }
            // Setting the OID value
            varBind.setObjectID(AgentUtil.getColumnarOid(iiopTableOidRep,req,entry.getInstanceOID()));
        }

        /**
        * Method for processing the Get Request in the table.
        */
        protected void processGetRequest(SnmpVarBind varBind,AgentNode agentNode,VarBindRequestEvent req) throws AgentSnmpException {
                // Setup Listener for MBeans
                agentName.setPropertyRegistrationListener(req.getPropertyRegistrationListener());

                IiopEntry entry = null;
                int[] oid = varBind.getObjectID().toValue();
                utils_2.debugPrintLow("IiopTableRequestHandler : processGetRequest ");

                // 0xA0 is the GET request PDU type
                fireChangeEvent(createChangeEvent((byte)0xA0,agentNode.getSubId(),varBind,oid));

                utils_2.debugPrintLow( "IiopTableRequestHandler : processGetRequest : oid = "+utils_2.intArrayToString(oid));
                
          weblogic.management.snmp.agent.ServerInfo.setConfigMBeansVector(this,ServerInfo.iiop,"IIOP","weblogic.management.snmp.agent.IiopEntry","iiop");

                // GET needs an exact instance, so an OID of fewer than 12 subids has none and is
                // rejected.
                if (oid.length < (iiopTableOidRep.length + 2))
                        AgentUtil.throwNoSuchInstance(req.getVersion());
                int[] instance = AgentUtil.getInstance(oid,iiopTableOidRep.length+1);
                entry = (IiopEntry)tModelComplete.get(instance);
                // oid[10], the element right after the table prefix, picks the column; for
                // example, an OID of iiopTableOidRep, then 15, then the instance reads the
                // iiopName getter.
                int agentAttribute = oid[iiopTableOidRep.length];

                // A missing row leaves SnmpInt(REMOVE_ENTRY) in varBind, and then NoSuchInstance
                // is thrown.
                if(entry == null) {
                    varBind.setVariable(new SnmpInt(REMOVE_ENTRY));
                    utils_2.debugPrintLow("IiopTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> entry is null");
                        AgentUtil.throwNoSuchInstance(req.getVersion());
                }
                processGetRequest(varBind,agentAttribute,req,entry);
                // Rewrites the OID from the requested instance, after the callee has already set
                // one from entry.getInstanceOID().
                varBind.setObjectID(AgentUtil.getColumnarOid(iiopTableOidRep,agentAttribute,instance));

        }

        /**
        * Method for processing the Set Request in the table.
        */
        protected void processSetRequest(SnmpVarBind varBind,AgentNode agentNode,VarBindRequestEvent req) throws AgentSnmpException {
                // Setup Listener for MBeans
                agentName.setPropertyRegistrationListener(req.getPropertyRegistrationListener());

                IiopEntry entry = null;
                int[] oid = varBind.getObjectID().toValue();
                utils_2.debugPrintLow("IiopTableRequestHandler : processSetRequest ");

                //fire RowStatusChange event; 0xA3 is the SET request PDU type
                fireChangeEvent(createChangeEvent((byte)0xA3,agentNode.getSubId(),varBind,oid));
                utils_2.debugPrintLow( "IiopTableRequestHandler : processSetRequest : oid = "+utils_2.intArrayToString(oid));

                // Same minimum of 12 subids as GET; a SET without an instance part is rejected.
                if (oid.length < (iiopTableOidRep.length + 2)) {
                        AgentUtil.throwNoSuchInstance(req.getVersion());

                }
                int[] instance = AgentUtil.getInstance(oid,iiopTableOidRep.length+1);
                entry = (IiopEntry)tModelComplete.get(instance);

                SnmpVar variable = varBind.getVariable();
                if (variable instanceof SnmpInt) {
                        // Every column is read-only, so a SET whose value is the REMOVE_ENTRY
                        // integer is refused like any other SET.
                        if(((Integer)variable.getVarObject()).intValue() == REMOVE_ENTRY) {
                                AgentUtil.throwNoAccess(req.getVersion()) ;
                                // Remove Entry from model
                                if (entry != null) {
                                        remove(entry);
                                }
                                return;
                        }
                }

                // The instance must resolve as an index of the type given in the byte array. If it
                // cannot, the SET fails with BadValue before any row is created.
                if( AgentUtil.resolveIndex(instance,new byte[] {(byte)0x4}) == null) {
                        utils_2.debugPrintLow("IiopTableRequestHandler : processSetRequest : Throwing BadValue -> indexVar is null");
                        AgentUtil.throwBadValue("Rowstatus");

                }

		// Create the row if it does not exist yet
		if ( entry == null ) 
		{
	                // A row for an unseen instance is built with the agent reference and the
	                // instance OID, then added to the model before the column switch. An exception
	                // from that switch does not remove it.
	                IiopEntry entry1 = new IiopEntry();
        	        entry1.setAgentRef(agentName);
                	entry1.setInstanceOID(instance);
                	tModelComplete.addRow(entry1);
		}

                // Unlike GET, SET takes the column from agentNode rather than from oid[10].
                int agentAttribute = agentNode.getSubId();
                utils_2.debugPrintLow( "IiopTableRequestHandler : processSetRequest : req = "+agentAttribute);
                // Every listed column is read-only and is answered with NoAccess; an unlisted
                // subid is answered with NoSuchInstance.
                switch(agentAttribute) {


                    case IIOPINDEX: utils_2.debugPrintLow("IiopTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");

                AgentUtil.throwNoAccess(req.getVersion()) ;
                        break;


                    case IIOPOBJECTNAME: utils_2.debugPrintLow("IiopTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");

                AgentUtil.throwNoAccess(req.getVersion()) ;
                        break;


                    case IIOPTYPE: utils_2.debugPrintLow("IiopTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");

                AgentUtil.throwNoAccess(req.getVersion()) ;
                        break;


                    case IIOPNAME: utils_2.debugPrintLow("IiopTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");

                AgentUtil.throwNoAccess(req.getVersion()) ;
                        break;


                    case IIOPPARENT: utils_2.debugPrintLow("IiopTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");

                AgentUtil.throwNoAccess(req.getVersion()) ;
                        break;


                    case IIOPCOMPLETEMESSAGETIMEOUT: utils_2.debugPrintLow("IiopTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");

                AgentUtil.throwNoAccess(req.getVersion()) ;
                        break;


                    case IIOPIDLECONNECTIONTIMEOUT: utils_2.debugPrintLow("IiopTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");

                AgentUtil.throwNoAccess(req.getVersion()) ;
                        break;


                    case IIOPMAXMESSAGESIZE: utils_2.debugPrintLow("IiopTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");

                AgentUtil.throwNoAccess(req.getVersion()) ;
                        break;



                        default : utils_2.debugPrintLow("IiopTableRequestHandler : processSetRequest : Throwing NoSuchInstance -> default");
                        AgentUtil.throwNoSuchInstance(req.getVersion());
                }

        }

        /**
         * Delete failures are discarded, so remove never throws.
         */
        private void remove(IiopEntry entry) {
            try {
                tModelComplete.deleteRow(entry);
            }catch(Exception ex) {
		// Ignore
            }
        }
} // End of IiopTableRequestHandler Class
