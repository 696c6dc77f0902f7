package weblogic.tools.ui;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import weblogic.marathon.I18N;

/**
 * The properties of a bean class edited together, described by rows of data:
 * {name, label, [tool tip,] [values,] bean property, [mandatory]} where the bean property is the
 * name when the bean has a property of that name (a row may end in its descriptor's key), else the
 * last text of the row, a text before it the tool tip, an Object[] the values to choose from and
 * a Boolean whether the property is mandatory ({"url", "URL", "url", Boolean.TRUE}; {"scope",
 * "Scope", "Scope of the tag", SCOPES, "scope"}). Each becomes a Property after the type of the
 * bean's getter: a check box for a boolean, a number box for a number, a text field (or a list
 * when texts are given) for a text, a text area for texts, a box of the values for any other.
 */
public class PropertySet {

  private final Class beanClass;
  private final List props = new ArrayList();
  private Object bean;
  private boolean autoCommit = true;

  public PropertySet(Class beanClass, Object[][] data) {
    this(null, beanClass, data);
  }

  public PropertySet(Object bean, Class beanClass, Object[][] data) {
    this.beanClass = beanClass;
    for (int i = 0; data != null && i < data.length; i++)
      add(makeProperty(beanClass, data[i]));
    setBean(bean);
  }

  /** A set made of other sets (MultiBeanPropertySet). */
  protected PropertySet(Class beanClass) {
    this.beanClass = beanClass;
  }

  protected void add(Property p) {
    p.setParent(this);
    props.add(p);
  }

  static Property makeProperty(Class beanClass, Object[] row) {
    String name = (String) row[0];
    String label = (String) row[1];
    String tip = null;
    String beanProperty = null;
    Object[] values = null;
    boolean mandatory = false;
    for (int i = 2; i < row.length; i++) {
      Object o = row[i];
      if (o instanceof String) {
        if (beanProperty != null)
          tip = beanProperty;
        beanProperty = (String) o;
      } else if (o instanceof Object[]) {
        values = (Object[]) o;
      } else if (o instanceof Boolean) {
        mandatory = ((Boolean) o).booleanValue();
      }
    }
    if (beanProperty == null || find(beanClass, name, true) != null)
      beanProperty = name;
    Method getter = find(beanClass, beanProperty, true);
    Method setter = find(beanClass, beanProperty, false);
    if (getter == null)
      throw new IllegalArgumentException(beanClass.getName() + " has no property " + beanProperty);
    Class type = getter.getReturnType();
    if (type == boolean.class || type == Boolean.class)
      return new BooleanProperty(name, label, tip, beanProperty, mandatory, getter, setter);
    if (type == int.class || type == Integer.class || type == long.class || type == Long.class)
      return new IntegerProperty(name, label, tip, beanProperty, mandatory, getter, setter,
                                 type == long.class || type == Long.class);
    if (type == String.class && (values == null || values instanceof String[]))
      return values != null
        ? (Property) new ListProperty(name, label, tip, beanProperty, mandatory, getter, setter, values)
        : (Property) new StringProperty(name, label, tip, beanProperty, mandatory, getter, setter);
    if (type == String[].class)
      return new StringArrayProperty(name, label, tip, beanProperty, mandatory, getter, setter);
    return new ObjectProperty(name, label, tip, beanProperty, mandatory, getter, setter, values);
  }

  /** The getter (get/is + name) or setter (set + name, one argument), ignoring case. */
  static Method find(Class c, String property, boolean getter) {
    Method[] ms = c.getMethods();
    for (int i = 0; i < ms.length; i++) {
      String n = ms[i].getName();
      int args = ms[i].getParameterTypes().length;
      if (getter && args == 0 && (n.equalsIgnoreCase("get" + property)
                                  || n.equalsIgnoreCase("is" + property)))
        return ms[i];
      if (!getter && args == 1 && n.equalsIgnoreCase("set" + property))
        return ms[i];
    }
    return null;
  }

  public Class getBeanClass() {
    return beanClass;
  }

  public Property[] getProperties() {
    return (Property[]) props.toArray(new Property[props.size()]);
  }

  /** The property of that name, ignoring case as the getters are found. */
  public Property findPropByName(String name) {
    Property[] ps = getProperties();
    for (int i = 0; i < ps.length; i++)
      if (ps[i].getName().equalsIgnoreCase(name))
        return ps[i];
    return null;
  }

  public StringProperty findString(String name) {
    return (StringProperty) findPropByName(name);
  }

  public Object getBean() {
    return bean;
  }

  public void setBean(Object bean) {
    this.bean = bean;
    for (int i = 0; i < props.size(); i++)
      ((Property) props.get(i)).setBean(bean);
  }

  /** A new bean of the set's class (its ...Impl class for an interface). */
  public Object createNewBean() {
    Class c = beanClass;
    try {
      if (c.isInterface()) {
        String n = c.getName();
        c = Class.forName(n + "Impl", true, c.getClassLoader());
      }
      return c.newInstance();
    } catch (Exception e) {
      throw new IllegalStateException("cannot make a new " + beanClass.getName() + ": " + e);
    }
  }

  public boolean isAutoCommit() {
    return autoCommit;
  }

  public void setAutoCommit(boolean autoCommit) {
    this.autoCommit = autoCommit;
    Property[] ps = getProperties();
    for (int i = 0; i < ps.length; i++)
      ps[i].setAutoCommit(autoCommit);
  }

  public void modelToUI() {
    Property[] ps = getProperties();
    for (int i = 0; i < ps.length; i++)
      ps[i].modelToUI();
  }

  public void uiToModel() {
    Property[] ps = getProperties();
    for (int i = 0; i < ps.length; i++)
      ps[i].uiToModel();
  }

  /** The first mandatory property left empty; null when there is none. */
  public IValidationFeedback getFeedback() {
    Property[] ps = getProperties();
    for (int i = 0; i < ps.length; i++) {
      if (ps[i].isMandatory() && ps[i].isEmpty()) {
        String label = PropertyPanel.deAnnotate(ps[i].getLabel().getText());
        javax.swing.JComponent c = ps[i] instanceof StringProperty
          ? ((StringProperty) ps[i]).getFocusComponent() : ps[i].getComponent();
        return new ValidationFeedback(I18N.getTextFormatter().getRequiredFieldEmpty(label), c);
      }
    }
    return null;
  }
}
