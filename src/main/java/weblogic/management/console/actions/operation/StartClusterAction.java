/*
 * Builds a yes/no confirmation step before a cluster is started. perform checks that a cluster was
 * given, loads the message catalog from the page context and forwards to the shared prompt page.
 * The page then reads the title, question and button labels from that catalog, together with a
 * submit action that wraps the same cluster and a cancel action that takes nothing. The catalog is
 * set only in perform, so the text getters rely on a successful perform that has not been followed
 * by release.
 */
package weblogic.management.console.actions.operation;

import javax.management.DynamicMBean;

import weblogic.management.configuration.ClusterMBean;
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
 * Prompts for confirmation before starting a cluster.
 */
public final class StartClusterAction
	extends RequestableActionSupport
	implements	PromptAction,
				BodyAction,
				ReleasableAction
{
	private ClusterMBean	mCluster = null;
	/**
	 * Taken from the cluster once in setCluster for the title and prompt text; empty when no
	 * cluster is set.
	 */
	private String			mClusterName = null;
	private Catalog			mCatalog = null;

	public StartClusterAction()
	{
	}

	public StartClusterAction(ClusterMBean pCluster)
	{
		setCluster(pCluster);
	}

	//
	//	PromptAction implementation
	//

	public RequestableAction getCancelAction()
	{
		return new CancelStartClusterAction();
	}

	public String getCancelLabel()
	{
		return mCatalog.getText("button.no");
	}

	public ClusterMBean getCluster()
	{
		return mCluster;
	}

	/**
	 * @return Question for the user.
	 */
	public String getPromptText()
	{
		// Formats the cluster name into the catalog's prompt entry so the question names that
		// cluster.
		return mCatalog.getFormattedText("start_cluster.prompt", mClusterName);
	}

	public RequestableAction getSubmitAction()
	{
		// The start that runs on confirmation receives the same cluster this prompt was built for.
		return new DoStartClusterAction(mCluster);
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
		return mCatalog.getFormattedText("start_cluster.title", mClusterName);
	}

	//
	//	Action implementation
	//

	public Action perform(ActionContext pContext)
	{
		// With no cluster the prompt is skipped for an error page and the catalog stays null.
		if (mCluster == null) {
			return new ErrorAction("No cluster specified.");
		}
		mCatalog = Helpers.catalog(pContext.getPageContext());
		return PromptAction.FORWARD;
	}

	//
	//	ReleasableAction implementation
	//

	public void release()
	{
		// Drops the MBean and catalog references; the cached name is kept.
		mCluster = null;
		mCatalog = null;
	}

	public void setCluster(ClusterMBean pCluster)
	{
		mCluster = pCluster;
		if (mCluster != null) {
			mClusterName = mCluster.getName();
		} else {
			mClusterName = "";
		}
	}
}
