/*
 * Provides a JavaBeans customizer panel for a ValidationLabel, with one row each for the valid,
 * invalid and partially valid labels. Each row holds a caption, the target's current label and a
 * Customize button. setObject must run before the panel is usable, since it stores the target and
 * builds every row. Each button lazily asks the ValidationLabel BeanInfo for that property's
 * editor and shows it in a separate frame. When an editor reports a change, the values of all
 * opened editors are written back to the target, and their look is copied onto the shown labels.
 */
package weblogic.tools.ui.jvalidate;

import java.awt.Button;
import java.awt.Component;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.BeanInfo;
import java.beans.Customizer;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyDescriptor;
import java.beans.PropertyEditor;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class ValidationLabelCustomizer extends JPanel implements Customizer {
    private PropertyChangeSupport support = new PropertyChangeSupport(this);
    private ValidationLabel target;
    /**
     * One lazily created editor frame per label kind, indexed 0 valid, 1 invalid, 2 partially
     * valid; a slot stays null until its button is clicked and its editor could be built.
     */
    private sublabelFrame[] labelEditors= new sublabelFrame[3];
    /**
     * The labels placed in the middle column by setObject, in the same index order; changeAdapter
     * copies the target's current labels onto these.
     */
    private JLabel[] labels = new JLabel[3];

    public ValidationLabelCustomizer() {
        // The null layout is only a placeholder; setObject installs a GridBagLayout.
        setLayout(null);
    }
    public void addPropertyChangeListener(PropertyChangeListener l) {
        support.addPropertyChangeListener(l);
    }

    /**
     * Cached Class for ValidationLabel, filled on first use in createPropertyEditor; class$ loads
     * a class by name and turns ClassNotFoundException into NoClassDefFoundError.
     */
    static Class class$weblogic$tools$ui$jvalidate$ValidationLabel;

    static Class class$(String x0) {
        try {
            return Class.forName(x0);
        } catch (ClassNotFoundException x1) {
            throw new NoClassDefFoundError(x1.getMessage());
        }
    }
    /**
     * Looks up the named property in ValidationLabel's BeanInfo by exact, case-sensitive name and
     * instantiates its declared editor class. Returns null when the property is absent, has no
     * editor class, introspection or instantiation fails (the exception is only printed), or the
     * editor has no custom editor; callers then keep the slot null and try again on the next
     * click. Otherwise the editor is given label before being wrapped in a sublabelFrame.
     */
    private sublabelFrame createPropertyEditor(String property,
                                               JLabel label) {
        PropertyEditor p = null;
        sublabelFrame result = null;

        try {
            BeanInfo bi = Introspector.getBeanInfo(class$weblogic$tools$ui$jvalidate$ValidationLabel != null ? class$weblogic$tools$ui$jvalidate$ValidationLabel : (class$weblogic$tools$ui$jvalidate$ValidationLabel = class$("weblogic.tools.ui.jvalidate.ValidationLabel")));

            PropertyDescriptor[] props = bi.getPropertyDescriptors();

            for (int x=0;x<props.length;x++) {
                if (property.compareTo(props[x].getName()) == 0) {
                    // Found the property, now get the editor for it.

                    if (props[x].getPropertyEditorClass() != null) {
                        p = (PropertyEditor) props[x].
                                getPropertyEditorClass().newInstance();
                    } else {
                        p = null;
                    }
                    // Stops at the first matching descriptor.
                    break;
                }
            }
        } catch (IntrospectionException ex) {
            ex.printStackTrace();
        } catch (InstantiationException i) {
            i.printStackTrace();
        } catch(IllegalAccessException ie) {
            ie.printStackTrace();
        }

        if (p == null) {
            return null;
        }
        // The editor receives the label before the frame is built, so the custom editor component
        // created in sublabelFrame starts from that label's settings.
        p.setValue(label);
        if (p.supportsCustomEditor()) {
            result =  new sublabelFrame(this, property,p);
        } else {
            result = null;
        }
        return result;
    }

    /**
     * Standalone test harness: shows the customizer for a fresh ValidationLabel and exits the JVM
     * when the window closes.
     */
    public static void main(String[] args) {
        WindowAdapter w = new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                System.exit(0);
            };
        };

        JFrame f = new JFrame("ValidationLabelCustomizer test");
        f.addWindowListener(w);
        ValidationLabelCustomizer vlc = new ValidationLabelCustomizer();
        vlc.setObject(new ValidationLabel());
        f.getContentPane().add(vlc);
        f.pack();
        f.setVisible(true);
    }

    public void removePropertyChangeListener(PropertyChangeListener l) {
        support.removePropertyChangeListener(l);
    }

    /**
     * Casts obj to ValidationLabel, so any other type fails with ClassCastException. One
     * GridBagConstraints object is reused for all nine components, so a field set for one column
     * stays in effect for later rows until changed: column 0 captions anchor east, column 1 labels
     * anchor west and take all extra width (weightx 1), column 2 buttons take none and end their
     * row.
     */
    public void setObject(Object obj) {
        target = (ValidationLabel)obj;
        GridBagLayout gbl = new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints();

        setLayout(gbl);
        c.fill = GridBagConstraints.NONE;
        c.insets = new Insets(5,5,5,5);
        c.gridx = 0;
        c.gridy = 0;
        c.anchor = GridBagConstraints.EAST;

        JLabel l = new JLabel("Valid:");
        c.gridy = 0;
        gbl.setConstraints(l,c);
        add(l);
        l.setText("Valid:");

        l = new JLabel("Invalid:");
        c.gridy = 1;
        gbl.setConstraints(l,c);
        add(l);

        l = new JLabel("Partially valid:");
        c.gridy = 2;
        gbl.setConstraints(l,c);
        add(l);

        c.anchor = GridBagConstraints.WEST;
        c.gridx = 1;
        c.weightx = 1;
        // The shown labels come from target.getLabel with indexes 0 to 2, matching the caption
        // rows above.
        l = labels[0] = target.getLabel(0);
        c.gridy = 0;
        gbl.setConstraints(l,c);
        add(l);

        l = labels[1] = target.getLabel(1);
        c.gridy = 1;
        gbl.setConstraints(l,c);
        add(l);

        l = labels[2] = target.getLabel(2);
        c.gridy = 2;
        gbl.setConstraints(l,c);
        add(l);

        c.gridx = 2;
        c.weightx = 0;
        c.gridwidth = GridBagConstraints.REMAINDER;

        // Each button gets its own adapter bound to one labelEditors slot.
        ValidAdapter v = new ValidAdapter();
        AbstractButton j = new JButton("Customize...");
        j.addActionListener(v);
        c.gridy = 0;
        gbl.setConstraints(j,c);
        add(j);

        InvalidAdapter i = new InvalidAdapter();
        j = new JButton("Customize...");
        j.addActionListener(i);
        c.gridy = 1;
        gbl.setConstraints(j,c);
        add(j);

        PartvalidAdapter p = new PartvalidAdapter();
        j = new JButton("Customize...");
        j.addActionListener(p);
        c.gridy = 2;
        gbl.setConstraints(j,c);
        add(j);
    }
    /**
     * Copies colours, text, icons, opacity and text placement from source to the shown label; font
     * and alignment are left as they were, and repaint then redraws the whole panel.
     */
    private void syncLabel(JLabel source, JLabel target) {
        target.setForeground(source.getForeground());
        target.setBackground(source.getBackground());
        target.setText(source.getText());
        target.setIcon(source.getIcon());
        target.setDisabledIcon(source.getDisabledIcon());
        target.setOpaque(source.isOpaque());
        target.setIconTextGap(source.getIconTextGap());
        target.setVerticalTextPosition(source.getVerticalTextPosition());
        target.setHorizontalTextPosition(source.getHorizontalTextPosition());
        repaint();
    }

    /**
     * Opens the editor for the validLabel property, creating it on first click from the target's
     * current valid label and registering a changeAdapter. Later clicks reuse the same frame,
     * which Done only hid, so edits persist between openings.
     */
    class ValidAdapter implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            if (labelEditors[0] == null) {
                labelEditors[0] = createPropertyEditor("validLabel",
                                                       target.getValidLabel());
                if (labelEditors[0] != null) {
                    labelEditors[0].addPropertyChangeListener(new changeAdapter());
                }
            }
            if (labelEditors[0] != null) {
                labelEditors[0].setVisible(true);
            }
        }
    }
    /**
     * Same pattern as ValidAdapter, for slot 1 and the invalidLabel property.
     */
    class InvalidAdapter implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            if (labelEditors[1] == null) {
                labelEditors[1] =
                    createPropertyEditor("invalidLabel", target.getInvalidLabel());
                if (labelEditors[1] != null) {
                    labelEditors[1].addPropertyChangeListener(new changeAdapter());
                }
            }
            if (labelEditors[1] != null) labelEditors[1].setVisible(true);
        }
    }
    /**
     * Same pattern as ValidAdapter, for slot 2 and the partiallyValidLabel property.
     */
    class PartvalidAdapter implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            if (labelEditors[2] == null) {
                labelEditors[2] =
                    createPropertyEditor("partiallyValidLabel",
                                         target.getPartiallyValidLabel());
                if (labelEditors[2] != null) {
                    labelEditors[2].addPropertyChangeListener(new changeAdapter());
                }
            }
            if (labelEditors[2] != null) labelEditors[2].setVisible(true);
        }
    }
    /**
     * Handles a change from any editor by writing the value of every opened editor back to the
     * target, not just the one that fired, then refreshing all three shown labels from the target.
     * For example, after only the invalid editor has been opened, slots 0 and 2 are null and only
     * setInvalidLabel runs, but all three labels are still resynced.
     */
    class changeAdapter implements PropertyChangeListener {
        public void propertyChange(PropertyChangeEvent e) {
            if (labelEditors[0] != null) {
                target.setValidLabel(labelEditors[0].getValue());
            }
            if (labelEditors[1] != null) {
                target.setInvalidLabel(labelEditors[1].getValue());
            }
            if (labelEditors[2] != null) {
                target.setPartiallyValidLabel(labelEditors[2].getValue());
            }

            syncLabel(target.getValidLabel(),labels[0]);
            syncLabel(target.getInvalidLabel(),labels[1]);
            syncLabel(target.getPartiallyValidLabel(),labels[2]);
        }
    }
    /**
     * Top-level AWT window titled with the property name, holding the editor's custom component
     * above a Done button. Done and the window close box only hide the frame, so the frame and its
     * editor can be shown again. Listener registration is passed through to the wrapped editor,
     * which is where changeAdapter gets attached.
     */
    static class sublabelFrame extends Frame {
        private final ValidationLabelCustomizer customizer;
        private PropertyEditor editor;

        sublabelFrame (final ValidationLabelCustomizer parent,
                       String property, PropertyEditor editor) {
            super(property);
            customizer = parent;
            this.editor = editor;

            Component c = editor.getCustomEditor();
            setBackground(SystemColor.control);
            GridBagLayout gbl = new GridBagLayout();
            GridBagConstraints gbc = new GridBagConstraints();

            setLayout(gbl);
            gbc.gridx = 0;
            gbc.gridy = 0;
            gbc.gridwidth = GridBagConstraints.REMAINDER;
            // RELATIVE makes the editor the next-to-last row, leaving the last row for the button;
            // with weights of 1 it receives all extra space when the frame grows.
            gbc.gridheight = GridBagConstraints.RELATIVE;
            gbc.weightx = 1;
            gbc.weighty = 1;
            gbl.setConstraints(c, gbc);
            add(c);

            gbc.gridy = 1;
            gbc.gridwidth = GridBagConstraints.REMAINDER;
            gbc.gridheight = GridBagConstraints.REMAINDER;
            gbc.weightx = 0;
            gbc.weighty = 0;
            gbc.ipadx = 5;
            gbc.ipady = 5;

            Button b = new Button("Done");
            gbl.setConstraints(b, gbc);
            add(b);

            // Sized to the preferred sizes of the editor and button before the window is first
            // shown.
            pack();
            b.addActionListener( new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        setVisible(false);
                    }
                });
            this.addWindowListener(new WindowAdapter() {
                    public void windowClosing(WindowEvent e) {
                        setVisible(false);
                    }
                });
        }
        public void addPropertyChangeListener(PropertyChangeListener l) {
            editor.addPropertyChangeListener(l);
        }
        /**
         * Casts the editor's current value, so an editor holding anything but a JLabel fails here
         * with ClassCastException.
         */
        public JLabel getValue() {
            return (JLabel) editor.getValue();
        }
        public void removePropertyChangeListener(PropertyChangeListener l) {
            editor.removePropertyChangeListener(l);
        }
    }
}
