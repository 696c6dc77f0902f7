package weblogic.marathon.web.panels;

import java.util.ArrayList;

import weblogic.management.descriptors.webapp.AuthConstraintMBean;
import weblogic.management.descriptors.webapp.SecurityConstraintMBean;
import weblogic.management.descriptors.webapp.WebResourceCollectionMBean;
import weblogic.marathon.I18N;
import weblogic.marathon.web.nodes.NodeUtils;
import weblogic.marathon.web.nodes.RolesNode;
import weblogic.servlet.internal.dd.AuthConstraintDescriptor;
import weblogic.servlet.internal.dd.SecurityConstraint;
import weblogic.servlet.internal.dd.TopDescriptor;
import weblogic.servlet.internal.dd.WebResourceDescriptor;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.ModelTabPanel;
import weblogic.tools.ui.PropertyPanel;
import weblogic.tools.ui.PropertySet;

public class SecurityConstraintPanel extends ModelTabPanel
{

  static MarathonTextFormatter fmt;
  private static final String TRANSPORTGUARANTEE_VALUES[] = {
    "NONE", "CONFIDENTIAL", "INTEGRAL"
  };
  static final Object UD_PANEL_DATA[][];
  static final Object SC_PANEL_DATA[][];
  SecurityConstraintMBean bean;
  PropertyPanel scp;
  ConstrainedRolesPanel crp;
  WebResourcePanel wrp;
  SCSet mbset;
  RolesNode rolesNode;
  PropertySet scSet;
  PropertySet udSet;
  private static String BASE_NAME;
  static Class securityConstraintClass;
  static Class userDataConstraintClass;
  static Class topDescriptorClass;

  public SecurityConstraintPanel(RolesNode rolesnode)
  {
    rolesNode = rolesnode;
    scSet = new PropertySet(securityConstraintClass != null ? securityConstraintClass : (securityConstraintClass = loadClass("weblogic.servlet.internal.dd.SecurityConstraint")), SC_PANEL_DATA);
    udSet = new PropertySet(userDataConstraintClass != null ? userDataConstraintClass : (userDataConstraintClass = loadClass("weblogic.servlet.internal.dd.UserDataConstraint")), UD_PANEL_DATA);
    // The combined set covers the user-data properties and then the display name, shown together
    // on one tab.
    mbset = new SCSet(securityConstraintClass != null ? securityConstraintClass : (securityConstraintClass = loadClass("weblogic.servlet.internal.dd.SecurityConstraint")), new PropertySet[] {
      udSet, scSet
    });
    scp = new PropertyPanel(mbset);
    crp = new ConstrainedRolesPanel(rolesnode);
    wrp = new WebResourcePanel();
    add(fmt.getResourcesPages(), wrp);
    add(fmt.getTabRoles(), crp);
    add(fmt.getSSLMisc(), scp);
  }

  /**
   * Turns the checked ClassNotFoundException into an unchecked error, so lookups can sit inside
   * the cached-field expressions.
   */
  static Class loadClass(String s)
  {
    try
    {
      return Class.forName(s);
    }
    catch(ClassNotFoundException classnotfoundexception)
    {
      throw new NoClassDefFoundError(classnotfoundexception.getMessage());
    }
  }

  public Object createNewBean()
  {
    Object obj = new SecurityConstraint();
    String s = getUniqueName();
    ((SecurityConstraintMBean)obj).setDisplayName(s);
    SecurityConstraintMBean securityconstraintmbean = (SecurityConstraintMBean)obj;
    WebResourceCollectionMBean webresourcecollectionmbean = mergeResources(null);
    // This overrides the "secure urls" default that mergeResources(null) gives, so the resource
    // shares the constraint's name.
    webresourcecollectionmbean.setResourceName(s);
    WebResourceCollectionMBean awebresourcecollectionmbean[] = new WebResourceCollectionMBean[1];
    awebresourcecollectionmbean[0] = webresourcecollectionmbean;
    securityconstraintmbean.setWebResourceCollection(awebresourcecollectionmbean);
    return obj;
  }

  /**
   * After this call the constraint always holds exactly one collection. Several are merged into
   * one, and none gets a fresh empty descriptor.
   */
  public static void fixResources(SecurityConstraintMBean securityconstraintmbean)
  {
    WebResourceCollectionMBean awebresourcecollectionmbean[] = securityconstraintmbean.getWebResourceCollection();
    if(awebresourcecollectionmbean == null || awebresourcecollectionmbean.length == 0)
    {
      awebresourcecollectionmbean = new WebResourceCollectionMBean[1];
      awebresourcecollectionmbean[0] = new WebResourceDescriptor();
      securityconstraintmbean.setWebResourceCollection(awebresourcecollectionmbean);
    }
    Object obj = null;
    if(awebresourcecollectionmbean.length == 1)
    {
      obj = awebresourcecollectionmbean[0];
    } else
    {
      obj = mergeResources(awebresourcecollectionmbean);
      WebResourceCollectionMBean awebresourcecollectionmbean1[] = new WebResourceCollectionMBean[1];
      awebresourcecollectionmbean1[0] = ((WebResourceCollectionMBean) (obj));
      securityconstraintmbean.setWebResourceCollection(awebresourcecollectionmbean1);
    }
  }

  public SecurityConstraintMBean getBean()
  {
    return bean;
  }

  // Returns the first "Constraint-N" name not used by any existing security constraint.
  private String getUniqueName()
  {
    TopDescriptor topdescriptor = (TopDescriptor)NodeUtils.findAncestorByType(rolesNode, topDescriptorClass != null ? topDescriptorClass : (topDescriptorClass = loadClass("weblogic.servlet.internal.dd.TopDescriptor")));
    SecurityConstraintMBean asecurityconstraintmbean[] = topdescriptor.getStandard().getSecurityConstraints();
    int i = 0;
    nextName:
    while(true)
    {
      String s = new StringBuffer(String.valueOf(BASE_NAME)).append(i).toString();
      // A null constraint array means no names are taken, so Constraint-0 is returned.
      for(int j = 0; asecurityconstraintmbean != null && j < asecurityconstraintmbean.length; j++)
        if(s.equals(asecurityconstraintmbean[j].getDisplayName()))
        {
          // A clash bumps the counter and rescans every constraint from the start. With
          // Constraint-0 and Constraint-1 taken, this returns Constraint-2.
          i++;
          continue nextName;
        }

      return s;
    }

  }

  /**
   * Merges any number of collections into one: the first non-blank name and description win, and
   * HTTP methods and URL patterns are unioned without duplicates in first-seen order. For example,
   * {GET,POST}/{/a} plus {POST}/{/a,/b} gives {GET,POST}/{/a,/b}. A null or empty array gives
   * "secure urls", "" and empty lists.
   */
  public static WebResourceCollectionMBean mergeResources(WebResourceCollectionMBean awebresourcecollectionmbean[])
  {
    String s = null;
    String s1 = null;
    ArrayList arraylist = new ArrayList();
    ArrayList arraylist1 = new ArrayList();
    Object obj = null;
    for(int i = 0; awebresourcecollectionmbean != null && i < awebresourcecollectionmbean.length; i++)
    {
      if(s == null)
        s = notNull(awebresourcecollectionmbean[i].getResourceName());
      if(s1 == null)
        s1 = notNull(awebresourcecollectionmbean[i].getDescription());
      String as[] = awebresourcecollectionmbean[i].getHttpMethods();
      for(int j = 0; as != null && j < as.length; j++)
        if(!arraylist.contains(as[j]))
          arraylist.add(as[j]);

      as = awebresourcecollectionmbean[i].getUrlPatterns();
      for(int k = 0; as != null && k < as.length; k++)
        if(!arraylist1.contains(as[k]))
          arraylist1.add(as[k]);

    }

    if(s == null)
      s = "secure urls";
    if(s1 == null)
      s1 = "";
    WebResourceCollectionMBean webresourcecollectionmbean = new WebResourceDescriptor();
    webresourcecollectionmbean.setResourceName(s);
    webresourcecollectionmbean.setDescription(s1);
    String as1[] = new String[arraylist.size()];
    arraylist.toArray(as1);
    webresourcecollectionmbean.setHttpMethods(as1);
    as1 = new String[arraylist1.size()];
    arraylist1.toArray(as1);
    webresourcecollectionmbean.setUrlPatterns(as1);
    return webresourcecollectionmbean;
  }

  public void modelToUI()
  {
    scp.modelToUI();
    crp.modelToUI();
    wrp.modelToUI();
  }

  /**
   * Blank or whitespace-only text counts as absent, so mergeResources keeps looking at later
   * entries for a name or description.
   */
  private static String notNull(String s)
  {
    if(s == null)
      return null;
    s = s.trim();
    if(s.length() > 0)
      return s;
    else
      return null;
  }

  static void p(String s)
  {
    System.err.println(new StringBuffer("[SCPanel]: ").append(s).toString());
  }

  /**
   * Forwards the flag to all three sub-panels so that each commits in the same mode.
   */
  public void setAutoCommit(boolean flag)
  {
    super.setAutoCommit(flag);
    scp.setAutoCommit(flag);
    crp.setAutoCommit(flag);
    wrp.setAutoCommit(flag);
  }

  public void setEditingBean(Object editingBean)
  {
    bean = (SecurityConstraintMBean)editingBean;
    mbset.setBean(bean);
    TopDescriptor topdescriptor = (TopDescriptor)NodeUtils.findAncestorByType(rolesNode, topDescriptorClass != null ? topDescriptorClass : (topDescriptorClass = loadClass("weblogic.servlet.internal.dd.TopDescriptor")));
    topdescriptor.getStandard();
    // A missing auth constraint is created and attached here, so the roles panel always edits a
    // live bean.
    AuthConstraintMBean authconstraintmbean = bean.getAuthConstraint();
    if(authconstraintmbean == null)
    {
      authconstraintmbean = new AuthConstraintDescriptor();
      bean.setAuthConstraint(authconstraintmbean);
    }
    crp.setBean(authconstraintmbean);
    fixResources(bean);
    // Index 0 exists only because fixResources ran on the line above, so keep that order.
    wrp.setEditingBean(bean.getWebResourceCollection()[0]);
    // Refresh runs last, once every sub-panel is bound to the new bean.
    modelToUI();
  }

  public void uiToModel()
  {
    scp.uiToModel();
    crp.uiToModel();
    wrp.uiToModel();
  }

  static 
  {
    // fmt must be assigned before the tables below, because building their rows calls it.
    fmt = I18N.getTextFormatter();
    // Each row holds a property name, a label, a tooltip, an optional array of allowed values, and
    // the property name again.
    UD_PANEL_DATA = (new Object[][] {
      new Object[] {
        "transportGuarantee", fmt.getTransportGuarantee(), fmt.getTransportGuaranteeTT(), TRANSPORTGUARANTEE_VALUES, "transportGuarantee"
      }, new Object[] {
        "description", fmt.getDescription(), fmt.getDescriptionTT(), null, "description"
      }
    });
    SC_PANEL_DATA = (new Object[][] {
      new Object[] {
        "displayName", fmt.getDisplayName(), fmt.getWebSecurityConstraintDisplayNameTT(), null, "displayName"
      }
    });
    BASE_NAME = "Constraint-";
  }
}
