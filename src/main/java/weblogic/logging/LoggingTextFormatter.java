package weblogic.logging;

import java.text.MessageFormat;
import java.util.Locale;

import weblogic.i18n.Localizer;
import weblogic.i18ntools.L10nLookup;

/**
 * The texts of the logging subsystem about itself, from the bundle
 * weblogic.logging.LoggingTextLocalizer (one pattern under each method's name).
 */
public class LoggingTextFormatter {

  private final Localizer l10n;

  public LoggingTextFormatter() {
    this(Locale.getDefault());
  }

  public LoggingTextFormatter(Locale locale) {
    l10n = L10nLookup.getLocalizer(locale, "weblogic.logging.LoggingTextLocalizer");
  }

  private String format(String key, Object[] args) {
    return MessageFormat.format(l10n.get(key), args);
  }

  public String noConsoleSeverity2Log() {
    return format("noConsoleSeverity2Log", new Object[0]);
  }

  public String everyConsoleSeverity2Log() {
    return format("everyConsoleSeverity2Log", new Object[0]);
  }

  public String someConsoleSeverity2Log(String severity) {
    return format("someConsoleSeverity2Log", new Object[] {severity});
  }
}
