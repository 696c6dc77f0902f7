package weblogic.security.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.AccessController;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.management.ObjectName;
import javax.security.auth.login.LoginException;

import org.junit.BeforeClass;
import org.junit.Test;

import weblogic.DeployCommandTest;
import weblogic.kernel.Kernel;
import weblogic.management.Admin;
import weblogic.management.commo.WebLogicMBeanMaker;
import weblogic.management.security.RealmMBean;
import weblogic.security.SimpleCallbackHandler;
import weblogic.security.SubjectUtils;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.server.Server;
import weblogic.t3.srvr.T3Srvr;

/**
 * The security service as the server starts it, behind the licence check: the realm MBean types
 * made by WebLogicMBeanMaker from their definitions are loaded from the server's mbeantypes
 * folder, the example domain's realm and providers from its SecurityConfig.xml, and the service
 * boots the server with the administrator's password; the server then runs, MBean authorization on,
 * as the start's resume leaves it; then logins, identity assertion, roles, authorization and
 * lockout, which the administrator manages. Each start is a process of its own, as the Admin and
 * security singletons allow one per process.
 */
public class RealmStartTest {

  private static File home;

  /** What the start does after the check, up to the security service; then what a client does. */
  public static void main(String[] args) throws Exception {
    T3Srvr srvr = DeployCommandTest.newT3Srvr();
    AuthenticatedSubject kernelId = (AuthenticatedSubject)
      AccessController.doPrivileged(PrivilegedActions.getKernelIdentityAction());
    Kernel.setIsServer(true);
    Admin.getInstance().initialize();
    Server.initialize();
    Kernel.initialize(Server.getConfig());
    Kernel.start();
    Admin.getInstance().start();
    try {
      new SecurityServiceManager(kernelId).initialize(kernelId);
    } catch (RuntimeException e) {
      System.out.println("start refused: " + e.getMessage());
      System.exit(0);
    }
    DeployCommandTest.running(srvr);
    System.out.println("realm " + SecurityServiceManager.getDefaultRealmName());

    PrincipalAuthenticator atn = SecurityServiceManager.getPrincipalAuthenticator(kernelId, "weblogicDEFAULT");
    AuthorizationManager atz = SecurityServiceManager.getAuthorizationManager(kernelId, "weblogicDEFAULT");
    RoleManager roles = (RoleManager) SecurityServiceManager.getSecurityService(kernelId, "weblogicDEFAULT",
                                                                                 SecurityService.ServiceType.ROLE);
    ServerResource boot = new ServerResource(null, "myserver", "boot");

    AuthenticatedSubject admin = atn.authenticate(new SimpleCallbackHandler("system", "password"));
    System.out.println("login " + SubjectUtils.getUsername(admin)
      + " roles " + roles.getRoles(admin, boot, null).keySet()
      + " boot " + atz.isAccessAllowed(admin, boot, null)
      + " anonymous boot " + atz.isAccessAllowed(SubjectUtils.getAnonymousSubject(), boot, null));
    if ("bulk".equals(args[0])) {
      SecurityServiceManager.pushSubject(kernelId, admin);
      System.out.println("bulk " + Admin.getInstance().getAdminMBeanHome().getMBeanServer()
        .getAttributes(new ObjectName("Security:Name=myrealm"), new String[] { "Name", "DefaultRealm" }));
      System.exit(0);
    }

    KeyStore ks = KeyStore.getInstance("PKCS12");
    FileInputStream in = new FileInputStream(args[0]);
    ks.load(in, "changeit".toCharArray());
    in.close();
    AuthenticatedSubject asserted = atn.assertIdentity("X.509",
      new X509Certificate[] { (X509Certificate) ks.getCertificate("system") });
    System.out.println("asserted " + SubjectUtils.getUsername(asserted));

    // the lockout is managed by the administrator
    SecurityServiceManager.pushSubject(kernelId, admin);
    RealmMBean realm = Admin.getInstance().getActiveDomain().getSecurityConfiguration().findDefaultRealm();
    for (int i = 0; i < 3; i++) System.out.println("wrong password " + login(atn, "wrongpassword"));
    System.out.println("failures " + realm.getUserLockoutManager().getLoginFailureCount("system"));
    System.out.println("locked out, right password " + login(atn, "password"));
    realm.getUserLockoutManager().clearLockout("system");
    System.out.println("cleared, right password " + login(atn, "password"));
    System.exit(0);
  }

  private static String login(PrincipalAuthenticator atn, String password) {
    try {
      return "accepted " + SubjectUtils.getUsername(atn.authenticate(new SimpleCallbackHandler("system", password)));
    } catch (LoginException e) {
      return "refused";
    }
  }

  @BeforeClass
  public static void makeHome() throws Exception {
    home = Files.createTempDirectory("wlhome").toFile();
    makeTypes(home);
  }

  /** Makes home a server home whose lib/mbeantypes holds the realm's MBean types, made from their definitions. */
  public static void makeTypes(File home) throws Exception {
    File types = new File(home, "lib/mbeantypes");
    String[] mdfs = {
      "weblogic/management/security/Realm.xml",
      "weblogic/management/security/authentication/UserLockoutManager.xml",
      "weblogic/security/providers/authentication/DefaultAuthenticator.xml",
      "weblogic/security/providers/authentication/DefaultIdentityAsserter.xml",
      "weblogic/security/providers/authorization/DefaultRoleMapper.xml",
      "weblogic/security/providers/authorization/DefaultAuthorizer.xml",
      "weblogic/security/providers/authorization/DefaultAdjudicator.xml" };
    String[] args = new String[mdfs.length + 8];
    args[0] = new File(new File(System.getProperty("java.home"), "bin"), "java").getPath();
    args[1] = "-cp";
    args[2] = System.getProperty("java.class.path");
    args[3] = WebLogicMBeanMaker.class.getName();
    args[4] = "-files";
    args[5] = new File(home, "mbi").getPath();
    args[6] = "-MJF";
    args[7] = new File(types, "wlSecurityProviders.jar").getPath();
    for (int i = 0; i < mdfs.length; i++) {
      args[i + 8] = new File(RealmStartTest.class.getResource("/" + mdfs[i]).toURI()).getPath();
    }
    assertEquals(0, new ProcessBuilder(args).inheritIO().start().waitFor());
    assertTrue(new File(types, "wlSecurityProviders.jar").isFile());
  }

  @Test
  public void serverStartBringsUpTheDomainsRealm() throws Exception {
    File dir = domain();
    File certs = new File(dir, "certs.p12");
    assertEquals(0, new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(),
      "-genkeypair", "-alias", "system", "-keyalg", "RSA", "-dname", "CN=system", "-storetype", "PKCS12",
      "-keystore", certs.getPath(), "-storepass", "changeit").inheritIO().start().waitFor());

    String out = run(dir, certs.getPath());
    assertTrue(out, out.indexOf("realm myrealm") >= 0);
    assertTrue(out, out.indexOf("login system roles [Admin] boot true anonymous boot false") >= 0);
    assertTrue(out, out.indexOf("asserted system") >= 0);
    assertTrue(out, out.indexOf("wrong password refused") >= 0);
    assertTrue(out, out.indexOf("failures 3") >= 0);
    assertTrue(out, out.indexOf("locked out, right password refused") >= 0);
    assertTrue(out, out.indexOf("cleared, right password accepted system") >= 0);
  }

  /** A bulk read of the realm's attributes, as a management client makes it, answers their values. */
  @Test
  public void bulkReadOfTheRealmsAttributes() throws Exception {
    String out = run(domain(), "bulk");
    assertTrue(out, out.indexOf("bulk [Name = myrealm, DefaultRealm = true]") >= 0);
  }

  /** The boot identity must be a user of the realm that may boot the server. */
  @Test
  public void wrongBootPasswordStopsTheStart() throws Exception {
    File dir = domain();
    String out = run(dir, "-Dweblogic.management.password=wrongpassword", null);
    assertTrue(out, out.indexOf("start refused: Authentication for user system denied") >= 0);
  }

  /** A realm without the providers it needs does not start. */
  @Test
  public void realmWithoutAuthorizerIsRefused() throws Exception {
    File dir = domain();
    File config = new File(dir, "SecurityConfig.xml");
    String xml = new String(Files.readAllBytes(config.toPath()), "UTF-8");
    Files.write(config.toPath(), xml.replace("Authorizers=\"Security:Name=myrealmDefaultAuthorizer\"", "")
                                    .getBytes("UTF-8"));
    String out = run(dir, null);
    assertTrue(out, out.indexOf("start refused: Security Realm [myrealm] improperly configured") >= 0);
  }

  /** A definition that cannot be made (here an MBeanType without a Name) makes no types jar. */
  @Test
  public void makerRefusesABadDefinition() throws Exception {
    File dir = Files.createTempDirectory("mdf").toFile();
    File mdf = new File(dir, "Bad.xml");
    Files.write(mdf.toPath(), "<MBeanType Package=\"a.b\"><MBeanAttribute Name=\"X\" Type=\"int\"/></MBeanType>"
                              .getBytes("UTF-8"));
    File jar = new File(dir, "types.jar");
    Process p = new ProcessBuilder(new File(new File(System.getProperty("java.home"), "bin"), "java").getPath(),
      "-cp", System.getProperty("java.class.path"), WebLogicMBeanMaker.class.getName(),
      "-files", dir.getPath(), "-MJF", jar.getPath(), mdf.getPath()).redirectErrorStream(true).start();
    String out = readAll(p.getInputStream());
    assertEquals(out, 1, p.waitFor());
    assertTrue(out, out.indexOf("Cannot make the MBean type of " + mdf.getPath()) >= 0);
    assertTrue(!jar.exists());
  }

  private static File domain() throws Exception {
    File dir = Files.createTempDirectory("mydomain").toFile();
    String[] files = { "config.xml", "SecurityConfig.xml", "myrealm_DefaultAuthenticator.properties" };
    for (int i = 0; i < files.length; i++) {
      Files.copy(new File("examples/mydomain", files[i]).toPath(), new File(dir, files[i]).toPath(),
                 StandardCopyOption.REPLACE_EXISTING);
    }
    return dir;
  }

  private static String run(File dir, String arg) throws Exception {
    return run(dir, "-Dweblogic.management.password=password", arg);
  }

  private static String run(File dir, String password, String arg) throws Exception {
    File java = new File(new File(System.getProperty("java.home"), "bin"), "java");
    ProcessBuilder pb = new ProcessBuilder(new String[] {
      java.getPath(), "-cp", System.getProperty("java.class.path"),
      "-Dweblogic.Name=myserver", "-Dweblogic.Domain=mydomain", "-Dweblogic.RootDirectory=.",
      "-Dweblogic.home=" + home.getPath(), "-Dweblogic.management.username=system", password,
      RealmStartTest.class.getName(), String.valueOf(arg) });
    pb.directory(dir);
    pb.redirectErrorStream(true);
    Process p = pb.start();
    p.getOutputStream().close();
    String out = readAll(p.getInputStream());
    assertTrue("the process did not end", p.waitFor(90, TimeUnit.SECONDS));
    assertEquals(out, 0, p.exitValue());
    return out;
  }

  private static String readAll(InputStream in) throws Exception {
    ByteArrayOutputStream buf = new ByteArrayOutputStream();
    byte[] b = new byte[4096];
    for (int n; (n = in.read(b)) != -1; ) buf.write(b, 0, n);
    in.close();
    return buf.toString("UTF-8");
  }
}
