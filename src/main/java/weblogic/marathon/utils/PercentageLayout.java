package weblogic.marathon.utils;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.awt.Rectangle;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * Lays each component out in a Rectangle given in percent of its container's inside
 * (new Rectangle(0, 32, 100, 70): at 32% from the top, across the whole width, 70% high). The
 * container's preferred size is the allotted size when one is given ("width,height"), else the
 * size at which every component gets its preferred size.
 */
public class PercentageLayout implements LayoutManager2 {

  private final Map constraints = new HashMap();
  private Dimension allottedSize;

  public PercentageLayout() {
  }

  public PercentageLayout(Dimension allottedSize) {
    this.allottedSize = allottedSize;
  }

  public PercentageLayout(String allottedSize) {
    StringTokenizer st = new StringTokenizer(allottedSize, ",x ");
    this.allottedSize = new Dimension(Integer.parseInt(st.nextToken().trim()),
                                      Integer.parseInt(st.nextToken().trim()));
  }

  public void addLayoutComponent(Component comp, Object constraint) {
    if (constraint instanceof Rectangle)
      constraints.put(comp, new Rectangle((Rectangle) constraint));
    else if (constraint != null)
      throw new IllegalArgumentException("a PercentageLayout takes Rectangles, not " + constraint);
  }

  public void addLayoutComponent(String name, Component comp) {
  }

  public void removeLayoutComponent(Component comp) {
    constraints.remove(comp);
  }

  public void layoutContainer(Container parent) {
    Insets in = parent.getInsets();
    int w = parent.getWidth() - in.left - in.right;
    int h = parent.getHeight() - in.top - in.bottom;
    Component[] comps = parent.getComponents();
    for (int i = 0; i < comps.length; i++) {
      Rectangle r = (Rectangle) constraints.get(comps[i]);
      if (r == null)
        r = new Rectangle(0, 0, 100, 100);
      comps[i].setBounds(in.left + w * r.x / 100, in.top + h * r.y / 100,
                         w * r.width / 100, h * r.height / 100);
    }
  }

  private Dimension size(Container parent, boolean preferred) {
    Insets in = parent.getInsets();
    int w = 0;
    int h = 0;
    if (allottedSize != null) {
      w = allottedSize.width;
      h = allottedSize.height;
    } else {
      for (Iterator it = constraints.keySet().iterator(); it.hasNext();) {
        Component c = (Component) it.next();
        if (c.getParent() != parent)
          continue;
        Rectangle r = (Rectangle) constraints.get(c);
        Dimension d = preferred ? c.getPreferredSize() : c.getMinimumSize();
        if (r.width > 0)
          w = Math.max(w, d.width * 100 / r.width);
        if (r.height > 0)
          h = Math.max(h, d.height * 100 / r.height);
      }
    }
    return new Dimension(w + in.left + in.right, h + in.top + in.bottom);
  }

  public Dimension preferredLayoutSize(Container parent) {
    return size(parent, true);
  }

  public Dimension minimumLayoutSize(Container parent) {
    return size(parent, false);
  }

  public Dimension maximumLayoutSize(Container target) {
    return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
  }

  public float getLayoutAlignmentX(Container target) {
    return 0.5f;
  }

  public float getLayoutAlignmentY(Container target) {
    return 0.5f;
  }

  public void invalidateLayout(Container target) {
  }
}
