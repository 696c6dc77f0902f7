package weblogic.tools.ui.jvalidate;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

/**
 * An editable combo box that completes what is typed with the first of its items starting with
 * it, the completed part selected so that typing on replaces it.
 */
public class CompletionBox extends JComboBox {

  private boolean completing;

  public CompletionBox() {
    setEditable(true);
    final JTextComponent editor = (JTextComponent) getEditor().getEditorComponent();
    editor.getDocument().addDocumentListener(new DocumentListener() {
      public void insertUpdate(DocumentEvent e) {
        if (!completing)
          SwingUtilities.invokeLater(new Runnable() {
            public void run() {
              complete(editor);
            }
          });
      }

      public void removeUpdate(DocumentEvent e) {
      }

      public void changedUpdate(DocumentEvent e) {
      }
    });
  }

  private void complete(JTextComponent editor) {
    String typed = editor.getText();
    if (typed.length() == 0)
      return;
    ComboBoxModel m = getModel();
    for (int i = 0; i < m.getSize(); i++) {
      String item = String.valueOf(m.getElementAt(i));
      if (item.length() > typed.length() && item.toLowerCase().startsWith(typed.toLowerCase())) {
        completing = true;
        editor.setText(typed + item.substring(typed.length()));
        editor.select(typed.length(), item.length());
        completing = false;
        return;
      }
    }
  }
}
