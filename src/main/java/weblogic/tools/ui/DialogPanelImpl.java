/*
 * Empty DialogPanel base: getValue yields null and isValid false unless overridden.
 */
package weblogic.tools.ui;

import javax.swing.JPanel;

public class DialogPanelImpl extends JPanel implements DialogPanel {
  
  public DialogPanelImpl() {
    super();
  }
  
  public Object getValue() {
    return null;
  }
  
  public boolean isValid() {
    return false;
  }
  
}
