package weblogic.tools.ui;

import javax.swing.DefaultButtonModel;
import javax.swing.JMenuItem;

/**
 * The button model of a menu item: it takes the item's enabled state.
 */
public class MenuItemModel extends DefaultButtonModel {

  public MenuItemModel(JMenuItem item) {
    setEnabled(item.isEnabled());
  }
}
