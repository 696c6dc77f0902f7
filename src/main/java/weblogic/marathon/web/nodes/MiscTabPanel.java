/*
 * Builds a four-tab editor for the part of a web application descriptor returned by getWeblogic:
 * container settings, virtual directory mappings, IANA-to-Java charset mappings and per-path input
 * charsets. The constructor creates the property sets, panels and grids with no descriptor
 * attached. setEditingBean then takes the top-level descriptor, creates that part if it is
 * missing, and points every tab at it or at its charset parameters. The container tab merges two
 * property sets through a ContainerSet: one for container settings and one for the URL match map
 * class.
 */
package weblogic.marathon.web.nodes;

import weblogic.management.descriptors.webappext.CharsetMappingMBean;
import weblogic.management.descriptors.webappext.CharsetParamsMBean;
import weblogic.management.descriptors.webappext.InputCharsetDescriptorMBean;
import weblogic.management.descriptors.webappext.VirtualDirectoryMappingMBean;
import weblogic.marathon.I18N;
import weblogic.servlet.internal.dd.ReferenceDescriptor;
import weblogic.servlet.internal.dd.TopDescriptor;
import weblogic.servlet.internal.dd.WLWebAppDescriptor;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.BeanGrid;
import weblogic.tools.ui.ModelTabPanel;
import weblogic.tools.ui.PropertyPanel;
import weblogic.tools.ui.PropertySet;

/** Provide a tab panel for global container settings
 */
class MiscTabPanel
	extends ModelTabPanel
{
  static MarathonTextFormatter fmt =
	I18N.getTextFormatter();
  
  TopDescriptor top;
  WLWebAppDescriptor bean;

  BeanGrid virtualDirs;

  PropertyPanel containerPanel = null;
  ContainerSet containerSet = null;
  
  //
  // instance vars for mapping panel 
  //

  PropertySet mappingSet;
  PropertySet inputSet;
  PropertyPanel mappingPanel;
  PropertyPanel inputPanel;
  BeanGrid mappingGrid;
  BeanGrid inputGrid;

  static final String[][] DIRS_GRID_DATA = {
    { "localPath", fmt.getVirtualDirsLocalPath(), "localPath" },
    { "URLPatterns", fmt.getVirtualDirsURLPatterns(), "URLPatterns" },
  };

  /**
   * Unlike the mapping panel rows, this table and CONTAINER_PROP_DATA have five entries per row
   * and no trailing Boolean flag.
   */
  static final Object[][] MATCH_MAP_DATA = {
    {
      "className", 
      fmt.getURLMatchMapClass(),
      "Sets alternative URL matching class for servlet engine", 
      null, 
      "urlMatchMap"
    },
  };
    
  /**
   * Grid columns and panel properties both use IANACharsetName and javaCharsetName, so the grid
   * and its editing panel address the same two properties.
   */
  private static final String[][] MAPPING_GRID_DATA = {
    {
      "IANACharsetName", 
      fmt.getIANACharsetName(), 
      "IANACharsetName"
    },
    {
      "javaCharsetName", 
      fmt.getJavaCharsetName(), 
      "javaCharsetName"
    }
  };

  static final Object[][] MAPPING_PANEL_DATA = {
    {
      "IANACharsetName", 
      fmt.getIANACharsetName(), 
      fmt.getIANACharsetNameTT(), 
      null, 
      "IANACharsetName", 
      Boolean.TRUE
    },
    {
      "javaCharsetName", 
      fmt.getJavaCharsetName(), 
      fmt.getJavaCharsetNameTT(), 
      null, 
      "javaCharsetName", 
      Boolean.TRUE
    }
  };
    
  private static final String[][] INPUT_GRID_DATA = {
    {
      "javaCharsetName", 
      fmt.getJavaCharsetName(), 
      "javaCharsetName"
    },
    {
      "resourcePath", 
      fmt.getWebCharsetResourcePath(), 
      "resourcePath"
    }
  };

  static final Object[][] INPUT_PANEL_DATA = {
    {
      "javaCharsetName", 
      fmt.getJavaCharsetName(), 
      fmt.getMappingJavaCharsetNameTT(), 
      null, 
      "javaCharsetName", 
      Boolean.TRUE
    },
    {
      "resourcePath", 
      fmt.getWebCharsetResourcePath(), 
      fmt.getResourcePathTT(), 
      null, 
      "resourcePath", 
      Boolean.TRUE
    }
  };
    
  static final Object[][] CONTAINER_PROP_DATA = {
    {
      "redirectContent", 
      fmt.getWebRedirectContent(), 
      fmt.getRedirectContentTT(), 
      null, 
      "redirectContent",
    },
    {
      "redirectContentType", 
      fmt.getRedirectContentType(), 
      fmt.getRedirectContentTypeTT(), 
      null, 
      "redirectContentType"
    },
    {
      "redirectWithAbsoluteURLEnabled",
      fmt.getRedirectWithAbsoluteURLEnabled(),
      fmt.getRedirectWithAbsoluteURLEnabledTT(),
      null,
      "redirectWithAbsoluteURLEnabled"
    },
    {
      "checkAuthOnForwardEnabled",
      fmt.getCheckAuthOnForwardEnabled(),
      fmt.getCheckAuthOnForwardEnabledTT(),
      null,
      "checkAuthOnForwardEnabled"
    }

  };

  //
  // cached classes for the property sets below
  //
  static Class containerDescriptorMBeanClass;
  /**
   * Each cached class is loaded by name the first time a panel is constructed and reused by later
   * instances.
   */
  static Class urlMatchMapMBeanClass;

  static Class charsetMappingClass;
  static Class inputCharsetDescriptorClass;

  // constructor

  public MiscTabPanel (TopDescriptor top) {
    // set the component property panels
    PropertySet containerPropSet = new PropertySet(null,
     (containerDescriptorMBeanClass != null) ? 
      containerDescriptorMBeanClass :
      (containerDescriptorMBeanClass = classForName("weblogic.management.descriptors.webappext.ContainerDescriptorMBean")),
      CONTAINER_PROP_DATA);


    PropertySet matchMapSet = new PropertySet(null, 
      (urlMatchMapMBeanClass != null) ? urlMatchMapMBeanClass :
      (urlMatchMapMBeanClass = classForName("weblogic.management.descriptors.webappext.URLMatchMapMBean")),
      MATCH_MAP_DATA);

    // Both sets are built with no bean. ContainerSet wraps them so that one PropertyPanel shows
    // both, and setEditingBean later supplies the descriptor through containerSet.setBean.
    PropertySet[] pset = new PropertySet[2];
    pset[0] = containerPropSet;
    pset[1] = matchMapSet;

    containerSet = new ContainerSet(pset);
    
    containerPanel = new PropertyPanel(containerSet);

    add(fmt.getContainerSettings(), containerPanel);

    // now set up the virtual directories property grid
    virtualDirs = new BeanGrid(new VirtualDirectoryMappingMBean[0],
			       DIRS_GRID_DATA,
			       new VirtualDirPanel());
    virtualDirs.setEditable(false);
    add(fmt.getVirtualDirs(), virtualDirs);

    // we need new panels, grids and sets for the mapping panel
    mappingSet = new PropertySet(
      (charsetMappingClass != null) ? charsetMappingClass :
      (charsetMappingClass = classForName("weblogic.servlet.internal.dd.CharsetMapping")), 
      MAPPING_PANEL_DATA);


    mappingPanel = new PropertyPanel(mappingSet);
    mappingGrid = new BeanGrid(new CharsetMappingMBean[0], 
      MAPPING_GRID_DATA, mappingPanel);

    mappingGrid.setEditable(false);
    add(fmt.getIANAMappings(), mappingGrid);


    // now do the same for the Input Mapping panel
    inputSet = new PropertySet(
      (inputCharsetDescriptorClass != null) ? inputCharsetDescriptorClass :
      (inputCharsetDescriptorClass = classForName("weblogic.servlet.internal.dd.InputCharsetDescriptor")), 
      INPUT_PANEL_DATA);
    inputPanel = new PropertyPanel(inputSet);
    inputGrid = new BeanGrid(new InputCharsetDescriptorMBean[0], 
      INPUT_GRID_DATA, inputPanel);
    inputGrid.setEditable(false);
    add(fmt.getPathCharsetMappings(), inputGrid);

  }


  /**
   * Same conversion as in MappingsPanel: a missing class becomes NoClassDefFoundError, so the
   * lookups can run inline in constructor arguments.
   */
  static final Class classForName (String name) {
    try {
     return Class.forName(name);
    } catch (ClassNotFoundException cnfe) {
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }



  public Object createNewBean() {
	throw new RuntimeException("should not be called");
  }


  /**
   * Expects a TopDescriptor; any other argument fails the cast.
   */
  public void setEditingBean (Object theBean) {
    this.top = (TopDescriptor)theBean;
    this.bean = top.getWeblogic();
    
    // in case editing a weblogic-less WAR 
    if (bean == null) {
      // A descriptor without this part gets a fresh WLWebAppDescriptor attached to top. The later
      // steps then always have one to edit, and the new part stays on the edited descriptor.
      bean = new WLWebAppDescriptor();
      top.setWeblogic(bean);
    }
                   
    virtualDirs.setParentInfo(bean, "virtualDirectoryMappings");
    VirtualDirectoryMappingMBean[] vdms = bean.getVirtualDirectoryMappings();
    // An absent virtual directory array is replaced with an empty one and written back to the
    // descriptor. The charset arrays below are instead only substituted for the grids and not
    // written back.
    if (vdms == null) {
      vdms = new VirtualDirectoryMappingMBean[0];
      bean.setVirtualDirectoryMappings(vdms);
    }
    virtualDirs.setBeans(vdms);

    /// new panel for mappings
    containerSet.setBean(bean);
    
    // getCharsetParams must return non-null here, because params is dereferenced without a check.
    // Both charset grids take it as their parent, with property names charsetMappings and
    // inputCharsets.
    CharsetParamsMBean params = bean.getCharsetParams();
    CharsetMappingMBean[] mappings = params.getCharsetMappings();
    if (mappings == null)
      mappings = new CharsetMappingMBean[0];

    mappingGrid.setBeans(mappings);
    mappingGrid.setParentInfo(params, "charsetMappings");

    InputCharsetDescriptorMBean[] inputs = params.getInputCharsets();
    if (inputs == null)
      inputs = new InputCharsetDescriptorMBean[0];

    inputGrid.setBeans(inputs);
    inputGrid.setParentInfo(params, "inputCharsets");

    // make sure a reference descriptor exists
    ReferenceDescriptor rd = (ReferenceDescriptor)bean.getReferenceDescriptor();
    if (rd == null) {
      rd = new ReferenceDescriptor();
      bean.setReferenceDescriptor(rd);
    }
  }
}
