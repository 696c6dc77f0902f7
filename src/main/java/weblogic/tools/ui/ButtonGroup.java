/*
 * Builds a titled panel of radio buttons, one per choice object, stacked in a single left-aligned
 * column, and reports the user's pick to a target by reflection. The constructor looks up the
 * target's public one-argument method of the given name taking Object, plus an optional
 * no-argument testCanModify. A shared listener passes the clicked button's choice to that method.
 * The setting flag is raised around selections the group makes itself, so the listener ignores
 * events and the button model skips the testCanModify check.
 */
package weblogic.tools.ui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Enumeration;

import javax.swing.AbstractButton;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JToggleButton;

/**
 * 
 * A Swing button group that announces the selection
 * of one of a set of choice objects to a target.
 *
 */
public class ButtonGroup extends LabeledPanel {

  private Object target;
  private Method actionMethod;
  private Method testCanModifyMethod;
  private javax.swing.ButtonGroup buttonGroup;
  private ButtonListener buttonListener;

  /**
   * True only while the group changes the selection itself, meaning during the initial selection
   * and inside setSelected.
   */
  private boolean setting = false;

  public ButtonGroup(String title, Object[] choices, Object initialChoice,
    Object target, String actionMethodName) {
    super(title);
    this.target = target;
    // Null when the target has no public method of that name taking exactly Object; the lookup
    // prints the stack trace in that case.
    this.actionMethod = getNamedActionMethod(actionMethodName);
    // Optional hook; when it is null, testCanModify always returns true.
    this.testCanModifyMethod = getNamedMethod("testCanModify");
    this.buttonGroup = new javax.swing.ButtonGroup();

    AbstractButton button;
    this.buttonListener = new ButtonListener();
    GridBagLayout layout = new GridBagLayout();
    GridBagConstraints constraints = new GridBagConstraints();
    JPanel contentPane = new JPanel(layout);
    constraints.fill = GridBagConstraints.NONE;
    constraints.insets = new Insets(0, 0, 0, 0);
    constraints.gridy = 0;
    constraints.gridx = 0;
    constraints.weighty = 0.0;
    constraints.weightx = 0.0;
    constraints.anchor = GridBagConstraints.NORTHWEST;

    // Each choice gets its own grid row, because gridy is incremented after every add, while gridx
    // stays 0.
    for (int i = 0; i < choices.length; i++) {
      contentPane.add(button = new RadioButton(this, choices[i]), constraints);
      constraints.gridy++;
      buttonGroup.add(button);
      // Matching uses equals, so if several choices equal initialChoice, each one is selected in
      // turn and the last one stays selected.
      if (choices[i].equals(initialChoice)) {
        setting = true;
        buttonGroup.setSelected(button.getModel(), true);
        setting = false;
      }
      button.addActionListener(buttonListener);
    }
    setComponent(contentPane);
  }

  public ButtonGroup(Object[] configKeys, Object initialChoice,
    Object target, String fireMethodName) {
    this(null, configKeys, initialChoice, target, fireMethodName);
  }

  static Class objectClass = null;

  /**
   * Turns a checked ClassNotFoundException into an unchecked NoClassDefFoundError.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }


  /**
   * Uses getMethod, so inherited public methods are found, but the parameter type must be exactly
   * Object; a method taking String would not match.
   */
  private Method getNamedActionMethod(String aMethodName) {
    Class[] parameterTypes = {(objectClass != null) ?
    objectClass : (objectClass = loadClass("java.lang.Object"))};
    try {
      return target.getClass().getMethod(aMethodName, parameterTypes);
    }
    catch (NoSuchMethodException e) {
      e.printStackTrace();
      return null;
    }
  }

  /**
   * A missing method is expected here, so null is returned without printing anything.
   */
  private Method getNamedMethod(String aMethodName) {
    Class[] args = new Class[0];
    try {
      return target.getClass().getMethod(aMethodName, args);
    }
    catch (NoSuchMethodException e) {
      return null;
    }
  }

  /**
   * Set button group selection to the button for the given object.
   */
  public void setSelected(Object selectedKey) {
    // Selects the first button whose choice equals selectedKey and stops there; if nothing
    // matches, the selection is left unchanged. A null key throws NullPointerException.
    setting = true;
    boolean selected;
    for (Enumeration e = buttonGroup.getElements();
      e.hasMoreElements();) {
      RadioButton button = (RadioButton)e.nextElement();
      selected = selectedKey.equals(button.getData());
      if (selected) {
        buttonGroup.setSelected(button.getModel(), selected);
        break;
      }
    }
    setting = false;
  }

  /**
   * Returns true when there is no hook, when the hook returns null, or when invoking it fails
   * after the error is printed.
   */
  public boolean testCanModify() {
    Boolean result = null;

    if (testCanModifyMethod != null)
      try {
        Object[] params = new Object[0];
        result = (Boolean)testCanModifyMethod.invoke(target, params);
      }
      catch (InvocationTargetException e) {
        e.printStackTrace();
      }
      catch (IllegalAccessException e) {
        e.printStackTrace();
      }
    return (result != null ? result.booleanValue() : true);
  }

  /**
   * Listen for user actions.
   */
  class ButtonListener implements ActionListener {
    public void actionPerformed(ActionEvent actionEvent) {
      // Skips events raised while the group is setting the selection itself.
      if (setting) return;

      Object data = ((RadioButton)actionEvent.getSource()).getData();
      if (target != null) {
        Object[] params = new Object[1];
        params[0] = data;
        try {
          actionMethod.invoke(target, params);
        }
        catch (InvocationTargetException e) {
          // Unwraps the exception thrown by the target's method so its own stack trace is printed.
          Throwable t = e.getTargetException();
          if (t == null) t = e;
          t.printStackTrace();
        }
        catch (IllegalAccessException e) {
          e.printStackTrace();
        }
      }
    }
  }

  /**
   * Radio button carrying the choice object it stands for.
   */
  static class RadioButton extends JRadioButton {
    private final ButtonGroup group;
    private Object data;

    RadioButton(ButtonGroup group, Object data) {
      super(data.toString());
      this.group = group;
      this.data = data;
      // Replaces the default model so that every selection change passes through the gate below.
      setModel(new RadioButtonModel(this));
    }

    public Object getData() {
      return data;
    }

    /**
     * Only change the selection while the group itself is setting it
     * or when the target allows modification.
     */
    static class RadioButtonModel extends JToggleButton.ToggleButtonModel {

      private final RadioButton radioButton;

      RadioButtonModel(RadioButton b) {
        radioButton = b;
      }

      /**
       * A change is applied only if it differs from the current state and either the group is
       * setting it or testCanModify allows it. When a change is refused, super is never called, so
       * the group keeps its previous selection.
       */
      public void setSelected(boolean selected) {
        if (selected != isSelected() &&
          (radioButton.group.setting ||
          radioButton.group.testCanModify()))
          super.setSelected(selected);
      }
    }
  }
}
