/*
 * Forwards GET, GETNEXT and SET varbind requests to a remote SNMP agent and writes the answers
 * back into the caller's varbinds. Each request method calls the private getRespPdu(event, type),
 * which builds a PDU in the shared pdu field and then calls the no-argument getRespPdu to send it
 * synchronously over the proxy session. That session and the API come from the SnmpStore cache,
 * fetched by the constructor or startProxySession, and sending is refused while the session field
 * is null. A registered ProxyPduListener sees each outgoing PDU and each response or error, and
 * failures reach the caller as a list of VarBindAndFailure entries.
 */
package com.adventnet.snmp.snmp2.agent;

import com.adventnet.snmp.snmp2.SnmpAPI;
import com.adventnet.snmp.snmp2.SnmpException;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpSession;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.utils.agent.utils_2;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Vector;

public class SnmpProxy extends SnmpStore
implements VarBindRequestListener, RecorderRegistrationListener,
Serializable
{
	/**
	 * The superclass constructor has already put the API and a proxy session in the shared cache,
	 * so initProxySession here only copies them into fields; a failure is only logged and can
	 * leave proxySession null, which getRespPdu rejects later.
	 */
	public SnmpProxy()
	{
		super();
		try
		{
			initProxySession();
		}
		catch(Exception exp)
		{
			utils_2.debugPrintMedium(" error occured while retrying to init "
					+ exp);
			if (utils_2.debugLevel==3)
			exp.printStackTrace();
		}
	}
	String agentHost="localhost";
	public void setAgentHost(String host)
	{
		agentHost = host;
	}
	public String getAgentHost()
	{
		return agentHost;
	}
	int agentPortNumber = 161;// 161 is the default SNMP port
	public void setAgentPortNumber( int port)
	{
		agentPortNumber = port;
	}
	public int getAgentPortNumber()
	{
		return agentPortNumber;
	}
	/**
	 * Applied to the proxy session before every send, narrowed to int.
	 */
	long agentTimeOut = 5000;
	public void setAgentTimeOut( long timeout)
	{
		agentTimeOut = timeout;
	}
	public long getAgentTimeOut()
	{
		return agentTimeOut;
	}

	SnmpPDU pdu;
	SnmpSession proxySession;
	SnmpAPI  api;
	/**
	 * Joins host and port with no separator, e.g. "localhost" and 161 give "localhost161".
	 */
	String getkey()
	{
		return new String(agentHost+Integer.toString(agentPortNumber));
	}
	String community;
	public void setCommunity(String c)
	{
		community = c;
	}
	/**
	 * When true and a community has been set, getRespPdu sends that fixed community instead of the
	 * one in the incoming request.
	 */
	boolean userBasedCommunityPolicy = false;
	public void setUserBasedCommunityPolicy(boolean flag)
	{
		userBasedCommunityPolicy = flag;
	}
	public boolean isUserBasedCommunityPolicy()
	{
		return userBasedCommunityPolicy;
	}
	/**
	 * Picks up the cached API and session again after stopProxySession cleared the fields; errors
	 * are only logged.
	 */
	public void startProxySession()
	{
		try
		{
			initProxySession();
		}
		catch (Exception exp)
		{
			utils_2.debugPrintMedium(" The following exception occured ");
			utils_2.debugPrintMedium(" trying to open ProxySession "+exp);
			if (utils_2.debugLevel==3)
				exp.printStackTrace();
		}
	}

	void initProxySession() throws SnmpException
	{
		api = getSnmpAPI();
		proxySession = getProxySession();
	}
	/**
	 * Needs the pdu field filled by the private getRespPdu overload; after the checks it stamps
	 * target address, port and timeout on that PDU just before the blocking syncSend.
	 */
	SnmpPDU getRespPdu() throws AgentSnmpException
	{
		utils_2.debugPrintLow("pdu reached Proxy Command");
		if(agentHost==null)
		throw new AgentSnmpException("AgentHostname is null");
		if(agentPortNumber<=0)
		throw new AgentSnmpException("AgentPortNumber is "+agentPortNumber);
		if(proxySession== null)
		throw new AgentSnmpException("Proxy Session was not initaialized");
		if(pdu == null)
		throw new AgentSnmpException("pdu is not set");
		SnmpPDU retPdu;
		try
		{
			if (proxyPduListener!=null)
				proxyPduListener.setRequest(createProxyPduEvent(pdu,null));
			
			// The host name is resolved on every send; a name that cannot be resolved goes to the
			// UnknownHostException branch.
			pdu.setAddress( InetAddress.getByName(agentHost));
			pdu.setRemotePort(agentPortNumber);
			proxySession.setTimeout((int)agentTimeOut);
			utils_2.debugPrintLow("proxying the received pdu to "+agentHost);
			retPdu = proxySession.syncSend(pdu);
			// A null result from syncSend is returned as is, and the caller treats it as no
			// response.
			if (retPdu == null) utils_2.debugPrintLow("SnmpPDu is null");
			else utils_2.debugPrintLow("SnmpPDu is not null");
			if (proxyPduListener!=null)
				proxyPduListener.setResponse(createProxyPduEvent(retPdu,null));
			return retPdu;
		}
		catch(SnmpException e)
		{
			// Send and lookup failures reach the listener as a response event with no PDU and the
			// exception message, then are rethrown as AgentSnmpException.
			utils_2.debugPrintMedium("Error::"+"problem in proxying");
			if (proxyPduListener!=null)
				proxyPduListener.setResponse(createProxyPduEvent(null,e.getMessage()));
			utils_2.debugPrintLow("SnmpException is caught");
			throw new AgentSnmpException("Problem in sending pdu"+e);
		}
		catch(java.net.UnknownHostException ue)
		{
			utils_2.debugPrintMedium("Error::"+"Invalid proxy agent address");
			utils_2.debugPrintLow("Unknown host exception is caugth "+ue.getMessage());
			if (proxyPduListener!=null)
				proxyPduListener.setResponse(createProxyPduEvent(null,ue.getMessage()));
			throw new AgentSnmpException("Problem in getting Inetaddress"+ue);
		}
	}
	private ProxyPduEvent createProxyPduEvent(SnmpPDU pdu,String errorMsg)
	{
		return new ProxyPduEvent(this,pdu,errorMsg);
	}
	public void getRequest(VarBindRequestEvent requestEvent)
	throws AgentSnmpException
	{
		// -96 (0xA0) is the GET request command
		Vector Varbinds = getRespPdu( requestEvent, (byte)-96);
		// A null list means every varbind was answered and updated in place.
		requestEvent.setFailedList( Varbinds);
	}
	public void getNextRequest(VarBindRequestEvent requestEvent)
	throws AgentSnmpException
	{
		// -95 (0xA1) is the GETNEXT request command
		Vector Varbinds = getRespPdu( requestEvent, (byte)-95);
		requestEvent.setFailedList( Varbinds);
	}
	public void setRequest(VarBindRequestEvent requestEvent)
	throws AgentSnmpException
	{
		// -93 (0xA3) is the SET request command
		Vector Varbinds = getRespPdu( requestEvent, (byte)-93);
		if (Varbinds == null || Varbinds.size() ==0)
		{
		}
		else
		{
			utils_2.debugPrintLow(" Got an error during set from proxy ");
		}
		requestEvent.setFailedList( Varbinds);
	}
	public int [] getSubidList()
	{
		return null;
	}
	//**********************************************************************
	//get the response Pdu from the proxy agent and check for error and
	//store it in the failedList and return failedList, or null on success
	private Vector getRespPdu( VarBindRequestEvent requestEvent,
			byte requestType)
	{
		SnmpPDU repPdu;
		// A fresh PDU goes into the shared pdu field on every call because the no-argument
		// getRespPdu reads it from there.
		pdu = new SnmpPDU();
		pdu.setCommand( requestType);
		pdu.setData( requestEvent.getData());
		if(isUserBasedCommunityPolicy() && community != null)
		{
			pdu.setCommunity(community);
		}
		else
		{
			pdu.setCommunity( requestEvent.getCommunity());
		}
		Vector sentVarBindList = requestEvent.getVarBindList();
		Vector failedList= new Vector();
		// Varbinds are added in order, so position i of the response is matched with position i of
		// the request.
		for(int i=0; i < sentVarBindList.size(); i++)
		{
			pdu.addVariableBinding(
					(SnmpVarBind)sentVarBindList.elementAt(i));
		}
		repPdu= null;
		try
		{
			repPdu = getRespPdu();
		}
		catch( AgentSnmpException e)
		{
			utils_2.debugPrintHigh("Failure in getting response from proxy");
			utils_2.messageTrace("Got exce in Proxy Command ");
			if (utils_2.debugLevel==3) e.printStackTrace();
		}
		// Also reached when sending threw, since that exception is caught above and leaves repPdu
		// null.
		if( repPdu == null)
		{
			//no response..so it is some error in agent.
			if(proxyPduListener!= null ||proxyTimeOuts == true)
			{
				// The timeout status is chosen whenever a listener is attached or proxyTimeOuts is
				// set; the failure is recorded at position 0.
				failedList.addElement( new VarBindAndFailure(
						new AgentSnmpException("Proxy Failed",
								AgentUtil.SNMP_REQUEST_TIMEOUT),0));
			}
			else
			{
				// 5 is the genErr status
				failedList.addElement( new VarBindAndFailure(
						new AgentSnmpException("Proxy Failed",
								(byte)5),0));
			}
			return failedList;
		}
		// A response with a different varbind count cannot be matched position by position, so
		// throwGenErr builds an error for the request's version, stored at position 0.
		Vector repVarBindList = repPdu.getVariableBindings();
		//copy the returned values into the sent varbinds
		if(repVarBindList.size() != sentVarBindList.size())
		{
			/* the response has a different number of varbinds */
			utils_2.messageTrace(" Proxy Command failed ");
			utils_2.messageTrace(" Sent varbinds #: "+sentVarBindList.size());
			utils_2.messageTrace(" Got varbinds #: "+repVarBindList.size());
			try
			{
				AgentUtil.throwGenErr(requestEvent.getVersion());
			}
			catch(AgentSnmpException e)
			{
				failedList.addElement( new VarBindAndFailure(e,0));
				return failedList;
			}
		}
		if(repPdu.getErrstat()!=0)
		{
			utils_2.debugPrintHigh(" Proxy Failed!!! with ErrStat = "+repPdu.getErrstat());
			AgentSnmpException exp = new AgentSnmpException();
			exp.setErrstat( (byte)repPdu.getErrstat());
			// SNMP error indexes count from 1, so errindex 2, the second varbind, is stored as
			// position 1.
			failedList.addElement( new VarBindAndFailure(exp,repPdu.getErrindex()-1));
			return failedList;
		}
		// The response OID and value overwrite each sent varbind, so a GETNEXT caller finds the
		// next OID in the very objects it passed in.
		for(int i=0; i<repVarBindList.size(); i++)
		{
			SnmpVarBind repVar = (SnmpVarBind)repVarBindList.elementAt(i);
			SnmpVarBind sentVar =(SnmpVarBind)sentVarBindList.elementAt(i);
			sentVar.setObjectID( repVar.getObjectID());
			sentVar.setVariable( repVar.getVariable());
		}

		// null tells the request methods that nothing failed.
		return null;
	}
	public boolean isProxySessionAlive()
	{
		if (proxySession == null) return false;
		return proxySession.isAlive();
	}
	/**
	 * Returns early without clearing anything when there is no API or it is no longer alive;
	 * otherwise it closes the cached session and drops both references, and a later
	 * startProxySession can reuse it because getProxySession reopens a closed cached session.
	 */
	public synchronized void stopProxySession() throws SnmpException
	{
		utils_2.methodTrace("inside SnmpProxy.stopProxySession");
		if (api==null) return;
		if (api.isAlive()==false) return;
		if (proxySession != null)
		{
			proxySession.close();
			// The API comes from the cache and is shared by every SnmpStore, so it is only let go
			// here, not stopped.
			api = null;
			proxySession = null;
		}
		else
		{
			api = null;
		}
	}
	//custom serialization writes and reads nothing
	private void writeObject( ObjectOutputStream s) throws IOException{}
	private void readObject( ObjectInputStream s) throws IOException,
	ClassNotFoundException{};
	/**
	 * Default subtree reported to registration listeners.
	 */
	String registeredOid=  ".1.3.6.1.2";
	public void setRegisteredOid( String oid)
	{
		registeredOid= oid;
	}
	public String getRegisteredOid()
	{
		return registeredOid;
	}
	/**
	 * Registration is done at once on add: the listener is told this proxy serves registeredOid,
	 * with a subid list holding only -1.
	 */
	public void addRegistrationListener(final RegistrationListener listener)
	{
		listener.registrationPerformed( new RegistrationEvent(this,
				registeredOid, new int [] {-1}));
		utils_2.methodTrace("registration performed for proxy");
	}
	public void removeRegistrationListener(final RegistrationListener listener)
	{
	}
	/**
	 * Wires the recorder's listener in through addProxyPduListener; any exception is logged and
	 * registration is still traced.
	 */
	public void recorderRegistrationPerformed(final RecorderRegistrationEvent event)
	{
		try
		{
			addProxyPduListener(event.getProxyPduListener());
		}
		catch(Exception e)
		{
			utils_2.debugPrintHigh("Exception::registering listener "+e.getMessage());
			if (utils_2.debugLevel==3) e.printStackTrace();
		}
		utils_2.methodTrace("registration performed with PduRequestHandler");
	}
	ProxyPduListener proxyPduListener;
	/**
	 * Only one listener is held, so a later add replaces the earlier one.
	 */
	public void addProxyPduListener(final ProxyPduListener listener)
	{
		proxyPduListener = listener;
	}
	public void removeProxyPduListener(final ProxyPduListener listener)
	{
	}
	/**
	 * Makes a missing response report a timeout instead of genErr even when no listener is
	 * attached.
	 */
	private boolean proxyTimeOuts = false;
	public boolean isProxyTimeOuts()
	{
		return proxyTimeOuts;
	}
	public void setProxyTimeOuts(boolean proxyTimeOuts)
	{
		this.proxyTimeOuts = proxyTimeOuts;
	}
}
