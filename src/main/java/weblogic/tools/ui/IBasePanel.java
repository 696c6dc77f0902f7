package weblogic.tools.ui;

/**
 * A panel that edits a model: it shows the model's values and writes back what was entered.
 */
public interface IBasePanel {
  void modelToUI();

  void uiToModel();
}
