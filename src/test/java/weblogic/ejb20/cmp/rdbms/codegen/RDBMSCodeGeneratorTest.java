/*
 * Builds a small CMP jar layout in a temp directory from XML strings, turns its descriptors into
 * RDBMSBean objects, runs RDBMSCodeGenerator once per bean, compiles the generated sources with
 * the system compiler and loads them in a child class loader. The tests reach the generated
 * classes only by reflection: instance() injects an H2 data source into a static field and
 * constructs a bean, call() invokes a one-argument method and unwraps its exception, and
 * database() seeds the PRODUCT and PART tables. Each test uses its own named in-memory database,
 * so rows written in one test never reach the other.
 */
package weblogic.ejb20.cmp.rdbms.codegen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.tools.JavaCompiler;
import javax.tools.ToolProvider;

import org.h2.jdbcx.JdbcDataSource;
import org.junit.Test;

import weblogic.ejb20.cmp.rdbms.RDBMSBean;
import weblogic.ejb20.deployer.EJBDescriptorMBeanUtils;
import weblogic.utils.jars.VirtualJarFile;

/**
 * RDBMSCodeGenerator writes the concrete class of a CMP bean from its three descriptors and its
 * bean class; the source compiles, and its finders and ejbSelects run on an H2 database.
 */
public class RDBMSCodeGeneratorTest {

    /** The callbacks that a bean provider writes; the CMP beans here need none of them. */
    public static abstract class Callbacks implements javax.ejb.EntityBean {
        public void setEntityContext(javax.ejb.EntityContext c) { }
        public void unsetEntityContext() { }
        public void ejbActivate() { }
        public void ejbPassivate() { }
        public void ejbLoad() { }
        public void ejbStore() { }
        public void ejbRemove() { }
    }

    /**
     * Product has a String key id plus name and price; its ejbCreate sets the three CMP fields
     * through the abstract setters and returns null, yet the test expects the generated ejbCreate
     * to return the id.
     */
    public static abstract class ProductBean extends Callbacks {
        public abstract String getId();
        public abstract void setId(String id);
        public abstract String getName();
        public abstract void setName(String name);
        public abstract double getPrice();
        public abstract void setPrice(double price);
        /**
         * Abstract ejbSelect matched by name to the ejbSelectNames query in ejb-jar.xml; the
         * generated subclass supplies the body that the test calls.
         */
        public abstract Collection ejbSelectNames(double min) throws javax.ejb.FinderException;
        public String ejbCreate(String id, String name, double price) throws javax.ejb.CreateException {
            setId(id);
            setName(name);
            setPrice(price);
            return null;
        }
        public void ejbPostCreate(String id, String name, double price) { }
    }

    public interface ProductLocal extends javax.ejb.EJBLocalObject {
    }

    /**
     * Finder names must match the query-method names in the descriptor; findByPrimaryKey has no
     * query element there.
     */
    public interface ProductLocalHome extends javax.ejb.EJBLocalHome {
        ProductLocal findByPrimaryKey(String id) throws javax.ejb.FinderException;
        Collection findCheaperThan(double max) throws javax.ejb.FinderException;
        ProductLocal findByName(String name) throws javax.ejb.FinderException;
    }

    /** A key of two fields. */
    public static class PartKey implements java.io.Serializable {
        /**
         * Public fields named like the CMP fields maker and number; compoundKeysAndMissingRows
         * reads them directly from the keys that findByLabel returns.
         */
        public String maker;
        public int number;
    }

    /**
     * Part has no primkey-field, so its key is the compound PartKey class, whose fields match the
     * maker and number CMP fields.
     */
    public static abstract class PartBean extends Callbacks {
        public abstract String getMaker();
        public abstract void setMaker(String m);
        public abstract int getNumber();
        public abstract void setNumber(int n);
        public abstract String getLabel();
        public abstract void setLabel(String l);
    }

    public interface PartLocal extends javax.ejb.EJBLocalObject {
    }

    /**
     * Returns a Collection because two PART rows share the label bolt.
     */
    public interface PartLocalHome extends javax.ejb.EJBLocalHome {
        Collection findByLabel(String label) throws javax.ejb.FinderException;
    }

    /**
     * Binary-name prefix of the nested types, with '$', which is how the descriptors must name
     * them for class loading.
     */
    private static final String P = "weblogic.ejb20.cmp.rdbms.codegen.RDBMSCodeGeneratorTest$";

    private static void write(File f, String text) throws Exception {
        f.getParentFile().mkdirs();
        FileWriter w = new FileWriter(f);
        w.write(text);
        w.close();
    }

    /**
     * Builds one query element; a null param gives an empty method-params list, and < and > in the
     * EJB QL are escaped so the XML stays well formed, e.g. p.price < ?1 becomes p.price &lt; ?1.
     */
    private static String query(String method, String param, String ejbQl) {
        return "<query><query-method><method-name>" + method + "</method-name><method-params>"
            + (param == null ? "" : "<method-param>" + param + "</method-param>") + "</method-params></query-method>"
            + "<ejb-ql>" + ejbQl.replace("<", "&lt;").replace(">", "&gt;") + "</ejb-ql></query>";
    }

    /**
     * Builds one CMP 2.x entity; the home, local and bean classes all derive from name, so Product
     * maps to P+ProductLocalHome, P+ProductLocal and P+ProductBean. A null primkeyField omits
     * primkey-field, which is how the compound-key Part bean is described.
     */
    private static String entity(String name, String key, String primkeyField, String[] fields, String queries) {
        StringBuffer sb = new StringBuffer("<entity><ejb-name>" + name + "</ejb-name><local-home>" + P + name
            + "LocalHome</local-home><local>" + P + name + "Local</local><ejb-class>" + P + name + "Bean</ejb-class>"
            + "<persistence-type>Container</persistence-type><prim-key-class>" + key + "</prim-key-class>"
            + "<reentrant>False</reentrant><cmp-version>2.x</cmp-version><abstract-schema-name>" + name + "</abstract-schema-name>");
        for (int i = 0; i < fields.length; i++) sb.append("<cmp-field><field-name>" + fields[i] + "</field-name></cmp-field>");
        if (primkeyField != null) sb.append("<primkey-field>" + primkeyField + "</primkey-field>");
        return sb.append(queries).append("</entity>").toString();
    }

    /**
     * Maps the bean to a table of the pool data source with one column per CMP field, named by
     * upper-casing the field, e.g. price becomes PRICE; database() creates the tables with exactly
     * those column names.
     */
    private static String rdbmsBean(String name, String table, String[] fields) {
        StringBuffer sb = new StringBuffer("<weblogic-rdbms-bean><ejb-name>" + name + "</ejb-name><data-source-name>pool"
            + "</data-source-name><table-map><table-name>" + table + "</table-name>");
        for (int i = 0; i < fields.length; i++) {
            sb.append("<field-map><cmp-field>" + fields[i] + "</cmp-field><dbms-column>" + fields[i].toUpperCase()
                + "</dbms-column></field-map>");
        }
        return sb.append("</table-map></weblogic-rdbms-bean>").toString();
    }

    /** Generates the classes of the jar's beans into dir and compiles them; a loader for them. */
    static ClassLoader generate(File dir) throws Exception {
        // The same field arrays feed both descriptors, so the cmp-field list and the field-map
        // list cannot drift apart.
        String[] product = {"id", "name", "price"};
        String[] part = {"maker", "number", "label"};
        // The DOCTYPE names the EJB 2.0 DTD; the ORDER BY in findCheaperThan fixes the row order
        // that generatedBeanCompilesAndFinds asserts.
        write(new File(dir, "META-INF/ejb-jar.xml"), "<?xml version=\"1.0\"?>\n<!DOCTYPE ejb-jar PUBLIC "
            + "'-//Sun Microsystems, Inc.//DTD Enterprise JavaBeans 2.0//EN' 'http://java.sun.com/dtd/ejb-jar_2_0.dtd'>\n"
            + "<ejb-jar><enterprise-beans>"
            + entity("Product", "java.lang.String", "id", product,
                query("findCheaperThan", "double", "SELECT OBJECT(p) FROM Product p WHERE p.price < ?1 ORDER BY p.price")
                + query("findByName", "java.lang.String", "SELECT OBJECT(p) FROM Product p WHERE p.name = ?1")
                + query("ejbSelectNames", "double", "SELECT p.name FROM Product p WHERE p.price >= ?1"))
            + entity("Part", P + "PartKey", null, part,
                query("findByLabel", "java.lang.String", "SELECT OBJECT(p) FROM Part p WHERE p.label = ?1"))
            + "</enterprise-beans><assembly-descriptor/></ejb-jar>\n");
        write(new File(dir, "META-INF/weblogic-cmp-rdbms-jar.xml"), "<?xml version=\"1.0\"?>\n<weblogic-rdbms-jar>"
            + rdbmsBean("Product", "PRODUCT", product) + rdbmsBean("Part", "PART", part) + "</weblogic-rdbms-jar>\n");
        // Reads both descriptors from the directory as if it were a jar and builds a map of
        // RDBMSBean objects, one per entity; the test's loader is passed so the nested bean
        // classes can be found.
        Map beans = RDBMSBean.createBeans(EJBDescriptorMBeanUtils.createDescriptorFromJarFile(new VirtualJarFile(dir)),
            RDBMSCodeGeneratorTest.class.getClassLoader());
        File src = new File(dir, "src");
        List files = new ArrayList();
        for (java.util.Iterator it = beans.values().iterator(); it.hasNext();) {
            RDBMSBean b = (RDBMSBean) it.next();
            // A fresh generator per bean, configured before generate() with the output root, bean
            // descriptor, RDBMSBean, its finders and empty ejbSelect and parameter collections;
            // generate returns the files it wrote, which are collected for one compile.
            RDBMSCodeGenerator g = new RDBMSCodeGenerator();
            g.setRootDirectoryName(src.getPath());
            g.setCMPBeanDescriptor(b.getCMPBeanDescriptor());
            g.setRDBMSBean(b);
            g.setFinderList(b.getFinders());
            g.setEjbSelectInternalList(new ArrayList());
            g.setParameterMap(new HashMap());
            files.addAll(g.generate(Collections.singletonList(b.getCMPBeanDescriptor())));
        }
        File classes = new File(dir, "classes");
        classes.mkdirs();
        // what the generated classes use: the bean classes, javax.ejb, and the server's classes
        String cp = where(RDBMSCodeGeneratorTest.class) + File.pathSeparator + where(javax.ejb.EntityBean.class)
            + File.pathSeparator + where(weblogic.utils.Debug.class);
        // -nowarn keeps the captured stream to errors, so a failed compile puts javac's messages
        // into the assertion text.
        List args = new ArrayList(Arrays.asList(new String[] {"-nowarn", "-d", classes.getPath(), "-cp", cp}));
        args.addAll(files);
        JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        java.io.ByteArrayOutputStream err = new java.io.ByteArrayOutputStream();
        int rc = javac.run(null, null, err, (String[]) args.toArray(new String[args.size()]));
        assertEquals(err.toString(), 0, rc);
        // A child of the test's loader, so the generated classes link to the same ProductBean,
        // PartKey and javax.ejb classes the test casts to, such as PartKey in
        // compoundKeysAndMissingRows.
        return new URLClassLoader(new URL[] {classes.toURI().toURL()}, RDBMSCodeGeneratorTest.class.getClassLoader());
    }

    /**
     * The classpath entry, a directory or a jar, that c was loaded from, found through its code
     * source.
     */
    private static String where(Class c) throws Exception {
        return new File(c.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
    }

    static Object instance(ClassLoader l, String name, JdbcDataSource ds) throws Exception {
        // The generated class for bean name is name__WebLogic_CMP_RDBMS in this package, e.g.
        // Product__WebLogic_CMP_RDBMS. Its public static __WL_dataSource is set before
        // construction, so all instances from this loader share that data source until the next
        // call replaces it.
        Class c = l.loadClass("weblogic.ejb20.cmp.rdbms.codegen." + name + "__WebLogic_CMP_RDBMS");
        c.getField("__WL_dataSource").set(null, ds);
        return c.getDeclaredConstructor().newInstance();
    }

    /**
     * Looks up the public one-argument method by exact parameter type (Double.TYPE for double) and
     * rethrows the bean's own exception instead of InvocationTargetException, so tests can catch
     * ObjectNotFoundException directly.
     */
    static Object call(Object bean, String method, Class type, Object arg) throws Throwable {
        Method m = bean.getClass().getMethod(method, new Class[] {type});
        try {
            return m.invoke(bean, new Object[] {arg});
        } catch (InvocationTargetException e) {
            throw e.getTargetException();
        }
    }

    static JdbcDataSource database(String name) throws Exception {
        JdbcDataSource ds = new JdbcDataSource();
        // Named in-memory database; DB_CLOSE_DELAY=-1 keeps it alive after this setup connection
        // closes, so the bean's later connections see the same rows. Reusing a name in the same
        // JVM would make the CREATE statements fail, so each test passes its own name.
        ds.setURL("jdbc:h2:mem:" + name + ";DB_CLOSE_DELAY=-1");
        Connection c = ds.getConnection();
        Statement s = c.createStatement();
        s.execute("CREATE TABLE PRODUCT (ID VARCHAR(10) PRIMARY KEY, NAME VARCHAR(20), PRICE DOUBLE)");
        s.execute("INSERT INTO PRODUCT VALUES ('p1', 'pen', 2.5), ('p2', 'ink', 7), ('p3', 'pad', 4)");
        s.execute("CREATE TABLE PART (MAKER VARCHAR(10), NUMBER INT, LABEL VARCHAR(20), PRIMARY KEY (MAKER, NUMBER))");
        // Two bolt rows under maker acme give the two compound keys findByLabel must return.
        s.execute("INSERT INTO PART VALUES ('acme', 7, 'bolt'), ('zeta', 3, 'nut'), ('acme', 9, 'bolt')");
        c.close();
        return ds;
    }

    /**
     * The job: the generated class compiles; its finders and ejbSelect read the database, its
     * ejbCreate inserts, ejbLoad reads, ejbStore updates and ejbRemove deletes.
     */
    @Test
    public void generatedBeanCompilesAndFinds() throws Throwable {
        File dir = Files.createTempDirectory("cmpgen").toFile();
        ClassLoader l = generate(dir);
        JdbcDataSource ds = database("codegen1");
        Object product = instance(l, "Product", ds);
        // Prices below 5 are pen at 2.5 and pad at 4, ordered by price: p1, then p3. ejbFind
        // methods return primary keys, not beans.
        assertEquals(Arrays.asList(new Object[] {"p1", "p3"}), call(product, "ejbFindCheaperThan", Double.TYPE, new Double(5)));
        assertEquals("p2", call(product, "ejbFindByName", String.class, "ink"));
        // Prices of at least 3 are ink at 7 and pad at 4; the select has no ORDER BY, so the names
        // are sorted before comparing.
        assertEquals(Arrays.asList(new Object[] {"ink", "pad"}),
            new ArrayList(new java.util.TreeSet((Collection) call(product, "ejbSelectNames", Double.TYPE, new Double(3)))));
        // ejbCreate inserts the row of the fields that the bean's ejbCreate set; ejbRemove deletes it
        Object mug = instance(l, "Product", ds);
        Method create = mug.getClass().getMethod("ejbCreate", new Class[] {String.class, String.class, Double.TYPE});
        // The generated ejbCreate returns the key p9 and inserts the row; mug at price 1 then
        // sorts before pen at 2.5 in the next finder below 3.
        assertEquals("p9", create.invoke(mug, new Object[] {"p9", "mug", new Double(1)}));
        assertEquals("mug", mug.getClass().getMethod("getName", new Class[0]).invoke(mug, new Object[0]));
        assertEquals(Arrays.asList(new Object[] {"p9", "p1"}), call(product, "ejbFindCheaperThan", Double.TYPE, new Double(3)));
        mug.getClass().getMethod("ejbRemove", new Class[0]).invoke(mug, new Object[0]);
        assertEquals(Arrays.asList(new Object[] {"p1"}), call(product, "ejbFindCheaperThan", Double.TYPE, new Double(3)));
        // ejbLoad reads the row of the key; ejbStore writes the fields that were set
        Object pen = instance(l, "Product", ds);
        // Sets the key directly, as the container would, so that ejbLoad knows which row to read.
        pen.getClass().getMethod("__WL_setPrimaryKey", new Class[] {Object.class}).invoke(pen, new Object[] {"p1"});
        pen.getClass().getMethod("ejbLoad", new Class[0]).invoke(pen, new Object[0]);
        assertEquals("pen", pen.getClass().getMethod("getName", new Class[0]).invoke(pen, new Object[0]));
        pen.getClass().getMethod("setPrice", new Class[] {Double.TYPE}).invoke(pen, new Object[] {new Double(9.5)});
        pen.getClass().getMethod("ejbStore", new Class[0]).invoke(pen, new Object[0]);
        // With pen stored at 9.5 and mug removed, no product is below 3, yet findByName still
        // finds p1, so only the price changed.
        assertEquals(Arrays.asList(new Object[0]), call(product, "ejbFindCheaperThan", Double.TYPE, new Double(3)));
        assertEquals("p1", call(product, "ejbFindByName", String.class, "pen"));
    }

    /**
     * A compound key is read into its key class, field by field; a scalar finder that finds
     * nothing, an insert of a taken key and a removal of a missing row each fail as the EJB
     * specification says.
     */
    @Test
    public void compoundKeysAndMissingRows() throws Throwable {
        File dir = Files.createTempDirectory("cmpgen").toFile();
        ClassLoader l = generate(dir);
        JdbcDataSource ds = database("codegen2");
        // Each returned key is a PartKey filled from the MAKER and NUMBER columns; the list is
        // sorted because the query has no ORDER BY.
        Collection keys = (Collection) call(instance(l, "Part", ds), "ejbFindByLabel", String.class, "bolt");
        List got = new ArrayList();
        for (java.util.Iterator it = keys.iterator(); it.hasNext();) {
            PartKey k = (PartKey) it.next();
            got.add(k.maker + "/" + k.number);
        }
        Collections.sort(got);
        assertEquals(Arrays.asList(new Object[] {"acme/7", "acme/9"}), got);
        try {
            // A single-object finder that matches no row throws ObjectNotFoundException, whose
            // message names the finder.
            call(instance(l, "Product", ds), "ejbFindByName", String.class, "none");
            fail("found a product named none");
        } catch (javax.ejb.ObjectNotFoundException expected) {
            assertTrue(expected.getMessage().indexOf("findByName") >= 0);
        }
        // a key that is taken already, and a row that is gone
        Object again = instance(l, "Product", ds);
        Method create = again.getClass().getMethod("ejbCreate", new Class[] {String.class, String.class, Double.TYPE});
        try {
            // p1 already exists, so the insert collides with the primary key and the test expects
            // CreateException from the generated ejbCreate.
            create.invoke(again, new Object[] {"p1", "pen", new Double(1)});
            fail("created p1 twice");
        } catch (InvocationTargetException e) {
            assertTrue(e.getTargetException().toString(), e.getTargetException() instanceof javax.ejb.CreateException);
        }
        Object gone = instance(l, "Product", ds);
        // p7 has no row, so removing it must throw NoSuchEntityException.
        gone.getClass().getMethod("__WL_setPrimaryKey", new Class[] {Object.class}).invoke(gone, new Object[] {"p7"});
        try {
            gone.getClass().getMethod("ejbRemove", new Class[0]).invoke(gone, new Object[0]);
            fail("removed a row that is not there");
        } catch (InvocationTargetException e) {
            assertTrue(e.getTargetException().toString(), e.getTargetException() instanceof javax.ejb.NoSuchEntityException);
        }
    }
}
