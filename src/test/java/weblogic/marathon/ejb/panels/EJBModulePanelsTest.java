package weblogic.marathon.ejb.panels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Field;

import javax.swing.JCheckBox;

import org.junit.Test;

import weblogic.marathon.EJBModules;
import weblogic.marathon.ejb.model.EntityCMBean;
import weblogic.marathon.fs.FS;
import weblogic.marathon.model.EJBJarCMBean;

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
}
