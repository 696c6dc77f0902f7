/*
 * Answers SNMP get, get-next and set requests for the JMS destination key table, whose rows are
 * JmsDestinationKeyEntry objects held in the inherited AgentTableModel tModelComplete. Each
 * request records the event's property registration listener on the agent and fires a change
 * event. It then finds a row from the instance part of the object ID, the part that follows the
 * table OID and the column number. Both get paths end in the four-argument processGetRequest,
 * which maps a column number to an entry getter. Set requests are refused for each column, though
 * a missing row is created first.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.snmp.snmp2.agent.AgentNode;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;
import com.adventnet.snmp.snmp2.agent.VarBindRequestEvent;
import com.adventnet.utils.agent.AgentTableModel;
import com.adventnet.utils.agent.utils_2;

public final class JmsDestinationKeyTableRequestHandler extends BaseTableRequestHandler
{
	

	/* Column sub-identifiers */
		static final int JMSDESTINATIONKEYINDEX = 1;


		/**
		 * Column numbers step by 5 and must match both getSubidList and the case labels in
		 * processGetRequest and processSetRequest.
		 */
		static final int JMSDESTINATIONKEYOBJECTNAME = 5;


		static final int JMSDESTINATIONKEYTYPE = 10;


		static final int JMSDESTINATIONKEYNAME = 15;


		static final int JMSDESTINATIONKEYPARENT = 20;


		static final int JMSDESTINATIONKEYPROPERTY = 25;


		static final int JMSDESTINATIONKEYKEYTYPE = 30;


		static final int JMSDESTINATIONKEYDIRECTION = 35;


		


	
	    /**
	     * Ten sub-identifiers long, so in a request OID position 10 holds the column and positions
	     * 11 onward hold the row instance; the length checks below compare against this length
	     * plus 1 or 2.
	     */
	    private static final int[] jmsDestinationKeyTableOidRep = {1, 3, 6, 1, 4, 1, 140, 625, 620, 1};
		/**
		 * Written into the binding as an SnmpInt when a get finds no row, and checked for on a set
		 * as a request to drop the row.
		 */
		private static final int REMOVE_ENTRY = -1;
	


  /**
   * Starts with an empty table model; rows appear only when something adds them, for example
   * processSetRequest for an unknown instance.
   */
  public JmsDestinationKeyTableRequestHandler(BEA_WEBLOGIC_MIB agentName) {
        tModelComplete = new AgentTableModel();
        this.agentName = agentName;
  }






		/**
		 * Returns the static array itself, not a copy, so anything a caller writes into it changes
		 * the table OID for every handler.
		 */
		public static int[] getJmsDestinationKeyTableOidRep() {
		return jmsDestinationKeyTableOidRep;
	}

	public int[] getOidRep() {
		return jmsDestinationKeyTableOidRep;
	}





	/**
	 * Must list the same column numbers as the JMSDESTINATIONKEY constants.
	 */
	protected int[] getSubidList() {
			  return new int[] { 1, 5, 10, 15, 20, 25, 30, 35 };
	}




	protected void processGetNextRequest(SnmpVarBind var, AgentNode node, VarBindRequestEvent ev) throws AgentSnmpException {
		utils_2.debugPrintLow("JmsDestinationKeyTableRequestHandler : processGetNextRequest ");
		agentName.setPropertyRegistrationListener(ev.getPropertyRegistrationListener());
		JmsDestinationKeyEntry entry = null;
		SnmpOID snmpOid = var.getObjectID();
		int[] nextOid = snmpOid.toValue();

		fireChangeEvent(createChangeEvent((byte) -95, node.getSubId(), var, nextOid));

		utils_2.debugPrintLow("JmsDestinationKeyTableRequestHandler : processGetNextRequest : oid = " + utils_2.intArrayToString(nextOid));
		// Runs before the table is read, passing this handler, the ServerInfo key, a type name and
		// the entry class name; the rows used below are whatever tModelComplete holds after it
		// returns.
		ServerInfo.setConfigMBeansVector(this, ServerInfo.jmsDestinationKey, "JMSDestinationKey", "weblogic.management.snmp.agent.JmsDestinationKeyEntry", "jmsDestinationKey");
  		int[] instance;

		// An OID of at most 11 sub-identifiers, such as the table OID followed only by column 15,
		// names no row, so the walk starts at the first entry; a longer OID continues after the
		// row named by its instance.
		if (nextOid.length < (jmsDestinationKeyTableOidRep.length+2)) {
			entry = (JmsDestinationKeyEntry)tModelComplete.getFirstEntry();
		} else {
			instance = AgentUtil.getInstance(nextOid, (jmsDestinationKeyTableOidRep.length + 1) );
			entry = (JmsDestinationKeyEntry)tModelComplete.getNext(instance);
				
		}
		// Tries each following row in turn for column node.getSubId() and answers with the first
		// that succeeds; a row whose get fails is skipped instead of ending the walk.
		while (entry != null) {
				utils_2.debugPrintLow("JmsDestinationKeyTableRequestHandler : processGetNextRequest : entry is not null");
			try {
				processGetRequest(var,node.getSubId(),ev,entry);
				return;
			}
			catch (AgentSnmpException ex) {
			}
			entry = (JmsDestinationKeyEntry)tModelComplete.getNextEntry(entry);
				
		}
		if (entry == null) {
				utils_2.debugPrintLow("JmsDestinationKeyTableRequestHandler : processGetNextRequest : Throwing NoNextObject -> Entry is null");
			AgentUtil.throwNoNextObject();
		}
	}

	/**
	 * Shared by both get paths: req is the column number, every column is sent as an SnmpString,
	 * and the binding's OID is rewritten as table OID, column and the entry's own instance OID.
	 */
	protected void processGetRequest(SnmpVarBind var, int req, VarBindRequestEvent ev, JmsDestinationKeyEntry entry) throws AgentSnmpException {
			
		String strRep = null;
		utils_2.debugPrintLow("JmsDestinationKeyTableRequestHandler : processGetRequest : req = " + req);
		switch (req) {
			case JMSDESTINATIONKEYINDEX:
  				strRep = entry.getJmsDestinationKeyIndex();
				// A null from the getter becomes noSuchInstance, with the request's version passed
				// along.
				if (strRep == null) {
					AgentUtil.throwNoSuchInstance(ev.getVersion());
				}
				var.setVariable(new SnmpString(strRep));
  				break;

			case JMSDESTINATIONKEYOBJECTNAME:
  				strRep = entry.getJmsDestinationKeyObjectName();
				if (strRep == null) {
					AgentUtil.throwNoSuchInstance(ev.getVersion());
				}
				var.setVariable(new SnmpString(strRep));
  				break;

			case JMSDESTINATIONKEYTYPE:
  				strRep = entry.getJmsDestinationKeyType();
				if (strRep == null) {
					AgentUtil.throwNoSuchInstance(ev.getVersion());
				}
				var.setVariable(new SnmpString(strRep));
  				break;

			case JMSDESTINATIONKEYNAME:
  				strRep = entry.getJmsDestinationKeyName();
				if (strRep == null) {
					AgentUtil.throwNoSuchInstance(ev.getVersion());
				}
				var.setVariable(new SnmpString(strRep));
  				break;

			case JMSDESTINATIONKEYPARENT:
  				strRep = entry.getJmsDestinationKeyParent();
				if (strRep == null) {
					AgentUtil.throwNoSuchInstance(ev.getVersion());
				}
				var.setVariable(new SnmpString(strRep));
  				break;

			case JMSDESTINATIONKEYPROPERTY:
  				strRep = entry.getJmsDestinationKeyProperty();
				if (strRep == null) {
					AgentUtil.throwNoSuchInstance(ev.getVersion());
				}
				var.setVariable(new SnmpString(strRep));
  				break;

			case JMSDESTINATIONKEYKEYTYPE:
  				strRep = entry.getJmsDestinationKeyKeyType();
				if (strRep == null) {
					AgentUtil.throwNoSuchInstance(ev.getVersion());
				}
				var.setVariable(new SnmpString(strRep));
  				break;

			case JMSDESTINATIONKEYDIRECTION:
  				strRep = entry.getJmsDestinationKeyDirection();
				if (strRep == null) {
					AgentUtil.throwNoSuchInstance(ev.getVersion());
				}
				var.setVariable(new SnmpString(strRep));
  				break;

			default:
				utils_2.debugPrintLow("JmsDestinationKeyTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> default ");
      			AgentUtil.throwNoSuchInstance(ev.getVersion());
		}
		var.setObjectID(AgentUtil.getColumnarOid(jmsDestinationKeyTableOidRep, req,entry.getInstanceOID() ));

	}

	protected void processGetRequest(SnmpVarBind var, AgentNode node, VarBindRequestEvent ev) throws AgentSnmpException {
		agentName.setPropertyRegistrationListener(ev.getPropertyRegistrationListener());
		JmsDestinationKeyEntry entry = null;
		SnmpOID snmpOid = var.getObjectID();
		int[] reqOid = snmpOid.toValue();
	
		utils_2.debugPrintLow("JmsDestinationKeyTableRequestHandler : processGetRequest ");
		fireChangeEvent(createChangeEvent((byte) -96, node.getSubId(), var, reqOid));

		utils_2.debugPrintLow("JmsDestinationKeyTableRequestHandler : processGetRequest : oid = " + utils_2.intArrayToString(reqOid));
		ServerInfo.setConfigMBeansVector(this, ServerInfo.jmsDestinationKey, "JMSDestinationKey", "weblogic.management.snmp.agent.JmsDestinationKeyEntry", "jmsDestinationKey");
  		// A get must name a full instance, so at least 12 sub-identifiers are needed, for example
  		// 1.3.6.1.4.1.140.625.620.1.20.4 for column 20 of row 4.
  		if (reqOid.length < (jmsDestinationKeyTableOidRep.length +2)) {
			AgentUtil.throwNoSuchInstance(ev.getVersion());
		}
		int[] instance = AgentUtil.getInstance(reqOid, (jmsDestinationKeyTableOidRep.length+1) );
		entry = (JmsDestinationKeyEntry)tModelComplete.get(instance);
		// Here the column is read from the OID, whereas set and get-next take it from
		// node.getSubId().
		int req = reqOid[jmsDestinationKeyTableOidRep.length];
		if (entry == null) {
     			// The binding is given SnmpInt REMOVE_ENTRY before noSuchInstance is raised for a
     			// missing row.
     			var.setVariable(new SnmpInt(REMOVE_ENTRY));
				utils_2.debugPrintLow("JmsDestinationKeyTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> entry is null");
  			AgentUtil.throwNoSuchInstance(ev.getVersion());
		}
		processGetRequest(var,req,ev,entry);
		// Replaces the OID set by the inner call, using the requested instance in place of the
		// entry's stored one; the row was looked up by that instance.
		var.setObjectID(AgentUtil.getColumnarOid(jmsDestinationKeyTableOidRep, req, instance ));
	}

	protected void processSetRequest(SnmpVarBind var, AgentNode node, VarBindRequestEvent ev) throws AgentSnmpException {
  		agentName.setPropertyRegistrationListener(ev.getPropertyRegistrationListener());

		JmsDestinationKeyEntry entry = null;
		SnmpOID snmpOid = var.getObjectID();
		int[] reqOid = snmpOid.toValue();
	
		utils_2.debugPrintLow("JmsDestinationKeyTableRequestHandler : processSetRequest ");
		fireChangeEvent(createChangeEvent((byte) -93, node.getSubId(), var, reqOid));

		utils_2.debugPrintLow("JmsDestinationKeyTableRequestHandler : processSetRequest : oid = " + utils_2.intArrayToString(reqOid));
		// Same 12-sub-identifier minimum as for get, since a shorter OID carries no row instance.
		if (reqOid.length < (jmsDestinationKeyTableOidRep.length+2)){
        	AgentUtil.throwNoSuchInstance(ev.getVersion());
    	}
		int[] instance = AgentUtil.getInstance(reqOid, (jmsDestinationKeyTableOidRep.length+1) );

    	entry = (JmsDestinationKeyEntry)tModelComplete.get(instance);
		SnmpVar value = var.getVariable();
		// Every column is read-only, so setting the integer REMOVE_ENTRY is refused like any other set
		if (value instanceof SnmpInt) {
			if (((Integer)value.getVarObject()).intValue() == REMOVE_ENTRY) {
				AgentUtil.throwNoAccess(ev.getVersion());
				if (entry != null) {
					remove(entry);
				}
				return;
			}
		}

		SnmpVar[] indexVar;
		// Decodes the instance as one index of type 4, the BER OCTET STRING tag; a null result is
		// rejected as a bad value.
		indexVar = AgentUtil.resolveIndex(instance, new byte[] { 4 } );
		if (indexVar == null) {
				utils_2.debugPrintLow("JmsDestinationKeyTableRequestHandler : processSetRequest : Throwing BadValue -> indexVar is null");
     			AgentUtil.throwBadValue("Rowstatus");
		}
		// A row for an unknown instance is created, linked to the agent, given the instance OID
		// and added to tModelComplete before the column is examined, so it remains in the table
		// even when the column case below refuses the set.
		if (entry == null) {
			entry = new JmsDestinationKeyEntry();
			entry.setAgentRef(agentName);
			entry.setInstanceOID(instance );
			tModelComplete.addRow(entry);
		}
		// The column to set is node.getSubId(); each known column is refused with noAccess and any
		// other number with noSuchInstance.
		int req = node.getSubId();
		utils_2.debugPrintLow("JmsDestinationKeyTableRequestHandler : processSetRequest : req = " + req);
		switch (req) {
			case JMSDESTINATIONKEYINDEX:
				utils_2.debugPrintLow("JmsDestinationKeyTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
      		AgentUtil.throwNoAccess(ev.getVersion());
      		break ;
			case JMSDESTINATIONKEYOBJECTNAME:
				utils_2.debugPrintLow("JmsDestinationKeyTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
      		AgentUtil.throwNoAccess(ev.getVersion());
      		break ;
			case JMSDESTINATIONKEYTYPE:
				utils_2.debugPrintLow("JmsDestinationKeyTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
      		AgentUtil.throwNoAccess(ev.getVersion());
      		break ;
			case JMSDESTINATIONKEYNAME:
				utils_2.debugPrintLow("JmsDestinationKeyTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
      		AgentUtil.throwNoAccess(ev.getVersion());
      		break ;
			case JMSDESTINATIONKEYPARENT:
				utils_2.debugPrintLow("JmsDestinationKeyTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
      		AgentUtil.throwNoAccess(ev.getVersion());
      		break ;
			case JMSDESTINATIONKEYPROPERTY:
				utils_2.debugPrintLow("JmsDestinationKeyTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
      		AgentUtil.throwNoAccess(ev.getVersion());
      		break ;
			case JMSDESTINATIONKEYKEYTYPE:
				utils_2.debugPrintLow("JmsDestinationKeyTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
      		AgentUtil.throwNoAccess(ev.getVersion());
      		break ;
			case JMSDESTINATIONKEYDIRECTION:
				utils_2.debugPrintLow("JmsDestinationKeyTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
      		AgentUtil.throwNoAccess(ev.getVersion());
      		break ;
      		default:
  				utils_2.debugPrintLow("JmsDestinationKeyTableRequestHandler : processSetRequest : Throwing NoSuchInstance -> default");
	      		AgentUtil.throwNoSuchInstance(ev.getVersion());
		}
	 }

		/**
		 * Any exception from deleteRow is swallowed, so a failed delete is not reported to the
		 * caller.
		 */
		private void remove(JmsDestinationKeyEntry entry) {
		try {
			tModelComplete.deleteRow(entry);
		}
		catch (Exception e) {
		}
	}

	}
