package weblogic.tools.ui;

import javax.swing.JComponent;

/**
 * Why what a panel holds cannot be taken, and the component to correct (null feedback: valid).
 */
public interface IValidationFeedback {
  String getMessage();

  JComponent getComponent();
}
