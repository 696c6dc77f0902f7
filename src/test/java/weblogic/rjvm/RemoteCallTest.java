/*
 * Runs as two kinds of process chosen by main's first argument. The JUnit method writes a
 * one-server domain into a temp directory, starts this class as the server JVM, and waits for
 * "listening" in its log. It then starts this class as the client JVM with the server's t3 URL and
 * checks each line the client printed. The server binds the greeter, prints "listening" and blocks
 * on its stdin. The finally block closes that stdin, and that is what ends the server process.
 */
package weblogic.rjvm;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.security.AccessController;
import java.util.Hashtable;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

import javax.naming.AuthenticationException;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NameClassPair;
import javax.naming.NamingEnumeration;

import org.junit.Test;

import weblogic.DeployCommandTest;
import weblogic.jndi.Environment;
import weblogic.kernel.Kernel;
import weblogic.management.Admin;
import weblogic.management.configuration.ServerMBean;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.service.PrivilegedActions;
import weblogic.security.service.RealmStartTest;
import weblogic.security.service.SecurityServiceManager;
import weblogic.security.SubjectUtils;
import weblogic.security.Security;
import weblogic.server.Server;
import weblogic.socket.JVMSocketManager;
import weblogic.t3.srvr.ListenThread;
import weblogic.t3.srvr.T3Srvr;
import weblogic.utils.actor.Action;

/**
 * A call between two JVMs over t3: a server set up behind the licence check (the example domain's
 * realm, the listen thread of its default channel) binds a remote object and runs, MBean
 * authorization on, as the start's resume leaves the server; a client in a JVM of
 * its own signs in with an initial context for the server's t3 URL, looks the object up, binds
 * and lists names, makes a subcontext, looks it up and lists it, calls the object (it runs as
 * the signed-in user) and gets its own exception back; a wrong password is refused at login.
 */
public class RemoteCallTest {

    /**
     * greet declares the checked Refused exception so that an application exception has to cross
     * the wire and come back to the client as itself.
     */
    public interface Greeter extends Remote {
        String greet(String name) throws RemoteException, Refused;
    }

    public static class Refused extends Exception {
        public Refused(String msg) {
            super(msg);
        }
    }

    public static class GreeterImpl implements Greeter {
        public String greet(String name) throws Refused {
            // The name "nobody" is the one the client uses to get the "refused: no greeting for
            // nobody" line.
            if (name.equals("nobody")) throw new Refused("no greeting for " + name);
            // The caller's user comes from the subject the call runs under; the test expects
            // "system", the user the client signed in as.
            return "hello " + name + " from "
                + SubjectUtils.getUsername(Security.getCurrentSubject());
        }
    }

    public static void main(String[] args) throws Exception {
        // Any first argument other than "client" (the test passes "server") runs the server path.
        if (args[0].equals("client")) {
            client(args[1]);
            return;
        }
        // Order matters here: the server object, server mode, admin and Server are set up before
        // serve opens the listener, and the greeter is bound only after that.
        T3Srvr srvr = DeployCommandTest.newT3Srvr();
        Kernel.setIsServer(true);
        Admin.getInstance().initialize();
        Server.initialize();
        serve();
        new Environment().getInitialContext().bind("greeter", new GreeterImpl());
        DeployCommandTest.running(srvr);
        // This line is printed only after the bind, so a client started when it appears will find
        // "greeter".
        System.out.println("listening");
        while (System.in.read() >= 0);
        System.exit(0);
    }

    /**
     * What the start sets up after the configuration for calls from other JVMs: the kernel, the
     * security service with the domain's realm, and the listen thread of the default channel,
     * listening when this returns.
     */
    public static void serve() throws Exception {
        // The kernel identity is fetched in a privileged block and then used to set up the
        // security service, which loads the domain's realm.
        AuthenticatedSubject kernelId = (AuthenticatedSubject)
            AccessController.doPrivileged(PrivilegedActions.getKernelIdentityAction());
        // The kernel and the network channels are set up from the configuration before they start;
        // the listener comes last, after security is in place.
        Kernel.initialize(Server.getConfig());
        Server.initNetWorkChannels();
        Kernel.start();
        Admin.getInstance().start();
        new SecurityServiceManager(kernelId).initialize(kernelId);
        listen();
    }

    /** The server's JVM id and the listen thread of its default channel, once it is bound. */
    public static void listen() throws Exception {
        // The JVM id takes the configured address and port in its first two port slots (t3, as in
        // JVMIDTest), with the names that match the system properties the test passes.
        ServerMBean config = Server.getConfig();
        int port = config.getListenPort();
        JVMID.setLocalID(config.getListenAddress(), null,
            JVMSocketManager.makePortArray(port, port, -1, -1, -1, -1, -1), "mydomain", "myserver", null);
        // ListenThread's constructor is not public, so reflection is used to build one for the
        // default channel in a new thread group.
        Constructor c = ListenThread.class.getDeclaredConstructor(
            new Class[] { NetworkChannel.class, ThreadGroup.class });
        c.setAccessible(true);
        ListenThread listener = (ListenThread) c.newInstance(
            new Object[] { Server.getDefaultChannel(), new ThreadGroup("Server") });
        // The action runs an empty Runnable.
        listener.setAction(new Action(new Runnable() {
            public void run() {
            }
        }));
        listener.start();
        Method listening = ListenThread.class.getDeclaredMethod("isListening", new Class[0]);
        listening.setAccessible(true);
        // Polls isListening up to 400 times, 25 ms apart (about 10 s). Each round wakes every
        // thread waiting on T3Srvr.waitForAccept, so a listen thread waiting there can proceed.
        for (int i = 0; i < 400 && !((Boolean) listening.invoke(listener, new Object[0])).booleanValue(); i++) {
            synchronized (T3Srvr.waitForAccept) {
                T3Srvr.waitForAccept.notifyAll();
            }
            Thread.sleep(25);
        }
    }

    /**
     * Every result is printed as a line of text so the test can check it in client.txt, because
     * this JVM cannot report assertions to JUnit.
     */
    private static void client(String url) throws Exception {
        Hashtable env = new Hashtable();
        env.put(Context.INITIAL_CONTEXT_FACTORY, "weblogic.jndi.WLInitialContextFactory");
        env.put(Context.PROVIDER_URL, url);
        env.put(Context.SECURITY_PRINCIPAL, "system");
        // The wrong password comes first; both outcomes print a line, so an accepted login shows
        // up as a missing "refused" line.
        env.put(Context.SECURITY_CREDENTIALS, "wrongpassword");
        try {
            new InitialContext(env);
            System.out.println("wrong password accepted");
        } catch (AuthenticationException e) {
            System.out.println("wrong password refused");
        }
        env.put(Context.SECURITY_CREDENTIALS, "password");
        Context ctx = new InitialContext(env);
        Greeter g = (Greeter) ctx.lookup("greeter");
        System.out.println(g.greet("you"));
        try {
            g.greet("nobody");
        } catch (Refused e) {
            System.out.println("refused: " + e.getMessage());
        }
        ctx.bind("other", "a value");
        // A TreeSet sorts the names, so the printed list is "[greeter, other]" whatever order list
        // returns them in.
        TreeSet names = new TreeSet();
        for (NamingEnumeration en = ctx.list(""); en.hasMore(); ) names.add(((NameClassPair) en.next()).getName());
        System.out.println("names " + names + " " + ctx.lookup("other"));
        // inner is bound through the returned context, then sub is looked up again through ctx, so
        // the listing checks what a fresh lookup of the subcontext sees.
        Context made = ctx.createSubcontext("sub");
        made.bind("inner", "in sub");
        Context sub = (Context) ctx.lookup("sub");
        names.clear();
        for (NamingEnumeration en = sub.list(""); en.hasMore(); ) names.add(((NameClassPair) en.next()).getName());
        System.out.println("sub " + sub.getClass().getName() + " " + names + " " + sub.lookup("inner"));
        // System.exit ends the JVM even if client-side threads remain, so waitFor in the test sees
        // the process end.
        System.exit(0);
    }

    @Test
    public void clientCallsTheServersObjectAsItsUser() throws Exception {
        // The weblogic.home directory receives the security types that RealmStartTest.makeTypes
        // writes.
        File home = Files.createTempDirectory("wlhome").toFile();
        RealmStartTest.makeTypes(home);
        File dir = Files.createTempDirectory("mydomain").toFile();
        String[] files = { "SecurityConfig.xml", "myrealm_DefaultAuthenticator.properties" };
        for (int i = 0; i < files.length; i++) {
            // The realm files are copied from examples/mydomain, relative to the test's working
            // directory.
            Files.copy(new File("examples/mydomain", files[i]).toPath(), new File(dir, files[i]).toPath());
        }
        // Finds a free loopback port for config.xml; the server binds it later, so another process
        // could take it in between.
        ServerSocket probe = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        int port = probe.getLocalPort();
        probe.close();
        Files.write(new File(dir, "config.xml").toPath(), ("<Domain Name=\"mydomain\">\n<Server Name=\"myserver\""
            + " ListenAddress=\"127.0.0.1\" ListenPort=\"" + port + "\"/>\n</Domain>\n").getBytes("UTF-8"));
        String java = new File(new File(System.getProperty("java.home"), "bin"), "java").getPath();
        // The server runs with the domain directory as its working directory and RootDirectory set
        // to ".", so config.xml and the realm files are found there. Its stdout and stderr both go
        // to server.txt.
        Process server = new ProcessBuilder(new String[] {
            java, "-cp", System.getProperty("java.class.path"),
            "-Dweblogic.Name=myserver", "-Dweblogic.Domain=mydomain", "-Dweblogic.RootDirectory=.",
            "-Dweblogic.home=" + home.getPath(), "-Dweblogic.management.username=system",
            "-Dweblogic.management.password=password", RemoteCallTest.class.getName(), "server" })
            .directory(dir).redirectErrorStream(true).redirectOutput(new File(dir, "server.txt")).start();
        try {
            File log = new File(dir, "server.txt");
            // Waits up to 1200 × 50 ms (60 s), stopping early if the server dies or its log shows
            // "listening".
            for (int i = 0; i < 1200 && server.isAlive() && read(log).indexOf("listening\n") < 0; i++) {
                Thread.sleep(50);
            }
            assertTrue(read(log), read(log).indexOf("listening\n") >= 0);
            Process client = new ProcessBuilder(new String[] {
                java, "-cp", System.getProperty("java.class.path"), RemoteCallTest.class.getName(),
                "client", "t3://127.0.0.1:" + port })
                .redirectErrorStream(true).redirectOutput(new File(dir, "client.txt")).start();
            // A client that hangs is killed after 60 s, and both logs go into the failure message.
            boolean ended = client.waitFor(60, TimeUnit.SECONDS);
            if (!ended) client.destroyForcibly();
            String out = read(new File(dir, "client.txt"));
            assertTrue(out + read(log), ended);
            assertTrue(out, out.indexOf("wrong password refused") >= 0);
            assertTrue(out, out.indexOf("hello you from system") >= 0);
            assertTrue(out, out.indexOf("refused: no greeting for nobody") >= 0);
            assertTrue(out, out.indexOf("names [greeter, other] a value") >= 0);
            assertTrue(out, out.indexOf("sub weblogic.jndi.internal.WLContext [inner] in sub") >= 0);
        } finally {
            // Closing the server's stdin ends its read loop so it exits; waitFor gives it up to 30
            // s.
            server.getOutputStream().close();
            server.waitFor(30, TimeUnit.SECONDS);
        }
    }

    private static String read(File f) throws Exception {
        // Returns "" while the file does not exist yet, so polling before the process has written
        // anything does not throw.
        return f.exists() ? new String(Files.readAllBytes(f.toPath()), "UTF-8") : "";
    }
}
