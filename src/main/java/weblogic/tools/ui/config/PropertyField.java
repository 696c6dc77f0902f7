package weblogic.tools.ui.config;

/**
 * A field of a configuration panel that edits a named property's value.
 */
public interface PropertyField {
  String getValue();

  void setValue(String value);
}
