package weblogic.management.console.catalog;

import java.util.Locale;

/**
 * The console's localized texts for one language: each text is looked up by its id. Texts may
 * hold MessageFormat placeholders ({0}, {1}) that getFormattedText fills.
 */
public interface Catalog {

  /** The catalog's name, as the catalog index gives it (e.g. "English"). */
  public String getName();

  /** The text for the id; the id itself when the catalog has no such text. */
  public String getText(String id);

  /** The text for the id with {0} replaced by the argument. */
  public String getFormattedText(String id, String arg0);

  /** The text for the id with {0} and {1} replaced by the arguments. */
  public String getFormattedText(String id, String arg0, String arg1);

  /** The character set that pages in this catalog's language are sent in. */
  public String getCharset();

  /** The path of the help documents for this catalog's language. */
  public String getHelpPath();

  /** The first locale that the index lists for this catalog, or null. */
  public Locale getDefaultLocale();
}
