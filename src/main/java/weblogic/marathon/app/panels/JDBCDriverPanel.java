/*
 * Edits a JDBC pool's driver parameters in three stacked property panels: one bound to the
 * DriverParamsMBean itself, one to its StatementMBean and one to its PreparedStatementMBean.
 * setBean reads the two child beans from the driver bean and hands each panel its own bean. After
 * that, modelToUI, uiToModel and setAutoCommit are each passed on to all three panels in the same
 * order. The panel never builds a bean itself, so its parent must supply one through setBean or
 * setEditingBean.
 */
package weblogic.marathon.app.panels;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.border.TitledBorder;

import weblogic.management.descriptors.application.weblogic.jdbc.DriverParamsMBean;
import weblogic.management.descriptors.application.weblogic.jdbc.PreparedStatementMBean;
import weblogic.management.descriptors.application.weblogic.jdbc.StatementMBean;
import weblogic.marathon.I18N;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.BeanRowEditor;
import weblogic.tools.ui.IValidationFeedback;
import weblogic.tools.ui.PropertyPanel;

class JDBCDriverPanel
  extends BeanRowEditor {
  private static final MarathonTextFormatter fmt = I18N.getTextFormatter();

  DriverParamsMBean bean;

  /**
   * Each panel is built from a cached descriptor class and a row table. The static tables are
   * already initialised when this instance initialiser runs, even though they are declared further
   * down.
   */
  PropertyPanel driverPanel = new PropertyPanel(null,
    driverParamsMBeanClass != null ? driverParamsMBeanClass :
                                      (driverParamsMBeanClass = loadClass("weblogic.management.descriptors.application.weblogic.jdbc.DriverParamsMBean")),
    DRIVER_PARAM_DATA);
  PropertyPanel stmtPanel = new PropertyPanel(null,
    statementMBeanClass != null ? statementMBeanClass :
                                   (statementMBeanClass = loadClass("weblogic.management.descriptors.application.weblogic.jdbc.StatementMBean")),
    STMT_DATA);
  PropertyPanel prepStmtPanel = new PropertyPanel(null,
    preparedStatementMBeanClass != null ? preparedStatementMBeanClass :
                                           (preparedStatementMBeanClass = loadClass("weblogic.management.descriptors.application.weblogic.jdbc.PreparedStatementMBean")),
    PREP_STMT_DATA);

  /**
   * Each row pairs a bean property name with its localised label and a third entry that is passed
   * unchanged to PropertyPanel.
   */
  static final Object[][] DRIVER_PARAM_DATA =
  { {
    "rowPrefetchEnabled", fmt.getRowPrefetch(), "rowPrefetchEnabled"}
  , {
    "streamChunkSize", fmt.getStreamChunkSize(), "streamChunkSize"}
  , {
    "rowPrefetchSize", fmt.getRowPrefetchSize(), "rowPrefetchSize"}
  };

  static final Object[][] STMT_DATA =
  { {
    "profilingEnabled", fmt.getProfilingEnabled(), "profilingEnabled"},
  };

  /**
   * profilingEnabled also appears in STMT_DATA, but here it binds to the PreparedStatementMBean,
   * so the two fields edit separate values.
   */
  static final Object[][] PREP_STMT_DATA =
  { {
    "parameterLoggingEnabled", fmt.getParameterLoggingEnabled(), "parameterLoggingEnabled"}
  , {
    "maxParameterLength", fmt.getMaxParameterLength(), "maxParameterLength"}
  , {
    "cacheProfilingThreshold", fmt.getCacheProfilingThreshold(), "cacheProfilingThreshold"}
  , {
    "profilingEnabled", fmt.getProfilingEnabled(), "profilingEnabled"}
  , {
    "cacheSize", fmt.getCacheSize(), "cacheSize"}
  };

  /**
   * Filled on first use by the conditional expressions in the field initialisers and reused by
   * every later instance.
   */
  static Class driverParamsMBeanClass, statementMBeanClass,
    preparedStatementMBeanClass;
  /**
   * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so it can be
   * called from field initialisers that cannot catch exceptions.
   */
  static Class loadClass(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  public JDBCDriverPanel() {
    setLayout(new GridBagLayout());

    GridBagConstraints constraints = new GridBagConstraints();
    constraints.insets = new Insets(3, 3, 3, 3);
    // REMAINDER gives each panel a row of its own, and gridy is raised before each later add, so
    // the panels stack top to bottom.
    constraints.gridwidth = GridBagConstraints.REMAINDER;
    
    constraints.fill = GridBagConstraints.HORIZONTAL;
    constraints.anchor = GridBagConstraints.NORTH;

    constraints.gridy = 0;
    constraints.gridx = 0;
    constraints.gridheight = 1;
    constraints.weightx = 1.0;
    constraints.weighty = 0.0;

    driverPanel.setBorder(new TitledBorder(fmt.getDriverParams()));
    add(driverPanel, constraints);

    constraints.gridy++;
    stmtPanel.setBorder(new TitledBorder(fmt.getStatementParams()));
    add(stmtPanel, constraints);

    constraints.gridy++;
    // Only the last row takes extra height. With HORIZONTAL fill and NORTH anchor, the prepared
    // statement panel stays at the top of that row and the spare space shows beneath it.
    constraints.weighty = 1.0;
    prepStmtPanel.setBorder(new TitledBorder(fmt.
      getPreparedStatementParams()));
    add(prepStmtPanel, constraints);
  }

  public Object createNewBean() {
    // New driver beans are created by JDBCPanel.createNewBean together with the rest of the pool,
    // so this editor is only ever given an existing one.
    throw new RuntimeException("should not happen");
  }

  public IValidationFeedback getFeedback() {
    // Returns the first non-null feedback, asking the panels in the order driver, statement,
    // prepared statement. The result is null only when all three panels return null.
    IValidationFeedback feedback = null;
    feedback = driverPanel.getFeedback();
    if (feedback == null) {
      feedback = stmtPanel.getFeedback();
    }
    if (feedback == null) {
      feedback = prepStmtPanel.getFeedback();
    }
    return feedback;
  }

  public JComponent getFirstFocusComponent() {
    return driverPanel.getFirstFocusComponent();
  }

  /**
   * modelToUI - push page into UI
   */
  public void modelToUI() {
    driverPanel.modelToUI();
    stmtPanel.modelToUI();
    prepStmtPanel.modelToUI();
  }

  public void setAutoCommit(boolean flag) {
    super.setAutoCommit(flag);
    driverPanel.setAutoCommit(flag);
    stmtPanel.setAutoCommit(flag);
    prepStmtPanel.setAutoCommit(flag);
  }

  public void setBean(Object bean) {
    // An argument that is not a DriverParamsMBean fails here with ClassCastException. The
    // statement and prepared statement are read off this bean, so they are expected to be set on
    // it already, as JDBCPanel.createNewBean ensures.
    this.bean = (DriverParamsMBean)bean;

    driverPanel.setEditingBean(this.bean);

    StatementMBean stmt = this.bean.getStatement();
    stmtPanel.setEditingBean(stmt);

    PreparedStatementMBean prepStmt = this.bean.getPreparedStatement();
    prepStmtPanel.setEditingBean(prepStmt);
  }

  /**
   * Delegates to setBean, so either entry point binds all three panels.
   */
  public void setEditingBean(Object bean) {
    setBean(bean);
  }

  public void uiToModel() {
    driverPanel.uiToModel();
    stmtPanel.uiToModel();
    prepStmtPanel.uiToModel();
  }

}
