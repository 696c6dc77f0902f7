package weblogic.management.console.extensibility.internal;

import java.util.Iterator;

import javax.management.ObjectName;
import javax.management.modelmbean.ModelMBeanInfo;
import javax.servlet.ServletContext;

import weblogic.management.Admin;
import weblogic.management.RemoteMBeanServer;
import weblogic.management.console.extensibility.Extension;
import weblogic.management.console.extensibility.SecurityExtension;
import weblogic.management.console.utils.DynamicMBeanWrapper;
import weblogic.management.console.utils.RequestParams;
import weblogic.management.console.utils.Security;
import weblogic.servlet.internal.WebAppServletContext;

/**
 * This Utility class provides convenience methods for determining
 * whether Security Provider Extensions exist in the system, and for
 * invoking those extensions, if needed. It is intended for use from
 * within framework code, since it allows you to ask the system for
 * extension paths without knowing the type of object you're working
 * with.<P>
 */
public class ExtensionUtils {
	private static final boolean VERBOSE = false;
	/**
	 * Cached on first use and never refreshed or cleared; the unsynchronized check in getRMBS
	 * means concurrent first calls may each look the server up, with the last assignment kept.
	 */
	private static RemoteMBeanServer rmbs = null;

	/**
	 * Filled lazily by the ternaries in the getExtensionFor methods; a race only repeats the same
	 * Class.forName lookup.
	 */
	static Class securityExtensionClass;

	/**
	 * Turns a checked ClassNotFoundException into an Error so callers need no throws clause; a
	 * missing SecurityExtension class fails the first lookup outright.
	 */
	static Class loadClass(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException cnfe) {
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}

	/**
	 * Gets the path to an extension dialog for a security provider. This
	 * method will find the MBean information for the given MBean,
	 * discover whether it represents a security provider, then look to
	 * see whether there is an extension dialog registered for this
	 * particular type of provider. The realm is read from the target's
	 * "Realm" attribute.
	 *
	 * @param obj not used.
	 * @param target the target MBean, which should represent a security
	 * provider.
	 * @return the path to the extension dialog, or null if
	 * none could be found.
	 */
	public static String getDialogPathFor(Object obj, Object target) {
		try {
			String path = null;
			// Any target that is not a DynamicMBeanWrapper falls through to null without touching
			// the MBean server.
			if ( target instanceof DynamicMBeanWrapper ) {
				ObjectName objName =
							((DynamicMBeanWrapper)target).getObjectName();
				// Requires the MBean info to be a ModelMBeanInfo; any other kind raises
				// ClassCastException, which is printed and turns into a null return.
				String interfaceClassName =
							(String)((ModelMBeanInfo)getRMBS().getMBeanInfo(objName)).
								getMBeanDescriptor().getFieldValue("interfaceclassname");
				if (Security.isProvider( interfaceClassName ) ) {
					// The realm is read only after the interface name is known to be a provider,
					// so non-provider MBeans cost one remote call, not two.
					ObjectName parent = (ObjectName)
							getRMBS().getAttribute(objName, "Realm");
					path = getExtensionForProvider(
														parent,
														interfaceClassName,
														objName
													);
					if ( path!=null ) { return path; }
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Gets the path to an extension dialog for a type of security
	 * provider, if the given type is a security provider type.
	 *
	 * @param realm the realm MBean.
	 * @param providerType the interface class name of the provider.
	 * @return the path to the extension dialog, or null if
	 * none could be found.
	 */
	public static String getDialogPathFor(Object realm, String providerType) {
		try {
			String path = null;
			if ( realm instanceof DynamicMBeanWrapper ) {
				ObjectName objName =
							((DynamicMBeanWrapper)realm).getObjectName();
				if (Security.isProvider( providerType ) ) {
					// No target MBean is known here, so the extension receives a null object name
					// and the query string omits objectName.
					path = getExtensionForProvider(
														objName,
														providerType,
														null
													);
					if ( path!=null ) { return path; }
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}


	/**
	 * Gets the path, with query parameters, to the first extension
	 * dialog registered for a group.
	 *
	 *@param	 realm	 the realm
	 *@param	 type	 the provider
	 *@param	 group	 the group name
	 *@return	the path, or null if no extension handles the group
	 */
	public static String getExtensionForGroup(ObjectName realm,
			ObjectName type,
			String group) {
		// find out if any SecurityExtension
		// implementations exist in the system
		Iterator i = ExtensionRegistry.searchForExtensions(securityExtensionClass!=null?securityExtensionClass:(securityExtensionClass=loadClass( "weblogic.management.console.extensibility.SecurityExtension" ))).iterator();
		// Extensions are tried in registry order and the first non-null path wins; later
		// extensions are never asked.
		while ( i.hasNext() ) {
			SecurityExtension ex = (SecurityExtension)i.next();
			String path = ex.getExtensionForGroup(
					realm,
					type,
					group
					);
			if ( path!=null ) {
				// Relative paths are given a leading slash so they can be appended to the context
				// path, e.g. "dlg.jsp" becomes "/myext/dlg.jsp".
				if ( path.indexOf("//")<0 ) { // test for absolute URL
					if ( ! path.startsWith("/") ) {
						path = "/" + path;
					}
					ServletContext ctx =
							((Extension)ex).getServletContext();
					path = ((WebAppServletContext)ctx).getContextPath() + path;
				}
				// Null arguments are left out of the query rather than sent as empty values.
				RequestParams params = new RequestParams();
				if ( realm!=null ) { params.add("realmObjectName", realm.toString()); }
				if ( type!=null ) { params.add("providerObjectName", type.toString()); }
				if ( group!=null ) { params.add("groupName", group); }
				// Appends "?" unconditionally, so a path that already has a query string gets a
				// second "?".
				path = path + "?" + params.toQueryString();
				return path;
			}
		}

		return null;
	}

	/**
	 * Gets the path, with query parameters, to the first extension
	 * dialog registered for a policy.
	 *
	 *@param	 realm	 the realm
	 *@param	 type	 the provider
	 *@param	 resource	 the resource
	 *@return	the path, or null if no extension handles the policy
	 */
	public static String getExtensionForPolicy(ObjectName realm,
			ObjectName type,
			String resource) {
		// find out if any SecurityExtension
		// implementations exist in the system
		Iterator i = ExtensionRegistry.searchForExtensions(securityExtensionClass!=null?securityExtensionClass:(securityExtensionClass=loadClass( "weblogic.management.console.extensibility.SecurityExtension" ))).iterator();
		while ( i.hasNext() ) {
			SecurityExtension ex = (SecurityExtension)i.next();
			String path = ex.getExtensionForPolicy(
					realm,
					type,
					resource
					);
			if ( path!=null ) {
				if ( path.indexOf("//")<0 ) { // test for absolute URL
					if ( ! path.startsWith("/") ) {
						path = "/" + path;
					}
					ServletContext ctx =
							((Extension)ex).getServletContext();
					path = ((WebAppServletContext)ctx).getContextPath() + path;
				}
				RequestParams params = new RequestParams();
				if ( realm!=null ) { params.add("realmObjectName", realm.toString()); }
				if ( type!=null ) { params.add("providerObjectName", type.toString()); }
				if ( resource!=null ) { params.add("resource", resource); }
				path = path + "?" + params.toQueryString();
				return path;
			}
		}

		return null;
	}

	/**
	 * Gets the path to an extension dialog for a provider/MBean
	 * combination.
	 *
	 * @param realm the realm to which the provider belongs
	 * @param providerType the interface class name of the security provider
	 * @param objectName the target MBean
	 * @return the path, or null if no extension handles the provider
	 */
	public static String getExtensionForProvider(ObjectName realm, String providerType, ObjectName objectName) {
		// find out if any SecurityExtension
		// implementations exist in the system
		Iterator i = ExtensionRegistry.searchForExtensions(securityExtensionClass!=null?securityExtensionClass:(securityExtensionClass=loadClass( "weblogic.management.console.extensibility.SecurityExtension" ))).iterator();
		while ( i.hasNext() ) {
			SecurityExtension ex = (SecurityExtension)i.next();
			String path = ex.getExtensionForProvider(
					realm,
					providerType,
					objectName
					);
			if ( path!=null ) {
				if ( path.indexOf("//")<0 ) { // test for absolute URL
					if ( ! path.startsWith("/") ) {
						path = "/" + path;
					}
					ServletContext ctx =
							((Extension)ex).getServletContext();
					path = ((WebAppServletContext)ctx).getContextPath() + path;
				}
				RequestParams params = new RequestParams();
				if ( realm!=null ) { params.add("realmObjectName", realm.toString()); }
				// The provider type goes out as "className", unlike the other lookups, which send
				// "providerObjectName".
				if ( providerType!=null ) { params.add("className", providerType); }
				if ( objectName!=null ) { params.add("objectName", objectName.toString()); }
				path = path + "?" + params.toQueryString();
				return path;
			}
		}

		return null;
	}

	/**
	 * Gets the path, with query parameters, to the first extension
	 * dialog registered for a role.
	 *
	 *@param	 realm	 the realm
	 *@param	 type	 the provider
	 *@param	 resource	 the resource
	 *@param	 role	the role name
	 *@return	the path, or null if no extension handles the role
	 */
	public static String getExtensionForRole(ObjectName realm,
			ObjectName type,
			String resource,
			String role) {
		// find out if any SecurityExtension
		// implementations exist in the system
		Iterator i = ExtensionRegistry.searchForExtensions(securityExtensionClass!=null?securityExtensionClass:(securityExtensionClass=loadClass( "weblogic.management.console.extensibility.SecurityExtension" ))).iterator();
		while ( i.hasNext() ) {
			SecurityExtension ex = (SecurityExtension)i.next();
			String path = ex.getExtensionForRole(realm, type, resource, role);
			if ( path!=null ) {
				if ( path.indexOf("//")<0 ) { // test for absolute URL
					if ( ! path.startsWith("/") ) {
						path = "/" + path;
					}
					ServletContext ctx =
							((Extension)ex).getServletContext();
					path = ((WebAppServletContext)ctx).getContextPath() + path;
				}
				RequestParams params = new RequestParams();
				if ( realm!=null ) { params.add("realmObjectName", realm.toString()); }
				if ( type!=null ) { params.add("providerObjectName", type.toString()); }
				if ( resource!=null ) { params.add("resource", resource); }
				if ( role!=null ) { params.add("roleName", role); }
				path = path + "?" + params.toQueryString();
				return path;
			}
		}

		return null;
	}

	/**
	 * Gets the path, with query parameters, to the first extension
	 * dialog registered for a user.
	 *
	 *@param	 realm	 the realm
	 *@param	 type	 the provider
	 *@param	 user	 the user name
	 *@return	the path, or null if no extension handles the user
	 */
	public static String getExtensionForUser(ObjectName realm,
			ObjectName type,
			String user) {
		// find out if any SecurityExtension
		// implementations exist in the system
		Iterator i = ExtensionRegistry.searchForExtensions(securityExtensionClass!=null?securityExtensionClass:(securityExtensionClass=loadClass( "weblogic.management.console.extensibility.SecurityExtension" ))).iterator();
		while ( i.hasNext() ) {
			SecurityExtension ex = (SecurityExtension)i.next();
			String path = ex.getExtensionForUser(
					realm,
					type,
					user
					);
			if ( path!=null ) {
				if ( path.indexOf("//")<0 ) { // test for absolute URL
					if ( ! path.startsWith("/") ) {
						path = "/" + path;
					}
					ServletContext ctx =
							((Extension)ex).getServletContext();
					path = ((WebAppServletContext)ctx).getContextPath() + path;
				}
				RequestParams params = new RequestParams();
				if ( realm!=null ) { params.add("realmObjectName", realm.toString()); }
				if ( type!=null ) { params.add("providerObjectName", type.toString()); }
				if ( user!=null ) { params.add("userName", user); }
				path = path + "?" + params.toQueryString();
				return path;
			}
		}

		return null;
	}

	/* ***************************** Private ****************************** */

	/**
	 * Looks up the admin MBean server once and caches it.
	 */
	private static RemoteMBeanServer getRMBS() {
		// Holds for the life of the class; a server that becomes invalid is still returned.
		if ( rmbs == null ) {
			rmbs = Admin.getInstance().getAdminMBeanHome().getMBeanServer();
		}
		return rmbs;
	}

}
