package weblogic.tools.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTextField;

/**
 * A field for a whole number between a minimum and a maximum: the arrow keys step it up and down;
 * a value typed in is taken (clamped) when the field loses focus or Enter is hit. Each change of
 * the value fires "value".
 */
public class NumberBox extends JTextField {

  private int min;
  private int max;
  private int step;
  private int value;

  public NumberBox(int min, int max, int value) {
    this(min, max, value, 1);
  }

  public NumberBox(int min, int max, int value, int step) {
    super(8);
    this.min = min;
    this.max = max;
    this.step = step;
    this.value = clamp(value);
    setHorizontalAlignment(RIGHT);
    super.setText(String.valueOf(this.value));
    addFocusListener(new FocusAdapter() {
      public void focusLost(FocusEvent e) {
        commitText();
      }
    });
    addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent e) {
        commitText();
      }
    });
    addKeyListener(new KeyAdapter() {
      public void keyPressed(KeyEvent e) {
        if (!isEditable() || !isEnabled())
          return;
        if (e.getKeyCode() == KeyEvent.VK_UP)
          setValue(getValue() + NumberBox.this.step);
        else if (e.getKeyCode() == KeyEvent.VK_DOWN)
          setValue(getValue() - NumberBox.this.step);
      }
    });
  }

  private int clamp(int v) {
    return Math.max(min, Math.min(max, v));
  }

  private void commitText() {
    try {
      setValue(Integer.parseInt(getText().trim()));
    } catch (NumberFormatException e) {
      super.setText(String.valueOf(value));
    }
  }

  public int getValue() {
    return value;
  }

  public void setValue(int v) {
    int old = value;
    value = clamp(v);
    super.setText(String.valueOf(value));
    if (old != value)
      firePropertyChange("value", old, value);
  }

  public void setMin(int min) {
    this.min = min;
    if (value < min)
      setValue(min);
  }

  public void setMax(int max) {
    this.max = max;
    if (value > max)
      setValue(max);
  }
}
