/*
 * Tests the XML delegate's generic behavior with servlet descriptor classes and an EJB session
 * bean: property-change events fire only when a value really changes, context parameters are
 * written and read with escaping under their own tag, and a bean is filled from XML by matching
 * element names to its setters and adders.
 */
package weblogic.management.descriptors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import weblogic.management.descriptors.ejb20.SessionMBeanImpl;
import weblogic.servlet.internal.dd.ParameterDescriptor;
import weblogic.servlet.internal.dd.WebAppDescriptor;

public class XMLElementMBeanDelegateTest {
  static void read(String xml, Object bean) throws Exception {
    XMLElementMBeanDelegate.read(XMLElementMBeanDelegate.parse(new ByteArrayInputStream(xml.getBytes("UTF-8"))), bean);
  }

  @Test
  public void listenersHearChangesOnly() {
    final List events = new ArrayList();
    ParameterDescriptor p = new ParameterDescriptor("a", "1", null);
    p.addPropertyChangeListener(new PropertyChangeListener() {
      public void propertyChange(PropertyChangeEvent e) {
        events.add(e.getPropertyName() + "=" + e.getNewValue());
      }
    });
    // Setting the current value 1 again fires nothing; 2 and then null each fire one event, which
    // gives exactly the two recorded entries.
    p.setParamValue("1");
    p.setParamValue("2");
    p.setParamValue(null);
    assertEquals("[paramValue=2, paramValue=null]", events.toString());
  }

  /** An init-param kept as a context-param is written and read under its own tag. */
  @Test
  public void contextParamsAreNotInitParams() throws Exception {
    WebAppDescriptor web = new WebAppDescriptor();
    web.addContextParam(new ParameterDescriptor("x", "a < b & \"c\"", null));
    String xml = web.toXML(0);
    assertTrue(xml, xml.indexOf("<context-param>") > 0 && xml.indexOf("<init-param>") < 0);
    // The less-than, ampersand and quote are written as entities, and reading the XML back decodes
    // them to the original value, as the last assertion checks.
    assertTrue(xml, xml.indexOf("a &lt; b &amp; &quot;c&quot;") > 0);
    WebAppDescriptor back = new WebAppDescriptor();
    read(xml, back);
    assertEquals("a < b & \"c\"", back.getContextParams()[0].getParamValue());
  }

  /** A bean without an ELEMENTS table is filled through its setters and adders by name. */
  @Test
  public void beansWithoutTableAreFilledByName() throws Exception {
    SessionMBeanImpl s = new SessionMBeanImpl();
    read("<session><ejb-name>Cart</ejb-name><ejb-class>shop.CartBean</ejb-class>"
         + "<env-entry><env-entry-name>max</env-entry-name></env-entry></session>", s);
    assertEquals("Cart", s.getEJBName());
    assertEquals("shop.CartBean", s.getEJBClass());
    // The env-entry child becomes the first element of the session's env-entry array, added
    // through its adder.
    assertEquals("max", s.getEnvEntries()[0].getEnvEntryName());
  }
}
