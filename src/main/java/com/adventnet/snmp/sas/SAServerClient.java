/*
 * Plug-in hooks the server calls. init runs once at startup with the applet directory and
 * webserver root, initSession runs per accepted connection, and responsePDU rewrites each relayed
 * datagram.
 */
package com.adventnet.snmp.sas;

import com.adventnet.snmp.snmp2.SnmpPDU;

import java.net.InetAddress;

public interface SAServerClient {

	/** Initialize the Server
	 * 
	 * @param d applet_directory
	 * @param s webserver_root
	 */
	public void init(String d, String s);

	public void initSession(InetAddress i, int port, SASession sess);

	public int open(int sessionID);

	public SnmpPDU requestPDU(SnmpPDU pdu);

	public SnmpPDU responsePDU(SnmpPDU pdu);

	public byte[] clientCall(byte[] o);

	public void closeSession(InetAddress i, int sessionID);

}
