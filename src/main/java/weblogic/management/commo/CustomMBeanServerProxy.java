/*
 * Routes MBean server calls for custom Commo MBeans between the admin server's MBean server and
 * the MBean server of one named local server. The choice is made per MBean by reading its
 * "Servers" descriptor value. A value that names only this server makes the MBean local; one that
 * also lists the admin server sends it to the admin server; any other value is rejected. Creating
 * or registering a server-scoped MBean first checks that its name is unique across the domain,
 * using the admin server's list of Commo MBeans, and then records the name/server pair on both the
 * admin and local servers; unregistering removes it again. While the server is booting, several
 * operations that go to the admin server are repeated on the local server. On a managed server,
 * listeners for MBeans that are not server-scoped are wrapped in relay listeners registered on the
 * admin server and kept per ObjectName in the shared table ht.
 */
package weblogic.management.commo;

import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.AttributeNotFoundException;
import javax.management.Descriptor;
import javax.management.InstanceAlreadyExistsException;
import javax.management.InstanceNotFoundException;
import javax.management.IntrospectionException;
import javax.management.InvalidAttributeValueException;
import javax.management.JMException;
import javax.management.ListenerNotFoundException;
import javax.management.MBeanException;
import javax.management.MBeanInfo;
import javax.management.MBeanRegistrationException;
import javax.management.MBeanServer;
import javax.management.MalformedObjectNameException;
import javax.management.NotCompliantMBeanException;
import javax.management.Notification;
import javax.management.NotificationFilter;
import javax.management.NotificationListener;
import javax.management.ObjectInstance;
import javax.management.ObjectName;
import javax.management.OperationsException;
import javax.management.QueryExp;
import javax.management.ReflectionException;
import javax.naming.Context;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;

import weblogic.jndi.Environment;
import weblogic.kernel.Kernel;
import weblogic.management.Admin;
import weblogic.management.MBeanHome;
import weblogic.management.RemoteMBeanServer;
import weblogic.management.RemoteNotificationListener;
import weblogic.management.internal.ConfigurationAuditor;
import weblogic.t3.srvr.T3Srvr;

/**
 * The Proxy class for the custom CommoMBeans running in a server.
 */
public class CustomMBeanServerProxy implements
  CommoMBeanServer, Serializable
{

	/**
	 * Target for MBeans that are not scoped to this server (creation, registration and
	 * unregistration, invoke and some listener calls); every constructor sets it.
	 */
	MBeanServer adminMBeanServer = null;
	/**
	 * Server this proxy speaks for: it serves scoped MBeans, all reads and queries, and is the
	 * fallback when the admin server reports InstanceNotFoundException. It stays null if
	 * setAdminServerProxy cannot find the named home.
	 */
	MBeanServer localMBeanServer = null;
	/**
	 * Shared instance handed out only by the no-argument factory; the other factories build a new
	 * proxy on each call.
	 */
	static CustomMBeanServerProxy singleInstance = null;

	// Caches, per MBean name, whether the MBean was found to be
	// scoped to this server only.
	HashMap checkLocality = new HashMap();
	/**
	 * Compared with each token of a "Servers" value to decide locality, and stored as the server
	 * half of each recorded name/server pair.
	 */
	final String localServerName;
	/**
	 * Static cache shared by all proxies in the process, filled on the first getAdminServerName
	 * call.
	 */
	private static String adminServerName = null;
	private static boolean isBooting = true;
	/**
	 * Maps each ObjectName to a Vector of NotificationRelayListener objects. It is created by the
	 * first relay add and returned as-is by getListeners, so it is null until then.
	 */
	Hashtable ht = null;
	/**
	 * Created on demand by getRelayListeners; its add and remove methods read and write the outer
	 * field ht.
	 */
	NotificationRelayListenerList relayListeners = null;

	/**
	 * Resolves the admin server and the named server through the process's Admin instance. The
	 * name parameter is used for the lookup, so the lookup does not depend on the final field
	 * being assigned first.
	 */
	private CustomMBeanServerProxy(String localServerName) throws NamingException{
		setAdminServerProxy(localServerName);
		this.localServerName = localServerName;
	}

    /**
     * Builds a JNDI context from the URL and credentials and uses it only long enough to look up
     * the two MBean homes. The finally block closes the context whether or not a lookup failed; a
     * failed close is ignored, but a failed lookup still throws.
     */
    private CustomMBeanServerProxy(String localServerName, String url,
      String user, String password)
      throws NamingException{
        Context ctx = null;
        try {
		  Environment env = new Environment();
		  env.setProviderUrl(url);
		  env.setSecurityPrincipal(user);
		  env.setSecurityCredentials(password);
		  ctx = env.getInitialContext();
		  // Example: localServerName "ms1" gives the JNDI name "weblogic.management.home.ms1".
		  String localName = "weblogic.management.home." + localServerName;
		  localMBeanServer = getMBeanServer(ctx, localName);
		  adminMBeanServer = getMBeanServer(ctx, "weblogic.management.adminhome");
		  this.localServerName = localServerName;
		} finally {
			if (ctx != null) {
				try {
					ctx.close();
				}catch(NamingException ne){
					// Do nothing
				}
			}
		}
    }

	/**
	 * Takes both servers from the current process's Admin homes. The server name is then read from
	 * the local MBean server, not passed in by the caller.
	 */
	private CustomMBeanServerProxy()throws NamingException{

		   RemoteMBeanServer adminMBeanServer = Admin.getInstance().getAdminMBeanHome().getMBeanServer();
		   RemoteMBeanServer localMBeanServer = Admin.getInstance().getMBeanHome().getMBeanServer();
		   localServerName = localMBeanServer.getServerName();
		   this.adminMBeanServer = adminMBeanServer;
		   this.localMBeanServer = localMBeanServer;
	}

  	/**
  	 * The object bound at jndiName is cast to MBeanHome, so a different bound type fails with
  	 * ClassCastException before any MBean server is returned.
  	 */
  	private static MBeanServer getMBeanServer(Context ctx, String jndiName)
    throws NamingException {
		MBeanHome home = (MBeanHome)ctx.lookup(jndiName);
		MBeanServer mbs = home.getMBeanServer();
		return mbs;
  	}

	/**
	 * Listeners for MBeans that are not scoped to this server become relay listeners registered on
	 * the admin server, carrying displayScope. Listeners for scoped MBeans go directly on the
	 * local server. A failed locality check is printed and rethrown as InstanceNotFoundException
	 * with the same message.
	 */
	public void addNotificationListener(String displayScope,
	  ObjectName name,
	  NotificationListener listener,
	  NotificationFilter filter,
	  Object handback)
	  throws InstanceNotFoundException
	{
	  try {
		if (!isServerSpecific(name)) {
		  getRelayListeners().add(null, displayScope, name, listener, filter, handback);
		} else {
		  localMBeanServer.addNotificationListener(name, listener, filter, handback);
		}
	  }
	  catch (CommoOperationsException ce) {
		ce.printStackTrace();
		throw new InstanceNotFoundException(ce.getMessage());
	  }
	}

	/**
	 * Same routing as the displayScope overload, but tname is also passed on, so it ends up in the
	 * ContextWrapper handback that the relay registers with.
	 */
	public void addNotificationListener(String tname,
	  String displayScope,
	  ObjectName name,
	  NotificationListener listener,
	  NotificationFilter filter,
	  Object handback)
	  throws InstanceNotFoundException {
	  try {
		if (!isServerSpecific(name)) {
		  getRelayListeners().add(tname, displayScope, name, listener, filter, handback);
		} else {
		  localMBeanServer.addNotificationListener(name, listener, filter, handback);
		}
	  }
	  catch (CommoOperationsException ce) {
		ce.printStackTrace();
		throw new InstanceNotFoundException(ce.getMessage());
	  }
	}

	/**
	 * With no display scope, a listener for an MBean that is not server-scoped is still relayed on
	 * a managed server. On the admin server itself, the local MBean server already is the admin
	 * server, so the listener is registered there directly.
	 */
	public void addNotificationListener(ObjectName name,
	  NotificationListener listener,
	  NotificationFilter filter,
	  Object handback)
	  throws InstanceNotFoundException
	{

	  try {
		if (!isServerSpecific(name)) {
		  // We register the listeners on the admin server
		  if (isAdminServer()) {
			  localMBeanServer.addNotificationListener(name, listener, filter, handback);
		  } else {
 		    getRelayListeners().add(name, listener, filter, handback);
		  }
		} else {
	      localMBeanServer.addNotificationListener(name, listener, filter, handback);
		}
	  } catch (CommoOperationsException ce) {
		ce.printStackTrace();
		throw new InstanceNotFoundException(ce.getMessage());
	  }

	}

	/**
	 * A listener given by ObjectName is not relayed: it is registered on whichever server owns the
	 * MBean, chosen by the same locality check.
	 */
	public void addNotificationListener(ObjectName name,
	  ObjectName listener,
	  NotificationFilter filter,
	  Object handback)
	  throws InstanceNotFoundException
	{
	  try {
		if (!isServerSpecific(name)) {
	      adminMBeanServer.addNotificationListener(name, listener, filter, handback);
		} else {
	  	 	localMBeanServer.addNotificationListener(name, listener, filter, handback);
		}
	  } catch (CommoOperationsException ce) {
		ce.printStackTrace();
		throw new InstanceNotFoundException(ce.getMessage());
	  }

	}

	/**
	 * Creation by class name always goes to the admin server without a locality check. Each listed
	 * failure is reported to ConfigurationAuditor with the target name and then rethrown
	 * unchanged. A success and a NotCompliantMBeanException are not reported here.
	 */
	public ObjectInstance createMBean(String className, ObjectName name)
	  throws ReflectionException,
		InstanceAlreadyExistsException,
		MBeanRegistrationException,
		MBeanException,
		NotCompliantMBeanException
	{
	  ObjectInstance oi = null;
	  try {
		ObjectInstance instance = adminMBeanServer.createMBean(className, name);
		return instance;

	  }
	  catch (InstanceAlreadyExistsException ae) {
		ConfigurationAuditor.getInstance().create(name, ae);
		throw ae;
	  }
	  catch (MBeanRegistrationException me) {
		ConfigurationAuditor.getInstance().create(name, me);
		throw me;
	  }
	  catch (ReflectionException re) {
		ConfigurationAuditor.getInstance().create(name, re);
		throw re;
	  }
	  catch (MBeanException me) {
		ConfigurationAuditor.getInstance().create(name, me);
		throw me;
	  }
	}

	/**
	 * Same admin-only creation and audit-on-failure pattern as the two-argument overload, with a
	 * class loader MBean named by loaderName.
	 */
	public ObjectInstance createMBean(String className, ObjectName name, ObjectName loaderName)
	  throws ReflectionException,
		InstanceAlreadyExistsException,
		MBeanRegistrationException,
		MBeanException,
		NotCompliantMBeanException,
		InstanceNotFoundException {

	  ObjectInstance oi = null;
	  try {
		oi = adminMBeanServer.createMBean(className, name, loaderName);
		return oi;
	  }
	  catch (InstanceAlreadyExistsException ae) {
		ConfigurationAuditor.getInstance().create(name, ae);
		throw ae;
	  }
	  catch (MBeanRegistrationException me) {
		ConfigurationAuditor.getInstance().create(name, me);
		throw me;
	  }
	  catch (ReflectionException re) {
		ConfigurationAuditor.getInstance().create(name, re);
		throw re;
	  }
	  catch (MBeanException me) {
		ConfigurationAuditor.getInstance().create(name, me);
		throw me;
	  }
	}

	/**
	 * Same admin-only, audit-on-failure creation, passing constructor arguments matched by
	 * signature and a loader MBean.
	 */
	public ObjectInstance createMBean(String className,
	  ObjectName name,
	  ObjectName loaderName,
	  Object[] params,
	  String[] signature)
	  throws ReflectionException,
		InstanceAlreadyExistsException,
		MBeanRegistrationException,
		MBeanException,
		NotCompliantMBeanException,
		InstanceNotFoundException {

	  ObjectInstance oi = null;
	  try {
		oi = adminMBeanServer.createMBean(className, name, loaderName, params, signature);
		return oi;
	  }
	  catch (InstanceAlreadyExistsException ae) {
		ConfigurationAuditor.getInstance().create(name, ae);
		throw ae;
	  }
	  catch (MBeanRegistrationException me) {
		ConfigurationAuditor.getInstance().create(name, me);
		throw me;
	  }
	  catch (ReflectionException re) {
		ConfigurationAuditor.getInstance().create(name, re);
		throw re;
	  }
	  catch (MBeanException me) {
		ConfigurationAuditor.getInstance().create(name, me);
		throw me;
	  }
	}

	/**
	 * Same admin-only, audit-on-failure creation with constructor arguments and the default
	 * loader.
	 */
	public ObjectInstance createMBean(String className,
	  ObjectName name,
	  Object[] params,
	  String[] signature)
	  throws ReflectionException,
		InstanceAlreadyExistsException,
		MBeanRegistrationException,
		MBeanException,
		NotCompliantMBeanException {
	  ObjectInstance oi = null;
	  try {
		oi = adminMBeanServer.createMBean(className, name, params, signature);
		return oi;
	  }
	  catch (InstanceAlreadyExistsException ae) {
		ConfigurationAuditor.getInstance().create(name, ae);
		throw ae;
	  }
	  catch (MBeanRegistrationException me) {
		ConfigurationAuditor.getInstance().create(name, me);
		throw me;
	  }
	  catch (ReflectionException re) {
		ConfigurationAuditor.getInstance().create(name, re);
		throw re;
	  }
	  catch (MBeanException me) {
		ConfigurationAuditor.getInstance().create(name, me);
		throw me;
	  }
	}

	/**
	 * Creates an instance by invoking the "createMBean" operation of the type MBean typeName,
	 * passing the new name. There are three paths: server-scoped (local server, with a uniqueness
	 * check and recording), booting, and the normal case on the admin server. Every outcome is
	 * audited. InstanceNotFoundException becomes an MBeanException naming the missing type, other
	 * JMExceptions are wrapped, and on success the auditor is called with a null exception.
	 */
	public ObjectInstance createMBean(ObjectName typeName, ObjectName name)
	  throws ReflectionException,
		InstanceAlreadyExistsException,
		MBeanRegistrationException,
		MBeanException,
		NotCompliantMBeanException,
		InstanceNotFoundException
	{

		ObjectInstance oi = null;
		try {
		  // The null cast picks the Pair[] overload, which finds no "servers" pair and so asks the
		  // type MBean for its instance-level "Servers" descriptor value.
		  if (isServerSpecific(typeName, (Commo.Pair[])null)) {
			// searchDomain checks the admin server's domain-wide list, so a name already used on
			// any server is refused before anything is created.
			if (isUniqueAcrossDomain(name)) {
				oi = (ObjectInstance)localMBeanServer.invoke(typeName, "createMBean",
					new Object[]{name},
					new String[]{"javax.management.ObjectName"});
				// Add the information to the list of locally scoped mbeans
				// Only if am server specific mbeans......
				Commo.Pair p = new Commo.Pair(name,localServerName);
				// The pair is recorded on the admin server and then on the local server, so both
				// lists show that this name belongs to localServerName.
				RemoteMBeanServer rs = getRemoteAdminServer();
				rs.updateLocallyScopedCommoMBeansList(p, true);
				rs = getRemoteLocalServer();
				rs.updateLocallyScopedCommoMBeansList(p, true);
		    } else {
					throw new InstanceAlreadyExistsException("The Object name "+
					"specified '"+name+"' is not unique"+
					" across the domain. Please choose an unique Object Name ");
		    }
		  } else if (isBooting()) {
			// boot phase
			try {
			// During boot the admin server is tried first. On the admin server any failure is
			// rethrown; on a managed server an admin-side failure is ignored, because a local copy
			// is created next anyway.
			oi = (ObjectInstance)adminMBeanServer.invoke(typeName, "createMBean",
				new Object[]{name},
				new String[]{"javax.management.ObjectName"});
			} catch (Exception ie) {
			  if (Admin.isAdminServer()) {
				throw (ie instanceof JMException) ? (JMException)ie : new MBeanException(ie);
			  }
			}
			// Only managed servers create the local copy, and they do so whether or not the
			// admin-side call succeeded.
			if (!Admin.isAdminServer()) {
			  oi = (ObjectInstance)localMBeanServer.invoke(typeName, "createMBean",
				   new Object[]{name},
				   new String[]{"javax.management.ObjectName"});
		    }
		  }
		  else {
			// A booted server sends creation of MBeans that are not scoped to it to the admin
			// server only.
			oi = (ObjectInstance)adminMBeanServer.invoke(typeName, "createMBean",
				new Object[]{name},
				new String[]{"javax.management.ObjectName"});
		  }
		}
		catch (InstanceAlreadyExistsException ae) {
		  ConfigurationAuditor.getInstance().create(name, ae);
		  throw ae;
		}
		catch (MBeanRegistrationException me) {
		  ConfigurationAuditor.getInstance().create(name, me);
	  	  throw me;
		}
		catch (ReflectionException re) {
		  ConfigurationAuditor.getInstance().create(name, re);
		  throw re;
		}
		catch (MBeanException me) {
		  ConfigurationAuditor.getInstance().create(name, me);
		  throw me;
		}
		catch (InstanceNotFoundException ie) {
		  ConfigurationAuditor.getInstance().create(name, ie);
		  throw new MBeanException(ie,
		  "The type MBean ' "+typeName.toString()+" ' does not exist");
		}
		catch (JMException je) {
		  ConfigurationAuditor.getInstance().create(name, je);
		  throw new MBeanException(je);
		}
		ConfigurationAuditor.getInstance().create(name, null);
        return oi;
    }

	/**
	 * Like the two-argument typeName variant, but a "Servers" field in the descriptor overrides
	 * the type's own value, and the descriptor is passed to the type's createMBean. The signature
	 * uses the descriptor's runtime class name, so the type MBean must declare a parameter of that
	 * class.
	 */
	public ObjectInstance createMBean(ObjectName typeName, ObjectName name, Descriptor descriptor)
	  throws ReflectionException,
		InstanceAlreadyExistsException,
		MBeanRegistrationException,
		MBeanException,
		NotCompliantMBeanException,
		InstanceNotFoundException
	{
		ObjectInstance oi = null;
		try {
		  if (isServerSpecific(typeName, descriptor)) {
			if (isUniqueAcrossDomain(name)) {
				oi = (ObjectInstance)localMBeanServer.invoke(typeName, "createMBean",
					new Object[]{name, descriptor},
					new String[]{"javax.management.ObjectName", descriptor.getClass().getName()});
				// Add the information to the list of locally scoped mbeans
				// Only if am server specific mbeans......
				Commo.Pair p = new Commo.Pair(name,localServerName);
				RemoteMBeanServer rs = getRemoteAdminServer();
				rs.updateLocallyScopedCommoMBeansList(p, true);
			    rs = getRemoteLocalServer();
			    rs.updateLocallyScopedCommoMBeansList(p, true);
		    } else {
					throw new InstanceAlreadyExistsException("The Object name "+
					"specified '"+name+"' is not unique"+
					" across the domain. Please choose an unique Object Name ");
		    }
		  } else if (isBooting()) {
			// boot phase
			try {
			  // In this variant every admin-side exception during boot is discarded.
			  oi = (ObjectInstance)adminMBeanServer.invoke(typeName, "createMBean",
				new Object[]{name, descriptor},
				new String[]{"javax.management.ObjectName", descriptor.getClass().getName()});
			} catch (Exception ie) {}
			// Unlike the two-argument variant, the boot-time local copy is created here on the
			// admin server as well as on managed servers.
			oi = (ObjectInstance)localMBeanServer.invoke(typeName, "createMBean",
				   new Object[]{name, descriptor},
				   new String[]{"javax.management.ObjectName", descriptor.getClass().getName()});
			} else {
			   oi = (ObjectInstance)adminMBeanServer.invoke(typeName, "createMBean",
					new Object[]{name, descriptor},
					new String[]{"javax.management.ObjectName", descriptor.getClass().getName()});
		  	}
		}
		catch (InstanceAlreadyExistsException ae) {
		  ConfigurationAuditor.getInstance().create(name, ae);
		  throw ae;
		}
		catch (MBeanRegistrationException me) {
	  	  ConfigurationAuditor.getInstance().create(name, me);
		  throw me;
		}
		catch (ReflectionException re) {
	  	  ConfigurationAuditor.getInstance().create(name, re);
		  throw re;
		}
		catch (MBeanException me) {
		  ConfigurationAuditor.getInstance().create(name, me);
		  throw me;
		}
		catch (InstanceNotFoundException ie) {
	  	  ConfigurationAuditor.getInstance().create(name, ie);
		  throw new MBeanException(ie,
		  "The type MBean ' "+typeName.toString()+" ' does not exist");
		}
		catch (JMException je) {
	 	  ConfigurationAuditor.getInstance().create(name, je);
		  throw new MBeanException(je);
		}
	    ConfigurationAuditor.getInstance().create(name, null);
	    return oi;
    }

	/**
	 * Extra name/value pairs are passed to the type's createMBean. A pair named "servers" (in any
	 * case) supplies the locality value instead of the type's descriptor, and the Pair array's
	 * runtime class name forms the signature.
	 */
	public ObjectInstance createMBean(ObjectName typeName, ObjectName name, Commo.Pair[] extraVals)
	  throws ReflectionException,
		InstanceAlreadyExistsException,
		MBeanRegistrationException,
		MBeanException,
		NotCompliantMBeanException,
		InstanceNotFoundException
	{

		ObjectInstance oi = null;
		try {
		  if (isServerSpecific(typeName, extraVals)) {
			if (isUniqueAcrossDomain(name)) {
				oi = (ObjectInstance)localMBeanServer.invoke(typeName, "createMBean",
					new Object[]{name, extraVals},
					new String[]{"javax.management.ObjectName", extraVals.getClass().getName()});
				// Add the information to the list of locally scoped mbeans
				// Only if am server specific mbeans......
				Commo.Pair p = new Commo.Pair(name,localServerName);
				RemoteMBeanServer rs = getRemoteAdminServer();
				rs.updateLocallyScopedCommoMBeansList(p, true);
				rs = getRemoteLocalServer();
			    rs.updateLocallyScopedCommoMBeansList(p, true);
		    } else {
				throw new InstanceAlreadyExistsException("The Object name "+
				"specified '"+name+"' is not unique"+
				" across the domain. Please choose an unique Object Name ");
		    }
		  } else if (isBooting()) {
			// boot phase
				try {
				// During boot only InstanceNotFoundException from the admin server is ignored. Any
				// other admin-side failure reaches the audit-and-rethrow handlers below, and then
				// no local copy is made.
				oi = (ObjectInstance)adminMBeanServer.invoke(typeName, "createMBean",
					new Object[]{name, extraVals},
					new String[]{"javax.management.ObjectName", extraVals.getClass().getName()});
				} catch (InstanceNotFoundException ie) {}
			   // Runs after the admin call succeeded or threw InstanceNotFoundException; the local
			   // copy is created in both cases.
			   oi = (ObjectInstance)localMBeanServer.invoke(typeName, "createMBean",
				 new Object[]{name, extraVals},
				 new String[]{"javax.management.ObjectName", extraVals.getClass().getName()});
			} else {
			 // Not server specific
			 oi = (ObjectInstance)adminMBeanServer.invoke(typeName, "createMBean",
					new Object[]{name, extraVals},
					new String[]{"javax.management.ObjectName", extraVals.getClass().getName()});
		  	}
		}
		catch (InstanceAlreadyExistsException ae) {
		  ConfigurationAuditor.getInstance().create(name, ae);
		  throw ae;
		}
		catch (MBeanRegistrationException me) {
	  	  ConfigurationAuditor.getInstance().create(name, me);
		  throw me;
		}
		catch (ReflectionException re) {
	  	  ConfigurationAuditor.getInstance().create(name, re);
		  throw re;
		}
		catch (MBeanException me) {
		  ConfigurationAuditor.getInstance().create(name, me);
		  throw me;
		}
		catch (InstanceNotFoundException ie) {
	  	  ConfigurationAuditor.getInstance().create(name, ie);
		  throw new MBeanException(ie,
		  "The type MBean ' "+typeName.toString()+" ' does not exist");
		}
		catch (JMException je) {
	 	  ConfigurationAuditor.getInstance().create(name, je);
		  throw new MBeanException(je);
		}
	    ConfigurationAuditor.getInstance().create(name, null);
	    return oi;
    }

	/**
	 * All three deserialize overloads delegate to the local server, so class loaders and MBeans
	 * are looked up there.
	 */
	public ObjectInputStream deserialize(String className, ObjectName loaderName, byte[] data)
	  throws InstanceNotFoundException,
		OperationsException,
		ReflectionException
	{
		return localMBeanServer.deserialize(className, loaderName, data);
	}

	public ObjectInputStream deserialize(String className, byte[] data)
	  throws OperationsException, ReflectionException
	{
		return localMBeanServer.deserialize(className, data);
	}

	public ObjectInputStream deserialize(ObjectName name, byte[] data)
	  throws InstanceNotFoundException, OperationsException
	{
		return localMBeanServer.deserialize(name, data);
	}

	/**
	 * Returns the name of the admin server, looked up once and cached.
	 */
    public static String getAdminServerName(){
		// The first call reaches the admin MBean server remotely; later calls, from any proxy
		// instance, return the static cached value.
		if (adminServerName == null) {
		  adminServerName = (
			Admin.getInstance().getAdminMBeanHome().getMBeanServer()).getServerName();
        }
		return adminServerName;
    }
    /**
     * Attribute reads always go to the local server, whatever the MBean's scope.
     */
    public Object getAttribute(ObjectName name, String attribute)
      throws MBeanException,
		AttributeNotFoundException,
		InstanceNotFoundException,
		ReflectionException
	{
      return localMBeanServer.getAttribute(name, attribute);
    }

	public AttributeList getAttributes(ObjectName name, String[] attributes)
      throws InstanceNotFoundException,
		ReflectionException
	{
      return localMBeanServer.getAttributes(name, attributes);
    }

    public static synchronized CustomMBeanServerProxy getCustomMBeanServerProxy()
	  throws NamingException
	{
		// Lazily created; synchronized so concurrent first calls share one instance.
		if (singleInstance == null) {
		  singleInstance = new CustomMBeanServerProxy();
	    }
		return singleInstance;
	}

	/**
	 * Each call returns a new proxy bound to the named server; the shared instance is neither used
	 * nor replaced.
	 */
	public static CustomMBeanServerProxy getCustomMBeanServerProxy(String localServerName)
      throws NamingException
    {
        return new CustomMBeanServerProxy(localServerName);
    }

    /**
     * Builds a new proxy that resolves both servers over JNDI at url with the given credentials,
     * for callers outside the server's own Admin context.
     */
    public static CustomMBeanServerProxy getCustomMBeanServerProxy(String localServerName,
      String url,
      String user,
      String password)
      throws NamingException
    {
      CustomMBeanServerProxy cmb = new CustomMBeanServerProxy(localServerName, url, user, password);
      return cmb;
    }


	public String getDefaultDomain() {
	  return localMBeanServer.getDefaultDomain();
    }

    /**
     * Returns the live table of relay listeners, not a copy; it is null until the first relay
     * listener has been added.
     */
    public Hashtable getListeners(){
      return ht;
    }

    /**
     * Returns a typed proxy built by CommoProxy over the local server for the given MBean.
     */
    public Object getMBean(ObjectName objectname)
      throws ClassNotFoundException, MBeanException
    {
      return CommoProxy.getCommoProxy(localMBeanServer, objectname);
    }

    public Integer getMBeanCount(){
      return (localMBeanServer.getMBeanCount());
    }

    public MBeanInfo getMBeanInfo(ObjectName objectname)
      throws InstanceNotFoundException,
        IntrospectionException,
        ReflectionException {
	  return localMBeanServer.getMBeanInfo(objectname);
    }

    public ObjectInstance getObjectInstance(ObjectName objectname)
      throws InstanceNotFoundException {
	  return localMBeanServer.getObjectInstance(objectname);
    }

	public Object instantiate(String className)
	  throws ReflectionException, MBeanException {
	  return localMBeanServer.instantiate(className);
    }

	public Object instantiate(String className, ObjectName loaderName)
	  throws ReflectionException, MBeanException, InstanceNotFoundException
	{
	 return localMBeanServer.instantiate(className, loaderName);
    }

	public Object instantiate(String className, ObjectName loaderName, Object[] params, String[] signature)
	  throws ReflectionException, MBeanException, InstanceNotFoundException {
      return localMBeanServer.instantiate(className, loaderName, params, signature);
    }

	public Object instantiate(String className, Object[] params, String[] signature)
	  throws ReflectionException, MBeanException {
      return localMBeanServer.instantiate(className, params, signature);
    }


    /**
     * Invokes the type MBean's no-argument "createMBean" operation on the local server. Unlike
     * createMBean, it does no locality check, uniqueness check, recording or auditing.
     */
    public Object instantiate(ObjectName objectname)
      throws ReflectionException,
		InstanceAlreadyExistsException,
		MBeanRegistrationException,
		MBeanException,
		NotCompliantMBeanException,
		InstanceNotFoundException {
        return (localMBeanServer.invoke(objectname, "createMBean", new Object[]{}, new String[]{}));
    }

    /**
     * The descriptor's runtime class name is used as the signature, so the type MBean must accept
     * exactly that class.
     */
    public Object instantiate(ObjectName objectname, Descriptor descriptor)
      throws ReflectionException,
		InstanceAlreadyExistsException,
		MBeanRegistrationException,
		MBeanException,
		NotCompliantMBeanException,
		InstanceNotFoundException {
        return (localMBeanServer.invoke(objectname, "createMBean",
					new Object[]{descriptor},
					new String[]{descriptor.getClass().getName()}));
    }

    /**
     * Passes the Pair array as the one argument, with its array class name as the signature, to
     * the type MBean's createMBean on the local server.
     */
    public Object instantiate(ObjectName objectname, Commo.Pair[] p)
      throws ReflectionException,
		InstanceAlreadyExistsException,
		MBeanRegistrationException,
		MBeanException,
		NotCompliantMBeanException,
		InstanceNotFoundException,
		InstanceNotFoundException {
        return (localMBeanServer.invoke(objectname, "createMBean",
					new Object[]{p},
					new String[]{p.getClass().getName()}));
    }

    /**
     * Scoped MBeans are invoked on the local server and others on the admin server. An
     * InstanceNotFoundException from either invoke makes the call run again on the local server. A
     * failure inside the locality check itself arrives as CommoOperationsException and becomes an
     * MBeanException instead, so it gets no local retry.
     */
    public Object invoke(ObjectName objectname, String operationName, Object params[], String signature[])
      throws InstanceNotFoundException,
		MBeanException,
		ReflectionException
	{
        Object result = null;
		try {
		  if (isServerSpecific(objectname)) {
			  result = localMBeanServer.invoke(objectname, operationName, params, signature);
		  }
		  else {
	          result = adminMBeanServer.invoke(objectname, operationName, params, signature);
		  }
	    }
	    catch (InstanceNotFoundException in) {
			return (localMBeanServer.invoke(objectname, operationName, params, signature));
		} catch (CommoOperationsException coe) {
			MBeanException e = new MBeanException(coe,
			"Exception occured while checking the locality for MBean '"+objectname+"'");
			throw e;
		}
		return result;
    }

	/**
	 * Outside a server kernel (for example in a client) this reports false, so listener calls
	 * there take the relay path.
	 */
	private boolean isAdminServer() {
	  if (Kernel.isServer()){
		Admin adminObj = Admin.getInstance();
		boolean adminServer = Admin.isAdminServer();
		return adminServer;
	  }
	  else return false;
	}

	/**
	 * Outside a server kernel it is never booting; inside one, any run state other than the one
	 * tested counts as booting.
	 */
	boolean isBooting() {
	  if (Kernel.isServer()){
		  int state = T3Srvr.getT3Srvr().getRunState();
		  // run state 2: the server is up and no longer booting
		  if (state==2){
			  return false;
		  }
		  else {
			  return true;
		  }
	  }
	  return false;
    }

    /**
     * isInstanceOf, isRegistered and the query methods answer from the local server only.
     */
    public boolean isInstanceOf(ObjectName objectname, String s)
      throws InstanceNotFoundException {
	  return localMBeanServer.isInstanceOf(objectname, s);
    }

    public boolean isRegistered(ObjectName objectname){
		return localMBeanServer.isRegistered(objectname);
    }

	/**
	 * value is a comma-separated list of server names. Local-only means local and no other name.
	 * Otherwise the presence of the admin server's name makes it not server-specific, and its
	 * absence throws. Example with local "ms1" and admin "adm": "ms1" gives true; "ms1,adm" gives
	 * false because "adm" sets other; "adm" gives false; "ms2" and "ms1,ms2" throw. When this
	 * proxy is for "adm" itself, "adm" gives true.
	 */
	boolean isServerSpecific(String value, ObjectName name)
	  throws CommoOperationsException {
		boolean local = false;
		boolean other = false;
		boolean admin = false;

		StringTokenizer st = new StringTokenizer(value, ",");
		while (st.hasMoreTokens()) {
			String token = st.nextToken();
			// Have a locality check and find only about this local server
		   if (this.localServerName.equals(token)) {
			  local = true;
			}
			else {
			  other = true;
			}
			// getAdminServerName may make a remote lookup the first time it is called.
			if (this.getAdminServerName().equals(token)) {
			  admin = true;
			}
		}
		if ((local == false) || (other == true)) {
			if(admin == true){
				return false;
			}
			else {
				throw new CommoOperationsException(null,
				"Access Violation: MBean "+name+" that is not"+
				" scoped to the current server "+localServerName);
			}
		}
		else {
		  return true;
	    }
	}

	/**
	 * Reads the "Servers" value through the MBean's "getMBeanDescriptorValue" operation; this
	 * lookup is not stored in checkLocality.
	 */
	boolean isServerSpecific(ObjectName name)
	  throws CommoOperationsException {
		return isServerSpecific(name, false);
	}

	/**
	 * A "Servers" field in the descriptor wins. With no descriptor or no such field, the value is
	 * read through the MBean's "getInstanceMBeanDescriptorValue" operation.
	 */
	boolean isServerSpecific(ObjectName name, Descriptor descriptor)
	  throws CommoOperationsException
	{

		if (descriptor != null) {
			String value = (String)descriptor.getFieldValue("Servers");
			if (value != null) {
				return (isServerSpecific(value, name));
			}
		}
		return isServerSpecific(name, true);
	}

	/**
	 * instance selects which descriptor operation is invoked on the local server to fetch
	 * "Servers". A null value means the MBean is not server-specific. Only instance lookups are
	 * stored in checkLocality. Every JMX failure is wrapped in CommoOperationsException, and a
	 * missing MBean gets a message naming it.
	 */
	boolean isServerSpecific(ObjectName name, boolean instance)
	  throws CommoOperationsException {
		String value = null;
		try {
			if (instance == true){
		      value = (String)localMBeanServer.invoke(name, "getInstanceMBeanDescriptorValue",
				new Object[]{"Servers"},
			    new String[]{"java.lang.String"});
			} else {
		      value = (String)localMBeanServer.invoke(name, "getMBeanDescriptorValue",
				new Object[]{"Servers"},
			    new String[]{"java.lang.String"});
			}
			boolean retVal = false;
			if (value == null) {
		     retVal = false;
			}
			else {
		     retVal = isServerSpecific(value, name);
			}
			if (instance == true){
		      checkLocality.put(name,new Boolean (retVal));
			}
			return retVal;
		} catch (InstanceNotFoundException ine) {
		  throw new CommoOperationsException(ine,
		  "Cannot find Instance for MBean of type '"+name.toString()+"'");
		} catch (MBeanException mbe) {
		  throw new CommoOperationsException(mbe);
		} catch (ReflectionException re) {
		  throw new CommoOperationsException(re);
	    } catch (JMException je) {
		  throw new CommoOperationsException(je);
		}
	}

	/**
	 * Scans the pairs for the first one named "servers" (case-insensitive) and tests its value,
	 * which must be a String. Without such a pair, or with a null array, the instance descriptor
	 * decides.
	 */
	boolean isServerSpecific(ObjectName name, Commo.Pair[] extraVals)
	  throws CommoOperationsException {

		if (extraVals != null) {
			for (int j = 0; j < extraVals.length; j++) {
				Commo.Pair p = extraVals[j];
				if (p.getName().equalsIgnoreCase("servers")) {
					return(isServerSpecific((String)p.getValue(), name));
				}
			}
		}
		return (isServerSpecific(name, true));
	}

	/**
	 * Unique means searchDomain found no pair whose key equals name in the admin server's list;
	 * lookup failures come out as MBeanException.
	 */
	boolean isUniqueAcrossDomain(ObjectName name)
	  throws MBeanException {

		List retVal = searchDomain(name);
		if (retVal.isEmpty()) {
			return true;
		}
		else {
			return false;
		}
	}

    public Set queryMBeans(ObjectName objectname, QueryExp queryexp) {
        return localMBeanServer.queryMBeans(objectname, queryexp);
    }

    public Set queryNames(ObjectName objectname, QueryExp queryexp)
    {
		return localMBeanServer.queryNames(objectname, queryexp);
    }

    public ObjectInstance registerMBean(Object mbean, ObjectName objectname)
      throws InstanceAlreadyExistsException,
		MBeanRegistrationException,
		NotCompliantMBeanException {

	  // mbean must be a CommoModelMBean; its own object name decides locality, while objectname is
	  // the name it is registered under.
	  String oname =((CommoModelMBean)mbean).getObjectName();
	  ObjectInstance oi = null;
	  try {
				ObjectName ownName = new ObjectName(oname);
				if (isServerSpecific(ownName)) {
	  			if (isUniqueAcrossDomain(objectname)) {
		            oi = localMBeanServer.registerMBean(mbean, objectname);
					// Add the information to the list of locally scoped mbeans
					// Only if am server specific mbeans......
					Commo.Pair p = new Commo.Pair(objectname,localServerName);
					RemoteMBeanServer rs = getRemoteAdminServer();
					rs.updateLocallyScopedCommoMBeansList(p, true);
					rs = getRemoteLocalServer();
			    	rs.updateLocallyScopedCommoMBeansList(p, true);
				} else {
					throw new InstanceAlreadyExistsException("The Object name "+
					"specified '"+objectname+"' is not unique"+
					" across the domain. Please choose an unique Object Name ");
				}
	  	  } else {
		    oi = adminMBeanServer.registerMBean(mbean, objectname);
		    // boot phase of the sever
		    if (isBooting()) {
				 oi =  localMBeanServer.registerMBean(mbean, objectname);

			}
		  }

	  } catch (MalformedObjectNameException me) {
		  System.out.println("MBean's Object name "+oname+" is not valid");
	 	  me.printStackTrace();
		  throw new MBeanRegistrationException(me, "MBean's Object name "+oname+" is not valid");
	  } catch (CommoOperationsException ce) {
		  ce.printStackTrace();
		  throw new MBeanRegistrationException(ce,
			"Exception occured while checking the locality for MBean '"+objectname+"'");
	  } catch (MBeanException me) {
		  me.printStackTrace();
		  throw (me instanceof MBeanRegistrationException) ? (MBeanRegistrationException)me : new MBeanRegistrationException(me);
	  }
	  return oi;
  }

    public void removeNotificationListener(ObjectName objectname,
      NotificationListener notificationlistener)
      throws InstanceNotFoundException,
		ListenerNotFoundException
    {
		try {
			if (!isServerSpecific(objectname)) {
			  // On the admin server the listener is registered directly,
			  // elsewhere it is kept in the relay list
			  if (isAdminServer()) {
				  localMBeanServer.removeNotificationListener(objectname, notificationlistener);
			  } else {
				    getRelayListeners().remove(objectname, notificationlistener);
			  }
			} else {

		       localMBeanServer.removeNotificationListener(objectname, notificationlistener);
			}
		} catch (CommoOperationsException ce) {
			ce.printStackTrace();
		}
    }

    public void removeNotificationListener(ObjectName objectname, ObjectName listener)
      throws InstanceNotFoundException,
		ListenerNotFoundException
	{
 		try {
			if (!isServerSpecific(objectname)) {
			  // The proxy are created on the admin server only
			  // So use the adminMbeanServer
			  adminMBeanServer.removeNotificationListener(objectname,
				listener);
			} else {
		       localMBeanServer.removeNotificationListener(objectname, listener);
			}

		} catch (CommoOperationsException ce) {
			ce.printStackTrace();
		}

    }

    /**
     * Fetches the admin server's Commo MBean pairs, whose keys are ObjectNames. A null name
     * returns the whole fetched list. Otherwise the result holds at most one pair, the first whose
     * key equals name, so an empty result means the name is free. Each JMX failure is wrapped in
     * MBeanException.
     */
    public List searchDomain(ObjectName name)
      throws MBeanException {

      List pairs = null;
      List matches = null;
      try {
        pairs = getRemoteAdminServer().getCommoMBeans(name);
		if (name == null) {
		 return pairs;
		}
		matches = new ArrayList();
		for (int i=0; i<pairs.size(); i++) {
			Commo.Pair p = (Commo.Pair)pairs.get(i);
			ObjectName oname = (ObjectName)p.getKey();
			if (name.equals(oname)) {
				matches.add(p);
				break;
			}
		}
      }
      catch (InstanceNotFoundException ie) {
        throw new MBeanException(ie);
      }
      catch (MalformedObjectNameException mee) {
        throw new MBeanException(mee);
      }
      catch (JMException jme) {
        throw new MBeanException(jme);
      }
	  return matches;
	}

	/**
	 * The admin server comes from the admin home. A NameNotFoundException for the named server
	 * leaves localMBeanServer unchanged; other NamingExceptions propagate.
	 */
	public void setAdminServerProxy(String serverName)
	  throws NamingException {

		  adminMBeanServer = (
			Admin.getInstance().getAdminMBeanHome().getMBeanServer());
		  try {
		  localMBeanServer = (
			Admin.getInstance().getMBeanHome(serverName).getMBeanServer());
		  } catch (NameNotFoundException ne){
				// local server home not found; localMBeanServer stays unset
		  }
	}

    /**
     * The admin server is written first. During boot the local copy gets the same value, and if
     * the admin server does not know the MBean, only the local server is written.
     */
    public void setAttribute(ObjectName objectname, Attribute attribute)
      throws InstanceNotFoundException,
		AttributeNotFoundException,
		InvalidAttributeValueException,
		MBeanException,
		ReflectionException {
		try {
		  adminMBeanServer.setAttribute(objectname, attribute);
		  if (isBooting()) {
		    localMBeanServer.setAttribute(objectname, attribute);
		  }
		}
		catch (InstanceNotFoundException ine) {
	  	  localMBeanServer.setAttribute(objectname, attribute);
		}
    }

    /**
     * The returned list comes from the last server written: the local one during boot or after an
     * admin InstanceNotFoundException, otherwise the admin one.
     */
    public AttributeList setAttributes(ObjectName objectname, AttributeList attributelist)
      throws InstanceNotFoundException,
		ReflectionException	{

	  AttributeList al = null;
	  try {
	  	  al = adminMBeanServer.setAttributes(objectname, attributelist);
	      if (isBooting()) {
			  al = localMBeanServer.setAttributes(objectname, attributelist);
		  }
	  }
	  catch (InstanceNotFoundException ie) {
		  al = localMBeanServer.setAttributes(objectname, attributelist);
	  }
	  return al;
    }

    public void unregisterMBean(ObjectName objectname)
      throws InstanceNotFoundException,
		MBeanRegistrationException {
		// If it registered and server specific we unregister it on the
		// instance itself
		try {
			// A failed locality check is printed and rethrown as MBeanRegistrationException, so
			// neither server is touched.
			if (isServerSpecific(objectname)) {
			  localMBeanServer.unregisterMBean(objectname);
			  // Remove the information from the Admin server's list of
			  // locally scoped mbeans......
			  Commo.Pair p = new Commo.Pair(objectname,localServerName);
			  // The pair is built the same way as at creation, so the false flag takes back
			  // exactly the entry that creation recorded on each server.
			  RemoteMBeanServer rs = getRemoteAdminServer();
			  rs.updateLocallyScopedCommoMBeansList(p, false);
			  rs = getRemoteLocalServer();
			  rs.updateLocallyScopedCommoMBeansList(p, false);
			} else {
      	       this.adminMBeanServer.unregisterMBean(objectname);
			}
		} catch (CommoOperationsException ce) {
			ce.printStackTrace();
			throw new MBeanRegistrationException(ce,
			"Exception occured while checking the locality for MBean '"+objectname+"'");
		}
    }

	/**
	 * Looks up the admin MBean home on each call rather than reusing adminMBeanServer.
	 */
	RemoteMBeanServer getRemoteAdminServer(){
		  RemoteMBeanServer rs =
		  Admin.getInstance().getAdminMBeanHome().getMBeanServer();

		  return rs;
	}

	/**
	 * Returns null when the named home cannot be found, because the NamingException is swallowed.
	 */
	RemoteMBeanServer getRemoteLocalServer(){
		  RemoteMBeanServer rs = null;
		   try {
		  	rs= (
				Admin.getInstance().getMBeanHome(localServerName).getMBeanServer());
				return rs;
		  }catch (NamingException ne) {
		   	  return rs;
		  }
	}

	/**
	 * Returns the stored name without contacting any server.
	 */
	public String getServerName() throws MBeanException {
		return this.localServerName;
	}

	// Lazily creates the list of relayed notification listeners.
	private NotificationRelayListenerList getRelayListeners() {
	  if (relayListeners == null) {
		  relayListeners = new NotificationRelayListenerList();
	  }
	  return relayListeners;
	}

	/**
	 * Stands in for a caller's listener on the admin server and forwards every notification to it.
	 * Building one registers it at once, so a constructor that returns means the relay is live,
	 * and an unknown name throws InstanceNotFoundException.
	 */
	public class NotificationRelayListener implements RemoteNotificationListener {
		ObjectName name;
		NotificationListener listener = null;
		NotificationFilter filter = null;
		Object handback = null;

		// Since these proxies are created on the admin server only
		// So use the adminMbeanServer
		NotificationRelayListener(ObjectName name,
		  NotificationListener listener,
		  NotificationFilter filter,
		  Object handback,
		  String tname,
		  String displayScope)
		  throws InstanceNotFoundException {
			this.name = name;
			this.listener = listener;
			this.filter = filter;
			this.handback = handback;
			// With a display scope the listener is registered with a ContextWrapper handback
			// carrying tname and the scope; otherwise with the plain handback.
			if (displayScope != null) {
				ContextWrapper cw = new ContextWrapper(tname, displayScope, handback);
			    Admin.getInstance().getAdminMBeanHome().
				  getMBeanServer().addNotificationListener(name, this, filter, cw);
			} else {
			Admin.getInstance().getAdminMBeanHome().
			      getMBeanServer().addNotificationListener(name, this, filter, handback);
			}
		}

		/**
		 * Registers this relay again on the outer proxy's admin server, with the stored plain
		 * handback and no ContextWrapper.
		 */
		void activate() throws InstanceNotFoundException {
		  adminMBeanServer.addNotificationListener(name, this, filter, handback);
		}

		/**
		 * Forwards the handback received from the admin server, which is the ContextWrapper when a
		 * display scope was given, not the stored field.
		 */
		public void handleNotification(Notification n, Object handback) {
			listener.handleNotification(n, handback);
		}
	}

	/**
	 * Keeps the relays per ObjectName in the outer field ht, so a later remove can find and
	 * unregister them.
	 */
	class NotificationRelayListenerList {

		void add(String tname, String displayScope, ObjectName name,
		  NotificationListener listener,
		  NotificationFilter filter,
		  Object handback)
		  throws InstanceNotFoundException {

			NotificationRelayListener nrl = null;
			// The relay registers itself on the admin server while it is built. If that throws,
			// the table is left unchanged.
			nrl = new NotificationRelayListener(name, listener, filter, handback, tname, displayScope);

		  	Vector v = null;
		  	// Have one instance of the vector list for each ObjectName.
		  	if (ht == null) {
			  ht = new Hashtable();
 		  	} else {
			  v = (Vector)ht.get(name);
		  	}
		  	if (v != null) {
			    v.add(nrl);
			} else {
			  v = new Vector();
			  v.add(nrl);
			  ht.put(name, v);
		  }
	   }

	  void add(String displayScope,
		ObjectName name,
		NotificationListener listener,
		NotificationFilter filter,
		Object handback)
		throws InstanceNotFoundException {
		  this.add(null, displayScope, name, listener, filter, handback);
	  }

	  void add(ObjectName name,
		NotificationListener listener,
		NotificationFilter filter,
		Object handback)
		throws InstanceNotFoundException {
		  this.add(null, null, name, listener, filter, handback);
	  }

	  void remove(ObjectName name, NotificationListener listener) {
		  // Relays are matched to the caller's listener by identity. Every match is removed, not
		  // just the first, and walking backward keeps unvisited indices valid as entries are
		  // removed. An admin-side failure is printed and the loop goes on; the name's Vector
		  // stays in ht even when it becomes empty.
		  Vector v = (ht == null) ? null : (Vector)ht.get(name);
		  if (v != null) {
			  for (int i = v.size() - 1; i >= 0; i--) {
				  NotificationRelayListener nrl = (NotificationRelayListener)v.get(i);
				  if (nrl.listener == listener) {
					  v.remove(i);
					  try {
						  Admin.getInstance().getAdminMBeanHome().
							getMBeanServer().removeNotificationListener(name, nrl);
					  } catch (JMException je) {
						  je.printStackTrace();
					  }
				  }
			  }
		  }
	  }
	}

	/**
	 * Returns the first argument whose signature entry is ObjectName, or null if there is none;
	 * params and sig must have matching lengths.
	 */
	ObjectName getObjectNameFromParams(Object params[], String[] sig) {
	  ObjectName name = null;
	  for (int i=0; i<sig.length; i++) {
		// Signature entries are compared as exact class-name strings; a matching argument that is
		// not an ObjectName fails with ClassCastException.
		if (sig[i].equals("javax.management.ObjectName")) {
		  name = (ObjectName)params[i];
		  break;
		}
	  }
	  return name;
	}

	ObjectName getTypeObjectName(String aName)
	  throws JMException {
	  // Assumes the type name contains "MBean"; everything from the last
	  // occurrence on is stripped.
	  aName = aName.substring(0, aName.lastIndexOf("MBean"));
	  // Example: "FooMBean" and "FooMBeanImpl" both become "Foo" before the lookup. A name with no
	  // "MBean" makes lastIndexOf return -1, and substring then throws
	  // StringIndexOutOfBoundsException.
	  return Commo.getTypeObjectName(aName);
	}
}
