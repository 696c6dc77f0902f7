/*
 * Checks that ProcessorFactory picks a processor from a document's DOCTYPE, here the connector
 * DDLoader for a resource-adapter descriptor, and that this loader pushes each value into its bean
 * through setters. A dynamic proxy implements ConnectorComponentMBean and records every setter
 * call in a TreeMap, so the sorted map prints in a fixed order and one comparison covers every
 * value.
 */
package weblogic.xml.process;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.StringReader;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.TreeMap;

import org.junit.Test;

import weblogic.connector.deploy.dd.xml.DDLoader;
import weblogic.management.configuration.ConnectorComponentMBean;

public class ProcessorTest {

  /**
   * The DOCTYPE's public id is what the factory's choice rests on, and license-required holds
   * spaces around true, so the recorded value shows how it is read.
   */
  private static final String RA = "<?xml version=\"1.0\"?>\n<!DOCTYPE connector PUBLIC "
    + "\"-//Sun Microsystems, Inc.//DTD Connector 1.0//EN\" \"http://java.sun.com/dtd/connector_1_0.dtd\">\n"
    + "<connector><display-name>Demo</display-name><vendor-name>Acme</vendor-name>"
    + "<spec-version>1.0</spec-version><eis-type>Demo</eis-type><version>1.0</version>"
    + "<license><license-required> true </license-required></license>"
    + "<resourceadapter><managedconnectionfactory-class>demo.MCF</managedconnectionfactory-class>"
    + "<connectionfactory-interface>demo.CF</connectionfactory-interface>"
    + "<connectionfactory-impl-class>demo.CFImpl</connectionfactory-impl-class>"
    + "<connection-interface>demo.C</connection-interface><connection-impl-class>demo.CImpl</connection-impl-class>"
    + "<transaction-support>NoTransaction</transaction-support>"
    + "<reauthentication-support>false</reauthentication-support></resourceadapter></connector>";

  @Test
  public void descriptorLoaderFillsItsBean() throws Exception {
    final TreeMap calls = new TreeMap();
    ConnectorComponentMBean bean = (ConnectorComponentMBean) Proxy.newProxyInstance(
      getClass().getClassLoader(), new Class[] {ConnectorComponentMBean.class}, new InvocationHandler() {
        public Object invoke(Object p, Method m, Object[] args) {
          // Only setter calls are recorded; a boolean return must get a non-null value, since a
          // proxy returning null for a primitive return type throws, and other calls get null.
          if (m.getName().startsWith("set")) calls.put(m.getName(), args[0]);
          return m.getReturnType() == boolean.class ? (Object) Boolean.FALSE : null;
        }
      });
    // getProcessor is given one copy of the text to choose the processor, and process reads
    // another.
    DDLoader loader = (DDLoader) new ProcessorFactory().getProcessor(
      new ByteArrayInputStream(RA.getBytes()), null);
    loader.setMbean(bean, false);
    loader.process(new StringReader(RA));
    // The lower-case r in setreauthenticationSupport is the setter name the loader calls, as the
    // proxy recorded it.
    assertEquals("{setConnectionFactoryImpl=demo.CFImpl, setConnectionFactoryInterface=demo.CF, "
                 + "setConnectionImpl=demo.CImpl, setConnectionInterface=demo.C, setDisplayName=Demo, setEisType=Demo, "
                 + "setLicenseRequired=true, setManagedConnectionFactoryClass=demo.MCF, setSpecVersion=1.0, "
                 + "setTransactionSupport=NoTransaction, setVendorName=Acme, setVersion=1.0, "
                 + "setreauthenticationSupport=false}", calls.toString());
    try {
      // Replacing " true " with maybe makes license-required invalid, and the loader reports the
      // SAXValidationException nested inside an XMLProcessingException.
      loader.process(new StringReader(RA.replace(" true ", "maybe")));
      fail();
    } catch (XMLProcessingException e) {
      assertTrue(e.getNested() instanceof SAXValidationException);
    }
  }

  @Test
  public void unknownDocumentTypesHaveNoProcessor() throws Exception {
    try {
      // A public id the factory has no processor for gives ProcessorFactoryException.
      new ProcessorFactory().getProcessor(new StringReader("<!DOCTYPE x PUBLIC \"-//X//DTD X//EN\" \"x.dtd\"><x/>"), null);
      fail();
    } catch (ProcessorFactoryException expected) {
    }
  }
}
