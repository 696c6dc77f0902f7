package weblogic.marathon.ejb.panels;

import java.awt.LayoutManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.text.JTextComponent;

import weblogic.marathon.IXMLElementInfo;
import weblogic.marathon.SmartCompError;
import weblogic.marathon.SmartCompErrorHandler;
import weblogic.marathon.model.IBaseCMBean;
import weblogic.tools.ui.NumberBox;

/**
 * The base of the EJB editor's panels. addChangeListener ties a widget to a property of a model
 * bean: what the user enters is set with the bean's set&lt;attribute&gt; method, and a change
 * event of the model named after the descriptor element ("&lt;jndi-name&gt;") puts the new value
 * back into the widget. The panel handles the validation errors of the elements of
 * getXMLElements().
 */
public abstract class BasePanel extends JPanel
  implements SmartCompErrorHandler, IXMLElementInfo, PropertyChangeListener {

  protected IBaseCMBean m_model;

  /** What addChangeListener tied: {component, listener} and {model, property change listener}. */
  private final List m_ties = new ArrayList();
  /** {element, ReverseListener} of each tied widget. */
  private final List m_reverse = new ArrayList();

  public BasePanel() {
  }

  public BasePanel(IBaseCMBean model) {
    m_model = model;
  }

  public BasePanel(LayoutManager layout, IBaseCMBean model) {
    super(layout);
    m_model = model;
  }

  /** The descriptor elements this panel edits ("&lt;ejb-name&gt;"); none unless it says. */
  public String[] getXMLElements() {
    return new String[0];
  }

  /** Edits that model bean from now on. */
  public void setEditingBean(Object bean) {
    m_model = (IBaseCMBean) bean;
  }

  /** The value keys an error must match besides its elements; none by default. */
  protected Object[] getValueKeys(String[] xmlElements) {
    return new Object[0];
  }

  public boolean canHandleError(SmartCompError error) {
    String[] elements = getXMLElements();
    if (elements == null || !error.containsElements(elements))
      return false;
    Object[] keys = getValueKeys(elements);
    return keys == null || keys.length == 0 || error.matchesElementValueKeys(keys);
  }

  /** Lets a panel build what it shows the first time it is shown. */
  public void onFirstExpose() {
    revalidate();
  }

  /** Ties the widget to model.set&lt;attribute&gt;, and the element's change events to it. */
  public void addChangeListener(final JComponent c, final IBaseCMBean model, String xmlElement,
                                final String attribute) {
    if (c instanceof JCheckBox) {
      tie(c, new CheckBoxSetterListener(attribute, model, (JCheckBox) c, this));
    } else if (c instanceof AbstractButton) {
      tie(c, new BooleanSetterListener(attribute, model, this, true));
    } else if (c instanceof NumberBox) {
      tie(c, new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          set(model, attribute, int.class, new Integer(((NumberBox) c).getValue()));
        }
      });
    } else if (c instanceof JComboBox) {
      tie(c, new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          Object item = ((JComboBox) c).getSelectedItem();
          set(model, attribute, String.class, item == null ? null : item.toString());
        }
      });
    } else if (c instanceof JTextComponent) {
      tie(c, new FocusAdapter() {
        public void focusLost(FocusEvent e) {
          String text = ((JTextComponent) c).getText();
          set(model, attribute, String.class, "".equals(text) ? null : text);
        }
      });
    } else {
      throw new IllegalArgumentException("cannot tie " + c.getClass().getName());
    }
    reverse(model, xmlElement, new ReverseListener(c, model));
  }

  /** Ties a toggle button that, when chosen, sets the boolean attribute to the given value. */
  public void addChangeListener(JComponent c, IBaseCMBean model, String xmlElement,
                                String attribute, boolean value) {
    tie(c, new BooleanValueListener(attribute, model, this, value));
  }

  /**
   * Ties check boxes that each stand for a value: choosing box i sets the attribute to values[i],
   * and a change of the element ticks the box of the new value.
   */
  public void addChangeListener(JComponent[] boxes, final IBaseCMBean model, String xmlElement,
                                final String attribute, final Object[] values) {
    for (int i = 0; i < boxes.length; i++) {
      final Object v = values[i];
      tie(boxes[i], new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          if (((AbstractButton) e.getSource()).isSelected())
            set(model, attribute, v.getClass(), v);
        }
      });
    }
    reverse(model, xmlElement, new ReverseListener(boxes, model, values));
  }

  private void tie(JComponent c, Object listener) {
    if (listener instanceof ActionListener) {
      if (c instanceof AbstractButton)
        ((AbstractButton) c).addActionListener((ActionListener) listener);
      else if (c instanceof JComboBox)
        ((JComboBox) c).addActionListener((ActionListener) listener);
      else if (c instanceof NumberBox)
        ((NumberBox) c).addActionListener((ActionListener) listener);
    } else {
      c.addFocusListener((FocusListener) listener);
    }
    m_ties.add(new Object[] { c, listener });
  }

  private void reverse(IBaseCMBean model, final String xmlElement, final ReverseListener r) {
    if (model == null || xmlElement == null)
      return;
    m_reverse.add(new Object[] { xmlElement, r });
    PropertyChangeListener pcl = new PropertyChangeListener() {
      public void propertyChange(PropertyChangeEvent e) {
        if (xmlElement.equals(e.getPropertyName()))
          r.update(e.getNewValue());
      }
    };
    model.addPropertyChangeListener(pcl);
    m_ties.add(new Object[] { model, pcl, r.component });
  }

  /** Puts a changed value of the model into the widgets tied to its element. */
  public void propertyChange(PropertyChangeEvent e) {
    for (Iterator it = new ArrayList(m_reverse).iterator(); it.hasNext();) {
      Object[] t = (Object[]) it.next();
      if (t[0].equals(e.getPropertyName()))
        ((ReverseListener) t[1]).update(e.getNewValue());
    }
  }

  /** Unties the widget. */
  public void removeChangeListener(JComponent c) {
    for (Iterator it = m_ties.iterator(); it.hasNext();) {
      Object[] t = (Object[]) it.next();
      if (t[t.length - 1] == c || t[0] == c) {
        untie(t);
        it.remove();
      }
    }
    for (Iterator it = m_reverse.iterator(); it.hasNext();)
      if (((ReverseListener) ((Object[]) it.next())[1]).component == c)
        it.remove();
  }

  private static void set(Object model, String attribute, Class type, Object value) {
    try {
      Method m = model.getClass().getMethod("set" + attribute, new Class[] { type });
      m.invoke(model, new Object[] { value });
    } catch (NoSuchMethodException e) {
      throw new IllegalStateException(model.getClass().getName() + " has no set" + attribute
                                      + "(" + type.getName() + ")");
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e.toString());
    } catch (InvocationTargetException e) {
      e.getTargetException().printStackTrace();
    }
  }

  /** The bean's set&lt;attribute&gt;(boolean), else its set&lt;attribute&gt;(Boolean). */
  public Method locateBooleanSetter(IBaseCMBean bean, String attribute) {
    try {
      return bean.getClass().getMethod("set" + attribute, new Class[] { boolean.class });
    } catch (NoSuchMethodException e) {
      return setter(bean, attribute, Boolean.class);
    }
  }

  /** The bean's set&lt;attribute&gt;(Boolean). */
  public Method locateJavaLangBooleanSetter(IBaseCMBean bean, String attribute) {
    return setter(bean, attribute, Boolean.class);
  }

  private static Method setter(Object bean, String attribute, Class type) {
    try {
      return bean.getClass().getMethod("set" + attribute, new Class[] { type });
    } catch (NoSuchMethodException e) {
      throw new IllegalStateException(bean.getClass().getName() + " has no set" + attribute
                                      + "(" + type.getName() + ")");
    }
  }

  /** Unties everything addChangeListener tied. */
  public void removeChangeListeners() {
    for (Iterator it = m_ties.iterator(); it.hasNext();)
      untie((Object[]) it.next());
    m_ties.clear();
    m_reverse.clear();
  }

  private static void untie(Object[] t) {
      if (t[0] instanceof IBaseCMBean) {
        ((IBaseCMBean) t[0]).removePropertyChangeListener((PropertyChangeListener) t[1]);
      } else if (t[1] instanceof ActionListener) {
        if (t[0] instanceof AbstractButton)
          ((AbstractButton) t[0]).removeActionListener((ActionListener) t[1]);
        else if (t[0] instanceof JComboBox)
          ((JComboBox) t[0]).removeActionListener((ActionListener) t[1]);
        else if (t[0] instanceof NumberBox)
          ((NumberBox) t[0]).removeActionListener((ActionListener) t[1]);
      } else {
        ((JComponent) t[0]).removeFocusListener((FocusListener) t[1]);
      }
  }

  public void cleanup() {
    removeChangeListeners();
    m_model = null;
  }
}
