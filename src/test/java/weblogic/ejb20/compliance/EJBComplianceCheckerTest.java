/*
 * Builds throwaway exploded EJB jars and runs the compliance checker over them, asserting on the
 * text it prints. module compiles the given path and source pairs with the system Java compiler
 * into a temp directory, then writes META-INF/ejb-jar.xml by wrapping a bean fragment in an EJB
 * 2.0 doctype and the ejb-jar and enterprise-beans elements. run invokes the checker's main on
 * that directory with System.out redirected into a buffer and returns what was printed. with
 * appends one bean class to the shared CART interfaces, so each session test supplies only its own
 * bean. The tests match report fragments and rule ids in parentheses rather than the whole output.
 */
package weblogic.ejb20.compliance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import javax.tools.JavaCompiler;
import javax.tools.ToolProvider;

import org.junit.Test;

public class EJBComplianceCheckerTest {

    /**
     * Doctype prefix selecting the EJB 2.0 DTD; module prepends it to every generated descriptor,
     * so each test jar is read as a 2.0 jar.
     */
    private static final String DOCTYPE = "<?xml version=\"1.0\"?>\n<!DOCTYPE ejb-jar PUBLIC "
        + "'-//Sun Microsystems, Inc.//DTD Enterprise JavaBeans 2.0//EN' 'http://java.sun.com/dtd/ejb-jar_2_0.dtd'>\n";

    /**
     * Creates any missing parent directories first, then writes the text in the platform default
     * encoding, replacing an existing file.
     */
    private static void write(File f, String text) throws IOException {
        f.getParentFile().mkdirs();
        FileWriter w = new FileWriter(f);
        w.write(text);
        w.close();
    }

    /** An exploded jar: the sources compiled into it and META-INF/ejb-jar.xml holding the beans. */
    private static File module(String[][] sources, String beans) throws IOException {
        // A fresh temp directory per call serves both as compiler output root and as jar root, so
        // compiled classes sit at their package paths beside META-INF.
        File dir = Files.createTempDirectory("ejbcc").toFile();
        // Compiler arguments: -d puts class files in dir, and -cp passes the test's own class path
        // so the sources can resolve the javax.ejb types.
        List args = new ArrayList();
        args.add("-d");
        args.add(dir.getPath());
        args.add("-cp");
        args.add(System.getProperty("java.class.path"));
        // Each row is a pair of relative path and source text; sources go under dir/src, which
        // keeps the .java files apart from the class output.
        for (int i = 0; i < sources.length; i++) {
            File f = new File(dir, "src/" + sources[i][0]);
            write(f, sources[i][1]);
            args.add(f.getPath());
        }
        JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        // run returns 0 only when compilation succeeds, so a mistake in a test source fails here
        // rather than showing up as a checker error; the null streams make the compiler use the
        // standard streams.
        assertEquals(0, javac.run(null, null, null, (String[]) args.toArray(new String[0])));
        // The descriptor is written after compiling, so the jar holds classes and ejb-jar.xml
        // together when run reads it.
        write(new File(dir, "META-INF/ejb-jar.xml"), DOCTYPE + "<ejb-jar><enterprise-beans>" + beans
              + "</enterprise-beans></ejb-jar>");
        return dir;
    }

    private static String run(File module) {
        // The checker reports on System.out, so it is swapped for a buffer; the finally restores
        // the original even if main throws, so later tests still print normally.
        PrintStream old = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        // Autoflush pushes each println into buf at once; buf.toString decodes with the platform
        // default charset.
        System.setOut(new PrintStream(buf, true));
        try {
            weblogic.EJBComplianceChecker.main(new String[] {module.getPath()});
        } finally {
            System.setOut(old);
        }
        return buf.toString();
    }

    /**
     * Remote and home interfaces shared by the session tests: one business method count and one
     * create(String), which the bean class must match with count and ejbCreate(String).
     */
    private static final String[][] CART = {
        {"shop/Cart.java", "package shop; public interface Cart extends javax.ejb.EJBObject {"
                           + " int count() throws java.rmi.RemoteException; }"},
        {"shop/CartHome.java", "package shop; public interface CartHome extends javax.ejb.EJBHome {"
                               + " Cart create(String owner) throws javax.ejb.CreateException, java.rmi.RemoteException; }"},
    };

    /**
     * Stateful, container-managed session descriptor naming shop.CartBean as bean class; each test
     * compiles its own version of that class through with.
     */
    private static final String CART_DD = "<session><ejb-name>Cart</ejb-name><home>shop.CartHome</home>"
        + "<remote>shop.Cart</remote><ejb-class>shop.CartBean</ejb-class><session-type>Stateful</session-type>"
        + "<transaction-type>Container</transaction-type></session>";

    /**
     * Returns a new array one row longer than base with the pair appended; base itself stays
     * unchanged, so CART can be reused by every test.
     */
    private static String[][] with(String[][] base, String name, String source) {
        String[][] all = new String[base.length + 1][];
        System.arraycopy(base, 0, all, 0, base.length);
        all[base.length] = new String[] {name, source};
        return all;
    }

    @Test
    public void compliantSessionBeanPasses() throws Exception {
        // This bean matches create(String) with ejbCreate(String), implements count from Cart, and
        // has the SessionBean lifecycle methods.
        File m = module(with(CART, "shop/CartBean.java",
            "package shop; public class CartBean implements javax.ejb.SessionBean {"
            + " public void ejbCreate(String owner) {} public int count() { return 0; }"
            + " public void setSessionContext(javax.ejb.SessionContext c) {} public void ejbRemove() {}"
            + " public void ejbActivate() {} public void ejbPassivate() {} }"), CART_DD);
        String out = run(m);
        assertTrue(out, out.indexOf("compliant with the EJB 2.0 specification") >= 0);
    }

    @Test
    public void brokenSessionBeanIsReportedWithTheRules() throws Exception {
        // Three faults, one per rule checked below: the class is final, ejbCreate takes int where
        // create takes String, and count is not implemented.
        File m = module(with(CART, "shop/CartBean.java",
            "package shop; public final class CartBean implements javax.ejb.SessionBean {"
            + " public void ejbCreate(int owner) {}"
            + " public void setSessionContext(javax.ejb.SessionContext c) {} public void ejbRemove() {}"
            + " public void ejbActivate() {} public void ejbPassivate() {} }"), CART_DD);
        String out = run(m);
        // The summary line carries the number of errors found.
        assertTrue(out, out.indexOf("3 compliance error(s)") >= 0);
        assertTrue(out, out.indexOf("[Cart] the bean class shop.CartBean must not be final (rule: bean-class-not-final)") >= 0);
        assertTrue(out, out.indexOf("(rule: ejbCreate-matches-create)") >= 0);
        assertTrue(out, out.indexOf("implement count of shop.Cart (rule: business-method-implemented)") >= 0);
    }

    @Test
    public void cmpEntityRules() throws Exception {
        // A CMP 2.x entity whose bean has abstract getId and setId but only getBalance, and whose
        // local home has findById but no findByPrimaryKey.
        String[][] sources = {
            {"bank/AccountLocal.java", "package bank; public interface AccountLocal extends javax.ejb.EJBLocalObject {}"},
            {"bank/AccountLocalHome.java", "package bank; public interface AccountLocalHome extends javax.ejb.EJBLocalHome {"
                                           + " AccountLocal findById(String id) throws javax.ejb.FinderException; }"},
            {"bank/AccountBean.java", "package bank; public abstract class AccountBean implements javax.ejb.EntityBean {"
                                      + " public abstract String getId(); public abstract void setId(String id);"
                                      + " public abstract double getBalance();"
                                      + " public void setEntityContext(javax.ejb.EntityContext c) {} public void unsetEntityContext() {}"
                                      + " public void ejbRemove() {} public void ejbActivate() {} public void ejbPassivate() {}"
                                      + " public void ejbLoad() {} public void ejbStore() {} }"},
        };
        // id is the primkey-field and is a String in the bean, while prim-key-class says Integer;
        // that mismatch is what primkey-field-type reports.
        File m = module(sources, "<entity><ejb-name>Account</ejb-name><local-home>bank.AccountLocalHome</local-home>"
            + "<local>bank.AccountLocal</local><ejb-class>bank.AccountBean</ejb-class>"
            + "<persistence-type>Container</persistence-type><prim-key-class>java.lang.Integer</prim-key-class>"
            + "<reentrant>False</reentrant><cmp-version>2.x</cmp-version>"
            + "<cmp-field><field-name>id</field-name></cmp-field><cmp-field><field-name>balance</field-name></cmp-field>"
            + "<primkey-field>id</primkey-field></entity>");
        String out = run(m);
        assertTrue(out, out.indexOf("(rule: primkey-field-type)") >= 0);
        // The expected message takes the setter's parameter type, double, from the return type of
        // getBalance.
        assertTrue(out, out.indexOf("needs an abstract setBalance(double) (rule: cmp-field-accessors)") >= 0);
        assertTrue(out, out.indexOf("(rule: findByPrimaryKey)") >= 0);
    }
}
