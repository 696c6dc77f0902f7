/*
 * Drives a monitoring page for a server's XML entity cache, built on EditMBeanAction with a
 * ServerMBean as its bean. perform fails with an ErrorAction when no bean is set. Otherwise it
 * loads the localized title from the page catalog and forwards to a fixed JSP. The cache itself is
 * reached through getXMLEntityCache on that server.
 */
package weblogic.management.console.actions.mbean;

import java.io.Serializable;

import weblogic.management.configuration.ServerMBean;
import weblogic.management.configuration.XMLEntityCacheMBean;
import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.ErrorAction;
import weblogic.management.console.actions.ForwardAction;
import weblogic.management.console.helpers.Helpers;

public final class MonitorXMLEntityCacheAction extends EditMBeanAction  {
	static final String PAGE = "/domain/XMLEntityCache.jsp";
	/**
	 * A single shared forward instance is returned by every successful perform.
	 */
	static final ForwardAction FORWARD = new ForwardAction(PAGE);

	private String mTitleText;

	public MonitorXMLEntityCacheAction() {
	}

	public MonitorXMLEntityCacheAction(ServerMBean server) {
		super(server);
	}

	static Class loadClass( String className ) {
		try {
			return Class.forName( className );
		} catch ( ClassNotFoundException t ) {
			throw new NoClassDefFoundError( t.getMessage() );
		}
	}

	/**
	 * Returns desired MBeanClass for dialog.
	 * @return
	 *		A <code>weblogic.management.configuration.XMLEntityCacheMBean</code> class.
	 */
	public Serializable getDialogTypeKey() {
		// Loads the class by name on the first call and keeps it in a static field for later
		// calls. A failed lookup surfaces as NoClassDefFoundError from loadClass.
		return xmlEntityCacheMBeanClass != null ?
			xmlEntityCacheMBeanClass :
				( xmlEntityCacheMBeanClass = loadClass(
					"weblogic.management.configuration.XMLEntityCacheMBean" ) );
	}

	public String getTitleText() {
		return mTitleText;
	}

	public XMLEntityCacheMBean getXMLEntityCache() {
		// The cast requires the bean to be a ServerMBean. Any other bean type throws
		// ClassCastException here.
		ServerMBean mBean = (ServerMBean)getMBean();
		if( mBean == null ) {
			return null;
		} else {
			return mBean.getXMLEntityCache();
		}
	}

	public boolean isPageNavReloadNeeded() {
		return false;
	}

	static Class xmlEntityCacheMBeanClass;
	public Action perform( ActionContext context ) {
		if ( getMBean() == null ) {
			return new ErrorAction("no bean");
		} else {
			mTitleText = Helpers.catalog( context.getPageContext() ).
				getText( "monitor.xmlcache" );
			return FORWARD;
		}
	}

	public void release() {
		super.release();
		// Clears the title set by perform after the base class releases its own state.
		mTitleText = null;
	}
}
