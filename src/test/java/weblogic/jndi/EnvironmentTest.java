/*
 * Checks that Environment-built contexts bind, look up, list and unbind by dotted names in this
 * JVM's own naming tree. The tests also cover creating intermediate contexts and resolving
 * java:comp/env through a context pushed on the thread. A provider URL naming a server other than
 * the local identity must be refused.
 */
package weblogic.jndi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NameAlreadyBoundException;
import javax.naming.NameClassPair;
import javax.naming.NameNotFoundException;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;

import org.junit.Test;

import weblogic.jndi.factories.java.javaURLContextFactory;
import weblogic.jndi.internal.ApplicationNamingNode;
import weblogic.rjvm.JVMID;
import weblogic.socket.JVMSocketManager;

public class EnvironmentTest {

    /**
     * An initial context made by an Environment naming this server binds and finds objects by
     * dotted names, creating the contexts on the way when the environment asks for it.
     */
    @Test
    public void bindAndLookup() throws Exception {
        JVMID.setLocalID("127.0.0.1", null,
            JVMSocketManager.makePortArray(7001, 7001, -1, -1, -1, -1, -1), "mydomain", "myserver", null);
        Environment env = new Environment();
        env.setProviderUrl("t3://localhost:7001");
        // Lets bind create the weblogic and test contexts that do not exist yet.
        env.setCreateIntermediateContexts(true);
        Context ctx = env.getInitialContext();
        ctx.bind("weblogic.test.Thing", "thing");
        assertEquals("thing", ctx.lookup("weblogic.test.Thing"));
        // The slash path names the same context as the dots, so Thing is found under it.
        assertEquals("thing", ((Context) ctx.lookup("weblogic/test")).lookup("Thing"));
        try {
            // bind does not replace an existing binding.
            ctx.bind("weblogic.test.Thing", "other");
            fail("bound twice");
        } catch (NameAlreadyBoundException expected) {
        }
        NamingEnumeration e = ctx.list("weblogic.test");
        assertTrue(e.hasMore());
        assertEquals("Thing", ((NameClassPair) e.next()).getName());
        ctx.unbind("weblogic.test.Thing");
        try {
            ctx.lookup("weblogic.test.Thing");
            fail("found after unbind");
        } catch (NameNotFoundException expected) {
        }
    }

    /** Without intermediate contexts a name under a missing context is refused. */
    @Test
    public void missingContext() throws Exception {
        Environment env = new Environment();
        Context ctx = env.getInitialContext();
        try {
            ctx.bind("no.such.ctx.Thing", "thing");
            fail("bound under a missing context");
        } catch (NameNotFoundException expected) {
        }
    }

    /** java:comp/env names resolve in the environment that the running component pushed. */
    @Test
    public void componentEnvironment() throws Exception {
        Context compEnv = new ApplicationNamingNode("/").getContext(null);
        compEnv.bind("greeting", "hello");
        Hashtable h = new Hashtable();
        // With this prefix, JNDI resolves java: URLs through
        // weblogic.jndi.factories.java.javaURLContextFactory.
        h.put(Context.URL_PKG_PREFIXES, "weblogic.jndi.factories");
        Context ic = new InitialContext(h);
        // Pushing is per thread and must be undone; the finally pops it even if the assertion
        // fails.
        javaURLContextFactory.pushContext(compEnv);
        try {
            assertEquals("hello", ic.lookup("java:comp/env/greeting"));
        } finally {
            javaURLContextFactory.popContext();
        }
        try {
            // With nothing pushed, the same name no longer resolves.
            ic.lookup("java:comp/env/greeting");
            fail("found without an environment on the thread");
        } catch (NamingException expected) {
        }
    }

    /** A provider URL of another server is refused, since this JVM cannot reach it. */
    @Test
    public void otherServerRefused() throws Exception {
        Environment env = new Environment();
        // Port 1 differs from the local identity's 7001.
        env.setProviderUrl("t3://localhost:1");
        try {
            env.getInitialContext();
            fail("another server's naming was given");
        } catch (NamingException expected) {
        }
    }
}
