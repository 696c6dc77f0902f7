package weblogic.tools.ui;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

/**
 * A list that shows a check box beside each item.
 *
 */
public class CheckBoxList extends JList {
  public interface ICheckBoxFactory {
    JCheckBox createCheckBox(int index);
  }

  private static Border noFocusBorder =
    new EmptyBorder(1, 1, 1, 1);

  private static ICheckBoxFactory DEFAULT_CHECKBOX_FACTORY =
    new ICheckBoxFactory() {
    public JCheckBox createCheckBox(int index) {
      return new JCheckBox();
    }
  };

  private ICheckBoxFactory m_checkBoxFactory = DEFAULT_CHECKBOX_FACTORY;
  private CellRenderer m_cellRenderer = null;
  /**
   * One check box per row, created lazily while rows are rendered; the mouse handler relies on a
   * check box existing at the row clicked.
   */
  ArrayList m_checkBoxes = new ArrayList();

  /**
   * Constructs a CheckBoxList with no items
   */
  public CheckBoxList() {
    init();
  }

  /**
   * Constructs a CheckBoxList with the items
   * in the Object array
   */
  public CheckBoxList(Object[] listData) {
    super(listData);
    init();
  }

  public ICheckBoxFactory getCheckBoxFactory() {
    return m_checkBoxFactory;
  }

  public JCheckBox[] getCheckBoxes() {
    // Only rows that have been painted at least once have a check box here.
    return m_cellRenderer.getCheckBoxes();
  }
  
  /**
   * Returns an array of checkboxes that are selected.
   */
  public JCheckBox[] getSelectedCheckBoxes() {
    ArrayList list = new ArrayList();
    JCheckBox[] cbs = getCheckBoxes();

    for(int i = 0; i < cbs.length; i++)
      if(cbs[i].isSelected()) list.add(cbs[i]);
    return (JCheckBox[]) list.toArray(new JCheckBox[0]);
  }

  /**
   * Returns an array of objects that correspond to
   * the selected checkboxes.
   */
  public Object[] getSelectedObjects() {
    ArrayList list = new ArrayList();
    JCheckBox[] cb = getCheckBoxes();
    int i = 0;
    for(i = 0; i < cb.length; i++)
      if(cb[i].isSelected()) list.add(getModel().getElementAt(i));

    return list.toArray(new Object[0]);
  }

  /**
   * Sets up a mouse listener that will listen for
   * mouse clicks on an item. When the click is
   * received, it will find the item's checkbox
   * and call doClick() on it.
   */
  private void init() {
    m_cellRenderer = new CellRenderer(this);
    setCellRenderer(m_cellRenderer);

    // Add a mouse listener to handle changing selection
    addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent e) {
        int index = locationToIndex(e.getPoint());

        // locationToIndex gives -1 on an empty list; a click on an unrendered row would fail the
        // get.
        if (index != -1) {
          // get the checkbox at the index
          JCheckBox checkbox = (JCheckBox)m_checkBoxes.get(index);

          // toggle the checkbox
          checkbox.doClick();
          // repaint the checkboxes
          repaint();
        }
      }
    });
    setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
  }


  public static void main(String[] args) {
    JFrame jf = new JFrame("Finder");
    Object[] objects = {
      "Item 1", "Item 2", "Item 3",
      "Item 1", "Item 2", "Item 3",
      "Item 1", "Item 2", "Item 3",
      "Item 1", "Item 2", "Item 3",
      "Item 1", "Item 2", "Item 3",
    };

    final CheckBoxList cbl = new CheckBoxList(objects);
    // install a new factory to create checkboxes (in this case, it adds an action listener)
    cbl.setCheckBoxFactory(new CheckBoxList.ICheckBoxFactory() {
      public JCheckBox createCheckBox(int index) {
        JCheckBox cb = new JCheckBox();
        cb.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent ae) {
            System.out.println("SELECTED BOXES: ");
            for(int i = 0; i < cbl.getSelectedObjects().length; i++) {
              System.out.println("  " + cbl.getSelectedObjects()[i].toString());
            }
          }
        });
        return cb;
      }
    });
    JScrollPane jsp = new JScrollPane();

    jsp.getViewport().add(cbl);

    jf.getContentPane().add(jsp);
    jf.pack();
    jf.setVisible(true);
  }

  /**
   * Sets the check box factory.
   */
  public void setCheckBoxFactory(ICheckBoxFactory m_checkBoxFactory) {
    // Affects only rows not yet rendered; existing check boxes are kept.
    this.m_checkBoxFactory = m_checkBoxFactory;
  }

  /**
   * Renders the checkboxes and their label
   */
  protected static class CellRenderer extends JPanel implements ListCellRenderer {
    private final CheckBoxList checkBoxList;

    protected CellRenderer(CheckBoxList list) {
      this.checkBoxList = list;
    }

    private JCheckBox[] getCheckBoxes() {
      return (JCheckBox[]) checkBoxList.m_checkBoxes.toArray(new JCheckBox[0]);
    }

    public Component getListCellRendererComponent(JList list,
                                                  Object value,
                                                  int index,
                                                  boolean isSelected,
                                                  boolean cellHasFocus) {

      String label = value.toString();
      Object currValue = null;
      JCheckBox checkbox = null;

      // Reuse the check box already stored for this row, if any.
      if (checkBoxList.m_checkBoxes.size() > index)
        currValue = checkBoxList.m_checkBoxes.get(index);

      if (currValue == null) {
        if (list instanceof CheckBoxList)
          checkbox = ((CheckBoxList)list).getCheckBoxFactory().createCheckBox(index);
        else
          checkbox = new JCheckBox();
        checkbox.setEnabled(true);
        // Inserting at index assumes rows render in order; rendering a later row first shifts
        // earlier entries.
        checkBoxList.m_checkBoxes.add(index, checkbox);
      } else {
        checkbox = (JCheckBox)currValue;
      }

      checkbox.setBackground(isSelected ?
        checkBoxList.getSelectionBackground() : getBackground());
      checkbox.setForeground(isSelected ?
        checkBoxList.getSelectionForeground() : getForeground());

      checkbox.setEnabled(isEnabled());
      checkbox.setFont(getFont());
      checkbox.setFocusPainted(false);
      checkbox.setBorderPainted(true);
      checkbox.setBorder(isSelected ? UIManager.getBorder(
        "List.focusCellHighlightBorder") : noFocusBorder);

      // The same panel serves every row, so its children are rebuilt on each call.
      removeAll();
      setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
      add(checkbox);
      add(Box.createHorizontalStrut(10));
      add(new JLabel(label));

      return this;
    }
  }
}  // end CheckBoxList
