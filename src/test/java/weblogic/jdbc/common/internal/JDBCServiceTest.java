package weblogic.jdbc.common.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.security.AccessController;
import java.util.concurrent.TimeUnit;

import javax.naming.Context;
import javax.naming.NameNotFoundException;

import org.junit.Test;

import weblogic.jdbc.common.JdbcServices;
import weblogic.jndi.Environment;
import weblogic.kernel.Kernel;
import weblogic.management.Admin;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.service.PrivilegedActions;
import weblogic.security.service.SecurityServiceManager;
import weblogic.server.Server;
import weblogic.transaction.internal.TransactionService;

/**
 * The server's JDBC service through its life cycle, behind the licence check, in a process of its
 * own (the Admin singletons allow one initialization per process), after the transaction service
 * that comes before it in the server's service list: it binds itself in JNDI where
 * the data sources look the pools up, a configured pool that can't be made is left out while the
 * service still starts, and shutdown unbinds it.
 */
public class JDBCServiceTest {

  public static void main(String[] args) throws Exception {
    AuthenticatedSubject kernelId = (AuthenticatedSubject)
      AccessController.doPrivileged(PrivilegedActions.getKernelIdentityAction());
    SecurityServiceManager.pushSubject(kernelId, kernelId);
    Kernel.setIsServer(true);
    Admin.getInstance().initialize();
    Server.initialize();
    // the service before it in the server's service list, which binds under weblogic. too
    TransactionService tx = new TransactionService();
    tx.initialize(null);
    JDBCService jdbc = new JDBCService();
    jdbc.initialize(null);
    jdbc.resume();
    Context ctx = new Environment().getInitialContext();
    JdbcServices bound = (JdbcServices) ctx.lookup(JDBCService.JNDI_NAME);
    System.out.println("bound " + (bound == jdbc));
    System.out.println("badPool " + bound.poolExists("badPool"));
    jdbc.shutdown();
    try {
      ctx.lookup(JDBCService.JNDI_NAME);
      System.out.println("still bound");
    } catch (NameNotFoundException e) {
      System.out.println("unbound");
    }
    tx.shutdown();
    System.exit(0);
  }

  @Test
  public void serviceStartsBindsAndStops() throws Exception {
    File dir = File.createTempFile("mydomain", "");
    dir.delete();
    dir.mkdirs();
    FileOutputStream out = new FileOutputStream(new File(dir, "config.xml"));
    out.write(("<Domain Name=\"mydomain\">\n"
      + "<Server Name=\"myserver\" ListenAddress=\"localhost\" ListenPort=\"7001\"/>\n"
      + "<JDBCConnectionPool Name=\"badPool\" DriverName=\"no.such.Driver\" URL=\"jdbc:none\""
      + " Targets=\"myserver\"/>\n"
      + "</Domain>\n").getBytes("UTF-8"));
    out.close();

    File java = new File(new File(System.getProperty("java.home"), "bin"), "java");
    ProcessBuilder pb = new ProcessBuilder(new String[] {
      java.getPath(), "-cp", System.getProperty("java.class.path"),
      "-Dweblogic.Name=myserver", "-Dweblogic.Domain=mydomain", "-Dweblogic.RootDirectory=.",
      "-Dweblogic.disableMBeanAuthorization=true", JDBCServiceTest.class.getName() });
    pb.directory(dir);
    pb.redirectErrorStream(true);
    Process p = pb.start();
    p.getOutputStream().close();
    String text = readAll(p.getInputStream());
    assertTrue("the process did not end", p.waitFor(60, TimeUnit.SECONDS));
    assertEquals(text, 0, p.exitValue());
    assertTrue(text, text.indexOf("bound true") >= 0);
    assertTrue(text, text.indexOf("badPool false") >= 0);
    assertTrue(text, text.indexOf("unbound") >= 0);
  }

  private static String readAll(InputStream in) throws Exception {
    ByteArrayOutputStream buf = new ByteArrayOutputStream();
    byte[] b = new byte[4096];
    for (int n; (n = in.read(b)) != -1; ) buf.write(b, 0, n);
    in.close();
    return buf.toString("UTF-8");
  }
}
