package weblogic.marathon.ejb.panels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JTextField;

import org.junit.Test;

import weblogic.marathon.EJBModules;
import weblogic.marathon.ejb.model.EntityCMBean;
import weblogic.marathon.fs.FS;
import weblogic.marathon.model.EJBJarCMBean;
import weblogic.tools.model.BaseModel;
import weblogic.tools.ui.CheckBox;
import weblogic.tools.ui.TextPanel;

public class EJBModulePanelsTest {

  /**
   * The panels of an EJB module opened in the editor: the jar's security panel, with no role
   * selected, has no current role (its list asks for it on each change); an entity's persistence
   * check box sets the bean's Boolean property.
   */
  @Test
  public void securityAndPersistencePanelsEdit() throws Exception {
    EJBJarCMBean module = new EJBJarCMBean(FS.mount(EJBModules.module()));
    module.setup();
    SecurityPanel security = new SecurityPanel(module.getSecurity());
    assertNull(security.getCurrentRole());

    EntityCMBean entity = module.getEntityBeans()[0];
    PersistencePanel persistence = new PersistencePanel(entity, security);
    persistence.onFirstExpose();
    Field f = PersistencePanel.class.getDeclaredField("m_useSelectForUpdateCBx");
    f.setAccessible(true);
    ((JCheckBox) f.get(persistence)).doClick();
    assertEquals(Boolean.TRUE, entity.getUseSelectForUpdates());
  }

  /**
   * A bean's method permissions panel is rebuilt by each change of the jar's roles and stays
   * registered on the jar once, however often the roles change while it is open.
   */
  @Test
  public void methodPermissionsListenOnceAcrossRoleChanges() throws Exception {
    EJBJarCMBean module = new EJBJarCMBean(FS.mount(EJBModules.module()));
    module.setup();
    MethodPermissionsPanel panel =
      new MethodPermissionsPanel(module.getSessionBeans()[0], new SecurityPanel(module.getSecurity()));
    panel.onFirstExpose();
    module.getSecurity().setRoles(new String[] {"teller"});
    module.getSecurity().setRoles(new String[] {"teller", "auditor"});
    Field f = BaseModel.class.getDeclaredField("changeSupport");
    f.setAccessible(true);
    PropertyChangeListener[] all = ((PropertyChangeSupport) f.get(module)).getPropertyChangeListeners();
    int registered = 0;
    for (int i = 0; i < all.length; i++) {
      if (all[i] == panel) registered++;
    }
    assertEquals(1, registered);
  }

  /**
   * An entity's advanced panel listens to every entity bean of the jar, and its cleanup lets go of
   * all of them.
   */
  @Test
  public void entityAdvancedPanelCleanupLeavesNoBeanListened() throws Exception {
    File dir = EJBModules.module();
    int end = EJBModules.EJB_JAR.indexOf("</enterprise-beans>");
    int start = EJBModules.EJB_JAR.indexOf("<entity>");
    EJBModules.write(new File(dir, "META-INF/ejb-jar.xml"), EJBModules.EJB_JAR.substring(0, end)
      + EJBModules.EJB_JAR.substring(start, end).replace("AccountBean</ejb-name>", "SavingsBean</ejb-name>")
      + EJBModules.EJB_JAR.substring(end));
    EJBJarCMBean module = new EJBJarCMBean(FS.mount(dir));
    module.setup();
    EntityCMBean[] entities = module.getEntityBeans();
    assertEquals(2, entities.length);
    EntityAdvancedPanel panel =
      new EntityAdvancedPanel(entities[0], new SecurityPanel(module.getSecurity()));
    panel.onFirstExpose();
    panel.cleanup();
    Field f = BaseModel.class.getDeclaredField("changeSupport");
    f.setAccessible(true);
    for (int i = 0; i < entities.length; i++) {
      PropertyChangeListener[] all = ((PropertyChangeSupport) f.get(entities[i])).getPropertyChangeListeners();
      assertEquals(-1, Arrays.asList(all).indexOf(panel));
    }
  }

  /** A target for the widgets that name one of its methods. */
  public static class Toggle {
    public final List<Boolean> seen = new ArrayList<Boolean>();

    public void defaultToggleChanged(Boolean b) {
      seen.add(b);
    }
  }

  /**
   * The widgets the panels are built from: a check box hands each click to its target's method
   * once; a text panel with no target is built and takes Enter.
   */
  @Test
  public void widgetsHandClicksOnceAndWorkWithoutTarget() {
    Toggle target = new Toggle();
    CheckBox box = new CheckBox("Default", false, target, "defaultToggleChanged");
    box.doClick();
    assertEquals(1, target.seen.size());
    assertEquals(Boolean.TRUE, target.seen.get(0));

    TextPanel name = new TextPanel("Name", "teller", null, "nameChanged");
    ((JTextField) name.getComponent(1)).postActionEvent();
    assertEquals("teller", name.getText());
  }
}
