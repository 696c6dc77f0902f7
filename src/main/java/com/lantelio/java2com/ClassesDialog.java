/*
 * Modal AWT dialog for editing a list of class or interface names held in a StringBuffer supplied
 * by the caller. The constructor splits the buffer on whitespace, commas and semicolons and loads
 * the tokens into a sorted list with no duplicates. Typing a name that Class.forName can load
 * enables Add, and selecting a list item enables Remove. OK writes the list back into the same
 * buffer, separated by spaces, and closes the dialog. Cancel closes it and leaves the buffer
 * untouched, so the caller sees an edit only through its own buffer.
 */
package com.lantelio.java2com;

import java.awt.Button;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

class ClassesDialog
    extends Dialog
    implements ItemListener, ActionListener, TextListener
{
    /**
     * Tokens parsed from the buffer at construction time; after that the edited names live only in
     * nameList.
     */
    private Vector          names = new Vector();

    private TextField       newName = new TextField();
    private List            nameList = new List(15);
    private Button          removeBtn = new Button(Strings.REMOVE);
    private Button          addBtn = new Button(Strings.ADD);
    private Button          closeBtn = new Button(Strings.OK);
    private Button          cancelBtn = new Button(Strings.CANCEL);

    /**
     * Buffer owned by the caller, shared rather than copied; it is changed only when OK is
     * pressed.
     */
    StringBuffer            rootClassNames;

    ClassesDialog(Frame frame, StringBuffer rootClassNames)
    {
        super(frame, true);

        this.rootClassNames = rootClassNames;
        
        setTitle(Strings.CLASS_DIALOG_TITLE);

        // Concatenating with an empty string turns the buffer into a String for the tokenizer.
        StringTokenizer st = new StringTokenizer(rootClassNames + "", " \t\n\r,;");
        while (st.hasMoreTokens())
            names.addElement(st.nextToken());
        
        GridBagConstraints constraints = new GridBagConstraints();
        constraints.fill = GridBagConstraints.BOTH;
        constraints.gridwidth = GridBagConstraints.REMAINDER;
        constraints.weightx = 1;
        
        GridBagLayout gridBagLayout = new GridBagLayout();
        setLayout(gridBagLayout);

        Label l = new Label(Strings.NEW_NAME);
        gridBagLayout.setConstraints(l, constraints);
        add(l);
        gridBagLayout.setConstraints(newName, constraints);
        add(newName);

        l = new Label(Strings.EXISTING_CLASSES_INTERFACES);
        gridBagLayout.setConstraints(l, constraints);
        add(l);
        gridBagLayout.setConstraints(nameList, constraints);
        add(nameList);

        Container p = new Panel(new FlowLayout());
        p.add(addBtn);
        p.add(removeBtn);
        p.add(closeBtn);
        p.add(cancelBtn);
        gridBagLayout.setConstraints(p, constraints);
        add(p);

        // Going through addToNameList sorts the initial names and drops repeated tokens.
        Enumeration e = names.elements();
        while (e.hasMoreElements())
            addToNameList(e.nextElement() + "");

        /*
         * Add listeners
         */
        nameList.addItemListener(this);
        addBtn.addActionListener(this);
        removeBtn.addActionListener(this);
        closeBtn.addActionListener(this);
        cancelBtn.addActionListener(this);
        newName.addTextListener(this);

        // Add stays off until textValueChanged accepts a name, and Remove stays off until an item
        // is selected.
        addBtn.setEnabled(false);
		removeBtn.setEnabled(false);
        
        pack();
        
    }

    public void actionPerformed(ActionEvent e)
    {
        if (e.getSource() == closeBtn)
        {
            /*
             * Reset the root class names buffer
             */
            rootClassNames.setLength(0);
            
            int cc = nameList.getItemCount();
            for (int i = 0; i < cc; i++)
                rootClassNames.append(nameList.getItem(i) + " ");

            dispose();
        }
        else if (e.getSource() == cancelBtn)
        {
            dispose();
        }
        else if (e.getSource() == addBtn)
        {
            // The trimmed text is inserted at its sorted position; a name already present is not
            // added twice.
            addToNameList(newName.getText().trim());
        }

        if (e.getSource() == removeBtn)
        {
            // With nothing selected there is nothing to remove, so the button is disabled again.
            int index = nameList.getSelectedIndex();
            if (index < 0)
            {
                removeBtn.setEnabled(false);
                return;
            }
            nameList.remove(index);
            // Keeps a selection after removal: the item that moved into the freed slot, or the new
            // last item. E.g. removing index 2 of 3 selects index 1; emptying the list disables
            // Remove.
            if (index >= nameList.getItemCount())
                index = nameList.getItemCount() - 1;
            if (index >= 0)
                nameList.select(index);
            else
                removeBtn.setEnabled(false);
        }
    }

    /**
     * Inserts str in ascending String.compareTo order and returns its index, or returns the index
     * of an equal item without inserting. E.g. with [a, c], adding b passes a, stops at c and
     * inserts at 1.
     */
    int addToNameList(String str)
    {
        int cc = nameList.getItemCount();
        for (int i = 0; i < cc; i++)
        {
            String tmp = nameList.getItem(i);
            if (str.equals(tmp))
                return i;
            else if (str.compareTo(tmp) < 0)
            {
                nameList.addItem(str, i);
                return i;
            }
        }
        // Reached when the list is empty or str sorts after every item, so it is appended; an
        // empty list returns 0.
        nameList.add(str);
        return nameList.getItemCount() - 1;
    }

    public void itemStateChanged(ItemEvent e)
    {
        // Any item event from the list enables Remove, including deselection; actionPerformed
        // disables it again if no index is selected.
        if (e.getSource() == nameList)
        {
            removeBtn.setEnabled(true);
		}
    }

    public void textValueChanged(TextEvent e)
    {
        String str = newName.getText().trim();
        boolean enable = true;
        
        if (str.length() == 0)
            enable = false;
        else
            try
            {
                // Class.forName loads and initializes the named class; any failure, such as an
                // unknown name, disables Add.
                Class.forName(str);
            }
            catch (Exception ex)
            {
                enable = false;
            }
            // Runs for both the empty and non-empty cases, so clearing the field also disables
            // Add.
            addBtn.setEnabled(enable);
    }

}
