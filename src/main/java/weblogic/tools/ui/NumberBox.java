package weblogic.tools.ui;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JFormattedTextField;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A box for a whole number between a minimum and a maximum, stepped with its arrows or typed in.
 * Each change of the value fires "value" and tells the action listeners.
 */
public class NumberBox extends JPanel {

  private final SpinnerNumberModel model;
  private final JSpinner spinner;
  private final List actionListeners = new ArrayList();

  public NumberBox(int min, int max, int value) {
    this(min, max, value, 1);
  }

  public NumberBox(int min, int max, int value, int step) {
    super(new BorderLayout());
    model = new SpinnerNumberModel(Math.max(min, Math.min(max, value)), min, max, step);
    spinner = new JSpinner(model);
    add(spinner, BorderLayout.CENTER);
    model.addChangeListener(new ChangeListener() {
      int old = getValue();

      public void stateChanged(ChangeEvent e) {
        int now = getValue();
        firePropertyChange("value", old, now);
        old = now;
        ActionEvent ae = new ActionEvent(NumberBox.this, ActionEvent.ACTION_PERFORMED, "value");
        for (Iterator it = new ArrayList(actionListeners).iterator(); it.hasNext();)
          ((ActionListener) it.next()).actionPerformed(ae);
      }
    });
  }

  private JFormattedTextField field() {
    return ((JSpinner.DefaultEditor) spinner.getEditor()).getTextField();
  }

  public int getValue() {
    return model.getNumber().intValue();
  }

  public void setValue(int v) {
    int min = ((Integer) model.getMinimum()).intValue();
    int max = ((Integer) model.getMaximum()).intValue();
    model.setValue(new Integer(Math.max(min, Math.min(max, v))));
  }

  public void setMin(int min) {
    model.setMinimum(new Integer(min));
    if (getValue() < min)
      setValue(min);
  }

  public String getText() {
    return field().getText();
  }

  public void setEditable(boolean editable) {
    field().setEditable(editable);
  }

  public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    spinner.setEnabled(enabled);
  }

  public void addActionListener(ActionListener l) {
    actionListeners.add(l);
  }

  public void removeActionListener(ActionListener l) {
    actionListeners.remove(l);
  }

  public synchronized void addFocusListener(FocusListener l) {
    super.addFocusListener(l);
    if (spinner != null)
      field().addFocusListener(l);
  }
}
