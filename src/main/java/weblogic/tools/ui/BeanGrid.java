package weblogic.tools.ui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;

/**
 * A table of beans, a bean a row and a property a column, with Add, Edit and Delete. A bean is
 * added and edited in a dialog holding the row editor. The changed list goes back to the parent
 * bean: through its setter of the whole array (setParentInfo(parent, "parameters") calls
 * setParameters(ParameterMBean[])), or its adder and remover (setParentAdder(model, "Finders")
 * calls addFinder and removeFinder).
 */
public class BeanGrid extends JPanel {

  private final String[] keys;
  private final String[] labels;
  private final IBeanRowEditor editor;
  private final List beans = new ArrayList();
  private final Model model = new Model();
  private final JTable table;
  private boolean editable = true;
  private boolean uniqueOnly;
  private String dialogTitle = "";
  private Object parent;
  private String parentProperty;
  private Object adderModel;
  private String adderName;

  public BeanGrid(Object[] beans, String[][] columns, IBeanRowEditor editor) {
    this(beans, column(columns, 2), column(columns, 1), null, editor);
  }

  private static String[] column(String[][] columns, int i) {
    String[] s = new String[columns.length];
    for (int j = 0; j < columns.length; j++)
      s[j] = columns[j][Math.min(i, columns[j].length - 1)];
    return s;
  }

  public BeanGrid(Object[] beans, String[] keys, String[] labels, String[] tips,
                  IBeanRowEditor editor) {
    super(new BorderLayout());
    this.keys = keys;
    this.labels = labels;
    this.editor = editor;
    table = new JTable(model);
    setBeans(beans);
    table.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
    table.addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent e) {
        if (e.getClickCount() == 2 && !editable && getBean() != null)
          editObject(getBean());
      }
    });
    add(new JScrollPane(table), BorderLayout.CENTER);
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    JButton add = new JButton("Add...");
    JButton edit = new JButton("Edit...");
    JButton delete = new JButton("Delete");
    add.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        Object b = doAdd();
        if (b != null)
          addBean(b);
      }
    });
    edit.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if (getBean() != null)
          editObject(getBean());
      }
    });
    delete.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        int row = table.getSelectedRow();
        if (row >= 0)
          doDelete(row);
      }
    });
    buttons.add(add);
    buttons.add(edit);
    buttons.add(delete);
    add(buttons, BorderLayout.SOUTH);
  }

  public JTable getTable() {
    return table;
  }

  public Object[] getBeans() {
    return beans.toArray();
  }

  public void setBeans(Object[] b) {
    beans.clear();
    if (b != null)
      beans.addAll(Arrays.asList(b));
    model.fireTableDataChanged();
  }

  /** The selected bean; null when none is. */
  public Object getBean() {
    int row = table.getSelectedRow();
    return row < 0 || row >= beans.size() ? null : beans.get(row);
  }

  /** Whether cells are edited in place (else in the editor dialog). */
  public void setEditable(boolean editable) {
    this.editable = editable;
  }

  public void setEditorDialogTitle(String title) {
    dialogTitle = title;
  }

  /** Refuses a new row whose first column equals that of another row. */
  public void setOnlyAcceptUniqueEntries(boolean uniqueOnly) {
    this.uniqueOnly = uniqueOnly;
  }

  /** The changed list is given to parent.set&lt;property&gt;(array). */
  public void setParentInfo(Object parent, String property) {
    this.parent = parent;
    this.parentProperty = property;
  }

  /** A new bean goes to model.add&lt;name less its s&gt;, a deleted one to remove&lt;...&gt;. */
  public void setParentAdder(Object model, String collection) {
    adderModel = model;
    adderName = collection.endsWith("s") ? collection.substring(0, collection.length() - 1)
      : collection;
  }

  /** The column with that label is chosen from the values (e.g. the servlets of a mapping). */
  public void setConstrained(String columnLabel, Object[] values) {
    for (int i = 0; i < labels.length; i++) {
      if (labels[i].equals(columnLabel)) {
        table.getColumnModel().getColumn(i).setCellEditor(
          new DefaultCellEditor(new JComboBox(values == null ? new Object[0] : values)));
      }
    }
  }

  /** A new bean, edited in the dialog; null when the dialog is cancelled. */
  public Object doAdd() {
    Object b = editor.createNewBean();
    return showEditor(b) ? b : null;
  }

  /** Edits the bean in the dialog. */
  protected void editObject(Object bean) {
    if (showEditor(bean)) {
      model.fireTableDataChanged();
      writeParent();
    }
  }

  public void doDelete(int row) {
    Object b = beans.remove(row);
    model.fireTableRowsDeleted(row, row);
    if (adderModel != null)
      call(adderModel, "remove" + adderName, b);
    writeParent();
  }

  /** Whether the grid holds a bean equal to this one. */
  public boolean alreadyExists(Object bean) {
    return beans.contains(bean);
  }

  protected void addBean(Object b) {
    if (uniqueOnly) {
      Object key = value(b, 0);
      for (int i = 0; i < beans.size(); i++) {
        Object other = value(beans.get(i), 0);
        if (key != null && key.equals(other)) {
          JOptionPane.showMessageDialog(this, labels[0] + " " + key + " is already there",
                                        dialogTitle, JOptionPane.ERROR_MESSAGE);
          return;
        }
      }
    }
    beans.add(b);
    model.fireTableRowsInserted(beans.size() - 1, beans.size() - 1);
    if (adderModel != null)
      call(adderModel, "add" + adderName, b);
    writeParent();
  }

  private boolean showEditor(Object bean) {
    Window w = SwingUtilities.getWindowAncestor(this);
    final JDialog d = w instanceof Dialog ? new JDialog((Dialog) w, dialogTitle, true)
      : new JDialog((Frame) (w instanceof Frame ? w : null), dialogTitle, true);
    final boolean[] ok = new boolean[1];
    final boolean auto = editor.isAutoCommit();
    editor.setAutoCommit(false);
    editor.setEditingBean(bean);
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    JButton okB = new JButton("OK");
    JButton cancelB = new JButton("Cancel");
    okB.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        IValidationFeedback fb = editor.getFeedback();
        if (fb != null) {
          JOptionPane.showMessageDialog(d, fb.getMessage(), dialogTitle,
                                        JOptionPane.ERROR_MESSAGE);
          if (fb.getComponent() != null)
            fb.getComponent().requestFocus();
          return;
        }
        editor.uiToModel();
        ok[0] = true;
        d.dispose();
      }
    });
    cancelB.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        d.dispose();
      }
    });
    buttons.add(okB);
    buttons.add(cancelB);
    d.getContentPane().add(editor.getComponent(), BorderLayout.CENTER);
    d.getContentPane().add(buttons, BorderLayout.SOUTH);
    d.getRootPane().setDefaultButton(okB);
    d.pack();
    Util.centerWindow(d, this);
    d.setVisible(true);
    d.getContentPane().remove(editor.getComponent());
    editor.setAutoCommit(auto);
    return ok[0];
  }

  /** Re-reads the list from the parent bean. */
  public void modelToUI() {
    if (parent != null) {
      Object a = invoke(parent, PropertySet.find(parent.getClass(), parentProperty, true), null);
      setBeans(a instanceof Object[] ? (Object[]) a : null);
    } else {
      model.fireTableDataChanged();
    }
  }

  /** Takes a cell being edited and gives the list to the parent bean. */
  public void uiToModel() {
    if (table.isEditing())
      table.getCellEditor().stopCellEditing();
    writeParent();
  }

  private void writeParent() {
    if (parent == null)
      return;
    Method setter = PropertySet.find(parent.getClass(), parentProperty, false);
    if (setter == null)
      throw new IllegalStateException(parent.getClass().getName() + " has no set" + parentProperty);
    Class type = setter.getParameterTypes()[0].getComponentType();
    Object a = Array.newInstance(type == null ? Object.class : type, beans.size());
    for (int i = 0; i < beans.size(); i++)
      Array.set(a, i, beans.get(i));
    invoke(parent, setter, a);
  }

  private static void call(Object target, String name, Object arg) {
    Method[] ms = target.getClass().getMethods();
    for (int i = 0; i < ms.length; i++) {
      if (ms[i].getName().equalsIgnoreCase(name) && ms[i].getParameterTypes().length == 1
          && ms[i].getParameterTypes()[0].isInstance(arg)) {
        invoke(target, ms[i], arg);
        return;
      }
    }
    throw new IllegalStateException(target.getClass().getName() + " has no " + name);
  }

  private static Object invoke(Object target, Method m, Object arg) {
    if (m == null)
      return null;
    try {
      return m.invoke(target, arg == null && m.getParameterTypes().length == 0
                      ? new Object[0] : new Object[] { arg });
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(m + ": " + e);
    } catch (InvocationTargetException e) {
      Throwable t = e.getTargetException();
      if (t instanceof RuntimeException)
        throw (RuntimeException) t;
      throw new IllegalStateException(m + ": " + t);
    }
  }

  private Object value(Object bean, int col) {
    Method g = PropertySet.find(bean.getClass(), keys[col], true);
    return invoke(bean, g, null);
  }

  private class Model extends AbstractTableModel {
    public int getRowCount() {
      return beans.size();
    }

    public int getColumnCount() {
      return keys.length;
    }

    public String getColumnName(int col) {
      return labels[col];
    }

    public Object getValueAt(int row, int col) {
      Object v = value(beans.get(row), col);
      return v instanceof Object[] ? Arrays.asList((Object[]) v).toString() : v;
    }

    public boolean isCellEditable(int row, int col) {
      return editable && PropertySet.find(beans.get(row).getClass(), keys[col], false) != null;
    }

    public void setValueAt(Object v, int row, int col) {
      Object bean = beans.get(row);
      Method s = PropertySet.find(bean.getClass(), keys[col], false);
      Class t = s.getParameterTypes()[0];
      Object arg = v;
      if (v instanceof String && (t == int.class || t == Integer.class))
        arg = Integer.valueOf(((String) v).trim());
      else if (v instanceof String && (t == boolean.class || t == Boolean.class))
        arg = Boolean.valueOf((String) v);
      invoke(bean, s, arg);
      fireTableCellUpdated(row, col);
      writeParent();
    }
  }
}
