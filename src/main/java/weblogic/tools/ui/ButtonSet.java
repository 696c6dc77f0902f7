package weblogic.tools.ui;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;

/**
 * A panel that lays out a set of equally sized buttons in a
 * single row or column.
 */
public class ButtonSet extends JPanel {

  private int orientation = SwingConstants.HORIZONTAL;

  /**
   * Null until setButtons is given an array; add, remove and longestLabel dereference it without a
   * check.
   */
  Button[] buttons = null;
  private int hGap = 1;
  private int vGap = 1;
  
  private static final int GAP = 1;

  public ButtonSet() {}

  /**
   * Create a button set with horizontal orientation. Labels are 
   * replaced by buttons with default sizing.
   */
  public ButtonSet(String[] labels) {
    this(labels, SwingConstants.HORIZONTAL);
  }
  
  /**
   * Create a button set with a requested orientation. Labels are 
   * replaced by buttons with default sizing.
   */
  public ButtonSet(String[] labels, int orientation) {
    this();
    // Local array shadows the field; a null labels array leaves the set with no buttons and no
    // layout change.
    Button[] buttons = null;
    if (labels != null) {
      buttons = new Button[labels.length];
      for (int i = 0; i < labels.length; i++)
        buttons[i] = new Button(labels[i]);
    }
    // Orientation must be set before setButtons, which reads it to choose rows and columns.
    setOrientation(orientation);
    setButtons(buttons);
  }
  
  public ButtonSet(Button[] buttons) {
    this(buttons, SwingConstants.HORIZONTAL);
  }
  
  public ButtonSet(Button[] buttons, int orientation) {
    this();
    setOrientation(orientation);
    setButtons(buttons);
  }
  
  /**
   * Add a button to the set.
   */
  public void add(Button button) {
    // Buttons are removed and re-added in order by setButtons, so the new button lands last; e.g.
    // 2 buttons become a 1x3 grid horizontally.
    super.add(button);
    Button[] newButtons = new Button[buttons.length + 1];
    for (int i = 0; i < buttons.length; ) {
      // Removes each old button so setButtons can add it back without leaving stale children.
      super.remove(newButtons[i] = buttons[i]);
      i++;
    }
    newButtons[buttons.length] = button;
    setButtons(newButtons);
  }

  public Button[] getButtons() {
    return buttons;
  }
  
  public int getHorizontalGap() {
    return hGap;
  }
  
  /**
   * Button sizing is handled by our helper methods
   * so set minimum size to the preferred size.
   */
  public Dimension getMinimumSize() {
    return getPreferredSize();
  }
  
  public int getOrientation() {
    return orientation;
  }
  
  public int getVerticalGap() {
    return vGap;
  }

  /**
   * Find the longest label for sizing buttons.
   */
  protected String longestLabel() {
    FontMetrics fontMetrics =
      getFontMetrics(getFont());
    String s = "";
    int width, stringWidth = 0;
    // The font is taken from the set, not the buttons, so every button is sized for the same text.
    for (int i = 0; i < buttons.length; i++) {
      String t = buttons[i].getText();
      if ((width = fontMetrics.stringWidth(t)) > stringWidth) {
        stringWidth = width;
        s = t;
      }
    }
    return s;
  }

  /**
   * Remove a button from the set.
   */
  public void remove(Button buttonToRemove) {
    super.remove(buttonToRemove);
    int index = -1;
    for (int i = 0; i < buttons.length; i++)
      if (index < 0 && buttons[i].equals(buttonToRemove))
        index = i;
    if (index >= 0) {
      Button[] newButtons = new Button[buttons.length - 1];
      for (int i = 0, j = 0; i < buttons.length; i++)
        if (i != index)
          super.remove(newButtons[j++] = buttons[i]);
      setButtons(newButtons);
    }
  }
  
  /**
   * Replace buttons in set.
   */
  public void setButtons(Button[] buttons) {
    if (this.buttons != null)
      for (int i = 0; i < this.buttons.length; i++)
        super.remove(this.buttons[i]);
    this.buttons = buttons;
    if (buttons != null) {
      boolean isVertical = (orientation == SwingConstants.VERTICAL);
      int rows = isVertical ? buttons.length : 1;
      int columns = isVertical ? 1 : buttons.length;
      // GridLayout takes horizontal gap before vertical.
      setLayout(new GridLayout(rows, columns,
        hGap, vGap));
      for (int i = 0; i < buttons.length; i++)
        super.add(buttons[i]);
    }
  }
  
  /**
   * Set horizontal gap setting alignment.
   */
  public void setHorizontalGap(int gap) {
    hGap = gap;
  }

  /**
   * Set orientation setting alignment.
   */
  public void setOrientation(int orientation) {
    this.orientation = orientation;
  }
  
  /**
   * Set vertical gap setting alignment.
   */
  public void setVerticalGap(int gap) {
    vGap = gap;
  }

  /**
   * Button used in ButtonSet objects. Preferred size is
   * set to max of all labels in the set and minimum size
   * is set to preferred size.
   */
  public static class Button extends BasicButton {
  
    /**
     * This button sizes the preferred size by sniffing
     * for laregest label in the ButtonSet that contains
     * the button. For this to work, the button must have
     * already been added to a ButtonSet.
     */
    public Button() {
      this(null);
    }
    
    public Button(String text) {
      this(text, (Icon)null);
    }
    
    public Button(String text, char mnemonic) {
      this(text, null, null, mnemonic);
    }
    
    public Button(String text, String toolTip) {
      this(text, null, toolTip, (char)0);
    }
    
    public Button(String text, String toolTip, char mnemonic) {
      this(text, null, toolTip, mnemonic);
    }
    
    public Button(String text, Icon icon) {
      this(text, icon, null, (char)0);
    }
    
    public Button(String text, Icon icon, String toolTip) {
      this(text, icon, toolTip, (char)0);
    }
    
    /**
     * A zero mnemonic still gets the space-bar bindings; a nonzero one gets them when setMnemonic
     * is called.
     */
    public Button(String text, Icon icon, String toolTip,
      char mnemonic) {
      super(text, icon, toolTip, mnemonic);
      if (mnemonic == (char)0)
        setupKeyboard(this);
    }
    
    /**
     * Button sizing is handled by our helper methods
     * so set minimum size to the preferred size.
     */
    public Dimension getMinimumSize() {
      return getPreferredSize();
    }

    /**
     * Compute preferred size by applying to button
     * text the largest label in the ButtonSet that
     * contains the button. For this to work, the button
     * must have already been added to a ButtonSet.
     */
    public Dimension getPreferredSize() {
      // Throws if the parent is not a ButtonSet, including before the button has been added.
      ButtonSet buttonSet = (ButtonSet)getParent();
      String saveLabel = getText();
      // Temporarily swaps in the longest label so all buttons share one size, then restores the
      // text.
      setText(buttonSet.longestLabel());
      Dimension size = super.getPreferredSize();
      setText(saveLabel);
      return size;
    }

    public void setMnemonic(char mnemonic) {
      super.setMnemonic(mnemonic);
      setupKeyboard(this);
    }
    
    /**
     * Replace the button's keyboard actions with space-bar press/release
     * bindings and, if a mnemonic is set, Alt+mnemonic bindings.
     */
    public void setupKeyboard(AbstractButton b) { 
      ButtonModel model = b.getModel(); 
      b.resetKeyboardActions(); 
      b.registerKeyboardAction(new PressedAction(b), 
        KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0, false), 
        JComponent.WHEN_FOCUSED); 
      b.registerKeyboardAction(new ReleasedAction(b), 
        KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0, true), 
        JComponent.WHEN_FOCUSED); 
      if (model.getMnemonic() != 0) { 
        b.registerKeyboardAction(new PressedAction(b),
          KeyStroke.getKeyStroke(model.getMnemonic(), KeyEvent.ALT_MASK,
            false), WHEN_IN_FOCUSED_WINDOW); 
        b.registerKeyboardAction(new ReleasedAction(b),
          KeyStroke.getKeyStroke(model.getMnemonic(), KeyEvent.ALT_MASK,
            true), WHEN_IN_FOCUSED_WINDOW); 
        // Releasing the mnemonic key after Alt has been let go still releases the button.
        b.registerKeyboardAction(new ReleasedAction(b),
          KeyStroke.getKeyStroke(model.getMnemonic(), 0,
            true), WHEN_IN_FOCUSED_WINDOW); 
      } 
    }
  
    static class PressedAction extends AbstractAction { 
  
      AbstractButton owner; 
      PressedAction(AbstractButton owner) { 
        super("pressedAction"); 
        this.owner = owner; 
      } 
      public void actionPerformed(ActionEvent e) { 
        ButtonModel model = owner.getModel(); 
        model.setArmed(true); 
        model.setPressed(true); 
        // Moves focus so the later space-bar release reaches this button.
        if (!owner.hasFocus()) { 
          owner.requestFocus(); 
        } 
      } 
      public boolean isEnabled() { 
        if(! owner.getModel().isEnabled()) { 
          return false; 
        } 
        return true; 
      } 
    }; 
  
    static class ReleasedAction extends AbstractAction { 
  
      AbstractButton owner; 
      ReleasedAction(AbstractButton own) { 
        super("releasedAction"); 
        owner = own; 
      } 
      public void actionPerformed(ActionEvent e) { 
        ButtonModel model = owner.getModel(); 
        model.setPressed(false); 
      } 
      public boolean isEnabled() { 
        if(! owner.getModel().isEnabled()) { 
          return false; 
        } 
        return true; 
      } 
  
    }
  }
}
