package weblogic.tools.ui;

import javax.swing.JMenu;

/**
 * A menu with the description shown as its tool tip.
 */
public class Menu extends JMenu {

  public Menu(String text, String description) {
    super(text);
    if (description != null)
      setToolTipText(description);
  }
}
