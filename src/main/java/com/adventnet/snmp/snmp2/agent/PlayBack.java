/*
 * Replays recorded SNMP responses as an agent. A conf file lists recording files, each with an oid
 * range. The serialized Transaction objects in those files are grouped into one vector per oid,
 * and each oid with a record is registered with the RegistrationListener on a background thread.
 * Get, get-next and set requests go through processRequest, which keeps a Resource per agent
 * address and uses a CounterValue per oid, shared by all addresses, whose index walks that oid's
 * recorded vector. Values changed by a set or by changeValue are kept in the CounterValue and
 * answered in place of the recording. setConfFile must run before requests, and registration
 * starts only once both a conf file and a registration listener are present.
 */
package com.adventnet.snmp.snmp2.agent;

import com.adventnet.snmp.snmp2.SnmpCounter;
import com.adventnet.snmp.snmp2.SnmpCounter64;
import com.adventnet.snmp.snmp2.SnmpGauge;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpIpAddress;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpTimeticks;
import com.adventnet.snmp.snmp2.SnmpUnsignedInt;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.utils.agent.utils_2;
import com.adventnet.utils.btree.TreeCell;

import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.OptionalDataException;
import java.io.RandomAccessFile;
import java.io.StreamCorruptedException;
import java.io.UTFDataFormatException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * PlayBack agent, replays the recorded values
 **/


public class PlayBack implements VarBindRequestListener, Runnable { 
	/**
	 * Stores the Value of a oid registered for playback
	 **/ 
	class CounterValue { 
		/** 
		 * Holds the current index for the key for which this 
		 * object is created
		 **/
		int value;
		
		/** Holds the registration key **/
		String key;
		
		/** 
		 * Holds the key in a SnmpOID object
		 **/
		SnmpOID snmpOid;
		
		/** holds the value in ASN format **/
		SnmpVar actualValue, changedValue;
		
		/**
		 * Syntax byte of the first recorded transaction for the key; isDynamicSyntax on it decides
		 * whether requests step through the recording or use the stored-value shortcuts.
		 */
		byte type;

		/**
		 * Compared against "enabled" after trimming and ignoring case; any other text, including
		 * this default, leaves the oid answered normally. When enabled, get answers
		 * end-of-MIB-view, get-next a mask error and set a general error.
		 */
		String mask= "Disabled";
		
		/**
		 * doRegistration passes the same SnmpVar for both values, so they differ only after a set
		 * or changeValue replaces changedValue.
		 */
		CounterValue(String key, int value, SnmpVar actualValue, SnmpVar changedValue, byte type) { 
			this.key= key;
			this.type = type;
			snmpOid= new SnmpOID(key);
			this.value= value;
			this.actualValue= actualValue;
			this.changedValue= changedValue;
		}
	}
	
	/**
	 * Per agent address scratch state for the request being handled; processRequest reuses one
	 * instance for every request from that address. maxCount stays at Integer.MAX_VALUE until
	 * selectMatchedRec sets it to the recorded vector's size.
	 */
	class Resource {
		String key;
		Hashtable currentTable;
		Vector currentVec;
		Transaction trans;
		RecorderInfo matchedRec;
		CounterValue counter; 
		int maxCount= Integer.MAX_VALUE;
		int globalIndex; 
	}

	
	/**
	 * construct a new Playback agent
	 **/
	public PlayBack() { 
	}

	/**
	 * Only sets the starting playback mode; the tables are created by setConfFile.
	 */
	public PlayBack(boolean playbackRunning) { 
		this.playbackRunning= playbackRunning;
	}

	/**
	 * Constructs a new PlayBack agent, from the directory Name and fileName. 
	 **/
	public PlayBack(String dirName, String fileName) { 
		// The platform separator is added here, but setConfFile turns backslashes into forward
		// slashes before the path is read.
		setConfFile(dirName+ File.separator+ fileName);
	}
	
	/**
	 * Set the confFile to the filename passed as the parameter
	 **/
	public void setConfFile(String fileName) {
		// Backslashes become forward slashes before the path is stored and read.
		fileName= fileName.replace('\\','/');
		this.confFile= fileName; 
		// Each call replaces the earlier tables and counters, so nothing from a previous conf file
		// is kept.
		memoryTable= new Hashtable();
		counterTable= new Hashtable();
		resourceTable= new Hashtable();
		readConfFile(fileName);
		// Registration needs the listener; without one the flag makes addRegistrationListener
		// start the registration thread later.
		if(listener == null) {
             utils_2.messageTrace("Playback listener is null, doreg after");
             doRegAfter = true;
             return;
        }

		// Registration runs on its own thread so the caller is not held while recording files are
		// read; getCompleted reports when it has finished.
		th = new Thread(this);
		th.setPriority(Thread.NORM_PRIORITY);
		th.start();
	}

	/**
	 * Default path reported by getConfFile until setConfFile replaces it; it is only read if
	 * passed to setConfFile.
	 */
	String confFile= "."+File.separator+ "conf"+File.separator+ "agent_sim"+File.separator+ "TestAgent.conf";
	/**
	 * RecorderInfo entries in conf file order; this order decides which file wins in
	 * selectMatchedRec and which cached table is evicted first.
	 */
	Vector confFileVector;
	Thread th;
	/**
	 * Set only after run has registered every key; stays false if the thread never starts.
	 */
	boolean completed= false;
	/**
	 * Set when setConfFile ran before any registration listener was added.
	 */
	private boolean doRegAfter = false; 

	
	/** 
	 *  Registers the recorded oids and reports the playback status
	 **/
	public void run(){
		// Status messages bracket the registration so a status listener sees when it starts and in
		// which playback mode it ends.
		if(statusListener!= null) { 
			statusListener.processStatus(createStatusEvent(new StringBuffer("\n").append("Registration in process....").append("\n").toString()));
		}
		readFromFileAndRegister();
		if(statusListener!= null) { 
			if(playbackRunning) { 
				statusListener.processStatus(createStatusEvent(new StringBuffer("\n").append("Playback Mode : ON").append("\n").toString()));
			} else { 				
				statusListener.processStatus(createStatusEvent(new StringBuffer("\n").append("Playback Mode : OFF").append("\n").toString()));
			}
		}
		completed= true;
	}
	
	/**
	 * tells whether the registration process has completed or not
	 * @return if the registration process has completed then true otherwise 
	 * false 
	 **/
	public boolean getCompleted() { 
		return completed;
	}

	public String getConfFile() { 
		return confFile; 
	}
	
	/**
	 * Spaces, tabs and line breaks all separate conf fields, and a run of them counts as one
	 * separator.
	 */
	private String fieldSeparator= " \t\n\r";
	/**
	 * Single listener through which every key is registered; run needs it set.
	 */
	RegistrationListener listener;
	/**
	 * Cache of parsed recording tables keyed by file name, bounded by filesToRemember in
	 * selectMatchedRec.
	 */
	private Hashtable memoryTable;	
	
	/**
	 *this will create internal representation of the recorded information.
	 *The created representation will be used by the registration method to register 
     *the oids in the respective transaction files. 
     * The confFile used here will be of the format [dirname] [fileName] [startingOid] [endingOid]
	 **/
	private void readConfFile(String cf) { 
		// Blank lines, lines starting with # and lines with fewer than four fields are skipped,
		// and fields after the fourth are ignored. If the file cannot be opened the vector stays
		// empty, which makes processRequest fail every request.
		confFileVector= new Vector();
		
		RecorderInfo recInfo= null;
		String aLine;
		cf=cf.trim();
		try{
			// The outcome of the permission check is ignored; only a failing open below ends the
			// read.
			utils_2.checkFilePerms(cf,"r");
		}
		catch(Exception e){}
		RandomAccessFile raFile;
		try{
			 raFile= new RandomAccessFile(cf, "r"); 
		     aLine= null;
		} catch(Exception e){ 
			return;
		}
		try{ 
			StringTokenizer tokenizer;
			
			while (raFile.length() > raFile.getFilePointer()) { 
				aLine= null;
				aLine= raFile.readLine();
				utils_2.debugPrintLow("read line = "+aLine);
				
				recInfo = new RecorderInfo(); 
				// Only a # in the first column marks a comment; a line with leading spaces before
				// # is parsed as data.
				if(aLine.startsWith("#")) 
					continue;
				tokenizer= new StringTokenizer(aLine, fieldSeparator);
				// Example: "dir file .1.3" has three tokens and is skipped, while a blank line has
				// zero and adds nothing because hasMoreElements is false.
				if(tokenizer.countTokens() > 0 && tokenizer.countTokens() < 4) {
					utils_2.debugPrintLow("skipping incomplete line "+aLine);
					continue;
				}
				if(tokenizer.hasMoreElements()) { 
					String dirName=tokenizer.nextToken();
					utils_2.messageTrace("dirName1 = "+dirName);
					
					dirName=dirName.replace('\\','/');
					utils_2.messageTrace("dirName2 = "+dirName);
					recInfo.setDirName(dirName);
					recInfo.setFileName(tokenizer.nextToken());
					recInfo.setStartingOid(tokenizer.nextToken());
					recInfo.setEndingOid(tokenizer.nextToken());
					confFileVector.addElement(recInfo); 
				}
			}
		}catch(Exception e){}
		try {
			if(raFile !=null) {
				raFile.close();
			}
		} catch(IOException ioe) { 
		
		}
	}
	
	/**
	 * Registers all the contents in the files as in the confFile 
	 **/
	private void readFromFileAndRegister() {
		// Only the first file that reads successfully is cached in memoryTable; other files are
		// read again by selectMatchedRec when a request needs them. A file that cannot be read is
		// skipped and its oids are not registered.
		RecorderInfo recInfo= null;
		Hashtable tempTable= null;
		
		boolean firstTime= true;
		Enumeration en= confFileVector.elements();
		while(en.hasMoreElements()) { 
			recInfo= (RecorderInfo)en.nextElement();
			tempTable= readTable(recInfo);
			if(tempTable== null) { 
				utils_2.debugPrintLow("problem in reading the file "+recInfo.getFileName());
				continue; 
			}
			if(firstTime) {
				memoryTable.put(recInfo.getFileName(), tempTable);
				firstTime= false;
			}
			doRegistration(tempTable);			
		}
	} 

	
	/**
	 * Adds the Listener to the list 
	 **/
	public void addRegistrationListener(RegistrationListener regListener) { 
		// Only the first listener is kept, and later calls are ignored until
		// removeRegistrationListener clears it. If setConfFile already ran without a listener,
		// registration starts now on a new thread.
		if(listener == null) {
			listener = regListener;
            utils_2.messageTrace("Playback add reg listener is null, doreg after");
			if(doRegAfter) {
				th = new Thread(this);
				th.setPriority(7);
				th.start();
			}
		}
	}
	
	/**
	 * Removes the Listener from the list
	 **/
	public void removeRegistrationListener(RegistrationListener regListener) {
		// Clears the listener only when the argument equals the current one.
		if((listener != null) && (listener.equals(regListener)))
			listener = null;
	}

	
	/**
	 * registers for all the elements in the tempTable
	 **/
	private void doRegistration(Hashtable tempTable) { 
		// Each key is registered and gets a CounterValue seeded with index 0 and with the value
		// and syntax of its first recorded transaction. A key whose first transaction has no
		// varbind gets no counter, so processRequest answers it with a timeout. A key present in
		// several files keeps the counter built from the last of them in conf order.
		Enumeration en= tempTable.keys();
		String aKey= null;
		Vector tempVector= null;
		while(en.hasMoreElements()) {
			aKey= (String)en.nextElement();
			doRegistration(aKey);
			tempVector= (Vector)tempTable.get(aKey);
			Transaction trans=(Transaction)tempVector.elementAt(0);
			byte type = trans.getType();
			if(trans.getVarBind()!=null)
			{
				SnmpVar snmpVar=trans.getVarBind().getVariable();
				counterTable.put(aKey,new CounterValue(aKey,0,snmpVar,snmpVar,type));
			}
		}
	}

	/**
	 * registers for the key value passed as the parameter
	 **/
	private void doRegistration(String key) {
	    int[] dummy=null;

		try {
			RegistrationEvent regEvent= new RegistrationEvent(this,key.trim(),dummy);
				//modify type event
			regEvent.setStatus("modify");
			listener.registrationPerformed(regEvent);
			utils_2.debugPrintLow("****registered for "+ key);
		} catch(Exception e) { 
			// A RegistrationException means a handler already exists for the key; it is only
			// logged, and the caller still creates the counter.
			if(e instanceof RegistrationException) { 
				utils_2.debugPrintMedium(" Listener exists for "+key);
			} else { 
				if(utils_2.debugLevel == 3) { 
					e.printStackTrace();
				}
			}
			return;
		}
	}

	
	/**
	 * Upper bound on tables kept in memoryTable; selectMatchedRec evicts one table when the cache
	 * has reached this size.
	 */
	private int filesToRemember=1;

	/**
	 * Takes effect at the next cache miss; tables already cached are not trimmed.
	 */
	public void setFilesToRemember(int filesToRemember) { 
		this.filesToRemember= filesToRemember;
	}

	public int getFilesToRemember() { 
		return filesToRemember; 
	}

	/**
	 * Playback position and values per oid, shared by all agent addresses.
	 */
	Hashtable counterTable;
	/**
	 * Resource per agent address of incoming requests.
	 */
	Hashtable resourceTable;
				
	//*****Utilities for reading from Conf file.... 
	
	private synchronized Hashtable readTable(RecorderInfo recInfo) {
		// Returns null when the directory is missing, or when opening fails for a reason other
		// than a missing file or an EOFException while the stream is set up. Those two cases are
		// reported to the status listener and give an empty table, which registers nothing.
		File f = null;
		FileInputStream fIn = null;
		ObjectInputStream oStream = null;
		Hashtable fileTable = new Hashtable();
		try { 
			f = new File(recInfo.getDirName());
			if(!f.exists())
			{	
				utils_2.debugPrintLow("@@@@  1   @@@");
				return null;
			}
			fIn = new FileInputStream(recInfo.getDirName()+File.separator+recInfo.getFileName());
			oStream = new ObjectInputStream(fIn);
			Transaction aTran;
			String key;
			Vector aVec;
			utils_2.methodTrace("Reading file " + recInfo.getFileName()+"\n");
			try { 
				// The loop ends only through an exception; at the end of the stream it stops, and
				// corruption errors are also reported to the status listener.
				while(true) {
					aTran = (Transaction)oStream.readObject();
					utils_2.debugPrintLow("readObject "+aTran.getKey()+"\n");
					aVec = (Vector)fileTable.get(aTran.getKey().trim());
					if(aVec == null) 
						aVec = new Vector();
					// When the last stored transaction and the new one are both successful non-set
					// records of a static syntax, the new one is not appended; if it is a
					// get-next, its first previous oid is added to the stored one and that one
					// becomes a get-next. A set, a failure or a dynamic syntax on either side
					// means the new record is appended.
					if(aVec.size() > 0) { 
						Transaction trans= (Transaction)aVec.lastElement();
						if(!isDynamicSyntax(trans.getType()) && trans.getCommand().byteValue() != -93 && !trans.getRequestFailed()) {
							if(!isDynamicSyntax(aTran.getType()) && aTran.getCommand().byteValue() != -93 && !aTran.getRequestFailed()) {
								// a repeated static getnext only adds its previous oid
								if(aTran.getCommand().byteValue() == -95) {
									trans.addPrevOids((String)aTran.prevOidVec.elementAt(0));
									trans.setCommand(new Byte((byte) -95));
								}
							}
							else
								aVec.addElement(aTran);
						} else {
							aVec.addElement(aTran);
						}
					} else {
						// A get with a nonzero error status is dropped when it would be the first
						// entry; continue also skips the put, so a key whose only record is such a
						// get never reaches the table.
						if(aTran.getCommand().byteValue() == -96 && aTran.getErrStat() != null && aTran.getErrStat().byteValue() != 0)
							continue;
						aVec.addElement(aTran);
					}
					// Oids inside any subtree given to skipTree are left out of the table, so they
					// are neither registered nor replayed.
					boolean inSubTree = false;
					Enumeration skipKeys = skipTree.keys();
					while(skipKeys.hasMoreElements()) { 
						key= (String)skipKeys.nextElement();
						if(AgentUtil.isInSubTree(utils_2.stringToIntArray(key), utils_2.stringToIntArray(aTran.getKey().trim()))) { 
							inSubTree= true;
							break;
						}
					}
					if(!inSubTree) { 
						fileTable.put(aTran.getKey().trim(), aVec);
					}
				}
			}
			catch(Exception e) {
				oStream.close();
				if((e instanceof StreamCorruptedException || e instanceof OptionalDataException || e instanceof UTFDataFormatException) && statusListener != null){
					statusListener.processStatus(createStatusEvent(new StringBuffer("\nWarning!!!\n").
						append(recInfo.getDirName()).append("/").append(recInfo.getFileName()).
						append(" file is corrupted\n").toString()));
				}
			}
		} catch(Exception e) { 
			// Closes the raw stream only when the ObjectInputStream was never built, that is when
			// its constructor failed.
			if(oStream == null && fIn != null) {
				try {
					fIn.close();
				} catch(IOException ioe) {
				}
			}
			utils_2.debugPrintLow("@@@@  2   @@@");
			if(e instanceof EOFException){
				if(statusListener != null){
					statusListener.processStatus(createStatusEvent(new StringBuffer("\nWarning!!!\n").
						append(recInfo.getDirName()).append("/").append(recInfo.getFileName()).
						append(" file is corrupted\n").toString()));
				}
			}
			else if(e instanceof FileNotFoundException){ 
				if(statusListener != null){
					statusListener.processStatus(createStatusEvent(new StringBuffer("\nWarning!!!\n").
						append(recInfo.getDirName()).append("/").append(recInfo.getFileName()).
						append(" file not found\n").toString()));
				}
			}
			else{
					utils_2.debugPrintLow("@@@@  3   @@@");
					return null; 
			}
		}
		return fileTable;
	}

	/** Counter, Counter64 and Timeticks values change between recordings **/
	boolean isDynamicSyntax(byte syntax) {
		// Example: a Counter (65) is dynamic and steps through its records, while an Integer (2)
		// is static.
		return (syntax == 65 || syntax == 70 || syntax == 67)?true:false;
	}

/**
 * Controls and processes the getRequest received by the AdventNet SNMP Agent Toolkit
 **/
	public void getRequest(VarBindRequestEvent evt) throws AgentSnmpException{
		utils_2.debugPrintLow("Pdu reached Playback Agent for getrequest");
		// The byte selects processGetRequest in processRequest; recorded commands are compared
		// against the same value elsewhere.
		processRequest(evt,(byte) -96);
	}
	
/**
 * Controls and processes the getNextRequest received by the AdventNet SNMP Agent Toolkit
 **/
	public void getNextRequest(VarBindRequestEvent evt) throws AgentSnmpException{
		utils_2.debugPrintLow("Pdu reached Playback Agent for getnextrequest");
		// The byte selects processGetNextRequest; readTable also treats it as the get-next command
		// when merging records.
		processRequest(evt,(byte) -95);
	}

/**
 * Controls and processes the setRequest received by the AdventNet SNMP Agent Toolkit
 
	 **/
	 public synchronized void setRequest(VarBindRequestEvent evt) throws AgentSnmpException{
		 // Set handling is serialised on this object; get and get-next are not.
		 utils_2.debugPrintLow("Pdu reached Playback Agent for setrequest");
		 processRequest(evt,(byte) -93);
	 }

	 /**
	  * Handles one request using only the first varbind and leaf node of the event. Errors go back
	  * through the event's failed list, always at index 0, instead of being thrown, and an empty
	  * list is set on success.
	  */
	 private void processRequest(VarBindRequestEvent evt,byte pduType) throws AgentSnmpException{
		 // Stopped playback or a conf file with no usable lines fails the request with a bad-value
		 // error.
		 if(!playbackRunning || confFileVector.size() == 0) { 
			 try { 
				 AgentUtil.throwBadValue("Playback is stopped");
			 } catch(AgentSnmpException e) { 
				 Vector failedList = new Vector();
				 failedList.addElement(new VarBindAndFailure(e,0));
				 evt.setFailedList(failedList);
				 return;
			 }
		 }
		 
		 // One Resource per agent address is created on first use and reused for every later
		 // request from it.
		 Resource res= (Resource) resourceTable.get(evt.getAgentAddress()); 
		 if(res== null) { 
			 res= new Resource();
			 resourceTable.put(evt.getAgentAddress(), res);
		 }
		 Vector leafNodes = evt.getLeafNodes();
		 Vector varBindList = evt.getVarBindList();
		 TreeCell cell = (AgentNode)leafNodes.elementAt(0);
		 SnmpVarBind varb = (SnmpVarBind)varBindList.elementAt(0);
		 utils_2.messageTrace("@@@@@@@@@@@ Size of varbind recieved ="+varBindList.size());
		 utils_2.messageTrace("Varbind1 received "+varb.toString());
		 utils_2.messageTrace("node1 = "+cell.getSubId());
		 
		 // The holder key, turned into a string, is looked up in counterTable to find this oid's
		 // playback position.
		 res.key= utils_2.intArrayToString(evt.getHolderKey());
		 utils_2.messageTrace("Holder key value = "+ res.key);
		 res.counter= (CounterValue)counterTable.get(res.key);
		 // Oids without a counter are failed with a timeout error.
		 if(res.counter== null) { 
			Vector failedList = new Vector();
			failedList.addElement(new VarBindAndFailure(new AgentSnmpException("Request Timedout", AgentUtil.SNMP_REQUEST_TIMEOUT),0));
			evt.setFailedList(failedList);
			return;
		 }
		 Vector varBindList1 = evt.getVarBindList();
		 Vector failedList = new Vector();
	     Vector leafNodes1 = evt.getLeafNodes();
		 SnmpVarBind varb1 = (SnmpVarBind)varBindList1.elementAt(0);
		 AgentNode currentNode = (AgentNode)leafNodes1.elementAt(0);
		 // Position of this varbind in the original request; get-next uses it to find the oid the
		 // manager sent.
		 res.globalIndex= ((Integer) evt.getGlobalIndexList().elementAt(0)).intValue();
		 try {
			switch(pduType) {
				case -96:processGetRequest(evt,varb1, res);
					break;
				case -95:processGetNextRequest(evt,varb1, res);
					break;
				case -93:processSetRequest(evt,varb1, res);
					break;			
			}
		 }
		 catch(AgentSnmpException e){
			 utils_2.debugPrintMedium(e.toTagString());
			 failedList.addElement(new VarBindAndFailure(e,0));
		 }
		 evt.setFailedList(failedList);
	 }

	 /**
	  * The first conf entry whose range holds the key wins, and its table comes from memoryTable
	  * or is read from disk. matchedRec is overwritten only on a match, so with no match it keeps
	  * the value from an earlier request on this Resource, and the method returns only if it was
	  * never set.
	  */
	 private void selectMatchedRec(Resource res) { 
		 Enumeration en= confFileVector.elements();
		 RecorderInfo aRec;
		 while(en.hasMoreElements()) { 
			 aRec=  (RecorderInfo) en.nextElement();
			 if(aRec.isInRange(res.key)) { 
				 res.matchedRec= aRec;
				 break;
			 }
		 }
		 if(res.matchedRec== null) { 
			 utils_2.messageTrace("key is not matched with filename");
			 return;
		 }
		 res.currentTable= (Hashtable) memoryTable.get(res.matchedRec.getFileName());
		 if(res.currentTable== null) { 
			 res.currentTable= readTable(res.matchedRec); 
			 // When the cache is full, the first cached file in conf order is evicted before the
			 // new table is added. Example: with the default of 1, requests alternating between
			 // two files re-read a file at each switch.
			 if(memoryTable.size() >= filesToRemember) { 
				 Enumeration enu= confFileVector.elements();
				 while(enu.hasMoreElements()) { 
					 aRec= (RecorderInfo) enu.nextElement();
					 Hashtable tempTable= (Hashtable) memoryTable.get(aRec.getFileName());
					 if(tempTable != null) { 
						 memoryTable.remove(aRec.getFileName());
						 break;
					 }
				 }
				memoryTable.put(res.matchedRec.getFileName(), res.currentTable);	 
			} else { 
				memoryTable.put(res.matchedRec.getFileName(), res.currentTable);
			}
		}
		res.currentVec= (Vector)res.currentTable.get(res.key);
		// maxCount bounds the counter index for this key's vector.
		res.maxCount= res.currentVec.size();
	 }
	
	private void processGetRequest(VarBindRequestEvent evt, SnmpVarBind varb, 
		Resource res)throws AgentSnmpException{
			 // A static oid at index 0, or any oid whose changed value differs from its recorded
			 // value, is answered from the CounterValue without touching the files. Otherwise the
			 // transaction at the counter index is returned. Dynamic syntaxes advance one step per
			 // get and stay on the last record; static ones only move through sets. Example: a
			 // Counter with three records returns records 0, 1 and 2, then record 2 again on every
			 // later get.
			 utils_2.debugPrintLow("***reached processGetReq...");
		if(res.counter.mask.toLowerCase().trim().equals("enabled")) {
			utils_2.messageTrace(res.key+" is masked, hence returning");
			AgentUtil.throwEndOfMibView(0);
		}
		if(!isDynamicSyntax(res.counter.type)){
			if(!res.counter.actualValue.equals(res.counter.changedValue) || res.counter.value == 0) {
				copyVarBind(res.counter.snmpOid, res.counter.changedValue, varb);
				return;
			}
		}
		else if(!res.counter.actualValue.getVarObject().equals(res.counter.changedValue.getVarObject())){
				copyVarBind(res.counter.snmpOid, res.counter.changedValue, varb);
				return;
		}
		selectMatchedRec(res);
		boolean currentCommandIsSet= false;
		// Past the end, a recording that ends in a successful static set is replayed by stepping
		// back one and restoring the index afterwards; anything else fails with "End of this
		// vector".
		if(res.counter.value >= res.maxCount) {
			Transaction lastTransaction = (Transaction)res.currentVec.elementAt(res.counter.value -1);
			if(lastTransaction.getCommand().byteValue() == -93 && !isDynamicSyntax(lastTransaction.getType()) && !lastTransaction.getRequestFailed()){
				currentCommandIsSet = true;
				res.counter.value--;
			}
			else {
				AgentUtil.throwBadValue("End of this vector");
			}
			utils_2.debugPrintLow("End of this vector "+res.key);
		}
		
		res.trans = (Transaction)res.currentVec.elementAt(res.counter.value);
		// A recorded set may answer a get only in the stepped-back case above; any other non-read
		// command gives a general error.
		if(res.trans.getCommand().byteValue() != -96 && res.trans.getCommand().byteValue() != -95 && !currentCommandIsSet) {
		
			utils_2.debugPrintLow("*****11111111");
			AgentUtil.throwGenErr();
		}
		// A recorded failure still uses up its entry, so the next get moves to the following
		// record.
		if(res.trans.getRequestFailed()) {
			utils_2.debugPrintLow("*****222222");
			res.counter.value++;
			throw new AgentSnmpException("Problem in sending pdu"+res.trans.getError());
		}
		if(isDynamicSyntax(res.trans.getType()) && (res.counter.value +1) < res.maxCount)
			res.counter.value++;	
		if (currentCommandIsSet) {
			res.counter.value++;
		}
	     copyVarBind(res.trans, varb);
	}

	/**
	 * The recorded oid and value are copied into the response before the recorded error is
	 * checked, so a recorded nonzero status or index is thrown again with the varbind already
	 * filled.
	 */
	private void copyVarBind(Transaction trans, SnmpVarBind varb)throws AgentSnmpException{
		varb.setObjectID(trans.getVarBind().getObjectID());
		varb.setVariable(trans.getVarBind().getVariable());
		utils_2.debugPrintLow("****Varbing****\n"+varb.toString());
		if(trans.getErrStat().byteValue()== 0&& trans.getErrIndex().byteValue() == 0)
			return;
		throw new AgentSnmpException("Playback Mode", trans.getErrStat().byteValue(), trans.getErrIndex().byteValue());
		
	}

	/**
	 * Used by the stored-value shortcuts; sets the oid and value without any error check.
	 */
	private void copyVarBind(SnmpOID oid, SnmpVar var, SnmpVarBind varb) { 
		varb.setObjectID(oid);
		varb.setVariable(var);
	}

private void processGetNextRequest(VarBindRequestEvent evt, SnmpVarBind varb, Resource res)throws AgentSnmpException{
		// Steps through the recording like processGetRequest, with two extra checks. A get-next on
		// the registered oid itself ends the MIB view, and the oid the manager sent must pass
		// checkIfInPrevOids.
		utils_2.debugPrintLow("***reached processGetNext...");
		String incOid = (String)evt.getOriginalOIDList().elementAt(res.globalIndex);
		String newincOid = varb.getObjectID().toString();
		utils_2.debugPrintLow("incOid = "+incOid);
		utils_2.debugPrintLow("newincOid = "+newincOid);
		/* should throw this event when a getnext on last oid is done */

		if(incOid.equals(res.key)) {
			utils_2.messageTrace("1.Throwing End of MibView");
			utils_2.messageTrace("key = "+res.key);
			AgentUtil.throwEndOfMibView(0);
		}
		if(res.counter.mask.toLowerCase().trim().equals("enabled")) {
			utils_2.messageTrace(res.key+" is masked, hence returning");
			AgentUtil.throwMaskErr();
		}
		if(!isDynamicSyntax(res.counter.type)){
			if(!res.counter.actualValue.equals(res.counter.changedValue) || res.counter.value == 0) { 
				copyVarBind(res.counter.snmpOid, res.counter.changedValue, varb);
				return;
			}
		}
		else if(!res.counter.actualValue.getVarObject().equals(res.counter.changedValue.getVarObject())){
			copyVarBind(res.counter.snmpOid, res.counter.changedValue, varb);
			return; 
		}
		selectMatchedRec(res);
		boolean currentCommandIsSet= false;
		if(res.counter.value >= res.maxCount) {
			Transaction lastTransaction = (Transaction)res.currentVec.elementAt(res.counter.value -1);
			if(lastTransaction.getCommand().byteValue() == -93 && !isDynamicSyntax(lastTransaction.getType()) && !lastTransaction.getRequestFailed()){
				currentCommandIsSet = true;
				res.counter.value--;
			}
			else {
				AgentUtil.throwBadValue("End of this vector");
			}
			utils_2.debugPrintLow("End of this vector "+res.key);
		}
		
		res.trans = (Transaction)res.currentVec.elementAt(res.counter.value);
		res.trans.printObjects();
		utils_2.messageTrace("12345");
		// If the manager's oid does not lead to this key, the stepped-back index is restored
		// before the bad-value error.
		if(!checkIfInPrevOids(incOid, res)) {
			utils_2.debugPrintLow("*******reg Oid = "+res.key);
			utils_2.debugPrintLow("*******Incoming Oid = "+incOid);
			utils_2.debugPrintLow("*****11111111");
			if(currentCommandIsSet) {
				res.counter.value++;
			}
			AgentUtil.throwBadValue("Invalid Operation done");
		}
		if(res.trans.getCommand().byteValue() != -96 && res.trans.getCommand().byteValue() != -95 && !currentCommandIsSet) {
			utils_2.debugPrintLow("*****22222");
			AgentUtil.throwGenErr();
		}
		if(res.trans.getRequestFailed()) {
			utils_2.debugPrintLow("*****333333");
			res.counter.value++;
			throw new AgentSnmpException("Problem in sending pdu"+res.trans.getError());
		}
		if(isDynamicSyntax(res.trans.getType()) && (res.counter.value +1) < res.maxCount)
			res.counter.value++;	
		if (currentCommandIsSet) {
			res.counter.value++;
		}
	    copyVarBind(res.trans, varb);
	}

private boolean checkIfInPrevOids(String incOid, Resource res) throws AgentSnmpException {
		// Decides whether a get-next from incOid may be answered with res.key. incOid passes when
		// it is a recorded previous oid of this key or of a key sorted before it, when compareTo
		// ranks it below the key, or when it equals an earlier key. It also passes when res.key is
		// the starting oid of the matched recording.
		int j = 0;
		String prevKey = null;
		for(int i =0; i < res.currentVec.size(); i++){
			Vector prevOidVec = ((Transaction)res.currentVec.elementAt(i)).prevOidVec;
			if(prevOidVec != null)
				for(j =0; j < prevOidVec.size(); j++){
					if(((String)prevOidVec.elementAt(j)).equals(incOid))
						return true;
				}
		}
		if(compareTo(incOid, res.key) == -1) return true;
		// Sorted copy of all keys in the current table, used to find the keys that come before
		// res.key.
		String[] keys = new String[res.currentTable.size()];
		int k = 0;
		Enumeration en = res.currentTable.keys();
		while (en.hasMoreElements()) { 
			keys[k++] = (String) en.nextElement();
		}
		sortArray(keys); 
		for(int ii=0; ii<keys.length; ii++)
		{
			utils_2.messageTrace("key[" + ii + "] = " + keys[ii]);
		}
		// If res.key is missing from the table, j ends at keys.length and every key counts as
		// earlier.
		for(j = 0; j < keys.length; j++){
			if(keys[j].equals(res.key)){
				utils_2.messageTrace("i = "+ j + " key ="+ res.key);
				break;
			}
		}
		if(j> 0) {
			prevKey = keys[j-1];
			utils_2.messageTrace("Prev key ="+prevKey);
		}
		for(int m =0; m < j; m++){
			if(compareTo(incOid, keys[m]) == 0)
				return true;
		}
		// Walks earlier keys from nearest to farthest, looking for incOid among their recorded
		// previous oids.
		for(int l= j-1; l>=0; l--){
			Vector tempVec = (Vector)res.currentTable.get(keys[l]);
			for(int m= 0; m< tempVec.size(); m++) {
				Vector prevOidVec = ((Transaction)tempVec.elementAt(m)).prevOidVec;
				if(prevOidVec != null)
					for(int n= 0; n < prevOidVec.size(); n++){
						if(((String)prevOidVec.elementAt(n)).equals(incOid))
							return true; 
					}
			}
		}
		utils_2.messageTrace("prevKey = "+prevKey);
		utils_2.messageTrace("incOid = "+incOid);
		
		if(prevKey != null) {
			if((compareTo(incOid, prevKey) >= 0) && (compareTo(incOid, res.key) == -1))
				return true;
		} else {
			if(compareTo(incOid, res.key) == -1)
				return true;
		}	
		
		// The starting oid of the recording range is always accepted.
		if(res.matchedRec.getStartingOid().equals(res.key)) {
			return true;
		}
		return false;
	}

	/**
	 * Sorts oid strings ascending in place, swapping whenever compareTo returns 1; the cost grows
	 * with the square of the key count and is paid on each get-next that reaches the sorted scan.
	 */
	private void sortArray(String array[]) {
		utils_2.messageTrace("Sorting : "+array.length);
		utils_2.messageTrace("time :"+(System.currentTimeMillis()));
		String temp;
		int len= array.length;
		for (int i =0; i < len ; i++) {
			for(int j= i+1; j < len; j++) {
				if(compareTo(array[i], array[j]) == 1) {
					temp= array[i];
					array[i]= array[j];
					array[j]= temp;
				}
			}
		}
		utils_2.messageTrace("over !! time :"+(System.currentTimeMillis()));
	}

/**
 * Compares oids by their integer components; callers read -1 as less, 0 as equal and 1 as greater.
 */
private int compareTo(String oid1, String oid2) {
	return AgentUtil.compareTo(utils_2.stringToIntArray(oid1), utils_2.stringToIntArray(oid2));
}


	private void processSetRequest(VarBindRequestEvent evt, SnmpVarBind varb, Resource res)throws AgentSnmpException{
		// A static read stored at the index is skipped to check the record after it. If that
		// record is a set with the same value, the counter moves past it and the recorded response
		// is returned. Otherwise the incoming value becomes changedValue, the index is put back,
		// and the request succeeds with the varbind as sent. Example: with records [get v1, set
		// v2, get v2] at index 0, a set of v2 moves to index 2 so later gets return v2, while a
		// set of v3 stays at index 0 and later gets return v3.
		utils_2.debugPrintLow("***reached processSet...");
		if(res.counter.mask.toLowerCase().trim().equals("enabled")) {
			utils_2.messageTrace(res.key+" is masked, hence returning");
			AgentUtil.throwGenErr();
		
		}
		selectMatchedRec(res);
		Object thisVar= varb.getVariable().getVarObject();
		// The transaction is read only while the index is inside the vector.
		if(res.counter.value < res.maxCount)
			res.trans = (Transaction)res.currentVec.elementAt(res.counter.value);
		boolean revert = false; 
		if(res.counter.value >= 0 && res.counter.value < res.maxCount){
			if(!isDynamicSyntax(res.trans.getType()) && ((Transaction)res.currentVec.elementAt(res.counter.value)).getCommand().byteValue() != -93) {
				revert = true;
				res.counter.value++;
			}
		}
		// With nothing left to match, the value is stored as changedValue and reported, with no
		// error.
		if(res.counter.value >= res.maxCount) {
			utils_2.debugPrintLow("End of this vector "+res.key);
			if(revert)
				res.counter.value--;
			res.counter.changedValue= varb.getVariable();
			if(statusListener!= null) { 
				statusListener.processStatus(createStatusEvent(new StringBuffer("value changed for key =").append(res.key).toString()));
			}
			if(playbackRunning) { 
				if(statusListener!= null) { 
					statusListener.processStatus(createStatusEvent(new StringBuffer("\n").append("Playback Mode : ON").append("\n").toString()));
				}
			} else if(statusListener!= null) { 				
				statusListener.processStatus(createStatusEvent(new StringBuffer("\n").append("Playback Mode : OFF").append("\n").toString()));
			
			}
			return;
		}
		res.trans= (Transaction)res.currentVec.elementAt(res.counter.value);
		Object storedVar= res.trans.getVarBind().getVariable().getVarObject();
		
		utils_2.messageTrace("counter value = "+ res.counter.value);
		utils_2.messageTrace("incoming varb = "+ varb.toString());
		utils_2.messageTrace("stored varb   = "+ res.trans.getVarBind().toString());
		
		// A different value than recorded is accepted as a change rather than rejected.
		if(!storedVar.equals(thisVar)) {
			utils_2.debugPrintLow("*****11111111");
			if(revert)
				res.counter.value--;
			res.counter.changedValue= varb.getVariable();
			if(statusListener!= null) { 
				statusListener.processStatus(createStatusEvent(new StringBuffer("value changed for key =").append(res.key).toString()));
			}
			if(playbackRunning) { 
				if(statusListener!= null) { 
					statusListener.processStatus(createStatusEvent(new StringBuffer("\n").append("Playback Mode : ON").append("\n").toString()));
				}
			} else if(statusListener!= null) { 				
				statusListener.processStatus(createStatusEvent(new StringBuffer("\n").append("Playback Mode : OFF").append("\n").toString()));
			
			}
			return;
		}
		// A matching value on a non-set record: for static syntaxes the decrement undoes the skip
		// made above.
		if(res.trans.getCommand().byteValue() != -93) {
			utils_2.debugPrintLow("*****222222");
			if(!isDynamicSyntax(res.trans.getType()))
				res.counter.value--;
			res.counter.changedValue= varb.getVariable();
			if(statusListener!= null) { 
				statusListener.processStatus(createStatusEvent(new StringBuffer("value changed for key =").append(res.key).toString()));
			}
			if(playbackRunning) { 
				if(statusListener!= null) { 
					statusListener.processStatus(createStatusEvent(new StringBuffer("\n").append("Playback Mode : ON").append("\n").toString()));
				}
			} else if(statusListener!= null) { 				
				statusListener.processStatus(createStatusEvent(new StringBuffer("\n").append("Playback Mode : OFF").append("\n").toString()));
			
			}
			return;
		}
		// Dynamic counters stop at the last record; static ones may reach maxCount, where a later
		// get replays a final successful static set by stepping back.
		if(!isDynamicSyntax(res.trans.getType()))
			res.counter.value++;
		else if((res.counter.value +1) < res.maxCount)
			res.counter.value++;
		// A failed recorded set has already advanced the counter before its error is thrown.
		if(res.trans.getRequestFailed()) {
			utils_2.debugPrintLow("*****333333");
			throw new AgentSnmpException("Problem in sending pdu"+res.trans.getError());
		}
		copyVarBind(res.trans, varb);
	}

	/**
	 * Checked by processRequest; while false, every request fails with a bad value.
	 */
	private boolean playbackRunning= true;
	/**
	 * Only one status listener is held; adding another replaces it.
	 */
	StatusListener statusListener;
	/**
	 * Takes effect on the next request; only the flag changes and a status message is sent.
	 */
	public void startPlayback() { 
		playbackRunning= true;
		if(statusListener!= null) { 
			statusListener.processStatus(createStatusEvent(new StringBuffer("\n").append("Playback Mode : ON").append("\n").toString()));
		}
	}

	public void stopPlayback() { 
		playbackRunning= false;
		if(statusListener!= null) { 
			statusListener.processStatus(createStatusEvent(new StringBuffer("\n").append("Playback Mode : OFF").append("\n").toString()));
		}
	}

	public boolean isPlayBackRunning() { 
		return playbackRunning;
	}

	/**
	 * Reports the current mode to the new listener at once, so a null argument throws
	 * NullPointerException.
	 */
	public void addStatusListener(StatusListener sTListener) { 
		statusListener= sTListener;
		if(playbackRunning) { 
			statusListener.processStatus(createStatusEvent(new StringBuffer("\n").append("Playback Mode : ON").append("\n").toString()));
		} else { 				
			statusListener.processStatus(createStatusEvent(new StringBuffer("\n").append("Playback Mode : OFF").append("\n").toString()));
		
		}
	}

	/**
	 * The argument is ignored; the listener held is dropped.
	 */
	public void removeStatusListener(StatusListener sTListener) { 
		statusListener= null;
	}

	private StatusEvent createStatusEvent(String str){ 
		return new StatusEvent(this, str);
	}


	/**
	 * Builds a display table with one column per oid: row 0 holds the key, row 1 a syntax name,
	 * row 2 the recorded value and row 3 the current value. Returns null before setConfFile, and
	 * columns follow the hash table's enumeration order, not oid order.
	 */
	public String[][] getValues() { 
		if(counterTable== null) return null; 
		String[][] tableData= new String[4][counterTable.size()];
		String aKey= null;
		CounterValue cV;
		int count= 0;
		Enumeration en= counterTable.keys();
		while(en.hasMoreElements()) { 
			aKey= (String)en.nextElement();
			tableData[0][count]= aKey;
			cV= (CounterValue)counterTable.get(aKey);

			// Type bytes not listed here show as UnKnown.
			switch(cV.changedValue.getType()){
				case 64:tableData[1][count]="IpAddress";
												break;
				case 2:tableData[1][count]="Integer";
											break; 
				case 4:tableData[1][count]="String";
												break;
				case 6:tableData[1][count]="ObjectID";
													break;
				case 65:tableData[1][count]="Counter";
											break;
				case 67:tableData[1][count]="Timeticks";
											break;
				case 70:tableData[1][count]="Counter64";
												break;
				case 66:tableData[1][count]="Gauge";
												break;
				default:tableData[1][count]="UnKnown";
							break;
			}
			if(cV.changedValue instanceof SnmpInt) {
				tableData[2][count]= String.valueOf(((Integer)cV.actualValue.getVarObject()));
				tableData[3][count++]= String.valueOf(((Integer)cV.changedValue.getVarObject()));
			}
			else if((cV.changedValue instanceof SnmpCounter64) ||
							(cV.changedValue instanceof SnmpTimeticks) ||
							(cV.changedValue instanceof SnmpCounter) ||
							(cV.changedValue instanceof SnmpGauge) ||
							(cV.changedValue instanceof SnmpUnsignedInt))
			{
				tableData[2][count]= String.valueOf((Long)(cV.actualValue.getVarObject()));
				tableData[3][count++]= String.valueOf((Long)(cV.changedValue.getVarObject()));
			}
			else if(cV.changedValue instanceof SnmpString) {
				// Under these three prefixes the string is shown through toByteString rather than
				// as text.
				if(aKey.startsWith(".1.3.6.1.2.1.3.1.1.2") || aKey.startsWith(".1.3.6.1.2.1.4.22.1.2") || aKey.startsWith(".1.3.6.1.2.1.2.2.1.6"))
				{
					tableData[2][count]= ((SnmpString)cV.actualValue).toByteString();
					tableData[3][count]= ((SnmpString)cV.changedValue).toByteString();
				}
				else
				{
					tableData[2][count]= ((String)cV.actualValue.getVarObject()).trim();
					tableData[3][count]= ((String)cV.changedValue.getVarObject()).trim();
				}
				count++;
			}
			else{
				// Remaining syntaxes print their object when it is a String, otherwise the
				// SnmpVar's own text.
				if(cV.changedValue.getVarObject() instanceof String){
					tableData[2][count]= ((String)cV.actualValue.getVarObject()).trim();
					tableData[3][count]= ((String)cV.changedValue.getVarObject()).trim();
					count++;
				}
				else{
					tableData[2][count]= cV.actualValue.toString();
					tableData[3][count]= cV.changedValue.toString();
					count++;
				}
			}
		}
		return tableData;
	}
	
	/**
	 * Uses the same byte form as getValues for the three prefixes. The oid must be a counterTable
	 * key; otherwise cV is null and the call throws NullPointerException.
	 */
	public String getChangedValue(String oid) { 
		String value= null;
		CounterValue cV= (CounterValue)counterTable.get(oid);
		if(cV.changedValue instanceof SnmpString)
		{
			if(oid.startsWith(".1.3.6.1.2.1.3.1.1.2") || oid.startsWith(".1.3.6.1.2.1.4.22.1.2") || oid.startsWith(".1.3.6.1.2.1.2.2.1.6"))
				value =((SnmpString)cV.changedValue).toByteString();
			else
				value = cV.changedValue.getVarObject().toString();
		}
		else
			value = cV.changedValue.getVarObject().toString();
		return value;
	}

	/**
	 * Parses value into the syntax of the recorded value; when parsing fails it returns false and
	 * keeps the old value. Once stored, gets for the key answer the new value through the
	 * stored-value shortcut while it differs from the recorded one.
	 */
	public boolean changeValue(String key, String value) { 
		CounterValue cV= (CounterValue)counterTable.get(key);
		SnmpVar var= null;
		var= getSnmpVar(cV.actualValue.getType(), value);
		if(var== null) return false;
		cV.changedValue= var;
		return true;
	}

	/**
	 * Any text other than "enabled", ignoring case and surrounding spaces, leaves the oid
	 * unmasked; the key must be registered.
	 */
	public void changeMask(String key, String mask) { 
		CounterValue cV= (CounterValue)counterTable.get(key);
		cV.mask= mask; 
	}

	/**
	 * Numeric syntaxes return null on a parse error, and unlisted syntaxes return null. Example:
	 * type 65 with "42" gives an SnmpCounter holding 42, while "4x" gives null.
	 */
	private SnmpVar getSnmpVar(byte type, String value) { 
		int intValue= 0;
		long longValue= 0;
		switch(type) {
			case 2: try { 
						  intValue= Integer.parseInt(value);
						  } catch(NumberFormatException nfe) {
							  return null;
						  }
						 return new SnmpInt(intValue);
			case 65: try { 
							longValue=Long.parseLong(value);
						  } catch(NumberFormatException nfe) {
							  return null;
						  }
						 return new SnmpCounter(longValue);
			case 66:
						 try { 
							longValue=Long.parseLong(value);
						  } catch(NumberFormatException nfe) {
							  return null;
						  }
						 return new SnmpUnsignedInt(longValue);
			case 67: try { 
							longValue=Long.parseLong(value);
						  } catch(NumberFormatException nfe) {
							  return null;
						  }
						 return new SnmpTimeticks(longValue);
			 case 70: try { 
							longValue=Long.parseLong(value);
						  } catch(NumberFormatException nfe) {
							  return null;
						  }
						 // Counter64 is built from a one-element long array holding the parsed
						 // value.
						 long [] longValue1= new long[1];
						 longValue1[0]= longValue;
						 return new SnmpCounter64(longValue1);

			case 4: return new SnmpString(value);
			case 6: return new SnmpOID(value);
			case 64:
														return new SnmpIpAddress(value); 
			
										
			default:return null;
		}
	}
		 
	/**
	 * Oids whose subtrees readTable leaves out; an entry affects only files read after it is
	 * added.
	 */
	Hashtable skipTree= new Hashtable();
	public void skipTree(String oid) { 
		skipTree.put(oid, new Object());
	}

	
}
