/*
 * Checks RemoteHelper against a stub whose reference names a JVM other than this one and against a
 * plain local object. It also checks how an AsyncResult hands a value to its listener and hands a
 * failure to a reader on another thread.
 */
package weblogic.rmi.extensions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.rmi.Remote;

import org.junit.Test;

import weblogic.rjvm.JVMID;
import weblogic.rjvm.LocalRJVM;
import weblogic.rmi.internal.AsyncResultImpl;
import weblogic.rmi.internal.BasicRemoteRef;
import weblogic.rmi.internal.StubInfo;

/**
 * Where a remote object lives, as the JDBC and JMS code asks it, and the results that remote
 * calls complete later.
 */
public class RemoteHelperTest {

    public interface Thing extends Remote {
    }

    @Test
    public void stubOfAnotherJVMIsNotCollocated() throws Exception {
        // Replaces everything before the first '/' of the local id's string with "1", so the
        // parsed JVMID differs from this JVM's id in its leading field.
        String local = JVMID.localID().objectToString();
        JVMID other = JVMID.stringToObject("1" + local.substring(local.indexOf('/')));
        // The stub points at object id 4711 on that other JVM and uses ThingImpl's client runtime
        // descriptor.
        Object stub = StubFactory.getStub(new StubInfo(new BasicRemoteRef(4711, other),
            weblogic.rmi.extensions.server.ServerHelper.getDescriptor(ThingImpl.class)
                .getClientRuntimeDescriptor(null), null));
        assertFalse(RemoteHelper.isCollocated(stub));
        // No connection to the made-up JVM exists, so no RJVM is found for the stub.
        assertNull("not connected", RemoteHelper.getRJVM(stub));
        Object here = new ThingImpl();
        // A plain object in this JVM counts as collocated and maps to the local RJVM.
        assertTrue(RemoteHelper.isCollocated(here));
        assertSame(LocalRJVM.getLocalRJVM(), RemoteHelper.getRJVM(here));
    }

    public static class ThingImpl implements Thing {
    }

    @Test
    public void asyncResultTellsListenerAndCarriesFailure() throws Throwable {
        // The one-element array lets the anonymous listener pass the result back out.
        final AsyncResult[] told = new AsyncResult[1];
        AsyncResult r = AsyncResultFactory.getCallbackableResult(new AsyncResultListener() {
            public void onAsyncResult(AsyncResult result) {
                told[0] = result;
            }
        });
        assertNull(told[0]);
        r.setResult("done");
        // The listener has already been told by the time setResult returns, and it receives the
        // same result object.
        assertSame(r, told[0]);
        assertEquals("done", r.getObject());
        try {
            // A second setResult on an already completed result has to throw
            // IllegalStateException.
            r.setResult("again");
            fail("a result set twice");
        } catch (IllegalStateException expected) {
        }

        final AsyncResult failed = new AsyncResultImpl();
        // setThrowable runs on another thread, so getObject may be called before or after the
        // failure is set; either way it must throw the RemoteException.
        Thread setter = new Thread() {
            public void run() {
                failed.setThrowable(new java.rmi.RemoteException("gone"));
            }
        };
        setter.start();
        try {
            failed.getObject();
            fail("a failure returned as a result");
        } catch (java.rmi.RemoteException expected) {
            assertEquals("gone", expected.getMessage());
        }
        // Waits for the setter so its thread does not outlive the test.
        setter.join();
    }
}
