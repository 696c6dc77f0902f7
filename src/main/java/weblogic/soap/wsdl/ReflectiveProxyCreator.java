/*
 * Builds a proxy from a loaded Java class by reflection, turning every public method the filter
 * accepts into an operation. Parameters are named arg0, arg1 and so on, and the result is named
 * return. A method that takes or returns a DOM Element, Document or DocumentFragment gets the
 * literal-plus-SOAP encoding style instead of the creator's default.
 */
package weblogic.soap.wsdl;

import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;

import weblogic.soap.SoapType;
import weblogic.soap.WebServiceProxy;
import weblogic.soap.codec.CodecFactory;
import weblogic.soap.wsdl.filter.DefaultFilter;
import weblogic.soap.wsdl.filter.MethodFilter;

public class ReflectiveProxyCreator extends ProxyCreator {

    public ReflectiveProxyCreator(String encodingStyle,
                                  CodecFactory factory,
                                  MethodFilter filter) {
        super(encodingStyle, factory);
        this.filter = filter;
    }

    public WebServiceProxy create(String serviceName, URL location, Class c) {
        // A null Package leaves the package part empty, so the namespace becomes just java:.
        Package p = c.getPackage();
        String packagePart = "";
        if (p!= null) {
            packagePart = p.getName();
        }
        WebServiceProxy proxy = super.create(serviceName, packagePart, location);
        populate(proxy, c);
        return proxy;
    }

    private MethodFilter filter;

    /**
     * Matches only these three exact fully qualified names, so subclasses and other DOM types do
     * not count as literal.
     */
    private boolean isLiteral(String className) {
        return  "org.w3c.dom.Element".equals(className) ||
                "org.w3c.dom.Document".equals(className) ||
                "org.w3c.dom.DocumentFragment".equals(className);
    }

    public static void main(String[] args)
    throws Exception {
        ReflectiveProxyCreator creator = new ReflectiveProxyCreator(
            "http://my.encoding.style/",
            CodecFactory.newInstance(),
            new DefaultFilter());
        System.out.println(creator.create("myservice",
                                          new URL("http://some.other.place/"),
                                          ArrayList.class));
    }

    private void populate(WebServiceProxy proxy, Class c) {
        // getMethods returns public methods, including inherited ones; the filter decides which of
        // them are exposed.
        Method[] methods = c.getMethods();
        for (int i = 0; i < methods.length; i++) {
            if (filter.isValid(c,methods[i])) {
                populate(proxy,methods[i]);
            }
        }
    }

    private void populate(WebServiceProxy proxy,Method m) {
        // Starts true when the return type is a DOM type; any DOM parameter also sets it, and it
        // never goes back to false.
        boolean literal = isLiteral(m.getReturnType().getName());
        SoapType typeInfo = new SoapType("return",m.getReturnType());
        Class[] cargs = m.getParameterTypes();
        ArrayList argList = new ArrayList();
        for (int i = 0; i < cargs.length; i++) {
            if (isLiteral(cargs[i].getName()))
                literal = true;
            argList.add( new SoapType("arg" + i,cargs[i]));
        }
        if (literal) {
            // Literal XML is listed before SOAP encoding in this two-URI style.
            addMethod(m.getName(),proxy,typeInfo,argList, "http://xml.apache.org/xml-soap/literalxml http://schemas.xmlsoap.org/soap/encoding/");
        }
        else {
            addMethod(m.getName(),proxy,typeInfo,argList);
        }
    }
}
