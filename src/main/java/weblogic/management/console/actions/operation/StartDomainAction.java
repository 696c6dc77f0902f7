/*
 * Builds a yes/no confirmation step before a domain is started. perform checks that a domain was
 * given, loads the message catalog from the page context and forwards to the shared prompt page.
 * The page then reads the title, question and button labels from that catalog, along with a submit
 * action that carries the same domain and a cancel action with no arguments. The catalog is set
 * only by perform, so the text getters work only after a successful perform and before release.
 */
package weblogic.management.console.actions.operation;

import javax.management.DynamicMBean;

import weblogic.management.configuration.DomainMBean;
import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.BodyAction;
import weblogic.management.console.actions.ErrorAction;
import weblogic.management.console.actions.ReleasableAction;
import weblogic.management.console.actions.RequestableAction;
import weblogic.management.console.actions.RequestableActionSupport;
import weblogic.management.console.actions.common.PromptAction;
import weblogic.management.console.catalog.Catalog;
import weblogic.management.console.helpers.Helpers;

/**
 * Prompts for confirmation before starting a domain.
 */
public final class StartDomainAction
	extends RequestableActionSupport
	implements	PromptAction,
				BodyAction,
				ReleasableAction
{
	private DomainMBean	mDomain = null;
	/**
	 * Cached by setDomain from the domain's name, or empty for null, and used only in the title
	 * and prompt text.
	 */
	private String		mDomainName = null;
	private Catalog 	mCatalog = null;

	public StartDomainAction()
	{
	}

	public StartDomainAction(DomainMBean pDomain)
	{
		setDomain(pDomain);
	}

	//
	//	PromptAction implementation
	//

	public RequestableAction getCancelAction()
	{
		return new CancelStartDomainAction();
	}

	public String getCancelLabel()
	{
		return mCatalog.getText("button.no");
	}

	public DomainMBean getDomain()
	{
		return mDomain;
	}

	/**
	 * @return Question for the user.
	 */
	public String getPromptText()
	{
		// The domain name fills the placeholder in the catalog's prompt entry.
		return mCatalog.getFormattedText("start_domain.prompt", mDomainName);
	}

	public RequestableAction getSubmitAction()
	{
		// Confirming starts the same domain that this prompt names.
		return new DoStartDomainAction(mDomain);
	}

	public String getSubmitLabel()
	{
		return mCatalog.getText("button.yes");
	}

	public String getTitleClass()
	{
		return null;
	}

	public DynamicMBean getTitleMBean()
	{
		return null;
	}

	public String getTitleText()
	{
		return mCatalog.getFormattedText("start_domain.title", mDomainName);
	}

	//
	//	Action implementation
	//

	public Action perform(ActionContext pContext)
	{
		// A missing domain yields an error page before any catalog lookup.
		if (mDomain == null) {
			return new ErrorAction("No domain specified.");
		}
		mCatalog = Helpers.catalog(pContext.getPageContext());
		return PromptAction.FORWARD;
	}

	//
	//	ReleasableAction implementation
	//

	public void release()
	{
		// Clears the domain and catalog references; the cached name is not reset.
		mDomain = null;
		mCatalog = null;
	}

	public void setDomain(DomainMBean pDomain)
	{
		mDomain = pDomain;
		if (mDomain != null) {
			mDomainName = mDomain.getName();
		} else {
			mDomainName = "";
		}
	}
}
