package weblogic.soap;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import weblogic.soap.codec.CodecFactory;
import weblogic.soap.codec.LiteralCodec;
import weblogic.soap.codec.SoapEncodingCodec;
import weblogic.soap.util.Text;
import weblogic.soap.wsdl.WebServiceInvocationHandler;
import weblogic.soap.wsdl.binding.Definition;
import weblogic.utils.encoders.BASE64Encoder;
import weblogic.xml.babel.parsers.BabelXMLEventStream;

import weblogicx.xml.stream.XMLEventStream;

/**
 * The client side of a web service: its name, namespace, location and methods, built by hand
 * (createService) or read from a WSDL document (getServiceAt, getServiceFrom). Calls go to the
 * location as SOAP over HTTP POST. toString gives the service as a Java interface.
 */
public class WebServiceProxy {
  private String name;
  private String namespace;
  private URL location;
  private CodecFactory codecFactory;
  private List methods = new ArrayList();
  private boolean verbose;
  private String userName;
  private String password;
  private InputStream[] certificate;

  protected WebServiceProxy(URL location) {
    this.location = location;
  }

  public static WebServiceProxy createService(URL location) {
    return new WebServiceProxy(location);
  }

  public static WebServiceProxy getServiceAt(URL wsdl, CodecFactory factory, boolean verbose)
    throws IOException, SAXException
  {
    return getServiceAt(wsdl, factory, verbose, null, null, null);
  }

  /**
   * Reads the WSDL document at the URL (with Basic credentials when a user name is given) and
   * builds the service it describes.
   */
  public static WebServiceProxy getServiceAt(URL wsdl, CodecFactory factory, boolean verbose,
                                             String userName, String password,
                                             InputStream[] certificate)
    throws IOException, SAXException
  {
    WebServiceProxy proxy = new WebServiceProxy(wsdl);
    proxy.verbose = verbose;
    proxy.userName = userName;
    proxy.password = password;
    proxy.certificate = certificate;
    if (factory != null)
      proxy.setCodecFactory(factory);
    URLConnection c = wsdl.openConnection();
    proxy.authorize(c);
    InputStream in = c.getInputStream();
    try {
      proxy.read(readAll(in));
    } finally {
      in.close();
    }
    return proxy;
  }

  /** Builds the service described by a WSDL document given as text. */
  public static WebServiceProxy getServiceFrom(String wsdl) throws IOException, SAXException {
    WebServiceProxy proxy = new WebServiceProxy(null);
    proxy.read(wsdl.getBytes("UTF-8"));
    return proxy;
  }

  public static Object implementInterface(Class iface, WebServiceProxy service)
    throws IOException
  {
    return WebServiceInvocationHandler.implementInterface(iface, service);
  }

  private void read(byte[] wsdl) throws IOException, SAXException {
    if (verbose)
      System.out.println(new String(wsdl, "UTF-8"));
    XMLEventStream stream = new BabelXMLEventStream();
    stream.startDocument(new InputSource(new ByteArrayInputStream(wsdl)));
    Definition.parse(stream).populate(this);
  }

  public SoapMethod addMethod(String name, SoapType returnType, SoapType[] parameters) {
    SoapMethod method = new SoapMethod(this, name, returnType, parameters);
    methods.add(method);
    return method;
  }

  public SoapMethod getMethod(String name) {
    for (Iterator i = methods.iterator(); i.hasNext(); ) {
      SoapMethod m = (SoapMethod) i.next();
      if (m.getName().equals(name))
        return m;
    }
    throw new IllegalArgumentException(Text.get(Text.methodNotFound) + " " + name);
  }

  public Iterator getMethods() {
    return methods.iterator();
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getNamespace() {
    return namespace;
  }

  public void setNamespace(String namespace) {
    this.namespace = namespace;
  }

  public URL getLocation() {
    return location;
  }

  public void setLocation(URL location) {
    this.location = location;
  }

  /** Without a factory of its own the service encodes with SOAP encoding and literal XML. */
  public CodecFactory getCodecFactory() {
    if (codecFactory == null) {
      codecFactory = CodecFactory.newInstance();
      codecFactory.register(new SoapEncodingCodec());
      codecFactory.register(new LiteralCodec());
    }
    return codecFactory;
  }

  public void setCodecFactory(CodecFactory codecFactory) {
    this.codecFactory = codecFactory;
  }

  public void setUserName(String userName) {
    this.userName = userName;
  }

  public void setPassword(String password) {
    this.password = password;
  }

  public void setCertificate(InputStream[] certificate) {
    this.certificate = certificate;
  }

  private void authorize(URLConnection c) {
    if (userName != null) {
      String pair = userName + ":" + (password == null ? "" : password);
      c.setRequestProperty("Authorization",
                           "Basic " + new BASE64Encoder().encodeBuffer(pair.getBytes()).trim());
    }
  }

  /** Posts a SOAP envelope to the location and returns the answer's body. */
  byte[] post(String soapAction, byte[] envelope) throws IOException {
    if (verbose) {
      System.out.println(Text.get(Text.sendingXML));
      System.out.println(new String(envelope, "UTF-8"));
    }
    HttpURLConnection c = (HttpURLConnection) location.openConnection();
    c.setDoOutput(true);
    c.setRequestMethod("POST");
    c.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
    c.setRequestProperty("SOAPAction", "\"" + (soapAction == null ? "" : soapAction) + "\"");
    authorize(c);
    OutputStream out = c.getOutputStream();
    out.write(envelope);
    out.close();
    InputStream in = c.getResponseCode() >= 400 ? c.getErrorStream() : c.getInputStream();
    if (in == null)
      throw new IOException(c.getResponseCode() + " " + c.getResponseMessage());
    byte[] answer = readAll(in);
    in.close();
    if (verbose) {
      System.out.println(Text.get(Text.receivingXML));
      System.out.println(new String(answer, "UTF-8"));
    }
    return answer;
  }

  private static byte[] readAll(InputStream in) throws IOException {
    ByteArrayOutputStream buf = new ByteArrayOutputStream();
    byte[] b = new byte[4096];
    for (int n; (n = in.read(b)) != -1; )
      buf.write(b, 0, n);
    return buf.toByteArray();
  }

  /**
   * The service as the source of a Java interface: a name "a.b.Name" gives package a.b and
   * interface Name, with one method per operation.
   */
  public String toString() {
    StringBuffer sb = new StringBuffer();
    String simple = name;
    int dot = name == null ? -1 : name.lastIndexOf('.');
    if (dot != -1) {
      sb.append("package ").append(name.substring(0, dot)).append(";\n\n");
      simple = name.substring(dot + 1);
    }
    sb.append("public interface ").append(simple).append(" {\n");
    for (Iterator i = methods.iterator(); i.hasNext(); )
      sb.append("  ").append(i.next()).append('\n');
    return sb.append("}\n").toString();
  }
}
