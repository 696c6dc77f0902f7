package weblogic.tools.ui;

import java.awt.Frame;
import java.io.File;
import java.io.IOException;
import java.net.URL;

import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JScrollPane;

/**
 * A dialog showing a help page given by its path (a class path resource, or a file).
 */
public class HelpDialog extends JDialog {

  private final JEditorPane pane = new JEditorPane();

  public HelpDialog(Frame parent, String docPath) {
    super(parent, false);
    pane.setEditable(false);
    getContentPane().add(new JScrollPane(pane));
    setSize(500, 600);
    setDocumentPath(docPath);
  }

  public void setDocumentPath(String docPath) {
    setTitle(docPath);
    try {
      URL url = getClass().getResource(docPath);
      if (url == null)
        url = new File(docPath).toURI().toURL();
      pane.setPage(url);
    } catch (IOException e) {
      pane.setText("cannot show " + docPath + ": " + e);
    }
  }
}
