/*
 * Caches images by their resolved URL and registers each new one with this media tracker, so the
 * owning component can wait for them to load.
 */
package weblogic.management.console.applets;

import java.awt.Component;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Hashtable;

/**
 * Optimized image reference catalog
 */
public final class ImageCatalog
extends MediaTracker
{
  private static final long serialVersionUID = 3079154171697121944L;
  //
  // Instance variables
  //
  private Hashtable mImages = new Hashtable();
  private String mDefaultServer;

  //
  // Constructor(s)
  //
  public ImageCatalog (Component component, String defaultServer)
  {
    super(component);
    mDefaultServer = defaultServer;
  }

  //
  // Get a reference to a named image
  //
  public Image fetch (String name) throws MalformedURLException
  {
    if ( !name.startsWith("http://") && !name.startsWith("https://") )
    {
      name = mDefaultServer + name;
    }
    Image result = null;
    result = (Image) mImages.get(name);

    // Already cached
    if ( result != null )
    {
      return result;
    }
    URL url = new URL(name);

    result = Toolkit.getDefaultToolkit().getImage(url);
    // Every image gets tracker ID 0, so waiting on ID 0 covers all fetched images.
    addImage(result, 0);
    mImages.put(name, result);

    return result;
  }

}
