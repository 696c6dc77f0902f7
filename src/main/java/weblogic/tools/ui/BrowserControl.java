package weblogic.tools.ui;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.net.URI;

/**
 * Shows a page (a URL or a file) in the system's web browser.
 */
public final class BrowserControl {

  private BrowserControl() {}

  public static void displayURL(String url) throws IOException {
    if (url == null)
      throw new IOException("no page to show");
    URI uri = url.indexOf(':') > 1 ? URI.create(url) : new File(url).toURI();
    if (!Desktop.isDesktopSupported() || !Desktop.getDesktop().isSupported(Desktop.Action.BROWSE))
      throw new IOException("no web browser to show " + uri);
    Desktop.getDesktop().browse(uri);
  }
}
