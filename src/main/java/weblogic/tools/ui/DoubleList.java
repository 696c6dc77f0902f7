/*
 * Modal dialog that shows two string lists side by side and lets the user move selected entries
 * between them with arrow buttons, then read the final contents back. The constructor calls
 * modelToUI, which first builds the layout, JOptionPane wrapper and listeners in
 * initUIWithoutModel. It then fills the list models in initUIWithModel when both input arrays are
 * given. Selecting in one list enables the arrow pointing away from it, and after a move both
 * arrows are disabled. OK copies both models into the result arrays, which the getters return once
 * the modal setVisible(true) call returns.
 */
package weblogic.tools.ui;

import weblogic.marathon.utils.EditableList;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import weblogic.marathon.utils.PercentageLayout;

public class DoubleList extends JDialog
{
    /**
     * Starts false; when true, EditableList components stand in for the plain JLists in layout,
     * selection listening and OK handling.
     */
    private boolean         m_isEditable = false;
    private String []       m_fromStrings;
    private String []       m_toStrings;
    /**
     * Result arrays, crossed like the getters: m_rightStrings holds the left list's items and
     * m_leftStrings the right list's. Before OK they are the caller's own from and to arrays.
     */
    private String []       m_rightStrings = null;
    private String []       m_leftStrings = null;
    private String          m_leftTitle = null;
    private String          m_rightTitle = null;
    
    /**
     * Holds both lists and the arrow buttons, each placed by PercentageLayout from a Rectangle
     * constraint.
     */
    private JPanel          m_contentP = new JPanel(new PercentageLayout());
    
    private javax.swing.JList    m_list1 = new javax.swing.JList(new DefaultListModel());
    private EditableList    m_editableList1 = new EditableList();
    private javax.swing.JList    m_list2 = new javax.swing.JList(new DefaultListModel());
    private EditableList    m_editableList2 = new EditableList();
    
    private javax.swing.JButton  m_okB = new javax.swing.JButton("Ok");
    private javax.swing.JButton  m_cancelB = new javax.swing.JButton("Cancel");
    private javax.swing.JButton  m_rightB = new javax.swing.JButton("==>");
    private javax.swing.JButton  m_leftB = new javax.swing.JButton("<==");
    
    private JFrame          m_mainF = null;
    
    private javax.swing.JOptionPane  m_optionPane;
    
    public DoubleList(JFrame parent, String[] fromList,
                      String toList[], String leftTitle, String rightTitle){
        // Modal, so setVisible(true) blocks the caller until Ok, Cancel or the window close hides
        // the dialog.
        super(parent, true);
        
        m_mainF = parent;
        
        m_fromStrings = fromList;
        m_toStrings = toList;
        m_leftTitle = leftTitle;
        m_rightTitle = rightTitle;
        
        // All UI building happens here, so the fields above must be assigned first.
        modelToUI();
    }
    
    public DoubleList(String [] l1, String [] l2)
    {
        // Each convenience constructor makes a fresh, untitled and unshown JFrame as the owner.
        this(new JFrame(""), l1, l2, null, null);
    }
    
    public DoubleList(String [] l1,
                      String [] l2,
                      String leftTitle,
                      String rightTitle)
    {
        this(new JFrame(""), l1, l2, leftTitle, rightTitle);
    }
    
    /**
     * Returns m_rightStrings, which holds the left list: the from array before OK, and after OK
     * the left list's items in display order.
     */
    public String[] getLeftStrings()
    {
        return m_rightStrings;
    }
    
    /**
     * Mirror of getLeftStrings: m_leftStrings holds the to array before OK and the right list's
     * items after it.
     */
    public String[] getRightStrings()
    {
        return m_leftStrings;
    }
    
    ////////////////////////////////////////////////////////
    //                                                    //
    //     Private utility methods                        //
    //                                                    //
    ////////////////////////////////////////////////////////
    
    private void initUIWithModel(){
        
        int     leftX  = 5;
        int     leftY  = 2;
        int     width  = 35;
        int     height = 10;
        
        // Populating list1
        DefaultListModel listModel = null;
        
        // Each list gets its own DefaultListModel; onButtonPressed relies on that when it casts
        // getModel() for moves and for OK.
        listModel = new DefaultListModel();
        // Needs non-null arrays, which modelToUI checks first; element i goes to index i, so the
        // order is kept.
        for (int i = 0; i < m_fromStrings.length; i++) {
            listModel.add(i, m_fromStrings[i]);
        }
        m_list1.setModel(listModel);
        
        // EditableList build
        if (m_isEditable)
        {
            // EditableList1 build
            m_editableList1.getList().setModel(listModel);
            
            // EditableList2 build
            m_editableList2.getList().setModel(listModel);
        }
        
        // Populating list2
        listModel = new DefaultListModel();
        for (int i = 0; i < m_toStrings.length; i++) {
            listModel.add(i, m_toStrings[i]);
        }
        m_list2.setModel(listModel);
        
        // EditableList build
        if (m_isEditable)
        {
            // EditableList1 build
            m_editableList1.setItems(m_fromStrings);
            // EditableList2 build
            m_editableList2.setItems(m_toStrings);
        }
    }
    
    private void initUIWithoutModel(){
        
        int     leftX  = 2;
        int     leftY  = 2;
        int     width  = 40;
        int     height = 10;
        
        // Seeds the results with the input arrays, so Cancel before any OK hands the caller's
        // arrays back unchanged.
        m_leftStrings  = m_toStrings;
        m_rightStrings = m_fromStrings;
        
        // Both arrows start disabled until onListSelected picks a direction.
        m_leftB.setEnabled(false);
        m_rightB.setEnabled(false);
        
        if (m_isEditable)
        {
            if (m_leftTitle != null)
                m_editableList1.getList().setBorder(
                        new TitledBorder(
                        BorderFactory.createEtchedBorder(),
                        m_leftTitle));
            
            if (m_rightTitle != null)
                m_editableList2.getList().setBorder(
                        new TitledBorder(
                        BorderFactory.createEtchedBorder(),
                        m_rightTitle));
            
            m_contentP.add(m_editableList1, new Rectangle(leftX,
                    leftY,
                    width, 80));
            m_contentP.add(m_editableList2, new Rectangle(2*leftX + 50,
                    leftY,
                    width, 80));
        }
        else
        {
            if (m_leftTitle != null)
                m_list1.setBorder(
                        new TitledBorder(
                        BorderFactory.createEtchedBorder(),
                        m_leftTitle));
            
            if (m_rightTitle != null)
                m_list2.setBorder(
                        new TitledBorder(
                        BorderFactory.createEtchedBorder(),
                        m_rightTitle));
            
            m_contentP.add(m_list1, new Rectangle(leftX,
                    leftY,
                    width, 80));
            m_contentP.add(m_list2, new Rectangle(2*leftX + 50,
                    leftY,
                    width, 80));
        }
        
        // Arrow buttons sit between the lists at x = 2*2+40 = 44, as 10 by 10 squares at y = 22
        // and y = 42; the right list starts at 2*2+50 = 54.
        m_contentP.add(m_leftB, new Rectangle(2*leftX + width,
                leftY + 20,
                height, height));
        m_contentP.add(m_rightB, new Rectangle(2*leftX + width,
                leftY + 40,
                height, height));
        
        Object[] array = {m_contentP};
        Object[] options = {m_okB, m_cancelB};
        // The Ok and Cancel buttons themselves are the option components, so their own listeners,
        // not the pane's selected value, decide how the dialog closes.
        m_optionPane = new javax.swing.JOptionPane(array, javax.swing.JOptionPane.PLAIN_MESSAGE,
                javax.swing.JOptionPane.YES_NO_OPTION, null,
                options, options[0]);
        
        setContentPane(m_optionPane);
        
        setSize(new java.awt.Dimension(600, 500));
        
        // Closing from the window frame only hides the dialog, like Cancel, so the results keep
        // their current values.
        setDefaultCloseOperation(javax.swing.WindowConstants.HIDE_ON_CLOSE);
        
        // List buttons
        JButton buttons[] = {m_okB, m_cancelB, m_leftB, m_rightB};
        // One handler serves all four buttons; onButtonPressed tells them apart by event source.
        for (int i = 0; i < buttons.length; i++)
        {
            buttons[i].addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent event)
                {
                    onButtonPressed(event);
                }
            });
        }
        
        // ListSelection listener
        JList lists[] = new JList[2];
        
        // Listens on whichever lists are actually shown, so a selection updates the arrows in
        // either mode.
        if (!m_isEditable)
        {
            lists[0] = m_list1;
            lists[1] = m_list2;
        }
        else
        {
            lists[0] = m_editableList1.getList();
            lists[1] = m_editableList2.getList();
        }
        for (int i = 0; i < lists.length; i++)
        {
            lists[i].addListSelectionListener(
                    new ListSelectionListener() {
                public void valueChanged(ListSelectionEvent event) {
                    onListSelected(event);
                }
            });
        }
        m_mainF.pack();
    }
    
    public static void main( String args[] ) {
        
        // The modal setVisible(true) blocks until the dialog is hidden; only then do the getters
        // print the final left and right contents.
        String[] l1 = {"Nora", "Felix"};
        String[] l2 = {"Ines", "Hugo"};
        DoubleList lb = new  DoubleList(l1, l2,
                "Left box", "Right box");
        
        lb.setVisible(true);
        for (int i = 0; i < lb.getLeftStrings().length; i++)
            System.out.println("left:" + lb.getLeftStrings()[i]);
        for (int i = 0; i < lb.getRightStrings().length; i++)
            System.out.println("right:" + lb.getRightStrings()[i]);
    }
    
    private void modelToUI(){
        initUIWithoutModel();
        
        // If either array is null the lists stay empty, and the results remain those arrays,
        // possibly null.
        if (m_fromStrings != null && m_toStrings != null)
            initUIWithModel();
        
    }
    
    private void onButtonPressed(ActionEvent event)
    {
        if (event.getSource() == m_leftB || event.getSource() == m_rightB)
        {
            JList list1 = m_list1;
            JList list2 = m_list2;
            
            if (!m_isEditable)
            {
                list1 = m_list1;
                list2 = m_list2;
            }
            else
            {
                list1 = m_editableList1.getList();
                list2 = m_editableList2.getList();
            }
            
            // With the plain lists, ==> moves from m_list1 to m_list2 and <== moves the other way.
            if (event.getSource() == m_leftB)
            {
                list1 = m_list2;
                list2 = m_list1;
            }
            
            if (m_isEditable)
            {
                list1 = m_editableList2.getList();
                list2 = m_editableList1.getList();
            }
            
            
            // Move the selected items from list1 to the end of list2
            int selectedIndices[] = list1.getSelectedIndices();
            
            DefaultListModel listModel1 =
                (DefaultListModel)list1.getModel();
            DefaultListModel listModel2 =
                (DefaultListModel)list2.getModel();
            
            // Indices are walked from highest to lowest, so each removal leaves the lower,
            // still-pending indices valid. Each item is appended at the end, so the moved block
            // arrives reversed: moving indices 1 and 3 of [a, b, c, d] leaves [a, c] and appends
            // d, then b.
            for (int i = selectedIndices.length - 1; i >= 0; i--)
            {
                String selected =
                    (String)(list1.getModel()).getElementAt(
                        selectedIndices[i]);
                
                listModel1.remove(selectedIndices[i]);
                
                listModel2.add(list2.getModel().getSize(), selected);
            }
            
            // The moved items are gone from the source list, so no direction applies until the
            // user selects again.
            m_leftB.setEnabled(false);
            m_rightB.setEnabled(false);
        }
        
        if (event.getSource() == m_okB)
        {
            DefaultListModel listModel1 =
                (DefaultListModel) m_list1.getModel();
            DefaultListModel listModel2 =
                (DefaultListModel) m_list2.getModel();
            
            int size = listModel1.getSize();
            
            if (m_isEditable)
            {
                listModel1 = (DefaultListModel) m_editableList1.getList().getModel();
                listModel2 = (DefaultListModel) m_editableList2.getList().getModel();
                
                size = listModel1.getSize();
            }
            // OK snapshots the models: the left model's items go to m_rightStrings and the right
            // model's to m_leftStrings, each array sized to its model.
            m_rightStrings = new String[size];
            listModel1.copyInto(m_rightStrings);
            
            m_leftStrings  = new String[listModel2.getSize()];
            listModel2.copyInto(m_leftStrings);
            
            setVisible(false);
            
        }
        else if (event.getSource() == m_cancelB)
        {
            // Cancel only hides, so the results keep their values from construction or from the
            // last OK.
            setVisible(false);
        }
    }
    
    private void onListSelected(ListSelectionEvent event)
    {
        // A selection event from the left list enables ==> and disables <==, and one from the
        // right list does the opposite.
        if (m_isEditable)
        {
            boolean enable =
                (event.getSource() == m_editableList1.getList());
            m_rightB.setEnabled( enable);
            m_leftB.setEnabled( !enable);
        }
        else
        {
            boolean enable = (event.getSource() == m_list1);
            m_rightB.setEnabled( enable);
            m_leftB.setEnabled( !enable);
        }
    }
    
    private static void ppp(String msg) {
        System.out.println("[DoubleList] "+msg);
    }
}
