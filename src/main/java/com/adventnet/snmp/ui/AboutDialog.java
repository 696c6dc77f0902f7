/*
 * Shows a modal dialog with a supplied image and an "Ok" button beneath it, sized from the image's
 * dimensions. The constructor blocks until a MediaTracker has loaded the image, so its width and
 * height are known, and then places the button by absolute coordinates. Both the button and the
 * window-close handler dispose the dialog, and paint redraws the image.
 */
package com.adventnet.snmp.ui;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;

class AboutDialog extends JDialog implements ActionListener {

	private JButton closeButt;
	private Image img;
	private int imageHeight;
	private int imageWidth;

	public AboutDialog(String title, JFrame hwin, Image img) {
		super(hwin, title, true);

		this.img = img;
		setResizable(false);
		getContentPane().setLayout(null);

		MediaTracker mt = new MediaTracker(this);
		mt.addImage(img, 0);

		try {
			mt.waitForID(0);
		} catch (InterruptedException ie) {
		}
		imageHeight = img.getHeight(this);
		imageWidth = img.getWidth(this);
		// For a 300 by 200 image the window is 302 wide and 270 high, which leaves room for the
		// button row.
		setBounds(100, 120, imageWidth + 2, imageHeight + 70);
		closeButt = new JButton("Ok");
		// The button is centred horizontally in the window and just below the image (y = imageHeight + 8).
		closeButt.setBounds((imageWidth + 2 - 60) / 2, imageHeight + 8, 60, 25);
		getContentPane().add(closeButt);
		closeButt.addActionListener(this);
		addWindowListener(
				new WindowAdapter() {
					public void windowClosing(WindowEvent e) {
						dispose();
					}
				}
		);
		// Closing therefore happens only through the windowClosing listener above, which disposes
		// the dialog.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
	}

	public void actionPerformed(ActionEvent e) {
		Object source = e.getSource();
		if (source == closeButt) {
			dispose();
		}
	}

	public void paint(Graphics g) {

		// The image is drawn 20 pixels down and stretched to (imageWidth + 2) by (imageHeight + 50).
		g.drawImage(img, 0, 20, imageWidth + 2, imageHeight + 50, this);
		closeButt.repaint();
	}
}
