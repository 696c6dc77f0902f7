package weblogic.logging;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The names of the log severities in a locale (bundle weblogic.logging.SeverityLocalizer, keyed
 * by the English names), and back.
 */
public final class SeverityI18N {

  private static final String BUNDLE = "weblogic.logging.SeverityLocalizer";
  private static final int[] NUMS = {
    Logger.EMERGENCY, Logger.ALERT, Logger.CRITICAL, Logger.NOTICE, Logger.ERROR,
    Logger.WARNING, Logger.INFO, Logger.DEBUG
  };

  private SeverityI18N() {}

  private static String name(int num, Locale locale) {
    String english = Severities.severityNumToString(num);
    try {
      return ResourceBundle.getBundle(BUNDLE, locale).getString(english);
    } catch (MissingResourceException e) {
      return english;
    }
  }

  /** The name of the severity in the locale; "Unknown" for a number that is none. */
  public static String severityNumToString(int num, Locale locale) {
    return name(num, locale);
  }

  /** The severity of a name in the locale (in any case); 0 for a name that is none. */
  public static int severityStringToNum(String s, Locale locale) {
    if (s == null) return 0;
    s = s.trim();
    for (int i = 0; i < NUMS.length; i++) {
      if (name(NUMS[i], locale).equalsIgnoreCase(s)) return NUMS[i];
    }
    return 0;
  }
}
