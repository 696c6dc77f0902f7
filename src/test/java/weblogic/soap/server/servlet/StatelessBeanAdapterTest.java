/*
 * Binds a Home into the default naming context. It then writes a web app whose
 * StatelessBeanAdapter servlet gets that binding's name through its ejb-ref init-param and a
 * matching ejb-ref entry, and loads the app under /soap in an HttpServer. call posts an in-memory
 * SOAP request for a named operation with symbol XYZ and 100 shares. The test checks the raw HTTP
 * answer for buy's result and for sell's fault.
 */
package weblogic.soap.server.servlet;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.naming.InitialContext;

import org.junit.Test;

import weblogic.servlet.internal.HttpServer;
import weblogic.soap.util.trader.Broker;
import weblogic.soap.util.trader.BrokerBean;
import weblogic.soap.util.trader.BrokerHome;

public class StatelessBeanAdapterTest {

  /** The bean's home as the EJB container would bind it: create() gives a remote object over a BrokerBean. */
  public static class Home implements BrokerHome {
    /**
     * Each create wraps a new BrokerBean in a dynamic proxy of Broker, so the adapter gets a
     * remote-interface object without an EJB container.
     */
    public Broker create() {
      final BrokerBean bean = new BrokerBean();
      return (Broker) Proxy.newProxyInstance(Broker.class.getClassLoader(), new Class[] {Broker.class},
        new InvocationHandler() {
          public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
            // Forwards by name and parameter types to the BrokerBean method with the same
            // signature, so only methods both types share can be called.
            return BrokerBean.class.getMethod(m.getName(), m.getParameterTypes()).invoke(bean, args);
          }
        });
    }
    /**
     * Metadata and handles are not needed here and answer null; the two removes do nothing.
     */
    public EJBMetaData getEJBMetaData() { return null; }
    public HomeHandle getHomeHandle() { return null; }
    public void remove(Handle handle) { }
    public void remove(Object primaryKey) { }
  }

  private static void write(File f, String text) throws Exception {
    // Parent directories are created so WEB-INF appears along with web.xml.
    f.getParentFile().mkdirs();
    FileWriter w = new FileWriter(f);
    w.write(text);
    w.close();
  }

  private static String call(HttpServer server, String op) throws Exception {
    String body = "<?xml version='1.0'?><SOAP-ENV:Envelope xmlns:SOAP-ENV='http://schemas.xmlsoap.org/soap/envelope/'"
      + " xmlns:xsi='http://www.w3.org/2001/XMLSchema-instance' xmlns:xsd='http://www.w3.org/2001/XMLSchema'><SOAP-ENV:Body>"
      + "<ns0:" + op + " xmlns:ns0='urn:Broker' SOAP-ENV:encodingStyle='http://schemas.xmlsoap.org/soap/encoding/'>"
      + "<stockSymbol xsi:type='xsd:string'>XYZ</stockSymbol><shares xsi:type='xsd:int'>100</shares>"
      + "</ns0:" + op + "></SOAP-ENV:Body></SOAP-ENV:Envelope>";
    // Content-Length counts chars, which equals bytes for this ASCII body.
    String request = "POST /soap/trader HTTP/1.0\r\nContent-Type: text/xml\r\nContent-Length: " + body.length()
      + "\r\n\r\n" + body;
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // Serves from an in-memory stream with no socket; the client address, host name and port are
    // passed in for the request.
    server.serve(new ByteArrayInputStream(request.getBytes()), out, "127.0.0.1", "localhost", 7001, null);
    return out.toString();
  }

  /**
   * The web container gives its servlets the server's naming as java:comp/env, so the ejb-ref
   * name resolves to the home bound under that name; a call answers with the bean method's
   * result, an operation the remote interface lacks with a fault.
   */
  @Test
  public void soapCallReachesTheStatelessBean() throws Exception {
    // rebind replaces any binding already under this name, so a rerun in the same naming context
    // does not fail on an existing name.
    new InitialContext().rebind("SoapTestBrokerHome", new Home());
    File app = File.createTempFile("beanapp", "");
    app.delete();
    // The init-param and the ejb-ref-name both repeat the bound name, and the ejb-ref names the
    // Broker home and remote interfaces.
    write(new File(app, "WEB-INF/web.xml"),
        "<?xml version=\"1.0\"?>\n<web-app>\n"
      + "<servlet><servlet-name>trader</servlet-name><servlet-class>" + StatelessBeanAdapter.class.getName() + "</servlet-class>"
      + "<init-param><param-name>ejb-ref</param-name><param-value>SoapTestBrokerHome</param-value></init-param></servlet>\n"
      + "<servlet-mapping><servlet-name>trader</servlet-name><url-pattern>/trader</url-pattern></servlet-mapping>\n"
      + "<ejb-ref><ejb-ref-name>SoapTestBrokerHome</ejb-ref-name><ejb-ref-type>Session</ejb-ref-type>"
      + "<home>" + BrokerHome.class.getName() + "</home><remote>" + Broker.class.getName() + "</remote></ejb-ref>\n"
      + "</web-app>\n");
    HttpServer server = new HttpServer("beantest");
    server.loadWebApp("beanapp", "/soap", app);
    server.start();

    String response = call(server, "buy");
    assertTrue(response, response.startsWith("HTTP/1.0 200"));
    assertTrue(response, response.indexOf("<ns0:buyResponse xmlns:ns0='urn:local'") != -1);
    // buy with 100 shares answers 100, the bean method's return value.
    assertTrue(response, response.indexOf("<return xsi:type='xsd:int'>100</return>") != -1);

    response = call(server, "sell");
    // The fault code's text sits on its own line between the faultcode tags.
    assertTrue(response, response.indexOf("<faultcode>\nServer\n</faultcode>") != -1);
    assertTrue(response, response.indexOf("java.lang.NoSuchMethodException: Could not find method: sell") != -1);
  }
}
