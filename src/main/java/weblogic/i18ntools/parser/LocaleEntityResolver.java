/*
 * Supplies the SAX parser with the localization catalog DTD from the classpath, whatever public or
 * system ID is requested, using the formatter obtained from LocaleCatalogParser.
 */
package weblogic.i18ntools.parser;

import java.io.InputStream;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

import weblogic.i18n.tools.Config;

public final class LocaleEntityResolver implements EntityResolver
{
  private Config cfg;
  private L10nParserTextFormatter fmt;

  public LocaleEntityResolver()
  {
    cfg = LocaleCatalogParser.getConfig();
    fmt = LocaleCatalogParser.getFmt();
  }
  
  public InputSource resolveEntity(String publicID, String systemID)
  {
    InputSource is = null;

    // the DTD is always loaded from the classpath, whatever entity is requested
    String DTD_NAME_WE_SEEM_TO_GET_NO_MATTER_WHAT = "/weblogic/msgcat/l10n_msgcat.dtd";
    InputStream inputStream = this.getClass().getResourceAsStream(DTD_NAME_WE_SEEM_TO_GET_NO_MATTER_WHAT);
    
    // If the resource is missing, a message is printed and null is returned, which under SAX makes
    // the parser fall back to its default resolution.
    if (inputStream != null)
      is = new InputSource(inputStream);
    else
      System.out.println(fmt.noEntity(DTD_NAME_WE_SEEM_TO_GET_NO_MATTER_WHAT, systemID));

    return is;
  } 
}
