package weblogic.management.internal;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.MBeanException;
import javax.management.NotificationFilter;
import javax.management.NotificationListener;
import javax.management.ObjectName;
import javax.management.ReflectionException;
import javax.management.RuntimeErrorException;
import javax.management.RuntimeMBeanException;
import javax.management.RuntimeOperationsException;

import weblogic.management.MBeanHome;
import weblogic.management.RemoteMBeanServer;
import weblogic.management.WebLogicMBean;
import weblogic.management.WebLogicObjectName;
import weblogic.management.configuration.AdminMBean;

/**
 * The typed view of an MBean registered with an MBean server: a dynamic proxy of the MBean's
 * interface whose getters, setters and operations become getAttribute, setAttribute and invoke
 * on the server. Object names returned for MBean-typed attributes come back as proxies too.
 */
public class MBeanProxy implements InvocationHandler, Serializable {

  private static final long serialVersionUID = -4618391240129430723L;

  private final ObjectName objectName;
  private final RemoteMBeanServer server;
  private final MBeanHome home;

  private MBeanProxy(ObjectName objectName, RemoteMBeanServer server, MBeanHome home) {
    this.objectName = objectName;
    this.server = server;
    this.home = home;
  }

  /**
   * A proxy of the given MBean interface for the MBean registered under name; the proxy of an
   * admin MBean is an AdminMBean as well.
   */
  public static WebLogicMBean newProxy(Class mbeanInterface, ObjectName name,
                                       RemoteMBeanServer server, MBeanHome home, boolean admin) {
    Class[] interfaces = admin && !AdminMBean.class.isAssignableFrom(mbeanInterface)
      ? new Class[] {mbeanInterface, AdminMBean.class} : new Class[] {mbeanInterface};
    return (WebLogicMBean) Proxy.newProxyInstance(
      mbeanInterface.getClassLoader(), interfaces, new MBeanProxy(name, server, home));
  }

  public ObjectName getObjectName() {
    return objectName;
  }

  public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
    String name = method.getName();
    int n = args == null ? 0 : args.length;
    if (method.getDeclaringClass() == Object.class) {
      if (name.equals("equals")) {
        Object other = args[0];
        return Boolean.valueOf(other != null && Proxy.isProxyClass(other.getClass())
                               && Proxy.getInvocationHandler(other) instanceof MBeanProxy
                               && objectName.equals(((MBeanProxy) Proxy.getInvocationHandler(other)).objectName));
      }
      if (name.equals("hashCode")) return new Integer(objectName.hashCode());
      if (name.equals("toString")) return objectName.toString();
      return method.invoke(this, args);
    }
    try {
      if (name.equals("getObjectName") && n == 0) {
        return objectName instanceof WebLogicObjectName
          ? objectName : new WebLogicObjectName(objectName.getCanonicalName());
      }
      if (name.equals("getMBeanInfo") && n == 0) return server.getMBeanInfo(objectName);
      if (name.equals("getAttribute") && n == 1 && args[0] instanceof String) {
        return server.getAttribute(objectName, (String) args[0]);
      }
      if (name.equals("getAttributes") && n == 1) {
        return server.getAttributes(objectName, (String[]) args[0]);
      }
      if (name.equals("setAttribute") && n == 1 && args[0] instanceof Attribute) {
        server.setAttribute(objectName, (Attribute) args[0]);
        return null;
      }
      if (name.equals("setAttributes") && n == 1 && args[0] instanceof AttributeList) {
        return server.setAttributes(objectName, (AttributeList) args[0]);
      }
      if (name.equals("invoke") && n == 3 && args[0] instanceof String
          && method.getParameterTypes()[1] == Object[].class) {
        return server.invoke(objectName, (String) args[0], (Object[]) args[1], (String[]) args[2]);
      }
      if (name.equals("addNotificationListener") && n == 3) {
        server.addNotificationListener(objectName, (NotificationListener) args[0],
                                       (NotificationFilter) args[1], args[2]);
        return null;
      }
      if (name.equals("removeNotificationListener") && n == 1) {
        server.removeNotificationListener(objectName, (NotificationListener) args[0]);
        return null;
      }
      if (n == 0 && name.startsWith("get") && name.length() > 3
          && method.getReturnType() != Void.TYPE) {
        return fromServer(server.getAttribute(objectName, name.substring(3)), method.getReturnType());
      }
      if (n == 0 && name.startsWith("is") && name.length() > 2
          && method.getReturnType() == Boolean.TYPE) {
        return server.getAttribute(objectName, name.substring(2));
      }
      if (n == 1 && name.startsWith("set") && name.length() > 3
          && method.getReturnType() == Void.TYPE) {
        server.setAttribute(objectName, new Attribute(name.substring(3), toServer(args[0])));
        return null;
      }
      Class[] types = method.getParameterTypes();
      String[] signature = new String[types.length];
      Object[] params = new Object[n];
      for (int i = 0; i < types.length; i++) {
        signature[i] = types[i].getName();
        params[i] = toServer(args[i]);
      }
      return fromServer(server.invoke(objectName, name, params, signature), method.getReturnType());
    } catch (MBeanException e) {
      throw unwrap(e.getTargetException(), method);
    } catch (ReflectionException e) {
      throw unwrap(e.getTargetException(), method);
    } catch (RuntimeMBeanException e) {
      throw unwrap(e.getTargetException(), method);
    } catch (RuntimeErrorException e) {
      throw e.getTargetError();
    } catch (RuntimeOperationsException e) {
      throw unwrap(e.getTargetException(), method);
    }
  }

  /** MBeans (and arrays of them) are handed to the server as their object names. */
  private static Object toServer(Object value) {
    if (value instanceof WebLogicMBean) return ((WebLogicMBean) value).getObjectName();
    if (value instanceof WebLogicMBean[]) {
      ObjectName[] names = new ObjectName[((WebLogicMBean[]) value).length];
      for (int i = 0; i < names.length; i++) names[i] = ((WebLogicMBean[]) value)[i].getObjectName();
      return names;
    }
    return value;
  }

  /** Object names for MBean-typed results become proxies from the home. */
  private Object fromServer(Object value, Class type) throws Exception {
    if (home == null || value == null) return value;
    if (value instanceof ObjectName && WebLogicMBean.class.isAssignableFrom(type)) {
      return home.getMBean((ObjectName) value);
    }
    if (value instanceof ObjectName[] && type.isArray()
        && WebLogicMBean.class.isAssignableFrom(type.getComponentType())) {
      ObjectName[] names = (ObjectName[]) value;
      Object result = Array.newInstance(type.getComponentType(), names.length);
      for (int i = 0; i < names.length; i++) Array.set(result, i, home.getMBean(names[i]));
      return result;
    }
    return value;
  }

  /** The exception the MBean threw, if the method may throw it; else as it came. */
  private static Throwable unwrap(Throwable t, Method method) {
    if (t == null) return new IllegalStateException("no cause");
    if (t instanceof RuntimeException || t instanceof Error) return t;
    Class[] declared = method.getExceptionTypes();
    for (int i = 0; i < declared.length; i++) {
      if (declared[i].isInstance(t)) return t;
    }
    return new java.lang.reflect.UndeclaredThrowableException(t);
  }
}
