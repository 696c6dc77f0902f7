package weblogic.tools.ui;

import java.awt.Window;

/**
 * Window placing and look and feel of the tools.
 */
public final class AWTUtils {

  private AWTUtils() {}

  /** Centers the window over the other window. */
  public static void centerOnWindow(Window w, Window over) {
    Util.centerWindow(w, over);
  }

  /** Uses the look and feel of the system the tool runs on. */
  public static void initLookAndFeel() {
    try {
      javax.swing.UIManager.setLookAndFeel(
        javax.swing.UIManager.getSystemLookAndFeelClassName());
    } catch (Exception e) {
      System.err.println("cannot set the system look and feel: " + e);
    }
  }
}
