/*
 * Parses a PROXY-COMMAND agent clause into a command string plus the remote agent's host, port and
 * timeout, and keeps those remote settings in one SnmpProxy that the getters and setters read and
 * write directly. parseCommand fills the settings from the clause text, using a port of 161 and a
 * timeout of 5000 when those fields are absent, and getAgentClauseString writes them back out as
 * MIB comment lines. The get and set message methods return null and makeInstances returns an
 * empty Vector.
 */
package com.adventnet.snmp.mibs.agent;

import com.adventnet.snmp.mibs.AgentMibNode;
import com.adventnet.snmp.mibs.MibException;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.SnmpProxy;

import java.util.StringTokenizer;
import java.util.Vector;

/** 
 * ProxyCommand is used to parse the PROXY-COMMAND AGENTCLAUSE
 * and holds the remote agent settings in an SnmpProxy.
 */
public class ProxyCommand extends AgentClauseCommand
{    
	/** Creates a new instance of ProxyCommand */
    public ProxyCommand() {  }

    public SnmpProxy getSnmpProxy()
    {
      return proxy;
    }
    
    public void setSnmpProxy(SnmpProxy proxy)
    {
      this.proxy=proxy;
    }
	
    /**
     * Created with each command; replacing it through setSnmpProxy makes every later setter and
     * getter act on the new object.
     */
    SnmpProxy proxy=new SnmpProxy();
    public int getPort()
    {
        return proxy.getAgentPortNumber();
    }
    
    public void setPort(int pt)
    {
        proxy.setAgentPortNumber(pt);
    }
    
    public String getHost()
    {
        return proxy.getAgentHost();
    }
    
    public void setHost(String h)
    {
        proxy.setAgentHost(h);
    }
    
    public long getTimeout()
    {
        return proxy.getAgentTimeOut();
    }
    
    /**
     * Sets both the inherited timeout field and the proxy's timeout, so the two stay equal when
     * changed here.
     */
    public void setTimeout(long tmout)
    {
        timeout = tmout;
        proxy.setAgentTimeOut(timeout);
    }
    public String getRegisteredOid()
    {
        return proxy.getRegisteredOid();
    }
    
    public void setRegisteredOid(String oid)
    {
        proxy.setRegisteredOid(oid);
    }
    public int [] getSubidList()
    {
        return proxy.getSubidList();
    }
	
	/**
	 * Called by parse routine of AgentClauseCommand 
	 * @param st
	 * @param statement
	 * @throws com.adventnet.snmp.mibs.MibException
	 */
    void parseCommand(StringTokenizer st  , String statement) throws MibException
    {
        
        // The tokenizer has just passed the PROXY-COMMAND label, so this token is the rest of that
        // line; quotes become NUL characters, and trim drops those at either end.
        StringBuffer tmp= new StringBuffer(st.nextToken("\n").replace('"',(char)0).trim());
        
        if(tmp.charAt(0) ==':')
            tmp.setCharAt(0,' ');
        setCommandString(tmp.toString());
        
        if(statement.indexOf("AGENT-HOST") == -1)
            throw new MibException("Error: AGENT-HOST  required");
        
        // Fields are read in a fixed order (host, then port, then timeout), while their presence
        // is tested anywhere in the statement. Switching the delimiter to a colon skips the next
        // label, and the following token then starts with that colon, which is blanked. Example: a
        // line AGENT-PORT: 1161 yields ': 1161', then '  1161', which parses as 1161.
        st.nextToken(":");
		tmp = new StringBuffer(st.nextToken("\n").replace('"',(char)0).trim());
        
        if(tmp.charAt(0) ==':')
            tmp.setCharAt(0,' ');
        
        proxy.setAgentHost(tmp.toString().trim());
        if(statement.indexOf("AGENT-PORT") == -1)//default port
			proxy.setAgentPortNumber(161);
        else 
		{//AGENT-PORT method used
            st.nextToken(":");
            tmp = new StringBuffer(st.nextToken("\n").replace('"',(char)0).trim());
            if(tmp.charAt(0) ==':')
                tmp.setCharAt(0,' ');
            proxy.setAgentPortNumber(Integer.parseInt(tmp.toString().trim()));
        }
        if(statement.indexOf("AGENT-TIMEOUT") == -1)
		{
			// Without AGENT-TIMEOUT the timeout is 5000 and parsing ends here.
			setTimeout(5000); //default time out is considered
			return;
		}
		st.nextToken(":");
		tmp = new StringBuffer(st.nextToken("\n").replace('"',(char)0).trim());
		if(tmp.charAt(0) ==':')
			tmp.setCharAt(0,' ');
		setTimeout(Long.parseLong(tmp.toString().trim()));
    }
    public String getAgentClauseString()
    {
        StringBuffer s = new StringBuffer();
        s.append("--\tAGENTCLAUSE\n");
        s.append("--\t\t \"\n");
        // Host, port and timeout are read from the proxy, so values changed through the setters
        // show up in this text.
        s.append("--\t\t PROXY-COMMAND: "+ getCommandString());
        s.append("\n--\t\t AGENT-HOST: "+ getHost());
        s.append("\n--\t\t AGENT-PORT: "+ getPort());
        s.append("\n--\t\t AGENT-TIMEOUT: "+ getTimeout());
        s.append("\"\n--\t END AGENTCLAUSE");
        return s.toString();        
    }
    
    /**
     * Each request method here returns null without running anything.
     */
    String getReqMesg(byte op) throws AgentSnmpException
    {
        return null;
    }    
    String getReqMesg(SnmpVarBind  intanceToBeGot, byte op) throws AgentSnmpException
    {
        return null;
    }
    String setReqMesg( Vector instancesValue) throws AgentSnmpException
    {
        return null;
    }
    String setReqMesg(SnmpVarBind instanceToBeSet, Vector instancesValue) throws AgentSnmpException
    {
        return null;
    }
    public Vector makeInstances(AgentMibNode node) throws MibException
    {
        return new Vector();
    }
}
