package weblogic.tools.ui;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * A list whose items can be shown as HTML (each item's text wrapped in html tags) or as plain text.
 */
public class HTMLJList extends JList {

  private boolean htmlMode = true;

  public HTMLJList() {
    setCellRenderer(new DefaultListCellRenderer() {
      public Component getListCellRendererComponent(JList list, Object value, int index,
                                                    boolean selected, boolean focus) {
        String s = String.valueOf(value);
        if (htmlMode && !s.startsWith("<html>"))
          s = "<html>" + s + "</html>";
        return super.getListCellRendererComponent(list, s, index, selected, focus);
      }
    });
  }

  public void setHTMLMode(boolean mode) {
    htmlMode = mode;
    repaint();
  }
}
