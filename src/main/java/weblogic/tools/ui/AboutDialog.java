package weblogic.tools.ui;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The tool's "About" box: its name and the Java it runs on.
 */
public class AboutDialog extends JDialog {

  public AboutDialog(Frame parent, String title) {
    super(parent, title, true);
    JPanel p = new JPanel(new BorderLayout(10, 10));
    p.setBorder(BorderFactory.createEmptyBorder(15, 15, 15, 15));
    p.add(new JLabel("<html><b>" + AppConstants.FULL_TITLE + "</b><br>Java "
                     + System.getProperty("java.version") + "</html>"), BorderLayout.CENTER);
    JButton ok = new JButton("OK");
    ok.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        setVisible(false);
      }
    });
    JPanel b = new JPanel();
    b.add(ok);
    p.add(b, BorderLayout.SOUTH);
    setContentPane(p);
    pack();
    Util.centerWindow(this, parent);
  }
}
