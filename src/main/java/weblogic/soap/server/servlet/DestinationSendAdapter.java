/*
 * Accepts a SOAP "send" call over HTTP POST and forwards its single payload to one JMS destination
 * as an object message. init resolves a connection factory and a queue or topic through JNDI and
 * registers codecs on the shared codec factory. doPost parses the request with those codecs and
 * checks the payload. It then picks the queue or topic path from the runtime types of the two
 * looked-up objects and answers with a SOAP response operation that carries no values.
 */
package weblogic.soap.server.servlet;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;

import javax.jms.ConnectionFactory;
import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.ObjectMessage;
import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;
import javax.jms.QueueSender;
import javax.jms.QueueSession;
import javax.jms.Topic;
import javax.jms.TopicConnection;
import javax.jms.TopicConnectionFactory;
import javax.jms.TopicPublisher;
import javax.jms.TopicSession;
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
import weblogic.soap.util.Text;
import weblogic.xml.babel.parsers.BabelXMLEventStream;

import weblogicx.xml.stream.XMLEventStream;

/**
 * Servlet which sends messages to JMS Destinations.</p>
 * <p>This is an example of how to instruct clients to send messages to
 * a particular JMS Destination in the server.</p>
 */
public final class DestinationSendAdapter extends HttpServlet {

    /**
     * Names of the servlet init parameters read in init; each value is a resource-ref name that
     * gets the java:/comp/env/ prefix before the JNDI lookup.
     */
    private static final String TOPIC_PARAMETER_NAME = "topic-resource-ref";
    private static final String QUEUE_PARAMETER_NAME = "queue-resource-ref";
    private static final String FACTORY_PARAMTER_NAME =  "connection-factory-resource-ref";

    /**
     * Static, so every instance of this servlet shares one codec factory; init registers the
     * SOAP-encoding and literal codecs on it, and doPost reads requests and writes responses
     * through it.
     */
    private static final CodecFactory cf = CodecFactory.newInstance();

    /**
     * Both are set by init and only read afterwards by doPost; their runtime types decide which
     * send path is taken.
     */
    private Destination destination;
    private ConnectionFactory factory;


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
            // Reads the whole POST body as a SOAP message; a SAX parse failure is wrapped in a
            // ServletException.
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
        // The operation name must equal "send" exactly, case included; any other name is rejected
        // before anything is sent.
        if ("send".equals (op.getName())) {
            // Exactly one value is accepted: zero values and two or more values both fail with the
            // same "No send payload" message.
            List params = op.values();
            if (params.size() != 1)
                throw new ServletException ("No send payload");
            Object parameter = params.get(0);
            // An ObjectMessage can only carry a Serializable, so anything else is rejected here,
            // including a null value, since instanceof is false for null.
            if (! (parameter instanceof Serializable))
                throw new ServletException ("Payload not Serializable");

            // A queue factory paired with a Queue goes to sendToQueue, and a topic factory paired
            // with a Topic goes to sendToTopic.
            if (factory instanceof QueueConnectionFactory && destination instanceof Queue)
                sendToQueue((QueueConnectionFactory) factory, (Queue) destination, (Serializable)parameter);
            else if (factory instanceof TopicConnectionFactory && destination instanceof Topic)
                sendToTopic((TopicConnectionFactory) factory, (Topic) destination, (Serializable) parameter);
        } else
            throw new ServletException ("Unknown operation: '" +
                                        op.getName() + "'");

        // Send the response.
        //
        SoapMimeMessage response = new SoapMimeMessage (cf);
        // The reply echoes the request name with "Response" appended, so "send" becomes
        // "sendResponse", in namespace urn:local and with the request's encoding style.
        response.putOperation (new Operation (op.getName() + "Response",
                                              "urn:local",
                                              op.getEncodingStyle()));

        // The content type is set before the output stream is obtained and written to.
        rs.setContentType("text/xml; charset=UTF-8");
        try {
            response.write (rs.getOutputStream());
        } catch (SAXException ex) {
            throw new ServletException ("Could not write SOAP response", ex);
        }
    }

    /**
     * Resolves the factory first and the destination second; a missing parameter or a failed
     * lookup aborts init with a ServletException, and the codecs are registered only after both
     * lookups succeed.
     */
    public void init() throws ServletException {
        // Get the connection factory
        String factoryParam = getInitParameter(FACTORY_PARAMTER_NAME);
        if (factoryParam == null)
            throw new ServletException("No " + FACTORY_PARAMTER_NAME +
                                       " init parameter");
        // Example: a parameter value of jms/Factory gives the lookup name
        // java:/comp/env/jms/Factory.
        String fullFactory = "java:/comp/env/" + factoryParam;
        try {
            factory = (ConnectionFactory) new InitialContext().lookup(fullFactory);
        } catch (NamingException ex) {
            ex.printStackTrace();
            throw new ServletException(ex.getMessage(), ex);
        }

        // Get the Destination.
        String destinationParam = getInitParameter(TOPIC_PARAMETER_NAME);
        // The topic parameter is checked first, so when both are set the topic is used and the
        // queue parameter is ignored.
        if (destinationParam == null) {
            destinationParam = getInitParameter(QUEUE_PARAMETER_NAME);
        }
        if (destinationParam==null) {
            throw new ServletException(Text.get("initParamNotFound")+QUEUE_PARAMETER_NAME);
        }

        String fullDestination = "java:/comp/env/" + destinationParam;
        try {
            destination = (Destination) new InitialContext().lookup(fullDestination);
        } catch (NamingException ex) {
            throw new ServletException(ex.getMessage(), ex);
        }

        // Register SOAP codecs.
        cf.register (new SoapEncodingCodec ());
        cf.register (new LiteralCodec ());
    }

    /**
     * Opens a new connection, session and sender on every call, wraps the payload in an
     * ObjectMessage and sends it; a JMSException from any step becomes a ServletException, and the
     * finally block releases whatever was created.
     */
    private static void sendToQueue(QueueConnectionFactory factory, Queue queue,
                                    Serializable data) throws ServletException {
        QueueConnection con = null;
        QueueSession ses = null;
        QueueSender sender = null;
        try {
                con = factory.createQueueConnection();
                // The session is non-transacted, so the send takes effect without a commit.
                ses = con.createQueueSession(false, QueueSession.AUTO_ACKNOWLEDGE);
                sender = ses.createSender(queue);
                ObjectMessage msg = ses.createObjectMessage();
                msg.setObject(data);
                con.start();
                sender.send(msg);
        } catch (javax.jms.JMSException ex) {
            throw new ServletException("Could not send message",ex);
        } finally {
            // Closed in reverse order of creation, each in its own try, so a failing close neither
            // replaces an exception already thrown nor skips the remaining closes.
            try { if (sender != null) sender.close(); } catch (JMSException ex) {}
            try { if (ses != null) ses.close(); } catch (JMSException ex) {}
            try { if (con != null) con.close(); } catch (JMSException ex) {}
        }
    }

    /**
     * Follows the same steps as sendToQueue, but on a topic connection and session, and it
     * publishes through a TopicPublisher.
     */
    private static void sendToTopic (TopicConnectionFactory factory, Topic topic,
                                    Serializable data) throws ServletException {
        TopicConnection con = null;
        TopicSession ses = null;
        TopicPublisher publisher = null;
        try {
            con = factory.createTopicConnection();
            // AUTO_ACKNOWLEDGE is defined on the Session supertype, so reading it through
            // QueueSession gives the same value a TopicSession expects.
            ses = con.createTopicSession(false, QueueSession.AUTO_ACKNOWLEDGE);
            publisher = ses.createPublisher(topic);
            ObjectMessage msg = ses.createObjectMessage();
            msg.setObject(data);
            con.start();
            publisher.publish(msg);
        } catch (javax.jms.JMSException ex) {
            throw new ServletException("Could not send message",ex);
        } finally {
            try { if (publisher != null) publisher.close(); } catch (JMSException ex) {}
            try { if (ses != null) ses.close(); } catch (JMSException ex) {}
            try { if (con != null) con.close(); } catch (JMSException ex) {}
        }
    }
}
