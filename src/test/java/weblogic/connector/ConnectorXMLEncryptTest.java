package weblogic.connector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

import weblogic.security.internal.SerializedSystemIni;
import weblogic.security.internal.encryption.ClearOrEncryptedService;

public class ConnectorXMLEncryptTest {

  @Test
  public void encryptsResourcePasswordsOnly() throws Exception {
    File dir = Files.createTempDirectory("raxml").toFile();
    File in = new File(dir, "weblogic-ra.xml");
    File out = new File(dir, "out.xml");
    Files.write(in.toPath(), ("<?xml version=\"1.0\"?>\n<!-- settings -->\n<weblogic-connection-factory-dd>\n"
        + "  <jndi-name>eis/Factory</jndi-name>\n  <resource-principal>\n"
        + "    <resource-username>scott</resource-username>\n"
        + "    <resource-password>tiger</resource-password>\n  </resource-principal>\n"
        + "</weblogic-connection-factory-dd>\n").getBytes("UTF-8"));

    // main ends the JVM with System.exit, so it runs in a JVM of its own; the served Xerces 1.x
    // cannot switch off external entities, so the JDK's parser is named
    Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
        "-Djavax.xml.parsers.SAXParserFactory=com.sun.org.apache.xerces.internal.jaxp.SAXParserFactoryImpl",
        "-cp", System.getProperty("java.class.path"), "weblogic.connector.ConnectorXMLEncrypt",
        in.getPath(), out.getPath(), dir.getPath()).redirectErrorStream(true).start();
    String log = new String(p.getInputStream().readAllBytes(), "UTF-8");
    assertEquals(log, 0, p.waitFor());

    String xml = new String(Files.readAllBytes(out.toPath()), "UTF-8");
    assertTrue(xml, xml.contains("<resource-username>scott</resource-username>"));
    assertTrue(xml, xml.contains("<!-- settings -->"));
    assertFalse(xml, xml.contains("tiger"));
    Matcher m = Pattern.compile("<resource-password>(.*)</resource-password>").matcher(xml);
    assertTrue(xml, m.find());
    ClearOrEncryptedService service = new ClearOrEncryptedService(SerializedSystemIni.getEncryptionService(dir.getPath()));
    assertEquals("tiger", service.decrypt(m.group(1)));
  }

  /**
   * A password and a text with an entity reference: the password is encrypted whole and decrypts
   * to its value, and the text is written back escaped, so the output is well-formed.
   */
  @Test
  public void entityReferencesSurviveEncryption() throws Exception {
    File dir = Files.createTempDirectory("raxml").toFile();
    File in = new File(dir, "weblogic-ra.xml");
    File out = new File(dir, "out.xml");
    Files.write(in.toPath(), ("<?xml version=\"1.0\"?>\n<weblogic-connection-factory-dd>\n"
        + "  <description>a &amp; b</description>\n  <resource-principal>\n"
        + "    <resource-password>ti&amp;ger</resource-password>\n  </resource-principal>\n"
        + "</weblogic-connection-factory-dd>\n").getBytes("UTF-8"));
    Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
        "-Djavax.xml.parsers.SAXParserFactory=com.sun.org.apache.xerces.internal.jaxp.SAXParserFactoryImpl",
        "-cp", System.getProperty("java.class.path"), "weblogic.connector.ConnectorXMLEncrypt",
        in.getPath(), out.getPath(), dir.getPath()).redirectErrorStream(true).start();
    String log = new String(p.getInputStream().readAllBytes(), "UTF-8");
    assertEquals(log, 0, p.waitFor());

    String xml = new String(Files.readAllBytes(out.toPath()), "UTF-8");
    assertTrue(xml, xml.contains("<description>a &amp; b</description>"));
    Matcher m = Pattern.compile("<resource-password>(.*)</resource-password>").matcher(xml);
    assertTrue(xml, m.find());
    ClearOrEncryptedService service = new ClearOrEncryptedService(SerializedSystemIni.getEncryptionService(dir.getPath()));
    assertEquals("ti&ger", service.decrypt(m.group(1)));
  }
}
