package weblogic.tools.ui;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

/**
 * A status line showing one line of text in a lowered border.
 */
public class StatusField extends JLabel implements StatusLine {

  public StatusField() {
    super(" ");
    setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLoweredBevelBorder(),
                                                 BorderFactory.createEmptyBorder(1, 4, 1, 4)));
  }

  public void setText(String text) {
    super.setText(text == null || text.length() == 0 ? " " : text);
  }
}
