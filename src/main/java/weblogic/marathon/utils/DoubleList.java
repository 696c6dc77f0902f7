/*
 * Dialog with two lists and two arrow buttons that moves selected strings between them, then
 * reports the final contents of each side when Ok is pressed. The constructor stores the arrays
 * and calls modelToUI. That method lays out the widgets and registers listeners through
 * initUIWithoutModel, then fills the list models through initUIWithModel only when both arrays are
 * non-null. Selecting in one list enables the arrow pointing away from it, and onButtonPressed
 * moves the items. On Ok it copies both models into m_rightStrings and m_leftStrings, which the
 * getters read back with the sides crossed. m_isEditable starts false and nothing here sets it, so
 * the plain JList branches are the ones used.
 */
package weblogic.marathon.utils;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import weblogic.tools.ui.BaseDialog;

/**
 *  Dialog that shoing a double list box which allows to transfer items from one list to another by clicking on buttons.
 */
public class DoubleList extends BaseDialog {
    private boolean m_isEditable = false;
    private String[] m_fromStrings;  // items are moved from this list. Can be null.
    private String[] m_toStrings;    // items are moved to this list. Can be null.
    /**
     * Results read by the getters: they hold the constructor arrays until Ok, then the copied list
     * contents; Cancel or closing the window leaves them as they were.
     */
    private String[] m_rightStrings = null;
    private String[] m_leftStrings = null;
    private String m_leftTitle = null; // title for left list
    private String m_rightTitle = null; // title for right list
    private JPanel m_contentP = new JPanel(new PercentageLayout());
    private JList m_list1 = new JList(new DefaultListModel()); // user transfers from this list
    private EditableList m_editableList1 = new EditableList(); // user transfers from this list
    private JList m_list2 = new JList(new DefaultListModel()); // user transfers to this
    private EditableList m_editableList2 = new EditableList(); // user transfers to this
    private JButton m_okB = new JButton("Ok");
    private JButton m_cancelB = new JButton("Cancel");
    private JButton m_rightB = new JButton("==>");
    private JButton m_leftB = new JButton("<==");
    private JFrame m_mainF = null;
    private JOptionPane m_optionPane;

    /**
     * Constructor. Strings can be null.
     *
     *@param from list to move items from. Can be null.
     *@param to list to move items to. Can be null.
     *@param lt left title. Can be null.
     *@param rt right title. Can be null.
     */
    public DoubleList(JFrame mainF,
                       String[] from,
                       String[] to,
                       String lt,
                       String rt) {
        super(mainF, true);

        m_mainF = mainF;
        m_fromStrings = from;
        m_toStrings = to;
        m_leftTitle = lt;
        m_rightTitle = rt;
        modelToUI(); // show
    }
    public DoubleList(String[] from,
                       String[] to) {
        this(new JFrame(""), from, to, null, null);
    }
    public DoubleList(String[] from,
                       String[] to,
                       String lt,
                       String rt) {
        this(new JFrame(""), from, to, lt, rt);
    }
    /**
     * Before Ok this is the constructor's "from" array. After Ok, m_rightStrings holds the left
     * list's items, so this returns the left side.
     */
    public String[] getLeftStrings() {
        return m_rightStrings;
    }
    /**
     * Mirror of getLeftStrings: before Ok this is the constructor's "to" array, after Ok the right
     * list's items.
     */
    public String[] getRightStrings() {
        return m_leftStrings;
    }
    private void initUIWithModel() {
        int left = 5;
        int top = 2;
        int mw = 35;     // main width
        int bw = 10;     // button width

        DefaultListModel model1 = new DefaultListModel();
        // Runs only when both arrays are non-null, as checked in modelToUI; the fresh models
        // replace the empty ones the lists were built with, and item order follows the arrays.
        for (int i = 0; i < m_fromStrings.length; i++) {
            model1.add(i, m_fromStrings[i]);
        }
        m_list1.setModel(model1);
        if(m_isEditable) {
	    m_editableList1.getList().setModel(model1);
	    m_editableList2.getList().setModel(model1);
        }
        DefaultListModel model2 = new DefaultListModel();
        for (int i = 0; i < m_toStrings.length; i++) {
            model2.add(i, m_toStrings[i]);
        }
        m_list2.setModel(model2);
        if(m_isEditable) {
	    m_editableList1.setItems(m_fromStrings);
	    m_editableList2.setItems(m_toStrings);
        }
    }

    private void initUIWithoutModel() {
        int left = 2;
        int top = 2;
        int mw = 40;     // main width
        int bw = 10;     // button width

        // Seed the results with the input arrays so that Cancel, or closing the window, hands back
        // the caller's arrays unchanged; both arrows stay disabled until a list selection enables
        // one.
        m_leftStrings = m_toStrings;
        m_rightStrings = m_fromStrings;
        m_leftB.setEnabled(false);
        m_rightB.setEnabled(false);

        if (m_isEditable) {
            if (m_leftTitle != null)
                m_editableList1.getList().setBorder(new TitledBorder(BorderFactory.createEtchedBorder(), m_leftTitle));
            if (m_rightTitle != null)
                m_editableList2.getList().setBorder(new TitledBorder(BorderFactory.createEtchedBorder(), m_rightTitle));
            m_contentP.add(m_editableList1, new Rectangle(left, top, mw, 80));
            m_contentP.add(m_editableList2, new Rectangle(2*left + 50, top, mw, 80));
        } else {
            if (m_leftTitle != null)
                m_list1.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(), m_leftTitle));
            if (m_rightTitle != null)
                m_list2.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(), m_rightTitle));
            // With left=2 and mw=40 the left list spans 2 to 42 and the right one 54 to 94
            // (2*2+50), leaving 44 to 54 for the arrow buttons placed below it.
            m_contentP.add(m_list1, new Rectangle(left, top, mw, 80));
            m_contentP.add(m_list2, new Rectangle(2*left + 50, top, mw, 80));
        }

        // Add the center (middle) ones.
        m_contentP.add(m_leftB, new Rectangle(2*left + mw, top + 20, bw, 10));
        m_contentP.add(m_rightB, new Rectangle(2*left + mw, top + 40, bw, 10));


        // Content
        Object[] contentItems = {m_contentP};
        // Buttons
        Object[] buttonItems ={ m_okB,  m_cancelB};
        // The custom Ok and Cancel buttons are passed as the pane's options, with Ok as the
        // initial value; their clicks are handled by the listeners registered below, not by
        // reading the pane's value.
        m_optionPane = new JOptionPane(
            contentItems,
            JOptionPane.PLAIN_MESSAGE,
            JOptionPane.YES_NO_OPTION,
            null,
            buttonItems,
            buttonItems[0]);

        setContentPane(m_optionPane);
        setSize(new Dimension(600,500));
        // Hiding instead of disposing means closing the window acts like Cancel: the result fields
        // keep their earlier values.
        setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);

        // Register listeners
        JButton[] buttons = new JButton[] {m_okB, m_cancelB, m_leftB, m_rightB};
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    onButtonPressed(e);
                }
            });
        }
        JList[] lists = new JList[2];
        if(!m_isEditable) {
            lists[0] = m_list1;
            lists[1] = m_list2;
        }
        else {
           lists[0] = m_editableList1.getList();
           lists[1] = m_editableList2.getList();
        }
        for (int i = 0; i < lists.length; i++) {
            lists[i].addListSelectionListener(new ListSelectionListener() {
                public void valueChanged(ListSelectionEvent e) {
                    onListSelected(e);
                }
            });
        }
        // pack runs last, so the window ends at its preferred size rather than the 600 by 500 set
        // above.
        pack();
    }
    public static void main(String arg[]) {
        String[] left = { "Cedric", "Alois" };
        String[] right = { "Sylvie", "Patrice" };
        DoubleList dl = new DoubleList(left, right, "Left box", "Right box");
        dl.setVisible(true);
        for (int i = 0; i < dl.getLeftStrings().length; i++)
            System.out.println("left:" + dl.getLeftStrings()[i]);
        for (int i = 0; i < dl.getRightStrings().length; i++)
            System.out.println("right:" + dl.getRightStrings()[i]);
    }
    /**
     * Update UI with data from model
     */
    private void modelToUI() {
        initUIWithoutModel();
        // If either array is null the lists stay empty and the result fields hold the input
        // arrays, null included.
        if (m_fromStrings != null && m_toStrings != null)
           initUIWithModel();
    }
    /**
     * Handle pressing  buttons
     */
    private void onButtonPressed(ActionEvent arg) {
        if (arg.getSource() == m_leftB || arg.getSource() == m_rightB) {
            JList fromList = m_list1;
            JList toList = m_list2;
	    if(m_isEditable) {
		fromList = m_editableList1.getList();
		toList = m_editableList2.getList();
	    }
            if (arg.getSource() == m_leftB) {
                // switch the lists
                fromList = m_list2;
                toList = m_list1;
            }
            if(m_isEditable) {
              // switch the lists
              fromList = m_editableList2.getList();
              toList = m_editableList1.getList();
            }

            // Move based on currently selected element
            int[] selected = fromList.getSelectedIndices();
            DefaultListModel fromModel = (DefaultListModel)fromList.getModel();
            DefaultListModel toModel = (DefaultListModel)toList.getModel();
            // Walking the selection from the highest index down keeps the lower indices valid as
            // items are removed. The items are appended to the target in that reverse order, so
            // selecting indices 1 and 3 appends item 3, then item 1.
            for (int i = selected.length - 1; i >= 0; i--) {
                // Move item
                String fromItem = (String)fromList.getModel().getElementAt(selected[i]);
                fromModel.remove(selected[i]);
                toModel.add(toList.getModel().getSize(), fromItem);
            }
            // After a move both arrows stay off until the next selection event turns one on.
            m_leftB.setEnabled(false);
            m_rightB.setEnabled(false);
        }
        if (arg.getSource() == m_okB) {
            DefaultListModel leftModel = (DefaultListModel)m_list1.getModel();
            DefaultListModel rightModel = (DefaultListModel)m_list2.getModel();
            int size = leftModel.getSize();
	    if(m_isEditable) {
		leftModel = (DefaultListModel)m_editableList1.getList().getModel();
		rightModel = (DefaultListModel)m_editableList2.getList().getModel();
		size = leftModel.getSize();
	    }
            // Left list contents go into m_rightStrings and right list contents into
            // m_leftStrings, matching the crossed getters so that getLeftStrings returns the left
            // list.
            m_rightStrings = new String[size];
            leftModel.copyInto(m_rightStrings);

            m_leftStrings = new String[rightModel.getSize()];
            rightModel.copyInto(m_leftStrings);
            setVisible(false);
        } else if (arg.getSource() == m_cancelB) {
            setVisible(false);
        }
    }
    private void onListSelected(ListSelectionEvent e) {
        if(m_isEditable) {
	    boolean fromLeft = e.getSource() == m_editableList1.getList();
	    m_rightB.setEnabled(fromLeft);
	    m_leftB.setEnabled(! fromLeft);
        }
        else {
         // A selection event from the left list enables ==> and disables <==; an event from the
         // right list does the reverse.
         boolean fromLeft = e.getSource() == m_list1;
         m_rightB.setEnabled(fromLeft);
         m_leftB.setEnabled(! fromLeft);
        }
    }
    private static void ppp(String msg) {
        System.out.println("[DoubleList] " + msg);
    }
}
