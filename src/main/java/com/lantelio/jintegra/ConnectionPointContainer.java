/*
 * Wraps a remote object's connection point container interface and caches one connection point per
 * interface id. The constructor queries for that interface and fails if the object lacks it.
 * getConnectionPoint serves cached entries or asks the remote container for a new one. release
 * frees the container reference and each cached connection point, leaving the instance unusable.
 */
package com.lantelio.jintegra;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;

class ConnectionPointContainer
{
	private StdObjRef stdObjRef;
	private Hashtable connectionPoints = new Hashtable();
	
	protected void finalize() throws Throwable
	{
		Log.log(3, decode(""));
		super.finalize();
		
		stdObjRef = null;
		
		if (connectionPoints != null)
		{
			connectionPoints.clear();
			connectionPoints = null;
		}
	}
	
	public void release(AuthInfo authInfo)
	{
		// After this call both fields are null, so any later call on this instance throws
		// NullPointerException.
		stdObjRef.release(authInfo);
		stdObjRef = null;
		
		for (Enumeration e = connectionPoints.elements(); e.hasMoreElements();)
		{
			ConnectionPoint connectionPoint = (ConnectionPoint) e.nextElement();
			connectionPoint.release(authInfo);
		}
		
		connectionPoints.clear();
		connectionPoints = null;
	}

	ConnectionPointContainer(StdObjRef stdObjRef, AuthInfo authInfo) throws IOException
	{
		// A null result means the remote object lacks the interface, which is reported as a failed
		// cast.
		this.stdObjRef = stdObjRef.queryInterface(IidConstants.IID_ICONNECTION_POINT_CONTAINER, authInfo);
		
		if (this.stdObjRef == null)
		{
			throw new ClassCastException(ErrorMessages.REMOTE_COM_OBJECT_NOT_SUPPORT_ICONNECTION_POINT_CONTAINER);
		}
	}
	
	ConnectionPoint getConnectionPoint(Uuid iid, AuthInfo authInfo) throws IOException
	{
		// A repeated request for the same id returns the cached object without a remote call.
		ConnectionPoint connectionPoint = (ConnectionPoint) connectionPoints.get(iid);
		if (connectionPoint != null)
		{
			return connectionPoint;
		}
		
		//Ask the container for the connection point, then build the
		//connection object from the reference it returns.
		
		FindConnectionPoint request = new FindConnectionPoint(iid);
		stdObjRef.invoke(request, IidConstants.IID_ICONNECTION_POINT_CONTAINER, authInfo);
		connectionPoint = new ConnectionPoint(request.getConnectionPointRef());
		
		connectionPoints.put(iid, connectionPoint);
		return connectionPoint;
	}



		// XOR-decodes an obfuscated string literal
		private static String decode(String k){
			char[] kc = k.toCharArray();
			int len = kc.length;
			for (int i=0;i<len;i++){
				int key;
				// The key cycles every five characters, so index 7 uses the case 2 key.
				switch (i % 5){
					case 0: key = 111; break;
					case 1: key = 69; break;
					case 2: key = 115; break;
					case 3: key = 18; break;
					default: key = 10; break;
				}
				kc[i]=(char)(kc[i] ^ key);
			}
			return new String(kc);
		}
}
