/*
 * Shared base for proxy builders. It holds an encoding style and a codec factory, creates a named
 * proxy whose namespace is java: followed by a package name, and adds operations to that proxy,
 * each tagged with an encoding style.
 */
package weblogic.soap.wsdl;

import java.net.URL;
import java.util.ArrayList;

import weblogic.soap.SoapMethod;
import weblogic.soap.SoapType;
import weblogic.soap.WebServiceProxy;
import weblogic.soap.codec.CodecFactory;

public class ProxyCreator {

    private String encodingStyle;
    private CodecFactory factory;

    protected ProxyCreator(String encodingStyle, CodecFactory factory) {
        this.encodingStyle = encodingStyle;
        this.factory = factory;
    }

    /**
     * Uses the encoding style given at construction.
     */
    protected SoapMethod addMethod(String name, WebServiceProxy proxy, SoapType result, ArrayList argList) {
        return addMethod(name, proxy, result, argList,encodingStyle);
    }

    protected SoapMethod addMethod(String name, WebServiceProxy proxy, SoapType result, ArrayList argList, String encoding) {
        // The argument list is copied into a SoapType array, so an empty list yields an operation
        // with no parameters.
        SoapMethod m = proxy.addMethod(
                name,
                result,
                (SoapType[])argList.toArray(new SoapType[argList.size()]));
        m.setEncodingStyle(encoding);
        return m;
    }

    protected WebServiceProxy create(String serviceName,String packagePart, URL location) {
        WebServiceProxy proxy = WebServiceProxy.createService(location);
        proxy.setName(serviceName);
        // For example, package java.util gives java:java.util, and an empty package gives just
        // java:.
        proxy.setNamespace("java:" + packagePart );
        proxy.setCodecFactory(factory);
        return proxy;
    }
}
