package weblogic.soap.server.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Hashtable;
import java.util.Properties;

import javax.naming.Context;

import org.junit.Test;

import weblogic.soap.http.SoapContext;
import weblogic.soap.wsdl.Remote2WSDL;

public class HttpSoapServerTest {

  /** The service class that the server runs. */
  public static class Calc {
    public int add(int a, int b) { return a + b; }
    public String greet(String name) { return "Hello " + name; }
  }

  /** What the client wants to see of it. */
  public interface CalcClient {
    int add(int a, int b);
    String greet(String name);
  }

  @Test
  public void soapCallsThroughSoapContextReachTheServer() throws Exception {
    File docRoot = File.createTempFile("soapdocs", "");
    docRoot.delete();
    docRoot.mkdirs();
    // the service's WSDL, with an address relative to where it is read from
    PrintWriter wsdl = new PrintWriter(new FileWriter(new File(docRoot, "calc.wsdl")));
    Remote2WSDL.transform(Calc.class.getName(), "http://placeholder/calc/", wsdl, true);
    wsdl.close();

    ServerSocket probe = new ServerSocket(0);
    int port = probe.getLocalPort();
    probe.close();
    Properties map = new Properties();
    map.put("/calc/", Calc.class.getName());
    Thread server = new Thread(new HttpSoapServer(docRoot.getPath(), map, port));
    server.setDaemon(true);
    server.start();

    Hashtable env = new Hashtable();
    env.put(SoapContext.INTERFACE, CalcClient.class);
    Context ctx = new SoapContext(env);
    CalcClient calc = null;
    for (int i = 0; calc == null; i++) {
      try {
        calc = (CalcClient) ctx.lookup("http://127.0.0.1:" + port + "/calc.wsdl");
      } catch (javax.naming.NamingException e) {
        if (i > 50) throw e;   // the server thread may not listen yet
        Thread.sleep(100);
      }
    }
    assertEquals(5, calc.add(2, 3));
    assertEquals("Hello <SOAP> & co", calc.greet("<SOAP> & co"));
  }

  @Test
  public void lowerCaseContentLengthIsRead() throws Exception {
    ServerSocket probe = new ServerSocket(0);
    int port = probe.getLocalPort();
    probe.close();
    Properties map = new Properties();
    map.put("/calc/", Calc.class.getName());
    Thread server = new Thread(new HttpSoapServer(System.getProperty("java.io.tmpdir"), map, port));
    server.setDaemon(true);
    server.start();
    Socket s = null;
    for (int i = 0; s == null; i++) {
      try {
        s = new Socket("127.0.0.1", port);
      } catch (java.net.ConnectException e) {
        if (i > 50) throw e;   // the server thread may not listen yet
        Thread.sleep(100);
      }
    }
    byte[] body = ("<SOAP-ENV:Envelope xmlns:SOAP-ENV='http://schemas.xmlsoap.org/soap/envelope/'>"
      + "<SOAP-ENV:Body><greet><name>Ann</name></greet></SOAP-ENV:Body></SOAP-ENV:Envelope>").getBytes("UTF-8");
    s.setSoTimeout(10000);
    OutputStream out = s.getOutputStream();
    out.write(("POST /calc/ HTTP/1.0\r\ncontent-length: " + body.length + "\r\n\r\n").getBytes("UTF-8"));
    out.write(body);
    out.flush();
    InputStream in = s.getInputStream();
    String reply = new String(in.readAllBytes(), "UTF-8");
    s.close();
    assertTrue(reply, reply.startsWith("HTTP/1.0 200") && reply.indexOf("Hello Ann") != -1);
  }
}
