package weblogic.tools.ui;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * A panel that edits one bean; it is its own component.
 */
public abstract class BeanRowEditor extends JPanel implements IBeanRowEditor {

  private boolean autoCommit = true;

  public JComponent getComponent() {
    return this;
  }

  public boolean isAutoCommit() {
    return autoCommit;
  }

  public void setAutoCommit(boolean autoCommit) {
    this.autoCommit = autoCommit;
  }

  /** No entry needs correcting unless a subclass says so. */
  public IValidationFeedback getFeedback() {
    return null;
  }

  public JComponent getFirstFocusComponent() {
    return this;
  }

  public abstract void modelToUI();
}
