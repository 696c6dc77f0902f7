/*
 * Panel holding one component in a BorderLayout, with an optional TitledBorder showing the title.
 * Its preferred width grows to fit the title, tooltips set on it are copied onto the held
 * component, and cleanup tears the panel down, passing cleanup on to the component when it is
 * Cleanable.
 */
package weblogic.tools.ui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JToolTip;
import javax.swing.border.TitledBorder;

public class TitledPanel extends JPanel implements Cleanable {

  // ---------------------------------------[ INSTANCE VARIABLES ]----

  private JComponent component;

  /**
   * True only when the system property TitledPanel.debug is set to "true", ignoring case.
   */
  private static final boolean debug = Boolean.getBoolean("TitledPanel.debug");

  // ------------------------------------------[ CONSTRUCTOR(S) ]----

  public TitledPanel() {
    // The casts pick which overload receives the null argument.
    this((String) null);
  }

  public TitledPanel(String title) {
    this(title, (JComponent) null);
  }

  public TitledPanel(JComponent component) {
    this(null, component);
  }

  public TitledPanel(String title, JComponent component) {
    super(new BorderLayout());

    if (component != null)
      setComponent(component);

    setTitle(title);
  }

  // ------------------------------------------[ PUBLIC METHOD(S) ]----

  public void cleanup() {
    if (debug) {
      System.out.println("TitledPanel.debug");
    }
    removeAll();
    setLayout(null);
    setBorder(null);
    // The tooltip is cleared while component is still set, so setToolTipText clears the child's
    // tooltip too before the reference is dropped.
    setToolTipText(null);
    if (component != null) {
      if (component instanceof Cleanable) {
        ((Cleanable) component).cleanup();
      }
      component = null;
    }
  }

  public JToolTip createToolTip() {
    // Tooltips for this panel are shown by a MultiLineToolTip bound to it.
    MultiLineToolTip tip = new MultiLineToolTip();
    tip.setComponent(this);
    return tip;
  }

  public JComponent getComponent() {
    return component;
  }

  public Dimension getPreferredSize() {
    // setTitle installs either a TitledBorder or null, which is what this cast relies on.
    TitledBorder border = (TitledBorder) getBorder();
    Dimension size = super.getPreferredSize();

    if (component != null) {
      Dimension componentSize = component.getPreferredSize();
      // Each dimension takes the larger of the layout's and the component's preferred size.
      size.width = Math.max(size.width, componentSize.width);
      size.height = Math.max(size.height, componentSize.height);

      if (border != null) {
        Insets insets2 = border.getBorderInsets(component);

        // Width must also fit the title: a 200-wide component with a 250-pixel title minimum and a
        // left inset of 5 ends at 255.
        int longestLabelWidth = border.getMinimumSize(component).width;
        longestLabelWidth += insets2.left;
        size.width = Math.max(size.width, longestLabelWidth);
      }
    }

    return size;
  }

  protected void processFocusEvent(FocusEvent e) {
    super.processFocusEvent(e);

    if (e.getID() == FocusEvent.FOCUS_GAINED) {
      // On focus gain, the focused component's bounds are printed and passed to
      // scrollRectToVisible.
      JComponent c = (JComponent) e.getComponent();
      Rectangle b = c.getBounds();

      System.out.println(b);

      c.scrollRectToVisible(b);
    }
  }

  public void setComponent(JComponent component) {
    setComponent(component, BorderLayout.CENTER);
  }

  /**
   * constraints is a BorderLayout position; the one-argument variant uses CENTER.
   */
  public void setComponent(JComponent component, String constraints) {
    this.component = component;
    add(component, constraints);
  }

  public void setEnabled(boolean enable) {
    super.setEnabled(enable);
    // Besides this panel's own state, the panel and flag are handed to Util.setPanelEnabled.
    Util.setPanelEnabled(this, enable);
  }

  public void setTitle(String title) {
    // A null title removes the border, which also drops the title width from getPreferredSize.
    setBorder(title != null ? new TitledBorder(title) : null);
  }

  public void setToolTipText(String text) {
    super.setToolTipText(text);

    if (component != null)
      component.setToolTipText(text);
  }
}
