package weblogic.servlet.internal.dd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import weblogic.management.descriptors.webappext.VirtualDirectoryMappingMBean;

/**
 * The <virtual-directory-mapping> element of a descriptor, held as a bean.
 */
public class VirtualDirectoryMappingDescriptor extends BaseServletDescriptor implements VirtualDirectoryMappingMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "local-path", "setLocalPath", null,
    "url-pattern", "addUrlPattern", "*",
  };

  private String localPath;
  private List urlPatterns = new ArrayList();

  public VirtualDirectoryMappingDescriptor() {
  }

  public String getLocalPath() {
    return localPath;
  }

  public void setLocalPath(String value) {
    String old = localPath;
    localPath = value;
    checkChange("localPath", old, localPath);
  }

  public String[] getURLPatterns() {
    return (String[]) urlPatterns.toArray(new String[urlPatterns.size()]);
  }

  public void setURLPatterns(String[] value) {
    String[] old = getURLPatterns();
    urlPatterns.clear();
    if (value != null)
      urlPatterns.addAll(Arrays.asList(value));
    checkChange("urlPatterns", old, getURLPatterns());
  }

  public void addUrlPattern(String value) {
    String[] old = getURLPatterns();
    urlPatterns.add(value);
    checkChange("urlPatterns", old, getURLPatterns());
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "virtual-directory-mapping");
    indent += 2;
    element(buf, indent, "local-path", getLocalPath());
    for (int i = 0; i < urlPatterns.size(); i++)
      element(buf, indent, "url-pattern", (String) urlPatterns.get(i));
    close(buf, indent - 2, "virtual-directory-mapping");
    return buf.toString();
  }
}
