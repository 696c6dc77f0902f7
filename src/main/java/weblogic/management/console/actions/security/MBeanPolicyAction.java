/*
 * Holds dialog state for the MBean policy page and forwards every request to its JSP. The tab, the
 * context MBean type and name, and the nav reload flag are plain fields that are set and read back
 * through accessors; nothing here looks the MBean up. getDialogAction and setTab both store the
 * tab, and getDialogTab falls back to mDefaultTab when no tab was requested.
 */
package weblogic.management.console.actions.security;

import java.io.Serializable;

import javax.management.DynamicMBean;

import weblogic.management.console.actions.Action;
import weblogic.management.console.actions.ActionContext;
import weblogic.management.console.actions.ForwardAction;
import weblogic.management.console.actions.RequestableAction;
import weblogic.management.console.actions.RequestableActionSupport;

public class MBeanPolicyAction
	extends RequestableActionSupport
{
	private static final boolean VERBOSE = false;
    
	private boolean	   mReloadNav = false;
    private String     mTab;
    private DynamicMBean	   mBean;

    private String     mDefaultTab = null;
    
	private String     ctxMBeanType = null;
	private String     ctxMBeanName = null;

	public MBeanPolicyAction() {
		super();
	}

	public String getCtxMBeanName() {
		return ctxMBeanName;
	}

	public String getCtxMBeanType() {
		return ctxMBeanType;
	}

    /**
     * Stores the tab and returns this same action, so switching tabs reuses one instance and its
     * fields.
     */
    public RequestableAction getDialogAction(String tab)
    {
        mTab = tab;
        return this;
    }

    public String getDialogTab()
    {
    	String tab = getRequestedTab();
    	return (tab != null ) ? tab : mDefaultTab;
    }

    public Serializable getDialogTypeKey()
    {	
    	return null;
    }

    public String getHelpPath()
    {
  	   return "";
    }

	public String getRequestedTab()
	{
		return mTab;
	}
    
	public String getTab() {
		return mTab;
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
        // A fixed English title, not read from a message catalog as the list actions' titles are.
        return "Policies on MBeans";
    }

    public boolean isOtherTabsEnabled()
    {
        return true;
    }

    public boolean isPageNavReloadNeeded()
    {
    	return mReloadNav;
    }

    public Action perform(ActionContext context)
    {
        return new ForwardAction("/security/MBeanPolicy.jsp");
    }

    /**
     * Clears the bean, the tab and the reload flag; the context MBean type and name keep their
     * values.
     */
    public void release()
    {
    	mBean        = null;

      mTab     = null;

      mReloadNav   = false;
    }

	public void setCtxMBeanName(String mBeanName) {
		this.ctxMBeanName = mBeanName;
	}

	public void setCtxMBeanType(String mBeanType) {
		this.ctxMBeanType = mBeanType;
	}

    public void setTab(String tab) {
        mTab = tab;
    }
}
