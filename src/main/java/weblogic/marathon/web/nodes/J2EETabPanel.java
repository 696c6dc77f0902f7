/*
 * Builds a tabbed editor for a web application's J2EE references: environment entries, EJB
 * references, local EJB references, resource references and resource environment references. The
 * constructor builds one BeanGrid per tab. Each grid gets a PropertyPanel whose PropertySet is
 * made from a bean class loaded by name and a row table from the static data arrays, and it takes
 * its columns from the matching *_GRID_DATA table. Environment entries, local EJB references and
 * resource environment references are read from the node's standard descriptor, while EJB
 * references and resources come from the J2EENode itself. The model-sync methods are empty,
 * because each grid receives its beans while the panel is being constructed.
 */
package weblogic.marathon.web.nodes;

import weblogic.management.descriptors.webapp.EjbRefMBean;
import weblogic.management.descriptors.webapp.EnvEntryMBean;
import weblogic.management.descriptors.webapp.ResourceEnvRefMBean;
import weblogic.marathon.I18N;
import weblogic.servlet.internal.dd.EJBLocalReference;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.BeanGrid;
import weblogic.tools.ui.ModelTabPanel;
import weblogic.tools.ui.PropertyPanel;
import weblogic.tools.ui.PropertySet;

class J2EETabPanel extends ModelTabPanel {
	
  /**
   * The static arrays below call this formatter in their initializers, and static fields are set
   * in textual order, so this declaration must stay above them.
   */
  static MarathonTextFormatter fmt = I18N.getTextFormatter();
  BeanGrid envgrid; // table for environment entries
  BeanGrid ejbgrid; // table for ejb references
  BeanGrid ejblocalgrid;
  BeanGrid resgrid; // table for resources
  BeanGrid res_envgrid; // table for resource-env refs


  /**
   * Grid column table: each row gives a key, the column caption and the bean property it shows; in
   * every grid table in this class the key and the property are the same string.
   */
  private final static String [][] ENV_GRID_DATA = {
        { "envEntryName", fmt.getWebEnvEntryName(), "envEntryName"},
        { "envEntryType", fmt.getWebEnvEntryType(), "envEntryType"},
        { "envEntryValue", fmt.getWebEnvEntryValue(), "envEntryValue"},
        { "description", fmt.getDescription(), "description"}
    };

  /**
   * Allowed envEntryType values, used both as the choice list in ENV_PANEL_DATA and as the grid
   * constraint in the constructor.
   */
  static final String [] ENVENTRYTYPE_VALUES = {
                                    "java.lang.Boolean",
                                    "java.lang.Byte",
                                    "java.lang.Character",
                                    "java.lang.String",
                                    "java.lang.Short",
                                    "java.lang.Integer",
                                    "java.lang.Long",
                                    "java.lang.Float",
                                    "java.lang.Double" };

  /**
   * Property-panel row table: key, caption, tooltip, allowed values (null where no fixed list is
   * given), property name and, on some rows only, a trailing Boolean.TRUE, so rows come in two
   * lengths, five and six.
   */
  static final Object[][] ENV_PANEL_DATA = {
      { "envEntryName", fmt.getWebEnvEntryName(), fmt.getWebEnvEntryNameTT(),
      null, "envEntryName", Boolean.TRUE},
      { "envEntryType", fmt.getWebEnvEntryType(), fmt.getWebEnvEntryTypeTT(),
              ENVENTRYTYPE_VALUES, "envEntryType", Boolean.TRUE},
      { "envEntryValue", fmt.getWebEnvEntryValue(), fmt.getWebEnvEntryValueTT() ,
      null, "envEntryValue"},
      { "description", fmt.getDescription(), fmt.getWebEnvEntryDescriptionTT(),
      null, "description"}
  };


  /**
   * Local references show only name and type columns, with no jndiName column as EJB_GRID_DATA
   * has.
   */
  private final static String [][] EJB_LOCAL_GRID_DATA = {
    { "EJBRefName", fmt.getWebEJBRefName(), "EJBRefName"},
    { "EJBRefType", fmt.getWebEJBRefType(), "EJBRefType"}
  };

  private final static String [][] EJB_GRID_DATA = {
      { "EJBRefName", fmt.getWebEJBRefName(), "EJBRefName"},
      { "EJBRefType", fmt.getWebEJBRefType(), "EJBRefType"},
      { "jndiName", fmt.getWebResourceMappingJndiName(), "jndiName" }
  };


  /**
   * Shared by EJB_PANEL_DATA and EJB_LOCAL_PANEL_DATA as the EJBRefType choice list.
   */
  static final String [] EJBREFTYPE_VALUES = {
                                        "Session",
                                        "Entity"
                                        };
  static final Object[][] EJB_PANEL_DATA = {
      { "EJBRefName", fmt.getWebEJBRefName(), fmt.getWebEJBRefNameTT(),
      null, "EJBRefName", Boolean.TRUE},
      { "jndiName", fmt.getWebResourceMappingJndiName(), fmt.getWebJndiNameTT(),
      null, "jndiName", Boolean.TRUE},
      { "EJBRefType", fmt.getWebEJBRefType(), fmt.getWebEJBRefTypeTT(),
              EJBREFTYPE_VALUES, "EJBRefType", Boolean.TRUE},
      { "remoteInterfaceName", fmt.getWebRemoteInterfaceName(),
      fmt.getWebRemoteInterfaceNameTT(),
      null, "remoteInterfaceName", Boolean.TRUE},
      { "homeInterfaceName", fmt.getWebHomeInterfaceName(),
      fmt.getWebHomeInterfaceNameTT(),
      null, "homeInterfaceName", Boolean.TRUE},
      { "EJBLinkName", fmt.getWebEJBLinkName(), fmt.getWebEJBLinkNameTT(),
      null, "EJBLinkName"},
      { "description", fmt.getDescription(), fmt.getWebEjbRefDescriptionTT(),
      null, "description"}
  };

  /**
   * Uses the same property names as EJB_PANEL_DATA without jndiName; the remoteInterfaceName and
   * homeInterfaceName rows carry local-interface and local-home captions but reuse the remote
   * tooltips.
   */
  static final Object[][] EJB_LOCAL_PANEL_DATA = {
      { "EJBRefName", fmt.getWebEJBRefName(), fmt.getWebEJBRefNameTT(),
      null, "EJBRefName", Boolean.TRUE},
      { "EJBRefType", fmt.getWebEJBRefType(), fmt.getWebEJBRefTypeTT(),
              EJBREFTYPE_VALUES, "EJBRefType", Boolean.TRUE},
      { "remoteInterfaceName", fmt.getWebLocalInterfaceName(),
      fmt.getWebRemoteInterfaceNameTT(),
      null, "remoteInterfaceName", Boolean.TRUE},
      { "homeInterfaceName", fmt.getLocalHome(),
      fmt.getWebHomeInterfaceNameTT() ,
      null, "homeInterfaceName", Boolean.TRUE},
      { "EJBLinkName", fmt.getWebEJBLinkName(), fmt.getWebEJBLinkNameTT(),
      null, "EJBLinkName"},
      { "description", fmt.getDescription(), fmt.getWebEjbRefDescriptionTT(),
      null, "description"}
  };


  private final static String [][] RES_GRID_DATA = {
        { "refName", fmt.getWebRefName(), "refName"},
        { "refType", fmt.getRefType(), "refType"},
        { "jndiName", fmt.getWebResourceMappingJndiName(), "jndiName"}
  };


  /**
   * Allowed refType values, also applied as the resources grid's column constraint.
   */
  static final String [] REFTYPE_VALUES = {
      "javax.sql.DataSource",
      "javax.mail.Session",
      "java.net.URL",
      "javax.jms.QueueConnectionFactory",
      "javax.jms.TopicConnectionFactory",
      "javax.resource.cci.ConnectionFactory"
  };


  static final String [] SHARINGSCOPE_VALUES = {
      "Shareable",
      "Unshareable"
  };

  static final String [] AUTH_VALUES = {
      "Application",
      "Container"
  };

  /**
   * Of the rows with a choice list, only sharingScope has no trailing Boolean.TRUE.
   */
  static final Object[][] RES_PANEL_DATA = {
      { "refName", fmt.getWebRefName(), fmt.getWebResourceRefNameTT(),
      null, "refName", Boolean.TRUE},
      { "refType", fmt.getRefType(), fmt.getWebRefTypeTT(),
              REFTYPE_VALUES, "refType", Boolean.TRUE},
      { "jndiName", fmt.getWebResourceMappingJndiName(), fmt.getWebJndiNameTT(),
      null, "jndiName", Boolean.TRUE},
      { "auth", fmt.getWebResourceAuth(),
              fmt.getWebResourceRefAuthTT(), AUTH_VALUES, "auth", Boolean.TRUE},
      { "sharingScope", fmt.getWebResourceRefSharingScope(),
              fmt.getWebSharingScopeTT(), SHARINGSCOPE_VALUES,
      "sharingScope"},
      { "description", fmt.getDescription(), fmt.getWebResourceRefDescriptionTT(),
      null, "description"}
  };


  private final static String [][] RES_ENV_GRID_DATA = {
        { "refName", fmt.getWebRefName(), "refName"},
        { "refType", fmt.getRefType(), "refType"},
        { "description", fmt.getDescription(), "description"}
  };


  /**
   * refType has null here where RES_PANEL_DATA gives REFTYPE_VALUES.
   */
  static final Object[][] RES_ENV_PANEL_DATA = {
      { "refName", fmt.getWebRefName(), fmt.getWebResourceEnvRefNameTT(),
      null, "refName", Boolean.TRUE},
      { "refType", fmt.getRefType(), fmt.getWebRefTypeTT(),
      null, "refType", Boolean.TRUE},
      { "description", fmt.getDescription()
      , fmt.getWebResourceEnvRefDescriptionTT(),
      null, "description"}
  };

  /**
   * Bean classes for the five property sets, all shared across instances; each stays null until
   * the constructor's conditional expression loads and assigns it, and it is reused after that.
   */
  static Class environmentEntryClass;
  static Class ejbRefCMBeanClass;
  static Class ejbRefMBeanClass;
  static Class resourceCMBeanClass;
  static Class resourceEnvRefClass;

  J2EETabPanel(J2EENode node) {
    // The class is loaded only while the cached field is null, and the assignment inside the
    // expression stores it for later panels.
    PropertySet ps1 = new PropertySet(environmentEntryClass != null ? environmentEntryClass : 
     (environmentEntryClass = loadClass("weblogic.servlet.internal.dd.EnvironmentEntry")),
      ENV_PANEL_DATA );
    PropertyPanel envpanel = new PropertyPanel(ps1);
    // The grid starts from an empty EnvEntryMBean array and receives the descriptor's entries
    // through setBeans two lines below.
    envgrid = new BeanGrid(new EnvEntryMBean[0],ENV_GRID_DATA, envpanel);
    envgrid.setEditable(false);
    // The constraint is keyed by the column caption, which has to match the envEntryType caption
    // in ENV_GRID_DATA, so changing one requires changing the other.
    envgrid.setConstrained(fmt.getWebEnvEntryType(), ENVENTRYTYPE_VALUES);
    envgrid.setBeans(node.top.getStandard().getEnvironmentEntries());
    envgrid.setParentInfo(node.top.getStandard(), "environmentEntries");
    add(fmt.getEnvEntries(),envgrid);

    PropertySet ps2 = new PropertySet(ejbRefCMBeanClass != null ? ejbRefCMBeanClass :
     (ejbRefCMBeanClass = loadClass("weblogic.marathon.web.model.EJBRefCMBean")),
    EJB_PANEL_DATA );
    PropertyPanel ejbpanel = new PropertyPanel(ps2);
    // EJB references come from the node rather than the descriptor, and the node itself is passed
    // as parent under the name ejbrefs.
    ejbgrid = new BeanGrid(node.getEJBRefs(), EJB_GRID_DATA, ejbpanel);
    ejbgrid.setParentInfo(node,"ejbrefs");
    ejbgrid.setEditable(false);
    add(fmt.getTabEJBRefs(),ejbgrid);

    PropertySet ps3 = new PropertySet(ejbRefMBeanClass != null ? ejbRefMBeanClass :
     (ejbRefMBeanClass = loadClass("weblogic.management.descriptors.webapp.EjbRefMBean")),
    EJB_LOCAL_PANEL_DATA );

    // The anonymous subclass makes every new bean created through this panel an EJBLocalReference.
    PropertyPanel ejblocalpanel = new PropertyPanel(ps3) {
      public Object createNewBean() {
        return new EJBLocalReference();
      }
    };

    EjbRefMBean[] beans0 = node.top.getStandard().getEJBLocalReferences();

    // A null array from the descriptor becomes an empty array for the grid only; unlike the
    // resource-env case below, it is not written back to the descriptor.
    if(beans0 == null) {
      beans0 = new EjbRefMBean[0];
    }
    ejblocalgrid = new BeanGrid(beans0, EJB_LOCAL_GRID_DATA, ejblocalpanel);
    ejblocalgrid.setParentInfo(node.top.getStandard(), "EJBLocalReferences");
    ejblocalgrid.setEditable(false);
    add(fmt.getTabEJBLocalRefs(),ejblocalgrid);


    PropertySet ps4 = new PropertySet(resourceCMBeanClass != null ? resourceCMBeanClass :
     (resourceCMBeanClass = loadClass("weblogic.marathon.web.model.ResourceCMBean")),
    RES_PANEL_DATA );
    PropertyPanel respanel = new PropertyPanel(ps4);
    // As with EJB references, the node supplies the beans and acts as parent, here under
    // resources. The refType column is constrained by its caption, as in the environment grid.
    resgrid = new BeanGrid(node.getResources(), RES_GRID_DATA, respanel);
    resgrid.setConstrained(fmt.getRefType(), REFTYPE_VALUES);
    resgrid.setParentInfo(node,"resources");
    resgrid.setEditable(false);
    add(fmt.getTabResourceRefs(),resgrid);

    PropertySet ps5 = new PropertySet(resourceEnvRefClass != null ? resourceEnvRefClass :
     (resourceEnvRefClass = loadClass("weblogic.servlet.internal.dd.ResourceEnvRef")),
    RES_ENV_PANEL_DATA );
    PropertyPanel resenvpanel = new PropertyPanel(ps5);

    ResourceEnvRefMBean[] beans1 = node.top.getStandard().getResourceEnvRefs();
    // Null is replaced with an empty array, which is also passed to setResourceEnvRefs before the
    // grid receives it.
    if(beans1 == null) {
      beans1 = new ResourceEnvRefMBean[0];
      node.top.getStandard().setResourceEnvRefs(beans1);
    }
    res_envgrid = new BeanGrid(beans1,
            RES_ENV_GRID_DATA, resenvpanel);
    res_envgrid.setParentInfo(node.top.getStandard(), "resourceEnvRefs");

    res_envgrid.setEditable(false);
    add(fmt.getTabResourceEnvRefs(),res_envgrid);
  }

  /**
   * Converts the checked ClassNotFoundException into NoClassDefFoundError, an Error, so the
   * constructor needs no throws clause; a missing class aborts construction of the panel.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch(ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * This panel only hosts grids and never creates beans itself, so any call fails.
   */
  public Object createNewBean() {
    throw new RuntimeException("should not be called");
  }

  /**
   * These sync methods are left empty because each grid is filled with its beans in the
   * constructor.
   */
  public void modelToUI() {
  }

  public void setEditingBean(Object o) {
  }

  public void uiToModel() {
  }

}
