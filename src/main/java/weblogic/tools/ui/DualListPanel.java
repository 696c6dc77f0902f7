package weblogic.tools.ui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Splits a set of items in two lists (allowed / not allowed roles...): the left list holds the
 * selected items, the right one the rest, and buttons move items across. listsChanged is called
 * after each move.
 */
public class DualListPanel extends JPanel {

  private final DefaultListModel left = new DefaultListModel();
  private final DefaultListModel right = new DefaultListModel();
  private final JList leftList = new JList(left);
  private final JList rightList = new JList(right);
  private Object[] total = new Object[0];

  public DualListPanel(String leftTitle, String rightTitle) {
    super(new GridBagLayout());
    JScrollPane l = new JScrollPane(leftList);
    l.setBorder(BorderFactory.createTitledBorder(leftTitle));
    JScrollPane r = new JScrollPane(rightList);
    r.setBorder(BorderFactory.createTitledBorder(rightTitle));
    JButton toLeft = new JButton("<");
    JButton toRight = new JButton(">");
    toLeft.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        move(rightList, right, left);
      }
    });
    toRight.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        move(leftList, left, right);
      }
    });
    JPanel buttons = new JPanel(new GridLayout(2, 1, 5, 5));
    buttons.add(toRight);
    buttons.add(toLeft);
    GridBagConstraints c = new GridBagConstraints();
    c.insets = new Insets(3, 3, 3, 3);
    c.fill = GridBagConstraints.BOTH;
    c.weightx = 1;
    c.weighty = 1;
    add(l, c);
    c.weightx = 0;
    c.fill = GridBagConstraints.NONE;
    add(buttons, c);
    c.weightx = 1;
    c.fill = GridBagConstraints.BOTH;
    add(r, c);
  }

  private void move(JList from, DefaultListModel fromModel, DefaultListModel toModel) {
    Object[] sel = from.getSelectedValues();
    if (sel.length == 0)
      return;
    for (int i = 0; i < sel.length; i++) {
      fromModel.removeElement(sel[i]);
      toModel.addElement(sel[i]);
    }
    listsChanged();
  }

  /** Called after items were moved from one list to the other. */
  protected void listsChanged() {
    revalidate();
  }

  /** All the items; those not selected go to the right list. */
  public void setTotal(Object[] total) {
    this.total = total == null ? new Object[0] : total;
    setSelected(getSelected());
  }

  /** The items of the left list. */
  public Object[] getSelected() {
    return left.toArray();
  }

  public void setSelected(Object[] selected) {
    List sel = selected == null ? Arrays.asList(new Object[0]) : Arrays.asList(selected);
    left.clear();
    right.clear();
    for (int i = 0; i < total.length; i++) {
      if (sel.contains(total[i]))
        left.addElement(total[i]);
      else
        right.addElement(total[i]);
    }
  }
}
