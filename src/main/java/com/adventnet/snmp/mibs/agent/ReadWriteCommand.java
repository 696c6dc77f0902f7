/*
 * Runs an external command for a READ-COMMAND or WRITE-COMMAND agent clause and returns its output
 * as the response text. parseCommand stores the command line and the clause's timeout and, for
 * write clauses, a DEFAULT-VALUE; before each run any $value in the command is replaced by the set
 * value or the default. getProcOutput starts the command through RunCmd and either waits for it
 * within the timeout or, when no timeout is set, treats it as a daemon. The same defaultValue is
 * shared by get and set requests on a write clause.
 */
package com.adventnet.snmp.mibs.agent;

import com.adventnet.snmp.mibs.AgentMibNode;
import com.adventnet.snmp.mibs.MibException;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.utils.agent.RunCmd;
import com.adventnet.utils.agent.utils_2;

import java.util.StringTokenizer;
import java.util.Vector;

/** AgentclauseCommand used to create a instance and
 *  perform the action if it is not a proxy command
 */
public class ReadWriteCommand extends AgentClauseCommand
{
	/**
	 * command type whether it is a READ-COMMAND or WRITE-COMMAND specified in AGENTCLAUSE
	 *
	 */
    int commandType=1; // 1->Read,2->Write

	/**
	 * parameters  to the WRITE-COMMAND (if any) 
	 */
    private String paramString; 
    
    /**
     * Holds DEFAULT-VALUE information in the AGENTCLAUSE     
     */
    String defaultValue;
    
    /** Creates a new instance of ReadWriteCommand */
    public ReadWriteCommand() 
    {
        
    }
    
    public int getCommandType()
    {
        return commandType;
    }
    
    public void setCommandType(int commandtype)
    {
        this.commandType=commandtype;
    }
    
    public void setDefaultValue(String defaultvalue)
    {
        this.defaultValue=defaultvalue;
    }
    
    public String getDefaultValue()
    {
        return defaultValue;
    }
    
	/**
	 * Method returns the specified commandString after 
	 * replacing the $value with the first of the given values
	 * @param values      The replacement values
	 */
    protected String getWriteCommandString(Vector values)
    {
        
        // Every $value is replaced by the first element's text, so values must hold at least one
        // SnmpVar. Example: 'set.sh $value' with a value whose toString is 3 becomes 'set.sh 3'.
        if(command_string == null )
			return null;
        String tmp=new String(command_string);
        String vname=new String("$value"); 
        
        while(tmp.indexOf(vname) != -1)
		{				
			int index = tmp.indexOf(vname);			
			String prev = tmp.substring(0,index);
			String post = tmp.substring(index + vname.length());
			tmp =new StringBuffer(prev).append(((SnmpVar)values.elementAt(0)).toString()
                    ).append(post).toString();
		}      
        return tmp;
    }
	/**
	 * Method returns the specified commandString after 
	 * replacing the $value with default-value specified
	 */
    protected String getReadCommandString()
    {
        
        if(command_string == null )
            return null;
        String tmp=new String(command_string);
        String vname=new String("$value");       
        
        while(tmp.indexOf(vname) != -1)
		{				
			int index = tmp.indexOf(vname);			
			String prev = tmp.substring(0,index);
			String post = tmp.substring(index + vname.length());
			// With no default value each $value is simply removed: 'show $value' becomes 'show ',
			// and with a default of eth0 it becomes 'show eth0'.
			if (defaultValue == null)
				tmp =new StringBuffer(prev).append(post).toString();
			else
				tmp =new StringBuffer(prev).append(defaultValue).append(post).toString();
		}
        return tmp;
    }
    
    void setParamString(String p) {
        if (p != null)
            this.paramString = new String(p);
    }
	/**
	 * parseCommand used to parse the statement inside the AGENTCLAUSE expect the Agent_Name
	 * @param st  The string tookenizer passed to parseCommand
	 * @param statement  statement found inside AGENTCLAUSE
	 * @throws MibException   MibException thrown while not validating
	 */    
    void parseCommand( StringTokenizer st,String statement)  throws com.adventnet.snmp.mibs.MibException
    {
		
        // This token is the rest of the command's line; quotes turn into NUL characters that trim
        // removes at the ends, and a leading colon left over from the label is blanked.
        StringBuffer temp = new StringBuffer(st.nextToken("\n").replace('"',(char)0).trim());
        if(temp.charAt(0) ==':')
            temp.setCharAt(0,' ');
        
        command_string = temp.toString();
        
		switch (commandType)
		{
			case 1:	
				if(statement.indexOf("READ-COMMAND-TIMEOUT") != -1)
				{
                	st.nextToken(":");
					// Every colon in the value is turned into a space, so ': 30' parses as 30; the
					// value is in milliseconds, since getProcOutput compares it with elapsed
					// milliseconds.
					timeout=Integer.parseInt(st.nextToken("\n").replace('"',(char)0).replace(':',' ').trim());
				}
				break;
			case 2:	
				if(statement.indexOf("WRITE-COMMAND-TIMEOUT") != -1)  
				{
					st.nextToken(":");
					timeout=Integer.parseInt(st.nextToken("\n").replace('"',(char)0).replace(':',' ').trim());
				}
				if(statement.indexOf("DEFAULT-VALUE") != -1)
				{
					st.nextToken(":");
					// Only a leading colon is dropped here, so a value containing colons, such as
					// a:b, is kept whole.
					defaultValue= st.nextToken("\n").replace('"',(char)0).trim().replaceFirst("^:", "").trim();
				}
				break;
		}
	}
	
    public String getAgentClauseString()
	{
		StringBuffer s = new StringBuffer();
		s.append("--\tAGENTCLAUSE\n");
		s.append("--\t\t \"\n");
		if (commandType == 1)
		{
			s.append("--\t\tREAD-COMMAND: "+getCommandString());
			s.append("\n--\t\tREAD-COMMAND-TIMEOUT: "+getTimeout());
		}
		else if(commandType == 2 )
		{
			s.append("--\t\tWRITE-COMMAND: "+getCommandString());
			s.append("\n--\t\tWRITE-COMMAND-TIMEOUT: "+getTimeout());
			if(defaultValue != null)
				s.append("\n--\t\tDEFAULT-VALUE: "+defaultValue);
		}
		s.append("\"\n--\t END AGENTCLAUSE");
		return s.toString();        
    }
	
   String getReqMesg( byte getOp) throws  AgentSnmpException
   {   
	   String cmd = this.command_string;
	   // For a write clause, a get reruns the write command with $value filled from defaultValue
	   // rather than from a request value.
	   if(commandType == 2)
		   cmd = getReadCommandString();
	   return getProcOutput(cmd);
   }
   String getReqMesg(SnmpVarBind  intanceToBeGot, byte op) throws AgentSnmpException
   {   
	   String cmd = this.command_string;
	   if(commandType == 2)
		 cmd = getReadCommandString();
	   return getProcOutput(cmd);
   }
   String setReqMesg( Vector instancesValue) throws  AgentSnmpException
   {
	   // Storing the first value lets a later get on a write clause substitute the value that was
	   // last set.
	   if(instancesValue != null && instancesValue.elementAt(0) != null)
			defaultValue=instancesValue.elementAt(0).toString().trim();
	   String cmd = getWriteCommandString(instancesValue);
	   return getProcOutput(cmd);
   }

   String setReqMesg(SnmpVarBind  intanceToBeSet,Vector instancesValue) throws AgentSnmpException
   {
	    // Unlike the single-argument form, this does not update defaultValue.
	    String cmd = getWriteCommandString(instancesValue); 
		return getProcOutput(cmd);
   }
  
   String getProcOutput(String cmd)  throws AgentSnmpException
   {
		// A blank command runs nothing and gives null.
		if(cmd.trim().length() <= 0)
			return null;
		RunCmd op = new RunCmd(cmd);
		StringBuffer temp ;
        op.start();
        long time = System.currentTimeMillis();
        // With no positive timeout the process is treated as a daemon: after 100 ms it must still
        // be alive, which returns a started message, while an early exit is an error.
        if(!(timeout > 0))
        {
			try{Thread.sleep(100);}catch(Exception ex){}
			if(!op.isAlive())
			{
				temp = null;
				throw new AgentSnmpException("Somehow the daemon stopped\n");
			}
			else
			{
				temp = new StringBuffer("daemon started\n");
				return temp.toString();
			}
		}
        else while(true)
		{
			// Polls every 10 ms. Example: with a timeout of 5000, a command still alive more than
			// 5000 ms after start is stopped and an exception is thrown.
			if(System.currentTimeMillis() > (time+timeout))
			{
				if(op.isAlive())
				{
					utils_2.debugPrintLow("Timeout exceeded, Stopping the execution\n");
					op.stopCommand();
					throw  new AgentSnmpException("Timeout exceeded, execution stopped\n");
				}
				else  
					return null;
			}
			try{Thread.sleep(10);}catch(Exception ex){} 
			if(!op.isAlive())
				break;
		}
		// A non-negative exit value returns the trimmed standard output; otherwise the exception
		// carries the exit value, standard error and error code 5.
		if(op.exitValue >= 0)
			return  op.stdout.toString().trim();
		throw new AgentSnmpException("Program exited with exitvalue: "+
				op.exitValue+"\n"+"Errmsg: "+op.stderr.toString()+"\n",
                (byte) 5);
   }
    /**
     * No instances are created; an empty Vector is returned.
     */
    public Vector makeInstances(AgentMibNode node) throws MibException
    {        
    	Vector v = new Vector();
        return v;
    }
			
}
