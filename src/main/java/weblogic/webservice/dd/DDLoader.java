package weblogic.webservice.dd;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import weblogic.management.descriptors.webservice.ComponentMBean;
import weblogic.management.descriptors.webservice.ComponentsMBeanImpl;
import weblogic.management.descriptors.webservice.JavaClassMBeanImpl;
import weblogic.management.descriptors.webservice.OperationMBeanImpl;
import weblogic.management.descriptors.webservice.OperationsMBeanImpl;
import weblogic.management.descriptors.webservice.StatelessEJBMBeanImpl;
import weblogic.management.descriptors.webservice.WebServiceMBeanImpl;
import weblogic.management.descriptors.webservice.WebServicesMBean;
import weblogic.management.descriptors.webservice.WebServicesMBeanImpl;

/**
 * Reads a web-services.xml descriptor into its descriptor beans: each web-service with its name,
 * its components (stateless-ejb and java-class, by name) and its operations (name, method,
 * invocation style, namespace, port type).
 */
public class DDLoader {

  public WebServicesMBean load(InputStream in) throws DDProcessingException {
    Element root;
    try {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      factory.setNamespaceAware(true);
      root = factory.newDocumentBuilder().parse(in).getDocumentElement();
    } catch (Exception e) {
      throw new DDProcessingException("Could not parse web-services.xml", e);
    }
    if (!"web-services".equals(name(root)))
      throw new DDProcessingException("Not a web-services descriptor: <" + name(root) + ">");
    WebServicesMBeanImpl services = new WebServicesMBeanImpl();
    for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (n instanceof Element && "web-service".equals(name(n)))
        services.addWebService(loadWebService((Element) n));
    }
    return services;
  }

  private WebServiceMBeanImpl loadWebService(Element e) {
    WebServiceMBeanImpl service = new WebServiceMBeanImpl();
    service.setWebServiceName(e.getAttribute("name"));
    ComponentsMBeanImpl components = new ComponentsMBeanImpl();
    OperationsMBeanImpl operations = new OperationsMBeanImpl();
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (!(n instanceof Element))
        continue;
      for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling()) {
        if (!(c instanceof Element))
          continue;
        Element child = (Element) c;
        if ("components".equals(name(n)) && "stateless-ejb".equals(name(c))) {
          StatelessEJBMBeanImpl ejb = new StatelessEJBMBeanImpl();
          named(ejb, child);
          components.addStatelessEJB(ejb);
        } else if ("components".equals(name(n)) && "java-class".equals(name(c))) {
          JavaClassMBeanImpl cls = new JavaClassMBeanImpl();
          named(cls, child);
          components.addJavaClassComponent(cls);
        } else if ("operations".equals(name(n)) && "operation".equals(name(c))) {
          OperationMBeanImpl op = new OperationMBeanImpl();
          op.setOperationName(child.getAttribute("name"));
          op.setMethod(attribute(child, "method"));
          op.setInvocationStyle(attribute(child, "invocation-style"));
          op.setNamespace(attribute(child, "namespace"));
          op.setPortTypeName(attribute(child, "port-type-name"));
          operations.addOperation(op);
        }
      }
    }
    service.setComponents(components);
    service.setOperations(operations);
    return service;
  }

  private static void named(ComponentMBean component, Element e) {
    component.setComponentName(e.getAttribute("name"));
  }

  /** The attribute's value, or null when the element does not have it. */
  private static String attribute(Element e, String name) {
    return e.hasAttribute(name) ? e.getAttribute(name) : null;
  }

  private static String name(Node n) {
    return n.getLocalName() != null ? n.getLocalName() : n.getNodeName();
  }
}
