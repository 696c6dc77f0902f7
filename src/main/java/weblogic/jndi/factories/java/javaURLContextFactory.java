package weblogic.jndi.factories.java;

import java.util.Hashtable;
import java.util.LinkedList;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NameNotFoundException;
import javax.naming.NameParser;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.spi.ObjectFactory;

/**
 * The context of "java:" names (java.naming.factory.url.pkgs=weblogic.jndi.factories): the names
 * under java:comp/env resolve in the environment context that the component running on the
 * thread has pushed (pushContext), e.g. a servlet's while it serves a request.
 */
public class javaURLContextFactory implements ObjectFactory {

    private static final String ENV = "java:comp/env";

    /** per thread: the pushed environment contexts, the current one first */
    private static final ThreadLocal stack = new ThreadLocal() {
        protected Object initialValue() {
            return new LinkedList();
        }
    };

    public static void pushContext(Context envCtx) {
        ((LinkedList) stack.get()).addFirst(envCtx);
    }

    public static void popContext() {
        LinkedList l = (LinkedList) stack.get();
        if (!l.isEmpty()) l.removeFirst();
    }

    static Context current() throws NamingException {
        LinkedList l = (LinkedList) stack.get();
        if (l.isEmpty()) throw new NameNotFoundException("No java:comp/env on this thread");
        return (Context) l.getFirst();
    }

    public Object getObjectInstance(Object obj, Name name, Context nameCtx, Hashtable env)
        throws NamingException {
        if (obj == null) return new JavaContext(env);
        if (obj instanceof String) return new JavaContext(env).lookup((String) obj);
        return null;
    }

    /** The name within java:comp/env, "" for java:comp/env itself. */
    static String envName(String name) throws NamingException {
        // callers write the environment both as java:comp/env and as java:/comp/env
        if (name.startsWith("java:/")) name = "java:" + name.substring(6);
        String n = name.replace('.', '/');
        if (n.equals(ENV) || n.equals(ENV + "/")) return "";
        if (n.startsWith(ENV + "/")) return name.substring(ENV.length() + 1);
        throw new NameNotFoundException("'" + name + "' is not under " + ENV);
    }

    /** The context of java: URLs, resolving them in the thread's environment context. */
    static final class JavaContext implements Context {
        private final Hashtable env;

        JavaContext(Hashtable env) {
            this.env = env == null ? new Hashtable() : (Hashtable) env.clone();
        }

        private static Object in(String name) throws NamingException {
            String n = envName(name);
            return n.length() == 0 ? current() : current().lookup(n);
        }

        public Object lookup(String name) throws NamingException { return in(name); }
        public Object lookup(Name name) throws NamingException { return lookup(name.toString()); }
        public Object lookupLink(String name) throws NamingException { return in(name); }
        public Object lookupLink(Name name) throws NamingException { return lookupLink(name.toString()); }
        public void bind(String name, Object obj) throws NamingException { current().bind(envName(name), obj); }
        public void bind(Name name, Object obj) throws NamingException { bind(name.toString(), obj); }
        public void rebind(String name, Object obj) throws NamingException { current().rebind(envName(name), obj); }
        public void rebind(Name name, Object obj) throws NamingException { rebind(name.toString(), obj); }
        public void unbind(String name) throws NamingException { current().unbind(envName(name)); }
        public void unbind(Name name) throws NamingException { unbind(name.toString()); }
        public void rename(String o, String n) throws NamingException { current().rename(envName(o), envName(n)); }
        public void rename(Name o, Name n) throws NamingException { rename(o.toString(), n.toString()); }
        public NamingEnumeration list(String name) throws NamingException { return current().list(envName(name)); }
        public NamingEnumeration list(Name name) throws NamingException { return list(name.toString()); }
        public NamingEnumeration listBindings(String name) throws NamingException { return current().listBindings(envName(name)); }
        public NamingEnumeration listBindings(Name name) throws NamingException { return listBindings(name.toString()); }
        public void destroySubcontext(String name) throws NamingException { current().destroySubcontext(envName(name)); }
        public void destroySubcontext(Name name) throws NamingException { destroySubcontext(name.toString()); }
        public Context createSubcontext(String name) throws NamingException { return current().createSubcontext(envName(name)); }
        public Context createSubcontext(Name name) throws NamingException { return createSubcontext(name.toString()); }
        public NameParser getNameParser(String name) throws NamingException { return current().getNameParser(envName(name)); }
        public NameParser getNameParser(Name name) throws NamingException { return getNameParser(name.toString()); }
        public String composeName(String name, String prefix) { return prefix.length() == 0 ? name : prefix + "/" + name; }
        public Name composeName(Name name, Name prefix) throws NamingException { return ((Name) prefix.clone()).addAll(name); }
        public Object addToEnvironment(String p, Object v) { return env.put(p, v); }
        public Object removeFromEnvironment(String p) { return env.remove(p); }
        public Hashtable getEnvironment() { return (Hashtable) env.clone(); }
        public void close() { }
        public String getNameInNamespace() { return "java:"; }
    }
}
