package weblogic.tools.ui;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.StringTokenizer;

import javax.swing.JToolTip;

/**
 * A tool tip that shows its text on several lines, broken at the line breaks it holds.
 */
public class MultiLineToolTip extends JToolTip {

  private String[] lines() {
    String t = getTipText();
    if (t == null)
      return new String[0];
    StringTokenizer st = new StringTokenizer(t, "\n");
    String[] l = new String[st.countTokens()];
    for (int i = 0; i < l.length; i++)
      l[i] = st.nextToken();
    return l;
  }

  public Dimension getPreferredSize() {
    FontMetrics fm = getFontMetrics(getFont());
    String[] l = lines();
    int w = 0;
    for (int i = 0; i < l.length; i++)
      w = Math.max(w, fm.stringWidth(l[i]));
    return new Dimension(w + 8, Math.max(1, l.length) * fm.getHeight() + 4);
  }

  public void paint(Graphics g) {
    g.setColor(getBackground());
    g.fillRect(0, 0, getWidth(), getHeight());
    g.setColor(getForeground());
    FontMetrics fm = g.getFontMetrics(getFont());
    String[] l = lines();
    for (int i = 0; i < l.length; i++)
      g.drawString(l[i], 4, 2 + fm.getAscent() + i * fm.getHeight());
  }
}
