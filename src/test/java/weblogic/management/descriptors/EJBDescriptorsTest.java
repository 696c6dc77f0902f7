/*
 * Round-trips EJB descriptors through the XML delegate: read parses a string under a given root
 * element into a fresh bean, and roundTrip writes that bean, reads the output into another new
 * bean and requires the second write to equal the first. The EJB 2.0, WebLogic, CMP 2.0 and 1.1
 * forms, and web-services.xml, go through it. descriptor() builds a whole EJB descriptor from the
 * three shared strings, which the jar test then persists and the validation test checks across its
 * documents.
 */
package weblogic.management.descriptors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.junit.Test;

import weblogic.management.descriptors.cmp20.WeblogicRDBMSJarMBeanImpl;
import weblogic.management.descriptors.ejb20.EJBJarMBeanImpl;
import weblogic.management.descriptors.ejb20.EntityMBean;
import weblogic.management.descriptors.toplevel.EJBDescriptorMBeanImpl;
import weblogic.management.descriptors.weblogic.WeblogicEJBJarMBeanImpl;
import weblogic.management.descriptors.webservice.WebServicesMBeanImpl;

public class EJBDescriptorsTest {
  /**
   * A stateful session bean Cart and a CMP entity Item with a finder query; the query's less-than
   * sign is escaped as &lt; so the test can check that it stays escaped after writing.
   */
  static final String EJB_JAR =
    "<ejb-jar><enterprise-beans>"
    + "<session><ejb-name>Cart</ejb-name><home>shop.CartHome</home><remote>shop.Cart</remote>"
    + "<ejb-class>shop.CartBean</ejb-class><session-type>Stateful</session-type>"
    + "<transaction-type>Container</transaction-type></session>"
    + "<entity><ejb-name>Item</ejb-name><local-home>shop.ItemHome</local-home><local>shop.Item</local>"
    + "<ejb-class>shop.ItemBean</ejb-class><persistence-type>Container</persistence-type>"
    + "<prim-key-class>java.lang.String</prim-key-class><reentrant>False</reentrant>"
    + "<cmp-field><field-name>id</field-name></cmp-field>"
    + "<primkey-field>id</primkey-field><query><query-method><method-name>findCheap</method-name>"
    + "<method-params><method-param>double</method-param></method-params></query-method>"
    + "<ejb-ql>SELECT OBJECT(i) FROM Item i WHERE i.price &lt; ?1</ejb-ql></query></entity>"
    + "</enterprise-beans><assembly-descriptor><container-transaction><method><ejb-name>Cart</ejb-name>"
    + "<method-name>*</method-name></method><trans-attribute>Required</trans-attribute>"
    + "</container-transaction></assembly-descriptor></ejb-jar>";
  /**
   * Tunes Cart by its ejb-name; validate checks this name against the beans that EJB_JAR declares.
   */
  static final String WL_EJB_JAR =
    "<weblogic-ejb-jar><weblogic-enterprise-bean><ejb-name>Cart</ejb-name>"
    + "<stateful-session-descriptor><stateful-session-cache><max-beans-in-cache>100</max-beans-in-cache>"
    + "</stateful-session-cache></stateful-session-descriptor><jndi-name>shop.CartHome</jndi-name>"
    + "</weblogic-enterprise-bean></weblogic-ejb-jar>";
  /**
   * The CMP 2.0 mapping of Item: field id to column ID in table ITEMS.
   */
  static final String CMP_JAR =
    "<weblogic-rdbms-jar><weblogic-rdbms-bean><ejb-name>Item</ejb-name><data-source-name>pool</data-source-name>"
    + "<table-map><table-name>ITEMS</table-name><field-map><cmp-field>id</cmp-field><dbms-column>ID</dbms-column>"
    + "</field-map></table-map></weblogic-rdbms-bean><create-default-dbms-tables>True</create-default-dbms-tables>"
    + "</weblogic-rdbms-jar>";

  /**
   * Parses xml with root as the expected root element, fills the given bean from it and returns
   * that same bean so callers can cast it to its type.
   */
  static Object read(String xml, String root, Object bean) throws Exception {
    XMLElementMBeanDelegate.read(XMLElementMBeanDelegate.parse(new ByteArrayInputStream(xml.getBytes("UTF-8")), root), bean);
    return bean;
  }

  /** Reads the document into a new bean of the class, writes it, reads that again: same XML. */
  static String roundTrip(String xml, String root, Class c) throws Exception {
    // c needs a public no-argument constructor; comparing two outputs rather than output against
    // input lets the written layout differ from the source strings.
    String once = ((XMLElementMBean) read(xml, root, c.newInstance())).toXML(0);
    assertEquals(once, ((XMLElementMBean) read(once, root, c.newInstance())).toXML(0));
    return once;
  }

  @Test
  public void ejbDescriptorsReadTheSameAfterWriting() throws Exception {
    EJBJarMBeanImpl jar = (EJBJarMBeanImpl) read(EJB_JAR, "ejb-jar", new EJBJarMBeanImpl());
    EntityMBean item = (EntityMBean) jar.getEnterpriseBeans().getEntities()[0];
    // EJB_JAR has no cmp-version element, yet the entity reports 2.x.
    assertEquals("2.x", item.getCMPVersion());
    assertEquals("findCheap", item.getQueries()[0].getQueryMethod().getMethodName());
    assertEquals("Required", jar.getAssemblyDescriptor().getContainerTransactions()[0].getTransAttribute());
    String xml = roundTrip(EJB_JAR, "ejb-jar", EJBJarMBeanImpl.class);
    // The query text must keep its less-than sign escaped in the written XML.
    assertTrue(xml, xml.indexOf("i.price &lt; ?1") > 0);
    roundTrip(WL_EJB_JAR, "weblogic-ejb-jar", WeblogicEJBJarMBeanImpl.class);
    String cmp = roundTrip(CMP_JAR, "weblogic-rdbms-jar", WeblogicRDBMSJarMBeanImpl.class);
    assertTrue(cmp, cmp.indexOf("<dbms-column>ID</dbms-column>") > 0);
  }

  /** The 1.1 forms: ejb-jar.xml of EJB 1.1 and the CMP 1.1 descriptor. */
  @Test
  public void ejb11DescriptorsReadTheSameAfterWriting() throws Exception {
    // An EJB 1.1 entity with a remote home and remote interface and no cmp-version.
    String ejb11 = "<ejb-jar><enterprise-beans><entity><ejb-name>Account</ejb-name><home>bank.AccountHome</home>"
      + "<remote>bank.Account</remote><ejb-class>bank.AccountBean</ejb-class><persistence-type>Container</persistence-type>"
      + "<prim-key-class>java.lang.String</prim-key-class><reentrant>False</reentrant>"
      + "<cmp-field><field-name>id</field-name></cmp-field><primkey-field>id</primkey-field></entity>"
      + "</enterprise-beans></ejb-jar>";
    weblogic.management.descriptors.ejb11.EJBJarMBeanImpl jar = (weblogic.management.descriptors.ejb11.EJBJarMBeanImpl)
      read(ejb11, "ejb-jar", new weblogic.management.descriptors.ejb11.EJBJarMBeanImpl());
    assertEquals("bank.AccountHome", jar.getEnterpriseBeans().getEntities()[0].getHome());
    roundTrip(ejb11, "ejb-jar", weblogic.management.descriptors.ejb11.EJBJarMBeanImpl.class);
    String cmp11 = "<weblogic-rdbms-jar><weblogic-rdbms-bean><ejb-name>Account</ejb-name><pool-name>bank</pool-name>"
      + "<table-name>ACCOUNTS</table-name><field-map><cmp-field>id</cmp-field><dbms-column>ID</dbms-column></field-map>"
      + "</weblogic-rdbms-bean></weblogic-rdbms-jar>";
    // The 1.1 CMP form keeps pool-name and table-name directly on the bean, with no table-map.
    String out = roundTrip(cmp11, "weblogic-rdbms-jar", weblogic.management.descriptors.cmp11.WeblogicRDBMSJarMBeanImpl.class);
    assertTrue(out, out.indexOf("<pool-name>bank</pool-name>") > 0);
  }

  /** persist writes the descriptors into the jar and keeps its other entries. */
  @Test
  public void persistReplacesDescriptorsInTheJar() throws Exception {
    File jarFile = File.createTempFile("ejb", ".jar");
    ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(jarFile));
    // The jar starts with a class entry, which must survive, and an old ejb-jar.xml, which persist
    // must replace.
    zos.putNextEntry(new ZipEntry("shop/CartBean.class"));
    zos.write(1);
    zos.putNextEntry(new ZipEntry("META-INF/ejb-jar.xml"));
    zos.write("<old/>".getBytes());
    zos.close();

    EJBDescriptorMBeanImpl desc = descriptor();
    // Naming the jar file as the destination makes persist rewrite that jar.
    desc.usePersistenceDestination(jarFile.getPath());
    desc.persist();
    ZipFile z = new ZipFile(jarFile);
    assertNotNull(z.getEntry("shop/CartBean.class"));
    // Neither document was in the jar before, so persist must add both entries.
    assertNotNull(z.getEntry("META-INF/weblogic-ejb-jar.xml"));
    assertNotNull(z.getEntry("META-INF/weblogic-cmp-rdbms-jar.xml"));
    // Reading the written ejb-jar.xml into a new bean and comparing its XML with the descriptor's
    // shows the old content was replaced.
    EJBJarMBeanImpl back = (EJBJarMBeanImpl) read(new String(readAll(z, "META-INF/ejb-jar.xml"), "UTF-8"), "ejb-jar",
                                                  new EJBJarMBeanImpl());
    assertEquals(desc.getEJBJarMBean().toXML(0), back.toXML(0));
    z.close();
  }

  static byte[] readAll(ZipFile z, String name) throws Exception {
    java.io.InputStream in = z.getInputStream(z.getEntry(name));
    java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
    // Copies one byte at a time until read returns -1 at the end of the entry.
    for (int b; (b = in.read()) >= 0;)
      out.write(b);
    return out.toByteArray();
  }

  static EJBDescriptorMBeanImpl descriptor() throws Exception {
    EJBDescriptorMBeanImpl desc = new EJBDescriptorMBeanImpl();
    // The three shared strings agree on the bean names Cart and Item, so validate passes on this
    // descriptor.
    desc.setEJBJarMBean((EJBJarMBeanImpl) read(EJB_JAR, "ejb-jar", new EJBJarMBeanImpl()));
    desc.setWeblogicEJBJarMBean((WeblogicEJBJarMBeanImpl) read(WL_EJB_JAR, "weblogic-ejb-jar", new WeblogicEJBJarMBeanImpl()));
    desc.addWeblogicRDBMSJar20MBean((WeblogicRDBMSJarMBeanImpl) read(CMP_JAR, "weblogic-rdbms-jar", new WeblogicRDBMSJarMBeanImpl()));
    return desc;
  }

  @Test
  public void validateRejectsBeanThatEjbJarDoesNotDeclare() throws Exception {
    EJBDescriptorMBeanImpl desc = descriptor();
    desc.validate();
    // Renaming the WebLogic bean to a name that ejb-jar.xml does not declare must make validate
    // throw, with that name in the message.
    desc.getWeblogicEJBJarMBean().getWeblogicEnterpriseBeans()[0].setEJBName("Nobody");
    try {
      desc.validate();
      fail("an undeclared bean passed");
    } catch (DescriptorValidationException e) {
      assertTrue(e.getMessage(), e.getMessage().indexOf("Nobody") >= 0);
    }
  }

  /** web-services.xml keeps its names in attributes. */
  @Test
  public void webServicesXmlReadsTheSame() throws Exception {
    String xml = "<web-services><web-service name=\"Quotes\"><components>"
      + "<stateless-ejb name=\"quoter\"/></components><operations>"
      + "<operation name=\"quote\" method=\"quote\"/></operations></web-service></web-services>";
    String out = roundTrip(xml, "web-services", WebServicesMBeanImpl.class);
    assertTrue(out, out.indexOf("<web-service name=\"Quotes\">") > 0);
    // The empty operation element is written with an opening tag rather than self-closed, as the
    // expected string ends in ">" after the attributes.
    assertTrue(out, out.indexOf("<operation name=\"quote\" method=\"quote\">") > 0);
  }
}
