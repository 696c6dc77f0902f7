/*
 * Dialog that runs a Runnable away from the event thread while System.out goes into a text area.
 * start saves System.out and System.err, installs the dialog's stream, then runs the work in a
 * SwingWorker launched from a new thread. On normal return the button text changes, the dialog
 * hides if closeOnSuccess is set, the old streams are restored and listeners get onSuccess; when
 * the runnable throws an Exception, the streams are restored and listeners get onError. The Cancel
 * button only hides the dialog.
 */
package weblogic.tools.ui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

/**
 *
 * Dialog that runs a Runnable and shows its standard output in a text area.
 *
 */
public class TransientProcessDialog extends JDialog {
  // ---------------------------------------------------------[ DATA ]----

  // the runnable that actually performs the work
  Runnable m_runnable = null;
  /**
   * System.out as saved by start, put back when the run ends.
   */
  PrintStream m_oldSystemOut = null;
  /**
   * System.err saved alongside it and put back the same way.
   */
  PrintStream m_oldSystemErr = null;
  /**
   * Stream that start installs as System.out; its writes are appended to m_outputTA.
   */
  PrintStream m_printStream = new PrintStream(new TextAreaStream(this, new ByteArrayOutputStream()));
  /**
   * When true, the dialog hides itself after a run that returns normally.
   */
  boolean m_closeOnSuccess = false;

  private JPanel m_mainP = new JPanel(new BorderLayout());
  private JScrollPane m_outputSP = new JScrollPane();
  private JTextArea m_outputTA = new JTextArea();
  JButton m_cancelB = new JButton("Cancel");

  // -------------------------------------------------------[ LISTENERS ]----

  private List m_listeners = new ArrayList();

  // -------------------------------------------------------[ METHODS ]----

  public TransientProcessDialog(Runnable a_runnable) {
    // Without a parent, a new JFrame titled "Process" serves as owner.
    super(new JFrame("Process"));

    m_runnable = a_runnable;

    init();
  }

  public TransientProcessDialog(JFrame a_parent, Runnable a_runnable) {
    super(a_parent);

    m_runnable = a_runnable;

    init();
  }


  public void addTransientProcessListener(TransientProcessListener a_listener) {
    m_listeners.add(a_listener);
  }

  /**
   * Calls onSuccess on every listener when onSuccess is true, otherwise onError with the given
   * throwable.
   */
  void callListeners(boolean onSuccess, Throwable e) {

    for (Iterator i = m_listeners.iterator(); i.hasNext();) {

      if (onSuccess) {

        ((TransientProcessListener) i.next()).onSuccess();
      } else {

        ((TransientProcessListener) i.next()).onError(e);
      }
    }
  }

  public boolean getCloseOnSuccess() {
    return m_closeOnSuccess;
  }

  public JPanel getMainPanel() {
    return m_mainP;
  }

  private void init() {
    // The output area sits in the scroll pane, with the cancel button under it.
    m_outputSP.getViewport().add(m_outputTA);

    m_mainP.add(m_outputSP, BorderLayout.CENTER);
    m_mainP.add(m_cancelB, BorderLayout.SOUTH);

    // The 400x300 preferred size sets the packed dialog size.
    m_mainP.setPreferredSize(new Dimension(400, 300));
    getContentPane().add(m_mainP, BorderLayout.CENTER);

    m_cancelB.addActionListener(
            new ActionListener() {
              public void actionPerformed(ActionEvent e) {
                // Cancel only hides the dialog; the runnable keeps running.
                setVisible(false);
              }
            }
    );

    pack();
  }

  public static void main(String[] args) {
    // Demo that prints 0 to 9, one line per second, into the dialog.
    TransientProcessDialog dialog = new TransientProcessDialog(
            new Runnable() {
              public void run() {
                try {
                  for (int i = 0; i < 10; i++) {
                    System.out.println(String.valueOf(i));
                    Thread.sleep(1000);
                  }
                } catch (Exception exc) {
                  exc.printStackTrace();
                }
              }
            }
    );
    dialog.pack();
    dialog.setVisible(true);
    // start is called after the dialog is shown, so its output appears as it is printed.
    dialog.start();
  }

  public void setCloseOnSuccess(boolean closeOnSuccess) {
    m_closeOnSuccess = closeOnSuccess;
  }

  /**
   * Redirects System.out to the dialog and runs the runnable in the background.
   */
  public void start() {
    m_oldSystemOut = System.out;
    // Only System.out is redirected, but both streams are saved so both can be restored.
    m_oldSystemErr = System.err;

    System.setOut(m_printStream);

    new Thread() {
      public void run() {
        new SwingWorker() {

          public Object construct() {
            try {
              // Runs inside the worker's construct; an Exception thrown here skips the success
              // steps and goes to the catch.
              m_runnable.run();

              // Runs after the runnable has returned normally. If it throws, the catch below
              // restores the streams.
              SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                  // The button text change, and the optional hide, run on the event thread.
                  m_cancelB.setText("Process terminated, click here to close the window");

                  if (m_closeOnSuccess) {
                    TransientProcessDialog.this.setVisible(false);
                  }
                }
              });

              // The stream field is cleared once the run has ended normally.
              m_printStream = null;

              System.setOut(m_oldSystemOut);
              System.setErr(m_oldSystemErr);
              callListeners(true, null);
            } catch (Exception e) {
              System.setOut(m_oldSystemOut);
              System.setErr(m_oldSystemErr);
              // The caught exception is passed to each listener's onError.
              callListeners(false, e);
            }

            return null;
          }
        }.start();
      }
    }.start();
  }

  // ---------------------------------------------------------------------------------------------
  //                                       INNER-CLASS(ES)
  // ---------------------------------------------------------------------------------------------

  static class TextAreaStream extends java.io.FilterOutputStream {
    private final TransientProcessDialog dialog;
    public TextAreaStream(TransientProcessDialog dialog, java.io.OutputStream out) {
      super(out);
      this.dialog = dialog;
    }

    public void write(byte[] b) throws java.io.IOException {

      // Bytes are decoded with the platform default charset before appending.
      String msg = new String(b);
      dialog.m_outputTA.append(msg);
    }

    public void write(byte[] b, int off, int len) throws java.io.IOException {

      // Only the given slice is decoded, then appended and repainted.
      String msg = new String(b, off, len);
      dialog.m_outputTA.append(msg);
      dialog.m_outputTA.repaint();
    }
  }
}
