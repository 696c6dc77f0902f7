/*
 * Checks sign-in through JNDI initial contexts in a child process that starts the kernel, admin
 * and security as a server does, with the example domain's realm files. The child prints the
 * current user after each step. The parent copies the domain files, reads all output, and looks
 * for the expected lines: signed in as system while a context is open, anonymous after close, and
 * a SecurityException root cause for a wrong password.
 */
package weblogic.jndi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.AccessController;
import java.util.Hashtable;
import java.util.concurrent.TimeUnit;

import javax.naming.AuthenticationException;
import javax.naming.Context;
import javax.naming.InitialContext;

import org.junit.Test;

import weblogic.DeployCommandTest;
import weblogic.common.T3User;
import weblogic.kernel.Kernel;
import weblogic.management.Admin;
import weblogic.management.configuration.ServerMBean;
import weblogic.rjvm.JVMID;
import weblogic.security.Security;
import weblogic.security.SubjectUtils;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.service.PrivilegedActions;
import weblogic.security.service.SecurityServiceManager;
import weblogic.server.Server;
import weblogic.socket.JVMSocketManager;
import weblogic.t3.srvr.T3Srvr;

/**
 * Signing in with an initial context, in a process of its own where the example domain's realm
 * has started as the server starts it (behind the licence check) and the server runs, MBean
 * authorization on, as the start's resume leaves it: the right password makes the
 * thread run as the user until the context is closed, a wrong one is refused.
 */
public class EnvironmentLoginTest {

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
    new SecurityServiceManager(kernelId).initialize(kernelId);
    ServerMBean config = Server.getConfig();
    int port = config.getListenPort();
    // Sets this JVM's identity to the configured address and listen port, so that a t3 URL at that
    // port names this server.
    JVMID.setLocalID(config.getListenAddress(), null, JVMSocketManager.makePortArray(port, port, -1, -1, -1, -1, -1),
                     "mydomain", "myserver", null);
    DeployCommandTest.running(srvr);

    Environment env = new Environment();
    env.setProviderUrl("t3://localhost:" + port);
    env.setSecurityPrincipal("system");
    env.setSecurityCredentials("password");
    // Passing a principal and credentials signs the thread in as that user.
    Context ctx = env.getInitialContext();
    System.out.println("signed in as " + SubjectUtils.getUsername(Security.getCurrentSubject()));
    ctx.close();
    // Expected to print <anonymous>, since closing the context drops the sign-in.
    System.out.println("closed, as " + SubjectUtils.getUsername(Security.getCurrentSubject()));

    // the log search's form: the user and password in a T3User as the credentials
    Environment t3 = new Environment();
    // No principal is set here; the user comes from the T3User credentials alone.
    t3.setSecurityCredentials(new T3User("system", "password"));
    ctx = t3.getInitialContext();
    System.out.println("T3User signed in as " + SubjectUtils.getUsername(Security.getCurrentSubject()));
    ctx.close();

    Hashtable h = new Hashtable();
    h.put(Context.SECURITY_PRINCIPAL, "system");
    h.put(Context.SECURITY_CREDENTIALS, "wrongpassword");
    try {
      new InitialContext(h);
      System.out.println("wrong password accepted");
    } catch (AuthenticationException e) {
      // The root cause's class and the user after the refusal are printed; the parent expects
      // SecurityException and <anonymous>.
      System.out.println("wrong password refused, " + e.getRootCause().getClass().getName()
                         + " as " + SubjectUtils.getUsername(Security.getCurrentSubject()));
    }
    // The parent requires exit code 0.
    System.exit(0);
  }

  @Test
  public void contextSignsTheUserIn() throws Exception {
    String java = new File(new File(System.getProperty("java.home"), "bin"), "java").getPath();

    File dir = Files.createTempDirectory("mydomain").toFile();
    // The child finds these files in its working directory, since it runs with RootDirectory ".".
    String[] files = { "config.xml", "SecurityConfig.xml", "myrealm_DefaultAuthenticator.properties" };
    for (int i = 0; i < files.length; i++) {
      Files.copy(new File("examples/mydomain", files[i]).toPath(), new File(dir, files[i]).toPath(),
                 StandardCopyOption.REPLACE_EXISTING);
    }
    Process p = new ProcessBuilder(new String[] {
      java, "-cp", System.getProperty("java.class.path"),
      "-Dweblogic.Name=myserver", "-Dweblogic.Domain=mydomain", "-Dweblogic.RootDirectory=.",
      "-Dweblogic.home=" + DeployCommandTest.home(), "-Dweblogic.management.username=system",
      "-Dweblogic.management.password=password", EnvironmentLoginTest.class.getName() })
      .directory(dir).redirectErrorStream(true).start();
    p.getOutputStream().close();
    InputStream in = p.getInputStream();
    ByteArrayOutputStream buf = new ByteArrayOutputStream();
    byte[] b = new byte[4096];
    // The output is read to its end first, so the child cannot stall on a full pipe; the 90-second
    // wait below bounds only the time after its output closes.
    for (int n; (n = in.read(b)) != -1; ) buf.write(b, 0, n);
    String out = buf.toString("UTF-8");
    assertTrue(out, p.waitFor(90, TimeUnit.SECONDS));
    assertEquals(out, 0, p.exitValue());
    assertTrue(out, out.indexOf("signed in as system") >= 0);
    assertTrue(out, out.indexOf("closed, as <anonymous>") >= 0);
    assertTrue(out, out.indexOf("T3User signed in as system") >= 0);
    assertTrue(out, out.indexOf("wrong password refused, java.lang.SecurityException as <anonymous>") >= 0);
  }
}
