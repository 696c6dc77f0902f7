/*
 * Serves one TCP client by reading a stream of messages, each an int command code followed by its
 * fields, and acting on each one. The actions are opening a UDP socket, sending datagrams through
 * it, managing files under a SASusers directory, resolving names and addresses, and registering
 * for trap ports; any other code goes to the per-session hook. Two optional hooks can rewrite
 * ports, payloads and call data: the server-wide SAServer.serverClient runs first and this
 * session's SASessionClient runs second. Replies are handed to the Receiver, which is built around
 * the output stream. The static trapTable is shared by every session, and sessionTrapList records
 * which of its entries this session joined so that closing can undo them.
 */
package com.adventnet.snmp.sas;

import com.adventnet.snmp.snmp2.SnmpAPI;
import com.adventnet.snmp.snmp2.SnmpPDU;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Each instance serves the socket given to its constructor, on its own thread once started.
 */
public class SASession extends Thread
{

	/**
	 * Set to null by closeEveryThing, which makes the main loop's condition false.
	 */
	Socket sock;

	/**
	 * Replaced by each SAS_OPEN; used for sends and registered in trapTable entries.
	 */
	DatagramSocket snmpsock;

	boolean DEBUG = false;

	/**
	 * When true, sockets bind only to 161 or 162, sends go only to those ports, and trap listeners
	 * only to 162.
	 */
	boolean RESTRICT_SOCKETS = false;

	/**
	 * File commands do nothing while this is null; an empty string puts SASusers in the working
	 * directory.
	 */
	String dir;

	/**
	 * Null when SAServer.sessionClientClass is unset or cannot be instantiated, so the hook calls
	 * are skipped.
	 */
	SASessionClient sessionClient;

	private Receiver receiver;

        private SASKeepAlive keepAlive;

        /**
         * Maps an Integer trap port to a Vector of session UDP sockets registered for it; the
         * trap-request branch locks on it.
         */
        static Hashtable trapTable = new Hashtable();

	SasLogInterface sasLog;

	// send-receive commands

	static final int SAS_INVALID_TYPE  = -1;

	/**
	 * The run loop handles these codes by name; SAS_INVALID_TYPE, SAS_RECEIVED, SAS_ERROR,
	 * SAS_CLIENT_RESPONSE, SAS_ALIVE and SAS_ASYNC_RESPONSE fall to its userCall branch.
	 */
	static final int SAS_OPEN	    = 1;

	static final int SAS_SEND	    = 2;

	static final int SAS_RECEIVED	    = 3;

	static final int SAS_CLOSE	    = 4;

	static final int SAS_SAVE	    = 5;

	static final int SAS_ERROR	    = 6;

	static final int SAS_APPEND        = 7;

	static final int SAS_DELETE_FILE   = 8;

	static final int SAS_CREATE_DIR    = 9;

	static final int SAS_DELETE_DIR    = 10;

	static final int SAS_CLIENT_CALL   = 11;

	static final int SAS_CLIENT_RESPONSE = 12;

	static final int SAS_ALIVE = 13;

	static final int SAS_TRAP_REQUEST  = 14;

	static final int SAS_NAME_LOOKUP    = 15;

	static final int SAS_ADDRESS_LOOKUP = 16;

	static final int SAS_ASYNC_RESPONSE = 17;

	static final int SAS_VALID_TYPES =25;

	private DataInputStream inp;

	private DataOutputStream outp;

	/**
	 * The hook is built through its no-argument constructor; any failure is logged and leaves
	 * sessionClient null, so the session runs without it. init gets the peer's address and port
	 * plus this session, which lets the hook call sendAsyncData later.
	 */
	SASession(Socket sock)
	{
		this.sock = sock;

                if(SAServer.sessionClientClass != null)
		{
			try{
				Object client = SAServer.sessionClientClass.newInstance();

				if(client == null)
				{
	                                sasLog.err("Unable to instantiate class: "
					                   + SAServer.sessionClientClass);
				}

				else if(!(client instanceof SASessionClient))
				{
                                        sasLog.err("Cannot use session client.");
					sasLog.err("Class does not implement SASessionClient: "
					                   + SAServer.sessionClientClass);
				}

				else
				{
					sessionClient = (SASessionClient)client;
				}
			}
			catch(Exception ex)
			{
				sasLog.err("Error instantiating object: "
				                        + SAServer.sessionClientClass
						        + " " + ex );
			}
		}

		if(sessionClient != null)
		{
			sessionClient.init(sock.getInetAddress(),
			                   sock.getPort(), this);
		}
	}

	static SnmpAPI api = new SnmpAPI();

	/**
	 * Loops until SAS_CLOSE returns or any exception ends it, for example end of stream from
	 * readInt, negative lengths or I/O errors, all of which close the session.
	 */
	public void run()
	{
		try
		{
			int  cmd;
			int  port,len;
			String file, data;

			inp = new DataInputStream(new BufferedInputStream(sock.getInputStream()));
			outp = new DataOutputStream(new BufferedOutputStream(sock.getOutputStream()));

			sasLog.dbg("Starting session with client: " + sock);

			mainloop:
			while (sock != null)
			{
				cmd = inp.readInt();

				if (cmd == SAS_OPEN)
				{
					if (DEBUG)
						sasLog.err("Open Snmp session request: " + sock);

					// SAS_OPEN carries one int port; serverClient may replace it, then
					// sessionClient sees that result.
					port = inp.readInt();

					if (SAServer.serverClient != null)
						port = SAServer.serverClient.open(port);

					if (sessionClient != null)
						port = sessionClient.open(port);

					DatagramSocket oldsock = snmpsock;

					// A port of 0 or less binds any free port; a port such as 1610 under
					// RESTRICT_SOCKETS is rejected, and the loop continues keeping the current
					// socket and receiver.
					if (port <= 0)
						snmpsock = new DatagramSocket();

					else if (!RESTRICT_SOCKETS)
						snmpsock = new DatagramSocket(port);

					else
					{
						if(port == 161 || port == 162)
						{
							snmpsock = new DatagramSocket(port);
						}
						else
						{
							sasLog.dbg("Non SNMP UDP socket request rejected");
							continue mainloop;
						}
					}

					// The old socket is retired only after the new one is bound, so a failed bind
					// leaves the old session working.
					if (oldsock != null && receiver != null)
					{
						closeOldSocket(oldsock);
					}

					receiver = new Receiver(outp, snmpsock, sessionClient);

					receiver.DEBUG = DEBUG;

					if (DEBUG)
						sasLog.dbg("Opened Snmp session on port: " +
							     snmpsock.getLocalPort());

					receiver.start();

					// Replaced on every open; both close paths call keepAlive.close().
					keepAlive = new SASKeepAlive(receiver,outp);
				}

				else if(cmd == SAS_SEND)
				{
					if (DEBUG)
						sasLog.dbg("Send Request on session: " + sock);

					// SAS_SEND carries a UTF host, an int port, an int length, then that many
					// bytes.
					data = inp.readUTF();

					// An unknown host leaves remhost null: the remaining fields are still read so
					// the stream stays aligned, and only the send is skipped.
					InetAddress remhost = null;

					try
					{
						remhost = InetAddress.getByName(data);
					}
					catch(UnknownHostException ex)
					{
						sasLog.err("Unknown Host " + data +
							     " : " + ex);
					}

					if (DEBUG)
						sasLog.dbg("Send Request rem. host: " + data);

					port = inp.readInt();

					if (DEBUG)
						sasLog.dbg("Send Request port: " + port);

					len = inp.readInt();

					if (DEBUG)
						sasLog.dbg("Send Request length: " + len);

					// A negative length throws NegativeArraySizeException, which the outer catch
					// turns into closing the session.
					byte sbuf[] = new byte[len];

					inp.readFully(sbuf,0,len);

					if(sbuf == null)
					{
						sasLog.err("Error reading data from client");
					}

					if (DEBUG)
						sasLog.dbg("Send data len: " + sbuf.length);

					// Only the data of the PDU returned by the hooks is sent; its address and port
					// are not read back.
					if(SAServer.serverClient != null || sessionClient != null)
					{
						SnmpPDU pdu = new SnmpPDU();

						pdu.setData(sbuf);
						pdu.setRemotePort(port);
						pdu.setAddress(remhost);

						if(SAServer.serverClient != null)
							pdu = SAServer.serverClient.requestPDU(pdu);

						if(sessionClient != null)
						{
							pdu = sessionClient.requestPDU(pdu);
						}

						sbuf = pdu.getData();
					}

					// The check comes after all fields are consumed, so a rejected send does not
					// desynchronise the stream.
					if(RESTRICT_SOCKETS && !(port == 161 || port == 162))
					{
						sasLog.err("Non SNMP destination port send rejected");
						continue mainloop;
					}

					if(remhost != null)
					{
						snmpsock.send(new DatagramPacket(sbuf,sbuf.length,
									remhost,port));

						if (DEBUG)
							sasLog.dbg("Sent PDU to: " +
								     remhost + ":" + port);
					}

				}

				else if(cmd == SAS_CLOSE)
				{
					closeEveryThing();

					return;
				}

				else if(cmd == SAS_CLIENT_CALL)
				{
					if (DEBUG)
						sasLog.dbg("Client call: " + sock);

					// SAS_CLIENT_CALL carries a length and bytes; the hooks transform them in turn
					// and the result goes back through the receiver.
					len = inp.readInt();

					if (DEBUG)
						sasLog.dbg("Client call data length: " + len);

					byte data1[] = new byte[len];

					inp.readFully(data1,0,len);

					if(data1 == null)
					{
						sasLog.err("Error reading data from client");
					}

					if (DEBUG)
						sasLog.dbg("Received data length: " + data1.length);

					if (SAServer.serverClient != null)
						data1 = SAServer.serverClient.clientCall(data1);

					if (sessionClient != null)
						data1 = sessionClient.clientCall(data1);

					receiver.sendData(data1);
				}

				else if(cmd == SAS_SAVE)
				{
					if (DEBUG)
						sasLog.dbg("Save file request from: " + sock);

					// SAS_SAVE carries a UTF file name, an int length and the bytes to write.
					file = inp.readUTF();

					if (DEBUG)
						sasLog.dbg("Save Request file: " + file);

					len = inp.readInt();

					if (DEBUG)
						sasLog.dbg("Save Request data length: " + len);

					byte sbuf[] = new byte[len];

					inp.readFully(sbuf,0,len);

					if(sbuf == null)
					{
						sasLog.err("Error reading data from client");
					}

					if (DEBUG)
						sasLog.dbg("Received data length: " + sbuf.length);

					// Only the last path element is kept, so "a/b/c.txt" is saved as
					// SASusers/c.txt.
					File file1 = new File(file);

					file = file1.getName();

					// The bytes were already read, so a null dir drops the request without
					// breaking message framing.
					if(dir != null)
					{
						saveFile(file, sbuf);
					}
				}

				else if(cmd == SAS_APPEND)
				{
					if (DEBUG)
						sasLog.dbg("Append file request from: " + sock);

					file = inp.readUTF();

					if (DEBUG)
						sasLog.dbg("Append Request file: " + file);

					len = inp.readInt();

					if (DEBUG)
						sasLog.dbg("Append Request data length: " + len);

					byte sbuf[] = new byte[len];

					inp.readFully(sbuf,0,len);

					if(sbuf == null)
					{
						sasLog.err("Error reading data from client");
					}

					if (DEBUG)
						sasLog.dbg("Received data length: " + sbuf.length);

					// As with save, directory parts are dropped before appending.
					File file1 = new File(file);

					file = file1.getName();

					if(dir != null)
					{
						appendFile(file, sbuf);
					}
				}

				else if(cmd == SAS_DELETE_FILE)
				{
					if (DEBUG)
						sasLog.dbg("Delete file request from: " + sock);

					// Delete, create and remove-directory keep the directory parts of the name,
					// which isInsideUsersDir then bounds.
					file = inp.readUTF();

					if (DEBUG)
						sasLog.dbg(" Request delete file: " + file);

					if(dir != null)
					{
						deleteFile(file);
					}
				}

				else if(cmd == SAS_CREATE_DIR)
				{
					if (DEBUG)
						sasLog.dbg("Create dir request from: " + sock);

					file = inp.readUTF();

					if (DEBUG)
						sasLog.dbg(" Request create dir: " + file);

					if(dir != null)
					{
						createDir(file);
					}
				}

				else if(cmd == SAS_DELETE_DIR)
				{
					if (DEBUG)
						sasLog.dbg("Delete dir request from: " + sock);

					file = inp.readUTF();

					if (DEBUG)
						sasLog.dbg(" Request delete dir: " + file);

					if(dir != null)
					{
						deleteDir(file);
					}
				}


				else if(cmd == SAS_NAME_LOOKUP)
				{
					if (DEBUG)
						sasLog.dbg("Name Lookup Request from: " + sock);

					// The reply pairs the queried name with its dotted address, or "NULL" when
					// resolution fails.
					data = inp.readUTF();

					InetAddress rem = null;

					String res;

					try{
						rem = InetAddress.getByName(data);
						res = rem.getHostAddress();
					}

					catch(Exception e)
					{
						res = "NULL";
					}

					receiver.sendAddress(SAS_NAME_LOOKUP,data,res);
				}

				else if(cmd == SAS_ADDRESS_LOOKUP)
				{
					if (DEBUG)
						sasLog.dbg("Address Lookup Request from: " + sock);

					data = inp.readUTF();

					InetAddress rem = null;

					String res;

					try{
						rem = InetAddress.getByName(data);
						// Reverse lookup replies with the host name, or "NULL" on any failure.
						res = rem.getHostName();
					}

					catch(Exception e)
					{
						res = "NULL";
					}

					receiver.sendAddress(SAS_ADDRESS_LOOKUP,data,res);
				}



				else if(cmd == SAS_TRAP_REQUEST)
				{
					if (DEBUG)
						sasLog.dbg("Trap request from: " + sock);

					// SAS_TRAP_REQUEST carries one int port; a port of 0 or less is only logged.
					port = inp.readInt();

					if(port <= 0)
					{
						sasLog.err("Port not usable for Traps");
					}

					else
					{
					Integer pnum = new Integer(port);

					Vector vect = null;

					// Locking makes the lookup and insert one step, so two sessions cannot both
					// bind a listener for the same port.
					synchronized(trapTable)
					{
					vect = (Vector)trapTable.get(pnum);

					// A listener already exists for this port, so this session's socket simply
					// joins its list.
					if(vect != null)
					{
						vect.addElement(snmpsock);

						addToSessionTrapList(port);
					}

					else
					{
						// The first request binds the port and starts a Receiver with no output
						// stream, flagged as a trap receiver; the socket is held only by that
						// Receiver.
						DatagramSocket so;

						if(!RESTRICT_SOCKETS || port == 162)
						{
							so = new DatagramSocket(port);

							Vector vc = new Vector();

							vc.addElement(snmpsock);

							trapTable.put(pnum,vc);

							addToSessionTrapList(port);

							Receiver recv = new Receiver(null,so,sessionClient);

							recv.DEBUG = DEBUG;

							recv.trapreq = true;

							if (DEBUG)
								sasLog.dbg("Opened Snmp session on port: " +
									      snmpsock.getLocalPort());

							recv.start();
						}

						else
						{
							sasLog.dbg("Non SNMP UDP socket request rejected");
						}
					}
					}
					}
				}

				else
				{
					// Unrecognised codes carry a length and bytes; without sessionClient the
					// result stays null, and the reply is tagged with the same code.
					len = inp.readInt();

					if (DEBUG)
						sasLog.dbg("Client call data length: " + len);

					byte data1[] = new byte[len];

					inp.readFully(data1,0,len);

					if(data1 == null)
					{
						sasLog.err("Error reading data from client");
					}

					if (DEBUG)
						sasLog.dbg("Received data length: " + data1.length);

					byte result[] = null;

					if(sessionClient != null)
					{
						result = sessionClient.userCall(cmd,data1);
					}

					receiver.sendData(cmd,result);
				}
			}
		}

		catch (Exception e)
		{
			sasLog.err("Aborting  Client Session: " + e);
			sasLog.err(sock.toString());

			closeEveryThing();
		}
	}

	/**
	 * Writes to dir/SASusers/name, or SASusers/name when dir is empty, replacing any previous
	 * content; an unwritable file is logged but the write is still attempted.
	 */
	void saveFile(String file, byte sbuf[])
	{
		FileOutputStream FILE = null;

		String fn;

		if(!dir.equals(""))
			fn = new String(dir + "/SASusers/" + file);
		else
			fn = new String("SASusers/" + file);

		if (DEBUG)
			sasLog.dbg("Saving requested file: " + fn);

		File f = new File(fn);

		if(f.exists())
		{
			if(!f.canWrite())
				sasLog.err("Cannot open file for writing: " + fn);
		}

		try
		{
			FILE = new FileOutputStream(f);

			FILE.write(sbuf);

			FILE.close();

			// Clearing the reference after a successful close keeps the finally block from closing
			// it again.
			FILE = null;
		}
		catch(IOException ex)
		{
			sasLog.err("Error writing to: " + fn + ":" + ex);
		}
		finally
		{
			if(FILE != null)
				try{FILE.close();}catch(IOException e){}
		}
	}

	/**
	 * Mode "rw" creates the file if missing, and seeking to its length makes the write add to the
	 * end.
	 */
	void appendFile(String file, byte sbuf[])
	{
		RandomAccessFile FILE = null;

		String fn;

		if(!dir.equals(""))
			fn = new String(dir + "/SASusers/" + file);
		else
			fn = new String("SASusers/" + file);


		if (DEBUG)
			sasLog.dbg("Saving requested file: " + fn);

		File f = new File(fn);

		if(f.exists())
		{
			if(!f.canWrite())
				sasLog.err("Cannot open file for writing: " + fn);
		}

		try
		{
			FILE = new RandomAccessFile(f,"rw");

			FILE.seek(FILE.length());

			FILE.write(sbuf);

			FILE.close();

			FILE = null;
		}
		catch(IOException ex)
		{
			sasLog.err("Error writing to: " + fn + ":" + ex);
		}
		finally
		{
			if(FILE != null)
				try{FILE.close();}catch(IOException e){}
		}
	}

	void deleteFile(String file)
	{
		String fn;

		if(!dir.equals(""))
			fn = new String(dir + "/SASusers/" + file);
		else
			fn = new String("SASusers/" + file);

		if (DEBUG)
			sasLog.dbg("Deleting requested file: " + fn);

		File f = new File(fn);

		// Rejects names such as "../x" that resolve outside the users directory.
		if(!isInsideUsersDir(f))
		{
			sasLog.err("Cannot delete file outside SASusers: " + fn);
			return;
		}

		if(f.exists())
		{
			if(!f.delete())
				sasLog.err("Cannot delete file: " + fn);
		}
	}

	void deleteDir(String file)
	{
		String fn;

		if(!dir.equals(""))
			fn = new String(dir + "/SASusers/" + file);
		else
			fn = new String("SASusers/" + file);

		if (DEBUG)
			sasLog.dbg("Deleting requested dir: " + fn);

		File f = new File(fn);

		if(!isInsideUsersDir(f))
		{
			sasLog.err("Cannot delete dir outside SASusers: " + fn);
			return;
		}

		if(f.exists())
		{
			if(!f.isDirectory())
				sasLog.err("Cannot delete dir, not a directory: " + fn);
			else if(!f.delete())
				sasLog.err("Cannot delete dir: " + fn);
		}
	}

	void createDir(String file)
	{
		String fn;

		if(!dir.equals(""))
			fn = new String(dir + "/SASusers/" + file);
		else
			fn = new String("SASusers/" + file);

		if (DEBUG)
			sasLog.dbg("Creating requested dir: " + fn);

		File f = new File(fn);

		if(!isInsideUsersDir(f))
		{
			sasLog.err("Cannot create dir outside SASusers: " + fn);
			return;
		}

		if(f.exists())
			sasLog.err("Directory or file already exists: " + fn);
		else
			if(!f.mkdir())
				sasLog.err("Cannot create dir: " + fn);
	}


	/**
	 * Canonicalises both paths, resolving ".." and links, then walks f's parents looking for the
	 * base. For example, with base /srv/SASusers, "/srv/SASusers/../etc" becomes /srv/etc, whose
	 * parents /srv and / never match, so the result is false. The base itself counts as inside,
	 * and any IOException gives false.
	 */
	private boolean isInsideUsersDir(File f)
	{
		try
		{
			File base = new File(dir.equals("") ? "SASusers"
						: dir + "/SASusers").getCanonicalFile();

			for(File p = f.getCanonicalFile(); p != null; p = p.getParentFile())
			{
				if(p.equals(base))
					return true;
			}
		}
		catch(IOException ex)
		{
			sasLog.err("Cannot resolve path: " + f + ":" + ex);
		}

		return false;
	}

	static String netbToString(byte b[])
	{
		int ia[] = new int[b.length];

		for(int i = 0 ; i < b.length ; i++)
			ia[i] = byteToInt(b[i]);

		return new String(ia[0] + "." + ia[1] + "." + ia[2] +
				    "." + ia[3]);
	}

	/**
	 * Reads a byte as unsigned: -1 becomes 255, -128 becomes 128.
	 */
	static int byteToInt(byte b)
	{
		if(b <0)
			return 256 + b;

		return b;
	}

	/**
	 * Trap lists are cleaned first because removal matches on snmpsock, which is cleared below.
	 * Next the hooks are told, and the receiver is flagged and sent a 10-byte dummy datagram
	 * looped to its own socket's port.
	 */
	void closeEveryThing()
	{
		if (DEBUG)
			sasLog.dbg("Closing Session: " + sock);

		cleanupFromTrapList();

		if (SAServer.serverClient != null)
			SAServer.serverClient.closeSession(
				sock.getInetAddress(),sock.getPort());

		if (sessionClient != null)
			sessionClient.closeSession();

		if(receiver != null && snmpsock != null)
		{
			receiver.closeSocket = true;

                        keepAlive.close();

			if (DEBUG)
				sasLog.dbg("Sending dummy loop PDU to close.");

			byte bb[] = new byte[10];

			try{
			snmpsock.send(new DatagramPacket(bb,10,
				InetAddress.getLocalHost(),snmpsock.getLocalPort()));
			}catch (Exception ee){}
		}

		try{outp.close();}catch (Exception e){}
		try{inp.close();} catch (Exception e){}
		try{sock.close();} catch (Exception e)
		{
			 sasLog.err("Error closing socket");
		}

		// With the receiver null, sendAsyncData throws afterwards, and the null sock ends the run
		// loop.
		receiver = null;
		snmpsock = null;
		inp = null;
		outp = null;
		sock = null;
	}

	/**
	 * Called after snmpsock already holds the new socket, so each trap registration of the old
	 * socket is swapped in place and keeps its position.
	 */
	private void closeOldSocket(DatagramSocket oldsock)
	{
		receiver.closeSocket = true;

		keepAlive.close();

		try{
		oldsock.send(new DatagramPacket(new byte[10],10,
			InetAddress.getLocalHost(),oldsock.getLocalPort()));
		}catch (Exception ee){}

		for(int i = 0 ; i < nextTrap ; i++)
		{
			Vector vect = (Vector)trapTable.get(new Integer(sessionTrapList[i]));

			int idx = vect.indexOf(oldsock);

			if(idx >= 0)
				vect.setElementAt(snmpsock, idx);
		}
	}

	/**
	 * Ports this session registered for traps; only the first nextTrap slots are valid, and a port
	 * asked for twice appears twice.
	 */
	int sessionTrapList[] = new int[20];

	int nextTrap;

	/**
	 * Doubles capacity when full, e.g. the 21st port grows the array from 20 to 40.
	 */
	void addToSessionTrapList(int port)
	{
		if(nextTrap == sessionTrapList.length)
		{
			int grown[] = new int[sessionTrapList.length * 2];

			System.arraycopy(sessionTrapList, 0, grown, 0, nextTrap);

			sessionTrapList = grown;
		}

		sessionTrapList[nextTrap++] = port;
	}

	/**
	 * For each recorded port, removeElement drops the first matching entry, so a port recorded
	 * twice removes two entries.
	 */
	void cleanupFromTrapList()
	{
		for(int i = 0 ; i < nextTrap ; i++)
		{
			Integer port = new Integer(sessionTrapList[i]);

			Vector vect = null;

			vect = (Vector)trapTable.get(port);

			vect.removeElement(snmpsock);
		}
	}

        /**
         * Lets the hook push data to the client at any time; throws before the first SAS_OPEN or
         * after the session closes.
         */
        public void sendAsyncData(byte result[]) throws IOException
	{
		if(receiver == null)
		{
			throw new IOException("SAS Session not initialized or not working properly.");
		}

                receiver.sendData(result);
	}
}
