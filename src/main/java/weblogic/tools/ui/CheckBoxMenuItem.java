package weblogic.tools.ui;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Icon;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JToolTip;

/**
 * A check box menu item whose tool tip can show multiple lines.
 */
public class CheckBoxMenuItem extends JCheckBoxMenuItem
  implements PropertyChangeListener {

  public CheckBoxMenuItem(String text, String toolTip,
    StatusListener statusListener) {
    this(text, (Icon)null, toolTip, statusListener);
  }

  public CheckBoxMenuItem(String text, Icon icon, String toolTip,
    StatusListener statusListener) {
    super(text, icon);
    if (toolTip != null) setToolTipText(toolTip);
    // Replaces the model after construction; the status listener argument is never used.
    setModel(new MenuItemModel(this));
  }

  public CheckBoxMenuItem(String text, StatusListener statusListener) {
    this(text, (Icon)null, null, statusListener);
  }

  public CheckBoxMenuItem(final Action action) {
    super(action);
    setModel(new MenuItemModel(this));
    String tip = (String)action.getValue("ShortDescription");
    if (tip != null) setToolTipText(tip);
  }

  public CheckBoxMenuItem(final BooleanAction a) {
    super(a);
    // A BooleanAction gets the package ToggleButtonModel, not the plain menu item model.
    setModel(new weblogic.tools.ui.ToggleButtonModel(this));
    String tip = (String)a.getValue("ShortDescription");
    if (tip != null) setToolTipText(tip);
    setSelected(a.getState());
    // Listening keeps the check mark in step when the action's state changes elsewhere.
    a.addPropertyChangeListener(this);
  }

  /**
   * Create a tool tip that wraps long lines like the multi-line version
   */
  public JToolTip createToolTip() {
    JToolTip tip = new MultiLineToolTip();
    tip.setComponent(this);
    return tip;
  }

  /**
   * Push the selection state to a BooleanAction before notifying
   * the action listeners.
   */
  protected void fireActionPerformed(ActionEvent e) {
    Action a = (Action)getAction();
    if (a != null && a instanceof BooleanAction)
      ((BooleanAction)a).setState(isSelected());
    super.fireActionPerformed(e);
  }

  /**
   * Set selection state from outside.
   */
  public void propertyChange(PropertyChangeEvent evt) {
    // Reacts only to the "state" property and assumes the source is a BooleanAction.
    if (evt.getPropertyName().equals("state"))
      setSelected(((BooleanAction)evt.getSource()).getState());
  }
}
