package weblogic.management.console.extensibility.internal;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.servlet.jsp.PageContext;

import weblogic.management.console.extensibility.Extension;

/**
 * The console extensions that have registered, in the order they came; asked for content by the
 * extensible tags of the console's pages.
 */
public final class ExtensionRegistry {

  private static final ExtensionRegistry REGISTRY = new ExtensionRegistry();
  private static boolean sDebugging = false;

  private final List mExtensions = new ArrayList();

  private ExtensionRegistry() {
  }

  /** The registry, for the page being written. */
  public static ExtensionRegistry getInstance(PageContext context) throws ExtensibilityException {
    if (context == null) throw new ExtensibilityException("No page context.");
    return REGISTRY;
  }

  /** The registry, for the extensions themselves. */
  public static ExtensionRegistry getRegistry() {
    return REGISTRY;
  }

  public static boolean isDebuggingEnabled() {
    return sDebugging;
  }

  public static void setDebuggingEnabled(boolean debugging) {
    sDebugging = debugging;
  }

  /** The registered extensions that are instances of the class. */
  public static Collection searchForExtensions(Class type) {
    List found = new ArrayList();
    for (Iterator i = REGISTRY.getExtensions().iterator(); i.hasNext(); ) {
      Object extension = i.next();
      if (type.isInstance(extension)) found.add(extension);
    }
    return found;
  }

  public void register(Extension extension) {
    synchronized (mExtensions) {
      if (!mExtensions.contains(extension)) mExtensions.add(extension);
    }
    debug("registered " + extension.getServletName());
  }

  public void unregister(Extension extension) {
    synchronized (mExtensions) {
      mExtensions.remove(extension);
    }
    debug("unregistered " + extension.getServletName());
  }

  /** A copy of the list of registered extensions. */
  public Collection getExtensions() {
    synchronized (mExtensions) {
      return new ArrayList(mExtensions);
    }
  }

  /**
   * Asks each extension for content for the tag and has the tag insert what they give. An
   * extension that fails is left out.
   */
  public void notifyTag(InternalExtensibleTag tag) throws ExtensibilityException {
    for (Iterator i = getExtensions().iterator(); i.hasNext(); ) {
      Extension extension = (Extension) i.next();
      try {
        String path = extension.getContentPath(tag);
        debug(extension.getServletName() + " for tag " + tag.getExtensibilityKey() + ": " + path);
        if (path != null) tag.insert(extension, path);
      } catch (RuntimeException e) {
        debug(extension.getServletName() + " failed: " + e);
      }
    }
  }

  private static void debug(String message) {
    if (sDebugging) System.out.println("[ExtensionRegistry] " + message);
  }
}
