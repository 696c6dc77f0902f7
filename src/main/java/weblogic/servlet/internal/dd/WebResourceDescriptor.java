package weblogic.servlet.internal.dd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import weblogic.management.descriptors.webapp.WebResourceCollectionMBean;

/**
 * The <web-resource-collection> element of a descriptor, held as a bean.
 */
public class WebResourceDescriptor extends BaseServletDescriptor implements WebResourceCollectionMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "description", "setDescription", null,
    "web-resource-name", "setResourceName", null,
    "url-pattern", "addUrlPattern", "*",
    "http-method", "addHttpMethod", "*",
  };

  private String description;
  private String resourceName;
  private List urlPatterns = new ArrayList();
  private List httpMethods = new ArrayList();

  public WebResourceDescriptor() {
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String value) {
    String old = description;
    description = value;
    checkChange("description", old, description);
  }

  public String getResourceName() {
    return resourceName;
  }

  public void setResourceName(String value) {
    String old = resourceName;
    resourceName = value;
    checkChange("resourceName", old, resourceName);
  }

  public String[] getUrlPatterns() {
    return (String[]) urlPatterns.toArray(new String[urlPatterns.size()]);
  }

  public void setUrlPatterns(String[] value) {
    String[] old = getUrlPatterns();
    urlPatterns.clear();
    if (value != null)
      urlPatterns.addAll(Arrays.asList(value));
    checkChange("urlPatterns", old, getUrlPatterns());
  }

  public void addUrlPattern(String value) {
    String[] old = getUrlPatterns();
    urlPatterns.add(value);
    checkChange("urlPatterns", old, getUrlPatterns());
  }

  public String[] getHttpMethods() {
    return (String[]) httpMethods.toArray(new String[httpMethods.size()]);
  }

  public void setHttpMethods(String[] value) {
    String[] old = getHttpMethods();
    httpMethods.clear();
    if (value != null)
      httpMethods.addAll(Arrays.asList(value));
    checkChange("httpMethods", old, getHttpMethods());
  }

  public void addHttpMethod(String value) {
    String[] old = getHttpMethods();
    httpMethods.add(value);
    checkChange("httpMethods", old, getHttpMethods());
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "web-resource-collection");
    indent += 2;
    element(buf, indent, "description", getDescription());
    element(buf, indent, "web-resource-name", getResourceName());
    for (int i = 0; i < urlPatterns.size(); i++)
      element(buf, indent, "url-pattern", (String) urlPatterns.get(i));
    for (int i = 0; i < httpMethods.size(); i++)
      element(buf, indent, "http-method", (String) httpMethods.get(i));
    close(buf, indent - 2, "web-resource-collection");
    return buf.toString();
  }
}
