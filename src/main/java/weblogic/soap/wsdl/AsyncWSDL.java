/*
 * Builds a SOAP service proxy for an asynchronous message endpoint that exposes exactly one
 * operation, either sending or receiving a message, and can write it out as WSDL. The constructor
 * parses the URL and names the proxy from the class name. It then installs a codec factory with
 * SOAP-encoding and literal codecs, looks up a builder by method type in a shared static map, and
 * lets that builder add the operation. The finished proxy is read through getProxy or rendered by
 * output.
 */
package weblogic.soap.wsdl;

import java.io.IOException;
import java.io.PrintWriter;
import java.net.URL;
import java.util.HashMap;

import org.xml.sax.SAXException;

import weblogic.soap.SoapMethod;
import weblogic.soap.SoapType;
import weblogic.soap.WebServiceProxy;
import weblogic.soap.codec.CodecFactory;
import weblogic.soap.codec.LiteralCodec;
import weblogic.soap.codec.SoapEncodingCodec;

public class AsyncWSDL {
    /**
     * Keyed by the methodType constructor argument; it is filled once in the static block and only
     * read afterwards.
     */
    private static final HashMap methodBuilders = new HashMap(); 
    /**
     * Two space-separated encoding URIs, literal XML first and then SOAP encoding, set on
     * whichever operation a builder adds.
     */
    private static final String encodingStyle = "http://xml.apache.org/xml-soap/literalxml http://schemas.xmlsoap.org/soap/encoding/";
    private WebServiceProxy proxy;
    
    static {
        methodBuilders.put("send",new SendBuilder());
        methodBuilders.put("receive",new ReceiveBuilder());
    }

    static interface MethodBuilder {
        void addMethod(WebServiceProxy proxy);
    }

    static class ReceiveBuilder implements MethodBuilder {
        public void addMethod(WebServiceProxy proxy) {
            // Adds an operation with an Object-typed result named result and no parameters, passed
            // as a null argument array.
            SoapMethod receive = proxy.addMethod(
                    "receive",
                    new SoapType("result", Object.class),
                    null);
            receive.setEncodingStyle(encodingStyle);
        }
    }

    static class SendBuilder implements MethodBuilder {
        public void addMethod(WebServiceProxy proxy) {
            // One Object-typed parameter named message and a null result type, so the send
            // operation declares no return value.
            SoapType[] args = new SoapType[] {new SoapType("message",Object.class)};
            SoapMethod receive = proxy.addMethod(
                    "send",
                    null,
                    args);
            receive.setEncodingStyle(encodingStyle);
        }
    }


    public AsyncWSDL(String className,String url, String methodType)
    throws IOException {
        // A malformed url fails here with MalformedURLException, an IOException, before any proxy
        // exists.
        URL u = new URL(url);
        proxy = WebServiceProxy.createService(u);
        String[] s = splitName(className);
	proxy.setNamespace(s[0]);
        proxy.setName(s[1]);
        CodecFactory factory = CodecFactory.newInstance();
        factory.register(new SoapEncodingCodec());
        factory.register(new LiteralCodec());
        proxy.setCodecFactory(factory);
        // Any key other than send or receive, including null, finds no builder, so the constructor
        // throws after the proxy has already been built and configured.
        MethodBuilder mb = (MethodBuilder)methodBuilders.get(methodType);
        if (mb == null)
            throw new IllegalArgumentException("unknown type: " + methodType);
        // add methods using proper type
        mb.addMethod(proxy);
    }

    public WebServiceProxy getProxy() {
        return proxy;
    }

    public static void main(String[] args)
    throws Exception {
        AsyncWSDL async = new AsyncWSDL("MyMessageService",
                "http://on.your.machine:1000/some/where",
                "send");
        System.out.println(async.getProxy());
        System.out.println(".............");
        async.output(new PrintWriter(System.out,true),true);
    }

    public void output(PrintWriter writer, boolean test)
            throws SAXException {
        // The writer's constructor does all the work here; the instance is not kept.
        new WSDLWriter(getProxy(),writer,test);
    }

    /**
     * Splits at the last dot: "pkg.sub.Svc" gives namespace "pkg.sub" and name "Svc". With no dot,
     * as for "MyMessageService" in main, the namespace is urn:local and the name is the whole
     * string.
     */
    private String[] splitName(String className) {
        int pos = className.lastIndexOf(".");
        String[] ret = new String[2];
        if (pos == -1) {
            ret[0] = "urn:local";
            ret[1] = className;
        }
        else {
            ret[0] = className.substring(0,pos);
            ret[1] = className.substring(pos+1,className.length());
        }
        return ret;
    }
}
