package weblogic.management.console.catalog;

import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import weblogic.management.console.catalog.generated.catalog.CatalogParser;
import weblogic.management.console.catalog.generated.catalog.Text;

/**
 * A catalog read from an XML file of &lt;text id='...'&gt;...&lt;/text&gt; elements. Ids that it
 * lacks are asked of its parent catalog (the console's catalog of the same name), if any.
 */
public class XmlCatalog implements Catalog {

  /** When on, every text is shown in pig latin, so texts not taken from a catalog stand out. */
  private static boolean sPiggyEnabled = false;

  private final String mName;
  private final String mCharset;
  private final String mHelpPath;
  private final Locale mDefaultLocale;
  private final Map mTexts;
  private Catalog mParent;

  public XmlCatalog(String name, InputStream in, String url, String encoding, String charset,
                    String helpPath, Locale defaultLocale) throws IOException {
    mName = name;
    mCharset = (charset == null || charset.length() == 0) ? "UTF-8" : charset;
    mHelpPath = helpPath;
    mDefaultLocale = defaultLocale;
    mTexts = new HashMap();
    try {
      InputSource source = new InputSource(in);
      source.setSystemId(url);
      if (encoding != null && encoding.length() > 0) source.setEncoding(encoding);
      weblogic.management.console.catalog.generated.catalog.Catalog root =
        CatalogParser.makeCatalog(source, new HashMap(), false);
      for (Iterator i = root.getTextElements().iterator(); i.hasNext(); ) {
        Text text = (Text) i.next();
        String data = text.getData();
        mTexts.put(text.getIdAttribute(), data == null ? "" : data.trim());
      }
    } catch (SAXException e) {
      IOException ioe = new IOException("Error reading catalog " + url + ": " + e.getMessage());
      ioe.initCause(e);
      throw ioe;
    }
  }

  public static boolean isPiggyEnabled() {
    return sPiggyEnabled;
  }

  public static void setPiggyEnabled(boolean enabled) {
    sPiggyEnabled = enabled;
  }

  void setParent(Catalog parent) {
    mParent = parent;
  }

  public String getName() {
    return mName;
  }

  public String getCharset() {
    return mCharset;
  }

  public String getHelpPath() {
    return mHelpPath;
  }

  public Locale getDefaultLocale() {
    return mDefaultLocale;
  }

  /** The ids of the texts that this catalog itself holds. */
  public Collection getEntryIds() {
    return Collections.unmodifiableSet(mTexts.keySet());
  }

  public String getText(String id) {
    String text = (String) mTexts.get(id);
    if (text == null) {
      if (mParent != null) return mParent.getText(id);
      CatalogDebugging.getInstance().reportMissing(mName, id);
      text = id;
    }
    return sPiggyEnabled ? piggy(text) : text;
  }

  public String getFormattedText(String id, String arg0) {
    return format(getText(id), new Object[] { arg0 });
  }

  public String getFormattedText(String id, String arg0, String arg1) {
    return format(getText(id), new Object[] { arg0, arg1 });
  }

  private static String format(String pattern, Object[] args) {
    try {
      return MessageFormat.format(pattern, args);
    } catch (IllegalArgumentException e) {
      return pattern;
    }
  }

  /**
   * Pig latin of the words of a text, leaving markup and {n} placeholders as they are.
   */
  static String piggy(String text) {
    StringBuffer out = new StringBuffer();
    int i = 0, n = text.length();
    while (i < n) {
      char c = text.charAt(i);
      if (c == '<' || c == '{' || c == '&') {
        char end = c == '<' ? '>' : c == '{' ? '}' : ';';
        int j = text.indexOf(end, i);
        if (j < 0) j = n - 1;
        out.append(text.substring(i, j + 1));
        i = j + 1;
      } else if (Character.isLetter(c)) {
        int j = i;
        while (j < n && Character.isLetter(text.charAt(j))) j++;
        String word = text.substring(i, j);
        int k = 0;
        while (k < word.length() && "aeiouAEIOU".indexOf(word.charAt(k)) < 0) k++;
        out.append(k == 0 ? word + "way" : word.substring(k) + word.substring(0, k) + "ay");
        i = j;
      } else {
        out.append(c);
        i++;
      }
    }
    return out.toString();
  }

  public String toString() {
    return mName;
  }
}
