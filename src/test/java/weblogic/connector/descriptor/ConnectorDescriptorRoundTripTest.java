/*
 * Writes ra.xml and weblogic-ra.xml into META-INF of an unpacked directory and loads them into a
 * descriptor MBean. Each part is serialized with toXML(0), and that output is written into a fresh
 * directory and loaded again. The first pass checks that escaped text, pool settings and the
 * document's public ID come out. The second pass must give exactly the same strings, which proves
 * writing and reading agree. An ra.xml with two elements swapped must be refused with an
 * XMLParsingException.
 */
package weblogic.connector.descriptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

import weblogic.connector.deploy.dd.xml.DDLoader;
import weblogic.management.descriptors.connector.ConnectorDescriptorMBean;
import weblogic.utils.jars.VirtualJarFile;
import weblogic.xml.process.XMLParsingException;

public class ConnectorDescriptorRoundTripTest {

  /**
   * The description holds an escaped ampersand, so the written XML must escape it again. The
   * element order is the one the checked DTD accepts; the second test swaps the first two elements
   * to break it.
   */
  private static final String RA = "<?xml version=\"1.0\"?>\n<!DOCTYPE connector PUBLIC "
    + "\"-//Sun Microsystems, Inc.//DTD Connector 1.0//EN\" \"http://java.sun.com/dtd/connector_1_0.dtd\">\n"
    + "<connector><display-name>Demo</display-name><vendor-name>Acme</vendor-name>"
    + "<spec-version>1.0</spec-version><eis-type>Demo EIS</eis-type><version>2.1</version>"
    + "<license><description>a &amp; b</description><license-required>true</license-required></license>"
    + "<resourceadapter><managedconnectionfactory-class>demo.MCF</managedconnectionfactory-class>"
    + "<connectionfactory-interface>javax.resource.cci.ConnectionFactory</connectionfactory-interface>"
    + "<connectionfactory-impl-class>demo.CF</connectionfactory-impl-class>"
    + "<connection-interface>javax.resource.cci.Connection</connection-interface>"
    + "<connection-impl-class>demo.Conn</connection-impl-class>"
    + "<transaction-support>LocalTransaction</transaction-support>"
    + "<config-property><config-property-name>Host</config-property-name>"
    + "<config-property-type>java.lang.String</config-property-type>"
    + "<config-property-value>localhost</config-property-value></config-property>"
    + "<authentication-mechanism><authentication-mechanism-type>BasicPassword</authentication-mechanism-type>"
    + "<credential-interface>javax.resource.security.PasswordCredential</credential-interface>"
    + "</authentication-mechanism><reauthentication-support>false</reauthentication-support>"
    + "</resourceadapter></connector>";

  /**
   * Carries the 6.0 header, so its loader and its public ID apply. The escaped ampersand in the
   * password checks escaping on the WebLogic side.
   */
  private static final String WLRA = "<?xml version=\"1.0\"?>\n" + WeblogicRAMBeanImpl.WLS_V60_HEADER
    + "<weblogic-connection-factory-dd><connection-factory-name>DemoFactory</connection-factory-name>"
    + "<jndi-name>eis/Demo</jndi-name><pool-params><initial-capacity>2</initial-capacity>"
    + "<max-capacity>5</max-capacity></pool-params>"
    + "<map-config-property><map-config-property-name>Host</map-config-property-name>"
    + "<map-config-property-value>127.0.0.1</map-config-property-value></map-config-property>"
    + "<security-principal-map><map-entry><initiating-principal>*</initiating-principal>"
    + "<resource-principal><resource-username>scott</resource-username>"
    + "<resource-password>ti&amp;ger</resource-password></resource-principal></map-entry>"
    + "</security-principal-map></weblogic-connection-factory-dd>";

  /**
   * Each call needs its own directory: a.rar, b.rar and c.rar are plain directories read through
   * VirtualJarFile. mkdirs creates both the directory and its META-INF.
   */
  private static ConnectorDescriptorMBean read(File dir, String ra, String wlra) throws Exception {
    new File(dir, "META-INF").mkdirs();
    Files.write(new File(dir, "META-INF/ra.xml").toPath(), ra.getBytes("UTF-8"));
    Files.write(new File(dir, "META-INF/weblogic-ra.xml").toPath(), wlra.getBytes("UTF-8"));
    return ConnectorDescriptorMBeanImpl.getConnectorDescriptorMBean(new VirtualJarFile(dir));
  }

  @Test
  public void descriptorsWrittenBackReadTheSame() throws Exception {
    File tmp = Files.createTempDirectory("rar").toFile();
    ConnectorDescriptorMBean first = read(new File(tmp, "a.rar"), RA, WLRA);
    // Both passes call toXML with the same argument, so the strings of the two passes can be
    // compared character for character.
    String ra = first.getRAMBean().toXML(0);
    String wlra = first.getWeblogicRAMBean().toXML(0);
    assertTrue(ra, ra.contains("<description>a &amp; b</description>"));
    assertTrue(ra, ra.contains("<config-property-value>localhost</config-property-value>"));
    // The version of the header read in survives into the output.
    assertTrue(wlra, wlra.contains(DDLoader.WLS600_CONNECTOR_RAR_PUBLIC_ID));
    assertTrue(wlra, wlra.contains("<max-capacity>5</max-capacity>"));
    // The value read in is ti&ger, and writing it out escapes the ampersand again.
    assertTrue(wlra, wlra.contains("<resource-password>ti&amp;ger</resource-password>"));

    ConnectorDescriptorMBean second = read(new File(tmp, "b.rar"), ra, wlra);
    // Reading back what was written must give identical text again, so each side is a fixed point
    // of read and write.
    assertEquals(ra, second.getRAMBean().toXML(0));
    assertEquals(wlra, second.getWeblogicRAMBean().toXML(0));
  }

  /**
   * The 7.0 weblogic-ra.xml goes through its own loader; both loaders check the documents by the
   * DTDs that ship with them, so an ra.xml out of the declared order is refused.
   */
  @Test
  public void weblogic70DescriptorReadsTheSameAndDocumentsAreChecked() throws Exception {
    // Uses elements that only the 7.0 document carries: connection-maxidle-time,
    // connection-profiling-enabled and the logging settings.
    String wlra70 = "<?xml version=\"1.0\"?>\n" + WeblogicRAMBeanImpl.WLS_V70_HEADER
      + "<weblogic-connection-factory-dd><connection-factory-name>DemoFactory</connection-factory-name>"
      + "<jndi-name>eis/Demo</jndi-name><pool-params><max-capacity>7</max-capacity>"
      + "<connection-maxidle-time>30</connection-maxidle-time><connection-profiling-enabled>true</connection-profiling-enabled>"
      + "</pool-params><logging-enabled>true</logging-enabled><log-filename>demo.log</log-filename>"
      + "</weblogic-connection-factory-dd>";
    File tmp = Files.createTempDirectory("rar").toFile();
    ConnectorDescriptorMBean first = read(new File(tmp, "a.rar"), RA, wlra70);
    String wlra = first.getWeblogicRAMBean().toXML(0);
    assertTrue(wlra, wlra.contains(DDLoader.WLS700_CONNECTOR_RAR_PUBLIC_ID));
    assertTrue(wlra, wlra.contains("<connection-maxidle-time>30</connection-maxidle-time>"));
    assertTrue(wlra, wlra.contains("<log-filename>demo.log</log-filename>"));
    // Reuses the original RA and reads back only the WebLogic document, which must come out
    // unchanged.
    assertEquals(wlra, read(new File(tmp, "b.rar"), RA, wlra).getWeblogicRAMBean().toXML(0));

    // Swaps display-name and vendor-name, so the otherwise valid ra.xml breaks the declared
    // element order.
    String outOfOrder = RA.replace("<display-name>Demo</display-name><vendor-name>Acme</vendor-name>",
                                   "<vendor-name>Acme</vendor-name><display-name>Demo</display-name>");
    try {
      read(new File(tmp, "c.rar"), outOfOrder, WLRA);
      fail("ra.xml out of the declared order was read");
    } catch (XMLParsingException e) {
      // The message must mention "connector" somewhere after its first character.
      assertTrue(e.getMessage(), e.getMessage().indexOf("connector") > 0);
    }
  }
}
