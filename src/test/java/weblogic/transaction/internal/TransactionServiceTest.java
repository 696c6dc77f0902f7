package weblogic.transaction.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.security.AccessController;
import java.util.ArrayList;
import java.util.List;

import javax.naming.Context;
import javax.naming.NameNotFoundException;
import javax.transaction.UserTransaction;
import javax.transaction.xa.XAResource;
import javax.transaction.xa.Xid;

import org.junit.Test;

import weblogic.DeployCommandTest;
import weblogic.jndi.Environment;
import weblogic.kernel.Kernel;
import weblogic.management.Admin;
import weblogic.management.runtime.JTARuntimeMBean;
import weblogic.management.runtime.JTATransaction;
import weblogic.rjvm.JVMID;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.service.PrivilegedActions;
import weblogic.security.service.SecurityServiceManager;
import weblogic.server.ServerLifeCycle;
import weblogic.server.SuspendCompletedCallback;
import weblogic.socket.JVMSocketManager;
import weblogic.t3.srvr.ServerRuntime;
import weblogic.t3.srvr.T3Srvr;
import weblogic.transaction.TransactionManager;
import weblogic.transaction.TxHelper;

/**
 * The transaction services of the server's service list: the server's components find the
 * transaction manager by name, and a client on loopback begins and commits a transaction through
 * the UserTransaction it looks up, with the resource its driver enlists; a suspended server
 * hands out no UserTransaction. The server's JTA runtime, under its ServerRuntime, lists the
 * transaction left open with its resources (a tx data source's connection, and an XA pool's, by its pool) and counts
 * those committed and rolled back, by cause.
 */
public class TransactionServiceTest {

    static final class Resource implements XAResource {
        final List calls = new ArrayList();

        public void start(Xid xid, int flags) { calls.add("start"); }
        public void end(Xid xid, int flags) { calls.add("end"); }
        public int prepare(Xid xid) { calls.add("prepare"); return XA_OK; }
        public void commit(Xid xid, boolean onePhase) { calls.add(onePhase ? "commit1" : "commit"); }
        public void rollback(Xid xid) { calls.add("rollback"); }
        public void forget(Xid xid) { }
        public Xid[] recover(int flag) { return new Xid[0]; }
        public boolean isSameRM(XAResource other) { return other == this; }
        public int getTransactionTimeout() { return 0; }
        public boolean setTransactionTimeout(int seconds) { return false; }
    }

    @Test
    public void clientTransactionThroughServices() throws Exception {
        JVMID.setLocalID("127.0.0.1", null,
            JVMSocketManager.makePortArray(7001, 7001, -1, -1, -1, -1, -1), "mydomain", "myserver", null);
        TransactionService tx = new TransactionService();
        ClientInitiatedTransactionService clients = new ClientInitiatedTransactionService();
        tx.initialize(null);
        clients.initialize(null);
        clients.resume();
        try {
            Context server = new Environment().getInitialContext();
            assertSame(TxHelper.getTransactionManager(), server.lookup("javax.transaction.TransactionManager"));

            Environment env = new Environment();
            env.setProviderUrl("t3://127.0.0.1:7001");
            UserTransaction ut = (UserTransaction) env.getInitialContext().lookup("javax.transaction.UserTransaction");
            Resource r = new Resource();
            ut.begin();
            TxHelper.getTransaction().enlistResource(r);
            ut.commit();
            assertEquals("[start, end, commit1]", r.calls.toString());
            assertNull(TxHelper.getTransaction());

            clients.prepareToSuspend(new SuspendCompletedCallback() {
                public void suspendSuccessfullyCompleted(ServerLifeCycle source) {}
                public void suspendFailed(ServerLifeCycle source) {}
            });
            try {
                env.getInitialContext().lookup("javax.transaction.UserTransaction");
                fail("a suspended server handed out a UserTransaction");
            } catch (NameNotFoundException expected) {
            }
        } finally {
            clients.shutdown();
            tx.shutdown();
        }
        try {
            new Environment().getInitialContext().lookup("javax.transaction.TransactionManager");
            fail("the transaction manager is still bound after shutdown");
        } catch (NameNotFoundException expected) {
        }
    }

    /** A server JVM behind the licence check, set up as the start sets it up, MBean access checked. */
    public static void main(String[] args) throws Exception {
        T3Srvr srvr = DeployCommandTest.newT3Srvr();
        AuthenticatedSubject kernelId = (AuthenticatedSubject)
            AccessController.doPrivileged(PrivilegedActions.getKernelIdentityAction());
        SecurityServiceManager.pushSubject(kernelId, kernelId);
        Kernel.setIsServer(true);
        Admin.getInstance().initialize();
        weblogic.server.Server.initialize();
        Kernel.initialize(weblogic.server.Server.getConfig());
        weblogic.server.Server.initNetWorkChannels();
        Kernel.start();
        new SecurityServiceManager(kernelId).initialize(kernelId);
        ServerRuntime runtime = new ServerRuntime();
        Field f = T3Srvr.class.getDeclaredField("serverRuntimeMBean");
        f.setAccessible(true);
        f.set(null, runtime);
        Admin.getLocalServer().setServerRuntime(runtime);
        new TransactionService().initialize(null);
        new weblogic.jdbc.common.internal.JDBCService().initialize(null); // config.xml's XA pool
        DeployCommandTest.running(srvr);
        TransactionManager tm = TxHelper.getTransactionManager();
        tm.registerStaticResource("myresource", new Resource());
        for (int i = 0; i < 4; i++) {
            tm.begin();
            if (i == 2) tm.rollback();
            else if (i < 2) tm.commit();
        }
        new weblogic.jdbc.jts.Driver().connect("jdbc:weblogic:jts:demoPool", null); // a tx data source's connection
        new weblogic.jdbc.jta.DataSource().connect("jdbc:weblogic:jta:xaPool", null).createStatement().execute("select 1");
        JTARuntimeMBean jta = runtime.getJTARuntime();
        JTATransaction[] active = jta.getJTATransactions();
        for (int i = 0; i < active.length; i++) {
            System.out.println(active[i].getName() + " " + active[i].getStatus() + " "
                + java.util.Arrays.asList(active[i].getServers()) + " "
                + active[i].getResourceNamesAndStatus());
        }
        System.out.println("total " + jta.getTransactionTotalCount() + " committed "
            + jta.getTransactionCommittedTotalCount() + " rolled back " + jta.getTransactionRolledBackTotalCount()
            + " (app " + jta.getTransactionRolledBackAppTotalCount() + " resource "
            + jta.getTransactionRolledBackResourceTotalCount() + " system " + jta.getTransactionRolledBackSystemTotalCount()
            + " timeout " + jta.getTransactionRolledBackTimeoutTotalCount() + ")");
        System.exit(0);
    }

    @Test
    public void jtaRuntimeListsAndCountsTransactions() throws Exception {
        File dir = Files.createTempDirectory("txdomain").toFile();
        Files.write(new File(dir, "config.xml").toPath(), ("<Domain Name=\"mydomain\">\n<Server Name=\"myserver\""
            + " ListenAddress=\"127.0.0.1\" ListenPort=\"7001\"/>\n<JDBCConnectionPool Name=\"xaPool\" Targets=\"myserver\""
            + " DriverName=\"org.h2.jdbcx.JdbcDataSource\" URL=\"jdbc:h2:mem:xa\"/>\n</Domain>\n").getBytes("UTF-8"));
        DeployCommandTest.copyRealm(dir);
        File log = new File(dir, "server.out");
        Process server = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
            "-cp", System.getProperty("java.class.path"), "-Dweblogic.home=" + DeployCommandTest.home(),
            "-Dweblogic.Name=myserver", "-Dweblogic.Domain=mydomain", "-Dweblogic.RootDirectory=.",
            "-Dweblogic.management.username=system", "-Dweblogic.management.password=password",
            TransactionServiceTest.class.getName())
            .directory(dir).redirectErrorStream(true).redirectOutput(log).start();
        if (!server.waitFor(60, java.util.concurrent.TimeUnit.SECONDS)) server.destroy();
        String out = new String(Files.readAllBytes(log.toPath()));
        assertTrue(out, out.indexOf("tx4 Active [myserver] {demoPool=started, myresource=started, xaPool=started}\n"
            + "total 4 committed 2 rolled back 1 (app 1 resource 0 system 0 timeout 0)") >= 0);
    }
}
