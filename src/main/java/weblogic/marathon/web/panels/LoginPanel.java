/*
 * Edits a web application's login configuration: realm name, authentication method, and the login
 * and error pages used for form login. modelToUI copies the bound LoginConfigMBean into the
 * widgets, and uiToModel writes all four values back. Commits are triggered by combo and browse
 * actions and by any text field losing focus. The inUpdate flag, set only while modelToUI runs,
 * stops those listeners from writing half-loaded values into the bean. The page fields and their
 * browse buttons are enabled only when FORM is the selected method.
 */
package weblogic.marathon.web.panels;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

import weblogic.management.descriptors.webapp.LoginConfigMBean;
import weblogic.marathon.I18N;
import weblogic.marathon.fs.FS;
import weblogic.marathon.fs.FSView;
import weblogic.marathon.model.WebBean;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.ModelPanel;
import weblogic.tools.ui.NonEmptyTextField;
import weblogic.tools.ui.UIFactory;
import weblogic.tools.ui.file.MountModuleDialog;
import weblogic.tools.ui.file.tree.FileTreeCellRenderer;

public class LoginPanel extends ModelPanel
  implements ActionListener, FocusListener
{
  static MarathonTextFormatter fmt = I18N.getTextFormatter();
  JComboBox authMethodBox;
  JTextField realmName;
  NonEmptyTextField loginPageField;
  NonEmptyTextField errorPageField;
  JLabel loginLabel;
  JLabel errorLabel;
  LoginConfigMBean bean;
  JButton browseLogin;
  JButton browseError;
  WebBean module;
  private boolean inUpdate;
  /**
   * Labels get 15 pixels of space above them to separate each label and field pair, while
   * components sit directly under their label.
   */
  static final Insets labelInsets = new Insets(15, 5, 0, 5);
  static final Insets compInsets = new Insets(0, 5, 0, 5);
  private static final String[] AUTHMETHOD_VALUES = { "BASIC", "FORM", "CLIENT-CERT" };

  public LoginPanel(WebBean module)
  {
    this.module = module;
    JLabel realmLabel = UIFactory.getLabel(fmt.getWebLoginRealmName());
    JLabel authMethodLabel = UIFactory.getLabel(fmt.getWebLoginAuthMethod());
    this.loginLabel = UIFactory.getMandatoryLabel(fmt.getWebLoginPage());
    this.errorLabel = UIFactory.getMandatoryLabel(fmt.getWebLoginErrorPage());
    this.authMethodBox = new JComboBox(AUTHMETHOD_VALUES);
    this.realmName = UIFactory.getTextField("");

    this.loginPageField = UIFactory.getNonEmptyTextField();
    this.errorPageField = UIFactory.getNonEmptyTextField();
    this.loginPageField.setToolTipText(fmt.getWebLoginPageTT());
    this.errorPageField.setToolTipText(fmt.getWebLoginErrorPageTT());
    this.realmName.setToolTipText(fmt.getWebLoginRealmNameTT());
    this.authMethodBox.setToolTipText(fmt.getWebLoginAuthMethodTT());
    this.authMethodBox.addActionListener(this);
    this.realmName.addFocusListener(this);
    this.errorPageField.addFocusListener(this);
    this.loginPageField.addFocusListener(this);

    this.browseLogin = UIFactory.getButton(fmt.getBrowse());
    this.browseLogin.addActionListener(this);
    this.browseError = UIFactory.getButton(fmt.getBrowse());
    this.browseError.addActionListener(this);

    setLayout(new GridBagLayout());
    GridBagConstraints constraints = new GridBagConstraints();
    constraints.weighty = 0.0D;
    // 17 is WEST and fill 2 is HORIZONTAL, so text fields stretch across the width while labels
    // keep their natural size.
    constraints.anchor = 17;
    constraints.gridy = 0;
    constraints.gridx = 0;
    constraints.insets = labelInsets;
    add(realmLabel, constraints); constraints.gridy += 1;
    constraints.fill = 2;
    constraints.weightx = 1.0D;
    // The width of five columns stays set for every later row, which leaves room for the browse
    // buttons beside the page fields.
    constraints.gridwidth = 5;
    constraints.insets = compInsets;
    add(this.realmName, constraints); constraints.gridy += 1;
    constraints.gridx = 0;
    constraints.fill = 0;
    constraints.weightx = 0.0D;
    constraints.insets = labelInsets;
    add(authMethodLabel, constraints); constraints.gridy += 1;
    constraints.insets = compInsets;
    add(this.authMethodBox, constraints); constraints.gridy += 1;
    constraints.insets = labelInsets;
    add(this.loginLabel, constraints); constraints.gridy += 1;
    constraints.fill = 2;
    constraints.insets = compInsets;
    add(this.loginPageField, constraints);
    // -1 is RELATIVE, which places the browse button in the cell right after the page field on the
    // same row.
    constraints.gridx = -1;
    constraints.fill = 0;
    add(this.browseLogin, constraints);

    constraints.gridy += 1;
    constraints.gridx = 0;
    constraints.fill = 0;
    constraints.insets = labelInsets;
    add(this.errorLabel, constraints); constraints.gridy += 1;
    constraints.anchor = 18;
    // The last row takes all the vertical weight and anchors NORTHWEST (18), so extra height
    // collects below the error page row.
    constraints.weighty = 1.0D;
    constraints.fill = 2;
    constraints.insets = compInsets;
    add(this.errorPageField, constraints);
    constraints.gridx = -1;
    constraints.fill = 0;
    add(this.browseError, constraints);
  }

  public void actionPerformed(ActionEvent event)
  {
    // Combo events fired while modelToUI selects an item are ignored here.
    if (this.inUpdate) return;
    String path;
    Object source = event.getSource();
    if (source == this.authMethodBox) {
      syncFormFieldsEnabled();
    } else if (source == this.browseLogin) {
      // A chosen path replaces the field text after trimming and is then committed with the other
      // fields. A cancelled dialog leaves the field as it was, but the commit still runs.
      path = doBrowse();
      if (path != null)
        this.loginPageField.setText(path.trim());
    } else if (source == this.browseError) {
      path = doBrowse();
      if (path != null)
        this.errorPageField.setText(path.trim());
    } else {
      // Events from any other source commit nothing.
      return;
    }
    uiToModel();
  }

  private String doBrowse() {
    Component parent = null;
    // Walk up the component tree to the enclosing frame
    for (parent = this; !(parent instanceof JFrame) && (parent != null); parent = parent.getParent());
    if (parent == null) throw new RuntimeException("cannot find parent frame?");
    JFrame frame = (JFrame)parent;
    FS fs = this.module.getFS();
    FSView view = new FSView(fs);
    ArrayList filters = new ArrayList();
    // The only filter accepts every file, so the dialog lists every entry of the module's file
    // system.
    filters.add(new FileFilter() {
      public boolean accept(File file) {
        return true;
      }
    });
    // The dialog's root label is the last segment of the module path, so "C:\apps\shop" becomes
    // "C:/apps/shop" and then "shop". A slash at index 0 or at the very end leaves the whole path
    // as the label.
    String rootName = fs.getPath().replace(File.separatorChar, '/');
    int slash = rootName.lastIndexOf(47);
    if ((slash > 0) && (slash < rootName.length() - 1))
      rootName = rootName.substring(slash + 1);
    MountModuleDialog dialog = new MountModuleDialog(frame, "", view, filters, rootName);

    dialog.setTitle(fmt.getSelectFile());
    dialog.setConfirmButtonLabel(fmt.getOK());
    dialog.setCellRenderer(new FileTreeCellRenderer());

    File selectedFile = dialog.getSelectedFile();
    // Returns the path of the selected file, or null when getSelectedFile gives none.
    return selectedFile != null ? selectedFile.getPath() : null;
  }

  public void focusGained(FocusEvent event)
  {
  }

  public void focusLost(FocusEvent event) {
    // Any of the three text fields losing focus commits all the values, not just that field's.
    uiToModel();
  }

  public void modelToUI()
  {
    try {
      this.inUpdate = true;
      // Returning here still runs the finally block, so inUpdate is cleared even when no bean is
      // bound.
      if (this.bean == null) return;
      this.realmName.setText(this.bean.getRealmName());
      String authMethod = this.bean.getAuthMethod();
      // The selection is cleared first because, on this non-editable combo, a method not among the
      // three values would otherwise leave the previous selection showing. With nothing selected,
      // a later commit stores a null auth method.
      this.authMethodBox.setSelectedIndex(-1);
      if (authMethod != null) {
        this.authMethodBox.setSelectedItem(authMethod);
      }
      this.loginPageField.setText(this.bean.getLoginPage());
      this.errorPageField.setText(this.bean.getErrorPage());
      // Refreshes the enabled state for the loaded method here, because the combo event that would
      // normally do it is suppressed during this update.
      syncFormFieldsEnabled();
    } finally {
      this.inUpdate = false;
    }
  }

  private static void p(String message)
  {
    System.err.println("[LoginPanel]: " + message);
  }

  public void setBean(LoginConfigMBean bean)
  {
    this.bean = bean;
    modelToUI();
  }

  private void syncFormFieldsEnabled() {
    boolean isForm = "FORM".equals(this.authMethodBox.getSelectedItem());
    this.loginPageField.setEnabled(isForm);
    this.errorPageField.setEnabled(isForm);
    // Auto-commit on the page fields follows the same FORM test as their enabled state.
    this.loginPageField.setAutoCommit(isForm);
    this.errorPageField.setAutoCommit(isForm);
    this.loginLabel.setEnabled(isForm);
    this.errorLabel.setEnabled(isForm);
    this.browseError.setEnabled(isForm);
    this.browseLogin.setEnabled(isForm);
  }

  public void uiToModel() {
    // The page fields are written even when disabled, so switching away from FORM still stores
    // whatever paths they hold.
    if ((this.bean == null) || (this.inUpdate)) return;
    this.bean.setRealmName(this.realmName.getText());
    String authMethod = (String)this.authMethodBox.getSelectedItem();
    this.bean.setAuthMethod(authMethod);
    this.bean.setLoginPage(this.loginPageField.getText());
    this.bean.setErrorPage(this.errorPageField.getText());
  }
}
