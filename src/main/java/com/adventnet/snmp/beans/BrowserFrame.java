/*
 * Shows the MibBrowser held statically by ObjectIDEditor in a titled frame, creating it first if
 * none exists.
 */
package com.adventnet.snmp.beans;

import com.adventnet.snmp.ui.MibBrowser;

import java.awt.BorderLayout;

import javax.swing.JFrame;

//A frame showing the shared MibBrowser of ObjectIDEditor
class BrowserFrame extends JFrame {
	BrowserFrame() {
		super("MibBrowser");
		getContentPane().setLayout(new BorderLayout());
		// Every frame reuses this one browser instance.
		if (ObjectIDEditor.mbrowser == null) {
			ObjectIDEditor.mbrowser = new MibBrowser();
		}
		getContentPane().add("Center", ObjectIDEditor.mbrowser);
		ObjectIDEditor.mbrowser.getMibTree().tree.expandRow(0);
	}
}
