package weblogic.marathon.ddinit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.tools.ToolProvider;

import org.junit.Test;

import weblogic.marathon.EJBModules;

public class EJBInitTest {

  private static String read(File f) throws Exception {
    return new String(Files.readAllBytes(f.toPath()), "UTF-8");
  }

  /**
   * ddinit on a folder of bean classes: the session bean is found with its remote interfaces, the
   * abstract entity bean as a CMP bean with its local interfaces, fields and key, and the three
   * descriptors are written into the folder.
   */
  @Test
  public void writesDescriptorsForBeanClasses() throws Exception {
    File dir = EJBModules.classes();
    EJBInit.main(new String[] {"-noverbose", dir.getPath()});

    String std = read(new File(dir, "META-INF/ejb-jar.xml"));
    assertTrue(std, std.matches("(?s).*<session>\\s*<ejb-name>HelloBean</ejb-name>\\s*<home>hello.HelloHome</home>"
                                + "\\s*<remote>hello.Hello</remote>.*<session-type>Stateless</session-type>.*"));
    assertTrue(std, std.matches("(?s).*<entity>\\s*<ejb-name>AccountBean</ejb-name>\\s*<local-home>bank.AccountHome"
                                + "</local-home>\\s*<local>bank.Account</local>.*<persistence-type>Container"
                                + "</persistence-type>\\s*<prim-key-class>java.lang.String</prim-key-class>.*"));
    assertTrue(std, std.matches("(?s).*<field-name>id</field-name>.*<field-name>balance</field-name>.*"
                                + "<primkey-field>id</primkey-field>.*"));
    String wl = read(new File(dir, "META-INF/weblogic-ejb-jar.xml"));
    assertTrue(wl, wl.contains("<type-storage>META-INF/weblogic-cmp-rdbms-jar.xml</type-storage>"));
    assertTrue(wl, wl.contains("<jndi-name>HelloBean</jndi-name>"));
    String cmp = read(new File(dir, "META-INF/weblogic-cmp-rdbms-jar.xml"));
    assertTrue(cmp, cmp.matches("(?s).*<ejb-name>AccountBean</ejb-name>.*<cmp-field>balance</cmp-field>.*"));
  }

  /** Two message-driven beans whose classes share a simple name get two different EJB names. */
  @Test
  public void messageDrivenBeansWithOneSimpleNameGetTwoNames() throws Exception {
    File dir = EJBModules.classes();
    File src = Files.createTempDirectory("mdbsrc").toFile();
    String[] args = {"-d", dir.getPath(), "-cp", System.getProperty("java.class.path"),
                     new File(src, "a/Listener.java").getPath(), new File(src, "b/Listener.java").getPath()};
    for (String pkg : new String[] {"a", "b"})
      EJBModules.write(new File(src, pkg + "/Listener.java"), "package " + pkg + "; public class Listener"
                       + " implements javax.ejb.MessageDrivenBean, javax.jms.MessageListener { public void ejbCreate() {}"
                       + " public void ejbRemove() {} public void setMessageDrivenContext(javax.ejb.MessageDrivenContext c) {}"
                       + " public void onMessage(javax.jms.Message m) {} }");
    assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, args));
    EJBInit.main(new String[] {"-noverbose", dir.getPath()});

    String std = read(new File(dir, "META-INF/ejb-jar.xml"));
    Set names = new HashSet();
    Matcher m = Pattern.compile("<message-driven>\\s*<ejb-name>([^<]*)</ejb-name>").matcher(std);
    while (m.find())
      names.add(m.group(1));
    assertEquals(std, 2, names.size());
  }
}
