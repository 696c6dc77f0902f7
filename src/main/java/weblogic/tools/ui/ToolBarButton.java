/*
 * Flat toolbar button built from an Action's small icon and name, with 3-pixel margins, no focus
 * ring and a border painted only while the mouse is over it.
 */
package weblogic.tools.ui;

import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Icon;

public class ToolBarButton extends BasicButton {
  // -----------------------------------------------------------[ DATA ]----

  private javax.swing.Action action;

  public ToolBarButton(javax.swing.Action a) {
    // The first BasicButton argument is null; icon and text come from the action's SMALL_ICON and
    // NAME values.
    super(null, (Icon) a.getValue(javax.swing.Action.SMALL_ICON), (String) a.getValue(javax.swing.Action.NAME));
    action = a;
    setMargin(new Insets(3, 3, 3, 3));
    setFocusPainted(false);
    setBorderPainted(false);

    // show the border only while the mouse is over the button
    addMouseListener(
            new MouseAdapter() {
              public void mouseEntered(MouseEvent e) {
                setBorderPainted(true);
              }

              public void mouseExited(MouseEvent e) {
                setBorderPainted(false);
              }
            }
    );
  }

  public String getDescription() {
    // Description is the action's SHORT_DESCRIPTION value.
    return (String) action.getValue(javax.swing.Action.SHORT_DESCRIPTION);
  }
}
