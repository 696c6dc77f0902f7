/*
 * Serves long-poll receive requests for a JMS topic over SOAP. A FutureServletResponse is held and
 * completed later, when a message arrives. init looks up the topic and connection factory under
 * java:/comp/env/. Each "receive" request finds or creates a Rendezvous stored in its HTTP
 * session; its subscriber's listener writes each message to the waiting response, or queues it
 * when none is waiting or writing fails. A new receive first completes any response still held,
 * then sends at most one queued message. Unbinding the session attribute closes the subscriber and
 * its connection.
 */
package weblogic.soap.server.servlet;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.ObjectMessage;
import javax.jms.Session;
import javax.jms.Topic;
import javax.jms.TopicConnection;
import javax.jms.TopicConnectionFactory;
import javax.jms.TopicSession;
import javax.jms.TopicSubscriber;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionBindingEvent;
import javax.servlet.http.HttpSessionBindingListener;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import weblogic.servlet.FutureResponseServlet;
import weblogic.servlet.FutureServletResponse;
import weblogic.soap.codec.CodecFactory;
import weblogic.soap.codec.LiteralCodec;
import weblogic.soap.codec.Operation;
import weblogic.soap.codec.SoapEncodingCodec;
import weblogic.soap.codec.SoapMessage;
import weblogic.soap.codec.SoapMimeMessage;
import weblogic.xml.babel.parsers.BabelXMLEventStream;

import weblogicx.xml.stream.XMLEventStream;

public final class TopicReceiveAdapter extends FutureResponseServlet
{
	private static final String TOPIC_PARAMETER_NAME = "topic-resource-ref";
	private static final String FACTORY_PARAMTER_NAME = "connection-factory-resource-ref";

	/**
	 * Static and shared by every instance; used both to read requests and, inside Rendezvous, to
	 * write replies.
	 */
	private static final CodecFactory cf = CodecFactory.newInstance();
	private Topic topic;
	private TopicConnectionFactory factory;

	public void init()
		throws ServletException
	{
		String topicResourceName = getInitParameter(TOPIC_PARAMETER_NAME);
		if (topicResourceName == null)
		{
			throw new ServletException("No " + TOPIC_PARAMETER_NAME + " init parameter");
		}
		Context ctx;
		try
		{
			ctx = new InitialContext();
			// A topic-resource-ref of "T" is looked up as "java:/comp/env/T"; the factory below is
			// found the same way.
			topic = (Topic) ctx.lookup("java:/comp/env/" + topicResourceName);
		}
		catch(NamingException e)
		{
			throw new ServletException(e.getMessage(), e);
		}

		String factoryResourceName = getInitParameter(FACTORY_PARAMTER_NAME);
		if (factoryResourceName == null)
		{
			throw new ServletException("No " + FACTORY_PARAMTER_NAME + " init parameter");
		}

		String factoryClassName = "java:/comp/env/" + factoryResourceName;
		try
		{
			ctx = new InitialContext();
			factory = (TopicConnectionFactory)ctx.lookup(factoryClassName);
		}
		catch(NamingException e)
		{
			throw new ServletException(e.getMessage(), e);
		}	

		cf.register(new SoapEncodingCodec());
		cf.register(new LiteralCodec());
	}

	public void service(HttpServletRequest request, FutureServletResponse response)
		throws ServletException, IOException
	{
		SoapMessage message;
		try
		{
			XMLEventStream xstream = new BabelXMLEventStream();
			InputStream is = request.getInputStream();
			xstream.startDocument(new InputSource(is));
			// Read as a SoapMimeMessage, the same type Rendezvous uses for replies.
			message = new SoapMimeMessage(cf);
			message.read(xstream);
		}
		catch(SAXException e)
		{
			throw new ServletException("Could not parse SOAP request", e);
		}

		Operation operation = message.getOperation();
		// Only the receive operation is accepted, in any letter case.
		if (!"receive".equalsIgnoreCase(operation.getName()))
		{
			throw new ServletException("Unknown operation: '" + operation.getName() + "'");
		}

		Rendezvous rendezvous;
		HttpSession session = request.getSession();
		// Locking on the servlet makes the get-or-create step atomic, so two concurrent requests
		// in one session do not each subscribe.
		synchronized (this)
		{
			rendezvous = (Rendezvous)session.getAttribute("rendezvous");
			if (rendezvous == null)
			{
				rendezvous = subscribe(factory, topic);
				session.setAttribute("rendezvous", rendezvous);
			}
		}
		// Returns without writing; the response is completed later by send, either from this call
		// when a message is queued or from onMessage when one arrives.
		rendezvous.setResponse(operation.getEncodingStyle(), response);
	}

	private static Rendezvous subscribe(TopicConnectionFactory f, Topic t)
		throws ServletException
	{
		TopicConnection conn = null;
		TopicSession sess = null;
		TopicSubscriber sub = null;

		try
		{
			conn = f.createTopicConnection();
			// A non-transacted session with automatic acknowledgement, so a message is
			// acknowledged once onMessage returns.
			sess = conn.createTopicSession(false, Session.AUTO_ACKNOWLEDGE);
			sub = sess.createSubscriber(t);
			conn.start();
			Rendezvous r = new Rendezvous(sub);
			// Kept so valueUnbound can close the connection as well as the subscriber.
			r.conn = conn;
			return r;
		}
		catch(JMSException e)
		{
			// On failure, whatever was already created is closed, subscriber first, and close
			// errors are ignored so the original error is the one rethrown.
			if (sub != null) try { sub.close(); } catch(JMSException e2) {}
			if (sess != null) try { sess.close(); } catch(JMSException e2) {}
			if (conn != null) try { conn.close(); } catch(JMSException e2) {}
			throw new ServletException("Could not create subscriber", e);
		}
	}
	
	private static class Rendezvous implements MessageListener, HttpSessionBindingListener
	{
		/**
		 * The held response waiting for a message; null when none is waiting, and cleared by send
		 * after each attempt.
		 */
		private FutureServletResponse res;
		private TopicSubscriber sub;
		/**
		 * Payloads that arrived with no waiting response or failed to send; created lazily and set
		 * back to null by setResponse once found empty.
		 */
		private List messages;
		private String encodingStyle;
		/**
		 * Context class loader of the thread that built this object, installed in onMessage while
		 * the payload is deserialized and then restored.
		 */
		private ClassLoader cl;
		private TopicConnection conn;

		Rendezvous(TopicSubscriber sub)
			throws JMSException
		{
			this.sub = sub;
			this.cl = Thread.currentThread().getContextClassLoader();
			this.sub.setMessageListener(this);
		}

		private String getEncodingStyle()
		{
			// A missing or empty encoding style falls back to the SOAP encoding namespace.
			if (encodingStyle == null || "".equals(encodingStyle))
			{
				return "http://schemas.xmlsoap.org/soap/encoding/";
			}
			return encodingStyle;
		}

		/**
		 * Synchronized with setResponse, so a message and a new receive cannot act on res at the
		 * same time.
		 */
		public synchronized void onMessage(Message m)
		{
			Serializable payload;
			ClassLoader previous = Thread.currentThread().getContextClassLoader();
			try
			{
				Thread.currentThread().setContextClassLoader(cl);
				// The cast takes every message on this topic to be an ObjectMessage.
				payload = ((ObjectMessage)m).getObject();
			}
			catch(JMSException e)
			{
				e.printStackTrace();
				return;
			}
			finally
			{
				Thread.currentThread().setContextClassLoader(previous);
			}
			
			if (res == null)
			{
				if (messages == null)
				{
					messages = new ArrayList();
				}
				messages.add(payload);
				return;
			}
			if (!send(payload))
			{
				if (messages == null)
				{
					messages = new ArrayList();
				}
				messages.add(payload);
			}
		}
		
		/**
		 * Wraps the payload as the "response" part of a receiveResponse operation and completes
		 * the held response; returns false if anything throws. Callers make sure res is set first.
		 */
		public boolean send(Object response)
		{
			boolean done = false;
			boolean started = false;
			try
			{
				SoapMimeMessage mm = new SoapMimeMessage(cf);
				Operation operation = new Operation("receiveResponse", "urn:local", getEncodingStyle());
				operation.put("response", response);
				mm.putOperation(operation);
				res.setContentType("text/xml; charset=UTF-8");
				OutputStream out = res.getOutputStream();
				mm.write(out);
				started = true;
				res.send();
				done = true;
				return true;
			}
			catch(Exception e)
			{
				e.printStackTrace();
				return false;
			}
			finally
			{
				// Completes the response even when building the reply failed before started was
				// set, so the client still gets a reply; res is cleared either way, so the same
				// response is not reused by a later send.
				try
				{
					if (!done && !started)
					{
						started = true;
						res.send();
					}
				}
				catch(Exception e) 
				{
					try
					{
						if(!started) res.send();
					}
					catch (IOException ioe) { ioe.printStackTrace(); }
				}
				res = null;
			}			
		}
		
		synchronized void setResponse(String encodingStyle, FutureServletResponse res)
		{
			this.encodingStyle = encodingStyle;
			// A response still held from an earlier receive is completed empty before being
			// replaced, so that client is answered rather than left waiting.
			if (this.res != null)
			{
				try
				{
					this.res.send();
				}
				catch (Exception e) { }
			}
			this.res = res;
			if (messages != null)
			{
				if (messages.size() > 0)
				{
					// Only one queued message is delivered per receive request. On failure it goes
					// to the back, so one failing message cannot hold up the others.
					Object o = messages.remove(0);
					if (!send(o))
					{
						messages.add(o);
					}
				}
				else
				{
					// An empty list is dropped, so the next queued message makes onMessage create
					// a fresh one.
					messages = null;
				}
			}
		}

		public void valueBound(HttpSessionBindingEvent event)
		{
			// do nothing - just want to track when we are un-bound
		}

		/**
		 * Removing the session attribute or ending the session closes the subscriber. The
		 * connection created in subscribe is closed too, which also closes its session.
		 */
		public synchronized void valueUnbound(HttpSessionBindingEvent event)
		{
			try { sub.close(); } catch(JMSException e) {}
			if (conn != null) try { conn.close(); } catch(JMSException e) {}
		}
	}
}
