package com.adventnet.snmp.mibs.agent;

import com.adventnet.snmp.mibs.AgentMibNode;
import com.adventnet.snmp.mibs.AgentMibOperations;
import com.adventnet.snmp.mibs.MibException;
import com.adventnet.snmp.mibs.MibNode;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Class handling the AGENTCLAUSE in the  node
 */

public class AgentClause
{
	/**
	 * READ agentclause 
	 */
	public  static final int _READ       = 1;  
	/**
	 * WRITE agentclause
	 */
	public  static final int _WRITE       = 2;
	/**
	 * FILE agentclause
	 */
	public  static final int _FILE        = 3; 
	/**
	 * CLASS agentclause
	 */
	public static final int _CLASS        = 4;
	/**
	 * PROXY agentclause
	 */
	public static final int _PROXY        = 5;
	/**
	 * SIMULATION agentclause
	 */
	public static final int _SIMULATE     = 6;
	/**
	 * DATABASE agentclause
	 */
	public static final int _DATABASE     = 7;

	/**
	 * CORBA agentclause
	 */
	public static final int _CORBA        = 8;



	/**
	 *  the vector containing the arguments of this Agent Clause
	 */
	Vector arguments;

	public void setArguments(Vector arguments)
	{
		this.arguments = arguments;
	}

	public Vector getArguments()
	{
		return this.arguments;
	}

	/**
	 *  flag to indicate if the agent clause is to be executed at run time
	 * this can be used when we don't want to execute the commands now, but create a 
	 * class representing it
	 */
	private boolean runTime = true;

	public boolean isRuntime()
	{
		return runTime;
	}

	public void setRuntime(boolean r)
	{
		runTime = r;
	}


	/**
	 *  hashtable holding the commands in this clause
	 */
	Hashtable commandTable = new Hashtable(2);

	/**
	 *  String holding the non-command information 
	 */
	String description;
	String fileString;

	AgentMibNode node;

	public Hashtable getCommandTable()
	{
		return commandTable;
	}

	/**
	 * Returns one command of the table, or null when it is empty. With several commands the choice
	 * follows Hashtable key order, not their order in the clause.
	 */
	public Object getAgentClauseCommand()
	{
		Object c = null;
		Enumeration e = commandTable.keys();
		if(!e.hasMoreElements())
		{
			return null;
		}
		else
		{
			String key = (String)e.nextElement();
			c = commandTable.get(key);
		}
		return c;		
	}

	public AgentClause()
	{
	}

	/**
	 * constructs the AgenClause from the string specifed
	 *
	 * @param desc	Description to parse
	 * @param node	the node to which this agentclause is bound
	 * @param runTime   If this agentclause is to executed at runtime
	 */

	public AgentClause(String desc,AgentMibNode node,boolean runTime) throws MibException
	{
		// The delegated constructors do not parse, so this flag is in place when parseClause runs.
		this(desc,node);
		setRuntime(runTime);
	}

	/**
	 * constructs the AgenClause from the string specified
	 */

	public AgentClause(String desc,AgentMibNode node) throws MibException
	{
		this(desc);
		this.node = node;
	}

	public AgentClause(String desc) throws MibException
	{
		// Only stores the text; nothing is parsed until parseClause is called.
		this.fileString = desc;	
	}


	/**
	 * Parses the text given to the constructor. Call setMibNode and setRuntime first, because each
	 * command copies the node and the runtime flag while it is parsed. A MibException is rethrown
	 * with its text prefixed; otherwise the result is always true.
	 */
	public boolean parseClause() throws MibException
	{
		if(this.fileString == null)
			throw new MibException("No params after AGENTCLAUSE: ");

		try 
		{
			parseClause(this.fileString);
		}
		catch(MibException a)
		{
			throw new MibException("Exception while parsing AGENTCLAUSE: "+a);
		}
		return true;

	}

	/**
	 * parses the string for agent clause information
	 */

	void parseClause(String s) throws MibException
	{
		AgentClauseCommand command = null;
		String ss;
		int index, index1, index2, index3 , index4 , index5 , index6 , index7 , index8;
		int mind;

		/*
		 * check if the clause has any COMMANDs
		 * if not then return
		 */

		if(s.indexOf("COMMAND") == -1)
		{
			// Text without any command is kept whole as the description. The command table stays
			// empty, so both getResponseString methods return null.
			description = s;
			return;
		}

		index1 = s.indexOf("READ-COMMAND");
		index2 = s.indexOf("WRITE-COMMAND");
		index3 = s.indexOf("FILE-COMMAND");
		index4 = s.indexOf("CLASS-COMMAND");
		index5 = s.indexOf("PROXY-COMMAND");
		index6 = s.indexOf("SIMULATE-COMMAND");
		index7 = s.indexOf("DATABASE-COMMAND");
		index8 = s.indexOf("CORBA-COMMAND");

		// mind is the 1-based position of the earliest command name, not its index; the switch
		// below looks the index up again.
		mind = min(index1,index2,index3,index4,index5,index6,index7, index8);
		if(mind < 0)
			throw new MibException("No COMMANDs found in AGENTCLAUSE");
		switch(mind)
		{
			case 1:
				index = s.indexOf("READ-COMMAND");
				break;
			case 2:
				index = s.indexOf("WRITE-COMMAND");
				break;
			case 3: 
				index = s.indexOf("FILE-COMMAND");
				break;
			case 4: 
				index = s.indexOf("CLASS-COMMAND");
				break;
			case 5: 
				index = s.indexOf("PROXY-COMMAND");
				break;
			case 6: 
				index = s.indexOf("SIMULATE-COMMAND");
				break;
			case 7: 
				index = s.indexOf("DATABASE-COMMAND");
				break;
			case 8: 
				index = s.indexOf("CORBA-COMMAND");
				break;
			default:
				throw new MibException("Unknown command in AGENTCLAUSE");
		}
		if(index < 0)
			throw new MibException("No COMMANDs found in AGENTCLAUSE");

		// Everything before the first command name is the description.
		description = s.substring(0,index);
		StringTokenizer st = new StringTokenizer(s.substring(index));

		// each command is stored in the hashtable under its token name
		while(st.hasMoreTokens())
		{
			// Passing ':' switches the delimiter set for this and all later reads, so the name is
			// the text up to the next colon, trimmed.
			String tokenName = st.nextToken(":").trim();
			if (tokenName.equals("READ-COMMAND")) 
			{
				command = new ReadWriteCommand();
				((ReadWriteCommand)command).setCommandType(_READ); 
			} 
			else 
				if(tokenName.equals("WRITE-COMMAND"))
				{
					command = new ReadWriteCommand();
					((ReadWriteCommand)command).setCommandType(_WRITE);  
				} 
				else
					if(tokenName.equals("FILE-COMMAND"))
					{  
						command = new FileCommand();
						// Only FILE and CLASS commands take the clause's runtime flag; the others
						// keep their default of true.
						command.setRunTime(isRuntime());
					} 
					else
						if(tokenName.equals("CLASS-COMMAND"))
						{  
							command = new ClassCommand();
							command.setRunTime(isRuntime());
						} 
						else 
							if(tokenName.equals("PROXY-COMMAND")) 
							{
								command = new ProxyCommand();
							} 
							else 
								if (tokenName.equals("SIMULATE-COMMAND")) 
								{
									command = new SimulateCommand();
								} 
								else
									if (tokenName.equals("DATABASE-COMMAND"))
									{
										command = new DatabaseCommand();
									} 
									else 
										throw new MibException("Error in parsing token: "+tokenName);   		
			// The command reads its own fields from the same tokenizer, so the next pass starts
			// wherever it stops.
			command.parseCommand(st,s);

			// The node is set after parseCommand, so parsing cannot use it but initialize can.
			command.node = node;
			if(runTime)
				command.initialize();

			// A second command with the same name replaces the first.
			commandTable.put(tokenName,command);
		}
	}

	protected String getResponseString(byte pduType, AgentMibOperations mibOps) throws AgentSnmpException
	{
		if(commandTable.isEmpty() == true)
			return null;

		String key; 
		Enumeration e = commandTable.keys();
		if(!e.hasMoreElements())
			return null;

		// Only one command is used, the first key the Hashtable yields.
		key = (String) e.nextElement();
		AgentClauseCommand command = (AgentClauseCommand)commandTable.get(key);
		// The command gets this request's operations before it builds the reply.
		command.setAgentMibOperations(mibOps);
		// -93 is the SET request PDU type
		if(pduType == -93)
			return(command.setReqMesg(arguments));
		else
			return (command.getReqMesg(pduType));
	}

	protected String getResponseString(byte pduType, SnmpVarBind varBind, AgentMibOperations mibOps) throws AgentSnmpException
	{
		if(commandTable.isEmpty() == true)
			return null;

		String key; 
		Enumeration e = commandTable.keys();
		if(!e.hasMoreElements())
			return null;


		key = (String)e.nextElement();
		AgentClauseCommand command = (AgentClauseCommand)commandTable.get(key);

		command.setAgentMibOperations(mibOps);
		// -93 is the SET request PDU type
		if(pduType == -93)
		{
			return(command.setReqMesg(varBind,arguments));
		}
		else
			return(command.getReqMesg(varBind,pduType));
	}

	/**
	 * function used during parsing: returns the 1-based position of the
	 * smallest index, ignoring -1 values
	 */

	int min(int a,int b, int c, int d, int e, int f, int g, int h)
	{
		// An absent name (-1) must never win, so it is raised to Integer.MAX_VALUE. If all eight
		// are absent every value ties and 1 is returned. Example: a=7, c=0, the rest -1 gives 3.
		if(a == -1)
			a = Integer.MAX_VALUE;
		if(b == -1)
			b = Integer.MAX_VALUE;
		if(c == -1)
			c = Integer.MAX_VALUE;
		if(d == -1)
			d = Integer.MAX_VALUE;
		if(e == -1)
			e = Integer.MAX_VALUE;
		if(f == -1)
			f = Integer.MAX_VALUE;
		if(g == -1)
			g = Integer.MAX_VALUE;
		if(h == -1)
			h = Integer.MAX_VALUE;
		int r1,r2,r3,r4,r5,r6,r7;
		r1=a<b?a:b;
		r2=c<d?c:d;
		r3=e<f?e:f;
		r4=r1<r2?r1:r2;
		r5=r3<g?r3:g;
		r6=r4<r5?r4:r5;
		r7=r6<h?r6:h;
		// No two command names can start at the same index, so at most one position matches unless
		// all were absent.
		if(r7 == a)
			return 1;
		if(r7 == b)
			return 2;
		if (r7 == c)
			return 3;
		if (r7 == d)
			return 4;
		if (r7 == e)
			return 5;
		if (r7 == f)
			return 6;
		if (r7 == g)
			return 7;
		if (r7 == h)
			return 8;

		return r7;
	}


	 public void setMibNode(MibNode node)
        {
                // A node of any other type is ignored and the previous node is kept.
                if (node instanceof AgentMibNode)
                {
                    this.node = (AgentMibNode) node;
                }
        }
}
