/*
 * A Swing window for editing the SNMP request settings held by a SnmpTasks object and its browser:
 * version, ports, timeout, retries, bulk parameters, graph type and serialization options, plus a
 * v3Settings tab. Every editable value has a shadow field holding the last applied text or flag.
 * updateParameters parses the widgets into reqServer and refreshes those shadows, while restore
 * copies the shadows back into the widgets and into reqServer's serialization flags. Apply runs
 * updateParameters, OK runs it and then disposes, and Cancel runs restore and then disposes. The
 * constructor ends with restore, so every shadow must be filled before that call.
 */
package com.adventnet.snmp.ui;

import com.adventnet.snmp.beans.PropertyCustomPanel;

import java.awt.Color;
import java.awt.Container;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A settings frame whose widgets stay pending until applied; the lower-case String and boolean
 * fields hold the applied state that Cancel returns to.
 */
class MbSettingsFrame extends JFrame { 
  SnmpTasks          reqServer;
  JTextField     snmpPort,trapPort,timeout,retries,path;
  JButton        browseButton;
  JTextField    maxRep,nonRep;
  JComboBox      graphChoice,version;
  JCheckBox      chbox;
  /**
   * hideCommunity follows the checkbox at once; hide is its applied copy, set only in
   * updateParameters and read back by restore.
   */
  boolean        hideCommunity=false;
  String         graphType="Line Graph";
  String         versionType="Snmp_Version1";
  /**
   * Shadow texts of the last applied values, one per widget, which restore writes back into the
   * fields.
   */
  String         snmpport,trapport,time,tries,graph,versionBefore,max,non,browserPath;
  boolean        hide;
  boolean        isSerializable;
  JCheckBox      serBox;
  String         serFileName="";
  boolean        serializMib;
  boolean        loadFromSerializedFile;
  JCheckBox      serMibBox,loadSerMibBox;
  JTextField     serFileNameText;
  Label          savLabel;
  /**
   * serfn, sermib, loadfsf and ser are the applied copies of serFileName, serializMib,
   * loadFromSerializedFile and isSerializable.
   */
  String         serfn="";
  boolean        sermib,loadfsf;
  boolean        ser;
  Font           font  = new Font("Helvetica", Font.PLAIN, 12);
  Font           fontb = new Font("Helvetica", Font.BOLD , 12);
  Font           fontc = new Font("Courier",   Font.PLAIN, 12);
  Font           fonts = new Font("Helvetica", Font.PLAIN,  9);
  PropertyCustomPanel v3settingspanel;
  JTabbedPane    tabpanel;

  MbSettingsFrame(String title,SnmpTasks reqServer
                  ){
	  
    super();
    setTitle(new String(title));
    setBackground(Color.cyan);
    this.reqServer = reqServer;

    GridBagLayout gridbag = new GridBagLayout();
    GridBagConstraints constraints = new GridBagConstraints();
    getContentPane().setLayout (gridbag);

    JPanel generalPanel  = new JPanel();
    generalPanel.setLayout (gridbag);

    constraints.fill = GridBagConstraints.BOTH;
    constraints.insets = new Insets(5, 10, 0, 10); //top padding

    // Each text field is seeded from reqServer, and its text is copied into the matching shadow so
    // a first Cancel restores these values.
    snmpPort  = new JTextField(String.valueOf(reqServer.getTargetPort()), 10);
    snmpport  = snmpPort.getText();
    trapPort  = new JTextField(String.valueOf(reqServer.browser.getTrapPort()), 10);
    trapport  = trapPort.getText();
    timeout   = new JTextField(String.valueOf(reqServer.getTimeout()), 10);
    time      = timeout.getText();
    retries   = new JTextField(String.valueOf(reqServer.getRetries()), 10);
    tries     = retries.getText();
    version   = new JComboBox();
    version.addItem("Snmp_Version1");
    version.addItem("Snmp_Version2c");
    version.addItem("Snmp_Version3");
    // Maps reqServer's version number to a combo index: 3 gives index 2, 1 gives index 1, 0 gives
    // index 0. For any other number versionBefore stays null and browser.version is left as it
    // was.
    if(reqServer.getSnmpVersion() == 3) {
	reqServer.browser.version     =  "v3";
	versionBefore  = "Snmp_Version3";
	version.setSelectedIndex(2);
    }
    else if(reqServer.getSnmpVersion() == 1) {
	reqServer.browser.version     =  "v2";
	versionBefore        = "Snmp_Version2c";
	version.setSelectedIndex(1);
    }
    else if(reqServer.getSnmpVersion() == 0) {
	reqServer.browser.version     =  "v1";
	versionBefore        = "Snmp_Version1";
	version.setSelectedIndex(0);
    }

    graphChoice=new JComboBox();
    graphChoice.addItem("Line Graph");
    graphChoice.addItem("Bar Chart");
    graph=  "Line Graph";
    maxRep = new JTextField(String.valueOf(reqServer.getMaxRepetitions()), 10);
    max = maxRep.getText();
    // Max-Repetitions and Non-Repeaters start disabled; the version listener attached further down
    // is what enables them for Snmp_Version2c and Snmp_Version3.
    maxRep.setEnabled(false);
    nonRep = new JTextField(String.valueOf(reqServer.getNonRepeaters()), 10);
    non = nonRep.getText();
    nonRep.setEnabled(false);
    // Each call adds one row of two labelled widgets, reusing the shared constraints object.
    addDouble(generalPanel, gridbag,  constraints, "Snmp Version", "Graph Type",version,graphChoice);
    addDouble(generalPanel, gridbag,  constraints,"Snmp Port","Trap Port",snmpPort,trapPort);
    addDouble(generalPanel, gridbag,  constraints,"Timeout","Retries",timeout,retries);
    addDouble(generalPanel, gridbag,  constraints,"Max-Repetitions","Non-Repeaters",maxRep,nonRep); 
    Label label_v    = new Label("Browser Path ");
    label_v.setFont(fontb);
    constraints.gridwidth = 1;
    gridbag.setConstraints(label_v,constraints);
    Container browserPane = new JPanel();
    browserPane.setLayout (gridbag);
    path = new JTextField("C:\\Program Files\\Netscape\\Communicator\\Program\\netscape.exe",13);
    browserPane.add(path);
    browseButton = new JButton("...");
    browserPane.add(browseButton);
    // browserPath is set only here, so restore always puts back this initial path text.
    browserPath = path.getText();
    constraints.gridwidth = 0;
    gridbag.setConstraints(browserPane,constraints);
    JPanel mbPanel = new JPanel();
    mbPanel.setBorder(BorderFactory.createTitledBorder(new EtchedBorder(Color.white,Color.gray),""));
    mbPanel.setLayout(gridbag);
	GridBagConstraints c1 = new GridBagConstraints();  
	c1.anchor = GridBagConstraints.WEST;
	c1.fill   = GridBagConstraints.BOTH;
	Container serPanel = new JPanel();
	serPanel.setLayout(gridbag);    
	savLabel    = new Label("Save As");
	c1.gridx     = 0;
	c1.gridy     = 0;
	c1.insets    = new Insets(0,0,0,0);
	gridbag.setConstraints(savLabel,c1);
	serPanel.add(savLabel);
	savLabel.setEnabled(false);
	c1.weightx   = 1;
	c1.gridx     = 1;
	c1.gridy     = 0;
	// The starting text is replaced by serfn when the constructor ends with restore.
	serFileNameText = new JTextField("5000", 10);
	serFileNameText.setEnabled(false);
	gridbag.setConstraints(serFileNameText,c1);
	serPanel.add(serFileNameText);
	GridBagConstraints c2 = new GridBagConstraints();	
	c2.anchor = GridBagConstraints.WEST;
	c2.fill   = GridBagConstraints.BOTH;
	c2.insets = new Insets(5,5,0,50);
	c2.gridx  = 0;
	c2.gridy  = 2;
	c2.gridwidth = 1;
	serMibBox = new JCheckBox("Serialize MibModule");
	serializMib = false;
	gridbag.setConstraints(serMibBox,c2);    
	// The serialization checkboxes are built in every case, so the listeners and restore can use
	// them, but they are shown only when the browser has no applet.
	if(reqServer.browser.applet==null) { //not used when applet
	    mbPanel.add(serMibBox);    
	}
	c2.gridx = 0;
	c2.gridy = 3;
	gridbag.setConstraints(serPanel,c2);
	if(reqServer.browser.applet==null) { //not used when applet
	    mbPanel.add(serPanel);
	}
	c2.gridx  = 0;
	c2.gridy  = 1;
	c2.gridwidth = 1;
	loadSerMibBox = new JCheckBox("Load MIBs From Serialized File");
	loadFromSerializedFile = false;
	gridbag.setConstraints(loadSerMibBox,c2);
	if(reqServer.browser.applet==null) { //not used when applet
	    mbPanel.add(loadSerMibBox);
	}
	c2.gridx  = 0;
	c2.gridy  = 0;
	c2.gridwidth = 1;
	serBox    = new JCheckBox("Serialize v3Tables");
	isSerializable = false;
	gridbag.setConstraints(serBox, c2);
	if(reqServer.browser.applet==null) { //not used when applet
	    mbPanel.add(serBox);
	}
	c2.gridx  = 0;
	c2.gridy  = 0;
	c2.gridwidth = 1;
	chbox=new JCheckBox("Hide Community");
	c2.gridwidth = GridBagConstraints.RELATIVE;
	hide = false;
	gridbag.setConstraints(chbox, c2);
    JPanel displayPanel=new JPanel();
    displayPanel.setBorder(BorderFactory.createTitledBorder(new EtchedBorder(Color.white,Color.gray),
        "Display"));
    displayPanel.setLayout(gridbag);  
    GridBagConstraints c3 = new GridBagConstraints();
    // All three radio buttons report to the browser, which is used as their ActionListener; the
    // ButtonGroup keeps them exclusive, and MIB Description starts selected.
    AbstractButton resultButton = new JRadioButton("Result Display",false);
	resultButton.addActionListener(reqServer.browser);
    AbstractButton  mibDesc = new JRadioButton("MIB Description",true); 
	mibDesc.addActionListener(reqServer.browser);
    AbstractButton  multiCheck = new JRadioButton("Multi-Varbind",false); 
	multiCheck.addActionListener(reqServer.browser);
    ButtonGroup rbg = new ButtonGroup();
    rbg.add(resultButton);
    rbg.add(mibDesc);
    rbg.add(multiCheck);
    //-----------
    //Add Display radio buttons to the panel
    //-----------
    //Result Display
    c3.insets = new Insets(0,50,0,75);
    c3.anchor = GridBagConstraints.WEST;
    c3.fill   = GridBagConstraints.BOTH;
    c3.gridx  = 0;
    c3.gridy  = 0;
    gridbag.setConstraints(resultButton,c3);
    displayPanel.add(resultButton);

    //MIB Desc
    c3.gridx  = 0;
    c3.gridy  = 1;
    gridbag.setConstraints(mibDesc,c3);
    displayPanel.add(mibDesc);

    //Multi-Check
    c3.gridx  = 0;
    c3.gridy  = 2;
    gridbag.setConstraints(multiCheck,c3);
    displayPanel.add(multiCheck);

    // The Display panel sits in column 1 and spans four rows, beside the column of checkboxes in
    // mbPanel.
    c3.gridx  = 1;
    c3.gridy  = 0;
    c3.gridheight = 4;
    c3.insets = new Insets(0,5,0,0);
    c3.fill   = GridBagConstraints.BOTH;
    c3.anchor = GridBagConstraints.WEST;
    gridbag.setConstraints(displayPanel, c3);
    mbPanel.add(displayPanel);
   

    // Apply and Cancel sit inside the General tab, while OK is placed on the content pane below
    // the tabs, so OK can be reached from either tab.
    Container buttonPane=new JPanel();
    JButton[] buttons=new JButton[3];
    buttons[0]=new JButton("Apply");
    buttons[1]=new JButton("Cancel");
    buttons[2]=new JButton("   OK  ");
    buttonPane.add(buttons[0]);
    buttonPane.add(buttons[1]); 

	Container genpanel = new JPanel();
	genpanel.setLayout(gridbag);   
	GridBagConstraints tConstraints = new GridBagConstraints();
	tConstraints.fill = GridBagConstraints.BOTH;
	tConstraints.anchor = GridBagConstraints.CENTER;
	tConstraints.gridx = 0;
	tConstraints.gridy = 0;
	tConstraints.insets = new Insets(10,0,0,0);
	gridbag.setConstraints(generalPanel,tConstraints);
	genpanel.add(generalPanel);

	tConstraints.gridx = 0;
	tConstraints.gridy = 1;
	gridbag.setConstraints(mbPanel,tConstraints);
	genpanel.add(mbPanel); 

	tConstraints.gridx = 0;
	tConstraints.gridy = 2;
	gridbag.setConstraints(buttonPane,tConstraints);
	genpanel.add (buttonPane); 
	v3settingspanel  = new PropertyCustomPanel(reqServer.browser,null);
	tabpanel         = new JTabbedPane();
	// Opening the v3Settings tab makes the browser prepare its v3 settings and refreshes the
	// editor. Leaving it resyncs the version combo from reqServer: version 3 selects index 2.
	// Otherwise the port text is reloaded and the version number is used directly as the index,
	// for example 1 selects Snmp_Version2c.
	tabpanel.addChangeListener(new ChangeListener() {
		public void stateChanged(ChangeEvent e) {
		    if(tabpanel.getSelectedComponent()==v3settingspanel) {
			reqServer.browser.v3Settings();
			v3settingspanel.updateEditor();
		    }
		    else {
			if(reqServer.getSnmpVersion()==3) {
			    version.setSelectedIndex(2);
			}
			else {
			    snmpPort.setText(String.valueOf(reqServer.getTargetPort()));
			    version.setSelectedIndex(reqServer.getSnmpVersion());
			}
		    }
		}
	    });
	tabpanel.addTab("General",genpanel);
	tabpanel.addTab("v3Settings",v3settingspanel);

   
	GridBagConstraints tabc = new GridBagConstraints();
	tabc.gridx = 0;
	tabc.gridy = 0;
	tabc.weightx= 1;
	tabc.insets = new Insets(5,5,5,5);
	tabc.fill   = GridBagConstraints.BOTH;
	tabc.anchor = GridBagConstraints.CENTER;
	gridbag.setConstraints(tabpanel,tabc);
	getContentPane().add(tabpanel);

	tabc.gridx = 0;
	tabc.gridy = 1;
	tabc.insets = new Insets(0,0,5,5);
	tabc.fill   = GridBagConstraints.NONE;
	tabc.anchor = GridBagConstraints.SOUTHEAST;
	gridbag.setConstraints(buttons[2],tabc);
	getContentPane().add(buttons[2]);
    // pack runs before the listeners are attached, since they do not change layout.
    pack();
    
//This listener opens the common browser dialog when the Browse button is clicked 
    
    ActionListener browse;
    browse =  new ActionListener(){
	public void actionPerformed(ActionEvent e){
	    FileDialog fileDialog ;
	    // FileDialog needs a Frame owner, so the Frame ancestor of the browser component is looked
	    // up, with the Frame Class object cached in frameClass after the first lookup.
	    fileDialog= new FileDialog ((Frame)SwingUtilities.getAncestorOfClass( (frameClass!=null ? frameClass : (frameClass=classForName("java.awt.Frame"))),reqServer.browser),"Browser Path Setting",FileDialog.LOAD);
	    fileDialog.setSize(700,300);
	    Utils.centerWindow(fileDialog);
	    // show blocks until the dialog closes; a cancelled dialog returns a null directory or
	    // file, and the path is left unchanged.
	    fileDialog.show();
	    String dir = fileDialog.getDirectory();
	    String file  = fileDialog.getFile();
	    if(dir!=null && file!=null) {
		path.setText(dir+file);
	    }
			
	}
    };
    browseButton.addActionListener(browse);

   //Add all the addaction listeners here as anonymous classes
    buttons[0].addActionListener (new ActionListener(){
	public void actionPerformed(ActionEvent e){
	    updateParameters();
	}
    });
    
    buttons[1].addActionListener (new ActionListener(){
	public void actionPerformed(ActionEvent e){
	    // restore must run before dispose so that reqServer's serialization flags, which some
	    // checkboxes change at once, go back to their applied values.
	    restore();
	    dispose();
	}
    });
    


    buttons[2].addActionListener (new ActionListener(){
	public void actionPerformed (ActionEvent e){
	    updateParameters();
	    dispose();
	}
    }); 

    graphChoice.addActionListener(new ActionListener(){
	public void actionPerformed(ActionEvent e){
	    // The chosen graph type stays pending until updateParameters copies it to the browser.
	    graphType = (String)graphChoice.getSelectedItem();
	}

    });
    version.addActionListener(new ActionListener(){
	public void actionPerformed(ActionEvent e){
	    // For Snmp_Version3 the SNMP port field is blanked and disabled, which makes
	    // updateParameters skip parsing it. Snmp_Version1 disables the bulk fields and browser
	    // button 5, and Snmp_Version2c enables them.
	    versionType = (String)version.getSelectedItem();
	    if(versionType.equals("Snmp_Version3")){
		if(!maxRep.isEnabled()){
		    maxRep.setEnabled(true);
		}
		if(!nonRep.isEnabled()){
		    nonRep.setEnabled(true);
		}
		if(!reqServer.browser.buttons[5].isEnabled()){
		    reqServer.browser.buttons[5].setEnabled(true);
		}
		snmpPort.setText("");
		snmpPort.setBackground(Color.lightGray);
		snmpPort.setEnabled(false);
	    }else if (versionType.equals("Snmp_Version2c")){
		if(! maxRep.isEnabled()){
		    maxRep.setEnabled(true);
		}
		if(! nonRep.isEnabled()){
		    nonRep.setEnabled(true);
		}
		if(!reqServer.browser.buttons[5].isEnabled()){
		    reqServer.browser.buttons[5].setEnabled(true);
		}
		snmpPort.setEnabled(true);
		snmpPort.setText(String.valueOf(reqServer.getTargetPort()));
		snmpPort.setBackground(Color.white);
	    }else if (versionType.equals("Snmp_Version1")){
		if(maxRep.isEnabled()){
		    maxRep.setEnabled(false);
		}
		if(nonRep.isEnabled()){
		    nonRep.setEnabled(false);
		}
		if(reqServer.browser.buttons[5].isEnabled()){
		    reqServer.browser.buttons[5].setEnabled(false);
		}
		snmpPort.setEnabled(true);
		snmpPort.setText(String.valueOf(reqServer.getTargetPort()));
		snmpPort.setBackground(Color.white);
	    }
	}
    });
    chbox.addActionListener (new ActionListener(){
	public void actionPerformed (ActionEvent e){
	    
	    if(chbox.isSelected())
		hideCommunity=true;
	    else
		hideCommunity =false;
	}
    }); 

    // This writes straight to reqServer before apply, so Cancel depends on restore() putting
    // back the last applied reqServer.serialize value.
    serBox.addActionListener (new ActionListener(){
	public void actionPerformed (ActionEvent e){
	    if(serBox.isSelected()) {
		isSerializable = true;
		reqServer.serialize = true;
	    }
	    else {
		isSerializable = false;
		reqServer.serialize = false;
	    }
	}
    });  


    // Serializing MIBs and loading from a serialized file exclude each other: ticking this box
    // clears the load box, and unticking it empties the file name.
    serMibBox.addActionListener (new ActionListener(){
	public void actionPerformed (ActionEvent e){
	    if(serMibBox.isSelected()){
		 serializMib = true;
		 serFileNameText.setEnabled(true);
		 savLabel.setEnabled(true);
		 loadSerMibBox.setSelected(false);
		 loadFromSerializedFile = false;
	    }else{
		 serializMib = false;
		 serFileNameText.setEnabled(false);
		 serFileName= "";
		 serFileNameText.setText(serFileName);
		 savLabel.setEnabled(false);
	    }
	}
    });

    // Ticking load clears the serialize box and the file name; unticking it leaves the serialize
    // box as it is.
    loadSerMibBox.addActionListener (new ActionListener(){
	public void actionPerformed (ActionEvent e){
	    if(loadSerMibBox.isSelected()){
		loadFromSerializedFile = true;
		serMibBox.setSelected(false);
		serializMib = false;
		serFileNameText.setEnabled(false);
		serFileName= "";
		serFileNameText.setText(serFileName);
		savLabel.setEnabled(false);
	    }else{
		loadFromSerializedFile = false;
	    }
	}
    });
    // Seeds the v3 table checkbox and its shadow from reqServer, then restore brings every widget
    // and flag into line with the shadows.
    serBox.setSelected(reqServer.isSerialize());
    ser = reqServer.serialize;
    restore();

    }
    /**
     * Reloads the port fields and version combo from reqServer with the same 3/1/0 mapping as the
     * constructor; the text shadows are left untouched.
     */
    void updateParams() {
	snmpPort.setText(String.valueOf(reqServer.getTargetPort()));
	trapPort.setText(String.valueOf(reqServer.browser.getTrapPort()));
	if(reqServer.getSnmpVersion() == 3) {
	    reqServer.browser.version     =  "v3";
	    versionBefore  = "Snmp_Version3";
	    version.setSelectedIndex(2);
	}
	else if(reqServer.getSnmpVersion() == 1) {
	    reqServer.browser.version     =  "v2";
	    versionBefore        = "Snmp_Version2c";
	    version.setSelectedIndex(1);
	}
	else if(reqServer.getSnmpVersion() == 0) {
	    reqServer.browser.version     =  "v1";
	    versionBefore        = "Snmp_Version1";
	    version.setSelectedIndex(0);
	}
    }
    /**
     * Applies the widgets to reqServer in a fixed order: ports, timing, bulk values, display
     * options, serialization, the status file and finally the SNMP version.
     */
    void updateParameters(){
    Object o=null;

// First just validate that we have a valid SNMP port to use
    if((tabpanel.getSelectedIndex() == 0) && snmpPort.isEnabled()){
	    String port;
	    port= snmpPort.getText();
	    // An empty or non-numeric field such as "abc" raises NumberFormatException. A message is
	    // printed, and reqServer and the shadow keep their old values, so a later Cancel brings
	    // back the last good text.
	    if (port != null)
	    {
		try
		{
		    reqServer.setTargetPort(Integer.parseInt(port));
		    snmpport = snmpPort.getText();
		}
		catch (NumberFormatException e)
		{
		    System.err.println("Invalid SnmpPort Parameter: " + port);
		}
	    }
    }
    else {
	snmpport = String.valueOf(reqServer.getTargetPort());
	version.setSelectedIndex(2);
    }
    String port;
    
	    // Now, save the trap port
	    port = trapPort.getText();
	    if (port != null)
	    {
		try
		{
		    // The trap port is stored on the browser, not on reqServer.
		    reqServer.browser.setTrapPort(Integer.parseInt(port));

		    trapport = trapPort.getText();
		}
		catch (NumberFormatException e)
		{
		    System.err.println("Invalid TrapPort Parameter: " + port);
		}
	    }

	    port = timeout.getText();
	    if (port != null)
	    {
		try
		{
		    reqServer.setTimeout(Integer.parseInt(port));
		    time = timeout.getText();
		} catch (NumberFormatException e)
		{
		    System.err.println("Invalid Timeout Parameter: " + port);
		}
	    }
	   
	    port = retries.getText();
	    if (port != null)
	    {
		try
		{
		    reqServer.setRetries(Integer.parseInt(port));
		    tries = retries.getText();
		} catch (NumberFormatException e)
		{
		    System.err.println("Invalid Retries Parameter: " + port);
		}
	    }
	   
	    // Bulk values are parsed even while their fields are disabled, so a Snmp_Version1 apply
	    // still stores whatever they contain.
	    port = maxRep.getText();
	    if(port != null) {
		try {
		    reqServer.setMaxRepetitions(Integer.parseInt(port));
		    max = maxRep.getText();
		}
		catch (NumberFormatException e) {
		    System.err.println("Invalid Max-Rep Number: " + port);
		}
	    }

	    port = nonRep.getText();
	    if(port != null) {
		try {
		    reqServer.setNonRepeaters(Integer.parseInt(port));
		    non = nonRep.getText();
		}
		catch (NumberFormatException e) {
		    System.err.println("Invalid Non-Rep Number: " + port);
		}
	    }
	   
	    if(hideCommunity) hide = true;
	    else hide=false;

	    reqServer.browser.graphType= graphType;
	    graph = graphType;

//Parameteres for MibModule Serialization
	    if(serializMib){
		reqServer.setSerializeMibs(true);
		serFileName=serFileNameText.getText();
		reqServer.setSerializedMibFileName(serFileName);
		reqServer.setLoadFromSerializedMibs(false);
		serfn = serFileName;
		sermib = serializMib;
	    }else{
		reqServer.setSerializeMibs(false);
		serFileName = "";
		serfn = serFileName;
		sermib = serializMib;
	    }
	    
	    // This runs after the serialize step, so if both flags were somehow set, loading wins and
	    // MIB serialization is switched off.
	    if(loadFromSerializedFile) {
		reqServer.setLoadFromSerializedMibs(true);
		reqServer.setSerializeMibs(false);
		loadfsf = true;
	    }
	    else {
		reqServer.setLoadFromSerializedMibs(false);
		loadfsf = false;
	    }
	    
	     if(isSerializable)  
		 reqServer.serialize=true;
	      else 
		  reqServer.serialize = false;
	    
	     ser = isSerializable;
	     // The status file is written after reqServer.serialize is updated, so it records the
	     // newly applied flag.
	     writeToFile();

	    // Turns the combo text back into reqServer's version numbers: Snmp_Version3 gives 3,
	    // Snmp_Version2c gives 1, Snmp_Version1 gives 0, matching what the constructor reads.
	    if(versionType.equals("Snmp_Version3")){
		reqServer.browser.version = "v3";
		reqServer.setSnmpVersion(3);
		versionBefore         = versionType; 
		
	    }else if(versionType.equals("Snmp_Version2c")){
		reqServer.browser.version = "v2";
		reqServer.setSnmpVersion(1);
		versionBefore         = versionType;
		
	    }
	    else if(versionType.equals("Snmp_Version1")){
		reqServer.browser.version = "v1";
		reqServer.setSnmpVersion(0);
		versionBefore         = versionType;
	    }
	  
    }

	
    /**
     * Copies the shadows back into the widgets and pushes the applied serialization flags into
     * reqServer; ports and timing in reqServer change only on apply, so they need no restoring.
     */
    void restore(){
	snmpPort.setText(snmpport);
	trapPort.setText(trapport);
	timeout.setText(time);
	retries.setText(tries);
	maxRep.setText(max);
	nonRep.setText(non);
//Restore the MibModule serialization flags so that they are retained on Cancel.
	serMibBox.setSelected(sermib);
	reqServer.setSerializeMibs(sermib);
	savLabel.setEnabled(sermib);
	serFileNameText.setEnabled(sermib);
	serializMib = sermib;
	serFileName = serfn;
	reqServer.setSerializedMibFileName(serfn);
	serFileNameText.setText(serFileName);
	
	
	loadSerMibBox.setSelected(loadfsf);
	reqServer.setLoadFromSerializedMibs(loadfsf);
	loadFromSerializedFile = loadfsf;
	
	 
	if(hide){
	    chbox.setSelected(true);
	    hideCommunity  = true;
	    
	}else{
	    chbox.setSelected(false);
	    hideCommunity = false;
	}
	
	
	reqServer.serialize = ser;
	if(reqServer.serialize) {  
	    serBox.setSelected(true);
	    isSerializable =  true;
	}
	else { 
	    serBox.setSelected(false);
	    isSerializable= false;
	}

	// The version is rebuilt from the browser's version string rather than from reqServer, and any
	// string other than v3 or v2 falls back to Snmp_Version1.
	if(reqServer.browser.version.equals("v3")){
	    versionType = "Snmp_Version3";
	}else if (reqServer.browser.version.equals("v2")){
	    versionType = "Snmp_Version2c";
	}else{
	    versionType = "Snmp_Version1";
	}
	// Selecting the item fires the version listener, which also resets the enabled state of the
	// bulk fields and the SNMP port field.
	version.setSelectedItem(versionType);
	graphChoice.setSelectedItem(graph);
	graphType = graph;
	path.setText(browserPath);
    }
    
    //Writes the serialize flag to the "serializeStatus" file
    
    private void writeToFile(){
	// Writes "true" or "false" and a newline to serializeStatus in the working directory,
	// replacing the file each time; any exception is ignored.
	String s = String.valueOf(reqServer.serialize);
	try{
	    BufferedWriter bw  = new BufferedWriter(new OutputStreamWriter(new FileOutputStream("serializeStatus")));
	    bw.write(s,0,s.length());
	    bw.newLine();
	    bw.flush();
	    bw.close();
	}catch(Exception e){
	    
	}
    }    
    

    /**
     * Adds label, field, label, field to the container. The second field gets REMAINDER, so the
     * next call starts a new row, and the 0.5 weights share extra width between the two fields.
     * The caller's constraints keep these final settings.
     */
    void addDouble(JPanel container, GridBagLayout gbag, GridBagConstraints c, 
		   String text1, String text2, JComponent item1, 
		   JComponent item2){
	
	c.gridwidth = 1;
	c.weightx = 0;
	c.fill = GridBagConstraints.BOTH;
	c.anchor = GridBagConstraints.WEST;
	
	JLabel label1 = new JLabel(text1);
	
	gbag.setConstraints(label1, c);
	container.add(label1);
	c.weightx = 0.5;
	gbag.setConstraints(item1, c);
	container.add(item1);
	c.anchor = GridBagConstraints.EAST;
	c.weightx = 0;
	
	JLabel label2 = new JLabel(text2);
	gbag.setConstraints(label2, c);
	container.add(label2);
	c.weightx = 0.5;
	c.gridwidth = GridBagConstraints.REMAINDER; 
	gbag.setConstraints(item2, c);
	container.add(item2);
	
    }
    /**
     * Caches the Frame Class object for the browse dialog's owner lookup; it stays null until the
     * first browse.
     */
    static Class frameClass;
    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError so callers need no try
     * block.
     */
    static Class classForName(String name) {
	try {
            return (Class.forName(name));
	} catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
	}
    }

}
