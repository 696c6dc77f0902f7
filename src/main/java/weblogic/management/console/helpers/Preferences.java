/*
 * Holds a user's Console settings: language, refresh and graph timing, display flags, warning
 * flags, and per-dialog and per-table memory. The constructor fills in the defaults. Catalog
 * debugging, extension-registry debugging, stdout debugging and piggy flags are not stored here;
 * their accessors read and write static or singleton state, so those settings are shared by every
 * instance and are not part of the serialized form. setPageContext overrides fields from servlet
 * init parameters by reflection. The last body action is stored as a path string and rebuilt when
 * it is read.
 */
package weblogic.management.console.helpers;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.jsp.PageContext;

import weblogic.management.console.actions.RequestableAction;
import weblogic.management.console.actions.internal.ActionUtils;
import weblogic.management.console.catalog.CatalogDebugging;
import weblogic.management.console.catalog.XmlCatalog;
import weblogic.management.console.extensibility.internal.ExtensionRegistry;
import weblogic.management.console.utils.ParamConverter;
import weblogic.management.console.utils.ReflectUtils;
import weblogic.management.logging.LogSearchCriteria;

/**
 * </p>This bean provides common Console preferences as well as user-customizable preferences.<p>
 *
 *
 */
public final class Preferences extends Helper implements Serializable {

	// Constants -------------------------------------------------------------------------------------------------------
	private static final long serialVersionUID = -5694889263874284309L;
	private static final boolean VERBOSE = false;

	// Attributes ------------------------------------------------------------------------------------------------------
	
	/** </p>The user's last selected language.<p> */
	private String mLanguage;
	
	/** </p>How many seconds to wait between autorefreshes of Console pages.<p> */
	private int mAutoRefreshSeconds;

	/** </p>How many millis to wait between data samples for live graphs of data<p> */
	private long mGraphPollMillis;
	
	/** </p>Should synthetic apps be shown on the Deployments page?<p> */
	private boolean mSyntheticAppsEnabled;

	/** </p>Should tab positions and names be preserved between dialog activations?<p> */
	private boolean mStickyTabs;

	/** </p>Should the JS navigation tree be displayed.<p> */
	private boolean mNavTreeEnabled;

	/** </p>Whether or not the user wants changes actually written.<p> */
	private boolean mPersistence;
	
	/** </p>Whether or not the user wants passwords to be censored.<p> */
	private boolean mSecrets;
	
	/** </p>Whether or not the user wants applet debugging.<p> */
	private boolean mAppletDebugging;
	
	/** when true, Don't warn on unsupported browser */
	private boolean mUnsupportedWarningDone;
	
	/** when true, Don't warn if version on disk is different */
	private boolean mMismatchWarningDone;
	
	/**
	 * Null until a caller sets it; the getter returns the same reference that was stored.
	 */
	private LogSearchCriteria mLogSearchCriteria;
	
	/**
	 * </p>A stringified form of the last populated body {@link weblogic.management.console.actions.Action Action}.<p>
	 */
	private String mLastBodyActionPath;
	
	/** </p>Map of type keys to tab paths; used to open dialogs to the last visited tab.<p> */
	private Map mDialogTypeKey2LastTab;
	
	/**
	 * Both maps are created lazily on their first set; null means no table has an entry yet.
	 */
	private Map mTableName2SortList;
	private Map mTableName2ShowList;

	// Constructors ----------------------------------------------------------------------------------------------------

	public Preferences() {
		mLanguage = null;
		// Defaults: a 10-second autorefresh and a 500 ms graph poll.
		mAutoRefreshSeconds = 10;
		mGraphPollMillis = 500;
		mSyntheticAppsEnabled = false;
		mStickyTabs = true;
		mNavTreeEnabled = true;
		mPersistence = true;
		mSecrets = false;
		mAppletDebugging = false;
		mUnsupportedWarningDone = false;
		mMismatchWarningDone = false;
		mLogSearchCriteria = null;
		mLastBodyActionPath = null;
		mDialogTypeKey2LastTab = null;
		mTableName2SortList = null;
		mTableName2ShowList = null;
 	}	

	// Getters and Setters ---------------------------------------------------------------------------------------------
	
	public String getLanguage() {
		return mLanguage;
	}

	public void setLanguage(String aLanguage) {
		mLanguage = aLanguage;
	}


	public int getAutoRefreshSeconds() {
		return mAutoRefreshSeconds;
	}

	public void setAutoRefreshSeconds(int aSeconds) {
		mAutoRefreshSeconds = aSeconds;
	}


	public long getGraphPollMillis() {
		return mGraphPollMillis;
	}

	public void setGraphPollMillis(long pollMillis) {
		mGraphPollMillis = pollMillis;
	}


	public boolean isSyntheticAppsEnabled() {
		return mSyntheticAppsEnabled;
	}

	public void setSyntheticAppsEnabled(boolean anEnable) {
		mSyntheticAppsEnabled = anEnable;
	}


	public boolean isStickyTabsEnabled() {
		return mStickyTabs;
	}

	public void setStickyTabsEnabled(boolean sticky) {
		mStickyTabs = sticky;
	}


	public boolean isNavtreeEnabled() {
		return mNavTreeEnabled;
	}

	public void setNavtreeEnabled(boolean enabled) {
		mNavTreeEnabled = enabled;
	}


	public boolean isConfigurationPersistenceEnabled() {
		return mPersistence;
	}

	public void setConfigurationPersistenceEnabled(boolean anEnable) {
		mPersistence = anEnable;
	}


	public boolean isSecretsEnabled() {
		return mSecrets;
	}
	

	public void setSecretsEnabled(boolean anEnable) {
		mSecrets = anEnable;
	}
	
	public boolean isAppletDebuggingEnabled() {
		return mAppletDebugging;
	}

	public void setAppletDebuggingEnabled(boolean aDebugFlag) {
		mAppletDebugging = aDebugFlag;
	}
	
	public String getLastTab(Serializable dialogTypeKey) {
		// Returns null both when no tab was ever recorded and when this key has no entry.
		return mDialogTypeKey2LastTab == null
			? null
			: (String) mDialogTypeKey2LastTab.get(dialogTypeKey);
	}
	
	public void setLastTab(Serializable dialogTypeKey, String lastTab) {
		// The map is created on first write. HashMap accepts a null key or value, so null tabs are
		// stored as given.
		if ( mDialogTypeKey2LastTab == null ) {
			mDialogTypeKey2LastTab = new HashMap();
		}

		mDialogTypeKey2LastTab.put(dialogTypeKey, lastTab);
	}
	
	public boolean isCatalogDebuggingEnabled() {
		// Delegates to the CatalogDebugging singleton, so changing it here affects every user.
		return CatalogDebugging.getInstance().isEnabled();
	}

	public void setCatalogDebuggingEnabled(boolean aDebugFlag) {
		CatalogDebugging.getInstance().setEnabled(aDebugFlag);
	}
	
	public String getCatalogDebuggingLogFile() {
		return CatalogDebugging.getInstance().getLogFile();
	}

	public void setCatalogDebuggingLogFile(String aDebugFile) {
		CatalogDebugging.getInstance().setLogFile(aDebugFile);
	}

    public boolean isExtensionRegistryDebuggingEnabled() {
		// Static registry state, shared across all instances.
		return ExtensionRegistry.isDebuggingEnabled();
	}

	public void setExtensionRegistryDebuggingEnabled(boolean aDebugFlag) {
		ExtensionRegistry.setDebuggingEnabled(aDebugFlag);
	}

	public boolean isUnsupportedWarningDone() {
		return mUnsupportedWarningDone;
	}

	public void setUnsupportedWarningDone(boolean done) {
		mUnsupportedWarningDone = done;
	}
	public boolean isMismatchWarningDone() {
		return mMismatchWarningDone;
	}

	public void setMismatchWarningDone(boolean done) {
		mMismatchWarningDone = done;
	}
	
	public LogSearchCriteria getDefaultLogSearchCriteria() {
		return mLogSearchCriteria;
	}

	public void setDefaultLogSearchCriteria(LogSearchCriteria criteria) {
		mLogSearchCriteria = criteria;
	}
	
	/**
	 * </p>Return the last "page" that the user went to.<p>
	 */
	public RequestableAction getLastBodyAction() {
		// The action is rebuilt from the stored path on every call, so each call returns a fresh
		// object.
		if ( mLastBodyActionPath == null ) return null;
	
		try {
			RequestableAction action = ActionUtils.pathToAction(mLastBodyActionPath);

			return action;
		} catch ( Exception e ) {
			// A path that no longer converts is logged through the page's debug helper and
			// reported as null. This uses the pageContext set by setPageContext.
			Helpers.debug(pageContext).debug(e);

			return null;
		}
	}
	
	public void setLastBodyAction(RequestableAction anAction) {
		// Passing null clears the stored page.
		if ( anAction == null ) {
			mLastBodyActionPath = null;
		} else {
			try {
				mLastBodyActionPath = ActionUtils.actionToPath(anAction);
			} catch ( Exception e ) {
				// If conversion fails, the previously stored path is kept unchanged.
				Helpers.debug(pageContext).debug(e);
			}
		}
	}

	public String getSortList(String tableName) {
		// Returns null for an unknown table, or before any sort list has been set.
		return mTableName2SortList == null
			? null
			: (String) mTableName2SortList.get(tableName);
	}
	
	public String getShowList(String tableName) {
		return mTableName2ShowList == null
			? null
			: (String) mTableName2ShowList.get(tableName);
	}
	
	public void setSortList(String tableName, String list) {
		// Lazy creation, so tables without saved sorting cost no map.
		if ( mTableName2SortList == null ) {
			mTableName2SortList = new HashMap();
		}

		mTableName2SortList.put(tableName, list);
	}
	
	/**
	 * Despite the parameter name, the value is stored as the table's whole show-list string and
	 * replaces any earlier one.
	 */
	public void setShowList(String tableName, String column) {
		if ( mTableName2ShowList == null ) {
			mTableName2ShowList = new HashMap();
		}

		mTableName2ShowList.put(tableName, column);
	}

    public boolean isStdoutDebuggingEnabled() {
        // Static DebugHelper state, so this flag is global rather than per user.
        return DebugHelper.isDebugEnabled();
    }

    public void setStdoutDebuggingEnabled(boolean enabled) {
        DebugHelper.setDebugEnabled(enabled);
    }

    /**
     * Wraps the checked lookup failure as an error, for use inside the lazy field expression
     * below.
     */
    private static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException x) {
            throw new NoClassDefFoundError(x.getMessage());
        }
    }

    /**
     * Caches the Preferences class after it is first loaded in setPageContext.
     */
    private static Class preferencesClass;

	void setPageContext(PageContext pageContext) {
		super.setPageContext(pageContext);

		// Apply servlet init parameters named "weblogic.console.preferences.<property>" through the matching setter.
		ServletContext sc = pageContext.getServletContext();
		// Every call re-applies the init parameters, so they overwrite any value changed since the
		// previous call.
		Enumeration names = sc.getInitParameterNames();
        // The one-element arrays are reused; each iteration overwrites slot 0 before the invoke.
        String params[] = new String[1];
        Object values[] = new Object[1];
		while ( names.hasMoreElements() ) {
			String name = (String) names.nextElement();
            try {
                // The prefix has no trailing dot, so any name that starts with this text matches.
                if ( name != null && name.startsWith("weblogic.console.preferences") ) {
                    // The property is the text after the last dot:
                    // "weblogic.console.preferences.autoRefreshSeconds" selects the setter for
                    // autoRefreshSeconds.
                    String paramName = name.substring(name.lastIndexOf(".") + 1);
                    Method setter = ReflectUtils.getSetter((preferencesClass != null ? preferencesClass : (preferencesClass = loadClass("weblogic.management.console.helpers.Preferences"))).getName(), paramName);
                    params[0] = sc.getInitParameter(name).trim();
                    // The trimmed string is converted to the setter's first parameter type, for
                    // example an int for autoRefreshSeconds.
                    values[0] = ParamConverter.paramsToValue(params, setter.getParameterTypes()[0]);
                    setter.invoke(this, values);
                }
            } catch (Exception x) {
                // A failure is printed and the loop moves on, so one bad parameter does not block
                // the others.
                x.printStackTrace();
            }
        }
	}

    public boolean isPiggyEnabled() {
        // Static XmlCatalog flag, shared by every user.
        return XmlCatalog.isPiggyEnabled();
    }

    public void setPiggyEnabled(boolean enable) {
        XmlCatalog.setPiggyEnabled(enable);
    }

}
