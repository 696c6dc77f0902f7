package weblogic.management.console.actions.mbean;

import javax.management.DynamicMBean;
import javax.management.InstanceNotFoundException;

import weblogic.management.WebLogicObjectName;
import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.RequestableAction;
import weblogic.management.console.actions.common.NoticeAction;
import weblogic.management.console.catalog.Catalog;
import weblogic.management.console.helpers.Helpers;

public final class NotExtantAction implements NoticeAction {
	private WebLogicObjectName mObjectName = null;
	private String mText;
	private String mTitle;

	/**
	 * Takes the object name as the message text up to the first space. For example
	 * "a:Name=x,Type=y not found" becomes "a:Name=x,Type=y". If parsing fails, only the stack
	 * trace is printed, mObjectName stays null and the raw message is kept as the notice text.
	 */
	public NotExtantAction(InstanceNotFoundException instanceNotFound) {
		try {
			String msg = instanceNotFound.getMessage();
			// Without a space, the whole message is used as the name.
			if (msg.indexOf(" ") != -1) {
				msg = msg.substring(0, msg.indexOf(" "));
			}
			this.mObjectName = new WebLogicObjectName(msg);
		} catch (Exception except) {
			except.printStackTrace();
			this.mText = instanceNotFound.getMessage();
		}
	}

	public NotExtantAction(WebLogicObjectName objectName) {
		this.mObjectName = objectName;
	}

	public RequestableAction getContinueAction() {
		return null;
	}

	public String getContinueLabel() {
		return null;
	}

	public String getNoticeText() {
		return mText;
	}

	public String getTitleClass() {
		return null;
	}

	public DynamicMBean getTitleMBean() {
		return null;
	}

	public String getTitleText() {
		return mTitle;
	}

	/** Don't reload frames.
	 */
	public boolean isNavReloadNeeded() {
		return false;
	}

	/** Builds the notice title and text for the missing object.
	 *
	 * @param   mActionContext  the action context
	 *
	 * @return  The next action to perform.
	 */
    public Action perform(ActionContext mActionContext) {
		// The title and text are built here rather than in the constructor because the catalog
		// needs the page context. The object type is itself looked up in the catalog before it is
		// formatted into the message.
		Catalog catalog = Helpers.catalog(mActionContext.getPageContext());
		mTitle = catalog.getText("notextant.title");
		if (mObjectName != null) {
			mText = catalog.getFormattedText("notextant.text", catalog.getText(
					mObjectName.getType()), mObjectName.getName());
		}
		return NoticeAction.FORWARD;
	}
}
