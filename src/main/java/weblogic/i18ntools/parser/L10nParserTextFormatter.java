package weblogic.i18ntools.parser;

import java.text.MessageFormat;
import java.util.Locale;

import weblogic.i18n.Localizer;
import weblogic.i18ntools.L10nLookup;

/**
 * The texts of the locale catalog parser, from the bundle
 * weblogic.i18ntools.parser.L10nParserTextLocalizer (one pattern under each method's name).
 */
public class L10nParserTextFormatter {

  private final Localizer l10n;

  public L10nParserTextFormatter() {
    this(Locale.getDefault());
  }

  public L10nParserTextFormatter(Locale locale) {
    l10n = L10nLookup.getLocalizer(locale, "weblogic.i18ntools.parser.L10nParserTextLocalizer");
  }

  public String noEntity(String dtd, String systemId) {
    return MessageFormat.format(l10n.get("noEntity"), new Object[] {dtd, systemId});
  }
}
