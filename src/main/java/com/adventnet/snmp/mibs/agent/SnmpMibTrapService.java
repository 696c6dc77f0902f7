/*
 * Extends SnmpTrapService with MIB-aware trap sending: oid names and string values are resolved
 * against an AgentMibOperations kept in the cache under "MIBS", turned into typed SnmpVarBinds and
 * passed to the superclass send with the current version. Both constructors make sure that cache
 * entry is filled, and MIB modules can be added later through setMibModules or addMib. Trap
 * requests whose source is 3 or 4 have their oid/value pairs converted to varbinds and are
 * remapped to sources 0 and 1 before the superclass handles them. main runs a console loop that
 * reads pairs, an enterprise and a trap index and sends a trap on each pass.
 */
package com.adventnet.snmp.mibs.agent;

import com.adventnet.snmp.mibs.AgentMibOperations;
import com.adventnet.snmp.mibs.MibModule;
import com.adventnet.snmp.mibs.MibNode;
import com.adventnet.snmp.mibs.MibOperations;
import com.adventnet.snmp.snmp2.SnmpException;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.snmp.snmp2.agent.OidandValue;
import com.adventnet.snmp.snmp2.agent.SnmpTrapService;
import com.adventnet.snmp.snmp2.agent.TrapRequestEvent;
import com.adventnet.utils.ParseOptions;
import com.adventnet.utils.agent.utils_2;

import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

/** This is an interface between agent and Mib system.
*/

public class SnmpMibTrapService extends SnmpTrapService
{
	// Creates an instance with a MibOperations
	// object with which it will operate. This
	// MibOperations will be set into the cache.
	// An instance of AgentMibOperations is expected

	public SnmpMibTrapService(AgentMibOperations mops)
	{
		// this() first caches an existing or new AgentMibOperations; the following
		// setMibOperations then overwrites it, so the object passed in is the one used.
		this();
		setMibOperations(mops);
	}

	public void setMibOperations(AgentMibOperations mops)
	{
		putInCache("MIBS", mops);
	}

	// Constructor
	public SnmpMibTrapService()
	{
		super();

		// Reuse the cached MibOperations or create a new one
		AgentMibOperations mops = null;
		try
		{
			// Any failure of the lookup or the cast is swallowed, leaving mops null so a fresh
			// AgentMibOperations is created below.
			mops = (AgentMibOperations) getMibOperations();
		} catch (Exception ex)
		{}

		if (mops == null)
			mops = new AgentMibOperations();

		putInCache("MIBS", mops);
	}

	// Main
	public static void main(String[] args)
	{
		AgentMibOperations agentMops = new AgentMibOperations();
		SnmpMibTrapService trapService = new SnmpMibTrapService(agentMops);

		trapService.setUsesSeperateSession(true);

		trapService.init(args);
	}

	private void init(String[] args)
	{
		int portnumber = 162;
		String manager = "localhost";
		String usage = "SnmpMibTrapService [-d] [-v version] [-M managerNode]"
					   + " [-m MIB_file] [-m2 Second_MIB_file] [-p port] "
					   + "[-t timeticks]";
		String[] opNames = { "-d", "-v", "-M", "-m", "-m2", "-p", 
							"-t" };
		String[] opValues = { "None", "1", null, null, null, null, 
							null};
		long timeticks = 0;
		// ParseOptions fills opValues in place, each slot matching the option at the same index in
		// opNames; slots still null mean the option was absent.
		new ParseOptions(args, opNames, opValues, usage);

		if (opValues[0].equals("Set"))
			setDebug(true);

		// "-v v2c" or "-v 2" sets version to 1; any other value, including the default "1", keeps
		// version at 0.
		if ((opValues[1].equals("v2c")) || (opValues[1].equals("2")))
			version = 1;

		System.out.println("Snmp version is " + version);
 
		AgentMibOperations mops = null;

		try
		{
			mops = (AgentMibOperations) getMibOperations();
		} catch (Exception ex)
		{}

		if (mops == null)
			mops = new AgentMibOperations();

		if (opValues[2] != null)
			manager = opValues[2];

		// A non-numeric -p or -t value throws NumberFormatException, which nothing here catches,
		// so init ends before the loop.
		if (opValues[5] != null)
			portnumber = Integer.parseInt(opValues[5]);

		if (opValues[6] != null)
			timeticks = Long.parseLong(opValues[6]);

		if ((opValues[3] != null) || (opValues[4] != null))
		{
			try
			{
				System.out.println("Loading MIB files: " + opValues[3] 
								   + " " + opValues[4]);
			
				// The -m file is loaded first, then the -m2 file.
				if (opValues[3] != null)
					mops.loadMibModule(opValues[3]);
				if (opValues[4] != null)
					mops.loadMibModule(opValues[4]);
			} catch (Exception ex)
			{
				utils_2.debugPrintMedium(ex);
			}
		}

		utils_2.messageTrace("Everything over for agent" + "\n");

		// The outer loop never ends; each pass gathers one trap's varbinds and sends it.
		for (;;) // ever
		{
			for (int i = 0; i < 100000; i++);

			String oid = null;
			String value = null;
			Vector v = new Vector();

			for (;;) // ever
			{
				oid = utils_2.getLine("Enter oid: ");

				// An input of zero or one character ends the list, so pressing Enter on an empty
				// line finishes entry; a trap may then carry no pairs.
				if (oid.length() <= 1)
					break;

				value = utils_2.getLine("Enter value: ");

				OidandValue ov = new OidandValue();
				ov.setOid(oid);
				ov.setValue(value);
				v.addElement(ov);
			}

			// The vector is copied to an array because the sending overload below takes
			// OidandValue[].
			OidandValue[] l = new OidandValue[v.size()];
			Enumeration e = v.elements();
			int i = 0;

			while (e.hasMoreElements())
				l [i++] = (OidandValue) e.nextElement();

			String ent = utils_2.getLine("Enter enterprise: ");
			int trapIndex = Integer.parseInt(utils_2.getLine("Enter trapIndex: "));

			// The community is always "public" on this path.
			sendTrap(manager, portnumber, ent, "public", trapIndex, 
					 timeticks, l);
		}
	}
	
	// version in session u wish to operate on
	private int version = 0;

	/**
	 * Sends an already-built varbind vector with the current version; no MIB lookup happens here.
	 */
	public void sendTrap(String manager, int portnumber, SnmpOID enterprise,
						 String community, int trapIndex, long timeticks, 
						 Vector vblist)
	{
		super.sendTrap(manager, portnumber, enterprise, community , 
					   trapIndex, timeticks, vblist, version);
	}

	// Trap Sender
	public void sendTrap(String manager, int portnumber, String enterprise, 
						 String community, int trapIndex, long timeticks, 
						 OidandValue[] oidandValuePairs)
	{
		// Stays null when no pair yields a varbind, so the superclass then receives null rather
		// than an empty vector.
		Vector eventsVector = null;
		// When the enterprise name cannot be resolved, for example because no MibOperations is
		// available, the trap is dropped with a message.
		SnmpOID enterpriseOid = getOID(enterprise);

		if (enterpriseOid == null)
		{
			System.err.println("Null enterprise oid sent ");
			return;
		}

		// This for loop COPIES the oid/value pairs to the
		// elements vector

		if (oidandValuePairs != null)
		{
			for (int index = 0; index < oidandValuePairs.length; index++)
			{
				// Make an SnmpVarBind
				SnmpVarBind svb = getVarBind(oidandValuePairs[index]);

				// Pairs that fail conversion are skipped: with three pairs and the second
				// unresolvable, the trap carries two varbinds.
				if (svb != null)
				{
					if (eventsVector == null)
						eventsVector = new Vector();

					eventsVector.addElement(svb);
				}
			}
		}

		super.sendTrap(manager, portnumber, enterpriseOid, community, 
					   trapIndex, timeticks, eventsVector, version);
	}

	// Set the Snmp version for which you have to send the trap
	// Default is 0
	public void setVersion(int version)
	{
		// Anything outside 0 to 2 is reported and ignored, keeping the previous version.
		if ((version != 0) && 
			(version != 1) && 
			(version != 2))
		{
			System.err.println("SnmpTrap.setVerion(): Unknown version " + 
							   version);
			
			return;
		}

		this.version = version;
	}

	// Get an int specifying version for which trap has to be send.
	// Default value is 0
	public int getVersion()
	{
		return version;
	}

	/**
	 * Converts one pair into a varbind, returning null for an unresolved oid, a null value, a node
	 * without syntax (not a leaf) or a value the syntax cannot convert. With MIBs the node's
	 * syntax picks the value type; without them the value falls back to an SnmpString.
	 */
	SnmpVarBind getVarBind(OidandValue oidandvalue)
	{
		SnmpOID oid = getOID(oidandvalue.getOid());
		String value = oidandvalue.getValue();
		MibOperations mibops = null;

		if (oid == null)
		{
			System.err.println("Invalid OID passed " + oidandvalue.getOid());
			return (null);
		}

		if (value == null)
		{
			System.err.println("Value is null" );
			return (null);
		}

		try
		{
			mibops = (AgentMibOperations) getMibOperations();
		} catch (Exception ee)
		{}

		if (mibops != null)
		{
			// A null node means the oid is not in the loaded modules, which reaches the final
			// return null.
			MibNode node = mibops.getMibNode(oid);
	
			if (node != null)
			{
				if (node.getSyntax() == null)
				{
					System.err.println("Failed. OID not a leaf node.");
				} else
				{
					SnmpVar varValue = null;
	
					try
					{
						varValue = node.getSyntax().createVariable(value);
						return new SnmpVarBind(oid, varValue); 
					} catch (SnmpException e)
					{
						System.err.println("Error creating variable." );
					}
				}
			}
		} else
		{
			SnmpString str = new SnmpString(value);

			return new SnmpVarBind(oid, str);   
		}
	
		return null;
	}

	// Get an SnmpOID for the specified oidname
	// null is returned incase of problems
	private SnmpOID getOID(String oidname)
	{
		SnmpOID oid = null;
		MibOperations mibops = null;
		
		try
		{
			mibops = (AgentMibOperations) getMibOperations();
		} catch (Exception ee)
		{
			utils_2.debugPrintMedium(" Need to have AgentMibOperations " + ee);
		}
	
		if (mibops != null)
		{
			// now resolve for the OID
	
			oid = mibops.getSnmpOID(oidname);
	
	    	if (oid == null)
			{
				// Identifier
				return (null);
	        }

		    return (oid);
	    }

		return null;
	}

	/**
	 * Sources 3 and 4 are diverted through processMibTrap, which itself calls the superclass; all
	 * other sources go straight to it.
	 */
	public void addTrapRequest(TrapRequestEvent trapRequestEvent)
	{
		// MIB traps (source 3 and 4) are translated into non-mib form,
		// then the super class method is called

		if (trapRequestEvent.getSourceForTrapInfo() == 3)
		{
			processMibTrap(trapRequestEvent);

			return;
		}

		if (trapRequestEvent.getSourceForTrapInfo() == 4)
		{
			processMibTrap(trapRequestEvent);

			return;
		}

		// else version is one of the normal ones.
		super.addTrapRequest(trapRequestEvent);
	}

	/**
	 * A null element aborts the whole request without queuing it, while elements that getVarBind
	 * cannot convert are still added to v as null entries because its result is not checked.
	 */
	private void processMibTrap(TrapRequestEvent trapRequestEvent) {
		OidandValue []oidValuePairs = 
			trapRequestEvent.getOidandValueList();
		//
		// Resolve each oid/value pair into a varbind.

		Vector v = new Vector(); 

		if (oidValuePairs != null)
		{
			for (int i = 0; i < oidValuePairs.length ; i++)
			{
				OidandValue oidval = oidValuePairs[i];
	
				if (oidval == null)
				{
					utils_2.messageTrace("Null OidandValue " );
					utils_2.messageTrace("Unable to continue " );
					return;
				}

				v.addElement(getVarBind(oidval));
			}
		} else
		{
			utils_2.messageTrace("MIB support requested and no oid value" );
			utils_2.messageTrace("continuing anyway" );
		}

		// Map MIB trap sources 3 and 4 to the plain sources 0 and 1
		if (trapRequestEvent.getSourceForTrapInfo() == 3)
			trapRequestEvent.setSourceForTrapInfo(0);
		else if (trapRequestEvent.getSourceForTrapInfo() == 4)
			trapRequestEvent.setSourceForTrapInfo(1);
			
		// The varbinds are set after the source is remapped, so the superclass sees a plain
		// request with ready-made varbinds.
		trapRequestEvent.setVarBinds(v);
		super.addTrapRequest(trapRequestEvent);

		return;
	}

	/**
	 * The string is kept and each whitespace-separated file is loaded; getMibModules later
	 * rebuilds the field from the modules actually loaded.
	 */
	public void setMibModules(String mibModules)
	{
		this.mibModules = mibModules;
		updateMibs(mibModules);
	}

	public String getMibModules() {
		AgentMibOperations mops = (AgentMibOperations) getMibOperations();

		if (mops == null) {
			mops = new AgentMibOperations();
			setMibOperations(mops);
			}
		// The string is rebuilt on each call from the modules' string forms, so modules A and B
		// give "A B " with a trailing space.
		mibModules = "";
		for (Enumeration en = mops.getMibModules();en.hasMoreElements();) {
			MibModule mib = (MibModule) en.nextElement();
			mibModules = mibModules + mib + " ";
			}
		return mibModules;	
		}

	String mibModules = "" ;
	
	void updateMibs(String mibList) {
		if (mibList == null) {
			return;
			}
		if (mibList.trim().length() == 0) {
			return;	
			}
		// Each token is loaded independently, so one failing file does not stop the rest.
		StringTokenizer st = new StringTokenizer(mibList);
		int num = st.countTokens();
		for (int i = 0; i < num;i++) {
			String mibFileName = st.nextToken();
			try {
				addMib(mibFileName);
				}
			catch(Exception e) {
				utils_2.debugPrintMedium(" Error loading modules "+e);
				// Stack traces appear only at debug level 3.
				if (utils_2.debugLevel == 3)
					e.printStackTrace();	
				}
			}
		}

	/**
	 * Loads one MIB file into the cached AgentMibOperations, creating and caching one if absent.
	 * Any Throwable during parsing is caught and logged, and null is returned in that case.
	 */
	public MibModule addMib(String filename) {
		AgentMibOperations mops = (AgentMibOperations) getMibOperations();

		if (mops == null) {
			mops = new AgentMibOperations();
			setMibOperations(mops);
			}

		MibModule mib = null;

		try
		{
			utils_2.messageTrace(" Parsing MIB file "+filename);
			mib = mops.loadMibModule(filename);
			utils_2.messageTrace(" Successfully parsed MIB file "+filename);
		} catch (Throwable e) {
			utils_2.debugPrintMedium("InterprettedAgent :Error while trying to load file: "+e.getMessage());
			if (utils_2.debugLevel == 3)
				e.printStackTrace();
		}
		return mib;
	}
}
