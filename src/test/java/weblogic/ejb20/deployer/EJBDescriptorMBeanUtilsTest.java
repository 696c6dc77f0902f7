/*
 * Checks how EJBDescriptorMBeanUtils loads descriptors from exploded jars built on disk. module
 * writes ejb-jar.xml, plus weblogic-ejb-jar.xml and weblogic-cmp-rdbms-jar.xml when given, under
 * META-INF of a fresh temp directory, which VirtualJarFile then wraps. The string constants
 * describe one CMP 2.x entity named Account across all three descriptors, while EJB11 and session
 * build EJB 1.1 jars of Cart session beans for the 1.1 loader's checks. CompositeMBeanDescriptor
 * gives one bean's view across the loaded descriptors, and loadError turns an
 * XMLProcessingException into its message so a test can match on it.
 */
package weblogic.ejb20.deployer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Test;

import weblogic.management.descriptors.cmp20.WeblogicRDBMSBeanMBean;
import weblogic.management.descriptors.toplevel.EJBDescriptorMBean;
import weblogic.management.descriptors.toplevel.EJBDescriptorMBeanImpl;
import weblogic.utils.jars.VirtualJarFile;
import weblogic.xml.process.XMLProcessingException;

public class EJBDescriptorMBeanUtilsTest {

    /**
     * Account is a CMP 2.x entity with remote and local views, String key id, and a container
     * transaction of Required on every method through method-name *.
     */
    static final String EJB_JAR_20 = "<?xml version=\"1.0\"?>\n<!DOCTYPE ejb-jar PUBLIC "
        + "'-//Sun Microsystems, Inc.//DTD Enterprise JavaBeans 2.0//EN' 'http://java.sun.com/dtd/ejb-jar_2_0.dtd'>\n"
        + "<ejb-jar><enterprise-beans><entity><ejb-name>Account</ejb-name>"
        + "<home>bank.AccountHome</home><remote>bank.Account</remote>"
        + "<local-home>bank.AccountLocalHome</local-home><local>bank.AccountLocal</local>"
        + "<ejb-class>bank.AccountBean</ejb-class><persistence-type>Container</persistence-type>"
        + "<prim-key-class>java.lang.String</prim-key-class><reentrant>False</reentrant>"
        + "<cmp-version>2.x</cmp-version><abstract-schema-name>Account</abstract-schema-name>"
        + "<cmp-field><field-name>id</field-name></cmp-field><cmp-field><field-name>balance</field-name></cmp-field>"
        + "<primkey-field>id</primkey-field></entity></enterprise-beans>"
        + "<assembly-descriptor><container-transaction><method><ejb-name>Account</ejb-name>"
        + "<method-name>*</method-name></method><trans-attribute>Required</trans-attribute>"
        + "</container-transaction></assembly-descriptor></ejb-jar>\n";

    /**
     * The Account entry names persistence version 6.0 with type-storage
     * META-INF/weblogic-cmp-rdbms-jar.xml, the same path module writes CMP_JAR to, and gives its
     * remote and local JNDI names.
     */
    static final String WL_EJB_JAR = "<?xml version=\"1.0\"?>\n<weblogic-ejb-jar><weblogic-enterprise-bean>"
        + "<ejb-name>Account</ejb-name><entity-descriptor><persistence><persistence-use>"
        + "<type-identifier>WebLogic_CMP_RDBMS</type-identifier><type-version>6.0</type-version>"
        + "<type-storage>META-INF/weblogic-cmp-rdbms-jar.xml</type-storage>"
        + "</persistence-use></persistence></entity-descriptor>"
        + "<jndi-name>ejb.Account</jndi-name><local-jndi-name>ejb.AccountLocal</local-jndi-name>"
        + "</weblogic-enterprise-bean></weblogic-ejb-jar>\n";

    /**
     * Maps Account to table ACCOUNT in data source bankPool, with one column per cmp-field.
     */
    static final String CMP_JAR = "<?xml version=\"1.0\"?>\n<weblogic-rdbms-jar><weblogic-rdbms-bean>"
        + "<ejb-name>Account</ejb-name><data-source-name>bankPool</data-source-name>"
        + "<table-map><table-name>ACCOUNT</table-name>"
        + "<field-map><cmp-field>id</cmp-field><dbms-column>ID</dbms-column></field-map>"
        + "<field-map><cmp-field>balance</cmp-field><dbms-column>BALANCE</dbms-column></field-map>"
        + "</table-map></weblogic-rdbms-bean></weblogic-rdbms-jar>\n";

    /**
     * Creates missing parent directories, then writes the text in the platform default encoding,
     * replacing any existing file.
     */
    static void write(File f, String text) throws IOException {
        f.getParentFile().mkdirs();
        FileWriter w = new FileWriter(f);
        w.write(text);
        w.close();
    }

    /**
     * Null for wlEjbJar or cmpJar leaves that file out, which the tests use to reach the
     * missing-descriptor paths.
     */
    private static File module(String ejbJar, String wlEjbJar, String cmpJar) throws IOException {
        File dir = Files.createTempDirectory("ejbdd").toFile();
        write(new File(dir, "META-INF/ejb-jar.xml"), ejbJar);
        if (wlEjbJar != null) write(new File(dir, "META-INF/weblogic-ejb-jar.xml"), wlEjbJar);
        if (cmpJar != null) write(new File(dir, "META-INF/weblogic-cmp-rdbms-jar.xml"), cmpJar);
        return dir;
    }

    /** The three descriptors of a CMP 2.0 jar, read and seen together through one bean. */
    @Test
    public void readsTheDescriptorsOfACmpJar() throws Exception {
        EJBDescriptorMBean desc = EJBDescriptorMBeanUtils.createDescriptorFromJarFile(
            new VirtualJarFile(module(EJB_JAR_20, WL_EJB_JAR, CMP_JAR)));
        // Selects Account by ejb-name; its getters draw the local home from ejb-jar.xml and the
        // JNDI name and persistence version from weblogic-ejb-jar.xml.
        CompositeMBeanDescriptor account = new CompositeMBeanDescriptor("Account", desc);
        assertTrue(account.isEntity());
        assertEquals("bank.AccountLocalHome", account.getLocalHomeInterfaceName());
        assertEquals("ejb.Account", account.getJNDIName());
        assertEquals("6.0", account.getPersistenceUseVersion());
        // The RDBMS bean comes from the CMP file that the persistence-use type-storage points to,
        // so its first table map is ACCOUNT.
        WeblogicRDBMSBeanMBean rdbms = (WeblogicRDBMSBeanMBean) account.getRDBMSBean();
        assertEquals("ACCOUNT", rdbms.getTableMaps()[0].getTableName());
    }

    /** A bean without its weblogic-enterprise-bean takes the defaults. */
    @Test
    public void beanMissingFromWeblogicDescriptorTakesTheDefaults() throws Exception {
        // An empty weblogic-ejb-jar element and no CMP file, so Account has no entry of its own
        // there.
        EJBDescriptorMBean desc = EJBDescriptorMBeanUtils.createDescriptorFromJarFile(
            new VirtualJarFile(module(EJB_JAR_20, "<weblogic-ejb-jar/>", null)));
        CompositeMBeanDescriptor account = new CompositeMBeanDescriptor("Account", desc);
        // The bean still gets a per-bean entry carrying its ejb-name, but no JNDI name is set on
        // it.
        assertEquals("Account", account.getWlBean().getEJBName());
        assertNull(account.getJNDIName());
    }

    /**
     * Opens an EJB 1.1 doctype and enterprise-beans; callers append beans and close the elements
     * themselves.
     */
    private static final String EJB11 = "<?xml version=\"1.0\"?>\n<!DOCTYPE ejb-jar PUBLIC "
        + "'-//Sun Microsystems, Inc.//DTD Enterprise JavaBeans 1.1//EN' 'http://java.sun.com/j2ee/dtds/ejb-jar_1_1.dtd'>\n"
        + "<ejb-jar><enterprise-beans>";

    /**
     * Returns a Stateful session fragment with the given name and transaction type; it always
     * names the shop.Cart interfaces and class, so two calls with one name give a duplicate
     * ejb-name.
     */
    private static String session(String name, String txType) {
        return "<session><ejb-name>" + name + "</ejb-name><home>shop.CartHome</home><remote>shop.Cart</remote>"
            + "<ejb-class>shop.CartBean</ejb-class><session-type>Stateful</session-type>"
            + "<transaction-type>" + txType + "</transaction-type></session>";
    }

    /**
     * Only XMLProcessingException is caught; other failures propagate and fail the test, and null
     * means the jar loaded without error.
     */
    private static String loadError(String ejbJar) throws Exception {
        try {
            EJBDescriptorMBeanUtils.createDescriptorFromJarFile(new VirtualJarFile(module(ejbJar, null, null)));
        } catch (XMLProcessingException e) {
            return e.getMessage();
        }
        return null;
    }

    /** EJB 1.1 descriptors go through their own loader, which checks them as it reads. */
    @Test
    public void ejb11LoaderRules() throws Exception {
        EJBDescriptorMBean desc = EJBDescriptorMBeanUtils.createDescriptorFromJarFile(new VirtualJarFile(
            module(EJB11 + session("Cart", "Container") + "</enterprise-beans></ejb-jar>", null, null)));
        assertEquals("Cart", desc.getEJBJarMBean().getEnterpriseBeans().getSessions()[0].getEJBName());

        // Two beans both named Cart.
        String dup = loadError(EJB11 + session("Cart", "Container") + session("Cart", "Container")
                               + "</enterprise-beans></ejb-jar>");
        assertTrue(dup, dup.indexOf("The ejb-name Cart is declared by more than one bean") >= 0);

        // A bean-managed-transaction bean that also has a container-transaction entry, which the
        // 1.1 loader refuses.
        String bmt = loadError(EJB11 + session("Cart", "Bean") + "</enterprise-beans><assembly-descriptor>"
            + "<container-transaction><method><ejb-name>Cart</ejb-name><method-name>*</method-name></method>"
            + "<trans-attribute>Required</trans-attribute></container-transaction></assembly-descriptor></ejb-jar>");
        assertTrue(bmt, bmt.indexOf("which manages its own transactions") >= 0);
    }

    /** CMP descriptors are read where weblogic-ejb-jar.xml names them: none for a jar of session beans. */
    @Test
    public void cmpDescriptorsAreRequiredOnlyWhereNamed() throws Exception {
        // createCMPDescriptorFromJarFile adds to the descriptor passed in; with an empty
        // weblogic-ejb-jar nothing names a CMP file, so neither the 1.1 nor the 2.0 RDBMS map
        // gains an entry.
        EJBDescriptorMBean desc = new EJBDescriptorMBeanImpl();
        EJBDescriptorMBeanUtils.createCMPDescriptorFromJarFile(desc, new VirtualJarFile(module(
            EJB11 + session("Cart", "Container") + "</enterprise-beans></ejb-jar>", "<weblogic-ejb-jar/>", null)), true);
        assertEquals(0, desc.get11RDBMSDescriptorMap().size() + desc.get20RDBMSDescriptorMap().size());
        // WL_EJB_JAR names META-INF/weblogic-cmp-rdbms-jar.xml but module gets null for it, so the
        // read fails with FileNotFoundException whose message is that entry path.
        try {
            EJBDescriptorMBeanUtils.createCMPDescriptorFromJarFile(new EJBDescriptorMBeanImpl(),
                new VirtualJarFile(module(EJB_JAR_20, WL_EJB_JAR, null)), true);
            fail("the CMP descriptor named by weblogic-ejb-jar.xml is missing");
        } catch (FileNotFoundException e) {
            assertEquals("META-INF/weblogic-cmp-rdbms-jar.xml", e.getMessage());
        }
    }

    /** An EJB 1.1 ejb-jar.xml written by the beans is read back as EJB 1.1. */
    @Test
    public void ejb11DescriptorWrittenReadsBackAs11() throws Exception {
        // The descriptor is persisted back into the directory it was read from, overwriting its
        // files, then read again from there.
        File dir = module(EJB11 + session("Cart", "Container") + "</enterprise-beans></ejb-jar>", null, null);
        EJBDescriptorMBeanImpl desc = (EJBDescriptorMBeanImpl) EJBDescriptorMBeanUtils.createDescriptorFromJarFile(
            new VirtualJarFile(dir));
        desc.usePersistenceDestination(dir.getPath());
        desc.persist();
        EJBDescriptorMBean back = EJBDescriptorMBeanUtils.createDescriptorFromJarFile(new VirtualJarFile(dir));
        // The reloaded jar bean must not be the EJB 2.0 interface, which shows the written file
        // kept the 1.1 form.
        assertTrue(!(back.getEJBJarMBean() instanceof weblogic.management.descriptors.ejb20.EJBJarMBean));
        assertEquals("Cart", back.getEJBJarMBean().getEnterpriseBeans().getSessions()[0].getEJBName());
    }
}
