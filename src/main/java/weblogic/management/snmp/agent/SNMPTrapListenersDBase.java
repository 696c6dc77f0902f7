/*
 * Keeps a process-wide table of trap listener objects, keyed by a string that joins the
 * originating configuration MBean name, the server name and, optionally, a monitored ObjectName.
 * Entries are added as listeners are set up. Removal code finds all keys for one MBean name,
 * splits the server and ObjectName back out of each key, and removes the keys. The parsers assume
 * that neither the MBean name nor the server name contains the @# or @& separators.
 */
package weblogic.management.snmp.agent;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;

import weblogic.utils.Debug;

public final class SNMPTrapListenersDBase
{
	private static Hashtable listenerTable = null;
	private static String fldSep1 = "@#";
	private static String fldSep2 = "@&";
	public static Object logBroadcaster = null;


	static
	{
		// Hashtable methods are synchronized, so single puts, gets and removes from different
		// threads do not corrupt the table.
		listenerTable = new Hashtable();
	}

	// Keys have the form <mbeanName>@#<serverName>[@&<objectName>]
	static void addEntry(String originatingMBeanName, String serverName, ObjectName monitor, Object listenerObj)
	{
		String val = null;
		// Example: name mon1, server srvA and monitor d:Name=m give the key mon1@#srvA@&d:Name=m.
		val = originatingMBeanName+fldSep1+serverName;

		if(monitor != null)	
			val +=fldSep2+monitor;
		
		// An existing key is replaced, so each key holds one listener.
		listenerTable.put(val, listenerObj);
	}

	/**
	 * Returns every key whose MBean name part equals name, or an empty array when none does.
	 */
	static Object [] getKeysforTrapConfigMBean(String name)
	{
		Object [] arr = null;
		Enumeration keys = listenerTable.keys();
		String tmpr = null;
		int i =0;
		if(keys == null)
		{
			return null;
		}
		
		Vector vec = new Vector();

		Debug.say("Searching for keys containing name "+name);
		while(keys.hasMoreElements())
		{
			tmpr = (String)keys.nextElement();
			
			i++;
			Debug.say("Checking for ele "+i+" key "+ tmpr);
			// Matching on the name plus @# keeps a search for mon1 from matching keys of mon10.
			if(tmpr.startsWith(name+fldSep1))
			{
				Debug.say("Got key "+tmpr);
				vec.add(tmpr);
			}

		}
		
		Debug.say("out of loop");
		arr = vec.toArray();
		Debug.say("length of arr "+arr.length);
		for(i =0; i< arr.length; i++)
		{
			Debug.say("Element "+i+"  "+(String)arr[i]);
		}
		return arr;
	}

	static Object getListenerObject(String key)
	{
		return listenerTable.get(key);	
	}


	static ObjectName getMBeanObjNamefromKey(String key)
	{
		ObjectName objName = null;
		// For mon1@#srvA@&d:Name=m, @& is at index 10, so the name starts at 12 and yields
		// d:Name=m; a key without @& gives null.
		int ind = key.indexOf(fldSep2);
		if(ind < 0)
			return null;
		ind +=2; // skip the separator
		try
		{
			objName = new ObjectName(key.substring(ind));
		}catch(MalformedObjectNameException e)
		{
			// A malformed name is printed, and null is returned.
			e.printStackTrace();	
		}
		return objName;
	}

	static String getServerNamefromKey(String key)
	{
		// For mon1@#srvA@&d:Name=m, @# is at 4, the server starts at 6 and @& is at 10, giving
		// srvA; without @& the rest of the key is returned.
		int ind = key.indexOf(fldSep1);
		if(ind < 0)
			return null;
		ind += 2;
		int ind1 = key.indexOf(fldSep2,ind);
		if(ind1 < 0)
			return key.substring(ind);
		else
			return key.substring(ind,ind1);
	}


	static void removeEntry(String key)
	{
		listenerTable.remove(key);
	}

}
