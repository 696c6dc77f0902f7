/*
 * General yes/no prompt whose texts come from catalog keys and whose submit and cancel actions are
 * supplied by the caller, through the six-argument constructor or the setters. perform loads the
 * catalog from the page context and forwards to the prompt page; the text getters then resolve the
 * stored keys through that catalog, so they cannot run before perform. No key or action is checked
 * for null, and the title key has no setter, so only the constructor can set it.
 */
package weblogic.management.console.actions.operation;

import javax.management.DynamicMBean;

import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.RequestableAction;
import weblogic.management.console.actions.RequestableActionSupport;
import weblogic.management.console.actions.common.PromptAction;
import weblogic.management.console.catalog.Catalog;
import weblogic.management.console.helpers.Helpers;

/**
 * Helper class for implementing PromptAction.
 */
public class PromptActionSupport
	extends RequestableActionSupport
	implements PromptAction
{
	/**
	 * Catalog keys rather than display text; each one is resolved again on every call to its text
	 * getter.
	 */
	private String				mPromptId;
	private String				mTitleId;
	private String 				mSubmitLabelId;
	private String				mCancelLabelId;
	/**
	 * Returned as given; this class does not create or check them.
	 */
	private RequestableAction	mSubmitAction;
	private RequestableAction	mCancelAction;

	/**
	 * Set only by perform and null until then.
	 */
	private Catalog	mCatalog;

	public PromptActionSupport()
	{
	}

	/**
	 * The parameter order differs from the field order: prompt key, submit label key, cancel label
	 * key, then title key, then the two actions.
	 */
	public PromptActionSupport(
		String				pPromptId,
		String				pSubmitLabelId,
		String				pCancelLabelId,
		String				pTitleId,
		RequestableAction	pSubmitAction,
		RequestableAction	pCancelAction)
	{		
		mPromptId = pPromptId;
		mSubmitLabelId = pSubmitLabelId;
		mCancelLabelId = pCancelLabelId;
		mTitleId = pTitleId;
		mSubmitAction = pSubmitAction;
		mCancelAction = pCancelAction;
	}

	//
	//	PromptAction implementation
	//

	public RequestableAction getCancelAction()
	{
		return mCancelAction;
	}

	public String getCancelLabel()
	{
		return mCatalog.getText(mCancelLabelId);
	}

	public String getCancelLabelId()
	{
		return mCancelLabelId;
	}

	public String getPromptId()
	{
		return mPromptId;
	}

	public String getPromptText()
	{
		// Uses plain getText, so unlike the fixed confirmation actions no name is formatted into
		// the prompt.
		return mCatalog.getText(mPromptId);
	}

	public RequestableAction getSubmitAction()
	{
		return mSubmitAction;
	}

	public String getSubmitLabel()
	{
		return mCatalog.getText(mSubmitLabelId);
	}

	public String getSubmitLabelId()
	{
		return mSubmitLabelId;
	}

	public Class getTitleClass()
	{
		return null;
	}

	public DynamicMBean getTitleMBean()
	{
		return null;
	}

	public String getTitleText()
	{
		return mCatalog.getText(mTitleId);
	}

	//
	//	Action implementation
	//

	public Action perform(ActionContext pContext)
	{
		// Reloaded on every perform, so the texts follow the catalog of the current page context.
		mCatalog = Helpers.catalog(pContext.getPageContext());
		return PromptAction.FORWARD;
	}

	//
	//	Accessors
	//

	public void setCancelAction(RequestableAction pCancelAction)
	{
		mCancelAction = pCancelAction;
	}

	public void setCancelLabelId(String pCancelLabelId)
	{
		mCancelLabelId = pCancelLabelId;
	}

	public void setPromptId(String pPromptId)
	{
		mPromptId = pPromptId;
	}

	public void setSubmitAction(RequestableAction pSubmitAction)
	{
		mSubmitAction = pSubmitAction;
	}

	public void setSubmitLabelId(String pSubmitLabelId)
	{
		mSubmitLabelId = pSubmitLabelId;
	}
}
