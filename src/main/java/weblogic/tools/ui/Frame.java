package weblogic.tools.ui;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.util.StringTokenizer;

import javax.swing.JFrame;

/**
 * A frame whose place and size can be kept as fractions of the screen: "x,y,width,height"
 * ("0.37,0.0,0.63,0.96").
 */
public class Frame extends JFrame {

  public Frame(String title) {
    super(title);
  }

  public String getRelativeBoundsAsString() {
    Dimension s = Toolkit.getDefaultToolkit().getScreenSize();
    Rectangle b = getBounds();
    return (double) b.x / s.width + "," + (double) b.y / s.height + ","
      + (double) b.width / s.width + "," + (double) b.height / s.height;
  }

  /** Takes bounds given by getRelativeBoundsAsString(); a malformed text is left out. */
  public void setRelativeBoundsAsString(String bounds) {
    StringTokenizer st = new StringTokenizer(bounds, ",");
    if (st.countTokens() != 4)
      return;
    try {
      double x = Double.parseDouble(st.nextToken().trim());
      double y = Double.parseDouble(st.nextToken().trim());
      double w = Double.parseDouble(st.nextToken().trim());
      double h = Double.parseDouble(st.nextToken().trim());
      Dimension s = Toolkit.getDefaultToolkit().getScreenSize();
      setBounds((int) (x * s.width), (int) (y * s.height), (int) (w * s.width),
                (int) (h * s.height));
    } catch (NumberFormatException e) {
      // keeps its bounds
    }
  }
}
