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
 * Serves GET, GETNEXT and SET for the table rooted at securityTableOidRep; every column is
 * read-only to SET.
 */
public final class SecurityTableRequestHandler extends BaseTableRequestHandler
{

	/**
	 * Column sub-ids are spaced apart and skip 40 and 50, so getSubidList must list exactly these
	 * twelve in ascending order.
	 */
	static final int SECURITYINDEX = 1;
	static final int SECURITYOBJECTNAME = 5;
	static final int SECURITYTYPE = 10;
	static final int SECURITYNAME = 15;
	static final int SECURITYPARENT = 20;
	static final int SECURITYAUDITPROVIDERCLASSNAME = 25;
	static final int SECURITYCONNECTIONFILTER = 30;
	static final int SECURITYCONNECTIONFILTERRULES = 35;
	static final int SECURITYCONNECTIONLOGGERENABLED = 45;
	static final int SECURITYSYSTEMUSER = 55;
	static final int SECURITYCOMPATIBILITYMODE = 60;
	static final int SECURITYGUESTDISABLED = 65;
	private static final int[] securityTableOidRep = {1,3,6,1,4,1,140,625,710,1};
	/**
	 * A SET carrying this integer is refused like any other, and a failed GET puts it into the
	 * varbind.
	 */
	private static final int REMOVE_ENTRY = -1;


	public SecurityTableRequestHandler(BEA_WEBLOGIC_MIB agName)
	{
		super();
		tModelComplete = new AgentTableModel ();
		agentName = agName;
	}

	public int[] getOidRep()
	{
		return securityTableOidRep;
	}

	public static int[] getSecurityTableOidRep() {
		return securityTableOidRep;
	}

	protected int[] getSubidList()
	{
		return new int[] { 1,5,10,15,20,25,30,35,45,55,60,65 };
	}

	/**
	 * Returns the first row after the request instance that yields a value in the requested
	 * column.
	 */
	protected void processGetNextRequest (SnmpVarBind varBind, AgentNode self, VarBindRequestEvent event) throws AgentSnmpException
	{
		utils_2.debugPrintLow("SecurityTableRequestHandler : processGetNextRequest ");
		agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
		SecurityEntry entry = null;

		int req = 0;
		int [] oid = ((varBind.getObjectID()).toValue());

		// The byte values tag the request kind in the change event: -95 here, -96 for GET, -93 for
		// SET.
		fireChangeEvent(createChangeEvent((byte) -95,self.getSubId(),varBind,oid));

		int[] instanceOfTables = null;
		utils_2.debugPrintLow ("SecurityTableRequestHandler : processGetNextRequest : oid = " + utils_2.intArrayToString(oid));
		// Refreshes the table model from configuration before each lookup, so rows reflect the
		// current server state.
		ServerInfo.setConfigMBeansVector(this, ServerInfo.security, "Security", "weblogic.management.snmp.agent.SecurityEntry", "security");
		// An OID without room for column and instance, for example the 10-part table root plus
		// only a column, starts from the first row.
		if(oid.length < securityTableOidRep.length+2)
		   entry = (SecurityEntry)tModelComplete.getFirstEntry();
		else
		{
			// The instance begins after the table prefix and the column sub-id, at index 11.
			instanceOfTables = AgentUtil.getInstance(oid, securityTableOidRep.length+1);
			entry = (SecurityEntry)tModelComplete.getNext(instanceOfTables);
		}

        req = self.getSubId();
        // try the following rows until one yields a value for this column
        while(entry != null)
        {
		  utils_2.debugPrintLow ("SecurityTableRequestHandler : processGetNextRequest : entry is not null");
          try{
              processGetRequest(varBind, req, event, entry);
              return ;
		     }
	       catch(AgentSnmpException aex){
	           entry = (SecurityEntry)tModelComplete.getNextEntry(entry);
	       }
          }
		// Reached only when no later row yields a value; the walk then moves on past this table.
		if(entry == null){
			utils_2.debugPrintLow ("SecurityTableRequestHandler : processGetNextRequest : Throwing NoNextObject -> Entry is null");
			AgentUtil.throwNoNextObject();
		}
	}

	/**
	 * Fills the varbind from one row's column, then rewrites its OID as table, column and the
	 * row's own instance.
	 */
	protected void processGetRequest(SnmpVarBind varBind, int req, VarBindRequestEvent event, SecurityEntry entry) throws AgentSnmpException
	{
		SnmpVar var = null;
		utils_2.debugPrintLow("SecurityTableRequestHandler : processGetRequest : req = " + req);
		switch(req)
		{
				case SECURITYINDEX:

					String securityIndexVal = entry.getSecurityIndex();
					// Getters here never return null, but the check keeps the error
					// version-correct if a row's field is cleared.
					if (securityIndexVal == null){
						AgentUtil.throwNoSuchInstance(event.getVersion());
        			}
        			var = new SnmpString(securityIndexVal);
        			varBind.setVariable(var);
					break;
				case SECURITYOBJECTNAME:

					String securityObjectNameVal = entry.getSecurityObjectName();
					if (securityObjectNameVal == null){
						AgentUtil.throwNoSuchInstance(event.getVersion());
        			}
        			var = new SnmpString(securityObjectNameVal);
        			varBind.setVariable(var);
					break;
				case SECURITYTYPE:

					String securityTypeVal = entry.getSecurityType();
					if (securityTypeVal == null){
						AgentUtil.throwNoSuchInstance(event.getVersion());
        			}
        			var = new SnmpString(securityTypeVal);
        			varBind.setVariable(var);
					break;
				case SECURITYNAME:

					String securityNameVal = entry.getSecurityName();
					if (securityNameVal == null){
						AgentUtil.throwNoSuchInstance(event.getVersion());
        			}
        			var = new SnmpString(securityNameVal);
        			varBind.setVariable(var);
					break;
				case SECURITYPARENT:

					String securityParentVal = entry.getSecurityParent();
					if (securityParentVal == null){
						AgentUtil.throwNoSuchInstance(event.getVersion());
        			}
        			var = new SnmpString(securityParentVal);
        			varBind.setVariable(var);
					break;
				case SECURITYAUDITPROVIDERCLASSNAME:

					String securityAuditProviderClassNameVal = entry.getSecurityAuditProviderClassName();
					if (securityAuditProviderClassNameVal == null){
						AgentUtil.throwNoSuchInstance(event.getVersion());
        			}
        			var = new SnmpString(securityAuditProviderClassNameVal);
        			varBind.setVariable(var);
					break;
				case SECURITYCONNECTIONFILTER:

					String securityConnectionFilterVal = entry.getSecurityConnectionFilter();
					if (securityConnectionFilterVal == null){
						AgentUtil.throwNoSuchInstance(event.getVersion());
        			}
        			var = new SnmpString(securityConnectionFilterVal);
        			varBind.setVariable(var);
					break;
				case SECURITYCONNECTIONFILTERRULES:

					String securityConnectionFilterRulesVal = entry.getSecurityConnectionFilterRules();
					if (securityConnectionFilterRulesVal == null){
						AgentUtil.throwNoSuchInstance(event.getVersion());
        			}
        			var = new SnmpString(securityConnectionFilterRulesVal);
        			varBind.setVariable(var);
					break;
				case SECURITYCONNECTIONLOGGERENABLED:

					String securityConnectionLoggerEnabledVal = entry.getSecurityConnectionLoggerEnabled();
					if (securityConnectionLoggerEnabledVal == null){
						AgentUtil.throwNoSuchInstance(event.getVersion());
        			}
        			var = new SnmpString(securityConnectionLoggerEnabledVal);
        			varBind.setVariable(var);
					break;
				case SECURITYSYSTEMUSER:

					String securitySystemUserVal = entry.getSecuritySystemUser();
					if (securitySystemUserVal == null){
						AgentUtil.throwNoSuchInstance(event.getVersion());
        			}
        			var = new SnmpString(securitySystemUserVal);
        			varBind.setVariable(var);
					break;
				case SECURITYCOMPATIBILITYMODE:

					Integer securityCompatibilityModeVal = entry.getSecurityCompatibilityMode();
					if (securityCompatibilityModeVal == null){
						AgentUtil.throwNoSuchInstance(event.getVersion());
        			}
        			var = new SnmpInt(securityCompatibilityModeVal);
        			varBind.setVariable(var);
					break;
				case SECURITYGUESTDISABLED:

					Integer securityGuestDisabledVal = entry.getSecurityGuestDisabled();
					if (securityGuestDisabledVal == null){
						AgentUtil.throwNoSuchInstance(event.getVersion());
        			}
        			var = new SnmpInt(securityGuestDisabledVal);
        			varBind.setVariable(var);
					break;

				default: {
				       utils_2.debugPrintLow ("SecurityTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> default ");
						AgentUtil.throwNoSuchInstance(event.getVersion());
				}
			}
       	varBind.setObjectID(AgentUtil.getColumnarOid(securityTableOidRep,req,entry.getInstanceOID()));
	}

	/**
	 * A GET needs an exact instance; unlike GETNEXT, a short OID fails at once.
	 */
	protected void processGetRequest(SnmpVarBind varBind, AgentNode self, VarBindRequestEvent event) throws AgentSnmpException
	{
		agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
		SecurityEntry entry = null;
		int [] op = ((varBind.getObjectID()).toValue());
        utils_2.debugPrintLow ("SecurityTableRequestHandler : processGetRequest ");

		fireChangeEvent(createChangeEvent((byte) -96,self.getSubId(),varBind,op));

		utils_2.debugPrintLow ("SecurityTableRequestHandler : processGetRequest : oid = " + utils_2.intArrayToString(op));
		ServerInfo.setConfigMBeansVector(this, ServerInfo.security, "Security", "weblogic.management.snmp.agent.SecurityEntry", "security");
		int req = 0;
		if(op.length < securityTableOidRep.length+2)
		   AgentUtil.throwNoSuchInstance(event.getVersion());

		int [] ip=AgentUtil.getInstance(op, securityTableOidRep.length+1);
		entry=(SecurityEntry)tModelComplete.get(ip);
		// The column is the element right after the table prefix, index 10.
		req = op[securityTableOidRep.length];

		if(entry == null){
		        // Marks the varbind with the delete value before failing, so the caller can tell a
		        // missing row apart.
		        SnmpInt notused = new SnmpInt(REMOVE_ENTRY);
                varBind.setVariable(notused);
				utils_2.debugPrintLow ("SecurityTableRequestHandler : processGetRequest : Throwing NoSuchInstance -> entry is null");
				AgentUtil.throwNoSuchInstance(event.getVersion());
		}

		processGetRequest(varBind, req, event, entry);
       		varBind.setObjectID(AgentUtil.getColumnarOid(securityTableOidRep,req,ip));
	}

		/**
		 * Refuses the delete value with no-access; any other SET creates the row if needed and then
		 * fails with no-access.
		 */
		protected void processSetRequest (SnmpVarBind varBind, AgentNode self, VarBindRequestEvent event) throws AgentSnmpException
		{
            agentName.setPropertyRegistrationListener(event.getPropertyRegistrationListener());
            SecurityEntry entry = null;
			int [] op = ((varBind.getObjectID()).toValue());

			utils_2.debugPrintLow ("SecurityTableRequestHandler : processSetRequest ");

			fireChangeEvent(createChangeEvent((byte) -93,self.getSubId(),varBind,op));

			utils_2.debugPrintLow ("SecurityTableRequestHandler : processSetRequest : oid = " + utils_2.intArrayToString(op));

			// A short OID fails before ip is derived.
			if(op.length < securityTableOidRep.length+2)
               AgentUtil.throwNoSuchInstance(event.getVersion());

			int [] ip=AgentUtil.getInstance(op, securityTableOidRep.length+1);
			entry = (SecurityEntry)tModelComplete.get(ip);
            SnmpVar setVal = varBind.getVariable();
            // Every column is read-only, so the delete value is refused like any other SET.
            if((setVal instanceof SnmpInt) && ((Integer)setVal.getVarObject()).intValue() == REMOVE_ENTRY)
  			{
   				AgentUtil.throwNoAccess(event.getVersion());
   				if(entry != null)
			   		remove(entry);

  				return ;
  			}

	        // The instance has to decode as an octet-string index, type tag 4, or the SET is
	        // refused.
	        SnmpVar[] indexVar = AgentUtil.resolveIndex(ip ,new byte []{4});
            if (indexVar == null)
            {
				utils_2.debugPrintLow ("SecurityTableRequestHandler : processSetRequest : Throwing BadValue -> indexVar is null");
				AgentUtil.throwBadValue("Rowstatus");
            }

			// This row is added before the column is checked, so a refused SET on a new instance
			// still leaves an empty row in the model.
			if(entry == null)
			{
            	entry = new SecurityEntry();
            	entry.setAgentRef(agentName);
            	entry.setInstanceOID(ip);
	            tModelComplete.addRow(entry);
  			}

		    int req = self.getSubId();
			utils_2.debugPrintLow("SecurityTableRequestHandler : processSetRequest : req = " + req);

			switch(req)
 			{
   				case SECURITYINDEX:
   					utils_2.debugPrintLow ("SecurityTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
					AgentUtil.throwNoAccess(event.getVersion());
					break;
				case SECURITYOBJECTNAME:
   					utils_2.debugPrintLow ("SecurityTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
					AgentUtil.throwNoAccess(event.getVersion());
					break;
				case SECURITYTYPE:
   					utils_2.debugPrintLow ("SecurityTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
					AgentUtil.throwNoAccess(event.getVersion());
					break;
				case SECURITYNAME:
   					utils_2.debugPrintLow ("SecurityTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
					AgentUtil.throwNoAccess(event.getVersion());
					break;
				case SECURITYPARENT:
   					utils_2.debugPrintLow ("SecurityTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
					AgentUtil.throwNoAccess(event.getVersion());
					break;
				case SECURITYAUDITPROVIDERCLASSNAME:
   					utils_2.debugPrintLow ("SecurityTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
					AgentUtil.throwNoAccess(event.getVersion());
					break;
				case SECURITYCONNECTIONFILTER:
   					utils_2.debugPrintLow ("SecurityTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
					AgentUtil.throwNoAccess(event.getVersion());
					break;
				case SECURITYCONNECTIONFILTERRULES:
   					utils_2.debugPrintLow ("SecurityTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
					AgentUtil.throwNoAccess(event.getVersion());
					break;
				case SECURITYCONNECTIONLOGGERENABLED:
   					utils_2.debugPrintLow ("SecurityTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
					AgentUtil.throwNoAccess(event.getVersion());
					break;
				case SECURITYSYSTEMUSER:
   					utils_2.debugPrintLow ("SecurityTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
					AgentUtil.throwNoAccess(event.getVersion());
					break;
				case SECURITYCOMPATIBILITYMODE:
   					utils_2.debugPrintLow ("SecurityTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
					AgentUtil.throwNoAccess(event.getVersion());
					break;
				case SECURITYGUESTDISABLED:
   					utils_2.debugPrintLow ("SecurityTableRequestHandler : processSetRequest : Throwing NoAccess -> No Access for variable");
					AgentUtil.throwNoAccess(event.getVersion());
					break;

 				default: {

					utils_2.debugPrintLow ("SecurityTableRequestHandler : processSetRequest : Throwing NoSuchInstance -> default");
					AgentUtil.throwNoSuchInstance(event.getVersion());
				}
			}
		}

	    /**
	     * Delete failures are ignored, so remove never throws.
	     */
	    private void remove(SecurityEntry entry)
	    {
           try{
               tModelComplete.deleteRow(entry);
           }
           catch(Exception e){}
	    }


}
