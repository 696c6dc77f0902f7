/*
 * Parses an agent clause that names a data class, then hands out instances of that class to serve
 * SNMP get and set requests. parseCommand reads the clause keywords in a fixed order, loads the
 * class and records the instantiate mode. initialize then creates the object at start when the
 * mode asks for it, and getObject returns a new, cached or start-time object for each request. The
 * request methods pass the variable's OID to that object, and getAgentClauseString writes the
 * clause back in mib comment form.
 */
package com.adventnet.snmp.mibs.agent;

import com.adventnet.snmp.mibs.AgentMibNode;
import com.adventnet.snmp.mibs.MibException;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.SnmpAgentData;
import com.adventnet.utils.agent.utils_2;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Agent clause command that instantiates the class named by CLASS-NAME as the
 * agent-side data object. If that class implements InitSnmpAgentData, its init()
 * method receives the node and the PARAMETERS string from the mib file.
 */

public class ClassCommand extends AgentClauseCommand{

	String parameters;
	/**
	 * Loaded from CLASS-NAME in parseCommand. It stays null when the class is not found outside
	 * run time, and then no object is ever created.
	 */
	Class class_;
	/**
	 * Cached object for the first-time and at-start modes; the each-time mode never stores one
	 * here.
	 */
	SnmpAgentData agentObject;

	public String getParameters(){
		return parameters ;
	}

	public void setParameters(String param){
		parameters = param;
	}

	public void setAgentObject(SnmpAgentData agentData){
		agentObject = agentData;
	}

	/**
	 * Call after parseCommand has set class_. Only at-start creates the object here; the other
	 * modes wait for a request.
	 */
	public void initialize() throws MibException{
		switch(instantiate){
			case 0: // each-time
			case 1: // first-time
			break;
			case 2: // at-start
				if(class_ != null){
					agentObject = getAgentObject();
				}
			break;
			default:
				utils_2.debugPrintLow("instantiate can only be EACH_TIME(0), FIRST_TIME(1) or AT_START(2)\n");
		}
	}

	/**
	 * Mode 0 builds a fresh object on every call. Mode 1 builds one on first use and reuses it.
	 * Mode 2 returns the object made by initialize, or null if there is none. Any other mode gives
	 * null.
	 */
	SnmpAgentData getObject(){

		SnmpAgentData temp = null;
		if(instantiate == 0){
			temp = getAgentObject();
			return temp;
		}
		else if(instantiate == 1){
			if(agentObject == null){
				agentObject = getAgentObject();
				return agentObject;
			}
			else{
				return agentObject;
			}
		}
		else if(instantiate == 2){
			if(agentObject!=null){
				return agentObject;
			}
			else{
				utils_2.debugPrintMedium("Class was not instantiated at-start\n");
				return temp;
			}
		}
		return temp;
	}

	/**
	 * Returns null if class_ is unset or instantiation fails; failures are only logged. init is
	 * skipped when agentData is null.
	 */
	private SnmpAgentData getAgentObject(){
		SnmpAgentData agentData = null;

			try{
				if(class_ !=null)
				agentData = (SnmpAgentData)class_.newInstance();
			}catch(Exception e){
				utils_2.debugPrintMedium("Error while instantiating Class\n");
			}

			if(agentData instanceof InitSnmpAgentData){
				try{
					((InitSnmpAgentData)agentData).init(node,parameters);
				}catch(Exception e){
					utils_2.debugPrintMedium(" Exception occured during init of "+name+" exc : "+e);
				}
			}
		return agentData;
	}

	void parseCommand(StringTokenizer st,String temp) throws MibException{

			// Reads the rest of the line. Quotes become char 0 so that trim strips them at the
			// ends. A leading ':' left by the previous ":" delimiter is blanked, so `:
			// "each-time"` ends up as each-time.
			StringBuffer cmdstr = new StringBuffer(st.nextToken("\n").replace('"',(char)0).trim());
			if(cmdstr.charAt(0) == ':')
				cmdstr.setCharAt(0,' ');
			command_string = cmdstr.toString().trim();

			// Keywords are only checked for presence in temp. Their values are read in the order
			// command, CLASS-NAME, INSTANTIATE, PARAMETERS, so the clause must list them in that
			// order.
			if(temp.indexOf("CLASS-NAME") == -1)
				throw new MibException("CLASS-NAME required\n");

			st.nextToken(":");
			StringBuffer classstr = new StringBuffer(st.nextToken("\n").replace('"',(char)0).trim());
				if(classstr.charAt(0) == ':')
				classstr.setCharAt(0,' ');

			name = classstr.toString().trim();
			// A missing class throws only at run time; otherwise class_ stays null and parsing
			// continues.
			try{
			class_ = Class.forName(name);
			}catch(ClassNotFoundException e){
				if(isRunTime())
					throw new MibException("Class"+classstr.toString().trim()+" Not Found\n");
			}
			if(temp.indexOf("INSTANTIATE") == -1 )
				throw new MibException("Error: keyword INSTANTIATE required\n");

			st.nextToken(":");

			StringBuffer instance = new StringBuffer(st.nextToken("\n").replace('"',(char)0).trim());
			if(instance.charAt(0) == ':')
			   instance.setCharAt(0,' ');
			StringBuffer s = new StringBuffer(instance.toString().trim());
			// An unrecognised keyword sets mode -1, which initialize only logs and getObject
			// answers with null.
			if(s.toString().equals("each-time"))
				instantiate = 0;
			else if(s.toString().equals("first-time"))
				instantiate = 1;
			else if(s.toString().equals("at-start"))
				instantiate = 2;
			else
				instantiate =  -1;

			// PARAMETERS is optional; without it, parameters stays as it was and init receives
			// that value.
			if(temp.indexOf("PARAMETERS") != -1){
				st.nextToken(":");
			   StringBuffer pars = new StringBuffer(st.nextToken("\n").replace('"',(char)0).trim());
			   if(pars.charAt(0) == ':')
				  pars.setCharAt(0,' ');
				parameters= new StringBuffer(pars.toString().trim()).toString();
			}
	}

	public String getAgentClauseString(){
		StringBuffer strbuf = new StringBuffer();
		strbuf.append("--\tAGENTCLAUSE\n");
		strbuf.append("--\t\t \"\n");
		strbuf.append("--\t\t CLASS-COMMAND: "+getCommandString());
		strbuf.append("\n--\t\t CLASS-NAME: "+getName());
		final String [] instanceTypeString={"each-time","first-time","at-start"};
		// Only a mode of 0 to 2 has a keyword; -1 from an unrecognised keyword leaves the line out.
		if(instantiate >= 0 && instantiate < instanceTypeString.length)
			strbuf.append("\n--\t\t INSTANTIATE: "+instanceTypeString[instantiate]);
		if(getParameters() != null)
			strbuf.append("\n--\t\t PARAMETERS: "+getParameters());
		strbuf.append("\"\n--\t END AGENTCLAUSE");
		return strbuf.toString();
	}

	String getReqMesg(byte pduType) throws AgentSnmpException{
		Object agentData = getObject();
		if(agentData==null)
			return null;
		return null;

	}

	/**
	 * Creates or fetches the data object and asks it for the value at the variable's OID; gives
	 * null when no object is available.
	 */
	String getReqMesg( SnmpVarBind var,byte pduType) throws AgentSnmpException
	{
	    SnmpAgentData agentData=getObject();
	    if(agentData!= null)
	    {
		return agentData.getReqMesg( var.getObjectID().toValue());
	    }
	    else return null;
	}

	String setReqMesg(Vector v) throws AgentSnmpException{

		Object agentData = getObject();
		if(agentData == null)
			return null;
			return null;

	}

	/**
	 * Works like the get path for a set, passing the new values in v to the data object.
	 */
	String setReqMesg(SnmpVarBind var,Vector v) throws AgentSnmpException
	{
		Object agentData = getObject();
		if(agentData == null)
			return null;
		else
			return ((SnmpAgentData)agentData).setReqMesg(var.getObjectID().toValue(),v);
	}

	/**
	 * Gives the node a single instance with suffix {0}, holding the node's DEFVAL as text, or null
	 * when none is set.
	 */
	public Vector makeInstances(AgentMibNode node) throws MibException{
		Vector v = new Vector();
		String defval = null;
		int[] instance = new int[1];
		instance[0] = 0;
		if(node.getDefval() != null)
		    defval = new String(node.getDefval());
		v.addElement(new InstanceType(instance,defval));
		return v;

	}

	public String getClassName(){
		return name;
	}
}
