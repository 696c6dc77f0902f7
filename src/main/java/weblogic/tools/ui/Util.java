package weblogic.tools.ui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.net.URL;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.UIManager;

/**
 * Small helpers of the tools' windows.
 */
public final class Util {

  private Util() {}

  /** Centers the window on the screen. */
  public static void centerWindow(Window w) {
    Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
    Dimension size = w.getSize();
    w.setLocation(Math.max(0, (screen.width - size.width) / 2),
                  Math.max(0, (screen.height - size.height) / 2));
  }

  /** Centers the window over the component (on the screen when there is none). */
  public static void centerWindow(Window w, Component over) {
    if (over == null || !over.isShowing()) {
      centerWindow(w);
      return;
    }
    Point p = over.getLocationOnScreen();
    Dimension o = over.getSize();
    Dimension size = w.getSize();
    w.setLocation(Math.max(0, p.x + (o.width - size.width) / 2),
                  Math.max(0, p.y + (o.height - size.height) / 2));
  }

  public static void frontAndCenter(Window w) {
    centerWindow(w);
    w.toFront();
  }

  public static void frontAndCenter(Window w, Component over) {
    centerWindow(w, over);
    w.toFront();
  }

  /** The bundle's text for the key; the key itself when the bundle has none. */
  public static String getResourceString(String key, ResourceBundle bundle) {
    try {
      return bundle.getString(key);
    } catch (MissingResourceException e) {
      return key;
    }
  }

  /**
   * Sets the look and feel whose name contains the given one ("win", "metal", "motif"...,
   * ignoring case); keeps the current one when none matches.
   */
  public static void initLookAndFeel(String name) {
    UIManager.LookAndFeelInfo[] lafs = UIManager.getInstalledLookAndFeels();
    for (int i = 0; i < lafs.length; i++) {
      if (lafs[i].getName().toLowerCase().indexOf(name.toLowerCase()) != -1) {
        try {
          UIManager.setLookAndFeel(lafs[i].getClassName());
        } catch (Exception e) {
          System.err.println("cannot set look and feel " + lafs[i].getName() + ": " + e);
        }
        return;
      }
    }
  }

  /** The image at that class path resource; null when there is none. */
  public static Image loadImage(String path) {
    if (path == null)
      return null;
    URL url = Util.class.getResource(path);
    return url == null ? null : new ImageIcon(url).getImage();
  }

  /** Enables or disables the panel and everything in it. */
  public static void setPanelEnabled(JPanel panel, boolean enabled) {
    setEnabled(panel, enabled);
  }

  private static void setEnabled(Component c, boolean enabled) {
    c.setEnabled(enabled);
    if (c instanceof Container) {
      Component[] children = ((Container) c).getComponents();
      for (int i = 0; i < children.length; i++)
        setEnabled(children[i], enabled);
    }
  }
}
