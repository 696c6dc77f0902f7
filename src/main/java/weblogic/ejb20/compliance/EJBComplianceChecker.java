package weblogic.ejb20.compliance;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Checks the beans of EJB jars (or exploded jar folders) against the rules of the EJB 2.0
 * specification for bean classes and their interfaces, as META-INF/ejb-jar.xml declares them.
 * Each break is reported with the bean's name and the rule it breaks.
 */
public final class EJBComplianceChecker {

    private final List errors = new ArrayList();
    private ClassLoader loader;
    private String ejbName;

    public static void main(String[] args) {
        if (args.length == 0) {
            System.out.println("Usage: java weblogic.EJBComplianceChecker <ejb jar or folder> ...");
            return;
        }
        for (int i = 0; i < args.length; i++) {
            EJBComplianceChecker checker = new EJBComplianceChecker();
            List found = checker.check(new File(args[i]));
            if (found.isEmpty()) {
                System.out.println(args[i] + ": the EJBs are compliant with the EJB 2.0 specification.");
            } else {
                System.out.println(args[i] + ": " + found.size() + " compliance error(s):");
                for (Iterator it = found.iterator(); it.hasNext();) {
                    System.out.println("  " + it.next());
                }
            }
        }
    }

    /** Checks one jar or folder; returns the breaks found, each naming its bean and rule. */
    public List check(File module) {
        errors.clear();
        ejbName = null;
        try {
            loader = new URLClassLoader(new URL[] {module.toURI().toURL()},
                                        Thread.currentThread().getContextClassLoader());
            Document dd = readDescriptor(module);
            if (dd == null) {
                error("descriptor", "the module must hold META-INF/ejb-jar.xml");
                return new ArrayList(errors);
            }
            Set names = new HashSet();
            Node beans = first(dd.getDocumentElement(), "enterprise-beans");
            for (Node n = beans == null ? null : beans.getFirstChild(); n != null; n = n.getNextSibling()) {
                if (!(n instanceof Element)) continue;
                Element bean = (Element) n;
                ejbName = text(bean, "ejb-name");
                if (!names.add(ejbName)) error("unique-ejb-name", "the ejb-name is used by more than one bean");
                String kind = bean.getTagName();
                if ("session".equals(kind)) checkSession(bean);
                else if ("entity".equals(kind)) checkEntity(bean);
                else if ("message-driven".equals(kind)) checkMessageDriven(bean);
            }
        } catch (Exception e) {
            error("descriptor", "could not read the module: " + e);
        }
        return new ArrayList(errors);
    }

    private Document readDescriptor(File module) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setValidating(false);
        DocumentBuilder b = f.newDocumentBuilder();
        // the DTD named in the DOCTYPE is not fetched
        b.setEntityResolver((publicId, systemId) -> new InputSource(new java.io.StringReader("")));
        if (module.isDirectory()) {
            File dd = new File(module, "META-INF/ejb-jar.xml");
            return dd.isFile() ? b.parse(dd) : null;
        }
        JarFile jar = new JarFile(module);
        try {
            ZipEntry e = jar.getEntry("META-INF/ejb-jar.xml");
            if (e == null) return null;
            InputStream in = jar.getInputStream(e);
            try {
                return b.parse(in);
            } finally {
                in.close();
            }
        } finally {
            jar.close();
        }
    }

    private void checkSession(Element bean) {
        Class c = beanClass(bean, javax.ejb.SessionBean.class);
        boolean stateless = "Stateless".equalsIgnoreCase(text(bean, "session-type"));
        if (c != null) {
            if (Modifier.isAbstract(c.getModifiers()))
                error("session-class-not-abstract", "the session bean class " + c.getName() + " must not be abstract");
            List creates = methodsStartingWith(c, "ejbCreate");
            if (stateless && (creates.size() != 1 || ((Method) creates.get(0)).getParameterTypes().length != 0))
                error("stateless-one-ejbCreate", "a stateless session bean must have exactly one ejbCreate() without arguments");
            if (!stateless && creates.isEmpty())
                error("stateful-ejbCreate", "a stateful session bean must have at least one ejbCreate<METHOD>");
        }
        checkViews(bean, c, false);
    }

    private void checkEntity(Element bean) {
        Class c = beanClass(bean, javax.ejb.EntityBean.class);
        boolean cmp2 = "Container".equalsIgnoreCase(text(bean, "persistence-type"))
            && !"1.x".equals(text(bean, "cmp-version"));
        Class pk = load(text(bean, "prim-key-class"), "prim-key-class");
        if (c != null && cmp2) {
            if (!Modifier.isAbstract(c.getModifiers()))
                error("cmp-class-abstract", "the CMP 2.x entity bean class " + c.getName() + " must be abstract");
            NodeList fields = bean.getElementsByTagName("cmp-field");
            for (int i = 0; i < fields.getLength(); i++) {
                String field = text((Element) fields.item(i), "field-name");
                if (field == null || field.length() == 0) continue;
                String cap = Character.toUpperCase(field.charAt(0)) + field.substring(1);
                Method get = find(c, "get" + cap, new Class[0]);
                if (get == null || !Modifier.isAbstract(get.getModifiers()))
                    error("cmp-field-accessors", "the cmp-field " + field + " needs an abstract get" + cap + "()");
                else if (find(c, "set" + cap, new Class[] {get.getReturnType()}) == null)
                    error("cmp-field-accessors", "the cmp-field " + field + " needs an abstract set" + cap + "("
                          + get.getReturnType().getName() + ")");
                else if (field.equals(text(bean, "primkey-field")) && pk != null && !box(get.getReturnType()).equals(pk))
                    error("primkey-field-type", "the primkey-field " + field + " must have the type of the prim-key-class "
                          + pk.getName());
            }
        }
        if (pk != null && text(bean, "remote") != null && !java.io.Serializable.class.isAssignableFrom(box(pk)))
            error("pk-serializable", "the primary key class " + pk.getName() + " of a remote entity bean must be serializable");
        checkViews(bean, c, true);
        checkFinder(bean, "home", pk);
        checkFinder(bean, "local-home", pk);
    }

    private void checkFinder(Element bean, String homeTag, Class pk) {
        Class home = load(text(bean, homeTag), homeTag);
        if (home == null || pk == null) return;
        if (find(home, "findByPrimaryKey", new Class[] {pk}) == null)
            error("findByPrimaryKey", "the " + homeTag + " interface " + home.getName()
                  + " must define findByPrimaryKey(" + pk.getName() + ")");
    }

    private void checkMessageDriven(Element bean) {
        Class c = beanClass(bean, javax.ejb.MessageDrivenBean.class);
        if (c == null) return;
        if (!javax.jms.MessageListener.class.isAssignableFrom(c))
            error("mdb-message-listener", "the message-driven bean class " + c.getName() + " must implement javax.jms.MessageListener");
        Method create = find(c, "ejbCreate", new Class[0]);
        if (create == null || !Modifier.isPublic(create.getModifiers()))
            error("mdb-ejbCreate", "the message-driven bean class must have a public ejbCreate() without arguments");
    }

    /** The bean class: public, not final, a public no-argument constructor, no finalize, the right EJB type. */
    private Class beanClass(Element bean, Class type) {
        Class c = load(text(bean, "ejb-class"), "ejb-class");
        if (c == null) return null;
        int m = c.getModifiers();
        if (!Modifier.isPublic(m)) error("bean-class-public", "the bean class " + c.getName() + " must be public");
        if (Modifier.isFinal(m)) error("bean-class-not-final", "the bean class " + c.getName() + " must not be final");
        if (!type.isAssignableFrom(c))
            error("bean-class-type", "the bean class " + c.getName() + " must implement " + type.getName());
        try {
            Constructor k = c.getDeclaredConstructor(new Class[0]);
            if (!Modifier.isPublic(k.getModifiers())) throw new NoSuchMethodException();
        } catch (NoSuchMethodException e) {
            error("bean-class-constructor", "the bean class " + c.getName() + " must have a public constructor without arguments");
        }
        try {
            c.getDeclaredMethod("finalize", new Class[0]);
            error("bean-class-finalize", "the bean class " + c.getName() + " must not define finalize()");
        } catch (NoSuchMethodException e) {
            // as it should be
        }
        return c;
    }

    /** The home, component, local home and local interfaces that the descriptor names. */
    private void checkViews(Element bean, Class c, boolean entity) {
        Class home = view(bean, "home", javax.ejb.EJBHome.class, true);
        Class remote = view(bean, "remote", javax.ejb.EJBObject.class, true);
        Class localHome = view(bean, "local-home", javax.ejb.EJBLocalHome.class, false);
        Class local = view(bean, "local", javax.ejb.EJBLocalObject.class, false);
        if ((text(bean, "home") == null) != (text(bean, "remote") == null))
            error("home-and-remote", "home and remote must be given together");
        if ((text(bean, "local-home") == null) != (text(bean, "local") == null))
            error("local-home-and-local", "local-home and local must be given together");
        if (c == null) return;
        checkCreates(home, remote, c, entity);
        checkCreates(localHome, local, c, entity);
        checkBusiness(remote, javax.ejb.EJBObject.class, c);
        checkBusiness(local, javax.ejb.EJBLocalObject.class, c);
    }

    private Class view(Element bean, String tag, Class base, boolean remote) {
        Class v = load(text(bean, tag), tag);
        if (v == null) return null;
        if (!v.isInterface() || !base.isAssignableFrom(v)) {
            error(tag + "-interface", "the " + tag + " interface " + v.getName() + " must extend " + base.getName());
            return v;
        }
        Method[] ms = v.getMethods();
        for (int i = 0; i < ms.length; i++) {
            if (ms[i].getDeclaringClass() == base || ms[i].getDeclaringClass().getName().startsWith("javax.ejb.")) continue;
            boolean throwsRemote = throwsType(ms[i], java.rmi.RemoteException.class);
            if (remote && !throwsRemote)
                error("remote-throws-RemoteException", "the method " + ms[i].getName() + " of " + v.getName()
                      + " must throw java.rmi.RemoteException");
            if (!remote && throwsRemote)
                error("local-no-RemoteException", "the method " + ms[i].getName() + " of " + v.getName()
                      + " must not throw java.rmi.RemoteException");
        }
        return v;
    }

    /** Each create<METHOD> of a home needs ejbCreate<METHOD> (and ejbPostCreate<METHOD> for entities). */
    private void checkCreates(Class home, Class component, Class c, boolean entity) {
        if (home == null) return;
        Method[] ms = home.getMethods();
        for (int i = 0; i < ms.length; i++) {
            String n = ms[i].getName();
            if (!n.startsWith("create") || ms[i].getDeclaringClass().getName().startsWith("javax.ejb.")) continue;
            String suffix = n.substring("create".length());
            Class[] params = ms[i].getParameterTypes();
            if (!throwsType(ms[i], javax.ejb.CreateException.class))
                error("create-throws-CreateException", home.getName() + "." + n + " must throw javax.ejb.CreateException");
            if (component != null && ms[i].getReturnType() != component)
                error("create-returns-component", home.getName() + "." + n + " must return " + component.getName());
            if (find(c, "ejbCreate" + suffix, params) == null)
                error("ejbCreate-matches-create", "the bean class must have ejbCreate" + suffix + " with the arguments of "
                      + home.getName() + "." + n);
            if (entity && find(c, "ejbPostCreate" + suffix, params) == null)
                error("ejbPostCreate-matches-create", "the bean class must have ejbPostCreate" + suffix
                      + " with the arguments of " + home.getName() + "." + n);
        }
    }

    /** Each business method of a component interface needs a public method of the bean class. */
    private void checkBusiness(Class component, Class base, Class c) {
        if (component == null || !base.isAssignableFrom(component)) return;
        Method[] ms = component.getMethods();
        for (int i = 0; i < ms.length; i++) {
            if (ms[i].getDeclaringClass().getName().startsWith("javax.ejb.")) continue;
            Method impl = find(c, ms[i].getName(), ms[i].getParameterTypes());
            if (impl == null || !Modifier.isPublic(impl.getModifiers()))
                error("business-method-implemented", "the bean class must implement " + ms[i].getName()
                      + " of " + component.getName());
            else if (impl.getReturnType() != ms[i].getReturnType())
                error("business-method-return-type", ms[i].getName() + " of the bean class must return "
                      + ms[i].getReturnType().getName());
        }
    }

    private static boolean throwsType(Method m, Class type) {
        Class[] ex = m.getExceptionTypes();
        for (int i = 0; i < ex.length; i++) {
            if (ex[i].isAssignableFrom(type)) return true;
        }
        return false;
    }

    private static List methodsStartingWith(Class c, String prefix) {
        List found = new ArrayList();
        Method[] ms = c.getMethods();
        for (int i = 0; i < ms.length; i++) {
            if (ms[i].getName().startsWith(prefix)) found.add(ms[i]);
        }
        return found;
    }

    private static Method find(Class c, String name, Class[] params) {
        for (Class k = c; k != null; k = k.getSuperclass()) {
            try {
                return k.getDeclaredMethod(name, params);
            } catch (NoSuchMethodException e) {
                // look further up
            }
        }
        try {
            return c.getMethod(name, params);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    private static Class box(Class c) {
        if (!c.isPrimitive()) return c;
        if (c == int.class) return Integer.class;
        if (c == long.class) return Long.class;
        if (c == double.class) return Double.class;
        if (c == float.class) return Float.class;
        if (c == short.class) return Short.class;
        if (c == byte.class) return Byte.class;
        if (c == char.class) return Character.class;
        return Boolean.class;
    }

    private Class load(String name, String tag) {
        if (name == null) return null;
        try {
            return Class.forName(name, false, loader);
        } catch (ClassNotFoundException | LinkageError e) {
            error("class-in-module", "the " + tag + " class " + name + " can't be found in the module: " + e);
            return null;
        }
    }

    private static Node first(Element parent, String tag) {
        NodeList l = parent.getElementsByTagName(tag);
        return l.getLength() == 0 ? null : l.item(0);
    }

    /** The text of a direct child element, trimmed, or null. */
    private static String text(Element parent, String tag) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && tag.equals(((Element) n).getTagName())) {
                StringBuffer buf = new StringBuffer();
                for (Node t = n.getFirstChild(); t != null; t = t.getNextSibling()) {
                    if (t.getNodeType() == Node.TEXT_NODE || t.getNodeType() == Node.CDATA_SECTION_NODE)
                        buf.append(t.getNodeValue());
                }
                return buf.toString().trim();
            }
        }
        return null;
    }

    private void error(String rule, String message) {
        errors.add((ejbName == null ? "" : "[" + ejbName + "] ") + message + " (rule: " + rule + ")");
    }
}
