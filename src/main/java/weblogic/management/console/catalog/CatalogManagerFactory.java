package weblogic.management.console.catalog;

import java.io.IOException;

import javax.servlet.ServletContext;

/**
 * Makes the catalog manager of a web application from the catalog folder of its resources.
 */
public final class CatalogManagerFactory {

  private CatalogManagerFactory() {
  }

  /**
   * @param context the web application whose resources hold the catalogs
   * @param path the catalog folder in those resources, holding index.xml
   */
  public static CatalogManager getCatalogManager(ServletContext context, String path) {
    try {
      return new CatalogManager(context, path);
    } catch (IOException e) {
      throw new IllegalStateException("Cannot read the catalogs under " + path + ": " + e.getMessage());
    }
  }
}
