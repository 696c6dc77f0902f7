package weblogic.tools.ui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Lays components out as key/value rows: the 1st, 3rd... component are keys, right of LEFT_GAP in
 * a column as wide as the widest; the 2nd, 4th... their values, RIGHT_GAP after the keys, filling
 * the rest of the width.
 */
public class KeyValueLayout implements LayoutManager {

  public static final int LEFT_GAP = 5;
  public static final int RIGHT_GAP = 10;
  private static final int VGAP = 4;

  public void addLayoutComponent(String name, Component comp) {
  }

  public void removeLayoutComponent(Component comp) {
  }

  private static int keyWidth(Component[] c) {
    int w = 0;
    for (int i = 0; i < c.length; i += 2)
      w = Math.max(w, c[i].getPreferredSize().width);
    return w;
  }

  public Dimension preferredLayoutSize(Container parent) {
    Component[] c = parent.getComponents();
    Insets in = parent.getInsets();
    int vw = 0;
    int h = 0;
    for (int i = 0; i < c.length; i += 2) {
      Dimension k = c[i].getPreferredSize();
      Dimension v = i + 1 < c.length ? c[i + 1].getPreferredSize() : new Dimension();
      vw = Math.max(vw, v.width);
      h += Math.max(k.height, v.height) + VGAP;
    }
    return new Dimension(in.left + in.right + LEFT_GAP + keyWidth(c) + RIGHT_GAP + vw,
                         in.top + in.bottom + h);
  }

  public Dimension minimumLayoutSize(Container parent) {
    return preferredLayoutSize(parent);
  }

  public void layoutContainer(Container parent) {
    Component[] c = parent.getComponents();
    Insets in = parent.getInsets();
    int kw = keyWidth(c);
    int x = in.left + LEFT_GAP;
    int vx = x + kw + RIGHT_GAP;
    int vw = Math.max(0, parent.getWidth() - in.right - vx);
    int y = in.top;
    for (int i = 0; i < c.length; i += 2) {
      Dimension k = c[i].getPreferredSize();
      Dimension v = i + 1 < c.length ? c[i + 1].getPreferredSize() : new Dimension();
      int h = Math.max(k.height, v.height);
      c[i].setBounds(x, y, kw, h);
      if (i + 1 < c.length)
        c[i + 1].setBounds(vx, y, vw, h);
      y += h + VGAP;
    }
  }
}
