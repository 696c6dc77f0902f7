package weblogic.tools.ui.config;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.SwingConstants;
import javax.swing.border.Border;

/**
 * A border that displays a line on a component edge.
 */
public class EdgeBorder implements Border, SwingConstants {
  /** create line that appears raised */
  public static final int RAISED = 1;
  /** create line that appears lowered */
  public static final int LOWERED = 2;

  private int m_edge = SwingConstants.TOP;
  private int m_lift = LOWERED;
  private int m_gap = 2;
  /**
   * Inset of the south line from the left and right edges, in pixels.
   */
  private int m_border = 10; // recessed from both edges

  /**
   * Constructor
   */
  public EdgeBorder() {
    this(SwingConstants.TOP);
  }

  /**
   * Constructor
   */
  public EdgeBorder(int edge) {
    init(edge, LOWERED);
  }

  /**
     * Constructor
   * @param edge flag specified in SwingConstants
   * @param lift RAISED or LOWERED
   */
  public EdgeBorder(int edge, int lift) {
    init(edge, lift);
  }

  /**
   * Returns the insets of this <code>Border</code> for its edge.
   */
  public Insets getBorderInsets(Component c) {
    Insets insets;
    switch (m_edge) {
      // The inset sits on the side opposite the named edge; this matches where the lines are
      // drawn.
      case EAST :
        insets = new Insets(0, m_gap, 0, 0);
        break;
      case SOUTH :
        insets = new Insets(0, 0, m_gap, 0);
        break;
      case WEST :
        insets = new Insets(0, 0, 0, m_gap);
        break;
      default :
        insets = new Insets(m_gap, 0, 0, 0);
    }
    return insets;
  }

  private void init(int edge, int lift) {
    m_edge = edge;
    m_lift = lift;
  }

  /**
   * Returns whether or not the border is fully opaque.
   */
  public boolean isBorderOpaque() {
    return true;
  }

  /**
   * Paints a light and a dark line along the configured edge.
   */
  public void paintBorder(Component c, Graphics g, int x, int y, int w, int h) {
    // Two lines are drawn, one light and one dark; their order sets the raised or lowered look.
    if (m_lift == RAISED) {
      g.setColor(c.getBackground().brighter());
    } else {
      g.setColor(c.getBackground().darker());
    }
    switch (m_edge) {
      case EAST :
        g.drawLine(x + w - m_gap, y, x + w - m_gap, y + h);
        break;
      case SOUTH :
        // The end x is measured from 0, not from x, so the line fits only when x is 0.
        g.drawLine(x + m_border, y + h - m_gap, w - m_border, y + h - m_gap);
        break;
      case WEST :
        g.drawLine(x + m_gap, y, x + m_gap, y + h);
        break;
      default :
        // The default covers TOP and any unknown edge value.
        g.drawLine(x, y, x + w, y);
    }

    if (m_lift == RAISED) {
      g.setColor(c.getBackground().darker());
    } else {
      g.setColor(c.getBackground().brighter());
    }
    switch (m_edge) {
      case EAST :
        g.drawLine(x + w - m_gap, y, x + w - m_gap, y + h);
        break;
      case SOUTH :
        g.drawLine(x + m_border, y + h - m_gap, w - m_border, y + h - m_gap);
        break;
      case WEST :
        g.drawLine(x + m_gap, y, x + m_gap, y + h);
        break;
      default :
        // The second top line is m_gap below the first; with the default gap of 2 the lines are 2
        // pixels apart.
        g.drawLine(x, y + m_gap, x + w, y + m_gap);
    }
  }

  /**
   * set margin for the edge
   *
   * @param margin 1 edge margins
   */
  public void setBorder(int margin) {
    m_border = margin;
  }

  /**
   * set gap size from edge
   *
   * @param gap gap in pixels
   */
  public void setGap(int gap) {
    m_gap = gap;
  }
}
