package weblogic.marathon.ejb.panels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import javax.swing.JComboBox;

import org.junit.Test;

import weblogic.marathon.EJBModules;
import weblogic.marathon.ejb.model.CMPFieldCMBean;
import weblogic.marathon.fs.FS;
import weblogic.marathon.model.EJBJarCMBean;

public class OneCMPFieldPanelTest {

  /**
   * The panel of a CMP field (built for each entity bean when the editor opens a CMP module) is
   * valid only once the field name, its column and its table are all filled.
   */
  @Test
  public void validOnlyWithNameColumnAndTable() {
    OneCMPFieldPanel p = OneCMPFieldPanel.getInstance(true, false);
    p.getFieldNameCB().setText("balance");
    p.getFieldColumnCB().setText("BAL");
    p.getTableNameCB().setText("");
    assertFalse(p.isValid());
    p.getTableNameCB().setText("ACCOUNTS");
    assertTrue(p.isValid());
    p.getFieldColumnCB().setText("");
    assertFalse(p.isValid());
  }

  /**
   * The panel that an entity's CMP field grid edits a field with does not commit as you go: a
   * default group picked there reaches the field only when the row is committed.
   */
  @Test
  public void defaultGroupWaitsForCommit() throws Exception {
    EJBJarCMBean module = new EJBJarCMBean(FS.mount(EJBModules.module()));
    module.setup();
    CMPFieldCMBean field = module.getEntityBeans()[0].getCMPFields()[0];
    field.setGroupNames(new String[] {"summary"});
    OneCMPFieldPanel p = OneCMPFieldPanel.getInstance(false, false);
    p.setEditingBean(field);
    Field f = OneCMPFieldPanel.class.getDeclaredField("m_defaultGroupNameCB");
    f.setAccessible(true);
    ((JComboBox) f.get(p)).setSelectedItem("summary");
    assertNull(field.getDefaultGroupName());
    p.uiToModel();
    assertEquals("summary", field.getDefaultGroupName());
  }
}
