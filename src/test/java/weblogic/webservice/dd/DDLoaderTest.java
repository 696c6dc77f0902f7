/*
 * Checks that DDLoader turns a web-services descriptor into its bean tree: one service, its
 * stateless EJB and Java-class components, and its operation. A document with another root
 * element, or with unclosed elements, ends in DDProcessingException.
 */
package weblogic.webservice.dd;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;

import org.junit.Test;

import weblogic.management.descriptors.webservice.OperationMBean;
import weblogic.management.descriptors.webservice.WebServiceMBean;
import weblogic.management.descriptors.webservice.WebServicesMBean;

public class DDLoaderTest {

  /**
   * The XML is encoded as UTF-8 bytes, so the loader reads it from a stream as it would read a
   * file.
   */
  private static WebServicesMBean load(String xml) throws Exception {
    return new DDLoader().load(new ByteArrayInputStream(xml.getBytes("UTF-8")));
  }

  @Test
  public void webServicesXmlIsReadIntoItsBeans() throws Exception {
    // The operation's component attribute names the stateless EJB declared above it, and
    // invocation-style is read back as written.
    WebServicesMBean services = load("<web-services>"
        + "<web-service name='Trader' uri='/trader'><components>"
        + "<stateless-ejb name='traderBean'><ejb-link path='trader.jar#TraderBean'/></stateless-ejb>"
        + "<java-class name='helper' class-name='examples.Helper'/>"
        + "</components><operations>"
        + "<operation name='buy' method='buy' component='traderBean' invocation-style='request-response'/>"
        + "</operations></web-service></web-services>");
    assertEquals(1, services.getWebServices().length);
    WebServiceMBean service = services.getWebServices()[0];
    assertEquals("Trader", service.getWebServiceName());
    assertEquals("traderBean", service.getComponents().getStatelessEJBs()[0].getComponentName());
    assertEquals("helper", service.getComponents().getJavaClassComponents()[0].getComponentName());
    OperationMBean op = service.getOperations().getOperations()[0];
    assertEquals("buy", op.getOperationName());
    assertEquals("request-response", op.getInvocationStyle());
  }

  @Test(expected = DDProcessingException.class)
  public void otherDescriptorIsRefused() throws Exception {
    // A well-formed document whose root is not web-services is refused instead of giving an empty
    // result.
    load("<web-app/>");
  }

  @Test(expected = DDProcessingException.class)
  public void brokenXmlIsRefused() throws Exception {
    // Unclosed elements must surface as DDProcessingException.
    load("<web-services><web-service>");
  }
}
