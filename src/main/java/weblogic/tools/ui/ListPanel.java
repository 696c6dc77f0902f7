package weblogic.tools.ui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;

/**
 * Edits an array property of a bean (url patterns, principal names, deployment order...) as a
 * list: an entry is typed (or chosen from the given values) and added, or the selected one
 * deleted; an ordered list moves entries up and down. modelToUI reads the array, uiToModel sets
 * it; with auto commit, each change is set at once.
 */
public class ListPanel extends JPanel {

  private final String title;
  private final Class beanClass;
  private final String property;
  private final List items = new ArrayList();
  private final AbstractTableModel model = new AbstractTableModel() {
    public int getRowCount() {
      return items.size();
    }

    public int getColumnCount() {
      return 1;
    }

    public String getColumnName(int col) {
      return title;
    }

    public Object getValueAt(int row, int col) {
      return row < 0 || row >= items.size() ? null : items.get(row);
    }
  };
  private final JTable table = new JTable(model);
  private final JComponent addField;
  private final JButton deleteButton = new JButton("Delete");
  private Object bean;
  private boolean autoCommit = true;

  public ListPanel(Class beanClass, String property) {
    this(null, beanClass, null, property, false, true, null);
  }

  public ListPanel(Class beanClass, String property, boolean ordered) {
    this(null, beanClass, null, property, ordered, true, null);
  }

  public ListPanel(Object bean, String property, boolean ordered) {
    this(null, bean.getClass(), bean, property, ordered, true, null);
  }

  public ListPanel(String title, Class beanClass, Object bean, String property, boolean ordered) {
    this(title, beanClass, bean, property, ordered, true, null);
  }

  /** @param editable whether entries may be added and deleted (else only reordered) */
  public ListPanel(String title, Class beanClass, Object bean, String property, boolean ordered,
                   boolean editable) {
    this(title, beanClass, bean, property, ordered, editable, null);
  }

  /** @param choices the values an entry is chosen from; null to type entries in */
  public ListPanel(String title, Class beanClass, Object bean, String property, boolean ordered,
                   Object[] choices) {
    this(title, beanClass, bean, property, ordered, true, choices);
  }

  private ListPanel(String title, Class beanClass, Object bean, String property, boolean ordered,
                    boolean editable, Object[] choices) {
    super(new BorderLayout(4, 4));
    this.title = title != null ? title : property;
    this.beanClass = beanClass;
    this.property = property;
    table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    add(new JScrollPane(table), BorderLayout.CENTER);
    addField = choices != null ? (JComponent) new JComboBox(choices) : new JTextField(20);
    JPanel controls = new JPanel(new FlowLayout(FlowLayout.LEFT));
    if (editable) {
      JButton addButton = new JButton("Add");
      ActionListener adder = new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          addEntry();
        }
      };
      addButton.addActionListener(adder);
      if (addField instanceof JTextField)
        ((JTextField) addField).addActionListener(adder);
      deleteButton.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          int row = table.getSelectedRow();
          if (row >= 0) {
            items.remove(row);
            changed();
          }
        }
      });
      controls.add(addField);
      controls.add(addButton);
      controls.add(deleteButton);
    }
    if (ordered) {
      JButton up = new JButton("Up");
      JButton down = new JButton("Down");
      up.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          move(-1);
        }
      });
      down.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          move(1);
        }
      });
      controls.add(up);
      controls.add(down);
    }
    add(controls, BorderLayout.SOUTH);
    if (bean != null)
      setEditingBean(bean);
  }

  private void addEntry() {
    Object v;
    if (addField instanceof JComboBox) {
      v = ((JComboBox) addField).getSelectedItem();
    } else {
      String s = ((JTextField) addField).getText().trim();
      v = s.length() == 0 ? null : s;
      ((JTextField) addField).setText("");
    }
    if (v == null || items.contains(v))
      return;
    items.add(v);
    changed();
  }

  private void move(int by) {
    int row = table.getSelectedRow();
    int to = row + by;
    if (row < 0 || to < 0 || to >= items.size())
      return;
    items.add(to, items.remove(row));
    changed();
    table.getSelectionModel().setSelectionInterval(to, to);
  }

  private void changed() {
    model.fireTableDataChanged();
    if (autoCommit)
      uiToModel();
  }

  public JComponent getAddField() {
    return addField;
  }

  public JButton getDeleteButton() {
    return deleteButton;
  }

  public AbstractTableModel getModel() {
    return model;
  }

  public int getRowCount() {
    return items.size();
  }

  public int getSelectedRow() {
    return table.getSelectedRow();
  }

  public ListSelectionModel getSelectionModel() {
    return table.getSelectionModel();
  }

  public void setAutoCommit(boolean autoCommit) {
    this.autoCommit = autoCommit;
  }

  public void setEditingBean(Object bean) {
    this.bean = bean;
    modelToUI();
  }

  public void modelToUI() {
    items.clear();
    if (bean != null) {
      Object a = call(PropertySet.find(beanClass, property, true), null);
      if (a instanceof Object[])
        items.addAll(Arrays.asList((Object[]) a));
    }
    model.fireTableDataChanged();
  }

  public void uiToModel() {
    if (bean == null)
      return;
    Method setter = PropertySet.find(beanClass, property, false);
    if (setter == null)
      throw new IllegalStateException(beanClass.getName() + " has no set" + property);
    Class type = setter.getParameterTypes()[0].getComponentType();
    Object a = Array.newInstance(type == null ? Object.class : type, items.size());
    for (int i = 0; i < items.size(); i++)
      Array.set(a, i, items.get(i));
    call(setter, a);
  }

  private Object call(Method m, Object arg) {
    if (m == null)
      return null;
    try {
      return m.invoke(bean, arg == null ? new Object[0] : new Object[] { arg });
    } catch (Exception e) {
      throw new IllegalStateException(m + ": " + e);
    }
  }
}
