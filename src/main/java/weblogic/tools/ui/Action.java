package weblogic.tools.ui;

import java.awt.event.ActionEvent;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.swing.AbstractAction;

/**
 * An action that calls a method of its target by name: target.method(ActionEvent).
 */
public class Action extends AbstractAction {

  private final Object target;
  private final String methodName;

  public Action(String name, String shortDescription, String iconPath, Object target,
                String methodName, boolean enabled) {
    super(name, UIFactory.getIcon(iconPath));
    if (shortDescription != null)
      putValue(SHORT_DESCRIPTION, shortDescription);
    this.target = target;
    this.methodName = methodName;
    setEnabled(enabled);
  }

  public void actionPerformed(ActionEvent e) {
    try {
      Method m = target.getClass().getMethod(methodName, new Class[] { ActionEvent.class });
      m.invoke(target, new Object[] { e });
    } catch (InvocationTargetException ite) {
      Throwable t = ite.getTargetException();
      if (t instanceof RuntimeException)
        throw (RuntimeException) t;
      if (t instanceof Error)
        throw (Error) t;
      throw new RuntimeException(t.toString());
    } catch (NoSuchMethodException nsme) {
      throw new IllegalStateException(target.getClass().getName() + " has no method "
                                      + methodName + "(ActionEvent)");
    } catch (IllegalAccessException iae) {
      throw new IllegalStateException(iae.toString());
    }
  }
}
