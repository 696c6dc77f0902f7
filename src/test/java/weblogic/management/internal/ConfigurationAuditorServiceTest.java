package weblogic.management.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.security.AccessController;
import java.util.concurrent.TimeUnit;

import javax.management.AttributeList;
import javax.management.InstanceNotFoundException;
import javax.management.ObjectName;

import org.junit.Test;

import weblogic.DeployCommandTest;
import weblogic.kernel.Kernel;
import weblogic.management.Admin;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.service.PrivilegedActions;
import weblogic.security.service.SecurityServiceManager;
import weblogic.t3.srvr.T3Srvr;

/**
 * The auditing of configuration changes on the admin server follows the domain's
 * AdministrationMBeanAuditingEnabled from the service's initialize to its shutdown; runtime
 * MBeans are never audited. Behind the licence check: the process reads the domain's config.xml
 * as the start does after the check, starts the security service with the example domain's realm
 * and runs, MBean authorization on (one process per run: Admin initializes once a process).
 */
public class ConfigurationAuditorServiceTest {

  public static void main(String[] args) throws Exception {
    T3Srvr srvr = DeployCommandTest.newT3Srvr();
    AuthenticatedSubject kernelId = (AuthenticatedSubject)
      AccessController.doPrivileged(PrivilegedActions.getKernelIdentityAction());
    SecurityServiceManager.pushSubject(kernelId, kernelId);
    Kernel.setIsServer(true);
    Admin.getInstance().initialize();
    new SecurityServiceManager(kernelId).initialize(kernelId);
    DeployCommandTest.running(srvr);
    ConfigurationAuditor auditor = ConfigurationAuditor.getInstance();
    ObjectName config = new ObjectName("mydomain:Name=myserver,Type=Server");
    ObjectName runtime = new ObjectName("mydomain:Name=myserver,Type=ServerRuntime");
    ConfigurationAuditorService service = new ConfigurationAuditorService();
    service.initialize(null);
    System.out.println("running: " + auditor.isAuditable(config) + " " + auditor.isAuditable(runtime));
    try {
      System.out.println("set unknown: " + Helper.getLocalMBeanServer().setAttributes(
        new ObjectName("mydomain:Name=nosuch,Type=Server"), new AttributeList()));
    } catch (InstanceNotFoundException e) {
      System.out.println("set unknown: not found");
    }
    service.shutdown();
    System.out.println("shut down: " + auditor.isAuditable(config));
    System.exit(0);
  }

  @Test
  public void auditingFollowsTheDomainSettingUntilShutdown() throws Exception {
    String out = run("true");
    assertTrue(out, out.indexOf("running: true false") >= 0);
    assertTrue(out, out.indexOf("shut down: false") >= 0);
    // setting the attributes of an MBean that is not registered fails as not found
    assertTrue(out, out.indexOf("set unknown: not found") >= 0);
    out = run("false");
    assertTrue(out, out.indexOf("running: false false") >= 0);
  }

  private static String run(String enabled) throws Exception {
    File dir = File.createTempFile("mydomain", "");
    dir.delete();
    dir.mkdirs();
    FileOutputStream config = new FileOutputStream(new File(dir, "config.xml"));
    config.write(("<Domain Name=\"mydomain\" AdministrationMBeanAuditingEnabled=\"" + enabled
                  + "\">\n<Server Name=\"myserver\" ListenAddress=\"localhost\" ListenPort=\"7001\"/>\n"
                  + "</Domain>\n").getBytes("UTF-8"));
    config.close();
    DeployCommandTest.copyRealm(dir);
    File java = new File(new File(System.getProperty("java.home"), "bin"), "java");
    ProcessBuilder pb = new ProcessBuilder(new String[] {
      java.getPath(), "-cp", System.getProperty("java.class.path"),
      "-Dweblogic.Name=myserver", "-Dweblogic.Domain=mydomain", "-Dweblogic.RootDirectory=.",
      "-Dweblogic.home=" + DeployCommandTest.home(), "-Dweblogic.management.username=system",
      "-Dweblogic.management.password=password", ConfigurationAuditorServiceTest.class.getName() });
    pb.directory(dir);
    pb.redirectErrorStream(true);
    Process p = pb.start();
    p.getOutputStream().close();
    InputStream in = p.getInputStream();
    ByteArrayOutputStream buf = new ByteArrayOutputStream();
    byte[] b = new byte[4096];
    for (int n; (n = in.read(b)) != -1; ) buf.write(b, 0, n);
    String out = buf.toString("UTF-8");
    assertTrue("the process did not end", p.waitFor(60, TimeUnit.SECONDS));
    assertEquals(out, 0, p.exitValue());
    return out;
  }
}
