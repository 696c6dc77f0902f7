/*
 * Edits one error page entry: a location field with a file chooser, then a pair of exclusive radio
 * buttons that choose either an HTTP status code from a fixed combo list or an exception type text
 * field. setEditingBean stores the ErrorPageMBean and fills the fields through modelToUI. When
 * auto-commit is on, losing focus on the location, code or exception field calls uiToModel.
 * uiToModel writes the location and only the chosen one of code or exception type, setting the
 * other to null, while updateSelection keeps only the chosen input enabled. getFeedback reports
 * the first required field left empty.
 */
package weblogic.marathon.web.panels;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.util.ArrayList;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import weblogic.management.descriptors.webapp.ErrorPageMBean;
import weblogic.marathon.I18N;
import weblogic.marathon.fs.FS;
import weblogic.marathon.fs.FSView;
import weblogic.marathon.model.WebBean;
import weblogic.servlet.internal.dd.ErrorPageDescriptor;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.BeanRowEditor;
import weblogic.tools.ui.IValidationFeedback;
import weblogic.tools.ui.PropertyPanel;
import weblogic.tools.ui.UIFactory;
import weblogic.tools.ui.ValidationFeedback;
import weblogic.tools.ui.file.MountModuleDialog;
import weblogic.tools.ui.file.tree.FileTreeCellRenderer;

/**
 * Shows and edits the data of an error page entry.
 */
public class ErrorPagePanel
  extends BeanRowEditor
  implements PropertyChangeListener,
             FocusListener, ActionListener
{
  static MarathonTextFormatter fmt = I18N.getTextFormatter();

  ErrorPageMBean bean;
  WebBean module;
  
  /**
   * Label rows get a 15-pixel top gap to separate the groups; component rows have none, so each
   * field sits right under its label.
   */
  static final Insets labelInsets = new java.awt.Insets(15, 5, 0, 5);
  static final Insets compInsets = new java.awt.Insets(0, 5, 0, 5);

  JRadioButton            useCode;
  JRadioButton            useException;

  JComboBox               code;
  JButton                 browseLocation;
  JTextField              location;
  JTextField              exceptionType;

  JLabel                  codeLabel;
  JLabel                  exceptionLabel;

  /**
   * These are the codes offered in the combo box; modelToUI falls back to the first entry, "400",
   * and uiToModel uses the same value when nothing is selected.
   */
  static final String[]      ERRORCODE_VALUES = {
    "400",
    "401",
    "402",
    "403",
    "404",
    "405",
    "406",
    "407",
    "408",
    "409",
    "410",
    "411",
    "412",
    "413",
    "414",
    "415",
    "500",
    "501"
  };

  /**
   * Each row holds a bean property name, its label, its tooltip, a choice list or null, and the
   * property name again; the code row reuses ERRORCODE_VALUES as its choices.
   */
  static final Object[][] ERROR_PANEL_DATA =
  {
                                 // F0. Error Page Location
    new Object[] { "location",
                   fmt.getErrorPageLocation(),
                   fmt.getWebErrorPageLocationTT(), // tooltip
		   null, // no additional data
                   "location"
    },

                                 // F1. HTTP Error Code
    new Object[] { "errorCode",
                   fmt.getHttpErrorCode(),
                   fmt.getHttpErrorCodeTT(), // tooltip
                   ERRORCODE_VALUES, // choice list
                   "errorCode" 
    },

                                 // F2. Exception Type
    new Object[] { "exceptionType",
                   fmt.getWebExceptionType(),
                   fmt.getExceptionTypeTT(), // tooltip
		   null, // no additional data
                   "exceptionType" 
    }
  };
  
  public ErrorPagePanel(WebBean module)
  {
    setLayout(new java.awt.GridBagLayout());
    this.module = module;

    GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();

    // Incremented once per grid row, so the widgets stack top to bottom as label, location, code
    // radio, code combo, exception radio, exception field.
    int row = 0;
    
    gridBagConstraints.weighty = 0;
    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = row++;
    gridBagConstraints.insets = labelInsets;
    add(UIFactory.getMandatoryLabel(fmt.getErrorPageLocation()), 
		gridBagConstraints);

    // URI

    gridBagConstraints.gridy = row++;
    gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
    gridBagConstraints.weightx = 1.0;
    gridBagConstraints.insets = compInsets;
    location = UIFactory.getTextField("");
    location.addFocusListener(this);
    add(location, gridBagConstraints);
    // RELATIVE places the chooser button just right of the location field on the same row, at its
    // natural width.
    gridBagConstraints.gridx = java.awt.GridBagConstraints.RELATIVE;
    gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
    gridBagConstraints.weightx = 0;
    browseLocation = UIFactory.getChooser();
    browseLocation.addActionListener(this);
    add(browseLocation, gridBagConstraints);

    // error code

    gridBagConstraints.gridy = row++;
    gridBagConstraints.gridx = 0;
    gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
    gridBagConstraints.weightx = 0;
    gridBagConstraints.insets = labelInsets;
    // makeErrCodeRadio also assigns useCode and codeLabel, which the button group below and
    // getFeedback rely on, so it must run before them.
    add(makeErrCodeRadio(), gridBagConstraints);
    
    gridBagConstraints.gridy = row++;
    gridBagConstraints.gridx = 0;
    gridBagConstraints.insets = compInsets;
    
    code = new JComboBox(ERRORCODE_VALUES);
    code.addFocusListener(this);
    add(code, gridBagConstraints);

    // exception type

    gridBagConstraints.gridy = row++;
    gridBagConstraints.gridx = 0;
    gridBagConstraints.fill = java.awt.GridBagConstraints.NONE;
    gridBagConstraints.weightx = 0;
    gridBagConstraints.insets = labelInsets;
    add(makeExceptionRadio(), gridBagConstraints);

    gridBagConstraints.gridy = row++;
    gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
    gridBagConstraints.weightx = 1;
    gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
    // Only the last row takes vertical weight, which pushes spare height below the form instead of
    // between rows.
    gridBagConstraints.weighty = 1;
    gridBagConstraints.insets = compInsets;

    exceptionType = UIFactory.getTextField("");
    exceptionType.addFocusListener(this);
    add(exceptionType, gridBagConstraints);

    // Grouping makes the two radio buttons mutually exclusive; starting with the code option
    // selected and calling updateSelection enables the combo and disables the exception field.
    ButtonGroup bg = new ButtonGroup();

    bg.add(useCode);
    bg.add(useException);

    useCode.setSelected(true);
    updateSelection();
  }

  /**
   * Radio clicks only toggle which input is enabled; the bean is not written until uiToModel runs.
   */
  public void actionPerformed(ActionEvent evt)
  {
    Object source = evt.getSource();
    
    if ((source == useCode) || (source == useException)) {
      updateSelection();
    }
    else if (source == browseLocation) {
      browse();
    }
  }

  /**
   * Opens a file chooser over the module's file system, parented to whichever dialog or frame
   * contains this panel; a chosen file's path replaces the location text, and a null result leaves
   * it unchanged.
   */
  private void browse() {
    FS      baseFS = null;
    FSView  baseView = null;
    baseFS = module.getFS();
    baseView = new FSView(baseFS);
    
    ArrayList initialSelection = new ArrayList();
    // Separators are normalised to '/' and the last path segment becomes the preselected name,
    // e.g. "C:\apps\shop" gives "shop"; when the last slash is the first or final character, as in
    // "/shop" or "C:/apps/", the whole path is kept.
    String basePath = baseFS.getPath().replace(File.separatorChar, '/');
    String selectedFile = basePath;
    int pos = basePath.lastIndexOf('/');
    
    if (pos > 0 && pos < basePath.length() - 1) {
      selectedFile = basePath.substring(pos+1);
    }

    MountModuleDialog chooser = null;

    Window parent = getEnclosingWindow();

    // Any enclosing window that is not a JDialog is cast to JFrame, so the panel must sit in one
    // of the two.
    if (parent instanceof JDialog) {
      chooser = new MountModuleDialog((JDialog)parent,
	    "",
	    baseView, 
	    initialSelection,
	    selectedFile);
    } else {
      chooser = new MountModuleDialog((JFrame)parent,
	    "",
	    baseView, 
	    initialSelection,
	    selectedFile);
    }

    chooser.setTitle(fmt.getSelectFile());
    chooser.setConfirmButtonLabel(fmt.getOK());
    chooser.setCellRenderer(new FileTreeCellRenderer());
    
    File f = chooser.getSelectedFile();
    
    if (f != null) {
      location.setText(f.getPath());
    } 
  }
  
  public Object createNewBean() {
    return new ErrorPageDescriptor();
  }

  public void focusGained(FocusEvent fe)
  {
    // don't care
  }

  public void focusLost(FocusEvent fe)
  {
    if (isAutoCommit())
    {
      uiToModel();
    }
  }
  
  /**
   * Climbs the component parent chain to the nearest Window and throws RuntimeException when the
   * panel is not inside any window.
   */
  private Window getEnclosingWindow()
  {
    Component parent = this;

    while (parent != null)
    {
      if (parent instanceof Window)
      {
	return (Window) parent;
      }

      parent = parent.getParent();
    }

    throw new RuntimeException("no enclosing window?");
  }

  /**
   * Checks in order and stops at the first problem: an empty or blank location, then, for the
   * chosen radio, no selected code or a blank exception type; returns null when all required input
   * is present. The field's label text goes through PropertyPanel.deAnnotate before it is placed
   * into the required-field message.
   */
  public IValidationFeedback getFeedback()
  {
    JComponent comp = null;
    String prop = null;
    
    if (isNull(location.getText()))
    {
	comp = location;
	prop = fmt.getErrorPageLocation();
    }
    else if (useCode.isSelected())
    {
      if (code.getSelectedIndex() < 0)
      {
	comp = code;
	prop = codeLabel.getText(); 
      }
    }
    else if (useException.isSelected())
    {
        if (isNull(exceptionType.getText()))
        {
	    comp = exceptionType;
	    prop = exceptionLabel.getText(); 
        }
    }
    
    if ((comp != null) && (prop != null))
    {
	prop = PropertyPanel.deAnnotate(prop);
	return new ValidationFeedback(fmt.getRequiredFieldEmpty(prop), comp);
    }

    return null;
  }
  
  public JComponent getFirstFocusComponent() {
    return location;
  }

  /**
   * Treats null and whitespace-only text alike, e.g. "  " counts as empty.
   */
  private static boolean isNull(String aString)
  {
    if (aString == null)
    {
      return true;
    }

    String s = aString.trim();
    return (s.length() == 0);
  }
  
  /**
   * The radio button has no text of its own; the mandatory label beside it carries the caption,
   * and both are stored in fields for later use.
   */
  private JComponent makeErrCodeRadio() {
    JPanel p = new JPanel(new java.awt.GridBagLayout());
    GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
    
    gridBagConstraints.gridy = 0;
    gridBagConstraints.anchor = GridBagConstraints.EAST;
    useCode = new JRadioButton("");
    useCode.addActionListener(this);
    p.add(useCode, gridBagConstraints);
    
    codeLabel = UIFactory.getMandatoryLabel(fmt.getHttpErrorCode());
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.gridx = java.awt.GridBagConstraints.RELATIVE;
    p.add(codeLabel, gridBagConstraints);
    
    return p;
  }
  
  private JComponent makeExceptionRadio() {
    JPanel p = new JPanel(new java.awt.GridBagLayout());

    GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
    gridBagConstraints.gridy = 0;

    gridBagConstraints.anchor = GridBagConstraints.EAST;
    
    useException = new JRadioButton("");
    useException.addActionListener(this);
    p.add(useException, gridBagConstraints);
    
    exceptionLabel = UIFactory.getMandatoryLabel(fmt.getWebExceptionType());
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.gridx = java.awt.GridBagConstraints.RELATIVE;
    p.add(exceptionLabel, gridBagConstraints);
    return p;
  }

  /**
   * Shows the bean's location, code and exception type; a null error code clears the combo and
   * selects the exception option, and any other code selects the code option.
   */
  public void modelToUI()
  {
    if (bean == null)
    {
      return;
    }
    
    location.setText(bean.getLocation());

    boolean bUseCode = true;

    String errCode = bean.getErrorCode();

    if (errCode != null)
    {
      code.setSelectedItem(errCode);
      // A code outside ERRORCODE_VALUES can leave nothing selected; index 0 ("400") is then chosen
      // so the code option shows a value.
      if (code.getSelectedIndex() == -1)
      {
        code.setSelectedIndex(0);
      }
    }
    else
    {
      code.setSelectedIndex(-1);
      bUseCode = false;
    }

    String ex = bean.getExceptionType();
    // The exception text is shown even in code mode, although updateSelection then disables that
    // field.
    exceptionType.setText(ex);
    useCode.setSelected(bUseCode);
    useException.setSelected(!bUseCode);
    updateSelection();
  }

  private static void logMessage(String msg)
  {
    System.err.println("[ErrPagePanel]: "+msg);
  }

  public void propertyChange(PropertyChangeEvent event)
  {
  }

  /**
   * The cast requires an ErrorPageMBean; with a null bean, modelToUI returns early and the fields
   * keep their previous contents.
   */
  public void setEditingBean(Object bean)
  {
    this.bean = (ErrorPageMBean) bean;
    modelToUI();
  }

  /**
   * Writes the trimmed location, then either the selected code (or "400" if none) with the
   * exception type cleared, or the trimmed exception text with the code cleared, so this method
   * never leaves both set.
   */
  public void uiToModel()
  {
    if (bean == null)
    {
      return;
    }

    String loc = location.getText();
    
    if (loc != null) {
      loc = loc.trim();
    }
    
    bean.setLocation(loc);

    if (useCode.isSelected())
    {
      String ss = (String) code.getSelectedItem();

      if (ss == null)
      {
        ss = "400";
      }

      bean.setErrorCode(ss);

      bean.setExceptionType(null);
    }
    else
    {
      String s = exceptionType.getText();

      if (s != null) {
	s = s.trim();
      }
      
      bean.setExceptionType(s);

      bean.setErrorCode(null);
    }
  }

  /**
   * Enables the code combo unless the exception option is selected, and enables the exception
   * field in the opposite case.
   */
  private void updateSelection() {
    boolean bc = true;
    if (useException.isSelected())
    {
      bc = false;
    }
    code.setEnabled(bc);
    exceptionType.setEnabled(!bc);
  }
}
