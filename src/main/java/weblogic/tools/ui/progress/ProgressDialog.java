/*
 * Shows progress messages in a read-only, scrollable text area inside a dialog. Both update
 * overloads load the same shared event with the message and type, where type 1 is the default.
 * They then pass it to updateProgress, which appends the message and a newline. The message type
 * plays no part in what is displayed.
 */
package weblogic.tools.ui.progress;

import java.awt.Container;
import java.awt.Frame;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class ProgressDialog
  extends JDialog
  implements ProgressListener
{
  private JTextArea textArea = new JTextArea();
  /**
   * This one event is reused and overwritten on every update call, rather than created for each
   * message.
   */
  private ProgressEvent event = new ProgressEvent();
  private ProgressProducer progressProducer;

  public ProgressDialog(Frame parent, String title, boolean modal)
  {
    super(parent, title, modal);

    Container c = getContentPane();

    textArea.setEditable(false);
    JPanel panel = new JPanel();
    panel.add(new JScrollPane(textArea));
    panel.add(new JButton("OK"));
    c.add(panel);
  }
  public void setProgressProducer(ProgressProducer progressProducer)
  {
    this.progressProducer = progressProducer;
  }
  public void update(String message)
  {
    event.setEventInfo(message, 1);
    updateProgress(event);
  }
  public void update(String message, int messageType)
  {
    event.setEventInfo(message, messageType);
    updateProgress(event);
  }
  public void updateProgress(ProgressEvent event)
  {
    textArea.append(event.getMessage() + "\n");
  }
}
