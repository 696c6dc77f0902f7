/*
 * Edits one virtual directory mapping as a row editor: a mandatory local path field above a list
 * of URL patterns, stacked in a GridBagLayout. setEditingBean binds the mapping to the pattern
 * list and copies its values into the UI. uiToModel writes the path and patterns back. getFeedback
 * blocks a row whose path is blank or which has no patterns.
 */
package weblogic.marathon.web.nodes;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.border.TitledBorder;

import weblogic.management.descriptors.webappext.VirtualDirectoryMappingMBean;
import weblogic.marathon.I18N;
import weblogic.servlet.internal.dd.VirtualDirectoryMappingDescriptor;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.BeanRowEditor;
import weblogic.tools.ui.IValidationFeedback;
import weblogic.tools.ui.ListPanel;
import weblogic.tools.ui.NonEmptyTextField;
import weblogic.tools.ui.UIFactory;
import weblogic.tools.ui.ValidationFeedback;

class VirtualDirPanel extends BeanRowEditor
{
  static MarathonTextFormatter fmt = I18N.getTextFormatter();
  
  VirtualDirectoryMappingMBean bean;
  NonEmptyTextField dir;

  ListPanel patterns;

  /**
   * Labels get a 15-pixel top gap to separate each group, while fields sit directly under their
   * label.
   */
  static final Insets labelInsets = new Insets(15, 5, 0, 5);
  static final Insets compInsets = new Insets(0, 5, 0, 5);

  static final Object[] [] PANEL_DATA = {
    { "localPath",       
									      fmt.getVirtualDirsLocalPath(),
									      fmt.getVirtualDirsLocalPathTT(),
									      null,
									      "localPath" },
    { "URLPatterns", fmt.getVirtualDirsURLPatterns(),
									      fmt.getVirtualDirsURLPatternsTT(),
									      null,
									      "URLPatterns" },
  };

  
  public VirtualDirPanel()
  {
    setLayout(new GridBagLayout());
    GridBagConstraints gbc = new GridBagConstraints();
    gbc.fill = gbc.HORIZONTAL;
    gbc.anchor = gbc.WEST;
    gbc.gridy = 0;
    gbc.gridx = 0;
    gbc.weightx = 1.0;
    gbc.weighty = 0.0;
    
    JLabel j = UIFactory.getMandatoryLabel(fmt.getVirtualDirsLocalPath());
    patterns = 
      new ListPanel((virtualDirectoryMappingDescriptorClass != null ? virtualDirectoryMappingDescriptorClass
															  : (virtualDirectoryMappingDescriptorClass = classForName("weblogic.servlet.internal.dd.VirtualDirectoryMappingDescriptor"))),
		    "urlPatterns", false);
    patterns.setBorder
      (new TitledBorder(fmt.getVirtualDirsURLPatterns()));
    
    patterns.setToolTipText(fmt.getVirtualDirsURLPatternsTT());
    dir = UIFactory.getMandatoryTextField();
    dir.setToolTipText(fmt.getVirtualDirsLocalPathTT());
    
    gbc.insets = labelInsets;
    add(j, gbc);
    
    gbc.gridy++;
    gbc.insets = compInsets;
    add(dir, gbc);
    
    gbc.gridy++;
    gbc.insets = labelInsets;
    
    
    // Only the last row fills both ways with weighty 1.0, so the pattern list takes all extra
    // vertical space and the rows above keep their height.
    gbc.fill = gbc.BOTH;
    gbc.weighty = 1.0;
    add(patterns, gbc);
  }

  public Object createNewBean()
  { return new VirtualDirectoryMappingDescriptor(); }

  
  /**
   * Returns null when valid. The path is checked first: "  " trims to "" and gives feedback on
   * dir. Only a non-blank path leads to the pattern check, and zero rows gives feedback on the
   * list's add field. Both cases use the same message.
   */
  public IValidationFeedback getFeedback()
  {
    IValidationFeedback result = null;
    String error = fmt.getAllRequiredFieldsNotEmpty();
    String value = dir.getText();
    
    if (value == null || (value = value.trim()).length() == 0)
    {
      result = new ValidationFeedback (error, dir);
    }
    else
    {
      if (patterns.getRowCount() == 0)
      {
	      result = new ValidationFeedback (error, patterns.getAddField());
      }
    }
    return result;
  }

  public JComponent getFirstFocusComponent()
  {
    return dir;
  }

  /**
   * Does nothing while no mapping is bound.
   */
  public void modelToUI()
  {
    if (bean != null)
    {
      dir.setText(bean.getLocalPath());
      patterns.modelToUI();
    }
  }

  /**
   * Passes the flag to the path field and the pattern list as well, so all three commit the same
   * way.
   */
  public void setAutoCommit(boolean b)
  {
    super.setAutoCommit(b);
    dir.setAutoCommit(b);
    patterns.setAutoCommit(b);
  }

  /**
   * A null argument clears bean, which turns modelToUI and uiToModel into no-ops; the pattern list
   * is not rebound in that case.
   */
  public void setEditingBean(Object o)
  {
    bean = (VirtualDirectoryMappingMBean)o;
    if (bean != null)
    {
      patterns.setEditingBean(bean);
      modelToUI();
    }
  }

  public void uiToModel()
  {
    if (bean == null) return;
    // A null field text is saved as an empty string, so the mapping never gets a null local path
    // from here.
    String temp = dir.getText();
    if (temp == null)
    {
      temp = "";
    }
    bean.setLocalPath(temp);
    patterns.uiToModel();
  }

  
  static Class virtualDirectoryMappingDescriptorClass;

  static Class classForName(String s) {
    try {
	    return Class.forName(s);      
    } catch(java.lang.ClassNotFoundException e) {
	    throw new NoClassDefFoundError(e.getMessage());
    }
  }
  
}
