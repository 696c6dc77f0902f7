/*
 * Renders a deployment status section for an application or a single component. A table has one
 * row per target or web virtual host, shows whether the component is active there and gives
 * per-row deploy, undeploy and redeploy buttons; bulk deploy and undeploy buttons for the whole
 * bean follow. setApplication or setComponent picks the bean, and doStartTag calls
 * getTargetComponentPairs, which resets two flags and fills a set of TargetComponentPair rows
 * through addTargetComponentPairs. Those flags then decide which bulk buttons appear.
 * ButtonsColumn and TypeInternationalizer render cells of the table that doStartTag builds in
 * code.
 */
package weblogic.management.console.tags.deploy;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import weblogic.management.configuration.ApplicationMBean;
import weblogic.management.configuration.ComponentMBean;
import weblogic.management.configuration.ConfigurationMBean;
import weblogic.management.configuration.TargetMBean;
import weblogic.management.configuration.VirtualHostMBean;
import weblogic.management.configuration.WebAppComponentMBean;
import weblogic.management.configuration.WebDeploymentMBean;
import weblogic.management.console.actions.RequestableAction;
import weblogic.management.console.actions.mbean.DeployerAction;
import weblogic.management.console.actions.mbean.EditMBeanAction;
import weblogic.management.console.catalog.Catalog;
import weblogic.management.console.helpers.Helpers;
import weblogic.management.console.info.ReflectingAttribute;
import weblogic.management.console.tags.LinkTag;
import weblogic.management.console.tags.table.CellPrinterSupport;
import weblogic.management.console.tags.table.CellValueGetter;
import weblogic.management.console.tags.table.ColumnTag;
import weblogic.management.console.tags.table.RowToolsCellPrinter;
import weblogic.management.console.tags.table.TableTag;
import weblogic.management.console.utils.NestedJspException;
import weblogic.management.deploy.DeployerRuntime;

final
public class DeploymentStatusTag 
extends javax.servlet.jsp.tagext.TagSupport
{
  private final static boolean VERBOSE = false;

  /**
   * The application or component to report on; both setters write it, so the last one called wins,
   * and doStartTag branches on its runtime type.
   */
  private ConfigurationMBean mBean      = null;
  /**
   * Set while pairs are built; they decide whether the bulk-button table is opened and whether the
   * undeploy-all button appears. Reset each time pairs are built and in release().
   */
  private boolean            mAnyActive = false;
  private boolean            mAnyInactive = false;


  //--------------------------------------------------------------------------
  //--------------------------------------------------------------------------
  //
  // Used by the target table.
  //
  public
  class TargetComponentPair {

    /**
     * One table row: a component together with one target or virtual host, and whether the
     * deployer runtime reports it active there. The columns read it through the attributes
     * Component, Target and Active.
     */
    private ComponentMBean     mComponent;
    private ConfigurationMBean mTarget;
    private boolean            mIsActive;

    public
    TargetComponentPair
    (ConfigurationMBean target,
     ComponentMBean     component,
     boolean            isActive) {

      mTarget = target;
      mComponent = component;
      mIsActive = isActive;
    }
    

    public ComponentMBean
    getComponent
    () {
      return mComponent;
    }


    public ConfigurationMBean
    getTarget
    () {
      return mTarget;
    }


    public boolean
    isActive
    () { 
      return mIsActive; 
    }
  }

  
  //--------------------------------------------------------------------------
  //--------------------------------------------------------------------------
  //
  // Used by the target table.
  //
  public
  class ButtonsColumn
  extends RowToolsCellPrinter
  {
    /**
     * Renders the last cell of a row, using action type 0 for deploy, 1 for redeploy and 2 for
     * undeploy. A virtual host target needs the component cast to WebAppComponentMBean for the
     * virtual host constructor; any other target is cast to TargetMBean. Each action gets the
     * page's current action as its next action.
     */
    public void
    doCellContents
    (Object theBean)
    throws Exception 
    {
      TargetComponentPair pair      = (TargetComponentPair)theBean;
      ComponentMBean      component = pair.getComponent();
      ConfigurationMBean  target    = pair.getTarget();
      
      if (pair.isActive()) {

        RequestableAction redeployAction = null;

        // 2 = undeploy
        DeployerAction undeployAction;
        if (target instanceof VirtualHostMBean)
          undeployAction = 
            new DeployerAction((WebAppComponentMBean)component, 
                               2,
                               (VirtualHostMBean) target);
        else
          undeployAction = 
            new DeployerAction(component, 
                               2,
                               (TargetMBean) target);
        undeployAction.setNextAction((RequestableAction) 
                                     Helpers.action(pageContext));

        JspWriter out = pageContext.getOut();

        out.print("<table border='0' cellpadding='0' cellspacing='2'><tr><td>");
        out.print("<form method='POST' action='");
        out.print(Helpers.url(pageContext).getUrl(undeployAction));
        out.print("' style='margin-bottom:0'>");
        out.print("<input style='width:96' type='submit' value='");
        out.print(Helpers.catalog(pageContext).getText("button.undeploy"));
        out.print("'>");
        out.print("</form></td><td>");

          // redeploy
        undeployAction.setActionType(1);
        out.print("<form method='POST' action='");
        out.print(Helpers.url(pageContext).getUrl(undeployAction));
        out.print("' style='margin-bottom:0'>");
        out.print("<input style='width:96' type='submit' value='");
        out.print(Helpers.catalog(pageContext).getText("button.redeploy"));
        out.print("'>");
        out.print("</form></td></tr></table>");
      } else {

        RequestableAction redeployAction = null;
        // 0 = deploy
        DeployerAction deployAction;
        if (target instanceof VirtualHostMBean)
          deployAction = 
            new DeployerAction((WebAppComponentMBean)component, 
                               0,
                               (VirtualHostMBean) target);
        else
          deployAction = 
            new DeployerAction(component, 
                               0,
                               (TargetMBean)target);

        deployAction.setNextAction((RequestableAction) 
                                   Helpers.action(pageContext));

        JspWriter out = pageContext.getOut();

        out.print ("<form method='POST' action='");
        out.print (Helpers.url(pageContext).getUrl(deployAction));
        out.print ("' style='margin-bottom:0'>");
        out.print ("<input style='width:96' type='submit' value='");
        out.print (Helpers.catalog(pageContext).getText("button.deploy"));
        out.print ("'>");
        out.print ("</form>");
      }
    }
  }
  
  //--------------------------------------------------------------------------
  //--------------------------------------------------------------------------


  private void
  addTargetComponentPairs
  (ComponentMBean component,
   Collection     targetspairs)
  {
    // Adds rows for one component to the caller's set and raises the any-active and any-inactive
    // flags. It never lowers them, so the caller resets them first. Example: declared targets S1
    // and S2 with active targets S2 and S3 give rows (S1, inactive), (S2, active) and (S3,
    // active), and both flags end up true.
    Collection declaredTargets = Arrays.asList(component.getTargets());

    Collection activeTargets =
        Arrays.asList(DeployerRuntime.getDeployerRuntime().lookupActiveTargetsForComponent(component));
	
    // every declared target gets a pair, marked active if it is among the active targets
    for (Iterator targets = declaredTargets.iterator(); targets.hasNext(); ) {
        TargetMBean target = (TargetMBean) targets.next();
        targetspairs.add(new TargetComponentPair(target, component, 
						 activeTargets.contains(target)));

        if ((!mAnyInactive) && !activeTargets.contains(target)) {
            mAnyInactive = true;
        }
    }

    // active targets that are not declared get an extra active pair
    for (Iterator activeTargets_ = activeTargets.iterator();
         activeTargets_.hasNext(); ) {
        TargetMBean target = (TargetMBean) activeTargets_.next();
        // Set for every active target, declared or not, so any active target at all enables the
        // undeploy-all button.
        mAnyActive = true;
        if ((!declaredTargets.contains(target))) {
            targetspairs.add(new TargetComponentPair(target, component, true));
        }
    }
      
    //
    // a WebDeploymentMBean is a special case because it can represent per-VirtualHost as well as the "default"
    // deployment to all the targets, so here's some algo to remove all pairs that have virtualhosts assigned to them
    //
    if (component instanceof WebDeploymentMBean) {
      // For a web deployment with virtual hosts, each virtual host gets its own row and the rows
      // for the servers it is targeted to are dropped. Example: virtual host V targeted to S2 adds
      // a row for V and removes the S2 row added above for this component.
      Collection vhs = Arrays.asList(((WebDeploymentMBean)component).getVirtualHosts());
      if (vhs.size() > 0) {
	   Collection activeVHs = 
	   	Arrays.asList(DeployerRuntime.getDeployerRuntime().lookupActiveVirtualHostsFor((WebDeploymentMBean) component));
	    
	   for (Iterator vhsPairs_ = vhs.iterator(); vhsPairs_.hasNext(); ) {
	   	VirtualHostMBean virtualHost = (VirtualHostMBean) vhsPairs_.next();
		
		targetspairs.add(new TargetComponentPair(virtualHost, component, activeVHs.contains(virtualHost)));
		
		TargetMBean[] targets = virtualHost.getTargets();
		for (int i = 0; i < targets.length; i++){
		// Matches on target and component names and removes only the first matching row for each
		// of the virtual host's targets.
		removeTargetComponentPair(targetspairs, targets[i], component);
		}
		
		if ((!mAnyInactive) && !activeVHs.contains(virtualHost)) {
			mAnyInactive = true;
		}
	   }
	 
	   // Active virtual hosts not configured on the deployment still get an active row, the same
	   // way undeclared active targets do above.
	   for (Iterator activeVHs_ = activeVHs.iterator(); activeVHs_.hasNext(); ) {
		mAnyActive = true;
		VirtualHostMBean virtualHost = (VirtualHostMBean) activeVHs_.next();
		if (!vhs.contains(virtualHost)) {
			targetspairs.add(new TargetComponentPair(virtualHost, component, true));
		}
           }
       }
    }

  } // addTargetComponentPairs



  //--------------------------------------------------------------------------
  //--------------------------------------------------------------------------
  //
  // Used by the targets table
  private static class TypeInternationalizer extends ReflectingAttribute {

    private final DeploymentStatusTag mTag;
    private Catalog mCatalog = null;

    /**
     * The third argument joins class name and attribute with a dot, for example the pair class
     * name followed by .Component.
     */
    public TypeInternationalizer(DeploymentStatusTag tag, Class klass, String attribute,
                                 PageContext context) throws NoSuchMethodException {
      super(klass.getName(), attribute, klass.getName() + "." + attribute);
      mTag = tag;
      mCatalog = Helpers.catalog(context);
    }
    
    /**
     * Reads the named property of the pair by reflection, for example getComponent for Component.
     * It returns the catalog text keyed by that MBean's getType() value instead of the MBean
     * itself.
     */
    public Object doGet(Object object) throws Exception {
      ConfigurationMBean innerObject = (ConfigurationMBean) super.doGet(object);
      return mCatalog.getText(innerObject.getType());
    }
  };
  



  //--------------------------------------------------------------------------
  //--------------------------------------------------------------------------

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
    // Without a bean nothing is printed, not even the heading. Every path of this method returns
    // SKIP_BODY.
    if (mBean == null) {
        return SKIP_BODY;
    }

    try {
      JspWriter out = pageContext.getOut();
      
      out.print ("<h3>");
      out.print (Helpers.catalog(pageContext).getText(
                 "DeploymentStatusTag.title"));
      out.print ("</h3>");

      // The heading is already out, so an empty pair set leaves a heading with no table. Building
      // the pairs also resets and sets mAnyActive and mAnyInactive, which the bulk buttons below
      // depend on.
      Collection pairs = getTargetComponentPairs();

      if (pairs.size() == 0) {
        return SKIP_BODY;
      }

      // Each column is created with the table as parent and run between the table's doStartTag and
      // doEndTag. The order of those calls below gives the left-to-right column order.
      TableTag table = new TableTag();
      table.setPageContext(pageContext);
      table.setParent(getParent());
      table.setCustomizable(false);
      table.setBeans(pairs); 
      table.setClass(TargetComponentPair.class.getName());
      table.doStartTag();

      // Only an application spans several components, so only then are a component name column and
      // a component type column added ahead of the target columns.
      if (mBean instanceof ApplicationMBean) {

        ColumnTag a = new ColumnTag(pageContext, table);
        a.setAttribute("Component");
        a.setCellValueGetter(new CellValueGetter() {
          public Object getValueFor(Object o) {
            return ((TargetComponentPair) o).getComponent().getName();
          }
        });
        // Shows the component name as a link to that component's edit page, opened on its deploy
        // tab.
        a.setCellPrinter(new CellPrinterSupport() {
          public void doCellContents(Object object) throws JspException {
            LinkTag link = new LinkTag(pageContext, parent);
            EditMBeanAction action = 
              new EditMBeanAction(((TargetComponentPair) object).getComponent());
            action.setTab("deploy");
            link.setText(((TargetComponentPair) object).getComponent().getName());
            link.setAction(action);
            link.doStartTag();
            link.doEndTag();
          }
        });
        a.doStartTag();
        a.doEndTag();


        a = new ColumnTag(pageContext, table);
        a.setName("ComponentType");
        a.setAttribute("Component.Type");
        a.setAttributeInstance(new TypeInternationalizer(this, TargetComponentPair.class,
                                                         "Component", pageContext));
        a.setLabelId("Component.label.ComponentType");
        a.doStartTag();
        a.doEndTag();
      }

      ColumnTag a = new ColumnTag(pageContext, table);
      a.setAttribute("Target");

      a.doStartTag();
      a.doEndTag();

      a = new ColumnTag(pageContext, table);
      a.setAttribute("Target.Type");
      a.setLabelId("Component.label.TargetType");
      a.setAttributeInstance(new TypeInternationalizer(this, TargetComponentPair.class,
                                                       "Target", pageContext));

      a.doStartTag();
      a.doEndTag();

      a = new ColumnTag(pageContext, table);
      a.setLabelId("WebAppComponent.label.Deployed");
      a.setAttribute("Active");
      
      a.doStartTag();
      a.doEndTag();

      a = new ColumnTag(pageContext, table);
      // Last column: the per-row buttons from ButtonsColumn.
      a.setCellPrinter(new ButtonsColumn());
      a.doStartTag();
      a.doEndTag();

      table.doEndTag();


      // Reached only with at least one row, and each added row comes with at least one of the two
      // flags raised. So this wrapping table is opened here and closed after the deploy-all row.
      if (mAnyActive || mAnyInactive) {
	  out.print("<br><table cellspacing='4' border='0'>");
      }
      String buttonWidth = (mBean instanceof ApplicationMBean) ? "180" : "142";
      // Undeploy for the whole bean is offered only when some target or virtual host is active. It
      // applies action type 2 to the application or component itself rather than to one target.
      // Application buttons are 180 wide, component buttons 142.
      if (mAnyActive) {
          out.print("<tr><td>");
          DeployerAction undeployAll = null;
          out.print("<form method='POST' style='margin-bottom:0'");
          out.print(" action='");
          
          if (mBean instanceof ApplicationMBean)
            undeployAll = 
              new DeployerAction((ApplicationMBean) mBean, 
                                 2);
          else
            undeployAll =
              new DeployerAction((ComponentMBean) mBean, 
                                 2);
          
          out.print(Helpers.url(pageContext).getUrl(undeployAll));
          out.print("'><input style='width:" + buttonWidth + "' type='submit' value='");
          out.print(Helpers.catalog(pageContext)
                    .getText(mBean instanceof ApplicationMBean ? "button.undeploy-app" : "button.undeploy-all"));
          out.print("'/>");
          out.print("</form>");
          out.print("</td><td>");
          out.print(Helpers.catalog(pageContext).getText(mBean instanceof ApplicationMBean ?
                                                         "DeploymentStatusTag.application.undeploy-all" :
                                                         "DeploymentStatusTag.component.undeploy-all"));
          out.print("</td></tr>");
      }
      // The deploy-all row is always printed once the table has rows, applying action type 0 to
      // the whole bean.
      out.print("<tr><td>");
      DeployerAction deployAll = null;
      out.print ("<form method='POST' style='margin-bottom:0'");
      out.print(" action='");
      
      if (mBean instanceof ApplicationMBean)
        deployAll = 
          new DeployerAction((ApplicationMBean) mBean,
                             0);
      else
        deployAll =
          new DeployerAction((ComponentMBean) mBean,
                             0);

      out.print (Helpers.url(pageContext).getUrl(deployAll));
      out.print ("'><input style='width:" + buttonWidth + "' type='submit' value='");
      out.print (Helpers.catalog(pageContext)
                 .getText(mBean instanceof ApplicationMBean ? "button.deploy-app" : "button.deploy-all"));
      out.print ("'/>");
      out.print ("</form>");

      out.print("</td><td>");
      out.print(Helpers.catalog(pageContext).getText(mBean instanceof ApplicationMBean ?
                                                     "DeploymentStatusTag.application.deploy-all" :
                                                     "DeploymentStatusTag.component.deploy-all"));
      out.print("</td></tr>");

      if (mAnyActive || mAnyInactive) {
          out.print("</table>");
      }

      return SKIP_BODY;

    } catch (Exception e) {
      e.printStackTrace();
      throw new NestedJspException(e);
    }
  }
  


  /**
   * Builds a fresh set on each call and resets both flags first, since addTargetComponentPairs
   * only raises them. An application contributes rows for each of its components, skipping a null
   * component array. A bean that is neither an application nor a component yields an empty set.
   * TargetComponentPair does not override equals, so the set keeps every added pair, even two with
   * the same target and component.
   */
  private Collection
  getTargetComponentPairs
  ()
  {
    Collection pairs = new HashSet();
    mAnyActive = false;
    mAnyInactive = false;
    
    if (mBean instanceof ApplicationMBean) {
      ApplicationMBean   application = (ApplicationMBean) mBean;
      ComponentMBean []  components  = application.getComponents();
      for (int i = 0; (components != null) && (i < components.length); i++) {
          addTargetComponentPairs(components[i], pairs);
      }
    } else if (mBean instanceof ComponentMBean) {
      ComponentMBean component  = (ComponentMBean) mBean;
      addTargetComponentPairs(component, pairs);
    }

    return pairs;
  }


 
  /**
   * Clears the bean and both flags so a reused tag instance starts from nothing.
   */
  public
  void
  release
  ()
  {
      mAnyInactive = false;
      mAnyActive = false;
      mBean = null;
  }

  
  /**
   * Scans from the start and removes the first pair whose target and component names equal the
   * given ones. It breaks right after the removal, so at most one pair goes and the iterator is
   * not advanced over the changed set.
   */
  private void removeTargetComponentPair(Collection c, TargetMBean target, ComponentMBean component) {
    for (Iterator it = c.iterator(); it.hasNext(); ) {
	TargetComponentPair pair = (TargetComponentPair) it.next();
	if (pair.getTarget().getName().equals(target.getName()) && pair.getComponent().getName().equals(component.getName())) {
	    c.remove(pair);
	    break;
	}
    }
  }


  /**
   * Shares mBean with setComponent; whichever setter runs last decides the bean.
   */
  public
  void
  setApplication
  (ApplicationMBean application)
  {
    mBean = application;
  }


  public
  void
  setComponent
  (ComponentMBean component)
  {
    mBean = component;
  }
}
