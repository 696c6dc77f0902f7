/*
 * Loads a web-services.xml string with DDLoader, writes the loaded descriptor back out with
 * toXML(0), and checks the written text. It then loads and writes that text once more and expects
 * exactly the same string, so the written form must be stable under another round trip.
 */
package weblogic.management.descriptors.webservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;

import org.junit.Test;

import weblogic.webservice.dd.DDLoader;

/** web-services.xml read by the builder's loader, written back and read again gives the same beans. */
public class WebServicesRoundTripTest {
  /**
   * The string is encoded as UTF-8 before loading because the loader takes bytes; the result is
   * the descriptor rendered back to text.
   */
  static String readAndWrite(String xml) throws Exception {
    return new DDLoader().load(new ByteArrayInputStream(xml.getBytes("UTF-8"))).toXML(0);
  }

  @Test
  public void webServicesXmlReadsTheSameAfterWriting() throws Exception {
    String once = readAndWrite("<?xml version=\"1.0\"?>\n<web-services>"
      + "<web-service name=\"Trader\" uri=\"/trader\"><components>"
      + "<stateless-ejb name=\"traderBean\"><ejb-link path=\"trader.jar#TraderBean\"/></stateless-ejb>"
      + "<java-class name=\"helper\" class-name=\"examples.Helper\"/></components><operations>"
      + "<operation name=\"buy\" method=\"buy\" component=\"traderBean\" invocation-style=\"one-way\"/>"
      + "<operation name=\"sell\" method=\"sell(int)\" namespace=\"urn:trade\" port-type-name=\"TraderPort\"/>"
      + "</operations></web-service></web-services>");
    // Index above 0 means some text, such as the XML declaration or root tag, comes before the
    // web-service tag.
    assertTrue(once, once.indexOf("<web-service name=\"Trader\">") > 0);
    assertTrue(once, once.indexOf("invocation-style=\"one-way\"") > 0);
    // Components are expected to be written before operations.
    assertTrue(once, once.indexOf("<components>") < once.indexOf("<operations>"));
    // The first output, fed back in, must come out character for character the same.
    assertEquals(once, readAndWrite(once));
  }
}
