/*
 * Shows a cluster error page: perform looks up the localized title into mTitleText, which the
 * title-tag getters then return, and forwards to the cluster error JSP. The error code is only
 * stored and read back through its accessor pair, and perform does not use it.
 */
package weblogic.management.console.actions.common;

import javax.management.DynamicMBean;

import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.BodyAction;
import weblogic.management.console.actions.ForwardAction;
import weblogic.management.console.actions.RequestableActionSupport;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.tags.params.TitleTagParams;

/**
 * Error Action for cluster related errors.
 */
public final class ClusterErrorAction 
	extends RequestableActionSupport
	implements TitleTagParams, BodyAction
{
	private String mTitleText = null;
	private String errCode = null;

	public ClusterErrorAction()
	{
	}

    public ClusterErrorAction(String _errCode)
    {
    	setErrCode(_errCode);
    }
	
	public String getErrCode()
	{
		return errCode;
	}
	
	//
	// TitleTagParams
	//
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
    	return mTitleText;
    }

    //
    // Action
    //
    public Action perform(ActionContext ctx)
    {
		// getTitleText returns null until perform has run, because the title is only fetched here
		// from the request's catalog.
		mTitleText = 
			Helpers.catalog(ctx.getPageContext()).getText("clusterError.title");
			
        return new ForwardAction( "/common/ClusterError.jsp" );
    }
    
    public void setErrCode(String errCode)
    {
    	this.errCode = errCode;
    }
}
