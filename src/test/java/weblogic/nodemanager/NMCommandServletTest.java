package weblogic.nodemanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.security.AccessController;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import weblogic.DeployCommandTest;
import weblogic.kernel.Kernel;
import weblogic.management.Admin;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.service.PrivilegedActions;
import weblogic.security.service.SecurityServiceManager;
import weblogic.server.Server;
import weblogic.servlet.internal.WebService;
import weblogic.t3.srvr.T3Srvr;

/**
 * Behind the licence check, in a server process of its own with the domain's realm, running with
 * MBean authorization on as the start's resume leaves it: the node
 * manager's commands reach NMCommandServlet, which NodeManagerService puts in the server's
 * internal web application; the caller must authenticate for every command, and the restart
 * parameters of a server come from its configuration.
 */
public class NMCommandServletTest {

    /** The server: what the start does after the check, the web container and the service. */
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
        new WebService().initialize(null);
        new NodeManagerService().initialize(null);
        DeployCommandTest.running(srvr);
        String[] requests = {
            "cmd=HealthCheck&HealthCheckIntervalSeconds=1 HTTP/1.0\r\nusername: system\r\npassword: wrong",
            "cmd=HealthCheck HTTP/1.0\r\nusername: system",
            "cmd=GetRestartParms&ServerName=myserver HTTP/1.0\r\nusername: system\r\npassword: password",
            "cmd=GetRestartParms&ServerName=myserver HTTP/1.0\r\nusername: x\r\npassword: y" };
        for (int i = 0; i < requests.length; i++) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            WebService.defaultHttpServer().serve(new ByteArrayInputStream(("GET "
                + WebService.getInternalWebAppContextPath() + "/NMCommandServlet?" + requests[i]
                + "\r\n\r\n").getBytes()), out, "127.0.0.1", "localhost", 0, null);
            System.out.println("reply " + out.toString().substring(out.toString().indexOf("\r\n\r\n") + 4));
        }
        System.exit(0);
    }

    @Test
    public void commandsOfTheNodeManagerAreAnswered() throws Exception {
        File dir = Files.createTempDirectory("mydomain").toFile();
        String java = new File(new File(System.getProperty("java.home"), "bin"), "java").getPath();
        DeployCommandTest.copyRealm(dir);
        Files.write(new File(dir, "config.xml").toPath(), ("<Domain Name=\"mydomain\">\n"
            + "<Server Name=\"myserver\" ListenAddress=\"localhost\" ListenPort=\"7001\" Machine=\"box\"/>\n"
            + "<Machine Name=\"box\"/>\n</Domain>\n").getBytes("UTF-8"));

        ProcessBuilder pb = new ProcessBuilder(new String[] {
            java, "-cp", System.getProperty("java.class.path"),
            "-Dweblogic.Name=myserver", "-Dweblogic.Domain=mydomain", "-Dweblogic.RootDirectory=.",
            "-Dweblogic.home=" + DeployCommandTest.home(), "-Dweblogic.management.username=system",
            "-Dweblogic.management.password=password", NMCommandServletTest.class.getName() });
        pb.directory(dir);
        pb.redirectErrorStream(true);
        Process p = pb.start();
        p.getOutputStream().close();
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        InputStream in = p.getInputStream();
        byte[] b = new byte[4096];
        for (int n; (n = in.read(b)) != -1; ) buf.write(b, 0, n);
        String out = buf.toString();
        assertTrue("the server did not end", p.waitFor(90, TimeUnit.SECONDS));
        assertEquals(out, 0, p.exitValue());
        assertTrue(out, out.indexOf("reply error: Authentication Failure") >= 0);
        assertTrue(out, out.indexOf("reply error: Internal Error - invalid request format") >= 0);
        assertTrue(out, out.indexOf("reply false::box::") >= 0);
        assertTrue(out, out.indexOf("reply error: Authentication Failure", out.indexOf("reply false::box::")) >= 0);
    }
}
