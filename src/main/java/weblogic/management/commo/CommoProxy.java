package weblogic.management.commo;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.management.Attribute;
import javax.management.Descriptor;
import javax.management.InstanceAlreadyExistsException;
import javax.management.InstanceNotFoundException;
import javax.management.JMException;
import javax.management.MBeanException;
import javax.management.MBeanOperationInfo;
import javax.management.MBeanParameterInfo;
import javax.management.MBeanRegistrationException;
import javax.management.MBeanServer;
import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;
import javax.management.modelmbean.ModelMBeanAttributeInfo;
import javax.management.modelmbean.ModelMBeanInfo;

import weblogic.kernel.Kernel;
import weblogic.management.Admin;
import weblogic.management.MBeanHome;
import weblogic.management.RemoteMBeanServer;
import weblogic.management.internal.Helper;
import weblogic.utils.Debug;
import weblogic.utils.DebugCategory;

/**
 * This class implements <tt>java.lang.reflect.InvocationHandler</tt> 
 * that is attached to a <tt>Proxy</tt> class Instance
 * <p>
 * The <tt>Proxy</tt> implementation is dynamically created to 
 * represent 'MBean' specific interface that is derived from the
 * Standard Interface (SI).
 * </p> 
 * <p>
 * When invoked by the implementation of the Invocation Handler, then
 * request is serviced according to the necessary logic 
 * </p>
 */

public final class CommoProxy implements InvocationHandler, Serializable {
	
	/**
	 * the MBeanServer which where the modelmbeans have been registered
	 */
	private MBeanServer managedMBeanServer;
	
	/**
	 * Interface Class object for this CommoProxy
	 */
	Class interfaceClassValue = null;
	
	/**
	 * ObjectName specific to this CommoProxy
	 */
	private ObjectName objectName;
	
	/**
	 * Since the management is federated and the information is stored in the
	 * Admin domain, we need the MBeanServer object where the ModelMBeanInfo
	 * object is stored
	 */
	private MBeanServer adminMBeanServer;
	
	/**
	 * the ModelMBeanInfo instance that is registered with the managedMBeanServer
	 */
	private final ModelMBeanInfo modelMbeanInfo;
	
	/**
	 * Internal Cache of the MBeanOperationInfo objects obtained from ModelMBeanInfo object
	 */
	private final MBeanOperationInfo[] mbeanOpInfos;
	
	/**
	 * Internal Cache of the modelmbean descriptor. We need to make sure that the
	 * modelmbeaninfo never changes for sanity reasons.
	 */
	private final Descriptor mbeanDescriptor;
	
	/**
	 * Name of this server, looked up once on first need by isLocallyScoped or delete and then
	 * shared by every proxy in the JVM.
	 */
	private static String serverName = null;

	/**
	 * Debug Logger
	 */
	private static final DebugCategory debugCommoProxy = Debug.getCategory("weblogic.commoProxy");
	
	private static final long serialVersionUID = -239446288937359821L;
	
	/**
	 * Pairs of interface name and operation name that are run on the managed server even when the
	 * MBean is not locally scoped. Entries are keyed on the interface that declares the method;
	 * canBeInvokedLocally also checks the superinterfaces of the proxied interface.
	 */
	private static Set localOperations = new HashSet(Arrays.asList( 
		new Commo.Pair("weblogic.management.security.RealmMBean", "findDefaultRealm"), 
		new Commo.Pair("weblogic.management.security.RealmMBean", "findRealm"), 
		new Commo.Pair("weblogic.management.security.RealmMBean", "findRealms"), 
		new Commo.Pair("weblogic.management.security.authentication.UserReaderMBean", "userExists"), 
		new Commo.Pair("weblogic.management.security.authentication.UserReaderMBean", "listUsers"),
		new Commo.Pair("weblogic.management.security.authentication.UserReaderMBean", "close"), 
		new Commo.Pair("weblogic.management.security.authentication.UserReaderMBean", "haveCurrent"), 
		new Commo.Pair("weblogic.management.security.authentication.UserReaderMBean", "advance"), 
		new Commo.Pair("weblogic.management.security.authentication.GroupReaderMBean", "groupExists"), 
		new Commo.Pair("weblogic.management.security.authentication.GroupReaderMBean", "listGroups"), 
		new Commo.Pair("weblogic.management.security.authentication.GroupReaderMBean", "haveCurrent"), 
		new Commo.Pair("weblogic.management.security.authentication.GroupReaderMBean", "advance"), 
		new Commo.Pair("weblogic.management.security.authentication.GroupReaderMBean", "getCurrentName"), 
		new Commo.Pair("weblogic.management.security.authentication.GroupReaderMBean", "isMember"), 
		new Commo.Pair("weblogic.management.security.authentication.GroupReaderMBean", "close"), 
		new Commo.Pair("weblogic.management.security.authentication.GroupMemberListerMBean", "listGroupMembers"),
		new Commo.Pair("weblogic.management.security.authentication.MemberGroupListerMBean", "groupExists"), 
		new Commo.Pair("weblogic.management.security.authentication.MemberGroupListerMBean", "listMemberGroups"),
		/*
		 * locally scoped operations for the UserLockout manager MBean
		 */
		 new Commo.Pair("weblogic.management.security.authentication.UserLockoutManagerMBean","getLoginFailureCount"),
		 new Commo.Pair("weblogic.management.security.authentication.UserLockoutManagerMBean","getLastLoginFailure"),
		 new Commo.Pair("weblogic.management.security.authentication.UserLockoutManagerMBean","clearLockout"),
		 new Commo.Pair("weblogic.management.security.authentication.UserLockoutManagerMBean","isLockedOut"),
		 new Commo.Pair("weblogic.management.security.authentication.UserLockoutManagerMBean","getInvalidLoginAttemptsTotalCount"),
		 new Commo.Pair("weblogic.management.security.authentication.UserLockoutManagerMBean","getInvalidLoginUsersHighCount"),
		 new Commo.Pair("weblogic.management.security.authentication.UserLockoutManagerMBean","getLockedUsersCurrentCount"),
		 new Commo.Pair("weblogic.management.security.authentication.UserLockoutManagerMBean","getLoginAttempsWhileLockedTotalCount"),
		 new Commo.Pair("weblogic.management.security.authentication.UserLockoutManagerMBean","getUnlockedUsersTotalCount"),
		 new Commo.Pair("weblogic.management.security.authentication.UserLockoutManagerMBean","getUserLockoutTotalCount"),
		 new Commo.Pair("weblogic.management.security.authentication.UserLockoutManagerMBean","getLoginAttempsWhileLockedTotalCount"),		 		 
		 new Commo.Pair("weblogic.management.utils.NameListerMBean", "advance"),
		 new Commo.Pair("weblogic.management.utils.ListerMBean", "close"),
		 new Commo.Pair("weblogic.management.utils.ListerMBean", "haveCurrent"),
		 new Commo.Pair("weblogic.management.utils.NameListerMBean", "haveCurrent")
	));
	

	
	private CommoProxy( MBeanServer mserver, MBeanServer amserver, 
			ObjectName name
	) throws MBeanException {
		
		if( debugCommoProxy.isEnabled() )
			Debug.say("Creation with MBeanServer and ObjectName : " + name.toString());
		
		/*
		 * This is the server that this CommoProxy wraps the objects (MBeans/ModelMBeans etc.)
		 */
		this.managedMBeanServer = mserver;
		
		this.adminMBeanServer = amserver;
		
		this.objectName = name;
		
		// fist check if this objectname exists; throw an exception if it does not
		// or if there is any other problem querying the mbeanserver
		
		CommoModelMBeanInfoSupport modelMBeanInfo = null;
		try {
			// The info must be a CommoModelMBeanInfoSupport. An unknown name, a failed query or
			// any other info type all surface as MBeanException.
			modelMBeanInfo =  (CommoModelMBeanInfoSupport)(mserver.getMBeanInfo(name));
			this.modelMbeanInfo = modelMBeanInfo;
			
			// The optimization will not be robust if the descriptors can change in any way
			// That means that this INFO cache will assume that the names are constant   		
			this.mbeanOpInfos = modelMBeanInfo.getOperationsNoClone();
			
			// assuming that the descriptor is not going to change
			this.mbeanDescriptor = modelMBeanInfo.getMBeanDescriptorNoClone();
			
		} catch (Exception e){
			throw new MBeanException(e);
		}
	}
	
	private CommoProxy(MBeanServer mserver, ObjectName name) throws MBeanException {

		// figure out the scope of the ObjectName specified by the 'name' parameter
		MBeanServer amserver = null;
		// Only on the admin server is the local MBeanServer also the admin one. Elsewhere
		// adminMBeanServer stays null until invoke or delete fetches it from the admin MBeanHome.
		if ( Admin.isAdminServer() )
			amserver = mserver;
		
		this.managedMBeanServer = mserver;
		
		this.adminMBeanServer = amserver;
		
		this.objectName = name;
		
		// fist check if this objectname exists; throw an exception if it does not
		// or if there is any other problem querying the mbeanserver
		
		CommoModelMBeanInfoSupport modelMBeanInfo = null;
		try {
			modelMBeanInfo =  (CommoModelMBeanInfoSupport)(mserver.getMBeanInfo(name));
			this.modelMbeanInfo = modelMBeanInfo;
			
			// The optimization will not be robust if the descriptors can change in any way
			// That means that this INFO cache will assume that the names are constant   		
			this.mbeanOpInfos = modelMBeanInfo.getOperationsNoClone();
			
			// assuming that the descriptor is not going to change
			this.mbeanDescriptor = modelMBeanInfo.getMBeanDescriptorNoClone();
			
		} catch (Exception e){
			throw new MBeanException(e);
		}
	}
	
	/**
	 * early out to determine if things can be invoked locally:
	 */
	private static boolean canBeInvokedLocally(Class xclass, String methodName) {
		// The class itself is checked first, then its direct interfaces, then each direct
		// interface's superinterfaces recursively. A sub-interface of RealmMBean therefore matches
		// a RealmMBean entry. The recursion ends because interface hierarchies have no cycles, and
		// an interface with no superinterfaces returns false.
		Commo.Pair xpair = new Commo.Pair(xclass.getName(), methodName);
		if (localOperations.contains(xpair))
			return true;
			
		// check the directly implemented interfaces
		Class[] xinterfaces = xclass.getInterfaces();
		for(int i = 0; i < xinterfaces.length; i++) {
			xpair = new Commo.Pair(xinterfaces[i].getName(),methodName);
			if (localOperations.contains(xpair))
				return true;
		}
			
		
		for(int i = 0; i < xinterfaces.length; i++) {
			Class[]  superInterfaces = xinterfaces[i].getInterfaces();
			for(int j = 0; j < superInterfaces.length; j++) {
				if ( canBeInvokedLocally(superInterfaces[j],methodName) )
					return true;
			}
		}
		return false;	
			
	}
	
	public void delete() 
	throws InstanceAlreadyExistsException,
		MBeanRegistrationException,
		InstanceNotFoundException{
		
		try {
			if( debugCommoProxy.isEnabled() )
				Debug.say("Unregistering the MBean with Object Name " + 
					this.objectName + " from MBean Server");
			
				// MBeans that are not locally scoped are unregistered on the admin server. Locally
				// scoped ones are unregistered here, and then the (objectName, serverName) pair is
				// removed, flag false, from the locally scoped lists on both the admin server and
				// this server.
				if(! isLocallyScoped(objectName)) {
					if (this.adminMBeanServer == null)
						this.adminMBeanServer = getRemoteAdminServer();
					this.adminMBeanServer.unregisterMBean(objectName);
				}

				else {
					this.managedMBeanServer.unregisterMBean(objectName);
					RemoteMBeanServer remoteAdminServer = getRemoteAdminServer();
					
					// serverName must be known before the pair below is built.
					if(serverName == null){
						try{
							serverName = Config.getMBeanServer().getServerName();
						}catch(MBeanException mbe){
							throw new CommoOperationsException(mbe);
						}catch(JMException jme){
							throw new CommoOperationsException(jme);
						}
					}
					
					Commo.Pair xpair = new Commo.Pair(objectName, serverName);
					remoteAdminServer.
					updateLocallyScopedCommoMBeansList(xpair, false);
					getRemoteLocalServer().
					updateLocallyScopedCommoMBeansList(xpair, false);
				}
				
				return;
				
		} catch(CommoOperationsException e){
			e.printStackTrace();
			throw new MBeanRegistrationException(e);
		}
		
	}
	public static Object getCommoProxy(MBeanServer mserver, ObjectName name) 
		throws ClassNotFoundException, MBeanException {
		
		if( debugCommoProxy.isEnabled() )
			Debug.say("Returning the CommoProxy for : " + name);
		
		return (new CommoProxy(mserver, name)).getProxyInstance();
	}
	
	public static Object getCommoProxy(MBeanHome mbh, ObjectName name) 
	throws ClassNotFoundException, MBeanException {
	
		return ( getCommoProxy( mbh.getMBeanServer(), name ) );
	}
	
	/**
	 * Every modelmbeaninfo object has to have an interface class name as a field
	 * <p> it is obtained programatically to keep the code more manageble; this is
	 * a deterministic process - that is "all modelmbeaninfo objects have an 
	 * interfaceclassName field that represents the MBean Interface Object"
	 * </p>
	 * @return interface class Object representing the dynamic mbean 
	 */
	private Class getInterfaceClassFromDModelMBeanDescriptor() throws ClassNotFoundException{
		try{
			// The loaded class is cached. If neither loader finds it, null is returned and the
			// next call tries again.
			if ( interfaceClassValue == null ) {
			
				if( debugCommoProxy.isEnabled() )
					Debug.say("Getting the interface name from the ModelMbean Deescriptor");
				
				ModelMBeanInfo modelMBeanInfo = this.modelMbeanInfo;
				Descriptor modelMBeanDescriptor = this.mbeanDescriptor;
				
				// name of the interface class
				String name = (String) modelMBeanDescriptor.getFieldValue("interfaceClassName");
				
				if( debugCommoProxy.isEnabled() )
					Debug.say("Got the interface name " + name);
					
					
				// validate the existence of the class in the classpath
				try{
					interfaceClassValue = Class.forName(name);
					if( debugCommoProxy.isEnabled() )
						Debug.say("Loaded " + name + " from ClassPath");
					
				}catch(ClassNotFoundException cnfe){
					// proceed only if this is the server side implementation
				if( debugCommoProxy.isEnabled() )
					Debug.say("Could not load " + name + " from classpath, will try to load with MLet class loader");
				}
				
				if( interfaceClassValue == null ) {
					try {
						// The MLet class loader is only tried inside a server kernel. On clients
						// only the normal class path is used.
						if (Kernel.isServer() == true){
							// try and use the mletservice
							ClassLoader mLetService = weblogic.management.commo.Commo.getMLetService();
							if (mLetService != null) {
								interfaceClassValue = mLetService.loadClass(name);
								if( debugCommoProxy.isEnabled() )
									Debug.say("Loaded " + name + " from MLET Class loader");
								
							}
						}
					} 
					catch(ClassNotFoundException cnfe){
					if( debugCommoProxy.isEnabled() )
						Debug.say("Could not load " + name + " from either " + 
						" generic class loader or MLET Class loader");
					}
				}
			}
		}catch(JMException jme){
			jme.printStackTrace();
		}
		return interfaceClassValue;
	}
	
	/**
	 * Validates if the attribute is a "standard interface" supported attribute and
	 * if so returns the interface class ( package.classname ) name
	 * 
	 * @param attributeName for which the interfaceType is needed
	 * @return interfaceType of the attribute
	 */
	private String getInterfaceTypeClass(String attributeName){
		String interfaceType = null;
		try{
			if( debugCommoProxy.isEnabled() )
				Debug.say("Getting the Interface Type for " + attributeName);
				
			ModelMBeanInfo modelMBeanInfo = this.modelMbeanInfo;
			ModelMBeanAttributeInfo attributeInfos[] =  
							(ModelMBeanAttributeInfo[])modelMBeanInfo.getAttributes();
			
			for (int i=0; i<attributeInfos.length; i++){
				// The last attribute with this name wins. No match, or no InterfaceType field,
				// gives null, which callers take to mean "do not wrap".
				if (attributeInfos[i].getName().equals(attributeName))
					interfaceType =(String) attributeInfos[i].getDescriptor().getFieldValue("InterfaceType");
			}

		}catch(Exception e){
			e.printStackTrace();
		}
		
		if( debugCommoProxy.isEnabled() )
			Debug.say("Returning the interface type " + interfaceType + " for attribute " + 
			attributeName);
			
		return interfaceType;
    }

	/**
	 * Interfaces that a 'Proxy' instance will be derived from
	 */
	private Class[] getInterfaces(){
		
		Vector v = new Vector();
		try{
			v.add(getInterfaceClassFromDModelMBeanDescriptor());
			
		}catch(Exception jme){
			jme.printStackTrace();
		}
		
		// If loading the interface threw, the array is empty.
		Class[] xinterfaces = new Class[v.size()];
		v.toArray(xinterfaces);
		return xinterfaces;
	}

	/**
	 * Creates a dynamic proxy instance for the MBean specified by the ObjectName.
	 * This proxy implements the Standard Interface associated with the MBean at 
	 * run-time
	 */
	private Object getProxyInstance() 
	throws ClassNotFoundException{
		
		// without an object name there is nothing to proxy
		if (objectName == null)
			return null;
		
		// The second lookup of the interface returns the value cached by the first, so both
		// arguments refer to the same class.
		Class ic = getInterfaceClassFromDModelMBeanDescriptor();
		if (ic == null)
			throw new ClassNotFoundException("interfaceClassName of " + objectName);
		Object proxyObject = Proxy.newProxyInstance(
			ic.getClassLoader(),
			getInterfaces(),
			this);

		if( debugCommoProxy.isEnabled() )
			Debug.say("Returning the Proxy instance for " + proxyObject.toString());
			
		return proxyObject; 			
	}
	
	RemoteMBeanServer getRemoteAdminServer(){
		return Admin.getInstance().getAdminMBeanHome().getMBeanServer();
	}
	
	RemoteMBeanServer getRemoteLocalServer(){
		return Admin.getInstance().getMBeanHome().getMBeanServer();
	}

	/**
	 * Returns the "Actual" representation of the SI Tag that is specified by the tag.
	 * <p> Keyed on the tag, this method returns the value of the SI Tag as specified in the 
	 * DTD; invoked by the SI tag methods </p>
	 * 
	 * @param parameterName - can be an attribute, operation, constructor or mbean name that 
	 * is associated with the Standard Interface that will be implemented
	 * @param tagName - SI Tag name for which the value has to be retrieved
	 * @return the value of the Tag specified for the SI 
	 *
	 */
	private Object getSITag(Object parameterName,Object tagName) 
	throws MBeanException {
		
			String systemName = (String)parameterName;
			String systemArgs = (String)tagName;
			

			if( debugCommoProxy.isEnabled() )
				Debug.say("Returning the Standard Interface tag for " + parameterName +
				" and fieldName " + tagName);
			
			ModelMBeanInfo info = this.modelMbeanInfo;
			// The descriptor is always looked up with type "attribute", whichever tag method led
			// here.
			Descriptor descriptor = info.getDescriptor(systemName,"attribute");
			return descriptor.getFieldValue(systemArgs);
	}
	
	/**
	 * Gets the signature of the method specified by the name
	 * @param methodName specifies the name of the method for which the signature has to be determined
	 */
	private static final String[] getSignature(
		MBeanOperationInfo[] mOperationsInfos, 
		String methodName,
		Object[] args
	) throws JMException, ClassNotFoundException{

		MBeanOperationInfo requiredOperationInfo = null;
		
		// Overloads are resolved by picking the first operation with this name whose signature
		// accepts the given arguments.
		for (int i = 0; i < mOperationsInfos.length; i++){ 
			if (mOperationsInfos[i].getName().equals(methodName)){
				if (!Helper.isAssignableFrom(args, mOperationsInfos[i].getSignature()))
					{
					} else {
					requiredOperationInfo = mOperationsInfos[i];
					break;
				}
			}
		}
			
		// The declared parameter type names become the signature that MBeanServer.invoke needs to
		// select the operation.
		MBeanParameterInfo mparinfo[] = 
		requiredOperationInfo.getSignature();
			
		String[] signatureStrings = new String[mparinfo.length];
		for (int i = 0; i < signatureStrings.length; i++){
			signatureStrings[i] = (mparinfo[i]).getType();
		}	
		return signatureStrings;
  	}
	
	/**
	 * Process all the incoming setXX(), getXXX()...methods that are
	 * invoked on this dynamic proxy instance
	 * @param proxy - <tt>Proxy</tt> object (instance) associated
	 *        with this invocation handler
	 * @param methodObject - <tt>Method</tt> type object representing
	 *        the method that is being invoked on the proxy object
	 * @param xargs - array of <tt>Object</tt> types that are paramters
	 *        to the methodObject parameter above.
	 * @return any object that is returned as the result of the 
	 *         invokation
	 */
	public Object invoke(Object proxy, Method methodObject, Object[] xargs) 
	throws java.lang.Throwable {


		if( debugCommoProxy.isEnabled() )
			Debug.say("Invoking method " + methodObject.getName());
			
		String methodName 	= methodObject.getName();
		Object retVal 			= null;
		// Worked out before dispatch, so a get/is/set name that is also a declared operation is
		// invoked as an operation, not treated as an attribute access.
		boolean isOperation = isOperation(methodName, mbeanOpInfos);

		// toString answers locally with the ObjectName text and never reaches the MBeanServer.
		if (methodName.equals("toString")) {
			retVal = objectName.toString();
		}
		else if (methodObject.getDeclaringClass() == Object.class && methodName.equals("hashCode")) {
			retVal = new Integer(System.identityHashCode(proxy));
		}
		else if (methodObject.getDeclaringClass() == Object.class && methodName.equals("equals")) {
			retVal = Boolean.valueOf(proxy == xargs[0]);
		}

		/*
		 * All the SI based "get" methods
		 */
		else if (methodName.equals("wls_getAttributeTag")) {
			retVal = getSITag(xargs[0],xargs[1]);
					
		} else if (methodName.equals("wls_getConstructorTag")) {
			retVal = getSITag(xargs[0],xargs[1]);
			
		} else if (methodName.equals("wls_getMBeanTag")) {
			// The argument is used directly as the descriptor field name.
			retVal = mbeanDescriptor.getFieldValue((String)xargs[0]);
			
		} else if (methodName.equals("wls_getDisplayName")) {
			retVal = mbeanDescriptor.getFieldValue("displayname");
			
		} else if (methodName.equals("wls_getInterfaceClassName")) {
			retVal = mbeanDescriptor.getFieldValue("interfaceclassname");
			
		} else if (methodName.equals("wls_getNotificationTag")) {
			retVal = getSITag(xargs[0],xargs[1]);
			
		} else if (methodName.equals("wls_getOperationTag")) {
			retVal = getSITag(xargs[0],xargs[1]);
			
		} else if (methodName.equals("wls_getObjectName")) {
			retVal = objectName;
		}
		
		/*
	 	 * get, is and set methods
		 *
		 * Two operations with different signatures cannot share a name
		 * when using ModelMBeans, so a get/is/set call is treated as an
		 * attribute access only if the method is not an operation.
		 */
		else {
			if( !isOperation && (methodName.startsWith("get") || methodName.startsWith("is")) ){
				
				// if the 'get' or 'is' method is invoked
				// it is for the attribute
				String attributeName = null;
				// Strips the prefix, so "getFoo" and "isFoo" both name attribute "Foo". A leading
				// 'g' can only come from "get" here.
				if(methodName.charAt(0) == 'g')
					attributeName = methodName.substring(3);
				else
					attributeName = methodName.substring(2);
					
				String interfaceTypeName = getInterfaceTypeClass(attributeName);
				
				if( interfaceTypeName!=null) {
				
					if( debugCommoProxy.isEnabled() )
						Debug.say("Return will be wrapped with " + interfaceTypeName);
						
					retVal = wrap(interfaceTypeName, managedMBeanServer.getAttribute(objectName, attributeName));
				} else {
					retVal = managedMBeanServer.getAttribute(objectName, attributeName);
				}
				
			}else if( !isOperation && methodName.startsWith("set") ){
				
				// "setFoo" names attribute "Foo".
				String attributeName = methodName.substring(3);
				String interfaceTypeName = getInterfaceTypeClass(attributeName);
				
				if( interfaceTypeName != null ){
					
					// parameter to the method
					Object value = unwrap (xargs[0], attributeName);

					if( debugCommoProxy.isEnabled() )
						Debug.say("Value will be unwrapped to " + 
						interfaceTypeName + " and sent to the MBeanserver");
					
					// Writes go to the admin server unless this server is listed in the MBean's
					// Servers field.
					if( !isLocallyScoped(objectName) ){
						if (adminMBeanServer == null){
							try{
								adminMBeanServer = Admin.getInstance().getAdminMBeanHome().getMBeanServer();
							}catch (Exception e){
								throw e;
							}
						}
						adminMBeanServer.setAttribute(objectName, 
						new Attribute(attributeName,  value));
					}else {
						managedMBeanServer.setAttribute(objectName, 
						new Attribute(attributeName,  value));
					}
				} else {
					if( !isLocallyScoped(objectName) ){
						if (adminMBeanServer == null){
							try{					adminMBeanServer = Admin.getInstance().getAdminMBeanHome().getMBeanServer();
							}catch (Exception e){
								throw e;
							}
						}
						adminMBeanServer.setAttribute(objectName,  
						new Attribute(attributeName,  xargs[0]));
					} else {
						managedMBeanServer.setAttribute(objectName, 
						new Attribute(attributeName,  xargs[0]));						
					}
				}
			} else {
					// then invoke the operation on the disparate (local or remote) MBeanServer
					// this will throw any MBeanException 
			
				String[] signatureStrings = null;
				try{
					
					boolean isRemote = !(isLocallyScoped(objectName));
					if (xargs != null) {
						// Each StandardInterface argument is replaced by its ObjectName, and the
						// signature is matched against these converted arguments. The caller's
						// array is left unchanged.
						Object[] newxargs = new Object[xargs.length];
						boolean ynamesi;
						for (int i = 0; i < xargs.length; i++) {
							ynamesi = false;
							if (xargs[i] instanceof StandardInterface)
								ynamesi = true;
									
							if (ynamesi) {
								newxargs[i] = ((StandardInterface)xargs[i]).wls_getObjectName();
							} else {
								newxargs[i] = xargs[i];
							}
						}
						signatureStrings = getSignature(mbeanOpInfos, methodName, newxargs);
						if(isRemote){
							// interfaceClassValue was already filled in by getProxyInstance when
							// this proxy was built, so it holds the proxied interface here.
							if (canBeInvokedLocally(interfaceClassValue, methodName)) {
								try {
									retVal =  managedMBeanServer.invoke(objectName, methodName, newxargs, signatureStrings);
								} catch (java.lang.Throwable jlt) {
									jlt.printStackTrace();
									throw jlt;
								}
							} else {
								if (adminMBeanServer == null){
									try{
										adminMBeanServer = Admin.getInstance().getAdminMBeanHome().getMBeanServer();
									}catch (Exception e){
										e.printStackTrace();
										throw e;
									}
								}
								retVal = adminMBeanServer.invoke(objectName, methodName, newxargs, signatureStrings);
							}
						} else
							retVal = managedMBeanServer.invoke(objectName, methodName, newxargs, signatureStrings);
					} else  {
						// A null argument array means a no-argument call, and an empty array is
						// passed to the server.
						signatureStrings = getSignature(mbeanOpInfos, methodName, xargs);
						if(isRemote){
							if (canBeInvokedLocally(interfaceClassValue, methodName)) {							 
								try {
									retVal = managedMBeanServer.invoke(objectName, methodName, new Object[0], signatureStrings);
									return retVal;
								} catch (java.lang.Throwable jlt) {
									jlt.printStackTrace();
									throw jlt;
								}
							} else {
								if (adminMBeanServer == null){
									try{
										adminMBeanServer = Admin.getInstance().getAdminMBeanHome().getMBeanServer();
									}catch (Exception e){
										e.printStackTrace();
										throw e;
									}
								}
								retVal = adminMBeanServer.invoke(objectName, methodName, new Object[0], signatureStrings);
							}
						} else 
							retVal =  managedMBeanServer.invoke(objectName, methodName, new Object[0], signatureStrings);
					}
				} catch (MBeanException e) {
					// Rebuilds the Java signature of the interface method so its declared
					// exceptions can be read. If the wrapped target exception is one the method
					// declares, it is thrown unwrapped. Otherwise the MBeanException itself
					// propagates.
					Class ic = getInterfaceClassFromDModelMBeanDescriptor();
					Class[] sig = new Class[signatureStrings.length];
					for(int i=0; i<signatureStrings.length; i++){
						Class argType = null;
						// Primitive type names cannot be loaded with Class.forName, so they map to
						// the TYPE constants, e.g. "int" becomes Integer.TYPE.
						if (signatureStrings[i].equals("int") == true)
							argType = java.lang.Integer.TYPE;
						else if (signatureStrings[i].equals("boolean") == true)
							argType = java.lang.Boolean.TYPE;
						else if (signatureStrings[i].equals("long") == true)
							argType = java.lang.Long.TYPE;
						else if (signatureStrings[i].equals("float") == true)
							argType = java.lang.Float.TYPE;
						else if (signatureStrings[i].equals("double") == true)
							argType = java.lang.Double.TYPE;
						else if (signatureStrings[i].equals("char") == true)
							argType = java.lang.Character.TYPE;
						else if (signatureStrings[i].equals("byte") == true)
							argType = java.lang.Byte.TYPE;
						else if (signatureStrings[i].equals("short") == true)
							argType = java.lang.Short.TYPE;
						else
							try{
								argType = Class.forName(signatureStrings[i]);
							} catch (ClassNotFoundException cnfe) {
								 // If a parameter class cannot be loaded, the original
								 // MBeanException is thrown.
								 throw e;
							}
						sig[i] = argType;
					}
					Method handlerMethod = ic.getMethod(methodName, sig);
					Class[] exceptions = handlerMethod.getExceptionTypes();
					
					for (int i=0; i < exceptions.length; i++){
						if (exceptions[i].isAssignableFrom(e.getTargetException().getClass())){
							throw e.getTargetException();
						}
					}
					throw e;
				}
			}
		}
		return retVal;
	}
	
	/**
	 * Determine if the method is locally scoped or not
	 * @param name <tt>ObjectName</tt> whose scope has to be determined
	 * @return - true, the implementation supports a local server based ObjectName
	 *         - false otherwise
	 * @throws an exception if the servername cannot be determined
	 */
	boolean isLocallyScoped(ObjectName name)
	throws CommoOperationsException{
		
		// get the servers field representing the servers that this mbean
		// is deployed to
		String servers = (String)this.mbeanDescriptor.getFieldValue("Servers");

		// local var to assign intermim servers to
		String xservername = null;
		
		// is the returned string not null
		if (servers == null)  
				return false;
				
		// Servers is a comma-separated list, e.g. "s1,s2". Tokens are compared exactly, without
		// trimming, so "s1, s2" yields " s2" for the second entry.
		StringTokenizer tokenizer = new StringTokenizer(servers, ",");
		
		while (tokenizer.hasMoreTokens()) {
			xservername = tokenizer.nextToken();
			
			// Looked up lazily, and only when Servers holds at least one name.
			if(serverName == null){
				try{
					serverName = Config.getMBeanServer().getServerName();
				}catch(MBeanException mbe){
					throw new CommoOperationsException(mbe);
				}catch(JMException jme){
					throw new CommoOperationsException(jme);
				}
			}
			
			if (serverName.equals(xservername)) {
				return true; // done
			}
		}
		
		return false; // failed
	}
	
	boolean isOperation(String methodName, MBeanOperationInfo[] mbeanOpInfos){
		if(debugCommoProxy.isEnabled())
			Debug.say("Determining if the invocation is an operation/attribute get/set/is");

		boolean retVal = false;
		
		// Matches on name only. Any operation, of whatever signature, makes the name an operation.
		for(int i = 0; i < mbeanOpInfos.length; i++){
			if(mbeanOpInfos[i].getName().equals(methodName)){
				retVal = true;
				break;
			}
		}
		
		return retVal;
	}
	
		
	protected Object unwrap(Object object, String attrName ) {
		Object retObject = null;
		
		// A CommoModelMBean supplies its object name as a string, which is parsed into an
		// ObjectName.
		if(object instanceof CommoModelMBean){
			retObject = ((CommoModelMBean)object).getObjectName();
			try{
				retObject = new ObjectName((String)retObject);
			}catch(MalformedObjectNameException mone){
				mone.printStackTrace();	
			}
			return retObject;
		}

		/**
		 * If StandardInterface object is set as an attribute value
		 * then unwrap it to the corresponding ObjectName object
		 * and pass it to <tt>setAttribute</tt> method of MBeanServer
		 */
		if(object instanceof StandardInterface){
			retObject = ((StandardInterface)object).wls_getObjectName();
			return retObject;
		}
		
		// Arrays are converted element by element, keeping their length and order.
		if (object instanceof weblogic.management.commo.CommoModelMBean[]){
			CommoModelMBean cmm[] = (CommoModelMBean[])object;
			ObjectName[] mbeanNames = new ObjectName[cmm.length];
			for (int i=0; i < mbeanNames.length; i++){
				try{
					mbeanNames[i] = new ObjectName(cmm[i].getObjectName());
				}catch(MalformedObjectNameException mone){
					mone.printStackTrace();
				}
			}
			retObject = (Object)mbeanNames;
			return retObject;
		}
		
		/**
		 * Unwrap the object to get the corresponding ObjectName and continue
		 */
		if( object instanceof StandardInterface[] ){
			StandardInterface[] si = (StandardInterface[])object;
			ObjectName mbeanNames[] = new ObjectName[si.length];
			for( int i=0; i<mbeanNames.length; i++ ){
				mbeanNames[i] = si[i].wls_getObjectName();
			}
			retObject = (Object)mbeanNames;
			return retObject;
		}
		
		// Any other value is passed through unchanged.
		retObject = object;
		return retObject;
	}


  /**
   * Wraps an ObjectName, or an array of ObjectNames, into proxy instances
   * implementing the MBean's Standard Interface; any other value is
   * returned unchanged.
   */
  protected Object wrap(String interfaceTypeName, Object mOp) throws MBeanException {
		Object cntMbr = null;
	
		try{
			if(mOp instanceof ObjectName){
				ObjectName objectName = (ObjectName)mOp;
				try{
					// insufficient info here, so get the default answer
					cntMbr = CommoProxy.getCommoProxy(managedMBeanServer , objectName);
				}catch(ClassNotFoundException cnfe){
					throw new MBeanException(cnfe);
				}
				return cntMbr;

			} else {
				if (mOp instanceof ObjectName[]) {
					ObjectName[] objectNames = (ObjectName[])mOp;
					int len = objectNames.length;
					// The array's component type is the interface type name plus "MBean", e.g.
					// "Foo" gives FooMBean[]. Each element is then wrapped recursively.
					Object wrappedObjects[] = (Object[]) Array.newInstance(Class.forName(interfaceTypeName + "MBean"), len);
					for (int i = 0; i < objectNames.length; i++) {
						wrappedObjects[i] = wrap(interfaceTypeName, objectNames[i]);
					}
					return wrappedObjects;
				}
			}
		}catch(ClassNotFoundException cnfe){
			throw new MBeanException(cnfe);
		}
		// Values that are neither ObjectName nor ObjectName[] come back as given.
		return mOp;
  }
}
