package weblogic.tools.revejbgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import javax.tools.ToolProvider;

import org.junit.Test;

public class RevEJBGenTest {

    private static final String[][] SOURCES = {
        {"bank/Account.java", "package bank; public interface Account extends javax.ejb.EJBObject {"
                              + " double getBalance() throws java.rmi.RemoteException; }"},
        {"bank/AccountHome.java", "package bank; public interface AccountHome extends javax.ejb.EJBHome {"
                                  + " Account findByPrimaryKey(String id) throws javax.ejb.FinderException, java.rmi.RemoteException;"
                                  + " java.util.Collection findBigAccounts(double amount) throws javax.ejb.FinderException, java.rmi.RemoteException; }"},
        {"bank/AccountBean.java", "package bank; public abstract class AccountBean implements javax.ejb.EntityBean {"
                                  + " public abstract String getId(); public abstract void setId(String id);"
                                  + " public abstract double getBalance(); public abstract void setBalance(double b);"
                                  + " public String ejbCreate(String id) { setId(id); return null; } public void ejbPostCreate(String id) {}"
                                  + " public void setEntityContext(javax.ejb.EntityContext c) {} public void unsetEntityContext() {}"
                                  + " public void ejbRemove() {} public void ejbActivate() {} public void ejbPassivate() {}"
                                  + " public void ejbLoad() {} public void ejbStore() {} }"},
    };

    private static final String EJB_JAR = "<?xml version=\"1.0\"?>\n<!DOCTYPE ejb-jar PUBLIC "
        + "'-//Sun Microsystems, Inc.//DTD Enterprise JavaBeans 2.0//EN' 'http://java.sun.com/dtd/ejb-jar_2_0.dtd'>\n"
        + "<ejb-jar><enterprise-beans><entity><ejb-name>Account</ejb-name>"
        + "<home>bank.AccountHome</home><remote>bank.Account</remote><ejb-class>bank.AccountBean</ejb-class>"
        + "<persistence-type>Container</persistence-type><prim-key-class>java.lang.String</prim-key-class>"
        + "<reentrant>False</reentrant><cmp-version>2.x</cmp-version><abstract-schema-name>Account</abstract-schema-name>"
        + "<cmp-field><field-name>id</field-name></cmp-field><cmp-field><field-name>balance</field-name></cmp-field>"
        + "<primkey-field>id</primkey-field><query><query-method><method-name>findBigAccounts</method-name>"
        + "<method-params><method-param>double</method-param></method-params></query-method>"
        + "<ejb-ql>SELECT OBJECT(a) FROM Account AS a WHERE a.balance &gt; ?1</ejb-ql></query></entity></enterprise-beans>"
        + "<assembly-descriptor><container-transaction><method><ejb-name>Account</ejb-name>"
        + "<method-name>*</method-name></method><trans-attribute>Required</trans-attribute>"
        + "</container-transaction></assembly-descriptor></ejb-jar>\n";

    private static final String WL_EJB_JAR = "<?xml version=\"1.0\"?>\n<weblogic-ejb-jar><weblogic-enterprise-bean>"
        + "<ejb-name>Account</ejb-name><entity-descriptor><persistence><persistence-use>"
        + "<type-identifier>WebLogic_CMP_RDBMS</type-identifier><type-version>6.0</type-version>"
        + "<type-storage>META-INF/weblogic-cmp-rdbms-jar.xml</type-storage>"
        + "</persistence-use></persistence></entity-descriptor><jndi-name>ejb.Account</jndi-name>"
        + "</weblogic-enterprise-bean></weblogic-ejb-jar>\n";

    private static final String CMP_JAR = "<?xml version=\"1.0\"?>\n<weblogic-rdbms-jar><weblogic-rdbms-bean>"
        + "<ejb-name>Account</ejb-name><data-source-name>bankPool</data-source-name>"
        + "<table-map><table-name>ACCOUNT</table-name>"
        + "<field-map><cmp-field>id</cmp-field><dbms-column>ID</dbms-column></field-map>"
        + "<field-map><cmp-field>balance</cmp-field><dbms-column>BALANCE</dbms-column></field-map>"
        + "</table-map></weblogic-rdbms-bean></weblogic-rdbms-jar>\n";

    public static abstract class CounterBean { public abstract int ejbHomeCount(String kind); }
    public interface CounterHome extends javax.ejb.EJBHome { int count(String kind) throws java.rmi.RemoteException; }
    public interface CounterLocalHome extends javax.ejb.EJBLocalHome { int count(String kind); }

    private static void write(File f, String text) throws IOException {
        f.getParentFile().mkdirs();
        FileWriter w = new FileWriter(f);
        w.write(text);
        w.close();
    }

    private static void add(JarOutputStream jar, File root, File f) throws IOException {
        if (f.isDirectory()) {
            File[] fs = f.listFiles();
            for (int i = 0; i < fs.length; i++) add(jar, root, fs[i]);
            return;
        }
        jar.putNextEntry(new JarEntry(root.toURI().relativize(f.toURI()).getPath()));
        InputStream in = new FileInputStream(f);
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0;) jar.write(buf, 0, n);
        in.close();
    }

    /** revejbgen on an EJB jar writes the bean's tagged source from the descriptors and classes. */
    @Test
    public void writesTaggedSourcesFromAJar() throws Exception {
        File dir = Files.createTempDirectory("revejbgen").toFile();
        File classes = new File(dir, "classes");
        List args = new ArrayList();
        args.add("-d");
        args.add(classes.getPath());
        args.add("-cp");
        args.add(System.getProperty("java.class.path"));
        for (int i = 0; i < SOURCES.length; i++) {
            File f = new File(dir, "src/" + SOURCES[i][0]);
            write(f, SOURCES[i][1]);
            args.add(f.getPath());
        }
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, (String[]) args.toArray(new String[0])));
        write(new File(classes, "META-INF/ejb-jar.xml"), EJB_JAR);
        write(new File(classes, "META-INF/weblogic-ejb-jar.xml"), WL_EJB_JAR);
        write(new File(classes, "META-INF/weblogic-cmp-rdbms-jar.xml"), CMP_JAR);
        File jarFile = new File(dir, "bank.jar");
        JarOutputStream jar = new JarOutputStream(new FileOutputStream(jarFile));
        add(jar, classes, classes);
        jar.close();
        File out = new File(dir, "out");
        out.mkdirs();

        Main.main(new String[] {"-d", out.getPath() + File.separator, jarFile.getPath()});

        String src = new String(Files.readAllBytes(new File(out, "BaseAccountBean.java").toPath()), "UTF-8");
        assertTrue(src, src.indexOf("@ejbgen:entity") >= 0);
        assertTrue(src, src.indexOf("table-name = ACCOUNT") >= 0);
        assertTrue(src, src.indexOf("default-transaction = Required") >= 0);
        assertTrue(src, src.indexOf("remote = ejb.Account") >= 0);
        assertTrue(src, src.indexOf("column = BALANCE") >= 0);
        assertTrue(src, src.indexOf("ejb-ql = \"SELECT OBJECT(a) FROM Account AS a WHERE a.balance > ?1\"") >= 0);

        // a jar without weblogic-ejb-jar.xml: the bean takes the defaults
        new File(classes, "META-INF/weblogic-ejb-jar.xml").delete();
        jar = new JarOutputStream(new FileOutputStream(jarFile));
        add(jar, classes, classes);
        jar.close();
        File out2 = new File(dir, "out2");
        out2.mkdirs();
        Main.main(new String[] {"-d", out2.getPath() + File.separator, jarFile.getPath()});
        src = new String(Files.readAllBytes(new File(out2, "BaseAccountBean.java").toPath()), "UTF-8");
        assertTrue(src, src.indexOf("table-name = ACCOUNT") >= 0);

        // an ejb-jar.xml without <assembly-descriptor>: no default transaction
        write(new File(classes, "META-INF/ejb-jar.xml"), EJB_JAR.replaceAll("<assembly-descriptor>.*</assembly-descriptor>", ""));
        jar = new JarOutputStream(new FileOutputStream(jarFile));
        add(jar, classes, classes);
        jar.close();
        File out3 = new File(dir, "out3");
        out3.mkdirs();
        Main.main(new String[] {"-d", out3.getPath() + File.separator, jarFile.getPath()});
        src = new String(Files.readAllBytes(new File(out3, "BaseAccountBean.java").toPath()), "UTF-8");
        assertTrue(src, src.indexOf("column = BALANCE") >= 0 && src.indexOf("default-transaction") < 0);
    }

    /** A home method, named in the home interfaces without the ejbHome prefix, tags the bean's ejbHome method. */
    @Test
    public void tagsHomeMethods() {
        String src = new EJBGenClass(new Class[] {CounterBean.class, null, CounterHome.class, null, CounterLocalHome.class},
                                     "Counter", "Counter.java").toJava();
        assertTrue(src, src.indexOf("@ejbgen:remote-home-method") >= 0);
        assertTrue(src, src.indexOf("@ejbgen:local-home-method") >= 0);
    }

    /** An option after the -v flag is read, not passed over. */
    @Test
    public void readsAnOptionAfterTheVerboseFlag() {
        assertEquals("bank.jar", Options.readOptions(new String[] {"-v", "-d", "out", "bank.jar"}));
        assertEquals("out", Options.getOutputPath());
    }
}
