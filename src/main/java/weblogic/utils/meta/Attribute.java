package weblogic.utils.meta;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import weblogic.utils.meta.util.TypeUtil;

/**
 * The base of the attributes written in doc comments ([Name(args, property=value)]): made with
 * the constructor that takes the arguments, then each property set by its setter (setName) or its
 * public field, the value converted to the property's type.
 */
public abstract class Attribute implements Serializable {

  private static final long serialVersionUID = 1L;

  /** Sets a property from its text. */
  public void set(String property, String value) {
    String setter = "set" + Character.toUpperCase(property.charAt(0)) + property.substring(1);
    Method[] ms = getClass().getMethods();
    for (int i = 0; i < ms.length; i++) {
      if (ms[i].getName().equals(setter) && ms[i].getParameterTypes().length == 1) {
        try {
          ms[i].invoke(this, new Object[] {TypeUtil.castTo(ms[i].getParameterTypes()[0], value)});
          return;
        } catch (Exception e) {
          throw new IllegalArgumentException("Cannot set " + property + " of "
                                             + getClass().getName() + " to " + value + ": " + e);
        }
      }
    }
    try {
      Field f = getClass().getField(property);
      f.set(this, TypeUtil.castTo(f.getType(), value));
    } catch (NoSuchFieldException e) {
      throw new IllegalArgumentException(getClass().getName() + " has no property " + property);
    } catch (IllegalAccessException e) {
      throw new IllegalArgumentException("Cannot set " + property + ": " + e);
    }
  }
}
