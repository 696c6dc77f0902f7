package weblogic.tools.ui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * Lays components out in a grid of columns and rows whose sizes are given as {columns, rows}: a
 * size of 1 or more is in pixels, one between 0 and 1 a fraction of the room left, FILL (-1) an
 * equal share of what then remains, PREFERRED (-2) the largest preferred size of the components
 * in it alone. A component's place is "col row", "col1 row1 col2 row2" (a span), each optionally
 * followed by its horizontal and vertical alignment (left, center, right, full; top, center,
 * bottom, full; full by default).
 */
public class TableLayout implements LayoutManager2 {

  public static final double FILL = -1.0;
  public static final double PREFERRED = -2.0;

  private final double[][] sizes;
  private final Map places = new HashMap();

  public TableLayout(double[][] sizes) {
    this.sizes = sizes;
  }

  /** {col1, row1, col2, row2, hAlign, vAlign}: aligns 0 left/top, 1 center, 2 right/bottom, 3 full. */
  private static int[] parse(String s) {
    StringTokenizer st = new StringTokenizer(s, " ,");
    int[] nums = new int[4];
    int n = 0;
    int[] align = { 3, 3 };
    int a = 0;
    while (st.hasMoreTokens()) {
      String t = st.nextToken().toLowerCase();
      if (Character.isDigit(t.charAt(0)) && n < 4) {
        nums[n++] = Integer.parseInt(t);
      } else if (a < 2) {
        align[a++] = t.startsWith("l") || t.startsWith("t") ? 0 : t.startsWith("c") ? 1
          : t.startsWith("r") || t.startsWith("b") ? 2 : 3;
      }
    }
    if (n < 4) {
      nums[2] = nums[0];
      nums[3] = nums[1];
    }
    return new int[] { nums[0], nums[1], nums[2], nums[3], align[0], align[1] };
  }

  public void addLayoutComponent(Component comp, Object constraint) {
    places.put(comp, parse(constraint == null ? "0 0" : constraint.toString()));
  }

  public void addLayoutComponent(String name, Component comp) {
    addLayoutComponent(comp, name);
  }

  public void removeLayoutComponent(Component comp) {
    places.remove(comp);
  }

  /** The sizes of one dimension (0 columns, 1 rows) in a room of the given length. */
  private int[] lay(Container parent, int dim, int room) {
    double[] spec = sizes[dim];
    int[] px = new int[spec.length];
    int used = 0;
    for (int i = 0; i < spec.length; i++) {
      if (spec[i] >= 1) {
        px[i] = (int) spec[i];
      } else if (spec[i] == PREFERRED) {
        px[i] = preferred(parent, dim, i);
      } else {
        continue;
      }
      used += px[i];
    }
    int left = Math.max(0, room - used);
    int fracUsed = 0;
    int fills = 0;
    for (int i = 0; i < spec.length; i++) {
      if (spec[i] > 0 && spec[i] < 1) {
        px[i] = (int) (spec[i] * left);
        fracUsed += px[i];
      } else if (spec[i] == FILL) {
        fills++;
      }
    }
    int rest = Math.max(0, left - fracUsed);
    for (int i = 0; i < spec.length; i++)
      if (spec[i] == FILL)
        px[i] = rest / fills;
    return px;
  }

  private int preferred(Container parent, int dim, int index) {
    int max = 0;
    Component[] c = parent.getComponents();
    for (int i = 0; i < c.length; i++) {
      int[] p = (int[]) places.get(c[i]);
      if (p == null || p[dim] != index || p[dim + 2] != index)
        continue;
      Dimension d = c[i].getPreferredSize();
      max = Math.max(max, dim == 0 ? d.width : d.height);
    }
    return max;
  }

  public void layoutContainer(Container parent) {
    Insets in = parent.getInsets();
    int[] cols = lay(parent, 0, parent.getWidth() - in.left - in.right);
    int[] rows = lay(parent, 1, parent.getHeight() - in.top - in.bottom);
    Component[] c = parent.getComponents();
    for (int i = 0; i < c.length; i++) {
      int[] p = (int[]) places.get(c[i]);
      if (p == null)
        continue;
      int x = in.left + sum(cols, 0, p[0]);
      int y = in.top + sum(rows, 0, p[1]);
      int w = sum(cols, p[0], Math.min(p[2], cols.length - 1) + 1);
      int h = sum(rows, p[1], Math.min(p[3], rows.length - 1) + 1);
      Dimension d = c[i].getPreferredSize();
      int cw = p[4] == 3 ? w : Math.min(w, d.width);
      int ch = p[5] == 3 ? h : Math.min(h, d.height);
      int cx = x + (p[4] == 1 ? (w - cw) / 2 : p[4] == 2 ? w - cw : 0);
      int cy = y + (p[5] == 1 ? (h - ch) / 2 : p[5] == 2 ? h - ch : 0);
      c[i].setBounds(cx, cy, cw, ch);
    }
  }

  private static int sum(int[] a, int from, int to) {
    int s = 0;
    for (int i = from; i < to && i < a.length; i++)
      s += a[i];
    return s;
  }

  private Dimension size(Container parent) {
    Insets in = parent.getInsets();
    int[] w = new int[2];
    for (int dim = 0; dim < 2; dim++) {
      for (int i = 0; i < sizes[dim].length; i++) {
        double s = sizes[dim][i];
        w[dim] += s >= 1 ? (int) s : preferred(parent, dim, i);
      }
    }
    return new Dimension(w[0] + in.left + in.right, w[1] + in.top + in.bottom);
  }

  public Dimension preferredLayoutSize(Container parent) {
    return size(parent);
  }

  public Dimension minimumLayoutSize(Container parent) {
    return size(parent);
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
