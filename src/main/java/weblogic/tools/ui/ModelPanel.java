package weblogic.tools.ui;

import javax.swing.JPanel;

/**
 * A panel that edits (part of) a model bean: modelToUI shows it, uiToModel writes what was
 * entered; with auto commit each change is written at once.
 */
public abstract class ModelPanel extends JPanel implements IBasePanel {

  private boolean autoCommit = true;

  public boolean isAutoCommit() {
    return autoCommit;
  }

  public void setAutoCommit(boolean autoCommit) {
    this.autoCommit = autoCommit;
  }

  public abstract void modelToUI();

  public abstract void uiToModel();
}
