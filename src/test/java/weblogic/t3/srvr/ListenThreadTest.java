package weblogic.t3.srvr;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.security.AccessController;
import java.util.concurrent.TimeUnit;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import weblogic.DeployCommandTest;
import weblogic.common.internal.PackageManifest;
import weblogic.kernel.Kernel;
import weblogic.management.Admin;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.service.PrivilegedActions;
import weblogic.security.service.SecurityServiceManager;
import weblogic.server.Server;
import weblogic.servlet.internal.WebService;
import weblogic.socket.Login;
import weblogic.utils.actor.Action;
import weblogic.version;

/**
 * Behind the licence check, in a process of its own: the server's configuration is read from a
 * domain folder as the start reads it, the security service with the example domain's realm and
 * the web container are started as the start starts them, and, once the server runs (MBean
 * authorization on, as the start's resume leaves it), the listen thread of the default channel
 * takes a t3 login and HTTP requests on loopback through the socket discriminator; shutdown ends
 * the thread. The process gets the jar manifest that VersionInfo reads from a folder written here
 * with VersionInfo's own values.
 */
public class ListenThreadTest {

    private static int port;
    private static Process server;
    private static File log;

    public static class Hello extends HttpServlet {
        protected void doGet(HttpServletRequest req, HttpServletResponse res) throws java.io.IOException {
            res.getWriter().print("hello " + req.getParameter("name") + " " + req.getServletPath());
        }
    }

    public static class Error extends HttpServlet {
        protected void service(HttpServletRequest req, HttpServletResponse res) throws java.io.IOException {
            res.getWriter().print("error " + req.getAttribute("javax.servlet.error.status_code"));
        }
    }

    /** The server process: what the start sets up after the licence check; ends when stdin does. */
    public static void main(String[] args) throws Exception {
        File docRoot = new File(args[0]);
        T3Srvr srvr = DeployCommandTest.newT3Srvr();
        AuthenticatedSubject kernelId = (AuthenticatedSubject)
            AccessController.doPrivileged(PrivilegedActions.getKernelIdentityAction());
        Kernel.setIsServer(true);
        Admin.getInstance().initialize();
        Server.initialize();
        Kernel.initialize(Server.getConfig());
        Server.initNetWorkChannels();
        Kernel.start();
        Admin.getInstance().start();
        new SecurityServiceManager(kernelId).initialize(kernelId);
        WebService web = new WebService();
        web.initialize(null);
        WebService.defaultHttpServer().loadWebApp("app", "/app", docRoot);
        web.resume();
        web.preloadResources();

        ListenThread listener = new ListenThread(Server.getDefaultChannel(),
            new ThreadGroup("Server"));
        listener.setAction(new Action(new Runnable() {
            public void run() {
            }
        }));
        listener.start();
        for (int i = 0; i < 200 && !listener.isBindingDone(); i++) Thread.sleep(25);
        synchronized (T3Srvr.waitForAccept) {
            T3Srvr.waitForAccept.notifyAll();
        }
        for (int i = 0; i < 200 && !listener.isListening(); i++) Thread.sleep(25);
        DeployCommandTest.running(srvr);
        System.out.println("listening " + listener.isListening());
        while (System.in.read() >= 0);
        listener.shutdown();
        listener.join(5000);
        System.out.println("stopped " + !listener.isAlive() + " " + !listener.isListening());
        Kernel.shutdown();
        System.exit(0);
    }

    @BeforeClass
    public static void startServer() throws Exception {
        ServerSocket probe = new ServerSocket(0);
        port = probe.getLocalPort();
        probe.close();
        File dir = Files.createTempDirectory("mydomain").toFile();
        DeployCommandTest.copyRealm(dir);
        write(new File(dir, "config.xml"), "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
            + "<Domain Name=\"mydomain\">\n    <Server Name=\"myserver\" ListenAddress=\"127.0.0.1\""
            + " ListenPort=\"" + port + "\" ListenPortEnabled=\"true\" HttpdEnabled=\"true\"/>\n</Domain>\n");
        String p = ListenThreadTest.class.getName();
        new File(dir, "app/WEB-INF").mkdirs();
        write(new File(dir, "app/WEB-INF/web.xml"), "<web-app>\n"
            + "<servlet><servlet-name>hello</servlet-name><servlet-class>" + p + "$Hello</servlet-class></servlet>\n"
            + "<servlet><servlet-name>error</servlet-name><servlet-class>" + p + "$Error</servlet-class></servlet>\n"
            + "<servlet-mapping><servlet-name>hello</servlet-name><url-pattern>/hello/*</url-pattern></servlet-mapping>\n"
            + "<servlet-mapping><servlet-name>error</servlet-name><url-pattern>/error</url-pattern></servlet-mapping>\n"
            + "<error-page><error-code>404</error-code><location>/error</location></error-page>\n"
            + "</web-app>\n");

        // the manifest of the server's jar, with the vendor and title that VersionInfo looks for
        File jar = new File(dir, "jar");
        PackageManifest.main(new String[] { jar.getPath() });

        log = new File(dir, "server.log");
        File java = new File(new File(System.getProperty("java.home"), "bin"), "java");
        ProcessBuilder pb = new ProcessBuilder(new String[] {
            java.getPath(), "-cp", System.getProperty("java.class.path") + File.pathSeparator + jar,
            "-Dweblogic.Name=myserver", "-Dweblogic.Domain=mydomain",
            "-Dweblogic.RootDirectory=" + dir, "-Dweblogic.home=" + DeployCommandTest.home(),
            "-Dweblogic.management.username=system", "-Dweblogic.management.password=password",
            p, new File(dir, "app").getPath() });
        pb.redirectErrorStream(true);
        pb.redirectOutput(log);
        server = pb.start();
        for (int i = 0; i < 1200 && server.isAlive() && read(log).indexOf("listening true") < 0
            && read(log).indexOf("listening false") < 0; i++) {
            Thread.sleep(50);
        }
        assertTrue(read(log), read(log).indexOf("listening true") >= 0);
    }

    @AfterClass
    public static void shutDown() throws Exception {
        server.getOutputStream().close();
        assertTrue("the server did not end", server.waitFor(30, TimeUnit.SECONDS));
        assertTrue(read(log), read(log).indexOf("stopped true true") >= 0);
    }

    @Test
    public void acceptsT3LoginOnLoopback() throws Exception {
        Socket s = new Socket("127.0.0.1", port);
        try {
            s.setSoTimeout(10000);
            s.getOutputStream().write(("t3 " + version.getReleaseBuildVersion()
                + "\nAS:255\nHL:19\n\n").getBytes());
            String reply = new DataInputStream(s.getInputStream()).readLine();
            assertNotNull(reply);
            assertNull(reply, Login.checkLoginSuccess(reply));
        } finally {
            s.close();
        }
    }

    @Test
    public void httpRequestIsMappedByWebXmlAndUnmappedPathGetsTheErrorPage() throws Exception {
        String r = http("GET /app/hello/x?name=y HTTP/1.0\r\n\r\n");
        assertTrue(r, r.startsWith("HTTP/1.0 200"));
        assertTrue(r, r.endsWith("\r\n\r\nhello y /hello"));
        r = http("GET /app/nothing HTTP/1.0\r\n\r\n");
        assertTrue(r, r.startsWith("HTTP/1.0 404"));
        assertTrue(r, r.endsWith("\r\n\r\nerror 404"));
    }

    private static String http(String request) throws Exception {
        Socket s = new Socket("127.0.0.1", port);
        try {
            s.setSoTimeout(20000);
            s.getOutputStream().write(request.getBytes("ISO-8859-1"));
            return new String(readAll(s.getInputStream()), "ISO-8859-1");
        } finally {
            s.close();
        }
    }

    private static void write(File f, String text) throws Exception {
        FileWriter w = new FileWriter(f);
        w.write(text);
        w.close();
    }

    private static String read(File f) throws Exception {
        return f.exists() ? new String(Files.readAllBytes(f.toPath())) : "";
    }

    private static byte[] readAll(InputStream in) throws Exception {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        for (int n; (n = in.read(b)) != -1; ) buf.write(b, 0, n);
        return buf.toByteArray();
    }
}
