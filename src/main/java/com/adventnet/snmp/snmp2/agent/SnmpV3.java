/*
 * Holds a USM engine identity for an agent and rebuilds the API's USM user table under it. The
 * constructor loads saved settings through initGateway when snmpv3.ser exists in the working
 * directory. genEngineID derives an ID from address and port, and updateUSMTable re-keys each
 * stored user to a given ID, localizing passwords through createUSMEntry. These methods share
 * engineID, engineBoots, engineTime, localAddress and port, so updateUSMTable must set the ID and
 * boots before createUSMEntry reads them.
 */
package com.adventnet.snmp.snmp2.agent;

import com.adventnet.snmp.snmp2.SnmpAPI;
import com.adventnet.snmp.snmp2.SnmpEngineEntry;
import com.adventnet.snmp.snmp2.SnmpException;
import com.adventnet.snmp.snmp2.USMUserEntry;
import com.adventnet.snmp.snmp2.USMUserTable;
import com.adventnet.snmp.snmp2.USMUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.net.InetAddress;
import java.util.Enumeration;
import java.util.Vector;

class SnmpV3{
     private byte engineID[];
     private static final String fileName="snmpv3.ser";
     private static String constFileName="default";
     SnmpAPI api;
     String localAddress;
     int port;


     public SnmpV3(int port, String localAddress, SnmpAPI api) {
	  this.port = port;
	  this.localAddress = localAddress;
	  this.api = api; 
	  engineID = null;
	  File f = new File(fileName);
	  if(f.exists() == true){
	       try{
		    initGateway();
	       }catch(SnmpException s){
		    System.err.println("Configuration file could not be read  "+s);
	       }
	  }
	  else
	       System.out.println("Configuration file could not be found. Please use the DataEntry to create entries");
     }

     byte[] genEngineID(String localAddress, int port) {
	  // A null this.localAddress matches only a null argument.
	  if((this.localAddress == null ? localAddress == null : this.localAddress.equals(localAddress)) && engineID != null && engineID.length > 0) {
	       return engineID;
	  }

	  try {
	       this.localAddress = localAddress;
	       this.port = port;
	       if(localAddress != null) 
		    return (localAddress+port).getBytes();
	       else
		    return (InetAddress.getLocalHost().getHostAddress()+port).getBytes();
	  }
	  catch (Exception exception) {
	       // Reached when the local host lookup fails.
	       return new String("default").getBytes();
	  }
     }
     int engineBoots = 1;
     /**
      * Seconds since the epoch, taken when the object is created.
      */
     int engineTime = (int) (System.currentTimeMillis()/1000);

     void setSnmpEngineBoots(int eb) {
	  engineBoots = eb;
     }
     void setSnmpEngineTime(int et) {
	  engineTime = et;
     }

     void updateUSMTable(byte id[], int eb) {
	  // equals on arrays compares references, so only the very same array instance skips the
	  // rebuild.
	  if (engineID != null && engineID.equals(id))
	       return;
	  this.engineID = id;
	  this.engineBoots = eb;

	  USMUserTable table = api.getUSMTable();
	  if (table != null) {
	       // Entries are copied out first because the table is emptied before they are re-added.
	       Vector v = new Vector(1);
	       Enumeration e = table.getEnumeration();
	       while(e.hasMoreElements()) 
		    v.addElement(e.nextElement());
	       table.removeAllEntries();
	       e = v.elements();
	       while(e.hasMoreElements()) {
		    // If two entries share a user name, only the first is re-added, since the second then
		    // finds it already in the table.
		    USMUserEntry entry = (USMUserEntry) e.nextElement();
		    // This checks each user's name against the new engine ID.
		    if (table.getEntry(entry.getUserName(), engineID)== null) 
			 table.addEntry(createUSMEntry(entry));
	       }
	  }
     }

     
     /**
      * Copies the user's protocol and passwords onto a new entry keyed by the current engineID.
      * The security level gets bit 1 for authentication and bit 2 for privacy. It can only be 0, 1
      * or 3, because privacy is set only inside the authentication branch.
      */
     private USMUserEntry createUSMEntry(USMUserEntry nuserentry) { 
	  int authproto = nuserentry.getAuthProtocol();
	  byte[] authbytes = nuserentry.getAuthPassword();
	  byte[] privbytes = nuserentry.getPrivPassword();
	  byte sec = (byte) 0;
	  USMUserEntry entry = new USMUserEntry(nuserentry.getUserName(), engineID);

	  entry.setAuthProtocol(authproto);
	  // protocol 20 means no authentication
	  if(!(authproto == 20) && authbytes != null && authbytes.length > 0){
	       byte key[] = USMUtils.password_to_key(authproto,authbytes, authbytes.length, engineID);
	       entry.setAuthKey(key);
	       entry.setAuthPassword(authbytes);
	       sec |= 1;
	       if(privbytes != null && privbytes.length > 0) {
		    key = USMUtils.password_to_key(authproto,privbytes, privbytes.length, engineID);
		    // Only the first 16 bytes of the localized key become the privacy key, so
		    // password_to_key must return at least 16 bytes.
		    byte pkey[] = new byte[16];
		    System.arraycopy(key,0,pkey,0,16);
		    entry.setPrivKey(pkey);
		    entry.setPrivPassword(privbytes);
		    sec |= 2;
	       }
	  }
	  entry.setSecurityLevel(sec);
	  // Reuses the engine entry for this address and port, or creates one if none exists.
	  SnmpEngineEntry sentry = api.getSnmpEngine().getEntry(localAddress, port);
	  if(sentry == null)  {
	       sentry = new SnmpEngineEntry(localAddress,port);
	  }
	  sentry.setEngineID(engineID);
	  sentry.setEngineTime(engineTime);
	  // The engine entry takes the stored boots and time each time a user is rebuilt.
	  sentry.setEngineBoots(engineBoots);
	  entry.setEngineEntry(sentry);
	  return entry;
     }

     /**
      * Sets the API's serialize file name, reads one Byte array object from the file named
      * constFileName plus fileName, then asks the API to deserialize. Any failure surfaces as
      * SnmpException, which the constructor only prints.
      */
     private void initGateway() throws SnmpException {
	  FileInputStream fis = null;
	  try {
	       api.setSerializeFileName(fileName);
	       String inpFileName =  constFileName+fileName;
	       fis = new FileInputStream(inpFileName);
	       ObjectInputStream ois = new  ObjectInputStream(fis);
	       java.lang.Byte[] btArr = (java.lang.Byte[])ois.readObject();
	       api.deSerialize ();
	       ois.close();
	  }catch(Exception ee) {
	       // The cause is dropped; the stream is closed below.
	       throw new SnmpException("Exception occurred during deserialization ");
	  }finally {
	       if (fis != null) {
		    try {
			 fis.close();
		    } catch (IOException ioe) {
		    }
	       }
	  }
     }

     void setLocalAddress(String laddr) {
	  localAddress = laddr;
     }
     void setPort(int port) {
	  this.port = port;
     }

}
