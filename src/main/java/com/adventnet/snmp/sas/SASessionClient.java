/*
 * Hooks a session calls at creation, on open, on each send and client call, on unrecognised codes
 * and at close.
 */
package com.adventnet.snmp.sas;

import com.adventnet.snmp.snmp2.SnmpPDU;

import java.net.InetAddress;

public interface SASessionClient{

	public  void init(InetAddress address,int port,SASession session);

	public int open(int port);

	public SnmpPDU requestPDU(SnmpPDU pdu);

	public SnmpPDU responsePDU(SnmpPDU pdu);

	public byte[] clientCall(byte data[]);

	public void closeSession();

	public byte[] userCall(int type,byte data[]);

}
