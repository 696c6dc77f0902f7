/*
 * A tabbed editor for one web application security constraint, with tabs for resource collections,
 * constrained roles and SSL/miscellaneous properties. setEditingBean binds a constraint to all
 * three subpanels, first giving it an auth constraint if it has none and reducing its resource
 * collections to exactly one. createNewBean builds a fresh constraint with an unused display name
 * and one empty resource collection. modelToUI, uiToModel and setAutoCommit pass each call on to
 * the three subpanels in the same order.
 */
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
  /**
   * Each row holds a property name, a label, a tooltip, an array of allowed choices or null, and
   * the property name again; both tables are filled in the static block.
   */
  static final Object UD_PANEL_DATA[][];
  static final Object SC_PANEL_DATA[][];
  SecurityConstraintMBean bean;
  PropertyPanel scp;
  ConstrainedRolesPanel crp;
  WebResourcePanel wrp;
  /**
   * Combines udSet and scSet over the SecurityConstraint class; the SSL/misc PropertyPanel edits
   * it, and setEditingBean gives it the current bean.
   */
  SCSet mbset;
  RolesNode rolesNode;
  PropertySet scSet;
  PropertySet udSet;
  private static String BASE_NAME;
  /**
   * These class references are loaded by name through loadClass on first use and then cached, so
   * each lookup happens at most once.
   */
  static Class securityConstraintClass;
  static Class userDataConstraintClass;
  static Class topDescriptorClass;

  public SecurityConstraintPanel(RolesNode rolesNode)
  {
    this.rolesNode = rolesNode;
    scSet = new PropertySet(securityConstraintClass != null ? securityConstraintClass : (securityConstraintClass = loadClass("weblogic.servlet.internal.dd.SecurityConstraint")), SC_PANEL_DATA);
    udSet = new PropertySet(userDataConstraintClass != null ? userDataConstraintClass : (userDataConstraintClass = loadClass("weblogic.servlet.internal.dd.UserDataConstraint")), UD_PANEL_DATA);
    mbset = new SCSet(securityConstraintClass != null ? securityConstraintClass : (securityConstraintClass = loadClass("weblogic.servlet.internal.dd.SecurityConstraint")), new PropertySet[] {
      udSet, scSet
    });
    scp = new PropertyPanel(mbset);
    crp = new ConstrainedRolesPanel(rolesNode);
    wrp = new WebResourcePanel();
    add(fmt.getResourcesPages(), wrp);
    add(fmt.getTabRoles(), crp);
    add(fmt.getSSLMisc(), scp);
  }

  /**
   * Turns the checked ClassNotFoundException into the unchecked NoClassDefFoundError, keeping the
   * same message.
   */
  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch(ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  public Object createNewBean()
  {
    Object newConstraint = new SecurityConstraint();
    // Needs rolesNode to sit under a TopDescriptor so existing constraint names can be checked.
    String name = getUniqueName();
    ((SecurityConstraintMBean)newConstraint).setDisplayName(name);
    SecurityConstraintMBean constraint = (SecurityConstraintMBean)newConstraint;
    // With null input this yields a collection named "secure urls" with an empty description and
    // no methods or patterns; the name is then replaced by the unique name.
    WebResourceCollectionMBean resources = mergeResources(null);
    resources.setResourceName(name);
    WebResourceCollectionMBean collections[] = new WebResourceCollectionMBean[1];
    collections[0] = resources;
    constraint.setWebResourceCollection(collections);
    return newConstraint;
  }

  /**
   * After this call the constraint holds exactly one collection: a new empty descriptor if it had
   * none, the existing one if it had one, and a merge if it had several.
   */
  public static void fixResources(SecurityConstraintMBean constraint)
  {
    WebResourceCollectionMBean collections[] = constraint.getWebResourceCollection();
    if(collections == null || collections.length == 0)
    {
      collections = new WebResourceCollectionMBean[1];
      collections[0] = new WebResourceDescriptor();
      constraint.setWebResourceCollection(collections);
    }
    Object merged = null;
    if(collections.length == 1)
    {
      merged = collections[0];
    } else
    {
      merged = mergeResources(collections);
      WebResourceCollectionMBean mergedCollections[] = new WebResourceCollectionMBean[1];
      mergedCollections[0] = ((WebResourceCollectionMBean) (merged));
      constraint.setWebResourceCollection(mergedCollections);
    }
  }

  public SecurityConstraintMBean getBean()
  {
    return bean;
  }

  // Returns the first "Constraint-N" name not used by any existing security constraint.
  private String getUniqueName()
  {
    TopDescriptor top = (TopDescriptor)NodeUtils.findAncestorByType(rolesNode, topDescriptorClass != null ? topDescriptorClass : (topDescriptorClass = loadClass("weblogic.servlet.internal.dd.TopDescriptor")));
    SecurityConstraintMBean constraints[] = top.getStandard().getSecurityConstraints();
    // Every existing name is scanned again after each increment, so their order does not matter:
    // with "Constraint-1" and "Constraint-0" present, i goes 0, 1, 2 and "Constraint-2" is
    // returned; with no constraints the result is "Constraint-0".
    int i = 0;
    nextName:
    while(true)
    {
      String name = new StringBuffer(String.valueOf(BASE_NAME)).append(i).toString();
      for(int j = 0; constraints != null && j < constraints.length; j++)
        if(name.equals(constraints[j].getDisplayName()))
        {
          i++;
          continue nextName;
        }

      return name;
    }

  }

  /**
   * Name and description come from the first collection with a non-blank value, trimmed. Methods
   * and patterns are unioned in first-seen order, so GET,POST plus POST,PUT gives GET,POST,PUT.
   */
  public static WebResourceCollectionMBean mergeResources(WebResourceCollectionMBean collections[])
  {
    String name = null;
    String description = null;
    ArrayList methods = new ArrayList();
    ArrayList patterns = new ArrayList();
    for(int i = 0; collections != null && i < collections.length; i++)
    {
      if(name == null)
        name = notNull(collections[i].getResourceName());
      if(description == null)
        description = notNull(collections[i].getDescription());
      String values[] = collections[i].getHttpMethods();
      for(int j = 0; values != null && j < values.length; j++)
        if(!methods.contains(values[j]))
          methods.add(values[j]);

      values = collections[i].getUrlPatterns();
      for(int k = 0; values != null && k < values.length; k++)
        if(!patterns.contains(values[k]))
          patterns.add(values[k]);

    }

    // These defaults apply when no collection is given or every one has a blank name or
    // description.
    if(name == null)
      name = "secure urls";
    if(description == null)
      description = "";
    WebResourceCollectionMBean result = new WebResourceDescriptor();
    result.setResourceName(name);
    result.setDescription(description);
    String merged[] = new String[methods.size()];
    methods.toArray(merged);
    result.setHttpMethods(merged);
    merged = new String[patterns.size()];
    patterns.toArray(merged);
    result.setUrlPatterns(merged);
    return result;
  }

  public void modelToUI()
  {
    scp.modelToUI();
    crp.modelToUI();
    wrp.modelToUI();
  }

  /**
   * Whitespace-only text counts as absent, so mergeResources keeps looking at later collections
   * for a name or description.
   */
  private static String notNull(String text)
  {
    if(text == null)
      return null;
    text = text.trim();
    if(text.length() > 0)
      return text;
    else
      return null;
  }

  /**
   * Writes a debug line with a fixed prefix to standard error.
   */
  static void p(String message)
  {
    System.err.println(new StringBuffer("[SCPanel]: ").append(message).toString());
  }

  public void setAutoCommit(boolean flag)
  {
    super.setAutoCommit(flag);
    scp.setAutoCommit(flag);
    crp.setAutoCommit(flag);
    wrp.setAutoCommit(flag);
  }

  /**
   * The order matters: the auth constraint is created first so crp always gets a non-null bean,
   * fixResources must run before index 0 is read or a null or empty array would fail, and
   * modelToUI runs last so each subpanel is already bound.
   */
  public void setEditingBean(Object editingBean)
  {
    bean = (SecurityConstraintMBean)editingBean;
    mbset.setBean(bean);
    TopDescriptor top = (TopDescriptor)NodeUtils.findAncestorByType(rolesNode, topDescriptorClass != null ? topDescriptorClass : (topDescriptorClass = loadClass("weblogic.servlet.internal.dd.TopDescriptor")));
    top.getStandard();
    AuthConstraintMBean authConstraint = bean.getAuthConstraint();
    if(authConstraint == null)
    {
      authConstraint = new AuthConstraintDescriptor();
      bean.setAuthConstraint(authConstraint);
    }
    crp.setBean(authConstraint);
    fixResources(bean);
    wrp.setEditingBean(bean.getWebResourceCollection()[0]);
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
    // fmt must be set before the tables below, because their rows call its getters for labels and
    // tooltips.
    fmt = I18N.getTextFormatter();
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
