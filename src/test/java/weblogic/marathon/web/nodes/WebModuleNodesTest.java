package weblogic.marathon.web.nodes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Enumeration;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.text.JTextComponent;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.Test;

import weblogic.marathon.EJBModules;
import weblogic.marathon.MainAppTree;
import weblogic.marathon.XMLView;
import weblogic.marathon.fs.FS;
import weblogic.marathon.model.WebBean;
import weblogic.marathon.web.panels.ServletPanel;
import weblogic.servlet.internal.dd.SecurityRoleRefDescriptor;
import weblogic.servlet.internal.dd.TopDescriptor;
import weblogic.servlet.internal.dd.WLSessionDescriptor;
import weblogic.tools.ui.ComponentTreeNode;
import weblogic.tools.ui.ObjectProperty;

/**
 * The builder on a web application folder, headless: the tree's nodes show their panels (the
 * module's, whose context path panel binds weblogic.xml's context root; a servlet's, with its role
 * links to choose from by name; the filter mappings', the J2EE refs' and the constraints' panels
 * bind their beans' members), a new session timeout goes to web.xml too, and the saved descriptors
 * read back with the values edited; a tag library's descriptor stays in its own file.
 */
public class WebModuleNodesTest {

  private static final String WEB_XML = "<?xml version=\"1.0\"?>\n<web-app><servlet><servlet-name>cart</servlet-name>"
    + "<servlet-class>shop.CartServlet</servlet-class><security-role-ref><role-name>buyer</role-name>"
    + "<role-link>customer</role-link></security-role-ref></servlet>"
    + "<filter><filter-name>log</filter-name><filter-class>shop.Log</filter-class></filter>"
    + "<filter-mapping><filter-name>log</filter-name><servlet-name>cart</servlet-name></filter-mapping>"
    + "<resource-env-ref><resource-env-ref-name>jms/q</resource-env-ref-name></resource-env-ref>"
    + "<security-constraint><web-resource-collection><web-resource-name>all</web-resource-name>"
    + "</web-resource-collection><user-data-constraint><description>tls</description>"
    + "<transport-guarantee>NONE</transport-guarantee></user-data-constraint></security-constraint>"
    + "<taglib><taglib-uri>/t</taglib-uri><taglib-location>/WEB-INF/t.tld</taglib-location></taglib>"
    + "<security-role><role-name>customer</role-name></security-role>"
    + "<security-role><role-name>admin</role-name></security-role></web-app>\n";

  private static final String WEBLOGIC_XML = "<?xml version=\"1.0\"?>\n<weblogic-web-app><session-descriptor>"
    + "<session-param><param-name>TimeoutSecs</param-name><param-value>1800</param-value></session-param>"
    + "</session-descriptor><context-root>/shop</context-root></weblogic-web-app>\n";

  @Test
  public void editsAWebApplicationAndSavesIt() throws Exception {
    File dir = Files.createTempDirectory("webmod").toFile();
    EJBModules.write(new File(dir, "WEB-INF/web.xml"), WEB_XML);
    EJBModules.write(new File(dir, "WEB-INF/weblogic.xml"), WEBLOGIC_XML);
    EJBModules.write(new File(dir, "WEB-INF/t.tld"), "<?xml version=\"1.0\"?>\n<taglib><tlib-version>1.0</tlib-version>"
      + "<short-name>t</short-name><tag><name>x</name><tag-class>t.X</tag-class></tag></taglib>\n");
    WebBean module = new WebBean(FS.mount(dir));
    module.setup();
    ComponentTreeNode root = module.getRoot(new MainAppTree(null));
    int shown = 0;
    ServletPanel servletPanel = null;
    for (Enumeration e = root.depthFirstEnumeration(); e.hasMoreElements();) {
      Object node = e.nextElement();
      if (node instanceof TopDescriptorNode || node instanceof ServletNode || node instanceof SessionNode
          || node instanceof MappingsNode || node instanceof J2EENode || node instanceof SecurityConstraintNode) {
        Object c = ((ComponentTreeNode) node).getComponent();
        if (c instanceof ServletPanel)
          servletPanel = (ServletPanel) c;
        shown++;
      }
    }
    assertEquals(6, shown);

    // the role link box shows the roles by name; choosing one links the reference to its name
    java.lang.reflect.Field f = ServletPanel.class.getDeclaredField("rolesProp");
    f.setAccessible(true);
    ObjectProperty roleLink = (ObjectProperty) f.get(servletPanel);
    SecurityRoleRefDescriptor ref = (SecurityRoleRefDescriptor)
      ((TopDescriptor) module.getDescriptor()).getStandard().getServlets()[0].getSecurityRoleRefs()[0];
    roleLink.setBean(ref);
    JComboBox box = (JComboBox) roleLink.getComponent();
    JLabel shownRole = (JLabel) box.getRenderer().getListCellRendererComponent(new JList(), box.getSelectedItem(), 0, false, false);
    assertEquals("customer", shownRole.getText());
    box.setSelectedIndex(2);
    assertEquals("admin", ref.getRoleLink());

    TopDescriptor top = (TopDescriptor) module.getDescriptor();
    assertEquals("/shop", top.getWeblogic().getContextRoot());
    top.getWeblogic().setContextRoot("/store");
    ((WLSessionDescriptor) top.getWeblogic().getSessionDescriptor()).setTimeoutSecs(Integer.valueOf(600));
    module.writeDescriptors();
    String webXml = new String(Files.readAllBytes(new File(dir, "WEB-INF/web.xml").toPath()), "UTF-8");
    assertTrue(webXml, webXml.contains("<taglib-location>/WEB-INF/t.tld<") && !webXml.contains("<tld>"));

    WebBean again = new WebBean(FS.mount(dir));
    again.setup();
    top = (TopDescriptor) again.getDescriptor();
    assertEquals("/store", top.getWeblogic().getContextRoot());
    assertEquals(Integer.valueOf(600), ((WLSessionDescriptor) top.getWeblogic().getSessionDescriptor()).getTimeoutSecs());
    assertEquals(10, top.getStandard().getSessionConfig().getSessionTimeout());
    assertEquals("admin", top.getStandard().getServlets()[0].getSecurityRoleRefs()[0].getRoleLink());
    assertEquals("tls", ((weblogic.servlet.internal.dd.UserDataConstraint)
      top.getStandard().getSecurityConstraints()[0].getUserDataConstraint()).getDescription());
  }

  /** Tags taken out of a tag library, two in the middle and then the last ones, take their own nodes with them. */
  @Test
  public void removedTagsLeaveTheTree() throws Exception {
    File dir = Files.createTempDirectory("webmod").toFile();
    EJBModules.write(new File(dir, "WEB-INF/web.xml"), WEB_XML);
    EJBModules.write(new File(dir, "WEB-INF/t.tld"), "<?xml version=\"1.0\"?>\n<taglib><tlib-version>1.0</tlib-version>"
      + "<short-name>t</short-name><tag><name>a</name><tag-class>t.A</tag-class></tag><tag><name>b</name><tag-class>t.B</tag-class></tag>"
      + "<tag><name>c</name><tag-class>t.C</tag-class></tag><tag><name>d</name><tag-class>t.D</tag-class></tag></taglib>\n");
    WebBean module = new WebBean(FS.mount(dir));
    module.setup();
    AllTagsNode tagsNode = null;
    for (Enumeration e = module.getRoot(new MainAppTree(null)).depthFirstEnumeration(); e.hasMoreElements();) {
      Object node = e.nextElement();
      if (node instanceof AllTagsNode)
        tagsNode = (AllTagsNode) node;
    }
    weblogic.management.descriptors.webapp.TagMBean[] tags = tagsNode.bean.getTags();
    tagsNode.bean.setTags(new weblogic.management.descriptors.webapp.TagMBean[] {tags[0], tags[3]});
    assertEquals(2, tagsNode.getChildCount());
    assertEquals(tags[0], ((TagNode) tagsNode.getChildAt(0)).bean);
    assertEquals(tags[3], ((TagNode) tagsNode.getChildAt(1)).bean);
    tagsNode.bean.setTags(new weblogic.management.descriptors.webapp.TagMBean[0]);
    assertEquals(0, tagsNode.getChildCount());
  }

  /** A web module opened, its tree built and its top panel shown, is not modified: closing it asks nothing. */
  @Test
  public void openedUntouchedIsNotModified() throws Exception {
    File dir = Files.createTempDirectory("webmod").toFile();
    EJBModules.write(new File(dir, "WEB-INF/web.xml"), WEB_XML);
    EJBModules.write(new File(dir, "WEB-INF/weblogic.xml"), WEBLOGIC_XML);
    WebBean module = new WebBean(FS.mount(dir));
    module.setup();
    module.getRoot(new MainAppTree(null)).getComponent();
    assertFalse(module.isModified());
  }

  /** Find next, whole word, in the XML view: after the filter's name it skips "shop.Log" and selects the mapping's "log". */
  @Test
  public void findsTheNextWholeWordInTheXMLView() throws Exception {
    File dir = Files.createTempDirectory("webmod").toFile();
    EJBModules.write(new File(dir, "WEB-INF/web.xml"), WEB_XML);
    WebBean module = new WebBean(FS.mount(dir));
    module.setup();
    XMLView view = new XMLView(module);
    JTextComponent text = view.getSelectedViewer();
    int skipped = text.getText().indexOf("shop.Log");
    text.setCaretPosition(0);
    view.findWord("log", "down", false, true);
    assertTrue(text.getSelectionStart() < skipped);
    view.findWord("log", "down", false, true);
    assertEquals("log", text.getSelectedText());
    assertTrue(text.getSelectionStart() > skipped);
  }
}
