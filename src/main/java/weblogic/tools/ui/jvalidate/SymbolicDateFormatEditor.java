/*
 * A Swing panel that serves as a JavaBeans property editor for a SymbolicDateFormat and changes
 * that object in place. setValue stores the target, rebuilds the controls and calls
 * initControlState. The controls are three grouped radio buttons (date, time, date/time), a
 * date-style combo and a time-style combo, a read-only pattern field and a sample label.
 * initControlState copies the target's type and styles into the controls. After that, each radio
 * or combo change goes through setSymbolicDateFormatAttributes, which writes the chosen styles to
 * the target, refreshes the pattern and sample, and fires a property change. setValue must run
 * before any control event, because target starts out null.
 */
package weblogic.tools.ui.jvalidate;

import java.awt.FontMetrics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.text.DateFormat;
import java.text.SimpleDateFormat;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;

public class SymbolicDateFormatEditor extends javax.swing.JPanel implements java.beans.PropertyEditor {

    /**
     * Listeners added through addPropertyChangeListener are told after each change made through
     * the controls.
     */
    private PropertyChangeSupport support = new PropertyChangeSupport(this);
    /**
     * setValue replaces these buttons and the two style combos with new ones, and only those new
     * ones are added to the panel and given listeners.
     */
    private JRadioButton date = new JRadioButton("Default date format", false);
    private JRadioButton time = new JRadioButton("Default time format", false);
    private JRadioButton datetime =
            new JRadioButton("Default date/time format", false);
    /**
     * Stays null until setValue. The controls change this same object, so getValue returns the
     * edited instance and not a copy.
     */
    private SymbolicDateFormat target = null;
    private JLabel sampleLabel = new JLabel("");
    private JTextField patternField = new JTextField();
    private JComboBox dateCombo = new JComboBox();
    private JComboBox timeCombo = new JComboBox();
    private JComboBox datetimeCombo = new JComboBox();

    /**
     * Set to true only in initControlState, when the target does not use a custom pattern.
     */
    private boolean isSymbolicFormat = false;

    // Date/time styles in the order of the combo box entries
    private static int[] dateStyles = new int[5];

    {
        // This instance initializer fills the static table again on each construction. Combo index
        // i maps to one style, for example "Long" at index 3 gives DateFormat.LONG.
        dateStyles[0] = DateFormat.DEFAULT;
        dateStyles[1] = DateFormat.SHORT;
        dateStyles[2] = DateFormat.MEDIUM;
        dateStyles[3] = DateFormat.LONG;
        dateStyles[4] = DateFormat.FULL;
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        support.addPropertyChangeListener(listener);
    }

    /**
     Gets the property value as text.
     Not implemented.
     @return Always null.
     */
    public String getAsText() {
        return null;
    }

    public java.awt.Component getCustomEditor() {
        // The panel itself is the custom editor that a bean host shows.
        return this;
    }

    public String getJavaInitializationString() {
        // Always builds a new default SymbolicDateFormat, whatever the current value is.
        return "new weblogic.tools.ui.jvalidate.SymbolicDateFormat();";
    }

    /**
     Gets the tag values of the property.
     Not implemented.
     @return Always null.
     */
    public String[] getTags() {
        return null;
    }

    /**
     Gets the value of the property.
     @return The value of the property.
     */
    public Object getValue() {
        return target;
    }

    private void initControlState() {
        // target must be non-null here; setValue calls this with whatever object it was given.
        SymbolicDateFormat f = target;

        // A custom pattern selects no default format, so the target is left as it is.
        if (f.isCustomDateFormat()) {
            return;
        }
        isSymbolicFormat = true;
        // The styles are read before the switch because radioButtonPressed rewrites the target
        // from the combos, which still sit at index 0 (DEFAULT). For a target with date style
        // LONG, the switch first sets DEFAULT, then dateCombo.setSelectedIndex(3) fires
        // DateStyleAdapter, which writes LONG back.
        int tt = f.getDateFormatType();
        int dd = f.getDateStyle();
        int tt2 = f.getTimeStyle();

        // Type 0 selects date only, type 2 selects date/time, and any other value selects time
        // only.
        switch (tt) {
            case 0:
                radioButtonPressed(true, false);
                date.setSelected(true);
                break;
            case 2:
                radioButtonPressed(true, true);
                datetime.setSelected(true);
                break;
            default:
                radioButtonPressed(false, true);
                time.setSelected(true);
                break;
        }

        // The first matching index wins. A style that is not in the table leaves the combo at
        // index 0 and the target at DEFAULT.
        for (int ii = 0; ii < dateStyles.length; ii++) {
            if (dateStyles[ii] == dd) {
                dateCombo.setSelectedIndex(ii);
                break;
            }
        }

        for (int ii = 0; ii < dateStyles.length; ii++) {
            if (dateStyles[ii] == tt2) {
                timeCombo.setSelectedIndex(ii);
                break;
            }
        }
    }

    public boolean isPaintable() {
        // Returning true lets a host call paintValue to draw the value in a cell.
        return true;
    }

    /**
     Shows the editor in a test frame.
     */
    public static void main(String args[]) {
        WindowAdapter wl = new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                // Closing the test window ends the JVM.
                System.exit(0);
            }
        };
        javax.swing.JFrame frame =
                new javax.swing.JFrame("SymbolicDateFormatEditor test");


        frame.addWindowListener(wl);
        SymbolicDateFormatEditor editor = new SymbolicDateFormatEditor();

        // setValue builds the controls before pack, so the frame sizes itself to them.
        editor.setValue(new SymbolicDateFormat());
        frame.getContentPane().add(editor);
        frame.pack();
        frame.setVisible(true);
    }

    public void paintValue(java.awt.Graphics g,
                           java.awt.Rectangle rectangle) {
        if (target != null) {
            String s = target.toString();
            // Draws the pattern when the format is a SimpleDateFormat, and otherwise the target's
            // toString.
            if (target.getDateFormat() instanceof SimpleDateFormat) {
                s = ((SimpleDateFormat) target.getDateFormat()).toPattern();
            }
            FontMetrics fm = g.getFontMetrics();
            int swidth = fm.stringWidth(s);
            int sheight = fm.getHeight();
            // Centers the text with integer division. For a rectangle (0,0,100,20), a text width
            // of 40 and a font height of 14, the text is drawn at x=30 on baseline y=17.
            g.drawString(s,
                    rectangle.x + rectangle.width / 2 - swidth / 2,
                    rectangle.y + rectangle.height / 2 + sheight / 2);
        }
    }

    /**
     * Each radio adapter passes its enable flags: date gives (true,false), time gives (false,true)
     * and date/time gives (true,true).
     */
    class DateFormatAdapter implements ActionListener {
        public void actionPerformed(ActionEvent evt) {
            radioButtonPressed(true, false);
        }
    }

    class TimeFormatAdapter implements ActionListener {
        public void actionPerformed(ActionEvent evt) {
            radioButtonPressed(false, true);
        }
    }

    class DateTimeFormatAdapter implements ActionListener {
        public void actionPerformed(ActionEvent evt) {
            radioButtonPressed(true, true);
        }
    }

    /**
     * The enabled state of the combos also records the chosen mode, because DateStyleAdapter reads
     * isEnabled back to decide which default format to apply.
     */
    private void radioButtonPressed(boolean enableDate, boolean enableTime) {
        dateCombo.setEnabled(enableDate);
        timeCombo.setEnabled(enableTime);
        setSymbolicDateFormatAttributes(enableDate, enableTime);
    }

    public void removePropertyChangeListener(PropertyChangeListener p1) {
        support.removePropertyChangeListener(p1);
    }

    /**
     Sets the property value from text.
     Not implemented.
     */
    public void setAsText(String s) throws IllegalArgumentException {
    }

    class DateStyleAdapter implements ItemListener {
        public void itemStateChanged(ItemEvent evt) {
            // A selection change in a JComboBox fires DESELECTED for the old item and SELECTED for
            // the new one. Acting only on SELECTED writes the target once per change.
            if (evt.getStateChange() == ItemEvent.SELECTED) {
                setSymbolicDateFormatAttributes(dateCombo.isEnabled(),
                        timeCombo.isEnabled());
            }
        }
    }

    private void setSymbolicDateFormatAttributes(boolean date, boolean time) {

        // Both combos are read even when one is disabled. This requires the combos built by
        // setValue, which always hold a selected item.
        int dd = dateStyles[dateCombo.getSelectedIndex()];
        int dd2 = dateStyles[timeCombo.getSelectedIndex()];
        String s = "";

        // Both flags give date/time, date alone gives date, and everything else, including both
        // false, falls to time.
        if (date && time) {
            target.useDefaultDateTimeFormat(dd, dd2);
        } else if (date) {
            target.useDefaultDateFormat(dd);
        } else {
            target.useDefaultTimeFormat(dd2);
        }

        // The sample shows the current moment in the new format.
        sampleLabel.setText(target.format(new java.util.Date()));

        // The pattern field is left empty when the format is not a SimpleDateFormat.
        if (target.getDateFormat() instanceof SimpleDateFormat) {
            s = ((SimpleDateFormat) target.getDateFormat()).toPattern();
        }

        patternField.setText(s);
        // PropertyChangeSupport fires whenever the old and new values are both null. The empty
        // name and the nulls tell listeners to re-read getValue.
        support.firePropertyChange("", null, null);
    }

    /**
     Sets the property value and builds the editor controls.
     @param valObject The SymbolicDateFormat to edit.
     */
    public void setValue(Object valObject) {
        // Each call removes the controls of an earlier call and builds them anew, with new radio
        // buttons and combo boxes, so a second call leaves one set of items and listeners.
        this.target = (SymbolicDateFormat) valObject;
        // patternField and sampleLabel are reused, so removeAll lets them be added again without
        // duplicates.
        removeAll();

        setBorder(new EtchedBorder());

        // Layout grid: row 0 holds the pattern field (column 0) and the sample (rest of the row).
        // Column 0, rows 1 to 3, holds the radios. Column 1 holds the date combo in row 1 and the
        // time combo in row 2. Row 3 has no combo, because date/time enables both.
        GridBagLayout gridbag = new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints();

        setLayout(gridbag);

        // A single constraints object is reused for every child. GridBagLayout.setConstraints
        // stores a copy, so later edits don't move children already placed.
        c.fill = GridBagConstraints.NONE;
        c.insets = new Insets(2, 2, 2, 2);

        // First column

        c.gridx = 0;
        c.gridy = 0;
        c.anchor = GridBagConstraints.WEST;
        ButtonGroup bg = new ButtonGroup();

        date = new JRadioButton("Default date format", false);
        date.addActionListener(new DateFormatAdapter());
        bg.add(date);
        c.gridy = 1;
        gridbag.setConstraints(date, c);
        add(date);

        time = new JRadioButton("Default time format", false);
        time.addActionListener(new TimeFormatAdapter());
        bg.add(time);
        c.gridy = 2;
        gridbag.setConstraints(time, c);
        add(time);


        datetime = new JRadioButton("Default date/time format", false);
        datetime.addActionListener(new DateTimeFormatAdapter());
        bg.add(datetime);
        c.gridy = 3;
        gridbag.setConstraints(datetime, c);
        add(datetime);

        // ----

        c.weightx = 1.0;
        // weightx stays at 1.0 for every child added after this point, the combos included.
        c.fill = GridBagConstraints.HORIZONTAL;
        c.gridx = 0;
        c.gridy = 0;
        c.anchor = GridBagConstraints.WEST;

        // Pattern

        gridbag.setConstraints(patternField, c);
        add(patternField);
        // The pattern field only displays the derived pattern, so it can't be edited.
        patternField.setEditable(false);
        patternField.setOpaque(false);

        // Sample

        c.weightx = 1.0;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.gridx = 1;
        c.gridy = 0;
        // REMAINDER makes the sample the last cell of row 0.
        c.gridwidth = GridBagConstraints.REMAINDER; // end row
        c.anchor = GridBagConstraints.EAST;
        gridbag.setConstraints(sampleLabel, c);
        if (target != null) {
            sampleLabel.setText(target.format(new java.util.Date()));
        }
        add(sampleLabel);

        // Date/datetime combo box

        dateCombo = new JComboBox();
        dateCombo.setEditable(false);
        dateCombo.addItem("Default date format");
        dateCombo.addItem("Short date format");
        dateCombo.addItem("Medium date format");
        dateCombo.addItem("Long date format");
        dateCombo.addItem("Full date format");
        // The listener is added after the items are filled. The first addItem selects an item, and
        // with no listener yet that selection doesn't write to the target.
        dateCombo.addItemListener(new DateStyleAdapter());
        c.fill = GridBagConstraints.HORIZONTAL;
        c.gridx = 1;
        c.gridy = 1;
        c.gridwidth = GridBagConstraints.REMAINDER; // end row
        c.anchor = GridBagConstraints.WEST;
        gridbag.setConstraints(dateCombo, c);
        add(dateCombo);

        // Time combo box

        timeCombo = new JComboBox();
        timeCombo.setEditable(false);
        timeCombo.addItem("Default time format");
        timeCombo.addItem("Short time format");
        timeCombo.addItem("Medium time format");
        timeCombo.addItem("Long time format");
        timeCombo.addItem("Full time format");
        timeCombo.addItemListener(new DateStyleAdapter());
        c.fill = GridBagConstraints.HORIZONTAL;
        c.gridx = 1;
        c.gridy = 2;
        c.gridwidth = GridBagConstraints.REMAINDER; // end row
        c.anchor = GridBagConstraints.WEST;
        gridbag.setConstraints(timeCombo, c);
        add(timeCombo);

        // This runs last because it needs the new radios and combos in place.
        initControlState();
    }

    /**
     Checks to see if the editor provides a custom editor.
     @return true if the editor provides a custom editor. Always returns true,
     since this version of the editor provides a custom editor.
     */
    public boolean supportsCustomEditor() {
        return true;
    }
}
