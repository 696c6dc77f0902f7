package weblogic.servlet.internal.dd;

import weblogic.management.descriptors.webappext.JspDescriptorMBean;

/**
 * The <jsp-descriptor> element of a descriptor, held as a bean: the settings of the JSP compiler, as jsp-params.
 */
public class WLJspDescriptor extends ParamListDescriptor implements JspDescriptorMBean {
  private static final long serialVersionUID = 1L;

  /** Child elements and attributes: tag, the method that takes it, the class of a nested element
   *  (null for a text, "*" for one text of a list, "=class:setter" for an element named by its name). */
  static final String[] ELEMENTS = {
    "jsp-param", "addParam", "weblogic.servlet.internal.dd.ParameterDescriptor",
  };

  public WLJspDescriptor() {
  }

  public String getCompileCommand() {
    return param("compileCommand");
  }

  public void setCompileCommand(String value) {
    setParam("compileCommand", "compileCommand", value);
  }

  public String getCompileFlags() {
    return param("compileFlags");
  }

  public void setCompileFlags(String value) {
    setParam("compileFlags", "compileFlags", value);
  }

  public String getCompilerClass() {
    return param("compilerclass");
  }

  public void setCompilerClass(String value) {
    setParam("compilerClass", "compilerclass", value);
  }

  public Boolean getCompilerSupportsEncoding() {
    return booleanParam("compilerSupportsEncoding");
  }

  public void setCompilerSupportsEncoding(Boolean value) {
    setParam("compilerSupportsEncoding", "compilerSupportsEncoding", value);
  }

  public Boolean getVerbose() {
    return booleanParam("verbose");
  }

  public void setVerbose(Boolean value) {
    setParam("verbose", "verbose", value);
  }

  public Boolean getPrecompile() {
    return booleanParam("precompile");
  }

  public void setPrecompile(Boolean value) {
    setParam("precompile", "precompile", value);
  }

  public Integer getPageCheckSeconds() {
    return intParam("pageCheckSeconds");
  }

  public void setPageCheckSeconds(Integer value) {
    setParam("pageCheckSeconds", "pageCheckSeconds", value);
  }

  public String getWorkingDir() {
    return param("workingDir");
  }

  public void setWorkingDir(String value) {
    setParam("workingDir", "workingDir", value);
  }

  public Boolean getKeepgenerated() {
    return booleanParam("keepgenerated");
  }

  public void setKeepgenerated(Boolean value) {
    setParam("keepgenerated", "keepgenerated", value);
  }

  public Boolean getNoTryBlocks() {
    return booleanParam("noTryBlocks");
  }

  public void setNoTryBlocks(Boolean value) {
    setParam("noTryBlocks", "noTryBlocks", value);
  }

  public String getPackagePrefix() {
    return param("packagePrefix");
  }

  public void setPackagePrefix(String value) {
    setParam("packagePrefix", "packagePrefix", value);
  }

  public String getEncoding() {
    return param("encoding");
  }

  public void setEncoding(String value) {
    setParam("encoding", "encoding", value);
  }

  public String getSuperclass() {
    return param("superclass");
  }

  public void setSuperclass(String value) {
    setParam("superclass", "superclass", value);
  }

  public String toXML(int indent) {
    StringBuffer buf = new StringBuffer();
    open(buf, indent, "jsp-descriptor");
    writeParams(buf, indent + 2, "jsp-param");
    close(buf, indent, "jsp-descriptor");
    return buf.toString();
  }
}
