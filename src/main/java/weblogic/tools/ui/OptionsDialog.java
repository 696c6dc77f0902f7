package weblogic.tools.ui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import weblogic.tools.PropStore;

/**
 * Edits the tool's options (the settings of PropStore). The options offered, and their labels,
 * are read from options.properties beside this class. OK stores each changed option and fires a
 * property change named "option." plus its key.
 */
public class OptionsDialog extends JDialog {

  private static final String PREFIX = "option.";

  private final List keys = new ArrayList();
  private final DefaultTableModel model = new DefaultTableModel(new Object[] { "Option", "Value" }, 0) {
    public boolean isCellEditable(int row, int col) {
      return col == 1;
    }
  };

  public OptionsDialog(Frame parent) throws IOException {
    super(parent, "Options", true);
    Properties labels = new Properties();
    InputStream in = OptionsDialog.class.getResourceAsStream("options.properties");
    if (in == null)
      throw new IOException("weblogic/tools/ui/options.properties not found");
    try {
      labels.load(in);
    } finally {
      in.close();
    }
    List sorted = new ArrayList(labels.keySet());
    java.util.Collections.sort(sorted);
    for (int i = 0; i < sorted.size(); i++) {
      String key = (String) sorted.get(i);
      keys.add(key);
      model.addRow(new Object[] { labels.getProperty(key), PropStore.get(key, "") });
    }
    JTable table = new JTable(model);
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    JButton ok = new JButton("OK");
    JButton cancel = new JButton("Cancel");
    ok.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        store();
        setVisible(false);
      }
    });
    cancel.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        reload();
        setVisible(false);
      }
    });
    buttons.add(ok);
    buttons.add(cancel);
    getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
    getContentPane().add(buttons, BorderLayout.SOUTH);
  }

  private void reload() {
    for (int i = 0; i < keys.size(); i++)
      model.setValueAt(PropStore.get((String) keys.get(i), ""), i, 1);
  }

  private void store() {
    for (int i = 0; i < keys.size(); i++) {
      String key = (String) keys.get(i);
      String old = PropStore.get(key, "");
      String value = String.valueOf(model.getValueAt(i, 1));
      if (!value.equals(old)) {
        PropStore.set(key, value);
        firePropertyChange(PREFIX + key, old, value);
      }
    }
  }

  public static boolean isOptionChangeEvent(PropertyChangeEvent e) {
    return e.getPropertyName() != null && e.getPropertyName().startsWith(PREFIX);
  }

  /** The option key of an option change event. */
  public static String getOptionsPropertyName(PropertyChangeEvent e) {
    return e.getPropertyName().substring(PREFIX.length());
  }
}
