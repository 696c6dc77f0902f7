package weblogic.security.SSL;

import java.util.Hashtable;

import weblogic.logging.LogOutputStream;
import weblogic.security.CipherCBC;
import weblogic.security.CipherException;
import weblogic.security.Key;
import weblogic.security.MD5RandomBitsSource;
import weblogic.security.MessageDigest;
import weblogic.security.MessageDigestUtils;
import weblogic.security.RandomBitsSource;
import weblogic.security.SymmetricCipher;
import weblogic.security.Utils;
import weblogic.security.WLMessageDigest;
import weblogic.security.acl.TTLCache;
import weblogic.utils.Hex;

/**
 * SSLState - this class holds the state of an SSL connection
 */

public final class SSLState
{
	public SSLSocket socket; // backpointer to the enclosing socket

	public SSLParams params;

	public boolean client; // is this the client-side ?

	public boolean handshakeInProgress; // is handshake in progress ?

	public boolean finishedReceived; // Finished received from other side ?

	public boolean closed;

	public boolean closeSent;

	public boolean renegotiated;

	public long inSeqNum,outSeqNum; // sequence numbers for MAC

	public int compressionMethod = 0;

	public CipherSpec currentCS; // all info about current cipher suite
						  // must hold this for restart

	// Data for restart

	public SessionID sessionID;

	public Hashtable sessionCacheRef; // ref to session cache

	public byte masterSecret[]; // shared only by client and server
						 // must hold this for restart

	public byte clientMACsecret[];

	public byte serverMACsecret[];

	public byte clientKey[];

	public byte serverKey[];

	public byte clientIV[];

	public byte serverIV[];

	// no need to save these for restart

	public SymmetricCipher readCipher;

	public SymmetricCipher writeCipher;

	public byte readMACsecret[];

	public byte writeMACsecret[];

	public int readMACalg;

	public int writeMACalg;

	// Data that needs to be deleted after handshake is complete

	public Random serverRandom,clientRandom;
	public ServerKeyExchange skx;
	public SSLCertificate serverCert,clientCert;
	public byte preMasterSecret[];
	public RandomBitsSource rng; // Note: erased after handshake

	public static boolean debug = false;
	private static LogOutputStream debugLog = new LogOutputStream("SSL");
	public static int MAX_RESUMABLE_SESSION = 5000;


	public MessageDigest md5Handshake,shaHandshake;
	public byte md5HashClient[],shaHashClient[]; // Finished hash from client
	public byte md5HashServer[],shaHashServer[]; // Finished hash from server

	/**
	 * Creates a new SSLState object
	 * @param s SSLSocket - enclosing SSLSocket for this State
	 * @param c boolean - true if client, false if server
	 */
	public SSLState(SSLSocket s,boolean c)
	{
		this(s,c,new SSLParams());
	}

	/**
	 * Creates a new SSLState object
	 * @param s SSLSocket - enclosing SSLSocket for the State
	 * @param c boolean - true if client, false if server
	 * @param p SSLParams - connection-wide parameters (default ciphersuites,keymgrs,etc)
	 */
	public SSLState(SSLSocket s,boolean c,SSLParams p)
	{
		socket = s;
		client = c;
		renegotiated = false;
		closeSent = false;
		closed = false;
		finishedReceived = false;
		handshakeInProgress = false;
		outSeqNum = 0;
		inSeqNum = 0;
		currentCS = new CipherSpec();
		clientMACsecret = serverMACsecret = clientKey = serverKey = new byte[0];
		enableReadCipher();
		enableWriteCipher();
		setParams(p);
		md5Handshake = WLMessageDigest.getInstance("MD5");
		shaHandshake = WLMessageDigest.getInstance("SHA");

	}

	/**
	 * Cache this session with an ID of sessionID
	 * when resuming a session this ID will be used to retrieve the session parameters
	 */
	public void cacheSession()
	{
		if (params.getUseResumableSessionsTTLCache()) {
			getResumableSessionsTTLCache().put(sessionID,getSessionParams());
			return;
		}
		params.setClientResumableSession(sessionID, getSessionParams()); // add session to cache
	}

	public void computeMasterSecret()
	{
		int i,j;
		MessageDigest md5,sha;
		masterSecret = new byte[48];
		for(i = 0;i < 3;i++) {
			md5 = WLMessageDigest.getInstance("MD5");
			sha = WLMessageDigest.getInstance("SHA");
			for(j = 0;j < i + 1;j++) {
				sha.update((byte)((int)'A' + i));
			}
			sha.update(preMasterSecret);
			sha.update(Utils.toBytes(clientRandom));
			sha.update(Utils.toBytes(serverRandom));
			md5.update(preMasterSecret);
			md5.update(sha.digest());
			System.arraycopy(md5.digest(),0,masterSecret,i * 16,16);
		}
		Utils.setArray(preMasterSecret,(byte)0); // erase preMasterSecret
	}

	public void computeSecrets()
	{
		int i,j,hashSize;
		MessageDigest md5,sha;
		boolean isExportable;  //flag to generate temp exportable and fixed exportable differently
		hashSize = CipherSpec.hashSize[currentCS.MACalgorithm];
		int keyMaterial = currentCS.keyMaterial;
		int expKeyMaterial = currentCS.expKeyMaterial;
		int IVsize = currentCS.IVsize;
		isExportable = currentCS.isExportable;

		byte clRandBytes[] = Utils.toBytes(clientRandom);
		byte serRandBytes[] = Utils.toBytes(serverRandom);

		byte keyBlock[]; // Mac secrets, keys and IVs all together
        clientMACsecret = new byte[hashSize];
        serverMACsecret = new byte[hashSize];
        clientKey =  new byte[keyMaterial];
        serverKey =  new byte[keyMaterial];
		clientIV = new byte[IVsize];	//client's initialization vector
		serverIV = new byte[IVsize];	//server's initialization vector

		int keyBlockNum = (2 * (hashSize + keyMaterial +
					((isExportable) ? 0 : IVsize)) - 1) / 16 + 1;
		keyBlock = new byte[16 * keyBlockNum];

		for(i = 0;i < keyBlockNum;i++) {
			md5 = WLMessageDigest.getInstance("MD5");
			sha = WLMessageDigest.getInstance("SHA");
			for(j = 0;j < i + 1;j++) {
				sha.update((byte)((int)'A' + i)); 	//sha.update with 'A' or 'BB' or 'CCC' or 'DDDD'...
				if (debug) {
					print(String.valueOf((char)((int)'A' + i)));
				}
			}
			if (debug) {
				println();
			}
			sha.update(masterSecret);
			sha.update(serRandBytes); 	//Server Random
			sha.update(clRandBytes); 	//Client Random
			md5.update(masterSecret);
			md5.update(sha.digest());
			System.arraycopy(md5.digest(),0,keyBlock,i * 16,16);
		}
		if (debug) {
			println("key block = " + Utils.toHexString(keyBlock));
		}

		System.arraycopy(keyBlock,0,clientMACsecret,0,hashSize);
		System.arraycopy(keyBlock,hashSize,serverMACsecret,0,hashSize);
		System.arraycopy(keyBlock,2*hashSize,clientKey,0,keyMaterial);
		System.arraycopy(keyBlock,2*hashSize+keyMaterial,serverKey,0,keyMaterial);

		//we don't need further key material for exportable SSL
		if (!isExportable) {
			System.arraycopy(keyBlock,2*(hashSize+keyMaterial),clientIV,0,IVsize);
			System.arraycopy(keyBlock,2*(hashSize+keyMaterial)+IVsize,serverIV,0,IVsize);
		}else {
			//exportable suites derive the IVs from the randoms
			md5 = WLMessageDigest.getInstance("MD5");
			md5.update(clRandBytes);		//client random
			md5.update(serRandBytes);		//server random
			System.arraycopy(md5.digest(),0,clientIV,0,IVsize);
			md5.reset();					//start fresh with the MessageDigest object
			md5.update(serRandBytes); 	 	//server random
			md5.update(clRandBytes);	   	//client random
			System.arraycopy(md5.digest(),0,serverIV,0,IVsize);
		}

		if (isExportable) {

			//derive the final exportable write keys
			md5 = WLMessageDigest.getInstance("MD5");
			//client write exportable key:
			md5.update(clientKey);
			md5.update(Utils.toBytes(clientRandom));
			md5.update(Utils.toBytes(serverRandom));

			//client generated key material:
			clientKey = new byte[expKeyMaterial];
			//ie. MD5(clInitKey+clientRandom+serverRandom):
			System.arraycopy(md5.digest(),0,clientKey,0,expKeyMaterial);

			md5.reset();
			//server write: MD5(ser Initkey+ serverRandom+clientRandom)
			md5.update(serverKey);
			md5.update(Utils.toBytes(serverRandom));
			md5.update(Utils.toBytes(clientRandom));

			//server generated key material:
			serverKey = new byte[expKeyMaterial];
			//ie. MD5(ser_InitKey+serverRandom+clientRandom):
			System.arraycopy(md5.digest(),0,serverKey,0,expKeyMaterial);
		}

		if (debug) {
			println("Client MAC secret = "+Utils.toHexString(clientMACsecret));
			println("Server MAC secret = "+Utils.toHexString(serverMACsecret));
			println("Client key = "+Utils.toHexString(clientKey));
			println("Server key = "+Utils.toHexString(serverKey));
			println("Client IV = "+Utils.toHexString(clientIV));
			println("Server IV = "+Utils.toHexString(serverIV));
		}
	}

	/**
	 * This call makes all the read-crypto objects ready for use
	 */
	public void enableReadCipher()
	{

		readCipher = client?(currentCS.serverCipher):(currentCS.clientCipher);

		readCipher.setKey(new Key(client?serverKey:clientKey));

		//only CipherCBC's can use an IV:
		if(readCipher instanceof CipherCBC) {
			try {
				((CipherCBC)readCipher).setIV(client?serverIV:clientIV);
			}
			catch(CipherException ce) {
				throw new IllegalStateException("Unable to set read cipher IV: " + ce.toString());
			}
		}

		readMACalg = currentCS.MACalgorithm;
		readMACsecret = client?serverMACsecret:clientMACsecret;
	}

	/**
	 * This call makes all the write-crypto objects ready for use
	 */
	public void enableWriteCipher()
	{

		writeCipher = client?(currentCS.clientCipher):(currentCS.serverCipher);
		writeCipher.setKey(new Key(client?clientKey:serverKey));

		if(writeCipher instanceof CipherCBC) {
			try {
				((CipherCBC)writeCipher).setIV(client?clientIV:serverIV);
			}
			catch(CipherException ce) {
				throw new IllegalStateException("Unable to set write cipher IV: " + ce.toString());
			}
		}
		writeMACalg = currentCS.MACalgorithm;
		writeMACsecret = client?clientMACsecret:serverMACsecret;

	}

	/**
	 * Make sure there are no copies of sensitive info left
	 */
	public void eraseSecrets()
	{
		Utils.setArray(preMasterSecret,(byte)0);
		Utils.setArray(masterSecret,(byte)0);
		Utils.setArray(clientMACsecret,(byte)0);
		Utils.setArray(serverMACsecret,(byte)0);
		Utils.setArray(clientKey,(byte)0);
		Utils.setArray(serverKey,(byte)0);
		Utils.setArray(clientIV,(byte)0);
		Utils.setArray(serverIV,(byte)0);
		Utils.setArray(readMACsecret,(byte)0);
		Utils.setArray(writeMACsecret,(byte)0);
		if (readCipher != null) {
			readCipher.eraseKeys();
		}
		if (writeCipher != null) {
			writeCipher.eraseKeys();
		}

	 	writeCipher = null;
		readCipher = null;
		socket = null;
		params = null;
		currentCS = null;
		sessionID = null;
		sessionCacheRef = null;
		masterSecret = null;
		clientMACsecret = null;
		serverMACsecret = null;
		clientKey = null;
		serverKey = null;
		clientIV = null;
		serverIV = null;
		readCipher = null;
		writeCipher = null;
		readMACsecret = null;
		writeMACsecret = null;
		serverRandom = null;
		clientRandom = null;
		skx = null;
		if (serverCert != null) {
			serverCert.state = null;
		 	serverCert = null;
		}
		if (clientCert != null) {
			clientCert.state = null;
			clientCert = null;
		}
		preMasterSecret = null;
		rng = null;
		md5Handshake = null;
		shaHandshake = null;
		md5HashClient = null;
		shaHashClient = null;
		md5HashServer = null;
		shaHashServer = null;
		if(debug) {
			println("Secrets erased");
		}
	}

	protected void finalize()
	{
		eraseSecrets();
	}

	public void finishHandshake()
	{
	  	byte ipads[] = new byte[48];
		byte opads[] = new byte[48];

		Utils.setArray(ipads,(byte)0x36);
		Utils.setArray(opads,(byte)0x5c);

		MessageDigest hashState = null;
		MessageDigest md5a = null;

		hashState = (MessageDigest)md5Handshake.clone();
		md5a = WLMessageDigest.getInstance("MD5");

		MessageDigestUtils.update(hashState,Finished.client);
		hashState.update(masterSecret);
		hashState.update(ipads);
		md5a.update(masterSecret);
		md5a.update(opads);
		md5a.update(hashState.digest());
		md5HashClient = md5a.digest();

		hashState = null;
		md5a = null;
		hashState = (MessageDigest)md5Handshake.clone();
		md5a = WLMessageDigest.getInstance("MD5");
		MessageDigestUtils.update(hashState,Finished.server);
		hashState.update(masterSecret);
		hashState.update(ipads);
		md5a.update(masterSecret);
		md5a.update(opads);
		md5a.update(hashState.digest());
		md5HashServer = md5a.digest();

		byte ipads2[] = new byte[40];
		byte opads2[] = new byte[40];

		Utils.setArray(ipads2,(byte)0x36);
		Utils.setArray(opads2,(byte)0x5c);

		MessageDigest hashState2 = null;
		MessageDigest sha1a = null;

		hashState2 = (MessageDigest)shaHandshake.clone();
		sha1a = WLMessageDigest.getInstance("SHA");
		MessageDigestUtils.update(hashState2,Finished.client);
		hashState2.update(masterSecret);
		hashState2.update(ipads2);
		sha1a.update(masterSecret);
		sha1a.update(opads2);
		sha1a.update(hashState2.digest());
		shaHashClient = sha1a.digest();

		hashState2 = null;
		sha1a = null;

		hashState2 = (MessageDigest)shaHandshake.clone();
		sha1a = WLMessageDigest.getInstance("SHA");
		MessageDigestUtils.update(hashState2,Finished.server);
		hashState2.update(masterSecret);
		hashState2.update(ipads2);
		sha1a.update(masterSecret);
		sha1a.update(opads2);
		sha1a.update(hashState2.digest());
		shaHashServer = (sha1a.digest());
	}

	public SessionParams getCachedSession(Object id)
	{
		if (id == null) {
			return null;
		}

		if (params.getUseResumableSessionsTTLCache()) {
			Object o = getResumableSessionsTTLCache().get(id);
			if (o instanceof SessionParams) {
				return (SessionParams)o;
			}
			else {
			  return null;
			}
		}

		if (params.getClientResumableSessionID() == null) {
			return null;
		}

		if (((SessionID)id).equals(params.getClientResumableSessionID())) {
			return params.getClientResumableSessionParams(); // get session from cache
		}
		else {
			return null;
		}
	}

	protected TTLCache getResumableSessionsTTLCache()
	{
		TTLCache resumeCache = params.getResumableSessionTTLCache();
		if (resumeCache == null) {
			// entries live for ten minutes
			resumeCache = new TTLCache(65537, 600000L);
			params.setResumableSessionCache(resumeCache);
		}

		return resumeCache;
	}

	public SessionParams getSessionParams()
	{
		SessionParams p = new SessionParams();
		p.sessionID = sessionID;
		p.peerCertificate = client?serverCert:clientCert;
		p.cipherSuite = currentCS.cipherSuite;
		p.masterSecret = new byte[masterSecret.length];
		System.arraycopy(masterSecret,0,p.masterSecret,0,masterSecret.length);
		return p;
	}

	/**
	 * prints the given text to debugLog.  It does not terminate with a newline character
	 */
	public static void print(String s)
	{
		if (!debug || s == null) {
		  return;
		}
		debugLog.info(s);
	}

	/**
	 * prints a new line to debugLog
	 */
	public static void println()
	{
		if (!debug) {
		  return;
		}
		debugLog.info("\n");
	}

	/**
	 * debugging code...
	 */
	public static void println(Object o)
	{
		println(o.toString());
	}

	/**
	 * prints the given text to debugLog.
	 */
	public static void println(String s)
	{
		if (!debug || s == null) {
		  return;
		}
		debugLog.info(s);
	}

	protected void removeSessionFromCache()
	{
		if (sessionID == null) {
			return;
		}
		if (params.getUseResumableSessionsTTLCache()) {
			getResumableSessionsTTLCache().remove(sessionID);
			return;
		}

		params.setClientResumableSession(null,null); // remove session from cache
	}

	/**
	 * sets the SSL parameters for this connection
	 * there are no default parameters. therefore, an SSLParams object
	 * should always be passed with some valid data in it
	 */
	public void setParams(SSLParams p)
	{
		params = p;
		debug = params.debug;
		if (params.rng != null) {
		  rng = params.rng;
		}
		if(rng == null) {
			rng = new MD5RandomBitsSource();
			((MD5RandomBitsSource)rng).seed();
		}
		if (client) {
			clientCert = params.clientCert;
		} else {
			serverCert = params.serverCert;
		}
		if (params.sessionParams != null && client) {
			setSessionParams(params.sessionParams);
		}

	}

	public void setSessionParams(SessionParams p)
	{
		sessionID = p.sessionID;
		if (client) {
			serverCert = p.peerCertificate;
		} else {
			clientCert = p.peerCertificate;
		}
		currentCS = new CipherSpec(p.cipherSuite);
		masterSecret = new byte[p.masterSecret.length];
		System.arraycopy(p.masterSecret,0,masterSecret,0,p.masterSecret.length);
	}

	/**
	 * this is for debugging eyes only. please display to user only if absolutely necessary
	 */
	public String toString()
	{
		StringBuffer buf = new StringBuffer();
		buf.append("~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~\n");
		buf.append("SSLState \n");

		buf.append(" inSeqNum            " + inSeqNum + "\n");
		buf.append(" outSeqNum           " + outSeqNum + "\n");
		buf.append(" sessionID           " + sessionID + "\n");
		buf.append(" currentCS           " + currentCS + "\n");
		buf.append(" client              " + client + "\n");
		buf.append(" handshakeInProgress " + handshakeInProgress + "\n");
		buf.append(" finishedReceived    " + finishedReceived + "\n");
		buf.append(" closed              " + closed + "\n");
		buf.append(" closeSent           " + closeSent + "\n");
		buf.append(" renegotiated        " + renegotiated + "\n");

		if (masterSecret == null) {
			buf.append(" masterSecret is null.\n");
		} else {
			buf.append(" masterSecret        " + Hex.dump(masterSecret));
		}
		buf.append(" serverMACsecret     " + Hex.dump(serverMACsecret));
		buf.append(" serverKey           " + Hex.dump(serverKey));
		if (serverIV == null) {
		 	buf.append(" serverIV is null.\n");
		} else {
			buf.append(" serverIV            " + Hex.dump(serverIV) + "\n");
		}


		buf.append(" clientMACsecret     " + Hex.dump(clientMACsecret));
		buf.append(" clientKey           " + Hex.dump(clientKey));
		if (clientIV == null) {
			buf.append(" clientIV is null.\n");
		} else {
			buf.append(" clientIV            " + Hex.dump(clientIV) + "\n");
		}

		buf.append(" readCipher          " + readCipher + "\n");
		buf.append(" writeCipher         " + writeCipher + "\n");

		buf.append(" readMACsecret       " + Hex.dump(readMACsecret));
		buf.append(" writeMACsecret      " + Hex.dump(writeMACsecret));

		buf.append(" readMACalg          " + readMACalg + "\n");
		buf.append(" writeMACalg         " + writeMACalg + "\n");

		buf.append(" serverRandom        " + serverRandom + "\n");
		buf.append(" clientRandom        " + clientRandom + "\n");

		if (preMasterSecret == null) {
			buf.append(" preMasterSecret is null.\n");
		} else {
			buf.append(" preMasterSecret  \n " + Hex.dump(preMasterSecret));
		}

		if (serverCert == null) {
			buf.append(" serverCert does not exist.\n");
		} else {
			buf.append(" serverCert exists.\n");
		}
		if (clientCert == null) {
			buf.append(" clientCert does not exist.\n");
		} else {
			buf.append(" clientCert exists.\n");
		}
		if (rng == null) {
			buf.append(" rng does not exist.\n");
		} else {
			buf.append(" rng exists.\n");
		}

		if (md5HashClient == null) {
			buf.append(" md5HashClient is null.\n");
		} else {
			buf.append(" md5HashClient       " + Hex.dump(md5HashClient));
		}
		if (shaHashClient == null) {
			buf.append(" shaHashClient is null.\n");
		} else {
			buf.append(" shaHashClient       " + Hex.dump(shaHashClient));
		}
		if (md5HashServer == null) {
			buf.append(" md5HashServer is null.\n");
		} else {
			buf.append(" md5HashServer       " + Hex.dump(md5HashServer));
		}
		if (shaHashServer == null) {
			buf.append(" shaHashServer is null.\n");
		} else {
			buf.append(" shaHashServer       " + Hex.dump(shaHashServer));
		}
		buf.append("~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~\n");

		return buf.toString();
	}

}
