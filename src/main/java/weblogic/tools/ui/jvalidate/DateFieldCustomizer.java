/*
 * Builds a JavaBeans customizer panel that edits a DateField: setObject stores the target and
 * builds the GUI with a format editor, a combo box of twelve spinner actions, a keystroke editor
 * and an amount field. The combo index kept in selectedField decides which DateField setter
 * receives each later keystroke edit or amount change. The entries come in up/down pairs per time
 * unit, and both entries of a pair share one increment. setObject must run before any event
 * arrives, because the child editors and the target only exist after it.
 */
package weblogic.tools.ui.jvalidate;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.Customizer;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.text.DateFormat;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.border.EtchedBorder;

/**
 * Property changes from the format and keystroke editors arrive through propertyChange, combo
 * selections through actionPerformed, and amount edits through the ValidationListener callbacks.
 */
public class DateFieldCustomizer extends JPanel implements Customizer,
	ActionListener, PropertyChangeListener, ValidationListener {

    private PropertyChangeSupport support = new PropertyChangeSupport(this);
    /**
     * The DateField being customized; it stays null until setObject is called.
     */
    private DateField target;
    private FormatEditor formatEditor;
    private KeyStrokeEditor strokeEditor;
    private LongField amount;

    /**
     * Index of the chosen combo entry, 0 to 11: even indexes are "Up" and odd ones "Down", and
     * index/2 gives the unit (0 year, 1 month, 2 day, 3 hour, 4 minute, 5 second).
     */
    private int selectedField;



    public DateFieldCustomizer() {
	super();
	// The panel has no layout manager until setObject installs a GridBagLayout.
	setLayout(null);
    }



  public void actionPerformed(ActionEvent e) {
	    /* The user has changed which spinner field is selected
	       from the combo box */

	Object m = e.getSource();
	JComboBox c = (JComboBox)m;


	// The index is stored first so that later keystroke and amount events are routed to the newly
	// chosen entry.
	selectedField = c.getSelectedIndex();

	setIncrementFields(selectedField);
    }


  public void addPropertyChangeListener(PropertyChangeListener listener) {
	support.addPropertyChangeListener(listener);
    }


  protected void handleFormatChange(PropertyChangeEvent e) {

	    // Format changes made before setObject supplies a target are dropped.
	    if (target != null) {
		DateFormat f = (DateFormat)formatEditor.getValue();
		target.setFormat(f);
	    }
	}


  protected void handleStrokeChange(PropertyChangeEvent e) {

	    KeyStroke s = (KeyStroke)strokeEditor.getValue();

	    // A null keystroke leaves the target's current binding untouched.
	    if (s == null)
		return;

	    // Example: with "Day Down" selected, selectedField is 5 and the stroke goes to
	    // setDayDownStroke.
	    switch (selectedField) {
	    case 0:
		target.setYearUpStroke(s);
		break;
	    case 1:
		target.setYearDownStroke(s);
		break;
	    case 2:
		target.setMonthUpStroke(s);
		break;
	    case 3:
		target.setMonthDownStroke(s);
		break;
	    case 4:
		target.setDayUpStroke(s);
		break;
	    case 5:
		target.setDayDownStroke(s);
		break;
	    case 6:
		target.setHourUpStroke(s);
		break;
	    case 7:
		target.setHourDownStroke(s);
		break;
	    case 8:
		target.setMinuteUpStroke(s);
		break;
	    case 9:
		target.setMinuteDownStroke(s);
		break;
	    case 10:
		target.setSecondUpStroke(s);
		break;
	    case 11:
		target.setSecondDownStroke(s);
		break;
	    }
	}




    /**
     * Test harness that shows the customizer in a frame; closing the window ends the JVM.
     */
    public static void main(String[] args) {
	/** Shows the customizer for a new DateField in a frame. */

	WindowAdapter l = new WindowAdapter() {
		public void windowClosing(WindowEvent e) {
		    System.exit(0);
		}
	    };

	JFrame frame = new JFrame("DateFieldCustomizer test");
	frame.addWindowListener(l);


	DateFieldCustomizer f = new DateFieldCustomizer();

	// setObject must run before pack, because it creates the child components that pack measures.
	f.setObject(new DateField());

	frame.getContentPane().add(f);

	frame.pack();

	frame.setVisible(true);
    }


  public void propertyChange(PropertyChangeEvent e) {
	    /* This customizer's update model uses JavaBean property change
	       events to notify us of new values from subcomponents on the
	       customizer

	       Inspect the source, and extract values accordingly.
	       */

	Object source = e.getSource();

	// Events are dispatched by source, and events from any other source are ignored.
	if (source.equals(strokeEditor)) {
	    handleStrokeChange(e);
	} else if (source.equals(formatEditor)) {
	    handleFormatChange(e);
	}

    }


  public void removePropertyChangeListener(PropertyChangeListener listener) {
	support.removePropertyChangeListener(listener);
    }


  /**
   * Any exception from setLong is swallowed, so the amount field keeps whatever it showed before.
   */
  private void safeSetAmount(long value) {
	try {
	    amount.setLong(value);
	} catch (Exception exc) { }
    }


  /**
   * Loads the chosen entry's keystroke and increment into the editors, so both entries of a pair
   * show the same amount. An index outside 0 to 11 changes nothing.
   */
  private void setIncrementFields(int field) {

	    switch (field) {
	    case 0:
		strokeEditor.setValue(target.getYearUpStroke());
		safeSetAmount(target.getYearIncrement());
		break;
	    case 1:
		strokeEditor.setValue(target.getYearDownStroke());
		safeSetAmount(target.getYearIncrement());
		break;
	    case 2:
		strokeEditor.setValue(target.getMonthUpStroke());
		safeSetAmount(target.getMonthIncrement());
		break;
	    case 3:
		strokeEditor.setValue(target.getMonthDownStroke());
		safeSetAmount(target.getMonthIncrement());
		break;
	    case 4:
		strokeEditor.setValue(target.getDayUpStroke());
		safeSetAmount(target.getDayIncrement());
		break;
	    case 5:
		strokeEditor.setValue(target.getDayDownStroke());
		safeSetAmount(target.getDayIncrement());
		break;
	    case 6:
		strokeEditor.setValue(target.getHourUpStroke());
		safeSetAmount(target.getHourIncrement());
		break;
	    case 7:
		strokeEditor.setValue(target.getHourDownStroke());
		safeSetAmount(target.getHourIncrement());
		break;
	    case 8:
		strokeEditor.setValue(target.getMinuteUpStroke());
		safeSetAmount(target.getMinuteIncrement());
		break;
	    case 9:
		strokeEditor.setValue(target.getMinuteDownStroke());
		safeSetAmount(target.getMinuteIncrement());
		break;
	    case 10:
		strokeEditor.setValue(target.getSecondUpStroke());
		safeSetAmount(target.getSecondIncrement());
		break;
	    case 11:
		strokeEditor.setValue(target.getSecondDownStroke());
		safeSetAmount(target.getSecondIncrement());
		break;
	    }

	}


  public void setObject(Object newValue) {
	    /* See the doc for Customizer objects */

	    target = (DateField)newValue;

	    /* we now need to add all the component guis onto the pane */

	    GridBagLayout layout = new GridBagLayout();
	    GridBagConstraints c = new GridBagConstraints();

	    setLayout(layout);

	    // First row: the format editor spans the full width and fills its cell.
	    c.fill = GridBagConstraints.BOTH;
	    c.insets = new Insets(5, 5, 5, 5);
	    c.gridwidth = GridBagConstraints.REMAINDER;
	    c.gridheight = 1;
	    c.gridx = 0;
	    c.gridy = 0;
	    c.anchor = GridBagConstraints.NORTH;

	    formatEditor = new FormatEditor();
	    formatEditor.setValue(target.getFormat());
	    formatEditor.addPropertyChangeListener(this);
	    layout.setConstraints(formatEditor, c);
	    add(formatEditor);

	    // Second row: the increment sub-panel keeps its preferred size, hugs the left edge and
	    // takes the remaining rows.
	    c.fill = GridBagConstraints.NONE;
	    c.gridx = 0;
	    c.gridy = 1;
	    c.gridheight = GridBagConstraints.REMAINDER;
	    c.anchor = GridBagConstraints.WEST;


	    JPanel incrementSubPanel = new JPanel();
	    layout.setConstraints(incrementSubPanel, c);
	    add(incrementSubPanel);


	    JComboBox choice = new JComboBox();

	    // The item order defines the indexes that handleStrokeChange, setIncrementFields and
	    // valueChanged switch on, so it must stay in step with them.
	    choice.addItem("Year Up");
	    choice.addItem("Year Down");
	    choice.addItem("Month Up");
	    choice.addItem("Month Down");
	    choice.addItem("Day Up");
	    choice.addItem("Day Down");
	    choice.addItem("Hour Up");
	    choice.addItem("Hour Down");
	    choice.addItem("Minute Up");
	    choice.addItem("Minute Down");
	    choice.addItem("Second Up");
	    choice.addItem("Second Down");

	    // The listener is registered only after the items are added, so filling the box cannot
	    // reach actionPerformed, which needs strokeEditor and amount that are created below.
	    choice.addActionListener(this);

	    incrementSubPanel.add(choice);    

	    strokeEditor = new KeyStrokeEditor();
	    strokeEditor.addPropertyChangeListener(this);
	    incrementSubPanel.add(strokeEditor);


	    /* Amount field */

	    ValidationLabel l = new ValidationLabel("Amount:");
	    amount = new LongField();
	    amount.setBeepIfInvalid(true);
	    amount.addValidationListener(l);
	    // The label receives the validity changes and this panel receives value changes through
	    // valueChanged.
	    amount.addValidationListener(this);
	    incrementSubPanel.add(l);
	    incrementSubPanel.add(amount);


	    incrementSubPanel.setBorder(new EtchedBorder());

	    // This resets to "Year Up" and loads its values; it runs last because it writes into
	    // strokeEditor and amount.
	    selectedField = 0;
	    setIncrementFields(selectedField);
	}


  public void textValueChanged(ValueChangedEvent e) {

	}



  public void validityChanged(ValidityChangedEvent e) {

	}



  /**
   * The long amount is cast to int, which keeps only its low 32 bits. Example: selectedField 7
   * ("Hour Down") falls into the 6/7 pair and calls setHourIncrement.
   */
  public void valueChanged(ValueChangedEvent e) {
	    /* The spinner increment amount has changed */

	    int newAmount = (int)amount.getLong();

	    switch (selectedField) {
	    case 0:
	    case 1:
		target.setYearIncrement(newAmount);
		break;
	    case 2:
	    case 3:
		target.setMonthIncrement(newAmount);
		break;
	    case 4:
	    case 5:
		target.setDayIncrement(newAmount);
		break;
	    case 6:
	    case 7:
		target.setHourIncrement(newAmount);
		break;
	    case 8:
	    case 9:
		target.setMinuteIncrement(newAmount);
		break;
	    case 10:
	    case 11:
		target.setSecondIncrement(newAmount);
		break;
	    }

	}






}
