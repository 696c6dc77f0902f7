package weblogic.tools.ui;

import javax.swing.JCheckBox;

/**
 * A check box with its label and first state.
 */
public class BasicCheckBox extends JCheckBox {

  public BasicCheckBox(String label, boolean selected) {
    super(label, selected);
  }
}
