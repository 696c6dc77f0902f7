/*
 * Serves an SNMP table of sub agent registrations rooted at registeredOid, and registers or
 * unregisters each row's SnmpProxy with the attached RegistrationListener. Each row is a
 * DynamicRegistrationEntry held in tModelComplete, with columns for target OID, host, port,
 * timeout and RowStatus. Rows arrive from a parsed file or a vector, or are built by SET requests.
 * Within one SET request, varbinds for a row that does not exist yet collect in the shared
 * entryToAdd until a RowStatus varbind creates the row. Registration needs addRegistrationListener
 * to have run, since it reports the table root and then registers every row whose status is
 * active; after each SET the update listener rewrites the file.
 */
package com.adventnet.utils.agent;

import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.snmp.snmp2.agent.AgentNode;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;
import com.adventnet.snmp.snmp2.agent.RegistrationEvent;
import com.adventnet.snmp.snmp2.agent.RegistrationListener;
import com.adventnet.snmp.snmp2.agent.SimpleRequestHandler;
import com.adventnet.snmp.snmp2.agent.SnmpProxy;
import com.adventnet.snmp.snmp2.agent.UpdateListener;
import com.adventnet.snmp.snmp2.agent.VarBindAndFailure;
import com.adventnet.snmp.snmp2.agent.VarBindRequestEvent;

import java.io.File;
import java.util.Enumeration;
import java.util.Vector;

/**
 * The DynamicRegistration class is responsible 
 * for providing the MIB variables of the SubAgent 
 * table that  in  turn  determines slave parameters  
 * forlookup receiving SNMP requests
 * 
 */
public class DynamicRegistration extends SimpleRequestHandler {
	/**
	 * Root of the table; a request OID holds this root, then one column subid at index
	 * registeredOid.length, then the instance subids, e.g. root length 11 puts the column at
	 * oid[11].
	 */
	private int[] registeredOid = {1,3,6,1,4,1,2162,4,5,1,1};
	/**
	 * Column subids, matched against node.getSubId() or oid[registeredOid.length] and sent to the
	 * agent by getSubidList.
	 */
	static final int OID = 1;
	static final int HOST = 2;
	static final int PORT = 3;
	static final int TIMEOUT = 4;
	static final int ROWSTATUS = 5;
	/**
	 * Row store keyed by instance OID; get, getNext and getFirstEntry drive GET and GETNEXT
	 * lookups.
	 */
	AgentTableModel tModelComplete;
	/**
	 * This sets the MIB OID to which its tabular 
	 * subagent parameters are being registered
	 * @param oid OID of registration to which the subagent 
	 * structure is being entered
	 */
	public void setRegisteredOid(String oid) {
		// If the string cannot be converted, the error is only logged and the previous root stays
		// in place. The root reaches the agent only in addRegistrationListener, so set it before
		// that call.
		int[] regOid = null;
		try {
			regOid = utils.stringToIntArray(oid);
		} 
		catch(Exception ex) {
			utils.debugPrintMedium(" Exception occured while trying ");
			utils.debugPrintMedium(" to convert : "+ex);
		}
		if(regOid != null)
			registeredOid = regOid;
	}
	/**
	 * Obtains the MIB subtree  at which the sub agent 
	 * table is being rooted
	 * @return OID of the root node
	 */
	public String getRegisteredOid() {
		return utils.intArrayToString(registeredOid);
	}
	/**
	 * A vector that is indexed by Integers (subids of registration)
	 * For registration to succeed the format of the vector should be appropriate
	 *
	 * Ex: <SC>
	 * < 1, "1.3.6.1.4.1.2162.x.y", "10.1.3.5", "162", "5", "1">
	 * < 2, "1.3.6.1.4.1.2162.w.y", "10.1.3.2", "161", "5", "1">
	 * </SC>
	 * @param v vector containing the registration information
	 */
	public void setTableVector(java.util.Vector v) {
		// Rows already loaded are first sent to the agent as removals (nothing happens when no
		// agent is attached); the new rows are not registered here.
		if(getTableVector().size()>0)
		{
			unRegisterCurrentVector();
		}

		tModelComplete.setTableElements(v);
	}

	public java.util.Vector getTableVector() {
		return tModelComplete.getTableElements();
	}

	/**
	 * Builds an empty table and installs a DynamicFileToVector for the default directory and file
	 * as the update listener; it gets a back reference to this handler.
	 */
	public DynamicRegistration() {

		tModelComplete = new AgentTableModel();
		DynamicFileToVector d = new DynamicFileToVector("fileToVector",
				"SubAgent.txt");
		addUpdateListener(d);
		d.setTableRequestHandler(this);
	}

	private String fileName = "fileToVector"+File.separator+"SubAgent.txt";
	private String dirStr = "fileToVector";
	private String fileStr = "SubAgent.txt";
	/**
	 * Row being assembled from the varbinds of the current SET request when the addressed instance
	 * has no row yet; reset at the first varbind of each request.
	 */
	private DynamicRegistrationEntry entryToAdd;
	/**
	 * SMIv2 RowStatus values, used for the ROWSTATUS column.
	 */
	private static final int ACTIVE = 1;
	private static final int NOT_IN_SERVICE =2;
	private static final int NOT_READY =3;
	private static final int CREATE_AND_GO =4;
	private static final int CREATE_AND_WAIT =5;
	private static final int DESTROY =6;

	/**
	 *The  presence of sub agents is determined by read parameters    
	 *that      reside      in      a specified   file   .This  method    
	 *indicates      the file     location    whose              path 
	 *will be pulling out the slave details for lookup/
	 *        whose path will give the slave details
	 */
	public void setFileName(String fileName) {
		// For a bare file name getParent returns null, so dirStr becomes null and is passed on as
		// the directory.
		File f = new File(fileName);
		dirStr = f.getParent(); 
		utils.messageTrace("######## dirStr = "+dirStr);
		fileStr = f.getName(); 
		utils.messageTrace("######## filestr= "+fileStr);
		this.fileName = fileName;

		DynamicFileToVector d = new DynamicFileToVector(dirStr,
				fileStr);
		// Replaces the previous update listener, because only one is kept.
		addUpdateListener(d);
		d.setTableRequestHandler(this);
		// Rows already in the table are registered again only when an agent is attached and the
		// table is not empty; the new file is not read here.
		if(agent!=null)
		{
			if(getTableVector().size()>0) {
				doInitialRegistration();
			}
		}
	}
	/**
	 * Returns the file indicating file name whose path has the sub agent details
	 */
	public String getFileName() {
		return fileName;
	}

	/**
	 * Copies each row's host, port and timeout into its proxy and registers rows whose status is
	 * 1. A bad row, such as a non-numeric port, is logged and skipped, and the loop goes on with
	 * the next row.
	 */
	private void doInitialRegistration() {
		Vector tableVector = getTableVector();
		DynamicRegistrationEntry entry = null;
		SnmpProxy sProxy = null;

		for (int l = 0; l < tableVector.size(); l++) {
			try {
				entry = (DynamicRegistrationEntry) tableVector.elementAt(l);

				utils.messageTrace("Registering for "+fileStr+entry.getOid());
				sProxy = entry.getProxyCommand();
				sProxy.setAgentHost(entry.getHost());
				sProxy.setAgentPortNumber(Integer.parseInt(entry.getPort()));
				sProxy.setAgentTimeOut(Integer.parseInt(entry.getTimeOut()));
				if (Integer.parseInt(entry.getRowStatus()) ==ACTIVE)
					registerSubAgent(sProxy, new SnmpOID(entry.getOid()), entry);
			} catch (Exception ex) {
				ex.printStackTrace();
				utils.debugPrintLow("Exception ocurred while initialising " +
				"DynamicFileToVector");
			}
		}
	}

	/**
	 * Sends a "remove" event with a null proxy for each row's OID; a failure on one row is logged
	 * and the others are still processed.
	 */
	private void unRegisterCurrentVector()
	{
		Vector tableVector = getTableVector();
		DynamicRegistrationEntry entry = null;
		RegistrationEvent regEvent = null;
		if(agent == null) {
			return;
		}
		for (int l = 0; l < tableVector.size(); l++) {
			entry = (DynamicRegistrationEntry) tableVector.elementAt(l);
			try {
				utils.messageTrace("Unregistering for "+entry.getOid());
				regEvent = new RegistrationEvent(this,null,entry.getOid(),
						null,"remove");              

				agent.registrationPerformed(regEvent);
			} catch (Exception ex) {
				ex.printStackTrace();
				utils.debugPrintMedium("unregistering sub agent failed!!!");
			}
		}
	}

    /**
     *     It is the   constructor    parameter    of    the    
     *Dynamic  Registration   and  is  looked   for  finding    
     *where  the  file  is  kept   which  has  the  sub agent    
     *details.
     * Parses a registration file
     * Registers sub agents
     * @param filename Registration file to be parsed. 
     */
    public DynamicRegistration(String filename) {

		// Runs the default constructor first, so the table model and update listener exist before
		// setTableVector uses them.
		this();
		RegistrationFile rF = null;
		Vector v= null;
		if (filename != null)
		{
			rF= new RegistrationFile(filename);
			try 
			{
				// A parse failure is only logged, and the table stays empty.
				v = rF.parseRegistration();
			} catch (Exception e) 
			{
		       utils.debugPrintMedium("Exception during parsing File \n" 
			   + e.getMessage() );
			}
			if(v!=null)
				setTableVector(v);
		}
	}

	/**
	 * Like doInitialRegistration, but it pushes values through the SnmpVar setters, so a null
	 * timeout leaves the proxy's timeout unchanged.
	 */
	void registerEntry(Vector vec)
	{
		SnmpProxy sProxy = null;
		SnmpOID oid = null;
		DynamicRegistrationEntry entry = null;
		for (Enumeration e = vec.elements(); e.hasMoreElements();) {
			entry = (DynamicRegistrationEntry) e.nextElement();
			sProxy = entry.getProxyCommand();
			oid     = new SnmpOID(entry.getOid());
			setSubAgentPort(sProxy, new SnmpInt(Integer.parseInt(entry.getPort())));
			setHost(sProxy, new SnmpString(entry.getHost()));
			SnmpInt timeOut=null;
			try {
				timeOut = new SnmpInt(Integer.parseInt(entry.getTimeOut()));
			} catch (AgentSnmpException nE) {
				utils.debugPrintMedium("Error occured while parsing timeout value");
			}
			setSubAgentTimeOut(sProxy,timeOut);

			if (Integer.parseInt(entry.getRowStatus()) ==ACTIVE)
				registerSubAgent(sProxy, oid, entry);
		}

	}

	/**
	 * Column subids reported to the agent with the table root in addRegistrationListener.
	 */
	protected int[] getSubidList(){
		return new int[]{OID,HOST,PORT,
				TIMEOUT,ROWSTATUS};
	}

	protected void processGetRequest(SnmpVarBind varBind, AgentNode node,
			VarBindRequestEvent event)
	throws AgentSnmpException {

		DynamicRegistrationEntry entry = null;
		int[] oid = (int[])varBind.getObjectID().toValue();
		// The OID must hold the root, a column and at least one instance subid; anything shorter
		// is noSuchInstance.
		if (oid.length < (registeredOid.length+2)) {

			AgentUtil.throwNoSuchInstance(event.getVersion());
		}
		int cVal = 0;
		int[] instanceOID = AgentUtil.getInstance(oid, registeredOid.length+1);
		entry = (DynamicRegistrationEntry) tModelComplete.get(instanceOID);
		if (entry == null) {
			AgentUtil.throwNoSuchInstance(event.getVersion());
		}
		// Column subid, e.g. for root length 11 the value at oid[11], where 3 means PORT.
		cVal = oid[registeredOid.length];
		processGetRequest(varBind, cVal, event, entry);
		// Rewrites the varbind OID from the root, the column and the instance that was looked up.
		varBind.setObjectID(AgentUtil.getColumnarOid(
				registeredOid, cVal, instanceOID));
	}

	/**
	 * Shared by GET and GETNEXT. On a row that is not active, only the RowStatus column (5) can be
	 * read. Other columns return SnmpNull when the request has several varbinds, and noAccess when
	 * it has a single one.
	 */
	protected void processGetRequest(SnmpVarBind varBind, int cVal,
			VarBindRequestEvent event, DynamicRegistrationEntry entry)
	throws AgentSnmpException {
		String oid = null;
		String host = null;
		String port = null;
		String timeOut = null;
		String rowStatus = null;
		SnmpInt snmpInt=null;
		if (entry == null) {
			AgentUtil.throwNoSuchInstance(event.getVersion());
		}
		if(!checkForRowStatus(entry) && cVal!=5)
		{
			if(event.getVarBindList().size()>1 )
			{
				varBind.setVariable(new SnmpNull());
				varBind.setObjectID(AgentUtil.getColumnarOid(
						registeredOid, cVal, entry.getInstanceOID()));
				return;

			}
			else
			{
				AgentUtil.throwNoAccess(event.getVersion());
			}
		}

		switch(cVal) {

		case OID:
			oid = entry.getOid();

			if(oid == null)
				AgentUtil.throwNoSuchInstance(event.getVersion());

			varBind.setVariable(new SnmpOID((String)oid));
			break;

		case HOST:
			host = entry.getHost();

			if(host == null)
				AgentUtil.throwNoSuchInstance(event.getVersion());
			varBind.setVariable(new SnmpString((String)host));
			break;

		case PORT:
			port = entry.getPort();
			if(port == null)
				AgentUtil.throwNoSuchInstance(event.getVersion());
			// A non-numeric port raises NumberFormatException here, not AgentSnmpException.
			snmpInt = new SnmpInt(Integer.parseInt((String)port));
			varBind.setVariable(snmpInt);
			break;
		case TIMEOUT:
			timeOut = entry.getTimeOut();

			if(timeOut == null)
				AgentUtil.throwNoSuchInstance(event.getVersion());
			snmpInt = new SnmpInt(Integer.parseInt((String)timeOut));
			varBind.setVariable(snmpInt);
			break;
		case ROWSTATUS:
			rowStatus = entry.getRowStatus();

			if(rowStatus == null)
				AgentUtil.throwNoSuchInstance(event.getVersion());

			// A non-numeric status is logged and the varbind gets a null variable.
			snmpInt=null;
			try {
				snmpInt = new SnmpInt(Integer.parseInt((String)rowStatus));
			}catch (Exception ex) {

				utils.debugPrintLow("Number format exception in rowstatus");
			}
			varBind.setVariable(snmpInt);
			break;
		default: 
			AgentUtil.throwNoSuchInstance(event.getVersion());
			break;
		}
		varBind.setObjectID(AgentUtil.getColumnarOid(
				registeredOid, cVal, entry.getInstanceOID()));

	}

	/**
	 * Applies one varbind of a SET. Columns of an unknown instance fill the pending entryToAdd. A
	 * change to a row that is not active first goes through changeToNotInService. The RowStatus
	 * column creates, activates, suspends or destroys rows and registers them with the agent.
	 * After the switch the listener writes the file.
	 */
	protected void processSetRequest(SnmpVarBind varBind, AgentNode node,VarBindRequestEvent event)
	throws AgentSnmpException {

		// Checks identity with the first varbind, so each new request starts a fresh pending row
		// while later varbinds of the same request share it.
		if (varBind == event.getVarBindList().elementAt(0))
			entryToAdd = null;

		DynamicRegistrationEntry entry = null;
		int[] oid = (int[])varBind.getObjectID().toValue();
		if (oid.length < (registeredOid.length+2)) {

			AgentUtil.throwNoSuchInstance(event.getVersion());
		}

		int[] instanceOID = AgentUtil.getInstance(oid, registeredOid.length+1);
		entry = (DynamicRegistrationEntry) tModelComplete.get(instanceOID);
		SnmpOID oidOfSubAgent = null;

		// The instance must turn into an OID of at least two subids; the column handlers below
		// rely on this.
		SnmpOID resolvedOid = resolveInstanceOID(instanceOID);
		if (resolvedOid == null)
			AgentUtil.throwNoSuchInstance(event.getVersion());
		// checkForValidOid rejects an index OID whose first subid is not 1 by throwing badValue.
		if (!checkForValidOid(resolvedOid))
		{
			return;
		}
		SnmpVar[] index = null;
		SnmpVar[] tempvec = new SnmpVar[1];
		byte[] orientation = new byte[]{6};
		switch(node.getSubId()) {
		case OID:
			if (!checkForValidOid(varBind.getVariable()))
				return;

			if (entry == null) {
				if(entryToAdd == null)
					entryToAdd=new DynamicRegistrationEntry();
				entryToAdd.setInstanceOID(instanceOID);
				entryToAdd.setOid(varBind.getVariable());
			}
			else {

				if (checkForRowStatus(entry))
					entry.setOid(varBind.getVariable());
				else {
					// The old value goes to changeToNotInService; when it was null the entry's
					// count is decremented, and a zero count leaves NOT_IN_SERVICE, otherwise
					// NOT_READY.
					changeToNotInService(entry,entry.getOid());

					entry.setOid(varBind.getVariable());
				}
			}

			break;

		case HOST:

			if (entry == null) {

				if(entryToAdd == null)
					entryToAdd=new DynamicRegistrationEntry();
				setHost(entryToAdd.getProxyCommand(), varBind.getVariable());
				entryToAdd.setInstanceOID(instanceOID);

				entryToAdd.setHost(varBind.getVariable());
			}
			else {
				// The proxy gets the new host before the entry's stored host is updated, in both
				// branches.
				setHost(entry.getProxyCommand(), varBind.getVariable());
				if (checkForRowStatus(entry))
				{
					entry.setHost(varBind.getVariable());
				}
				else {

					changeToNotInService(entry,entry.getHost());
					entry.setHost(varBind.getVariable());
				}
			}

			break;

		case PORT:

			if (entry == null) {
				if(entryToAdd == null)
				{
					entryToAdd=new DynamicRegistrationEntry(); 
				}
				setSubAgentPort(entryToAdd.getProxyCommand(), varBind.getVariable());
				entryToAdd.setInstanceOID(instanceOID);
				entryToAdd.setPort(varBind.getVariable());
			}

			else {
				setSubAgentPort(entry.getProxyCommand(), varBind.getVariable());
				if (checkForRowStatus(entry))
					entry.setPort(varBind.getVariable());
				else {
					changeToNotInService(entry,entry.getPort());
					entry.setPort(varBind.getVariable());
				}
			}

			break;

		case TIMEOUT:

			if (entry == null) {

				if(entryToAdd == null)
					entryToAdd=new DynamicRegistrationEntry();
				setSubAgentTimeOut(entryToAdd.getProxyCommand(), varBind.getVariable());

				entryToAdd.setInstanceOID(instanceOID);
				entryToAdd.setTimeOut(varBind.getVariable());
			}
			else {
				setSubAgentTimeOut(entry.getProxyCommand(), varBind.getVariable());
				if (checkForRowStatus(entry))
				{
					entry.setTimeOut(varBind.getVariable());
				}
				else {

					changeToNotInService(entry,entry.getTimeOut());

					entry.setTimeOut(varBind.getVariable());
				}
			}


			break;

		case ROWSTATUS:  	

			// 1 Active, 2 Not-in-service, 3 No-Ready,4 Create-and-go 5 Create-and wait, 6 Destroy
			int rowStatus = ((SnmpInt)varBind.getVariable()).intValue();

			// Values outside 1..6 give noSuchInstance, and notReady (3) can never be set by a
			// manager.
			if (rowStatus  < 1 || rowStatus > 6)
				AgentUtil.throwNoSuchInstance(event.getVersion());

			if (rowStatus == 3)
				AgentUtil.throwNoAccess(event.getVersion());

			// createAndWait needs an absent row and a resolvable index. The pending entry is added
			// to the table and gets the index as its OID. Its status is set to NOT_READY, and
			// changeToNotInService turns it into NOT_IN_SERVICE if the count is already zero.
			if (rowStatus == 5)
			{
				if (entry != null)
					AgentUtil.throwBadValue("Rowstatus");

				index = AgentUtil.resolveIndex(instanceOID, orientation);
				if (index == null)
					AgentUtil.throwBadValue("Rowstatus");
				// Entry is null only command to create entry is valid

				if (entryToAdd == null)
				{
					entryToAdd = new DynamicRegistrationEntry(); 
				}
				entry = entryToAdd;
				entry.setInstanceOID(instanceOID);

				addRow(entry);


				entry.setOid(index[0]);
				entry.setRowStatus(new SnmpInt(NOT_READY));
				changeToNotInService(entry,entry.getRowStatus());

			} 

			// notInService unregisters the row from the agent and stores the value; it is rejected
			// for a missing row.
			if (rowStatus == 2)  {

				if (entry == null)
					AgentUtil.throwBadValue("Rowstatus");
				removeSubAgent(entry);
				entry.setRowStatus(varBind.getVariable());
			} 

			// Do final registration

			if (rowStatus ==CREATE_AND_GO || rowStatus == ACTIVE) {

				// In case of create and go request has to be 
				// recvd with all the 5 parameters

				if (rowStatus == CREATE_AND_GO) {
					// createAndGo must come with other varbinds in the same request and may not
					// address an existing row. The pending entry built from those varbinds becomes
					// the new row.
					if (event.getVarBindList().size()==1 || entry !=null)
						AgentUtil.throwBadValue("Rowstatus");
					index = AgentUtil.resolveIndex(instanceOID, orientation);
					if (index == null)
						AgentUtil.throwBadValue("Rowstatus");
					// Entry is null only command to create entry is valid
					if (entry == null) 
					{
						if(entryToAdd!= null)
						{
							entry = entryToAdd;
						}
						else {
							entry = new DynamicRegistrationEntry();  					
						}
						entry.setInstanceOID(instanceOID);
						addRow(entry);
					}
					else {
						AgentUtil.throwBadValue("Rowstatus");
					}                		
					entry.setOid(index[0]);               	
				}
				else if(rowStatus == ACTIVE)
				{
					// active is only accepted for an existing row.
					if(entry == null) {
						AgentUtil.throwBadValue("Rowstatus");              		
					}                	
				}
				// The status becomes ACTIVE before registering; registerSubAgent only logs
				// failures, so the row stays ACTIVE even if the agent refuses it.
				entry.setRowStatus(new SnmpInt(ACTIVE));

				SnmpProxy sProxy = entry.getProxyCommand();
				oidOfSubAgent = null;
				try {
					oidOfSubAgent = resolveInstanceOID(instanceOID);
				} catch(Exception ex) {
					utils.debugPrintMedium(" Error "+ex);
					if(utils.debugLevel == 3) {
						ex.printStackTrace();
					}
					return;
				}

				// With no target OID set, the row falls back to the OID resolved from its index.
				if (entry.isOid() == false)
					entry.setOid(oidOfSubAgent);
				registerSubAgent(sProxy, new SnmpOID(entry.getOid()), entry);
			}

			// destroy deletes the row from the model and then unregisters it; on a missing row it
			// changes nothing.
			if (rowStatus == 6 && entry!=null) {
				remove(entry);
				removeSubAgent(entry);
			} 
			break;

		default:
			AgentUtil.throwNoSuchInstance(event.getVersion());
			break;
		}

		// Persists the table after each varbind that reaches here; the early returns above skip
		// the write.
		if(listener!=null) {
			listener.writeIntoFile();
		}
	}

	/**
	 * A short OID starts at the first row, otherwise at the row after the instance. The column
	 * named by node.getSubId() is read, and with a single varbind failing rows are skipped; e.g.
	 * on an inactive row the host column throws noAccess, and the walk moves to the next row.
	 */
	protected void processGetNextRequest(SnmpVarBind varBind,AgentNode node, VarBindRequestEvent event)
	throws AgentSnmpException {
		DynamicRegistrationEntry entry=null;
		int[] oid = (int[])varBind.getObjectID().toValue();

		if (oid.length < (registeredOid.length+2)) {

			entry = (DynamicRegistrationEntry) tModelComplete.getFirstEntry();
		} else {

			int[] instanceOID = AgentUtil.getInstance(oid, registeredOid.length+1);
			entry = (DynamicRegistrationEntry) tModelComplete.getNext(instanceOID);
		}

		while (entry!=null)
		{
			try {
				processGetRequest(varBind, node.getSubId(), event, entry);
				return;
			} catch (AgentSnmpException e) {
				if(event.getVarBindList().size()>1)
				{
					throw e;
				} 
				else {
					entry = (DynamicRegistrationEntry) tModelComplete.getNextEntry(entry);                        		
				}
			}

		}
		// Running past the last row ends the column with noNextObject.
		if (entry==null) {
			AgentUtil.throwNoNextObject();
		}
	}

	/**
	 * True only when the status parses to 1; a null or non-numeric status gives
	 * NumberFormatException and so false.
	 */
	boolean checkForRowStatus(DynamicRegistrationEntry entry) throws AgentSnmpException
	{                
		try {
			if (Integer.parseInt(entry.getRowStatus()) ==ACTIVE)
				return true;
			else
				return false;
		} catch (NumberFormatException ex) {
			return false;
		}
	}

	/**
	 * Sets NOT_IN_SERVICE when the count reaches zero, otherwise NOT_READY.
	 */
	private void changeToNotInService(DynamicRegistrationEntry entry,Object nullValue) throws AgentSnmpException
	{   
		if (nullValue == null)
			entry.decrementCount();    	    

		if ((entry.getCount())==0)
			entry.setRowStatus(new SnmpInt(NOT_IN_SERVICE));
		else 
			entry.setRowStatus(new SnmpInt(NOT_READY));
	}

	/**
	 * A failed delete is swallowed, so the removeSubAgent that follows still runs.
	 */
	private void remove(DynamicRegistrationEntry entry)
	{               
		try {
			tModelComplete.deleteRow(entry);
		}catch(Exception ex) {
			return;
		}
	}    
	private void addRow(DynamicRegistrationEntry entry) throws AgentSnmpException
	{
		tModelComplete.addRow(entry);
	}

	/**
	 * Single update listener; each addUpdateListener call replaces it.
	 */
	UpdateListener listener;

	public void addUpdateListener(UpdateListener u) {
		listener = u;
	}

	public void removeUpdateListener() {
		listener = null;
	}

	private boolean v2Supported = false;
	public void setV2Supported(boolean b)
	{
		v2Supported = b;
	}

	/**
	 * Collects a failure record for each varbind that processDryRunVarBind rejects, that is, an
	 * OID too short or an instance whose row exists; other varbinds add nothing.
	 */
	private Vector dryRun(VarBindRequestEvent event) {
		Vector vBindList = event.getVarBindList();
		Vector retVector = new Vector();
		for (int i=0;i<vBindList.size();i++)
		{
			VarBindAndFailure vbf = processDryRunVarBind((SnmpVarBind)vBindList.elementAt(i),i);
			if(vbf!=null)
				retVector.addElement(vbf);
		}
		return retVector;
	}

	private VarBindAndFailure processDryRunVarBind(SnmpVarBind varBind,int vBindNo) {
		int[] oid = (int[])varBind.getObjectID().toValue();
		Object oidValue = null;
		SnmpVar sVar = varBind.getVariable();
		utils.messageTrace(" SnmpVar value "+sVar.toString());
		if (oid.length < (registeredOid.length+2)) {
			return new VarBindAndFailure(vBindNo,(byte) 2
					,(byte) 0);
		}
		int[] instanceOID = AgentUtil.getInstance(oid, registeredOid.length+1);
		DynamicRegistrationEntry entry = (DynamicRegistrationEntry) tModelComplete.get(instanceOID);

		if (entry != null) 
			return new VarBindAndFailure(vBindNo,(byte) 6 
					,(byte) 0);

		int cVal = oid[registeredOid.length];

		switch (cVal) {
		case OID:
			utils.messageTrace(" Case 1: oid" +sVar.toString());
			break;
		case HOST:
			utils.messageTrace(" Case 2: host");
			break;
		default:
			break;
		}                

		return null;
	}

	/**
	 * Only the first listener is kept; later calls are ignored until removeRegistrationListener
	 * clears it.
	 */
	RegistrationListener agent;
	public void addRegistrationListener(RegistrationListener agent) {

		utils.messageTrace("inside addReguistrationListener");

		if(this.agent != null) {
			return;
		}
		this.agent = agent;

		// Registers the table root and its column subids with the agent, then the active rows
		// already loaded.
		RegistrationEvent event= new RegistrationEvent(this,
				utils.intArrayToString(registeredOid),getSubidList());
		this.agent.registrationPerformed(event);
		if(getTableVector().size()>0) {
			doInitialRegistration();
		}
	}

	public void removeRegistrationListener(RegistrationListener agent) {
		if(this.agent == null) {
			return;
		}
		// Clears the listener only when the one given equals the attached one.
		if(this.agent.equals(agent)) {
			this.agent = null;
		}
	}

	/**
	 * Sends a registration event carrying the proxy and target OID. A null OID or a value that is
	 * not an SnmpOID is ignored, and agent exceptions are logged, not thrown.
	 */
	private void registerSubAgent(SnmpProxy sProxy, SnmpVar oidOfSubAgent, 
			DynamicRegistrationEntry entry) {
		if(oidOfSubAgent == null)
			return;
		utils.debugPrintLow("** Registering sub agent **");

		if (oidOfSubAgent instanceof SnmpOID ) 
		{

			utils.messageTrace(" Var instance of SnmpOID ");

			try {
				RegistrationEvent event= new RegistrationEvent(this,sProxy,
						oidOfSubAgent.toString(),new int[] {-1});
				agent.registrationPerformed(event) ;
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
				utils.debugPrintMedium("sub agent registration  failed!!!");
				utils.debugPrintMedium(" Caught Reg Exception : 529 " 
						+ ex.getMessage() );
			}
		}
		return;
	}

	/**
	 * Sends a "remove" event for the row's proxy and OID; any exception is logged and dropped.
	 */
	private void removeSubAgent(DynamicRegistrationEntry entry) {
		try {
			RegistrationEvent event= new RegistrationEvent(this,
					entry.getProxyCommand(),entry.getOid(),null,"remove");
			agent.registrationPerformed(event);
		}
		catch(Exception ex) {

			utils.debugPrintMedium("Exception :: while removing subagent");
		}

	}

	/**
	 * A value that is not an SnmpString leaves the proxy unchanged; the port and timeout setters
	 * below follow the same rule with SnmpInt.
	 */
	private void setHost(SnmpProxy snmpProxy, SnmpVar value) {
		if (value instanceof SnmpString)
			snmpProxy.setAgentHost(value.toString());
	}

	private void setSubAgentPort(SnmpProxy snmpProxy, SnmpVar value) {
		if (value instanceof SnmpInt)
			snmpProxy.setAgentPortNumber(((SnmpInt)value).intValue());
	}

	private void setSubAgentTimeOut(SnmpProxy sProxy, SnmpVar value) {
		if (value instanceof SnmpInt)
			sProxy.setAgentTimeOut(((SnmpInt)value).intValue());

	}
	/**
	 * Drops the first instance subid, e.g. {7,1,3,6} gives 1.3.6, while fewer than three subids
	 * give null.
	 */
	private SnmpOID resolveInstanceOID(int[]  instanceOID) {
		if(instanceOID.length<3)
			return null;
		int[] oid = new int[instanceOID.length -1 ];
		for(int l=1;l<instanceOID.length;l++)
		{
			oid[l-1] = instanceOID[l];
		}
		return new SnmpOID(oid);  
	}

	/**
	 * Only the first subid is checked: "1.3.6.1.4" passes, while "2.1" gets badValue.
	 */
	private boolean checkForValidOid(SnmpVar oid) throws AgentSnmpException {

		int[] i = utils.stringToIntArray(oid.toString());

		if((i[0]==1))
			return true ;
		else
		{
			utils.messageTrace("Invalid Oid for registration");
			utils.messageTrace("registration failed");
			AgentUtil.throwBadValue("Oid");
			return false;
		}
	}
}
