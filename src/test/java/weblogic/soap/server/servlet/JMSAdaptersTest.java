/*
 * Writes a domain directory whose config.xml declares a connection factory and a JMS server with a
 * queue, a topic and a file store, copies a realm into it, and starts a second JVM on the same
 * class path that runs main there. main brings up the kernel, admin, security and the listed
 * services, then loads a web app whose servlets are the adapters. It sends hand-built SOAP POSTs
 * through HttpServer.serve in memory and prints each answer. The test reads all of the child's
 * output and checks that text for the expected responses.
 */
package weblogic.soap.server.servlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.nio.file.Files;
import java.security.AccessController;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import weblogic.DeployCommandTest;
import weblogic.kernel.Kernel;
import weblogic.management.Admin;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.service.PrivilegedActions;
import weblogic.security.service.SecurityServiceManager;
import weblogic.server.Server;
import weblogic.server.ServerLifeCycle;
import weblogic.servlet.internal.HttpServer;
import weblogic.t3.srvr.T3Srvr;

/**
 * The JMS adapters in the web container, with the JMS server of the same process up behind the
 * licence check (each run a server process of its own, as JMSServiceTest starts it, running with
 * MBean authorization on once the web app is loaded): a SOAP call to DestinationSendAdapter puts
 * its argument on a queue, one to QueueReceiveAdapter takes it off.
 */
public class JMSAdaptersTest {

  /**
   * main creates these by reflection in array order, so naming is initialized before JMS.
   */
  private static final String[] SERVICES = {
    "weblogic.jndi.internal.NamingService",
    "weblogic.jms.JMSServiceServerLifeCycleImpl",
  };

  /** The server with its JMS service, then a web app with the adapters; prints the answers. */
  public static void main(String[] args) throws Throwable {
    T3Srvr srvr = DeployCommandTest.newT3Srvr();
    AuthenticatedSubject kernelId = (AuthenticatedSubject)
      AccessController.doPrivileged(PrivilegedActions.getKernelIdentityAction());
    // The kernel identity is pushed as the current subject, so the setup calls below run under it.
    SecurityServiceManager.pushSubject(kernelId, kernelId);
    Kernel.setIsServer(true);
    Admin.getInstance().initialize();
    Server.initialize();
    // The kernel is configured from Server's config, so Server.initialize has to come first.
    Kernel.initialize(Server.getConfig());
    Kernel.start();
    Admin.getInstance().start();
    new SecurityServiceManager(kernelId).initialize(kernelId);
    ServerLifeCycle[] services = new ServerLifeCycle[SERVICES.length];
    for (int i = 0; i < services.length; i++) {
      services[i] = (ServerLifeCycle) Class.forName(SERVICES[i]).newInstance();
      services[i].initialize(null);
    }
    // Every service is initialized before any of them is resumed.
    for (int i = 0; i < services.length; i++) services[i].resume();

    File app = Files.createTempDirectory("jmsapp").toFile();
    new File(app, "WEB-INF").mkdirs();
    FileWriter w = new FileWriter(new File(app, "WEB-INF/web.xml"));
    // All five servlets use the connection factory jms/cf. send and receive use the queue, nowhere
    // names a JNDI name that config.xml does not bind, and publish and listen use the topic.
    w.write("<?xml version=\"1.0\"?>\n<web-app>\n"
      + servlet("send", DestinationSendAdapter.class, "queue-resource-ref", "jms/orders")
      + servlet("receive", QueueReceiveAdapter.class, "queue-resource-ref", "jms/orders")
      + servlet("nowhere", DestinationSendAdapter.class, "queue-resource-ref", "jms/nowhere")
      + servlet("publish", DestinationSendAdapter.class, "topic-resource-ref", "jms/news")
      + servlet("listen", TopicReceiveAdapter.class, "topic-resource-ref", "jms/news")
      + "</web-app>\n");
    w.close();
    HttpServer server = new HttpServer("jmstest");
    server.loadWebApp("jmsapp", "/soap", app);
    server.start();
    DeployCommandTest.running(srvr);
    System.out.println(call(server, "send", "send", "<order xsi:type='xsd:string'>100 XYZ</order>"));
    // The first receive should get the 100 XYZ sent above; the second finds the queue empty.
    System.out.println(call(server, "receive", "receive", ""));
    System.out.println(call(server, "receive", "receive", ""));
    System.out.println(call(server, "nowhere", "send", "<order xsi:type='xsd:string'>lost</order>"));
    // the receive of a topic is answered when a message comes
    ByteArrayOutputStream listening = new ByteArrayOutputStream();
    // serve returns before this receive is answered; its response is written into listening later,
    // so the print just below shows it empty.
    serve(server, "listen", "receive", "", listening);
    System.out.println("before publish [" + listening + "]");
    System.out.println(call(server, "publish", "send", "<news xsi:type='xsd:string'>XYZ up</news>"));
    // Polls up to 50 times, 100 ms apart (about 5 s), for the held receive to be answered after
    // the publish.
    for (int i = 0; i < 50 && listening.size() == 0; i++) Thread.sleep(100);
    System.out.println("after publish [" + listening + "]");
    // Shutdown runs in the reverse of start order.
    for (int i = services.length - 1; i >= 0; i--) services[i].shutdown();
    System.out.println("done");
    // exit ends the process even if threads started above are still alive; the test requires
    // status 0.
    System.exit(0);
  }

  private static String servlet(String name, Class c, String param, String destination) {
    // The url-pattern is a slash plus the servlet name, so each servlet answers at /soap/ followed
    // by its name within the app loaded at /soap.
    return "<servlet><servlet-name>" + name + "</servlet-name><servlet-class>" + c.getName() + "</servlet-class>"
      + "<init-param><param-name>connection-factory-resource-ref</param-name><param-value>jms/cf</param-value></init-param>"
      + "<init-param><param-name>" + param + "</param-name><param-value>" + destination + "</param-value></init-param></servlet>\n"
      + "<servlet-mapping><servlet-name>" + name + "</servlet-name><url-pattern>/" + name + "</url-pattern></servlet-mapping>\n";
  }

  private static String call(HttpServer server, String path, String op, String args) throws Exception {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    serve(server, path, op, args, out);
    return out.toString();
  }

  private static void serve(HttpServer server, String path, String op, String args, ByteArrayOutputStream out) throws Exception {
    // The operation element is in the urn:JMS namespace and holds args as its parameters; answers
    // come back in urn:local, as the test's checks show.
    String body = "<?xml version='1.0'?><SOAP-ENV:Envelope xmlns:SOAP-ENV='http://schemas.xmlsoap.org/soap/envelope/'"
      + " xmlns:xsi='http://www.w3.org/2001/XMLSchema-instance' xmlns:xsd='http://www.w3.org/2001/XMLSchema'><SOAP-ENV:Body>"
      + "<ns0:" + op + " xmlns:ns0='urn:JMS' SOAP-ENV:encodingStyle='http://schemas.xmlsoap.org/soap/encoding/'>"
      + args + "</ns0:" + op + "></SOAP-ENV:Body></SOAP-ENV:Envelope>";
    // Content-Length counts chars, which equals the byte count because these envelopes are ASCII.
    String request = "POST /soap/" + path + " HTTP/1.0\r\nContent-Type: text/xml\r\nContent-Length: " + body.length()
      + "\r\n\r\n" + body;
    // The request is served from an in-memory stream with no socket; 7001 matches the ListenPort
    // in config.xml.
    server.serve(new ByteArrayInputStream(request.getBytes()), out, "127.0.0.1", "localhost", 7001, null);
  }

  /**
   * A SOAP send to a queue is taken off it by a SOAP receive, and a receive of an empty queue
   * answers null; an adapter whose destination is not bound fails its calls; a receive of a topic
   * is held until a SOAP send publishes to it.
   */
  @Test
  public void messageSentBySoapIsReceivedBySoap() throws Exception {
    File dir = Files.createTempDirectory("mydomain").toFile();
    FileWriter w = new FileWriter(new File(dir, "config.xml"));
    // The queue and topic JNDI names are the ones the servlets' init-params give, and jms/nowhere
    // is left unbound.
    w.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Domain Name=\"mydomain\">\n"
      + "<Server Name=\"myserver\" ListenAddress=\"127.0.0.1\" ListenPort=\"7001\"/>\n"
      + "<JMSConnectionFactory Name=\"cf\" JNDIName=\"jms/cf\" Targets=\"myserver\"/>\n"
      + "<JMSServer Name=\"jms\" Targets=\"myserver\">\n<JMSQueue Name=\"orders\" JNDIName=\"jms/orders\"/>\n"
      + "<JMSTopic Name=\"news\" JNDIName=\"jms/news\"/>\n</JMSServer>\n"
      + "<JMSFileStore Name=\"store\" Directory=\"" + new File(dir, "store").getPath()
      + "\" SynchronousWritePolicy=\"Cache-Flush\" JMSServer=\"jms\"/>\n</Domain>\n");
    w.close();
    // The store directory named in config.xml must exist before the server starts.
    new File(dir, "store").mkdirs();
    DeployCommandTest.copyRealm(dir);
    File java = new File(new File(System.getProperty("java.home"), "bin"), "java");
    // The child runs main on the same JVM binary and class path, with the server and domain names
    // given as system properties and the root directory set to its working directory.
    ProcessBuilder pb = new ProcessBuilder(new String[] {
      java.getPath(), "-cp", System.getProperty("java.class.path"),
      "-Dweblogic.Name=myserver", "-Dweblogic.Domain=mydomain", "-Dweblogic.RootDirectory=.",
      "-Dweblogic.home=" + DeployCommandTest.home(), "-Dweblogic.management.username=system",
      "-Dweblogic.management.password=password", JMSAdaptersTest.class.getName() });
    pb.directory(dir);
    pb.redirectErrorStream(true);
    Process p = pb.start();
    // Closing stdin gives the child end of stream if it ever reads input.
    p.getOutputStream().close();
    ByteArrayOutputStream buf = new ByteArrayOutputStream();
    InputStream in = p.getInputStream();
    byte[] b = new byte[4096];
    // Reads until the child closes its output; draining the pipe before waitFor keeps the child
    // from blocking on a full pipe.
    for (int n; (n = in.read(b)) != -1; ) buf.write(b, 0, n);
    assertTrue("the server did not end", p.waitFor(60, TimeUnit.SECONDS));
    String out = buf.toString();
    assertEquals(out, 0, p.exitValue());
    assertTrue(out, out.indexOf("<ns0:sendResponse xmlns:ns0='urn:local'") >= 0);
    // what was sent comes back, once; then the queue is empty
    assertTrue(out, out.indexOf("<ns0:receiveResponse xmlns:ns0='urn:local' SOAP-ENV:encodingStyle="
      + "'http://schemas.xmlsoap.org/soap/encoding/'><response xsi:type='xsd:string'>100 XYZ</response>") >= 0);
    // xsi:null='1' is the second receive's null answer for the empty queue.
    assertTrue(out, out.indexOf("<ns0:response xsi:null='1'/></ns0:receiveResponse>") >= 0);
    assertTrue(out, out.indexOf("HTTP/1.0 500 Internal Server Error") >= 0
        && out.indexOf("Error 500--javax.naming.NameNotFoundException: Unable to resolve 'jms/nowhere'") >= 0);
    // The held topic receive had written nothing before the publish.
    assertTrue(out, out.indexOf("before publish []") >= 0);
    assertTrue(out, out.indexOf("<response xsi:type='xsd:string'>XYZ up</response></ns0:receiveResponse>") >= 0);
    // done is printed only after every call and the shutdown, so this shows that main reached its
    // end.
    assertTrue(out, out.endsWith("done\n"));
  }
}
