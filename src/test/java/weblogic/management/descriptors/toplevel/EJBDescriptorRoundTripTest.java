/*
 * Writes EJB modules to temporary directories, reads them with the deployer's
 * EJBDescriptorMBeanUtils loader, persists the descriptor into a new directory and reads that
 * again, requiring the written XML of all its documents to match. module lays out the files,
 * roundTrip does the read, validate, persist and second read, and written flattens a descriptor
 * into one string with each CMP document after its path. The EJB 2.0 test then searches that
 * string for elements the writer must keep, and the EJB 1.1 test also processes the written
 * ejb-jar.xml with the 1.1 loader. DescriptorRegistrationTest reuses the EJB20, WL20 and CMP20
 * strings.
 */
package weblogic.management.descriptors.toplevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Iterator;
import java.util.Map;

import org.junit.Test;

import weblogic.ejb20.dd.xml.EjbJarLoader_EJB11;
import weblogic.ejb20.deployer.EJBDescriptorMBeanUtils;
import weblogic.management.descriptors.XMLElementMBean;
import weblogic.utils.jars.VirtualJarFile;

/**
 * Each EJB descriptor read by the deployer's loader, written back by persist and read again by
 * the same loader gives the same beans.
 */
public class EJBDescriptorRoundTripTest {
  /**
   * An EJB 2.0 module with a stateless Teller, a CMP 2.x entity Account and a message-driven
   * Audit, a relation Account-Parent between two Account roles and an assembly descriptor; the
   * optional elements here are those the EJB 2.0 test checks after the round trip, and the DOCTYPE
   * names the 2.0 DTD.
   */
  public static final String EJB20 = "<?xml version=\"1.0\"?>\n<!DOCTYPE ejb-jar PUBLIC "
    + "'-//Sun Microsystems, Inc.//DTD Enterprise JavaBeans 2.0//EN' 'http://java.sun.com/dtd/ejb-jar_2_0.dtd'>\n"
    + "<ejb-jar><enterprise-beans>"
    + "<session><ejb-name>Teller</ejb-name><home>bank.TellerHome</home><remote>bank.Teller</remote>"
    + "<ejb-class>bank.TellerBean</ejb-class><session-type>Stateless</session-type>"
    + "<transaction-type>Container</transaction-type><ejb-local-ref><ejb-ref-name>ejb/Account</ejb-ref-name>"
    + "<ejb-ref-type>Entity</ejb-ref-type><local-home>bank.AccountHome</local-home><local>bank.Account</local>"
    + "<ejb-link>Account</ejb-link></ejb-local-ref><security-identity><use-caller-identity/></security-identity>"
    + "<resource-ref><res-ref-name>jdbc/bank</res-ref-name><res-type>javax.sql.DataSource</res-type><res-auth>Container</res-auth>"
    + "<res-sharing-scope>Unshareable</res-sharing-scope></resource-ref><resource-env-ref><resource-env-ref-name>jms/out</resource-env-ref-name>"
    + "<resource-env-ref-type>javax.jms.Queue</resource-env-ref-type></resource-env-ref></session>"
    + "<entity><ejb-name>Account</ejb-name><local-home>bank.AccountHome</local-home><local>bank.Account</local>"
    + "<ejb-class>bank.AccountBean</ejb-class><persistence-type>Container</persistence-type>"
    + "<prim-key-class>java.lang.String</prim-key-class><reentrant>False</reentrant><cmp-version>2.x</cmp-version>"
    + "<abstract-schema-name>Account</abstract-schema-name>"
    + "<cmp-field><field-name>id</field-name></cmp-field><cmp-field><field-name>balance</field-name></cmp-field>"
    + "<primkey-field>id</primkey-field><query><description>rich</description><query-method><method-name>findRich</method-name>"
    + "<method-params><method-param>double</method-param></method-params></query-method>"
    + "<ejb-ql>SELECT OBJECT(a) FROM Account a WHERE a.balance &gt; ?1</ejb-ql></query></entity>"
    + "<message-driven><description>audit trail</description><ejb-name>Audit</ejb-name><ejb-class>bank.AuditBean</ejb-class>"
    + "<transaction-type>Container</transaction-type><message-driven-destination>"
    + "<destination-type>javax.jms.Queue</destination-type></message-driven-destination>"
    + "<security-identity><run-as><role-name>auditor</role-name></run-as></security-identity><resource-env-ref>"
    + "<resource-env-ref-name>jms/log</resource-env-ref-name><resource-env-ref-type>javax.jms.Topic</resource-env-ref-type>"
    + "</resource-env-ref></message-driven>"
    + "</enterprise-beans><relationships><description>rels</description><ejb-relation><description>rel</description><ejb-relation-name>Account-Parent</ejb-relation-name>"
    + "<ejb-relationship-role><description>role</description><ejb-relationship-role-name>child</ejb-relationship-role-name><multiplicity>Many</multiplicity>"
    + "<cascade-delete/><relationship-role-source><description>src</description><ejb-name>Account</ejb-name></relationship-role-source>"
    + "<cmr-field><description>cmr</description><cmr-field-name>parent</cmr-field-name></cmr-field></ejb-relationship-role>"
    + "<ejb-relationship-role><ejb-relationship-role-name>parent</ejb-relationship-role-name><multiplicity>One</multiplicity>"
    + "<relationship-role-source><ejb-name>Account</ejb-name></relationship-role-source></ejb-relationship-role>"
    + "</ejb-relation></relationships>"
    + "<assembly-descriptor><security-role><role-name>teller</role-name></security-role>"
    + "<method-permission><role-name>teller</role-name><method><ejb-name>Teller</ejb-name>"
    + "<method-name>*</method-name></method></method-permission>"
    + "<container-transaction><method><ejb-name>Account</ejb-name><method-name>*</method-name></method>"
    + "<trans-attribute>Required</trans-attribute></container-transaction><exclude-list><method><ejb-name>Teller</ejb-name>"
    + "<method-name>close</method-name></method></exclude-list></assembly-descriptor></ejb-jar>\n";
  /**
   * WebLogic settings for the three beans; Account's persistence-use points to
   * META-INF/bank-cmp.xml, which is why the CMP file is written under that path.
   */
  public static final String WL20 = "<?xml version=\"1.0\"?>\n<weblogic-ejb-jar><description>wl</description>"
    + "<weblogic-enterprise-bean><ejb-name>Teller</ejb-name><stateless-session-descriptor><pool>"
    + "<max-beans-in-free-pool>20</max-beans-in-free-pool></pool></stateless-session-descriptor>"
    + "<transaction-descriptor><trans-timeout-seconds>30</trans-timeout-seconds></transaction-descriptor>"
    + "<jndi-name>bank.Teller</jndi-name><run-as-identity-principal>alice</run-as-identity-principal>"
    + "</weblogic-enterprise-bean>"
    + "<weblogic-enterprise-bean><ejb-name>Account</ejb-name><entity-descriptor><persistence><is-modified-method-name>isDirty</is-modified-method-name><persistence-use>"
    + "<type-identifier>WebLogic_CMP_RDBMS</type-identifier><type-version>6.0</type-version>"
    + "<type-storage>META-INF/bank-cmp.xml</type-storage></persistence-use></persistence></entity-descriptor>"
    + "<local-jndi-name>bank.Account</local-jndi-name></weblogic-enterprise-bean>"
    + "<weblogic-enterprise-bean><ejb-name>Audit</ejb-name><message-driven-descriptor>"
    + "<destination-jndi-name>bank.audit</destination-jndi-name></message-driven-descriptor></weblogic-enterprise-bean>"
    + "<security-role-assignment><role-name>teller</role-name><principal-name>alice</principal-name>"
    + "</security-role-assignment><transaction-isolation><isolation-level>TRANSACTION_SERIALIZABLE</isolation-level>"
    + "<method><ejb-name>Account</ejb-name><method-name>*</method-name></method></transaction-isolation></weblogic-ejb-jar>\n";
  /**
   * CMP 2.0 mapping for Account: columns ID and BAL, at most 10 elements for findRich, and the
   * PARENT_ID foreign key for the child role of Account-Parent.
   */
  public static final String CMP20 = "<?xml version=\"1.0\"?>\n<weblogic-rdbms-jar><weblogic-rdbms-bean>"
    + "<ejb-name>Account</ejb-name><data-source-name>bankPool</data-source-name><table-map>"
    + "<table-name>ACCOUNT</table-name><field-map><cmp-field>id</cmp-field><dbms-column>ID</dbms-column></field-map>"
    + "<field-map><cmp-field>balance</cmp-field><dbms-column>BAL</dbms-column></field-map></table-map>"
    + "<weblogic-query><query-method><method-name>findRich</method-name><method-params>"
    + "<method-param>double</method-param></method-params></query-method><max-elements>10</max-elements>"
    + "</weblogic-query></weblogic-rdbms-bean><weblogic-rdbms-relation><relation-name>Account-Parent</relation-name>"
    + "<weblogic-relationship-role><relationship-role-name>child</relationship-role-name><relationship-role-map>"
    + "<column-map><foreign-key-column>PARENT_ID</foreign-key-column><key-column>ID</key-column></column-map>"
    + "</relationship-role-map></weblogic-relationship-role></weblogic-rdbms-relation>"
    + "<create-default-dbms-tables>True</create-default-dbms-tables><validate-db-schema-with>MetaData</validate-db-schema-with>"
    + "</weblogic-rdbms-jar>\n";

  /**
   * An EJB 1.1 module: a stateful Teller with bean-managed transactions and an env-entry, and an
   * entity Account with remote interfaces.
   */
  static final String EJB11 = "<?xml version=\"1.0\"?>\n<!DOCTYPE ejb-jar PUBLIC "
    + "'-//Sun Microsystems, Inc.//DTD Enterprise JavaBeans 1.1//EN' 'http://java.sun.com/j2ee/dtds/ejb-jar_1_1.dtd'>\n"
    + "<ejb-jar><description>bank</description><enterprise-beans>"
    + "<session><ejb-name>Teller</ejb-name><home>bank.TellerHome</home><remote>bank.Teller</remote>"
    + "<ejb-class>bank.TellerBean</ejb-class><session-type>Stateful</session-type>"
    + "<transaction-type>Bean</transaction-type><env-entry><env-entry-name>limit</env-entry-name>"
    + "<env-entry-type>java.lang.Integer</env-entry-type><env-entry-value>500</env-entry-value></env-entry>"
    + "<ejb-ref><ejb-ref-name>ejb/Account</ejb-ref-name><ejb-ref-type>Entity</ejb-ref-type>"
    + "<home>bank.AccountHome</home><remote>bank.Account</remote><ejb-link>Account</ejb-link></ejb-ref>"
    + "<resource-ref><res-ref-name>jdbc/bank</res-ref-name><res-type>javax.sql.DataSource</res-type>"
    + "<res-auth>Container</res-auth></resource-ref></session>"
    + "<entity><ejb-name>Account</ejb-name><home>bank.AccountHome</home><remote>bank.Account</remote>"
    + "<ejb-class>bank.AccountBean</ejb-class><persistence-type>Container</persistence-type>"
    + "<prim-key-class>java.lang.String</prim-key-class><reentrant>False</reentrant>"
    + "<cmp-field><field-name>id</field-name></cmp-field><primkey-field>id</primkey-field></entity>"
    + "</enterprise-beans><assembly-descriptor><security-role><role-name>teller</role-name></security-role>"
    + "<method-permission><role-name>teller</role-name><method><ejb-name>Account</ejb-name><method-intf>Home</method-intf>"
    + "<method-name>create</method-name><method-params><method-param>java.lang.String</method-param></method-params>"
    + "</method></method-permission><container-transaction><method><ejb-name>Account</ejb-name>"
    + "<method-name>*</method-name></method><trans-attribute>Required</trans-attribute></container-transaction>"
    + "</assembly-descriptor></ejb-jar>\n";
  /**
   * The 5.1.0 persistence type points Account at META-INF/weblogic-cmp-rdbms-jar.xml, the CMP 1.1
   * path the test writes.
   */
  static final String WL11 = "<?xml version=\"1.0\"?>\n<weblogic-ejb-jar><weblogic-enterprise-bean>"
    + "<ejb-name>Account</ejb-name><entity-descriptor><persistence><persistence-use>"
    + "<type-identifier>WebLogic_CMP_RDBMS</type-identifier><type-version>5.1.0</type-version>"
    + "<type-storage>META-INF/weblogic-cmp-rdbms-jar.xml</type-storage></persistence-use>"
    + "</persistence></entity-descriptor><jndi-name>bank.Account</jndi-name></weblogic-enterprise-bean>"
    + "</weblogic-ejb-jar>\n";
  /**
   * CMP 1.1 puts pool-name and table-name straight on the bean.
   */
  static final String CMP11 = "<?xml version=\"1.0\"?>\n<weblogic-rdbms-jar><weblogic-rdbms-bean>"
    + "<ejb-name>Account</ejb-name><pool-name>bankPool</pool-name><table-name>ACCOUNT</table-name>"
    + "<field-map><cmp-field>id</cmp-field><dbms-column>ID</dbms-column></field-map>"
    + "</weblogic-rdbms-bean></weblogic-rdbms-jar>\n";

  /**
   * pathsAndTexts alternates a path relative to the new directory and that file's content, so it
   * needs an even length; an odd length throws ArrayIndexOutOfBoundsException on the last pair.
   * For example {"META-INF/ejb-jar.xml", EJB20} writes one file under META-INF.
   */
  static File module(String[] pathsAndTexts) throws Exception {
    File dir = Files.createTempDirectory("ejbrt").toFile();
    for (int i = 0; i < pathsAndTexts.length; i += 2) {
      File f = new File(dir, pathsAndTexts[i]);
      // Creates META-INF and any other parent directories the path names.
      f.getParentFile().mkdirs();
      FileOutputStream out = new FileOutputStream(f);
      // The contents are written as UTF-8, the encoding XML assumes when the declaration names
      // none.
      out.write(pathsAndTexts[i + 1].getBytes("UTF-8"));
      out.close();
    }
    return dir;
  }

  /** All descriptors of a read jar as XML, by their paths. */
  static String written(EJBDescriptorMBean d) {
    // ejb-jar.xml then weblogic-ejb-jar.xml, with no separator between them.
    StringBuffer b = new StringBuffer(d.getEJBJarMBean().toXML(0)).append(d.getWeblogicEJBJarMBean().toXML(0));
    // In both RDBMS maps each key is a CMP document and each value its path; the path and a
    // newline come before the XML so a test can search for
    // "META-INF/bank-cmp.xml\n<weblogic-rdbms-jar>". With more than one CMP document, their order
    // follows the map's iteration.
    for (Iterator it = d.get11RDBMSDescriptorMap().entrySet().iterator(); it.hasNext();) {
      Map.Entry e = (Map.Entry) it.next();
      b.append(e.getValue()).append('\n').append(((XMLElementMBean) e.getKey()).toXML(0));
    }
    for (Iterator it = d.get20RDBMSDescriptorMap().entrySet().iterator(); it.hasNext();) {
      Map.Entry e = (Map.Entry) it.next();
      b.append(e.getValue()).append('\n').append(((XMLElementMBean) e.getKey()).toXML(0));
    }
    return b.toString();
  }

  /** Reads the jar, persists it into a new directory and reads that: the same descriptors. */
  static File roundTrip(File dir) throws Exception {
    EJBDescriptorMBeanImpl first = (EJBDescriptorMBeanImpl)
      EJBDescriptorMBeanUtils.createDescriptorFromJarFile(new VirtualJarFile(dir));
    // validate runs before persist, so a module whose documents disagree fails here rather than at
    // the comparison.
    first.validate();
    File copy = Files.createTempDirectory("ejbrt").toFile();
    // Persisting into a fresh empty directory means the second read sees only what persist wrote,
    // not the source files.
    first.usePersistenceDestination(copy.getPath());
    first.persist();
    // Both sides go through written, so every ejb-jar, WebLogic and CMP document must survive the
    // trip.
    assertEquals(written(first), written(EJBDescriptorMBeanUtils.createDescriptorFromJarFile(new VirtualJarFile(copy))));
    return copy;
  }

  @Test
  public void ejb20DescriptorsReadTheSameAfterPersist() throws Exception {
    File copy = roundTrip(module(new String[] {"META-INF/ejb-jar.xml", EJB20, "META-INF/weblogic-ejb-jar.xml", WL20,
                                               "META-INF/bank-cmp.xml", CMP20}));
    // A third read of the copy gives the string that the assertions below search.
    String xml = written(EJBDescriptorMBeanUtils.createDescriptorFromJarFile(new VirtualJarFile(copy)));
    // ejb-jar.xml as the builder saves it (without the XML declaration) names its document type
    java.io.ByteArrayOutputStream saved = new java.io.ByteArrayOutputStream();
    ((EJBDescriptorMBeanImpl) EJBDescriptorMBeanUtils.createDescriptorFromJarFile(new VirtualJarFile(copy)))
      .persistEJBJarDescriptor(saved, false);
    // The saved document must start with the DOCTYPE naming the EJB 2.0 public identifier, as the
    // source file did.
    assertTrue(saved.toString(), saved.toString().startsWith("<!DOCTYPE ejb-jar PUBLIC "
      + "'-//Sun Microsystems, Inc.//DTD Enterprise JavaBeans 2.0//EN'"));
    // The CMP document keeps the path that type-storage gave it, bank-cmp.xml.
    assertTrue(xml, xml.indexOf("META-INF/bank-cmp.xml\n<weblogic-rdbms-jar>") >= 0);
    // The greater-than sign in the query stays escaped.
    assertTrue(xml, xml.indexOf("a.balance &gt; ?1") > 0);
    assertTrue(xml, xml.indexOf("<method-permission>") > 0);
    // the descriptions, schema check, is-modified method and isolation levels that the console pages show
    assertTrue(xml, xml.matches("(?s).*<weblogic-ejb-jar>\\s*<description>wl</description>.*<is-modified-method-name>isDirty<.*"
      + "<transaction-isolation>\\s*<isolation-level>TRANSACTION_SERIALIZABLE</isolation-level>\\s*<method>.*"
      + "<validate-db-schema-with>MetaData</validate-db-schema-with>.*"));
    // The descriptions at each level of the relation and on the query each survive.
    for (String d : new String[] {"rels", "rel", "role", "src", "cmr", "rich"})
      assertTrue(d, xml.indexOf("<description>" + d + "</description>") > 0);
    // The relation's column map keeps its foreign key column.
    assertTrue(xml, xml.indexOf("<foreign-key-column>PARENT_ID</foreign-key-column>") > 0);
    // the security identities: the caller's, a role to run as, and the principal a role stands for
    assertTrue(xml, xml.indexOf("<use-caller-identity/>") > 0);
    assertTrue(xml, xml.indexOf("<description>audit trail</description>") > 0);
    // (?s) lets . cross the newlines of the written XML, and \s* between tags allows any line
    // breaks or indentation the writer adds.
    assertTrue(xml, xml.matches("(?s).*<run-as>\\s*<role-name>auditor</role-name>\\s*</run-as>.*"));
    assertTrue(xml, xml.indexOf("<run-as-identity-principal>alice</run-as-identity-principal>") > 0);
    // the session's and the message-driven bean's resource-env-refs
    assertTrue(xml, xml.matches("(?s).*<resource-env-ref-name>jms/out</resource-env-ref-name>\\s*"
      + "<resource-env-ref-type>javax.jms.Queue</resource-env-ref-type>.*<resource-env-ref-name>jms/log</resource-env-ref-name>.*"));
    // what the builder reads: a session's resource sharing scope, the exclude list, a transaction timeout
    assertTrue(xml, xml.matches("(?s).*<res-sharing-scope>Unshareable</res-sharing-scope>.*<exclude-list>\\s*<method>\\s*"
      + "<ejb-name>Teller</ejb-name>.*<trans-timeout-seconds>30</trans-timeout-seconds>.*"));
  }

  /** The EJB 1.1 forms; the ejb-jar.xml written is valid by the DTD that the EJB 1.1 loader reads. */
  @Test
  public void ejb11DescriptorsReadTheSameAfterPersist() throws Exception {
    File copy = roundTrip(module(new String[] {"META-INF/ejb-jar.xml", EJB11, "META-INF/weblogic-ejb-jar.xml", WL11,
                                               "META-INF/weblogic-cmp-rdbms-jar.xml", CMP11}));
    EJBDescriptorMBean back = EJBDescriptorMBeanUtils.createDescriptorFromJarFile(new VirtualJarFile(copy));
    // The CMP 1.1 bean's pool-name is read back after persist.
    assertEquals("bankPool", back.getWeblogicRDBMSJarMBeans()[0].getWeblogicRDBMSBeans()[0].getPoolName());
    // The loader is given an empty descriptor to fill; the test passes only if process on the
    // written ejb-jar.xml does not throw.
    EjbJarLoader_EJB11 validating = new EjbJarLoader_EJB11();
    validating.setEJBDescriptor(new EJBDescriptorMBeanImpl());
    validating.process(new File(copy, "META-INF/ejb-jar.xml"));
  }
}
