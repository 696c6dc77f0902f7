package weblogic.ejb20.cmp.rdbms.finders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import weblogic.ejb20.cmp.rdbms.RDBMSBean;
import weblogic.ejb20.cmp.rdbms.RDBMSException;
import weblogic.ejb20.deployer.EJBDescriptorMBeanUtils;
import weblogic.utils.jars.VirtualJarFile;

/**
 * EJB QL finders of a CMP jar (ejb-jar.xml, weblogic-ejb-jar.xml, weblogic-cmp-rdbms-jar.xml)
 * compiled to SQL, and the SQL run on an in-memory H2 database.
 */
public class FinderSQLTest {

    public static abstract class AccountBean implements javax.ejb.EntityBean {
        public abstract String getId();
        public abstract double getBalance();
        public abstract CustomerLocal getCustomer();
    }

    public interface AccountLocal extends javax.ejb.EJBLocalObject {
    }

    public interface AccountLocalHome extends javax.ejb.EJBLocalHome {
        Collection findByCustomerName(String name);
        Collection findByQuery(double a, double b);
    }

    public static abstract class CustomerBean implements javax.ejb.EntityBean {
        public abstract String getId();
        public abstract String getName();
        public abstract Collection getAccounts();
        public abstract Collection ejbSelectNames(double min);
    }

    public interface CustomerLocal extends javax.ejb.EJBLocalObject {
    }

    public interface CustomerLocalHome extends javax.ejb.EJBLocalHome {
    }

    private static final String P = "weblogic.ejb20.cmp.rdbms.finders.FinderSQLTest$";

    private static String entity(String name, String table, String[] fields, String queries) {
        StringBuffer sb = new StringBuffer("<entity><ejb-name>" + name + "</ejb-name>"
            + "<local-home>" + P + name + "LocalHome</local-home><local>" + P + name + "Local</local>"
            + "<ejb-class>" + P + name + "Bean</ejb-class><persistence-type>Container</persistence-type>"
            + "<prim-key-class>java.lang.String</prim-key-class><reentrant>False</reentrant>"
            + "<cmp-version>2.x</cmp-version><abstract-schema-name>" + name + "</abstract-schema-name>");
        for (int i = 0; i < fields.length; i++) sb.append("<cmp-field><field-name>" + fields[i] + "</field-name></cmp-field>");
        return sb.append("<primkey-field>id</primkey-field>" + queries + "</entity>").toString();
    }

    private static String query(String method, String params, String ejbQl) {
        StringBuffer sb = new StringBuffer("<query><query-method><method-name>" + method + "</method-name><method-params>");
        String[] p = params.length() == 0 ? new String[0] : params.split(",");
        for (int i = 0; i < p.length; i++) sb.append("<method-param>" + p[i] + "</method-param>");
        return sb.append("</method-params></query-method><ejb-ql>" + ejbQl.replace("<", "&lt;").replace(">", "&gt;")
            + "</ejb-ql></query>").toString();
    }

    /** The beans of a jar whose Account finder findByQuery(double,double) has the given EJB QL. */
    static Map beans(String accountQuery) throws Exception {
        String ejbJar = "<?xml version=\"1.0\"?>\n<!DOCTYPE ejb-jar PUBLIC '-//Sun Microsystems, Inc.//DTD Enterprise JavaBeans 2.0//EN'"
            + " 'http://java.sun.com/dtd/ejb-jar_2_0.dtd'>\n<ejb-jar><enterprise-beans>"
            + entity("Account", "ACCOUNT", new String[] {"id", "balance"},
                query("findByCustomerName", "java.lang.String", "SELECT OBJECT(a) FROM Account a WHERE a.customer.name = ?1")
                + query("findByQuery", "double,double", accountQuery))
            + entity("Customer", "CUSTOMER", new String[] {"id", "name"},
                query("ejbSelectNames", "double",
                    "SELECT DISTINCT c.name FROM Customer c, IN(c.accounts) a WHERE a.balance > ?1 OR c.name LIKE 'A%'"))
            + "</enterprise-beans><relationships><ejb-relation><ejb-relation-name>Customer-Accounts</ejb-relation-name>"
            + "<ejb-relationship-role><ejb-relationship-role-name>customer-has-accounts</ejb-relationship-role-name>"
            + "<multiplicity>One</multiplicity><relationship-role-source><ejb-name>Customer</ejb-name></relationship-role-source>"
            + "<cmr-field><cmr-field-name>accounts</cmr-field-name><cmr-field-type>java.util.Collection</cmr-field-type></cmr-field>"
            + "</ejb-relationship-role><ejb-relationship-role><ejb-relationship-role-name>account-of-customer</ejb-relationship-role-name>"
            + "<multiplicity>Many</multiplicity><relationship-role-source><ejb-name>Account</ejb-name></relationship-role-source>"
            + "<cmr-field><cmr-field-name>customer</cmr-field-name></cmr-field></ejb-relationship-role></ejb-relation>"
            + "</relationships><assembly-descriptor/></ejb-jar>\n";
        String cmp = "<?xml version=\"1.0\"?>\n<weblogic-rdbms-jar>"
            + "<weblogic-rdbms-bean><ejb-name>Account</ejb-name><data-source-name>pool</data-source-name><table-map>"
            + "<table-name>ACCOUNT</table-name><field-map><cmp-field>id</cmp-field><dbms-column>ID</dbms-column></field-map>"
            + "<field-map><cmp-field>balance</cmp-field><dbms-column>BALANCE</dbms-column></field-map></table-map></weblogic-rdbms-bean>"
            + "<weblogic-rdbms-bean><ejb-name>Customer</ejb-name><data-source-name>pool</data-source-name><table-map>"
            + "<table-name>CUSTOMER</table-name><field-map><cmp-field>id</cmp-field><dbms-column>ID</dbms-column></field-map>"
            + "<field-map><cmp-field>name</cmp-field><dbms-column>NAME</dbms-column></field-map></table-map></weblogic-rdbms-bean>"
            + "<weblogic-rdbms-relation><relation-name>Customer-Accounts</relation-name><weblogic-relationship-role>"
            + "<relationship-role-name>account-of-customer</relationship-role-name><relationship-role-map><column-map>"
            + "<foreign-key-column>CUSTOMER_ID</foreign-key-column><key-column>ID</key-column></column-map>"
            + "</relationship-role-map></weblogic-relationship-role></weblogic-rdbms-relation></weblogic-rdbms-jar>\n";
        File dir = Files.createTempDirectory("ejbql").toFile();
        write(new File(dir, "META-INF/ejb-jar.xml"), ejbJar);
        write(new File(dir, "META-INF/weblogic-cmp-rdbms-jar.xml"), cmp);
        return RDBMSBean.createBeans(EJBDescriptorMBeanUtils.createDescriptorFromJarFile(new VirtualJarFile(dir)),
            FinderSQLTest.class.getClassLoader());
    }

    private static void write(File f, String text) throws Exception {
        f.getParentFile().mkdirs();
        FileWriter w = new FileWriter(f);
        w.write(text);
        w.close();
    }

    static Finder finder(Map beans, String ejbName, String method) {
        for (Iterator it = ((RDBMSBean) beans.get(ejbName)).getFinders().iterator(); it.hasNext();) {
            Finder f = (Finder) it.next();
            if (f.getName().equals(method)) return f;
        }
        throw new AssertionError(method);
    }

    /** Runs the finder's SQL, binding each ? to the method argument of its ParamNode. */
    static List run(Finder f, Object[] args) throws Exception {
        List nodes = f.getInternalQueryParmList();
        String sql = f.getSQLQuery();
        Object[] params = new Object[nodes.size()];
        for (int i = 0; i < params.length; i++) params[i] = args[((ParamNode) nodes.get(i)).getVariableNumber() - 1];
        return run(sql, params);
    }

    /** Runs the SQL with the parameters on a database of three customers and four accounts. */
    static List run(String sql, Object[] params) throws Exception {
        Connection c = DriverManager.getConnection("jdbc:h2:mem:");
        try {
            Statement s = c.createStatement();
            s.execute("CREATE TABLE CUSTOMER (ID VARCHAR(10) PRIMARY KEY, NAME VARCHAR(20))");
            s.execute("CREATE TABLE ACCOUNT (ID VARCHAR(10) PRIMARY KEY, BALANCE DOUBLE, CUSTOMER_ID VARCHAR(10))");
            s.execute("INSERT INTO CUSTOMER VALUES ('c1', 'Ann'), ('c2', 'Bob'), ('c3', 'Carl')");
            s.execute("INSERT INTO ACCOUNT VALUES ('a1', 50, 'c1'), ('a2', 500, 'c2'), ('a3', 5, 'c2'), ('a4', 70, NULL)");
            PreparedStatement ps = c.prepareStatement(sql);
            for (int i = 0; i < params.length; i++) ps.setObject(i + 1, params[i]);
            ResultSet rs = ps.executeQuery();
            List rows = new ArrayList();
            while (rs.next()) rows.add(rs.getString(1));
            return rows;
        } finally {
            c.close();
        }
    }

    /** The job: a finder that navigates a cmr-field, as SQL with its parameter, and its rows. */
    @Test
    public void finderThroughARelationshipBecomesAJoin() throws Exception {
        Finder f = finder(beans("SELECT OBJECT(a) FROM Account a"), "Account", "findByCustomerName");
        String sql = f.getSQLQuery();
        assertEquals("SELECT WL0.ID, WL0.BALANCE FROM ACCOUNT WL0, CUSTOMER WL1 WHERE WL0.CUSTOMER_ID = WL1.ID AND ((WL1.NAME = ?))", sql);
        assertEquals(1, f.getInternalQueryParmList().size());
        assertEquals(String.class, ((ParamNode) f.getInternalQueryParmList().get(0)).getParamClass());
        assertEquals(java.util.Arrays.asList(new String[] {"a2", "a3"}), run(sql, new Object[] {"Bob"}));
    }

    /** A join that a collection member declaration needs holds for every disjunct of an OR. */
    @Test
    public void collectionMemberJoinStaysOutsideTheOr() throws Exception {
        String sql = finder(beans("SELECT OBJECT(a) FROM Account a"), "Customer", "ejbSelectNames").getSQLQuery();
        // Ann (an account, and a name with A), Bob (a rich account); Carl has no account
        assertEquals(java.util.Arrays.asList(new String[] {"Ann", "Bob"}), run(sql + " ORDER BY 1", new Object[] {new Double(100)}));
    }

    /** Comparison, BETWEEN, IN, IS NULL, NOT, EXISTS and ORDER BY as the database reads them. */
    @Test
    public void predicatesAndOrderBy() throws Exception {
        Object[] p = {new Double(10), new Double(100)};
        assertEquals(java.util.Arrays.asList(new String[] {"a4", "a1"}), run(finder(beans(
            "SELECT OBJECT(a) FROM Account a WHERE a.balance BETWEEN ?1 AND ?2 ORDER BY a.balance DESC"),
            "Account", "findByQuery"), p));
        assertEquals(java.util.Arrays.asList(new String[] {"a2", "a3"}), run(finder(beans(
            "SELECT OBJECT(a) FROM Account a WHERE a.id IN ('a2', 'a3') AND NOT (a.balance > ?1 AND a.balance < ?2) ORDER BY a.id"),
            "Account", "findByQuery"), p));
        assertEquals(java.util.Arrays.asList(new String[] {"a3", "a4"}), run(finder(beans(
            "SELECT OBJECT(a) FROM Account a WHERE a.balance < ?1 OR a.balance * 2 = ?2 + 40 ORDER BY a.id"),
            "Account", "findByQuery"), new Object[] {new Double(10), new Double(100)}));
        assertEquals(java.util.Arrays.asList(new String[] {"a4"}), run(finder(beans(
            "SELECT OBJECT(a) FROM Account a WHERE a.customer IS NULL"), "Account", "findByQuery"), p));
        assertEquals(java.util.Arrays.asList(new String[] {"a2", "a3"}), run(finder(beans(
            "SELECT OBJECT(a) FROM Account a WHERE EXISTS (SELECT OBJECT(c) FROM Customer c WHERE c.name = 'Bob' AND a.customer = c)"
            + " ORDER BY a.id"), "Account", "findByQuery"), p));
        assertEquals(java.util.Arrays.asList(new String[] {"a1"}), run(finder(beans(
            "SELECT OBJECT(a) FROM Account a WHERE a.customer.name LIKE 'A%' AND a.balance >= ?1"), "Account", "findByQuery"), p));
    }

    /** A parenthesised difference inside a difference or a product is computed first. */
    @Test
    public void nestedArithmeticKeepsItsOrder() throws Exception {
        Object[] p = {new Double(10), new Double(100)};
        assertEquals(java.util.Arrays.asList(new String[] {"a1"}), run(finder(beans(
            "SELECT OBJECT(a) FROM Account a WHERE a.balance - (?1 - ?2) = 140"), "Account", "findByQuery"), p));
        assertEquals(java.util.Arrays.asList(new String[] {"a1"}), run(finder(beans(
            "SELECT OBJECT(a) FROM Account a WHERE a.balance * (?2 - ?1) = 4500"), "Account", "findByQuery"), p));
    }

    /** A subquery with no WHERE of its own still joins the beans its select path crosses. */
    @Test
    public void subqueryWithoutWhereJoinsItsPath() throws Exception {
        assertEquals(java.util.Arrays.asList(new String[] {"a1", "a2", "a3"}), run(finder(beans(
            "SELECT OBJECT(a) FROM Account a WHERE a.customer.name IN (SELECT b.customer.name FROM Account b) ORDER BY a.id"),
            "Account", "findByQuery"), new Object[] {new Double(10), new Double(100)}));
    }

    private static void assertRefused(String ejbQl, String expected) throws Exception {
        try {
            beans(ejbQl);
            fail("compiled: " + ejbQl);
        } catch (RDBMSException e) {
            assertTrue(e.getMessage(), e.getMessage().indexOf("findByQuery of Account") >= 0);
            assertTrue(e.getMessage(), e.getMessage().indexOf(expected) >= 0);
        }
    }

    /** Queries that can't be written as SQL stop the jar's deployment, with what is wrong in them. */
    @Test
    public void badQueriesAreRefused() throws Exception {
        assertRefused("SELECT OBJECT(a) FROM Account a WHERE b.balance > 1", "b");
        assertRefused("SELECT OBJECT(a) FROM Account a WHERE a.balance.x > 1", "balance");
        assertRefused("SELECT OBJECT(a) FROM Account a WHERE a.owner = ?1", "owner");
        assertRefused("SELECT OBJECT(a) FROM Account a WHERE a.balance > ?3", "3");
        assertRefused("SELECT OBJECT(a) FROM Account a WHERE a.id = 'x", "Unterminated");
        assertRefused("SELECT OBJECT(a) FROM Account a, Account a", "a");
        assertRefused("SELECT OBJECT(c) FROM Customer c", "Customer");
    }
}
