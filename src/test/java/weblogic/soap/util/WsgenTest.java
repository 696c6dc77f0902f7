package weblogic.soap.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.JarInputStream;
import java.util.jar.JarOutputStream;

import org.junit.Test;

public class WsgenTest {
  private static final String[] CLASSES = {"Broker", "BrokerHome", "BrokerBean"};

  private static final String EJB_JAR_XML =
      "<?xml version=\"1.0\"?>\n"
    + "<!DOCTYPE ejb-jar PUBLIC \"-//Sun Microsystems, Inc.//DTD Enterprise JavaBeans 2.0//EN\" \"http://java.sun.com/dtd/ejb-jar_2_0.dtd\">\n"
    + "<ejb-jar><enterprise-beans><session>\n"
    + "<ejb-name>BrokerService</ejb-name>\n"
    + "<home>weblogic.soap.util.trader.BrokerHome</home>\n"
    + "<remote>weblogic.soap.util.trader.Broker</remote>\n"
    + "<ejb-class>weblogic.soap.util.trader.BrokerBean</ejb-class>\n"
    + "<session-type>Stateless</session-type>\n"
    + "<transaction-type>Container</transaction-type>\n"
    + "</session><session>\n"
    + "<ejb-name>QuoteService</ejb-name>\n"
    + "<home>weblogic.soap.util.trader.BrokerHome</home>\n"
    + "<remote>weblogic.soap.util.trader.Broker</remote>\n"
    + "<ejb-class>weblogic.soap.util.trader.BrokerBean</ejb-class>\n"
    + "<session-type>Stateless</session-type>\n"
    + "<transaction-type>Container</transaction-type>\n"
    + "</session></enterprise-beans></ejb-jar>\n";

  private static final String WEBLOGIC_EJB_JAR_XML =
      "<?xml version=\"1.0\"?>\n"
    + "<weblogic-ejb-jar><weblogic-enterprise-bean>\n"
    + "<ejb-name>QuoteService</ejb-name><jndi-name>QuoteHome</jndi-name>\n"
    + "</weblogic-enterprise-bean><weblogic-enterprise-bean>\n"
    + "<ejb-name>BrokerService</ejb-name><jndi-name>BrokerHome</jndi-name>\n"
    + "</weblogic-enterprise-bean></weblogic-ejb-jar>\n";

  @Test
  public void batchWrapsStatelessBeansInAWebServicesEar() throws Exception {
    File dir = File.createTempFile("wsgen", "");
    dir.delete();
    new File(dir, "tmp").mkdirs();
    File ejbJar = new File(dir, "trader.jar");
    JarOutputStream jar = new JarOutputStream(new FileOutputStream(ejbJar));
    put(jar, "META-INF/ejb-jar.xml", EJB_JAR_XML.getBytes("UTF-8"));
    put(jar, "META-INF/weblogic-ejb-jar.xml", WEBLOGIC_EJB_JAR_XML.getBytes("UTF-8"));
    for (int i = 0; i < CLASSES.length; i++) {
      String name = "weblogic/soap/util/trader/" + CLASSES[i] + ".class";
      InputStream in = getClass().getClassLoader().getResourceAsStream(name);
      put(jar, name, in.readAllBytes());
      in.close();
    }
    jar.close();

    // wsgen ends the JVM when it is done, so it runs in a process of its own
    File ear = new File(dir, "out.ear");
    Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
        "-Djava.awt.headless=true", "-Djava.io.tmpdir=" + new File(dir, "tmp"),
        "-cp", System.getProperty("java.class.path"),
        "weblogic.soap.util.wsgen", "-batch", ejbJar.getPath(), ear.getPath())
        .redirectErrorStream(true).start();
    String output = new String(p.getInputStream().readAllBytes());
    assertEquals(output, 0, p.waitFor());

    JarFile earFile = new JarFile(ear);
    String application = read(earFile, "META-INF/application.xml");
    assertTrue(application, application.indexOf("<web-uri>web-services.war</web-uri>") != -1);
    assertTrue(application, application.indexOf("<context-root>/out</context-root>") != -1);
    File war = new File(dir, "web-services.war");
    FileOutputStream w = new FileOutputStream(war);
    w.write(earFile.getInputStream(earFile.getEntry("web-services.war")).readAllBytes());
    w.close();
    earFile.close();

    JarFile warFile = new JarFile(war);
    String webXml = read(warFile, "WEB-INF/web.xml");
    assertTrue(webXml, webXml.indexOf("<servlet-class>weblogic.soap.server.servlet.StatelessBeanAdapter</servlet-class>") != -1);
    assertTrue(webXml, webXml.indexOf("<url-pattern>/BrokerHome</url-pattern>") != -1);
    String wsdl = read(warFile, "BrokerService/BrokerService.wsdl");
    assertTrue(wsdl, wsdl.indexOf("<soap:address location=\"http://localhost:7001/out/BrokerHome\"/>") != -1);
    assertTrue(wsdl, wsdl.indexOf("<operation name=\"buy\">") != -1);
    // each bean's servlet is bound to its own JNDI name, whatever order weblogic-ejb-jar.xml lists them in
    wsdl = read(warFile, "QuoteService/QuoteService.wsdl");
    assertTrue(wsdl, wsdl.indexOf("<soap:address location=\"http://localhost:7001/out/QuoteHome\"/>") != -1);
    JarInputStream client = new JarInputStream(warFile.getInputStream(warFile.getEntry("BrokerService/client.jar")));
    boolean factory = false;
    for (JarEntry e; (e = client.getNextJarEntry()) != null; )
      factory |= e.getName().equals("weblogic/soap/util/trader/BrokerFactory.class");
    warFile.close();
    assertTrue("client.jar holds the compiled factory", factory);
  }

  @Test
  public void earWithoutTheWebServicesModuleListsItOnce() throws Exception {
    File dir = File.createTempFile("wsgen", "");
    dir.delete();
    new File(dir, "tmp").mkdirs();
    File ejbJar = new File(dir, "trader.jar");
    JarOutputStream jar = new JarOutputStream(new FileOutputStream(ejbJar));
    put(jar, "META-INF/ejb-jar.xml", EJB_JAR_XML.getBytes("UTF-8"));
    put(jar, "META-INF/weblogic-ejb-jar.xml", WEBLOGIC_EJB_JAR_XML.getBytes("UTF-8"));
    jar.close();
    File in = new File(dir, "in.ear");
    jar = new JarOutputStream(new FileOutputStream(in));
    put(jar, "META-INF/application.xml", ("<?xml version=\"1.0\"?>\n"
        + "<application><display-name>trader</display-name>\n"
        + "<module><ejb>trader.jar</ejb></module></application>\n").getBytes("UTF-8"));
    FileInputStream ejb = new FileInputStream(ejbJar);
    put(jar, "trader.jar", ejb.readAllBytes());
    ejb.close();
    jar.close();

    File ear = new File(dir, "out.ear");
    Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
        "-Djava.awt.headless=true", "-Djava.io.tmpdir=" + new File(dir, "tmp"),
        "-cp", System.getProperty("java.class.path"),
        "weblogic.soap.util.wsgen", "-batch", in.getPath(), ear.getPath())
        .redirectErrorStream(true).start();
    String output = new String(p.getInputStream().readAllBytes());
    assertEquals(output, 0, p.waitFor());

    JarFile earFile = new JarFile(ear);
    String application = read(earFile, "META-INF/application.xml");
    earFile.close();
    int first = application.indexOf("<web-uri>web-services.war</web-uri>");
    assertTrue(application, first != -1);
    assertEquals(application, -1, application.indexOf("<web-uri>web-services.war</web-uri>", first + 1));
  }

  private static void put(JarOutputStream jar, String name, byte[] data) throws Exception {
    jar.putNextEntry(new JarEntry(name));
    jar.write(data);
    jar.closeEntry();
  }

  private static String read(JarFile jar, String name) throws Exception {
    JarEntry e = jar.getJarEntry(name);
    assertNotNull(name, e);
    return new String(jar.getInputStream(e).readAllBytes(), "UTF-8");
  }
}
