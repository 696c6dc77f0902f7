package weblogic.connector.deploy;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.RefAddr;
import javax.naming.Reference;
import javax.naming.spi.ObjectFactory;

import weblogic.connector.common.internal.ConnectionPoolManager;

/**
	Helper class for JDNI lookup of server connection factories.
**/


public final class JNDIHandler implements ObjectFactory {
	

	/**
		Returns a connection factory for the specified fully qualified
		jndi name.
	**/


	public Object getObjectInstance(
		Object refObject,
		Name name,
		Context nameCtx,
		Hashtable env) throws Exception {
		
		// Expects a Reference that carries a "fullJndiName" address. A different object type makes
		// the cast fail. A missing address makes refAddr null, and the next line throws.
		Reference ref = (Reference) refObject;
		RefAddr refAddr = ref.get("fullJndiName");
		String fullJndiName = (String)refAddr.getContent();
		// Each lookup asks the pool manager for a fresh connection factory under the stored name.
		return (ConnectionPoolManager.getPoolManager()).createConnectionFactory(fullJndiName);
		
	}

	/**
	 * The handler is created and then dropped. The method does nothing else.
	 */
	public static void main(String[] args) {
		JNDIHandler jndiHandler = new JNDIHandler();
	}

	
		
}
