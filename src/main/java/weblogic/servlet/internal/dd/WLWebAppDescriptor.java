package weblogic.servlet.internal.dd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import weblogic.management.ManagementException;
import weblogic.management.descriptors.XMLElementMBean;
import weblogic.management.descriptors.webappext.CharsetParamsMBean;
import weblogic.management.descriptors.webappext.ContainerDescriptorMBean;
import weblogic.management.descriptors.webappext.JspDescriptorMBean;
import weblogic.management.descriptors.webappext.ReferenceDescriptorMBean;
import weblogic.management.descriptors.webappext.SecurityRoleAssignmentMBean;
import weblogic.management.descriptors.webappext.SessionDescriptorMBean;
import weblogic.management.descriptors.webappext.URLMatchMapMBean;
import weblogic.management.descriptors.webappext.VirtualDirectoryMappingMBean;
import weblogic.management.descriptors.webappext.WebAppExtDescriptorMBean;

/**
 * The <weblogic-web-app> element of a descriptor, held as a bean.
 */
public class WLWebAppDescriptor extends BaseServletDescriptor implements WebAppExtDescriptorMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "description", "setDescription", null,
    "session-descriptor", "setSessionDescriptor", "weblogic.servlet.internal.dd.WLSessionDescriptor",
    "jsp-descriptor", "setJspDescriptor", "weblogic.servlet.internal.dd.WLJspDescriptor",
    "reference-descriptor", "setReferenceDescriptor", "weblogic.servlet.internal.dd.ReferenceDescriptor",
    "container-descriptor", "setContainerDescriptor", "weblogic.servlet.internal.dd.ContainerDescriptor",
    "url-match-map", "setURLMatchMap", "=weblogic.servlet.internal.dd.URLMatchMapDescriptor:setClassName",
    "charset-params", "setCharsetParams", "weblogic.servlet.internal.dd.CharsetParams",
    "security-role-assignment", "addSecurityRoleAssignment", "weblogic.servlet.internal.dd.SecurityRoleAssignment",
    "virtual-directory-mapping", "addVirtualDirectoryMapping", "weblogic.servlet.internal.dd.VirtualDirectoryMappingDescriptor",
    "context-root", "setContextRoot", null,
  };

  private SessionDescriptorMBean sessionDescriptor;
  private JspDescriptorMBean jspDescriptor;
  private ReferenceDescriptorMBean referenceDescriptor;
  private ContainerDescriptorMBean containerDescriptor;
  private URLMatchMapMBean urlMatchMap;
  private CharsetParamsMBean charsetParams;
  private String description;
  private String encoding;
  private String contextRoot;
  private List securityRoleAssignments = new ArrayList();
  private List virtualDirectoryMappings = new ArrayList();

  public WLWebAppDescriptor() {
  }

  public SessionDescriptorMBean getSessionDescriptor() {
    return sessionDescriptor;
  }

  public void setSessionDescriptor(SessionDescriptorMBean value) {
    SessionDescriptorMBean old = sessionDescriptor;
    sessionDescriptor = value;
    checkChange("sessionDescriptor", old, sessionDescriptor);
  }

  public JspDescriptorMBean getJspDescriptor() {
    return jspDescriptor;
  }

  public void setJspDescriptor(JspDescriptorMBean value) {
    JspDescriptorMBean old = jspDescriptor;
    jspDescriptor = value;
    checkChange("jspDescriptor", old, jspDescriptor);
  }

  public ReferenceDescriptorMBean getReferenceDescriptor() {
    return referenceDescriptor;
  }

  public void setReferenceDescriptor(ReferenceDescriptorMBean value) {
    ReferenceDescriptorMBean old = referenceDescriptor;
    referenceDescriptor = value;
    checkChange("referenceDescriptor", old, referenceDescriptor);
  }

  public ContainerDescriptorMBean getContainerDescriptor() {
    return containerDescriptor;
  }

  public void setContainerDescriptor(ContainerDescriptorMBean value) {
    ContainerDescriptorMBean old = containerDescriptor;
    containerDescriptor = value;
    checkChange("containerDescriptor", old, containerDescriptor);
  }

  public URLMatchMapMBean getURLMatchMap() {
    return urlMatchMap;
  }

  public void setURLMatchMap(URLMatchMapMBean value) {
    URLMatchMapMBean old = urlMatchMap;
    urlMatchMap = value;
    checkChange("uRLMatchMap", old, urlMatchMap);
  }

  public CharsetParamsMBean getCharsetParams() {
    return charsetParams;
  }

  public void setCharsetParams(CharsetParamsMBean value) {
    CharsetParamsMBean old = charsetParams;
    charsetParams = value;
    checkChange("charsetParams", old, charsetParams);
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String value) {
    String old = description;
    description = value;
    checkChange("description", old, description);
  }

  public String getEncoding() {
    return encoding;
  }

  public void setEncoding(String value) {
    String old = encoding;
    encoding = value;
    checkChange("encoding", old, encoding);
  }

  public String getContextRoot() {
    return contextRoot;
  }

  public void setContextRoot(String value) {
    String old = contextRoot;
    contextRoot = value;
    checkChange("contextRoot", old, contextRoot);
  }

  public SecurityRoleAssignmentMBean[] getSecurityRoleAssignments() {
    return (SecurityRoleAssignmentMBean[]) securityRoleAssignments.toArray(new SecurityRoleAssignmentMBean[securityRoleAssignments.size()]);
  }

  public void setSecurityRoleAssignments(SecurityRoleAssignmentMBean[] value) {
    SecurityRoleAssignmentMBean[] old = getSecurityRoleAssignments();
    securityRoleAssignments.clear();
    if (value != null)
      securityRoleAssignments.addAll(Arrays.asList(value));
    checkChange("securityRoleAssignments", old, getSecurityRoleAssignments());
  }

  public void addSecurityRoleAssignment(SecurityRoleAssignmentMBean value) {
    SecurityRoleAssignmentMBean[] old = getSecurityRoleAssignments();
    securityRoleAssignments.add(value);
    checkChange("securityRoleAssignments", old, getSecurityRoleAssignments());
  }

  public void removeSecurityRoleAssignment(SecurityRoleAssignmentMBean value) {
    SecurityRoleAssignmentMBean[] old = getSecurityRoleAssignments();
    securityRoleAssignments.remove(value);
    checkChange("securityRoleAssignments", old, getSecurityRoleAssignments());
  }

  public VirtualDirectoryMappingMBean[] getVirtualDirectoryMappings() {
    return (VirtualDirectoryMappingMBean[]) virtualDirectoryMappings.toArray(new VirtualDirectoryMappingMBean[virtualDirectoryMappings.size()]);
  }

  public void setVirtualDirectoryMappings(VirtualDirectoryMappingMBean[] value) {
    VirtualDirectoryMappingMBean[] old = getVirtualDirectoryMappings();
    virtualDirectoryMappings.clear();
    if (value != null)
      virtualDirectoryMappings.addAll(Arrays.asList(value));
    checkChange("virtualDirectoryMappings", old, getVirtualDirectoryMappings());
  }

  public void addVirtualDirectoryMapping(VirtualDirectoryMappingMBean value) {
    VirtualDirectoryMappingMBean[] old = getVirtualDirectoryMappings();
    virtualDirectoryMappings.add(value);
    checkChange("virtualDirectoryMappings", old, getVirtualDirectoryMappings());
  }

  public void removeVirtualDirectoryMapping(VirtualDirectoryMappingMBean value) {
    VirtualDirectoryMappingMBean[] old = getVirtualDirectoryMappings();
    virtualDirectoryMappings.remove(value);
    checkChange("virtualDirectoryMappings", old, getVirtualDirectoryMappings());
  }

  /** Registers this element, then its nested elements under it. */
  public void register() throws ManagementException {
    super.register();
    if (sessionDescriptor != null) {
      sessionDescriptor.setParent(this);
      sessionDescriptor.register();
    }
    if (jspDescriptor != null) {
      jspDescriptor.setParent(this);
      jspDescriptor.register();
    }
    if (referenceDescriptor != null) {
      referenceDescriptor.setParent(this);
      referenceDescriptor.register();
    }
    if (containerDescriptor != null) {
      containerDescriptor.setParent(this);
      containerDescriptor.register();
    }
    if (urlMatchMap != null) {
      urlMatchMap.setParent(this);
      urlMatchMap.register();
    }
    if (charsetParams != null) {
      charsetParams.setParent(this);
      charsetParams.register();
    }
    for (int i = 0; i < securityRoleAssignments.size(); i++) {
      XMLElementMBean child = (XMLElementMBean) securityRoleAssignments.get(i);
      child.setParent(this);
      child.register();
    }
    for (int i = 0; i < virtualDirectoryMappings.size(); i++) {
      XMLElementMBean child = (XMLElementMBean) virtualDirectoryMappings.get(i);
      child.setParent(this);
      child.register();
    }
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "weblogic-web-app");
    indent += 2;
    element(buf, indent, "description", description);
    child(buf, indent, "session-descriptor", sessionDescriptor);
    child(buf, indent, "jsp-descriptor", jspDescriptor);
    child(buf, indent, "reference-descriptor", referenceDescriptor);
    child(buf, indent, "container-descriptor", containerDescriptor);
    child(buf, indent, "url-match-map", urlMatchMap);
    child(buf, indent, "charset-params", charsetParams);
    for (int i = 0; i < securityRoleAssignments.size(); i++)
      child(buf, indent, "security-role-assignment", (XMLElementMBean) securityRoleAssignments.get(i));
    for (int i = 0; i < virtualDirectoryMappings.size(); i++)
      child(buf, indent, "virtual-directory-mapping", (XMLElementMBean) virtualDirectoryMappings.get(i));
    element(buf, indent, "context-root", contextRoot);
    close(buf, indent - 2, "weblogic-web-app");
    return buf.toString();
  }
}
