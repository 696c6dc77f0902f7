/*
 * Builds the tabbed editor for one servlet filter descriptor, with a General tab for the filter's
 * name and class, a grid of its init parameters, and a Display tab for its UI data. The
 * constructor builds all three tabs with no bean attached. setEditingBean must then bind a
 * FilterMBean: it feeds the filter to the property panel, fills the grid from the filter's init
 * params and hands the filter's UI data to the display panel.
 */
package weblogic.marathon.web.panels;

import weblogic.management.descriptors.webapp.FilterMBean;
import weblogic.management.descriptors.webapp.ParameterMBean;
import weblogic.management.descriptors.webapp.UIMBean;
import weblogic.marathon.I18N;
import weblogic.marathon.model.ModuleCMBean;
import weblogic.marathon.web.nodes.FilterNode;
import weblogic.servlet.internal.dd.FilterDescriptor;
import weblogic.servlet.internal.dd.UIDescriptor;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.BeanGrid;
import weblogic.tools.ui.ModelTabPanel;
import weblogic.tools.ui.PropertyPanel;
import weblogic.tools.ui.PropertySet;

public class FilterPanel extends ModelTabPanel {
  static MarathonTextFormatter fmt = I18N.getTextFormatter();
  /**
   * The descriptor class is looked up once and cached in the static field, so later panels reuse
   * it. A missing class surfaces as NoClassDefFoundError from classForName.
   */
  PropertySet filterSet = new PropertySet((filterDescriptorClass != null) ? filterDescriptorClass : (filterDescriptorClass = classForName("weblogic.servlet.internal.dd.FilterDescriptor")), FILTER_PANEL_DATA);
  PropertySet paramSet = new PropertySet((parameterDescriptorClass != null) ? parameterDescriptorClass : (parameterDescriptorClass = classForName("weblogic.servlet.internal.dd.ParameterDescriptor")), PARAMS_PANEL_DATA);
  PropertyPanel filterPanel = new PropertyPanel(filterSet);
  PropertyPanel paramPanel = new PropertyPanel(paramSet);
  UIPanel uiPanel = new UIPanel();
  BeanGrid paramGrid;
  FilterMBean fmb;
  /**
   * Each row gives the property name, its label and tooltip text, a null slot and the property
   * name again. Both rows here carry the trailing Boolean.TRUE, while in PARAMS_PANEL_DATA only
   * the paramName row does.
   */
  static final Object[][] FILTER_PANEL_DATA = new Object[][] { new Object[] { "filterName", fmt.getFilterName(), fmt.getFilterNameTT(), null, "filterName", Boolean.TRUE }, new Object[] { "filterClass", fmt.getFilterClass(), fmt.getWebFilterClassTT(), null, "filterClass", Boolean.TRUE } };
  static final Object[][] PARAMS_PANEL_DATA = new Object[][] { new Object[] { "paramName", fmt.getParamName(), fmt.getParamNameTT(), null, "paramName", Boolean.TRUE }, new Object[] { "paramValue", fmt.getWebParamValue(), fmt.getWebParamValueTT(), null, "paramValue" }, new Object[] { "description", fmt.getDescription(), fmt.getDescriptionTT(), null, "description" } };

  /**
   * Grid columns are given as property name, header text and property name again, matching the
   * three rows of PARAMS_PANEL_DATA.
   */
  private static final String[][] PARAMS_GRID_DATA = new String[][] { new String[] { "paramName", fmt.getParamName(), "paramName" }, new String[] { "paramValue", fmt.getWebParamValue(), "paramValue" }, new String[] { "description", fmt.getDescription(), "description" } };
  // Lazily resolved descriptor classes, looked up by name in classForName
  static Class filterDescriptorClass;
  static Class parameterDescriptorClass;

  public FilterPanel(FilterNode node, ModuleCMBean module) {
    this.uiPanel.setNode(node);
    this.uiPanel.setModule(module);
    // The grid starts with no rows; setEditingBean replaces them with the bound filter's
    // parameters.
    ParameterMBean[] params = new ParameterMBean[0];
    this.paramGrid = new BeanGrid(params, PARAMS_GRID_DATA, this.paramPanel);
    this.paramGrid.setEditable(false);
    add(fmt.getGeneral(), this.filterPanel);
    add(fmt.getInitParams(), this.paramGrid);
    add(fmt.getDisplay(), this.uiPanel);
  }

  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  public Object createNewBean() {
    return new FilterDescriptor();
  }

  public void setEditingBean(Object editingBean) {
    this.fmb = ((FilterMBean)editingBean);
    this.filterPanel.setEditingBean(this.fmb);
    // A filter with no init params yields null here, and the empty array keeps the grid valid with
    // zero rows.
    ParameterMBean[] initParams = this.fmb.getInitParams();
    if (initParams == null)
      initParams = new ParameterMBean[0];
    this.paramGrid.setBeans(initParams);
    // Ties the grid to the filter's "initParams" property, so the grid knows which bean and
    // property its rows belong to.
    this.paramGrid.setParentInfo(this.fmb, "initParams");
    UIMBean uiData = this.fmb.getUIData();
    // Missing UI data is created and stored on the filter before binding, so the display panel
    // always edits a bean attached to this filter.
    if (uiData == null) {
      uiData = new UIDescriptor();
      this.fmb.setUIData(uiData);
    }
    this.uiPanel.setBean(uiData);
  }
}
