package weblogic.management.console.info;

import java.lang.reflect.Method;

import weblogic.management.console.utils.Helpable;

/**
 * An attribute read and written through a bean's own methods, found by reflection: the getter
 * named by the property (getX or isX) or named outright (e.g. "getI18Name"), and the setter setX
 * of the same property when the bean has one. Its type is the getter's return type.
 */
public class ReflectingAttribute extends BaseAttribute implements Helpable {

  private transient Method mGetter;
  private transient Method mSetter;
  private final String mProperty;

  /**
   * The attribute named after the property it reads.
   */
  public ReflectingAttribute(String beanClass, String property) {
    this(beanClass, property, property, 0);
  }

  /**
   * The attribute of the given name reading the given property or getter method.
   */
  public ReflectingAttribute(String beanClass, String property, String name)
    throws NoSuchMethodException {
    this(beanClass, property, name, 0);
    if (mGetter == null) throw new NoSuchMethodException(property + " of " + beanClass);
  }

  private ReflectingAttribute(String beanClass, String property, String name, int unused) {
    super(beanClass, name, typeOf(findGetter(beanClass, property)));
    mProperty = propertyOf(property);
    mGetter = findGetter(beanClass, property);
    mSetter = findSetter(beanClass, mProperty, getType());
  }

  /**
   * The getter's return type; Object when the bean has no such getter.
   */
  private static Class typeOf(Method getter) {
    return getter == null ? Object.class : getter.getReturnType();
  }

  /**
   * "getFoo" and "isFoo" name the property "Foo"; anything else is a property name already.
   */
  private static String propertyOf(String property) {
    if (property.startsWith("get") && property.length() > 3 && Character.isUpperCase(property.charAt(3)))
      return property.substring(3);
    if (property.startsWith("is") && property.length() > 2 && Character.isUpperCase(property.charAt(2)))
      return property.substring(2);
    return property;
  }

  private static Class beanClassFor(String beanClass) {
    try {
      return Class.forName(beanClass);
    } catch (ClassNotFoundException e) {
      return null;
    }
  }

  private static Method findGetter(String beanClass, String property) {
    Class c = beanClassFor(beanClass);
    if (c == null) return null;
    String[] names = { property, "get" + property, "is" + property };
    for (int i = 0; i < names.length; i++) {
      try {
        Method m = c.getMethod(names[i], new Class[0]);
        if (m.getReturnType() != void.class) return m;
      } catch (NoSuchMethodException e) {
        // try the next form
      }
    }
    return null;
  }

  private static Method findSetter(String beanClass, String property, Class type) {
    Class c = beanClassFor(beanClass);
    if (c == null) return null;
    try {
      return c.getMethod("set" + property, new Class[] { type });
    } catch (NoSuchMethodException e) {
      // a setter taking a supertype of the getter's type (e.g. an MBean interface) will do
      Method[] methods = c.getMethods();
      for (int i = 0; i < methods.length; i++) {
        Class[] params = methods[i].getParameterTypes();
        if (methods[i].getName().equals("set" + property) && params.length == 1
            && params[0].isAssignableFrom(type)) {
          return methods[i];
        }
      }
      return null;
    }
  }

  protected Method getGetter() throws NoSuchMethodException {
    if (mGetter == null) mGetter = findGetter(getBeanClass(), mProperty);
    if (mGetter == null) throw new NoSuchMethodException("get" + mProperty + " of " + getBeanClass());
    return mGetter;
  }

  protected Method getSetter() throws NoSuchMethodException {
    if (mSetter == null) mSetter = findSetter(getBeanClass(), mProperty, getType());
    if (mSetter == null) throw new NoSuchMethodException("set" + mProperty + " of " + getBeanClass());
    return mSetter;
  }

  public Object doGet(Object object) throws Exception {
    return getGetter().invoke(object, new Object[0]);
  }

  public void doSet(Object object, Object value) throws Exception {
    getSetter().invoke(object, new Object[] { value });
  }

  public boolean isSettable() {
    return mSetter != null || findSetter(getBeanClass(), mProperty, getType()) != null;
  }
}
