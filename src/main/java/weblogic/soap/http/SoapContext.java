/*
 * Offers a JNDI context whose one real operation is lookup: the name is parsed as a URL, a web
 * service proxy is fetched from it, and the proxy is returned as is or wrapped to implement an
 * interface chosen in the environment. The environment Hashtable is the only state, supplying each
 * lookup with the codec factory, verbose flag, principal, credentials, client certificate streams
 * and target interface. Binding, renaming, listing and subcontext operations throw
 * OperationNotSupportedException, and Name arguments are turned into strings and handled like
 * string names.
 */
package weblogic.soap.http;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NameParser;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.OperationNotSupportedException;

import org.xml.sax.SAXException;

import weblogic.soap.WebServiceProxy;
import weblogic.soap.codec.CodecFactory;

/**
 * A Naming Context for connecting to a Soap service
 */
public class SoapContext implements Context {
    /**
     * May be null; every reader below treats null as an empty environment.
     */
    private Hashtable env;

    /**
     * One parser is shared by all getNameParser calls, whatever name is passed.
     */
    private SoapNameParser nameParser = new SoapNameParser();

    /**
     * To contain a Class or String.
     * If it is a Class, it is what the application wants to cast
     * the returned object to.
     * If it is a String, it contains the name of the class that
     * the application wants to cast to.
     */
    public static final String INTERFACE = "weblogic.soap.wsdl.interface";
    public static final String VERBOSE = "weblogic.soap.verbose";
    /**
     * Expected to hold a CodecFactory; lookup casts the value directly.
     */
    public static final String CODEC_FACTORY = "weblogic.soap.encoding.factory";
    /**
     * Expected to hold an array of InputStreams, given to the proxy at creation and again in
     * setCredentials.
     */
    public static final String SSL_CLIENT_CERTIFICATE = "weblogic.soap.security.certificate";

    public SoapContext(Hashtable env) {
        // Cloning keeps later changes to the caller's table out of this context, though the stored
        // values are shared.
        this.env = (Hashtable) (env != null ? env.clone() : null);
    }

    public Object addToEnvironment(String propName, Object propValue) throws NamingException {
        if (env == null) {
            env = new Hashtable();
        }
        return env.put(propName, propValue);
    }

    public void bind(String name, Object obj) throws NamingException {
        throw new OperationNotSupportedException();
    }

    public void bind(Name name, Object obj) throws NamingException {
        throw new OperationNotSupportedException();
    }

    public void close() throws NamingException {
        // Afterwards lookups fall back to defaults, and addToEnvironment starts a fresh table.
        env = null;
    }

    public String composeName(String name, String prefix) throws NamingException {
        throw new OperationNotSupportedException();
    }

    public Name composeName(Name name, Name prefix) throws NamingException {
        throw new OperationNotSupportedException();
    }

    public Context createSubcontext(String name) throws NamingException {
        throw new OperationNotSupportedException();
    }

    public Context createSubcontext(Name name) throws NamingException {
        throw new OperationNotSupportedException();
    }

    public void destroySubcontext(String name) throws NamingException {
        throw new OperationNotSupportedException();
    }

    public void destroySubcontext(Name name) throws NamingException {
        throw new OperationNotSupportedException(); 
    }

    private Object getEnvValue(String property) {
        if (env != null) {
            return env.get(property);
        } else {
            return null;
        }
    }

    /**
     * The cast assumes a String value; the default applies both with no environment and with an
     * absent key.
     */
    private String getEnvValue(String property, String defaultValue) {
        String value = null;
        if (env != null) {
            value = (String) env.get(property);
        }
        return (value == null ? defaultValue : value);
    }

    /**
     * Returns a copy, so edits to the result leave this context unchanged; a missing environment
     * is first created empty.
     */
    public Hashtable getEnvironment() throws NamingException {
        if (env == null) {
            env = new Hashtable();
        }
        return (Hashtable) env.clone();
    }

    public String getNameInNamespace() throws NamingException {
        return "";
    }

    public NameParser getNameParser(String name) throws NamingException {
        return nameParser;
    }

    public NameParser getNameParser(Name name) throws NamingException {
        return getNameParser(name.toString());
    }

    public NamingEnumeration list(String name) throws NamingException {
        throw new OperationNotSupportedException();
    }

    public NamingEnumeration list(Name name) throws NamingException {
        throw new OperationNotSupportedException();
    }

    public NamingEnumeration listBindings(String name) throws NamingException {
        throw new OperationNotSupportedException();
    }

    public NamingEnumeration listBindings(Name name) throws NamingException {
        throw new OperationNotSupportedException();
    }

    /**
      * Looks up the named object.
      *    If no interface is configured, the web service proxy
      *        itself is returned.
      */
    public Object lookup(String name) throws NamingException {
        try {
            URL url = new URL(name);

            // Boolean's string constructor yields true only for "true" in any letter case, so a
            // value such as "yes" means not verbose.
            Boolean verbose = new Boolean(getEnvValue(VERBOSE, "false"));

            WebServiceProxy service = WebServiceProxy.getServiceAt(
                url,
                env == null ? null : (CodecFactory) env.get(CODEC_FACTORY),
                verbose.booleanValue(),
                getEnvValue(javax.naming.Context.SECURITY_PRINCIPAL, null),
                getEnvValue(javax.naming.Context.SECURITY_CREDENTIALS, null),
                (InputStream[]) getEnvValue(SSL_CLIENT_CERTIFICATE));

            // Applies the same principal, credentials and certificates to the proxy just returned.
            setCredentials(service);

            // if the applicaton want its own interface
            Object intf = getEnvValue(INTERFACE);
            Class clazz = null;
            String className = null;

            // A value that is not a Class is cast to String, so a missing entry leaves clazz and
            // className null and the proxy is returned unwrapped.
            if (intf instanceof Class) {
                clazz = (Class) intf;
            } else {
                className = (String) intf;
            }

            if ((clazz == null) && (className != null)) {
                ClassLoader loader = Thread.currentThread()
                    .getContextClassLoader();

                // The thread's context loader is preferred so application classes are visible;
                // this class's loader is the fallback when a thread has none.
                if (loader == null) {
                    loader = getClass().getClassLoader();
                }
                clazz = loader.loadClass(className);
            }

            if (clazz != null) {
                //implement the specified interface
                return WebServiceProxy.implementInterface(clazz, service);
            } else {
                return service;
            }
        } catch (ClassNotFoundException cnfe) {
            // Each checked failure becomes a NamingException whose message is the prefix followed
            // by the cause's text.
            throwNamingException("Class not found ", cnfe);
        } catch (MalformedURLException mue) {
            throwNamingException("unknown protocol ", mue);
        } catch (SAXException se) {
            throwNamingException("unable to parse ", se);
        } catch (IOException ioe) {
            throwNamingException("i/o failed ", ioe);
        }

        // Each catch above already throws through throwNamingException, but Java's flow analysis
        // cannot see that, so the method still needs a final throw.
        throw new NamingException("unknown exception");
    }

    public Object lookup(Name name) throws NamingException {
        return lookup(name.toString());
    }

    public Object lookupLink(String name) throws NamingException {
        return lookup(name);
    }

    public Object lookupLink(Name name) throws NamingException {
        return lookup(name.toString());
    }

    public void rebind(String name, Object obj) throws NamingException {
        throw new OperationNotSupportedException(); 
    }

    public void rebind(Name name, Object obj) throws NamingException {
        throw new OperationNotSupportedException();
    }

    public Object removeFromEnvironment(String propName) throws NamingException {
        return (env != null ? env.remove(propName) : null);
    }

    public void rename(String name, String name0) throws NamingException {
        throw new OperationNotSupportedException();
    }

    public void rename(Name name, Name name0) throws NamingException {
        throw new OperationNotSupportedException();
    }

    private void setCredentials(WebServiceProxy service) {
        service.setUserName(getEnvValue(javax.naming.Context.SECURITY_PRINCIPAL, null));
        service.setPassword(getEnvValue(javax.naming.Context.SECURITY_CREDENTIALS, null));
        service.setCertificate((InputStream[]) getEnvValue(SSL_CLIENT_CERTIFICATE));
    }

    private void throwNamingException(String message, Throwable cause) throws NamingException {
        // String.valueOf turns a null message into the text "null"; the cause is also kept as the
        // root cause for callers that unwrap it.
        NamingException nme = new NamingException(new StringBuffer(String.valueOf(message)).append(cause).toString());
        nme.setRootCause(cause);
        throw nme;
    }

    public void unbind(String name) throws NamingException {
        throw new OperationNotSupportedException();
    }

    public void unbind(Name name) throws NamingException {
        throw new OperationNotSupportedException();
    }
}
