package weblogic.tools.ui;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.swing.JComponent;
import javax.swing.JLabel;

/**
 * A property of a bean shown in a PropertySet: its label, the component that edits it, and the
 * bean's getter and setter, found by the property's name whatever its case ("url" finds getURL).
 * modelToUI shows the bean's value; uiToModel sets what the component holds. With auto commit,
 * each edit is set at once.
 */
public abstract class Property {

  private final String name;
  private final String beanProperty;
  private final JLabel label;
  private final boolean mandatory;
  protected final Method getter;
  protected final Method setter;
  private PropertySet parent;
  private Object bean;
  private boolean autoCommit = true;

  protected Property(String name, String label, String tip, String beanProperty,
                     boolean mandatory, Method getter, Method setter) {
    this.name = name;
    this.beanProperty = beanProperty;
    this.mandatory = mandatory;
    this.getter = getter;
    this.setter = setter;
    this.label = new JLabel(mandatory ? UIFactory.formatMandatory(label) : label);
    if (tip != null)
      this.label.setToolTipText(tip);
  }

  /** Makes the component; called once the property is set up. */
  protected void init() {
    JComponent c = getComponent();
    label.setLabelFor(c);
    if (label.getToolTipText() != null)
      c.setToolTipText(label.getToolTipText());
    c.addFocusListener(new FocusAdapter() {
      public void focusLost(FocusEvent e) {
        commitIfAuto();
      }
    });
  }

  /** An action listener that commits an auto commit property (for boxes and buttons). */
  protected ActionListener committer() {
    return new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        commitIfAuto();
      }
    };
  }

  void commitIfAuto() {
    if (autoCommit && bean != null && isEnabled())
      uiToModel();
  }

  private boolean isEnabled() {
    Component c = getComponent();
    return c.isEnabled();
  }

  public String getName() {
    return name;
  }

  public String getBeanProperty() {
    return beanProperty;
  }

  public JLabel getLabel() {
    return label;
  }

  public boolean isMandatory() {
    return mandatory;
  }

  public abstract JComponent getComponent();

  /** The set the property is in. */
  public PropertySet getParent() {
    return parent;
  }

  void setParent(PropertySet parent) {
    this.parent = parent;
  }

  public Object getBean() {
    return bean;
  }

  public void setBean(Object bean) {
    this.bean = bean;
    getComponent().setEnabled(bean != null);
    modelToUI();
  }

  public void setAutoCommit(boolean autoCommit) {
    this.autoCommit = autoCommit;
  }

  /** What the component holds, as the setter takes it. */
  protected abstract Object getUIValue();

  /** Shows the value the getter gave. */
  protected abstract void setUIValue(Object value);

  /** True when the component holds nothing (a mandatory property must not be empty). */
  public boolean isEmpty() {
    Object v = getUIValue();
    return v == null || "".equals(v);
  }

  public void modelToUI() {
    setUIValue(bean == null ? null : invoke(getter, new Object[0]));
  }

  public void uiToModel() {
    if (bean == null || setter == null)
      return;
    Object v = getUIValue();
    Object old = invoke(getter, new Object[0]);
    if (v == null ? old != null : !v.equals(old))
      invoke(setter, new Object[] { v });
  }

  private Object invoke(Method m, Object[] args) {
    if (m == null)
      return null;
    try {
      return m.invoke(bean, args);
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(m + ": " + e);
    } catch (InvocationTargetException e) {
      Throwable t = e.getTargetException();
      if (t instanceof RuntimeException)
        throw (RuntimeException) t;
      throw new IllegalStateException(m + ": " + t);
    }
  }

  public String toString() {
    return name;
  }
}
