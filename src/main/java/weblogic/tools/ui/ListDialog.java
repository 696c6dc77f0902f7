package weblogic.tools.ui;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/**
 * Chooses one of a list of names (the columns of a table...): OK or a double click takes the
 * selected one; getValue gives it, or null when cancelled.
 */
public class ListDialog extends JDialog {

  private final JList list;
  private String value;

  public ListDialog(Frame owner, String title, Object[] items) {
    super(owner, title, true);
    list = new JList(items);
    list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    JButton ok = new JButton("OK");
    JButton cancel = new JButton("Cancel");
    ok.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        take();
      }
    });
    cancel.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        value = null;
        dispose();
      }
    });
    list.addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent e) {
        if (e.getClickCount() == 2)
          take();
      }
    });
    JPanel buttons = new JPanel();
    buttons.add(ok);
    buttons.add(cancel);
    getContentPane().add(new JScrollPane(list), BorderLayout.CENTER);
    getContentPane().add(buttons, BorderLayout.SOUTH);
    getRootPane().setDefaultButton(ok);
    pack();
  }

  /** Chooses one of the keys (names) of the map. */
  public ListDialog(Frame owner, String title, Map items) {
    this(owner, title, sortedKeys(items));
  }

  private static Object[] sortedKeys(Map items) {
    List keys = new ArrayList(items.keySet());
    Collections.sort(keys);
    return keys.toArray();
  }

  private void take() {
    Object o = list.getSelectedValue();
    if (o == null)
      return;
    value = o.toString();
    dispose();
  }

  public String getValue() {
    return value;
  }
}
