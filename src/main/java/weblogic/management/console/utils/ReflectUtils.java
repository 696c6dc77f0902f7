package weblogic.management.console.utils;

import java.lang.reflect.Method;

/**
 * Finds the accessor methods of a bean class by property name or by the type they take or
 * return.
 */
public final class ReflectUtils {

  private ReflectUtils() {
  }

  /**
   * A class that cannot be loaded has none of the methods asked for.
   */
  private static Class load(String className) throws NoSuchMethodException {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoSuchMethodException("No class " + className);
    }
  }

  /**
   * The getter of the property: getX() or isX() without parameters.
   */
  public static Method getGetter(String className, String property)
    throws NoSuchMethodException {
    Method[] methods = load(className).getMethods();
    for (int i = 0; i < methods.length; i++) {
      String name = methods[i].getName();
      if (methods[i].getParameterTypes().length == 0 && methods[i].getReturnType() != void.class
          && (name.equals("get" + property) || name.equals("is" + property))) {
        return methods[i];
      }
    }
    throw new NoSuchMethodException("No getter for " + property + " in " + className);
  }

  /**
   * The getter without parameters whose return type is the given type (the first one found).
   */
  public static Method getGetter(String className, Class type)
    throws NoSuchMethodException {
    Method[] methods = load(className).getMethods();
    for (int i = 0; i < methods.length; i++) {
      if (methods[i].getName().startsWith("get") && methods[i].getParameterTypes().length == 0
          && methods[i].getReturnType().equals(type)) {
        return methods[i];
      }
    }
    throw new NoSuchMethodException("No getter of " + type.getName() + " in " + className);
  }

  /**
   * The setter of the property: setX with one parameter.
   */
  public static Method getSetter(String className, String property)
    throws NoSuchMethodException {
    Method[] methods = load(className).getMethods();
    for (int i = 0; i < methods.length; i++) {
      if (methods[i].getName().equals("set" + property) && methods[i].getParameterTypes().length == 1) {
        return methods[i];
      }
    }
    throw new NoSuchMethodException("No setter for " + property + " in " + className);
  }

  /**
   * The setter (setX with one parameter) that takes the given type, or an array of it when
   * <code>array</code> is true.
   */
  public static Method getSetter(String className, Class type, boolean array)
    throws NoSuchMethodException {
    return find(className, "set", array ? java.lang.reflect.Array.newInstance(type, 0).getClass() : type);
  }

  /**
   * The adder (addX with one parameter) that takes the given type.
   */
  public static Method getAdder(String className, Class type)
    throws NoSuchMethodException {
    return find(className, "add", type);
  }

  /**
   * The remover (removeX with one parameter) that takes the given type.
   */
  public static Method getRemover(String className, Class type)
    throws NoSuchMethodException {
    return find(className, "remove", type);
  }

  /**
   * A method of the prefix taking one parameter: the one whose parameter is exactly the type,
   * else one whose parameter the type is assignable to (but not Object or WebLogicMBean, as setParent takes).
   */
  private static Method find(String className, String prefix, Class type)
    throws NoSuchMethodException {
    Method[] methods = load(className).getMethods();
    Method assignable = null;
    for (int i = 0; i < methods.length; i++) {
      Class[] params = methods[i].getParameterTypes();
      if (!methods[i].getName().startsWith(prefix) || params.length != 1) continue;
      if (params[0].equals(type)) return methods[i];
      if (assignable == null && params[0] != Object.class && params[0] != weblogic.management.WebLogicMBean.class
          && params[0].isAssignableFrom(type)) {
        assignable = methods[i];
      }
    }
    if (assignable != null) return assignable;
    throw new NoSuchMethodException("No " + prefix + " method taking " + type.getName() + " in " + className);
  }

  /**
   * The public method of the name; with null parameter types the first method of that name,
   * whatever its parameters.
   */
  public static Method getMethod(Class clazz, String name, Class[] parameterTypes)
    throws NoSuchMethodException {
    if (parameterTypes != null) return clazz.getMethod(name, parameterTypes);
    Method[] methods = clazz.getMethods();
    for (int i = 0; i < methods.length; i++) {
      if (methods[i].getName().equals(name)) return methods[i];
    }
    throw new NoSuchMethodException(name + " in " + clazz.getName());
  }
}
