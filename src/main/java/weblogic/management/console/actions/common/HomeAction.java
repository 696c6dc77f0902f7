/*
 * Chooses what the console's home body shows for a given MBean, defaulting to the active domain. A
 * domain gets the home page with a localized title, while any other bean is opened in the MBean
 * editor. An application descriptor is swapped for its J2EE application descriptor before editing.
 * perform stores the resolved bean back in mBean, so a later getMBean returns it rather than the
 * bean passed in.
 */
package weblogic.management.console.actions.common;

import javax.management.DynamicMBean;

import weblogic.management.configuration.DomainMBean;
import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.BodyAction;
import weblogic.management.console.actions.ForwardAction;
import weblogic.management.console.actions.RequestableActionSupport;
import weblogic.management.console.actions.mbean.EditMBeanAction;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.tags.params.TitleTagParams;
import weblogic.management.console.utils.MBeans;
import weblogic.management.descriptors.ApplicationDescriptorMBean;

/**
 * Home page for the Administration Console start page. 
 */
public final class HomeAction
	extends RequestableActionSupport
	implements TitleTagParams, BodyAction
{
    private String mTitleText = null;
    private DynamicMBean mBean = null;
    
    public HomeAction()
    {
    }
    
    public HomeAction( DynamicMBean bean )
    {
        setMBean(bean);
    }
    
    public DynamicMBean getMBean()
    {
        return mBean;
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
        if( mBean == null )
		{
			// With no bean supplied, the active domain is used, so a default-constructed instance
			// shows the home page whenever that lookup returns a DomainMBean.
			mBean = MBeans.getActiveDomain();
		}
		
		if( mBean instanceof DomainMBean )
		{
			mTitleText = Helpers.catalog( ctx.getPageContext() ).getText( "home.title" );
			return new ForwardAction( "/domain/home.jsp" );
		}
		
		//
		// Anything else just jumps to the MBean editor page.
		//
		if( mBean instanceof ApplicationDescriptorMBean )
		{
			mBean = ((ApplicationDescriptorMBean)mBean).getJ2EEApplicationDescriptor();
		}
		// mTitleText is not set on this path, so getTitleText returns null unless an earlier
		// perform set it.
		return new EditMBeanAction(mBean);
    }
    
    public void setMBean(DynamicMBean bean)
    {
        mBean = bean;
    }
}
