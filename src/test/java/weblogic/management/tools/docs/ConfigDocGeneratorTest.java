package weblogic.management.tools.docs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.xml.parsers.SAXParserFactory;

import org.junit.Test;
import org.xml.sax.InputSource;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * cdg writes the configuration DTD from the configuration MBeans' infos through the template that
 * ships with it, run from the source root as the build runs MBeanSourceParser; config.xml files
 * are validated against what it wrote.
 */
public class ConfigDocGeneratorTest {

  @Test
  public void writesTheDtdThatTheExampleDomainIsValidAgainst() throws Exception {
    File out = File.createTempFile("cdg", "");
    out.delete();
    out.mkdirs();
    File java = new File(new File(System.getProperty("java.home"), "bin"), "java");
    ProcessBuilder pb = new ProcessBuilder(new String[] {
      java.getPath(), "-cp", System.getProperty("java.class.path"), cdg.class.getName(),
      "-d", out.getAbsolutePath(), "/weblogic/management/tools/docs/config.dtd.template" });
    pb.directory(new File("src/main/java"));
    pb.redirectErrorStream(true);
    Process p = pb.start();
    p.getOutputStream().close();
    String log = readAll(p.getInputStream());
    assertTrue("cdg did not end", p.waitFor(60, TimeUnit.SECONDS));
    assertEquals(log, 0, p.exitValue());
    File dtd = new File(out, "config.dtd");

    assertEquals("[]", errors(dtd, readAll(new FileInputStream("examples/mydomain/config.xml"))).toString());
    assertEquals("[]", errors(dtd, "<Domain Name=\"mydomain\">\n"
      + "<NTRealm Name=\"nt\" PrimaryDomain=\"CORP\"/>\n"
      + "<CachingRealm Name=\"cache\" BasicRealm=\"nt\" ACLCacheEnable=\"true\"/>\n"
      + "<JoltConnectionPool Name=\"jolt\" PrimaryAddresses=\"//localhost:8000\"/>\n"
      + "</Domain>").toString());
    // the DTD holds: a Name is required, a boolean is true or false, Server has no Domain inside
    List bad = errors(dtd, "<Domain Name=\"mydomain\">\n"
      + "<UnixRealm AuthProgram=\"/bin/auth\"/>\n"
      + "<CachingRealm Name=\"cache\" ACLCacheEnable=\"yes\"/>\n"
      + "<Server Name=\"s\"><Domain Name=\"inner\"/></Server>\n"
      + "</Domain>");
    assertEquals(bad.toString(), 3, bad.size());
    assertTrue(bad.toString(), bad.get(0).toString().startsWith("2:"));
    assertTrue(bad.toString(), bad.get(1).toString().startsWith("3:"));
    assertTrue(bad.toString(), bad.get(2).toString().startsWith("4:"));
  }

  /** The validity errors of a config.xml read against the DTD, each "line: message". */
  private static List errors(final File dtd, String xml) throws Exception {
    int decl = xml.indexOf("?>");
    xml = (decl < 0 ? "" : xml.substring(0, decl + 2)) + "<!DOCTYPE Domain SYSTEM \"config.dtd\">"
      + xml.substring(decl < 0 ? 0 : decl + 2);
    final List errors = new ArrayList();
    SAXParserFactory factory = SAXParserFactory.newInstance();
    factory.setValidating(true);
    XMLReader reader = factory.newSAXParser().getXMLReader();
    reader.setEntityResolver(new DefaultHandler() {
      public InputSource resolveEntity(String publicId, String systemId) throws java.io.IOException {
        return new InputSource(new FileInputStream(dtd));
      }
    });
    reader.setErrorHandler(new DefaultHandler() {
      public void error(SAXParseException e) {
        errors.add(e.getLineNumber() + ": " + e.getMessage());
      }
    });
    reader.parse(new InputSource(new StringReader(xml)));
    return errors;
  }

  private static String readAll(InputStream in) throws Exception {
    ByteArrayOutputStream buf = new ByteArrayOutputStream();
    byte[] b = new byte[4096];
    for (int n; (n = in.read(b)) != -1; ) buf.write(b, 0, n);
    in.close();
    return buf.toString("UTF-8");
  }
}
