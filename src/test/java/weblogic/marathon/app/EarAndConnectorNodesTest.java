/*
 * Tests that build an application folder and a resource adapter folder in temporary directories,
 * mount each with FS, set up the model bean, build the tree and its panels, then save and check
 * the result. The application is loaded from both its descriptors before setup(), and the tree is
 * built only after setup(). The helper show walks a tree depth-first and calls getComponent() on
 * each node, so every panel is built. Edits are made either through a panel's field or directly on
 * the descriptor beans. Each save is checked by reading the file back or by mounting the folder
 * again.
 */
package weblogic.marathon.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Enumeration;

import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import org.junit.Test;

import weblogic.connector.descriptor.SecurityPrincipalMapEntryMBeanImpl;
import weblogic.management.descriptors.ApplicationDescriptorMBean;
import weblogic.management.descriptors.connector.ConnectorDescriptorMBean;
import weblogic.management.descriptors.connector.SecurityPrincipalMapEntryMBean;
import weblogic.marathon.EJBModules;
import weblogic.marathon.MainAppTree;
import weblogic.marathon.actions.SaveAction;
import weblogic.marathon.app.nodes.AppNode;
import weblogic.marathon.fs.FS;
import weblogic.marathon.model.EarCMBean;
import weblogic.marathon.model.JCABean;
import weblogic.marathon.web.panels.UIPanel;
import weblogic.tools.ui.ComponentTreeNode;

/**
 * The builder on an application and a resource adapter: their trees' panels bind the members of
 * weblogic-application.xml's beans (parser factories, entity mappings, JDBC pools, parameters)
 * and of ra.xml's (display name, icon, description), and the application's values are written back.
 */
public class EarAndConnectorNodesTest {

  /**
   * Nests one of each element the builder's panels bind. The values a.SPF, y.dtd, 60, f, scott, 2,
   * 11, acl and d are the ones the save test later looks for in the written file.
   */
  private static final String WL_APP = "<?xml version=\"1.0\"?>\n<weblogic-application><ejb><entity-cache><entity-cache-name>c</entity-cache-name>"
    + "<max-beans-in-cache>5</max-beans-in-cache></entity-cache></ejb><xml><parser-factory>"
    + "<saxparser-factory>a.SPF</saxparser-factory></parser-factory><entity-mapping><entity-mapping-name>m</entity-mapping-name>"
    + "<entity-uri>y.dtd</entity-uri><cache-timeout-interval>60</cache-timeout-interval></entity-mapping></xml>"
    + "<jdbc-connection-pool><data-source-name>ds</data-source-name><connection-factory><factory-name>f</factory-name>"
    + "<connection-properties><user-name>scott</user-name></connection-properties></connection-factory>"
    + "<pool-params><xa-params><debug-level>2</debug-level></xa-params></pool-params>"
    + "<driver-params><row-prefetch-size>11</row-prefetch-size></driver-params><acl-name>acl</acl-name></jdbc-connection-pool>"
    + "<application-param><description>d</description><param-name>p</param-name><param-value>v</param-value>"
    + "</application-param></weblogic-application>\n";

  /**
   * A Connector 1.0 descriptor with its DOCTYPE, display name Demo and vendor Acme. The adapter
   * edit test replaces the vendor with Globex and checks it after reopening.
   */
  private static final String RA = "<?xml version=\"1.0\"?>\n<!DOCTYPE connector PUBLIC \"-//Sun Microsystems, Inc.//DTD "
    + "Connector 1.0//EN\" \"http://java.sun.com/dtd/connector_1_0.dtd\">\n<connector><display-name>Demo</display-name>"
    + "<vendor-name>Acme</vendor-name><spec-version>1.0</spec-version><eis-type>EIS</eis-type><version>1</version>"
    + "<resourceadapter><managedconnectionfactory-class>d.MCF</managedconnectionfactory-class>"
    + "<connectionfactory-interface>d.CF</connectionfactory-interface><connectionfactory-impl-class>d.CFI</connectionfactory-impl-class>"
    + "<connection-interface>d.C</connection-interface><connection-impl-class>d.CI</connection-impl-class>"
    + "<transaction-support>NoTransaction</transaction-support><reauthentication-support>false</reauthentication-support>"
    + "</resourceadapter></connector>\n";

  /**
   * Counts every node, the root included, because n is incremented after each element the
   * enumeration returns. For a root with two leaf children it returns 3. The value of
   * getComponent() is discarded: the call is made only so that each node's panel gets built.
   */
  private static int show(ComponentTreeNode root) {
    int n = 0;
    for (Enumeration e = root.depthFirstEnumeration(); e.hasMoreElements(); n++)
      ((ComponentTreeNode) e.nextElement()).getComponent();
    return n;
  }

  @Test
  public void showsTheApplicationsAndAdaptersPanelsAndSaves() throws Exception {
    File ear = Files.createTempDirectory("ear").toFile();
    // The standard descriptor gives the application the display name app.
    EJBModules.write(new File(ear, "META-INF/application.xml"),
                     "<?xml version=\"1.0\"?>\n<application><display-name>app</display-name></application>\n");
    EJBModules.write(new File(ear, "META-INF/weblogic-application.xml"), WL_APP);
    EarCMBean app = new EarCMBean(FS.mount(ear));
    // Both loads must report success; with && the WebLogic descriptor is not loaded at all when
    // the standard one fails.
    assertTrue(app.loadStdDescriptor() && app.loadWLDescriptor());
    app.setup();
    // More than 3 means the application tree has at least four nodes once all its panels are
    // built.
    assertTrue(show(new AppNode(new MainAppTree(null), app, (ApplicationDescriptorMBean) app.getDescriptor())) > 3);
    // The application is flagged as modified before save(), as an edit would leave it.
    app.setModified(true);
    app.save();
    String xml = new String(Files.readAllBytes(new File(ear, "META-INF/weblogic-application.xml").toPath()), "UTF-8");
    // Each expected value ends with '<', so it matches only when a closing tag follows directly.
    // For example, 60 does not match 600.
    String[] kept = {"<saxparser-factory>a.SPF<", "<entity-uri>y.dtd<", "<cache-timeout-interval>60<", "<factory-name>f<",
                     "<user-name>scott<", "<debug-level>2<", "<row-prefetch-size>11<", "<acl-name>acl<", "<description>d<"};
    for (int i = 0; i < kept.length; i++)
      assertTrue(xml, xml.contains(kept[i]));

    File rar = Files.createTempDirectory("rar").toFile();
    EJBModules.write(new File(rar, "META-INF/ra.xml"), RA);
    JCABean adapter = new JCABean(FS.mount(rar));
    adapter.setup();
    // The adapter tree only has to build one or more nodes.
    assertTrue(show(adapter.getRoot(new MainAppTree(null))) > 0);
  }

  /**
   * Mounts the folder, loads both descriptors, sets up the application and returns it. It is
   * called a second time to read the saved result from disk.
   */
  private static EarCMBean openApp(File ear) throws Exception {
    EarCMBean app = new EarCMBean(FS.mount(ear));
    assertTrue(app.loadStdDescriptor() && app.loadWLDescriptor());
    app.setup();
    return app;
  }

  /** An application opened and shown is not modified; its display name typed in its panel is saved and shown on reopening. */
  @Test
  public void anApplicationsEditIsSaved() throws Exception {
    File ear = Files.createTempDirectory("ear").toFile();
    EJBModules.write(new File(ear, "META-INF/application.xml"),
                     "<?xml version=\"1.0\"?>\n<application><display-name>app</display-name></application>\n");
    EJBModules.write(new File(ear, "META-INF/weblogic-application.xml"), WL_APP);
    EarCMBean app = openApp(ear);
    ComponentTreeNode root = app.getRoot(new MainAppTree(null));
    show(root);
    // Building every panel of a freshly opened application must not mark it modified.
    assertFalse(app.isModified());
    // The root's component is a tabbed pane. The test takes the first focus component of the panel
    // in tab 1 as the display name field.
    JTextField name = (JTextField) ((UIPanel) ((JTabbedPane) root.getComponent()).getComponentAt(1)).getFirstFocusComponent();
    name.setText("Shop");
    // Fires the field's action listeners, as pressing Enter would, so listeners bound to the
    // action event receive the text Shop.
    name.postActionEvent();
    new SaveAction(null).saveModule(app);
    // A freshly opened application's root node shows the saved display name as its text.
    assertEquals("Shop", openApp(ear).getRoot(new MainAppTree(null)).toString());
  }

  /**
   * Values edited in the adapter's panels, its own and then a principal mapping's, are saved by the Save action and read
   * back on reopening.
   */
  @Test
  public void anAdaptersEditIsSaved() throws Exception {
    File rar = Files.createTempDirectory("rar").toFile();
    EJBModules.write(new File(rar, "META-INF/ra.xml"), RA);
    JCABean adapter = new JCABean(FS.mount(rar));
    adapter.setup();
    // Builds the root panel before the descriptor is edited, as opening the adapter in the builder
    // would.
    adapter.getRoot(new MainAppTree(null)).getComponent();
    ((ConnectorDescriptorMBean) adapter.getDescriptor()).getRAMBean().setConnectorVendorName("Globex");
    // A single mapping from initiating principal joe to resource user scott with password pw,
    // stored in the WebLogic adapter bean as an array of one.
    SecurityPrincipalMapEntryMBeanImpl entry = new SecurityPrincipalMapEntryMBeanImpl();
    entry.setInitiatingPrincipals(new String[] {"joe"});
    entry.setResourceUsername("scott");
    entry.setResourceUserpassword("pw");
    ((ConnectorDescriptorMBean) adapter.getDescriptor()).getWeblogicRAMBean()
      .setSecurityPrincipalMapEntries(new SecurityPrincipalMapEntryMBean[] {entry});
    new SaveAction(null).saveModule(adapter);

    // A fresh mount reads only what the save wrote to disk.
    JCABean again = new JCABean(FS.mount(rar));
    again.setup();
    assertEquals("Globex", ((ConnectorDescriptorMBean) again.getDescriptor()).getRAMBean().getConnectorVendorName());
    show(again.getRoot(new MainAppTree(null)));
    SecurityPrincipalMapEntryMBean[] map = ((ConnectorDescriptorMBean) again.getDescriptor()).getWeblogicRAMBean()
      .getSecurityPrincipalMapEntries();
    // Relies on the first save having written the mapping. If the entry was not saved, this line
    // fails here rather than at an assertion.
    map[0].setResourceUsername("tiger");
    new SaveAction(null).saveModule(again);
    // A third mount checks that the second save wrote the changed user name.
    JCABean third = new JCABean(FS.mount(rar));
    third.setup();
    map = ((ConnectorDescriptorMBean) third.getDescriptor()).getWeblogicRAMBean().getSecurityPrincipalMapEntries();
    assertEquals("tiger", map[0].getResourceUsername());
  }
}
