/*
 * Answers SNMP get, get-next and set varbinds for one agent MIB node by sending each varbind of a
 * request event to a per-operation handler. processRequest walks the varbind list in step with the
 * event's leaf-node list. It records each AgentSnmpException with the varbind's position in a
 * failed list, which it then stores back on the event. Get and get-next consult command objects
 * (class, file or plain response commands) and fall back to the value held in the matched node's
 * current instance; set writes through the same commands or into that instance. The createRow
 * field, shared across calls, lets a set that creates a table row end processing of the remaining
 * varbinds.
 */
package com.adventnet.snmp.mibs.agent;

import com.adventnet.snmp.mibs.AgentMibNode;
import com.adventnet.snmp.mibs.AgentMibOperations;
import com.adventnet.snmp.mibs.MibException;
import com.adventnet.snmp.mibs.MibNode;
import com.adventnet.snmp.snmp2.SnmpCounter64;
import com.adventnet.snmp.snmp2.SnmpException;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.snmp.snmp2.agent.AgentNoNextObject;
import com.adventnet.snmp.snmp2.agent.AgentNode;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;
import com.adventnet.snmp.snmp2.agent.GetNextSupported;
import com.adventnet.snmp.snmp2.agent.SnmpAgentData;
import com.adventnet.snmp.snmp2.agent.VarBindAndFailure;
import com.adventnet.snmp.snmp2.agent.VarBindRequestEvent;
import com.adventnet.snmp.snmp2.agent.VarBindRequestListener;
import com.adventnet.utils.agent.utils_2;

import java.io.Serializable;
import java.util.Vector;

/**
 * Handles get, get-next and set requests for a mib node, using the node's
 * commands or its default instance values.
 */
public class SnmpAgentDataHandler implements VarBindRequestListener , Serializable {

    /**
     * The node this handler serves; its commands are consulted for table columns and set requests
     * even when mibOps resolves the request to a different node.
     */
    AgentMibNode node;
    /**
     * Resolves a varbind's OID to the MIB node it names, and is handed on to command calls and
     * file commands.
     */
    AgentMibOperations mibOps;
	/**
	 * Becomes true during a set whose varbind list creates a row; processRequest then stops after
	 * the current varbind and clears it, so the row's other columns are not processed one by one.
	 */
	boolean createRow = false; //Flag for setting columns of a new row.
	/**
	 * Refreshed from each event in processRequest; whenever it is nonzero, nodes with access value
	 * 0 or 1 are refused or blanked. Holds 3 until the first request arrives.
	 */
	int agentVersion = 3;

    public SnmpAgentDataHandler(AgentMibNode node,AgentMibOperations mibOps){
        this.node = node;
        this.mibOps = mibOps;
    }


    public void getRequest(VarBindRequestEvent svbre) throws AgentSnmpException{
        utils_2.debugPrintLow("Pdu reached Interpretted Agent for getrequest");
        // -96 selects the get branch of processRequest's switch.
        this.processRequest(svbre,(byte) -96);
        return;
    }

    public void getNextRequest(VarBindRequestEvent svbre) throws AgentSnmpException{
		utils_2.debugPrintLow("Pdu reached Interpretted Agent for getnextrequest");
        // -95 selects the get-next branch, which the switch shares with -91.
        this.processRequest(svbre,(byte) -95);
	}

	public void setRequest(VarBindRequestEvent svbre) throws AgentSnmpException{
		utils_2.debugPrintLow("Pdu reached Interpretted Agent for setrequest");
		// -93 selects the set branch.
		this.processRequest(svbre,(byte) -93);
	}

	/**
	 * The i-th varbind is paired with the i-th leaf node from the event, so both vectors must have
	 * the same length or elementAt throws. A failure on one varbind does not stop the loop: each
	 * caught exception is kept with its index i, and the full failed list is set on the event at
	 * the end.
	 */
	private void processRequest(VarBindRequestEvent svbre,byte type)throws AgentSnmpException{
		Vector vbl = svbre.getVarBindList();
		Vector failedVBL = new Vector();
		Vector nodeVector = svbre.getLeafNodes();
		// Stored in the field so the access checks in the get, get-next and set paths see this
		// request's version.
		agentVersion = svbre.getAgentVersion();
		for(int i=0;i<vbl.size();i++){
			SnmpVarBind vb = (SnmpVarBind)vbl.elementAt(i);
			AgentNode anode = (AgentNode)nodeVector.elementAt(i);
            try
            {
                switch(type){
                    case -96:
                         processGetRequest(svbre,vb);
                         break;
                    case -95:
                    case -91:
                         // When AgentUtil.isInSubTree reports that the OID is not under the leaf
                         // node's key, the varbind's OID is replaced by that key, so the search
                         // starts from the leaf instead.
                         if(!AgentUtil.isInSubTree((int[])anode.getKey(),vb.getObjectID().toValue()))
                         {
                             vb.setObjectID(new SnmpOID((int[])anode.getKey()));
                         }
                         processGetNextRequest(svbre, vb);
                         break;
                    case -93:
                         // Reached when a previous varbind's set threw after marking a row
                         // creation; the row is treated as handled, so the loop ends here with the
                         // failures collected so far.
                         if(createRow)
                         {
                             svbre.setFailedList(failedVBL);
                             createRow = false;
                             return; //col of new row should be processed only once.
                         }
                         processSetRequest(svbre, vb);
                         // isCreateRow in setRequestValue examined the whole varbind list, so once
                         // a row is created the remaining varbinds are left unprocessed and the
                         // request ends with the current failed list.
                         if(createRow)
                         {
                             svbre.setFailedList(failedVBL);
                             createRow = false;
                             return; //col of new row should be processed only once.
                         }
                         break;
                }
            }
            catch(AgentSnmpException asx)
            {
                utils_2.debugPrintMedium(asx.toTagString());
                // During a row creation, the exception's error value is recorded in place of the
                // varbind index, and the exception's own error value is then zeroed.
                if(createRow)
                {
                    failedVBL.addElement(new VarBindAndFailure(asx, asx.getErrvalue()));
                    asx.setErrvalue((byte) 0 );
                }
                else
                 failedVBL.addElement(new VarBindAndFailure(asx, i));
            }
		}
        // Cleared so the next request starts without a pending row creation, even when no set ran.
        createRow = false;
		svbre.setFailedList(failedVBL);
	}

	/**
	 * Chooses whose children to list: a table uses its first child, and any other node uses
	 * itself. The result is null when the chosen node has no children.
	 */
	public int[] getSubidList(){
		MibNode tempNode = null;
		if(node.isTable()){
			tempNode = (MibNode)node.getChildList().elementAt(0);
		}else if(node.isTableEntry()){
			tempNode = node;
		}else{
			tempNode = node;
		}
		return getChildrenSubids(tempNode);
	}

	/**
	 * Copies each child's subid in child-list order; an entry with columns 1, 2 and 5 yields {1,
	 * 2, 5}.
	 */
	private int[] getChildrenSubids(MibNode node){
		Vector children = node.getChildList();
		if(children.size() == 0)return null;
		int[] toreturn = new int[children.size()];
		for(int i=0,len=children.size();i<len;i++){
			toreturn[i] = ((MibNode)children.elementAt(i)).getSubid();
		}
		return toreturn;
	}

    /**
     * Resolves the OID through mibOps, validates it, then fills the varbind from commands or
     * instance values. Synchronized on this handler together with the get-next and set methods, so
     * requests through one handler run one at a time.
     */
    private synchronized void processGetRequest(VarBindRequestEvent event,SnmpVarBind vb)throws AgentSnmpException{
        MibNode actualNode = mibOps.getMibNode( vb.getObjectID());
        checkGetData(vb,actualNode, event.getVersion());
        SnmpVar retValue = null;
        // Checked after checkGetData, so a missing node or bad instance is reported before an
        // access failure.
        if(agentVersion != 0 && (actualNode.getAccess()==0 || actualNode.getAccess()==1))
            throw new AgentSnmpException("NotAccessible",(byte) 6);
        try
        {
			retValue = getRequestValue(vb,(AgentMibNode)actualNode, event.getVersion());
		} catch(Exception e)
        {
			// The original exception is rethrown when the varbind carries no value, and also when
			// any step of the RowStatus check fails, including a cast of a non-Integer value;
			// non-agent exceptions become a generic error for the request version.
			if(e instanceof AgentSnmpException)
            {
                try
                {
                    if(vb.getVariable() == null)
                        throw (AgentSnmpException)e;
                    SnmpVar var = vb.getVariable();
                    String syntax = ((AgentMibNode)actualNode).getSyntax().getName();
                    if(syntax.equals("RowStatus"))
                    {
                        // a RowStatus value of 4 is answered with 6
                        if( ((Integer)var.toValue()).intValue() == 4)
                        {
                            try{
                                retValue =  ((AgentMibNode)actualNode).getSyntax().createVariable("6");
                            }catch(Exception ee){
                                throw (AgentSnmpException)e;
                            }
                        }
                    }
                }
                catch(Exception ee)
                {
                    throw (AgentSnmpException)e;
                }
			} else{
				utils_2.debugPrintMedium(" An Exception occured "+e.getMessage());
				AgentUtil.throwGenErr(event.getVersion());
			}
		}
		// Falls back to the node's current-instance value when neither commands nor the RowStatus
		// case produced a variable.
		if(retValue == null && (actualNode instanceof AgentMibNode))
		{
			retValue = getDefVal(vb,(AgentMibNode)actualNode, event.getVersion());
		}
		// The varbind keeps its old value when nothing was found.
		if(retValue != null){
			vb.setVariable(retValue);
		}
	}

    /**
     * When the requested node has commands, they decide the answer: a CLASS-COMMAND is answered
     * through this handler's node commands, a scalar through its own commands, and anything else
     * gets no-such-instance. Otherwise a table column is answered through this handler's node
     * commands, and any other node through its instance value. Non-agent SnmpExceptions are
     * rewrapped as AgentSnmpException.
     */
    private SnmpVar getRequestValue(SnmpVarBind vb,AgentMibNode node, int version)throws AgentSnmpException{
        String value = null;
        try{
            if(node.getCommands() !=null)
            {
                // An AgentSnmpException from the class command is dropped here, so a failed lookup
                // surfaces as the generic null-value error below.
                if(node.getCommands().getCommandTable().get("CLASS-COMMAND") != null){
                    try{
                    	value = this.node.getCommands().getResponseString((byte) -96, vb, mibOps);
                    }catch(AgentSnmpException asx){
                    }
                    if(value != null){
                        return node.getSyntax().createVariable(value);
                    }else{
                        throw new AgentSnmpException("getResponseString returned null for CLASS-COMMAND\n");
                    }
                }else{
                    // Only a scalar asks its own commands; for any other node, value stays null
                    // and no-such-instance is raised.
                    if(node.isScalar()){
                        value = node.getCommands().getResponseString((byte) -96,mibOps);
                    }
                    if(value != null){
						// Values are trimmed except when the syntax type is 4, where whitespace is
						// kept as received.
						if(node.getSyntax().getType() != 4) {
							value = value.trim();
                        }
						// The reply OID is rewritten to the one AgentUtil.getScalarSnmpOID derives
						// from the node's OID before the value is built.
						vb.setObjectID(AgentUtil.getScalarSnmpOID(node.getOID()));
                        return node.getSyntax().createVariable(value);
                    }else{
						AgentUtil.throwNoSuchInstance(version);
                    }
                }
            }

            // Reached only when the requested node has no commands of its own; table columns then
            // use the commands of this handler's node.
            if(node.isTableColumn() && this.node.getCommands()!=null)
            {
				FileCommand fileCommand = null;
				if(node instanceof AgentMibNode)
				{
					fileCommand = (FileCommand)(this.node.getCommands().getCommandTable().get("FILE-COMMAND"));
				}
				if(fileCommand != null)
				{
					//we got file command if any of the cols is a rowstatus column,check for its value
                    Vector rowStatusCells = node.getParent().getChildList();
					int rsIndex = -1;
                    // The loop keeps the last sibling column whose syntax is RowStatus, so with
                    // RowStatus columns at positions 2 and 4 the index used is 4.
                    for(int count = 0; count<rowStatusCells.size(); count++)
                    {
						 if( ((MibNode)rowStatusCells.elementAt(count)).getSyntax().getName().equals("RowStatus"))
						 {
                              rsIndex = count;
						 }
					}
					if(rsIndex != -1)
                    {
						fileCommand.setAgentMibOperations(mibOps);
                        // When the file command's RowStatus check returns false, the column is
                        // answered with SnmpNull instead of its value.
                        if(!fileCommand.checkForRowStatusColumnValue(vb,rsIndex, false)){
						    return new SnmpNull();
                        }
					}
				}

                if(this.node.getCommands() != null)
                {
                    value = this.node.getCommands().getResponseString((byte) -96, vb, mibOps);
                }
				if(value != null){
                    return node.getSyntax().createVariable(value);
                }else{
					AgentUtil.throwNoSuchInstance(version);
                }

            }

			// Nodes without commands that are not answered above end here, reading the stored
			// instance value.
			return getDefVal(vb,node,version);
        }catch(SnmpException e){
			if(e instanceof AgentSnmpException) throw (AgentSnmpException)e;
			throw new AgentSnmpException(e.toString());
        }
    }

	/**
	 * Any failure to look up the instance, including a null instance, leaves value null and
	 * becomes no-such-instance; a stored value the syntax cannot parse becomes no-such-object
	 * instead.
	 */
	private SnmpVar getDefVal(SnmpVarBind vb,AgentMibNode node, int version)throws AgentSnmpException{
		int[] index = utils_2.diffOfIntArrays(vb.getObjectID().toValue(),node.getOID());
		String value = null;
		try{
			value = (String)node.currentInstance(index).value;
		}catch(NullPointerException ne){

		}
        catch(Exception me){
        }
		try{
			if(value != null){
				return node.getSyntax().createVariable(value);
			}else{
				AgentUtil.throwNoSuchInstance(version);
			}
		}catch(SnmpException e){
			utils_2.debugPrintMedium("Exception while getting instance value");
			AgentUtil.throwNoSuchObject(version);
		}
		// Reached only if the AgentUtil throw helpers return normally.
		return null;
	}

    /**
     * The request OID must be at least one subid longer than this handler's node OID; for a scalar
     * handler it must be exactly one longer and end in 0, so for node 1.3.6.1.2.1.1.3 only
     * 1.3.6.1.2.1.1.3.0 passes. Lengths are measured against this handler's node, not the resolved
     * actualNode.
     */
    void checkGetData(SnmpVarBind vb, MibNode actualNode, int version)throws AgentSnmpException{
        if(actualNode == null)
            AgentUtil.throwNoSuchObject(version);
        int[] indices = vb.getObjectID().toValue();
        if(indices.length < node.getOID().length + 1){
            AgentUtil.throwNoSuchInstance(version);
        }
        if(node.isScalar()){
            actualNode.getNumberedOIDString();
            if(indices.length != node.getOID().length + 1){
                AgentUtil.throwNoSuchInstance(version);
				return;
            }
            if(indices[node.getOID().length] != 0){
                AgentUtil.throwNoSuchInstance(version);
            }
        }
    }

    /**
     * Resolves the node for the varbind's OID, descending to a leaf for anything that is neither a
     * scalar nor a column, and lets getNextRequestValue move the varbind to its next instance. A
     * null result or a missing node ends as no-next-object.
     */
    private synchronized void processGetNextRequest(VarBindRequestEvent event, SnmpVarBind vb)throws AgentSnmpException{
        SnmpVar retValue = null;
        MibNode actualNode = mibOps.getMibNode(vb.getObjectID());
		if(actualNode ==null)
			AgentUtil.throwNoNextObject();
        if(!actualNode.isScalar() && !actualNode.isTableColumn())
        {
			actualNode = AgentMibUtil.getSubTreeLeafNode(actualNode);
        }
		if(actualNode ==null)
			AgentUtil.throwNoNextObject();
		try{
			// snmpVB is the same object as vb, so any OID change made by getNextRequestValue
			// already applies to vb.
			SnmpVarBind snmpVB = vb;
			retValue = getNextRequestValue(snmpVB,(AgentMibNode)actualNode, event.getVersion());
			if(retValue != null)
            {
				vb.setObjectID(snmpVB.getObjectID());
				vb.setVariable(retValue);
			}
		}catch(Exception e){
			if(e instanceof AgentSnmpException) throw (AgentSnmpException)e;
			else{
				utils_2.debugPrintMedium(" An Exception occured "+e.getMessage());
				AgentUtil.throwGenErr(event.getVersion());
			}
		}
		if(retValue == null)AgentUtil.throwNoNextObject();
		if(retValue != null){
			vb.setVariable(retValue);
		}
    }


    /**
     * Validates and possibly rewrites the varbind OID, then tries a GetNextSupported object from a
     * class command, then response strings from this handler's commands, and finally falls back to
     * a plain get on the possibly rewritten OID. Any exception raised on the way, including
     * AgentNoNextObject and errors from the fallback, ends as no-next-object.
     */
    SnmpVar getNextRequestValue(SnmpVarBind vb,AgentMibNode node, int version) throws MibException, AgentSnmpException{
        String value = null;
        if(node != null){
            checkValidGetNext(vb,node);
        }
		try{
			Object ite = null;
			if(node == null){
                AgentUtil.throwNoNextObject();

			}
            try
            {
               if(node instanceof AgentMibNode)
               {
                    //objects implementing GetNextSupported answer the get-next themselves
                    ClassCommand cmd = getClassCommand(node);
                    if(cmd != null)
                    {
                        SnmpAgentData impl = cmd.getObject();
                        // Any other AgentSnmpException from the object is ignored, and the
                        // command-based lookup below is tried instead.
                        if(impl instanceof GetNextSupported)
                        {
                             try{
                                 return ((GetNextSupported)impl).getNextReqMesg(vb.getObjectID().toValue(),vb);
                             }
                             catch(AgentSnmpException ax)
                             {
                                 if(ax instanceof AgentNoNextObject)
                                    throw ax;
                             }
                        }
                    }
               }
            }catch(ClassCastException ce)
            {

            }catch(NullPointerException ne)
            {
            }
            if(this.node.getCommands() != null)
            {
				FileCommand fileCommand = null;
				boolean checkRow_status = true;
				// Columns pass the varbind so the command receives the requested instance; other
				// nodes call the form without a varbind.
				if(node.isTableColumn())
				{
					if(node instanceof AgentMibNode)
					{
						fileCommand = (FileCommand)(this.node.getCommands().getCommandTable().get("FILE-COMMAND"));
					}

					if(fileCommand != null)
                    {     //we got file command,check if any of the cols is a rowstatus column,if so check for its value
                        Vector rowStatusCells = node.getParent().getChildList();
						int rsIndex = -1;
                        for(int count = 0; count<rowStatusCells.size(); count++)
                        {
						     if( ((MibNode)rowStatusCells.elementAt(count)).getSyntax().getName().equals("RowStatus"))
						     {
                                  rsIndex = count;
						     }
						}

						if(rsIndex != -1)
                        {
                            fileCommand.setAgentMibOperations(mibOps);
                            // The same RowStatus gate as in getRequestValue, called with true
                            // instead of false.
                            checkRow_status = fileCommand.checkForRowStatusColumnValue(vb, rsIndex, true);
                            if(!checkRow_status)
                            {
                                return new SnmpNull();
                            }
						}
                    }
		    else
			{
				if(utils_2.debugLevel==3)
					System.out.println("file command is null in get next");
			}

		    if(checkRow_status){
			value = this.node.getCommands().getResponseString((byte) -95, vb, mibOps);
		    }
                }
		else{
                	value = this.node.getCommands().getResponseString((byte) -95,mibOps);
            }
            }


            if(value != null){
				// A command answer that is the literal string NULL yields SnmpNull.
				if(value.equals("NULL"))
					return new SnmpNull();
				// Inaccessible nodes also get SnmpNull rather than an error, so
				// processGetNextRequest still writes a value into the varbind.
				if(agentVersion != 0 && (node.getAccess()==0 || node.getAccess()==1))
                    return new SnmpNull();
                if(node.getSyntax().getType() != 4) {
                    value = value.trim();
				}
				// A value the syntax cannot parse is dropped, and the fallback below runs.
				try{
				return node.getSyntax().createVariable(value);
				}catch(SnmpException snex){ //do nothing now
				}
            }
            // A scalar has its OID set to its instance OID before the fallback, and an
            // inaccessible one raises no-access.
            if(node.isScalar()){
                vb.setObjectID(AgentUtil.getScalarSnmpOID(node.getOID()));
                if(agentVersion!=0 && (node.getAccess()==0 || node.getAccess()==1))
                {
                        AgentUtil.throwNoAccess(version);
                }
            }
            // The fallback get reads the OID as rewritten above.
            return getRequestValue(vb,node,version);
		}catch(Exception e){
			if(utils_2.debugLevel == 3){
				e.printStackTrace();
			}
			AgentUtil.throwNoNextObject();
		}
		return null;
	}


    /**
     * Clears createRow, validates the OID as a get does, then applies the value through
     * setRequestValue. A null result is a bad-value error only for scalars; for other nodes a null
     * leaves the varbind as it was.
     */
    private synchronized void processSetRequest(VarBindRequestEvent event,SnmpVarBind vb)throws AgentSnmpException{
        SnmpVar retValue = null;
        MibNode actualNode = mibOps.getMibNode( vb.getObjectID());
        createRow = false;
        checkGetData(vb,actualNode, event.getVersion());
        try{
            retValue = setRequestValue(vb,(AgentMibNode)actualNode, event);
        }catch(Exception e){
			if(e instanceof AgentSnmpException) throw (AgentSnmpException)e;
			utils_2.debugPrintMedium(" An Exception occured "+e.getMessage());
			if(utils_2.debugLevel == 3)
            	e.printStackTrace();
			AgentUtil.throwGenErr(event.getVersion());
        }
        if(retValue != null){
			vb.setVariable(retValue);
		}else if(actualNode.isScalar()){
			AgentUtil.throwBadValue();
		}
    }

    /**
     * Table and entry handlers either create a row, when isCreateRow finds one in the whole
     * varbind list and agentVersion is nonzero, or modify one cell through a file, class or
     * database command; with no commands, the value goes into the instance value. Scalars and
     * columns are written only when their access is 43706 or 43708.
     */
    SnmpVar setRequestValue(SnmpVarBind vb,AgentMibNode node, VarBindRequestEvent event)throws AgentSnmpException{
        event.getVersion();
        Object o = null;
        if(this.node.getCommands() != null)
		{
            // A fresh one-element argument vector is installed on each call, so arguments never
            // carry over between varbinds.
            this.node.getCommands().setArguments(new Vector(1));
			this.node.getCommands().getArguments().addElement(vb.getVariable());
        }

        try{
            if(this.node.isTable()|| this.node.isTableEntry()){
                AgentMibNode temp=null;
                if(this.node.isTable())
                    temp = (AgentMibNode)this.node.getChildList().elementAt(0);
                else
                    temp=this.node;
                // For a table, the commands checked here come from its first child.
                if(this.node.getCommands() == null && temp.getCommands() == null){
                    return setRequestValueForDefVal(vb,node);
                }
                FileCommand thisNodefileCommand = null;
                ClassCommand thisNewFormCommand =null;
                DatabaseCommand databaseCommand = null;
                try
                {
                    Object show = null;
                    AgentMibNode tempPointer = this.node;
                    thisNodefileCommand = (FileCommand)(tempPointer.getCommands().getCommandTable().get("FILE-COMMAND"));
                    thisNewFormCommand =  (ClassCommand)(tempPointer.getCommands().getCommandTable().get("CLASS-COMMAND"));
                    databaseCommand =  (DatabaseCommand)(tempPointer.getCommands().getCommandTable().get("DATABASE-COMMAND"));
                }
                catch(NullPointerException no)
                {
                }
                catch(ClassCastException ce)
                {
                }
                // The second CLASS-COMMAND lookup matters only when the first try block stopped
                // early, such as on a failed cast of the file command.
                if(thisNewFormCommand == null)
                {
                    try
                    {
                        thisNewFormCommand = (ClassCommand)(this.node.getCommands().getCommandTable().get("CLASS-COMMAND"));
                    }catch(NullPointerException nx)
                    {

                    }catch(ClassCastException cx){

                    }
                }
                if(agentVersion !=0)
                    createRow = FileCommand.isCreateRow(event.getVarBindList(), mibOps);
                // During row creation the method falls through and returns null, which
                // processSetRequest accepts for non-scalar nodes.
                if(createRow)
                {
                    boolean status = false;
                    if(thisNodefileCommand != null)
                    {
                        thisNodefileCommand.setAgentMibOperations(mibOps);
                        status = thisNodefileCommand.createRow(event.getVarBindList());
                    }
                    else if(thisNewFormCommand != null)
                    {
                        thisNewFormCommand.getObject().setReqMesg(vb.getObjectID().toValue(),event.getVarBindList());
                    }
                    utils_2.messageTrace("status: "+status);
                }
                else
                {
					if(thisNodefileCommand != null)
                    {
                        // File-backed cells are written only for access values 43706 and 43708;
                        // any other access is refused with error 6.
                        if(node.getAccess()==43706 || node.getAccess()==43708)
                        {
							thisNodefileCommand.setAgentMibOperations(mibOps);
						    thisNodefileCommand.modifyTableElement(vb);
                        }
                        else
                        {
                            throw new AgentSnmpException("NotAccessible",(byte) 6);
                        }
					}
					else if(thisNewFormCommand != null)
                    {
						Vector vbList = event.getVarBindList();
						if(vbList != null && vbList.size()>0)
                        {	//all varbinds are passed for the set request
						    thisNewFormCommand.getObject().setReqMesg(vb.getObjectID().toValue(),vbList);
						}
					}
					else if(databaseCommand != null)
					{
						databaseCommand.setReqMesg(vb,null);
					}
                    // The request value is echoed back as the set result.
                    return vb.getVariable();
                }
            }
            else if(node.isScalar() ||  node.isTableColumn()){

                if(node.getAccess() == 43706 || node.getAccess() == 43708){


                    // With a class command on the node, the set goes through this handler's node
                    // commands with the varbind; other commands are invoked without it. A null
                    // string leaves the result null.
                    if(node.getCommands() != null){

                        if(node.getCommands().getCommandTable().get("CLASS-COMMAND") != null)
                        {
						    String value = null;
                            try{
        			        value =this.node.getCommands().getResponseString((byte) -93, vb, mibOps);
                            }catch(AgentSnmpException asx){
                                throw asx;
                            }
                            if(value != null){
                                return node.getSyntax().createVariable(value);
                            }
                        }else{
                            String value = this.node.getCommands().getResponseString((byte) -93,mibOps);
                            if(value != null){
                                return this.node.getSyntax().createVariable(value);
                            }
                        }
                    }else{
						// Without commands, the value is stored in the node's current instance.
						SnmpVar temp = setRequestValueForDefVal(vb,node);
						if(temp != null)return temp;
                        System.out.println(" Throwing no such instance");
						AgentUtil.throwNoSuchInstance();
                    }
                }else{
                    throw new AgentSnmpException("NotAccessible",(byte) 6);
                }


            }
        }catch(Exception e){
			if(utils_2.debugLevel==3)
				e.printStackTrace();
			// Other exceptions are printed and swallowed, leading to a null result.
			if(e instanceof AgentSnmpException)throw (AgentSnmpException)e;
			System.err.println(" Exception occured trying to set ");
			System.err.println(e.getMessage());
		}
        return null;
    }

	/**
	 * Counter64 values are stored as the decimal string of the first long in their array; other
	 * values use toString. Any failure, such as a missing instance, returns SnmpNull rather than
	 * null, so callers receive a non-null result even when nothing was stored.
	 */
	private SnmpVar setRequestValueForDefVal(SnmpVarBind vb,AgentMibNode node){
		try{
		int[] index = utils_2.diffOfIntArrays(vb.getObjectID().toValue(),node.getOID());
		InstanceType inst = node.currentInstance(index);
		SnmpVar snmpvar = vb.getVariable();
		if(!(snmpvar instanceof SnmpCounter64)) //we have special handling for counter64
			inst.value = vb.getVariable().toString();
		else
			inst.value = Long.toString(((long[])vb.getVariable().getVarObject())[0]);
		return vb.getVariable();
		}catch(Exception ne){
		utils_2.debugPrintMedium("Exception in setRequest for defvals: \n");
                if(utils_2.debugLevel == 3)
                    ne.printStackTrace();
		utils_2.messageTrace("Returning null value");
		}
		return new SnmpNull();
	}

    /**
     * For a column, only this handler's node commands are searched. For other nodes, their own
     * command table is tried first, and a missing entry there falls back to this handler's table.
     * A command that is not a ClassCommand raises ClassCastException, which getNextRequestValue
     * catches.
     */
    private ClassCommand getClassCommand(AgentMibNode node){
        ClassCommand cmd = null;
        if(node.isTableColumn())
        {
            if(this.node.getCommands() != null)
            {
                cmd = (ClassCommand)(this.node.getCommands().getCommandTable().get("CLASS-COMMAND"));
                return cmd;
            }
            return null;
        }
        else
           if(node.getCommands() == null)
               return null;
        if(node.getCommands().getCommandTable() != null){
            cmd = (ClassCommand)(node.getCommands().getCommandTable().get("CLASS-COMMAND"));
        }else if(this.node.getCommands().getCommandTable() != null){
            cmd = (ClassCommand)(this.node.getCommands().getCommandTable().get("CLASS-COMMAND"));
        }
		if(cmd == null) cmd = (ClassCommand)(this.node.getCommands().getCommandTable().get("CLASS-COMMAND"));
        return cmd;
    }

    /**
     * For a scalar, an OID already at least one subid longer than the node has no next value here;
     * a shorter OID is rewritten to the scalar's instance OID. Columns go to
     * checkValidTableColumn, and other nodes are resolved to a leaf and checked recursively.
     */
    private void checkValidGetNext(SnmpVarBind vb, MibNode actualNode)throws AgentSnmpException{
        if(actualNode == null ) AgentUtil.throwNoNextObject();
		if(!(actualNode.isScalar())){
            if(actualNode.isTableColumn()){
                checkValidTableColumn(vb, actualNode);
				return;
            }
			else actualNode = AgentMibUtil.getSubTreeLeafNode(actualNode);
			checkValidGetNext(vb,actualNode);
		}
        int[] indices = vb.getObjectID().toValue();
        int[] nodeoid = actualNode.getOID();
        if(indices.length >= nodeoid.length+1){
			AgentUtil.throwNoNextObject();
			return;
        }
		vb.setObjectID(AgentUtil.getScalarSnmpOID(actualNode.getOID()));
    }

    /**
     * When this handler serves a table, the column OID is counted as one subid longer, and only
     * the length of the new array is used. A request shorter than that is moved to the column's
     * OID; otherwise it is left as is.
     */
    private void checkValidTableColumn(SnmpVarBind vb, MibNode actualNode)throws AgentSnmpException{
        int[] indices = vb.getObjectID().toValue();
		int[] nodeoid = actualNode.getOID();
		if(node.isTable())
		{
			 nodeoid = new int[nodeoid.length+1];// <Index>
		}
		if(nodeoid.length > indices.length)
        {

            vb.setObjectID(new SnmpOID(actualNode.getOID()));
			return;
        }
    }


	/**
	 * True when this handler's node has no commands, no command table, or an empty one, in which
	 * case get answers come from the instance value.
	 */
	boolean isReplacable(){
		if(node.getCommands() == null) return true;
		if(node.getCommands().getCommandTable() == null) return true;
		if(node.getCommands().getCommandTable().isEmpty()) return true;
		return false;
	}



}
