package com.adventnet.snmp.beans;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyEditor;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Property editor for specifying the MIB files to be loaded. A Browse button
 * is used to aid the selection of Mibs.
 */ 

public class MibFileEditor implements PropertyEditor {
	
	protected String value;

	JFileChooser fileChooser;

	String file="";

	JTextArea tarea;

	public MibFileEditor() {

	}

	public void setValue(Object value) {
		// Non-String values are ignored, and the current value stays unchanged.
		if (value instanceof String) {
			this.value= (String)value;
		}
	}

	public Object getValue() {
		return value;
	}

	public void setAsText(String text) {
		this.value = text;
	}

	public String getAsText() {
			return value;
	}

	public String[] getTags() {
		// Null means there is no fixed list of choices, so the value is free text.
		return null;
	}

	public boolean supportsCustomEditor() {
		return true;
	}
	
	public Component getCustomEditor() {
		JPanel pan= new JPanel();
		JPanel panw= new JPanel();
		panw.setLayout(new BorderLayout());
		pan.setLayout(new BorderLayout());
		
		pan.add("North", new JLabel("    Specify the MIBs to be loaded "));
		JButton applyButton = new JButton("Apply");
		applyButton.setToolTipText("Need to hit Apply to take effect");
		JButton browseButton = new JButton("Browse");
		browseButton.setToolTipText("Use Browse to load MIB ");
		// The text area starts from the current value, with doubled backslashes shown single.
		// Edits reach value only when Apply is pressed.
		tarea = new JTextArea(value == null ? null : value.replace("\\\\", "\\"), 3, 30);
		tarea.setToolTipText("Use relative paths to MIB files for portability");
		pan.add("Center", new JScrollPane(tarea));
		panw.add("North", applyButton);
		panw.add("West", browseButton);
		pan.add("East", panw);

		applyButton.addActionListener(
		new ActionListener() {
			public void actionPerformed ( ActionEvent e ) {
				String text = new String(tarea.getText());
				String escapedBackslash = "\\\\";
				StringBuffer sb = new StringBuffer();
				int i=0;
				int k;
				// Each backslash is doubled, so a\b becomes a\\b. Reopening the editor shows the
				// backslashes single again, so applying it again gives the same value.
				while((k = text.indexOf('\\', i)) != -1) {
					String segment = text.substring(i, k);
					sb.append(segment+escapedBackslash);
					i=k+1;
				}
				sb.append(text.substring(i, text.length()));
				value = new String(sb);
				// With every argument null, PropertyChangeSupport always fires. Listeners must
				// read the new value through getValue.
				listeners.firePropertyChange(null, null, null);
			}
		});

		browseButton.addActionListener(
        	new ActionListener() {
        	public void actionPerformed(ActionEvent event ) {
			try {
				// The chooser is built once and reused, so it opens in the relative mibs directory
				// only on first use.
				if ( fileChooser == null ) {
					fileChooser = new JFileChooser("mibs");
					fileChooser.setDialogTitle("Mib Load Dialog");
					fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
				}
			int returnValue = fileChooser.showOpenDialog(tarea);
			if (returnValue != JFileChooser.APPROVE_OPTION)
				return;
			File file = fileChooser.getSelectedFile();
			if (file == null) 
				return;
			file = new File(file.getAbsolutePath());
			// The chosen absolute path replaces the whole text instead of being added to it.
			tarea.setText(file.getAbsolutePath());
			} catch(Exception e) {
				e.printStackTrace();
			}
		}});
		pan.setSize(500, 300);
		return pan;
	}

	public Dimension getPreferredSize() {
		return new Dimension(500, 200);
	}

	public boolean isPaintable() {
		return true;
	}

	public void paintValue(Graphics gfx, Rectangle box){
		gfx.setClip(box);
		if (value == null) {
			gfx.drawString("Click to edit...", box.x + 5, box.y + 15);
		} else {
			gfx.drawString(value, box.x + 5, box.y + 15);
		}
		return;
	}

	public String getJavaInitializationString() {
		// The value is quoted as it is. A null value gives the word null between quotes.
		return new StringBuffer("\"").append(value).append("\"").toString();
	}

	protected PropertyChangeSupport listeners = new PropertyChangeSupport(this);

    /**
     * Adds a property change listener.  
     * @param l The listener to add.  
     */
    public void addPropertyChangeListener(PropertyChangeListener l) {
	  listeners.addPropertyChangeListener(l);
	}

    /**
     * Removes a property change listener.  
     * @param l The listener to remove.  
     */
	  public void removePropertyChangeListener(PropertyChangeListener l) {
		  listeners.removePropertyChangeListener(l);
	  }
}
