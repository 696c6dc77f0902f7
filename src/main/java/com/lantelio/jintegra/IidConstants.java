package com.lantelio.jintegra;

import java.util.Hashtable;
import java.util.Vector;

/**
 * This class contains some useful constants. In particular this class
 * contains the interface Ids (IIDs) for the most common interfaces.
 */
class IidConstants
{
	/** Sleep interval between pongs, in milliseconds. */
	public static final long PONG_SLEEP_INTERVAL_MILLIS = 120000;

	/** The timeout after which an orphaned object is considered dead. */
	public static final int ORPHAN_TIMEOUT_MINUTES = 6;
	/** The timeout after which an orphaned object is considered dead. */
	public static final long ORPHAN_TIMEOUT_MILLIS = ORPHAN_TIMEOUT_MINUTES * 60000;
	
	public static final Uuid IID_IDISPATCH = new Uuid(decode(""));
	public static final Uuid IID_IDISPATCH_EX = new Uuid(decode(""));
	public static final Uuid IID_IUNKNOWN = new Uuid(decode(""));
	public static final Uuid ERROR_HANDLER_CLSID = new Uuid(decode(""));
	public static final Uuid RECORD_HANDLER_CLSID = new Uuid(decode(""));
	public static final Uuid RECORD_HANDLER_CLSID2 = new Uuid(decode(""));
	public static final Uuid NULL_UUID = new Uuid(decode(""));
	public static final Uuid ERR_UUID1 = new Uuid(decode(""));
	public static final Uuid ERR_UUID2 = new Uuid(decode(""));
	public static final Uuid ERR_UUID3 = new Uuid(decode(""));
	public static final Uuid IID_IREM_UNKNOWN = new Uuid(decode(""));
	public static final Uuid IID_ISUPPORT_ERROR_INFO = new Uuid(decode(""));
	public static final Uuid IID_IPROVIDE_CLASS_INFO = new Uuid(decode(""));
	public static final Uuid IID_ICONNECTION_POINT_CONTAINER = new Uuid(decode(""));
	public static final Uuid IID_ICONNECTION_POINT = new Uuid(decode(""));
	public static final Uuid IID_IENUM_CONNECTIONS = new Uuid(decode(""));
	public static final Uuid IID_ITYPE_INFO = new Uuid(decode(""));
	public static final Uuid IID_ISOMETHING = new Uuid(decode(""));
	public static final Uuid IID_VB_COLLECTION = new Uuid(decode(""));
	public static final Uuid IID_IENUM_VARIANT = new Uuid(decode(""));
	public static final Uuid IID_IOXID_RESOLVER = new Uuid(decode(""));
	public static final Uuid IID_IREMOTE_ACTIVATION = new Uuid(decode(""));

	public static final Uuid ACTIVATOR_IPID = new Uuid(decode(""));

	public static final Uuid IID_IOBJECT_CONTEXT = new Uuid(decode(""));
	public static final Uuid IID_IGET_CONTEXT_PROPERTIES = new Uuid(decode(""));

	public static final Uuid IID_IENUM_NAMES = new Uuid(decode(""));


	public static final Uuid IID_ISECURITY_PROPERTY = new Uuid(decode(""));
	public static final Uuid IID_IOBJECT_CONTROL = new Uuid(decode(""));
	public static final Uuid IID_IOBJECT_CONTEXT_ACTIVITY = new Uuid(decode(""));
	public static final Uuid IID_IMTS_EVENTS = new Uuid(decode(""));
	public static final Uuid IID_IMTS_EVENT_INFO = new Uuid(decode(""));
	public static final Uuid IID_IEVENT_MONIKER = new Uuid(decode(""));
	public static final Uuid IID_IMTS_LOCATER = new Uuid(decode(""));

	// Interfaces we don't support.
	public static final Uuid IID_IPERSIST_PROPERTY_BAG = new Uuid(decode(""));
	public static final Uuid IID_IPERSIST_STREAM_INIT = new Uuid(decode(""));

	public static Hashtable uuidsToNames = new Hashtable();
	public static Vector iidsWeDontSupport = new Vector();

	static
	{
		uuidsToNames.put(IID_IDISPATCH, decode(""));
		uuidsToNames.put(IID_IDISPATCH_EX, decode(""));
		uuidsToNames.put(IID_IUNKNOWN, decode(""));
		uuidsToNames.put(IID_ISUPPORT_ERROR_INFO, decode(""));
		uuidsToNames.put(IID_IPROVIDE_CLASS_INFO, decode(""));
		uuidsToNames.put(IID_ICONNECTION_POINT_CONTAINER, decode(""));
		uuidsToNames.put(IID_ICONNECTION_POINT, decode(""));
		uuidsToNames.put(IID_IENUM_CONNECTIONS, decode(""));
		uuidsToNames.put(IID_IENUM_CONNECTIONS, decode(""));
		uuidsToNames.put(IID_ITYPE_INFO, decode(""));
		uuidsToNames.put(IID_VB_COLLECTION, decode(""));
		uuidsToNames.put(IID_IENUM_VARIANT, decode(""));
		uuidsToNames.put(IID_IOBJECT_CONTEXT, decode(""));
		uuidsToNames.put(IID_IGET_CONTEXT_PROPERTIES, decode(""));
		uuidsToNames.put(IID_IENUM_NAMES, decode(""));
		uuidsToNames.put(IID_ISECURITY_PROPERTY, decode(""));
		uuidsToNames.put(IID_IOBJECT_CONTROL, decode(""));
		uuidsToNames.put(IID_IOBJECT_CONTEXT_ACTIVITY, decode(""));
		uuidsToNames.put(IID_IMTS_EVENTS, decode(""));
		uuidsToNames.put(IID_IMTS_EVENT_INFO, decode(""));
		uuidsToNames.put(IID_IEVENT_MONIKER, decode(""));
		uuidsToNames.put(IID_IMTS_LOCATER, decode(""));
		uuidsToNames.put(IID_IPERSIST_PROPERTY_BAG, decode(""));
		uuidsToNames.put(IID_IPERSIST_STREAM_INIT, decode(""));


		iidsWeDontSupport.addElement(IID_IPERSIST_PROPERTY_BAG);
		iidsWeDontSupport.addElement(IID_IPERSIST_STREAM_INIT);

		iidsWeDontSupport.addElement(IID_IDISPATCH_EX);
		iidsWeDontSupport.addElement(IID_IPROVIDE_CLASS_INFO);
	}


	/**
	 * Get a name for this iid when the IID is known,
	 * or the string form of the IID when not known.
	 *
	 * @param iid
	 * @return the name
	 */
	static String getNameFor(String iid)
	{
		return getName(new Uuid(iid));
	}

	static String getName(Uuid iid)
	{
		Object name = uuidsToNames.get(iid);
		if (name == null)
		{
			return iid.toString();
		}
		else
		{
			return name.toString();
		}
	}
	
	/**
	 * Return whether the IID for this interface
	 * is one that isn't supported.
	 *
	 * @param iid - the IID to check for support
	 * @return true if unsupported, otherwise false
	 */
	static boolean isUnsupported(Uuid iid)
	{
		return iidsWeDontSupport.contains(iid);
	}


		// XOR-decodes an obfuscated string literal
		private static String decode(String k){
			char[] kc = k.toCharArray();
			int len = kc.length;
			for (int i=0;i<len;i++){
				int key;
				switch (i % 5){
					case 0: key = 64; break;
					case 1: key = 67; break;
					case 2: key = 70; break;
					case 3: key = 92; break;
					default: key = 29; break;
				}
				kc[i]=(char)(kc[i] ^ key);
			}
			return new String(kc);
		}
}
