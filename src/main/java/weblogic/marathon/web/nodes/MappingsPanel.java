/*
 * Builds a two-tab editor for a web application descriptor's servlet mappings and filter mappings,
 * each tab holding a BeanGrid of mapping rows. The constructor wires both grids once.
 * setEditingBean must then be called to load a descriptor: it fills each mapping's list of
 * selectable servlets or filters and then the grid rows. Each grid's add action checks the
 * descriptor currently held in bean, and when that descriptor has no servlets or filters it shows
 * an error and selects the matching tree node instead of delegating.
 */
package weblogic.marathon.web.nodes;

import javax.swing.JOptionPane;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import weblogic.management.descriptors.webapp.FilterMBean;
import weblogic.management.descriptors.webapp.FilterMappingMBean;
import weblogic.management.descriptors.webapp.ServletMBean;
import weblogic.management.descriptors.webapp.ServletMappingMBean;
import weblogic.marathon.I18N;
import weblogic.marathon.MainAppTree;
import weblogic.marathon.web.panels.FilterMappingPanel;
import weblogic.servlet.internal.dd.WebAppDescriptor;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.BeanGrid;
import weblogic.tools.ui.ModelTabPanel;
import weblogic.tools.ui.ObjectProperty;
import weblogic.tools.ui.PropertyPanel;
import weblogic.tools.ui.PropertySet;

class MappingsPanel
  extends ModelTabPanel
{
  static MarathonTextFormatter fmt = I18N.getTextFormatter();

  /**
   * Each row holds a property name, its label, its tooltip, a fourth value, a second name and a
   * flag. The servlet row's fourth value starts as an empty ServletMBean array, and its name must
   * stay "servlet" because the constructor looks the property up by that name.
   */
  static final Object[][] SERVLET_PANEL_DATA = {
    {
      "URLPattern", fmt.getURLPattern(),
      fmt.getServletURLPatternTT(), null, "URLPattern", Boolean.TRUE
    },
    {
    "servlet", fmt.getServlet(), 
    fmt.getMappingServletTT(), 
    new ServletMBean[0], "servlet", Boolean.TRUE
    }
  };

  private static final String[][] SERVLET_GRID_DATA = {
    { "URLPattern", fmt.getURLPattern(), "URLPattern" },
    { "servlet", fmt.getServlet(), "servlet" }
  };

  static final Object[][] FILTER_PANEL_DATA = {
    {
      "urlPattern", fmt.getUrlPattern(),
      fmt.getWebFilterUrlPatternTT(), null, "urlPattern", Boolean.TRUE
    },
    {
    "filter", fmt.getFilter(), 
    fmt.getFilterTT(), 
    new FilterMBean[0], "filter", Boolean.TRUE
    }
  };

  private static final String[][] FILTER_GRID_DATA = {
    { "urlPattern", fmt.getUrlPattern(), "urlPattern" },
    { "filter", fmt.getFilter(), "filter" }
  };


  WebAppDescriptor bean;
  PropertySet servletSet;
  PropertySet filterSet;
  ObjectProperty sprop;
  ObjectProperty fprop;
  PropertyPanel servletp;
  PropertyPanel filterp;
  BeanGrid sgrid;
  BeanGrid fgrid;

  /**
   * Cached descriptor classes, loaded by name on the first construction and reused by later
   * instances.
   */
  static Class servletMappingDescriptorClass;
  static Class filterMappingDescriptorClass;


  MappingsPanel (DefaultMutableTreeNode servletsNode,
                 DefaultMutableTreeNode filtersNode,
                 MainAppTree tree,
                 WebAppDescriptor bean)
  {
    this.bean = bean;

    servletSet = new PropertySet(
      (servletMappingDescriptorClass != null) ?
       servletMappingDescriptorClass :
       (servletMappingDescriptorClass = classForName("weblogic.servlet.internal.dd.ServletMappingDescriptor")),
       SERVLET_PANEL_DATA);
    // Construction fails with a RuntimeException if SERVLET_PANEL_DATA no longer has a property
    // named "servlet". The cast also needs that property to be an ObjectProperty.
    sprop = (ObjectProperty)servletSet.findPropByName("servlet");
    if (sprop == null)
      throw new RuntimeException("cannot find servlet prop?!");

    servletp = new PropertyPanel(servletSet);
    sgrid = new BeanGrid(new ServletMappingMBean[0], SERVLET_GRID_DATA, servletp) {
      // Reads the outer bean field when add is invoked, so it sees the descriptor from the latest
      // setEditingBean call rather than the one given to the constructor.
      public Object doAdd() {
        // check if any servlets are defined, complain if not
        ServletMBean[] beans = MappingsPanel.this.bean.getServlets();
        if (beans == null || beans.length == 0) {
          JOptionPane.showMessageDialog(this, fmt.getNoServletsMsg(),
                                        fmt.getCannotAddMapping(),
                                        JOptionPane.ERROR_MESSAGE);
          // Steers the user to the servlets node by expanding and selecting its path, so a servlet
          // can be defined before a mapping to it.
          TreePath path = new TreePath(servletsNode.getPath());
          tree.expandPath(path);
          tree.setSelectionPath(path);
          return null;
        }

        // delegate
        return super.doAdd();

      }
    };
    sgrid.setEditable(false);

    //////////////////////////////////////////////////

    filterSet = new PropertySet(
      (filterMappingDescriptorClass != null) ?
       filterMappingDescriptorClass :
       (filterMappingDescriptorClass = classForName("weblogic.servlet.internal.dd.FilterMappingDescriptor")),
       FILTER_PANEL_DATA);
    fprop = (ObjectProperty)filterSet.findPropByName("filter");
    if (fprop == null)
      throw new RuntimeException("cannot find filter prop?!");

    filterp = new PropertyPanel(filterSet);
    // The filter grid edits its rows with a FilterMappingPanel bound to the constructor's
    // descriptor, not with filterp.
    FilterMappingPanel p2 = new FilterMappingPanel(this.bean);
    fgrid = new BeanGrid(new FilterMappingMBean[0], FILTER_GRID_DATA, p2) {
      public Object doAdd() {
        // check if any filters are defined, complain if not
        FilterMBean[] beans = MappingsPanel.this.bean.getFilters();
        if (beans == null || beans.length == 0) {
          JOptionPane.showMessageDialog(this, fmt.getNoFiltersMsg(),
                                        fmt.getCannotAddMapping(),
                                        JOptionPane.ERROR_MESSAGE);
          TreePath path = new TreePath(filtersNode.getPath());
          tree.expandPath(path);
          tree.setSelectionPath(path);
          return null;
        }

        // delegate
        return super.doAdd();

      }
    };
    fgrid.setEditable(false);

    add(fmt.getServletMappings(), sgrid);

    add(fmt.getFilterMappings(), fgrid);
  }


  /**
   * Turns a missing class into NoClassDefFoundError, an unchecked Error, so the lookups can run
   * inline in the constructor's arguments without a throws clause.
   */
  static final Class classForName (String name) {
    try {
     return Class.forName(name);
    } catch (ClassNotFoundException cnfe) {
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }

  public Object createNewBean() {
    throw new Error("should not be called");
  }


  /**
   * The argument must be a WebAppDescriptor or the cast throws. Null servlet, filter and mapping
   * arrays become empty arrays before use. In each tab the choice list is set before the grid rows
   * are loaded.
   */
  public void setEditingBean(Object bean) {
    this.bean = (WebAppDescriptor)bean;

    FilterMBean[] fs = this.bean.getFilters();
    if (fs == null)
      fs = new FilterMBean[0];
    fprop.setConstrained(fs);
    fgrid.setConstrained(fmt.getFilter(), fs);
    // These property names match, ignoring case, the names MappingsNode.propertyChange reacts to.
    fgrid.setParentInfo(this.bean, "filterMappings");
    FilterMappingMBean[] fms = this.bean.getFilterMappings();
    if (fms == null)
      fms = new FilterMappingMBean[0];
    fgrid.setBeans(fms);

    ServletMBean[] ss = this.bean.getServlets();
    if (ss == null)
      ss = new ServletMBean[0];
    sprop.setConstrained(ss);
    sgrid.setConstrained(fmt.getServlet(), ss);
    sgrid.setParentInfo(this.bean, "servletMappings");
    ServletMappingMBean[] sms = this.bean.getServletMappings();
    if (sms == null)
      sms = new ServletMappingMBean[0];
    sgrid.setBeans(sms);
  }
}
