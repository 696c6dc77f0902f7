/*
 * Serves a SOAP "receive" call over HTTP POST by taking at most one message from a JMS queue,
 * without waiting, and returning its object payload. init looks up the queue and a queue
 * connection factory through JNDI and registers codecs on the shared codec factory. doPost parses
 * the request with those codecs, calls receive, extracts the payload and writes it back under a
 * "response" part. A GET request only gets a fixed HTML page that asks the caller to use POST.
 */
package weblogic.soap.server.servlet;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.Serializable;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageConsumer;
import javax.jms.ObjectMessage;
import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;
import javax.jms.QueueSession;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import weblogic.soap.codec.CodecFactory;
import weblogic.soap.codec.LiteralCodec;
import weblogic.soap.codec.Operation;
import weblogic.soap.codec.SoapEncodingCodec;
import weblogic.soap.codec.SoapMessage;
import weblogic.soap.codec.SoapMimeMessage;
import weblogic.xml.babel.parsers.BabelXMLEventStream;

import weblogicx.xml.stream.XMLEventStream;

/**
 * Servlet which receives messages from a queue.
 */
public final class QueueReceiveAdapter extends HttpServlet {

    /**
     * Init parameter names; each value is prefixed with java:/comp/env/ before the JNDI lookup.
     */
    private static final String QUEUE_PARAMETER_NAME = "queue-resource-ref";
    private static final String FACTORY_PARAMTER_NAME =  "connection-factory-resource-ref";

    /**
     * Static, so every instance shares one codec factory; init registers codecs on it and doPost
     * uses it for both directions.
     */
    private static final CodecFactory cf = CodecFactory.newInstance();

    /**
     * Set by init and only read afterwards by doPost.
     */
    private Queue queue;
    private QueueConnectionFactory factory;


    /**
     * Returns a "human friendly" html page. 'Cuz not everyone is soap-aware ;-)
     *
     * @param rq HTTP request
     * @param rs HTTP response
     * @exception ServletException
     * @exception IOException
     */
    public void doGet(HttpServletRequest rq,
                      HttpServletResponse rs)
        throws ServletException, IOException {
        // Every GET gets this fixed page and never touches JMS.
        rs.setContentType("text/html");
        PrintWriter out = rs.getWriter();
        out.println("<html><head><title>SOAP Message Router</title></head>");
        out.println("<body><h1>SOAP Message Router</h1>");
        out.println("<p>Sorry, I don't speak via HTTP GET - you have to use");
        out.println("HTTP POST to talk to me.</p></body></html>");
    }

    /**
     * Handles SOAP messages.
     *
     * @param rq The HTTP request.
     * @param rs The HTTP response.
     *
     * @exception ServletException if one occurs processing the request.
     */
    public void doPost (HttpServletRequest rq,
                        HttpServletResponse rs)
        throws ServletException, IOException {

        SoapMessage request = null;

        // Parse the request.
        //
        try {
            XMLEventStream in = new  BabelXMLEventStream();
            in.startDocument (new InputSource (rq.getInputStream()));
            request = new SoapMimeMessage (cf);
            request.read (in);
        } catch (SAXException ex) {
            throw new ServletException ("Could not parse SOAP request", ex);
        }

        // Call the corresponding operation.
        //
        Operation op = request.getOperation();
        // The match ignores case, so "Receive" is also accepted, and the reply keeps the caller's
        // spelling: "Receive" gives "ReceiveResponse".
        if ("receive".equalsIgnoreCase (op.getName())) {
            // receive returns null when no message is ready; the payload then stays null, and the
            // response still carries a "response" part holding null.
            Object msg = receive(factory, queue);
            Serializable payload = null;
            try {
                // The message is cast to ObjectMessage, so only object messages yield a payload; a
                // JMSException from getObject becomes a ServletException.
                payload = (msg == null ? null : ((ObjectMessage)msg).getObject());
            } catch (JMSException ex2) {
                throw new ServletException("Could not get message payload from queue.");
            }
            SoapMessage response = new SoapMimeMessage (cf);
            // The reply uses namespace urn:local and echoes the request's encoding style.
            Operation responseOp = new Operation (op.getName() + "Response", "urn:local", op.getEncodingStyle());
            responseOp.put("response", payload);
            response.putOperation (responseOp);

            rs.setContentType("text/xml; charset=UTF-8");
            try {
                response.write (rs.getOutputStream());
            } catch (SAXException ex) {
                throw new ServletException ("Could not write SOAP response", ex);
            }
        } else
            throw new ServletException ("Unknown operation: '" +
                                        op.getName() + "'");
    }

    /**
     * Looks up the queue first and the factory second; a missing parameter or failed lookup aborts
     * init, and the codecs are registered only after both succeed.
     */
    public void init() throws ServletException {
        // Get the queue.
        //
        String queueParam = getInitParameter(QUEUE_PARAMETER_NAME);
        if (queueParam == null)
            throw new ServletException("No " + QUEUE_PARAMETER_NAME +
                                       " init parameter");
        // Example: a parameter value of jms/Orders gives the lookup name
        // java:/comp/env/jms/Orders.
        String fullQueue = "java:/comp/env/" + queueParam;
        try {
            queue = (Queue) new InitialContext().lookup(fullQueue);
        } catch (NamingException ex) {
            throw new ServletException(ex.getMessage(), ex);
        }

        // Get the connection factory
        //
        String factoryParam = getInitParameter(FACTORY_PARAMTER_NAME);
        if (factoryParam == null)
            throw new ServletException("No " + FACTORY_PARAMTER_NAME +
                                       " init parameter");
        String fullFactory = "java:/comp/env/" + factoryParam;
        try {
            factory = (QueueConnectionFactory) new InitialContext().lookup(fullFactory);
        } catch (NamingException ex) {
            throw new ServletException(ex.getMessage(), ex);
        }

        // Register SOAP codecs.
        cf.register (new SoapEncodingCodec ());
        cf.register (new LiteralCodec ());

    }

    /**
     * Creates a new connection, session and receiver on every call and takes one message with
     * receiveNoWait, which returns null at once when none is available; the finally block closes
     * everything before the message is returned.
     */
    private static Object receive(QueueConnectionFactory factory, Queue queue) throws  ServletException {
        QueueConnection con = null;
        QueueSession ses = null;
        MessageConsumer receiver = null;
        Message msg = null;
        try {
        con = factory.createQueueConnection();
        // With a non-transacted AUTO_ACKNOWLEDGE session, a message is acknowledged as soon as
        // receiveNoWait returns it, so it leaves the queue even if writing the SOAP response fails
        // later.
        ses = con.createQueueSession(false, QueueSession.AUTO_ACKNOWLEDGE);
        receiver = ses.createReceiver(queue);
        // A connection that has not been started delivers no messages, so without this call
        // receiveNoWait would always return null.
        con.start();
        msg = receiver.receiveNoWait();
        } catch (JMSException ex) {
            throw new ServletException("Could not dequeue message", ex);
        } finally {
            // Closed in reverse order of creation, each in its own try, so one failing close does
            // not skip the others.
            try { if (receiver!= null) receiver.close(); } catch (JMSException ex) {}
            try { if (ses != null) ses.close(); } catch (JMSException ex) {}
            try { if (con != null) con.close(); } catch (JMSException ex) {}
        }
        return msg;
    }
}
