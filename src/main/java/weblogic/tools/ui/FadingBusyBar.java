package weblogic.tools.ui;

import javax.swing.JProgressBar;

/**
 * The bar of a frame that shows that a task is working.
 */
public class FadingBusyBar extends JProgressBar {
}
