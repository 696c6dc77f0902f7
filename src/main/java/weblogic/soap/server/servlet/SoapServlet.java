package weblogic.soap.server.servlet;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import weblogic.soap.codec.CodecFactory;
import weblogic.soap.codec.LiteralCodec;
import weblogic.soap.codec.SoapEncodingCodec;
import weblogic.soap.codec.SoapEnvelope;
import weblogic.xml.babel.parsers.BabelXMLEventStream;

import weblogicx.xml.stream.XMLEventStream;

/**
 * The class <CODE>SoapServlet</CODE> is a simple dispatcher servlet that
 * receives an incoming SOAP envelopes, and invokes the callback
 * <CODE>onMessage</CODE> with it.
 *
 */
public abstract class SoapServlet extends HttpServlet {

    private static final CodecFactory cf = CodecFactory.newInstance();


    /**
     * Receives an HTTP POST, parses the XML document as a SOAP Envelope,
     * and calls <CODE>onMessage</CODE> with it.
     *
     * @param request The HTTP request received.
     * @param response The HTTP response object.
     */
    public void doPost(
        HttpServletRequest request,
        HttpServletResponse response)
        throws ServletException, IOException
    {
        response.setContentType("text/xml; charset=UTF-8");

        try {
            onMessage(getInputEnvelope(request)).write(response.getOutputStream());
        } catch (Exception e) {
            reportFault(response,
                        "Server",
                        "Server side error:",
                        e);
        }
    }

    private SoapEnvelope getInputEnvelope(HttpServletRequest request)
        throws SAXException, IOException
    {
        XMLEventStream in = new  BabelXMLEventStream();
        in.startDocument (new InputSource (request.getInputStream()));
        SoapEnvelope res = new SoapEnvelope (cf);
        res.read (in);
        return res;
    }


    /**
     * Responsible for registering SOAP codecs.
     * Overriding subclasses MUST call up the chain.
     */
    public void init() throws ServletException {
        // Register SOAP codecs.
        cf.register (new SoapEncodingCodec ());
        cf.register (new LiteralCodec ());
    }


    /**
     * This is the callback for a received SOAP envelope.
     *
     * @param envelope The received SOAP envelope.
     *
     * @return A SOAP envelope, typically the response to the incoming
     *         one. The servlet will write the outgoing envelope to the
     *         HTTP response output stream.
     */
    protected abstract SoapEnvelope onMessage (SoapEnvelope envelope) throws SAXException;


    private void reportFault(HttpServletResponse response, String faultCode,
                             String causeString, Throwable cause) throws IOException {

        String faultString = cause.getClass().getName();
        PrintWriter out = response.getWriter();
        out.println ("<?xml version=\"1.0\" ?>");
        out.println ("<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">");
        out.println ("<soap:Body>");
        out.println ("<soap:Fault>");
        out.println ("<faultcode>");
        out.println (faultCode);
        out.println ("</faultcode>");
        out.println ("<faultstring>");
        out.println (faultString);
        out.println ("</faultstring>");

        if (cause != null) {
            out.println ("<detail>");
            out.println (causeString);
            cause.printStackTrace();
            out.println ("</detail>");
        }

        out.println ("</soap:Fault>");
        out.println ("</soap:Body>");
        out.println ("</soap:Envelope>");
        out.flush();
    }
}
