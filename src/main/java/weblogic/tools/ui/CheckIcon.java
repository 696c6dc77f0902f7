/*
 * Supplies a fixed 9 by 9 check-mark icon, drawn as short line segments in the foreground color of
 * the component being painted.
 */
package weblogic.tools.ui;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

public class CheckIcon implements Icon {

	public int getIconHeight() {
		return 9;
	}
	
	public int getIconWidth() {
		return 9;
	}
	
	// Draws a check mark pixel line by pixel line in the component's foreground color.
	public void paintIcon(Component c, Graphics g, int x, int y) {
		g.setColor(c.getForeground());
		final int HEIGHT 	= getIconHeight();
		// With HEIGHT 9, integer division gives 4, so y moves up 4 and then down 2, for a net
		// shift of -2. The rows drawn at y+3 through y+9 therefore land at the caller's y+1
		// through y+7.
		y = y - (HEIGHT / 2);
		y += 2;
		g.drawLine(x+9, y+3, x+9, y+3);  
		g.drawLine(x+8, y+4, x+9, y+4);
		g.drawLine(x+7, y+5, x+9, y+5);  
		g.drawLine(x+6, y+6, x+8, y+6);
    	g.drawLine(x+3, y+7, x+7, y+7);
		g.drawLine(x+4, y+8, x+6, y+8);
		g.drawLine(x+5, y+9, x+5, y+9);
		g.drawLine(x+3, y+5, x+3, y+5);
		g.drawLine(x+3, y+6, x+4, y+6);
	}
}
