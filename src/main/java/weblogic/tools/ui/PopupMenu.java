package weblogic.tools.ui;

import javax.swing.JPopupMenu;

/**
 * The context menu of a tree node or panel.
 */
public class PopupMenu extends JPopupMenu {
}
