package weblogic.marathon.ejb.panels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.lang.reflect.Field;

import javax.swing.JCheckBox;

import org.junit.Test;

import weblogic.marathon.EJBModules;
import weblogic.marathon.ejb.model.EntityCMBean;
import weblogic.marathon.fs.FS;
import weblogic.marathon.model.EJBJarCMBean;
import weblogic.tools.model.BaseModel;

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
}
