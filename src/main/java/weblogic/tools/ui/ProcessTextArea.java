package weblogic.tools.ui;

import java.io.OutputStream;
import java.io.PrintStream;

import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

/**
 * A text area showing what a task (a Runnable, such as a tool's main) prints: start() runs it in
 * a thread of its own with standard output and error going to the area, and puts them back when
 * it is done.
 */
public class ProcessTextArea extends JTextArea {

  private Runnable runnable;

  public ProcessTextArea(int rows, int columns, Runnable runnable) {
    super(rows, columns);
    setEditable(false);
    this.runnable = runnable;
  }

  public void setRunnable(Runnable runnable) {
    this.runnable = runnable;
  }

  private void show(final String s) {
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        append(s);
        setCaretPosition(getDocument().getLength());
      }
    });
  }

  public void start() {
    final Runnable r = runnable;
    if (r == null)
      return;
    new Thread() {
      public void run() {
        PrintStream out = System.out;
        PrintStream err = System.err;
        PrintStream here = new PrintStream(new GUIPrintStream((OutputStream) null) {
          protected void write(String s) {
            show(s);
          }
        }, true);
        System.setOut(here);
        System.setErr(here);
        try {
          r.run();
        } catch (Throwable t) {
          t.printStackTrace(here);
        } finally {
          here.flush();
          System.setOut(out);
          System.setErr(err);
        }
      }
    }.start();
  }
}
