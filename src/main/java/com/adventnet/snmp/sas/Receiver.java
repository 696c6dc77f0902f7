/*
 * Relays UDP datagrams received on one socket back to a connected client over a framed binary
 * stream, one thread per socket. Each datagram is measured, passed through the optional server and
 * session response hooks, and then either written to the client stream as a type 3 frame or, for a
 * trap socket, resent to every port in the destination set kept in SASession.trapTable under this
 * socket's local port. The writingToClient flag, polled under this object's lock, keeps the
 * receive loop and the send methods from interleaving frames on the shared output stream. Setting
 * closeSocket ends the loop after the next receive returns.
 */
package com.adventnet.snmp.sas;

import com.adventnet.snmp.snmp2.SnmpIpAddress;
import com.adventnet.snmp.snmp2.SnmpPDU;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Enumeration;
import java.util.Vector;

class Receiver extends Thread {

	DatagramSocket sock;
	DataOutputStream outp;

	int localport;
	boolean DEBUG = false;
    boolean closeSocket = false;
    boolean writingToClient = false;
	boolean trapreq=false;
	SASessionClient sessionClient;
	SasLogInterface sasLog;
	int port;

	/**
	 * Resolved once for all receivers; trap PDUs are resent to this address. If the lookup fails
	 * it stays null and only a message is printed.
	 */
	static InetAddress localHost;

	int len;
	InetAddress address;

	static {
		try {
			localHost = InetAddress.getLocalHost();
		} catch (UnknownHostException e) {
			System.err.println("Can't get localhost");
		}
	}

	Receiver(DataOutputStream o, DatagramSocket s, SASessionClient c) {
		sock = s;
		localport = s.getLocalPort();
		outp = o;
		sessionClient = c;
		// The logger is read from SAServer when the receiver is built, so SAServer.sasLog must
		// already be set by then.
		sasLog = SAServer.sasLog;
	}

	public void run(){
		byte[] buff = new byte[8000];
		DatagramPacket pack;
		byte [] data;
		while(true){
			if (sock != null) {
				// fill the buffer with a 0/31 pattern to find the real end of the received data
				for (int i=0;i<8000; i++) {
					// The loop index is advanced twice per pass, so even slots get 0 and odd slots
					// get 31.
					buff[i++] = 0;
					buff[i] = 31;
				}
				pack = new DatagramPacket(buff,8000);
				try {
					// An IOException here is only logged, and the rest of the pass still runs on
					// whatever the packet holds.
					sock.receive(pack);
				} catch (IOException e) {
					sasLog.err("Error receiving datagrams: "+e.getMessage());
					sasLog.err("Trying to carry on.");
				}

				// The close request is only seen after a receive returns, so the thread stops only
				// once one more datagram arrives or receive fails. A trap receiver also removes
				// its own entry from the trap table.
				if(closeSocket){
					sock.close();
					sasLog.dbg("Closed socket. Stopping Receiver.");

					if(trapreq)//Trap
						SASession.trapTable.remove(new Integer(localport));
					return;
				}

				if (DEBUG) sasLog.dbg("Free Memory: " + Runtime.getRuntime().freeMemory());

				data = pack.getData();
                address = pack.getAddress();
                port = pack.getPort();
                len = pack.getLength();
				int count = len;
				int j = len;
				// Scans up to 20 bytes past the reported length and extends count to just past any
				// byte that breaks the 0/31 pattern, which also moves the window on. Example: with
				// len 10 and byte 12 set to 5, count becomes 13 and the scan runs on to byte 33;
				// if bytes 10 to 29 all match the pattern, count stays 10.
				while (j < count+20 && j < 8000) {
					if (data[j++] != 0)
						count = j;
					else if (data[j++] != 31)
						count = j;
				}
				len = count;

				if (DEBUG)
					sasLog.dbg("Received PDU: " + address + ":" + port + ":" + len);

				// The server hook runs first and its result feeds the session hook. The length
				// only grows, so it becomes the rewritten PDU's size if that size is larger.
				if (SAServer.serverClient != null || sessionClient != null) {
                    SnmpPDU pdu = new SnmpPDU();
                    pdu.setData(data);
				    pdu.setRemotePort(port);
				    pdu.setAddress(address);

				    if (SAServer.serverClient != null)
						pdu = SAServer.serverClient.responsePDU(pdu);
				    if (sessionClient != null)
						pdu = sessionClient.responsePDU(pdu);

				    data = pdu.getData();
				    if (len < pdu.getData().length)
						len = pdu.getData().length;
				}
				try{
					// writingToClient is a busy flag shared with the keep-alive thread and the
					// send methods, checked by polling every 50 ms and taken under this object's lock.
					synchronized (this) {
					while (writingToClient) {
						try {wait(50);} catch(Exception e) {}
					}
					// The flag is claimed here before a trap send or returnPDU. For that reason
					// returnPDU does not wait on the flag itself, since it would be waiting on a
					// claim its own caller holds.
					writingToClient = true;
					}
					if(trapreq){
						Vector destset=(Vector)SASession.trapTable.get(new Integer(localport));
						// Without a destination set the flag is reset before going on to the next PDU.
						if(destset==null) {writingToClient = false; continue;}

						Enumeration e1=destset.elements();
						DatagramSocket trapsock;
						while(e1.hasMoreElements()) {
							trapsock=(DatagramSocket)e1.nextElement();
							// Each destination is reached on localhost at the local port of a
							// socket in the set, and the packet is sent from this receiver's own
							// socket.
							DatagramPacket trappack=new DatagramPacket(data,len,localHost,trapsock.getLocalPort());
							sock.send(trappack);
			                writingToClient = false;
							if (DEBUG) sasLog.dbg("Sent PDU to: " + localHost + ":" + trapsock.getLocalPort());
                        }
						// An empty destination set sends nothing, so the flag is reset here too.
						writingToClient = false;
				    }
                    else
                    {

                            returnPDU(data, len, address, port);
                    }
			   	} catch (IOException e) {
				    sasLog.err("Passing back PDU: " + e.toString());
			 	}
     		}
    	}
	}

  	/**
  	 * Writes a type 3 frame: the sender's address as a UTF string, then its port, the byte count
  	 * l, and the first l bytes of b. The busy flag is cleared on success and on failure.
  	 */
  	synchronized void returnPDU(byte[] b, int l, InetAddress a, int p) {
	    try {
            outp.writeInt(3);
            outp.writeUTF(SnmpIpAddress.netbToString(a.getAddress()));
            outp.writeInt(p);
            outp.writeInt(l);
            outp.write(b, 0, l);
            outp.flush();
		    writingToClient = false;
		    if (DEBUG) sasLog.dbg("Sent PDU through to applet: " + a + ":" + p);
    	} catch (IOException e) {
	    	    sasLog.err("Passing back PDU: " + e.toString());
		    writingToClient = false;
		}
   	}

  /**
   * Writes a type 12 frame of a length followed by the bytes. A null array is sent as length 0
   * with no payload. Waiting releases this object's lock, so the receive loop can finish and clear
   * the flag.
   */
  synchronized void sendData(byte[] b) {
    try {
	    while (writingToClient) {
		    try {wait(50);} catch(Exception e) {}
		}
        writingToClient=true;
        
		outp.writeInt(12);
		int l = 0;
		if (b != null)
	    		l = b.length;
        	outp.writeInt(l);
		if (b != null)
			outp.write(b, 0, l);
        	outp.flush();
		writingToClient = false;
		if (DEBUG) sasLog.dbg("Sent call data to applet: " + address + ":" + port);
    } catch (IOException e) {
		sasLog.err("Passing back client data " + e.toString());
		writingToClient = false;
	}
  }

  /**
   * Like the single-argument sendData, but the caller chooses the frame type it.
   */
  synchronized void sendData(int it, byte[] b) {
    try {
	    while (writingToClient) {
		try {wait(50);} catch(Exception e) {}
		}
        writingToClient=true;

	outp.writeInt(it);

        int l = 0;
		if (b != null)
			l = b.length;
        		outp.writeInt(l);

		if (b != null)
			outp.write(b, 0, l);
        	outp.flush();
			writingToClient = false;
			if (DEBUG)
				sasLog.dbg("Sent user call data to applet: " + address + ":" + port);
    		} catch (IOException e) {
			sasLog.err("Passing back client data " + e.toString());
			writingToClient = false;
		}

	}

  /**
   * Writes a type 17 frame without waiting for or setting the busy flag. It relies only on the
   * method lock, and it logs to the console instead of sasLog.
   */
  synchronized void sendAsyncData(byte[] b) {
		try {
			outp.writeInt(17);
        	int l = 0;
			if (b != null)
		    	l = b.length;
        	outp.writeInt(l);
			if (b != null)
				outp.write(b, 0, l);
        	outp.flush();
			if (DEBUG)
				System.out.println("Sent call data to applet: " + address + ":" + port);

    		} catch (IOException e) {
			System.err.println("Passing back client data " + e.toString());
		}
	}

	/**
	 * Writes a frame of type it followed by two UTF strings. Any exception, not just IOException,
	 * is logged and clears the flag.
	 */
	synchronized void sendAddress(int it, String addr, String hostname) {
		try {
			while (writingToClient) {
				try {wait(50);} catch(Exception e) {}
		    }
			writingToClient = true;
			outp.writeInt(it);
			outp.writeUTF(addr);
			outp.writeUTF(hostname);
			outp.flush();
			writingToClient = false;
			if (DEBUG) sasLog.dbg("Sent address data to applet: " + address + ":" + port);
		} catch (Exception e) {
			sasLog.err("Passing back client data " + e.toString());
			writingToClient = false;
		}
	}

}
