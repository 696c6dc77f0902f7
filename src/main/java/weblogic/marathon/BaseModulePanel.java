package weblogic.marathon;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

import weblogic.marathon.model.ModuleCMBean;

/**
 * The panel of a module's root node: the module's name and where it is.
 */
public class BaseModulePanel extends JPanel {

  public BaseModulePanel(ModuleCMBean module) {
    super(new GridBagLayout());
    setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
    GridBagConstraints c = new GridBagConstraints();
    c.anchor = GridBagConstraints.NORTHWEST;
    c.insets = new Insets(3, 3, 3, 10);
    c.gridy = 0;
    add(new JLabel(I18N.getTextFormatter().getModule()), c);
    add(new JLabel(module.getName()), c);
    c.gridy = 1;
    add(new JLabel(I18N.getTextFormatter().getLocation()), c);
    c.weightx = 1;
    c.weighty = 1;
    add(new JLabel(module.getModulePath()), c);
  }
}
