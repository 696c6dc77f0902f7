/*
 * Edits a JSP descriptor through three tabs: compiler, deployment and code generation. Each tab is
 * a PropertyPanel over a different subset of the same WLJspDescriptor properties. The panels start
 * with no bean, and setEditingBean later hands one descriptor to all three of them.
 */
package weblogic.marathon.web.nodes;

import weblogic.management.descriptors.webappext.JspDescriptorMBean;
import weblogic.marathon.I18N;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.ModelTabPanel;
import weblogic.tools.ui.PropertyPanel;
import weblogic.tools.ui.PropertySet;

class JspPanel extends ModelTabPanel {
  static MarathonTextFormatter fmt = I18N.getTextFormatter();

  PropertyPanel compPanel;
  PropertyPanel depPanel;
  PropertyPanel codePanel;

  /**
   * Every row in these three tables uses the five-entry form: key, caption, tooltip, no value list
   * and property name.
   */
  static final Object[][] COMPILER_DATA = {
    { "compileCommand", fmt.getJspCompileCommand(), fmt.getJspCompileCommandTT(), null, "compileCommand" },
    { "compileFlags",  fmt.getJspCompileFlags(), fmt.getJspCompileFlagsTT(), null, "compileFlags" },
    { "compilerClass", fmt.getJspCompilerClass(), fmt.getJspCompilerClassTT(), null, "compilerClass" },
    { "compilerSupportsEncoding", fmt.getJspCompilerSupportsEncoding(), fmt.getJspCompilerSupportsEncodingTT(), null, "compilerSupportsEncoding" }
  };

  static final Object[][] DEPLOY_DATA = {
    { "verbose", fmt.getJspVerbose(), fmt.getJspVerboseTT(), null, "verbose" }, 
    { "precompile", fmt.getJspPrecompile(), fmt.getJspPrecompileTT(), null, "precompile" },
    { "pageCheckSeconds", fmt.getJspPageCheckSeconds(), fmt.getJspPageCheckSecondsTT(), null, "pageCheckSeconds" },
    { "workingDir", fmt.getJspWorkingDir(), fmt.getJspWorkingDirTT(), null, "workingDir" }
  };

  static final Object[][] CODEGEN_DATA = {
    { "keepgenerated", fmt.getJspKeepgenerated(), fmt.getJspKeepgeneratedTT(), null, "keepgenerated" }, 
    { "noTryBlocks", fmt.getJspNoTryBlocks(), fmt.getJspNoTryBlocksTT(), null, "noTryBlocks" },
    { "packagePrefix", fmt.getJspPackagePrefix(), fmt.getJspPackagePrefixTT(), null, "packagePrefix" },
    { "encoding", fmt.getJspEncoding(), fmt.getJspEncodingTT(), null, "encoding" },
    { "superclass", fmt.getJspSuperclass(), fmt.getJspSuperclassTT(), null, "superclass" }
  };



  public JspPanel() {
Object noBean = null;
    // When the first panel is built, only this first expression loads the class; the next two find
    // the static field already set.
    PropertySet psComp = new PropertySet(noBean, wlJspDescriptorClass != null ? wlJspDescriptorClass :
     (wlJspDescriptorClass = loadClass("weblogic.servlet.internal.dd.WLJspDescriptor")), COMPILER_DATA);
    compPanel = new PropertyPanel(psComp);

    PropertySet psDep = new PropertySet(noBean, wlJspDescriptorClass != null ? wlJspDescriptorClass :
     (wlJspDescriptorClass = loadClass("weblogic.servlet.internal.dd.WLJspDescriptor")), DEPLOY_DATA);
    depPanel = new PropertyPanel(psDep);

    PropertySet psCode = new PropertySet(noBean, wlJspDescriptorClass != null ? wlJspDescriptorClass :
     (wlJspDescriptorClass = loadClass("weblogic.servlet.internal.dd.WLJspDescriptor")), CODEGEN_DATA);
    codePanel = new PropertyPanel(psCode);

    add(fmt.getJavaCompiler(), compPanel);
    add(fmt.getTabDeployment(), depPanel);
    add(fmt.getCodeGen(), codePanel);
  }

  /**
   * Class cache shared by all JspPanel instances. It can be declared after the constructor because
   * static fields are initialized before any instance is created.
   */
  static Class wlJspDescriptorClass;
  /**
   * Converts the checked ClassNotFoundException into NoClassDefFoundError, so the constructor need
   * not declare it.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch(ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }


  /**
   * This panel does not support bean creation, so any call throws.
   */
  public Object createNewBean () {
    throw new RuntimeException("this shouldn't be called");
  }

  public void setEditingBean(Object o) {
    // Any object that is not a JspDescriptorMBean makes this cast throw ClassCastException. The
    // same reference goes to all three panels, so every tab shows one descriptor.
    JspDescriptorMBean jspdb = (JspDescriptorMBean)o;
    compPanel.setEditingBean(jspdb);
    depPanel.setEditingBean(jspdb);
    codePanel.setEditingBean(jspdb);
  }

}
