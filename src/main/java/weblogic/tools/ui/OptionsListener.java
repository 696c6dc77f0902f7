package weblogic.tools.ui;

/**
 * Told of each option of the tool changed in its options dialog.
 */
public interface OptionsListener {
  void optionChanged(String key, String oldValue, String newValue);
}
