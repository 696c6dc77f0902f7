package com.adventnet.snmp.snmp2.agent;

import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.utils.agent.Sorter;
import com.adventnet.utils.agent.utils_2;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.RandomAccessFile;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * This class is responsible for handling the ProxyPduEvent and to Record
 * all the variable bindings that are passing through the agent. The recorded
 * transactions are written into files separated based on their OIDs, and the
 * conf file lists each of these files with its OID range.
 */
public class Recorder implements ProxyPduListener
{
	/**
	 * Conf file to which info about writen recording files is to be written
	 */
	String confFileName = "TestAgent.conf";

	/**
	 * Directory of the conf file
	 */
	String confDirName = new StringBuffer(".").append(File.separator).
		append("conf").append(File.separator).append("agent_sim").toString();

	/**
	 * Path of the conf file
	 */
	String confFile = new StringBuffer(confDirName).append(File.separator).append(confFileName).toString();

	/**
	 * Recorder Vector containing conf file info
	 */
	Vector confFileVector;
	
	/**
	 * Sorter used to sort the OIDS
	 */
    Sorter qsort;

	/**
	 * Variable to hold RecorderInfo
	 */
	RecorderInfo currentRec;


	/**
	 * Constructor for the Recorder
	 */
	public Recorder(){
		init();
	}

	/**
	 * Constructor for the Recorder takes the conf directory and conf file name
	 * as the arguments.
	 */
	public Recorder(String confDirName,String confFileName){
		this.confDirName=confDirName;
		this.confFileName=confFileName;
		confFile = new StringBuffer(String.valueOf(this.confDirName)).append(File.separator).
							append(this.confFileName).toString();
	
		init();
	}

	/**
	 * Resets all recording state, so the two Vectors start empty and stay index-aligned: entry i
	 * of streamHandles is the open stream for the RecorderInfo at entry i of confFileVector.
	 */
	private void init()
	{
		confFileVector = new Vector();
		streamHandles = new Vector();
		qsort = new Sorter();
		firstPacket = true;
		noOfPackets = 0;
		currentRec=null;
	}

	/**
	 * Forward slashes are turned into the platform separator before the path is split into
	 * directory and name. Open recording streams are closed, then init() drops every file
	 * registered so far and, while recording, the initial file is set up again.
	 */
	public void setConfFile(String confFilePath) {
		confFilePath = confFilePath.trim().replace('/', File.separatorChar);
		File cff = new File(confFilePath);
		confDirName = cff.getParent();
		confFileName = cff.getName();
		confFile = confFilePath;
		for (int i = 0; i < streamHandles.size(); i++) {
			try { ((ObjectOutputStream)streamHandles.elementAt(i)).close(); } catch (Exception e) {}
		}
		init();
		if (recorderRunning) startRecorder();
	}

	public String getConfFile() {
		return confFile;
	}

	/**
	 * Creates the conf directory and file if needed, then rewrites the file from confFileVector.
	 * Any failure is swallowed, leaving the previous conf file as it was.
	 */
	private synchronized void createConfFile(){
		FileOutputStream out = null;
		if(confDirName == null) confDirName = new String(".");
		File cfd = new File(confDirName);
		if(!cfd.exists()) cfd.mkdir();
		File cff = new File(cfd,confFileName);
		if(!cff.exists()){
			try{
			 	out = new FileOutputStream(cff);
			 	out.close();
			}
			catch(IOException e){
				e.printStackTrace();
			}   
		}
		try{
			utils_2.checkFilePerms(confFile, "rw");
			RandomAccessFile sfile = new RandomAccessFile(confFile,"rw");
			out = null;
			String contents = "";
			StringBuffer sb = new StringBuffer();
		//Read the comments available in the existing conf File
			while(sfile.length() > sfile.getFilePointer() ){
				contents = sfile.readLine().trim ();
				if(contents.startsWith("#")){
					sb.append (contents+"\n");
				}
				if(contents.startsWith("\n")){
					sb.append ("\n");
				}
			}
			sfile.close();
			Enumeration e = confFileVector.elements();
			for(;e.hasMoreElements();){
				RecorderInfo temp;
				// On the first write, the kept comments are discarded and replaced by a single
				// header. Later writes keep whatever comment lines are already in the file, header
				// included.
				if(firstPacket){        //For writing the Header Part...
					sb = new StringBuffer();
					String header = "# DirectoryName\tFileName\t\t\tStartingOid\t\tEndingOid\n";
					sb.append(header);
					firstPacket = false;
				}
				temp = (RecorderInfo)e.nextElement();
				sb.append(temp.getDirName()).append("\t")
					.append(temp.getFileName()).append("\t")
					.append(temp.getStartingOid()).append("\t")
					.append(temp.getEndingOid()).append("\n");
			}

			//Write the new conf file
			File conf = new File(confFile);
			// The new content is written to a separate file that then replaces the old one rather
			// than updating in place, so lines beyond the new content never linger.
			File tmp = new File(confFile + ".tmp");
			out = new FileOutputStream(tmp);
			DataOutputStream fout = new DataOutputStream(out);
			fout.writeBytes(sb.toString());
			out.close();
			conf.delete ();
			tmp.renameTo(conf);
		}
		catch(Exception err){}
	}

	private boolean firstPacket = true;


	int noOfPackets;

	Transaction currentTrans;

	Vector transVector;

	/**
	 * This function is invoked when a request PDU passes through the agent.
	 * A Transaction is created for each variable binding of the request PDU
	 * and kept until the response arrives.
	 * @param ev event holding the request pdu
	 */
	public void setRequest(ProxyPduEvent ev)
	{
		// If Recorder is OFF return from here
		if(!recorderRunning) {
			return;
		}
		utils_2.messageTrace("*** inside setrereuest");

		SnmpPDU pdu = ev.getPdu();
		String oct = AgentUtil.printOctets(pdu.getData (), pdu.getData ().length);
		utils_2.messageTrace(new StringBuffer("***Print Octets***\n").append(oct).toString());
		processRequest(ev.getPdu()); 
	}

	/**
	 * This function is invoked when the response pdu passes through the agent.
	 * The pending transactions are completed with the response and written
	 * into the recording files.
	 * @param ev event holding the response pdu and error
	 */
	public void setResponse(ProxyPduEvent ev)
	{
		// If Recorder is OFF return from here
		if(!recorderRunning) {
			return;
		}
		utils_2.messageTrace("*** inside setresponse");

		SnmpPDU pdu = ev.getPdu();
		if (pdu != null){
			String oct = AgentUtil.printOctets(pdu.getData (), pdu.getData ().length);
			utils_2.messageTrace(new StringBuffer("***Print Octets***\n").append(oct).toString());
		}
		processResponse(ev.getPdu(),ev.getError());
	}

	/**
	 * Each request replaces the pending list, holding one Transaction per variable binding, in
	 * binding order. The response is matched to them by that same index.
	 */
	private void processRequest(SnmpPDU pdu)
	{
		utils_2.messageTrace("*** inside processrequest++++++++");
		transVector = new Vector();
		for(int i=0;i<pdu.getVariableBindings().size();i++){
			transVector.addElement(new Transaction(pdu,i));
		}
	}

	/**
	 * Loads every Transaction of the given file into hash, grouped by key. The file's stream is
	 * closed first so all buffered objects are readable. Afterwards it is reopened empty, so the
	 * caller must write the loaded transactions back or they are lost.
	 */
	private void readFromFile(Hashtable hash,String dir,String file){
		int index = confFileVector.indexOf(currentRec);
		try{
			ObjectOutputStream oos = (ObjectOutputStream)streamHandles.elementAt(index);
			oos.close ();
		}
		catch(Exception e){}
		FileInputStream fos = null; 
		ObjectInputStream ois = null;
		Transaction trans = null;
		int i = 0;
		try{
			String path = new StringBuffer(String.valueOf(dir)).append(File.separator).append(file).toString();
			fos = new FileInputStream(path);
			ois	= new ObjectInputStream(fos);
		}
		catch(Exception e){
			return;
		}
		// Reading stops at the first exception, which is normally end of file.
		while(true){
			try{
				trans = (Transaction)ois.readObject();
				Vector transVec = (Vector)hash.get(trans.getKey());
				if(transVec == null) transVec = new Vector();
				transVec.addElement(trans);
				hash.put(trans.getKey(),transVec);
				i++;
				utils_2.debugPrintLow(new StringBuffer().append(i).append("  Read from ").append(file).append(" key ").append(trans.getKey().trim()).toString());
			}
			catch(Exception e){break;}
		}
		try{ ois.close(); }catch(Exception e){}
		streamHandles.setElementAt(writeObject(currentRec.getDirName(), currentRec.getFileName(), null),index);
	}
	
	
	/**
	 * Sorts OID strings into ascending order by numeric OID comparison, swapping whenever key[i]
	 * sorts after key[j].
	 */
	private void sortArray(String[] key){
		int max = key.length;
		for(int i=0;i<max;i++){
			for(int j=i+1;j<max;j++){
				if(compareTo(key[i],key[j]) == 1){
					String temp = key[i];
					key[i] = key[j];
					key[j] = temp;
				}
			}
		}
	}
	
	private int compareTo(String key1,String key2){
		int[] oid1 = utils_2.stringToIntArray(key1);
		int[] oid2 = utils_2.stringToIntArray(key2);
		return AgentUtil.compareTo(oid1,oid2);
	}
	
	/**
	 * Splits an overfull file at its median key. Keys at or above the median move to a new file,
	 * and currentRec is left pointing at whichever file covers newKey.
	 */
	private void splitAndAssignCurrentRec(Hashtable hash,String newKey){
		
		int max = hash.size();
		// With fewer than two distinct keys there is no point to split at. All transactions are
		// written back into the same, now emptied, file, even though it stays over the limit.
		if(max < 2){
			utils_2.debugPrintHigh("Warning !!!\nNo:of transactions per Oid exceeded MaxTransactionPerFile!!!");
			int index = confFileVector.indexOf(currentRec);
			try{
				ObjectOutputStream oos = (ObjectOutputStream)streamHandles.elementAt(index);
				oos.close ();
			}
			catch(Exception e){}
			streamHandles.setElementAt(writeObject(currentRec.getDirName(), currentRec.getFileName(), null),index);
			currentRec.noOfTransactions = 0;
			Enumeration e = hash.keys();
			while(e.hasMoreElements()){
				String key = (String)e.nextElement();
				Vector trans = (Vector)hash.get(key);
				for(int j=0;j<trans.size(); j++){
					Transaction tran = (Transaction)trans.elementAt(j);
					writeObject((ObjectOutputStream)streamHandles.elementAt(index), tran);
					currentRec.noOfTransactions++;
				}
			}
			return;
		}
		int i=0;
		String[] key = new String[max];
		String medKey;
		RecorderInfo newRec;
		int index;
		
		Enumeration e = hash.keys();
		while(e.hasMoreElements()){
			key[i++] = (String)e.nextElement();
		}
		try{
			qsort.sort(key,null);
		}
		catch(Exception ex){
			utils_2.messageTrace("Exception = "+ex);
		}
		// For example, with 5 sorted keys the median is key[2], the third smallest. The old file
		// keeps key[0] and key[1], and the new file gets the other three.
		medKey = key[max/2];
		//As some objects will be written to this object it is best to flush Streams
		index = confFileVector.indexOf(currentRec);
		try{
			ObjectOutputStream oos = (ObjectOutputStream)streamHandles.elementAt(index);
			oos.close ();
		}
		catch(Exception ex){
			// If the stream cannot be closed, the split is abandoned and nothing is reopened or
			// moved.
			return;
		}
		streamHandles.setElementAt(writeObject(currentRec.getDirName(), currentRec.getFileName(), null),index);

		// The new file is numbered by the current count of files. With files simulate0 and
		// simulate1 it becomes simulate2.rec, matching the index it takes in both Vectors.
		newRec = new RecorderInfo(confDirName, new StringBuffer("simulate").append(confFileVector.size()).append(".rec").toString());

		// The stream must be added before the RecorderInfo is appended, so both Vectors stay
		// index-aligned.
		streamHandles.addElement(writeObject(confDirName, new StringBuffer("simulate").append(confFileVector.size()).append(".rec").toString(),null));
		confFileVector.addElement(newRec);
		// The old range [start, end] becomes [start, median] for the old file and [median, end]
		// for the new one.
		String t = currentRec.getEndingOid();
		currentRec.setEndingOid(medKey);
		newRec.setStartingOid(medKey);
		newRec.setEndingOid(t);
		
		
		currentRec.noOfTransactions = 0;
		newRec.noOfTransactions = 0;

		ObjectOutputStream curr = (ObjectOutputStream)streamHandles.elementAt(confFileVector.indexOf(currentRec));
		ObjectOutputStream after = (ObjectOutputStream)streamHandles.elementAt(confFileVector.indexOf(newRec));

		i = 0;
		e = hash.keys();
		while(e.hasMoreElements()){
			String k = (String)e.nextElement();
			Vector vec = (Vector)hash.get(k);
			utils_2.debugPrintLow(new StringBuffer().append("key ").append(k).append("size ").append(vec.size()).toString());
			for(int j=0;j<vec.size();j++){
				Transaction trans = (Transaction)vec.elementAt(j);
				if(compareTo(trans.getKey(),medKey) >= 0){
					utils_2.messageTrace(new StringBuffer().append(++i).append("  Writing into ").append(newRec.getFileName()).append(" key ").append(trans.getKey()).toString());
					writeObject(after,trans);
					newRec.noOfTransactions++;
					utils_2.debugPrintLow("\nDiscard the above");
					utils_2.debugPrintLow(new StringBuffer("***conf filename : ").append(newRec.getFileName()).toString());
					utils_2.debugPrintLow(new StringBuffer("***starting Oid  : ").append(newRec.getStartingOid()).toString());
					utils_2.debugPrintLow(new StringBuffer("***Ending   Oid  : ").append(newRec.getEndingOid()).toString());
				}
				else{
					utils_2.messageTrace(new StringBuffer().append(++i).append("  Writing into ").append(currentRec.getFileName()).append(" key ").append(trans.getKey()).toString());
					writeObject(curr,trans);
					currentRec.noOfTransactions++;
				}
			}
		}
		writeToConfFile();
		if(compareTo(newKey,medKey)>=0){
			//Change the currentRec
			currentRec = newRec;
		}
	}

	/**
	 * Searches from the newest file backwards for the file whose range holds the current key, and
	 * splits it if it is over the limit. A key below the first file's starting OID widens that
	 * file's range downward.
	 */
	private void doSplittingIfNecessary(){
		int index = confFileVector.size()-1;
		while(index >= 0){
			currentRec = (RecorderInfo)confFileVector.elementAt(index);
			//We have got RecorderInfo
			if(index == 0 && compareTo(currentRec.getStartingOid(),currentTrans.getKey()) == 1){
				currentRec.setStartingOid(currentTrans.getKey());
				if(currentRec.noOfTransactions > maxTransactionPerFile){
					Hashtable hash = new Hashtable();
					readFromFile(hash, currentRec.getDirName(), currentRec.getFileName());
					splitAndAssignCurrentRec(hash,currentTrans.getKey());
				}
				break;

			}
			if(!currentRec.isInRange(currentTrans.getKey())){
				index--;
				continue;
			}
			//Come to end when we get proper place for Object
			if(currentRec.noOfTransactions > maxTransactionPerFile){
				//We have exceeded Max number of Transaction per file
				Hashtable hash = new Hashtable();
				readFromFile(hash, currentRec.getDirName(), currentRec.getFileName());
				splitAndAssignCurrentRec(hash,currentTrans.getKey());			
			}
			break;
		}
	}

	/**
	 * Every pending transaction is completed with the response, or with the error when the pdu is
	 * null.
	 */
	private void processResponse(SnmpPDU pdu,String error)
	{
		if(transVector == null) return;
		if(!(pdu ==null) && !(transVector.size() == pdu.getVariableBindings().size())){
			utils_2.messageTrace("Recorder 6666");
		}
		else{
			utils_2.messageTrace("Recorder 16161");
		}
		for(int i=0;i<transVector.size();i++){
			currentTrans = (Transaction)transVector.elementAt(i);
			utils_2.debugPrintLow(new StringBuffer().append("no:of packets received ").append(noOfPackets++).toString());
			processResponse(pdu,error,i);
		}
	}

	Thread th;
	/**
	 * Each call rewrites the conf file on a new thread, so the caller is not blocked on file I/O.
	 */
	private void writeToConfFile(){
		if((th != null) && (th.isAlive())) th = null;
		th = new Thread(new Runnable(){
			public void run(){
				createConfFile();
			}
		});
		th.start();
	}

	private void processResponse(SnmpPDU pdu,String error,int i)
	{
		SnmpVarBind myvb=null;
			
			RecorderInfo temp;
			if(pdu!=null){
				myvb = pdu.getVariableBinding(i);
			}
	
		currentTrans.setError(error);
			if(pdu==null)
				currentTrans.setRequestFailed(new Boolean(true));
			else
				currentTrans.setResponsePdu(pdu,i);

		// The very first recorded key fixes the starting OID of the initial file.
		if(noOfPackets <= 1){
			currentRec.setStartingOid(currentTrans.getKey());
		}
		//Write into conf file here
		writeToConfFile();

			if(pdu!=null){
	  		byte newType = myvb.getVariable().getType();
	  		currentTrans.setType(new Byte(newType));
			}
			else{
				currentTrans.setType(new Byte((byte)2));
			}
		//Ok ..Time to put currentTrans in appropriate place
		//Firstly Do the Splitting if necessary
		doSplittingIfNecessary();
		if(currentTrans.getCommand ().byteValue() == -95){ //GetNext request
			currentTrans.addPrevOids(currentTrans.getRequestOid());
		}

		//Put the variable into the appropriate Recorder..Don't use the conf file
		//Simply Write Object into its stream
		Enumeration e = confFileVector.elements();
		boolean found = false;
		for(;e.hasMoreElements();){
			temp = (RecorderInfo)e.nextElement();
			currentRec = temp;
			if(temp.isInRange(currentTrans.getKey())){
				found = true;
				break;
			}
		}
		// Nothing is written when no file covers the key
		if(!found) return;
		int index = confFileVector.indexOf(currentRec);
		writeObject((ObjectOutputStream)streamHandles.elementAt(index),currentTrans);
		currentRec.noOfTransactions++;
	}

	/**
	 * Default Number is 500
	 * If the no:of Transactions in a file exceeds than that specified here, then
	 * the recorder will atumatically split them into two
	 */
	int maxTransactionPerFile = 500;

	/**
	 * Set maximum number of Transactions per File
	 */
	public void setMaxTransactionPerFile(int max){
		maxTransactionPerFile = max;
	}

	/**
	 * Get maximum number of Transactions per File
	 */
	public int getMaxTransactionPerFile(){
		return maxTransactionPerFile;
	}

	RecorderRegistrationListener l;
	Vector streamHandles;

    public void addRecorderRegistrationListener(RecorderRegistrationListener l){
		l.recorderRegistrationPerformed(new RecorderRegistrationEvent(this));
		utils_2.methodTrace("registration performed for recording");
    }

	public void removeRecorderRegistrationListener(RecorderRegistrationListener l){
	}
	
	

	ObjectOutputStream data;
	/**
	 * Opens the file for writing, truncating any existing content, and creates the directory if
	 * needed. Returns null on any failure, which is what the stream Vector then holds.
	 */
	private ObjectOutputStream writeObject(String dir,String file,Object serial){
	
		FileOutputStream fos = null;
		try{
			File d = new File(dir);
			if(!d.exists()) d.mkdirs();
			fos = new FileOutputStream(new StringBuffer(String.valueOf(d)).append(File.separator).append(file).toString());
			data = new ObjectOutputStream(fos);
			if(serial != null) writeObject(data, serial);
		}
		catch(Exception e){
			e.printStackTrace();
			return null;
		}
		return data;
	}

	private void writeObject(ObjectOutputStream data,Object serial)
	{
		if(serial instanceof Transaction){
			utils_2.debugPrintLow(new StringBuffer("\nSerialized for ").append(((Transaction)serial).getKey()).toString());
		}
		try{
			data.writeObject(serial);
			// reset() clears the stream's back-reference table. Without it, writing the same
			// object again after a change would store only a reference to the old state, and
			// memory would grow with every object written.
			data.reset ();
			// Below lines used for Debugging
			utils_2.debugPrintLow("The files are....");
			// currentRec must be set before any write, because it is read here for tracing.
			for(int i=0;i<confFileVector.size();i++){
				RecorderInfo ri = (RecorderInfo)confFileVector.elementAt(i);
				utils_2.debugPrintLow(new StringBuffer().append(ri.getFileName()).append("\t").append(ri.getStartingOid()).append("\t").append(ri.getEndingOid()).toString());
			}
			utils_2.debugPrintLow(new StringBuffer("***conf filename : ").append(currentRec.getFileName()).toString());
			utils_2.debugPrintLow(new StringBuffer("***starting Oid  : ").append(currentRec.getStartingOid()).toString());
			utils_2.debugPrintLow(new StringBuffer("***Ending   Oid  : ").append(currentRec.getEndingOid()).toString());
		}
		catch(Exception e){
			e.printStackTrace();
		}
	}

	private Object readObject(String dir, String file){
		ObjectInputStream data=null;
		Object serial=null;
		try{
			File d = new File(dir);
			if(!d.exists()){
				d.mkdirs();
				return null;
			}
			FileInputStream fis = new FileInputStream(new StringBuffer(String.valueOf(d)).append(File.separator).append(file).toString());
			data = new ObjectInputStream(fis);
			serial = data.readObject();
		}
		catch(Exception e){
			return null;
		}
		return serial;
	}

	private boolean recorderRunning = false;
	StatusListener statusListener;
	/**
	 * Recorder will be started
	 */
	public void startRecorder()
	{
		recorderRunning = true;
		if(statusListener!=null)
			statusListener.processStatus(createStatusEvent("\nRecorder Mode : ON\n"));
		// The initial file simulate0.rec is set up only while no file is registered yet.
		// Restarting after a stop therefore keeps appending to the existing files.
		if(confFileVector.isEmpty()){
			createConfFile();
			RecorderInfo ri = new RecorderInfo(confDirName,new StringBuffer("simulate").append(0).append(".rec").toString());
			streamHandles.addElement(writeObject(confDirName, new StringBuffer("simulate").append(0).append(".rec").toString(), null));
			confFileVector.addElement(ri);
			currentRec = ri;
		}

	}

	/**
	 * Recorder will be stopped
	 */
	public void stopRecorder()
	{
		if(statusListener!=null)
			statusListener.processStatus(createStatusEvent("\nRecorder Mode : OFF\n"));
		recorderRunning = false;
	}
	
	public int getNumberOfPackets(){
		return  noOfPackets;
	}

	public void addStatusListener(StatusListener l)
	{
		statusListener = l;
		if(recorderRunning)
			statusListener.processStatus(createStatusEvent("\nRecorder Mode : ON\n"));
		else
			statusListener.processStatus(createStatusEvent("\nRecorder Mode : OFF\n"));
	}

	public void removeStatusListener(StatusListener l)
	{
		statusListener = null;
	}

	private StatusEvent createStatusEvent(String status)
	{
		StatusEvent ev = new StatusEvent(this,status);
		return ev;
	}
	
	/**
	 * Closes every open recording stream so buffered transactions reach the disk.
	 */
	public void finalize() throws Throwable {
		utils_2.messageTrace("*******  Inside Recorder finalize ****");
		if (streamHandles == null) {
			return;
		}
		Enumeration e = streamHandles.elements ();
		while(e.hasMoreElements()) {
			ObjectOutputStream p = (ObjectOutputStream)e.nextElement();
			p.close();
    	}
	}
}
