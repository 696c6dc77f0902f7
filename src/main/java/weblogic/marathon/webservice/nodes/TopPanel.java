/*
 * ModelTabPanel subclass that holds static row tables for property panels and grids, with labels
 * and tooltips taken from the shared I18N text formatter. setEditingBean ignores its argument and
 * createNewBean returns a plain Object, so the panel keeps no bean state. All the tables are built
 * while the class initializes.
 */
package weblogic.marathon.webservice.nodes;

import weblogic.marathon.I18N;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.ModelTabPanel;

class TopPanel
  extends ModelTabPanel
{
  /**
   * Must stay above the tables below: static initializers run in textual order, and each table
   * calls fmt while being built.
   */
  static MarathonTextFormatter fmt = I18N.getTextFormatter();
  
  static final Object[][] PROP_DATA = { { "distributable", fmt.getWebDistributable(), fmt.getWebDistributableTT(), null, "distributable" } };
  
  static final Object[][] SESSION_DATA = { { "sessionTimeout", fmt.getWebSessionTimeout(), fmt.getWebSessionTimeoutTT(), null, "sessionTimeout" } };
  
  private static final String[][] MIME_GRID_DATA = { { "mimeType", fmt.getMimeType(), "mimeType" }, { "extension", fmt.getMimeExtension(), "extension" } };
  
  /**
   * Panel rows for the two MIME properties, each ending with Boolean.TRUE as the rows in the other
   * node classes do.
   */
  static final Object[][] MIME_PANEL_DATA = { { "mimeType", fmt.getMimeType(), fmt.getMimeTypeTT(), null, "mimeType", Boolean.TRUE }, { "extension", fmt.getMimeExtension(), fmt.getMimeExtensionTT(), null, "extension", Boolean.TRUE } };
  

  private static final String[][] PARAM_GRID_DATA = { { "paramName", fmt.getParamName(), "paramName" }, { "paramValue", fmt.getWebParamValue(), "paramValue" }, { "description", fmt.getDescription(), "description" } };
  

  /**
   * Only the paramName row carries the trailing Boolean.TRUE; the other two rows have five
   * entries.
   */
  static final Object[][] PARAM_PANEL_DATA = { { "paramName", fmt.getParamName(), fmt.getParamNameTT(), null, "paramName", Boolean.TRUE }, { "paramValue", fmt.getWebParamValue(), fmt.getWebParamValueTT(), null, "paramValue" }, { "description", fmt.getDescription(), fmt.getDescriptionTT(), null, "description" } };
  

  static final Object[][] CONTEXT_PATH_PANEL_DATA = { { "contextRoot", fmt.getContextPath(), fmt.getContextPathTT(), null, "contextRoot" } };
  

  private static final String[][] ERROR_GRID_DATA = { { "error", fmt.getError(), "error" }, { "location", fmt.getErrorPageLocation(), "location" } };
  
  /**
   * Eighteen error codes stored as strings: 400 through 415, then 500 and 501.
   */
  static final String[] ERRORCODE_VALUES = { "400", "401", "402", "403", "404", "405", "406", "407", "408", "409", "410", "411", "412", "413", "414", "415", "500", "501" };
  



  /**
   * Ignores the bean it is given, so WebServicesNode's call to this method has no effect on the
   * panel.
   */
  public void setEditingBean(Object bean) {}
  


  /**
   * Returns a new plain Object on each call.
   */
  public Object createNewBean()
  {
    return new Object();
  }
}
