/*
 * Loads a text table of trap-forwarding rows from disk into ForwardingEntry objects when
 * constructed, and writes the current rows back to the same file when asked. The constructor makes
 * sure the directory exists, builds the full path and calls readFromFile, leaving tableVector
 * empty if reading fails. setForwardingTableRequestHandler hands that same Vector to a
 * SimpleTrapForwardingTable. From then on, writeIntoFile takes the handler's vector before
 * writing, so the handler's rows are what reach disk. run repeats writeIntoFile once a second
 * without end.
 */
package com.adventnet.snmp.snmp2.agent;

import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.utils.agent.utils_2;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * This fetches the contents into a Vector and renders them 
 * as updates can be obtained as and when needed.
 */

public class FileToVector implements UpdateListener {
    
    /**
     * One-based column positions, matched both by the token counter in readFromFile and by the
     * value counter in writeIntoFile.
     */
    static final int ID=1;
    static final int MANAGERHOST=2;
    static final int MANAGERPORT=3;
    static final int ROWSTATUS=4;
    
    
    
    /**
     * Holds ForwardingEntry rows; writeIntoFile replaces it with the handler's vector when a
     * handler is set.
     */
    Vector tableVector; //stores rows in a table format

    /**
     * Creates the directory if needed and copies the contents
     * of the given file into memory.
     */
    public FileToVector(String dirStr,String fileName) {
	utils_2.messageTrace("dirStr = "+dirStr+":::::: fileName = "+fileName);
	this.dirStr = dirStr; 
	
	File file = new File(dirStr);
	if (!file.exists()) {
	    file.mkdirs();
	}
	this.fileName = fileName;

	// Relies on the field initializers below having already run, since Java runs them before the
	// constructor body; readFromFile trims this path before use.
	name = dirStr+File.separator+fileName;
	
	tableVector = new Vector();
	try {
	    readFromFile();
	} catch (Exception e) {
	    // a missing or unreadable file leaves the table empty
	}
    }
    
    /**
     * reads the contents of the file into local data structures
     * and throws an exception if the file is not found.
     */
    private void readFromFile() throws Exception  {
        RandomAccessFile raf = null;
	name = name.trim();
        utils_2.messageTrace("Inside readFromFile ::::::::::::"+name);
	try {
	    // A permission failure becomes an AgentSnmpException, which the constructor swallows,
	    // leaving an empty table.
	    utils_2.checkFilePerms(name, "r");
	} catch (Exception fe) {
	    throw new AgentSnmpException("Exception while getting file value: "+fe.toString());
	} 
	try {
            raf = new RandomAccessFile(name, "r");
        } catch (Exception e) { 
          if (e instanceof IOException) {
            throw new AgentSnmpException("Error in opening file: "+name+"\n"+e+"\n");
          }
        }
	String line = null;
	try { 
	    while (raf.length() > raf.getFilePointer()) {
		line = raf.readLine();
		utils_2.messageTrace("read line = "+line);
		// A fresh entry is built for every line, but only lines that do not start with "#" and
		// hold at least one token are added; blank lines yield no token and are dropped.
		ForwardingEntry lt = new ForwardingEntry();
		if (!line.startsWith("#")) {
		    StringTokenizer tokenizer = new StringTokenizer(line, fieldSeparator);
		    if (tokenizer.hasMoreElements()) {
			int c=0;
			// A new array per line is needed because setInstanceOID keeps the array reference
			// rather than a copy. For example, the line "3 host 162 1" gives OID {3}, id 3, host
			// "host", port 162 and status 1.
			int[] oid=new int[1];
			while(tokenizer.hasMoreElements()) {
			    c=c+1;
			    switch(c) {
			    // A non-numeric token throws here; the catch below closes the file and rethrows,
			    // but rows already added stay in tableVector.
			    case ID: oid[0]=Integer.parseInt(tokenizer.nextToken());
				lt.setInstanceOID(oid);
				lt.setId(new SnmpInt(oid[0]));
				break;
				
			    case MANAGERHOST: lt.setManagerHost(new SnmpString(tokenizer.nextToken()));
				break;
				
			    case MANAGERPORT: lt.setManagerPort(new SnmpInt(Integer.parseInt(tokenizer.nextToken())));
				break;

			    case ROWSTATUS: lt.setRowStatus(new SnmpInt(Integer.parseInt(tokenizer.nextToken())));
				break;

			    // Tokens after the fourth are read and discarded; a row with fewer than four
			    // tokens is still added, with its missing fields left null.
			    default: tokenizer.nextToken(); // skip extra columns
				break;
			    }
			} 			    
			tableVector.addElement(lt);
		    }
		}
	    }
	} catch (Exception u) {
	    u.printStackTrace();
	    if (raf != null) {
		try { raf.close(); } catch (IOException ce) { }
	    }
	    throw new AgentSnmpException("Error in parsing file: "+name+"\n"+u+"\n");
	}
	try {
	    raf.close();
	} catch (IOException e) {
	    throw new AgentSnmpException("Error in closing file: "+name+"\n"+e+"\n");
	}
    }
    
    /**
     * writes contents of the local fields in memory into the file,
     * keeping the comment lines already present in it.
     */
    public void writeIntoFile() throws AgentSnmpException {
	if(handler!=null) {
	    utils_2.messageTrace("HANDLER IS NOT NULLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLLL");
	    tableVector=handler.getTableVector();
	} else
	    utils_2.messageTrace("HANDLER IS NULL .............................");
	Vector iText = new Vector();
	RandomAccessFile raf = null;
	
	// Flattens each row into four consecutive values (id, host, port, status), which the counter
	// loop below relies on.
	for (int j=0;j<tableVector.size();j++) {
	    ForwardingEntry elem = (ForwardingEntry)tableVector.elementAt(j);
	    
	    iText.addElement(elem.getId());
	    iText.addElement(elem.getManagerHost());
	    iText.addElement(elem.getManagerPort());
	    iText.addElement(elem.getRowStatus());
	}

	File dir1 = new File(dirStr);
	if (!dir1.exists()) dir1.mkdir();
	
	File file = new File(dir1, fileName);
	// Ensures the file exists before the "rw" permission check below.
	if (!file.exists()) {
	    try {
		new java.io.FileOutputStream(file).close();
		//creates an empty file
	    }  catch (IOException e) { e.printStackTrace(); }
	}
	 
	try {
	    utils_2.checkFilePerms(name, "rw");
	    
	    raf = new RandomAccessFile(name, "rw");
	    
		String st = "";
	    StringBuffer buf=new StringBuffer();
		
	    // First pass over the old file keeps only its trimmed "#" lines, so comments end up ahead
	    // of every data row in the rewritten file.
	    while (raf.length() > raf.getFilePointer()) {
		st = raf.readLine().trim();
		
		if(st.startsWith("#"))
		    buf.append(st+"\n");

		if(st.startsWith("\n"))
		    buf.append("\n");
	    }
	    raf.close();
	    
	    
	    // counter cycles 1 to 4 and is reset at ROWSTATUS; row 3/host/162/1 becomes
	    // "3\thost\t162\t1\n".
	    int counter=0;
	    
	    for(Enumeration e = iText.elements() ;e.hasMoreElements() ;) {
		counter=counter+1;
		switch(counter) {
		case ID:
		    buf.append((Integer)e.nextElement());
		    buf.append("\t");
		    break;
		    
		case MANAGERHOST:
		    buf.append((String)e.nextElement());
		    buf.append("\t");
		    break;
		    
		case MANAGERPORT:
		    buf.append((Integer)e.nextElement());
		    buf.append("\t");
		    break;
		    
		case ROWSTATUS:
		    buf.append((Integer)e.nextElement());
		    buf.append("\n");
		    counter=0;
		    break;
		}
	    }
	    file = new File(name);
	    // The whole file is deleted and rewritten; writeBytes writes only the low byte of each
	    // character.
	    file.delete();
	    FileOutputStream fo=new FileOutputStream(name);
	    DataOutputStream dfs=new DataOutputStream(fo);
	    dfs.writeBytes(buf.toString());
	    fo.close();
	    
	} catch(Exception fe) {
	    throw new AgentSnmpException("Exception while setting file value: "+fe.toString());
	}
    }

    // attributes of a fileTable.
    private String dirStr = "mibs"+File.separator+"datafiles";
    private String fileName = "testtable.txt";
    private String name = dirStr+File.separator+fileName;
    private String fieldSeparator = " \t\n\r"; 
    SimpleTrapForwardingTable handler;

    public void setForwardingTableRequestHandler(SimpleTrapForwardingTable handler) {
	utils_2.messageTrace("Inside setForwardingTableRequestHandler ......................");
	utils_2.messageTrace("tableVector = "+tableVector);
	this.handler=handler;
	// Both objects now share one Vector object, so rows added through either are seen by the
	// other.
	this.handler.setTableVector(tableVector);
    }
    
    /**
     * Exceptions from sleeping or writing are printed and the loop continues; this method never
     * returns.
     */
    public void run() {
	while(true) {
	    try {
		Thread.sleep(1000);
	    } catch (Exception e) {
		e.printStackTrace();
	    }
	    try {
		writeIntoFile();
	    } catch(Exception e) {
		e.printStackTrace();
	    }
	}
    }
}
