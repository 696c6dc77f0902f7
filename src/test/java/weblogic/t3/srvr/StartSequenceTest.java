package weblogic.t3.srvr;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.security.AccessController;
import java.util.concurrent.TimeUnit;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.Test;

import weblogic.cluster.ClusterCommunicationService;
import weblogic.common.internal.T3BindableServices;
import weblogic.jndi.Environment;
import weblogic.kernel.Kernel;
import weblogic.management.Admin;
import weblogic.management.MBeanHome;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.runtime.ExecuteQueueRuntimeMBean;
import weblogic.management.runtime.ServerRuntimeMBean;
import weblogic.rjvm.JVMID;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.providers.authentication.UserStore;
import weblogic.security.providers.internal.ProviderStore;
import weblogic.security.service.PrivilegedActions;
import weblogic.security.service.RealmStartTest;
import weblogic.security.service.SecurityServiceManager;
import weblogic.server.Server;
import weblogic.server.ServerLifeCycle;
import weblogic.socket.JVMSocketManager;
import weblogic.time.common.internal.TimeEventGenerator;

/**
 * The start after the licence check, in a process of its own: the calls the start makes, in
 * T3Srvr's order, on the T3Srvr object as T3Srvr.run makes it, over a domain that declares one
 * two-phase application, an execute queue of the server and no log; then T3Srvr's resume, and its wait for the server's end. The
 * server runs and its listener answers for the application over HTTP, and for the log search of
 * the log it writes by default; from a client JVM over t3, a user in no group reads the server's
 * configuration but is refused a protected attribute and an edit, and an operator's shutdown
 * through the ServerRuntime MBean ends the server's JVM.
 */
public class StartSequenceTest {

    public static class Hi extends HttpServlet {
        protected void doGet(HttpServletRequest req, HttpServletResponse res) throws IOException {
            res.getWriter().print("hi from " + req.getContextPath());
        }
    }

    public static void main(String[] args) throws Exception {
        if (args.length > 0) {
            client(args[0]);
            return;
        }
        Constructor c = T3Srvr.class.getDeclaredConstructor(new Class[0]);
        c.setAccessible(true);
        T3Srvr srvr = (T3Srvr) c.newInstance(new Object[0]);
        AuthenticatedSubject kernelId = (AuthenticatedSubject)
            AccessController.doPrivileged(PrivilegedActions.getKernelIdentityAction());
        SecurityServiceManager.pushSubject(kernelId, kernelId);
        Kernel.setIsServer(true);
        Admin.getInstance().initialize();
        Server.initialize();
        Kernel.initialize(Server.getConfig());
        Server.initNetWorkChannels();
        ServerMBean config = Server.getConfig();
        int port = config.getListenPort();
        JVMID.setLocalID(config.getListenAddress(), null,
            JVMSocketManager.makePortArray(port, port, -1, -1, port, -1, -1), "mydomain", "myserver", null);
        TimeEventGenerator.init(T3Srvr.getNextTid(), new ThreadGroup("WebLogicServer"));
        Kernel.start();
        Admin.getInstance().start();
        call(srvr, "initializeAction");
        ServerLifeCycle cluster = new ClusterCommunicationService();
        set(srvr, "clusterCommunicationService", cluster);
        weblogic.security.SecurityService security = new weblogic.security.SecurityService();
        set(srvr, "securityService", security);
        security.initialize(srvr);
        new SecurityServiceManager(kernelId).initialize(kernelId);
        set(srvr, "am", SecurityServiceManager.getAuthorizationManager(kernelId, "weblogicDEFAULT"));
        // a user of the realm in no group: no role on the server; and one in Operators
        UserStore users = new UserStore(ProviderStore.forProvider("myrealm", "DefaultAuthenticator"));
        users.createUser("monitor", "password", null);
        users.createUser("operator", "password", null);
        users.createGroup("Operators");
        users.addMemberToGroup("Operators", "operator");
        ServerRuntime runtime = new ServerRuntime();
        set(null, "serverRuntimeMBean", runtime);
        Admin.getLocalServer().setServerRuntime(runtime);
        call(srvr, "initializeExecuteQueues");
        call(srvr, "buildServiceList");
        Field list = T3Srvr.class.getDeclaredField("serviceList");
        list.setAccessible(true);
        ((ServerLifeCycleList) list.get(srvr)).initialize(srvr);
        T3BindableServices.initialize();
        cluster.initialize(srvr);
        Admin.getInstance().postStart();
        srvr.resume();
        System.out.println("state " + srvr.getState());
        // what T3Srvr.run does after the start, and the start's main then
        srvr.waitForDeath();
        System.exit(0);
    }

    /** A client JVM: a user in no group reads and edits the server's configuration, an operator shuts it down. */
    private static void client(String url) throws Exception {
        MBeanHome home = weblogic.management.Helper.getAdminMBeanHome(url, "monitor", "password");
        ServerMBean server = (ServerMBean) home.getAdminMBean("myserver", "Server");
        System.out.println("read as monitor: " + server.getListenAddress());
        try {
            System.out.println("protected read as monitor: " + server.getDefaultIIOPPassword());
        } catch (RuntimeException e) {
            System.out.println("protected read as monitor: " + e);
        }
        try {
            server.setNotes("edited");
            System.out.println("edit as monitor: done");
        } catch (RuntimeException e) {
            System.out.println("edit as monitor: " + e);
        }
        Environment env = new Environment();
        env.setProviderUrl(url);
        env.setSecurityPrincipal("operator");
        env.setSecurityCredentials("password");
        home = (MBeanHome) env.getInitialContext().lookup("weblogic.management.home.localhome");
        System.out.println("monq idle threads: " + ((ExecuteQueueRuntimeMBean)
            home.getRuntimeMBean("monq", "ExecuteQueueRuntime")).getExecuteThreadCurrentIdleCount());
        try {
            ((ServerRuntimeMBean) home.getRuntimeMBean("myserver", "ServerRuntime")).shutdown();
        } catch (Exception e) {
            // also when the server is gone before it answers
            System.out.println("shutdown: " + e);
        }
        System.exit(0);
    }

    private static void call(T3Srvr srvr, String name) throws Exception {
        Method m = T3Srvr.class.getDeclaredMethod(name, new Class[0]);
        m.setAccessible(true);
        m.invoke(srvr, new Object[0]);
    }

    private static void set(Object o, String name, Object value) throws Exception {
        Field f = T3Srvr.class.getDeclaredField(name);
        f.setAccessible(true);
        f.set(o, value);
    }

    @Test
    public void serverStartsAndItsTwoPhaseApplicationAnswers() throws Exception {
        File home = Files.createTempDirectory("wlhome").toFile();
        RealmStartTest.makeTypes(home);
        File dir = Files.createTempDirectory("mydomain").toFile();
        String[] files = { "SecurityConfig.xml", "myrealm_DefaultAuthenticator.properties" };
        for (int i = 0; i < files.length; i++) {
            Files.copy(new File("examples/mydomain", files[i]).toPath(), new File(dir, files[i]).toPath());
        }
        ServerSocket probe = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        int port = probe.getLocalPort();
        probe.close();
        write(dir, "config.xml", "<Domain Name=\"mydomain\">\n<Server Name=\"myserver\""
            + " ListenAddress=\"127.0.0.1\" ListenPort=\"" + port + "\">\n"
            + "  <ExecuteQueue Name=\"monq\" ThreadCount=\"3\"/>\n</Server>\n"
            + "<Application Name=\"hello\" Path=\"./apps\" TwoPhase=\"true\" Deployed=\"true\">\n"
            + "  <WebAppComponent Name=\"hello\" URI=\"hello\" Targets=\"myserver\"/>\n"
            + "</Application>\n</Domain>\n");
        write(dir, "apps/hello/WEB-INF/web.xml", "<web-app>\n"
            + "<servlet><servlet-name>hi</servlet-name><servlet-class>" + Hi.class.getName() + "</servlet-class></servlet>\n"
            + "<servlet-mapping><servlet-name>hi</servlet-name><url-pattern>/hi</url-pattern></servlet-mapping>\n"
            + "</web-app>\n");
        String java = new File(new File(System.getProperty("java.home"), "bin"), "java").getPath();
        File log = new File(dir, "server.txt");
        Process server = new ProcessBuilder(new String[] {
            java, "-cp", System.getProperty("java.class.path"),
            "-Dweblogic.Name=myserver", "-Dweblogic.Domain=mydomain", "-Dweblogic.RootDirectory=.",
            "-Dweblogic.home=" + home.getPath(), "-Dweblogic.management.username=system",
            "-Dweblogic.management.password=password", StartSequenceTest.class.getName() })
            .directory(dir).redirectErrorStream(true).redirectOutput(log).start();
        try {
            for (int i = 0; i < 1800 && server.isAlive() && read(log).indexOf("\nstate ") < 0; i++) {
                Thread.sleep(50);
            }
            assertTrue(read(log), read(log).indexOf("state RUNNING") >= 0);
            // with a listen delay of 0 the start does not wait for its listener to bind
            Socket s = null;
            for (int i = 0; s == null; i++) {
                try {
                    s = new Socket(InetAddress.getLoopbackAddress(), port);
                } catch (java.net.ConnectException e) {
                    if (i == 200) throw e;
                    Thread.sleep(50);
                }
            }
            s.setSoTimeout(20000);
            s.getOutputStream().write("GET /hello/hi HTTP/1.0\r\n\r\n".getBytes("ISO-8859-1"));
            String r = new String(readAll(s.getInputStream()), "UTF-8");
            s.close();
            assertTrue(r, r.startsWith("HTTP/1.0 200") && r.endsWith("hi from /hello"));
            // the domain names no log: the server writes its log into the default file of its
            // folder, which the log search of every server (the console's log view) shows
            s = new Socket(InetAddress.getLoopbackAddress(), port);
            s.setSoTimeout(20000);
            s.getOutputStream().write(("GET /wl_management_internal1/LogfileSearch HTTP/1.0\r\n"
                + "username: system\r\npassword: password\r\n\r\n").getBytes("ISO-8859-1"));
            r = new String(readAll(s.getInputStream()), "UTF-8");
            s.close();
            assertTrue(r, r.startsWith("HTTP/1.0 200") && r.indexOf("weblogic.Name = myserver") > 0);
            // its notices go to standard output too, and its internal applications load
            assertTrue(read(log), read(log).indexOf("<Notice> <WebLogicServer>") > 0);
            assertTrue(read(log), read(log).indexOf("Deploy Failed For Internal App") < 0);

            // a client JVM: a user in no group may not edit, an operator shuts the server down
            Process client = new ProcessBuilder(new String[] {
                java, "-cp", System.getProperty("java.class.path"), StartSequenceTest.class.getName(),
                "t3://127.0.0.1:" + port }).redirectErrorStream(true).redirectOutput(new File(dir, "client.txt")).start();
            assertTrue(read(new File(dir, "client.txt")), client.waitFor(60, TimeUnit.SECONDS));
            String out = read(new File(dir, "client.txt"));
            assertTrue(out, out.indexOf("edit as monitor: weblogic.management.NoAccessRuntimeException") >= 0);
            // the server's configured execute queue is made at its start with its threads
            assertTrue(out, out.indexOf("monq idle threads: 3") >= 0);
            assertTrue(out, out.indexOf("read as monitor: 127.0.0.1") >= 0 && out.indexOf("protected read as monitor: "
                + "weblogic.management.NoAccessRuntimeException") >= 0 && out.indexOf("Action: read, Target: DefaultIIOPPassword") > 0);
            assertTrue(out + read(log), server.waitFor(60, TimeUnit.SECONDS));
        } finally {
            server.destroyForcibly();
        }
    }

    private static void write(File dir, String name, String text) throws IOException {
        File f = new File(dir, name);
        f.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(f);
        out.write(text.getBytes("UTF-8"));
        out.close();
    }

    private static String read(File f) throws IOException {
        return f.exists() ? new String(Files.readAllBytes(f.toPath()), "UTF-8") : "";
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        for (int n; (n = in.read(b)) != -1; ) buf.write(b, 0, n);
        return buf.toByteArray();
    }
}
