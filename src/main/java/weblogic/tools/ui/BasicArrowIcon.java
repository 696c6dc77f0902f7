package weblogic.tools.ui;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.SwingConstants;

/**
 * A small filled triangle pointing up (SwingConstants.NORTH) or down (SOUTH), as in the header
 * of a sorted table column.
 */
public class BasicArrowIcon implements Icon {

  private static final int SIZE = 8;
  private final int direction;

  public BasicArrowIcon(int direction) {
    this.direction = direction;
  }

  public int getIconWidth() {
    return SIZE;
  }

  public int getIconHeight() {
    return SIZE;
  }

  public void paintIcon(Component c, Graphics g, int x, int y) {
    g.setColor(c == null ? java.awt.Color.black : c.getForeground());
    int[] xs = { x, x + SIZE, x + SIZE / 2 };
    int[] ys = direction == SwingConstants.NORTH
      ? new int[] { y + SIZE - 2, y + SIZE - 2, y + 2 }
      : new int[] { y + 2, y + 2, y + SIZE - 2 };
    g.fillPolygon(xs, ys, 3);
  }
}
