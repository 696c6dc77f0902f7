/*
 * Loads MIB files through AgentMibOperations and turns their agent clauses into registrations.
 * addMib parses a file, then setUpAgentClause walks the module breadth-first. For each node with a
 * command table or a default value it picks a handler and sends a RegistrationEvent to the single
 * listener. The handler is a database adaptor, else a proxy, else an SnmpAgentDataHandler. Modules
 * loaded before any listener exists wait in mibCache until addRegistrationListener. The removeFlag
 * and sameMibModule fields set each event's status to remove, modify or add, so they must be set
 * before a walk starts.
 */
package com.adventnet.snmp.mibs.agent;

import com.adventnet.snmp.mibs.AgentMibModule;
import com.adventnet.snmp.mibs.AgentMibNode;
import com.adventnet.snmp.mibs.AgentMibOperations;
import com.adventnet.snmp.mibs.LeafSyntax;
import com.adventnet.snmp.mibs.MibModule;
import com.adventnet.snmp.mibs.MibNode;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.agent.Cache;
import com.adventnet.snmp.snmp2.agent.RegistrationEvent;
import com.adventnet.snmp.snmp2.agent.RegistrationException;
import com.adventnet.snmp.snmp2.agent.RegistrationListener;
import com.adventnet.snmp.snmp2.agent.SnmpAgentData;
import com.adventnet.snmp.snmp2.agent.VarBindRequestListener;
import com.adventnet.utils.agent.utils_2;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

public class InterprettedAgent extends Cache 
{
    AgentMibOperations mibOps; 
    public AgentMibOperations getAgentMibOperations()
    {
        return (AgentMibOperations)getMibOperations(); 
    } 
    private boolean debug = false;

    private RegistrationListener agent;
    public void setDebug( boolean debug )
    {
        this.debug  = debug;
    }
    public boolean isDebug()
    {
        return debug;
    }
     

	/**
	 * Also passes the value to setMibOperations, so getAgentMibOperations and getAgentMibOperation
	 * return the same object afterwards.
	 */
	public void setAgentMibOperations(AgentMibOperations mibOps) 
    {
		this.mibOps = mibOps;
		this.setMibOperations(mibOps); 
    }

    /**
     * A failed cast of the inherited operations is only logged. If nothing usable is found, a new
     * AgentMibOperations is created and installed, so mibOps is non-null once construction ends.
     */
    public InterprettedAgent()
	{
    	try 
		{
    	 
            mibOps = (AgentMibOperations)getMibOperations();

    	} 
		catch (Exception ex) 
		{
    		utils_2.debugPrintMedium(" Exception occurred: "+ex);
    		utils_2.debugPrintMedium(" Use AgentMibOperations instead of MibOperations ");
    		utils_2.debugPrintMedium(" for having MibSupport ");    
    	}
    	if (mibOps == null) 
		{
    		mibOps = new AgentMibOperations();  
    		this.setMibOperations(mibOps);
    	}
	} 
	void addMibModule(String d)
	{
		addMib(d);
	} 

	/**
	 * Splits on backslashes and joins the pieces with byWhat: each piece gets byWhat as a prefix,
	 * then the first character is dropped, so byWhat is expected to be one character. Runs of
	 * backslashes collapse, and leading or trailing ones vanish. For example, a\b\\c with /
	 * becomes /a/b/c, returned as a/b/c. Input holding only backslashes gives an empty string.
	 */
	private String convBackSlash(String in, String byWhat)
	{
		StringTokenizer st = new StringTokenizer(in, "\\\\");
		String out = "";
		while(st.hasMoreTokens())
		{
			String temp = st.nextToken();
			out = out + byWhat + temp;
		}
		if (out.length() == 0)
			return out;
		return out.substring(1, out.length());
	}

	String mibModules =""; 
    /**
     * On Windows, runs of backslashes become single backslashes; elsewhere they become '/'.
     */
    public void setMibModules(String nMibModules)
    {
    		String nMibModules1;
    		if(System.getProperty("os.name").startsWith("Windows"))
    			nMibModules1 = convBackSlash(nMibModules, "\\");
    		else	
			nMibModules1 = convBackSlash(nMibModules, "/");
    		 updateMibs(nMibModules1); 
    }

    /**
     * Overwrites mibModules with the file names of the loaded modules, each followed by a space,
     * such as "A.mib B.mib ". It is empty when nothing is loaded. addMib reads this field to find
     * the previous module name.
     */
    public String getMibModules()
    { 

    	mibModules="";
    	utils_2.messageTrace("inside getMibModules");
    	Enumeration enu = mibOps.getMibModules(); 
        while(enu.hasMoreElements())
        {
            MibModule m = (MibModule)enu.nextElement();
            mibModules += m.getFileName()+" "; 
            utils_2.messageTrace("mibModule = "+mibModules);
        }
        return mibModules; 
    } 

    public String getFileName(String mibModuleName)
    {
        MibModule temp = mibOps.getMibModule(mibModuleName); 
        if(temp!=null)
            return temp.getFileName();
        return null;
    }
 
    /**
     * Null or blank input is ignored. After addMib returns, mibModules records d, and the next
     * addMib looks up the previous module name from it.
     */
    void updateMibs(String d)
    {
        if(d==null)
            return;
        else if(d.trim().length()==0)
            return;
        try
        {
            addMib(d);
            mibModules=d; 

        }catch(Exception e)
	{
            utils_2.debugPrintMedium(" Error loading modules "+e);
            if (utils_2.debugLevel ==3)
                e.printStackTrace();
        }
    } 

	/**
	 * True when the file being loaded defines the same module name as the previous load; while it
	 * is set, registration events say "modify" instead of "add".
	 */
	private boolean sameMibModule = false;
	/**
	 * The first call only sets mibModuleName to an empty string and leaves the flag alone. Later
	 * calls compare the name declared in newMibModuleFile with the name recorded by the last
	 * addMib. If the lookup throws, the flag keeps its old value.
	 */
	private void checkForSameMibModules()
	{	
		if (mibModuleName == null )
		{
			mibModuleName = new String ();
			return;
		}
    	try
		{
			String temp = mibOps.getModuleNameDefinition(newMibModuleFile);
			if ( mibModuleName.equals( temp) )
			{
                sameMibModule = true;
				return;
			}
			sameMibModule = false;			
		}
		catch ( Exception ex)
		{

    		utils_2.messageTrace("Exception occurred inside checkforsamemibmoduled"); 
		}
	}

	private String mibModuleName;
	private String newMibModuleFile;
    /**
     * The order matters: newMibModuleFile must be set before checkForSameMibModules runs. That
     * check must also run before mibModuleName takes the new module's name, or it would compare
     * the new name with itself. Any Throwable while parsing returns null and registers nothing.
     */
    public MibModule addMib(String mibModuleFile)
    {
		if (mibOps == null)
		{
            mibOps = new AgentMibOperations();
            this.setMibOperations(mibOps);
		}
		newMibModuleFile = mibModuleFile;
		checkForSameMibModules();
		try
		{
			mibModuleName = mibOps.getModuleNameDefinition(mibModules);
		}catch(Exception e)
		{
            utils_2.messageTrace("Exception at mibOps.getModuleNameDefinition");
		}
        MibModule mibModule = null;
        try
        {
            utils_2.methodTrace(" Parsing MIB file "+mibModuleFile);
            mibModule = mibOps.loadMibModule(mibModuleFile);
			new AgentMibModuleExtension(mibModuleFile, (AgentMibModule)mibModule); 
            mibModuleName = mibModule.getName();
            utils_2.debugPrintLow(" Successfully parsed MIB file "
                         +mibModuleFile);
        }
		catch(Throwable e)
		{
			utils_2.debugPrintMedium("InterprettedAgent :Error while trying to load file: "
                            +e.getMessage());
            if (utils_2.debugLevel == 3)
                e.printStackTrace();
			return null;
		}
        setUpAgentClause(mibModule);
        return mibModule;
    } 

	public MibModule getMibModule(String mmoduleName)
	{
		return mibOps.getMibModule(mmoduleName);
	}
    public MibNode getMibNode(String objName)
    {
        return mibOps.getMibNode(objName);
    }

    public MibNode getMibNode(SnmpOID oid)
    {
        return mibOps.getMibNode(oid);
    }
 
	
	public void register() throws NullPointerException
    {
	    Enumeration e = mibOps.getMibModules();
	    while(e.hasMoreElements())
        {
	        MibModule m = (MibModule)e.nextElement();
            setUpAgentClause(m); 
        }

    }
    /**
     * Holds modules whose setup was put off for want of a listener. A module can be queued more
     * than once if setup runs again before a listener arrives.
     */
    Vector mibCache = new Vector();
    //add this to the list as the listener has not been added
    
    void setUpAgentClause(MibModule mibModule)
	{
		if (mibModule==null)
		{
			utils_2.debugPrintMedium("Warning!!! Got a null module for setting up Agent Clause");
			return;
		}
		else if (mibModule instanceof AgentMibModule)
		{
			AgentMibModule am = (AgentMibModule)mibModule; 

	        if (listener==null)
			{
	        	mibCache.addElement(mibModule);
				return;
			}
		    MibNode rootNode = am.getRootNode();
            if(rootNode==null)
            {
				utils_2.messageTrace("Got a null root : unable to setAgentClause ");
				return;
			}
	           
		    // Every node under the root, root included, is handled on its own, so a table, its
		    // entry and its columns are each offered for setup.
		    Vector v = getQue(rootNode);
	        for(int i=0; i<v.size(); i++)
			{
	            MibNode vNode = (MibNode)v.elementAt(i);
	            //Notice this is typecasting, not constructor invocation
				if (vNode instanceof AgentMibNode)
				{
					AgentMibNode anode = (AgentMibNode)vNode;
					setUpAgentClauseForNode(anode);
	            }

	        }
        }
		else
		{
	    	utils_2.messageTrace(" Error trying to setup AgentClause ");
		 	utils_2.messageTrace(" Interpretted agents require instances of AgentMibModules ");
	    }
	}
	/**
	 * A column's grandparent is its table. This returns true only when that node is a table with
	 * an agent clause, so the column gets no registration of its own. A grandparent that is not an
	 * AgentMibNode gives false.
	 */
	boolean isAgentClauseForTable(AgentMibNode aNode)
 	{
		Object tmpNode=null;
		AgentMibNode anode=null;
		try
		{
			anode = (AgentMibNode)aNode.getParent().getParent(); 
		}
		catch (ClassCastException ce)
		{
			if (utils_2.debugLevel ==3)
				System.out.println("Registering node "+aNode+" is not a AgentMibNode ") ;
			return false;
		}
		if(anode==null )
			return false;

		if (anode.isTable())
		{
			if(anode.getCommands()!=null)
				return true;
			else
				return false;

		}
		else
			return false;
	}

    /**
     * A DATABASE-COMMAND takes priority over a PROXY-COMMAND when both exist. If neither gives a
     * handler, or reading them throws, an SnmpAgentDataHandler is built for the node. Non-table
     * nodes register at their own OID; a table registers at the OID of its first child, the entry.
     */
    void setUpAgentClauseForNode(AgentMibNode anode)
	{
		VarBindRequestListener snmpAgentData=null;
        if( (anode.getCommands()!=null && anode.getCommands().getCommandTable()!=null  ) || anode.getDefval()!=null )
		{
        	if ( isAgentClauseForTable ( anode ) )
                return;
            AgentMibNode tAnode = null;
			int[] subidList=null;
			if (anode.getCommands()!=null && anode.getCommands().getCommandTable()!=null)
			{
				try
				{
					Hashtable commandTable = anode.getCommands().getCommandTable();
					ProxyCommand proxyAgent = (ProxyCommand) commandTable.get("PROXY-COMMAND");
					if (proxyAgent!=null)
					{
						proxyAgent.setRegisteredOid(anode.getNumberedOIDString().trim());
						subidList = proxyAgent.getSubidList();
						if(subidList==null)
						{
							subidList = new int[1];
							subidList[0] = -1;
						}
						snmpAgentData =  proxyAgent.getSnmpProxy();
					} // end of if	
					DatabaseCommand databaseAgent =  (DatabaseCommand) commandTable.get("DATABASE-COMMAND");
					if(databaseAgent != null)
					{
						
						databaseAgent.initAdaptor();
						databaseAgent.setRegisteredOid(anode.getNumberedOIDString().trim());
						databaseAgent.setAgentMibOperations(mibOps);
						// The database adaptor registers with no sub-id list, replacing any list a
						// proxy clause set above.
						subidList = null;
						snmpAgentData = databaseAgent.getSnmpDBAdaptor();

					}
				}
				catch (Exception ex)
				{
					utils_2.debugPrintMedium(" Error setting up agent clause for "+anode.getOIDString()+" : "+ex);

				}
    		}
			if (snmpAgentData==null)
			{
				snmpAgentData = new SnmpAgentDataHandler( anode,this.mibOps);
				subidList = ((SnmpAgentDataHandler)snmpAgentData).getSubidList();
			}
			try
			{
				if(anode.isTable()==false)
				{
					RegistrationEvent ev = new RegistrationEvent(snmpAgentData,anode.getNumberedOIDString().trim(),subidList);
	                // Status priority is remove, then modify, then add: during deleteMIB every
	                // event is a removal, even when the module matched the previous load.
	                if (removeFlag)
                        ev.setStatus("remove");
                    else if (sameMibModule)
                         ev.setStatus("modify");
					else
						 ev.setStatus("add");	 
                    listener.registrationPerformed(ev);
				}

				else
                {
					// An empty child list throws ArrayIndexOutOfBoundsException here; the catch
					// below prints it only at debug level 3.
					tAnode = (AgentMibNode)anode.getChildList().elementAt(0);
					if(tAnode==null)
                    {
                          return; 
                    } 

					RegistrationEvent ev = new RegistrationEvent(snmpAgentData,tAnode.getNumberedOIDString().trim(),subidList);
	                if (removeFlag)
                        ev.setStatus("remove");
                    else if (sameMibModule)
                        ev.setStatus("modify");
					else
						 ev.setStatus("add");	 
	                listener.registrationPerformed(ev);
				}
			}

	
		    catch(Exception re)
		    {
	     		// A RegistrationException is taken to mean the OID already has a listener and is
	     		// only logged.
	     		if(re instanceof RegistrationException)
                {
					utils_2.debugPrintMedium(" Listener exists for "+anode.getOIDString());
	    		} 

			 	else
                {
					if(utils_2.debugLevel==3) 
						re.printStackTrace();
			  	}   
		    }
        } 

	} 

	/**
	 * The loop bound is read again on each pass while children are appended, so the Vector works
	 * as a queue. A root with children A and B, where A has child C, gives [root, A, B, C].
	 */
	private Vector getQue(MibNode root)
	{
		Vector v = new Vector(); 
		v.addElement(root);// add the root to the que
		for(int i=0; i<v.size(); i++)
		{
			MibNode node = (MibNode)v.elementAt(i); 
			Vector temp = node.getChildList(); 
			for (int j=0; j<temp.size(); j++)
				v.addElement((MibNode)temp.elementAt(j));
         
		}
	
		return v;
	}
	private boolean removeFlag = false; 
	/**
	 * Null means module setups are deferred to mibCache.
	 */
	private RegistrationListener listener;
    /**
     * Sends remove events while getMibModule can still find the module, then unloads it; with no
     * listener, no events are sent. An unknown name reaches setUpAgentClause as null and is only
     * logged. The loop drops every queued copy, since removeElement removes one occurrence per
     * call.
     */
    public boolean deleteMIB(String mibModuleName)
    {
        MibModule delModule = mibOps.getMibModule(mibModuleName);
        removeFlag = true;
        if (listener != null)
            setUpAgentClause(delModule);
        removeFlag = false;
        if(mibOps.unloadMibModule(mibModuleName)!=null)
        {
            sameMibModule = false;
            while (mibCache.removeElement(delModule));
            return true;
        }
        else
            return false;
    }
    public boolean detachObject(String oid)
    	{ 
        AgentMibNode node = null;
        try
        {
            node = (AgentMibNode)mibOps.getMibNode(oid);
        }catch(Exception e)
    		{
            utils_2.debugPrintLow("The following exception occured while  to");
            utils_2.debugPrintLow("detach Object "+e.getMessage());
        }
        if(node==null)
        {
            return false;
        }
        return detachObject(node);
    }
    
    
    /**
     * Returns true whether or not a CLASS-COMMAND existed, and false only when the node has no
     * clause or command table. No registration event is sent from here.
     */
    public boolean detachObject(AgentMibNode anode)
    	{            
    	try
    		{
                ClassCommand cmd = (ClassCommand)anode.getCommands().getCommandTable().remove("CLASS-COMMAND");
                return true;
    	}catch(NullPointerException e)
        {
            return false;
        }
    	}
    
	/**
	 * Unlike deleteMIB(String), this sends no remove events and leaves mibCache and sameMibModule
	 * as they are.
	 */
	public boolean deleteMIB(AgentMibModule aMibModule)
    {
        return mibOps.unloadMibModule(aMibModule);
    } 
    public static String decodeInstance(int[] instances, LeafSyntax leafsyn)
    {
		return AgentMibUtil.decodeInstance(instances,leafsyn);
	}
	public boolean attachObject(SnmpAgentData agentData,String oid)
    {
        try
        {
            AgentMibNode node = (AgentMibNode)mibOps.getMibNode(oid);
            if(node ==null)
            {
                utils_2.debugPrintHigh("Warning!!!: No such node found in this MIB "+oid);
                return false;
            }
            return attachObject(agentData,node);
        }catch(Exception p)
        {
            utils_2.debugPrintLow("The following exception occured while  to");
            utils_2.debugPrintLow("attach Object "+p.getMessage());
            return false;
        }
    }
    /**
     * Sets agentData as the node's CLASS-COMMAND with instantiate set to 1. It creates a runtime
     * AgentClause when the node has none, adds the entry when it is missing, or replaces the agent
     * object of an existing one. Each path runs setUpAgentClauseForNode again, so with a listener
     * set the node is offered for registration at once.
     */
    public boolean attachObject(SnmpAgentData agentData, AgentMibNode agentNode)
    {
        if(agentNode.getCommands()==null)
    	{
            AgentClause agentClause=new AgentClause();
            agentClause.setRuntime(true);
            agentNode.setCommands(agentClause);
            ClassCommand ccmd = new ClassCommand();
            ccmd.setAgentObject(agentData);
            ccmd.instantiate=1;
            agentClause.getCommandTable().put("CLASS-COMMAND",ccmd);
			setUpAgentClauseForNode(agentNode);

            return true;
    	}
    	else
		 if(agentNode.getCommands().getCommandTable()!=null)
		 {
			 ClassCommand cmd=null;
             try
             {
                 cmd=(ClassCommand)agentNode.getCommands().getCommandTable().get("CLASS-COMMAND");
             }catch(NullPointerException ne)
             {
                 return false;
             }
			 if(cmd == null)
			 {
				 ClassCommand ccmd = new ClassCommand();
				 ccmd.setAgentObject(agentData);
				 ccmd.instantiate=1;   
                 agentNode.getCommands().getCommandTable().put("CLASS-COMMAND",ccmd);
				 setUpAgentClauseForNode(agentNode);
				 return true;
			 }
			 else

			 {
				 cmd.setAgentObject(agentData);
				 cmd.instantiate=1;
				 setUpAgentClauseForNode(agentNode);
				 return true;
			 }
            }
		else
		 {
			 utils_2.debugPrintLow("Warning!!!: CommandTable cannot be null");
			 return false;
		 }
	}
	public static Vector decodeInstance(int[] instance, Vector setCommands)throws Exception
	{
		return AgentMibUtil.decodeInstance(instance,setCommands);
	}
    /**
     * Only the first listener is kept; a later call while one is set does not replace it, but
     * still drains the queue. Because a listener is set by then, setUpAgentClause registers the
     * queued modules instead of queuing them again.
     */
    public void addRegistrationListener(RegistrationListener listener)
    {
        if (this.listener==null)
		{
            this.listener =  listener;
		}

		if (! mibCache.isEmpty())
		{
			Enumeration dada =  mibCache.elements();
			while( dada.hasMoreElements())
			{
				AgentMibModule amdata1 =  (AgentMibModule)dada.nextElement();
				utils_2.debugPrintLow(" Registering "+amdata1.getName());
				setUpAgentClause( amdata1 );
			 }// end of while
			 mibCache.removeAllElements();
		}
        return;
    }              
    /**
     * Clears the listener only when it equals the one given; after that, new module setups go to
     * mibCache again.
     */
    public void removeRegistrationListener(RegistrationListener listener)
    {
		if ( this.listener!=null && this.listener.equals(listener))
		{
			this.listener=null;
		}
	}
	/**
	 * Returns the mibOps field directly, while getAgentMibOperations casts whatever
	 * getMibOperations currently returns.
	 */
	public AgentMibOperations getAgentMibOperation()
	{
		return mibOps;
	}
}
