/*
 * Modal AWT dialog that edits a map from Java classes and members to COM names. The caller's
 * classes table, keyed by Class with JavaClass values, fills the class choice and, for the
 * selected class, a member choice of its methods and fields. The names table is shown as a sorted
 * working list of entries of the form key->"value". The Add buttons replace any entry with the
 * same key, and the listeners keep button enablement in step with the selected class and the typed
 * text. Only Close writes the list back into the caller's names table; Cancel disposes and leaves
 * that table as it was.
 */
package com.lantelio.java2com;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.CardLayout;
import java.awt.Choice;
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
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/** Dialog for handling the COM names of the class names, method and field names */
class NamesDialog extends Dialog
    implements ItemListener, ActionListener, TextListener
{
    /**
     * Keys are Class objects and values are JavaClass, as the casts in the constructor and in
     * itemStateChanged require.
     */
    private Hashtable classes;
    /**
     * The caller's table; it is changed only when Close is pressed.
     */
    private Hashtable names;
    /**
     * Runs parallel to memberList, methods first and then fields, so a memberList index selects
     * the matching Method or Field; null while "*" is selected.
     */
    private Vector members;

    /**
     * Holds "*" first, then the class names in sorted order.
     */
    private Choice classList = new Choice();
    private Choice memberList = new Choice();
    private TextField memberTextField = new TextField();
    /**
     * Its CardLayout swaps between the free-text member field ("text") for "*" and the member
     * choice ("list") for a real class.
     */
    Panel cardPanel = new Panel();
    private TextField comName = new TextField();
    /**
     * The working copy of the name map, shown 15 rows high.
     */
    private List nameList = new List(15);
    private Button addClassBtn = new Button(Strings.ADD_CLASS_NAME_MAP);
    private Button addMemberBtn = new Button(Strings.ADD_MEMBER_NAME_MAP);
    private Button removeBtn = new Button(Strings.REMOVE_SELECTED);
    private Button closeBtn = new Button(Strings.CLOSE);
    private Button cancelBtn = new Button(Strings.CANCEL);

    /** Construct the dialog.
     * @param parent Parent frame for the dialog
     * @param classes Collection of classes and their members in the Hashtable
     * @param names Existing naming map */
    NamesDialog(Frame parent, Hashtable classes, Hashtable names) {
        // Modal, so showing the dialog blocks the caller until dispose.
        super(parent, true);
        setTitle(Strings.NAMES_DIALOG_TITLE);

        this.classes = classes;
        this.names = names;

        // One constraint object is reused for every row: REMAINDER puts each component on its own
        // row and BOTH with weightx stretches it across the width.
        GridBagConstraints c = new GridBagConstraints();
        c.fill = GridBagConstraints.BOTH;
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.weightx = 1.0;
        GridBagLayout gb = new GridBagLayout();
        setLayout(gb);

        Container classPanel = new Panel(new BorderLayout());
        classPanel.add(new Label(Strings.JAVA_CLASS_INTERFACE), "West");
        classPanel.add(classList, "Center");
        gb.setConstraints(classPanel, c);
        add(classPanel);

        Container memberPanel = new Panel(new BorderLayout());
        memberPanel.add(new Label(Strings.MEMBER), "West");
        // The "text" card is added first, so it shows first, which matches "*" being the first
        // selection.
        cardPanel.setLayout(new CardLayout());
        cardPanel.add("text", memberTextField);
        cardPanel.add("list", memberList);
        memberPanel.add(cardPanel, "Center");
        gb.setConstraints(memberPanel, c);
        add(memberPanel);

        Container comPanel = new Panel(new BorderLayout());
        comPanel.add(new Label(Strings.COM_NAME), "West");
        comPanel.add(comName, "Center");
        gb.setConstraints(comPanel, c);
        add(comPanel);

        Container btnPanel = new Panel(new FlowLayout());
        btnPanel.add(addClassBtn);
        btnPanel.add(addMemberBtn);
        gb.setConstraints(btnPanel, c);
        add(btnPanel);

        Label label = new Label(Strings.EXISTING_NAME_CHANGES);
        gb.setConstraints(label, c);
        add(label);
        gb.setConstraints(nameList, c);
        add(nameList);

        btnPanel = new Panel(new FlowLayout());
        btnPanel.add(removeBtn);
        btnPanel.add(closeBtn);
        btnPanel.add(cancelBtn);
        gb.setConstraints(btnPanel, c);
        add(btnPanel);

        // Added before the class names so the wildcard entry is selected when the dialog opens.
        classList.add("*");
        Enumeration e = classes.keys();
        while (e.hasMoreElements())
            addToClassList(((Class)e.nextElement()).getName());

        for (e = names.keys(); e.hasMoreElements();) {
            // A key such as foo shows as *.foo->"Bar", while a key containing a space, such as
            // class a.B, is shown unchanged.
            String key = String.valueOf(e.nextElement());
            String s = key;
            if (s.indexOf(" ")==-1) {
                // A name without a class part applies to every class
                s = "*." + s;
            }
            addToNameList(s + "->\"" + names.get(key) + "\"");
        }

        classList.addItemListener(this);
        memberList.addItemListener(this);
        nameList.addItemListener(this);
        addClassBtn.addActionListener(this);
        addMemberBtn.addActionListener(this);
        removeBtn.addActionListener(this);
        closeBtn.addActionListener(this);
        cancelBtn.addActionListener(this);
        comName.addTextListener(this);
        memberTextField.addTextListener(this);

        // These stay disabled until a selection or a text change enables them.
        addClassBtn.setEnabled(false);
        addMemberBtn.setEnabled(false);
        removeBtn.setEnabled(false);

        pack();
    }

    /** Handle pushbuttons */
    public void actionPerformed(ActionEvent e) {
        // Each list entry is parsed back into the table; for *.foo->"Bar" the key becomes foo and
        // the value Bar.
        if (e.getSource() == closeBtn) {
            names.clear();
            String[] items = nameList.getItems();
            for (int i=0; i<items.length; ++i) {
                String k = items[i].substring(0, items[i].indexOf("->"));
                if (k.startsWith("*.")) k = k.substring(2);
                // The +3 skips both characters of -> and the opening quote; the next line drops
                // the closing quote.
                String v = items[i].substring(items[i].indexOf("->")+3);
                v=v.substring(0, v.length()-1);
                names.put(k, v);
            }

            dispose();
        } else if (e.getSource() == cancelBtn) {
            // The list edits are discarded because names is not touched.
            dispose();
        } else if (e.getSource() == addClassBtn) {
            String clsName = classList.getSelectedItem();
            try {
                // String.valueOf of a Class gives a text such as class a.B or interface a.I, which
                // contains a space and so is written back without the *. prefix.
                clsName = String.valueOf(Class.forName(clsName));
                String[] items = nameList.getItems();
                for (int i=0; i<items.length; ++i) {
                    // Keys occur at most once in the list, so the search stops after the first
                    // removal.
                    if (items[i].startsWith(clsName + "->")) {
                        nameList.remove(i);
                        break;
                    }
                }
                int i = addToNameList(clsName + "->\"" + comName.getText().trim()+"\"");
                nameList.select(i);
                removeBtn.setEnabled(true);
            } catch (ClassNotFoundException ex) { }
        } else if (e.getSource() == addMemberBtn) {
            String cls = classList.getSelectedItem();
            String memberName = "";
            if (cls.equals("*")) {
                memberName = "*." + memberTextField.getText();
            } else {
                int sel = memberList.getSelectedIndex();
                // For a real class the Add Member button is enabled by the COM name alone, so it
                // can be pressed with no member chosen; this return ignores that press.
                if (sel < 0) return;
                // The Method or Field text is its full signature, such as public void a.B.f(int),
                // used as the key.
                memberName = String.valueOf(members.elementAt(sel));
            }
            String start = memberName + "->";
            String[] items = nameList.getItems();
            for (int i=0; i<items.length; ++i) {
                if (items[i].startsWith(start)) {
                    nameList.remove(i);
                    break;
                }
            }
            int i = addToNameList(start + "\"" + comName.getText().trim()+"\"");
            nameList.select(i);
            removeBtn.setEnabled(true);
        } else if (e.getSource() == removeBtn) {
            int i = nameList.getSelectedIndex();
            if (i < 0) return;
            nameList.remove(i);
            // Removing index 2 of three entries leaves two, so index 1 is selected; removing the
            // only entry gives -1 and disables Remove.
            if (i>=nameList.getItemCount()) i = nameList.getItemCount()-1;
            if (i>=0)
                nameList.select(i);
            else {
                removeBtn.setEnabled(false);
            }
        }
    }

    /** Add a name to the list of classes */
    void addToClassList(String className) {
        // Inserts before the first item that compares greater, keeping the list in
        // String.compareTo order; an equal name goes after the existing one.
        int n = classList.getItemCount();
        for (int i=0; i<n; ++i) {
            if (className.compareTo(classList.getItem(i)) < 0) {
                classList.insert(className, i);
                return;
            }
        }
        classList.add(className);
    }

    /** Add a name to the list of names */
    int addToNameList(String name) {
        // Same sorted insertion as addToClassList, returning the index so the caller can select
        // the new entry.
        int n = nameList.getItemCount();
        for (int i=0; i<n; ++i) {
            if (name.compareTo(nameList.getItem(i)) < 0) {
                nameList.addItem(name, i);
                return i;
            }
        }
        nameList.add(name);
        return nameList.getItemCount()-1;
    }

    /**
     * Every character of the trimmed text must be a Java identifier part; empty text passes
     * because the loop never runs, and a leading digit also passes.
     */
    private boolean comNameValid() {
        boolean result = true;
        char[] chs = comName.getText().trim().toCharArray();
        for (int i=0; i<chs.length; ++i) {
            if (!Character.isJavaIdentifierPart(chs[i])) {
                result = false;
                break;
            }
        }
        return result;
    }

    /** Handle select events */
    public void itemStateChanged(ItemEvent e) {
        if (e.getSource() == classList) {
            // A class change discards the member list and COM name that belonged to the previous
            // class.
            comName.setText("");
            memberList.removeAll();
            members = null;

            String cls = classList.getSelectedItem();
            if (cls.equals("*")) {
                ((CardLayout)cardPanel.getLayout()).show(cardPanel, "text");
                addClassBtn.setEnabled(false);
            } else {
                addClassBtn.setEnabled(true);
                ((CardLayout)cardPanel.getLayout()).show(cardPanel, "list");
                try {
                    // The loaded Class is the key under which the constructor's classes table
                    // holds its JavaClass.
                    Class clazz = Class.forName(cls);
                    JavaClass jc = (JavaClass)classes.get(clazz);

                    Vector methods = jc.getMethods();
                    members = new Vector();
                    Enumeration mEnum = methods.elements();
                    while (mEnum.hasMoreElements()) {
                        Method m = (Method)mEnum.nextElement();

                        // For public int f(int,java.lang.String) throws X, the two cuts leave
                        // (int,java.lang.String), shown as f(int,java.lang.String).
                        String s = String.valueOf(m);
                        s = s.substring(s.indexOf("("));
                        s = s.substring(0, s.indexOf(")")+1);
                        memberList.add(m.getName() + s);
                        members.addElement(m);
                    }
                    Vector fieldsV = jc.getFields();
                    Enumeration fieldEnum = fieldsV.elements();
                    while (fieldEnum.hasMoreElements()) {
                        Field f = (Field)fieldEnum.nextElement();
                        memberList.add(f.getName());
                        members.addElement(f);
                    }
                } catch (ClassNotFoundException ex) { }
                addClassBtn.setEnabled(true);
            }
        } else if (e.getSource() == memberList) {
            // The COM name is cleared so a name typed for one member is not carried over to the
            // next.
            comName.setText("");
        } else if (e.getSource() == nameList) {
            removeBtn.setEnabled(true);
        }
    }

    /**
     * Unlike comNameValid, empty text fails here, so a wildcard member needs a name.
     */
    private boolean memberTextFieldValid() {
        boolean result = true;
        char[] chs = memberTextField.getText().trim().toCharArray();
        if (chs.length == 0) result = false;
        for (int i=0; i<chs.length; ++i) {
            if (!Character.isJavaIdentifierPart(chs[i])) {
                result = false;
                break;
            }
        }
        return result;
    }

    /** Handle text field changes */
    public void textValueChanged(TextEvent e) {
        boolean b = comNameValid();
        String cls = classList.getSelectedItem();
        // With "*" there is no class to name, so only a member mapping can be added, and it needs
        // valid text in both fields.
        if (cls.equals("*")) {
            addClassBtn.setEnabled(false);
            addMemberBtn.setEnabled(memberTextFieldValid() && b);
        } else {
            addClassBtn.setEnabled(b);
            addMemberBtn.setEnabled(b);
        }
    }
}
