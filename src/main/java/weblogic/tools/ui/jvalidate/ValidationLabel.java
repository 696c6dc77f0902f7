/*
 * ValidationLabel keeps three template JLabels indexed by validity 0, 1 and 2. After any change,
 * sync copies the current template's colors, text, icons and text positions onto this label.
 * validityChanged drives setValidity from an event's state. Minimum and preferred sizes are the
 * largest of the three templates, so switching state does not change the size.
 */
package weblogic.tools.ui.jvalidate;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JLabel;

/*
    Provides visual feedback of the validation state of a
    validatable component.  The ValidationLabel holds one label
    per validation state (valid, invalid, partially valid) and
    displays the one for the current state.
*/
public class ValidationLabel extends JLabel implements ValidationListener {

    /**
     * Indexes labels, so it must be 0, 1 or 2, the values of VALID, INVALID and PARTIALLY_VALID.
     * Any other value makes sync throw ArrayIndexOutOfBoundsException.
     */
    private int validity = 0;
    private JLabel[] labels = new JLabel[3];

    public ValidationLabel() {
        this("Label");
    }

    public ValidationLabel(String label) {
        this(new JLabel(label), new JLabel(label), new JLabel(label),
                0);

        // The delegated constructor has already synced with default colors, so sync runs again
        // after the colors are set.
        labels[0].setForeground(Color.blue);
        labels[1].setForeground(Color.red);
        labels[2].setForeground(Color.yellow);


        sync();
    }

    public ValidationLabel(String label,
                           String invalidLabel,
                           String partiallyValidLabel, Color validColor,
                           Color invalidColor, Color partiallyValidColor,
                           int validity) {
        this(new JLabel(), new JLabel(), new JLabel(),
                validity);

        // A null color or text falls back to the valid one. Given "Name", blue and two nulls,
        // every state shows "Name" in blue.
        if (invalidColor == null)
            invalidColor = validColor;
        if (partiallyValidColor == null)
            partiallyValidColor = validColor;

        if (invalidLabel == null)
            invalidLabel = label;
        if (partiallyValidLabel == null)
            partiallyValidLabel = label;

        labels[0].setForeground(validColor);
        labels[1].setForeground(invalidColor);
        labels[2].setForeground(partiallyValidColor);

        labels[0].setText(label);
        labels[1].setText(invalidLabel);
        labels[2].setText(partiallyValidLabel);

        sync();
    }

    public ValidationLabel(JLabel validLabel,
                           JLabel invalidLabel,
                           JLabel partiallyValidLabel,
                           int validity_) {

        // The labels are stored by reference. Later changes to these JLabels show only at the next
        // sync.
        this.labels[0] = validLabel;
        this.labels[1] = invalidLabel;
        this.labels[2] = partiallyValidLabel;

        setValidity(validity_);

        sync();
    }

    public Color getInvalidForeground() {
        return labels[1].getForeground();
    }

    public JLabel getInvalidLabel() {
        return labels[1];
    }

    public JLabel getLabel(int j) {
        // j must be 0, 1 or 2.
        return labels[j];
    }

    public JLabel[] getLabels() {
        return labels;
    }

    public Dimension getMinimumSize() {
        // Takes the largest width and height over the three. For templates of 40x16, 60x14 and
        // 50x18 it returns 60x18.
        Dimension v = getValidLabel().getMinimumSize();
        Dimension i = getInvalidLabel().getMinimumSize();
        int mw = Math.max(v.width, i.width);
        int mh = Math.max(v.height, i.height);
        Dimension p = getPartiallyValidLabel().getMinimumSize();
        mw = Math.max(p.width, mw);
        mh = Math.max(p.height, mh);
        return new Dimension(mw, mh);
    }

    public Color getPartiallyValidForeground() {
        return labels[2].getForeground();
    }

    public JLabel getPartiallyValidLabel() {
        return labels[2];
    }

    public Dimension getPreferredSize() {
        Dimension v = getValidLabel().getPreferredSize();
        Dimension i = getInvalidLabel().getPreferredSize();
        int mw = Math.max(v.width, i.width);
        int mh = Math.max(v.height, i.height);
        Dimension p = getPartiallyValidLabel().getPreferredSize();
        mw = Math.max(p.width, mw);
        mh = Math.max(p.height, mh);
        return new Dimension(mw, mh);
    }

    public Color getValidForeground() {
        return labels[0].getForeground();
    }

    public JLabel getValidLabel() {
        return labels[0];
    }

    public int getValidity() {
        return validity;
    }

    /**
     * Setters change one template and then sync, so the change shows only if that template is the
     * current state.
     */
    public void setInvalidForeground(Color foreground) {
        labels[1].setForeground(foreground);
        sync();
    }

    public void setInvalidLabel(JLabel i) {
        labels[1] = i;
        sync();
    }

    public void setLabel(int j, JLabel label) {
        labels[j] = label;
        sync();
    }

    public void setLabels(JLabel[] labels) {
        // The array is stored as given and must hold three non-null labels, because the size
        // methods read all three.
        this.labels = labels;
        sync();
    }

    public void setPartiallyValidForeground(Color foreground) {
        labels[2].setForeground(foreground);
        sync();
    }

    public void setPartiallyValidLabel(JLabel pv) {
        labels[2] = pv;
        sync();
    }

    public void setValidForeground(Color foreground) {
        labels[0].setForeground(foreground);
        sync();
    }

    public void setValidLabel(JLabel v) {
        labels[0] = v;
        sync();
    }

    public void setValidity(int validity_) {
        validity = validity_;
        sync();
    }

    private void sync() {
        super.setForeground(labels[validity].getForeground());
        super.setBackground(labels[validity].getBackground());
        super.setText(labels[validity].getText());
        super.setIcon(labels[validity].getIcon());
        super.setDisabledIcon(labels[validity].getDisabledIcon());
        super.setIconTextGap(labels[validity].getIconTextGap());
        super.setVerticalTextPosition
                (labels[validity].getVerticalTextPosition());
        super.setHorizontalTextPosition
                (labels[validity].getHorizontalTextPosition());

        // Revalidate and repaint make a new text or icon take effect on screen.
        revalidate();
        repaint();
    }

    /**
     * Only validity changes matter here, so text and value events are ignored.
     */
    public void textValueChanged(ValueChangedEvent evt) {}

    public void validityChanged(ValidityChangedEvent evt) {
        // The event's state must be 0, 1 or 2.
        setValidity(evt.getState());
    }

    public void valueChanged(ValueChangedEvent evt) {}

}
