package weblogic.management.console.actions.mbean;

import weblogic.management.WebLogicMBean;
import weblogic.management.configuration.ApplicationMBean;
import weblogic.management.configuration.ConnectorComponentMBean;
import weblogic.management.configuration.EJBComponentMBean;
import weblogic.management.configuration.WebAppComponentMBean;
import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.ActionException;
import weblogic.management.console.actions.BeanAction;
import weblogic.management.console.actions.ErrorAction;
import weblogic.management.console.actions.ForwardAction;
import weblogic.management.console.actions.RedirectAction;
import weblogic.management.console.actions.RequestableAction;
import weblogic.management.console.actions.RequestableActionSupport;
import weblogic.management.console.actions.common.FramesetAction;
import weblogic.management.console.actions.common.HomeAction;
import weblogic.management.console.actions.common.SidebarAction;
import weblogic.management.console.actions.internal.ActionUtils;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.helpers.Preferences;
import weblogic.management.console.tags.TagUtils;
import weblogic.management.descriptors.toplevel.EJBDescriptorMBean;

/**
 * Defines the mbean descriptor frameset for an mbean.
 *
 * <p>When this action is executed, it will use
 * <code>Preferences</code> to determine if navtree is on.  If
 * so, it will forward to the frameset jsp; otherwise, it will redirect
 * to the last body action, if it is known or the <code>HomeAction</code>
 * appropriate to the current mbean.
 *
*/
public final class MBeanDescriptorFramesetAction extends RequestableActionSupport implements FramesetAction, BeanAction {

	////////////////////////////////////////////////////////////////////////
	// Members ////////////////////////////////////////////////////////////

	private WebLogicMBean			mBean			= null;
	private String					mFrameId;
	private String					mSidebarFrameId;
	private String					mBodyFrameId	= null;
	private RequestableAction		mLastBodyAction = null;
	private boolean					mIsNew			= false;


	////////////////////////////////////////////////////////////////////////
	// Creation ////////////////////////////////////////////////////////////

	public MBeanDescriptorFramesetAction() {
	}

	/**
	 * A bean passed in marks the action new, so the first perform() redirects to this action's own
	 * URL and does not render directly.
	 */
	public MBeanDescriptorFramesetAction( WebLogicMBean mBean ) {
		setMBean( mBean );
		mIsNew = true;
	}

	////////////////////////////////////////////////////////////////////////
	// Accessors ///////////////////////////////////////////////////////////

	/**
	 * See <code>BeanAction</code> for details.
	 */
	public Object getBean() {
		return mBean;
	}

	/**
	 * Returns the action for the body frame.  If a last body action is
	 * known from the preferences, it returns that; otherwise, it returns
	 * just the MBean's Home Page.
	 */
	 public RequestableAction getBodyAction() {
		 return	mLastBodyAction != null ? mLastBodyAction :
											new HomeAction(	mBean );
	}

	/**
	 * Returns the frame id for the body frame.  If the body frame
	 * id is null, this method will create a new frame id tied to the
	 * body frame.  The body frame will also use this frame id so
	 * that links in the navtree can target this frame.
	 */
	public String getBodyFrameId() {
		if (mBodyFrameId == null) {
			mBodyFrameId = getNewFrameId();
		}
		return mBodyFrameId;
	}

	/**
	 * Returns the unique frameId for this frameset.
	 */
	public String getFrameId() {
		if (mFrameId == null) {
			mFrameId = getNewFrameId();
		}
		return mFrameId;
	}

	public WebLogicMBean getMBean() {
		return mBean;
	}

	/**
	 * Each call yields a fresh id; the getters cache theirs so the frame and its links keep
	 * targeting the same id.
	 */
	private static final String getNewFrameId() {
		return TagUtils.getUniqueFrameId();
	}

	/**
	 * Returns the action for the sidebar frame.
	 */
	public RequestableAction getSidebarAction() {
		return	new SidebarAction(	new MBeanNavAction( mBean ),
									getBodyFrameId() );
	}

	public String getSidebarFrameId() {
		if (mSidebarFrameId == null) {
			mSidebarFrameId = getNewFrameId();
		}
		return mSidebarFrameId;
	}

	public boolean getisNew() {
		return mIsNew;
	}


	////////////////////////////////////////////////////////////////////////
	// RequestableAction ///////////////////////////////////////////////////

	public Action perform( ActionContext context ) {
		final Preferences preferences = Helpers.preferences(context.getPageContext());
		if (mIsNew) {
			try {
				// Clears the stored body action so a freshly opened bean starts at its home page
				// and not at a page for another bean.
				preferences.setLastBodyAction(null);
				mIsNew = false;
				String url = Helpers.url( context.getPageContext() ).getUrl(this);
				return new RedirectAction( url );
			} catch (Exception e) {
				return new ErrorAction(e);
			}
		}

		if ( mBean == null ) {
			return new ErrorAction(new ActionException("No MBean passed to FramesetAction"));
		}
		// Kept so the original bean can be restored if descriptor parsing fails.
		final WebLogicMBean oldBean = mBean;

		mLastBodyAction = preferences.getLastBodyAction();

		// Component and application beans are swapped for their deployment-descriptor beans; the
		// find-or-create calls may create one.
		if (mBean instanceof EJBComponentMBean) {
			mBean = ((EJBComponentMBean) mBean).findOrCreateEJBDescriptor();
		} else if (mBean instanceof ApplicationMBean) {
			mBean = ((ApplicationMBean) mBean).findOrCreateApplicationDescriptor();
		} else if (mBean instanceof WebAppComponentMBean) {
			mBean = ((WebAppComponentMBean) mBean).findOrCreateWebDescriptor();
		}
		else if (mBean instanceof ConnectorComponentMBean) {
			mBean = ((ConnectorComponentMBean) mBean).findOrCreateConnectorDescriptor();
		}

		if ( ActionUtils.getAreaFor( mBean ) == null ) {
			return new ErrorAction(
				new ActionException(
					"Could not find page for " + mBean.getObjectName(), context
				)
			);
		}

		if(mBean instanceof EJBDescriptorMBean) {
			String msg = ((EJBDescriptorMBean)mBean).getParsingErrorMessage();
			if(msg != null) {
				// Restores the component bean so later requests do not act on a descriptor that
				// failed to parse.
				mBean = oldBean;
				return new ForwardAction("/common/descriptor_parsing_error.jsp");
			}
		}

		// With the navtree on, the frameset JSP is forwarded to; otherwise the body page is
		// redirected to directly.
		return	preferences.isNavtreeEnabled() ? FramesetAction.FORWARD :
						new RedirectAction( getBodyAction() );
	}


	////////////////////////////////////////////////////////////////////////
	// Mutators /////////////////////////////////////////////////////////////

	/**
	 * Sets the unique frame id for this frameset's child body frame.
	 */
	public void setBodyFrameId( String bodyFrameId ) {
		this.mBodyFrameId = bodyFrameId;
	}

	/**
	 * Sets the unique frame id for this frameset.
	 */
	public void setFrameId( String bodyFrameId ) {
		this.mFrameId = bodyFrameId;
	}

	public void setIsNew(boolean isNew) {
		mIsNew = isNew;
	}

	public void setMBean( WebLogicMBean mBean ) {
		this.mBean = mBean;
	}

	public void setSidebarFrameId(String sidebarFrameId) {
		this.mSidebarFrameId = sidebarFrameId;
	}

}
