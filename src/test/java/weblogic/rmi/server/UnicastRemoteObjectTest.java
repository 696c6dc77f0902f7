package weblogic.rmi.server;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.rmi.Remote;
import java.rmi.RemoteException;

import org.junit.Test;

import weblogic.rmi.internal.OIDManager;

/**
 * An object exported for remote clients is exported under an object id of this JVM's RMI runtime
 * (a caller in this JVM gets the object itself) until it is unexported, as the remote JDBC objects
 * are when they are closed.
 */
public class UnicastRemoteObjectTest {

    public interface Echo extends Remote {
        String echo(String s) throws RemoteException;
    }

    public static class EchoImpl implements Echo {
        public String echo(String s) {
            return s;
        }
    }

    @Test
    public void exportedUnderAnObjectIdUntilUnexported() throws Exception {
        EchoImpl impl = new EchoImpl();
        assertSame(impl, UnicastRemoteObject.exportObject((Remote) impl));
        assertNotNull(OIDManager.getOIDManager().getServerReference(impl));
        assertTrue(UnicastRemoteObject.unexportObject(impl, true));
        assertNull(OIDManager.getOIDManager().getServerReference(impl));
    }
}
