package weblogic.management.console.helpers;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Locale;

import javax.servlet.ServletContext;
import javax.servlet.jsp.PageContext;

import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.internal.InternalActionContext;
import weblogic.management.console.catalog.Catalog;
import weblogic.management.console.catalog.CatalogManager;
import weblogic.management.console.catalog.CatalogManagerFactory;
import weblogic.management.console.utils.ConsoleUtils;

/**
 * <P>This abstract class is used as a collection of utility methods to
 *    help the servlet container save a single instance of each
 *    Helper object in some appropriate scope. Having a single instance
 *    allows us to share data freely and clearly (since only one "owner"
 *    will exist).</P>
 *
 * <P>The following table shows the scope used for each
 *    type of helper:</P>
 *
 * <UL>
 *   <LI>request scope
 *     <UL>
 *       <LI>Catalog
 *       <LI>Locale
 *       <LI>BrowserHelper
 *       <LI>DebugHelper
 *       <LI>MBeansHelper
 *       <LI>UnitsHelper
 *       <LI>UrlHelper
 *     </UL>
 *   </LI>
 *
 *   <LI>application scope
 *     <UL>
 *       <LI>CatalogManager
 *     </UL>
 *   </LI>
 *
 *   <LI>session scope
 *     <UL>
 *       <LI>Preferences
 *     </UL>
 *   </LI>
 * </UL>
 *
 * @exclude
 */
public abstract class Helpers {

	private final static boolean VERBOSE = false;

	/**
	 * If non-null, this is returned by preferences(PageContext)
	 * instead of the session's preferences.<P>
	 */
	private static Preferences mForcePreferences = null;

	static Class mbeansHelperClass;
	static Class browserHelperClass;
	static Class urlHelperClass;
	static Class unitsHelperClass;
	static Class debugHelperClass;
	static Class preferencesClass;
	static Class catalogClass;
	static Class catalogManagerClass;
	static Class localeClass;

	// ************************** Class Accessors ***************************

	/**
	 * Gets the current action for the current request.<P>
	 *
	 * Calling this function is equivalent to calling:<P>
	 *
	 * <code>
	 *   Helpers.actionContext( context ).getAction();
	 * </code><P>
	 *
	 * @param context the current page context.
	 * @return the current action, or null if the request has no
	 *    action context.
	 */
	public static Action action ( PageContext context ) {
		InternalActionContext ic = actionContext( context );
		return( (ic!=null) ? ic.getAction() : null );
	}
	public static InternalActionContext actionContext ( PageContext context ) {
		return InternalActionContext.getInstance( context );
	}
	public static BrowserHelper browser ( PageContext context ) {
		// A null context throws IllegalArgumentException in getHelper; a failed instantiation
		// returns null instead.
		BrowserHelper bh = (BrowserHelper)getHelper( browserHelperClass!=null?browserHelperClass:(browserHelperClass=loadClass( "weblogic.management.console.helpers.BrowserHelper" )), context, PageContext.REQUEST_SCOPE );
		return bh;
	}
	public static Catalog catalog ( PageContext context ) {
		String className = (catalogClass!=null?catalogClass:(catalogClass=loadClass( "weblogic.management.console.catalog.Catalog" ))).getName();
		// Built once per request and stored under the Catalog class name, so later calls in the
		// same request reuse it.
		Catalog catalog = (Catalog) context.getAttribute( className, PageContext.REQUEST_SCOPE );
		if (catalog == null) {
			catalog = getCatalog( context );
			context.setAttribute( className, catalog, PageContext.REQUEST_SCOPE );
		}
		return catalog;
	}
	public static CatalogManager catalogManager ( PageContext context ) {
		String className = (catalogManagerClass!=null?catalogManagerClass:(catalogManagerClass=loadClass( "weblogic.management.console.catalog.CatalogManager" ))).getName();
		ServletContext application = context.getServletContext();
		// Stored in application scope, so one manager serves every request of this web
		// application; concurrent first calls may each build one, with the last stored.
		CatalogManager mgr = (CatalogManager) application.getAttribute( className );
		if (mgr == null) {
			mgr = getCatalogManager( context );
			application.setAttribute( className, mgr );
		}
		return mgr;
	}

	/**
	 * Loads the named class, turning a missing class into a
	 * NoClassDefFoundError.<P>
	 */
	static Class loadClass ( String name ) {
		try {
			return Class.forName( name );
		} catch (ClassNotFoundException cnfe) {
			throw new NoClassDefFoundError( cnfe.getMessage() );
		}
	}
	public static DebugHelper debug ( PageContext context ) {
		return (DebugHelper)getHelper( debugHelperClass!=null?debugHelperClass:(debugHelperClass=loadClass( "weblogic.management.console.helpers.DebugHelper" )), context, PageContext.REQUEST_SCOPE );
	}

	// ************************* Private Utilities **************************

	private static Catalog getCatalog ( PageContext context ) {
		Preferences prefs = preferences( context );
		CatalogManager manager = catalogManager( context );
		DebugHelper dh = debug( context );
		// An explicit language preference overrides the browser's locales; if it names no catalog
		// (an empty one included) or that catalog fails to load, the browser locales are skipped
		// and the fallbacks below apply.
		String lang = prefs.getLanguage();
		if (lang != null) {
			try {
				Catalog catalog = manager.getCatalog( lang );
				if (catalog != null)
					return catalog;
			} catch (IOException ex) {
				dh.debug( ex );
			}
		} else {
			// Browser locales are tried in the request's preference order, and the first one with
			// a catalog wins.
			Enumeration e = context.getRequest().getLocales();
			while (e.hasMoreElements()) {
				Locale locale = (Locale) e.nextElement();
				Catalog catalog = null;
				try {
					catalog = manager.getCatalog( locale );
				} catch (IOException ex) {
					dh.debug( ex );
				}
				if (catalog != null) {
					dh.debug( "[Helpers] found it: " + catalog.getName() );
					return catalog;
				}
			}
		}
		// The fallback order is the server's default locale, then "English"; null is returned only
		// when all of these fail.
		Locale locale = Locale.getDefault();
		dh.debug( "[Helpers] no catalog found for browser locale, "
						  + "trying to find catalog for server locale: " + locale );
		try {
			Catalog catalog = manager.getCatalog( locale );
			if (catalog != null)
				return catalog;
		} catch (IOException ex) {
			dh.debug( ex );
		}
		try {
			Catalog catalog = manager.getCatalog( "English" );
			if (catalog != null)
				return catalog;
		} catch (IOException ex) {
			dh.debug( ex );
		}
		// catalog(context) then caches null, and locale(context) would throw NullPointerException
		// on it.
		return null;
	}

	private static CatalogManager getCatalogManager ( PageContext context ) {
		// catalogs of other web applications fall back to the console's catalogs
		ServletContext application = context.getServletContext();
		// Each web application loads its own catalogs from /WEB-INF/catalogs/.
		CatalogManager mgr = CatalogManagerFactory.getCatalogManager( application, "/WEB-INF/catalogs/" );
		ServletContext console = ConsoleUtils.getConsoleServletContext();
		// Only non-console applications are given a parent; for the console context itself, the
		// console manager is not looked up.
		if (application != console) {
			// If the console has not started, the manager is kept with no parent and stays cached
			// that way in application scope, so the parent link is not retried.
			if (console == null) {
				debug( context ).debug( "[Helpers] Console servlet context not initialized yet!" );
			} else {
				String className = (catalogManagerClass!=null?catalogManagerClass:(catalogManagerClass=loadClass( "weblogic.management.console.catalog.CatalogManager" ))).getName();
				CatalogManager consoleMgr = (CatalogManager) console.
					getAttribute( className );
				if (consoleMgr != null) {
					try {
						mgr.setParent( consoleMgr );
					} catch (IOException ex) {
						debug( context ).debug( ex );
					}
				} else {
					debug( context ).debug( "[Helpers] Console manager not initialized yet!" );
				}
			}
		}
		return mgr;
	}

	private static Helper getHelper ( Class clazz, PageContext context, int scope ) {
		if (context == null) {
			throw new IllegalArgumentException( "Can't get helper for null context." );
		}
		String name = clazz.getName();
		// Attribute names are class names, so each helper type exists at most once per scope.
		Helper helper = (Helper) context.getAttribute( name, scope );
		if (helper == null) {
			try {
				helper = (Helper) clazz.newInstance();
				// The helper is given its page context before it is stored, so no other caller
				// sees it without one.
				helper.setPageContext( context );
				context.setAttribute( name, helper, scope );
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		} else {
			// made by an included page or an earlier request, whose page context is released now
			helper.pageContext = context;
		}
		return helper;
	}

	public static Locale locale ( PageContext context ) {
		String className = (localeClass!=null?localeClass:(localeClass=loadClass( "java.util.Locale" ))).getName();
		Locale locale = (Locale) context.getAttribute( className, PageContext.REQUEST_SCOPE );
		if (locale == null) {
			// Falls back to the JVM default when the catalog has no default locale; the result is
			// cached for the request.
			locale = catalog( context ).getDefaultLocale();
			if (locale == null) {
				locale = Locale.getDefault();
			}
			context.setAttribute( className, locale, PageContext.REQUEST_SCOPE );
		}
		return locale;
	}
	public static MBeansHelper mbeans ( PageContext context ) {
		return (MBeansHelper)getHelper( mbeansHelperClass!=null?mbeansHelperClass:(mbeansHelperClass=loadClass( "weblogic.management.console.helpers.MBeansHelper" )), context, PageContext.REQUEST_SCOPE );
	}

	public static Preferences preferences ( PageContext context ) {
		// A forced instance replaces every session's preferences JVM-wide until it is reset to
		// null.
		if (mForcePreferences != null)
			return mForcePreferences;
		// Preferences live in session scope, so they persist across the user's requests, unlike
		// the other helpers.
		return (Preferences)getHelper( preferencesClass!=null?preferencesClass:(preferencesClass=loadClass( "weblogic.management.console.helpers.Preferences" )), context, PageContext.SESSION_SCOPE );
	}

	public static void setForcePreferences( Preferences preferences ) {
		mForcePreferences = preferences;
	}

	public static UnitsHelper units ( PageContext context ) {
		return (UnitsHelper)getHelper( unitsHelperClass!=null?unitsHelperClass:(unitsHelperClass=loadClass( "weblogic.management.console.helpers.UnitsHelper" )), context, PageContext.REQUEST_SCOPE );
	}
	public static UrlHelper url ( PageContext context ) {
		return (UrlHelper)getHelper( urlHelperClass!=null?urlHelperClass:(urlHelperClass=loadClass( "weblogic.management.console.helpers.UrlHelper" )), context, PageContext.REQUEST_SCOPE );
	}

}
