/*
 * Edits the connection part of a JDBC connection factory descriptor, with a property panel for
 * URL, driver class and user name above a grid of connection parameters. The constructor only
 * builds empty widgets; setBean walks from the factory to its connection properties and their
 * parameter list and binds the panel and grid to them. modelToUI and uiToModel cover both the
 * panel and the grid, while feedback, focus and auto-commit go only to the property panel.
 */
package weblogic.marathon.app.panels;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.border.TitledBorder;

import weblogic.management.descriptors.application.weblogic.jdbc.ConnectionFactoryMBean;
import weblogic.management.descriptors.application.weblogic.jdbc.ConnectionParamsMBean;
import weblogic.management.descriptors.application.weblogic.jdbc.ConnectionPropertiesMBean;
import weblogic.management.descriptors.application.weblogic.jdbc.ParameterMBean;
import weblogic.management.descriptors.application.weblogic.jdbc.ParameterMBeanImpl;
import weblogic.marathon.I18N;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.BeanGrid;
import weblogic.tools.ui.BeanRowEditor;
import weblogic.tools.ui.IValidationFeedback;
import weblogic.tools.ui.PropertyPanel;
import weblogic.tools.ui.PropertySet;
import weblogic.tools.ui.StringProperty;

class JDBCConnPanel extends BeanRowEditor {
   private static final MarathonTextFormatter fmt;
   ConnectionFactoryMBean bean;
   PropertyPanel propsPanel;
   BeanGrid bg;
   static final Object[][] CONN_PROP_DATA;
   static final String[][] PARAM_GRID_DATA;
   static final Object[][] PARAM_DATA;
   static Class connectionPropertiesMBeanClass;
   static Class parameterMBeanClass;

   JDBCConnPanel() {
      this.propsPanel = new PropertyPanel(null, connectionPropertiesMBeanClass != null ? connectionPropertiesMBeanClass : (connectionPropertiesMBeanClass = loadClass("weblogic.management.descriptors.application.weblogic.jdbc.ConnectionPropertiesMBean")), CONN_PROP_DATA);
      // The parameter set is built on its own so its description property can be marked
      // setEmptyIsNull(true) after the detail panel is made from it; the anonymous createNewBean
      // supplies new ParameterMBeanImpl entries.
      PropertySet ps = new PropertySet(null, parameterMBeanClass != null ? parameterMBeanClass : (parameterMBeanClass = loadClass("weblogic.management.descriptors.application.weblogic.jdbc.ParameterMBean")), PARAM_DATA);
      PropertyPanel pp = new PropertyPanel(ps) {
         public Object createNewBean() {
            return new ParameterMBeanImpl();
         }
      };
      ((StringProperty)ps.findPropByName("description")).setEmptyIsNull(true);
      // Empty until setBean supplies the parameter array; its columns come from PARAM_GRID_DATA.
      this.bg = new BeanGrid(new ParameterMBean[0], PARAM_GRID_DATA, pp);
      this.bg.setEditable(false);
      this.setLayout(new GridBagLayout());
      GridBagConstraints gbc = new GridBagConstraints();
      gbc.insets = new Insets(3, 3, 3, 3);
      // anchor 11 is GridBagConstraints.NORTH, gridwidth 0 REMAINDER and fill 2 HORIZONTAL: the
      // settings panel spans its row at the top and keeps its preferred height because weighty is
      // 0.
      gbc.anchor = 11;
      gbc.gridwidth = 0;
      gbc.fill = 2;
      gbc.gridy = 0;
      gbc.gridx = 0;
      gbc.gridheight = 1;
      gbc.weightx = 1.0;
      gbc.weighty = 0.0;
      this.propsPanel.setBorder(new TitledBorder(fmt.getConnSettings()));
      this.bg.setBorder(new TitledBorder(fmt.getConnParams()));
      this.add(this.propsPanel, gbc);
      // fill 1 is BOTH and weighty is 1.0, so the parameter grid in row 1 takes all leftover width
      // and height.
      gbc.fill = 1;
      ++gbc.gridy;
      gbc.weighty = 1.0;
      this.add(this.bg, gbc);
   }

   // Resolves a descriptor class by name for the cached class fields.
   static Class loadClass(String name) {
      try {
         return Class.forName(name);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   public Object createNewBean() {
      // Factories are never created here; the bean comes through setEditingBean or setBean, and
      // grid rows come from the anonymous panel's override.
      throw new RuntimeException("should not happen");
   }

   public IValidationFeedback getFeedback() {
      return this.propsPanel.getFeedback();
   }

   public JComponent getFirstFocusComponent() {
      return this.propsPanel.getFirstFocusComponent();
   }

   public void modelToUI() {
      this.propsPanel.modelToUI();
      this.bg.modelToUI();
   }

   public void setAutoCommit(boolean b) {
      super.setAutoCommit(b);
      this.propsPanel.setAutoCommit(b);
   }

   /**
    * A null factory fails with NullPointerException before anything is rebound; a null properties
    * or params part fails only after propsPanel has already taken the properties bean.
    */
   public void setBean(ConnectionFactoryMBean ds) {
      this.bean = ds;
      ConnectionPropertiesMBean cp = this.bean.getConnectionProperties();
      this.propsPanel.setEditingBean(cp);
      ConnectionParamsMBean cpm = cp.getConnectionParams();
      ParameterMBean[] pa = cpm.getParameters();
      // The grid gets its owner, the params bean, and the property name before the array, the same
      // order WLAppPanel uses.
      this.bg.setParentInfo(cpm, "parameters");
      this.bg.setBeans(pa);
   }

   public void setEditingBean(Object model) {
      // The cast throws ClassCastException for any model that is not a ConnectionFactoryMBean.
      this.setBean((ConnectionFactoryMBean)model);
   }

   public void uiToModel() {
      this.propsPanel.uiToModel();
      this.bg.uiToModel();
   }

   static {
      // Assigned before the tables because each row calls fmt for its label.
      fmt = I18N.getTextFormatter();
      CONN_PROP_DATA = new Object[][]{{"url", fmt.getDriverURL(), "url", Boolean.TRUE}, {"driverClassName", fmt.getDriverClassName(), "driverClassName", Boolean.TRUE}, {"userName", fmt.getDBMSUserName(), "userName", Boolean.TRUE}};
      // Grid columns put description first, in the same order as the PARAM_DATA rows.
      PARAM_GRID_DATA = new String[][]{{"description", fmt.getDescription(), "description"}, {"paramName", fmt.getParamName(), "paramName"}, {"paramValue", fmt.getWebParamValue(), "paramValue"}};
      PARAM_DATA = new Object[][]{{"description", fmt.getDescription(), "description", Boolean.TRUE}, {"paramName", fmt.getParamName(), "paramName", Boolean.TRUE}, {"paramValue", fmt.getWebParamValue(), "paramValue", Boolean.TRUE}};
   }
}
