/*
 * Fixes this JVM's identity once for the whole class, then builds stubs for the receiver from an
 * object id and a JVMID. One test checks that the receiver is a single instance, exported and
 * bound, that a local stub resolves to it and dispatches through it, and that a second export
 * under its id is refused. The others check that a stub to another JVM fails to connect and that a
 * server URL resolves only this JVM's own address and port.
 */
package weblogic.drs.internal.transport.rmi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.rmi.ConnectIOException;
import java.rmi.server.ExportException;

import javax.naming.Context;

import org.junit.BeforeClass;
import org.junit.Test;

import weblogic.drs.internal.transport.DRSMessage;
import weblogic.drs.internal.transport.MessageDispatcher;
import weblogic.drs.internal.transport.MessageReceiver;
import weblogic.jndi.Environment;
import weblogic.rjvm.JVMID;
import weblogic.rjvm.LocalRJVM;
import weblogic.rjvm.ServerURL;
import weblogic.rmi.extensions.StubFactory;
import weblogic.rmi.extensions.server.ServerHelper;
import weblogic.rmi.internal.BasicRemoteRef;
import weblogic.rmi.internal.BasicServerRef;
import weblogic.rmi.internal.ClientRuntimeDescriptor;
import weblogic.rmi.internal.StubInfo;
import weblogic.socket.JVMSocketManager;

/**
 * The DRS receiver exported under its object id and bound in JNDI, and the stubs that the DRS
 * sender makes from a JVMID: this JVM's gives the receiver itself, another JVM's a stub whose
 * calls fail as connection failures (the kind the sender retries on a fresh stub).
 */
public class RMIMessageReceiverTest {

    /**
     * Client-side runtime descriptor for the receiver's remote interface, computed once in setUp
     * and shared by every stub that stub() builds.
     */
    private static ClientRuntimeDescriptor descriptor;

    @BeforeClass
    public static void setUp() throws Exception {
        JVMID.setLocalID("127.0.0.1", null,
            JVMSocketManager.makePortArray(7001, 7001, -1, -1, -1, -1, -1), "mydomain", "myserver", null);
        descriptor = ServerHelper.getDescriptor(RMIMessageReceiverImpl.class).getClientRuntimeDescriptor(null);
    }

    /**
     * Builds the stub the sender would build: a remote reference with object id 18, which is the
     * id the receiver holds (exporting a second object under 18 fails below), plus the receiver's
     * stub class name.
     */
    private static Object stub(JVMID id) throws Exception {
        return StubFactory.getStub(new StubInfo(new BasicRemoteRef(18, id), descriptor,
                                                RMIMessageReceiver.RECEIVER_IMPL_STUB));
    }

    @Test
    public void receiverIsExportedAndBound() throws Exception {
        MessageReceiver receiver = RMIMessageReceiverImpl.getMessageReceiver();
        // A second call returns the same instance, so the receiver is created and exported once.
        assertSame(receiver, RMIMessageReceiverImpl.getMessageReceiver());
        Context ctx = new Environment().getInitialContext();
        assertSame(receiver, ctx.lookup(RMIMessageReceiver.JNDI_BINDING));
        // A stub for this JVM's own id yields the receiver object itself rather than a remote
        // proxy.
        assertSame(receiver, stub(JVMID.localID()));

        // One-element array so the anonymous dispatcher can count calls; receiveMessage(null)
        // through the stub must reach dispatch exactly once.
        final int[] dispatched = new int[1];
        receiver.setDispatcher(new MessageDispatcher() {
            public void dispatch(DRSMessage m) {
                dispatched[0]++;
            }
            public DRSMessage synchronousDispatch(DRSMessage m) {
                return m;
            }
        });
        ((MessageReceiver) stub(JVMID.localID())).receiveMessage(null);
        assertEquals(1, dispatched[0]);

        try {
            // Exporting another object under id 18 must throw ExportException, which shows that 18
            // is already taken by the receiver.
            new BasicServerRef(18, new RMIMessageReceiver() {
                public void receiveMessage(DRSMessage message) {}
                public DRSMessage receiveSynchronousMessage(DRSMessage message) { return message; }
                public void setDispatcher(MessageDispatcher dispatcher) {}
            }).incrementRefCount();
            fail("a second object was exported under the receiver's id");
        } catch (ExportException expected) {
        }
    }

    @Test
    public void stubOfAnotherJVMFailsToConnect() throws Exception {
        String local = JVMID.localID().objectToString();
        // Replaces everything before the first '/' in the local id's string form with "1", giving
        // the id of a different JVM that this one has no connection to.
        JVMID other = JVMID.stringToObject("1" + local.substring(local.indexOf('/')));
        MessageReceiver remote = (MessageReceiver) stub(other);
        // Two stubs built for the same JVM and object id compare equal, even though they are
        // separate stub objects.
        assertEquals(remote, stub(other));
        try {
            remote.receiveMessage(null);
            fail("a call went through to a JVM this one has no connection to");
        } catch (ConnectIOException expected) {
        }
    }

    @Test
    public void serverURLFindsThisJVMOnly() throws Exception {
        // This JVM's own address and port resolve to the local RJVM; port 7999 is not served, so
        // the lookup fails with a message naming that port.
        assertSame(LocalRJVM.getLocalRJVM(), new ServerURL("t3://127.0.0.1:7001").findOrCreateRJVM());
        try {
            new ServerURL("t3://127.0.0.1:7999").findOrCreateRJVM();
            fail("found a JVM at a port nobody serves");
        } catch (ConnectIOException expected) {
            assertTrue(expected.getMessage().indexOf("7999") >= 0);
        }
    }
}
