package weblogic.t3.srvr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.security.AccessController;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import weblogic.DeployCommandTest;
import weblogic.cluster.migration.MigrationService;
import weblogic.health.HealthFeedback;
import weblogic.health.HealthMonitorService;
import weblogic.health.HealthState;
import weblogic.kernel.Kernel;
import weblogic.management.Admin;
import weblogic.management.configuration.MigratableTargetMBean;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.service.PrivilegedActions;
import weblogic.security.service.SecurityServiceManager;
import weblogic.server.FailedStateCallback;
import weblogic.server.Server;
import weblogic.server.ServerLifeCycle;
import weblogic.servlet.internal.WebService;
import weblogic.socket.MuxableSocketDiscriminator;

/**
 * Behind the licence check, in a server process of its own: the services of buildServiceList
 * that this part writes are created by name, initialized and resumed as the service list does
 * it (after the security service with the example domain's realm), the server runs with MBean
 * authorization on as the start's resume leaves it, and they do what the domain's configuration
 * asks; shutdown stops them.
 */
public class ServerServicesTest {

    private static final String[] SERVICES = {
        "weblogic.cluster.migration.rmiservice.MigratableRMIService",
        "weblogic.health.HealthMonitorService",
        "weblogic.cluster.migration.MigrationService",
        "weblogic.iiop.IIOPService",
        "weblogic.io.common.internal.FileService",
        "weblogic.t3.srvr.CoreHealthService",
        "weblogic.nodemanager.NodeManagerService",
    };

    /** The server side: what the start sets up after the licence check, then the services. */
    public static void main(String[] args) throws Exception {
        T3Srvr srvr = DeployCommandTest.newT3Srvr();
        AuthenticatedSubject kernelId = (AuthenticatedSubject)
            AccessController.doPrivileged(PrivilegedActions.getKernelIdentityAction());
        SecurityServiceManager.pushSubject(kernelId, kernelId);
        Kernel.setIsServer(true);
        Admin.getInstance().initialize();
        Server.initialize();
        Kernel.initialize(Server.getConfig());
        Server.initNetWorkChannels();
        Kernel.start();
        Admin.getInstance().start();
        new SecurityServiceManager(kernelId).initialize(kernelId);
        new WebService().initialize(null);

        ServerLifeCycleList list = new ServerLifeCycleList(SERVICES);
        FailedStateCallback callback = new FailedStateCallback() {
            public void serviceFailed(ServerLifeCycle service) {
                System.out.println("failed " + service.getClass().getName());
            }
        };
        list.initialize(callback);
        list.resume();
        DeployCommandTest.running(srvr);

        // the health monitor asks the registered subsystems at the configured interval
        HealthMonitorService.register("probe", new HealthFeedback() {
            public HealthState getHealthState() {
                return new HealthState(HealthState.HEALTH_FAILED, "probe");
            }
        });
        Thread.sleep(2500);
        HealthMonitorService.unregister("probe");

        MigratableTargetMBean[] targets = Server.getConfig().getCluster().getMigratableTargets();
        for (int i = 0; i < targets.length; i++) {
            System.out.println("hosted " + targets[i].getName() + " " + MigrationService.isHostedHere(targets[i]));
        }
        System.out.println("file system " + new File(args[0], "files").isDirectory());

        // a GIOP connection as the listener's socket reader hands it to the discriminator
        ServerSocket ss = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        Socket client = new Socket(InetAddress.getLoopbackAddress(), ss.getLocalPort());
        client.getOutputStream().write("GIOP\1\0\0\0".getBytes("ISO-8859-1"));
        MuxableSocketDiscriminator msd = new MuxableSocketDiscriminator(ss.accept(), Server.getDefaultChannel());
        while (msd.getBufferOffset() < 8) {
            msd.incrementBufferOffset(msd.getSocketInputStream().read(msd.getBuffer(), msd.getBufferOffset(), 8 - msd.getBufferOffset()));
        }
        System.out.println("giop claimed " + msd.isMessageComplete());
        msd.dispatch();
        System.out.println("giop to " + msd.getReRegisterMX().getClass().getName()
            + " closed " + (client.getInputStream().read() < 0));

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        WebService.defaultHttpServer().serve(new ByteArrayInputStream(
            ("GET " + WebService.getInternalWebAppContextPath() + "/NMCommandServlet HTTP/1.0\r\n\r\n").getBytes()),
            out, "127.0.0.1", "localhost", 0, null);
        System.out.println("internal " + out.toString().substring(0, out.toString().indexOf('\r')));

        list.shutdown();
        out = new ByteArrayOutputStream();
        WebService.defaultHttpServer().serve(new ByteArrayInputStream(
            ("GET " + WebService.getInternalWebAppContextPath() + "/NMCommandServlet HTTP/1.0\r\n\r\n").getBytes()),
            out, "127.0.0.1", "localhost", 0, null);
        System.out.println("after shutdown " + out.toString().substring(0, out.toString().indexOf('\r')));
        System.exit(0);
    }

    @Test
    public void servicesOfTheServiceListDoWhatTheConfigurationAsks() throws Exception {
        String out = run(domain(), 0);
        assertTrue(out, out.indexOf("failed weblogic.health.HealthMonitorService") >= 0);
        assertEquals(out, out.indexOf("failed weblogic."), out.lastIndexOf("failed weblogic."));
        assertTrue(out, out.indexOf("hosted myserver (migratable) true") >= 0);
        assertTrue(out, out.indexOf("hosted second (migratable) false") >= 0);
        assertTrue(out, out.indexOf("file system true") >= 0);
        assertTrue(out, out.indexOf("giop claimed true") >= 0);
        assertTrue(out, out.indexOf("giop to weblogic.iiop.MuxableSocketIIOP closed true") >= 0);
        assertTrue(out, out.indexOf("internal HTTP/1.0 404") < 0);
        assertTrue(out, out.indexOf("after shutdown HTTP/1.0 404") >= 0);
    }

    /** A T3 file system whose path is a file, not a folder, fails the services' start. */
    @Test
    public void fileSystemOnAFileFailsTheStart() throws Exception {
        File dir = domain();
        new FileWriter(new File(dir, "files")).close();
        String out = run(dir, 1);
        assertTrue(out, out.indexOf("File system myfiles: ") >= 0);
        assertTrue(out, out.indexOf(" is not a directory") >= 0);
    }

    private static File domain() throws Exception {
        ServerSocket probe = new ServerSocket(0);
        int port = probe.getLocalPort();
        probe.close();
        File dir = Files.createTempDirectory("mydomain").toFile();
        DeployCommandTest.copyRealm(dir);
        FileWriter w = new FileWriter(new File(dir, "config.xml"));
        w.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Domain Name=\"mydomain\">\n"
            + "<Server Name=\"myserver\" ListenAddress=\"127.0.0.1\" ListenPort=\"" + port + "\""
            + " ListenPortEnabled=\"true\" IIOPEnabled=\"true\" HealthCheckIntervalSeconds=\"1\" Cluster=\"mycluster\"/>\n"
            + "<Server Name=\"second\" ListenPort=\"7011\" Cluster=\"mycluster\"/>\n"
            + "<Cluster Name=\"mycluster\" MigratableTargets=\"myserver (migratable),second (migratable)\"/>\n"
            + "<MigratableTarget Name=\"myserver (migratable)\" Cluster=\"mycluster\" UserPreferredServer=\"myserver\"/>\n"
            + "<MigratableTarget Name=\"second (migratable)\" Cluster=\"mycluster\" UserPreferredServer=\"second\"/>\n"
            + "<FileT3 Name=\"myfiles\" Path=\"files\" Targets=\"myserver\"/>\n"
            + "</Domain>\n");
        w.close();
        return dir;
    }

    private static String run(File dir, int status) throws Exception {
        File java = new File(new File(System.getProperty("java.home"), "bin"), "java");
        ProcessBuilder pb = new ProcessBuilder(new String[] {
            java.getPath(), "-cp", System.getProperty("java.class.path"),
            "-Dweblogic.Name=myserver", "-Dweblogic.Domain=mydomain",
            "-Dweblogic.RootDirectory=" + dir, "-Dweblogic.home=" + DeployCommandTest.home(),
            "-Dweblogic.management.username=system", "-Dweblogic.management.password=password",
            ServerServicesTest.class.getName(), dir.getPath() });
        pb.redirectErrorStream(true);
        Process p = pb.start();
        p.getOutputStream().close();
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        InputStream in = p.getInputStream();
        byte[] b = new byte[4096];
        for (int n; (n = in.read(b)) != -1; ) buf.write(b, 0, n);
        assertTrue("the server did not end", p.waitFor(60, TimeUnit.SECONDS));
        assertEquals(buf.toString(), status, p.exitValue());
        return buf.toString();
    }
}
