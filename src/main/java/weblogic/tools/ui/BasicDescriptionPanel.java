package weblogic.tools.ui;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * A scrolled pane of free text (a description); subclasses may make the pane (createTextPane).
 */
public class BasicDescriptionPanel extends JPanel {

  protected TextPane textPane;

  public BasicDescriptionPanel() {
    super(new BorderLayout());
    textPane = createTextPane();
    add(new JScrollPane(textPane), BorderLayout.CENTER);
  }

  public TextPane createTextPane() {
    return new TextPane();
  }

  public String getText() {
    return textPane.getText();
  }

  public void setText(String text) {
    textPane.setText(text);
  }
}
