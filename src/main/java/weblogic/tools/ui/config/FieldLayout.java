package weblogic.tools.ui.config;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;

/**
 * Layout components in two columns given an even number of components.
 * fields and labels are aligned and sized properly.
 */
public class FieldLayout extends AbstractLayout {
  /**
   * Constructor
   */
  public FieldLayout() {
    super();
  }

  /**
   * Constructor
   */
  public FieldLayout(int hgap, int vgap) {
    super(hgap, vgap);
  }

  /**
   * Lays out the specified container using this layout.
   * This method reshapes components in the specified container into
   * two aligned columns.
   *
   * @param target the component which needs to be laid out
   * @see     java.awt.Container
   * @see     java.awt.Container#doLayout
   */
  public void layoutContainer(Container target) {
    int width = 0;
    int width2 = 0;

    Dimension d;
    Insets insets = target.getInsets();
    int count = target.getComponentCount();
    // Even indexes are labels, odd ones are fields; the label column is as wide as the widest
    // label.
    for (int i = 0; i < count; i += 2) {
      d = target.getComponent(i).getPreferredSize();
      if (d.width > width) {
        width = d.width;
      }
    }
    // The field column takes all the width left; with width 300, label 80, hgap 5 and no insets it
    // is 215.
    width2 = target.getSize().width - width - insets.left - insets.right - hgap;
    int y = insets.top;
    for (int i = 0; i < count; i += 2) {
      Component comp1 = target.getComponent(i);
      int h = comp1.getPreferredSize().height;
      Component comp2 = null;
      int h2 = 0;
      // An odd count leaves the last label without a field.
      if (i + 1 < count) {
        comp2 = target.getComponent(i + 1);
        h2 = comp2.getPreferredSize().height;
      }
      int th = Math.max(h, h2);
      comp1.setBounds(insets.left, y, width, th);
      if (comp2 != null) {
        comp2.setBounds(insets.left + width + hgap, y, width2, th);
      }
      // Rows are spaced with hgap, so one gap serves both across and down.
      y += th + hgap;
    }
  }

  /**
   * minimumLayoutSize
   *
   * @param target component to layout
   * @return minimum size for the container
   */
  public Dimension minimumLayoutSize(Container target) {
    int width = 0;
    int width2 = 0;
    int height = 0;
    int count = 0;
    Component comp1 = null;
    Component comp2 = null;
    Insets insets = target.getInsets();

    count = target.getComponentCount();
    for (int i = 0; i < count; i += 2) {
      comp1 = target.getComponent(i);
      int w = comp1.getMinimumSize().width;
      int h = comp1.getMinimumSize().height;
      if (w > width) {
        width = w;
      }
      if (i + 1 < count) {
        comp2 = target.getComponent(i + 1);
        w = comp2.getMinimumSize().width;
        int h2 = comp2.getMinimumSize().height;
        if (w > width2) {
          width2 = w;
        }
        // Each row adds a gap, and one gap is taken off at the end.
        height += Math.max(h, h2) + hgap;
      } else {
        height += h + hgap;
      }
    }
    // The column gap added here is hgap, matching layout.
    return new Dimension(
      insets.left + insets.right + width + width2 + hgap,
      insets.top + insets.bottom + height - hgap);
  }

  /**
   * preferredLayoutSize
   *
   * @param target component to layout
   * @return preferred size for the container
   */
  public Dimension preferredLayoutSize(Container target) {
    int width = 0;
    int width2 = 0;
    int height = 0;
    int count = 0;
    Component comp1 = null;
    Component comp2 = null;
    Insets insets = target.getInsets();

    count = target.getComponentCount();
    for (int i = 0; i < count; i += 2) {
      comp1 = target.getComponent(i);
      int w = comp1.getPreferredSize().width;
      int h = comp1.getPreferredSize().height;
      if (w > width) {
        width = w;
      }
      if (i + 1 < count) {
        comp2 = target.getComponent(i + 1);
        w = comp2.getPreferredSize().width;
        int h2 = comp2.getPreferredSize().height;
        if (w > width2) {
          width2 = w;
        }
        height += Math.max(h, h2) + hgap;
      } else {
        height += h + hgap;
      }
    }
    return new Dimension(
      insets.left + insets.right + width + width2 + hgap,
      insets.top + insets.bottom + height - hgap);
  }
}
