/*
 * Writes Java sources for two enterprise beans into one temporary folder and compiles them with
 * the system compiler into another. The class folder that comes back serves as an exploded EJB
 * module, and module() adds the standard and WebLogic descriptors under META-INF. The descriptors
 * are tied together by ejb-name: HelloBean gets the JNDI name hello and AccountBean gets the local
 * JNDI name account. AccountBean's persistence points at the CMP descriptor, which maps its fields
 * id and balance to the ACCT_ID and BAL columns of ACCOUNTS in the data source bankPool.
 */
package weblogic.marathon;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import javax.tools.JavaCompiler;
import javax.tools.ToolProvider;

/**
 * EJB modules for the builder's tests: a stateless session bean with remote interfaces
 * (hello.HelloBean) and a CMP 2.0 entity bean with local interfaces (bank.AccountBean), compiled
 * into a folder; optionally with their descriptors.
 */
public class EJBModules {

  /**
   * Each row holds a path relative to the source folder, mirroring the package, and the text of
   * that file. AccountBean is abstract, with abstract accessors for its CMP 2.0 fields id and
   * balance, and its ejbCreate returns null as a container-managed create method does.
   */
  private static final String[][] SOURCES = {
    {"hello/Hello.java", "package hello; public interface Hello extends javax.ejb.EJBObject {"
     + " String greet(String who) throws java.rmi.RemoteException; }"},
    {"hello/HelloHome.java", "package hello; public interface HelloHome extends javax.ejb.EJBHome {"
     + " Hello create() throws javax.ejb.CreateException, java.rmi.RemoteException; }"},
    {"hello/HelloBean.java", "package hello; public class HelloBean implements javax.ejb.SessionBean {"
     + " public void ejbCreate() {} public String greet(String who) { return \"hello \" + who; }"
     + " public void setSessionContext(javax.ejb.SessionContext c) {} public void ejbRemove() {}"
     + " public void ejbActivate() {} public void ejbPassivate() {} }"},
    {"bank/Account.java", "package bank; public interface Account extends javax.ejb.EJBLocalObject {"
     + " double getBalance(); void setBalance(double b); }"},
    {"bank/AccountHome.java", "package bank; public interface AccountHome extends javax.ejb.EJBLocalHome {"
     + " Account create(String id) throws javax.ejb.CreateException;"
     + " Account findByPrimaryKey(String id) throws javax.ejb.FinderException; }"},
    {"bank/AccountBean.java", "package bank; public abstract class AccountBean implements javax.ejb.EntityBean {"
     + " public abstract String getId(); public abstract void setId(String id);"
     + " public abstract double getBalance(); public abstract void setBalance(double b);"
     + " public String ejbCreate(String id) { setId(id); return null; } public void ejbPostCreate(String id) {}"
     + " public void setEntityContext(javax.ejb.EntityContext c) {} public void unsetEntityContext() {}"
     + " public void ejbRemove() {} public void ejbActivate() {} public void ejbPassivate() {}"
     + " public void ejbLoad() {} public void ejbStore() {} }"},
  };

  /**
   * The class names here must match the sources above, and the CMP fields id and balance match the
   * abstract accessors; id is the primary key field, matching prim-key-class String.
   */
  public static final String EJB_JAR = "<?xml version=\"1.0\"?>\n<!DOCTYPE ejb-jar PUBLIC "
    + "'-//Sun Microsystems, Inc.//DTD Enterprise JavaBeans 2.0//EN' 'http://java.sun.com/dtd/ejb-jar_2_0.dtd'>\n"
    + "<ejb-jar><enterprise-beans>"
    + "<session><ejb-name>HelloBean</ejb-name><home>hello.HelloHome</home><remote>hello.Hello</remote>"
    + "<ejb-class>hello.HelloBean</ejb-class><session-type>Stateless</session-type>"
    + "<transaction-type>Container</transaction-type></session>"
    + "<entity><ejb-name>AccountBean</ejb-name><local-home>bank.AccountHome</local-home><local>bank.Account</local>"
    + "<ejb-class>bank.AccountBean</ejb-class><persistence-type>Container</persistence-type>"
    + "<prim-key-class>java.lang.String</prim-key-class><reentrant>False</reentrant><cmp-version>2.x</cmp-version>"
    + "<abstract-schema-name>AccountBean</abstract-schema-name><cmp-field><field-name>id</field-name></cmp-field>"
    + "<cmp-field><field-name>balance</field-name></cmp-field><primkey-field>id</primkey-field></entity>"
    + "</enterprise-beans></ejb-jar>";

  /**
   * The type-storage path names the file that module() writes from CMP_JAR, so the two must stay
   * in step.
   */
  public static final String WL_EJB_JAR = "<?xml version=\"1.0\"?>\n<weblogic-ejb-jar>"
    + "<weblogic-enterprise-bean><ejb-name>HelloBean</ejb-name><jndi-name>hello</jndi-name></weblogic-enterprise-bean>"
    + "<weblogic-enterprise-bean><ejb-name>AccountBean</ejb-name><entity-descriptor><persistence><persistence-use>"
    + "<type-identifier>WebLogic_CMP_RDBMS</type-identifier><type-version>6.0</type-version>"
    + "<type-storage>META-INF/weblogic-cmp-rdbms-jar.xml</type-storage></persistence-use></persistence>"
    + "</entity-descriptor><local-jndi-name>account</local-jndi-name></weblogic-enterprise-bean></weblogic-ejb-jar>";

  /**
   * The field-map entries name the same CMP fields as EJB_JAR, each paired with its column.
   */
  public static final String CMP_JAR = "<?xml version=\"1.0\"?>\n<weblogic-rdbms-jar><weblogic-rdbms-bean>"
    + "<ejb-name>AccountBean</ejb-name><data-source-name>bankPool</data-source-name><table-map>"
    + "<table-name>ACCOUNTS</table-name><field-map><cmp-field>id</cmp-field><dbms-column>ACCT_ID</dbms-column></field-map>"
    + "<field-map><cmp-field>balance</cmp-field><dbms-column>BAL</dbms-column></field-map></table-map>"
    + "</weblogic-rdbms-bean></weblogic-rdbms-jar>";

  /**
   * Creates the parent folders first, so nested paths such as hello/Hello.java or
   * META-INF/ejb-jar.xml can be written into a new folder; the text is written in the platform's
   * default charset.
   */
  public static void write(File f, String text) throws IOException {
    f.getParentFile().mkdirs();
    FileWriter w = new FileWriter(f);
    w.write(text);
    w.close();
  }

  /** A folder holding the compiled classes of both beans and no descriptors. */
  public static File classes() throws IOException {
    // Sources go to a separate folder, so the returned folder holds only compiled classes.
    File dir = Files.createTempDirectory("ejbmod").toFile();
    File src = Files.createTempDirectory("ejbsrc").toFile();
    List args = new ArrayList();
    args.add("-d");
    args.add(dir.getPath());
    args.add("-cp");
    args.add(System.getProperty("java.class.path"));
    for (int i = 0; i < SOURCES.length; i++) {
      File f = new File(src, SOURCES[i][0]);
      write(f, SOURCES[i][1]);
      args.add(f.getPath());
    }
    JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
    // javac returns 0 only on success; the test classpath supplies javax.ejb, and a compile error
    // fails the calling test here.
    assertEquals(0, javac.run(null, null, null, (String[]) args.toArray(new String[0])));
    return dir;
  }

  /** The compiled beans with their three descriptors. */
  public static File module() throws IOException {
    // Each call compiles afresh into a new temporary folder, so callers never share or change each
    // other's modules.
    File dir = classes();
    write(new File(dir, "META-INF/ejb-jar.xml"), EJB_JAR);
    write(new File(dir, "META-INF/weblogic-ejb-jar.xml"), WL_EJB_JAR);
    write(new File(dir, "META-INF/weblogic-cmp-rdbms-jar.xml"), CMP_JAR);
    return dir;
  }
}
