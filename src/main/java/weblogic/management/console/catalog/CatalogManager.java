package weblogic.management.console.catalog;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.ServletContext;

import org.xml.sax.SAXException;

import weblogic.management.console.catalog.generated.manager.Index;
import weblogic.management.console.catalog.generated.manager.IndexParser;

/**
 * The catalogs of one web application, listed by the index.xml of its catalog folder: each
 * catalog element names the catalog, its file, help path, encoding and charset, and the locales
 * it serves. Catalogs are read on first use. With a parent manager (the console's), the parent's
 * catalog of the same name supplies the texts that a catalog lacks, and the parent's catalogs
 * serve names and locales that this index does not list.
 */
public class CatalogManager {

  private final ServletContext mContext;
  private final String mPath;
  private final List mEntries = new ArrayList();
  private final Map mLoaded = new HashMap();
  private String mDefaultName;
  private CatalogManager mParent;

  CatalogManager(ServletContext context, String path) throws IOException {
    mContext = context;
    mPath = path.endsWith("/") ? path : path + "/";
    InputStream in = context.getResourceAsStream(mPath + "index.xml");
    if (in == null) return; // this application has no catalogs of its own
    try {
      Index index = IndexParser.makeIndex(in, mPath + "index.xml", new HashMap(), false);
      mDefaultName = index.getDefaultcatalogAttribute();
      mEntries.addAll(index.getCatalogElements());
    } catch (SAXException e) {
      IOException ioe = new IOException("Error reading " + mPath + "index.xml: " + e.getMessage());
      ioe.initCause(e);
      throw ioe;
    } finally {
      in.close();
    }
  }

  public void setParent(CatalogManager parent) throws IOException {
    mParent = parent;
    synchronized (mLoaded) {
      mLoaded.clear();
    }
  }

  /**
   * The catalog of the given name, or null if neither this index nor the parent's lists it.
   */
  public Catalog getCatalog(String name) throws IOException {
    if (name != null) {
      for (Iterator i = mEntries.iterator(); i.hasNext(); ) {
        weblogic.management.console.catalog.generated.manager.Catalog entry =
          (weblogic.management.console.catalog.generated.manager.Catalog) i.next();
        if (name.equalsIgnoreCase(entry.getNameAttribute())) return load(entry);
      }
    }
    return mParent != null ? mParent.getCatalog(name) : null;
  }

  /**
   * The catalog listed for the locale: first one whose locale has the same language and country,
   * then one with the same language and no country. Null if there is none.
   */
  public Catalog getCatalog(Locale locale) throws IOException {
    if (locale != null) {
      weblogic.management.console.catalog.generated.manager.Catalog byLanguage = null;
      for (Iterator i = mEntries.iterator(); i.hasNext(); ) {
        weblogic.management.console.catalog.generated.manager.Catalog entry =
          (weblogic.management.console.catalog.generated.manager.Catalog) i.next();
        for (Iterator j = entry.getLocaleElements().iterator(); j.hasNext(); ) {
          weblogic.management.console.catalog.generated.manager.Locale l =
            (weblogic.management.console.catalog.generated.manager.Locale) j.next();
          if (!l.getLanguageAttribute().equalsIgnoreCase(locale.getLanguage())) continue;
          if (l.getCountryAttribute().equalsIgnoreCase(locale.getCountry())) return load(entry);
          if (l.getCountryAttribute().length() == 0 && byLanguage == null) byLanguage = entry;
        }
      }
      if (byLanguage != null) return load(byLanguage);
    }
    return mParent != null ? mParent.getCatalog(locale) : null;
  }

  /** The catalog that the index names as its default, or null. */
  public Catalog getDefaultCatalog() throws IOException {
    return getCatalog(mDefaultName);
  }

  /** Every catalog that this index lists, read. */
  public Collection getCatalogs() throws IOException {
    List catalogs = new ArrayList();
    for (Iterator i = mEntries.iterator(); i.hasNext(); ) {
      catalogs.add(load((weblogic.management.console.catalog.generated.manager.Catalog) i.next()));
    }
    return catalogs;
  }

  private Catalog load(weblogic.management.console.catalog.generated.manager.Catalog entry)
    throws IOException {
    synchronized (mLoaded) {
      XmlCatalog catalog = (XmlCatalog) mLoaded.get(entry);
      if (catalog != null) return catalog;
      String file = entry.getFileAttribute();
      String url = file.startsWith("/") ? file : mPath + file;
      InputStream in = mContext.getResourceAsStream(url);
      if (in == null) throw new IOException("Catalog file not found: " + url);
      Locale locale = null;
      if (entry.getLocaleElements().size() > 0) {
        weblogic.management.console.catalog.generated.manager.Locale l =
          (weblogic.management.console.catalog.generated.manager.Locale) entry.getLocaleElements().get(0);
        locale = new Locale(l.getLanguageAttribute(), l.getCountryAttribute());
      }
      try {
        catalog = new XmlCatalog(entry.getNameAttribute(), in, url, entry.getEncodingAttribute(),
                                 entry.getCharsetAttribute(), entry.getHelppathAttribute(), locale);
      } finally {
        in.close();
      }
      if (mParent != null) catalog.setParent(mParent.getCatalog(entry.getNameAttribute()));
      mLoaded.put(entry, catalog);
      return catalog;
    }
  }
}
