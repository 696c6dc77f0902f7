/*
 * Edits a JLabel property value through a custom AWT panel made of two Color editors, an opacity
 * checkbox and a text field. getCustomEditor builds a VSEditor, which stores its widgets and Color
 * editors in this editor's fields and loads them from the current label. Every widget change calls
 * changeLabel, which builds a new JLabel from the widget state and passes it to setValue, so
 * listeners receive a property change. Text entry is unsupported: setAsText always throws and
 * getAsText returns null, leaving the painted preview and the custom panel as the ways to see and
 * edit the value.
 */
package weblogic.tools.ui.jvalidate;

import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyEditor;
import java.beans.PropertyEditorManager;
import java.beans.PropertyEditorSupport;

import javax.swing.JLabel;

public class ValidationSublabelEditor extends PropertyEditorSupport {
    private Checkbox cbOpaque;

    private PropertyEditor fgPropEd,bgPropEd;
    private TextField text;
    private JLabel label;

    /**
     * Needs a VSEditor to have been built first, since it reads the widgets and Color editors that
     * VSEditor assigns. Only foreground, opacity, background and text are carried over; everything
     * else on the new JLabel, such as font and icon, starts at JLabel defaults.
     */
    public void changeLabel() {
        JLabel l = new JLabel();
        l.setForeground((Color) fgPropEd.getValue());
        l.setOpaque(cbOpaque.getState());
        l.setBackground((Color) bgPropEd.getValue());
        l.setText(text.getText());
        setValue(l);
    }

    static Class class$java$awt$Color;

    static Class class$(String x0) {
        try { return Class.forName(x0); }
        catch (ClassNotFoundException x1) { throw new NoClassDefFoundError(x1.getMessage()); }
    }
    public String getAsText() {
        return null;
    }

    /**
     * Each call makes a new panel that replaces the widgets and Color editors held in this
     * object's fields, so changeLabel reads whichever panel was built last.
     */
    public Component getCustomEditor() {
        return new VSEditor(this,label);
    }

    /**
     * Returns the label field, which setValue keeps in step with the value held by the superclass.
     */
    public Object getValue() {
        return label;
    }

    public boolean isPaintable() {
        return true;
    }

    /**
     * Fills the area with the background when the label is opaque, then draws its text centred.
     * For an area at (0,0) sized 100 by 20, text 40 wide and a font 12 high with ascent 9, x is
     * 0+50-20 = 30 and the baseline y is 0+10-6+9 = 13, which centres the text box vertically.
     */
    public void paintValue(Graphics gfx, Rectangle area) {
        gfx.setClip(area);
        gfx.setFont(label.getFont());

        if (label.isOpaque()){
            gfx.setColor(label.getBackground());
            gfx.fillRect(area.x, area.y, area.width, area.height);
        }
        gfx.setColor(label.getForeground());
        int wid = gfx.getFontMetrics().stringWidth(label.getText());
        int ht = gfx.getFontMetrics().getHeight();
        int x = area.x + area.width/2 - wid/2;
        int y = area.y + area.height/2 - ht/2 + gfx.getFontMetrics().getAscent();
        gfx.drawString(label.getText(), x,y);
    }

    public void setAsText(String text) throws IllegalArgumentException {
        throw new IllegalArgumentException();
    }

    /**
     * Stores the label before super.setValue notifies listeners, so a listener that calls getValue
     * sees the new label.
     */
    public void setValue(Object value) {
        label = (JLabel) value;
        super.setValue(value);
    }

    public boolean supportsCustomEditor() {
        return true;
    }
    /**
     * Editing panel whose constructor places its widgets into the owning editor's fields and
     * registers itself with each of them, so every change goes back through changeLabel.
     */
    static class VSEditor extends Panel implements ActionListener,ItemListener,TextListener,PropertyChangeListener {
        private final ValidationSublabelEditor owner;

        public VSEditor(ValidationSublabelEditor owner) {
            this.owner = owner;
            GridBagLayout gbl = new GridBagLayout();
            GridBagConstraints gbc = new GridBagConstraints();
            Label lforeg = new Label("Foreground:");
            Label lbackg = new Label("Background:");
            owner.cbOpaque = new Checkbox("Opaque");
            Label l = new Label("Text:");
            owner.text = new TextField(owner.label.getText());
            setLayout(gbl);
            // Two separate editor instances are requested so that foreground and background keep
            // independent values and change events.
            owner.fgPropEd = PropertyEditorManager.findEditor(class$java$awt$Color != null ? class$java$awt$Color : (class$java$awt$Color = class$("java.awt.Color")));
            owner.bgPropEd = PropertyEditorManager.findEditor(class$java$awt$Color != null ? class$java$awt$Color : (class$java$awt$Color = class$("java.awt.Color")));
            // The colour rows and their listeners are added only when a Color editor was found and
            // offers a custom component; only the foreground editor is checked.
            if (owner.fgPropEd != null && owner.fgPropEd.supportsCustomEditor()) {
                Component c1 = owner.fgPropEd.getCustomEditor();
                Component c2 = owner.bgPropEd.getCustomEditor();

                setGridBagConstraints(gbc,0,0,2,1,0.0,0.0,
                                      GridBagConstraints.WEST,GridBagConstraints.NONE,
                                      new Insets(5,17,0,5),0,0);
                gbl.setConstraints(lforeg, gbc);
                this.add(lforeg);
                setGridBagConstraints(gbc,0,1,4,1,1.0,1.0, GridBagConstraints.CENTER,
                                      GridBagConstraints.BOTH, new Insets(0,17,0,5),0,0);
                gbl.setConstraints(c1,gbc);
                this.add(c1);
                setGridBagConstraints(gbc,0,2,2,1,0.0,0.0,GridBagConstraints.WEST,
                                      GridBagConstraints.NONE,new Insets(5,17,0,0),0,0);
                gbl.setConstraints(lbackg, gbc);
                this.add(lbackg);
                setGridBagConstraints(gbc,0,3,4,1,1.0,1.0,
                                      GridBagConstraints.CENTER,
                                      GridBagConstraints.BOTH,
                                      new Insets(0,17,0,5),0,0);
                gbl.setConstraints(c2, gbc);
                this.add(c2);
                owner.fgPropEd.addPropertyChangeListener(this);
                owner.bgPropEd.addPropertyChangeListener(this);
            }
            // The checkbox shares row 2 with the Background caption, placed in column 2.
            setGridBagConstraints(gbc,2,2,1,1,0.0,0.0,
                                  GridBagConstraints.EAST,
                                  GridBagConstraints.NONE,
                                  new Insets(5,30,0,5),0,0);
            gbl.setConstraints(owner.cbOpaque,gbc);
            this.add(owner.cbOpaque);
            setGridBagConstraints(gbc,0,4,1,1,0.0,0.0,
                                  GridBagConstraints.WEST,GridBagConstraints.NONE,
                                  new Insets(5,17,5,0),0,0);
            gbl.setConstraints(l, gbc);
            this.add(l);

            // The text field starts in the same column-0 cell as the Text caption and spans three
            // columns; the 50-pixel left inset keeps it clear of the caption.
            setGridBagConstraints(gbc,0,4,3,1,1.0,0.0,
                                  GridBagConstraints.WEST,
                                  GridBagConstraints.HORIZONTAL,
                                  new Insets(5,50,5,5),0,0);
            gbl.setConstraints(owner.text, gbc);
            this.add(owner.text);

            // Listeners are added last, so building the widgets does not call changeLabel before
            // all fields exist.
            owner.cbOpaque.addItemListener(this);
            owner.text.addTextListener(this);
        }
        /**
         * Used by getCustomEditor; loads label into the widgets only after the other constructor
         * has created them and registered the listeners.
         */
        public VSEditor(ValidationSublabelEditor owner, JLabel label) {
            this(owner);
            setValue(label);
        }

        public void actionPerformed(ActionEvent ev) {
            owner.changeLabel();
        }
        public void itemStateChanged(ItemEvent e) {
            owner.changeLabel();
        }
        /**
         * Fired by either Color editor when its colour changes.
         */
        public void propertyChange(PropertyChangeEvent e) {
            owner.changeLabel();
        }

        /**
         * Sets all eleven GridBagConstraints fields at once, so no value carries over from the
         * previous component.
         */
        private void setGridBagConstraints(GridBagConstraints gbc, int x,
                                           int y, int width, int height,
                                           double weightx, double weighty,
                                           int anchor, int fill,
                                           Insets i, int padx, int pady) {
            gbc.gridx = x;
            gbc.gridy = y;
            gbc.gridwidth = width;
            gbc.gridheight = height;
            gbc.weightx = weightx;
            gbc.weighty = weighty;
            gbc.anchor = anchor;
            gbc.fill = fill;
            gbc.insets = i;
            gbc.ipadx = padx;
            gbc.ipady = pady;
        }

        public void setValue(JLabel l) {
            // The checkbox is set first: each colour set below rebuilds the value from it.
            owner.cbOpaque.setState(l.isOpaque());
            owner.fgPropEd.setValue(l.getForeground());
            owner.bgPropEd.setValue(l.getBackground());
            owner.text.setText(l.getText());
        }

        public void textValueChanged(TextEvent evt) {
            owner.changeLabel();
        }
    }
}
