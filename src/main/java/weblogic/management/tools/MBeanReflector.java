package weblogic.management.tools;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import weblogic.management.configuration.ConfigurationError;

/**
 * Looks at a compiled MBean interface: the class itself and the attributes its getters
 * (getX, or isX for booleans) name.
 */
public class MBeanReflector {

  /** An attribute of the MBean: its name and type. */
  public static class Attribute {
    private final String name;
    private final Class type;

    Attribute(String name, Class type) {
      this.name = name;
      this.type = type;
    }

    public String getName() {
      return name;
    }

    public Class getType() {
      return type;
    }
  }

  private final Class subject;

  public MBeanReflector(String className) {
    try {
      subject = Class.forName(className, false, MBeanReflector.class.getClassLoader());
    } catch (ClassNotFoundException e) {
      throw new ConfigurationError("MBean interface " + className + " not found: " + e);
    }
  }

  public Class getSubject() {
    return subject;
  }

  public Attribute[] getAttributes() {
    List result = new ArrayList();
    Method[] methods = subject.getMethods();
    for (int i = 0; i < methods.length; i++) {
      Method m = methods[i];
      if (m.getParameterTypes().length != 0 || m.getReturnType() == Void.TYPE) continue;
      String name = m.getName();
      if (name.startsWith("get") && name.length() > 3) {
        result.add(new Attribute(name.substring(3), m.getReturnType()));
      } else if (name.startsWith("is") && name.length() > 2 && m.getReturnType() == Boolean.TYPE) {
        result.add(new Attribute(name.substring(2), m.getReturnType()));
      }
    }
    return (Attribute[]) result.toArray(new Attribute[result.size()]);
  }
}
