/*
 * Renders a deployment activity section for one application or component. The section is a heading
 * and a table of its deployment tasks sorted by begin time, with description, status, begin time,
 * end time and a cancel button for each task still running. The page sets the application or
 * component through the setters. doStartTag picks the task collection, builds a TableTag and its
 * ColumnTags in code and drives their start and end calls itself. CancelButtonsPrinter fills the
 * last column using the enclosing tag's page context.
 */
package weblogic.management.console.tags.deploy;

import java.util.Collection;
import java.util.Iterator;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;

import weblogic.management.configuration.ApplicationMBean;
import weblogic.management.configuration.ComponentMBean;
import weblogic.management.console.actions.RequestableAction;
import weblogic.management.console.actions.mbean.CancelTaskAction;
import weblogic.management.console.catalog.Catalog;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.info.LongAsDateAttribute;
import weblogic.management.console.tags.table.ColumnTag;
import weblogic.management.console.tags.table.RowToolsCellPrinter;
import weblogic.management.console.tags.table.TableTag;
import weblogic.management.console.utils.MBeans;
import weblogic.management.console.utils.NestedJspException;
import weblogic.management.runtime.TaskRuntimeMBean;

final
public class DeploymentActivityTag
extends javax.servlet.jsp.tagext.TagSupport
{
    private final static boolean VERBOSE = false;
    /**
     * Attribute wrappers for the task's BeginTime and EndTime, handed to the two time columns as
     * attribute instances instead of plain attribute names.
     */
    private LongAsDateAttribute BEGIN_TIME = 
      new LongAsDateAttribute(TaskRuntimeMBean.class.getName(), "BeginTime");
    private LongAsDateAttribute END_TIME = 
      new LongAsDateAttribute(TaskRuntimeMBean.class.getName(), "EndTime");

    /**
     * Filled from the page context at the start of each doStartTag and used for the begin time
     * column's heading; release does not clear it.
     */
    private Catalog                catalog = null;
    private ApplicationMBean       mApplication = null;
    private ComponentMBean         mComponent = null;

    public
    class CancelButtonsPrinter
    extends RowToolsCellPrinter
    {
       /**
        * Called once per table row with that row's TaskRuntimeMBean. A finished task gets a
        * non-breaking space so the cell is not empty. A running task gets a POST form whose URL
        * encodes a CancelTaskAction for that task, carrying the page's current action as a
        * RequestableAction.
        */
       public void
       doCellContents
       (Object theBean)
       throws Exception 
       {
	   TaskRuntimeMBean taskMBean      = (TaskRuntimeMBean)theBean;
           JspWriter        out            = pageContext.getOut();
                
	   if (!taskMBean.isRunning()) {
	       out.print("&nbsp;");
	   } else {
	       out.print ("<form method='POST' action='");
	       out.print (Helpers.url(pageContext).getUrl
			  (new CancelTaskAction
			   (taskMBean, 
			    (RequestableAction) Helpers.action(pageContext))));
	       out.print ("' style='margin-bottom:0'>");
	       out.print ("<input style='width:96' type='submit' value='");
	       out.print (Helpers.catalog(pageContext).getText("button.cancel"));
	       out.print ("'>");
	       out.print ("</form>");
	   }
       }
    }

    @Override
    public
    int
    doEndTag
    ()
    throws JspException
    {
        return EVAL_PAGE;
    }
    
    

    public
    int
    doStartTag
    ()
    throws JspException
    {
	catalog = Helpers.catalog(pageContext);

        try {
	    // did we get a recent list to display, or all tasks? With both beans unset there is none.
	    Collection recentList = (mApplication != null) ? 
		MBeans.getDeploymentTasksFor(mApplication) :
		(mComponent != null) ? MBeans.getRecentDeploymentTasksFor(mComponent) : null;

            // Nothing is printed, not even the heading, when neither bean is set or the chosen
            // source yields no tasks. When both beans are set the application wins, so its task
            // list is used rather than the component's recent list.
            if (
		((mComponent == null) && (mApplication == null)) ||
		(recentList      == null)                        ||
		(recentList.size() == 0)
		) {
                return EVAL_PAGE;
            }

	    // is any task still running?
	    boolean anyRunning = false;
	    // Stops at the first running task; the flag is not read later in this method.
	    for (Iterator i = recentList.iterator(); 
		 !anyRunning && i.hasNext(); ) {
		TaskRuntimeMBean ti = (TaskRuntimeMBean) i.next();
		if (ti.isRunning()) {
		    anyRunning = true;
		}
	    }

            
            JspWriter out = pageContext.getOut();

	    out.print ("<h3>");
            out.print (Helpers.catalog(pageContext).getText(
                 "DeploymentActivityTag.title"));
            out.print ("</h3>");
	    
	    // The columns must be created with the table as parent and run between the table's
	    // doStartTag and doEndTag. The order of their start and end calls below sets the column
	    // order on the page.
	    TableTag t = new TableTag(pageContext, getParent());
	    t.setCustomizable(false);
	    t.setBeans(recentList);
	    t.setClass(TaskRuntimeMBean.class.getName());
	    t.setSort("BeginTime");

	    ColumnTag description = new ColumnTag(pageContext, t);
	    description.setAttribute("Description");

	    ColumnTag status = new ColumnTag(pageContext, t);
	    status.setAttribute("Status");

	    ColumnTag beginTime = new ColumnTag(pageContext, t);
	    beginTime.setName(catalog.getText("Deployment.tag.BeginTime"));
	    beginTime.setAttributeInstance(BEGIN_TIME);
	    
	    ColumnTag endTime = new ColumnTag(pageContext, t);
	    endTime.setAttributeInstance(END_TIME);

	    ColumnTag buttons = new ColumnTag(pageContext, t);
	    buttons.setCellPrinter(new CancelButtonsPrinter());

	    t.doStartTag();

	    description.doStartTag();
	    description.doEndTag();

	    status.doStartTag();
	    status.doEndTag();

	    beginTime.doStartTag();
	    beginTime.doEndTag();

	    endTime.doStartTag();
	    endTime.doEndTag();

	    buttons.doStartTag(); 
	    buttons.doEndTag();

	    t.doEndTag();

	    return EVAL_PAGE;

	} catch (Exception e) {
	    e.printStackTrace();
	    throw new NestedJspException(e);
	}
    }
    

    public ApplicationMBean getApplication() {
	return mApplication;
    }


    public ComponentMBean getComponent() {
	return mComponent;
    }


    public void
    release()
    {
	// Clears both beans so a reused tag instance does not show the previous page's application or
	// component.
	mApplication = null;
	mComponent = null;
    }

    
    public void setApplication(ApplicationMBean application) {
	mApplication = application;
    }


    public void setComponent(ComponentMBean component) {
	mComponent = component;
    }
}
