package weblogic.tools.ui;

import javax.swing.Icon;
import javax.swing.JButton;

/**
 * A button with its text, icon, tool tip and mnemonic given at once.
 */
public class BasicButton extends JButton {

  public BasicButton(String text, Icon icon, String toolTip) {
    this(text, icon, toolTip, (char) 0);
  }

  public BasicButton(String text, Icon icon, String toolTip, char mnemonic) {
    super(text, icon);
    if (toolTip != null)
      setToolTipText(toolTip);
    if (mnemonic != 0)
      setMnemonic(mnemonic);
  }
}
