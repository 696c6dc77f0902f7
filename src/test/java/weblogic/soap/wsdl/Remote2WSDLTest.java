package weblogic.soap.wsdl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URL;

import org.junit.Test;

import weblogic.soap.SoapMethod;
import weblogic.soap.WebServiceProxy;

public class Remote2WSDLTest {

  /** The remote interface of a service, as an EJB's would be. */
  public interface Quotes {
    double price(String symbol);
    String[] symbols();
    void reset();
  }

  private static String wsdl(boolean dynamic) throws Exception {
    StringWriter out = new StringWriter();
    Remote2WSDL.transform(Quotes.class.getName(), "http://127.0.0.1:7001/ws/quotes", new PrintWriter(out), dynamic);
    return out.toString();
  }

  @Test
  public void wsdlOfAnInterfaceReadsBackAsTheSameService() throws Exception {
    String text = wsdl(false);
    assertTrue(text, text.indexOf("<operation name=\"price\">") != -1);
    assertTrue(text, text.indexOf("<soap:address location=\"http://127.0.0.1:7001/ws/quotes\"/>") != -1);

    WebServiceProxy proxy = WebServiceProxy.getServiceFrom(text);
    assertEquals("weblogic.soap.wsdl.Remote2WSDLTest$Quotes", proxy.getName());
    assertEquals(new URL("http://127.0.0.1:7001/ws/quotes"), proxy.getLocation());
    SoapMethod price = proxy.getMethod("price");
    assertEquals(String.class, price.getParameters()[0].getType());
    assertEquals(Double.class, price.getReturnType().getType());
    assertEquals("urn:price", price.getSoapAction());
    // ArrayOf types come back as arrays, parts-less responses as void
    assertEquals(String[].class, proxy.getMethod("symbols").getReturnType().getType());
    assertEquals(void.class, proxy.getMethod("reset").getReturnType().getType());
    assertTrue(proxy.toString(), proxy.toString().indexOf("java.lang.Double price(java.lang.String arg0);") != -1);
  }

  @Test
  public void dynamicPortGivesAnAddressRelativeToTheWsdl() throws Exception {
    String text = wsdl(true);
    assertTrue(text, text.indexOf("<soap:address location=\"/ws/quotes\"/>") != -1);
  }

  @Test(expected = IllegalArgumentException.class)
  public void unknownOperationIsRefused() throws Exception {
    WebServiceProxy.getServiceFrom(wsdl(false)).getMethod("sell");
  }
}
