package weblogic.tools.ui;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A component with its label on its left.
 */
public class LabeledPanel extends JPanel {

  private JComponent label;
  private Component component;

  public LabeledPanel() {
    super(new BorderLayout(5, 0));
  }

  public LabeledPanel(String label) {
    this();
    setLabel(new JLabel(label));
  }

  public void setLabel(JComponent label) {
    if (this.label != null)
      remove(this.label);
    this.label = label;
    add(label, BorderLayout.WEST);
    revalidate();
  }

  public void setComponent(Component c) {
    if (component != null)
      remove(component);
    component = c;
    add(c, BorderLayout.CENTER);
    revalidate();
  }

  public Component getComponent() {
    return component;
  }
}
