package weblogic.j2ee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.security.AccessController;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import org.junit.BeforeClass;
import org.junit.Test;

import weblogic.DeployCommandTest;
import weblogic.Deployer;
import weblogic.application.ApplicationService;
import weblogic.connector.common.ConnectorService;
import weblogic.drs.internal.DataReplicationService;
import weblogic.kernel.Kernel;
import weblogic.management.Admin;
import weblogic.management.MBeanHome;
import weblogic.management.configuration.ApplicationMBean;
import weblogic.management.configuration.ComponentMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.deploy.DeploymentManagerServerLifeCycleImpl;
import weblogic.management.deploy.DeploymentServiceTest;
import weblogic.management.internal.AdminService;
import weblogic.marathon.fs.FS;
import weblogic.marathon.model.JCABean;
import weblogic.rjvm.JVMID;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.service.PrivilegedActions;
import weblogic.security.service.SecurityServiceManager;
import weblogic.server.Server;
import weblogic.servlet.internal.WebService;
import weblogic.socket.JVMSocketManager;
import weblogic.t3.srvr.T3Srvr;

/**
 * A resource adapter (.rar) deployed to the admin server with staging, as the builder deploys the
 * module it has open, in the server's own process behind the licence check: the process sets up
 * with the start's own calls what the start sets up after the check (as DeploymentServiceTest
 * does, plus the security service with the example domain's realm) and starts the connector
 * service of the service list, whose licence check refuses as the licence library finds no
 * licence, and runs, MBean authorization on, as the start's resume leaves the server. The builder
 * opens the adapter in the same process (its descriptor beans are connector component MBeans of
 * their own class), then weblogic.Deployer activates it as system; the master deployer makes the
 * application and its component, the slave deployer stages it and prepares it in its container,
 * which hands it to the connector container.
 */
public class ConnectorDeployTest {

  private static String out;

  public static void main(String[] args) throws Exception {
    T3Srvr srvr = DeployCommandTest.newT3Srvr();
    AuthenticatedSubject kernelId = (AuthenticatedSubject)
      AccessController.doPrivileged(PrivilegedActions.getKernelIdentityAction());
    SecurityServiceManager.pushSubject(kernelId, kernelId);
    Kernel.setIsServer(true);
    Admin.getInstance().initialize();
    Server.initialize();
    Kernel.initialize(Server.getConfig());
    ServerMBean config = Server.getConfig();
    int port = config.getListenPort();
    JVMID.setLocalID(config.getListenAddress(), config.getExternalDNSName(),
                     JVMSocketManager.makePortArray(port, port, -1, -1, port, -1, -1),
                     Admin.getInstance().getDomainName(), Admin.getInstance().getServerName(), null);
    Kernel.start();
    Admin.getInstance().start();
    new SecurityServiceManager(kernelId).initialize(kernelId);
    Admin.getInstance().postStart();
    DeploymentServiceTest.registerRunningServer(config.getName());
    DataReplicationService drs = new DataReplicationService();
    drs.initialize(null);
    new WebService().initialize(null);
    new ConnectorService().initialize(null);
    AdminService admin = new AdminService();
    admin.initialize(null);
    new ApplicationService().initialize(null);
    DeploymentManagerServerLifeCycleImpl service = new DeploymentManagerServerLifeCycleImpl();
    service.initialize(null);
    drs.resume();
    admin.resume();
    service.resume();
    DeployCommandTest.running(srvr);

    new JCABean(FS.mount(new File("adapter.rar").getAbsoluteFile())).setup();
    try {
      new Deployer(new String[] { "-user", "system", "-password", "password", "-activate", "-name",
        "adapter", "-source", "adapter.rar", "-targets", "myserver", "-stage", "-noexit" }).run();
    } catch (Exception e) {
      System.out.println("deployer: " + e.getMessage());
    }
    MBeanHome adminHome = Admin.getInstance().getAdminMBeanHome();
    ApplicationMBean app = (ApplicationMBean) adminHome.getMBean("adapter", "Application");
    ComponentMBean comp = app.getComponents()[0];
    System.out.println("application adapter of type " + app.getDeploymentType() + ": "
      + comp.getType() + " " + comp.getName() + " targeted on "
      + Arrays.asList(comp.getTargets()) + ", activated on myserver "
      + comp.activated((ServerMBean) adminHome.getAdminMBean("myserver", "Server")));
    service.shutdown();
    System.exit(0);
  }

  @BeforeClass
  public static void run() throws Exception {
    File dir = Files.createTempDirectory("mydomain").toFile();
    FileOutputStream cfg = new FileOutputStream(new File(dir, "config.xml"));
    cfg.write(("<Domain Name=\"mydomain\">\n"
      + "<Server Name=\"myserver\" ListenAddress=\"localhost\" ListenPort=\"7001\""
      + " StagingDirectoryName=\"myserver/stage\"/>\n"
      + "</Domain>\n").getBytes("UTF-8"));
    cfg.close();
    DeployCommandTest.copyRealm(dir);
    JarOutputStream rar = new JarOutputStream(new FileOutputStream(new File(dir, "adapter.rar")));
    rar.putNextEntry(new JarEntry("META-INF/ra.xml"));
    rar.write(("<?xml version=\"1.0\"?>\n"
      + "<!DOCTYPE connector PUBLIC \"-//Sun Microsystems, Inc.//DTD Connector 1.0//EN\""
      + " \"http://java.sun.com/dtd/connector_1_0.dtd\">\n"
      + "<connector><display-name>adapter</display-name><vendor-name>test</vendor-name>"
      + "<spec-version>1.0</spec-version><eis-type>none</eis-type><version>1.0</version>\n"
      + "<resourceadapter>"
      + "<managedconnectionfactory-class>adapter.MCF</managedconnectionfactory-class>"
      + "<connectionfactory-interface>javax.resource.cci.ConnectionFactory</connectionfactory-interface>"
      + "<connectionfactory-impl-class>adapter.CF</connectionfactory-impl-class>"
      + "<connection-interface>javax.resource.cci.Connection</connection-interface>"
      + "<connection-impl-class>adapter.C</connection-impl-class>"
      + "<transaction-support>NoTransaction</transaction-support>"
      + "<reauthentication-support>false</reauthentication-support>"
      + "</resourceadapter></connector>\n").getBytes("UTF-8"));
    rar.close();
    File java = new File(new File(System.getProperty("java.home"), "bin"), "java");
    ProcessBuilder pb = new ProcessBuilder(new String[] {
      java.getPath(), "-cp", System.getProperty("java.class.path"), "-Djava.awt.headless=true",
      "-Dweblogic.Name=myserver", "-Dweblogic.Domain=mydomain", "-Dweblogic.RootDirectory=.",
      "-Dweblogic.home=" + DeployCommandTest.home(), "-Dweblogic.management.username=system",
      "-Dweblogic.management.password=password", ConnectorDeployTest.class.getName() });
    pb.directory(dir);
    pb.redirectErrorStream(true);
    File log = new File(dir, "out.txt");
    pb.redirectOutput(log);
    Process p = pb.start();
    p.getOutputStream().close();
    boolean ended = p.waitFor(120, TimeUnit.SECONDS);
    if (!ended) p.destroyForcibly();
    out = new String(Files.readAllBytes(log.toPath()), "UTF-8");
    assertTrue("the process did not end: " + out, ended);
    assertEquals(out, 0, p.exitValue());
  }

  /**
   * The adapter is an archive component; its component is targeted on the server and staged
   * there, and the connector container refuses it at its licence check: the task fails with
   * that, and the component is not activated on the server.
   */
  @Test
  public void adapterIsStagedAndStopsAtTheConnectorLicenceCheck() {
    assertTrue(out, out.indexOf("0\tactivate\tfailed\tmyserver") >= 0);
    assertTrue(out, out.indexOf("J2EE Connector Architecture License Failure") >= 0);
    assertTrue(out, out.indexOf("application adapter of type COMPONENT: ConnectorComponent adapter"
      + " targeted on [mydomain:Name=myserver,Type=Server], activated on myserver false") >= 0);
  }
}
