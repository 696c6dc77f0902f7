package weblogic.servlet.internal.dd;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import weblogic.management.ManagementException;
import weblogic.management.descriptors.DescriptorValidationException;
import weblogic.management.descriptors.WebDescriptorMBean;
import weblogic.management.descriptors.XMLElementMBean;
import weblogic.management.descriptors.webapp.ServletMBean;
import weblogic.management.descriptors.webapp.ServletMappingMBean;
import weblogic.management.descriptors.webapp.WebAppDescriptorMBean;
import weblogic.management.descriptors.webappext.WebAppExtDescriptorMBean;
import weblogic.management.descriptors.webservice.WebServicesMBean;

/**
 * The descriptors of one web application taken together: web.xml (the standard one), weblogic.xml
 * and, for a web service application, web-services.xml.
 */
public class TopDescriptor extends BaseServletDescriptor implements WebDescriptorMBean {
  private static final long serialVersionUID = 1L;

  public static final String WEB_XML = "WEB-INF/web.xml";
  public static final String WEBLOGIC_XML = "WEB-INF/weblogic.xml";

  private WebAppDescriptor standard;
  private WLWebAppDescriptor weblogic;
  private WebServicesMBean webServices;
  private String destination;

  public TopDescriptor() {
  }

  public TopDescriptor(WebAppDescriptor standard, WLWebAppDescriptor weblogic) {
    this.standard = standard;
    this.weblogic = weblogic;
  }

  public WebAppDescriptor getStandard() {
    return standard;
  }

  public void setStandard(WebAppDescriptor value) {
    WebAppDescriptor old = standard;
    standard = value;
    checkChange("standard", old, standard);
  }

  public WLWebAppDescriptor getWeblogic() {
    return weblogic;
  }

  public void setWeblogic(WLWebAppDescriptor value) {
    WLWebAppDescriptor old = weblogic;
    weblogic = value;
    checkChange("weblogic", old, weblogic);
  }

  public WebAppDescriptorMBean getWebAppDescriptor() {
    return standard;
  }

  public void setWebAppDescriptor(WebAppDescriptorMBean value) {
    setStandard((WebAppDescriptor) value);
  }

  public WebAppExtDescriptorMBean getWebAppExtDescriptor() {
    return weblogic;
  }

  public void setWebAppExtDescriptor(WebAppExtDescriptorMBean value) {
    setWeblogic((WLWebAppDescriptor) value);
  }

  public WebServicesMBean getWebServices() {
    return webServices;
  }

  public void setWebServices(WebServicesMBean value) {
    WebServicesMBean old = webServices;
    webServices = value;
    checkChange("webServices", old, webServices);
  }

  private static byte[] document(XMLElementMBean root) {
    try {
      return ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n\n" + root.toXML(0)).getBytes("UTF-8");
    } catch (UnsupportedEncodingException e) {
      throw new IllegalStateException(e.toString());
    }
  }

  private Map documents() {
    Map docs = new LinkedHashMap();
    if (standard != null)
      docs.put(WEB_XML, document(standard));
    if (weblogic != null)
      docs.put(WEBLOGIC_XML, document(weblogic));
    return docs;
  }

  /** The web application archive, or its directory, that persist writes to. */
  public void usePersistenceDestination(String path) {
    destination = path;
  }

  /** Writes web.xml and weblogic.xml into the destination. */
  public void persist() throws IOException {
    writeDocuments(destination, documents());
  }

  /**
   * Checks that both documents are well-formed and that every servlet mapping names a servlet
   * that web.xml declares.
   */
  public void validate() throws DescriptorValidationException {
    checkDocuments(documents());
    if (standard == null)
      return;
    Set names = new HashSet();
    ServletMBean[] servlets = standard.getServlets();
    for (int i = 0; i < servlets.length; i++)
      names.add(servlets[i].getServletName());
    ServletMappingMBean[] mappings = standard.getServletMappings();
    for (int i = 0; i < mappings.length; i++)
      if (!names.contains(mappings[i].getServletName()))
        throw new DescriptorValidationException("The servlet mapping " + mappings[i].getURLPattern()
                                                + " names the servlet " + mappings[i].getServletName()
                                                + ", which " + WEB_XML + " does not declare");
  }

  public void register() throws ManagementException {
    super.register();
    if (standard != null) {
      standard.setParent(this);
      standard.register();
    }
    if (weblogic != null) {
      weblogic.setParent(this);
      weblogic.register();
    }
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    if (standard != null)
      buf.append(standard.toXML(indent));
    if (weblogic != null)
      buf.append(weblogic.toXML(indent));
    return buf.toString();
  }
}
