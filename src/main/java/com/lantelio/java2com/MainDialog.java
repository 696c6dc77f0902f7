/*
 * Builds an AWT window that collects Java class names, a type library name and an output
 * directory, and passes them with a renaming table to Main.generate when Generate is pressed. The
 * frame is the listener for all its buttons, both checkboxes and itself, and actionPerformed
 * dispatches by comparing the event source. Settings are written as hand-built XML by
 * saveSettingsToFile and read back by loadSettings through XmlElement, with setSettingsFromXML
 * reading children by position. Files not ending in xml are read as serialized Settings through a
 * stream that resolves only a fixed set of classes. The constructor loads the default settings
 * file quietly, and auto-save on exit is enabled only after a settings file is saved or loaded
 * from XML.
 */
package com.lantelio.java2com;

import com.lantelio.jintegra.Version;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Container;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.PrintWriter;
import java.io.PushbackReader;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Because the frame listens to its own controls, a new button needs both an
 * addActionListener(this) call in the constructor and a source check in actionPerformed.
 */
public class MainDialog extends Frame implements ItemListener, WindowListener, ActionListener   {
	Settings settings = new Settings();
	/**
	 * Start as java2com.xml in the working directory, which the constructor's quiet load uses; the
	 * load and save dialogs replace both with the user's choice.
	 */
	String settingsDir = ".";
	String settingsFile = "java2com.xml";
	
	TextField javaClassName;
	TextField typeLibName;
	TextField outputDirectory;
	/**
	 * Starts as the very table held in the static defaultNames, so changes made through this field
	 * also show in defaultNames until a load assigns a new table.
	 */
	Hashtable names = defaultNames;
	/**
	 * Filled by loadSettings, but saving takes its table from JavaClass.getClassNamesToUuids
	 * rather than from this field.
	 */
	Hashtable classNamesToUuids = new Hashtable();
	Vector structClassNames = new Vector();

	Checkbox dumpAnalysis;
	Checkbox autoSaveOnExit;
	TextField statusMessage;
	
	Button selectOutputDirectoryBtn = new Button("...");
	Button generateBtn = new Button(Strings.GENERATE);
	Button aboutBtn = new Button(Strings.ABOUT);
	Button cancelBtn = new Button(Strings.CLOSE);
	Button saveSettingsBtn = new Button(Strings.SAVE_SETTINGS);
	Button loadSettingsBtn = new Button(Strings.LOAD_SETTINGS);
	Button namesBtn = new Button(Strings.NAMES);
	Button classesBtn = new Button("...");
	
	/**
	 * Static, so every MainDialog constructor refills it; Hashtable.put replaces existing keys, so
	 * constructing twice leaves the same entries.
	 */
	private static Hashtable defaultNames = new Hashtable();
	
	public MainDialog() {
		// Class keys use the form Class.toString produces: "class " followed by the fully
		// qualified name.
		defaultNames.put("class java.lang.Class", "");
		defaultNames.put("class java.lang.ClassLoader", "");
		defaultNames.put("class java.lang.Compiler", "");
		defaultNames.put("class java.lang.Process", "");
		defaultNames.put("class java.lang.Runtime", "");
		defaultNames.put("class java.lang.SecurityManager", "");
		defaultNames.put("class java.lang.StringBuffer", "");
		defaultNames.put("class java.lang.System", "");
		defaultNames.put("class java.lang.Thread", "");
		defaultNames.put("class java.lang.ThreadGroup", "");
		
		defaultNames.put("equals", "");
		defaultNames.put("getClass", "");
		defaultNames.put("hashCode", "");
		defaultNames.put("notify", "");
		defaultNames.put("notifyAll", "");
		defaultNames.put("toString", "");
		defaultNames.put("wait", "");
		defaultNames.put("wait", "");
		defaultNames.put("wait", "");
		
		defaultNames.put("<clinit>", "");

		// These six are the only entries with a non-empty replacement, each the original name
		// prefixed with zz_.
		defaultNames.put("union", "zz_union");
		defaultNames.put("delete", "zz_delete");
		defaultNames.put("const", "zz_const");
		defaultNames.put("goto", "zz_goto");
		defaultNames.put("TRUE", "zz_TRUE");
		defaultNames.put("FALSE", "zz_FALSE");

		GridBagLayout gbLayout = new GridBagLayout();
		GridBagConstraints gbConstraints = new GridBagConstraints();
		// With gridwidth REMAINDER each panel takes its own row, stretched across the width; one
		// constraints object serves every panel because setConstraints stores a copy.
		gbConstraints.fill = GridBagConstraints.BOTH;
		gbConstraints.gridwidth = GridBagConstraints.REMAINDER;
		gbConstraints.weightx = 1;
		
		Container pane;
		
		Container contentPane = new Panel(gbLayout);
		pane = contentPane;
		
		Container p;		
		
		// Java classes and interfaces
		p = new Panel(new BorderLayout());
		p.add(new Label(Strings.JAVA_CLASSES_AND_INTERFACES), "West");
		javaClassName = new TextField(10);
		p.add(javaClassName);
		p.add(classesBtn, "East");
		classesBtn.addActionListener(this);
		gbLayout.setConstraints(p, gbConstraints);	
		pane.add(p);

		// Name of Generated IDL File:
		p = new Panel(new BorderLayout());
		p.add(new Label(Strings.NAME_OF_GENERATED_IDL_FILE), "West");
		typeLibName = new TextField(5);
		p.add(typeLibName);
		gbLayout.setConstraints(p, gbConstraints);	
		pane.add(p);
		
		// Output Directory:
		p = new Panel(new BorderLayout());
		p.add(new Label(Strings.OUTPUT_DIRECTORY), "West");
		outputDirectory = new TextField(".", 48);
		p.add(outputDirectory);
		p.add(selectOutputDirectoryBtn, "East");
		selectOutputDirectoryBtn.addActionListener(this);
		gbLayout.setConstraints(p, gbConstraints);
		pane.add(p);
		
		// Assorted checkboxes:
		p = new Panel(new BorderLayout());
		dumpAnalysis = new Checkbox(Strings.DUMP_ANALYSIS);
		p.add(dumpAnalysis, "West");
		dumpAnalysis.addItemListener(this);
		
		autoSaveOnExit = new Checkbox(Strings.AUTO_SAVE_SETTINGS_ON_EXIT);
		p.add(autoSaveOnExit);
		autoSaveOnExit.addItemListener(this);
		// Stays disabled until a settings file is saved or read from XML, so exiting cannot write
		// settings before a file has been chosen.
		autoSaveOnExit.setEnabled(false);
		gbLayout.setConstraints(p, gbConstraints);
		pane.add(p);
		
		// Buttons:
		p = new Panel();
		generateBtn.addActionListener(this);
		p.add(generateBtn);
		aboutBtn.addActionListener(this);
		p.add(aboutBtn);
		cancelBtn.addActionListener(this);
		p.add(cancelBtn);
		p.add(saveSettingsBtn);
		saveSettingsBtn.addActionListener(this);
		loadSettingsBtn.addActionListener(this);
		p.add(loadSettingsBtn);		
		p.add(namesBtn);
		namesBtn.addActionListener(this);
		
		// Group the buttons above and the status message together at the bottom 
		// of the window:
		GridBagLayout gbLayout2 = new GridBagLayout();
		// The button row and status field get their own GridBagLayout, so they stack as one block
		// below the form.
		Panel bottomPane = new Panel(gbLayout2);
		gbLayout2.setConstraints(p, gbConstraints);
		bottomPane.add(p);		
		// From here on, pane points at the bottom panel, so the status field is added there rather
		// than to the form.
		pane = bottomPane;
		
		// Status message:
		p = new Panel(new GridLayout(1, 1));
		statusMessage = new TextField("", 20);
		statusMessage.setEditable(false);
		p.add(statusMessage);
		gbLayout2.setConstraints(p, gbConstraints);
		pane.add(p);

		// A fresh layout for the frame stacks the form panel above the bottom panel; pack then
		// sizes the frame to their preferred sizes.
		gbLayout = new GridBagLayout();
		this.setLayout(gbLayout);
		gbLayout.setConstraints((Panel)contentPane, gbConstraints);
		gbLayout.setConstraints(bottomPane, gbConstraints);
		add(contentPane);
		add(bottomPane);
		pack();
		
		// windowClosing exits the process, so closing the window goes through the same auto-save
		// check as the Close button.
		this.addWindowListener(this);
		
		// Load settings from the default settings file:
		loadSettings(true);
	}
	
	private void about() {
		AboutDialog dlg = new AboutDialog(this);
		dlg.setVisible(true);
	}
	public void actionPerformed(ActionEvent e) {
		// The Generate branch has no return, so the later source checks still run, but none of
		// them matches generateBtn.
		if(e.getSource() == generateBtn) {
			if(! validateForm())
				return;
			try {
				Main.generate(outputDirectory.getText(), javaClassName.getText(), typeLibName.getText(), statusMessage, names);
			} catch (Exception ex) {
				// Any generation failure shows in the status field as the exception's toString and
				// is printed to stderr.
				statusMessage.setText(ex + "");
				ex.printStackTrace();
			}
		}
		if(e.getSource() == cancelBtn) {
			// Settings are saved without a dialog, to the last file loaded or saved, before the
			// process exits.
			if(autoSaveOnExit.isEnabled() && autoSaveOnExit.getState())
				saveSettings(false);
			System.exit(0);
		}
		if(e.getSource() == selectOutputDirectoryBtn) {
			// A save-mode FileDialog is used to pick a folder; only getDirectory is kept, so the
			// proposed name this.directory is discarded.
			FileDialog dlg = new FileDialog(this, Strings.OUTPUT_DIRECTORY_DIALOG_TITLE, FileDialog.SAVE);
			dlg.setDirectory(outputDirectory.getText());
			dlg.setFile("this.directory");
			dlg.show();
			if(dlg.getFile() != null) // null when the user cancelled
				outputDirectory.setText(dlg.getDirectory());
			return;
		}
		if(e.getSource() == saveSettingsBtn) {
			saveSettings();
			return;
		}
		if(e.getSource() == loadSettingsBtn) {
			loadSettings();
			return;
		}
		if(e.getSource() == namesBtn) {
			names();
			return;
		}
		if(e.getSource() == classesBtn) {
			classes();
			return;
		}
		if(e.getSource() == aboutBtn) {
			about();
			return;
		}
	}
	private void classes() {
		try {
			// The field is refreshed from this buffer after setVisible returns, so whatever
			// ClassesDialog has put in the buffer by then is copied back.
			StringBuffer classNames = new StringBuffer(javaClassName.getText());
			ClassesDialog dlg = new ClassesDialog(this, classNames);
			dlg.setVisible(true);
			javaClassName.setText(classNames + "");
			statusMessage.setText("");
		} catch (Exception e) {
			e.printStackTrace();
			statusMessage.setText(e + "");
		}
	}
	public void itemStateChanged(ItemEvent e) {
		// Both checkboxes report here, so toggling auto-save also re-copies the dump state and
		// sets generateNewCode.
		JavaClass.dumpAnalysis = dumpAnalysis.getState();
		JavaClass.generateNewCode = true;
	}

	/**
	 * Remembers the chosen directory and name so later saves default to them, then loads
	 * non-quietly so errors reach the status field.
	 */
	void loadSettings() {
		FileDialog dlg = new FileDialog(this, Strings.LOAD_SETTINGS_DIALOG_TITLE, FileDialog.LOAD);
		dlg.setDirectory(settingsDir);
		dlg.setFile(settingsFile);
		dlg.show();
		if(dlg.getFile() == null) // user cancelled
			return;
		settingsDir = dlg.getDirectory();
		settingsFile = dlg.getFile();
		loadSettings(false);
	}
	
	/**
	 * The format is chosen by name: "java2com.XML" is parsed as XML, while "settings.ser" is read
	 * as serialized. quiet only hides errors; a successful load always shows the loaded-from
	 * message.
	 */
	void loadSettings(boolean quiet) {
		String fileName = "";
		Settings settings = new Settings();
		FileInputStream in = null;
		try {
			File file = new File(settingsDir, settingsFile);
			fileName = file.getPath();
			
			in = new FileInputStream(file);
			if(fileName.toLowerCase().endsWith("xml")) { // Is XML file.
				// XmlElement gets a reader that can push back at most two characters; unreading
				// more throws IOException.
				PushbackReader reader = new PushbackReader(new InputStreamReader(in), 2);
				XmlElement root = new XmlElement(reader);
				reader.close();
				setSettingsFromXML(root);
			} else { // Is serialized file.
				ObjectInputStream objin = openSettingsStream(in);
				// Read into the local Settings, which hides the field of the same name; the field
				// is left unchanged by loading.
				settings = (com.lantelio.java2com.Settings)objin.readObject();
				objin.close();
			
				javaClassName.setText(settings.javaClassName);
				typeLibName.setText(settings.typeLibName);
				outputDirectory.setText(settings.outputDirectory);
				names = settings.names;
				classNamesToUuids = settings.classNamesToUuids;
				structClassNames = settings.structClassNames;
				if(settings.classNamesToUuids != null) {
					JavaClass.setClassNamesToUuids(settings.classNamesToUuids);
					// The empty-string key carries the type library UUID, matching the entry
					// saveSettings stores under "".
					Object typelibUuid = settings.classNamesToUuids.get("");
					if(typelibUuid != null)
						Main.typelibUuid = (String)typelibUuid;
				}
			}
			in.close();
		} catch (Exception ex) {
			if(! quiet)
				statusMessage.setText(ex + "");
			// Returning here skips the success message; the finally block still closes the stream.
			return;
		} finally {
			// Closing again covers paths where an exception skipped the close above; a second
			// close failure is ignored.
			if(in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}
		statusMessage.setText(Strings.translate(Strings.SETTINGS_LOADED_FROM, fileName));
	}

	private static ObjectInputStream openSettingsStream(InputStream in) throws IOException {
		// Only Settings, String, Hashtable, Vector and arrays of String or Object resolve; any
		// other class name throws InvalidClassException, which loadSettings reports like any other
		// load error.
		return new ObjectInputStream(in) {
			protected Class resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
				String name = desc.getName();
				if(name.equals(Settings.class.getName())
						|| name.equals("java.lang.String")
						|| name.equals("java.util.Hashtable")
						|| name.equals("java.util.Vector")
						|| name.equals("[Ljava.lang.String;")
						|| name.equals("[Ljava.lang.Object;"))
					return super.resolveClass(desc);
				throw new InvalidClassException(name, "Unexpected class in settings file");
			}
		};
	}

	public static void main(String[] args) {
		MainDialog dlg = new MainDialog();
		// The title is the translated main-dialog title with the library version substituted.
		dlg.setTitle(Strings.translate(Strings.MAIN_DIALOG_TITLE, Version.getVersion()));
		dlg.setVisible(true);
	}
	private void names() {
		try {
			// The classes currently named in the text field are analyzed afresh on each call, with
			// a new empty Hashtable each time.
			Hashtable classContents = com.lantelio.java2com.Main.analyze(javaClassName.getText(), statusMessage, "", new Hashtable());
			NamesDialog namesDlg = new NamesDialog(this, classContents, names);
			namesDlg.setVisible(true);
			statusMessage.setText("");
		} catch (Exception e) {
			statusMessage.setText(e + "");
		}
	}
	private void saveSettings() {
		saveSettings(true);
	}
	/**
	 * In interactive mode any Throwable from the preliminary analysis is discarded, so saving goes
	 * ahead even when the class names cannot be analyzed.
	 */
	private void saveSettings(boolean interactive) {
		if(interactive) {
			try {
				Main.analyze(javaClassName.getText(), statusMessage, "", new Hashtable());
			} catch (Throwable t) {
			}
		}
		
		// The field is replaced before the file dialog appears, so cancelling still leaves it
		// rebuilt; saveSettingsToFile writes from this field.
		settings = new Settings();
		settings.javaClassName = javaClassName.getText();
		settings.typeLibName = typeLibName.getText();
		settings.outputDirectory = outputDirectory.getText();
		settings.names = this.names;
		settings.classNamesToUuids = JavaClass.getClassNamesToUuids();
		// The type library UUID is a plain String under "", so the namesToUuidsMap loop skips it
		// and it is written as the typeLib uuid attribute instead.
		settings.classNamesToUuids.put("", Main.typelibUuid);
		
		if(interactive) {
			FileDialog dlg = new FileDialog(this, Strings.SAVE_SETTINGS_DIALOG_TITLE, FileDialog.SAVE);
			dlg.setDirectory(settingsDir);
			dlg.setFile(settingsFile);
			dlg.show();
			if(dlg.getFile() == null) // User pressed cancel
				return;
			settingsDir = dlg.getDirectory();
			settingsFile = dlg.getFile();
			saveSettingsToFile();
		}
		else
			saveSettingsToFile();
	}
	/**
	 * The element order written here is the order setSettingsFromXML reads by index, so the two
	 * must change together.
	 */
	private void saveSettingsToFile() {
		try {
			File file = new File(settingsDir, settingsFile);
			FileOutputStream out = new FileOutputStream(file);
			
			PrintWriter w = new PrintWriter(out);
			w.println("<?xml version=\"1.0\" standalone=\"yes\"?>");
			w.println("<java2comSettings version=\"1.0\">");
			w.println("  <javaClassNames>" + settings.javaClassName + "</javaClassNames>");
			w.println("  <typeLib name=\"" + settings.typeLibName + "\" uuid = \"" + Main.typelibUuid + "\" outputDirectory = \"" + settings.outputDirectory + "\"/>");
			// True only when the checkbox is both enabled and ticked.
			w.println("  <saveSettingsOnExit>" + (autoSaveOnExit.isEnabled() && autoSaveOnExit.getState()) + "</saveSettingsOnExit>");
			w.println("  <namesMap>");
				if(settings.names == null) settings.names = new Hashtable();
				for(Enumeration e = settings.names.keys(); e.hasMoreElements();) {
					String key = e.nextElement() + "";
					String val = settings.names.get(key) + "";
					// Only a leading '<' is escaped, so a key such as "<clinit>" is written as
					// "&lt;clinit>"; other characters in keys and values are written as they are.
					if(key.startsWith("<")) key = "&lt;" + key.substring(1);
					w.println("  <map from=\"" + key + "\" to = \"" + val + "\"/>");
				}
			w.println("  </namesMap>");
			w.println("  <namesToUuidsMap>");
				if(settings.classNamesToUuids == null) settings.classNamesToUuids = new Hashtable();
				for(Enumeration e = settings.classNamesToUuids.keys(); e.hasMoreElements();) {
					String className = "" + e.nextElement();
					Object val = settings.classNamesToUuids.get(className);
					// Only String[] entries are written; the "" entry holding the type library
					// UUID is a String and is skipped here.
					if( !(val instanceof String[]))
						continue;
					String[] uuids = (String[])val;
					// Each array must have at least three elements: clsid, iid and dispid, in that
					// order.
					w.println("  <mapUuid from=\"" + className + "\" clsid = \"" + uuids[0] + "\" iid = \"" + uuids[1] + "\" dispid = \"" + uuids[2] + "\" />");
				}
			w.println("  </namesToUuidsMap>");
			w.println("</java2comSettings>");
			w.close();
			out.close();
			statusMessage.setText(Strings.translate(Strings.SETTINGS_SAVED_TO, file.getCanonicalPath()));
			// A successful save makes auto-save available, since a target file now exists.
			autoSaveOnExit.setEnabled(true);
		}
		catch(IOException e) {
			// Only IOException is caught here, and it is shown as the status text.
			statusMessage.setText(e + "");
		}
	}

	/**
	 * Expects the root's first five children in this order: class names, typeLib,
	 * saveSettingsOnExit, namesMap, namesToUuidsMap; fewer children make elementAt throw, which
	 * loadSettings reports.
	 */
	private void setSettingsFromXML(XmlElement root) {
		XmlElement javaClassLoaderElem = (XmlElement)root.children.elementAt(0);
		XmlElement typeLibElem = (XmlElement)root.children.elementAt(1);
		XmlElement saveSettingsOnExitElem = (XmlElement)root.children.elementAt(2);
		XmlElement namesMapElem = (XmlElement)root.children.elementAt(3);
		XmlElement namesToUuidsMapElem = (XmlElement)root.children.elementAt(4);
		
		
		javaClassName.setText(javaClassLoaderElem.value);
		// Appending "" turns a missing attribute into the text "null" rather than an empty field.
		typeLibName.setText(typeLibElem.attributes.get("name") + "");
		outputDirectory.setText(typeLibElem.attributes.get("outputDirectory") + "");
		Main.typelibUuid = typeLibElem.attributes.get("uuid") + "";
		
		// A new table replaces names, so after an XML load edits no longer reach defaultNames.
		names = new Hashtable();
		for(Enumeration e = namesMapElem.children.elements(); e.hasMoreElements();) {
			XmlElement elem = (XmlElement)e.nextElement();
			names.put(elem.attributes.get("from"), elem.attributes.get("to"));
		}
		
		classNamesToUuids = new Hashtable();
		for(Enumeration e = namesToUuidsMapElem.children.elements(); e.hasMoreElements();) {
			XmlElement elem = (XmlElement)e.nextElement();
			String className = elem.attributes.get("from") + "";
			String clsid = elem.attributes.get("clsid") + "";
			String iid = elem.attributes.get("iid") + "";
			String dispid = elem.attributes.get("dispid") + "";
			String[] arr = {clsid, iid, dispid};
			// Rebuilds each three-element array in the clsid, iid, dispid order that
			// saveSettingsToFile writes.
			classNamesToUuids.put(className, arr);
		}
		JavaClass.setClassNamesToUuids(classNamesToUuids);

		autoSaveOnExit.setEnabled(true);
		// Only the exact text "true" ticks the box; any other value clears it.
		autoSaveOnExit.setState(saveSettingsOnExitElem.value.equals("true"));
	}
	/**
	 * Both fields are trimmed first, so "  " counts as empty, and a type library name such as "My
	 * Lib" is rejected because of the inner space.
	 */
	private boolean validateForm() {
		String className = javaClassName.getText().trim();
		String typeLib = typeLibName.getText().trim();
		if(className.length() == 0) {
			statusMessage.setText("Please specify a Java class");
			return false;
		}
		if(typeLib.trim().length() == 0) {
			statusMessage.setText(Strings.TYPE_LIBRARY_NAME_NOT_SPECIFIED);
			return false;
		}
		else if(typeLib.indexOf(' ') != -1 || typeLib.indexOf('\t') != -1) {
			statusMessage.setText(Strings.TYPE_LIBRARY_NAME_NO_WHITESPACE);
			return false;
		}
		return true;
	}
	public void windowActivated(WindowEvent e) {
	}
	public void windowClosed(WindowEvent e) {
	}
	/**
	 * Same exit path as the Close button: auto-save only when enabled and ticked, then the process
	 * ends.
	 */
	public void windowClosing(WindowEvent e) {
		if(autoSaveOnExit.isEnabled() && autoSaveOnExit.getState())
			saveSettings(false);
		System.exit(0);
	}
	public void windowDeactivated(WindowEvent e) {
	}
	public void windowDeiconified(WindowEvent e) {
	}
	public void windowIconified(WindowEvent e) {
	}
	public void windowOpened(WindowEvent e) {
	}
}
