package com.adventnet.snmp.snmp2.agent;

import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.utils.agent.utils_2;

import java.util.Vector;

/**
 * Represents the holder of the SnmpVarBindRequestListener
 * in the Interceptor tree.
 */
class VarBindRequestListenerHolder implements ComparableObject
{
    AgentNode node;
	// The corresponding manager reference.
    VarBindRequestListenerManager manager;
	// SnmpVarBindRequestListener reference.
    VarBindRequestListener pduListener;
	// List of variable bindings.
	Vector varbindList;
	// Index used when setting the error values in the PDU.
    private int index;

	// The OID of this holder.
    private int[] intOID ;
    
    // storing the identifiers for this listener
    private int[] subidList;
    
    int[] getSubidList()
    {
        return subidList;
    }
    void setSubidList(int[] subidList)
    {
        this.subidList=subidList;
    }
    boolean proxy=false;
	
	private AgentNode requestCell;

    boolean isProxy()
    {
        return proxy;
    }
    
    void setProxy(boolean p)
    {
    	proxy=p;
    }
 
	/**
	 * Default Constructor.
	 */
	private VarBindRequestListenerHolder() 
		{
		}

	/**
	 * Creates the holder, which holds a <code>SnmpVarBindRequestListener</code>
     * for a particular OID.
     *
     * <p><b>IMPORTANT NOTE:</b>
     *
     * <para>
     * The constructor of this class is not to be used from outside
     * the SNMP API. It is used internally by the API.
     * </para>
	 */
    VarBindRequestListenerHolder( VarBindRequestListener snmpVarBindRequestListener,
                                               VarBindRequestListenerManager snmpVarBindRequestListenerManager,
                                               Object subtreeOID )
        throws RegistrationException
	{
		if(snmpVarBindRequestListener == null)
		{
			return;
		}
    	
		pduListener = snmpVarBindRequestListener;
		manager = snmpVarBindRequestListenerManager;
		
		if (subtreeOID instanceof String)
		{
			String strOID = (String)subtreeOID;
			if (strOID.indexOf(".") != -1)
			{
				intOID = utils_2.stringToIntArray( strOID ) ;
			}
		}
		else
		{
				 if (subtreeOID instanceof int[])
				 {
					 intOID = (int[])subtreeOID ;
				 }
		}
          
	}

	/**
	 * Return the stored <code>SnmpVarBindRequestListener</code>.
	 * @return SnmpVarBindRequestListener Instance of the listener
	 * associated with this holder.
	 */    
    VarBindRequestListener getVarBindRequestListener()
	{
		return pduListener;
	}

	/**
	 * Comparator method. Compares, the two holder objects
     * considering the Object IDs of the holder objects.
     * Used by the Interceptor Tree to insert the nodes
	 * @return int -1, 0, 1.
     * <center><b>'1'</b> indicates that  the holder of the <code>SnmpVarBindRequestListener</code> is larger
                                than the corresponding holder of the given object </center>
                                              <p> &nbsp;
     * <center><b> '0'</b>  indicates that the holder of the holder is same as the
                                one of the given object </center>
                                             <p> &nbsp;
     * <center><b> '-1'</b> indicates that  the holder of the <code>SnmpVarBindRequestListener</code> is less
     *                                        than the corresponding holder of the given object </center>
			 where the object obj is of type ComparableObject only.
	 */
    public int compareTo (Object obj) 
	{
        return (compareTo ((int[])((ComparableObject)obj).getKey ())) ;
	}

	/**
	 * Comparator method. Compares, the Object IDs of the 
     * holder object and the given int[].
     * Used by the Interceptor Tree to insert the nodes
	 * @return int -1, 0, 1.
     * <center><b>'1'</b> indicates that the holder of the <code>SnmpVarBindRequestListener</code> is
                                more than the given oid. </center>
                                             <p> &nbsp;
     * <center><b> '0'</b> indicates that the given oid and the holder of the listener are
                                the same. </center>
                                             <p> &nbsp;
     * <center><b> '-1'</b> indicates that the holder of the <code>SnmpVarBindRequestListener</code>
                                is lesser than the given oid. </center>
     *              <p> &nbsp;
		 where the oid[] object is an SNMP OID.
     */
    public int compareTo (int [] oid) 
	{
		return AgentUtil.compareTo( intOID, oid ) ;
	}

	/**
	 * returns the key associated with this,
	 * the int[] representation of the OID
	 * @return object, corresponds to the key
	 */
        public Object getKey()
        {
            return intOID ;
        }

        /**
	 * add the varbind (along with the global index) to the given vector
	 * 
	 */
        void addVarBind(SnmpVarBind varbind, int globalIndex, Vector varbinds, AgentNode node)
        {
            if(varbinds == null)
            {
                varbinds = new Vector();
            }           
            
            if(varbind != null)
            {  
                varbinds.addElement(new VarBindAndGlobalIndex(varbind, node, globalIndex));
                
            }
        }

		// Utility method
		int[] getIntOID() { return intOID; }

        AgentNode getNextProxyCell(AgentNode node)
        {
            AgentNode tempNode = node;
            while((tempNode != null) && (tempNode.isProxy() == false))
            {
               tempNode = (AgentNode)tempNode.getNextCell();
            } 
            return tempNode;
        }
        AgentNode getParentProxyCell(AgentNode node)
        {
            AgentNode tempNode = (AgentNode)node.getParent(); 
            while((tempNode != null) && (tempNode.isProxy() == false))
            {
               tempNode = (AgentNode)tempNode.getParent();
            } 
            return tempNode;
        }
        
		void processGetNextList(VarBindRequestEvent event, Vector varbinds, int index, Vector failedVarBinds, Vector originalOIDList, AgentResource resource)
		{
			// First find out the Next OID from the varbinds that is supposed to be the request OID.
			// And then find out the next holder in the interceptor tree. From that process the
			// distance between the Request OID and the Holder OID.
			// Check whether other variabelbindings are BETWEEN this distance.
			// If there are any that is in between the above distance then add them to the
			// failedvarbindlist as NOSUCHINSTANCE. 
			SnmpVarBind currentBinding = (SnmpVarBind)(event.varbindList.elementAt(index));

            // Get the corresponding global index.
			VarBindAndGlobalIndex varBindAndGlobalIndex = (VarBindAndGlobalIndex)(varbinds.elementAt(index));
            
            // Get the reference to the leaf node.
            AgentNode node = varBindAndGlobalIndex.node;
			
			// Go to the first node that is not lesser than this holder's OID.
			while (true)  // not checking not_null since there will ALWAYS be one.
			{
				// The loop has no null check; it relies on a node with a key not less than this
				// holder's OID always following in the cell chain, otherwise getNextCell returns
				// null and the next comparison throws.
				if (AgentUtil.compareTo((int[])(node.getKey()),intOID) == -1)
				{
					node = (AgentNode)node.getNextCell();
				}
				else 
				{
					break;
				}
			}

            // The advanced node is written back into the shared entry so later steps, including
            // the parent lookup for the registered-parent check, start from the node at or after
            // this holder's OID.
            varBindAndGlobalIndex.node = node;

            // Take the next node.
            AgentNode nodeNext = (AgentNode)node.getNextCell();

            if((nodeNext != null) && nodeNext.isProxy())
            {
			// Possibly the oid we are looking for..
                AgentNode proxy = (AgentNode)node.getNextCell();
                // Skips every proxy cell whose key is less than or equal to this holder's OID, so
                // the chosen node lies strictly after this subtree; like the loop above it assumes
                // such a cell exists.
                while(AgentUtil.compareTo((int[])proxy.getKey(), intOID) <= 0) //  0 and -1
                {
                    proxy = (AgentNode)proxy.getNextCell(); 
                }
			// Got the next node..
                nodeNext = proxy;
            }
            else
            {
                AgentNode proxyNextNode = getNextProxyCell(nodeNext);
			//to take the next node registered at any level under the current holder
                AgentNode groupNextNode=(AgentNode)node.getNextLeafCell();
                if((proxyNextNode != null) && (groupNextNode == null))
                {
                    nodeNext = proxyNextNode;
                }
                else 
                {
                    // When both a following proxy cell and a following leaf cell exist, the one
                    // with the smaller key wins, and a tie goes to the proxy. If the proxy cell is
                    // null and the leaf cell is null too, nodeNext ends up null.
                    if((proxyNextNode != null) && (AgentUtil.compareTo((int[])proxyNextNode.getKey(),(int[])groupNextNode.getKey()) <= 0))
                    {
                        nodeNext = proxyNextNode;
                    }
                    else
                    {
                        nodeNext = groupNextNode;
                    }
                }
            }

            // Get the holder that follows this.
            VarBindRequestListenerHolder nextListenerHolder = manager.tree.getNextVarBindRequestListenerHolder(nodeNext);

			int[] reqOID = currentBinding.getObjectID().toIntArray();

			// Get the actual OID of the Request.
			int[] reqResponseOID = ((SnmpOID)originalOIDList.elementAt(index)).toIntArray();

			if (nextListenerHolder != null)
			{
				// Check if the Request OID is LESS than corresponding HOLDER OID and
				// there is a CORRESPONDING VarBind in the request, whose Response Object ID
				// (which is the current Object ID) is HIGHER than that of the HOLDER OID, then
				// reset the REQUEST OID with the HOLDER OID itself.
				if ((AgentUtil.compareTo(reqResponseOID, nextListenerHolder.intOID) == -1) && 
					(AgentUtil.compareTo(reqOID, nextListenerHolder.intOID) == 1))
				{
					reqOID = nextListenerHolder.intOID;
				}
			}

			if (nextListenerHolder != null &&
				!this.equals(nextListenerHolder))
			{
				// Check whether the request OID is a subtree of the Holder OID. If so, then
				// it should be NO SUCH INSTANCE.
				if (AgentUtil.isInSubTree(nextListenerHolder.intOID, reqOID))
				{	
					try
					{
						AgentUtil.throwNoSuchInstance();
					}
					catch(AgentSnmpException e)
					{
						failedVarBinds.addElement(new VarBindAndFailure(e, index));
					}
				}
				else
				{
					// Check for the Proper hierarchy.
					if (!(AgentUtil.isInSubTree(this.intOID, reqOID)) || 
						(AgentUtil.compareTo(reqResponseOID, reqOID) == 1))
					{
						boolean alreadyFailed = false;
						
						// A result of 1 means the next holder's OID is greater than the request
						// OID, so the listener did not reach the next holder; the entry is marked
						// noSuchInstance.
						if (nextListenerHolder.compareTo(reqOID) == 1)
						{
							// Throw NOSUCHINSTANCE.
							try
							{
								AgentUtil.throwNoSuchInstance();
							}
							catch(AgentSnmpException e)
							{
								failedVarBinds.addElement(new VarBindAndFailure(e, index));
								alreadyFailed = true;	
							}
						}
						
						// Throw the exception if the parent node of the given REQUEST is registered.
						AgentNode tempNode = (AgentNode)(varBindAndGlobalIndex.node.getParent());
						
						resource.prevHolder = manager.tree.getVarBindRequestListenerHolder(tempNode);
						resource.prevNode = tempNode;
						// A registered parent with no sub-identifier list that covers the request
						// OID also makes this entry noSuchInstance. If the entry was already
						// failed just above, that failure is removed first so each index is
						// reported only once.
						if ((resource.prevHolder != null) &&
							(AgentUtil.isInSubTree(resource.prevHolder.intOID, reqOID)) && 
							(resource.prevHolder.getSubidList() == null))
						{
							try
							{
								AgentUtil.throwNoSuchInstance();
							}
							catch(AgentSnmpException e)
							{
								if (alreadyFailed)
								{
									// Reset the arraylist.
									failedVarBinds.removeElementAt(failedVarBinds.size() - 1);
								}
								failedVarBinds.addElement(new VarBindAndFailure(e, index));
							}
						}
						else
						{
							// Cleared when no covering parent is found, so a holder found for an
							// earlier varbind is not carried over to this one.
							resource.prevHolder = null;
							resource.prevNode = null;
						}
					}
				}
				// Records that the listener returned the very OID it was asked for, meaning the
				// GETNEXT did not move forward.
				if (AgentUtil.compareTo(reqResponseOID, reqOID) == 0)
				{
					resource.reqResponseSame = true;
				}
			}
            else
            {
		                    
		//Checking whether we need to throw the dataerror for the proxy value
                if(nextListenerHolder==null)
                {        
                        // With no holder after this one, the nearest proxy ancestor, if there is
                        // one, is kept in resource for later handling of the proxy value.
                        AgentNode prevProxy = getParentProxyCell(varBindAndGlobalIndex.node);
			if (prevProxy != null)
			{
				resource.prevNode=prevProxy;
				resource.prevHolder=manager.tree.getNextVarBindRequestListenerHolder(resource.prevNode);
                    
			}
                }
            }
		}

		/*
		 * Passes the GETNEXT request to the listener and fills the failed list
		 * with the errors found while checking the returned variable bindings.
		 */
        Vector processGetNextVarBinds(SnmpPDU pdu, Vector varbinds, AgentResource resource) throws AgentSnmpException
        {
            VarBindRequestEvent event = createVarBindRequestEvent(pdu, varbinds, resource);
            Vector failedVarBinds = null;
	        try
		    {    
				// Set the corresponding holder. This is needed for the handler to check the access rights.
				event.setHolderKey(getIntOID());

				event.setAgentVersion(resource.agent.getSnmpVersion());
			   
				// Keep the original ones in a separate vector.
				// This will be used to determine whether the final varbind passed in
				// is identical to the request passed in.
				Vector originalOIDList = new Vector();

				// The OIDs are copied before the listener runs, because getNextRequest replaces
				// the varbinds in the event, and processGetNextList compares the returned OIDs
				// against these.
				for(int vbListSize = 0; (vbListSize < event.varbindList.size()); vbListSize++)
				{
					SnmpVarBind varbind = (SnmpVarBind)(event.varbindList.elementAt(vbListSize));
					originalOIDList.addElement(varbind.getObjectID());
				}
				
			    pduListener.getNextRequest(event);
				    
				Vector tempFailedVarBinds = new Vector();

				// Do Special Processing for each of them.
				resource.prevHolder = null;
				resource.prevNode = null;
				resource.reqResponseSame = false;
				for(int vbListSize = 0; (vbListSize < event.varbindList.size()); vbListSize++)
				{
					processGetNextList(event,varbinds, vbListSize, tempFailedVarBinds, originalOIDList, resource);
				}

				failedVarBinds= event.getFailedList();

				// To pass the proxy error instead of the general error.
				if ((isProxy() == true) 
					&&  (failedVarBinds != null))
				{
					for(int index = 0; index < failedVarBinds.size(); index++)
					{
						VarBindAndFailure vbf = (VarBindAndFailure)(failedVarBinds.elementAt(index));
						if (vbf.getErrstat() == 5) // genErr
						{
							vbf.setErrstat(AgentUtil.SNMP_PROXY_ERR);
						}
					}
				}

				// If the pduListener has not set any failed VarBinds, then use the
				// errors found during the special processing above.
				if ((failedVarBinds == null) && (tempFailedVarBinds.size() > 0))
				{
					failedVarBinds = tempFailedVarBinds;
				}
			}
			catch(AgentSnmpException e)
			{
				utils_2.debugPrintMedium(" Exception " + e.toString());
				throw e;
			}
			catch(Exception e)
			{
				// To be sure that we give what ever error accumulated here itself.
				if(utils_2.debugLevel == 3)
				{
					e.printStackTrace();
				}
			}

		try
		{
			// -91 is the GETBULK command byte. For GETBULK only the first returned varbind is
			// stored in resource, and the PDU is left unchanged.
			if (pdu.getCommand() != -91) // not GETBULK
			{
    		   // Set the same in the corresponding PDU. Also process the failed VarBind index.
	    	   addVarBindsToPdu(event.getVarBindList(), varbinds, pdu);
				// Process the failedVarBinds part of the event as well.
				processFailedVarBindList(failedVarBinds, varbinds);
			}
			else // if Getbulk
			{
				resource.getbulkVarbind=(SnmpVarBind)event.getVarBindList().elementAt(0);
			}
		}
		catch (Exception e)
    	{
			// Ensuring that we send out what ever received hence the exception is eaten up.
	    	if (e instanceof AgentSnmpException)
			{
				throw (AgentSnmpException)e;
			}
			
			if(utils_2.debugLevel == 3)
    		{
    			e.printStackTrace();
    		}
    	}
    return failedVarBinds;
    }


    Vector processGetVarBinds(SnmpPDU pdu, Vector varbinds, AgentResource resource) throws AgentSnmpException
    {
		VarBindRequestEvent event = createVarBindRequestEvent(pdu, varbinds, resource);
		Vector failedVarBinds = null;
		try
		{
			event.setHolderKey(getIntOID());

			event.setAgentVersion(resource.agent.getSnmpVersion());

			event.setRollback(resource.rollback);

			pduListener.getRequest(event);

			failedVarBinds= event.getFailedList();
		}
		catch(AgentSnmpException e)
		{
			utils_2.debugPrintMedium(" Exception " + e.toString());
			throw e;
		}
    	catch(Exception e)
    	{
			if(utils_2.debugLevel == 3)
    		{
    			e.printStackTrace();
    		}
		}

    	try
    	{
    		// Set the same in the corresponding PDU. Also process the failed VarBind index.
    		addVarBindsToPdu(event.getVarBindList(), varbinds, pdu);

			// Process the failedVarBinds part of the event as well.
			processFailedVarBindList(failedVarBinds, varbinds);
		}
		catch (Exception e)
		{
			if (e instanceof AgentSnmpException)
			{
				throw (AgentSnmpException)e;
			}

			utils_2.debugPrintMedium(" Listener has returned an error " + e.getMessage());
			if(utils_2.debugLevel == 3)
			{
				e.printStackTrace();
			}
		}
		return failedVarBinds;
   }

	Vector processSetVarBinds(SnmpPDU pdu, Vector varbinds, AgentResource resource) throws AgentSnmpException
	{
		VarBindRequestEvent event = createVarBindRequestEvent(pdu, varbinds, resource);
		Vector failedVarBinds = null;
		try
		{
			event.setHolderKey(getIntOID());
			event.setAgentVersion(resource.agent.getSnmpVersion());
			pduListener.setRequest(event);
			failedVarBinds= event.getFailedList();
		}
		catch(AgentSnmpException e)
		{
			utils_2.debugPrintMedium(" Exception " + e.toString());
			throw e;
		}
		catch(Exception e)
		{
			if(utils_2.debugLevel == 3)
			{
				e.printStackTrace();
			}
		}

		try
		{
			// Set the same in the corresponding PDU. Also process the failed VarBind index.
			addVarBindsToPdu(event.getVarBindList(), varbinds, pdu);

			// Process the failedVarBinds part of the event as well.
			processFailedVarBindList(failedVarBinds, varbinds);
		}
		catch (Exception e)
		{
			if (e instanceof AgentSnmpException)
			{
				throw (AgentSnmpException)e;
			}

			utils_2.debugPrintMedium( " Listener has returned an error " + e.getMessage());
			if(utils_2.debugLevel == 3)
			{
				e.printStackTrace();
			}
		}
		return failedVarBinds;
	}

   // Here the given varbind is wrapped in a VarBindAndGlobalIndex with the
   // request cell as its leaf node and passed to the listener as a GETNEXT request.
   // Returns the varbind if the listener reported failures, otherwise null.
    SnmpVarBind processGetBulkRequest(SnmpPDU pdu, SnmpVarBind varbind, AgentResource resource) throws AgentSnmpException
    {
	Vector varbinds = new Vector();
	
	// Global index 0 with the request cell as leaf node, because this event carries a single
	// varbind.
	VarBindAndGlobalIndex var = new VarBindAndGlobalIndex(varbind, getRequestCell(),0);
	varbinds.addElement(var);

	VarBindRequestEvent event = createVarBindRequestEvent(pdu, varbinds,resource);
	Vector failedVarBinds = null;
	try
	{
		event.setHolderKey(getIntOID());

		event.setAgentVersion(resource.agent.getSnmpVersion());

		pduListener.getNextRequest(event);

		failedVarBinds= event.getFailedList();
	}
	catch(AgentSnmpException e)
		{
			utils_2.debugPrintMedium(" Exception " + e.toString());
			throw e;
		}
    	catch(Exception e)
    	{
			if(utils_2.debugLevel == 3)
    		{
    			e.printStackTrace();
    		}
		}
	
	// Null and an empty failed list both mean success; the varbind is returned only when the
	// listener reported at least one failure.
	if(failedVarBinds==null)
		return null;
	if(failedVarBinds.size()==0){
		return null;
	}
		
    return varbind;
    }
    
    private void addVarBindsToPdu(Vector varbindList, Vector varbinds, SnmpPDU pdu) throws Exception
    {
        {
            Vector pduVarbinds = pdu.getVariableBindings();
        
            int size = varbindList.size();

            for(int i=0; (i < size); i++)
            {
                VarBindAndGlobalIndex globalIndex = (VarBindAndGlobalIndex)(varbinds.elementAt(i));
                SnmpVarBind varbind = (SnmpVarBind)(varbindList.elementAt(i));
		//Don't add NULL VarBinds to the PDU
                if (!(varbind.getVariable() instanceof SnmpNull))
                {
			    // The global index is the varbind's position in the whole PDU, which differs from
			    // i when several holders share one request.
			    pduVarbinds.setElementAt(varbind, globalIndex.globalIndex);			    					
                }                
            } 
        }
    }
    

    private Vector getSnmpVarBindList()
	{
		return getSnmpVarBindList(this.varbindList);
	}

	// Get the SnmpVarBindList from the VarBindAndGlobalIndex vector.
    private Vector getSnmpVarBindList(Vector varbinds)
    {
        Vector varbindList = new Vector();
        int size = varbinds.size();
        
        for(int index=0; (index < size); index++)
        {
            varbindList.addElement(((VarBindAndGlobalIndex)(varbinds.elementAt(index))).varbind);
        } 
        return varbindList;
    }

    private Vector getSnmpGlobalIndexList(Vector varbinds)
    {
        Vector globalIndexList = new Vector();
        int size = varbinds.size();
        
        for(int index=0; (index < size); index++)
        {
            VarBindAndGlobalIndex globalIndex = (VarBindAndGlobalIndex)(varbinds.elementAt(index));
            globalIndexList.addElement(new Integer(globalIndex.globalIndex));
        } 

        return globalIndexList;
    }

	void processFailedVarBindList(Vector failedVarBinds, Vector varbindList)
	{
		if (failedVarBinds == null)
		{
			return;
		}
		
		if (failedVarBinds.size() == 0)
		{
			return;
		}
		
		int size = failedVarBinds.size();
		// Readjust the ERRINDEX so that it is same as the GLOBALINDEX.
 		for(int index = 0; index < size; index++)
 		{
			VarBindAndFailure vbf = (VarBindAndFailure)(failedVarBinds.elementAt(index));
		    int errindex = vbf.getErrindex();
			// Check for errindex above because there might also be times where the error is actually not any of the varbinds hence the BAD Value.
			if (errindex < varbindList.size())
			{
				vbf.setErrindex(((VarBindAndGlobalIndex)(varbindList.elementAt(errindex))).globalIndex);
			}
 		}
	}

	/**
	 * Process the failed list information by modifying the pdu 
	 * with the neccessary information
	 * 
     * 
	 */
   void processFailedVarBindList(Vector failedVarBinds,
   			        VarBindRequestEvent event, byte pduType, AgentResource resource)throws AgentSnmpException
   {
     if(failedVarBinds==null)
       return;
     VarBindAndFailure vbf = null;

     if(event==null)
	return;
    
     Vector varBindList = event.pdu.getVariableBindings();
     Vector varbinds = new Vector();
     
     PduRequestHandler pduRequestHandler = manager.getPduRequestHandler();  
     
     for(int i = 0;i<failedVarBinds.size();i++)
      {    
	  try
	  {
	      // If an element is not a VarBindAndFailure, vbf keeps its previous value, or stays null
	      // on the first element, which makes getErrindex throw.
	      vbf = (VarBindAndFailure)(failedVarBinds.elementAt(i));
	  }
	  catch(ClassCastException cce)
	  {
		  if(utils_2.debugLevel == 3)
		  {
			  cce.printStackTrace();
		  }
	  }
	  
      //indexing the failedvarbind list by the errindex
       int errvbidx = vbf.getErrindex();
       
       // The error index is a position in this holder's own varbindList, and is turned into the
       // global index before use.
       VarBindAndGlobalIndex tempvb = (VarBindAndGlobalIndex)(this.varbindList.elementAt(errvbidx));       
       errvbidx = tempvb.globalIndex;
       SnmpVarBind vb = tempvb.varbind;

      if(errvbidx == -1)
      {
	  // This VarBind has NOT been allocated to us. Hence simply ignore this.
      }
      else
      {
	  switch(pduType)
	  {
	  case -96: // GETREQ
	  case -93: // SETREQ
	    {
	    	byte errstatus = vbf.getErrstat(); 
	
	      // Version 0 (SNMPv1) has no per-varbind exception values, so the error status and index
	      // are set on the whole PDU and the exception stops further processing.
	      if(event.getVersion()== 0)
		{
			pduRequestHandler.setErrstatAndErrIndex(errstatus, errvbidx, resource);    
			throw (new AgentSnmpException());      
							
		}else
		{	                                      
		    setErrorValueForGetVarBind(vbf, vb, errvbidx, resource);
		      varBindList.setElementAt(vb, errvbidx);
		}
	    }
	    break;
		  
	  case -95: // GETNEXTREQ
	    {      		
	      SnmpVarBind varbinding =setErrorValueForGetNext(vbf, event, vb, errvbidx, resource)  ;

	      if (varbinding  != null)
	      {
			varbinds.addElement(varbinding);				
	      }
	      break;
	    }

	  }
      }	 
    }	   	      
   }
    
    SnmpVarBind setErrorValueForGetNext(VarBindAndFailure vbf, VarBindRequestEvent event, SnmpVarBind vb, int index, AgentResource resource) throws AgentSnmpException
    {
       PduRequestHandler pduRequestHandler = manager.getPduRequestHandler();
			boolean isNoSuchName = isNoNextObject(vbf);
	
			// For version 1 and above a valid exception value stays in the varbind; only an
			// invalid one sets the PDU-wide error status. Version 0 always sets it and throws.
			if(event.getVersion() >= 1)
			{
		    if(!(isValidErrValue(vbf.getErrvalue())))			    		
				{
					// if the error code value is not valid, then set the actual error code
					pduRequestHandler.setErrstatAndErrIndex(vbf.getErrstat(), index, resource);
		    }
				return null;
	    }
			else
	    {
				// FOR VERSION 0
				
				pduRequestHandler.setErrstatAndErrIndex(vbf.getErrstat(), index , resource);
				throw (new AgentSnmpException());   	   
	    }   
  }

	boolean isNoNextObject(VarBindAndFailure vbf)
	{
		return isValidErrValue(vbf.getErrvalue());
	}
    void setErrvalue(SnmpVarBind vb, VarBindAndFailure vbf, SnmpPDU pdu, int index)
    {
	        PduRequestHandler pduRequestHandler = manager.getPduRequestHandler();     	
        	  vb.setVariable(new SnmpNull(vbf.getErrvalue()));
        	   // set the corresponding varbind in the pdu
								pduRequestHandler.setVarBind(vb, index, pdu);
    }
    
	void setErrorValueForGetVarBind(VarBindAndFailure vbf, SnmpVarBind vb, int index, AgentResource resource)
	{
       PduRequestHandler pduRequestHandler = manager.getPduRequestHandler();  
       // A valid exception value is put into the varbind as SnmpNull and no PDU error status is
       // set.
       if(isValidErrValue(vbf.getErrvalue()))
       {
			setErrvalue(vb, vbf, resource.pdu, index);
		return;
    	}
    
    	pduRequestHandler.setErrindex(index,resource);

    	if(vbf.getErrstat() != 0)
    	{
	              pduRequestHandler.setErrstat(vbf.getErrstat(), resource);
    	}
    	else
    	{	    
	              pduRequestHandler.setErrstat(5,resource); // genErr
    	}            
    }    
	    
    // noSuchObject, noSuchInstance and endOfMibView exception values
    boolean isValidErrValue(byte val)
    {
      // The byte values of noSuchObject, noSuchInstance and endOfMibView, which are 0x80 to 0x82
      // read as signed.
      if((val == -128) || (val == -127) || (val == -126))
        return true;
      else
        return false;
    }

    private VarBindRequestEvent createVarBindRequestEvent(SnmpPDU pdu, Vector varbinds, AgentResource resource) 
    {
        PduRequestHandler pduRequestHandler  = manager.getPduRequestHandler();
        VarBindRequestEvent event   = new VarBindRequestEvent(pduRequestHandler, resource.agent, pdu);
        
        event.holder = this;
		event.varbindList = getSnmpVarBindList(varbinds);
        event.globalIndexList = getSnmpGlobalIndexList(varbinds);
		event.leafNodes = getLeafNodeList(varbinds);
        event.registeredNode = node;

        // Keep the original ones in a separate vector.
        event.originalOIDList = resource.originalOIDList;
	
		// Fill in the Agent local address.
		event.agentAddress = resource.agent.getLocalAddress(); 
				
        return event;
    }

  private Vector getLeafNodeList(Vector varbinds)
  {
    int size = varbinds.size();
    Vector leafNodes = new Vector();
    for(int varbindsSize = 0; varbindsSize < size; varbindsSize++)
    {
      leafNodes.addElement(((VarBindAndGlobalIndex)(varbinds.elementAt(varbindsSize))).node);
    }
    return leafNodes;
  }

	int getNextSubId(SnmpVarBind requestVarbind)
	{
	    // A request OID no longer than the holder OID lies at or above this subtree, so the first
	    // registered sub-identifier is the next one; subidList must not be null or empty here.
	    if(requestVarbind.getObjectID().toValue().length <= intOID.length)
	    {
		return subidList[0];
	    }
	    else
	    {
		int result = -1;
		int identifier = getIdentifier(requestVarbind);
		if(identifier == -1)
		    return -1;
		return getNextSubId(identifier);
	    }
	}
	int getNextSubId(int identifier)
	{
	    return AgentUtil.getNextIdentifier(subidList, identifier);
	}

    int getSubId(SnmpVarBind requestVarbind)
    {
        int identifier = getIdentifier(requestVarbind);
        if(identifier==-1)
	        return identifier;
        if(isValidSubId(identifier))
	      return identifier;
      return -1;
    }

    private int getIdentifier(SnmpVarBind requestVarbind)
	{
         int diff[];
         int result = -1;
         // The first sub-identifier after the holder OID; for example, request 1.3.6.1.4.7.2 under
         // holder 1.3.6.1.4 gives 7. Returns -1 when the two arrays give no difference.
         diff = utils_2.diffOfIntArrays(requestVarbind.getObjectID().toValue(), intOID);
	    if(diff==null)
	    return -1;
         result = diff[0];
	    return result;
	}
    private boolean isValidSubId(int sid)
    {
        // With no list, or a list starting with 0, every sub-identifier is accepted.
        if(subidList==null)
          return true;
        else if(subidList[0]==0)
           return true;
        else
        {
	   for(int i=0;i<subidList.length;i++)
	   {
	     if(subidList[i]==sid)
	     {
	       return true;
	     }
	   }
	}
       return false;
     }

	 void setRequestCell(AgentNode node)
	 {
		 requestCell = node;
	 }
    
	 AgentNode getRequestCell()
	 {
		 return requestCell;
	 }
 }
