/*
 * Shared UI constants: spacing values, a client-property key, and titles and command-line strings
 * read from a resource bundle. Any class implementing the interface can use these names without
 * qualification.
 */
package weblogic.tools.ui;

import java.util.ResourceBundle;

public interface AppConstants {
  int DEFAULT_INSET = 11;
  int DEFAULT_BUTTON_SPACING = 6;

  // Property name for specifying whether or not a component needs to
  // go within a JScrollPane
  String WANTS_TO_SCROLL = "weblogic.ui.putinscrollpane";

  // Load the fully-qualified Resource bundle with default Locale
  String BUNDLE_CLASS = "weblogic.tools.ui.AppBundle";
  /**
   * This field is declared above the string fields because interface fields are initialized in
   * textual order, and those fields read from it. If the bundle cannot be found, getBundle throws
   * MissingResourceException and the interface fails to initialize.
   */
  ResourceBundle resourceBundle = ResourceBundle.getBundle(BUNDLE_CLASS);

  String FULL_TITLE      = Util.getResourceString("FULL_TITLE", resourceBundle);
  String SHORT_TITLE     = Util.getResourceString("SHORT_TITLE", resourceBundle);
  String COMMAND_LINE_HELP_FLAG   =
Util.getResourceString("COMMAND_LINE_HELP_FLAG", resourceBundle);
  String COMMAND_LINE_HELP_FLAG_MESSAGE   =
Util.getResourceString("COMMAND_LINE_HELP_FLAG_MESSAGE", resourceBundle);
  String COMMAND_LINE_DEBUG_FLAG =
Util.getResourceString("COMMAND_LINE_DEBUG_FLAG", resourceBundle);
  String COMMAND_LINE_DEBUG_FLAG_MESSAGE   =
Util.getResourceString("COMMAND_LINE_DEBUG_FLAG_MESSAGE", resourceBundle);
  String COMMAND_LINE_LAF_OPTION   =
Util.getResourceString("COMMAND_LINE_LAF_OPTION", resourceBundle);
  String COMMAND_LINE_LAF_OPTION_NAME =
Util.getResourceString("COMMAND_LINE_LAF_OPTION_NAME", resourceBundle);
  String COMMAND_LINE_LAF_OPTION_MESSAGE   =
Util.getResourceString("COMMAND_LINE_LAF_OPTION_MESSAGE", resourceBundle);
  String MESSAGES_LABEL = Util.getResourceString("MESSAGES_LABEL", resourceBundle);
  String CONSOLE_LABEL = Util.getResourceString("CONSOLE_LABEL", resourceBundle);
}
