package weblogic.marathon.web.nodes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Enumeration;

import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.Test;

import weblogic.marathon.EJBModules;
import weblogic.marathon.MainAppTree;
import weblogic.marathon.fs.FS;
import weblogic.marathon.model.WebBean;
import weblogic.servlet.internal.dd.TopDescriptor;
import weblogic.servlet.internal.dd.WLSessionDescriptor;
import weblogic.tools.ui.ComponentTreeNode;

/**
 * The builder on a web application folder, headless: the tree's nodes show their panels (the
 * module's, whose context path panel binds weblogic.xml's context root; a servlet's, with its role
 * links to choose from), a new session timeout goes to web.xml too, and the saved descriptors
 * read back with the values edited.
 */
public class WebModuleNodesTest {

  private static final String WEB_XML = "<?xml version=\"1.0\"?>\n<web-app><servlet><servlet-name>cart</servlet-name>"
    + "<servlet-class>shop.CartServlet</servlet-class><security-role-ref><role-name>buyer</role-name>"
    + "<role-link>customer</role-link></security-role-ref></servlet>"
    + "<security-role><role-name>customer</role-name></security-role></web-app>\n";

  private static final String WEBLOGIC_XML = "<?xml version=\"1.0\"?>\n<weblogic-web-app><session-descriptor>"
    + "<session-param><param-name>TimeoutSecs</param-name><param-value>1800</param-value></session-param>"
    + "</session-descriptor><context-root>/shop</context-root></weblogic-web-app>\n";

  @Test
  public void editsAWebApplicationAndSavesIt() throws Exception {
    File dir = Files.createTempDirectory("webmod").toFile();
    EJBModules.write(new File(dir, "WEB-INF/web.xml"), WEB_XML);
    EJBModules.write(new File(dir, "WEB-INF/weblogic.xml"), WEBLOGIC_XML);
    WebBean module = new WebBean(FS.mount(dir));
    module.setup();
    ComponentTreeNode root = module.getRoot(new MainAppTree(null));
    int shown = 0;
    for (Enumeration e = root.depthFirstEnumeration(); e.hasMoreElements();) {
      Object node = e.nextElement();
      if (node instanceof TopDescriptorNode || node instanceof ServletNode || node instanceof SessionNode) {
        ((ComponentTreeNode) node).getComponent();
        shown++;
      }
    }
    assertEquals(3, shown);

    TopDescriptor top = (TopDescriptor) module.getDescriptor();
    assertEquals("/shop", top.getWeblogic().getContextRoot());
    top.getWeblogic().setContextRoot("/store");
    ((WLSessionDescriptor) top.getWeblogic().getSessionDescriptor()).setTimeoutSecs(Integer.valueOf(600));
    module.writeDescriptors();

    WebBean again = new WebBean(FS.mount(dir));
    again.setup();
    top = (TopDescriptor) again.getDescriptor();
    assertEquals("/store", top.getWeblogic().getContextRoot());
    assertEquals(Integer.valueOf(600), ((WLSessionDescriptor) top.getWeblogic().getSessionDescriptor()).getTimeoutSecs());
    assertEquals(10, top.getStandard().getSessionConfig().getSessionTimeout());
  }
}
