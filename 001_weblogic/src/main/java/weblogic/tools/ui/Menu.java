package weblogic.tools.ui;

import javax.swing.JMenu;

/**
 * A menu with its mnemonic.
 */
public class Menu extends JMenu {

  public Menu(String text, char mnemonic) {
    super(text);
    setMnemonic(mnemonic);
  }
}
