package weblogic.tools.ejbgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Properties;

import org.junit.Test;

public class EJBGenTest {

    private static final String ACCOUNT =
        "package bank;\n"
        + "import javax.ejb.CreateException;\n"
        + "import javax.ejb.EntityBean;\n"
        + "import javax.ejb.EntityContext;\n"
        + "/**\n"
        + " * @ejbgen:entity\n"
        + " *   ejb-name = Account\n"
        + " *   data-source-name = bankPool\n"
        + " *   table-name = ACCOUNT\n"
        + " *   prim-key-class = java.lang.String\n"
        + " * @ejbgen:jndi-name\n"
        + " *   remote = ejb.Account\n"
        + " *   local = ejb.AccountLocal\n"
        + " * @ejbgen:finder\n"
        + " *   signature = \"java.util.Collection findBigAccounts(double amount)\"\n"
        + " *   ejb-ql = \"SELECT OBJECT(a) FROM Account AS a WHERE a.balance > ?1\"\n"
        + " */\n"
        + "public abstract class AccountBean implements EntityBean {\n"
        + "  /**\n"
        + "   * @ejbgen:cmp-field column = ID\n"
        + "   * @ejbgen:primkey-field\n"
        + "   * @ejbgen:remote-method\n"
        + "   */\n"
        + "  public abstract String getId();\n"
        + "  public abstract void setId(String id);\n"
        + "  /**\n"
        + "   * @ejbgen:cmp-field column = BALANCE\n"
        + "   * @ejbgen:remote-method\n"
        + "   */\n"
        + "  public abstract double getBalance();\n"
        + "  public abstract void setBalance(double balance);\n"
        + "  public String ejbCreate(String id, double balance) throws CreateException { setId(id); return null; }\n"
        + "  public void ejbPostCreate(String id, double balance) {}\n"
        + "  public void setEntityContext(EntityContext c) {}\n"
        + "  public void unsetEntityContext() {}\n"
        + "  public void ejbActivate() {}\n"
        + "  public void ejbPassivate() {}\n"
        + "  public void ejbLoad() {}\n"
        + "  public void ejbStore() {}\n"
        + "  public void ejbRemove() {}\n"
        + "}\n";

    private static final String TELLER =
        "package bank;\n"
        + "/**\n"
        + " * @ejbgen:session\n"
        + " *   ejb-name = Teller\n"
        + " *   type = Stateless\n"
        + " * @ejbgen:jndi-name\n"
        + " *   remote = ejb.Teller\n"
        + " * @ejbgen:ejb-local-ref\n"
        + " *   link = Account\n"
        + " */\n"
        + "public class TellerBean implements javax.ejb.SessionBean {\n"
        + "  /** @ejbgen:remote-method */\n"
        + "  public String hello(String name) { return name; }\n"
        + "  public void ejbCreate() {}\n"
        + "  public void setSessionContext(javax.ejb.SessionContext c) {}\n"
        + "  public void ejbRemove() {}\n"
        + "  public void ejbActivate() {}\n"
        + "  public void ejbPassivate() {}\n"
        + "}\n";

    /** A BMP bean with a home method that names its transaction attribute. */
    private static final String BRANCH =
        "package bank;\n"
        + "/**\n"
        + " * @ejbgen:entity\n"
        + " *   ejb-name = Branch\n"
        + " *   persistence-type = bmp\n"
        + " *   prim-key-class = java.lang.Integer\n"
        + " * @ejbgen:jndi-name\n"
        + " *   remote = ejb.Branch\n"
        + " */\n"
        + "public abstract class BranchBean implements javax.ejb.EntityBean {\n"
        + "  /** @ejbgen:remote-home-method transaction-attribute = RequiresNew */\n"
        + "  public int ejbHomeCountAll() { return 0; }\n"
        + "}\n";

    /** A bean in no package whose key class names a package of its own. */
    private static final String LOAN =
        "/**\n"
        + " * @ejbgen:entity\n"
        + " *   ejb-name = Loan\n"
        + " *   data-source-name = bankPool\n"
        + " *   table-name = LOAN\n"
        + " *   prim-key-class = keys.LoanPK\n"
        + " * @ejbgen:jndi-name\n"
        + " *   remote = ejb.Loan\n"
        + " */\n"
        + "public abstract class LoanBean implements javax.ejb.EntityBean {\n"
        + "  /**\n"
        + "   * @ejbgen:cmp-field column = CODE\n"
        + "   * @ejbgen:primkey-field\n"
        + "   */\n"
        + "  public abstract int getCode();\n"
        + "  public abstract void setCode(int code);\n"
        + "  /**\n"
        + "   * @ejbgen:cmp-field column = REGION\n"
        + "   * @ejbgen:primkey-field\n"
        + "   */\n"
        + "  public abstract int getRegion();\n"
        + "  public abstract void setRegion(int region);\n"
        + "}\n";

    private static void write(File f, String text) throws IOException {
        f.getParentFile().mkdirs();
        FileWriter w = new FileWriter(f);
        w.write(text);
        w.close();
    }

    private static String read(File f) throws IOException {
        return new String(Files.readAllBytes(f.toPath()), "UTF-8");
    }

    /** The doclet run on tagged sources writes the interfaces, the descriptors and build.xml. */
    @Test
    public void generatesInterfacesDescriptorsAndBuildFile() throws Exception {
        File dir = Files.createTempDirectory("ejbgen").toFile();
        File account = new File(dir, "src/bank/AccountBean.java");
        File teller = new File(dir, "src/bank/TellerBean.java");
        write(account, ACCOUNT);
        write(teller, TELLER);
        File out = new File(dir, "out");

        EJBGen.main(new String[] {"-d", out.getPath(), "-descriptorDir", "META-INF",
                                  account.getPath(), teller.getPath()});

        String home = read(new File(out, "bank/AccountHome.java"));
        assertTrue(home, home.indexOf("public Account create(String id, double balance)") >= 0);
        assertTrue(home, home.indexOf("findBigAccounts(double amount)") >= 0);
        String remote = read(new File(out, "bank/Account.java"));
        assertTrue(remote, remote.indexOf("public double getBalance()     throws RemoteException;") >= 0);
        String ejbJar = read(new File(out, "META-INF/ejb-jar.xml"));
        assertTrue(ejbJar, ejbJar.indexOf("<primkey-field>id</primkey-field>") >= 0);
        assertTrue(ejbJar, ejbJar.indexOf("WHERE a.balance > ?1") >= 0);
        // the local ref is completed from the linked bean
        assertTrue(ejbJar, ejbJar.indexOf("<local-home>bank.AccountLocalHome</local-home>") >= 0);
        String wl = read(new File(out, "META-INF/weblogic-ejb-jar.xml"));
        assertTrue(wl, wl.indexOf("<jndi-name>ejb.AccountLocal</jndi-name>") >= 0);
        String cmp = read(new File(out, "META-INF/weblogic-cmp-rdbms-jar.xml"));
        assertTrue(cmp, cmp.indexOf("<dbms-column>BALANCE</dbms-column>") >= 0);
        String build = read(new File(out, "build.xml"));
        assertTrue(build, build.indexOf("<target name=\"jar\" depends=\"compile\">") >= 0);
    }

    /** The ant target of the ejbgen task: property names become the task's attribute names. */
    @Test
    public void targetCarriesTheOptionsAsAntAttributes() {
        Properties p = new Properties();
        p.put("ejbgen.outputDir", "gen");
        p.put("ejbgen.descriptorDir", "META-INF");
        String xml = new EJBGenTarget(p).toXML(2);
        assertTrue(xml, xml.startsWith("  <target name=\"all\">\n    <ejbgen"));
        assertTrue(xml, xml.indexOf("descriptorDir=\"META-INF\"") > 0);
        assertTrue(xml, xml.indexOf("outputDir=\"gen\"/>") > 0);
    }

    /** Asking for the tag documentation prints it and generates nothing from the sources given. */
    @Test
    public void docTagsGeneratesNoFiles() throws Exception {
        File dir = Files.createTempDirectory("ejbgen").toFile();
        File account = new File(dir, "src/bank/AccountBean.java");
        write(account, ACCOUNT);
        File out = new File(dir, "out");

        EJBGen.main(new String[] {"-docTags", "-d", out.getPath(), account.getPath()});

        assertFalse(new File(out, "bank/AccountHome.java").exists());
    }

    /** The default build file names a bean beside it by a path relative to its directory. */
    @Test
    public void defaultBuildFileNamesTopLevelBeansRelatively() throws Exception {
        File dir = Files.createTempDirectory("ejbgen").toFile();
        write(new File(dir, "FooBean.java"), "");
        write(new File(dir, "sub/BarBean.java"), "");

        Properties p = BuildXMLGen.createDefaultProperties(new File(dir, "build.xml"));

        assertEquals("FooBean.java,sub/BarBean.java", p.getProperty("ejbgen.ejbs"));
    }

    /**
     * A BMP bean's value class is written whole, a home method keeps its transaction attribute,
     * and a key class in a package of its own carries its package line and separates its fields.
     */
    @Test
    public void writesBmpValueClassHomeTransactionAndKeyClass() throws Exception {
        File dir = Files.createTempDirectory("ejbgen").toFile();
        File branch = new File(dir, "src/bank/BranchBean.java");
        File loan = new File(dir, "src/LoanBean.java");
        write(branch, BRANCH);
        write(loan, LOAN);
        File out = new File(dir, "out");

        EJBGen.main(new String[] {"-d", out.getPath(), "-descriptorDir", "META-INF",
                                  branch.getPath(), loan.getPath()});

        String value = read(new File(out, "bank/BranchValue.java"));
        assertTrue(value, value.indexOf("public class BranchValue") >= 0 && value.endsWith("}\n"));
        String ejbJar = read(new File(out, "META-INF/ejb-jar.xml"));
        assertTrue(ejbJar, ejbJar.indexOf("<method-name>countAll</method-name>\n      </method>\n"
                                          + "      <trans-attribute>RequiresNew</trans-attribute>") >= 0);
        String pk = read(new File(out, "keys/LoanPK.java"));
        assertTrue(pk, pk.startsWith("package keys;"));
        assertTrue(pk, pk.indexOf("result.append(\"code:\" + code).append(\" \");") >= 0);
    }

    /** An element whose parent is not in the set stays at the top level. */
    @Test(timeout = 20000)
    public void cachingElementWithUnknownParentStaysOnTop() {
        RelationshipCaching rc = new RelationshipCaching("cache");
        rc.addCachingElement(new CachingElement("cache", new String[] {"accounts"}, null, "a", "b"));
        String xml = rc.toXML("");
        assertTrue(xml, xml.indexOf("<cmr-field>accounts</cmr-field>") > 0);
    }

    /** A "${" with no closing brace after it is kept as text. */
    @Test
    public void unclosedSubstitutionMarkerIsKept() {
        Properties p = new Properties();
        p.setProperty("owner", "Pat");
        assertEquals("by Pat, ${ cost", XTag.substituteValues("by ${owner}, ${ cost", p));
    }
}
