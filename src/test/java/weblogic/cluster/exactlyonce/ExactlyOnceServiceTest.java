/*
 * Three child JVMs run this class's main, one per name in NAMES, and share a temporary domain
 * whose config.xml gives each its own loopback address, the same cluster and a random multicast
 * group. Each member prints its agent's state as "agent ..." lines. A Member thread in the test
 * JVM reads those lines and keeps the latest state. awaitOneLeader polls those states until
 * exactly one member leads and every other follows it. The test then destroys that member's
 * process and polls the survivors again.
 */
package weblogic.cluster.exactlyonce;

import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.net.DatagramSocket;
import java.nio.file.Files;
import java.security.AccessController;
import java.util.Random;

import org.junit.Test;

import weblogic.DeployCommandTest;
import weblogic.cluster.ClusterCommunicationService;
import weblogic.cluster.ClusterService;
import weblogic.kernel.Kernel;
import weblogic.management.Admin;
import weblogic.rjvm.JVMID;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.service.PrivilegedActions;
import weblogic.security.service.SecurityServiceManager;
import weblogic.server.Server;
import weblogic.t3.srvr.T3Srvr;

/**
 * Behind the licence check, three cluster members in processes of their own, each on its own
 * loopback address: the security service with the example domain's realm, the cluster's
 * multicast socket and the exactly-once service are started as the server's start does it and the
 * member runs, MBean authorization on, as the start's resume leaves it; the agents elect one
 * leader over loopback multicast and all agree on it; when the leader's process ends, its lease
 * runs out and another member takes over.
 */
public class ExactlyOnceServiceTest {

    /**
     * Names must keep the form s<digit>: Member derives its index from the second character, and
     * the loopback address is 127.0.0.(index+1).
     */
    private static final String[] NAMES = { "s1", "s2", "s3" };

    /** A member: what the start sets up after the licence check, then the services; ends with stdin. */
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
        JVMID.setLocalID(Server.getConfig().getListenAddress(), null, null,
            Admin.getInstance().getDomainName(), Admin.getInstance().getServerName(), null);
        ClusterService cluster = new ClusterService();
        ExactlyOnceService service = new ExactlyOnceService();
        ClusterCommunicationService transport = new ClusterCommunicationService();
        cluster.initialize(null);
        service.initialize(null);
        transport.initialize(null);
        cluster.resume();
        service.resume();
        transport.resume();
        DeployCommandTest.running(srvr);
        // Polls the agent every 200 ms and prints only when its text changes. Newlines become
        // spaces, so each state arrives as one line for Member.run's readLine.
        Thread watcher = new Thread() {
            public void run() {
                String last = null;
                while (true) {
                    String now = Agent.getAgent().toString().replace('\n', ' ');
                    if (!now.equals(last)) System.out.println("agent " + now);
                    last = now;
                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        };
        watcher.setDaemon(true);
        watcher.start();
        while (System.in.read() >= 0);
        System.exit(0);
    }

    @Test
    public void membersAgreeOnOneLeaderAndAnotherTakesOverWhenItGoes() throws Exception {
        File dir = Files.createTempDirectory("mydomain").toFile();
        DeployCommandTest.copyRealm(dir);
        Random r = new Random();
        // Port 0 asks for any free UDP port; the socket is closed again so the members can bind
        // that port.
        DatagramSocket probe = new DatagramSocket(0);
        int port = probe.getLocalPort();
        probe.close();
        StringBuffer servers = new StringBuffer();
        for (int i = 0; i < NAMES.length; i++) {
            servers.append("<Server Name=\"" + NAMES[i] + "\" ListenAddress=\"127.0.0." + (i + 1)
                + "\" Cluster=\"mycluster\" AutoMigrationEnabled=\"true\"/>\n");
        }
        FileWriter w = new FileWriter(new File(dir, "config.xml"));
        // The group is 239.192.a.b with a in 0..255 and b in 1..254. For example, draws of 17 and
        // 41 give 239.192.17.42. Each run picks its own group.
        w.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Domain Name=\"mydomain\">\n" + servers
            + "<Cluster Name=\"mycluster\" MulticastAddress=\"239.192." + r.nextInt(256) + "."
            + (1 + r.nextInt(254)) + "\" MulticastPort=\"" + port + "\"/>\n</Domain>\n");
        w.close();

        Member[] members = new Member[NAMES.length];
        try {
            // s2 joins once s1 runs its agent, s3 once those two agree on a leader
            members[0] = new Member(dir, NAMES[0]);
            // Waits at most 600 × 100 ms = 60 s for s1's first "agent" line, and stops early if
            // its process has died.
            for (int i = 0; i < 600 && members[0].state().length() == 0 && members[0].process.isAlive(); i++) {
                Thread.sleep(100);
            }
            members[1] = new Member(dir, NAMES[1]);
            assertTrue(report(members), awaitOneLeader(new Member[] { members[0], members[1] }, 60000) >= 0);
            members[2] = new Member(dir, NAMES[2]);
            int leader = awaitOneLeader(members, 60000);
            assertTrue(report(members), leader >= 0);

            // Longer waits follow from here: the survivors get 120 s, not 60, since a new leader
            // can appear only after the old lease runs out.
            members[leader].process.destroy();
            Member[] rest = new Member[NAMES.length - 1];
            // rest keeps the members in index order, with j counting the slots filled. The index
            // awaitOneLeader returns for it is a position in rest, not in members.
            for (int i = 0, j = 0; i < NAMES.length; i++) if (i != leader) rest[j++] = members[i];
            int next = awaitOneLeader(rest, 120000);
            assertTrue(report(members), next >= 0);
        } finally {
            for (int i = 0; i < members.length; i++) {
                if (members[i] != null) members[i].process.destroy();
            }
        }
    }

    /** The index of the one member leading with all the others following it; -1 at the timeout. */
    private static int awaitOneLeader(Member[] members, long timeout) throws Exception {
        // Returns an array position. Each member's own address comes from its index, because in a
        // shortened array the position and the name no longer match. For example, if rest is {s1,
        // s3} and s3 leads, i is 1 but the address is 127.0.0.3.
        long end = System.currentTimeMillis() + timeout;
        while (System.currentTimeMillis() < end) {
            for (int i = 0; i < members.length; i++) {
                // A dead process ends the wait at once with -1, so the caller's assertion fails
                // and prints the report.
                if (!members[i].process.isAlive()) return -1;
                String address = "127.0.0." + (members[i].index + 1);
                // A leader's state must start with "Leader (LEADING) " and end with its own
                // address. Each other member must start with "Agent (FOLLOWING) " and end with
                // "agreed to " plus that address.
                if (!members[i].state().startsWith("Leader (LEADING) ")
                    || !members[i].state().endsWith(", " + address)) continue;
                boolean all = true;
                for (int j = 0; j < members.length; j++) {
                    all &= j == i || (members[j].state().startsWith("Agent (FOLLOWING) ")
                        && members[j].state().endsWith("agreed to " + address));
                }
                if (all) return i;
            }
            Thread.sleep(500);
        }
        return -1;
    }

    private static String report(Member[] members) {
        StringBuffer s = new StringBuffer();
        // Stops at the first null, so a report taken before all three members exist still works.
        for (int i = 0; i < members.length && members[i] != null; i++) s.append(members[i].name + ":\n" + members[i].out + "\n");
        return s.toString();
    }

    /** A member's process and what it printed. */
    private static final class Member extends Thread {
        final String name;
        final int index;
        final Process process;
        final StringBuffer out = new StringBuffer();
        /**
         * Written by this reader thread and read by the polling test thread, hence volatile. It
         * stays empty until the first "agent" line arrives.
         */
        private volatile String state = "";

        Member(File dir, String name) throws Exception {
            this.name = name;
            // "s1" gives '1' - '1' = 0, and "s3" gives 2.
            this.index = name.charAt(1) - '1';
            File java = new File(new File(System.getProperty("java.home"), "bin"), "java");
            // The child JVM runs this class's main with the test's classpath. The system
            // properties give it its server name, the domain, the domain directory and the admin
            // login.
            ProcessBuilder pb = new ProcessBuilder(new String[] {
                java.getPath(), "-cp", System.getProperty("java.class.path"),
                "-Dweblogic.Name=" + name, "-Dweblogic.Domain=mydomain",
                "-Dweblogic.RootDirectory=" + dir, "-Dweblogic.home=" + DeployCommandTest.home(),
                "-Dweblogic.management.username=system", "-Dweblogic.management.password=password",
                ExactlyOnceServiceTest.class.getName() });
            pb.directory(dir);
            // Stderr is merged into stdout, so every startup message also lands in out for the
            // report.
            pb.redirectErrorStream(true);
            process = pb.start();
            // Daemon, so readers left blocked on a stream do not keep the test JVM alive.
            setDaemon(true);
            start();
        }

        String state() {
            return state;
        }

        public void run() {
            try {
                BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
                for (String line; (line = in.readLine()) != null; ) {
                    out.append(line).append('\n');
                    // substring(6) drops the six characters of "agent ".
                    if (line.startsWith("agent ")) state = line.substring(6);
                }
            } catch (Exception e) {
                // A read failure goes into the output so that report shows it.
                out.append(e).append('\n');
            }
        }
    }
}
