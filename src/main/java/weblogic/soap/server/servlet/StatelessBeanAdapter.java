/*
 * Exposes the remote interface of a stateless session bean as SOAP operations over HTTP POST. init
 * looks up the bean's home under java:/comp/env/ plus the ejb-ref parameter and finds its
 * no-argument create method. It then maps each public method name of create's return type to that
 * method and to its parameter types. Each request is parsed using that type map, and Basic
 * credentials from any Authorization header drive a fresh home lookup. A new remote is created and
 * the named method is invoked, and its result is written back as a "<name>Response" operation.
 * Failures become a SOAP fault or a 401 challenge, or, when use-custom-fault is true, exceptions
 * thrown to the container.
 */
package weblogic.soap.server.servlet;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.rmi.AccessException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Properties;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.naming.AuthenticationException;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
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
import weblogic.utils.http.HttpParsing;
import weblogic.xml.babel.parsers.BabelXMLEventStream;

import weblogicx.xml.stream.XMLEventStream;

public final class StatelessBeanAdapter extends HttpServlet
{
	/**
	 * Static, so it is shared by every instance of this servlet; init registers both codecs on it.
	 */
	private static final CodecFactory cf = CodecFactory.newInstance();	
	/**
	 * Set from use-custom-fault; when true, doPost rethrows failures to the container instead of
	 * writing a SOAP fault.
	 */
	private boolean useCustomFault = false;
	/**
	 * Method name to Method of the remote interface, filled by init; overloads share a name, so
	 * only the last one in getMethods order is kept.
	 */
	private Map methods;
	private boolean verbose = false;
	private Method createMethod;
	/**
	 * Method name to parameter types, handed to each incoming SoapMessage before it is read.
	 */
	private Map operationTypeMap;
	/**
	 * Set from cdata-fault-detail; true puts the fault detail in a CDATA section, false escapes it
	 * instead.
	 */
	private boolean wrapFaultDetail = true;
	private String beanReferenceName;


	private SoapMessage createOutputMessage(Operation operation, Object result)
	{
		SoapMessage output = new SoapMessage(cf);
		// The reply keeps the request's encoding style and appends Response to its name, so an
		// operation "add" is answered by "addResponse".
		Operation reply = new Operation(operation.getName() + "Response", "urn:local", operation.getEncodingStyle());
		// invokeMethod puts void.class in place of a void method's null result, so void.class
		// marks a void method and its reply carries no "return" part. A non-void method that
		// returns null still gets a "return" part, holding null.
		if (result != void.class)
		{
			reply.put("return", result);
		}
		output.putOperation(reply);
		return output;
	}


	@Override
	public void doPost(HttpServletRequest req, HttpServletResponse resp)
		throws ServletException, IOException
	{
		resp.setContentType("text/xml; charset=UTF-8");
		ServletOutputStream out = resp.getOutputStream();
		try
		{
			SoapMessage input = getInputMessage(req);
			// Stays null when no Authorization header is sent, so getHome uses a default context
			// without credentials.
			String[] authInfo = null;
			String authHeader = req.getHeader("Authorization");
			if (authHeader!=null)
			{
				authInfo = HttpParsing.getAuthInfo(authHeader);
			}
			Object result = invokeMethod(input.getOperation(), authInfo);
			SoapMessage output = createOutputMessage(input.getOperation(), result);
			output.write(out);
		}
		catch(SecurityException e)
		{
			sendAuthenticationError(req, resp, e.getMessage());
		}
		catch(InvocationTargetException e)
		{
			// The bean method itself threw; its cause, not the reflection wrapper, is reported as
			// a Client fault.
			if (useCustomFault)
			{
				throw new ServletException("Application fault:", e.getTargetException());
			}
			reportFault(out, "Client", "Application fault:",  e.getTargetException());
		}
		catch(RuntimeException e)
		{
			if (useCustomFault)
			{
				throw e;
			}
			reportFault(out, "Server", "Got an un expected run time exception", e);
		}
		catch(Throwable t)
		{
			if (useCustomFault)
			{
				throw new ServletException("Server side error:",  t);
			}
			reportFault(out, "Server", "Server side error:", t);
		}
	}

	private EJBHome getHome(String[] authInfo)
		throws ServletException, AuthenticationException, SecurityException
	{
		try
		{
			Context ctx;
			if (authInfo != null)
			{
				Hashtable env = new Properties();
				// authInfo[0] is taken as the principal and authInfo[1] as the credential, which
				// may be null.
				env.put(Context.SECURITY_PRINCIPAL, authInfo[0]);
				if (authInfo[1] != null)
				{
					env.put(Context.SECURITY_CREDENTIALS, authInfo[1]);
				}
				ctx = new InitialContext(env);
			}
			else
			{
				ctx = new InitialContext();
			}
			return (EJBHome) ctx.lookup(beanReferenceName);
		}
		catch(AuthenticationException e)
		{
			Throwable root = e.getRootCause();
			// A login failure whose root cause is a SecurityException is rethrown as one, which
			// doPost answers with a 401.
			if (root instanceof SecurityException)
			{
				throw new SecurityException(root.getMessage());
			}
			throw e;
		}
		catch(NamingException e)
		{
			throw new ServletException(e.getMessage(), e);
		}
	}

	private SoapMessage getInputMessage(HttpServletRequest req)
		throws SAXException, IOException
	{
		XMLEventStream xstream = getXMLStream(req.getInputStream());
		SoapMessage input = new SoapMessage(cf);
		input.setOperationTypeMap(operationTypeMap);
		input.read(xstream);
		return input;
	}

	private EJBObject getRemote(EJBHome home)
		throws ServletException, SecurityException
	{
		try
		{
			// create() is invoked reflectively on the home returned by the lookup.
			return (EJBObject)createMethod.invoke(home);
		}
		catch(InvocationTargetException e)
		{
			Throwable t = e.getTargetException();
			// An AccessException from create becomes a SecurityException, so doPost sends a 401
			// rather than a fault.
			if (t instanceof AccessException)
			{
				throw new SecurityException(t.getMessage());
			}
			throw new ServletException(t.getMessage(), t);
		}
		catch(IllegalAccessException e)
		{
			throw new ServletException(e.getMessage(), e);
		}
	}

	private XMLEventStream getXMLStream(InputStream in)
		throws IOException, SAXException
	{
		XMLEventStream xstream = new BabelXMLEventStream();
		if (verbose)
		{
			// In verbose mode the whole body is buffered and printed, then parsed from the buffer,
			// because the request stream can only be read once.
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			int b;
			while((b = in.read()) != -1)
			{
				baos.write(b);
			}
			System.out.println("\n ---------- xml received ---------");
			System.out.println(new String(baos.toByteArray()));
			System.out.println();
			in = new ByteArrayInputStream(baos.toByteArray());
		}
		xstream.startDocument(new InputSource(in));
		return xstream;
	}

	@Override
	public void init()
		throws ServletException
	{
		beanReferenceName = getInitParameter("ejb-ref");
		String useCustomFaultParam = getInitParameter("use-custom-fault");
		if (useCustomFaultParam != null)
		{
			// Any value other than "true", in any case, yields false.
			useCustomFault = new Boolean(useCustomFaultParam).booleanValue();
		}
		String verboseParam = getInitParameter("verbose");
		if (verboseParam != null)
		{
			verbose= new Boolean(verboseParam).booleanValue();
		}
		String wrapFaultDetailParam = getInitParameter("cdata-fault-detail");
		if (wrapFaultDetailParam != null)
		{
			wrapFaultDetail= new Boolean(wrapFaultDetailParam).booleanValue();
		}
		if (beanReferenceName == null)
		{
			throw new ServletException("ejb-ref init parameter not provided");
		}
		// An ejb-ref of "MyBean" becomes "java:/comp/env/MyBean".
		beanReferenceName="java:/comp/env/" + beanReferenceName;
		EJBHome home;
		try
		{
			// This lookup without credentials only serves to find create and the remote type; each
			// request looks the home up again.
			home = getHome(null);
		}
		catch(AuthenticationException e)
		{
			throw new ServletException("Authentication error during init:", e);
		}

		try
		{
			createMethod = home.getClass().getMethod("create");
		}
		catch(NoSuchMethodException e)
		{
			throw new ServletException(e.getMessage(), e);
		}
		cf.register(new SoapEncodingCodec());
		cf.register(new LiteralCodec());

		// Operations come from the public methods of create's declared return type, including
		// methods it inherits.
		Method[] remoteMethods = createMethod.getReturnType().getMethods();
		operationTypeMap = new HashMap();
		methods = new HashMap();
		for (int i = 0; i < remoteMethods.length; i++)
		{
			Method m = remoteMethods[i];
			operationTypeMap.put(m.getName(), m.getParameterTypes());
			methods.put(m.getName(), m);
		}
	}

	private Object invokeMethod(Operation operation, String[] authInfo)
		throws InvocationTargetException, NoSuchMethodException,
			IllegalAccessException, AuthenticationException, ServletException
	{
		// Arguments are passed in the order operation.values() yields them, which has to match the
		// Java parameter order for invoke to succeed.
		Object[] args = operation.values().toArray();
		Method method = (Method)methods.get(operation.getName());
		if (method == null)
		{
			throw new NoSuchMethodException("Could not find method: "
				+ operation.getName());
		}

		// A new home lookup and a new remote are made for every call, so each call runs under the
		// caller's own credentials.
		Object result = method.invoke(getRemote(getHome(authInfo)), args);
		if (result == null && method.getReturnType() == void.class)
		{
			result = method.getReturnType();
		}
		return result;
	}

	private void reportFault(OutputStream out, String faultCode, String faultMessage, Throwable t)
		throws IOException
	{
		if (verbose)
		{
			System.out.println("ERROR: ......................");
			System.out.println("Type: " + faultCode);
			System.out.println("Message: " + faultMessage);
			System.out.println("Exception: " + t);
			t.printStackTrace();
		}
		// The faultstring holds only the exception class name; the message and stack trace go into
		// the detail element.
		String faultString = t.getClass().getName();
		// The writer is flushed at the end but not closed, leaving the servlet output stream open.
		PrintWriter pw = new PrintWriter(new OutputStreamWriter(out, "UTF-8"));
		pw.println("<?xml version=\"1.0\" ?>");
		pw.println("<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">");
		pw.println("<soap:Body>");
		pw.println("<soap:Fault>");
		pw.println("<faultcode>");
		pw.println(faultCode);
		pw.println("</faultcode>");
		pw.println("<faultstring>");
		pw.println(faultString);
		pw.println("</faultstring>");
		if (t != null)
		{
			pw.println("<detail>");
			// Inside CDATA the trace is written raw; without it, markup characters are escaped so
			// the XML stays well-formed.
			if (wrapFaultDetail)
			{
				pw.println("<![CDATA[");
			}
			StringWriter sw = new StringWriter();
			PrintWriter detail = new PrintWriter(sw);
			detail.println(faultMessage);
			t.printStackTrace(detail);
			detail.flush();
			pw.print(wrapFaultDetail ? sw.toString() : escapeHtml(sw.toString()));

			if (wrapFaultDetail)
			{
				pw.println("]]>");
			}
			pw.println("</detail>");
		}
		pw.println("</soap:Fault>");
		pw.println("</soap:Body>");
		pw.println("</soap:Envelope>");
		pw.flush();
	}

	private void sendAuthenticationError(HttpServletRequest req, HttpServletResponse resp, String message)
		throws IOException, ServletException
	{
		// Challenges the client for Basic credentials, which a retried request sends in the
		// Authorization header that doPost reads.
		resp.setHeader("WWW-Authenticate", "Basic realm=\"weblogic\"");
		resp.sendError(
			HttpServletResponse.SC_UNAUTHORIZED,
			"<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.0 Draft//EN\"><HTML><HEAD><TITLE>"
				+ "Error 401--Unauthorized xxx"
				+ "</TITLE></HEAD><BODY>"
				+ escapeHtml(message)
				+ "</BODY></HTML>");
	}

	private static String escapeHtml(String s)
	{
		// String.valueOf turns a null message into "null", so the loop never sees null. For
		// example, a<b & "c" becomes a&lt;b &amp; &quot;c&quot;.
		String text = String.valueOf(s);
		StringBuilder sb = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++)
		{
			char c = text.charAt(i);
			switch (c)
			{
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '&': sb.append("&amp;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}
}
