package weblogic.rjvm;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.security.AccessController;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import weblogic.common.internal.RemoteObjectReplacer;
import weblogic.common.internal.Replacer;
import weblogic.common.internal.WLObjectInputStream;
import weblogic.common.internal.WLObjectOutputStream;
import weblogic.jndi.internal.BasicNamingNode;
import weblogic.jndi.internal.NamingNode;
import weblogic.jndi.internal.NamingService;
import weblogic.jndi.internal.ServerNamingNode_WLStub;
import weblogic.management.WebLogicMBean;
import weblogic.management.WebLogicObjectName;
import weblogic.management.internal.DynamicMBeanImpl;
import weblogic.rjvm.t3.T3JVMConnection;
import weblogic.rmi.extensions.StubFactory;
import weblogic.rmi.extensions.server.ServerHelper;
import weblogic.rmi.internal.BasicRemoteRef;
import weblogic.rmi.internal.ClientRuntimeDescriptor;
import weblogic.rmi.internal.InitialReferenceConstants;
import weblogic.rmi.internal.StubInfo;
import weblogic.rmi.internal.StubInfoIntf;
import weblogic.security.SimpleCallbackHandler;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.service.PrivilegedActions;
import weblogic.security.service.SecurityServiceManager;
import weblogic.utils.io.Chunk;

/**
 * The remote JVM at the other end of a t3 connection, and the dispatcher of the connection's
 * messages. A message is its length (4 bytes, counted with itself), its kind, a request number
 * and the serialized body. The client logs in first (its JVMID, user and password); the server
 * checks the user with its security service and answers with its own JVMID, or refuses and
 * closes. Then either side calls the objects the other exports: a request names the object id,
 * the method and the arguments, the reply carries the result or the exception thrown. Calls run
 * on threads of their own, as the signed-in user. Remote objects travel as StubInfos (exported
 * by RemoteObjectReplacer), and are stubs again on the reading side.
 */
public final class ConnectionManager implements MessageDispatcher, RJVM {

    private static final byte LOGIN = 1, REQUEST = 2, RESULT = 3, EXCEPTION = 4;

    private static final AuthenticatedSubject kernelId = (AuthenticatedSubject)
        AccessController.doPrivileged(PrivilegedActions.getKernelIdentityAction());

    private MsgAbbrevJVMConnection connection;
    private JVMID peerID;
    private AuthenticatedSubject user;
    /** the user and password this side logged in with, on a connection it opened */
    private String userName, password;
    private final List listeners = new ArrayList();
    /** request number -> reply (byte[] body with kind, or the IOException that ended the wait) */
    private final Map pending = new HashMap();
    private int nextRequest = 1;
    private IOException gone;

    private ConnectionManager() {
    }

    /** The dispatcher of a connection the server accepted; its peer logs in first. */
    public static MessageDispatcher create(RJVM peer) {
        return new ConnectionManager();
    }

    /** Connects to the server at the address and port and logs in as the user (null: none). */
    static ConnectionManager connect(InetAddress addr, int port, String userName, String password)
            throws IOException {
        ConnectionManager cm = new ConnectionManager();
        cm.connection = T3JVMConnection.createConnection(addr, port,
            NetworkChannel.createNetworkChannel(NetworkChannel.DEFAULT_CHANNEL,
                NetworkChannel.PROTOCOL_T3_FLAG, NetworkChannel.DEFAULT_CHANNEL_WEIGHT));
        cm.connection.setDispatcher(cm);
        cm.userName = userName;
        cm.password = password;
        try {
            cm.peerID = (JVMID) cm.call(LOGIN, new Object[] { JVMID.localID(), userName, password });
        } catch (IOException e) {
            cm.connection.close();
            throw e;
        } catch (RuntimeException e) {
            cm.connection.close();
            throw e;
        } catch (Throwable t) {
            cm.connection.close();
            throw (IOException) new IOException(t.toString()).initCause(t);
        }
        return cm;
    }

    public JVMID getID() {
        return peerID;
    }

    synchronized boolean isGone() {
        return gone != null;
    }

    public synchronized void addPeerGoneListener(PeerGoneListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public synchronized void removePeerGoneListener(PeerGoneListener listener) {
        listeners.remove(listener);
    }

    /** Calls the method on the object exported under the id in the peer; returns its result. */
    public Object invoke(int oid, Method m, Object[] args) throws Throwable {
        return call(REQUEST, new Object[] { new Integer(oid), m.getDeclaringClass().getName(),
            m.getName(), Arrays.toString(m.getParameterTypes()), args });
    }

    private Object call(byte kind, Object body) throws Throwable {
        Integer id;
        synchronized (this) {
            if (gone != null) throw gone;
            id = new Integer(nextRequest++);
            pending.put(id, null);
        }
        send(kind, id.intValue(), body);
        Object reply;
        synchronized (this) {
            while ((reply = pending.get(id)) == null) wait();
            pending.remove(id);
        }
        if (reply instanceof IOException) throw (IOException) reply;
        byte[] b = (byte[]) reply;
        Object result = read(b);
        if (b[0] == EXCEPTION) throw (Throwable) result;
        return result;
    }

    private void send(byte kind, int id, Object body) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(0);
        out.writeByte(kind);
        out.writeInt(id);
        WLObjectOutputStream oos = new WLObjectOutputStream(out);
        oos.setReplacer(replacer);
        oos.writeObject(body);
        oos.flush();
        final byte[] b = bytes.toByteArray();
        int n = b.length;
        b[0] = (byte) (n >>> 24);
        b[1] = (byte) (n >>> 16);
        b[2] = (byte) (n >>> 8);
        b[3] = (byte) n;
        OutgoingMessage msg = new OutgoingMessage() {
            public Chunk getChunks() {
                Chunk head = null, tail = null;
                for (int off = 0; off < b.length; ) {
                    Chunk c = Chunk.getChunk();
                    c.next = null;
                    c.end = Math.min(c.buf.length, b.length - off);
                    System.arraycopy(b, off, c.buf, 0, c.end);
                    off += c.end;
                    if (head == null) head = c; else tail.next = c;
                    tail = c;
                }
                return head;
            }

            public int getLength() {
                return b.length;
            }

            public void writeTo(OutputStream os) throws IOException {
                os.write(b);
            }
        };
        synchronized (connection) {
            connection.sendMsg(msg);
        }
    }

    /** The body of a message: kind, request number, then the serialized object. */
    private Object read(byte[] b) throws IOException, ClassNotFoundException {
        WLObjectInputStream in = new WLObjectInputStream(new ByteArrayInputStream(b, 5, b.length - 5));
        in.setReplacer(replacer);
        return in.readObject();
    }

    public void dispatch(MsgAbbrevJVMConnection c, Chunk message) {
        ByteArrayOutputStream all = new ByteArrayOutputStream();
        for (Chunk m = message; m != null; ) {
            Chunk next = m.next;
            all.write(m.buf, 0, m.end);
            Chunk.releaseChunk(m);
            m = next;
        }
        byte[] msg = all.toByteArray();
        final byte[] b = new byte[msg.length - 4];
        System.arraycopy(msg, 4, b, 0, b.length);
        final int id;
        try {
            id = new DataInputStream(new ByteArrayInputStream(b, 1, 4)).readInt();
        } catch (IOException e) {
            return;
        }
        synchronized (this) {
            if (connection == null) connection = c;
            if (b[0] == RESULT || b[0] == EXCEPTION) {
                Integer key = new Integer(id);
                if (pending.containsKey(key)) {
                    pending.put(key, b);
                    notifyAll();
                }
                return;
            }
        }
        Thread t = new Thread("RJVM call from " + peerID) {
            public void run() {
                serve(b[0], id, b);
            }
        };
        t.setDaemon(true);
        t.start();
    }

    /** Runs a login or a request of the peer and sends the reply. */
    private void serve(byte kind, int id, byte[] b) {
        Object result;
        byte replyKind = RESULT;
        boolean close = false;
        try {
            Object[] body = (Object[]) read(b);
            if (kind == LOGIN) {
                login((JVMID) body[0], (String) body[1], (String) body[2]);
                result = JVMID.localID();
            } else if (peerID == null) {
                throw new SecurityException("Not logged in");
            } else {
                result = request(((Integer) body[0]).intValue(), (String) body[1], (String) body[2],
                    (String) body[3], (Object[]) body[4]);
            }
        } catch (Throwable t) {
            result = t;
            replyKind = EXCEPTION;
            close = kind == LOGIN;
        }
        try {
            try {
                send(replyKind, id, result);
            } catch (java.io.NotSerializableException e) {
                send(EXCEPTION, id, new RemoteException("The reply could not be sent: " + e));
            }
        } catch (IOException e) {
            gotExceptionReceiving(connection, e);
        } finally {
            // the call ends once its reply is written: a pool's connection in it asks for the caller's JVM
            ServerHelper.setInboundCall(null, null, null);
        }
        if (close) connection.close();
    }

    private void login(JVMID client, String name, String password) throws Exception {
        user = authenticate(name, password);
        peerID = client;
        RJVMManager.getRJVMManager().record(this);
    }

    /**
     * The user as this JVM's security service checks it, as the initial contexts of this JVM do;
     * null without a name or a security service.
     */
    private static AuthenticatedSubject authenticate(String name, String password) {
        if (name == null || !SecurityServiceManager.isSecurityServiceInitialized()) return null;
        try {
            return SecurityServiceManager.getPrincipalAuthenticator(kernelId, "weblogicDEFAULT")
                .authenticate(new SimpleCallbackHandler(name, password));
        } catch (javax.security.auth.login.LoginException e) {
            throw new SecurityException("Authentication of " + name + " failed: " + e.getMessage());
        }
    }

    private Object request(int oid, String className, String methodName, String params, Object[] args)
            throws Throwable {
        Method m = null;
        Method[] ms = Class.forName(className, false, contextLoader()).getMethods();
        for (int i = 0; i < ms.length && m == null; i++) {
            if (ms[i].getName().equals(methodName)
                && Arrays.toString(ms[i].getParameterTypes()).equals(params)) m = ms[i];
        }
        if (m == null) throw new RemoteException("No method " + className + "." + methodName + params);
        // the root naming node is the server's naming tree, at its well-known id
        Object impl = oid == InitialReferenceConstants.ROOT_NAMING_NODE_ID ? NamingService.getRoot() : null;
        // the peer this side logged in to calls as the user it logged in as
        if (user == null && userName != null) user = authenticate(userName, password);
        SecurityServiceManager.pushSubject(kernelId, user);
        ServerHelper.setInboundCall(this, connection instanceof T3JVMConnection
            ? ((T3JVMConnection) connection).getNetworkChannel() : null, Protocol.PROTOCOL_T3);
        try {
            return BasicRemoteRef.invokeLocal(oid, impl, m, args);
        } finally {
            SecurityServiceManager.popSubject(kernelId);
        }
    }

    /** The connection is gone: waiting calls fail, the listeners are told. */
    public void gotExceptionReceiving(MsgAbbrevJVMConnection c, Throwable t) {
        PeerGoneListener[] ls;
        IOException reason;
        synchronized (this) {
            if (gone != null) return;
            reason = gone = new PeerGoneException("The connection to " + peerID + " is gone: " + t);
            for (java.util.Iterator it = pending.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry call = (Map.Entry) it.next();
                if (call.getValue() == null) call.setValue(gone);
            }
            notifyAll();
            ls = (PeerGoneListener[]) listeners.toArray(new PeerGoneListener[listeners.size()]);
        }
        if (c != null) c.close();
        if (peerID == null) return;
        RJVMManager.getRJVMManager().remove(this);
        PeerGoneEvent e = new PeerGoneEvent(this, reason);
        for (int i = 0; i < ls.length; i++) ls[i].peerGone(e);
    }

    public String toString() {
        return "RJVM " + peerID;
    }

    private static ClassLoader contextLoader() {
        ClassLoader l = Thread.currentThread().getContextClassLoader();
        return l != null ? l : ConnectionManager.class.getClassLoader();
    }

    /**
     * Writes remote objects and stubs as the StubInfo they are made from (a naming node as one of
     * its generated stub, so a context arrives as that stub in a context), and registered MBeans
     * (but their proxies) as their object names, which the MBean proxies of the reading side make proxies of;
     * reads StubInfos as stubs whose calls go over this connection.
     */
    private final Replacer replacer = new Replacer() {
        public Object replaceObject(Object obj) throws IOException {
            if (obj instanceof StubInfoIntf) return ((StubInfoIntf) obj).getStubInfo();
            // a copy that no MBean server holds (a managed server's configuration) travels as itself
            if (obj instanceof DynamicMBeanImpl && !((DynamicMBeanImpl) obj).isRegistered()) return obj;
            if (obj instanceof WebLogicMBean && !Proxy.isProxyClass(obj.getClass())) {
                return ((WebLogicMBean) obj).getObjectName();
            }
            // an array of such MBeans goes as an array of their names (MBeanProxy.fromServer makes proxies of it)
            if (obj instanceof WebLogicMBean[] && ((Object[]) obj).length > 0) {
                Object[] names = new WebLogicObjectName[((Object[]) obj).length];
                for (int i = 0; i < names.length; i++) {
                    Object name = replaceObject(((Object[]) obj)[i]);
                    if (!(name instanceof WebLogicObjectName)) return obj;
                    names[i] = name;
                }
                return names;
            }
            // the node of a context of this JVM's naming tree goes as the naming node stub
            if (obj instanceof BasicNamingNode) {
                StubInfo info = (StubInfo) RemoteObjectReplacer.getReplacer().replaceObject(obj);
                return new StubInfo(info.getRemoteRef(), new ClientRuntimeDescriptor(
                    new String[] { NamingNode.class.getName() }), ServerNamingNode_WLStub.class.getName());
            }
            if (obj instanceof Remote && !(obj instanceof StubInfo)) {
                return RemoteObjectReplacer.getReplacer().replaceObject(obj);
            }
            return obj;
        }

        public Object resolveObject(Object obj) throws IOException {
            if (!(obj instanceof StubInfo)) return obj;
            StubInfo info = (StubInfo) obj;
            if (info.getRemoteRef() instanceof BasicRemoteRef && info.getRemoteRef().getHostID().equals(peerID)) {
                ((BasicRemoteRef) info.getRemoteRef()).setRJVM(ConnectionManager.this);
            }
            return StubFactory.getStub(info);
        }
    };
}
