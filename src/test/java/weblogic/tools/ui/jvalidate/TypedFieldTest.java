package weblogic.tools.ui.jvalidate;

import static org.junit.Assert.assertNull;

import java.awt.event.KeyEvent;

import javax.swing.JTextField;
import javax.swing.KeyStroke;

import org.junit.Test;

public class TypedFieldTest {

  /** A typed field's arrow bindings stay its own: a plain text field binds no action to them. */
  @Test
  public void arrowsStayUnboundInPlainFields() {
    new IntegerField();
    JTextField plain = new JTextField();
    assertNull(plain.getKeymap().getAction(KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0)));
    assertNull(plain.getKeymap().getAction(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0)));
  }
}
