/*
 * Panel whose contents sit inside an etched frame with a checkbox or radio button overlapping its
 * top edge, so the button switches the contents on and off. A private LayoutManager places the
 * button at the top left and the contents below it, and records the frame rectangle that
 * paintBorder draws, starting halfway down the button. When the button fires an action,
 * onValueChanged matches the contents' enabled state to the selection and forwards the event to
 * the registered ActionListeners; change events reach the same method but do nothing.
 */
package weblogic.tools.ui;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class TogglePanel extends JPanel implements ActionListener, ChangeListener {
  // ---------------------------------------------[ INSTANCE VARIABLES ]----

  private JToggleButton m_box;
  /**
   * Contents whose enabled state follows the button's selection after each action.
   */
  private JComponent m_component;
  /**
   * Frame drawn by paintBorder rather than installed as a Swing border.
   */
  private Border m_border = new EtchedBorder();
  /**
   * Frame rectangle, recomputed by each layout pass and read by paintBorder.
   */
  private Rectangle m_borderRect = new Rectangle();
  /**
   * Button location computed by the last layout pass.
   */
  private Point m_cbLoc = new Point();
  /**
   * ActionListeners notified after each action on the button.
   */
  private java.util.List m_listeners = new java.util.ArrayList();

  /**
   * Gap in pixels between the insets and the contents on the left, right and bottom.
   */
  private final static int EDGE_SPACING = 3;
  /**
   * Extra offset in pixels of the button from the contents' left edge.
   */
  private final static int CHECKBOX_INSET_X = 5;

  // --------------------------------------------------[ CONSTRUCTOR(S) ]----

  public TogglePanel(String title, boolean isOn, JComponent contents) {
    // Builds the checkbox with the given title and initial selection.
    this(new JCheckBox(title, isOn), contents);
  }

  public TogglePanel(JCheckBox cb, JComponent contents) {
    init(null, cb, contents);
  }

  public TogglePanel(JRadioButton rb, JComponent contents) {
    init(rb, null, contents);
  }

  // ----------------------------------------------------[ PUBLIC METHOD(S) ]----

  public void actionPerformed(ActionEvent e) {
    onValueChanged(e);
  }

  /**
   * Add an ActionListener to this panel.
   *
   * @param a_listener the listener to add
   */
  public void addActionListener(ActionListener a_listener) {
    m_listeners.add(a_listener);
  }

  /**
   * Enables or disables the toggle button of this panel.
   *
   * @param a_enable the desired state
   */
  public void enableControl(boolean a_enable) {
    logMessage("ENABLECONTROL()  " + a_enable);
    // Only the button changes; the contents keep their current enabled state.
    getBox().setEnabled(a_enable);
  }

  /**
   * Always returns null; the border is painted by paintBorder below the toggle button.
   */
  public Border getBorder() {
    return null;
  }

  public Insets getBorderInsets() {
    Insets results = m_border.getBorderInsets(this);
    // Top inset becomes the button height so the contents start below the button; a 23-pixel
    // button with 2-pixel etched edges gives insets of 23, 2, 2, 2.
    results.top = getBox().getPreferredSize().height;
    return results;
  }

  /**
   * Returns the toggle button used to turn this panel on and off.
   *
   */
  private JToggleButton getBox() {
    return m_box;
  }

  public Insets getInsets() {
    return getBorderInsets();
  }

  // -------------------------------------------[ PRIVATE METHOD(S) ]----

  private void init(JRadioButton rb, JCheckBox cb, JComponent contents) {
    // perform usual initialization:

    setLayout(new Layout());

    // A non-null checkbox wins; otherwise the radio button becomes the control.
    if (cb != null) {
      m_box = cb;
      add(cb);
    } else {
      m_box = rb;
      add(rb);
    }

    m_component = contents;
    add(contents);
    // Opaque, so the button's background covers the frame line running behind it.
    getBox().setOpaque(true);
    // This panel listens for both kinds of event, but only action events reach onValueChanged with
    // a non-null event.
    getBox().addActionListener(this);
    getBox().addChangeListener(this);

    // make the contents look the way they should based on the checkbox value:

    if (m_component instanceof JPanel) {
      // JPanel contents go through Util.setPanelEnabled; any other component gets setEnabled
      // directly.
      Util.setPanelEnabled((JPanel) m_component, isControlSelected());
    } else {
      m_component.setEnabled(isControlSelected());
    }
  }

  public boolean isControlEnabled() {
    return getBox().isEnabled();
  }

  public boolean isControlSelected() {
    return getBox().getModel().isSelected();
  }

  // ---------------------------------------------------------------------------------------------
  //                                        LAYOUT-MANAGER
  // ---------------------------------------------------------------------------------------------

  class Layout implements LayoutManager {
    public void addLayoutComponent(String name, Component comp) {
    }

    public void layoutContainer(java.awt.Container parent) {
      Dimension size = parent.getSize();
      int w = size.width;
      int h = size.height;
      Insets insets = parent.getInsets();
      Dimension preferredSize = m_box.getPreferredSize();

      // For a 300x200 panel with insets 23, 2, 2, 2 this gives contents at (5, 23) sized 290x172.
      Rectangle contentRect = new Rectangle(
              insets.left + EDGE_SPACING,
              insets.top,
              w - insets.left - insets.right - EDGE_SPACING * 2,
              h - insets.top - insets.bottom - EDGE_SPACING);

      // Continuing the example, the button sits at x 10, y 0.
      m_cbLoc.x = contentRect.x + CHECKBOX_INSET_X;

      m_cbLoc.y = 0;
      m_box.setBounds(m_cbLoc.x,
              m_cbLoc.y,
              preferredSize.width,
              preferredSize.height);

      m_component.setBounds(contentRect);
      // The frame starts halfway down the button, at (0, 11) sized 300x189 for a 23-pixel button,
      // so its top line runs through the button.
      m_borderRect.setBounds(0, preferredSize.height / 2,
              w, h - preferredSize.height / 2);
    }

    public Dimension minimumLayoutSize(java.awt.Container parent) {
      Insets insets = parent.getInsets();

      Dimension min = m_component.getMinimumSize();
      // The contents' minimum plus the insets and the edge gap on each side.
      min.width += insets.left + insets.right + EDGE_SPACING * 2;
      min.height += insets.top + insets.bottom + EDGE_SPACING * 2;

      Dimension minToggle = m_box.getMinimumSize();
      // Width also covers the button plus three CHECKBOX_INSET_X gaps (15 pixels) and the side
      // insets.
      min.width = Math.max(min.width,
              minToggle.width + CHECKBOX_INSET_X * 3 + insets.left + insets.right);

      return min;
    }

    public Dimension preferredLayoutSize(java.awt.Container parent) {
      Insets insets = parent.getInsets();

      Dimension pref = m_component.getPreferredSize();
      pref.width += insets.left + insets.right + EDGE_SPACING * 2;
      pref.height += insets.top + insets.bottom + EDGE_SPACING * 2;

      Dimension prefToggle = m_box.getPreferredSize();
      // Same rule as the minimum size, built from preferred sizes.
      pref.width = Math.max(pref.width,
              prefToggle.width + CHECKBOX_INSET_X * 3 + insets.left + insets.right);

      return pref;
    }

    public void removeLayoutComponent(Component comp) {
    }
  }

  /**
   * Called when the user toggles the checkbox or value of the contents panel changes.
   *
   * @param a_event an event describing the change, or null if the panel changes visually
   */
  private void onValueChanged(ActionEvent a_event) {
    // stateChanged passes null, so only action events update the contents and notify the
    // listeners.
    if (a_event != null) {
      // make the contents look the way they should based on the checkbox value:

      if (m_component instanceof JPanel)
        Util.setPanelEnabled((JPanel) m_component, isControlSelected());
      else {
        // The repaint makes the new enabled state of a non-panel component visible.
        m_component.setEnabled(isControlSelected());
        m_component.repaint();
      }

      // notify our listeners

      for (java.util.Iterator i = m_listeners.iterator(); i.hasNext();) {
        ((ActionListener) i.next()).actionPerformed(a_event);
      }
    }
  }

  public void paintBorder(Graphics g) {
    // Draws the etched frame at the rectangle from the last layout pass, not at the panel's full
    // bounds.
    m_border.paintBorder(this, g, m_borderRect.x, m_borderRect.y, m_borderRect.width, m_borderRect.height);
  }

  private static void logMessage(String s) {
    System.out.println("[TogglePanel] " + s);
  }

  /**
   * Remove an ActionListener from this panel.
   *
   * @param a_listener the listener to remove
   */
  public void removeActionListener(ActionListener a_listener) {
    m_listeners.remove(a_listener);
  }

  // ---------------------------------------------------------------------------------------------
  //                                           TEST-CODE
  // ---------------------------------------------------------------------------------------------

  public static void main(String[] args) {
    javax.swing.JFrame f = new javax.swing.JFrame();

    JCheckBox cb1 = new JCheckBox("Cache");
    JPanel contents1 = new JPanel();
    contents1.add(new JLabel("First name"));
    contents1.add(new JTextField(40));
    TogglePanel togglePanel1 = new TogglePanel(cb1, contents1);

    JCheckBox cb2 = new JCheckBox("Cache Reference");
    // The group lets only one of the two checkboxes be selected at a time.
    javax.swing.ButtonGroup bg = new javax.swing.ButtonGroup();
    bg.add(cb1);
    bg.add(cb2);
    JPanel contents2 = new JPanel();
    contents2.add(new JLabel("Last name"));
    contents2.add(new JTextField(40));
    TogglePanel togglePanel2 = new TogglePanel(cb2, contents2);

    JPanel p = new JPanel();
    p.add(togglePanel1);
    p.add(togglePanel2);
    f.getContentPane().add(p);

    f.pack();
    f.setVisible(true);
  }

  /**
   * Selects or deselects the toggle button of this panel.
   *
   * @param a_on the desired state
   */
  public void selectControl(boolean a_on) {
    System.out.println("[TogglePanel] SETTING CONTROL TO " + a_on);

    // Only the model changes: that raises change events but no action, so neither the contents'
    // enabled state nor the listeners are updated by this call.
    getBox().getModel().setSelected(a_on);
  }

  // ---------------------------------------------------------------------------------------------
  //                                       CHANGELISTENER
  // ---------------------------------------------------------------------------------------------

  public void stateChanged(ChangeEvent e) {
    // onValueChanged acts only on a non-null event, so change events leave the panel as it is.
    onValueChanged(null);
  }
}
