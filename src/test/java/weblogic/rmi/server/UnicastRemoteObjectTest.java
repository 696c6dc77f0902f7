package weblogic.rmi.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.rmi.NoSuchObjectException;
import java.rmi.Remote;
import java.rmi.RemoteException;

import org.junit.Test;

/**
 * An object exported for remote clients takes their calls over a loopback connection until it
 * is unexported, as the remote JDBC objects are when they are closed.
 */
public class UnicastRemoteObjectTest {

    public interface Echo extends Remote {
        String echo(String s) throws RemoteException;
    }

    public static class EchoImpl implements Echo {
        public String echo(String s) {
            return s + " from " + Thread.currentThread().getName();
        }
    }

    @Test
    public void callsOverLoopbackUntilUnexported() throws Exception {
        System.setProperty("java.rmi.server.hostname", "127.0.0.1");
        EchoImpl impl = new EchoImpl();
        Echo stub = (Echo) UnicastRemoteObject.exportObject((Remote) impl);
        String answer = stub.echo("hi");
        assertTrue(answer, answer.startsWith("hi from RMI TCP Connection"));
        assertTrue(answer, answer.endsWith("127.0.0.1"));
        assertTrue(UnicastRemoteObject.unexportObject(impl, true));
        try {
            stub.echo("again");
            fail("an unexported object took a call");
        } catch (NoSuchObjectException expected) {
        }
        assertEquals(true, UnicastRemoteObject.unexportObject(impl, true));
    }
}
