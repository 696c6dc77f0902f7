/*
 * Toggle-button model that takes its initial enabled state from the given JCheckBoxMenuItem and
 * keeps that item for later calls.
 */
package weblogic.tools.ui;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JToggleButton;

public class ToggleButtonModel extends JToggleButton.ToggleButtonModel {
  private JCheckBoxMenuItem mi;

  public ToggleButtonModel(JCheckBoxMenuItem a_mi) {
    mi = a_mi;

    setEnabled(mi.isEnabled());
  }

  public void setArmed(boolean b) {
    super.setArmed(b);
    String text = mi.getToolTipText();
    if (text == null) {
      text = mi.getText();
    }
  }
}
