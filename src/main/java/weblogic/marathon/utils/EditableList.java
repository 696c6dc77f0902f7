/*
 * Panel wrapping a JList in a scroll pane with Edit, Remove and Add buttons below it, editing the
 * list's DefaultListModel in place. Construction calls modelToUI, which builds the layout and
 * registers listeners, then loads m_items into a new model when they are non-null; setItems
 * reloads the model later. A selection enables Edit and Remove, and onButtonPressed disables them
 * again after any button, so each action needs a fresh selection. Edit and Add prompt for text
 * with a TextFieldDialog and write its value back into the model.
 */
package weblogic.marathon.utils;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import weblogic.tools.ui.TextFieldDialog;

/**
 *  Show a list with Edit, Remove and Add buttons. Modifying the content is done in mutiple modal dialogs.
 */
public class EditableList extends JPanel {
    private String[] m_items = null;
    private JPanel m_mainP = new JPanel(new PercentageLayout());
    private JScrollPane m_listSP = new JScrollPane();
    private JList m_listL = new JList(new DefaultListModel());
    /**
     * Package-private horizontal box holding the three buttons, laid out by
     * UIUtils.createRightAlignedButtons.
     */
    Box m_buttonsBX = Box.createHorizontalBox();
    private JButton m_editB = new JButton("Edit...");
    private JButton m_removeB = new JButton("Remove...");
    private JButton m_addB = new JButton("Add...");

    /**
     * Constructor.
     */
    public EditableList() {
        this((String[])null);
    }

    /**
     * Constructor
     */
    public EditableList(String[] items) {
        m_items = items;
        modelToUI();
    }

    /**
     * Get the list
     */
    public JList getList() {
        return m_listL;
    }
    private void initUIWithModel() {
            // Add new items to list box
            DefaultListModel model = new DefaultListModel();
            // Replaces the model rather than clearing it, so the current selection and earlier
            // edits are dropped; m_items must be non-null, which modelToUI checks but setItems
            // does not.
            for(int i = 0; i < m_items.length; i++) {
                model.add(i, m_items[i]);
            }
            m_listL.setModel(model);
    }

    private void initUIWithoutModel() {
        int left = 0;
        int top = 2;

        this.setLayout(new PercentageLayout());
        this.add(m_mainP, new Rectangle(left, top, 100 - left, 100 - top));
        // Edit and Remove start disabled because they act on the selection, which is empty at
        // first.
        m_editB.setEnabled(false);
	m_removeB.setEnabled(false);
        m_mainP.add(m_listSP, new Rectangle(left, top, 100 - left, 80));
        m_listSP.setPreferredSize(new Dimension(400, 200));
        m_listSP.getViewport().add(m_listL);
        JButton[] buttons = new JButton[] {m_editB, m_removeB, m_addB };
        UIUtils.createRightAlignedButtons(m_buttonsBX, buttons);
        m_mainP.add(m_listSP, new Rectangle(left, top, 100 - left, 85));
        m_mainP.add(m_buttonsBX, new Rectangle(left, 90, 100 - left, 10));

        // Register listeners
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    onButtonPressed(e);
                }
            });
        }
        JList[] lists = new JList[] {m_listL};
        for (int i = 0; i < lists.length; i++) {
            lists[i].addListSelectionListener(new ListSelectionListener() {
                public void valueChanged(ListSelectionEvent e) {
                    onListSelected(e);
                }
            });
        }
    }
    public static void main(String[] args) {
        String[] items = {"Cedric", "Alois", "Sylvie", "Patrice"};
        EditableList el = new EditableList(items);
        JFrame fr = new JFrame("List");
        fr.getContentPane().add(el);
        fr.pack();
        fr.setSize(300, 400);
        fr.setVisible(true);
        System.out.println ("size:" + fr.getWidth() + " " + fr.getHeight());
    }
    /**
     * Update UI with data from model
     */
    private void modelToUI() {
        initUIWithoutModel();
        if (m_items != null) {
            // Add new items to list box.
            initUIWithModel();
        }
    }
    /**
     * Handle pressing  buttons
     */
    private void onButtonPressed(ActionEvent arg) {
        int[] selected = m_listL.getSelectedIndices();
        DefaultListModel model = (DefaultListModel)m_listL.getModel();

        if (arg.getSource() == m_editB) {
            // Each selected item opens its own dialog in turn, starting from the highest index;
            // the dialog's value replaces the item at that same index.
            for (int i = selected.length - 1; i >= 0; i--) {
                // edit each item
                DefaultListModel editModel = (DefaultListModel)m_listL.getModel();
                String oldString = (String)editModel.getElementAt(selected[i]);
                TextFieldDialog dialog = new TextFieldDialog(oldString);
                dialog.setVisible(true);
                editModel.setElementAt((String)dialog.getValue(), selected[i]);
            }
        }
        else if (arg.getSource() == m_removeB) {
            // Removing from the highest index down keeps the remaining indices valid: with indices
            // 0 and 2 selected, removing 2 first leaves item 0 where it was.
            for (int i = selected.length - 1; i>= 0;  i--) {
                model.removeElementAt(selected[i]);
            }
        }
        else if(arg.getSource() == m_addB) {
             DefaultListModel editModel = (DefaultListModel)m_listL.getModel();
             TextFieldDialog dialog = new TextFieldDialog(null);
             dialog.setVisible(true);
             // The new entry goes in at index getSize(), which appends it at the end of the list.
             editModel.insertElementAt((String)dialog.getValue(), editModel.getSize());
        }
        m_editB.setEnabled(false);
        m_removeB.setEnabled(false);
    }

    private void onListSelected(ListSelectionEvent e) {
        // Runs on every selection event without checking whether anything is actually selected.
        m_editB.setEnabled(true);
        m_removeB.setEnabled(true);
    }
    private static void ppp(String msg) {
        System.out.println("[EditableList] " + msg);
    }
    /**
     * Reloads the list from a new array after construction; the array must not be null.
     */
    public void setItems( String[] items ) {
        m_items = items ;
        initUIWithModel( );
    }
}
