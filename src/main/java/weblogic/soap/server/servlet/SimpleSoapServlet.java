/*
 * Dispatches a SOAP POST to a public method of a plain Java class chosen by servlet path. init
 * loads /WEB-INF/soap.properties, which maps servlet paths to class names, and builds a codec
 * factory for this instance. doPost creates the mapped class on every request and builds or reuses
 * cached per-class maps from method name to parameter types and to Method. It parses the request
 * with the parameter-type map, invokes the method named by the operation and writes its result
 * back as "return".
 */
package weblogic.soap.server.servlet;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import weblogic.soap.codec.CodecFactory;
import weblogic.soap.codec.Operation;
import weblogic.soap.codec.SoapEncodingCodec;
import weblogic.soap.codec.SoapMessage;
import weblogic.xml.babel.parsers.BabelXMLEventStream;

import weblogicx.xml.stream.XMLEventStream;

public class SimpleSoapServlet extends HttpServlet {

    /**
     * Caches keyed by class name and filled on demand by doPost; both maps are read and written
     * only while holding the lock on operationTypeMaps.
     */
    private Map operationTypeMaps = new HashMap();
    private Map methodMaps = new HashMap();
    private CodecFactory cf;
    /**
     * Maps servlet paths to class names; loaded once in init.
     */
    private Properties map;

    public void doPost(HttpServletRequest rq,
                       HttpServletResponse rs)
        throws ServletException, IOException {

        Object so;
        Map operationTypeMap;
        Map methodMap;

        // Find out the SOAP Object from the servlet path.
        String cn = map.getProperty (rq.getServletPath());
        if (cn == null)
            throw new ServletException ("Bad request");

        // Create an instance of the SOAP Object.
        try {
            // A new instance is made on every request, which needs an accessible no-argument
            // constructor; any failure is wrapped in a ServletException.
            so = Class.forName (cn).newInstance();
        } catch (Exception other) {
            throw new ServletException ("Failed to instantiate soap object", other);
        }

        // Get the operations map and the methods map from the cache.
        synchronized (operationTypeMaps) {
        operationTypeMap = (Map) operationTypeMaps.get(cn);
        methodMap = (Map) methodMaps.get(cn);

        if (operationTypeMap == null) {
            // The operations map isn't in the cache.

            // Introspect the SOAP Object and build the operations map from
            // the methods.
            Class c = so.getClass();
            Method [] methods = c.getMethods();

            operationTypeMap = new HashMap();
            methodMap = new HashMap();

            for (int i = 0; i < methods.length; i++) {
                Method method = methods[i];
                // Methods inherited from Object are skipped, so names such as toString and
                // hashCode never become operations.
                if (method.getDeclaringClass() == Object.class)
                    continue;
                // Keyed by name only; with overloaded methods, a later entry from getMethods
                // replaces an earlier one, so one method per name survives.
                operationTypeMap.put (method.getName(),
                                      method.getParameterTypes());
                methodMap.put (method.getName(), method);
            }

            // Store the operations map and the methods map in the cache.
            operationTypeMaps.put (cn, operationTypeMap);
            methodMaps.put (cn, methodMap);
        }
        }

        SoapMessage in = null;

        // Parse the request.
        //
        try {
            XMLEventStream x = new  BabelXMLEventStream();
            x.startDocument (new InputSource (rq.getInputStream()));
            in = new SoapMessage (cf);
            // The parameter-type map lets the reader decode each argument to the Java type
            // expected by the method with the operation's name.
            in.setOperationTypeMap (operationTypeMap);
            in.read (x);
        } catch (SAXException ex) {
            throw new ServletException ("Problem parsing request", ex);
        }

        // Make the SOAP invocation.
        Operation op = in.getOperation();
        Object resp = null;
        // This is null when the class has no public method with the operation's name; invoke then
        // throws NullPointerException, which the catch turns into "Failed to execute method".
        Method method = (Method) methodMap.get (op.getName());
        
        try {
            resp = method.invoke (so, op.values().toArray());
            // Void.TYPE marks a void method, so its response gets no "return" part; a non-void
            // method that returns null still gets a "return" part holding null.
            if (resp == null && method.getReturnType() == Void.TYPE)
                resp = Void.TYPE;
        } catch (Exception ex3) {
            throw new ServletException ("Failed to execute method", ex3);
        }

        SoapMessage out = new SoapMessage (cf);
        Operation respOp = new Operation (op.getName() + "Response",
                                          "urn:local", op.getEncodingStyle());
        if (resp != Void.TYPE )
            respOp.put ("return", resp);
        out.putOperation (respOp);

        // Send the response.
        rs.setContentType("application/xml");
        try {
            out.write (rs.getOutputStream());
        } catch (SAXException ex) {
            throw new ServletException ("Problem parsing request", ex);
        }
    }

    public void init (ServletConfig config) throws ServletException {
        super.init (config);

        // The properties are read as a web-app resource; if it is absent, init fails.
        InputStream is = config.getServletContext().getResourceAsStream("/WEB-INF/soap.properties");
        if (is == null)
            throw new ServletException ("No /WEB-INF/soap.properties file in your web app");
        map = new Properties ();
        try {
            map.load (is);
        } catch (Exception ex) {
            throw new ServletException ("Exception loading /WEB-INF/soap.properties", ex);
        } finally {
            // The stream is closed whether or not loading succeeded, and a failure to close is
            // ignored.
            try {
                is.close();
            } catch (IOException ignored) {
            }
        }
        // Each servlet instance gets its own codec factory with only the SOAP-encoding codec
        // registered.
        cf = CodecFactory.newInstance();
        cf.register (new SoapEncodingCodec ());
    }
}
