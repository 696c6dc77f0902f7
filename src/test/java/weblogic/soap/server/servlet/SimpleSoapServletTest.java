package weblogic.soap.server.servlet;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;

import org.junit.Test;

import weblogic.servlet.internal.HttpServer;
import weblogic.soap.codec.SoapEnvelope;

public class SimpleSoapServletTest {

  /** The SOAP object that soap.properties maps the servlet path to. */
  public static class Calc {
    public int add(int a, int b) { return a + b; }
  }

  /** A SoapServlet that answers each envelope with itself. */
  public static class Echo extends SoapServlet {
    protected SoapEnvelope onMessage(SoapEnvelope envelope) { return envelope; }
  }

  private static void write(File f, String text) throws Exception {
    f.getParentFile().mkdirs();
    FileWriter w = new FileWriter(f);
    w.write(text);
    w.close();
  }

  /** Deploys the servlet at /soap/<url> of the web app in app, posts body to it and returns the reply. */
  private static String post(File app, Class servlet, String url, String body) throws Exception {
    write(new File(app, "WEB-INF/web.xml"),
        "<?xml version=\"1.0\"?>\n<web-app>\n"
      + "<servlet><servlet-name>" + url + "</servlet-name><servlet-class>" + servlet.getName() + "</servlet-class></servlet>\n"
      + "<servlet-mapping><servlet-name>" + url + "</servlet-name><url-pattern>/" + url + "</url-pattern></servlet-mapping>\n"
      + "</web-app>\n");
    HttpServer server = new HttpServer(url + "test");
    server.loadWebApp(url + "app", "/soap", app);
    server.start();
    String request = "POST /soap/" + url + " HTTP/1.0\r\nContent-Type: text/xml\r\nContent-Length: " + body.length()
      + "\r\n\r\n" + body;
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    server.serve(new ByteArrayInputStream(request.getBytes()), out, "127.0.0.1", "localhost", 7001, null);
    return out.toString();
  }

  @Test
  public void servletInTheWebContainerAnswersASoapCall() throws Exception {
    File app = File.createTempFile("soapapp", "");
    app.delete();
    write(new File(app, "WEB-INF/soap.properties"), "/calc=" + Calc.class.getName() + "\n");
    String body = "<?xml version='1.0'?><SOAP-ENV:Envelope xmlns:SOAP-ENV='http://schemas.xmlsoap.org/soap/envelope/'"
      + " xmlns:xsi='http://www.w3.org/2001/XMLSchema-instance' xmlns:xsd='http://www.w3.org/2001/XMLSchema'><SOAP-ENV:Body>"
      + "<ns0:add xmlns:ns0='urn:Calc' SOAP-ENV:encodingStyle='http://schemas.xmlsoap.org/soap/encoding/'>"
      + "<a xsi:type='xsd:int'>20</a><b xsi:type='xsd:int'>22</b></ns0:add></SOAP-ENV:Body></SOAP-ENV:Envelope>";
    String response = post(app, SimpleSoapServlet.class, "calc", body);
    assertTrue(response, response.startsWith("HTTP/1.0 200"));
    assertTrue(response, response.indexOf("<ns0:addResponse xmlns:ns0='urn:local'") != -1);
    assertTrue(response, response.indexOf("<return xsi:type='xsd:int'>42</return>") != -1);
  }

  @Test
  public void malformedBodyGetsAFaultWithoutTheStackTrace() throws Exception {
    File app = File.createTempFile("echoapp", "");
    app.delete();
    String response = post(app, Echo.class, "echo", "<not-soap");
    assertTrue(response, response.indexOf("<faultcode>\nServer\n</faultcode>") != -1);
    assertTrue(response, response.indexOf("<detail>\nServer side error:\n</detail>") != -1);
    assertTrue(response, response.indexOf("\tat ") == -1);
  }
}
