package weblogic.tools.ui.config;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager2;

/**
 * The base of the configuration panels' layouts: the gaps between components across (hgap) and
 * down (vgap); constraints are not used unless a layout says otherwise.
 */
public abstract class AbstractLayout implements LayoutManager2, java.io.Serializable {

  protected int hgap;
  protected int vgap;

  public AbstractLayout() {
    this(0, 0);
  }

  public AbstractLayout(int hgap, int vgap) {
    this.hgap = hgap;
    this.vgap = vgap;
  }

  public void addLayoutComponent(Component comp, Object constraints) {
  }

  public void addLayoutComponent(String name, Component comp) {
  }

  public void removeLayoutComponent(Component comp) {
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
