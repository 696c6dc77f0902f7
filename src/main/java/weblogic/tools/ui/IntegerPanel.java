package weblogic.tools.ui;

/**
 * A labelled field for a whole number: Enter hands the number, as text, to the target's method
 * (target.method(String)); text that is not a number is refused and the last number shown again.
 *
 * @see TextPanel
 */
public class IntegerPanel extends TextPanel {

  private int value;

  public IntegerPanel(String label, String toolTip, int value, Object target, String methodName) {
    super(label, String.valueOf(value), target, methodName);
    this.value = value;
    if (toolTip != null)
      setToolTipText(toolTip);
  }

  public int getValue() {
    return value;
  }

  public void actionPerformed(java.awt.event.ActionEvent e) {
    try {
      value = Integer.parseInt(getText().trim());
    } catch (NumberFormatException nfe) {
      setText(String.valueOf(value));
      return;
    }
    super.actionPerformed(e);
  }
}
