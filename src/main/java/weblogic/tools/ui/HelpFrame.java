package weblogic.tools.ui;

import java.awt.Component;
import java.io.IOException;
import java.net.URL;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/**
 * A window showing the tool's help pages (HTML), following their links.
 */
public class HelpFrame extends JFrame {

  private final JEditorPane pane = new JEditorPane();

  public HelpFrame(String title, Component parent, URL page) {
    super(title);
    pane.setEditable(false);
    try {
      pane.setPage(page);
    } catch (IOException e) {
      pane.setText("cannot show " + page + ": " + e);
    }
    pane.addHyperlinkListener(new HyperlinkListener() {
      public void hyperlinkUpdate(HyperlinkEvent e) {
        if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
          try {
            pane.setPage(e.getURL());
          } catch (IOException ioe) {
            System.err.println("cannot show " + e.getURL() + ": " + ioe);
          }
        }
      }
    });
    getContentPane().add(new JScrollPane(pane));
  }

  /** Shows the place of the page named by the anchor. */
  public void scroll2anchor(String anchor) {
    pane.scrollToReference(anchor);
  }
}
