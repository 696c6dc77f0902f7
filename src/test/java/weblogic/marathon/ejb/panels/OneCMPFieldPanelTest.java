package weblogic.marathon.ejb.panels;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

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
}
