package weblogic.management.console.extensibility;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;

import weblogic.management.console.extensibility.internal.ExtensionRegistry;

/**
 * A console extension: a servlet of another web application (loaded on startup) that registers
 * itself with the console when it starts and leaves when it stops. The console asks it, for each
 * extensible tag of a page, for content of its own web application to insert there.
 */
public abstract class Extension extends HttpServlet {

  private boolean mActive = false;

  public void init() throws ServletException {
    ExtensionRegistry.getRegistry().register(this);
    mActive = true;
  }

  public void destroy() {
    mActive = false;
    ExtensionRegistry.getRegistry().unregister(this);
  }

  /**
   * The path, relative to this extension's web application, of the content to insert into the
   * tag, or null for none. The extension may also veto the tag.
   */
  public abstract String getContentPath(ExtensibleTag tag);

  /** What the extensions table shows of this extension. */
  public Info getInfo() {
    return new Info();
  }

  /** Name, description and state of an extension. */
  public final class Info {
    public String getName() {
      return getServletName();
    }

    public String getDescription() {
      return getServletInfo();
    }

    public boolean isActive() {
      return mActive;
    }
  }
}
