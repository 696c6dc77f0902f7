/*
 * Lets a Java interface be called as a web service. implementInterface creates a dynamic proxy for
 * the interface, and each call on it reaches invoke, which forwards it by method name to the
 * WebServiceProxy.
 */
package weblogic.soap.wsdl;

import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import weblogic.soap.WebServiceProxy;

public class WebServiceInvocationHandler
  implements InvocationHandler
{
  private final WebServiceProxy client;

  public WebServiceInvocationHandler (WebServiceProxy client) {
    this.client = client;
  }

  /**
   * The proxy is defined in the interface's class loader and implements only that interface.
   */
  static public Object implementInterface(Class iface, WebServiceProxy client)
    throws IOException
  { 
    // this is a dynamic proxy
    return Proxy.newProxyInstance
      (iface.getClassLoader(), new Class[] { iface },
       new WebServiceInvocationHandler(client));
  }

  public Object invoke(Object proxy, Method method, Object[] args)
    throws Throwable
  {
    // toString, hashCode and equals are answered locally, not sent to the service
    if (method.getDeclaringClass() == Object.class) {
      String name = method.getName();
      // equals compares by identity, and toString prints the class name with the identity hash in
      // hexadecimal.
      if ("equals".equals(name)) return Boolean.valueOf(proxy == args[0]);
      if ("hashCode".equals(name)) return new Integer(System.identityHashCode(proxy));
      return proxy.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(proxy));
    }
    // Methods are matched by name alone, so overloads that share a name reach the same remote
    // method; args is null for a method without arguments.
    return client.getMethod(method.getName()).invoke(args);
  }
}
