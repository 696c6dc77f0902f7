package weblogic.jndi.internal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Properties;
import java.util.TreeMap;

import javax.naming.Binding;
import javax.naming.CompoundName;
import javax.naming.Context;
import javax.naming.ContextNotEmptyException;
import javax.naming.Name;
import javax.naming.NameAlreadyBoundException;
import javax.naming.NameClassPair;
import javax.naming.NameNotFoundException;
import javax.naming.NameParser;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.NotContextException;
import javax.naming.event.EventContext;
import javax.naming.event.NamespaceChangeListener;
import javax.naming.event.NamingEvent;
import javax.naming.event.NamingListener;
import javax.naming.event.ObjectChangeListener;

import weblogic.jndi.Environment;

/**
 * A context of the naming tree held in this JVM: its bindings by atomic name, a subcontext being
 * a BasicNamingNode of its own, and the listeners told of changes to its bindings.
 */
public class BasicNamingNode implements NamingNode {

    private static final Properties SYNTAX = new Properties();
    static {
        SYNTAX.put("jndi.syntax.direction", "left_to_right");
        SYNTAX.put("jndi.syntax.separator", "/");
    }

    private final BasicNamingNode parent;
    private final String atomicName;
    /** atomic name -> bound object or BasicNamingNode */
    private final Map bindings = new TreeMap();
    /** [NamingListener, Integer scope, String name (object scope)] */
    private final List listeners = new ArrayList();

    public BasicNamingNode() {
        this(null, "");
    }

    protected BasicNamingNode(BasicNamingNode parent, String atomicName) {
        this.parent = parent;
        this.atomicName = atomicName;
    }

    /** Creates the node of a new subcontext; subclasses make nodes of their own kind. */
    protected BasicNamingNode newSubnode(String atomicName) {
        return new BasicNamingNode(this, atomicName);
    }

    /** The components of a name: '.' and '/' separate them, empty ones are dropped. */
    static String[] split(String name) {
        List parts = new ArrayList();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (c == '.' || c == '/') {
                if (sb.length() > 0) parts.add(sb.toString());
                sb.setLength(0);
            } else {
                sb.append(c);
            }
        }
        if (sb.length() > 0) parts.add(sb.toString());
        return (String[]) parts.toArray(new String[parts.size()]);
    }

    private static boolean createIntermediate(Hashtable env) {
        return env != null && "true".equals(String.valueOf(env.get(Environment.CREATE_INTERMEDIATE_CONTEXTS)));
    }

    /** The node that holds the last component of the name (intermediate ones made if asked). */
    private BasicNamingNode parentOf(String[] parts, String name, boolean create) throws NamingException {
        BasicNamingNode n = this;
        for (int i = 0; i < parts.length - 1; i++) {
            Object o;
            synchronized (n) {
                o = n.bindings.get(parts[i]);
                if (o == null && create) {
                    o = n.newSubnode(parts[i]);
                    n.bindings.put(parts[i], o);
                }
            }
            if (o == null) throw new NameNotFoundException("Unable to resolve '" + name + "': '" + parts[i] + "' is not bound");
            if (!(o instanceof BasicNamingNode)) throw new NotContextException("'" + parts[i] + "' of '" + name + "' is not a context");
            n = (BasicNamingNode) o;
        }
        return n;
    }

    private static String[] nonEmpty(String name) throws NamingException {
        String[] parts = split(name);
        if (parts.length == 0) throw new NamingException("Empty name");
        return parts;
    }

    private Object resolve(String name) throws NamingException {
        String[] parts = split(name);
        if (parts.length == 0) return this;
        BasicNamingNode p = parentOf(parts, name, false);
        Object o;
        synchronized (p) {
            o = p.bindings.get(parts[parts.length - 1]);
        }
        if (o == null) throw new NameNotFoundException("Unable to resolve '" + name + "'");
        return o;
    }

    private BasicNamingNode resolveNode(String name) throws NamingException {
        Object o = resolve(name);
        if (!(o instanceof BasicNamingNode)) throw new NotContextException("'" + name + "' is not a context");
        return (BasicNamingNode) o;
    }

    public Object lookup(String name, Hashtable env) throws NamingException {
        Object o = resolve(name);
        return o instanceof BasicNamingNode ? ((BasicNamingNode) o).getContext(env) : o;
    }

    public Object lookupLink(String name, Hashtable env) throws NamingException {
        return lookup(name, env);
    }

    public void bind(String name, Object obj, Hashtable env) throws NamingException {
        String[] parts = nonEmpty(name);
        BasicNamingNode p = parentOf(parts, name, createIntermediate(env));
        String last = parts[parts.length - 1];
        synchronized (p) {
            if (p.bindings.containsKey(last)) throw new NameAlreadyBoundException("'" + name + "' is already bound");
            p.bindings.put(last, obj);
        }
        p.fire(NamingEvent.OBJECT_ADDED, last, obj, null, env);
    }

    public void rebind(String name, Object obj, Hashtable env) throws NamingException {
        String[] parts = nonEmpty(name);
        BasicNamingNode p = parentOf(parts, name, createIntermediate(env));
        String last = parts[parts.length - 1];
        Object old;
        synchronized (p) {
            old = p.bindings.put(last, obj);
        }
        p.fire(old == null ? NamingEvent.OBJECT_ADDED : NamingEvent.OBJECT_CHANGED, last, obj, old, env);
    }

    public void rebind(String name, Object oldObj, Object newObj, Hashtable env) throws NamingException {
        String[] parts = nonEmpty(name);
        BasicNamingNode p = parentOf(parts, name, false);
        String last = parts[parts.length - 1];
        synchronized (p) {
            Object cur = p.bindings.get(last);
            if (cur == null ? oldObj != null : !cur.equals(oldObj)) {
                throw new NamingException("'" + name + "' is no longer bound to the object replaced");
            }
            p.bindings.put(last, newObj);
        }
        p.fire(NamingEvent.OBJECT_CHANGED, last, newObj, oldObj, env);
    }

    public void unbind(String name, Object obj, Hashtable env) throws NamingException {
        String[] parts = nonEmpty(name);
        BasicNamingNode p = parentOf(parts, name, false);
        String last = parts[parts.length - 1];
        Object old;
        synchronized (p) {
            old = p.bindings.get(last);
            if (old == null) return;
            if (obj != null && !obj.equals(old)) {
                throw new NamingException("'" + name + "' is bound to another object");
            }
            p.bindings.remove(last);
        }
        p.fire(NamingEvent.OBJECT_REMOVED, last, null, old, env);
    }

    public void rename(String oldName, String newName, Hashtable env) throws NamingException {
        Object o = resolve(oldName);
        if (o instanceof BasicNamingNode) throw new NamingException("Contexts cannot be renamed: '" + oldName + "'");
        bind(newName, o, env);
        unbind(oldName, o, env);
    }

    public Context createSubcontext(String name, Hashtable env) throws NamingException {
        String[] parts = nonEmpty(name);
        BasicNamingNode p = parentOf(parts, name, createIntermediate(env));
        String last = parts[parts.length - 1];
        BasicNamingNode sub;
        synchronized (p) {
            if (p.bindings.containsKey(last)) throw new NameAlreadyBoundException("'" + name + "' is already bound");
            sub = p.newSubnode(last);
            p.bindings.put(last, sub);
        }
        Context c = sub.getContext(env);
        p.fire(NamingEvent.OBJECT_ADDED, last, c, null, env);
        return c;
    }

    public void destroySubcontext(String name, Hashtable env) throws NamingException {
        String[] parts = nonEmpty(name);
        BasicNamingNode p = parentOf(parts, name, false);
        String last = parts[parts.length - 1];
        synchronized (p) {
            Object o = p.bindings.get(last);
            if (o == null) return;
            if (!(o instanceof BasicNamingNode)) throw new NotContextException("'" + name + "' is not a context");
            synchronized (o) {
                if (!((BasicNamingNode) o).bindings.isEmpty()) throw new ContextNotEmptyException("'" + name + "' is not empty");
            }
            p.bindings.remove(last);
        }
        p.fire(NamingEvent.OBJECT_REMOVED, last, null, null, env);
    }

    public NamingEnumeration list(String name, Hashtable env) throws NamingException {
        BasicNamingNode n = resolveNode(name);
        List l = new ArrayList();
        synchronized (n) {
            for (Iterator it = n.bindings.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry e = (Map.Entry) it.next();
                Object v = e.getValue();
                String cls = v instanceof BasicNamingNode ? WLContext.class.getName() : v.getClass().getName();
                l.add(new NameClassPair((String) e.getKey(), cls));
            }
        }
        return new ListEnumeration(l);
    }

    public NamingEnumeration listBindings(String name, Hashtable env) throws NamingException {
        BasicNamingNode n = resolveNode(name);
        List l = new ArrayList();
        synchronized (n) {
            for (Iterator it = n.bindings.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry e = (Map.Entry) it.next();
                Object v = e.getValue();
                l.add(new Binding((String) e.getKey(),
                    v instanceof BasicNamingNode ? ((BasicNamingNode) v).getContext(env) : v));
            }
        }
        return new ListEnumeration(l);
    }

    public Context getContext(Hashtable env) {
        return new WLContext(this, env);
    }

    public NamingNode getParent() {
        return parent;
    }

    public String getNameInNamespace() {
        if (parent == null) return "";
        String p = parent.getNameInNamespace();
        return p.length() == 0 ? atomicName : p + "." + atomicName;
    }

    public String getNameInNamespace(String name) throws NamingException {
        String base = getNameInNamespace();
        String[] parts = split(name);
        StringBuffer sb = new StringBuffer(base);
        for (int i = 0; i < parts.length; i++) {
            if (sb.length() > 0) sb.append('.');
            sb.append(parts[i]);
        }
        return sb.toString();
    }

    public NameParser getNameParser(String name, Hashtable env) {
        return new NameParser() {
            public Name parse(String n) throws NamingException {
                String[] parts = split(n);
                CompoundName c = new CompoundName("", SYNTAX);
                for (int i = 0; i < parts.length; i++) c.add(parts[i]);
                return c;
            }
        };
    }

    public void addNamingListener(String name, int scope, NamingListener l, Hashtable env) throws NamingException {
        String[] parts = split(name);
        if (scope == EventContext.OBJECT_SCOPE && parts.length > 0) {
            BasicNamingNode p = parentOf(parts, name, false);
            synchronized (p.listeners) {
                p.listeners.add(new Object[] { l, new Integer(scope), parts[parts.length - 1] });
            }
        } else {
            BasicNamingNode n = resolveNode(name);
            synchronized (n.listeners) {
                n.listeners.add(new Object[] { l, new Integer(scope), null });
            }
        }
    }

    public void addOneLevelScopeNamingListener(NamingListener l) {
        synchronized (listeners) {
            listeners.add(new Object[] { l, new Integer(EventContext.ONELEVEL_SCOPE), null });
        }
    }

    public List getOneLevelScopeNamingListeners() {
        List l = new ArrayList();
        synchronized (listeners) {
            for (Iterator it = listeners.iterator(); it.hasNext(); ) {
                Object[] e = (Object[]) it.next();
                if (((Integer) e[1]).intValue() == EventContext.ONELEVEL_SCOPE) l.add(e[0]);
            }
        }
        return l;
    }

    public void removeNamingListener(NamingListener l, Hashtable env) {
        removeListener(l);
    }

    private void removeListener(NamingListener l) {
        synchronized (listeners) {
            for (Iterator it = listeners.iterator(); it.hasNext(); ) {
                if (((Object[]) it.next())[0] == l) it.remove();
            }
        }
        synchronized (this) {
            for (Iterator it = bindings.values().iterator(); it.hasNext(); ) {
                Object o = it.next();
                if (o instanceof BasicNamingNode) ((BasicNamingNode) o).removeListener(l);
            }
        }
    }

    /**
     * Tells the listeners of a change to a binding of this node: those of this node (one level,
     * or the object named), and those of the nodes above with subtree scope.
     */
    private void fire(int type, String atomic, Object newObj, Object oldObj, Hashtable env) {
        String full = fullName(atomic);
        for (BasicNamingNode n = this; n != null; n = n.parent) {
            Object[] ls;
            synchronized (n.listeners) {
                ls = n.listeners.toArray();
            }
            for (int i = 0; i < ls.length; i++) {
                Object[] e = (Object[]) ls[i];
                int scope = ((Integer) e[1]).intValue();
                boolean applies = n == this
                    ? (scope != EventContext.OBJECT_SCOPE || atomic.equals(e[2]))
                    : scope == EventContext.SUBTREE_SCOPE;
                if (!applies) continue;
                NamingListener l = (NamingListener) e[0];
                NamingEvent ev = new NamingEvent((EventContext) n.getContext(env), type,
                    newObj == null ? null : new Binding(full, newObj),
                    oldObj == null ? null : new Binding(full, oldObj), null);
                if (type == NamingEvent.OBJECT_CHANGED && l instanceof ObjectChangeListener) {
                    ((ObjectChangeListener) l).objectChanged(ev);
                } else if (type == NamingEvent.OBJECT_ADDED && l instanceof NamespaceChangeListener) {
                    ((NamespaceChangeListener) l).objectAdded(ev);
                } else if (type == NamingEvent.OBJECT_REMOVED && l instanceof NamespaceChangeListener) {
                    ((NamespaceChangeListener) l).objectRemoved(ev);
                }
            }
        }
    }

    private String fullName(String atomic) {
        String base = getNameInNamespace();
        return base.length() == 0 ? atomic : base + "." + atomic;
    }

    /** An enumeration over a copy of a node's entries; it travels to a remote client whole. */
    static final class ListEnumeration implements NamingEnumeration, java.io.Serializable {
        private final List l;
        private int next;

        ListEnumeration(List l) {
            this.l = l;
        }

        public boolean hasMore() {
            return next < l.size();
        }

        public Object next() throws NamingException {
            return nextElement();
        }

        public boolean hasMoreElements() {
            return next < l.size();
        }

        public Object nextElement() {
            if (next >= l.size()) throw new NoSuchElementException();
            return l.get(next++);
        }

        public void close() {
        }
    }
}
