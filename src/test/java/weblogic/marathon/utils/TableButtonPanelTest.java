package weblogic.marathon.utils;

import static org.junit.Assert.assertEquals;

import javax.swing.JTable;

import org.junit.Test;

public class TableButtonPanelTest {

  /** Tables given without titles are shown, with the buttons below them. */
  @Test
  public void tablesGivenWithoutTitlesAreShown() {
    TableButtonPanel panel = new TableButtonPanel(new JTable[] { new JTable() });
    assertEquals(1, panel.m_tableP.getComponentCount());
    assertEquals(2, panel.getComponentCount());
  }
}
