package weblogic.rmi.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Method;
import java.rmi.ConnectException;
import java.rmi.NoSuchObjectException;
import java.rmi.Remote;
import java.rmi.RemoteException;

import org.junit.BeforeClass;
import org.junit.Test;

import weblogic.rjvm.JVMID;
import weblogic.rjvm.RJVM;
import weblogic.rjvm.ServerURL;
import weblogic.rmi.extensions.activation.Activator;
import weblogic.rmi.server.UnicastRemoteObject;
import weblogic.server.ServerLifeCycle;
import weblogic.server.SuspendCompletedCallback;
import weblogic.socket.JVMSocketManager;
import weblogic.transaction.TxHelper;

/**
 * Calls of a client on loopback: the server exports an object under an id, the client finds the
 * server's JVM from its t3 URL, reads the reference as it comes over the wire and calls through
 * it; the server's state (starting, suspended) decides which calls it takes.
 */
public class RMILoopbackTest {

    public interface Greeter extends Remote {
        String greet(String who) throws RemoteException;
    }

    public static class GreeterImpl implements Greeter {
        /**
         * The prefix that greet puts before the caller's name.
         */
        final String greeting;

        GreeterImpl(String greeting) {
            this.greeting = greeting;
        }

        public String greet(String who) {
            return greeting + " " + who;
        }
    }

    /** Activatable: each activation id gets its own greeter. */
    public static class Greeters implements Greeter, Activator {
        /**
         * The new greeter's prefix names the activation id, so an id of "7" gives "hello from 7,
         * you".
         */
        public Object activate(Object activationID) {
            return new GreeterImpl("hello from " + activationID + ",");
        }

        /**
         * Reached only when a call carries no activation id.
         */
        public String greet(String who) {
            return "no activation id for " + who;
        }
    }

    /**
     * Both are set once in setUp and used by every call.
     */
    private static Method greet;
    private static MethodDescriptor md;

    @BeforeClass
    public static void setUp() throws Exception {
        // Port 7001 in the t3 slot matches the URL that clientRef resolves, so the references it
        // makes point at this JVM.
        JVMID.setLocalID("127.0.0.1", null,
            JVMSocketManager.makePortArray(7001, 7001, -1, -1, -1, -1, -1), "mydomain", "myserver", null);
        greet = Greeter.class.getMethod("greet", new Class[] { String.class });
        md = new MethodDescriptor(greet, Greeter.class, false, false, false, false, 0);
    }

    /** The reference as the client reads it from the server's reply. */
    private static LeasedRemoteRef clientRef(int oid) throws Exception {
        RJVM server = new ServerURL("t3://127.0.0.1:7001").findOrCreateRJVM();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(new LeasedRemoteRef(oid, server.getID()));
        out.close();
        return (LeasedRemoteRef) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
    }

    private static Object call(BasicRemoteRef ref, String who) throws Throwable {
        // The proxy argument is null; the call goes through the descriptor and the Method.
        return ref.invoke(null, md, new Object[] { who }, greet);
    }

    @Test
    public void clientCallsExportedObject() throws Throwable {
        BasicServerRef sref = new BasicServerRef(1001, new GreeterImpl("hello"));
        // The count is raised before the client reference is made; the next test shows what
        // happens when it drops back to zero.
        sref.incrementRefCount();
        LeasedRemoteRef ref = clientRef(1001);
        assertEquals("hello you", call(ref, "you"));
        // LocalServerRef sends straight to the server reference, with no remote reference in
        // between.
        assertEquals("hello me", new LocalServerRef(sref).getOutboundRequest(md).sendReceive(new Object[] { "me" }));
    }

    /** The object stays exported while a client holds a reference read from the wire. */
    @Test
    public void referenceHeldByClientKeepsObject() throws Throwable {
        BasicServerRef held = new BasicServerRef(1002, new GreeterImpl("hi"));
        held.incrementRefCount();
        LeasedRemoteRef ref = clientRef(1002);
        // The count is back at zero, yet the call still succeeds, because the deserialized
        // reference ref still holds the object.
        held.decrementRefCount();
        assertEquals("hi you", call(ref, "you"));

        GreeterImpl dropped = new GreeterImpl("bye");
        BasicServerRef unheld = new BasicServerRef(1003, dropped);
        // Raising and then dropping the count with no client reference leaves nothing holding
        // 1003, so the call fails and the OID manager no longer has a reference for the object.
        unheld.incrementRefCount();
        unheld.decrementRefCount();
        try {
            call(new BasicRemoteRef(1003, JVMID.localID()), "you");
            fail("called an object nobody holds");
        } catch (NoSuchObjectException expected) {
        }
        assertSame(null, OIDManager.getOIDManager().getServerReference(dropped));
    }

    /** A call with an activation id goes to the object that the activator makes for it. */
    @Test
    public void activatableExport() throws Throwable {
        Greeters greeters = new Greeters();
        int id = 1004;
        UnicastRemoteObject.exportActivatable(Greeters.class, id, greeters);
        ServerReference sref = OIDManager.getOIDManager().getServerReference(id);
        assertEquals("hello from 7, you",
            new LocalServerRef(sref, "7").getOutboundRequest(md).sendReceive(new Object[] { "you" }));
        UnicastRemoteObject.unexportObject(greeters);
        assertSame(null, OIDManager.getOIDManager().getServerReference(id));
        try {
            // GreeterImpl does not implement Activator, so this export must fail with the
            // runtime's AssertionError.
            UnicastRemoteObject.exportActivatable(GreeterImpl.class, 1005, greeters);
            fail("exported a class that is not activatable");
        } catch (weblogic.utils.AssertionError expected) {
        }
    }

    /**
     * From the server's start until its last service opens it, only the well-known objects take
     * calls; a suspending server takes calls within a transaction, a suspended one none.
     */
    @Test
    public void serverStateDecidesCalls() throws Throwable {
        // 1006 is an application object. The test expects 250 to take calls right after
        // initialize, while 1006 is refused until open is resumed.
        new BasicServerRef(1006, new GreeterImpl("hello")).incrementRefCount();
        new BasicServerRef(250, new GreeterImpl("system")).incrementRefCount();
        LeasedRemoteRef app = clientRef(1006);
        LeasedRemoteRef system = clientRef(250);
        RMIServerService rmi = new RMIServerService();
        RemoteRMIService open = new RemoteRMIService();
        NonTransactionalRMIService nonTx = new NonTransactionalRMIService();
        try {
            rmi.initialize(null);
            assertEquals("system you", call(system, "you"));
            refused(app);
            open.resume();
            assertEquals("hello you", call(app, "you"));

            // The callback does nothing; the test reads the state from which calls succeed.
            nonTx.prepareToSuspend(new SuspendCompletedCallback() {
                public void suspendSuccessfullyCompleted(ServerLifeCycle source) {}
                public void suspendFailed(ServerLifeCycle source) {}
            });
            refused(app);
            // While suspending, a call made inside a transaction is still taken; the rollback in
            // finally ends the transaction even if the call fails.
            TxHelper.getTransactionManager().begin();
            try {
                assertEquals("hello you", call(app, "you"));
            } finally {
                TxHelper.getTransactionManager().rollback();
            }
            // After forceSuspend, the call is refused until resume.
            nonTx.forceSuspend();
            refused(app);
            nonTx.resume();
            assertEquals("hello you", call(app, "you"));
        } finally {
            // Both services are resumed even when an assertion fails, so the state they were put
            // in does not outlast this test.
            nonTx.resume();
            open.resume();
        }
    }

    /**
     * A refused call reaches the caller as a ConnectException.
     */
    private static void refused(BasicRemoteRef ref) throws Throwable {
        try {
            call(ref, "you");
            fail("the server took a call it should refuse");
        } catch (ConnectException expected) {
        }
    }
}
