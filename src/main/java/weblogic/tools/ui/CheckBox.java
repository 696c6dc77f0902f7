/*
 * Check box that reports its boolean state to a target object's public method taking a Boolean,
 * found by reflection. Its model refuses to arm when the target's optional testCanModify returns
 * false, so clicks then neither toggle the box nor announce. Each user action passes the new state
 * to the target, and the box flips back if the target throws. setSelected detaches the box's own
 * listener so that changes made in code are not announced. cleanup drops the target and both
 * methods.
 */
package weblogic.tools.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.swing.JToggleButton;

/**
 * CheckBox is a widget for changing a boolean attribute of a target object.
 * The target must have a public method with the given name taking
 * an argument of type Boolean.
 * @see #CheckBox(String, boolean, Object, String)
 */
public class CheckBox extends BasicCheckBox
  implements ActionListener, Cleanable {

  /**
   * Read from the CheckBox.debug system property; when it is false, every failure below is silent.
   */
  private static boolean debug =
    Boolean.getBoolean("CheckBox.debug");

  private Object target;
  private Method actionMethod;
  private Method testCanModifyMethod;


  public CheckBox(String label, boolean initialValue, Object target,
    String actionMethodName) {

    super(label, initialValue);
    this.target = target;
    this.actionMethod = getNamedActionMethod(actionMethodName);
    this.testCanModifyMethod = getNamedMethod("testCanModify");
    // Replacing the model discards the state that super set, so the initial value is applied again
    // to the new model.
    setModel(new CheckBoxModel(this));
    getModel().setSelected(initialValue);
    addActionListener(this);
  }

  /**
   * Handle user action.
   */
  public void actionPerformed(ActionEvent actionEvent) {
    fireAnnouncment();
  }

  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Releases ties to target and stops event propagation.
   */
  public void cleanup() {
    if (debug) System.out.println("CheckBox.cleanup");
    removeActionListener(this);
    target = null;
    actionMethod = null;
    testCanModifyMethod = null;
  }

  /**
   * Pass the current selection state to the target's action method.
   */
  public void fireAnnouncment() {
    Object[] params = new Object[1];
    // Holds the state after the click, so checking the box passes TRUE.
    params[0] = new Boolean(getModel().isSelected());
    try {
      actionMethod.invoke(target, params);
    }
    catch (InvocationTargetException e) {
      if (debug)
        e.printStackTrace();
      // If the target throws, the box returns to its previous state; setSelected removes this
      // listener first, so the revert is not announced.
      setSelected(!((Boolean) params[0]).booleanValue());
    }
    catch (IllegalAccessException e) {
      if (debug)
        e.printStackTrace();
    }
  }

  static Class booleanClass = null;

  /**
   * The parameter type must be exactly Boolean; a method taking primitive boolean would not be
   * found.
   */
  private Method getNamedActionMethod(String aMethodName) {
    Class[] parameterTypes = {(booleanClass != null) ?
        booleanClass : (booleanClass = loadClass("java.lang.Boolean"))};
    try {
      return target.getClass().getMethod(aMethodName, parameterTypes);
    }
    catch (NoSuchMethodException e) {
      if (debug)
        e.printStackTrace();
      return null;
    }
  }

  private Method getNamedMethod(String aMethodName) {
    Class[] args = new Class[0];
    try {
      return target.getClass().getMethod(aMethodName, args);
    }
    catch (NoSuchMethodException e) {
      if (debug)
        e.printStackTrace();
      return null;
    }
  }

  /**
   * Set the selection state to a new value.
   */
  public void setSelected(final boolean selected) {
    // The listener is removed for the duration of the change so that the target only hears about
    // user actions.
    removeActionListener(this);
    getModel().setSelected(selected);
    addActionListener(this);
  }

  /**
   * A hook that throws yields false and blocks changes; a missing hook, or an
   * IllegalAccessException, yields true.
   */
  public boolean testCanModify() {
    Boolean result = null;

    if (testCanModifyMethod != null)
      try {
        Object[] params = new Object[0];
        result = (Boolean)testCanModifyMethod.invoke(target, params);
      }
      catch (InvocationTargetException e) {
        if (debug)
          e.printStackTrace();
        result = Boolean.FALSE;
      }
      catch (IllegalAccessException e) {
        if (debug)
          e.printStackTrace();
      }
    return (result != null ? result.booleanValue() : true);
  }

  /**
   * Prevent changes if target's testCanModify method returns false.
   */
  static class CheckBoxModel extends JToggleButton.ToggleButtonModel {

    private final CheckBox checkBox;

    CheckBoxModel(CheckBox b) {
      checkBox = b;
    }

    /**
     * Because the toggle model only selects and fires its action on release while armed, refusing
     * to arm blocks both the toggle and the announcement.
     */
    public void setArmed(boolean selected) {
      if (checkBox.testCanModify()) super.setArmed(selected);
    }
  }
}
