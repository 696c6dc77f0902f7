/*
 * Renders a small-font group of security links in a table's row-tools cell for one deployment row.
 * Every row gets define-policies and define-roles links. EJB rows also get JCOM policy and role
 * links, and ejb20 EJB components also get a credential-map link. The constructor builds each
 * action and one LinkTag once per component and realm. doCellContents then points these shared
 * objects at each row's instance name before emitting each link, so settings carry over from row
 * to row. setPageContext and setParent are forwarded to the inner LinkTag so it renders into the
 * same page and tag tree as this printer.
 */
package weblogic.management.console.tags.security;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.Admin;
import weblogic.management.commo.StandardInterface;
import weblogic.management.configuration.ComponentMBean;
import weblogic.management.configuration.EJBComponentMBean;
import weblogic.management.console.actions.security.CreateResourcesAction;
import weblogic.management.console.actions.security.JCOMAction;
import weblogic.management.console.actions.security.ListCredMapAction;
import weblogic.management.console.actions.security.SelectProviderAction;
import weblogic.management.console.tags.LinkTag;
import weblogic.management.console.tags.table.RowToolsCellPrinter;
import weblogic.management.console.utils.DynamicMBeanWrapper;
import weblogic.management.descriptors.ejb11.EnterpriseBeanMBean;
import weblogic.management.descriptors.ejb11.EntityMBean;
import weblogic.management.descriptors.ejb11.SessionMBean;
import weblogic.management.descriptors.ejb20.EnterpriseBeansMBean;
import weblogic.management.descriptors.ejb20.MessageDrivenMBean;
import weblogic.management.descriptors.webapp.ServletMBean;
import weblogic.management.descriptors.webapp.WebResourceCollectionMBean;
import weblogic.management.descriptors.webservice.WebServiceMBean;
import weblogic.management.security.RealmMBean;
import weblogic.security.service.EJBResource;
import weblogic.security.service.ResourceBase;

public class EditPoliciesAndRolesLinksPrinter extends RowToolsCellPrinter {

  // PRIVATE MEMBERS
  private CreateResourcesAction mPolicyActionCRA;
  private CreateResourcesAction mRoleAction;
  /**
   * Shared across rows; its class pattern and mode are set again for every EJB row before each of
   * its two links.
   */
  private JCOMAction mJCOMAction;
  private LinkTag mLinkTag;
  private ComponentMBean mComponent;
  private SelectProviderAction mPolicyAction;
  /**
   * Non-null only for EJB components whose enterprise beans are an ejb20 EnterpriseBeansMBean; it
   * controls whether the credential-map link is shown.
   */
  private ListCredMapAction mListCredMapAction = null;
  /**
   * Holds the EJB class of the most recent EJB row rendered.
   */
  private String jComClass = null;


  // CONSTRUCTORS

  /**
   *  Constructor
   */
  public EditPoliciesAndRolesLinksPrinter(ComponentMBean component,
      RealmMBean realm) {

    // Populate internal cra instance variable
    mPolicyActionCRA = new CreateResourcesAction(component, CreateResourcesAction.MODE_POLICY_METHODS);

    mJCOMAction = new JCOMAction();
    // The JCOM action is scoped to the active domain's default realm, while the policy and
    // credential-map actions use the realm passed in.
    StandardInterface si = Admin.getInstance().getActiveDomain().getSecurityConfiguration().findDefaultRealm();
    mJCOMAction.setRealm(new DynamicMBeanWrapper(si.wls_getObjectName()));

    // Populate internal action instance variable
    mPolicyAction = new SelectProviderAction(new DynamicMBeanWrapper(realm.wls_getObjectName()),
        "weblogic.management.security.authorization.Authorizer",
        mPolicyActionCRA,
        null);

    // Populate internal cra instance variable
    mRoleAction = new CreateResourcesAction(component, CreateResourcesAction.MODE_ROLE);

    // The credential-map action is only created for EJB components whose
    // enterprise beans are an ejb20 EnterpriseBeansMBean
    if (component instanceof EJBComponentMBean
        && ((EJBComponentMBean)component).findOrCreateEJBDescriptor().getEJBJarMBean()
            .getEnterpriseBeans() instanceof EnterpriseBeansMBean) {
      mListCredMapAction = new ListCredMapAction();
      mListCredMapAction.setScopeMBean(new DynamicMBeanWrapper(realm.wls_getObjectName()));
      mListCredMapAction.setMode(1);
    }

    // For others, mListCredMapAction will be null

    // Construct the (reusable) LinkTag that we'll use to emit links
    mLinkTag = new LinkTag();

    // Finish up
    mComponent = component;
  }

  // PUBLIC METHODS

  public void doCellContents(Object rowBean)
      throws JspException {

    // Find the name of the instance
    String instName = rowBean instanceof WebResourceCollectionMBean ?
        ((WebResourceCollectionMBean)rowBean).getResourceName() :
        rowBean instanceof ServletMBean ?
        ((ServletMBean)rowBean).getServletName() :
        rowBean instanceof EntityMBean ?
        ((EntityMBean)rowBean).getEJBName() :
        rowBean instanceof SessionMBean ?
        ((SessionMBean)rowBean).getEJBName() :
        rowBean instanceof MessageDrivenMBean ?
        ((MessageDrivenMBean)rowBean).getEJBName() :
        rowBean instanceof WebServiceMBean ?
        ((WebServiceMBean)rowBean).getWebServiceName() : "???";

    // instName is chosen above from the row's bean type and falls back to "???" for other row
    // types; it names the instance in every link below.
    JspWriter out = pageContext.getOut();

    // A failure writing the opening or closing font tag aborts with JspException, while a failure
    // writing the spacing between links is only printed.
    try {
      out.println("<font size=\"-1\">");
    } catch (IOException e) {
      throw new JspException(e);
    }

    // Reconfigure cra to write to provided instName
    mPolicyActionCRA.setInstName(instName);
    // The mode is saved because message-driven rows switch it to MODE_POLICY; restoring it at the
    // end means the next row starts with the constructor's MODE_POLICY_METHODS.
    Integer crMode = mPolicyActionCRA.getMode();
    if (rowBean instanceof MessageDrivenMBean) {
      mPolicyActionCRA.setMode(CreateResourcesAction.MODE_POLICY);
    }

    // Emit first link
    mLinkTag.setAction(mPolicyAction);
    // Text is reset each time because the one LinkTag instance still holds the values from the
    // previous link.
    mLinkTag.setText(null);
    mLinkTag.setLabelId("Security.define-policies-link");
    // The policy link goes through the provider-selection action, which wraps the policy
    // CreateResourcesAction configured just above.
    mLinkTag.doStartTag();
    mLinkTag.doEndTag();

    // Spew spaces
    try {
      pageContext.getOut().print("&nbsp;&nbsp;");
    } catch (IOException ex) {
      ex.printStackTrace();
    }

    // Reconfigure cra to write to provided instName
    mRoleAction.setInstName(instName);

    // Emit second link
    mLinkTag.setAction(mRoleAction);
    mLinkTag.setText(null);
    mLinkTag.setLabelId("Security.define-roles-link");
    mLinkTag.doStartTag();
    mLinkTag.doEndTag();

    // Spew spaces
    try {
      pageContext.getOut().print("&nbsp;&nbsp;");
    } catch (IOException ex) {
      ex.printStackTrace();
    }

    // Only entity, session and message-driven rows get JCOM links; the EnterpriseBeanMBean cast
    // depends on these three types.
    if (rowBean instanceof EntityMBean ||
        rowBean instanceof SessionMBean ||
        rowBean instanceof MessageDrivenMBean) {
      jComClass = ((EnterpriseBeanMBean)rowBean).getEJBClass();

      // The pattern is the class's package plus ".*", so "a.b.MyBean" gives "a.b.*". For a class
      // name with no dot, lastIndexOf returns -1 and substring throws.
      mJCOMAction.setJComClass(jComClass.substring(0, jComClass.lastIndexOf(".")) + ".*");
      mJCOMAction.setMode(CreateResourcesAction.MODE_POLICY);

      mLinkTag.setAction(mJCOMAction);
      mLinkTag.setText(null);
      mLinkTag.setLabelId("Security.define-jcom-policies-link");
      mLinkTag.doStartTag();
      mLinkTag.doEndTag();

      // Spew spaces
      try {
        pageContext.getOut().print("&nbsp;&nbsp;");
      } catch (IOException ex) {
        ex.printStackTrace();
      }

      // The same action is switched to role mode for the second JCOM link.
      mJCOMAction.setMode(CreateResourcesAction.MODE_ROLE);

      mLinkTag.setAction(mJCOMAction);
      mLinkTag.setText(null);
      mLinkTag.setLabelId("Security.define-jcom-roles-link");
      mLinkTag.doStartTag();
      mLinkTag.doEndTag();

      // Spew spaces
      try {
        pageContext.getOut().print("&nbsp;&nbsp;");
      } catch (IOException ex) {
        ex.printStackTrace();
      }
    }

    // The credential-map link targets the EJB resource for this instance's onMessage method within
    // the component and its application.
    if (mListCredMapAction != null) {
      String[] mParamTypes = { "javax.jms.Message" };
      ResourceBase resource = new EJBResource(mComponent.getApplication().getName(),
          mComponent.getName(),
          instName,
          "onMessage",
          null, null);
      // The list action receives the resource's string form as its id.
      mListCredMapAction.setResourceid(resource.toString());
      mLinkTag.setAction(mListCredMapAction);

      mLinkTag.setText(null);
      mLinkTag.setLabelId("Security.define-credmap-link");

      mLinkTag.doStartTag();
      mLinkTag.doEndTag();
    }

    // Restores the mode saved before the first link.
    mPolicyActionCRA.setMode(crMode);

    try {
      out.println("</font>");
    } catch (IOException e) {
      throw new JspException(e);
    }
  }

  /**
   * @see javax.servlet.jsp.tagext.Tag#setPageContext(PageContext)
   */
  public void setPageContext(PageContext pc) {
    super.setPageContext(pc);
    // The inner LinkTag writes its links through this page context.
    mLinkTag.setPageContext(pc);
  }

  /**
   * @see javax.servlet.jsp.tagext.Tag#setParent(Tag)
   */
  public void setParent(Tag parent) {
    super.setParent(parent);
    // Gives the inner LinkTag the same parent as this printer, so it sits at the same place in the
    // tag tree.
    mLinkTag.setParent(parent);
  }

}
