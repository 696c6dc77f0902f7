/*
 * Command-line tool and static API that generate WSDL for a class by reflection. As a tool, it
 * reads a class name and a path from the arguments and builds a service URL from an optional
 * protocol option, a fixed host and the path, then calls transform. transform loads the class and
 * sets up SOAP-encoding and literal codecs. It builds a proxy through ReflectiveProxyCreator with
 * the default method filter, names the service after the class's simple name, and writes the WSDL.
 */
package weblogic.soap.wsdl;

import java.io.IOException;
import java.io.PrintWriter;
import java.net.URL;

import org.xml.sax.SAXException;

import weblogic.soap.WebServiceProxy;
import weblogic.soap.codec.CodecFactory;
import weblogic.soap.codec.LiteralCodec;
import weblogic.soap.codec.SoapEncodingCodec;
import weblogic.soap.wsdl.filter.DefaultFilter;
import weblogic.utils.compiler.Tool;
import weblogic.utils.compiler.ToolFailureException;

public class Remote2WSDL extends Tool {

    public Remote2WSDL(String[] args) {
        super(args);
    }

    /**
     * The first positional argument is the class name; with no arguments the tool fails with an
     * argument-count error.
     */
    private String getInterface() throws ToolFailureException {
        String[] args = opts.args();
        String classname;
        if(args.length < 1) {
            throw new ToolFailureException("ERROR: wrong number of arguments.");
        } else {
            classname = args[0];
        }
        if(classname == null)
            throw new ToolFailureException("ERROR: no classname specified (option classname).");
        else
            return classname;
    }

    /**
     * Keeps the text after the last dot, so a.b.Hello gives Hello; a name with no dot is returned
     * unchanged.
     */
    private static String getLastName(String className) {
        int pos = className.lastIndexOf(".");
        if (pos == -1)
            return className;
        return className.substring(pos+1,className.length());
    }

    /**
     * The second positional argument is the path. The protocol option is matched
     * case-insensitively against http and https: any other value fails, and an absent option means
     * http. The path is then placed between a fixed host and a trailing slash.
     */
    private String getLocation() throws ToolFailureException {
        String path;
        String[] args = opts.args();
        if(args.length < 2) {
            throw new ToolFailureException("ERROR: wrong number of arguments.");
        } else {
            path = args[1];
        }
        if(path == null)
            throw new ToolFailureException("ERROR: no path specified (option path).");

        // check the protocol
        String protocol = opts.getOption("protocol");
        if(protocol != null && !protocol.equalsIgnoreCase("http") && !protocol.equalsIgnoreCase("https"))
            throw new ToolFailureException("ERROR: invalid protocol '"+protocol+"'.");
        else if(protocol == null)
            protocol = "http";

        return protocol+"://asdfj.asdf.asdf/"+path+"/";
    }

    public static void init() {
        // Sets the JDK protocol-handler package property so URL handlers are also looked up in
        // weblogic.net; runBody calls this before transform builds the URL.
        System.setProperty("java.protocol.handler.pkgs", "weblogic.net");
    }

    public static void main(String[] args)
        throws Exception {
        Remote2WSDL r = new Remote2WSDL(args);
        r.run();
    }

    public void prepare() throws Exception {
        // Tool calls this before runBody to declare the usage line and the protocol option.
        opts.setUsageArgs("<classname> <path>");
        opts.addOption("protocol", "protocol", "Specify http or https as the protocol for the webservice (default : http)");
    }

    public void runBody() throws Exception {
        String classname = getInterface();
        String path = getLocation();
        init();
        // Writes to standard output with the test flag set, unlike the three-argument transform,
        // which passes false.
        transform(classname,path,new PrintWriter(System.out),true);
    }

    public static void transform(String className, String stringUrl, PrintWriter writer)
        throws ClassNotFoundException, SAXException, IOException
    {
        transform(className,stringUrl,writer,false);
    }

    public static void transform(String className, String stringUrl, PrintWriter writer,boolean test)
        throws ClassNotFoundException, SAXException, IOException
    {
        Class beanClass;

        // prefer the context class loader, fall back to this class's loader
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null)
            loader = Remote2WSDL.class.getClassLoader();
        beanClass = loader.loadClass(className);

        CodecFactory factory = CodecFactory.newInstance();
        factory.register(new SoapEncodingCodec());
        factory.register(new LiteralCodec());

        ReflectiveProxyCreator creator = new ReflectiveProxyCreator(
                "http://schemas.xmlsoap.org/soap/encoding/",
                factory,
                new DefaultFilter());
        // The service is named after the simple class name, while the namespace comes from the
        // class's package.
        WebServiceProxy proxy = creator.create(getLastName(beanClass.getName()),
                                               new URL(stringUrl),
                                               beanClass);
        new WSDLWriter(proxy,writer,test);
    }
}
