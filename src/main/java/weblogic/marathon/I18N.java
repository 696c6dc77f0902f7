package weblogic.marathon;

import weblogic.tools.marathon.i18n.MarathonTextFormatter;

/**
 * Where the descriptor editor's classes get their texts: one formatter for the default locale.
 */
public final class I18N {

  private static MarathonTextFormatter formatter;

  private I18N() {}

  public static synchronized MarathonTextFormatter getTextFormatter() {
    if (formatter == null)
      formatter = new MarathonTextFormatter();
    return formatter;
  }
}
