package weblogic.tools.ui;

import java.awt.event.ActionEvent;

/**
 * An action with an on/off state (a check box menu item's). A stateful action flips its state on
 * each use before calling its method; changes of the state fire the "state" property.
 */
public class BooleanAction extends Action {

  private boolean state;
  private final boolean stateful;

  public BooleanAction(String name, boolean state, String shortDescription, String iconPath,
                       Object target, String methodName, boolean stateful) {
    super(name, shortDescription, iconPath, target, methodName, true);
    this.state = state;
    this.stateful = stateful;
  }

  public boolean getState() {
    return state;
  }

  public void setState(boolean newState) {
    boolean old = state;
    state = newState;
    firePropertyChange("state", Boolean.valueOf(old), Boolean.valueOf(newState));
  }

  public void actionPerformed(ActionEvent e) {
    if (stateful && !(e.getSource() instanceof CheckBoxMenuItem))
      setState(!state);
    super.actionPerformed(e);
  }
}
