package weblogic.marathon.web.nodes;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import weblogic.marathon.I18N;
import weblogic.marathon.fs.FSView;
import weblogic.marathon.model.WebBean;
import weblogic.servlet.internal.dd.TaglibDescriptor;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.file.MountModuleDialog;

/**
 * The content of the "add tag library" dialog: the library's URI and its location in the web
 * application (a .tld, or a jar holding META-INF/taglib.tld), which must be there. OK closes the
 * dialog with the new taglib entry (getBean); Cancel with none.
 */
class AddTaglibPanel extends JPanel {

  private static MarathonTextFormatter fmt = I18N.getTextFormatter();

  private final WebBean module;
  private final JDialog dialog;
  private final JTextField uri = new JTextField(30);
  private final JTextField location = new JTextField(30);
  private TaglibDescriptor bean;

  AddTaglibPanel(WebBean module, JDialog dialog) {
    super(new GridBagLayout());
    this.module = module;
    this.dialog = dialog;
    setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
    GridBagConstraints c = new GridBagConstraints();
    c.insets = new Insets(3, 3, 3, 3);
    c.anchor = GridBagConstraints.WEST;
    c.gridy = 0;
    add(new JLabel("URI"), c);
    c.fill = GridBagConstraints.HORIZONTAL;
    c.weightx = 1;
    add(uri, c);
    c.gridy = 1;
    c.fill = GridBagConstraints.NONE;
    c.weightx = 0;
    add(new JLabel(fmt.getLocation()), c);
    c.fill = GridBagConstraints.HORIZONTAL;
    c.weightx = 1;
    add(location, c);
    JButton browse = new JButton(fmt.getBrowse());
    c.fill = GridBagConstraints.NONE;
    c.weightx = 0;
    add(browse, c);
    browse.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        MountModuleDialog d = new MountModuleDialog(AddTaglibPanel.this.dialog, fmt.getAddTaglib(),
                                                    new FSView(AddTaglibPanel.this.module.getFS()),
                                                    null, "");
        File f = d.getSelectedFile();
        if (f != null)
          location.setText(f.getPath().replace(File.separatorChar, '/'));
      }
    });
    JPanel buttons = new JPanel();
    JButton ok = new JButton(fmt.getOK());
    JButton cancel = new JButton(fmt.getCancel());
    buttons.add(ok);
    buttons.add(cancel);
    c.gridy = 2;
    c.gridwidth = 3;
    c.anchor = GridBagConstraints.EAST;
    add(buttons, c);
    ok.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        take();
      }
    });
    cancel.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        bean = null;
        AddTaglibPanel.this.dialog.dispose();
      }
    });
  }

  private void take() {
    String u = uri.getText().trim();
    String l = location.getText().trim();
    if (u.length() == 0 || l.length() == 0 || !module.getFS().exists(l)) {
      JOptionPane.showMessageDialog(this, fmt.getRequiredFieldEmpty(u.length() == 0 ? "URI"
                                                                   : fmt.getLocation()),
                                    fmt.getAddTaglib(), JOptionPane.ERROR_MESSAGE);
      return;
    }
    bean = new TaglibDescriptor();
    bean.setURI(u);
    bean.setLocation(l);
    dialog.dispose();
  }

  /** The taglib entry made; null when the dialog was cancelled. */
  public Object getBean() {
    return bean;
  }
}
