/*
 * Generates WSDL from a Java source file by running the javadoc tool with this class as the
 * doclet. create stores its arguments in static fields under a lock and then invokes javadoc.
 * Javadoc calls the static start entry point, which reads those fields and builds a proxy for the
 * single class in the source. It adds one operation per method, with types resolved from the
 * doclet's type names, and writes the WSDL. The static fields are the only channel between create
 * and start, which is why both run inside the same synchronized block.
 */
package weblogic.soap.wsdl;

import com.sun.javadoc.ClassDoc;
import com.sun.javadoc.Doc;
import com.sun.javadoc.MethodDoc;
import com.sun.javadoc.Parameter;
import com.sun.javadoc.RootDoc;
import com.sun.javadoc.Type;
import com.sun.tools.javadoc.Main;

import java.io.PrintWriter;
import java.lang.reflect.Array;
import java.net.URL;
import java.util.ArrayList;

import org.xml.sax.SAXException;

import weblogic.soap.SoapType;
import weblogic.soap.WebServiceProxy;
import weblogic.soap.codec.CodecFactory;
import weblogic.soap.codec.SoapEncodingCodec;
import weblogic.soap.util.Text;

public class DocletProxyCreator extends ProxyCreator {

    public static void main(String[] args)
    throws Exception {
        if (args.length != 1 || ! args[0].endsWith(".java") ) {
            System.out.println("usage: java weblogic.soap.wsdl.DocletProxyCreator source_file.java");
            return;
        }

        // This factory travels through create into the static field and is then installed on the
        // proxy that start builds.
        CodecFactory factory = CodecFactory.newInstance();
        factory.register(new SoapEncodingCodec());
        // use tool api to generate the service from a given java file.
        DocletProxyCreator.create(
                "http://schemas.xmlsoap.org/soap/encoding/",
                null,
                args[0],
                new URL("http://some.other.place/"),
                factory,
                new PrintWriter(System.out));
    }

    /**
     * Guards the static fields below: create writes them and start reads them during the same
     * javadoc run, so concurrent create calls must not interleave.
     */
    private static Object staticLock = new Object();
    private static String sourceFile;
    private static String serviceName;
    private static String encodingStyle;
    private static URL location;
    private static CodecFactory factory;
    private static PrintWriter printWriter;
    /**
     * Maps javadoc's names for primitive types and void to their Class objects, since these cannot
     * be loaded through a class loader.
     */
    private static java.util.HashMap primitiveClasses = new java.util.HashMap();

    static {
        primitiveClasses.put("boolean", boolean.class);
        primitiveClasses.put("int", int.class);
        primitiveClasses.put("float", float.class);
        primitiveClasses.put("double", double.class);
        primitiveClasses.put("char", char.class);
        primitiveClasses.put("long", long.class);
        primitiveClasses.put("short", short.class);
        primitiveClasses.put("byte", byte.class);
        primitiveClasses.put("void", void.class);
    }

    private DocletProxyCreator(String encodingStyle, CodecFactory factory) {
        super(encodingStyle, factory);
    }

    /**
     * Resolves a javadoc type to a Class: primitives come from the map and others are loaded by
     * qualified name. Only a dimension of exactly one bracket pair turns the result into an array
     * type, via a zero-length array instance; for example, int with [] becomes int[].class.
     */
    private Class classForName(Type t) throws ClassNotFoundException {
        String qualifiedType = t.qualifiedTypeName();
        Class retClass = (Class) primitiveClasses.get(qualifiedType);
        if (retClass == null)
            retClass = getClass().getClassLoader().loadClass(qualifiedType);
        if ("[]".equals(t.dimension())) {
            Object o = Array.newInstance(retClass,0);
            retClass = o.getClass();
        }
        return retClass;
    }

    /**
     * Every argument is stored in a static field before javadoc runs, because start receives only
     * the RootDoc. A null serviceName makes start use the simple name of the documented class.
     */
    public static void create(
            String encodingStyle,
            String serviceName,
            String sourceFile,
            URL location,
            CodecFactory factory,
            PrintWriter printWriter
    ) throws ClassNotFoundException {
        synchronized(staticLock) {
            DocletProxyCreator.encodingStyle = encodingStyle;
            DocletProxyCreator.serviceName = serviceName;
            DocletProxyCreator.sourceFile = sourceFile;
            DocletProxyCreator.location = location;
            DocletProxyCreator.factory = factory;
            DocletProxyCreator.printWriter = printWriter;
			
			Class c = DocletProxyCreator.class;
            // Runs javadoc on sourceFile with this class as doclet, which leads to start being
            // called with the parsed source.
            Main.main("-doclet",c.getName(), sourceFile);
        }
    }

    private void populate(WebServiceProxy proxy, ClassDoc cd) throws ClassNotFoundException {
        MethodDoc[] methods = cd.methods();
        for (int i = 0; i < methods.length; i++) {
            populate(proxy,methods[i]);
        }
    }

    /**
     * Each method becomes an operation whose result is named result and whose parameters keep
     * their source names. A type that cannot be loaded aborts the whole run with
     * ClassNotFoundException.
     */
    private void populate(WebServiceProxy proxy, MethodDoc methodDoc) throws ClassNotFoundException{
        Type rt = methodDoc.returnType();
        Class returnType = classForName(rt);
        SoapType typeInfo = new SoapType("result", returnType);
        ArrayList argList = new ArrayList();
        Parameter[] parameters = methodDoc.parameters();
        for (int i = 0; i < parameters.length; i++) {
            Class c = classForName(parameters[i].type());
            argList.add(new SoapType(parameters[i].name(),c));
        }
        addMethod(methodDoc.name(),proxy,typeInfo,argList);
    }

    /**
     * This method is a required entry point for doclet API to be involved
     *
     * @param root RootDoc root of the doclet entire stucture.
     *
     * @throws ClassNotFoundException
     * @throws SAXException
     */
    public static boolean start(RootDoc root)
            throws ClassNotFoundException, SAXException {

        // Exactly one class must be documented; otherwise the run fails with a message from the
        // Text resources.
        ClassDoc[] classes = root.classes();
        if (classes == null || classes.length!= 1)
            throw new IllegalArgumentException(Text.get("wrongNoOfClasses"));
        ClassDoc sourceClass = classes[0];
        DocletProxyCreator proxyCreator = new DocletProxyCreator(encodingStyle, factory);
        Doc containingPackage = sourceClass.containingPackage();
        // This writes the static field, so a name derived here stays set for later runs until
        // create assigns it again.
        if (serviceName == null)
            serviceName = sourceClass.name();

        // The package name becomes the namespace, which ProxyCreator prefixes with java:.
        WebServiceProxy proxy = proxyCreator.create(serviceName,containingPackage.name(),location);
        proxyCreator.populate(proxy,sourceClass);
        new WSDLWriter(proxy,printWriter,true);
        // Returning true reports success to the doclet API.
        return true;
    }
}
