/*
 * Toolbar that turns each added Action into a ToolBarButton with its text under its icon and
 * forwards the button's clicks to the action. An ActionChangedListener on the action then keeps
 * the button's text, enabled state and icon in step with later changes to the action.
 */
package weblogic.tools.ui;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;

public class ToolBar extends JToolBar {
  private class ActionChangedListener implements PropertyChangeListener {
    JButton button;

    ActionChangedListener(JButton _button) {
      setTarget(_button);
    }

    public void propertyChange(PropertyChangeEvent e) {
      String propertyName = e.getPropertyName();
      // Only the name, enabled and small-icon properties are mirrored; any other property change
      // is ignored.
      if (e.getPropertyName().equals(javax.swing.Action.NAME)) {
        String text = (String) e.getNewValue();
        button.setText(text);
        button.repaint();
      } else if (propertyName.equals("enabled")) {
        Boolean enabledState = (Boolean) e.getNewValue();
        button.setEnabled(enabledState.booleanValue());
        button.repaint();

      } else if (e.getPropertyName().equals(javax.swing.Action.SMALL_ICON)) {
        Icon icon = (Icon) e.getNewValue();

        button.setIcon(icon);
        // A new icon can change the button's size, so the button is invalidated for relayout
        // before repainting.
        button.invalidate();
        button.repaint();
      }
    }

    public void setTarget(JButton _button) {
      button = _button;
    }
  }

  // -----------------------------------------------------------[ DATA ]----
  private StatusListener listener;

  public ToolBar(StatusListener l) {
    super();
    listener = l;
    setBorder(null);
  }

  public JButton add(javax.swing.Action a) {
    ToolBarButton b = new ToolBarButton(a);
    b.setHorizontalTextPosition(SwingConstants.CENTER);
    b.setVerticalTextPosition(SwingConstants.BOTTOM);
    // Starts in the action's current enabled state; later changes arrive through the property
    // listener.
    b.setEnabled(a.isEnabled());
    b.addActionListener(a);
    add(b);
    // This listener keeps the button in step with the action after it is added.
    a.addPropertyChangeListener(createActionChangeListener(b));
    return b;
  }

  /**
   * Subclasses can override this to supply a different listener per button.
   */
  protected PropertyChangeListener createActionChangeListener(JButton b) {
    return new ActionChangedListener(b);
  }


}
