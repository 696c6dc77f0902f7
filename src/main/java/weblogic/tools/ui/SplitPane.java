package weblogic.tools.ui;

import java.awt.Component;

import javax.swing.JSplitPane;

/**
 * A split pane whose divider place can be given and read as a fraction (0..1) of its size; a
 * fraction set before the pane is shown is applied when it is laid out.
 */
public class SplitPane extends JSplitPane {

  private double pending = -1;

  public SplitPane(int orientation, Component first, Component second) {
    super(orientation, first, second);
  }

  public void setDividerLocation(double proportion) {
    if (proportion < 0 || proportion > 1)
      return;
    if (getSize().width == 0 && getSize().height == 0) {
      pending = proportion;
      return;
    }
    pending = -1;
    super.setDividerLocation(proportion);
  }

  /** Sets the divider at a pixel place. */
  public void setIntLocation(int location) {
    pending = -1;
    super.setDividerLocation(location);
  }

  public void doLayout() {
    super.doLayout();
    if (pending >= 0) {
      double p = pending;
      pending = -1;
      super.setDividerLocation(p);
    }
  }

  public double getRelativeDividerLocation() {
    if (pending >= 0)
      return pending;
    int size = (getOrientation() == VERTICAL_SPLIT ? getHeight() : getWidth()) - getDividerSize();
    if (size <= 0)
      return 0.5;
    return Math.max(0, Math.min(1, (double) getDividerLocation() / size));
  }

  public String getRelativeDividerLocationAsString() {
    return String.valueOf(getRelativeDividerLocation());
  }
}
