package weblogic.tools.ui.jvalidate;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTextField;
import javax.swing.KeyStroke;

/**
 * Edits a key stroke: the keys pressed in it (with their modifiers) become its value, shown as
 * text. Each new value fires "value".
 */
public class KeyStrokeEditor extends JTextField {

  private KeyStroke value;

  public KeyStrokeEditor() {
    super(15);
    setEditable(false);
    addKeyListener(new KeyAdapter() {
      public void keyPressed(KeyEvent e) {
        int code = e.getKeyCode();
        if (code == KeyEvent.VK_SHIFT || code == KeyEvent.VK_CONTROL || code == KeyEvent.VK_ALT
            || code == KeyEvent.VK_META)
          return;
        setValue(KeyStroke.getKeyStroke(code, e.getModifiersEx()));
        e.consume();
      }
    });
  }

  public Object getValue() {
    return value;
  }

  public void setValue(Object stroke) {
    Object old = value;
    value = (KeyStroke) stroke;
    setText(value == null ? "" : value.toString().replace("pressed ", ""));
    firePropertyChange("value", old, value);
  }
}
